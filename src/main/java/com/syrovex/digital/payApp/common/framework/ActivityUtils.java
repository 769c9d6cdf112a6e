/*
 * Android helpers: a check of the running SDK level against a given version, and a setter that
 * titles an activity from its manifest label.
 */
package com.syrovex.digital.payApp.common.framework;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public class ActivityUtils {

    public static boolean isAtLeastSdk(int sdkVersion) {
        return android.os.Build.VERSION.SDK_INT >= sdkVersion;
    }

    public static void applyActivityLabel(Activity activity) {
        try {
            ActivityInfo ai = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            int labelId = ai.labelRes;
            // A labelRes of 0 means the activity declares no label of its own, so the current
            // title stays.
            if (labelId != 0) activity.setTitle(labelId);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
