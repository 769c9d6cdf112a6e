/*
 * Dialog built with the given theme that blocks screen capture on its window in the constructor,
 * before any call to show.
 */
package com.syrovex.digital.payApp.common.framework;

import android.app.Dialog;
import android.content.Context;

import com.syrovex.digital.payApp.util.AppUtils;

public class ThemedDialog extends Dialog {
    public ThemedDialog(Context context, int theme){
        super(context, theme);
        AppUtils.setScreenCaptureBlocked(this.getWindow(), true);
    }
}
