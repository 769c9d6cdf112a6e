package com.syrovex.digital.payApp.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.notification.NotificationItem;
import com.syrovex.digital.payApp.binding.NotificationRowBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.h.holder.LinearItemHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;

import java.util.List;

/**
 * The type Notification adapter.
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {
    private LinearLayoutManager layoutManager;
    /**
     * This is the caller's list instance, not a copy. removeItem changes it, so the caller sees
     * removals, and any change the caller makes must be followed by a notify.
     */
    private List<NotificationItem> items;
    private NotificationRowBinding notificationBinding;
    private ProgressLayoutBinding loadingBinding;
    private boolean isLoading;
    private int lastVisibleItem;
    private int firstVisibleItem;
    private int threshold = 5;
    /**
     * These fields are package-visible because NotificationClickListener and MarkReadRunnable read
     * them directly.
     */
    NotificationActionListener listener;
    Activity activity;

    /**
     * Instantiates a new Notification adapter.
     *
     * @param activity the activity
     * @param items    the items
     */
    public NotificationAdapter(Activity activity, List<NotificationItem> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Remove item.
     *
     * @param position the position
     */
    public void removeItem(int position) {
        // The data changes first, so the size passed next is already reduced. For example,
        // removing position 2 from 6 items passes 5.
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size());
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
     * Reset loading.
     */
    public void resetLoading() {
        // Call this after each page arrives. Until then the scroll listener sends no further
        // onLoadMore.
        this.isLoading = false;
    }

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(NotificationActionListener listener) {
        this.listener = listener;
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
                // setLayoutManager must have been called before any scroll, because these reads
                // have no null check.
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // With threshold 5, first = 3 and last = 7, the test 3 <= 12 holds, so onLoadMore
                // fires once and isLoading blocks repeats.
                if (!isLoading && firstVisibleItem <=
                        lastVisibleItem + threshold) {
                    if (listener != null) {
                        listener.onLoadMore();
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
        // A null entry is the progress row (type 1). A notification gives type 0.
        if (items.get(position) == null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        if (holder instanceof LinearItemHolder) {
            final NotificationItem thisItem = items.get(i);

            if (thisItem != null) {
                String isReadItem = thisItem.isRead;

                ((LinearItemHolder) holder).subtitleView.setTextColor(Color.parseColor("#9D9D9D"));

                // Both branches set background, weight and colour, because holders are recycled. A
                // null isRead skips both, so the row keeps whatever style the holder last had.
                if (isReadItem != null) {


                    // Only "N" in any case counts as unread. Any other non-null value is styled as
                    // read.
                    if (YesNoFlag.N.toString().equalsIgnoreCase(isReadItem)) {
                        // Set the background color of the container layout to a light blue color
                        ((LinearItemHolder) holder).containerLayout.setBackgroundColor(Color.parseColor("#EBF6FF"));

                        // Make the title view text bold
                        ((LinearItemHolder) holder).titleView.setTypeface(null, Typeface.BOLD);

                        // Change the title view text color to a dark navy blue color
                        ((LinearItemHolder) holder).titleView.setTextColor(Color.parseColor("#002742"));
                    } else {
                        // Set the background color of the container layout to white
                        ((LinearItemHolder) holder).containerLayout.setBackgroundColor(Color.parseColor("#ffffff"));

                        // Change the title view text color to a light gray color
                        ((LinearItemHolder) holder).titleView.setTextColor(Color.parseColor("#9D9D9D"));

                        // Set the title view text style to normal
                        ((LinearItemHolder) holder).titleView.setTypeface(null, Typeface.NORMAL);
                    }

                }

                ((LinearItemHolder) holder).subtitleView.setText("");
                ((LinearItemHolder) holder).titleView.setText("");
                // Text is cleared first because of recycling. An empty timeAgo leaves the subtitle
                // blank, while an empty body is still set as is.
                if (thisItem.timeAgo != null && thisItem.timeAgo.length() > 0) {
                    ((LinearItemHolder) holder).subtitleView.setText(thisItem.timeAgo);
                }
                if (thisItem.body != null) {
                    ((LinearItemHolder) holder).titleView.setText(thisItem.body);
                }

                String categoryImage = AppUtils.getNotificationCategoryImageUrl(thisItem.notificationCategoryImage);

                Glide.with(activity).load(categoryImage).error(R.drawable.ic_not_available).into(((LinearItemHolder) holder).iconView);

            }

            ((LinearItemHolder) holder).containerLayout.setOnClickListener(new NotificationClickListener(this, holder, thisItem, i));
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only types 0 and 1 are handled. Any other type returns a null holder.
        if (viewType == 0) {
            notificationBinding = NotificationRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new LinearItemHolder(notificationBinding);
        } else if (viewType == 1) {
            loadingBinding =
                    ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent, false);
            holder = new ProgressViewHolder(loadingBinding);
        }
        return holder;
    }

    /**
     * The interface Notification action listener.
     */
    public interface NotificationActionListener {
        /**
         * On load more.
         */
        void onLoadMore();

        /**
         * On item click.
         *
         * @param item     the item
         * @param position the position
         */
        void onItemClick(NotificationItem item, int position);
    }
}
