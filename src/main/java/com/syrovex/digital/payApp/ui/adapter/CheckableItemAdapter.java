/*
 * Lists notification categories with one switch each, fed through setItems, which replaces the
 * contents of a list the adapter owns and redraws. A switch shows on unless its item is marked
 * disabled. Toggling it reaches the SwitchChangeCallback, with the switch and its bind-time
 * position, only for items allowed to be disabled.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.notification.NotificationCategoryItem;
import com.syrovex.digital.payApp.binding.RowNotificationCategoryBinding;
import com.syrovex.digital.payApp.common.framework.SwitchChangeCallback;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.SwitchItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Select able item adapter.
 */
public class CheckableItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    /**
     * The adapter owns this list; setItems copies entries in rather than keeping the caller's
     * list.
     */
    private ArrayList<NotificationCategoryItem> items;
    private RowNotificationCategoryBinding binding;
    private SwitchChangeCallback callback;

    /**
     * Instantiates a new Select able item adapter.
     *
     * @param context the context
     * @param removeOneListener the remove one listener
     */
    public CheckableItemAdapter(Context context, SwitchChangeCallback removeOneListener) {
        this.callback=removeOneListener;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries get type 0, for which onCreateViewHolder creates no holder.
        if (items.get(position) == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is read before the holder type is checked.
        NotificationCategoryItem item = items.get(position);
        if (holder instanceof SwitchItemHolder) {
            ((SwitchItemHolder) holder).titleView.setText("");
            if (item.category != null && item.category.length() > 0) {
                ((SwitchItemHolder) holder).titleView.setText(item.category);
            }
            ((SwitchItemHolder) holder).categorySwitch.setOnCheckedChangeListener(null);
            // The old listener was removed just before, so setting the state of a recycled switch
            // does not call back for the wrong row. Any value other than "Y" (any case), null
            // included, shows the switch as on.
            if("Y".equalsIgnoreCase(item.isDisabled)){
                ((SwitchItemHolder) holder).categorySwitch.setChecked(false);
            }else {
                ((SwitchItemHolder) holder).categorySwitch.setChecked(true);
            }
            ((SwitchItemHolder) holder).categorySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                    // Only items whose isAllowedToDisable is "Y" report a toggle; for other items
                    // the switch still flips on screen.
                    if("Y".equalsIgnoreCase(item.isAllowedToDisable)) {
                        // The position passed is the one captured when the row was bound.
                        callback.onSwitchChanged(isChecked, item, ((SwitchItemHolder) holder).categorySwitch, position);
                    }
                }
            });
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == 1) {
            binding = RowNotificationCategoryBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            holder = new SwitchItemHolder(binding);
        }
        return holder;
    }

    /**
     * Sets items.
     *
     * @param items the items
     */
    public void setItems(List<NotificationCategoryItem> items) {
        // Clearing before copying makes the new list fully replace the earlier contents.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
