/*
 * Shows a verification-failed result built from intent extras: three message lines, a button label
 * and an icon chosen by the int_img key. Every exit returns RESULT_OK with ac_close, and only the
 * load-activity value differs. The home button and back both send ac_hold_home_activity, while the
 * payment-options button sends ac_acc_pay_option_activity. A launcher such as VerifyCardActivity,
 * which opens this with request 311, forwards that value to its own caller.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.FailedDefaultBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.CardAccountEvent;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

public class VerifyPaymentOptionFailedActivity extends BaseActivity implements SensitiveParams {
    private TextView titleView, messageLine1, messageLine2;
    private Button primaryButton;
    private ImageView iconView;

    private FailedDefaultBinding binding;
    private final String logTag=getClass().getSimpleName()+": ";

    @Override
    public void onBackPressed() {
        closeWithResult();
    }

    private void bindClickListeners() {
        binding.btnHome.setOnClickListener(this::onCloseClicked);
        binding.btnPaymentOptions.setOnClickListener(this::onRetryClicked);
    }

    private void onCloseClicked(View v) { closeWithResult(); }

    private void onRetryClicked(View v) {
        returnToAccounts();
    }

    /**
     * Shared by back and the home button.
     */
    private void closeWithResult() {
        Intent intentResult = new Intent();
        intentResult.putExtra("ac_st_name", "ac_close");
        intentResult.putExtra("ac_load_activity", "ac_hold_home_activity");
        setResult(RESULT_OK, intentResult);
        finish();
    }

    private void bindViews() {
        primaryButton = binding.btnHome;
        titleView = binding.tvMessage;
        messageLine1 = binding.tvMessage2;
        messageLine2 = binding.tvMessage3;
        iconView = binding.ivStatus;
        bindClickListeners();

        ButtonStyles.styleLoginButtonEnabled(primaryButton, this);
    }

    /**
     * Same result shape as closeWithResult, but asks the caller to load the payment-options screen
     * instead of home.
     */
    private void returnToAccounts() {
        Intent intentResult = new Intent();
        intentResult.putExtra("ac_st_name", "ac_close");
        intentResult.putExtra("ac_load_activity", "ac_acc_pay_option_activity");
        setResult(RESULT_OK, intentResult);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FailedDefaultBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        String intentMessage = getIntent().getStringExtra("int_message");
        String intentMessage2 = getIntent().getStringExtra("int_message2");
        String intentMessage3 = getIntent().getStringExtra("int_message3");
        String buttonText = getIntent().getStringExtra("int_btn_txt");
        String imgName = getIntent().getStringExtra("int_img");

        // Must run before the setText calls below, since the view fields are null until bindViews
        // assigns them.
        bindViews();

        titleView.setText(intentMessage);
        messageLine1.setText(intentMessage2);
        messageLine2.setText(intentMessage3);
        primaryButton.setText(buttonText);
        try {
            // Any int_img other than the two verify-failed keys, including a missing one, shows
            // the generic failed icon.
            if(CardAccountEvent.ACCOUNT_VERIFY_FAILED.name().equalsIgnoreCase(imgName)) {
                iconView.setImageResource(R.drawable.ic_account_verify_failed);
            }else if(CardAccountEvent.CARD_VERIFY_FAILED.name().equalsIgnoreCase(imgName)) {
                iconView.setImageResource(R.drawable.ic_card_delete_verify_failed);
            }else{
                iconView.setImageResource(R.drawable.ic_solo_failed);
            }
        }catch (Exception e){
            Logger.log("I","Error "+e);
        }
    }

    @Override
    protected void onDestroy() {       //Dont forget to unbind view
        super.onDestroy();
        binding = null;
    }
}
