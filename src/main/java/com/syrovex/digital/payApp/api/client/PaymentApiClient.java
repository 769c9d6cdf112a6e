package com.syrovex.digital.payApp.api.client;

import android.content.Context;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.encryption.RequestEncryptor;
import com.syrovex.digital.payApp.data.model.alert.NotificationListRequest;
import com.syrovex.digital.payApp.billerpayee.BillerDetailResponse;
import com.syrovex.digital.payApp.billerpayee.PayeeDetailRequest;
import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;
import com.syrovex.digital.payApp.api.dto.ConfigResponse;
import com.syrovex.digital.payApp.api.dto.CustomerInfoResponse;
import com.syrovex.digital.payApp.api.dto.LoginRequest;
import com.syrovex.digital.payApp.notification.NotificationListResponse;
import com.syrovex.digital.payApp.data.model.payment.CustomerIdRequest;
import com.syrovex.digital.payApp.api.profile.BeneficiaryResponse;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.api.profile.TransactionRequest;
import com.syrovex.digital.payApp.qrcode.GetProfileRequest;
import com.syrovex.digital.payApp.qrcode.GetProfileResponse;
import com.syrovex.digital.payApp.qrcode.UpdateProfileRequest;
import com.syrovex.digital.payApp.splitpay.SplitPayListRequest;
import com.syrovex.digital.payApp.splitpay.SplitPayListResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestDetailResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestQuery;
import com.syrovex.digital.payApp.splitpay.SplitPaySettingsResponse;
import com.syrovex.digital.payApp.api.dto2.ReferralCodeRequest;
import com.syrovex.digital.payApp.transfer.BeneficiaryListResponse;
import com.syrovex.digital.payApp.transfer.OtpTimerResponse;
import com.syrovex.digital.payApp.data.model.transfer.OwnAccountRequest;
import com.syrovex.digital.payApp.transfer.TransferIdRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionCountResponse;
import com.syrovex.digital.payApp.api.wallet.PinUpdateRequest;
import com.syrovex.digital.payApp.listener.AppVersionListener;
import com.syrovex.digital.payApp.app.listener.AumQrDeleteListener;
import com.syrovex.digital.payApp.app.listener.BinaryView;
import com.syrovex.digital.payApp.app.listener.ConsentListener;
import com.syrovex.digital.payApp.app.listener.FilterView;
import com.syrovex.digital.payApp.app.listener.FundRejectListener;
import com.syrovex.digital.payApp.app.listener.ItemSelectListener;
import com.syrovex.digital.payApp.app.listener.ItemsView;
import com.syrovex.digital.payApp.app.listener.NotificationItemListener;
import com.syrovex.digital.payApp.app.listener.PassengerView;
import com.syrovex.digital.payApp.app.listener.SectionView;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import m.r;

// Part of the payment API client: the customer, notification, split-pay, profile and
// biller calls, each sending a request and passing the result or a failure to a listener.
public class PaymentApiClient implements SensitiveParams {


    /**
     * The ": " suffix keeps the class name apart from the message text, so a success entry reads
     * "PaymentApiClient: success".
     */
    private final String logTag = PaymentApiClient.class.getSimpleName() + ": ";
    /**
     * This field is public, static and not final. Reassigning it changes the message in every
     * failure body built afterwards, from any instance.
     */
    public static String connectionErrorMessage = "There seems to be a problem when connecting to Lumen. Please try again later";
    /**
     * Every locally built failure body in this class uses this code. Listeners cannot use it to
     * tell one call's failure from another's.
     */
    public static String errorCode = "1";


    /**
     * Loads the customer view for a login request. customerView receives exactly one
     * CustomerInfoResponse, whichever of the three paths the call takes. The view's context is
     * read before the call is sent, to get the session key, so it must be available at that point.
     */
    public void fetchCustomerView(APIInterface apiInterface, BinaryView customerView, String bearerToken, LoginRequest loginRequest) {
        // The request makes a round trip before sending: it is turned into JSON, encrypted with
        // the decrypted session key, then parsed back into a LoginRequest. The encrypted output
        // must still be JSON that fits LoginRequest's fields, or Gson produces a request with
        // those fields empty. The header literals here are repeated in every call in this class,
        // so a change to one belongs in all of them.
        m.b_2<CustomerInfoResponse> customerInfo = apiInterface.customerView("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(loginRequest), AppUtils.getDecryptedSessionKey(customerView.getContext())), LoginRequest.class));
        customerInfo.S(new m.d_2<CustomerInfoResponse>() {
            @Override
            public void a(m.b_2<CustomerInfoResponse> call, r<CustomerInfoResponse> response) {
                // Only this branch passes the server body on. Otherwise a body built here takes
                // its place, so the view always gets the same type.
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    CustomerInfoResponse result = response.a();
                    customerView.setPayloadSource(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    // A failure body always carries status "failure", the shared connection
                    // message, errorCode and a null payload. Listeners must check the status
                    // before they read the payload.
                    CustomerInfoResponse result = new CustomerInfoResponse(new CustomerInfoResponse.CustomerInfoResponseBody("failure", connectionErrorMessage, errorCode, null));
                    customerView.setPayloadSource(result);
                }
            }

            @Override
            public void b(m.b_2<CustomerInfoResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                // A thrown error is turned into a message by ErrorMessageProvider instead of the
                // fixed connection message. This way a thrown error can read differently from a
                // response that is not a success.
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                CustomerInfoResponse result = new CustomerInfoResponse(new CustomerInfoResponse.CustomerInfoResponseBody("failure", errorMessage, errorCode, null));
                customerView.setPayloadSource(result);
            }
        });
    }

    /**
     * Fetches notifications. The request is sent as given, with no encryption, unlike the
     * customer-view and payment-option calls. onNotifications receives the server body or a
     * failure body.
     */
    public void fetchNotifications(APIInterface apiInterface, NotificationItemListener notificationItemListener, String bearerToken, NotificationListRequest notificationListRequest) {
        m.b_2<NotificationListResponse> notificationList = apiInterface.getNotifications("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), notificationListRequest);
        notificationList.S(new m.d_2<NotificationListResponse>() {
            @Override
            public void a(m.b_2<NotificationListResponse> call, r<NotificationListResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    NotificationListResponse result = response.a();
                    notificationItemListener.onNotifications(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    NotificationListResponse result = new NotificationListResponse(new NotificationListResponse.NotificationListResponseBody("failure", connectionErrorMessage, errorCode, null));
                    notificationItemListener.onNotifications(result);
                }
            }

            @Override
            public void b(m.b_2<NotificationListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                NotificationListResponse result = new NotificationListResponse(new NotificationListResponse.NotificationListResponseBody("failure", errorMessage, errorCode, null));
                notificationItemListener.onNotifications(result);
            }
        });
    }

    /**
     * Cancels a split-pay request. Success and both failure paths all end in onSplitPayCancelled,
     * so that method must handle a failure body as well as real details.
     */
    public void requestSplitPayCancel(APIInterface apiInterface, ItemsView cancelSplitPayRequestListener, String bearerToken, SplitPayRequestQuery splitPayRequestQuery) {
        m.b_2<SplitPayRequestDetailResponse> splitPayRequestDetails = apiInterface.splitPayCancelRequest("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), splitPayRequestQuery);
        splitPayRequestDetails.S(new m.d_2<SplitPayRequestDetailResponse>() {
            @Override
            public void a(m.b_2<SplitPayRequestDetailResponse> call, r<SplitPayRequestDetailResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    SplitPayRequestDetailResponse result = response.a();
                    cancelSplitPayRequestListener.onSplitPayCancelled(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    SplitPayRequestDetailResponse result = new SplitPayRequestDetailResponse(new SplitPayRequestDetailResponse.SplitPayRequestDetailResponseBody("failure", connectionErrorMessage, errorCode, null));
                    cancelSplitPayRequestListener.onSplitPayCancelled(result);
                }
            }

            @Override
            public void b(m.b_2<SplitPayRequestDetailResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                SplitPayRequestDetailResponse result = new SplitPayRequestDetailResponse(new SplitPayRequestDetailResponse.SplitPayRequestDetailResponseBody("failure", errorMessage, errorCode, null));
                cancelSplitPayRequestListener.onSplitPayCancelled(result);
            }
        });
    }

    /**
     * Fetches the configuration response. It sends only the shared header values and no request
     * body. appVersionListener gets one ConfigResponse on every path.
     */
    public void fetchAppVersion(APIInterface apiInterface, String bearerToken, Context context, AppVersionListener appVersionListener) {
        m.b_2<ConfigResponse> appVersion = apiInterface.appVersion("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature());
        appVersion.S(new m.d_2<ConfigResponse>() {
            @Override
            public void a(m.b_2<ConfigResponse> call, r<ConfigResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    ConfigResponse result = response.a();
                    appVersionListener.onVersionReceived(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    ConfigResponse result = new ConfigResponse(new ConfigResponse.ConfigResponseBody("failure", connectionErrorMessage, errorCode, null));
                    appVersionListener.onVersionReceived(result);
                }
            }

            @Override
            public void b(m.b_2<ConfigResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                ConfigResponse result = new ConfigResponse(new ConfigResponse.ConfigResponseBody("failure", errorMessage, errorCode, null));
                appVersionListener.onVersionReceived(result);
            }
        });
    }

    /**
     * Submits a referral code. The outcome comes back through onItemSelected. Failure bodies here
     * use GenericResponseData, with the same status, message and code layout as the other calls.
     */
    public void setInvitorRef(APIInterface apiInterface, String bearerToken, ReferralCodeRequest request, ItemSelectListener invitationSubmitListener) {
        m.b_2<GenericResponse> genericResponse = apiInterface.setInvitorRef("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), request);
        genericResponse.S(new m.d_2<GenericResponse>() {
            @Override
            public void a(m.b_2<GenericResponse> call, r<GenericResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    GenericResponse result = response.a();
                    invitationSubmitListener.onItemSelected(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    GenericResponse result = new GenericResponse(new GenericResponse.GenericResponseData("failure", connectionErrorMessage, errorCode, null));
                    invitationSubmitListener.onItemSelected(result);
                }
            }

            @Override
            public void b(m.b_2<GenericResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                GenericResponse result = new GenericResponse(new GenericResponse.GenericResponseData("failure", errorMessage, errorCode, null));
                invitationSubmitListener.onItemSelected(result);
            }
        });
    }

    /**
     * This is the same encrypted customer-view call as fetchCustomerView. The difference is that
     * the session key is read from rejectFundsListener's context and the result goes to
     * onCustomerInfo. If the encryption round trip changes, update both methods together.
     */
    public void fetchCustomerInfo(APIInterface apiInterface, FundRejectListener rejectFundsListener, String bearerToken, LoginRequest loginRequest) {
        m.b_2<CustomerInfoResponse> customerInfo = apiInterface.customerView("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(loginRequest), AppUtils.getDecryptedSessionKey(rejectFundsListener.getContext())), LoginRequest.class));
        customerInfo.S(new m.d_2<CustomerInfoResponse>() {
            @Override
            public void a(m.b_2<CustomerInfoResponse> call, r<CustomerInfoResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    CustomerInfoResponse result = response.a();
                    rejectFundsListener.onCustomerInfo(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    CustomerInfoResponse result = new CustomerInfoResponse(new CustomerInfoResponse.CustomerInfoResponseBody("failure", connectionErrorMessage, errorCode, null));
                    rejectFundsListener.onCustomerInfo(result);
                }
            }

            @Override
            public void b(m.b_2<CustomerInfoResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                CustomerInfoResponse result = new CustomerInfoResponse(new CustomerInfoResponse.CustomerInfoResponseBody("failure", errorMessage, errorCode, null));
                rejectFundsListener.onCustomerInfo(result);
            }
        });
    }

    /**
     * Fetches the customer's own accounts for the given request. The BeneficiaryListResponse, real
     * or failure, goes to showPassenger.
     */
    public void fetchOwnAccountList(APIInterface apiInterface, PassengerView ownAccountList, String bearerToken, OwnAccountRequest ownAccountRequest) {
        m.b_2<BeneficiaryListResponse> beneficiaryListResponseCall = apiInterface.getOwnAccList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), ownAccountRequest);
        beneficiaryListResponseCall.S(new m.d_2<BeneficiaryListResponse>() {
            @Override
            public void a(m.b_2<BeneficiaryListResponse> call, r<BeneficiaryListResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    BeneficiaryListResponse result = response.a();
                    ownAccountList.showPassenger(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    BeneficiaryListResponse result = new BeneficiaryListResponse(new BeneficiaryListResponse.BeneficiaryListResponseBody("failure", connectionErrorMessage, errorCode, null));
                    ownAccountList.showPassenger(result);
                }
            }

            @Override
            public void b(m.b_2<BeneficiaryListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                BeneficiaryListResponse result = new BeneficiaryListResponse(new BeneficiaryListResponse.BeneficiaryListResponseBody("failure", errorMessage, errorCode, null));
                ownAccountList.showPassenger(result);
            }
        });
    }

    /**
     * Fetches the split-pay list. The fragment receives the list response through onSplitPayList
     * on all three paths.
     */
    public void fetchSplitPayList(APIInterface apiInterface, ItemsView splitPayListFragment, String bearerToken, SplitPayListRequest splitPayListRequest) {
        m.b_2<SplitPayListResponse> splitPayList = apiInterface.getsplitPayList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), splitPayListRequest);
        splitPayList.S(new m.d_2<SplitPayListResponse>() {
            @Override
            public void a(m.b_2<SplitPayListResponse> call, r<SplitPayListResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    SplitPayListResponse result = response.a();
                    // This client always passes the empty string as the second argument, on
                    // success and on both failure paths.
                    splitPayListFragment.onSplitPayList(result, "");
                } else {
                    Logger.log("I", logTag + "failure");
                    SplitPayListResponse result = new SplitPayListResponse(new SplitPayListResponse.SplitPayListResponseBody("failure", connectionErrorMessage, errorCode, null));
                    splitPayListFragment.onSplitPayList(result, "");

                }
            }

            @Override
            public void b(m.b_2<SplitPayListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                SplitPayListResponse result = new SplitPayListResponse(new SplitPayListResponse.SplitPayListResponseBody("failure", errorMessage, errorCode, null));
                splitPayListFragment.onSplitPayList(result, "");
            }
        });
    }

    /**
     * Fetches a profile for the given request and hands it to onAumProfile. This method and
     * updateAumProfile log without the logTag prefix, so their entries show as a bare "success" or
     * "failure".
     */
    public void fetchAumProfile(APIInterface apiInterface, AumQrDeleteListener aumQrDeleteListener, String bearerToken, GetProfileRequest aumQrRequest1) {
        m.b_2<GetProfileResponse> aumProfile = apiInterface.getAumProfile("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), aumQrRequest1);
        aumProfile.S(new m.d_2<GetProfileResponse>() {
            @Override
            public void a(m.b_2<GetProfileResponse> call, r<GetProfileResponse> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    GetProfileResponse result = response.a();
                    aumQrDeleteListener.onAumProfile(result);
                } else {
                    Logger.log("I", "failure");
                    GetProfileResponse result = new GetProfileResponse(new GetProfileResponse.GetProfileResult("failure", connectionErrorMessage, errorCode, null));
                    aumQrDeleteListener.onAumProfile(result);
                }
            }

            @Override
            public void b(m.b_2<GetProfileResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                ErrorMessageProvider.getErrorMessage(t);
                GetProfileResponse result = new GetProfileResponse(new GetProfileResponse.GetProfileResult("failure", connectionErrorMessage, errorCode, null));
                aumQrDeleteListener.onAumProfile(result);
            }
        });
    }


    /**
     * Asks for the transfer OTP to be sent again. The OtpTimerResponse goes to showExtras on every
     * path, so a failure body reaches the same method as a fresh timer.
     */
    public void resendTransferOtp(APIInterface apiInterface, String bearerToken, TransferIdRequest resendOtpRequest, PassengerView transferOTPFragment) {
        m.b_2<OtpTimerResponse> otpTimerResponseCall = apiInterface.transferResendOtp("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), resendOtpRequest);
        otpTimerResponseCall.S(new m.d_2<OtpTimerResponse>() {
            @Override
            public void a(m.b_2<OtpTimerResponse> call, r<OtpTimerResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    OtpTimerResponse result = response.a();
                    transferOTPFragment.showExtras(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    OtpTimerResponse result = new OtpTimerResponse(new OtpTimerResponse.OtpTimerResponseBody("failure", connectionErrorMessage, errorCode, null));
                    transferOTPFragment.showExtras(result);
                }
            }

            @Override
            public void b(m.b_2<OtpTimerResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                OtpTimerResponse result = new OtpTimerResponse(new OtpTimerResponse.OtpTimerResponseBody("failure", errorMessage, errorCode, null));
                transferOTPFragment.showExtras(result);
            }
        });
    }

    /**
     * Deactivates a payment option. As with the customer-view calls, the PinUpdateRequest is
     * turned into JSON, encrypted with the session key from consentListener's context, and parsed
     * back into a PinUpdateRequest before sending. The listener's context must therefore be
     * available when this method is called.
     */
    public void deactivatePaymentOption(APIInterface apiInterface, ConsentListener consentListener, String bearerToken, PinUpdateRequest request) {
        m.b_2<PaymentOptionCountResponse> paymentOptionCountResponseCall = apiInterface.paymentOptionDeActivate("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(request), AppUtils.getDecryptedSessionKey(consentListener.getContext())), PinUpdateRequest.class));
        paymentOptionCountResponseCall.S(new m.d_2<PaymentOptionCountResponse>() {
            @Override
            public void a(m.b_2<PaymentOptionCountResponse> call, r<PaymentOptionCountResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    PaymentOptionCountResponse result = response.a();
                    consentListener.onPaymentOptionCount(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    PaymentOptionCountResponse result = new PaymentOptionCountResponse(new PaymentOptionCountResponse.PaymentOptionCountResponseData("failure", connectionErrorMessage, errorCode, null));
                    consentListener.onPaymentOptionCount(result);
                }
            }

            @Override
            public void b(m.b_2<PaymentOptionCountResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                PaymentOptionCountResponse result = new PaymentOptionCountResponse(new PaymentOptionCountResponse.PaymentOptionCountResponseData("failure", errorMessage, errorCode, null));
                consentListener.onPaymentOptionCount(result);
            }
        });
    }

    /**
     * Fetches the detail of a send-money transaction for the given TransactionRequest. The
     * BeneficiaryResponse goes to showFooter whether it came from the server or was built here.
     */
    public void fetchSendMoneyTxnDetail(APIInterface apiInterface, SectionView transactionDatailFragment, String bearerToken, TransactionRequest aor) {
        m.b_2<BeneficiaryResponse> beneficiaryResponse = apiInterface.getSendMoneyTxnDetail("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), aor);
        beneficiaryResponse.S(new m.d_2<BeneficiaryResponse>() {
            @Override
            public void a(m.b_2<BeneficiaryResponse> call, r<BeneficiaryResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    BeneficiaryResponse result = response.a();
                    transactionDatailFragment.showFooter(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    BeneficiaryResponse result = new BeneficiaryResponse(new BeneficiaryResponse.BeneficiaryResponseBody("failure", connectionErrorMessage, errorCode, null));
                    transactionDatailFragment.showFooter(result);
                }
            }

            @Override
            public void b(m.b_2<BeneficiaryResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                BeneficiaryResponse result = new BeneficiaryResponse(new BeneficiaryResponse.BeneficiaryResponseBody("failure", errorMessage, errorCode, null));
                transactionDatailFragment.showFooter(result);
            }
        });
    }

    /**
     * Fetches split-pay limits for a customer id. onSplitPayLimits receives the server settings or
     * a failure body with a null payload.
     */
    public void fetchSplitPayLimits(APIInterface apiInterface, ItemsView splitPayLimitFragment, String bearerToken, CustomerIdRequest customerIdRequest) {
        m.b_2<SplitPaySettingsResponse> splitPaySettingsResponseCall = apiInterface.getSplitPayLimits("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), customerIdRequest);
        splitPaySettingsResponseCall.S(new m.d_2<SplitPaySettingsResponse>() {
            @Override
            public void a(m.b_2<SplitPaySettingsResponse> call, r<SplitPaySettingsResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    SplitPaySettingsResponse result = response.a();
                    splitPayLimitFragment.onSplitPayLimits(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    SplitPaySettingsResponse result = new SplitPaySettingsResponse(new SplitPaySettingsResponse.SplitPaySettingsResponseBody("failure", connectionErrorMessage, errorCode, null));
                    splitPayLimitFragment.onSplitPayLimits(result);

                }
            }

            @Override
            public void b(m.b_2<SplitPaySettingsResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                SplitPaySettingsResponse result = new SplitPaySettingsResponse(new SplitPaySettingsResponse.SplitPaySettingsResponseBody("failure", errorMessage, errorCode, null));
                splitPayLimitFragment.onSplitPayLimits(result);
            }
        });
    }

    /**
     * Fetches reload biller details. applyRange receives the BillerDetailResponse on every path,
     * so it must expect a null payload when the status is "failure".
     */
    public void fetchReloadBillerDetails(APIInterface apiInterface, String bearerToken, PayeeDetailRequest reloadBillerDetailRequest, FilterView billerListFragment) {
        m.b_2<BillerDetailResponse> reloadBillerDetailResponseCall = apiInterface.getReloadBIllerDetails("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), reloadBillerDetailRequest);
        reloadBillerDetailResponseCall.S(new m.d_2<BillerDetailResponse>() {
            @Override
            public void a(m.b_2<BillerDetailResponse> call, r<BillerDetailResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    BillerDetailResponse result = response.a();
                    billerListFragment.applyRange(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    BillerDetailResponse result = new BillerDetailResponse(new BillerDetailResponse.BillerDetailResponseBody("failure", connectionErrorMessage, errorCode, null));
                    billerListFragment.applyRange(result);
                }
            }

            @Override
            public void b(m.b_2<BillerDetailResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                BillerDetailResponse result = new BillerDetailResponse(new BillerDetailResponse.BillerDetailResponseBody("failure", errorMessage, errorCode, null));
                billerListFragment.applyRange(result);
            }
        });
    }

    /**
     * Updates a profile with the given request. The acknowledgement, real or failure, is delivered
     * through onAumUpdated on the same listener type used by fetchAumProfile.
     */
    public void updateAumProfile(APIInterface apiInterface, AumQrDeleteListener updateAumProfileUseCase, String bearerToken, UpdateProfileRequest aumQrRequest2) {
        m.b_2<AcknowledgementResponse> acknowledgementResponseCall = apiInterface.updateAumProfile("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), aumQrRequest2);
        acknowledgementResponseCall.S(new m.d_2<AcknowledgementResponse>() {
            @Override
            public void a(m.b_2<AcknowledgementResponse> call, r<AcknowledgementResponse> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    AcknowledgementResponse result = response.a();
                    updateAumProfileUseCase.onAumUpdated(result);
                } else {
                    Logger.log("I", "failure");
                    AcknowledgementResponse result = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", connectionErrorMessage, errorCode, null));
                    updateAumProfileUseCase.onAumUpdated(result);
                }
            }

            @Override
            public void b(m.b_2<AcknowledgementResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                ErrorMessageProvider.getErrorMessage(t);
                AcknowledgementResponse result = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", connectionErrorMessage, errorCode, null));
                updateAumProfileUseCase.onAumUpdated(result);
            }
        });
    }
}
