/*
 * Pairs an integer code with a message in a plain mutable holder that has no Gson annotations.
 */
package com.syrovex.digital.payApp.dto.account;

public class StatusMessage {
    public int code;
    public  String message;

    public StatusMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
