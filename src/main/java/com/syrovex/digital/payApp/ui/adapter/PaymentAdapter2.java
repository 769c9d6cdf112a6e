/*
 * Shows merchant discounts as cards with a banner image and a formatted amount, with null entries
 * drawn as progress rows, and passes a tapped discount to a PaymentClickListener. setItems copies
 * items into the adapter's own list, replacing the whole set and redrawing every row. The scroll
 * listener measures how close the list is to its end and raises the loading flag. It reads the
 * layout manager given to setLayoutManager, so that call must come first. Each card's banner view
 * is sized once, when the holder is created.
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
import com.syrovex.digital.payApp.api.merchant.MerchantDiscount;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.IntTuple;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.CardItemHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PaymentAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private PaymentClickListener listener;
    /**
     * Owned by the adapter; setItems copies elements in, so later changes to the caller's list are
     * not seen here.
     */
    private ArrayList<MerchantDiscount> payments;
    private LinearLayoutManager layoutManager;
    /**
     * Starts false, and the scroll listener sets it to true once the end is near.
     */
    private boolean loading = false;
    private int visibleThreshold = 1;
    int visibleItemCount, totalItemCount, firstVisibleItem;
    private ContentCouponCardBinding paymentBinding;
    private ProgressLayoutBinding progressBinding;

    public PaymentAdapter2(Context context, PaymentClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.payments = new ArrayList<>();
    }

    private void onItemClick(MerchantDiscount item, View view) {
        if (this.listener != null) {
            this.listener.onItemClick(item);
        }
    }

    public void setItems(List<MerchantDiscount> payments) {
        this.payments.clear();
        // Null elements are kept and later shown as progress rows.
        this.payments.addAll(payments);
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
                // The child count is the number of rows currently laid out, not the total item
                // count.
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if (!loading) {
                    // Example: with 10 items, 4 rows laid out and first visible position 5, 10 - 4
                    // = 6 <= 5 + 1, so loading is set; at position 4 the test is 6 <= 5 and it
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
        return payments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a discount card, and type 0 is a progress row for a null entry.
        return payments.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardItemHolder) {
            // A recycled card is reset first, with its content hidden and its title cleared, so a
            // discount without an amount shows no text from an earlier row.
            final MerchantDiscount item = payments.get(position);
            ((CardItemHolder) holder).contentLayout.setVisibility(View.GONE);
            ((CardItemHolder) holder).titleView.setText("");

            if (item != null) {
                String amount = item.discountAmount;
                if (amount != null && amount.trim().length() > 0) {
                    // A null or blank amount is skipped above, but a non-numeric one makes
                    // parseDouble throw NumberFormatException. Example: "1500" becomes the lkr
                    // string, a space, then AppUtils.formatAmount(1500.0, 2, true).
                    double dicountAmount = Double.parseDouble(amount);
                    amount = context.getString(R.string.lkr) + " " + AppUtils.formatAmount(dicountAmount, 2, true);
                    ((CardItemHolder) holder).titleView.setText(amount);
                    ((CardItemHolder) holder).titleView.setVisibility(View.VISIBLE);
                }

                // The banner address is the fixed asset base, then "public/static/", then the
                // banner name; a null banner is formatted as the text "null".
                String imageUrl = String.format("%1$spublic/static/%2$s",
                        "https://assets.example/apps/live/", item.discountBanner);

                // If the image fails to load, the no-voucher image is shown.
                com.bumptech.glide.Glide.with(context).load(imageUrl).load(imageUrl).error(R.drawable.ic_no_voucher_image).into(((CardItemHolder) holder).iconView);
            }

            ((CardItemHolder) holder).clickableView.setOnClickListener(view -> onItemClick(item, view));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Card rows get their banner resized to the width and height from getCardViewSizeInset;
        // every other type, including 0, becomes a progress row.
        if (viewType == 1) {
            paymentBinding = ContentCouponCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            final CardItemHolder viewHolder = new CardItemHolder(paymentBinding);
            IntTuple insets = AppUtils.getCardViewSizeInset(this.context);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(insets.first, insets.second);
            viewHolder.iconView.setLayoutParams(params);
            return viewHolder;
        }
        progressBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProgressViewHolder(progressBinding);
    }

    public interface PaymentClickListener {
        void onItemClick(Object model);
    }

}
