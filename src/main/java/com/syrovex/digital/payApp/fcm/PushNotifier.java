/*
 * Builds and posts Android notifications from a NotificationBean in three variants. The variants
 * differ in the activity a tap opens, the extras that tap carries and the importance they ask for.
 * Each public method reads pushNotificationId, title and message from bean.dataSet, wraps an
 * explicit Intent in a PendingIntent and configures a NotificationCompat builder on the default
 * channel id. On Android O or later it then creates that channel with the bundled sound before
 * calling notify. All three get the sound from getChannelSoundUri and catch any exception by
 * logging it, so a failure shows nothing and the caller is not told.
 */
package com.syrovex.digital.payApp.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.notification.NotificationBean;
import com.syrovex.digital.payApp.util.NotificationType;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.ui.activity.home.MyTempActivity;
import com.syrovex.digital.payApp.ui.activity.notificattion.NotificationInitializeActivity;
import com.syrovex.digital.payApp.ui.activity.pushPayment.AuthorizePaymentActivity;

/**
 * Keeps no fields; every call builds what it needs from the given context and bean, so one
 * instance can serve any number of messages.
 */
public class PushNotifier implements SensitiveParams {

    private Uri getChannelSoundUri(Context context) {
        String Path = "android.resource://" + context.getPackageName() + "/" + R.raw.system_notification;
        Logger.log("I","Path: " + Path);
        Uri sound = Uri.parse(Path);
        return sound;
    }

    /**
     * Posts a general notification whose tap opens MyTempActivity with int_load_from_notification
     * set to true. The id comes from the bean, so a later message with the same pushNotificationId
     * replaces the one on screen instead of adding a second.
     */
    public void showNotification(Context context, NotificationBean bean) {
        try{
            Logger.log("I", "BuildNotification: " + "Handle oreo Notification");
            Logger.log("I", "BuildNotification: " + "bean: " + bean.toString());

            int pushNotificationId = bean.dataSet.pushNotificationId;
            Intent mainIntent = new Intent(context, MyTempActivity.class);
            // With CLEAR_TOP, an existing MyTempActivity in the task is brought forward and the
            // activities above it are closed, rather than stacking a new copy on top.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.putExtra("int_load_from_notification", true);

            String title = bean.dataSet.notificationTitle;
            String message = bean.dataSet.message;

            // The request code is the current time masked to its low 28 bits, which keeps it a
            // non-negative int that changes between calls. With distinct codes,
            // FLAG_UPDATE_CURRENT cannot overwrite the extras of a PendingIntent still held by an
            // earlier notification. The mask wraps about every 2^28 ms, roughly 74.5 hours, and
            // two calls in the same millisecond share a code, in which case the later extras win.
            PendingIntent contentIntent = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() & 0xfffffff), mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // All three methods read the same channel id resource, so they post to one shared
            // channel.
            String CHANNEL_ID = context.getString(R.string.default_notification_channel_id);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            builder.setContentTitle(title);
            builder.setContentText(message);
            builder.setContentIntent(contentIntent);
            // Auto-cancel removes the notification from the shade as soon as it is tapped.
            builder.setAutoCancel(true);
            builder.setSound(getChannelSoundUri(context));
            builder.setSmallIcon(R.drawable.ic_notification);
            builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));

            // Messages longer than 30 characters get BigTextStyle so the full text shows when
            // expanded; a 31-character message expands, a 30-character one stays single-line. A
            // null message throws here and is handled by the catch, so nothing is posted.
            if (message.length() > 30) {
                Logger.log("I", "Show expandable text");
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(message);
                builder.setStyle(bigTextStyle);
            }

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from API 26, and there the channel, not the builder, sets sound
            // and importance. Creating a channel whose id already exists leaves its sound and
            // importance as they were first set, so these settings take effect only the first time
            // the channel is made on the device.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Alarm usage with sonification content makes the channel sound play as an
                // alarm-type sound rather than a plain notification sound.
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build();
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                // Turns off the launcher badge for notifications on this channel.
                mChannel.setShowBadge(false);
                mChannel.setSound(getChannelSoundUri(context), audioAttributes);
                // getSystemService can return null; in that case the channel is not created and
                // the notify below is skipped too.
                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(mChannel);
                }
            }

            if (mNotificationManager != null) {
                // notify with an id already on screen updates that notification in place.
                mNotificationManager.notify(pushNotificationId, builder.build());
            }
        }catch (Exception e){
            // Any exception, including from a missing bean field, only ends up in the log at level
            // "I".
            Logger.log("I", "Error notification 00 " + e);
        }
    }

    /**
     * Posts a notification whose tap opens NotificationInitializeActivity, passing notification_id
     * and isInactivePush as string extras. Unlike showNotification, it asks for maximum priority
     * and a high-importance, lock-screen-public channel, and it accepts a null message.
     */
    public void showPushNotification(Context context, NotificationBean bean, String notification_id, String isInactivePush) {
        try{
            Logger.log("I", "BuildNotification: " + "Handle oreo Notification");
            Logger.log("I", "BuildNotification: " + "bean: " + bean.toString());

            int pushNotificationId = bean.dataSet.pushNotificationId;
            Intent MainIntent = new Intent(context, NotificationInitializeActivity.class);
            MainIntent.putExtra("notification_id", notification_id);
            MainIntent.putExtra("notification_is_inactive_push", isInactivePush);
            MainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Logger.log("I", "Normal Push notification Id " + notification_id);

            String title = bean.dataSet.notificationTitle;
            String message = bean.dataSet.message;

                PendingIntent contentIntent = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() & 0xfffffff), MainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                String CHANNEL_ID = context.getString(R.string.default_notification_channel_id);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
                builder.setContentTitle(title);
                builder.setContentText(message);
                builder.setContentIntent(contentIntent);
                builder.setAutoCancel(true);
                builder.setSound(getChannelSoundUri(context));
                // PRIORITY_MAX is what governs on devices before API 26; from API 26 the channel
                // importance decides instead.
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
                builder.setSmallIcon(R.drawable.ic_notification);
                builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));


                // Checked for null here, so a push without a message still posts, with no
                // expandable style.
                if (message != null && message.length() > 30) {
                    Logger.log("I", "Show expandable text");
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.bigText(message);
                    builder.setStyle(bigTextStyle);
                }

                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build();
                    // IMPORTANCE_HIGH uses the same channel id as the other methods, so it only
                    // applies if this method is the first to create the channel on the device.
                    NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                    mChannel.setShowBadge(false);
                    mChannel.setSound(getChannelSoundUri(context), audioAttributes);
                    // Public visibility lets the full title and text appear on the lock screen.
                    mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                    if (mNotificationManager != null) {
                        mNotificationManager.createNotificationChannel(mChannel);
                    }
                }
                if (mNotificationManager != null) {
                    mNotificationManager.notify(pushNotificationId, builder.build());
                }

        }catch (Exception e){
            Logger.log("I", "Error notification 00 " + e);
        }
    }

    /**
     * Shows a payment notification that opens AuthorizePaymentActivity. merchantTransactionId is
     * carried under "push_pay_data_str", and the given notification_id under "notification_id";
     * "bulk_push_pay_isbp" and "bulk_push_n_id" as MessagingService gives them to the receiver.
     */
    public void showPaymentNotification(Context context, NotificationBean bean, String notification_id) {
        try{
            Logger.log("I", "BuildNotification: " + "Handle oreo Notification");
            Logger.log("I", "BuildNotification: " + "bean: " + bean.toString());

            int pushNotificationId = bean.dataSet.pushNotificationId;
            // The tap opens AuthorizePaymentActivity, with CLEAR_TOP bringing an existing instance
            // forward.
            Intent mainIntent = new Intent(context, AuthorizePaymentActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.putExtra("int_load_from_notification", true);
            mainIntent.putExtra("push_pay_data_str", bean.dataSet.merchantTransactionId);
            mainIntent.putExtra("notification_id", notification_id);
            // Compares bean.type with the enum name ignoring case, so "merchant_bulk_push_payment"
            // gives "Y". Any other value gives "N", and so does a null type, since
            // equalsIgnoreCase returns false for null.
            boolean bulk = NotificationType.MERCHANT_BULK_PUSH_PAYMENT.name().equalsIgnoreCase(bean.type);
            mainIntent.putExtra("bulk_push_pay_isbp", bulk ? YesNoFlag.Y.name() : YesNoFlag.N.name());
            mainIntent.putExtra("bulk_push_n_id", bean.dataSet.customerNotificationId);

            Logger.log("I", "data_str " + bean.dataSet.merchantTransactionId);

            String title = bean.dataSet.notificationTitle;
            String message = bean.dataSet.message;

            PendingIntent contentIntent = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() & 0xfffffff), mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            String CHANNEL_ID = context.getString(R.string.default_notification_channel_id);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            builder.setContentTitle(title);
            builder.setContentText(message);
            builder.setContentIntent(contentIntent);
            builder.setAutoCancel(true);
            builder.setSound(getChannelSoundUri(context));
            builder.setSmallIcon(R.drawable.ic_notification);
            builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));

            // A null message throws here as in showNotification, so no payment notification is
            // posted.
            if (message.length() > 30) {
                Logger.log("I", "Show expandable text");
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(message);
                builder.setStyle(bigTextStyle);
            }

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build();
                // Default importance, like showNotification; the shared channel keeps whichever
                // importance it was first created with.
                NotificationChannel mChannel = new NotificationChannel(
                        CHANNEL_ID,
                        context.getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.setShowBadge(false);
                mChannel.setSound(getChannelSoundUri(context), audioAttributes);
                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(mChannel);
                }
            }

            if (mNotificationManager != null) {
                mNotificationManager.notify(pushNotificationId, builder.build());
            }
        }catch (Exception e){
            Logger.log("I", "Error notification 00 " + e);
        }
    }
}
