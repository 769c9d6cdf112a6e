/*
 * Alerts the user that their session timed out and sends them back to login. onCreate sets a
 * default header and message from string resources and hides the alert container. It replaces the
 * message with the bdl_session_time_out extra when that extra is present and non-empty. Back is
 * ignored, so the button is the only way out; it clears the stored session and restarts
 * LoginActivity in a fresh task.
 */
package com.syrovex.digital.payApp.ui.alert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.onboard.LoginActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class SessionTimeOutActivity extends BaseActivity implements SensitiveParams, View.OnClickListener {

    private String sessionTimeOutMessage;

    @Override
    public void onBackPressed() {
    }

    void logoutAndNavigateToLogin() {
        AppUtils.clearUserSession(this);
        Intent intentMessage = new Intent(this, LoginActivity.class);
        // Clearing the task removes every earlier screen, so nothing from the expired session
        // stays reachable through the back stack.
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

        setContentView(R.layout.custom_dialog_session_time_out);

        TextView tvDialogHead = findViewById(R.id.tv_dialog_header);
        TextView tvDialogMessage = findViewById(R.id.tv_dialog_desc);
        LinearLayout llAlertContainer = findViewById(R.id.lin_lay_alert_container);
        Button btnWelcomeStart = findViewById(R.id.btn_welcome_start);

        Intent intent = getIntent();
        if(intent.getExtras() != null) {
            sessionTimeOutMessage = intent.getExtras().getString("bdl_session_time_out");
        }

        tvDialogHead.setText(getString(R.string.alert));
        tvDialogMessage.setText(getString(R.string.str_session_time_out));

        llAlertContainer.setVisibility(View.GONE);

        // A null or empty extra keeps the default str_session_time_out text set above.
        if(sessionTimeOutMessage != null && sessionTimeOutMessage.length() > 0) {
            tvDialogMessage.setText(sessionTimeOutMessage);
        }

        btnWelcomeStart.setOnClickListener(this);

    }

}
