/*
 * Sources a contact can come from: phone book, own mobile, or recent numbers.
 */
package com.syrovex.digital.payApp.util;

public enum ContactSource {
    PHONE_BOOK,
    MY_MOBILE,
    RECENT_NUMBERS
}
