/*
 * Five document types: national ID front and back, passport, billing proof and selfie.
 */
package com.syrovex.digital.payApp.util;

public enum DocumentType {
    national_id_front,
    national_id_back,
    passport,
    billing_proof,
    selfie
}
