/*
 * Lists CustomerInvitee entries by customer name, and shows null entries as progress footer rows
 * with the bar visible. addScrollListener watches scrolling, and once the last visible row is
 * within five of the end it calls listener.onCancelled and sets loading so the check does not fire
 * again. resetLoading is the only call that clears the flag. setLayoutManager must run before the
 * first scroll event, because the listener reads the layout manager.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.customerinvitee.CustomerInvitee;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.binding.ReferralRegisteredItemBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.h.holder.WrapperViewHolder;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    /**
     * The list is held by reference from the constructor and is not replaced by any method here. A
     * null list counts as zero rows.
     */
    private ArrayList<CustomerInvitee> items;
    private ViewEventListener listener;
    /**
     * The number of rows from the end at which the scroll listener fires.
     */
    private int threshold = 5;
    private boolean loading;
    private int lastVisiblePosition;
    private int firstVisiblePosition;
    private LinearLayoutManager layoutManager;

    /**
     * Only listener and items are stored; context and showPopup are not kept.
     */
    public FilterAdapter(Context context, ViewEventListener listener, boolean showPopup, ArrayList<CustomerInvitee> items) {
        this.listener = listener;
        this.items = items;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void resetLoading() {
        this.loading = false;
    }

    public void addScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: 30 items with the last visible position at 25 give 30 <= 25 + 5, so the
                // listener fires. At position 24, 30 <= 29 is false.
                firstVisiblePosition = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                if (!FilterAdapter.this.loading && firstVisiblePosition <= lastVisiblePosition + threshold) {
                    if (listener != null) {
                        listener.onCancelled();
                    }
                    FilterAdapter.this.loading = true;
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list yields an empty view instead of an exception.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries map to type 1 (progress footer); all other entries map to type 0 (name
        // row).
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WrapperViewHolder) {
            // Only non-null entries get a WrapperViewHolder, so the entry read here is non-null.
            String cardViewTextOne = items.get(position).customerName;

            WrapperViewHolder recentItemHolder = (WrapperViewHolder) holder;
            recentItemHolder.wrapped.tvRegisteredName.setText(cardViewTextOne);

        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility((View.VISIBLE));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 0 builds the name row and type 1 the progress footer, matching getItemViewType.
        if (viewType == 0) {
            ReferralRegisteredItemBinding viewRecentProductsBinding = ReferralRegisteredItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new WrapperViewHolder(viewRecentProductsBinding);
        }
        else if (viewType == 1) {
            ProgressLayoutBinding viewFooterBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ProgressViewHolder(viewFooterBinding);
        }
        return null;
    }

}
