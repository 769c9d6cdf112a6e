package com.syrovex.digital.payApp.common.framework.btn;

/**
 * Receives the drag of a MySwipeButton. onActive reports the finger's distance from the button's
 * left edge (moveX, from 0 to the full width), the full width, and the width of the moving knob;
 * the screens slide the PIN pad in from these. onInactive follows a release.
 */
public interface SwipeListener {
    void onActive(float moveX, float swipeWidth, float buttonWidth);

    void onInactive();
}
