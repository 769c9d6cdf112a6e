/*
 * Stand-in for me.piruin.quickaction.QuickIntentAction (QuickAction library, not served by the
 * registry): builds a QuickAction listing the apps that handle an intent; picking one starts it.
 */
package me.piruin.quickaction;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class QuickIntentAction {
    private final Context context;
    private Intent intent;

    public QuickIntentAction(Context context) {
        this.context = context;
    }

    public QuickIntentAction setActivityIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public QuickAction create() {
        QuickAction action = new QuickAction(context, QuickAction.VERTICAL);
        PackageManager pm = context.getPackageManager();
        final List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
        for (int i = 0; i < apps.size(); i++) {
            ResolveInfo app = apps.get(i);
            ActionItem item = new ActionItem(i, String.valueOf(app.loadLabel(pm)), 0);
            item.icon = app.loadIcon(pm);
            action.addActionItem(item);
        }
        action.setOnActionItemClickListener(item -> {
            ResolveInfo app = apps.get(item.getActionId());
            Intent launch = new Intent(intent);
            launch.setComponent(new ComponentName(app.activityInfo.packageName, app.activityInfo.name));
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        });
        return action;
    }
}
