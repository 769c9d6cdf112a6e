/*
 * Shows nearby outlets, each with a logo, a name and a distance button, and shows null entries as
 * a progress footer. setItems copies the given list into the adapter's own list and refreshes the
 * view. Tapping the distance button passes the outlet to DetailsView.showOutletOnMap, but only
 * when the outlet has a distance. The scroll listener calls onCancelled on the ViewEventListener
 * when the end nears, and since its loading flag is never reset here, that call happens at most
 * once per adapter.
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
import com.syrovex.digital.payApp.binding.DealsInfoBranchItemBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.model.outlet.Outlet;
import com.syrovex.digital.payApp.app.listener.DetailsView;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.ImageButtonViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NearbyMerchantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    /**
     * Package-private and created empty in the constructor. It changes only through setItems.
     */
    ArrayList<Outlet> merchants;
    private ViewEventListener listener;
    private DetailsView merchantListener;
    /**
     * firstVisibleItem holds the total item count and lastVisibleItem holds the last visible
     * position.
     */
    private int lastVisibleItem, firstVisibleItem;
    private int threshold = 5;
    private boolean loading;
    private LinearLayoutManager layoutManager;


    private DealsInfoBranchItemBinding itemBinding;
    private ProgressLayoutBinding footerBinding;

    // CONSTRUCTOR

    public NearbyMerchantAdapter(Context context, ViewEventListener listener, boolean b, DetailsView callback) {
        this.context = context;
        this.merchants = new ArrayList<>();
        this.listener = listener;
        this.merchantListener = callback;
    }


    /**
     * Copies the elements, so later changes to itemList do not reach the adapter.
     */
    public void setItems(List<Outlet> itemList) {
        merchants.clear();
        merchants.addAll(itemList);
        notifyDataSetChanged();
        Logger.log("I", "------------->>>>");
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void addScrollListener(RecyclerView rv) {

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 30 items, the call fires once the last visible position reaches
                // 25, because 30 <= 25 + 5.
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // notify the listener once, when the end of the list comes near
                if (!loading && (firstVisibleItem <= lastVisibleItem + threshold)) {
                    if (listener != null) {
                        listener.onCancelled();
                    }
                    loading = true;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (merchants == null) ? 0 : merchants.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are type 1 (footer) and all others are type 0 (outlet row).
        return (merchants.get(position) == null) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        if (i == 0) {
            itemBinding = DealsInfoBranchItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ImageButtonViewHolder(itemBinding);
        } else if (i == 1) {
            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ProgressViewHolder(footerBinding);
        }
        // Any other view type gives null.
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ImageButtonViewHolder) {
            final Outlet outlet = merchants.get(position);

            String title = outlet.name;

            // A null or empty name leaves the reused holder's old label. It also skips the
            // distance block below, so the button keeps its old text too.
            if (title != null && title.length() > 0) {
                ((ImageButtonViewHolder) holder).labelText.setText(title);
            }

            if (title != null && title.length() > 0) {
                String miles = outlet.distance;
                // The distance is a string parsed with Double.valueOf, so a non-numeric value
                // throws NumberFormatException. A null distance clears the button.
                if (miles != null) {
                    Logger.log("I", "DEALDISTANCE " + miles + " position " + position);
                    String distanceString = AppUtils.formatDistance(Double.valueOf(miles));
                    ((ImageButtonViewHolder) holder).actionButton.setText(distanceString);
                } else {
                    ((ImageButtonViewHolder) holder).actionButton.setText("");
                }

            }

            ((ImageButtonViewHolder) holder).actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Outlets without a distance ignore taps, so merchantListener is used only
                    // when a distance exists.
                    if (outlet.distance != null) {
                        merchantListener.showOutletOnMap(outlet);
                    }
                }
            });

            // A temporary Merchant carries just uuid and logo, so that
            // AppUtils.getMerchantImageUrl can build the URL for an Outlet.
            Merchant merchant = new Merchant();
            merchant.uuid = outlet.uuid;
            merchant.logo = outlet.logo;
            String imageUrl = AppUtils.getMerchantImageUrl(merchant);

            // The image is loaded on every bind. If the load fails, ic_filter_all is shown.
            RequestCreator request = Picasso.with(context).load(imageUrl);
            request.error(R.drawable.ic_filter_all);
            request.into(((ImageButtonViewHolder) holder).iconImage);


        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        }
    }

}
