/*
 * Shows StatusMessage entries as a grid of icon-and-title cells. A null entry becomes a progress
 * row. When the user scrolls near the end, the adapter asks a CategoryListener for the next page.
 * setLayoutManager must be called before the scroll listener added by addLoadMoreListener first
 * fires, because onScrolled reads layoutManager. Between scroll events the adapter keeps two
 * values: loading and previousTotal. A page request sets loading and records the item count, and
 * loading clears only once the list has grown past that count.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.dto.account.StatusMessage;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.binding.WalletMenuItemBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.LinearImageViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;

import java.util.List;

public class CategoryGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private WalletMenuItemBinding itemBinding;
    private ProgressLayoutBinding loadingBinding;
    private List<StatusMessage> items;
    private boolean loading;
    /**
     * How near, in positions, the last visible item must come to the item count before another
     * page is requested.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, firstVisibleItem;
    private int previousTotal;
    private GridLayoutManager layoutManager;
    private CategoryListener listener;

    public CategoryGridAdapter(Activity activity, List<StatusMessage> menus) {
        this.items = menus;
    }

    public void setLayoutManager(GridLayoutManager manager) {
        this.layoutManager = manager;
    }

    public void setListener(CategoryListener listener) {
        this.listener = listener;
    }

    public void addLoadMoreListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // firstVisibleItem holds the total item count here, not a position, and the check
                // below compares it with the last visible position plus visibleThreshold.
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // loading is cleared once the item count grows past the count recorded when
                // the last page was requested.
                if (loading && getItemCount() > previousTotal) {
                    loading = false;
                }
                // Example: with 20 items and the last visible position at 15, 20 <= 15 + 5 holds,
                // so a page is requested.
                if (!loading && (firstVisibleItem <= (lastVisibleItem + visibleThreshold))) {
                    if (null != listener)
                        listener.onLoadMore();
                    loading = true;
                    // Recording the count at request time lets the check above tell when new items
                    // have arrived. If the list never grows, loading stays set and no further page
                    // is requested.
                    previousTotal = getItemCount();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Non-null entries get view type 0 (cell) and null entries get type 1 (progress row),
        // matching the branches in onCreateViewHolder.
        return items.get(position) != null ? 0 : 1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LinearImageViewHolder) {
            final StatusMessage message = items.get(position);
            if (message != null) {
                try {
                    // code is passed straight to setImageResource as a drawable resource id. Any
                    // exception while setting the icon or title is logged, and binding goes on to
                    // attach the click listener.
                    int image = message.code;
                    String category = message.message;

                    ((LinearImageViewHolder) holder).iconImage.setImageResource(image);
                    ((LinearImageViewHolder) holder).titleText.setText(category);
                } catch (Exception e) {
                    Logger.log("E","ERROR "+e.getMessage());
                }
            }

            ((LinearImageViewHolder) holder).containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCategoryClick(message);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            itemBinding = WalletMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new LinearImageViewHolder(itemBinding);
        } else if (viewType == 1) {
            loadingBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ProgressViewHolder(loadingBinding);
        }
        return null;
    }


    /**
     * Callbacks to the hosting screen. The scroll listener calls onLoadMore once per page request,
     * and a tapped cell calls onCategoryClick.
     */
    public interface CategoryListener {

        void onLoadMore();

        void onCategoryClick(StatusMessage menu);
    }

}
