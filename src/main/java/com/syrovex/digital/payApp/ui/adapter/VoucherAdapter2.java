/*
 * Shows customer discount vouchers as cards with the receiver, a banner, the voucher number and a
 * status badge, with null entries drawn as progress rows, and passes a tapped voucher to a
 * VoucherClickListener. setItems copies items into the adapter's own list and redraws every row.
 * The scroll listener needs setLayoutManager called first, and it sets the loading flag when the
 * first visible row comes within one position of the last screenful. Binding clears the title and
 * sets the badge and content visibility on every pass, so nothing carries over from a recycled
 * card.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ContentCouponCardBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.voucher.model.CustomerDiscountVoucher;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.CouponStatus;
import com.syrovex.digital.payApp.util.IntTuple;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.CardItemHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VoucherAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private VoucherClickListener listener;
    /**
     * Owned by the adapter and filled only through setItems.
     */
    private ArrayList<CustomerDiscountVoucher> vouchers;
    private LinearLayoutManager layoutManager;
    /**
     * Starts false, and the scroll listener sets it to true once the end is near.
     */
    private boolean loading = false;
    private int visibleThreshold = 1;
    int visibleItemCount, totalItemCount, firstVisibleItem;
    private ContentCouponCardBinding voucherBinding;
    private ProgressLayoutBinding progressBinding;

    public VoucherAdapter2(Context context, VoucherClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.vouchers = new ArrayList<>();
    }

    private void onItemClick(CustomerDiscountVoucher item, View view) {
        if (this.listener != null) {
            this.listener.onItemClick(item);
        }
    }

    public void setItems(List<CustomerDiscountVoucher> vouchers) {
        this.vouchers.clear();
        this.vouchers.addAll(vouchers);
        notifyDataSetChanged();
        Logger.log("I", "------------->>>>");
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void addScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if (!loading) {
                    // Example: with 12 vouchers, 3 rows laid out and first visible position 8, 12
                    // - 3 = 9 <= 8 + 1, so loading is set; at position 7 the test is 9 <= 8 and it
                    // stays false.
                    if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                        loading = true;
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Non-null vouchers are cards (1), and null entries are progress rows (0).
        return vouchers.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardItemHolder) {
            final CustomerDiscountVoucher item = vouchers.get(position);
            ((CardItemHolder) holder).titleView.setText("");
            if (item.senderName != null) {
                String senderName = "Sent to ";
                // A guest receiver is shown by normalized phone number and anyone else by
                // receiverName; for example, a non-guest receiver "Sam" gives "Sent to Sam".
                if ("Y".equalsIgnoreCase(item.isGuestReceiver)) {
                    senderName += AppUtils.normalizePhone(item.guestReceiverPhoneNo);
                } else {
                    senderName += item.receiverName;
                }
                ((CardItemHolder) holder).titleView.setText(senderName);
            }
            ((CardItemHolder) holder).actionButton.setBackgroundResource(R.drawable.button_type_transparent_edit);

            // Only redeemed, expired or claimed vouchers show the badge, labelled with the raw
            // status text, and the match ignores case. Any other status hides the badge with
            // INVISIBLE, so its space in the layout is kept.
            if (CouponStatus.REDEEMED.name().equalsIgnoreCase(item.status) ||
                    CouponStatus.EXPIRED.name().equalsIgnoreCase(item.status) ||
                    CouponStatus.CLAIMED.name().equalsIgnoreCase(item.status)) {
                ((CardItemHolder) holder).actionButton.setText(item.status);
                ((CardItemHolder) holder).actionButton.setVisibility(View.VISIBLE);
            } else {
                ((CardItemHolder) holder).actionButton.setVisibility(View.INVISIBLE);
            }

            // The banner address is built as for discounts: the fixed asset base, then
            // "public/static/", then the banner name.
            String imageUrl = String.format("%1$spublic/static/%2$s",
                    "https://assets.example/apps/live/", item.discountBanner);

            com.bumptech.glide.Glide.with(context).load(imageUrl).load(imageUrl).error(R.drawable.ic_no_voucher_image).into(((CardItemHolder) holder).iconView);

            // The label is built before the null check, but it is shown only when a voucher number
            // is present.
            String voucherNumber = context.getResources().getString(R.string.vouvher_number_title) + " " + vouchers.get(position).voucherNumber;
            // Without a voucher number, the whole content area is hidden.
            if (vouchers.get(position).voucherNumber != null) {
                ((CardItemHolder) holder).subtitleView.setText(voucherNumber);
                ((CardItemHolder) holder).contentLayout.setVisibility(View.VISIBLE);
            } else {
                ((CardItemHolder) holder).contentLayout.setVisibility(View.GONE);
            }

            ((CardItemHolder) holder).clickableView.setOnClickListener(view -> onItemClick(item, view));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            voucherBinding = ContentCouponCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            final CardItemHolder viewHolder = new CardItemHolder(voucherBinding);
            IntTuple insets = AppUtils.getCardViewSizeInset(this.context);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(insets.first, insets.second);
            viewHolder.iconView.setLayoutParams(params);
            return viewHolder;
        }
        progressBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProgressViewHolder(progressBinding);
    }

    public interface VoucherClickListener {
        void onItemClick(Object model);
    }

}
