/*
 * Shows a received money request for payment confirmation and collects the authorisation that
 * approves it. Swiping the swipe button slides a four-dot PIN pad in from the left. A fourth
 * digit, or a successful biometric result, sends requestInit.requestFundId through
 * TransactionRequest. TransactionRequest is given this activity, and the DetailView getters supply
 * the PIN or token (getPin) and its kind (getPinType). The reply arrives in onFundRequestSent:
 * code "00" opens step 3, and other codes show dialogs. pinValue, authType, pinSubmitted and
 * swipeEnabled are shared by the swipe listener, the keypad handlers, onActivityResult and that
 * callback, so they must be reset together.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.requestMoney;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.fundtransfer.DlRequestFundResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestAcceptResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestActionResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestPinResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestSettingResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse2;
import com.syrovex.digital.payApp.api.fundtransfer.ReceivedFundRequest;
import com.syrovex.digital.payApp.api.fundtransfer.RequestFundListResponse;
import com.syrovex.digital.payApp.api.fundtransfer.TransferResponse;
import com.syrovex.digital.payApp.api.profile.AccountDetail;
import com.syrovex.digital.payApp.api.profile.CustomerWalletInfoResponse;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.btn.MySwipeButton;
import com.syrovex.digital.payApp.common.framework.btn.SwipeListener;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.WalletType2;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.binding.PinPadBinding;
import com.syrovex.digital.payApp.binding.RmStep2PaymentBinding;
import com.syrovex.digital.payApp.request.TransactionRequest;
import com.syrovex.digital.payApp.app.listener.DetailView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;

import java.lang.reflect.Type;

/**
 * Acts both as the screen and as the DetailView that TransactionRequest calls back into; most
 * DetailView callbacks are left empty because only onFundRequestSent is reached from this step.
 */
public class RequestMoneyStep2Activity extends BaseActivity implements  DetailView , SensitiveParams {

    /**
     * Class simple name plus ": ", passed to TransactionRequest and written into onActivityResult
     * logs.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    private RmStep2PaymentBinding binding;

    // Swipe / PIN related fields
    private float screenWidth;
    private View dimOverlay;
    private MySwipeButton swipeButton;
    private TextView titleView;
    private ImageButton headerCloseButton;
    private ImageView pinDot1, pinDot2, pinDot3, pinDot4;
    /**
     * Holds zero to four keypad digits, or the biometric token after a successful biometric
     * result; getPin returns it as is.
     */
    private String pinValue = "";
    /**
     * Cleared once a swipe reaches 100 percent so later drag events are ignored; only
     * hideSwipeButton sets it back to true.
     */
    private boolean swipeEnabled = true;
    /**
     * Guards against a second submitFundRequestPin call for the same attempt, whether from the
     * keypad or the biometric path; only onFundRequestSent clears it.
     */
    private boolean pinSubmitted = false;
    private RelativeLayout swipeContainer;

    // Auth
    private TransactionRequest authHelper;
    /**
     * PIN by default, BIOMETRIC_ID after a successful biometric result, and back to PIN on
     * biometric failure or a 6128 reply.
     */
    private String authType = AuthMethod.PIN.name();

    // Transaction data
    private AccountDetail accountDetails;
    /**
     * Parsed from the intent, forwarded unchanged to step 3, and the source of the requestFundId
     * that is submitted.
     */
    private ReceivedFundRequest requestInit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RmStep2PaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Both extras are JSON strings; if an extra is absent, its field stays null and the
        // matching section of the screen is left unfilled.
        String dtoStrAccountDetails =  getIntent().getStringExtra("intent_account_details_obj");
        String dtoDlRequestStr =  getIntent().getStringExtra("intent_request_money_init_obj");
        Logger.log("I", "---------------------");
        Logger.log("I", "accountDetailsDto: " +  dtoStrAccountDetails);
        Logger.log("I", "dlRequestFundDtoStr: " +  dtoDlRequestStr);
        Logger.log("I", "---------------------");

        if (dtoStrAccountDetails != null) {

            // The TypeToken gives Gson the target type for deserialising the account JSON.
            Type responseType = new TypeToken<AccountDetail>() {}.getType();
            accountDetails = new Gson().fromJson(dtoStrAccountDetails, responseType);

        }

        if (dtoDlRequestStr != null) {

            Type responseType = new TypeToken<ReceivedFundRequest>() {}.getType();
            requestInit = new Gson().fromJson(dtoDlRequestStr, responseType);

        }

        // TransactionRequest receives this activity, so its results come back through the
        // DetailView methods below.
        authHelper = new TransactionRequest(this, logTag);

        initViews();


    }


    /**
     * Caches the header, overlay, swipe and PIN pad views, fills in the request and wallet
     * details, wires the listeners, then parks the PIN pad off screen with all dots blank.
     */
    private void initViews() {
        NavHeaderBinding navHeaderBinding = binding.navHeader;
        headerCloseButton = navHeaderBinding.navCloseButton;
        titleView =  navHeaderBinding.titleText;
        titleView.setText(getString(R.string.request_money_steps_title));
        headerCloseButton.setVisibility(View.VISIBLE);

        RmStep2PaymentBinding step2PaymentBinding = binding;
        ReceivedFundRequest data = requestInit;
        dimOverlay = step2PaymentBinding.viewFullScreenGray;
        swipeButton = step2PaymentBinding.swipeBtn;
        PinPadBinding pinPad = step2PaymentBinding.pinPad;
        pinDot1 = pinPad.pinDot1;
        pinDot2 = pinPad.pinDot2;
        pinDot3 = pinPad.pinDot3;
        pinDot4 = pinPad.pinDot4;
        swipeContainer = step2PaymentBinding.relDrag;

        if (data !=  null) {

            step2PaymentBinding.moneyRequestAccInfo.receiverName.setText(data.receiverName);
            binding.moneyRequestAccInfo.receiverPhoneNo.setText(data.receiverPhoneNo);
            binding.tvTxnInfoMsg.setText(String.format(getString(R.string.request_money_txn_info), data.receiverName) );
            binding.moneyRequestAccInfo.reference.setText(data.reference);
            // data.amount must be a numeric string, because Double.parseDouble throws on null or
            // non-numeric text.
            binding.tvRequestAmount.setText( String.format(getString(R.string.txn_rs), AppUtils.formatAmount(Double.parseDouble(data.amount), 2, true) ) );

        }
        if (accountDetails != null && accountDetails.walletType != null) {

            // The wallet type name is compared case-insensitively with SOLO_MAX_WALLET; that type
            // gets the max wallet wording, and every other type gets the generic wallet wording,
            // both showing the account number.
            if (WalletType2.SOLO_MAX_WALLET.toString().equalsIgnoreCase(accountDetails.walletType.typeName)) {
                binding.maxWalletInfo.maxWalletText.setText(String.format(getString(R.string.request_money_max_wallet), accountDetails.accountNumber));
            } else {
                binding.maxWalletInfo.maxWalletText.setText(String.format(getString(R.string.request_money_wallet), accountDetails.accountNumber));
            }
        }
        setListeners();


        // Keep the PIN pad container hidden off-screen until the user swipes.
        swipeContainer.setVisibility(View.GONE);
        // The PIN pad starts one full screen width to the left, which matches the pin value the
        // swipe formula gives at zero progress.
        swipeContainer.setX(-screenWidth);

        // Starts with an empty PIN and four blank dots.
        resetPin();


    }

    /**
     * Binds the header buttons, the pad's delete, clear and close buttons, and digits 0 to 9 to
     * their handlers, then attaches the swipe listener that drives the PIN pad animation.
     */
    private void setListeners() {

        ImageButton navBackButton = binding.navHeader.navBackButton;
        navBackButton.setOnClickListener(view -> onBackClicked(view));
        ImageButton navCloseButton = binding.navHeader.navCloseButton;
        navCloseButton.setOnClickListener(this::onCloseClicked);
        ImageButton deleteButton = binding.pinPad.deleteButton;
        deleteButton.setOnClickListener(view -> onBackspaceClicked(view));
        Button button = binding.pinPad.clearButton;
        button.setOnClickListener(view -> onClearClicked(view));
        ImageButton closeButton = binding.pinPad.closeButton;
        closeButton.setOnClickListener(view -> onCancelClicked(view));
        Button digitButton0 = binding.pinPad.digitButton0;
        digitButton0.setOnClickListener(view -> onKeypad0Clicked(view));
        Button digitButton1 = binding.pinPad.digitButton1;
        digitButton1.setOnClickListener(view  -> onKeypad1Clicked(view));
        Button digitButton2 = binding.pinPad.digitButton2;
        digitButton2.setOnClickListener(view -> onKeypad2Clicked(view));
        Button digitButton3 = binding.pinPad.digitButton3;
        digitButton3.setOnClickListener(view -> onKeypad3Clicked(view));
        Button digitButton4 = binding.pinPad.digitButton4;
        digitButton4.setOnClickListener(view -> onKeypad4Clicked(view));
        Button digitButton5 = binding.pinPad.digitButton5;
        digitButton5.setOnClickListener(view ->  onKeypad5Clicked(view));
        Button digitButton6 = binding.pinPad.digitButton6;
        digitButton6.setOnClickListener(view ->  onKeypad6Clicked(view) );
        Button digitButton7 = binding.pinPad.digitButton7;
        digitButton7.setOnClickListener(view ->  onKeypad7Clicked(view) );
        Button digitButton8 = binding.pinPad.digitButton8;
        digitButton8.setOnClickListener(view ->  onKeypad8Clicked(view));
        Button digitButton9 = binding.pinPad.digitButton9;
        digitButton9.setOnClickListener(view ->  onKeypad9Clicked(view));


        // Receives drag updates from MySwipeButton and turns the finger distance into overlay
        // dimming and the PIN pad's alpha and x position.
        swipeButton.setOnActiveListener(new SwipeListener() {


            // moveX = distance the finger has moved, moveBtnWidth = width of the moving button
            @Override
            public void onActive(float moveX, float swipeWidth, float moveBtnWidth) {

                // full width of the swipe button view
                float fw = swipeButton.getWidth();

                // Once a swipe completes, swipeEnabled is false and further drags do nothing until
                // hideSwipeButton runs.
                if (swipeEnabled) {

                    // (0 - 100) represent progress percentage
                    float progress = (moveX / fw) * 100;
                    // Counts the moving button's own width, so the colour progress reaches 100
                    // before the finger progress does; both values are clamped to 100 below.
                    float progressColor = ((moveBtnWidth + moveX) / fw) * 100;

                    if (progressColor > 100) {
                        progressColor = 100;
                    }

                    if (progress > 100) {
                        progress = 100;
                    }


                    // alpha follows the swipe progress (0.0 - 1.0)
                    float alpha = 1 - (1 - progressColor / 100);

                    // pin --> x position of the PIN pad sliding in from the left
                    float x = screenWidth / 100 * progress;
                    // Works out to (4/3)x minus screenWidth, so the pad reaches x = 0 at 75
                    // percent progress and is clamped there. Example with screenWidth 1080: at
                    // progress 30, x is 324 and pin = 324 - 1080 + 108 = -648; at progress 75, x
                    // is 810 and pin is 0.
                    float pin = (x + (-screenWidth) + x / 3);

                    if (pin > 0) {

                        pin = 0;
                    }

                    swipeContainer.setVisibility(View.VISIBLE);

                    // Below 10 percent progress the background stays undimmed; above it the
                    // overlay uses half the pad's alpha, so it never exceeds 0.5.
                    if (progress <= 10) {

                        dimOverlay.setAlpha(0f);

                    } else {

                        dimOverlay.setAlpha(alpha/2);
                    }


                    swipeContainer.setAlpha(alpha);
                    swipeContainer.setX(pin);

                    Logger.log("I", "moveBtnWidth " +  moveBtnWidth + " | fullWidth " + fw + " | Move x--> " + moveX + " | progress " + progress + " | progressColor " + progressColor + " | alp " + alpha + " | pin " + pin + " | x " + x);

                    // If the user reaches the end of the swipe, disable further swipes.
                    if (progress == 100) {

                        swipeEnabled = false;

                        // navigate to biometric activity if enabled

                        Logger.log("I", "BioMetric Authentication check Enabled for Payment");

                        // When biometric payment is off, no activity starts and the user types the
                        // PIN on the pad that is already visible; the biometric result comes back
                        // under request code 23.
                        if (AppUtils.isBaPayEnabled(RequestMoneyStep2Activity.this)) {

                            Intent goBioMetricAuth = new Intent(RequestMoneyStep2Activity.this, BiometricAuthActivity.class);
                            goBioMetricAuth.putExtra("in_ba_type", ActivityType.PAYMENT.toString());
                            startActivityForResult(goBioMetricAuth, 23);

                        }

                    }

                }

            }

            @Override
            public void onInactive() {


            }

        });

    }


    /**
     * Restores the starting state from initViews (pad hidden off screen, no dimming) and allows
     * swiping again; callers clear the PIN separately.
     */
    private void hideSwipeButton() {

        swipeContainer.setVisibility(View.GONE);
        swipeContainer.setX(-screenWidth);
        swipeEnabled = true;
        dimOverlay.setAlpha(0f);
    }


    /**
     * Navigate to step 3
     */
    private void openStep3(FundRequestPinResponse dataDto) {

        // Passes the account, the request and the server response as JSON. Request code 311 lets
        // onActivityResult pass step 3's closing result back to this activity's caller.
        Intent intent = new Intent(this, RequestMoneyStep3Activity.class);
        intent.putExtra("intent_account_details_obj", new Gson().toJson(accountDetails));
        intent.putExtra("intent_request_money_init_obj", new Gson().toJson(requestInit));
        // This key must match the one RequestMoneyStep3Activity reads for the pending response.
        intent.putExtra("inten_request_fund_pending_obj", new Gson().toJson(dataDto));
        startActivityForResult(intent, 311);
    }

    /**
     * Finishes without setting a result, so the caller receives RESULT_CANCELED.
     */
    private void onBackClicked(View view) {

        goBack();
    }

    private void onCloseClicked(View view) {

        showCloseDialog();
    }


    /**
     * Clears the digits and dots but leaves pinSubmitted unchanged.
     */
    private void onClearClicked(View view) {

        resetPin();
    }


    private void onKeypad0Clicked(View view) {

        // Each digit appended is the button's label text, so the layout labels decide which
        // characters make up the PIN.
        appendPinDigit(binding.pinPad.digitButton0.getText().toString());
    }

    private void onKeypad1Clicked(View view){
        appendPinDigit(binding.pinPad.digitButton1.getText().toString());


    }

    private void onKeypad2Clicked(View view) {

        appendPinDigit(binding.pinPad.digitButton2.getText().toString());
    }


    private void onKeypad3Clicked(View view) {
        appendPinDigit(binding.pinPad.digitButton3.getText().toString());


    }

    private void onKeypad5Clicked(View view) {

        appendPinDigit(binding.pinPad.digitButton5.getText().toString());
    }

    private void onKeypad6Clicked(View view) {
        appendPinDigit(binding.pinPad.digitButton6.getText().toString());
    }

    private void onKeypad7Clicked(View view) {
        appendPinDigit(binding.pinPad.digitButton7.getText().toString());
    }

    private void onKeypad8Clicked(View view) {
        appendPinDigit(binding.pinPad.digitButton8.getText().toString());
    }
    private void onKeypad9Clicked(View view) {
        appendPinDigit(binding.pinPad.digitButton9.getText().toString());
    }
    private void onCancelClicked(View view) {

        showCancelDialog();

    }
    private void onBackspaceClicked(View view) {

        removeLastPinDigit();

    }

    private void onKeypad4Clicked(View view) {
        appendPinDigit(binding.pinPad.digitButton4.getText().toString());
    }

    /**
     * Confirming from the pad's close button only hides the PIN pad; the user stays on this
     * screen.
     */
    private void showCancelDialog() {
        DialogFactory.showExitConfirmation(this, this::onCancelConfirmed);
    }

    /**
     * Confirming from the header close button ends the flow with a close result for the caller.
     */
    private void showCloseDialog() {
        DialogFactory.showExitConfirmation(this, this::onCloseConfirmed);
    }

    private void onCancelConfirmed(int which, boolean checked) {
        // Button index 0 from the confirmation dialog is treated as the confirm choice; any other
        // index leaves the screen as it is.
        if (which == 0) {
            hideSwipeButton();
        }
    }

    private void onCloseConfirmed(int which, boolean checked) {
        if (which == 0) {
            closeWithResult();
        }
    }

    /**
     * Uses the same two result keys that step 3 sends and that onActivityResult relays, so the
     * caller reads one format from every exit.
     */
    private void closeWithResult() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_rm_init_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    private void goBack() {
        finish();
    }

    /**
     * Blanks the dot at position length and drops the last character; for example "123" becomes
     * "12" and dot 3 is cleared. An empty PIN is left unchanged. The length checks are exclusive,
     * so exactly one branch runs.
     */
    private void removeLastPinDigit() {

        int length = pinValue.length();

        if (pinValue.length() != 0) {
            if (1 == length) {
                pinDot1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
                pinValue = "";
            }

            if (2 == length) {
                pinDot2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
                StringBuilder sb = new StringBuilder(pinValue);
                sb.setLength(sb.length() - 1);
                pinValue = sb.toString();
            }

            if (3 == length) {
                pinDot3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
                StringBuilder sb = new StringBuilder(this.pinValue);
                sb.setLength(sb.length() - 1);
                this.pinValue = sb.toString();
            }

            if (4 == length) {
                pinDot4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
                StringBuilder sb = new StringBuilder(pinValue);
                sb.setLength(sb.length() - 1);
                pinValue = sb.toString();
            }
        }
    }

    /**
     * Digits past the fourth are ignored. The dot matching the new length turns full, so dots
     * always show how many digits have been entered.
     */
    private void appendPinDigit(String digit) {
        if (4 > pinValue.length()) {

            // add digit to pinValue
            pinValue = pinValue + digit;

            // Update pin dots display
            int length = pinValue.length();
            if (1 == length) {
                pinDot1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_full));
            }

            if (2 == length) {
                pinDot2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_full));
            }

            if (3 == length) {
                pinDot3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_full));
            }

            if (4 == length) {
                pinDot4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_full));
            }

        }

        // When the pin reaches 4 digits the request is submitted once.
        if (4 == pinValue.length() && !pinSubmitted) {
            // Requires requestInit to have come from the intent. getPin and getPinType supply
            // pinValue and authType for this call.
            authHelper.submitFundRequestPin(requestInit.requestFundId);
            pinSubmitted = true;
        }
    }

    /**
     * Blanks all four dots but does not clear pinSubmitted; onFundRequestSent does that.
     */
    private void resetPin() {

        pinValue = "";

        pinDot1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
        pinDot2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
        pinDot3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
        pinDot4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));

    }

    /**
     * Receives the server's remaining block time as the dialog message; the dialog's call option
     * leads to onCallConfirmed.
     */
    private void showWalletBlockedDialog(String message) {

        DialogFactory.showWalletBlockedDialog(this, message, this::onCallConfirmed);

    }

    private void onCallConfirmed(int which, boolean checked) {
        // Index 2 is the call choice. Without CALL_PHONE permission the request goes out first,
        // and onRequestPermissionsResult places the call once it is granted.
        if (2 == which) {
            if (hasCallPermission()) {
                makeCall();  // if permission already granted, start the call
            } else {
                requestCallPermission();  // if not granted, request permission
            }
        }
    }

    private void requestCallPermission() {
        // Request code 290 is the one onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 290);
    }

    private void makeCall() {

        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:0110000000"));

        // ACTION_CALL needs CALL_PHONE, so the permission is checked again here and the method
        // returns quietly if it is missing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // if permission granted, start the call
        startActivity(intent);
    }

    /**
     * Check if the app has call permission
     */
    public boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getAuthToken() {
        // Session JWT that TransactionRequest can read through the DetailView interface.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public void onFundRequestDetail(FundRequestDetailResponse res, String tag) {}

    @Override
    public String getPin() {
        // Returns the keypad digits or the biometric token, whichever the current flow stored;
        // getPinType says which one it is.
        return pinValue;
    }

    @Override
    public String getPageStart() {
        return null;
    }


    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public void onFundRequestRejected(FundTransferDetailResponse2 res) {

    }

    @Override
    public String getPageEnd() {
        return null;
    }

    @Override
    public void showSentRequests(RequestFundListResponse obj) {

    }

    @Override
    public void onFundRequestCancelled(FundRequestAcceptResponse res) {

    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public void onFundRequestSent(FundRequestPinResponse response) {

        // The pad, dots, overlay and submit guard are all reset before the reply is examined, so
        // every outcome, error or not, leaves the screen ready for a fresh swipe and PIN.
        dismissDialog();
        resetPin();
        hideSwipeButton();
        pinSubmitted = false;
        swipeButton.setVisibility(View.VISIBLE);

        try {

            BaseResponse base = response.response;
            String status =  base.status;
            String msg =  base.message;
            String resCode =  base.responseCode;
            ErrorResponse errorResponse = base.errorResponse;

            // Uses message when it is not empty, otherwise messageDescription, for the generic
            // alerts below.
            String custMsg = AppUtils.firstNonEmpty( msg, base.messageDescription);

            // "00" means the request was paid; the response object goes on to step 3.
            if ("00".equalsIgnoreCase(resCode)) {
                // success
                openStep3(response);

            }  else if (AppUtils.isLoginErrorCode(resCode)) {
                // session timeout errors

                AppUtils.openSessionTimeOutScreen(this,null);

            } else if ("6128".equalsIgnoreCase(resCode)) {
                // incorrect attempts
                authType = AuthMethod.PIN.name();
                // Without errorResponse, or without the count in it, the server message is shown.
                String remainingCount = errorResponse != null ? errorResponse.remainingAttempts : null;

                // The server's remaining attempt count is shown in the incorrect PIN dialog when
                // present; otherwise the plain server message is shown.
                if (remainingCount != null) {

                    showPinIncorrectDialog(remainingCount);

                }   else {
                    showDialog(getString(R.string.alert), custMsg);
                }

            } else if ("6106".equalsIgnoreCase(resCode)) {
                // error wallet blocked
                String remainingTime = errorResponse != null ? errorResponse.remainingTime : null;

                // The wallet blocked dialog is used only when the server supplies a remaining
                // time; otherwise the plain alert is shown.
                if (remainingTime != null) {

                    showWalletBlockedDialog(remainingTime);

                }   else {
                    showDialog(getString(R.string.alert), custMsg);
                }
            } else {
                showDialog(getString(R.string.alert), custMsg);
            }


        } catch (Exception e ) {
            // Any exception while reading the reply, such as a null response or a null
            // response.response, ends in a generic unknown error alert instead of a crash.
            e.printStackTrace();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }


    }

    private void showPinIncorrectDialog(String message) {
        // The listener does nothing; dismissing the dialog leaves the PIN pad cleared for another
        // try.
        DialogFactory.showPinIncorrectDialog(this, message, (which, checked) -> {});
    }

    @Override
    public String getAmount() {
        return null;
    }

    @Override
    public void onFundRequestDeleted(FundRequestActionResponse res, int status) {

    }

    @Override
    public void showReceivedRequestsPage(RequestFundListResponse res, String tag) {

    }

    /**
     * Either PIN or BIOMETRIC_ID, and it must match what getPin holds.
     */
    @Override
    public String getPinType() {
        // Read together with getPin, so onActivityResult sets pinValue and authType before
        // submitting.
        return authType;
    }

    @Override
    public void onMobileNumberValidated(CustomerWalletInfoResponse res) {

    }

    @Override
    public String getReference() {
        return null;
    }

    @Override
    public void showSentRequestsPage(RequestFundListResponse res, String tag) {

    }

    @Override
    public void onFundRequestPaid(TransferResponse res) {

    }

    @Override
    public void onFundRequestInitiated(DlRequestFundResponse res) {

    }

    @Override
    public void showReceivedRequests(RequestFundListResponse res) {

    }

    @Override
    public void onFundTransferDetail(FundTransferDetailResponse res) {

    }

    @Override
    public void onFundRequestSettings(FundRequestSettingResponse  res) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // grantResults can be empty when the permission request is interrupted, so only a
        // non-empty result for code 290 is acted on.
        if (requestCode == 290 && grantResults.length > 0) {
            boolean rslt = grantResults[0] == PackageManager.PERMISSION_GRANTED;

            // if permission was granted, call the makeCall method
            if(rslt) {
                makeCall();

            }else {

                // On denial a long snackbar is shown and no call is placed.
                showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);

            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.log("I", "onActivityResult +++++++++ "+logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        // A cancelled result for request code 512 only shows the swipe button again.
        if (requestCode == 512 && resultCode == RESULT_CANCELED) {
            Logger.log("I", "pin canceled");
            swipeButton.setVisibility(View.VISIBLE);

        } else if (requestCode == 23) {

            // check result and trigger payment / transfer flow
            String result = data != null ? data.getStringExtra("in_ba_result") : null;
            Logger.log("I", "BioMetric Authentication Result " + result);
            // The compare is case-insensitive and a null result counts as failure, which falls to
            // the else branch.
            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(result)) {


                // The biometric token takes the PIN's place. getPin returns pinValue and
                // getPinType returns authType, so both must be set before submitFundRequestPin.
                pinValue = AppUtils.getBaToken(this);
                authType =  AuthMethod.BIOMETRIC_ID.name();

                // If the keypad path has already submitted this attempt, the biometric result does
                // not send a second request.
                if (!pinSubmitted) {
                    // call the payment api
                    authHelper.submitFundRequestPin(requestInit.requestFundId);
                    pinSubmitted = true;
                }
            } else {

                // After a biometric failure the PIN pad stays visible, and swipeEnabled stays
                // false, so the user continues with the keypad.
                authType = AuthMethod.PIN.name();
            }

        }else if (requestCode ==  311 && resultCode == RESULT_OK) {

            // Passes step 3's state name and load activity code on unchanged and finishes; if data
            // is null, this screen stays open.
            if (data != null) {
                String actStateName = data.getStringExtra("ac_st_name");
                String loadActivityCode = data.getStringExtra("ac_load_activity");

                Intent intent = new Intent();
                intent.putExtra("ac_st_name", actStateName);
                intent.putExtra("ac_load_activity", loadActivityCode);
                setResult(RESULT_OK, intent);

                finish();

            }

        }
    }
}
