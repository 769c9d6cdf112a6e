/*
 * Builds merchant payment requests. Each method checks connectivity on a view and returns after a
 * refresh when offline. Otherwise it reads the device id and auth token, plus merchant, amount and
 * transaction details for payment calls, then hides progress and hands a request body to a new
 * PaymentApiClient. The view checked for connectivity can differ from the view handed to the
 * client, as in loadCasaAccounts. The card-list calls differ mainly in how many merchant fields
 * they fill and whether an id type is included.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.AmountProvider;
import com.syrovex.digital.payApp.app.listener.DataView;
import com.syrovex.digital.payApp.app.listener.MetaView;
import com.syrovex.digital.payApp.api.wallet.PaymentInitRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionSelectRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentRequest;
import com.syrovex.digital.payApp.c.a.wallet.PaymentOptionRequest;
import com.syrovex.digital.payApp.util.PaymentMethod;
import com.syrovex.digital.payApp.util.YesNoFlag;

/**
 * Holds two clients: api on the default service and altApi on the long-timeout fallback service;
 * only makeDefaultPaymentOption uses altApi.
 */
public class MerchantRequester {
    private AmountProvider amountProvider;
    private APIInterface api;
    private APIInterface altApi;

    public MerchantRequester(AmountProvider amountProvider, String tag) {
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
        this.altApi = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
        this.amountProvider = amountProvider;
    }

    /**
     * Connectivity, ids and progress all come from the dataView argument; nothing is read from the
     * AmountProvider.
     */
    public void makeDefaultPaymentOption(String paymentOptionId, DataView dataView) {
        if (!dataView.isConnected()) {
            dataView.refreshData();
            return;
        }

        String deviceId = dataView.getAppDeviceId();
        String sessionToken = dataView.getAuthToken();

        dataView.hideProgress();

        // This is the api.wallet PaymentOptionRequest, named in full because the imported name
        // belongs to the c.a.wallet type used by loadCasaAccounts.
        com.syrovex.digital.payApp.api.wallet.PaymentOptionRequest paymentOptionRequest = new com.syrovex.digital.payApp.api.wallet.PaymentOptionRequest(new com.syrovex.digital.payApp.api.wallet.PaymentOptionRequest.PaymentOptionRequestBody(deviceId, paymentOptionId));
        new PaymentApiClient().makeDefaultPaymentOption(this.altApi, dataView, sessionToken, paymentOptionRequest);
    }

    /**
     * Checks and reads from the AmountProvider, but metaView, not the provider, is the view passed
     * to fetchWalletTopupList.
     */
    public void loadCasaAccounts(MetaView metaView) {
        if (!amountProvider.isConnected()) {
            amountProvider.refreshData();
            return;
        }
        String deviceId = amountProvider.getAppDeviceId();
        String paymentOptionType = PaymentMethod.CASA.toString();
        String sessionToken = amountProvider.getAuthToken();

        amountProvider.hideProgress();

        PaymentOptionRequest request = new PaymentOptionRequest(new PaymentOptionRequest.Request(deviceId, paymentOptionType));
        new PaymentApiClient().fetchWalletTopupList(api, metaView, sessionToken, request);
    }

    /**
     * The merchant id, amount, outlet, type and transaction id are read from the provider just
     * before the call, so they reflect its state when the request is made.
     */
    public void fetchPayableCards() {
        if (!amountProvider.isConnected()) {
            amountProvider.refreshData();
            return;
        }
        String deviceId = amountProvider.getAppDeviceId();
        String sessionToken = amountProvider.getAuthToken();
        String paymentOptionStatus = amountProvider.getPaymentOptionStatus();
        String merchantId = amountProvider.getMerchantId();
        String amount = amountProvider.getAmount();
        String outletId = amountProvider.getOutletId();
        String merchantType = amountProvider.getMerchantType();
        String transactionId = amountProvider.getTransactionId();
        Logger.log("I", "Merchant Initialte Type " +merchantType+" Merchant Txn Id "+transactionId );

        amountProvider.hideProgress();

        // Fields are read in one order and passed in another: transactionId comes before
        // merchantType in the body. Both are strings, so swapping them in this call would still
        // compile.
        PaymentInitRequest request = new PaymentInitRequest(new PaymentInitRequest.PaymentInitRequestBody(deviceId, paymentOptionStatus, merchantId, amount, outletId, transactionId,merchantType));
        new PaymentApiClient().fetchPayableCards(api, amountProvider, sessionToken, request);
    }

    public void fetchCardList() {
        if (!amountProvider.isConnected()) {
            amountProvider.refreshData();
            return;
        }
        String deviceId = this.amountProvider.getAppDeviceId();
        String sessionToken = this.amountProvider.getAuthToken();
        String paymentOptionStatus = this.amountProvider.getPaymentOptionStatus();

        this.amountProvider.hideProgress();

        // Only the device id and payment option status are set; the five merchant fields are
        // passed as null.
        PaymentInitRequest request = new PaymentInitRequest(new PaymentInitRequest.PaymentInitRequestBody(deviceId, paymentOptionStatus, null, null, null, null,null));
        new PaymentApiClient().fetchCardList(this.api, this.amountProvider, sessionToken, request);
    }

    /**
     * reservedField1 only decides whether idType is sent; both branches call
     * getCardListCreditCardPayble with api.
     */
    public void fetchCreditCardPayableCards(String reservedField1, String idType) {
        if (!amountProvider.isConnected()) {
            amountProvider.refreshData();
            return;
        }
        String deviceId = this.amountProvider.getAppDeviceId();
        String sessionToken = this.amountProvider.getAuthToken();
        String paymentOptionStatus = this.amountProvider.getPaymentOptionStatus();
        String merchantId = this.amountProvider.getMerchantId();
        String amount = this.amountProvider.getAmount();
        String outletId = this.amountProvider.getOutletId();
        String merchantType = amountProvider.getMerchantType();
        String transactionId = amountProvider.getTransactionId();
        Logger.log("I", "Merchant Initialte Type " +merchantType+" Merchant Txn Id "+transactionId );

        this.amountProvider.hideProgress();

        // YesNoFlag.Y.name() is "Y" and the match ignores case, so "Y" or "y" includes idType,
        // while "N", null or anything else sends null in its place.
        if (YesNoFlag.Y.name().equalsIgnoreCase(reservedField1)) {
            PaymentRequest request = new PaymentRequest(new PaymentRequest.PaymentRequestBody(deviceId, paymentOptionStatus, merchantId, amount, outletId, transactionId,merchantType, idType));
            new PaymentApiClient().getCardListCreditCardPayble(this.api, this.amountProvider, sessionToken, request);
            return;
        }
        // The same eight fields in the same order, with idType left null.
        PaymentRequest request = new PaymentRequest(new PaymentRequest.PaymentRequestBody(deviceId, paymentOptionStatus, merchantId, amount, outletId, transactionId,merchantType, null));
        new PaymentApiClient().getCardListCreditCardPayble(this.api, this.amountProvider, sessionToken, request);
    }

    public void fetchPaymentOptionDetails(String paymentOptionId) {
        if (!amountProvider.isConnected()) {
            amountProvider.refreshData();
            return;
        }
        String deviceId = this.amountProvider.getAppDeviceId();
        String sessionToken = this.amountProvider.getAuthToken();

        this.amountProvider.hideProgress();

        // The payment option id comes from the argument, while device id and session come from
        // amountProvider.
        PaymentOptionSelectRequest request = new PaymentOptionSelectRequest(new PaymentOptionSelectRequest.PaymentOptionSelectRequestBody(deviceId, paymentOptionId));
        new PaymentApiClient().getPayOptionDetails(this.api, this.amountProvider, sessionToken, request);
    }
}
