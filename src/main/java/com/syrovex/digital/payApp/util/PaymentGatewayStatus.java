/*
 * Payment states: PG_ and CG_ stages plus completion, dispute, reversal, void, initiation and
 * refund.
 */
package com.syrovex.digital.payApp.util;

public enum PaymentGatewayStatus {
    PG_Pending,
    PG_Success,
    PG_Fail,
    PG_Notify_Fail,
    CG_Pending,
    CG_Success,
    CG_Fail,
    Completed,
    Dispute,
    Reversed,
    Void,

    Initiate,

    Disputed,
    Refund
}
