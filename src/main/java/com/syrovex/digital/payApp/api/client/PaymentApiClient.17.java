package com.syrovex.digital.payApp.api.client;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.encryption.RequestEncryptor;
import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;
import com.syrovex.digital.payApp.c.a.settings.BiometricTokenResponse;
import com.syrovex.digital.payApp.c.a.settings.DisableOptionsRequest;
import com.syrovex.digital.payApp.api.wallet.ConfirmResponse;
import com.syrovex.digital.payApp.api.wallet.DeviceSignatureRequest;
import com.syrovex.digital.payApp.api.wallet.NicVerifyRequest;
import com.syrovex.digital.payApp.api.wallet.SimpleResponse;
import com.syrovex.digital.payApp.api.coupon.CouponCodeResponse;
import com.syrovex.digital.payApp.api.coupon.CouponDetailRequest;
import com.syrovex.digital.payApp.api.coupon.CouponPackRequest;
import com.syrovex.digital.payApp.api.coupon.CouponPackResponse;
import com.syrovex.digital.payApp.deals.DealListResponse;
import com.syrovex.digital.payApp.deals.NearbyDealsRequest;
import com.syrovex.digital.payApp.c.a.splitpay.CustomerSplitPayRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayAckResponse;
import com.syrovex.digital.payApp.c.a.wallet.CustomerIdRequest;
import com.syrovex.digital.payApp.api.profile.CustomerFriendListResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse2;
import com.syrovex.digital.payApp.api.fundtransfer.RequestFundDetailRequest;
import com.syrovex.digital.payApp.qrcode.QrCodeDetailRequest;
import com.syrovex.digital.payApp.account.AddWalletRequest;
import com.syrovex.digital.payApp.account.WalletCountResponse;
import com.syrovex.digital.payApp.data.model.walletpin.ChangePinRequest;
import com.syrovex.digital.payApp.api.dto2.CustomerResponse;
import com.syrovex.digital.payApp.app.listener.AccountListView;
import com.syrovex.digital.payApp.app.listener.AumQrDeleteListener;
import com.syrovex.digital.payApp.app.listener.CasaFlowListener;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;
import com.syrovex.digital.payApp.app.listener.DetailView;
import com.syrovex.digital.payApp.app.listener.EntryView;
import com.syrovex.digital.payApp.app.listener.FundRejectListener;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.app.listener.RecordView;
import com.syrovex.digital.payApp.app.listener.RowView;
import com.syrovex.digital.payApp.app.listener.TileView;
import com.syrovex.digital.payApp.app.listener.ToggleView;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Part of the Solo payment API client. This section holds the calls that
 * decline split payments, save CASA and signed consent, confirm wallet opening,
 * fetch deals, coupons and friends, disable biometrics, and save the wallet PIN.
 * Each call sends the request and passes the result or a failure to a listener.
 */
public class PaymentApiClient implements SensitiveParams {

    /**
     * Both fields are public, static and not final. A write from anywhere changes the fallback
     * message and code used by every method here. The message covers non-2xx replies, and in
     * deleteAumQr it also covers transport failures.
     */
    public static String connectionErrorMessage = "There seems to be a problem when connecting to Solo. Please try again later";
    public static String errorCode = "1";
    private final String LOG_TAG = PaymentApiClient.class.getSimpleName() + ": ";

    /**
     * None of the methods checks listener for null. A null listener fails inside the callback,
     * long after this call has returned, not at the call site.
     */
    public void declineSplitPay(final APIInterface apii, String token, CustomerSplitPayRequest request, final TileView listener) {
        // Every call in this class sends the same fixed "6.2.2" and 6222 pair, the platform name,
        // "Customer" and the app signature ahead of the token. A change to these values in one
        // call should be made in all of them.
        Call<SplitPayAckResponse> request1 = apii.declineSplitPayRequest("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", token, AppUtils.getAppSignature(), request);
        // enqueue returns at once. On Android, Retrofit runs the callback on the main thread by
        // default. Each path below calls the listener exactly once, whether the reply is a
        // success, an HTTP error or a transport failure, and the same holds for every method in
        // this class.
        request1.enqueue(new Callback<SplitPayAckResponse>() {
            @Override
            public void onResponse(Call<SplitPayAckResponse> call, Response<SplitPayAckResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", LOG_TAG + "success");
                    // Retrofit can report a 2xx reply with a null body, for example an empty 204.
                    // That null goes to the listener unchanged, so showTileView and the matching
                    // listener methods elsewhere in this class must cope with it.
                    SplitPayAckResponse res = response.body();
                    listener.showTileView(res);
                } else {
                    Logger.log("I", LOG_TAG + "failure");
                    // The server's error body is never read on a non-2xx reply. The listener gets
                    // a built reply instead, with status "failure", the shared connection message,
                    // errorCode and null data. Screens can therefore handle HTTP errors and
                    // server-reported failures the same way, but they must not read the data part
                    // without checking the status first.
                    SplitPayAckResponse result = new SplitPayAckResponse(new SplitPayAckResponse.SplitPayAckResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.showTileView(result);
                }
            }

            @Override
            public void onFailure(Call<SplitPayAckResponse> call, Throwable t) {
                // This path covers calls that got no usable HTTP reply, such as a dropped
                // connection or a body that could not be converted. t.getMessage() may be null,
                // which logs as "null". The text shown to the user comes from
                // ErrorMessageProvider, not from this log line.
                Logger.log("I", LOG_TAG + "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                SplitPayAckResponse result = new SplitPayAckResponse(new SplitPayAckResponse.SplitPayAckResponseData("failure", errorMessage, errorCode, null));
                listener.showTileView(result);
            }
        });
    }

    /**
     * Sends the NIC verify request and reports through CasaFlowListener.onResult.
     * saveSignedConsent uses the same listener type but reports through onSignedConsentResult, so
     * a listener handling both flows must tell them apart by method.
     */
    public void saveCasaNic(final APIInterface apii, final CasaFlowListener listener, String token, NicVerifyRequest request) {
        Call<ConfirmResponse> request1 = apii.saveCasaNic("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", token, AppUtils.getAppSignature(), request);
        request1.enqueue(new Callback<ConfirmResponse>() {
            @Override
            public void onResponse(Call<ConfirmResponse> call, Response<ConfirmResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    ConfirmResponse res = response.body();
                    listener.onResult(res);
                } else {
                    Logger.log("I", "failure");
                    ConfirmResponse result = new ConfirmResponse(new ConfirmResponse.ConfirmResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.onResult(result);
                }
            }

            @Override
            public void onFailure(Call<ConfirmResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                ConfirmResponse result = new ConfirmResponse(new ConfirmResponse.ConfirmResponseData("failure", errorMessage, errorCode, null));
                listener.onResult(result);
            }
        });
    }

    /**
     * Sends an AddWalletRequest through conformMaxWalletOpeningOtp and reports a
     * WalletCountResponse to AccountListView.onResult. On either kind of failure that response
     * carries null data.
     */
    public void confirmMaxWalletOpeningOtp(final APIInterface apii, final AccountListView listener, String token, AddWalletRequest request) {
        Call<WalletCountResponse> request1 = apii.conformMaxWalletOpeningOtp("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", token, AppUtils.getAppSignature(), request);
        request1.enqueue(new Callback<WalletCountResponse>() {
            @Override
            public void onResponse(Call<WalletCountResponse> call, Response<WalletCountResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", LOG_TAG + "success");
                    WalletCountResponse res = response.body();
                    listener.onResult(res);
                } else {
                    Logger.log("I", LOG_TAG + "failure");
                    WalletCountResponse result = new WalletCountResponse(new WalletCountResponse.WalletCountResponseBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onResult(result);
                }
            }

            @Override
            public void onFailure(Call<WalletCountResponse> call, Throwable t) {
                Logger.log("I", LOG_TAG + "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                WalletCountResponse result = new WalletCountResponse(new WalletCountResponse.WalletCountResponseBody("failure", errorMessage, errorCode, null));
                listener.onResult(result);
            }
        });
    }

    /**
     * Reports the deals through CouponActionListener.onResult. A built failure reply has null
     * data, so the listener must check the status before reading the list.
     */
    public void getDealsList(APIInterface apii, String authorization, final CouponActionListener listener, NearbyDealsRequest req) {
        Call<DealListResponse> request = apii.getDealsList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), req);
        request.enqueue(new Callback<DealListResponse>() {
            @Override
            public void onResponse(Call<DealListResponse> call, Response<DealListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    DealListResponse res = response.body();
                    listener.onResult(res);
                } else {
                    Logger.log("I", "failure");
                    DealListResponse result = new DealListResponse(new DealListResponse.Result("failure", connectionErrorMessage, errorCode, null));
                    listener.onResult(result);
                }
            }

            @Override
            public void onFailure(Call<DealListResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                DealListResponse result = new DealListResponse(new DealListResponse.Result("failure", errorMessage, errorCode, null));
                listener.onResult(result);
            }
        });
    }

    /**
     * Uses the same reqFundReject endpoint and request type as rejectRequestedFund. The two differ
     * only in who hears the result: FundRejectListener.onResult here, DetailView.showIcon there.
     */
    public void rejectFundRequest(final APIInterface apii, final FundRejectListener listener, String token, RequestFundDetailRequest request) {
        Call<FundTransferDetailResponse2> request1 = apii.reqFundReject("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", token, AppUtils.getAppSignature(), request);
        request1.enqueue(new Callback<FundTransferDetailResponse2>() {
            @Override
            public void onResponse(Call<FundTransferDetailResponse2> call, Response<FundTransferDetailResponse2> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", LOG_TAG + "success");
                    FundTransferDetailResponse2 res = response.body();
                    listener.onResult(res);
                } else {
                    Logger.log("I", LOG_TAG + "failure");
                    FundTransferDetailResponse2 result = new FundTransferDetailResponse2(new FundTransferDetailResponse2.FundTransferDetailResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.onResult(result);
                }
            }

            @Override
            public void onFailure(Call<FundTransferDetailResponse2> call, Throwable t) {
                Logger.log("I", LOG_TAG + "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                FundTransferDetailResponse2 result = new FundTransferDetailResponse2(new FundTransferDetailResponse2.FundTransferDetailResponseData("failure", errorMessage, errorCode, null));
                listener.onResult(result);
            }
        });
    }

    /**
     * Reports through AumQrDeleteListener.onResult. On a transport failure it always passes
     * connectionErrorMessage, whatever the throwable was.
     */
    public void deleteAumQr(final APIInterface apii, final AumQrDeleteListener listener, String token, QrCodeDetailRequest req) {
        Call<AcknowledgementResponse> request = apii.deleteAumQr("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", token, AppUtils.getAppSignature(), req);
        request.enqueue(new Callback<AcknowledgementResponse>() {
            @Override
            public void onResponse(Call<AcknowledgementResponse> call, Response<AcknowledgementResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    AcknowledgementResponse res = response.body();
                    listener.onResult(res);
                } else {
                    Logger.log("I", "failure");
                    AcknowledgementResponse result = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onResult(result);
                }
            }

            @Override
            public void onFailure(Call<AcknowledgementResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                ErrorMessageProvider.getErrorMessage(t);
                AcknowledgementResponse result = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", connectionErrorMessage, errorCode, null));
                listener.onResult(result);
            }
        });
    }

    /**
     * Reports through onSignedConsentResult on all three paths, never through onResult, so the
     * signed consent result does not mix with the NIC result.
     */
    public void saveSignedConsent(final APIInterface apii, final CasaFlowListener listener, String token, DeviceSignatureRequest request) {
        Call<SimpleResponse> request1 = apii.saveSignedConsent("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", token, AppUtils.getAppSignature(), request);
        request1.enqueue(new Callback<SimpleResponse>() {
            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    SimpleResponse res = response.body();
                    listener.onSignedConsentResult(res);
                } else {
                    Logger.log("I", "failure");
                    SimpleResponse result = new SimpleResponse(new SimpleResponse.SimpleResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.onSignedConsentResult(result);
                }

            }

            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                SimpleResponse result = new SimpleResponse(new SimpleResponse.SimpleResponseData("failure", errorMessage, errorCode, null));
                listener.onSignedConsentResult(result);
            }
        });
    }

    /**
     * Reports through RecordView.showRecord. saveWalletPin also reports to a showRecord method but
     * with a CustomerResponse, so the two results arrive as different types.
     */
    public void getCouponDetails(APIInterface apii, String authorization, final RecordView listener, CouponPackRequest req) {
        Call<CouponPackResponse> request = apii.getCouponDetails("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), req);
        request.enqueue(new Callback<CouponPackResponse>() {
            @Override
            public void onResponse(Call<CouponPackResponse> call, Response<CouponPackResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    CouponPackResponse res = response.body();
                    listener.showRecord(res);
                } else {
                    Logger.log("I", "failure");
                    CouponPackResponse result = new CouponPackResponse(new CouponPackResponse.CouponPackResult("failure", connectionErrorMessage, errorCode, null));
                    listener.showRecord(result);
                }
            }

            @Override
            public void onFailure(Call<CouponPackResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                CouponPackResponse result = new CouponPackResponse(new CouponPackResponse.CouponPackResult("failure", errorMessage, errorCode, null));
                listener.showRecord(result);
            }
        });
    }

    /**
     * Reports through EntryView.showEntries. Failure replies have null data, so an empty friends
     * list and a failed call reach the listener in different forms and must be handled separately.
     */
    public void getFriendsList(final APIInterface apii, final EntryView listener, String authorization, CustomerIdRequest request) {
        Call<CustomerFriendListResponse> request1 = apii.getFriendsList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), request);
        request1.enqueue(new Callback<CustomerFriendListResponse>() {
            @Override
            public void onResponse(Call<CustomerFriendListResponse> call, Response<CustomerFriendListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", LOG_TAG + "success");
                    CustomerFriendListResponse res = response.body();
                    listener.showEntries(res);
                } else {
                    Logger.log("I", LOG_TAG + "failure");
                    CustomerFriendListResponse result = new CustomerFriendListResponse(new CustomerFriendListResponse.CustomerFriendListResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.showEntries(result);
                }
            }

            @Override
            public void onFailure(Call<CustomerFriendListResponse> call, Throwable t) {
                Logger.log("I", LOG_TAG + "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                CustomerFriendListResponse result = new CustomerFriendListResponse(new CustomerFriendListResponse.CustomerFriendListResponseData("failure", errorMessage, errorCode, null));
                listener.showEntries(result);
            }
        });
    }

    /**
     * Same endpoint as rejectFundRequest. The result goes to showIcon instead, including the built
     * failure reply with null data.
     */
    public void rejectRequestedFund(final APIInterface apii, final DetailView listener, String token, RequestFundDetailRequest request) {
        Call<FundTransferDetailResponse2> request1 = apii.reqFundReject("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", token, AppUtils.getAppSignature(), request);
        request1.enqueue(new Callback<FundTransferDetailResponse2>() {
            @Override
            public void onResponse(Call<FundTransferDetailResponse2> call, Response<FundTransferDetailResponse2> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", LOG_TAG + "success");
                    FundTransferDetailResponse2 res = response.body();
                    listener.showIcon(res);
                } else {
                    Logger.log("I", LOG_TAG + "failure");
                    FundTransferDetailResponse2 result = new FundTransferDetailResponse2(new FundTransferDetailResponse2.FundTransferDetailResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.showIcon(result);
                }
            }

            @Override
            public void onFailure(Call<FundTransferDetailResponse2> call, Throwable t) {
                Logger.log("I", LOG_TAG + "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                FundTransferDetailResponse2 result = new FundTransferDetailResponse2(new FundTransferDetailResponse2.FundTransferDetailResponseData("failure", errorMessage, errorCode, null));
                listener.showIcon(result);
            }
        });
    }

    /**
     * isEnable is not sent to the server. It is passed unchanged to setOptionEnabled on success,
     * HTTP error and failure alike, so the listener always gets back the flag the caller started
     * with and must read the response status to learn the outcome.
     */
    public void disableBiometrics(APIInterface apii, String authorization, final ToggleView listener, DisableOptionsRequest request, boolean isEnable) {
        Call<BiometricTokenResponse> request1 = apii.dissableBiometrics("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), request);
        request1.enqueue(new Callback<BiometricTokenResponse>() {
            @Override
            public void onResponse(Call<BiometricTokenResponse> call, Response<BiometricTokenResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    BiometricTokenResponse res = response.body();
                    listener.setOptionEnabled(res, isEnable);
                } else {
                    Logger.log("I", "failure");
                    BiometricTokenResponse result = new BiometricTokenResponse(new BiometricTokenResponse.BiometricTokenResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.setOptionEnabled(result, isEnable);
                }
            }

            @Override
            public void onFailure(Call<BiometricTokenResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                BiometricTokenResponse result = new BiometricTokenResponse(new BiometricTokenResponse.BiometricTokenResponseData("failure", errorMessage, errorCode, null));
                listener.setOptionEnabled(result, isEnable);
            }
        });
    }

    /**
     * The PIN request is not sent as built: it is turned into JSON, encrypted with the session key
     * read through the listener's context, and the result is parsed back into a ChangePinRequest.
     * So the encryptor's output must be JSON whose fields map onto ChangePinRequest. All of this
     * runs on the calling thread before the call is queued, so listener.getContext() must already
     * be usable when this method is called.
     */
    public void saveWalletPin(APIInterface apii, final ReceiptView listener, String authorization, ChangePinRequest req) {
        // the request is sent encrypted with the session key
        Call<CustomerResponse> request = apii.saveWalletPin("6.2.2", 6222, AppUtils.getPlatformName(), "Customer",
                authorization, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(req), AppUtils.getDecryptedSessionKey(listener.getContext())), ChangePinRequest.class));
        request.enqueue(new Callback<CustomerResponse>() {
            @Override
            public void onResponse(Call<CustomerResponse> call, Response<CustomerResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    // The reply body goes to the listener as received; nothing here decrypts it.
                    CustomerResponse res = response.body();
                    listener.showRecord(res);
                } else {
                    Logger.log("I", "failure");
                    CustomerResponse result = new CustomerResponse(new CustomerResponse.CustomerResult("failure", connectionErrorMessage, errorCode, null));
                    listener.showRecord(result);
                }
            }

            @Override
            public void onFailure(Call<CustomerResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                CustomerResponse result = new CustomerResponse(new CustomerResponse.CustomerResult("failure", errorMessage, errorCode, null));
                listener.showRecord(result);
            }
        });
    }

    /**
     * Reports the coupon QR reply through RowView.showRow. As with the other calls here, failures
     * come back as a built reply with status "failure" and null data rather than as an exception.
     */
    public void getCouponQrCode(APIInterface apii, String authorization, final RowView listener, CouponDetailRequest req) {
        Call<CouponCodeResponse> request = apii.getCouponQrCode("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), req);
        request.enqueue(new Callback<CouponCodeResponse>() {
            @Override
            public void onResponse(Call<CouponCodeResponse> call, Response<CouponCodeResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    CouponCodeResponse res = response.body();
                    listener.showRow(res);
                } else {
                    Logger.log("I", "failure");
                    CouponCodeResponse result = new CouponCodeResponse(new CouponCodeResponse.CouponCodeResult("failure", connectionErrorMessage, errorCode, null));
                    listener.showRow(result);
                }
            }

            @Override
            public void onFailure(Call<CouponCodeResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = ErrorMessageProvider.getErrorMessage(t);
                CouponCodeResponse result = new CouponCodeResponse(new CouponCodeResponse.CouponCodeResult("failure", errorMessage, errorCode, null));
                listener.showRow(result);
            }
        });
    }
}
