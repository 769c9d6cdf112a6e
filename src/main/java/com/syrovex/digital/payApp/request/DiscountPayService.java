/*
 * Sends two PIN-confirmed payments: a point redemption via claimCoupon and an over-the-counter
 * payment via payOtc. It also sends a customer-cancel status update. All three go through one
 * APIInterface from the long-timeout fallback factory. On Android the two payment methods first
 * initialise FirebaseApp, install the Play Integrity App Check provider and ask for a token. The
 * actual send then happens in that task's success or failure callback, after the public method has
 * already returned. The token header is "AppCheckToken " plus the token on success, and null on
 * failure or off Android.
 */
package com.syrovex.digital.payApp.request;

import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.FirebaseApp;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.model.payment.PaymentRequest;
import com.syrovex.digital.payApp.merchantPayment.TransactionStatusRequest;
import com.syrovex.digital.payApp.voucher.model.PointRedemptionRequest;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.app.listener.PinEntryListener;

import java.math.BigDecimal;

public class DiscountPayService {

    /**
     * Final proxy used by every send in this class, including the App Check callbacks.
     */
    private final APIInterface apiService;
    private final PinEntryListener session;

    public DiscountPayService(PinEntryListener view, String tag) {
        this.session = view;
        this.apiService = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
    }

    /**
     * Prefixes the token with "AppCheckToken "; a token value t becomes "AppCheckToken t", which
     * is passed as the header argument to claimCoupon.
     */
    private void sendWithAppCheckToken(final PaymentApiClient paymentApiClient, final String sessionKey, final PointRedemptionRequest body, final AppCheckToken firebaseAppCheckToken) {
        String appCheckToken = "AppCheckToken " + firebaseAppCheckToken.getToken();
        paymentApiClient.claimCoupon(apiService, session, sessionKey, appCheckToken, body);
    }

    /**
     * On the failure path the redemption is still sent, with a null token, so a failed token fetch
     * does not stop the claim. The device_not_support text and the exception are handed to FirebaseCrashlytics
     * first.
     */
    private void sendWithAppCheckError(final PaymentApiClient paymentApiClient, final String sessionKey, final PointRedemptionRequest body, final Exception exception) {
        Logger.log("I", "Error: ");
        FirebaseCrashlytics.getInstance().log(session.getContext().getString(R.string.device_not_support));
        FirebaseCrashlytics.getInstance().recordException(exception);
        paymentApiClient.claimCoupon(apiService, session, sessionKey, null, body);
    }

    /**
     * Same header rule as sendWithAppCheckToken, but the request goes to payOtc.
     */
    private void sendOtcWithAppCheckToken(final PaymentApiClient paymentApiClient, final String sessionKey, final PaymentRequest body, final AppCheckToken firebaseAppCheckToken) {
        String appCheckToken = "AppCheckToken " + firebaseAppCheckToken.getToken();
        paymentApiClient.payOtc(apiService, session, sessionKey, appCheckToken, body);
    }

    /**
     * On the failure path the OTC payment is still sent, with a null token, after the text and
     * exception are handed to FirebaseCrashlytics.
     */
    private void sendOtcWithAppCheckError(final PaymentApiClient paymentApiClient, final String sessionKey, final PaymentRequest body, final Exception exception) {
        Logger.log("I", "Error: ");
        FirebaseCrashlytics.getInstance().log(session.getContext().getString(R.string.device_not_support));
        FirebaseCrashlytics.getInstance().recordException(exception);
        paymentApiClient.payOtc(apiService, session, sessionKey, null, body);
    }

    public void claimDiscount(final String pin) {

        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        final String deviceId = session.getAppDeviceId();
        final String sessionKey = session.getAuthToken();
        session.getLocale();
        // The payment option id, voucher id, payee ids, PIN type and point amount are all captured
        // as finals here, because the App Check callbacks send the request later.
        final String paymentOptionId = session.getPaymentOptionId();
        final String discountId;
        discountId = session.getVoucherId();
        session.getRequestorId();
        final String payeeId = session.getDiscountPayeeId();
        final String payeePspId = session.getPayeePspId();
        final String pinType = session.getPinType();
        final BigDecimal amount = session.getPointAmount();
        session.hideProgress();

        // The third params slot is null, and the caller's PIN and the BigDecimal point amount from
        // getPointAmount() are included.
        final PointRedemptionRequest.PointRedemptionParams params = new PointRedemptionRequest.PointRedemptionParams(deviceId, discountId, null, paymentOptionId, pin, payeeId, payeePspId, pinType, amount);
        final PointRedemptionRequest body = new PointRedemptionRequest(params);
        Logger.log("I", "DiscountClaimRequest");
        final PaymentApiClient paymentApiClient = new PaymentApiClient();
        String platform = AppUtils.getPlatformName();
        // Comparing from the literal keeps this null-safe: if getPlatformName() returns null, the
        // result is false and the request is sent without a token.
        if ("Android".equalsIgnoreCase(platform)) {
            FirebaseApp.initializeApp(session.getContext());
            final com.google.firebase.appcheck.FirebaseAppCheck firebaseAppCheck = com.google.firebase.appcheck.FirebaseAppCheck.getInstance();
            firebaseAppCheck.installAppCheckProviderFactory(com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory.getInstance());
            // With forceRefresh false, Firebase may return a cached, still-valid token instead of
            // fetching a new one.
            com.google.android.gms.tasks.Task<AppCheckToken> task = firebaseAppCheck.getAppCheckToken(false);
            // Exactly one of the two listeners fires when the task completes. With no executor
            // given, Play services Tasks run them on the main thread, so the claim is sent later,
            // not inside claimDiscount.
            task.addOnSuccessListener(firebaseAppCheckToken -> sendWithAppCheckToken(paymentApiClient, sessionKey, body, firebaseAppCheckToken)).addOnFailureListener(exception -> sendWithAppCheckError(paymentApiClient, sessionKey, body, exception));
        } else {
            // Off Android the redemption is sent at once, with a null App Check header.
            paymentApiClient.claimCoupon(apiService, session, sessionKey, null, body);
        }
    }


    public void payOtc(final String pin) {

        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        final String deviceId = session.getAppDeviceId();
        final String sessionKey = session.getAuthToken();
        final String locale = session.getLocale();
        final String paymentOptionId = session.getPaymentOptionId();
        final String amount = session.getAmount();
        // The sessionToken field is filled from getSessionToken(), not from getAuthToken().
        final String sessionToken = session.getSessionToken();
        final String offerId;
        offerId = session.getOfferId();
        final String merchantVoucherId = session.getMerchantVoucherId();
        final String couponId = session.getCouponId();
        final String uniRef = session.getQrReference();
        final String pinType = session.getPinType();
        final BigDecimal pointAmount = session.getPointAmount();
        final PaymentRequest.PaymentRequestData data;

        String voucherId = merchantVoucherId;
        String cId = couponId;
        String oId = offerId;
        BigDecimal pAmt = null;
        // When true, voucher and coupon are cleared, the offer id is kept, and the point amount
        // stays null.
        boolean isOtherPaymentOption = session.canProceedWithWallet();
        // Other payment options send neither voucher, coupon nor point amount
        if (isOtherPaymentOption) {
            voucherId = null;
            cId = null;
        } else {
            // A voucher or coupon takes the place of the offer; for example, voucher "V1" with
            // coupon null sets oId to null.
            if (voucherId != null || cId != null) {
                oId = null;
            }
            // A positive point amount also drops the offer. pAmt is set to pointAmount in both
            // branches, so only oId differs. For example, 5.00 gives oId null and pAmt 5.00, while
            // 0 gives pAmt 0 and keeps oId unless a voucher or coupon is set. A null pointAmount
            // takes the else branch, so pAmt stays null.
            if (pointAmount != null && pointAmount.doubleValue() > 0) {
                oId = null;
                pAmt = pointAmount;
            } else {
                pAmt = pointAmount;
            }
        }
        session.hideProgress();

        // PaymentRequestData order: device id, locale, payment option id, session token, PIN,
        // amount, offer, voucher, coupon, QR reference, PIN type, point amount.
        data = new PaymentRequest.PaymentRequestData(deviceId, locale, paymentOptionId, sessionToken, pin, amount, oId, voucherId, cId, uniRef, pinType, pAmt);

        final PaymentRequest body = new PaymentRequest(data);
        Logger.log("I", "PayOtcRequest");
        final PaymentApiClient paymentApiClient = new PaymentApiClient();
        String platform = AppUtils.getPlatformName();
        if ("Android".equalsIgnoreCase(platform)) {
            FirebaseApp.initializeApp(session.getContext());
            final com.google.firebase.appcheck.FirebaseAppCheck firebaseAppCheck = com.google.firebase.appcheck.FirebaseAppCheck.getInstance();
            firebaseAppCheck.installAppCheckProviderFactory(com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory.getInstance());
            com.google.android.gms.tasks.Task<AppCheckToken> task = firebaseAppCheck.getAppCheckToken(false);
            task.addOnSuccessListener(firebaseAppCheckToken -> sendOtcWithAppCheckToken(paymentApiClient, sessionKey, body, firebaseAppCheckToken)).addOnFailureListener(exception -> sendOtcWithAppCheckError(paymentApiClient, sessionKey, body, exception));
        } else {
            // Off Android the OTC payment is sent immediately with a null header.
            paymentApiClient.payOtc(apiService, session, sessionKey, null, body);
        }
    }


    /**
     * Sends the given session id with the fixed status "CUSTOMER_CANCEL" through
     * updatePushPaymentStatus. It does no App Check, does not touch progress, and passes no view
     * to the client.
     */
    public void cancelPayment(final String sessionId) {

        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        final String deviceId = session.getAppDeviceId();
        final String sessionKey = session.getAuthToken();

        final TransactionStatusRequest.TransactionStatusRequestBody data;
        data = new TransactionStatusRequest.TransactionStatusRequestBody(deviceId, sessionId, "CUSTOMER_CANCEL");
        final TransactionStatusRequest body = new TransactionStatusRequest(data);
        final PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.updatePushPaymentStatus(apiService, sessionKey, body);
    }
}
