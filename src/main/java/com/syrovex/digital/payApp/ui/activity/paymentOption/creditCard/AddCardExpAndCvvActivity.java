/*
 * Second step of adding a card. It receives the card number in both forms from the first step and
 * shows it on the card front, then collects the expiry date and CVC. Each field has a validator
 * that serves both as an input filter and as a text watcher. The activity itself is also a
 * watcher, and afterTextChanged rechecks both fields on every edit to style Next. Focusing the CVC
 * field flips the preview to the card back, and focusing the expiry field flips it to the front.
 * Next checks the expiry validator and opens AddCardCardAliasActivity under request 311, and close
 * results from later steps are forwarded upward.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption.creditCard;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DateKeyListener;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionDetailResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsResponse;
import com.syrovex.digital.payApp.app.listener.PaymentView;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.AddCardStep2Binding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;

public class AddCardExpAndCvvActivity extends BaseActivity implements PaymentView, SensitiveParams, TextWatcher {

    private AddCardStep2Binding binding;
    private TextInputEditText cvcInput;
    private TextInputEditText expiryInput;
    private Button nextButton;
    private TextView expiryText;
    private TextView visaLabel;
    private TextView mastercardLabel;
    private TextView amexLabel;
    private TextView expiryError;
    private TextView expiryHint;
    private ImageView brandIcon;
    private ImageView brandIconAlt;
    private TextView cvcError;
    private TextView cvcHint;
    private ImageButton closeButton;
    private TextView titleText;
    private final String logTag = this.getClass().getSimpleName() + ": ";
    private String cardNo;
    private String cardNoWithSpaces;
    /**
     * Set up in initFields: expiryValidator as ExpiryDateValidator, and cvcValidator as
     * LengthValidator(3).
     */
    private CardInputValidator expiryValidator;
    private CardInputValidator cvcValidator;
    private AnimatorSet flipBackAnimator;
    private View frontCardView;
    private View backCardView;
    private AnimatorSet flipAnimator;

    /**
     * Scales the camera distance by screen density so the 3D flip keeps the same depth across
     * densities; a density of 2.0 gives 30000. It needs initializeCardViews to have run first.
     */
    private void updateCameraDistance() {
        float scale = getResources().getDisplayMetrics().density * 15000;
        frontCardView.setCameraDistance(scale);
        backCardView.setCameraDistance(scale);
    }
    private void initializeCardViews() {
        backCardView = findViewById(com.syrovex.digital.payApp.R.id.credit_card_back);
        frontCardView = findViewById(com.syrovex.digital.payApp.R.id.credit_card_front);
    }
    /**
     * Uses reflection to find FinalizerWatchdogDaemon, read its static INSTANCE and call the stop
     * method declared on its superclass. Any Throwable, such as a missing class or field, is only
     * printed.
     */
    public static void disableFinalizerWatchdog() {
        try {
            Class<?> c = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Method m = c.getSuperclass().getDeclaredMethod("stop");
            m.setAccessible(true);
            Field f = c.getDeclaredField("INSTANCE");
            f.setAccessible(true);
            Object o = f.get(null);
            m.invoke(o);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Shared by both focus listeners and always set as opposites; they record which card face the
     * last flip showed.
     */
    boolean isFrontVisible = true, isBackVisible = false;

    private void setupFocusAnimations() {
        // Flips back to the front only when the back is showing. The flags are updated before the
        // animations start, so a repeat focus does not flip twice.
        expiryInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (isBackVisible) {
                        try {
                            isFrontVisible = true;
                            isBackVisible = false;

                            // The two animator sets are retargeted on each flip: flipAnimator
                            // always drives the face coming in and flipBackAnimator the face going
                            // out.
                            flipAnimator.setTarget(frontCardView);
                            flipBackAnimator.setTarget(backCardView);
                            flipAnimator.start();
                            flipBackAnimator.start();

                        } catch (Exception e) {
                            Logger.log("I", "Error1 " + e);
                        }
                    }
                }
            }
        });

        // Mirror of the expiry listener: it flips to the back only when the front is showing.
        cvcInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (isFrontVisible) {
                        try {
                            isFrontVisible = false;
                            isBackVisible = true;

                            flipAnimator.setTarget(backCardView);
                            flipBackAnimator.setTarget(frontCardView);
                            flipAnimator.start();
                            flipBackAnimator.start();

                        } catch (Exception e) {
                            Logger.log("I", "Error2 " + e);
                        }
                    }
                }
            }
        });

        ImageButton navBackButton = binding.navHeader.navBackButton;
        // Both header buttons also finish the screen as soon as they gain focus in touch mode, in
        // addition to their click listeners set in setupClickListeners.
        navBackButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && view.isInTouchMode()) {
                    finish();
                }
            }
        });

        ImageButton navCloseButton = binding.navHeader.navCloseButton;
        navCloseButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && view.isInTouchMode()) {
                    finish();
                }
            }
        });
    }

    /**
     * Also installs the focus listeners. These read frontCardView and the animators only when
     * focus changes, so those can be assigned after initFields.
     */
    private void setupClickListeners() {
        binding.btnNext.setOnClickListener(v -> onNextButtonClick(v));
        binding.viewCvvInfo.setOnClickListener(v -> onCvvHelpClick(v));
        binding.navHeader.navBackButton.setOnClickListener(v -> onCloseTopClick(v));
        binding.navHeader.navCloseButton.setOnClickListener(v -> onCloseBottomClick(v));
        setupFocusAnimations();
    }
    /**
     * Resets the preview to a placeholder, then shows the typed value once it is non-empty. The
     * result is valid only for exactly 3 characters that cvcValidator reports as both complete and
     * valid. getMobileNumber returns the CVC text here.
     */
    private boolean isCvcValid() {
        String cvc = getMobileNumber();
        cvcError.setBackgroundResource(R.drawable.textview_border);
        cvcHint.setVisibility(View.VISIBLE);
        cvcError.setText("...");

        if (cvc == null) {
            return false;
        }
        if (cvc.length() > 0) {
            cvcError.setBackgroundResource(R.drawable.textview_border_non);
            cvcHint.setVisibility(View.INVISIBLE);
            cvcError.setText(cvc);
        }
        if (cvc.length() != 3) {
            return false;
        } else {
            if (cvcValidator.isComplete()) {
                return cvcValidator.isValid();
            }
            return false;
        }
    }

    /**
     * Same preview handling as the CVC, with an MM/YY placeholder. Unlike the CVC check, it
     * returns only whether expiryValidator is complete; the validity check waits until Next is
     * pressed.
     */
    private boolean isExpiryValid() {
        String expiry = getExpiryDate();
        expiryError.setBackgroundResource(R.drawable.textview_border);
        expiryHint.setVisibility(View.VISIBLE);
        expiryError.setText("MM/YY");

        if (expiry == null) {
            return false;
        }
        if (expiry.length() > 0) {
            expiryError.setBackgroundResource(R.drawable.textview_border_non);
            expiryHint.setVisibility(View.INVISIBLE);
            expiryError.setText(expiry);
        }
        if (expiryValidator.isComplete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This is the validity check behind Next; goToCardAlias shows the expiry error alert when it
     * fails.
     */
    private boolean canProceedWithExpiry() {
        return expiryValidator.isValid();
    }

    private void onNextButtonClick(View v) {
        goToCardAlias(null);
    }

    private void onCvvHelpClick(View v) {
        showCvvInfo();
    }

    private void onCloseTopClick(View v) {
        finish();
    }

    private void onCloseBottomClick(View v) {
        finish();
    }

    /**
     * Only two of the inflated sets are kept in fields and used by the focus flips: out_animation
     * as flipBackAnimator and card_flip_left_in as flipAnimator.
     */
    private void loadAnimators() {
        flipBackAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.out_animation);

        AnimatorSet flipBackReverseAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.out_animation);

        AnimatorSet flipOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.in_animation);

        AnimatorSet flipAnimatorRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.card_flip_right_out);
        AnimatorSet flipAnimatorRightIn = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.card_flip_right_in);

        AnimatorSet flipAnimatorLeftOut = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_out);

        flipAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_in);
    }
    // Initialize
    private void initFields() {
        // Depends on cardNo and cardNoWithSpaces, which onCreate reads from the intent before
        // calling this method.
        nextButton = binding.btnNext;
        cvcInput = binding.etCrdCvv;
        expiryInput = binding.etCrdDate;
        expiryText = binding.cardFront.tvCardNo;
        visaLabel = binding.cardFront.tvCardNoTitle;
        mastercardLabel = binding.cardFront.tvCardAlias;
        amexLabel = binding.cardFront.tvCardAliasTitle;
        expiryError = binding.cardFront.tvCardExpDate;
        expiryHint = binding.cardFront.tvCardExpDateTitle;
        brandIcon = binding.cardFront.imgVisa;
        brandIconAlt = binding.cardFront.imgMaster;
        cvcError = binding.cardBack.cvvValueText;
        cvcHint = binding.cardBack.cvvTitleText;
        closeButton = binding.navHeader.navCloseButton;
        titleText = binding.navHeader.titleText;

        setupClickListeners();
        ButtonStyles.styleButtonDisabled(nextButton, this);
        closeButton.setVisibility(View.INVISIBLE);
        titleText.setText(getString(com.syrovex.digital.payApp.R.string.card_add_title));
        mastercardLabel.setVisibility(View.INVISIBLE);
        amexLabel.setVisibility(View.INVISIBLE);

        AppUtils.updateCardTypeVisibility(brandIcon, brandIconAlt, cardNo, false);
        expiryText.setBackgroundResource(R.drawable.textview_border_non);
        visaLabel.setVisibility(View.INVISIBLE);
        expiryText.setText(cardNoWithSpaces);

        // The year is cut to its last two digits to match the YY part of the expiry. The validator
        // is built with the day of the month and that two-digit year.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR) % 100;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        Logger.log("I", "TO DAY: " + currentDay + " " + currentYear);

        this.expiryValidator = new ExpiryDateValidator(currentDay, currentYear);
        // The validator is added before the activity. TextView calls watchers in the order they
        // were added, so the validator has already updated when afterTextChanged reads it.
        this.expiryInput.addTextChangedListener(expiryValidator);
        this.expiryInput.addTextChangedListener(this);
        this.expiryInput.setFilters(new InputFilter[]{new DateKeyListener(), expiryValidator});

        cvcInput.setMaxLines(1);
        cvcInput.setInputType(InputType.TYPE_CLASS_PHONE);
        cvcValidator = new LengthValidator(3);
        // The CVC uses the phone keypad, with digits-only key filtering plus the length validator
        // acting as a filter and a watcher.
        cvcInput.setFilters(new InputFilter[]{new DigitsKeyListener(), cvcValidator});
        cvcInput.addTextChangedListener(cvcValidator);
        cvcInput.addTextChangedListener(this);
    }

    private void showCvvInfo() {
        showDialog(getString(com.syrovex.digital.payApp.R.string.info_cvv_h), getString(com.syrovex.digital.payApp.R.string.info_cvv_msg));
    }

    /**
     * Of the PaymentView getters, only getMobileNumber (the CVC), getCardNumber and getExpiryDate
     * carry data here; every other getter returns null.
     */
    @Override
    public String getCardPin() {
        return null;
    }

    @Override
    public String getAuthToken() {
        return null;
    }

    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public String getAppDeviceId() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        // Returns the trimmed CVC text. goToCardAlias sends it as "int_card_cvc".
        return cvcInput.getText().toString().trim();
    }

    @Override
    public String getCardNumber() {
        return cardNo;
    }

    @Override
    public String getCardHolderName() {
        return null;
    }

    @Override
    public String getCardType() {
        return null;
    }

    public String getCardNumberWithSpaces() {
        return cardNoWithSpaces;
    }

    @Override
    public String getExpiryDate() {
        String expiryDate = expiryInput.getText().toString().trim();
        return expiryDate;
    }

    @Override
    public String getCustomerId() {
        return null;
    }

    @Override
    public void onPaymentOptionsLoaded(PaymentOptionsResponse paymentOptionsResponse) {

    }

    @Override
    public void onPaymentOptionDetailLoaded(PaymentOptionDetailResponse paymentOptionDetailResponse) {

    }

    @Override
    public void onCardPinValidated(CardPinValidationResponse cardPinResponse) {

    }

    /**
     * All four card values go to the alias screen: the number in both forms, the CVC and the
     * expiry. Request 311 ties its result to onActivityResult.
     */
    public void goToCardAlias(Object obj) {
        if (!canProceedWithExpiry()) {
            showDialog(getString(com.syrovex.digital.payApp.R.string.alert), getString(com.syrovex.digital.payApp.R.string.card_exp_date_error));
        } else {
            Intent intent = new Intent(this, AddCardCardAliasActivity.class);
            intent.putExtra("int_card_no", getCardNumber());
            intent.putExtra("int_card_no_with_space", getCardNumberWithSpaces());
            intent.putExtra("int_card_cvc", getMobileNumber());
            intent.putExtra("int_card_exp", getExpiryDate());
            startActivityForResult(intent, 311);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs disableFinalizerWatchdog each time this activity attaches its base context, before
        // onCreate.
        disableFinalizerWatchdog();
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both checks run every time, even when the first fails, because each one also refreshes
        // its preview text on the card.
        boolean isValidExpDate = isExpiryValid();
        boolean isValidCvc = isCvcValid();
        Logger.log("I", "isValidExpDate: " + isValidExpDate);
        Logger.log("I", "isValidCvc    : " + isValidCvc);
        if (isValidExpDate && isValidCvc) {
            ButtonStyles.styleLoginButtonEnabled(nextButton, this);
        } else {
            ButtonStyles.styleButtonDisabled(nextButton, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike the first step, there is no hold target here. Any close status is forwarded to
        // the caller together with its target, and this screen finishes.
        if (requestCode == 311 && resultCode == Activity.RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            String status = data.getStringExtra("ac_st_name");
            String bkActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + bkActivity);
            Logger.log("I", "statusName  :" + status);
            if ("ac_close".equalsIgnoreCase(status)) {
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                intent.putExtra("ac_load_activity", bkActivity);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddCardStep2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        cardNo = getIntent().getStringExtra("int_card_no");
        cardNoWithSpaces = getIntent().getStringExtra("int_card_no_with_space");
        Logger.log("I", "manufacture: " + Build.MANUFACTURER);
        // The order matters. initFields needs the intent extras, and updateCameraDistance needs
        // the views found by initializeCardViews. The focus flips need both the views and the
        // animators, which are ready before any focus change can occur.
        initFields();
        initializeCardViews();
        loadAnimators();
        updateCameraDistance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the inflated views once the activity is destroyed.
        binding = null;
    }

}
