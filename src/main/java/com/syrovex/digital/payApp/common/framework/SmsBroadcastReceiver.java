/*
 * Watches incoming SMS broadcasts and hands the text of a verification message from one fixed
 * sender to a single registered StringCallback. setListener stores the callback in a static field
 * shared by every receiver instance. onReceive calls it only when the action is SMS_RECEIVED, the
 * sender matches exactly and the body starts with the expected phrase.
 */
package com.syrovex.digital.payApp.common.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/**
 * {@link BroadcastReceiver} to get the actual message
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Static, so the callback set by setListener reaches every receiver instance and stays set
     * until replaced; passing null stops delivery, since onReceive checks for null.
     */
    private static StringCallback listener;

    public static void setListener(StringCallback l){
        listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log( "I", "SmsBroadcastReceiver SMS received---> ");
        if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            String smsSender = "";
            String smsBody = "";
            // A long SMS arrives as several parts: their bodies are joined in order into one
            // string, while the sender is taken from the last part.
            for (SmsMessage smsMessage : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                smsSender = smsMessage.getDisplayOriginatingAddress();
                smsBody += smsMessage.getMessageBody();
            }
            Logger.log("I", "SmsBroadcastReceiver SMS smsSender: " + smsSender);
            Logger.log("I", "SmsBroadcastReceiver SMS received");

            // Both checks are exact and case-sensitive: a different sender spelling or any text
            // before the phrase means the listener is not called.
            if (smsSender.equals("HNB")) {
                if (smsBody.startsWith("Hi, Please use this verification code")) {
                   if(listener != null){
                       Logger.log("I", "SmsBroadcastReceiver Parse SMS body");
                       listener.onStringResult(smsBody);
                   }
                }
            }
        }
    }
}
