/* Stand-in for me.piruin.quickaction.ActionItem (QuickAction library, not served by the registry). */
package me.piruin.quickaction;

import android.graphics.drawable.Drawable;

public class ActionItem {
    private final int actionId;
    final String title;
    final int iconRes;
    Drawable icon;

    public ActionItem(int actionId, String title, int iconRes) {
        this.actionId = actionId;
        this.title = title;
        this.iconRes = iconRes;
    }

    public int getActionId() {
        return actionId;
    }
}
