/*
 * Signs the customer in and registers a biometric token with the server. login gathers credentials
 * and settings from the FormView into a LoginRequest. On Android it first asks Firebase App Check
 * for a token and sends the login from the success or failure callback; on other platforms it
 * sends at once without a token. Every login goes through the long-timeout fallback client.
 * updateBiometricInfo uses the default client and gets its ids from AppUtils with the given
 * context rather than from the view.
 */
package com.syrovex.digital.payApp.request;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.dto2.LoginRequest;
import com.syrovex.digital.payApp.c.a.settings.ActionRequest;
import com.syrovex.digital.payApp.app.listener.FormView;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;

public class DeviceVerifyService {

    /**
     * Long-timeout fallback client used for every login call.
     */
    private APIInterface secondaryApi;
    /**
     * Default client, used only by updateBiometricInfo.
     */
    private APIInterface primaryApi;
    private FormView view;

    public DeviceVerifyService(FormView view, String any) {
        this.view = view;
        this.primaryApi = SoloClientFactory.createDefaultService().create(APIInterface.class);
        this.secondaryApi = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
    }

    public void login(boolean isAutoExit) {

        // When isAutoExit is true the request is built and sent even while offline, and
        // hideProgress is skipped.
        if (!view.isConnected() && !isAutoExit) { view.refreshData(); return; }

        // The view's mobile number is passed through AppUtils.formatMobileNumber before it goes
        // into the request.
        String mobileNumber=AppUtils.formatMobileNumber(view.getMobileNumber());

        String locale=view.getLocale();

        String bearerToken=view.getAuthToken();

        String keepMeLogged=view.getKeepMeLogged();

        String password=view.getPassword();

        String deviceId=view.getDeviceUid();

        view.getPlatformName();

        String language=view.getLanguage();

        String loginMethod=view.getLoginMethod();

        String loginType=view.getLoginType();

        String biometricData=null;

        String pinData=null;

        // Exactly one of biometricData and pinData is filled. The stored biometric token is used
        // when the login type equals BIOMETRIC, ignoring case; otherwise the PIN is used.
        boolean isBioMetricAuth = AuthMethod.BIOMETRIC.name().equalsIgnoreCase(loginType);

        if (isBioMetricAuth) {
            biometricData=AppUtils.getBaToken(view.getContext());
        } else {
            pinData=password;
        }

        if (!isAutoExit) {
            view.hideProgress();
        }

        LoginRequest loginRequest = new LoginRequest(new LoginRequest.LoginParams(mobileNumber, deviceId, language, keepMeLogged, loginType, pinData, locale, loginMethod,  biometricData));

        PaymentApiClient paymentApiClient = new PaymentApiClient();

        // The App Check branch runs only when AppUtils reports the platform as Android, ignoring
        // case. The login is then sent from a callback, so this method returns before the request
        // goes out.
        if ("Android".equalsIgnoreCase(AppUtils.getPlatformName())) {
            // FirebaseApp is initialized and the Play Integrity provider installed on each login
            // before a token is requested; passing false to getAppCheckToken lets App Check return
            // a cached token that is still valid.
            FirebaseApp.initializeApp(view.getContext());
            FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
            firebaseAppCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());

            firebaseAppCheck.getAppCheckToken(false)
                    .addOnSuccessListener(result -> onAppCheckToken(paymentApiClient, bearerToken, loginRequest, result))
                    .addOnFailureListener(exception -> onAppCheckError(paymentApiClient, bearerToken, loginRequest, exception));
        } else {
            paymentApiClient.login(secondaryApi, view, bearerToken, null, loginRequest);
        }
    }

    /**
     * Prefixes the App Check token with "AppCheckToken " and passes it as the fourth argument to
     * login.
     */
    private void onAppCheckToken(PaymentApiClient paymentApiClient, String bearerToken, LoginRequest loginRequest, AppCheckToken result) {

        String firebaseToken = "AppCheckToken " + result.getToken();
        paymentApiClient.login(secondaryApi, view, bearerToken, firebaseToken, loginRequest);
    }

    /**
     * A token failure does not block sign-in. The exception is recorded in Crashlytics with the
     * device-not-supported message, and the login is then sent with a null token, as on
     * non-Android platforms.
     */
    private void onAppCheckError(PaymentApiClient paymentApiClient, String bearerToken, LoginRequest loginRequest, Exception exception) {

        Logger.log("I", "Error: ");
        FirebaseCrashlytics.getInstance().log(view.getContext().getString(R.string.device_not_support));
        FirebaseCrashlytics.getInstance().recordException(exception);

        paymentApiClient.login(secondaryApi, view, bearerToken, null, loginRequest);

    }

    /**
     * Unlike login, the customer id and token come from AppUtils with the given context, not from
     * the view; only connectivity and progress use the view.
     */
    public void updateBiometricInfo(Context context, String biometricToken) {

        if (!view.isConnected()) { view.refreshData(); return; }

        String customerId=AppUtils.getRegCustomerId(context);

        String bearerToken=AppUtils.getJwtToken(context);

        view.hideProgress();

        ActionRequest actionRequest = new ActionRequest(new ActionRequest.ActionParams(customerId, biometricToken));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.updateBiometricInfo(primaryApi, bearerToken, view, actionRequest);
    }

}
