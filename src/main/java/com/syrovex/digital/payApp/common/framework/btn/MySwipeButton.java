/*
 * Builds a pill-shaped track in code, with a centred label underneath and a round knob on the
 * left, and moves the knob on touch. onTouchEvent clamps the finger's x to the view and centres
 * the knob on it inside the track. It marks the swipe complete once the finger reaches the right
 * edge. Listener calls are skipped while no listener is set.
 */
package com.syrovex.digital.payApp.common.framework.btn;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Swipe-to-pay control: a track with a knob that the user drags to the right. Each move is passed
 * to the SwipeListener; a release before the right end puts the knob back.
 */
public class MySwipeButton extends FrameLayout {
    private final TextView knob;
    private SwipeListener listener;
    /**
     * Set when a move reaches the right edge. After that, later moves and the release leave the
     * knob where it is, and the next down event clears it.
     */
    private boolean completed = false;

    public MySwipeButton(Context context) {
        this(context, null);
    }

    public MySwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable track = new GradientDrawable();
        track.setColor(Color.parseColor("#DDE3EA"));
        track.setCornerRadius(dp(28));
        setBackground(track);

        TextView label = new TextView(context);
        label.setText("Swipe to pay  >>");
        label.setTextColor(Color.parseColor("#1F2A36"));
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        knob = new TextView(context);
        knob.setText(">");
        knob.setTextColor(Color.WHITE);
        knob.setGravity(Gravity.CENTER);
        GradientDrawable knobShape = new GradientDrawable();
        knobShape.setShape(GradientDrawable.OVAL);
        knobShape.setColor(Color.parseColor("#0B6E4F"));
        knob.setBackground(knobShape);
        addView(knob, new LayoutParams(dp(56), LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        setMinimumHeight(dp(56));
    }

    public void setOnActiveListener(SwipeListener listener) {
        this.listener = listener;
    }

    /**
     * Converts dp to pixels by the screen density and truncates: at density 2.75, dp(56) gives
     * 154.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float width = getWidth();
        float knobWidth = knob.getWidth();
        // Clamped to 0..width, so a finger past the right edge counts as exactly width and can
        // still complete the swipe.
        float moveX = Math.max(0, Math.min(event.getX(), width));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                completed = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!completed) {
                    // Example with width 300 and knob 56: a finger at 100 gives 72, a finger at 20
                    // gives 0, and a finger at 290 stops at 244, the right end.
                    knob.setTranslationX(Math.max(0, Math.min(moveX - knobWidth / 2, width - knobWidth)));
                    if (listener != null) {
                        listener.onActive(moveX, width, knobWidth);
                    }
                    // The listener has already seen this move, so its last call before completion
                    // carries moveX equal to width.
                    completed = moveX >= width;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!completed) {
                    knob.setTranslationX(0);
                    if (listener != null) {
                        // A zero position lets the listener slide its content back with the knob.
                        // onInactive below follows every release, complete or not.
                        listener.onActive(0, width, knobWidth);
                    }
                }
                if (listener != null) {
                    listener.onInactive();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
