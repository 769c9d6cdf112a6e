/*
 * Shows a success message passed in the extras and, when the user leaves by Done or Back, stores
 * "Y" under a preference key before finishing, so the flag is set whichever way the screen is
 * closed.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.sendMoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syrovex.digital.payApp.binding.ActivitySuccessDefaultBillersBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class SendMoneyFriendDeleteSuccessActivity extends BaseActivity implements SensitiveParams {

    private String message;
    TextView messageView;
    private final String TAG = this.getClass().getSimpleName()+": ";
    private ActivitySuccessDefaultBillersBinding  binding;

    /**
     * Both exits route through here, so the preference is always written before finish.
     */
    private void markRenamedAndFinish(){
        AppUtils.savePrefString(this, "send_money_firend_renamed", "Y");
        finish();
    }

    /**
     * Bind Click listeners
     */
    private void bindClickListeners(){
        binding.doneButton.setOnClickListener(this::onDoneClick);
    }
    private void onDoneClick(View v) {
        markRenamedAndFinish();
    }


    /**
     * Show success message on view.
     */
    private void showMessage(){
        messageView =  binding.messageText;
        messageView.setText(message);
    }

    @Override
    public void onBackPressed() {
        markRenamedAndFinish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySuccessDefaultBillersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intentid = getIntent();
        String st_close_type;

        // Without extras the message stays null and the text view shows nothing.
        if (intentid.getExtras() != null) {
            message = intentid.getExtras().getString("biller_success_message");

            st_close_type = intentid.getExtras().getString("biller_close_type");
        }

        showMessage();
        bindClickListeners();
    }
}
