/*
 * Binds a paged, vertical list of Deal cards in which a deal whose dealId is "empty" acts as a
 * no-results placeholder. On each bind the CouponActionListener is told whether to show the empty
 * view or the list. setItems replaces the list. setRecyclerView attaches a scroll listener that,
 * near the end, calls the ViewEventListener's onCancelled and sets loading until setLoaded clears
 * it. setLayoutManager must be called before the first scroll event. Taps on a card open its
 * details, and taps on the like button go to onDealLiked.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.deals.Deal;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.binding.DealsCardBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.ConstraintCardViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;

import java.util.ArrayList;
import java.util.List;

public class VerticalDealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    /**
     * The adapter owns this list: setItems copies the caller's deals into it.
     */
    private ArrayList<Deal> items;

    private ProgressLayoutBinding footerBinding;
    private DealsCardBinding itemBinding;

    private boolean loading ;
    private int visibleThreshold = 5;
    private int lastVisibleItem, firstVisibleItem;

    private LinearLayoutManager layoutManager;
    private CouponActionListener actionListener;
    private ViewEventListener loadMoreCallback;


    public VerticalDealAdapter(Context c, ViewEventListener loadMoreCallback, boolean loading, CouponActionListener actionListener) {
        this.context = c;
        this.loadMoreCallback = loadMoreCallback;
        this.items = new ArrayList<>();
        this.actionListener = actionListener;
    }


    /**
     * deals must be non-null, or addAll throws. A null entry becomes a progress footer, and an
     * entry with dealId "empty" becomes the placeholder card.
     */
    public void setItems(List<Deal> deals) {
        items.clear();
        items.addAll(deals);
        notifyDataSetChanged();
        Logger.log("I", "------------->>>>");
    }

    public void setLayoutManager(LinearLayoutManager manager){
        this.layoutManager = manager;
    }

    /**
     * Must be called after each page arrives, or no further page is requested.
     */
    public void setLoaded(){
        loading = false;
    }
    public void setRecyclerView(RecyclerView recyclerView){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // firstVisibleItem holds the total item count. With 12 items and the last visible
                // position at 7, 12 <= 7 + 5 triggers a request.
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                if (!loading && (firstVisibleItem <= (lastVisibleItem + visibleThreshold))) {
                    // The minimum amount of items to have below your current scroll position
                    // before loading more.

                    if (null != loadMoreCallback)
                        loadMoreCallback.onCancelled();
                    // Set after the callback so that repeated scroll events do not fire it again
                    // before setLoaded.
                    loading = true;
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
            // Null entries are type 1 (progress footer) and all others type 0 (card), and the
            // placeholder deal is a card too.
            return items.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConstraintCardViewHolder) {
            final Deal deal = items.get(position);

            // A deal whose dealId is "empty" is a placeholder: only emptyLayout shows and the
            // listener is told to show its empty view. dealId must be non-null or equals throws.
            if(deal.dealId.equals("empty")){
                ((ConstraintCardViewHolder) holder).emptyLayout.setVisibility(View.VISIBLE);
                ((ConstraintCardViewHolder) holder).showAllLayout.setVisibility(View.GONE);
                ((ConstraintCardViewHolder) holder).listLayout.setVisibility(View.GONE);

                // Runs on every bind of the placeholder, so the host can receive this call many
                // times as the row is recycled.
                actionListener.showNoSearchResults();

            }else{

                // Runs for each real card bound, so the host is told to show the list on every
                // bind.
                actionListener.showDealsList();
                // A real deal without an outlet gets no outlet name, logo or coordinates.
                String outletName = deal.outlet != null ? deal.outlet.name : null;

                ((ConstraintCardViewHolder) holder).showAllLayout.setVisibility(View.GONE);
                ((ConstraintCardViewHolder) holder).listLayout.setVisibility(View.VISIBLE);
                ((ConstraintCardViewHolder) holder).emptyLayout.setVisibility(View.GONE);
                // All three layouts and the text are set in both branches, because a recycled
                // holder may last have shown the placeholder or another deal.
                if (outletName != null) {
                    ((ConstraintCardViewHolder) holder).vendorNameText.setText(outletName);
                }else{
                    ((ConstraintCardViewHolder) holder).vendorNameText.setText("");
                }

                String distance = deal.distance;
                // distance is parsed with Double.valueOf, so a non-numeric string throws
                // NumberFormatException during binding.
                if (distance != null) {
                    ((ConstraintCardViewHolder) holder).distanceText.setText(AppUtils.formatDistance(Double.valueOf(distance)));

                }else{
                    ((ConstraintCardViewHolder) holder).distanceText.setText("");
                }

                String likes = deal.likeCount;
                // Unlike DealAdapter, an empty like count is still set as the text. Null clears
                // it.
                if (likes != null) {
                    ((ConstraintCardViewHolder) holder).actionButton.setText(likes);
                }else{
                    ((ConstraintCardViewHolder) holder).actionButton.setText("");
                }


                String liked = deal.liked;
                Logger.log("I","Deal liked parameter "+liked);
                // A null value or an empty string gets the idle heart, because only "true" gets
                // the clicked one.
                if (liked != null) {
                    if (liked != null) {
                        if ("true".equals(liked)) {
                            Drawable img = context.getResources().getDrawable(R.drawable.ic_solo_heart_clicked);
                            ((ConstraintCardViewHolder) holder).actionButton.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                        } else {
                            Drawable img = context.getResources().getDrawable(R.drawable.ic_solo_heart_idle);
                            ((ConstraintCardViewHolder) holder).actionButton.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                        }
                    }
                }else{
                    // Only a null liked value reaches ButtonStyles. An empty string takes the
                    // direct idle-drawable path above.
                    ButtonStyles.applyHeartIdle(((ConstraintCardViewHolder) holder).actionButton, context);
                }
            }


            ((ConstraintCardViewHolder)holder).listLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        String dealId = deal.dealId;
                        // Coordinates are null when the deal has no outlet. actionListener has no
                        // null check, so the constructor must be given one.
                        String latitude = deal.outlet != null ? deal.outlet.latitude : null;
                        String longitude = deal.outlet != null ? deal.outlet.longitude : null;

                            actionListener.openDealDetails(dealId, latitude, longitude);


                }
            });

            ((ConstraintCardViewHolder) holder).actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position from this bind and the source tag "vertical" identify the liked
                    // card to the listener.
                    actionListener.onDealLiked(position,"vertical");

                }
            });



                // The deal image is requested for the placeholder deal too. A temporary Merchant
                // carries the uuid and image for getMerchantImageUrl.
                Merchant imgMerchant = new Merchant();
                imgMerchant.uuid = deal.uuid;
                imgMerchant.logo = deal.dealImage;
                String urlString = AppUtils.getMerchantImageUrl(imgMerchant);


                RequestCreator req1 = Picasso.with(context).load(urlString);
                // If the load fails, Picasso shows the placeholder drawable.
                req1.error(R.drawable.img_deal_coupon_nearby_placeholder);
                req1.into(((ConstraintCardViewHolder) holder).dealImage );



            // deal.outlet is dereferenced here. If it is null, the exception is printed and
            // vendorLogo shows the default icon.
            try {
                Merchant imgOutlet = new Merchant();
                imgOutlet.uuid = deal.outlet.uuid;
                imgOutlet.logo = deal.outlet.logo;
                String outletUrl = AppUtils.getMerchantImageUrl(imgOutlet);

                RequestCreator req = Picasso.with(context).load(outletUrl);
                req.error(R.drawable.ic_filter_all);
                req.into(((ConstraintCardViewHolder) holder).vendorLogo);

            } catch (Exception e) {
                e.printStackTrace();
                // Cancelling stops a pending logo load from an earlier bind of this recycled
                // holder from later replacing the default icon.
                Picasso.with(context).cancelRequest(((ConstraintCardViewHolder) holder).vendorLogo);
                ((ConstraintCardViewHolder) holder).vendorLogo.setImageResource(R.drawable.ic_filter_all);
            }


        }else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            itemBinding = DealsCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
            return new ConstraintCardViewHolder(itemBinding);
        } else if (viewType == 1) {
            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
            return new ProgressViewHolder(footerBinding);
        }
        // getItemViewType only ever produces 0 or 1.
        return null;
    }

}
