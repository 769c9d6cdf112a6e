/*
 * Adds to BaseView one callback that receives a FriendListResponse.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.profile.FriendListResponse;

public interface TaskView extends BaseView {
    void onFriendListLoaded(FriendListResponse friendListResponse);
}
