/*
 * Builds bill-reminder and biller requests from values held by an AccountView and hands each one
 * to a new PaymentApiClient, together with the shared api, the view and the auth token. Each
 * public method first checks view.isConnected(). When offline it calls refreshData and returns
 * without building anything; otherwise it calls hideProgress before reading the view. The reminder
 * methods send a ScheduleRequest body and addBiller sends a PayeeCreateRequest body.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.customerpayee.PayeeCreateRequest;
import com.syrovex.digital.payApp.customerpayee.ScheduleRequest;
import com.syrovex.digital.payApp.app.listener.AccountView;
import com.syrovex.digital.payApp.util.YesNoFlag;

public class AccountRequest {

    /**
     * Supplies the connection state, ids and token for every request, and is also handed to the
     * client on each call.
     */
    private AccountView view;
    private APIInterface api;

    public AccountRequest(AccountView view, String tag){
        this.view = view;
        // One proxy from the default service, built once and used by every method of this
        // instance.
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void addBillReminder(String payeeScheduleId, String effectiveDate, String loopCount){
        // Offline calls stop here after refreshData, so no body is built and no client is created.
        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        view.hideProgress();
        String deviceId = view.getAppDeviceId();
        String payeeId = view.getPayeeId();
        String sessionToken = view.getAuthToken();
        ScheduleRequest requestModel = new ScheduleRequest( new ScheduleRequest.ScheduleRequestBody(deviceId,
                payeeId,payeeScheduleId,effectiveDate,loopCount));
        PaymentApiClient client = new PaymentApiClient();
        client.addBillReminder(api,view,sessionToken,requestModel);
    }

    /**
     * Same request as addBillReminder, except the payee id comes from the caller.
     */
    public void addBillReminderForPayee(String payeeScheduleId, String effectiveDate, String loopCount,String payeeId){
        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        view.hideProgress();
        String deviceId = view.getAppDeviceId();
        view.getPayeeId();
        String sessionToken = view.getAuthToken();
        ScheduleRequest requestModel = new ScheduleRequest( new ScheduleRequest.ScheduleRequestBody(deviceId,
                payeeId,payeeScheduleId,effectiveDate,loopCount));
        PaymentApiClient client = new PaymentApiClient();
        client.addBillReminder(api,view,sessionToken,requestModel);
    }

    public void addBiller(String payeeTypeCode){
        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        view.hideProgress();
        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();

        // The view's payee id fills the payee-type-id slot of the body.
        String payeeTypeId = view.getPayeeId();
        String payeeAccountNo = view.getPayeeAccountNo();
        String payeeAlias = view.getPayeeAlias();

        // Only "Y", in any case, marks a credit card. For example "y" gives true, while "N", null
        // or any other code gives false.
        boolean isCreditCard = YesNoFlag.Y.name().equalsIgnoreCase(payeeTypeCode);

        PayeeCreateRequest requestModel = new PayeeCreateRequest(
                new PayeeCreateRequest.PayeeCreateRequestBody(deviceId,payeeTypeId,payeeAccountNo,payeeAlias,isCreditCard));

        PaymentApiClient client = new PaymentApiClient();
        client.addBiller(api,view,sessionToken,requestModel);
    }

    /**
     * The three arguments fill the same three body slots that addBillReminder fills with schedule
     * id, effective date and loop count, but the body goes to editBillReminder.
     */
    public void editBillReminder(String customerBillNotificationId, String billNotificationId, String sendAsIs){
        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        view.hideProgress();
        String deviceId = view.getAppDeviceId();
        String payeeId = view.getPayeeId();
        String sessionToken = view.getAuthToken();
        ScheduleRequest requestModel = new ScheduleRequest( new ScheduleRequest.ScheduleRequestBody(deviceId,
                payeeId,customerBillNotificationId,billNotificationId,sendAsIs));
        PaymentApiClient client = new PaymentApiClient();
        client.editBillReminder(api,view,sessionToken,requestModel);
    }

    public void loadBillReminders(){

        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        view.hideProgress();
        String deviceId = view.getAppDeviceId();
        String payeeId = view.getPayeeId();
        String sessionToken = view.getAuthToken();
        // The last three slots are null, so loadBillReminder gets a body carrying only the device
        // and payee ids.
        ScheduleRequest requestModel = new ScheduleRequest( new ScheduleRequest.ScheduleRequestBody(deviceId,
                payeeId,null,null,null));
        PaymentApiClient client = new PaymentApiClient();
        client.loadBillReminder(api,view,sessionToken,requestModel);
    }
}
