/*
 * Provides a dialog in the progressDialog style whose only content is a ProgressBar. showProgress
 * calls createProgress with cancelable false and no cancel listener. createProgress builds the
 * dialog, blocks screen capture on its window and shows it before returning, so callers receive a
 * visible dialog and must dismiss it themselves.
 */
package com.syrovex.digital.payApp.common.framework;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.util.AppUtils;

public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context){
        super(context, R.style.progressDialog);
    }

    public static ProgressDialog showProgress(Context context, CharSequence title, CharSequence message, boolean indeterminate){
        ProgressDialog dialog = createProgress(context, title, message, indeterminate, false, null);
        return  dialog;
    }

    public static ProgressDialog createProgress(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener){
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);

        ProgressBar progressBar = new ProgressBar(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(progressBar, layoutParams);
        // Capture blocking is applied before show, so it is in force when the dialog first
        // appears.
        AppUtils.setScreenCaptureBlocked(dialog.getWindow(), true);
        dialog.show();

        return  dialog;
    }
}
