/*
 * Dispute operations for a DisputeListener: creating a dispute, fetching categories, listing
 * disputes and their feedbacks, and adding a comment. The api comes from the long-timeout service,
 * unlike the default service most sibling request classes use. Each method returns after
 * refreshData when offline. Otherwise it reads the device id and token plus one or two view
 * values, wraps them in an envelope and passes it to a fresh PaymentApiClient. The client takes
 * the token before the envelope and the view last.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.dispute.AddCommentEnvelope;
import com.syrovex.digital.payApp.api.dispute.CreateDisputeEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeFilterEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeListEnvelope;
import com.syrovex.digital.payApp.api.dispute.FeedbackListEnvelope;
import com.syrovex.digital.payApp.app.listener.DisputeListener;

public class PaymentRequest {

    private final DisputeListener view;
    private final APIInterface api;

    public PaymentRequest(DisputeListener view, String tag){
        this.view = view;
        // Long-timeout client shared by all six methods; both fields are final and set only here.
        this.api = SoloClientFactory.createLongTimeoutService().create(APIInterface.class);
    }

    public void createDispute(String disputeReason){
        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        view.hideProgress();
        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        // The view's transaction id is sent as the dispute's reference number, alongside the
        // category chosen in the view.
        String referenceNo = view.getTransactionId();
        String disputeCategoryId = view.getDisputeCategoryId();
        CreateDisputeEnvelope requestModel = new CreateDisputeEnvelope(
                new CreateDisputeEnvelope.CreateDisputeRequest(deviceId,referenceNo,
                        disputeCategoryId,disputeReason ));

        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.createDispute(api,sessionToken,requestModel,view);

    }

    /**
     * The transaction id comes from the caller, while the category filter name comes from
     * getFilterName.
     */
    public void fetchDisputeCategories(String transactionId){
        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        view.hideProgress();
        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        String disputeCategory = view.getFilterName();
        DisputeFilterEnvelope requestModel = new DisputeFilterEnvelope(
                new DisputeFilterEnvelope.DisputeFilterRequest(deviceId,transactionId, disputeCategory ));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.fetchDisputeCategories(api,sessionToken,requestModel,view);

    }

    /**
     * Paging values are strings passed straight into the body, with no parsing or range check
     * here.
     */
    public void loadDisputeFeedbacks(String pageStart, String pageLength){
        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        view.hideProgress();
        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        // The dispute request id is the int from getEmptyMessageId. replyToDispute reads the same
        // value, so both calls target the same id.
        int disputeRequestId = view.getEmptyMessageId();
        FeedbackListEnvelope requestModel = new FeedbackListEnvelope(
                new FeedbackListEnvelope.FeedbackListRequest(deviceId,disputeRequestId, pageStart, pageLength ));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.loadFeedbacks(api,sessionToken,requestModel,view);

    }

    /**
     * Filters by the view's dispute request status. pageStart and pageLength go into the body
     * unchanged.
     */
    public void loadDisputes(String pageStart, String pageLength){
        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        view.hideProgress();
        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        String disputeRequestStatus = view.getDisputeRequestStatus();
        DisputeListEnvelope requestModel = new DisputeListEnvelope(
                new DisputeListEnvelope.DisputeListRequest(deviceId,disputeRequestStatus, pageStart, pageLength ));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.loadDisputes(api,sessionToken,requestModel,view);

    }

    /**
     * Builds the same request as loadDisputes but calls the remind endpoint and never calls
     * hideProgress, leaving the view's progress state as it is.
     */
    public void loadMoreDisputes(String pageStart, String pageLength){
        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        String disputeRequestStatus = view.getDisputeRequestStatus();
        DisputeListEnvelope requestModel = new DisputeListEnvelope(
                new DisputeListEnvelope.DisputeListRequest(deviceId,disputeRequestStatus, pageStart, pageLength ));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.loadDisputesForRemind(api,sessionToken,requestModel,view);
    }

    /**
     * closeComment is the only caller-supplied value; the device id, token and dispute id all come
     * from the view.
     */
    public void replyToDispute(String closeComment){
        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        view.hideProgress();
        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();

        int disputeRequestId = view.getEmptyMessageId();

        AddCommentEnvelope requestModel = new AddCommentEnvelope(
                new AddCommentEnvelope.AddCommentRequest(deviceId,disputeRequestId, closeComment));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.replyToDispute(api,sessionToken,requestModel,view);
    }

}
