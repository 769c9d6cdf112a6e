/*
 * Receives push messages and routes each one by its data "type". It builds a NotificationBean from
 * the data map and any notification title or body. Depending on the type, it shows a system
 * notification through PushNotifier, updates stored preferences and sends package-scoped
 * broadcasts for open screens. Payment pushes also read the "is_pp_showing" preference to decide
 * whether to broadcast "payment.push.received". Generic types use "displayMethod" and the current
 * foreground activity to choose between showing, recording and broadcasting. onNewToken stores
 * each refreshed token.
 */
package com.syrovex.digital.payApp.fcm;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.notification.NotificationBean;
import com.syrovex.digital.payApp.notification.NotificationDataSet;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.NotificationType;
import com.syrovex.digital.payApp.util.PushDisplayMode;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class MessagingService extends FirebaseMessagingService implements SensitiveParams {

    /**
     * A null or empty stored value becomes "N", so only a stored "Y" (any case) stops the payment
     * broadcast later.
     */
    private String getPaymentPushShowing() {

         String showPaymentPush = AppUtils.getStringPref(this, "is_pp_showing");

        if (showPaymentPush == null) showPaymentPush = "N";
        if (showPaymentPush.length() == 0) showPaymentPush = "N";

        return showPaymentPush;
    }

    /**
     * Records that a push arrived while an excluded screen was on top: the show-when-online flag
     * is set to N, the inactive-push flag to Y, and the notification ID is kept for code that
     * reads these keys.
     */
    private void saveInactiveNotification(String notificationId) {

        Logger.log("I", "InativeNotificationCheck Recevied" + notificationId);

        AppUtils.savePrefString(this, "notification_show_when_online", YesNoFlag.N.toString());
        AppUtils.savePrefString(this, "notification_inactive_push_available", YesNoFlag.Y.toString());
        AppUtils.savePrefString(this, "notification_inactive_push_notifi_id", notificationId);

    }

    /**
     * getRunningTasks(1) returns at most the top task; an empty list counts as excluded. The top
     * activity's class name is compared, ignoring case, with the splash, login, re-login and
     * biometric screens.
     */
    private boolean isOnExcludedScreen(Context context) {

        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
        if (runningTaskInfo.isEmpty()) return true;

        ComponentName componentInfo = runningTaskInfo.get(0).topActivity;
        String currentActivityName=componentInfo.getClassName();

        Logger.log("I", "CHECK_PP_DISPLAY_CLASS "+currentActivityName);

        if (   ("com.syrovex.digital.payApp.Splash").equalsIgnoreCase(currentActivityName)
                || ("com.syrovex.digital.payApp.ui.activity.onboard.ReLoginActivity").equalsIgnoreCase(currentActivityName)
                || ("com.syrovex.digital.payApp.ui.activity.onboard.LoginActivity").equalsIgnoreCase(currentActivityName)
                || ("com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity").equalsIgnoreCase(currentActivityName)) {
            return true;
        }

        return false;
    }

    private void handleDataMessage(Map<String, String> map, RemoteMessage.Notification notification) {

        NotificationBean notificationBean = new NotificationBean();

        String type = map.get("type");
        String status = map.get("status");
        String notificationId = map.get("notificationId");
        String displayType = map.get("displayMethod");
        String dataSetString = map.get("dataSet");

        Logger.log("I", "type: " + type);
        Logger.log("I", "status: " + status);
        Logger.log("I", "dataSetStr:" + dataSetString);

        // nextInt(15) gives 0 to 14, so the ID is 65 to 79; with only 15 values, two pushes can
        // share an ID.
        int rndInt = new Random().nextInt(15) + 65;

        Gson gson = new Gson();
        NotificationDataSet dataSet = null;

        if (dataSetString != null) {
            // Without a dataSet entry an empty data set is used, so the fields below can be
            // assigned.
            dataSet = gson.fromJson(dataSetString, NotificationDataSet.class);
        } else {
            dataSet = new NotificationDataSet();
        }

        dataSet.pushNotificationId = rndInt;
        // The type serves as the title unless the notification payload carries its own title; a
        // body replaces the message.
        dataSet.notificationTitle = type;

        if (notification != null) {
            String title = notification.getTitle();
            String message = notification.getBody();

            if (title != null) {
                dataSet.notificationTitle = title;
            }

            if (message != null) {
                dataSet.message = message;
            }

        }

        notificationBean.status = status;
        notificationBean.type = type;
        notificationBean.dataSet = dataSet;

        Logger.log("I", "bean: " + notificationBean.toString());

        //===========//it is checking Sellable-Discount//==========
        if (NotificationType.SELLABLE_DISCOUNT_RECEIVE.toString().equals(type)) {

            new PushNotifier()
                    .showNotification(MessagingService.this, notificationBean);
            AppUtils.saveAvailableVoucherCount(MessagingService.this, AppUtils.getAvailableVoucherCount(MessagingService.this) + 1);
            Intent intent = new Intent("int_solo_voucher_count_bc");
            intent.setPackage(this.getPackageName());
            intent.putExtra("int_push_notification_type", NotificationType.AVAILABLE_VOUCHER_COUNT.name());
            sendBroadcast(intent);

        } else if ((NotificationType.LOGIN_DEVICE_ALTERED).toString().equals(type)) {
            // Clears the stored JWT before opening the logged-from-another-device screen.
            AppUtils.saveJwtToken(this, "");
            AppUtils.openLoggedFromOtherDeviceScreen(this, getString(R.string.new_device_login));

        } else if (NotificationType.MERCHANT_PUSH_PAYMENT.toString().equals(type) || NotificationType.MERCHANT_BULK_PUSH_PAYMENT.toString().equals(type)) {

            Logger.log("I", "Notification id check " + notificationId);

            String showPaymentPush = getPaymentPushShowing();
            Logger.log("I", "Is Payment Push showing " + showPaymentPush);

            // In NO_PUSH_ALERT mode payment pushes show no system notification and return before
            // the payment broadcast.
            if (PushDisplayMode.NO_PUSH_ALERT.name().equalsIgnoreCase(displayType)) {
                sendNewNotificationBroadcast();

                Intent pushNotificationBrdCater = new Intent("push_notification_local_brdcast");
                pushNotificationBrdCater.setPackage(this.getPackageName());
                pushNotificationBrdCater.putExtra("notification_id", notificationId);
                pushNotificationBrdCater.putExtra("notification_cat_type", type);
                sendBroadcast(pushNotificationBrdCater);

                return;
            }


            sendNewNotificationBroadcast();

            new PushNotifier()
                    .showPaymentNotification(MessagingService.this, notificationBean,notificationId);

            // When the flag is "Y" the method stops after the notification; otherwise it
            // broadcasts the random build ID as text (for example "72"), the notification ID and
            // the merchant transaction ID.
            if (showPaymentPush != null) {
                if ("Y".equalsIgnoreCase(showPaymentPush)) {
                    return;
                }
            }

            Intent intent = new Intent();
            intent.setAction("payment.push.received");
            intent.putExtra("push_payment_build_notification_id", String.valueOf(rndInt));
            intent.putExtra("notification_id", notificationId);
            intent.putExtra("push_pay_data_str", notificationBean.dataSet.merchantTransactionId);

            // Bulk payments add Y plus the customer notification ID; single payments send N only.
            if ((NotificationType.MERCHANT_BULK_PUSH_PAYMENT).name().equalsIgnoreCase(type)) {
                intent.putExtra("bulk_push_pay_isbp", YesNoFlag.Y.name());
                intent.putExtra("bulk_push_n_id", dataSet.customerNotificationId);
            } else {
                intent.putExtra("bulk_push_pay_isbp", YesNoFlag.N.name());
            }

            // Delivered through AppUtils.broadcastToReceivers rather than the package-scoped
            // sendBroadcast used elsewhere here.
            AppUtils.broadcastToReceivers(this, intent);

        } else if (NotificationType.MERCHANT_CANCEL_PUSH_PAYMENT.toString().equals(type)) {

            // Cancellations only refresh the notification list and show a notification; no payment
            // broadcast is sent.
            sendNewNotificationBroadcast();

            new PushNotifier()
                    .showPaymentNotification(MessagingService.this, notificationBean,notificationId);

        } else if (NotificationType.APPROVE_WALLET_REQUEST.toString().equals(type)) {

            sendNewNotificationBroadcast();

            new PushNotifier()
                    .showNotification(MessagingService.this, notificationBean);

            // Tells open screens that a wallet request was approved.
            Intent intent = new Intent("wallet_approved");
            intent.setPackage(this.getPackageName());
            intent.putExtra("int_push_notification_type", NotificationType.APPROVE_WALLET_REQUEST.name());
            sendBroadcast(intent);

        } else if (NotificationType.APPROVE_WALLET_REQUEST.toString().equals(type)) {

            sendNewNotificationBroadcast();

            new PushNotifier()
                    .showNotification(MessagingService.this, notificationBean);

            Intent intent = new Intent("wallet_approved");
            intent.setPackage(this.getPackageName());
            intent.putExtra("int_push_notification_type", NotificationType.APPROVE_WALLET_REQUEST.name());
            sendBroadcast(intent);

        } else if (type != null) {

            Logger.log("I", "App Notification receviedDisplay type " + displayType);

            if (PushDisplayMode.NORMAL_PUSH.name().equalsIgnoreCase(displayType) || PushDisplayMode.HIDE_FROM_PANEL.name().equalsIgnoreCase(displayType)) {

                // On an excluded screen the push is shown with flag Y and recorded as inactive;
                // otherwise it is shown with flag N and broadcast to the open screens.
                if (isOnExcludedScreen(this)) {

                    new PushNotifier()
                            .showPushNotification(MessagingService.this, notificationBean, notificationId, YesNoFlag.Y.toString());

                    PushDisplayMode.NORMAL_PUSH.name().equalsIgnoreCase(displayType);
                    saveInactiveNotification(notificationId);

                } else {

                    // HIDE_FROM_PANEL skips the new-notification broadcast but still sends the
                    // local broadcast below.
                    if (PushDisplayMode.NORMAL_PUSH.name().equalsIgnoreCase(displayType)) {
                        sendNewNotificationBroadcast();
                    }

                    new PushNotifier()
                            .showPushNotification(MessagingService.this, notificationBean, notificationId, YesNoFlag.N.toString());

                    Intent pushNotificationBrdCater = new Intent("push_notification_local_brdcast");
                    pushNotificationBrdCater.setPackage(this.getPackageName());
                    pushNotificationBrdCater.putExtra("notification_id", notificationId);
                    pushNotificationBrdCater.putExtra("notification_cat_type", type);
                    sendBroadcast(pushNotificationBrdCater);

                }
            } else if (PushDisplayMode.NO_PUSH_ALERT.name().equalsIgnoreCase(displayType)) {

                // NO_PUSH_ALERT shows nothing and broadcasts only when the user is not on an
                // excluded screen.
                if (!isOnExcludedScreen(this)) {

                    if (!NotificationType.MERCHANT_PUSH_PAYMENT.toString().equals(type)) {

                        sendNewNotificationBroadcast();

                        Intent pushNotificationBrdCater = new Intent("push_notification_local_brdcast");
                        pushNotificationBrdCater.setPackage(this.getPackageName());
                        pushNotificationBrdCater.putExtra("notification_id", notificationId);
                        pushNotificationBrdCater.putExtra("notification_cat_type", type);
                        sendBroadcast(pushNotificationBrdCater);

                    }
                }
            }

        }

    }


    /**
     * setPackage limits delivery to receivers in this app.
     */
    private void sendNewNotificationBroadcast() {

        Intent intent = new Intent("int_new_notification_bc");
        intent.setPackage(this.getPackageName());
        sendBroadcast(intent);

    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Logger.log("I", "MessagingService: From      : " + remoteMessage.getFrom());
        Logger.log("I", "MessagingService: MessageId : " + remoteMessage.getMessageId());

        RemoteMessage.Notification notification = remoteMessage.getNotification();

        if (notification != null) {
            Logger.log("I", "MessagingService: body      : " + notification.getBody());
            Logger.log("I", "MessagingService: title     : " + notification.getTitle());
            Logger.log("I", "MessagingService: Tag      : " + notification.getTag());
        }

        Map<String, String> map = remoteMessage.getData();

        if (map != null) {
            Logger.log("I", "MessagingService: MAP: " + map.toString());
            handleDataMessage(map, notification);
        } else {
            Logger.log("I", "MessagingService: Empty map");
        }

         Logger.log("I", "Push_PP Message Service");

    }

    /**
     * The token is only saved locally here.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Logger.log("I", "MessagingService: New FCM token : " + token);

        AppUtils.saveFcmToken(this, token);
    }

}
