/*
 * Shows fixed support contact details, and tapping an entry starts another app: a direct phone
 * call, an email chooser, or a browser for the social pages and the website. Calling needs the
 * CALL_PHONE runtime permission. A tap checks it first and asks for it when it is missing, and
 * onRequestPermissionsResult dials once it is granted, matched by the request code 290 used in
 * both places. Every header button just closes the screen, and of the header views only
 * navBackCloseButton stays visible.
 */
package com.syrovex.digital.payApp.ui.activity.settings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ReachUsBinding;
import com.syrovex.digital.payApp.common.framework.ErrorHandler;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class ReachUsActivity extends BaseActivity implements SensitiveParams {
    private final String logTag = getClass().getSimpleName() + ": ";
    private ReachUsBinding binding;
    private ImageButton mailButton, callButton, chatButton;
    private TextView hiddenText, phoneText, emailText, facebookText, instagramText, websiteText;

    /**
     * ACTION_CALL places the call without asking the user and needs CALL_PHONE, so the permission
     * is checked again here and the method returns quietly when it is missing instead of starting
     * the intent.
     */
    private void dialSupportNumber() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:0115550100"));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);
    }

    /**
     * Handles a tap on the phone entry: it dials at once when the permission is held, otherwise it
     * asks for it and leaves dialing to the permission callback.
     */
    private void callWithPermission() {
        if (hasCallPermission()) {
            dialSupportNumber();
        } else {
            requestCallPermission();
        }
    }

    /**
     * The three header buttons all end in finish, so back, close and home behave the same on this
     * screen.
     */
    private void bindContactActions() {
        binding.phoneText.setOnClickListener(this::onCallButtonClicked);
        binding.emailText.setOnClickListener(this::onEmailClicked);
        binding.facebookText.setOnClickListener(this::onFacebookClicked);
        binding.instagramText.setOnClickListener(this::onInstagramClicked);
        binding.websiteText.setOnClickListener(this::onWebsiteClicked);

        binding.includeContact.navBackButton.setOnClickListener(this::onBackButtonClicked);
        binding.includeContact.navCloseButton.setOnClickListener(this::onCloseButtonClicked);
        binding.includeContact.navBackCloseButton.setOnClickListener(this::onHomeButtonClicked);
    }

    private void onCallButtonClicked(View view) {
        callWithPermission();
    }

    private void onEmailClicked(View view) {
        openEmail();
    }

    private void onFacebookClicked(View view) {
        openFacebook();
    }

    private void onInstagramClicked(View view) {
        openInstagram();
    }

    private void onWebsiteClicked(View view) {
        openWebsite();
    }

    private void onBackButtonClicked(View view) {
        finish();
    }

    private void onCloseButtonClicked(View view) {
        finish();
    }

    private void onHomeButtonClicked(View view) {
        finish();
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to email apps; any exception, such as no
     * app to handle it, is reported through ErrorHandler and logged so the screen stays open.
     */
    private void openEmail() {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", "support@payapp.example", null));
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } catch (Exception ex) {
            ErrorHandler.logException(ex);
            Logger.log("E", "Error " + ex);
        }
    }

    /**
     * Opens the page in whatever app handles the web link; a missing handler throws, and the
     * exception is reported and logged instead of propagating.
     */
    private void openFacebook() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://m.facebook.com/examplepayapp/"));
            startActivity(intent);
        } catch (Exception ex) {
            ErrorHandler.logException(ex);
            Logger.log("E", "Error " + ex);
        }
    }

    /**
     * Same pattern as openFacebook: a failure to start the viewer is reported and logged, not
     * thrown.
     */
    private void openInstagram() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.instagram.com/examplepayapp"));
            startActivity(intent);
        } catch (Exception ex) {
            ErrorHandler.logException(ex);
            Logger.log("E", "Error " + ex);
        }
    }

    private void openWebsite() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.payapp.example/"));
            startActivity(intent);
        } catch (Exception ex) {
            ErrorHandler.logException(ex);
            Logger.log("E", "Error " + ex);
        }
    }

    /**
     * The request code must match the case in onRequestPermissionsResult, or a grant will not lead
     * to a call.
     */
    private void requestCallPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 290);
    }

    /**
     * Header views are stored under other field names: mailButton, chatButton and hiddenText are
     * hidden, and only callButton, which is navBackCloseButton, stays visible. Views set to
     * INVISIBLE take no taps, so the listeners bound to them earlier are never reached.
     */
    private void initViews() {
        phoneText = binding.phoneText;
        emailText = binding.emailText;
        facebookText = binding.facebookText;
        instagramText = binding.instagramText;
        websiteText = binding.websiteText;

        mailButton = binding.includeContact.navBackButton;
        callButton = binding.includeContact.navBackCloseButton;
        chatButton = binding.includeContact.navCloseButton;
        hiddenText = binding.includeContact.titleText;

        bindContactActions();

        hiddenText.setVisibility(View.INVISIBLE);
        mailButton.setVisibility(View.INVISIBLE);
        chatButton.setVisibility(View.INVISIBLE);
        callButton.setVisibility(View.VISIBLE);

        // These display texts are separate from the values used in the intents, so changing a
        // contact detail means editing both places.
        phoneText.setText("011-5550100");
        emailText.setText("support@payapp.example");
        facebookText.setText("facebook.com/examplepayapp");
        instagramText.setText("instagram.com/examplepayapp");
        websiteText.setText("payapp.example");
    }

    public boolean hasCallPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReachUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Clears the binding after destruction so this field no longer holds the view tree.
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 290:
                // An empty grantResults array means the request was interrupted; nothing happens
                // then, and the user can tap again. A grant dials at once, and a refusal shows a
                // snackbar.
                if (grantResults.length > 0) {
                    boolean locationAccepted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    if (locationAccepted) {
                        dialSupportNumber();
                    } else {
                        showSnackbar(getString(R.string.error_device_id_permission), 0);
                    }
                }
                break;
        }
    }
}
