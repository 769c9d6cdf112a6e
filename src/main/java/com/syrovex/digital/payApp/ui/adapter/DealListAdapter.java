/*
 * Shows claimed coupons as cards whose status text or expiry date follows each coupon's status,
 * with a progress row for each null entry, and asks for more data when scrolling nears the end.
 * setItems copies the given coupons into the adapter's own list and redraws every row.
 * setLayoutManager must come before the first scroll event reaches the listener from
 * attachLoadMoreListener. After a request fires, loadingMore blocks more until resetLoadingMore.
 * Card taps open details through the ProgressView listener.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.coupon.Coupon;
import com.syrovex.digital.payApp.app.listener.ProgressView;
import com.syrovex.digital.payApp.binding.CouponCardBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.h.holder.StatusImageViewHolder;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.CouponStatus;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class DealListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {


    /**
     * How many items past the last visible position still count as near the end.
     */
    private int loadMoreThreshold = 5;

    /**
     * firstVisibleItem holds the total item count, not a position; both refresh on each scroll
     * event.
     */
    private int firstVisibleItem,lastVisibleItem;

    private final Context context;

    private boolean loadingMore;

    /**
     * Created in the constructor and only cleared and refilled by setItems, so it is never null.
     */
    private ArrayList<Coupon> items;

    private ViewEventListener loadMoreListener;
    private ProgressView dealActionListener;

    private LinearLayoutManager layoutManager;

    /**
     * Overwritten by each onCreateViewHolder, so only the latest bindings are kept.
     */
    private CouponCardBinding couponBinding;
    private ProgressLayoutBinding footerBinding;

    public DealListAdapter(Context context, ViewEventListener loadMoreListener, boolean showProgress,ProgressView dealActionListener) {
        this.context = context;
        this.loadMoreListener = loadMoreListener;
        this.items = new ArrayList<>();
        this.dealActionListener = dealActionListener;
    }

    /**
     * A null argument makes addAll throw after the old coupons are already cleared.
     */
    public void setItems(List<Coupon> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        Logger.log("I","------------->>>>");
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Call this once a requested page has been added, or no further request is sent.
     */
    public void resetLoadingMore() {
        loadingMore = false;
    }

    public void attachLoadMoreListener(RecyclerView rcv) {
        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled (RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                if (!loadingMore) {
                    // Example: 30 items with position 26 last visible gives 30 <= 31 and fires;
                    // position 24 gives 30 <= 29 and waits.
                    if (firstVisibleItem <= lastVisibleItem + loadMoreThreshold) {
                        if (loadMoreListener != null) {
                            // The load request goes out as the listener's onCancelled call.
                            loadMoreListener.onCancelled();
                        }
                        // Set even without a listener, so later scrolls stay quiet until
                        // resetLoadingMore.
                        loadingMore = true;
                    }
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
        // null entries show the progress footer
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 are the only ones getItemViewType returns, so the null return is not
        // reached.
        if (viewType == 0) {
            couponBinding = CouponCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new StatusImageViewHolder(couponBinding);
        } else if (viewType == 1)  {
            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ProgressViewHolder(footerBinding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof StatusImageViewHolder) {
            final Coupon coupon = items.get(position);
            // A card row needs a non-null coupon with a non-null couponStatus, because value is
            // read from it directly.
            String status = coupon.couponStatus.value;
            String expirtDate = coupon.expiryDay;
            // Each status is compared, ignoring case, with the toString of a CouponStatus
            // constant. CLAIMED shows the expiry day and hides statusText, while REDEEMED and
            // EXPIRED show fixed text and hide the date. A null or unmatched status changes
            // neither view, so both keep what this reused holder last showed.
            if (status != null) {
                if (CouponStatus.CLAIMED.toString().equalsIgnoreCase(status)) {
                    ((StatusImageViewHolder) holder).dateText.setText(expirtDate);
                    ((StatusImageViewHolder) holder).dateText.setVisibility(View.VISIBLE);
                    ((StatusImageViewHolder) holder).statusText.setVisibility(View.GONE);
                }

                if (CouponStatus.REDEEMED.toString().equalsIgnoreCase(status)) {
                    ((StatusImageViewHolder) holder).statusText.setText("Redeemed");
                    ((StatusImageViewHolder) holder).dateText.setVisibility(View.GONE);
                    ((StatusImageViewHolder) holder).statusText.setVisibility(View.VISIBLE);
                }
                if (CouponStatus.EXPIRED.toString().equalsIgnoreCase(status)) {
                    ((StatusImageViewHolder) holder).statusText.setText("Expired");
                    ((StatusImageViewHolder) holder).statusText.setVisibility(View.VISIBLE);
                    ((StatusImageViewHolder) holder).dateText.setVisibility(View.GONE);
                }
            }
            if (coupon != null) {
                // The URL comes from AppUtils.getCouponImageUrl on the whole coupon, and a failed
                // load shows img_deal_coupon_placeholder.
                String couponImage = AppUtils.getCouponImageUrl(coupon);

                Glide.with(context)
                        .load(couponImage)
                        .error(R.drawable.img_deal_coupon_placeholder)
                        .into(((StatusImageViewHolder) holder).iconImage);
            }


            ((StatusImageViewHolder) holder).contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dealActionListener is called without a null check and gets the coupon
                    // captured at this bind.
                    dealActionListener.openClaimedCouponDetails(coupon);
                }
            });

        } else if (holder instanceof ProgressViewHolder) {

            ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        }
    }

}
