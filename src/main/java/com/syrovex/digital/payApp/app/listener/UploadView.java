/*
 * Single callback, not a BaseView, that receives a WalletDetailResponse.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.c.a.wallet.WalletDetailResponse;

public interface UploadView {
	void onUpload(WalletDetailResponse walletDetailResponse);
}
