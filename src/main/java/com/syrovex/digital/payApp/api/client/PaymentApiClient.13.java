package com.syrovex.digital.payApp.api.client;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.customerpayee.BillerCategorySearchRequest;
import com.syrovex.digital.payApp.customerpayee.PayeeTypeListResponse;
import com.syrovex.digital.payApp.account.BranchRequest;
import com.syrovex.digital.payApp.account.BranchResponse;
import com.syrovex.digital.payApp.api.wallet.BankListResponse;
import com.syrovex.digital.payApp.api.wallet.CasaBanksRequest;
import com.syrovex.digital.payApp.api.wallet.ChangePinRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentCountResponse;
import com.syrovex.digital.payApp.api.coupon.CouponPaymentRequest;
import com.syrovex.digital.payApp.api.coupon.CouponTransactionResponse;
import com.syrovex.digital.payApp.model.payment.PaymentRequest;
import com.syrovex.digital.payApp.model.payment.PaymentResponse;
import com.syrovex.digital.payApp.outlet.ShortcutCreateResponse;
import com.syrovex.digital.payApp.outlet.ShortcutRequest;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PinSubmitRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PinVerifyResponseEnvelope;
import com.syrovex.digital.payApp.api.profile.AddFriendRequest;
import com.syrovex.digital.payApp.api.profile.FriendResponse;
import com.syrovex.digital.payApp.merchant.MerchantRegistrationRequest;
import com.syrovex.digital.payApp.merchant.MerchantRegistrationResponse;
import com.syrovex.digital.payApp.voucher.model.PointRedemptionRequest;
import com.syrovex.digital.payApp.voucher.model.VoucherTransactionResponse;
import com.syrovex.digital.payApp.app.listener.AccountListView;
import com.syrovex.digital.payApp.listener.BillerListView;
import com.syrovex.digital.payApp.app.listener.CardView3;
import com.syrovex.digital.payApp.app.listener.CasaFlowListener;
import com.syrovex.digital.payApp.app.listener.ChartView;
import com.syrovex.digital.payApp.app.listener.ConsentListener;
import com.syrovex.digital.payApp.app.listener.DeviceInfoProvider;
import com.syrovex.digital.payApp.app.listener.OutletView;
import com.syrovex.digital.payApp.app.listener.PinEntryListener;
import com.syrovex.digital.payApp.app.listener.ProfileView;
import com.syrovex.digital.payApp.encryption.RequestEncryptor;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each method sends one asynchronous Retrofit call and reports every outcome to the listener it
 * was given, through a single callback method. That covers a 2xx reply, a non-2xx reply and a
 * transport failure. Callers never get an exception from the network side; failures arrive as a
 * response object whose result status is "failure" and whose code is errorCode. Every call carries
 * the same literal version string, number, "Customer" client type, platform name and app
 * signature, so changing one of them means editing every method.
 */
public class PaymentApiClient implements SensitiveParams {

    /**
     * Only some methods put this prefix on their log lines; the others log bare "success" and
     * "failure".
     */
    private final String logTag = PaymentApiClient.class.getSimpleName() + ": ";


    /**
     * Every locally built failure result carries this code. It is public, static and not final, so
     * a change made anywhere at runtime affects every later failure in all methods.
     */
    public static String errorCode = "1";

    /**
     * This is the text used for every non-2xx reply. Being a mutable static, it is shared by all
     * methods and all instances.
     */
    public static String connectionErrorMessage = "There seems to be a problem when connecting to Solo. Please try again later";

    /**
     * The redemption is turned into JSON, encrypted with the session key read through the
     * listener's context, then parsed back into a PointRedemptionRequest. The encryptor's output
     * must therefore be JSON that fits that class, or fromJson fails before the call is made. The
     * result goes to onClaimCouponResponse in every case.
     */
    public void claimCoupon(final APIInterface apiService, final PinEntryListener pinEntryListener, String sessionId, String eventId, final PointRedemptionRequest redemption) {

        // the request body is encrypted with the session key before it is sent
        Call<VoucherTransactionResponse> call = apiService.claimCoupon("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), eventId, new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(redemption), AppUtils.getDecryptedSessionKey(pinEntryListener.getContext())), PointRedemptionRequest.class));

        // Everything above runs on the caller's thread before this line. An exception from the
        // session key lookup, the encryption or the Gson round trip goes back to the caller, and
        // the listener is never called.
        call.enqueue(new Callback<VoucherTransactionResponse>() {
            @Override
            public void onResponse(Call<VoucherTransactionResponse> call, Response<VoucherTransactionResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    // Retrofit gives a null body for a 2xx reply with no content, such as 204.
                    // That null is passed to the listener as it is.
                    VoucherTransactionResponse voucherTransactionResponse = response.body();
                    pinEntryListener.onClaimCouponResponse(voucherTransactionResponse);
                } else {
                    Logger.log("I", "failure");
                    // The server's error body is not read. Any non-2xx status becomes the same
                    // fixed connection message with errorCode, and the last result field is null.
                    // Listeners must not rely on that field when the status is "failure".
                    VoucherTransactionResponse voucherTransactionResponse = new VoucherTransactionResponse(new VoucherTransactionResponse.VoucherTransactionResult("failure",connectionErrorMessage,errorCode,null));
                    pinEntryListener.onClaimCouponResponse(voucherTransactionResponse);
                }
            }
            @Override
            public void onFailure(Call<VoucherTransactionResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                // On a transport failure the user-facing text is derived from the throwable, not
                // the fixed connection message. Only the throwable's own message goes to the log.
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                VoucherTransactionResponse voucherTransactionResponse = new VoucherTransactionResponse(new VoucherTransactionResponse.VoucherTransactionResult("failure",message,errorCode,null));
                pinEntryListener.onClaimCouponResponse(voucherTransactionResponse);
            }
        });

    }

    /**
     * The PIN envelope is encrypted the same way as in claimCoupon before sending. A parse or
     * encryption error is thrown to the caller before the call is queued. Every outcome reaches
     * onPayOnIdResendOtpResponse.
     */
    public void payOnIdResendOtp(final APIInterface apiService, final DeviceInfoProvider deviceInfoProvider, String sessionId, PinSubmitRequestEnvelope pinRequest) {
        // the request body is encrypted with the session key before it is sent
        Call<PinVerifyResponseEnvelope> call = apiService.payOnIdResendOtp("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(pinRequest), AppUtils.getDecryptedSessionKey(deviceInfoProvider.getContext())), PinSubmitRequestEnvelope.class));
        call.enqueue(new Callback<PinVerifyResponseEnvelope>() {
            @Override
            public void onResponse(Call<PinVerifyResponseEnvelope> call, Response<PinVerifyResponseEnvelope> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    PinVerifyResponseEnvelope submitPinResponseEnvelope = response.body();
                    deviceInfoProvider.onPayOnIdResendOtpResponse(submitPinResponseEnvelope);
                } else {
                    Logger.log("I", "failure");
                    PinVerifyResponseEnvelope submitPinResponseEnvelope = new PinVerifyResponseEnvelope(new PinVerifyResponseEnvelope.PinVerifyResponse("failure", connectionErrorMessage, errorCode, null));
                    deviceInfoProvider.onPayOnIdResendOtpResponse(submitPinResponseEnvelope);
                }
            }

            @Override
            public void onFailure(Call<PinVerifyResponseEnvelope> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                SoloErrorMessageProvider.getErrorMessage(throwable);
                // Here the listener always receives the fixed connection message, whatever the
                // throwable was.
                PinVerifyResponseEnvelope submitPinResponseEnvelope = new PinVerifyResponseEnvelope(new PinVerifyResponseEnvelope.PinVerifyResponse("failure", connectionErrorMessage, errorCode, null));
                deviceInfoProvider.onPayOnIdResendOtpResponse(submitPinResponseEnvelope);
            }
        });
    }

    /**
     * The envelope is sent exactly as passed in, with no encryption round trip. Nothing in this
     * method runs ahead of the call except building the header values. Every outcome reaches
     * onModifyPayOnIdResponse, and a failure on either path uses the fixed connection message.
     */
    public void modifyPayOnId(final APIInterface apiService, final DeviceInfoProvider deviceInfoProvider, String sessionId, PinRequestEnvelope pinRequest) {
        Call<PayOnIdTransactionInfoResponseEnvelope> call = apiService.modifyPayOnIdTxn("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), pinRequest);
        call.enqueue(new Callback<PayOnIdTransactionInfoResponseEnvelope>() {
            @Override
            public void onResponse(Call<PayOnIdTransactionInfoResponseEnvelope> call, Response<PayOnIdTransactionInfoResponseEnvelope> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    PayOnIdTransactionInfoResponseEnvelope payOnIdTransactionInfoResponseEnvelope = response.body();
                    deviceInfoProvider.onModifyPayOnIdResponse(payOnIdTransactionInfoResponseEnvelope);
                } else {
                    Logger.log("I", "failure");
                    PayOnIdTransactionInfoResponseEnvelope payOnIdTransactionInfoResponseEnvelope = new PayOnIdTransactionInfoResponseEnvelope(new PayOnIdTransactionInfoResponseEnvelope.PayOnIdTransactionInfoResponse("failure", connectionErrorMessage, errorCode, null));
                    deviceInfoProvider.onModifyPayOnIdResponse(payOnIdTransactionInfoResponseEnvelope);
                }
            }

            @Override
            public void onFailure(Call<PayOnIdTransactionInfoResponseEnvelope> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                SoloErrorMessageProvider.getErrorMessage(throwable);
                PayOnIdTransactionInfoResponseEnvelope payOnIdTransactionInfoResponseEnvelope = new PayOnIdTransactionInfoResponseEnvelope(new PayOnIdTransactionInfoResponseEnvelope.PayOnIdTransactionInfoResponse("failure", connectionErrorMessage, errorCode, null));
                deviceInfoProvider.onModifyPayOnIdResponse(payOnIdTransactionInfoResponseEnvelope);
            }
        });
    }

    /**
     * The payment is encrypted with the session key from the listener's context and parsed back
     * into a PaymentRequest before the call. The eventId is sent alongside it. Every outcome
     * reaches onPayOtcResponse.
     */
    public void payOtc(final APIInterface apiService, final PinEntryListener pinEntryListener, String sessionId, String eventId, PaymentRequest payment) {

        // the request body is encrypted with the session key before it is sent
        Call<PaymentResponse> call = apiService.payOtc("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), eventId, new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(payment), AppUtils.getDecryptedSessionKey(pinEntryListener.getContext())), PaymentRequest.class));

        call.enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    PaymentResponse payOnOtc = response.body();
                    pinEntryListener.onPayOtcResponse(payOnOtc);
                } else {
                    Logger.log("I", "failure");
                    PaymentResponse payOnOtc = new PaymentResponse(new PaymentResponse.PaymentResponseData("failure", connectionErrorMessage, errorCode, null));
                    pinEntryListener.onPayOtcResponse(payOnOtc);
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                PaymentResponse payOnOtc = new PaymentResponse(new PaymentResponse.PaymentResponseData("failure", message, errorCode, null));
                pinEntryListener.onPayOtcResponse(payOnOtc);
            }
        });

    }

    /**
     * The request goes out unencrypted. Every outcome reaches onBankListResponse, and log lines
     * carry the class tag.
     */
    public void getBankList(final APIInterface apiService, final CasaFlowListener casaFlowListener, String sessionId, CasaBanksRequest request) {
        Call<BankListResponse> call = apiService.bankList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), request);

        call.enqueue(new Callback<BankListResponse>() {
            @Override
            public void onResponse(Call<BankListResponse> call, Response<BankListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    BankListResponse bankResponse = response.body();
                    casaFlowListener.onBankListResponse(bankResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    BankListResponse bankResponse = new BankListResponse(new BankListResponse.BankListResponseBody("failure", connectionErrorMessage, errorCode, null));
                    casaFlowListener.onBankListResponse(bankResponse);
                }
            }

            @Override
            public void onFailure(Call<BankListResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                BankListResponse bankResponse = new BankListResponse(new BankListResponse.BankListResponseBody("failure", message, errorCode, null));
                casaFlowListener.onBankListResponse(bankResponse);
            }
        });
    }

    /**
     * The shortcut request goes out unencrypted. Every outcome reaches onAddOutletToFavResponse.
     */
    public void addOutletToFav(final APIInterface apiService, String sessionId, final OutletView outletView, ShortcutRequest shortcutRequest) {
        Call<ShortcutCreateResponse> call = apiService.addOutletToFav("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), shortcutRequest);

        call.enqueue(new Callback<ShortcutCreateResponse>() {
            @Override
            public void onResponse(Call<ShortcutCreateResponse> call, Response<ShortcutCreateResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    ShortcutCreateResponse shortcutResponse = response.body();
                    outletView.onAddOutletToFavResponse(shortcutResponse);
                } else {
                    Logger.log("I", "failure");
                    ShortcutCreateResponse shortcutResponse = new ShortcutCreateResponse(new ShortcutCreateResponse.ShortcutCreateResult("failure",connectionErrorMessage,errorCode,null));
                    outletView.onAddOutletToFavResponse(shortcutResponse);
                }
            }

            @Override
            public void onFailure(Call<ShortcutCreateResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                ShortcutCreateResponse shortcutResponse = new ShortcutCreateResponse(new ShortcutCreateResponse.ShortcutCreateResult("failure",message,errorCode,null));
                outletView.onAddOutletToFavResponse(shortcutResponse);
            }
        });
    }

    /**
     * The request goes out unencrypted. Every outcome reaches onBranchListResponse, and log lines
     * carry the class tag.
     */
    public void getBranchList(final APIInterface apiService, final AccountListView accountListView, String sessionId, BranchRequest request) {
        Call<BranchResponse> call = apiService.getBranchList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), request);

        call.enqueue(new Callback<BranchResponse>() {
            @Override
            public void onResponse(Call<BranchResponse> call, Response<BranchResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    BranchResponse branchResponse = response.body();
                    accountListView.onBranchListResponse(branchResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    BranchResponse branchResponse = new BranchResponse(new BranchResponse.BranchResponseBody("failure",connectionErrorMessage,errorCode,null));
                    accountListView.onBranchListResponse(branchResponse);
                }
            }

            @Override
            public void onFailure(Call<BranchResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                BranchResponse branchResponse = new BranchResponse(new BranchResponse.BranchResponseBody("failure",message,errorCode,null));
                accountListView.onBranchListResponse(branchResponse);
            }
        });
    }

    /**
     * The coupon request is encrypted with the session key from the view's context before the
     * call. Success and both failure paths all go to showChart, so that method must also handle a
     * "failure" result and a null body.
     */
    public void claimFreeCoupon(final APIInterface apiService, String sessionId, final ChartView chartView, CouponPaymentRequest paymentRequest) {
        // the request body is encrypted with the session key before it is sent
        Call<CouponTransactionResponse> call = apiService.claimFreeCoupon("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(paymentRequest), AppUtils.getDecryptedSessionKey(chartView.getContext())), CouponPaymentRequest.class));

        call.enqueue(new Callback<CouponTransactionResponse>() {
            @Override
            public void onResponse(Call<CouponTransactionResponse> call, Response<CouponTransactionResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    CouponTransactionResponse couponTransactionResponse = response.body();
                    chartView.showChart(couponTransactionResponse);
                } else {
                    Logger.log("I", "failure");
                    CouponTransactionResponse couponTransactionResponse = new CouponTransactionResponse(new CouponTransactionResponse.CouponTransactionResult("failure",connectionErrorMessage,errorCode,null));
                    chartView.showChart(couponTransactionResponse);
                }
            }

            @Override
            public void onFailure(Call<CouponTransactionResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                CouponTransactionResponse couponTransactionResponse = new CouponTransactionResponse(new CouponTransactionResponse.CouponTransactionResult("failure",message,errorCode,null));
                chartView.showChart(couponTransactionResponse);
            }
        });
    }

    /**
     * The request is encrypted with the session key from the listener's context and parsed back
     * into a ChangePinRequest before the call. Every outcome reaches
     * onPaymentOptionReactivateResponse.
     */
    public void reactivatePaymentOption(final APIInterface apiService, final ConsentListener consentListener, String sessionId, ChangePinRequest changePinRequest) {
        // the request body is encrypted with the session key before it is sent
        Call<PaymentCountResponse> call = apiService.paymentOptionReActivate("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(changePinRequest), AppUtils.getDecryptedSessionKey(consentListener.getContext())), ChangePinRequest.class));
        call.enqueue(new Callback<PaymentCountResponse>() {
            @Override
            public void onResponse(Call<PaymentCountResponse> call, Response<PaymentCountResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    PaymentCountResponse paymentCountResponse = response.body();
                    consentListener.onPaymentOptionReactivateResponse(paymentCountResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    PaymentCountResponse paymentCountResponse = new PaymentCountResponse(new PaymentCountResponse.PaymentCountResponseBody("failure",connectionErrorMessage,errorCode,null));
                    consentListener.onPaymentOptionReactivateResponse(paymentCountResponse);
                }
            }

            @Override
            public void onFailure(Call<PaymentCountResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                PaymentCountResponse paymentCountResponse = new PaymentCountResponse(new PaymentCountResponse.PaymentCountResponseBody("failure",message,errorCode,null));
                consentListener.onPaymentOptionReactivateResponse(paymentCountResponse);
            }
        });
    }

    /**
     * The registration request goes out unencrypted. Every outcome reaches
     * onSendRbmRequestResponse.
     */
    public void sendRbmRequest(final APIInterface apiService, String sessionId, final ProfileView profileView, MerchantRegistrationRequest request) {
        Call<MerchantRegistrationResponse> call = apiService.sendRbmRequest("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), request);

        call.enqueue(new Callback<MerchantRegistrationResponse>() {
            @Override
            public void onResponse(Call<MerchantRegistrationResponse> call, Response<MerchantRegistrationResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    MerchantRegistrationResponse merchantRegistrationResponse = response.body();
                    profileView.onSendRbmRequestResponse(merchantRegistrationResponse);
                } else {
                    Logger.log("I", "failure");
                    MerchantRegistrationResponse merchantRegistrationResponse = new MerchantRegistrationResponse(new MerchantRegistrationResponse.MerchantRegistrationResult("failure",connectionErrorMessage,errorCode,null));
                    profileView.onSendRbmRequestResponse(merchantRegistrationResponse);
                }
            }

            @Override
            public void onFailure(Call<MerchantRegistrationResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                MerchantRegistrationResponse registrationResponse = new MerchantRegistrationResponse(new MerchantRegistrationResponse.MerchantRegistrationResult("failure",message,errorCode,null));
                profileView.onSendRbmRequestResponse(registrationResponse);
            }
        });
    }

    /**
     * The friend request goes out unencrypted. Success and both failure paths all go to
     * showCardDetail, so that method must also handle a "failure" result and a null body.
     */
    public void sendMoneyAddFriend(final APIInterface apiService, final CardView3 cardView, String sessionId, AddFriendRequest addFriendRequest) {

        Call<FriendResponse> call = apiService.sendMoneyAddFriend("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), addFriendRequest);

        call.enqueue(new Callback<FriendResponse>() {
            @Override
            public void onResponse(Call<FriendResponse> call, Response<FriendResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    FriendResponse addFriendResponse = response.body();
                    cardView.showCardDetail(addFriendResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    FriendResponse addFriendResponse = new FriendResponse(new FriendResponse.FriendResponseBody("failure", connectionErrorMessage, errorCode,null));
                    cardView.showCardDetail(addFriendResponse);
                }
            }

            @Override
            public void onFailure(Call<FriendResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                FriendResponse addFriendResponse = new FriendResponse(new FriendResponse.FriendResponseBody("failure",message,errorCode,null));
                cardView.showCardDetail(addFriendResponse);
            }
        });

    }

    /**
     * The search request goes out unencrypted. Every outcome reaches onBillerListResponse, and log
     * lines carry the class tag.
     */
    public void getBillerList(final APIInterface apiService, final BillerListView billerListView, String sessionId, BillerCategorySearchRequest request) {
        Call<PayeeTypeListResponse> call = apiService.billerList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), request);

        call.enqueue(new Callback<PayeeTypeListResponse>() {
            @Override
            public void onResponse(Call<PayeeTypeListResponse> call, Response<PayeeTypeListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    PayeeTypeListResponse payeeTypeListResponse = response.body();
                    billerListView.onBillerListResponse(payeeTypeListResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    PayeeTypeListResponse payeeTypeListResponse = new PayeeTypeListResponse(new PayeeTypeListResponse.PayeeTypeListResponseBody("failure",connectionErrorMessage,errorCode,null));
                    billerListView.onBillerListResponse(payeeTypeListResponse);
                }
            }

            @Override
            public void onFailure(Call<PayeeTypeListResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                PayeeTypeListResponse payeeTypeListResponse = new PayeeTypeListResponse(new PayeeTypeListResponse.PayeeTypeListResponseBody("failure",message,errorCode,null));
                billerListView.onBillerListResponse(payeeTypeListResponse);
            }
        });
    }
}
