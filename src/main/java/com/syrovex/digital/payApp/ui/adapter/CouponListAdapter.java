/*
 * Shows PayeeType entries in a grid, turns null entries into progress rows, and reports taps and
 * near-end scrolling to a ViewEventListener. Call setGridLayoutManager before the first scroll
 * event, because onScrolled reads that manager directly. Once the scroll check fires it sets
 * loading and stays quiet until setLoaded clears it, so setLoaded belongs after new entries are
 * appended. A tap calls onUpdated with the tapped entry and its bind position as a string.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.customerpayee.PayeeType;
import com.syrovex.digital.payApp.binding.BillerListItemBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.ImageConstraintViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;

import java.util.List;

/**
 * Grid adapter for PayeeType entries. A null entry becomes a progress row whose bar shows when
 * bound. It holds the caller's list itself rather than a copy.
 */
public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    /**
     * Used only for its application context when Glide loads logos.
     */
    private Activity activity;
    private ViewEventListener listener;
    /**
     * getItemCount returns 0 while this is null, so RecyclerView asks for no positions and the
     * other methods never read a null list.
     */
    private List<PayeeType> billers;
    /**
     * These two fields keep only the binding inflated most recently; each holder keeps its own
     * binding.
     */
    private ProgressLayoutBinding footerBinding;
    private BillerListItemBinding couponBinding;
    private GridLayoutManager gridLayoutManager;

    /**
     * Set by the scroll check and cleared only by setLoaded; while it is true, no further
     * load-more call is made.
     */
    private boolean loading;
    /**
     * The number of positions before the end at which the next page is asked for.
     */
    private int visibleThreshold = 5;

    public CouponListAdapter(Activity activity, ViewEventListener listener, List<PayeeType> billers) {

        this.activity = activity;
        this.listener = listener;
        this.billers = billers;
    }

    public void setGridLayoutManager(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }

    /**
     * Call this once the requested entries have arrived, so that the next scroll near the end can
     * ask for more.
     */
    public void setLoaded() {
        this.loading = false;
    }

    public void attachScrollListener(RecyclerView listView) {
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = gridLayoutManager.getItemCount();
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();

                // With 20 items the check passes once the last visible position is 15 or more (20
                // <= 15 + 5). An empty list also passes on any scroll, because the last visible
                // position is -1 and 0 <= 4.
                if (!loading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {

                    if (listener != null) {

                        // The next page is requested through the listener's onCancelled callback.
                        listener.onCancelled();
                        Logger.log("I", "BILLERS_LOADMORE");
                    }
                    // This is set even when no listener is attached, so the check then passes only
                    // once until setLoaded.
                    loading = true;
                }
            }
        });
    }

    private int totalItemCount;
    private int lastVisibleItem;

    @Override
    public int getItemCount() {
        return billers == null ? 0 : billers.size();
    }

    /**
     * A non-null biller gives 0 and a null entry gives 1. This is the reverse of
     * ReceivedListAdapter's numbering.
     */
    @Override
    public int getItemViewType(int position) {

        // 0: biller row, 1: progress row
        PayeeType biller = billers.get(position);
        return biller != null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's class, not on the view type; for a progress holder the only
        // work is to make its bar visible.
        if (holder instanceof ImageConstraintViewHolder) {

            PayeeType biller = billers.get(position);

            if (biller != null) {

                String billerName = biller.name;
                ((ImageConstraintViewHolder) holder).labelText.setText(billerName);

                // Any exception from building the URL or starting the Glide request is only
                // logged, and the label set above stays.
                try {

                    Logger.log("I", " showing copupon image");
                    String imagePath = AppUtils.getBillerTypeImageUrl(biller.serviceProviderLogo);

                    // Skipping both the disk and memory caches makes every bind fetch the logo
                    // again; if loading fails, the default merchant drawable is shown.
                    Glide.with(activity.getApplicationContext()).load(imagePath)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .error(R.drawable.ic_merchant_default)
                            .into(((ImageConstraintViewHolder) holder).iconImage);

                } catch (Exception e) {

                    Logger.log("E", "ERROR " + e.getMessage());
                }
            }

            ((ImageConstraintViewHolder) holder).contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null) {
                        // Reports the position passed to this bind as a decimal string, for
                        // example "3".
                        listener.onUpdated(biller, String.valueOf(position));
                    }
                }
            });
        } else if (holder instanceof ProgressViewHolder) {

            ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 gets a biller cell and type 1 a progress row, matching getItemViewType.
        if (viewType == 0) {

            couponBinding = BillerListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return new ImageConstraintViewHolder(couponBinding);

        } else if (viewType == 1) {

            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return new ProgressViewHolder(footerBinding);
        }

        // getItemViewType produces only 0 and 1, so this is reached only for other types.
        return null;
    }
}
