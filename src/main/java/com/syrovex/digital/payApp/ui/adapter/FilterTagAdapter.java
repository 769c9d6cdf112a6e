/*
 * Shows a strip of biller-category filter tags, each with a label, an icon and a marker for
 * selected tags, and reports taps to a GuestSession. setItems replaces the list, and a null
 * element becomes a progress row whose bar is hidden. A tap sets that category's
 * isFilterTagSelected to "true", calls onFilterSelected with the category and position, and
 * redraws every row. The most recently bound holder is kept in a field that both
 * updateSeparatorVisibility and the horizontal scroll listener read. The first listener added in
 * addScrollListener reads layoutManager, so setLayoutManager must be called before scrolling.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.DealsFilterButtonsBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.customerpayee.BillerCategory;
import com.syrovex.digital.payApp.app.listener.GuestSession;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.ButtonImageViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FilterTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {
    GuestSession guestSession;
    /**
     * Holds only the last holder passed to onBindViewHolder, so updateSeparatorVisibility updates
     * the marker of that one row and not every visible row.
     */
    RecyclerView.ViewHolder holder;
    private final Context context;
    private ViewEventListener listener;
    private ArrayList<BillerCategory> billerCategories;
    /**
     * The number of rows from the end within which the first scroll listener sets loading.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, firstVisibleItem;
    private boolean loading;
    private ProgressLayoutBinding progressBinding;
    private DealsFilterButtonsBinding filterButtonsBinding;
    private LinearLayoutManager layoutManager;

    /**
     * The loading argument is not stored, so the loading field starts false.
     */
    public FilterTagAdapter(Context context, ViewEventListener listener, boolean loading, GuestSession guestSession) {
        this.context = context;
        this.listener = listener;
        billerCategories = new ArrayList<BillerCategory>();
        this.guestSession = guestSession;

    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not show until setItems is called again. The argument must not be null, because
     * ArrayList.addAll throws on null.
     */
    public void setItems(List<BillerCategory> categories) {
        billerCategories.clear();
        billerCategories.addAll(categories);
        notifyDataSetChanged();
        Logger.log("I", "------------->>>>");
    }


    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void addScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // firstVisibleItem receives the total item count and lastVisibleItem the last
                // visible position. With 20 items and position 16 visible, 20 <= 16 + 5 holds, so
                // loading becomes true. Nothing in this class sets it back to false.
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (!loading && (firstVisibleItem <= (lastVisibleItem + visibleThreshold))) {
                    loading = true;
                }
            }
        });
        // A second listener refreshes the selection marker on horizontal scrolls.
        recyclerView.addOnScrollListener(new ScrollListener());
    }

    @Override
    public int getItemCount() {
        return (billerCategories == null) ? 0 : billerCategories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element selects type 1 (progress row); any other element selects type 0 (filter
        // button).
        return (billerCategories.get(position) == null) ? 1 : 0;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, @SuppressLint("RecyclerView") final int position) {
        // Saved for updateSeparatorVisibility, which is called at the end of this bind and again
        // from ScrollListener.
        holder = holder1;

        if (holder instanceof ButtonImageViewHolder) {

            // Reads the element by the holder's adapter position rather than the position
            // parameter. billerCategoryId must be non-null, because equals is called on it below.
            final BillerCategory category = billerCategories.get(holder.getAdapterPosition());
            String billerCategoryId = category.billerCategoryId;
            String categoryName = category.name;
            String categoryImage = category.categoryImage;
            String isSelected = category.isFilterTagSelected;
            // "-999" marks the entry that shows all categories
            if (billerCategoryId.equals("-999")) {
                // Replaces both the name and the image with "All", so the image branch below shows
                // the built-in all-categories icon instead of loading a URL.
                categoryName = "All";
                categoryImage = "All";
            }
            if (categoryName != null) {
                ((ButtonImageViewHolder) holder).labelText.setText(categoryName);
            }

            if (categoryImage != null) {

                // The comparison ignores case, so any category whose image string is "all" in any
                // case also gets the local icon.
                if (categoryImage.equalsIgnoreCase("All")) {
                    ((ButtonImageViewHolder) holder).iconImage.setImageResource(R.drawable.ic_biller_all);
                } else {
                    Logger.log("I", "Filter tag image changing");
                    String url = AppUtils.getBillerCategoryImageUrl(category);
                    // Stores the built URL back on the shared category object, so it outlives this
                    // row.
                    category.filtertagImageUrl = url;
                    ((ButtonImageViewHolder) holder).iconImage.setImageDrawable(null);
                    Glide.with(this.context).load(url).error(R.drawable.ic_filter_all).into(((ButtonImageViewHolder) holder).iconImage);
                }
            } else {
                ((ButtonImageViewHolder) holder).iconImage.setImageResource(R.drawable.ic_filter_all);
            }

            ((ButtonImageViewHolder) holder).actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sets only this category's flag. The handler does not clear the flag on other
                    // categories, and it captures the bound position, not the current adapter
                    // position.
                    category.isFilterTagSelected = "true";
                    guestSession.onFilterSelected(category, position);
                    // A full redraw rebinds the rows, so the marker reflects the changed flag.
                    notifyDataSetChanged();
                }
            });
            updateSeparatorVisibility();
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only 0 or 1, so the final null return is reached only for other
        // type values.
        if (viewType == 0) {
            filterButtonsBinding = DealsFilterButtonsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ButtonImageViewHolder(filterButtonsBinding);
        } else if (viewType == 1) {
            progressBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ProgressViewHolder(progressBinding);
        }
        return null;
    }

    public class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Any nonzero horizontal movement refreshes the marker; a purely vertical scroll (dx
            // == 0) does nothing.
            if (dx > 0) {
                updateSeparatorVisibility();
            } else if (dx < 0) {
                updateSeparatorVisibility();
            }
        }
    }

    private void updateSeparatorVisibility() {
        // Skips the update when no button holder has been bound yet, or when the held row no
        // longer has an adapter position.
        if (holder instanceof ButtonImageViewHolder && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            BillerCategory category = billerCategories.get(holder.getAdapterPosition());
            // Any value other than null or exactly "false" counts as selected, so both "true" and
            // "TRUE" show the marker. Casting context to Activity requires that the adapter was
            // built with an Activity.
            if (category.isFilterTagSelected != null && !category.isFilterTagSelected.equals("false")) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        ((ButtonImageViewHolder) holder).selectedMarkerView.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        ((ButtonImageViewHolder) holder).selectedMarkerView.setVisibility(View.GONE);
                    }
                });
            }
        }
    }
}
