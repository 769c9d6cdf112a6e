/*
 * Collects the payment amount for a static QR payment, and a customer-entered reference where the
 * scanned QR allows one, then hands off to the wallet selection screen. onCreate parses the QR
 * verification JSON from the intent into qrCodeVerificationData, which initViews, getAmount,
 * getSessionToken and getMerchantId all read, so the parse must happen before initViews runs. Text
 * watchers on the amount and reference fields restyle the pay button on every edit. Pay runs
 * proceedPayment, which starts QrPaySelectWalletActivity with request code 311. Results from that
 * screen either keep this one open or are passed up to the caller, and closing goes through a
 * confirmation dialog that returns a home-navigation result.
 */
package com.syrovex.digital.payApp.ui.activity.qrPayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.api.wallet.CardListResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionResponse;
import com.syrovex.digital.payApp.model.payment.PaymentResponse;
import com.syrovex.digital.payApp.model.payment.QrCodeVerificationData;
import com.syrovex.digital.payApp.voucher.model.VoucherTransactionResponse;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DecimalInputWatcher;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.QrType;
import com.syrovex.digital.payApp.binding.PaymentAmountStaticBinding;
import com.syrovex.digital.payApp.request.MerchantRequester;
import com.syrovex.digital.payApp.request.DiscountPayService;
import com.syrovex.digital.payApp.app.listener.AmountProvider;
import com.syrovex.digital.payApp.app.listener.PinEntryListener;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

import java.math.BigDecimal;

public class QrPayStaticAmountActivity extends BaseActivity implements SensitiveParams, AmountProvider, ViewEventListener, PinEntryListener {
    /**
     * Log prefix made of the simple class name plus ": ", also handed to the two request helpers
     * built in onCreate.
     */
    private final String tag = this.getClass().getSimpleName() + ": ";
    private ImageButton btnClose;
    private ImageView imgMerchantLogo;
    private TextView tvMerchantName;
    private EditText etAmount;
    private TextView tvCurrency;
    private Button btnPay;
    private LinearLayout layoutInfo;
    private TextInputLayout tilReference;
    private EditText etReference;
    private TextView tvReference;
    private String qrVerificationDataStr;
    private QrCodeVerificationData qrCodeVerificationData;
    private String paymentOption;
    private String merchantLogo;
    /**
     * onCreate replaces these defaults with the intent extras, which are null when the caller did
     * not supply them. The Y check in initViews puts the constant on the left, so a null here
     * simply reads as not Y.
     */
    private String isLankaQr = YesNoFlag.N.toString();
    private String lankaQrType = "NA";
    /**
     * Copied from qrCodeVerificationData.cusGeneratedRefEnabled. When true, the customer types the
     * reference and the pay button also needs a non-empty reference. When false, the reference is
     * the QR's own value held in referenceNo.
     */
    private boolean referenceEditable = false;
    private String referenceNo;
    private PaymentAmountStaticBinding binding;

    /**
     * Chooses which reference goes to the wallet screen. With an editable reference, the typed
     * text is checked for angle brackets and quotes first; if any are found, only a dialog
     * appears, its listener does nothing, and no payment starts. Without an editable reference,
     * the QR's referenceNo is sent as is, and it may be null or empty.
     */
    private void proceedPayment() {
        if (this.referenceEditable) {
            String enteredReference = this.etReference.getText().toString();
            if (this.containsInvalidChars(enteredReference)) {
                Logger.log("I", " InvalideCharState -Contain invalid character");

                DialogFactory.showAddAccountNicConfirmDialog(this, enteredReference, (intExtra, booleanExtra) -> {
                });
            } else {
                Logger.log("I", " InvalideCharState -Not contain invalid character");
                openWalletSelection(enteredReference);
            }
        } else {
            openWalletSelection(this.referenceNo);
        }
    }

    /**
     * Runs when the amount field gains focus. It moves the text to its padded typing position,
     * drops the small pay-amount hint set in initViews and fills in the currency label that
     * initViews left blank. It then forces the soft keyboard open.
     */
    private void showKeyboard() {
        /*--- update styles and view when keyboard is opened ---*/
        int pl = getResources().getDimensionPixelOffset(R.dimen.pay_amount_padding_start);
        int pb = getResources().getDimensionPixelOffset(R.dimen.pay_amount_padding_bottom);
        this.etAmount.setPadding(pl, 0, 0, pb);
        this.etAmount.setHint("");
        this.tvCurrency.setText(getString(R.string.lkr));

        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Both watchers end in updatePayButton, so the button style follows every edit of either
     * field. The reference watcher first goes through onAmountTextChanged, which strips disallowed
     * characters.
     */
    private void bindListeners() {
        this.binding.btnClose.setOnClickListener(v -> this.onCancelClick(v));
        this.binding.btnPay.setOnClickListener(v -> this.onPayClick(v));
        this.binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePayButton();
            }
        });
        this.binding.etReference.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onAmountTextChanged(s.toString());
            }
        });
    }

    /**
     * Returns true when the text holds any of <, > or a single or double quote; null counts as
     * having none. For example, "INV<1" is rejected while "INV-1" passes.
     */
    private boolean containsInvalidChars(String text) {
        if (text == null) return false;
        return text.contains("<") ||
                text.contains(">") ||
                text.contains("'") ||
                text.contains("\"");
    }

    private void onCancelClick(View view) {
        this.confirmExit();
    }

    private void onPayClick(View view) {
        this.proceedPayment();
    }

    /**
     * Ends this screen with RESULT_OK and the ac_close / ac_hold_home_activity extras. When this
     * screen was started from ScanQrCodeActivity, that screen sees ac_close with a target other
     * than ac_qr_scan, so it forwards the same result and finishes too.
     */
    private void returnToHome() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_home_activity");
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * Passes the QR flags, the raw verification JSON, the payment option, the amount from
     * getAmount and the chosen reference to QrPaySelectWalletActivity. Request code 311 must match
     * the value onActivityResult checks, or returning results are ignored.
     */
    private void openWalletSelection(String referenceNo) {
        Intent intent = new Intent(QrPayStaticAmountActivity.this, QrPaySelectWalletActivity.class);

        intent.putExtra("int_is_lanka_qr", this.isLankaQr);
        intent.putExtra("int_is_lanka_qr_type", this.lankaQrType);
        intent.putExtra("int_qr_verification_data", this.qrVerificationDataStr);
        intent.putExtra("int_payment_option", this.paymentOption);
        intent.putExtra("int_payment_static_amount", getAmount());
        intent.putExtra("static_qr_ref", referenceNo);
        this.startActivityForResult(intent, 311);
    }

    /**
     * Must run after the binding is inflated and qrCodeVerificationData is parsed, since it reads
     * both. The focus listener is attached before requestFocus near the end, so if the amount
     * field takes focus there, showKeyboard runs.
     */
    private void initViews() {

        this.btnClose = this.binding.btnClose;
        this.imgMerchantLogo = this.binding.imgMerchantLogo;
        this.tvMerchantName = this.binding.tvMerchantName;
        this.etAmount = this.binding.etAmount;
        this.tvCurrency = this.binding.tvCurrency;
        this.btnPay = this.binding.btnPay;

        this.layoutInfo = this.binding.layoutInfo;
        this.tilReference = this.binding.tilReference;
        this.etReference = this.binding.etReference;
        this.tvReference = this.binding.tvReference;

        this.bindListeners();


        // The button starts disabled; in this class only updatePayButton restyles it as enabled.
        ButtonStyles.styleButtonDisabled(this.btnPay, this);

        this.btnClose.setVisibility(View.VISIBLE);

        this.etAmount.addTextChangedListener(new DecimalInputWatcher(this.etAmount));
        this.etAmount.setHint(Html.fromHtml("<small><small>" + getString(R.string.str_pay_amount) + "</small></small>"));
        this.tvMerchantName.setText("");

        this.btnPay.setVisibility(View.VISIBLE);
        this.tvCurrency.setText("");
        this.etAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    showKeyboard();
                }
            }
        });
        String merchantName = qrCodeVerificationData.merchantName;
        if (merchantName != null) {
            this.tvMerchantName.setText(merchantName);
        }
        Merchant merchant = new Merchant();
        merchant.uuid = qrCodeVerificationData.merchantUuid;
        merchant.logo = qrCodeVerificationData.merchantLogo;

        // Logo choice: an aumMerchant QR shows the fixed detail logo, and a QR with isLankaQr Y
        // shows the Lanka QR logo. Any other merchant's logo is loaded from the URL AppUtils
        // builds from the uuid and logo. Each of the three falls back to the default merchant
        // image on error.
        if (!qrCodeVerificationData.aumMerchant) {
            if (YesNoFlag.Y.toString().equalsIgnoreCase(this.isLankaQr)) {
                RequestCreator req = Picasso.with(this).load(R.drawable.ic_lanka_qr_logo);
                req.error(R.drawable.ic_merchant_default);
                req.into(this.imgMerchantLogo);
            } else {
                String logoUrl = AppUtils.getMerchantImageUrl(merchant);
                this.merchantLogo = logoUrl;
                RequestCreator req = Picasso.with(this).load(this.merchantLogo);
                req.error(R.drawable.ic_merchant_default);
                req.into(this.imgMerchantLogo);
            }
        } else {
            RequestCreator req = Picasso.with(this).load(R.drawable.ic_aum_detail_logo);
            req.error(R.drawable.ic_merchant_default);
            req.into(this.imgMerchantLogo);
        }

        // INVISIBLE rather than GONE keeps the info block's space in the layout while it is
        // hidden.
        if (qrCodeVerificationData.displayInfo) {
            this.layoutInfo.setVisibility(View.VISIBLE);
        } else {
            this.layoutInfo.setVisibility(View.INVISIBLE);
        }
        this.etAmount.requestFocus();
        this.referenceEditable = qrCodeVerificationData.cusGeneratedRefEnabled;
        this.referenceNo = qrCodeVerificationData.reference;//reference no
        // An editable reference shows the text input and hides the label. A fixed reference shows
        // the label only when it is non-empty; if it is null or empty, neither view's visibility
        // is changed here, so the layout's own settings apply.
        if (this.referenceEditable) {
            this.showAmountInput();
        } else {
            if (this.referenceNo != null && this.referenceNo.length() > 0) {
                this.tvReference.setText(this.referenceNo);
                this.showReferenceLabel();
            }
        }
    }

    private void showReferenceLabel() {
        this.tilReference.setVisibility(View.GONE);
        this.tvReference.setVisibility(View.VISIBLE);
    }

    private void showAmountInput() {
        this.tilReference.setVisibility(View.VISIBLE);
        this.tvReference.setVisibility(View.GONE);
    }

    /**
     * Only choice 0 from the exit dialog leaves; any other choice keeps the screen open. Both the
     * close button and the back button come here.
     */
    private void confirmExit() {
        DialogFactory.showExitConfirmation(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int i, boolean value) {
                if (i == 0) {
                    returnToHome();
                }
            }
        });
    }

    public String getStoredToken() {
        String token = AppUtils.getJwtToken(this);
        return token;
    }

    @Override
    public String getAppDeviceId() {
        String deviceId = AppUtils.getDeviceId(this);
        return deviceId;
    }

    /**
     * This screen supplies no payment option id. Like the other getters below that return null or
     * false, it gives callers no value for data this screen does not collect.
     */
    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public String getMerchantVoucherId() {
        return null;
    }

    @Override
    public boolean canProceedWithWallet() {
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getMerchantType() {
        return null;
    }

    @Override
    public String getQrReference() {
        return null;
    }

    @Override
    public BigDecimal getPointAmount() {
        return null;
    }

    @Override
    public String getOfferId() {
        return null;
    }

    @Override
    public String getRequestorId() {
        return null;
    }

    @Override
    public String getPayeePspId() {
        return null;
    }

    @Override
    public String getDiscountPayeeId() {
        return null;
    }

    /**
     * Enabled only when the amount parses to more than zero and, for an editable reference, the
     * reference field is non-empty. For example, "0.00" stays disabled, "25" with a fixed
     * reference enables, and "25" with an empty editable reference stays disabled. Both branches
     * set GONE and then VISIBLE, so the button always ends up visible.
     */
    void updatePayButton() {
        String amountStr = getAmount();
        if (!this.referenceEditable) {
            this.btnPay.setVisibility(View.GONE);
            this.btnPay.setVisibility(View.VISIBLE);
            if (amountStr.length() > 0) {
                double amount = Double.parseDouble(amountStr);
                if (amount > 0) {
                    ButtonStyles.styleLoginButtonEnabled(QrPayStaticAmountActivity.this.btnPay, this);
                } else {
                    ButtonStyles.styleButtonDisabled(QrPayStaticAmountActivity.this.btnPay, this);
                }
            } else {
                ButtonStyles.styleButtonDisabled(QrPayStaticAmountActivity.this.btnPay, this);
            }
        } else {
            this.btnPay.setVisibility(View.GONE);
            this.btnPay.setVisibility(View.VISIBLE);
            if (amountStr.length() > 0) {
                double amount = Double.parseDouble(amountStr);
                if (amount > 0) {
                    String internalReference = this.etReference.getText().toString();
                    if (internalReference != null && internalReference.length() > 0) {
                        ButtonStyles.styleLoginButtonEnabled(this.btnPay, this);
                    } else {
                        ButtonStyles.styleButtonDisabled(this.btnPay, this);
                    }

                } else {
                    ButtonStyles.styleButtonDisabled(this.btnPay, this);
                }
            } else {
                ButtonStyles.styleButtonDisabled(this.btnPay, this);
            }
        }
    }

    /**
     * Called by the reference field's watcher. Writing the cleaned text back fires that watcher
     * again, but the second pass finds nothing to strip, so it does not loop. Moving the cursor to
     * the end keeps typing in place after a removed character; for example, typing A'B leaves AB.
     */
    public void onAmountTextChanged(CharSequence text) {
        String originalString = text.toString();
        // Strip every '<', '>', single quote and double quote character
        String cleanString = originalString.replaceAll("[<>'\"]*", "");
        if (!text.toString().equals(cleanString)) {
            this.etReference.setText(cleanString);
            this.etReference.setSelection(this.etReference.getText().length());
        }
        updatePayButton();
    }

    /**
     * For an OtcStatic QR the amount is what the user typed. For any other type it is the QR's
     * originalAmount, and the typed field is ignored. Either way the text passes through
     * AppUtils.removeCommas before it is returned.
     */
    @Override
    public String getAmount() {
        String enteredAmount = "";
        if (QrType.OtcStatic.name().equalsIgnoreCase(qrCodeVerificationData.qrType)) {
            enteredAmount = QrPayStaticAmountActivity.this.etAmount.getText().toString();
        } else {
            enteredAmount = qrCodeVerificationData.originalAmount;
        }
        String amount = AppUtils.removeCommas(enteredAmount);
        return amount;
    }

    /**
     * The session token and merchant id come straight from the parsed QR verification data.
     */
    @Override
    public String getSessionToken() {
        return qrCodeVerificationData.sessionToken;
    }


    @Override
    public String getMerchantId() {
        return qrCodeVerificationData.merchantId;
    }

    @Override
    public String getVoucherId() {
        return null;
    }

    @Override
    public String getPinType() {
        return null;
    }

    /**
     * Handles the wallet screen's result for request 311. A close aimed at ac_static_amount keeps
     * this screen open for another attempt. A close aimed at any other target is passed up
     * unchanged with RESULT_OK and this screen finishes. Other request codes, cancelled results
     * and missing data are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + tag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        if (requestCode == 311) {

            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String statusName = data.getStringExtra("ac_st_name");
                    String loadActivity = data.getStringExtra("ac_load_activity");
                    Logger.log("I", "loadActivity:" + loadActivity);

                    if ("ac_close".equalsIgnoreCase(statusName)) {
                        if ("ac_static_amount".equalsIgnoreCase(loadActivity)) {//its in self
                            Logger.log("I", "wait here");
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("ac_st_name", "ac_close");
                            intent.putExtra("ac_load_activity", loadActivity);
                            this.setResult(RESULT_OK, intent);
                            this.finish();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * These response and view-event callbacks are empty, so calls to them have no effect on this
     * screen.
     */
    @Override
    public void onPaymentOptionDetailsResponse(PaymentOptionResponse message) {

    }

    @Override
    public void onPayOtcResponse(PaymentResponse paymentResponse) {

    }

    @Override
    public void onCardListResponse(CardListResponse wallet) {

    }

    @Override
    public void onClaimCouponResponse(VoucherTransactionResponse voucherResponse) {

    }

    /**
     * The extras are read before initViews because the logo, reference and amount logic all depend
     * on them. The MerchantRequester and DiscountPayService instances are built with this activity
     * and its tag but are not kept in fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = PaymentAmountStaticBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.qrVerificationDataStr = getIntent().getStringExtra("int_qr_verification_data");
        this.qrCodeVerificationData = new Gson().fromJson(this.qrVerificationDataStr, QrCodeVerificationData.class);
        this.paymentOption = getIntent().getStringExtra("int_payment_option");
        this.isLankaQr = getIntent().getStringExtra("int_is_lanka_qr");
        this.lankaQrType = getIntent().getStringExtra("int_is_lanka_qr_type");
        // the verification data carries the session token, so it is not logged
        Logger.log("I", "qrCodeVerificationDataStr: <redacted>");
        Logger.log("I", "paymentOptionStr         : " + this.paymentOption);
        new MerchantRequester(this, this.tag);
        new DiscountPayService(this, this.tag);

        this.initViews();

    }

    /**
     * Drops the view binding so the destroyed layout is not held; nothing may use binding after
     * this point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public void onWindowFocusChanged(boolean b) {
        super.onWindowFocusChanged(b);
    }

    @Override
    public void onUpdated(Object item, String value) {

    }

    @Override
    public void onSelected(Object item) {

    }

    @Override
    public void onRemoved(Object item) {

    }

    @Override
    public void onTouchAction(View view, MotionEvent event, String tag) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public String getCouponId() {
        return null;
    }

    @Override
    public String getPaymentOptionStatus() {
        return null;
    }

    @Override
    public String getLocale() {
        return null;
    }

    @Override
    public String getLanguage() {
        // The language is always "en", whatever the device locale.
        return "en";
    }

    @Override
    public String getOutletId() {
        return null;
    }
}
