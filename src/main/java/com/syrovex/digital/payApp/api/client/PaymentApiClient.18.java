package com.syrovex.digital.payApp.api.client;

import android.content.Context;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.crypto.RequestCrypto;
import com.syrovex.digital.payApp.c.a.settings.BiometricTokenRequestResponse;
import com.syrovex.digital.payApp.c.a.settings.EnableOptionsRequest;
import com.syrovex.digital.payApp.data.model.card.CustomerIdRequest;
import com.syrovex.digital.payApp.cards.ExperienceCardListResponse;
import com.syrovex.digital.payApp.api.coupon.CouponListResponse;
import com.syrovex.digital.payApp.api.coupon.CouponSearchRequest;
import com.syrovex.digital.payApp.api.coupon.CouponTransferRequest;
import com.syrovex.digital.payApp.api.coupon.CouponTransferResponse;
import com.syrovex.digital.payApp.voucher.model.CustomerMerchantRequest;
import com.syrovex.digital.payApp.voucher.model.MerchantDiscountResponse;
import com.syrovex.digital.payApp.voucher.model.MerchantListResponse;
import com.syrovex.digital.payApp.voucher.model.VoucherDetailRequest;
import com.syrovex.digital.payApp.data.model.otp.OtpTimerResponse;
import com.syrovex.digital.payApp.account.WalletTypeRequest;
import com.syrovex.digital.payApp.data.model.wallet.WalletDetailRequest;
import com.syrovex.digital.payApp.c.a.wallet.WalletDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.DlRequestFundResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferRequest;
import com.syrovex.digital.payApp.api.fundtransfer.RequestFundListResponse;
import com.syrovex.digital.payApp.api.fundtransfer.TransactionHistoryRequest;
import com.syrovex.digital.payApp.app.listener.AccountListView;
import com.syrovex.digital.payApp.app.listener.AddressView;
import com.syrovex.digital.payApp.app.listener.BinaryView;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;
import com.syrovex.digital.payApp.app.listener.DetailView;
import com.syrovex.digital.payApp.app.listener.FieldView;
import com.syrovex.digital.payApp.app.listener.ListView;
import com.syrovex.digital.payApp.app.listener.ToggleView;
import com.syrovex.digital.payApp.app.listener.UploadView;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.TransferRole;

import m.r;

/**
 * Every method here follows one pattern: it builds a call with the same fixed header arguments
 * plus a token and a request body, hands it a callback, and reports to one listener method. Each
 * callback branch passes that listener exactly one response object, except where noted. Failures
 * are never delivered as null; they are built locally with status "failure", code errorCode and a
 * null data part.
 */
public class PaymentApiClient implements SensitiveParams {

    /**
     * Prefix for log lines. It evaluates to "PaymentApiClient: ", so a success line reads
     * "PaymentApiClient: success".
     */
    private final String logTag = PaymentApiClient.class.getSimpleName() + ": ";

    /**
     * Public, static and not final, so any assignment elsewhere changes the text of every failure
     * built from now on. It is used only when a response arrives but e() is false. Thrown failures
     * take their text from SoloErrorMessageProvider instead.
     */
    public static String connectionErrorMessage = "There seems to be a problem when connecting to Solo. Please try again later";
    /**
     * The same code "1" goes into both kinds of failure response, so a listener cannot tell them
     * apart by code, only by message.
     */
    public static String errorCode = "1";


    // Only a transport failure is reported to the listener here
    public void fetchMaxActDetails(APIInterface apiInterface, String lockedToken,
                                   WalletDetailRequest walletDetailRequest, final Context context,
                                   final UploadView uploadView) {

        // The first four header arguments are repeated verbatim in every call in this class.
        // Change them in all methods together, or the endpoints will receive different values.
        m.b_2<WalletDetailResponse> call = apiInterface.getMaxActDetails(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), walletDetailRequest
        );

        call.S(new m.d_2<WalletDetailResponse>() {
            @Override
            public void a(m.b_2<WalletDetailResponse> call, r<WalletDetailResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    WalletDetailResponse walletDetailResponse = response.a();
                } else {
                    Logger.log("I", logTag + "failure");
                    String message = connectionErrorMessage;
                    String code = errorCode;
                }

            }

            @Override
            public void b(m.b_2<WalletDetailResponse> call, Throwable throwable) {
                // getMessage() may return null, in which case the concatenation logs the text
                // "null" rather than throwing.
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                // The message shown to the user is derived from the throwable, not from
                // connectionErrorMessage.
                String errorCustomMessage = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                WalletDetailResponse walletDetailResponse = new WalletDetailResponse(
                        new WalletDetailResponse.Response("failure", errorCustomMessage,
                                errorCode,null));
                uploadView.onUpload(walletDetailResponse);
            }
        });
    }


    /**
     * showMenu receives exactly one response on each of the three paths. The two failure paths
     * differ only in their message text.
     */
    public void initiateFundRequest(APIInterface apiInterface, final DetailView detailView,
                                    String lockedToken, FundTransferRequest request) {

        m.b_2<DlRequestFundResponse> call = apiInterface.reqFundInitiate(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), request
        );

        call.S(new m.d_2<DlRequestFundResponse>() {
            @Override
            public void a(m.b_2<DlRequestFundResponse> call, r<DlRequestFundResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    DlRequestFundResponse responseData = response.a();
                    detailView.showMenu(responseData);
                } else {
                    Logger.log("I", logTag + "failure");
                    DlRequestFundResponse responseData = new DlRequestFundResponse(
                            new DlRequestFundResponse.DlRequestFundResponseData("failure", connectionErrorMessage,
                                    errorCode, null));
                    detailView.showMenu(responseData);
                }

            }

            @Override
            public void b(m.b_2<DlRequestFundResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                DlRequestFundResponse responseData = new DlRequestFundResponse(
                        new DlRequestFundResponse.DlRequestFundResponseData("failure", error,
                                errorCode,null));
                detailView.showMenu(responseData);
            }
        });
    }


    /**
     * biometricFlag is passed back unchanged on every outcome, including failures, so the toggle
     * is resolved against the state that was requested rather than against anything in the
     * response.
     */
    public void enableBiometricsAndNotify(APIInterface apiInterface, String lockedToken,
                                          final ToggleView toggleView, EnableOptionsRequest request,
                                          final boolean biometricFlag) {

        m.b_2<BiometricTokenRequestResponse> call = apiInterface.enableBiometrics(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), request
        );

        call.S(new m.d_2<BiometricTokenRequestResponse>() {
            @Override
            public void a(m.b_2<BiometricTokenRequestResponse> call, r<BiometricTokenRequestResponse> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    BiometricTokenRequestResponse responseData = response.a();
                    // The same listener call serves success and failure. The receiver has to check
                    // the status inside responseData to decide whether to keep the option checked.
                    toggleView.setOptionChecked(responseData, biometricFlag);
                } else {
                    Logger.log("I", "failure");
                    BiometricTokenRequestResponse responseData = new BiometricTokenRequestResponse(
                            new BiometricTokenRequestResponse.BiometricTokenData("failure", connectionErrorMessage,
                                    errorCode, null));
                    toggleView.setOptionChecked(responseData, biometricFlag);
                }

            }

            @Override
            public void b(m.b_2<BiometricTokenRequestResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                BiometricTokenRequestResponse responseData = new BiometricTokenRequestResponse(
                        new BiometricTokenRequestResponse.BiometricTokenData("failure", error,
                                errorCode,null));
                toggleView.setOptionChecked(responseData, biometricFlag);
            }
        });
    }


    /**
     * This and fetchDiscountList share the ListView type but report through different methods:
     * showFooterRow here and showItemList there.
     */
    public void fetchDiscountDetails(APIInterface apiInterface, final ListView listView,
                                     String lockedToken, VoucherDetailRequest request) {

        m.b_2<MerchantDiscountResponse> call = apiInterface.viewDiscount(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), request
        );

        call.S(new m.d_2<MerchantDiscountResponse>() {
            @Override
            public void a(m.b_2<MerchantDiscountResponse> call, r<MerchantDiscountResponse> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    MerchantDiscountResponse merchantDiscountResponse = response.a();
                    listView.showFooterRow(merchantDiscountResponse);
                } else {
                    Logger.log("I", "failure");
                    MerchantDiscountResponse merchantDiscountResponse = new MerchantDiscountResponse(
                            new MerchantDiscountResponse.MerchantDiscountResult("failure", connectionErrorMessage,
                                    errorCode, null));
                    listView.showFooterRow(merchantDiscountResponse);
                }

            }

            @Override
            public void b(m.b_2<MerchantDiscountResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                MerchantDiscountResponse merchantDiscountResponse = new MerchantDiscountResponse(
                        new MerchantDiscountResponse.MerchantDiscountResult("failure", error,
                                errorCode,null));
                listView.showFooterRow(merchantDiscountResponse);
            }
        });
    }


    /**
     * The session key is read through addressView's Context, so the view must still have one when
     * this is called. The encryption and the Gson round trip run on the calling thread before the
     * call is built. Any exception they throw reaches the caller, not addressView.
     */
    public void sendCouponRequest(APIInterface apiInterface, final AddressView addressView,
                                  String lockedToken, CouponTransferRequest requestObj) {

        // the request body is encrypted with the session key before it is sent
        String decryptedKey = AppUtils.getDecryptedSessionKey(addressView.getContext());
        // The encrypted output is parsed back into a CouponTransferRequest. encryptRequest must
        // therefore return JSON whose fields map onto that class; otherwise the request sent will
        // not carry the encrypted content.
        CouponTransferRequest request = new Gson().fromJson(
                RequestCrypto.encryptRequest(new Gson().toJson(requestObj), decryptedKey),
                CouponTransferRequest.class);

        m.b_2<CouponTransferResponse> call = apiInterface.sendCoupon(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), request
        );

        call.S(new m.d_2<CouponTransferResponse>() {
            @Override
            public void a(m.b_2<CouponTransferResponse> call, r<CouponTransferResponse> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    CouponTransferResponse couponTransferResponse = response.a();
                    addressView.showAddress(couponTransferResponse);
                } else {
                    Logger.log("I", "failure");
                    CouponTransferResponse couponTransferResponse = new CouponTransferResponse(
                            new CouponTransferResponse.CouponTransferResult("failure", connectionErrorMessage,
                                    errorCode, null));
                    addressView.showAddress(couponTransferResponse);
                }

            }

            @Override
            public void b(m.b_2<CouponTransferResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                CouponTransferResponse couponTransferResponse = new CouponTransferResponse(
                        new CouponTransferResponse.CouponTransferResult("failure", error,
                                errorCode,null));
                addressView.showAddress(couponTransferResponse);
            }
        });
    }


    /**
     * This and sendWalletOpeningOtpForAgent hit the same endpoint with identical headers. Only the
     * listener that receives the OtpTimerResponse differs: showCheck here and onOtpResponse there.
     */
    public void sendWalletOpeningOtp(APIInterface apiInterface, final FieldView fieldView,
                                     String token, WalletTypeRequest requestObj) {

        m.b_2<OtpTimerResponse> call = apiInterface.sendMaxWalletOpeningOtp(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                token,
                AppUtils.getAppSignature(), requestObj
        );

        call.S(new m.d_2<OtpTimerResponse>() {
            @Override
            public void a(m.b_2<OtpTimerResponse> call, r<OtpTimerResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    OtpTimerResponse responseData = response.a();
                    fieldView.showCheck(responseData);
                } else {
                    Logger.log("I", logTag + "failure");
                    OtpTimerResponse responseData = new OtpTimerResponse(
                            new OtpTimerResponse.OtpTimerResponseBody("failure", connectionErrorMessage,
                                    errorCode, null));
                    fieldView.showCheck(responseData);
                }

            }

            @Override
            public void b(m.b_2<OtpTimerResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                OtpTimerResponse responseData = new OtpTimerResponse(
                        new OtpTimerResponse.OtpTimerResponseBody("failure", error,
                                errorCode,null));
                fieldView.showCheck(responseData);
            }
        });
    }


    /**
     * fundRequestStatus is not sent to the server. It is only passed through to the listener
     * alongside the response.
     */
    public void viewFundRequestForSender(APIInterface apiInterface, final DetailView detailView,
                                         String lockedToken, TransactionHistoryRequest request,
                                         String fundRequestStatus) {

        m.b_2<RequestFundListResponse> call = apiInterface.reqFundView(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), request
        );

        call.S(new m.d_2<RequestFundListResponse>() {
            @Override
            public void a(m.b_2<RequestFundListResponse> call, r<RequestFundListResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    RequestFundListResponse responseData = response.a();
                    // A role equal to the SENDER constant's name, in any letter case, goes to
                    // showGroup. Any other value, including null, goes to showCaption.
                    // request.request must be non-null or this callback throws before the listener
                    // is told anything.
                    if (TransferRole.SENDER.name().equalsIgnoreCase(request.request.role)) {
                        detailView.showGroup(responseData, fundRequestStatus);
                    } else {
                        detailView.showCaption(responseData, fundRequestStatus);
                    }
                } else {
                    Logger.log("I", logTag + "failure");
                    RequestFundListResponse responseData = new RequestFundListResponse(
                            new RequestFundListResponse.RequestFundListResponseData("failure", connectionErrorMessage,
                                    errorCode, null));
                    // The same role test is repeated in all three branches, so a sender always
                    // gets showGroup and everyone else showCaption, whatever the outcome.
                    if (TransferRole.SENDER.name().equalsIgnoreCase(request.request.role)) {
                        detailView.showGroup(responseData, fundRequestStatus);
                    } else {
                        detailView.showCaption(responseData, fundRequestStatus);
                    }
                }

            }

            @Override
            public void b(m.b_2<RequestFundListResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                RequestFundListResponse responseData = new RequestFundListResponse(
                        new RequestFundListResponse.RequestFundListResponseData("failure", error,
                                errorCode,null));
                // request is read when the callback runs, not when the call is made. A change to
                // request.request.role in between alters which listener method is used.
                if (TransferRole.SENDER.name().equalsIgnoreCase(request.request.role)) {
                    detailView.showGroup(responseData, fundRequestStatus);
                } else {
                    detailView.showCaption(responseData, fundRequestStatus);
                }
            }
        });
    }


    /**
     * binaryView.showFile is the single outlet for this call. Success and both kinds of failure
     * all arrive there.
     */
    public void submitExperienceCard(APIInterface apiInterface, final BinaryView binaryView,
                                     String lockedToken, CustomerIdRequest request) {

        m.b_2<ExperienceCardListResponse> call = apiInterface.experienceCard(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), request
        );

        call.S(new m.d_2<ExperienceCardListResponse>() {
            @Override
            public void a(m.b_2<ExperienceCardListResponse> call, r<ExperienceCardListResponse> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    ExperienceCardListResponse responseData = response.a();
                    binaryView.showFile(responseData);
                } else {
                    Logger.log("I", "failure");
                    ExperienceCardListResponse responseData = new ExperienceCardListResponse(
                            new ExperienceCardListResponse.ExperienceCardListResult("failure", connectionErrorMessage,
                                    errorCode, null));
                    binaryView.showFile(responseData);
                }

            }

            @Override
            public void b(m.b_2<ExperienceCardListResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                ExperienceCardListResponse responseData = new ExperienceCardListResponse(
                        new ExperienceCardListResponse.ExperienceCardListResult("failure", error,
                                errorCode,null));
                binaryView.showFile(responseData);
            }
        });
    }


    /**
     * The list response goes to showItemList. Failures are built the same way as in
     * fetchDiscountDetails.
     */
    public void fetchDiscountList(APIInterface apiInterface, final ListView listView,
                                  String lockedToken, CustomerMerchantRequest request) {

        m.b_2<MerchantListResponse> call = apiInterface.getDiscountList(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), request
        );

        call.S(new m.d_2<MerchantListResponse>() {
            @Override
            public void a(m.b_2<MerchantListResponse> call, r<MerchantListResponse> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    MerchantListResponse responseData = response.a();
                    listView.showItemList(responseData);
                } else {
                    Logger.log("I", "failure");
                    MerchantListResponse responseData = new MerchantListResponse(
                            new MerchantListResponse.MerchantListResult("failure", connectionErrorMessage,
                                    errorCode, null));
                    listView.showItemList(responseData);
                }

            }

            @Override
            public void b(m.b_2<MerchantListResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                MerchantListResponse responseData = new MerchantListResponse(
                        new MerchantListResponse.MerchantListResult("failure", error,
                                errorCode,null));
                listView.showItemList(responseData);
            }
        });
    }


    /**
     * couponActionListener.onCouponsLoaded is the only outlet. A failure arrives as a
     * CouponListResponse with status "failure" and null data, never as an empty list built here.
     */
    public void searchCoupons(APIInterface apiInterface, String lockedToken,
                              final CouponActionListener couponActionListener, CouponSearchRequest requestObj) {

        m.b_2<CouponListResponse> call = apiInterface.getCouponsForSearch(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), requestObj
        );

        call.S(new m.d_2<CouponListResponse>() {
            @Override
            public void a(m.b_2<CouponListResponse> call, r<CouponListResponse> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    CouponListResponse couponListResponse = response.a();
                    couponActionListener.onCouponsLoaded(couponListResponse);
                } else {
                    Logger.log("I", "failure");
                    CouponListResponse couponListResponse = new CouponListResponse(
                            new CouponListResponse.CouponListResult("failure", connectionErrorMessage,
                                    errorCode, null));
                    couponActionListener.onCouponsLoaded(couponListResponse);
                }

            }

            @Override
            public void b(m.b_2<CouponListResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                CouponListResponse couponListResponse = new CouponListResponse(
                        new CouponListResponse.CouponListResult("failure", error,
                                errorCode,null));
                couponActionListener.onCouponsLoaded(couponListResponse);

            }
        });
    }


    /**
     * The header still sends "Customer", as sendWalletOpeningOtp does. The only difference from
     * that method is the listener.
     */
    public void sendWalletOpeningOtpForAgent(APIInterface apiInterface, final AccountListView accountListView,
                                             String token, WalletTypeRequest requestObj) {

        m.b_2<OtpTimerResponse> call = apiInterface.sendMaxWalletOpeningOtp(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                token,
                AppUtils.getAppSignature(), requestObj
        );

        call.S(new m.d_2<OtpTimerResponse>() {
            @Override
            public void a(m.b_2<OtpTimerResponse> call, r<OtpTimerResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    OtpTimerResponse responseData = response.a();
                    accountListView.onOtpResponse(responseData);
                } else {
                    Logger.log("I", logTag + "failure");
                    OtpTimerResponse responseData = new OtpTimerResponse(
                            new OtpTimerResponse.OtpTimerResponseBody("failure", connectionErrorMessage,
                                    errorCode, null));
                    accountListView.onOtpResponse(responseData);
                }

            }

            @Override
            public void b(m.b_2<OtpTimerResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                OtpTimerResponse responseData = new OtpTimerResponse(
                        new OtpTimerResponse.OtpTimerResponseBody("failure", error,
                                errorCode,null));
                accountListView.onOtpResponse(responseData);
            }
        });
    }


    /**
     * This uses the same endpoint and role test as viewFundRequestForSender but reports through
     * showOverlay and showSummary, with no status argument. A role equal to SENDER in any case
     * goes to showOverlay; anything else, including null, goes to showSummary.
     */
    public void viewFundRequest(APIInterface apiInterface, final DetailView detailView,
                                String lockedToken, TransactionHistoryRequest request) {

        m.b_2<RequestFundListResponse> call = apiInterface.reqFundView(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), request
        );

        call.S(new m.d_2<RequestFundListResponse>() {
            @Override
            public void a(m.b_2<RequestFundListResponse> call, r<RequestFundListResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    RequestFundListResponse responseData = response.a();
                    // request.request must be non-null here and in the two failure branches, or
                    // the callback throws and detailView receives nothing.
                    if (TransferRole.SENDER.name().equalsIgnoreCase(request.request.role)) {
                        detailView.showOverlay(responseData);
                    } else {
                        detailView.showSummary(responseData);
                    }
                } else {
                    Logger.log("I", logTag + "failure");
                    RequestFundListResponse responseData = new RequestFundListResponse(
                            new RequestFundListResponse.RequestFundListResponseData("failure", connectionErrorMessage,
                                    errorCode, null));
                    if (TransferRole.SENDER.name().equalsIgnoreCase(request.request.role)) {
                        detailView.showOverlay(responseData);
                    } else {
                        detailView.showSummary(responseData);
                    }
                }

            }

            @Override
            public void b(m.b_2<RequestFundListResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                RequestFundListResponse responseData = new RequestFundListResponse(
                        new RequestFundListResponse.RequestFundListResponseData("failure", error,
                                errorCode,null));
                if (TransferRole.SENDER.name().equalsIgnoreCase(request.request.role)) {
                    detailView.showOverlay(responseData);
                } else {
                    detailView.showSummary(responseData);
                }
            }
        });
    }


}
