/*
 * Declares the Retrofit service contract between the app and its backend. Each method maps one
 * HTTP endpoint, relative to the base URL of whichever Retrofit instance builds the proxy, to a
 * Call whose reply the configured converter decodes into the named response type. Every method
 * takes the same six leading header parameters in the same order: version name, integer version
 * code, OS, app type, an authorization value and an app signature. Some methods send the
 * authorization value as Authorization and the rest as Authorization-IH, and a few add Device-ID
 * or X-Firebase-AppCheck. Most methods then take one @Body object that the converter serializes.
 * Several paths are declared more than once with different body or reply classes, so the method a
 * caller picks, not the path, fixes the data shape on both sides.
 */
package com.syrovex.digital.payApp.api.client;

import com.syrovex.digital.payApp.account.AddWalletRequest;
import com.syrovex.digital.payApp.account.BranchResponse;
import com.syrovex.digital.payApp.account.BranchRequest;
import com.syrovex.digital.payApp.account.ExistingAccountRequest;
import com.syrovex.digital.payApp.account.WalletCountResponse;
import com.syrovex.digital.payApp.account.WalletRequest;
import com.syrovex.digital.payApp.account.AccountListResponse;
import com.syrovex.digital.payApp.account.WalletTypeRequest;
import com.syrovex.digital.payApp.beneficiary.AccountLookupRequest;
import com.syrovex.digital.payApp.beneficiary.AccountLookupResponse;
import com.syrovex.digital.payApp.beneficiary.AddBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDtoResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryListRequest;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryListResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryTxnListRequest;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryTxnListResponse;
import com.syrovex.digital.payApp.beneficiary.DeleteBeneficiaryRequest;
import com.syrovex.digital.payApp.beneficiary.GetBeneficiaryRequest;
import com.syrovex.digital.payApp.beneficiary.GetBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.TransactionDetailRequest;
import com.syrovex.digital.payApp.beneficiary.TransactionDetailResponse;
import com.syrovex.digital.payApp.beneficiary.UpdateBeneficiaryRequest;
import com.syrovex.digital.payApp.beneficiary.UpdateBeneficiaryResponse;
import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;
import com.syrovex.digital.payApp.customerpayee.ActionResponse;
import com.syrovex.digital.payApp.customerpayee.BillerCategoryListResponse;
import com.syrovex.digital.payApp.customerpayee.BillerCategorySearchRequest;
import com.syrovex.digital.payApp.customerpayee.BillerTabDefaultRequest;
import com.syrovex.digital.payApp.customerpayee.BillerTabStatusResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerBillReminderResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerPageRequest;
import com.syrovex.digital.payApp.customerpayee.CustomerPayeeCountResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerPayeeListResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerPayeeRequest;
import com.syrovex.digital.payApp.customerpayee.ExternalPaymentResponse;
import com.syrovex.digital.payApp.customerpayee.PayeeAliasUpdateRequest;
import com.syrovex.digital.payApp.customerpayee.PayeeCreateRequest;
import com.syrovex.digital.payApp.customerpayee.PayeeLookupRequest;
import com.syrovex.digital.payApp.customerpayee.PayeeTypeListResponse;
import com.syrovex.digital.payApp.customerpayee.PayeesResponse;
import com.syrovex.digital.payApp.customerpayee.ScheduleRequest;
import com.syrovex.digital.payApp.customerpayee.TransactionInfoResponse;
import com.syrovex.digital.payApp.customerpayee.ValidateBinRequest;
import com.syrovex.digital.payApp.customerpayee.ValidateBinResponse;
import com.syrovex.digital.payApp.c.a.settings.ActionRequest;
import com.syrovex.digital.payApp.c.a.settings.InfoMessageResponse;
import com.syrovex.digital.payApp.c.a.settings.DisableOptionsRequest;
import com.syrovex.digital.payApp.c.a.settings.BiometricTokenResponse;
import com.syrovex.digital.payApp.c.a.settings.EnableOptionsRequest;
import com.syrovex.digital.payApp.c.a.settings.BiometricTokenRequestResponse;
import com.syrovex.digital.payApp.c.a.settings.BiometricSettingsResponse;
import com.syrovex.digital.payApp.api.coupon.CouponCodeResponse;
import com.syrovex.digital.payApp.api.coupon.CouponDetailRequest;
import com.syrovex.digital.payApp.api.coupon.CouponFilterRequest;
import com.syrovex.digital.payApp.api.coupon.CouponListRequest;
import com.syrovex.digital.payApp.api.coupon.CouponListResponse;
import com.syrovex.digital.payApp.api.coupon.CouponPackRequest;
import com.syrovex.digital.payApp.api.coupon.CouponPackResponse;
import com.syrovex.digital.payApp.api.coupon.CouponPaymentRequest;
import com.syrovex.digital.payApp.api.coupon.CouponQrRequest;
import com.syrovex.digital.payApp.api.coupon.CouponRedemptionResponse;
import com.syrovex.digital.payApp.api.coupon.CouponSearchRequest;
import com.syrovex.digital.payApp.api.coupon.CouponTransactionResponse;
import com.syrovex.digital.payApp.api.coupon.CouponTransferRequest;
import com.syrovex.digital.payApp.api.coupon.CouponTransferResponse;
import com.syrovex.digital.payApp.api.coupon.PayableCouponResponse;
import com.syrovex.digital.payApp.api.coupon.PaymentEventRequest;
import com.syrovex.digital.payApp.api.dto.CardPinValidationRequest;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.api.dto.ChangePasswordRequest;
import com.syrovex.digital.payApp.api.dto.ChangePasswordResponse;
import com.syrovex.digital.payApp.api.dto.ChangePinResponse;
import com.syrovex.digital.payApp.api.dto.ConfigResponse;
import com.syrovex.digital.payApp.api.dto.CustomerDetailResponse;
import com.syrovex.digital.payApp.api.dto.CustomerInfoResponse;
import com.syrovex.digital.payApp.api.dto.CustomerQueryRequest;
import com.syrovex.digital.payApp.api.dto.CustomerStatusRequest;
import com.syrovex.digital.payApp.api.dto.CustomerSummaryResponse;
import com.syrovex.digital.payApp.api.dto.LoginRequest;
import com.syrovex.digital.payApp.api.dto.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto.CustomerAccountResponse;
import com.syrovex.digital.payApp.api.dto.NotificationCategoriesRequest;
import com.syrovex.digital.payApp.api.dto.NotificationCategoriesResponse;
import com.syrovex.digital.payApp.api.dto.NotificationCategoryToggleRequest;
import com.syrovex.digital.payApp.api.dto.NotificationCategoryToggleResponse;
import com.syrovex.digital.payApp.api.dto.OtpVerifyRequest;
import com.syrovex.digital.payApp.api.dto.ProfileUpdateRequest;
import com.syrovex.digital.payApp.api.dto.ResetPinRequest;
import com.syrovex.digital.payApp.api.dto.ResetPinResponse;
import com.syrovex.digital.payApp.deals.CityListResponse;
import com.syrovex.digital.payApp.deals.DealDetailRequest;
import com.syrovex.digital.payApp.deals.DealDetailResponse;
import com.syrovex.digital.payApp.deals.DealLikeRequest;
import com.syrovex.digital.payApp.deals.DealLikeResponse;
import com.syrovex.digital.payApp.deals.DealListResponse;
import com.syrovex.digital.payApp.deals.DealSearchRequest;
import com.syrovex.digital.payApp.deals.KeywordSearchRequest;
import com.syrovex.digital.payApp.deals.NearbyDealsRequest;
import com.syrovex.digital.payApp.api.dispute.AddCommentEnvelope;
import com.syrovex.digital.payApp.api.dispute.CreateDisputeEnvelope;
import com.syrovex.digital.payApp.api.dispute.CreateDisputeResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeCategoryListEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeDetailEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeFilterEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeListEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeListResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.EmptyResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.FeedbackListEnvelope;
import com.syrovex.digital.payApp.api.session.GetChallengeRequest;
import com.syrovex.digital.payApp.api.session.GetChallengeResponseEnvelope;
import com.syrovex.digital.payApp.api.session.GetSessionKeyRequest;
import com.syrovex.digital.payApp.api.session.GetSessionKeyResponseEnvelope;
import com.syrovex.digital.payApp.cards.ExperienceCardListResponse;
import com.syrovex.digital.payApp.dto.account.AccountResponse;
import com.syrovex.digital.payApp.dto.account.DeviceRegistrationRequest;
import com.syrovex.digital.payApp.dto.points.PointsRequest;
import com.syrovex.digital.payApp.dto.points.PointsResponse;
import com.syrovex.digital.payApp.notification.NotificationCustomerRequest;
import com.syrovex.digital.payApp.notification.NotificationDataResponse;
import com.syrovex.digital.payApp.notification.NotificationDetailRequest;
import com.syrovex.digital.payApp.notification.NotificationFilterTypeResponse;
import com.syrovex.digital.payApp.notification.NotificationListResponse;
import com.syrovex.digital.payApp.notification.NotificationUpdateRequest;
import com.syrovex.digital.payApp.outlet.OutletCategoryRequest;
import com.syrovex.digital.payApp.outlet.OutletCategoryResponse;
import com.syrovex.digital.payApp.outlet.OutletRegistrationRequest;
import com.syrovex.digital.payApp.outlet.OutletSearchRequest;
import com.syrovex.digital.payApp.outlet.OutletSearchResponse;
import com.syrovex.digital.payApp.outlet.PaymentResponse;
import com.syrovex.digital.payApp.outlet.ShortcutCreateResponse;
import com.syrovex.digital.payApp.outlet.ShortcutRemoveRequest;
import com.syrovex.digital.payApp.outlet.ShortcutRequest;
import com.syrovex.digital.payApp.auth.MsisdnRequest;
import com.syrovex.digital.payApp.auth.MsisdnResponse;
import com.syrovex.digital.payApp.auth.OtpRequest;
import com.syrovex.digital.payApp.auth.PasswordRequest;
import com.syrovex.digital.payApp.auth.PasswordResponse;
import com.syrovex.digital.payApp.auth.PersonalIdMsisdnRequest;
import com.syrovex.digital.payApp.auth.PersonalIdRequest;
import com.syrovex.digital.payApp.auth.PersonalIdResponse;
import com.syrovex.digital.payApp.model.payment.QrCodeRequest;
import com.syrovex.digital.payApp.model.payment.QrVerificationResponse;
import com.syrovex.digital.payApp.api.wallet.AliasUpdateRequest;
import com.syrovex.digital.payApp.api.wallet.BankListResponse;
import com.syrovex.digital.payApp.api.wallet.CardListResponse;
import com.syrovex.digital.payApp.api.wallet.CardRegisterFullRequest;
import com.syrovex.digital.payApp.api.wallet.CardRegisterRequest;
import com.syrovex.digital.payApp.api.wallet.CasaBanksRequest;
import com.syrovex.digital.payApp.api.wallet.DeviceRegisterRequest;
import com.syrovex.digital.payApp.api.wallet.ChallengeResponse;
import com.syrovex.digital.payApp.api.wallet.NicVerifyRequest;
import com.syrovex.digital.payApp.api.wallet.ConfirmResponse;
import com.syrovex.digital.payApp.api.wallet.ExistingNicResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentApprovalRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentCountResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentInitRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionCountResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionDetailResponse;
import com.syrovex.digital.payApp.c.a.wallet.CustomerIdRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionListResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionListResponse2;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionSelectRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsCountResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsCountResponse2;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentStatusResponse;
import com.syrovex.digital.payApp.api.wallet.PinRequest;
import com.syrovex.digital.payApp.api.wallet.PinUpdateRequest;
import com.syrovex.digital.payApp.api.wallet.ChangePinRequest;
import com.syrovex.digital.payApp.api.wallet.DeviceSignatureRequest;
import com.syrovex.digital.payApp.api.wallet.SimpleResponse;
import com.syrovex.digital.payApp.model.txn.CustomerIdRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.MobileNumberResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PagedCustomerRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PagedTransactionRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionsListResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PinSubmitRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PinSubmitResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinTypeRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PinVerifyResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.RegisteredMobileRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.SelectableMobileListResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransferLimitResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransferRequestEnvelope;
import com.syrovex.digital.payApp.api.payer.CustomerImageRequest;
import com.syrovex.digital.payApp.merchantPayment.BulkPushRequest;
import com.syrovex.digital.payApp.merchantPayment.BulkPushStatusResponse;
import com.syrovex.digital.payApp.merchantPayment.CancelRequest;
import com.syrovex.digital.payApp.merchantPayment.MerchantTransactionRequest;
import com.syrovex.digital.payApp.merchantPayment.MerchantTransactionResponse;
import com.syrovex.digital.payApp.merchantPayment.PaymentStatusRequest;
import com.syrovex.digital.payApp.merchantPayment.TransactionStatusRequest;
import com.syrovex.digital.payApp.customerinvitee.InviteePageRequest;
import com.syrovex.digital.payApp.customerinvitee.InviteeListResponse;
import com.syrovex.digital.payApp.customerinvitee.ReferralResponse;
import com.syrovex.digital.payApp.customerinvitee.ReferralLinkRequest;
import com.syrovex.digital.payApp.api.dto2.CustomerResponse;
import com.syrovex.digital.payApp.api.dto2.CustomerStatusResponse;
import com.syrovex.digital.payApp.api.dto2.DeviceSessionRequest;
import com.syrovex.digital.payApp.api.dto2.DocumentUploadRequest;
import com.syrovex.digital.payApp.api.dto2.LocaleRequest;
import com.syrovex.digital.payApp.api.dto2.MinimalResponse;
import com.syrovex.digital.payApp.api.dto2.ReferralCodeRequest;
import com.syrovex.digital.payApp.api.dto2.RegistrationBody;
import com.syrovex.digital.payApp.api.dto2.RequestOtpRequest;
import com.syrovex.digital.payApp.api.dto2.ResendOtpRequest;
import com.syrovex.digital.payApp.api.dto2.SignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SkipSignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SmsSendResponse;
import com.syrovex.digital.payApp.api.dto2.VerifyOtpRequest;
import com.syrovex.digital.payApp.billerpayee.PayeeDetailRequest;
import com.syrovex.digital.payApp.billerpayee.BillerDetailResponse;
import com.syrovex.digital.payApp.billerpayee.BillDetailPageRequest;
import com.syrovex.digital.payApp.billerpayee.BillDetailListResponse;
import com.syrovex.digital.payApp.billerpayee.BillerPackageRequest;
import com.syrovex.digital.payApp.billerpayee.BillerPackageListResponse;
import com.syrovex.digital.payApp.voucher.model.CustomerMerchantRequest;
import com.syrovex.digital.payApp.voucher.model.MerchantDiscountResponse;
import com.syrovex.digital.payApp.voucher.model.MerchantListResponse;
import com.syrovex.digital.payApp.voucher.model.CustomerInfoRequest;
import com.syrovex.digital.payApp.voucher.model.PointRedemptionRequest;
import com.syrovex.digital.payApp.voucher.model.VoucherDetailRequest;
import com.syrovex.digital.payApp.voucher.model.VoucherListRequest;
import com.syrovex.digital.payApp.voucher.model.VoucherListResponse;
import com.syrovex.digital.payApp.voucher.model.VoucherTransactionResponse;
import com.syrovex.digital.payApp.customer.CustomerRegistrationRequest;
import com.syrovex.digital.payApp.customer.CustomerRegistrationResponse;
import com.syrovex.digital.payApp.customer.EmailCheckRequest;
import com.syrovex.digital.payApp.customer.EmailCheckResponse;
import com.syrovex.digital.payApp.c.a.splitpay.CustomerSplitPayRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayAckResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayActionRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailsResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayHistoryRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayPinRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayReceivedResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayTransferResponse;
import com.syrovex.digital.payApp.dto.transaction.TransactionRequest;
import com.syrovex.digital.payApp.dto.transaction.TransactionResponse;
import com.syrovex.digital.payApp.transfer.PinVerifyRequest;
import com.syrovex.digital.payApp.transfer.TransferExecuteRequest;
import com.syrovex.digital.payApp.transfer.TransferExecuteResponse;
import com.syrovex.digital.payApp.transfer.TransferIdRequest;
import com.syrovex.digital.payApp.transfer.TransferLimitRequest;
import com.syrovex.digital.payApp.transfer.TransferLimitResponse;
import com.syrovex.digital.payApp.transfer.TransferOtpResponse;
import com.syrovex.digital.payApp.transfer.TransferResponse;
import com.syrovex.digital.payApp.c.a.wallet.WalletDetailResponse;
import com.syrovex.digital.payApp.c.a.wallet.StatementRequest;
import com.syrovex.digital.payApp.c.a.wallet.StatementResponse;
import com.syrovex.digital.payApp.c.a.wallet.PaymentOptionRequest;
import com.syrovex.digital.payApp.c.a.wallet.TransferRequest;
import com.syrovex.digital.payApp.qrcode.GetProfileRequest;
import com.syrovex.digital.payApp.qrcode.GetProfileResponse;
import com.syrovex.digital.payApp.qrcode.UpdateProfileRequest;
import com.syrovex.digital.payApp.qrcode.UpdateProfileBackupRequest;
import com.syrovex.digital.payApp.qrcode.GenerateQrRequest;
import com.syrovex.digital.payApp.qrcode.GenerateQrResponse;
import com.syrovex.digital.payApp.qrcode.QrCodeDetailRequest;
import com.syrovex.digital.payApp.qrcode.QrListResponse;
import com.syrovex.digital.payApp.merchant.MerchantRegistrationRequest;
import com.syrovex.digital.payApp.merchant.MerchantRegistrationResponse;
import com.syrovex.digital.payApp.merchant.TableDataRequest;
import com.syrovex.digital.payApp.merchant.TableDataResponse;
import com.syrovex.digital.payApp.api.profile.AddFriendRequest;
import com.syrovex.digital.payApp.api.profile.FriendResponse;
import com.syrovex.digital.payApp.api.profile.BeneficiaryResponse;
import com.syrovex.digital.payApp.api.profile.RegisteredContactRequest;
import com.syrovex.digital.payApp.api.profile.RegisteredContactResponse;
import com.syrovex.digital.payApp.api.profile.CustomerWalletInfoResponse;
import com.syrovex.digital.payApp.api.profile.FriendTransactionHistoryRequest;
import com.syrovex.digital.payApp.api.profile.FriendTransactionHistoryResponse;
import com.syrovex.digital.payApp.api.profile.CustomerFriendListResponse;
import com.syrovex.digital.payApp.api.profile.FriendLookupRequest;
import com.syrovex.digital.payApp.api.profile.AccountTransferTypeRequest;
import com.syrovex.digital.payApp.api.profile.UpdateFriendNickNameRequest;
import com.syrovex.digital.payApp.api.profile.FriendTransactionDetailResponse;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.api.profile.PinTransferRequest;
import com.syrovex.digital.payApp.api.profile.TransferStatusResponse;
import com.syrovex.digital.payApp.api.fundtransfer.DlRequestFundResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestCancelRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestAcceptRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestAcceptResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestActionRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestActionResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestDetailRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestListRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestPinResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestSettingResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestSubmitPinRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse2;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferRequest;
import com.syrovex.digital.payApp.api.fundtransfer.PayRequestFundRequest;
import com.syrovex.digital.payApp.api.fundtransfer.RequestFundDetailRequest;
import com.syrovex.digital.payApp.api.fundtransfer.RequestFundListResponse;
import com.syrovex.digital.payApp.api.fundtransfer.TransactionHistoryRequest;
import com.syrovex.digital.payApp.splitpay.CustomerSplitPayDetailResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayContributorRequest;
import com.syrovex.digital.payApp.splitpay.SplitPayListRequest;
import com.syrovex.digital.payApp.splitpay.SplitPayListResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayRequest;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestDetailRequest;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestDetailResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestQuery;
import com.syrovex.digital.payApp.splitpay.SplitPayResponse;
import com.syrovex.digital.payApp.splitpay.SplitPaySettingsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface APIInterface {

    @Headers("Content-Type: application/json")
    @POST("appversion/data")
    Call<ConfigResponse> appVersion(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization") String refreshToken,
            @Header("App-Signature") String appSignature

    );
    /**
     * Carries the static Encryption: enable header. The field/encryption/get-session call declared
     * next does not carry it, although both sit under the same path prefix. The token goes out in
     * plain Authorization, not Authorization-IH. The request and reply classes,
     * GetChallengeRequest and GetChallengeResponseEnvelope, are used by no other method here.
     */
    @Headers("Encryption: enable")
    @POST("field/encryption/get-challenge")
    Call<GetChallengeResponseEnvelope> encryptionGetChallenge(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization") String refreshToken,
            @Header("App-Signature") String appSignature,
            @Body GetChallengeRequest request

    );
    /**
     * Posts a GetSessionKeyRequest without the Encryption header, which sets it apart from the
     * challenge call above. Nothing in this interface links the two calls or their payloads. Any
     * data the session request needs from the challenge reply has to be copied across by the
     * caller before this method is invoked.
     */
    @POST("field/encryption/get-session")
    Call<GetSessionKeyResponseEnvelope> encryptionGetSession(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization") String refreshToken,
            @Header("App-Signature") String appSignature,
            @Body GetSessionKeyRequest request

    );
    /**
     * The body is the dto2 LoginRequest, written with its full name because the simple name
     * LoginRequest is imported from api.dto and belongs to customerView. This is the only method
     * that sends both X-Firebase-AppCheck and Device-ID, and it also carries the Encryption
     * header. The reply is the dto2 CustomerStatusResponse. The Authorization value again comes
     * from a parameter named refreshToken.
     */
    @Headers("Encryption: enable")
    @POST("customer/login")
    Call<CustomerStatusResponse> login(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization") String refreshToken,
            @Header("App-Signature") String appSignature,
            @Header("X-Firebase-AppCheck") String firebaseId,
            @Header("Device-ID") String deviceId,
            @Body com.syrovex.digital.payApp.api.dto2.LoginRequest data

    );
    /**
     * Unlike login, this 2FA confirm sends the token in Authorization-IH. It carries Device-ID but
     * no App Check header and no Encryption header. The reply is the dto2 WalletCountResponse, not
     * the account WalletCountResponse imported by simple name for conformMaxWalletOpeningOtp.
     * Swapping the import would silently change which class Gson-style decoding fills.
     */
    @POST("customer/twofa/login/otp/confirm")
    Call<com.syrovex.digital.payApp.api.dto2.WalletCountResponse> confirm2FAOtp(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Header("Device-ID") String deviceId,
            @Body VerifyOtpRequest data);

    /**
     * Resend for the 2FA login OTP. It differs from the confirm call in two ways: it sends no
     * Device-ID header, and its body is a DeviceSessionRequest rather than a VerifyOtpRequest.
     * Only a MinimalResponse comes back, so the caller learns nothing beyond what that small class
     * holds.
     */
    @POST("customer/twofa/login/otp/resend")
    Call<MinimalResponse> reSend2FAOtp(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body DeviceSessionRequest data);

    /**
     * Returns the dto2 OtpTimerResponse. Five different OtpTimerResponse classes appear in this
     * interface (api.dto, dto2, transfer, auth and account), and the full name here is what
     * selects this one. The token, passed as authKey, goes out in plain Authorization together
     * with X-Firebase-AppCheck.
     */
    @POST("customer/init/register")
    Call<com.syrovex.digital.payApp.api.dto2.OtpTimerResponse> initRegister(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization") String authKey,
            @Header("App-Signature") String appSignature,
            @Header("X-Firebase-AppCheck") String firebaseId,
            @Body RequestOtpRequest data);
    /**
     * The body class is ResendOtpRequest even though the path is the confirm step. The body class
     * alone decides the JSON the server receives, so replacing it with VerifyOtpRequest would
     * change the request shape. The Authorization value comes from a parameter named guest, and
     * Device-ID is a required argument.
     */
    @POST("customer/confirm/otp")
    Call<SkipSignUpResponse> confirmOtp(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization") String guest,
            @Header("App-Signature") String appSignature,
            @Header("Device-ID") String deviceId,
            @Body ResendOtpRequest data);

    /**
     * An encrypted call whose body is the dto2 ChangePinRequest. Two other ChangePinRequest
     * classes exist here: the api.dto one used by changePin, and the api.wallet one bound to the
     * simple name and used by paymentOptionReActivate. The qualified name therefore decides the
     * JSON shape. The reply is the dto2 CustomerResponse.
     */
    @Headers("Encryption: enable")
    @POST("customer/save/wallet/pin")
    Call<CustomerResponse> saveWalletPin(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body com.syrovex.digital.payApp.api.dto2.ChangePinRequest data);

    /**
     * Encrypted, like the PIN calls around it. ChangePasswordRequest and ChangePasswordResponse
     * are used by no other method in this interface, so their fields matter only to this endpoint.
     */
    @Headers("Encryption: enable")
    @POST("customer/change/password")
    Call<ChangePasswordResponse> changePwd(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body ChangePasswordRequest data);

    /**
     * The method is named changePin but posts to customer/reset/wallet/pin. Its body is the
     * api.dto ChangePinRequest, fully qualified because the simple name is bound to the api.wallet
     * import. The reply is ChangePinResponse, not the CustomerResponse that saveWalletPin reads,
     * even though both methods take a class named ChangePinRequest.
     */
    @Headers("Encryption: enable")
    @POST("customer/reset/wallet/pin")
    Call<ChangePinResponse> changePin(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body com.syrovex.digital.payApp.api.dto.ChangePinRequest data);
    /**
     * An encrypted credential check. CardPinValidationRequest and CardPinValidationResponse are
     * used only here. The result comes back as data in the response object rather than as a
     * transport failure, so callers must inspect the decoded body to learn the outcome.
     */
    @Headers("Encryption: enable")
    @POST("customer/validate/auth/credential")
    Call<CardPinValidationResponse> validateAuthCredential(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body CardPinValidationRequest data);

    //Forgot pin

    @POST("customer/forgot/pin")
    Call<OtpTimerResponse> forgotPin(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body CustomerStatusRequest data);

    /**
     * Part of the customer/forgot/pin group. It sends an OtpVerifyRequest without the Encryption
     * header and reads CustomerSummaryResponse. Each method in this group reads a different reply
     * class: OtpTimerResponse, CustomerSummaryResponse, ResetPinResponse and
     * CustomerDetailResponse. A response handler therefore cannot be shared across them.
     */
    @POST("customer/forgot/pin/check/otp")
    Call<CustomerSummaryResponse> forgotPinCheckOtp(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body OtpVerifyRequest data);

    /**
     * The only call under customer/forgot/pin that carries the Encryption header. It sends
     * ResetPinRequest and reads ResetPinResponse. Neither class is used anywhere else in this
     * interface.
     */
    @Headers("Encryption: enable")
    @POST("customer/forgot/pin/confirm")
    Call<ResetPinResponse> forgotPinConfirm(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body ResetPinRequest data);

    /**
     * The resend returns CustomerDetailResponse, while forgotPin itself returns
     * OtpTimerResponse. A response handler written for one cannot take the other.
     */
    @POST("customer/forgot/pin/resend")
    Call<CustomerDetailResponse> forgotPinOtpResend(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body CustomerQueryRequest data);


    /**
     * Sends a LocaleRequest and reads SmsSendResponse. The token is passed in plain Authorization
     * from a parameter named accessToken. It shares no request or reply class with the 2FA resend
     * or the forgot-PIN resend, so their callbacks cannot be reused here.
     */
    @POST("customer/otp/resend")
    Call<SmsSendResponse> reSendOtp(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body LocaleRequest data);


    /**
     * Reads the same ConfigResponse class as appVersion, but posts to dashboard/data with
     * Authorization-IH and a body. The body is the api.dto CustomerIdRequest, written in full
     * because the simple name CustomerIdRequest resolves to the c.a.wallet import.
     */
    @POST("dashboard/data")
    Call<ConfigResponse> dashboardData(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body com.syrovex.digital.payApp.api.dto.CustomerIdRequest data);

    @GET("customer/general")
    @Headers("Content-Type: application/json")
    Call<AccountResponse> customerGeneral(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization") String accessToken,
            @Header("App-Signature") String appSignature
    );
    /**
     * An encrypted customer view whose body is the api.dto LoginRequest. That class is distinct
     * from the dto2 LoginRequest that login sends. Because each method's parameter names a
     * different class, the compiler rejects passing one where the other is expected.
     */
    @Headers("Encryption: enable")
    @POST("customer/view")
    Call<CustomerInfoResponse> customerView(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body LoginRequest data);

    /**
     * The method name mentions a PIN, while the path ends in validate/biometric. The
     * transfer-package PinVerifyRequest body carries what is checked, and the reply is
     * TransferOtpResponse. The call is encrypted, like initiateTransfer and proceedTransfer in the
     * same transfer group.
     */
    @Headers("Encryption: enable")
    @POST("digital/layer/transfer/validate/biometric")
    Call<TransferOtpResponse> confirmPin(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body PinVerifyRequest data);


    /**
     * Shares its path with initP2pSend. Only this method carries the Encryption header, and the
     * two read the response into different types: transfer.TransferResponse here, api.profile.TransferResponse
     * there.
     */
    @Headers("Encryption: enable")
    @POST("digital/layer/transfer/initiate")
    Call<TransferResponse> initiateTransfer(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body com.syrovex.digital.payApp.transfer.TransferRequest data);

    /**
     * Sends only a TransferIdRequest, without the Encryption header. It reads the transfer-package
     * OtpTimerResponse, fully qualified because the simple name OtpTimerResponse is bound to the
     * api.dto import that forgotPin uses.
     */
    @POST("digital/layer/transfer/send/otp")
    Call<com.syrovex.digital.payApp.transfer.OtpTimerResponse> transferResendOtp(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body TransferIdRequest data);


    /**
     * Same path and same encryption as sendMoney, but the body and response types differ
     * (TransferExecuteRequest/Response here, PinTransferRequest/Response there). The server reply
     * has to stay readable by both models.
     */
    @Headers("Encryption: enable")
    @POST("digital/layer/transfer/proceed")
    Call<TransferExecuteResponse> proceedTransfer(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body TransferExecuteRequest data);


    /**
     * Shares the transfer/get/limit path with GetTransferLimits below. This variant sends
     * TransferLimitRequest and reads transfer.TransferLimitResponse. The other sends
     * AccountTransferTypeRequest and reads api.profile.TransferLimitResponse. The same server
     * reply must decode into whichever class the chosen method names.
     */
    @POST("digital/layer/transfer/get/limit")
    Call<TransferLimitResponse> getTransferLimit(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body TransferLimitRequest data);

    /**
     * Differs from getTransferLimit only in the capitalisation of its name and in its body and
     * reply classes. Java treats the two names as separate methods, so a caller picks the data
     * model by the exact spelling it types.
     */
    @POST("digital/layer/transfer/get/limit")
    Call<com.syrovex.digital.payApp.api.profile.TransferLimitResponse> GetTransferLimits(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body AccountTransferTypeRequest data);

    @POST("bank")
    Call<BankListResponse> bankList(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body CasaBanksRequest data);

    /**
     * An encrypted beneficiary add whose body is beneficiary.TransferRequest. Several classes
     * named TransferRequest are used in this interface (beneficiary, transfer, api.profile and
     * c.a.wallet). The qualified name is what picks this JSON shape.
     */
    @Headers("Encryption: enable")
    @POST("digital/layer/beneficiary/add")
    Call<AddBeneficiaryResponse> addNewPayee(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body com.syrovex.digital.payApp.beneficiary.TransferRequest data
    );

    /**
     * Lists beneficiaries from a BeneficiaryListRequest without the Encryption header. The reply
     * is beneficiary.BeneficiaryListResponse, resolved by simple name. A transfer-package class
     * with the same simple name is read by getOwnAccList.
     */
    @POST("digital/layer/beneficiary/list")
    Call<BeneficiaryListResponse> getPayeeList(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body BeneficiaryListRequest data
    );

    /**
     * The delete path takes GetBeneficiaryRequest and reads GetBeneficiaryResponse, while the
     * detail path below takes DeleteBeneficiaryRequest. The request class names do not follow the
     * paths. The path string is what decides which server action a given body triggers.
     */
    @POST("digital/layer/beneficiary/delete")
    Call<GetBeneficiaryResponse> removePayee(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body GetBeneficiaryRequest data
    );

    /**
     * Reads one beneficiary into BeneficiaryDtoResponse. Its body class is
     * DeleteBeneficiaryRequest. As with removePayee, only the path fixes what the server does with
     * that body.
     */
    @POST("digital/layer/beneficiary/detail")
    Call<BeneficiaryDtoResponse> getPayeeDetails(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body DeleteBeneficiaryRequest data
    );

    /**
     * Posts under transfer/account/list and reads transfer.BeneficiaryListResponse, a different
     * class from the beneficiary one that getPayeeList reads. The body is
     * transfer.CustomerIdRequest. Both names are fully qualified to keep them apart from the
     * simple imports.
     */
    @POST("digital/layer/transfer/account/list")
    Call<com.syrovex.digital.payApp.transfer.BeneficiaryListResponse> getOwnAccList(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body com.syrovex.digital.payApp.transfer.CustomerIdRequest data
    );


    /**
     * An unencrypted beneficiary update with its own request and reply classes. addNewPayee
     * carries the Encryption header but this call does not, so any field added to
     * UpdateBeneficiaryRequest travels without that header.
     */
    @POST("digital/layer/beneficiary/update")
    Call<UpdateBeneficiaryResponse> updatePayee(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body UpdateBeneficiaryRequest data
    );

    /**
     * Lists transactions for a beneficiary using whatever filter or paging
     * BeneficiaryTxnListRequest holds. getPayeeTxnDetail below fetches a single entry from the
     * path with /detail appended.
     */
    @POST("digital/layer/beneficiary/view/txn")
    Call<BeneficiaryTxnListResponse> getPayeeTxnList(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body BeneficiaryTxnListRequest data
    );

    /**
     * Reads one beneficiary transaction into TransactionDetailResponse from a
     * TransactionDetailRequest. These two classes appear nowhere else in the interface.
     */
    @POST("digital/layer/beneficiary/view/txn/detail")
    Call<TransactionDetailResponse> getPayeeTxnDetail(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body TransactionDetailRequest data
    );

    /**
     * Begins the pay-on-id group, every member of which uses model.txn envelope classes for both
     * request and reply. This one sends PagedCustomerRequestEnvelope. It reads
     * SelectableMobileListResponseEnvelope, even though the path names successful transactions.
     */
    @POST("digital/layer/payonid/get/success/transactions")
    Call<SelectableMobileListResponseEnvelope> getPayOnIdSuccessTxns(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body PagedCustomerRequestEnvelope data
    );

    @POST("digital/layer/payonid/proceed/transfer")
    @Headers("Encryption: enable")
    Call<PinSubmitResponseEnvelope> proceedPayOnIdTxn(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body PinTypeRequestEnvelope data
    );

    /**
     * Encrypted even though it is a resend. It posts PinSubmitRequestEnvelope to resend/pin and
     * reads PinVerifyResponseEnvelope. The class names do not line up with the proceed call's
     * names, so keep the pairs as declared.
     */
    @POST("digital/layer/payonid/resend/pin")
    @Headers("Encryption: enable")
    Call<PinVerifyResponseEnvelope> payOnIdResendOtp(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body PinSubmitRequestEnvelope data
    );

    /**
     * An unencrypted modify call. It sends PinRequestEnvelope and reads
     * PayOnIdTransactionInfoResponseEnvelope.
     */
    @POST("digital/layer/payonid/modify/transaction")
    Call<PayOnIdTransactionInfoResponseEnvelope> modifyPayOnIdTxn(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body PinRequestEnvelope data
    );

    /**
     * A paged list that sends PagedTransactionRequestEnvelope and reads
     * PayOnIdTransactionsListResponseEnvelope. getPayOnIdSuccessTxns instead takes the
     * customer-paged envelope and reads a different list class.
     */
    @POST("digital/layer/payonid/get/transactions")
    Call<PayOnIdTransactionsListResponseEnvelope> getPayOnIdTxns(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body PagedTransactionRequestEnvelope data
    );

    /**
     * Fetches one pay-on-id transaction. It sends PayOnIdTransactionRequestEnvelope and reads
     * PayOnIdTransactionResponseEnvelope. Both classes are used only by this method.
     */
    @POST("digital/layer/payonid/view/transaction")
    Call<PayOnIdTransactionResponseEnvelope> getPayOnIdTxnDetails(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body PayOnIdTransactionRequestEnvelope data
    );

    /**
     * The encrypted initiate step: the body is TransferRequestEnvelope and the reply is
     * TransactionInfoResponseEnvelope. Of the nine pay-on-id calls, only this one, proceed and
     * resend carry the Encryption header.
     */
    @POST("digital/layer/payonid/initiate/transfer")
    @Headers("Encryption: enable")
    Call<TransactionInfoResponseEnvelope> initiatePayOnIdTxn(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body TransferRequestEnvelope data
    );

    /**
     * Pay-on-id limits, posted without the Encryption header. The account lookup on
     * account/validate/number is getAccountDetail.
     */
    @POST("digital/layer/payonid/get/limits")
    Call<TransferLimitResponseEnvelope> getPayOnIdLimits(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body CustomerIdRequestEnvelope data
    );

    /**
     * A pay-on-id mobile check that sends RegisteredMobileRequestEnvelope. validateMobile further
     * down is a different call: it posts to account/validate/mobilenumber with FriendLookupRequest
     * and reads CustomerWalletInfoResponse. The two method names differ only in the trailing "No".
     */
    @POST("digital/layer/payonid/mobile/validate")
    Call<MobileNumberResponseEnvelope> validateMobileNo(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body RegisteredMobileRequestEnvelope data
    );

    /**
     * The first of two createWallet overloads. This one posts an encrypted ExistingAccountRequest
     * to account/create and reads account.PaymentOptionCountResponse. The other posts
     * CustomerRegistrationRequest to wallet/request/add. Java picks between them by the static
     * type of the body argument, so a bare null body does not compile without a cast.
     */
    @Headers("Encryption: enable")
    @POST("digital/layer/account/create")
    Call<com.syrovex.digital.payApp.account.PaymentOptionCountResponse> createWallet(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body ExistingAccountRequest data
    );

    /**
     * Account lookup, encrypted, reading an AccountLookupResponse. The pay-on-id limits call is
     * getPayOnIdLimits.
     */
    @Headers("Encryption: enable")
    @POST("digital/layer/account/validate/number")
    Call<AccountLookupResponse> getAccountDetail(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body AccountLookupRequest data
    );

    /**
     * Sent without the Encryption header, unlike getAccountDetail in the same account/validate
     * family. It reads the api.profile CustomerWalletInfoResponse from a FriendLookupRequest.
     */
    @POST("digital/layer/account/validate/mobilenumber")
    Call<CustomerWalletInfoResponse> validateMobile(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body FriendLookupRequest data
    );

    /**
     * The only path here that starts with a slash. Retrofit therefore resolves it against the host
     * root and drops any path in the base URL: with a base URL path of /api/, this request goes to
     * /sym/rs/solo/friend/txn/detail, not /api/sym/.... The body is the api.profile
     * TransactionRequest, distinct from the dto.transaction one that txnHistory sends.
     */
    @POST("/sym/rs/solo/friend/txn/detail")
    Call<BeneficiaryResponse> getSendMoneyTxnDetail(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body com.syrovex.digital.payApp.api.profile.TransactionRequest data

    );

    /**
     * Same path as initiateTransfer but without the Encryption header, and with
     * TransferRequest/Response instead of the transfer types.
     */
    @POST("digital/layer/transfer/initiate")
    Call<com.syrovex.digital.payApp.api.profile.TransferResponse> initP2pSend(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body com.syrovex.digital.payApp.api.profile.TransferRequest data
    );

    /**
     * Same path as proceedTransfer, also encrypted. The PinTransferRequest body decides the JSON
     * shape sent to that endpoint.
     */
    @Headers("Encryption: enable")
    @POST("digital/layer/transfer/proceed")
    Call<TransferStatusResponse> sendMoney(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body PinTransferRequest data
    );

    // friends
    @POST("friend/add")
    Call<FriendResponse> sendMoneyAddFriend(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body AddFriendRequest data
    );

    /**
     * The body is the simple-named CustomerIdRequest, that is, the c.a.wallet class.
     * getPaymentOptions, getStatment, getMaxActDetails, getCifDetails, getAumQrList,
     * initReloadBiller and getSplitPayLimits also send it, so a field change in that class reaches
     * all of these calls.
     */
    @POST("friend/list")
    Call<CustomerFriendListResponse> getFriendsList(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body CustomerIdRequest data
    );

    /**
     * Friend detail takes FriendTransactionHistoryRequest, while update and delete share UpdateFriendNickNameRequest.
     */
    @POST("friend/view")
    Call<FriendTransactionHistoryResponse> getFriendDetails(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body FriendTransactionHistoryRequest data
    );

    /**
     * Shares UpdateFriendNickNameRequest with deleteFriend. The same object can be sent to either, and
     * only the method chosen decides whether it goes to friend/update or friend/delete.
     */
    @POST("friend/update")
    Call<FriendTransactionDetailResponse> updateFriend(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body UpdateFriendNickNameRequest data
    );

    /**
     * Returns the shared GenericResponse, unlike updateFriend's FriendTransactionDetailResponse, so the two
     * results are handled differently even though the body type is the same.
     */
    @POST("friend/delete")
    Call<GenericResponse> deleteFriend(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body UpdateFriendNickNameRequest data
    );

    /**
     * All contacts travel in one RegisteredContactRequest body. Its size is bounded only by what is put
     * into it.
     */
    @POST("friend/sync")
    Call<RegisteredContactResponse> syncContacts(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body RegisteredContactRequest data
    );

    // directpay merchant outlet registration
    @POST("directpay/request/merchant")
    Call<AcknowledgementResponse> addMerchant(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authKey,
            @Header("App-Signature") String appSignature,
            @Body OutletRegistrationRequest request);
    //add shortcut
    @POST("favourite/add")
    Call<ShortcutCreateResponse> addOutletToFav(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authKey,
            @Header("App-Signature") String appSignature,
            @Body ShortcutRequest request);
    //delete shortcut
    @POST("favourite/delete")
    Call<AcknowledgementResponse> deleteOutletToFav(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authKey,
            @Header("App-Signature") String appSignature,
            @Body ShortcutRemoveRequest request);

    /**
     * Matches getDealsSearch below in path, headers, body class and reply class. The two differ
     * only by name, so the same arguments produce the same request from either method.
     */
    @POST("deal/search")
    Call<DealListResponse> getAllDealsList(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body DealSearchRequest data);

    /**
     * Posts a NearbyDealsRequest to deal/list but reads the same DealListResponse as the two
     * search calls. One list handler can therefore serve all three methods.
     */
    @POST("deal/list")
    Call<DealListResponse> getDealsList(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body NearbyDealsRequest data);

    /**
     * A duplicate of getAllDealsList in every annotation and type. Editing one without the other
     * makes the two diverge.
     */
    @POST("deal/search")
    Call<DealListResponse> getDealsSearch(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body DealSearchRequest data);

    /**
     * A city lookup by keyword. KeywordSearchRequest and CityListResponse are used by this method
     * alone.
     */
    @POST("city/search")
    Call<CityListResponse> searchLocation(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body KeywordSearchRequest data);

    /**
     * Reads a single deal into DealDetailResponse from a DealDetailRequest, sent without the
     * Encryption header.
     */
    @POST("deal/get/details")
    Call<DealDetailResponse> getDealDetail(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body DealDetailRequest data);

    /**
     * Shares DealLikeRequest and DealLikeResponse with unlikeDeal. Only the path, deal/like versus
     * deal/unlike, tells the server which way to toggle, so one request object can be sent to
     * either method.
     */
    @POST("deal/like")
    Call<DealLikeResponse> likeDeal(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body DealLikeRequest data);

    /**
     * The counterpart of likeDeal, with identical classes. Handlers written for one accept the
     * other's result.
     */
    @POST("deal/unlike")
    Call<DealLikeResponse> unlikeDeal(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body DealLikeRequest data);

    //--------------------------------------------------------------------Payee Start ---------------------------------------------------------------//
    @POST("payee/categories")
    Call<BillerCategoryListResponse> billerCategoryList(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body com.syrovex.digital.payApp.customerpayee.CustomerIdRequest data
    );

    /**
     * Named billerList, but posts to payee/types and reads the customerpayee
     * PayeeTypeListResponse. A different class with the same simple name, from billerpayee, is
     * what initReloadBiller reads.
     */
    @POST("payee/types")
    Call<PayeeTypeListResponse> billerList(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body BillerCategorySearchRequest request
    );

    /**
     * Sets the default biller tab from a BillerTabDefaultRequest and reads
     * BillerTabStatusResponse. Both classes are used only here.
     */
    @POST("payee/set/defaultTab")
    Call<BillerTabStatusResponse> billerDefaultTab(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body BillerTabDefaultRequest request
    );


    /**
     * An encrypted bank-identification lookup that sends ValidateBinRequest and reads
     * ValidateBinResponse. Annotation order differs from validateBiller below without changing the
     * request.
     */
    @Headers("Encryption: enable")
    @POST("payee/get/bank/identification")
    Call<ValidateBinResponse> getValidateBin(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body ValidateBinRequest data
    );

    /**
     * Encrypted biller validation: PayeeLookupRequest goes in and ExternalPaymentResponse comes
     * out.
     */
    @POST("payee/validate")
    @Headers("Encryption: enable")
    Call<ExternalPaymentResponse> validateBiller(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body PayeeLookupRequest data
    );

    /**
     * An encrypted registration that posts CardRegisterFullRequest and reads
     * PaymentOptionListResponse2. That class is separate from the PaymentOptionListResponse read
     * by getPaymentOptions; the trailing digit marks a distinct class, not a version of the same
     * one.
     */
    @Headers("Encryption: enable")
    @POST("casa/register/account")
    Call<PaymentOptionListResponse2> addCasa(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body CardRegisterFullRequest data
    );

    /**
     * An unencrypted casa challenge that sends DeviceRegisterRequest and reads ChallengeResponse.
     * It is unrelated to encryptionGetChallenge, which posts to field/encryption/get-challenge and
     * reads a different envelope.
     */
    @POST("pay/casa/getChallenge")
    Call<ChallengeResponse> getChallenge(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body DeviceRegisterRequest data
    );

    /**
     * Posts a NicVerifyRequest to save/secondaryPersonalId and reads ConfirmResponse, without the
     * Encryption header.
     */
    @POST("pay/casa/save/secondaryPersonalId")
    Call<ConfirmResponse> saveCasaNic(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body NicVerifyRequest data
    );

    /**
     * Sent without the Encryption header. DeviceSignatureRequest carries everything this endpoint
     * receives.
     */
    @POST("pay/casa/saveSignedConsent")
    Call<SimpleResponse> saveSignedConsent(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body DeviceSignatureRequest data
    );

    /**
     * Shares PaymentInitRequest and CardListResponse with cardListPayble but posts to
     * payment/option/list. The same request object therefore yields a different list depending on
     * which method is called.
     */
    @POST("payment/option/list")
    Call<CardListResponse> cardList(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body PaymentInitRequest cardListRequest
    );

    /**
     * An encrypted payee add that sends PayeeCreateRequest and reads CustomerPayeeCountResponse.
     */
    @Headers("Encryption: enable")
    @POST("payee/add")
    Call<CustomerPayeeCountResponse> addBiller(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body PayeeCreateRequest request
    );

    /**
     * An unencrypted update that sends PayeeAliasUpdateRequest and reads ActionResponse. It is the
     * only method using either class.
     */
    @POST("payee/update")
    Call<ActionResponse> billerUpdate(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body PayeeAliasUpdateRequest request
    );

    /**
     * Posts under digital/layer/account rather than payment/option. The body parameter, named
     * cards, is the c.a.wallet CustomerIdRequest. The reply class is PaymentOptionListResponse,
     * not the numbered variant that addCasa reads.
     */
    @POST("digital/layer/account/option/list")
    Call<PaymentOptionListResponse> getPaymentOptions(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body CustomerIdRequest cards
    );

    /**
     * Reads one payment option into PaymentOptionResponse from a PaymentOptionSelectRequest.
     */
    @POST("payment/option/view/detail")
    Call<PaymentOptionResponse> payOptionDetails(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body PaymentOptionSelectRequest request
    );

    /**
     * Sends AliasUpdateRequest and reads PaymentOptionsCountResponse2. That class is distinct from
     * the PaymentOptionsCountResponse that paymentOptionDelete reads.
     */
    @POST("payment/option/update")
    Call<PaymentOptionsCountResponse2> paymentOptionUpdate(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body AliasUpdateRequest request
    );

    /**
     * Posts a PaymentApprovalRequest to payment/option/approval and reads
     * PaymentOptionDetailResponse.
     */
    @POST("payment/option/approval")
    Call<PaymentOptionDetailResponse> cardApproval(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body PaymentApprovalRequest request
    );

    /**
     * Encrypted, and also sends Device-ID. It posts RegistrationBody and reads SignUpResponse.
     */
    @Headers("Encryption: enable")
    @POST("customer/add/profile/info")
    Call<SignUpResponse> addProfileInfo(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Header("Device-ID") String deviceId,
            @Body RegistrationBody request
    );


    /**
     * An encrypted bill payment that also sends X-Firebase-AppCheck. The body is
     * customerpayee.PaymentRequest, not the simple-named api.wallet PaymentRequest used by
     * cardListCreditCardPayble. The methods that send App Check on a payment are this one,
     * makeDirectPayment, payOtc and both claimCoupon overloads.
     */
    @Headers("Encryption: enable")
    @POST("pay/bill")
    Call<TransactionInfoResponse> payBiller(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String access,
            @Header("App-Signature") String appSignature,
            @Header("X-Firebase-AppCheck") String firebaseId,
            @Body com.syrovex.digital.payApp.customerpayee.PaymentRequest data
    );

    /**
     * Of the four bill/reminder calls, view, activate and edit all send ScheduleRequest, while
     * delete sends CustomerPayeeRequest. View and edit read CustomerBillReminderResponse; activate
     * reads the api.profile GenericResponse.
     */
    @POST("bill/reminder/view")
    Call<CustomerBillReminderResponse> viewBillReminder(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body ScheduleRequest data
    );

    /**
     * Takes the same ScheduleRequest as view and edit, so only the path decides that this one
     * activates. The reply is the shared GenericResponse.
     */
    @POST("bill/reminder/activate")
    Call<GenericResponse> addBillReminder(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body ScheduleRequest data
    );

    /**
     * Identical in classes to viewBillReminder; only the edit path differs.
     */
    @POST("bill/reminder/edit")
    Call<CustomerBillReminderResponse> editBillReminder(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body ScheduleRequest data
    );

    /**
     * Sends CustomerPayeeRequest, the same class that getBillerDetail and deleteBiller send. It
     * reads AcknowledgementResponse.
     */
    @POST("bill/reminder/delete")
    Call<AcknowledgementResponse> deleteBillReminder(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body CustomerPayeeRequest data
    );

    /**
     * An encrypted card registration start that sends CardRegisterRequest and reads
     * PaymentOptionsResponse. The full registration with CardRegisterFullRequest goes through
     * addCasa on a different path.
     */
    @Headers("Encryption: enable")
    @POST("payment/option/init/card")
    Call<PaymentOptionsResponse> cardInitRegister(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body CardRegisterRequest request
    );

    /**
     * Shares the payable/list path and the CardListResponse reply with cardListCreditCardPayble,
     * but sends a PaymentInitRequest. The body class decides which JSON shape reaches the server.
     */
    @POST("payment/option/payable/list")
    Call<CardListResponse> cardListPayble(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body PaymentInitRequest data
    );

    /**
     * Same path and response type as cardListPayble, but the body is a PaymentRequest. The
     * body type alone decides which JSON shape the server gets.
     */
    @POST("payment/option/payable/list")
    Call<CardListResponse> cardListCreditCardPayble(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body PaymentRequest data
    );

    /**
     * The body is the api.wallet PaymentOptionRequest, fully qualified because the simple name
     * resolves to the c.a.wallet class that mawWalletTopupWalletList sends.
     */
    @POST("payment/option/set/default")
    Call<PaymentStatusResponse> paymentOptionMakeDefault(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body com.syrovex.digital.payApp.api.wallet.PaymentOptionRequest request

    );

    /**
     * Encrypted. It sends PinUpdateRequest and reads the api.wallet PaymentOptionCountResponse.
     * The account class with the same simple name is the one createWallet reads.
     */
    @Headers("Encryption: enable")
    @POST("payment/option/deactivate")
    Call<PaymentOptionCountResponse> paymentOptionDeActivate(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body PinUpdateRequest data

    );

    /**
     * Encrypted reactivation. ChangePinRequest is a different body type from the
     * PinUpdateRequest sent to deactivate.
     */
    @Headers("Encryption: enable")
    @POST("payment/option/reactivate")
    Call<PaymentCountResponse> paymentOptionReActivate(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body ChangePinRequest data

    );


    /**
     * Encrypted. It sends PinRequest and reads PaymentOptionsCountResponse. Deactivate, reactivate
     * and delete each use a different body class and a different reply class.
     */
    @Headers("Encryption: enable")
    @POST("payment/option/delete")
    Call<PaymentOptionsCountResponse> paymentOptionDelete(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body PinRequest request
    );

    /**
     * Lists saved payees from a CustomerPageRequest into PayeesResponse.
     */
    @POST("payee/list")
    Call<PayeesResponse> myBillerList(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body CustomerPageRequest request
    );

    /**
     * A detail call whose reply class is CustomerPayeeListResponse. It sends the same
     * CustomerPayeeRequest as deleteBiller, so the path alone tells the server whether to read or
     * delete.
     */
    @POST("payee/detail")
    Call<CustomerPayeeListResponse> getBillerDetail(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body CustomerPayeeRequest data
    );

    /**
     * Deletes a payee using CustomerPayeeRequest and reads AcknowledgementResponse. It is sent
     * without the Encryption header, unlike addBiller.
     */
    @POST("payee/delete")
    Call<AcknowledgementResponse> deleteBiller(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String accessToken,
            @Header("App-Signature") String appSignature,
            @Body CustomerPayeeRequest request
    );

    //-----------------------------------------------------------Payee End-------------------------------------------------------------//

    @POST("customer/profile/picture/update/multipart")
    Call<com.syrovex.digital.payApp.api.payer.CustomerResponse> sendProfilePic(@Header("Version") String appVersion,
                                          @Header("VersionCode") int appVersionCode,
                                          @Header("Os") String os,
                                          @Header("AppType") String appType,
                                          @Header("Authorization-IH") String authorization,
                                          @Header("App-Signature") String appSignature,
                                          @Body okhttp3.MultipartBody image);



    /**
     * Sends the dto.transaction TransactionRequest and reads the dto.transaction
     * TransactionResponse. MaxWallettxnHistory reads the same TransactionResponse class from a
     * different path with a StatementRequest.
     */
    @POST("transaction/history")
    Call<TransactionResponse> txnHistory(@Header("Version") String appVersion,
                                         @Header("VersionCode") int appVersionCode,
                                         @Header("Os") String os,
                                         @Header("AppType") String appType,
                                         @Header("Authorization-IH") String authorization,
                                         @Header("App-Signature") String appSignature,
                                         @Body TransactionRequest data);

    //register as merchant
    @POST("digital/layer/merchant/request")
    Call<MerchantRegistrationResponse> sendRbmRequest(@Header("Version") String appVersion,
                                                      @Header("VersionCode") int appVersionCode,
                                                      @Header("Os") String os,
                                                      @Header("AppType") String appType,
                                                      @Header("Authorization-IH") String authorization,
                                                      @Header("App-Signature") String appSignature,
                                                      @Body MerchantRegistrationRequest data);

    //Max Wallet transaction history

    @POST("digital/layer/transaction/list")
    Call<TransactionResponse> MaxWallettxnHistory(@Header("Version") String appVersion,
                                                  @Header("VersionCode") int appVersionCode,
                                                  @Header("Os") String os,
                                                  @Header("AppType") String appType,
                                                  @Header("Authorization-IH") String authorization,
                                                  @Header("App-Signature") String appSignature,
                                                  @Body StatementRequest data);

    /**
     * Sends a CustomerIdRequest and reads StatementResponse. StatementRequest, despite its name,
     * is sent by MaxWallettxnHistory and not by this method.
     */
    @POST("digital/layer/account/statement")
    Call<StatementResponse> getStatment(@Header("Version") String appVersion,
                                        @Header("VersionCode") int appVersionCode,
                                        @Header("Os") String os,
                                        @Header("AppType") String appType,
                                        @Header("Authorization-IH") String authorization,
                                        @Header("App-Signature") String appSignature,
                                        @Body CustomerIdRequest data);

    /**
     * Reads the c.a.wallet WalletDetailResponse from account/detail using the shared c.a.wallet
     * CustomerIdRequest.
     */
    @POST("digital/layer/account/detail")
    Call<WalletDetailResponse> getMaxActDetails(@Header("Version") String appVersion,
                                                 @Header("VersionCode") int appVersionCode,
                                                 @Header("Os") String os,
                                                 @Header("AppType") String appType,
                                                 @Header("Authorization-IH") String authorization,
                                                 @Header("App-Signature") String appSignature,
                                                 @Body CustomerIdRequest data);

    //Forgot Password

    @POST("customer/validate/personalid")
    Call<PersonalIdResponse> forgotPwdStp1(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization") String accessToken,
            @Header("App-Signature") String appSignature,
            @Header("X-Firebase-AppCheck") String firebaseId,
            @Body PersonalIdRequest data
    );

    /**
     * Sends PersonalIdMsisdnRequest in plain Authorization and reads the auth-package
     * OtpTimerResponse, which is fully qualified to keep it apart from the api.dto import.
     */
    @POST("customer/validate/mobile/number")
    Call<com.syrovex.digital.payApp.auth.OtpTimerResponse> forgotPwdStp2(@Header("Version") String appVersion,
                                         @Header("VersionCode") int appVersionCode,
                                         @Header("Os") String os,
                                         @Header("AppType") String appType,
                                         @Header("Authorization") String accessToken,
                                         @Header("App-Signature") String appSignature,
                                         @Body PersonalIdMsisdnRequest data);


    /**
     * Sends OtpRequest with Device-ID and reads auth.CustomerResponse. Two other CustomerResponse
     * classes appear here: dto2 for saveWalletPin and api.payer for sendProfilePic.
     */
    @POST("customer/confirm/reset/password/otp")
    Call<com.syrovex.digital.payApp.auth.CustomerResponse> forgotPwdStp3(@Header("Version") String appVersion,
                                         @Header("VersionCode") int appVersionCode,
                                         @Header("Os") String os,
                                         @Header("AppType") String appType,
                                         @Header("Authorization") String guest,
                                         @Header("App-Signature") String appSignature,
                                         @Header("Device-ID") String deviceId,
                                         @Body OtpRequest data);

    /**
     * Sends MsisdnRequest and reads MsisdnResponse, both from the auth package, with plain
     * Authorization.
     */
    @POST("customer/reset/password/resend/otp")
    Call<MsisdnResponse> forgotPwdStp3ResendOtp(@Header("Version") String appVersion,
                                                @Header("VersionCode") int appVersionCode,
                                                @Header("Os") String os,
                                                @Header("AppType") String appType,
                                                @Header("Authorization") String accesstoken,
                                                @Header("App-Signature") String appSignature,
                                                @Body MsisdnRequest data);

    /**
     * The only forgot-password method that carries the Encryption header, and the only one that
     * uses Authorization-IH. Steps 1 to 3 and the resend all use plain Authorization.
     */
    @Headers("Encryption: enable")
    @POST("customer/forgot/password")
    Call<PasswordResponse> forgotPwdStp4(@Header("Version") String appVersion,
                                         @Header("VersionCode") int appVersionCode,
                                         @Header("Os") String os,
                                         @Header("AppType") String appType,
                                         @Header("Authorization-IH") String accesstoken,
                                         @Header("App-Signature") String appSignature,
                                         @Body PasswordRequest data);

    /**
     * Shares the basic/data/list path with getDisputeCategories. This method uses TableDataRequest
     * and TableDataResponse; the other uses the dispute envelopes, so each reads the reply in its
     * own shape.
     */
    @POST("basic/data/list")
    Call<TableDataResponse> getBasicData(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body TableDataRequest data
    );

    /**
     * Branch list for the account flow, driven by BranchRequest.
     */
    @POST("digital/layer/account/branch/list")
    Call<BranchResponse> getBranchList(@Header("Version") String appVersion,
                                           @Header("VersionCode") int appVersionCode,
                                           @Header("Os") String os,
                                           @Header("AppType") String appType,
                                           @Header("Authorization-IH") String authorization,
                                           @Header("App-Signature") String appSignature,
                                           @Body BranchRequest data);

    // dispute
    @POST("digital/layer/transaction/init/dispute")
    Call<CreateDisputeResponseEnvelope> createDisputeRequest(@Header("Version") String appVersion,
                                                             @Header("VersionCode") int appVersionCode,
                                                             @Header("Os") String os,
                                                             @Header("AppType") String appType,
                                                             @Header("Authorization-IH") String authorization,
                                                             @Header("App-Signature") String appSignature,
                                                             @Body CreateDisputeEnvelope data);

    /**
     * Lists disputes from a DisputeListEnvelope into DisputeListResponseEnvelope. Every dispute
     * call here is sent without the Encryption header.
     */
    @POST("digital/layer/transaction/dispute/request/list")
    Call<DisputeListResponseEnvelope> getDisputeList(@Header("Version") String appVersion,
                                                     @Header("VersionCode") int appVersionCode,
                                                     @Header("Os") String os,
                                                     @Header("AppType") String appType,
                                                     @Header("Authorization-IH") String authorization,
                                                     @Header("App-Signature") String appSignature,
                                                     @Body DisputeListEnvelope data);

    /**
     * Posts an AddCommentEnvelope and reads EmptyResponseEnvelope. Callers get back only what that
     * envelope holds, not the updated dispute.
     */
    @POST("digital/layer/transaction/dispute/feedback/reply")
    Call<EmptyResponseEnvelope> replyToDispute(@Header("Version") String appVersion,
                                               @Header("VersionCode") int appVersionCode,
                                               @Header("Os") String os,
                                               @Header("AppType") String appType,
                                               @Header("Authorization-IH") String authorization,
                                               @Header("App-Signature") String appSignature,
                                               @Body AddCommentEnvelope data);

    /**
     * Reads the dispute detail endpoint, dispute/request/detail.
     */
    @POST("digital/layer/transaction/dispute/request/detail")
    Call<DisputeDetailEnvelope> getDisputeDetail(@Header("Version") String appVersion,
                                             @Header("VersionCode") int appVersionCode,
                                             @Header("Os") String os,
                                             @Header("AppType") String appType,
                                             @Header("Authorization-IH") String authorization,
                                             @Header("App-Signature") String appSignature,
                                             @Body FeedbackListEnvelope data);

    /**
     * The same path as getBasicData, with a DisputeFilterEnvelope body and a
     * DisputeCategoryListEnvelope reply. What the server returns depends on the body it is sent.
     */
    @POST("basic/data/list")
    Call<DisputeCategoryListEnvelope> getDisputeCategories(@Header("Version") String appVersion,
                                                           @Header("VersionCode") int appVersionCode,
                                                           @Header("Os") String os,
                                                           @Header("AppType") String appType,
                                                           @Header("Authorization-IH") String authorization,
                                                           @Header("App-Signature") String appSignature,
                                                           @Body DisputeFilterEnvelope data);

    // split pay
    @POST("splitpay/initiate")
    @Headers("Encryption: enable")
    Call<SplitPayResponse> initlSplitPay(@Header("Version") String appVersion,
                                         @Header("VersionCode") int appVersionCode,
                                         @Header("Os") String os,
                                         @Header("AppType") String appType,
                                         @Header("Authorization-IH") String authorization,
                                         @Header("App-Signature") String appSignature,
                                         @Body SplitPayRequest request);
    //Notification Preferences

    @POST("customer/notific/get/categories")
    Call<NotificationCategoriesResponse> notificationGetCategories(@Header("Version") String appVersion,
                                                                   @Header("VersionCode") int appVersionCode,
                                                                   @Header("Os") String os,
                                                                   @Header("AppType") String appType,
                                                                   @Header("Authorization-IH") String authorization,
                                                                   @Header("App-Signature") String appSignature,
                                                                   @Body NotificationCategoriesRequest data);

    /**
     * The only category-toggle call declared. Its path names disable, and its reply class
     * NotificationCategoryToggleResponse is also what notificationUpdate reads.
     */
    @POST("customer/notific/disable/category")
    Call<NotificationCategoryToggleResponse> notificationCategoriesEnableDisable(@Header("Version") String appVersion,
                                                                                 @Header("VersionCode") int appVersionCode,
                                                                                 @Header("Os") String os,
                                                                                 @Header("AppType") String appType,
                                                                                 @Header("Authorization-IH") String authorization,
                                                                                 @Header("App-Signature") String appSignature,
                                                                                 @Body NotificationCategoryToggleRequest data);

    /**
     * Reads OutletCategoryResponse from an OutletCategoryRequest.
     */
    @POST("outlet/categories")
    Call<OutletCategoryResponse> getOutletCategories(@Header("Version") String appVersion,
                                                     @Header("VersionCode") int appVersionCode,
                                                     @Header("Os") String os,
                                                     @Header("AppType") String appType,
                                                     @Header("Authorization-IH") String authorization,
                                                     @Header("App-Signature") String appSignature,
                                                     @Body OutletCategoryRequest data);

    /**
     * Posts an OutletSearchRequest to outlet/search/all and reads OutletSearchResponse.
     */
    @POST("outlet/search/all")
    Call<OutletSearchResponse> getOutletList(@Header("Version") String appVersion,
                                             @Header("VersionCode") int appVersionCode,
                                             @Header("Os") String os,
                                             @Header("AppType") String appType,
                                             @Header("Authorization-IH") String authorization,
                                             @Header("App-Signature") String appSignature,
                                             @Body OutletSearchRequest data);

    /**
     * Reads the merchantPayment TransactionResponse, fully qualified because the simple name
     * TransactionResponse is bound to the dto.transaction import.
     */
    @POST("payment/push/update/status")
    Call<com.syrovex.digital.payApp.merchantPayment.TransactionResponse> setPushPaymentStatus(@Header("Version") String appVersion,
                                                   @Header("VersionCode") int appVersionCode,
                                                   @Header("Os") String os,
                                                   @Header("AppType") String appType,
                                                   @Header("Authorization-IH") String authorization,
                                                   @Header("App-Signature") String appSignature,
                                                   @Body TransactionStatusRequest data);
    /**
     * Sends BulkPushRequest and reads BulkPushStatusResponse.
     */
    @POST("payment/push/detail")
    Call<BulkPushStatusResponse> getPushDetails(@Header("Version") String appVersion,
                                                @Header("VersionCode") int appVersionCode,
                                                @Header("Os") String os,
                                                @Header("AppType") String appType,
                                                @Header("Authorization-IH") String authorization,
                                                @Header("App-Signature") String appSignature,
                                                @Body BulkPushRequest data);
    /**
     * Named for notifications but posts a CancelRequest to payment/push/delete. The reply is typed
     * as Object, so the caller receives whatever the converter builds for an untyped target and
     * must inspect it itself.
     */
    @POST("payment/push/delete")
    Call<Object> deleteNotification(@Header("Version") String appVersion,
                                    @Header("VersionCode") int appVersionCode,
                                    @Header("Os") String os,
                                    @Header("AppType") String appType,
                                    @Header("Authorization-IH") String authorization,
                                    @Header("App-Signature") String appSignature,
                                    @Body CancelRequest data);
    /**
     * An encrypted in-app merchant payment that sends X-Firebase-AppCheck. The body is
     * outlet.PaymentRequest and the reply is outlet.PaymentResponse, resolved by simple name.
     */
    @Headers("Encryption: enable")
    @POST("pay/inapp/direct/merchant")
    Call<PaymentResponse> makeDirectPayment(@Header("Version") String appVersion,
                                            @Header("VersionCode") int appVersionCode,
                                            @Header("Os") String os,
                                            @Header("AppType") String appType,
                                            @Header("Authorization-IH") String authorization,
                                            @Header("App-Signature") String appSignature,
                                            @Header("X-Firebase-AppCheck") String appCheck,
                                            @Body com.syrovex.digital.payApp.outlet.PaymentRequest data);

    /**
     * Sends MerchantTransactionRequest to notify/expiry and reads MerchantTransactionResponse.
     */
    @POST("payment/push/notify/expiry")
    Call<MerchantTransactionResponse> notifyMerchant(@Header("Version") String appVersion,
                                                     @Header("VersionCode") int appVersionCode,
                                                     @Header("Os") String os,
                                                     @Header("AppType") String appType,
                                                     @Header("Authorization-IH") String authorization,
                                                     @Header("App-Signature") String appSignature,
                                                     @Body MerchantTransactionRequest data);

    /**
     * Encrypted, with App Check. Both body and reply are the model.payment classes, written in
     * full because other PaymentRequest and PaymentResponse classes share those simple names.
     */
    @Headers("Encryption: enable")
    @POST("pay/otc")
    Call<com.syrovex.digital.payApp.model.payment.PaymentResponse> payOtc(@Header("Version") String appVersion,
                                    @Header("VersionCode") int appVersionCode,
                                    @Header("Os") String os,
                                    @Header("AppType") String appType,
                                    @Header("Authorization-IH") String authorization,
                                    @Header("App-Signature") String appSignature,
                                    @Header("X-Firebase-AppCheck") String appCheck,
                                    @Body com.syrovex.digital.payApp.model.payment.PaymentRequest data);

    /**
     * Verifies a QR code from QrCodeRequest into QrVerificationResponse, without the Encryption
     * header.
     */
    @POST("pay/verify/qr")
    Call<QrVerificationResponse> payVerifyQr(@Header("Version") String appVersion,
                                       @Header("VersionCode") int appVersionCode,
                                       @Header("Os") String os,
                                       @Header("AppType") String appType,
                                       @Header("Authorization-IH") String authorization,
                                       @Header("App-Signature") String appSignature,
                                       @Body QrCodeRequest data);

    /**
     * The reply is typed as Object, as with deleteNotification and deviceAdd. The caller must read
     * whatever generic structure the converter produces.
     */
    @POST("digital/layer/account/sync/profile")
    Call<Object> getCifDetails(@Header("Version") String appVersion,
                                           @Header("VersionCode") int appVersionCode,
                                           @Header("Os") String os,
                                           @Header("AppType") String appType,
                                           @Header("Authorization-IH") String authorization,
                                           @Header("App-Signature") String appSignature,
                                           @Body CustomerIdRequest data);

    /**
     * Lists accounts for wallet top-up, using PaymentOptionRequest rather than
     * CustomerIdRequest.
     */
    @POST("digital/layer/account/get/accounts")
    Call<com.syrovex.digital.payApp.c.a.wallet.AccountListResponse> mawWalletTopupWalletList(@Header("Version") String appVersion,
                                                       @Header("VersionCode") int appVersionCode,
                                                       @Header("Os") String os,
                                                       @Header("AppType") String appType,
                                                       @Header("Authorization-IH") String authorization,
                                                       @Header("App-Signature") String appSignature,
                                                       @Body PaymentOptionRequest data);

    /**
     * Encrypted top-up. TransferRequest carries the full transfer.
     */
    @Headers("Encryption: enable")
    @POST("digital/layer/topup/transfer")
    Call<com.syrovex.digital.payApp.c.a.wallet.TransactionResponse> maxWalletTopup(@Header("Version") String appVersion,
                                             @Header("VersionCode") int appVersionCode,
                                             @Header("Os") String os,
                                             @Header("AppType") String appType,
                                             @Header("Authorization-IH") String authorization,
                                             @Header("App-Signature") String appSignature,
                                             @Body TransferRequest data);

    /**
     * Wallet list. WalletRequest is used by this call alone.
     */
    @POST("digital/layer/account/wallet/list")
    Call<AccountListResponse> getWalletList(@Header("Version") String appVersion,
                                           @Header("VersionCode") int appVersionCode,
                                           @Header("Os") String os,
                                           @Header("AppType") String appType,
                                           @Header("Authorization-IH") String authorization,
                                           @Header("App-Signature") String appSignature,
                                           @Body WalletRequest data);

    //---------------------------------Max Wallet opening Start---------------------------//
    @POST("digital/layer/account/send/otp")
    Call<com.syrovex.digital.payApp.account.OtpTimerResponse> sendMaxWalletOpeningOtp(@Header("Version") String appVersion,
                                                   @Header("VersionCode") int appVersionCode,
                                                   @Header("Os") String os,
                                                   @Header("AppType") String appType,
                                                   @Header("Authorization-IH") String authorization,
                                                   @Header("App-Signature") String appSignature,
                                                   @Body WalletTypeRequest data);

    /**
     * Reads the account WalletCountResponse from an AddWalletRequest. The class name matches the
     * dto2 reply of confirm2FAOtp, but the two classes are different.
     */
    @POST("digital/layer/account/confirm/otp")
    Call<WalletCountResponse> conformMaxWalletOpeningOtp(@Header("Version") String appVersion,
                                                         @Header("VersionCode") int appVersionCode,
                                                         @Header("Os") String os,
                                                         @Header("AppType") String appType,
                                                         @Header("Authorization-IH") String authorization,
                                                         @Header("App-Signature") String appSignature,
                                                         @Body AddWalletRequest data);

    //---------------------------------Max Wallet opening end---------------------------//

    //---------------------------------AUM---------------------------//
    @POST("digital/layer/aum/generate/qr")
    Call<GenerateQrResponse> createAumQr(@Header("Version") String appVersion,
                                          @Header("VersionCode") int appVersionCode,
                                          @Header("Os") String os,
                                          @Header("AppType") String appType,
                                          @Header("Authorization-IH") String authorization,
                                          @Header("App-Signature") String appSignature,
                                          @Body GenerateQrRequest data);

    /**
     * Deletes a QR using QrCodeDetailRequest and reads AcknowledgementResponse.
     */
    @POST("digital/layer/aum/delete/qr")
    Call<AcknowledgementResponse> deleteAumQr(@Header("Version") String appVersion,
                                              @Header("VersionCode") int appVersionCode,
                                              @Header("Os") String os,
                                              @Header("AppType") String appType,
                                              @Header("Authorization-IH") String authorization,
                                              @Header("App-Signature") String appSignature,
                                              @Body QrCodeDetailRequest data);

    /**
     * AUM profile read. The update below uses a different body type, UpdateProfileRequest.
     */
    @POST("digital/layer/aum/get/aum")
    Call<GetProfileResponse> getAumProfile(@Header("Version") String appVersion,
                                           @Header("VersionCode") int appVersionCode,
                                           @Header("Os") String os,
                                           @Header("AppType") String appType,
                                           @Header("Authorization-IH") String authorization,
                                           @Header("App-Signature") String appSignature,
                                           @Body GetProfileRequest data);

    /**
     * Lists QR codes from the shared c.a.wallet CustomerIdRequest into QrListResponse.
     */
    @POST("digital/layer/aum/view/qr")
    Call<QrListResponse> getAumQrList(@Header("Version") String appVersion,
                                         @Header("VersionCode") int appVersionCode,
                                         @Header("Os") String os,
                                         @Header("AppType") String appType,
                                         @Header("Authorization-IH") String authorization,
                                         @Header("App-Signature") String appSignature,
                                         @Body CustomerIdRequest data);

    /**
     * Sends UpdateProfileBackupRequest to add/request. This is a different class from the
     * UpdateProfileRequest that updateAumProfile sends.
     */
    @POST("digital/layer/aum/add/request")
    Call<AcknowledgementResponse> setAumMyQr(@Header("Version") String appVersion,
                                             @Header("VersionCode") int appVersionCode,
                                             @Header("Os") String os,
                                             @Header("AppType") String appType,
                                             @Header("Authorization-IH") String authorization,
                                             @Header("App-Signature") String appSignature,
                                             @Body UpdateProfileBackupRequest data);

    /**
     * Sends UpdateProfileRequest to update/aum and reads AcknowledgementResponse.
     */
    @POST("digital/layer/aum/update/aum")
    Call<AcknowledgementResponse> updateAumProfile(@Header("Version") String appVersion,
                                                   @Header("VersionCode") int appVersionCode,
                                                   @Header("Os") String os,
                                                   @Header("AppType") String appType,
                                                   @Header("Authorization-IH") String authorization,
                                                   @Header("App-Signature") String appSignature,
                                                   @Body UpdateProfileRequest data);

    //----------Get notification list. --------------------------//
    @POST("customer/notific/get/notifications")
    Call<NotificationListResponse> getNotifications(@Header("Version") String appVersion,
                                                    @Header("VersionCode") int appVersionCode,
                                                    @Header("Os") String os,
                                                    @Header("AppType") String appType,
                                                    @Header("Authorization-IH") String accessToken,
                                                    @Header("App-Signature") String appSignature,
                                                    @Body PaymentStatusRequest SignUpResponseBody);


    /**
     * Reads the same NotificationCategoryToggleResponse as the category-toggle call, from a
     * NotificationUpdateRequest.
     */
    @POST("customer/notific/update/notification")
    Call<NotificationCategoryToggleResponse> notificationUpdate(@Header("Version") String appVersion,
                                                       @Header("VersionCode") int appVersionCode,
                                                       @Header("Os") String os,
                                                       @Header("AppType") String appType,
                                                       @Header("Authorization-IH") String accessToken,
                                                       @Header("App-Signature") String appSignature,
                                                       @Body NotificationUpdateRequest request);

    /**
     * Posts to view/balance even though the method is named for history. It sends PointsRequest
     * and reads PointsResponse.
     */
    @POST("loyalty/point/view/balance")
    Call<PointsResponse> getLoyaltyHistory(@Header("Version") String appVersion,
                                           @Header("VersionCode") int appVersionCode,
                                           @Header("Os") String os,
                                           @Header("AppType") String appType,
                                           @Header("Authorization-IH") String accessToken,
                                           @Header("App-Signature") String appSignature,
                                           @Body PointsRequest body);

    //................................Edit Profile ...................................
    @POST("customer/update/kyc")
    Call<CustomerAccountResponse> updateKyc(@Header("Version") String appVersion,
                                        @Header("VersionCode") int appVersionCode,
                                        @Header("Os") String os,
                                        @Header("AppType") String appType,
                                        @Header("Authorization-IH") String base64Credential,
                                        @Header("App-Signature") String appSignature,
                                        @Body ProfileUpdateRequest data);

    /**
     * Shares DocumentUploadRequest and GenericResponse with uploadKycDocumentsNonReg. Only the
     * path differs between the two methods.
     */
    @POST("customer/profile/document/upload")
    Call<GenericResponse> uploadKycDocuments(@Header("Version") String appVersion,
                                             @Header("VersionCode") int appVersionCode,
                                             @Header("Os") String os,
                                             @Header("AppType") String appType,
                                             @Header("Authorization-IH") String accessToken,
                                             @Header("App-Signature") String appSignature,
                                             @Body DocumentUploadRequest data);

    /**
     * Identical in classes to uploadKycDocuments but posts to casa/document/upload.
     */
    @POST("casa/document/upload")
    Call<GenericResponse> uploadKycDocumentsNonReg(@Header("Version") String appVersion,
                                                   @Header("VersionCode") int appVersionCode,
                                                   @Header("Os") String os,
                                                   @Header("AppType") String appType,
                                                   @Header("Authorization-IH") String accessToken,
                                                   @Header("App-Signature") String appSignature,
                                                   @Body DocumentUploadRequest data);

    /**
     * Sends a CustomerImageRequest as a serialized body and reads Object. sendProfilePic instead
     * passes a ready-built MultipartBody to the multipart path.
     */
    @POST("customer/profile/picture/update")
    Call<Object> updateProfilePic(@Header("Version") String appVersion,
                                  @Header("VersionCode") int appVersionCode,
                                  @Header("Os") String os,
                                  @Header("AppType") String appType,
                                  @Header("Authorization-IH") String authorization,
                                  @Header("App-Signature") String appSignature,
                                  @Body CustomerImageRequest body);

    //................................Referrals ...................................
    @POST("customer/add/referral/code")
    Call<GenericResponse> setInvitorRef(@Header("Version") String appVersion,
                                        @Header("VersionCode") int appVersionCode,
                                        @Header("Os") String os,
                                        @Header("AppType") String appType,
                                        @Header("Authorization-IH") String accessToken,
                                        @Header("App-Signature") String appSignature,
                                        @Body ReferralCodeRequest data);

    /**
     * Sends the customerinvitee CustomerIdRequest, fully qualified because the simple name is
     * bound to the c.a.wallet import.
     */
    @POST("customer/view/referral/detail")
    Call<ReferralResponse> getReferralDetails(@Header("Version") String appVersion,
                                                    @Header("VersionCode") int appVersionCode,
                                                    @Header("Os") String os,
                                                    @Header("AppType") String appType,
                                                    @Header("Authorization-IH") String accessToken,
                                                    @Header("App-Signature") String appSignature,
                                                    @Body com.syrovex.digital.payApp.customerinvitee.CustomerIdRequest data);

    /**
     * Invitee list keyed by InviteePageRequest.
     */
    @POST("customer/get/invitee/list")
    Call<InviteeListResponse> getRegisteredInvitees(@Header("Version") String appVersion,
                                                    @Header("VersionCode") int appVersionCode,
                                                    @Header("Os") String os,
                                                    @Header("AppType") String appType,
                                                    @Header("Authorization-IH") String accessToken,
                                                    @Header("App-Signature") String appSignature,
                                                    @Body InviteePageRequest data);

    /**
     * Sends ReferralLinkRequest and reads AcknowledgementResponse.
     */
    @POST("customer/update/referral/link")
    Call<AcknowledgementResponse> updateReferrals(@Header("Version") String appVersion,
                                                  @Header("VersionCode") int appVersionCode,
                                                  @Header("Os") String os,
                                                  @Header("AppType") String appType,
                                                  @Header("Authorization-IH") String accessToken,
                                                  @Header("App-Signature") String appSignature,
                                                  @Body ReferralLinkRequest data);

    //................................Availability checks ...................................
    @POST("customer/check/msisdn/availability")
    Call<com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse> checkMsisdn(@Header("Version") String appVersion,
                                                 @Header("VersionCode") int appVersionCode,
                                                 @Header("Os") String os,
                                                 @Header("AppType") String appType,
                                                 @Header("Authorization-IH") String accessToken,
                                                 @Header("App-Signature") String appSignature,
                                                 @Body CustomerInfoRequest data);

    /**
     * Sends EmailCheckRequest and reads EmailCheckResponse, with the token in Authorization-IH.
     */
    @POST("customer/check/email/availability")
    Call<EmailCheckResponse> checkValidEmail(@Header("Version") String appVersion,
                                                    @Header("VersionCode") int appVersionCode,
                                                    @Header("Os") String os,
                                                    @Header("AppType") String appType,
                                                    @Header("Authorization-IH") String accessToken,
                                                    @Header("App-Signature") String appSignature,
                                                    @Body EmailCheckRequest data);

    //................................Biometrics ...................................
    @POST("biometric/prelogin/view/settings")
    Call<BiometricSettingsResponse> checkBioAuthForLogin(@Header("Version") String appVersion,
                                                         @Header("VersionCode") int appVersionCode,
                                                         @Header("Os") String os,
                                                         @Header("AppType") String appType,
                                                         @Header("Authorization") String accessToken,
                                                         @Header("App-Signature") String appSignature,
                                                         @Body com.syrovex.digital.payApp.c.a.settings.MsisdnRequest data);

    /**
     * Reads the same BiometricSettingsResponse as the prelogin check. This call uses
     * Authorization-IH and the c.a.settings CustomerIdRequest, while the prelogin call uses plain
     * Authorization and MsisdnRequest.
     */
    @POST("biometric/view/settings")
    Call<BiometricSettingsResponse> checkBioAuthForPayment(@Header("Version") String appVersion,
                                                           @Header("VersionCode") int appVersionCode,
                                                           @Header("Os") String os,
                                                           @Header("AppType") String appType,
                                                           @Header("Authorization-IH") String authorization,
                                                           @Header("App-Signature") String appSignature,
                                                           @Body com.syrovex.digital.payApp.c.a.settings.CustomerIdRequest data);

    /**
     * Sends EnableOptionsRequest and reads BiometricTokenRequestResponse. The disable call reads a
     * different class, BiometricTokenResponse.
     */
    @POST("biometric/enable")
    Call<BiometricTokenRequestResponse> enableBiometrics(@Header("Version") String appVersion,
                                                   @Header("VersionCode") int appVersionCode,
                                                   @Header("Os") String os,
                                                   @Header("AppType") String appType,
                                                   @Header("Authorization-IH") String authorization,
                                                   @Header("App-Signature") String appSignature,
                                                   @Body EnableOptionsRequest data);

    /**
     * Separate from enableBiometrics. Its body is a DisableOptionsRequest.
     */
    @POST("biometric/disable")
    Call<BiometricTokenResponse> dissableBiometrics(@Header("Version") String appVersion,
                                                      @Header("VersionCode") int appVersionCode,
                                                      @Header("Os") String os,
                                                      @Header("AppType") String appType,
                                                      @Header("Authorization-IH") String authorization,
                                                      @Header("App-Signature") String appSignature,
                                                      @Body DisableOptionsRequest data);

    /**
     * Updates how often the biometric message has been shown. The count travels in
     * ActionRequest.
     */
    @POST("biometric/update/message/display/count")
    Call<InfoMessageResponse> updateBiometricInfoDialog(@Header("Version") String appVersion,
                                                                 @Header("VersionCode") int appVersionCode,
                                                                 @Header("Os") String os,
                                                                 @Header("AppType") String appType,
                                                                 @Header("Authorization-IH") String authorization,
                                                                 @Header("App-Signature") String appSignature,
                                                                 @Body ActionRequest data);

    //................................Mobile reload ...................................
    @POST("mobile/reload/regex/list")
    Call<com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse> initReloadBiller(@Header("Version") String appVersion,
                                                   @Header("VersionCode") int appVersionCode,
                                                   @Header("Os") String os,
                                                   @Header("AppType") String appType,
                                                   @Header("Authorization-IH") String authorization,
                                                   @Header("App-Signature") String appSignature,
                                                   @Body CustomerIdRequest data);

    /**
     * Reload biller list driven by BillDetailPageRequest.
     */
    @POST("mobile/reload/biller/list")
    Call<BillDetailListResponse> getRelaodBillerMyBillers(@Header("Version") String appVersion,
                                                            @Header("VersionCode") int appVersionCode,
                                                            @Header("Os") String os,
                                                            @Header("AppType") String appType,
                                                            @Header("Authorization-IH") String authorization,
                                                            @Header("App-Signature") String appSignature,
                                                            @Body BillDetailPageRequest data);

    /**
     * Sends PayeeDetailRequest and reads the billerpayee BillerDetailResponse.
     */
    @POST("mobile/reload/biller/detail")
    Call<BillerDetailResponse> getReloadBIllerDetails(@Header("Version") String appVersion,
                                                            @Header("VersionCode") int appVersionCode,
                                                            @Header("Os") String os,
                                                            @Header("AppType") String appType,
                                                            @Header("Authorization-IH") String authorization,
                                                            @Header("App-Signature") String appSignature,
                                                            @Body PayeeDetailRequest data);

    /**
     * Packages for a reload biller, keyed by BillerPackageRequest.
     */
    @POST("mobile/reload/biller/package")
    Call<BillerPackageListResponse> getBillerReloadPackeges(@Header("Version") String appVersion,
                                                        @Header("VersionCode") int appVersionCode,
                                                        @Header("Os") String os,
                                                        @Header("AppType") String appType,
                                                        @Header("Authorization-IH") String authorization,
                                                        @Header("App-Signature") String appSignature,
                                                        @Body BillerPackageRequest data);

    /**
     * Reads MerchantDiscountResponse from a VoucherDetailRequest.
     */
    @POST("sellable/discount/view")
    Call<MerchantDiscountResponse> viewDiscount(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body VoucherDetailRequest data);

    /**
     * The first claimCoupon overload: encrypted, with App Check, sending PointRedemptionRequest to
     * sellable/discount/claim. The second overload sends CouponPaymentRequest to
     * loyalty/coupon/buy. Java resolves the call by the static type of the body.
     */
    @Headers("Encryption: enable")
    @POST("sellable/discount/claim")
    Call<VoucherTransactionResponse> claimCoupon(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Header("X-Firebase-AppCheck") String appCheck,
            @Body PointRedemptionRequest data);

    /**
     * Sends CustomerMerchantRequest and reads MerchantListResponse.
     */
    @POST("sellable/discount/list")
    Call<MerchantListResponse> getDiscountList(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body CustomerMerchantRequest data);

    /**
     * Sends VoucherListRequest and reads VoucherListResponse.
     */
    @POST("sellable/discount/filter/records")
    Call<VoucherListResponse> getDiscountFilter(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body VoucherListRequest data);

    /**
     * Posts to customer/check/nic/availability with CustomerIdRequest, the same body type
     * experienceCard sends.
     */
    @POST("customer/check/nic/availability")
    Call<ExistingNicResponse> checkNicRequired(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body com.syrovex.digital.payApp.cards.CustomerIdRequest data);

    /**
     * Sends the same cards CustomerIdRequest as checkNicRequired and reads
     * ExperienceCardListResponse.
     */
    @POST("experience/card/list")
    Call<ExperienceCardListResponse> experienceCard(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body com.syrovex.digital.payApp.cards.CustomerIdRequest data);

    /**
     * Sends NotificationCustomerRequest and reads NotificationFilterTypeResponse.
     */
    @POST("customer/notific/get/notifications/filterType")
    Call<NotificationFilterTypeResponse> notificationsFilterType(@Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String access,
            @Header("App-Signature") String appSignature,
           @Body NotificationCustomerRequest data);

    /**
     * Sends NotificationDetailRequest and reads NotificationDataResponse.
     */
    @POST("customer/notific/get/notificationDetails")
    Call<NotificationDataResponse> getNotificationDetails(@Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String access,
            @Header("App-Signature") String appSignature,
           @Body NotificationDetailRequest data);

    /**
     * CouponListResponse is shared with getClaimedCoupons and getCouponsForSearch, while each of
     * the three sends a different request class.
     */
    @POST("loyalty/coupon/list/pack")
    Call<CouponListResponse> getCouponsList(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body CouponFilterRequest data);

    /**
     * Sends CouponPackRequest and reads CouponPackResponse.
     */
    @POST("loyalty/coupon/get/detail")
    Call<CouponPackResponse> getCouponDetails(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body CouponPackRequest data);

    /**
     * Sends CouponListRequest and reads the shared CouponListResponse.
     */
    @POST("loyalty/coupon/claimed/list")
    Call<CouponListResponse> getClaimedCoupons(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body CouponListRequest data);

    /**
     * Sends CouponSearchRequest and reads the shared CouponListResponse.
     */
    @POST("loyalty/coupon/search")
    Call<CouponListResponse> getCouponsForSearch(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
           @Body CouponSearchRequest data);

    /**
     * Sends CouponDetailRequest and reads CouponCodeResponse.
     */
    @POST("loyalty/coupon/get/qrcode")
    Call<CouponCodeResponse> getCouponQrCode(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
          @Body CouponDetailRequest data);


    /**
     * The second claimCoupon overload. It is encrypted, sends App Check, and posts
     * CouponPaymentRequest to loyalty/coupon/buy. claimFreeCoupon sends the same body class to
     * buy/free without App Check.
     */
    @Headers("Encryption: enable")
    @POST("loyalty/coupon/buy")
    Call<CouponTransactionResponse> claimCoupon(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Header("X-Firebase-AppCheck") String appCheck,
            @Body CouponPaymentRequest data);

    /**
     * Shares CouponPaymentRequest and CouponTransactionResponse with the paid claimCoupon, but
     * omits the X-Firebase-AppCheck header.
     */
    @Headers("Encryption: enable")
    @POST("loyalty/coupon/buy/free")
    Call<CouponTransactionResponse> claimFreeCoupon(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
           @Body CouponPaymentRequest data);

    /**
     * Sends PaymentEventRequest and reads PayableCouponResponse.
     */
    @POST("loyalty/coupon/payable/list")
    Call<PayableCouponResponse> getPayableCouponList(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
           @Body PaymentEventRequest data);

    /**
     * Sends CouponQrRequest and reads CouponRedemptionResponse.
     */
    @POST("loyalty/coupon/redeem/status")
    Call<CouponRedemptionResponse> getRedeemStatus(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body CouponQrRequest data);

    /**
     * An encrypted coupon transfer that sends CouponTransferRequest and reads
     * CouponTransferResponse.
     */
    @Headers("Encryption: enable")
    @POST("loyalty/coupon/transfer")
    Call<CouponTransferResponse> sendCoupon(
            @Header("Version") String appVersion,
            @Header("VersionCode") int appVersionCode,
            @Header("Os") String os,
            @Header("AppType") String appType,
            @Header("Authorization-IH") String authorization,
            @Header("App-Signature") String appSignature,
            @Body CouponTransferRequest data);

    // split pay
    @POST("splitpay/list")
    Call<SplitPayReceivedResponse>getSplitPayRequests(@Header("Version") String appVersion,
                                                      @Header("VersionCode") int appVersionCode,
                                                      @Header("Os") String os,
                                                      @Header("AppType") String appType,
                                                      @Header("Authorization-IH") String authorization,
                                                      @Header("App-Signature") String appSignature,
                                                      @Body SplitPayHistoryRequest data);
    // split pay
    @POST("splitpay/list")
    Call<SplitPayListResponse>getsplitPayList(@Header("Version") String appVersion,
                                              @Header("VersionCode") int appVersionCode,
                                              @Header("Os") String os,
                                              @Header("AppType") String appType,
                                              @Header("Authorization-IH") String authorization,
                                              @Header("App-Signature") String appSignature,
                                              @Body SplitPayListRequest data);
    // split pay
    @POST("splitpay/detail")
    Call<SplitPayDetailsResponse>getSplitPayRequestDetail(@Header("Version") String appVersion,
                                                          @Header("VersionCode") int appVersionCode,
                                                          @Header("Os") String os,
                                                          @Header("AppType") String appType,
                                                          @Header("Authorization-IH") String authorization,
                                                          @Header("App-Signature") String appSignature,
                                                          @Body SplitPayActionRequest data);
    // split pay
    @Headers("Encryption: enable")
    @POST("splitpay/cancel")
    Call<SplitPayRequestDetailResponse>splitPayCancelRequest(@Header("Version") String appVersion,
                                                             @Header("VersionCode") int appVersionCode,
                                                             @Header("Os") String os,
                                                             @Header("AppType") String appType,
                                                             @Header("Authorization-IH") String authorization,
                                                             @Header("App-Signature") String appSignature,
                                                             @Body SplitPayRequestQuery data);
    // split pay

    @POST("splitpay/detail")
    Call<SplitPayRequestDetailResponse>getSplitPayItemdetail(@Header("Version") String appVersion,
                                                             @Header("VersionCode") int appVersionCode,
                                                             @Header("Os") String os,
                                                             @Header("AppType") String appType,
                                                             @Header("Authorization-IH") String authorization,
                                                             @Header("App-Signature") String appSignature,
                                                             @Body SplitPayRequestDetailRequest data);
    // split pay

    @POST("splitpay/detail")
    Call<CustomerSplitPayDetailResponse>getSplitPayItemdetailForFiend(@Header("Version") String appVersion,
                                                                      @Header("VersionCode") int appVersionCode,
                                                                      @Header("Os") String os,
                                                                      @Header("AppType") String appType,
                                                                      @Header("Authorization-IH") String authorization,
                                                                      @Header("App-Signature") String appSignature,
                                                                      @Body SplitPayRequestDetailRequest data);

    //remove split Pay record

    @POST("splitpay/delete")
    Call<GenericResponse> deleteSplitPayRecord(@Header("Version") String appVersion,
                                               @Header("VersionCode") int appVersionCode,
                                               @Header("Os") String os,
                                               @Header("AppType") String appType,
                                               @Header("Authorization-IH") String authorization,
                                               @Header("App-Signature") String appSignature,
                                               @Body SplitPayContributorRequest data);
    // split pay limit
    @POST("splitpay/limit")
    Call<SplitPaySettingsResponse>getSplitPayLimits(@Header("Version") String appVersion,
                                                    @Header("VersionCode") int appVersionCode,
                                                    @Header("Os") String os,
                                                    @Header("AppType") String appType,
                                                    @Header("Authorization-IH") String authorization,
                                                    @Header("App-Signature") String appSignature,
                                                    @Body CustomerIdRequest data);
    // split pay
    @POST("splitpay/accept")
    Call<SplitPayDetailResponse>acceptSplitPayRequest(@Header("Version") String appVersion,
                                                      @Header("VersionCode") int appVersionCode,
                                                      @Header("Os") String os,
                                                      @Header("AppType") String appType,
                                                      @Header("Authorization-IH") String authorization,
                                                      @Header("App-Signature") String appSignature,
                                                      @Body SplitPayDetailRequest data);
    // split pay
    @POST("splitpay/proceed")
    @Headers("Encryption: enable")
    Call<SplitPayTransferResponse>proceedSplitPayRequest(@Header("Version") String appVersion,
                                                         @Header("VersionCode") int appVersionCode,
                                                         @Header("Os") String os,
                                                         @Header("AppType") String appType,
                                                         @Header("Authorization-IH") String authorization,
                                                         @Header("App-Signature") String appSignature,
                                                         @Body SplitPayPinRequest data);
    // split pay
    @POST("splitpay/decline")
    Call<SplitPayAckResponse>declineSplitPayRequest(@Header("Version") String appVersion,
                                                    @Header("VersionCode") int appVersionCode,
                                                    @Header("Os") String os,
                                                    @Header("AppType") String appType,
                                                    @Header("Authorization-IH") String authorization,
                                                    @Header("App-Signature") String appSignature,
                                                    @Body CustomerSplitPayRequest data);
    //device add
    @POST("device/add")
    Call<Object> deviceAdd(@Header("Version") String appVersion,
                           @Header("VersionCode") int appVersionCode,
                           @Header("Os") String os,
                           @Header("AppType") String appType,
                           @Header("Authorization-IH") String accessToken,
                           @Header("App-Signature") String appSignature,
                           @Body DeviceRegistrationRequest data);

    //initiate fund request
    @POST("request/fund/initiate")
    Call<DlRequestFundResponse>reqFundInitiate(@Header("Version") String appVersion,
                                               @Header("VersionCode") int appVersionCode,
                                               @Header("Os") String os,
                                               @Header("AppType") String appType,
                                               @Header("Authorization-IH") String authorization,
                                               @Header("App-Signature") String appSignature,
                                               @Body FundTransferRequest data);
    //pay request fund
    @Headers("Encryption: enable")
    @POST("request/fund/proceed")
    Call<com.syrovex.digital.payApp.api.fundtransfer.TransferResponse>reqFundProceed(@Header("Version") String appVersion,
                                         @Header("VersionCode") int appVersionCode,
                                         @Header("Os") String os,
                                         @Header("AppType") String appType,
                                         @Header("Authorization-IH") String authorization,
                                         @Header("App-Signature") String appSignature,
                                         @Body PayRequestFundRequest data);
    // pending fund request
    @Headers("Encryption: enable")
    @POST("request/fund/pending")
    Call<FundRequestPinResponse>reqFundPending(@Header("Version") String appVersion,
                                               @Header("VersionCode") int appVersionCode,
                                               @Header("Os") String os,
                                               @Header("AppType") String appType,
                                               @Header("Authorization-IH") String authorization,
                                               @Header("App-Signature") String appSignature,
                                               @Body FundRequestSubmitPinRequest data);
    // request fund limits

    @POST("request/fund/limit")
    Call<FundRequestSettingResponse>requestMoneyLimits(@Header("Version") String appVersion,
                                                       @Header("VersionCode") int appVersionCode,
                                                       @Header("Os") String os,
                                                       @Header("AppType") String appType,
                                                       @Header("Authorization-IH") String authorization,
                                                       @Header("App-Signature") String appSignature,
                                                       @Body FundRequestListRequest data);
// cancel fund request

    @Headers("Encryption: enable")
    @POST("request/fund/cancel")
    Call<FundRequestAcceptResponse>reqFundCancel(@Header("Version") String appVersion,
                                                   @Header("VersionCode") int appVersionCode,
                                                   @Header("Os") String os,
                                                   @Header("AppType") String appType,
                                                   @Header("Authorization-IH") String authorization,
                                                   @Header("App-Signature") String appSignature,
                                                   @Body FundRequestAcceptRequest data);

    // request fund transaction detail
    @POST("request/fund/detail")
    Call<FundTransferDetailResponse>reqFundDetails(@Header("Version") String appVersion,
                                                   @Header("VersionCode") int appVersionCode,
                                                   @Header("Os") String os,
                                                   @Header("AppType") String appType,
                                                   @Header("Authorization-IH") String authorization,
                                                   @Header("App-Signature") String appSignature,
                                                   @Body FundRequestDetailRequest data);

    // the same detail call, as PaymentApiClient.fetchFundDetails sends and reads it
    @POST("request/fund/detail")
    Call<FundRequestDetailResponse>reqFundDetails(@Header("Version") String appVersion,
                                                   @Header("VersionCode") int appVersionCode,
                                                   @Header("Os") String os,
                                                   @Header("AppType") String appType,
                                                   @Header("Authorization-IH") String authorization,
                                                   @Header("App-Signature") String appSignature,
                                                   @Body FundRequestCancelRequest data);
// accept fund request
    @POST("request/fund/accept")
    Call<FundRequestAcceptResponse>reqFundAccept(@Header("Version") String appVersion,
                                                   @Header("VersionCode") int appVersionCode,
                                                   @Header("Os") String os,
                                                   @Header("AppType") String appType,
                                                   @Header("Authorization-IH") String authorization,
                                                   @Header("App-Signature") String appSignature,
                                                   @Body FundRequestAcceptRequest data);


    // request fund list

    @POST("request/fund/view")
    Call<RequestFundListResponse>reqFundView(@Header("Version") String appVersion,
                                                   @Header("VersionCode") int appVersionCode,
                                                   @Header("Os") String os,
                                                   @Header("AppType") String appType,
                                                   @Header("Authorization-IH") String authorization,
                                                   @Header("App-Signature") String appSignature,
                                                   @Body TransactionHistoryRequest data);
    // request fund delete
    @POST("request/fund/delete")
    Call<FundRequestActionResponse>reqFundDelete(@Header("Version") String appVersion,
                                               @Header("VersionCode") int appVersionCode,
                                               @Header("Os") String os,
                                               @Header("AppType") String appType,
                                               @Header("Authorization-IH") String authorization,
                                               @Header("App-Signature") String appSignature,
                                               @Body FundRequestActionRequest data);
    // request fund reject
    @POST("request/fund/reject")
    Call<FundTransferDetailResponse2>reqFundReject(@Header("Version") String appVersion,
                                                 @Header("VersionCode") int appVersionCode,
                                                 @Header("Os") String os,
                                                 @Header("AppType") String appType,
                                                 @Header("Authorization-IH") String authorization,
                                                 @Header("App-Signature") String appSignature,
                                                 @Body RequestFundDetailRequest data);

    /**
     * The second createWallet overload. It posts CustomerRegistrationRequest to wallet/request/add
     * without the Encryption header and reads CustomerRegistrationResponse.
     */
    @POST("wallet/request/add")
    Call<CustomerRegistrationResponse> createWallet(@Header("Version") String appVersion,
                                                    @Header("VersionCode") int appVersionCode,
                                                    @Header("Os") String os,
                                                    @Header("AppType") String appType,
                                                    @Header("Authorization-IH") String accesstoken,
                                                    @Header("App-Signature") String appSignature,
                                                    @Body CustomerRegistrationRequest data);
}
