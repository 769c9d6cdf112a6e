/*
 * Sends coupon claims for the ChartView. claimCoupon builds a paid claim that includes a payment
 * option and an amount, while claimFreeCoupon sends only the device id, coupon pack, PIN and PIN
 * type. Both check connectivity first and call view.hideProgress() before reading the view. For a
 * paid claim on Android, the request is sent later from the App Check token task's success or
 * failure listener, so the client call happens asynchronously; on other platforms it is sent at
 * once with a null App Check token.
 */
package com.syrovex.digital.payApp.request;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.ChartView;
import com.syrovex.digital.payApp.api.coupon.CouponPaymentRequest;
import com.syrovex.digital.payApp.util.AppUtils;

import java.math.BigDecimal;

public class IntegrityPresenter {
    private ChartView view;
    private APIInterface api;

    public IntegrityPresenter(ChartView view, String tag) {
        this.view = view;
        // Uses the long-timeout fallback service rather than the default service.
        this.api = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
    }

	 public void claimCoupon() {
         if (!view.isConnected()) { view.refreshData();  return;}
         view.hideProgress();

                String deviceId = view.getAppDeviceId();
                String token = view.getAuthToken();
                String couponPackId = view.getCouponPackId();
                String pin = view.getPin();
                String paymentOptionId = view.getCustomerPaymentOptionId();
                String pinType = view.getPinType();
                BigDecimal amount = view.getPointAmount();

                CouponPaymentRequest requestObject = new CouponPaymentRequest(new CouponPaymentRequest.PaymentRequestInfo(deviceId, couponPackId, pin,paymentOptionId,pinType,amount));

                PaymentApiClient paymentApiClient = new PaymentApiClient();

            String platform = AppUtils.getPlatformName();
            // On Android an App Check token is attached when available; on failure the request is sent without it.
            if("Android".equalsIgnoreCase(platform)) {
                // On Android, FirebaseApp and the Play Integrity provider are set up on every
                // claimCoupon call, before the token is requested.
                FirebaseApp.initializeApp(view.getContext());

                FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
                firebaseAppCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());

                // Passing false lets App Check return a cached token while it is still valid
                // instead of forcing a refresh.
                firebaseAppCheck.getAppCheckToken(false)
                        .addOnSuccessListener(result -> {
                            // The token gets the "AppCheckToken " prefix and is passed as its own
                            // argument, separate from the auth token.
                            String responseToken = "AppCheckToken " + result.getToken();
                            paymentApiClient.claimCoupon(api, view, token, responseToken, requestObject);
                        })
                        .addOnFailureListener(e -> {
                            Logger.log("I", "Error: ");
                            // On failure, the device-not-supported message and the exception are
                            // recorded in Crashlytics before the request is sent without a token.
                            FirebaseCrashlytics.getInstance().log(view.getContext().getString(R.string.device_not_support));
                            FirebaseCrashlytics.getInstance().recordException(e);

                            paymentApiClient.claimCoupon(api, view, token, null, requestObject);
                        });
            }
            else{
                paymentApiClient.claimCoupon(api, view, token, null, requestObject);
            }
    }


	 public void claimFreeCoupon() {
         if (!view.isConnected()) { view.refreshData();  return;}
                view.hideProgress();
                String deviceId = view.getAppDeviceId();
                String token = view.getAuthToken();
                String couponPackId = view.getCouponPackId();
                String pin = view.getPin();
                String pinType = view.getPinType();

                // The four-argument body is used, so no payment option id or amount is sent; the
                // client call also takes the token before the view, the reverse of claimCoupon.
                CouponPaymentRequest requestObject = new CouponPaymentRequest(new CouponPaymentRequest.PaymentRequestInfo(deviceId, couponPackId, pin,pinType));
                PaymentApiClient apiClient = new PaymentApiClient();
                apiClient.claimFreeCoupon(api, token, view, requestObject);
    }


}
