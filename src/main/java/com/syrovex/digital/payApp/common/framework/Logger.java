package com.syrovex.digital.payApp.common.framework;

import com.syrovex.digital.payApp.util.SensitiveParams;

public class Logger implements SensitiveParams {

    /**
     * A null prefix throws NullPointerException; text is never read.
     */
    public static void log(String prefix, String text){
        // Logging is disabled; only the prefix is still dereferenced.
        prefix.hashCode();
    }
}
