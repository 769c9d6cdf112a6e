package com.syrovex.digital.payApp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.client.ApiClient;
import com.syrovex.digital.payApp.common.framework.ProgressDialog;
import com.syrovex.digital.payApp.util.AppUtils;

/**
 * Parent of the app's screens. It holds the progress dialog and the message helpers, and gives
 * the BaseView methods their common behaviour so that a screen only overrides what it changes.
 * Note the BaseView naming: presenters call hideProgress() just before a request, which shows the
 * progress dialog, and dismissDialog() when the reply arrives, which hides it.
 */
public class BaseActivity extends AppCompatActivity {
    private Dialog progressDialog;

    /**
     * Shows the blocking progress dialog; a dialog that is already showing is kept.
     */
    public void showProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        progressDialog = ProgressDialog.showProgress(this, "", "Please Wait....", true);
    }

    public void showProgressDialog() {
        showProgress();
    }

    public void hideProgressDialog() {
        dismissDialog();
    }

    public void dismissProgress() {
        dismissDialog();
    }

    /**
     * Called by the presenters before they send a request: shows the progress dialog.
     */
    public void hideProgress() {
        showProgress();
    }

    /**
     * Called by the presenters when the reply arrives: hides the progress dialog.
     */
    public void dismissDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    public void showSnackbar(String message, int duration) {
        View root = findViewById(android.R.id.content);
        if (root != null) {
            Snackbar.make(root, message, duration).show();
        }
    }

    public void showMessage(String message, int duration) {
        showSnackbar(message, duration);
    }

    /**
     * Requests a window feature (1 = no title); must run before setContentView.
     */
    public void setWindowMode(int feature) {
        supportRequestWindowFeature(feature);
    }

    /**
     * The generic one-button dialog. A null or empty message is replaced with the server-error
     * text. OK closes the dialog but not the screen.
     */
    public void showDialog(String title, String msg) {
        dismissDialog();
        if (isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.DefaultDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_dialog_generic);
        Button okBtn = dialog.findViewById(R.id.btn_welcome_start);
        TextView tvHeader = dialog.findViewById(R.id.tv_dialog_header);
        TextView tvDesc = dialog.findViewById(R.id.tv_dialog_desc);
        LinearLayout alertContainer = dialog.findViewById(R.id.lin_lay_alert_container);
        alertContainer.setVisibility(View.GONE);
        tvHeader.setText(AppUtils.capitalizeFirst(title));
        tvHeader.setVisibility(View.GONE);
        if (msg == null || msg.length() == 0) {
            msg = getString(R.string.server_error);
        }
        tvDesc.setText(msg);
        okBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public void showAlert(String title, String msg) {
        showDialog(title, msg);
    }

    public boolean isConnected() {
        return ApiClient.isOnline();
    }

    /**
     * Presenters call this instead of sending a request while the device is offline.
     */
    public void refreshData() {
        dismissDialog();
        showDialog(getString(R.string.alert), getString(R.string.msg_please_check_internet_connection));
    }

    public String getLanguage() {
        return "en";
    }

    public Context getContext() {
        return this;
    }

    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    /**
     * The BaseView customer id.
     */
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
}
