package com.syrovex.digital.payApp.util;

/**
 * Describes the status of a request.
 */
public enum RequestState2 {
    sent,
    received,
    expired
}
