package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.profile.FriendResponse;
import com.syrovex.digital.payApp.api.profile.TransferStatusResponse;

public interface CardView3 extends BaseView {
	/**
	 * Same signature as ReceiptView.getCardNumber, so one method serves both interfaces.
	 */
	String getCardNumber();
	void showCardItem(TransferStatusResponse statusResponse);
	String getCardHolder();
	String getExpiry();
	String getCardType();
	void showCardDetail(FriendResponse resp);
}
