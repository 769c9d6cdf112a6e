package com.syrovex.digital.payApp.api.client;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.encryption.RequestEncryptor;
import com.syrovex.digital.payApp.beneficiary.AccountLookupRequest;
import com.syrovex.digital.payApp.beneficiary.AccountLookupResponse;
import com.syrovex.digital.payApp.api.coupon.CouponSearchRequest;
import com.syrovex.digital.payApp.data.model.coupon.CouponSearchResponse;
import com.syrovex.digital.payApp.api.payer.CustomerResponse;
import com.syrovex.digital.payApp.data.model.discount.DiscountListRequest;
import com.syrovex.digital.payApp.data.model.discount.DiscountListResponse;
import com.syrovex.digital.payApp.voucher.model.VoucherListRequest;
import com.syrovex.digital.payApp.voucher.model.VoucherListResponse;
import com.syrovex.digital.payApp.model.txn.CustomerIdRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.TransferLimitResponseEnvelope;
import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerPageRequest;
import com.syrovex.digital.payApp.customerpayee.PayeesResponse;
import com.syrovex.digital.payApp.data.model.wallet.WalletTopupListRequest;
import com.syrovex.digital.payApp.data.model.wallet.WalletTopupListResponse;
import com.syrovex.digital.payApp.api.profile.FriendTransactionHistoryRequest;
import com.syrovex.digital.payApp.api.profile.FriendTransactionHistoryResponse;
import com.syrovex.digital.payApp.qrcode.UpdateProfileBackupRequest;
import com.syrovex.digital.payApp.account.ExistingAccountRequest;
import com.syrovex.digital.payApp.data.model.walletsetup.PaymentOptionCountResponse;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.app.listener.AccountListView;
import com.syrovex.digital.payApp.app.listener.BinaryView;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;
import com.syrovex.digital.payApp.app.listener.DeviceInfoProvider;
import com.syrovex.digital.payApp.app.listener.InfoView;
import com.syrovex.digital.payApp.app.listener.ListView;
import com.syrovex.digital.payApp.app.listener.MetaView;
import com.syrovex.digital.payApp.app.listener.PayeeView;
import com.syrovex.digital.payApp.app.listener.QrCallback;
import com.syrovex.digital.payApp.app.listener.SectionView;

import retrofit2.Call;
import retrofit2.Callback;
import com.syrovex.digital.payApp.c.a.wallet.Response;

/**
 * Part of the payment API client: calls that fetch discount, coupon, wallet,
 * account, biller, friend and profile data, create wallets and update the QR,
 * and pass each result, or a failure result, to the given listener.
 */
public class PaymentApiClient implements SensitiveParams {

     /**
      * Shared by every failure result built in this class for a non-success status, and by some
      * transport failures. The field is public, static and not final, so assigning it changes the
      * text of all later failure results from every method.
      */
     public static String connectionErrorMessage = "There seems to be a problem when connecting to PayNest. Please try again later";
     /**
      * Code placed in every locally built failure result, whether from a non-success status or a
      * transport failure. Like connectionErrorMessage it is shared and assignable, so a change
      * applies to every listener of every method.
      */
     public static String errorCode = "1";
     private final String logTag = PaymentApiClient.class.getSimpleName() + ": ";

     /**
      * Every method in this class follows one pattern. The call is queued and the method returns
      * at once, and later the listener gets exactly one result. On success that result is the
      * server body. On a non-success status or a transport error it is a locally built result with
      * status "failure", errorCode and null data, so listeners must check the status before
      * reading the data.
      */
     public void fetchDiscountFilter(APIInterface apiInterface, final ListView listener, String accessToken, VoucherListRequest request) {
          // The header values passed here are repeated verbatim in every call of this class, and
          // only the endpoint and request body differ between methods. Keep them identical across
          // methods when changing one.
          Call<VoucherListResponse> call = apiInterface
               .getDiscountFilter("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", accessToken, AppUtils.getAppSignature(), request);


          call.enqueue(new Callback<VoucherListResponse>() {
               @Override
               public void onResponse(Call<VoucherListResponse> call, Response<VoucherListResponse> response) {
                    if (response.isSuccessful()) {
                         Logger.log("I", "success");
                         VoucherListResponse items = response.body();
                         listener.showHeaderRow(items);

                    } else {
                         // A non-success status does not pass on the server's body. The listener
                         // sees connectionErrorMessage whatever the status code was.
                         Logger.log("I", "failure");
                         VoucherListResponse items = new VoucherListResponse(new VoucherListResponse.VoucherListResult("failure", connectionErrorMessage, errorCode, null));
                         listener.showHeaderRow(items);
                    }
               }

               @Override
               public void onFailure(Call<VoucherListResponse> call, Throwable t) {
                    // t.getMessage() can be null, in which case the log reads "Unexpected error :
                    // null". The text the listener sees comes from ErrorMessageProvider, not from
                    // this log line.
                    Logger.log("I", "Unexpected error : " + t.getMessage());
                    String message = ErrorMessageProvider.getErrorMessage(t);
                    VoucherListResponse items = new VoucherListResponse(new VoucherListResponse.VoucherListResult("failure", message, errorCode, null));
                    listener.showHeaderRow(items);
               }
          });

     }


     /**
      * label is not sent to the server. It is handed back unchanged with every result, on success
      * and on both failure paths, so the listener always receives the label it was given.
      */
     public void fetchDiscountList(APIInterface apiInterface, final ListView listener,
                                   String accessToken, DiscountListRequest request, String label) {
          Call<DiscountListResponse> call = apiInterface
               .getDiscountList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", accessToken, AppUtils.getAppSignature(), request);


          call.enqueue(new Callback<DiscountListResponse>() {
               @Override
               public void onResponse(Call<DiscountListResponse> call, Response<DiscountListResponse> response) {
                    if (response.isSuccessful()) {
                         Logger.log("I", "success");
                         DiscountListResponse items = response.body();
                         listener.showLabeled(items, label);

                    } else {
                         Logger.log("I", "failure");
                         DiscountListResponse items = new DiscountListResponse(new DiscountListResponse.DiscountListResult("failure", connectionErrorMessage, errorCode, null));
                         listener.showLabeled(items, label);
                    }
               }

               @Override
               public void onFailure(Call<DiscountListResponse> call, Throwable t) {
                    Logger.log("I", "Unexpected error : " + t.getMessage());
                    String message = ErrorMessageProvider.getErrorMessage(t);
                    DiscountListResponse items = new DiscountListResponse(new DiscountListResponse.DiscountListResult("failure", message, errorCode, null));
                    listener.showLabeled(items, label);
               }
          });

     }




     /**
      * Uses the same endpoint and request type as searchCouponsAndNotify. The two differ only in
      * which listener method receives the result: showCouponSearchResults here,
      * onCouponSearchResults there.
      */
     public void searchCoupons2(APIInterface apiInterface, String accessToken, final CouponActionListener listener, CouponSearchRequest request) {


          Call<CouponSearchResponse> call = apiInterface
               .getCouponsForSearch("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", accessToken, AppUtils.getAppSignature(), request);


          call.enqueue(new Callback<CouponSearchResponse>() {
               @Override
               public void onResponse(Call<CouponSearchResponse> call, Response<CouponSearchResponse> response) {
                    if (response.isSuccessful()) {
                         Logger.log("I", "success");
                         CouponSearchResponse items = response.body();
                         listener.showCouponSearchResults(items);

                    } else {
                         Logger.log("I", "failure");
                         CouponSearchResponse items = new CouponSearchResponse(new CouponSearchResponse.CouponSearchResult("failure", connectionErrorMessage, errorCode, null));
                         listener.showCouponSearchResults(items);
                    }
               }

               @Override
               public void onFailure(Call<CouponSearchResponse> call, Throwable t) {
                    Logger.log("I", "Unexpected error : " + t.getMessage());
                    String message = ErrorMessageProvider.getErrorMessage(t);
                    CouponSearchResponse items = new CouponSearchResponse(new CouponSearchResponse.CouponSearchResult("failure", message, errorCode, null));
                    listener.showCouponSearchResults(items);
               }
          });

     }

     /**
      * Results on all three paths go to showMetaItem. On both failure paths the
      * WalletTopupListResult carries null data.
      */
     public void fetchWalletTopupList(APIInterface apiInterface, final MetaView listener,
                                      String accessToken, WalletTopupListRequest request) {
          Call<WalletTopupListResponse> call = apiInterface
               .mawWalletTopupWalletList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", accessToken, AppUtils.getAppSignature(), request);


          call.enqueue(new Callback<WalletTopupListResponse>() {
               @Override
               public void onResponse(Call<WalletTopupListResponse> call, Response<WalletTopupListResponse> response) {
                    if (response.isSuccessful()) {
                         Logger.log("I", logTag + "success");
                         WalletTopupListResponse items = response.body();
                         listener.showMetaItem(items);

                    } else {
                         Logger.log("I", logTag + "failure");
                         WalletTopupListResponse items = new WalletTopupListResponse(new WalletTopupListResponse.WalletTopupListResult("failure", connectionErrorMessage, errorCode, null));
                         listener.showMetaItem(items);
                    }
               }

               @Override
               public void onFailure(Call<WalletTopupListResponse> call, Throwable t) {
                    Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                    String message = ErrorMessageProvider.getErrorMessage(t);
                    WalletTopupListResponse accountListResponse = new WalletTopupListResponse(new WalletTopupListResponse.WalletTopupListResult("failure", message, errorCode, null));
                    listener.showMetaItem(accountListResponse);
               }
          });

     }

     /**
      * Counterpart of searchCoupons2 that reports through onCouponSearchResults. Both listener
      * methods receive the same CouponSearchResponse type, so keep the failure results of the two
      * methods in the same shape.
      */
     public void searchCouponsAndNotify(APIInterface apiInterface, String accessToken,
                                        final CouponActionListener listener, CouponSearchRequest request) {

          Call<CouponSearchResponse> call = apiInterface
               .getCouponsForSearch("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", accessToken, AppUtils.getAppSignature(), request);


          call.enqueue(new Callback<CouponSearchResponse>() {
               @Override
               public void onResponse(Call<CouponSearchResponse> call, Response<CouponSearchResponse> response) {
                    if (response.isSuccessful()) {
                         Logger.log("I", "success");
                         CouponSearchResponse items = response.body();
                         listener.onCouponSearchResults(items);

                    } else {
                         Logger.log("I", "failure");
                         CouponSearchResponse items = new CouponSearchResponse(new CouponSearchResponse.CouponSearchResult("failure", connectionErrorMessage, errorCode, null));
                         listener.onCouponSearchResults(items);
                    }
               }

               @Override
               public void onFailure(Call<CouponSearchResponse> call, Throwable t) {
                    Logger.log("I", "Unexpected error : " + t.getMessage());
                    String message = ErrorMessageProvider.getErrorMessage(t);
                    CouponSearchResponse items = new CouponSearchResponse(new CouponSearchResponse.CouponSearchResult("failure", message, errorCode, null));
                    listener.onCouponSearchResults(items);
               }
          });

     }

     /**
      * Encrypted variant of the account lookup. The request is turned into JSON, encrypted, and
      * the result parsed back into an AccountLookupRequest. So the encrypted output must itself be
      * JSON whose fields fit that class. The session key comes from listener.getContext(), so the
      * listener must be able to return a context before this is called. Encryption and parsing run
      * on the calling thread before enqueue. If either throws, the exception reaches the caller
      * and onAccountLookup is never called.
      */
     public void fetchEncryptedAccountDetail(APIInterface apiInterface, String accessToken,
                                             AccountLookupRequest request, final PayeeView listener) {

          // The request is encrypted with the session key before it is sent
          Call<AccountLookupResponse> call =  apiInterface
                  .getAccountDetail("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", accessToken, AppUtils.getAppSignature(),
                          new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(request), AppUtils.getDecryptedSessionKey(listener.getContext())), AccountLookupRequest.class));

          call.enqueue(new Callback<AccountLookupResponse>() {
               @Override
               public void onResponse(Call<AccountLookupResponse> call, Response<AccountLookupResponse> response) {
                    if (response.isSuccessful()) {
                         Logger.log("I", logTag + "success");
                         AccountLookupResponse items = response.body();
                         listener.onAccountLookup(items);

                    } else {
                         Logger.log("I", logTag + "failure");
                         AccountLookupResponse items = new AccountLookupResponse(new AccountLookupResponse.AccountLookupResult("failure", connectionErrorMessage, errorCode, null));

                         listener.onAccountLookup(items);

                    }
               }

               @Override
               public void onFailure(Call<AccountLookupResponse> call, Throwable t) {
                    Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                    String message = ErrorMessageProvider.getErrorMessage(t);
                    AccountLookupResponse items = new AccountLookupResponse(new AccountLookupResponse.AccountLookupResult("failure", message, errorCode, null));
                    listener.onAccountLookup(items);
               }
          });
     }

     /**
      * The file is handed to sendProfilePic as given; there is no request object and no encryption
      * step. Success and both failure paths report through onProfilePicUploaded with a
      * CustomerResponse.
      */
     public void uploadProfilePic(APIInterface apiInterface, final BinaryView listener,
                                  String accessToken, i.w file) {

          Call<CustomerResponse> call = apiInterface
               .sendProfilePic("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", accessToken, AppUtils.getAppSignature(), file);

          call.enqueue(new Callback<CustomerResponse>() {
               @Override
               public void onResponse(Call<CustomerResponse> call, Response<CustomerResponse> response) {
                    if (response.isSuccessful()) {
                         Logger.log("I", "success");
                         CustomerResponse items = response.body();
                         listener.onProfilePicUploaded(items);

                    } else {
                         Logger.log("I", "failure");
                         CustomerResponse items = new CustomerResponse(new CustomerResponse.CustomerResponseBody("failure", connectionErrorMessage, errorCode, null));

                         listener.onProfilePicUploaded(items);

                    }
               }

               @Override
               public void onFailure(Call<CustomerResponse> call, Throwable t) {
                    Logger.log("I", "Unexpected error : " + t.getMessage());
                    String message = ErrorMessageProvider.getErrorMessage(t);
                    CustomerResponse items = new CustomerResponse(new CustomerResponse.CustomerResponseBody("failure", message, errorCode, null));
                    listener.onProfilePicUploaded(items);
               }
          });
     }

     /**
      * Same encrypt-and-reparse step as fetchEncryptedAccountDetail, with ExistingAccountRequest
      * as the carrier class. The session key again comes from listener.getContext(). An exception
      * from that step happens before the call is queued, so onWalletCreated is not called for it.
      */
     public void createWallet(APIInterface apiInterface, final AccountListView listener,
                              String accessToken, ExistingAccountRequest request) {

          // The request is encrypted with the session key before it is sent
          Call<PaymentOptionCountResponse> call = apiInterface.createWallet("6.2.2", 6222, AppUtils.getPlatformName(),
                  "Customer", accessToken, AppUtils.getAppSignature(),
                  new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(request), AppUtils.getDecryptedSessionKey(listener.getContext())), ExistingAccountRequest.class));

          call.enqueue(new Callback<PaymentOptionCountResponse>() {
               @Override
               public void onResponse(Call<PaymentOptionCountResponse> call, Response<PaymentOptionCountResponse> response) {
                    if (response.isSuccessful()) {
                         Logger.log("I", logTag + "success");
                         PaymentOptionCountResponse items = response.body();
                         listener.onWalletCreated(items);

                    } else {
                         Logger.log("I", logTag + "failure");
                         PaymentOptionCountResponse items = new PaymentOptionCountResponse(new PaymentOptionCountResponse.PaymentOptionCountResponseBody("failure", connectionErrorMessage, errorCode, null));

                         listener.onWalletCreated(items);

                    }
               }

               @Override
               public void onFailure(Call<PaymentOptionCountResponse> call, Throwable t) {
                    Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                    String message = ErrorMessageProvider.getErrorMessage(t);
                    PaymentOptionCountResponse items = new PaymentOptionCountResponse(new PaymentOptionCountResponse.PaymentOptionCountResponseBody("failure", message, errorCode, null));
                    listener.onWalletCreated(items);
               }
          });

     }

     /**
      * The listener here is an InfoView named view. It receives onBillerListLoaded exactly once
      * per call, with null data on both failure paths.
      */
     public void fetchMyBillerList(APIInterface apiInterface, final InfoView view,
                                   String accessToken, CustomerPageRequest request) {


          Call<PayeesResponse> call = apiInterface
               .myBillerList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", accessToken, AppUtils.getAppSignature(), request);
          call.enqueue(new Callback<PayeesResponse>() {
               @Override
               public void onResponse(Call<PayeesResponse> call, Response<PayeesResponse> response) {
                    if (response.isSuccessful()) {
                         Logger.log("I", logTag + "success");
                         PayeesResponse items = response.body();
                         view.onBillerListLoaded(items);

                    } else {
                         Logger.log("I", logTag + "failure");
                         PayeesResponse items = new PayeesResponse(new PayeesResponse.PayeesResponseData("failure", connectionErrorMessage, errorCode, null));

                         view.onBillerListLoaded(items);

                    }
               }

               @Override
               public void onFailure(Call<PayeesResponse> call, Throwable t) {
                    Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                    String message = ErrorMessageProvider.getErrorMessage(t);
                    PayeesResponse items = new PayeesResponse(new PayeesResponse.PayeesResponseData("failure", message, errorCode, null));
                    view.onBillerListLoaded(items);
               }
          });


     }

     /**
      * The request is passed as given, without the RequestEncryptor step used by
      * fetchEncryptedAccountDetail. Every path, including the locally built failures, reports
      * through onFriendDetails.
      */
     public void fetchFriendDetails(APIInterface apiInterface, final SectionView listener,
                                    String accessToken, FriendTransactionHistoryRequest request) {
          Call<FriendTransactionHistoryResponse> call = apiInterface
               .getFriendDetails("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", accessToken, AppUtils.getAppSignature(), request);


          call.enqueue(new Callback<FriendTransactionHistoryResponse>() {
               @Override
               public void onResponse(Call<FriendTransactionHistoryResponse> call, Response<FriendTransactionHistoryResponse> response) {
                    if (response.isSuccessful()) {
                         Logger.log("I", logTag + "success");
                         FriendTransactionHistoryResponse items = response.body();
                         listener.onFriendDetails(items);

                    } else {
                         Logger.log("I", logTag + "failure");
                         FriendTransactionHistoryResponse items = new FriendTransactionHistoryResponse(new FriendTransactionHistoryResponse.FriendTransactionHistoryResponseData("failure", connectionErrorMessage, errorCode, null));

                         listener.onFriendDetails(items);

                    }
               }

               @Override
               public void onFailure(Call<FriendTransactionHistoryResponse> call, Throwable t) {
                    Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                    String message = ErrorMessageProvider.getErrorMessage(t);
                    FriendTransactionHistoryResponse items = new FriendTransactionHistoryResponse(new FriendTransactionHistoryResponse.FriendTransactionHistoryResponseData("failure", message, errorCode, null));
                    listener.onFriendDetails(items);
               }
          });

     }

     /**
      * Calls getAccountDetail like fetchEncryptedAccountDetail, but with a
      * CustomerIdRequestEnvelope, so Java picks the other overload, which returns a
      * TransferLimitResponseEnvelope. Changing the request type here changes which overload, and
      * so which call, is used.
      */
     public void fetchAccountDetail(APIInterface apiInterface, final DeviceInfoProvider listener,
                                    String accessToken, CustomerIdRequestEnvelope request) {
          Call<TransferLimitResponseEnvelope> call = apiInterface
               .getAccountDetail("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", accessToken, AppUtils.getAppSignature(), request);

          call.enqueue(new Callback<TransferLimitResponseEnvelope>() {
               @Override
               public void onResponse(Call<TransferLimitResponseEnvelope> call, Response<TransferLimitResponseEnvelope> response) {
                    if (response.isSuccessful()) {
                         Logger.log("I", "success");
                         TransferLimitResponseEnvelope items = response.body();
                         listener.onTransferLimits(items);
                    } else {
                         Logger.log("I", "failure");
                         TransferLimitResponseEnvelope items = new TransferLimitResponseEnvelope(new TransferLimitResponseEnvelope.TransferLimitResponse("failure", connectionErrorMessage, errorCode, null));
                         listener.onTransferLimits(items);
                    }
               }

               @Override
               public void onFailure(Call<TransferLimitResponseEnvelope> call, Throwable t) {
                    Logger.log("I", "Unexpected error : " + t.getMessage());
                    ErrorMessageProvider.getErrorMessage(t);
                    TransferLimitResponseEnvelope items = new TransferLimitResponseEnvelope(new TransferLimitResponseEnvelope.TransferLimitResponse("failure", connectionErrorMessage, errorCode, null));
                    listener.onTransferLimits(items);
               }
          });

     }

     /**
      * The request is passed as given, without the RequestEncryptor step. The listener receives an
      * AcknowledgementResponse on every path, and on both failure paths its data is null.
      */
     public void updateMyQr(APIInterface apiInterface, final QrCallback listener,
                            String accessToken, UpdateProfileBackupRequest request) {
          Call<AcknowledgementResponse> call = apiInterface
               .setAumMyQr("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", accessToken, AppUtils.getAppSignature(), request);


          call.enqueue(new Callback<AcknowledgementResponse>() {
               @Override
               public void onResponse(Call<AcknowledgementResponse> call, Response<AcknowledgementResponse> response) {
                    if (response.isSuccessful()) {
                         Logger.log("I", "success");
                         AcknowledgementResponse items = response.body();
                         listener.onQrUpdated(items);

                    } else {
                         Logger.log("I", "failure");
                         AcknowledgementResponse items = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", connectionErrorMessage, errorCode, null));
                         listener.onQrUpdated(items);
                    }
               }

               @Override
               public void onFailure(Call<AcknowledgementResponse> call, Throwable t) {
                    Logger.log("I", "Unexpected error : " + t.getMessage());
                    ErrorMessageProvider.getErrorMessage(t);
                    AcknowledgementResponse items = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onQrUpdated(items);
               }
          });

     }
}
