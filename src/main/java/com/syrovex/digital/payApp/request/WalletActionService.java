/*
 * Sends two wallet actions through the long-timeout fallback client: adding a friend, and
 * transferring money with a PIN. Each checks connectivity first, reads the device id and token,
 * and calls hideProgress only after reading the view. It then builds the body and passes it to
 * PaymentApiClient with the CardView3 for the result.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.profile.AddFriendRequest;
import com.syrovex.digital.payApp.api.profile.PinTransferRequest;
import com.syrovex.digital.payApp.app.listener.CardView3;

public class WalletActionService {

    private APIInterface api;
    private CardView3 view;

    public WalletActionService(CardView3 view, String any) {
        this.view = view;
        this.api = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
    }

    /**
     * friendId comes before friendName in the body, although the method takes the name first.
     */
    public void addFriend(String friendName, String friendId) {

        if (!view.isConnected()) { view.refreshData(); return; }

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        view.hideProgress();

        AddFriendRequest addFriendRequest = new AddFriendRequest(new AddFriendRequest.AddFriendRequestBody(customerId, friendId,  friendName));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.sendMoneyAddFriend(api, view, bearerToken, addFriendRequest);
    }

    /**
     * The transfer is identified by the transaction and transfer ids the view already holds; only
     * the PIN comes from the caller.
     */
    public void sendMoney(String pin) {

        if (!view.isConnected()) { view.refreshData(); return; }

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        String transactionId=view.getTransactionId();

        String transferId=view.getTransferId();

        // Beneficiary id and bank id are always sent as null.
        String beneficiaryId=null;

        String bankId=null;

        // The routing type is read from getTransferRoutingType and the PIN type from getPinType.
        String transferRoutingType=view.getTransferRoutingType();

        String pinType=view.getPinType();

        view.hideProgress();

        PinTransferRequest pinTransferRequest = new PinTransferRequest(new PinTransferRequest.PinTransferRequestBody(customerId, transactionId, transferId, beneficiaryId, bankId, transferRoutingType, pinType, pin));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.sendMoney(api, view, bearerToken, pinTransferRequest);

    }


}
