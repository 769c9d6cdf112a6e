/*
 * Searches payable outlets and submits direct payments for a DirectPaymentView through the
 * long-timeout proxy. verifyPin reads the payment fields from the view and builds the
 * PaymentRequest with the PIN, plus a copy without it for logging. On Android it first asks
 * Firebase App Check, using the Play Integrity provider, for a token. Both the success and the
 * failure callback end in makeDirectPayment, one with the token header and one with null, so the
 * payment is sent either way. Other platforms send at once with a null token.
 */
package com.syrovex.digital.payApp.request;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.DirectPaymentView;
import com.syrovex.digital.payApp.outlet.OutletSearchRequest;
import com.syrovex.digital.payApp.outlet.PaymentRequest;
import com.syrovex.digital.payApp.util.AppUtils;

import java.math.BigDecimal;

public class DirectPaymentPresenter {
    private final DirectPaymentView view;
    private final APIInterface api;


    public DirectPaymentPresenter(DirectPaymentView view, String tag) {
        this.view = view;
        api = SoloClientFactory.createLongTimeoutService().create(APIInterface.class);
    }

    public void fetchMerchants() {

        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        // Unlike the other methods, the progress call here happens only when the view asks for it.
        // The paging and search values are read as strings and passed through unchanged.
        if(view.shouldShowProgress())
            view.hideProgress();

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        String rowStart = view.getRowStart();
        String rowEnd = view.getRowEnd();
        String searchType = view.getSearchType();
        String providedSearch = view.getProvidedSearch();

        OutletSearchRequest merchantSearchRequest = new OutletSearchRequest(new OutletSearchRequest.OutletSearchParams(deviceId,
                                                                            searchType, providedSearch,rowStart, rowEnd));
        Logger.log("I", "MERCHANT_LIST, Request: " + new Gson().toJson(merchantSearchRequest));
        new PaymentApiClient().fetchOutletList(api, sessionToken, view, merchantSearchRequest);
    }

    public void verifyPin(String pPin) {
        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        // Device id, payment option id, amount and outlet id are parsed from view strings. A
        // missing or non-numeric value throws before any request is built.
        int deviceId = Integer.parseInt(view.getAppDeviceId());
        String sessionToken = view.getAuthToken();
        String locale = view.getLocale();
        int custPayOptId = Integer.parseInt(view.getPaymentOptionId());
        double amount = Double.parseDouble(view.getAmount());
        int outletId = Integer.parseInt(view.getOutletId());
        String reference = view.getReference();
        String merchantDiscountId = view.getMerchantDiscountId();
        String pinType = view.getPinType();
        // Example: if the view disallows a discount alongside points, a point amount of 50 clears
        // merchantDiscountId, while a null or zero point amount keeps it.
        BigDecimal givenPointAmount = view.getGivenPointAmount();

        // a points payment drops the merchant discount unless the view allows both
        if (!view.isDiscountAllowedWithPoints() && givenPointAmount != null && givenPointAmount.doubleValue() > 0)
            merchantDiscountId = null;

        view.hideProgress();

        PaymentRequest paymentRequest = new PaymentRequest(new PaymentRequest.PaymentParams(deviceId, custPayOptId, pPin,
                amount, outletId, reference, locale, merchantDiscountId, pinType,givenPointAmount));
        // the PIN is left out of the logged request
        PaymentRequest loggedRequest = new PaymentRequest(new PaymentRequest.PaymentParams(deviceId, custPayOptId, null,
                amount, outletId, reference, locale, merchantDiscountId, pinType,givenPointAmount));
        Logger.log("I", "DirectPayment, Request: " + new Gson().toJson(loggedRequest));

        // Both App Check callbacks capture this one client, so the payment goes through the same
        // object either way.
        PaymentApiClient paymentApiClient = new PaymentApiClient();

        // Passed as App Check's forceRefresh flag. With false, Firebase may return a cached token
        // that is still valid instead of fetching a new one.
        boolean supportPlayProtect = false;

        // The platform name decides whether App Check runs at all. Any other name goes straight to
        // a payment with no token.
        if ("Android".equalsIgnoreCase(AppUtils.getPlatformName())) {
            FirebaseApp.initializeApp(view.getContext());
            FirebaseAppCheck appCheck = FirebaseAppCheck.getInstance();
            appCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());

            // The callbacks run asynchronously, after verifyPin has returned. The request they
            // send was fully built above and is captured as it is.
            appCheck.getAppCheckToken(supportPlayProtect).addOnSuccessListener((AppCheckToken token) -> onAppCheckToken(paymentApiClient, sessionToken, paymentRequest, token)).addOnFailureListener((Exception e) -> onAppCheckError(paymentApiClient, sessionToken, paymentRequest, e));
        } else {
            paymentApiClient.makeDirectPayment(api, view, sessionToken, null, paymentRequest);
        }
    }



    /**
     * Prefixes the raw token with "AppCheckToken " to form the value passed to makeDirectPayment.
     */
    private void onAppCheckToken(PaymentApiClient paymentApiClient, String savedSession, PaymentRequest directPayRequest, AppCheckToken appCheckToken) {
        String sentToken = "AppCheckToken " + appCheckToken.getToken();
        paymentApiClient.makeDirectPayment(api, view, savedSession, sentToken, directPayRequest);
    }

    /**
     * Records the device-not-supported message and the exception in Crashlytics, then sends the
     * payment anyway with a null token. An App Check failure therefore does not stop the payment
     * here.
     */
    private void onAppCheckError(PaymentApiClient paymentApiClient, String savedSession, PaymentRequest directPayRequest, Exception e) {
        Logger.log("I", "Error: ");
        String message = view.getContext().getString(R.string.device_not_support);
        FirebaseCrashlytics.getInstance().log(message);
        FirebaseCrashlytics.getInstance().recordException(e);
        paymentApiClient.makeDirectPayment(api, view, savedSession, null, directPayRequest);
    }


}
