/*
 * Shows plain strings in a spinner, setting each row's text straight from items in both the closed
 * view and the drop-down list. Row 0 is colored in the drop-down first-item color and the rest in
 * black. Drop-down rows also get a 40-pixel left padding, and their other paddings are kept.
 */
package com.syrovex.digital.payApp.common.framework;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;

import java.util.List;

public class StringSpinnerAdapter extends ArrayAdapter<String> {
    /**
     * Read by getItem, getCount and both view methods.
     */
    private List<String> items;
    int firstItemColor;
    int itemColor;

    public StringSpinnerAdapter(Context context, int layoutResourceId, List<String> items) {
        super(context, layoutResourceId, items);
        this.items = items;
        firstItemColor = context.getColor(R.color.colorDropDownFirstItem);
        itemColor = context.getColor(R.color.colorBlack);
    }

    @Override
    public String getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The cast needs the layout passed to the constructor to have a TextView as its root.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTextColor(Color.BLACK);
        view.setText(items.get(position));
        if (position == 0) view.setTextColor(firstItemColor);
        else  view.setTextColor(itemColor);
        view.setPadding(40, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(Color.BLACK);
        view.setText(items.get(position));
        if (position == 0) view.setTextColor(firstItemColor);
        else view.setTextColor(itemColor);
        return view;
    }
}
