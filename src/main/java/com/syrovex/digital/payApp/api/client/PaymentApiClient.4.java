package com.syrovex.digital.payApp.api.client;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryTxnListRequest;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryTxnListResponse;
import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;
import com.syrovex.digital.payApp.customerpayee.ActionResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerPayeeRequest;
import com.syrovex.digital.payApp.customerpayee.PayeeAliasUpdateRequest;
import com.syrovex.digital.payApp.api.dto.CustomerAccountResponse;
import com.syrovex.digital.payApp.api.dto.ProfileUpdateRequest;
import com.syrovex.digital.payApp.outlet.ShortcutRemoveRequest;
import com.syrovex.digital.payApp.model.txn.PagedTransactionRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionsListResponseEnvelope;
import com.syrovex.digital.payApp.api.profile.TransferRequest;
import com.syrovex.digital.payApp.api.profile.TransferResponse;
import com.syrovex.digital.payApp.customerinvitee.ReferralLinkRequest;
import com.syrovex.digital.payApp.api.wallet.AliasUpdateRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsCountResponse2;
import com.syrovex.digital.payApp.transfer.TransferLimitRequest;
import com.syrovex.digital.payApp.transfer.TransferLimitResponse;
import com.syrovex.digital.payApp.splitpay.CustomerSplitPayDetailResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestDetailRequest;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestDetailResponse;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.app.listener.DeviceInfoProvider;
import com.syrovex.digital.payApp.app.listener.PayeeView;
import com.syrovex.digital.payApp.app.listener.ConsentListener;
import com.syrovex.digital.payApp.app.listener.CardView2;
import com.syrovex.digital.payApp.app.listener.OutletView;
import com.syrovex.digital.payApp.app.listener.MenuView;
import com.syrovex.digital.payApp.app.listener.ItemsView;
import com.syrovex.digital.payApp.app.listener.PassengerView;
import com.syrovex.digital.payApp.app.listener.TitleView;
import com.syrovex.digital.payApp.app.listener.RowListView;

import m.b_2;
import m.d_2;
import m.r;

/**
 * Purpose : Handle api calls
 */
public class PaymentApiClient implements SensitiveParams {

    private final String logTag = PaymentApiClient.class.getSimpleName() +": ";
    /**
     * Every failure result built in this class carries this code. A view therefore cannot tell a
     * non-success response from a thrown error by the code alone.
     */
    public static String errorCode = "1";
    /**
     * This message is used whenever the server answers but the response does not take the success
     * branch. Thrown errors usually get their text from SoloErrorMessageProvider instead.
     */
    public static String connectionErrorMessage = "There seems to be a problem when connecting to Solo. Please try again later";


    /**
     * Requests split-pay item detail and reports through view.showItemE. The method returns
     * nothing, so the caller must wait for that callback. The callback receives a result on
     * success, on a non-success response and on a thrown error alike.
     */
    public void splitPayItemDetail(APIInterface apiInterface, final ItemsView view,
                                   String splitPayString, SplitPayRequestDetailRequest splitPayRequestDetailRequest) {
        // The literal header values in front are identical in every request in this class, so a
        // change to one must be repeated in all of them. The caller's token always goes in the
        // fifth position, just before the app signature.
        final b_2<SplitPayRequestDetailResponse> call = apiInterface.getSplitPayItemdetail("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", splitPayString, AppUtils.getAppSignature(), splitPayRequestDetailRequest);
        // Both overrides below always end by handing the view a result of the same type. The view
        // never needs a separate error path.
        call.S(new d_2<SplitPayRequestDetailResponse>(){

            @Override
            public void a(b_2<SplitPayRequestDetailResponse> call, r<SplitPayRequestDetailResponse> response) {
                if(response.e()) {
                    Logger.log("I", logTag + "success");
                    final SplitPayRequestDetailResponse result = response.a();
                    view.showItemE(result);
                } else {
                    Logger.log("I",logTag+ "failure");
                    // The failure result is built locally with status "failure" and a null last
                    // argument. This way showItemE is called exactly once on every path, and the
                    // view must cope with that null field.
                    final SplitPayRequestDetailResponse result = new SplitPayRequestDetailResponse(new SplitPayRequestDetailResponse.SplitPayRequestDetailResponseBody("failure", connectionErrorMessage, errorCode,null));
                    view.showItemE(result);
                }
            }


            @Override
            public void b(b_2<SplitPayRequestDetailResponse> call, Throwable t) {
                Logger.log("I",logTag+ "Unexpected error : " + t.getMessage());
                // This turns the thrown error into the message shown to the user. The log line
                // above concatenates t.getMessage(), which prints as "null" when the throwable has
                // no message.
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final SplitPayRequestDetailResponse result = new SplitPayRequestDetailResponse(new SplitPayRequestDetailResponse.SplitPayRequestDetailResponseBody("failure", errorMessage, errorCode, null));
                view.showItemE(result);
            }

        });
    }


    /**
     * Sends the alias update and reports through onBillerUpdate. Failure results use the same
     * "failure" status and errorCode as every other method in this class.
     */
    public void billerUpdate(APIInterface apiInterface, final CardView2 view,
                             String apiKeyString, PayeeAliasUpdateRequest payeeAliasUpdateRequest) {
        final b_2<ActionResponse> call = apiInterface.billerUpdate("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", apiKeyString, AppUtils.getAppSignature(), payeeAliasUpdateRequest);
        call.S(new d_2<ActionResponse>(){

            @Override
            public void a(b_2<ActionResponse> call, r<ActionResponse> response) {
                if(response.e()) {
                    Logger.log("I", logTag + "success");
                    final ActionResponse result = response.a();
                    view.onBillerUpdate(result);
                } else {
                    Logger.log("I",logTag+ "failure");
                    // This failure is built locally rather than read from the reply, so
                    // onBillerUpdate receives the fixed connection message whatever the server
                    // sent.
                    final ActionResponse result = new ActionResponse(new ActionResponse.ActionResponseBody("failure", connectionErrorMessage, errorCode,null));
                    view.onBillerUpdate(result);
                }
            }


            @Override
            public void b(b_2<ActionResponse> call, Throwable t) {
                Logger.log("I",logTag+ "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final ActionResponse result = new ActionResponse(new ActionResponse.ActionResponseBody("failure", errorMessage, errorCode, null));
                view.onBillerUpdate(result);
            }

        });
    }


    /**
     * Reports to onPayOnIdTxnDetails on every path. When the request does not succeed, the
     * listener gets a locally built failure result.
     */
    public void getPayOnIdTxnDetails(APIInterface apiInterface, final DeviceInfoProvider listener, String apiKeyString, PayOnIdTransactionRequestEnvelope body) {
        final b_2<PayOnIdTransactionResponseEnvelope> call = apiInterface.getPayOnIdTxnDetails("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", apiKeyString, AppUtils.getAppSignature(), body);
        call.S(new d_2<PayOnIdTransactionResponseEnvelope>(){

            @Override
            public void a(b_2<PayOnIdTransactionResponseEnvelope> call, r<PayOnIdTransactionResponseEnvelope> response) {
                if(response.e()) {
                    Logger.log("I","success");
                    final PayOnIdTransactionResponseEnvelope result = response.a();
                    listener.onPayOnIdTxnDetails(result);
                } else {
                    Logger.log("I","failure");
                    final PayOnIdTransactionResponseEnvelope result = new PayOnIdTransactionResponseEnvelope(new PayOnIdTransactionResponseEnvelope.PayOnIdTransactionResponse("failure",connectionErrorMessage, errorCode,null));
                    listener.onPayOnIdTxnDetails(result);
                }
            }


            @Override
            public void b(b_2<PayOnIdTransactionResponseEnvelope> call, Throwable t) {
                Logger.log("I","Unexpected error : " + t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
                final PayOnIdTransactionResponseEnvelope result = new PayOnIdTransactionResponseEnvelope(new PayOnIdTransactionResponseEnvelope.PayOnIdTransactionResponse("failure",connectionErrorMessage, errorCode,null));
                listener.onPayOnIdTxnDetails(result);
            }


        });
    }

    /**
     * Shares RowListView with deleteBiller. Each reports through its own callback, so the view can
     * tell which deletion finished.
     */
    public void deleteBillReminder(APIInterface apiInterface, final RowListView view,
                                   String imageToken, CustomerPayeeRequest customerPayeeRequest) {
        final b_2<AcknowledgementResponse> call = apiInterface.deleteBillReminder("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", imageToken, AppUtils.getAppSignature(), customerPayeeRequest);
        call.S(new d_2<AcknowledgementResponse>(){

            @Override
            public void a(b_2<AcknowledgementResponse> call, r<AcknowledgementResponse> response) {
                if(response.e()) {
                    Logger.log("I", logTag + "success");
                    final AcknowledgementResponse result = response.a();
                    view.onBillReminderDeleted(result);
                } else {
                    Logger.log("I",logTag+ "failure");
                    // A locally built failure result, so onBillerReminderDeleted-style callers
                    // always get a non-null result object even when the reply is unusable.
                    final AcknowledgementResponse result = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", connectionErrorMessage, errorCode,null));
                    view.onBillReminderDeleted(result);
                }
            }


            @Override
            public void b(b_2<AcknowledgementResponse> call, Throwable t) {
                Logger.log("I",logTag+ "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final AcknowledgementResponse result = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", errorMessage, errorCode, null));
                view.onBillReminderDeleted(result);
            }

        });
    }

    /**
     * Unlike splitPayItemDetail, this reports through showItemF with a
     * CustomerSplitPayDetailResponse, although the request type is the same
     * SplitPayRequestDetailRequest.
     */
    public void getSplitPayItemDetailForFriend(APIInterface apiInterface, final ItemsView view,
                                               String customerString, SplitPayRequestDetailRequest customerSplitPayDetailRequest) {
        final b_2<CustomerSplitPayDetailResponse> call = apiInterface.getSplitPayItemdetailForFiend("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", customerString, AppUtils.getAppSignature(), customerSplitPayDetailRequest);
        call.S(new d_2<CustomerSplitPayDetailResponse>(){


            @Override
            public void a(b_2<CustomerSplitPayDetailResponse> call, r<CustomerSplitPayDetailResponse> response) {
                if(response.e()) {
                    Logger.log("I", logTag + "success");
                    final CustomerSplitPayDetailResponse result = response.a();
                    view.showItemF(result);
                } else {
                    Logger.log("I",logTag+ "failure");
                    final CustomerSplitPayDetailResponse result = new CustomerSplitPayDetailResponse(new CustomerSplitPayDetailResponse.CustomerSplitPayDetailResponseBody("failure", connectionErrorMessage, errorCode,null));
                    view.showItemF(result);
                }
            }


            @Override
            public void b(b_2<CustomerSplitPayDetailResponse> call, Throwable t) {
                Logger.log("I",logTag+ "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final CustomerSplitPayDetailResponse result = new CustomerSplitPayDetailResponse(new CustomerSplitPayDetailResponse.CustomerSplitPayDetailResponseBody("failure", errorMessage, errorCode,null));
                view.showItemF(result);
            }

        });
    }

    /**
     * Sends the profile update and reports through setTitleSource on every path, with a
     * CustomerAccountResponse in each case.
     */
    public void updateKyc(APIInterface apiInterface, final TitleView view,
                          String customerKyc, ProfileUpdateRequest profileUpdateRequest) {
        final b_2<CustomerAccountResponse> call = apiInterface.updateKyc("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", customerKyc, AppUtils.getAppSignature(), profileUpdateRequest);
        call.S(new d_2<CustomerAccountResponse>() {


            @Override
            public void a(b_2<CustomerAccountResponse> call, r<CustomerAccountResponse> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    final CustomerAccountResponse result = response.a();
                    view.setTitleSource(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    final CustomerAccountResponse result = new CustomerAccountResponse(new CustomerAccountResponse.CustomerAccountResponseBody("failure", connectionErrorMessage, errorCode,null));
                    view.setTitleSource(result);
                }
            }


            @Override
            public void b(b_2<CustomerAccountResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final CustomerAccountResponse result = new CustomerAccountResponse(new CustomerAccountResponse.CustomerAccountResponseBody("failure", errorMessage, errorCode,null));
                view.setTitleSource(result);
            }

        });
    }


    /**
     * Requests a page of transactions through the envelope. As with getPayOnIdTxnDetails, the
     * result reaches onPayOnIdTxns on every path.
     */
    public void getPayOnIdTxns(APIInterface apiInterface, final DeviceInfoProvider listener, String apiKeyString, PagedTransactionRequestEnvelope pagedTransactionRequestEnvelope) {
        final b_2<PayOnIdTransactionsListResponseEnvelope> call = apiInterface.getPayOnIdTxns("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", apiKeyString, AppUtils.getAppSignature(), pagedTransactionRequestEnvelope);
        call.S(new d_2<PayOnIdTransactionsListResponseEnvelope>(){

            @Override
            public void a(b_2<PayOnIdTransactionsListResponseEnvelope> call, r<PayOnIdTransactionsListResponseEnvelope> response) {
                if(response.e()) {
                    Logger.log("I","success");
                    final PayOnIdTransactionsListResponseEnvelope result = response.a();
                    listener.onPayOnIdTxns(result);
                } else {
                    Logger.log("I","failure");
                    final PayOnIdTransactionsListResponseEnvelope result = new PayOnIdTransactionsListResponseEnvelope(new PayOnIdTransactionsListResponseEnvelope.PayOnIdTransactionsListResponse("failure",connectionErrorMessage, errorCode,null));
                    listener.onPayOnIdTxns(result);
                }
            }


            @Override
            public void b(b_2<PayOnIdTransactionsListResponseEnvelope> call, Throwable t) {
                Logger.log("I","Unexpected error : " + t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
                final PayOnIdTransactionsListResponseEnvelope result = new PayOnIdTransactionsListResponseEnvelope(new PayOnIdTransactionsListResponseEnvelope.PayOnIdTransactionsListResponse("failure",connectionErrorMessage, errorCode,null));
                listener.onPayOnIdTxns(result);
            }


        });
    }

    /**
     * Same request and result types as deleteBillReminder, but sent to deleteBiller and reported
     * through onBillerDeleted.
     */
    public void deleteBiller(APIInterface apiInterface, final RowListView view,
                             String imageToken, CustomerPayeeRequest customerPayeeRequest) {
        final b_2<AcknowledgementResponse> call = apiInterface.deleteBiller("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", imageToken, AppUtils.getAppSignature(), customerPayeeRequest);
        call.S(new d_2<AcknowledgementResponse>(){

            @Override
            public void a(b_2<AcknowledgementResponse> call, r<AcknowledgementResponse> response) {
                if(response.e()) {
                    Logger.log("I", logTag + "success");
                    final AcknowledgementResponse result = response.a();
                    view.onBillerDeleted(result);
                } else {
                    Logger.log("I",logTag+ "failure");
                    // Same failure shape as in deleteBillReminder: "failure", the fixed connection
                    // message, errorCode and a null last field.
                    final AcknowledgementResponse result = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", connectionErrorMessage, errorCode, null));
                    view.onBillerDeleted(result);
                }
            }


            @Override
            public void b(b_2<AcknowledgementResponse> call, Throwable t) {
                Logger.log("I",logTag+ "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final AcknowledgementResponse result = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", errorMessage, errorCode, null));
                view.onBillerDeleted(result);
            }

        });
    }

    /**
     * Asks for the transfer limit and reports through showSeat. On the failure branches the limit
     * field is passed as null, so the view must check the status before reading it.
     */
    public void getTransferLimit(APIInterface apiInterface, final PassengerView view,
                                 String id, TransferLimitRequest transferLimitRequest) {
        final b_2<TransferLimitResponse> call = apiInterface.getTransferLimit("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", id, AppUtils.getAppSignature(), transferLimitRequest);
        call.S(new d_2<TransferLimitResponse>(){

            @Override
            public void a(b_2<TransferLimitResponse> call, r<TransferLimitResponse> response) {
                if(response.e()) {
                    Logger.log("I", logTag + "success");
                    final TransferLimitResponse result = response.a();
                    view.showSeat(result);
                } else {
                    Logger.log("I",logTag+ "failure");
                    // The view must check the status before reading the limit, because this result
                    // is built here with a null last field.
                    final TransferLimitResponse result = new TransferLimitResponse(new TransferLimitResponse.TransferLimitResponseBody("failure", connectionErrorMessage, errorCode,null));
                    view.showSeat(result);
                }
            }


            @Override
            public void b(b_2<TransferLimitResponse> call, Throwable t) {
                Logger.log("I",logTag+ "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final TransferLimitResponse result = new TransferLimitResponse(new TransferLimitResponse.TransferLimitResponseBody("failure", errorMessage, errorCode, null));
                view.showSeat(result);
            }

        });
    }

    /**
     * The failure body class here is PaymentOptionsCountResponseData rather than a class ending in
     * Body. Check the constructor shape before copying a failure branch from another method.
     */
    public void updatePaymentOption(APIInterface apiInterface, final ConsentListener view,
                                    String apiKeyString, AliasUpdateRequest customerPaymentOptionRequest) {
        final b_2<PaymentOptionsCountResponse2> call = apiInterface.paymentOptionUpdate("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", apiKeyString, AppUtils.getAppSignature(), customerPaymentOptionRequest);
        call.S(new d_2<PaymentOptionsCountResponse2>() {


            @Override
            public void a(b_2<PaymentOptionsCountResponse2> call, r<PaymentOptionsCountResponse2> response) {
                if (response.e()) {
                    Logger.log("I", logTag + "success");
                    final PaymentOptionsCountResponse2 result = response.a();
                    view.onPaymentOptionUpdate(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    // The server's reply was not taken as success, so the fixed connection message
                    // goes to onPaymentOptionUpdate in place of any server text.
                    final PaymentOptionsCountResponse2 result = new PaymentOptionsCountResponse2(new PaymentOptionsCountResponse2.PaymentOptionsCountResponseData("failure", connectionErrorMessage, errorCode,null));
                    view.onPaymentOptionUpdate(result);
                }
            }


            @Override
            public void b(b_2<PaymentOptionsCountResponse2> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final PaymentOptionsCountResponse2 result = new PaymentOptionsCountResponse2(new PaymentOptionsCountResponse2.PaymentOptionsCountResponseData("failure", errorMessage, errorCode,null));
                view.onPaymentOptionUpdate(result);
            }

        });
    }

    /**
     * The argument order differs from most methods here: the token comes before the request, and
     * the view is last.
     */
    public void getPayeeTxnList(APIInterface apiInterface, String applicationToken, BeneficiaryTxnListRequest beneficiaryTxnListRequest, final PayeeView view) {
        final b_2<BeneficiaryTxnListResponse> call = apiInterface.getPayeeTxnList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", applicationToken, AppUtils.getAppSignature(), beneficiaryTxnListRequest);
        call.S(new d_2<BeneficiaryTxnListResponse>(){

            @Override
            public void a(b_2<BeneficiaryTxnListResponse> call, r<BeneficiaryTxnListResponse> response) {
                if(response.e()) {
                    Logger.log("I", logTag + "success");
                    final BeneficiaryTxnListResponse result = response.a();
                    view.onPayeeTxnList(result);
                } else {
                    Logger.log("I",logTag+ "failure");
                    // The failure result keeps the same type as a successful reply, so
                    // onPayeeTxnList can handle both with one code path.
                    final BeneficiaryTxnListResponse result = new BeneficiaryTxnListResponse(new BeneficiaryTxnListResponse.BeneficiaryTxnListResult("failure", connectionErrorMessage, errorCode,null));
                    view.onPayeeTxnList(result);
                }
            }


            @Override
            public void b(b_2<BeneficiaryTxnListResponse> call, Throwable t) {
                Logger.log("I",logTag+ "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final BeneficiaryTxnListResponse result = new BeneficiaryTxnListResponse(new BeneficiaryTxnListResponse.BeneficiaryTxnListResult("failure", errorMessage, errorCode, null));
                view.onPayeeTxnList(result);
            }

        });
    }

    /**
     * The token comes before the view here, and the request object is last. This differs from the
     * order used by the other delete methods.
     */
    public void deleteOutletFromFav(APIInterface apiInterface, String imageToken, final OutletView view,
                                    ShortcutRemoveRequest shortcutRemoveRequest) {
        final b_2<AcknowledgementResponse> call = apiInterface.deleteOutletToFav("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", imageToken, AppUtils.getAppSignature(), shortcutRemoveRequest);
        call.S(new d_2<AcknowledgementResponse>(){

            @Override
            public void a(b_2<AcknowledgementResponse> call, r<AcknowledgementResponse> response) {
                if(response.e()) {
                    Logger.log("I","success");
                    final AcknowledgementResponse result = response.a();
                    view.onOutletDeletedFromFav(result);
                } else {
                    Logger.log("I","failure");
                    // A locally built failure result with the fixed connection message, so
                    // onOutletDeletedFromFav is never skipped.
                    final AcknowledgementResponse result = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", connectionErrorMessage, errorCode,null));
                    view.onOutletDeletedFromFav(result);
                }
            }


            @Override
            public void b(b_2<AcknowledgementResponse> call, Throwable t) {
                Logger.log("I","Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final AcknowledgementResponse result = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", errorMessage, errorCode,null));
                view.onOutletDeletedFromFav(result);
            }

        });
    }

    /**
     * Starts a person-to-person send and reports through showMenuGroup. A failure result carries
     * errorCode and a null last field, never a partial transfer.
     */
    public void initP2pSend(APIInterface apiInterface, final MenuView view,
                            String userId, TransferRequest transferRequest) {
        final b_2<TransferResponse> call = apiInterface.initP2pSend("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", userId, AppUtils.getAppSignature(), transferRequest);
        call.S(new d_2<TransferResponse>(){

            @Override
            public void a(b_2<TransferResponse> call, r<TransferResponse> response) {
                if(response.e()) {
                    Logger.log("I", logTag + "success");
                    final TransferResponse result = response.a();
                    view.showMenuGroup(result);
                } else {
                    Logger.log("I",logTag+ "failure");
                    // Built here rather than read from the reply, so showMenuGroup always receives
                    // a TransferResponse on this branch.
                    final TransferResponse result = new TransferResponse(new TransferResponse.TransferResponseBody("failure", connectionErrorMessage, errorCode,null));
                    view.showMenuGroup(result);
                }
            }


            @Override
            public void b(b_2<TransferResponse> call, Throwable t) {
                Logger.log("I",logTag+ "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final TransferResponse result = new TransferResponse(new TransferResponse.TransferResponseBody("failure", errorMessage, errorCode, null));
                view.showMenuGroup(result);
            }

        });
    }

    /**
     * No view or listener is passed in, so the outcome of this request shows up only in the log.
     * Callers get nothing back and have no hook to react to failure.
     */
    public void updateReferrals(APIInterface apiInterface, String applicationTokenString, ReferralLinkRequest customerReferralRequest) {
        final b_2<AcknowledgementResponse> call = apiInterface.updateReferrals("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", applicationTokenString, AppUtils.getAppSignature(), customerReferralRequest);
        call.S(new d_2<AcknowledgementResponse>(){

            @Override
            public void a(b_2<AcknowledgementResponse> call, r<AcknowledgementResponse> response) {
                if(response.e()) {
                    // Only logged. Nothing is reported back to the caller on either branch or on a
                    // thrown error.
                    Logger.log("I","ReferralUpdation success");

                } else {
                    Logger.log("I","ReferralUpdation failure");

                }
            }


            @Override
            public void b(b_2<AcknowledgementResponse> call, Throwable t) {
                Logger.log("I","ReferralUpdation error : " + t.getMessage());

            }

        });
    }

}
