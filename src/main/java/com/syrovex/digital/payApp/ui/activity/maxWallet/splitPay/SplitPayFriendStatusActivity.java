/*
 * Shows the live status of one split-pay request and, while it is pending, lets the user cancel it
 * after PIN or biometric confirmation. onCreate decodes the request detail from the intent extra,
 * hides the root container and asks BillPaymentService for fresh detail; the reply arrives in
 * onFriendSplitPayDetail, which calls showStatus to fill and reveal the layout. Cancelling runs
 * from the overflow menu's single action to a confirmation dialog whose button 0 starts biometric
 * auth, while the PIN pad sends the request once four digits are typed. Both paths call
 * cancelSplitPayRequest and share pinInput, authMethod and pinVerified, and onSplitPayCancelled
 * clears the PIN and pinVerified before routing on the response code.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.splitpay.ContributorDetails;
import com.syrovex.digital.payApp.splitpay.CustomerSplitPayDetailResponse;
import com.syrovex.digital.payApp.splitpay.CustomerSplitPayRequestDetail;
import com.syrovex.digital.payApp.splitpay.SplitPayListResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestDetailResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayResponse;
import com.syrovex.digital.payApp.splitpay.SplitPaySettingsResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayStatus;
import com.syrovex.digital.payApp.binding.SplitpaySuccessBinding2;
import com.syrovex.digital.payApp.request.BillPaymentService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.RequestState;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.WalletType2;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.app.listener.ItemsView;

import java.util.ArrayList;

public class SplitPayFriendStatusActivity extends BaseActivity implements SensitiveParams, ItemsView {

    private final String logTag = this.getClass().getSimpleName() + ": ";

    private SplitpaySuccessBinding2 binding;

    private CustomerSplitPayRequestDetail splitPayDetail;
    /**
     * Holds the typed digits, which appendPinDigits caps at four. After a biometric success it
     * holds the token from AppUtils.getBaToken instead, and resetPinDots empties it.
     */
    private String pinInput = "";
    /**
     * Sent by name with every cancel request. It becomes BIOMETRIC_ID after a biometric success
     * and goes back to PIN on biometric failure or on response code 6128.
     */
    private AuthMethod authMethod = AuthMethod.PIN;
    /**
     * Set true as soon as a cancel request is sent, and cleared only in onSplitPayCancelled. This
     * blocks a second request from either the PIN pad or the biometric path while one is
     * outstanding.
     */
    private boolean pinVerified = false;

    /**
     * Built only by setupActionSheet, which runs only for a PENDING status. The menu button that
     * shows it is made visible only in that same branch.
     */
    private me.piruin.quickaction.QuickAction actionSheet;
    private BillPaymentService paymentService;
    private ImageView pinDot1, pinDot2, pinDot3, pinDot4;
    private RelativeLayout loadingLayout;
    /**
     * Copied from the decoded intent detail in onCreate, and sent with every cancel request.
     */
    private String requestId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SplitpaySuccessBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final String detailJson = getIntent().getStringExtra("split_pay_rfriend_status");
        splitPayDetail = new Gson().fromJson(detailJson, CustomerSplitPayRequestDetail.class);
        Logger.log("I", "SplitPayDetail " + new Gson().toJson(splitPayDetail, CustomerSplitPayRequestDetail.class));

        // The service receives this activity, which implements ItemsView and SensitiveParams, the
        // interfaces whose callbacks and getters are overridden below.
        paymentService = new BillPaymentService(this, logTag);

        bindClickListeners();
        bindViews();

        // The container stays invisible until showStatus makes it visible at its end. A detail
        // reply other than "00" therefore leaves it hidden behind the alert.
        binding.llRootContainer.setVisibility(View.INVISIBLE);
        paymentService.fetchSplitPayItemDetailForFriend(splitPayDetail);
        requestId = splitPayDetail.requestId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding reference. Any method here that dereferences binding must not run
        // after this point.
        binding = null;
    }

    private void bindClickListeners() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.navHeader.navBackButton.setOnClickListener(this::onCloseButtonClicked);
    }

    /**
     * Caches the four PIN dots and the loading overlay. This must run before resetPinDots, which
     * dereferences the dots. The overlay starts hidden, and only startBiometricAuth shows it.
     */
    private void bindViews() {
        pinDot1 = binding.pinPad.pinDot1;
        pinDot2 = binding.pinPad.pinDot2;
        pinDot3 = binding.pinPad.pinDot3;
        pinDot4 = binding.pinPad.pinDot4;
        loadingLayout = binding.relDrag;
        loadingLayout.setVisibility(View.GONE);
        resetPinDots();
        binding.pinPad.deleteButton.setOnClickListener(this::onDeleteClicked);
        binding.pinPad.clearButton.setOnClickListener(this::onResetClicked);
        binding.pinPad.closeButton.setOnClickListener(this::onCancelClicked);

        binding.pinPad.digitButton2.setOnClickListener(this::onDigitButton2Clicked);
        binding.pinPad.digitButton3.setOnClickListener(this::onDigitButton3Clicked);
        binding.pinPad.digitButton4.setOnClickListener(this::onDigitButton4Clicked);


        binding.pinPad.digitButton1.setOnClickListener(this::onDigitButton1Clicked);
        binding.pinPad.digitButton6.setOnClickListener(this::onDigitButton6Clicked);
        binding.pinPad.digitButton7.setOnClickListener(this::onDigitButton7Clicked);
        binding.pinPad.digitButton8.setOnClickListener(this::onDigitButton8Clicked);

        binding.pinPad.digitButton5.setOnClickListener(this::onDigitButton5Clicked);
        binding.pinPad.digitButton9.setOnClickListener(this::onDigitButton9Clicked);
        binding.pinPad.digitButton0.setOnClickListener(this::onDigitButton0Clicked);
    }

    /**
     * Adds one action item with id 1, the id onMenuItemSelected checks. The menu button's listener
     * is attached here, so it does nothing until a PENDING status calls this method.
     */
    private void setupActionSheet() {
        me.piruin.quickaction.QuickAction.setDefaultColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        me.piruin.quickaction.QuickAction.setDefaultTextColor(0xff000000);
        me.piruin.quickaction.ActionItem cancel = new me.piruin.quickaction.ActionItem(1, "Cancel", R.drawable.ic_close_blue_24dp_history);
        actionSheet = new me.piruin.quickaction.QuickAction(this, 1);
        actionSheet.setColorRes(R.color.colorBackground);
        actionSheet.setTextColorRes(R.color.colorBlack);
        actionSheet.setEnabledDivider(false);
        actionSheet.addActionItem(cancel);
        binding.navHeader.navMenuRightButton.setOnClickListener(this::onMenuClicked);
        actionSheet.setOnActionItemClickListener(this::onMenuItemSelected);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onCloseButtonClicked(View view) {
        closeScreen();
    }

    private void onMenuClicked(View view) {
        actionSheet.show(view);
    }

    /**
     * Only button 0 of the cancel confirmation proceeds to biometric auth. Any other button, or a
     * dismissed dialog, does nothing, and the cancelled flag is ignored.
     */
    private void onBiometricDialogResult(int buttonId, boolean cancelled) {
        if (buttonId == 0)
            startBiometricAuth();
    }

    private void onMenuItemSelected(me.piruin.quickaction.ActionItem item) {
        if (1 == item.getActionId()) {
            DialogFactory.showSpCancelRequestDialog(SplitPayFriendStatusActivity.this, this::onBiometricDialogResult);
        }
    }

    private void onDeleteClicked(View view) {
        deletePinDigit();
    }

    private void onResetClicked(View view) {
        resetPinDots();
    }

    private void onDigitButton2Clicked(View view) {
        appendPinDigits(binding.pinPad.digitButton2.getText().toString());
    }

    private void onDigitButton3Clicked(View view) {
        appendPinDigits(binding.pinPad.digitButton3.getText().toString());
    }

    private void onDigitButton4Clicked(View view) {
        appendPinDigits(binding.pinPad.digitButton4.getText().toString());
    }

    private void onCancelClicked(View view) {
        confirmCancel();
    }

    private void onDigitButton1Clicked(View view) {
        appendPinDigits(binding.pinPad.digitButton1.getText().toString());
    }

    private void onDigitButton6Clicked(View view) {
        appendPinDigits(binding.pinPad.digitButton6.getText().toString());
    }

    private void onDigitButton7Clicked(View view) {
        appendPinDigits(binding.pinPad.digitButton7.getText().toString());
    }

    private void onDigitButton8Clicked(View view) {
        appendPinDigits(binding.pinPad.digitButton8.getText().toString());
    }

    private void onDigitButton0Clicked(View view) {
        appendPinDigits(binding.pinPad.digitButton0.getText().toString());
    }

    private void onDigitButton5Clicked(View view) {
        appendPinDigits(binding.pinPad.digitButton5.getText().toString());
    }

    private void onDigitButton9Clicked(View view) {
        appendPinDigits(binding.pinPad.digitButton9.getText().toString());
    }

    /**
     * Example: with "12" entered, tapping 3 makes "123" and fills pinDot3. The fourth digit fills
     * pinDot4 and sends cancelSplitPayRequest with the PIN and the current authMethod name. Taps
     * after four digits are dropped by the length check.
     */
    private void appendPinDigits(String digit) {
        if (4 > pinInput.length()) {
            pinInput += digit;
            final int pinLen = pinInput.length();
            if (1 == pinLen) pinDot1.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_full)
            );
            if (2 == pinLen) pinDot2.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_full)
            );
            if (3 == pinLen) pinDot3.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_full)
            );
            if (4 == pinLen) pinDot4.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_full)
            );
        }
        // a complete PIN triggers the request only once
        if (4 == pinInput.length() && !pinVerified) {

            paymentService.cancelSplitPayRequest(requestId, pinInput, authMethod.name());

            pinVerified = true;
        }
    }

    /**
     * Blanks the dot that matches the current length and drops the last character. For example,
     * "123" blanks pinDot3 and leaves "12". Empty input does nothing, and a value longer than
     * four, such as a biometric token, matches no branch and is left unchanged.
     */
    private void deletePinDigit() {
        final int length = pinInput.length();
        if (0 != pinInput.length()) {
            if (1 == length) {
                pinDot1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
                pinInput = "";
            }
            if (2 == length) {
                pinDot2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
                StringBuilder builder = new StringBuilder(pinInput);
                builder.setLength(builder.length() - 1);
                pinInput = builder.toString();
            }
            if (3 == length) {
                pinDot3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
                StringBuilder builder = new StringBuilder(pinInput);
                builder.setLength(builder.length() - 1);
                pinInput = builder.toString();
            }
            if (4 == length) {
                pinDot4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
                StringBuilder builder = new StringBuilder(pinInput);
                builder.setLength(builder.length() - 1);
                pinInput = builder.toString();
            }
        }
    }

    /**
     * Button 0 of the exit dialog only hides the loading overlay. It does not finish the activity,
     * clear the PIN or reset pinVerified.
     */
    private void confirmCancel() {
        DialogFactory.showExitConfirmation(SplitPayFriendStatusActivity.this, (buttonId, canceled) -> {
            if (buttonId == 0)
                hideLoading();
        });
    }

    /**
     * Clears the digits and all four dots but leaves pinVerified alone, so the clear button by
     * itself never allows a second request while one is pending.
     */
    private void resetPinDots() {
        pinInput = "";
        pinDot1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
        pinDot2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
        pinDot3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
        pinDot4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
    }

    /**
     * The listener is empty, so dismissing the dialog just closes it. The PIN pad was already
     * cleared by onSplitPayCancelled before this dialog appears.
     */
    private void showPinError(String remainingAttempts) {
        DialogFactory.showPinIncorrectDialog(SplitPayFriendStatusActivity.this, remainingAttempts, (buttonId, canceled) -> {
        });
    }

    private void showWalletBlockedDialog(String remainingTime) {
        DialogFactory.showWalletBlockedDialog(SplitPayFriendStatusActivity.this, remainingTime, (buttonId, canceled) -> {
            onWalletBlockedResult(buttonId, canceled);
        });
    }

    /**
     * Only button 2 leads to a call. Without CALL_PHONE permission it asks for it under request
     * code 290, and onRequestPermissionsResult dials once the permission is granted.
     */
    private void onWalletBlockedResult(int buttonId, boolean canceled) {
        if (2 == buttonId) {
            if (hasCallPermission()) {
                dialCustomerCare();
            } else {
                requestCallPermission();
            }
        }
    }

    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Stores the "Y" flag and the reply's JSON under two preference keys before opening the
     * success screen. It then finishes, so back navigation skips this screen. The success screen
     * receives the detail decoded in onCreate, not the reply, so it shows the original amount,
     * names and reference.
     */
    private void completeCancellation(SplitPayRequestDetailResponse response) {
        AppUtils.savePrefString(this, "split_pay_is_canceled", YesNoFlag.Y.name());
        AppUtils.savePrefString(this, "split_pay_is_canceled_response", new Gson().toJson(response, SplitPayRequestDetailResponse.class));
        final Intent cancelScreen = new Intent(this, SplitPayCancelSuccessActivity.class);
        cancelScreen.putExtra("split_pay_rfriend_status", new Gson().toJson(splitPayDetail, CustomerSplitPayRequestDetail.class));
        startActivity(cancelScreen);
        finish();
    }

    public boolean hasCallPermission() {
        final int result = ContextCompat.checkSelfPermission(
                getApplicationContext(), Manifest.permission.CALL_PHONE);
        return PackageManager.PERMISSION_GRANTED == result;
    }

    private void closeScreen() {
        finish();
    }

    private void requestCallPermission() {
        // Request code 290 must match the check in onRequestPermissionsResult, or the grant never
        // leads to a call.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.CALL_PHONE
        }, 290);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which Android delivers when the request is interrupted, is
        // ignored without any message.
        if ((290 == requestCode) && (0 < grantResults.length)) {
            final boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                dialCustomerCare();
            } else {
                showSnackbar(getString(R.string.error_device_id_permission),
                        Snackbar.LENGTH_LONG);
            }
        }
    }

    // make a phone call to the customer care line
    private void dialCustomerCare() {
        final Intent dialIntent = new Intent(Intent.ACTION_CALL);
        dialIntent.setData(Uri.parse("tel:0115550100"));
        final int permissionResult = ContextCompat.checkSelfPermission(
                SplitPayFriendStatusActivity.this, Manifest.permission.CALL_PHONE);
        // ACTION_CALL needs CALL_PHONE. Re-checking here means a permission revoked since the last
        // check makes this return silently instead of startActivity throwing a SecurityException.
        if (permissionResult != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(dialIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        // Code 512 with a cancel result only logs. Code 23 is the code startBiometricAuth uses,
        // and results under any other code are ignored.
        if (512 == requestCode && RESULT_CANCELED == resultCode) {
            Logger.log("I", "pin canceled");

        } else if (23 == requestCode) {
            // data can be null if the auth activity finishes without a result Intent. baResult is
            // then null, fails the SUCCESS match and falls back to PIN.
            final String baResult = data != null ? data.getStringExtra("in_ba_result") : null;
            Logger.log("I", "BioMetric Authentication Result " + baResult);
            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(baResult)) {
                // The token takes the PIN's place, so the same cancelSplitPayRequest call carries
                // either a PIN or a token, told apart only by the authMethod name.
                pinInput = AppUtils.getBaToken(this);
                authMethod = AuthMethod.BIOMETRIC_ID;
                // Skips sending if a PIN-triggered request is already outstanding, though
                // authMethod and pinInput have still been switched to the biometric values.
                if (!pinVerified) {
                    paymentService.cancelSplitPayRequest(requestId, pinInput, authMethod.name());
                    Logger.log("I", "MaxWalletTopup entered biometrics");
                    pinVerified = true;
                }
            } else {
                authMethod = AuthMethod.PIN;
            }
        }
    }

    /**
     * The overlay is shown first. If biometric payment is disabled, no activity starts and the
     * overlay stays up until the exit dialog or a cancel reply hides it.
     */
    private void startBiometricAuth() {
        loadingLayout.setVisibility(View.VISIBLE);
        if (AppUtils.isBaPayEnabled(this)) {
            final Intent baIntent = new Intent(this, BiometricAuthActivity.class);
            baIntent.putExtra("in_ba_type", ActivityType.PAYMENT.toString());
            startActivityForResult(baIntent, 23);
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
     * This screen supplies no key or paging bounds, so these getters return null.
     */
    @Override
    public String getKey() {
        return null;
    }

    @Override
    public String getPageStart() {
        return null;
    }

    @Override
    public String getPageEnd() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public void onSplitPayRecordRemoved(GenericResponse gpnResponse, int apiType) {

    }

    /**
     * Clears the PIN, the overlay and pinVerified first, so every outcome allows a fresh attempt.
     * It then routes on the code: "00" completes the cancellation, a login error code opens the
     * session timeout screen, 6128 forces PIN and shows remaining attempts when given, and 6106
     * shows the wallet-blocked dialog when a remaining time is given. A null response or base
     * throws inside the try and ends in the unknown-error alert.
     */
    @Override
    public void onSplitPayCancelled(SplitPayRequestDetailResponse response) {
        dismissDialog();
        resetPinDots();
        hideLoading();
        pinVerified = false;

        try {
            final BaseResponse base    = response.response;
            final String status     = base.status;
            final String message    = base.message;
            final String responseCode = base.responseCode;
            final ErrorResponse error = base.errorResponse;
            // resMessage comes from AppUtils.firstNonEmpty over message and messageDescription,
            // and is the text of every fallback alert in this method.
            final String resMessage = AppUtils.firstNonEmpty(message, base.messageDescription);
            if ("00".equalsIgnoreCase(responseCode)) {
                completeCancellation(response);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6128".equalsIgnoreCase(responseCode)) {
                authMethod = AuthMethod.PIN;
                final String remaining = error != null ? error.remainingAttempts : null;
                if (remaining != null) {
                    showPinError(remaining);
                } else {
                    showDialog(getString(R.string.alert), resMessage);
                }

            } else if ("6106".equalsIgnoreCase(responseCode)) {
                final String remainingTime = error != null ? error.remainingTime : null;

                if (remainingTime != null) {
                    showWalletBlockedDialog(remainingTime);
                } else {
                    showDialog(getString(R.string.alert), resMessage);
                }
            } else {
                showDialog(getString(R.string.alert), resMessage);
            }

        } catch (Exception e) {
            e.printStackTrace();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public ArrayList<ContributorDetails> getItems() {
        return null;
    }

    @Override
    public void onSplitPayLimits(SplitPaySettingsResponse response) {

    }

    @Override
    public void onSplitPayInitiated(SplitPayResponse response) {

    }

    @Override
    public void onSplitPayList(SplitPayListResponse response, String statementType) {
    }

    @Override
    public void onSplitPayDetail(SplitPayRequestDetailResponse response) {
    }

    /**
     * Unlike onSplitPayCancelled, the fallback alert here uses message alone. The catch also
     * covers showStatus, so an exception partway through it, for example from parsing the amount,
     * shows the unknown-error alert and leaves the container hidden.
     */
    @Override
    public void onFriendSplitPayDetail(CustomerSplitPayDetailResponse response) {
        dismissDialog();
        try {
            final BaseResponse base    = response.response;
            final String status     = base.status;
            final String message    = base.message;
            final String responseCode = base.responseCode;
            final ErrorResponse error = base.errorResponse;

            if ("00".equalsIgnoreCase(responseCode)) {
                showStatus(response);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }

        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Starts by hiding every optional part: time, menu, payment id row, payment option and
     * relativeLayout. Each status branch then re-shows only its own parts, and relativeLayout
     * stays hidden in all of them. PENDING is the only state that shows the menu and builds the
     * action sheet, so cancelling is offered only for pending requests.
     */
    private void showStatus(CustomerSplitPayDetailResponse result) {
        binding.navHeader.titleText.setText(getString(R.string.split_pay_status_title));
        binding.navHeader.walletPlusRightButton.setVisibility(View.GONE);
        binding.txtTime.setVisibility(View.INVISIBLE);
        binding.navHeader.navMenuRightButton.setVisibility(View.GONE);
        binding.linLayPayId.setVisibility(View.GONE);
        binding.txtPaymentOption.setVisibility(View.GONE);
        binding.relativeLayout.setVisibility(View.GONE);
        if (result != null) {
            // The status name is compared case-insensitively with RequestState constant names. A
            // null status, or a name matching no branch, keeps the layout's default image and
            // text.
            final SplitPayStatus status = result.response.requestDetail.status;
            if (status != null) {
                final String name = status.name;
                if (RequestState.PENDING.name().equalsIgnoreCase(name)) {
                    binding.imgFail.setImageResource(R.drawable.ic_sp_pending);
                    binding.tvTxnStatus.setText("Transfer pending");
                    binding.navHeader.navMenuRightButton.setVisibility(View.VISIBLE);
                    showWalletDestination(result, true);
                    setupActionSheet();
                    binding.txtPaymentOption.setVisibility(View.VISIBLE);


                } else if (RequestState.ACCEPTED.name().equalsIgnoreCase(name)) {
                    binding.imgFail.setImageResource(R.drawable.ic_sp_pending);
                    binding.tvTxnStatus.setText("Transfer pending");
                    binding.navHeader.navMenuRightButton.setVisibility(View.GONE);
                    binding.tvAcceptedState.setVisibility(View.VISIBLE);
                    showWalletDestination(result, true);
                    binding.txtPaymentOption.setVisibility(View.VISIBLE);

                } else if (RequestState.PAID.name().equalsIgnoreCase(name)) {
                    binding.imgFail.setImageResource(R.drawable.ic_sp_payment_successful);
                    binding.tvTxnStatus.setText("Money received \nsuccessfully!");
                    binding.navHeader.navMenuRightButton.setVisibility(View.GONE);
                    showWalletDestination(result, false);

                    if (!TextUtils.isEmpty(result.response.requestDetail.reference)) {
                        binding.txtRefNo.setText(result.response.requestDetail.reference);
                    }
                    binding.linLayPayId.setVisibility(View.VISIBLE);
                    binding.txtPaymentOption.setVisibility(View.VISIBLE);


                } else if (RequestState.EXPIRED.name().equalsIgnoreCase(name)) {
                    binding.imgFail.setImageResource(R.drawable.ic_sp_expired);
                    binding.tvTxnStatus.setText("Request expired!");
                    binding.navHeader.navMenuRightButton.setVisibility(View.GONE);
                } else if (RequestState.DECLINED.name().equalsIgnoreCase(name)) {
                    binding.imgFail.setImageResource(R.drawable.ic_sp_declined);
                    binding.tvTxnStatus.setText("Request declined!");
                    binding.navHeader.navMenuRightButton.setVisibility(View.GONE);
                } else if (RequestState.CANCELLED.name().equalsIgnoreCase(name)) {
                    binding.imgFail.setImageResource(R.drawable.ic_rm_unsuccess);
                    binding.tvTxnStatus.setText("Request cancelled!");
                    binding.navHeader.navMenuRightButton.setVisibility(View.GONE);
                }
            }


            // Same parsing as the cancel screen: "1500" shows as "LKR " plus the amount formatted
            // to 2 decimals. A non-numeric value throws into the catch in onFriendSplitPayDetail.
            final String offeredAmount = result.response.requestDetail.contributionAmount;
            if (!TextUtils.isEmpty(offeredAmount)) {
                final String formattedAmount = "LKR " + AppUtils.formatAmount(
                        Double.parseDouble(offeredAmount),
                        2, true);
                binding.tvAmount.setText(formattedAmount);
            }

            final String dateTime = result.response.requestDetail.requestedDateTime;
            if (!TextUtils.isEmpty(dateTime)) {
                binding.txtMyRefNo.setText(DateFormatter.toDayMonthYearTime(dateTime));
            }

            // The name and number are blanked first, so a missing value shows empty, and the label
            // is forced to "To".
            binding.tvFromName.setText("");
            binding.tvFromNumber.setText("");
            binding.txtFrom.setText("To");
            final String payeeName = result.response.requestDetail.requesteeFirstName;
            if (!TextUtils.isEmpty(payeeName)) {
                binding.tvFromName.setText(payeeName);
            }

            final String payeeMobile = result.response.requestDetail.requesteePhoneNumber;
            if (!TextUtils.isEmpty(payeeMobile)) {
                binding.tvFromNumber.setText(payeeMobile);
            }

            final String qrRef = result.response.requestDetail.reference;
            if (!TextUtils.isEmpty(qrRef)) {
                binding.tvQrRef.setText(qrRef);
            }

            // txtTime becomes visible only when statusDateTime is non-null. Otherwise it stays
            // INVISIBLE from the start of this method and still takes up its space.
            final String statusDateTime = result.response.statusDateTime;
            if ((statusDateTime != null) && (statusDateTime != null)) {
                binding.txtTime.setText(DateFormatter.toDayMonthYearTime(statusDateTime));
                binding.txtTime.setVisibility(View.VISIBLE);
            }
        }
        // Reveals the container hidden in onCreate once every field has been written.
        binding.llRootContainer.setVisibility(View.VISIBLE);
    }
    /**
     * A null requestorWalletType leaves txtPaymentOption untouched. Wallet types other than the two
     * known ones show as "N/A". isPending chooses "Receiving to" over "Received to".
     */
    private void showWalletDestination(CustomerSplitPayDetailResponse result,boolean isPending) {
        // Any exception, such as a null result.response, is caught and clears the text, so a
        // failure here does not abort showStatus. Example: typeName "solo_max_wallet" matches
        // SOLO_MAX_WALLET case-insensitively and shows the split_pay_solo_max_wallet string.
        try {
            if (result.response.requestorWalletType != null) {
                binding.txtPaymentOption.setText("");
                final String walletTypeName = result.response.requestorWalletType.typeName;
                String walletName = "N/A";
                if (WalletType2.SOLO_MAX_WALLET.name().equalsIgnoreCase(walletTypeName)) {
                    walletName = getString(R.string.split_pay_solo_max_wallet);
                } else if (WalletType2.SOLO_WALLET.name().equalsIgnoreCase(walletTypeName)) {
                    walletName = getString(R.string.split_pay_solo_wallet);
                }
                if (isPending) {
                    binding.txtPaymentOption.setText("Receiving to " + walletName);
                    binding.txtPaymentOption.setVisibility(View.VISIBLE);
                }else{
                    binding.txtPaymentOption.setText("Received to " + walletName);
                    binding.txtPaymentOption.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("I", "Error " + e.getMessage());
            binding.txtPaymentOption.setText("");
        }
    }


}
