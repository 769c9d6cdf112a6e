package com.syrovex.digital.payApp.api.client;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.AccountListView;
import com.syrovex.digital.payApp.app.listener.ConsentListener;
import com.syrovex.digital.payApp.app.listener.DirectPaymentView;
import com.syrovex.digital.payApp.app.listener.FundRejectListener;
import com.syrovex.digital.payApp.app.listener.ItemsView;
import com.syrovex.digital.payApp.app.listener.MenuView;
import com.syrovex.digital.payApp.app.listener.MerchantListListener;
import com.syrovex.digital.payApp.app.listener.PaymentView;
import com.syrovex.digital.payApp.app.listener.ProfileView2;
import com.syrovex.digital.payApp.app.listener.SectionView;
import com.syrovex.digital.payApp.app.listener.TileView;
import com.syrovex.digital.payApp.app.listener.UploadView;
import com.syrovex.digital.payApp.api.dto.CardPinValidationRequest;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.notification.NotificationDataResponse;
import com.syrovex.digital.payApp.notification.NotificationDetailRequest;
import com.syrovex.digital.payApp.outlet.OutletSearchRequest;
import com.syrovex.digital.payApp.outlet.OutletSearchResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsCountResponse;
import com.syrovex.digital.payApp.api.wallet.PinRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayHistoryRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayReceivedResponse;
import com.syrovex.digital.payApp.c.a.wallet.CustomerIdRequest;
import com.syrovex.digital.payApp.c.a.wallet.WalletDetailResponse;
import com.syrovex.digital.payApp.api.profile.AccountTransferTypeRequest;
import com.syrovex.digital.payApp.api.profile.FriendTransactionDetailResponse;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.api.profile.TransferLimitResponse;
import com.syrovex.digital.payApp.api.profile.UpdateFriendNickNameRequest;
import com.syrovex.digital.payApp.splitpay.SplitPayContributorRequest;
import com.syrovex.digital.payApp.account.AccountListResponse;
import com.syrovex.digital.payApp.account.WalletRequest;
import com.syrovex.digital.payApp.encryption.RequestEncryptor;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import retrofit2.Call;
import retrofit2.Callback;
import com.syrovex.digital.payApp.c.a.wallet.Response;

/**
 * Every method here follows one pattern. It builds a fresh Retrofit Call, because a Call can be
 * enqueued only once, and the listener is then called exactly once per request. On a successful
 * HTTP status the listener gets the parsed body. On any other status, or a transport or conversion
 * failure, it gets a response built here with status "failure", errorCode and null data.
 */
public class PaymentApiClient implements SensitiveParams {

    /**
     * The trailing ": " lets each log call append its message straight after the class name. Some
     * methods log without this prefix, so their lines carry no class name.
     */
    private final String logTag = PaymentApiClient.class.getSimpleName() + ": ";
    /**
     * This is the message for every non-2xx response in this class. It is a public non-final
     * static, so code anywhere can replace it, and the new text is used from the next failure on.
     */
    public static String connectionErrorMessage = "There seems to be a problem when connecting to Solo. Please try again later";
    /**
     * The same error code is used for every failure this class builds, whether it came from an
     * HTTP status or an exception. Listeners cannot use it to tell one cause from another.
     */
    public static String errorCode = "1";

    // Fetch the split pay requests of the customer.
    public void fetchSplitPayRequests(APIInterface apiInterFace, String clientAppID, SplitPayHistoryRequest loanListRequest, TileView customerInfoHandler) {

        // Every call in this class sends the same "6.2.2" and 6222 pair, "Customer", the platform
        // name and the app signature. A change to one of these values has to be made in every
        // method. Here, unlike the encrypted calls, the request object is sent as given.
        Call<SplitPayReceivedResponse> call = apiInterFace.getSplitPayRequests("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", clientAppID, AppUtils.getAppSignature(), loanListRequest);

        call.enqueue(new Callback<SplitPayReceivedResponse>() {
            @Override
            public void onResponse(Call<SplitPayReceivedResponse> call, Response<SplitPayReceivedResponse> response) {

                // isSuccessful covers 2xx status codes only. Any other status is not passed on
                // from the server. The listener instead gets connectionErrorMessage, so whatever
                // the server put in the error body never reaches the listener.
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    SplitPayReceivedResponse customerInfoResponse = response.body();
                    customerInfoHandler.showTileGrid(customerInfoResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // The built failure response carries null as its last argument. Listeners must
                    // handle that null payload together with the "failure" status before reading
                    // data.
                    SplitPayReceivedResponse customerInfoResponse = new SplitPayReceivedResponse(new SplitPayReceivedResponse.SplitPayReceivedResponseData("failure", connectionErrorMessage, errorCode, null));
                    customerInfoHandler.showTileGrid(customerInfoResponse);
                }

            }

            // Retrofit calls onFailure when the request could not be sent, no response arrived, or
            // the body could not be converted. In those cases there is no HTTP status to report,
            // so the message comes from the throwable instead.
            @Override
            public void onFailure(Call<SplitPayReceivedResponse> call, Throwable t) {
                // getMessage() may return null, and string concatenation then logs the word
                // "null". Nothing else in this path depends on the message.
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                // Here the listener sees the message chosen for this throwable, while a non-2xx
                // response always shows connectionErrorMessage. The listener can only tell the two
                // cases apart by that text, because errorCode is the same in both.
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                SplitPayReceivedResponse customerInfoResponse = new SplitPayReceivedResponse(new SplitPayReceivedResponse.SplitPayReceivedResponseData("failure", errorMessage, errorCode, null));
                customerInfoHandler.showTileGrid(customerInfoResponse);
            }
        });

    }

    // Delete a payment option; the request is encrypted with the session key before it is sent.
    public void deletePaymentOption(APIInterface apiInterFace, ConsentListener deletePaymentConnector, String clientAppID, PinRequest deleteOptionRequest) {

        // The request is turned into JSON, encrypted with the session key from the listener's
        // context, and the result is parsed back into a PinRequest. That parse only works while
        // encryptRequest returns JSON whose fields match PinRequest. All of this runs on the
        // calling thread before enqueue, so an exception thrown here reaches the caller and
        // deletePaymentConnector gets no callback.
        Call<PaymentOptionsCountResponse> call = apiInterFace.paymentOptionDelete("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", clientAppID, AppUtils.getAppSignature(),
                new Gson().fromJson(
                        RequestEncryptor.encryptRequest(
                                new Gson().toJson(deleteOptionRequest),
                                AppUtils.getDecryptedSessionKey(deletePaymentConnector.getContext())
                        ),
                        PinRequest.class
                )
        );

        // Success and both failure paths call onPaymentOptionDeleted. The listener must read the
        // status to learn whether the option was actually removed.
        call.enqueue(new Callback<PaymentOptionsCountResponse>() {
            @Override
            public void onResponse(Call<PaymentOptionsCountResponse> call, Response<PaymentOptionsCountResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    PaymentOptionsCountResponse paymentOptionsCountResonse = response.body();
                    deletePaymentConnector.onPaymentOptionDeleted(paymentOptionsCountResonse);
                } else {
                    Logger.log("I", logTag + "failure");
                    PaymentOptionsCountResponse paymentOptionsCountResonse = new PaymentOptionsCountResponse(new PaymentOptionsCountResponse.PaymentOptionsCountResponseBody("failure", connectionErrorMessage, errorCode, null));
                    deletePaymentConnector.onPaymentOptionDeleted(paymentOptionsCountResonse);
                }

            }

            @Override
            public void onFailure(Call<PaymentOptionsCountResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                PaymentOptionsCountResponse paymentOptionsCountResonse = new PaymentOptionsCountResponse(new PaymentOptionsCountResponse.PaymentOptionsCountResponseBody("failure", errorMessage, errorCode, null));

                deletePaymentConnector.onPaymentOptionDeleted(paymentOptionsCountResonse);

            }
        });

    }

    // Fetch the transfer limits.
    public void fetchTransferLimits(APIInterface apiInterFace, MenuView transferLimitHandler, String clientAppID, AccountTransferTypeRequest accountTransferTypeRequest) {

        Call<TransferLimitResponse> call = apiInterFace.GetTransferLimits("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", clientAppID, AppUtils.getAppSignature(), accountTransferTypeRequest);

        // Failures still call showMenuItem, with null data. A menu built from this response must
        // handle a missing limits payload.
        call.enqueue(new Callback<TransferLimitResponse>() {
            @Override
            public void onResponse(Call<TransferLimitResponse> call, Response<TransferLimitResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    TransferLimitResponse transferLimitResponse = response.body();
                    transferLimitHandler.showMenuItem(transferLimitResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    TransferLimitResponse transferLimitResponse = new TransferLimitResponse(new TransferLimitResponse.TransferLimitResponseData("failure", connectionErrorMessage, errorCode, null));
                    transferLimitHandler.showMenuItem(transferLimitResponse);
                }

            }

            @Override
            public void onFailure(Call<TransferLimitResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                TransferLimitResponse transferLimitResponse = new TransferLimitResponse(new TransferLimitResponse.TransferLimitResponseData("failure", errorMessage, errorCode, null));
                transferLimitHandler.showMenuItem(transferLimitResponse);

            }
        });

    }

    // Update a friend's details.
    public void updateFriend(APIInterface apiInterFace, SectionView updateFriendHandler, String clientAppID, UpdateFriendNickNameRequest updateFriendNickNameRequest) {

        Call<FriendTransactionDetailResponse> call = apiInterFace.updateFriend("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", clientAppID, AppUtils.getAppSignature(), updateFriendNickNameRequest);

        // The update result goes to showItems in every path, including failures where the payload
        // is null.
        call.enqueue(new Callback<FriendTransactionDetailResponse>() {
            @Override
            public void onResponse(Call<FriendTransactionDetailResponse> call, Response<FriendTransactionDetailResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    FriendTransactionDetailResponse UpdateFriendResponse = response.body();
                    updateFriendHandler.showItems(UpdateFriendResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    FriendTransactionDetailResponse UpdateFriendResponse = new FriendTransactionDetailResponse(new FriendTransactionDetailResponse.FriendTransactionDetailResponseData("failure", connectionErrorMessage, errorCode, null));
                    updateFriendHandler.showItems(UpdateFriendResponse);
                }

            }

            @Override
            public void onFailure(Call<FriendTransactionDetailResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                FriendTransactionDetailResponse UpdateFriendResponse = new FriendTransactionDetailResponse(new FriendTransactionDetailResponse.FriendTransactionDetailResponseData("failure", errorMessage, errorCode, null));
                updateFriendHandler.showItems(UpdateFriendResponse);
            }
        });

    }

    // Fetch notification details; on a failed call the generic connection message is reported.
    public void fetchNotificationDetails(APIInterface apiInterFace, FundRejectListener customerInfoHandler, String clientAppID, NotificationDetailRequest notificationDetailRequest) {

        Call<NotificationDataResponse> call = apiInterFace.getNotificationDetails("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", clientAppID, AppUtils.getAppSignature(), notificationDetailRequest);

        // Unlike most methods here, this one logs success and failure without logTag.
        call.enqueue(new Callback<NotificationDataResponse>() {
            @Override
            public void onResponse(Call<NotificationDataResponse> call, Response<NotificationDataResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    NotificationDataResponse customerInfoResponse = response.body();
                    customerInfoHandler.onNotificationDetails(customerInfoResponse);
                } else {
                    Logger.log("I", "failure");
                    NotificationDataResponse customerInfoResponse = new NotificationDataResponse(new NotificationDataResponse.NotificationDataResponseBody("failure", connectionErrorMessage, errorCode, null));
                    customerInfoHandler.onNotificationDetails(customerInfoResponse);
                }

            }

            @Override
            public void onFailure(Call<NotificationDataResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());

                // Unlike the other methods, the listener here always receives
                // connectionErrorMessage, whatever the throwable was.
                SoloErrorMessageProvider.getErrorMessage(t);
                NotificationDataResponse customerInfoResponse = new NotificationDataResponse(new NotificationDataResponse.NotificationDataResponseBody("failure", connectionErrorMessage, errorCode, null));
                customerInfoHandler.onNotificationDetails(customerInfoResponse);
            }
        });

    }

    // Delete a friend.
    public void removeFriend(APIInterface apiInterFace, SectionView updateFriendHandler, String clientAppID, UpdateFriendNickNameRequest updateFriendNickNameRequest) {

        Call<GenericResponse> call = apiInterFace.deleteFriend("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", clientAppID, AppUtils.getAppSignature(), updateFriendNickNameRequest);

        // The delete result goes to showNotes on the same SectionView used by updateFriend. That
        // listener gets both kinds of results and must tell them apart by their response type.
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    GenericResponse removeFriendResponse = response.body();
                    updateFriendHandler.showNotes(removeFriendResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    GenericResponse removeFriendResponse = new GenericResponse(new GenericResponse.GenericResponseData("failure", connectionErrorMessage, errorCode, null));
                    updateFriendHandler.showNotes(removeFriendResponse);
                }

            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                GenericResponse removeFriendResponse = new GenericResponse(new GenericResponse.GenericResponseData("failure", errorMessage, errorCode, null));
                updateFriendHandler.showNotes(removeFriendResponse);
            }
        });

    }

    // Fetch the wallet list.
    public void validateCredential(APIInterface apiInterFace, AccountListView creditCredentialHandler, String clientAppID, WalletRequest walletRequest) {

        // This calls getWalletList and reports through showWalletList, whatever the method name
        // suggests. The request is sent unencrypted.
        Call<AccountListResponse> call = apiInterFace.getWalletList("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", clientAppID, AppUtils.getAppSignature(), walletRequest);

        call.enqueue(new Callback<AccountListResponse>() {
            @Override
            public void onResponse(Call<AccountListResponse> call, Response<AccountListResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    AccountListResponse accountListResponse = response.body();
                    creditCredentialHandler.showWalletList(accountListResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    AccountListResponse accountListResponse = new AccountListResponse(new AccountListResponse.AccountListResponseBody("failure", connectionErrorMessage, errorCode, null));
                    creditCredentialHandler.showWalletList(accountListResponse);
                }

            }

            @Override
            public void onFailure(Call<AccountListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                AccountListResponse accountListResponse = new AccountListResponse(new AccountListResponse.AccountListResponseBody("failure", errorMessage, errorCode, null));
                creditCredentialHandler.showWalletList(accountListResponse);
            }
        });


    }

    // Validate the auth credential; the request is encrypted with the session key before it is sent.
    public void validateCredentialForPayer(APIInterface apiInterFace, PaymentView paymentView, String clientAppID, CardPinValidationRequest debitCredentialRequest) {

        // This builds the encrypted request the same way as deletePaymentOption, so the same rules
        // apply: encryptRequest must return JSON that parses into CardPinValidationRequest, the
        // session key comes from paymentView's context, and an exception thrown here reaches the
        // caller instead of onFailure.
        Call<CardPinValidationResponse> call = apiInterFace.validateAuthCredential("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", clientAppID, AppUtils.getAppSignature(),
                new Gson().fromJson(
                        RequestEncryptor.encryptRequest(
                                new Gson().toJson(debitCredentialRequest),
                                AppUtils.getDecryptedSessionKey(paymentView.getContext())
                        ),
                        CardPinValidationRequest.class
                )
        );

        // Both a rejected credential and a transport failure come back through
        // onCredentialValidated. The status and message are the only way to tell a wrong
        // credential from a failed request.
        call.enqueue(new Callback<CardPinValidationResponse>() {
            @Override
            public void onResponse(Call<CardPinValidationResponse> call, Response<CardPinValidationResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    CardPinValidationResponse cardPinValidationResponse = response.body();
                    paymentView.onCredentialValidated(cardPinValidationResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    CardPinValidationResponse cardPinValidationResponse = new CardPinValidationResponse(new CardPinValidationResponse.CardPinValidationResponseBody("failure", connectionErrorMessage, errorCode, null));
                    paymentView.onCredentialValidated(cardPinValidationResponse);
                }

            }

            @Override
            public void onFailure(Call<CardPinValidationResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                CardPinValidationResponse cardPinValidationResponse = new CardPinValidationResponse(new CardPinValidationResponse.CardPinValidationResponseBody("failure", errorMessage, errorCode, null));

                paymentView.onCredentialValidated(cardPinValidationResponse);

            }
        });


    }

    // Fetch the outlet list.
    public void fetchOutletList(APIInterface apiInterFace, String clientAppID, MerchantListListener itemListHandler, OutletSearchRequest searchRequest) {

        // This sends the same getOutletList request as fetchOutletListWithHandler. Only the
        // listener type differs, and neither method prefixes its log lines with logTag.
        Call<OutletSearchResponse> call = apiInterFace.getOutletList("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", clientAppID, AppUtils.getAppSignature(), searchRequest);

        call.enqueue(new Callback<OutletSearchResponse>() {
            @Override
            public void onResponse(Call<OutletSearchResponse> call, Response<OutletSearchResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    OutletSearchResponse outletListResponse = response.body();
                    itemListHandler.showOutlets(outletListResponse);
                } else {
                    Logger.log("I", "failure");
                    OutletSearchResponse outletListResponse = new OutletSearchResponse(new OutletSearchResponse.OutletSearchResult("failure", connectionErrorMessage, errorCode, null));
                    itemListHandler.showOutlets(outletListResponse);
                }

            }

            @Override
            public void onFailure(Call<OutletSearchResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                OutletSearchResponse outletListResponse = new OutletSearchResponse(new OutletSearchResponse.OutletSearchResult("failure", errorMessage, errorCode, null));

                itemListHandler.showOutlets(outletListResponse);
            }
        });


    }

    // Delete a split pay record; the list position is handed back to the listener.
    public void removeSplitPayRecord(APIInterface apiInterFace, ItemsView splitPayHandler, String clientAppID, SplitPayContributorRequest splitPayRecordDeleteRequest, int position) {

        // position is only carried through; it is never sent to the server. It goes back unchanged
        // on success, on a non-2xx status and on failure, so the caller can update the row that
        // started the delete whatever the outcome.
        Call<GenericResponse> call = apiInterFace.deleteSplitPayRecord("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", clientAppID, AppUtils.getAppSignature(), splitPayRecordDeleteRequest);

        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    GenericResponse removeSplitPayRecordResponse = response.body();
                    // The success path also passes position. The listener therefore gets the same
                    // index in all three paths and has to check the response status before
                    // removing the row.
                    splitPayHandler.showItemsAt(removeSplitPayRecordResponse, position);
                } else {
                    Logger.log("I", logTag + "failure");
                    GenericResponse removeSplitPayRecordResponse = new GenericResponse(new GenericResponse.GenericResponseData("failure", connectionErrorMessage, errorCode, null));
                    splitPayHandler.showItemsAt(removeSplitPayRecordResponse, position);
                }

            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                GenericResponse removeSplitPayRecordResponse = new GenericResponse(new GenericResponse.GenericResponseData("failure", errorMessage, errorCode, null));
                splitPayHandler.showItemsAt(removeSplitPayRecordResponse, position);
            }
        });

    }

    // Fetch the MaxAct details.
    public void fetchMaxActDetails(APIInterface apiInterFace, String clientAppID, CustomerIdRequest OtherTypesIdRequest, UploadView customerInfoHandler) {

        // The failure body for this response type is WalletDetailResponse.Response. The "failure",
        // message, errorCode and null arguments follow the same order as the other response types.
        Call<WalletDetailResponse> call = apiInterFace.getMaxActDetails("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", clientAppID, AppUtils.getAppSignature(), OtherTypesIdRequest);

        call.enqueue(new Callback<WalletDetailResponse>() {
            @Override
            public void onResponse(Call<WalletDetailResponse> call, Response<WalletDetailResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    WalletDetailResponse customerInfoResponse = response.body();
                    customerInfoHandler.onUpload(customerInfoResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    WalletDetailResponse customerInfoResponse = new WalletDetailResponse(new WalletDetailResponse.Response("failure", connectionErrorMessage, errorCode, null));
                    customerInfoHandler.onUpload(customerInfoResponse);
                }

            }

            @Override
            public void onFailure(Call<WalletDetailResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                WalletDetailResponse customerInfoResponse = new WalletDetailResponse(new WalletDetailResponse.Response("failure", errorMessage, errorCode, null));
                customerInfoHandler.onUpload(customerInfoResponse);
            }
        });

    }

    // Validate the auth credential; the request is encrypted with the session key before it is sent.
    public void validateCredentialForPayerProfile(APIInterface apiInterFace, ProfileView2 paymentView, String clientAppID, CardPinValidationRequest debitCredentialRequest) {

        // This sends the same encrypted validateAuthCredential request as
        // validateCredentialForPayer. Only the listener differs: the result goes to showProfile
        // instead of onCredentialValidated. Keep the request building in step with that method.
        Call<CardPinValidationResponse> call = apiInterFace.validateAuthCredential("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", clientAppID, AppUtils.getAppSignature(),
                new Gson().fromJson(
                        RequestEncryptor.encryptRequest(
                                new Gson().toJson(debitCredentialRequest),
                                AppUtils.getDecryptedSessionKey(paymentView.getContext())
                        ),
                        CardPinValidationRequest.class
                )
        );

        call.enqueue(new Callback<CardPinValidationResponse>() {
            @Override
            public void onResponse(Call<CardPinValidationResponse> call, Response<CardPinValidationResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    CardPinValidationResponse cardPinValidationResponse = response.body();
                    paymentView.showProfile(cardPinValidationResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    CardPinValidationResponse cardPinValidationResponse = new CardPinValidationResponse(new CardPinValidationResponse.CardPinValidationResponseBody("failure", connectionErrorMessage, errorCode, null));
                    paymentView.showProfile(cardPinValidationResponse);
                }

            }

            @Override
            public void onFailure(Call<CardPinValidationResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                CardPinValidationResponse cardPinValidationResponse = new CardPinValidationResponse(new CardPinValidationResponse.CardPinValidationResponseBody("failure", errorMessage, errorCode, null));

                paymentView.showProfile(cardPinValidationResponse);

            }
        });


    }

    // Fetch the outlet list.
    public void fetchOutletListWithHandler(APIInterface apiInterFace, String clientAppID, DirectPaymentView searchItemHandler, OutletSearchRequest searchRequest) {

        // This mirrors fetchOutletList but reports to a DirectPaymentView. A change to the request
        // or to the failure handling belongs in both methods.
        Call<OutletSearchResponse> call = apiInterFace.getOutletList("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", clientAppID, AppUtils.getAppSignature(), searchRequest);

        call.enqueue(new Callback<OutletSearchResponse>() {
            @Override
            public void onResponse(Call<OutletSearchResponse> call, Response<OutletSearchResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    OutletSearchResponse outletListResponse = response.body();
                    searchItemHandler.showOutlets(outletListResponse);
                } else {
                    Logger.log("I", "failure");
                    OutletSearchResponse outletListResponse = new OutletSearchResponse(new OutletSearchResponse.OutletSearchResult("failure", connectionErrorMessage, errorCode, null));
                    searchItemHandler.showOutlets(outletListResponse);
                }

            }

            @Override
            public void onFailure(Call<OutletSearchResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                OutletSearchResponse outletListResponse = new OutletSearchResponse(new OutletSearchResponse.OutletSearchResult("failure", errorMessage, errorCode, null));

                searchItemHandler.showOutlets(outletListResponse);
            }
        });


    }

}
