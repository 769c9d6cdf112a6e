/*
 * Shows Merchant filter entries, each with a name, a Picasso-loaded image and an active or
 * inactive style chosen by its isSelectedOne flag, and passes the tapped Merchant to an
 * ItemSelectListener. Data arrives through replaceItems, which copies the given entries into the
 * adapter's own list and redraws everything. A null entry maps to a progress row that is inflated
 * but given nothing when bound. Call setLayoutManager before attachScrollListener's callback first
 * runs, since onScrolled reads the manager directly.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.RequestCreator;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.binding.VendorListItemBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.ImageLayoutHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private ItemSelectListener listener;

    /**
     * Owned by the adapter, so later changes to the list given to replaceItems do not change what
     * is shown.
     */
    private ArrayList<Merchant> items;
    private ProgressLayoutBinding footerBinding;
    private VendorListItemBinding rowBinding;
    private LinearLayoutManager layoutManager;

    private boolean loading = false;
    /**
     * The margin in positions used by the scroll check below.
     */
    private int visibleThreshold = 1;

    public FilterListAdapter(Context context, ItemSelectListener listener) {

        this.context = context;
        this.listener = listener;

        items = new ArrayList<>();
    }

    private void onItemClick(Merchant item, View v) {
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }

    /**
     * Clears before adding, so an empty argument empties the view; a null argument makes addAll
     * throw after the list is already cleared.
     */
    public void replaceItems(List<Merchant> featuredActive) {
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

                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // With 30 items, 8 children on screen and first visible position 21, the test 30 -
                // 8 = 22 <= 21 + 1 holds. loading then becomes true and nothing here sets it back,
                // so the check passes at most once.
                if (!loading && (totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold)) {

                    loading = true;
                }
            }
        });
    }

    /**
     * Package-private scratch values, rewritten on every scroll event.
     */
    int totalItemCount, firstVisibleItem, visibleItemCount;


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // 1: item row, 0: progress row
        Merchant item = items.get(position);
        return item != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only item rows are bound; progress holders keep their inflated state.
        if (holder instanceof ImageLayoutHolder) {

            Merchant merchant = items.get(position);
            ((ImageLayoutHolder) holder).titleView.setText(merchant.name);

            String imageUri = AppUtils.getMerchantImageUrl(merchant);

            RequestCreator request = com.squareup.picasso.Picasso
                    .with(context)
                    .load(imageUri);

            // If the image URL fails to load, Picasso shows the default merchant drawable instead.
            int placeHolder = R.drawable.ic_merchant_default;
            request.error(placeHolder);
            request.into(((ImageLayoutHolder) holder).iconView);

            // Each branch sets both the text colour and the background, so a recycled row never
            // keeps the other state's style.
            if(merchant.isSelectedOne) {

                ((ImageLayoutHolder) holder).titleView.setTextColor(
                        androidx.core.content.ContextCompat.getColor(context, R.color.colorWhite)
                );

                ((ImageLayoutHolder) holder).containerLayout.setBackgroundResource(R.drawable.background_ganudenu_filter_item_active);

            } else {

                ((ImageLayoutHolder) holder).titleView.setTextColor(
                        androidx.core.content.ContextCompat.getColor(context, R.color.colorDarkgrey)
                );

                ((ImageLayoutHolder) holder).containerLayout.setBackgroundResource(R.drawable.background_ganudenu_filter_item_inactive);

            }

            ((ImageLayoutHolder) holder).clickableView.setOnClickListener(view -> onItemClick(merchant, view));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than 1 gets a progress row, so this method never returns null.
        if (viewType == 1) {

            rowBinding = VendorListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return new ImageLayoutHolder(rowBinding);

        } else {

            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return new ProgressViewHolder(footerBinding);
        }
    }

    /**
     * Listener
     **/

    public interface ItemSelectListener {
        /**
         * The Merchant arrives typed as Object.
         */
        void onItemSelected(Object selectedItem);
    }
}
