/*
 * Shows coupon packs as cards with a price and an image, with a progress row for each null entry,
 * and asks for more data when scrolling nears the end. setCoupons copies the given packs into the
 * adapter's own list and redraws every row. The listener added by attachLoadMoreListener reads the
 * layout manager, so setLayoutManager must come first. After a request fires, loadingMore blocks
 * more until resetLoadingMore. Card taps go to the CouponActionListener, and load requests go to
 * the ViewEventListener.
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
import com.syrovex.digital.payApp.api.coupon.CouponPack;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;
import com.syrovex.digital.payApp.binding.CouponCardBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.h.holder.StatusImageViewHolder;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {
    public static final String TAG = "o1";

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
     * Created in the constructor and only cleared and refilled by setCoupons, so it is never null.
     */
    private ArrayList<CouponPack> coupons;

    private ViewEventListener loadMoreListener;
    private CouponActionListener couponActionListener;

    private LinearLayoutManager layoutManager;

    /**
     * Overwritten by each onCreateViewHolder, so only the latest bindings are kept.
     */
    private CouponCardBinding couponBinding;
    private ProgressLayoutBinding footerBinding;

    public CouponAdapter(Context context, ViewEventListener loadMoreListener, boolean showProgress,CouponActionListener couponActionListener) {
        this.context = context;
        this.loadMoreListener = loadMoreListener;
        this.coupons = new ArrayList<>();
        this.couponActionListener = couponActionListener;
    }

    public void setCoupons(List<CouponPack> coupons) {
        // A null argument makes addAll throw after the old packs are already cleared.
        this.coupons.clear();
        this.coupons.addAll(coupons);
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
                    // Example: 20 items with position 15 last visible gives 20 <= 20 and fires;
                    // position 14 gives 20 <= 19 and waits. With no visible row the position is
                    // -1, so four or fewer items fire at once.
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
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public int getItemViewType(int position) {
        // null entries show the progress footer
        return coupons.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 are the only ones getItemViewType returns, so the null return is not
        // reached.
        if (viewType == 0) {
            couponBinding =
                    CouponCardBinding.inflate(LayoutInflater.from(parent.getContext()
                    ), parent, false);
            return  new StatusImageViewHolder(couponBinding);
        } else if (viewType == 1)  {
            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ProgressViewHolder(footerBinding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof StatusImageViewHolder) {
            final CouponPack couponPack = coupons.get(position);
            if (couponPack != null) {
                Logger.log("I",TAG+" inside coupon adapter ");

                // A null isFreeCoupon skips the price block, so priceText keeps whatever this
                // reused holder last showed. Only the exact, case-sensitive "Y" shows the
                // free-coupon title.
                String isFreeCoupon = couponPack.isFreeCoupon;
                try {
                    Logger.log("I",TAG+" showing copupon price");
                    if(isFreeCoupon != null){
                        if("Y".equals(isFreeCoupon)){
                            String text = context.getResources().getString(R.string.free_coupon_title);
                            ((StatusImageViewHolder) holder).priceText.setText(text);
                        }else{
                            // Only the first couponValueList entry is shown. An empty list or a
                            // non-numeric amount throws; the catch logs it and hides the title.
                            String couponamount = couponPack.couponValueList.get(0).amount;
                            // A null currency object throws here as well, and the catch hides
                            // priceText.
                            String currency = couponPack.couponValueList.get(0).currency.currencySymbol;
                           // Example: amount "250" with symbol "Rs" gives "Rs " plus
                           // AppUtils.formatAmount(250.0, 2, true), while a null symbol uses the
                           // fixed " LKR " prefix instead. A null amount sets no text, yet
                           // priceText is still made visible.
                           if(couponamount != null && currency != null){
                               String amount = currency+" "+AppUtils.formatAmount(Double.valueOf(couponamount),2,true);
                               ((StatusImageViewHolder) holder).priceText.setText(amount);
                           }
                            else if(currency == null && couponamount != null){
                                String amount = " LKR "+AppUtils.formatAmount(Double.valueOf(couponamount),2,true);
                                ((StatusImageViewHolder) holder).priceText.setText(amount);
                            }

                        }
                        ((StatusImageViewHolder) holder).priceText.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    // GONE also drops the view's space, so the card lays out as if it had no
                    // price.
                    Logger.log("E","ERROR "+e.getMessage());
                    ((StatusImageViewHolder) holder).priceText.setVisibility(View.GONE);
                }

                // Only couponImage is checked for null, but the URL is built by getOfferImageUrl
                // from the whole pack. A failed load shows img_deal_coupon_placeholder, and with a
                // null image no request is made and iconImage keeps its drawable.
                String couponImage = couponPack.couponImage;
                try {
                    Logger.log("I",TAG+" showing copupon image");
                    if(couponImage != null) {
                        Logger.log("I", "CouponImage image url " + couponImage);
                        String billImage = AppUtils.getOfferImageUrl(couponPack);
                        Glide.with(context)
                                .load(billImage)
                                .error(R.drawable.img_deal_coupon_placeholder)
                                .into(((StatusImageViewHolder) holder).iconImage);
                    }else{
                        Logger.log("I", "CouponImage image url null");
                    }
                }catch (Exception e){
                    Logger.log("E","ERROR "+e.getMessage());
                }
            }

            ((StatusImageViewHolder) holder).contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // couponActionListener is called without a null check and gets the pack
                    // captured at this bind.
                    couponActionListener.onCouponClicked(couponPack);
                }
            });
        } else if (holder instanceof ProgressViewHolder) {

            ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        }
    }
}
