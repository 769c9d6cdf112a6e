/*
 * Shows deals as cards in a RecyclerView, with each null entry in the list drawn as a progress row
 * whose bar is hidden. Two dealId values work as markers: "empty" turns the card into a no-deals
 * message and "-999" into a show-all panel. Any other deal fills in vendor name, distance, like
 * count, heart icon and two images loaded with Picasso. Taps on the card, the show-all panel and
 * the like button report the bound position, tagged "feature", to the CouponActionListener. The
 * scroll listener reads the manager given to setLayoutManager, so that call must come before any
 * scrolling.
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
import com.syrovex.digital.payApp.binding.DealsCardBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.deals.Deal;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.ConstraintCardViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;

import java.util.ArrayList;
import java.util.List;

public class DealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams
{

    private final Context context;
    /**
     * Set by the scroll listener once the end-of-list check passes. While it is true, later scroll
     * events skip the check.
     */
    private boolean isLoading;
    private ViewEventListener listener;
    private CouponActionListener dealActions;
    private ArrayList<Deal> deals;
    private LinearLayoutManager layoutManager;
    private int lastVisibleItem;
    private int firstVisibleItem;
    /**
     * How many rows past the last visible one still count as near the end. With 20 items and row
     * 15 last visible, 20 <= 15 + 5 passes.
     */
    private int visibleThreshold = 5;

    /**
     * Reassigned on every card inflation, so it only refers to the most recently created card.
     */
    private DealsCardBinding featureBinding;
    private ProgressLayoutBinding loaderBinding;

    public DealsAdapter(Context context, ViewEventListener listener, boolean isSearchResult, CouponActionListener couponActionListener)
    {
        this.context = context;
        this.listener = listener;
        this.deals = new ArrayList<>();
        this.dealActions = couponActionListener;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show until this is called again. The old contents are replaced, not appended to. A null list
     * makes addAll throw NullPointerException. Null entries are kept and become progress rows.
     */
    public void setItems(List<Deal> transactions)
    {
        deals.clear();
        deals.addAll(transactions);
        notifyDataSetChanged();
        Logger.log("I", "------------->>>>");
    }

    public void setLayoutManager(LinearLayoutManager layoutManager)
    {
        this.layoutManager = layoutManager;
    }

    /**
     * Each call adds one more listener, so calling this twice checks twice on every scroll.
     */
    public void setRecyclerView(RecyclerView recyclerView)
    {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                // firstVisibleItem holds the total item count here, not a position, and the check
                // below compares it with the last visible position.
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                if (!isLoading)
                {
                    // Example: 20 items with position 12 last visible gives 20 <= 17, which fails.
                    // Once position 15 is reached, 20 <= 20 passes and isLoading is set.
                    if ((firstVisibleItem) <= lastVisibleItem + visibleThreshold)
                    {
                        if (listener != null)
                        {
                        }
                        isLoading = true;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Guards against a null list, although the constructor always creates one.
        return deals == null ? 0 : deals.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // A null entry gives type 1, the progress row, and any deal gives type 0, the card. These
        // numbers must match the checks in onCreateViewHolder.
        return deals.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        if (holder instanceof ConstraintCardViewHolder)
        {
            Deal model = deals.get(position);
            // equals is called on dealId, so every non-null deal needs a non-null dealId.
            if (model.dealId.equals("empty"))
            {
                ConstraintCardViewHolder constraintCardViewHolder = (ConstraintCardViewHolder) holder;
                // Each branch sets all three layouts because holders are reused, and a panel left
                // visible by an earlier deal would otherwise stay on screen.
                constraintCardViewHolder.emptyLayout.setVisibility(View.VISIBLE);
                constraintCardViewHolder.showAllLayout.setVisibility(View.GONE);
                constraintCardViewHolder.listLayout.setVisibility(View.GONE);
                constraintCardViewHolder.emptyText.setText(context.getResources().getString(R.string.deals_no_feature_deals));
            } else if (model.dealId.equals("-999"))
            {
                ConstraintCardViewHolder constraintCardViewHolder = (ConstraintCardViewHolder) holder;
                constraintCardViewHolder.showAllLayout.setVisibility(View.VISIBLE);
                constraintCardViewHolder.listLayout.setVisibility(View.GONE);
                constraintCardViewHolder.emptyLayout.setVisibility(View.GONE);
            } else
            {
                ConstraintCardViewHolder constraintCardViewHolder = (ConstraintCardViewHolder) holder;
                constraintCardViewHolder.showAllLayout.setVisibility(View.GONE);
                constraintCardViewHolder.listLayout.setVisibility(View.VISIBLE);
                constraintCardViewHolder.emptyLayout.setVisibility(View.GONE);
                // Texts fall back to "" rather than being left alone, so a reused card never keeps
                // the previous deal's vendor, distance or like count.
                if (model.outlet != null && model.outlet.name != null)
                {
                    constraintCardViewHolder.vendorNameText.setText(model.outlet.name);
                } else
                {
                    constraintCardViewHolder.vendorNameText.setText("");
                }
                String distance = model.distance;
                Logger.log("I", "DEALDISTANCE " + distance);
                if (distance != null)
                {
                    // The distance string is parsed with Double.valueOf, so any non-numeric value
                    // throws NumberFormatException during binding.
                    constraintCardViewHolder.distanceText.setText(AppUtils.formatDistance(Double.valueOf(distance)));
                } else
                {
                    constraintCardViewHolder.distanceText.setText("");
                }
                if (model.likeCount != null)
                {
                    constraintCardViewHolder.actionButton.setText(model.likeCount);
                } else
                {
                    constraintCardViewHolder.actionButton.setText("");
                }

                if (model.liked != null)
                {
                    // Only the exact lowercase "true" shows the filled heart. A null liked value
                    // shows the idle one.
                    if ("true".equals(model.liked))
                    {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_solo_heart_clicked);
                        constraintCardViewHolder.actionButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    } else
                    {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_solo_heart_idle);
                        constraintCardViewHolder.actionButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                } else
                {
                    ButtonStyles.applyHeartIdle(constraintCardViewHolder.actionButton, context);
                }
                // This Merchant exists only as input to getMerchantImageUrl, built from the deal's
                // uuid and image instead of a real merchant.
                Merchant dealLogo = new Merchant();
                dealLogo.uuid = model.uuid;
                dealLogo.logo = model.dealImage;
                String uri = AppUtils.getMerchantImageUrl(dealLogo);
                RequestCreator imageRequest = Picasso.with(context).load(uri);
                // If the load fails, the coupon placeholder is shown in place of the image.
                imageRequest.error(R.drawable.img_deal_coupon_nearby_placeholder);
                imageRequest.into(constraintCardViewHolder.dealImage);
                if (model.outlet != null)
                {
                    Merchant uuid = new Merchant();
                    uuid.uuid = model.outlet.uuid;
                    uuid.logo = model.outlet.logo;
                    String vendorUri = AppUtils.getMerchantImageUrl(uuid);
                    RequestCreator vendorRequest = Picasso.with(context).load(vendorUri);
                    vendorRequest.error(R.drawable.ic_filter_all);
                    vendorRequest.into(constraintCardViewHolder.vendorLogo);
                } else
                {
                    // Cancelling first stops a Picasso load still running for a reused view from
                    // finishing later and covering the placeholder.
                    Picasso.with(context).cancelRequest(constraintCardViewHolder.vendorLogo);
                    constraintCardViewHolder.vendorLogo.setImageResource(R.drawable.ic_filter_all);
                }
            }

            // The three listeners are set for every deal, including both marker cases. Each
            // reports the position given to this bind call, not one looked up when the tap
            // happens.
            ConstraintCardViewHolder constraintCardViewHolder = (ConstraintCardViewHolder) holder;
            constraintCardViewHolder.listLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dealActions.onDealClicked(position, "feature");
                }
            });

            constraintCardViewHolder.showAllLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dealActions.onDealClicked(position, "feature");
                }
            });

            constraintCardViewHolder.actionButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dealActions.onDealLiked(position, "feature");
                }
            });

        } else if (holder instanceof ProgressViewHolder)
        {
            ProgressViewHolder progress = (ProgressViewHolder) holder;
            // The progress row is bound with its bar hidden.
            progress.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Only types 0 and 1 are produced by getItemViewType. Any other value returns null.
        if (viewType == 0)
        {
            featureBinding = DealsCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ConstraintCardViewHolder(featureBinding);
        } else if (viewType == 1)
        {
            loaderBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ProgressViewHolder(loaderBinding);
        }
        return null;
    }
}
