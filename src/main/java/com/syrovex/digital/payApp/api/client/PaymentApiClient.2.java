package com.syrovex.digital.payApp.api.client;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.ChangeListener;
import com.syrovex.digital.payApp.app.listener.CounterView;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;
import com.syrovex.digital.payApp.app.listener.DealActionListener;
import com.syrovex.digital.payApp.app.listener.DetailsView;
import com.syrovex.digital.payApp.app.listener.DisputeListener;
import com.syrovex.digital.payApp.app.listener.FilterView;
import com.syrovex.digital.payApp.app.listener.FormView;
import com.syrovex.digital.payApp.app.listener.ItemsView;
import com.syrovex.digital.payApp.app.listener.MetaView;
import com.syrovex.digital.payApp.app.listener.PayeeView;
import com.syrovex.digital.payApp.app.listener.ProfileSession;
import com.syrovex.digital.payApp.app.listener.PushPayView;
import com.syrovex.digital.payApp.billerpayee.BillerPackageListResponse;
import com.syrovex.digital.payApp.billerpayee.BillerPackageRequest;
import com.syrovex.digital.payApp.c.a.settings.ActionRequest;
import com.syrovex.digital.payApp.c.a.settings.InfoMessageResponse;
import com.syrovex.digital.payApp.deals.DealLikeRequest;
import com.syrovex.digital.payApp.deals.DealLikeResponse;
import com.syrovex.digital.payApp.api.dispute.DisputeCategoryListEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeFilterEnvelope;
import com.syrovex.digital.payApp.customerinvitee.InviteeListResponse;
import com.syrovex.digital.payApp.customerinvitee.InviteePageRequest;
import com.syrovex.digital.payApp.beneficiary.UpdateBeneficiaryRequest;
import com.syrovex.digital.payApp.beneficiary.UpdateBeneficiaryResponse;
import com.syrovex.digital.payApp.model.dto.payment.CustomerIdRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionListResponse;
import com.syrovex.digital.payApp.merchantPayment.BulkPushRequest;
import com.syrovex.digital.payApp.merchantPayment.BulkPushStatusResponse;
import com.syrovex.digital.payApp.c.a.wallet.TransactionResponse;
import com.syrovex.digital.payApp.model.dto.wallet.TransferRequest;
import com.syrovex.digital.payApp.api.profile.RegisteredContactRequest;
import com.syrovex.digital.payApp.api.profile.RegisteredContactResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayRequest;
import com.syrovex.digital.payApp.splitpay.SplitPayResponse;
import com.syrovex.digital.payApp.encryption.RequestEncryptor;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import retrofit2.Call;
import retrofit2.Callback;
import com.syrovex.digital.payApp.c.a.wallet.Response;

// Calls the APIInterface and passes each result, or a failure response built from
// connectionErrorMessage and errorCode, to the given listener.
public class PaymentApiClient implements SensitiveParams {
    /**
     * Every response that is not successful gets this message, whatever the server sent back.
     * Transport failures in onFailure use SoloErrorMessageProvider's message instead. The field is
     * static and not final, so assigning it changes the fallback for every instance and every
     * later call.
     */
    public static String connectionErrorMessage = "There seems to be a problem when connecting to Solo. Please try again later";
    /**
     * Both failure paths put this same code into the response they build, so a listener cannot
     * tell an unsuccessful response from a transport failure by code alone. Only the message
     * differs.
     */
    public static String errorCode = "1";

    /**
     * Prefix for log lines. The three like-deal methods log without it.
     */
    private final String logTag = PaymentApiClient.class.getSimpleName() + ": ";

    /**
     * Every method here follows one contract. The call is enqueued and the method returns at once,
     * and the listener gets exactly one callback. That callback carries either the server's body
     * or a built response with status "failure", a message, errorCode and null data, so listeners
     * should check the status before reading the data. This method passes requestId and action
     * back unchanged, so the caller can match the result to its request.
     */
    public void likeDealAndNotify(final APIInterface apiInterface, String autToken, final CouponActionListener actionListener,
                                  DealLikeRequest dealLikeRequ, int requestId, String action) {
        // Every call in this class sends "6.2.2", 6222, the platform name, "Customer", the token
        // and the app signature in the same order. Changing any of these means changing it in
        // every method.
        Call<DealLikeResponse> response = apiInterface.likeDeal("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", autToken, AppUtils.getAppSignature(), dealLikeRequ);
        response.enqueue(new Callback<DealLikeResponse>() {
            @Override
            public void onResponse(Call<DealLikeResponse> likeResObject, Response<DealLikeResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    // The body is handed on without a null check, so the listener has to accept a
                    // null body on a successful response.
                    DealLikeResponse likeResponse = response.body();
                    actionListener.onLikeResult(likeResponse, requestId, action);
                } else {
                    Logger.log("I", "failure");
                    // The server's error body is not read. The listener always gets
                    // connectionErrorMessage here, whatever the status.
                    DealLikeResponse likeResponse = new DealLikeResponse(new DealLikeResponse.Result("failure", connectionErrorMessage, errorCode, null));
                    actionListener.onLikeResult(likeResponse, requestId, action);
                }
            }

            @Override
            public void onFailure(Call<DealLikeResponse> likeResObject, Throwable t) {
                // A throwable with no message is logged as "Unexpected error : null".
                Logger.log("I","Unexpected error : " + t.getMessage());
                // Unlike the unsuccessful branch, the message shown here depends on the kind of
                // throwable.
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                DealLikeResponse likeResponse = new DealLikeResponse(new DealLikeResponse.Result("failure", error, errorCode, null));
                actionListener.onLikeResult(likeResponse, requestId, action);
            }
        });
    }

    /**
     * The result goes to profileSession on every path, including failures. No exception reaches
     * the caller from the callback.
     */
    public void fetchPaymentOptions(final APIInterface apiInterface, final ProfileSession profileSession, String autToken,
                                    CustomerIdRequest wcr) {
        Call<PaymentOptionListResponse> response = apiInterface.getPaymentOptions("6.2.2", 6222,
            AppUtils.getPlatformName(), "Customer", autToken, AppUtils.getAppSignature(), wcr);
        response.enqueue(new Callback<PaymentOptionListResponse>() {
            @Override
            public void onResponse(Call<PaymentOptionListResponse> likeResObject, Response<PaymentOptionListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    PaymentOptionListResponse paymentOptionListResponse = response.body();
                    profileSession.onPaymentOptions(paymentOptionListResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // The data argument is null, so callers of onPaymentOptions must not read the
                    // option list without checking the status first.
                    PaymentOptionListResponse likeResponse = new PaymentOptionListResponse(new PaymentOptionListResponse.PaymentOptionListResponseBody
                            ("failure", connectionErrorMessage, errorCode, null));
                    profileSession.onPaymentOptions(likeResponse);
                }
            }

            @Override
            public void onFailure(Call<PaymentOptionListResponse> likeResObject, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                PaymentOptionListResponse likeResponse = new PaymentOptionListResponse(new PaymentOptionListResponse.PaymentOptionListResponseBody
                        ("failure", error, errorCode, null ));
                profileSession.onPaymentOptions(likeResponse);
            }
        });
    }

    /**
     * The session key is read through billerView's context before anything is sent. The view
     * therefore has to supply a context when this method runs, not only when the callback arrives.
     */
    public void initSplitPay(final APIInterface apiInterface, final ItemsView billerView, String autToken, SplitPayRequest splitPayRequest) {
        // The request is encrypted with the session key before it is sent
        Gson gson = new Gson();
        // The whole request is serialized to JSON first, so every field of SplitPayRequest is
        // covered by the encryption.
        String encSlpitPayRequ = RequestEncryptor.encryptRequest(gson.toJson(splitPayRequest), AppUtils.getDecryptedSessionKey(billerView.getContext()));
        // The encrypted output is parsed back into a SplitPayRequest. RequestEncryptor's output
        // must therefore be JSON that matches this class's field names. The plain request object
        // is replaced and is never sent.
        splitPayRequest = gson.fromJson(encSlpitPayRequ, SplitPayRequest.class);

        Call<SplitPayResponse> splitPayDetailResponse = apiInterface.initlSplitPay("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", autToken, AppUtils.getAppSignature(), splitPayRequest);
        splitPayDetailResponse.enqueue(new Callback<SplitPayResponse>() {
            @Override
            public void onResponse(Call<SplitPayResponse> likeResObject, Response<SplitPayResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    SplitPayResponse splitPayResponse = response.body();
                    billerView.showItemC(splitPayResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    SplitPayResponse splitPayResponse = new SplitPayResponse(new SplitPayResponse.SplitPayResponseBody("failure", connectionErrorMessage, errorCode, null));
                    billerView.showItemC(splitPayResponse);
                }
            }

            @Override
            public void onFailure(Call<SplitPayResponse> likeResObject, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                SplitPayResponse splitPayResponse = new SplitPayResponse(new SplitPayResponse.SplitPayResponseBody("failure", error, errorCode, null));
                billerView.showItemC(splitPayResponse);
            }
        });
    }

    /**
     * filterRequest is sent as given. Only the split-pay and top-up requests are encrypted first.
     */
    public void fetchBillerReloadPackages(final APIInterface apiInterface, final FilterView billerPayeeView, String autToken, final BillerPackageRequest filterRequest) {
        final Call<BillerPackageListResponse> packageListResponse = apiInterface.getBillerReloadPackeges("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", autToken, AppUtils.getAppSignature(), filterRequest);
        packageListResponse.enqueue(new Callback<BillerPackageListResponse>() {
            @Override
            public void onResponse(Call<BillerPackageListResponse> likeResObject, Response<BillerPackageListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    BillerPackageListResponse packageResponse = response.body();
                    billerPayeeView.applySort(packageResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    BillerPackageListResponse packageResponse = new BillerPackageListResponse(new BillerPackageListResponse.BillerPackageListData
                            ("failure", connectionErrorMessage, errorCode, null));
                    billerPayeeView.applySort(packageResponse);
                }
            }
            @Override
            public void onFailure(Call<BillerPackageListResponse> likeResObject, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                BillerPackageListResponse packageResponse = new BillerPackageListResponse
                        (new BillerPackageListResponse.BillerPackageListData("failure", error, errorCode, null));
                billerPayeeView.applySort(packageResponse);
            }
        });
    }

    /**
     * The endpoint called is updateBiometricInfoDialog, whatever the local names suggest.
     * showValidation receives the result on all three paths.
     */
    public void updateBiometricInfo(APIInterface mAPIInterface, String authToken, final FormView changePwView, ActionRequest changePwRequest) {
        Call<InfoMessageResponse> changePwResponse = mAPIInterface.updateBiometricInfoDialog("6.2.2", 6222,
                AppUtils.getPlatformName(),  "Customer", authToken, AppUtils.getAppSignature(), changePwRequest);

        changePwResponse.enqueue(new Callback<InfoMessageResponse>() {
            @Override
            public void onResponse(Call<InfoMessageResponse> likeResObject, Response<InfoMessageResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    InfoMessageResponse changPwResponse = response.body();
                    changePwView.showValidation(changPwResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    InfoMessageResponse changPwResponse = new InfoMessageResponse(new InfoMessageResponse.InfoMessageResponseData("failure", connectionErrorMessage, errorCode, null));
                    changePwView.showValidation(changPwResponse);
                }
            }

            @Override
            public void onFailure(Call<InfoMessageResponse> likeResObject, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                InfoMessageResponse changPwResponse = new InfoMessageResponse
                        (new InfoMessageResponse.InfoMessageResponseData("failure", error, errorCode, null));
                changePwView.showValidation(changPwResponse);
            }
        });
    }

    /**
     * This uses the same likeDeal endpoint as likeDealAndNotify. Only the listener differs, and
     * just requestId is passed back.
     */
    public void likeDealAndRespond(APIInterface apiInterface, String autToken, final DealActionListener actionListener,
                                   DealLikeRequest dealLikeRequ, int requestId) {
        Call<DealLikeResponse> response = apiInterface.likeDeal("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", autToken, AppUtils.getAppSignature(), dealLikeRequ);
        response.enqueue(new Callback<DealLikeResponse>() {
            @Override
            public void onResponse(Call<DealLikeResponse> likeResObject, Response<DealLikeResponse> response) {
                // Same rule as the other like-deal methods: a successful response may still carry
                // a null body.
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    DealLikeResponse likeResponse = response.body();
                    actionListener.onDealLikeResult(likeResponse, requestId);
                } else {
                    Logger.log("I", "failure");
                    DealLikeResponse likeResponse = new DealLikeResponse(new DealLikeResponse.Result("failure", connectionErrorMessage, errorCode, null));
                    actionListener.onDealLikeResult(likeResponse, requestId);
                }
            }

            @Override
            public void onFailure(Call<DealLikeResponse> likeResObject, Throwable t) {
                Logger.log("I","Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                DealLikeResponse likeResponse = new DealLikeResponse(new DealLikeResponse.Result("failure", error, errorCode, null));
                actionListener.onDealLikeResult(likeResponse, requestId);
            }
        });
    }

    /**
     * detailRequest is sent unencrypted. onPushDetails receives either the server body or a built
     * failure response with null data.
     */
    public void fetchPushDetails(final APIInterface apiInterface, final PushPayView pushPayView, String autToken, final BulkPushRequest detailRequest) {
        final Call<BulkPushStatusResponse> packageListResponse = apiInterface.getPushDetails("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", autToken, AppUtils.getAppSignature(), detailRequest);
        packageListResponse.enqueue(new Callback<BulkPushStatusResponse>() {
            @Override
            public void onResponse(Call<BulkPushStatusResponse> likeResObject, Response<BulkPushStatusResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    BulkPushStatusResponse pushDetailResponse = response.body();
                    pushPayView.onPushDetails(pushDetailResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    BulkPushStatusResponse pushDetailResponse = new BulkPushStatusResponse(new BulkPushStatusResponse.BulkPushStatusResponseBody
                            ("failure", connectionErrorMessage, errorCode, null));
                    pushPayView.onPushDetails(pushDetailResponse);
                }
            }
            @Override
            public void onFailure(Call<BulkPushStatusResponse> likeResObject, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                BulkPushStatusResponse pushDetailResponse = new BulkPushStatusResponse
                        (new BulkPushStatusResponse.BulkPushStatusResponseBody("failure", error, errorCode, null));
                pushPayView.onPushDetails(pushDetailResponse);
            }
        });
    }

    /**
     * appRefresh is never sent to the server. It is passed unchanged to onChanged on every path,
     * so the listener gets back the same flag it was called with.
     */
    public void syncContacts(APIInterface apiInterface, final ChangeListener changeView, String autToken,
                             final RegisteredContactRequest contactRequest, boolean appRefresh) {
        final Call<RegisteredContactResponse> packageListResponse = apiInterface.syncContacts("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", autToken, AppUtils.getAppSignature(), contactRequest);
        packageListResponse.enqueue(new Callback<RegisteredContactResponse>() {
            @Override
            public void onResponse(Call<RegisteredContactResponse> likeResObject, Response<RegisteredContactResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    RegisteredContactResponse contactResponse = response.body();
                    changeView.onChanged(contactResponse, appRefresh);
                } else {
                    Logger.log("I", logTag + "failure");
                    RegisteredContactResponse contactResponse = new RegisteredContactResponse
                            (new RegisteredContactResponse.RegisteredContactResponseData("failure", connectionErrorMessage, errorCode, null));
                    changeView.onChanged(contactResponse, appRefresh);
                }
            }
            @Override
            public void onFailure(Call<RegisteredContactResponse> likeResObject, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                RegisteredContactResponse contactResponse = new RegisteredContactResponse
                        (new RegisteredContactResponse.RegisteredContactResponseData("failure", error, errorCode, null));
                changeView.onChanged(contactResponse, appRefresh);
            }
        });
    }

    /**
     * The token comes before the request data here, unlike the other methods, where the listener
     * comes second. Keep that order in mind when changing callers.
     */
    public void fetchDisputeCategories(APIInterface mAPIInterface, String autToken, final DisputeFilterEnvelope requestData, final DisputeListener listener) {
        Call<DisputeCategoryListEnvelope> disputeCategoryResponse = mAPIInterface.getDisputeCategories("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", autToken, AppUtils.getAppSignature(), requestData);

        disputeCategoryResponse.enqueue(new Callback<DisputeCategoryListEnvelope>() {
            @Override
            public void onResponse(Call<DisputeCategoryListEnvelope> likeResObject, Response<DisputeCategoryListEnvelope> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    DisputeCategoryListEnvelope categoryResponse = response.body();
                    listener.onDisputeCategories(categoryResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    DisputeCategoryListEnvelope categoryResponse = new DisputeCategoryListEnvelope
                            (new DisputeCategoryListEnvelope.DisputeCategoryListResponse("failure", connectionErrorMessage, errorCode, null));
                    listener.onDisputeCategories(categoryResponse);
                }
            }

            @Override
            public void onFailure(Call<DisputeCategoryListEnvelope> likeResObject, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                DisputeCategoryListEnvelope categoryResponse = new DisputeCategoryListEnvelope
                        (new DisputeCategoryListEnvelope.DisputeCategoryListResponse("failure", error, errorCode, null));
                listener.onDisputeCategories(categoryResponse);
            }
        });
    }

    /**
     * This method takes no auth token. The ategory value goes in the header position where the
     * other calls pass autToken.
     */
    public void updatePayee(APIInterface mAPIInterface, String ategory, final UpdateBeneficiaryRequest updateBeneficiary, final PayeeView mPayeeView) {
        Call<UpdateBeneficiaryResponse> updateBeneficiResponse = mAPIInterface.updatePayee("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", ategory, AppUtils.getAppSignature(), updateBeneficiary);

        updateBeneficiResponse.enqueue(new Callback<UpdateBeneficiaryResponse>() {
            @Override
            public void onResponse(Call<UpdateBeneficiaryResponse> likeResObject, Response<UpdateBeneficiaryResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    UpdateBeneficiaryResponse addPayeeResponse = response.body();
                    mPayeeView.onPayeeUpdated(addPayeeResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // The data argument is null on failure, so onPayeeUpdated must check the
                    // status before it uses any payee details.
                    UpdateBeneficiaryResponse addPayeeResponse = new UpdateBeneficiaryResponse
                            (new UpdateBeneficiaryResponse.UpdateBeneficiaryResult("failure", connectionErrorMessage, errorCode, null));
                    mPayeeView.onPayeeUpdated(addPayeeResponse);
                }
            }

            @Override
            public void onFailure(Call<UpdateBeneficiaryResponse> likeResObject, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                UpdateBeneficiaryResponse addPayeeResponse = new UpdateBeneficiaryResponse
                        (new UpdateBeneficiaryResponse.UpdateBeneficiaryResult("failure", error, errorCode, null));
                mPayeeView.onPayeeUpdated(addPayeeResponse);
            }
        });
    }

    /**
     * currentValue and prefkey are never sent to the server. They are handed back to showLabelPair
     * on every path, including both failure paths.
     */
    public void likeDealWithStrings(APIInterface apiInterface, String autToken, final DetailsView appUtil,
                                    DealLikeRequest dealLikeRequ, final String currentValue, final String prefkey) {
        Call<DealLikeResponse> response = apiInterface.likeDeal("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", autToken, AppUtils.getAppSignature(), dealLikeRequ);
        response.enqueue(new Callback<DealLikeResponse>() {
            @Override
            public void onResponse(Call<DealLikeResponse> likeResObject, Response<DealLikeResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    DealLikeResponse likeResponse = response.body();
                    appUtil.showLabelPair(likeResponse, currentValue, prefkey);
                } else {
                    Logger.log("I", "failure");
                    DealLikeResponse likeResponse = new DealLikeResponse(new DealLikeResponse.Result("failure", connectionErrorMessage, errorCode, null));
                    appUtil.showLabelPair(likeResponse, currentValue, prefkey);
                }
            }

            @Override
            public void onFailure(Call<DealLikeResponse> likeResObject, Throwable t) {
                Logger.log("I","Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                DealLikeResponse likeResponse = new DealLikeResponse(new DealLikeResponse.Result("failure", error, errorCode, null));
                appUtil.showLabelPair(likeResponse, currentValue, prefkey);
            }
        });
    }

    /**
     * inviteePageRequest is sent as given. addEntry is called once per request, with a failure
     * response carrying null data when the call does not succeed.
     */
    public void fetchRegisteredInvitees(final APIInterface apiInterface, final CounterView counterView, String autToken, final InviteePageRequest inviteePageRequest) {
        final Call<InviteeListResponse> inviteResponse = apiInterface.getRegisteredInvitees("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", autToken, AppUtils.getAppSignature(), inviteePageRequest);
        inviteResponse.enqueue(new Callback<InviteeListResponse>() {
            @Override
            public void onResponse(Call<InviteeListResponse> likeResObject, Response<InviteeListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    InviteeListResponse inviteeResponse = response.body();
                    counterView.addEntry(inviteeResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    InviteeListResponse inviteeResponse = new InviteeListResponse(new InviteeListResponse.InviteeListData
                            ("failure", connectionErrorMessage, errorCode, null));
                    counterView.addEntry(inviteeResponse);
                }
            }
            @Override
            public void onFailure(Call<InviteeListResponse> likeResObject, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                InviteeListResponse inviteeResponse = new InviteeListResponse
                        (new InviteeListResponse.InviteeListData("failure", error, errorCode, null));
                counterView.addEntry(inviteeResponse);
            }
        });
    }

    /**
     * As in initSplitPay, the session key is read through the view's context, so topupView has to
     * supply a context when this method runs.
     */
    public void fetchMaxWalletTopup(final APIInterface mAPIInterface, final MetaView topupView, String autToken, TransferRequest transferRequest) {
        // The request is encrypted with the session key before it is sent
        Gson gson = new Gson();
        // The request is turned into JSON before encryption, so all of its fields are encrypted
        // together.
        String encTransferReq = RequestEncryptor.encryptRequest(gson.toJson(transferRequest), AppUtils.getDecryptedSessionKey(topupView.getContext()));
        // The encrypted output has to parse back into a TransferRequest. The parsed object
        // replaces the parameter, and only that object is sent.
        transferRequest = gson.fromJson(encTransferReq, TransferRequest.class);

        final Call<TransactionResponse> metaResponse = mAPIInterface.maxWalletTopup("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", autToken, AppUtils.getAppSignature(), transferRequest);

        metaResponse.enqueue(new Callback<TransactionResponse>() {
            @Override
            public void onResponse(Call<TransactionResponse> likeResObject, Response<TransactionResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    TransactionResponse topupResponse = response.body();
                    topupView.showMeta(topupResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // TransactionResponse.Response here is the nested class of
                    // TransactionResponse, not the Response type in the callback signature.
                    TransactionResponse topupResponse = new TransactionResponse(new TransactionResponse.Response("failure", connectionErrorMessage, errorCode, null));
                    topupView.showMeta(topupResponse);
                }
            }

            @Override
            public void onFailure(Call<TransactionResponse> likeResObject, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                TransactionResponse topupResponse = new TransactionResponse(new TransactionResponse.Response("failure", error, errorCode, null));
                topupView.showMeta(topupResponse);
            }
        });
    }

}
