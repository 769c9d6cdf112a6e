/*
 * Shows deal filter tags as buttons, each with a label, an icon and a selection marker, and shows
 * null entries as hidden progress rows. updateItems refills the adapter's own list in place and
 * redraws it. A tag whose id is "-999" is drawn as "All" with a bundled icon; other tags load
 * their feature image from a URL built by AppUtils. Tapping a tag marks it selected, passes it to
 * presenter.onFilterTagClicked and redraws every row, and the marker is shown or hidden 50 ms
 * after each bind.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.deals.FilterTag;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.binding.DealsFilterButtonsBinding;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.h.holder.ButtonImageViewHolder;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class FilterTagAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private DealsFilterButtonsBinding textBinding;
    private ProgressLayoutBinding footerBinding;
    /**
     * Starts empty in the constructor and is refilled in place by updateItems.
     */
    private ArrayList<FilterTag> items;
    private CouponActionListener presenter;
    private ViewEventListener listener;
    /**
     * The number of rows from the end used by the near-end check in the scroll listener.
     */
    private int threshold = 5;
    private boolean loading;
    private int lastVisiblePosition;
    private int firstVisiblePosition;

    private LinearLayoutManager layoutManager;

    public FilterTagAdapter2(Context context, ViewEventListener listener, boolean showPopup, CouponActionListener presenter) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
        this.presenter = presenter;
    }

    // Update items when there is a change dynamically
    public void updateItems(List<FilterTag> data) {
        // The list is cleared and refilled in place, so the reference never changes.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();

        Logger.log("I","------------->>>>");
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;

    }

    /**
     * The listener reads layoutManager, so setLayoutManager must be called before scrolling
     * starts.
     */
    public void addScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: 12 tags with the last visible position at 7 give 12 <= 7 + 5, which
                // sets loading so the check passes only once.
                firstVisiblePosition = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                if (!FilterTagAdapter2.this.loading && firstVisiblePosition <= lastVisiblePosition + threshold) {
                    if (listener != null) {
                    }
                    FilterTagAdapter2.this.loading = true;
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
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ButtonImageViewHolder) {

            // Reads the entry at the holder's current adapter position instead of the position
            // parameter.
            final FilterTag filterTag = items.get(holder.getAdapterPosition());

            String filterTagName = filterTag.filterTagId;
            String imageUrl = filterTag.featureImage;
            // The selection string is captured at bind time, and the delayed marker update reads
            // this captured copy.
            final String isFilterTagSelected = filterTag.isFilterTagSelected;

            // For the "-999" id both the label and the image become "All", which later selects the
            // bundled icon.
            if (filterTagName.equals("-999")) {
                filterTagName = "All";
                imageUrl = "All";
            }
            else {
                // Every other tag shows its displayName as the label.
                filterTagName = filterTag.displayName;
            }

            // A null label leaves whatever text the recycled holder already had.
            if (filterTagName != null) {
                ((ButtonImageViewHolder) holder).labelText.setText(filterTagName);
            }

            // A null feature image falls back to ic_filter_all without any network load.
            if (imageUrl != null) {
                // The "All" check ignores case, so it matches both the "-999" branch and a
                // featureImage value such as "all".
                if (imageUrl.equalsIgnoreCase("All")) {
                    ((ButtonImageViewHolder) holder).iconImage.setImageResource(R.drawable.ic_all_filtertag);
                } else {
                    Logger.log("I","Filter tag image changing");

                    // The built URL is written back onto the FilterTag, so any code holding the
                    // same object can read it.
                    String filterTagURL = AppUtils.getFeatureImageUrl(filterTag);
                    filterTag.filtertagImageUrl = filterTagURL;

                    ((ButtonImageViewHolder) holder).iconImage.setImageDrawable(null);

                    // The icon is cleared just before this, so a recycled row does not show the
                    // previous tag's image while loading. A failed load shows ic_filter_all.
                    Glide.with(context)
                            .load(filterTagURL)
                            .error(R.drawable.ic_filter_all)
                            .into(((ButtonImageViewHolder) holder).iconImage);
                }
            } else {
                ((ButtonImageViewHolder) holder).iconImage.setImageResource(R.drawable.ic_filter_all);
            }

            ((ButtonImageViewHolder) holder).actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is set on the shared data object before notifyDataSetChanged, so
                    // the rebind captures "true" and shows the marker.
                    filterTag.isFilterTagSelected = "true";
                    presenter.onFilterTagClicked(holder.getAdapterPosition(), filterTag);

                    FilterTagAdapter2.this.notifyDataSetChanged();

                }
            });

            // Show the selection marker after a short delay
            final Handler handler = new Handler();
            // Handler() binds to the current thread's Looper, which is the main thread during
            // binding. A null or "false" flag hides the marker; any other string, for example
            // "true", shows it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ((isFilterTagSelected == null) || (isFilterTagSelected.equals("false"))) {
                        ((ButtonImageViewHolder) holder).selectedMarkerView.setVisibility(View.GONE);
                    } else {
                        ((ButtonImageViewHolder) holder).selectedMarkerView.setVisibility(View.VISIBLE);
                    }
                }
            }, 50);
        }
         else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility((View.GONE));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Type 0 builds a tag button and type 1 a progress footer, matching getItemViewType.
        if (viewType == 0) {
            textBinding = DealsFilterButtonsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ButtonImageViewHolder(textBinding);
        }
        else if (viewType == 1) {
            // The footer's progress bar is set to GONE on every bind.
            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ProgressViewHolder(footerBinding);
        }
        return null;
    }

}
