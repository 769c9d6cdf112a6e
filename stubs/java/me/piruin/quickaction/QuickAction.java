/*
 * Stand-in for me.piruin.quickaction.QuickAction (QuickAction library, not served by the
 * registry). Only the members the app calls: a popup list of action items shown at an anchor
 * view; a tap on an item reports it to the listener and closes the popup.
 */
package me.piruin.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The real library shows a styled popup with an arrow pointing at the anchor. This stub instead
 * drops a plain PopupWindow below the anchor, holding a list of TextViews, each with its icon and
 * title.
 */
public class QuickAction {
    public static final int VERTICAL = 1;

    public enum Animation { GROW_FROM_LEFT, GROW_FROM_RIGHT, GROW_FROM_CENTER, REFLECT, AUTO }

    public interface OnActionItemClickListener {
        void onItemClick(ActionItem item);
    }

    private static int defaultColor = Color.WHITE;
    private static int defaultTextColor = Color.BLACK;

    private final Context context;
    private final List<ActionItem> items = new ArrayList<>();
    private final int orientation;
    private int color = defaultColor;
    private int textColor = defaultTextColor;
    private boolean divider = true;
    private Animation animation = Animation.AUTO;
    private OnActionItemClickListener listener;
    private PopupWindow popup;

    public QuickAction(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
    }

    public static void setDefaultColor(int color) {
        defaultColor = color;
    }

    public static void setDefaultTextColor(int color) {
        defaultTextColor = color;
    }

    public void setColorRes(int colorRes) {
        color = context.getResources().getColor(colorRes, context.getTheme());
    }

    public void setTextColorRes(int colorRes) {
        textColor = context.getResources().getColor(colorRes, context.getTheme());
    }

    public void setEnabledDivider(boolean enabled) {
        divider = enabled;
    }

    public void addActionItem(ActionItem... actions) {
        for (ActionItem a : actions) items.add(a);
    }

    public void remove(int actionId) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getActionId() == actionId) items.remove(i);
        }
    }

    public void remove(ActionItem action) {
        items.remove(action);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    public void setAnimStyle(Animation animation) {
        this.animation = animation;
    }

    public void show(View anchor) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(orientation == VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        list.setBackgroundColor(color);
        if (divider) list.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (ActionItem item : items) {
            TextView row = new TextView(context);
            row.setText(item.title);
            row.setTextColor(textColor);
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.CENTER_VERTICAL);
            Drawable icon = item.icon != null ? item.icon : item.iconRes != 0 ? context.getDrawable(item.iconRes) : null;
            row.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            row.setCompoundDrawablePadding(pad);
            row.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(item);
                dismiss();
            });
            list.addView(row);
        }
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(color));
        popup.setOutsideTouchable(true);
        // Only REFLECT and GROW_FROM_CENTER get an animation here, the platform dialog style. The
        // other values keep the PopupWindow default, instead of the grow animations the library
        // names.
        if (animation == Animation.REFLECT || animation == Animation.GROW_FROM_CENTER) {
            popup.setAnimationStyle(android.R.style.Animation_Dialog);
        }
        popup.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (popup != null) popup.dismiss();
    }
}
