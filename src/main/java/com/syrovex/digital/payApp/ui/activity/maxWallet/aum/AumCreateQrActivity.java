/*
 * Collects an optional amount and a description, and asks CreateQrPresenter to create a QR code.
 * onCreate reads the business name and the min/max limits from the intent extras, then runs
 * bindViews before bindListeners. The amount field stays hidden until the show-amount button is
 * tapped. Each edit then re-runs the limit check, which styles the create button, and the padding
 * logic, which shows the currency label. showQrCode, the CreateQrView callback, handles the
 * response. On success it opens AumQrDetailsActivity with the QR info as JSON and closes this
 * screen; otherwise it goes to session timeout or shows the server message.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.aum;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.AumStep3Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DecimalInputWatcher;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.CreateQrView;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.qrcode.GenerateQrResponse;
import com.syrovex.digital.payApp.qrcode.QrCodeInfo;
import com.syrovex.digital.payApp.request.CreateQrPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;

/**
 * Generate AUM QR code
 */
public class AumCreateQrActivity extends BaseActivity implements CreateQrView {
    /**
     * Passed to the presenter as its log tag.
     */
    private String logTag = getClass().getSimpleName() + ": ";
    private AumStep3Binding binding;
    private ImageButton backButton;
    private ImageButton closeButton;
    private TextView titleView;
    private TextView businessNameView;
    private TextView limitView;
    private TextView currencyView;
    private EditText amountInput;
    private EditText descriptionInput;
    private Button showAmountButton;
    private Button createButton;
    private String businessName;
    private String minLimit;
    private String maxLimit;
    private CreateQrPresenter presenter;
    /**
     * Reveals the amount field and the limit text that bindViews hid. Until this runs, the amount
     * is submitted as an empty string.
     */
    private void showAmountInput() {
        showAmountButton.setVisibility(View.GONE);
        amountInput.setVisibility(View.VISIBLE);
        limitView.setVisibility(View.VISIBLE);
    }

    private void submitCreateQr() {
        String amount = getAmountText();
        String description = descriptionInput.getText().toString();
        presenter.createQr(amount, description);
    }

    private void closeScreen() {
        finish();
    }

    /**
     * Empty text counts as valid. Otherwise the amount must lie inside the inclusive range
     * [minLimit, maxLimit]. For example, with limits "100" and "50000", "75" disables the button
     * and "150" enables it. If a parse fails, such as a non-numeric limit or a null limit
     * (parseDouble throws), the exception is only logged and the button keeps its previous style.
     */
    private void validateAmount() {
        String amountStr = amountInput.getText().toString();
        if (amountStr != null && amountStr.length() > 0) {
            try {
                double amount = Double.parseDouble(amountStr);
                double minLimitVal = Double.parseDouble(minLimit);
                double maxLimitVal = Double.parseDouble(maxLimit);
                if (amount >= minLimitVal && amount <= maxLimitVal) {
                    ButtonStyles.styleLoginButtonEnabled(createButton, this);
                } else {
                    ButtonStyles.styleButtonDisabled(createButton, this);
                }
            } catch (Exception e) {
                Logger.log("I", "Aum Qr Creation Error " +  e.getMessage());
            }
        } else {
            ButtonStyles.styleLoginButtonEnabled(createButton, this);
        }
    }

    /**
     * Must run after bindViews, because it uses amountInput, showAmountButton and createButton,
     * which bindViews assigns.
     */
    private void bindListeners() {
        binding.navHeader.navBackCloseButton.setOnClickListener(v -> onBackCloseClicked(v));
        binding.navHeader.navBackButton.setOnClickListener(v -> onBackClicked(v));
        binding.navHeader.navCloseButton.setOnClickListener(v -> onCloseClicked(v));
        // TextView calls watchers in the order they were added, so the DecimalInputWatcher
        // registered in bindViews sees each change before this one.
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                onAmountChanged(s.toString());
            }
        });
        showAmountButton.setOnClickListener(v -> onShowAmountClicked(v));
        createButton.setOnClickListener(v -> onCreateClicked(v));
    }

    private void onBackCloseClicked(View v) {
        closeScreen();
    }

    private void onBackClicked(View v) {
        closeScreen();
    }

    private void onCloseClicked(View v) {
        closeScreen();
    }

    private void onShowAmountClicked(View v) {
        showAmountInput();
    }

    private void onCreateClicked(View v) {
        submitCreateQr();
    }

    /**
     * Three cases. Empty text removes the left padding and the currency label. "0.0" clears the
     * field, which fires afterTextChanged again with "" and so lands in the first case. Any other
     * text gets 47dp of left padding for the label, for example 94 px at density 2.0 and 141 px at
     * 3.0.
     */
    private void updateAmountPadding(String amt) {
        int rightPad = amountInput.getPaddingRight();
        int topPad = amountInput.getPaddingTop();
        int bottomPad = amountInput.getPaddingBottom();
        Logger.log("I", "AMT ;" + amt);
        if ("".equalsIgnoreCase(amt)) {
            amountInput.setPadding(0, topPad, rightPad, bottomPad);
            currencyView.setText("");
        } else if ("0.0".equalsIgnoreCase(amt)) {
            amountInput.setText("");
            amountInput.setPadding(0, topPad, rightPad, bottomPad);
            currencyView.setText("");
        } else {
            // Leave room for the currency label in front of the amount
            int pad = (int) (47 * getResources().getDisplayMetrics().density);
            amountInput.setPadding(pad, topPad, rightPad, bottomPad);
            currencyView.setText(getString(R.string.lkr));
        }
    }

    /**
     * Maps the binding's views to their roles here. The names differ from the roles: for example,
     * the limit text lives in countryCodePicker and the amount lives in mobileNumberInput. It
     * reads businessName, minLimit and maxLimit, so onCreate must read the extras first.
     */
    private void bindViews() {
        backButton = binding.navHeader.navBackButton;
        closeButton = binding.navHeader.navCloseButton;
        titleView = binding.navHeader.titleText;
        businessNameView = binding.titleText;
        limitView = binding.countryCodePicker;
        currencyView = binding.lkrText;
        amountInput = binding.mobileNumberInput;
        descriptionInput = binding.refInput;
        showAmountButton = binding.createQrButton;
        createButton = binding.btnNext;

        backButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.INVISIBLE);
        titleView.setText(getResources().getString(R.string.aum_create_ar_title));
        titleView.setVisibility(View.VISIBLE);
        // Hidden on start, and shown only through showAmountInput.
        amountInput.setVisibility(View.GONE);
        limitView.setVisibility(View.GONE);
        businessNameView.setText(businessName);
        businessNameView.setVisibility(View.VISIBLE);
        amountInput.addTextChangedListener(new DecimalInputWatcher(amountInput));
        Typeface font2 = Typeface.createFromAsset(getAssets(), "app_font_bold.ttf");
        amountInput.setTypeface(font2);
        // The two limit strings go into the format exactly as they arrived in the extras, without
        // parsing.
        String topUpLimit = String.format(getString(R.string.wallet_max_top_up_limit), minLimit, maxLimit);
        limitView.setText(topUpLimit);
    }

    /**
     * Serialises the QR info with Gson into the extra that AumQrDetailsActivity parses back. The
     * creation flag switches that screen to its just-created mode. finish removes this form, so
     * backing out of the details screen does not return here.
     */
    private void openDetails(QrCodeInfo aumInfo) {
        Gson gson = new Gson();
        Intent intent = new Intent(this, AumQrDetailsActivity.class);
        // Extra keys must match, letter for letter, the keys read in
        // AumQrDetailsActivity.onCreate.
        intent.putExtra("inent_aum_details", gson.toJson(aumInfo));
        intent.putExtra("inent_aum_business_name", businessName);
        intent.putExtra("inent_aum_is_creation_qr", true);
        startActivity(intent);
        finish();
    }

    /**
     * Returns the raw field text, which is "" when no amount was entered.
     */
    private String getAmountText() {
        String amount = amountInput.getText().toString();
        if (amount == null) {
            amount = "";
        }
        return amount;
    }

    /**
     * Order matters: the binding is inflated first, the extras are read next, then bindViews runs
     * before bindListeners. If there are no extras, the name and both limits stay null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowMode(Window.FEATURE_NO_TITLE);
        binding = AumStep3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        presenter = new CreateQrPresenter(this, logTag);

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            businessName = intent.getExtras().getString("inent_aum_business_name");
            minLimit = intent.getExtras().getString("inent_aum_txn_limits_min");
            maxLimit = intent.getExtras().getString("inent_aum_txn_limits_max");
        }

        bindViews();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Dismisses the progress dialog first; a null response then does nothing else. If the status
     * equals "success" (ignoring case) but aumQrDto is null, the screen stays as it is. Any
     * exception, for example a null inner response, shows the generic unknown-error alert.
     */
    @Override
    public void showQrCode(GenerateQrResponse response) {
        dismissDialog();
        if (response != null) {
            try {
                BaseResponse baseResponse = response.response;
                String success = "success";
                String status = baseResponse.status;
                String message = baseResponse.message;
                String responseCode = baseResponse.responseCode;
                ErrorResponse errorResponse = baseResponse.errorResponse;
                if (success.equalsIgnoreCase(status)) {
                    QrCodeInfo aumInfo = response.response.aumQrDto;
                    if (aumInfo != null) {
                        openDetails(aumInfo);
                    }
                } else {
                    // A login error code means the session is no longer valid, so the app moves to
                    // the timeout screen instead of showing a message.
                    if (AppUtils.isLoginErrorCode(responseCode)) {
                        AppUtils.openSessionTimeOutScreen(this, null);
                    } else {
                        showDialog(getString(R.string.alert), message);
                    }
                }
            } catch (Exception e) {
                Logger.log("I", "Error " + e);
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
            }
        }
    }

    /**
     * Supplies the JWT the presenter needs for its calls.
     */
    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    /**
     * Returns the value from AppUtils.getRegCustomerId as the device id that the view contract
     * asks for.
     */
    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Validates before adjusting the padding. When the padding step clears a "0.0" amount, this
     * method runs again with "".
     */
    public void onAmountChanged(CharSequence s) {
        validateAmount();
        updateAmountPadding(s.toString());
    }
}
