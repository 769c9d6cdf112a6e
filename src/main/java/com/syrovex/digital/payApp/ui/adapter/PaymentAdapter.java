/*
 * Lists QR code records as cards showing a title, a serial reference, an amount and a creation
 * time, and shows null entries as a footer whose progress bar is hidden. setItems copies the given
 * list in and refreshes the view. AumQrDeleteListener supplies the business name when a record has
 * none and receives both card taps, through onItemClick and onActionClick. The scroll listener
 * calls onCancelled on the ViewEventListener once when the end nears, then keeps its loading flag
 * set for the life of the adapter.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.AumTxnItemBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.qrcode.QrCodeInfo;
import com.syrovex.digital.payApp.app.listener.AumQrDeleteListener;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.CardViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    /**
     * Owned by the adapter and replaced only through setItems.
     */
    private ArrayList<QrCodeInfo> items;
    private ViewEventListener loadMoreListener;
    private int lastVisibleItem, firstVisibleItem;
    private int threshold = 5;
    private boolean loading;
    private LinearLayoutManager layoutManager;


    private AumTxnItemBinding itemBinding;
    private ProgressLayoutBinding footerBinding;
    /**
     * Read on every card bind and on every tap, so it must be non-null once any card is shown.
     */
    private AumQrDeleteListener callback;


    // CONSTRUCTOR
    public PaymentAdapter(Context context, ViewEventListener listener, boolean b, AumQrDeleteListener callback) {
        this.context = context;
        this.items = new ArrayList<>();
        this.loadMoreListener = listener;
        this.callback = callback;
    }


    /**
     * Copies the elements, so the caller's later changes to itemList do not reach the adapter.
     */
    public void setItems(List<QrCodeInfo> itemList) {
        items.clear();
        items.addAll(itemList);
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
                // Example: with 12 items, the call fires when the last visible position reaches 7,
                // because 12 <= 7 + 5.
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // notify the listener once, when the end of the list comes near
                if (!loading && (firstVisibleItem <= lastVisibleItem + threshold)) {
                    if (loadMoreListener != null) {
                        loadMoreListener.onCancelled();
                    }
                    loading = true;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are type 1 (footer) and all others are type 0 (card).
        return (items.get(position) == null) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        if (i == 0) {
            itemBinding = AumTxnItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new CardViewHolder(itemBinding);
        } else if (i == 1) {
            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ProgressViewHolder(footerBinding);
        }
        // Any other view type gives null.
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CardViewHolder) {

            final QrCodeInfo info = items.get(position);
            String title = info.businessName;

            // When businessName is null or empty, the title comes from callback.getBusinessName()
            // and qrReference is not used.
            if (title != null && title.length() > 0) {
                String subTitle = info.qrReference;
                // A reference of "***" in any letter case is treated as absent. Example: "Cafe"
                // with "R12" gives "Cafe-R12", while "Cafe" with "***" gives "Cafe".
                if (subTitle != null && subTitle.length() > 0 && !subTitle.equalsIgnoreCase("***")) {
                    String titleQr = title + "-" + subTitle;
                    ((CardViewHolder) holder).titleText.setText(titleQr);
                } else {
                    ((CardViewHolder) holder).titleText.setText(title);
                }
            } else {
                ((CardViewHolder) holder).titleText.setText(callback.getBusinessName());
            }

            String serialNo = info.serialNumber;
            if (serialNo != null && serialNo.length() > 0) {
                // The serial becomes the argument of the aum_qr_ref resource. A missing serial
                // clears the subtitle.
                serialNo = String.format(context.getString(R.string.aum_qr_ref), serialNo);
                ((CardViewHolder) holder).subtitleText.setText(serialNo);
            } else {
                ((CardViewHolder) holder).subtitleText.setText("");
            }

            String amount = info.amount;
            if (amount != null && amount.length() > 0) {
                // The amount string is parsed with Double.parseDouble, so a non-numeric value
                // throws NumberFormatException. The lkr resource is joined by a space to
                // AppUtils.formatAmount(value, 2, true). An empty amount hides the view instead of
                // clearing it.
                amount = context.getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(amount), 2, true);
                ((CardViewHolder) holder).amountText.setText(amount);
                ((CardViewHolder) holder).amountText.setVisibility(View.VISIBLE);
            } else {
                ((CardViewHolder) holder).amountText.setVisibility(View.GONE);
            }


            String date = info.createdDatetime;
            // The timestamp is shown as stored, and a missing one clears the field.
            if (date != null && date.length() > 0) {
                ((CardViewHolder) holder).dateText.setText(date);
            } else {
                ((CardViewHolder) holder).dateText.setText("");
            }

            ((CardViewHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the card sends the whole record to onItemClick.
                    callback.onItemClick(info);
                }
            });

            ((CardViewHolder) holder).clickableView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the clickable view inside the card goes to onActionClick instead.
                    callback.onActionClick(info);
                }
            });

        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
        }
    }

}
