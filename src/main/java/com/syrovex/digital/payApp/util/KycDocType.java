/*
 * Two uppercase constants; unlike IdType, valueOf rejects lowercase text such as national_id.
 */
package com.syrovex.digital.payApp.util;

public enum KycDocType {
    NATIONAL_ID,
    PASSPORT
}
