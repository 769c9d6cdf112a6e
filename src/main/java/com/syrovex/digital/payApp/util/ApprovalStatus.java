/*
 * Three approval states: pending approval, approved and rejected.
 */
package com.syrovex.digital.payApp.util;

public enum ApprovalStatus {
    PENDING_APPROVAL,
    APPROVED,
    REJECTED
}
