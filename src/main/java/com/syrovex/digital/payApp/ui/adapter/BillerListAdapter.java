/*
 * Shows biller categories as filter buttons in a RecyclerView, and shows a null list element as a
 * progress row. setItems copies the list and redraws it. onCreateViewHolder picks a layout from
 * getItemViewType, and onBindViewHolder fills each button and wires a click that marks the
 * category selected and reports it through the InfoView callback. currentHolder is set on every
 * bind, and updateFilterVisibility reads it to show or hide the selection marker, both after a
 * bind and from the horizontal scroll listener. setLayoutManager must be called before the first
 * scroll reaches the listener that setRecyclerView adds, because onScrolled reads layoutManager.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.app.listener.InfoView;
import com.syrovex.digital.payApp.binding.DealsFilterButtonsBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.customerpayee.BillerCategory;
import com.syrovex.digital.payApp.h.holder.ButtonImageViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class BillerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private ViewEventListener listener;
    private ArrayList<BillerCategory> items;
    /**
     * Holder passed to the most recent onBindViewHolder call; updateFilterVisibility acts on this
     * one holder only, so which row it touches depends on bind order.
     */
    RecyclerView.ViewHolder currentHolder;

    private int firstVisible;
    private int lastVisible;
    /**
     * Distance, in positions past the last visible one, at which the first scroll listener sets
     * loading.
     */
    private int threshold = 5;
    private boolean loading;
    private LinearLayoutManager layoutManager;
    private DealsFilterButtonsBinding headerBinding;
    private ProgressLayoutBinding footerBinding;
    InfoView callback;

    public BillerListAdapter(Context context, ViewEventListener listener, boolean isOffer, InfoView callback) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
        this.callback = callback;
    }

    /**
     * Copies the element references into the adapter's own list instead of keeping the caller's
     * list, so later edits to that list are not seen until setItems runs again.
     */
    public void setItems(List<BillerCategory> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
        Logger.log("I", "------------->>>>");
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // firstVisible receives the total item count here, not a position. Example: with
                // 20 items, last visible position 15 and threshold 5, 20 <= 20 holds and loading
                // becomes true.
                firstVisible = layoutManager.getItemCount();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                if (!loading && (firstVisible <= lastVisible + threshold)) {
                    // This listener only flips the flag; it calls nothing on the listener or
                    // callback.
                    loading = true;
                }
            }
        });

        // On any horizontal movement this re-applies the marker for currentHolder; events with dx
        // == 0 do nothing.
        recyclerView.addOnScrollListener(new ScrollListener());
    }

    // ScrollListener class
    public class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx > 0) {
                updateFilterVisibility();
            } else if (dx < 0) {
                updateFilterVisibility();
            }
        }
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element maps to type 1 (progress row) and any other element to type 0 (category
        // button).
        return (items.get(position) == null) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        currentHolder = holder;

        if (holder instanceof ButtonImageViewHolder) {
            // The lookup uses the holder's current adapter position, while the click handler below
            // reports the position argument captured at bind time.
            final BillerCategory category = items.get(holder.getAdapterPosition());

            String categoryName = null;
            String categoryId = category.billerCategoryId;
            String categoryImageUrl = category.categoryImage;
            String text = category.isFilterTagSelected;

            // The id "-999" is shown as "All": the name is overridden and the image marker "All"
            // routes it to the bundled ic_biller_all icon. categoryId must not be null or equals
            // throws.
            if (categoryId.equals("-999")) {
                categoryName = "All";
                categoryImageUrl = "All";
            } else {
                categoryName = category.name;
            }

            if (categoryName != null) {
                ((ButtonImageViewHolder) holder).labelText.setText(categoryName);
            }

            // A null image, or the "All" marker in any case, uses the local drawable; anything
            // else gets a URL rebuilt by AppUtils from the whole category.
            if (categoryImageUrl != null) {
                if (categoryImageUrl.equalsIgnoreCase("All")) {
                    ((ButtonImageViewHolder) holder).iconImage.setImageResource(R.drawable.ic_biller_all);
                } else {
                    Logger.log("I", "Filter tag image changing");

                    categoryImageUrl = AppUtils.getBillerCategoryImageUrl(category);
                    // The element objects are shared with the list given to setItems, so the
                    // caller's objects also see this URL.
                    category.filtertagImageUrl = categoryImageUrl;

                    ((ButtonImageViewHolder) holder).iconImage.setImageDrawable(null);
                    // The image is cleared first so a recycled holder does not show the previous
                    // row's icon while Glide loads; a failed load falls back to ic_filter_all.
                    Glide.with(context).load(categoryImageUrl).error(R.drawable.ic_filter_all).into(((ButtonImageViewHolder) holder).iconImage);
                }
            } else {
                ((ButtonImageViewHolder) holder).iconImage.setImageResource(R.drawable.ic_biller_all);
            }

            ((ButtonImageViewHolder) holder).actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only this category's flag is set; other categories keep theirs. The full
                    // notifyDataSetChanged then rebinds every row, so each marker is recomputed.
                    category.isFilterTagSelected = "true";

                    callback.onFilterSelected(category,position);
                    BillerListAdapter.this.notifyDataSetChanged();
                }
            });

            // currentHolder was just set to this holder, so the marker reflects this row's flag.
            updateFilterVisibility();

        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == 0) {
            headerBinding = DealsFilterButtonsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ButtonImageViewHolder(headerBinding);

        } else if (viewType == 1) {
            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ProgressViewHolder(footerBinding);
        }
        return null;
    }

    /**
     * Any flag other than null or exactly "false" counts as selected, so "true" and "TRUE" both
     * show the marker. Each change is posted through runOnUiThread, so context must be an Activity
     * or the cast throws.
     */
    private void updateFilterVisibility() {
        if (!(currentHolder instanceof ButtonImageViewHolder)) {
            return;
        }

        int adapterPosition = currentHolder.getAdapterPosition();
        // Skips a holder that no longer has an adapter position, such as one being removed.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }

        String text = items.get(adapterPosition).isFilterTagSelected;

        if (text != null && !text.equals("false")) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((ButtonImageViewHolder) currentHolder).selectedMarkerView.setVisibility(View.VISIBLE);
                }
            });

        } else {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((ButtonImageViewHolder) currentHolder).selectedMarkerView.setVisibility(View.GONE);
                }
            });
        }
    }
}
