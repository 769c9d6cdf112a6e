/*
 * Shows a one-button confirmation screen after a PIN change and hands a close result back to the
 * screen that started it. onCreate inflates the SuccessDefaultBinding layout, and initViews wires
 * the OK button and sets the success text and icon. The OK button and the back key both go through
 * sendCloseResult. Leaving by either of them therefore returns RESULT_OK with the ac_close status
 * and the ac_hold_view_profile_activity target.
 */
package com.syrovex.digital.payApp.ui.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.SuccessDefaultBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

/**
 * Confirmation screen for PIN change flow.
 */
public class ChangePinSuccessfulActivity extends BaseActivity implements SensitiveParams {

    private final String logTag = getClass().getSimpleName() + ": ";

    private Button confirmButton;
    private TextView messageText;
    private ImageView iconImage;
    /**
     * Set in onCreate and cleared in onDestroy, so views may only be reached through it between
     * those two calls.
     */
    private SuccessDefaultBinding binding;

    // =========================================================================
    // NAVIGATION & FLOW CONTROL
    // =========================================================================

    private void sendCloseResult() {
        // The two string extras follow the close protocol used across these settings screens:
        // ac_st_name says close, and ac_load_activity names the screen to load next.
        Intent mIntent = new Intent();
        mIntent.putExtra("ac_st_name", "ac_close");
        mIntent.putExtra("ac_load_activity", "ac_hold_view_profile_activity");
        // setResult has to run before finish() so the starting activity receives this Intent in
        // onActivityResult.
        setResult(RESULT_OK, mIntent);
        finish();
    }

    private void setupListeners() {
        binding.btnOk.setOnClickListener(this::onConfirmClick);
    }

    // =========================================================================
    // CLICK HANDLERS
    // =========================================================================

    private void onConfirmClick(View view) {
        sendCloseResult();
    }

    // =========================================================================
    // UI INITIALIZATION
    // =========================================================================

    private void initViews() {
        confirmButton = binding.btnOk;
        messageText = binding.txtSuccess;
        iconImage = binding.imgSuccess;
        setupListeners();
        // No input has to be checked on this screen, so the button is styled as enabled from the
        // start.
        ButtonStyles.styleLoginButtonEnabled(confirmButton, this);
        messageText.setText(getString(R.string.pin_change_success));
        // If setting the icon throws, the exception is only logged and the screen still shows the
        // text and button.
        try {
            // success icon
            iconImage.setImageResource(2131231969);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }

    // =========================================================================
    // FLOW CONTROL
    // =========================================================================

    @Override
    public void onBackPressed() {
        // The back key sends the same close result as the OK button instead of finishing with a
        // cancelled result.
        sendCloseResult();
    }

    // =========================================================================
    // LIFECYCLE
    // =========================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation must come before initViews, which reads every view from the binding.
        binding = SuccessDefaultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the binding releases its view references once the activity is destroyed.
        binding = null;
    }

}
