/*
 * Shows a confirmation screen whose message, button label and status image come from intent
 * extras. It is opened for a result (UpdatePaymentOptionActivity uses request code 311). Both the
 * OK button and back return RESULT_OK with "ac_close" and "ac_hold_home_wallet_reload_activity",
 * so the caller always gets the same close reply.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption;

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
import com.syrovex.digital.payApp.util.CardAccountEvent;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class UpdatePaymentOptionSuccessfulActivity extends BaseActivity implements SensitiveParams {

    private SuccessDefaultBinding binding;
    private Button doneButton;
    private TextView messageText;
    private ImageView statusImage;

    public UpdatePaymentOptionSuccessfulActivity() {
        String logTag = this.getClass().getSimpleName() + ": ";
    }

    /**
     * This is the only way the screen closes itself; UpdatePaymentOptionActivity reacts to
     * "ac_close" by finishing and forwarding the load-activity value.
     */
    private void sendResultAndClose() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    private void bindListeners() {
        binding.btnOk.setOnClickListener(this::onDoneClick);
    }

    private void onDoneClick(View view) {
        sendResultAndClose();
    }

    private void initViews() {
        doneButton = binding.btnOk;
        messageText = binding.txtSuccess;
        statusImage = binding.imgSuccess;

        bindListeners();
        // The done button is always styled enabled, since nothing here needs input.
        ButtonStyles.styleLoginButtonEnabled(doneButton, this);
    }

    /**
     * Back is routed through the same result as OK, so the caller is never left without a close
     * reply.
     */
    @Override
    public void onBackPressed() {
        sendResultAndClose();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SuccessDefaultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The texts and the image key come from the caller's extras; the image key is the name of
        // a CardAccountEvent constant.
        String msg = getIntent().getStringExtra("int_message");
        String btnTxt = getIntent().getStringExtra("int_btn_txt");
        String imageType = getIntent().getStringExtra("int_img");
        initViews();

        messageText.setText(msg);
        doneButton.setText(btnTxt);

        try {
            // The key is compared case-insensitively with each CardAccountEvent name; for example,
            // "CARD_UPDATE_NICK_NAME" selects ic_card_update. Both re-activate events share one
            // drawable, and a missing or unknown key falls back to ic_solo_done.
            if (CardAccountEvent.CARD_DELETE.name().equalsIgnoreCase(imageType)) {
                statusImage.setImageResource(R.drawable.ic_card_successfully_deleted);
            } else if (CardAccountEvent.ACCOUNT_DELETE.name().equalsIgnoreCase(imageType)) {
                statusImage.setImageResource(R.drawable.ic_account_successfully_deleted);
            } else if (CardAccountEvent.CARD_DE_ACTIVATE.name().equalsIgnoreCase(imageType)) {
                statusImage.setImageResource(R.drawable.ic_card_deactive);
            } else if (CardAccountEvent.ACCOUNT_DE_ACTIVATE.name().equalsIgnoreCase(imageType)) {
                statusImage.setImageResource(R.drawable.ic_acc_deactive);
            } else if (CardAccountEvent.CARD_RE_ACTIVATE.name().equalsIgnoreCase(imageType)) {
                statusImage.setImageResource(R.drawable.ic_card_activate);
            } else if (CardAccountEvent.ACCOUNT_RE_ACTIVATE.name().equalsIgnoreCase(imageType)) {
                statusImage.setImageResource(R.drawable.ic_card_activate);
            } else if (CardAccountEvent.CARD_UPDATE_NICK_NAME.name().equalsIgnoreCase(imageType)) {
                statusImage.setImageResource(R.drawable.ic_card_update);
            } else if (CardAccountEvent.ACCOUNT_UPDATE_NICK_NAME.name().equalsIgnoreCase(imageType)) {
                statusImage.setImageResource(R.drawable.ic_account_update);
            } else {
                statusImage.setImageResource(R.drawable.ic_solo_done);
            }


        } catch (Exception ex) {
            // A failure while setting the image is only logged, so the screen still shows its
            // message and button.
            Logger.log("I", "Error " + ex);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is cleared so the destroyed activity no longer holds its views.
        binding = null;
    }
}
