/*
 * Shows a list of AccountInfo entries as card rows, with each row's account number and alias and
 * one bank logo shared by all rows; null entries become progress footer rows. updateItems replaces
 * the list and logo URL and re-arms paging. The scroll listener installed by addScrollListener
 * calls listener.onCancelled when the list nears its end. setLayoutManager must be called before
 * scrolling starts, because the listener reads the layout manager. Tapping a card reports its
 * AccountInfo through listener.onUpdated.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.account.AccountInfo;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.util.IntTuple;
import com.syrovex.digital.payApp.binding.CreditCardBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.h.holder.TransactionViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that shows the account list together with the bank logo.
 **/

public class BankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    /**
     * getItemViewType maps non-null entries to ITEM and null entries to FOOTER, and
     * onCreateViewHolder picks the layout from these values.
     */
    private static final int ITEM = 1;
    private static final int FOOTER = 0;

    /**
     * These fields keep only the most recently inflated binding, while each holder keeps its own.
     */
    private CreditCardBinding bankBinding;
    private ProgressLayoutBinding footerBinding;

    private ArrayList<AccountInfo> items;
    private ViewEventListener listener;

    /**
     * loading is set by the scroll listener and cleared in updateItems. threshold adds one row of
     * slack to the near-end check.
     */
    private boolean loading = false;
    private int threshold = 1;

    /**
     * The scroll listener reads this without a null check, so it must be set before the first
     * scroll event.
     */
    private LinearLayoutManager layoutManager;

    private final Context context;

    /**
     * One URL set by updateItems, used for the logo of every row.
     */
    private String bankLogoUrl;
    /**
     * The scroll listener overwrites these on each scroll. firstVisiblePosition receives the total
     * item count and lastVisiblePosition the first visible position.
     */
    int lastVisiblePosition;
    int firstVisiblePosition;
    int childCount;

    /**
     * The list is kept by reference, so the clear and refill in updateItems also change the
     * caller's list.
     */
    public BankAdapter(Context context, ViewEventListener listener, ArrayList<AccountInfo> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    // Update items when there is a change dynamically
    public void updateItems(List<AccountInfo> data, String bankLogoUrl) {
        // Stored before notifyDataSetChanged so that rebound rows build their logo from the new
        // URL.
        this.bankLogoUrl = bankLogoUrl;
        items.clear();
        items.addAll(data);
        // Clearing the flag re-arms the scroll listener for the next near-end event.
        loading = false;
        notifyDataSetChanged();

        Logger.log("I","------------->>>>");
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;

    }

    public void addScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                childCount = recyclerView.getChildCount();
                // Example: 20 items, 6 attached children and first visible position 13 give 20 - 6
                // = 14 <= 13 + 1, so the listener fires. At first visible position 12, 14 <= 13 is
                // false.
                firstVisiblePosition = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                // onCancelled() fires once per load, because only updateItems clears loading.
                if (!loading && (firstVisiblePosition - childCount) <= (lastVisiblePosition + threshold)) {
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
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null placeholder entries become footer rows and bind nothing in onBindViewHolder.
        return items.get(position) != null ? ITEM : FOOTER;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TransactionViewHolder) {
            final AccountInfo bank = items.get(position);

            TransactionViewHolder itemHolder = (TransactionViewHolder) holder;

            // Recycled holders keep the previous row's text, so the fields are blanked first. An
            // empty accountNumber or alias then shows as blank, not as stale data.
            itemHolder.defaultAccountText.setText("");
            itemHolder.bankAccountCardNumber.setText("");
            itemHolder.bankAccountAliasData.setText("");
            // Background and click-area visibility are also reset on every bind, because a
            // recycled holder may carry other values.
            itemHolder.cardBgLayout.setBackgroundColor(context.getColor(R.color.cardColor_4));
            itemHolder.clickableAccountView.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(bank.accountNumber)) {
                itemHolder.bankAccountCardNumber.setText(bank.accountNumber);
            }
            if(!TextUtils.isEmpty(bank.optionAlias)) {
                itemHolder.bankAccountAliasData.setText(bank.optionAlias);
            }

            // Every row derives the same image URL from the single stored logo URL.
            String bankImageURL = AppUtils.getBankImageUrl(bankLogoUrl);
            Logger.log("I", "bankLogoURL: " + bankImageURL);

            Glide.with(context)
                    .load(bankImageURL)
                    .into(itemHolder.trailingImage);

            // The AccountInfo captured at bind time is passed to listener.onUpdated, with null as
            // the second argument.
            itemHolder.clickableAccountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onUpdated(bank, null);
                }
            });

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == ITEM) {
            bankBinding = CreditCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            TransactionViewHolder viewHolder =  new TransactionViewHolder(bankBinding);

            //--- Customized resizing the card views ...
            IntTuple params = AppUtils.getCardViewSizeRatio18(context);
            FrameLayout.LayoutParams cardLayoutParam = new FrameLayout.LayoutParams(
                    params.first, params.second);
            cardLayoutParam.setMarginEnd(params.third);
            cardLayoutParam.setMarginStart(params.fourth);
            // LayoutParams margins are in pixels, so this is 20 px regardless of screen density.
            cardLayoutParam.bottomMargin = 20;
            cardLayoutParam.width = FrameLayout.LayoutParams.MATCH_PARENT;

            viewHolder.cardView.setLayoutParams(cardLayoutParam);

            return viewHolder;
        } else {
            // Footer holders show only the progress layout; onBindViewHolder leaves them
            // untouched.
            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ProgressViewHolder(footerBinding);
        }

    }

}
