package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customerinvitee.InviteeListResponse;

public interface CounterView extends BaseView {
    void addEntry(InviteeListResponse inviteeListResponse);
    /**
     * Count and limit are separate ints; nothing here keeps the count within the limit.
     */
    int getCount();
    int getLimit();
    void removeEntry(InviteeListResponse inviteeListResponse);
}
