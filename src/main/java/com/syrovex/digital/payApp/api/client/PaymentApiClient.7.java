package com.syrovex.digital.payApp.api.client;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.encryption.RequestEncryptor;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDtoResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryTxnListRequest;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryTxnListResponse;
import com.syrovex.digital.payApp.beneficiary.DeleteBeneficiaryRequest;
import com.syrovex.digital.payApp.beneficiary.TransactionDetailRequest;
import com.syrovex.digital.payApp.beneficiary.TransactionDetailResponse;
import com.syrovex.digital.payApp.api.profile.CustomerWalletInfoResponse;
import com.syrovex.digital.payApp.api.profile.FriendLookupRequest;
import com.syrovex.digital.payApp.deals.CityListResponse;
import com.syrovex.digital.payApp.deals.KeywordSearchRequest;
import com.syrovex.digital.payApp.dto.points.PointsRequest;
import com.syrovex.digital.payApp.dto.points.PointsResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentStatusResponse;
import com.syrovex.digital.payApp.api.dto.CustomerStatusRequest;
import com.syrovex.digital.payApp.api.dto.CustomerSummaryResponse;
import com.syrovex.digital.payApp.api.dto.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto.OtpVerifyRequest;
import com.syrovex.digital.payApp.api.dto.ResetPinRequest;
import com.syrovex.digital.payApp.api.dto.ResetPinResponse;
import com.syrovex.digital.payApp.app.listener.ConsentListener;
import com.syrovex.digital.payApp.app.listener.DetailView;
import com.syrovex.digital.payApp.app.listener.EntryView;
import com.syrovex.digital.payApp.app.listener.PayeeView;
import com.syrovex.digital.payApp.app.listener.ProfileView2;
import com.syrovex.digital.payApp.app.listener.SectionView;
import com.syrovex.digital.payApp.app.listener.ShareView;
import com.syrovex.digital.payApp.app.listener.SwitchView;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each method sends one request asynchronously and reports to the given view exactly once, with
 * either the server body or a locally built "failure" result. Views therefore need no separate
 * error path.
 */
public class PaymentApiClient implements SensitiveParams {

    /**
     * Every locally built failure result uses this code. It is static and not final, so assigning
     * it anywhere changes the code reported by every later failure in every method.
     */
    public static String errorCode = "1";
    /**
     * This text is shown for any non-2xx HTTP reply. The status code and error body are not passed
     * on.
     */
    public static String connectionErrorMessage = "There seems to be a problem when connecting to Solo. Please try again later";
    /**
     * This prefix lets log lines be traced to this class; fetchLocations logs without it.
     */
    private final String logTag = PaymentApiClient.class.getSimpleName() + ": ";


    /**
     * Looks up locations for a keyword search and hands the result to switchView.showSwitch. It
     * returns at once, and the result arrives later on the callback.
     */
    public void fetchLocations(APIInterface apiInterface, String username, SwitchView switchView, KeywordSearchRequest keywordSearchRequest) {
        // The leading arguments are identical in every method here: "6.2.2", 6222, device id,
        // "Customer", username and session token, so change them together. The session token is
        // read when each call is made, so a token refreshed afterwards does not reach calls
        // already queued.
        apiInterface.searchLocation("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", username, AppUtils.getSessionToken(), keywordSearchRequest).enqueue(new Callback<CityListResponse>() {
            @Override
            public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
                // isSuccessful is true only for HTTP 200-299. Any other code falls to the else
                // branch, even if the server sent a body.
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    // The body is passed on unchecked. For a 204 or 205 reply Retrofit yields null
                    // here, so the view must handle a null result.
                    CityListResponse cityListResponse = response.body();
                    // On Android, Retrofit runs these callbacks on the main thread, so the view
                    // can update its UI directly.
                    switchView.showSwitch(cityListResponse);
                } else {
                    Logger.log("I", "failure");
                    // This synthetic result gives the view the same shape as a server failure. Its
                    // last argument is null, so views must not read the data part when the status
                    // is "failure".
                    CityListResponse cityListResponse = new CityListResponse(new CityListResponse.Result("failure", connectionErrorMessage, errorCode, null));
                    switchView.showSwitch(cityListResponse);
                }
            }

            @Override
            public void onFailure(Call<CityListResponse> call, Throwable t) {
                // This runs for transport-level problems (no network, timeout, unreadable body) or
                // a cancelled call, so no HTTP status exists here.
                Logger.log("I", "Unexpected error : " + t.getMessage());
                // The message comes from the throwable rather than the fixed
                // connectionErrorMessage, so different network problems can show different text.
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                CityListResponse cityListResponse = new CityListResponse(new CityListResponse.Result("failure", errMsg, errorCode, null));
                switchView.showSwitch(cityListResponse);
            }
        });
    }

    /**
     * Validates a mobile number and reports to detailView.showStatus. checkMobileNumberQ and
     * checkMobileNumberR hit the same validateMobile endpoint and differ only in which view
     * receives the result.
     */
    public void checkMobileNumber(APIInterface apiInterface, final DetailView detailView, String username, FriendLookupRequest friendLookupRequest) {
        apiInterface.validateMobile("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", username, AppUtils.getSessionToken(), friendLookupRequest).enqueue(new Callback<CustomerWalletInfoResponse>() {
            @Override
            public void onResponse(Call<CustomerWalletInfoResponse> call, Response<CustomerWalletInfoResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    CustomerWalletInfoResponse customerWalletInfoResponse = response.body();
                    detailView.showStatus(customerWalletInfoResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    CustomerWalletInfoResponse customerWalletInfoResponse = new CustomerWalletInfoResponse(new CustomerWalletInfoResponse.CustomerWalletInfoResponseData("failure", connectionErrorMessage, errorCode, null));
                    detailView.showStatus(customerWalletInfoResponse);
                }
            }

            @Override
            public void onFailure(Call<CustomerWalletInfoResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                CustomerWalletInfoResponse customerWalletInfoResponse = new CustomerWalletInfoResponse(new CustomerWalletInfoResponse.CustomerWalletInfoResponseData("failure", errMsg, errorCode, null));
                detailView.showStatus(customerWalletInfoResponse);
            }
        });
    }

    /**
     * Fetches one payee's details, sending a DeleteBeneficiaryRequest as the body, and reports to
     * payeeView.showPayeeDetails.
     */
    public void fetchPayeeDetails(APIInterface apiInterface, String username, DeleteBeneficiaryRequest deleteBeneficiaryRequest, final PayeeView payeeView) {
        apiInterface.getPayeeDetails("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", username, AppUtils.getSessionToken(), deleteBeneficiaryRequest).enqueue(new Callback<BeneficiaryDtoResponse>() {
            @Override
            public void onResponse(Call<BeneficiaryDtoResponse> call, Response<BeneficiaryDtoResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    BeneficiaryDtoResponse beneficiaryDtoResponse = response.body();
                    payeeView.showPayeeDetails(beneficiaryDtoResponse);
                } else {
                    Logger.log("I", logTag+"failure");
                    BeneficiaryDtoResponse beneficiaryDtoResponse = new BeneficiaryDtoResponse(new BeneficiaryDtoResponse.BeneficiaryDtoResult("failure", connectionErrorMessage, errorCode, null));
                    payeeView.showPayeeDetails(beneficiaryDtoResponse);
                }
            }

            @Override
            public void onFailure(Call<BeneficiaryDtoResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                BeneficiaryDtoResponse beneficiaryDtoResponse = new BeneficiaryDtoResponse(new BeneficiaryDtoResponse.BeneficiaryDtoResult("failure", errMsg, errorCode, null));
                payeeView.showPayeeDetails(beneficiaryDtoResponse);
            }
        });
    }

    /**
     * Starts the forgot-PIN flow and delivers the OtpTimerResponse to showAvatar on the given
     * ProfileView2 for success and failure alike.
     */
    public void requestForgotPin(APIInterface apiInterface, final ProfileView2 editText, String username, CustomerStatusRequest otpRequest) {
        apiInterface.forgotPin("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", username, AppUtils.getSessionToken(), otpRequest).enqueue(new Callback<OtpTimerResponse>() {

            @Override
            public void onResponse(Call<OtpTimerResponse> call, Response<OtpTimerResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag+"success");
                    OtpTimerResponse otpTimerResponse = response.body();
                    editText.showAvatar(otpTimerResponse);
                } else {
                    Logger.log("I", logTag+"failure");
                    OtpTimerResponse otpTimerResponse = new OtpTimerResponse(new OtpTimerResponse.OtpTimerResponseBody("failure", connectionErrorMessage, errorCode, null));
                    editText.showAvatar(otpTimerResponse);
                }
            }

            @Override
            public void onFailure(Call<OtpTimerResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                OtpTimerResponse otpTimerResponse = new OtpTimerResponse(new OtpTimerResponse.OtpTimerResponseBody("failure", errMsg, errorCode, null));
                editText.showAvatar(otpTimerResponse);
            }
        });
    }

    /**
     * Loads the loyalty points history and reports to shareView.showShareOption.
     */
    public void fetchLoyaltyHistory(APIInterface apiInterface, final ShareView shareView, String username, PointsRequest pointsRequest) {
        apiInterface.getLoyaltyHistory("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", username, AppUtils.getSessionToken(), pointsRequest).enqueue(new Callback<PointsResponse>() {

            @Override
            public void onResponse(Call<PointsResponse> call, Response<PointsResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag+"success");
                    PointsResponse pointsResponse = response.body();
                    shareView.showShareOption(pointsResponse);
                } else {
                    Logger.log("I", logTag+"failure");
                    PointsResponse pointsResponse = new PointsResponse(new PointsResponse.PointsResponseData("failure", connectionErrorMessage, errorCode, null));
                    shareView.showShareOption(pointsResponse);
                }
            }

            @Override
            public void onFailure(Call<PointsResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                PointsResponse pointsResponse = new PointsResponse(new PointsResponse.PointsResponseData("failure", errMsg, errorCode, null));
                shareView.showShareOption(pointsResponse);
            }
        });
    }

    /**
     * Makes the same validateMobile call as checkMobileNumber but reports to
     * sectionView.showSection.
     */
    public void checkMobileNumberQ(APIInterface apiInterface, final SectionView sectionView, String username, FriendLookupRequest friendLookupRequest) {
        apiInterface.validateMobile("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", username, AppUtils.getSessionToken(), friendLookupRequest).enqueue(new Callback<CustomerWalletInfoResponse>() {
            @Override
            public void onResponse(Call<CustomerWalletInfoResponse> call, Response<CustomerWalletInfoResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    CustomerWalletInfoResponse customerWalletInfoResponse = response.body();
                    sectionView.showSection(customerWalletInfoResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    CustomerWalletInfoResponse customerWalletInfoResponse = new CustomerWalletInfoResponse(new CustomerWalletInfoResponse.CustomerWalletInfoResponseData("failure", connectionErrorMessage, errorCode, null));
                    sectionView.showSection(customerWalletInfoResponse);
                }
            }

            @Override
            public void onFailure(Call<CustomerWalletInfoResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                CustomerWalletInfoResponse customerWalletInfoResponse = new CustomerWalletInfoResponse(new CustomerWalletInfoResponse.CustomerWalletInfoResponseData("failure", errMsg, errorCode, null));
                sectionView.showSection(customerWalletInfoResponse);
            }
        });

    }

    /**
     * Fetches one transaction of a payee and reports to payeeView.showPayeeTxnDetail. It shares
     * the PayeeView with fetchPayeeDetails and fetchPayeeTxnList, and each result goes to its own
     * view method.
     */
    public void fetchPayeeTxnDetail(APIInterface apiInterface, String username, TransactionDetailRequest transactionDetailRequest, final PayeeView payeeView) {
        apiInterface.getPayeeTxnDetail("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", username, AppUtils.getSessionToken(), transactionDetailRequest).enqueue(new Callback<TransactionDetailResponse>() {
            @Override
            public void onResponse(Call<TransactionDetailResponse> call, Response<TransactionDetailResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag+"success");
                    TransactionDetailResponse transactionDetailResponse = response.body();
                    payeeView.showPayeeTxnDetail(transactionDetailResponse);
                } else {
                    Logger.log("I", logTag+"failure");
                    TransactionDetailResponse transactionDetailResponse = new TransactionDetailResponse(new TransactionDetailResponse.TransactionDetailResult("failure", connectionErrorMessage, errorCode, null));
                    payeeView.showPayeeTxnDetail(transactionDetailResponse);
                }
            }

            @Override
            public void onFailure(Call<TransactionDetailResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                TransactionDetailResponse transactionDetailResponse = new TransactionDetailResponse(new TransactionDetailResponse.TransactionDetailResult("failure", errMsg, errorCode, null));
                payeeView.showPayeeTxnDetail(transactionDetailResponse);
            }
        });
    }

    /**
     * Second step of the forgot-PIN flow: checks the OTP and delivers the CustomerSummaryResponse
     * to showForgotPinOtpResult.
     */
    public void verifyForgotPinOtp(APIInterface apiInterface, final ProfileView2 customerSummaryResponseProfileView, String username, OtpVerifyRequest otpVerifyRequest) {
        apiInterface.forgotPinCheckOtp("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", username, AppUtils.getSessionToken(), otpVerifyRequest).enqueue(new Callback<CustomerSummaryResponse>() {
            @Override
            public void onResponse(Call<CustomerSummaryResponse> call, Response<CustomerSummaryResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag+"success");
                    CustomerSummaryResponse customerSummaryResponse = response.body();
                    customerSummaryResponseProfileView.showForgotPinOtpResult(customerSummaryResponse);
                } else {
                    Logger.log("I", logTag+"failure");
                    CustomerSummaryResponse customerSummaryResponse = new CustomerSummaryResponse(new CustomerSummaryResponse.CustomerSummaryResponseBody("failure", connectionErrorMessage, errorCode, null));
                    customerSummaryResponseProfileView.showForgotPinOtpResult(customerSummaryResponse);
                }
            }

            @Override
            public void onFailure(Call<CustomerSummaryResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                CustomerSummaryResponse customerSummaryResponse = new CustomerSummaryResponse(new CustomerSummaryResponse.CustomerSummaryResponseBody("failure", errMsg, errorCode, null));
                customerSummaryResponseProfileView.showForgotPinOtpResult(customerSummaryResponse);
            }
        });
    }

    /**
     * Marks a payment option as default and reports to
     * consentListener.showDefaultPaymentOptionResult.
     */
    public void makePaymentOptionDefault(APIInterface apiInterface, final ConsentListener consentListener, String username, PaymentOptionRequest paymentOptionRequest) {
        apiInterface.paymentOptionMakeDefault("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", username, AppUtils.getSessionToken(), paymentOptionRequest).enqueue(new Callback<PaymentStatusResponse>() {
            @Override
            public void onResponse(Call<PaymentStatusResponse> call, Response<PaymentStatusResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag+"success");
                    PaymentStatusResponse paymentStatusResponse = response.body();
                    consentListener.showDefaultPaymentOptionResult(paymentStatusResponse);
                } else {
                    Logger.log("I", logTag+"failure");
                    PaymentStatusResponse paymentStatusResponse = new PaymentStatusResponse(new PaymentStatusResponse.PaymentStatusResponseBody("failure", connectionErrorMessage, errorCode, null));
                    consentListener.showDefaultPaymentOptionResult(paymentStatusResponse);
                }
            }

            @Override
            public void onFailure(Call<PaymentStatusResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                PaymentStatusResponse paymentStatusResponse = new PaymentStatusResponse(new PaymentStatusResponse.PaymentStatusResponseBody("failure", errMsg, errorCode, null));
                consentListener.showDefaultPaymentOptionResult(paymentStatusResponse);
            }
        });
    }

    /**
     * Makes the same validateMobile call as checkMobileNumber but reports to entryView.showEntry.
     */
    public void checkMobileNumberR(APIInterface apiInterface, final EntryView entryView, String username, FriendLookupRequest friendLookupRequest) {
        apiInterface.validateMobile("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", username, AppUtils.getSessionToken(), friendLookupRequest).enqueue(new Callback<CustomerWalletInfoResponse>() {
            @Override
            public void onResponse(Call<CustomerWalletInfoResponse> call, Response<CustomerWalletInfoResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    CustomerWalletInfoResponse customerWalletInfoResponse = response.body();
                    entryView.showEntry(customerWalletInfoResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    CustomerWalletInfoResponse customerWalletInfoResponse = new CustomerWalletInfoResponse(new CustomerWalletInfoResponse.CustomerWalletInfoResponseData("failure", connectionErrorMessage, errorCode, null));
                    entryView.showEntry(customerWalletInfoResponse);
                }
            }

            @Override
            public void onFailure(Call<CustomerWalletInfoResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                CustomerWalletInfoResponse customerWalletInfoResponse = new CustomerWalletInfoResponse(new CustomerWalletInfoResponse.CustomerWalletInfoResponseData("failure", errMsg, errorCode, null));
                entryView.showEntry(customerWalletInfoResponse);
            }
        });
    }

    /**
     * Loads a payee's transaction list and reports to payeeView.showPayeeTxnList.
     */
    public void fetchPayeeTxnList(APIInterface apiInterface, String username, BeneficiaryTxnListRequest beneficiaryTxnListRequest, final PayeeView payeeView) {
        apiInterface.getPayeeTxnList("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", username, AppUtils.getSessionToken(), beneficiaryTxnListRequest).enqueue(new Callback<BeneficiaryTxnListResponse>() {
            @Override
            public void onResponse(Call<BeneficiaryTxnListResponse> call, Response<BeneficiaryTxnListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag+"success");
                    BeneficiaryTxnListResponse beneficiaryTxnListResponse = response.body();
                    payeeView.showPayeeTxnList(beneficiaryTxnListResponse);
                } else {
                    Logger.log("I", logTag+"failure");
                    BeneficiaryTxnListResponse beneficiaryTxnListResponse = new BeneficiaryTxnListResponse(new BeneficiaryTxnListResponse.BeneficiaryTxnListResult("failure", connectionErrorMessage, errorCode, null));
                    payeeView.showPayeeTxnList(beneficiaryTxnListResponse);
                }
            }

            @Override
            public void onFailure(Call<BeneficiaryTxnListResponse> call, Throwable t) {
                Logger.log("I", logTag+"Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                BeneficiaryTxnListResponse beneficiaryTxnListResponse = new BeneficiaryTxnListResponse(new BeneficiaryTxnListResponse.BeneficiaryTxnListResult("failure", errMsg, errorCode, null));
                payeeView.showPayeeTxnList(beneficiaryTxnListResponse);
            }
        });
    }

    /**
     * Final step of the forgot-PIN flow. Unlike the other methods, it transforms the request
     * before sending and needs the view's context for the key. That work runs synchronously on the
     * caller's thread before anything is queued, so an exception there reaches the caller and the
     * view gets no callback.
     */
    public void confirmForgotPin(APIInterface apiInterface, final ProfileView2 resetPinResponseProfileView, final String username, final ResetPinRequest resetPinRequest) {
        // the request is serialized, encrypted with a key derived from the view's context and read back before sending
        final ResetPinRequest encryptedRequest = new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(resetPinRequest), AppUtils.getEncryptionKey(resetPinResponseProfileView.getContext())), ResetPinRequest.class);
        // Only encryptedRequest is sent; the plain resetPinRequest is never passed to the API. The
        // encrypted JSON must still map onto ResetPinRequest fields, because Gson ignores any it
        // cannot match.
        apiInterface.forgotPinConfirm("6.2.2", 6222, AppUtils.getDeviceId(), "Customer", username, AppUtils.getSessionToken(), encryptedRequest).enqueue(new Callback<ResetPinResponse>() {
            @Override
            public void onResponse(Call<ResetPinResponse> call, Response<ResetPinResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag+"success");
                    ResetPinResponse resetPinResponse = response.body();
                    resetPinResponseProfileView.showResetPinResult(resetPinResponse);
                } else {
                    Logger.log("I", logTag+"failure");
                    ResetPinResponse resetPinResponse = new ResetPinResponse(new ResetPinResponse.ResetPinResponseBody("failure", connectionErrorMessage, errorCode, null));
                    resetPinResponseProfileView.showResetPinResult(resetPinResponse);
                }
            }

            @Override
            public void onFailure(Call<ResetPinResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                ResetPinResponse resetPinResponse = new ResetPinResponse(new ResetPinResponse.ResetPinResponseBody("failure", errMsg, errorCode, null));
                resetPinResponseProfileView.showResetPinResult(resetPinResponse);
            }
        });
    }
}
