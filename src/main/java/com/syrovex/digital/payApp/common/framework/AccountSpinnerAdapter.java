/*
 * Fills a spinner with BankBranch rows, using one label and color rule for both the closed view
 * and the drop-down list. Both view methods fetch the row from items, build its text with
 * getItemLabel and color it by position. Row 0 shows the bare name in the drop-down first-item
 * color, and later rows show "code - name" in black. Drop-down rows also get a 40-pixel left
 * padding.
 */
package com.syrovex.digital.payApp.common.framework;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.account.BankBranch;

import java.util.List;

public class AccountSpinnerAdapter extends ArrayAdapter<BankBranch> {
    /**
     * Read by getItem, getCount and both view methods, so the adapter's rows follow this list.
     */
    private List<BankBranch> items;
    int firstItemColor;
    int itemColor;

    public AccountSpinnerAdapter(Context context, int layoutResourceId, List<BankBranch> items) {
        super(context, layoutResourceId, items);
        this.items = items;
        // Colors are resolved once here; the view methods only choose between them by position.
        firstItemColor = context.getColor(R.color.colorDropDownFirstItem);
        itemColor = context.getColor(R.color.colorBlack);
    }

    /**
     * A null item gives "N/A" and row 0 returns name as it is. Other rows replace an empty code or
     * name with "N/A", so code "012" with an empty name gives "012 - N/A".
     */
    private String getItemLabel(BankBranch item, int position) {
        String label = "N/A";
        if (item != null) {
            if (position == 0) {
                label = item.name;
            } else {
                String code = !TextUtils.isEmpty(item.branchCode) ? item.branchCode : "N/A";
                String branch = !TextUtils.isEmpty(item.name) ? item.name : "N/A";
                label = code + " - " + branch;
            }
        }
        return label;
    }

    @Override
    public BankBranch getItem(int i) {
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
        // The cast requires the layout passed to the constructor to have a TextView as its root.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTextColor(Color.BLACK);

        String label = getItemLabel(items.get(position), position);

        view.setText(label);
        if (position == 0) view.setTextColor(firstItemColor);
        else  view.setTextColor(itemColor);
        view.setPadding(40, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(Color.BLACK);

        String label = getItemLabel(items.get(position), position);

        view.setText(label);
        if (position == 0) view.setTextColor(firstItemColor);
        else view.setTextColor(itemColor);

        return view;
    }
}
