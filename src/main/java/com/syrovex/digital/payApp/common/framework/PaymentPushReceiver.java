/*
 * Routes an incoming payment push broadcast by which screen is in front and by the display mode in
 * the "push_pay_data_str" extra. isOnLoginScreen checks the top activity. Past login, a non-normal
 * push either opens a notification screen or starts payment authorisation with the push extras
 * forwarded, and a normal push triggers nothing here. When a login-related screen is in front, or
 * no task is found, nothing is started and the push data is saved to preferences under fixed keys
 * for later handling.
 */
package com.syrovex.digital.payApp.common.framework;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.PushDisplayMode;
import com.syrovex.digital.payApp.ui.activity.notificattion.NotificationInitializeActivity;
import com.syrovex.digital.payApp.ui.activity.pushPayment.AuthorizePaymentActivity;

import java.util.List;

public class PaymentPushReceiver extends BroadcastReceiver {

    /**
     * Fully qualified class names compared with the top activity's class name; they must stay in
     * step with the real activity classes, or the check stops matching after a rename.
     */
    private static String splashActivityName = "com.syrovex.digital.payApp.Splash";
    private static String reLoginActivityName = "com.syrovex.digital.payApp.ui.activity.onboard.ReLoginActivity";
    private static String loginActivityName = "com.syrovex.digital.payApp.ui.activity.onboard.LoginActivity";

    /**
     * Looks only at the top activity of the single most recent task, comparing class names
     * case-insensitively. With no task of the app running, the push is kept for later as on a
     * login screen.
     */
    private boolean isOnLoginScreen(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the most recent. On current Android versions only the
        // caller's own tasks are returned.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (taskInfo.isEmpty()) {
            return true;
        }
        ComponentName componentInfo = taskInfo.get(0).topActivity;
        String currentActivityShortName = componentInfo.getClassName();
        Logger.log("I", "CHECK_PP_DISPLAY_CLASS " + currentActivityShortName);

        return splashActivityName.equalsIgnoreCase(currentActivityShortName) || reLoginActivityName.equalsIgnoreCase(currentActivityShortName) ||
                loginActivityName.equalsIgnoreCase(currentActivityShortName);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String notificationId = intent.getStringExtra("push_payment_build_notification_id");
        String primaryId = intent.getStringExtra("notification_id");
        String push_pay_data = intent.getStringExtra("push_pay_data_str");
        String bulk_push_pay_isbp = intent.getStringExtra("bulk_push_pay_isbp");
        String bulk_push_pay_cus_notification_number = intent.getStringExtra("bulk_push_n_id");

        // Decision table when not on a login screen: mode NORMAL_PUSH does nothing;
        // HIDE_FROM_PANEL opens NotificationInitializeActivity with no extras; any other value,
        // including a missing extra (null, since equalsIgnoreCase(null) is false), opens
        // AuthorizePaymentActivity.
        if (!isOnLoginScreen(context)) {
            if (!PushDisplayMode.NORMAL_PUSH.toString().equalsIgnoreCase(push_pay_data)) {
                if (PushDisplayMode.HIDE_FROM_PANEL.toString().equalsIgnoreCase(push_pay_data)) {
                    Intent notificationIntent = new Intent(context, NotificationInitializeActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // application context, not from an activity.
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.getApplicationContext().startActivity(notificationIntent);
                } else {
                    Intent notificationIntent = new Intent(context, AuthorizePaymentActivity.class);
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The five extras are forwarded under the keys they arrived with, so the
                    // target reads them as this receiver did; missing extras stay null.
                    notificationIntent.putExtra("push_payment_build_notification_id", notificationId);
                    notificationIntent.putExtra("notification_id", primaryId);
                    notificationIntent.putExtra("push_pay_data_str", push_pay_data);
                    notificationIntent.putExtra("bulk_push_pay_isbp", bulk_push_pay_isbp);
                    notificationIntent.putExtra("bulk_push_n_id", bulk_push_pay_cus_notification_number);
                    context.getApplicationContext().startActivity(notificationIntent);
                }
            }
        } else {
            // A login-related screen is in front: keep the push data for later handling
            if (PushDisplayMode.NORMAL_PUSH.toString().equalsIgnoreCase(push_pay_data)) {
                // The display mode string itself is stored under "offline_merchant_txn_id". These
                // key names, spelling included, must match the code that reads them back.
                AppUtils.savePrefString(context, "offline_merchant_txn_id", push_pay_data);
                AppUtils.savePrefString(context, "is_offline_pp_avaialbe", "true");
                AppUtils.savePrefString(context, "push_notification_offline_id", primaryId);
            } else {
                // Non-normal modes also save the two bulk-push values; a normal push leaves those
                // two keys holding whatever they held before.
                AppUtils.savePrefString(context, "offline_merchant_txn_id", push_pay_data);
                AppUtils.savePrefString(context, "is_offline_pp_avaialbe", "true");
                AppUtils.savePrefString(context, "push_notification_offline_id", primaryId);
                AppUtils.savePrefString(context, "push_notification_offline_is_bulk_push", bulk_push_pay_isbp);
                AppUtils.savePrefString(context, "push_notification_offline_cus_notification_number", bulk_push_pay_cus_notification_number);
            }
        }
    }
}
