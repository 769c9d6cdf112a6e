/*
 * Shows the top-up failure screen with the current time and, when the intent supplies one, the
 * int_max_wallet_topup_ref string. onCreate reads the extra, populateViews assigns and fills the
 * views, and bindListeners attaches handlers afterwards, since referenceText is assigned in
 * populateViews. OK and back both go to HomeActivity, while tapping the reference text only closes
 * this screen.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syrovex.digital.payApp.binding.WalletAddFailedBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;

import java.util.Date;

public class TopupFailActivity extends BaseActivity implements SensitiveParams {

    private String topupRef;

    private TextView messageText;

    private Button homeButton;

    private TextView dateText;

    private final String tag = getClass().getSimpleName() + ": ";

    private TextView referenceText;

    private WalletAddFailedBinding binding;

    private void bindListeners() {
        binding.okButton.setOnClickListener(this::onHomeClick);
        referenceText.setOnClickListener(this::onCloseClick);
    }

    private void onHomeClick(final View view) {
        goHome();
    }

    private void onCloseClick(final View view) {
        closeScreen();
    }

    /**
     * The time comes from now, formatted to an ISO string and then to the compact day-month-time
     * form. messageText stays empty when the reference is null or empty.
     */
    private void populateViews() {
        dateText = binding.timeText;
        messageText = binding.fail2Text;
        referenceText = binding.linkTryText;
        homeButton = binding.okButton;
        ButtonStyles.styleLoginButtonEnabled(homeButton, TopupFailActivity.this);
        dateText.setText("");
        messageText.setText("");
        Date date = new Date();
        String formattedDate = DateFormatter.formatIsoDateTime(date);
        String formattedTime = DateFormatter.toDayMonthTimeCompact(formattedDate);
        dateText.setText(formattedTime);
        dateText.setVisibility(View.VISIBLE);
        if (this.topupRef != null && this.topupRef.length() > 0) {
            messageText.setText(topupRef);
        }
    }

    /**
     * CLEAR_TOP removes activities above an existing HomeActivity, and finish closes this screen
     * as well.
     */
    private void goHome() {
        final Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 311);
        finish();
    }

    private void closeScreen() {
        finish();
    }

    @Override
    public void onBackPressed() {
        goHome();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WalletAddFailedBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        Logger.log("I", tag);
        if (getIntent().getExtras() != null) {
            this.topupRef = getIntent().getStringExtra("int_max_wallet_topup_ref");
        }
        populateViews();
        bindListeners();
    }
}
