/*
 * Shows a paged list of payable coupons in a RecyclerView. Non-null entries are bound as image
 * cards loaded with Picasso, and null entries are loading rows with a visible progress bar. A
 * scroll listener, which needs setLayoutManager to have been called first, asks the CouponListener
 * for the next page when the end nears. It then sends nothing more until resetLoadingFlag clears
 * loadingMore. Taps on a card go to the same listener through onCouponSelected.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.coupon.PayableCoupon;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.binding.CouponCardBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.h.holder.ImageLayoutViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.List;

public class CouponAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SensitiveParams {

    /**
     * Set when a page request is sent and cleared only by resetLoadingFlag, so at most one request
     * is outstanding.
     */
    private boolean loadingMore;
    /**
     * Despite its name, holds the result of findLastVisibleItemPosition, so the threshold is
     * measured from the last row on screen.
     */
    private int firstVisiblePosition;
    private int totalItemCount;
    /**
     * Must be set before the first scroll event, because onScrolled reads it without a null check.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Worked example: with 12 coupons and the first visible at 7, 12 <= 7 + 5, so loadMore fires
     * once.
     */
    private int preloadThreshold = 5;
    /**
     * The caller's own list, stored as given; a null entry marks a progress row at that position.
     */
    private List<PayableCoupon> coupons;
    /**
     * Overwritten on every inflation; each holder keeps its own binding, and this field holds only
     * the last one.
     */
    private CouponCardBinding couponBinding;
    private ProgressLayoutBinding progressBinding;
    private Activity activity;
    private CouponListener couponListener;

    public CouponAdapter3(Activity activity,
                          List<PayableCoupon> coupons) {
        this.activity = activity;
        this.coupons = coupons;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Must be called after each page has been handled, or no further loadMore is sent.
     */
    public void resetLoadingFlag() {
        this.loadingMore = false;
    }

    public void setCouponListener(CouponListener couponListener) {
        this.couponListener = couponListener;
    }

    public void attachScrollListener(final RecyclerView recyclerViewPreScan) {
        recyclerViewPreScan
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        totalItemCount = layoutManager.getItemCount();
                        firstVisiblePosition = layoutManager.findLastVisibleItemPosition();

                        // loadingMore is set even when no listener is registered, so that case
                        // also needs resetLoadingFlag before another request can be sent.
                        if (!loadingMore) {
                            if (totalItemCount <=
                                    (firstVisiblePosition + preloadThreshold)) {
                                if (couponListener != null) {
                                    couponListener.loadMore();
                                }
                                loadingMore = true;
                            }
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is typed or bound.
        return this.coupons == null ? 0 : this.coupons.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 for a coupon and 1 for a null placeholder; onCreateViewHolder maps exactly these
        // two values.
        return this.coupons.get(position) != null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        if (holder instanceof ImageLayoutViewHolder) {

            // The click listener below captures this coupon, so a tap reports the coupon bound
            // when this row was last bound.
            PayableCoupon coupon = this.coupons.get(position);
            if (coupon != null) {
                String couponImage = coupon.couponImage;
                // Any exception from building the URL or starting the load is only logged, and the
                // card stays on screen without its image.
                try {
                    Logger.log("I", " showing copupon image");
                    if (couponImage != null) {
                        Logger.log("I", "CouponImage image url " + couponImage);
                        String couponImageUrl = AppUtils.getCouponImageUrl(coupon);

                        RequestCreator imageLoadRequest = Picasso.with(this.activity)
                                .load(couponImageUrl);
                        // The same placeholder drawable is shown while loading and when the load
                        // fails.
                        imageLoadRequest.error(R.drawable.img_deal_coupon_placeholder);
                        imageLoadRequest.placeholder(R.drawable.img_deal_coupon_placeholder);
                        imageLoadRequest.into(((ImageLayoutViewHolder) holder).iconImage);
                    } else {
                        Logger.log("I", "CouponImage image url null");
                    }
                } catch (Exception ex) {
                    Logger.log("E", "ERROR " + ex.getMessage());
                }
            }
            ((ImageLayoutViewHolder) holder).contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (couponListener != null) {
                        couponListener.onCouponSelected(coupon);
                    }
                }
            });
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {

        if (viewType == 0) {
            this.couponBinding = CouponCardBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
            return new ImageLayoutViewHolder(this.couponBinding);
        } else if (viewType == 1) {
            this.progressBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
            return new ProgressViewHolder(this.progressBinding);
        }
        // Not reached with the current getItemViewType, which only returns 0 or 1.
        return null;
    }

    public interface CouponListener {

        void loadMore();

        void onCouponSelected(PayableCoupon coupon);
    }
}
