/*
 * Builds split-pay request bodies for the signed-in customer and hands each one to a new
 * PaymentApiClient, along with the long-timeout fallback API client and the ItemsView, which
 * receives the outcome. Every public method follows the same order: it checks connectivity on the
 * view and returns after refreshData when offline. Otherwise it calls hideProgress (all except
 * refreshSplitPayList), reads the device id and auth token from the view, builds the request and
 * sends it. The app device id fills the customer id slot of each body, and no state is kept
 * between calls beyond the two fields.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.c.a.wallet.CustomerIdRequest;
import com.syrovex.digital.payApp.splitpay.ContributorDetails;
import com.syrovex.digital.payApp.splitpay.CreateSplitPayRequest;
import com.syrovex.digital.payApp.splitpay.CustomerSplitPayRequestDetail;
import com.syrovex.digital.payApp.splitpay.SentSplitPaySummary;
import com.syrovex.digital.payApp.splitpay.SplitPayContributorRequest;
import com.syrovex.digital.payApp.splitpay.SplitPayListRequest;
import com.syrovex.digital.payApp.splitpay.SplitPayRequest;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestDetailRequest;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestQuery;
import com.syrovex.digital.payApp.app.listener.ItemsView;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.MatchMode;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.ArrayList;

public class BillPaymentService {

    /**
     * Built once in the constructor from the long-timeout fallback factory and shared by every
     * request this service sends.
     */
    private APIInterface api;
    /**
     * Supplies connectivity, identity, token, paging and form data, and is also handed to
     * PaymentApiClient to receive each result.
     */
    private ItemsView view;

    public BillPaymentService(ItemsView view, String any) {
        this.view = view;
        this.api = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
    }

    /**
     * Sends the given split-pay request id, with the PIN (or biometric token) and its type, to
     * requestSplitPayCancel.
     */
    public void cancelSplitPayRequest(String splitPayRequestId, String pin, String pinType) {

        // When offline, refreshData is the only view call made and no request is built or sent.
        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        // The app device id, not a separate customer field, is what goes into the body as the
        // customer id.
        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        SplitPayRequestQuery splitPayRequestQuery = new SplitPayRequestQuery(new SplitPayRequestQuery.SplitPayRequestQueryBody(customerId, splitPayRequestId, pin, pinType));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.requestSplitPayCancel(api, view, bearerToken, splitPayRequestQuery);

    }

    /**
     * pos is not used here; it is passed through to PaymentApiClient.removeSplitPayRecord together
     * with the request.
     */
    public void removeSplitPayRecord(SentSplitPaySummary row, int pos) {

        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        String splitPayRequestId=row.splitPayRequestId;

        // The row's split-pay request id fills the second slot and the third is null. fetchSplitPayItemDetailForFriend
        // uses the third slot instead.
        SplitPayContributorRequest splitPayContributorItemRequest = new SplitPayContributorRequest(new SplitPayContributorRequest.SplitPayContributorRequestBody(customerId, splitPayRequestId, null));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.removeSplitPayRecord(api, view, bearerToken, splitPayContributorItemRequest, pos);
    }

    public void fetchSplitPayLimits() {

        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        CustomerIdRequest customerIdRequest = new CustomerIdRequest(new CustomerIdRequest.Request(customerId));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.fetchSplitPayLimits(api, view, bearerToken, customerIdRequest);
    }

    /**
     * Page start and end are read from the view as strings and forwarded unparsed, so whatever
     * getPageStart and getPageEnd return is sent as is.
     */
    public void fetchSplitPayList(String splitPayItemType) {

        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        String pageStart=view.getPageStart();

        String pageEnd=view.getPageEnd();

        SplitPayListRequest splitPayListRequest = new SplitPayListRequest(new SplitPayListRequest.SplitPayListRequestBody(customerId, splitPayItemType, pageStart, pageEnd));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.fetchSplitPayList(api, view, bearerToken, splitPayListRequest);
    }

    /**
     * fetchSplitPayItemDetail and fetchSplitPayItemDetailById send the same request to splitPayItemDetail. They differ only
     * in where the id comes from.
     */
    public void fetchSplitPayItemDetail(SentSplitPaySummary row) {

        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        String splitPayRequestId=row.splitPayRequestId;

        // The row's id goes in the second body slot with the third left null;
        // fetchSplitPayItemDetailForFriend does the reverse.
        SplitPayRequestDetailRequest splitPayItemRequest = new SplitPayRequestDetailRequest(new SplitPayRequestDetailRequest.SplitPayRequestDetailRequestBody(customerId, splitPayRequestId, null));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.splitPayItemDetail(api, view, bearerToken, splitPayItemRequest);
    }

    public void fetchSplitPayItemDetailById(String requestId) {

        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        SplitPayRequestDetailRequest splitPayItemRequest = new SplitPayRequestDetailRequest(new SplitPayRequestDetailRequest.SplitPayRequestDetailRequestBody(customerId, requestId, null));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.splitPayItemDetail(api, view, bearerToken, splitPayItemRequest);
    }

    /**
     * Works from a CustomerSplitPayRequestDetail rather than a summary row: its requestId goes in
     * the third slot with the second left null, and the call goes to
     * getSplitPayItemDetailForFriend instead of splitPayItemDetail.
     */
    public void fetchSplitPayItemDetailForFriend(CustomerSplitPayRequestDetail billDetail) {

        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        String requestId=billDetail.requestId;

        SplitPayRequestDetailRequest splitPayItemRequest = new SplitPayRequestDetailRequest(new SplitPayRequestDetailRequest.SplitPayRequestDetailRequestBody(customerId,null, requestId));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.getSplitPayItemDetailForFriend(api, view, bearerToken, splitPayItemRequest);
    }

    /**
     * Sends the same request as fetchSplitPayList but never calls hideProgress. When offline it also
     * refreshes the item list before refreshing data.
     */
    public void refreshSplitPayList(String splitPayItemType) {

        if (!view.isConnected()) {
            // stopRefreshing is called before refreshData only on this offline path.
            view.stopRefreshing();
            view.refreshData();
            return;
        }

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        String pageStart=view.getPageStart();

        String pageEnd=view.getPageEnd();

        SplitPayListRequest splitPayListRequest = new SplitPayListRequest(new SplitPayListRequest.SplitPayListRequestBody(customerId, splitPayItemType, pageStart, pageEnd));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.fetchSplitPayList(api, view, bearerToken, splitPayListRequest);
    }

    /**
     * Maps the create form onto SplitPayRequestBody. spendLimit comes from the caller, the payment
     * method from view.getKey and the contributor list from view.getItems. customer is read only
     * when includeMe is true, so a null customer passes when includeMe is false.
     */
    public void initSplitPay(CreateSplitPayRequest createSplitPayRequest, String spendLimit, final Customer customer) {

        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        String billTitle=createSplitPayRequest.myReference;

        // splitMethod is a boolean on the form: true sends EQUAL, false sends CUSTOM.
        String splitMethod = createSplitPayRequest.splitMethod ? MatchMode.EQUAL.name() : MatchMode.CUSTOM.name();

        String billAmount=createSplitPayRequest.amount;

        // autoCancelAfter follows includeMe, as does myAmount below. With includeMe true the body
        // carries Y and the customer's splitPayAmount; with false it carries N and null.
        String autoCancelAfter = createSplitPayRequest.includeMe ? YesNoFlag.Y.name() : YesNoFlag.N.name();

        String myAmount = createSplitPayRequest.includeMe ? customer.splitPayAmount : null;

        String paymentMethod= view.getKey();

        // The bill is sent only when billUploaded is true, taken from the string preference stored
        // under split_pay_bill_byte_array; otherwise billUrl is null.
        String billUrl = createSplitPayRequest.billUploaded ? AppUtils.getStringPref(view.getContext(),"split_pay_bill_byte_array") : null;

        // The list returned by view.getItems is placed straight into the request body.
        ArrayList<ContributorDetails> contributorDetails = view.getItems();

        SplitPayRequest splitPayRequest = new SplitPayRequest(new SplitPayRequest.SplitPayRequestBody(customerId, billTitle, splitMethod, billAmount, autoCancelAfter, paymentMethod, spendLimit, billUrl, myAmount,contributorDetails ));

        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.initSplitPay(api, view, bearerToken, splitPayRequest);
    }
}
