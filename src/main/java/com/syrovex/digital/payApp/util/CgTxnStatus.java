/*
 * Ten plain constants; the CG_UPDATE_ and CG_UPDATED_ forms are distinct values that valueOf and
 * switch treat separately.
 */
package com.syrovex.digital.payApp.util;

public enum CgTxnStatus {
    CG_TXN_PENDING,
    CG_TXN_SUCCESS,
    CG_UPDATE_PENDING,
    CG_UPDATE_SUCCESS,
    CG_SUCCESS,
    CG_TXN_FAILED,
    COMPLETED,
    CG_UPDATE_FAILED,
    CG_UPDATED_PENDING,
    CG_UPDATED_FAILED
}
