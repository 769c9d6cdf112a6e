package com.syrovex.digital.payApp.common.framework;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Sits in a container of image buttons that each have a word beside them (a TextView whose
 * android:labelFor names its button) and takes no space. Before each frame a word takes its
 * button's visibility, since the screens hide buttons from code with GONE or INVISIBLE. A shared
 * header holds every screen's buttons and each screen listens to its own: a worded button that
 * has no click listener is hidden, and shows as the screen last set it once it has one.
 */
public class ImageButtonWords extends View implements ViewTreeObserver.OnPreDrawListener {
    private final Map<View, Integer> unwired = new HashMap<>();

    public ImageButtonWords(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onPreDraw() {
        ViewGroup box = (ViewGroup) getParent();
        boolean changed = false;
        for (int i = 0; i < box.getChildCount(); i++) {
            View word = box.getChildAt(i);
            View button = word.getLabelFor() == NO_ID ? null : box.findViewById(word.getLabelFor());
            if (button == null) {
                continue;
            }
            if (!button.hasOnClickListeners() && button.getVisibility() != GONE) {
                unwired.put(button, button.getVisibility());
                button.setVisibility(GONE);
                changed = true;
            } else if (button.hasOnClickListeners() && unwired.containsKey(button)) {
                button.setVisibility(unwired.remove(button));
                changed = true;
            }
            if (word.getVisibility() != button.getVisibility()) {
                word.setVisibility(button.getVisibility());
                changed = true;
            }
        }
        return !changed;
    }
}
