/*
 * Shows outlets in a grid, each with a name and logo, with null entries drawn as progress rows,
 * and asks a listener for the next page as the user scrolls near the end. setLayoutManager must be
 * called before the scroll callback fires, because onScrolled reads the grid manager without a
 * null check. After onLoadMore, the owner must call resetLoading once the page has arrived, or no
 * further request is sent. Tapping a card passes its outlet to onCouponClick.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.binding.RowDirectMerchantListItemBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.outlet.OutletInfo;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.ImageCardViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;

import java.util.List;

public class CouponAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    /**
     * Held by reference; a null element marks a progress row at that position, and a null list
     * gives zero items.
     */
    private List<OutletInfo> merchants;
    private GridLayoutManager layoutManager;
    /**
     * True from the moment onLoadMore is triggered until resetLoading is called, so only one page
     * request is outstanding at a time.
     */
    private boolean loading;
    /**
     * How many positions before the end the next page is requested.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, visibleItemCount;
    private Activity activity;
    private RowDirectMerchantListItemBinding couponBinding;
    private ProgressLayoutBinding progressBinding;

    private CouponListener listener;

    public CouponAdapter2(Activity activity, List<OutletInfo> merchants) {
        this.activity = activity;
        this.merchants = merchants;
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void resetLoading() {
        loading = false;
    }

    public void setListener(CouponListener listener) {
        this.listener = listener;
    }

    public void addScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 20 items and last visible position 15, 20 <= 15 + 5 holds, so
                // onLoadMore is sent; at position 14 the test is 20 <= 19 and nothing happens.
                visibleItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (!loading && visibleItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (listener != null) listener.onLoadMore();
                    // Set even when no listener is attached, so no further trigger happens until
                    // resetLoading.
                    loading = true;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return merchants == null ? 0 : merchants.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is an outlet card, and type 1 is a null placeholder shown as a progress row.
        return merchants.get(position) != null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageCardViewHolder) {
            final OutletInfo merchant = merchants.get(position);
            if (merchant != null) {
                String name = merchant.outletName;
                ((ImageCardViewHolder) holder).titleText.setText(name);
                try {
                    Logger.log("I", " showing copupon image");
                    // AppUtils turns the logo name into a full image address. Glide caches the
                    // image on disk but skips the memory cache, and shows the default merchant
                    // icon if loading fails.
                    final String imageUrl = AppUtils.getStaticImageUrl(merchant.merchantLogo);
                    com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(imageUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).skipMemoryCache(true)
                            .error(R.drawable.ic_merchant_default).into(((ImageCardViewHolder) holder).iconImage);
                } catch (Exception e) {
                    // Any exception while building or loading the image is only logged, and the
                    // card keeps its name text.
                    Logger.log("E", "ERROR "+e.getMessage());
                }
            }
            ((ImageCardViewHolder) holder).contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onCouponClick(merchant);
                }
            });
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            couponBinding = RowDirectMerchantListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ImageCardViewHolder(couponBinding);
        } else if (viewType == 1) {
            progressBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ProgressViewHolder(progressBinding);
        }
        return null;
    }

    public interface CouponListener {
        void onLoadMore();
        void onCouponClick(OutletInfo merchant);
    }

}
