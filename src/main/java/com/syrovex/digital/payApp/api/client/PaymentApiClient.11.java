package com.syrovex.digital.payApp.api.client;

import android.content.Context;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.data.model.biller.BillerCategoryListRequest;
import com.syrovex.digital.payApp.customerpayee.BillerCategoryListResponse;
import com.syrovex.digital.payApp.customerpayee.ScheduleRequest;
import com.syrovex.digital.payApp.c.a.settings.BiometricSettingsResponse;
import com.syrovex.digital.payApp.c.a.settings.MsisdnRequest;
import com.syrovex.digital.payApp.data.model.common.CustomerIdRequest;
import com.syrovex.digital.payApp.qrcode.QrListResponse;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.data.model.nic.NicCheckRequest;
import com.syrovex.digital.payApp.beneficiary.AddBeneficiaryResponse;
import com.syrovex.digital.payApp.data.model.payee.AddPayeeRequest;
import com.syrovex.digital.payApp.api.wallet.CardListResponse;
import com.syrovex.digital.payApp.api.wallet.ExistingNicResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionSelectRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentRequest;
import com.syrovex.digital.payApp.model.txn.TransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransferRequestEnvelope;
import com.syrovex.digital.payApp.api.dto2.RegistrationBody;
import com.syrovex.digital.payApp.api.dto2.SignUpResponse;
import com.syrovex.digital.payApp.data.model.transfer.TransferRequest;
import com.syrovex.digital.payApp.transfer.TransferResponse;
import com.syrovex.digital.payApp.app.listener.AccountView;
import com.syrovex.digital.payApp.app.listener.AmountProvider;
import com.syrovex.digital.payApp.app.listener.AumQrDeleteListener;
import com.syrovex.digital.payApp.listener.BiometricLoginListener;
import com.syrovex.digital.payApp.app.listener.CasaFlowListener;
import com.syrovex.digital.payApp.app.listener.DeviceInfoProvider;
import com.syrovex.digital.payApp.app.listener.GuestSession;
import com.syrovex.digital.payApp.app.listener.InfoView;
import com.syrovex.digital.payApp.app.listener.PassengerView;
import com.syrovex.digital.payApp.app.listener.PayeeView;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.encryption.RequestEncryptor;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import m.b_2;
import m.d_2;
import m.r;

/**
 * Each public method sends one request through the given APIInterface and reports back only
 * through the listener it receives. It returns nothing. Every outcome, including rejected and
 * thrown ones, reaches the listener as the same response type. Failures carry status "failure",
 * errorCode and a message, so callers handle a single callback shape.
 */
public class PaymentApiClient implements SensitiveParams {

    /**
     * Expands to "PaymentApiClient: ". Some handlers below log without this prefix.
     */
    private final String logTag = PaymentApiClient.class.getSimpleName() + ": ";

    /**
     * Public, static and mutable, so it is shared by all instances. Reassigning it changes the
     * message in every failure built afterwards.
     */
    public static String connectionErrorMessage = "There seems to be a problem when connecting to Solo. Please try again later";
    /**
     * The same code is used for both failure paths, so a caller cannot tell a rejected response
     * from a thrown error by code alone.
     */
    public static String errorCode = "1";


    /**
     * The body is encrypted with the session key read through listener.getContext().
     * addProfileInfo in this class stores that key, and it must run first for the key to be
     * current.
     */
    public void addNewPayee(APIInterface apiInterface, final String sessionToken, AddPayeeRequest requestBodyString, PayeeView listener) {

        // The request body is encrypted with the session key before it is sent
        String encryptedRequest = RequestEncryptor.encryptRequest(new Gson().toJson(requestBodyString), AppUtils.getDecryptedSessionKey(listener.getContext()));

        // The encrypted string is parsed back into AddPayeeRequest. The encryptor's output must
        // therefore be JSON whose field names match that class. Gson drops undeclared fields and
        // leaves absent ones at their defaults.
        b_2<AddBeneficiaryResponse> call = apiInterface.addNewPayee("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), new Gson().fromJson(encryptedRequest, AddPayeeRequest.class));
        call.S(new d_2<AddBeneficiaryResponse>() {
            @Override
            public void a(b_2<AddBeneficiaryResponse> call, r<AddBeneficiaryResponse> response) {
                AddBeneficiaryResponse addBeneficiaryResponse;
                // When response.e() is false, no body from response.a() is used. A failure result
                // with connectionErrorMessage is built locally instead.
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    addBeneficiaryResponse = response.a();
                    listener.onAddPayeeResponse(addBeneficiaryResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // The trailing null leaves the failure result without a payload. Listeners
                    // must not expect data on "failure".
                    addBeneficiaryResponse = new AddBeneficiaryResponse(new AddBeneficiaryResponse.AddBeneficiaryResult("failure", connectionErrorMessage, errorCode, null));
                    listener.onAddPayeeResponse(addBeneficiaryResponse);
                }
            }

            @Override
            public void b(b_2<AddBeneficiaryResponse> call, Throwable t) {
                // If t.getMessage() returns null, string concatenation logs "Unexpected error :
                // null".
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                // Unlike the response-side failure, this message comes from the throwable, so
                // thrown errors can show different text.
                String errMsg = ErrorMessageProvider.getErrorMessage(t);
                AddBeneficiaryResponse addBeneficiaryResponse = new AddBeneficiaryResponse(new AddBeneficiaryResponse.AddBeneficiaryResult("failure", errMsg, errorCode, null));
                listener.onAddPayeeResponse(addBeneficiaryResponse);
            }
        });
    }

    /**
     * Sent as a plain body with no session-key encryption, unlike addNewPayee.
     */
    public void getAumQrList(APIInterface apiInterface, final AumQrDeleteListener listener, String sessionToken, CustomerIdRequest requestBodyString) {

        b_2<QrListResponse> call = apiInterface.getAumQrList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), requestBodyString);
        call.S(new d_2<QrListResponse>() {
            @Override
            public void a(b_2<QrListResponse> call, r<QrListResponse> response) {
                QrListResponse qrListResponse;
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    qrListResponse = response.a();
                    listener.onQrListResponse(qrListResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    qrListResponse = new QrListResponse(new QrListResponse.QrListResult("failure", connectionErrorMessage, errorCode, null));
                    listener.onQrListResponse(qrListResponse);
                }
            }

            @Override
            public void b(b_2<QrListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = ErrorMessageProvider.getErrorMessage(t);
                QrListResponse qrListResponse = new QrListResponse(new QrListResponse.QrListResult("failure", errMsg, errorCode, null));
                listener.onQrListResponse(qrListResponse);
            }
        });
    }

    /**
     * AmountProvider also receives getCardListCreditCardPayble results, so one implementer may
     * handle both callbacks.
     */
    public void getPayOptionDetails(APIInterface apiInterface, final AmountProvider amountProvider, String sessionToken, PaymentOptionSelectRequest paymentOptionSelectRequest) {

        b_2<PaymentOptionResponse> call = apiInterface.payOptionDetails("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), paymentOptionSelectRequest);
        call.S(new d_2<PaymentOptionResponse>() {
            @Override
            public void a(b_2<PaymentOptionResponse> call, r<PaymentOptionResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    PaymentOptionResponse paymentOptionResponse = response.a();
                    amountProvider.onPaymentOptionDetailsResponse(paymentOptionResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    PaymentOptionResponse paymentOptionResponse = new PaymentOptionResponse(new PaymentOptionResponse.PaymentOptionResponseBody("failure", connectionErrorMessage, errorCode, null));
                    amountProvider.onPaymentOptionDetailsResponse(paymentOptionResponse);
                }
            }

            @Override
            public void b(b_2<PaymentOptionResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = ErrorMessageProvider.getErrorMessage(t);
                PaymentOptionResponse paymentOptionResponse = new PaymentOptionResponse(new PaymentOptionResponse.PaymentOptionResponseBody("failure", errMsg, errorCode, null));
                amountProvider.onPaymentOptionDetailsResponse(paymentOptionResponse);
            }
        });
    }


    /**
     * The body goes out unencrypted. Only listener is used for the outcome.
     */
    public void checkBioAuthForLogin(APIInterface apiInterface, final String sessionToken, final Context context, final BiometricLoginListener listener, MsisdnRequest requestBody) {
        b_2<BiometricSettingsResponse> call = apiInterface.checkBioAuthForLogin("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), requestBody);
        call.S(new d_2<BiometricSettingsResponse>() {
            @Override
            public void a(b_2<BiometricSettingsResponse> call, r<BiometricSettingsResponse> response) {
                BiometricSettingsResponse biometricSettingsResponse;
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    biometricSettingsResponse = response.a();
                    listener.onBioAuthResponse(biometricSettingsResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    biometricSettingsResponse = new BiometricSettingsResponse(new BiometricSettingsResponse.BiometricSettingsResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.onBioAuthResponse(biometricSettingsResponse);
                }
            }

            @Override
            public void b(b_2<BiometricSettingsResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = ErrorMessageProvider.getErrorMessage(t);
                BiometricSettingsResponse biometricSetting = new BiometricSettingsResponse(new BiometricSettingsResponse.BiometricSettingsResponseData("failure", errMsg, errorCode, null));
                listener.onBioAuthResponse(biometricSetting);
            }
        });
    }


    /**
     * Besides the encrypted registration body, this call sends the device id from listener's
     * context. It is also the one method here that stores a new session key.
     */
    public void addProfileInfo(APIInterface apiInterface, final ReceiptView listener, String sessionToken, RegistrationBody body) {

        // The request body is encrypted with the session key before it is sent
        String encryptedRequest = RequestEncryptor.encryptRequest(new Gson().toJson(body), AppUtils.getDecryptedSessionKey(listener.getContext()));

        // The encrypted JSON is parsed back into RegistrationBody, so its field names must match
        // that class.
        b_2<SignUpResponse> call = apiInterface.addProfileInfo("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), AppUtils.getDeviceId(listener.getContext()), new Gson().fromJson(encryptedRequest, RegistrationBody.class));
        call.S(new d_2<SignUpResponse>() {
            @Override
            public void a(b_2<SignUpResponse> call, r<SignUpResponse> response) {
                SignUpResponse signUpResponse;
                if (response.e()) {
                    // Logged without logTag.
                    Logger.log("I", "success");
                    signUpResponse = response.a();
                    // The auth token is read from the response headers and passed to the listener
                    // only on this branch. Both failure branches pass null, so
                    // onProfileInfoResponse must accept a null token.
                    String authToken = AppUtils.getAuthorizationHeader(response.d());
                    // This local shadows the sessionToken parameter. It holds the session key
                    // header from this response, not the token that was sent.
                    String sessionToken = AppUtils.getSessionKeyHeader(response.d());
                    // Saved before the listener runs, so any encrypted request started from
                    // onProfileInfoResponse reads the newly stored key.
                    AppUtils.saveEncryptSessionKey(listener.getContext(), sessionToken);

                    listener.onProfileInfoResponse(signUpResponse, authToken);
                } else {
                    Logger.log("I", "failure");
                    signUpResponse = new SignUpResponse(new SignUpResponse.SignUpResult("failure", connectionErrorMessage, errorCode, null));
                    listener.onProfileInfoResponse(signUpResponse, null);
                }
            }

            @Override
            public void b(b_2<SignUpResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errMsg = ErrorMessageProvider.getErrorMessage(t);
                SignUpResponse signUpResponse = new SignUpResponse(new SignUpResponse.SignUpResult("failure", errMsg, errorCode, null));
                listener.onProfileInfoResponse(signUpResponse, null);
            }
        });
    }

    /**
     * Unencrypted body. The same endpoint is also used by getBillerCategoryListByAccount.
     */
    public void getBillerCategoryList(APIInterface apiInterface, final InfoView listener, String sessionToken, BillerCategoryListRequest requestBodyString) {
        b_2<BillerCategoryListResponse> call = apiInterface.billerCategoryList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), requestBodyString);
        call.S(new d_2<BillerCategoryListResponse>() {
            @Override
            public void a(b_2<BillerCategoryListResponse> call, r<BillerCategoryListResponse> response) {
                BillerCategoryListResponse billerCategoryListResponse;
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    billerCategoryListResponse = response.a();
                    listener.onBillerCategoryListResponse(billerCategoryListResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    billerCategoryListResponse = new BillerCategoryListResponse(new BillerCategoryListResponse.BillerCategoryListResponseBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onBillerCategoryListResponse(billerCategoryListResponse);
                }
            }

            @Override
            public void b(b_2<BillerCategoryListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = ErrorMessageProvider.getErrorMessage(t);
                BillerCategoryListResponse billerCategoryListResponse = new BillerCategoryListResponse(new BillerCategoryListResponse.BillerCategoryListResponseBody("failure", errMsg, errorCode, null));
                listener.onBillerCategoryListResponse(billerCategoryListResponse);
            }
        });
    }


    /**
     * Unencrypted body. The result goes to AmountProvider.onCardListResponse on every path.
     */
    public void getCardListCreditCardPayble(APIInterface apiInterface, final AmountProvider amountProvider, String sessionToken, PaymentRequest paymentRequest) {
        b_2<CardListResponse> call = apiInterface.cardListCreditCardPayble("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), paymentRequest);
        call.S(new d_2<CardListResponse>() {
            @Override
            public void a(b_2<CardListResponse> call, r<CardListResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    CardListResponse cardListResponse = response.a();
                    amountProvider.onCardListResponse(cardListResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    CardListResponse cardListResponse = new CardListResponse(new CardListResponse.CardListResponseBody("failure", connectionErrorMessage, errorCode, null));
                    amountProvider.onCardListResponse(cardListResponse);
                }
            }

            @Override
            public void b(b_2<CardListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = ErrorMessageProvider.getErrorMessage(t);
                CardListResponse cardListResponse = new CardListResponse(new CardListResponse.CardListResponseBody("failure", errMsg, errorCode, null));
                amountProvider.onCardListResponse(cardListResponse);
            }
        });
    }

    /**
     * Unencrypted body. Its handlers log without logTag.
     */
    public void checkNicRequired(APIInterface apiInterface, final CasaFlowListener listener, String sessionToken, NicCheckRequest requestBodyString) {
        b_2<ExistingNicResponse> call = apiInterface.checkNicRequired("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), requestBodyString);
        call.S(new d_2<ExistingNicResponse>() {
            @Override
            public void a(b_2<ExistingNicResponse> call, r<ExistingNicResponse> response) {
                ExistingNicResponse existingNicResponse;
                if (response.e()) {
                    Logger.log("I", "success");
                    existingNicResponse = response.a();
                    listener.onNicRequiredResponse(existingNicResponse);
                } else {
                    Logger.log("I", "failure");
                    existingNicResponse = new ExistingNicResponse(new ExistingNicResponse.ExistingNicResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.onNicRequiredResponse(existingNicResponse);
                }
            }

            @Override
            public void b(b_2<ExistingNicResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errMsg = ErrorMessageProvider.getErrorMessage(t);
                ExistingNicResponse existingNicResponse = new ExistingNicResponse(new ExistingNicResponse.ExistingNicResponseData("failure", errMsg, errorCode, null));
                listener.onNicRequiredResponse(existingNicResponse);
            }
        });
    }

    /**
     * The transfer body is encrypted with the key read through listener.getContext().
     */
    public void initiateTransfer(APIInterface apiInterface, final PassengerView listener, String sessionToken, TransferRequest requestBodyString) {
        // The request body is encrypted with the session key before it is sent
        String encryptedRequest = RequestEncryptor.encryptRequest(new Gson().toJson(requestBodyString), AppUtils.getDecryptedSessionKey(listener.getContext()));

        // The encrypted JSON is parsed back into TransferRequest, so its field names must match
        // that class.
        b_2<TransferResponse> call = apiInterface.initiateTransfer("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), new Gson().fromJson(encryptedRequest, TransferRequest.class));
        call.S(new d_2<TransferResponse>() {
            @Override
            public void a(b_2<TransferResponse> call, r<TransferResponse> response) {
                TransferResponse transferResponse;
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    transferResponse = response.a();
                    listener.onTransferResponse(transferResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    transferResponse = new TransferResponse(new TransferResponse.TransferResultBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onTransferResponse(transferResponse);
                }
            }

            @Override
            public void b(b_2<TransferResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = ErrorMessageProvider.getErrorMessage(t);
                TransferResponse transferResponse = new TransferResponse(new TransferResponse.TransferResultBody("failure", errMsg, errorCode, null));
                listener.onTransferResponse(transferResponse);
            }
        });
    }

    /**
     * The envelope is encrypted with the key read through infoProvider.getContext().
     */
    public void initiatePayOnIdTxn(APIInterface apiInterface, final DeviceInfoProvider infoProvider, String sessionToken, TransferRequestEnvelope request) {

        // The request body is encrypted with the session key before it is sent
        String encryptedRequest = RequestEncryptor.encryptRequest(new Gson().toJson(request), AppUtils.getDecryptedSessionKey(infoProvider.getContext()));
        // Unlike the other calls, the trailing comma is on the first line. The argument order is
        // the same.
        b_2<TransactionInfoResponseEnvelope> call = apiInterface.initiatePayOnIdTxn("6.2.2", 6222, AppUtils.getPlatformName(), "Customer",
                sessionToken, AppUtils.getAppSignature(), new Gson().fromJson(encryptedRequest, TransferRequestEnvelope.class));

        call.S(new d_2<TransactionInfoResponseEnvelope>() {
            @Override
            public void a(b_2<TransactionInfoResponseEnvelope> call, r<TransactionInfoResponseEnvelope> response) {
                TransactionInfoResponseEnvelope transactionInfoResponseEnvelope;
                if (response.e()) {
                    Logger.log("I", "success");
                    transactionInfoResponseEnvelope = response.a();
                    infoProvider.onPayOnIdTxnResponse(transactionInfoResponseEnvelope);
                } else {
                    Logger.log("I", "failure");
                    transactionInfoResponseEnvelope = new TransactionInfoResponseEnvelope(new TransactionInfoResponseEnvelope.TransactionInfoResponse("failure", connectionErrorMessage, errorCode, null));
                    infoProvider.onPayOnIdTxnResponse(transactionInfoResponseEnvelope);
                }
            }

            @Override
            public void b(b_2<TransactionInfoResponseEnvelope> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                ErrorMessageProvider.getErrorMessage(t);
                // This failure carries connectionErrorMessage, so onPayOnIdTxnResponse gets the
                // same text for every failure.
                TransactionInfoResponseEnvelope transactionInfoResponseEnvelope = new TransactionInfoResponseEnvelope(new TransactionInfoResponseEnvelope.TransactionInfoResponse("failure", connectionErrorMessage, errorCode, null));
                infoProvider.onPayOnIdTxnResponse(transactionInfoResponseEnvelope);

            }
        });
    }


    /**
     * This calls the same billerCategoryList endpoint with the same request type as
     * getBillerCategoryList. Only the receiver differs: GuestSession instead of InfoView.
     */
    public void getBillerCategoryListByAccount(APIInterface apiInterface, final GuestSession guestSession, String sessionToken, BillerCategoryListRequest requestBodyString) {
        b_2<BillerCategoryListResponse> call = apiInterface.billerCategoryList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), requestBodyString);
        call.S(new d_2<BillerCategoryListResponse>() {
            @Override
            public void a(b_2<BillerCategoryListResponse> call, r<BillerCategoryListResponse> response) {
                BillerCategoryListResponse billerCategoryListResponse;
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    billerCategoryListResponse = response.a();
                    guestSession.onBillerCategoryListResponse(billerCategoryListResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    billerCategoryListResponse = new BillerCategoryListResponse(new BillerCategoryListResponse.BillerCategoryListResponseBody("failure", connectionErrorMessage, errorCode, null));
                    guestSession.onBillerCategoryListResponse(billerCategoryListResponse);
                }
            }

            @Override
            public void b(b_2<BillerCategoryListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = ErrorMessageProvider.getErrorMessage(t);
                BillerCategoryListResponse billerCategoryListResponse = new BillerCategoryListResponse(new BillerCategoryListResponse.BillerCategoryListResponseBody("failure", errMsg, errorCode, null));
                guestSession.onBillerCategoryListResponse(billerCategoryListResponse);
            }
        });
    }

    /**
     * The result is a GenericResponse. On every path it is delivered through
     * accountView.onBillReminderResponse.
     */
    public void addBillReminder(APIInterface apiInterface, final AccountView accountView, String sessionToken, ScheduleRequest requestBodyString) {
        b_2<GenericResponse> call = apiInterface.addBillReminder("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), requestBodyString);
        call.S(new d_2<GenericResponse>() {
            @Override
            public void a(b_2<GenericResponse> call, r<GenericResponse> response) {
                GenericResponse genericResponse;

                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    genericResponse = response.a();
                    accountView.onBillReminderResponse(genericResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // Built the same way as the other failures: status "failure", the shared
                    // message and code, and no payload.
                    genericResponse = new GenericResponse(new GenericResponse.GenericResponseData("failure", connectionErrorMessage, errorCode, null));
                    accountView.onBillReminderResponse(genericResponse);
                }

            }

            @Override
            public void b(b_2<GenericResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = ErrorMessageProvider.getErrorMessage(t);
                GenericResponse genericResponse = new GenericResponse(new GenericResponse.GenericResponseData("failure", errMsg, errorCode, null));
                accountView.onBillReminderResponse(genericResponse);

            }
        });
    }

}
