package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.account.AccountListResponse;
import com.syrovex.digital.payApp.account.BranchResponse;
import com.syrovex.digital.payApp.account.OtpTimerResponse;
import com.syrovex.digital.payApp.account.PaymentOptionCountResponse;
import com.syrovex.digital.payApp.account.WalletCountResponse;
import com.syrovex.digital.payApp.c.a.wallet.WalletDetailResponse;

/**
 * Supplies account fields and an OTP for requests, and receives branch, wallet, account list,
 * count and OTP timer results.
 */
public interface AccountListView extends BaseView {
    void onBranch(BranchResponse branchResponse);

    void onWalletDetail(WalletDetailResponse walletDetailResponse);

    void onAccountList(AccountListResponse accountListResponse);

    void onWalletCount(WalletCountResponse walletCountResponse);

    void onPaymentOptionCount(PaymentOptionCountResponse paymentOptionCountResponse);

    void onOtpTimer(OtpTimerResponse otpTimerResponse);

    String getMsisdn();

    String getAccountName();

    String getBranchCode();

    String getBankCode();

    String getAccountType();

    String getOtp();

    /**
     * Whether the account is primary is a boolean, while every other account input is a string.
     */
    boolean isPrimaryAccount();
}
