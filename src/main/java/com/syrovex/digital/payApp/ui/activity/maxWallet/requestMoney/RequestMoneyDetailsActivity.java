/*
 * Shows one money request, lets the user cancel it with a four-digit PIN or biometrics, and opens
 * receipt, share and support screens. onCreate decodes the request from a JSON intent extra, fills
 * the views for its status and side, builds the header action sheet and wires the pin pad, in that
 * order. Four typed digits, or a biometric success, call TransactionRequest.cancelFundRequest
 * once, guarded by transferRequested, and the reply arrives in onFundRequestCancelled, which
 * resets the pad. Child screens report back through onActivityResult under request codes 23 and
 * 311, and the call permission comes back under 290.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.requestMoney;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.google.android.material.snackbar.Snackbar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.fundtransfer.DlRequestFundResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestAcceptResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestActionResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestPinResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestSettingResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetail;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse2;
import com.syrovex.digital.payApp.api.fundtransfer.ReceiptData;
import com.syrovex.digital.payApp.api.fundtransfer.RequestFundListResponse;
import com.syrovex.digital.payApp.api.fundtransfer.TransferResponse;
import com.syrovex.digital.payApp.api.profile.CustomerWalletInfoResponse;
import com.syrovex.digital.payApp.binding.PinPadBinding;
import com.syrovex.digital.payApp.binding.RmSuccessDefaultBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.DetailView;
import com.syrovex.digital.payApp.request.TransactionRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.PaymentRequestState;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.io.File;

/**
 * Serves as the DetailView for its own TransactionRequest. Besides onFundRequestCancelled, only
 * the getters getPin, getPinType, getAuthToken, getAppDeviceId and getContext return values taken
 * from this screen or AppUtils.
 */
public class RequestMoneyDetailsActivity extends BaseActivity implements DetailView, SensitiveParams {

    /**
     * The four dots come from the pin pad binding in setupListeners and stay null until then, so
     * resetPinDots and the digit handlers must not run earlier.
     */
    private ImageView dotOne;
    private ImageView dotTwo;
    private ImageView dotThree;
    private ImageView dotFour;

    /**
     * Inflated in onCreate before anything else. Every view on the screen is reached through this
     * binding.
     */
    private RmSuccessDefaultBinding binding;

    /**
     * Built in setupActionSheet and shown from the header's right menu button, which
     * bindRequestDetails makes visible only for a PENDING request.
     */
    private me.piruin.quickaction.QuickAction actionSheet;

    /**
     * Evaluates to the simple class name followed by ": ", for example
     * "RequestMoneyDetailsActivity: ". It is passed to the presenter and used in the result log.
     */
    private final String logTag = getClass().getSimpleName() + ": ";

    /**
     * pin holds zero to four typed digits, or the stored biometric token after a biometric
     * success. authType starts as PIN, switches to BIOMETRIC_ID on that success, and returns to
     * PIN on a biometric failure or a 6128 response.
     */
    private String pin = "", authType = AuthMethod.PIN.name();

    /**
     * Created in onCreate with this activity as its view, so its callbacks land in the DetailView
     * methods below.
     */
    private TransactionRequest presenter;

    /**
     * Decoded from the "ac_fund_transfer_details" extra. It stays null when that extra is absent,
     * and openCancelSuccess re-encodes it under the same key.
     */
    private FundTransferDetail details;

    /**
     * Set to binding.relDrag in setupListeners. startBiometricAuth shows it, and hideLoading or
     * the cancel response hides it again.
     */
    private RelativeLayout loadingView;

    /**
     * transferRequested is true from the moment a transfer is sent until onFundRequestCancelled receives its
     * response.
     */
    private boolean transferRequested = false, isFromSender;

    /**
     * Each digit handler reads the pressed button's label, so the PIN receives exactly the text
     * the layout gives that key.
     */
    private void onDigit3Click(View view) {
        String num = binding.pinPad.digitButton3.getText().toString();
        appendPinDigit(num);
    }

    private void onDigit4Click(View view) {
        String num = binding.pinPad.digitButton4.getText().toString();
        appendPinDigit(num);
    }

    private void onDigit5Click(View view) {
        String num = binding.pinPad.digitButton5.getText().toString();
        appendPinDigit(num);
    }

    private void onDigit6Click(View view) {
        String num = binding.pinPad.digitButton6.getText().toString();
        appendPinDigit(num);
    }

    /**
     * Handles the callback of the wallet-blocked dialog. Only type 2 leads to a call; any other
     * type closes the dialog with no action.
     */
    private void onCallSupportResult(int type, boolean res) {
        if (2 == type) {
            // ACTION_CALL needs CALL_PHONE at runtime. Without the grant, the request goes out
            // under code 290, and onRequestPermissionsResult dials once it is granted.
            if (hasCallPermission()) {
                dialCustomerService();
            } else {
                requestCallPermission();
            }
        }
    }

    /**
     * Accepts at most four characters and fills the dot matching the new length. Presses after the
     * fourth digit are ignored. The transfer check below still runs, but transferRequested stops a
     * second request until onFundRequestCancelled clears it.
     */
    private void appendPinDigit(String value) {
        // Example: pin "12" and a press of 3 give "123", vLen 3, and dotThree is filled. Dots one
        // and two were already filled by the earlier presses.
        if (4 > pin.length()) {
            pin += value;
            int vLen = pin.length();
            if (1 == vLen) {
                dotOne.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_full));
            }
            if (2 == vLen) {
                dotTwo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_full));
            }
            if (3 == vLen) {
                dotThree.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_full));
            }
            if (4 == vLen) {
                dotFour.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_full));
            }
        }
        // A complete PIN starts the transfer once
        if (4 == pin.length() && !transferRequested) {
            // The request id comes from details, which onCreate decoded from the intent extra.
            presenter.cancelFundRequest(details.customerFundRequestId);
            transferRequested = true;
        }
    }

    /**
     * Removes the last character and blanks the dot for the old length. Example: "123" blanks
     * dotThree and leaves "12". An empty pin changes nothing. transferRequested is left as it is.
     */
    private void deletePinDigit() {
        int vLen = pin.length();
        if (pin.length() != 0) {
            if (1 == vLen) {
                dotOne.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
                // substring(0, 0) gives the empty string, so a one-digit PIN is cleared
                // completely.
                pin = pin.substring(0, 0);
            }
            if (2 == vLen) {
                dotTwo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
                // Cutting the builder's length by one drops only the last digit, for example
                // "1234" to "123".
                StringBuilder builder = new StringBuilder(pin);
                builder.setLength(builder.length() - 1);
                pin = builder.toString();
            }
            if (3 == vLen) {
                dotThree.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
                StringBuilder builder = new StringBuilder(pin);
                builder.setLength(builder.length() - 1);
                pin = builder.toString();
            }
            if (4 == vLen) {
                dotFour.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
                StringBuilder builder = new StringBuilder(pin);
                builder.setLength(builder.length() - 1);
                pin = builder.toString();
            }
        }
    }

    /**
     * Dials a fixed support number directly. The permission check just before startActivity
     * returns quietly when CALL_PHONE is not granted, so ACTION_CALL never starts without it.
     */
    private void dialCustomerService() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:0115550100"));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);
    }

    private void requestCallPermission() {
        // Code 290 is the one that onRequestPermissionsResult matches to dial after a grant.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 290);
    }

    /**
     * Shows the loading view first, then launches the biometric screen under request code 23 only
     * when AppUtils.isBaPayEnabled is true. If that check fails, no screen opens and the loading
     * view stays until hideLoading runs.
     */
    private void startBiometricAuth() {
        loadingView.setVisibility(View.VISIBLE);
        if (AppUtils.isBaPayEnabled(this)) {
            Intent biometric = new Intent(this, BiometricAuthActivity.class);
            biometric.putExtra("in_ba_type", ActivityType.PAYMENT.toString());
            startActivityForResult(biometric, 23);
        }
    }

    /**
     * Passes the same details JSON, under the key onCreate reads, to the success screen. Request
     * code 311 routes that screen's result through the forwarding branch of onActivityResult.
     */
    private void openCancelSuccess() {
        Intent intent = new Intent(this, RequestMoneyCancelSuccessActivity.class);
        intent.putExtra("ac_fund_transfer_details", new Gson().toJson(details));
        startActivityForResult(intent, 311);
    }

    /**
     * setDefaultColor and setDefaultTextColor are static calls, so they are made before this
     * instance is built. The single item uses id 1, the id onActionSheetItem checks.
     */
    private void setupActionSheet() {
        me.piruin.quickaction.QuickAction.setDefaultColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        me.piruin.quickaction.QuickAction.setDefaultTextColor(Color.BLACK);

        me.piruin.quickaction.ActionItem itemClose = new me.piruin.quickaction.ActionItem(1, "Cancel", R.drawable.ic_close_blue_24dp_history);
        actionSheet = new me.piruin.quickaction.QuickAction(this, 1);
        actionSheet.setColorRes(R.color.colorBackground);
        actionSheet.setTextColorRes(R.color.colorBlack);
        actionSheet.setEnabledDivider(false);
        actionSheet.addActionItem(itemClose);

        // The button is hidden by bindRequestDetails unless the status is PENDING, so the sheet
        // can open only for pending requests.
        binding.navHeader.navMenuRightButton.setOnClickListener(view -> onActionSheetClick(view));

        actionSheet.setOnActionItemClickListener(item -> onActionSheetItem(item));
    }

    /**
     * Clears pin outright, which also drops a biometric token stored there, and blanks all four
     * dots.
     */
    private void resetPinDots() {
        pin = "";
        dotOne.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
        dotTwo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
        dotThree.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
        dotFour.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solo_pin_dot_blank));
    }

    /**
     * Fills the detail views from item. Status-specific views start hidden or empty here, and only
     * the branch for a matching status reveals or fills them.
     */
    private void bindRequestDetails(FundTransferDetail item) {
        // These start hidden. CANCEL, REJECT, EXPIRED and PAID reveal txtTime when a status date
        // exists, and ACCEPT on the sender side reveals the reference number.
        binding.tvTxnDetailRpRefNo.setVisibility(View.INVISIBLE);
        binding.txtTime.setVisibility(View.INVISIBLE);
        binding.navHeader.titleText.setText(getString(R.string.request_money_details));
        binding.navHeader.navMenuRightDownButton.setVisibility(View.GONE);
        binding.navHeader.navMenuRightButton.setVisibility(View.GONE);
        binding.navHeader.navBackButton.setOnClickListener(view -> onBackClick(view));
        binding.navHeader.shareButton.setVisibility(View.GONE);
        // The listener is attached while the button is hidden. Only PAID on the payer side makes
        // it visible.
        binding.navHeader.shareButton.setOnClickListener(view -> onShareClick(view));
        binding.relativeLayout.setVisibility(View.GONE);
        binding.btnDownloadReceipt.setOnClickListener(view -> onReceiptClick(view));
        // With a null item, only the header setup and listeners above take effect.
        if (null != item) {
            String fromNumber, status = "", amount, requested;
            if (item.status != null) {
                // status stays "" when item.status is null, so none of the status branches below
                // match.
                status = item.status.name;
            }
            amount = item.netAmount;
            requested = item.requestedAmount;
            String dateTime;
            // netAmount wins over requestedAmount. Example: netAmount empty and requested "250"
            // give "LKR " plus formatAmount(250.0, 2, true). Both strings must parse as doubles,
            // because Double.parseDouble throws on other text.
            if (!TextUtils.isEmpty(amount)) {
                dateTime = "LKR " + AppUtils.formatAmount(Double.parseDouble(amount), 2, true);
                binding.tvAmount.setText(dateTime);
            } else if (!TextUtils.isEmpty(requested)) {
                dateTime = "LKR " + AppUtils.formatAmount(Double.parseDouble(requested), 2, true);
                binding.tvAmount.setText(dateTime);
            }
            String fee = item.transferFee;
            if (!TextUtils.isEmpty(fee)) {
                double fV = Double.parseDouble(fee);
                // Only a positive fee is shown. A value of "0" leaves tvConFee with the visibility
                // the layout gives it.
                if (fV > 0) {
                    fee = "+ Transfer fee  LKR " + AppUtils.formatAmount(fV, 2, true);
                    binding.tvConFee.setText(fee);
                    binding.tvConFee.setVisibility(View.VISIBLE);
                }
            }
            // Cleared first, so a missing name or number shows blank instead of layout text.
            binding.tvFromName.setText("");
            binding.tvFromNumber.setText("");

            // The sender side labels the requestee as "From". The other side labels the requestor
            // as "To". CANCEL, REJECT and EXPIRED later overwrite the label with "From".
            if (isFromSender) {
                binding.tvTxnStatus.setText("From");
                fromNumber = item.requesteeName;
                if (!TextUtils.isEmpty(fromNumber)) {
                    binding.tvFromName.setText(fromNumber);
                }
                fromNumber = item.requesteeNumber;
                if (!TextUtils.isEmpty(fromNumber)) {
                    binding.tvFromNumber.setText(fromNumber);
                }
            } else {
                binding.tvTxnStatus.setText("To");
                fromNumber = item.requestorName;
                if (!TextUtils.isEmpty(fromNumber)) {
                    binding.tvFromName.setText(fromNumber);
                }
                fromNumber = item.requestorNumber;
                if (!TextUtils.isEmpty(fromNumber)) {
                    binding.tvFromNumber.setText(fromNumber);
                }
            }

            // dateTime is reused as a scratch string for the reference, the request date and the
            // transaction id.
            dateTime = item.senderReference;
            if (!TextUtils.isEmpty(dateTime)) {
                binding.tvQrRef.setText(dateTime);
            }
            dateTime = item.requestedDateAndTime;
            // Both branches run the same formatting, so txtAuthCode shows the formatted
            // requestedDateAndTime whichever way the condition evaluates.
            if (!TextUtils.isEmpty(dateTime) && PaymentRequestState.CANCEL.name().equalsIgnoreCase(status) || PaymentRequestState.REJECT.name().equalsIgnoreCase(status) ||
                    PaymentRequestState.EXPIRED.name().equalsIgnoreCase(status)) {
                fromNumber = DateFormatter.toDayMonthYearTime(dateTime);
                binding.txtAuthCode.setText(fromNumber);
            } else {
                fromNumber = DateFormatter.toDayMonthYearTime(dateTime);
                binding.txtAuthCode.setText(fromNumber);
            }
            // Emptied here. Only a PAID request with a non-empty symphonyTransactionId fills it
            // again.
            binding.txtConFee.setText("");
            // Status names are compared case-insensitively with the enum constant names. PENDING
            // is the only status that shows the menu button opening the Cancel action.
            if (PaymentRequestState.PENDING.name().equalsIgnoreCase(status)) {
                binding.imgFail.setImageResource(R.drawable.ic_rm_transfer_pending);
                binding.tvTxnDetailRpRef.setText("Transfer pending");
                binding.navHeader.navMenuRightButton.setVisibility(View.VISIBLE);
                binding.linReqMoneyRef.setVisibility(View.INVISIBLE);
            } else if (PaymentRequestState.CANCEL.name().equalsIgnoreCase(status)) {
                binding.imgFail.setImageResource(R.drawable.ic_rm_unsuccess);
                binding.tvTxnDetailRpRef.setText("Request cancelled");
                binding.txtAuthName.setVisibility(View.GONE);
                binding.txCannotCancel.setText("Requested Date - ");
                binding.linReqMoneyRef.setVisibility(View.INVISIBLE);

                binding.tvTxnStatus.setText("From");

                // A null statusChangedDatetime keeps txtTime invisible, as it was set at the start
                // of the method.
                String date = item.statusChangedDatetime;
                if (null != date) {
                    date = DateFormatter.toDayMonthYearTime(date);
                    binding.txtTime.setText(date);
                    binding.txtTime.setVisibility(View.VISIBLE);
                }
            } else if (PaymentRequestState.REJECT.name().equalsIgnoreCase(status)) {
                binding.imgFail.setImageResource(R.drawable.ic_fail_default);
                binding.tvTxnDetailRpRef.setText("Request declined");
                binding.tvTxnStatus.setText("From");
                binding.txtAuthName.setVisibility(View.GONE);
                binding.txCannotCancel.setText("Requested Date - ");

                String date = item.statusChangedDatetime;
                if (null != date) {
                    date = DateFormatter.toDayMonthYearTime(date);
                    binding.txtTime.setText(date);
                    binding.txtTime.setVisibility(View.VISIBLE);
                }
                binding.linReqMoneyRef.setVisibility(View.INVISIBLE);
                binding.txtAuthName.setVisibility(View.INVISIBLE);
            } else if (PaymentRequestState.ACCEPT.name().equalsIgnoreCase(status)) {
                binding.imgFail.setImageResource(R.drawable.ic_rm_transfer_pending);
                binding.tvTxnDetailRpRef.setText("Transfer pending");
                binding.linReqMoneyRef.setVisibility(View.INVISIBLE);

                // In the accepted state, the reference number row appears only on the sender side.
                if (isFromSender) {
                    binding.tvTxnDetailRpRefNo.setVisibility(View.VISIBLE);
                } else {
                    binding.tvTxnDetailRpRefNo.setVisibility(View.GONE);
                }
            } else if (PaymentRequestState.EXPIRED.name().equalsIgnoreCase(status)) {
                binding.imgFail.setImageResource(R.drawable.ic_request_expired);
                binding.tvTxnDetailRpRef.setText("Request expired");
                binding.tvTxnStatus.setText("From");
                binding.txtAuthName.setVisibility(View.GONE);
                binding.txCannotCancel.setText("Requested Date - ");

                String date = item.statusChangedDatetime;
                if (null != date) {
                    date = DateFormatter.toDayMonthYearTime(date);
                    binding.txtTime.setText(date);
                    binding.txtTime.setVisibility(View.VISIBLE);
                }
                binding.linReqMoneyRef.setVisibility(View.INVISIBLE);
            } else if (PaymentRequestState.PAID.name().equalsIgnoreCase(status)) {
                // The sender side reads as money received and hides the fee, share button and
                // relativeLayout. The payer side reads as a successful transfer and shows the
                // share button and relativeLayout.
                if (isFromSender) {
                    binding.imgFail.setImageResource(R.drawable.ic_rm_received);
                    binding.tvTxnDetailRpRef.setText("Money received successfully!");
                    binding.tvConFee.setVisibility(View.GONE);
                    binding.navHeader.shareButton.setVisibility(View.GONE);
                    binding.relativeLayout.setVisibility(View.GONE);
                    binding.txtAuthName.setText("Received to Solo Max Account");
                } else {
                    binding.imgFail.setImageResource(R.drawable.ic_rm_transfer_success);
                    binding.tvTxnDetailRpRef.setText("Transfer successful");
                    binding.navHeader.shareButton.setVisibility(View.VISIBLE);
                    binding.relativeLayout.setVisibility(View.VISIBLE);
                    binding.txtAuthName.setText("Paid using Solo Max Account");
                }

                binding.txCannotCancel.setText("Requested Date - ");

                String date = item.statusChangedDatetime;
                if (null != date) {
                    date = DateFormatter.toDayMonthYearTime(date);
                    binding.txtTime.setText(date);
                    binding.txtTime.setVisibility(View.VISIBLE);
                }

                // The reference row appears only when a transaction id exists, and the id is shown
                // in txtConFee.
                dateTime = item.symphonyTransactionId;
                if (!TextUtils.isEmpty(dateTime)) {
                    binding.linReqMoneyRef.setVisibility(View.VISIBLE);
                    binding.txtConFee.setText(dateTime);
                }
            }
        }
    }

    /**
     * Builds a ReceiptData from details and opens the receipt screen under code 311. Any
     * exception, such as a null or non-numeric netAmount, is only logged, and no screen opens.
     */
    private void openReceipt() {
        try {
            String amount = "LKR " + AppUtils.formatAmount(Double.parseDouble(details.netAmount), 2, true);
            // Example: transferFee "25" fills the req_money_transfer_fee format with
            // formatAmount(25.0, 2, true). An empty, zero or negative fee gives "NA".
            String fee = !TextUtils.isEmpty(details.transferFee)
                    && Double.parseDouble(details.transferFee) > 0 ? String.format(getString(R.string.req_money_transfer_fee),
                    AppUtils.formatAmount(Double.parseDouble(details.transferFee), 2, true)) : "NA";
            ReceiptData data = new ReceiptData(amount, fee, details.requestorName, details.requestorNumber,
                    details.requesteeName, details.senderReference, details.requestedDateAndTime, details.symphonyTransactionId);
            Intent intent = new Intent(this, GenerateRequestMoneyReceiptActivity.class);
            intent.putExtra("send_req_money_amount_trnas_result_data", new Gson().toJson(data, ReceiptData.class));
            startActivityForResult(intent, 311);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }

    /**
     * Assigns the dot and loading fields that other methods use, so it must run before any of
     * them. It calls resetPinDots only after the dots are set.
     */
    private void setupListeners() {
        PinPadBinding pin = binding.pinPad;
        dotOne = pin.pinDot1;
        dotTwo = pin.pinDot2;
        dotThree = pin.pinDot3;
        dotFour = pin.pinDot4;
        loadingView = binding.relDrag;
        // Starts hidden. startBiometricAuth shows it.
        loadingView.setVisibility(View.GONE);

        resetPinDots();
        binding.pinPad.deleteButton.setOnClickListener(view -> onDeleteClick(view));
        binding.pinPad.clearButton.setOnClickListener(view -> onResetClick(view));
        // The close key only opens a confirmation dialog. It does not finish the screen.
        binding.pinPad.closeButton.setOnClickListener(view -> onCancelRequestClick(view));

        binding.pinPad.digitButton0.setOnClickListener(view -> onDigit0Click(view));
        binding.pinPad.digitButton1.setOnClickListener(view -> onDigit1Click(view));
        binding.pinPad.digitButton2.setOnClickListener(view -> onDigit2Click(view));
        binding.pinPad.digitButton3.setOnClickListener(view -> onDigit3Click(view));
        binding.pinPad.digitButton4.setOnClickListener(view -> onDigit4Click(view));
        binding.pinPad.digitButton5.setOnClickListener(view -> onDigit5Click(view));
        binding.pinPad.digitButton6.setOnClickListener(view -> onDigit6Click(view));
        binding.pinPad.digitButton7.setOnClickListener(view -> onDigit7Click(view));
        binding.pinPad.digitButton8.setOnClickListener(view -> onDigit8Click(view));
        binding.pinPad.digitButton9.setOnClickListener(view -> onDigit9Click(view));
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Dialog type 0 only hides the loading view. Other types do nothing, and the screen stays open
     * in both cases.
     */
    private void confirmCancelRequest() {
        DialogFactory.showExitConfirmation(this, (type, res) -> {
            if (0 == type) {
                hideLoading();
            }
        });
    }

    /**
     * Works like openReceipt, but adds receipt_action_type "share". When the child returns
     * "send_money_share_receipt" with a pdf path, onActivityResult passes that path to sharePdf.
     */
    private void shareReceipt() {
        try {
            String amount = "LKR " + AppUtils.formatAmount(Double.parseDouble(details.netAmount), 2, true);
            String fee = !TextUtils.isEmpty(details.transferFee)
                    && Double.parseDouble(details.transferFee) > 0 ? String.format(getString(R.string.req_money_transfer_fee),
                    AppUtils.formatAmount(Double.parseDouble(details.transferFee), 2, true)) : "NA";
            ReceiptData data = new ReceiptData(amount, fee, details.requestorName, details.requestorNumber,
                    details.requesteeName, details.senderReference, details.requestedDateAndTime, details.symphonyTransactionId);
            Intent intent = new Intent(this, GenerateRequestMoneyReceiptActivity.class);
            intent.putExtra("send_req_money_amount_trnas_result_data", new Gson().toJson(data, ReceiptData.class));
            intent.putExtra("receipt_action_type", "share");
            startActivityForResult(intent, 311);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);
        // A cancelled result under code 512 is only logged.
        if (512 == requestCode && Activity.RESULT_CANCELED == resultCode) {
            Logger.log("I", "pin canceled");
        } else if (23 == requestCode) {
            // Missing data gives a null status, which falls to the failure branch and sets
            // authType back to PIN.
            String status = data != null ? data.getStringExtra("in_ba_result") : null;
            Logger.log("I", "BioMetric Authentication Result " + status);
            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(status)) {
                // On biometric success the stored token replaces the typed digits in pin.
                // getPin and getPinType then report that token and BIOMETRIC_ID for the
                // transfer request.
                pin = AppUtils.getBaToken(this);
                authType = AuthMethod.BIOMETRIC_ID.name();
                // Skipped while an earlier request is still waiting for its response.
                if (!transferRequested) {
                    presenter.cancelFundRequest(details.customerFundRequestId);
                    Logger.log("I", "MaxWalletTopup entered biometrics");
                    transferRequested = true;
                }
            } else {
                // Only the method is reset. pin keeps whatever it held before.
                authType = AuthMethod.PIN.name();
            }
        } else if (311 == requestCode) {
            // Acts only when data is present and the result is RESULT_OK.
            if (null != data) {
                if (RESULT_OK == resultCode) {
                    String name = data.getStringExtra("ac_st_name");
                    String activity = data.getStringExtra("ac_load_activity");
                    // The share marker sends the generated PDF to the chooser. Any other result is
                    // passed up to this screen's caller.
                    if ("send_money_share_receipt".equalsIgnoreCase(activity)) {
                        sharePdf(data.getStringExtra("pdf_file_path"));
                    } else {
                        // Copies the name and target activity into this screen's own result and
                        // finishes, so the result moves one level back up.
                        Intent intent = new Intent();
                        intent.putExtra("ac_st_name", name);
                        intent.putExtra("ac_load_activity", activity);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Offers an existing PDF through the system chooser. When no file exists at the path, nothing
     * happens.
     */
    private void sharePdf(String filePath) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // The read grant lets the receiving app open the content URI that FileProvider creates.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File dFile = new File(filePath);
        if (dFile.exists()) {
            sendIntent.setType("application/pdf");
            // FileProvider.getUriForFile needs this authority, the package name plus ".provider",
            // to match a provider declared for the app, or it throws IllegalArgumentException.
            sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".provider", dFile));
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.pay_on_id_receipt_subject));
            startActivity(Intent.createChooser(sendIntent, "Share File"));
        }
    }

    /**
     * Used for response 6106 with the remaining time. Choosing type 2 in the dialog leads to a
     * call to support.
     */
    private void showCallSupportDialog(String time) {
        DialogFactory.showWalletBlockedDialog(this, time, (type, res) -> onCallSupportResult(type, res));
    }

    private void closeScreen() {
        finish();
    }

    /**
     * Shows the remaining PIN attempts. Its callback is empty, so the dialog only informs the
     * user.
     */
    private void showErrorDialog(String param) {
        DialogFactory.showPinIncorrectDialog(this, param, (type, res) -> {

        });
    }

    private void onActionSheetClick(View view) {
        actionSheet.show(view);
    }

    /**
     * Type 0 from the cancel-request dialog starts biometric authentication. Other types close the
     * dialog with no action.
     */
    private void onBiometricDialogResult(int type, boolean res) {
        if (0 == type) {
            startBiometricAuth();
        }
    }

    /**
     * Id 1 is the only item added in setupActionSheet.
     */
    private void onActionSheetItem(me.piruin.quickaction.ActionItem item) {
        if (1 == item.getActionId()) {
            DialogFactory.showCancelRequestDialog(this, (type, res) -> onBiometricDialogResult(type, res));
        }
    }

    private void onBackClick(View view) {
        closeScreen();
    }

    private void onShareClick(View view) {
        shareReceipt();
    }

    private void onReceiptClick(View view) {
        openReceipt();
    }

    private void onDeleteClick(View view) {
        deletePinDigit();
    }

    /**
     * Empties the whole PIN. transferRequested is not changed.
     */
    private void onResetClick(View view) {
        resetPinDots();
    }

    private void onDigit7Click(View view) {
        String num = binding.pinPad.digitButton7.getText().toString();
        appendPinDigit(num);
    }

    private void onDigit8Click(View view) {
        String num = binding.pinPad.digitButton8.getText().toString();
        appendPinDigit(num);
    }

    private void onDigit9Click(View view) {
        String num = binding.pinPad.digitButton9.getText().toString();
        appendPinDigit(num);
    }

    private void onCancelRequestClick(View view) {
        confirmCancelRequest();
    }

    private void onDigit0Click(View view) {
        String num = binding.pinPad.digitButton0.getText().toString();
        appendPinDigit(num);
    }

    private void onDigit1Click(View view) {
        String num = binding.pinPad.digitButton1.getText().toString();
        appendPinDigit(num);
    }

    private void onDigit2Click(View view) {
        String num = binding.pinPad.digitButton2.getText().toString();
        appendPinDigit(num);
    }

    /**
     * Supplies the stored JWT from AppUtils.
     */
    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    /**
     * Returns the registered customer id from AppUtils, not a hardware identifier.
     */
    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Nothing on this screen refreshes, so there is nothing to stop.
     */
    @Override
    public void stopRefreshing() {

    }

    /**
     * Uses the application context for the same CALL_PHONE check that dialCustomerService repeats
     * before dialing.
     */
    public boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * These DetailView callbacks take no action on this screen; onFundRequestCancelled is the one that
     * handles a response here.
     */
    @Override
    public void showSentRequestsPage(RequestFundListResponse group, String imageName) {

    }

    @Override
    public void onMobileNumberValidated(CustomerWalletInfoResponse status) {

    }

    /**
     * Getters for inputs this screen does not collect return null.
     */
    @Override
    public String getReference() {
        return null;
    }

    @Override
    public void onFundRequestSettings(FundRequestSettingResponse plan) {

    }

    @Override
    public void showReceivedRequests(RequestFundListResponse summary) {

    }

    @Override
    public void onFundRequestInitiated(DlRequestFundResponse menu) {

    }

    @Override
    public void onFundRequestPaid(TransferResponse tab) {

    }

    @Override
    public void onFundRequestRejected(FundTransferDetailResponse2 icon) {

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
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public String getAmount() {
        return null;
    }

    @Override
    public void onFundRequestDeleted(FundRequestActionResponse step, int method) {

    }

    @Override
    public void showReceivedRequestsPage(RequestFundListResponse caption, String tier) {

    }

    @Override
    public void onFundRequestDetail(FundRequestDetailResponse note, String value) {

    }

    @Override
    public void onFundTransferDetail(FundTransferDetailResponse badgeRow) {

    }

    @Override
    public void showSentRequests(RequestFundListResponse overlay) {

    }

    @Override
    public void onFundRequestSent(FundRequestPinResponse panel) {

    }

    // Authentication method (PIN or biometric) used for the transfer
    @Override
    public String getPinType() {
        return authType;
    }

    /**
     * Handles the transfer response. It first clears the PIN, the dots, the loading view and
     * transferRequested, so every outcome leaves a pad that can start a new request. Code "00"
     * opens the cancel success screen. Login error codes open the session timeout screen. A null
     * response, or any other exception, ends in the generic alert.
     */
    @Override
    public void onFundRequestCancelled(FundRequestAcceptResponse divider) {
        // Clearing the PIN and guard first means every branch below, including the catch, leaves
        // the pad ready for a new attempt.
        dismissDialog();
        resetPinDots();
        hideLoading();
        transferRequested = false;
        try {
            BaseResponse response = divider.response;
            String transactionStatus = response.status;
            String displayMessage = response.message;
            String responseCode = response.responseCode;
            ErrorResponse errorResponse = response.errorResponse;
            // AppUtils.firstNonEmpty builds fMessage from message and messageDescription, and it
            // is the text of every plain alert below.
            String fMessage = AppUtils.firstNonEmpty(displayMessage, response.messageDescription);
            if ("00".equalsIgnoreCase(responseCode)) {
                openCancelSuccess();
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6128".equalsIgnoreCase(responseCode)) {
                // A PIN error resets the method to PIN, so the next attempt is typed. The
                // remaining attempts appear when errorResponse gives them, otherwise the plain
                // alert.
                authType = AuthMethod.PIN.name();
                String attempts = errorResponse != null ? errorResponse.remainingAttempts : null;
                if (null != attempts) {
                    showErrorDialog(attempts);
                } else {
                    showDialog(getString(R.string.alert), fMessage);
                }
            } else if ("6106".equalsIgnoreCase(responseCode)) {
                // When the wallet is blocked, errorResponse's remainingTime goes to the
                // call-support dialog. Without it, the plain alert is shown.
                String res = errorResponse != null ? errorResponse.remainingTime : null;
                if (null != res) {
                    showCallSupportDialog(res);
                } else {
                    showDialog(getString(R.string.alert), fMessage);
                }
            } else {
                showDialog(getString(R.string.alert), fMessage);
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RmSuccessDefaultBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // This key is the same one openCancelSuccess uses to pass the request on.
        String detail = getIntent().getStringExtra("ac_fund_transfer_details");
        if (null != detail) {
            details = new Gson().fromJson(detail, FundTransferDetail.class);
        }
        // Defaults to false, which shows the requestor under a "To" label.
        isFromSender = getIntent().getBooleanExtra("inten_is_from_sender", false);
        // The presenter is created before setupListeners wires the keys, so digit presses always
        // find it.
        presenter = new TransactionRequest(this, logTag);
        bindRequestDetails(details);
        setupActionSheet();
        setupListeners();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 290 is handled. An empty grantResults, which comes from an interrupted
        // request, is ignored.
        if (requestCode == 290) {
            if (grantResults.length > 0) {
                boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (cameraAccepted) {
                    dialCustomerService();
                } else {
                    showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
                }
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Returns the typed digits, or the biometric token after a biometric success.
     */
    @Override
    public String getPin() {
        return pin;
    }
}
