/*
 * Fills the views of one wallet row from a PaymentOption. The constructor only stores the context,
 * the data, two display flags and the view references, and no view changes until bind() is called.
 * bind() sets the title, the colour background, the default switch or label, the status overlay
 * and the expand overlays. It then picks the card layout or the shared CASA/wallet layout by the
 * option's type name, and for a wallet it hands the wallet's AccountBalance to bindWalletDetail.
 * bind() catches and logs any exception, so a failure partway leaves the views partly updated.
 */
package com.syrovex.digital.payApp.c.a.wallet;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.wallet.CardInfo;
import com.syrovex.digital.payApp.api.wallet.CardPaymentType;
import com.syrovex.digital.payApp.api.wallet.CasaAccount;
import com.syrovex.digital.payApp.api.wallet.PaymentOption;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.dto.account.AccountBalance;
import com.syrovex.digital.payApp.util.AccountStatus;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.CardBrand;
import com.syrovex.digital.payApp.util.PaymentMethod;
import com.syrovex.digital.payApp.util.ProfileStatus;
import com.syrovex.digital.payApp.util.WalletType;

public class CardBinder {

    private PaymentOption data;
    private Context context;
    /**
     * When true, bind() makes the top and bottom overlays visible; when false, it makes them
     * invisible.
     */
    private boolean expanded;
    /**
     * Decides whether the default switches are clickable and shown, with "Make Default " text on
     * options that are not default, or are replaced by static labels.
     */
    private boolean canSetDefault;

    private TextView titleText;
    private TextView cardNumberText;
    private TextView cardNumberLabel;
    private ImageView visaLogo;
    private ImageView mastercardLogo;
    private SwitchCompat defaultSwitch;
    private RelativeLayout background;
    private RelativeLayout statusOverlay;
    private View overlayTop;
    private ConstraintLayout cardLayout;
    private TextView defaultLabel;

    private SwitchCompat casaDefaultSwitch;
    private TextView casaDefaultLabel;
    private TextView casaName;
    private TextView casaTitleText;
    private ImageView casaLogo;
    private ConstraintLayout casaLayout;

    private View overlayBottom;

    private TextView pendingLabel;
    private TextView processingLabel;
    private TextView cardTypeText;

    private RelativeLayout statusLayout;
    /**
     * Public so callers can reach these views directly; only bindWalletDetail writes them, which
     * happens for wallet options only.
     */
    public TextView walletStatusText;
    public TextView balanceText;
    private TextView accountNumberText;

    /**
     * Stores references only and touches no view, so bind() must run before the row shows any
     * data.
     */
    public CardBinder(Context context, PaymentOption data, boolean expanded, boolean canSetDefault, SwitchCompat defaultSwitch, TextView cardNumberText, TextView cardNumberLabel, TextView titleText, ImageView visaLogo, ImageView mastercardLogo, RelativeLayout background, RelativeLayout statusOverlay, View overlayTop, ConstraintLayout cardLayout, TextView defaultLabel, SwitchCompat casaDefaultSwitch, TextView casaDefaultLabel, TextView casaName, TextView casaTitleText, ImageView casaLogo, ConstraintLayout casaLayout, RelativeLayout statusLayout, View overlayBottom, View view, TextView pendingLabel, TextView processingLabel, TextView cardTypeText, TextView walletStatusText, TextView balanceText, TextView accountNumberText) {
        this.data = data;
        this.context = context;
        this.expanded = expanded;
        this.canSetDefault = canSetDefault;
        this.defaultSwitch = defaultSwitch;
        this.cardNumberText = cardNumberText;
        this.cardNumberLabel = cardNumberLabel;
        this.titleText = titleText;
        this.visaLogo = visaLogo;
        this.mastercardLogo = mastercardLogo;
        this.background = background;
        this.statusOverlay = statusOverlay;
        this.overlayTop = overlayTop;
        this.cardLayout = cardLayout;
        this.defaultLabel = defaultLabel;
        this.casaDefaultSwitch = casaDefaultSwitch;
        this.casaDefaultLabel = casaDefaultLabel;
        this.casaName = casaName;
        this.casaTitleText = casaTitleText;
        this.casaLogo = casaLogo;
        this.casaLayout = casaLayout;
        this.statusLayout = statusLayout;
        this.overlayBottom = overlayBottom;
        this.pendingLabel = pendingLabel;
        this.processingLabel = processingLabel;
        this.cardTypeText = cardTypeText;
        this.walletStatusText = walletStatusText;
        this.balanceText = balanceText;
        this.accountNumberText = accountNumberText;
    }

    /**
     * Does nothing when accountBalance is null. Each field updates its view only when it is
     * present and non-empty, so a view with a missing value keeps whatever text it already had.
     */
    private void bindWalletDetail(AccountBalance accountBalance) {
        if (accountBalance != null) {
            String status = accountBalance.accountStatus;
            // Status is matched ignoring case. A value other than active or inactive leaves
            // walletStatusText and statusLayout as they were.
            if (status != null && status.length() > 0) {
                if (AccountStatus.Active.toString().equalsIgnoreCase(status)) {
                    walletStatusText.setText(context.getString(R.string.wallet_max_act_state_active));
                    walletStatusText.setBackgroundResource(R.drawable.bg_max_active);
                    // bind() calls this method last, so this setting overrides the statusLayout
                    // visibility that bind() chose from paymentOptionStatus.
                    statusLayout.setVisibility(View.GONE);
                } else if (AccountStatus.Inactive.toString().equalsIgnoreCase(status)) {
                    walletStatusText.setText(context.getString(R.string.wallet_max_act_state_inactive));
                    walletStatusText.setBackgroundResource(R.drawable.bg_max_inactive);
                    statusLayout.setVisibility(View.VISIBLE);
                }
            }

            String accountNumber = accountBalance.accountNumber;
            if (accountNumber != null && accountNumber.length() > 0) {
                // For wallets this unmasked account number replaces casaName; the CASA branch of
                // bind() writes the masked number instead.
                casaName.setText(accountNumber);
            }

            // Joins the parts as "name-code", so branchName "Main" and branchCode "001" give
            // "Main-001". The result is null when either part is null, and the length check skips
            // "-", which two empty parts produce.
            String branchDetails = (accountBalance.branchName != null && accountBalance.branchCode != null)
                    ? accountBalance.branchName + "-" + accountBalance.branchCode : null;
            if (branchDetails != null && branchDetails.length() > 1) {
                accountNumberText.setText(branchDetails);
            }

            String cardType = accountBalance.accountType;
            if (cardType != null && cardType.length() > 0) {
                // Only the two known wallet types change cardTypeText, ignoring case; any other
                // type leaves the text as it was.
                if (WalletType.SOLO_WALLET.toString().equalsIgnoreCase(cardType)) {
                    cardTypeText.setText(context.getResources().getString(R.string.wallet_max_act_card_type_solo));
                } else if (WalletType.SOLO_MAX_WALLET.toString().equalsIgnoreCase(cardType)) {
                    cardTypeText.setText(context.getResources().getString(R.string.wallet_max_act_card_type_max));
                }
            }

            String balance = accountBalance.availableBalance;
            if (balance != null && balance.length() > 0) {
                // A balance that is not numeric makes parseDouble throw, and the exception reaches
                // bind()'s catch block. A numeric balance is formatted by AppUtils.formatAmount
                // and inserted into the wallet_max_act_balance format string.
                String formattedValue = AppUtils.formatAmount(Double.parseDouble(balance), 2, true);
                String formatedString = String.format(context.getString(R.string.wallet_max_act_balance), formattedValue);
                balanceText.setText(formatedString);
            }
        }
    }

    public void bind() {
        try {

            // A null option leaves every view unchanged.
            if (data != null) {
                String title = data.optionAlias;
                String colour = data.colourCode;
                String def = data.isDefault;
                String casaPendingOnboarding=null;
                // A null customerCasaAccount throws here. The exception is caught and logged, so
                // casaPendingOnboarding stays null and binding continues.
                try {
                     casaPendingOnboarding = data.customerCasaAccount.isDigitalOnboarding;
                } catch (Exception e) {
                    Logger.log("E", e.getMessage());
                }
                String status = null;
                // status stays null when paymentOptionStatus is missing, and the Active check
                // below then fails, which shows the overlay.
                if (data.paymentOptionStatus != null)
                    status = data.paymentOptionStatus.name;

                // The title goes to both the card and the CASA title views, because only one of
                // the two layouts is made visible later.
                if (title != null) {
                    titleText.setText(title);
                    casaTitleText.setText(title);
                }
                int defaultBackground = AppUtils.getCreditCardBackground(colour);
                background.setBackgroundResource(defaultBackground);


                defaultSwitch.setText("Default ");
                casaDefaultSwitch.setText("Default ");
                // Clearing the listeners before setChecked stops these check changes from firing a
                // listener that was attached to the same switches earlier. This method does not
                // attach a new one.
                defaultSwitch.setOnCheckedChangeListener(null);
                casaDefaultSwitch.setOnCheckedChangeListener(null);

                // isDefault counts as default only when it equals "Y" in any case; null or any
                // other value falls to the non-default branch.
                if ("Y".equalsIgnoreCase(def)) {
                    defaultSwitch.setChecked(true);
                    defaultLabel.setText("Default");

                    casaDefaultSwitch.setChecked(true);
                    casaDefaultLabel.setText("Default");
                } else {
                    if (canSetDefault) {
                        defaultSwitch.setText("Make Default ");
                        casaDefaultSwitch.setText("Make Default ");
                    }
                    defaultSwitch.setChecked(false);
                    defaultLabel.setText("");

                    casaDefaultSwitch.setChecked(false);
                    casaDefaultLabel.setText("");
                }

                // Only an Active status, in any case, hides the overlay and statusLayout; null or
                // any other status shows them.
                if (ProfileStatus.Active.name().equalsIgnoreCase(status)) {
                    statusOverlay.setVisibility(View.INVISIBLE);
                    statusLayout.setVisibility(View.INVISIBLE);
                } else {
                    statusOverlay.setVisibility(View.VISIBLE);
                    statusLayout.setVisibility(View.VISIBLE);
                }

                // Clickability and visibility both follow canSetDefault, so the row shows either a
                // working switch or a static label, never both.
                defaultSwitch.setClickable(canSetDefault);
                casaDefaultSwitch.setClickable(canSetDefault);

                if (canSetDefault) {
                    defaultLabel.setVisibility(View.GONE);
                    defaultSwitch.setVisibility(View.VISIBLE);

                    casaDefaultLabel.setVisibility(View.GONE);
                    casaDefaultSwitch.setVisibility(View.VISIBLE);
                } else {
                    defaultLabel.setVisibility(View.VISIBLE);
                    defaultSwitch.setVisibility(View.GONE);

                    casaDefaultLabel.setVisibility(View.VISIBLE);
                    casaDefaultSwitch.setVisibility(View.GONE);
                }

                // Both logos are hidden first so the row never keeps an earlier brand; the card
                // branch shows at most one of them again.
                visaLogo.setVisibility(View.INVISIBLE);
                mastercardLogo.setVisibility(View.INVISIBLE);

                if (expanded) {
                    overlayTop.setVisibility(View.VISIBLE);
                    overlayBottom.setVisibility(View.VISIBLE);
                } else {
                    overlayTop.setVisibility(View.INVISIBLE);
                    overlayBottom.setVisibility(View.INVISIBLE);
                }

                // The type name is compared with the PaymentMethod labels, ignoring case. A null
                // paymentOptionType throws and is caught by the outer catch block. Cards use
                // cardLayout, while CASA accounts and wallets share casaLayout.
                if (PaymentMethod.CREDIT_DEBIT_CARD.getLabel().equalsIgnoreCase(data.paymentOptionType.name)) {
                    cardLayout.setVisibility(View.VISIBLE);
                    casaLayout.setVisibility(View.GONE);
                    cardNumberLabel.setText(context.getString(R.string.card_number));
                    cardLayout.setBackgroundResource(2131231135);

                    CardInfo cardInfo = data.cusCreditDebitCard;

                    if (cardInfo != null) {
                        String cardNumber = cardInfo.cardNoMasked;
                        if (cardNumber != null)
                            cardNumberText.setText(cardNumber);

                        CardPaymentType paymentType = cardInfo.cardPaymentType;
                        String paymentTypeName = null;
                        if (paymentType != null)
                            paymentTypeName = paymentType.name;

                        // Only MasterCard or Visa, in any case, shows a logo; any other brand or a
                        // missing brand leaves both logos hidden.
                        if (CardBrand.MasterCard.name().equalsIgnoreCase(paymentTypeName))
                            mastercardLogo.setVisibility(View.VISIBLE);
                        else if (CardBrand.Visa.name().equalsIgnoreCase(paymentTypeName))
                            visaLogo.setVisibility(View.VISIBLE);
                    }
                } else if (PaymentMethod.CASA.getLabel().equalsIgnoreCase(data.paymentOptionType.name)) {
                    cardLayout.setVisibility(View.GONE);
                    casaLayout.setVisibility(View.VISIBLE);
                    casaLayout.setBackgroundResource(2131231036);
                    CasaAccount casaAccount = data.customerCasaAccount;
                    if (casaAccount != null) {
                        String accountNumber = casaAccount.accountNumberMasked;
                        if (accountNumber != null)
                            casaName.setText(accountNumber);
                    }

                    // Account still in digital onboarding: show the processing state
                    if (casaPendingOnboarding!=null && "Y".equalsIgnoreCase(casaPendingOnboarding) &&
                            (!(ProfileStatus.Active.name().equalsIgnoreCase(status)||ProfileStatus.Inactive.name().equalsIgnoreCase(status)))) {
                        // Reached only when isDigitalOnboarding is "Y" and the status is neither
                        // Active nor Inactive. For example, status "Pending" with flag "Y" shows
                        // the pending label and the processing text.
                        cardTypeText.setText(context.getResources().getString(R.string.wallet_account_number_title_pending));

                        pendingLabel.setVisibility(View.VISIBLE);
                        processingLabel.setText(context.getResources().getString(R.string.digital_onboarging_wallet_status_processing));
                        processingLabel.setVisibility(View.VISIBLE);
                    }

                    // A null data.bank throws here and skips the logo load. Glide loads the image
                    // at the built URL into casaLogo asynchronously.
                    String bankLogoUrl = AppUtils.getBankImageUrl(data.bank.bankLogoUrl);
                    Glide.with(context).load(bankLogoUrl).into(casaLogo);

                } else if (PaymentMethod.WALLET.getLabel().equalsIgnoreCase(data.paymentOptionType.name)) {
                    cardLayout.setVisibility(View.GONE);
                    casaLayout.setVisibility(View.VISIBLE);
                    casaLayout.setBackgroundResource(2131231036);
                    String bankLogoUrl = AppUtils.getBankImageUrl(data.bank.bankLogoUrl);
                    Glide.with(context).load(bankLogoUrl).into(casaLogo);

                    // Runs after the shared settings, so its statusLayout and casaName values take
                    // precedence for wallet rows.
                    bindWalletDetail(data.customerWallet);
                } else {
                    // An unknown type changes only the card layout background and leaves the
                    // visibility of both layouts as it was.
                    cardLayout.setBackgroundResource(2131231036);
                }
            }
        } catch (Exception e) {
            // Views set before the failure keep their new values; the exception is logged and its
            // stack trace printed, and it is not rethrown.
            Logger.log("I", "Error setting card data " + e);
            e.printStackTrace();
        }
    }
}
