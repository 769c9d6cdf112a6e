/*
 * Seven plain form-field constants with no fields or methods.
 */
package com.syrovex.digital.payApp.util;

public enum FormField {
    PIN,
    PASSWORD,
    NAME,
    EMAIL,
    GENDER,
    DOB,
    CARD_NO

}
