package com.syrovex.digital.payApp;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.syrovex.digital.payApp.api.dto.AppVersionInfo;
import com.syrovex.digital.payApp.api.dto.ConfigResponse;
import com.syrovex.digital.payApp.c.a.settings.BiometricSettingsResponse;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.listener.AuthCallback;
import com.syrovex.digital.payApp.service.AppVersionService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.onboard.LoginActivity;
import com.syrovex.digital.payApp.ui.activity.onboard.ReLoginActivity;
import com.syrovex.digital.payApp.ui.alert.NewAppUpdateActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.YesNoFlag;

/**
 * Launcher. It asks the server for the current app version and opens the update prompt when this
 * build is older; otherwise a stored customer goes to the re-login screen and anyone else to the
 * login screen. Offline, or when the version check fails or has not answered within ten seconds,
 * it goes on without the check.
 */
public class Splash extends BaseActivity implements AuthCallback {
    private static final long VERSION_CHECK_TIMEOUT_MS = 10000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean routed = false;
    private final Runnable versionTimeout = () -> {
        if (!routed && !isFinishing()) {
            openLogin();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        if (isConnected()) {
            AppVersionService.start(this, new Intent(this, AppVersionService.class), this);
            handler.postDelayed(versionTimeout, VERSION_CHECK_TIMEOUT_MS);
        } else {
            openLogin();
        }
    }

    /**
     * The reply of the version check. A newer version for this platform opens the update prompt,
     * unless it is optional and the user already chose "not now" for it.
     */
    @Override
    public void onVersionReceived(ConfigResponse configResponse) {
        runOnUiThread(() -> handleVersion(configResponse));
    }

    private void handleVersion(ConfigResponse configResponse) {
        if (routed || isFinishing()) {
            return;
        }
        try {
            if (configResponse != null && configResponse.response != null
                    && "success".equalsIgnoreCase(configResponse.response.status)) {
                AppVersionInfo versionInfo = AppUtils.findMatchingAppVersion(configResponse.response);
                if (versionInfo != null && versionInfo.versionCode > getVersionCode()) {
                    boolean forceUpdate = YesNoFlag.Y.toString().equalsIgnoreCase(versionInfo.forceUpdateEnable)
                            || (YesNoFlag.Y.toString().equalsIgnoreCase(versionInfo.gracePeriodEnable)
                            && versionInfo.gracePeriodOver);
                    if (forceUpdate || versionInfo.versionCode != AppUtils.getSkippedAppVersion(this)) {
                        routed = true;
                        handler.removeCallbacks(versionTimeout);
                        Intent intent = new Intent(this, NewAppUpdateActivity.class);
                        intent.putExtra("is_force_update", forceUpdate);
                        intent.putExtra("new_app_version", versionInfo.versionCode);
                        intent.putExtra("int_app_version_splash_check", YesNoFlag.Y.toString());
                        startActivity(intent);
                        finish();
                        return;
                    }
                }
            }
        } catch (Exception ex) {
            Logger.log("I", "Version check: " + ex);
        }
        openLogin();
    }

    /**
     * Not asked for by the splash screen; the login screen checks biometric login.
     */
    @Override
    public void onBioAuthResponse(BiometricSettingsResponse response) {
    }

    private long getVersionCode() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionCode;
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * A stored mobile number means a customer has logged in on this device before.
     */
    private void openLogin() {
        routed = true;
        handler.removeCallbacks(versionTimeout);
        Intent intent;
        if (AppUtils.getRegMobile(this).length() > 0) {
            intent = new Intent(this, ReLoginActivity.class);
            intent.putExtra("int_ba_too_may_wrng", "false");
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(versionTimeout);
        super.onDestroy();
    }
}
