package com.syrovex.digital.payApp.api.client;

import android.content.Context;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.dto.CardPinValidationRequest;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerBillReminderResponse;
import com.syrovex.digital.payApp.customerpayee.ExternalPaymentResponse;
import com.syrovex.digital.payApp.customerpayee.PayeeLookupRequest;
import com.syrovex.digital.payApp.customerpayee.ScheduleRequest;
import com.syrovex.digital.payApp.api.coupon.PayableCouponResponse;
import com.syrovex.digital.payApp.api.coupon.PaymentEventRequest;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.dto.account.DeviceRegistrationRequest;
import com.syrovex.digital.payApp.outlet.OutletCategoryRequest;
import com.syrovex.digital.payApp.outlet.OutletCategoryResponse;
import com.syrovex.digital.payApp.model.txn.PagedCustomerRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PagedTransactionRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionsListResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.SelectableMobileListResponseEnvelope;
import com.syrovex.digital.payApp.api.dto2.DocumentUploadRequest;
import com.syrovex.digital.payApp.data.model.registration.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto2.RequestOtpRequest;
import com.syrovex.digital.payApp.customer.CustomerRegistrationRequest;
import com.syrovex.digital.payApp.customer.CustomerRegistrationResponse;
import com.syrovex.digital.payApp.customer.EmailCheckRequest;
import com.syrovex.digital.payApp.customer.EmailCheckResponse;
import com.syrovex.digital.payApp.app.listener.AccountView;
import com.syrovex.digital.payApp.app.listener.ActivityView;
import com.syrovex.digital.payApp.app.listener.AuthSession;
import com.syrovex.digital.payApp.app.listener.BusinessCategoryView;
import com.syrovex.digital.payApp.app.listener.DeviceInfoProvider;
import com.syrovex.digital.payApp.app.listener.OnboardingView;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.app.listener.ShopSession;
import com.syrovex.digital.payApp.app.listener.SummaryView;
import com.syrovex.digital.payApp.encryption.RequestEncryptor;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import m.b_2;
import m.d_2;
import m.r;

// Sends requests to the API and passes each result, or a failure result built here, back to the calling view.
public class PaymentApiClient implements SensitiveParams {

    /**
     * This is the prefix for log lines, for example "PaymentApiClient: success". Some methods
     * below log without it.
     */
    private final String logTag = PaymentApiClient.class.getSimpleName() + ": ";

    /**
     * Every failure result built in this class carries this code. It is public and not final, so
     * reassigning it anywhere changes what all later failures report.
     */
    public static String errorCode = "1";

    /**
     * The view gets this text when the server replies but e() is false, whatever that reply
     * contained. On a thrown error most methods use the text from SoloErrorMessageProvider
     * instead.
     */
    public static String connectionErrorMessage = "There seems to be a problem when connecting to Solo. Please try again later";

    /**
     * Nothing is reported back to a caller. Success, a non-success reply and a thrown error are
     * all only logged. mContext is not used.
     */
    public void addDevice(APIInterface apiInterface, String authToken, DeviceRegistrationRequest deviceRegistrationRequest, Context mContext){
        // Every call in this class sends "6.2.2", 6222, the platform name, "Customer" and the app
        // signature ahead of the token. Change them together so all requests stay alike.
        apiInterface.deviceAdd("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), deviceRegistrationRequest)
                .S(new d_2<Object>() {
                    @Override
                    public void a(b_2<Object> call, r<Object> response) {
                        if (response.e()) {
                            Logger.log("I", logTag + "success");

                        } else {
                            Logger.log("I", logTag + "failure");
                        }
                    }

                    @Override
                    public void b(b_2<Object> call, Throwable t) {
                        // If t carries no message, this logs "Unexpected error : null".
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        SoloErrorMessageProvider.getErrorMessage(t);

                    }
                });
    }

    /**
     * Two signatures go out: AppUtils.getAppSignature() in the shared slot and the caller's
     * appSignature as its own argument. Their order must match initRegister's parameters. The view
     * gets exactly one showItem call per request on every path.
     */
    public void initRegistration(APIInterface apiInterface, final ReceiptView screen, String authToken, String appSignature, RequestOtpRequest requestOtpRequest) {

        apiInterface.initRegister("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), appSignature, requestOtpRequest)
                .S(new d_2<OtpTimerResponse>() {
                    @Override
                    public void a(b_2<OtpTimerResponse> call, r<OtpTimerResponse> response) {
                        if (response.e()) {
                            Logger.log("I", logTag + "success");

                            OtpTimerResponse modelReceipt = response.a();
                            screen.showItem(modelReceipt);
                        } else {
                            Logger.log("I", logTag + "failure");
                            // This failure result is built locally with status "failure",
                            // errorCode and a null last field. It goes to the same showItem call
                            // as a real reply, so the view must tell the two apart by its
                            // contents.
                            OtpTimerResponse modelReceipt = new OtpTimerResponse(new OtpTimerResponse.OtpTimerResult(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.showItem(modelReceipt);
                        }
                    }

                    @Override
                    public void b(b_2<OtpTimerResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        // On a thrown error the message comes from SoloErrorMessageProvider, not
                        // from connectionErrorMessage.
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        OtpTimerResponse modelReceipt = new OtpTimerResponse(new OtpTimerResponse.OtpTimerResult(
                                "failure", errorMessage, errorCode, null));
                        screen.showItem(modelReceipt);
                    }
                });
    }

    /**
     * The view receives exactly one showSummary call per request, with either the server's reply
     * or a locally built failure.
     */
    public void validateAuthCredential(APIInterface apiInterface, final SummaryView screen, String authToken, CardPinValidationRequest cardPinValidationRequest) {
        // The request body is encrypted with the session key before it is sent
        apiInterface.validateAuthCredential("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(cardPinValidationRequest), AppUtils.getDecryptedSessionKey(screen.getContext())), CardPinValidationRequest.class))
                .S(new d_2<CardPinValidationResponse>() {
                    @Override
                    public void a(b_2<CardPinValidationResponse> call, r<CardPinValidationResponse> response) {
                        if (response.e()) {
                            Logger.log("I", logTag + "success");

                            CardPinValidationResponse modelReceipt = response.a();
                            screen.showSummary(modelReceipt);
                        } else {
                            Logger.log("I", logTag + "failure");
                            // A non-success reply is not read. The view sees
                            // connectionErrorMessage, errorCode and a null last field instead.
                            CardPinValidationResponse modelReceipt = new CardPinValidationResponse(new CardPinValidationResponse.CardPinValidationResponseBody(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.showSummary(modelReceipt);
                        }
                    }

                    @Override
                    public void b(b_2<CardPinValidationResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        CardPinValidationResponse modelReceipt = new CardPinValidationResponse(new CardPinValidationResponse.CardPinValidationResponseBody(
                                "failure", errorMessage, errorCode, null));
                        screen.showSummary(modelReceipt);
                    }
                });
    }

    /**
     * Every outcome ends in one showPayOnIdSuccessTxns call. Failures arrive as a locally built
     * envelope with status "failure" and a null last field.
     */
    public void fetchPayOnIdSuccessTxns(APIInterface apiInterface, String authToken, PagedCustomerRequestEnvelope pagedCustomerRequestEnvelope, final DeviceInfoProvider screen){

        apiInterface.getPayOnIdSuccessTxns("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), pagedCustomerRequestEnvelope)
                .S(new d_2<SelectableMobileListResponseEnvelope>() {
                    @Override
                    public void a(b_2<SelectableMobileListResponseEnvelope> call, r<SelectableMobileListResponseEnvelope> response) {
                        if (response.e()) {
                            Logger.log("I", logTag + "success");

                            SelectableMobileListResponseEnvelope payOnIdMobileResponse = response.a();
                            screen.showPayOnIdSuccessTxns(payOnIdMobileResponse);
                        } else {
                            Logger.log("I", logTag + "failure");
                            SelectableMobileListResponseEnvelope payOnIdMobileResponse = new SelectableMobileListResponseEnvelope(new SelectableMobileListResponseEnvelope.SelectableMobileListResponse(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.showPayOnIdSuccessTxns(payOnIdMobileResponse);
                        }
                    }

                    @Override
                    public void b(b_2<SelectableMobileListResponseEnvelope> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        SelectableMobileListResponseEnvelope payOnIdMobileResponse = new SelectableMobileListResponseEnvelope(new SelectableMobileListResponseEnvelope.SelectableMobileListResponse(
                                "failure", errorMessage, errorCode, null));
                        screen.showPayOnIdSuccessTxns(payOnIdMobileResponse);
                    }
                });
    }

    /**
     * Every outcome ends in one showWalletCreated call. These log lines carry no logTag prefix.
     */
    public void createWallet(APIInterface apiInterface, String authToken, final ShopSession screen, CustomerRegistrationRequest customerRegistrationRequest) {
        apiInterface.createWallet("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), customerRegistrationRequest)
                .S(new d_2<CustomerRegistrationResponse>() {
                    @Override
                    public void a(b_2<CustomerRegistrationResponse> call, r<CustomerRegistrationResponse> response) {
                        if (response.e()) {
                            Logger.log("I", "success");
                            CustomerRegistrationResponse customerRegistrationResponse = response.a();
                            screen.showWalletCreated(customerRegistrationResponse);
                        } else {
                            Logger.log("I", "failure");
                            // A rejected creation reaches the view as connectionErrorMessage, so
                            // it looks the same as a connection problem.
                            CustomerRegistrationResponse customerRegistrationResponse = new CustomerRegistrationResponse(new CustomerRegistrationResponse.CustomerRegistrationResult(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.showWalletCreated(customerRegistrationResponse);
                        }
                    }

                    @Override
                    public void b(b_2<CustomerRegistrationResponse> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        CustomerRegistrationResponse customerRegistrationResponse = new CustomerRegistrationResponse(new CustomerRegistrationResponse.CustomerRegistrationResult(
                                "failure", errorMessage, errorCode, null));
                        screen.showWalletCreated(customerRegistrationResponse);
                    }
                });
    }

    /**
     * method is handed back unchanged with every result, whether success, non-success reply or
     * thrown error.
     */
    public void uploadKycDocuments(APIInterface apiInterface, final ReceiptView screen, String authToken, DocumentUploadRequest documentUploadRequest, final int method) {
        apiInterface.uploadKycDocuments("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), documentUploadRequest)
                .S(new d_2<GenericResponse>() {
                    @Override
                    public void a(b_2<GenericResponse> call, r<GenericResponse> response) {
                        if (response.e()) {
                            Logger.log("I", logTag + "success");

                            GenericResponse modelReceipt = response.a();
                            screen.showDetail(modelReceipt, method);
                        } else {
                            Logger.log("I", logTag + "failure");
                            // A non-success reply is replaced by a GenericResponse carrying
                            // connectionErrorMessage, errorCode and a null last field.
                            GenericResponse modelReceipt = new GenericResponse(new GenericResponse.GenericResponseData(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.showDetail(modelReceipt, method);
                        }
                    }

                    @Override
                    public void b(b_2<GenericResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        GenericResponse modelReceipt = new GenericResponse(new GenericResponse.GenericResponseData(
                                "failure", errorMessage, errorCode, null));
                        screen.showDetail(modelReceipt, method);
                    }
                });
    }

    public void validateBiller(APIInterface apiInterface, final AuthSession screen, String authToken, PayeeLookupRequest externalPaymentRequest) {
        // The request body is encrypted with the session key before it is sent
        apiInterface.validateBiller("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(externalPaymentRequest), AppUtils.getDecryptedSessionKey(screen.getContext())), PayeeLookupRequest.class))
                .S(new d_2<ExternalPaymentResponse>() {
                    @Override
                    public void a(b_2<ExternalPaymentResponse> call, r<ExternalPaymentResponse> response) {
                        if (response.e()) {
                            Logger.log("I", logTag + "success");

                            ExternalPaymentResponse externalPaymentResponse = response.a();
                            screen.showBillerValidation(externalPaymentResponse);
                        } else {
                            Logger.log("I", logTag + "failure");
                            ExternalPaymentResponse externalPaymentResponse = new ExternalPaymentResponse(new ExternalPaymentResponse.ExternalPaymentResponseBody(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.showBillerValidation(externalPaymentResponse);
                        }
                    }

                    @Override
                    public void b(b_2<ExternalPaymentResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        ExternalPaymentResponse externalPaymentResponse = new ExternalPaymentResponse(new ExternalPaymentResponse.ExternalPaymentResponseBody(
                                "failure", errorMessage, errorCode, null));
                        screen.showBillerValidation(externalPaymentResponse);
                    }
                });
    }

    /**
     * Every outcome ends in one showPayOnIdTxnList call.
     */
    public void fetchPayOnIdTxns(APIInterface apiInterface, final DeviceInfoProvider screen, String authToken, PagedTransactionRequestEnvelope pagedTransactionRequest){

        apiInterface.getPayOnIdTxns("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), pagedTransactionRequest)
                .S(new d_2<PayOnIdTransactionsListResponseEnvelope>() {
                    @Override
                    public void a(b_2<PayOnIdTransactionsListResponseEnvelope> call, r<PayOnIdTransactionsListResponseEnvelope> response) {
                        if (response.e()) {
                            Logger.log("I", "success");

                            PayOnIdTransactionsListResponseEnvelope pagedTransactions = response.a();
                            screen.showPayOnIdTxnList(pagedTransactions);
                        } else {
                            Logger.log("I", "failure");
                            PayOnIdTransactionsListResponseEnvelope pagedTransactions = new PayOnIdTransactionsListResponseEnvelope(new PayOnIdTransactionsListResponseEnvelope.PayOnIdTransactionsListResponse(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.showPayOnIdTxnList(pagedTransactions);
                        }
                    }

                    @Override
                    public void b(b_2<PayOnIdTransactionsListResponseEnvelope> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());
                        SoloErrorMessageProvider.getErrorMessage(t);
                        // A thrown error also reaches the view with connectionErrorMessage and
                        // errorCode.
                        PayOnIdTransactionsListResponseEnvelope pagedTransactions = new PayOnIdTransactionsListResponseEnvelope(new PayOnIdTransactionsListResponseEnvelope.PayOnIdTransactionsListResponse(
                                "failure", connectionErrorMessage, errorCode, null));
                        screen.showPayOnIdTxnList(pagedTransactions);
                    }
                });
    }

    /**
     * Every outcome ends in one showCategories call. These log lines carry no logTag prefix.
     */
    public void fetchOutletCategories(APIInterface apiInterface, String authToken, final BusinessCategoryView screen, OutletCategoryRequest outletCategoryRequest){
        apiInterface.getOutletCategories("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), outletCategoryRequest)
                .S(new d_2<OutletCategoryResponse>() {
                    @Override
                    public void a(b_2<OutletCategoryResponse> call, r<OutletCategoryResponse> response) {
                        if (response.e()) {
                            Logger.log("I", "success");

                            OutletCategoryResponse outletCategoryResponse = response.a();
                            screen.showCategories(outletCategoryResponse);
                        } else {
                            Logger.log("I", "failure");
                            OutletCategoryResponse outletCategoryResponse = new OutletCategoryResponse(new OutletCategoryResponse.OutletCategoryResult(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.showCategories(outletCategoryResponse);
                        }
                    }

                    @Override
                    public void b(b_2<OutletCategoryResponse> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        OutletCategoryResponse outletCategoryResponse = new OutletCategoryResponse(new OutletCategoryResponse.OutletCategoryResult(
                                "failure", errorMessage, errorCode, null));
                        screen.showCategories(outletCategoryResponse);
                    }
                });
    }

    /**
     * This works like uploadKycDocuments but goes through uploadKycDocumentsNonReg. The view gets
     * the same showDetail call, with method passed back unchanged.
     */
    public void uploadKycDocumentsNonRegistered(APIInterface apiInterface, final ReceiptView screen, String authToken, DocumentUploadRequest documentUploadRequest, final int method) {
        apiInterface.uploadKycDocumentsNonReg("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), documentUploadRequest)
                .S(new d_2<GenericResponse>() {
                    @Override
                    public void a(b_2<GenericResponse> call, r<GenericResponse> response) {
                        if (response.e()) {
                            Logger.log("I", logTag + "success");

                            GenericResponse modelReceipt = response.a();
                            screen.showDetail(modelReceipt, method);
                        } else {
                            Logger.log("I", logTag + "failure");
                            GenericResponse modelReceipt = new GenericResponse(new GenericResponse.GenericResponseData(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.showDetail(modelReceipt, method);
                        }
                    }

                    @Override
                    public void b(b_2<GenericResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        GenericResponse modelReceipt = new GenericResponse(new GenericResponse.GenericResponseData(
                                "failure", errorMessage, errorCode, null));
                        screen.showDetail(modelReceipt, method);
                    }
                });
    }

    /**
     * Every outcome ends in one showEmailCheck call. A non-success reply shows
     * connectionErrorMessage rather than anything the server sent.
     */
    public void checkValidEmail(APIInterface apiInterface, String authToken, final OnboardingView screen, EmailCheckRequest emailCheckRequest) {
        apiInterface.checkValidEmail("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), emailCheckRequest)
                .S(new d_2<EmailCheckResponse>() {
                    @Override
                    public void a(b_2<EmailCheckResponse> call, r<EmailCheckResponse> response) {
                        if (response.e()) {
                            Logger.log("I", "success");
                            EmailCheckResponse emailResponse = response.a();
                            screen.showEmailCheck(emailResponse);
                        } else {
                            Logger.log("I", "failure");
                            EmailCheckResponse emailResponse = new EmailCheckResponse(new EmailCheckResponse.EmailCheckResult(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.showEmailCheck(emailResponse);
                        }
                    }

                    @Override
                    public void b(b_2<EmailCheckResponse> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        EmailCheckResponse emailResponse = new EmailCheckResponse(new EmailCheckResponse.EmailCheckResult(
                                "failure", errorMessage, errorCode, null));
                        screen.showEmailCheck(emailResponse);
                    }
                });
    }

    /**
     * Every outcome ends in one showPayableCoupons call. Locally built failures carry a null last
     * field, so the view must not expect data there.
     */
    public void fetchPayableCoupons(APIInterface apiInterface, String authToken, final ActivityView screen, PaymentEventRequest paymentEventRequestEnvelope){
        apiInterface.getPayableCouponList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), paymentEventRequestEnvelope)
                .S(new d_2<PayableCouponResponse>() {
                    @Override
                    public void a(b_2<PayableCouponResponse> call, r<PayableCouponResponse> response) {
                        if (response.e()) {
                            Logger.log("I", "success");
                            PayableCouponResponse coupons = response.a();
                            screen.showPayableCoupons(coupons);
                        } else {
                            Logger.log("I", "failure");
                            PayableCouponResponse coupons = new PayableCouponResponse(new PayableCouponResponse.PayableCouponResult(
                                    "failure", connectionErrorMessage, errorCode, null));

                            screen.showPayableCoupons(coupons);
                        }
                    }

                    @Override
                    public void b(b_2<PayableCouponResponse> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        PayableCouponResponse coupons = new PayableCouponResponse(new PayableCouponResponse.PayableCouponResult(
                                "failure", errorMessage, errorCode, null));

                        screen.showPayableCoupons(coupons);
                    }
                });
    }

    /**
     * Every outcome ends in one showBillReminder call. Failures carry status "failure", errorCode
     * and a null last field.
     */
    public void editBillReminder(APIInterface apiInterface, final AccountView screen, String authToken, ScheduleRequest billReminderEnvelope) {
        apiInterface.editBillReminder("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), billReminderEnvelope)
                .S(new d_2<CustomerBillReminderResponse>() {
                    @Override
                    public void a(b_2<CustomerBillReminderResponse> call, r<CustomerBillReminderResponse> response) {
                        if (response.e()) {
                            Logger.log("I", logTag + "success");

                            CustomerBillReminderResponse billReminderResponse = response.a();
                            screen.showBillReminder(billReminderResponse);
                        } else {
                            Logger.log("I", logTag + "failure");
                            // A non-success reply is not read. The view is given
                            // connectionErrorMessage instead.
                            CustomerBillReminderResponse billReminderResponse = new CustomerBillReminderResponse(new CustomerBillReminderResponse.CustomerBillReminderResponseBody(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.showBillReminder(billReminderResponse);
                        }
                    }

                    @Override
                    public void b(b_2<CustomerBillReminderResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        CustomerBillReminderResponse billReminderResponse = new CustomerBillReminderResponse(new CustomerBillReminderResponse.CustomerBillReminderResponseBody(
                                "failure", errorMessage, errorCode, null));
                        screen.showBillReminder(billReminderResponse);
                    }
                });
    }

}
