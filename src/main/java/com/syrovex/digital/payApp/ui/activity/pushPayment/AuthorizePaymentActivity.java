/*
 * Loads one push-payment request when the screen starts, then uses the merchant transaction status
 * to choose what to show: an approve/reject dialog, a status dialog, the transaction-history
 * screen or the wallet-selection screen. onCreate reads the launch extras and asks WalletRequest
 * for the details. onPushDetails handles the loaded BulkPushStatusResponse, records the merchant
 * reference and passes it to handleTxnStatus, which takes a single-payment path or a bulk-push
 * path depending on the bulk_push_pay_isbp extra. Dialog choices send a status update or a
 * merchant notice through the same WalletRequest, and onPaymentStatusUpdated and
 * onMerchantNotified react to the matching response types. The shared preference is_pp_showing is
 * set to Y while a request is being handled and back to N when the user makes a choice, leaves the
 * screen or an error is shown.
 */
package com.syrovex.digital.payApp.ui.activity.pushPayment;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.client.ApiClient;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ProgressDialog;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.merchantPayment.BulkPushStatusResponse;
import com.syrovex.digital.payApp.merchantPayment.MerchantTransactionDetails;
import com.syrovex.digital.payApp.merchantPayment.MerchantTransactionResponse;
import com.syrovex.digital.payApp.merchantPayment.TransactionResponse;
import com.syrovex.digital.payApp.request.WalletRequest;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.app.listener.PushPayView;
import com.syrovex.digital.payApp.ui.activity.history.TxnHistoryDetailsActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import com.syrovex.digital.payApp.ui.activity.notificattion.NotificationsActivity;

import java.util.concurrent.TimeUnit;

/**
 * Acts as the view for WalletRequest, which is built with this instance. The overridden getters
 * give it the context, ids, auth token and connectivity state, and the callbacks receive its
 * results.
 */
public class AuthorizePaymentActivity extends Activity implements PushPayView, ApiClient.ApiListener {

    /**
     * Passed to WalletRequest in onCreate, for example "AuthorizePaymentActivity: ".
     */
    private final String logTag = getClass().getSimpleName() + ": ";
    private String buildNotificationId;
    private String pushPayData;
    private String customerAction;
    private String pushPayDataStr;
    /**
     * Stays "na" unless onCreate overwrites it from the extra. Only a case-insensitive "Y" sends
     * the user back to NotificationsActivity. Every comparison calls equalsIgnoreCase on the
     * literal, so a null here just means "not from the list".
     */
    private String isFromNotificationList = "na";
    private Gson gson;
    /**
     * Holds either the millisecond value from computeRemainingTime or the auth_pay_remaining_time
     * preference read when the user approves. It is forwarded as the remaining_time extra to
     * PushPaySelectWalletActivity.
     */
    private String remainingTime;
    /**
     * Passed to the request-to-pay dialog. computeRemainingTime overwrites it with its own value
     * converted from seconds to milliseconds.
     */
    private long timePassed = 0;
    private String merchantRef;
    /**
     * Assigned in onPushDetails only after handleTxnStatus returns. onPaymentStatusUpdated reads
     * it for the 6807/11808 merchant-cancelled dialog.
     */
    private BulkPushStatusResponse pushStatusResponse;
    private String notificationId;
    /**
     * Defaults to "N", but onCreate replaces it with the extra whenever the intent has any extras,
     * even if that key is absent. Any value other than a case-insensitive "N", null included,
     * selects the bulk path in handleTxnStatus.
     */
    private String isBulkPushPay = YesNoFlag.N.name();
    /**
     * Sent with a bulk approval and returned by getCustomerNotificationId.
     */
    private String bulkPushNotificationId;
    /**
     * Created by hideProgress and closed by dismissDialog.
     */
    private ProgressDialog progressDialog;
    private WalletRequest walletRequest;

    /**
     * Routes a successfully loaded response by its merchantTxnStatus. It first cancels the system
     * notification that opened the screen, then shows a dialog or starts another screen. Dialogs
     * are posted to the main looper. Status strings are compared case-insensitively, so "Expired"
     * matches "EXPIRED".
     */
    private void handleTxnStatus(BulkPushStatusResponse bulkPushStatusResponse) {
        // Marks a push payment as being shown. Each user choice or forward navigation below resets
        // the flag to N.
        AppUtils.savePrefString(this, "is_pp_showing", "Y");
        if (buildNotificationId != null) {
            // parseInt throws NumberFormatException for a non-numeric id. The caller onPushDetails
            // runs this method inside its try, so that case ends in the generic error dialog.
            int notification_id = Integer.parseInt(buildNotificationId);
            NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(notification_id);
        }

        // Single-payment path, taken only when isBulkPushPay is "N" in any letter case.
        if (YesNoFlag.N.name().equalsIgnoreCase(isBulkPushPay)) {
            // With a null status no branch below runs, so no dialog is shown and is_pp_showing
            // stays Y.
            if (bulkPushStatusResponse.response.merchantTransactionResponse.merchantTxnStatus != null) {
                // Overrides the true that onPushDetails set before calling here, so the dialogs
                // treat this as a single payment.
                bulkPushStatusResponse.response.bulkPush = false;
                String merchantTxnStatus = bulkPushStatusResponse.response.merchantTransactionResponse.merchantTxnStatus;
                Logger.log("I", "Merchant txn status " + merchantTxnStatus);

                if ("Merchant Initiated".equalsIgnoreCase(merchantTxnStatus)) {

                    // Posting to the main looper makes sure the dialog is built on the UI thread,
                    // whatever thread delivered the response.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The callback index is the button the user chose: 0 approve, 1
                            // reject, 3 close, 4 notify the merchant.
                            DialogFactory.showRequestToPayDialog(AuthorizePaymentActivity.this, timePassed, bulkPushStatusResponse, (index, isConfirmDetailClicked) -> {
                                // pop hanling deletgate cases

                                if (index == 0) {
                                    AppUtils.savePrefString(AuthorizePaymentActivity.this, "is_pp_showing", "N");
                                    customerAction = "Customer Approved";
                                    // onCreate set this preference to "0" before loading. The
                                    // value read here becomes remainingTime, which
                                    // onPaymentStatusUpdated forwards to wallet selection.
                                    remainingTime = AppUtils.getStringPref(AuthorizePaymentActivity.this, "auth_pay_remaining_time");
                                    AppUtils.logPushPayTimer("AuthorizePaymentActivity", remainingTime);
                                    // The screen stays open. customerAction, set just above, tells
                                    // onPaymentStatusUpdated which way to continue.
                                    walletRequest.setPushPaymentStatus("Customer Approved");
                                }
                                if (index == 1) {
                                    AppUtils.savePrefString(AuthorizePaymentActivity.this, "is_pp_showing", "N");
                                    customerAction = "Customer Reject";
                                    walletRequest.setPushPaymentStatus("Customer Reject");
                                }
                                // Close: returns to the notifications list when the screen was
                                // opened from it, otherwise just finishes.
                                if (index == 3) {
                                    AppUtils.savePrefString(AuthorizePaymentActivity.this, "is_pp_showing", "N");
                                    if (YesNoFlag.Y.toString().equalsIgnoreCase(isFromNotificationList)) {
                                        Intent intent = new Intent(AuthorizePaymentActivity.this, NotificationsActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivityForResult(intent, 311);
                                        finish();
                                    } else {
                                        finish();
                                    }

                                }
                                // Sends a notice to the merchant. A successful
                                // MerchantTransactionResponse in onMerchantNotified shows the
                                // "notified" dialog.
                                if (index == 4) {
                                    AppUtils.savePrefString(AuthorizePaymentActivity.this, "is_pp_showing", "N");
                                    walletRequest.sendMerchantNotice();
                                }
                            });
                        }
                    });
                } else if ("EXPIRED".equalsIgnoreCase(merchantTxnStatus)) {

                    MerchantTransactionDetails merchantTransactionDetails = bulkPushStatusResponse.response.merchantTransactionResponse;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Index 0 notifies the merchant and index 1 closes the screen.
                            DialogFactory.showRequestToPayExpired(AuthorizePaymentActivity.this, merchantTransactionDetails, (index, isConfirmDetailClicked) -> {

                                // pop hanling deletgate cases
                                if (index == 0) {
                                    AppUtils.savePrefString(AuthorizePaymentActivity.this, "is_pp_showing", "N");
                                    walletRequest.sendMerchantNotice();
                                }
                                if (index == 1) {
                                    AppUtils.savePrefString(AuthorizePaymentActivity.this, "is_pp_showing", "N");
                                    finish();
                                }
                            });
                        }
                    });
                } else if ("Customer Reject".equalsIgnoreCase(merchantTxnStatus)) {
                    MerchantTransactionDetails merchantTransactionDetails = bulkPushStatusResponse.response.merchantTransactionResponse;

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Only index 1, close, is acted on for a rejected request.
                            DialogFactory.showRequestToPayDetailsDeclined(AuthorizePaymentActivity.this, merchantTransactionDetails, (index, isConfirmDetailClicked) -> {
                                // pop hanling deletgate cases
                                if (index == 1) {
                                    AppUtils.savePrefString(AuthorizePaymentActivity.this, "is_pp_showing", "N");
                                    finish();
                                }
                            });
                        }
                    });

                } else if ("CUSTOMER_CANCEL".equalsIgnoreCase(merchantTxnStatus)) {
                    MerchantTransactionDetails merchantTransactionDetails = bulkPushStatusResponse.response.merchantTransactionResponse;

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Customer-cancelled requests show their details with a single close
                            // action at index 1.
                            DialogFactory.showRequestToPayDetailsCancelled(AuthorizePaymentActivity.this, merchantTransactionDetails, (index, isConfirmDetailClicked) -> {
                                // pop hanling deletgate cases
                                if (index == 1) {
                                    AppUtils.savePrefString(AuthorizePaymentActivity.this, "is_pp_showing", "N");
                                    finish();
                                }

                            });
                        }
                    });
                } else if ("Merchant Cancel".equalsIgnoreCase(merchantTxnStatus)) {
                    MerchantTransactionDetails merchantTransactionDetails = bulkPushStatusResponse.response.merchantTransactionResponse;

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            DialogFactory.showRequestToPayDetailsCancelledByMerchant(AuthorizePaymentActivity.this, merchantTransactionDetails, (index, isConfirmDetailClicked) -> {
                                // pop hanling deletgate cases
                                if (index == 1) {
                                    AppUtils.savePrefString(AuthorizePaymentActivity.this, "is_pp_showing", "N");
                                    // Unlike the close branch above, this one always finishes
                                    // after optionally opening NotificationsActivity.
                                    if ("Y".equalsIgnoreCase(isFromNotificationList)) {

                                        Intent intent = new Intent(AuthorizePaymentActivity.this, NotificationsActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivityForResult(intent, 311);
                                    }
                                    finish();

                                }

                            });
                        }
                    });


                } else if ("Payment Success".equalsIgnoreCase(merchantTxnStatus)) {

                    // Finished payments skip any dialog, so the flag is cleared before navigating.
                    AppUtils.savePrefString(this, "is_pp_showing", "N");

                    MerchantTransactionDetails merchantTransactionDetails = bulkPushStatusResponse.response.merchantTransactionResponse;
                    Merchant merchant = merchantTransactionDetails.merchant;
                    TransactionDetail transactionDetail = merchantTransactionDetails.txnHistory;
                    Logger.log("I", "Merchant Ref :" + merchantRef);
                    // With no txnHistory nothing is started and the screen stays open, with
                    // is_pp_showing already N.
                    if (transactionDetail != null) {
                        // Attaches the merchant to the history record so the serialized JSON
                        // handed to TxnHistoryDetailsActivity carries it.
                        transactionDetail.setMerchant(merchant);
                        Intent intent = new Intent(this, TxnHistoryDetailsActivity.class);
                        intent.putExtra("int_customer_payee_txn", new Gson().toJson(transactionDetail));
                        intent.putExtra("push_pay_data_merchant_ref", merchantRef);
                        startActivityForResult(intent, 311);
                        finish();
                    }

                } else if ("Payment Fail".equalsIgnoreCase(merchantTxnStatus)) {

                    AppUtils.savePrefString(this, "is_pp_showing", "N");

                    MerchantTransactionDetails merchantTransactionDetails = bulkPushStatusResponse.response.merchantTransactionResponse;
                    Merchant merchant = merchantTransactionDetails.merchant;
                    TransactionDetail transactionDetail = merchantTransactionDetails.txnHistory;
                    if (transactionDetail != null) {
                        transactionDetail.setMerchant(merchant);
                        Intent intent = new Intent(this, TxnHistoryDetailsActivity.class);
                        intent.putExtra("int_customer_payee_txn", new Gson().toJson(transactionDetail));
                        startActivityForResult(intent, 311);
                        finish();
                    }

                } else if ("Customer Approved".equalsIgnoreCase(merchantTxnStatus)) {
                    // Already approved, so wallet selection opens directly. The remaining time
                    // comes from the server timeout fields, not from the preference.
                    AppUtils.savePrefString(this, "is_pp_showing", "N");

                    remainingTime = computeRemainingTime(bulkPushStatusResponse);
                    String strAmount = getPushPayAmount(bulkPushStatusResponse);
                    String merchantTransactionRespJson = gson.toJson(bulkPushStatusResponse.response.merchantTransactionResponse, MerchantTransactionDetails.class);
                    Intent pushPaySelectWalletActivityIntent = new Intent(this, PushPaySelectWalletActivity.class);
                    pushPaySelectWalletActivityIntent.putExtra("push_pay_txn_data", merchantTransactionRespJson);
                    pushPaySelectWalletActivityIntent.putExtra("push_pay_amount", strAmount);
                    pushPaySelectWalletActivityIntent.putExtra("remaining_time", remainingTime);
                    pushPaySelectWalletActivityIntent.putExtra("push_pay_notification_item_click", isFromNotificationList);

                    startActivityForResult(pushPaySelectWalletActivityIntent, 311);
                    finish();
                } else if ("Void".equalsIgnoreCase(merchantTxnStatus)) {
                    // show voided txn details from txn history
                    AppUtils.savePrefString(this, "is_pp_showing", "N");

                    MerchantTransactionDetails merchantTransactionDetails = bulkPushStatusResponse.response.merchantTransactionResponse;
                    Merchant merchant = merchantTransactionDetails.merchant;
                    TransactionDetail transactionDetail = merchantTransactionDetails.txnHistory;
                    Logger.log("I", "Merchant Ref :" + merchantRef);
                    if (transactionDetail != null) {
                        transactionDetail.setMerchant(merchant);
                        Intent intent = new Intent(this, TxnHistoryDetailsActivity.class);
                        intent.putExtra("int_customer_payee_txn", new Gson().toJson(transactionDetail));
                        intent.putExtra("push_pay_data_merchant_ref", merchantRef);
                        startActivityForResult(intent, 311);
                        finish();
                    }

                } else {
                    AppUtils.savePrefString(this, "is_pp_showing", "N");
                    finish();
                }
            }


        } else {

            // Bulk path. This is taken when isBulkPushPay is anything but "N", including null.
            bulkPushStatusResponse.response.bulkPush = true;
            if (bulkPushStatusResponse.response.merchantTransactionResponse != null) {

                if (bulkPushStatusResponse.response.merchantTransactionResponse.merchantTxnStatus != null) {
                    String merchantTxnStatus = bulkPushStatusResponse.response.merchantTransactionResponse.merchantTxnStatus;

                    // Only Customer Approved, EXPIRED and Payment Success are acted on here. Any
                    // other non-null status leaves the screen open without a dialog.
                    if ("Customer Approved".equalsIgnoreCase(merchantTxnStatus)) {
                        AppUtils.savePrefString(this, "is_pp_showing", "N");
                        remainingTime = computeRemainingTime(bulkPushStatusResponse);
                        String strAmount = getPushPayAmount(bulkPushStatusResponse);
                        String merchantTransactionRespJson = gson.toJson(bulkPushStatusResponse.response.merchantTransactionResponse, MerchantTransactionDetails.class);
                        Intent pushPaySelectWalletActivityIntent = new Intent(this, PushPaySelectWalletActivity.class);
                        pushPaySelectWalletActivityIntent.putExtra("push_pay_txn_data", merchantTransactionRespJson);
                        pushPaySelectWalletActivityIntent.putExtra("push_pay_amount", strAmount);
                        pushPaySelectWalletActivityIntent.putExtra("remaining_time", remainingTime);
                        pushPaySelectWalletActivityIntent.putExtra("push_pay_notification_item_click", isFromNotificationList);
                        startActivityForResult(pushPaySelectWalletActivityIntent, 311);
                        finish();

                    } else if ("EXPIRED".equalsIgnoreCase(merchantTxnStatus)) {
                        MerchantTransactionDetails merchantTransactionDetails = bulkPushStatusResponse.response.merchantTransactionResponse;
                        // The details object passed to the expired dialog is flagged as bulk too,
                        // not just the response.
                        merchantTransactionDetails.bulkPush = true;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                DialogFactory.showRequestToPayExpired(AuthorizePaymentActivity.this, merchantTransactionDetails, (index, isConfirmDetailClicked) -> {

                                    // pop hanling deletgate cases
                                    if (index == 0) {
                                        AppUtils.savePrefString(AuthorizePaymentActivity.this, "is_pp_showing", "N");
                                        walletRequest.sendMerchantNotice();
                                    }
                                    if (index == 1) {
                                        AppUtils.savePrefString(AuthorizePaymentActivity.this, "is_pp_showing", "N");
                                        finish();
                                    }
                                });
                            }
                        });

                    } else if ("Payment Success".equalsIgnoreCase(merchantTxnStatus)) {
                        AppUtils.savePrefString(this, "is_pp_showing", "N");

                        MerchantTransactionDetails merchantTransactionDetails = bulkPushStatusResponse.response.merchantTransactionResponse;
                        Merchant merchant = merchantTransactionDetails.merchant;
                        TransactionDetail transactionDetail = merchantTransactionDetails.txnHistory;
                        Logger.log("I", "Merchant Ref :" + merchantRef);
                        if (transactionDetail != null) {
                            transactionDetail.setMerchant(merchant);
                            Intent intent = new Intent(this, TxnHistoryDetailsActivity.class);
                            intent.putExtra("int_customer_payee_txn", new Gson().toJson(transactionDetail));
                            intent.putExtra("push_pay_data_merchant_ref", merchantRef);
                            startActivityForResult(intent, 311);
                            finish();
                        }

                    }


                } else {
                    // A missing status on the bulk path shows the request-to-pay dialog for a
                    // decision.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            DialogFactory.showRequestToPayDialog(AuthorizePaymentActivity.this, timePassed, bulkPushStatusResponse, (index, isConfirmDetailClicked) -> {
                                // pop hanling deletgate cases
                                if (index == 0) {
                                    AppUtils.savePrefString(AuthorizePaymentActivity.this, "is_pp_showing", "N");
                                    customerAction = "Customer Approved";
                                    remainingTime = AppUtils.getStringPref(AuthorizePaymentActivity.this, "auth_pay_remaining_time");
                                    AppUtils.logPushPayTimer("AuthorizePaymentActivity", remainingTime);
                                    // Approving a bulk push goes through setBulkPushPaymentStatus with
                                    // the bulk notification id, not setPushPaymentStatus as on the
                                    // single-payment path.
                                    walletRequest.setBulkPushPaymentStatus("Customer Approved", bulkPushNotificationId);


                                }
                                // On the bulk path both close (3) and notify (4) just close the
                                // screen. No merchant notice is sent from here.
                                if (index == 3) {
                                    AppUtils.savePrefString(AuthorizePaymentActivity.this, "is_pp_showing", "N");
                                    finish();

                                }
                                if (index == 4) {
                                    AppUtils.savePrefString(AuthorizePaymentActivity.this, "is_pp_showing", "N");
                                    finish();
                                }
                            });
                        }
                    });

                }
            } else {
                // A response with no merchantTransactionResponse at all also shows the request
                // dialog, built from the bulk response alone.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        DialogFactory.showRequestToPayDialog(AuthorizePaymentActivity.this, timePassed, bulkPushStatusResponse, (index, isConfirmDetailClicked) -> {
                            // pop hanling deletgate cases
                            if (index == 0) {
                                AppUtils.savePrefString(AuthorizePaymentActivity.this, "is_pp_showing", "N");
                                customerAction = "Customer Approved";
                                remainingTime = AppUtils.getStringPref(AuthorizePaymentActivity.this, "auth_pay_remaining_time");
                                AppUtils.logPushPayTimer("AuthorizePaymentActivity", remainingTime);
                                walletRequest.setBulkPushPaymentStatus("Customer Approved", bulkPushNotificationId);

                            }
                            if (index == 3) {
                                AppUtils.savePrefString(AuthorizePaymentActivity.this, "is_pp_showing", "N");
                                finish();

                            }
                            if (index == 4) {
                                AppUtils.savePrefString(AuthorizePaymentActivity.this, "is_pp_showing", "N");
                                finish();
                            }
                        });
                    }
                });
            }

        }

    }

    /**
     * Returns the transaction netAmount, or null if the response is null. A null response.response
     * or merchantTransactionResponse throws NullPointerException instead.
     */
    private String getPushPayAmount(BulkPushStatusResponse bulkPushStatusResponse) {

        String amount = null;
        if (bulkPushStatusResponse != null) {
            amount = bulkPushStatusResponse.response.merchantTransactionResponse.netAmount;
            if (amount != null) {
                // Take from transaction details
                return amount;
            }
        }
        return null;

    }

    /**
     * Same lookup as getPushPayAmount, applied to the status-update response.
     */
    private String getWalletAmount(TransactionResponse walletResponse) {

        String amount = null;
        if (walletResponse != null) {
            amount = walletResponse.response.merchantTransactionResponse.netAmount;
            if (amount != null) {
                // Take from transaction details
                return amount;
            }
        }
        return null;

    }

    /**
     * Remaining time in milliseconds is the timeout period minus the elapsed diff, both parsed as
     * seconds, less timePassed. For example, a period of "120" and a diff of "30" give 90 s, or
     * 90000 ms. With timePassed at 0 the result is "90000".
     */
    private String computeRemainingTime(BulkPushStatusResponse bulkPushStatusResponse) {
        String notificationTimeOutPeriod = bulkPushStatusResponse.response.notificationTimeOutTimePeriod;
        String notificationTimeOutTimeDiff = bulkPushStatusResponse.response.notificationTimeOutTimeDiff;

        // Long.parseLong throws NumberFormatException for a null or non-numeric field. The
        // exception reaches the try in onPushDetails.
        long notificationTimeOutTimePeriodLong = Long.parseLong(notificationTimeOutPeriod);
        long notificationTimeOutTimeDiffLong = Long.parseLong(notificationTimeOutTimeDiff);
        long mLong = notificationTimeOutTimePeriodLong - notificationTimeOutTimeDiffLong;
        // convert to mill
        long mLongMill = TimeUnit.SECONDS.toMillis(mLong);
        // timePassed is overwritten with its millisecond value here, so from this call on the
        // field holds milliseconds.
        timePassed = TimeUnit.SECONDS.toMillis(timePassed);

        Logger.log("I", "Notification init Time passed dialog " + timePassed);

        long mLongMilltoMiinitialAlarmMillExecution = mLongMill - timePassed;
        return String.valueOf(mLongMilltoMiinitialAlarmMillExecution);
    }

    /**
     * Closes the dialog created by the most recent hideProgress call, if there was one.
     */
    @Override
    public void dismissDialog() {
        // dismiss progress dialog
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns the push_pay_data_str extra copied in onCreate, the same value
     * getMerchantTransactionId returns.
     */
    @Override
    public String getLanguage() {
        return pushPayData;
    }


    /**
     * Handles the response to an approve or reject choice. On success it either forwards to wallet
     * selection or shows the decline confirmation, depending on customerAction. Login error codes
     * open the session-timeout screen. Codes 6807 and 11808 show the merchant-cancelled dialog.
     * Anything else shows the server message.
     */
    @Override
    public void onPaymentStatusUpdated(TransactionResponse walletResponse) {

        try {
            String status = walletResponse.response.status;
            String message = walletResponse.response.message;
            String responseCode = walletResponse.response.responseCode;

            //Success
            if ("success".equalsIgnoreCase(status)) {

                // customerAction must have been set by a dialog choice before this runs. If it is
                // null the call throws, and the catch shows the generic error.
                if (customerAction.equalsIgnoreCase("Customer Approved")) {

                    String strAmount = getWalletAmount(walletResponse);
                    // If netAmount is null, wallet selection is not started, but the screen still
                    // finishes below.
                    if (strAmount != null) {
                        String merchantTransactionRespJson = gson.toJson(walletResponse.response.merchantTransactionResponse, MerchantTransactionDetails.class);

                        Intent pushPaySelectWalletActivityIntent = new Intent(this, PushPaySelectWalletActivity.class);
                        pushPaySelectWalletActivityIntent.putExtra("push_pay_txn_data", merchantTransactionRespJson);
                        pushPaySelectWalletActivityIntent.putExtra("push_pay_amount", strAmount);
                        pushPaySelectWalletActivityIntent.putExtra("remaining_time", remainingTime);
                        pushPaySelectWalletActivityIntent.putExtra("push_pay_notification_item_click", isFromNotificationList);
                        // Only this route passes the bulk flag on to wallet selection. The direct
                        // Customer Approved branches in handleTxnStatus do not.
                        pushPaySelectWalletActivityIntent.putExtra("bulk_push_pay_isbp", isBulkPushPay);
                        startActivityForResult(pushPaySelectWalletActivityIntent, 311);


                    }
                    finish();

                } else if (customerAction.equalsIgnoreCase("Customer Reject")) {
                    // The decline confirmation's index 0 returns to the notifications list when
                    // opened from it, then finishes.
                    showRejectDialog();
                } else {
                    finish();
                }


                // hadling error scnerios
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                dismissDialog();
                AppUtils.openSessionTimeOutScreen(this, null);
                // all other response scenarion
            } else if ("6807".equalsIgnoreCase(responseCode) || "11808".equalsIgnoreCase(responseCode)) {
                dismissDialog();
                // Show cancelled
                MerchantTransactionDetails merchantTransactionDetails = pushStatusResponse.response.merchantTransactionResponse;

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        DialogFactory.showRequestToPayDetailsCancelledByMerchant(AuthorizePaymentActivity.this, merchantTransactionDetails, (index, isConfirmDetailClicked) -> {
                            // pop hanling deletgate cases
                            if (index == 1) {
                                AppUtils.savePrefString(AuthorizePaymentActivity.this, "is_pp_showing", "N");
                                finish();

                            }
                        });
                    }
                });

            } else {
                dismissDialog();
                showDialog(getString(R.string.alert), message);
            }


        } catch (Exception e) {
            dismissDialog();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }

    }

    @Override
    public boolean isConnected() {
        // Reports connectivity from ApiClient.isOnline.
        return ApiClient.isOnline();
    }

    /**
     * Reads the launch extras, resets the stored remaining time and starts loading the request.
     * Gson and walletRequest are created before the load because later callbacks use both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        gson = new Gson();
        walletRequest = new WalletRequest(this, logTag);

        // With no extras at all the fields keep their defaults: isBulkPushPay "N",
        // isFromNotificationList "na" and null ids.
        if (i.getExtras() != null) {
            buildNotificationId = i.getExtras().getString("push_payment_build_notification_id");
            notificationId = i.getExtras().getString("notification_id");
            pushPayDataStr = i.getExtras().getString("push_pay_data_str");
            merchantRef = i.getExtras().getString("push_pay_data_merchant_ref");
            isFromNotificationList = i.getExtras().getString("push_pay_notification_item_click");
            isBulkPushPay = i.getExtras().getString("bulk_push_pay_isbp");
            bulkPushNotificationId = i.getExtras().getString("bulk_push_n_id");
            pushPayData = pushPayDataStr;
        }

        // Resetting to "0" ensures an approval never reads a value left over from an earlier
        // request unless something rewrites it while the dialog is open.
        AppUtils.savePrefString(this, "auth_pay_remaining_time", "0");
        Logger.log("I", "Is from Notification list " + isFromNotificationList);
        // onPushDetails handles the loaded BulkPushStatusResponse.
        walletRequest.loadPushPaymentDetails(notificationId, isBulkPushPay);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Both buttons of the "merchant notified" dialog close the screen.
     */
    private void handleCloseResult(int index, boolean isConfirmClicked) {
        if (index == 0) {
            finish();
        }
        if (index == 1) {
            finish();
        }
    }

    /**
     * Only index 0 is acted on. It reopens the notifications list when the screen came from it,
     * then finishes.
     */
    private void handleNotificationResult(int index, boolean isConfirmClicked) {
        if (index == 0) {

            if ("Y".equalsIgnoreCase(isFromNotificationList)) {

                Intent intent = new Intent(this, NotificationsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 311);
            }
            finish();
        }
    }

    /**
     * Copies the merchant reference from the response, overwriting the launch extra. If either
     * nested object is null, the extra's value is kept.
     */
    private void extractMerchantRef(BulkPushStatusResponse bulkPushStatusResponse) {
        if (bulkPushStatusResponse.response != null) {
            if (bulkPushStatusResponse.response.merchantTransactionResponse != null) {
                merchantRef = bulkPushStatusResponse.response.merchantTransactionResponse.merchantReference;
            }
        }
    }

    /**
     * Handles the response to sendMerchantNotice. Success shows the notified dialog, login error
     * codes open the session-timeout screen, and other results show the server message.
     */
    @Override
    public void onMerchantNotified(MerchantTransactionResponse merchantTransactionResponse) {
        dismissDialog();
        String message, responseCode, status;
        try {
            status = merchantTransactionResponse.response.status;
            message = merchantTransactionResponse.response.message;
            responseCode = merchantTransactionResponse.response.responseCode;

            //Success
            if ("success".equalsIgnoreCase(status)) {
                showCloseDialog();

                // hadling error scnerios
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                dismissDialog();
                AppUtils.openSessionTimeOutScreen(this, null);
                // all other response scenarion
            } else {
                dismissDialog();
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            dismissDialog();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Restarts at HomeActivity. NEW_TASK together with CLEAR_TASK clears the existing task, so no
     * earlier screen remains under it.
     */
    @Override
    public void refreshData() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityForResult(intent, 311);
        finish();
    }

    @Override
    public String getCustomerNotificationId() {
        // Returns the bulk_push_n_id extra, null for a single payment or when no extras were
        // passed.
        return bulkPushNotificationId;
    }

    @Override
    public String getMerchantTransactionId() {
        return pushPayDataStr;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getAppDeviceId() {
        // Returns the registered customer id from AppUtils as the device id.
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public String getAuthToken() {
        // Returns the stored JWT through AppUtils.
        return AppUtils.getJwtToken(this);
    }

    /**
     * Each call creates a new progress dialog and replaces progressDialog, so dismissDialog closes
     * only the latest one.
     */
    @Override
    public void hideProgress() {
        // shows the blocking progress dialog
        progressDialog = ProgressDialog.showProgress(this, "", "Please Wait....", true);
    }

    private void showRejectDialog() {

        // Shown after a rejection succeeds. Its result goes to handleNotificationResult.
        DialogFactory.showRequestToPayConfirmDeclined(this, (index, isConfirmDetailClicked) -> handleNotificationResult(index, isConfirmDetailClicked));
    }

    private void showCloseDialog() {

        // Shown after the merchant notice succeeds. Its result goes to handleCloseResult.
        DialogFactory.showRequestToPayNotified(this, (index, isConfirmDetailClicked) -> handleCloseResult(index, isConfirmDetailClicked));
    }


    /**
     * Shows a one-button alert with the header and the container view hidden, so only the message
     * text is visible. The OK button only dismisses the dialog and leaves the screen open.
     */
    @Override
    public void showDialog(String title, String msg) {

        final Dialog dialog = new Dialog(AuthorizePaymentActivity.this, R.style.DefaultDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_dialog_generic);
        final Button okBtn = dialog.findViewById(R.id.btn_welcome_start);
        final TextView tvHeader = dialog.findViewById(R.id.tv_dialog_header);
        final TextView tvDesc = dialog.findViewById(R.id.tv_dialog_desc);

        LinearLayout linearLayout = dialog.findViewById(R.id.lin_lay_alert_container);
        linearLayout.setVisibility(View.GONE);
        tvHeader.setText(AppUtils.capitalizeFirst(title));
        tvHeader.setVisibility(View.GONE);
        // A null or empty message is replaced with the generic server_error string, so the dialog
        // never shows blank text.
        if (msg == null) {
            msg = getString(R.string.server_error);
        } else if (msg.length() == 0) {
            msg = getString(R.string.server_error);
        }
        tvDesc.setText(msg);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Handles the loaded request details. The progress dialog is closed first. On success the
     * merchant reference is recorded before handleTxnStatus, because its success and void branches
     * forward that reference.
     */
    @Override
    public void onPushDetails(BulkPushStatusResponse bulkPushStatusResponse) {
        dismissDialog();
        Logger.log("I", "Is_push_displaying " + AppUtils.getStringPref(this, "is_pp_showing"));

        String status, message, responseCode;
        try {

            status = bulkPushStatusResponse.response.status;
            message = bulkPushStatusResponse.response.message;
            responseCode = bulkPushStatusResponse.response.responseCode;
            // Set to true for every response. handleTxnStatus sets it back to false on the
            // single-payment path when the status is present.
            bulkPushStatusResponse.response.bulkPush = true;

            if ("success".equalsIgnoreCase(status)) {
                extractMerchantRef(bulkPushStatusResponse);
                handleTxnStatus(bulkPushStatusResponse);
                // Saved only after handleTxnStatus returns normally. If that call throws,
                // pushStatusResponse keeps its earlier value.
                pushStatusResponse = bulkPushStatusResponse;
                // hadling error scnerios
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                dismissDialog();
                AppUtils.openSessionTimeOutScreen(this, null);
                AppUtils.savePrefString(this, "is_pp_showing", "N");
                // Along with the session-timeout screen, the merchant transaction id and an
                // availability flag are stored under offline_merchant_txn_id and
                // is_offline_pp_avaialbe.
                AppUtils.savePrefString(this, "offline_merchant_txn_id", pushPayDataStr);
                AppUtils.savePrefString(this, "is_offline_pp_avaialbe", "true");
                // all other response scenarion
            } else {
                dismissDialog();
                AppUtils.savePrefString(this, "is_pp_showing", "N");
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            dismissDialog();
            e.printStackTrace();
            AppUtils.savePrefString(this, "is_pp_showing", "N");
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }

    }
}
