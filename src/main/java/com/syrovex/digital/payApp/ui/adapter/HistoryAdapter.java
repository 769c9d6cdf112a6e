/*
 * Lists saved contacts with name and mobile number, using null entries as loading rows whose
 * progress bar is hidden when bound. setItems replaces a list the adapter owns and redraws, and
 * tapping a row reports it to the ViewEventListener tagged HISTORY_ROW. attachLoadMoreListener
 * calls onCancelled when the last visible row comes within five items of the end. setLayoutManager
 * must be called before scrolling, because the scroll callback reads the layout manager. The
 * constructor does not store its context and isRecentTransactionContent arguments.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.api.profile.CustomerFriend;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.binding.TransferFriendItemBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.util.ListItemType;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.LinearViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The type History adapter.
 */
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private LinearLayoutManager layoutManager;
    private ArrayList<CustomerFriend> items;
    private ViewEventListener listener;
    /**
     * Holds the total item count, as read in the scroll callback.
     */
    private int firstVisibleItem;
    /**
     * Set when the load-more signal fires, so no signal is sent while it is true.
     */
    private boolean isLoading;
    private int lastVisibleItem;
    /**
     * Number of rows from the end at which the load-more signal fires.
     */
    private int threshold = 5;
    private TransferFriendItemBinding historyBinding;
    private ProgressLayoutBinding loadingBinding;

    /**
     * Instantiates a new History adapter.
     *
     * @param context                    the context
     * @param listener                   the listener
     * @param isRecentTransactionContent the is recent transaction content
     */
    public HistoryAdapter(Context context, ViewEventListener listener, boolean isRecentTransactionContent) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    /**
     * Does nothing when no listener was given; the view argument is not used.
     */
    private void onRowClicked(CustomerFriend thisItem, View view) {
        if (listener != null) {
            listener.onUpdated(thisItem, ListItemType.HISTORY_ROW.name());
        }
    }

    /**
     * Sets items.
     *
     * @param items the items
     */
    public void setItems(List<CustomerFriend> items) {
        // Copies the given entries into the adapter's own list after clearing it, so earlier rows
        // are dropped.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        Logger.log("I", "------------->>>>");
    }


    /**
     * Sets layout manager.
     *
     * @param layoutManager the layout manager
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {

        this.layoutManager = layoutManager;
    }

    /**
     * Attach load more listener.
     *
     * @param recyclerView the recycler view
     */
    public void attachLoadMoreListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Example: with 20 items and last visible position 15, 20 <= 15 + 5, so the signal
                // fires; at position 14, 20 > 19 and it does not.
                if (!isLoading && firstVisibleItem <=
                        lastVisibleItem + threshold) {
                    if (listener != null) {
                        listener.onCancelled();
                    }
                    isLoading = true;
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Here a null entry is type 1 (loading) and a contact is type 0, the reverse of the other
        // adapters.
        if (items.get(position) == null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Recycled rows are blanked first, so a missing or empty name or number shows as empty
        // text.
        if (holder instanceof LinearViewHolder) {
            final CustomerFriend thisItem = items.get(i);
            ((LinearViewHolder) holder).titleText.setText("");
            ((LinearViewHolder) holder).subtitleText.setText("");
            if (thisItem.savedName != null && thisItem.savedName.length() > 0) {
                ((LinearViewHolder) holder).titleText.setText(thisItem.savedName);
            }
            if (thisItem.mobileNumber != null && thisItem.mobileNumber.length() > 0) {
                ((LinearViewHolder) holder).subtitleText.setText(thisItem.mobileNumber);
            }

            ((LinearViewHolder) holder).containerLayout.setOnClickListener(view -> onRowClicked(thisItem, view));
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType returns only 0 or 1, and each has a branch here.
        if (viewType == 0) {
            historyBinding = TransferFriendItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            holder = new LinearViewHolder(historyBinding);
        } else if (viewType == 1) {
            loadingBinding =
                    ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent, false);

            holder = new ProgressViewHolder(loadingBinding);
        }
        return holder;
    }

}
