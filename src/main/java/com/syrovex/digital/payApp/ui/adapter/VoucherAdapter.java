/*
 * Shows discount vouchers as cards with sender, status, banner image and voucher number, using
 * null entries as loading rows. setItems replaces a list the adapter owns and redraws, and tapping
 * a card passes the voucher to the VoucherSelectionListener. When scrolling nears the end, the
 * scroll callback from attachLoadMoreListener only sets isLoading. setLayoutManager must be called
 * first, because that callback reads the layout manager.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.voucher.model.CustomerDiscountVoucher;
import com.syrovex.digital.payApp.binding.ContentCouponCardBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.CouponStatus;
import com.syrovex.digital.payApp.util.IntTuple;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.CardItemHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Voucher adapter.
 */
public class VoucherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private LinearLayoutManager layoutManager;
    private ArrayList<CustomerDiscountVoucher> items;
    private ContentCouponCardBinding voucherBinding;
    private ProgressLayoutBinding loadingBinding;
    private VoucherSelectionListener listener;
    private boolean isLoading = false;
    /**
     * Values written by the scroll callback: lastVisibleItem2 is the attached child count,
     * firstVisibleItem the total item count and lastVisibleItem the first visible position.
     */
    int lastVisibleItem, lastVisibleItem2, firstVisibleItem;
    private int threshold = 1;

    /**
     * Instantiates a new Voucher adapter.
     *
     * @param context  the context
     * @param listener the listener
     */
    public VoucherAdapter(Context context, VoucherSelectionListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    /**
     * Taps are ignored when no listener was given.
     */
    private void onVoucherClicked(CustomerDiscountVoucher thisItem, View view) {
        if (listener != null) {
            listener.onVoucherSelected(thisItem);
        }
    }

    /**
     * Sets items.
     *
     * @param items the items
     */
    public void setItems(List<CustomerDiscountVoucher> items) {
        // Clearing before copying makes the new list fully replace earlier contents.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        Logger.log("I", "------------->>>>");
    }


    /**
     * Sets layout manager.
     *
     * @param layoutManager the layout manager
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {

        this.layoutManager = layoutManager;
    }

    /**
     * Attach load more listener.
     *
     * @param recyclerView the recycler view
     */
    public void attachLoadMoreListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem2 = recyclerView.getChildCount();
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Example: 12 items, 5 attached views and first visible position 6 give 12 - 5 = 7
                // <= 6 + 1, so isLoading becomes true; no listener is called here.
                if (!isLoading && firstVisibleItem - lastVisibleItem2 <=
                        lastVisibleItem + threshold) {
                    isLoading = true;
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the loading row (type 0), and a voucher is type 1.
        if (items.get(position) == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof CardItemHolder) {
            final CustomerDiscountVoucher thisItem = items.get(i);
            ((CardItemHolder) holder).titleView.setText("");
            // A null sender leaves the title blank, while an empty sender still shows "Sent by ".
            if (thisItem.senderName != null) {
                String label = "Sent by " + thisItem.senderName;
                ((CardItemHolder) holder).titleView.setText(label);
            }
            ((CardItemHolder) holder).actionButton.setBackgroundResource(R.drawable.button_type_transparent_edit);

            // REDEEMED, EXPIRED and CLAIMED, matched in any case, show the status text as received
            // on the button. Any other or null status hides the button with INVISIBLE, so it keeps
            // its space.
            if (CouponStatus.REDEEMED.name().equalsIgnoreCase(thisItem.status) || CouponStatus.EXPIRED.name().equalsIgnoreCase(thisItem.status) ||
                    CouponStatus.CLAIMED.name().equalsIgnoreCase(thisItem.status) )  {
                ((CardItemHolder) holder).actionButton.setText(thisItem.status);
                ((CardItemHolder) holder).actionButton.setVisibility(View.VISIBLE);
            }else {
                ((CardItemHolder) holder).actionButton.setVisibility(View.INVISIBLE);
            }

            // Joins a fixed base address, the public/static/ path and discountBanner;
            // String.format writes a null banner as the text "null".
            String imageURL= String.format("%1$spublic/static/%2$s", "https://static.example/apps/live/", thisItem.discountBanner);

            // A failed load shows ic_no_voucher_image.
            Glide.with(context).load(imageURL).load(imageURL).error(R.drawable.ic_no_voucher_image).into(((CardItemHolder) holder).iconView);

            // items.get(i) is the same item as thisItem.
            String s = context.getResources().getString(R.string.vouvher_number_title) + " " + items.get(i).voucherNumber;
            // s is built before this check but shown only when voucherNumber is non-null;
            // otherwise the whole content layout is hidden.
            if (items.get(i).voucherNumber != null) {
                ((CardItemHolder) holder).subtitleView.setText(s);
                ((CardItemHolder) holder).contentLayout.setVisibility(View.VISIBLE);
            } else {
                ((CardItemHolder) holder).contentLayout.setVisibility(View.GONE);
            }

            ((CardItemHolder) holder).clickableView.setOnClickListener(view -> onVoucherClicked(thisItem, view));
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 1 gets a card whose icon takes its width from first and height from second of
        // getCardViewSizeInset; any other type gets the loading row.
        if (viewType == 1) {
            voucherBinding =
                    ContentCouponCardBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent, false);
            holder = new CardItemHolder(voucherBinding);
            IntTuple intTuple = AppUtils.getCardViewSizeInset(context);

            ((CardItemHolder) holder).iconView.setLayoutParams(new ConstraintLayout.LayoutParams(intTuple.first, intTuple.second));
        } else {
            loadingBinding =
                    ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent, false);
            holder = new ProgressViewHolder(loadingBinding);
        }
        return holder;
    }

    /**
     * The interface Voucher selection listener.
     */
    public interface VoucherSelectionListener {
        /**
         * On voucher selected.
         *
         * @param object the object
         */
        void onVoucherSelected(Object object);
    }
}
