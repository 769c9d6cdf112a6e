/*
 * Fills one wallet card's views from a single PaymentOption. The constructor only stores the
 * context, the two flags and the view references, and bind() then sets texts, backgrounds, switch
 * states and visibility in one pass. The editable flag chooses between interactive switches and
 * read-only labels, showDetails toggles the details area, and the payment option type chooses
 * between the card layout and the bank-account layout. Any exception inside bind() is logged and
 * ends the pass, so views already updated keep their new values and later ones are left as they
 * were.
 */
package com.syrovex.digital.payApp.ui.activity.wallet;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.wallet.CardInfo;
import com.syrovex.digital.payApp.api.wallet.CasaAccount;
import com.syrovex.digital.payApp.api.wallet.PaymentOption;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.CardBrand;
import com.syrovex.digital.payApp.util.PaymentMethod;
import com.syrovex.digital.payApp.util.ProfileStatus;

public class WalletCardBinder {

	private Context context;
	/**
	 * When true, bind() shows detailsView and detailsSeparator; when false it makes them
	 * INVISIBLE, so they still take their layout space.
	 */
	private boolean showDetails;
	/**
	 * When true, the switches are shown and clickable, and a non-default option is labelled "Make
	 * Default". When false, the plain text labels are shown instead.
	 */
	private boolean editable;
	/**
	 * The primary and secondary switch/text pairs are always given the same text, checked state
	 * and visibility.
	 */
	private SwitchCompat defaultSwitch;
	private TextView cardNumber;
	private TextView cardNumberLabel;
	private TextView title;
	private ImageView visaLogo;
	private ImageView masterCardLogo;
	private RelativeLayout cardLayout;
	private RelativeLayout statusLayout;
	private View detailsView;
	private ConstraintLayout cardContainer;
	private TextView defaultText;
	private SwitchCompat secondaryDefaultSwitch;
	private TextView secondaryDefaultText;
	private TextView accountNumber;
	private TextView subtitle;
	private ImageView bankLogo;
	private ConstraintLayout accountLayout;
	/**
	 * May be null, in which case bind() changes no view.
	 */
	private PaymentOption wallet;
	private RelativeLayout inactiveLayout;
	private View detailsSeparator;
	private TextView pendingLabel;
	private TextView statusText;
	private TextView pendingText;

	/**
	 * Only stores references; no view is changed until bind() is called.
	 */
	public WalletCardBinder(Context context, PaymentOption wallet, boolean showDetails, boolean editable,
                            SwitchCompat defaultSwitch, TextView cardNumber, TextView cardNumberLabel, TextView title,
                            ImageView visaLogo, ImageView masterCardLogo, RelativeLayout cardLayout,
                            RelativeLayout statusLayout, View detailsView, ConstraintLayout cardContainer,
                            TextView defaultText, SwitchCompat secondaryDefaultSwitch, TextView secondaryDefaultText,
                            TextView accountNumber, TextView subtitle, ImageView bankLogo, ConstraintLayout accountLayout,
                            RelativeLayout inactiveLayout, View detailsSeparator, View paymentCrossOver, TextView pendingLabel,
                            TextView statusText, TextView pendingText) {
		this.wallet = wallet;
		this.context = context;
		this.showDetails = showDetails;
		this.editable = editable;
		this.defaultSwitch = defaultSwitch;
		this.cardNumber = cardNumber;
		this.cardNumberLabel = cardNumberLabel;
		this.title = title;
		this.visaLogo = visaLogo;
		this.masterCardLogo = masterCardLogo;
		this.cardLayout = cardLayout;
		this.statusLayout = statusLayout;
		this.detailsView = detailsView;
		this.cardContainer = cardContainer;
		this.defaultText = defaultText;
		this.secondaryDefaultSwitch = secondaryDefaultSwitch;
		this.secondaryDefaultText = secondaryDefaultText;
		this.accountNumber = accountNumber;
		this.subtitle = subtitle;
		this.bankLogo = bankLogo;
		this.accountLayout = accountLayout;
		this.inactiveLayout = inactiveLayout;
		this.detailsSeparator = detailsSeparator;
		this.pendingLabel = pendingLabel;
		this.statusText = statusText;
		this.pendingText = pendingText;
	}

	public void bind() {
		try {
			if (wallet != null) {
				String optionAlias = wallet.optionAlias;
				String colorCode = wallet.colourCode;
				String isDefault = wallet.isDefault;
				String statusKey = null;
				String isDigitalOnboarding = null;

				// customerCasaAccount can be absent, for example for a card option. The failure is
				// only logged and isDigitalOnboarding stays null, so the rest of bind() still
				// runs.
				try {
					isDigitalOnboarding = wallet.customerCasaAccount.isDigitalOnboarding;
				} catch (Exception e) {
					Logger.log("E", e.getMessage());
				}

				if (wallet.paymentOptionStatus != null) {
					statusKey = wallet.paymentOptionStatus.name;
				}

				// A null alias leaves whatever text title and subtitle already held.
				if (optionAlias != null) {
					title.setText(optionAlias);
					subtitle.setText(optionAlias);
				}

				int resid = AppUtils.getCreditCardBackground(colorCode);
				cardLayout.setBackgroundResource(resid);
				//set default attributes
				defaultSwitch.setText("Default ");
				secondaryDefaultSwitch.setText("Default ");
				// Listeners are cleared before setChecked so that the programmatic state changes
				// below cannot fire a listener attached earlier.
				defaultSwitch.setOnCheckedChangeListener(null);
				secondaryDefaultSwitch.setOnCheckedChangeListener(null);

				// isDefault matches "Y" ignoring case, so "y" also counts as default. A null value
				// or any other value takes the non-default branch.
				if ("Y".equalsIgnoreCase(isDefault)) {
					defaultSwitch.setChecked(true);
					defaultText.setText("Default");
					secondaryDefaultSwitch.setChecked(true);
					secondaryDefaultText.setText("Default");
				} else {
					if (editable) {
						defaultSwitch.setText("Make Default ");
						secondaryDefaultSwitch.setText("Make Default ");
					}

					defaultSwitch.setChecked(false);
					defaultText.setText("");
					secondaryDefaultSwitch.setChecked(false);
					secondaryDefaultText.setText("");
				}

				// A missing status leaves statusKey null, which counts as not Active, so both
				// status overlays are shown.
				if (ProfileStatus.Active.name().equalsIgnoreCase(statusKey)) {
					statusLayout.setVisibility(View.INVISIBLE);
					inactiveLayout.setVisibility(View.INVISIBLE);
				} else {
					statusLayout.setVisibility(View.VISIBLE);
					inactiveLayout.setVisibility(View.VISIBLE);
				}

				//switches react to touch only when editable
				defaultSwitch.setClickable(editable);
				secondaryDefaultSwitch.setClickable(editable);

				if (editable) {
					defaultText.setVisibility(View.GONE);
					defaultSwitch.setVisibility(View.VISIBLE);
					secondaryDefaultText.setVisibility(View.GONE);
					secondaryDefaultSwitch.setVisibility(View.VISIBLE);
				} else {
					defaultText.setVisibility(View.VISIBLE);
					defaultSwitch.setVisibility(View.GONE);
					secondaryDefaultText.setVisibility(View.VISIBLE);
					secondaryDefaultSwitch.setVisibility(View.GONE);
				}

				// Both logos are hidden first so that only the matching brand reappears. With a
				// null card or an unrecognised brand, neither logo is shown.
				visaLogo.setVisibility(View.INVISIBLE);
				masterCardLogo.setVisibility(View.INVISIBLE);

				if (showDetails) {
					detailsView.setVisibility(View.VISIBLE);
					detailsSeparator.setVisibility(View.VISIBLE);
				} else {
					detailsView.setVisibility(View.INVISIBLE);
					detailsSeparator.setVisibility(View.INVISIBLE);
				}

				// The type name is matched against each PaymentMethod label ignoring case. A null
				// paymentOptionType throws here, and the outer catch then skips every later step.
				if (PaymentMethod.CREDIT_DEBIT_CARD.getLabel().equalsIgnoreCase(wallet.paymentOptionType.name)) {
					cardContainer.setVisibility(View.VISIBLE);
					accountLayout.setVisibility(View.GONE);
					cardNumberLabel.setText(context.getString(R.string.card_number));
					cardContainer.setBackgroundResource(R.drawable.bg_alert_box_blue);

					CardInfo card = wallet.cusCreditDebitCard;

					if (card != null) {
						if (card.cardNoMasked != null) {
							cardNumber.setText(card.cardNoMasked);
						}


						String cardBrand = null;

						if (card.cardPaymentType != null) {
							cardBrand = card.cardPaymentType.name;
						}

						// The brand name is compared case-insensitively with the enum constant
						// names, so "VISA" selects the Visa logo.
						if (CardBrand.MasterCard.name().equalsIgnoreCase(cardBrand)) {
							masterCardLogo.setVisibility(View.VISIBLE);
						} else if (CardBrand.Visa.name().equalsIgnoreCase(cardBrand)) {
							visaLogo.setVisibility(View.VISIBLE);
						}
					}
				} else if (PaymentMethod.CASA.getLabel().equalsIgnoreCase(wallet.paymentOptionType.name)) {
					cardContainer.setVisibility(View.GONE);
					accountLayout.setVisibility(View.VISIBLE);
					accountLayout.setBackgroundResource(R.drawable.bg_alert_box_bank);

					CasaAccount account = wallet.customerCasaAccount;

					if (account != null && account.accountNumberMasked != null) {
						accountNumber.setText(account.accountNumberMasked);
					}


					// The pending label and processing status are shown only for a digitally
					// onboarded CASA account whose status is neither Active nor Inactive. A status
					// of null also qualifies.
					if (isDigitalOnboarding != null && "Y".equalsIgnoreCase(isDigitalOnboarding) &&
							!ProfileStatus.Active.name().equalsIgnoreCase(statusKey) &&
							!ProfileStatus.Inactive.name().equalsIgnoreCase(statusKey)) {
						pendingText.setText(context.getResources().getString(R.string.wallet_account_number_title_pending));
						pendingLabel.setVisibility(View.VISIBLE);
						statusText.setText(context.getResources().getString(R.string.digital_onboarging_wallet_status_processing));
						statusText.setVisibility(View.VISIBLE);
					}

					// If wallet.bank is null this line throws into the outer catch and no logo is
					// loaded. Glide loads the image into bankLogo asynchronously.
					String imageUrl = AppUtils.getBankImageUrl(wallet.bank.bankCode);
					Glide.with(context).load(imageUrl).into(bankLogo);
				} else {
					// For any other type, only the card container background changes. The
					// visibility of the card and account areas is left as it was.
					cardContainer.setBackgroundResource(R.drawable.bg_alert_box_bank);
				}
			}

		} catch (Exception e) {
			Logger.log("I", "Error setting card data " + e);
			e.printStackTrace();
		}
	} //bind
}
