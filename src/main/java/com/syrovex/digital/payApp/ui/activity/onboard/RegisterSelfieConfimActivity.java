/*
 * Shows the captured selfie from the path in the inten_kd_image_path extra and reports the user's
 * choice back to the screen that opened it. Confirm returns state Y, while Retake and Close both
 * return N. Each button sets the result and finishes. RegisterSelfieActivity uploads on Y and
 * reopens the camera chooser on anything else.
 */
package com.syrovex.digital.payApp.ui.activity.onboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.syrovex.digital.payApp.binding.RegisterStep44Binding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

public class RegisterSelfieConfimActivity extends BaseActivity implements SensitiveParams {
    
    /**
     * Each button sets this just before calling sendResult, so its value matters only during that
     * call.
     */
    private boolean confirmed = false;
    /**
     * Stays null when the intent has no extras.
     */
    private String imagePath;

    private RegisterStep44Binding binding;


    /**
     * Both outcomes use RESULT_OK, so the opener must read the inten_kd_image_con_state extra to
     * tell Y from N.
     */
    private void sendResult() {
        if (confirmed) {
            Intent intent_cancel = new Intent();
            intent_cancel.putExtra("inten_kd_image_con_state", YesNoFlag.Y.name());
            setResult(RESULT_OK, intent_cancel);
            finish();
        } else {
            Intent intent_cancel = new Intent();
            intent_cancel.putExtra("inten_kd_image_con_state", YesNoFlag.N.name());
            setResult(RESULT_OK, intent_cancel);
            finish();
        }
    }

    private void bindListeners() {
        binding.btnRetake.setOnClickListener(this::onRetakeClicked);
        binding.btnConfirm.setOnClickListener(this::onConfirmClicked);
        binding.btnClose.setOnClickListener(this::onCancelClicked);
    }

    private void onRetakeClicked(View v) {
        confirmed = false;
        sendResult();
    }

    private void onConfirmClicked(View v) {
        confirmed = true;
        sendResult();
    }

    private void onCancelClicked(View v) {
        confirmed = false;
        sendResult();
    }

    /**
     * Must run after the binding is inflated in onCreate, because it reads the buttons and the
     * preview view from it.
     */
    private void loadImagePreview() {
        bindListeners();
        Glide.with(this).load(imagePath).dontAnimate().into(binding.imgPreview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RegisterStep44Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            imagePath = intent.getExtras().getString("inten_kd_image_path");
        }
        loadImagePreview();
    }


}
