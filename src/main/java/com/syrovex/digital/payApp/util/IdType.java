/*
 * Two lowercase constants, so valueOf accepts national_id and passport but rejects the uppercase
 * forms.
 */
package com.syrovex.digital.payApp.util;

public enum IdType {
    national_id,
    passport
}
