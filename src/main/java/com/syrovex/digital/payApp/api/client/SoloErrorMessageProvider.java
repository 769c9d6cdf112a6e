/*
 * Turns a failed call's Throwable into user-facing text. Every branch, including the else branch
 * that a null argument reaches, returns the same connection-problem sentence, so callers get
 * identical text whatever the cause.
 */
package com.syrovex.digital.payApp.api.client;

import com.syrovex.digital.payApp.util.SensitiveParams;

import java.io.IOException;

public class SoloErrorMessageProvider implements SensitiveParams {

    public static String getErrorMessage(Throwable e) {
        String errorMessage = "There seems to be a problem when connecting to Solo. Please try again later";

        if (e instanceof IOException) {
            errorMessage = "There seems to be a problem when connecting to Solo. Please try again later";
        } else if (e instanceof IllegalStateException) {
            errorMessage = "There seems to be a problem when connecting to Solo. Please try again later";
        } else {
            errorMessage = "There seems to be a problem when connecting to Solo. Please try again later";
        }
        return errorMessage;
    }

}
