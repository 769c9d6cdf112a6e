/*
 * Sends wallet and account-opening requests for an AccountListView. Each method checks
 * connectivity and returns after a refresh when offline. Otherwise it hides progress, reads the
 * device id and auth token plus any wallet fields from the view, and hands a body to a new
 * PaymentApiClient with the default-service api. sendWalletOpeningOtp and confirmWalletOpeningOtp
 * both read the wallet type from the view, and nothing in this class links one call to the other.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.app.listener.AccountListView;
import com.syrovex.digital.payApp.account.AddWalletRequest;
import com.syrovex.digital.payApp.account.BranchRequest;
import com.syrovex.digital.payApp.account.ExistingAccountRequest;
import com.syrovex.digital.payApp.account.WalletTypeRequest;
import com.syrovex.digital.payApp.c.a.wallet.CustomerIdRequest;

public class PaymentRequester {
    private AccountListView view;
    private APIInterface api;

    /**
     * The tag argument is not stored; only the view and an api client from the default service are
     * kept.
     */
    public PaymentRequester(AccountListView accountListView, String tag) {
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
        this.view = accountListView;
    }

    public void confirmWalletOpeningOtp() {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        String walletType = view.getWalletType();
        String otp = view.getOtp();

        // Integer.parseInt throws NumberFormatException on a null, empty or non-numeric
        // otp, so "12" is sent as 12 while "12a" fails after progress is already hidden
        // and before any request is made.
        AddWalletRequest request = new AddWalletRequest(new AddWalletRequest.AddWalletRequestBody(deviceId, walletType,
                Integer.parseInt(otp)));
        new PaymentApiClient().confirmMaxWalletOpeningOtp(api, view, sessionToken, request);
    }

    public void createWallet() {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        String walletType = view.getWalletType();
        // The branch code, account number and scheme code id are read from the view with no checks
        // in this method.
        String bankBranchId = view.getBranchCode();
        String accountNumber = view.getAccountNo();
        String schemeCodeId = view.getSchemeCodeId();
        boolean existingMaxAccount = view.isExistingMaxAccount();
        String accountStatus=view.getAccountStatus();

        // The seven values go to the body constructor in exactly this order, and existingMaxAccount is the
        // only non-string one.
        ExistingAccountRequest request = new ExistingAccountRequest(new ExistingAccountRequest.ExistingAccountRequestBody(deviceId,bankBranchId,walletType,accountNumber,schemeCodeId,existingMaxAccount,accountStatus));
        new PaymentApiClient().createWallet(api, view, sessionToken, request);
    }

    public void fetchBranchList() {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();

        // The branch list request carries only the device id.
        BranchRequest request = new BranchRequest(new BranchRequest.BranchRequestBody(deviceId));
        new PaymentApiClient().getBranchList(api, view, sessionToken, request);
    }

    /**
     * Only this method in the class also dismisses the view's dialog when offline.
     */
    public void fetchAccountDetails() {
        if(!view.isConnected()) {
            view.dismissDialog();
            view.refreshData();
            return;
        }

        view.hideProgress();

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();

        // Uses the c.a.wallet CustomerIdRequest, the same body type as
        // AccountRequester.loadAccountDetails, carrying just the device id.
        CustomerIdRequest request = new CustomerIdRequest(new CustomerIdRequest.Request(deviceId));
        // fetchMaxActDetails takes the session token before the request and the view last, unlike the
        // other client calls in this class.
        new PaymentApiClient().fetchMaxActDetails(api, sessionToken, request, view);
    }

    public void fetchWalletList() {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        String walletType = view.getWalletType();

        // WalletRequest is named in full; its body pairs the device id with the wallet type.
        com.syrovex.digital.payApp.account.WalletRequest request = new com.syrovex.digital.payApp.account.WalletRequest(new com.syrovex.digital.payApp.account.WalletRequest.WalletRequestBody(deviceId, walletType));
        new PaymentApiClient().fetchWalletList(api, view, sessionToken, request);
    }

    public void sendWalletOpeningOtp() {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        String walletType = view.getWalletType();

        // The OTP send body holds the device id and wallet type, the same two values
        // fetchWalletList sends under a different type and client call.
        WalletTypeRequest request = new WalletTypeRequest(new WalletTypeRequest.WalletTypeRequestBody(deviceId, walletType));
        new PaymentApiClient().sendWalletOpeningOtpForAgent(api, view, sessionToken, request);
    }

}
