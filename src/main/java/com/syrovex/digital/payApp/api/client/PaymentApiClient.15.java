package com.syrovex.digital.payApp.api.client;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.customerpayee.BillerTabDefaultRequest;
import com.syrovex.digital.payApp.customerpayee.BillerTabStatusResponse;
import com.syrovex.digital.payApp.api.wallet.CardListResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentInitRequest;
import com.syrovex.digital.payApp.deals.DealDetailRequest;
import com.syrovex.digital.payApp.deals.DealDetailResponse;
import com.syrovex.digital.payApp.deals.DealListResponse;
import com.syrovex.digital.payApp.deals.DealSearchRequest;
import com.syrovex.digital.payApp.api.dispute.CreateDisputeEnvelope;
import com.syrovex.digital.payApp.api.dispute.CreateDisputeResponseEnvelope;
import com.syrovex.digital.payApp.beneficiary.GetBeneficiaryRequest;
import com.syrovex.digital.payApp.beneficiary.GetBeneficiaryResponse;
import com.syrovex.digital.payApp.qrcode.GenerateQrRequest;
import com.syrovex.digital.payApp.qrcode.GenerateQrResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestAcceptRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestAcceptResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestActionRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestActionResponse;
import com.syrovex.digital.payApp.model.txn.PinSubmitResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinTypeRequestEnvelope;
import com.syrovex.digital.payApp.transfer.PinVerifyRequest;
import com.syrovex.digital.payApp.transfer.TransferExecuteRequest;
import com.syrovex.digital.payApp.transfer.TransferExecuteResponse;
import com.syrovex.digital.payApp.transfer.TransferOtpResponse;
import com.syrovex.digital.payApp.app.listener.AmountProvider;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;
import com.syrovex.digital.payApp.app.listener.CreateQrView;
import com.syrovex.digital.payApp.app.listener.DetailView;
import com.syrovex.digital.payApp.app.listener.DetailsView;
import com.syrovex.digital.payApp.app.listener.DeviceInfoProvider;
import com.syrovex.digital.payApp.app.listener.DisputeListener;
import com.syrovex.digital.payApp.app.listener.InfoView;
import com.syrovex.digital.payApp.app.listener.PassengerView;
import com.syrovex.digital.payApp.app.listener.PayeeView;
import com.syrovex.digital.payApp.encryption.RequestEncryptor;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import m.r;

/**
 * <h1>PaymentApiClient</h1>
 * Class responsible for calling the payment API and passing each result, or a failure result, to the given listener
 */

public class PaymentApiClient implements SensitiveParams {

    /**
     * Prefix for this class's log lines. With the simple class name, entries read like
     * "PaymentApiClient: success".
     */
    private final String logTag = PaymentApiClient.class.getSimpleName() + ": ";
    /**
     * Every instance uses this text for the non-success branch and, in most methods, for thrown
     * errors too. It is static and not final, so reassigning it anywhere changes the message in
     * every failure result built afterwards.
     */
    public static String connectionErrorMessage = "There seems to be a problem when connecting to Solo. Please try again later";
    /**
     * Every failure result this class builds carries this same code, on both failure paths.
     * Listeners cannot tell those paths apart by code, only by message. It is static and not
     * final, like the message above.
     */
    public static String errorCode = "1";

    /**
     * Each callback path ends in exactly one showBoardingPass call: either the server's object, or
     * a local one with status "failure" and a null last field. The request is serialised,
     * encrypted, then parsed back into a new PinVerifyRequest. So encryptRequest must return JSON
     * in that class's shape, and the caller's object is not the one sent.
     * providePassenger.getContext() is read before sending, to fetch the key, so the view needs a
     * context at call time.
     */
    public void confirmPin(APIInterface apiInterface, String bearer, PinVerifyRequest pinVerifyRequest, PassengerView providePassenger) {
        // the request body is encrypted with the session key before it is sent
        apiInterface.confirmPin("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", bearer, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(pinVerifyRequest), AppUtils.getDecryptedSessionKey(providePassenger.getContext())), PinVerifyRequest.class)).S(new m.d_2<TransferOtpResponse>() {
            @Override
            public void a(m.b_2<TransferOtpResponse> call, r<TransferOtpResponse> response) {
                // Both branches report through the same listener method. The listener must check
                // the status field instead of treating the call itself as success.
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    TransferOtpResponse result = response.a();
                    providePassenger.showBoardingPass(result);

                } else {
                    Logger.log("I", logTag + "failure");
                    TransferOtpResponse failure = new TransferOtpResponse(new TransferOtpResponse.TransferOtpResponseBody(
                            "failure", connectionErrorMessage, errorCode, null));
                    providePassenger.showBoardingPass(failure);
                }
            }

            @Override
            public void b(m.b_2<TransferOtpResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                // On thrown errors the text comes from getErrorMessage(t), not
                // connectionErrorMessage, so it can vary by throwable.
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                TransferOtpResponse transferOtpResponse = new TransferOtpResponse(new TransferOtpResponse.TransferOtpResponseBody(
                        "failure", errorMessage, errorCode, null));
                providePassenger.showBoardingPass(transferOtpResponse);
            }
        });
    }

    /**
     * Follows the same flow as confirmPin for the execute step. The body is round-tripped through
     * encryption into a new TransferExecuteRequest, using the key from providePassenger's context.
     * showMeal gets one result per callback path. The parameter order differs from confirmPin: the
     * view comes before bearer.
     */
    public void proceedTransfer(APIInterface apiInterface, PassengerView providePassenger, String bearer, TransferExecuteRequest pinConfirmRequest) {
        // the request body is encrypted with the session key before it is sent
        apiInterface.proceedTransfer("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", bearer, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(pinConfirmRequest), AppUtils.getDecryptedSessionKey(providePassenger.getContext())), TransferExecuteRequest.class)).S(new m.d_2<TransferExecuteResponse>() {
            @Override
            public void a(m.b_2<TransferExecuteResponse> call, r<TransferExecuteResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    TransferExecuteResponse result = response.a();
                    providePassenger.showMeal(result);

                } else {
                    Logger.log("I", logTag + "failure");
                    TransferExecuteResponse failure = new TransferExecuteResponse(new TransferExecuteResponse.TransferExecuteResponseBody(
                            "failure", connectionErrorMessage, errorCode, null));
                    providePassenger.showMeal(failure);
                }
            }

            @Override
            public void b(m.b_2<TransferExecuteResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                TransferExecuteResponse transferExecuteResponse = new TransferExecuteResponse(new TransferExecuteResponse.TransferExecuteResponseBody(
                        "failure", errorMessage, errorCode, null));
                providePassenger.showMeal(transferExecuteResponse);
            }
        });
    }

    /**
     * The body is sent as given, without the encryption round-trip. showCardList is called on
     * every path, so it must handle a "failure" result with a null last field.
     */
    public void fetchPayableCards(APIInterface apiInterface, AmountProvider amountProvider, String bearer, PaymentInitRequest body) {
        apiInterface.cardListPayble("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", bearer, AppUtils.getAppSignature(), body).S(new m.d_2<CardListResponse>() {
            @Override
            public void a(m.b_2<CardListResponse> call, r<CardListResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    CardListResponse returnObject = response.a();
                    amountProvider.showCardList(returnObject);

                } else {
                    Logger.log("I", logTag + "failure");
                    CardListResponse returnObject = new CardListResponse(new CardListResponse.CardListResponseBody(
                            "failure", connectionErrorMessage, errorCode, null));
                    amountProvider.showCardList(returnObject);
                }
            }

            @Override
            public void b(m.b_2<CardListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                CardListResponse returnObject = new CardListResponse(new CardListResponse.CardListResponseBody(
                        "failure", errorMessage, errorCode, null));
                amountProvider.showCardList(returnObject);
            }
        });
    }

    /**
     * The body is sent as given. The log lines in this method have no logTag prefix, so they
     * appear as bare "success" and "failure". showGroup2 is called on every path.
     */
    public void fetchDealDetail(APIInterface apiInterface, String bearer, DetailsView detailsView, DealDetailRequest dealDetailRequest) {
        apiInterface.getDealDetail("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", bearer, AppUtils.getAppSignature(), dealDetailRequest).S(new m.d_2<DealDetailResponse>() {
            @Override
            public void a(m.b_2<DealDetailResponse> call, r<DealDetailResponse> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    DealDetailResponse result = response.a();
                    detailsView.showGroup2(result);

                } else {
                    Logger.log("I", "failure");
                    DealDetailResponse result = new DealDetailResponse(new DealDetailResponse.Result(
                            "failure", connectionErrorMessage, errorCode, null));
                    detailsView.showGroup2(result);
                }
            }

            @Override
            public void b(m.b_2<DealDetailResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                DealDetailResponse result = new DealDetailResponse(new DealDetailResponse.Result(
                        "failure", errorMessage, errorCode, null));
                detailsView.showGroup2(result);
            }
        });
    }

    /**
     * Cancelling reuses the accept request and response types. The body is encrypted with the key
     * from detailView's context, which must be available when this is called. showDivider receives
     * one result per callback path, including failures.
     */
    public void cancelFundRequest(APIInterface apiInterface, DetailView detailView, String bearer, FundRequestAcceptRequest fundRequestAcceptRequest) {
        // the request body is encrypted with the session key before it is sent
        apiInterface.reqFundCancel("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", bearer, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(fundRequestAcceptRequest), AppUtils.getDecryptedSessionKey(detailView.getContext())), FundRequestAcceptRequest.class)).S(new m.d_2<FundRequestAcceptResponse>() {
            @Override
            public void a(m.b_2<FundRequestAcceptResponse> call, r<FundRequestAcceptResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    FundRequestAcceptResponse result = response.a();
                    detailView.showDivider(result);

                } else {
                    Logger.log("I", logTag + "failure");
                    FundRequestAcceptResponse result = new FundRequestAcceptResponse(new FundRequestAcceptResponse.FundRequestAcceptResult(
                            "failure", connectionErrorMessage, errorCode, null));
                    detailView.showDivider(result);
                }
            }

            @Override
            public void b(m.b_2<FundRequestAcceptResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                FundRequestAcceptResponse result = new FundRequestAcceptResponse(new FundRequestAcceptResponse.FundRequestAcceptResult(
                        "failure", errorMessage, errorCode, null));
                detailView.showDivider(result);
            }
        });
    }

    /**
     * The body is sent as given, and the log lines carry no logTag prefix. showQrCode is called on
     * every path and must check the status before reading QR data.
     */
    public void createAumQrCode(APIInterface apiInterface, CreateQrView createQrView, String bearer, GenerateQrRequest generateQrRequest) {
        apiInterface.createAumQr("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", bearer, AppUtils.getAppSignature(), generateQrRequest).S(new m.d_2<GenerateQrResponse>() {
            @Override
            public void a(m.b_2<GenerateQrResponse> call, r<GenerateQrResponse> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    GenerateQrResponse result = response.a();
                    createQrView.showQrCode(result);

                } else {
                    Logger.log("I", "failure");
                    GenerateQrResponse failure = new GenerateQrResponse(new GenerateQrResponse.GenerateQrResult(
                            "failure", connectionErrorMessage, errorCode, null));
                    createQrView.showQrCode(failure);
                }
            }

            @Override
            public void b(m.b_2<GenerateQrResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
                GenerateQrResponse result = new GenerateQrResponse(new GenerateQrResponse.GenerateQrResult(
                        "failure", connectionErrorMessage, errorCode, null));
                createQrView.showQrCode(result);
            }
        });
    }

    /**
     * The body is round-tripped through encryption into a new PinTypeRequestEnvelope, using the
     * key from deviceInfoProvider's context. The log lines carry no logTag prefix.
     * showPayOnIdResult gets one result per callback path.
     */
    public void proceedPayOnId(APIInterface apiInterface, DeviceInfoProvider deviceInfoProvider, String bearer, PinTypeRequestEnvelope txnRequest) {
        // the request body is encrypted with the session key before it is sent
        apiInterface.proceedPayOnIdTxn("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", bearer, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(txnRequest), AppUtils.getDecryptedSessionKey(deviceInfoProvider.getContext())), PinTypeRequestEnvelope.class)).S(new m.d_2<PinSubmitResponseEnvelope>() {
            @Override
            public void a(m.b_2<PinSubmitResponseEnvelope> call, r<PinSubmitResponseEnvelope> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    PinSubmitResponseEnvelope result = response.a();
                    deviceInfoProvider.showPayOnIdResult(result);

                } else {
                    Logger.log("I", "failure");
                    PinSubmitResponseEnvelope failure = new PinSubmitResponseEnvelope(new PinSubmitResponseEnvelope.PinSubmitResponse(
                            "failure", connectionErrorMessage, errorCode, null));
                    deviceInfoProvider.showPayOnIdResult(failure);
                }
            }

            @Override
            public void b(m.b_2<PinSubmitResponseEnvelope> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
                PinSubmitResponseEnvelope result = new PinSubmitResponseEnvelope(new PinSubmitResponseEnvelope.PinSubmitResponse(
                        "failure", connectionErrorMessage, errorCode, null));
                deviceInfoProvider.showPayOnIdResult(result);
            }
        });
    }

    /**
     * The body is sent as given. showInfo is called on success and on both failure paths, with
     * "failure" as the status on the latter.
     */
    public void fetchBillerDefaultTab(APIInterface apiInterface, InfoView infoView, String bearer, BillerTabDefaultRequest billerTabDefaultRequest) {
        apiInterface.billerDefaultTab("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", bearer, AppUtils.getAppSignature(), billerTabDefaultRequest).S(new m.d_2<BillerTabStatusResponse>() {
            @Override
            public void a(m.b_2<BillerTabStatusResponse> call, r<BillerTabStatusResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    BillerTabStatusResponse result = response.a();
                    infoView.showInfo(result);

                } else {
                    Logger.log("I", logTag + "failure");
                    BillerTabStatusResponse result = new BillerTabStatusResponse(new BillerTabStatusResponse.BillerTabStatusResponseBody(
                            "failure", connectionErrorMessage, errorCode, null));
                    infoView.showInfo(result);
                }
            }

            @Override
            public void b(m.b_2<BillerTabStatusResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                BillerTabStatusResponse result = new BillerTabStatusResponse(new BillerTabStatusResponse.BillerTabStatusResponseBody(
                        "failure", errorMessage, errorCode, null));
                infoView.showInfo(result);
            }
        });
    }

    /**
     * The body is sent as given, and the log lines carry no logTag prefix. showDeals is called on
     * every path, so it can receive a "failure" result whose last field is null.
     */
    public void fetchAllDeals(APIInterface apiInterface, String bearer, CouponActionListener couponActionListener, DealSearchRequest dealSearchRequest) {
        apiInterface.getAllDealsList("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", bearer, AppUtils.getAppSignature(), dealSearchRequest).S(new m.d_2<DealListResponse>() {
            @Override
            public void a(m.b_2<DealListResponse> call, r<DealListResponse> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    DealListResponse result = response.a();
                    couponActionListener.showDeals(result);

                } else {
                    Logger.log("I", "failure");
                    DealListResponse result = new DealListResponse(new DealListResponse.Result(
                            "failure", connectionErrorMessage, errorCode, null));
                    couponActionListener.showDeals(result);
                }
            }

            @Override
            public void b(m.b_2<DealListResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                DealListResponse result = new DealListResponse(new DealListResponse.Result(
                        "failure", errorMessage, errorCode, null));
                couponActionListener.showDeals(result);
            }
        });
    }

    /**
     * Unlike cancelFundRequest, this body is sent without the encryption round-trip. pos is passed
     * unchanged to showStep on every path, so the view can tie the result to the item it came
     * from. It is the value captured when this method was called.
     */
    public void deleteFundRequest(APIInterface apiInterface, DetailView detailView, String bearer, FundRequestActionRequest fundRequestActionRequest, int pos) {
        apiInterface.reqFundDelete("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", bearer, AppUtils.getAppSignature(), fundRequestActionRequest).S(new m.d_2<FundRequestActionResponse>() {
            @Override
            public void a(m.b_2<FundRequestActionResponse> call, r<FundRequestActionResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    FundRequestActionResponse result = response.a();
                    // The success path passes the server's object with the same pos. The view
                    // tells success from failure only by the result's status.
                    detailView.showStep(result, pos);

                } else {
                    Logger.log("I", logTag + "failure");
                    FundRequestActionResponse result = new FundRequestActionResponse(new FundRequestActionResponse.FundRequestActionResult(
                            "failure", connectionErrorMessage, errorCode, null));
                    detailView.showStep(result, pos);
                }
            }

            @Override
            public void b(m.b_2<FundRequestActionResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                FundRequestActionResponse result = new FundRequestActionResponse(new FundRequestActionResponse.FundRequestActionResult(
                        "failure", errorMessage, errorCode, null));
                detailView.showStep(result, pos);
            }
        });
    }

    /**
     * The body is sent as given. onDisputeCreated is also called on both failure paths, so being
     * called does not mean a dispute was created; the status field says whether it was.
     */
    public void createDispute(APIInterface apiInterface, String bearer, CreateDisputeEnvelope createDisputeEnvelope, DisputeListener disputeListener) {
        apiInterface.createDisputeRequest("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", bearer, AppUtils.getAppSignature(), createDisputeEnvelope).S(new m.d_2<CreateDisputeResponseEnvelope>() {
            @Override
            public void a(m.b_2<CreateDisputeResponseEnvelope> call, r<CreateDisputeResponseEnvelope> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    CreateDisputeResponseEnvelope result = response.a();
                    disputeListener.onDisputeCreated(result);

                } else {
                    Logger.log("I", logTag + "failure");
                    CreateDisputeResponseEnvelope result = new CreateDisputeResponseEnvelope(new CreateDisputeResponseEnvelope.CreateDisputeResponse(
                            "failure", connectionErrorMessage, errorCode, null));
                    disputeListener.onDisputeCreated(result);
                }
            }

            @Override
            public void b(m.b_2<CreateDisputeResponseEnvelope> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                CreateDisputeResponseEnvelope result = new CreateDisputeResponseEnvelope(new CreateDisputeResponseEnvelope.CreateDisputeResponse(
                        "failure", errorMessage, errorCode, null));
                disputeListener.onDisputeCreated(result);
            }
        });
    }

    /**
     * sessionToken fills the header slot that the other methods fill with bearer. The reply is
     * typed as GetBeneficiaryResponse. onPayeeRemoved is also called on failure, so the view must
     * check the status before treating the payee as removed.
     */
    public void removePayee(APIInterface apiInterface, String sessionToken, GetBeneficiaryRequest getBeneficiaryRequest, PayeeView view) {
        apiInterface.removePayee("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", sessionToken, AppUtils.getAppSignature(), getBeneficiaryRequest).S(new m.d_2<GetBeneficiaryResponse>() {

            @Override
            public void a(m.b_2<GetBeneficiaryResponse> call, r<GetBeneficiaryResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    GetBeneficiaryResponse result = response.a();
                    view.onPayeeRemoved(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    GetBeneficiaryResponse errorResult = new GetBeneficiaryResponse(
                            new GetBeneficiaryResponse.GetBeneficiaryResult("failure", connectionErrorMessage, errorCode, null)
                    );
                    view.onPayeeRemoved(errorResult);
                }
            }

            @Override
            public void b(m.b_2<GetBeneficiaryResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                // As elsewhere, thrown errors take their message from getErrorMessage(t) while
                // keeping the shared errorCode.
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                GetBeneficiaryResponse errorResult = new GetBeneficiaryResponse(
                        new GetBeneficiaryResponse.GetBeneficiaryResult("failure", errorMessage, errorCode, null));
                view.onPayeeRemoved(errorResult);
            }
        });
    }
}
