/*
 * Declares getters for transaction, transfer, routing and PIN-type values over BaseView, with one
 * callback for a TransferStatusResponse and one for a FriendResponse.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.profile.FriendResponse;
import com.syrovex.digital.payApp.api.profile.TransferStatusResponse;

public interface CardView3 extends BaseView {
	String getTransactionId();
	void onTransferResult(TransferStatusResponse statusResponse);
	String getPinType();
	String getTransferRoutingType();
	String getTransferId();
	void onAddFriendResult(FriendResponse resp);
}
