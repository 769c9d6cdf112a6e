package com.syrovex.digital.payApp.api.client;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.customerpayee.BillerCategorySearchRequest;
import com.syrovex.digital.payApp.customerpayee.CustomerPayeeCountResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerPayeeListResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerPayeeRequest;
import com.syrovex.digital.payApp.customerpayee.PayeeCreateRequest;
import com.syrovex.digital.payApp.customerpayee.PayeeTypeListResponse;
import com.syrovex.digital.payApp.api.coupon.CouponPaymentRequest;
import com.syrovex.digital.payApp.api.coupon.CouponTransactionResponse;
import com.syrovex.digital.payApp.voucher.model.CustomerInfoRequest;
import com.syrovex.digital.payApp.data.model.customer.CustomerInfoResponse;
import com.syrovex.digital.payApp.api.dto2.CustomerStatusResponse;
import com.syrovex.digital.payApp.data.model.login.LoginRequest;
import com.syrovex.digital.payApp.outlet.PaymentRequest;
import com.syrovex.digital.payApp.outlet.PaymentResponse;
import com.syrovex.digital.payApp.merchantPayment.TransactionResponse;
import com.syrovex.digital.payApp.merchantPayment.TransactionStatusRequest;
import com.syrovex.digital.payApp.api.profile.PinTransferRequest;
import com.syrovex.digital.payApp.api.profile.TransferStatusResponse;
import com.syrovex.digital.payApp.app.listener.AccountView;
import com.syrovex.digital.payApp.app.listener.BankView;
import com.syrovex.digital.payApp.app.listener.CardView3;
import com.syrovex.digital.payApp.app.listener.ChartView;
import com.syrovex.digital.payApp.app.listener.ClearView;
import com.syrovex.digital.payApp.app.listener.DirectPaymentView;
import com.syrovex.digital.payApp.app.listener.FormView;
import com.syrovex.digital.payApp.app.listener.InfoView;
import com.syrovex.digital.payApp.app.listener.ListView;
import com.syrovex.digital.payApp.listener.PayeeAddView;
import com.syrovex.digital.payApp.listener.PushPaymentView;
import com.syrovex.digital.payApp.app.listener.RowListView;
import com.syrovex.digital.payApp.encryption.RequestEncryptor;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps each backend call so that its view gets exactly one callback per request: the parsed body
 * on a 2xx reply, or a locally built body with status "failure" on a non-2xx reply or a transport
 * error. Views must therefore treat a "failure" status as a normal result rather than expect an
 * exception.
 */
public class PaymentApiClient implements SensitiveParams {
    /**
     * Only some methods prefix their log lines with this tag, so log output for the remaining
     * calls carries no class name.
     */
    private final String logTag = PaymentApiClient.class.getSimpleName() + ": ";
    /**
     * Used only when the server answered with a non-2xx status. Transport failures take their text
     * from ApiErrorHandler instead. The field is public, static and not final, so any reassignment
     * changes every fallback response built afterwards.
     */
    public static String connectionErrorMessage = "There seems to be a problem when connecting to Solo. Please try again later";
    /**
     * Every locally built failure body carries this same code, whichever call produced it. A view
     * cannot tell from the code alone whether the reply was non-2xx or a transport failure.
     */
    public static String errorCode = "1";

    /**
     * Sends a transfer with an encrypted body and reports the outcome through showCardItem on both
     * the success and the failure paths.
     */
    public void sendMoney(APIInterface apiInterface, final CardView3 requestClearance, String token, PinTransferRequest pinTransferRequest) {
        // Every call in this class passes the same literal pair first, so a change to one call has
        // to be repeated in all the others. The request is turned into JSON, encrypted with the
        // session key and parsed back into PinTransferRequest. That only works while
        // encryptRequest returns JSON that fits this class. The session key is read here, before
        // enqueue, so the request uses whichever key is stored at call time.
        apiInterface.sendMoney("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", token, AppUtils.getAppSignature(),
                new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(pinTransferRequest),
                        AppUtils.getDecryptedSessionKey(requestClearance.getContext())), PinTransferRequest.class)).
                enqueue(new Callback<TransferStatusResponse>() {
                    @Override
                    public void onResponse(Call<TransferStatusResponse> call, Response<TransferStatusResponse> response) {
                        // isSuccessful is true only for 2xx codes. Any other code, even one with
                        // an error body, goes to the fallback branch below.
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            TransferStatusResponse transferStatusResponse = response.body();
                            requestClearance.showCardItem(transferStatusResponse);

                        } else {
                            Logger.log("I", logTag + "failure");

                            // The last argument is null, so views must not expect a payload on the
                            // failure path.
                            TransferStatusResponse transferStatusResponse =
                                    new TransferStatusResponse(new TransferStatusResponse.TransferStatusResponseBody(
                                            "failure", connectionErrorMessage, errorCode, null));
                            requestClearance.showCardItem(transferStatusResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<TransferStatusResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                        // Reached when no HTTP response arrived at all, for example a network
                        // error or a reply that could not be converted. The message therefore
                        // comes from the Throwable rather than from connectionErrorMessage.
                        String errorMessage = ApiErrorHandler.getErrorMessage(t);
                        TransferStatusResponse transferStatusResponse =
                                new TransferStatusResponse(new TransferStatusResponse.TransferStatusResponseBody(
                                        "failure",
                                        errorMessage,
                                        errorCode,
                                        null));
                        requestClearance.showCardItem(transferStatusResponse);
                    }
                });

    }

    /**
     * Unlike the transfer and payment calls, this request is sent as passed in, with no encryption
     * step. It uses the same endpoint as checkMsisdnForWallet but reports to showCard.
     */
    public void checkMsisdn(APIInterface apiInterface, final ListView requestClearance, String token, CustomerInfoRequest customerInfoRequest) {
        apiInterface.checkMsisdn("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", token, AppUtils.getAppSignature(), customerInfoRequest)
                .enqueue(new Callback<CustomerInfoResponse>() {
                    @Override
                    public void onResponse(Call<CustomerInfoResponse> call, Response<CustomerInfoResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", "success");

                            CustomerInfoResponse customerInfoResponse = response.body();
                            requestClearance.showCard(customerInfoResponse);

                        } else {
                            Logger.log("I", "failure");

                            CustomerInfoResponse customerInfoResponse =
                                    new CustomerInfoResponse(new CustomerInfoResponse.CustomerInfoResult(
                                            "failure", connectionErrorMessage, errorCode, null
                                    ));

                            requestClearance.showCard(customerInfoResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerInfoResponse> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());
                        String error_message = ApiErrorHandler.getErrorMessage(t);
                        CustomerInfoResponse customerInfoResponse =
                                new CustomerInfoResponse(new CustomerInfoResponse.CustomerInfoResult(
                                        "failure", error_message, errorCode, null
                                ));
                        requestClearance.showCard(customerInfoResponse);
                    }
                });
    }

    /**
     * sickness and inflammation are passed through unchanged in the positions this login call
     * defines. The device id and session key both come from redSignView's context, read before the
     * request is queued.
     */
    public void login(APIInterface apiInterface, final FormView redSignView, String sickness, String inflammation, LoginRequest loginRequest) {
        apiInterface.login("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sickness,
                AppUtils.getAppSignature(), inflammation, AppUtils.getDeviceId(redSignView.getContext()), new Gson().fromJson(
                        RequestEncryptor.encryptRequest(new Gson().toJson(loginRequest),
                                AppUtils.getDecryptedSessionKey(redSignView.getContext())), LoginRequest.class)).
                enqueue(new Callback<CustomerStatusResponse>() {
                    @Override
                    public void onResponse(Call<CustomerStatusResponse> call, Response<CustomerStatusResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", "success");

                            CustomerStatusResponse customerStatusResponse = response.body();
                            // Both headers are read from the same response before the OTP check.
                            // On the OTP path the session key header is still passed on unchanged.
                            String authorizationHeader = AppUtils.getAuthorizationHeader(response.headers());
                            String sessionKey = AppUtils.getSessionKeyHeader(response.headers());

                            // while OTP confirmation is pending, the OTP token is handed on instead of the authorization header
                            if (customerStatusResponse.response.isOtpConfirmationRequired) {
                                authorizationHeader = AppUtils.getLoginOtpToken(response.headers());
                            }
                            redSignView.showField(customerStatusResponse, authorizationHeader, sessionKey);
                        } else {
                            Logger.log("I", "failure");

                            CustomerStatusResponse customerStatusResponse =
                                    new CustomerStatusResponse(new CustomerStatusResponse.CustomerStatusResult(
                                            "failure", connectionErrorMessage, errorCode, null
                                    ));

                            // On both failure paths the view receives null for the authorization
                            // value and the session key, so it must not store them as credentials.
                            redSignView.showField(customerStatusResponse, null, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerStatusResponse> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());

                        String error_message = ApiErrorHandler.getErrorMessage(t);
                        CustomerStatusResponse customerStatusResponse =
                                new CustomerStatusResponse(new CustomerStatusResponse.CustomerStatusResult(
                                        "failure", error_message, errorCode, null
                                ));

                        redSignView.showField(customerStatusResponse, null, null);
                    }
                });
    }

    /**
     * Adds a payee with an encrypted body. The request class must survive the JSON
     * encrypt-and-parse round trip, as in sendMoney. Shares its endpoint and result handling with
     * addBillerFromSource and differs only in the view notified.
     */
    public void addBiller(APIInterface apiInterface, final PayeeAddView authorisedView, String authToken, PayeeCreateRequest payeeCreateRequest) {
        apiInterface.addBiller("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(),
                new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(payeeCreateRequest),
                        AppUtils.getDecryptedSessionKey(authorisedView.getContext())),
                        PayeeCreateRequest.class))
                .enqueue(new Callback<CustomerPayeeCountResponse>() {
                    @Override
                    public void onResponse(Call<CustomerPayeeCountResponse> call, Response<CustomerPayeeCountResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            CustomerPayeeCountResponse customerPayeeCountResponse = response.body();
                            authorisedView.onPayeeAdded(customerPayeeCountResponse);

                        } else {
                            Logger.log("I", logTag + "failure");

                            CustomerPayeeCountResponse customerPayeeCountResponse =
                                    new CustomerPayeeCountResponse(new CustomerPayeeCountResponse.
                                            CustomerPayeeCountResponseBody("failure",
                                            connectionErrorMessage, errorCode, null));

                            authorisedView.onPayeeAdded(customerPayeeCountResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerPayeeCountResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        String error_message = ApiErrorHandler.getErrorMessage(t);

                        CustomerPayeeCountResponse customerPayeeCountResponse =
                                new CustomerPayeeCountResponse(new CustomerPayeeCountResponse.
                                        CustomerPayeeCountResponseBody("failure", error_message,
                                        errorCode, null));

                        authorisedView.onPayeeAdded(customerPayeeCountResponse);
                    }
                });
    }

    /**
     * The payee request is sent without encryption. Every outcome reaches showRowGroup; the
     * fallback body carries a null payload.
     */
    public void getBillerDetail(APIInterface apiInterface, final RowListView billerView, String authToken, CustomerPayeeRequest customerPayeeRequest) {
        apiInterface.getBillerDetail("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), customerPayeeRequest)
                .enqueue(new Callback<CustomerPayeeListResponse>() {
                    @Override
                    public void onResponse(Call<CustomerPayeeListResponse> call, Response<CustomerPayeeListResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            CustomerPayeeListResponse customerPayeeListResponse = response.body();
                            billerView.showRowGroup(customerPayeeListResponse);
                        } else {
                            Logger.log("I", logTag + "failure");

                            CustomerPayeeListResponse customerPayeeListResponse =
                                    new CustomerPayeeListResponse(new CustomerPayeeListResponse.
                                            CustomerPayeeListResponseBody("failure",
                                            connectionErrorMessage, errorCode, null));

                            billerView.showRowGroup(customerPayeeListResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerPayeeListResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        String error_message = ApiErrorHandler.getErrorMessage(t);

                        CustomerPayeeListResponse customerPayeeListResponse =
                                new CustomerPayeeListResponse(new CustomerPayeeListResponse.
                                        CustomerPayeeListResponseBody("failure", error_message,
                                        errorCode, null));
                        billerView.showRowGroup(customerPayeeListResponse);

                    }
                });
    }

    /**
     * Sends the status request unencrypted. The same endpoint and handling are repeated in
     * setPushPaymentStatusFromSource for a BankView, so changes to the headers or fallbacks need
     * to be made in both places.
     */
    public void setPushPaymentStatus(APIInterface apiInterface, final PushPaymentView pushPaymentView, String authToken, TransactionStatusRequest transactionStatusRequest) {
        apiInterface.setPushPaymentStatus("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), transactionStatusRequest)
                .enqueue(new Callback<TransactionResponse>() {
                    @Override
                    public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            TransactionResponse transactionResponse = response.body();
                            pushPaymentView.onPaymentStatusUpdated(transactionResponse);
                        } else {
                            Logger.log("I", logTag + "failure");
                            TransactionResponse transactionResponse =
                                    new TransactionResponse(new TransactionResponse.TransactionResponseBody(
                                            "failure", connectionErrorMessage, errorCode, null));

                            pushPaymentView.onPaymentStatusUpdated(transactionResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<TransactionResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                        String error_message = ApiErrorHandler.getErrorMessage(t);
                        TransactionResponse transactionResponse =
                                new TransactionResponse(new TransactionResponse.TransactionResponseBody(
                                        "failure", error_message, errorCode, null));

                        pushPaymentView.onPaymentStatusUpdated(transactionResponse);
                    }
                });
    }

    /**
     * Same endpoint and arguments as checkMsisdn. Only the receiving view and its callback,
     * showCardItem2, differ.
     */
    public void checkMsisdnForWallet(APIInterface apiInterface, final ClearView transferView, String authToken, CustomerInfoRequest customerInfoRequest) {
        apiInterface.checkMsisdn("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), customerInfoRequest)
                .enqueue(new Callback<CustomerInfoResponse>() {
                    @Override
                    public void onResponse(Call<CustomerInfoResponse> call, Response<CustomerInfoResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", "success");

                            CustomerInfoResponse customerInfoResponse = response.body();

                            transferView.showCardItem2(customerInfoResponse);

                        } else {
                            Logger.log("I", "failure");

                            CustomerInfoResponse customerInfoResponse = new CustomerInfoResponse(new CustomerInfoResponse
                                    .CustomerInfoResult("failure", connectionErrorMessage, errorCode, null));

                            transferView.showCardItem2(customerInfoResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerInfoResponse> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());

                        String error_message = ApiErrorHandler.getErrorMessage(t);
                        CustomerInfoResponse customerInfoResponse = new CustomerInfoResponse(new CustomerInfoResponse
                                .CustomerInfoResult("failure", error_message, errorCode, null));

                        transferView.showCardItem2(customerInfoResponse);
                    }
                });
    }

    /**
     * The device id is taken from the caller here, whereas login derives it from the view's
     * context. The payment body goes through the same encrypt-and-parse round trip as sendMoney.
     */
    public void makeDirectPayment(APIInterface apiInterface, final DirectPaymentView directPaymentView, String authToken, String deviceId, PaymentRequest paymentRequest) {
        apiInterface.makeDirectPayment("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), deviceId,
                new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(paymentRequest),
                        AppUtils.getDecryptedSessionKey(directPaymentView.getContext())), PaymentRequest.class))
                .enqueue(new Callback<PaymentResponse>() {
                    @Override
                    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", "success");

                            PaymentResponse paymentResponse = response.body();
                            directPaymentView.onDirectPaymentResult(paymentResponse);
                        } else {
                            Logger.log("I", "failure");

                            PaymentResponse paymentResponse = new PaymentResponse(new PaymentResponse.PaymentResult
                                    ("failure", connectionErrorMessage, errorCode, null));

                            directPaymentView.onDirectPaymentResult(paymentResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentResponse> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());

                        String error_message = ApiErrorHandler.getErrorMessage(t);
                        PaymentResponse paymentResponse = new PaymentResponse(new PaymentResponse.PaymentResult
                                ("failure", error_message, errorCode, null));

                        directPaymentView.onDirectPaymentResult(paymentResponse);
                    }
                });
    }

    /**
     * Duplicate of addBiller that reports to an AccountView. Both must be kept in step if the
     * payee endpoint or its fallback body changes.
     */
    public void addBillerFromSource(APIInterface apiInterface, final AccountView drilldownView, String token, PayeeCreateRequest payeeCreateRequest) {
        apiInterface.addBiller("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", token, AppUtils.getAppSignature(),
                new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(payeeCreateRequest),
                        AppUtils.getDecryptedSessionKey(drilldownView.getContext())),
                        PayeeCreateRequest.class))
                .enqueue(new Callback<CustomerPayeeCountResponse>() {
                    @Override
                    public void onResponse(Call<CustomerPayeeCountResponse> call, Response<CustomerPayeeCountResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            CustomerPayeeCountResponse customerPayeeCountResponse = response.body();
                            drilldownView.onPayeeAdded(customerPayeeCountResponse);

                        } else {
                            Logger.log("I", logTag + "failure");

                            CustomerPayeeCountResponse customerPayeeCountResponse = new CustomerPayeeCountResponse
                                    (new CustomerPayeeCountResponse.CustomerPayeeCountResponseBody("failure", connectionErrorMessage, errorCode, null));

                            drilldownView.onPayeeAdded(customerPayeeCountResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerPayeeCountResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                        String error_message = ApiErrorHandler.getErrorMessage(t);
                        CustomerPayeeCountResponse customerPayeeCountResponse = new CustomerPayeeCountResponse
                                (new CustomerPayeeCountResponse.CustomerPayeeCountResponseBody("failure", error_message, errorCode, null));

                        drilldownView.onPayeeAdded(customerPayeeCountResponse);
                    }
                });
    }

    /**
     * The search request is sent unencrypted, and every outcome is handed to showBadge, including
     * the locally built failure bodies.
     */
    public void billerList(APIInterface apiInterface, final InfoView billerView, String authToken, BillerCategorySearchRequest billerSearchRequest) {
        apiInterface.billerList("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), billerSearchRequest)
                .enqueue(new Callback<PayeeTypeListResponse>() {
                    @Override
                    public void onResponse(Call<PayeeTypeListResponse> call, Response<PayeeTypeListResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            PayeeTypeListResponse payeeTypeListResponse = response.body();
                            billerView.showBadge(payeeTypeListResponse);

                        } else {
                            Logger.log("I", logTag + "failure");

                            PayeeTypeListResponse payeeTypeListResponse = new PayeeTypeListResponse(new
                                    PayeeTypeListResponse.PayeeTypeListResponseBody("failure", connectionErrorMessage, errorCode, null));

                            billerView.showBadge(payeeTypeListResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<PayeeTypeListResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                        String error_message = ApiErrorHandler.getErrorMessage(t);
                        PayeeTypeListResponse payeeTypeListResponse = new PayeeTypeListResponse(new
                                PayeeTypeListResponse.PayeeTypeListResponseBody("failure", error_message, errorCode, null));

                        billerView.showBadge(payeeTypeListResponse);
                    }
                });
    }

    /**
     * Mirrors setPushPaymentStatus for a BankView; the same request, endpoint and fallback values
     * apply.
     */
    public void setPushPaymentStatusFromSource(APIInterface apiInterface, final BankView paymentSourceView, String token, TransactionStatusRequest transactionStatusRequest) {
        apiInterface.setPushPaymentStatus("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", token, AppUtils.getAppSignature(), transactionStatusRequest)
                .enqueue(new Callback<TransactionResponse>() {
                    @Override
                    public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            TransactionResponse transactionResponse = response.body();
                            paymentSourceView.onPaymentStatusUpdated(transactionResponse);
                        } else {
                            Logger.log("I", logTag + "failure");

                            TransactionResponse transactionResponse = new TransactionResponse(new
                                    TransactionResponse.TransactionResponseBody("failure", connectionErrorMessage, errorCode, null));

                            paymentSourceView.onPaymentStatusUpdated(transactionResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<TransactionResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                        String error_message = ApiErrorHandler.getErrorMessage(t);
                        TransactionResponse transactionResponse = new TransactionResponse(new
                                TransactionResponse.TransactionResponseBody("failure", error_message, errorCode, null));

                        paymentSourceView.onPaymentStatusUpdated(transactionResponse);
                    }
                });
    }

    /**
     * uniqueId is passed as a separate argument next to the app signature, outside the encrypted
     * body. Only couponPaymentRequest goes through the encrypt-and-parse round trip. Every
     * outcome, success or failure, is delivered through hideChart.
     */
    public void claimCoupon(APIInterface apiInterface, final ChartView paymentDetailsView, String token, String uniqueId, CouponPaymentRequest couponPaymentRequest) {
        apiInterface.claimCoupon("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", token, AppUtils.getAppSignature(), uniqueId,
                new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(couponPaymentRequest),
                        AppUtils.getDecryptedSessionKey(paymentDetailsView.getContext())), CouponPaymentRequest.class))
                .enqueue(new Callback<CouponTransactionResponse>() {
                    @Override
                    public void onResponse(Call<CouponTransactionResponse> call, Response<CouponTransactionResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", "success");

                            CouponTransactionResponse couponTransactionResponse = response.body();
                            paymentDetailsView.hideChart(couponTransactionResponse);
                        } else {
                            Logger.log("I", "failure");

                            CouponTransactionResponse couponTransactionResponse = new CouponTransactionResponse(new
                                    CouponTransactionResponse.CouponTransactionResult("failure",
                                    connectionErrorMessage, errorCode, null));

                            paymentDetailsView.hideChart(couponTransactionResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<CouponTransactionResponse> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());

                        String errorMessage = ApiErrorHandler.getErrorMessage(t);
                        CouponTransactionResponse couponTransactionResponse = new CouponTransactionResponse(new CouponTransactionResponse
                                .CouponTransactionResult("failure", errorMessage, errorCode, null));

                        paymentDetailsView.hideChart(couponTransactionResponse);
                    }
                });
    }

}
