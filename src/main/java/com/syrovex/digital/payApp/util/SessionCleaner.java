package com.syrovex.digital.payApp.util;

import android.content.Context;

public class SessionCleaner {
    /**
     * Only these four stored values are reset; other saved data stays as it is.
     */
    public static void clear(Context context) {
        // reset the stored session values to empty strings
        AppUtils.saveRegCustomerId(context, "");
        AppUtils.saveJwtToken(context, "");
        AppUtils.saveRegCustomerEmail(context, "");
        AppUtils.saveRegCustomerDob(context, "");
    }
}
