package com.syrovex.digital.payApp.api.client;

import android.content.Context;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.encryption.RequestEncryptor;
import com.syrovex.digital.payApp.data.model.account.CustomerIdRequest;
import com.syrovex.digital.payApp.c.a.wallet.WalletDetailResponse;
import com.syrovex.digital.payApp.data.model.biometric.BiometricPaymentRequest;
import com.syrovex.digital.payApp.c.a.settings.BiometricSettingsResponse;
import com.syrovex.digital.payApp.deals.DealListResponse;
import com.syrovex.digital.payApp.deals.DealSearchRequest;
import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;
import com.syrovex.digital.payApp.merchantPayment.MerchantTransactionRequest;
import com.syrovex.digital.payApp.merchantPayment.MerchantTransactionResponse;
import com.syrovex.digital.payApp.notification.NotificationItem;
import com.syrovex.digital.payApp.notification.NotificationUpdateRequest;
import com.syrovex.digital.payApp.outlet.OutletRegistrationRequest;
import com.syrovex.digital.payApp.auth.CustomerResponse;
import com.syrovex.digital.payApp.auth.OtpRequest;
import com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse;
import com.syrovex.digital.payApp.api.wallet.CardRegisterFullRequest;
import com.syrovex.digital.payApp.api.wallet.ChallengeResponse;
import com.syrovex.digital.payApp.api.wallet.DeviceRegisterRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionListResponse2;
import com.syrovex.digital.payApp.api.dto.NotificationCategoryToggleResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayHistoryRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayReceivedResponse;
import com.syrovex.digital.payApp.app.listener.AccountListView;
import com.syrovex.digital.payApp.app.listener.BankView;
import com.syrovex.digital.payApp.listener.BioAuthListener;
import com.syrovex.digital.payApp.listener.CasaListener;
import com.syrovex.digital.payApp.listener.DealsListener;
import com.syrovex.digital.payApp.app.listener.FilterView;
import com.syrovex.digital.payApp.listener.MerchantNotifyListener;
import com.syrovex.digital.payApp.app.listener.NotificationItemListener;
import com.syrovex.digital.payApp.listener.OutletRegistrationListener;
import com.syrovex.digital.payApp.app.listener.ResultCallback;
import com.syrovex.digital.payApp.app.listener.TileView;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import retrofit2.Call;
import retrofit2.Callback;
import com.syrovex.digital.payApp.c.a.wallet.Response;

/**
 * Thin wrappers around APIInterface calls. Every method enqueues one asynchronous call and returns
 * at once. The listener is later called exactly once: with the parsed body on an HTTP 2xx, or
 * otherwise with a locally built response whose status is "failure" and whose data part is null.
 * Listeners never see an exception, so they must check the status before reading data.
 */
public class PaymentApiClient implements SensitiveParams {

    private final String logTag = PaymentApiClient.class.getSimpleName() + ": ";
    /**
     * This is the shared text for every non-2xx reply built in this class. It is a mutable static,
     * so reassigning it changes the message for all methods at once.
     */
    public static String connectionErrorMessage = "There seems to be a problem when connecting to Solo. Please try again later";
    /**
     * This code goes into every locally built failure, whether the server answered with an error
     * status or the call never completed. The code cannot tell those two cases apart; only the
     * message differs.
     */
    public static String errorCode = "1";

    /**
     * Third step of the forgot-password flow. This is the only call here that sends the device id,
     * and the only one that hands response headers back to the caller.
     */
    public void sendForgotPwdStep3(APIInterface paymentApi,
                                        final ResultCallback resultCallback,
                                       String apk,
                                       OtpRequest customerRequest){

        // The "6.2.2"/6222 pair and the "Customer" value are identical in every call of this
        // class. Changing them in one method alone makes that endpoint disagree with the others.
        paymentApi.forgotPwdStp3(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", apk, AppUtils.getAppSignature(), AppUtils.getDeviceId(resultCallback.getContext()),
                customerRequest

        ).enqueue(new Callback<CustomerResponse>() {
            @Override
            public void onResponse(Call<CustomerResponse> call, Response<CustomerResponse> response) {
                // Retrofit counts only codes 200 to 299 as successful. Anything else falls to the
                // else branch, and the server's error body is never read.
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    // Retrofit can return a null body on a successful reply with no content, such
                    // as a 204. It is passed on unchecked.
                    CustomerResponse customerResponse = response.body();

                    // Both header values come only from a successful reply. On either failure path
                    // the listener receives null for both, so the caller has to handle null here.
                    String reqApk = AppUtils.getAuthorizationHeader(response.headers());
                    String reqAuthKey = AppUtils.getSessionKeyHeader(response.headers());

                    resultCallback.onResponse(customerResponse, reqApk, reqAuthKey);

                } else {
                    Logger.log("I", logTag + "failure");
                    // This response is built here, not by the server: status "failure", the fixed
                    // connection text, errorCode and null data.
                    CustomerResponse customerResponse =
                            new CustomerResponse(new CustomerResponse.CustomerResult("failure",
                                    connectionErrorMessage, errorCode, null));
                    resultCallback.onResponse(customerResponse, null, null);
                }
            }

            @Override
            public void onFailure(Call<CustomerResponse> call, Throwable t) {

                // getMessage() may be null, which string concatenation logs as the text "null".
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                // Unlike the non-2xx branch, a transport failure carries a message derived from
                // the throwable rather than the fixed connection text.
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                CustomerResponse customerResponse =
                        new CustomerResponse(new CustomerResponse.CustomerResult("failure",
                                errorMsg, errorCode, null));
                resultCallback.onResponse(customerResponse, null, null);
            }
        });
    }

    /**
     * Toggles a notification category. nItem, toggleValue and pos are not sent to the server. They
     * are handed back unchanged on every path, which lets the listener tie the result to the row
     * that was toggled.
     */
    public void sendNotificationUpdate(APIInterface paymentApi,
                                       final NotificationItemListener itemListener,
                                       String apk,
                                       NotificationUpdateRequest customerRequest,
                                       final NotificationItem nItem, final boolean toggleValue,
                                       final int pos){


        paymentApi.notificationUpdate(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", apk, AppUtils.getAppSignature(),
                customerRequest

        ).enqueue(new Callback<NotificationCategoryToggleResponse>() {
            @Override
            public void onResponse(Call<NotificationCategoryToggleResponse> call, Response<NotificationCategoryToggleResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    NotificationCategoryToggleResponse customerResponse = response.body();

                    itemListener.onNotificationToggled(customerResponse, nItem, toggleValue, pos);

                } else {
                    Logger.log("I", "failure");
                    NotificationCategoryToggleResponse customerResponse =
                            new NotificationCategoryToggleResponse(new NotificationCategoryToggleResponse.NotificationCategoryToggleResponseBody("failure",
                                    connectionErrorMessage, errorCode, null));
                    itemListener.onNotificationToggled(customerResponse, nItem, toggleValue, pos);
                }
            }

            @Override
            public void onFailure(Call<NotificationCategoryToggleResponse> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
                NotificationCategoryToggleResponse customerResponse =
                        new NotificationCategoryToggleResponse(new NotificationCategoryToggleResponse.NotificationCategoryToggleResponseBody(
                                "failure", connectionErrorMessage, errorCode, null));
                itemListener.onNotificationToggled(customerResponse, nItem, toggleValue, pos);

            }
        });
    }

    /**
     * Requests a challenge using a device registration request. The request goes out as given,
     * with no encryption step.
     */
    public void requestChallenge(APIInterface paymentApi,
                                          final CasaListener iListener,
                                          String apk,
                                          DeviceRegisterRequest request){

        paymentApi.getChallenge(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", apk, AppUtils.getAppSignature(),
                request

        ).enqueue(new Callback<ChallengeResponse>() {
            @Override
            public void onResponse(Call<ChallengeResponse> call, Response<ChallengeResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    ChallengeResponse oResponse = response.body();

                    iListener.onChallengeReceived(oResponse);

                } else {
                    Logger.log("I", "failure");
                    ChallengeResponse oResponse =
                            new ChallengeResponse(new ChallengeResponse.ChallengeResponseData("failure",
                                    connectionErrorMessage, errorCode, null));
                    iListener.onChallengeReceived(oResponse);
                }
            }

            @Override
            public void onFailure(Call<ChallengeResponse> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                ChallengeResponse oResponse =
                        new ChallengeResponse(new ChallengeResponse.ChallengeResponseData("failure",
                                errorMsg, errorCode, null));
                iListener.onChallengeReceived(oResponse);

            }
        });
    }
    /**
     * Results go to showTileItem on every path, so the tile view also receives the built failure
     * responses with null data.
     */
    public void fetchSplitPayRequests2(APIInterface paymentApi,
                                         String apk,
                                         SplitPayHistoryRequest request,
                                       final TileView lm){


        paymentApi.getSplitPayRequests(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", apk, AppUtils.getAppSignature(),
                request

        ).enqueue(new Callback<SplitPayReceivedResponse>() {
            @Override
            public void onResponse(Call<SplitPayReceivedResponse> call, Response<SplitPayReceivedResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    SplitPayReceivedResponse customerResponse = response.body();

                    lm.showTileItem(customerResponse);

                } else {
                    Logger.log("I", logTag + "failure");
                    SplitPayReceivedResponse customerResponse =
                            new SplitPayReceivedResponse(new SplitPayReceivedResponse.SplitPayReceivedResponseData("failure",
                                    connectionErrorMessage, errorCode, null));
                    lm.showTileItem(customerResponse);
                }
            }

            @Override
            public void onFailure(Call<SplitPayReceivedResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                SplitPayReceivedResponse customerResponse =
                        new SplitPayReceivedResponse(new SplitPayReceivedResponse.SplitPayReceivedResponseData(
                                "failure", errorMsg, errorCode, null));
                lm.showTileItem(customerResponse);
            }
        });
    }

    /**
     * Uses the same getAllDealsList endpoint as fetchAllDealsList but reports through
     * onDealsLoaded. isLoad is not sent to the server; it is passed back unchanged on every path.
     */
    public void fetchAllDeals(APIInterface paymentApi,
                                     String apk,
                                     final DealsListener iListener,
                                     DealSearchRequest customerReq, final boolean isLoad){


        paymentApi.getAllDealsList(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", apk, AppUtils.getAppSignature(),
                customerReq

        ).enqueue(new Callback<DealListResponse>() {
            @Override
            public void onResponse(Call<DealListResponse> call, Response<DealListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    DealListResponse customerResponse = response.body();

                    iListener.onDealsLoaded(customerResponse, isLoad);

                } else {
                    Logger.log("I", "failure");
                    DealListResponse customerResponse =
                            new DealListResponse(new DealListResponse.Result("failure",
                                    connectionErrorMessage, errorCode, null));
                    iListener.onDealsLoaded(customerResponse, isLoad);
                }
            }

            @Override
            public void onFailure(Call<DealListResponse> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                DealListResponse customerResponse =
                        new DealListResponse(new DealListResponse.Result("failure",
                                errorMsg, errorCode, null));
                iListener.onDealsLoaded(customerResponse, isLoad);
            }
        });
    }

    /**
     * Uses the same notifyMerchant endpoint as sendMerchantNoticeAlt; only the listener that
     * receives the result differs.
     */
    public void sendMerchantNotice(APIInterface paymentApi,
                                   final MerchantNotifyListener notifyMerchant,
                                   String apk,
                                   final MerchantTransactionRequest request){


        paymentApi.notifyMerchant(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", apk, AppUtils.getAppSignature(),
                request

        ).enqueue(new Callback<MerchantTransactionResponse>() {
            @Override
            public void onResponse(Call<MerchantTransactionResponse> call, Response<MerchantTransactionResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    MerchantTransactionResponse oResponse = response.body();

                    notifyMerchant.onMerchantNotified(oResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    MerchantTransactionResponse oResponse =
                            new MerchantTransactionResponse(new MerchantTransactionResponse.MerchantTransactionResponseBody("failure",
                                    connectionErrorMessage, errorCode, null));
                    notifyMerchant.onMerchantNotified(oResponse);
                }
            }

            @Override
            public void onFailure(Call<MerchantTransactionResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                MerchantTransactionResponse oResponse =
                        new MerchantTransactionResponse(new MerchantTransactionResponse.MerchantTransactionResponseBody("failure",
                                errorMessage, errorCode, null));
                notifyMerchant.onMerchantNotified(oResponse);
            }
        });
    }

    /**
     * This is the only method here that encrypts its payload before sending. The session key is
     * read through cardsListener.getContext(), so the listener must already have a context at call
     * time. Serialisation and encryption run on the calling thread before the call is enqueued.
     */
    public void addCasa(APIInterface paymentApi,
                                 final CasaListener cardsListener,
                                 String apk,
                                 CardRegisterFullRequest request){

        // The request is serialized, encrypted with the session key and mapped back before sending
        Gson gson = new Gson();
        String encodedRequest = RequestEncryptor.encryptRequest(gson.toJson(request), AppUtils.getDecryptedSessionKey(cardsListener.getContext()));
        // Parsing the encrypted text back into CardRegisterFullRequest requires encryptRequest to
        // return JSON whose field names match that class. Gson drops any field that does not
        // match, and that field never reaches the server.
        CardRegisterFullRequest encryptedRequest = gson.fromJson(encodedRequest, CardRegisterFullRequest.class);

        paymentApi.addCasa(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", apk, AppUtils.getAppSignature(),
                encryptedRequest

        ).enqueue(new Callback<PaymentOptionListResponse2>() {
            @Override
            public void onResponse(Call<PaymentOptionListResponse2> call, Response<PaymentOptionListResponse2> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    PaymentOptionListResponse2 customerResponse = response.body();

                    cardsListener.onCasaAdded(customerResponse);

                } else {
                    Logger.log("I", "failure");
                    PaymentOptionListResponse2 customerResponse =
                            new PaymentOptionListResponse2(new PaymentOptionListResponse2.PaymentOptionListResponseData("failure",
                                    connectionErrorMessage, errorCode, null));
                    cardsListener.onCasaAdded(customerResponse);
                }
            }

            @Override
            public void onFailure(Call<PaymentOptionListResponse2> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                PaymentOptionListResponse2 customerResponse =
                        new PaymentOptionListResponse2(new PaymentOptionListResponse2.PaymentOptionListResponseData("failure",
                                errorMsg, errorCode, null));
                cardsListener.onCasaAdded(customerResponse);
            }
        });
    }

    /**
     * Requests wallet details for the customer id in the request and reports through
     * onWalletDetails on every path.
     */
    public void fetchMaxActDetails(APIInterface paymentApi,
                               String apk,
                                   CustomerIdRequest customerRequest,
                               final AccountListView lmv){


        paymentApi.getMaxActDetails(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", apk, AppUtils.getAppSignature(),
                customerRequest

        ).enqueue(new Callback<WalletDetailResponse>() {
            @Override
            public void onResponse(Call<WalletDetailResponse> call, Response<WalletDetailResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    WalletDetailResponse oResponse = response.body();

                    lmv.onWalletDetails(oResponse);

                } else {
                    Logger.log("I", logTag + "failure");
                    WalletDetailResponse oResponse =
                            new WalletDetailResponse(new WalletDetailResponse.Response("failure",
                                    connectionErrorMessage, errorCode, null));
                    lmv.onWalletDetails(oResponse);
                }
            }

            @Override
            public void onFailure(Call<WalletDetailResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                WalletDetailResponse oResponse =
                        new WalletDetailResponse(new WalletDetailResponse.Response("failure",
                                errorMsg, errorCode, null));
                lmv.onWalletDetails(oResponse);
            }
        });
    }

    /**
     * Registers an outlet. The acknowledgement, or a built failure, goes to onOutletRegistered.
     */
    public void addMerchant(APIInterface paymentApi,
                                  String apk,
                                 final OutletRegistrationListener mListener,
                                         OutletRegistrationRequest request){

        paymentApi.addMerchant(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", apk, AppUtils.getAppSignature(),
                request

        ).enqueue(new Callback<AcknowledgementResponse>() {
            @Override
            public void onResponse(Call<AcknowledgementResponse> call, Response<AcknowledgementResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    AcknowledgementResponse customerResponse = response.body();

                    mListener.onOutletRegistered(customerResponse);

                } else {
                    Logger.log("I", "failure");
                    AcknowledgementResponse customerResponse =
                            new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure",
                                    connectionErrorMessage, errorCode, null));
                    mListener.onOutletRegistered(customerResponse);
                }
            }

            @Override
            public void onFailure(Call<AcknowledgementResponse> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                AcknowledgementResponse customerResponse =
                        new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure",
                                errorMsg, errorCode, null));
                mListener.onOutletRegistered(customerResponse);
            }
        });
    }

    /**
     * Uses the same endpoint and request type as fetchAllDeals, but reports through
     * onAllDealsLoaded and carries no load flag.
     */
    public void fetchAllDealsList(APIInterface paymentApi,
                                  String apk,
                                  final DealsListener dealsAllListener,
                                  DealSearchRequest dealSearchRequest){


        paymentApi.getAllDealsList(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", apk, AppUtils.getAppSignature(),
                dealSearchRequest

        ).enqueue(new Callback<DealListResponse>() {
            @Override
            public void onResponse(Call<DealListResponse> call, Response<DealListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    DealListResponse customerResponse = response.body();

                    dealsAllListener.onAllDealsLoaded(customerResponse);

                } else {
                    Logger.log("I", "failure");
                    DealListResponse customerResponse =
                            new DealListResponse(new DealListResponse.Result("failure",
                                    connectionErrorMessage, errorCode, null));
                    dealsAllListener.onAllDealsLoaded(customerResponse);
                }
            }

            @Override
            public void onFailure(Call<DealListResponse> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                DealListResponse customerResponse =
                        new DealListResponse(new DealListResponse.Result("failure",
                                errorMsg, errorCode, null));
                dealsAllListener.onAllDealsLoaded(customerResponse);
            }
        });
    }

    /**
     * Uses the same notifyMerchant endpoint and request type as sendMerchantNotice, but reports to
     * a BankView instead.
     */
    public void sendMerchantNoticeAlt(APIInterface paymentApi,
                                   final BankView bankListener,
                                   String apk,
                                   MerchantTransactionRequest oRequest){

        paymentApi.notifyMerchant(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", apk, AppUtils.getAppSignature(),
                oRequest

        ).enqueue(new Callback<MerchantTransactionResponse>() {
            @Override
            public void onResponse(Call<MerchantTransactionResponse> call, Response<MerchantTransactionResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    MerchantTransactionResponse oResponse = response.body();

                    bankListener.onMerchantNotified(oResponse);

                } else {
                    Logger.log("I", logTag + "failure");
                    MerchantTransactionResponse oResponse =
                            new MerchantTransactionResponse(new MerchantTransactionResponse.MerchantTransactionResponseBody("failure",
                                    connectionErrorMessage, errorCode, null));
                    bankListener.onMerchantNotified(oResponse);
                }
            }

            @Override
            public void onFailure(Call<MerchantTransactionResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                MerchantTransactionResponse oResponse =
                        new MerchantTransactionResponse(new MerchantTransactionResponse.MerchantTransactionResponseBody("failure",
                                errorMessage, errorCode, null));
                bankListener.onMerchantNotified(oResponse);
            }
        });
    }

    /**
     * Sends the biometric payment check. The server result, or a built failure with null data,
     * goes to onResult.
     */
    public void checkBioAuth(APIInterface paymentApi,
                                     String apk,
                                     final Context oContext,
                                     final BioAuthListener oBioAuthListener,
                                     BiometricPaymentRequest request){

        paymentApi.checkBioAuthForPayment(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", apk, AppUtils.getAppSignature(),
                request

        ).enqueue(new Callback<BiometricSettingsResponse>() {
            @Override
            public void onResponse(Call<BiometricSettingsResponse> call, Response<BiometricSettingsResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    BiometricSettingsResponse oResponse = response.body();

                    oBioAuthListener.onResult(oResponse);

                } else {
                    Logger.log("I", logTag + "failure");
                    BiometricSettingsResponse oResponse =
                            new BiometricSettingsResponse(new BiometricSettingsResponse.BiometricSettingsResponseData("failure",
                                    connectionErrorMessage, errorCode, null));
                    oBioAuthListener.onResult(oResponse);
                }
            }

            @Override
            public void onFailure(Call<BiometricSettingsResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                BiometricSettingsResponse oResponse =
                        new BiometricSettingsResponse(new BiometricSettingsResponse.BiometricSettingsResponseData("failure",
                                errorMsg, errorCode, null));
                oBioAuthListener.onResult(oResponse);
            }
        });
    }

    /**
     * Results go to applyFilter on every path, so the filter view also receives failure responses
     * whose data is null.
     */
    public void initReloadBiller(APIInterface paymentApi, final FilterView fMapListener,
                                 String apk,
                                 CustomerIdRequest reqRequest){
        paymentApi.initReloadBiller(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", apk, AppUtils.getAppSignature(),
                reqRequest

        ).enqueue(new Callback<PayeeTypeListResponse>() {
            @Override
            public void onResponse(Call<PayeeTypeListResponse> call, Response<PayeeTypeListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    PayeeTypeListResponse oResponse = response.body();

                    fMapListener.applyFilter(oResponse);

                } else {
                    Logger.log("I", logTag + "failure");
                    PayeeTypeListResponse oResponse =
                            new PayeeTypeListResponse(new PayeeTypeListResponse.PayeeTypeListData("failure",
                                    connectionErrorMessage, errorCode, null));
                    fMapListener.applyFilter(oResponse);
                }
            }

            @Override
            public void onFailure(Call<PayeeTypeListResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                PayeeTypeListResponse oResponse =
                        new PayeeTypeListResponse(new PayeeTypeListResponse.PayeeTypeListData("failure",
                                errorMsg, errorCode, null));
                fMapListener.applyFilter(oResponse);

            }
        });
    }

}
