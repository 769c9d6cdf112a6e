/*
 * Shows DisputeCategory descriptions in a spinner, building the closed view and the drop-down rows
 * the same way. Each looks up its row in items, takes its text from getItemText and is colored by
 * position: row 0 in the drop-down first-item color and the rest in black. Drop-down rows also get
 * a 40-pixel left padding, and their other paddings are kept.
 */
package com.syrovex.digital.payApp.common.framework;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dispute.DisputeCategory;

import java.util.List;

public class DropDownItemAdapter extends ArrayAdapter<DisputeCategory> {
    /**
     * Source for getItem, getCount and both view methods.
     */
    private List<DisputeCategory> items;
    int firstItemColor;
    int itemColor;

    public DropDownItemAdapter(Context context, int layoutResourceId, List<DisputeCategory> items) {
        super(context, layoutResourceId, items);
        this.items = items;
        firstItemColor = context.getColor(R.color.colorDropDownFirstItem);
        itemColor = context.getColor(R.color.colorBlack);
    }

    /**
     * A null row shows as an empty string. Position is not used, so row 0 shows its description
     * like any other row.
     */
    private String getItemText(DisputeCategory item, int position) {
        if (item == null) return "";
        return item.description;
    }

    @Override
    public DisputeCategory getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The cast needs the constructor's layout to have a TextView as its root.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTextColor(Color.BLACK);

        String text = getItemText(items.get(position), position);

        view.setText(text);
        if (position == 0) view.setTextColor(firstItemColor);
        else view.setTextColor(itemColor);

        view.setPadding(40, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(Color.BLACK);

        String text = getItemText(items.get(position), position);

        view.setText(text);
        if (position == 0) view.setTextColor(firstItemColor);
        else view.setTextColor(itemColor);

        return view;
    }
}
