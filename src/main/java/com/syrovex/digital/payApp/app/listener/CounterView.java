package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customerinvitee.InviteeListResponse;

public interface CounterView extends BaseView {
    void onInviteesLoaded(InviteeListResponse inviteeListResponse);
    /**
     * Page start and page end are separate ints; nothing here keeps the start below the end.
     */
    int getPageStart();
    int getPageEnd();
    void onMoreInviteesLoaded(InviteeListResponse inviteeListResponse);
}
