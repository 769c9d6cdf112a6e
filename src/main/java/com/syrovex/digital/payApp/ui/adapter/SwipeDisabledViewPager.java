/*
 * Stops the user from dragging between pages by refusing every touch, leaving page changes to code
 * such as setCurrentItem.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages change only through the tabs, never by swiping.
 */
public class SwipeDisabledViewPager extends ViewPager {

    public SwipeDisabledViewPager(Context context) {
        super(context);
    }

    public SwipeDisabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false here and in onTouchEvent means the pager neither steals touches from its
     * pages nor consumes them, so the pages' own views still get taps.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
