package com.syrovex.digital.payApp.api.client;

import android.content.Context;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.encryption.RequestEncryptor;
import com.syrovex.digital.payApp.api.coupon.CouponListRequest;
import com.syrovex.digital.payApp.api.coupon.CouponListResponse;
import com.syrovex.digital.payApp.dto.account.AccountResponse;
import com.syrovex.digital.payApp.deals.DealListResponse;
import com.syrovex.digital.payApp.deals.DealSearchRequest;
import com.syrovex.digital.payApp.api.dispute.AddCommentEnvelope;
import com.syrovex.digital.payApp.api.dispute.EmptyResponseEnvelope;
import com.syrovex.digital.payApp.api.dto2.LocaleRequest;
import com.syrovex.digital.payApp.api.dto2.SmsSendResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestCancelRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestPinResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestSubmitPinRequest;
import com.syrovex.digital.payApp.api.fundtransfer.PayRequestFundRequest;
import com.syrovex.digital.payApp.api.fundtransfer.TransferResponse;
import com.syrovex.digital.payApp.api.dto.ChangePasswordRequest;
import com.syrovex.digital.payApp.api.dto.ChangePasswordResponse;
import com.syrovex.digital.payApp.api.dto.ChangePinRequest;
import com.syrovex.digital.payApp.api.dto.ChangePinResponse;
import com.syrovex.digital.payApp.api.dto.ConfigResponse;
import com.syrovex.digital.payApp.data.model.settings.CustomerIdRequest;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;
import com.syrovex.digital.payApp.app.listener.DetailView;
import com.syrovex.digital.payApp.app.listener.DisputeListener;
import com.syrovex.digital.payApp.app.listener.ProfileView2;
import com.syrovex.digital.payApp.app.listener.ProgressView;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.app.listener.SummaryView;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import m.r;

// Sends requests to the server for pins, passwords, deals, coupons, fund requests and the
// dashboard, and passes each result, or a failure result, back to a listener.
public class PaymentApiClient implements SensitiveParams {
    /**
     * This is the prefix for methods that tag their log lines, giving for example
     * "PaymentApiClient: success". The deal, dashboard, OTP and coupon methods log without it, so
     * their lines carry no class name.
     */
    private final String logTag = PaymentApiClient.class.getSimpleName() + ": ";
    /**
     * This field is public, static and not final. Every failure result is built when its callback
     * runs and reads the value at that moment, so assigning it changes the message all listeners
     * see for non-success replies.
     */
    public static String connectionErrorMessage = "There seems to be a problem when connecting to Solo. Please try again later";
    /**
     * This code goes into every failure result built in this class, on both the non-success path
     * and the throwable path. Like the message, it is read when the callback runs.
     */
    public static String errorCode = "1";

    /**
     * Changes the pin. The listener's showPhoto receives a ChangePinResponse in all three
     * outcomes: the server body, a fixed-message failure, or a failure with a message derived from
     * the throwable.
     */
    public void changePin(APIInterface apiService,
                          final ProfileView2 updateListener,
                          String accessToken,
                          final ChangePinRequest changePinRequest) {
        // Round trip: serialize the request to JSON, encrypt it with the session key taken from
        // the listener's context, then parse the result back into ChangePinRequest. The encrypted
        // text must still be JSON that Gson can read as this class. The caller's changePinRequest
        // object is not the one sent; hideData is a new instance.
        ChangePinRequest hideData = new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(changePinRequest), AppUtils.getDecryptedSessionKey(updateListener.getContext())), ChangePinRequest.class);
        // The header values are literals repeated in every method of this class. A change to any
        // of them has to be made in each call.
        m.b_2<ChangePinResponse> call = apiService.changePin(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                hideData);

        call.S(new m.d_2<ChangePinResponse>() {
            @Override
            public void a(m.b_2<ChangePinResponse> call, r<ChangePinResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    ChangePinResponse changePinResponse = response.a();
                    updateListener.showPhoto(changePinResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // This builds a response of the same type as the success path, so the listener
                    // handles one shape. It carries status "failure", the fixed connection
                    // message, errorCode and a null last field.
                    ChangePinResponse.ChangePinBody changePinBody = new ChangePinResponse.ChangePinBody("failure", connectionErrorMessage, errorCode, null);
                    ChangePinResponse changePinResponse = new ChangePinResponse(changePinBody);
                    updateListener.showPhoto(changePinResponse);
                }
            }

            @Override
            public void b(m.b_2<ChangePinResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                // Here the message is derived from t rather than taken from the fixed text, so its
                // wording depends on the throwable. Status and code are the same as on the
                // non-success path.
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                ChangePinResponse.ChangePinBody changePinBody = new ChangePinResponse.ChangePinBody("failure", errorMessage, errorCode, null);
                ChangePinResponse changePinResponse = new ChangePinResponse(changePinBody);
                updateListener.showPhoto(changePinResponse);
            }
        });
    }

    /**
     * Sends the search request as given, without encryption. Every outcome ends in showDealList
     * with a DealListResponse.
     */
    public void searchDeals(APIInterface apiService,
                            String accessToken,
                            final CouponActionListener updateListener,
                            DealSearchRequest dealSearchRequest) {
        m.b_2<DealListResponse> call = apiService.getDealsSearch(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                dealSearchRequest);
        call.S(new m.d_2<DealListResponse>() {
            @Override
            public void a(m.b_2<DealListResponse> call, r<DealListResponse> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    DealListResponse dealListResponse = response.a();
                    updateListener.showDealList(dealListResponse);
                } else {
                    Logger.log("I", "failure");
                    DealListResponse.DealListResult dealListResult = new DealListResponse.DealListResult("failure",
                            connectionErrorMessage,
                            errorCode,
                            null);
                    DealListResponse dealListResponse = new DealListResponse(dealListResult);
                    updateListener.showDealList(dealListResponse);
                }
            }

            @Override
            public void b(m.b_2<DealListResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                DealListResponse.DealListResult dealListResult = new DealListResponse.DealListResult("failure", errorMessage, errorCode, null);
                DealListResponse dealListResponse = new DealListResponse(dealListResult);
                updateListener.showDealList(dealListResponse);
            }
        });
    }

    /**
     * cancelNotes is never sent to the server. It is handed back unchanged with the result on
     * every path, so the view can pair the reply with the note that started it.
     */
    public void fetchFundDetails(APIInterface apiService,
                                 final DetailView updateListener,
                                 String accessToken,
                                 FundRequestCancelRequest fundRequestCancelRequest,
                                 final String cancelNotes) {
        m.b_2<FundRequestDetailResponse> call = apiService.reqFundDetails(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                fundRequestCancelRequest);

        call.S(new m.d_2<FundRequestDetailResponse>() {
            @Override
            public void a(m.b_2<FundRequestDetailResponse> call, r<FundRequestDetailResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    FundRequestDetailResponse fundRequestCancelResponse = response.a();
                    // The success body is passed on as is, together with the note.
                    updateListener.showNote(fundRequestCancelResponse, cancelNotes);
                } else {
                    Logger.log("I", logTag + "failure");

                    FundRequestDetailResponse.FundRequestDetailResult fundRequestDetailResult = new FundRequestDetailResponse.FundRequestDetailResult(
                            "failure",
                            connectionErrorMessage,
                            errorCode,
                            null);
                    FundRequestDetailResponse fundRequestCancelResponse = new FundRequestDetailResponse(fundRequestDetailResult);
                    updateListener.showNote(fundRequestCancelResponse, cancelNotes);
                }
            }

            @Override
            public void b(m.b_2<FundRequestDetailResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);

                FundRequestDetailResponse.FundRequestDetailResult fundRequestDetailResult = new FundRequestDetailResponse.FundRequestDetailResult(
                        "failure",
                        errorMessage,
                        errorCode,
                        null);
                FundRequestDetailResponse fundRequestCancelResponse = new FundRequestDetailResponse(fundRequestDetailResult);
                updateListener.showNote(fundRequestCancelResponse, cancelNotes);
            }
        });
    }

    /**
     * The only effect is storing the keep-me session time. No listener is told of success or
     * failure, and context is held by the callback until it runs.
     */
    public void fetchCustomerGeneral(APIInterface apiService,
                                     String accessToken,
                                     final Context context) {
        m.b_2<AccountResponse> call = apiService.customerGeneral(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature());

        call.S(new m.d_2<AccountResponse>() {
            @Override
            public void a(m.b_2<AccountResponse> call, r<AccountResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    AccountResponse accountResponse = response.a();
                    // Any exception raised while reading the body, such as a null body or a null
                    // response field, is caught and logged. A malformed reply therefore leaves the
                    // stored session time untouched.
                    try {
                        String keepMeSessionTime = accountResponse.response.keepMeSessionTime;
                        // A null time skips the save, so the value saved earlier stays in place.
                        if (keepMeSessionTime != null) {
                            AppUtils.saveKeepMeSessionTime(context, keepMeSessionTime);
                        }
                    } catch (Exception ex) {
                        Logger.log("I", "Error " + ex);
                    }
                } else {
                    Logger.log("I", logTag + "failure");
                }
            }

            @Override
            public void b(m.b_2<AccountResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
            }
        });
    }

    /**
     * Posts a dispute comment as given. disputeListener.showReplyResult receives an
     * EmptyResponseEnvelope on every path, including the built failure ones.
     */
    public void replyToDispute(APIInterface apiService,
                               String accessToken,
                               AddCommentEnvelope addCommentEnvelope,
                               final DisputeListener disputeListener) {
        m.b_2<EmptyResponseEnvelope> call = apiService.replyToDispute(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                addCommentEnvelope);

        call.S(new m.d_2<EmptyResponseEnvelope>() {
            @Override
            public void a(m.b_2<EmptyResponseEnvelope> call, r<EmptyResponseEnvelope> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    EmptyResponseEnvelope updateDeviceResponse = response.a();
                    disputeListener.showReplyResult(updateDeviceResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // The failure result has the same shape as in the other methods: status
                    // "failure", the fixed message, errorCode and null.
                    EmptyResponseEnvelope.EmptyResponse emptyResponse = new EmptyResponseEnvelope.EmptyResponse("failure", connectionErrorMessage, errorCode, null);
                    EmptyResponseEnvelope disputeResponse = new EmptyResponseEnvelope(emptyResponse);
                    disputeListener.showReplyResult(disputeResponse);
                }
            }

            @Override
            public void b(m.b_2<EmptyResponseEnvelope> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                EmptyResponseEnvelope.EmptyResponse resultResponse = new EmptyResponseEnvelope.EmptyResponse("failure", errorMessage, errorCode, null);
                EmptyResponseEnvelope updateDeviceResponse = new EmptyResponseEnvelope(resultResponse);
                disputeListener.showReplyResult(updateDeviceResponse);
            }
        });
    }

    /**
     * Changes the password. summaryView.showSummaryItem is called in all three outcomes, with
     * either the server body or a failure response.
     */
    public void changePassword(APIInterface apiService,
                               final SummaryView summaryView,
                               String accessToken,
                               final ChangePasswordRequest changePasswordRequest) {
        // This uses the same encrypt-and-reparse round trip as changePin, keyed from summaryView's
        // context. That context is read here, before the call is made, so the view must already
        // have one.
        ChangePasswordRequest hideData =  new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(changePasswordRequest), AppUtils.getDecryptedSessionKey(summaryView.getContext())), ChangePasswordRequest.class);
        m.b_2<ChangePasswordResponse> call = apiService.changePwd(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                hideData);

        call.S(new m.d_2<ChangePasswordResponse>() {
            @Override
            public void a(m.b_2<ChangePasswordResponse> call, r<ChangePasswordResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    ChangePasswordResponse changePasswordTransactionResponse = response.a();
                    summaryView.showSummaryItem(changePasswordTransactionResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    ChangePasswordResponse.ChangePasswordResponseBody changePasswordResponseBody = new ChangePasswordResponse.ChangePasswordResponseBody("failure", connectionErrorMessage, errorCode, null);
                    ChangePasswordResponse changeDefaultAccountResponse = new ChangePasswordResponse(changePasswordResponseBody);
                    summaryView.showSummaryItem(changeDefaultAccountResponse);
                }
            }

            @Override
            public void b(m.b_2<ChangePasswordResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                ChangePasswordResponse.ChangePasswordResponseBody changePasswordResponseBody = new ChangePasswordResponse.ChangePasswordResponseBody("failure", errorMessage, errorCode, null);
                ChangePasswordResponse changePasswordTransactionResponse = new ChangePasswordResponse(changePasswordResponseBody);
                summaryView.showSummaryItem(changePasswordTransactionResponse);
            }
        });
    }

    /**
     * This uses the same endpoint and request type as loadDealsList. The two differ only in the
     * listener method that receives the result: showAllDeals here, showDealsList there.
     */
    public void loadAllDeals(APIInterface apiService,
                             String accessToken,
                             final CouponActionListener updateListener,
                             DealSearchRequest dealSearchRequest) {
        m.b_2<DealListResponse> call = apiService.getAllDealsList(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                dealSearchRequest);

        call.S(new m.d_2<DealListResponse>() {
            @Override
            public void a(m.b_2<DealListResponse> call, r<DealListResponse> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    DealListResponse dealListResponse = response.a();
                    updateListener.showAllDeals(dealListResponse);
                } else {
                    Logger.log("I", "failure");
                    DealListResponse.DealListResult dealListResult = new DealListResponse.DealListResult(
                            "failure",
                            connectionErrorMessage,
                            errorCode,
                            null);
                    DealListResponse dealListResponse = new DealListResponse(dealListResult);
                    updateListener.showAllDeals(dealListResponse);
                }
            }

            @Override
            public void b(m.b_2<DealListResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                DealListResponse.DealListResult dealListResult = new DealListResponse.DealListResult(
                        "failure",
                        errorMessage,
                        errorCode,
                        null);
                DealListResponse dealListResponse = new DealListResponse(dealListResult);
                updateListener.showAllDeals(dealListResponse);
            }
        });
    }

    /**
     * Submits the fund-request pin. downloadListener.showPanel receives a FundRequestPinResponse
     * on every path.
     */
    public void fetchPendingFunds(APIInterface apiService,
                                  final DetailView downloadListener,
                                  String accessToken,
                                  final FundRequestSubmitPinRequest fundRequestSubmitPinRequest) {
        // The pin-submit request is encrypted the same way as in changePin. downloadListener both
        // supplies the context for the session key and later receives the result through
        // showPanel.
        FundRequestSubmitPinRequest hideData = new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(fundRequestSubmitPinRequest), AppUtils.getDecryptedSessionKey(downloadListener.getContext())), FundRequestSubmitPinRequest.class);
        m.b_2<FundRequestPinResponse> call = apiService.reqFundPending(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                hideData);

        call.S(new m.d_2<FundRequestPinResponse>() {
            @Override
            public void a(m.b_2<FundRequestPinResponse> call, r<FundRequestPinResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    FundRequestPinResponse fundRequestPinResponse = response.a();
                    downloadListener.showPanel(fundRequestPinResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    FundRequestPinResponse.FundRequestPinResult fundRequestPinResult = new FundRequestPinResponse.FundRequestPinResult(
                            "failure",
                            connectionErrorMessage,
                            errorCode,
                            null);
                    FundRequestPinResponse fundRequestPinResponse = new FundRequestPinResponse(fundRequestPinResult);
                    downloadListener.showPanel(fundRequestPinResponse);
                }
            }

            @Override
            public void b(m.b_2<FundRequestPinResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                FundRequestPinResponse.FundRequestPinResult fundRequestPinResult = new FundRequestPinResponse.FundRequestPinResult(
                        "failure",
                        errorMessage,
                        errorCode,
                        null);
                FundRequestPinResponse fundRequestPinResponse = new FundRequestPinResponse(fundRequestPinResult);
                downloadListener.showPanel(fundRequestPinResponse);
            }
        });
    }

    /**
     * The dashboard result is applied to stored app state through AppUtils and is not handed back.
     * No caller is notified on any path, and context is held by the callback until it runs.
     */
    public void loadDashboard(APIInterface apiService,
                              String accessToken,
                              final CustomerIdRequest customerIdRequest,
                              final Context context) {
        m.b_2<ConfigResponse> call = apiService.dashboardData(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                customerIdRequest);

        call.S(new m.d_2<ConfigResponse>() {
            @Override
            public void a(m.b_2<ConfigResponse> call, r<ConfigResponse> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    ConfigResponse configResponse = response.a();
                    // A null body or null response field throws inside this block. The exception
                    // is logged, and the stored dashboard state is left as it was.
                    try {
                        String status = configResponse.response.status;
                        // The comparison ignores case, so "SUCCESS" also passes. A null status
                        // compares false without throwing, and then nothing is processed.
                        if ("success".equalsIgnoreCase(status)) {
                            AppUtils.processDashboardResponse(context, configResponse.response);
                        }
                    } catch (Exception ex) {
                        Logger.log("I", "Error " + ex);
                    }
                } else {
                    Logger.log("I", "failure");
                    String message = connectionErrorMessage;
                    String code = errorCode;
                }
            }

            @Override
            public void b(m.b_2<ConfigResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
                String code = errorCode;
            }
        });
    }

    /**
     * Sends the locale request without encryption. receiptView.showTransaction gets the server
     * reply or a failure response of the same type.
     */
    public void resendOtp(APIInterface apiService,
                          final ReceiptView receiptView,
                          String accessToken,
                          LocaleRequest localeRequest) {
        m.b_2<SmsSendResponse> call = apiService.reSendOtp(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                localeRequest);

        call.S(new m.d_2<SmsSendResponse>() {
            @Override
            public void a(m.b_2<SmsSendResponse> call, r<SmsSendResponse> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    SmsSendResponse smsSendResponse = response.a();
                    receiptView.showTransaction(smsSendResponse);
                } else {
                    Logger.log("I", "failure");
                    SmsSendResponse.SmsSendResult smsSendResult = new SmsSendResponse.SmsSendResult("failure", connectionErrorMessage, errorCode, null);
                    SmsSendResponse smsSendResponse = new SmsSendResponse(smsSendResult);
                    receiptView.showTransaction(smsSendResponse);
                }
            }

            @Override
            public void b(m.b_2<SmsSendResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                SmsSendResponse.SmsSendResult smsSendResult = new SmsSendResponse.SmsSendResult("failure", errorMessage, errorCode, null);
                SmsSendResponse smsSendResponse = new SmsSendResponse(smsSendResult);
                receiptView.showTransaction(smsSendResponse);
            }
        });
    }

    /**
     * progressView.hideProgress is called in all three outcomes, with the coupon list or a failure
     * result. The view's progress state therefore ends whichever way the call turns out.
     */
    public void loadClaimedCoupons2(APIInterface apiService,
                                    String accessToken,
                                    final ProgressView progressView,
                                    CouponListRequest couponListRequest) {
        m.b_2<CouponListResponse> call = apiService.getClaimedCoupons(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                couponListRequest);

        call.S(new m.d_2<CouponListResponse>() {
            @Override
            public void a(m.b_2<CouponListResponse> call, r<CouponListResponse> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    CouponListResponse couponListResponse = response.a();
                    progressView.hideProgress(couponListResponse);
                } else {
                    Logger.log("I", "failure");
                    CouponListResponse.CouponListResult couponListResult = new CouponListResponse.CouponListResult(
                            "failure",
                            connectionErrorMessage,
                            errorCode,
                            null);
                    CouponListResponse couponListResponse = new CouponListResponse(couponListResult);
                    progressView.hideProgress(couponListResponse);
                }
            }

            @Override
            public void b(m.b_2<CouponListResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                CouponListResponse.CouponListResult couponListResult = new CouponListResponse.CouponListResult(
                        "failure",
                        errorMessage,
                        errorCode,
                        null);
                CouponListResponse couponListResponse = new CouponListResponse(couponListResult);
                progressView.hideProgress(couponListResponse);
            }
        });
    }

    /**
     * This uses the same endpoint as loadAllDeals, but the result goes to showDealsList on every
     * path.
     */
    public void loadDealsList(APIInterface apiService,
                              String accessToken,
                              final CouponActionListener updateListener,
                              DealSearchRequest dealSearchRequest) {
        m.b_2<DealListResponse> call = apiService.getAllDealsList(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                dealSearchRequest);

        call.S(new m.d_2<DealListResponse>() {
            @Override
            public void a(m.b_2<DealListResponse> call, r<DealListResponse> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    DealListResponse dealListResponse = response.a();
                    updateListener.showDealsList(dealListResponse);
                } else {
                    Logger.log("I", "failure");
                    DealListResponse.DealListResult dealListResult = new DealListResponse.DealListResult(
                            "failure",
                            connectionErrorMessage,
                            errorCode,
                            null);
                    DealListResponse dealListResponse = new DealListResponse(dealListResult);
                    updateListener.showDealsList(dealListResponse);
                }
            }

            @Override
            public void b(m.b_2<DealListResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                DealListResponse.DealListResult dealListResult = new DealListResponse.DealListResult(
                        "failure",
                        errorMessage,
                        errorCode,
                        null);
                DealListResponse dealListResponse = new DealListResponse(dealListResult);
                updateListener.showDealsList(dealListResponse);
            }
        });
    }


    /**
     * Proceeds with a fund request. downloadListener.showTab receives a TransferResponse on every
     * path, with the same failure shape as the other methods.
     */
    public void proceedFundRequest(APIInterface apiService,
                                   final DetailView downloadListener,
                                   String accessToken,
                                   final PayRequestFundRequest payRequestFundRequest) {
        // The payment request is encrypted the same way as in changePin, with the key from
        // downloadListener's context. Only the four pin, password and fund-submit methods encrypt;
        // all other requests go out as given.
        PayRequestFundRequest hideData = new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(payRequestFundRequest), AppUtils.getDecryptedSessionKey(downloadListener.getContext())), PayRequestFundRequest.class);
        m.b_2<TransferResponse> call = apiService.reqFundProceed(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                hideData);

        call.S(new m.d_2<TransferResponse>() {
            @Override
            public void a(m.b_2<TransferResponse> call, r<TransferResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    TransferResponse transferResponse = response.a();
                    downloadListener.showTab(transferResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // On a non-success reply, the listener gets the fixed connection message
                    // rather than anything taken from the reply.
                    TransferResponse.TransferResponseData transferResponseData = new TransferResponse.TransferResponseData("failure", connectionErrorMessage, errorCode, null);
                    TransferResponse transferResponse = new TransferResponse(transferResponseData);
                    downloadListener.showTab(transferResponse);
                }
            }

            @Override
            public void b(m.b_2<TransferResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);

                // On the throwable path, the message comes from the throwable, while the status
                // and code match the non-success path.
                TransferResponse.TransferResponseData transferResponseData = new TransferResponse.TransferResponseData("failure", errorMessage, errorCode, null);
                TransferResponse transferResponse = new TransferResponse(transferResponseData);

                downloadListener.showTab(transferResponse);
            }
        });
    }

}
