package com.syrovex.digital.payApp.util;

/** Ticket status enum. */
public enum TicketStatus {
    /**
     * Lower-case names; valueOf("Pending") throws, and only "pending" matches.
     */
    pending,
    closed
}
