package com.syrovex.digital.payApp.api.client;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.encryption.RequestEncryptor;
import com.syrovex.digital.payApp.billerpayee.BillDetailListResponse;
import com.syrovex.digital.payApp.billerpayee.BillDetailPageRequest;
import com.syrovex.digital.payApp.api.wallet.CardRegisterRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentApprovalRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionDetailResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsResponse;
import com.syrovex.digital.payApp.voucher.model.VoucherListRequest;
import com.syrovex.digital.payApp.voucher.model.VoucherListResponse;
import com.syrovex.digital.payApp.api.dto.NotificationCategoriesRequest;
import com.syrovex.digital.payApp.api.dto.NotificationCategoriesResponse;
import com.syrovex.digital.payApp.api.dto.NotificationCategoryToggleResponse;
import com.syrovex.digital.payApp.notification.NotificationUpdateRequest;
import com.syrovex.digital.payApp.data.model.password.OtpTimerResponse;
import com.syrovex.digital.payApp.auth.PasswordRequest;
import com.syrovex.digital.payApp.auth.PasswordResponse;
import com.syrovex.digital.payApp.auth.PersonalIdMsisdnRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayActionRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailsResponse;
import com.syrovex.digital.payApp.c.a.wallet.CustomerIdRequest;
import com.syrovex.digital.payApp.c.a.wallet.StatementResponse;
import com.syrovex.digital.payApp.api.dto2.DeviceSessionRequest;
import com.syrovex.digital.payApp.api.dto2.MinimalResponse;
import com.syrovex.digital.payApp.app.listener.DeviceBindingView;
import com.syrovex.digital.payApp.app.listener.FieldView;
import com.syrovex.digital.payApp.app.listener.FilterView;
import com.syrovex.digital.payApp.app.listener.FundRejectListener;
import com.syrovex.digital.payApp.app.listener.PaymentView;
import com.syrovex.digital.payApp.app.listener.ResultCallback;
import com.syrovex.digital.payApp.app.listener.StepView;
import com.syrovex.digital.payApp.app.listener.TabView;
import com.syrovex.digital.payApp.app.listener.TileView;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import retrofit2.Call;
import retrofit2.Callback;
import com.syrovex.digital.payApp.c.a.wallet.Response;

/**
 * Wraps the payment API calls. Each public method enqueues one asynchronous call and always hands
 * exactly one result object to the listener it is given. That object is either the server body or
 * a locally built object whose status is "failure", so listeners have no separate error callback
 * to implement.
 */
public class PaymentApiClient implements SensitiveParams{

    private final String logTag = PaymentApiClient.class.getSimpleName() + ": ";
    /**
     * Public, static and not final, so any reassignment changes the message in every synthesized
     * failure created after it, across all methods. Non-2xx replies always carry this text, and
     * the notification methods also use it for transport failures.
     */
    public static String connectionErrorMessage="There seems to be a problem when connecting to Solo. Please try again later";
    /**
     * The code put into every locally built failure object. It is shared and mutable like the
     * message above, so listeners cannot tell a non-2xx reply from a transport failure by this
     * value alone.
     */
    public static String errorCode="1";

    /**
     * Posts the customer request and delivers the outcome to fieldView.showInput. This method
     * returns before the network reply arrives, and the listener is called once per call.
     */
    public void fetchStatement(APIInterface apiinterface, FieldView fieldView, String authToken, CustomerIdRequest request) {

        // Every method passes this same literal pair and the "Customer" value ahead of the token,
        // so changing one of them means changing all of them. A Retrofit Call can be executed only
        // once, so each invocation builds a fresh one.
        Call<StatementResponse> call = apiinterface.getStatment( "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),  request);
        call.enqueue(new Callback<StatementResponse>() {
            @Override
            public void onResponse(Call<StatementResponse> call, Response<StatementResponse> response) {
                StatementResponse statementResponse;
                // isSuccessful covers HTTP 2xx only. Any other status goes to the else branch,
                // where the server's error body is ignored.
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    // For a 2xx reply with no content, Retrofit yields a null body, and that null
                    // is passed to the listener unchanged.
                    statementResponse = response.body();
                    fieldView.showInput(statementResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // The synthesized object has the shape of a server reply, with status
                    // "failure", the shared message, the shared code and null data. Listeners must
                    // handle null data here.
                    statementResponse = new StatementResponse(new StatementResponse.Response("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    fieldView.showInput(statementResponse);
                }

            }

            @Override
            public void onFailure(Call<StatementResponse> call, Throwable t) {
                Logger.log("I", logTag+"Unexpected error : " + t.getMessage());
                StatementResponse statementResponse;
                // Transport errors and exceptions raised while converting the reply land here. The
                // message shown comes from the throwable rather than from connectionErrorMessage.
                // t.getMessage() may be null, in which case the log line reads "null".
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                statementResponse = new StatementResponse(new StatementResponse.Response("failure",
                        errorMsg,
                        errorCode, null));
                fieldView.showInput(statementResponse);
            }
        });
    }

    /**
     * Same request and reply flow as above, with the result going to filterView.showList. The
     * filter view comes last in the parameter list, unlike most methods here.
     */
    public void reloadMyBillers(APIInterface apiInterface,String authToken,BillDetailPageRequest request,FilterView filterView) {
        Call<BillDetailListResponse> call = apiInterface.getRelaodBillerMyBillers("6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),request);
        call.enqueue(new Callback<BillDetailListResponse>() {
            @Override
            public void onResponse(Call<BillDetailListResponse> call, Response<BillDetailListResponse> response) {
                BillDetailListResponse billDetailListResponse;
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    billDetailListResponse = response.body();
                    filterView.showList(billDetailListResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    billDetailListResponse = new BillDetailListResponse(new BillDetailListResponse.BillDetailListData("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    filterView.showList(billDetailListResponse);
                }

            }

            @Override
            public void onFailure(Call<BillDetailListResponse> call, Throwable t) {
                Logger.log("I", logTag+"Unexpected error : " + t.getMessage());
                BillDetailListResponse billDetailListResponse;
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                billDetailListResponse = new BillDetailListResponse(new BillDetailListResponse.BillDetailListData("failure",
                        errorMsg,
                        errorCode, null));
                filterView.showList(billDetailListResponse);
            }
        });
    }

    /**
     * Sends the step-two request and reports through resultCallback.onError on all three paths:
     * 2xx, non-2xx and transport failure. Callers must inspect the status inside the object to
     * tell the outcomes apart.
     */
    public void sendForgotPwdStep2(APIInterface apiInterface,ResultCallback resultCallback,String authToken, PersonalIdMsisdnRequest request) {
        Call<OtpTimerResponse> call = apiInterface.forgotPwdStp2( "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),  request);
        call.enqueue(new Callback<OtpTimerResponse>() {
            @Override
            public void onResponse(Call<OtpTimerResponse> call, Response<OtpTimerResponse> response) {
                OtpTimerResponse otpTimerResponse;
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    otpTimerResponse = response.body();
                    resultCallback.onError(otpTimerResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    otpTimerResponse = new OtpTimerResponse(new OtpTimerResponse.OtpTimerResult("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    resultCallback.onError(otpTimerResponse);
                }

            }

            @Override
            public void onFailure(Call<OtpTimerResponse> call, Throwable t) {
                Logger.log("I", logTag+"Unexpected error : " + t.getMessage());
                OtpTimerResponse otpTimerResponse;
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                otpTimerResponse = new OtpTimerResponse(new OtpTimerResponse.OtpTimerResult("failure",
                        errorMsg,
                        errorCode, null));
                resultCallback.onError(otpTimerResponse);
            }
        });
    }

    /**
     * Result goes to tabView.showTab2. The log lines in this method carry no logTag prefix.
     */
    public void fetchNotificationCategories(APIInterface apiInterface,TabView tabView,String authToken,NotificationCategoriesRequest request) {
        Call<NotificationCategoriesResponse> call = apiInterface.notificationGetCategories( "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),  request);
        call.enqueue(new Callback<NotificationCategoriesResponse>() {
            @Override
            public void onResponse(Call<NotificationCategoriesResponse> call, Response<NotificationCategoriesResponse> response) {
                NotificationCategoriesResponse notificationCategoriesResponse = null;
                if(response.isSuccessful()) {
                    Logger.log("I", "success");
                    notificationCategoriesResponse = response.body();
                    tabView.showTab2(notificationCategoriesResponse);
                } else {
                    Logger.log("I", "failure");
                    notificationCategoriesResponse = new NotificationCategoriesResponse(new NotificationCategoriesResponse.NotificationCategoriesResponseBody("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    tabView.showTab2(notificationCategoriesResponse);
                }

            }

            @Override
            public void onFailure(Call<NotificationCategoriesResponse> call, Throwable t) {
                // In this method the throwable's text goes only to the log. The listener always
                // receives connectionErrorMessage.
                Logger.log("I", "Unexpected error : " + t.getMessage());
                NotificationCategoriesResponse notificationCategoriesResponse = null;
                SoloErrorMessageProvider.getErrorMessage(t);
                notificationCategoriesResponse = new NotificationCategoriesResponse(new NotificationCategoriesResponse.NotificationCategoriesResponseBody("failure",
                        connectionErrorMessage,
                        errorCode, null));
                tabView.showTab2(notificationCategoriesResponse);
            }
        });
    }

    /**
     * Sends the approval request and reports every outcome through
     * paymentView.onCardApprovalResult.
     */
    public void approveCardPayment(APIInterface apiInterface,PaymentView paymentView,String authToken,PaymentApprovalRequest request) {
        Call<PaymentOptionDetailResponse> call = apiInterface.cardApproval( "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),  request);
        call.enqueue(new Callback<PaymentOptionDetailResponse>() {
            @Override
            public void onResponse(Call<PaymentOptionDetailResponse> call, Response<PaymentOptionDetailResponse> response) {
                PaymentOptionDetailResponse paymentOptionDetailResponse;
                if(response.isSuccessful()) {
                    Logger.log("I", "success");
                    paymentOptionDetailResponse = response.body();
                    paymentView.onCardApprovalResult(paymentOptionDetailResponse);
                } else {
                    Logger.log("I", "failure");
                    paymentOptionDetailResponse = new PaymentOptionDetailResponse(new PaymentOptionDetailResponse.PaymentOptionDetailResponseBody("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    paymentView.onCardApprovalResult(paymentOptionDetailResponse);
                }

            }

            @Override
            public void onFailure(Call<PaymentOptionDetailResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                PaymentOptionDetailResponse paymentOptionDetailResponse;
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                paymentOptionDetailResponse = new PaymentOptionDetailResponse(new PaymentOptionDetailResponse.PaymentOptionDetailResponseBody("failure",
                        errorMsg,
                        errorCode, null));
                paymentView.onCardApprovalResult(paymentOptionDetailResponse);
            }
        });
    }

    /**
     * Result goes to stepView.showStepItem, with the same 2xx, non-2xx and failure handling as the
     * other methods.
     */
    public void fetchDiscountFilter(APIInterface apiInterface, StepView stepView, String authToken, VoucherListRequest request) {
        Call<VoucherListResponse> call = apiInterface.getDiscountFilter( "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),  request);
        call.enqueue(new Callback<VoucherListResponse>() {
            @Override
            public void onResponse(Call<VoucherListResponse> call, Response<VoucherListResponse> response) {
                VoucherListResponse voucherListResponse = null;
                if(response.isSuccessful()) {
                    Logger.log("I", "success");
                    voucherListResponse = response.body();
                    stepView.showStepItem(voucherListResponse);
                } else {
                    Logger.log("I", "failure");
                    voucherListResponse = new VoucherListResponse(new VoucherListResponse.VoucherListResult("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    stepView.showStepItem(voucherListResponse);
                }

            }

            @Override
            public void onFailure(Call<VoucherListResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                VoucherListResponse voucherListResponse = null;
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                voucherListResponse = new VoucherListResponse(new VoucherListResponse.VoucherListResult("failure",
                        errorMsg,
                        errorCode, null));
                stepView.showStepItem(voucherListResponse);
            }
        });
    }

    /**
     * Asks for the OTP to be sent again and reports through deviceBindingView.onOtpResent, even
     * when the resend failed.
     */
    public void resendTwoFactorOtp(APIInterface apiInterface, DeviceBindingView deviceBindingView, String authToken, DeviceSessionRequest request) {
        Call<MinimalResponse> call = apiInterface.reSend2FAOtp(  "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), request);
        call.enqueue(new Callback<MinimalResponse>() {
            @Override
            public void onResponse(Call<MinimalResponse> call, Response<MinimalResponse> response) {
                MinimalResponse minimalResponse = null;
                if(response.isSuccessful()) {
                    Logger.log("I", "success");
                    minimalResponse = response.body();
                    deviceBindingView.onOtpResent(minimalResponse);
                } else {
                    Logger.log("I", "failure");
                    minimalResponse = new MinimalResponse(new MinimalResponse.MinimalResult("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    deviceBindingView.onOtpResent(minimalResponse);
                }

            }

            @Override
            public void onFailure(Call<MinimalResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                MinimalResponse minimalResponse = null;
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                minimalResponse = new MinimalResponse(new MinimalResponse.MinimalResult("failure",
                        errorMsg,
                        errorCode, null));
                deviceBindingView.onOtpResent(minimalResponse);
            }
        });
    }

    /**
     * Unlike the plain methods, the body sent for this call is the encrypted form of the request.
     * Everything before enqueue runs on the calling thread, so an exception during serialization
     * or encryption reaches the caller and the callback never runs.
     */
    public void sendForgotPwdStep4(APIInterface apiInterface,ResultCallback resultCallback, String authToken, PasswordRequest request) {
        // The request body is encrypted with the session key before it is sent
        String jsonString = new Gson().toJson(request);
        // The session key is looked up through the callback's context, so the callback must be
        // able to supply a context before this method is called.
        String encryptedData = RequestEncryptor.encryptRequest(jsonString,AppUtils.getDecryptedSessionKey(resultCallback.getContext()));
        Gson g = new Gson();
        // The encrypted string is parsed back into the same request type. The encryptor's output
        // must therefore be JSON whose fields map onto PasswordRequest, or Gson will throw or
        // leave fields empty.
        PasswordRequest decryReq = g.fromJson(encryptedData, PasswordRequest.class);
        // The object sent is the parsed encrypted form, not the caller's original request.
        Call<PasswordResponse> call = apiInterface.forgotPwdStp4(  "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(), decryReq);
        call.enqueue(new Callback<PasswordResponse>() {
            @Override
            public void onResponse(Call<PasswordResponse> call, Response<PasswordResponse> response) {
                PasswordResponse passwordResponse;
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    passwordResponse = response.body();
                    // The 2xx path, the non-2xx path and the transport-failure path all end in
                    // onComplete, so callers get one completion per request and must check the
                    // status inside.
                    resultCallback.onComplete(passwordResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    passwordResponse = new PasswordResponse(new PasswordResponse.PasswordResult("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    resultCallback.onComplete(passwordResponse);
                }

            }

            @Override
            public void onFailure(Call<PasswordResponse> call, Throwable t) {
                Logger.log("I", logTag+"Unexpected error : " + t.getMessage());
                PasswordResponse passwordResponse;
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                passwordResponse = new PasswordResponse(new PasswordResponse.PasswordResult("failure",
                        errorMsg,
                        errorCode, null));
                resultCallback.onComplete(passwordResponse);
            }
        });
    }

    /**
     * Result goes to fundRejectListener.onNotificationUpdated, whatever the outcome.
     */
    public void updateNotification(APIInterface apiInterface, FundRejectListener fundRejectListener,String authToken,NotificationUpdateRequest request) {
        Call<NotificationCategoryToggleResponse> call = apiInterface.notificationUpdate( "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),  request);
        call.enqueue(new Callback<NotificationCategoryToggleResponse>() {
            @Override
            public void onResponse(Call<NotificationCategoryToggleResponse> call, Response<NotificationCategoryToggleResponse> response) {
                NotificationCategoryToggleResponse notificationCategoryToggleResponse;
                if(response.isSuccessful()) {
                    Logger.log("I", "success");
                    notificationCategoryToggleResponse = response.body();
                    fundRejectListener.onNotificationUpdated(notificationCategoryToggleResponse);
                } else {
                    Logger.log("I", "failure");
                    notificationCategoryToggleResponse = new NotificationCategoryToggleResponse(new NotificationCategoryToggleResponse.NotificationCategoryToggleResponseBody("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    fundRejectListener.onNotificationUpdated(notificationCategoryToggleResponse);
                }

            }

            @Override
            public void onFailure(Call<NotificationCategoryToggleResponse> call, Throwable t) {
                // As in fetchNotificationCategories, the listener always sees
                // connectionErrorMessage on transport failure.
                Logger.log("I", "Unexpected error : " + t.getMessage());
                NotificationCategoryToggleResponse notificationCategoryToggleResponse;
                SoloErrorMessageProvider.getErrorMessage(t);
                notificationCategoryToggleResponse = new NotificationCategoryToggleResponse(new NotificationCategoryToggleResponse.NotificationCategoryToggleResponseBody("failure",
                        connectionErrorMessage,
                        errorCode, null));
                fundRejectListener.onNotificationUpdated(notificationCategoryToggleResponse);
            }
        });
    }

    /**
     * Same encrypt-then-reparse sequence as sendForgotPwdStep4. The key comes from paymentView's
     * context, and the encrypted JSON must map onto CardRegisterRequest.
     */
    public void registerCard(APIInterface apiInterface,PaymentView paymentView,String authToken,CardRegisterRequest request) {
        // The request body is encrypted with the session key before it is sent
        String jsonString = new Gson().toJson(request);
        String encryptedData = RequestEncryptor.encryptRequest(jsonString,AppUtils.getDecryptedSessionKey(paymentView.getContext()));
        Gson g = new Gson();
        // This is the object passed to the register call. The request the caller built is used
        // only as input to encryption.
        CardRegisterRequest decryReq = g.fromJson(encryptedData, CardRegisterRequest.class);
        Call<PaymentOptionsResponse> call = apiInterface.cardInitRegister( "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),  decryReq);
        call.enqueue(new Callback<PaymentOptionsResponse>() {
            @Override
            public void onResponse(Call<PaymentOptionsResponse> call, Response<PaymentOptionsResponse> response) {
                PaymentOptionsResponse paymentOptionsResponse;
                if(response.isSuccessful()) {
                    Logger.log("I", "success");
                    paymentOptionsResponse = response.body();
                    paymentView.onCardRegisterResult(paymentOptionsResponse);
                } else {
                    Logger.log("I", "failure");
                    paymentOptionsResponse = new PaymentOptionsResponse(new PaymentOptionsResponse.PaymentOptionsResponseData("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    paymentView.onCardRegisterResult(paymentOptionsResponse);
                }

            }

            @Override
            public void onFailure(Call<PaymentOptionsResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                PaymentOptionsResponse paymentOptionsResponse;
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                paymentOptionsResponse = new PaymentOptionsResponse(new PaymentOptionsResponse.PaymentOptionsResponseData("failure",
                        errorMsg,
                        errorCode, null));
                paymentView.onCardRegisterResult(paymentOptionsResponse);
            }
        });
    }

    /**
     * Fetches split-pay request details and reports through tileView.onSplitPayRequestDetail.
     */
    public void fetchSplitPayRequestDetail(APIInterface apiInterface,String authToken,SplitPayActionRequest splitPayActionRequest,TileView tileView) {
        Call<SplitPayDetailsResponse> call = apiInterface.getSplitPayRequestDetail( "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),  splitPayActionRequest);
        call.enqueue(new Callback<SplitPayDetailsResponse>() {
            @Override
            public void onResponse(Call<SplitPayDetailsResponse> call, Response<SplitPayDetailsResponse> response) {
                SplitPayDetailsResponse splitPayDetailsResponse;
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    splitPayDetailsResponse = response.body();
                    tileView.onSplitPayRequestDetail(splitPayDetailsResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    splitPayDetailsResponse = new SplitPayDetailsResponse(new SplitPayDetailsResponse.SplitPayDetailsResponseData("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    tileView.onSplitPayRequestDetail(splitPayDetailsResponse);
                }

            }

            @Override
            public void onFailure(Call<SplitPayDetailsResponse> call, Throwable t) {
                Logger.log("I", logTag+"Unexpected error : " + t.getMessage());
                SplitPayDetailsResponse splitPayDetailsResponse;
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                splitPayDetailsResponse = new SplitPayDetailsResponse(new SplitPayDetailsResponse.SplitPayDetailsResponseData("failure",
                        errorMsg,
                        errorCode, null));
                tileView.onSplitPayRequestDetail(splitPayDetailsResponse);
            }
        });
    }

    /**
     * Sends the accept action for a split-pay request. The outcome arrives through
     * tileView.onSplitPayAccepted, which this method and fetchSplitPayRequestDetail both use on
     * the same TileView. A view making both calls receives each result on its own method.
     */
    public void acceptSplitPayRequest(APIInterface apiInterface, String authToken, SplitPayDetailRequest splitPayDetailRequest, TileView tileView) {
        Call<SplitPayDetailResponse> call = apiInterface.acceptSplitPayRequest( "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),  splitPayDetailRequest);
        call.enqueue(new Callback<SplitPayDetailResponse>() {
            @Override
            public void onResponse(Call<SplitPayDetailResponse> call, Response<SplitPayDetailResponse> response) {
                SplitPayDetailResponse splitPayDetailResponse;
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    splitPayDetailResponse = response.body();
                    tileView.onSplitPayAccepted(splitPayDetailResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    splitPayDetailResponse = new SplitPayDetailResponse(new SplitPayDetailResponse.SplitPayDetailResponseData("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    tileView.onSplitPayAccepted(splitPayDetailResponse);
                }

            }

            @Override
            public void onFailure(Call<SplitPayDetailResponse> call, Throwable t) {
                Logger.log("I", logTag+"Unexpected error : " + t.getMessage());
                SplitPayDetailResponse splitPayDetailResponse;
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                splitPayDetailResponse = new SplitPayDetailResponse(new SplitPayDetailResponse.SplitPayDetailResponseData("failure",
                        errorMsg,
                        errorCode, null));
                tileView.onSplitPayAccepted(splitPayDetailResponse);
            }
        });
    }

}
