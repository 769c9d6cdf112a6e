/*
 * Terms screen for the setup flow. Agree opens AumSetupMyQrActivity on top of this screen.
 * Decline, the header back button and the system back button all finish it. bindViews wires every
 * listener, so onCreate needs nothing beyond inflating the binding first.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.aum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.binding.TermsAndConditionsBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

public class AumTermsAndConditionsActivity extends BaseActivity {
    private final String logTag = this.getClass().getSimpleName() + ": ";
    private TermsAndConditionsBinding binding;

    private ImageButton headerCloseButton, backButton;
    private TextView titleView, appTitleView;
    private Button agreeButton, declineButton;

    private void onBackClicked(View view) {
        closeScreen();
    }

    private void onAgreeClicked(View view) {
        openSetupMyQr();
    }

    private void onDeclineClicked(View view) {
        closeScreen();
    }

    /**
     * This screen is not finished, so backing out of AumSetupMyQrActivity returns here.
     */
    private void openSetupMyQr() {
        Intent intent = new Intent(this, AumSetupMyQrActivity.class);
        startActivity(intent);
    }


    private void closeScreen() {
        finish();
    }

    /**
     * The header close button is hidden, leaving the header back button as the on-screen way out.
     */
    private void bindViews() {
        NavHeaderBinding nav = binding.layNav;
        headerCloseButton = nav.navCloseButton;
        backButton = nav.navBackButton;
        titleView = nav.titleText;
        appTitleView = binding.tvTermsTitle;
        agreeButton = binding.btnAccept;
        declineButton = binding.btnDecline;
        headerCloseButton.setVisibility(View.INVISIBLE);
        backButton.setOnClickListener(this::onBackClicked);
        appTitleView.setText(getString(R.string.title_max_wallet));
        titleView.setText(getResources().getString(R.string.aum_terms_and_con_title));
        agreeButton.setOnClickListener(this::onAgreeClicked);
        declineButton.setOnClickListener(this::onDeclineClicked);
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TermsAndConditionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews();
    }

    /**
     * Drops the binding reference once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
