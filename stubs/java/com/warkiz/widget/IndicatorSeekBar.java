/*
 * Stand-in for com.warkiz.widget.IndicatorSeekBar (IndicatorSeekBar library, not served by the
 * registry). Only the members the app calls: a float-valued seek bar (a platform SeekBar with
 * 1000 steps between min and max) with a value indicator above it and tick texts below it.
 */
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The real library draws the bar, its indicator and its tick texts in one custom View; this stub
 * is a LinearLayout that stacks a TextView, a platform SeekBar and a row of tick labels. Its
 * indicator is that TextView, always shown above the bar, where the library's indicator floats
 * over the thumb.
 */
public class IndicatorSeekBar extends LinearLayout {
    private static final int STEPS = 1000;

    private final TextView indicatorText;
    private final SeekBar bar;
    private final LinearLayout tickRow;
    private final Indicator indicator;
    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private int decimalScale = 1;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        indicatorText = new TextView(context);
        indicatorText.setGravity(Gravity.CENTER);
        bar = new SeekBar(context);
        bar.setMax(STEPS);
        tickRow = new LinearLayout(context);
        addView(indicatorText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(tickRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        indicator = new Indicator(indicatorText);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int step, boolean fromUser) {
                if (!fromUser) return;
                progress = min + (max - min) * step / STEPS;
                showValue();
                if (listener != null) {
                    SeekParams params = new SeekParams(IndicatorSeekBar.this);
                    params.progress = getProgress();
                    params.progressFloat = getProgressFloat();
                    params.fromUser = true;
                    listener.onSeeking(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
        showValue();
    }

    public Indicator getIndicator() {
        return indicator;
    }

    public void setDecimalScale(int scale) {
        decimalScale = scale;
        showValue();
    }

    /** One text per tick, spread evenly under the bar. */
    public void customTickTexts(String[] texts) {
        tickRow.removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            TextView t = new TextView(getContext());
            t.setText(texts[i]);
            t.setGravity(i == 0 ? Gravity.START : i == texts.length - 1 ? Gravity.END : Gravity.CENTER);
            tickRow.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void customTickTextsTypeface(Typeface typeface) {
        for (int i = 0; i < tickRow.getChildCount(); i++) {
            ((TextView) tickRow.getChildAt(i)).setTypeface(typeface);
        }
    }

    public synchronized void setMin(float min) {
        this.min = min;
        setProgress(progress);
    }

    public synchronized void setMax(float max) {
        this.max = max;
        setProgress(progress);
    }

    public synchronized void setProgress(float value) {
        progress = max < min ? value : Math.max(min, Math.min(max, value));
        bar.setProgress(max <= min ? 0 : Math.round((progress - min) * STEPS / (max - min)));
        showValue();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public synchronized float getProgressFloat() {
        return BigDecimal.valueOf(progress).setScale(decimalScale, RoundingMode.HALF_UP).floatValue();
    }

    private void showValue() {
        indicatorText.setText(String.valueOf(getProgressFloat()));
    }
}
