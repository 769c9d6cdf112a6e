/*
 * Restyles a tapped notification row as read, on its adapter's activity: it sets the read
 * background drawable, a fixed title colour and a normal title typeface.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.h.holder.LinearItemHolder;

class MarkReadRunnable implements Runnable {
    final NotificationClickListener clickListener;

    MarkReadRunnable(NotificationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The listener's holder must be a LinearItemHolder, or the casts below throw.
     */
    @Override
    public void run() {
        ((LinearItemHolder) clickListener.holder).containerLayout.
                setBackground(ContextCompat.getDrawable(clickListener.adapter.activity, R.drawable.background_notification_item_read));
        ((LinearItemHolder) clickListener.holder).titleView.setTextColor(Color.parseColor("#9D9D9D"));
        ((LinearItemHolder) clickListener.holder).titleView.setTypeface(null, Typeface.NORMAL);
    }
}
