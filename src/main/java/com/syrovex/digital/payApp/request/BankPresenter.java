/*
 * Drives a bank-account (CASA) flow for a CasaFlowListener. Each public method checks
 * connectivity, then reads the device id, the session token and step-specific values from the
 * view. It wraps them in a request object and passes it to one PaymentApiClient call, which
 * reports back to the same view. All steps use the default-service proxy except adding the
 * account, which uses the long-timeout fallback proxy. No state is kept between calls and no order
 * between the steps is enforced here, so callers must invoke them in the sequence the flow needs.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.CasaFlowListener;
import com.syrovex.digital.payApp.cards.CustomerIdRequest;
import com.syrovex.digital.payApp.api.wallet.CardRegisterFullRequest;
import com.syrovex.digital.payApp.api.wallet.CasaBanksRequest;
import com.syrovex.digital.payApp.api.wallet.DeviceRegisterRequest;
import com.syrovex.digital.payApp.api.wallet.DeviceSignatureRequest;
import com.syrovex.digital.payApp.api.wallet.NicVerifyRequest;

public class BankPresenter {
    private CasaFlowListener view;
    private APIInterface api;
    /**
     * Proxy built by createLongTimeoutFallbackService. Only addBankAccount uses it.
     */
    private APIInterface fallbackApi;

    public BankPresenter(CasaFlowListener view, String tag) {
        this.view = view;
        api = SoloClientFactory.createDefaultService().create(APIInterface.class);
        fallbackApi = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
    }

    public void start()
    {
        // Every method here starts with the same guard: offline means refreshData and an early
        // return, with no request built.
        if(!view.isConnected()){
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        view.hideProgress();

        // Only the device id goes into this request.
        CustomerIdRequest customerIdPayload = new CustomerIdRequest(new CustomerIdRequest.CustomerIdPayload(deviceId));
        new PaymentApiClient().checkNicRequired(api,view,sessionToken,customerIdPayload);
    }

    public void loadCasaBanks(String getAllBanks)
    {
        if(!view.isConnected()){
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        view.hideProgress();

        // The getAllBanks value is passed through unchanged, next to the fixed strings "0" and
        // "100". Those strings are sent on every call; nothing here varies them.
        CasaBanksRequest casaBanksPayload = new CasaBanksRequest(new CasaBanksRequest.CasaBanksRequestBody(deviceId,getAllBanks,"0","100"));
        new PaymentApiClient().getBankList(api,view,sessionToken,casaBanksPayload);
    }

    public void registerDevice()
    {
        if(!view.isConnected()){
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        // The device token in the registration request is the view's SolroLix device id.
        String diviceToken = view.getSolroLixDeviceId();
        String nic = view.getNic();

        view.hideProgress();
        // The platform field is always the literal "Android", whatever device runs the code.
        DeviceRegisterRequest deviceRegisterPayload = new DeviceRegisterRequest(new DeviceRegisterRequest.DeviceRegisterRequestData(deviceId,diviceToken,"Android",nic));
        new PaymentApiClient().requestChallenge(api,view,sessionToken,deviceRegisterPayload);
    }

    /**
     * Gathers the account number, bank code, alias, colour code and the SolroLix device id, app
     * name and signature. It then logs the payload through its toString and sends it.
     */
    public void addBankAccount()
    {
        if(!view.isConnected()){
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        String accountNo = view.getAccountNo();
        String bankId = view.getBankCode();
        String alias = view.getAccountName();
        String colourCode = view.getColourCode();
        String solroLixDeviceId = view.getSolroLixDeviceId();
        String solroLixAppName = view.getSolroLixAppName();
        String solroLixDeviceSignature = view.getSolroLixDeviceSignature();

        view.hideProgress();

        CardRegisterFullRequest addCardPayload= new CardRegisterFullRequest(new CardRegisterFullRequest.CardRegisterFullRequestData(deviceId,bankId,accountNo,alias,colourCode,solroLixDeviceId,solroLixAppName,solroLixDeviceSignature));
        Logger.log("I",addCardPayload.toString());
        // addCasa is the only call in this class that goes through fallbackApi rather than the
        // default proxy.
        new PaymentApiClient().addCasa(fallbackApi,view,sessionToken,addCardPayload);
    }

    public void proceedWithNic()
    {
        if(!view.isConnected()){
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        String nicValue = view.getNic();

        view.hideProgress();
        // The NIC comes from the view, not from a parameter, so the view must hold it before this
        // is called.
        NicVerifyRequest casaNicPayload= new NicVerifyRequest(new NicVerifyRequest.NicVerifyRequestData(deviceId,nicValue));
        new PaymentApiClient().saveCasaNic(api,view,sessionToken,casaNicPayload);
    }

    /**
     * The signature is supplied by the caller, not by the view. It is sent together with the
     * view's payment option id, SolroLix device id and app name.
     */
    public void verifySignedMessage(String signedMessage)
    {
        if(!view.isConnected()){
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        String diviceToken = view.getSolroLixDeviceId();
        String paymentOptionId = view.getPaymentOptionId();
        String appName = view.getSolroLixAppName();

        view.hideProgress();
        DeviceSignatureRequest consentPayload = new DeviceSignatureRequest(new DeviceSignatureRequest.DeviceSignatureRequestData(deviceId,paymentOptionId,diviceToken,appName,signedMessage));
        new PaymentApiClient().saveSignedConsent(api,view,sessionToken,consentPayload);
    }

}
