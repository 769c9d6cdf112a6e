package com.syrovex.digital.payApp.api.client;

import android.content.Context;
import android.content.Intent;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.customerpayee.CustomerBillReminderResponse;
import com.syrovex.digital.payApp.customerpayee.ScheduleRequest;
import com.syrovex.digital.payApp.billerpayee.BillDetailListResponse;
import com.syrovex.digital.payApp.billerpayee.BillDetailPageRequest;
import com.syrovex.digital.payApp.api.coupon.CouponListRequest;
import com.syrovex.digital.payApp.api.coupon.CouponListResponse;
import com.syrovex.digital.payApp.auth.MsisdnRequest;
import com.syrovex.digital.payApp.auth.MsisdnResponse;
import com.syrovex.digital.payApp.auth.PersonalIdRequest;
import com.syrovex.digital.payApp.auth.PersonalIdResponse;
import com.syrovex.digital.payApp.notification.NotificationCustomerRequest;
import com.syrovex.digital.payApp.notification.NotificationFilterType;
import com.syrovex.digital.payApp.notification.NotificationFilterTypeResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryListRequest;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryListResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentStatusResponse;
import com.syrovex.digital.payApp.api.dto.CustomerDetailResponse;
import com.syrovex.digital.payApp.api.dto.CustomerQueryRequest;
import com.syrovex.digital.payApp.api.dto.NotificationCategoryToggleRequest;
import com.syrovex.digital.payApp.api.dto.NotificationCategoryToggleResponse;
import com.syrovex.digital.payApp.dto.transaction.TransactionResponse;
import com.syrovex.digital.payApp.c.a.wallet.StatementRequest;
import com.syrovex.digital.payApp.app.listener.AccountView;
import com.syrovex.digital.payApp.app.listener.DataView;
import com.syrovex.digital.payApp.app.listener.FieldView;
import com.syrovex.digital.payApp.app.listener.FilterView;
import com.syrovex.digital.payApp.app.listener.PayeeView;
import com.syrovex.digital.payApp.app.listener.ProfileView2;
import com.syrovex.digital.payApp.app.listener.ProgressView;
import com.syrovex.digital.payApp.app.listener.ResultCallback;
import com.syrovex.digital.payApp.app.listener.TabView;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;

import m.b_2;
import m.d_2;
import m.r;

/*
 * Issues backend requests and passes each result to the given listener. When a
 * call fails, a failure response is built locally and passed on instead.
 */
public class PaymentApiClient implements SensitiveParams {
    /**
     * Prefix for log lines, e.g. "PaymentApiClient: success". The logs in loadClaimedCoupons and
     * setNotificationCategoriesEnabled do not use it.
     */
    private final String logTag = PaymentApiClient.class.getSimpleName() + ": ";
    /**
     * Message used in every failure body built when e() is false, across all methods. It is
     * public, static and not final, so an assignment anywhere changes the text every listener
     * receives.
     */
    public static String connectionErrorMessage = "There seems to be a problem when connecting to Solo. Please try again later";
    /**
     * Status code placed in every failure body built in this class, both when e() is false and in
     * b(). A listener sees "1" for any such local failure, never a code from the server.
     */
    public static String errorCode = "1";

    /**
     * Asks the server to make the option in detailReq the default. A PaymentStatusResponse reaches
     * listener.setData on every path, either from the server or built locally.
     */
    public void makeDefaultPaymentOption(APIInterface apiInterface, final DataView listener, String authorization, PaymentOptionRequest detailReq) {
        // Every method here passes the same "6.2.2", 6222, platform name, "Customer" and app
        // signature ahead of its own arguments. A change to one of these values has to be repeated
        // in every call.
        b_2<PaymentStatusResponse> objCall = apiInterface.paymentOptionMakeDefault("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), detailReq);

        objCall.S(new d_2<PaymentStatusResponse>() {
            @Override
            public void a(b_2<PaymentStatusResponse> call, r<PaymentStatusResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    PaymentStatusResponse paymentStatusResponse = response.a();
                    listener.setData(paymentStatusResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // Built in place of a server reply: status "failure", connectionErrorMessage,
                    // errorCode and null as the last field. The listener gets the same setData
                    // call as on success, so it must check the status before reading further.
                    PaymentStatusResponse paymentStatusResponse = new PaymentStatusResponse(new PaymentStatusResponse
                            .PaymentStatusResponseBody("failure", connectionErrorMessage, errorCode, null));
                    listener.setData(paymentStatusResponse);
                }
            }

            @Override
            public void b(b_2<PaymentStatusResponse> call, Throwable t) {
                // t.getMessage() can be null; the concatenation then logs the word "null".
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                // In b() the message comes from ErrorMessageProvider for the given Throwable, so
                // its text can differ from connectionErrorMessage, which is used when e() is
                // false.
                String errorMsg = ErrorMessageProvider.getErrorMessage(t);
                PaymentStatusResponse paymentStatusResponse = new PaymentStatusResponse(new PaymentStatusResponse
                        .PaymentStatusResponseBody("failure", errorMsg, errorCode, null));
                listener.setData(paymentStatusResponse);
            }
        });
    }

    /**
     * Reads bill reminders for detailReq. onBillReminderLoaded is called on every path, with
     * either the server reply or a local failure body.
     */
    public void loadBillReminder(APIInterface apiInterface, final AccountView listener, String authorization, ScheduleRequest detailReq) {
        b_2<CustomerBillReminderResponse> objCall = apiInterface.viewBillReminder("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), detailReq);

        objCall.S(new d_2<CustomerBillReminderResponse>() {
            @Override
            public void a(b_2<CustomerBillReminderResponse> call, r<CustomerBillReminderResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    CustomerBillReminderResponse detailRes = response.a();
                    listener.onBillReminderLoaded(detailRes);
                } else {
                    Logger.log("I", logTag + "failure");
                    // Same local failure shape as the other methods: "failure",
                    // connectionErrorMessage, errorCode and null.
                    CustomerBillReminderResponse response1 = new CustomerBillReminderResponse(new CustomerBillReminderResponse
                            .CustomerBillReminderResponseBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onBillReminderLoaded(response1);
                }
            }

            @Override
            public void b(b_2<CustomerBillReminderResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = ErrorMessageProvider.getErrorMessage(t);
                CustomerBillReminderResponse response1 = new CustomerBillReminderResponse(new CustomerBillReminderResponse
                        .CustomerBillReminderResponseBody("failure", errorMsg, errorCode, null));
                listener.onBillReminderLoaded(response1);
            }
        });
    }

    /**
     * Makes the same getPayeeList request as refreshPayeeList. Only the listener method differs:
     * onPayeeListLoaded here, onPayeeListRefreshed there.
     */
    public void loadPayeeList(APIInterface apiInterface, String authorization, BeneficiaryListRequest headerRequest, final PayeeView payeeListener) {

        b_2<BeneficiaryListResponse> objCall = apiInterface.getPayeeList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), headerRequest);

        objCall.S(new d_2<BeneficiaryListResponse>() {
            @Override
            public void a(b_2<BeneficiaryListResponse> call, r<BeneficiaryListResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    BeneficiaryListResponse detailRes = response.a();
                    payeeListener.onPayeeListLoaded(detailRes);
                } else {
                    Logger.log("I", logTag + "failure");
                    BeneficiaryListResponse response1 = new BeneficiaryListResponse(new BeneficiaryListResponse.BeneficiaryListResult("failure", connectionErrorMessage, errorCode, null));
                    payeeListener.onPayeeListLoaded(response1);
                }
            }

            @Override
            public void b(b_2<BeneficiaryListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = ErrorMessageProvider.getErrorMessage(t);
                BeneficiaryListResponse response1 = new BeneficiaryListResponse(new BeneficiaryListResponse.BeneficiaryListResult("failure", errorMsg, errorCode, null));
                payeeListener.onPayeeListLoaded(response1);
            }
        });
    }

    /**
     * Resends the forgot-PIN OTP. The server reply or a local failure body goes to
     * onForgotPinOtpResent.
     */
    public void resendForgotPinOtp(APIInterface apiInterface, final ProfileView2 listener, String authorization, CustomerQueryRequest detailReq) {

        b_2<CustomerDetailResponse> objCall = apiInterface.forgotPinOtpResend("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), detailReq);

        objCall.S(new d_2<CustomerDetailResponse>() {
            @Override
            public void a(b_2<CustomerDetailResponse> call, r<CustomerDetailResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    CustomerDetailResponse detailRes = response.a();
                    listener.onForgotPinOtpResent(detailRes);
                } else {
                    Logger.log("I", logTag + "failure");
                    CustomerDetailResponse response1 = new CustomerDetailResponse(new CustomerDetailResponse.CustomerDetailResponseBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onForgotPinOtpResent(response1);
                }
            }

            @Override
            public void b(b_2<CustomerDetailResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = ErrorMessageProvider.getErrorMessage(t);
                CustomerDetailResponse response1 = new CustomerDetailResponse(new CustomerDetailResponse.CustomerDetailResponseBody("failure", errorMsg, errorCode, null));
                listener.onForgotPinOtpResent(response1);
            }
        });
    }

    /**
     * Reads claimed coupons. Every outcome goes to progressView.onClaimedCouponsLoaded, failure
     * bodies included.
     */
    public void loadClaimedCoupons(APIInterface apiInterface, String authorization, final ProgressView progressView, CouponListRequest detailReq) {
        b_2<CouponListResponse> objCall = apiInterface.getClaimedCoupons("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), detailReq);

        objCall.S(new d_2<CouponListResponse>() {
            @Override
            public void a(b_2<CouponListResponse> call, r<CouponListResponse> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    CouponListResponse detailRes = response.a();
                    progressView.onClaimedCouponsLoaded(detailRes);
                } else {
                    Logger.log("I", "failure");
                    CouponListResponse response1 = new CouponListResponse(new CouponListResponse.CouponListResult("failure", connectionErrorMessage, errorCode, null));
                    progressView.onClaimedCouponsLoaded(response1);
                }
            }

            @Override
            public void b(b_2<CouponListResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMsg = ErrorMessageProvider.getErrorMessage(t);
                CouponListResponse response1 = new CouponListResponse(new CouponListResponse.CouponListResult("failure", errorMsg, errorCode, null));
                progressView.onClaimedCouponsLoaded(response1);
            }
        });
    }

    /**
     * flag is not sent to the server. It goes unchanged to setRowVisible alongside the reply on
     * all three paths.
     */
    public void fetchWalletTxnHistoryWithFlag(final APIInterface apiInterface, final FieldView listener, String authorization, StatementRequest detailReq,final boolean flag) {
        final b_2<TransactionResponse> objCall = apiInterface.MaxWallettxnHistory("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), detailReq);

        objCall.S(new d_2<TransactionResponse>() {
            @Override
            public void a(b_2<TransactionResponse> call, r<TransactionResponse> response) {

                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    TransactionResponse detailRes = response.a();
                    listener.setRowVisible(detailRes,flag);
                } else {
                    Logger.log("I", logTag + "failure");
                    TransactionResponse response1 = new TransactionResponse(
                            new TransactionResponse.TransactionResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.setRowVisible(response1,flag);
                }
            }

            @Override
            public void b(b_2<TransactionResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = ErrorMessageProvider.getErrorMessage(t);
                TransactionResponse response1 = new TransactionResponse(
                        new TransactionResponse.TransactionResponseData("failure", errorMsg, errorCode, null));
                listener.setRowVisible(response1,flag);
            }
        });
    }

    /**
     * Same request and failure bodies as loadPayeeList, but every outcome goes to
     * onPayeeListRefreshed.
     */
    public void refreshPayeeList(APIInterface apiInterface, String authorization, BeneficiaryListRequest headerRequest, final PayeeView payeeListener) {
        b_2<BeneficiaryListResponse> objCall = apiInterface.getPayeeList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), headerRequest);

        objCall.S(new d_2<BeneficiaryListResponse>() {
            @Override
            public void a(b_2<BeneficiaryListResponse> call, r<BeneficiaryListResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    BeneficiaryListResponse detailRes = response.a();
                    payeeListener.onPayeeListRefreshed(detailRes);
                } else {
                    Logger.log("I", logTag + "failure");
                    BeneficiaryListResponse response1 = new BeneficiaryListResponse(new BeneficiaryListResponse.BeneficiaryListResult("failure", connectionErrorMessage, errorCode, null));
                    payeeListener.onPayeeListRefreshed(response1);
                }
            }

            @Override
            public void b(b_2<BeneficiaryListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = ErrorMessageProvider.getErrorMessage(t);
                BeneficiaryListResponse response1 = new BeneficiaryListResponse(new BeneficiaryListResponse.BeneficiaryListResult("failure", errorMsg, errorCode, null));
                payeeListener.onPayeeListRefreshed(response1);
            }
        });
    }

    /**
     * agentId is passed to forgotPwdStp1 as its own argument, between the app signature and the
     * body. It is not used anywhere else here.
     */
    public void submitForgotPwdStep1(APIInterface apiInterface, final ResultCallback listener, final String authorization, String agentId, PersonalIdRequest detailReq) {
        b_2<PersonalIdResponse> objCall = apiInterface.forgotPwdStp1("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), agentId, detailReq);

        objCall.S(new d_2<PersonalIdResponse>() {
            @Override
            public void a(b_2<PersonalIdResponse> call, r<PersonalIdResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    PersonalIdResponse idRes = response.a();
                    listener.onForgotPwdStep1Result(idRes);
                } else {
                    Logger.log("I", logTag + "failure");
                    // The failure body has the same shape as elsewhere, and it reaches
                    // onForgotPwdStep1Result just as a real reply would.
                    PersonalIdResponse response1 = new PersonalIdResponse(new PersonalIdResponse.PersonalIdResult("failure", connectionErrorMessage, errorCode, null));
                    listener.onForgotPwdStep1Result(response1);
                }
            }

            @Override
            public void b(b_2<PersonalIdResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = ErrorMessageProvider.getErrorMessage(t);
                PersonalIdResponse response1 = new PersonalIdResponse(new PersonalIdResponse.PersonalIdResult("failure", errorMsg, errorCode, null));
                listener.onForgotPwdStep1Result(response1);
            }
        });
    }

    /**
     * Fetches the notification filter types. On a "00" reply it stores their summed count and
     * sends "int_notification_count_change_bc" through the context. Results reach the app only
     * through that storage and that intent.
     */
    public void updateNotificationCount(APIInterface apiInterface, String authorization, NotificationCustomerRequest headerRequest, final Context context) {

        b_2<NotificationFilterTypeResponse> objCall = apiInterface.notificationsFilterType("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), headerRequest);

        objCall.S(new d_2<NotificationFilterTypeResponse>() {
            @Override
            public void a(b_2<NotificationFilterTypeResponse> call, r<NotificationFilterTypeResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    NotificationFilterTypeResponse detailRes = response.a();
                    try {
                        String status = detailRes.response.status;
                        String message = detailRes.response.message;
                        // Only responseCode "00" updates the count. Any other code, including a
                        // null one (the literal is the receiver, so no exception), leaves the
                        // stored value as it was and sends nothing.
                        if ("00".equalsIgnoreCase(detailRes.response.responseCode)) {
                            ArrayList<NotificationFilterType> filterTypeArrList = detailRes.response.filterTypes;
                            // A null list returns without storing or sending anything. An empty
                            // list falls through, stores 0 and still sends the intent.
                            if (filterTypeArrList == null) return;

                            // Total of the counts over all filter types, stored and broadcast locally
                            int notiCount = 0;
                            // Example: counts 3, 0 and 5 give 8. The sum is a plain int with no
                            // bound check, so a total past Integer.MAX_VALUE wraps to a negative
                            // number.
                            for (NotificationFilterType filterType : filterTypeArrList) {
                                notiCount = notiCount + filterType.count;
                            }

                            Logger.log("I", "NotificationProcess cnotification count: " + notiCount);
                            AppUtils.saveNotificationCount(context, notiCount);
                            // Storing the count comes before this intent, so a receiver of
                            // "int_notification_count_change_bc" that reads the stored count finds
                            // the new total. The intent carries no extras; the number travels only
                            // through storage.
                            b.p.a.a.b(context).c(new Intent("int_notification_count_change_bc"));
                        }
                    } catch (Exception e) {
                        Logger.log("I", logTag + "Error " + e);
                    }
                } else {
                    // This method has no listener. When e() is false, or in b(), nothing is stored
                    // or sent, and the caller is not told.
                    Logger.log("I", logTag + "failure");
                }
            }

            @Override
            public void b(b_2<NotificationFilterTypeResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                ErrorMessageProvider.getErrorMessage(t);
            }
        });
    }

    /**
     * Same MaxWallettxnHistory request as fetchWalletTxnHistoryWithFlag, reported through showRow2
     * with no flag.
     */
    public void fetchWalletTxnHistory(final APIInterface apiInterface, final FieldView listener, String authorization, StatementRequest detailReq) {
        final b_2<TransactionResponse> objCall = apiInterface.MaxWallettxnHistory("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), detailReq);

        objCall.S(new d_2<TransactionResponse>() {
            @Override
            public void a(b_2<TransactionResponse> call, r<TransactionResponse> response) {

                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    TransactionResponse detailRes = response.a();
                    listener.showRow2(detailRes);
                } else {
                    Logger.log("I", logTag + "failure");
                    TransactionResponse response1 = new TransactionResponse(
                            new TransactionResponse.TransactionResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.showRow2(response1);
                }
            }

            @Override
            public void b(b_2<TransactionResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = ErrorMessageProvider.getErrorMessage(t);
                TransactionResponse response1 = new TransactionResponse(
                        new TransactionResponse.TransactionResponseData("failure", errorMsg, errorCode, null));
                listener.showRow2(response1);
            }
        });
    }

    /**
     * Reads the "my billers" list. Every outcome, failure bodies included, goes to hideList.
     */
    public void loadMyBillers(APIInterface apiInterface, String authorization, BillDetailPageRequest detailReq, final FilterView filterListener) {
        b_2<BillDetailListResponse> objCall = apiInterface.getRelaodBillerMyBillers("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), detailReq);

        objCall.S(new d_2<BillDetailListResponse>() {
            @Override
            public void a(b_2<BillDetailListResponse> call, r<BillDetailListResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    BillDetailListResponse detailRes = response.a();
                    filterListener.hideList(detailRes);
                } else {
                    Logger.log("I", logTag + "failure");
                    BillDetailListResponse response1 = new BillDetailListResponse(new BillDetailListResponse.BillDetailListData("failure", connectionErrorMessage, errorCode, null));
                    filterListener.hideList(response1);
                }
            }

            @Override
            public void b(b_2<BillDetailListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = ErrorMessageProvider.getErrorMessage(t);
                BillDetailListResponse response1 = new BillDetailListResponse(new BillDetailListResponse.BillDetailListData("failure", errorMsg, errorCode, null));
                filterListener.hideList(response1);
            }
        });
    }

    /**
     * Resends the OTP for step 3 of the forgot-password flow. The server reply or a local failure
     * body goes to onForgotPwdOtpResent.
     */
    public void resendForgotPwdOtp(APIInterface apiInterface, final ResultCallback listener, String authorization, MsisdnRequest detailReq) {
        b_2<MsisdnResponse> objCall = apiInterface.forgotPwdStp3ResendOtp("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), detailReq);

        objCall.S(new d_2<MsisdnResponse>() {
            @Override
            public void a(b_2<MsisdnResponse> call, r<MsisdnResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    MsisdnResponse phoneRes = response.a();
                    listener.onForgotPwdOtpResent(phoneRes);
                } else {
                    Logger.log("I", logTag + "failure");
                    MsisdnResponse response1 = new MsisdnResponse(new MsisdnResponse.MsisdnResult("failure", connectionErrorMessage, errorCode, null));
                    listener.onForgotPwdOtpResent(response1);
                }
            }

            @Override
            public void b(b_2<MsisdnResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = ErrorMessageProvider.getErrorMessage(t);
                MsisdnResponse response1 = new MsisdnResponse(new MsisdnResponse.MsisdnResult("failure", errorMsg, errorCode, null));
                listener.onForgotPwdOtpResent(response1);
            }
        });
    }

    /**
     * flag and tabs are not sent to the server. They are handed back unchanged to
     * onNotificationCategoriesToggled with the reply on every path.
     */
    public void setNotificationCategoriesEnabled(APIInterface apiInterface, final
    TabView listener, String authorization, NotificationCategoryToggleRequest detailReq,
                                                 final boolean flag, final int tabs) {
        b_2<NotificationCategoryToggleResponse> objCall = apiInterface.notificationCategoriesEnableDisable("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), detailReq);

        objCall.S(new d_2<NotificationCategoryToggleResponse>() {
            @Override
            public void a(b_2<NotificationCategoryToggleResponse> call, r<NotificationCategoryToggleResponse> response) {
                if (response.e()) {
                    Logger.log("I", "success");
                    NotificationCategoryToggleResponse detailRes = response.a();
                    listener.onNotificationCategoriesToggled(detailRes, flag, tabs);
                } else {
                    Logger.log("I", "failure");
                    NotificationCategoryToggleResponse response1 = new NotificationCategoryToggleResponse(new NotificationCategoryToggleResponse.NotificationCategoryToggleResponseBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onNotificationCategoriesToggled(response1, flag, tabs);
                }
            }

            @Override
            public void b(b_2<NotificationCategoryToggleResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                ErrorMessageProvider.getErrorMessage(t);
                NotificationCategoryToggleResponse response1 = new NotificationCategoryToggleResponse(new NotificationCategoryToggleResponse.NotificationCategoryToggleResponseBody("failure", connectionErrorMessage, errorCode, null));
                listener.onNotificationCategoriesToggled(response1, flag, tabs);
            }
        });
    }
}
