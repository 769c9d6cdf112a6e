package com.syrovex.digital.payApp.api.client;

import android.content.Context;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.encryption.RequestEncryptor;
import com.syrovex.digital.payApp.customerpayee.PaymentRequest;
import com.syrovex.digital.payApp.customerpayee.TransactionInfoResponse;
import com.syrovex.digital.payApp.api.wallet.CardListResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentInitRequest;
import com.syrovex.digital.payApp.api.coupon.CouponFilterRequest;
import com.syrovex.digital.payApp.api.coupon.CouponListResponse;
import com.syrovex.digital.payApp.splitpay.CustomerSplitPayDetailResponse;
import com.syrovex.digital.payApp.merchant.TableDataRequest;
import com.syrovex.digital.payApp.merchant.TableDataResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestDetailRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse;
import com.syrovex.digital.payApp.api.dto2.ResendOtpRequest;
import com.syrovex.digital.payApp.api.dto2.SkipSignUpResponse;
import com.syrovex.digital.payApp.api.dto2.VerifyOtpRequest;
import com.syrovex.digital.payApp.api.dto2.WalletCountResponse;
import com.syrovex.digital.payApp.model.payment.QrCodeRequest;
import com.syrovex.digital.payApp.model.payment.QrVerificationResponse;
import com.syrovex.digital.payApp.data.model.referral.CustomerIdRequest;
import com.syrovex.digital.payApp.customerinvitee.ReferralResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayPinRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayTransferResponse;
import com.syrovex.digital.payApp.app.listener.AmountProvider;
import com.syrovex.digital.payApp.app.listener.BusinessCategoryView;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;
import com.syrovex.digital.payApp.app.listener.DetailView;
import com.syrovex.digital.payApp.app.listener.DeviceBindingView;
import com.syrovex.digital.payApp.app.listener.FundRejectListener;
import com.syrovex.digital.payApp.app.listener.OrderView;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.app.listener.StatusView;
import com.syrovex.digital.payApp.app.listener.TagView;
import com.syrovex.digital.payApp.app.listener.TileView;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Calls the server endpoints and passes each result, or a failure result, back to the caller.
public class PaymentApiClient implements SensitiveParams {

    /**
     * The class name prefixes log lines only in methods that use it; the others log bare "success"
     * or "failure".
     */
    private final String logTag = PaymentApiClient.class.getSimpleName() + ": ";
    /**
     * Public, static and not final, so any code can replace it; every failure built afterwards in
     * any instance then carries the new text.
     */
    public static String connectionErrorMessage = "There seems to be a problem when connecting to Solo. Please try again later";
    /**
     * Every synthetic failure result uses this same code, whether the server answered with a
     * non-2xx status or the call never completed.
     */
    public static String errorCode ="1";

    /**
     * Fetches table data and reports to the business category view exactly once: the server body
     * on success, or a built failure result otherwise.
     */
    public void fetchBasicData(APIInterface apiInterface, String sessionToken, final
    BusinessCategoryView businessCategoryView, TableDataRequest tableDataRequest){

        // The first six arguments follow the same pattern in every call in this class; their order
        // has to match the parameter order declared in APIInterface.
        Call<TableDataResponse> basicData = apiInterface.getBasicData("6.2.2"
                ,6222,
                AppUtils.getPlatformName(), "Customer", sessionToken
                ,AppUtils.getAppSignature(),tableDataRequest);

        // enqueue runs the call off the calling thread; on Android, Retrofit delivers these
        // callbacks on the main thread by default, so the view methods may touch UI.
        basicData.enqueue(new Callback<TableDataResponse>() {
            @Override
            public void onResponse(Call<TableDataResponse> call, Response<TableDataResponse> response) {
                TableDataResponse tableDataResponse;
                // isSuccessful() is true only for HTTP 2xx; any other status is turned into a
                // local failure result rather than parsed from the server's error body.
                if (response.isSuccessful()){
                    Logger.log("I",  "success");
                    // For a 2xx response with an empty body, Retrofit's body() returns null, so
                    // listeners can receive null on the success path.
                    tableDataResponse = response.body();
                    businessCategoryView.onBasicDataResponse(tableDataResponse);
                }else {
                    Logger.log("I",  "failure");
                    // The failure result has status "failure", the shared connection message and
                    // errorCode, with its fourth field left null; listeners tell it apart from
                    // real data by the status.
                    tableDataResponse = new TableDataResponse(new TableDataResponse.TableDataResult("failure",
                            connectionErrorMessage,errorCode, null));
                    businessCategoryView.onBasicDataResponse(tableDataResponse);
                }
            }

            @Override
            public void onFailure(Call<TableDataResponse> call, Throwable t) {
                TableDataResponse basicData;
                Logger.log("I",  "Unexpected error : " + t.getMessage());
                // A transport error or parse error lands here, and the message shown comes from
                // the throwable rather than from connectionErrorMessage.
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                basicData = new TableDataResponse(new TableDataResponse.TableDataResult("failure",errorMsg, errorCode, null));
                businessCategoryView.onBasicDataResponse(basicData);
            }
        });
    }


    /**
     * Fetches referral details for the given customer id and always answers through
     * onReferralDetailsResponse, whatever the outcome.
     */
    public void fetchReferralDetails(APIInterface apiInterface, final StatusView statusView,
                                     String sessionToken,
                                     CustomerIdRequest customerIdRequest){

        Call<ReferralResponse> referralResponse = apiInterface.getReferralDetails("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",
                sessionToken,AppUtils.getAppSignature(),customerIdRequest);

        referralResponse.enqueue(new Callback<ReferralResponse>() {
            @Override
            public void onResponse(Call<ReferralResponse> call, Response<ReferralResponse> response) {
                ReferralResponse referralResponse;
                if(response.isSuccessful()){
                    Logger.log("I",  logTag + "success");
                    referralResponse = response.body();
                    statusView.onReferralDetailsResponse(referralResponse);
                }else {
                    Logger.log("I", logTag + "failure");
                    referralResponse = new ReferralResponse(new ReferralResponse.ReferralDetails("failure",
                            connectionErrorMessage, errorCode, null));
                    statusView.onReferralDetailsResponse(referralResponse);

                }
            }

            @Override
            public void onFailure(Call<ReferralResponse> call, Throwable t) {
                ReferralResponse referralResponse;
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                referralResponse = new ReferralResponse(new ReferralResponse.ReferralDetails("failure", errorMsg, errorCode, null));
                statusView.onReferralDetailsResponse(referralResponse);
            }
        });

    }

    /**
     * Confirms the two-factor OTP and hands the listener the result together with the new
     * authorization and session key headers.
     */
    public void confirm2FaOtp(APIInterface apiInterface,
                              final DeviceBindingView deviceBindingView, String sessionKey
                             , VerifyOtpRequest verifyOtpRequest){
        // Unlike most calls here, this one also sends the device id, which is taken from the
        // view's context at call time.
        Call<WalletCountResponse> countResponseCall = apiInterface.confirm2FAOtp("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",
                sessionKey, AppUtils.getAppSignature(),AppUtils.getDeviceId(deviceBindingView.getContext()),verifyOtpRequest);

                countResponseCall.enqueue(new Callback<WalletCountResponse>() {
                    @Override
                    public void onResponse(Call<WalletCountResponse> call, Response<WalletCountResponse> response) {
                        WalletCountResponse countResponse;
                        if (response.isSuccessful()){
                            Logger.log("I",  "success");
                            countResponse = response.body();
                            // Authorization and session key headers are read only from a 2xx
                            // response; the listener should store these in place of the key it
                            // sent.
                            String Authorization = AppUtils.getAuthorizationHeader(response.headers());
                            String sessionKey = AppUtils.getSessionKeyHeader(response.headers());
                            deviceBindingView.onConfirm2FaOtpResponse(countResponse,Authorization,sessionKey);
                        } else {
                            Logger.log("I",  "failure");
                            countResponse = new WalletCountResponse(new WalletCountResponse.WalletCountResult("failure",
                                    connectionErrorMessage, errorCode, null));
                            // On both failure paths the two header values are null, so
                            // onConfirm2FaOtpResponse must check them before replacing stored
                            // credentials.
                            deviceBindingView.onConfirm2FaOtpResponse(countResponse,null,null);

                        }
                    }

                    @Override
                    public void onFailure(Call<WalletCountResponse> call, Throwable t) {
                        WalletCountResponse countResponse;
                        Logger.log("I", "Unexpected error : " + t.getMessage());
                        String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                        countResponse = new WalletCountResponse(new WalletCountResponse.WalletCountResult("failure", errorMsg, errorCode, null));
                        deviceBindingView.onConfirm2FaOtpResponse(countResponse,null,null);
                    }
                });


    }

    /**
     * Sends a scanned QR for verification; showTag is called once with either the server response
     * or a failure result.
     */
    public void verifyPayQr(APIInterface apiInterface, final TagView tagView, String sessionToken,
                            QrCodeRequest qrCodeRequest) {

        Call<QrVerificationResponse> qrResponseCall = apiInterface.payVerifyQr("6.2.2"
                ,6222,
                AppUtils.getPlatformName(), "Customer",
                sessionToken, AppUtils.getAppSignature(),qrCodeRequest);

        qrResponseCall.enqueue(new Callback<QrVerificationResponse>() {
            @Override
            public void onResponse(Call<QrVerificationResponse> call, Response<QrVerificationResponse> response) {
                QrVerificationResponse qrResponse;
                if (response.isSuccessful()){
                    Logger.log("I",  "success");
                    qrResponse = response.body();
                    tagView.showTag(qrResponse);
                }else {
                    Logger.log("I",  "failure");
                    qrResponse = new QrVerificationResponse(new QrVerificationResponse.QrVerificationResponseData("failure",
                            connectionErrorMessage,errorCode,null));
                    tagView.showTag(qrResponse);
                }
            }

            @Override
            public void onFailure(Call<QrVerificationResponse> call, Throwable t) {
                QrVerificationResponse qrResponse;
                Logger.log("I",  "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                qrResponse = new QrVerificationResponse(new QrVerificationResponse.QrVerificationResponseData("failure",errorMsg, errorCode,null));
                tagView.showTag(qrResponse);
            }
        });

    }

    /**
     * Sends a biller payment whose body is encrypted; showOrder always receives one result, never
     * an exception from the network call.
     */
    public void payBiller(APIInterface apiInterface, final OrderView orderView, String sessionToken, String amount, PaymentRequest paymentRequest){
        // The request body is encrypted with the session key before it is sent.
        Gson gson = new Gson();
        String paymentRequestString = gson.toJson(paymentRequest);
        // Serialising, reading the session key and encrypting all run synchronously on the
        // caller's thread before the call is queued, so an exception here reaches the caller and
        // the view receives no callback at all.
        String encryptedRequest = RequestEncryptor.encryptRequest(paymentRequestString, AppUtils.getDecryptedSessionKey(orderView.getContext()));
        // The encrypted string is parsed back into a PaymentRequest, so the encryptor's output
        // must be JSON whose fields map onto PaymentRequest; any field Gson cannot match is
        // silently dropped from what is sent.
        PaymentRequest encryptedPaymentRequest = gson.fromJson(encryptedRequest, PaymentRequest.class);

        // The amount is passed as its own argument, outside the encrypted body, so changing it
        // does not require re-encrypting the request.
        Call<TransactionInfoResponse> transactionInfoResponseCall = apiInterface.payBiller("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",
                sessionToken,AppUtils.getAppSignature(),
                amount, encryptedPaymentRequest);
        transactionInfoResponseCall.enqueue(new Callback<TransactionInfoResponse>() {
            @Override
            public void onResponse(Call<TransactionInfoResponse> call, Response<TransactionInfoResponse> response) {
                TransactionInfoResponse transactionInfoResponse;
                if (response.isSuccessful()) {
                    Logger.log("I",  logTag + "success");
                    transactionInfoResponse = response.body();
                    orderView.showOrder(transactionInfoResponse);
                } else {
                    Logger.log("I",  logTag + "failure");
                    transactionInfoResponse = new TransactionInfoResponse(new TransactionInfoResponse.TransactionInfoResponseBody("failure",
                            connectionErrorMessage,errorCode,null));
                    orderView.showOrder(transactionInfoResponse);
                }
            }

            @Override
            public void onFailure(Call<TransactionInfoResponse> call, Throwable t) {
                TransactionInfoResponse transactionInfoResponse;
                Logger.log("I",  logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                transactionInfoResponse = new TransactionInfoResponse(new TransactionInfoResponse.TransactionInfoResponseBody("failure",errorMsg, errorCode,null));
                orderView.showOrder(transactionInfoResponse);
            }
        });

    }

    /**
     * Fetches coupons that match the filter; the listener gets a failure result with the same
     * shape when the call does not succeed.
     */
    public void fetchCouponsList(APIInterface apiInterface, String sessionToken,
                                 final CouponActionListener couponActionListener,
                                 CouponFilterRequest couponFilterRequest){

        Call<CouponListResponse> couponListResponseCall = apiInterface.getCouponsList("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",
                sessionToken,AppUtils.getAppSignature(),couponFilterRequest);

        couponListResponseCall.enqueue(new retrofit2.Callback<CouponListResponse>() {
            @Override
            public void onResponse(Call<CouponListResponse> call, Response<CouponListResponse> response) {
                CouponListResponse couponListResponse;
                if (response.isSuccessful()){
                    Logger.log("I",  "success");
                    couponListResponse = response.body();
                    couponActionListener.onCouponsListResponse(couponListResponse);
                } else {
                    Logger.log("I",  "failure");
                    couponListResponse = new CouponListResponse(new CouponListResponse.
                            CouponListResult("failure", connectionErrorMessage,errorCode,null));
                    couponActionListener.onCouponsListResponse(couponListResponse);
                }
            }

            @Override
            public void onFailure(Call<CouponListResponse> call, Throwable t) {
                CouponListResponse couponListResponse;
                Logger.log("I",  "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                couponListResponse = new CouponListResponse(new CouponListResponse.
                        CouponListResult("failure", errorMsg, errorCode, null));

                couponActionListener.onCouponsListResponse(couponListResponse);
            }
        });


    }

    /**
     * Accepts a fund request and reports to the fund reject listener; acceptFundRequestAlt calls
     * the same endpoint but reports to a DetailView.
     */
    public void acceptFundRequest(APIInterface apiInterface, final FundRejectListener fundRejectListener,
                                  String sessionToken,
                                  FundRequestDetailRequest fundRequestDetailRequest){

        Call<FundTransferDetailResponse> fundRequestAcceptResponseCall = apiInterface.reqFundAccept("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",sessionToken,
                AppUtils.getAppSignature(),fundRequestDetailRequest);
        fundRequestAcceptResponseCall.enqueue(new Callback<FundTransferDetailResponse>() {
            @Override
            public void onResponse(Call<FundTransferDetailResponse> call, Response<FundTransferDetailResponse> response) {
                FundTransferDetailResponse fundTransferDetailResponse;
                if (response.isSuccessful()){
                    Logger.log("I",  logTag + "success");
                    fundTransferDetailResponse = response.body();
                    fundRejectListener.onFundAcceptResponse(fundTransferDetailResponse);
                }else {
                    Logger.log("I", logTag + "failure");
                    fundTransferDetailResponse = new FundTransferDetailResponse(new FundTransferDetailResponse.
                            FundTransferDetailResult("failure", connectionErrorMessage, errorCode, null));
                    fundRejectListener.onFundAcceptResponse(fundTransferDetailResponse);

                }
            }

            @Override
            public void onFailure(Call<FundTransferDetailResponse> call, Throwable t) {
                FundTransferDetailResponse fundTransferDetailResponse;
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                fundTransferDetailResponse = new FundTransferDetailResponse(new FundTransferDetailResponse.
                        FundTransferDetailResult("failure", errorMsg, errorCode, null));
                fundRejectListener.onFundAcceptResponse(fundTransferDetailResponse);
            }
        });

    }

    /**
     * Confirms an OTP, sending the device id, and passes the result with the response's token and
     * session key headers to showOption.
     */
    public void confirmOtp(APIInterface apiInterface, final ReceiptView receiptView, String sessionToken, ResendOtpRequest resendOtpRequest){

        Call<SkipSignUpResponse> skipSignUpResponseCall = apiInterface.confirmOtp("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",
                sessionToken, AppUtils.getAppSignature(),AppUtils.getDeviceId(receiptView.getContext()),
                resendOtpRequest);
                skipSignUpResponseCall.enqueue(new Callback<SkipSignUpResponse>() {
                    @Override
                    public void onResponse(Call<SkipSignUpResponse> call, Response<SkipSignUpResponse> response) {
                        SkipSignUpResponse skipSignUpResponse;
                        if (response.isSuccessful()){
                            Logger.log("I",  "success");
                            skipSignUpResponse = response.body();
                            // As in confirm2FaOtp, the token and session key come from the
                            // response headers and exist only on the success branch.
                            String token = AppUtils.getAuthorizationHeader(response.headers());
                            String sessionKey = AppUtils.getSessionKeyHeader(response.headers());
                            receiptView.showOption(skipSignUpResponse ,token, sessionKey);
                        }else {
                            Logger.log("I",  "failure");
                            skipSignUpResponse = new SkipSignUpResponse(new SkipSignUpResponse.SkipSignUpResult("failure",connectionErrorMessage, errorCode,null));
                            // Null token and session key tell the receiver that no new credentials
                            // were issued.
                            receiptView.showOption(skipSignUpResponse,null,null);
                        }

                    }

                    @Override
                    public void onFailure(Call<SkipSignUpResponse> call, Throwable t) {
                        SkipSignUpResponse skipSignUpResponse;
                        Logger.log("I", "Unexpected error : " + t.getMessage());
                        String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                        skipSignUpResponse = new SkipSignUpResponse(new SkipSignUpResponse.SkipSignUpResult("failure",errorMsg, errorCode,null));
                        receiptView.showOption(skipSignUpResponse,null,null);
                    }
                });

    }

    /**
     * Sends an encrypted split-pay PIN request; showBadge2 receives the result or a failure result
     * with the same shape.
     */
    public void proceedSplitPay(APIInterface apiInterface,String sessionToken,SplitPayPinRequest proceedSplitPayRequest,
                                final TileView tileView){
        // The request body is encrypted with the session key before it is sent.
        Gson gson = new Gson();
        String paymentRequestString = gson.toJson(proceedSplitPayRequest);
        // The session key comes from the view's context, so the view must still hold a valid
        // context when this method is called.
        String encryptedRequest = RequestEncryptor.encryptRequest(paymentRequestString, AppUtils.getDecryptedSessionKey(tileView.getContext()));
        // Same round trip as in payBiller: the encryptor's output must parse as a
        // SplitPayPinRequest, or Gson drops fields or throws before anything is queued.
        SplitPayPinRequest encryptedSpliTpayPinRequest = gson.fromJson(encryptedRequest, SplitPayPinRequest.class);

        Call<SplitPayTransferResponse> proceedSplitPayResponseCall = apiInterface.proceedSplitPayRequest("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",sessionToken,
                AppUtils.getAppSignature(),
                encryptedSpliTpayPinRequest);

        proceedSplitPayResponseCall.enqueue(new Callback<SplitPayTransferResponse>() {
            @Override
            public void onResponse(Call<SplitPayTransferResponse> call, Response<SplitPayTransferResponse> response) {
                SplitPayTransferResponse splitPayTransferResponse;
                if (response.isSuccessful()){
                    Logger.log("I",  logTag + "success");
                    splitPayTransferResponse = response.body();
                    tileView.showBadge2(splitPayTransferResponse);
                }else {
                    Logger.log("I",  logTag + "failure");
                    splitPayTransferResponse = new SplitPayTransferResponse(new
                            SplitPayTransferResponse.SplitPayTransferResponseData("failure",
                            connectionErrorMessage, errorCode,null));
                    tileView.showBadge2(splitPayTransferResponse);
                }
            }

            @Override
            public void onFailure(Call<SplitPayTransferResponse> call, Throwable t) {
                SplitPayTransferResponse splitPayTransferResponse;
                Logger.log("I",  logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                splitPayTransferResponse = new SplitPayTransferResponse(new
                        SplitPayTransferResponse.SplitPayTransferResponseData("failure", errorMsg, errorCode,null));
                tileView.showBadge2(splitPayTransferResponse);
            }
        });

    }

    /**
     * Loads the card list for a payment; onCardListResponse is called exactly once per call.
     */
    public void fetchCardList(APIInterface apiInterface, final AmountProvider amountProvider,
                              String sessionToken, PaymentInitRequest paymentInitRequest){
        Call<CardListResponse> cardListResponseCall = apiInterface.cardList("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",sessionToken,
                AppUtils.getAppSignature(),
                paymentInitRequest);

        cardListResponseCall.enqueue(new Callback<CardListResponse>() {
            @Override
            public void onResponse(Call<CardListResponse> call, Response<CardListResponse> response) {
                CardListResponse cardListResponse;
                if (response.isSuccessful()){
                    Logger.log("I",  logTag + "success");
                    cardListResponse = response.body();
                    amountProvider.onCardListResponse(cardListResponse);
                }else {
                    Logger.log("I",  logTag + "failure");
                    cardListResponse = new CardListResponse(new CardListResponse.CardListResponseBody("failure",
                            connectionErrorMessage,errorCode,null));
                    amountProvider.onCardListResponse(cardListResponse);
                }
            }

            @Override
            public void onFailure(Call<CardListResponse> call, Throwable t) {
                CardListResponse cardListResponse;
                Logger.log("I",  logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                cardListResponse = new CardListResponse(new CardListResponse.CardListResponseBody("failure",
                        errorMsg, errorCode,null));
                amountProvider.onCardListResponse(cardListResponse);
            }
        });


    }
    /**
     * No listener is passed in, so the caller never learns the outcome; success or failure appears
     * only in the log.
     */
    public void updateCifDetails(APIInterface apiInterface, String sessionToken,
                                 CustomerSplitPayDetailResponse customerSplitPayDetailResponse, Context context){

        Call<Object> cifUpdate = apiInterface.getCifDetails("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",sessionToken,
                AppUtils.getAppSignature(),customerSplitPayDetailResponse );
        // Both callbacks only log and do not retry, so a failed update stays failed until the
        // method is called again.
        cifUpdate.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()){
                    Logger.log("I",  logTag + "CIF updated successfully ");
                }else {
                    Logger.log("I",  logTag + "CIF updated failure");
                    String message = connectionErrorMessage;
                    String code = errorCode;
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Logger.log("I",  logTag + "CIF updated Error");
                SoloErrorMessageProvider.getErrorMessage(t);
                String code = errorCode;
            }
        });
    }

    /**
     * Same endpoint and request as acceptFundRequest, but the result goes to a DetailView instead
     * of a FundRejectListener.
     */
    public void acceptFundRequestAlt(APIInterface apiInterface, final DetailView detailView, String sessionToken

            , FundRequestDetailRequest fundRequestDetailRequest){

        Call<FundTransferDetailResponse> fundRequestAcceptResponseCall = apiInterface.reqFundAccept("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",sessionToken,AppUtils.getAppSignature(),fundRequestDetailRequest);
        fundRequestAcceptResponseCall.enqueue(new Callback<FundTransferDetailResponse>() {
            @Override
            public void onResponse(Call<FundTransferDetailResponse> call, Response<FundTransferDetailResponse> response) {
                FundTransferDetailResponse fundTransferDetailResponse;
                if (response.isSuccessful()){
                    Logger.log("I",  logTag + "success");
                    fundTransferDetailResponse = response.body();
                    detailView.onFundAcceptResponse(fundTransferDetailResponse);
                }else {
                    Logger.log("I", logTag + "failure");
                    fundTransferDetailResponse = new FundTransferDetailResponse(new FundTransferDetailResponse.
                            FundTransferDetailResult("failure", connectionErrorMessage, errorCode, null));
                    detailView.onFundAcceptResponse(fundTransferDetailResponse);

                }
            }

            @Override
            public void onFailure(Call<FundTransferDetailResponse> call, Throwable t) {
                FundTransferDetailResponse fundTransferDetailResponse;
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                fundTransferDetailResponse = new FundTransferDetailResponse(new FundTransferDetailResponse.
                        FundTransferDetailResult("failure", errorMsg, errorCode, null));
                detailView.onFundAcceptResponse(fundTransferDetailResponse);
            }
        });
    }

}
