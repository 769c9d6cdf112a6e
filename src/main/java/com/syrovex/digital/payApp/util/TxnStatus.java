package com.syrovex.digital.payApp.util;

/**
 * Enum to capture the possible transaction statuses.
 */
public enum TxnStatus {
    /**
     * valueOf matches these mixed-case names exactly, case and underscores included.
     */
    PG_Pending,
    PG_Success,
    PG_Fail,
    CG_Pending,
    CG_Success,
    CG_Fail,
    Completed,
    Dispute,
    Reversed,
    Void,
    Initiate,
    Disputed,
    Refund,
    PG_Notify_Fail,
    Adjustment_Requested,
    Adjusted,
}
