/*
 * Tells the user their session is ending because of a login elsewhere and sends them back to
 * login. onCreate reads the message from the bdl_session_time_out extra into sessionTimeOutMessage
 * and shows it with the header hidden. The only way out is the button, whose click clears the
 * stored session and restarts LoginActivity in a new task, since back presses are ignored.
 */
package com.syrovex.digital.payApp.ui.alert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.onboard.LoginActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class LoggedFromOtherDeviceActivity extends BaseActivity implements SensitiveParams, View.OnClickListener {

    private String sessionTimeOutMessage;

    /**
     * Left empty so the user cannot return to screens of the ended session without going through
     * the button.
     */
    @Override
    public void onBackPressed() {

    }

    void logoutAndNavigateToLogin() {
        AppUtils.clearUserSession(this);
        Intent intentMessage = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so login becomes the only
        // screen on the stack.
        intentMessage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intentMessage);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_welcome_start:
                logoutAndNavigateToLogin();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custom_dialog_other_device_login);

        Intent intent = getIntent();
        if(intent.getExtras() != null) {
            sessionTimeOutMessage = intent.getExtras().getString("bdl_session_time_out");
        }

        TextView tvDialogHead = findViewById(R.id.tv_dialog_header);
        TextView tvDialogMessage = findViewById(R.id.tv_dialog_desc);

        Button btnWelcomeStart = findViewById(R.id.btn_welcome_start);

        btnWelcomeStart.setOnClickListener(this);

        tvDialogHead.setVisibility(View.GONE);
        tvDialogMessage.setText(sessionTimeOutMessage);
    }

}
