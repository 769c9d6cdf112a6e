package com.syrovex.digital.payApp.api.client;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.dispute.DisputeDetailEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeListEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeListResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.FeedbackListEnvelope;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.encryption.RequestEncryptor;
import com.syrovex.digital.payApp.app.listener.AuthSession;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;
import com.syrovex.digital.payApp.app.listener.CounterView;
import com.syrovex.digital.payApp.app.listener.DealActionListener;
import com.syrovex.digital.payApp.app.listener.DetailView;
import com.syrovex.digital.payApp.app.listener.DetailsView;
import com.syrovex.digital.payApp.app.listener.DeviceInfoProvider;
import com.syrovex.digital.payApp.app.listener.DisputeListener;
import com.syrovex.digital.payApp.app.listener.LimitView;
import com.syrovex.digital.payApp.deals.DealLikeRequest;
import com.syrovex.digital.payApp.deals.DealLikeResponse;
import com.syrovex.digital.payApp.customerinvitee.InviteePageRequest;
import com.syrovex.digital.payApp.customerinvitee.InviteeListResponse;
import com.syrovex.digital.payApp.dto.transaction.TransactionRequest;
import com.syrovex.digital.payApp.data.model.transaction.TransactionResponse;
import com.syrovex.digital.payApp.data.model.pushpayment.PushPaymentStatusResponse;
import com.syrovex.digital.payApp.merchantPayment.TransactionStatusRequest;
import com.syrovex.digital.payApp.customerpayee.ValidateBinRequest;
import com.syrovex.digital.payApp.customerpayee.ValidateBinResponse;
import com.syrovex.digital.payApp.model.txn.RegisteredMobileRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.MobileNumberResponseEnvelope;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestListRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestSettingResponse;

import m.b_2;
import m.d_2;
import m.r;

/**
 * Each method sends one request through the given APIInterface and hands the outcome to a listener
 * through the handler passed to S. Non-success results and thrown errors are turned into an
 * envelope of the same response type with status "failure", errorCode and null data. Listeners
 * therefore see one type on every path, but must not assume the data is present.
 */
public class PaymentApiClient implements SensitiveParams {

    /**
     * Prefix for this class's log lines, giving e.g. "PaymentApiClient: success". The deal, BIN
     * and mobile-number methods log without it.
     */
    private final String logTag = PaymentApiClient.class.getSimpleName() + ": ";

    /**
     * Shared, non-final text used in every failure envelope built from a non-success response, and
     * in the mobile-number error path. Reassigning it changes all later failures from every
     * instance.
     */
    public static String connectionErrorMessage =
            "There seems to be a problem when connecting to Solo. Please try again later";

    /**
     * Code placed in every failure envelope built here, whether from a non-success response or a
     * thrown error.
     */
    public static String errorCode = "1";

    /**
     * Loads disputes for showDisputeList. Every outcome ends in one showDisputeList call, and
     * failure envelopes carry null data in place of a list.
     */
    public void loadDisputes(APIInterface apiIf, String authToken,
                             DisputeListEnvelope req, final DisputeListener listener) {

        // Every method in this class sends the same literals "6.2.2" and 6222, the platform name,
        // "Customer" and the app signature. A change at one call site has to be repeated at all of
        // them.
        b_2<DisputeListResponseEnvelope> callDisputes = apiIf.getDisputeList(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                authToken,
                AppUtils.getAppSignature(),
                req);

        callDisputes.S(new d_2<DisputeListResponseEnvelope>() {

            @Override
            public void a(b_2<DisputeListResponseEnvelope> call, r<DisputeListResponseEnvelope> response) {

                // When e() is false the server body is not read. A local envelope with status
                // "failure", connectionErrorMessage, errorCode and null data is passed instead, so
                // the listener still gets exactly one call on this path.
                if (response.e()) {

                    Logger.log("I", logTag + "success");

                    DisputeListResponseEnvelope obj = response.a();
                    listener.showDisputeList(obj);

                } else {

                    Logger.log("I", logTag + "failure");

                    DisputeListResponseEnvelope.DisputeListResponse dlr = new DisputeListResponseEnvelope.DisputeListResponse(
                            "failure",
                            connectionErrorMessage,
                            errorCode,
                            null);

                    DisputeListResponseEnvelope res = new DisputeListResponseEnvelope(dlr);

                    listener.showDisputeList(res);
                }
            }

            @Override
            public void b(b_2<DisputeListResponseEnvelope> call, Throwable t) {

                // If t.getMessage() returns null, the log line reads "Unexpected error : null".
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                // Thrown errors get their text from ErrorMessageProvider rather than
                // connectionErrorMessage. A non-success response and a thrown error can therefore
                // show the user different messages.
                String errMsg = ErrorMessageProvider.getErrorMessage(t);

                DisputeListResponseEnvelope.DisputeListResponse dlr = new DisputeListResponseEnvelope.DisputeListResponse(
                        "failure",
                        errMsg,
                        errorCode,
                        null);

                DisputeListResponseEnvelope res = new DisputeListResponseEnvelope(dlr);

                listener.showDisputeList(res);
            }
        });
    }

    /**
     * Sends a push-payment status update. No listener is taken: success, non-success and thrown
     * errors are only logged, so the caller never learns the outcome.
     */
    public void updatePushPaymentStatus(APIInterface apiInterface, String token, TransactionStatusRequest transactionStatusRequest) {
        b_2<PushPaymentStatusResponse> transactionResponseCall = apiInterface.setPushPaymentStatus(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                token,
                AppUtils.getAppSignature(),
                transactionStatusRequest);

        transactionResponseCall.S(new d_2<PushPaymentStatusResponse>() {
            @Override
            public void a(b_2<PushPaymentStatusResponse> call, r<PushPaymentStatusResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                } else {
                    Logger.log("I", logTag + "failure");
                }
            }

            @Override
            public void b(b_2<PushPaymentStatusResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " +t.getMessage());
            }
        });
    }

    /**
     * Unlikes a deal. position and dealId are captured and passed back unchanged on every path, so
     * the listener can find the affected row even when the call fails.
     */
    public void sendUnlikeDealWithArgs(
            APIInterface apiIf,
            String authToken,
            final CouponActionListener listener,
            DealLikeRequest req,
            final int position, String dealId) {

        b_2<DealLikeResponse> call =
                apiIf.unlikeDeal(
                        "6.2.2",
                        6222,
                        AppUtils.getPlatformName(),
                        "Customer",
                        authToken,
                        AppUtils.getAppSignature(),
                        req);

        call.S(new d_2<DealLikeResponse>() {

            @Override
            public void a(b_2<DealLikeResponse> call, r<DealLikeResponse> response) {

                if (response.e()) {

                    Logger.log("I", "success");

                    DealLikeResponse obj = response.a();
                    listener.onDealUnliked(obj, position, dealId);

                } else {

                    Logger.log("I", "failure");

                    DealLikeResponse obj =
                            new DealLikeResponse(new DealLikeResponse.Result("failure", connectionErrorMessage,
                                    errorCode, null));

                    listener.onDealUnliked(obj, position, dealId);
                }
            }

            @Override
            public void b(b_2<DealLikeResponse> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());

                String errMsg = ErrorMessageProvider.getErrorMessage(t);

                DealLikeResponse obj = new DealLikeResponse(new DealLikeResponse.Result("failure",
                        errMsg, errorCode, null));

                listener.onDealUnliked(obj, position, dealId);
            }
        });
    }

    /**
     * Loads registered invitees. removeEntry receives failure envelopes as well as success ones,
     * so it has to check the status before removing anything.
     */
    public void loadRegisteredInvitees(APIInterface apiIf, final CounterView act, String authToken,
                                       InviteePageRequest req) {

        b_2<InviteeListResponse> call = apiIf.getRegisteredInvitees(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                authToken,
                AppUtils.getAppSignature(),
                req);

        call.S(new d_2<InviteeListResponse>() {

            @Override
            public void a(b_2<InviteeListResponse> call, r<InviteeListResponse> response) {

                if (response.e()) {

                    Logger.log("I", logTag + "success");

                    InviteeListResponse obj = response.a();
                    act.removeEntry(obj);

                } else {

                    Logger.log("I", logTag + "failure");

                    InviteeListResponse obj = new InviteeListResponse(new InviteeListResponse.InviteeListData(
                            "failure", connectionErrorMessage, errorCode, null));

                    act.removeEntry(obj);
                }
            }

            @Override
            public void b(b_2<InviteeListResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errMsg = ErrorMessageProvider.getErrorMessage(t);

                InviteeListResponse obj = new InviteeListResponse(new InviteeListResponse.InviteeListData(
                        "failure", errMsg, errorCode, null));

                act.removeEntry(obj);
            }
        });
    }

    /**
     * Uses the same endpoint as loadTxnHistory, but the result goes to setEnabledRow together with
     * the caller's enable flag, which comes back unchanged on every path.
     */
    public void loadTxnHistoryWithFlag(APIInterface apiIf, final LimitView act,
                                       String authToken, TransactionRequest req,
                                       final boolean enable) {

        b_2<TransactionResponse> call =
                apiIf.txnHistory(
                        "6.2.2",
                        6222,
                        AppUtils.getPlatformName(),
                        "Customer",
                        authToken,
                        AppUtils.getAppSignature(),
                        req);

        call.S(new d_2<TransactionResponse>() {
            @Override
            public void a(b_2<TransactionResponse> call, r<TransactionResponse> response) {

                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    TransactionResponse obj = response.a();
                    act.setEnabledRow(obj, enable);
                } else {
                    Logger.log("I", logTag + "failure");
                    TransactionResponse obj = new TransactionResponse(
                            new TransactionResponse.TransactionResponseData(
                                    "failure", connectionErrorMessage, errorCode, null));
                    act.setEnabledRow(obj, enable);
                }
            }

            @Override
            public void b(b_2<TransactionResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = ErrorMessageProvider.getErrorMessage(t);
                TransactionResponse obj = new TransactionResponse(
                        new TransactionResponse.TransactionResponseData(
                                "failure", errMsg, errorCode, null));
                act.setEnabledRow(obj, enable);
            }
        });
    }

    /**
     * Loads feedbacks into a DisputeDetailEnvelope, not a list envelope. Every path ends in one
     * showFeedbacks call, with null data on failure.
     */
    public void loadFeedbacks(APIInterface apiIf, String authToken,
                              FeedbackListEnvelope req, final DisputeListener listener) {

        b_2<DisputeDetailEnvelope> callFeedback = apiIf.getFeedBacks(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                authToken,
                AppUtils.getAppSignature(),
                req);

        callFeedback.S(new d_2<DisputeDetailEnvelope>() {
            @Override
            public void a(b_2<DisputeDetailEnvelope> call,
                          r<DisputeDetailEnvelope> response) {

                if (response.e()) {

                    Logger.log("I", logTag + "success");

                    DisputeDetailEnvelope obj = response.a();
                    listener.showFeedbacks(obj);

                } else {

                    Logger.log("I", logTag + "failure");

                    DisputeDetailEnvelope.DisputeDetailResponse dlr = new DisputeDetailEnvelope.DisputeDetailResponse(
                            "failure",
                            connectionErrorMessage,
                            errorCode,
                            null);

                    DisputeDetailEnvelope res = new DisputeDetailEnvelope(dlr);

                    listener.showFeedbacks(res);
                }
            }

            @Override
            public void b(b_2<DisputeDetailEnvelope> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errMsg = ErrorMessageProvider.getErrorMessage(t);

                DisputeDetailEnvelope.DisputeDetailResponse dlr = new DisputeDetailEnvelope.DisputeDetailResponse(
                        "failure",
                        errMsg,
                        errorCode,
                        null);

                DisputeDetailEnvelope res = new DisputeDetailEnvelope(dlr);

                listener.showFeedbacks(res);
            }
        });
    }

    /**
     * Validates a BIN with the request body encrypted under the session key. The request is
     * written to JSON, encrypted, and the result is parsed back into a ValidateBinRequest. The
     * encryptor's output must therefore be JSON whose fields Gson can map onto that class.
     * Malformed output makes fromJson throw here, before any request is sent, and onBinValidated
     * is then never called. getDecryptedSessionKey is called again on every invocation.
     */
    public void validateBin(APIInterface apiIf, final AuthSession authSession, String authToken,
                            final ValidateBinRequest req) {

        // The request body is encrypted with the session key before it is sent.
        b_2<ValidateBinResponse> call = apiIf.getValidateBin(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                authToken,
                AppUtils.getAppSignature(),
                new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(req),
                        AppUtils.getDecryptedSessionKey(authSession.getSessionKey())), ValidateBinRequest.class));

        call.S(new d_2<ValidateBinResponse>() {

            @Override
            public void a(b_2<ValidateBinResponse> call, r<ValidateBinResponse> response) {

                if (response.e()) {

                    Logger.log("I", "success");

                    ValidateBinResponse obj = response.a();
                    authSession.onBinValidated(obj);

                } else {

                    Logger.log("I", "failure");

                    ValidateBinResponse obj =
                            new ValidateBinResponse(new ValidateBinResponse.ValidateBinResponseBody(
                                    "failure", connectionErrorMessage, errorCode, null));

                    authSession.onBinValidated(obj);
                }
            }

            @Override
            public void b(b_2<ValidateBinResponse> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());

                String errMsg = ErrorMessageProvider.getErrorMessage(t);

                ValidateBinResponse obj =
                        new ValidateBinResponse(new ValidateBinResponse.ValidateBinResponseBody(
                                "failure", errMsg, errorCode, null));

                authSession.onBinValidated(obj);
            }
        });
    }

    /**
     * Sends the same unlike request as sendUnlikeDealWithArgs, reporting to a DealActionListener
     * with only the position.
     */
    public void sendUnlikeDealForPosition(APIInterface apiIf, String authToken,
                                          final DealActionListener listener, DealLikeRequest req,
                                          final int position) {

        b_2<DealLikeResponse> call =
                apiIf.unlikeDeal(
                        "6.2.2",
                        6222,
                        AppUtils.getPlatformName(),
                        "Customer",
                        authToken,
                        AppUtils.getAppSignature(),
                        req);

        call.S(new d_2<DealLikeResponse>() {

            @Override
            public void a(b_2<DealLikeResponse> call, r<DealLikeResponse> response) {

                if (response.e()) {

                    Logger.log("I", "success");

                    DealLikeResponse obj = response.a();
                    listener.onDealUnliked(obj, position);

                } else {

                    Logger.log("I", "failure");

                    DealLikeResponse obj =
                            new DealLikeResponse(new DealLikeResponse.Result("failure", connectionErrorMessage, errorCode, null));

                    listener.onDealUnliked(obj, position);
                }
            }

            @Override
            public void b(b_2<DealLikeResponse> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());

                String errMsg = ErrorMessageProvider.getErrorMessage(t);

                DealLikeResponse obj = new DealLikeResponse(new DealLikeResponse.Result("failure",
                        errMsg, errorCode, null));

                listener.onDealUnliked(obj, position);
            }
        });
    }

    /**
     * Every path ends in one showPlan call. Failure envelopes carry null data, so showPlan must
     * handle a missing plan.
     */
    public void requestMoneyLimits(APIInterface apiIf, final DetailView act,
                                   String authToken, FundRequestListRequest req) {

        b_2<FundRequestSettingResponse> call = apiIf.requestMoneyLimits(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                authToken,
                AppUtils.getAppSignature(),
                req);

        call.S(new d_2<FundRequestSettingResponse>() {
            @Override
            public void a(b_2<FundRequestSettingResponse> call, r<FundRequestSettingResponse> response) {

                if (response.e()) {

                    Logger.log("I", logTag + "success");

                    FundRequestSettingResponse obj = response.a();
                    act.showPlan(obj);

                } else {

                    Logger.log("I", logTag + "failure");

                    FundRequestSettingResponse obj =
                            new FundRequestSettingResponse(new FundRequestSettingResponse.FundRequestSettingResult("failure",
                                    connectionErrorMessage, errorCode, null));

                    act.showPlan(obj);
                }
            }

            @Override
            public void b(b_2<FundRequestSettingResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errMsg = ErrorMessageProvider.getErrorMessage(t);

                FundRequestSettingResponse obj =
                        new FundRequestSettingResponse(new FundRequestSettingResponse.FundRequestSettingResult("failure",
                                errMsg, errorCode, null));

                act.showPlan(obj);
            }
        });
    }

    /**
     * Delivers transaction history to showRow. Every path ends in one showRow call, with null data
     * on failure.
     */
    public void loadTxnHistory(APIInterface apiIf, final LimitView act,
                               String authToken, TransactionRequest req) {

        b_2<TransactionResponse> call = apiIf.txnHistory(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                authToken,
                AppUtils.getAppSignature(),
                req);

        call.S(new d_2<TransactionResponse>() {
            @Override
            public void a(b_2<TransactionResponse> call, r<TransactionResponse> response) {

                if (response.e()) {

                    Logger.log("I", logTag + "success");

                    TransactionResponse obj = response.a();
                    act.showRow(obj);

                } else {

                    Logger.log("I", logTag + "failure");

                    TransactionResponse obj = new TransactionResponse(
                            new TransactionResponse.TransactionResponseData("failure",
                                    connectionErrorMessage, errorCode, null));

                    act.showRow(obj);
                }
            }

            @Override
            public void b(b_2<TransactionResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errMsg = ErrorMessageProvider.getErrorMessage(t);

                TransactionResponse obj = new TransactionResponse(
                        new TransactionResponse.TransactionResponseData("failure",
                                errMsg, errorCode, null));

                act.showRow(obj);
            }
        });
    }

    /**
     * Sends the same request as loadDisputes but delivers to updateDisputeList. Keep the two in
     * step when the request or the failure envelope changes.
     */
    public void loadDisputesForRemind(APIInterface apiIf, String authToken,
                                      DisputeListEnvelope req, final DisputeListener listener) {

        b_2<DisputeListResponseEnvelope> callDisputes = apiIf.getDisputeList(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                authToken,
                AppUtils.getAppSignature(),
                req);

        callDisputes.S(new d_2<DisputeListResponseEnvelope>() {

            @Override
            public void a(b_2<DisputeListResponseEnvelope> call, r<DisputeListResponseEnvelope> response) {

                if (response.e()) {

                    Logger.log("I", logTag + "success");

                    DisputeListResponseEnvelope obj = response.a();
                    listener.updateDisputeList(obj);

                } else {

                    Logger.log("I", logTag + "failure");

                    DisputeListResponseEnvelope.DisputeListResponse dlr = new DisputeListResponseEnvelope.DisputeListResponse(
                            "failure",
                            connectionErrorMessage,
                            errorCode,
                            null);

                    DisputeListResponseEnvelope res = new DisputeListResponseEnvelope(dlr);

                    listener.updateDisputeList(res);
                }
            }

            @Override
            public void b(b_2<DisputeListResponseEnvelope> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errMsg = ErrorMessageProvider.getErrorMessage(t);

                DisputeListResponseEnvelope.DisputeListResponse dlr = new DisputeListResponseEnvelope.DisputeListResponse("failure", errMsg, errorCode, null);

                DisputeListResponseEnvelope res = new DisputeListResponseEnvelope(dlr);

                listener.updateDisputeList(res);
            }
        });
    }

    /**
     * Validates a mobile number and routes the result by the caller's filter. All three paths use
     * the same routing, so the choice between the flagged and the plain callback depends only on
     * the filter, never on the outcome.
     */
    public void validateMobileNumber(APIInterface apiIf, final DeviceInfoProvider deviceInfoProvider,
                                     String authToken, RegisteredMobileRequestEnvelope req,
                                     final String filter) {

        b_2<MobileNumberResponseEnvelope> call =
                apiIf.validateMobileNo(
                        "6.2.2",
                        6222,
                        AppUtils.getPlatformName(),
                        "Customer",
                        authToken,
                        AppUtils.getAppSignature(),
                        req);

        // A "Y" filter sends the result to the flagged callback, anything else to the plain one.
        call.S(new d_2<MobileNumberResponseEnvelope>() {

            @Override
            public void a(b_2<MobileNumberResponseEnvelope> call, r<MobileNumberResponseEnvelope> response) {

                if (response.e()) {

                    Logger.log("I", "success");

                    MobileNumberResponseEnvelope obj = response.a();
                    // The filter is compared case-insensitively, so "y" also selects the flagged
                    // callback. A null filter goes to onMobileValidated, because
                    // equalsIgnoreCase(null) returns false.
                    if ("Y".equalsIgnoreCase(filter)) {
                        deviceInfoProvider.onFlaggedMobileValidated(obj);
                    } else {
                        deviceInfoProvider.onMobileValidated(obj);
                    }

                } else {

                    Logger.log("I", "failure");

                    MobileNumberResponseEnvelope obj = new MobileNumberResponseEnvelope(
                            new MobileNumberResponseEnvelope.MobileNumberResponse(
                                    "failure", connectionErrorMessage, errorCode, null));

                    if ("Y".equalsIgnoreCase(filter)) {
                        deviceInfoProvider.onFlaggedMobileValidated(obj);
                    } else {
                        deviceInfoProvider.onMobileValidated(obj);
                    }
                }
            }

            @Override
            public void b(b_2<MobileNumberResponseEnvelope> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());

                // The mapped message is not used here; the generic connection message is shown instead.
                ErrorMessageProvider.getErrorMessage(t);

                MobileNumberResponseEnvelope obj = new MobileNumberResponseEnvelope(
                        new MobileNumberResponseEnvelope.MobileNumberResponse(
                                "failure", connectionErrorMessage, errorCode, null));

                if ("Y".equalsIgnoreCase(filter)) {
                    deviceInfoProvider.onFlaggedMobileValidated(obj);
                } else {
                    deviceInfoProvider.onMobileValidated(obj);
                }
            }
        });
    }

    /**
     * Sends the same unlike request. Here position and noOfLikes are Strings, returned exactly as
     * given without parsing on every path.
     */
    public void sendUnlikeDealWithStrings(APIInterface apiIf, String authToken,
                                          final DetailsView listener, DealLikeRequest req,
                                          final String position, final String noOfLikes) {

        b_2<DealLikeResponse> call =
                apiIf.unlikeDeal(
                        "6.2.2",
                        6222,
                        AppUtils.getPlatformName(),
                        "Customer",
                        authToken,
                        AppUtils.getAppSignature(),
                        req);

        call.S(new d_2<DealLikeResponse>() {

            @Override
            public void a(b_2<DealLikeResponse> call, r<DealLikeResponse> response) {

                if (response.e()) {

                    Logger.log("I", "success");

                    DealLikeResponse obj = response.a();
                    listener.showLabelPair(obj, position, noOfLikes);

                } else {

                    Logger.log("I", "failure");

                    DealLikeResponse obj =
                            new DealLikeResponse(new DealLikeResponse.Result("failure", connectionErrorMessage, errorCode, null));

                    listener.showLabelPair(obj, position, noOfLikes);
                }
            }

            @Override
            public void b(b_2<DealLikeResponse> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());

                String errMsg = ErrorMessageProvider.getErrorMessage(t);

                DealLikeResponse obj = new DealLikeResponse(new DealLikeResponse.Result("failure",
                        errMsg, errorCode, null));

                listener.showLabelPair(obj, position, noOfLikes);
            }
        });
    }

}
