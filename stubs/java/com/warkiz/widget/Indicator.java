/* Stand-in for com.warkiz.widget.Indicator (IndicatorSeekBar library, not served by the registry). */
package com.warkiz.widget;

import android.view.View;

public class Indicator {
    private final View contentView;

    Indicator(View contentView) {
        this.contentView = contentView;
    }

    /** The view that shows the value above the thumb. */
    public View getContentView() {
        return contentView;
    }
}
