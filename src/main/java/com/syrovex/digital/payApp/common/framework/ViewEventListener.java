/*
 * Listener for touch actions, selection, cancellation, removal and tagged updates reported from a
 * view.
 */
package com.syrovex.digital.payApp.common.framework;

import android.view.MotionEvent;
import android.view.View;

public interface ViewEventListener {
    void onTouchAction(View view, MotionEvent event, String dataTag);
    void onSelected(Object value);
    void onCancelled();
    void onRemoved(Object value);
    void onUpdated(Object value, String dataTag);
}
