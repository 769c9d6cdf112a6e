/*
 * Declares the base contract that most view interfaces here extend: auth token, device id,
 * language, connectivity, Context, refresh, and dialog and progress control.
 */
package com.syrovex.digital.payApp.app.listener;

import android.content.Context;

public interface BaseView {
	String getAuthToken();
	void refreshData();
	String getAppDeviceId();
	void showDialog(String message, String title);
	void dismissDialog();
	String getLanguage();
	boolean isConnected();
	Context getContext();
	void hideProgress();
}
