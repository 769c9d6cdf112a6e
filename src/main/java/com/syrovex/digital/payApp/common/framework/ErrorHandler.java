/*
 * Offers a static logException entry point whose body performs no action.
 */
package com.syrovex.digital.payApp.common.framework;

public class ErrorHandler {
    public static void logException(Exception e){
    }
}
