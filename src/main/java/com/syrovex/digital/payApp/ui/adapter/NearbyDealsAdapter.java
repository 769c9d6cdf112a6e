/*
 * Shows nearby deals as cards, turning two marker dealId values into an empty-state card and a
 * show-all card; null entries get a progress row that stays hidden. setItems copies the given
 * deals into the adapter's own list and redraws every row. Each real deal binds an outlet name, a
 * distance, a like count with a heart style, and two images loaded through Picasso. Taps and likes
 * reach the CouponActionListener as a position and the tag "nearby", not as the deal.
 * setLayoutManager must come before the first scroll event reaches the listener from
 * setRecyclerView.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;
import com.syrovex.digital.payApp.binding.DealsCardBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.deals.Deal;
import com.syrovex.digital.payApp.h.holder.ConstraintCardViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class NearbyDealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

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
    /**
     * Set by the scroll listener once the end is near; while true, the check is skipped.
     */
    private boolean loadingMore;
    /**
     * Created in the constructor and only cleared and refilled by setItems, so it is never null.
     */
    private ArrayList<Deal> deals;
    private ViewEventListener loadMoreListener;
    private CouponActionListener dealActionListener;
    private LinearLayoutManager layoutManager;

    /**
     * Overwritten by each onCreateViewHolder, so only the latest bindings are kept.
     */
    private DealsCardBinding dealBinding;
    private ProgressLayoutBinding footerBinding;

    public NearbyDealsAdapter(Context context, ViewEventListener loadMoreListener, boolean showProgress,CouponActionListener dealActionListener) {
        this.context = context;
        this.loadMoreListener = loadMoreListener;
        this.deals = new ArrayList<>();
        this.dealActionListener = dealActionListener;
    }

    /**
     * Later changes to the caller's list are not shown without another setItems call, and a null
     * argument throws after the old deals are cleared.
     */
    public void setItems(List<Deal> deals) {
        this.deals.clear();
        this.deals.addAll(deals);
        notifyDataSetChanged();
        Logger.log("I","------------->>>>");
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setRecyclerView(RecyclerView rcv) {
        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled (RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                if (!loadingMore) {
                    // Example: 12 items with position 7 last visible gives 12 <= 12, which sets
                    // loadingMore; at position 6, 12 <= 11 does not.
                    if (firstVisibleItem <= lastVisibleItem + loadMoreThreshold) {
                        if (loadMoreListener != null) {
                        }
                        loadingMore = true;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return deals == null ? 0 : deals.size();
    }

    @Override
    public int getItemViewType(int position) {
        // null entries show the progress footer
        return deals.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 are the only ones getItemViewType returns, so the null return is not
        // reached.
        if (viewType == 0) {
            dealBinding = DealsCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return  new ConstraintCardViewHolder(dealBinding);
        } else if (viewType == 1)  {
            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ProgressViewHolder(footerBinding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ConstraintCardViewHolder) {
            // A card row only comes from a non-null entry, since getItemViewType sends nulls to
            // the progress row. Each of the three branches sets all three layouts, so a reused
            // holder never keeps a layout shown for its previous deal.
            final Deal deal = deals.get(position);
            // A dealId of "empty" shows only emptyLayout with the no-nearby-deals text. A dealId
            // of "-999" shows only showAllLayout. Any other value is drawn as a real deal in
            // listLayout. dealId must be non-null here, because equals is called on it.
            if(deal.dealId.equals("empty")){
                ((ConstraintCardViewHolder) holder).emptyLayout.setVisibility(View.VISIBLE);
                ((ConstraintCardViewHolder) holder).showAllLayout.setVisibility(View.GONE);
                ((ConstraintCardViewHolder) holder).listLayout.setVisibility(View.GONE);
                ((ConstraintCardViewHolder) holder).emptyText.setText(context.getResources().getString(R.string.deals_no_nearby_deals));
            }
            else if(deal.dealId.equals("-999")){
                ((ConstraintCardViewHolder) holder).showAllLayout.setVisibility(View.VISIBLE);
                ((ConstraintCardViewHolder) holder).listLayout.setVisibility(View.GONE);
                ((ConstraintCardViewHolder) holder).emptyLayout.setVisibility(View.GONE);
            }


            else{
                ((ConstraintCardViewHolder) holder).showAllLayout.setVisibility(View.GONE);
                ((ConstraintCardViewHolder) holder).listLayout.setVisibility(View.VISIBLE);
                ((ConstraintCardViewHolder) holder).emptyLayout.setVisibility(View.GONE);

                // The outlet name is set only when it is non-empty. A missing outlet or name is
                // caught, and the text stays empty.
                ((ConstraintCardViewHolder) holder).vendorNameText.setText("");
                try {
                    // A null outlet throws here and lands in the catch, so vendorNameText keeps
                    // the empty text set just above.
                    String outlet = deal.outlet.name;
                    if(outlet != null && outlet.length() > 0){
                        ((ConstraintCardViewHolder) holder).vendorNameText.setText(outlet);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


                // distance must be null or a number string: "1.25" becomes 1.25 for
                // AppUtils.formatDistance, while a non-numeric value throws NumberFormatException,
                // which nothing here catches. A null distance clears the text.
                String distance = deal.distance;
                Logger.log("I","DEALDISTANCE "+distance);
                if(distance != null){
                    double distanceNumber = Double.valueOf(distance);
                    ((ConstraintCardViewHolder) holder).distanceText.setText(AppUtils.formatDistance(distanceNumber));
                }else{
                    ((ConstraintCardViewHolder) holder).distanceText.setText("");
                }

                // A missing or empty like count clears the button's text.
                String likes = deal.likeCount;
                // The count is the button's own label, so it shares actionButton with the heart
                // style applied below.
                if(likes != null && likes.length() > 0){
                    ((ConstraintCardViewHolder) holder).actionButton.setText(likes);
                }else{
                    ((ConstraintCardViewHolder) holder).actionButton.setText("");
                }

                // Only the exact string "true" applies the clicked heart, and any other non-empty
                // value applies the idle one. A null or empty value also applies the idle one.
                String isLiked = deal.liked;
                Logger.log("I","Deal liked parameter "+isLiked);
                if(isLiked != null && isLiked.length() > 0){
                    if(isLiked != null){
                        // The comparison is case-sensitive, so "TRUE" applies the idle heart.
                        if("true".equals(isLiked)){
                            ButtonStyles.applyHeartClicked(((ConstraintCardViewHolder) holder).actionButton,context);
                        }else{
                            ButtonStyles.applyHeartIdle(((ConstraintCardViewHolder) holder).actionButton,context);
                        }

                    }
                }else{
                    ButtonStyles.applyHeartIdle(((ConstraintCardViewHolder) holder).actionButton,context);
                }

                // getMerchantImageUrl takes a Merchant, so each uuid and logo pair is wrapped in a
                // new one. The first pair comes from the deal itself and goes to dealImage;
                // merchant1 comes from the deal's outlet and goes to vendorLogo.
                final Merchant merchant = new Merchant();
                merchant.uuid = deal.uuid;
                merchant.logo = deal.dealImage;
                String dealImage = AppUtils.getMerchantImageUrl(merchant);
                // A failed load of the deal image shows img_deal_coupon_nearby_placeholder.
                RequestCreator request = Picasso.with(this.context).load(dealImage);
                request.error(R.drawable.img_deal_coupon_nearby_placeholder);
                request.into(((ConstraintCardViewHolder) holder).dealImage);
                // With an outlet, its logo loads into vendorLogo, and ic_filter_all shows if the
                // load fails.
                if (deal.outlet != null) {
                    final Merchant merchant1 = new Merchant();
                    merchant1.uuid = deal.outlet.uuid;
                    merchant1.logo = deal.outlet.logo;
                    String dealOuttletImage = AppUtils.getMerchantImageUrl(merchant1);
                    RequestCreator request2 = Picasso.with(this.context).load(dealOuttletImage);
                    request2.error(R.drawable.ic_filter_all);
                    request2.into(((ConstraintCardViewHolder) holder).vendorLogo);
                } else {
                    // Cancelling first stops a load started by an earlier bind of this reused view
                    // from replacing the fallback icon when it finishes.
                    Picasso.with(this.context).cancelRequest(((ConstraintCardViewHolder) holder).vendorLogo);
                    ((ConstraintCardViewHolder) holder).vendorLogo.setImageResource(R.drawable.ic_filter_all);
                }

            }

            ((ConstraintCardViewHolder) holder).listLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dealActionListener is called without a null check and receives the position
                    // captured at this bind.
                    dealActionListener.onDealClicked(position,"nearby");
                }
            });

            ((ConstraintCardViewHolder) holder).showAllLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the same position and tag as a tap on listLayout, so the two taps look
                    // alike to the listener.
                    dealActionListener.onDealClicked(position,"nearby");
                }
            });

            ((ConstraintCardViewHolder) holder).actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Likes send onDealLiked with the same position and tag. This adapter restyles
                    // the heart only during a bind, for example after setItems.
                    dealActionListener.onDealLiked(position,"nearby");
                }
            });

        } else if (holder instanceof ProgressViewHolder) {

            ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
        }
    }
}
