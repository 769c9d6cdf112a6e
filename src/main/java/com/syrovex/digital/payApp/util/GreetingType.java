/*
 * Greeting kinds: a general greeting or a birthday greeting.
 */
package com.syrovex.digital.payApp.util;

public enum GreetingType {
    GENERAL_GREETING,
    BIRTHDAY_GREETING
}
