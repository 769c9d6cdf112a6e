/*
 * Acts as an invisible dispatcher for a tapped push notification. onCreate reads the notification
 * id and flags from the intent extras and builds four request helpers. It then either records the
 * push in preferences and closes, or asks notificationHelper for the notification's details. When
 * onNotificationDetails reports success, navigateForNotification picks a template and a link
 * target, and openInAppLocation turns a screen route plus the JSON dynamicData payload into a
 * destination activity, started just before this one finishes. Some routes first need another
 * server result (wallet details, split pay details, customer info, fund request accept or reject),
 * which the listener callbacks below consume. Deal routes read shared latitude and longitude
 * fields, fed by the fused provider or by a broadcast registered in onResume and unregistered in
 * onPause.
 */
package com.syrovex.digital.payApp.ui.activity.notificattion;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.core.app.ActivityCompat;
import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.Splash;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.account.AccountListResponse;
import com.syrovex.digital.payApp.account.BranchResponse;
import com.syrovex.digital.payApp.account.OtpTimerResponse;
import com.syrovex.digital.payApp.account.PaymentOptionCountResponse;
import com.syrovex.digital.payApp.account.WalletCountResponse;
import com.syrovex.digital.payApp.dto.account.AccountBalance;
import com.syrovex.digital.payApp.customerpayee.CustomerPayee;
import com.syrovex.digital.payApp.customerpayee.PayeeType;
import com.syrovex.digital.payApp.api.merchant.MerchantDiscount;
import com.syrovex.digital.payApp.api.dispute.DisputeDetail;
import com.syrovex.digital.payApp.api.dto.CustomerInfoResponse;
import com.syrovex.digital.payApp.api.dto.NotificationCategoryToggleResponse;
import com.syrovex.digital.payApp.cards.ExperienceCard;
import com.syrovex.digital.payApp.notification.NotificationData;
import com.syrovex.digital.payApp.notification.NotificationDataResponse;
import com.syrovex.digital.payApp.notification.NotificationTemplate;
import com.syrovex.digital.payApp.outlet.OutletInfo;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionResponseEnvelope.PayOnIdTransactionResponse;
import com.syrovex.digital.payApp.model.txn.TransactionInfo;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayAckResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailsResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayReceivedResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayRequestDetail;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayTransferResponse;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;
import com.syrovex.digital.payApp.c.a.wallet.WalletDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse2;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestStatus;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetail;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse;
import com.syrovex.digital.payApp.api.profile.AccountDetail;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.splitpay.ContributorDetails;
import com.syrovex.digital.payApp.splitpay.CustomerSplitPayDetailResponse;
import com.syrovex.digital.payApp.splitpay.CustomerSplitPayRequestDetail;
import com.syrovex.digital.payApp.splitpay.SplitPayListResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestDetailResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayResponse;
import com.syrovex.digital.payApp.splitpay.SplitPaySettingsResponse;
import com.syrovex.digital.payApp.common.framework.ResultCallback;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.PaymentRequestState;
import com.syrovex.digital.payApp.util.SettlementStatus;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.util.HomeCardAction;
import com.syrovex.digital.payApp.util.NotificationCategory;
import com.syrovex.digital.payApp.util.BillerFilter;
import com.syrovex.digital.payApp.util.LinkTarget;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.ScreenRoute;
import com.syrovex.digital.payApp.request.CardRequests;
import com.syrovex.digital.payApp.request.VoucherService;
import com.syrovex.digital.payApp.request.PaymentRequester;
import com.syrovex.digital.payApp.request.BillPaymentService;
import com.syrovex.digital.payApp.app.listener.FundRejectListener;
import com.syrovex.digital.payApp.app.listener.AccountListView;
import com.syrovex.digital.payApp.app.listener.TileView;
import com.syrovex.digital.payApp.app.listener.ItemsView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.billers.BillersAndMyBillersActivity;
import com.syrovex.digital.payApp.ui.activity.billers.PayBillerDetailsActivity;
import com.syrovex.digital.payApp.ui.activity.billers.ViewBillerActivity;
import com.syrovex.digital.payApp.ui.activity.deals.DealDetailsActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.ClaimedCouponDetailsActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.ClaimedCouponsActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.CouponDetailsActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.DealsAndCouponsActivity;
import com.syrovex.digital.payApp.ui.activity.directPayment.EnterAmountActivity;
import com.syrovex.digital.payApp.ui.activity.directPayment.SelectMerchantActivity;
import com.syrovex.digital.payApp.ui.activity.dispute.DisputeDetailActivity;
import com.syrovex.digital.payApp.ui.activity.ganuDenu.GanuDenuDetailsActivity;
import com.syrovex.digital.payApp.ui.activity.ganuDenu.GanuDenuMainActivity;
import com.syrovex.digital.payApp.ui.activity.history.TxnHistoryActivity;
import com.syrovex.digital.payApp.ui.activity.history.TxnHistoryDetailsActivity;
import com.syrovex.digital.payApp.ui.activity.home.ActionCardDetailActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.MaxWalletTopupActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.requestMoney.RequestMoneyAcceptActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.requestMoney.RequestMoneyDetailsActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay.SplitPayFriendStatusActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay.recipient.SplitPayConfirmActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay.recipient.SplitPayRequestActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay.recipient.SplitPayTxnDetailActivity;
import com.syrovex.digital.payApp.ui.activity.onboard.LoginActivity;
import com.syrovex.digital.payApp.ui.activity.payOnId.PayOnIdTxnDetailActivity;
import com.syrovex.digital.payApp.ui.activity.payOnId.PayOnIdTxnHistoryActivity;
import com.syrovex.digital.payApp.ui.activity.paymentOption.AddPaymentOptionActivity;
import com.syrovex.digital.payApp.ui.activity.qrPayment.ScanQrCodeActivity;
import com.syrovex.digital.payApp.ui.activity.settings.CustomerViewActivity;
import com.syrovex.digital.payApp.ui.activity.wallet.MyWallet;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implements several listener interfaces so one activity can take every callback the routing paths
 * need. Callbacks this screen has no use for are empty, and the parameter getters it has no data
 * for return null or false.
 */
public class NotificationInitializeActivity extends BaseActivity implements FundRejectListener,
        SensitiveParams, AccountListView, TileView, ItemsView {
    /**
     * Serves the notification fetch, the tray update, fund request accept and reject, and the
     * customer info lookup for the profile route. Created in onCreate before
     * handleNotificationLaunch, which depends on it.
     */
    private CardRequests notificationHelper;
    /**
     * Holds the inactive-push flag from the extras, compared case-insensitively with Y. onCreate
     * overwrites it with Y whenever the activity is the task root, so such launches never fetch
     * details here.
     */
    private String inactivePushFlag;
    /**
     * Read from the notification_id extra. It is passed to fetchNotificationDetails and stored in
     * preferences by markInactivePushShown. It stays null when the intent has no extras.
     */
    private String notificationId;
    /**
     * Used only by the PAY_ON_ID static route, through openPayOnIdHistory.
     */
    private PaymentRequester payOnIdPresenter;
    /**
     * Used only by the SPLIT_PAY_INITIATE route to fetch the request detail by its id.
     */
    private VoucherService splitPayRequestPresenter;
    /**
     * Used only by the SPLIT_PAY_DETAIL_VIEW_D route. splitPayFriendId must be set before its
     * fetch starts.
     */
    private BillPaymentService splitPayCreatedPresenter;
    /**
     * Evaluates to the simple class name plus a colon and space, for example
     * "NotificationInitializeActivity: ". It is handed to every request helper built in onCreate.
     */
    private final String logTag = getClass().getSimpleName() + ": ";
    /**
     * Request id taken from the SPLIT_PAY_DETAIL_VIEW_D payload. openSplitPayFriendStatus later
     * matches it case-insensitively against each returned requestId, so it has to be assigned
     * before that response is handled.
     */
    private String splitPayFriendId;
    /**
     * Text the user confirmed in the edit profile dialog. getCustomerReference returns it, so it
     * is null until button 0 of that dialog is pressed.
     */
    private String inputText;
    /**
     * Default coordinates for the deal routes, kept until a fused location fix or a location
     * broadcast replaces them. Both fields are written only on the main thread, by the success
     * listener and by the receiver.
     */
    private double latitude = 6.927079;
    private double longitude = 79.861244;
    /**
     * Stores the notification whose DEALS route is waiting on the location permission dialog. It
     * is read again in the 302 branch of onRequestPermissionsResult to build the deal intent.
     */
    private NotificationData pendingNotification;
    /**
     * True only when the notification_from_panel extra equals Y, ignoring case. When true, the
     * NOTIFICATIONS route finishes without opening another list, and the system tray update is
     * skipped.
     */
    private boolean fromNotificationPanel = false;
    /**
     * Set in onCreate when this activity is the root of its task. An inactive push then restarts
     * at Splash instead of just finishing, so the user is not left with no screen.
     */
    private boolean launchedAsTaskRoot = false;
    /**
     * Fused location client used by fetchLastLocation when HMS is not available. Created in
     * onCreate.
     */
    private FusedLocationProviderClient locationClient;
    /**
     * Receives the broadcast whose action matches the filter built in onResume and copies its
     * coordinates into the fields. A broadcast missing either extra writes 0.0 for that
     * coordinate, because 0.0 is the default passed to getDoubleExtra.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            double longitude = intent.getDoubleExtra("inten_hms_longitude", 0.0);
            double latitude = intent.getDoubleExtra("inten_hms_latitude", 0.0);

            // The locals shadow the fields, so the qualified outer this is what actually updates
            // the activity's coordinates.
            NotificationInitializeActivity.this.longitude = longitude;
            NotificationInitializeActivity.this.latitude = latitude;

            Logger.log("I", "Getting last known location -> lat " + NotificationInitializeActivity.this.latitude + " long "
                    + NotificationInitializeActivity.this.longitude);

            Logger.log("I", "longitude: " + NotificationInitializeActivity.this.longitude);
            Logger.log("I", "latitude : " + NotificationInitializeActivity.this.latitude);

        }
    };

    /**
     * Puts ac_st_name=ac_close on the result for whoever started this activity for a result. It
     * then starts LoginActivity with request code 311 and finishes. It is reached only from the
     * login-blocked dialog when button 0 is chosen.
     */
    private void openLoginAfterAccountClose() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        setResult(RESULT_OK, intent);
        Intent loginIntent = new Intent(getContext(), LoginActivity.class);
        startActivityForResult(loginIntent, 311);
        finish();
    }

    /**
     * Sends the whole template to NotificationDetailsActivity as Gson JSON, so that screen needs
     * no second fetch, then finishes.
     */
    private void openNotificationDetails(NotificationTemplate notificationTemplate) {
        Intent intent = new Intent(NotificationInitializeActivity.this, NotificationDetailsActivity.class);
        intent.putExtra("bdl_notification_template", new Gson().toJson(notificationTemplate));
        startActivity(intent);
        finish();
    }

    /**
     * Shows the login-blocked text and forwards the pressed button to onLoginPromptChoice. Only
     * button 0 leads on to the login screen.
     */
    private void showLoginPrompt(String loginBlockedText) {
        DialogFactory.showLoginBlocked(NotificationInitializeActivity.this, loginBlockedText,(responseCode, booleanResponse) -> onLoginPromptChoice(responseCode,booleanResponse));
    }

    /**
     * The sp_max_initial_topup preference marks whether the first add-money dialog has been shown.
     * First time with casaCount 2: the flag is saved and step 1 appears, and button 0 opens the
     * top-up. Later with casaCount 2: the top-up opens with no dialog. With casaCount 0 either
     * way: step 2 appears, button 0 opens add payment option, button 1 finishes, and any other
     * code leaves this activity open.
     */
    private void handleAddMoney(int casaCount, AccountBalance accountBalance) {
        Logger.log("I", "AddMoney clicked");
        String strReferredCode = AppUtils.getStringPref(NotificationInitializeActivity.this,
                "sp_max_initial_topup");
        if(strReferredCode!=null && strReferredCode.length()>0){
            if (casaCount > 0) {
                openMaxWalletTopup(accountBalance);
            } else {
                DialogFactory.showSoloMaxAddMoneyStep2(
                        NotificationInitializeActivity.this, (responseCode, booleanResponse) -> {
                            if (responseCode == 0) {
                                openAddPaymentOption();
                            }
                            if (responseCode == 1) {
                               finish();
                            }
                        });
            }
        }else{
            // The flag is saved before the dialog result is known, so step 1 shows at most once
            // even if the user dismisses it without choosing.
            AppUtils.savePrefString(getContext(),
                    "sp_max_initial_topup",
                    "true");

            if (casaCount > 0) {
                DialogFactory.showSoloMaxAddMoneyStep1(
                        NotificationInitializeActivity.this, (responseCode, booleanResponse) -> {
                            if (responseCode == 0) {
                                openMaxWalletTopup(accountBalance);

                            }
                        });
            } else {
                DialogFactory.showSoloMaxAddMoneyStep2(
                        NotificationInitializeActivity.this, (responseCode, booleanResponse) -> {
                            if (responseCode == 0) {
                                openAddPaymentOption();
                            }
                            if (responseCode == 1) {
                                finish();
                            }
                        });
            }
        }
    }
    /**
     * Caches the fetched wallet balance, then reads the wallet count and balance back from
     * preferences to decide. A positive count and positive balance open the pay-on-id history. A
     * positive count with a zero or negative balance offers add money. A count of zero or less
     * shows an error. A null accountBalance does nothing.
     */
    private void handlePayOnIdTransfer(AccountBalance accountBalance,int casaCount){

        if(accountBalance!=null) {
            String walletBalance=accountBalance.availableBalance;

            if(walletBalance!=null) {
                AppUtils.saveCustomerWalletBalance(NotificationInitializeActivity.this, walletBalance);
            }
            int walletCount = AppUtils.getWalletCount(NotificationInitializeActivity.this);
            // The balance is read back from preferences, so a null availableBalance falls back to
            // whatever was saved before. A value of "0.00" parses to 0 and takes the add-money
            // branch.
            double availableBalance = AppUtils.parseDoubleSafe(AppUtils.getWalletBalance(NotificationInitializeActivity.this));
            if (walletCount > 0) {
                if (availableBalance > 0) {
                    finish();
                    Intent intent = new
                            Intent(NotificationInitializeActivity.this, PayOnIdTxnHistoryActivity.class);
                    startActivityForResult(intent, 311);
                    AppUtils.dismissTooltip();

                } else {
                    // The callback ignores which button was pressed. Any response from this dialog
                    // continues into handleAddMoney with the same casaCount and balance.
                    DialogFactory.showPoiAddMoney(NotificationInitializeActivity.this,
                            (responseCode, booleanResponse) ->
                                    handleAddMoney(casaCount,accountBalance));
                }
            }  else {
                showErrorDialog("No wallet account available!");
            }
        }

    }

    /**
     * Finishes first, then starts the top-up screen with the wallet balance object serialized by
     * Gson under intent_max_wallet.
     */
    private void openMaxWalletTopup(AccountBalance accountBalance) {
        finish();
        Intent intent = new Intent(this,
                MaxWalletTopupActivity.class);
        intent.putExtra("intent_max_wallet",new Gson().toJson(accountBalance));
        startActivity(intent);
    }

    /**
     * onRequestPermissionsResult handles only code 302, so granting this permission does not place
     * the call by itself.
     */
    private void requestCallPhonePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 290);

    }

    /**
     * Coarse is listed before fine on purpose: the 302 branch of onRequestPermissionsResult reads
     * grantResults[0] as coarse and grantResults[1] as fine.
     */
    private void requestLocationPermission() {

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, 302);
    }

    /**
     * Stores three preference values: the inactive-push marker, show-when-online, and the current
     * notificationId (possibly null). It runs for inactive launches and whenever a response
     * reports a login error code.
     */
    private void markInactivePushShown() {
        AppUtils.savePrefString(NotificationInitializeActivity.this, "notification_inactive_push_available",
                YesNoFlag.Y.toString());
        AppUtils.savePrefString(NotificationInitializeActivity.this, "notification_show_when_online",
                YesNoFlag.Y.toString());
        AppUtils.savePrefString(NotificationInitializeActivity.this, "notification_inactive_push_notifi_id", notificationId);
    }

    /**
     * Chooses between the silent path and the fetch. When the flag is Y, nothing is shown: the
     * push is recorded, and the activity either restarts the app at Splash (task root) or simply
     * finishes. Otherwise the details request starts and routing continues in
     * onNotificationDetails.
     */
    private void handleNotificationLaunch() {

        Logger.log("I", "Notification Id " + notificationId);
        if (YesNoFlag.Y.toString().equalsIgnoreCase(inactivePushFlag)) {
            Logger.log("I", "InativeNotificationCheck - NotificationInitializeActivity- not showing UI ");
            markInactivePushShown();
            if (launchedAsTaskRoot) {
                Intent intent = new Intent(NotificationInitializeActivity.this, Splash.class);
                // CLEAR_TOP starts Splash cleanly, because as task root this activity had nothing
                // beneath it to return to.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                finish();
            }

        } else {
            Logger.log("I", "InativeNotificationCheck - NotificationInitializeActivity- showing UI ");
            notificationHelper.fetchNotificationDetails(notificationId, fromNotificationPanel);
        }
    }

    /**
     * Passes the account and fund transfer detail as Gson JSON, plus a reload flag the callers
     * shown here always set to false. It then starts RequestMoneyAcceptActivity with request code
     * 311 and finishes.
     */
    private void openRequestMoneyAccept(AccountDetail accountDetail,
                                        FundTransferDetail fundTransferDetail, boolean notUseForReject) {
        Intent intent = new Intent(NotificationInitializeActivity.this, RequestMoneyAcceptActivity.class);
        intent.putExtra("intent_account_details_obj", new Gson().toJson(accountDetail));
        intent.putExtra("ac_fund_transfer_details", new Gson().toJson(fundTransferDetail));
        intent.putExtra("need_reload_on_resume", notUseForReject);
        NotificationInitializeActivity.this.startActivityForResult(intent, 311);
        finish();
    }


    /**
     * Any button press in this dialog finishes the activity, so every error routed here ends the
     * dispatch.
     */
    private void showErrorDialog(String message) {
        DialogFactory.showGenericDialog(NotificationInitializeActivity.this, getString(R.string.alert),
                message, getString(R.string.btn_ok), (i, b) -> {
                    finish();
                });

    }

    /**
     * Routes a fund request notification by its status name, ignoring case. PENDING asks the user
     * to accept or reject. ACCEPT opens the accept screen with the embedded account detail. Every
     * other status opens the read-only details. A payload that parses to null, or has a null
     * status, finishes silently. A missing payload shows the retry dialog.
     */
    private void handleFundRequestConfirmation(NotificationData notification) {

        if (hasNotificationPayload(notification)) {
            String dynamicData = notification.dynamicData;
            FundTransferDetail fundTransferDetail = new Gson().fromJson(dynamicData, FundTransferDetail.class);

            if (fundTransferDetail != null) {

                FundRequestStatus status = fundTransferDetail.status;
                if (status != null) {
                    // The raw date fields are replaced by their formatted counterparts before
                    // serialization, so the next screen receives display-ready strings in the
                    // fields it reads.
                    fundTransferDetail.requestedDateAndTime = fundTransferDetail.formattedRequestedDateAndTime;
                    fundTransferDetail.statusChangedDatetime = fundTransferDetail.formattedStatusChangedDatetime;
                    Logger.log("I", "status: " + status);
                    Logger.log("I", "fundTransferDetail: " + fundTransferDetail);

                    if (PaymentRequestState.PENDING.name().equalsIgnoreCase(status.name)) {
                        // The dialog's choice goes to onFundRequestChoice with this detail: button
                        // 0 fetches for accept, and button 1 rejects.
                        DialogFactory.showRmRequestToPay(NotificationInitializeActivity.this, fundTransferDetail,
                                (buttonType, value) -> onFundRequestChoice(fundTransferDetail, buttonType, value));
                    } else if (PaymentRequestState.ACCEPT.name().equalsIgnoreCase(status.name)) {
                        openRequestMoneyAccept(fundTransferDetail.dlAccountDetailDto, fundTransferDetail, false);
                    } else {

                        Intent intent = new Intent(NotificationInitializeActivity.this, RequestMoneyDetailsActivity.class);
                        intent.putExtra("ac_fund_transfer_details", new Gson().toJson(fundTransferDetail));
                        startActivityForResult(intent, 311);
                        finish();
                    }
                } else {
                    finish();
                }

            } else {
                finish();
            }


        } else {
            showRetryDialog();
        }
    }

    /**
     * Used when the template has no link type. The dialog shows the notification itself, and any
     * button finishes.
     */
    private void openNotificationFallback(NotificationData notification) {
        DialogFactory.showNotificationUnavailableDialog(NotificationInitializeActivity.this,notification,
                (buttonType, value) -> {
                    finish();
                });
    }

    /**
     * Only button 0 finishes. Other responses leave this transparent activity open.
     */
    private void showRetryDialog() {
        DialogFactory.showNotificationNotAvailableDialog(NotificationInitializeActivity.this,
                (responseCode, booleanResponse) -> onRetryChoice(responseCode, booleanResponse));
    }

    /**
     * Used for every failed details fetch that is not a login error. Only button 0 finishes,
     * through onUnavailableChoice.
     */
    private void showNotificationUnavailable(String title, String message) {
        DialogFactory.showHeaderAndDescDialog(NotificationInitializeActivity.this, title, message,
                (responseCode, booleanResponse) -> onUnavailableChoice(responseCode, booleanResponse));
    }

    /**
     * Picks the recipient split pay screen from the request status: PENDING opens the request
     * screen, ACCEPTED opens the confirm screen, and any other status (including null) opens the
     * transaction detail. Each receives the same JSON. A null customerSplitPayRequestDetailDto
     * opens nothing and does not finish.
     */
    private void openSplitPayDetail(SplitPayDetailsResponse.SplitPayDetailsResponseData splitPayDetailsResponseData) {
        if (splitPayDetailsResponseData.customerSplitPayRequestDetailDto != null) {
            String splitPayDetailsResponseStr = new Gson().toJson(splitPayDetailsResponseData);
            if (SettlementStatus.PENDING.name().equalsIgnoreCase(getSplitPayStatus(splitPayDetailsResponseData.customerSplitPayRequestDetailDto))) {
                Intent intent = new Intent(NotificationInitializeActivity.this, SplitPayRequestActivity.class);
                intent.putExtra("inten_split_pay_detail_obj", splitPayDetailsResponseStr);
                startActivityForResult(intent, 311);
                finish();
            } else if (SettlementStatus.ACCEPTED.name().equalsIgnoreCase(getSplitPayStatus(splitPayDetailsResponseData.customerSplitPayRequestDetailDto))) {
                Intent intent = new Intent(NotificationInitializeActivity.this, SplitPayConfirmActivity.class);
                intent.putExtra("inten_split_pay_detail_obj", splitPayDetailsResponseStr);
                startActivityForResult(intent, 311);
                finish();
            } else {
                Intent intent = new Intent(NotificationInitializeActivity.this, SplitPayTxnDetailActivity.class);
                intent.putExtra("inten_split_pay_detail_obj", splitPayDetailsResponseStr);
                startActivityForResult(intent, 311);
                finish();
            }
        }
    }

    /**
     * Finishes, then starts AddPaymentOptionActivity with request code 311.
     */
    private void openAddPaymentOption() {
        finish();
        Intent intent = new Intent(NotificationInitializeActivity.this, AddPaymentOptionActivity.class);
        startActivityForResult(intent, 311);
    }

    /**
     * ACTION_CALL dials directly and needs CALL_PHONE. The permission is checked again right
     * before starting, and without it the method returns and nothing happens.
     */
    private void dialSupportNumber() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        String callNumber = "0115550100";
        // Build the phone number in the format "tel:<phone-number>"
        Uri dialNumber = Uri.parse("tel:" + callNumber);
        intent.setData(dialNumber);


        if (ContextCompat.checkSelfPermission(NotificationInitializeActivity.this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        startActivity(intent);
    }

    /**
     * True only for a non-null notification whose dynamicData is non-null and not the literal text
     * "null", ignoring case. For example, a server value of "NULL" counts as no payload, and the
     * route shows the retry dialog instead of parsing.
     */
    private boolean hasNotificationPayload(NotificationData notification) {
        if (notification != null && notification.dynamicData != null && !"null".equalsIgnoreCase(notification.dynamicData)) {
            return true;
        }

        return false;
    }

    /**
     * GENERAL templates use notificationTemplate and EVENT templates use
     * eventNotificationTemplate. Any other type leaves the template null, and the method returns
     * before both navigation and the tray update. A null notification finishes at once.
     */
    private void navigateForNotification(NotificationData notification) {
        Logger.log("I", "notification navigation");
        if (notification == null) {
            finish();
            return;
        }


        NotificationTemplate notificationTemplate = null;


        if (NotificationCategory.GENERAL.name().equalsIgnoreCase(notification.templateType)) {
            notificationTemplate = notification.notificationTemplate;
        } else if (NotificationCategory.EVENT.name().equalsIgnoreCase(notification.templateType)) {
            notificationTemplate = notification.eventNotificationTemplate;
        }

        if (notificationTemplate == null) {
            return;
        }


        if (notificationTemplate.linkType == null) {
            Logger.log("I", "notification link type is null");
            openNotificationFallback(notification);
        } else {
            //Handle notification template based on link type
            Logger.log("I", "notification link type: " + notificationTemplate.linkType.target);


            // Link targets are compared with equals, so they are case-sensitive, unlike the
            // case-insensitive screen route checks. A target that matches none of the three starts
            // nothing, but the tray update below still runs.
            if (LinkTarget.IN_APP_LOCATION.name().equals(notificationTemplate.linkType.target)) {

                openInAppLocation(notificationTemplate, notification);
            } else if (LinkTarget.EXTERNAL_WEB_LINK.name().equals(notificationTemplate.linkType.target)) {

                openExternalWebLink(notificationTemplate);
            } else if (LinkTarget.NEW_DETAIL_SCREEN.name().equals(notificationTemplate.linkType.target)) {
                openNotificationDetails(notificationTemplate);
            }
        }


        // Runs after navigation has been started, so the notification is marked in the system tray
        // even though this activity may already be finishing. Launches from the panel skip it.
        if (!fromNotificationPanel) {
            Logger.log("I", "Notification system tray update");
            notificationHelper.updateNotification(notification.id);
        }

    }

    /**
     * Asks for profile input before the lookup. Button 0 stores the text, which
     * getCustomerReference exposes, and starts fetchCustomerInfo, whose result onCustomerInfo
     * handles. Button 1 finishes.
     */
    private void openProfileInput() {


        DialogFactory.showEditProfileDialog(NotificationInitializeActivity.this,
                new ResultCallback() {
                    @Override
                    public void onResult(int buttonType, boolean isSuccess, String msgResponse) {
                        if (buttonType == 0) {
                            Logger.log("I", "input received");
                            inputText = msgResponse;
                            notificationHelper.fetchCustomerInfo();
                        }

                        if (1 == buttonType) {
                            finish();
                        }

                    }
                });
    }

    /**
     * Parses the payload as TransactionInfo and places it in a fresh response built with four null
     * arguments, wrapped in an envelope so the same object type as an API result is returned. Any
     * parse failure is logged and returns null, and Gson then serializes that null to the text
     * "null" for the intent.
     */
    private PayOnIdTransactionResponse parseDynamicData(String dynamicData, Gson gson) {
        try {
            Logger.log("I", "dynamicData: " + dynamicData);
            TransactionInfo transactionInfo = gson.fromJson(dynamicData, TransactionInfo.class);
            PayOnIdTransactionResponse data = new PayOnIdTransactionResponse(null, null, null, null);
            data.payOnIdTransaction = transactionInfo;

            PayOnIdTransactionResponseEnvelope responseEnvelope = new PayOnIdTransactionResponseEnvelope(data);
            return responseEnvelope.response;
        } catch (Exception ex) {
            Logger.log("I", "getPayOnIdResponseData; Error: " + ex.getMessage());
            return null;
        }

    }

    /**
     * Returns the status name of a split pay request, or null when the request or its status is
     * null. Callers compare the result with equalsIgnoreCase on the constant side, so a null
     * result never throws.
     */
    private String getSplitPayStatus(SplitPayRequestDetail fundTransferDetail) {
        if (fundTransferDetail == null) {
            return null;
        }
        if (fundTransferDetail.cusSplitPayReqStatus != null) {
            return fundTransferDetail.cusSplitPayReqStatus.name;
        }
        return null;
    }

    /**
     * Sends the parsed card to ActionCardDetailActivity as Gson JSON under int_exp_card, then
     * finishes.
     */
    private void openActionCardDetail(ExperienceCard experienceCard) {
        Intent intent = new Intent(this, ActionCardDetailActivity.class);
        intent.putExtra("int_exp_card", new Gson().toJson(experienceCard));
        startActivity(intent);
        finish();
    }


    private void openExternalWebLink(NotificationTemplate notificationTemplate) {
        String externalWebLink = notificationTemplate.externalWebLink;
        if (externalWebLink != null && externalWebLink.length() > 0) {
            // Redirect the URL based on the presence of http or https
            if (!externalWebLink.startsWith("http://") && !externalWebLink.startsWith("https://")) {
                // If the URL does not start with http:// or https://, add http:// by default
                externalWebLink = "http://" + externalWebLink;
            }
            Intent openURL = new Intent(Intent.ACTION_VIEW, Uri.parse(externalWebLink));
            startActivity(openURL);
            finish();
        }
    }

    /**
     * Static routes (isStatic Y) open a fixed screen and ignore dynamicData. Every other isStatic
     * value selects a dynamic route, which first checks the payload and parses it into that
     * route's type. A null linkTypeSubCategory returns without finishing. Route names are matched
     * ignoring case against the enum constant names.
     */
    private void openInAppLocation(NotificationTemplate notificationTemplate, NotificationData notification) {

        if (notificationTemplate.linkTypeSubCategory == null) {

            return;
        }


        Logger.log("I", "isStatic: " + notificationTemplate.linkTypeSubCategory.isStatic);

        if (YesNoFlag.Y.toString().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.isStatic)) {
            if (ScreenRoute.BILLER_TYPE_S.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                startActivity(new Intent(this, BillersAndMyBillersActivity.class));
                finish();
            } else if (ScreenRoute.MY_BILLERS.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                Intent intent = new Intent(this, BillersAndMyBillersActivity.class);
                // Same activity as BILLER_TYPE_S, but with an extra that selects the my-billers
                // tab.
                intent.putExtra("biller_sdefault_open_tab", BillerFilter.MY_BILLERS.toString());
                startActivity(intent);
                finish();
            } else if (ScreenRoute.GANU_DENU_S.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                Intent intent = new Intent(this, GanuDenuMainActivity.class);
                // GANU_DENU_S and RECEIVED_GIFTING open the same screen and differ only in this
                // flag, false here and true for the received list.
                intent.putExtra("int_show_receive_list", false);
                startActivity(intent);
                finish();
            } else if (ScreenRoute.RECEIVED_GIFTING.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                Intent intent = new Intent(this, GanuDenuMainActivity.class);
                intent.putExtra("int_show_receive_list", true);
                startActivity(intent);
                finish();
            } else if (ScreenRoute.COUPONS_S.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                Intent intent = new Intent(this, DealsAndCouponsActivity.class);
                intent.putExtra("coupons_selected_tab", HomeCardAction.COUPONS.toString());
                startActivity(intent);
                finish();
            } else if (ScreenRoute.SCAN_QR.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                startActivity(new Intent(this, ScanQrCodeActivity.class));
                finish();
            } else if (ScreenRoute.DEALS_S.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                startActivity(new Intent(this, DealsAndCouponsActivity.class));
                finish();
            } else if (ScreenRoute.DIRECT_PAY_S.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                startActivity(new Intent(this, SelectMerchantActivity.class));
                finish();
            } else if (ScreenRoute.NOTIFICATIONS.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                // When opened from the notification panel, this only finishes instead of stacking
                // another NotificationsActivity.
                if (!fromNotificationPanel) {
                    startActivity(new Intent(this, NotificationsActivity.class));
                    finish();
                } else {
                    finish();
                }
            } else if (ScreenRoute.CARDS_AND_ACCOUNTS.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                startActivity(new Intent(this, MyWallet.class));
                finish();
            } else if (ScreenRoute.TRANSACTION_HISTORY.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                startActivity(new Intent(this, TxnHistoryActivity.class));
                finish();
            } else if (ScreenRoute.MY_COUPON.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                startActivity(new Intent(this, ClaimedCouponsActivity.class));
                finish();
            } else if (ScreenRoute.MY_PROFILE.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {

                // Does not finish. The activity stays open behind the input dialog until
                // onCustomerInfo or button 1 ends it.
                openProfileInput();

            } else if (ScreenRoute.PAY_ON_ID.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                // Starts an account fetch. The activity stays open, and the wallet result is
                // handled in onWalletDetails.
                openPayOnIdHistory();
            } else if (ScreenRoute.FUND_REQUEST_CONFIRMATION.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                handleFundRequestConfirmation(notification);
            } else {
                // finish is called right after showDialog is requested.
                showDialog(getString(R.string.alert), "Coming soon!");
                finish();
            }

        } else {
            if (ScreenRoute.DIRECT_PAY.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                if (hasNotificationPayload(notification)) {
                    String dynamicData = notification.dynamicData;
                    // Round-trips the payload through OutletInfo, so only the fields that class
                    // declares reach EnterAmountActivity. Gson drops unknown keys.
                    OutletInfo outletInfo = new Gson().fromJson(dynamicData, OutletInfo.class);
                    String outletId = new Gson().toJson(outletInfo);
                    Intent intent = new Intent(NotificationInitializeActivity.this, EnterAmountActivity.class);
                    intent.putExtra("inten_outlet_data", outletId);
                    startActivity(intent);
                    finish();

                } else {
                    showRetryDialog();
                }


            } else if (ScreenRoute.GANU_DENU.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                if (hasNotificationPayload(notification)) {
                    String dynamicData = notification.dynamicData;
                    // The discount payload is reserialized and passed with fixed voucher extras:
                    // availability N and number NA.
                    MerchantDiscount merchantDiscount = new Gson().fromJson(dynamicData, MerchantDiscount.class);
                    Intent intent = new Intent(NotificationInitializeActivity.this, GanuDenuDetailsActivity.class);
                    intent.putExtra("int_selable_discount_details", new Gson().toJson(merchantDiscount));
                    intent.putExtra("is_voucher_no_available", YesNoFlag.N.toString());
                    intent.putExtra("is_voucher_no", "NA");
                    startActivity(intent);
                    finish();
                } else {
                    showRetryDialog();
                }


            } else if (ScreenRoute.DEALS.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                if (hasNotificationPayload(notification)) {

                    // fetchLastLocation delivers its result asynchronously. The coordinates
                    // written into the intent are whatever the fields hold at this moment: the
                    // defaults or an earlier fix.
                    if (hasLocationPermission()) {
                        Logger.log("I", "Getting last known location -Permission granted");
                        fetchLastLocation();

                        String selectedDealStr = notification.dynamicData;

                        Intent intent = new Intent(NotificationInitializeActivity.this, DealDetailsActivity.class);
                        intent.putExtra("selected_deal_id", selectedDealStr);
                        intent.putExtra("selected_deal_latitude", String.valueOf(latitude));
                        intent.putExtra("selected_deal_longitude", String.valueOf(longitude));
                        AppUtils.savePrefString(getContext(), "calling_from_horizontal_list", "true");
                        startActivity(intent);
                        finish();
                    } else {

                        Logger.log("I", "Getting last known location -Permission not granted");
                        // Without both location permissions, the route is deferred.
                        // pendingNotification is saved so the 302 branch of
                        // onRequestPermissionsResult can open the deal once both permissions are
                        // granted.
                        requestLocationPermission();
                        pendingNotification = notification;
                    }
                } else {

                    showRetryDialog();
                }

            } else if (ScreenRoute.COUPONS.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                if (hasNotificationPayload(notification)) {
                    String selectedDealStr = notification.dynamicData;
                    getContext();
                    Intent intent = new Intent(NotificationInitializeActivity.this,
                            CouponDetailsActivity.class);
                    intent.putExtra("coupons_selected_pack_id", selectedDealStr);
                    startActivity(intent);
                    finish();


                } else {
                    showRetryDialog();
                }

            } else if (ScreenRoute.ACTION_CARD_DETAIL_VIEW.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                // The payload is a JSON object whose experienceCardObj key holds the card JSON. A
                // missing key or malformed payload throws JSONException, which is caught, logged,
                // and ends the activity.
                if (hasNotificationPayload(notification)) {
                    String payload=notification.dynamicData;
                    String experienceCardObj = null;
                    try {
                        JSONObject object = new JSONObject(payload);
                        experienceCardObj = object.getString("experienceCardObj");
                        Logger.log("I", "Action card Object "+experienceCardObj);
                        ExperienceCard experienceCard =new Gson().fromJson(experienceCardObj,ExperienceCard.class);
                        openActionCardDetail(experienceCard);
                    } catch (Exception ex) {
                        Logger.log("I", "Error "+ex.getMessage());
                       finish();
                    }

                } else {
                    showRetryDialog();
                }
            }  else if (ScreenRoute.BILLER_TYPE.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                // The biller is opened as unregistered with no account number, using the PayeeType
                // reserialized from the payload.
                if (hasNotificationPayload(notification)) {

                    String selectedDealStr = notification.dynamicData;


                    Gson  gson = new Gson();
                    PayeeType payeeType = gson.fromJson(selectedDealStr,PayeeType.class);
                    String strPayeeType = gson.toJson(payeeType,PayeeType.class);

                    Intent intent = new Intent(NotificationInitializeActivity.this,
                            PayBillerDetailsActivity.class);
                    intent.putExtra("biller_is_unregistred_biller", "Y");
                    intent.putExtra("biller_account_no_avaialbe", "N");
                    intent.putExtra("biller_payee_type", strPayeeType);
                    startActivity(intent);
                    finish();


                } else {
                    showRetryDialog();
                }

            } else if (ScreenRoute.MY_COUPON_D.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                if (hasNotificationPayload(notification)) {
                    String selectedClaimedCoupon = notification.dynamicData;
                    Intent intent = new Intent(NotificationInitializeActivity.this,
                            ClaimedCouponDetailsActivity.class);

                    intent.putExtra("selected_claimed_coupon", selectedClaimedCoupon);
                    startActivity(intent);
                    finish();
                } else {
                    showRetryDialog();
                }

            } else if (ScreenRoute.GANU_DENU_D.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                if (hasNotificationPayload(notification)) {
                    String dynamicData = notification.dynamicData;
                    MerchantDiscount merchantDiscount = new Gson().fromJson(dynamicData, MerchantDiscount.class);
                    Intent intent = new Intent(NotificationInitializeActivity.this, GanuDenuDetailsActivity.class);
                    intent.putExtra("int_show_buy_btn", false);
                    intent.putExtra("int_selable_discount_details", new Gson().toJson(merchantDiscount));
                    intent.putExtra("is_voucher_no_available", YesNoFlag.N.toString());
                    intent.putExtra("is_voucher_no", "NA");
                    startActivity(intent);
                    finish();
                } else {
                    showRetryDialog();
                }

            } else if (ScreenRoute.PAYONID_TRANSFER_D.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                if (hasNotificationPayload(notification)) {
                    String dynamicData = notification.dynamicData;
                    Gson gson = new Gson();
                    // Reserializes the parsed transaction as a full response object. The detail
                    // screen gets is-from-notification Y so it knows the data came from a push.
                    PayOnIdTransactionResponse data = parseDynamicData(dynamicData, gson);
                    String paymentResponseStr = gson.toJson(data);
                    getContext();
                    Intent intent = new Intent(NotificationInitializeActivity.this,
                            PayOnIdTxnDetailActivity.class);
                    intent.putExtra("inent_pay_on_id_txn_response", paymentResponseStr);
                    intent.putExtra("inent_is_from_notification", "Y");
                    startActivity(intent);
                    finish();
                } else {
                    showRetryDialog();
                }

            } else if (ScreenRoute.AUM_PAYMENT_D.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                if (hasNotificationPayload(notification)) {
                    String dynamicData = notification.dynamicData;
                    // AUM_PAYMENT_D, TRANSACTION_DETAIL_D and OTHER_TOPUP_D all parse
                    // TransactionDetail and open the same history detail screen with identical
                    // extras.
                    TransactionDetail txnDetail = new Gson().fromJson(dynamicData, TransactionDetail.class);
                    getContext();
                    Intent intent = new Intent(NotificationInitializeActivity.this,
                            TxnHistoryDetailsActivity.class);
                    intent.putExtra("int_customer_payee_txn", new Gson().toJson(txnDetail));
                    startActivity(intent);
                    finish();
                } else {
                    showRetryDialog();
                }

            } else if (ScreenRoute.TRANSACTION_DETAIL_D.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                if (hasNotificationPayload(notification)) {
                    String dynamicData = notification.dynamicData;
                    TransactionDetail txnDetail = new Gson().fromJson(dynamicData, TransactionDetail.class);
                    getContext();
                    Intent intent = new Intent(NotificationInitializeActivity.this,
                            TxnHistoryDetailsActivity.class);
                    intent.putExtra("int_customer_payee_txn", new Gson().toJson(txnDetail));
                    startActivity(intent);
                    finish();
                } else {
                    showRetryDialog();
                }
            } else if (ScreenRoute.FUND_REQUEST_DETAIL_VIEW_D.name().equalsIgnoreCase(
                    notificationTemplate.linkTypeSubCategory.screenRoute)) {
                if (hasNotificationPayload(notification)) {
                    String dynamicData = notification.dynamicData;
                    FundTransferDetail fundTransferDetail = new Gson().fromJson(dynamicData, FundTransferDetail.class);
                    // A payload that parses to null shows the retry dialog instead of opening the
                    // screen. Otherwise the formatted dates replace the raw ones, as in
                    // handleFundRequestConfirmation.
                    if (fundTransferDetail == null) {
                        showRetryDialog();
                        return;
                    }
                    fundTransferDetail.requestedDateAndTime = fundTransferDetail.formattedRequestedDateAndTime;
                    fundTransferDetail.statusChangedDatetime = fundTransferDetail.formattedStatusChangedDatetime;
                    Intent intent = new Intent(NotificationInitializeActivity.this, RequestMoneyDetailsActivity.class);
                    intent.putExtra("ac_fund_transfer_details", new Gson().toJson(fundTransferDetail));
                    // Unlike the confirmation route, this detail view is opened with
                    // inten_is_from_sender true.
                    intent.putExtra("inten_is_from_sender", true);
                    startActivityForResult(intent, 311);
                    finish();
                } else {
                    showRetryDialog();
                }

            } else if (ScreenRoute.TRANSACTION_DISPUTE_D.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {

                if (hasNotificationPayload(notification)) {

                    String payload = notification.dynamicData;
                    // The dispute payload is reserialized from DisputeDetail and opened with
                    // request code 311.
                    DisputeDetail disputeDetail = new Gson().fromJson(payload, DisputeDetail.class);
                    Intent intent = new Intent(this, DisputeDetailActivity.class);
                    intent.putExtra("inten_cus_dispute_detail_obj", new Gson().toJson(disputeDetail));
                    startActivityForResult(intent, 311);
                    finish();
                } else {
                    showRetryDialog();
                }

            } else if (ScreenRoute.SPLIT_PAY_INITIATE.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                if (hasNotificationPayload(notification)) {
                    Logger.log("I", "SplitPay Requests Came to user");
                    String dynamicData = notification.dynamicData;
                    // Nothing is opened or finished here. Only the fetch is started, and a payload
                    // that parses to null leaves the activity open with no dialog.
                    SplitPayRequestDetail splitPayRequestDetail = new Gson().fromJson(dynamicData, SplitPayRequestDetail.class);

                    if (splitPayRequestDetail != null) {
                        // Concatenating with an empty string turns the id into the String argument
                        // the fetch expects, whatever the id's declared type.
                        splitPayRequestPresenter.fetchSplitPayRequestDetail("" + splitPayRequestDetail.splitPayRequestId);
                    }

                } else {
                    showRetryDialog();
                }
            } else if (ScreenRoute.SPLIT_PAY_DETAIL_VIEW_D.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                if (hasNotificationPayload(notification)) {
                    Logger.log("I", "SplitPay Requests Created by user");
                    String dynamicData = notification.dynamicData;
                    SplitPayRequestDetail splitPayRequestDetail = new Gson().fromJson(dynamicData, SplitPayRequestDetail.class);

                    if (splitPayRequestDetail != null) {
                        // Assigned before the fetch because the response handler selects the
                        // friend entry by this id.
                        splitPayFriendId = String.valueOf(splitPayRequestDetail.splitPayRequestId);
                        splitPayCreatedPresenter.fetchSplitPayItemDetailById(splitPayRequestDetail.splitPayRequestId + "");
                    } else {
                        showRetryDialog();
                    }


                } else {
                    showRetryDialog();
                }

            }else if (ScreenRoute.OTHER_TOPUP_D.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                if (hasNotificationPayload(notification)) {
                    String dynamicData = notification.dynamicData;
                    TransactionDetail txnDetail = new Gson().fromJson(dynamicData, TransactionDetail.class);
                    getContext();
                    Intent intent = new Intent(NotificationInitializeActivity.this,
                            TxnHistoryDetailsActivity.class);
                    intent.putExtra("int_customer_payee_txn", new Gson().toJson(txnDetail));
                    startActivity(intent);
                    finish();
                } else {
                    showRetryDialog();
                }

            } else if (ScreenRoute.BILL_PAY_D.name().equalsIgnoreCase(notificationTemplate.linkTypeSubCategory.screenRoute)) {
                if (hasNotificationPayload(notification)) {
                    String selectedBiller = notification.dynamicData;

                    Gson gson = new Gson();
                    // A payload that parses to null shows the retry dialog. Otherwise the biller's
                    // customerPayeeId and reminder id go out as separate extras alongside its
                    // JSON, with both reminder flags set to Y.
                    CustomerPayee biller = gson.fromJson(selectedBiller, CustomerPayee.class);
                    if (biller == null) {
                        showRetryDialog();
                        return;
                    }
                    String selectedBillerStr = gson.toJson(biller, CustomerPayee.class);

                    String customerPayeeId = biller.customerPayeeId;

                    getContext();


                    Intent intent = new Intent(NotificationInitializeActivity.this,
                            ViewBillerActivity.class);
                    intent.putExtra("cutomer_payee_id",
                            customerPayeeId);
                    intent.putExtra("biller_customer_payee_str",
                            selectedBillerStr);
                    intent.putExtra("inten_bill_reminder_is_on", YesNoFlag.Y.name());
                    intent.putExtra("inten_bill_reminder_id",
                            biller.cusBillRemindNotificationId);

                    intent.putExtra("inten_bill_reminder_notific", YesNoFlag.Y.name());
                    startActivity(intent);
                    finish();
                } else {
                    showRetryDialog();
                }

            }
        }


    }

    /**
     * Scans every returned split pay detail and starts the friend status screen for each one whose
     * requestId equals splitPayFriendId, ignoring case. Two matches would start two screens. When
     * nothing matches, the activity only finishes, which happens once after the loop in every
     * case.
     */
    private void openSplitPayFriendStatus(SplitPayRequestDetailResponse splitPayListResponse) {
        int friendStatusCount = splitPayListResponse.response.customerSplitPayRequestDetails.size();
        for (int i = 0; i < friendStatusCount; i++) {

            CustomerSplitPayRequestDetail customerSplitPayRequestDetail = splitPayListResponse.response.customerSplitPayRequestDetails.get(i);
            String customerKey = customerSplitPayRequestDetail.requestId;
            if (splitPayFriendId.equalsIgnoreCase(customerKey)) {
                Intent intent = new Intent(NotificationInitializeActivity.this,
                        SplitPayFriendStatusActivity.class);
                intent.putExtra("split_pay_rfriend_status",
                        new Gson().toJson(customerSplitPayRequestDetail, CustomerSplitPayRequestDetail.class));
                startActivity(intent);
            }

        }
        finish();
    }

    /**
     * Only starts the account fetch. Routing resumes in onWalletDetails.
     */
    private void openPayOnIdHistory() {
        payOnIdPresenter.fetchAccountDetails();
    }


    /**
     * The blocked-account dialog is shown without the third flag set. Its choice goes to
     * onCallPermissionChoice, which acts on button 2 only.
     */
    private void promptCallPermission(String accountBlockedText) {
        DialogFactory.showIncorrectCredentials(NotificationInitializeActivity.this, accountBlockedText, false,
                (buttonType, value) -> {
                    onCallPermissionChoice(buttonType, value);
                });
    }

    /**
     * Button 2 dials at once when CALL_PHONE is held, and otherwise requests it. Every other
     * button is ignored and the activity stays open.
     */
    private void onCallPermissionChoice(int buttonType, boolean value) {
        if (2 == buttonType) {
            boolean isCallGranted = hasCallPermission();
            if (isCallGranted) {
                //do call
                dialSupportNumber();
            } else {

                //request
                requestCallPhonePermission();
            }
        }
    }

    private void onLoginPromptChoice(int buttonType, boolean value) {
        if (buttonType == 0) {
            openLoginAfterAccountClose();
        }
    }



    /**
     * These dialog handlers finish only on button 0.
     */
    private void onRetryChoice(int buttonType, boolean value) {
        if (buttonType == 0) {
            finish();
        }
    }
    private void onConnectionChoice(int buttonType, boolean value) {

        if (buttonType == 0) {
            finish();
        }

    }

    /**
     * Button 0 fetches the request detail, whose result is handled in onFundAcceptResponse. Button
     * 1 rejects, and onFundRequestRejected handles that result. Both calls use
     * customerFundRequestId.
     */
    private void onFundRequestChoice(FundTransferDetail fundTransferDetail, int buttonType, boolean value) {
        if (buttonType == 0) {
            notificationHelper.fetchFundRequestDetail(fundTransferDetail.customerFundRequestId);
        } else if (1 == buttonType) {
            notificationHelper.rejectFundRequest(fundTransferDetail.customerFundRequestId);
        }
    }
    private void onNoInternetChoice(int buttonType, boolean value) {

        if (buttonType == 0) {
            finish();
        }

    }
    private void onUnavailableChoice(int buttonType, boolean value) {
        if (buttonType == 0) {
            finish();
        }

    }

    /**
     * Sends the customer as Gson JSON to CustomerViewActivity with request code 311 and logs the
     * JSON before finishing.
     */
    private void openCustomerView(Customer customer) {
        Intent intent = new Intent(this, CustomerViewActivity.class);
        String customerStr = new Gson().toJson(customer);
        intent.putExtra("int_customer", customerStr);
        Logger.log("I", "customerStr: " + customerStr);
        startActivityForResult(intent, 311);
        finish();
    }

    @Override
    public void onOtpResponse(OtpTimerResponse otpTimerResponse) {

    }

    @Override
    public void onBranchListResponse(BranchResponse branchResponse) {

    }

    @Override
    public void onWalletOtpConfirmed(WalletCountResponse walletCountResponse) {

    }

    @Override
    public void onMoreSplitPayRequestsLoaded(SplitPayReceivedResponse splitPayReceivedResponse) {

    }

    /**
     * The split pay detail response counts as success only with code 00, which opens the recipient
     * screen. Login error codes go to the session timeout screen with null content. Other codes
     * show the server message. Any exception, such as a null response, shows the generic error.
     */
    @Override
    public void onSplitPayRequestDetailResponse(SplitPayDetailsResponse splitPayDetailsResponse) {
        dismissDialog();
        try {
            String message = splitPayDetailsResponse.response.message;
            String code = splitPayDetailsResponse.response.responseCode;
            String srtContent = null;

            if ("00".equalsIgnoreCase(code)) {
                openSplitPayDetail(splitPayDetailsResponse.response);
            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(NotificationInitializeActivity.this, srtContent);
            } else {
                showDialog(getString(R.string.alert), message);

            }
        } catch (Exception ex) {
            Logger.log("I", "Error "+ex);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onDeclineSplitPayResponse(SplitPayAckResponse splitPayAckResponse) {

    }

    /**
     * Acts only on a non-success status with a login error code. The push is recorded as pending
     * in preferences before the session timeout screen opens. A success status does nothing.
     */
    @Override
    public void onNotificationUpdated(NotificationCategoryToggleResponse notificationCategoryToggleResponse) {
        dismissDialog();
        try {
            String status = notificationCategoryToggleResponse.response.status;
            String code = notificationCategoryToggleResponse.response.responseCode;
            if (!"success".equalsIgnoreCase(status)) {
                if (AppUtils.isLoginErrorCode(code)) {
                    markInactivePushShown();
                    AppUtils.openSessionTimeOutScreen(NotificationInitializeActivity.this, null);
                }
            }
        } catch (Exception ex) {
            dismissDialog();
            ex.printStackTrace();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }

    }

    @Override
    public void onProceedSplitPayResponse(SplitPayTransferResponse splitPayTransferResponse) {

    }

    /**
     * The isFinishing guard ignores the result if this activity is already closing. On success,
     * the detail and active CASA count go to handlePayOnIdTransfer. A login error opens the
     * session timeout screen. Other failures and exceptions show a dialog that finishes on any
     * button.
     */
    @Override
    public void onWalletDetails(WalletDetailResponse walletDetailResponse) {
        if (!isFinishing()) {
            dismissDialog();
            try {
                String status = walletDetailResponse.response.status;
                String message = walletDetailResponse.response.message;
                String code = walletDetailResponse.response.responseCode;
                String srtContent = null;
                if ("success".equalsIgnoreCase(status)) {
                    WalletDetailResponse.Response walletDetailResponseInfo = walletDetailResponse.response;
                    AccountBalance accountBalance = walletDetailResponseInfo.detail;
                    int casaCount = walletDetailResponseInfo.activeCasaCount;
                    handlePayOnIdTransfer(accountBalance,casaCount);
                } else {
                    if (AppUtils.isLoginErrorCode(code)) {
                        AppUtils.openSessionTimeOutScreen(NotificationInitializeActivity.this, srtContent);
                    } else {
                        showErrorDialog(message);
                    }
                }
            } catch (Exception ex) {
                showErrorDialog(getString(R.string.alert_error_un_known));
            }
        }
    }


    /**
     * Supplies the stored JWT to whichever component calls this interface method.
     */
    @Override
    public String getAuthToken() {

        return AppUtils.getJwtToken(NotificationInitializeActivity.this);
    }

    /**
     * Shows the connection dialog, whose button 0 finishes through onConnectionChoice.
     */
    @Override
    public void refreshData() {

        DialogFactory.showGenericDialog(NotificationInitializeActivity.this, getString(R.string.alert),
                getString(R.string.msg_please_check_internet_connection),
                getString(R.string.btn_ok), (responseCode, booleanResponse) -> onConnectionChoice(responseCode, booleanResponse));
    }

    @Override
    public void stopRefreshing() {

    }

    /**
     * Returns the registered customer id from AppUtils, not a hardware identifier.
     */
    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(NotificationInitializeActivity.this);
    }



    /**
     * Shows an alert whose button 0 finishes through onNoInternetChoice. Both fund request
     * callbacks use it for every non-success result.
     */
    public void showAlertMessage(String message) {
        DialogFactory.showGenericDialog(NotificationInitializeActivity.this, getString(R.string.alert),
                message, getString(R.string.btn_ok), (responseCode, booleanResponse) -> onNoInternetChoice(responseCode,booleanResponse));
    }




    /**
     * On HMS devices, the location service is loaded by class name and enqueued as
     * JobIntentService work with job id 2544. That path writes no coordinates itself; the fields
     * change only when locationReceiver gets a matching broadcast. A missing class throws and its
     * message is shown in a dialog. Otherwise, the fused provider's last known location updates
     * the fields.
     */
    public void fetchLastLocation() {
        if (AppUtils.isHmsAvailable(this)) {
            String hmsLocationService = "com.syrovex.digital.payApp.service.HmsLocationService";

            try {
                Intent mintent = new Intent(NotificationInitializeActivity.this, Class.forName(hmsLocationService));
                JobIntentService.enqueueWork(this, Class.forName(hmsLocationService),
                        2544, mintent);

            } catch (Exception e) {

                showDialog(getString(R.string.alert), e.getMessage());
            }

        } else {
            locationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // A null last location is common when no fix is cached. The fields then keep
                    // their current values, which are logged.
                    if (location != null) {
                        NotificationInitializeActivity.this.longitude = location.getLongitude();
                        NotificationInitializeActivity.this.latitude = location.getLatitude();

                        Logger.log("I", "Getting last known location -> lat " + NotificationInitializeActivity.this.latitude + " long " + NotificationInitializeActivity.this.longitude);

                        Logger.log("I", "longitude: " + NotificationInitializeActivity.this.longitude);
                        Logger.log("I", "latitude : " + NotificationInitializeActivity.this.latitude);

                    } else {
                        Logger.log("I", "Getting last known location is null");
                        Logger.log("I", "Using default values lat " + NotificationInitializeActivity.this.latitude + " long " + NotificationInitializeActivity.this.longitude);

                    }
                }

            });
        }


    }

    /**
     * The response arrives as Object and is cast, so a wrong type throws ClassCastException and
     * ends in the generic error dialog. Success with a customer opens the profile view. Codes 6131
     * and 6106 show their blocked-text dialogs when that text is present. A null errorResponse for
     * those codes shows nothing, and the activity stays open.
     */
    @Override
    public void onCustomerInfo(Object obj) {
        dismissDialog();
        try {
            CustomerInfoResponse customerInfoResponse =
                    (CustomerInfoResponse)obj;
            String status = customerInfoResponse.response.status;
            String message = customerInfoResponse.response.message;
            String code = customerInfoResponse.response.responseCode;

            ErrorResponse errorResponse = customerInfoResponse.response.errorResponse;
            if ("success".equalsIgnoreCase(status)) {

                Customer customer = customerInfoResponse.response.customer;
                if (customer != null) {

                    NotificationInitializeActivity.this.openCustomerView(customer);
                } else {
                    showDialog(getString(R.string.alert), getString(R.string.alert_error_customer));

                }

            } else {
                if (AppUtils.isLoginErrorCode(code)) {
                    AppUtils.openSessionTimeOutScreen(NotificationInitializeActivity.this, null);
                } else if ("6131".equalsIgnoreCase(code)) {
                    if (errorResponse != null) {
                        String accountBlockedText = errorResponse.accountBlockedText;
                        if (accountBlockedText != null) {
                            promptCallPermission(accountBlockedText);
                        } else {
                            showDialog(getString(R.string.alert), message);
                        }
                    }

                } else if ("6106".equalsIgnoreCase(code)) {
                    if (errorResponse != null) {
                        String loginBlockedText = errorResponse.loginBlockedText;
                        if (loginBlockedText != null) {
                            showLoginPrompt(loginBlockedText);
                        } else {
                            showDialog(getString(R.string.alert), message);
                        }
                    }

                } else {
                    showDialog(getString(R.string.alert), message);


                }
            }
        } catch (Exception ex) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Returns this activity, which the helpers and preference calls use as the Context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onSplitPayRequestsLoaded(SplitPayReceivedResponse response) {

    }


    @Override
    public void onAcceptSplitPayResponse(SplitPayDetailResponse splitPayDetailResponse) {

    }

    @Override
    public void onSplitPayList(SplitPayListResponse response, String value) {

    }

    /**
     * Code 00 continues to openSplitPayFriendStatus. Login errors open the session timeout screen,
     * and other codes show the server message. An exception, such as a null splitPayFriendId
     * inside the match loop, falls into the generic error dialog.
     */
    @Override
    public void onSplitPayDetail(SplitPayRequestDetailResponse splitPayListResponse) {
        dismissDialog();
        try {
            String message = splitPayListResponse.response.message;
            String code = splitPayListResponse.response.responseCode;

            if ("00".equalsIgnoreCase(code)) {
                openSplitPayFriendStatus(splitPayListResponse);
            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(NotificationInitializeActivity.this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.log("I", "Error " + ex);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onSplitPayCancelled(SplitPayRequestDetailResponse response) {

    }

    @Override
    public void onSplitPayInitiated(SplitPayResponse result) {

    }

    @Override
    public void onSplitPayRecordRemoved(GenericResponse response, int functionCode) {

    }

    /**
     * Entry point of the fetch that handleNotificationLaunch starts. A success status hands the
     * notification to navigateForNotification. A login error first records the push as pending.
     * Code 12414 and every other failure show the same unavailable dialog with the server message.
     */
    @Override
    public void onNotificationDetails(NotificationDataResponse notificationDataResponse) {
        super.dismissDialog();
        try {
            String status = notificationDataResponse.response.status;
            String message = notificationDataResponse.response.message;
            String code = notificationDataResponse.response.responseCode;


            if ("success".equalsIgnoreCase(status)) {
                NotificationData notification = notificationDataResponse.response.notificationDataDto;
                navigateForNotification(notification);
            } else {
                if (AppUtils.isLoginErrorCode(code)) {
                    markInactivePushShown();
                    AppUtils.openSessionTimeOutScreen(NotificationInitializeActivity.this, null);
                } else if ("12414".equalsIgnoreCase(code)) {
                    showNotificationUnavailable(getString(R.string.notification_not_available_title),
                            message);
                } else {
                    showNotificationUnavailable(getString(R.string.notification_not_available_title),
                            message);
                }
            }
        } catch (Exception ex) {
            dismissDialog();
            ex.printStackTrace();
            // Failure while showing the fallback dialog is only logged, so the callback itself
            // never throws.
            try {
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
            } catch (Exception e) {
                Logger.log("I", "Error " + ex.getMessage());
            }

        }

    }

    @Override
    public void onSplitPayLimits(SplitPaySettingsResponse result) {

    }

    @Override
    public void onFriendSplitPayDetail(CustomerSplitPayDetailResponse response) {

    }

    /**
     * Checked against the application context. Used to choose between dialing and requesting the
     * permission.
     */
    public boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requires both coarse and fine location. Holding only one of them counts as no permission,
     * and the deal route is deferred.
     */
    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * These interface getters have nothing to supply on this screen and return null.
     * isExistingMaxAccount below returns false.
     */
    @Override
    public String getRequestType() {
        return null;
    }

    @Override
    public String getSchemeCodeId() {
        return null;
    }

    @Override
    public String getSplitPayRequestId() {
        return null;
    }

    @Override
    public String getPageStart() {
        return null;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public String getPageEnd() {
        return null;
    }

    @Override
    public String getOtp() {
        return null;
    }

    @Override
    public void showWalletList(AccountListResponse accountListResponse) {

    }

    @Override
    public void onWalletCreated(PaymentOptionCountResponse paymentOptionCountResponse) {

    }

    @Override
    public String getAccountNo() {
        return null;
    }

    @Override
    public String getBranchCode() {
        return null;
    }

    @Override
    public boolean isExistingMaxAccount() {
        return false;
    }

    @Override
    public String getAccountStatus() {
        return null;
    }

    @Override
    public ArrayList<ContributorDetails> getItems() {
        return null;
    }

    @Override
    public String getWalletType() {
        return null;
    }

    /**
     * The only getter with real data: it returns the profile dialog input, null until button 0 is
     * pressed in that dialog.
     */
    @Override
    public String getCustomerReference() {

        return this.inputText;
    }


    /**
     * Code 00 opens the accept screen with the returned account and transfer detail. Code 13317
     * and every other non-login code show the same message alert, which finishes on button 0. An
     * exception shows the generic error through the same alert.
     */
    @Override
    public void onFundAcceptResponse(FundTransferDetailResponse fundTransferDetailResponse) {
        dismissDialog();
        try {
            String message = fundTransferDetailResponse.response.message;
            String code = fundTransferDetailResponse.response.responseCode;
            String srtContent = null;
            if ("00".equalsIgnoreCase(code)) {

                openRequestMoneyAccept(fundTransferDetailResponse.response.accountDetail, fundTransferDetailResponse.response.fundTransferDetail, false);

            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(NotificationInitializeActivity.this, srtContent);

            } else if ("13317".equalsIgnoreCase(code)) {
                showAlertMessage(message);

            } else {
                showAlertMessage(message);


            }
        } catch (Exception ex) {
            Logger.log("I", "Error "+ex);

            showAlertMessage(getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Code 00 opens the read-only details for the rejected transfer with request code 311, then
     * finishes. Error handling matches onFundAcceptResponse.
     */
    @Override
    public void onFundRequestRejected(FundTransferDetailResponse2 fundRequestDetailResponse) {
        dismissDialog();
        try {
            String message = fundRequestDetailResponse.response.message;
            String code = fundRequestDetailResponse.response.responseCode;
            if ("00".equalsIgnoreCase(code)) {

                Intent intent = new Intent(NotificationInitializeActivity.this, RequestMoneyDetailsActivity.class);
                intent.putExtra("ac_fund_transfer_details", new Gson().toJson(fundRequestDetailResponse.response.fundTransferDetail));
                startActivityForResult(intent, 311);
                finish();

            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(NotificationInitializeActivity.this, null);

            } else if ("13317".equalsIgnoreCase(code)) {
                showAlertMessage(message);

            } else {
                showAlertMessage(message);

            }
        } catch (Exception ex) {
            Logger.log("I", "Error "+ex);

            showAlertMessage(getString(R.string.alert_error_un_known));
        }
    }

    /**
     * The request helpers must exist before handleNotificationLaunch runs, since it may call
     * notificationHelper. Portrait is requested on every API level except O. Without extras,
     * notificationId stays null and the launch still proceeds to the fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setWindowMode(Window.FEATURE_NO_TITLE);

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            this.notificationId = intent.getExtras().getString("notification_id");
            this.inactivePushFlag = intent.getExtras().getString("notification_is_inactive_push");

            String fromPanelStr = intent.getExtras().getString("notification_from_panel");

            // Only a Y value, ignoring case, marks a panel launch. A missing or other value keeps
            // the default false.
            if (YesNoFlag.Y.name().equalsIgnoreCase(fromPanelStr)) {
                fromNotificationPanel = true;
            }

            // A task-root launch is always treated as an inactive push, so the details are never
            // fetched here and the app restarts at Splash.
            if (isTaskRoot()) {
                this.inactivePushFlag = YesNoFlag.Y.toString();
                this.launchedAsTaskRoot = true;
            }

        }

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        notificationHelper = new CardRequests(this, logTag);
        payOnIdPresenter = new PaymentRequester(this, logTag);
        splitPayRequestPresenter = new VoucherService(this, logTag);
        splitPayCreatedPresenter = new BillPaymentService(this, logTag);


        handleNotificationLaunch();


    }

    /**
     * Unregisters the receiver registered in onResume, keeping the registrations paired across
     * pause and resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (locationReceiver != null) {
            unregisterReceiver(locationReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Only request code 302, the location request, is handled. The call permission code 290
        // falls through with no action.
        switch (requestCode) {
            case 302: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    // Indices follow the order in requestLocationPermission: coarse first, then
                    // fine. Both must be granted before the deferred deal opens.
                    boolean hasCoarseLocationPermission = (grantResults[0]
                            == PackageManager.PERMISSION_GRANTED);
                    boolean hasFineLocationPermission = (grantResults[1]
                            == PackageManager.PERMISSION_GRANTED);

                    if (hasCoarseLocationPermission && hasFineLocationPermission) {

                        fetchLastLocation();

                        // pendingNotification was saved by the DEALS route before it requested the
                        // permission. As on that route, the coordinates sent are the ones current
                        // when this runs.
                        String selectedDealStr = pendingNotification.dynamicData;
                        Intent intent = new Intent(NotificationInitializeActivity.this, DealDetailsActivity.class);
                        intent.putExtra("selected_deal_id", selectedDealStr);
                        intent.putExtra("selected_deal_latitude", String.valueOf(latitude));
                        intent.putExtra("selected_deal_longitude", String.valueOf(longitude));
                        AppUtils.savePrefString(getContext(), "calling_from_horizontal_list", "true");
                        startActivity(intent);
                        finish();


                    } else {

                        // On denial, a snackbar is shown and the activity stays open.
                        showSnackbar(getString(R.string.error_device_id_permission), 0);

                    }
                }
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        // The action matches the broadcast the location receiver reads its coordinates from. It is
        // registered on each resume, paired with the unregister in onPause.
        IntentFilter intentFilter = new IntentFilter("inten_hms_location_data");

        if (locationReceiver != null) {

            // When both the device and the target SDK are at 34 or above, Android requires
            // context-registered receivers to declare whether they are exported.
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
            if((Build.VERSION.SDK_INT >= 34 && getApplicationInfo().targetSdkVersion >= 34)){
                registerReceiver(locationReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
            }else{
                registerReceiver(locationReceiver, intentFilter);
            }

        }

    }
}
