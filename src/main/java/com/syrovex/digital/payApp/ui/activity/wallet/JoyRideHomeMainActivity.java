/*
 * Runs a five-step full-screen introduction whose texts and image depend on a wallet-type string
 * read from the launching intent. onCreate inflates the binding and then calls showWalletContent.
 * That method caches the step views, fills their texts for either the SOLO_MAX_WALLET type or any
 * other value, shows step one alone and wires the buttons through setupClickListeners. Each next
 * control reveals the following step, while the step-five finish control and the skip controls on
 * steps two to four all end in goToHome.
 */
package com.syrovex.digital.payApp.ui.activity.wallet;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.JoyRideHomeBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import com.syrovex.digital.payApp.util.WalletType2;

public class JoyRideHomeMainActivity extends BaseActivity {

    /**
     * Set in onCreate, read by showWalletContent and cleared in onDestroy, so every view field
     * below is taken from it only while the activity is alive.
     */
    private JoyRideHomeBinding binding;
    /**
     * Value of the inten_wallet_type extra; it is null when the extra is absent, and null then
     * selects the non-max branch.
     */
    private String walletType;
    /**
     * Texts built once in showWalletContent and then copied into the step views.
     */
    private String congratsTitle;
    private String stepOneDescription;
    private String balanceLabel;
    private String addMoneyLabel;
    private String sendTransferLabel;
    private String yourWalletLabel;
    private String addMoneyTitle;
    private TextView congratsTitleView;
    private TextView skipStepTwoButton;
    private TextView skipStepThreeButton;
    private TextView skipStepFourButton;
    /**
     * The five step containers; every transition sets all five, so exactly one is VISIBLE at a
     * time.
     */
    private ConstraintLayout stepOneLayout;
    private ConstraintLayout stepTwoLayout;
    private ConstraintLayout stepThreeLayout;
    private ConstraintLayout stepFourLayout;
    private ConstraintLayout stepFiveLayout;
    private Button startButton;
    private FloatingActionButton stepTwoNextFab;
    private FloatingActionButton stepThreeNextFab;
    private FloatingActionButton stepFourNextFab;
    private FloatingActionButton finishFab;
    private TextView stepOneDescriptionText;
    private TextView balanceText;
    private TextView addMoneyText;
    private TextView sendTransferText;
    private TextView yourWalletText;
    private TextView addMoneyTitleText;
    private ImageView walletImage;
    private Drawable walletDrawable;

    /**
     * Shared exit used by the finish button and every skip button, so all of them leave the flow
     * the same way.
     */
    private void goToHome() {
        Intent data = new Intent();
        data.putExtra("ac_st_name", "ac_close");
        // setResult comes before finish, so the activity that launched this one receives RESULT_OK
        // with ac_st_name set to ac_close.
        setResult(RESULT_OK, data);
        Intent intent = new Intent(JoyRideHomeMainActivity.this, HomeActivity.class);
        intent.putExtra("int_from_registration", true);
        startActivityForResult(intent, 311);
        // Finishing removes the intro from the back stack, so returning from HomeActivity cannot
        // land on a half-done step.
        finish();
    }

    /**
     * Requires binding to be inflated, so it must run after setContentView in onCreate.
     */
    private void showWalletContent() {
        congratsTitleView = binding.stepOne.tvTermsTitle2;
        skipStepTwoButton = binding.stepTwo.tvSkip;
        skipStepThreeButton = binding.stepThree.skipText;
        skipStepFourButton = binding.stepFour.skipText;
        stepOneLayout = binding.stepOne.clStep1;
        stepTwoLayout = binding.stepTwo.rootLayout;
        stepThreeLayout = binding.stepThree.rootView;
        stepFourLayout = binding.stepFour.rootView;
        stepFiveLayout = binding.stepFive.root;
        startButton = binding.stepOne.btnWelcomeGotoCoupon;
        stepTwoNextFab = binding.stepTwo.fabNext3;
        stepThreeNextFab = binding.stepThree.nextButton;
        stepFourNextFab = binding.stepFour.nextButton;
        finishFab = binding.stepFive.fabNext;
        stepOneDescriptionText = binding.stepOne.tvConsent2;
        walletImage = binding.stepOne.ivWalletType;
        balanceText = binding.stepTwo.tvConsent3;
        addMoneyText = binding.stepThree.consentText;
        sendTransferText = binding.stepFour.consentText;
        yourWalletText = binding.stepFive.tvConsent;
        addMoneyTitleText = binding.stepThree.termsTitleText;

        // equalsIgnoreCase with a null argument returns false, so a missing extra or any other
        // type name falls to the else branch.
        if (WalletType2.SOLO_MAX_WALLET.name().equalsIgnoreCase(walletType)) {
            congratsTitle = String.format(getString(R.string.congratulations_solo_user),
                    getString(R.string.max));
            stepOneDescription = getString(R.string.home_joy_ride_step_one_solo_max_wallet_desc);
            walletDrawable = getDrawable(2131232018);
            // For the max wallet, the %s slot of each template gets the max string padded by one
            // space on each side. Any gap the template needs around the inserted word therefore
            // comes from this argument.
            balanceLabel = String.format(getString(R.string.joy_ride_wallet_balance_txt), " " + getString(R.string.max) + " ");
            addMoneyLabel = String.format(getString(R.string.joy_ride_wallet_add_money), " " + getString(R.string.max) + " ");
            sendTransferLabel = String.format(getString(R.string.joy_ride_wallet_send_transfer), " " + getString(R.string.max) + " ");
            yourWalletLabel = String.format(getString(R.string.joy_ride_wallet_your_wallet), " " + getString(R.string.max) + " ");
            addMoneyTitle = String.format(getString(R.string.joy_ride_wallet_add_money_title), " " + getString(R.string.max) + " ");
        } else {
            congratsTitle = String.format(getString(R.string.congratulations_solo_user),
                    getString(R.string.wallet_));
            stepOneDescription = getString(R.string.home_joy_ride_step_one_solo_wallet_desc);
            walletDrawable = getDrawable(2131232019);
            // Without the max word, the slot gets a single space, so the words on either side of
            // it stay one space apart.
            balanceLabel = String.format(getString(R.string.joy_ride_wallet_balance_txt), " ");
            addMoneyLabel = String.format(getString(R.string.joy_ride_wallet_add_money), " ");
            sendTransferLabel = String.format(getString(R.string.joy_ride_wallet_send_transfer), " ");
            yourWalletLabel = String.format(getString(R.string.joy_ride_wallet_your_wallet), " ");
            addMoneyTitle = String.format(getString(R.string.joy_ride_wallet_add_money_title), " ");
        }

        // Texts are applied only after both branches have assigned every field, so no view is left
        // with a stale value.
        congratsTitleView.setText(congratsTitle);
        stepOneDescriptionText.setText(stepOneDescription);
        balanceText.setText(balanceLabel);
        addMoneyText.setText(addMoneyLabel);
        sendTransferText.setText(sendTransferLabel);
        yourWalletText.setText(yourWalletLabel);
        addMoneyTitleText.setText(addMoneyTitle);
        walletImage.setImageDrawable(walletDrawable);

        // Always restarts at step one, even if the views were left on a later step.
        stepOneLayout.setVisibility(View.VISIBLE);
        stepTwoLayout.setVisibility(View.GONE);
        stepThreeLayout.setVisibility(View.GONE);
        stepFourLayout.setVisibility(View.GONE);
        stepFiveLayout.setVisibility(View.GONE);

        // Listeners are attached last because each handler dereferences the view fields assigned
        // above.
        setupClickListeners();
    }

    /**
     * Step one has only a forward button. Steps two to four each have a forward control and a
     * skip, and step five can only finish. Users can therefore jump to home from any later step
     * but never go back a step.
     */
    private void setupClickListeners() {
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler sets all five containers rather than only the two that change, so
                // the one-visible rule holds whatever state the views were in.
                stepOneLayout.setVisibility(View.GONE);
                stepTwoLayout.setVisibility(View.VISIBLE);
                stepThreeLayout.setVisibility(View.GONE);
                stepFourLayout.setVisibility(View.GONE);
                stepFiveLayout.setVisibility(View.GONE);
            }
        });

        stepTwoNextFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepOneLayout.setVisibility(View.GONE);
                stepTwoLayout.setVisibility(View.GONE);
                stepThreeLayout.setVisibility(View.VISIBLE);
                stepFourLayout.setVisibility(View.GONE);
                stepFiveLayout.setVisibility(View.GONE);
            }
        });

        stepThreeNextFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepOneLayout.setVisibility(View.GONE);
                stepTwoLayout.setVisibility(View.GONE);
                stepThreeLayout.setVisibility(View.GONE);
                stepFourLayout.setVisibility(View.VISIBLE);
                stepFiveLayout.setVisibility(View.GONE);
            }
        });

        stepFourNextFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepOneLayout.setVisibility(View.GONE);
                stepTwoLayout.setVisibility(View.GONE);
                stepThreeLayout.setVisibility(View.GONE);
                stepFourLayout.setVisibility(View.GONE);
                stepFiveLayout.setVisibility(View.VISIBLE);
            }
        });

        // Finishing on step five has the same effect as skipping.
        finishFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHome();
            }
        });

        skipStepTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHome();
            }
        });

        skipStepThreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHome();
            }
        });

        skipStepFourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHome();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate and setContentView, so the first layout pass is
        // already full screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        binding = JoyRideHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read before showWalletContent, which picks its texts from this value.
        walletType = getIntent().getStringExtra("inten_wallet_type");
        showWalletContent();
    }

    /**
     * Empty override: back presses are ignored, so the flow can only be left through the finish or
     * skip controls.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the destroyed activity no longer holds the inflated
        // view tree.
        binding = null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on every focus gain because the system UI flags can be reset while the window
        // is unfocused.
        if (hasFocus) {
            // Translucent navigation and sticky immersive full screen
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
