/*
 * Binds a paged list of Deal cards, with null entries shown as a progress footer. Each card shows
 * the outlet name, distance, like count and liked state, the deal image and the outlet logo.
 * setItems replaces the whole list. The scroll listener from addLoadMoreListener, once within
 * visibleThreshold of the end, calls the ViewEventListener's onCancelled and sets loading, which
 * stays set until resetLoadingState. setLayoutManager must be called before the first scroll
 * event. Taps on a card and on its like button go to the DealActionListener.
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
import com.syrovex.digital.payApp.app.listener.DealActionListener;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.ConstraintCardViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;

import java.util.ArrayList;
import java.util.List;

public class DealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    /**
     * The adapter owns this list: setItems copies into it, so a later change to the caller's list
     * does not alter the display.
     */
    private ArrayList<Deal> items;

    private ProgressLayoutBinding footerBinding;
    private DealsCardBinding itemBinding;

    private boolean loading ;
    private int visibleThreshold = 5;
    private int lastVisibleItem, firstVisibleItem;

    private LinearLayoutManager layoutManager;
    private DealActionListener actionListener;
    private ViewEventListener loadMoreCallback;


    public DealAdapter(Context c,ViewEventListener loadMoreCallback,boolean loading, DealActionListener actionListener) {
        this.context = c;
        this.loadMoreCallback = loadMoreCallback;
        this.items = new ArrayList<>();
        this.actionListener = actionListener;
    }


    /**
     * deals must be non-null, or addAll throws. Any null entry in it becomes a progress footer
     * row.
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
     * Must be called once a requested page has arrived, or the scroll listener never requests
     * another.
     */
    public void resetLoadingState(){
        loading = false;
    }
    public void addLoadMoreListener(RecyclerView recyclerView){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // firstVisibleItem holds the total item count. With 30 items and the last visible
                // position at 25, 30 <= 25 + 5 triggers a request.
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                if (!loading && (firstVisibleItem <= (lastVisibleItem + visibleThreshold))) {
                    // The minimum amount of items to have below your current scroll position
                    // before loading more.

                    if (null != loadMoreCallback)
                        loadMoreCallback.onCancelled();
                    // Set after the callback so that later scroll events skip the request until
                    // resetLoadingState clears it.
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
            // Null entries map to type 1 (progress footer) and all others to type 0 (deal card),
            // matching onCreateViewHolder.
            return items.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConstraintCardViewHolder) {
            // A deal without an outlet gets no outlet name, logo or coordinates.
            final Deal deal = items.get(position);
            String outletName = deal.outlet != null ? deal.outlet.name : null;
            // Both branches set the text, so a recycled card never keeps the previous deal's
            // outlet name.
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
            // A null or empty like count clears the button text.
            if (likes != null && likes.length() > 0) {
                ((ConstraintCardViewHolder) holder).actionButton.setText(likes);
            }else{
                ((ConstraintCardViewHolder) holder).actionButton.setText("");
            }


            String liked = deal.liked;
            Logger.log("I","Deal liked parameter "+liked);
            if (liked != null && liked.length() > 0) {
                if (liked != null) {
                    // Only the exact lowercase "true" shows the clicked heart, and any other
                    // non-empty value shows the idle one. A null or empty value shows the idle
                    // one too.
                    if ("true".equals(liked)) {
                        Drawable img = context.getResources().getDrawable(R.drawable.ic_solo_heart_clicked);
                        ((ConstraintCardViewHolder) holder).actionButton.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    } else {
                        Drawable img = context.getResources().getDrawable(R.drawable.ic_solo_heart_idle);
                        ((ConstraintCardViewHolder) holder).actionButton.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    }
                }
            }else{
                // A null or empty liked value is styled through ButtonStyles instead of the direct
                // drawable calls above.
                ButtonStyles.applyHeartIdle(((ConstraintCardViewHolder) holder).actionButton, context);
            }


            ((ConstraintCardViewHolder)holder).listLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        String dealId = deal.dealId;
                        // Coordinates are null when the deal has no outlet. actionListener is
                        // called without a null check, so one must be supplied to the constructor.
                        String latitude = deal.outlet != null ? deal.outlet.latitude : null;
                        String longitude = deal.outlet != null ? deal.outlet.longitude : null;

                            actionListener.onDealClick(dealId, latitude, longitude);


                }
            });

            ((ConstraintCardViewHolder) holder).actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position from this bind and the source tag "nearby" tell the listener
                    // which card's like button was tapped.
                    actionListener.onLikeClick(position,"nearby");

                }
            });



                // A temporary Merchant carries the deal's uuid and image, so that
                // getMerchantImageUrl, which takes a Merchant, can build the deal image URL.
                Merchant imgMerchant = new Merchant();
                imgMerchant.uuid = deal.uuid;
                imgMerchant.logo = deal.dealImage;
                String urlString = AppUtils.getMerchantImageUrl(imgMerchant);

                RequestCreator req1 = Picasso.with(context).load(urlString);
                // If the load fails, Picasso shows the placeholder drawable.
                req1.error(R.drawable.img_deal_coupon_nearby_placeholder);
                req1.into(((ConstraintCardViewHolder) holder).dealImage );



            if (deal.outlet != null) {
                Merchant imgOutlet = new Merchant();
                imgOutlet.uuid = deal.outlet.uuid;
                imgOutlet.logo = deal.outlet.logo;
                String outletUrl = AppUtils.getMerchantImageUrl(imgOutlet);

                RequestCreator req = Picasso.with(context).load(outletUrl);
                req.error(R.drawable.ic_filter_all);
                req.into(((ConstraintCardViewHolder) holder).vendorLogo);
            }else{
                // Cancelling first stops a pending load from an earlier bind of this recycled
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
