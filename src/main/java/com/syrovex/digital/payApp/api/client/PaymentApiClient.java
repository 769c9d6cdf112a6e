package com.syrovex.digital.payApp.api.client;

import android.content.Context;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.encryption.RequestEncryptor;
import com.syrovex.digital.payApp.billerpayee.BillerDetailResponse;
import com.syrovex.digital.payApp.billerpayee.PayeeDetailRequest;
import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;
import com.syrovex.digital.payApp.api.dto.ConfigResponse;
import com.syrovex.digital.payApp.api.dto.CustomerInfoResponse;
import com.syrovex.digital.payApp.api.dto.LoginRequest;
import com.syrovex.digital.payApp.notification.NotificationListResponse;
import com.syrovex.digital.payApp.api.profile.BeneficiaryResponse;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.qrcode.GetProfileRequest;
import com.syrovex.digital.payApp.qrcode.GetProfileResponse;
import com.syrovex.digital.payApp.qrcode.UpdateProfileRequest;
import com.syrovex.digital.payApp.splitpay.SplitPayListRequest;
import com.syrovex.digital.payApp.splitpay.SplitPayListResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestDetailResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestQuery;
import com.syrovex.digital.payApp.splitpay.SplitPaySettingsResponse;
import com.syrovex.digital.payApp.api.dto2.ReferralCodeRequest;
import com.syrovex.digital.payApp.transfer.OtpTimerResponse;
import com.syrovex.digital.payApp.transfer.TransferIdRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionCountResponse;
import com.syrovex.digital.payApp.api.wallet.PinUpdateRequest;
import com.syrovex.digital.payApp.listener.AuthCallback;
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
import com.syrovex.digital.payApp.app.listener.ChangeListener;
import com.syrovex.digital.payApp.app.listener.CounterView;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;
import com.syrovex.digital.payApp.app.listener.DealActionListener;
import com.syrovex.digital.payApp.app.listener.DetailsView;
import com.syrovex.digital.payApp.app.listener.DisputeListener;
import com.syrovex.digital.payApp.app.listener.FormView;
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
import com.syrovex.digital.payApp.api.wallet.PaymentOptionListResponse;
import com.syrovex.digital.payApp.merchantPayment.BulkPushRequest;
import com.syrovex.digital.payApp.merchantPayment.BulkPushStatusResponse;
import com.syrovex.digital.payApp.api.profile.RegisteredContactRequest;
import com.syrovex.digital.payApp.api.profile.RegisteredContactResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayRequest;
import com.syrovex.digital.payApp.splitpay.SplitPayResponse;
import com.syrovex.digital.payApp.api.dispute.DisputeDetailEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeListEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeListResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.FeedbackListEnvelope;
import com.syrovex.digital.payApp.app.listener.AuthSession;
import com.syrovex.digital.payApp.app.listener.DetailView;
import com.syrovex.digital.payApp.app.listener.DeviceInfoProvider;
import com.syrovex.digital.payApp.app.listener.LimitView;
import com.syrovex.digital.payApp.dto.transaction.TransactionRequest;
import com.syrovex.digital.payApp.merchantPayment.TransactionStatusRequest;
import com.syrovex.digital.payApp.customerpayee.ValidateBinRequest;
import com.syrovex.digital.payApp.customerpayee.ValidateBinResponse;
import com.syrovex.digital.payApp.model.txn.RegisteredMobileRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.MobileNumberResponseEnvelope;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestListRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestSettingResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryTxnListRequest;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryTxnListResponse;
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
import com.syrovex.digital.payApp.customerinvitee.ReferralLinkRequest;
import com.syrovex.digital.payApp.api.wallet.AliasUpdateRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsCountResponse2;
import com.syrovex.digital.payApp.transfer.TransferLimitRequest;
import com.syrovex.digital.payApp.transfer.TransferLimitResponse;
import com.syrovex.digital.payApp.splitpay.CustomerSplitPayDetailResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestDetailRequest;
import com.syrovex.digital.payApp.app.listener.CardView2;
import com.syrovex.digital.payApp.app.listener.OutletView;
import com.syrovex.digital.payApp.app.listener.MenuView;
import com.syrovex.digital.payApp.app.listener.TitleView;
import com.syrovex.digital.payApp.app.listener.RowListView;
import com.syrovex.digital.payApp.app.listener.AccountListView;
import com.syrovex.digital.payApp.app.listener.DirectPaymentView;
import com.syrovex.digital.payApp.app.listener.MerchantListListener;
import com.syrovex.digital.payApp.app.listener.PaymentView;
import com.syrovex.digital.payApp.app.listener.ProfileView2;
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
import com.syrovex.digital.payApp.api.profile.UpdateFriendNickNameRequest;
import com.syrovex.digital.payApp.splitpay.SplitPayContributorRequest;
import com.syrovex.digital.payApp.account.AccountListResponse;
import com.syrovex.digital.payApp.account.WalletRequest;
import com.syrovex.digital.payApp.customerpayee.CustomerBillReminderResponse;
import com.syrovex.digital.payApp.customerpayee.ExternalPaymentResponse;
import com.syrovex.digital.payApp.customerpayee.PayeeLookupRequest;
import com.syrovex.digital.payApp.customerpayee.ScheduleRequest;
import com.syrovex.digital.payApp.api.coupon.PayableCouponResponse;
import com.syrovex.digital.payApp.api.coupon.PaymentEventRequest;
import com.syrovex.digital.payApp.dto.account.DeviceRegistrationRequest;
import com.syrovex.digital.payApp.outlet.OutletCategoryRequest;
import com.syrovex.digital.payApp.outlet.OutletCategoryResponse;
import com.syrovex.digital.payApp.model.txn.PagedCustomerRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.SelectableMobileListResponseEnvelope;
import com.syrovex.digital.payApp.api.dto2.DocumentUploadRequest;
import com.syrovex.digital.payApp.api.dto2.RequestOtpRequest;
import com.syrovex.digital.payApp.customer.CustomerRegistrationRequest;
import com.syrovex.digital.payApp.customer.CustomerRegistrationResponse;
import com.syrovex.digital.payApp.customer.EmailCheckRequest;
import com.syrovex.digital.payApp.customer.EmailCheckResponse;
import com.syrovex.digital.payApp.app.listener.AccountView;
import com.syrovex.digital.payApp.app.listener.ActivityView;
import com.syrovex.digital.payApp.app.listener.BusinessCategoryView;
import com.syrovex.digital.payApp.app.listener.OnboardingView;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.app.listener.ShopSession;
import com.syrovex.digital.payApp.app.listener.SummaryView;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDtoResponse;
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
import com.syrovex.digital.payApp.api.dto.OtpVerifyRequest;
import com.syrovex.digital.payApp.api.dto.ResetPinRequest;
import com.syrovex.digital.payApp.api.dto.ResetPinResponse;
import com.syrovex.digital.payApp.app.listener.EntryView;
import com.syrovex.digital.payApp.app.listener.ShareView;
import com.syrovex.digital.payApp.app.listener.SwitchView;
import android.content.Intent;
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
import com.syrovex.digital.payApp.api.dto.CustomerDetailResponse;
import com.syrovex.digital.payApp.api.dto.CustomerQueryRequest;
import com.syrovex.digital.payApp.api.dto.NotificationCategoryToggleRequest;
import com.syrovex.digital.payApp.api.dto.NotificationCategoryToggleResponse;
import com.syrovex.digital.payApp.dto.transaction.TransactionResponse;
import com.syrovex.digital.payApp.c.a.wallet.StatementRequest;
import com.syrovex.digital.payApp.app.listener.DataView;
import com.syrovex.digital.payApp.app.listener.FieldView;
import com.syrovex.digital.payApp.app.listener.ProgressView;
import com.syrovex.digital.payApp.app.listener.ResultCallback;
import com.syrovex.digital.payApp.app.listener.TabView;
import java.util.ArrayList;
import com.syrovex.digital.payApp.api.wallet.CardRegisterRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentApprovalRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionDetailResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsResponse;
import com.syrovex.digital.payApp.voucher.model.VoucherListRequest;
import com.syrovex.digital.payApp.voucher.model.VoucherListResponse;
import com.syrovex.digital.payApp.api.dto.NotificationCategoriesRequest;
import com.syrovex.digital.payApp.api.dto.NotificationCategoriesResponse;
import com.syrovex.digital.payApp.notification.NotificationUpdateRequest;
import com.syrovex.digital.payApp.auth.PasswordRequest;
import com.syrovex.digital.payApp.auth.PasswordResponse;
import com.syrovex.digital.payApp.auth.PersonalIdMsisdnRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayActionRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailsResponse;
import com.syrovex.digital.payApp.c.a.wallet.StatementResponse;
import com.syrovex.digital.payApp.api.dto2.DeviceSessionRequest;
import com.syrovex.digital.payApp.api.dto2.MinimalResponse;
import com.syrovex.digital.payApp.app.listener.DeviceBindingView;
import com.syrovex.digital.payApp.app.listener.StepView;
import com.syrovex.digital.payApp.c.a.settings.BiometricSettingsResponse;
import com.syrovex.digital.payApp.deals.DealListResponse;
import com.syrovex.digital.payApp.deals.DealSearchRequest;
import com.syrovex.digital.payApp.merchantPayment.MerchantTransactionRequest;
import com.syrovex.digital.payApp.merchantPayment.MerchantTransactionResponse;
import com.syrovex.digital.payApp.notification.NotificationItem;
import com.syrovex.digital.payApp.outlet.OutletRegistrationRequest;
import com.syrovex.digital.payApp.auth.OtpRequest;
import com.syrovex.digital.payApp.api.wallet.CardRegisterFullRequest;
import com.syrovex.digital.payApp.api.wallet.ChallengeResponse;
import com.syrovex.digital.payApp.api.wallet.DeviceRegisterRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionListResponse2;
import com.syrovex.digital.payApp.app.listener.BankView;
import com.syrovex.digital.payApp.app.listener.ResultHandler2;
import com.syrovex.digital.payApp.app.listener.CasaFlowListener;
import com.syrovex.digital.payApp.app.listener.DealActionListener;
import com.syrovex.digital.payApp.app.listener.PushPayView;
import com.syrovex.digital.payApp.app.listener.MerchantFormView;
import com.syrovex.digital.payApp.customerpayee.BillerCategoryListResponse;
import com.syrovex.digital.payApp.qrcode.QrListResponse;
import com.syrovex.digital.payApp.beneficiary.AddBeneficiaryResponse;
import com.syrovex.digital.payApp.api.wallet.CardListResponse;
import com.syrovex.digital.payApp.api.wallet.ExistingNicResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionSelectRequest;
import com.syrovex.digital.payApp.model.txn.TransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransferRequestEnvelope;
import com.syrovex.digital.payApp.api.dto2.RegistrationBody;
import com.syrovex.digital.payApp.api.dto2.SignUpResponse;
import com.syrovex.digital.payApp.app.listener.AmountProvider;
import com.syrovex.digital.payApp.listener.AuthCallback;
import com.syrovex.digital.payApp.app.listener.CasaFlowListener;
import com.syrovex.digital.payApp.app.listener.GuestSession;
import com.syrovex.digital.payApp.app.listener.InfoView;
import com.syrovex.digital.payApp.customerpayee.BillerCategorySearchRequest;
import com.syrovex.digital.payApp.customerpayee.CustomerPayeeCountResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerPayeeListResponse;
import com.syrovex.digital.payApp.customerpayee.PayeeCreateRequest;
import com.syrovex.digital.payApp.customerpayee.PayeeTypeListResponse;
import com.syrovex.digital.payApp.api.coupon.CouponPaymentRequest;
import com.syrovex.digital.payApp.api.coupon.CouponTransactionResponse;
import com.syrovex.digital.payApp.voucher.model.CustomerInfoRequest;
import com.syrovex.digital.payApp.api.dto2.CustomerStatusResponse;
import com.syrovex.digital.payApp.api.profile.PinTransferRequest;
import com.syrovex.digital.payApp.api.profile.TransferStatusResponse;
import com.syrovex.digital.payApp.app.listener.CardView3;
import com.syrovex.digital.payApp.app.listener.ChartView;
import com.syrovex.digital.payApp.app.listener.ClearView;
import com.syrovex.digital.payApp.app.listener.ListView;
import com.syrovex.digital.payApp.app.listener.AuthSession;
import com.syrovex.digital.payApp.app.listener.PushPayView;
import com.syrovex.digital.payApp.account.BranchRequest;
import com.syrovex.digital.payApp.account.BranchResponse;
import com.syrovex.digital.payApp.api.wallet.BankListResponse;
import com.syrovex.digital.payApp.api.wallet.CasaBanksRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentCountResponse;
import com.syrovex.digital.payApp.model.payment.PaymentResponse;
import com.syrovex.digital.payApp.outlet.ShortcutCreateResponse;
import com.syrovex.digital.payApp.outlet.ShortcutRequest;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PinSubmitRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PinVerifyResponseEnvelope;
import com.syrovex.digital.payApp.api.profile.AddFriendRequest;
import com.syrovex.digital.payApp.api.profile.FriendResponse;
import com.syrovex.digital.payApp.merchant.MerchantRegistrationRequest;
import com.syrovex.digital.payApp.merchant.MerchantRegistrationResponse;
import com.syrovex.digital.payApp.voucher.model.PointRedemptionRequest;
import com.syrovex.digital.payApp.voucher.model.VoucherTransactionResponse;
import com.syrovex.digital.payApp.app.listener.GuestSession;
import com.syrovex.digital.payApp.app.listener.PinEntryListener;
import com.syrovex.digital.payApp.app.listener.ProfileView;
import com.syrovex.digital.payApp.customerpayee.PaymentRequest;
import com.syrovex.digital.payApp.customerpayee.TransactionInfoResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentInitRequest;
import com.syrovex.digital.payApp.api.coupon.CouponFilterRequest;
import com.syrovex.digital.payApp.merchant.TableDataRequest;
import com.syrovex.digital.payApp.merchant.TableDataResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestDetailRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse;
import com.syrovex.digital.payApp.api.dto2.ResendOtpRequest;
import com.syrovex.digital.payApp.api.dto2.SkipSignUpResponse;
import com.syrovex.digital.payApp.api.dto2.VerifyOtpRequest;
import com.syrovex.digital.payApp.model.payment.QrCodeRequest;
import com.syrovex.digital.payApp.model.payment.QrVerificationResponse;
import com.syrovex.digital.payApp.customerinvitee.ReferralResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayPinRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayTransferResponse;
import com.syrovex.digital.payApp.app.listener.OrderView;
import com.syrovex.digital.payApp.app.listener.StatusView;
import com.syrovex.digital.payApp.app.listener.TagView;
import com.syrovex.digital.payApp.customerpayee.BillerTabDefaultRequest;
import com.syrovex.digital.payApp.customerpayee.BillerTabStatusResponse;
import com.syrovex.digital.payApp.deals.DealDetailRequest;
import com.syrovex.digital.payApp.deals.DealDetailResponse;
import com.syrovex.digital.payApp.api.dispute.CreateDisputeEnvelope;
import com.syrovex.digital.payApp.api.dispute.CreateDisputeResponseEnvelope;
import com.syrovex.digital.payApp.beneficiary.GetBeneficiaryRequest;
import com.syrovex.digital.payApp.beneficiary.GetBeneficiaryResponse;
import com.syrovex.digital.payApp.qrcode.GenerateQrRequest;
import com.syrovex.digital.payApp.qrcode.GenerateQrResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestAcceptRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestAcceptResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestActionRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestActionResponse;
import com.syrovex.digital.payApp.model.txn.PinSubmitResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinTypeRequestEnvelope;
import com.syrovex.digital.payApp.transfer.PinVerifyRequest;
import com.syrovex.digital.payApp.transfer.TransferExecuteRequest;
import com.syrovex.digital.payApp.transfer.TransferExecuteResponse;
import com.syrovex.digital.payApp.transfer.TransferOtpResponse;
import com.syrovex.digital.payApp.app.listener.CreateQrView;
import com.syrovex.digital.payApp.dto.account.AccountResponse;
import com.syrovex.digital.payApp.api.dispute.AddCommentEnvelope;
import com.syrovex.digital.payApp.api.dispute.EmptyResponseEnvelope;
import com.syrovex.digital.payApp.api.dto2.LocaleRequest;
import com.syrovex.digital.payApp.api.dto2.SmsSendResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestCancelRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestPinResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestSubmitPinRequest;
import com.syrovex.digital.payApp.api.fundtransfer.PayRequestFundRequest;
import com.syrovex.digital.payApp.api.fundtransfer.TransferResponse;
import com.syrovex.digital.payApp.api.dto.ChangePasswordRequest;
import com.syrovex.digital.payApp.api.dto.ChangePasswordResponse;
import com.syrovex.digital.payApp.api.dto.ChangePinRequest;
import com.syrovex.digital.payApp.api.dto.ChangePinResponse;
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
import com.syrovex.digital.payApp.deals.NearbyDealsRequest;
import com.syrovex.digital.payApp.c.a.splitpay.CustomerSplitPayRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayAckResponse;
import com.syrovex.digital.payApp.api.profile.CustomerFriendListResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse2;
import com.syrovex.digital.payApp.api.fundtransfer.RequestFundDetailRequest;
import com.syrovex.digital.payApp.qrcode.QrCodeDetailRequest;
import com.syrovex.digital.payApp.account.AddWalletRequest;
import com.syrovex.digital.payApp.account.WalletCountResponse;
import com.syrovex.digital.payApp.api.dto2.CustomerResponse;
import com.syrovex.digital.payApp.app.listener.RecordView;
import com.syrovex.digital.payApp.app.listener.RowView;
import com.syrovex.digital.payApp.app.listener.ToggleView;
import com.syrovex.digital.payApp.c.a.settings.BiometricTokenRequestResponse;
import com.syrovex.digital.payApp.c.a.settings.EnableOptionsRequest;
import com.syrovex.digital.payApp.cards.ExperienceCardListResponse;
import com.syrovex.digital.payApp.api.coupon.CouponSearchRequest;
import com.syrovex.digital.payApp.api.coupon.CouponTransferRequest;
import com.syrovex.digital.payApp.api.coupon.CouponTransferResponse;
import com.syrovex.digital.payApp.voucher.model.CustomerMerchantRequest;
import com.syrovex.digital.payApp.voucher.model.MerchantDiscountResponse;
import com.syrovex.digital.payApp.voucher.model.MerchantListResponse;
import com.syrovex.digital.payApp.voucher.model.VoucherDetailRequest;
import com.syrovex.digital.payApp.account.WalletTypeRequest;
import com.syrovex.digital.payApp.api.fundtransfer.DlRequestFundResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferRequest;
import com.syrovex.digital.payApp.api.fundtransfer.RequestFundListResponse;
import com.syrovex.digital.payApp.api.fundtransfer.TransactionHistoryRequest;
import com.syrovex.digital.payApp.app.listener.AddressView;
import com.syrovex.digital.payApp.util.TransferRole;
import com.syrovex.digital.payApp.beneficiary.AccountLookupRequest;
import com.syrovex.digital.payApp.beneficiary.AccountLookupResponse;
import com.syrovex.digital.payApp.model.txn.CustomerIdRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.TransferLimitResponseEnvelope;
import com.syrovex.digital.payApp.customerpayee.CustomerPageRequest;
import com.syrovex.digital.payApp.customerpayee.PayeesResponse;
import com.syrovex.digital.payApp.api.profile.FriendTransactionHistoryRequest;
import com.syrovex.digital.payApp.api.profile.FriendTransactionHistoryResponse;
import com.syrovex.digital.payApp.qrcode.UpdateProfileBackupRequest;
import com.syrovex.digital.payApp.account.ExistingAccountRequest;
import com.syrovex.digital.payApp.app.listener.QrCallback;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
    public static String connectionErrorMessage = "There seems to be a problem when connecting to Solo. Please try again later";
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
        Call<CustomerInfoResponse> customerInfo = apiInterface.customerView("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(loginRequest), AppUtils.getDecryptedSessionKey(customerView.getContext())), LoginRequest.class));
        customerInfo.enqueue(new Callback<CustomerInfoResponse>() {
            @Override
            public void onResponse(Call<CustomerInfoResponse> call, Response<CustomerInfoResponse> response) {
                // Only this branch passes the server body on. Otherwise a body built here takes
                // its place, so the view always gets the same type.
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    CustomerInfoResponse result = response.body();
                    customerView.onCustomerViewResponse(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    // A failure body always carries status "failure", the shared connection
                    // message, errorCode and a null payload. Listeners must check the status
                    // before they read the payload.
                    CustomerInfoResponse result = new CustomerInfoResponse(new CustomerInfoResponse.CustomerInfoResponseBody("failure", connectionErrorMessage, errorCode, null));
                    customerView.onCustomerViewResponse(result);
                }
            }

            @Override
            public void onFailure(Call<CustomerInfoResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                // A thrown error is turned into a message by SoloErrorMessageProvider instead of the
                // fixed connection message. This way a thrown error can read differently from a
                // response that is not a success.
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                CustomerInfoResponse result = new CustomerInfoResponse(new CustomerInfoResponse.CustomerInfoResponseBody("failure", errorMessage, errorCode, null));
                customerView.onCustomerViewResponse(result);
            }
        });
    }

    /**
     * Fetches notifications. The request is sent as given, with no encryption, unlike the
     * customer-view and payment-option calls. onNotifications receives the server body or a
     * failure body.
     */
    public void fetchNotifications(APIInterface apiInterface, NotificationItemListener notificationItemListener, String bearerToken, com.syrovex.digital.payApp.merchantPayment.PaymentStatusRequest notificationListRequest) {
        Call<NotificationListResponse> notificationList = apiInterface.getNotifications("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), notificationListRequest);
        notificationList.enqueue(new Callback<NotificationListResponse>() {
            @Override
            public void onResponse(Call<NotificationListResponse> call, Response<NotificationListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    NotificationListResponse result = response.body();
                    notificationItemListener.onNotifications(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    NotificationListResponse result = new NotificationListResponse(new NotificationListResponse.NotificationListResponseBody("failure", connectionErrorMessage, errorCode, null));
                    notificationItemListener.onNotifications(result);
                }
            }

            @Override
            public void onFailure(Call<NotificationListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                NotificationListResponse result = new NotificationListResponse(new NotificationListResponse.NotificationListResponseBody("failure", errorMessage, errorCode, null));
                notificationItemListener.onNotifications(result);
            }
        });
    }

    /**
     * Cancels a split-pay request. Success and both failure paths all end in onSplitPayCancelled,
     * so that method must handle a failure body as well as real details.
     */
    public void requestSplitPayCancel(APIInterface apiInterface, ItemsView view, String bearerToken, SplitPayRequestQuery splitPayRequestQuery) {
        Call<SplitPayRequestDetailResponse> splitPayRequestDetails = apiInterface.splitPayCancelRequest("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), splitPayRequestQuery);
        splitPayRequestDetails.enqueue(new Callback<SplitPayRequestDetailResponse>() {
            @Override
            public void onResponse(Call<SplitPayRequestDetailResponse> call, Response<SplitPayRequestDetailResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    SplitPayRequestDetailResponse result = response.body();
                    view.onSplitPayCancelled(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    SplitPayRequestDetailResponse result = new SplitPayRequestDetailResponse(new SplitPayRequestDetailResponse.SplitPayRequestDetailResponseBody("failure", connectionErrorMessage, errorCode, null));
                    view.onSplitPayCancelled(result);
                }
            }

            @Override
            public void onFailure(Call<SplitPayRequestDetailResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                SplitPayRequestDetailResponse result = new SplitPayRequestDetailResponse(new SplitPayRequestDetailResponse.SplitPayRequestDetailResponseBody("failure", errorMessage, errorCode, null));
                view.onSplitPayCancelled(result);
            }
        });
    }

    /**
     * Fetches the configuration response. It sends only the shared header values and no request
     * body. appVersionListener gets one ConfigResponse on every path.
     */
    public void fetchAppVersion(APIInterface apiInterface, String bearerToken, Context context, AuthCallback appVersionListener) {
        Call<ConfigResponse> appVersion = apiInterface.appVersion("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature());
        appVersion.enqueue(new Callback<ConfigResponse>() {
            @Override
            public void onResponse(Call<ConfigResponse> call, Response<ConfigResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    ConfigResponse result = response.body();
                    appVersionListener.onVersionReceived(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    ConfigResponse result = new ConfigResponse(new ConfigResponse.ConfigResponseBody("failure", connectionErrorMessage, errorCode, null));
                    appVersionListener.onVersionReceived(result);
                }
            }

            @Override
            public void onFailure(Call<ConfigResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                ConfigResponse result = new ConfigResponse(new ConfigResponse.ConfigResponseBody("failure", errorMessage, errorCode, null));
                appVersionListener.onVersionReceived(result);
            }
        });
    }

    /**
     * Submits a referral code. The outcome comes back through onReferralCodeAdded. Failure bodies here
     * use GenericResponseData, with the same status, message and code layout as the other calls.
     */
    public void setInvitorRef(APIInterface apiInterface, String bearerToken, ReferralCodeRequest request, ItemSelectListener listener) {
        Call<GenericResponse> genericResponse = apiInterface.setInvitorRef("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), request);
        genericResponse.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    GenericResponse result = response.body();
                    listener.onReferralCodeAdded(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    GenericResponse result = new GenericResponse(new GenericResponse.GenericResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.onReferralCodeAdded(result);
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                GenericResponse result = new GenericResponse(new GenericResponse.GenericResponseData("failure", errorMessage, errorCode, null));
                listener.onReferralCodeAdded(result);
            }
        });
    }

    /**
     * This is the same encrypted customer-view call as fetchCustomerView. The difference is that
     * the session key is read from listener's context and the result goes to
     * onCustomerInfo. If the encryption round trip changes, update both methods together.
     */
    public void fetchCustomerInfo(APIInterface apiInterface, FundRejectListener listener, String bearerToken, LoginRequest loginRequest) {
        Call<CustomerInfoResponse> customerInfo = apiInterface.customerView("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(loginRequest), AppUtils.getDecryptedSessionKey(listener.getContext())), LoginRequest.class));
        customerInfo.enqueue(new Callback<CustomerInfoResponse>() {
            @Override
            public void onResponse(Call<CustomerInfoResponse> call, Response<CustomerInfoResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    CustomerInfoResponse result = response.body();
                    listener.onCustomerInfo(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    CustomerInfoResponse result = new CustomerInfoResponse(new CustomerInfoResponse.CustomerInfoResponseBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onCustomerInfo(result);
                }
            }

            @Override
            public void onFailure(Call<CustomerInfoResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                CustomerInfoResponse result = new CustomerInfoResponse(new CustomerInfoResponse.CustomerInfoResponseBody("failure", errorMessage, errorCode, null));
                listener.onCustomerInfo(result);
            }
        });
    }

    /**
     * Fetches the customer's own accounts for the given request. The BeneficiaryListResponse, real
     * or failure, goes to onOwnAccountListResponse.
     */
    public void fetchOwnAccountList(APIInterface apiInterface, PassengerView view, String bearerToken, com.syrovex.digital.payApp.transfer.CustomerIdRequest ownAccountRequest) {
        Call<com.syrovex.digital.payApp.transfer.BeneficiaryListResponse> beneficiaryListResponseCall = apiInterface.getOwnAccList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), ownAccountRequest);
        beneficiaryListResponseCall.enqueue(new Callback<com.syrovex.digital.payApp.transfer.BeneficiaryListResponse>() {
            @Override
            public void onResponse(Call<com.syrovex.digital.payApp.transfer.BeneficiaryListResponse> call, Response<com.syrovex.digital.payApp.transfer.BeneficiaryListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    com.syrovex.digital.payApp.transfer.BeneficiaryListResponse result = response.body();
                    view.onOwnAccountListResponse(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    com.syrovex.digital.payApp.transfer.BeneficiaryListResponse result = new com.syrovex.digital.payApp.transfer.BeneficiaryListResponse(new com.syrovex.digital.payApp.transfer.BeneficiaryListResponse.BeneficiaryListResponseBody("failure", connectionErrorMessage, errorCode, null));
                    view.onOwnAccountListResponse(result);
                }
            }

            @Override
            public void onFailure(Call<com.syrovex.digital.payApp.transfer.BeneficiaryListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                com.syrovex.digital.payApp.transfer.BeneficiaryListResponse result = new com.syrovex.digital.payApp.transfer.BeneficiaryListResponse(new com.syrovex.digital.payApp.transfer.BeneficiaryListResponse.BeneficiaryListResponseBody("failure", errorMessage, errorCode, null));
                view.onOwnAccountListResponse(result);
            }
        });
    }

    /**
     * Fetches the split-pay list. The fragment receives the list response through onSplitPayList
     * on all three paths.
     */
    public void fetchSplitPayList(APIInterface apiInterface, ItemsView view, String bearerToken, SplitPayListRequest splitPayListRequest) {
        Call<SplitPayListResponse> splitPayList = apiInterface.getsplitPayList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), splitPayListRequest);
        splitPayList.enqueue(new Callback<SplitPayListResponse>() {
            @Override
            public void onResponse(Call<SplitPayListResponse> call, Response<SplitPayListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    SplitPayListResponse result = response.body();
                    // This client always passes the empty string as the second argument, on
                    // success and on both failure paths.
                    view.onSplitPayList(result, "");
                } else {
                    Logger.log("I", logTag + "failure");
                    SplitPayListResponse result = new SplitPayListResponse(new SplitPayListResponse.SplitPayListResponseBody("failure", connectionErrorMessage, errorCode, null));
                    view.onSplitPayList(result, "");

                }
            }

            @Override
            public void onFailure(Call<SplitPayListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                SplitPayListResponse result = new SplitPayListResponse(new SplitPayListResponse.SplitPayListResponseBody("failure", errorMessage, errorCode, null));
                view.onSplitPayList(result, "");
            }
        });
    }

    /**
     * Fetches a profile for the given request and hands it to onAumProfile. This method and
     * updateAumProfile log without the logTag prefix, so their entries show as a bare "success" or
     * "failure".
     */
    public void fetchAumProfile(APIInterface apiInterface, AumQrDeleteListener aumQrDeleteListener, String bearerToken, GetProfileRequest getProfileRequest) {
        Call<GetProfileResponse> aumProfile = apiInterface.getAumProfile("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), getProfileRequest);
        aumProfile.enqueue(new Callback<GetProfileResponse>() {
            @Override
            public void onResponse(Call<GetProfileResponse> call, Response<GetProfileResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    GetProfileResponse result = response.body();
                    aumQrDeleteListener.onAumProfile(result);
                } else {
                    Logger.log("I", "failure");
                    GetProfileResponse result = new GetProfileResponse(new GetProfileResponse.GetProfileResult("failure", connectionErrorMessage, errorCode, null));
                    aumQrDeleteListener.onAumProfile(result);
                }
            }

            @Override
            public void onFailure(Call<GetProfileResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
                GetProfileResponse result = new GetProfileResponse(new GetProfileResponse.GetProfileResult("failure", connectionErrorMessage, errorCode, null));
                aumQrDeleteListener.onAumProfile(result);
            }
        });
    }


    /**
     * Asks for the transfer OTP to be sent again. The OtpTimerResponse goes to onResendTransferOtpResponse on every
     * path, so a failure body reaches the same method as a fresh timer.
     */
    public void resendTransferOtp(APIInterface apiInterface, String bearerToken, TransferIdRequest resendOtpRequest, PassengerView view) {
        Call<OtpTimerResponse> otpTimerResponseCall = apiInterface.transferResendOtp("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), resendOtpRequest);
        otpTimerResponseCall.enqueue(new Callback<OtpTimerResponse>() {
            @Override
            public void onResponse(Call<OtpTimerResponse> call, Response<OtpTimerResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    OtpTimerResponse result = response.body();
                    view.onResendTransferOtpResponse(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    OtpTimerResponse result = new OtpTimerResponse(new OtpTimerResponse.OtpTimerResponseBody("failure", connectionErrorMessage, errorCode, null));
                    view.onResendTransferOtpResponse(result);
                }
            }

            @Override
            public void onFailure(Call<OtpTimerResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                OtpTimerResponse result = new OtpTimerResponse(new OtpTimerResponse.OtpTimerResponseBody("failure", errorMessage, errorCode, null));
                view.onResendTransferOtpResponse(result);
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
        Call<PaymentOptionCountResponse> paymentOptionCountResponseCall = apiInterface.paymentOptionDeActivate("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(request), AppUtils.getDecryptedSessionKey(consentListener.getContext())), PinUpdateRequest.class));
        paymentOptionCountResponseCall.enqueue(new Callback<PaymentOptionCountResponse>() {
            @Override
            public void onResponse(Call<PaymentOptionCountResponse> call, Response<PaymentOptionCountResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    PaymentOptionCountResponse result = response.body();
                    consentListener.onPaymentOptionCount(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    PaymentOptionCountResponse result = new PaymentOptionCountResponse(new PaymentOptionCountResponse.PaymentOptionCountResponseData("failure", connectionErrorMessage, errorCode, null));
                    consentListener.onPaymentOptionCount(result);
                }
            }

            @Override
            public void onFailure(Call<PaymentOptionCountResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                PaymentOptionCountResponse result = new PaymentOptionCountResponse(new PaymentOptionCountResponse.PaymentOptionCountResponseData("failure", errorMessage, errorCode, null));
                consentListener.onPaymentOptionCount(result);
            }
        });
    }

    /**
     * Fetches the detail of a send-money transaction for the given TransactionRequest. The
     * BeneficiaryResponse goes to onSendMoneyTxnDetail whether it came from the server or was built here.
     */
    public void fetchSendMoneyTxnDetail(APIInterface apiInterface, SectionView view, String bearerToken, com.syrovex.digital.payApp.api.profile.TransactionRequest aor) {
        Call<BeneficiaryResponse> beneficiaryResponse = apiInterface.getSendMoneyTxnDetail("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), aor);
        beneficiaryResponse.enqueue(new Callback<BeneficiaryResponse>() {
            @Override
            public void onResponse(Call<BeneficiaryResponse> call, Response<BeneficiaryResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    BeneficiaryResponse result = response.body();
                    view.onSendMoneyTxnDetail(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    BeneficiaryResponse result = new BeneficiaryResponse(new BeneficiaryResponse.BeneficiaryResponseBody("failure", connectionErrorMessage, errorCode, null));
                    view.onSendMoneyTxnDetail(result);
                }
            }

            @Override
            public void onFailure(Call<BeneficiaryResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                BeneficiaryResponse result = new BeneficiaryResponse(new BeneficiaryResponse.BeneficiaryResponseBody("failure", errorMessage, errorCode, null));
                view.onSendMoneyTxnDetail(result);
            }
        });
    }

    /**
     * Fetches split-pay limits for a customer id. onSplitPayLimits receives the server settings or
     * a failure body with a null payload.
     */
    public void fetchSplitPayLimits(APIInterface apiInterface, ItemsView view, String bearerToken, CustomerIdRequest customerIdRequest) {
        Call<SplitPaySettingsResponse> splitPaySettingsResponseCall = apiInterface.getSplitPayLimits("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), customerIdRequest);
        splitPaySettingsResponseCall.enqueue(new Callback<SplitPaySettingsResponse>() {
            @Override
            public void onResponse(Call<SplitPaySettingsResponse> call, Response<SplitPaySettingsResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    SplitPaySettingsResponse result = response.body();
                    view.onSplitPayLimits(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    SplitPaySettingsResponse result = new SplitPaySettingsResponse(new SplitPaySettingsResponse.SplitPaySettingsResponseBody("failure", connectionErrorMessage, errorCode, null));
                    view.onSplitPayLimits(result);

                }
            }

            @Override
            public void onFailure(Call<SplitPaySettingsResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                SplitPaySettingsResponse result = new SplitPaySettingsResponse(new SplitPaySettingsResponse.SplitPaySettingsResponseBody("failure", errorMessage, errorCode, null));
                view.onSplitPayLimits(result);
            }
        });
    }

    /**
     * Fetches reload biller details. showReloadBillerDetail receives the BillerDetailResponse on every path,
     * so it must expect a null payload when the status is "failure".
     */
    public void fetchReloadBillerDetails(APIInterface apiInterface, String bearerToken, PayeeDetailRequest reloadBillerDetailRequest, FilterView view) {
        Call<BillerDetailResponse> reloadBillerDetailResponseCall = apiInterface.getReloadBIllerDetails("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), reloadBillerDetailRequest);
        reloadBillerDetailResponseCall.enqueue(new Callback<BillerDetailResponse>() {
            @Override
            public void onResponse(Call<BillerDetailResponse> call, Response<BillerDetailResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    BillerDetailResponse result = response.body();
                    view.showReloadBillerDetail(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    BillerDetailResponse result = new BillerDetailResponse(new BillerDetailResponse.BillerDetailResponseData("failure", connectionErrorMessage, errorCode, null));
                    view.showReloadBillerDetail(result);
                }
            }

            @Override
            public void onFailure(Call<BillerDetailResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                BillerDetailResponse result = new BillerDetailResponse(new BillerDetailResponse.BillerDetailResponseData("failure", errorMessage, errorCode, null));
                view.showReloadBillerDetail(result);
            }
        });
    }

    /**
     * Updates a profile with the given request. The acknowledgement, real or failure, is delivered
     * through onAumUpdated on the same listener type used by fetchAumProfile.
     */
    public void updateAumProfile(APIInterface apiInterface, AumQrDeleteListener listener, String bearerToken, UpdateProfileRequest updateProfileRequest) {
        Call<AcknowledgementResponse> acknowledgementResponseCall = apiInterface.updateAumProfile("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearerToken, AppUtils.getAppSignature(), updateProfileRequest);
        acknowledgementResponseCall.enqueue(new Callback<AcknowledgementResponse>() {
            @Override
            public void onResponse(Call<AcknowledgementResponse> call, Response<AcknowledgementResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    AcknowledgementResponse result = response.body();
                    listener.onAumUpdated(result);
                } else {
                    Logger.log("I", "failure");
                    AcknowledgementResponse result = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onAumUpdated(result);
                }
            }

            @Override
            public void onFailure(Call<AcknowledgementResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
                AcknowledgementResponse result = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", connectionErrorMessage, errorCode, null));
                listener.onAumUpdated(result);
            }
        });
    }

    // Calls the APIInterface and passes each result, or a failure response built from
    // connectionErrorMessage and errorCode, to the given listener.
    /**
     * Every method here follows one contract. The call is enqueued and the method returns at once,
     * and the listener gets exactly one callback. That callback carries either the server's body
     * or a built response with status "failure", a message, errorCode and null data, so listeners
     * should check the status before reading the data. This method passes requestId and action
     * back unchanged, so the caller can match the result to its request.
     */
    public void likeDeal(final APIInterface apiInterface, String autToken, final CouponActionListener actionListener,
                                  DealLikeRequest dealLikeRequ, int requestId, String action) {
        // Every call in this class sends "6.2.2", 6222, the platform name, "Customer", the token
        // and the app signature in the same order. Changing any of these means changing it in
        // every method.
        Call<DealLikeResponse> response = apiInterface.likeDeal("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", autToken, AppUtils.getAppSignature(), dealLikeRequ);
        response.enqueue(new Callback<DealLikeResponse>() {
            @Override
            public void onResponse(Call<DealLikeResponse> call, Response<DealLikeResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    // The body is handed on without a null check, so the listener has to accept a
                    // null body on a successful response.
                    DealLikeResponse likeResponse = response.body();
                    actionListener.onDealLikeResult(likeResponse, requestId, action);
                } else {
                    Logger.log("I", "failure");
                    // The server's error body is not read. The listener always gets
                    // connectionErrorMessage here, whatever the status.
                    DealLikeResponse likeResponse = new DealLikeResponse(new DealLikeResponse.Result("failure", connectionErrorMessage, errorCode, null));
                    actionListener.onDealLikeResult(likeResponse, requestId, action);
                }
            }

            @Override
            public void onFailure(Call<DealLikeResponse> call, Throwable t) {
                // A throwable with no message is logged as "Unexpected error : null".
                Logger.log("I","Unexpected error : " + t.getMessage());
                // Unlike the unsuccessful branch, the message shown here depends on the kind of
                // throwable.
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                DealLikeResponse likeResponse = new DealLikeResponse(new DealLikeResponse.Result("failure", error, errorCode, null));
                actionListener.onDealLikeResult(likeResponse, requestId, action);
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
            public void onResponse(Call<PaymentOptionListResponse> call, Response<PaymentOptionListResponse> response) {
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
            public void onFailure(Call<PaymentOptionListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                PaymentOptionListResponse likeResponse = new PaymentOptionListResponse(new PaymentOptionListResponse.PaymentOptionListResponseBody
                        ("failure", error, errorCode, null ));
                profileSession.onPaymentOptions(likeResponse);
            }
        });
    }

    /**
     * The session key is read through view's context before anything is sent. The view
     * therefore has to supply a context when this method runs, not only when the callback arrives.
     */
    public void initSplitPay(final APIInterface apiInterface, final ItemsView view, String autToken, SplitPayRequest splitPayRequest) {
        // The request is encrypted with the session key before it is sent
        Gson gson = new Gson();
        // The whole request is serialized to JSON first, so every field of SplitPayRequest is
        // covered by the encryption.
        String encSlpitPayRequ = RequestEncryptor.encryptRequest(gson.toJson(splitPayRequest), AppUtils.getDecryptedSessionKey(view.getContext()));
        // The encrypted output is parsed back into a SplitPayRequest. RequestEncryptor's output
        // must therefore be JSON that matches this class's field names. The plain request object
        // is replaced and is never sent.
        splitPayRequest = gson.fromJson(encSlpitPayRequ, SplitPayRequest.class);

        Call<SplitPayResponse> splitPayDetailResponse = apiInterface.initlSplitPay("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", autToken, AppUtils.getAppSignature(), splitPayRequest);
        splitPayDetailResponse.enqueue(new Callback<SplitPayResponse>() {
            @Override
            public void onResponse(Call<SplitPayResponse> call, Response<SplitPayResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    SplitPayResponse splitPayResponse = response.body();
                    view.onSplitPayInitiated(splitPayResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    SplitPayResponse splitPayResponse = new SplitPayResponse(new SplitPayResponse.SplitPayResponseBody("failure", connectionErrorMessage, errorCode, null));
                    view.onSplitPayInitiated(splitPayResponse);
                }
            }

            @Override
            public void onFailure(Call<SplitPayResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                SplitPayResponse splitPayResponse = new SplitPayResponse(new SplitPayResponse.SplitPayResponseBody("failure", error, errorCode, null));
                view.onSplitPayInitiated(splitPayResponse);
            }
        });
    }

    /**
     * filterRequest is sent as given. Only the split-pay and top-up requests are encrypted first.
     */
    public void fetchBillerReloadPackages(final APIInterface apiInterface, final FilterView view, String autToken, final BillerPackageRequest filterRequest) {
        final Call<BillerPackageListResponse> packageListResponse = apiInterface.getBillerReloadPackeges("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", autToken, AppUtils.getAppSignature(), filterRequest);
        packageListResponse.enqueue(new Callback<BillerPackageListResponse>() {
            @Override
            public void onResponse(Call<BillerPackageListResponse> call, Response<BillerPackageListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    BillerPackageListResponse packageResponse = response.body();
                    view.showReloadPackages(packageResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    BillerPackageListResponse packageResponse = new BillerPackageListResponse(new BillerPackageListResponse.BillerPackageListData
                            ("failure", connectionErrorMessage, errorCode, null));
                    view.showReloadPackages(packageResponse);
                }
            }
            @Override
            public void onFailure(Call<BillerPackageListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                BillerPackageListResponse packageResponse = new BillerPackageListResponse
                        (new BillerPackageListResponse.BillerPackageListData("failure", error, errorCode, null));
                view.showReloadPackages(packageResponse);
            }
        });
    }

    /**
     * The endpoint called is updateBiometricInfoDialog, whatever the local names suggest.
     * onBiometricInfoUpdated receives the result on all three paths.
     */
    public void updateBiometricInfo(APIInterface mAPIInterface, String authToken, final FormView changePwView, ActionRequest changePwRequest) {
        Call<InfoMessageResponse> changePwResponse = mAPIInterface.updateBiometricInfoDialog("6.2.2", 6222,
                AppUtils.getPlatformName(),  "Customer", authToken, AppUtils.getAppSignature(), changePwRequest);

        changePwResponse.enqueue(new Callback<InfoMessageResponse>() {
            @Override
            public void onResponse(Call<InfoMessageResponse> call, Response<InfoMessageResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    InfoMessageResponse changPwResponse = response.body();
                    changePwView.onBiometricInfoUpdated(changPwResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    InfoMessageResponse changPwResponse = new InfoMessageResponse(new InfoMessageResponse.InfoMessageResponseData("failure", connectionErrorMessage, errorCode, null));
                    changePwView.onBiometricInfoUpdated(changPwResponse);
                }
            }

            @Override
            public void onFailure(Call<InfoMessageResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                InfoMessageResponse changPwResponse = new InfoMessageResponse
                        (new InfoMessageResponse.InfoMessageResponseData("failure", error, errorCode, null));
                changePwView.onBiometricInfoUpdated(changPwResponse);
            }
        });
    }

    /**
     * This uses the same likeDeal endpoint as the CouponActionListener overload. Only the listener differs, and
     * just requestId is passed back.
     */
    public void likeDeal(APIInterface apiInterface, String autToken, final DealActionListener actionListener,
                                   DealLikeRequest dealLikeRequ, int requestId) {
        Call<DealLikeResponse> response = apiInterface.likeDeal("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", autToken, AppUtils.getAppSignature(), dealLikeRequ);
        response.enqueue(new Callback<DealLikeResponse>() {
            @Override
            public void onResponse(Call<DealLikeResponse> call, Response<DealLikeResponse> response) {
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
            public void onFailure(Call<DealLikeResponse> call, Throwable t) {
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
            public void onResponse(Call<BulkPushStatusResponse> call, Response<BulkPushStatusResponse> response) {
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
            public void onFailure(Call<BulkPushStatusResponse> call, Throwable t) {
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
            public void onResponse(Call<RegisteredContactResponse> call, Response<RegisteredContactResponse> response) {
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
            public void onFailure(Call<RegisteredContactResponse> call, Throwable t) {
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
            public void onResponse(Call<DisputeCategoryListEnvelope> call, Response<DisputeCategoryListEnvelope> response) {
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
            public void onFailure(Call<DisputeCategoryListEnvelope> call, Throwable t) {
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
    public void updatePayee(APIInterface mAPIInterface, String authToken, final UpdateBeneficiaryRequest updateBeneficiary, final PayeeView mPayeeView) {
        Call<UpdateBeneficiaryResponse> updateBeneficiResponse = mAPIInterface.updatePayee("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), updateBeneficiary);

        updateBeneficiResponse.enqueue(new Callback<UpdateBeneficiaryResponse>() {
            @Override
            public void onResponse(Call<UpdateBeneficiaryResponse> call, Response<UpdateBeneficiaryResponse> response) {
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
            public void onFailure(Call<UpdateBeneficiaryResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                UpdateBeneficiaryResponse addPayeeResponse = new UpdateBeneficiaryResponse
                        (new UpdateBeneficiaryResponse.UpdateBeneficiaryResult("failure", error, errorCode, null));
                mPayeeView.onPayeeUpdated(addPayeeResponse);
            }
        });
    }

    /**
     * currentValue and prefkey are never sent to the server. They are handed back to onDealLikeResult
     * on every path, including both failure paths.
     */
    public void likeDeal(APIInterface apiInterface, String autToken, final DetailsView view,
                                    DealLikeRequest dealLikeRequ, final String currentValue, final String prefkey) {
        Call<DealLikeResponse> response = apiInterface.likeDeal("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", autToken, AppUtils.getAppSignature(), dealLikeRequ);
        response.enqueue(new Callback<DealLikeResponse>() {
            @Override
            public void onResponse(Call<DealLikeResponse> call, Response<DealLikeResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    DealLikeResponse likeResponse = response.body();
                    view.onDealLikeResult(likeResponse, currentValue, prefkey);
                } else {
                    Logger.log("I", "failure");
                    DealLikeResponse likeResponse = new DealLikeResponse(new DealLikeResponse.Result("failure", connectionErrorMessage, errorCode, null));
                    view.onDealLikeResult(likeResponse, currentValue, prefkey);
                }
            }

            @Override
            public void onFailure(Call<DealLikeResponse> call, Throwable t) {
                Logger.log("I","Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                DealLikeResponse likeResponse = new DealLikeResponse(new DealLikeResponse.Result("failure", error, errorCode, null));
                view.onDealLikeResult(likeResponse, currentValue, prefkey);
            }
        });
    }

    /**
     * inviteePageRequest is sent as given. onInviteesLoaded is called once per request, with a failure
     * response carrying null data when the call does not succeed.
     */
    public void fetchRegisteredInvitees(final APIInterface apiInterface, final CounterView counterView, String autToken, final InviteePageRequest inviteePageRequest) {
        final Call<InviteeListResponse> inviteResponse = apiInterface.getRegisteredInvitees("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", autToken, AppUtils.getAppSignature(), inviteePageRequest);
        inviteResponse.enqueue(new Callback<InviteeListResponse>() {
            @Override
            public void onResponse(Call<InviteeListResponse> call, Response<InviteeListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    InviteeListResponse inviteeResponse = response.body();
                    counterView.onInviteesLoaded(inviteeResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    InviteeListResponse inviteeResponse = new InviteeListResponse(new InviteeListResponse.InviteeListData
                            ("failure", connectionErrorMessage, errorCode, null));
                    counterView.onInviteesLoaded(inviteeResponse);
                }
            }
            @Override
            public void onFailure(Call<InviteeListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                InviteeListResponse inviteeResponse = new InviteeListResponse
                        (new InviteeListResponse.InviteeListData("failure", error, errorCode, null));
                counterView.onInviteesLoaded(inviteeResponse);
            }
        });
    }

    /**
     * As in initSplitPay, the session key is read through the view's context, so topupView has to
     * supply a context when this method runs.
     */
    public void topUpMaxWallet(final APIInterface mAPIInterface, final MetaView topupView, String autToken, com.syrovex.digital.payApp.c.a.wallet.TransferRequest transferRequest) {
        // The request is encrypted with the session key before it is sent
        Gson gson = new Gson();
        // The request is turned into JSON before encryption, so all of its fields are encrypted
        // together.
        String encTransferReq = RequestEncryptor.encryptRequest(gson.toJson(transferRequest), AppUtils.getDecryptedSessionKey(topupView.getContext()));
        // The encrypted output has to parse back into a TransferRequest. The parsed object
        // replaces the parameter, and only that object is sent.
        transferRequest = gson.fromJson(encTransferReq, com.syrovex.digital.payApp.c.a.wallet.TransferRequest.class);

        final Call<com.syrovex.digital.payApp.c.a.wallet.TransactionResponse> metaResponse = mAPIInterface.maxWalletTopup("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", autToken, AppUtils.getAppSignature(), transferRequest);

        metaResponse.enqueue(new Callback<com.syrovex.digital.payApp.c.a.wallet.TransactionResponse>() {
            @Override
            public void onResponse(Call<com.syrovex.digital.payApp.c.a.wallet.TransactionResponse> call, Response<com.syrovex.digital.payApp.c.a.wallet.TransactionResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    com.syrovex.digital.payApp.c.a.wallet.TransactionResponse topupResponse = response.body();
                    topupView.onTopupResponse(topupResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // TransactionResponse.Response here is the nested class of
                    // TransactionResponse, not the Response type in the callback signature.
                    com.syrovex.digital.payApp.c.a.wallet.TransactionResponse topupResponse = new com.syrovex.digital.payApp.c.a.wallet.TransactionResponse(new com.syrovex.digital.payApp.c.a.wallet.TransactionResponse.Response("failure", connectionErrorMessage, errorCode, null));
                    topupView.onTopupResponse(topupResponse);
                }
            }

            @Override
            public void onFailure(Call<com.syrovex.digital.payApp.c.a.wallet.TransactionResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(t);
                com.syrovex.digital.payApp.c.a.wallet.TransactionResponse topupResponse = new com.syrovex.digital.payApp.c.a.wallet.TransactionResponse(new com.syrovex.digital.payApp.c.a.wallet.TransactionResponse.Response("failure", error, errorCode, null));
                topupView.onTopupResponse(topupResponse);
            }
        });
    }

    /*
     * Each method sends one request through the given APIInterface and hands the outcome to a listener
     * through the handler passed to enqueue. Non-success results and thrown errors are turned into an
     * envelope of the same response type with status "failure", errorCode and null data. Listeners
     * therefore see one type on every path, but must not assume the data is present.
     */
    /**
     * Loads disputes for onHistoryFetched. Every outcome ends in one onHistoryFetched call, and
     * failure envelopes carry null data in place of a list.
     */
    public void loadDisputes(APIInterface apiIf, String authToken,
                             DisputeListEnvelope req, final DisputeListener listener) {

        // Every method in this class sends the same literals "6.2.2" and 6222, the platform name,
        // "Customer" and the app signature. A change at one call site has to be repeated at all of
        // them.
        Call<DisputeListResponseEnvelope> callDisputes = apiIf.getDisputeList(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                authToken,
                AppUtils.getAppSignature(),
                req);

        callDisputes.enqueue(new Callback<DisputeListResponseEnvelope>() {

            @Override
            public void onResponse(Call<DisputeListResponseEnvelope> call, Response<DisputeListResponseEnvelope> response) {

                // When isSuccessful() is false the server body is not read. A local envelope with status
                // "failure", connectionErrorMessage, errorCode and null data is passed instead, so
                // the listener still gets exactly one call on this path.
                if (response.isSuccessful()) {

                    Logger.log("I", logTag + "success");

                    DisputeListResponseEnvelope obj = response.body();
                    listener.onHistoryFetched(obj);

                } else {

                    Logger.log("I", logTag + "failure");

                    DisputeListResponseEnvelope.DisputeListResponse dlr = new DisputeListResponseEnvelope.DisputeListResponse(
                            "failure",
                            connectionErrorMessage,
                            errorCode,
                            null);

                    DisputeListResponseEnvelope res = new DisputeListResponseEnvelope(dlr);

                    listener.onHistoryFetched(res);
                }
            }

            @Override
            public void onFailure(Call<DisputeListResponseEnvelope> call, Throwable t) {

                // If t.getMessage() returns null, the log line reads "Unexpected error : null".
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                // Thrown errors get their text from SoloErrorMessageProvider rather than
                // connectionErrorMessage. A non-success response and a thrown error can therefore
                // show the user different messages.
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);

                DisputeListResponseEnvelope.DisputeListResponse dlr = new DisputeListResponseEnvelope.DisputeListResponse(
                        "failure",
                        errMsg,
                        errorCode,
                        null);

                DisputeListResponseEnvelope res = new DisputeListResponseEnvelope(dlr);

                listener.onHistoryFetched(res);
            }
        });
    }

    /**
     * Sends a push-payment status update. No listener is taken: success, non-success and thrown
     * errors are only logged, so the caller never learns the outcome.
     */
    public void updatePushPaymentStatus(APIInterface apiInterface, String token, TransactionStatusRequest transactionStatusRequest) {
        Call<com.syrovex.digital.payApp.merchantPayment.TransactionResponse> transactionResponseCall = apiInterface.setPushPaymentStatus(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                token,
                AppUtils.getAppSignature(),
                transactionStatusRequest);

        transactionResponseCall.enqueue(new Callback<com.syrovex.digital.payApp.merchantPayment.TransactionResponse>() {
            @Override
            public void onResponse(Call<com.syrovex.digital.payApp.merchantPayment.TransactionResponse> call, Response<com.syrovex.digital.payApp.merchantPayment.TransactionResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                } else {
                    Logger.log("I", logTag + "failure");
                }
            }

            @Override
            public void onFailure(Call<com.syrovex.digital.payApp.merchantPayment.TransactionResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " +t.getMessage());
            }
        });
    }

    /**
     * Unlikes a deal. position and dealId are captured and passed back unchanged on every path, so
     * the listener can find the affected row even when the call fails.
     */
    public void unlikeDeal(
            APIInterface apiIf,
            String authToken,
            final CouponActionListener listener,
            DealLikeRequest req,
            final int position, String dealId) {

        Call<DealLikeResponse> call =
                apiIf.unlikeDeal(
                        "6.2.2",
                        6222,
                        AppUtils.getPlatformName(),
                        "Customer",
                        authToken,
                        AppUtils.getAppSignature(),
                        req);

        call.enqueue(new Callback<DealLikeResponse>() {

            @Override
            public void onResponse(Call<DealLikeResponse> call, Response<DealLikeResponse> response) {

                if (response.isSuccessful()) {

                    Logger.log("I", "success");

                    DealLikeResponse obj = response.body();
                    listener.onDealLikeResult(obj, position, dealId);

                } else {

                    Logger.log("I", "failure");

                    DealLikeResponse obj =
                            new DealLikeResponse(new DealLikeResponse.Result("failure", connectionErrorMessage,
                                    errorCode, null));

                    listener.onDealLikeResult(obj, position, dealId);
                }
            }

            @Override
            public void onFailure(Call<DealLikeResponse> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());

                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);

                DealLikeResponse obj = new DealLikeResponse(new DealLikeResponse.Result("failure",
                        errMsg, errorCode, null));

                listener.onDealLikeResult(obj, position, dealId);
            }
        });
    }

    /**
     * Loads registered invitees. onMoreInviteesLoaded receives failure envelopes as well as success ones,
     * so it has to check the status before removing anything.
     */
    public void loadRegisteredInvitees(APIInterface apiIf, final CounterView act, String authToken,
                                       InviteePageRequest req) {

        Call<InviteeListResponse> call = apiIf.getRegisteredInvitees(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                authToken,
                AppUtils.getAppSignature(),
                req);

        call.enqueue(new Callback<InviteeListResponse>() {

            @Override
            public void onResponse(Call<InviteeListResponse> call, Response<InviteeListResponse> response) {

                if (response.isSuccessful()) {

                    Logger.log("I", logTag + "success");

                    InviteeListResponse obj = response.body();
                    act.onMoreInviteesLoaded(obj);

                } else {

                    Logger.log("I", logTag + "failure");

                    InviteeListResponse obj = new InviteeListResponse(new InviteeListResponse.InviteeListData(
                            "failure", connectionErrorMessage, errorCode, null));

                    act.onMoreInviteesLoaded(obj);
                }
            }

            @Override
            public void onFailure(Call<InviteeListResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);

                InviteeListResponse obj = new InviteeListResponse(new InviteeListResponse.InviteeListData(
                        "failure", errMsg, errorCode, null));

                act.onMoreInviteesLoaded(obj);
            }
        });
    }

    /**
     * Uses the same endpoint as loadTxnHistory, but the result goes to onTransactionHistory together with
     * the caller's enable flag, which comes back unchanged on every path.
     */
    public void loadTxnHistoryWithFlag(APIInterface apiIf, final LimitView act,
                                       String authToken, TransactionRequest req,
                                       final boolean enable) {

        Call<TransactionResponse> call =
                apiIf.txnHistory(
                        "6.2.2",
                        6222,
                        AppUtils.getPlatformName(),
                        "Customer",
                        authToken,
                        AppUtils.getAppSignature(),
                        req);

        call.enqueue(new Callback<TransactionResponse>() {
            @Override
            public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    TransactionResponse obj = response.body();
                    act.onTransactionHistory(obj, enable);
                } else {
                    Logger.log("I", logTag + "failure");
                    TransactionResponse obj = new TransactionResponse(
                            new TransactionResponse.TransactionResponseData(
                                    "failure", connectionErrorMessage, errorCode, null));
                    act.onTransactionHistory(obj, enable);
                }
            }

            @Override
            public void onFailure(Call<TransactionResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                TransactionResponse obj = new TransactionResponse(
                        new TransactionResponse.TransactionResponseData(
                                "failure", errMsg, errorCode, null));
                act.onTransactionHistory(obj, enable);
            }
        });
    }

    /**
     * Loads feedbacks into a DisputeDetailEnvelope, not a list envelope. Every path ends in one
     * onDisputeDetail call, with null data on failure.
     */
    public void loadFeedbacks(APIInterface apiIf, String authToken,
                              FeedbackListEnvelope req, final DisputeListener listener) {

        Call<DisputeDetailEnvelope> callFeedback = apiIf.getDisputeDetail(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                authToken,
                AppUtils.getAppSignature(),
                req);

        callFeedback.enqueue(new Callback<DisputeDetailEnvelope>() {
            @Override
            public void onResponse(Call<DisputeDetailEnvelope> call,
                          Response<DisputeDetailEnvelope> response) {

                if (response.isSuccessful()) {

                    Logger.log("I", logTag + "success");

                    DisputeDetailEnvelope obj = response.body();
                    listener.onDisputeDetail(obj);

                } else {

                    Logger.log("I", logTag + "failure");

                    DisputeDetailEnvelope.DisputeDetailResponse dlr = new DisputeDetailEnvelope.DisputeDetailResponse(
                            "failure",
                            connectionErrorMessage,
                            errorCode,
                            null);

                    DisputeDetailEnvelope res = new DisputeDetailEnvelope(dlr);

                    listener.onDisputeDetail(res);
                }
            }

            @Override
            public void onFailure(Call<DisputeDetailEnvelope> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);

                DisputeDetailEnvelope.DisputeDetailResponse dlr = new DisputeDetailEnvelope.DisputeDetailResponse(
                        "failure",
                        errMsg,
                        errorCode,
                        null);

                DisputeDetailEnvelope res = new DisputeDetailEnvelope(dlr);

                listener.onDisputeDetail(res);
            }
        });
    }

    /**
     * Validates a BIN with the request body encrypted under the session key. The request is
     * written to JSON, encrypted, and the result is parsed back into a ValidateBinRequest. The
     * encryptor's output must therefore be JSON whose fields Gson can map onto that class.
     * Malformed output makes fromJson throw here, before any request is sent, and onBinValidated
     * is then never called. getDecryptedSessionKey is called again on every invocation.
     */
    public void validateBin(APIInterface apiIf, final AuthSession authSession, String authToken,
                            final ValidateBinRequest req) {

        // The request body is encrypted with the session key before it is sent.
        Call<ValidateBinResponse> call = apiIf.getValidateBin(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                authToken,
                AppUtils.getAppSignature(),
                new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(req),
                        AppUtils.getDecryptedSessionKey(authSession.getContext())), ValidateBinRequest.class));

        call.enqueue(new Callback<ValidateBinResponse>() {

            @Override
            public void onResponse(Call<ValidateBinResponse> call, Response<ValidateBinResponse> response) {

                if (response.isSuccessful()) {

                    Logger.log("I", "success");

                    ValidateBinResponse obj = response.body();
                    authSession.onBinValidated(obj);

                } else {

                    Logger.log("I", "failure");

                    ValidateBinResponse obj =
                            new ValidateBinResponse(new ValidateBinResponse.ValidateBinResponseBody(
                                    "failure", connectionErrorMessage, errorCode, null));

                    authSession.onBinValidated(obj);
                }
            }

            @Override
            public void onFailure(Call<ValidateBinResponse> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());

                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);

                ValidateBinResponse obj =
                        new ValidateBinResponse(new ValidateBinResponse.ValidateBinResponseBody(
                                "failure", errMsg, errorCode, null));

                authSession.onBinValidated(obj);
            }
        });
    }

    /**
     * Sends the same unlike request as the CouponActionListener overload, reporting to a DealActionListener
     * with only the position.
     */
    public void unlikeDeal(APIInterface apiIf, String authToken,
                                          final DealActionListener listener, DealLikeRequest req,
                                          final int position) {

        Call<DealLikeResponse> call =
                apiIf.unlikeDeal(
                        "6.2.2",
                        6222,
                        AppUtils.getPlatformName(),
                        "Customer",
                        authToken,
                        AppUtils.getAppSignature(),
                        req);

        call.enqueue(new Callback<DealLikeResponse>() {

            @Override
            public void onResponse(Call<DealLikeResponse> call, Response<DealLikeResponse> response) {

                if (response.isSuccessful()) {

                    Logger.log("I", "success");

                    DealLikeResponse obj = response.body();
                    listener.onDealLikeResult(obj, position);

                } else {

                    Logger.log("I", "failure");

                    DealLikeResponse obj =
                            new DealLikeResponse(new DealLikeResponse.Result("failure", connectionErrorMessage, errorCode, null));

                    listener.onDealLikeResult(obj, position);
                }
            }

            @Override
            public void onFailure(Call<DealLikeResponse> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());

                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);

                DealLikeResponse obj = new DealLikeResponse(new DealLikeResponse.Result("failure",
                        errMsg, errorCode, null));

                listener.onDealLikeResult(obj, position);
            }
        });
    }

    /**
     * Every path ends in one onFundRequestSettings call. Failure envelopes carry null data, so onFundRequestSettings must
     * handle a missing plan.
     */
    public void requestMoneyLimits(APIInterface apiIf, final DetailView act,
                                   String authToken, FundRequestListRequest req) {

        Call<FundRequestSettingResponse> call = apiIf.requestMoneyLimits(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                authToken,
                AppUtils.getAppSignature(),
                req);

        call.enqueue(new Callback<FundRequestSettingResponse>() {
            @Override
            public void onResponse(Call<FundRequestSettingResponse> call, Response<FundRequestSettingResponse> response) {

                if (response.isSuccessful()) {

                    Logger.log("I", logTag + "success");

                    FundRequestSettingResponse obj = response.body();
                    act.onFundRequestSettings(obj);

                } else {

                    Logger.log("I", logTag + "failure");

                    FundRequestSettingResponse obj =
                            new FundRequestSettingResponse(new FundRequestSettingResponse.FundRequestSettingResult("failure",
                                    connectionErrorMessage, errorCode, null));

                    act.onFundRequestSettings(obj);
                }
            }

            @Override
            public void onFailure(Call<FundRequestSettingResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);

                FundRequestSettingResponse obj =
                        new FundRequestSettingResponse(new FundRequestSettingResponse.FundRequestSettingResult("failure",
                                errMsg, errorCode, null));

                act.onFundRequestSettings(obj);
            }
        });
    }

    /**
     * Delivers transaction history to onMoreTransactionHistory. Every path ends in one onMoreTransactionHistory call, with null data
     * on failure.
     */
    public void loadTxnHistory(APIInterface apiIf, final LimitView act,
                               String authToken, TransactionRequest req) {

        Call<TransactionResponse> call = apiIf.txnHistory(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                authToken,
                AppUtils.getAppSignature(),
                req);

        call.enqueue(new Callback<TransactionResponse>() {
            @Override
            public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {

                if (response.isSuccessful()) {

                    Logger.log("I", logTag + "success");

                    TransactionResponse obj = response.body();
                    act.onMoreTransactionHistory(obj);

                } else {

                    Logger.log("I", logTag + "failure");

                    TransactionResponse obj = new TransactionResponse(
                            new TransactionResponse.TransactionResponseData("failure",
                                    connectionErrorMessage, errorCode, null));

                    act.onMoreTransactionHistory(obj);
                }
            }

            @Override
            public void onFailure(Call<TransactionResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);

                TransactionResponse obj = new TransactionResponse(
                        new TransactionResponse.TransactionResponseData("failure",
                                errMsg, errorCode, null));

                act.onMoreTransactionHistory(obj);
            }
        });
    }

    /**
     * Sends the same request as loadDisputes but delivers to onMoreHistoryFetched. Keep the two in
     * step when the request or the failure envelope changes.
     */
    public void loadDisputesForRemind(APIInterface apiIf, String authToken,
                                      DisputeListEnvelope req, final DisputeListener listener) {

        Call<DisputeListResponseEnvelope> callDisputes = apiIf.getDisputeList(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                authToken,
                AppUtils.getAppSignature(),
                req);

        callDisputes.enqueue(new Callback<DisputeListResponseEnvelope>() {

            @Override
            public void onResponse(Call<DisputeListResponseEnvelope> call, Response<DisputeListResponseEnvelope> response) {

                if (response.isSuccessful()) {

                    Logger.log("I", logTag + "success");

                    DisputeListResponseEnvelope obj = response.body();
                    listener.onMoreHistoryFetched(obj);

                } else {

                    Logger.log("I", logTag + "failure");

                    DisputeListResponseEnvelope.DisputeListResponse dlr = new DisputeListResponseEnvelope.DisputeListResponse(
                            "failure",
                            connectionErrorMessage,
                            errorCode,
                            null);

                    DisputeListResponseEnvelope res = new DisputeListResponseEnvelope(dlr);

                    listener.onMoreHistoryFetched(res);
                }
            }

            @Override
            public void onFailure(Call<DisputeListResponseEnvelope> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);

                DisputeListResponseEnvelope.DisputeListResponse dlr = new DisputeListResponseEnvelope.DisputeListResponse("failure", errMsg, errorCode, null);

                DisputeListResponseEnvelope res = new DisputeListResponseEnvelope(dlr);

                listener.onMoreHistoryFetched(res);
            }
        });
    }

    /**
     * Validates a mobile number and routes the result by the caller's filter. All three paths use
     * the same routing, so the choice between the flagged and the plain callback depends only on
     * the filter, never on the outcome.
     */
    public void validateMobileNumber(APIInterface apiIf, final DeviceInfoProvider deviceInfoProvider,
                                     String authToken, RegisteredMobileRequestEnvelope req,
                                     final String filter) {

        Call<MobileNumberResponseEnvelope> call =
                apiIf.validateMobileNo(
                        "6.2.2",
                        6222,
                        AppUtils.getPlatformName(),
                        "Customer",
                        authToken,
                        AppUtils.getAppSignature(),
                        req);

        // A "Y" filter sends the result to the flagged callback, anything else to the plain one.
        call.enqueue(new Callback<MobileNumberResponseEnvelope>() {

            @Override
            public void onResponse(Call<MobileNumberResponseEnvelope> call, Response<MobileNumberResponseEnvelope> response) {

                if (response.isSuccessful()) {

                    Logger.log("I", "success");

                    MobileNumberResponseEnvelope obj = response.body();
                    // The filter is compared case-insensitively, so "y" also selects the flagged
                    // callback. A null filter goes to onMobileValidated, because
                    // equalsIgnoreCase(null) returns false.
                    if ("Y".equalsIgnoreCase(filter)) {
                        deviceInfoProvider.onFlaggedMobileValidated(obj);
                    } else {
                        deviceInfoProvider.onMobileValidated(obj);
                    }

                } else {

                    Logger.log("I", "failure");

                    MobileNumberResponseEnvelope obj = new MobileNumberResponseEnvelope(
                            new MobileNumberResponseEnvelope.MobileNumberResponse(
                                    "failure", connectionErrorMessage, errorCode, null));

                    if ("Y".equalsIgnoreCase(filter)) {
                        deviceInfoProvider.onFlaggedMobileValidated(obj);
                    } else {
                        deviceInfoProvider.onMobileValidated(obj);
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileNumberResponseEnvelope> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());

                // The mapped message is not used here; the generic connection message is shown instead.
                SoloErrorMessageProvider.getErrorMessage(t);

                MobileNumberResponseEnvelope obj = new MobileNumberResponseEnvelope(
                        new MobileNumberResponseEnvelope.MobileNumberResponse(
                                "failure", connectionErrorMessage, errorCode, null));

                if ("Y".equalsIgnoreCase(filter)) {
                    deviceInfoProvider.onFlaggedMobileValidated(obj);
                } else {
                    deviceInfoProvider.onMobileValidated(obj);
                }
            }
        });
    }

    /**
     * Sends the same unlike request. Here position and noOfLikes are Strings, returned exactly as
     * given without parsing on every path.
     */
    public void unlikeDeal(APIInterface apiIf, String authToken,
                                          final DetailsView listener, DealLikeRequest req,
                                          final String position, final String noOfLikes) {

        Call<DealLikeResponse> call =
                apiIf.unlikeDeal(
                        "6.2.2",
                        6222,
                        AppUtils.getPlatformName(),
                        "Customer",
                        authToken,
                        AppUtils.getAppSignature(),
                        req);

        call.enqueue(new Callback<DealLikeResponse>() {

            @Override
            public void onResponse(Call<DealLikeResponse> call, Response<DealLikeResponse> response) {

                if (response.isSuccessful()) {

                    Logger.log("I", "success");

                    DealLikeResponse obj = response.body();
                    listener.onDealLikeResult(obj, position, noOfLikes);

                } else {

                    Logger.log("I", "failure");

                    DealLikeResponse obj =
                            new DealLikeResponse(new DealLikeResponse.Result("failure", connectionErrorMessage, errorCode, null));

                    listener.onDealLikeResult(obj, position, noOfLikes);
                }
            }

            @Override
            public void onFailure(Call<DealLikeResponse> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());

                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);

                DealLikeResponse obj = new DealLikeResponse(new DealLikeResponse.Result("failure",
                        errMsg, errorCode, null));

                listener.onDealLikeResult(obj, position, noOfLikes);
            }
        });
    }

    /*
     * Purpose : Handle api calls
     */
    /**
     * Requests split-pay item detail and reports through view.onSplitPayDetail. The method returns
     * nothing, so the caller must wait for that callback. The callback receives a result on
     * success, on a non-success response and on a thrown error alike.
     */
    public void splitPayItemDetail(APIInterface apiInterface, final ItemsView view,
                                   String authToken, SplitPayRequestDetailRequest splitPayRequestDetailRequest) {
        // The literal header values in front are identical in every request in this class, so a
        // change to one must be repeated in all of them. The caller's token always goes in the
        // fifth position, just before the app signature.
        final Call<SplitPayRequestDetailResponse> call = apiInterface.getSplitPayItemdetail("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), splitPayRequestDetailRequest);
        // Both overrides below always end by handing the view a result of the same type. The view
        // never needs a separate error path.
        call.enqueue(new Callback<SplitPayRequestDetailResponse>(){

            @Override
            public void onResponse(Call<SplitPayRequestDetailResponse> call, Response<SplitPayRequestDetailResponse> response) {
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    final SplitPayRequestDetailResponse result = response.body();
                    view.onSplitPayDetail(result);
                } else {
                    Logger.log("I",logTag+ "failure");
                    // The failure result is built locally with status "failure" and a null last
                    // argument. This way onSplitPayDetail is called exactly once on every path, and the
                    // view must cope with that null field.
                    final SplitPayRequestDetailResponse result = new SplitPayRequestDetailResponse(new SplitPayRequestDetailResponse.SplitPayRequestDetailResponseBody("failure", connectionErrorMessage, errorCode,null));
                    view.onSplitPayDetail(result);
                }
            }


            @Override
            public void onFailure(Call<SplitPayRequestDetailResponse> call, Throwable t) {
                Logger.log("I",logTag+ "Unexpected error : " + t.getMessage());
                // This turns the thrown error into the message shown to the user. The log line
                // above concatenates t.getMessage(), which prints as "null" when the throwable has
                // no message.
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final SplitPayRequestDetailResponse result = new SplitPayRequestDetailResponse(new SplitPayRequestDetailResponse.SplitPayRequestDetailResponseBody("failure", errorMessage, errorCode, null));
                view.onSplitPayDetail(result);
            }

        });
    }


    /**
     * Sends the alias update and reports through onBillerUpdate. Failure results use the same
     * "failure" status and errorCode as every other method in this class.
     */
    public void billerUpdate(APIInterface apiInterface, final CardView2 view,
                             String authToken, PayeeAliasUpdateRequest payeeAliasUpdateRequest) {
        final Call<ActionResponse> call = apiInterface.billerUpdate("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), payeeAliasUpdateRequest);
        call.enqueue(new Callback<ActionResponse>(){

            @Override
            public void onResponse(Call<ActionResponse> call, Response<ActionResponse> response) {
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    final ActionResponse result = response.body();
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
            public void onFailure(Call<ActionResponse> call, Throwable t) {
                Logger.log("I",logTag+ "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final ActionResponse result = new ActionResponse(new ActionResponse.ActionResponseBody("failure", errorMessage, errorCode, null));
                view.onBillerUpdate(result);
            }

        });
    }


    /**
     * Reports to onPayOnIdTransactionResponse on every path. When the request does not succeed, the
     * listener gets a locally built failure result.
     */
    public void getPayOnIdTxnDetails(APIInterface apiInterface, final DeviceInfoProvider listener, String authToken, PayOnIdTransactionRequestEnvelope body) {
        final Call<PayOnIdTransactionResponseEnvelope> call = apiInterface.getPayOnIdTxnDetails("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), body);
        call.enqueue(new Callback<PayOnIdTransactionResponseEnvelope>(){

            @Override
            public void onResponse(Call<PayOnIdTransactionResponseEnvelope> call, Response<PayOnIdTransactionResponseEnvelope> response) {
                if(response.isSuccessful()) {
                    Logger.log("I","success");
                    final PayOnIdTransactionResponseEnvelope result = response.body();
                    listener.onPayOnIdTransactionResponse(result);
                } else {
                    Logger.log("I","failure");
                    final PayOnIdTransactionResponseEnvelope result = new PayOnIdTransactionResponseEnvelope(new PayOnIdTransactionResponseEnvelope.PayOnIdTransactionResponse("failure",connectionErrorMessage, errorCode,null));
                    listener.onPayOnIdTransactionResponse(result);
                }
            }


            @Override
            public void onFailure(Call<PayOnIdTransactionResponseEnvelope> call, Throwable t) {
                Logger.log("I","Unexpected error : " + t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
                final PayOnIdTransactionResponseEnvelope result = new PayOnIdTransactionResponseEnvelope(new PayOnIdTransactionResponseEnvelope.PayOnIdTransactionResponse("failure",connectionErrorMessage, errorCode,null));
                listener.onPayOnIdTransactionResponse(result);
            }


        });
    }

    /**
     * Shares RowListView with deleteBiller. Each reports through its own callback, so the view can
     * tell which deletion finished.
     */
    public void deleteBillReminder(APIInterface apiInterface, final RowListView view,
                                   String authToken, CustomerPayeeRequest customerPayeeRequest) {
        final Call<AcknowledgementResponse> call = apiInterface.deleteBillReminder("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), customerPayeeRequest);
        call.enqueue(new Callback<AcknowledgementResponse>(){

            @Override
            public void onResponse(Call<AcknowledgementResponse> call, Response<AcknowledgementResponse> response) {
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    final AcknowledgementResponse result = response.body();
                    view.onBillReminderDeleted(result);
                } else {
                    Logger.log("I",logTag+ "failure");
                    // A locally built failure result, so onBillReminderDeleted-style callers
                    // always get a non-null result object even when the reply is unusable.
                    final AcknowledgementResponse result = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", connectionErrorMessage, errorCode,null));
                    view.onBillReminderDeleted(result);
                }
            }


            @Override
            public void onFailure(Call<AcknowledgementResponse> call, Throwable t) {
                Logger.log("I",logTag+ "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final AcknowledgementResponse result = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", errorMessage, errorCode, null));
                view.onBillReminderDeleted(result);
            }

        });
    }

    /**
     * Unlike splitPayItemDetail, this reports through onFriendSplitPayDetail with a
     * CustomerSplitPayDetailResponse, although the request type is the same
     * SplitPayRequestDetailRequest.
     */
    public void getSplitPayItemDetailForFriend(APIInterface apiInterface, final ItemsView view,
                                               String authToken, SplitPayRequestDetailRequest customerSplitPayDetailRequest) {
        final Call<CustomerSplitPayDetailResponse> call = apiInterface.getSplitPayItemdetailForFiend("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), customerSplitPayDetailRequest);
        call.enqueue(new Callback<CustomerSplitPayDetailResponse>(){


            @Override
            public void onResponse(Call<CustomerSplitPayDetailResponse> call, Response<CustomerSplitPayDetailResponse> response) {
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    final CustomerSplitPayDetailResponse result = response.body();
                    view.onFriendSplitPayDetail(result);
                } else {
                    Logger.log("I",logTag+ "failure");
                    final CustomerSplitPayDetailResponse result = new CustomerSplitPayDetailResponse(new CustomerSplitPayDetailResponse.CustomerSplitPayDetailResponseBody("failure", connectionErrorMessage, errorCode,null));
                    view.onFriendSplitPayDetail(result);
                }
            }


            @Override
            public void onFailure(Call<CustomerSplitPayDetailResponse> call, Throwable t) {
                Logger.log("I",logTag+ "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final CustomerSplitPayDetailResponse result = new CustomerSplitPayDetailResponse(new CustomerSplitPayDetailResponse.CustomerSplitPayDetailResponseBody("failure", errorMessage, errorCode,null));
                view.onFriendSplitPayDetail(result);
            }

        });
    }

    /**
     * Sends the profile update and reports through onUpdateKycResponse on every path, with a
     * CustomerAccountResponse in each case.
     */
    public void updateKyc(APIInterface apiInterface, final TitleView view,
                          String authToken, ProfileUpdateRequest profileUpdateRequest) {
        final Call<CustomerAccountResponse> call = apiInterface.updateKyc("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), profileUpdateRequest);
        call.enqueue(new Callback<CustomerAccountResponse>() {


            @Override
            public void onResponse(Call<CustomerAccountResponse> call, Response<CustomerAccountResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    final CustomerAccountResponse result = response.body();
                    view.onUpdateKycResponse(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    final CustomerAccountResponse result = new CustomerAccountResponse(new CustomerAccountResponse.CustomerAccountResponseBody("failure", connectionErrorMessage, errorCode,null));
                    view.onUpdateKycResponse(result);
                }
            }


            @Override
            public void onFailure(Call<CustomerAccountResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final CustomerAccountResponse result = new CustomerAccountResponse(new CustomerAccountResponse.CustomerAccountResponseBody("failure", errorMessage, errorCode,null));
                view.onUpdateKycResponse(result);
            }

        });
    }


    /**
     * Requests a page of transactions through the envelope. As with getPayOnIdTxnDetails, the
     * result reaches onPayOnIdTxns on every path.
     */
    public void getPayOnIdTxns(APIInterface apiInterface, final DeviceInfoProvider listener, String authToken, PagedTransactionRequestEnvelope pagedTransactionRequestEnvelope) {
        final Call<PayOnIdTransactionsListResponseEnvelope> call = apiInterface.getPayOnIdTxns("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), pagedTransactionRequestEnvelope);
        call.enqueue(new Callback<PayOnIdTransactionsListResponseEnvelope>(){

            @Override
            public void onResponse(Call<PayOnIdTransactionsListResponseEnvelope> call, Response<PayOnIdTransactionsListResponseEnvelope> response) {
                if(response.isSuccessful()) {
                    Logger.log("I","success");
                    final PayOnIdTransactionsListResponseEnvelope result = response.body();
                    listener.onPayOnIdTxns(result);
                } else {
                    Logger.log("I","failure");
                    final PayOnIdTransactionsListResponseEnvelope result = new PayOnIdTransactionsListResponseEnvelope(new PayOnIdTransactionsListResponseEnvelope.PayOnIdTransactionsListResponse("failure",connectionErrorMessage, errorCode,null));
                    listener.onPayOnIdTxns(result);
                }
            }


            @Override
            public void onFailure(Call<PayOnIdTransactionsListResponseEnvelope> call, Throwable t) {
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
                             String authToken, CustomerPayeeRequest customerPayeeRequest) {
        final Call<AcknowledgementResponse> call = apiInterface.deleteBiller("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), customerPayeeRequest);
        call.enqueue(new Callback<AcknowledgementResponse>(){

            @Override
            public void onResponse(Call<AcknowledgementResponse> call, Response<AcknowledgementResponse> response) {
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    final AcknowledgementResponse result = response.body();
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
            public void onFailure(Call<AcknowledgementResponse> call, Throwable t) {
                Logger.log("I",logTag+ "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final AcknowledgementResponse result = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", errorMessage, errorCode, null));
                view.onBillerDeleted(result);
            }

        });
    }

    /**
     * Asks for the transfer limit and reports through onTransferLimitResponse. On the failure branches the limit
     * field is passed as null, so the view must check the status before reading it.
     */
    public void getTransferLimit(APIInterface apiInterface, final PassengerView view,
                                 String authToken, TransferLimitRequest transferLimitRequest) {
        final Call<TransferLimitResponse> call = apiInterface.getTransferLimit("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), transferLimitRequest);
        call.enqueue(new Callback<TransferLimitResponse>(){

            @Override
            public void onResponse(Call<TransferLimitResponse> call, Response<TransferLimitResponse> response) {
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    final TransferLimitResponse result = response.body();
                    view.onTransferLimitResponse(result);
                } else {
                    Logger.log("I",logTag+ "failure");
                    // The view must check the status before reading the limit, because this result
                    // is built here with a null last field.
                    final TransferLimitResponse result = new TransferLimitResponse(new TransferLimitResponse.TransferLimitResponseBody("failure", connectionErrorMessage, errorCode,null));
                    view.onTransferLimitResponse(result);
                }
            }


            @Override
            public void onFailure(Call<TransferLimitResponse> call, Throwable t) {
                Logger.log("I",logTag+ "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final TransferLimitResponse result = new TransferLimitResponse(new TransferLimitResponse.TransferLimitResponseBody("failure", errorMessage, errorCode, null));
                view.onTransferLimitResponse(result);
            }

        });
    }

    /**
     * The failure body class here is PaymentOptionsCountResponseData rather than a class ending in
     * Body. Check the constructor shape before copying a failure branch from another method.
     */
    public void updatePaymentOption(APIInterface apiInterface, final ConsentListener view,
                                    String authToken, AliasUpdateRequest customerPaymentOptionRequest) {
        final Call<PaymentOptionsCountResponse2> call = apiInterface.paymentOptionUpdate("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), customerPaymentOptionRequest);
        call.enqueue(new Callback<PaymentOptionsCountResponse2>() {


            @Override
            public void onResponse(Call<PaymentOptionsCountResponse2> call, Response<PaymentOptionsCountResponse2> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    final PaymentOptionsCountResponse2 result = response.body();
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
            public void onFailure(Call<PaymentOptionsCountResponse2> call, Throwable t) {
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
    public void getPayeeTxnList(APIInterface apiInterface, String authToken, BeneficiaryTxnListRequest beneficiaryTxnListRequest, final PayeeView view) {
        final Call<BeneficiaryTxnListResponse> call = apiInterface.getPayeeTxnList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), beneficiaryTxnListRequest);
        call.enqueue(new Callback<BeneficiaryTxnListResponse>(){

            @Override
            public void onResponse(Call<BeneficiaryTxnListResponse> call, Response<BeneficiaryTxnListResponse> response) {
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    final BeneficiaryTxnListResponse result = response.body();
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
            public void onFailure(Call<BeneficiaryTxnListResponse> call, Throwable t) {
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
    public void deleteOutletFromFav(APIInterface apiInterface, String authToken, final OutletView view,
                                    ShortcutRemoveRequest shortcutRemoveRequest) {
        final Call<AcknowledgementResponse> call = apiInterface.deleteOutletToFav("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), shortcutRemoveRequest);
        call.enqueue(new Callback<AcknowledgementResponse>(){

            @Override
            public void onResponse(Call<AcknowledgementResponse> call, Response<AcknowledgementResponse> response) {
                if(response.isSuccessful()) {
                    Logger.log("I","success");
                    final AcknowledgementResponse result = response.body();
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
            public void onFailure(Call<AcknowledgementResponse> call, Throwable t) {
                Logger.log("I","Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final AcknowledgementResponse result = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", errorMessage, errorCode,null));
                view.onOutletDeletedFromFav(result);
            }

        });
    }

    /**
     * Starts a person-to-person send and reports through onP2pSendResponse. A failure result carries
     * errorCode and a null last field, never a partial transfer.
     */
    public void initP2pSend(APIInterface apiInterface, final MenuView view,
                            String authToken, TransferRequest transferRequest) {
        final Call<com.syrovex.digital.payApp.api.profile.TransferResponse> call = apiInterface.initP2pSend("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), transferRequest);
        call.enqueue(new Callback<com.syrovex.digital.payApp.api.profile.TransferResponse>(){

            @Override
            public void onResponse(Call<com.syrovex.digital.payApp.api.profile.TransferResponse> call, Response<com.syrovex.digital.payApp.api.profile.TransferResponse> response) {
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    final com.syrovex.digital.payApp.api.profile.TransferResponse result = response.body();
                    view.onP2pSendResponse(result);
                } else {
                    Logger.log("I",logTag+ "failure");
                    // Built here rather than read from the reply, so onP2pSendResponse always receives
                    // a TransferResponse on this branch.
                    final com.syrovex.digital.payApp.api.profile.TransferResponse result = new com.syrovex.digital.payApp.api.profile.TransferResponse(new com.syrovex.digital.payApp.api.profile.TransferResponse.TransferResponseBody("failure", connectionErrorMessage, errorCode,null));
                    view.onP2pSendResponse(result);
                }
            }


            @Override
            public void onFailure(Call<com.syrovex.digital.payApp.api.profile.TransferResponse> call, Throwable t) {
                Logger.log("I",logTag+ "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                final com.syrovex.digital.payApp.api.profile.TransferResponse result = new com.syrovex.digital.payApp.api.profile.TransferResponse(new com.syrovex.digital.payApp.api.profile.TransferResponse.TransferResponseBody("failure", errorMessage, errorCode, null));
                view.onP2pSendResponse(result);
            }

        });
    }

    /**
     * No view or listener is passed in, so the outcome of this request shows up only in the log.
     * Callers get nothing back and have no hook to react to failure.
     */
    public void updateReferrals(APIInterface apiInterface, String authToken, ReferralLinkRequest customerReferralRequest) {
        final Call<AcknowledgementResponse> call = apiInterface.updateReferrals("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), customerReferralRequest);
        call.enqueue(new Callback<AcknowledgementResponse>(){

            @Override
            public void onResponse(Call<AcknowledgementResponse> call, Response<AcknowledgementResponse> response) {
                if(response.isSuccessful()) {
                    // Only logged. Nothing is reported back to the caller on either branch or on a
                    // thrown error.
                    Logger.log("I","ReferralUpdation success");

                } else {
                    Logger.log("I","ReferralUpdation failure");

                }
            }


            @Override
            public void onFailure(Call<AcknowledgementResponse> call, Throwable t) {
                Logger.log("I","ReferralUpdation error : " + t.getMessage());

            }

        });
    }

    /*
     * Every method here follows one pattern. It builds a fresh Retrofit Call, because a Call can be
     * enqueued only once, and the listener is then called exactly once per request. On a successful
     * HTTP status the listener gets the parsed body. On any other status, or a transport or conversion
     * failure, it gets a response built here with status "failure", errorCode and null data.
     */
    // Fetch the split pay requests of the customer.
    public void fetchSplitPayRequests(APIInterface apiInterFace, String authToken, SplitPayHistoryRequest loanListRequest, TileView view) {

        // Every call in this class sends the same "6.2.2" and 6222 pair, "Customer", the platform
        // name and the app signature. A change to one of these values has to be made in every
        // method. Here, unlike the encrypted calls, the request object is sent as given.
        Call<SplitPayReceivedResponse> call = apiInterFace.getSplitPayRequests("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), loanListRequest);

        call.enqueue(new Callback<SplitPayReceivedResponse>() {
            @Override
            public void onResponse(Call<SplitPayReceivedResponse> call, Response<SplitPayReceivedResponse> response) {

                // isSuccessful covers 2xx status codes only. Any other status is not passed on
                // from the server. The listener instead gets connectionErrorMessage, so whatever
                // the server put in the error body never reaches the listener.
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    SplitPayReceivedResponse customerInfoResponse = response.body();
                    view.onMoreSplitPayRequestsLoaded(customerInfoResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // The built failure response carries null as its last argument. Listeners must
                    // handle that null payload together with the "failure" status before reading
                    // data.
                    SplitPayReceivedResponse customerInfoResponse = new SplitPayReceivedResponse(new SplitPayReceivedResponse.SplitPayReceivedResponseData("failure", connectionErrorMessage, errorCode, null));
                    view.onMoreSplitPayRequestsLoaded(customerInfoResponse);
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
                view.onMoreSplitPayRequestsLoaded(customerInfoResponse);
            }
        });

    }

    // Delete a payment option; the request is encrypted with the session key before it is sent.
    public void deletePaymentOption(APIInterface apiInterFace, ConsentListener listener, String authToken, PinRequest deleteOptionRequest) {

        // The request is turned into JSON, encrypted with the session key from the listener's
        // context, and the result is parsed back into a PinRequest. That parse only works while
        // encryptRequest returns JSON whose fields match PinRequest. All of this runs on the
        // calling thread before enqueue, so an exception thrown here reaches the caller and
        // listener gets no callback.
        Call<PaymentOptionsCountResponse> call = apiInterFace.paymentOptionDelete("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(),
                new Gson().fromJson(
                        RequestEncryptor.encryptRequest(
                                new Gson().toJson(deleteOptionRequest),
                                AppUtils.getDecryptedSessionKey(listener.getContext())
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
                    listener.onPaymentOptionDeleted(paymentOptionsCountResonse);
                } else {
                    Logger.log("I", logTag + "failure");
                    PaymentOptionsCountResponse paymentOptionsCountResonse = new PaymentOptionsCountResponse(new PaymentOptionsCountResponse.PaymentOptionsCountResponseBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onPaymentOptionDeleted(paymentOptionsCountResonse);
                }

            }

            @Override
            public void onFailure(Call<PaymentOptionsCountResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                PaymentOptionsCountResponse paymentOptionsCountResonse = new PaymentOptionsCountResponse(new PaymentOptionsCountResponse.PaymentOptionsCountResponseBody("failure", errorMessage, errorCode, null));

                listener.onPaymentOptionDeleted(paymentOptionsCountResonse);

            }
        });

    }

    // Fetch the transfer limits.
    public void fetchTransferLimits(APIInterface apiInterFace, MenuView view, String authToken, AccountTransferTypeRequest accountTransferTypeRequest) {

        Call<com.syrovex.digital.payApp.api.profile.TransferLimitResponse> call = apiInterFace.GetTransferLimits("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), accountTransferTypeRequest);

        // Failures still call onTransferLimitsResponse, with null data. A menu built from this response must
        // handle a missing limits payload.
        call.enqueue(new Callback<com.syrovex.digital.payApp.api.profile.TransferLimitResponse>() {
            @Override
            public void onResponse(Call<com.syrovex.digital.payApp.api.profile.TransferLimitResponse> call, Response<com.syrovex.digital.payApp.api.profile.TransferLimitResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    com.syrovex.digital.payApp.api.profile.TransferLimitResponse transferLimitResponse = response.body();
                    view.onTransferLimitsResponse(transferLimitResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    com.syrovex.digital.payApp.api.profile.TransferLimitResponse transferLimitResponse = new com.syrovex.digital.payApp.api.profile.TransferLimitResponse(new com.syrovex.digital.payApp.api.profile.TransferLimitResponse.TransferLimitResponseData("failure", connectionErrorMessage, errorCode, null));
                    view.onTransferLimitsResponse(transferLimitResponse);
                }

            }

            @Override
            public void onFailure(Call<com.syrovex.digital.payApp.api.profile.TransferLimitResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                com.syrovex.digital.payApp.api.profile.TransferLimitResponse transferLimitResponse = new com.syrovex.digital.payApp.api.profile.TransferLimitResponse(new com.syrovex.digital.payApp.api.profile.TransferLimitResponse.TransferLimitResponseData("failure", errorMessage, errorCode, null));
                view.onTransferLimitsResponse(transferLimitResponse);

            }
        });

    }

    // Update a friend's details.
    public void updateFriend(APIInterface apiInterFace, SectionView view, String authToken, UpdateFriendNickNameRequest updateFriendNickNameRequest) {

        Call<FriendTransactionDetailResponse> call = apiInterFace.updateFriend("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), updateFriendNickNameRequest);

        // The update result goes to onFriendUpdated in every path, including failures where the payload
        // is null.
        call.enqueue(new Callback<FriendTransactionDetailResponse>() {
            @Override
            public void onResponse(Call<FriendTransactionDetailResponse> call, Response<FriendTransactionDetailResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    FriendTransactionDetailResponse UpdateFriendResponse = response.body();
                    view.onFriendUpdated(UpdateFriendResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    FriendTransactionDetailResponse UpdateFriendResponse = new FriendTransactionDetailResponse(new FriendTransactionDetailResponse.FriendTransactionDetailResponseData("failure", connectionErrorMessage, errorCode, null));
                    view.onFriendUpdated(UpdateFriendResponse);
                }

            }

            @Override
            public void onFailure(Call<FriendTransactionDetailResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                FriendTransactionDetailResponse UpdateFriendResponse = new FriendTransactionDetailResponse(new FriendTransactionDetailResponse.FriendTransactionDetailResponseData("failure", errorMessage, errorCode, null));
                view.onFriendUpdated(UpdateFriendResponse);
            }
        });

    }

    // Fetch notification details; on a failed call the generic connection message is reported.
    public void fetchNotificationDetails(APIInterface apiInterFace, FundRejectListener listener, String authToken, NotificationDetailRequest notificationDetailRequest) {

        Call<NotificationDataResponse> call = apiInterFace.getNotificationDetails("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), notificationDetailRequest);

        // Unlike most methods here, this one logs success and failure without logTag.
        call.enqueue(new Callback<NotificationDataResponse>() {
            @Override
            public void onResponse(Call<NotificationDataResponse> call, Response<NotificationDataResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    NotificationDataResponse customerInfoResponse = response.body();
                    listener.onNotificationDetails(customerInfoResponse);
                } else {
                    Logger.log("I", "failure");
                    NotificationDataResponse customerInfoResponse = new NotificationDataResponse(new NotificationDataResponse.NotificationDataResponseBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onNotificationDetails(customerInfoResponse);
                }

            }

            @Override
            public void onFailure(Call<NotificationDataResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());

                // Unlike the other methods, the listener here always receives
                // connectionErrorMessage, whatever the throwable was.
                SoloErrorMessageProvider.getErrorMessage(t);
                NotificationDataResponse customerInfoResponse = new NotificationDataResponse(new NotificationDataResponse.NotificationDataResponseBody("failure", connectionErrorMessage, errorCode, null));
                listener.onNotificationDetails(customerInfoResponse);
            }
        });

    }

    // Delete a friend.
    public void removeFriend(APIInterface apiInterFace, SectionView view, String authToken, UpdateFriendNickNameRequest updateFriendNickNameRequest) {

        Call<GenericResponse> call = apiInterFace.deleteFriend("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), updateFriendNickNameRequest);

        // The delete result goes to onFriendRemoved on the same SectionView used by updateFriend. That
        // listener gets both kinds of results and must tell them apart by their response type.
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    GenericResponse removeFriendResponse = response.body();
                    view.onFriendRemoved(removeFriendResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    GenericResponse removeFriendResponse = new GenericResponse(new GenericResponse.GenericResponseData("failure", connectionErrorMessage, errorCode, null));
                    view.onFriendRemoved(removeFriendResponse);
                }

            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                GenericResponse removeFriendResponse = new GenericResponse(new GenericResponse.GenericResponseData("failure", errorMessage, errorCode, null));
                view.onFriendRemoved(removeFriendResponse);
            }
        });

    }

    // Fetch the wallet list.
    public void fetchWalletList(APIInterface apiInterFace, AccountListView view, String authToken, WalletRequest walletRequest) {

        // This calls getWalletList and reports through showWalletList. The request is sent
        // unencrypted.
        Call<AccountListResponse> call = apiInterFace.getWalletList("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), walletRequest);

        call.enqueue(new Callback<AccountListResponse>() {
            @Override
            public void onResponse(Call<AccountListResponse> call, Response<AccountListResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    AccountListResponse accountListResponse = response.body();
                    view.showWalletList(accountListResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    AccountListResponse accountListResponse = new AccountListResponse(new AccountListResponse.AccountListResponseBody("failure", connectionErrorMessage, errorCode, null));
                    view.showWalletList(accountListResponse);
                }

            }

            @Override
            public void onFailure(Call<AccountListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                AccountListResponse accountListResponse = new AccountListResponse(new AccountListResponse.AccountListResponseBody("failure", errorMessage, errorCode, null));
                view.showWalletList(accountListResponse);
            }
        });


    }

    // Validate the auth credential; the request is encrypted with the session key before it is sent.
    public void validateAuthCredential(APIInterface apiInterFace, PaymentView paymentView, String authToken, CardPinValidationRequest debitCredentialRequest) {

        // This builds the encrypted request the same way as deletePaymentOption, so the same rules
        // apply: encryptRequest must return JSON that parses into CardPinValidationRequest, the
        // session key comes from paymentView's context, and an exception thrown here reaches the
        // caller instead of onFailure.
        Call<CardPinValidationResponse> call = apiInterFace.validateAuthCredential("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(),
                new Gson().fromJson(
                        RequestEncryptor.encryptRequest(
                                new Gson().toJson(debitCredentialRequest),
                                AppUtils.getDecryptedSessionKey(paymentView.getContext())
                        ),
                        CardPinValidationRequest.class
                )
        );

        // Both a rejected credential and a transport failure come back through
        // onCardPinValidated. The status and message are the only way to tell a wrong
        // credential from a failed request.
        call.enqueue(new Callback<CardPinValidationResponse>() {
            @Override
            public void onResponse(Call<CardPinValidationResponse> call, Response<CardPinValidationResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    CardPinValidationResponse cardPinValidationResponse = response.body();
                    paymentView.onCardPinValidated(cardPinValidationResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    CardPinValidationResponse cardPinValidationResponse = new CardPinValidationResponse(new CardPinValidationResponse.CardPinValidationResponseBody("failure", connectionErrorMessage, errorCode, null));
                    paymentView.onCardPinValidated(cardPinValidationResponse);
                }

            }

            @Override
            public void onFailure(Call<CardPinValidationResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                CardPinValidationResponse cardPinValidationResponse = new CardPinValidationResponse(new CardPinValidationResponse.CardPinValidationResponseBody("failure", errorMessage, errorCode, null));

                paymentView.onCardPinValidated(cardPinValidationResponse);

            }
        });


    }

    // Fetch the outlet list.
    public void fetchOutletList(APIInterface apiInterFace, String authToken, MerchantListListener listener, OutletSearchRequest searchRequest) {

        // This sends the same getOutletList request as the DirectPaymentView overload. Only the
        // listener type differs, and neither method prefixes its log lines with logTag.
        Call<OutletSearchResponse> call = apiInterFace.getOutletList("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), searchRequest);

        call.enqueue(new Callback<OutletSearchResponse>() {
            @Override
            public void onResponse(Call<OutletSearchResponse> call, Response<OutletSearchResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    OutletSearchResponse outletListResponse = response.body();
                    listener.onMerchantsResponse(outletListResponse);
                } else {
                    Logger.log("I", "failure");
                    OutletSearchResponse outletListResponse = new OutletSearchResponse(new OutletSearchResponse.OutletSearchResult("failure", connectionErrorMessage, errorCode, null));
                    listener.onMerchantsResponse(outletListResponse);
                }

            }

            @Override
            public void onFailure(Call<OutletSearchResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                OutletSearchResponse outletListResponse = new OutletSearchResponse(new OutletSearchResponse.OutletSearchResult("failure", errorMessage, errorCode, null));

                listener.onMerchantsResponse(outletListResponse);
            }
        });


    }

    // Delete a split pay record; the list position is handed back to the listener.
    public void removeSplitPayRecord(APIInterface apiInterFace, ItemsView view, String authToken, SplitPayContributorRequest splitPayRecordDeleteRequest, int position) {

        // position is only carried through; it is never sent to the server. It goes back unchanged
        // on success, on a non-2xx status and on failure, so the caller can update the row that
        // started the delete whatever the outcome.
        Call<GenericResponse> call = apiInterFace.deleteSplitPayRecord("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), splitPayRecordDeleteRequest);

        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    GenericResponse removeSplitPayRecordResponse = response.body();
                    // The success path also passes position. The listener therefore gets the same
                    // index in all three paths and has to check the response status before
                    // removing the row.
                    view.onSplitPayRecordRemoved(removeSplitPayRecordResponse, position);
                } else {
                    Logger.log("I", logTag + "failure");
                    GenericResponse removeSplitPayRecordResponse = new GenericResponse(new GenericResponse.GenericResponseData("failure", connectionErrorMessage, errorCode, null));
                    view.onSplitPayRecordRemoved(removeSplitPayRecordResponse, position);
                }

            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                GenericResponse removeSplitPayRecordResponse = new GenericResponse(new GenericResponse.GenericResponseData("failure", errorMessage, errorCode, null));
                view.onSplitPayRecordRemoved(removeSplitPayRecordResponse, position);
            }
        });

    }

    // Fetch the MaxAct details.
    public void fetchMaxActDetails(APIInterface apiInterFace, String authToken, CustomerIdRequest OtherTypesIdRequest, UploadView view) {

        // The failure body for this response type is WalletDetailResponse.Response. The "failure",
        // message, errorCode and null arguments follow the same order as the other response types.
        Call<WalletDetailResponse> call = apiInterFace.getMaxActDetails("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), OtherTypesIdRequest);

        call.enqueue(new Callback<WalletDetailResponse>() {
            @Override
            public void onResponse(Call<WalletDetailResponse> call, Response<WalletDetailResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    WalletDetailResponse customerInfoResponse = response.body();
                    view.onUpload(customerInfoResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    WalletDetailResponse customerInfoResponse = new WalletDetailResponse(new WalletDetailResponse.Response("failure", connectionErrorMessage, errorCode, null));
                    view.onUpload(customerInfoResponse);
                }

            }

            @Override
            public void onFailure(Call<WalletDetailResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                WalletDetailResponse customerInfoResponse = new WalletDetailResponse(new WalletDetailResponse.Response("failure", errorMessage, errorCode, null));
                view.onUpload(customerInfoResponse);
            }
        });

    }

    // Validate the auth credential; the request is encrypted with the session key before it is sent.
    public void validateAuthCredential(APIInterface apiInterFace, ProfileView2 view, String authToken, CardPinValidationRequest debitCredentialRequest) {

        // This sends the same encrypted validateAuthCredential request as
        // the PaymentView overload. Only the listener differs: the result goes to onCurrentPinValidated
        // instead of onCardPinValidated. Keep the request building in step with that method.
        Call<CardPinValidationResponse> call = apiInterFace.validateAuthCredential("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(),
                new Gson().fromJson(
                        RequestEncryptor.encryptRequest(
                                new Gson().toJson(debitCredentialRequest),
                                AppUtils.getDecryptedSessionKey(view.getContext())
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
                    view.onCurrentPinValidated(cardPinValidationResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    CardPinValidationResponse cardPinValidationResponse = new CardPinValidationResponse(new CardPinValidationResponse.CardPinValidationResponseBody("failure", connectionErrorMessage, errorCode, null));
                    view.onCurrentPinValidated(cardPinValidationResponse);
                }

            }

            @Override
            public void onFailure(Call<CardPinValidationResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                CardPinValidationResponse cardPinValidationResponse = new CardPinValidationResponse(new CardPinValidationResponse.CardPinValidationResponseBody("failure", errorMessage, errorCode, null));

                view.onCurrentPinValidated(cardPinValidationResponse);

            }
        });


    }

    // Fetch the outlet list.
    public void fetchOutletList(APIInterface apiInterFace, String authToken, DirectPaymentView view, OutletSearchRequest searchRequest) {

        // This mirrors fetchOutletList but reports to a DirectPaymentView. A change to the request
        // or to the failure handling belongs in both methods.
        Call<OutletSearchResponse> call = apiInterFace.getOutletList("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), searchRequest);

        call.enqueue(new Callback<OutletSearchResponse>() {
            @Override
            public void onResponse(Call<OutletSearchResponse> call, Response<OutletSearchResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    OutletSearchResponse outletListResponse = response.body();
                    view.showOutlets(outletListResponse);
                } else {
                    Logger.log("I", "failure");
                    OutletSearchResponse outletListResponse = new OutletSearchResponse(new OutletSearchResponse.OutletSearchResult("failure", connectionErrorMessage, errorCode, null));
                    view.showOutlets(outletListResponse);
                }

            }

            @Override
            public void onFailure(Call<OutletSearchResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());

                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                OutletSearchResponse outletListResponse = new OutletSearchResponse(new OutletSearchResponse.OutletSearchResult("failure", errorMessage, errorCode, null));

                view.showOutlets(outletListResponse);
            }
        });


    }

    // Sends requests to the API and passes each result, or a failure result built here, back to the calling view.
    /**
     * Nothing is reported back to a caller. Success, a non-success reply and a thrown error are
     * all only logged. mContext is not used.
     */
    public void addDevice(APIInterface apiInterface, String authToken, DeviceRegistrationRequest deviceRegistrationRequest, Context mContext){
        // Every call in this class sends "6.2.2", 6222, the platform name, "Customer" and the app
        // signature ahead of the token. Change them together so all requests stay alike.
        apiInterface.deviceAdd("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), deviceRegistrationRequest)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                        } else {
                            Logger.log("I", logTag + "failure");
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // If t carries no message, this logs "Unexpected error : null".
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        SoloErrorMessageProvider.getErrorMessage(t);

                    }
                });
    }

    /**
     * Two values go out: AppUtils.getAppSignature() in the shared slot and the caller's
     * appCheckToken as its own argument. Their order must match initRegister's parameters. The view
     * gets exactly one onInitRegistrationResponse call per request on every path.
     */
    public void initRegistration(APIInterface apiInterface, final ReceiptView screen, String authToken, String appCheckToken, RequestOtpRequest requestOtpRequest) {

        apiInterface.initRegister("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), appCheckToken, requestOtpRequest)
                .enqueue(new Callback<com.syrovex.digital.payApp.api.dto2.OtpTimerResponse>() {
                    @Override
                    public void onResponse(Call<com.syrovex.digital.payApp.api.dto2.OtpTimerResponse> call, Response<com.syrovex.digital.payApp.api.dto2.OtpTimerResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            com.syrovex.digital.payApp.api.dto2.OtpTimerResponse modelReceipt = response.body();
                            screen.onInitRegistrationResponse(modelReceipt);
                        } else {
                            Logger.log("I", logTag + "failure");
                            // This failure result is built locally with status "failure",
                            // errorCode and a null last field. It goes to the same onInitRegistrationResponse call
                            // as a real reply, so the view must tell the two apart by its
                            // contents.
                            com.syrovex.digital.payApp.api.dto2.OtpTimerResponse modelReceipt = new com.syrovex.digital.payApp.api.dto2.OtpTimerResponse(new com.syrovex.digital.payApp.api.dto2.OtpTimerResponse.OtpTimerResult(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.onInitRegistrationResponse(modelReceipt);
                        }
                    }

                    @Override
                    public void onFailure(Call<com.syrovex.digital.payApp.api.dto2.OtpTimerResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        // On a thrown error the message comes from SoloErrorMessageProvider, not
                        // from connectionErrorMessage.
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        com.syrovex.digital.payApp.api.dto2.OtpTimerResponse modelReceipt = new com.syrovex.digital.payApp.api.dto2.OtpTimerResponse(new com.syrovex.digital.payApp.api.dto2.OtpTimerResponse.OtpTimerResult(
                                "failure", errorMessage, errorCode, null));
                        screen.onInitRegistrationResponse(modelReceipt);
                    }
                });
    }

    /**
     * The view receives exactly one onPasswordValidated call per request, with either the server's reply
     * or a locally built failure.
     */
    public void validateAuthCredential(APIInterface apiInterface, final SummaryView screen, String authToken, CardPinValidationRequest cardPinValidationRequest) {
        // The request body is encrypted with the session key before it is sent
        apiInterface.validateAuthCredential("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(cardPinValidationRequest), AppUtils.getDecryptedSessionKey(screen.getContext())), CardPinValidationRequest.class))
                .enqueue(new Callback<CardPinValidationResponse>() {
                    @Override
                    public void onResponse(Call<CardPinValidationResponse> call, Response<CardPinValidationResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            CardPinValidationResponse modelReceipt = response.body();
                            screen.onPasswordValidated(modelReceipt);
                        } else {
                            Logger.log("I", logTag + "failure");
                            // A non-success reply is not read. The view sees
                            // connectionErrorMessage, errorCode and a null last field instead.
                            CardPinValidationResponse modelReceipt = new CardPinValidationResponse(new CardPinValidationResponse.CardPinValidationResponseBody(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.onPasswordValidated(modelReceipt);
                        }
                    }

                    @Override
                    public void onFailure(Call<CardPinValidationResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        CardPinValidationResponse modelReceipt = new CardPinValidationResponse(new CardPinValidationResponse.CardPinValidationResponseBody(
                                "failure", errorMessage, errorCode, null));
                        screen.onPasswordValidated(modelReceipt);
                    }
                });
    }

    /**
     * Every outcome ends in one onSelectableMobileListResponse call. Failures arrive as a locally built
     * envelope with status "failure" and a null last field.
     */
    public void fetchPayOnIdSuccessTxns(APIInterface apiInterface, String authToken, PagedCustomerRequestEnvelope pagedCustomerRequestEnvelope, final DeviceInfoProvider screen){

        apiInterface.getPayOnIdSuccessTxns("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), pagedCustomerRequestEnvelope)
                .enqueue(new Callback<SelectableMobileListResponseEnvelope>() {
                    @Override
                    public void onResponse(Call<SelectableMobileListResponseEnvelope> call, Response<SelectableMobileListResponseEnvelope> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            SelectableMobileListResponseEnvelope payOnIdMobileResponse = response.body();
                            screen.onSelectableMobileListResponse(payOnIdMobileResponse);
                        } else {
                            Logger.log("I", logTag + "failure");
                            SelectableMobileListResponseEnvelope payOnIdMobileResponse = new SelectableMobileListResponseEnvelope(new SelectableMobileListResponseEnvelope.SelectableMobileListResponse(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.onSelectableMobileListResponse(payOnIdMobileResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<SelectableMobileListResponseEnvelope> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        SelectableMobileListResponseEnvelope payOnIdMobileResponse = new SelectableMobileListResponseEnvelope(new SelectableMobileListResponseEnvelope.SelectableMobileListResponse(
                                "failure", errorMessage, errorCode, null));
                        screen.onSelectableMobileListResponse(payOnIdMobileResponse);
                    }
                });
    }

    /**
     * Every outcome ends in one showWalletCreated call. These log lines carry no logTag prefix.
     */
    public void createWallet(APIInterface apiInterface, String authToken, final ShopSession screen, CustomerRegistrationRequest customerRegistrationRequest) {
        apiInterface.createWallet("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), customerRegistrationRequest)
                .enqueue(new Callback<CustomerRegistrationResponse>() {
                    @Override
                    public void onResponse(Call<CustomerRegistrationResponse> call, Response<CustomerRegistrationResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", "success");
                            CustomerRegistrationResponse customerRegistrationResponse = response.body();
                            screen.showWalletCreated(customerRegistrationResponse);
                        } else {
                            Logger.log("I", "failure");
                            // A rejected creation reaches the view as connectionErrorMessage, so
                            // it looks the same as a connection problem.
                            CustomerRegistrationResponse customerRegistrationResponse = new CustomerRegistrationResponse(new CustomerRegistrationResponse.CustomerRegistrationResult(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.showWalletCreated(customerRegistrationResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerRegistrationResponse> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        CustomerRegistrationResponse customerRegistrationResponse = new CustomerRegistrationResponse(new CustomerRegistrationResponse.CustomerRegistrationResult(
                                "failure", errorMessage, errorCode, null));
                        screen.showWalletCreated(customerRegistrationResponse);
                    }
                });
    }

    /**
     * method is handed back unchanged with every result, whether success, non-success reply or
     * thrown error.
     */
    public void uploadKycDocuments(APIInterface apiInterface, final ReceiptView screen, String authToken, DocumentUploadRequest documentUploadRequest, final int method) {
        apiInterface.uploadKycDocuments("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), documentUploadRequest)
                .enqueue(new Callback<GenericResponse>() {
                    @Override
                    public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            GenericResponse modelReceipt = response.body();
                            screen.onKycDocumentsUploaded(modelReceipt, method);
                        } else {
                            Logger.log("I", logTag + "failure");
                            // A non-success reply is replaced by a GenericResponse carrying
                            // connectionErrorMessage, errorCode and a null last field.
                            GenericResponse modelReceipt = new GenericResponse(new GenericResponse.GenericResponseData(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.onKycDocumentsUploaded(modelReceipt, method);
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        GenericResponse modelReceipt = new GenericResponse(new GenericResponse.GenericResponseData(
                                "failure", errorMessage, errorCode, null));
                        screen.onKycDocumentsUploaded(modelReceipt, method);
                    }
                });
    }

    public void validateBiller(APIInterface apiInterface, final AuthSession screen, String authToken, PayeeLookupRequest externalPaymentRequest) {
        // The request body is encrypted with the session key before it is sent
        apiInterface.validateBiller("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(externalPaymentRequest), AppUtils.getDecryptedSessionKey(screen.getContext())), PayeeLookupRequest.class))
                .enqueue(new Callback<ExternalPaymentResponse>() {
                    @Override
                    public void onResponse(Call<ExternalPaymentResponse> call, Response<ExternalPaymentResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            ExternalPaymentResponse externalPaymentResponse = response.body();
                            screen.showBillerValidation(externalPaymentResponse);
                        } else {
                            Logger.log("I", logTag + "failure");
                            ExternalPaymentResponse externalPaymentResponse = new ExternalPaymentResponse(new ExternalPaymentResponse.ExternalPaymentResponseBody(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.showBillerValidation(externalPaymentResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<ExternalPaymentResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        ExternalPaymentResponse externalPaymentResponse = new ExternalPaymentResponse(new ExternalPaymentResponse.ExternalPaymentResponseBody(
                                "failure", errorMessage, errorCode, null));
                        screen.showBillerValidation(externalPaymentResponse);
                    }
                });
    }

    /**
     * Every outcome ends in one showPayOnIdTxnList call.
     */
    public void fetchPayOnIdTxns(APIInterface apiInterface, final DeviceInfoProvider screen, String authToken, PagedTransactionRequestEnvelope pagedTransactionRequest){

        apiInterface.getPayOnIdTxns("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), pagedTransactionRequest)
                .enqueue(new Callback<PayOnIdTransactionsListResponseEnvelope>() {
                    @Override
                    public void onResponse(Call<PayOnIdTransactionsListResponseEnvelope> call, Response<PayOnIdTransactionsListResponseEnvelope> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", "success");

                            PayOnIdTransactionsListResponseEnvelope pagedTransactions = response.body();
                            screen.showPayOnIdTxnList(pagedTransactions);
                        } else {
                            Logger.log("I", "failure");
                            PayOnIdTransactionsListResponseEnvelope pagedTransactions = new PayOnIdTransactionsListResponseEnvelope(new PayOnIdTransactionsListResponseEnvelope.PayOnIdTransactionsListResponse(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.showPayOnIdTxnList(pagedTransactions);
                        }
                    }

                    @Override
                    public void onFailure(Call<PayOnIdTransactionsListResponseEnvelope> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());
                        SoloErrorMessageProvider.getErrorMessage(t);
                        // A thrown error also reaches the view with connectionErrorMessage and
                        // errorCode.
                        PayOnIdTransactionsListResponseEnvelope pagedTransactions = new PayOnIdTransactionsListResponseEnvelope(new PayOnIdTransactionsListResponseEnvelope.PayOnIdTransactionsListResponse(
                                "failure", connectionErrorMessage, errorCode, null));
                        screen.showPayOnIdTxnList(pagedTransactions);
                    }
                });
    }

    /**
     * Every outcome ends in one showCategories call. These log lines carry no logTag prefix.
     */
    public void fetchOutletCategories(APIInterface apiInterface, String authToken, final BusinessCategoryView screen, OutletCategoryRequest outletCategoryRequest){
        apiInterface.getOutletCategories("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), outletCategoryRequest)
                .enqueue(new Callback<OutletCategoryResponse>() {
                    @Override
                    public void onResponse(Call<OutletCategoryResponse> call, Response<OutletCategoryResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", "success");

                            OutletCategoryResponse outletCategoryResponse = response.body();
                            screen.showCategories(outletCategoryResponse);
                        } else {
                            Logger.log("I", "failure");
                            OutletCategoryResponse outletCategoryResponse = new OutletCategoryResponse(new OutletCategoryResponse.OutletCategoryResult(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.showCategories(outletCategoryResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<OutletCategoryResponse> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        OutletCategoryResponse outletCategoryResponse = new OutletCategoryResponse(new OutletCategoryResponse.OutletCategoryResult(
                                "failure", errorMessage, errorCode, null));
                        screen.showCategories(outletCategoryResponse);
                    }
                });
    }

    /**
     * This works like uploadKycDocuments but goes through uploadKycDocumentsNonReg. The view gets
     * the same onKycDocumentsUploaded call, with method passed back unchanged.
     */
    public void uploadKycDocumentsNonRegistered(APIInterface apiInterface, final ReceiptView screen, String authToken, DocumentUploadRequest documentUploadRequest, final int method) {
        apiInterface.uploadKycDocumentsNonReg("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), documentUploadRequest)
                .enqueue(new Callback<GenericResponse>() {
                    @Override
                    public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            GenericResponse modelReceipt = response.body();
                            screen.onKycDocumentsUploaded(modelReceipt, method);
                        } else {
                            Logger.log("I", logTag + "failure");
                            GenericResponse modelReceipt = new GenericResponse(new GenericResponse.GenericResponseData(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.onKycDocumentsUploaded(modelReceipt, method);
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        GenericResponse modelReceipt = new GenericResponse(new GenericResponse.GenericResponseData(
                                "failure", errorMessage, errorCode, null));
                        screen.onKycDocumentsUploaded(modelReceipt, method);
                    }
                });
    }

    /**
     * Every outcome ends in one showEmailCheck call. A non-success reply shows
     * connectionErrorMessage rather than anything the server sent.
     */
    public void checkValidEmail(APIInterface apiInterface, String authToken, final OnboardingView screen, EmailCheckRequest emailCheckRequest) {
        apiInterface.checkValidEmail("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), emailCheckRequest)
                .enqueue(new Callback<EmailCheckResponse>() {
                    @Override
                    public void onResponse(Call<EmailCheckResponse> call, Response<EmailCheckResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", "success");
                            EmailCheckResponse emailResponse = response.body();
                            screen.showEmailCheck(emailResponse);
                        } else {
                            Logger.log("I", "failure");
                            EmailCheckResponse emailResponse = new EmailCheckResponse(new EmailCheckResponse.EmailCheckResult(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.showEmailCheck(emailResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<EmailCheckResponse> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        EmailCheckResponse emailResponse = new EmailCheckResponse(new EmailCheckResponse.EmailCheckResult(
                                "failure", errorMessage, errorCode, null));
                        screen.showEmailCheck(emailResponse);
                    }
                });
    }

    /**
     * Every outcome ends in one showPayableCoupons call. Locally built failures carry a null last
     * field, so the view must not expect data there.
     */
    public void fetchPayableCoupons(APIInterface apiInterface, String authToken, final ActivityView screen, PaymentEventRequest paymentEventRequestEnvelope){
        apiInterface.getPayableCouponList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), paymentEventRequestEnvelope)
                .enqueue(new Callback<PayableCouponResponse>() {
                    @Override
                    public void onResponse(Call<PayableCouponResponse> call, Response<PayableCouponResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", "success");
                            PayableCouponResponse coupons = response.body();
                            screen.showPayableCoupons(coupons);
                        } else {
                            Logger.log("I", "failure");
                            PayableCouponResponse coupons = new PayableCouponResponse(new PayableCouponResponse.PayableCouponResult(
                                    "failure", connectionErrorMessage, errorCode, null));

                            screen.showPayableCoupons(coupons);
                        }
                    }

                    @Override
                    public void onFailure(Call<PayableCouponResponse> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        PayableCouponResponse coupons = new PayableCouponResponse(new PayableCouponResponse.PayableCouponResult(
                                "failure", errorMessage, errorCode, null));

                        screen.showPayableCoupons(coupons);
                    }
                });
    }

    /**
     * Every outcome ends in one onEditReminderResponse call. Failures carry status "failure", errorCode
     * and a null last field.
     */
    public void editBillReminder(APIInterface apiInterface, final AccountView screen, String authToken, ScheduleRequest billReminderEnvelope) {
        apiInterface.editBillReminder("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), billReminderEnvelope)
                .enqueue(new Callback<CustomerBillReminderResponse>() {
                    @Override
                    public void onResponse(Call<CustomerBillReminderResponse> call, Response<CustomerBillReminderResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            CustomerBillReminderResponse billReminderResponse = response.body();
                            screen.onEditReminderResponse(billReminderResponse);
                        } else {
                            Logger.log("I", logTag + "failure");
                            // A non-success reply is not read. The view is given
                            // connectionErrorMessage instead.
                            CustomerBillReminderResponse billReminderResponse = new CustomerBillReminderResponse(new CustomerBillReminderResponse.CustomerBillReminderResponseBody(
                                    "failure", connectionErrorMessage, errorCode, null));
                            screen.onEditReminderResponse(billReminderResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerBillReminderResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        CustomerBillReminderResponse billReminderResponse = new CustomerBillReminderResponse(new CustomerBillReminderResponse.CustomerBillReminderResponseBody(
                                "failure", errorMessage, errorCode, null));
                        screen.onEditReminderResponse(billReminderResponse);
                    }
                });
    }

    /*
     * Each method sends one request asynchronously and reports to the given view exactly once, with
     * either the server body or a locally built "failure" result. Views therefore need no separate
     * error path.
     */
    /**
     * Looks up locations for a keyword search and hands the result to switchView.onLocationsResponse. It
     * returns at once, and the result arrives later on the callback.
     */
    public void fetchLocations(APIInterface apiInterface, String authToken, SwitchView switchView, KeywordSearchRequest keywordSearchRequest) {
        // The leading arguments are identical in every method here: "6.2.2", 6222, platform name,
        // "Customer", authToken and app signature, so change them together.
        apiInterface.searchLocation("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), keywordSearchRequest).enqueue(new Callback<CityListResponse>() {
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
                    switchView.onLocationsResponse(cityListResponse);
                } else {
                    Logger.log("I", "failure");
                    // This synthetic result gives the view the same shape as a server failure. Its
                    // last argument is null, so views must not read the data part when the status
                    // is "failure".
                    CityListResponse cityListResponse = new CityListResponse(new CityListResponse.Result("failure", connectionErrorMessage, errorCode, null));
                    switchView.onLocationsResponse(cityListResponse);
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
                switchView.onLocationsResponse(cityListResponse);
            }
        });
    }

    /**
     * Validates a mobile number and reports to detailView.onMobileNumberValidated. The SectionView and
     * EntryView overloads hit the same validateMobile endpoint and differ only in which view
     * receives the result.
     */
    public void checkMobileNumber(APIInterface apiInterface, final DetailView detailView, String authToken, FriendLookupRequest friendLookupRequest) {
        apiInterface.validateMobile("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), friendLookupRequest).enqueue(new Callback<CustomerWalletInfoResponse>() {
            @Override
            public void onResponse(Call<CustomerWalletInfoResponse> call, Response<CustomerWalletInfoResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    CustomerWalletInfoResponse customerWalletInfoResponse = response.body();
                    detailView.onMobileNumberValidated(customerWalletInfoResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    CustomerWalletInfoResponse customerWalletInfoResponse = new CustomerWalletInfoResponse(new CustomerWalletInfoResponse.CustomerWalletInfoResponseData("failure", connectionErrorMessage, errorCode, null));
                    detailView.onMobileNumberValidated(customerWalletInfoResponse);
                }
            }

            @Override
            public void onFailure(Call<CustomerWalletInfoResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                CustomerWalletInfoResponse customerWalletInfoResponse = new CustomerWalletInfoResponse(new CustomerWalletInfoResponse.CustomerWalletInfoResponseData("failure", errMsg, errorCode, null));
                detailView.onMobileNumberValidated(customerWalletInfoResponse);
            }
        });
    }

    /**
     * Fetches one payee's details, sending a DeleteBeneficiaryRequest as the body, and reports to
     * payeeView.showPayeeDetails.
     */
    public void fetchPayeeDetails(APIInterface apiInterface, String authToken, DeleteBeneficiaryRequest deleteBeneficiaryRequest, final PayeeView payeeView) {
        apiInterface.getPayeeDetails("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), deleteBeneficiaryRequest).enqueue(new Callback<BeneficiaryDtoResponse>() {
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
     * Starts the forgot-PIN flow and delivers the OtpTimerResponse to onForgotPinRequested on the given
     * ProfileView2 for success and failure alike.
     */
    public void requestForgotPin(APIInterface apiInterface, final ProfileView2 view, String authToken, CustomerStatusRequest otpRequest) {
        apiInterface.forgotPin("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), otpRequest).enqueue(new Callback<com.syrovex.digital.payApp.api.dto.OtpTimerResponse>() {

            @Override
            public void onResponse(Call<com.syrovex.digital.payApp.api.dto.OtpTimerResponse> call, Response<com.syrovex.digital.payApp.api.dto.OtpTimerResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag+"success");
                    com.syrovex.digital.payApp.api.dto.OtpTimerResponse otpTimerResponse = response.body();
                    view.onForgotPinRequested(otpTimerResponse);
                } else {
                    Logger.log("I", logTag+"failure");
                    com.syrovex.digital.payApp.api.dto.OtpTimerResponse otpTimerResponse = new com.syrovex.digital.payApp.api.dto.OtpTimerResponse(new com.syrovex.digital.payApp.api.dto.OtpTimerResponse.OtpTimerResponseBody("failure", connectionErrorMessage, errorCode, null));
                    view.onForgotPinRequested(otpTimerResponse);
                }
            }

            @Override
            public void onFailure(Call<com.syrovex.digital.payApp.api.dto.OtpTimerResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                com.syrovex.digital.payApp.api.dto.OtpTimerResponse otpTimerResponse = new com.syrovex.digital.payApp.api.dto.OtpTimerResponse(new com.syrovex.digital.payApp.api.dto.OtpTimerResponse.OtpTimerResponseBody("failure", errMsg, errorCode, null));
                view.onForgotPinRequested(otpTimerResponse);
            }
        });
    }

    /**
     * Loads the loyalty points history and reports to shareView.onLoyaltyHistoryResponse.
     */
    public void fetchLoyaltyHistory(APIInterface apiInterface, final ShareView shareView, String authToken, PointsRequest pointsRequest) {
        apiInterface.getLoyaltyHistory("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), pointsRequest).enqueue(new Callback<PointsResponse>() {

            @Override
            public void onResponse(Call<PointsResponse> call, Response<PointsResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag+"success");
                    PointsResponse pointsResponse = response.body();
                    shareView.onLoyaltyHistoryResponse(pointsResponse);
                } else {
                    Logger.log("I", logTag+"failure");
                    PointsResponse pointsResponse = new PointsResponse(new PointsResponse.PointsResponseData("failure", connectionErrorMessage, errorCode, null));
                    shareView.onLoyaltyHistoryResponse(pointsResponse);
                }
            }

            @Override
            public void onFailure(Call<PointsResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                PointsResponse pointsResponse = new PointsResponse(new PointsResponse.PointsResponseData("failure", errMsg, errorCode, null));
                shareView.onLoyaltyHistoryResponse(pointsResponse);
            }
        });
    }

    /**
     * Makes the same validateMobile call as the DetailView overload but reports to
     * sectionView.onMobileNumberChecked.
     */
    public void checkMobileNumber(APIInterface apiInterface, final SectionView sectionView, String authToken, FriendLookupRequest friendLookupRequest) {
        apiInterface.validateMobile("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), friendLookupRequest).enqueue(new Callback<CustomerWalletInfoResponse>() {
            @Override
            public void onResponse(Call<CustomerWalletInfoResponse> call, Response<CustomerWalletInfoResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    CustomerWalletInfoResponse customerWalletInfoResponse = response.body();
                    sectionView.onMobileNumberChecked(customerWalletInfoResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    CustomerWalletInfoResponse customerWalletInfoResponse = new CustomerWalletInfoResponse(new CustomerWalletInfoResponse.CustomerWalletInfoResponseData("failure", connectionErrorMessage, errorCode, null));
                    sectionView.onMobileNumberChecked(customerWalletInfoResponse);
                }
            }

            @Override
            public void onFailure(Call<CustomerWalletInfoResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                CustomerWalletInfoResponse customerWalletInfoResponse = new CustomerWalletInfoResponse(new CustomerWalletInfoResponse.CustomerWalletInfoResponseData("failure", errMsg, errorCode, null));
                sectionView.onMobileNumberChecked(customerWalletInfoResponse);
            }
        });

    }

    /**
     * Fetches one transaction of a payee and reports to payeeView.showPayeeTxnDetail. It shares
     * the PayeeView with fetchPayeeDetails and fetchPayeeTxnList, and each result goes to its own
     * view method.
     */
    public void fetchPayeeTxnDetail(APIInterface apiInterface, String authToken, TransactionDetailRequest transactionDetailRequest, final PayeeView payeeView) {
        apiInterface.getPayeeTxnDetail("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), transactionDetailRequest).enqueue(new Callback<TransactionDetailResponse>() {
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
     * to onForgotPinOtpVerified.
     */
    public void verifyForgotPinOtp(APIInterface apiInterface, final ProfileView2 view, String authToken, OtpVerifyRequest otpVerifyRequest) {
        apiInterface.forgotPinCheckOtp("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), otpVerifyRequest).enqueue(new Callback<CustomerSummaryResponse>() {
            @Override
            public void onResponse(Call<CustomerSummaryResponse> call, Response<CustomerSummaryResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag+"success");
                    CustomerSummaryResponse customerSummaryResponse = response.body();
                    view.onForgotPinOtpVerified(customerSummaryResponse);
                } else {
                    Logger.log("I", logTag+"failure");
                    CustomerSummaryResponse customerSummaryResponse = new CustomerSummaryResponse(new CustomerSummaryResponse.CustomerSummaryResponseBody("failure", connectionErrorMessage, errorCode, null));
                    view.onForgotPinOtpVerified(customerSummaryResponse);
                }
            }

            @Override
            public void onFailure(Call<CustomerSummaryResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                CustomerSummaryResponse customerSummaryResponse = new CustomerSummaryResponse(new CustomerSummaryResponse.CustomerSummaryResponseBody("failure", errMsg, errorCode, null));
                view.onForgotPinOtpVerified(customerSummaryResponse);
            }
        });
    }

    /**
     * Marks a payment option as default and reports to
     * consentListener.showDefaultPaymentOptionResult.
     */
    public void makePaymentOptionDefault(APIInterface apiInterface, final ConsentListener consentListener, String authToken, PaymentOptionRequest paymentOptionRequest) {
        apiInterface.paymentOptionMakeDefault("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), paymentOptionRequest).enqueue(new Callback<PaymentStatusResponse>() {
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
     * Makes the same validateMobile call as the DetailView overload but reports to entryView.onMobileNumberValidated.
     */
    public void checkMobileNumber(APIInterface apiInterface, final EntryView entryView, String authToken, FriendLookupRequest friendLookupRequest) {
        apiInterface.validateMobile("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), friendLookupRequest).enqueue(new Callback<CustomerWalletInfoResponse>() {
            @Override
            public void onResponse(Call<CustomerWalletInfoResponse> call, Response<CustomerWalletInfoResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    CustomerWalletInfoResponse customerWalletInfoResponse = response.body();
                    entryView.onMobileNumberValidated(customerWalletInfoResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    CustomerWalletInfoResponse customerWalletInfoResponse = new CustomerWalletInfoResponse(new CustomerWalletInfoResponse.CustomerWalletInfoResponseData("failure", connectionErrorMessage, errorCode, null));
                    entryView.onMobileNumberValidated(customerWalletInfoResponse);
                }
            }

            @Override
            public void onFailure(Call<CustomerWalletInfoResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                CustomerWalletInfoResponse customerWalletInfoResponse = new CustomerWalletInfoResponse(new CustomerWalletInfoResponse.CustomerWalletInfoResponseData("failure", errMsg, errorCode, null));
                entryView.onMobileNumberValidated(customerWalletInfoResponse);
            }
        });
    }

    /**
     * Loads a payee's transaction list and reports to payeeView.showPayeeTxnList.
     */
    public void fetchPayeeTxnList(APIInterface apiInterface, String authToken, BeneficiaryTxnListRequest beneficiaryTxnListRequest, final PayeeView payeeView) {
        apiInterface.getPayeeTxnList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), beneficiaryTxnListRequest).enqueue(new Callback<BeneficiaryTxnListResponse>() {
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
    public void confirmForgotPin(APIInterface apiInterface, final ProfileView2 view, final String authToken, final ResetPinRequest resetPinRequest) {
        // the request is serialized, encrypted with a key derived from the view's context and read back before sending
        final ResetPinRequest encryptedRequest = new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(resetPinRequest), AppUtils.getDecryptedSessionKey(view.getContext())), ResetPinRequest.class);
        // Only encryptedRequest is sent; the plain resetPinRequest is never passed to the API. The
        // encrypted JSON must still map onto ResetPinRequest fields, because Gson ignores any it
        // cannot match.
        apiInterface.forgotPinConfirm("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken, AppUtils.getAppSignature(), encryptedRequest).enqueue(new Callback<ResetPinResponse>() {
            @Override
            public void onResponse(Call<ResetPinResponse> call, Response<ResetPinResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag+"success");
                    ResetPinResponse resetPinResponse = response.body();
                    view.onForgotPinConfirmed(resetPinResponse);
                } else {
                    Logger.log("I", logTag+"failure");
                    ResetPinResponse resetPinResponse = new ResetPinResponse(new ResetPinResponse.ResetPinResponseBody("failure", connectionErrorMessage, errorCode, null));
                    view.onForgotPinConfirmed(resetPinResponse);
                }
            }

            @Override
            public void onFailure(Call<ResetPinResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                ResetPinResponse resetPinResponse = new ResetPinResponse(new ResetPinResponse.ResetPinResponseBody("failure", errMsg, errorCode, null));
                view.onForgotPinConfirmed(resetPinResponse);
            }
        });
    }

    /*
     * Issues backend requests and passes each result to the given listener. When a
     * call fails, a failure response is built locally and passed on instead.
     */
    /**
     * Asks the server to make the option in detailReq the default. A PaymentStatusResponse reaches
     * listener.onDefaultPaymentOptionSet on every path, either from the server or built locally.
     */
    public void makeDefaultPaymentOption(APIInterface apiInterface, final DataView listener, String authorization, PaymentOptionRequest detailReq) {
        // Every method here passes the same "6.2.2", 6222, platform name, "Customer" and app
        // signature ahead of its own arguments. A change to one of these values has to be repeated
        // in every call.
        Call<PaymentStatusResponse> objCall = apiInterface.paymentOptionMakeDefault("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), detailReq);

        objCall.enqueue(new Callback<PaymentStatusResponse>() {
            @Override
            public void onResponse(Call<PaymentStatusResponse> call, Response<PaymentStatusResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    PaymentStatusResponse paymentStatusResponse = response.body();
                    listener.onDefaultPaymentOptionSet(paymentStatusResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // Built in place of a server reply: status "failure", connectionErrorMessage,
                    // errorCode and null as the last field. The listener gets the same onDefaultPaymentOptionSet
                    // call as on success, so it must check the status before reading further.
                    PaymentStatusResponse paymentStatusResponse = new PaymentStatusResponse(new PaymentStatusResponse
                            .PaymentStatusResponseBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onDefaultPaymentOptionSet(paymentStatusResponse);
                }
            }

            @Override
            public void onFailure(Call<PaymentStatusResponse> call, Throwable t) {
                // t.getMessage() can be null; the concatenation then logs the word "null".
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                // In onFailure() the message comes from SoloErrorMessageProvider for the given Throwable, so
                // its text can differ from connectionErrorMessage, which is used when isSuccessful() is
                // false.
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                PaymentStatusResponse paymentStatusResponse = new PaymentStatusResponse(new PaymentStatusResponse
                        .PaymentStatusResponseBody("failure", errorMsg, errorCode, null));
                listener.onDefaultPaymentOptionSet(paymentStatusResponse);
            }
        });
    }

    /**
     * Reads bill reminders for detailReq. onBillReminderLoaded is called on every path, with
     * either the server reply or a local failure body.
     */
    public void loadBillReminder(APIInterface apiInterface, final AccountView listener, String authorization, ScheduleRequest detailReq) {
        Call<CustomerBillReminderResponse> objCall = apiInterface.viewBillReminder("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), detailReq);

        objCall.enqueue(new Callback<CustomerBillReminderResponse>() {
            @Override
            public void onResponse(Call<CustomerBillReminderResponse> call, Response<CustomerBillReminderResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    CustomerBillReminderResponse detailRes = response.body();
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
            public void onFailure(Call<CustomerBillReminderResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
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

        Call<BeneficiaryListResponse> objCall = apiInterface.getPayeeList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), headerRequest);

        objCall.enqueue(new Callback<BeneficiaryListResponse>() {
            @Override
            public void onResponse(Call<BeneficiaryListResponse> call, Response<BeneficiaryListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    BeneficiaryListResponse detailRes = response.body();
                    payeeListener.onPayeeListLoaded(detailRes);
                } else {
                    Logger.log("I", logTag + "failure");
                    BeneficiaryListResponse response1 = new BeneficiaryListResponse(new BeneficiaryListResponse.BeneficiaryListResult("failure", connectionErrorMessage, errorCode, null));
                    payeeListener.onPayeeListLoaded(response1);
                }
            }

            @Override
            public void onFailure(Call<BeneficiaryListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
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

        Call<CustomerDetailResponse> objCall = apiInterface.forgotPinOtpResend("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), detailReq);

        objCall.enqueue(new Callback<CustomerDetailResponse>() {
            @Override
            public void onResponse(Call<CustomerDetailResponse> call, Response<CustomerDetailResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    CustomerDetailResponse detailRes = response.body();
                    listener.onForgotPinOtpResent(detailRes);
                } else {
                    Logger.log("I", logTag + "failure");
                    CustomerDetailResponse response1 = new CustomerDetailResponse(new CustomerDetailResponse.CustomerDetailResponseBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onForgotPinOtpResent(response1);
                }
            }

            @Override
            public void onFailure(Call<CustomerDetailResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                CustomerDetailResponse response1 = new CustomerDetailResponse(new CustomerDetailResponse.CustomerDetailResponseBody("failure", errorMsg, errorCode, null));
                listener.onForgotPinOtpResent(response1);
            }
        });
    }

    /**
     * Reads claimed coupons. Every outcome goes to progressView.onMoreClaimedCouponsLoaded, failure
     * bodies included.
     */
    public void loadClaimedCoupons(APIInterface apiInterface, String authorization, final ProgressView progressView, CouponListRequest detailReq) {
        Call<CouponListResponse> objCall = apiInterface.getClaimedCoupons("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), detailReq);

        objCall.enqueue(new Callback<CouponListResponse>() {
            @Override
            public void onResponse(Call<CouponListResponse> call, Response<CouponListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    CouponListResponse detailRes = response.body();
                    progressView.onMoreClaimedCouponsLoaded(detailRes);
                } else {
                    Logger.log("I", "failure");
                    CouponListResponse response1 = new CouponListResponse(new CouponListResponse.CouponListResult("failure", connectionErrorMessage, errorCode, null));
                    progressView.onMoreClaimedCouponsLoaded(response1);
                }
            }

            @Override
            public void onFailure(Call<CouponListResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                CouponListResponse response1 = new CouponListResponse(new CouponListResponse.CouponListResult("failure", errorMsg, errorCode, null));
                progressView.onMoreClaimedCouponsLoaded(response1);
            }
        });
    }

    /**
     * flag is not sent to the server. It goes unchanged to onTransactionHistory alongside the reply on
     * all three paths.
     */
    public void fetchWalletTxnHistoryWithFlag(final APIInterface apiInterface, final FieldView listener, String authorization, StatementRequest detailReq,final boolean flag) {
        final Call<TransactionResponse> objCall = apiInterface.MaxWallettxnHistory("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), detailReq);

        objCall.enqueue(new Callback<TransactionResponse>() {
            @Override
            public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    TransactionResponse detailRes = response.body();
                    listener.onTransactionHistory(detailRes,flag);
                } else {
                    Logger.log("I", logTag + "failure");
                    TransactionResponse response1 = new TransactionResponse(
                            new TransactionResponse.TransactionResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.onTransactionHistory(response1,flag);
                }
            }

            @Override
            public void onFailure(Call<TransactionResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                TransactionResponse response1 = new TransactionResponse(
                        new TransactionResponse.TransactionResponseData("failure", errorMsg, errorCode, null));
                listener.onTransactionHistory(response1,flag);
            }
        });
    }

    /**
     * Same request and failure bodies as loadPayeeList, but every outcome goes to
     * onPayeeListRefreshed.
     */
    public void refreshPayeeList(APIInterface apiInterface, String authorization, BeneficiaryListRequest headerRequest, final PayeeView payeeListener) {
        Call<BeneficiaryListResponse> objCall = apiInterface.getPayeeList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), headerRequest);

        objCall.enqueue(new Callback<BeneficiaryListResponse>() {
            @Override
            public void onResponse(Call<BeneficiaryListResponse> call, Response<BeneficiaryListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    BeneficiaryListResponse detailRes = response.body();
                    payeeListener.onPayeeListRefreshed(detailRes);
                } else {
                    Logger.log("I", logTag + "failure");
                    BeneficiaryListResponse response1 = new BeneficiaryListResponse(new BeneficiaryListResponse.BeneficiaryListResult("failure", connectionErrorMessage, errorCode, null));
                    payeeListener.onPayeeListRefreshed(response1);
                }
            }

            @Override
            public void onFailure(Call<BeneficiaryListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                BeneficiaryListResponse response1 = new BeneficiaryListResponse(new BeneficiaryListResponse.BeneficiaryListResult("failure", errorMsg, errorCode, null));
                payeeListener.onPayeeListRefreshed(response1);
            }
        });
    }

    /**
     * appCheckToken is passed to forgotPwdStp1 as its own argument, between the app signature and the
     * body. It is not used anywhere else here.
     */
    public void submitForgotPwdStep1(APIInterface apiInterface, final ResultCallback listener, final String authorization, String appCheckToken, PersonalIdRequest detailReq) {
        Call<PersonalIdResponse> objCall = apiInterface.forgotPwdStp1("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), appCheckToken, detailReq);

        objCall.enqueue(new Callback<PersonalIdResponse>() {
            @Override
            public void onResponse(Call<PersonalIdResponse> call, Response<PersonalIdResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    PersonalIdResponse idRes = response.body();
                    listener.onError(idRes);
                } else {
                    Logger.log("I", logTag + "failure");
                    // The failure body has the same shape as elsewhere, and it reaches
                    // onError just as a real reply would.
                    PersonalIdResponse response1 = new PersonalIdResponse(new PersonalIdResponse.PersonalIdResult("failure", connectionErrorMessage, errorCode, null));
                    listener.onError(response1);
                }
            }

            @Override
            public void onFailure(Call<PersonalIdResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                PersonalIdResponse response1 = new PersonalIdResponse(new PersonalIdResponse.PersonalIdResult("failure", errorMsg, errorCode, null));
                listener.onError(response1);
            }
        });
    }

    /**
     * Fetches the notification filter types. On a "00" reply it stores their summed count and
     * sends "int_notification_count_change_bc" through the context. Results reach the app only
     * through that storage and that intent.
     */
    public void updateNotificationCount(APIInterface apiInterface, String authorization, NotificationCustomerRequest headerRequest, final Context context) {

        Call<NotificationFilterTypeResponse> objCall = apiInterface.notificationsFilterType("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), headerRequest);

        objCall.enqueue(new Callback<NotificationFilterTypeResponse>() {
            @Override
            public void onResponse(Call<NotificationFilterTypeResponse> call, Response<NotificationFilterTypeResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    NotificationFilterTypeResponse detailRes = response.body();
                    try {
                        String status = detailRes.response.status;
                        String message = detailRes.response.message;
                        // Only responseCode "00" updates the count. Any other code, including a
                        // null one (the literal is the receiver, so no exception), leaves the
                        // stored value as it was and sends nothing.
                        if ("00".equalsIgnoreCase(detailRes.response.responseCode)) {
                            ArrayList<NotificationFilterType> filterTypeArrList = detailRes.response.notificationFilterTypeList;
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
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("int_notification_count_change_bc"));
                        }
                    } catch (Exception e) {
                        Logger.log("I", logTag + "Error " + e);
                    }
                } else {
                    // This method has no listener. When isSuccessful() is false, or in onFailure(), nothing is stored
                    // or sent, and the caller is not told.
                    Logger.log("I", logTag + "failure");
                }
            }

            @Override
            public void onFailure(Call<NotificationFilterTypeResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
            }
        });
    }

    /**
     * Same MaxWallettxnHistory request as fetchWalletTxnHistoryWithFlag, reported through onMoreTransactionHistory
     * with no flag.
     */
    public void fetchWalletTxnHistory(final APIInterface apiInterface, final FieldView listener, String authorization, StatementRequest detailReq) {
        final Call<TransactionResponse> objCall = apiInterface.MaxWallettxnHistory("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), detailReq);

        objCall.enqueue(new Callback<TransactionResponse>() {
            @Override
            public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    TransactionResponse detailRes = response.body();
                    listener.onMoreTransactionHistory(detailRes);
                } else {
                    Logger.log("I", logTag + "failure");
                    TransactionResponse response1 = new TransactionResponse(
                            new TransactionResponse.TransactionResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.onMoreTransactionHistory(response1);
                }
            }

            @Override
            public void onFailure(Call<TransactionResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                TransactionResponse response1 = new TransactionResponse(
                        new TransactionResponse.TransactionResponseData("failure", errorMsg, errorCode, null));
                listener.onMoreTransactionHistory(response1);
            }
        });
    }

    /**
     * Reads the "my billers" list. Every outcome, failure bodies included, goes to showMoreMyReloadBillers.
     */
    public void loadMyBillers(APIInterface apiInterface, String authorization, BillDetailPageRequest detailReq, final FilterView filterListener) {
        Call<BillDetailListResponse> objCall = apiInterface.getRelaodBillerMyBillers("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), detailReq);

        objCall.enqueue(new Callback<BillDetailListResponse>() {
            @Override
            public void onResponse(Call<BillDetailListResponse> call, Response<BillDetailListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    BillDetailListResponse detailRes = response.body();
                    filterListener.showMoreMyReloadBillers(detailRes);
                } else {
                    Logger.log("I", logTag + "failure");
                    BillDetailListResponse response1 = new BillDetailListResponse(new BillDetailListResponse.BillDetailListData("failure", connectionErrorMessage, errorCode, null));
                    filterListener.showMoreMyReloadBillers(response1);
                }
            }

            @Override
            public void onFailure(Call<BillDetailListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                BillDetailListResponse response1 = new BillDetailListResponse(new BillDetailListResponse.BillDetailListData("failure", errorMsg, errorCode, null));
                filterListener.showMoreMyReloadBillers(response1);
            }
        });
    }

    /**
     * Resends the OTP for step 3 of the forgot-password flow. The server reply or a local failure
     * body goes to onSuccess.
     */
    public void resendForgotPwdOtp(APIInterface apiInterface, final ResultCallback listener, String authorization, MsisdnRequest detailReq) {
        Call<MsisdnResponse> objCall = apiInterface.forgotPwdStp3ResendOtp("6.2.2", 6222,
                AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), detailReq);

        objCall.enqueue(new Callback<MsisdnResponse>() {
            @Override
            public void onResponse(Call<MsisdnResponse> call, Response<MsisdnResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    MsisdnResponse phoneRes = response.body();
                    listener.onSuccess(phoneRes);
                } else {
                    Logger.log("I", logTag + "failure");
                    MsisdnResponse response1 = new MsisdnResponse(new MsisdnResponse.MsisdnResult("failure", connectionErrorMessage, errorCode, null));
                    listener.onSuccess(response1);
                }
            }

            @Override
            public void onFailure(Call<MsisdnResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                MsisdnResponse response1 = new MsisdnResponse(new MsisdnResponse.MsisdnResult("failure", errorMsg, errorCode, null));
                listener.onSuccess(response1);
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
        Call<NotificationCategoryToggleResponse> objCall = apiInterface.notificationCategoriesEnableDisable("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), detailReq);

        objCall.enqueue(new Callback<NotificationCategoryToggleResponse>() {
            @Override
            public void onResponse(Call<NotificationCategoryToggleResponse> call, Response<NotificationCategoryToggleResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    NotificationCategoryToggleResponse detailRes = response.body();
                    listener.onNotificationCategoriesToggled(detailRes, flag, tabs);
                } else {
                    Logger.log("I", "failure");
                    NotificationCategoryToggleResponse response1 = new NotificationCategoryToggleResponse(new NotificationCategoryToggleResponse.NotificationCategoryToggleResponseBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onNotificationCategoriesToggled(response1, flag, tabs);
                }
            }

            @Override
            public void onFailure(Call<NotificationCategoryToggleResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
                NotificationCategoryToggleResponse response1 = new NotificationCategoryToggleResponse(new NotificationCategoryToggleResponse.NotificationCategoryToggleResponseBody("failure", connectionErrorMessage, errorCode, null));
                listener.onNotificationCategoriesToggled(response1, flag, tabs);
            }
        });
    }

    /*
     * Wraps the payment API calls. Each public method enqueues one asynchronous call and always hands
     * exactly one result object to the listener it is given. That object is either the server body or
     * a locally built object whose status is "failure", so listeners have no separate error callback
     * to implement.
     */
    /**
     * Posts the customer request and delivers the outcome to fieldView.showStatement. This method
     * returns before the network reply arrives, and the listener is called once per call.
     */
    public void fetchStatement(APIInterface apiinterface, FieldView fieldView, String authToken, CustomerIdRequest request) {

        // Every method passes this same literal pair and the "Customer" value ahead of the token,
        // so changing one of them means changing all of them. A Retrofit Call can be executed only
        // once, so each invocation builds a fresh one.
        Call<StatementResponse> call = apiinterface.getStatment( "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),  request);
        call.enqueue(new Callback<StatementResponse>() {
            @Override
            public void onResponse(Call<StatementResponse> call, Response<StatementResponse> response) {
                StatementResponse statementResponse;
                // isSuccessful covers HTTP 2xx only. Any other status goes to the else branch,
                // where the server's error body is ignored.
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    // For a 2xx reply with no content, Retrofit yields a null body, and that null
                    // is passed to the listener unchanged.
                    statementResponse = response.body();
                    fieldView.showStatement(statementResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // The synthesized object has the shape of a server reply, with status
                    // "failure", the shared message, the shared code and null data. Listeners must
                    // handle null data here.
                    statementResponse = new StatementResponse(new StatementResponse.Response("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    fieldView.showStatement(statementResponse);
                }

            }

            @Override
            public void onFailure(Call<StatementResponse> call, Throwable t) {
                Logger.log("I", logTag+"Unexpected error : " + t.getMessage());
                StatementResponse statementResponse;
                // Transport errors and exceptions raised while converting the reply land here. The
                // message shown comes from the throwable rather than from connectionErrorMessage.
                // t.getMessage() may be null, in which case the log line reads "null".
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                statementResponse = new StatementResponse(new StatementResponse.Response("failure",
                        errorMsg,
                        errorCode, null));
                fieldView.showStatement(statementResponse);
            }
        });
    }

    /**
     * Same request and reply flow as above, with the result going to filterView.showMyReloadBillers. The
     * filter view comes last in the parameter list, unlike most methods here.
     */
    public void reloadMyBillers(APIInterface apiInterface,String authToken,BillDetailPageRequest request,FilterView filterView) {
        Call<BillDetailListResponse> call = apiInterface.getRelaodBillerMyBillers("6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),request);
        call.enqueue(new Callback<BillDetailListResponse>() {
            @Override
            public void onResponse(Call<BillDetailListResponse> call, Response<BillDetailListResponse> response) {
                BillDetailListResponse billDetailListResponse;
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    billDetailListResponse = response.body();
                    filterView.showMyReloadBillers(billDetailListResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    billDetailListResponse = new BillDetailListResponse(new BillDetailListResponse.BillDetailListData("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    filterView.showMyReloadBillers(billDetailListResponse);
                }

            }

            @Override
            public void onFailure(Call<BillDetailListResponse> call, Throwable t) {
                Logger.log("I", logTag+"Unexpected error : " + t.getMessage());
                BillDetailListResponse billDetailListResponse;
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                billDetailListResponse = new BillDetailListResponse(new BillDetailListResponse.BillDetailListData("failure",
                        errorMsg,
                        errorCode, null));
                filterView.showMyReloadBillers(billDetailListResponse);
            }
        });
    }

    /**
     * Sends the step-two request and reports through resultCallback.onError on all three paths:
     * 2xx, non-2xx and transport failure. Callers must inspect the status inside the object to
     * tell the outcomes apart.
     */
    public void sendForgotPwdStep2(APIInterface apiInterface,ResultCallback resultCallback,String authToken, PersonalIdMsisdnRequest request) {
        Call<com.syrovex.digital.payApp.auth.OtpTimerResponse> call = apiInterface.forgotPwdStp2( "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),  request);
        call.enqueue(new Callback<com.syrovex.digital.payApp.auth.OtpTimerResponse>() {
            @Override
            public void onResponse(Call<com.syrovex.digital.payApp.auth.OtpTimerResponse> call, Response<com.syrovex.digital.payApp.auth.OtpTimerResponse> response) {
                com.syrovex.digital.payApp.auth.OtpTimerResponse otpTimerResponse;
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    otpTimerResponse = response.body();
                    resultCallback.onError(otpTimerResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    otpTimerResponse = new com.syrovex.digital.payApp.auth.OtpTimerResponse(new com.syrovex.digital.payApp.auth.OtpTimerResponse.OtpTimerResult("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    resultCallback.onError(otpTimerResponse);
                }

            }

            @Override
            public void onFailure(Call<com.syrovex.digital.payApp.auth.OtpTimerResponse> call, Throwable t) {
                Logger.log("I", logTag+"Unexpected error : " + t.getMessage());
                com.syrovex.digital.payApp.auth.OtpTimerResponse otpTimerResponse;
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                otpTimerResponse = new com.syrovex.digital.payApp.auth.OtpTimerResponse(new com.syrovex.digital.payApp.auth.OtpTimerResponse.OtpTimerResult("failure",
                        errorMsg,
                        errorCode, null));
                resultCallback.onError(otpTimerResponse);
            }
        });
    }

    /**
     * Result goes to tabView.onNotificationCategoriesResponse. The log lines in this method carry no logTag prefix.
     */
    public void fetchNotificationCategories(APIInterface apiInterface,TabView tabView,String authToken,NotificationCategoriesRequest request) {
        Call<NotificationCategoriesResponse> call = apiInterface.notificationGetCategories( "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),  request);
        call.enqueue(new Callback<NotificationCategoriesResponse>() {
            @Override
            public void onResponse(Call<NotificationCategoriesResponse> call, Response<NotificationCategoriesResponse> response) {
                NotificationCategoriesResponse notificationCategoriesResponse = null;
                if(response.isSuccessful()) {
                    Logger.log("I", "success");
                    notificationCategoriesResponse = response.body();
                    tabView.onNotificationCategoriesResponse(notificationCategoriesResponse);
                } else {
                    Logger.log("I", "failure");
                    notificationCategoriesResponse = new NotificationCategoriesResponse(new NotificationCategoriesResponse.NotificationCategoriesResponseBody("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    tabView.onNotificationCategoriesResponse(notificationCategoriesResponse);
                }

            }

            @Override
            public void onFailure(Call<NotificationCategoriesResponse> call, Throwable t) {
                // In this method the throwable's text goes only to the log. The listener always
                // receives connectionErrorMessage.
                Logger.log("I", "Unexpected error : " + t.getMessage());
                NotificationCategoriesResponse notificationCategoriesResponse = null;
                SoloErrorMessageProvider.getErrorMessage(t);
                notificationCategoriesResponse = new NotificationCategoriesResponse(new NotificationCategoriesResponse.NotificationCategoriesResponseBody("failure",
                        connectionErrorMessage,
                        errorCode, null));
                tabView.onNotificationCategoriesResponse(notificationCategoriesResponse);
            }
        });
    }

    /**
     * Sends the approval request and reports every outcome through
     * paymentView.onPaymentOptionDetailLoaded.
     */
    public void approveCardPayment(APIInterface apiInterface,PaymentView paymentView,String authToken,PaymentApprovalRequest request) {
        Call<PaymentOptionDetailResponse> call = apiInterface.cardApproval( "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),  request);
        call.enqueue(new Callback<PaymentOptionDetailResponse>() {
            @Override
            public void onResponse(Call<PaymentOptionDetailResponse> call, Response<PaymentOptionDetailResponse> response) {
                PaymentOptionDetailResponse paymentOptionDetailResponse;
                if(response.isSuccessful()) {
                    Logger.log("I", "success");
                    paymentOptionDetailResponse = response.body();
                    paymentView.onPaymentOptionDetailLoaded(paymentOptionDetailResponse);
                } else {
                    Logger.log("I", "failure");
                    paymentOptionDetailResponse = new PaymentOptionDetailResponse(new PaymentOptionDetailResponse.PaymentOptionDetailResponseBody("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    paymentView.onPaymentOptionDetailLoaded(paymentOptionDetailResponse);
                }

            }

            @Override
            public void onFailure(Call<PaymentOptionDetailResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                PaymentOptionDetailResponse paymentOptionDetailResponse;
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                paymentOptionDetailResponse = new PaymentOptionDetailResponse(new PaymentOptionDetailResponse.PaymentOptionDetailResponseBody("failure",
                        errorMsg,
                        errorCode, null));
                paymentView.onPaymentOptionDetailLoaded(paymentOptionDetailResponse);
            }
        });
    }

    /**
     * Result goes to stepView.showVoucherList, with the same 2xx, non-2xx and failure handling as the
     * other methods.
     */
    public void fetchDiscountFilter(APIInterface apiInterface, StepView stepView, String authToken, VoucherListRequest request) {
        Call<VoucherListResponse> call = apiInterface.getDiscountFilter( "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),  request);
        call.enqueue(new Callback<VoucherListResponse>() {
            @Override
            public void onResponse(Call<VoucherListResponse> call, Response<VoucherListResponse> response) {
                VoucherListResponse voucherListResponse = null;
                if(response.isSuccessful()) {
                    Logger.log("I", "success");
                    voucherListResponse = response.body();
                    stepView.showVoucherList(voucherListResponse);
                } else {
                    Logger.log("I", "failure");
                    voucherListResponse = new VoucherListResponse(new VoucherListResponse.VoucherListResult("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    stepView.showVoucherList(voucherListResponse);
                }

            }

            @Override
            public void onFailure(Call<VoucherListResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                VoucherListResponse voucherListResponse = null;
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                voucherListResponse = new VoucherListResponse(new VoucherListResponse.VoucherListResult("failure",
                        errorMsg,
                        errorCode, null));
                stepView.showVoucherList(voucherListResponse);
            }
        });
    }

    /**
     * Asks for the OTP to be sent again and reports through deviceBindingView.onOtpResent, even
     * when the resend failed.
     */
    public void resendTwoFactorOtp(APIInterface apiInterface, DeviceBindingView deviceBindingView, String authToken, DeviceSessionRequest request) {
        Call<MinimalResponse> call = apiInterface.reSend2FAOtp(  "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), request);
        call.enqueue(new Callback<MinimalResponse>() {
            @Override
            public void onResponse(Call<MinimalResponse> call, Response<MinimalResponse> response) {
                MinimalResponse minimalResponse = null;
                if(response.isSuccessful()) {
                    Logger.log("I", "success");
                    minimalResponse = response.body();
                    deviceBindingView.onOtpResent(minimalResponse);
                } else {
                    Logger.log("I", "failure");
                    minimalResponse = new MinimalResponse(new MinimalResponse.MinimalResult("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    deviceBindingView.onOtpResent(minimalResponse);
                }

            }

            @Override
            public void onFailure(Call<MinimalResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                MinimalResponse minimalResponse = null;
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                minimalResponse = new MinimalResponse(new MinimalResponse.MinimalResult("failure",
                        errorMsg,
                        errorCode, null));
                deviceBindingView.onOtpResent(minimalResponse);
            }
        });
    }

    /**
     * Unlike the plain methods, the body sent for this call is the encrypted form of the request.
     * Everything before enqueue runs on the calling thread, so an exception during serialization
     * or encryption reaches the caller and the callback never runs.
     */
    public void sendForgotPwdStep4(APIInterface apiInterface,ResultCallback resultCallback, String authToken, PasswordRequest request) {
        // The request body is encrypted with the session key before it is sent
        String jsonString = new Gson().toJson(request);
        // The session key is looked up through the callback's context, so the callback must be
        // able to supply a context before this method is called.
        String encryptedData = RequestEncryptor.encryptRequest(jsonString,AppUtils.getDecryptedSessionKey(resultCallback.getContext()));
        Gson g = new Gson();
        // The encrypted string is parsed back into the same request type. The encryptor's output
        // must therefore be JSON whose fields map onto PasswordRequest, or Gson will throw or
        // leave fields empty.
        PasswordRequest decryReq = g.fromJson(encryptedData, PasswordRequest.class);
        // The object sent is the parsed encrypted form, not the caller's original request.
        Call<PasswordResponse> call = apiInterface.forgotPwdStp4(  "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(), decryReq);
        call.enqueue(new Callback<PasswordResponse>() {
            @Override
            public void onResponse(Call<PasswordResponse> call, Response<PasswordResponse> response) {
                PasswordResponse passwordResponse;
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    passwordResponse = response.body();
                    // The 2xx path, the non-2xx path and the transport-failure path all end in
                    // onComplete, so callers get one completion per request and must check the
                    // status inside.
                    resultCallback.onComplete(passwordResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    passwordResponse = new PasswordResponse(new PasswordResponse.PasswordResult("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    resultCallback.onComplete(passwordResponse);
                }

            }

            @Override
            public void onFailure(Call<PasswordResponse> call, Throwable t) {
                Logger.log("I", logTag+"Unexpected error : " + t.getMessage());
                PasswordResponse passwordResponse;
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                passwordResponse = new PasswordResponse(new PasswordResponse.PasswordResult("failure",
                        errorMsg,
                        errorCode, null));
                resultCallback.onComplete(passwordResponse);
            }
        });
    }

    /**
     * Result goes to fundRejectListener.onNotificationUpdated, whatever the outcome.
     */
    public void updateNotification(APIInterface apiInterface, FundRejectListener fundRejectListener,String authToken,NotificationUpdateRequest request) {
        Call<NotificationCategoryToggleResponse> call = apiInterface.notificationUpdate( "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),  request);
        call.enqueue(new Callback<NotificationCategoryToggleResponse>() {
            @Override
            public void onResponse(Call<NotificationCategoryToggleResponse> call, Response<NotificationCategoryToggleResponse> response) {
                NotificationCategoryToggleResponse notificationCategoryToggleResponse;
                if(response.isSuccessful()) {
                    Logger.log("I", "success");
                    notificationCategoryToggleResponse = response.body();
                    fundRejectListener.onNotificationUpdated(notificationCategoryToggleResponse);
                } else {
                    Logger.log("I", "failure");
                    notificationCategoryToggleResponse = new NotificationCategoryToggleResponse(new NotificationCategoryToggleResponse.NotificationCategoryToggleResponseBody("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    fundRejectListener.onNotificationUpdated(notificationCategoryToggleResponse);
                }

            }

            @Override
            public void onFailure(Call<NotificationCategoryToggleResponse> call, Throwable t) {
                // As in fetchNotificationCategories, the listener always sees
                // connectionErrorMessage on transport failure.
                Logger.log("I", "Unexpected error : " + t.getMessage());
                NotificationCategoryToggleResponse notificationCategoryToggleResponse;
                SoloErrorMessageProvider.getErrorMessage(t);
                notificationCategoryToggleResponse = new NotificationCategoryToggleResponse(new NotificationCategoryToggleResponse.NotificationCategoryToggleResponseBody("failure",
                        connectionErrorMessage,
                        errorCode, null));
                fundRejectListener.onNotificationUpdated(notificationCategoryToggleResponse);
            }
        });
    }

    /**
     * Same encrypt-then-reparse sequence as sendForgotPwdStep4. The key comes from paymentView's
     * context, and the encrypted JSON must map onto CardRegisterRequest.
     */
    public void registerCard(APIInterface apiInterface,PaymentView paymentView,String authToken,CardRegisterRequest request) {
        // The request body is encrypted with the session key before it is sent
        String jsonString = new Gson().toJson(request);
        String encryptedData = RequestEncryptor.encryptRequest(jsonString,AppUtils.getDecryptedSessionKey(paymentView.getContext()));
        Gson g = new Gson();
        // This is the object passed to the register call. The request the caller built is used
        // only as input to encryption.
        CardRegisterRequest decryReq = g.fromJson(encryptedData, CardRegisterRequest.class);
        Call<PaymentOptionsResponse> call = apiInterface.cardInitRegister( "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),  decryReq);
        call.enqueue(new Callback<PaymentOptionsResponse>() {
            @Override
            public void onResponse(Call<PaymentOptionsResponse> call, Response<PaymentOptionsResponse> response) {
                PaymentOptionsResponse paymentOptionsResponse;
                if(response.isSuccessful()) {
                    Logger.log("I", "success");
                    paymentOptionsResponse = response.body();
                    paymentView.onPaymentOptionsLoaded(paymentOptionsResponse);
                } else {
                    Logger.log("I", "failure");
                    paymentOptionsResponse = new PaymentOptionsResponse(new PaymentOptionsResponse.PaymentOptionsResponseData("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    paymentView.onPaymentOptionsLoaded(paymentOptionsResponse);
                }

            }

            @Override
            public void onFailure(Call<PaymentOptionsResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                PaymentOptionsResponse paymentOptionsResponse;
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                paymentOptionsResponse = new PaymentOptionsResponse(new PaymentOptionsResponse.PaymentOptionsResponseData("failure",
                        errorMsg,
                        errorCode, null));
                paymentView.onPaymentOptionsLoaded(paymentOptionsResponse);
            }
        });
    }

    /**
     * Fetches split-pay request details and reports through tileView.onSplitPayRequestDetailResponse.
     */
    public void fetchSplitPayRequestDetail(APIInterface apiInterface,String authToken,SplitPayActionRequest splitPayActionRequest,TileView tileView) {
        Call<SplitPayDetailsResponse> call = apiInterface.getSplitPayRequestDetail( "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),  splitPayActionRequest);
        call.enqueue(new Callback<SplitPayDetailsResponse>() {
            @Override
            public void onResponse(Call<SplitPayDetailsResponse> call, Response<SplitPayDetailsResponse> response) {
                SplitPayDetailsResponse splitPayDetailsResponse;
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    splitPayDetailsResponse = response.body();
                    tileView.onSplitPayRequestDetailResponse(splitPayDetailsResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    splitPayDetailsResponse = new SplitPayDetailsResponse(new SplitPayDetailsResponse.SplitPayDetailsResponseData("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    tileView.onSplitPayRequestDetailResponse(splitPayDetailsResponse);
                }

            }

            @Override
            public void onFailure(Call<SplitPayDetailsResponse> call, Throwable t) {
                Logger.log("I", logTag+"Unexpected error : " + t.getMessage());
                SplitPayDetailsResponse splitPayDetailsResponse;
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                splitPayDetailsResponse = new SplitPayDetailsResponse(new SplitPayDetailsResponse.SplitPayDetailsResponseData("failure",
                        errorMsg,
                        errorCode, null));
                tileView.onSplitPayRequestDetailResponse(splitPayDetailsResponse);
            }
        });
    }

    /**
     * Sends the accept action for a split-pay request. The outcome arrives through
     * tileView.onAcceptSplitPayResponse, which this method and fetchSplitPayRequestDetail both use on
     * the same TileView. A view making both calls receives each result on its own method.
     */
    public void acceptSplitPayRequest(APIInterface apiInterface, String authToken, SplitPayDetailRequest splitPayDetailRequest, TileView tileView) {
        Call<SplitPayDetailResponse> call = apiInterface.acceptSplitPayRequest( "6.2.2",  6222,  AppUtils.getPlatformName(),
                "Customer",  authToken,  AppUtils.getAppSignature(),  splitPayDetailRequest);
        call.enqueue(new Callback<SplitPayDetailResponse>() {
            @Override
            public void onResponse(Call<SplitPayDetailResponse> call, Response<SplitPayDetailResponse> response) {
                SplitPayDetailResponse splitPayDetailResponse;
                if(response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    splitPayDetailResponse = response.body();
                    tileView.onAcceptSplitPayResponse(splitPayDetailResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    splitPayDetailResponse = new SplitPayDetailResponse(new SplitPayDetailResponse.SplitPayDetailResponseData("failure",
                            connectionErrorMessage,
                            errorCode, null));
                    tileView.onAcceptSplitPayResponse(splitPayDetailResponse);
                }

            }

            @Override
            public void onFailure(Call<SplitPayDetailResponse> call, Throwable t) {
                Logger.log("I", logTag+"Unexpected error : " + t.getMessage());
                SplitPayDetailResponse splitPayDetailResponse;
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                splitPayDetailResponse = new SplitPayDetailResponse(new SplitPayDetailResponse.SplitPayDetailResponseData("failure",
                        errorMsg,
                        errorCode, null));
                tileView.onAcceptSplitPayResponse(splitPayDetailResponse);
            }
        });
    }

    /*
     * Thin wrappers around APIInterface calls. Every method enqueues one asynchronous call and returns
     * at once. The listener is later called exactly once: with the parsed body on an HTTP 2xx, or
     * otherwise with a locally built response whose status is "failure" and whose data part is null.
     * Listeners never see an exception, so they must check the status before reading data.
     */
    /**
     * Third step of the forgot-password flow. This is the only call here that sends the device id,
     * and the only one that hands response headers back to the caller.
     */
    public void sendForgotPwdStep3(APIInterface paymentApi,
                                        final ResultCallback resultCallback,
                                       String authToken,
                                       OtpRequest customerRequest){

        // The "6.2.2"/6222 pair and the "Customer" value are identical in every call of this
        // class. Changing them in one method alone makes that endpoint disagree with the others.
        paymentApi.forgotPwdStp3(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), AppUtils.getDeviceId(resultCallback.getContext()),
                customerRequest

        ).enqueue(new Callback<com.syrovex.digital.payApp.auth.CustomerResponse>() {
            @Override
            public void onResponse(Call<com.syrovex.digital.payApp.auth.CustomerResponse> call, Response<com.syrovex.digital.payApp.auth.CustomerResponse> response) {
                // Retrofit counts only codes 200 to 299 as successful. Anything else falls to the
                // else branch, and the server's error body is never read.
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    // Retrofit can return a null body on a successful reply with no content, such
                    // as a 204. It is passed on unchecked.
                    com.syrovex.digital.payApp.auth.CustomerResponse customerResponse = response.body();

                    // Both header values come only from a successful reply. On either failure path
                    // the listener receives null for both, so the caller has to handle null here.
                    String reqApk = AppUtils.getAuthorizationHeader(response.headers());
                    String reqAuthKey = AppUtils.getSessionKeyHeader(response.headers());

                    resultCallback.onResponse(customerResponse, reqApk, reqAuthKey);

                } else {
                    Logger.log("I", logTag + "failure");
                    // This response is built here, not by the server: status "failure", the fixed
                    // connection text, errorCode and null data.
                    com.syrovex.digital.payApp.auth.CustomerResponse customerResponse =
                            new com.syrovex.digital.payApp.auth.CustomerResponse(new com.syrovex.digital.payApp.auth.CustomerResponse.CustomerResult("failure",
                                    connectionErrorMessage, errorCode, null));
                    resultCallback.onResponse(customerResponse, null, null);
                }
            }

            @Override
            public void onFailure(Call<com.syrovex.digital.payApp.auth.CustomerResponse> call, Throwable t) {

                // getMessage() may be null, which string concatenation logs as the text "null".
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                // Unlike the non-2xx branch, a transport failure carries a message derived from
                // the throwable rather than the fixed connection text.
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                com.syrovex.digital.payApp.auth.CustomerResponse customerResponse =
                        new com.syrovex.digital.payApp.auth.CustomerResponse(new com.syrovex.digital.payApp.auth.CustomerResponse.CustomerResult("failure",
                                errorMsg, errorCode, null));
                resultCallback.onResponse(customerResponse, null, null);
            }
        });
    }

    /**
     * Toggles a notification category. nItem, toggleValue and pos are not sent to the server. They
     * are handed back unchanged on every path, which lets the listener tie the result to the row
     * that was toggled.
     */
    public void sendNotificationUpdate(APIInterface paymentApi,
                                       final NotificationItemListener itemListener,
                                       String authToken,
                                       NotificationUpdateRequest customerRequest,
                                       final NotificationItem nItem, final boolean toggleValue,
                                       final int pos){


        paymentApi.notificationUpdate(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(),
                customerRequest

        ).enqueue(new Callback<NotificationCategoryToggleResponse>() {
            @Override
            public void onResponse(Call<NotificationCategoryToggleResponse> call, Response<NotificationCategoryToggleResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    NotificationCategoryToggleResponse customerResponse = response.body();

                    itemListener.onNotificationToggled(customerResponse, nItem, toggleValue, pos);

                } else {
                    Logger.log("I", "failure");
                    NotificationCategoryToggleResponse customerResponse =
                            new NotificationCategoryToggleResponse(new NotificationCategoryToggleResponse.NotificationCategoryToggleResponseBody("failure",
                                    connectionErrorMessage, errorCode, null));
                    itemListener.onNotificationToggled(customerResponse, nItem, toggleValue, pos);
                }
            }

            @Override
            public void onFailure(Call<NotificationCategoryToggleResponse> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
                NotificationCategoryToggleResponse customerResponse =
                        new NotificationCategoryToggleResponse(new NotificationCategoryToggleResponse.NotificationCategoryToggleResponseBody(
                                "failure", connectionErrorMessage, errorCode, null));
                itemListener.onNotificationToggled(customerResponse, nItem, toggleValue, pos);

            }
        });
    }

    /**
     * Requests a challenge using a device registration request. The request goes out as given,
     * with no encryption step.
     */
    public void requestChallenge(APIInterface paymentApi,
                                          final CasaFlowListener iListener,
                                          String authToken,
                                          DeviceRegisterRequest request){

        paymentApi.getChallenge(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(),
                request

        ).enqueue(new Callback<ChallengeResponse>() {
            @Override
            public void onResponse(Call<ChallengeResponse> call, Response<ChallengeResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    ChallengeResponse oResponse = response.body();

                    iListener.onChallengeReceived(oResponse);

                } else {
                    Logger.log("I", "failure");
                    ChallengeResponse oResponse =
                            new ChallengeResponse(new ChallengeResponse.ChallengeResponseData("failure",
                                    connectionErrorMessage, errorCode, null));
                    iListener.onChallengeReceived(oResponse);
                }
            }

            @Override
            public void onFailure(Call<ChallengeResponse> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                ChallengeResponse oResponse =
                        new ChallengeResponse(new ChallengeResponse.ChallengeResponseData("failure",
                                errorMsg, errorCode, null));
                iListener.onChallengeReceived(oResponse);

            }
        });
    }
    /**
     * Results go to onSplitPayRequestsLoaded on every path, so the tile view also receives the built failure
     * responses with null data.
     */
    public void fetchSplitPayRequestsFirstPage(APIInterface paymentApi,
                                         String authToken,
                                         SplitPayHistoryRequest request,
                                       final TileView view){


        paymentApi.getSplitPayRequests(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(),
                request

        ).enqueue(new Callback<SplitPayReceivedResponse>() {
            @Override
            public void onResponse(Call<SplitPayReceivedResponse> call, Response<SplitPayReceivedResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    SplitPayReceivedResponse customerResponse = response.body();

                    view.onSplitPayRequestsLoaded(customerResponse);

                } else {
                    Logger.log("I", logTag + "failure");
                    SplitPayReceivedResponse customerResponse =
                            new SplitPayReceivedResponse(new SplitPayReceivedResponse.SplitPayReceivedResponseData("failure",
                                    connectionErrorMessage, errorCode, null));
                    view.onSplitPayRequestsLoaded(customerResponse);
                }
            }

            @Override
            public void onFailure(Call<SplitPayReceivedResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                SplitPayReceivedResponse customerResponse =
                        new SplitPayReceivedResponse(new SplitPayReceivedResponse.SplitPayReceivedResponseData(
                                "failure", errorMsg, errorCode, null));
                view.onSplitPayRequestsLoaded(customerResponse);
            }
        });
    }

    /**
     * Uses the same getAllDealsList endpoint as fetchAllDealsList but reports through
     * onDealsLoaded. isLoad is not sent to the server; it is passed back unchanged on every path.
     */
    public void fetchAllDeals(APIInterface paymentApi,
                                     String authToken,
                                     final DealActionListener iListener,
                                     DealSearchRequest customerReq, final boolean isLoad){


        paymentApi.getAllDealsList(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(),
                customerReq

        ).enqueue(new Callback<DealListResponse>() {
            @Override
            public void onResponse(Call<DealListResponse> call, Response<DealListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    DealListResponse customerResponse = response.body();

                    iListener.onDealsLoaded(customerResponse, isLoad);

                } else {
                    Logger.log("I", "failure");
                    DealListResponse customerResponse =
                            new DealListResponse(new DealListResponse.Result("failure",
                                    connectionErrorMessage, errorCode, null));
                    iListener.onDealsLoaded(customerResponse, isLoad);
                }
            }

            @Override
            public void onFailure(Call<DealListResponse> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                DealListResponse customerResponse =
                        new DealListResponse(new DealListResponse.Result("failure",
                                errorMsg, errorCode, null));
                iListener.onDealsLoaded(customerResponse, isLoad);
            }
        });
    }

    /**
     * Uses the same notifyMerchant endpoint as the BankView overload; only the listener that
     * receives the result differs.
     */
    public void sendMerchantNotice(APIInterface paymentApi,
                                   final PushPayView view,
                                   String authToken,
                                   final MerchantTransactionRequest request){


        paymentApi.notifyMerchant(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(),
                request

        ).enqueue(new Callback<MerchantTransactionResponse>() {
            @Override
            public void onResponse(Call<MerchantTransactionResponse> call, Response<MerchantTransactionResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    MerchantTransactionResponse oResponse = response.body();

                    view.onMerchantNotified(oResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    MerchantTransactionResponse oResponse =
                            new MerchantTransactionResponse(new MerchantTransactionResponse.MerchantTransactionResponseBody("failure",
                                    connectionErrorMessage, errorCode, null));
                    view.onMerchantNotified(oResponse);
                }
            }

            @Override
            public void onFailure(Call<MerchantTransactionResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                MerchantTransactionResponse oResponse =
                        new MerchantTransactionResponse(new MerchantTransactionResponse.MerchantTransactionResponseBody("failure",
                                errorMessage, errorCode, null));
                view.onMerchantNotified(oResponse);
            }
        });
    }

    /**
     * This is the only method here that encrypts its payload before sending. The session key is
     * read through cardsListener.getContext(), so the listener must already have a context at call
     * time. Serialisation and encryption run on the calling thread before the call is enqueued.
     */
    public void addCasa(APIInterface paymentApi,
                                 final CasaFlowListener cardsListener,
                                 String authToken,
                                 CardRegisterFullRequest request){

        // The request is serialized, encrypted with the session key and mapped back before sending
        Gson gson = new Gson();
        String encodedRequest = RequestEncryptor.encryptRequest(gson.toJson(request), AppUtils.getDecryptedSessionKey(cardsListener.getContext()));
        // Parsing the encrypted text back into CardRegisterFullRequest requires encryptRequest to
        // return JSON whose field names match that class. Gson drops any field that does not
        // match, and that field never reaches the server.
        CardRegisterFullRequest encryptedRequest = gson.fromJson(encodedRequest, CardRegisterFullRequest.class);

        paymentApi.addCasa(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(),
                encryptedRequest

        ).enqueue(new Callback<PaymentOptionListResponse2>() {
            @Override
            public void onResponse(Call<PaymentOptionListResponse2> call, Response<PaymentOptionListResponse2> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    PaymentOptionListResponse2 customerResponse = response.body();

                    cardsListener.onCasaAdded(customerResponse);

                } else {
                    Logger.log("I", "failure");
                    PaymentOptionListResponse2 customerResponse =
                            new PaymentOptionListResponse2(new PaymentOptionListResponse2.PaymentOptionListResponseData("failure",
                                    connectionErrorMessage, errorCode, null));
                    cardsListener.onCasaAdded(customerResponse);
                }
            }

            @Override
            public void onFailure(Call<PaymentOptionListResponse2> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                PaymentOptionListResponse2 customerResponse =
                        new PaymentOptionListResponse2(new PaymentOptionListResponse2.PaymentOptionListResponseData("failure",
                                errorMsg, errorCode, null));
                cardsListener.onCasaAdded(customerResponse);
            }
        });
    }

    /**
     * Requests wallet details for the customer id in the request and reports through
     * onWalletDetails on every path.
     */
    public void fetchMaxActDetails(APIInterface paymentApi,
                               String authToken,
                                   CustomerIdRequest customerRequest,
                               final AccountListView view){


        paymentApi.getMaxActDetails(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(),
                customerRequest

        ).enqueue(new Callback<WalletDetailResponse>() {
            @Override
            public void onResponse(Call<WalletDetailResponse> call, Response<WalletDetailResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    WalletDetailResponse oResponse = response.body();

                    view.onWalletDetails(oResponse);

                } else {
                    Logger.log("I", logTag + "failure");
                    WalletDetailResponse oResponse =
                            new WalletDetailResponse(new WalletDetailResponse.Response("failure",
                                    connectionErrorMessage, errorCode, null));
                    view.onWalletDetails(oResponse);
                }
            }

            @Override
            public void onFailure(Call<WalletDetailResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                WalletDetailResponse oResponse =
                        new WalletDetailResponse(new WalletDetailResponse.Response("failure",
                                errorMsg, errorCode, null));
                view.onWalletDetails(oResponse);
            }
        });
    }

    /**
     * Registers an outlet. The acknowledgement, or a built failure, goes to onOutletRegistered.
     */
    public void addMerchant(APIInterface paymentApi,
                                  String authToken,
                                 final MerchantFormView mListener,
                                         OutletRegistrationRequest request){

        paymentApi.addMerchant(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(),
                request

        ).enqueue(new Callback<AcknowledgementResponse>() {
            @Override
            public void onResponse(Call<AcknowledgementResponse> call, Response<AcknowledgementResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    AcknowledgementResponse customerResponse = response.body();

                    mListener.onOutletRegistered(customerResponse);

                } else {
                    Logger.log("I", "failure");
                    AcknowledgementResponse customerResponse =
                            new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure",
                                    connectionErrorMessage, errorCode, null));
                    mListener.onOutletRegistered(customerResponse);
                }
            }

            @Override
            public void onFailure(Call<AcknowledgementResponse> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                AcknowledgementResponse customerResponse =
                        new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure",
                                errorMsg, errorCode, null));
                mListener.onOutletRegistered(customerResponse);
            }
        });
    }

    /**
     * Uses the same endpoint and request type as fetchAllDeals, but reports through
     * onAllDealsLoaded and carries no load flag.
     */
    public void fetchAllDealsList(APIInterface paymentApi,
                                  String authToken,
                                  final DealActionListener dealsAllListener,
                                  DealSearchRequest dealSearchRequest){


        paymentApi.getAllDealsList(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(),
                dealSearchRequest

        ).enqueue(new Callback<DealListResponse>() {
            @Override
            public void onResponse(Call<DealListResponse> call, Response<DealListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    DealListResponse customerResponse = response.body();

                    dealsAllListener.onAllDealsLoaded(customerResponse);

                } else {
                    Logger.log("I", "failure");
                    DealListResponse customerResponse =
                            new DealListResponse(new DealListResponse.Result("failure",
                                    connectionErrorMessage, errorCode, null));
                    dealsAllListener.onAllDealsLoaded(customerResponse);
                }
            }

            @Override
            public void onFailure(Call<DealListResponse> call, Throwable t) {

                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                DealListResponse customerResponse =
                        new DealListResponse(new DealListResponse.Result("failure",
                                errorMsg, errorCode, null));
                dealsAllListener.onAllDealsLoaded(customerResponse);
            }
        });
    }

    /**
     * Uses the same notifyMerchant endpoint and request type as the PushPayView overload, but reports to
     * a BankView instead.
     */
    public void sendMerchantNotice(APIInterface paymentApi,
                                   final BankView bankListener,
                                   String authToken,
                                   MerchantTransactionRequest oRequest){

        paymentApi.notifyMerchant(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(),
                oRequest

        ).enqueue(new Callback<MerchantTransactionResponse>() {
            @Override
            public void onResponse(Call<MerchantTransactionResponse> call, Response<MerchantTransactionResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    MerchantTransactionResponse oResponse = response.body();

                    bankListener.onMerchantNotified(oResponse);

                } else {
                    Logger.log("I", logTag + "failure");
                    MerchantTransactionResponse oResponse =
                            new MerchantTransactionResponse(new MerchantTransactionResponse.MerchantTransactionResponseBody("failure",
                                    connectionErrorMessage, errorCode, null));
                    bankListener.onMerchantNotified(oResponse);
                }
            }

            @Override
            public void onFailure(Call<MerchantTransactionResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                MerchantTransactionResponse oResponse =
                        new MerchantTransactionResponse(new MerchantTransactionResponse.MerchantTransactionResponseBody("failure",
                                errorMessage, errorCode, null));
                bankListener.onMerchantNotified(oResponse);
            }
        });
    }

    /**
     * Sends the biometric payment check. The server result, or a built failure with null data,
     * goes to onResult.
     */
    public void checkBioAuth(APIInterface paymentApi,
                                     String authToken,
                                     final Context oContext,
                                     final ResultHandler2 oBioAuthListener,
                                     com.syrovex.digital.payApp.c.a.settings.CustomerIdRequest request){

        paymentApi.checkBioAuthForPayment(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(),
                request

        ).enqueue(new Callback<BiometricSettingsResponse>() {
            @Override
            public void onResponse(Call<BiometricSettingsResponse> call, Response<BiometricSettingsResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    BiometricSettingsResponse oResponse = response.body();

                    oBioAuthListener.onResult(oResponse);

                } else {
                    Logger.log("I", logTag + "failure");
                    BiometricSettingsResponse oResponse =
                            new BiometricSettingsResponse(new BiometricSettingsResponse.BiometricSettingsResponseData("failure",
                                    connectionErrorMessage, errorCode, null));
                    oBioAuthListener.onResult(oResponse);
                }
            }

            @Override
            public void onFailure(Call<BiometricSettingsResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                BiometricSettingsResponse oResponse =
                        new BiometricSettingsResponse(new BiometricSettingsResponse.BiometricSettingsResponseData("failure",
                                errorMsg, errorCode, null));
                oBioAuthListener.onResult(oResponse);
            }
        });
    }

    /**
     * Results go to showReloadRegexList on every path, so the filter view also receives failure responses
     * whose data is null.
     */
    public void initReloadBiller(APIInterface paymentApi, final FilterView fMapListener,
                                 String authToken,
                                 CustomerIdRequest reqRequest){
        paymentApi.initReloadBiller(
                "6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(),
                reqRequest

        ).enqueue(new Callback<com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse>() {
            @Override
            public void onResponse(Call<com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse> call, Response<com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse oResponse = response.body();

                    fMapListener.showReloadRegexList(oResponse);

                } else {
                    Logger.log("I", logTag + "failure");
                    com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse oResponse =
                            new com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse(new com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse.PayeeTypeListData("failure",
                                    connectionErrorMessage, errorCode, null));
                    fMapListener.showReloadRegexList(oResponse);
                }
            }

            @Override
            public void onFailure(Call<com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse> call, Throwable t) {

                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse oResponse =
                        new com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse(new com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse.PayeeTypeListData("failure",
                                errorMsg, errorCode, null));
                fMapListener.showReloadRegexList(oResponse);

            }
        });
    }

    /*
     * Each public method sends one request through the given APIInterface and reports back only
     * through the listener it receives. It returns nothing. Every outcome, including rejected and
     * thrown ones, reaches the listener as the same response type. Failures carry status "failure",
     * errorCode and a message, so callers handle a single callback shape.
     */
    /**
     * The body is encrypted with the session key read through listener.getContext().
     * addProfileInfo in this class stores that key, and it must run first for the key to be
     * current.
     */
    public void addNewPayee(APIInterface apiInterface, final String sessionToken, com.syrovex.digital.payApp.beneficiary.TransferRequest requestBodyString, PayeeView listener) {

        // The request body is encrypted with the session key before it is sent
        String encryptedRequest = RequestEncryptor.encryptRequest(new Gson().toJson(requestBodyString), AppUtils.getDecryptedSessionKey(listener.getContext()));

        // The encrypted string is parsed back into TransferRequest. The encryptor's output must
        // therefore be JSON whose field names match that class. Gson drops undeclared fields and
        // leaves absent ones at their defaults.
        Call<AddBeneficiaryResponse> call = apiInterface.addNewPayee("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), new Gson().fromJson(encryptedRequest, com.syrovex.digital.payApp.beneficiary.TransferRequest.class));
        call.enqueue(new Callback<AddBeneficiaryResponse>() {
            @Override
            public void onResponse(Call<AddBeneficiaryResponse> call, Response<AddBeneficiaryResponse> response) {
                AddBeneficiaryResponse addBeneficiaryResponse;
                // When response.isSuccessful() is false, no body from response.body() is used. A failure result
                // with connectionErrorMessage is built locally instead.
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    addBeneficiaryResponse = response.body();
                    listener.onAddPayeeResponse(addBeneficiaryResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // The trailing null leaves the failure result without a payload. Listeners
                    // must not expect data on "failure".
                    addBeneficiaryResponse = new AddBeneficiaryResponse(new AddBeneficiaryResponse.AddBeneficiaryResult("failure", connectionErrorMessage, errorCode, null));
                    listener.onAddPayeeResponse(addBeneficiaryResponse);
                }
            }

            @Override
            public void onFailure(Call<AddBeneficiaryResponse> call, Throwable t) {
                // If t.getMessage() returns null, string concatenation logs "Unexpected error :
                // null".
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                // Unlike the response-side failure, this message comes from the throwable, so
                // thrown errors can show different text.
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                AddBeneficiaryResponse addBeneficiaryResponse = new AddBeneficiaryResponse(new AddBeneficiaryResponse.AddBeneficiaryResult("failure", errMsg, errorCode, null));
                listener.onAddPayeeResponse(addBeneficiaryResponse);
            }
        });
    }

    /**
     * Sent as a plain body with no session-key encryption, unlike addNewPayee.
     */
    public void getAumQrList(APIInterface apiInterface, final AumQrDeleteListener listener, String sessionToken, CustomerIdRequest requestBodyString) {

        Call<QrListResponse> call = apiInterface.getAumQrList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), requestBodyString);
        call.enqueue(new Callback<QrListResponse>() {
            @Override
            public void onResponse(Call<QrListResponse> call, Response<QrListResponse> response) {
                QrListResponse qrListResponse;
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    qrListResponse = response.body();
                    listener.onQrListResponse(qrListResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    qrListResponse = new QrListResponse(new QrListResponse.QrListResult("failure", connectionErrorMessage, errorCode, null));
                    listener.onQrListResponse(qrListResponse);
                }
            }

            @Override
            public void onFailure(Call<QrListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                QrListResponse qrListResponse = new QrListResponse(new QrListResponse.QrListResult("failure", errMsg, errorCode, null));
                listener.onQrListResponse(qrListResponse);
            }
        });
    }

    /**
     * AmountProvider also receives getCardListCreditCardPayble results, so one implementer may
     * handle both callbacks.
     */
    public void getPayOptionDetails(APIInterface apiInterface, final AmountProvider amountProvider, String sessionToken, PaymentOptionSelectRequest paymentOptionSelectRequest) {

        Call<PaymentOptionResponse> call = apiInterface.payOptionDetails("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), paymentOptionSelectRequest);
        call.enqueue(new Callback<PaymentOptionResponse>() {
            @Override
            public void onResponse(Call<PaymentOptionResponse> call, Response<PaymentOptionResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    PaymentOptionResponse paymentOptionResponse = response.body();
                    amountProvider.onPaymentOptionDetailsResponse(paymentOptionResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    PaymentOptionResponse paymentOptionResponse = new PaymentOptionResponse(new PaymentOptionResponse.PaymentOptionResponseBody("failure", connectionErrorMessage, errorCode, null));
                    amountProvider.onPaymentOptionDetailsResponse(paymentOptionResponse);
                }
            }

            @Override
            public void onFailure(Call<PaymentOptionResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                PaymentOptionResponse paymentOptionResponse = new PaymentOptionResponse(new PaymentOptionResponse.PaymentOptionResponseBody("failure", errMsg, errorCode, null));
                amountProvider.onPaymentOptionDetailsResponse(paymentOptionResponse);
            }
        });
    }


    /**
     * The body goes out unencrypted. Only listener is used for the outcome.
     */
    public void checkBioAuthForLogin(APIInterface apiInterface, final String sessionToken, final Context context, final AuthCallback listener, com.syrovex.digital.payApp.c.a.settings.MsisdnRequest requestBody) {
        Call<BiometricSettingsResponse> call = apiInterface.checkBioAuthForLogin("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), requestBody);
        call.enqueue(new Callback<BiometricSettingsResponse>() {
            @Override
            public void onResponse(Call<BiometricSettingsResponse> call, Response<BiometricSettingsResponse> response) {
                BiometricSettingsResponse biometricSettingsResponse;
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    biometricSettingsResponse = response.body();
                    listener.onBioAuthResponse(biometricSettingsResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    biometricSettingsResponse = new BiometricSettingsResponse(new BiometricSettingsResponse.BiometricSettingsResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.onBioAuthResponse(biometricSettingsResponse);
                }
            }

            @Override
            public void onFailure(Call<BiometricSettingsResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                BiometricSettingsResponse biometricSetting = new BiometricSettingsResponse(new BiometricSettingsResponse.BiometricSettingsResponseData("failure", errMsg, errorCode, null));
                listener.onBioAuthResponse(biometricSetting);
            }
        });
    }


    /**
     * Besides the encrypted registration body, this call sends the device id from listener's
     * context. It is also the one method here that stores a new session key.
     */
    public void addProfileInfo(APIInterface apiInterface, final ReceiptView listener, String sessionToken, RegistrationBody body) {

        // The request body is encrypted with the session key before it is sent
        String encryptedRequest = RequestEncryptor.encryptRequest(new Gson().toJson(body), AppUtils.getDecryptedSessionKey(listener.getContext()));

        // The encrypted JSON is parsed back into RegistrationBody, so its field names must match
        // that class.
        Call<SignUpResponse> call = apiInterface.addProfileInfo("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), AppUtils.getDeviceId(listener.getContext()), new Gson().fromJson(encryptedRequest, RegistrationBody.class));
        call.enqueue(new Callback<SignUpResponse>() {
            @Override
            public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                SignUpResponse signUpResponse;
                if (response.isSuccessful()) {
                    // Logged without logTag.
                    Logger.log("I", "success");
                    signUpResponse = response.body();
                    // The auth token is read from the response headers and passed to the listener
                    // only on this branch. Both failure branches pass null, so
                    // onAddProfileInfoResponse must accept a null token.
                    String authToken = AppUtils.getAuthorizationHeader(response.headers());
                    // This local shadows the sessionToken parameter. It holds the session key
                    // header from this response, not the token that was sent.
                    String sessionToken = AppUtils.getSessionKeyHeader(response.headers());
                    // Saved before the listener runs, so any encrypted request started from
                    // onAddProfileInfoResponse reads the newly stored key.
                    AppUtils.saveEncryptSessionKey(listener.getContext(), sessionToken);

                    listener.onAddProfileInfoResponse(signUpResponse, authToken);
                } else {
                    Logger.log("I", "failure");
                    signUpResponse = new SignUpResponse(new SignUpResponse.SignUpResult("failure", connectionErrorMessage, errorCode, null));
                    listener.onAddProfileInfoResponse(signUpResponse, null);
                }
            }

            @Override
            public void onFailure(Call<SignUpResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                SignUpResponse signUpResponse = new SignUpResponse(new SignUpResponse.SignUpResult("failure", errMsg, errorCode, null));
                listener.onAddProfileInfoResponse(signUpResponse, null);
            }
        });
    }

    /**
     * Unencrypted body. The same endpoint is also used by getBillerCategoryListByAccount.
     */
    public void getBillerCategoryList(APIInterface apiInterface, final InfoView listener, String sessionToken, com.syrovex.digital.payApp.customerpayee.CustomerIdRequest requestBodyString) {
        Call<BillerCategoryListResponse> call = apiInterface.billerCategoryList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), requestBodyString);
        call.enqueue(new Callback<BillerCategoryListResponse>() {
            @Override
            public void onResponse(Call<BillerCategoryListResponse> call, Response<BillerCategoryListResponse> response) {
                BillerCategoryListResponse billerCategoryListResponse;
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    billerCategoryListResponse = response.body();
                    listener.onBillerCategoryListResponse(billerCategoryListResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    billerCategoryListResponse = new BillerCategoryListResponse(new BillerCategoryListResponse.BillerCategoryListResponseBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onBillerCategoryListResponse(billerCategoryListResponse);
                }
            }

            @Override
            public void onFailure(Call<BillerCategoryListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                BillerCategoryListResponse billerCategoryListResponse = new BillerCategoryListResponse(new BillerCategoryListResponse.BillerCategoryListResponseBody("failure", errMsg, errorCode, null));
                listener.onBillerCategoryListResponse(billerCategoryListResponse);
            }
        });
    }


    /**
     * Unencrypted body. The result goes to AmountProvider.onCardListResponse on every path.
     */
    public void getCardListCreditCardPayble(APIInterface apiInterface, final AmountProvider amountProvider, String sessionToken, com.syrovex.digital.payApp.api.wallet.PaymentRequest paymentRequest) {
        Call<CardListResponse> call = apiInterface.cardListCreditCardPayble("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), paymentRequest);
        call.enqueue(new Callback<CardListResponse>() {
            @Override
            public void onResponse(Call<CardListResponse> call, Response<CardListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    CardListResponse cardListResponse = response.body();
                    amountProvider.onCardListResponse(cardListResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    CardListResponse cardListResponse = new CardListResponse(new CardListResponse.CardListResponseBody("failure", connectionErrorMessage, errorCode, null));
                    amountProvider.onCardListResponse(cardListResponse);
                }
            }

            @Override
            public void onFailure(Call<CardListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                CardListResponse cardListResponse = new CardListResponse(new CardListResponse.CardListResponseBody("failure", errMsg, errorCode, null));
                amountProvider.onCardListResponse(cardListResponse);
            }
        });
    }

    /**
     * Unencrypted body. Its handlers log without logTag.
     */
    public void checkNicRequired(APIInterface apiInterface, final CasaFlowListener listener, String sessionToken, com.syrovex.digital.payApp.cards.CustomerIdRequest requestBodyString) {
        Call<ExistingNicResponse> call = apiInterface.checkNicRequired("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), requestBodyString);
        call.enqueue(new Callback<ExistingNicResponse>() {
            @Override
            public void onResponse(Call<ExistingNicResponse> call, Response<ExistingNicResponse> response) {
                ExistingNicResponse existingNicResponse;
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    existingNicResponse = response.body();
                    listener.onIdentityChecked(existingNicResponse);
                } else {
                    Logger.log("I", "failure");
                    existingNicResponse = new ExistingNicResponse(new ExistingNicResponse.ExistingNicResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.onIdentityChecked(existingNicResponse);
                }
            }

            @Override
            public void onFailure(Call<ExistingNicResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                ExistingNicResponse existingNicResponse = new ExistingNicResponse(new ExistingNicResponse.ExistingNicResponseData("failure", errMsg, errorCode, null));
                listener.onIdentityChecked(existingNicResponse);
            }
        });
    }

    /**
     * The transfer body is encrypted with the key read through listener.getContext().
     */
    public void initiateTransfer(APIInterface apiInterface, final PassengerView listener, String sessionToken, com.syrovex.digital.payApp.transfer.TransferRequest requestBodyString) {
        // The request body is encrypted with the session key before it is sent
        String encryptedRequest = RequestEncryptor.encryptRequest(new Gson().toJson(requestBodyString), AppUtils.getDecryptedSessionKey(listener.getContext()));

        // The encrypted JSON is parsed back into TransferRequest, so its field names must match
        // that class.
        Call<com.syrovex.digital.payApp.transfer.TransferResponse> call = apiInterface.initiateTransfer("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), new Gson().fromJson(encryptedRequest, com.syrovex.digital.payApp.transfer.TransferRequest.class));
        call.enqueue(new Callback<com.syrovex.digital.payApp.transfer.TransferResponse>() {
            @Override
            public void onResponse(Call<com.syrovex.digital.payApp.transfer.TransferResponse> call, Response<com.syrovex.digital.payApp.transfer.TransferResponse> response) {
                com.syrovex.digital.payApp.transfer.TransferResponse transferResponse;
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    transferResponse = response.body();
                    listener.onTransferResponse(transferResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    transferResponse = new com.syrovex.digital.payApp.transfer.TransferResponse(new com.syrovex.digital.payApp.transfer.TransferResponse.TransferResultBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onTransferResponse(transferResponse);
                }
            }

            @Override
            public void onFailure(Call<com.syrovex.digital.payApp.transfer.TransferResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                com.syrovex.digital.payApp.transfer.TransferResponse transferResponse = new com.syrovex.digital.payApp.transfer.TransferResponse(new com.syrovex.digital.payApp.transfer.TransferResponse.TransferResultBody("failure", errMsg, errorCode, null));
                listener.onTransferResponse(transferResponse);
            }
        });
    }

    /**
     * The envelope is encrypted with the key read through infoProvider.getContext().
     */
    public void initiatePayOnIdTxn(APIInterface apiInterface, final DeviceInfoProvider infoProvider, String sessionToken, TransferRequestEnvelope request) {

        // The request body is encrypted with the session key before it is sent
        String encryptedRequest = RequestEncryptor.encryptRequest(new Gson().toJson(request), AppUtils.getDecryptedSessionKey(infoProvider.getContext()));
        // Unlike the other calls, the trailing comma is on the first line. The argument order is
        // the same.
        Call<TransactionInfoResponseEnvelope> call = apiInterface.initiatePayOnIdTxn("6.2.2", 6222, AppUtils.getPlatformName(), "Customer",
                sessionToken, AppUtils.getAppSignature(), new Gson().fromJson(encryptedRequest, TransferRequestEnvelope.class));

        call.enqueue(new Callback<TransactionInfoResponseEnvelope>() {
            @Override
            public void onResponse(Call<TransactionInfoResponseEnvelope> call, Response<TransactionInfoResponseEnvelope> response) {
                TransactionInfoResponseEnvelope transactionInfoResponseEnvelope;
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    transactionInfoResponseEnvelope = response.body();
                    infoProvider.onPayOnIdTxnResponse(transactionInfoResponseEnvelope);
                } else {
                    Logger.log("I", "failure");
                    transactionInfoResponseEnvelope = new TransactionInfoResponseEnvelope(new TransactionInfoResponseEnvelope.TransactionInfoResponse("failure", connectionErrorMessage, errorCode, null));
                    infoProvider.onPayOnIdTxnResponse(transactionInfoResponseEnvelope);
                }
            }

            @Override
            public void onFailure(Call<TransactionInfoResponseEnvelope> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
                // This failure carries connectionErrorMessage, so onPayOnIdTxnResponse gets the
                // same text for every failure.
                TransactionInfoResponseEnvelope transactionInfoResponseEnvelope = new TransactionInfoResponseEnvelope(new TransactionInfoResponseEnvelope.TransactionInfoResponse("failure", connectionErrorMessage, errorCode, null));
                infoProvider.onPayOnIdTxnResponse(transactionInfoResponseEnvelope);

            }
        });
    }


    /**
     * This calls the same billerCategoryList endpoint with the same request type as
     * getBillerCategoryList. Only the receiver differs: GuestSession instead of InfoView.
     */
    public void getBillerCategoryListByAccount(APIInterface apiInterface, final GuestSession guestSession, String sessionToken, com.syrovex.digital.payApp.customerpayee.CustomerIdRequest requestBodyString) {
        Call<BillerCategoryListResponse> call = apiInterface.billerCategoryList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), requestBodyString);
        call.enqueue(new Callback<BillerCategoryListResponse>() {
            @Override
            public void onResponse(Call<BillerCategoryListResponse> call, Response<BillerCategoryListResponse> response) {
                BillerCategoryListResponse billerCategoryListResponse;
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    billerCategoryListResponse = response.body();
                    guestSession.onBillerCategoryListResponse(billerCategoryListResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    billerCategoryListResponse = new BillerCategoryListResponse(new BillerCategoryListResponse.BillerCategoryListResponseBody("failure", connectionErrorMessage, errorCode, null));
                    guestSession.onBillerCategoryListResponse(billerCategoryListResponse);
                }
            }

            @Override
            public void onFailure(Call<BillerCategoryListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                BillerCategoryListResponse billerCategoryListResponse = new BillerCategoryListResponse(new BillerCategoryListResponse.BillerCategoryListResponseBody("failure", errMsg, errorCode, null));
                guestSession.onBillerCategoryListResponse(billerCategoryListResponse);
            }
        });
    }

    /**
     * The result is a GenericResponse. On every path it is delivered through
     * accountView.onBillReminderResponse.
     */
    public void addBillReminder(APIInterface apiInterface, final AccountView accountView, String sessionToken, ScheduleRequest requestBodyString) {
        Call<GenericResponse> call = apiInterface.addBillReminder("6.2.2", 6222, AppUtils.getPlatformName(), "Customer"
                , sessionToken, AppUtils.getAppSignature(), requestBodyString);
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                GenericResponse genericResponse;

                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    genericResponse = response.body();
                    accountView.onBillReminderResponse(genericResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // Built the same way as the other failures: status "failure", the shared
                    // message and code, and no payload.
                    genericResponse = new GenericResponse(new GenericResponse.GenericResponseData("failure", connectionErrorMessage, errorCode, null));
                    accountView.onBillReminderResponse(genericResponse);
                }

            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errMsg = SoloErrorMessageProvider.getErrorMessage(t);
                GenericResponse genericResponse = new GenericResponse(new GenericResponse.GenericResponseData("failure", errMsg, errorCode, null));
                accountView.onBillReminderResponse(genericResponse);

            }
        });
    }

    /*
     * Wraps each backend call so that its view gets exactly one callback per request: the parsed body
     * on a 2xx reply, or a locally built body with status "failure" on a non-2xx reply or a transport
     * error. Views must therefore treat a "failure" status as a normal result rather than expect an
     * exception.
     */
    /**
     * Sends a transfer with an encrypted body and reports the outcome through onTransferResult on both
     * the success and the failure paths.
     */
    public void sendMoney(APIInterface apiInterface, final CardView3 view, String token, PinTransferRequest pinTransferRequest) {
        // Every call in this class passes the same literal pair first, so a change to one call has
        // to be repeated in all the others. The request is turned into JSON, encrypted with the
        // session key and parsed back into PinTransferRequest. That only works while
        // encryptRequest returns JSON that fits this class. The session key is read here, before
        // enqueue, so the request uses whichever key is stored at call time.
        apiInterface.sendMoney("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", token, AppUtils.getAppSignature(),
                new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(pinTransferRequest),
                        AppUtils.getDecryptedSessionKey(view.getContext())), PinTransferRequest.class)).
                enqueue(new Callback<TransferStatusResponse>() {
                    @Override
                    public void onResponse(Call<TransferStatusResponse> call, Response<TransferStatusResponse> response) {
                        // isSuccessful is true only for 2xx codes. Any other code, even one with
                        // an error body, goes to the fallback branch below.
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            TransferStatusResponse transferStatusResponse = response.body();
                            view.onTransferResult(transferStatusResponse);

                        } else {
                            Logger.log("I", logTag + "failure");

                            // The last argument is null, so views must not expect a payload on the
                            // failure path.
                            TransferStatusResponse transferStatusResponse =
                                    new TransferStatusResponse(new TransferStatusResponse.TransferStatusResponseBody(
                                            "failure", connectionErrorMessage, errorCode, null));
                            view.onTransferResult(transferStatusResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<TransferStatusResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                        // Reached when no HTTP response arrived at all, for example a network
                        // error or a reply that could not be converted. The message therefore
                        // comes from the Throwable rather than from connectionErrorMessage.
                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        TransferStatusResponse transferStatusResponse =
                                new TransferStatusResponse(new TransferStatusResponse.TransferStatusResponseBody(
                                        "failure",
                                        errorMessage,
                                        errorCode,
                                        null));
                        view.onTransferResult(transferStatusResponse);
                    }
                });

    }

    /**
     * Unlike the transfer and payment calls, this request is sent as passed in, with no encryption
     * step. It uses the same endpoint as checkMsisdnForWallet but reports to onMsisdnChecked.
     */
    public void checkMsisdn(APIInterface apiInterface, final ListView view, String token, CustomerInfoRequest customerInfoRequest) {
        apiInterface.checkMsisdn("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", token, AppUtils.getAppSignature(), customerInfoRequest)
                .enqueue(new Callback<com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse>() {
                    @Override
                    public void onResponse(Call<com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse> call, Response<com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", "success");

                            com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse customerInfoResponse = response.body();
                            view.onMsisdnChecked(customerInfoResponse);

                        } else {
                            Logger.log("I", "failure");

                            com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse customerInfoResponse =
                                    new com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse(new com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse.CustomerInfoResult(
                                            "failure", connectionErrorMessage, errorCode, null
                                    ));

                            view.onMsisdnChecked(customerInfoResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());
                        String error_message = SoloErrorMessageProvider.getErrorMessage(t);
                        com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse customerInfoResponse =
                                new com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse(new com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse.CustomerInfoResult(
                                        "failure", error_message, errorCode, null
                                ));
                        view.onMsisdnChecked(customerInfoResponse);
                    }
                });
    }

    /**
     * authToken and appCheckToken are passed through unchanged in the positions this login call
     * defines. The device id and session key both come from view's context, read before the
     * request is queued.
     */
    public void login(APIInterface apiInterface, final FormView view, String authToken, String appCheckToken, com.syrovex.digital.payApp.api.dto2.LoginRequest loginRequest) {
        apiInterface.login("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authToken,
                AppUtils.getAppSignature(), appCheckToken, AppUtils.getDeviceId(view.getContext()), new Gson().fromJson(
                        RequestEncryptor.encryptRequest(new Gson().toJson(loginRequest),
                                AppUtils.getDecryptedSessionKey(view.getContext())), com.syrovex.digital.payApp.api.dto2.LoginRequest.class)).
                enqueue(new Callback<CustomerStatusResponse>() {
                    @Override
                    public void onResponse(Call<CustomerStatusResponse> call, Response<CustomerStatusResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", "success");

                            CustomerStatusResponse customerStatusResponse = response.body();
                            // Both headers are read from the same response before the OTP check.
                            // On the OTP path the session key header is still passed on unchanged.
                            String authorizationHeader = AppUtils.getAuthorizationHeader(response.headers());
                            String sessionKey = AppUtils.getSessionKeyHeader(response.headers());

                            // while OTP confirmation is pending, the OTP token is handed on instead of the authorization header
                            if (customerStatusResponse.response.isOtpConfirmationRequired) {
                                authorizationHeader = AppUtils.getLoginOtpToken(response.headers());
                            }
                            view.onLoginResponse(customerStatusResponse, authorizationHeader, sessionKey);
                        } else {
                            Logger.log("I", "failure");

                            CustomerStatusResponse customerStatusResponse =
                                    new CustomerStatusResponse(new CustomerStatusResponse.CustomerStatusResult(
                                            "failure", connectionErrorMessage, errorCode, null
                                    ));

                            // On both failure paths the view receives null for the authorization
                            // value and the session key, so it must not store them as credentials.
                            view.onLoginResponse(customerStatusResponse, null, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerStatusResponse> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());

                        String error_message = SoloErrorMessageProvider.getErrorMessage(t);
                        CustomerStatusResponse customerStatusResponse =
                                new CustomerStatusResponse(new CustomerStatusResponse.CustomerStatusResult(
                                        "failure", error_message, errorCode, null
                                ));

                        view.onLoginResponse(customerStatusResponse, null, null);
                    }
                });
    }

    /**
     * Adds a payee with an encrypted body. The request class must survive the JSON
     * encrypt-and-parse round trip, as in sendMoney. Shares its endpoint and result handling with
     * the AccountView overload and differs only in the view notified.
     */
    public void addBiller(APIInterface apiInterface, final AuthSession listener, String authToken, PayeeCreateRequest payeeCreateRequest) {
        apiInterface.addBiller("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(),
                new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(payeeCreateRequest),
                        AppUtils.getDecryptedSessionKey(listener.getContext())),
                        PayeeCreateRequest.class))
                .enqueue(new Callback<CustomerPayeeCountResponse>() {
                    @Override
                    public void onResponse(Call<CustomerPayeeCountResponse> call, Response<CustomerPayeeCountResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            CustomerPayeeCountResponse customerPayeeCountResponse = response.body();
                            listener.onPayeeAdded(customerPayeeCountResponse);

                        } else {
                            Logger.log("I", logTag + "failure");

                            CustomerPayeeCountResponse customerPayeeCountResponse =
                                    new CustomerPayeeCountResponse(new CustomerPayeeCountResponse.
                                            CustomerPayeeCountResponseBody("failure",
                                            connectionErrorMessage, errorCode, null));

                            listener.onPayeeAdded(customerPayeeCountResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerPayeeCountResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        String error_message = SoloErrorMessageProvider.getErrorMessage(t);

                        CustomerPayeeCountResponse customerPayeeCountResponse =
                                new CustomerPayeeCountResponse(new CustomerPayeeCountResponse.
                                        CustomerPayeeCountResponseBody("failure", error_message,
                                        errorCode, null));

                        listener.onPayeeAdded(customerPayeeCountResponse);
                    }
                });
    }

    /**
     * The payee request is sent without encryption. Every outcome reaches onBillerDetailResponse; the
     * fallback body carries a null payload.
     */
    public void getBillerDetail(APIInterface apiInterface, final RowListView view, String authToken, CustomerPayeeRequest customerPayeeRequest) {
        apiInterface.getBillerDetail("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), customerPayeeRequest)
                .enqueue(new Callback<CustomerPayeeListResponse>() {
                    @Override
                    public void onResponse(Call<CustomerPayeeListResponse> call, Response<CustomerPayeeListResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            CustomerPayeeListResponse customerPayeeListResponse = response.body();
                            view.onBillerDetailResponse(customerPayeeListResponse);
                        } else {
                            Logger.log("I", logTag + "failure");

                            CustomerPayeeListResponse customerPayeeListResponse =
                                    new CustomerPayeeListResponse(new CustomerPayeeListResponse.
                                            CustomerPayeeListResponseBody("failure",
                                            connectionErrorMessage, errorCode, null));

                            view.onBillerDetailResponse(customerPayeeListResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerPayeeListResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                        String error_message = SoloErrorMessageProvider.getErrorMessage(t);

                        CustomerPayeeListResponse customerPayeeListResponse =
                                new CustomerPayeeListResponse(new CustomerPayeeListResponse.
                                        CustomerPayeeListResponseBody("failure", error_message,
                                        errorCode, null));
                        view.onBillerDetailResponse(customerPayeeListResponse);

                    }
                });
    }

    /**
     * Sends the status request unencrypted. The same endpoint and handling are repeated in
     * the BankView overload, so changes to the headers or fallbacks need
     * to be made in both places.
     */
    public void setPushPaymentStatus(APIInterface apiInterface, final PushPayView pushPaymentView, String authToken, TransactionStatusRequest transactionStatusRequest) {
        apiInterface.setPushPaymentStatus("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), transactionStatusRequest)
                .enqueue(new Callback<com.syrovex.digital.payApp.merchantPayment.TransactionResponse>() {
                    @Override
                    public void onResponse(Call<com.syrovex.digital.payApp.merchantPayment.TransactionResponse> call, Response<com.syrovex.digital.payApp.merchantPayment.TransactionResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            com.syrovex.digital.payApp.merchantPayment.TransactionResponse transactionResponse = response.body();
                            pushPaymentView.onPaymentStatusUpdated(transactionResponse);
                        } else {
                            Logger.log("I", logTag + "failure");
                            com.syrovex.digital.payApp.merchantPayment.TransactionResponse transactionResponse =
                                    new com.syrovex.digital.payApp.merchantPayment.TransactionResponse(new com.syrovex.digital.payApp.merchantPayment.TransactionResponse.TransactionResponseBody(
                                            "failure", connectionErrorMessage, errorCode, null));

                            pushPaymentView.onPaymentStatusUpdated(transactionResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<com.syrovex.digital.payApp.merchantPayment.TransactionResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                        String error_message = SoloErrorMessageProvider.getErrorMessage(t);
                        com.syrovex.digital.payApp.merchantPayment.TransactionResponse transactionResponse =
                                new com.syrovex.digital.payApp.merchantPayment.TransactionResponse(new com.syrovex.digital.payApp.merchantPayment.TransactionResponse.TransactionResponseBody(
                                        "failure", error_message, errorCode, null));

                        pushPaymentView.onPaymentStatusUpdated(transactionResponse);
                    }
                });
    }

    /**
     * Same endpoint and arguments as checkMsisdn. Only the receiving view and its callback,
     * onMsisdnChecked, differ.
     */
    public void checkMsisdnForWallet(APIInterface apiInterface, final ClearView view, String authToken, CustomerInfoRequest customerInfoRequest) {
        apiInterface.checkMsisdn("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), customerInfoRequest)
                .enqueue(new Callback<com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse>() {
                    @Override
                    public void onResponse(Call<com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse> call, Response<com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", "success");

                            com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse customerInfoResponse = response.body();

                            view.onMsisdnChecked(customerInfoResponse);

                        } else {
                            Logger.log("I", "failure");

                            com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse customerInfoResponse = new com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse(new com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse
                                    .CustomerInfoResult("failure", connectionErrorMessage, errorCode, null));

                            view.onMsisdnChecked(customerInfoResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());

                        String error_message = SoloErrorMessageProvider.getErrorMessage(t);
                        com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse customerInfoResponse = new com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse(new com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse
                                .CustomerInfoResult("failure", error_message, errorCode, null));

                        view.onMsisdnChecked(customerInfoResponse);
                    }
                });
    }

    /**
     * The App Check token is taken from the caller here; unlike login, no device id is
     * sent. The payment body goes through the same encrypt-and-parse round trip as sendMoney.
     */
    public void makeDirectPayment(APIInterface apiInterface, final DirectPaymentView directPaymentView, String authToken, String appCheckToken, com.syrovex.digital.payApp.outlet.PaymentRequest paymentRequest) {
        apiInterface.makeDirectPayment("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), appCheckToken,
                new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(paymentRequest),
                        AppUtils.getDecryptedSessionKey(directPaymentView.getContext())), com.syrovex.digital.payApp.outlet.PaymentRequest.class))
                .enqueue(new Callback<com.syrovex.digital.payApp.outlet.PaymentResponse>() {
                    @Override
                    public void onResponse(Call<com.syrovex.digital.payApp.outlet.PaymentResponse> call, Response<com.syrovex.digital.payApp.outlet.PaymentResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", "success");

                            com.syrovex.digital.payApp.outlet.PaymentResponse paymentResponse = response.body();
                            directPaymentView.onDirectPaymentResult(paymentResponse);
                        } else {
                            Logger.log("I", "failure");

                            com.syrovex.digital.payApp.outlet.PaymentResponse paymentResponse = new com.syrovex.digital.payApp.outlet.PaymentResponse(new com.syrovex.digital.payApp.outlet.PaymentResponse.PaymentResult
                                    ("failure", connectionErrorMessage, errorCode, null));

                            directPaymentView.onDirectPaymentResult(paymentResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<com.syrovex.digital.payApp.outlet.PaymentResponse> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());

                        String error_message = SoloErrorMessageProvider.getErrorMessage(t);
                        com.syrovex.digital.payApp.outlet.PaymentResponse paymentResponse = new com.syrovex.digital.payApp.outlet.PaymentResponse(new com.syrovex.digital.payApp.outlet.PaymentResponse.PaymentResult
                                ("failure", error_message, errorCode, null));

                        directPaymentView.onDirectPaymentResult(paymentResponse);
                    }
                });
    }

    /**
     * Duplicate of the AuthSession overload that reports to an AccountView. Both must be kept in step if the
     * payee endpoint or its fallback body changes.
     */
    public void addBiller(APIInterface apiInterface, final AccountView view, String token, PayeeCreateRequest payeeCreateRequest) {
        apiInterface.addBiller("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", token, AppUtils.getAppSignature(),
                new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(payeeCreateRequest),
                        AppUtils.getDecryptedSessionKey(view.getContext())),
                        PayeeCreateRequest.class))
                .enqueue(new Callback<CustomerPayeeCountResponse>() {
                    @Override
                    public void onResponse(Call<CustomerPayeeCountResponse> call, Response<CustomerPayeeCountResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            CustomerPayeeCountResponse customerPayeeCountResponse = response.body();
                            view.onPayeeAdded(customerPayeeCountResponse);

                        } else {
                            Logger.log("I", logTag + "failure");

                            CustomerPayeeCountResponse customerPayeeCountResponse = new CustomerPayeeCountResponse
                                    (new CustomerPayeeCountResponse.CustomerPayeeCountResponseBody("failure", connectionErrorMessage, errorCode, null));

                            view.onPayeeAdded(customerPayeeCountResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerPayeeCountResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                        String error_message = SoloErrorMessageProvider.getErrorMessage(t);
                        CustomerPayeeCountResponse customerPayeeCountResponse = new CustomerPayeeCountResponse
                                (new CustomerPayeeCountResponse.CustomerPayeeCountResponseBody("failure", error_message, errorCode, null));

                        view.onPayeeAdded(customerPayeeCountResponse);
                    }
                });
    }

    /**
     * The search request is sent unencrypted, and every outcome is handed to showBillers, including
     * the locally built failure bodies.
     */
    public void billerList(APIInterface apiInterface, final InfoView view, String authToken, BillerCategorySearchRequest billerSearchRequest) {
        apiInterface.billerList("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", authToken, AppUtils.getAppSignature(), billerSearchRequest)
                .enqueue(new Callback<PayeeTypeListResponse>() {
                    @Override
                    public void onResponse(Call<PayeeTypeListResponse> call, Response<PayeeTypeListResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            PayeeTypeListResponse payeeTypeListResponse = response.body();
                            view.showBillers(payeeTypeListResponse);

                        } else {
                            Logger.log("I", logTag + "failure");

                            PayeeTypeListResponse payeeTypeListResponse = new PayeeTypeListResponse(new
                                    PayeeTypeListResponse.PayeeTypeListResponseBody("failure", connectionErrorMessage, errorCode, null));

                            view.showBillers(payeeTypeListResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<PayeeTypeListResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                        String error_message = SoloErrorMessageProvider.getErrorMessage(t);
                        PayeeTypeListResponse payeeTypeListResponse = new PayeeTypeListResponse(new
                                PayeeTypeListResponse.PayeeTypeListResponseBody("failure", error_message, errorCode, null));

                        view.showBillers(payeeTypeListResponse);
                    }
                });
    }

    /**
     * Mirrors the PushPayView overload for a BankView; the same request, endpoint and fallback values
     * apply.
     */
    public void setPushPaymentStatus(APIInterface apiInterface, final BankView view, String token, TransactionStatusRequest transactionStatusRequest) {
        apiInterface.setPushPaymentStatus("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", token, AppUtils.getAppSignature(), transactionStatusRequest)
                .enqueue(new Callback<com.syrovex.digital.payApp.merchantPayment.TransactionResponse>() {
                    @Override
                    public void onResponse(Call<com.syrovex.digital.payApp.merchantPayment.TransactionResponse> call, Response<com.syrovex.digital.payApp.merchantPayment.TransactionResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", logTag + "success");

                            com.syrovex.digital.payApp.merchantPayment.TransactionResponse transactionResponse = response.body();
                            view.onPaymentStatusUpdated(transactionResponse);
                        } else {
                            Logger.log("I", logTag + "failure");

                            com.syrovex.digital.payApp.merchantPayment.TransactionResponse transactionResponse = new com.syrovex.digital.payApp.merchantPayment.TransactionResponse(new
                                    com.syrovex.digital.payApp.merchantPayment.TransactionResponse.TransactionResponseBody("failure", connectionErrorMessage, errorCode, null));

                            view.onPaymentStatusUpdated(transactionResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<com.syrovex.digital.payApp.merchantPayment.TransactionResponse> call, Throwable t) {
                        Logger.log("I", logTag + "Unexpected error : " + t.getMessage());

                        String error_message = SoloErrorMessageProvider.getErrorMessage(t);
                        com.syrovex.digital.payApp.merchantPayment.TransactionResponse transactionResponse = new com.syrovex.digital.payApp.merchantPayment.TransactionResponse(new
                                com.syrovex.digital.payApp.merchantPayment.TransactionResponse.TransactionResponseBody("failure", error_message, errorCode, null));

                        view.onPaymentStatusUpdated(transactionResponse);
                    }
                });
    }

    /**
     * appCheckToken is passed as a separate argument next to the app signature, outside the encrypted
     * body. Only couponPaymentRequest goes through the encrypt-and-parse round trip. Every
     * outcome, success or failure, is delivered through onCouponClaimResult.
     */
    public void claimCoupon(APIInterface apiInterface, final ChartView view, String token, String appCheckToken, CouponPaymentRequest couponPaymentRequest) {
        apiInterface.claimCoupon("6.2.2", 6222, AppUtils.getPlatformName(),
                "Customer", token, AppUtils.getAppSignature(), appCheckToken,
                new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(couponPaymentRequest),
                        AppUtils.getDecryptedSessionKey(view.getContext())), CouponPaymentRequest.class))
                .enqueue(new Callback<CouponTransactionResponse>() {
                    @Override
                    public void onResponse(Call<CouponTransactionResponse> call, Response<CouponTransactionResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.log("I", "success");

                            CouponTransactionResponse couponTransactionResponse = response.body();
                            view.onCouponClaimResult(couponTransactionResponse);
                        } else {
                            Logger.log("I", "failure");

                            CouponTransactionResponse couponTransactionResponse = new CouponTransactionResponse(new
                                    CouponTransactionResponse.CouponTransactionResult("failure",
                                    connectionErrorMessage, errorCode, null));

                            view.onCouponClaimResult(couponTransactionResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<CouponTransactionResponse> call, Throwable t) {
                        Logger.log("I", "Unexpected error : " + t.getMessage());

                        String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                        CouponTransactionResponse couponTransactionResponse = new CouponTransactionResponse(new CouponTransactionResponse
                                .CouponTransactionResult("failure", errorMessage, errorCode, null));

                        view.onCouponClaimResult(couponTransactionResponse);
                    }
                });
    }

    /*
     * Each method sends one asynchronous Retrofit call and reports every outcome to the listener it
     * was given, through a single callback method. That covers a 2xx reply, a non-2xx reply and a
     * transport failure. Callers never get an exception from the network side; failures arrive as a
     * response object whose result status is "failure" and whose code is errorCode. Every call carries
     * the same literal version string, number, "Customer" client type, platform name and app
     * signature, so changing one of them means editing every method.
     */
    /**
     * The redemption is turned into JSON, encrypted with the session key read through the
     * listener's context, then parsed back into a PointRedemptionRequest. The encryptor's output
     * must therefore be JSON that fits that class, or fromJson fails before the call is made. The
     * result goes to onClaimCouponResponse in every case.
     */
    public void claimCoupon(final APIInterface apiService, final PinEntryListener pinEntryListener, String sessionId, String appCheckToken, final PointRedemptionRequest redemption) {

        // the request body is encrypted with the session key before it is sent
        Call<VoucherTransactionResponse> call = apiService.claimCoupon("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), appCheckToken, new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(redemption), AppUtils.getDecryptedSessionKey(pinEntryListener.getContext())), PointRedemptionRequest.class));

        // Everything above runs on the caller's thread before this line. An exception from the
        // session key lookup, the encryption or the Gson round trip goes back to the caller, and
        // the listener is never called.
        call.enqueue(new Callback<VoucherTransactionResponse>() {
            @Override
            public void onResponse(Call<VoucherTransactionResponse> call, Response<VoucherTransactionResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    // Retrofit gives a null body for a 2xx reply with no content, such as 204.
                    // That null is passed to the listener as it is.
                    VoucherTransactionResponse voucherTransactionResponse = response.body();
                    pinEntryListener.onClaimCouponResponse(voucherTransactionResponse);
                } else {
                    Logger.log("I", "failure");
                    // The server's error body is not read. Any non-2xx status becomes the same
                    // fixed connection message with errorCode, and the last result field is null.
                    // Listeners must not rely on that field when the status is "failure".
                    VoucherTransactionResponse voucherTransactionResponse = new VoucherTransactionResponse(new VoucherTransactionResponse.VoucherTransactionResult("failure",connectionErrorMessage,errorCode,null));
                    pinEntryListener.onClaimCouponResponse(voucherTransactionResponse);
                }
            }
            @Override
            public void onFailure(Call<VoucherTransactionResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                // On a transport failure the user-facing text is derived from the throwable, not
                // the fixed connection message. Only the throwable's own message goes to the log.
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                VoucherTransactionResponse voucherTransactionResponse = new VoucherTransactionResponse(new VoucherTransactionResponse.VoucherTransactionResult("failure",message,errorCode,null));
                pinEntryListener.onClaimCouponResponse(voucherTransactionResponse);
            }
        });

    }

    /**
     * The PIN envelope is encrypted the same way as in claimCoupon before sending. A parse or
     * encryption error is thrown to the caller before the call is queued. Every outcome reaches
     * onPayOnIdResendOtpResponse.
     */
    public void payOnIdResendOtp(final APIInterface apiService, final DeviceInfoProvider deviceInfoProvider, String sessionId, PinSubmitRequestEnvelope pinRequest) {
        // the request body is encrypted with the session key before it is sent
        Call<PinVerifyResponseEnvelope> call = apiService.payOnIdResendOtp("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(pinRequest), AppUtils.getDecryptedSessionKey(deviceInfoProvider.getContext())), PinSubmitRequestEnvelope.class));
        call.enqueue(new Callback<PinVerifyResponseEnvelope>() {
            @Override
            public void onResponse(Call<PinVerifyResponseEnvelope> call, Response<PinVerifyResponseEnvelope> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    PinVerifyResponseEnvelope submitPinResponseEnvelope = response.body();
                    deviceInfoProvider.onPayOnIdResendOtpResponse(submitPinResponseEnvelope);
                } else {
                    Logger.log("I", "failure");
                    PinVerifyResponseEnvelope submitPinResponseEnvelope = new PinVerifyResponseEnvelope(new PinVerifyResponseEnvelope.PinVerifyResponse("failure", connectionErrorMessage, errorCode, null));
                    deviceInfoProvider.onPayOnIdResendOtpResponse(submitPinResponseEnvelope);
                }
            }

            @Override
            public void onFailure(Call<PinVerifyResponseEnvelope> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                SoloErrorMessageProvider.getErrorMessage(throwable);
                // Here the listener always receives the fixed connection message, whatever the
                // throwable was.
                PinVerifyResponseEnvelope submitPinResponseEnvelope = new PinVerifyResponseEnvelope(new PinVerifyResponseEnvelope.PinVerifyResponse("failure", connectionErrorMessage, errorCode, null));
                deviceInfoProvider.onPayOnIdResendOtpResponse(submitPinResponseEnvelope);
            }
        });
    }

    /**
     * The envelope is sent exactly as passed in, with no encryption round trip. Nothing in this
     * method runs ahead of the call except building the header values. Every outcome reaches
     * onModifyPayOnIdResponse, and a failure on either path uses the fixed connection message.
     */
    public void modifyPayOnId(final APIInterface apiService, final DeviceInfoProvider deviceInfoProvider, String sessionId, PinRequestEnvelope pinRequest) {
        Call<PayOnIdTransactionInfoResponseEnvelope> call = apiService.modifyPayOnIdTxn("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), pinRequest);
        call.enqueue(new Callback<PayOnIdTransactionInfoResponseEnvelope>() {
            @Override
            public void onResponse(Call<PayOnIdTransactionInfoResponseEnvelope> call, Response<PayOnIdTransactionInfoResponseEnvelope> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    PayOnIdTransactionInfoResponseEnvelope payOnIdTransactionInfoResponseEnvelope = response.body();
                    deviceInfoProvider.onModifyPayOnIdResponse(payOnIdTransactionInfoResponseEnvelope);
                } else {
                    Logger.log("I", "failure");
                    PayOnIdTransactionInfoResponseEnvelope payOnIdTransactionInfoResponseEnvelope = new PayOnIdTransactionInfoResponseEnvelope(new PayOnIdTransactionInfoResponseEnvelope.PayOnIdTransactionInfoResponse("failure", connectionErrorMessage, errorCode, null));
                    deviceInfoProvider.onModifyPayOnIdResponse(payOnIdTransactionInfoResponseEnvelope);
                }
            }

            @Override
            public void onFailure(Call<PayOnIdTransactionInfoResponseEnvelope> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                SoloErrorMessageProvider.getErrorMessage(throwable);
                PayOnIdTransactionInfoResponseEnvelope payOnIdTransactionInfoResponseEnvelope = new PayOnIdTransactionInfoResponseEnvelope(new PayOnIdTransactionInfoResponseEnvelope.PayOnIdTransactionInfoResponse("failure", connectionErrorMessage, errorCode, null));
                deviceInfoProvider.onModifyPayOnIdResponse(payOnIdTransactionInfoResponseEnvelope);
            }
        });
    }

    /**
     * The payment is encrypted with the session key from the listener's context and parsed back
     * into a PaymentRequest before the call. The appCheckToken is sent alongside it. Every outcome
     * reaches onPayOtcResponse.
     */
    public void payOtc(final APIInterface apiService, final PinEntryListener pinEntryListener, String sessionId, String appCheckToken, com.syrovex.digital.payApp.model.payment.PaymentRequest payment) {

        // the request body is encrypted with the session key before it is sent
        Call<PaymentResponse> call = apiService.payOtc("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), appCheckToken, new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(payment), AppUtils.getDecryptedSessionKey(pinEntryListener.getContext())), com.syrovex.digital.payApp.model.payment.PaymentRequest.class));

        call.enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    PaymentResponse payOnOtc = response.body();
                    pinEntryListener.onPayOtcResponse(payOnOtc);
                } else {
                    Logger.log("I", "failure");
                    PaymentResponse payOnOtc = new PaymentResponse(new PaymentResponse.PaymentResponseData("failure", connectionErrorMessage, errorCode, null));
                    pinEntryListener.onPayOtcResponse(payOnOtc);
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                PaymentResponse payOnOtc = new PaymentResponse(new PaymentResponse.PaymentResponseData("failure", message, errorCode, null));
                pinEntryListener.onPayOtcResponse(payOnOtc);
            }
        });

    }

    /**
     * The request goes out unencrypted. Every outcome reaches onBankListReceived, and log lines
     * carry the class tag.
     */
    public void getBankList(final APIInterface apiService, final CasaFlowListener casaFlowListener, String sessionId, CasaBanksRequest request) {
        Call<BankListResponse> call = apiService.bankList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), request);

        call.enqueue(new Callback<BankListResponse>() {
            @Override
            public void onResponse(Call<BankListResponse> call, Response<BankListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    BankListResponse bankResponse = response.body();
                    casaFlowListener.onBankListReceived(bankResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    BankListResponse bankResponse = new BankListResponse(new BankListResponse.BankListResponseBody("failure", connectionErrorMessage, errorCode, null));
                    casaFlowListener.onBankListReceived(bankResponse);
                }
            }

            @Override
            public void onFailure(Call<BankListResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                BankListResponse bankResponse = new BankListResponse(new BankListResponse.BankListResponseBody("failure", message, errorCode, null));
                casaFlowListener.onBankListReceived(bankResponse);
            }
        });
    }

    /**
     * The shortcut request goes out unencrypted. Every outcome reaches onAddOutletToFavResponse.
     */
    public void addOutletToFav(final APIInterface apiService, String sessionId, final OutletView outletView, ShortcutRequest shortcutRequest) {
        Call<ShortcutCreateResponse> call = apiService.addOutletToFav("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), shortcutRequest);

        call.enqueue(new Callback<ShortcutCreateResponse>() {
            @Override
            public void onResponse(Call<ShortcutCreateResponse> call, Response<ShortcutCreateResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    ShortcutCreateResponse shortcutResponse = response.body();
                    outletView.onAddOutletToFavResponse(shortcutResponse);
                } else {
                    Logger.log("I", "failure");
                    ShortcutCreateResponse shortcutResponse = new ShortcutCreateResponse(new ShortcutCreateResponse.ShortcutCreateResult("failure",connectionErrorMessage,errorCode,null));
                    outletView.onAddOutletToFavResponse(shortcutResponse);
                }
            }

            @Override
            public void onFailure(Call<ShortcutCreateResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                ShortcutCreateResponse shortcutResponse = new ShortcutCreateResponse(new ShortcutCreateResponse.ShortcutCreateResult("failure",message,errorCode,null));
                outletView.onAddOutletToFavResponse(shortcutResponse);
            }
        });
    }

    /**
     * The request goes out unencrypted. Every outcome reaches onBranchListResponse, and log lines
     * carry the class tag.
     */
    public void getBranchList(final APIInterface apiService, final AccountListView accountListView, String sessionId, BranchRequest request) {
        Call<BranchResponse> call = apiService.getBranchList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), request);

        call.enqueue(new Callback<BranchResponse>() {
            @Override
            public void onResponse(Call<BranchResponse> call, Response<BranchResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    BranchResponse branchResponse = response.body();
                    accountListView.onBranchListResponse(branchResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    BranchResponse branchResponse = new BranchResponse(new BranchResponse.BranchResponseBody("failure",connectionErrorMessage,errorCode,null));
                    accountListView.onBranchListResponse(branchResponse);
                }
            }

            @Override
            public void onFailure(Call<BranchResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                BranchResponse branchResponse = new BranchResponse(new BranchResponse.BranchResponseBody("failure",message,errorCode,null));
                accountListView.onBranchListResponse(branchResponse);
            }
        });
    }

    /**
     * The coupon request is encrypted with the session key from the view's context before the
     * call. Success and both failure paths all go to onFreeCouponClaimResult, so that method must also handle a
     * "failure" result and a null body.
     */
    public void claimFreeCoupon(final APIInterface apiService, String sessionId, final ChartView chartView, CouponPaymentRequest paymentRequest) {
        // the request body is encrypted with the session key before it is sent
        Call<CouponTransactionResponse> call = apiService.claimFreeCoupon("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(paymentRequest), AppUtils.getDecryptedSessionKey(chartView.getContext())), CouponPaymentRequest.class));

        call.enqueue(new Callback<CouponTransactionResponse>() {
            @Override
            public void onResponse(Call<CouponTransactionResponse> call, Response<CouponTransactionResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    CouponTransactionResponse couponTransactionResponse = response.body();
                    chartView.onFreeCouponClaimResult(couponTransactionResponse);
                } else {
                    Logger.log("I", "failure");
                    CouponTransactionResponse couponTransactionResponse = new CouponTransactionResponse(new CouponTransactionResponse.CouponTransactionResult("failure",connectionErrorMessage,errorCode,null));
                    chartView.onFreeCouponClaimResult(couponTransactionResponse);
                }
            }

            @Override
            public void onFailure(Call<CouponTransactionResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                CouponTransactionResponse couponTransactionResponse = new CouponTransactionResponse(new CouponTransactionResponse.CouponTransactionResult("failure",message,errorCode,null));
                chartView.onFreeCouponClaimResult(couponTransactionResponse);
            }
        });
    }

    /**
     * The request is encrypted with the session key from the listener's context and parsed back
     * into a ChangePinRequest before the call. Every outcome reaches
     * onPaymentOptionReactivateResponse.
     */
    public void reactivatePaymentOption(final APIInterface apiService, final ConsentListener consentListener, String sessionId, com.syrovex.digital.payApp.api.wallet.ChangePinRequest changePinRequest) {
        // the request body is encrypted with the session key before it is sent
        Call<PaymentCountResponse> call = apiService.paymentOptionReActivate("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(changePinRequest), AppUtils.getDecryptedSessionKey(consentListener.getContext())), com.syrovex.digital.payApp.api.wallet.ChangePinRequest.class));
        call.enqueue(new Callback<PaymentCountResponse>() {
            @Override
            public void onResponse(Call<PaymentCountResponse> call, Response<PaymentCountResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    PaymentCountResponse paymentCountResponse = response.body();
                    consentListener.onPaymentOptionReactivateResponse(paymentCountResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    PaymentCountResponse paymentCountResponse = new PaymentCountResponse(new PaymentCountResponse.PaymentCountResponseBody("failure",connectionErrorMessage,errorCode,null));
                    consentListener.onPaymentOptionReactivateResponse(paymentCountResponse);
                }
            }

            @Override
            public void onFailure(Call<PaymentCountResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                PaymentCountResponse paymentCountResponse = new PaymentCountResponse(new PaymentCountResponse.PaymentCountResponseBody("failure",message,errorCode,null));
                consentListener.onPaymentOptionReactivateResponse(paymentCountResponse);
            }
        });
    }

    /**
     * The registration request goes out unencrypted. Every outcome reaches
     * onSendRbmRequestResponse.
     */
    public void sendRbmRequest(final APIInterface apiService, String sessionId, final ProfileView profileView, MerchantRegistrationRequest request) {
        Call<MerchantRegistrationResponse> call = apiService.sendRbmRequest("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), request);

        call.enqueue(new Callback<MerchantRegistrationResponse>() {
            @Override
            public void onResponse(Call<MerchantRegistrationResponse> call, Response<MerchantRegistrationResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    MerchantRegistrationResponse merchantRegistrationResponse = response.body();
                    profileView.onSendRbmRequestResponse(merchantRegistrationResponse);
                } else {
                    Logger.log("I", "failure");
                    MerchantRegistrationResponse merchantRegistrationResponse = new MerchantRegistrationResponse(new MerchantRegistrationResponse.MerchantRegistrationResult("failure",connectionErrorMessage,errorCode,null));
                    profileView.onSendRbmRequestResponse(merchantRegistrationResponse);
                }
            }

            @Override
            public void onFailure(Call<MerchantRegistrationResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                MerchantRegistrationResponse registrationResponse = new MerchantRegistrationResponse(new MerchantRegistrationResponse.MerchantRegistrationResult("failure",message,errorCode,null));
                profileView.onSendRbmRequestResponse(registrationResponse);
            }
        });
    }

    /**
     * The friend request goes out unencrypted. Success and both failure paths all go to
     * onAddFriendResult, so that method must also handle a "failure" result and a null body.
     */
    public void sendMoneyAddFriend(final APIInterface apiService, final CardView3 cardView, String sessionId, AddFriendRequest addFriendRequest) {

        Call<FriendResponse> call = apiService.sendMoneyAddFriend("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), addFriendRequest);

        call.enqueue(new Callback<FriendResponse>() {
            @Override
            public void onResponse(Call<FriendResponse> call, Response<FriendResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    FriendResponse addFriendResponse = response.body();
                    cardView.onAddFriendResult(addFriendResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    FriendResponse addFriendResponse = new FriendResponse(new FriendResponse.FriendResponseBody("failure", connectionErrorMessage, errorCode,null));
                    cardView.onAddFriendResult(addFriendResponse);
                }
            }

            @Override
            public void onFailure(Call<FriendResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                FriendResponse addFriendResponse = new FriendResponse(new FriendResponse.FriendResponseBody("failure",message,errorCode,null));
                cardView.onAddFriendResult(addFriendResponse);
            }
        });

    }

    /**
     * The search request goes out unencrypted. Every outcome reaches onBillerListResponse, and log
     * lines carry the class tag.
     */
    public void getBillerList(final APIInterface apiService, final GuestSession listener, String sessionId, BillerCategorySearchRequest request) {
        Call<PayeeTypeListResponse> call = apiService.billerList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionId, AppUtils.getAppSignature(), request);

        call.enqueue(new Callback<PayeeTypeListResponse>() {
            @Override
            public void onResponse(Call<PayeeTypeListResponse> call, Response<PayeeTypeListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    PayeeTypeListResponse payeeTypeListResponse = response.body();
                    listener.onBillerListResponse(payeeTypeListResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    PayeeTypeListResponse payeeTypeListResponse = new PayeeTypeListResponse(new PayeeTypeListResponse.PayeeTypeListResponseBody("failure",connectionErrorMessage,errorCode,null));
                    listener.onBillerListResponse(payeeTypeListResponse);
                }
            }

            @Override
            public void onFailure(Call<PayeeTypeListResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                String message = SoloErrorMessageProvider.getErrorMessage(throwable);
                PayeeTypeListResponse payeeTypeListResponse = new PayeeTypeListResponse(new PayeeTypeListResponse.PayeeTypeListResponseBody("failure",message,errorCode,null));
                listener.onBillerListResponse(payeeTypeListResponse);
            }
        });
    }

    // Calls the server endpoints and passes each result, or a failure result, back to the caller.
    /**
     * Fetches table data and reports to the business category view exactly once: the server body
     * on success, or a built failure result otherwise.
     */
    public void fetchBasicData(APIInterface apiInterface, String sessionToken, final
    BusinessCategoryView businessCategoryView, TableDataRequest tableDataRequest){

        // The first six arguments follow the same pattern in every call in this class; their order
        // has to match the parameter order declared in APIInterface.
        Call<TableDataResponse> basicData = apiInterface.getBasicData("6.2.2"
                ,6222,
                AppUtils.getPlatformName(), "Customer", sessionToken
                ,AppUtils.getAppSignature(),tableDataRequest);

        // enqueue runs the call off the calling thread; on Android, Retrofit delivers these
        // callbacks on the main thread by default, so the view methods may touch UI.
        basicData.enqueue(new Callback<TableDataResponse>() {
            @Override
            public void onResponse(Call<TableDataResponse> call, Response<TableDataResponse> response) {
                TableDataResponse tableDataResponse;
                // isSuccessful() is true only for HTTP 2xx; any other status is turned into a
                // local failure result rather than parsed from the server's error body.
                if (response.isSuccessful()){
                    Logger.log("I",  "success");
                    // For a 2xx response with an empty body, Retrofit's body() returns null, so
                    // listeners can receive null on the success path.
                    tableDataResponse = response.body();
                    businessCategoryView.onBasicDataResponse(tableDataResponse);
                }else {
                    Logger.log("I",  "failure");
                    // The failure result has status "failure", the shared connection message and
                    // errorCode, with its fourth field left null; listeners tell it apart from
                    // real data by the status.
                    tableDataResponse = new TableDataResponse(new TableDataResponse.TableDataResult("failure",
                            connectionErrorMessage,errorCode, null));
                    businessCategoryView.onBasicDataResponse(tableDataResponse);
                }
            }

            @Override
            public void onFailure(Call<TableDataResponse> call, Throwable t) {
                TableDataResponse basicData;
                Logger.log("I",  "Unexpected error : " + t.getMessage());
                // A transport error or parse error lands here, and the message shown comes from
                // the throwable rather than from connectionErrorMessage.
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                basicData = new TableDataResponse(new TableDataResponse.TableDataResult("failure",errorMsg, errorCode, null));
                businessCategoryView.onBasicDataResponse(basicData);
            }
        });
    }


    /**
     * Fetches referral details for the given customer id and always answers through
     * onReferralDetailsResponse, whatever the outcome.
     */
    public void fetchReferralDetails(APIInterface apiInterface, final StatusView statusView,
                                     String sessionToken,
                                     com.syrovex.digital.payApp.customerinvitee.CustomerIdRequest customerIdRequest){

        Call<ReferralResponse> referralResponse = apiInterface.getReferralDetails("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",
                sessionToken,AppUtils.getAppSignature(),customerIdRequest);

        referralResponse.enqueue(new Callback<ReferralResponse>() {
            @Override
            public void onResponse(Call<ReferralResponse> call, Response<ReferralResponse> response) {
                ReferralResponse referralResponse;
                if(response.isSuccessful()){
                    Logger.log("I",  logTag + "success");
                    referralResponse = response.body();
                    statusView.onReferralDetailsResponse(referralResponse);
                }else {
                    Logger.log("I", logTag + "failure");
                    referralResponse = new ReferralResponse(new ReferralResponse.ReferralDetails("failure",
                            connectionErrorMessage, errorCode, null));
                    statusView.onReferralDetailsResponse(referralResponse);

                }
            }

            @Override
            public void onFailure(Call<ReferralResponse> call, Throwable t) {
                ReferralResponse referralResponse;
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                referralResponse = new ReferralResponse(new ReferralResponse.ReferralDetails("failure", errorMsg, errorCode, null));
                statusView.onReferralDetailsResponse(referralResponse);
            }
        });

    }

    /**
     * Confirms the two-factor OTP and hands the listener the result together with the new
     * authorization and session key headers.
     */
    public void confirm2FaOtp(APIInterface apiInterface,
                              final DeviceBindingView deviceBindingView, String sessionKey
                             , VerifyOtpRequest verifyOtpRequest){
        // Unlike most calls here, this one also sends the device id, which is taken from the
        // view's context at call time.
        Call<com.syrovex.digital.payApp.api.dto2.WalletCountResponse> countResponseCall = apiInterface.confirm2FAOtp("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",
                sessionKey, AppUtils.getAppSignature(),AppUtils.getDeviceId(deviceBindingView.getContext()),verifyOtpRequest);

                countResponseCall.enqueue(new Callback<com.syrovex.digital.payApp.api.dto2.WalletCountResponse>() {
                    @Override
                    public void onResponse(Call<com.syrovex.digital.payApp.api.dto2.WalletCountResponse> call, Response<com.syrovex.digital.payApp.api.dto2.WalletCountResponse> response) {
                        com.syrovex.digital.payApp.api.dto2.WalletCountResponse countResponse;
                        if (response.isSuccessful()){
                            Logger.log("I",  "success");
                            countResponse = response.body();
                            // Authorization and session key headers are read only from a 2xx
                            // response; the listener should store these in place of the key it
                            // sent.
                            String Authorization = AppUtils.getAuthorizationHeader(response.headers());
                            String sessionKey = AppUtils.getSessionKeyHeader(response.headers());
                            deviceBindingView.onConfirm2FaOtpResponse(countResponse,Authorization,sessionKey);
                        } else {
                            Logger.log("I",  "failure");
                            countResponse = new com.syrovex.digital.payApp.api.dto2.WalletCountResponse(new com.syrovex.digital.payApp.api.dto2.WalletCountResponse.WalletCountResult("failure",
                                    connectionErrorMessage, errorCode, null));
                            // On both failure paths the two header values are null, so
                            // onConfirm2FaOtpResponse must check them before replacing stored
                            // credentials.
                            deviceBindingView.onConfirm2FaOtpResponse(countResponse,null,null);

                        }
                    }

                    @Override
                    public void onFailure(Call<com.syrovex.digital.payApp.api.dto2.WalletCountResponse> call, Throwable t) {
                        com.syrovex.digital.payApp.api.dto2.WalletCountResponse countResponse;
                        Logger.log("I", "Unexpected error : " + t.getMessage());
                        String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                        countResponse = new com.syrovex.digital.payApp.api.dto2.WalletCountResponse(new com.syrovex.digital.payApp.api.dto2.WalletCountResponse.WalletCountResult("failure", errorMsg, errorCode, null));
                        deviceBindingView.onConfirm2FaOtpResponse(countResponse,null,null);
                    }
                });


    }

    /**
     * Sends a scanned QR for verification; onVerifyPayQrResponse is called once with either the server response
     * or a failure result.
     */
    public void verifyPayQr(APIInterface apiInterface, final TagView tagView, String sessionToken,
                            QrCodeRequest qrCodeRequest) {

        Call<QrVerificationResponse> qrResponseCall = apiInterface.payVerifyQr("6.2.2"
                ,6222,
                AppUtils.getPlatformName(), "Customer",
                sessionToken, AppUtils.getAppSignature(),qrCodeRequest);

        qrResponseCall.enqueue(new Callback<QrVerificationResponse>() {
            @Override
            public void onResponse(Call<QrVerificationResponse> call, Response<QrVerificationResponse> response) {
                QrVerificationResponse qrResponse;
                if (response.isSuccessful()){
                    Logger.log("I",  "success");
                    qrResponse = response.body();
                    tagView.onVerifyPayQrResponse(qrResponse);
                }else {
                    Logger.log("I",  "failure");
                    qrResponse = new QrVerificationResponse(new QrVerificationResponse.QrVerificationResponseData("failure",
                            connectionErrorMessage,errorCode,null));
                    tagView.onVerifyPayQrResponse(qrResponse);
                }
            }

            @Override
            public void onFailure(Call<QrVerificationResponse> call, Throwable t) {
                QrVerificationResponse qrResponse;
                Logger.log("I",  "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                qrResponse = new QrVerificationResponse(new QrVerificationResponse.QrVerificationResponseData("failure",errorMsg, errorCode,null));
                tagView.onVerifyPayQrResponse(qrResponse);
            }
        });

    }

    /**
     * Sends a biller payment whose body is encrypted; onPayBillerResponse always receives one result, never
     * an exception from the network call.
     */
    public void payBiller(APIInterface apiInterface, final OrderView orderView, String sessionToken, String appCheckToken, PaymentRequest paymentRequest){
        // The request body is encrypted with the session key before it is sent.
        Gson gson = new Gson();
        String paymentRequestString = gson.toJson(paymentRequest);
        // Serialising, reading the session key and encrypting all run synchronously on the
        // caller's thread before the call is queued, so an exception here reaches the caller and
        // the view receives no callback at all.
        String encryptedRequest = RequestEncryptor.encryptRequest(paymentRequestString, AppUtils.getDecryptedSessionKey(orderView.getContext()));
        // The encrypted string is parsed back into a PaymentRequest, so the encryptor's output
        // must be JSON whose fields map onto PaymentRequest; any field Gson cannot match is
        // silently dropped from what is sent.
        PaymentRequest encryptedPaymentRequest = gson.fromJson(encryptedRequest, PaymentRequest.class);

        // The App Check token is passed as its own argument, outside the encrypted body, so
        // changing it does not require re-encrypting the request.
        Call<TransactionInfoResponse> transactionInfoResponseCall = apiInterface.payBiller("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",
                sessionToken,AppUtils.getAppSignature(),
                appCheckToken, encryptedPaymentRequest);
        transactionInfoResponseCall.enqueue(new Callback<TransactionInfoResponse>() {
            @Override
            public void onResponse(Call<TransactionInfoResponse> call, Response<TransactionInfoResponse> response) {
                TransactionInfoResponse transactionInfoResponse;
                if (response.isSuccessful()) {
                    Logger.log("I",  logTag + "success");
                    transactionInfoResponse = response.body();
                    orderView.onPayBillerResponse(transactionInfoResponse);
                } else {
                    Logger.log("I",  logTag + "failure");
                    transactionInfoResponse = new TransactionInfoResponse(new TransactionInfoResponse.TransactionInfoResponseBody("failure",
                            connectionErrorMessage,errorCode,null));
                    orderView.onPayBillerResponse(transactionInfoResponse);
                }
            }

            @Override
            public void onFailure(Call<TransactionInfoResponse> call, Throwable t) {
                TransactionInfoResponse transactionInfoResponse;
                Logger.log("I",  logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                transactionInfoResponse = new TransactionInfoResponse(new TransactionInfoResponse.TransactionInfoResponseBody("failure",errorMsg, errorCode,null));
                orderView.onPayBillerResponse(transactionInfoResponse);
            }
        });

    }

    /**
     * Fetches coupons that match the filter; the listener gets a failure result with the same
     * shape when the call does not succeed.
     */
    public void fetchCouponsList(APIInterface apiInterface, String sessionToken,
                                 final CouponActionListener couponActionListener,
                                 CouponFilterRequest couponFilterRequest){

        Call<CouponListResponse> couponListResponseCall = apiInterface.getCouponsList("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",
                sessionToken,AppUtils.getAppSignature(),couponFilterRequest);

        couponListResponseCall.enqueue(new retrofit2.Callback<CouponListResponse>() {
            @Override
            public void onResponse(Call<CouponListResponse> call, Response<CouponListResponse> response) {
                CouponListResponse couponListResponse;
                if (response.isSuccessful()){
                    Logger.log("I",  "success");
                    couponListResponse = response.body();
                    couponActionListener.onCouponsListResponse(couponListResponse);
                } else {
                    Logger.log("I",  "failure");
                    couponListResponse = new CouponListResponse(new CouponListResponse.
                            CouponListResult("failure", connectionErrorMessage,errorCode,null));
                    couponActionListener.onCouponsListResponse(couponListResponse);
                }
            }

            @Override
            public void onFailure(Call<CouponListResponse> call, Throwable t) {
                CouponListResponse couponListResponse;
                Logger.log("I",  "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                couponListResponse = new CouponListResponse(new CouponListResponse.
                        CouponListResult("failure", errorMsg, errorCode, null));

                couponActionListener.onCouponsListResponse(couponListResponse);
            }
        });


    }

    /**
     * Fetches a fund request's details for the fund reject listener; the DetailView overload calls
     * the same endpoint but reports to a DetailView.
     */
    public void fetchFundRequestDetail(APIInterface apiInterface, final FundRejectListener fundRejectListener,
                                  String sessionToken,
                                  FundRequestDetailRequest fundRequestDetailRequest){

        Call<FundTransferDetailResponse> fundRequestAcceptResponseCall = apiInterface.reqFundDetails("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",sessionToken,
                AppUtils.getAppSignature(),fundRequestDetailRequest);
        fundRequestAcceptResponseCall.enqueue(new Callback<FundTransferDetailResponse>() {
            @Override
            public void onResponse(Call<FundTransferDetailResponse> call, Response<FundTransferDetailResponse> response) {
                FundTransferDetailResponse fundTransferDetailResponse;
                if (response.isSuccessful()){
                    Logger.log("I",  logTag + "success");
                    fundTransferDetailResponse = response.body();
                    fundRejectListener.onFundAcceptResponse(fundTransferDetailResponse);
                }else {
                    Logger.log("I", logTag + "failure");
                    fundTransferDetailResponse = new FundTransferDetailResponse(new FundTransferDetailResponse.
                            FundTransferDetailResult("failure", connectionErrorMessage, errorCode, null));
                    fundRejectListener.onFundAcceptResponse(fundTransferDetailResponse);

                }
            }

            @Override
            public void onFailure(Call<FundTransferDetailResponse> call, Throwable t) {
                FundTransferDetailResponse fundTransferDetailResponse;
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                fundTransferDetailResponse = new FundTransferDetailResponse(new FundTransferDetailResponse.
                        FundTransferDetailResult("failure", errorMsg, errorCode, null));
                fundRejectListener.onFundAcceptResponse(fundTransferDetailResponse);
            }
        });

    }

    /**
     * Confirms an OTP, sending the device id, and passes the result with the response's token and
     * session key headers to onConfirmOtpResponse.
     */
    public void confirmOtp(APIInterface apiInterface, final ReceiptView receiptView, String sessionToken, ResendOtpRequest resendOtpRequest){

        Call<SkipSignUpResponse> skipSignUpResponseCall = apiInterface.confirmOtp("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",
                sessionToken, AppUtils.getAppSignature(),AppUtils.getDeviceId(receiptView.getContext()),
                resendOtpRequest);
                skipSignUpResponseCall.enqueue(new Callback<SkipSignUpResponse>() {
                    @Override
                    public void onResponse(Call<SkipSignUpResponse> call, Response<SkipSignUpResponse> response) {
                        SkipSignUpResponse skipSignUpResponse;
                        if (response.isSuccessful()){
                            Logger.log("I",  "success");
                            skipSignUpResponse = response.body();
                            // As in confirm2FaOtp, the token and session key come from the
                            // response headers and exist only on the success branch.
                            String token = AppUtils.getAuthorizationHeader(response.headers());
                            String sessionKey = AppUtils.getSessionKeyHeader(response.headers());
                            receiptView.onConfirmOtpResponse(skipSignUpResponse ,token, sessionKey);
                        }else {
                            Logger.log("I",  "failure");
                            skipSignUpResponse = new SkipSignUpResponse(new SkipSignUpResponse.SkipSignUpResult("failure",connectionErrorMessage, errorCode,null));
                            // Null token and session key tell the receiver that no new credentials
                            // were issued.
                            receiptView.onConfirmOtpResponse(skipSignUpResponse,null,null);
                        }

                    }

                    @Override
                    public void onFailure(Call<SkipSignUpResponse> call, Throwable t) {
                        SkipSignUpResponse skipSignUpResponse;
                        Logger.log("I", "Unexpected error : " + t.getMessage());
                        String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                        skipSignUpResponse = new SkipSignUpResponse(new SkipSignUpResponse.SkipSignUpResult("failure",errorMsg, errorCode,null));
                        receiptView.onConfirmOtpResponse(skipSignUpResponse,null,null);
                    }
                });

    }

    /**
     * Sends an encrypted split-pay PIN request; onProceedSplitPayResponse receives the result or a failure result
     * with the same shape.
     */
    public void proceedSplitPay(APIInterface apiInterface,String sessionToken,SplitPayPinRequest proceedSplitPayRequest,
                                final TileView tileView){
        // The request body is encrypted with the session key before it is sent.
        Gson gson = new Gson();
        String paymentRequestString = gson.toJson(proceedSplitPayRequest);
        // The session key comes from the view's context, so the view must still hold a valid
        // context when this method is called.
        String encryptedRequest = RequestEncryptor.encryptRequest(paymentRequestString, AppUtils.getDecryptedSessionKey(tileView.getContext()));
        // Same round trip as in payBiller: the encryptor's output must parse as a
        // SplitPayPinRequest, or Gson drops fields or throws before anything is queued.
        SplitPayPinRequest encryptedSpliTpayPinRequest = gson.fromJson(encryptedRequest, SplitPayPinRequest.class);

        Call<SplitPayTransferResponse> proceedSplitPayResponseCall = apiInterface.proceedSplitPayRequest("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",sessionToken,
                AppUtils.getAppSignature(),
                encryptedSpliTpayPinRequest);

        proceedSplitPayResponseCall.enqueue(new Callback<SplitPayTransferResponse>() {
            @Override
            public void onResponse(Call<SplitPayTransferResponse> call, Response<SplitPayTransferResponse> response) {
                SplitPayTransferResponse splitPayTransferResponse;
                if (response.isSuccessful()){
                    Logger.log("I",  logTag + "success");
                    splitPayTransferResponse = response.body();
                    tileView.onProceedSplitPayResponse(splitPayTransferResponse);
                }else {
                    Logger.log("I",  logTag + "failure");
                    splitPayTransferResponse = new SplitPayTransferResponse(new
                            SplitPayTransferResponse.SplitPayTransferResponseData("failure",
                            connectionErrorMessage, errorCode,null));
                    tileView.onProceedSplitPayResponse(splitPayTransferResponse);
                }
            }

            @Override
            public void onFailure(Call<SplitPayTransferResponse> call, Throwable t) {
                SplitPayTransferResponse splitPayTransferResponse;
                Logger.log("I",  logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                splitPayTransferResponse = new SplitPayTransferResponse(new
                        SplitPayTransferResponse.SplitPayTransferResponseData("failure", errorMsg, errorCode,null));
                tileView.onProceedSplitPayResponse(splitPayTransferResponse);
            }
        });

    }

    /**
     * Loads the card list for a payment; onCardListResponse is called exactly once per call.
     */
    public void fetchCardList(APIInterface apiInterface, final AmountProvider amountProvider,
                              String sessionToken, PaymentInitRequest paymentInitRequest){
        Call<CardListResponse> cardListResponseCall = apiInterface.cardList("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",sessionToken,
                AppUtils.getAppSignature(),
                paymentInitRequest);

        cardListResponseCall.enqueue(new Callback<CardListResponse>() {
            @Override
            public void onResponse(Call<CardListResponse> call, Response<CardListResponse> response) {
                CardListResponse cardListResponse;
                if (response.isSuccessful()){
                    Logger.log("I",  logTag + "success");
                    cardListResponse = response.body();
                    amountProvider.onCardListResponse(cardListResponse);
                }else {
                    Logger.log("I",  logTag + "failure");
                    cardListResponse = new CardListResponse(new CardListResponse.CardListResponseBody("failure",
                            connectionErrorMessage,errorCode,null));
                    amountProvider.onCardListResponse(cardListResponse);
                }
            }

            @Override
            public void onFailure(Call<CardListResponse> call, Throwable t) {
                CardListResponse cardListResponse;
                Logger.log("I",  logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                cardListResponse = new CardListResponse(new CardListResponse.CardListResponseBody("failure",
                        errorMsg, errorCode,null));
                amountProvider.onCardListResponse(cardListResponse);
            }
        });


    }
    /**
     * No listener is passed in, so the caller never learns the outcome; success or failure appears
     * only in the log.
     */
    public void updateCifDetails(APIInterface apiInterface, String sessionToken,
                                 CustomerIdRequest customerIdRequest, Context context){

        Call<Object> cifUpdate = apiInterface.getCifDetails("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",sessionToken,
                AppUtils.getAppSignature(),customerIdRequest );
        // Both callbacks only log and do not retry, so a failed update stays failed until the
        // method is called again.
        cifUpdate.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()){
                    Logger.log("I",  logTag + "CIF updated successfully ");
                }else {
                    Logger.log("I",  logTag + "CIF updated failure");
                    String message = connectionErrorMessage;
                    String code = errorCode;
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Logger.log("I",  logTag + "CIF updated Error");
                SoloErrorMessageProvider.getErrorMessage(t);
                String code = errorCode;
            }
        });
    }

    /**
     * Same endpoint and request as the FundRejectListener overload, but the result goes to a DetailView instead
     * of a FundRejectListener.
     */
    public void fetchFundRequestDetail(APIInterface apiInterface, final DetailView detailView, String sessionToken

            , FundRequestDetailRequest fundRequestDetailRequest){

        Call<FundTransferDetailResponse> fundRequestAcceptResponseCall = apiInterface.reqFundDetails("6.2.2",
                6222,AppUtils.getPlatformName(),"Customer",sessionToken,AppUtils.getAppSignature(),fundRequestDetailRequest);
        fundRequestAcceptResponseCall.enqueue(new Callback<FundTransferDetailResponse>() {
            @Override
            public void onResponse(Call<FundTransferDetailResponse> call, Response<FundTransferDetailResponse> response) {
                FundTransferDetailResponse fundTransferDetailResponse;
                if (response.isSuccessful()){
                    Logger.log("I",  logTag + "success");
                    fundTransferDetailResponse = response.body();
                    detailView.onFundTransferDetail(fundTransferDetailResponse);
                }else {
                    Logger.log("I", logTag + "failure");
                    fundTransferDetailResponse = new FundTransferDetailResponse(new FundTransferDetailResponse.
                            FundTransferDetailResult("failure", connectionErrorMessage, errorCode, null));
                    detailView.onFundTransferDetail(fundTransferDetailResponse);

                }
            }

            @Override
            public void onFailure(Call<FundTransferDetailResponse> call, Throwable t) {
                FundTransferDetailResponse fundTransferDetailResponse;
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMsg = SoloErrorMessageProvider.getErrorMessage(t);
                fundTransferDetailResponse = new FundTransferDetailResponse(new FundTransferDetailResponse.
                        FundTransferDetailResult("failure", errorMsg, errorCode, null));
                detailView.onFundTransferDetail(fundTransferDetailResponse);
            }
        });
    }

    /**
     * Each callback path ends in exactly one onConfirmPinResponse call: either the server's object, or
     * a local one with status "failure" and a null last field. The request is serialised,
     * encrypted, then parsed back into a new PinVerifyRequest. So encryptRequest must return JSON
     * in that class's shape, and the caller's object is not the one sent.
     * view.getContext() is read before sending, to fetch the key, so the view needs a
     * context at call time.
     */
    public void confirmPin(APIInterface apiInterface, String bearer, PinVerifyRequest pinVerifyRequest, PassengerView view) {
        // the request body is encrypted with the session key before it is sent
        apiInterface.confirmPin("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearer, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(pinVerifyRequest), AppUtils.getDecryptedSessionKey(view.getContext())), PinVerifyRequest.class)).enqueue(new Callback<TransferOtpResponse>() {
            @Override
            public void onResponse(Call<TransferOtpResponse> call, Response<TransferOtpResponse> response) {
                // Both branches report through the same listener method. The listener must check
                // the status field instead of treating the call itself as success.
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    TransferOtpResponse result = response.body();
                    view.onConfirmPinResponse(result);

                } else {
                    Logger.log("I", logTag + "failure");
                    TransferOtpResponse failure = new TransferOtpResponse(new TransferOtpResponse.TransferOtpResponseBody(
                            "failure", connectionErrorMessage, errorCode, null));
                    view.onConfirmPinResponse(failure);
                }
            }

            @Override
            public void onFailure(Call<TransferOtpResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                // On thrown errors the text comes from getErrorMessage(t), not
                // connectionErrorMessage, so it can vary by throwable.
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                TransferOtpResponse transferOtpResponse = new TransferOtpResponse(new TransferOtpResponse.TransferOtpResponseBody(
                        "failure", errorMessage, errorCode, null));
                view.onConfirmPinResponse(transferOtpResponse);
            }
        });
    }

    /**
     * Follows the same flow as confirmPin for the execute step. The body is round-tripped through
     * encryption into a new TransferExecuteRequest, using the key from view's context.
     * onProceedTransferResponse gets one result per callback path. The parameter order differs from confirmPin: the
     * view comes before bearer.
     */
    public void proceedTransfer(APIInterface apiInterface, PassengerView view, String bearer, TransferExecuteRequest pinConfirmRequest) {
        // the request body is encrypted with the session key before it is sent
        apiInterface.proceedTransfer("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearer, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(pinConfirmRequest), AppUtils.getDecryptedSessionKey(view.getContext())), TransferExecuteRequest.class)).enqueue(new Callback<TransferExecuteResponse>() {
            @Override
            public void onResponse(Call<TransferExecuteResponse> call, Response<TransferExecuteResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    TransferExecuteResponse result = response.body();
                    view.onProceedTransferResponse(result);

                } else {
                    Logger.log("I", logTag + "failure");
                    TransferExecuteResponse failure = new TransferExecuteResponse(new TransferExecuteResponse.TransferExecuteResponseBody(
                            "failure", connectionErrorMessage, errorCode, null));
                    view.onProceedTransferResponse(failure);
                }
            }

            @Override
            public void onFailure(Call<TransferExecuteResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                TransferExecuteResponse transferExecuteResponse = new TransferExecuteResponse(new TransferExecuteResponse.TransferExecuteResponseBody(
                        "failure", errorMessage, errorCode, null));
                view.onProceedTransferResponse(transferExecuteResponse);
            }
        });
    }

    /**
     * The body is sent as given, without the encryption round-trip. onCardListResponse is called on
     * every path, so it must handle a "failure" result with a null last field.
     */
    public void fetchPayableCards(APIInterface apiInterface, AmountProvider amountProvider, String bearer, PaymentInitRequest body) {
        apiInterface.cardListPayble("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearer, AppUtils.getAppSignature(), body).enqueue(new Callback<CardListResponse>() {
            @Override
            public void onResponse(Call<CardListResponse> call, Response<CardListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    CardListResponse returnObject = response.body();
                    amountProvider.onCardListResponse(returnObject);

                } else {
                    Logger.log("I", logTag + "failure");
                    CardListResponse returnObject = new CardListResponse(new CardListResponse.CardListResponseBody(
                            "failure", connectionErrorMessage, errorCode, null));
                    amountProvider.onCardListResponse(returnObject);
                }
            }

            @Override
            public void onFailure(Call<CardListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                CardListResponse returnObject = new CardListResponse(new CardListResponse.CardListResponseBody(
                        "failure", errorMessage, errorCode, null));
                amountProvider.onCardListResponse(returnObject);
            }
        });
    }

    /**
     * The body is sent as given. The log lines in this method have no logTag prefix, so they
     * appear as bare "success" and "failure". showDealDetail is called on every path.
     */
    public void fetchDealDetail(APIInterface apiInterface, String bearer, DetailsView detailsView, DealDetailRequest dealDetailRequest) {
        apiInterface.getDealDetail("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearer, AppUtils.getAppSignature(), dealDetailRequest).enqueue(new Callback<DealDetailResponse>() {
            @Override
            public void onResponse(Call<DealDetailResponse> call, Response<DealDetailResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    DealDetailResponse result = response.body();
                    detailsView.showDealDetail(result);

                } else {
                    Logger.log("I", "failure");
                    DealDetailResponse result = new DealDetailResponse(new DealDetailResponse.Result(
                            "failure", connectionErrorMessage, errorCode, null));
                    detailsView.showDealDetail(result);
                }
            }

            @Override
            public void onFailure(Call<DealDetailResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                DealDetailResponse result = new DealDetailResponse(new DealDetailResponse.Result(
                        "failure", errorMessage, errorCode, null));
                detailsView.showDealDetail(result);
            }
        });
    }

    /**
     * Cancelling reuses the accept request and response types. The body is encrypted with the key
     * from detailView's context, which must be available when this is called. onFundRequestCancelled receives
     * one result per callback path, including failures.
     */
    public void cancelFundRequest(APIInterface apiInterface, DetailView detailView, String bearer, FundRequestAcceptRequest fundRequestAcceptRequest) {
        // the request body is encrypted with the session key before it is sent
        apiInterface.reqFundCancel("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearer, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(fundRequestAcceptRequest), AppUtils.getDecryptedSessionKey(detailView.getContext())), FundRequestAcceptRequest.class)).enqueue(new Callback<FundRequestAcceptResponse>() {
            @Override
            public void onResponse(Call<FundRequestAcceptResponse> call, Response<FundRequestAcceptResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    FundRequestAcceptResponse result = response.body();
                    detailView.onFundRequestCancelled(result);

                } else {
                    Logger.log("I", logTag + "failure");
                    FundRequestAcceptResponse result = new FundRequestAcceptResponse(new FundRequestAcceptResponse.FundRequestAcceptResult(
                            "failure", connectionErrorMessage, errorCode, null));
                    detailView.onFundRequestCancelled(result);
                }
            }

            @Override
            public void onFailure(Call<FundRequestAcceptResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                FundRequestAcceptResponse result = new FundRequestAcceptResponse(new FundRequestAcceptResponse.FundRequestAcceptResult(
                        "failure", errorMessage, errorCode, null));
                detailView.onFundRequestCancelled(result);
            }
        });
    }

    /**
     * The body is sent as given, and the log lines carry no logTag prefix. showQrCode is called on
     * every path and must check the status before reading QR data.
     */
    public void createAumQrCode(APIInterface apiInterface, CreateQrView createQrView, String bearer, GenerateQrRequest generateQrRequest) {
        apiInterface.createAumQr("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearer, AppUtils.getAppSignature(), generateQrRequest).enqueue(new Callback<GenerateQrResponse>() {
            @Override
            public void onResponse(Call<GenerateQrResponse> call, Response<GenerateQrResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    GenerateQrResponse result = response.body();
                    createQrView.showQrCode(result);

                } else {
                    Logger.log("I", "failure");
                    GenerateQrResponse failure = new GenerateQrResponse(new GenerateQrResponse.GenerateQrResult(
                            "failure", connectionErrorMessage, errorCode, null));
                    createQrView.showQrCode(failure);
                }
            }

            @Override
            public void onFailure(Call<GenerateQrResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
                GenerateQrResponse result = new GenerateQrResponse(new GenerateQrResponse.GenerateQrResult(
                        "failure", connectionErrorMessage, errorCode, null));
                createQrView.showQrCode(result);
            }
        });
    }

    /**
     * The body is round-tripped through encryption into a new PinTypeRequestEnvelope, using the
     * key from deviceInfoProvider's context. The log lines carry no logTag prefix.
     * showPayOnIdResult gets one result per callback path.
     */
    public void proceedPayOnId(APIInterface apiInterface, DeviceInfoProvider deviceInfoProvider, String bearer, PinTypeRequestEnvelope txnRequest) {
        // the request body is encrypted with the session key before it is sent
        apiInterface.proceedPayOnIdTxn("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearer, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(txnRequest), AppUtils.getDecryptedSessionKey(deviceInfoProvider.getContext())), PinTypeRequestEnvelope.class)).enqueue(new Callback<PinSubmitResponseEnvelope>() {
            @Override
            public void onResponse(Call<PinSubmitResponseEnvelope> call, Response<PinSubmitResponseEnvelope> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    PinSubmitResponseEnvelope result = response.body();
                    deviceInfoProvider.showPayOnIdResult(result);

                } else {
                    Logger.log("I", "failure");
                    PinSubmitResponseEnvelope failure = new PinSubmitResponseEnvelope(new PinSubmitResponseEnvelope.PinSubmitResponse(
                            "failure", connectionErrorMessage, errorCode, null));
                    deviceInfoProvider.showPayOnIdResult(failure);
                }
            }

            @Override
            public void onFailure(Call<PinSubmitResponseEnvelope> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
                PinSubmitResponseEnvelope result = new PinSubmitResponseEnvelope(new PinSubmitResponseEnvelope.PinSubmitResponse(
                        "failure", connectionErrorMessage, errorCode, null));
                deviceInfoProvider.showPayOnIdResult(result);
            }
        });
    }

    /**
     * The body is sent as given. onBillerTabStatus is called on success and on both failure paths, with
     * "failure" as the status on the latter.
     */
    public void fetchBillerDefaultTab(APIInterface apiInterface, InfoView infoView, String bearer, BillerTabDefaultRequest billerTabDefaultRequest) {
        apiInterface.billerDefaultTab("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearer, AppUtils.getAppSignature(), billerTabDefaultRequest).enqueue(new Callback<BillerTabStatusResponse>() {
            @Override
            public void onResponse(Call<BillerTabStatusResponse> call, Response<BillerTabStatusResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    BillerTabStatusResponse result = response.body();
                    infoView.onBillerTabStatus(result);

                } else {
                    Logger.log("I", logTag + "failure");
                    BillerTabStatusResponse result = new BillerTabStatusResponse(new BillerTabStatusResponse.BillerTabStatusResponseBody(
                            "failure", connectionErrorMessage, errorCode, null));
                    infoView.onBillerTabStatus(result);
                }
            }

            @Override
            public void onFailure(Call<BillerTabStatusResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                BillerTabStatusResponse result = new BillerTabStatusResponse(new BillerTabStatusResponse.BillerTabStatusResponseBody(
                        "failure", errorMessage, errorCode, null));
                infoView.onBillerTabStatus(result);
            }
        });
    }

    /**
     * The body is sent as given, and the log lines carry no logTag prefix. showDeals is called on
     * every path, so it can receive a "failure" result whose last field is null.
     */
    public void fetchAllDeals(APIInterface apiInterface, String bearer, CouponActionListener couponActionListener, DealSearchRequest dealSearchRequest) {
        apiInterface.getAllDealsList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearer, AppUtils.getAppSignature(), dealSearchRequest).enqueue(new Callback<DealListResponse>() {
            @Override
            public void onResponse(Call<DealListResponse> call, Response<DealListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    DealListResponse result = response.body();
                    couponActionListener.showDeals(result);

                } else {
                    Logger.log("I", "failure");
                    DealListResponse result = new DealListResponse(new DealListResponse.Result(
                            "failure", connectionErrorMessage, errorCode, null));
                    couponActionListener.showDeals(result);
                }
            }

            @Override
            public void onFailure(Call<DealListResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                DealListResponse result = new DealListResponse(new DealListResponse.Result(
                        "failure", errorMessage, errorCode, null));
                couponActionListener.showDeals(result);
            }
        });
    }

    /**
     * Unlike cancelFundRequest, this body is sent without the encryption round-trip. pos is passed
     * unchanged to onFundRequestDeleted on every path, so the view can tie the result to the item it came
     * from. It is the value captured when this method was called.
     */
    public void deleteFundRequest(APIInterface apiInterface, DetailView detailView, String bearer, FundRequestActionRequest fundRequestActionRequest, int pos) {
        apiInterface.reqFundDelete("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearer, AppUtils.getAppSignature(), fundRequestActionRequest).enqueue(new Callback<FundRequestActionResponse>() {
            @Override
            public void onResponse(Call<FundRequestActionResponse> call, Response<FundRequestActionResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    FundRequestActionResponse result = response.body();
                    // The success path passes the server's object with the same pos. The view
                    // tells success from failure only by the result's status.
                    detailView.onFundRequestDeleted(result, pos);

                } else {
                    Logger.log("I", logTag + "failure");
                    FundRequestActionResponse result = new FundRequestActionResponse(new FundRequestActionResponse.FundRequestActionResult(
                            "failure", connectionErrorMessage, errorCode, null));
                    detailView.onFundRequestDeleted(result, pos);
                }
            }

            @Override
            public void onFailure(Call<FundRequestActionResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                FundRequestActionResponse result = new FundRequestActionResponse(new FundRequestActionResponse.FundRequestActionResult(
                        "failure", errorMessage, errorCode, null));
                detailView.onFundRequestDeleted(result, pos);
            }
        });
    }

    /**
     * The body is sent as given. onDisputeCreated is also called on both failure paths, so being
     * called does not mean a dispute was created; the status field says whether it was.
     */
    public void createDispute(APIInterface apiInterface, String bearer, CreateDisputeEnvelope createDisputeEnvelope, DisputeListener disputeListener) {
        apiInterface.createDisputeRequest("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", bearer, AppUtils.getAppSignature(), createDisputeEnvelope).enqueue(new Callback<CreateDisputeResponseEnvelope>() {
            @Override
            public void onResponse(Call<CreateDisputeResponseEnvelope> call, Response<CreateDisputeResponseEnvelope> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    CreateDisputeResponseEnvelope result = response.body();
                    disputeListener.onDisputeCreated(result);

                } else {
                    Logger.log("I", logTag + "failure");
                    CreateDisputeResponseEnvelope result = new CreateDisputeResponseEnvelope(new CreateDisputeResponseEnvelope.CreateDisputeResponse(
                            "failure", connectionErrorMessage, errorCode, null));
                    disputeListener.onDisputeCreated(result);
                }
            }

            @Override
            public void onFailure(Call<CreateDisputeResponseEnvelope> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                CreateDisputeResponseEnvelope result = new CreateDisputeResponseEnvelope(new CreateDisputeResponseEnvelope.CreateDisputeResponse(
                        "failure", errorMessage, errorCode, null));
                disputeListener.onDisputeCreated(result);
            }
        });
    }

    /**
     * sessionToken fills the header slot that the other methods fill with bearer. The reply is
     * typed as GetBeneficiaryResponse. onPayeeRemoved is also called on failure, so the view must
     * check the status before treating the payee as removed.
     */
    public void removePayee(APIInterface apiInterface, String sessionToken, GetBeneficiaryRequest getBeneficiaryRequest, PayeeView view) {
        apiInterface.removePayee("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", sessionToken, AppUtils.getAppSignature(), getBeneficiaryRequest).enqueue(new Callback<GetBeneficiaryResponse>() {

            @Override
            public void onResponse(Call<GetBeneficiaryResponse> call, Response<GetBeneficiaryResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    GetBeneficiaryResponse result = response.body();
                    view.onPayeeRemoved(result);
                } else {
                    Logger.log("I", logTag + "failure");
                    GetBeneficiaryResponse errorResult = new GetBeneficiaryResponse(
                            new GetBeneficiaryResponse.GetBeneficiaryResult("failure", connectionErrorMessage, errorCode, null)
                    );
                    view.onPayeeRemoved(errorResult);
                }
            }

            @Override
            public void onFailure(Call<GetBeneficiaryResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                // As elsewhere, thrown errors take their message from getErrorMessage(t) while
                // keeping the shared errorCode.
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                GetBeneficiaryResponse errorResult = new GetBeneficiaryResponse(
                        new GetBeneficiaryResponse.GetBeneficiaryResult("failure", errorMessage, errorCode, null));
                view.onPayeeRemoved(errorResult);
            }
        });
    }

    // Sends requests to the server for pins, passwords, deals, coupons, fund requests and the
    // dashboard, and passes each result, or a failure result, back to a listener.
    /**
     * Changes the pin. The listener's onPinChanged receives a ChangePinResponse in all three
     * outcomes: the server body, a fixed-message failure, or a failure with a message derived from
     * the throwable.
     */
    public void changePin(APIInterface apiService,
                          final ProfileView2 updateListener,
                          String accessToken,
                          final ChangePinRequest changePinRequest) {
        // Round trip: serialize the request to JSON, encrypt it with the session key taken from
        // the listener's context, then parse the result back into ChangePinRequest. The encrypted
        // text must still be JSON that Gson can read as this class. The caller's changePinRequest
        // object is not the one sent; hideData is a new instance.
        ChangePinRequest hideData = new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(changePinRequest), AppUtils.getDecryptedSessionKey(updateListener.getContext())), ChangePinRequest.class);
        // The header values are literals repeated in every method of this class. A change to any
        // of them has to be made in each call.
        Call<ChangePinResponse> call = apiService.changePin(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                hideData);

        call.enqueue(new Callback<ChangePinResponse>() {
            @Override
            public void onResponse(Call<ChangePinResponse> call, Response<ChangePinResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    ChangePinResponse changePinResponse = response.body();
                    updateListener.onPinChanged(changePinResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // This builds a response of the same type as the success path, so the listener
                    // handles one shape. It carries status "failure", the fixed connection
                    // message, errorCode and a null last field.
                    ChangePinResponse.ChangePinResponseBody changePinBody = new ChangePinResponse.ChangePinResponseBody("failure", connectionErrorMessage, errorCode, null);
                    ChangePinResponse changePinResponse = new ChangePinResponse(changePinBody);
                    updateListener.onPinChanged(changePinResponse);
                }
            }

            @Override
            public void onFailure(Call<ChangePinResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                // Here the message is derived from t rather than taken from the fixed text, so its
                // wording depends on the throwable. Status and code are the same as on the
                // non-success path.
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                ChangePinResponse.ChangePinResponseBody changePinBody = new ChangePinResponse.ChangePinResponseBody("failure", errorMessage, errorCode, null);
                ChangePinResponse changePinResponse = new ChangePinResponse(changePinBody);
                updateListener.onPinChanged(changePinResponse);
            }
        });
    }

    /**
     * Sends the search request as given, without encryption. Every outcome ends in showDealList
     * with a DealListResponse.
     */
    public void searchDeals(APIInterface apiService,
                            String accessToken,
                            final CouponActionListener updateListener,
                            DealSearchRequest dealSearchRequest) {
        Call<DealListResponse> call = apiService.getDealsSearch(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                dealSearchRequest);
        call.enqueue(new Callback<DealListResponse>() {
            @Override
            public void onResponse(Call<DealListResponse> call, Response<DealListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    DealListResponse dealListResponse = response.body();
                    updateListener.showDealList(dealListResponse);
                } else {
                    Logger.log("I", "failure");
                    DealListResponse.Result dealListResult = new DealListResponse.Result("failure",
                            connectionErrorMessage,
                            errorCode,
                            null);
                    DealListResponse dealListResponse = new DealListResponse(dealListResult);
                    updateListener.showDealList(dealListResponse);
                }
            }

            @Override
            public void onFailure(Call<DealListResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                DealListResponse.Result dealListResult = new DealListResponse.Result("failure", errorMessage, errorCode, null);
                DealListResponse dealListResponse = new DealListResponse(dealListResult);
                updateListener.showDealList(dealListResponse);
            }
        });
    }

    /**
     * cancelNotes is never sent to the server. It is handed back unchanged with the result on
     * every path, so the view can pair the reply with the note that started it.
     */
    public void fetchFundDetails(APIInterface apiService,
                                 final DetailView updateListener,
                                 String accessToken,
                                 FundRequestCancelRequest fundRequestCancelRequest,
                                 final String cancelNotes) {
        Call<FundRequestDetailResponse> call = apiService.reqFundDetails(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                fundRequestCancelRequest);

        call.enqueue(new Callback<FundRequestDetailResponse>() {
            @Override
            public void onResponse(Call<FundRequestDetailResponse> call, Response<FundRequestDetailResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    FundRequestDetailResponse fundRequestCancelResponse = response.body();
                    // The success body is passed on as is, together with the note.
                    updateListener.onFundRequestDetail(fundRequestCancelResponse, cancelNotes);
                } else {
                    Logger.log("I", logTag + "failure");

                    FundRequestDetailResponse.FundRequestDetailResult fundRequestDetailResult = new FundRequestDetailResponse.FundRequestDetailResult(
                            "failure",
                            connectionErrorMessage,
                            errorCode,
                            null);
                    FundRequestDetailResponse fundRequestCancelResponse = new FundRequestDetailResponse(fundRequestDetailResult);
                    updateListener.onFundRequestDetail(fundRequestCancelResponse, cancelNotes);
                }
            }

            @Override
            public void onFailure(Call<FundRequestDetailResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);

                FundRequestDetailResponse.FundRequestDetailResult fundRequestDetailResult = new FundRequestDetailResponse.FundRequestDetailResult(
                        "failure",
                        errorMessage,
                        errorCode,
                        null);
                FundRequestDetailResponse fundRequestCancelResponse = new FundRequestDetailResponse(fundRequestDetailResult);
                updateListener.onFundRequestDetail(fundRequestCancelResponse, cancelNotes);
            }
        });
    }

    /**
     * The only effect is storing the keep-me session time. No listener is told of success or
     * failure, and context is held by the callback until it runs.
     */
    public void fetchCustomerGeneral(APIInterface apiService,
                                     String accessToken,
                                     final Context context) {
        Call<AccountResponse> call = apiService.customerGeneral(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature());

        call.enqueue(new Callback<AccountResponse>() {
            @Override
            public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    AccountResponse accountResponse = response.body();
                    // Any exception raised while reading the body, such as a null body or a null
                    // response field, is caught and logged. A malformed reply therefore leaves the
                    // stored session time untouched.
                    try {
                        String keepMeSessionTime = accountResponse.response.keepSessionExpiryDays;
                        // A null time skips the save, so the value saved earlier stays in place.
                        if (keepMeSessionTime != null) {
                            AppUtils.saveKeepMeSessionTime(context, keepMeSessionTime);
                        }
                    } catch (Exception ex) {
                        Logger.log("I", "Error " + ex);
                    }
                } else {
                    Logger.log("I", logTag + "failure");
                }
            }

            @Override
            public void onFailure(Call<AccountResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
            }
        });
    }

    /**
     * Posts a dispute comment as given. disputeListener.onDisputeReplied receives an
     * EmptyResponseEnvelope on every path, including the built failure ones.
     */
    public void replyToDispute(APIInterface apiService,
                               String accessToken,
                               AddCommentEnvelope addCommentEnvelope,
                               final DisputeListener disputeListener) {
        Call<EmptyResponseEnvelope> call = apiService.replyToDispute(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                addCommentEnvelope);

        call.enqueue(new Callback<EmptyResponseEnvelope>() {
            @Override
            public void onResponse(Call<EmptyResponseEnvelope> call, Response<EmptyResponseEnvelope> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    EmptyResponseEnvelope updateDeviceResponse = response.body();
                    disputeListener.onDisputeReplied(updateDeviceResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // The failure result has the same shape as in the other methods: status
                    // "failure", the fixed message, errorCode and null.
                    EmptyResponseEnvelope.EmptyResponse emptyResponse = new EmptyResponseEnvelope.EmptyResponse("failure", connectionErrorMessage, errorCode, null);
                    EmptyResponseEnvelope disputeResponse = new EmptyResponseEnvelope(emptyResponse);
                    disputeListener.onDisputeReplied(disputeResponse);
                }
            }

            @Override
            public void onFailure(Call<EmptyResponseEnvelope> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                EmptyResponseEnvelope.EmptyResponse resultResponse = new EmptyResponseEnvelope.EmptyResponse("failure", errorMessage, errorCode, null);
                EmptyResponseEnvelope updateDeviceResponse = new EmptyResponseEnvelope(resultResponse);
                disputeListener.onDisputeReplied(updateDeviceResponse);
            }
        });
    }

    /**
     * Changes the password. summaryView.onPasswordChanged is called in all three outcomes, with
     * either the server body or a failure response.
     */
    public void changePassword(APIInterface apiService,
                               final SummaryView summaryView,
                               String accessToken,
                               final ChangePasswordRequest changePasswordRequest) {
        // This uses the same encrypt-and-reparse round trip as changePin, keyed from summaryView's
        // context. That context is read here, before the call is made, so the view must already
        // have one.
        ChangePasswordRequest hideData =  new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(changePasswordRequest), AppUtils.getDecryptedSessionKey(summaryView.getContext())), ChangePasswordRequest.class);
        Call<ChangePasswordResponse> call = apiService.changePwd(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                hideData);

        call.enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    ChangePasswordResponse changePasswordTransactionResponse = response.body();
                    summaryView.onPasswordChanged(changePasswordTransactionResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    ChangePasswordResponse.ChangePasswordResponseBody changePasswordResponseBody = new ChangePasswordResponse.ChangePasswordResponseBody("failure", connectionErrorMessage, errorCode, null);
                    ChangePasswordResponse changeDefaultAccountResponse = new ChangePasswordResponse(changePasswordResponseBody);
                    summaryView.onPasswordChanged(changeDefaultAccountResponse);
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                ChangePasswordResponse.ChangePasswordResponseBody changePasswordResponseBody = new ChangePasswordResponse.ChangePasswordResponseBody("failure", errorMessage, errorCode, null);
                ChangePasswordResponse changePasswordTransactionResponse = new ChangePasswordResponse(changePasswordResponseBody);
                summaryView.onPasswordChanged(changePasswordTransactionResponse);
            }
        });
    }

    /**
     * This uses the same endpoint and request type as loadDealsList. The two differ only in the
     * listener method that receives the result: showAllDeals here, showDealsList there.
     */
    public void loadAllDeals(APIInterface apiService,
                             String accessToken,
                             final CouponActionListener updateListener,
                             DealSearchRequest dealSearchRequest) {
        Call<DealListResponse> call = apiService.getAllDealsList(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                dealSearchRequest);

        call.enqueue(new Callback<DealListResponse>() {
            @Override
            public void onResponse(Call<DealListResponse> call, Response<DealListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    DealListResponse dealListResponse = response.body();
                    updateListener.showAllDeals(dealListResponse);
                } else {
                    Logger.log("I", "failure");
                    DealListResponse.Result dealListResult = new DealListResponse.Result(
                            "failure",
                            connectionErrorMessage,
                            errorCode,
                            null);
                    DealListResponse dealListResponse = new DealListResponse(dealListResult);
                    updateListener.showAllDeals(dealListResponse);
                }
            }

            @Override
            public void onFailure(Call<DealListResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                DealListResponse.Result dealListResult = new DealListResponse.Result(
                        "failure",
                        errorMessage,
                        errorCode,
                        null);
                DealListResponse dealListResponse = new DealListResponse(dealListResult);
                updateListener.showAllDeals(dealListResponse);
            }
        });
    }

    /**
     * Submits the fund-request pin. downloadListener.onFundRequestSent receives a FundRequestPinResponse
     * on every path.
     */
    public void submitFundRequestPin(APIInterface apiService,
                                  final DetailView downloadListener,
                                  String accessToken,
                                  final FundRequestSubmitPinRequest fundRequestSubmitPinRequest) {
        // The pin-submit request is encrypted the same way as in changePin. downloadListener both
        // supplies the context for the session key and later receives the result through
        // onFundRequestSent.
        FundRequestSubmitPinRequest hideData = new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(fundRequestSubmitPinRequest), AppUtils.getDecryptedSessionKey(downloadListener.getContext())), FundRequestSubmitPinRequest.class);
        Call<FundRequestPinResponse> call = apiService.reqFundPending(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                hideData);

        call.enqueue(new Callback<FundRequestPinResponse>() {
            @Override
            public void onResponse(Call<FundRequestPinResponse> call, Response<FundRequestPinResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    FundRequestPinResponse fundRequestPinResponse = response.body();
                    downloadListener.onFundRequestSent(fundRequestPinResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    FundRequestPinResponse.FundRequestPinResult fundRequestPinResult = new FundRequestPinResponse.FundRequestPinResult(
                            "failure",
                            connectionErrorMessage,
                            errorCode,
                            null);
                    FundRequestPinResponse fundRequestPinResponse = new FundRequestPinResponse(fundRequestPinResult);
                    downloadListener.onFundRequestSent(fundRequestPinResponse);
                }
            }

            @Override
            public void onFailure(Call<FundRequestPinResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                FundRequestPinResponse.FundRequestPinResult fundRequestPinResult = new FundRequestPinResponse.FundRequestPinResult(
                        "failure",
                        errorMessage,
                        errorCode,
                        null);
                FundRequestPinResponse fundRequestPinResponse = new FundRequestPinResponse(fundRequestPinResult);
                downloadListener.onFundRequestSent(fundRequestPinResponse);
            }
        });
    }

    /**
     * The dashboard result is applied to stored app state through AppUtils and is not handed back.
     * No caller is notified on any path, and context is held by the callback until it runs.
     */
    public void loadDashboard(APIInterface apiService,
                              String accessToken,
                              final com.syrovex.digital.payApp.api.dto.CustomerIdRequest customerIdRequest,
                              final Context context) {
        Call<ConfigResponse> call = apiService.dashboardData(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                customerIdRequest);

        call.enqueue(new Callback<ConfigResponse>() {
            @Override
            public void onResponse(Call<ConfigResponse> call, Response<ConfigResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    ConfigResponse configResponse = response.body();
                    // A null body or null response field throws inside this block. The exception
                    // is logged, and the stored dashboard state is left as it was.
                    try {
                        String status = configResponse.response.status;
                        // The comparison ignores case, so "SUCCESS" also passes. A null status
                        // compares false without throwing, and then nothing is processed.
                        if ("success".equalsIgnoreCase(status)) {
                            AppUtils.processDashboardResponse(context, configResponse.response);
                        }
                    } catch (Exception ex) {
                        Logger.log("I", "Error " + ex);
                    }
                } else {
                    Logger.log("I", "failure");
                    String message = connectionErrorMessage;
                    String code = errorCode;
                }
            }

            @Override
            public void onFailure(Call<ConfigResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
                String code = errorCode;
            }
        });
    }

    /**
     * Sends the locale request without encryption. receiptView.onResendOtpResponse gets the server
     * reply or a failure response of the same type.
     */
    public void resendOtp(APIInterface apiService,
                          final ReceiptView receiptView,
                          String accessToken,
                          LocaleRequest localeRequest) {
        Call<SmsSendResponse> call = apiService.reSendOtp(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                localeRequest);

        call.enqueue(new Callback<SmsSendResponse>() {
            @Override
            public void onResponse(Call<SmsSendResponse> call, Response<SmsSendResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    SmsSendResponse smsSendResponse = response.body();
                    receiptView.onResendOtpResponse(smsSendResponse);
                } else {
                    Logger.log("I", "failure");
                    SmsSendResponse.SmsSendResult smsSendResult = new SmsSendResponse.SmsSendResult("failure", connectionErrorMessage, errorCode, null);
                    SmsSendResponse smsSendResponse = new SmsSendResponse(smsSendResult);
                    receiptView.onResendOtpResponse(smsSendResponse);
                }
            }

            @Override
            public void onFailure(Call<SmsSendResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                SmsSendResponse.SmsSendResult smsSendResult = new SmsSendResponse.SmsSendResult("failure", errorMessage, errorCode, null);
                SmsSendResponse smsSendResponse = new SmsSendResponse(smsSendResult);
                receiptView.onResendOtpResponse(smsSendResponse);
            }
        });
    }

    /**
     * progressView.onClaimedCouponsLoaded is called in all three outcomes, with the coupon list or a failure
     * result.
     */
    public void loadClaimedCouponsFirstPage(APIInterface apiService,
                                    String accessToken,
                                    final ProgressView progressView,
                                    CouponListRequest couponListRequest) {
        Call<CouponListResponse> call = apiService.getClaimedCoupons(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                couponListRequest);

        call.enqueue(new Callback<CouponListResponse>() {
            @Override
            public void onResponse(Call<CouponListResponse> call, Response<CouponListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    CouponListResponse couponListResponse = response.body();
                    progressView.onClaimedCouponsLoaded(couponListResponse);
                } else {
                    Logger.log("I", "failure");
                    CouponListResponse.CouponListResult couponListResult = new CouponListResponse.CouponListResult(
                            "failure",
                            connectionErrorMessage,
                            errorCode,
                            null);
                    CouponListResponse couponListResponse = new CouponListResponse(couponListResult);
                    progressView.onClaimedCouponsLoaded(couponListResponse);
                }
            }

            @Override
            public void onFailure(Call<CouponListResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                CouponListResponse.CouponListResult couponListResult = new CouponListResponse.CouponListResult(
                        "failure",
                        errorMessage,
                        errorCode,
                        null);
                CouponListResponse couponListResponse = new CouponListResponse(couponListResult);
                progressView.onClaimedCouponsLoaded(couponListResponse);
            }
        });
    }

    /**
     * This uses the same endpoint as loadAllDeals, but the result goes to showDealsList on every
     * path.
     */
    public void loadDealsList(APIInterface apiService,
                              String accessToken,
                              final CouponActionListener updateListener,
                              DealSearchRequest dealSearchRequest) {
        Call<DealListResponse> call = apiService.getAllDealsList(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                dealSearchRequest);

        call.enqueue(new Callback<DealListResponse>() {
            @Override
            public void onResponse(Call<DealListResponse> call, Response<DealListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    DealListResponse dealListResponse = response.body();
                    updateListener.showDealsList(dealListResponse);
                } else {
                    Logger.log("I", "failure");
                    DealListResponse.Result dealListResult = new DealListResponse.Result(
                            "failure",
                            connectionErrorMessage,
                            errorCode,
                            null);
                    DealListResponse dealListResponse = new DealListResponse(dealListResult);
                    updateListener.showDealsList(dealListResponse);
                }
            }

            @Override
            public void onFailure(Call<DealListResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                DealListResponse.Result dealListResult = new DealListResponse.Result(
                        "failure",
                        errorMessage,
                        errorCode,
                        null);
                DealListResponse dealListResponse = new DealListResponse(dealListResult);
                updateListener.showDealsList(dealListResponse);
            }
        });
    }


    /**
     * Proceeds with a fund request. downloadListener.onFundRequestPaid receives a TransferResponse on every
     * path, with the same failure shape as the other methods.
     */
    public void proceedFundRequest(APIInterface apiService,
                                   final DetailView downloadListener,
                                   String accessToken,
                                   final PayRequestFundRequest payRequestFundRequest) {
        // The payment request is encrypted the same way as in changePin, with the key from
        // downloadListener's context. Only the four pin, password and fund-submit methods encrypt;
        // all other requests go out as given.
        PayRequestFundRequest hideData = new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(payRequestFundRequest), AppUtils.getDecryptedSessionKey(downloadListener.getContext())), PayRequestFundRequest.class);
        Call<TransferResponse> call = apiService.reqFundProceed(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                accessToken,
                AppUtils.getAppSignature(),
                hideData);

        call.enqueue(new Callback<TransferResponse>() {
            @Override
            public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    TransferResponse transferResponse = response.body();
                    downloadListener.onFundRequestPaid(transferResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    // On a non-success reply, the listener gets the fixed connection message
                    // rather than anything taken from the reply.
                    TransferResponse.TransferResponseData transferResponseData = new TransferResponse.TransferResponseData("failure", connectionErrorMessage, errorCode, null);
                    TransferResponse transferResponse = new TransferResponse(transferResponseData);
                    downloadListener.onFundRequestPaid(transferResponse);
                }
            }

            @Override
            public void onFailure(Call<TransferResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);

                // On the throwable path, the message comes from the throwable, while the status
                // and code match the non-success path.
                TransferResponse.TransferResponseData transferResponseData = new TransferResponse.TransferResponseData("failure", errorMessage, errorCode, null);
                TransferResponse transferResponse = new TransferResponse(transferResponseData);

                downloadListener.onFundRequestPaid(transferResponse);
            }
        });
    }

    /*
     * Part of the Solo payment API client. This section holds the calls that
     * decline split payments, save CASA and signed consent, confirm wallet opening,
     * fetch deals, coupons and friends, disable biometrics, and save the wallet PIN.
     * Each call sends the request and passes the result or a failure to a listener.
     */
    /**
     * None of the methods checks listener for null. A null listener fails inside the callback,
     * long after this call has returned, not at the call site.
     */
    public void declineSplitPay(final APIInterface apii, String token, CustomerSplitPayRequest request, final TileView listener) {
        // Every call in this class sends the same fixed "6.2.2" and 6222 pair, the platform name,
        // "Customer" and the app signature ahead of the token. A change to these values in one
        // call should be made in all of them.
        Call<SplitPayAckResponse> call = apii.declineSplitPayRequest("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", token, AppUtils.getAppSignature(), request);
        // enqueue returns at once. On Android, Retrofit runs the callback on the main thread by
        // default. Each path below calls the listener exactly once, whether the reply is a
        // success, an HTTP error or a transport failure, and the same holds for every method in
        // this class.
        call.enqueue(new Callback<SplitPayAckResponse>() {
            @Override
            public void onResponse(Call<SplitPayAckResponse> call, Response<SplitPayAckResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    // Retrofit can report a 2xx reply with a null body, for example an empty 204.
                    // That null goes to the listener unchanged, so onDeclineSplitPayResponse and the matching
                    // listener methods elsewhere in this class must cope with it.
                    SplitPayAckResponse res = response.body();
                    listener.onDeclineSplitPayResponse(res);
                } else {
                    Logger.log("I", logTag + "failure");
                    // The server's error body is never read on a non-2xx reply. The listener gets
                    // a built reply instead, with status "failure", the shared connection message,
                    // errorCode and null data. Screens can therefore handle HTTP errors and
                    // server-reported failures the same way, but they must not read the data part
                    // without checking the status first.
                    SplitPayAckResponse result = new SplitPayAckResponse(new SplitPayAckResponse.SplitPayAckResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.onDeclineSplitPayResponse(result);
                }
            }

            @Override
            public void onFailure(Call<SplitPayAckResponse> call, Throwable t) {
                // This path covers calls that got no usable HTTP reply, such as a dropped
                // connection or a body that could not be converted. t.getMessage() may be null,
                // which logs as "null". The text shown to the user comes from
                // SoloErrorMessageProvider, not from this log line.
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                SplitPayAckResponse result = new SplitPayAckResponse(new SplitPayAckResponse.SplitPayAckResponseData("failure", errorMessage, errorCode, null));
                listener.onDeclineSplitPayResponse(result);
            }
        });
    }

    /**
     * Sends the NIC verify request and reports through CasaFlowListener.onNicSaved.
     * saveSignedConsent uses the same listener type but reports through onSignedConsentSaved, so
     * a listener handling both flows must tell them apart by method.
     */
    public void saveCasaNic(final APIInterface apii, final CasaFlowListener listener, String token, NicVerifyRequest request) {
        Call<ConfirmResponse> call = apii.saveCasaNic("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", token, AppUtils.getAppSignature(), request);
        call.enqueue(new Callback<ConfirmResponse>() {
            @Override
            public void onResponse(Call<ConfirmResponse> call, Response<ConfirmResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    ConfirmResponse res = response.body();
                    listener.onNicSaved(res);
                } else {
                    Logger.log("I", "failure");
                    ConfirmResponse result = new ConfirmResponse(new ConfirmResponse.ConfirmResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.onNicSaved(result);
                }
            }

            @Override
            public void onFailure(Call<ConfirmResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                ConfirmResponse result = new ConfirmResponse(new ConfirmResponse.ConfirmResponseData("failure", errorMessage, errorCode, null));
                listener.onNicSaved(result);
            }
        });
    }

    /**
     * Sends an AddWalletRequest through conformMaxWalletOpeningOtp and reports a
     * WalletCountResponse to AccountListView.onWalletOtpConfirmed. On either kind of failure that response
     * carries null data.
     */
    public void confirmMaxWalletOpeningOtp(final APIInterface apii, final AccountListView listener, String token, AddWalletRequest request) {
        Call<WalletCountResponse> call = apii.conformMaxWalletOpeningOtp("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", token, AppUtils.getAppSignature(), request);
        call.enqueue(new Callback<WalletCountResponse>() {
            @Override
            public void onResponse(Call<WalletCountResponse> call, Response<WalletCountResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    WalletCountResponse res = response.body();
                    listener.onWalletOtpConfirmed(res);
                } else {
                    Logger.log("I", logTag + "failure");
                    WalletCountResponse result = new WalletCountResponse(new WalletCountResponse.WalletCountResponseBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onWalletOtpConfirmed(result);
                }
            }

            @Override
            public void onFailure(Call<WalletCountResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                WalletCountResponse result = new WalletCountResponse(new WalletCountResponse.WalletCountResponseBody("failure", errorMessage, errorCode, null));
                listener.onWalletOtpConfirmed(result);
            }
        });
    }

    /**
     * Reports the deals through CouponActionListener.onDealListResponse. A built failure reply has null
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
                    listener.onDealListResponse(res);
                } else {
                    Logger.log("I", "failure");
                    DealListResponse result = new DealListResponse(new DealListResponse.Result("failure", connectionErrorMessage, errorCode, null));
                    listener.onDealListResponse(result);
                }
            }

            @Override
            public void onFailure(Call<DealListResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                DealListResponse result = new DealListResponse(new DealListResponse.Result("failure", errorMessage, errorCode, null));
                listener.onDealListResponse(result);
            }
        });
    }

    /**
     * Uses the same reqFundReject endpoint and request type as the DetailView overload. The two differ
     * only in who hears the result: FundRejectListener.onFundRequestRejected here, DetailView.onFundRequestRejected there.
     */
    public void rejectFundRequest(final APIInterface apii, final FundRejectListener listener, String token, RequestFundDetailRequest request) {
        Call<FundTransferDetailResponse2> call = apii.reqFundReject("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", token, AppUtils.getAppSignature(), request);
        call.enqueue(new Callback<FundTransferDetailResponse2>() {
            @Override
            public void onResponse(Call<FundTransferDetailResponse2> call, Response<FundTransferDetailResponse2> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    FundTransferDetailResponse2 res = response.body();
                    listener.onFundRequestRejected(res);
                } else {
                    Logger.log("I", logTag + "failure");
                    FundTransferDetailResponse2 result = new FundTransferDetailResponse2(new FundTransferDetailResponse2.FundTransferDetailResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.onFundRequestRejected(result);
                }
            }

            @Override
            public void onFailure(Call<FundTransferDetailResponse2> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                FundTransferDetailResponse2 result = new FundTransferDetailResponse2(new FundTransferDetailResponse2.FundTransferDetailResponseData("failure", errorMessage, errorCode, null));
                listener.onFundRequestRejected(result);
            }
        });
    }

    /**
     * Reports through AumQrDeleteListener.onAumQrDeleted. On a transport failure it always passes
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
                    listener.onAumQrDeleted(res);
                } else {
                    Logger.log("I", "failure");
                    AcknowledgementResponse result = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onAumQrDeleted(result);
                }
            }

            @Override
            public void onFailure(Call<AcknowledgementResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
                AcknowledgementResponse result = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", connectionErrorMessage, errorCode, null));
                listener.onAumQrDeleted(result);
            }
        });
    }

    /**
     * Reports through onSignedConsentSaved on all three paths, never through onNicSaved, so the
     * signed consent result does not mix with the NIC result.
     */
    public void saveSignedConsent(final APIInterface apii, final CasaFlowListener listener, String token, DeviceSignatureRequest request) {
        Call<SimpleResponse> call = apii.saveSignedConsent("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", token, AppUtils.getAppSignature(), request);
        call.enqueue(new Callback<SimpleResponse>() {
            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    SimpleResponse res = response.body();
                    listener.onSignedConsentSaved(res);
                } else {
                    Logger.log("I", "failure");
                    SimpleResponse result = new SimpleResponse(new SimpleResponse.SimpleResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.onSignedConsentSaved(result);
                }

            }

            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                SimpleResponse result = new SimpleResponse(new SimpleResponse.SimpleResponseData("failure", errorMessage, errorCode, null));
                listener.onSignedConsentSaved(result);
            }
        });
    }

    /**
     * Reports through RecordView.onCouponDetailsResponse.
     */
    public void getCouponDetails(APIInterface apii, String authorization, final RecordView listener, CouponPackRequest req) {
        Call<CouponPackResponse> request = apii.getCouponDetails("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), req);
        request.enqueue(new Callback<CouponPackResponse>() {
            @Override
            public void onResponse(Call<CouponPackResponse> call, Response<CouponPackResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    CouponPackResponse res = response.body();
                    listener.onCouponDetailsResponse(res);
                } else {
                    Logger.log("I", "failure");
                    CouponPackResponse result = new CouponPackResponse(new CouponPackResponse.CouponPackResult("failure", connectionErrorMessage, errorCode, null));
                    listener.onCouponDetailsResponse(result);
                }
            }

            @Override
            public void onFailure(Call<CouponPackResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                CouponPackResponse result = new CouponPackResponse(new CouponPackResponse.CouponPackResult("failure", errorMessage, errorCode, null));
                listener.onCouponDetailsResponse(result);
            }
        });
    }

    /**
     * Reports through EntryView.showFriends. Failure replies have null data, so an empty friends
     * list and a failed call reach the listener in different forms and must be handled separately.
     */
    public void getFriendsList(final APIInterface apii, final EntryView listener, String authorization, CustomerIdRequest request) {
        Call<CustomerFriendListResponse> call = apii.getFriendsList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), request);
        call.enqueue(new Callback<CustomerFriendListResponse>() {
            @Override
            public void onResponse(Call<CustomerFriendListResponse> call, Response<CustomerFriendListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    CustomerFriendListResponse res = response.body();
                    listener.showFriends(res);
                } else {
                    Logger.log("I", logTag + "failure");
                    CustomerFriendListResponse result = new CustomerFriendListResponse(new CustomerFriendListResponse.CustomerFriendListResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.showFriends(result);
                }
            }

            @Override
            public void onFailure(Call<CustomerFriendListResponse> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                CustomerFriendListResponse result = new CustomerFriendListResponse(new CustomerFriendListResponse.CustomerFriendListResponseData("failure", errorMessage, errorCode, null));
                listener.showFriends(result);
            }
        });
    }

    /**
     * Same endpoint as the FundRejectListener overload. The result goes to onFundRequestRejected instead, including the built
     * failure reply with null data.
     */
    public void rejectFundRequest(final APIInterface apii, final DetailView listener, String token, RequestFundDetailRequest request) {
        Call<FundTransferDetailResponse2> call = apii.reqFundReject("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", token, AppUtils.getAppSignature(), request);
        call.enqueue(new Callback<FundTransferDetailResponse2>() {
            @Override
            public void onResponse(Call<FundTransferDetailResponse2> call, Response<FundTransferDetailResponse2> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    FundTransferDetailResponse2 res = response.body();
                    listener.onFundRequestRejected(res);
                } else {
                    Logger.log("I", logTag + "failure");
                    FundTransferDetailResponse2 result = new FundTransferDetailResponse2(new FundTransferDetailResponse2.FundTransferDetailResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.onFundRequestRejected(result);
                }
            }

            @Override
            public void onFailure(Call<FundTransferDetailResponse2> call, Throwable t) {
                Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                FundTransferDetailResponse2 result = new FundTransferDetailResponse2(new FundTransferDetailResponse2.FundTransferDetailResponseData("failure", errorMessage, errorCode, null));
                listener.onFundRequestRejected(result);
            }
        });
    }

    /**
     * isEnable is not sent to the server. It is passed unchanged to onBiometricsDisabled on success,
     * HTTP error and failure alike, so the listener always gets back the flag the caller started
     * with and must read the response status to learn the outcome.
     */
    public void disableBiometrics(APIInterface apii, String authorization, final ToggleView listener, DisableOptionsRequest request, boolean isEnable) {
        Call<BiometricTokenResponse> call = apii.dissableBiometrics("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", authorization, AppUtils.getAppSignature(), request);
        call.enqueue(new Callback<BiometricTokenResponse>() {
            @Override
            public void onResponse(Call<BiometricTokenResponse> call, Response<BiometricTokenResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    BiometricTokenResponse res = response.body();
                    listener.onBiometricsDisabled(res, isEnable);
                } else {
                    Logger.log("I", "failure");
                    BiometricTokenResponse result = new BiometricTokenResponse(new BiometricTokenResponse.BiometricTokenResponseData("failure", connectionErrorMessage, errorCode, null));
                    listener.onBiometricsDisabled(result, isEnable);
                }
            }

            @Override
            public void onFailure(Call<BiometricTokenResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                BiometricTokenResponse result = new BiometricTokenResponse(new BiometricTokenResponse.BiometricTokenResponseData("failure", errorMessage, errorCode, null));
                listener.onBiometricsDisabled(result, isEnable);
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
    public void saveWalletPin(APIInterface apii, final ReceiptView listener, String authorization, com.syrovex.digital.payApp.api.dto2.ChangePinRequest req) {
        // the request is sent encrypted with the session key
        Call<CustomerResponse> request = apii.saveWalletPin("6.2.2", 6222, AppUtils.getPlatformName(), "Customer",
                authorization, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(req), AppUtils.getDecryptedSessionKey(listener.getContext())), com.syrovex.digital.payApp.api.dto2.ChangePinRequest.class));
        request.enqueue(new Callback<CustomerResponse>() {
            @Override
            public void onResponse(Call<CustomerResponse> call, Response<CustomerResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    // The reply body goes to the listener as received; nothing here decrypts it.
                    CustomerResponse res = response.body();
                    listener.onSaveWalletPinResponse(res);
                } else {
                    Logger.log("I", "failure");
                    CustomerResponse result = new CustomerResponse(new CustomerResponse.CustomerResult("failure", connectionErrorMessage, errorCode, null));
                    listener.onSaveWalletPinResponse(result);
                }
            }

            @Override
            public void onFailure(Call<CustomerResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                CustomerResponse result = new CustomerResponse(new CustomerResponse.CustomerResult("failure", errorMessage, errorCode, null));
                listener.onSaveWalletPinResponse(result);
            }
        });
    }

    /**
     * Reports the coupon QR reply through RowView.onCouponQrCodeResponse. As with the other calls here, failures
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
                    listener.onCouponQrCodeResponse(res);
                } else {
                    Logger.log("I", "failure");
                    CouponCodeResponse result = new CouponCodeResponse(new CouponCodeResponse.CouponCodeResult("failure", connectionErrorMessage, errorCode, null));
                    listener.onCouponQrCodeResponse(result);
                }
            }

            @Override
            public void onFailure(Call<CouponCodeResponse> call, Throwable t) {
                Logger.log("I", "Unexpected error : " + t.getMessage());
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(t);
                CouponCodeResponse result = new CouponCodeResponse(new CouponCodeResponse.CouponCodeResult("failure", errorMessage, errorCode, null));
                listener.onCouponQrCodeResponse(result);
            }
        });
    }

    /*
     * Every method here follows one pattern: it builds a call with the same fixed header arguments
     * plus a token and a request body, hands it a callback, and reports to one listener method. Each
     * callback branch passes that listener exactly one response object, except where noted. Failures
     * are never delivered as null; they are built locally with status "failure", code errorCode and a
     * null data part.
     */
    // The reply, or a built failure, is reported to the listener on every path
    public void fetchMaxActDetails(APIInterface apiInterface, String lockedToken,
                                   CustomerIdRequest walletDetailRequest, final Context context,
                                   final UploadView uploadView) {

        // The first four header arguments are repeated verbatim in every call in this class.
        // Change them in all methods together, or the endpoints will receive different values.
        Call<WalletDetailResponse> call = apiInterface.getMaxActDetails(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), walletDetailRequest
        );

        call.enqueue(new Callback<WalletDetailResponse>() {
            @Override
            public void onResponse(Call<WalletDetailResponse> call, Response<WalletDetailResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    WalletDetailResponse walletDetailResponse = response.body();
                    uploadView.onUpload(walletDetailResponse);
                } else {
                    Logger.log("I", logTag + "failure");
                    String message = connectionErrorMessage;
                    String code = errorCode;
                    uploadView.onUpload(new WalletDetailResponse(new WalletDetailResponse.Response("failure", message, code, null)));
                }

            }

            @Override
            public void onFailure(Call<WalletDetailResponse> call, Throwable throwable) {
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
     * onFundRequestInitiated receives exactly one response on each of the three paths. The two failure paths
     * differ only in their message text.
     */
    public void initiateFundRequest(APIInterface apiInterface, final DetailView detailView,
                                    String lockedToken, FundTransferRequest request) {

        Call<DlRequestFundResponse> call = apiInterface.reqFundInitiate(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), request
        );

        call.enqueue(new Callback<DlRequestFundResponse>() {
            @Override
            public void onResponse(Call<DlRequestFundResponse> call, Response<DlRequestFundResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    DlRequestFundResponse responseData = response.body();
                    detailView.onFundRequestInitiated(responseData);
                } else {
                    Logger.log("I", logTag + "failure");
                    DlRequestFundResponse responseData = new DlRequestFundResponse(
                            new DlRequestFundResponse.DlRequestFundResponseData("failure", connectionErrorMessage,
                                    errorCode, null));
                    detailView.onFundRequestInitiated(responseData);
                }

            }

            @Override
            public void onFailure(Call<DlRequestFundResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                DlRequestFundResponse responseData = new DlRequestFundResponse(
                        new DlRequestFundResponse.DlRequestFundResponseData("failure", error,
                                errorCode,null));
                detailView.onFundRequestInitiated(responseData);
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

        Call<BiometricTokenRequestResponse> call = apiInterface.enableBiometrics(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), request
        );

        call.enqueue(new Callback<BiometricTokenRequestResponse>() {
            @Override
            public void onResponse(Call<BiometricTokenRequestResponse> call, Response<BiometricTokenRequestResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    BiometricTokenRequestResponse responseData = response.body();
                    // The same listener call serves success and failure. The receiver has to check
                    // the status inside responseData to decide whether to keep the option checked.
                    toggleView.onBiometricsEnabled(responseData, biometricFlag);
                } else {
                    Logger.log("I", "failure");
                    BiometricTokenRequestResponse responseData = new BiometricTokenRequestResponse(
                            new BiometricTokenRequestResponse.BiometricTokenData("failure", connectionErrorMessage,
                                    errorCode, null));
                    toggleView.onBiometricsEnabled(responseData, biometricFlag);
                }

            }

            @Override
            public void onFailure(Call<BiometricTokenRequestResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                BiometricTokenRequestResponse responseData = new BiometricTokenRequestResponse(
                        new BiometricTokenRequestResponse.BiometricTokenData("failure", error,
                                errorCode,null));
                toggleView.onBiometricsEnabled(responseData, biometricFlag);
            }
        });
    }


    /**
     * This and fetchDiscountList share the ListView type but report through different methods:
     * showDiscountDetail here and showSellableDiscounts there.
     */
    public void fetchDiscountDetails(APIInterface apiInterface, final ListView listView,
                                     String lockedToken, VoucherDetailRequest request) {

        Call<MerchantDiscountResponse> call = apiInterface.viewDiscount(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), request
        );

        call.enqueue(new Callback<MerchantDiscountResponse>() {
            @Override
            public void onResponse(Call<MerchantDiscountResponse> call, Response<MerchantDiscountResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    MerchantDiscountResponse merchantDiscountResponse = response.body();
                    listView.showDiscountDetail(merchantDiscountResponse);
                } else {
                    Logger.log("I", "failure");
                    MerchantDiscountResponse merchantDiscountResponse = new MerchantDiscountResponse(
                            new MerchantDiscountResponse.MerchantDiscountResult("failure", connectionErrorMessage,
                                    errorCode, null));
                    listView.showDiscountDetail(merchantDiscountResponse);
                }

            }

            @Override
            public void onFailure(Call<MerchantDiscountResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                MerchantDiscountResponse merchantDiscountResponse = new MerchantDiscountResponse(
                        new MerchantDiscountResponse.MerchantDiscountResult("failure", error,
                                errorCode,null));
                listView.showDiscountDetail(merchantDiscountResponse);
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
                RequestEncryptor.encryptRequest(new Gson().toJson(requestObj), decryptedKey),
                CouponTransferRequest.class);

        Call<CouponTransferResponse> call = apiInterface.sendCoupon(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), request
        );

        call.enqueue(new Callback<CouponTransferResponse>() {
            @Override
            public void onResponse(Call<CouponTransferResponse> call, Response<CouponTransferResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    CouponTransferResponse couponTransferResponse = response.body();
                    addressView.onCouponTransferResult(couponTransferResponse);
                } else {
                    Logger.log("I", "failure");
                    CouponTransferResponse couponTransferResponse = new CouponTransferResponse(
                            new CouponTransferResponse.CouponTransferResult("failure", connectionErrorMessage,
                                    errorCode, null));
                    addressView.onCouponTransferResult(couponTransferResponse);
                }

            }

            @Override
            public void onFailure(Call<CouponTransferResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                CouponTransferResponse couponTransferResponse = new CouponTransferResponse(
                        new CouponTransferResponse.CouponTransferResult("failure", error,
                                errorCode,null));
                addressView.onCouponTransferResult(couponTransferResponse);
            }
        });
    }


    /**
     * This and sendWalletOpeningOtpForAgent hit the same endpoint with identical headers. Only the
     * listener that receives the OtpTimerResponse differs: onWalletOpeningOtpSent here and onOtpResponse there.
     */
    public void sendWalletOpeningOtp(APIInterface apiInterface, final FieldView fieldView,
                                     String token, WalletTypeRequest requestObj) {

        Call<com.syrovex.digital.payApp.account.OtpTimerResponse> call = apiInterface.sendMaxWalletOpeningOtp(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                token,
                AppUtils.getAppSignature(), requestObj
        );

        call.enqueue(new Callback<com.syrovex.digital.payApp.account.OtpTimerResponse>() {
            @Override
            public void onResponse(Call<com.syrovex.digital.payApp.account.OtpTimerResponse> call, Response<com.syrovex.digital.payApp.account.OtpTimerResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    com.syrovex.digital.payApp.account.OtpTimerResponse responseData = response.body();
                    fieldView.onWalletOpeningOtpSent(responseData);
                } else {
                    Logger.log("I", logTag + "failure");
                    com.syrovex.digital.payApp.account.OtpTimerResponse responseData = new com.syrovex.digital.payApp.account.OtpTimerResponse(
                            new com.syrovex.digital.payApp.account.OtpTimerResponse.OtpTimerResponseBody("failure", connectionErrorMessage,
                                    errorCode, null));
                    fieldView.onWalletOpeningOtpSent(responseData);
                }

            }

            @Override
            public void onFailure(Call<com.syrovex.digital.payApp.account.OtpTimerResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                com.syrovex.digital.payApp.account.OtpTimerResponse responseData = new com.syrovex.digital.payApp.account.OtpTimerResponse(
                        new com.syrovex.digital.payApp.account.OtpTimerResponse.OtpTimerResponseBody("failure", error,
                                errorCode,null));
                fieldView.onWalletOpeningOtpSent(responseData);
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

        Call<RequestFundListResponse> call = apiInterface.reqFundView(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), request
        );

        call.enqueue(new Callback<RequestFundListResponse>() {
            @Override
            public void onResponse(Call<RequestFundListResponse> call, Response<RequestFundListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    RequestFundListResponse responseData = response.body();
                    // A role equal to the SENDER constant's name, in any letter case, goes to
                    // showSentRequestsPage. Any other value, including null, goes to showReceivedRequestsPage.
                    // request.request must be non-null or this callback throws before the listener
                    // is told anything.
                    if (TransferRole.SENDER.name().equalsIgnoreCase(request.request.role)) {
                        detailView.showSentRequestsPage(responseData, fundRequestStatus);
                    } else {
                        detailView.showReceivedRequestsPage(responseData, fundRequestStatus);
                    }
                } else {
                    Logger.log("I", logTag + "failure");
                    RequestFundListResponse responseData = new RequestFundListResponse(
                            new RequestFundListResponse.RequestFundListResponseData("failure", connectionErrorMessage,
                                    errorCode, null));
                    // The same role test is repeated in all three branches, so a sender always
                    // gets showSentRequestsPage and everyone else showReceivedRequestsPage, whatever the outcome.
                    if (TransferRole.SENDER.name().equalsIgnoreCase(request.request.role)) {
                        detailView.showSentRequestsPage(responseData, fundRequestStatus);
                    } else {
                        detailView.showReceivedRequestsPage(responseData, fundRequestStatus);
                    }
                }

            }

            @Override
            public void onFailure(Call<RequestFundListResponse> call, Throwable throwable) {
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
                    detailView.showSentRequestsPage(responseData, fundRequestStatus);
                } else {
                    detailView.showReceivedRequestsPage(responseData, fundRequestStatus);
                }
            }
        });
    }


    /**
     * binaryView.showExperienceCards is the single outlet for this call. Success and both kinds of failure
     * all arrive there.
     */
    public void fetchExperienceCards(APIInterface apiInterface, final BinaryView binaryView,
                                     String lockedToken, com.syrovex.digital.payApp.cards.CustomerIdRequest request) {

        Call<ExperienceCardListResponse> call = apiInterface.experienceCard(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), request
        );

        call.enqueue(new Callback<ExperienceCardListResponse>() {
            @Override
            public void onResponse(Call<ExperienceCardListResponse> call, Response<ExperienceCardListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    ExperienceCardListResponse responseData = response.body();
                    binaryView.showExperienceCards(responseData);
                } else {
                    Logger.log("I", "failure");
                    ExperienceCardListResponse responseData = new ExperienceCardListResponse(
                            new ExperienceCardListResponse.ExperienceCardListResult("failure", connectionErrorMessage,
                                    errorCode, null));
                    binaryView.showExperienceCards(responseData);
                }

            }

            @Override
            public void onFailure(Call<ExperienceCardListResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                ExperienceCardListResponse responseData = new ExperienceCardListResponse(
                        new ExperienceCardListResponse.ExperienceCardListResult("failure", error,
                                errorCode,null));
                binaryView.showExperienceCards(responseData);
            }
        });
    }


    /**
     * The list response goes to showSellableDiscounts. Failures are built the same way as in
     * fetchDiscountDetails.
     */
    public void fetchDiscountList(APIInterface apiInterface, final ListView listView,
                                  String lockedToken, CustomerMerchantRequest request) {

        Call<MerchantListResponse> call = apiInterface.getDiscountList(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), request
        );

        call.enqueue(new Callback<MerchantListResponse>() {
            @Override
            public void onResponse(Call<MerchantListResponse> call, Response<MerchantListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    MerchantListResponse responseData = response.body();
                    listView.showSellableDiscounts(responseData);
                } else {
                    Logger.log("I", "failure");
                    MerchantListResponse responseData = new MerchantListResponse(
                            new MerchantListResponse.MerchantListResult("failure", connectionErrorMessage,
                                    errorCode, null));
                    listView.showSellableDiscounts(responseData);
                }

            }

            @Override
            public void onFailure(Call<MerchantListResponse> call, Throwable throwable) {
                Logger.log("I", "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                MerchantListResponse responseData = new MerchantListResponse(
                        new MerchantListResponse.MerchantListResult("failure", error,
                                errorCode,null));
                listView.showSellableDiscounts(responseData);
            }
        });
    }


    /**
     * couponActionListener.onCouponsLoaded is the only outlet. A failure arrives as a
     * CouponListResponse with status "failure" and null data, never as an empty list built here.
     */
    public void searchCoupons(APIInterface apiInterface, String lockedToken,
                              final CouponActionListener couponActionListener, CouponSearchRequest requestObj) {

        Call<CouponListResponse> call = apiInterface.getCouponsForSearch(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), requestObj
        );

        call.enqueue(new Callback<CouponListResponse>() {
            @Override
            public void onResponse(Call<CouponListResponse> call, Response<CouponListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    CouponListResponse couponListResponse = response.body();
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
            public void onFailure(Call<CouponListResponse> call, Throwable throwable) {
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

        Call<com.syrovex.digital.payApp.account.OtpTimerResponse> call = apiInterface.sendMaxWalletOpeningOtp(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                token,
                AppUtils.getAppSignature(), requestObj
        );

        call.enqueue(new Callback<com.syrovex.digital.payApp.account.OtpTimerResponse>() {
            @Override
            public void onResponse(Call<com.syrovex.digital.payApp.account.OtpTimerResponse> call, Response<com.syrovex.digital.payApp.account.OtpTimerResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    com.syrovex.digital.payApp.account.OtpTimerResponse responseData = response.body();
                    accountListView.onOtpResponse(responseData);
                } else {
                    Logger.log("I", logTag + "failure");
                    com.syrovex.digital.payApp.account.OtpTimerResponse responseData = new com.syrovex.digital.payApp.account.OtpTimerResponse(
                            new com.syrovex.digital.payApp.account.OtpTimerResponse.OtpTimerResponseBody("failure", connectionErrorMessage,
                                    errorCode, null));
                    accountListView.onOtpResponse(responseData);
                }

            }

            @Override
            public void onFailure(Call<com.syrovex.digital.payApp.account.OtpTimerResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                com.syrovex.digital.payApp.account.OtpTimerResponse responseData = new com.syrovex.digital.payApp.account.OtpTimerResponse(
                        new com.syrovex.digital.payApp.account.OtpTimerResponse.OtpTimerResponseBody("failure", error,
                                errorCode,null));
                accountListView.onOtpResponse(responseData);
            }
        });
    }


    /**
     * This uses the same endpoint and role test as viewFundRequestForSender but reports through
     * showSentRequests and showReceivedRequests, with no status argument. A role equal to SENDER in any case
     * goes to showSentRequests; anything else, including null, goes to showReceivedRequests.
     */
    public void viewFundRequest(APIInterface apiInterface, final DetailView detailView,
                                String lockedToken, TransactionHistoryRequest request) {

        Call<RequestFundListResponse> call = apiInterface.reqFundView(
                "6.2.2",
                6222,
                AppUtils.getPlatformName(),
                "Customer",
                lockedToken,
                AppUtils.getAppSignature(), request
        );

        call.enqueue(new Callback<RequestFundListResponse>() {
            @Override
            public void onResponse(Call<RequestFundListResponse> call, Response<RequestFundListResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    RequestFundListResponse responseData = response.body();
                    // request.request must be non-null here and in the two failure branches, or
                    // the callback throws and detailView receives nothing.
                    if (TransferRole.SENDER.name().equalsIgnoreCase(request.request.role)) {
                        detailView.showSentRequests(responseData);
                    } else {
                        detailView.showReceivedRequests(responseData);
                    }
                } else {
                    Logger.log("I", logTag + "failure");
                    RequestFundListResponse responseData = new RequestFundListResponse(
                            new RequestFundListResponse.RequestFundListResponseData("failure", connectionErrorMessage,
                                    errorCode, null));
                    if (TransferRole.SENDER.name().equalsIgnoreCase(request.request.role)) {
                        detailView.showSentRequests(responseData);
                    } else {
                        detailView.showReceivedRequests(responseData);
                    }
                }

            }

            @Override
            public void onFailure(Call<RequestFundListResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                String error = SoloErrorMessageProvider.getErrorMessage(throwable);
                // handle error general
                // create failure response
                RequestFundListResponse responseData = new RequestFundListResponse(
                        new RequestFundListResponse.RequestFundListResponseData("failure", error,
                                errorCode,null));
                if (TransferRole.SENDER.name().equalsIgnoreCase(request.request.role)) {
                    detailView.showSentRequests(responseData);
                } else {
                    detailView.showReceivedRequests(responseData);
                }
            }
        });
    }

    /*
     * Part of the payment API client: calls that fetch discount, coupon, wallet,
     * account, biller, friend and profile data, create wallets and update the QR,
     * and pass each result, or a failure result, to the given listener.
     */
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
                         listener.showVoucherRecords(items);

                    } else {
                         // A non-success status does not pass on the server's body. The listener
                         // sees connectionErrorMessage whatever the status code was.
                         Logger.log("I", "failure");
                         VoucherListResponse items = new VoucherListResponse(new VoucherListResponse.VoucherListResult("failure", connectionErrorMessage, errorCode, null));
                         listener.showVoucherRecords(items);
                    }
               }

               @Override
               public void onFailure(Call<VoucherListResponse> call, Throwable t) {
                    // t.getMessage() can be null, in which case the log reads "Unexpected error :
                    // null". The text the listener sees comes from SoloErrorMessageProvider, not from
                    // this log line.
                    Logger.log("I", "Unexpected error : " + t.getMessage());
                    String message = SoloErrorMessageProvider.getErrorMessage(t);
                    VoucherListResponse items = new VoucherListResponse(new VoucherListResponse.VoucherListResult("failure", message, errorCode, null));
                    listener.showVoucherRecords(items);
               }
          });

     }


     /**
      * label is not sent to the server. It is handed back unchanged with every result, on success
      * and on both failure paths, so the listener always receives the label it was given.
      */
     public void fetchDiscountList(APIInterface apiInterface, final ListView listener,
                                   String accessToken, CustomerMerchantRequest request, String label) {
          Call<MerchantListResponse> call = apiInterface
               .getDiscountList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", accessToken, AppUtils.getAppSignature(), request);


          call.enqueue(new Callback<MerchantListResponse>() {
               @Override
               public void onResponse(Call<MerchantListResponse> call, Response<MerchantListResponse> response) {
                    if (response.isSuccessful()) {
                         Logger.log("I", "success");
                         MerchantListResponse items = response.body();
                         listener.showSellableDiscountsForMerchant(items, label);

                    } else {
                         Logger.log("I", "failure");
                         MerchantListResponse items = new MerchantListResponse(new MerchantListResponse.MerchantListResult("failure", connectionErrorMessage, errorCode, null));
                         listener.showSellableDiscountsForMerchant(items, label);
                    }
               }

               @Override
               public void onFailure(Call<MerchantListResponse> call, Throwable t) {
                    Logger.log("I", "Unexpected error : " + t.getMessage());
                    String message = SoloErrorMessageProvider.getErrorMessage(t);
                    MerchantListResponse items = new MerchantListResponse(new MerchantListResponse.MerchantListResult("failure", message, errorCode, null));
                    listener.showSellableDiscountsForMerchant(items, label);
               }
          });

     }




     /**
      * Uses the same endpoint and request type as searchMoreCoupons. The two differ only in
      * which listener method receives the result: showCouponSearchResults here,
      * onCouponSearchResults there.
      */
     public void searchCouponsByText(APIInterface apiInterface, String accessToken, final CouponActionListener listener, CouponSearchRequest request) {


          Call<CouponListResponse> call = apiInterface
               .getCouponsForSearch("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", accessToken, AppUtils.getAppSignature(), request);


          call.enqueue(new Callback<CouponListResponse>() {
               @Override
               public void onResponse(Call<CouponListResponse> call, Response<CouponListResponse> response) {
                    if (response.isSuccessful()) {
                         Logger.log("I", "success");
                         CouponListResponse items = response.body();
                         listener.showCouponSearchResults(items);

                    } else {
                         Logger.log("I", "failure");
                         CouponListResponse items = new CouponListResponse(new CouponListResponse.CouponListResult("failure", connectionErrorMessage, errorCode, null));
                         listener.showCouponSearchResults(items);
                    }
               }

               @Override
               public void onFailure(Call<CouponListResponse> call, Throwable t) {
                    Logger.log("I", "Unexpected error : " + t.getMessage());
                    String message = SoloErrorMessageProvider.getErrorMessage(t);
                    CouponListResponse items = new CouponListResponse(new CouponListResponse.CouponListResult("failure", message, errorCode, null));
                    listener.showCouponSearchResults(items);
               }
          });

     }

     /**
      * Results on all three paths go to onWalletTopupListResponse. On both failure paths the
      * WalletTopupListResult carries null data.
      */
     public void fetchWalletTopupList(APIInterface apiInterface, final MetaView listener,
                                      String accessToken, com.syrovex.digital.payApp.c.a.wallet.PaymentOptionRequest request) {
          Call<com.syrovex.digital.payApp.c.a.wallet.AccountListResponse> call = apiInterface
               .mawWalletTopupWalletList("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", accessToken, AppUtils.getAppSignature(), request);


          call.enqueue(new Callback<com.syrovex.digital.payApp.c.a.wallet.AccountListResponse>() {
               @Override
               public void onResponse(Call<com.syrovex.digital.payApp.c.a.wallet.AccountListResponse> call, Response<com.syrovex.digital.payApp.c.a.wallet.AccountListResponse> response) {
                    if (response.isSuccessful()) {
                         Logger.log("I", logTag + "success");
                         com.syrovex.digital.payApp.c.a.wallet.AccountListResponse items = response.body();
                         listener.onWalletTopupListResponse(items);

                    } else {
                         Logger.log("I", logTag + "failure");
                         com.syrovex.digital.payApp.c.a.wallet.AccountListResponse items = new com.syrovex.digital.payApp.c.a.wallet.AccountListResponse(new com.syrovex.digital.payApp.c.a.wallet.AccountListResponse.Response("failure", connectionErrorMessage, errorCode, null));
                         listener.onWalletTopupListResponse(items);
                    }
               }

               @Override
               public void onFailure(Call<com.syrovex.digital.payApp.c.a.wallet.AccountListResponse> call, Throwable t) {
                    Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                    String message = SoloErrorMessageProvider.getErrorMessage(t);
                    com.syrovex.digital.payApp.c.a.wallet.AccountListResponse accountListResponse = new com.syrovex.digital.payApp.c.a.wallet.AccountListResponse(new com.syrovex.digital.payApp.c.a.wallet.AccountListResponse.Response("failure", message, errorCode, null));
                    listener.onWalletTopupListResponse(accountListResponse);
               }
          });

     }

     /**
      * Counterpart of searchCouponsByText that reports through onCouponSearchResults. Both listener
      * methods receive the same CouponSearchResponse type, so keep the failure results of the two
      * methods in the same shape.
      */
     public void searchMoreCoupons(APIInterface apiInterface, String accessToken,
                                        final CouponActionListener listener, CouponSearchRequest request) {

          Call<CouponListResponse> call = apiInterface
               .getCouponsForSearch("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", accessToken, AppUtils.getAppSignature(), request);


          call.enqueue(new Callback<CouponListResponse>() {
               @Override
               public void onResponse(Call<CouponListResponse> call, Response<CouponListResponse> response) {
                    if (response.isSuccessful()) {
                         Logger.log("I", "success");
                         CouponListResponse items = response.body();
                         listener.onCouponSearchResults(items);

                    } else {
                         Logger.log("I", "failure");
                         CouponListResponse items = new CouponListResponse(new CouponListResponse.CouponListResult("failure", connectionErrorMessage, errorCode, null));
                         listener.onCouponSearchResults(items);
                    }
               }

               @Override
               public void onFailure(Call<CouponListResponse> call, Throwable t) {
                    Logger.log("I", "Unexpected error : " + t.getMessage());
                    String message = SoloErrorMessageProvider.getErrorMessage(t);
                    CouponListResponse items = new CouponListResponse(new CouponListResponse.CouponListResult("failure", message, errorCode, null));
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
                    String message = SoloErrorMessageProvider.getErrorMessage(t);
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
                                  String accessToken, MultipartBody file) {

          Call<com.syrovex.digital.payApp.api.payer.CustomerResponse> call = apiInterface
               .sendProfilePic("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", accessToken, AppUtils.getAppSignature(), file);

          call.enqueue(new Callback<com.syrovex.digital.payApp.api.payer.CustomerResponse>() {
               @Override
               public void onResponse(Call<com.syrovex.digital.payApp.api.payer.CustomerResponse> call, Response<com.syrovex.digital.payApp.api.payer.CustomerResponse> response) {
                    if (response.isSuccessful()) {
                         Logger.log("I", "success");
                         com.syrovex.digital.payApp.api.payer.CustomerResponse items = response.body();
                         listener.onProfilePicUploaded(items);

                    } else {
                         Logger.log("I", "failure");
                         com.syrovex.digital.payApp.api.payer.CustomerResponse items = new com.syrovex.digital.payApp.api.payer.CustomerResponse(new com.syrovex.digital.payApp.api.payer.CustomerResponse.CustomerResponseBody("failure", connectionErrorMessage, errorCode, null));

                         listener.onProfilePicUploaded(items);

                    }
               }

               @Override
               public void onFailure(Call<com.syrovex.digital.payApp.api.payer.CustomerResponse> call, Throwable t) {
                    Logger.log("I", "Unexpected error : " + t.getMessage());
                    String message = SoloErrorMessageProvider.getErrorMessage(t);
                    com.syrovex.digital.payApp.api.payer.CustomerResponse items = new com.syrovex.digital.payApp.api.payer.CustomerResponse(new com.syrovex.digital.payApp.api.payer.CustomerResponse.CustomerResponseBody("failure", message, errorCode, null));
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
          Call<com.syrovex.digital.payApp.account.PaymentOptionCountResponse> call = apiInterface.createWallet("6.2.2", 6222, AppUtils.getPlatformName(),
                  "Customer", accessToken, AppUtils.getAppSignature(),
                  new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(request), AppUtils.getDecryptedSessionKey(listener.getContext())), ExistingAccountRequest.class));

          call.enqueue(new Callback<com.syrovex.digital.payApp.account.PaymentOptionCountResponse>() {
               @Override
               public void onResponse(Call<com.syrovex.digital.payApp.account.PaymentOptionCountResponse> call, Response<com.syrovex.digital.payApp.account.PaymentOptionCountResponse> response) {
                    if (response.isSuccessful()) {
                         Logger.log("I", logTag + "success");
                         com.syrovex.digital.payApp.account.PaymentOptionCountResponse items = response.body();
                         listener.onWalletCreated(items);

                    } else {
                         Logger.log("I", logTag + "failure");
                         com.syrovex.digital.payApp.account.PaymentOptionCountResponse items = new com.syrovex.digital.payApp.account.PaymentOptionCountResponse(new com.syrovex.digital.payApp.account.PaymentOptionCountResponse.PaymentOptionCountResponseBody("failure", connectionErrorMessage, errorCode, null));

                         listener.onWalletCreated(items);

                    }
               }

               @Override
               public void onFailure(Call<com.syrovex.digital.payApp.account.PaymentOptionCountResponse> call, Throwable t) {
                    Logger.log("I", logTag + "Unexpected error : " + t.getMessage());
                    String message = SoloErrorMessageProvider.getErrorMessage(t);
                    com.syrovex.digital.payApp.account.PaymentOptionCountResponse items = new com.syrovex.digital.payApp.account.PaymentOptionCountResponse(new com.syrovex.digital.payApp.account.PaymentOptionCountResponse.PaymentOptionCountResponseBody("failure", message, errorCode, null));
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
                    String message = SoloErrorMessageProvider.getErrorMessage(t);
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
                    String message = SoloErrorMessageProvider.getErrorMessage(t);
                    FriendTransactionHistoryResponse items = new FriendTransactionHistoryResponse(new FriendTransactionHistoryResponse.FriendTransactionHistoryResponseData("failure", message, errorCode, null));
                    listener.onFriendDetails(items);
               }
          });

     }

     /**
      * Calls getPayOnIdLimits with a CustomerIdRequestEnvelope; the reply is a
      * TransferLimitResponseEnvelope.
      */
     public void fetchPayOnIdLimits(APIInterface apiInterface, final DeviceInfoProvider listener,
                                    String accessToken, CustomerIdRequestEnvelope request) {
          Call<TransferLimitResponseEnvelope> call = apiInterface
               .getPayOnIdLimits("6.2.2", 6222, AppUtils.getPlatformName(), "Customer", accessToken, AppUtils.getAppSignature(), request);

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
                    SoloErrorMessageProvider.getErrorMessage(t);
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
                    SoloErrorMessageProvider.getErrorMessage(t);
                    AcknowledgementResponse items = new AcknowledgementResponse(new AcknowledgementResponse.AcknowledgementResponseBody("failure", connectionErrorMessage, errorCode, null));
                    listener.onQrUpdated(items);
               }
          });

     }
}
