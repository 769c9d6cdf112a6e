/*
 * Carries the forgotten-password steps to PaymentApiClient: validatePersonalId goes to step 1,
 * validateMobileNumber to step 2, confirmResetOtp to step 3 and resetPassword to step 4, with
 * resendResetOtp beside them. Each reads its inputs and the session token from the ResultCallback,
 * builds the matching payload, and passes it with the default-service API interface to a client
 * method that reports back to the same callback. The class keeps no state between steps, so
 * whatever an earlier step produced must be readable from the callback when a later method runs.
 */
package com.syrovex.digital.payApp.request;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.auth.MsisdnRequest;
import com.syrovex.digital.payApp.auth.OtpRequest;
import com.syrovex.digital.payApp.auth.PasswordRequest;
import com.syrovex.digital.payApp.auth.PersonalIdMsisdnRequest;
import com.syrovex.digital.payApp.auth.PersonalIdRequest;
import com.syrovex.digital.payApp.app.listener.ResultCallback;
import com.syrovex.digital.payApp.util.AppUtils;

/**
 * Sends the session and sign-in requests, reading their inputs from the ResultCallback. Only
 * validatePersonalId attaches an App Check token.
 */
public class SessionRequest {
    private ResultCallback view;
    /**
     * Created once from the default service and used by every step.
     */
    private APIInterface apiInterface;


    public SessionRequest(ResultCallback listOrderView, String TAG) {
        this.view = listOrderView;
        apiInterface = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }
    /**
     * Runs when App Check returns a token; the header is the token after the prefix "AppCheckToken
     * ", and the request goes to submitForgotPwdStep1.
     */
    private void sendWithAppCheckToken(PaymentApiClient client, String sessionToken, PersonalIdRequest request, AppCheckToken appCheckToken)
    {
        String appCheckTokenValue = "AppCheckToken " + appCheckToken.getToken();
        client.submitForgotPwdStep1(apiInterface, view, sessionToken, appCheckTokenValue, request);
    }
    /**
     * Runs when App Check fails. It logs the device-not-supported message and the exception to
     * Crashlytics, then still submits step 1 with a null App Check value.
     */
    private void onAppCheckFailed(PaymentApiClient client, String sessionToken, PersonalIdRequest request, Exception e)
    {
        Logger.log("I", "Error: ");
        FirebaseCrashlytics.getInstance().log(view.getContext().getString(R.string.device_not_support));
        FirebaseCrashlytics.getInstance().recordException(e);
        client.submitForgotPwdStep1(apiInterface, view, sessionToken, null, request);
    }
	
    /**
     * Submits a password. The single value read from getNewPassword() fills both password fields of
     * the payload.
     */
    public void resetPassword() {
        // Offline, only refreshData runs and no password is sent.
        if (!view.isConnected()) {
            view.refreshData();
        } else {
            String sessionToken = view.getAuthToken();
            String deviceId = view.getAppDeviceId();
            String password = view.getNewPassword();

            // showLoading runs before the request goes out, and after it is built from the values
            // already read.
            view.showLoading();
            PasswordRequest.PasswordPayload requestPayload = new PasswordRequest.PasswordPayload(deviceId, password, password);

            PasswordRequest passwordRequest = new PasswordRequest(requestPayload);
            PaymentApiClient client = new PaymentApiClient();
            // The password payload goes to step 4 of the client flow.
            client.sendForgotPwdStep4(apiInterface, view, sessionToken, passwordRequest);
        }
    }
    /**
     * Submits an OTP, read from getOtp(), together with the msisdn.
     */
    public void confirmResetOtp() {
        if (!view.isConnected()) {
            view.refreshData();
        } else {
            String sessionToken = view.getAuthToken();
            String otp = view.getOtp();
            String msisdn = view.getMobileNumber();
            view.showLoading();

            // The payload holds the OTP first and then the msisdn, as read from the callback.
            OtpRequest.OtpPayload requestPayload = new OtpRequest.OtpPayload(otp, msisdn);

            OtpRequest request = new OtpRequest(requestPayload);
            PaymentApiClient client = new PaymentApiClient();
            // The OTP goes to step 3 of the client flow.
            client.sendForgotPwdStep3(apiInterface, view, sessionToken, request);
        }
    }
    /**
     * Submits an msisdn read from getMobileNumber(). Unlike the methods around it, this one only
     * hides progress and does not call showLoading.
     */
    public void resendResetOtp() {
        if (!view.isConnected()) {
            view.refreshData();
        } else {
            String msisdn = view.getMobileNumber();
            String sessionToken = view.getAuthToken();
            view.hideProgress();
            MsisdnRequest.MsisdnPayload requestPayload = new MsisdnRequest.MsisdnPayload(msisdn);
            MsisdnRequest request = new MsisdnRequest(requestPayload);
            PaymentApiClient client = new PaymentApiClient();
            // Asks the client to resend the OTP for this msisdn, using the session token read
            // above.
            client.resendForgotPwdOtp(apiInterface, view, sessionToken, request);
        }
    }
	
	/**
	 * The mobile number is normalised with formatMobileNumber before sending. The other value
	 * comes from getPersonalId() unchanged.
	 */
	public void validateMobileNumber() {
        if (!view.isConnected()) {
            view.refreshData();
        } else {
            String mobile = view.getMobileNumber();
            String personalId = view.getPersonalId();
            String sessionToken = view.getAuthToken();
            // The raw number is replaced by the formatted one before the payload is built.
            mobile = AppUtils.formatMobileNumber(mobile);

            view.showLoading();

            PersonalIdMsisdnRequest.PersonalIdMsisdnPayload requestPayload =
                    new PersonalIdMsisdnRequest.PersonalIdMsisdnPayload(personalId, mobile);

            PersonalIdMsisdnRequest request = new PersonalIdMsisdnRequest(requestPayload);
            PaymentApiClient client = new PaymentApiClient();
            // The personal id and formatted number go to step 2 of the client flow.
            client.sendForgotPwdStep2(apiInterface, view, sessionToken, request);
        }
    }
	
	/**
	 * With isShowErrorDialog true, the request is sent even when offline and showLoading is not
	 * called. With it false, going offline only triggers refreshData().
	 */
	public void validatePersonalId(boolean isShowErrorDialog) {

        // The cases are as follows. Offline with false, only refreshData runs. Online with false,
        // showLoading runs and the request is sent. With true, the request is sent whether online
        // or not, and showLoading is skipped.
        if (!view.isConnected() && !isShowErrorDialog) {
            view.refreshData();
        } else {
            String id = view.getPersonalId();
            String sessionToken = view.getAuthToken();
            if(!isShowErrorDialog){
                view.showLoading();
            }
            PersonalIdRequest.PersonalIdPayload requestPayload =
                    new PersonalIdRequest.PersonalIdPayload(id);
            PersonalIdRequest request = new PersonalIdRequest(requestPayload);
            PaymentApiClient client = new PaymentApiClient();

            // On Android the step-1 request waits for an App Check token, and it is sent from the
            // success or the failure listener.
            if ("Android".equalsIgnoreCase(AppUtils.getPlatformName())) {
                FirebaseApp.initializeApp(view.getContext());
                FirebaseAppCheck appCheck = FirebaseAppCheck.getInstance();
                appCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());
                // false reuses a cached token while it is still valid instead of forcing a new
                // one.
                Task<AppCheckToken> appCheckTokenTask = appCheck.getAppCheckToken(false);

                appCheckTokenTask.addOnSuccessListener(appCheckToken -> {
                                        sendWithAppCheckToken(client, sessionToken, request, appCheckToken);
                                    }
                                )
                                .addOnFailureListener(e -> {
                                        onAppCheckFailed(client, sessionToken, request, e);
                                    }
                                );
            } else {
                // Off Android no App Check token is requested and step 1 is sent with a null App
                // Check value.
                client.submitForgotPwdStep1(apiInterface, view, sessionToken, null, request);
            }
        }
    }
	
	
	
}
