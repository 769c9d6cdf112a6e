/*
 * Lists BillerPackage rows, each with an amount, an optional logo and a tappable link, and reports
 * row taps to a ViewEventListener together with the HISTORY_ROW name. replaceItems copies entries
 * into the adapter's own list and redraws it. Scrolling within five positions of the end sends
 * onCancelled and sets loading, which blocks further sends; call setLayoutManager before the first
 * scroll event. Null entries become progress rows whose bar is hidden when bound.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.billerpayee.BillerPackage;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.binding.ReloadBillerPackageItemBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.ListItemType;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.h.holder.RelativeViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private ViewEventListener listener;

    /**
     * Owned by the adapter and filled only through replaceItems.
     */
    private ArrayList<BillerPackage> items;
    private ProgressLayoutBinding footerBinding;
    private ReloadBillerPackageItemBinding historyBinding;
    private LinearLayoutManager layoutManager;

    private boolean loading;
    private int visibleThreshold = 5;

    public HistoryListAdapter(Context context, ViewEventListener listener, boolean isReload) {

        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    /**
     * The second argument is the name of the enum constant HISTORY_ROW, not a position.
     */
    private void onPackageClick(BillerPackage reloadPackage, View v) {
        if (listener != null) {
            listener.onUpdated(reloadPackage, ListItemType.HISTORY_ROW.name());
        }
    }

    /**
     * Clears first, so a null argument leaves the list empty when addAll throws.
     */
    public void replaceItems(List<BillerPackage> featuredActive) {
        items.clear();
        items.addAll(featuredActive);
        notifyDataSetChanged();
        Logger.log("I", "------------->>>>");
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void attachScrollListener(RecyclerView listView) {
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // With 10 items the check passes once the last visible position is 5 or more. An
                // empty list passes on the first scroll, because the position is -1 and 0 <= 4.
                if (!loading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {

                    if (listener != null) {
                        listener.onCancelled();
                    }
                    // This is set whether or not a listener exists, so at most one event goes out
                    // while it stays true.
                    loading = true;
                }
            }
        });
    }

    private int totalItemCount;
    private int lastVisibleItem;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0: history row, 1: progress row
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The title is always blanked, and the amount is written only when present.
        if (holder instanceof RelativeViewHolder) {

            BillerPackage reloadPackage = items.get(position);

            ((RelativeViewHolder) holder).titleText.setText("");

            // firstLabel is reached through the binding stored as the item view's tag in
            // onCreateViewHolder. An empty amount leaves whatever text a recycled row last showed.
            if (!TextUtils.isEmpty(reloadPackage.amount)) {
                ((ReloadBillerPackageItemBinding) holder.itemView.getTag()).firstLabel.setText(reloadPackage.amount);
            }

            ((RelativeViewHolder) holder).subtitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(reloadPackage.link));
                        context.startActivity(myIntent);

                    } catch (ActivityNotFoundException anfe) {

                        // The prefixed link is written back into the package, so a later tap on
                        // the same row starts from the prefixed value.
                        reloadPackage.link = "http://" + reloadPackage.link;
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(reloadPackage.link));
                        try {
                            context.startActivity(myIntent);
                        } catch (ActivityNotFoundException e) {
                            Logger.log("I", "Error " + e.getMessage());
                        }

                    } catch (Exception e) {
                        // Other failures, such as Uri.parse receiving a null link, are only
                        // logged.
                        Logger.log("I", "Error " + e.getMessage());
                    }
                }
            });

            // With no logo, any pending Glide request is cleared and the icon hidden, so a
            // recycled row never shows another row's logo.
            if (!TextUtils.isEmpty(reloadPackage.serviceProviderLogo)) {

                String imagePath = AppUtils.getBillerTypeImageUrl(reloadPackage.serviceProviderLogo);

                Glide.with(context.getApplicationContext()).load(imagePath)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .error(R.drawable.ic_merchant_default)
                        .into(((RelativeViewHolder) holder).iconImage);

                ((RelativeViewHolder) holder).iconImage.setVisibility(View.VISIBLE);
            } else {
                Glide.with(context.getApplicationContext()).clear(((RelativeViewHolder) holder).iconImage);
                ((RelativeViewHolder) holder).iconImage.setVisibility(View.GONE);
            }

            TextUtils.isEmpty(reloadPackage.link);

            ((RelativeViewHolder) holder).containerLayout.setOnClickListener(view -> onPackageClick(reloadPackage, view));

        } else if (holder instanceof ProgressViewHolder) {

            ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {

            historyBinding = ReloadBillerPackageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            RelativeViewHolder historyHolder = new RelativeViewHolder(historyBinding);
            // The binding is kept as the view's tag because onBindViewHolder reads firstLabel
            // through it rather than through the holder.
            historyHolder.itemView.setTag(historyBinding);
            return historyHolder;

        } else if (viewType == 1) {

            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return new ProgressViewHolder(footerBinding);
        }

        // getItemViewType produces only 0 and 1, so this line is reached only for other types.
        return null;
    }
}
