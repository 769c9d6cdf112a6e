/*
 * Declares the contract of a wallet account screen. Its callbacks receive branch lists, wallet
 * details, wallet lists, OTP confirmation, wallet creation and OTP timer responses. Its getters
 * supply the OTP, account number, branch code, scheme code id, wallet type and account status as
 * strings.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.account.AccountListResponse;
import com.syrovex.digital.payApp.account.BranchResponse;
import com.syrovex.digital.payApp.account.OtpTimerResponse;
import com.syrovex.digital.payApp.account.PaymentOptionCountResponse;
import com.syrovex.digital.payApp.account.WalletCountResponse;
import com.syrovex.digital.payApp.c.a.wallet.WalletDetailResponse;

public interface AccountListView extends BaseView {
    void onBranchListResponse(BranchResponse branchResponse);

    void onWalletDetails(WalletDetailResponse walletDetailResponse);

    void showWalletList(AccountListResponse accountListResponse);

    void onWalletOtpConfirmed(WalletCountResponse walletCountResponse);

    void onWalletCreated(PaymentOptionCountResponse paymentOptionCountResponse);

    void onOtpResponse(OtpTimerResponse otpTimerResponse);

    String getOtp();

    String getAccountNo();

    String getBranchCode();

    String getSchemeCodeId();

    String getWalletType();

    String getAccountStatus();

    /**
     * The only getter here that returns a boolean instead of a string.
     */
    boolean isExistingMaxAccount();
}
