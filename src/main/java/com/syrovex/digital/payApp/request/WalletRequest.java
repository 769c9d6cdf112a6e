/*
 * Push payment calls for a PushPayView: loading push or bulk push details, notifying the merchant,
 * and setting the status of a single or bulk push payment. The api uses the long-timeout service.
 * Each method returns after refreshData when offline. loadPushPaymentDetails and
 * sendMerchantNotice then call hideProgress, while the two status setters never touch progress.
 * Both setters post a TransactionStatusRequest to setPushPaymentStatus and differ only in which
 * ids and flag they fill.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.merchantPayment.BulkPushRequest;
import com.syrovex.digital.payApp.merchantPayment.MerchantTransactionRequest;
import com.syrovex.digital.payApp.merchantPayment.TransactionStatusRequest;
import com.syrovex.digital.payApp.app.listener.PushPayView;
import com.syrovex.digital.payApp.util.YesNoFlag;

public class WalletRequest {

    private PushPayView view;
    private APIInterface api;

    public WalletRequest(PushPayView view, String tag){
        this.view = view;
        this.api = SoloClientFactory.createLongTimeoutService().create(APIInterface.class);
    }

    /**
     * isBulkPushPay "N" (any case) sends the merchant transaction id with null flag and notification
     * id. Any other value, null included, sends the customer notification id and isBulkPushPay as the
     * request flag, with the merchant transaction id null.
     */
    public void loadPushPaymentDetails(String notificationId,String isBulkPushPay){

        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        view.hideProgress();

        String customerId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();

        // All three start null and exactly one branch below fills either the merchant transaction
        // id or the notification id and flag; the rest stay null in the body.
        String merchantTxnId = null;
        String requestFlag = null;
        String customerNotificationId = null;

        // The flag is only sent along with a customer notification id
        if(YesNoFlag.N.name().equalsIgnoreCase(isBulkPushPay)){
            merchantTxnId = view.getMerchantTransactionId();
        }else{
            customerNotificationId = view.getCustomerNotificationId();
            requestFlag = isBulkPushPay;
        }

        BulkPushRequest requestModel = new BulkPushRequest(
                new BulkPushRequest.BulkPushRequestBody(customerId,merchantTxnId,notificationId,requestFlag,customerNotificationId));
        PaymentApiClient client = new PaymentApiClient();
        client.fetchPushDetails(api,view,sessionToken,requestModel);

    }

    public void sendMerchantNotice(){

        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        view.hideProgress();

        String customerId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        // Only the device id and the view's merchant transaction id are sent.
        String merchantTxnId = view.getMerchantTransactionId();

        MerchantTransactionRequest requestModel = new MerchantTransactionRequest(
                new MerchantTransactionRequest.MerchantTransactionRequestBody(customerId,merchantTxnId));
        PaymentApiClient client = new PaymentApiClient();
        client.sendMerchantNotice(api,view,sessionToken,requestModel);

    }

    public void setBulkPushPaymentStatus(String status, String customerNotificationId){

        if(!view.isConnected()){
            view.refreshData();
            return;
        }

        String customerId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();

        TransactionStatusRequest requestModel = new TransactionStatusRequest(
                new TransactionStatusRequest.TransactionStatusRequestBody(customerId,null, status, YesNoFlag.Y.name(),customerNotificationId));
        PaymentApiClient client = new PaymentApiClient();

        client.setPushPaymentStatus(api,view,sessionToken,requestModel);

    }

    /**
     * Uses the three-argument body with the merchant transaction id and status only, but posts to
     * the same setPushPaymentStatus call as setBulkPushPaymentStatus.
     */
    public void setPushPaymentStatus(String status){

        if(!view.isConnected()){
            view.refreshData();
            return;
        }

        String customerId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        String merchantTxnId = view.getMerchantTransactionId();

        // The view's merchant transaction id identifies the payment; no flag or notification id is
        // set here.
        TransactionStatusRequest requestModel = new TransactionStatusRequest(
                new TransactionStatusRequest.TransactionStatusRequestBody(customerId,merchantTxnId,status));
        PaymentApiClient client = new PaymentApiClient();

        client.setPushPaymentStatus(api,view,sessionToken,requestModel);

    }
}
