/*
 * Shows the amount-entry screen for paying one outlet. onCreate decodes the outlet JSON from the
 * intent and initViews fills the views and sets up the optional rows. Each amount edit then
 * restyles the pay button and moves the currency label. Pay copies the amount and note into the
 * outlet, serialises it and starts SelectWalletActivity with request code 311; an OK result that
 * carries data closes this screen and passes its load-activity extra back. The favourite icon
 * calls OutletRequest to add or remove the outlet, and the response callbacks update isFavorite,
 * favoriteId and the icon.
 */
package com.syrovex.digital.payApp.ui.activity.directPayment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.DirectPayMerchantBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DecimalInputWatcher;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.OutletView;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;
import com.syrovex.digital.payApp.outlet.OutletInfo;
import com.syrovex.digital.payApp.outlet.ShortcutCreateResponse;
import com.syrovex.digital.payApp.request.OutletRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class EnterAmountActivity extends BaseActivity implements SensitiveParams, OutletView {

    private final String logTag = this.getClass().getSimpleName() + ": ";
    /**
     * Created in onCreate with this activity as its view; it is used only to add or remove the
     * outlet as a favourite.
     */
    private OutletRequest loader;
    private DirectPayMerchantBinding binding;

    private ImageView merchantImage;
    private TextView merchantNameText;
    private TextView currencyLabel;
    private EditText noteInput;
    private EditText amountInput;
    private Button payButton;
    private LinearLayout optionLayout;
    private Button labelButton;
    private ImageView dividerImage;
    private Button websiteButton;
    /**
     * Points at the same view as the nav close button (see initViews), so that button acts as the
     * favourite toggle.
     */
    private ImageButton favoriteButton;

    /**
     * hasPhone and hasWebsite are used only to show the divider when both rows are visible.
     */
    private boolean hasPhone = false;
    private boolean hasWebsite = false;
    private String websiteUrl;
    private String phoneNumber;
    /**
     * Decoded in onCreate and required by initViews; its amount and reference fields are
     * overwritten each time Pay is pressed.
     */
    private OutletInfo outlet;
    private String outletData;
    /**
     * Starts as outlet.customerShortcutId and is replaced by the id returned on a successful add;
     * getCustomerShortcutId returns it.
     */
    private String favoriteId;
    /**
     * Starts as outlet.shortcut and is changed only in the success branches of the two favourite
     * callbacks.
     */
    private boolean isFavorite;
    /**
     * Dials straight away if CALL_PHONE is granted; otherwise it asks for the permission, and
     * onRequestPermissionsResult dials once it is granted.
     */
    private void callMerchant() {
        if (hasCallPermission()) {
            dialNumber(phoneNumber);
        } else {
            requestCallPermission();
        }
    }

    private String getNoteText() {
        String note = noteInput.getText().toString();
        return note == null ? "" : note;
    }

    // Removes the outlet from favorites when it is one, otherwise adds it
    private void toggleFavorite() {
        // The flag is not changed here; it changes only after the server reports success.
        if (isFavorite) {
            loader.removeOutletFromFavourites();
        } else {
            loader.addOutletToFavourites();
        }
    }

    private void openUrl(String url) {
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = "http://" + url;
        }
        // If the URL is still invalid after the prefix, nothing happens and no message is shown.
        if (URLUtil.isValidUrl(url)) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        }
    }

    /**
     * The nav close button is wired to the favourite toggle, not to closing the screen.
     */
    private void setupListeners() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.btnNext.setOnClickListener(this::onPayClicked);
        binding.tvOutletTp.setOnClickListener(this::onCallClicked);
        binding.navHeader.directPayCallButton.setOnClickListener(this::onPhoneClicked);
        binding.tvMoreLink.setOnClickListener(this::onWebsiteClicked);
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // This runs after every change, including setText calls made by formatAmount and
            // updateAmountDisplay, so those calls come back into onAmountChanged.
            @Override public void afterTextChanged(Editable s) {
                onAmountChanged(s.toString());
            }
        });
        binding.navHeader.navCloseButton.setOnClickListener(this::onFavoriteClicked);
    }

    private void onBackClicked(View view) { onBackPressed(); }
    private void onPayClicked(View view) { proceedToPayment(); }
    private void onCallClicked(View view) { callMerchant(); }
    private void onPhoneClicked(View view) { callMerchant(); }
    private void onWebsiteClicked(View view) { openUrl(websiteUrl); }

    private String getAmountText() {
        String amount = amountInput.getText().toString();
        return amount == null ? "" : amount;
    }

    private void onFavoriteClicked(View view) { toggleFavorite(); }

    /**
     * Checks the permission again because ACTION_CALL needs CALL_PHONE; if it is missing, the
     * method returns without dialling.
     */
    private void dialNumber(String number) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + number));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);
    }

    private void saveFavoriteEdited() {
        // Saves "Y" under the preference key after each successful add or remove.
        AppUtils.savePrefString(this, SP_IN_DIRECTPAY_FAV_EDITED, YesNoFlag.Y.toString());
    }

    /**
     * When offline, refreshData is called instead of opening the wallet screen. The amount is sent
     * as the field's text, without the comma stripping that updatePayButton uses.
     */
    private void proceedToPayment() {
        if (isConnected()) {
            outlet.amount = getAmountText();
            outlet.reference = getNoteText();
            Gson gson = new Gson();
            String data = gson.toJson(outlet);
            Intent intent = new Intent(this, SelectWalletActivity.class);
            intent.putExtra("inten_outlet_data", data);
            // 311 is the code that onActivityResult checks for.
            this.startActivityForResult(intent, 311);
        } else {
            refreshData();
        }
    }

    private void requestCallPermission() {
        // 290 is the code that onRequestPermissionsResult checks for.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 290);
    }

    private void updateFavoriteIcon() {
        Logger.log("I", "IsOutlet in Favorites " + this.isFavorite);
        // Posting to the main looper makes the icon change run on the UI thread, whichever thread
        // the response callbacks use. The button stays invisible, as initViews set it, until this
        // first runs.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isFavorite) {
                    favoriteButton.setImageResource(R.drawable.ic_dp_added_to_fav);
                } else {
                    favoriteButton.setImageResource(R.drawable.ic_dp_add_to_fav);
                }
                favoriteButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * For empty text and for "0.0", the left padding becomes 0 and the currency label is cleared;
     * "0.0" also empties the field, which fires the watcher again with "". Any other text reserves
     * room for the label.
     */
    private void updateAmountDisplay(String text) {
        int paddingRight = amountInput.getPaddingRight();
        // paddingVertical holds only the top padding; the bottom padding is read separately.
        int paddingVertical = amountInput.getPaddingTop();
        int paddingBottom = amountInput.getPaddingBottom();
        int paddingLeft;

        Logger.log("I", "AMT ;" + text);
        if ("".equalsIgnoreCase(text)) {
            paddingLeft = 0;
            amountInput.setPadding(paddingLeft, paddingVertical, paddingRight, paddingBottom);
            currencyLabel.setText("");
        } else if ("0.0".equalsIgnoreCase(text)) {
            amountInput.setText("");
            paddingLeft = 0;
            amountInput.setPadding(paddingLeft, paddingVertical, paddingRight, paddingBottom);
            currencyLabel.setText("");
        } else {
            // Leave room for the currency label in front of the amount
            int dp = (int) (47 * getResources().getDisplayMetrics().density);
            paddingLeft = dp;
            amountInput.setPadding(paddingLeft, paddingVertical, paddingRight, paddingBottom);
            currencyLabel.setText(getString(R.string.lkr));
        }
    }

    /**
     * outlet must already be decoded. The pay button starts disabled, the favourite icon starts
     * invisible, and the discount, phone, website and divider views start hidden until the outlet
     * fields below show them.
     */
    private void initViews() {
        merchantImage = binding.imgMerchantLogo;
        merchantNameText = binding.tvBillerName;
        currencyLabel = binding.tvLkr;
        noteInput = binding.etReference;
        amountInput = binding.etAmount;
        ImageButton closeButton = binding.navHeader.navCloseButton;
        payButton = binding.btnNext;
        optionLayout = binding.layEligibleForDiscount;
        labelButton = binding.tvOutletTp;
        dividerImage = binding.ivSeparator;
        websiteButton = binding.tvMoreLink;
        favoriteButton = closeButton;

        setupListeners();
        ButtonStyles.styleButtonDisabled(payButton, this);
        String name = outlet.outletName;
        favoriteId = outlet.customerShortcutId;
        String logo = outlet.merchantLogo;
        Logger.log("I", "customerShortcutId " + outlet.customerShortcutId);
        favoriteButton.setVisibility(View.INVISIBLE);
        merchantNameText.setText(name);
        optionLayout.setVisibility(View.GONE);
        labelButton.setVisibility(View.GONE);
        websiteButton.setVisibility(View.GONE);
        dividerImage.setVisibility(View.GONE);
        binding.navHeader.titleText.setVisibility(View.GONE);
        // Added after the listener from setupListeners, so both watchers see each edit.
        amountInput.addTextChangedListener(new DecimalInputWatcher(amountInput));
        Typeface face = Typeface.createFromAsset(getAssets(), "app_font_bold.ttf");
        amountInput.setTypeface(face);

        try {
            // Any exception while building the URL or the request is only logged; if loading
            // fails, Glide shows the default merchant drawable.
            String logoUrl = AppUtils.getStaticImageUrl(logo);
            ((RequestBuilder) Glide.with(this).load(logoUrl).error(R.drawable.ic_merchant_default)).into(this.merchantImage);
        } catch (Exception e) {
            Logger.log("E", "ERROR " + e.getMessage());
        }

        // Sets the starting state: no left padding and an empty currency label.
        updateAmountDisplay("");
        this.isFavorite = outlet.shortcut;
        updateFavoriteIcon();

        try {
            // Format the entered amount once the keyboard is hidden
            KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
                @Override
                public void onVisibilityChanged(boolean isOpen) {
                    if (!isOpen) {
                        formatAmount();
                    }
                }
            });
        } catch (Exception e) {
            Logger.log("I", "ERROR ;" + e.getMessage());
        }

        try {
            String discountAvailable = outlet.discountAvailable;
            if (discountAvailable != null) {
                // The discount row appears only when the string is "true", ignoring case; null or
                // any other value keeps it hidden.
                if ("true".equalsIgnoreCase(discountAvailable)) {
                    optionLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Logger.log("I", "ERROR ;" + e.getMessage());
        }

        try {
            String directPayContactNumber = outlet.directPayContactNumber;
            // Any non-null number shows the row, even an empty string.
            if (directPayContactNumber != null) {
                phoneNumber = directPayContactNumber;
                hasPhone = true;
                labelButton.setText(directPayContactNumber);
                labelButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.log("I", "ERROR ;" + e.getMessage());
        }

        try {
            String directPayWebLink = outlet.directPayWebLink;
            if (directPayWebLink != null) {
                websiteUrl = directPayWebLink;
                hasWebsite = true;
                websiteButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.log("I", "ERROR ;" + e.getMessage());
        }

        // The divider appears only when both the phone row and the website row were shown above.
        if (hasPhone && hasWebsite) {
            dividerImage.setVisibility(View.VISIBLE);
        }

        Logger.log("I", "SHOW_DATA " + outlet.directPayContactNumber + " " + outlet.directPayWebLink);
    }

    private void showFavoriteFailure(String message) {
        // The listener does nothing, so closing the dialog has no further effect.
        DialogFactory.showAddToFavoriteFailDialog(this, message, new IntBooleanListener() {
            @Override
            public void onValueChanged(int value, boolean on) {
            }
        });
    }

    private void showFavoriteSuccess(String message) {
        DialogFactory.showAddToFavoriteSuccessDialog(this, message, new IntBooleanListener() {
            @Override
            public void onValueChanged(int value, boolean on) {
            }
        });
    }

    /**
     * Commas are removed, and empty text or a lone "." is skipped. A value above zero is rewritten
     * with two decimals through AppUtils.formatAmount. Zero is left as typed. The setText triggers
     * the watcher again, which restyles the button.
     */
    private void formatAmount() {
        String amountStr = getAmountText().replace(",", "");
        payButton.setVisibility(View.GONE);
        payButton.setVisibility(View.VISIBLE);

        if (amountStr.length() > 0) {
            if (!".".equalsIgnoreCase(amountStr)) {
                double amtDouble = Double.parseDouble(amountStr);
                if (amtDouble > 0) {
                    String amt = AppUtils.formatAmount(amtDouble, 2, true);
                    amountInput.setText(amt);
                }
            }
        }
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * The button gets the enabled style only if the text, with commas removed, is not empty, is
     * not ".", and parses above zero. For example, "1,000" becomes "1000" and is enabled, while
     * "0.00" is disabled.
     */
    void updatePayButton() {
        String amountStr = getAmountText().replace(",", "");
        payButton.setVisibility(View.GONE);
        payButton.setVisibility(View.VISIBLE);

        if (amountStr.length() > 0) {
            if (!".".equalsIgnoreCase(amountStr)) {
                if (Double.parseDouble(amountStr) > 0) {
                    ButtonStyles.styleLoginButtonEnabled(payButton, this);
                } else {
                    ButtonStyles.styleButtonDisabled(payButton, this);
                }
            } else {
                ButtonStyles.styleButtonDisabled(payButton, this);
            }
        } else {
            ButtonStyles.styleButtonDisabled(payButton, this);
        }
    }



    /**
     * The preference key written by saveFavoriteEdited.
     */
    private final String SP_IN_DIRECTPAY_FAV_EDITED = "in_directpay_fav_edited";
    public boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * The button is updated before the display, because updateAmountDisplay may clear a "0.0"
     * field and start another change.
     */
    public void onAmountChanged(CharSequence s) {
        updatePayButton();
        updateAmountDisplay(s.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);
        // Only request 311 with RESULT_OK and non-null data closes this screen. The result sets
        // ac_st_name to "ac_close" and passes on the child's ac_load_activity. Any other result
        // leaves this screen open.
        if (requestCode == 311) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String actionName = data.getStringExtra("ac_st_name");
                    String loadActivity = data.getStringExtra("ac_load_activity");
                    Logger.log("I", "loadActivity:" + loadActivity);
                    Intent returnInt = new Intent();
                    returnInt.putExtra("ac_st_name", "ac_close");
                    returnInt.putExtra("ac_load_activity", loadActivity);
                    setResult(RESULT_OK, returnInt);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DirectPayMerchantBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Logger.log("I", logTag);
        loader = new OutletRequest(this, logTag);
        // The intent must have extras that contain the outlet JSON under this key.
        outletData = getIntent().getExtras().getString("inten_outlet_data");
        Logger.log("I", logTag + " OUTLET: " + outletData);
        outlet = new Gson().fromJson(outletData, OutletInfo.class);
        // Must come after the outlet is decoded, because initViews reads it straight away.
        initViews();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 290) {
            // If grantResults is empty, as when the request is interrupted, nothing happens.
            if (grantResults.length > 0) {
                boolean permissionOk = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (permissionOk) {
                    dialNumber(phoneNumber);
                } else {
                    showSnackbar(getString(R.string.error_device_id_permission), 0);
                }
            }
        }
    }

    @Override
    public String getOutletId() {
        return outlet.outletId;
    }

    @Override
    public void onOutletDeletedFromFav(AcknowledgementResponse response) {
        // The progress dialog is closed before the response is read. Any exception, such as a null
        // response body, shows the generic alert instead.
        dismissDialog();
        try {
            BaseResponse baseResponse = response.response;
            String resultStatus = baseResponse.status;
            String errorCode = baseResponse.responseCode;
            // On success the flag is cleared, the icon and preference are updated, and a dialog is
            // shown. A login error code opens the session-timeout screen; any other failure shows
            // the failure dialog.
            if ("success".equalsIgnoreCase(resultStatus)) {
                isFavorite = false;
                updateFavoriteIcon();
                showFavoriteSuccess(getResources().getString(R.string.direct_pay_merchant_remove_fav_success));
                saveFavoriteEdited();
            } else {
                if (AppUtils.isLoginErrorCode(errorCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showFavoriteFailure(getResources().getString(R.string.direct_pay_merchant_remove_fav_fail));
                }
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onAddOutletToFavResponse(ShortcutCreateResponse response) {
        dismissDialog();
        try {
            BaseResponse baseResponse = response.response;
            String resultStatus = baseResponse.status;
            String errorCode = baseResponse.responseCode;
            if ("success".equalsIgnoreCase(resultStatus)) {
                isFavorite = true;
                // Keeps the new shortcut id so that getCustomerShortcutId returns it afterwards.
                favoriteId = response.response.customerShortcutId;
                showFavoriteSuccess(getResources().getString(R.string.direct_pay_merchant_add_fav_success));
                saveFavoriteEdited();
                updateFavoriteIcon();
            } else {
                if (AppUtils.isLoginErrorCode(errorCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showFavoriteFailure(getResources().getString(R.string.direct_pay_merchant_add_fav_fail));
                }
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getCustomerShortcutId() {
        return favoriteId;
    }
}
