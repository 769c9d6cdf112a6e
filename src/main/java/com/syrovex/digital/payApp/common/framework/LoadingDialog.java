package com.syrovex.digital.payApp.common.framework;

import android.content.Context;

/**
 * Blocking loading indicator shown while a background task runs.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    /**
     * Builds the dialog and shows it; the caller dismisses it. The title and message are set as
     * for ProgressDialog.showProgress.
     */
    public static LoadingDialog show(Context context, CharSequence title, CharSequence message, boolean indeterminate) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setTitle(title);
        dialog.setCancelable(false);
        dialog.addContentView(new android.widget.ProgressBar(context),
                new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        return dialog;
    }
}
