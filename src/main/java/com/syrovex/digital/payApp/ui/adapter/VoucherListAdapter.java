/*
 * Shows discount vouchers as cards with a title, a banner image loaded by Picasso and a voucher
 * number, and drives paging for the list. Non-null entries give type 0 card rows and null entries
 * give type 1 progress rows. attachLoadMoreScroll asks the VoucherListCallback for more items when
 * the last visible row comes within loadMoreThreshold of the end, and the loadingMore flag blocks
 * further requests until setLoaded clears it. setLayoutManager must be called before the first
 * scroll, since the scroll listener reads positions from that layout manager; taps on a card go to
 * the same callback.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ContentCouponCardBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.voucher.model.CustomerDiscountVoucher;
import com.syrovex.digital.payApp.h.holder.CardItemHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.List;

public class VoucherListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private Activity activity;
    /**
     * Number of rows from the end at which a new page is requested.
     */
    private int loadMoreThreshold = 5;
    /**
     * True from the moment a page is requested until the caller calls setLoaded; while true,
     * scrolling requests nothing more.
     */
    private boolean loadingMore;
    private int firstVisiblePosition;
    private int lastVisiblePosition;
    private List<CustomerDiscountVoucher> vouchers;
    private VoucherListCallback listener;
    private LinearLayoutManager layoutManager;

    /**
     * Each holds the binding most recently inflated in onCreateViewHolder and is overwritten by
     * every new row of that type.
     */
    private ContentCouponCardBinding voucherBinding;
    private ProgressLayoutBinding progressBinding;

    public VoucherListAdapter(Activity context, List<CustomerDiscountVoucher> vouchers) {
        this.activity = context;
        this.vouchers = vouchers;
    }

    private void onItemClicked(CustomerDiscountVoucher voucher, View view) {
        if (this.listener != null) {
            this.listener.onVoucherSelected(voucher);
        }
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Call once the requested page has been added, or onLoadMore is never fired again.
     */
    public void setLoaded() {
        loadingMore = false;
    }

    public void setListener(VoucherListCallback listener) {
        this.listener = listener;
    }

    public void attachLoadMoreScroll(RecyclerView mRecyclerView) {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // firstVisiblePosition receives the layout manager's total item count here.
                // Example: with 20 items and the last visible row at 15, 20 <= 15 + 5 holds and a
                // page is requested; with the last visible row at 14 it does not.
                firstVisiblePosition = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                if (!loadingMore && firstVisiblePosition <= lastVisiblePosition + loadMoreThreshold) {
                    if (listener != null) {
                        listener.onLoadMore();
                    }

                    // The flag is set even when no listener is registered, so the request counts
                    // as pending until setLoaded.
                    loadingMore = true;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.vouchers == null ? 0 : this.vouchers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is shown as a loading row
        return (vouchers.get(position) != null) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Progress rows are left as they are; only card rows are filled.
        if (holder instanceof CardItemHolder) {

            CustomerDiscountVoucher voucher = vouchers.get(position);
            CardItemHolder itemHolder = (CardItemHolder) holder;

            // The button stays invisible and the title empty unless a voucher is present, since
            // the recycled card may still show another voucher.
            itemHolder.actionButton.setVisibility(View.INVISIBLE);
            itemHolder.titleView.setText("");

            if (voucher != null) {
                String title = voucher.displayName;
                // A title made only of whitespace counts as missing and leaves the text empty.
                if (title != null && title.trim().length() > 0) {
                    itemHolder.titleView.setText(title);
                    itemHolder.titleView.setVisibility(View.VISIBLE);
                }

                // The image address is a fixed base followed by public/static/ and the voucher's
                // discountBanner.
                String fileUrl = String.format("%1$spublic/static/%2$s", "https://files.example/apps/live/", voucher.discountBanner);
                Logger.log("I", "IMG: " + fileUrl);

                RequestCreator loadRequest = Picasso.with(activity).load(fileUrl);
                // The same no-image drawable stands in while loading and when the load fails.
                loadRequest.error(R.drawable.ic_no_voucher_image);
                loadRequest.placeholder(R.drawable.ic_no_voucher_image);
                loadRequest.into(itemHolder.iconView);


                // The label is built from the string resource, a space and the number, but it is
                // only shown when the number is non-null; otherwise the whole content layout is
                // hidden.
                String voucherNumber = activity.getResources().getString(R.string.vouvher_number_title) + " "
                        + vouchers.get(position).voucherNumber;
                if (voucher.voucherNumber != null) {

                    itemHolder.subtitleView.setText(voucherNumber);
                    itemHolder.contentLayout.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.contentLayout.setVisibility(View.GONE);
                }

                itemHolder.actionButton.setVisibility(View.VISIBLE);
            }
            // The listener receives the voucher captured for this position.
            itemHolder.clickableView.setOnClickListener(view -> onItemClicked(voucher, view));
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            this.voucherBinding = ContentCouponCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CardItemHolder(voucherBinding);
        }
        if (viewType == 1) {
            this.progressBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ProgressViewHolder(progressBinding);
        }
        return null;
    }

    /**
     * Implemented by the screen that owns the list: onLoadMore asks for the next page, and
     * onVoucherSelected receives a tapped voucher.
     */
    public interface VoucherListCallback {

        void onLoadMore();

        void onVoucherSelected(CustomerDiscountVoucher voucher);
    }

}
