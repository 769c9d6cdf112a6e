/*
 * Handles a tap on one notification row, keeping the adapter, holder, item and bind-time position
 * it was created with. If the hosting NotificationsActivity reports no item click in progress, it
 * posts the read styling to the UI thread and passes the item and position to the adapter's
 * listener. Otherwise the tap is ignored.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.notification.NotificationItem;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.notificattion.NotificationsActivity;

class NotificationClickListener implements View.OnClickListener {
    final NotificationAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final NotificationItem item;
    final int position;

    NotificationClickListener(NotificationAdapter adapter, RecyclerView.ViewHolder holder, NotificationItem item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // adapter.activity must be a NotificationsActivity, or this cast throws.
        boolean checkItem = ((NotificationsActivity) adapter.activity).isItemClickInProgress();
        Logger.log("I", "Check Item clicked " + checkItem);
        if (!checkItem) {
            // The restyling is posted before the listener is told, and the listener call is
            // skipped when there is no listener.
            adapter.activity.runOnUiThread(new MarkReadRunnable(this));
            if (adapter.listener != null) {
                adapter.listener.onItemClick(item, position);
            }
        }
    }
}
