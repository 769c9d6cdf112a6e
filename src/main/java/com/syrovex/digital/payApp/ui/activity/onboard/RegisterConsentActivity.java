/*
 * Presents a consent screen with two checkboxes and a line of text carrying two tappable links,
 * and starts mobile-number registration when the user continues. onCreate inflates the binding and
 * then setupViews wires the views. Each checkbox change calls updateContinueButton, which gives
 * the continue button its enabled style only when both boxes are checked. Continuing goes through
 * requestNotificationPermission, and its permission result, or the lack of one on older platforms,
 * leads to openMobileRegistration. The registration screen's result arrives in onActivityResult,
 * which can finish this screen and pass a close status back to its caller.
 */
package com.syrovex.digital.payApp.ui.activity.onboard;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.snackbar.Snackbar;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.WelcomeDialogBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class RegisterConsentActivity extends BaseActivity implements SensitiveParams {

    /**
     * Uses the runtime class name, so a subclass would log under its own name.
     */
    private final String logTag = getClass().getSimpleName() + ": ";
    private WelcomeDialogBinding binding;
    private AppCompatCheckBox termsCheckBox;
    private AppCompatCheckBox privacyCheckBox;
    private Button continueButton;
    private TextView linkText;

    /**
     * On Android 13 and later the notification prompt comes first, and onRequestPermissionsResult,
     * matching request code 99, carries on to registration. Earlier versions have no runtime
     * notification permission, so registration opens at once.
     */
    private void requestNotificationPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 99);
        } else {
            openMobileRegistration();
        }

    }

    /**
     * Both link handlers hand their address to whichever app handles ACTION_VIEW; startActivity
     * throws ActivityNotFoundException if no app can.
     */
    private void openTermsAndConditions() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.mobilewallet.example/customer-terms-and-conditions/"));
        startActivity(intent);
    }

    private void openPrivacyPolicy() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.mobilewallet.example/privacy-policy/"));
        startActivity(intent);
    }

    private void bindClickListeners(){
        binding.btnDialogWelcomeClose.setOnClickListener(this::onCloseClicked);
        binding.btnWelcomeStart.setOnClickListener(this::onContinueClicked);
    }

    private void onCloseClicked(android.view.View view){
        finish();
    }

    /**
     * Runs on every click of the button; this handler does not itself check the two checkboxes.
     */
    private void onContinueClicked(android.view.View view){
        requestNotificationPermission();
    }

    /**
     * Both checkbox listeners ignore their arguments and re-read both boxes, so the outcome never
     * depends on which box changed.
     */
    private void onTermsCheckedChanged(CompoundButton buttonView, boolean isChecked){
        updateContinueButton();
    }

    private void onPrivacyCheckedChanged(CompoundButton buttonView, boolean isChecked){
        updateContinueButton();
    }

    private void openMobileRegistration() {
        Intent intent = new Intent(this, RegisterMobileNoActivity.class);
        // onActivityResult matches request code 311 to recognise this screen's result.
        startActivityForResult(intent, 311);
    }

    private void setupViews() {
        termsCheckBox = binding.cbWelcomeConfirmAge;
        privacyCheckBox = binding.cbWelcomeConfirmNic;
        continueButton = binding.btnWelcomeStart;
        linkText = binding.tvWelcomeTncLink;

        bindClickListeners();
        // The button keeps the disabled style until a checkbox listener calls
        // updateContinueButton.
        ButtonStyles.styleButtonDisabled(continueButton, this);
        termsCheckBox.setOnCheckedChangeListener(this::onTermsCheckedChanged);
        privacyCheckBox.setOnCheckedChangeListener(this::onPrivacyCheckedChanged);

        // The bold font is loaded once from assets and captured by the updateDrawState of both
        // spans.
        Typeface boldFont = Typeface.createFromAsset(getAssets(), "app_font_bold.ttf");
        SpannableString content = new SpannableString(getString(R.string.txt_tnc_link));
        // The span ranges are fixed character offsets into the string resource: 42 to 60 opens the
        // terms and 88 to 102 the privacy policy. If the text is shorter than an end offset,
        // setSpan throws and the exception is logged. The text is still shown, and any span set
        // before the failure stays.
        try {
            content.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    openTermsAndConditions();
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(0xFF002742);
                    ds.setTypeface(boldFont);
                }
            }, 42, 60, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            content.setSpan(new ClickableSpan() {
                public void onClick(View widget) {
                    openPrivacyPolicy();
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(0xFF002742);
                    ds.setTypeface(boldFont);
                }
            }, 88, 102, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links would draw
        // but not respond. A highlight colour of 0 is fully transparent, so a tap leaves no tinted
        // background.
        linkText.setText(content);
        linkText.setHighlightColor(0);
        linkText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void updateContinueButton() {
        boolean termsChecked = termsCheckBox.isChecked();
        boolean privacyChecked = privacyCheckBox.isChecked();

        if (termsChecked && privacyChecked) {
            ButtonStyles.styleLoginButtonEnabled(continueButton, this);
        } else {
            ButtonStyles.styleButtonDisabled(continueButton, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with data from the registration screen is acted on. Cancels,
        // other request codes, null data or an unknown status leave this screen open.
        if (requestCode == 311 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Logger.log("I", "onActivityResult +++++++++ " + logTag);
                Logger.log("I", "requestCode :" + requestCode);
                Logger.log("I", "resultCode  :" + resultCode);
                String stName = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");
                Logger.log("I", "loadActivity:" + loadActivity);
                Logger.log("I", "statusName  :" + stName);
                // For ac_close, the status and the child's ac_load_activity are forwarded
                // unchanged, so a child returning ac_close with a load-activity value makes this
                // screen return the same pair. ac_close_this is turned into ac_close without
                // ac_load_activity. Both comparisons ignore case and cannot throw on null because
                // the literal is the receiver.
                if ("ac_close".equalsIgnoreCase(stName)) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("ac_st_name", "ac_close");
                    resultIntent.putExtra("ac_load_activity", loadActivity);
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                } else if ("ac_close_this".equalsIgnoreCase(stName)) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("ac_st_name", "ac_close");
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WelcomeDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the binding so the destroyed view hierarchy is not kept reachable through this
        // field.
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 99) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openMobileRegistration();
            } else {
                // A denial is only reported, and registration opens in both branches. An empty
                // grantResults, as when the request is interrupted, also lands here.
                Snackbar.make(binding.getRoot(), "Notification permission request was denied.", Snackbar.LENGTH_SHORT).show();
                openMobileRegistration();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are applied again each time the window regains focus, so the navigation bar is
        // hidden again after another window has taken focus.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
