/*
 * Sends a bill payment. payBiller reads the payment inputs from the OrderView, drops fields
 * according to the registered flag and the pay-with-points choice, and hands a PaymentRequest to
 * PaymentApiClient.payBiller. On the Android platform it first asks Firebase App Check for a Play
 * Integrity token and sends from the success or failure callback, with the token header or with
 * null. On other platforms it sends straight away with null.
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
import com.syrovex.digital.payApp.customerpayee.PaymentRequest;
import com.syrovex.digital.payApp.app.listener.OrderView;
import com.syrovex.digital.payApp.util.AppUtils;

import java.math.BigDecimal;

public class AppCheckRequest {
    private OrderView view;
    /**
     * Created in the constructor from the long-timeout service and reused for every payment this
     * instance sends.
     */
    private APIInterface apiInterface;


    public AppCheckRequest(OrderView orderView, String TAG) {
        this.view = orderView;
        apiInterface = SoloClientFactory.createLongTimeoutService().create(APIInterface.class);
    }

    /**
     * Runs when App Check returns a token. The header value is the token after the prefix
     * "AppCheckToken " with one space, so a token abc becomes "AppCheckToken abc".
     */
    private void sendWithAppCheckToken(PaymentApiClient client, String sessionToken, PaymentRequest request, AppCheckToken appCheckToken)
    {
        String appCheckTokenValue = "AppCheckToken " + appCheckToken.getToken();
        client.payBiller(apiInterface, view, sessionToken, appCheckTokenValue, request);
    }
    /**
     * Runs when App Check cannot supply a token. It records the device-not-supported message and
     * the exception in Crashlytics, then sends the same request with a null App Check value, so a
     * token failure does not stop the payment from being sent.
     */
    private void onAppCheckFailed(PaymentApiClient client, String sessionToken, PaymentRequest request, Exception e)
    {
        Logger.log("I", "Error: ");
        FirebaseCrashlytics.getInstance().log(view.getContext().getString(R.string.device_not_support));
        FirebaseCrashlytics.getInstance().recordException(e);
        client.payBiller(apiInterface, view, sessionToken, null, request);
    }

    /**
     * pin and reminderId are passed into the body unchanged. When offline, only refreshData()
     * runs and nothing is sent.
     */
    public void payBiller(String pin, String reminderId)
    {
        if (!view.isConnected()) {
            view.refreshData();
        } else {
            String customerId = view.getAppDeviceId();
            String sessionToken = view.getAuthToken();
            String paymentOptionId = view.getCustomerPaymentOptionId();
            // Only commas are stripped from the amount; "1,250.00" becomes "1250.00" and the
            // decimal point is kept.
            String amount = view.getAmountText().replace(",", "");
            String payeeId = view.getPayeeId();
            String payeeAccount = view.getPayeeAccount();
            String payeeTypeId = view.getPayeeTypeId();
            String registeredFlag = view.getRegisteredFlag();
            String pinType = view.getPinType();


            BigDecimal pointAmount = view.getPointAmount();
            boolean payWithPoint = view.isPayWithPoints();
            String discountId = view.getMerchantDiscountId();

            // Progress is hidden before the request is built and sent, not after the response.
            view.hideProgress();

            // Stays null unless paying with points, so a normal payment sends no discount id.
            String merchantDiscountId = null;
            // When the registered flag is "Y" (any case), the payee id is sent and the payee account
            // fields are dropped. Otherwise the payee id is dropped and the account fields are kept.
            if("Y".equalsIgnoreCase(registeredFlag)){
                payeeAccount = null;
                payeeTypeId = null;
            }else{
                payeeId = null;
            }
            // Paying with points sends the merchant discount id instead of the point amount
            if(payWithPoint){
                merchantDiscountId = discountId;
                pointAmount = null;
            }
            // The body takes the device id as the customer id, and includes the pin and reminderId
            // passed into this method.
            PaymentRequest.PaymentRequestBody body = new PaymentRequest.PaymentRequestBody(
                    customerId, paymentOptionId, pin, amount, payeeId, payeeAccount, payeeTypeId, registeredFlag, pinType, pointAmount, merchantDiscountId, reminderId);
            PaymentRequest request = new PaymentRequest(body);
            PaymentApiClient client = new PaymentApiClient();

            //Only works for Android
            if ("Android".equalsIgnoreCase(AppUtils.getPlatformName())) {
                // Firebase is initialised and the Play Integrity provider installed on every
                // payment, before the token is requested.
                FirebaseApp.initializeApp(view.getContext());
                FirebaseAppCheck appCheck = FirebaseAppCheck.getInstance();
                appCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());
                // false asks for a cached token when one is still valid instead of forcing a fresh
                // one. The payment is sent from whichever listener the task fires.
                Task<AppCheckToken> appCheckTokenTask = appCheck.getAppCheckToken(false);
                appCheckTokenTask.addOnSuccessListener( appCheckToken ->
                                        sendWithAppCheckToken(client, sessionToken, request, appCheckToken)
                                    )
                            .addOnFailureListener( e ->
                                        onAppCheckFailed(client, sessionToken, request, e)
                            );
            }
            else {
               // Off Android no App Check token is requested and the payment goes out with a null
               // App Check value.
               client.payBiller(apiInterface, view, sessionToken, null, request);
            }



        }
    }

}
