package com.syrovex.digital.payApp.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;

import com.syrovex.digital.payApp.Splash;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.notificattion.NotificationsActivity;
import com.syrovex.digital.payApp.util.AppUtils;

/**
 * Opened by a tap on a general push notification (extra int_load_from_notification). A logged-in
 * customer gets the notification inbox; otherwise the app starts from the splash screen.
 */
public class MyTempActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean fromNotification = getIntent().getBooleanExtra("int_load_from_notification", false);
        boolean loggedIn = AppUtils.getRegCustomerId(this).length() > 0
                && AppUtils.getJwtToken(this).length() > 0;
        Intent intent;
        if (fromNotification && loggedIn) {
            intent = new Intent(this, NotificationsActivity.class);
        } else {
            intent = new Intent(this, Splash.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
        finish();
    }
}
