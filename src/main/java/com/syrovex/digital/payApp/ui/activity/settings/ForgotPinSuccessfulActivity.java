/*
 * Shows a fixed success screen after a PIN change, with a message, an icon and one button. The
 * button and the back key both go through returnToProfile, which hands the caller RESULT_OK with
 * two string extras and closes the screen. The binding is inflated in onCreate before initViews,
 * since every view lookup goes through it.
 */
package com.syrovex.digital.payApp.ui.activity.settings;

import android.app.Activity;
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

public class ForgotPinSuccessfulActivity extends BaseActivity implements SensitiveParams {
    private final String logTag = getClass().getSimpleName() + ": ";
    private SuccessDefaultBinding binding;
    private Button continueButton;
    private TextView titleText;
    private ImageView iconImage;

    /**
     * Sets the result before finish so the calling activity receives RESULT_OK and these extras
     * rather than the default cancelled result.
     */
    private void returnToProfile() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_view_profile_activity");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void bindClickListeners() {
        binding.btnOk.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        returnToProfile();
    }


    private void initViews() {
        continueButton = binding.btnOk;
        titleText = binding.txtSuccess;
        iconImage = binding.imgSuccess;
        bindClickListeners();

        ButtonStyles.styleLoginButtonEnabled(continueButton, this);
        titleText.setText(getString(R.string.pin_change_success));
        // A failure while loading the icon is only logged, so the image keeps whatever the layout
        // gave it and the screen still opens.
        try {
            iconImage.setImageResource(R.drawable.ic_bookmark_added_green);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }

    /**
     * Back takes the same path as the button, so leaving this screen never reports a cancelled
     * result.
     */
    @Override
    public void onBackPressed() {
        returnToProfile();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SuccessDefaultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

}
