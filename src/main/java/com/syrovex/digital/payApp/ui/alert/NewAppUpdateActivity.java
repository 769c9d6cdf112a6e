/*
 * Asks the user to update the app, as either a mandatory or an optional update. onCreate reads the
 * force flag, the offered version and two routing extras. The update button opens the Huawei
 * AppGallery when HMS is available and the Play Store otherwise. The not-now button records the
 * skipped version and then, based on the extras, goes to login, forgot password or registration,
 * or simply closes. Back is ignored, so when a forced update hides not-now, the update button is
 * the only exit.
 */
package com.syrovex.digital.payApp.ui.alert;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.forgotpwd.ForgotPwdNicPassportActivity;
import com.syrovex.digital.payApp.ui.activity.onboard.LoginActivity;
import com.syrovex.digital.payApp.ui.activity.onboard.RegisterConsentActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

public class NewAppUpdateActivity extends BaseActivity implements SensitiveParams, View.OnClickListener {

    /**
     * Version passed in new_app_version; it is 0 if the extra is absent, and it is stored as
     * skipped when the user picks not now.
     */
    private long newAppVersion;

    /**
     * These defaults are replaced in onCreate by getStringExtra, which yields null when the extra
     * is missing; the checks in handleNotNowClick compare literal-first, so a null value falls
     * through to the plain finish branch.
     */
    private String splashVersionCheck = "N";
    private String preLoginType = "NA";

    @Override
    public void onBackPressed() {
        // Do Nothing
    }

    private void openPlayStore() {
        // The market scheme opens the store app; if no app handles it, ActivityNotFoundException
        // falls back to the web listing.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.syrovex.digital.payApp")));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.syrovex.digital.payApp")));
        }
        finish();
    }

    private void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP reuses an existing LoginActivity in the stack and closes the activities above
        // it, instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void handleUpdateClick() {
        if (AppUtils.isHmsAvailable(this)) {
            openHuaweiAppGallery();
        } else {
            openPlayStore();
        }
    }

    private void handleNotNowClick() {
        AppUtils.saveSkippedAppVersion(this, newAppVersion);

        // Order matters: a splash check wins over any preLoginType, so splash Y together with
        // pre_login_reg still goes to login.
        if (YesNoFlag.Y.toString().equalsIgnoreCase(splashVersionCheck)) {
            navigateToLogin();
        } else if ("pre_login_fpwd".equalsIgnoreCase(preLoginType)) {
            Intent intent = new Intent(this, ForgotPwdNicPassportActivity.class);
            startActivityForResult(intent, 311);
            finish();
        } else if ("pre_login_reg".equalsIgnoreCase(preLoginType)) {
            Intent intent = new Intent(this, RegisterConsentActivity.class);
            startActivityForResult(intent, 311);
            finish();
        } else {
            finish();
        }
    }

    public void openHuaweiAppGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=com.syrovex.digital.payApp"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            showDialog(getString(R.string.alert), getString(R.string.huawei_app_gallery_not_found));
        }
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_yes:
                handleUpdateClick();
                break;
            case R.id.btn_confirm_no:
                handleNotNowClick();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_time_to_updatde);

        boolean isForceUpdate = getIntent().getBooleanExtra("is_force_update", false);
        newAppVersion = getIntent().getLongExtra("new_app_version", 0);
        splashVersionCheck = getIntent().getStringExtra("int_app_version_splash_check");
        preLoginType = getIntent().getStringExtra("int_app_version_prelogin_type");

        Button btnConfirmYes = findViewById(R.id.btn_confirm_yes);
        Button btnConfirmNo = findViewById(R.id.btn_confirm_no);

        btnConfirmYes.setOnClickListener(this);
        btnConfirmNo.setOnClickListener(this);

        if (isForceUpdate) {
            // INVISIBLE rather than GONE keeps the button's space in the layout while removing the
            // not-now path.
            btnConfirmNo.setVisibility(View.INVISIBLE);
        } else {
            btnConfirmNo.setVisibility(View.VISIBLE);
        }
    }
}
