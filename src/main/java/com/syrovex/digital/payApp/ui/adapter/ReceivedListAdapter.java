/*
 * Shows MyBiller entries as rows with an alias, an account number and a logo, uses null entries as
 * progress rows, and sends taps to a ViewEventListener tagged "RECEIVED". The list given to the
 * constructor or to setItems is used as is rather than copied, and setItems redraws the whole
 * view. Each bind resets the row first and then fills only the fields that are non-empty.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.billerpayee.MyBiller;
import com.syrovex.digital.payApp.binding.RowBillerReloadContactBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.EmptyViewHolder;
import com.syrovex.digital.payApp.h.holder.ImageTextViewHolder;

import java.util.ArrayList;

public class ReceivedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private final ViewEventListener listener;
    /**
     * Held by reference; setItems swaps in a new list and redraws.
     */
    private ArrayList<MyBiller> items;

    public ReceivedListAdapter(Context context, ViewEventListener listener, ArrayList<MyBiller> items) {

        this.items = new ArrayList<>();

        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    /**
     * Clears the text and icon a recycled holder kept from an earlier row, because
     * onBindViewHolder sets each field only when its source value is non-empty.
     */
    private void resetHolder(RecyclerView.ViewHolder holder) {
        // The cast relies on every non-progress holder being an ImageTextViewHolder, which
        // onCreateViewHolder produces for type 1.
        ImageTextViewHolder mHolder = (ImageTextViewHolder) holder;
        mHolder.nameText.setText("");
        mHolder.numberText.setText("");
        mHolder.initialText.setVisibility(View.GONE);
        // Clearing the Glide target cancels any load still running for the previous row, so that
        // load cannot land on the new one.
        Glide.with(context.getApplicationContext()).clear(mHolder.iconImage);
        mHolder.iconImage.setVisibility(View.GONE);
    }

    private void onReceivedClick(MyBiller billerRow, View v) {
        if (listener != null) {
            listener.onUpdated(billerRow, "RECEIVED");
        }
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // 1: item row, 0: progress row
        if (items != null) {
            MyBiller item = items.get(position);
            return item != null ? 1 : 0;
        }

        // Reached only when the list is null.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder == null) {

            Logger.log("I", "holder is null");
            return;
        }

        if (holder instanceof EmptyViewHolder) {

            Logger.log("I", "holder is progress");
            return;
        }

        // The reset runs after the lookup but before any field is set, so empty fields end up
        // blank instead of stale.
        MyBiller billerRow = this.items.get(position);
        resetHolder(holder);

        if (!TextUtils.isEmpty(billerRow.payeeAlias)) {
            ((ImageTextViewHolder) holder).nameText.setText(billerRow.payeeAlias);
        }

        if (!TextUtils.isEmpty(billerRow.payeeAccountNo)) {
            ((ImageTextViewHolder) holder).numberText.setText(billerRow.payeeAccountNo);
        }

        // The icon becomes visible only when a logo name exists; otherwise it stays hidden from
        // resetHolder.
        if (!TextUtils.isEmpty(billerRow.serviceProviderLogo)) {

            String imagePath = AppUtils.getBillerTypeImageUrl(billerRow.serviceProviderLogo);

            Glide.with(context.getApplicationContext()).load(imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(R.drawable.ic_merchant_default)
                    .into(((ImageTextViewHolder) holder).iconImage);

            ((ImageTextViewHolder) holder).iconImage.setVisibility(View.VISIBLE);
        }

        ((ImageTextViewHolder) holder).clickableView.setOnClickListener(view -> onReceivedClick(billerRow, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {

            RowBillerReloadContactBinding binding = RowBillerReloadContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return new ImageTextViewHolder(binding);

        } else if (viewType == 0) {

            return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.lay_progress, parent, false));
        }

        // getItemViewType produces only 0 and 1, so this line is reached only for other types.
        return null;
    }

    /**
     * The passed list is shared, not copied; getItemCount calls size() on it, so the list must not
     * be null.
     */
    public void setItems(ArrayList<MyBiller> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
