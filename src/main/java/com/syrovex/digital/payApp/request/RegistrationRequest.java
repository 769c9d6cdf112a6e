/*
 * Drives registration for a ReceiptView: submitting the profile, registering the mobile number,
 * confirming and resending the OTP, and setting the wallet PIN. Each method reads its values from
 * the view and hands a request body to a new PaymentApiClient. registerMobile is the only method
 * that can run while offline, when priorityCall is true. On Android it first asks Firebase App
 * Check for a Play Integrity token and passes it on to initRegistration. If the token call fails,
 * or on other platforms, registration still goes ahead with a null token.
 */
package com.syrovex.digital.payApp.request;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.dto2.ChangePinRequest;
import com.syrovex.digital.payApp.api.dto2.LocaleRequest;
import com.syrovex.digital.payApp.api.dto2.RegistrationBody;
import com.syrovex.digital.payApp.api.dto2.RequestOtpRequest;
import com.syrovex.digital.payApp.api.dto2.ResendOtpRequest;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.util.AppUtils;

/**
 * Registration, OTP and PIN calls for a ReceiptView. Two clients are kept: the default one, and a
 * long-timeout fallback one used only by addProfileInfo.
 */
public class RegistrationRequest {

    private ReceiptView view;
    private APIInterface api;
    private APIInterface appCheckApi;

    public RegistrationRequest(ReceiptView view, String tag){
        this.view = view;
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
        this.appCheckApi = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
    }

    /**
     * Every field is read before showLoading is called.
     */
    public void addProfileInfo(Context context){
        if(!view.isConnected()){
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String fullName = view.getFullName();
        String registrationToken = view.getLanguage();
        String deviceType = view.getDeviceType();
        String personalIdType = view.getPersonalIdType();
        String personalId = view.getPersonalId();
        String password = view.getPassword();
        String pin = view.getPin();
        String registrationDeviceId = view.getRegistrationDeviceId();
        // confirmPassword always equals password and confirmPin always equals pin, so each of these values
        // is sent in two slots of the params.
        String confirmPassword = password;
        String confirmPin = pin;
        String sessionToken = view.getAuthToken();
        view.showLoading();
        // The referral code comes from app preferences under the key "referral_Code", not from the
        // view.
        String referralCode =  AppUtils.getStringPref(context,"referral_Code");

        RegistrationBody.RegistrationParams params = new RegistrationBody.RegistrationParams(
                deviceId,fullName,registrationToken,deviceType,personalIdType,personalId,registrationDeviceId,confirmPassword,password,confirmPin,pin,referralCode);

        RegistrationBody requestModel = new RegistrationBody(params);

        PaymentApiClient client = new PaymentApiClient();
        // Sent through the long-timeout fallback client rather than the default api.
        client.addProfileInfo(appCheckApi,view,sessionToken,requestModel);
    }

    public void verifyOtp(){
        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        String sessionToken = view.getAuthToken();
        String deviceId = view.getAppDeviceId();
        String language = view.getRegistrationLanguage();
        String otp = view.getEnteredCode();
        view.showLoading();

        // The entered code, device id and registration language travel in a ResendOtpRequest body,
        // which confirmOtp posts.
        ResendOtpRequest requestModel = new ResendOtpRequest(
                new ResendOtpRequest.ResendOtpParams(otp,deviceId,language));
        PaymentApiClient client = new PaymentApiClient();
        client.confirmOtp(api,view,sessionToken,requestModel);
    }

    /**
     * With priorityCall true, the offline check is skipped and showLoading is not called, so the
     * request goes ahead even without a connection. With false it behaves like the other methods.
     */
    public void registerMobile(boolean priorityCall){
        if(!view.isConnected()){
            if(!priorityCall){
                view.refreshData();
                return;
            }
        }
        String mobileNumber = view.getMobileNumber();
        String sessionToken = view.getAuthToken();
        String language = view.getRegistrationLanguage();

        // The number read via getMobileNumber is passed through formatMobileNumber before it becomes
        // the msisdn.
        String msisdn = AppUtils.formatMobileNumber(mobileNumber);
        if(!priorityCall){
            view.showLoading();
        }
        RequestOtpRequest requestModel = new RequestOtpRequest(
                new RequestOtpRequest.RequestOtpParams(msisdn, language ));

        PaymentApiClient client = new PaymentApiClient();

        // App Check runs only when the platform name equals "Android", ignoring case; otherwise
        // initRegistration is called at once with a null token.
        if("Android".equalsIgnoreCase(AppUtils.getPlatformName())){
            // On each Android call, FirebaseApp is initialised and the Play Integrity provider
            // factory is installed before a token is requested.
            FirebaseApp.initializeApp(view.getContext());
            FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
            firebaseAppCheck.installAppCheckProviderFactory(com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory.getInstance());

            // Passing false allows a still-valid cached token instead of forcing a refresh. On
            // this path the request is sent later from a listener, so registerMobile returns
            // before initRegistration runs.
            firebaseAppCheck.getAppCheckToken(false)
                    .addOnSuccessListener(
                            tokenResult ->
                                    sendAppCheckToken(client,sessionToken,requestModel,tokenResult)
                    )
                    .addOnFailureListener(
                            exception ->
                                    reportAppCheckError(client,sessionToken,requestModel,exception)
                    );
        }else{
            client.initRegistration(api,view,sessionToken,null,requestModel);
        }
    }

    /**
     * Prefixes the token with "AppCheckToken" and a space, so token abc becomes "AppCheckToken
     * abc", then registers with the default api.
     */
    private void sendAppCheckToken(PaymentApiClient client, String sessionToken, RequestOtpRequest requestModel, AppCheckTokenResult tokenResult) {
        String bearer = "AppCheckToken";
        String appCheckToken = bearer + " " + tokenResult.getToken();
        client.initRegistration(api,view,sessionToken,appCheckToken,requestModel);
    }

    /**
     * Records the device-not-supported message and the exception in Crashlytics, then still calls
     * initRegistration with a null App Check token.
     */
    private void reportAppCheckError(PaymentApiClient client, String sessionToken, RequestOtpRequest requestModel, Exception exception) {
        Logger.log("I","Error: ");
        FirebaseCrashlytics.getInstance().log(view.getContext().getString(R.string.device_not_support));
        FirebaseCrashlytics.getInstance().recordException(exception);
        client.initRegistration(api,view,sessionToken,null,requestModel);
    }

    /**
     * Unlike the other four public methods here, which call showLoading, this one calls
     * hideProgress after reading the view.
     */
    public void resendOtp(){

        if(!view.isConnected()){
            view.refreshData();
            return;
        }

        String sessionToken = view.getAuthToken();
        String deviceId = view.getAppDeviceId();
        String language = view.getRegistrationLanguage();
        view.hideProgress();

        LocaleRequest requestModel = new LocaleRequest( new LocaleRequest.LocaleParams(deviceId,language));
        PaymentApiClient client = new PaymentApiClient();
        client.resendOtp(api,view,sessionToken,requestModel);

    }

    /**
     * The value from getPin is sent as the PIN in both PIN fields of the request.
     */
    public void saveWalletPin(){

        if(!view.isConnected()){
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String pin = view.getPin();
        String language = view.getRegistrationLanguage();
        String sessionToken = view.getAuthToken();

        view.showLoading();
        ChangePinRequest requestModel = new ChangePinRequest( new ChangePinRequest.ChangePinParams(deviceId,pin,pin,language));
        PaymentApiClient client = new PaymentApiClient();
        client.saveWalletPin(api,view,sessionToken,requestModel);
    }

}
