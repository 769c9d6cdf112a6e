/*
 * Shows payment accounts as card rows and shows null elements as a progress row. setItems copies
 * the list. onCreateViewHolder sizes each card from AppUtils's size tuple. onBindViewHolder fills
 * the masked number, logo, background and alias, then either shows the views for a default account
 * or wires the two default switches. Clicks and checks go to private handlers that forward to
 * ViewEventListener: onRemoved for both views of a default account, and onSelected when a switch
 * turns on. addScrollListener calls onCancelled when the first visible position nears the end.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrovex.digital.payApp.binding.CreditCardBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.c.a.wallet.PaymentAccount;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.h.holder.TransactionViewHolder;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.IntTuple;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private ViewEventListener listener;
    private ArrayList<PaymentAccount> items;

    int lastVisibleCount;
    int childCount;
    int firstVisible;
    private int threshold = 1;
    private boolean loading = false;
    private LinearLayoutManager layoutManager;
    /**
     * Both switch handlers ignore a check while this is true.
     */
    private boolean checkInProgress = false;
    private ProgressLayoutBinding footerBinding;
    private CreditCardBinding binding;

    public ProductListAdapter(Context context, ViewEventListener listener, boolean isCard,
                              boolean isFooter, boolean checkBox) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    /**
     * Forwards the account to onRemoved, the same call onActionClick makes; only the view that was
     * clicked differs.
     */
    private void onItemClick(PaymentAccount account, View v) {
        if (listener != null) {
            listener.onRemoved(account);
        }
    }

    private void onActionClick(PaymentAccount account, View v) {
        if (listener != null) {
            listener.onRemoved(account);
        }
    }

    /**
     * Only a change to checked reaches the listener; unchecking is logged and dropped.
     */
    private void onSwitchChecked(PaymentAccount account, CompoundButton buttonView, boolean isChecked) {
        Logger.log("I", "isCheckedInProgress: " + checkInProgress + " |isChecked: " + isChecked);

        if (!checkInProgress && isChecked) {
            if (listener != null) {
                listener.onSelected(account);
            }
        }
    }

    private void onToggleChecked(PaymentAccount account, CompoundButton buttonView, boolean isChecked) {
        Logger.log("I", "isCheckedInProgress: " + checkInProgress + " |isChecked: " + isChecked);

        if (!checkInProgress && isChecked) {
            if (listener != null) {
                listener.onSelected(account);
            }
        }
    }

    /**
     * Copies the element references into the adapter's list and redraws all rows.
     */
    public void setItems(List<PaymentAccount> list, boolean isPayment) {
        items.clear();
        items.addAll(list);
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
                // Uses the on-screen child count and the first visible position. Example: 20
                // items, 4 children, first visible position 15 and threshold 1 give 16 <= 16, so
                // onCancelled fires once and loading latches.
                childCount = recyclerView.getChildCount();
                firstVisible = layoutManager.getItemCount();
                lastVisibleCount = layoutManager.findFirstVisibleItemPosition();
                if (!loading && (firstVisible - childCount <= lastVisibleCount + threshold)) {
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
        // items is created in the constructor, so it is never null here.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The numbering is reversed from the other adapters: null is 0 (progress row) and an
        // account is 1 (card).
        return (items.get(position) == null) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int index) {
        if (holder instanceof TransactionViewHolder) {
            final PaymentAccount item = items.get(index);

            // A null element has type 0 and gets a ProgressViewHolder, so this guard only applies
            // if a card holder is bound at a null position.
            if (item == null) {
                return;
            }

            ((TransactionViewHolder) holder).bankAccountCardNumber.setText("");
            ((TransactionViewHolder) holder).bankAccountAliasData.setText("");
            ((TransactionViewHolder) holder).makeDefaultSwitch.setVisibility(View.GONE);
            ((TransactionViewHolder) holder).makeDefaultAccountSwitch.setVisibility(View.GONE);
            ((TransactionViewHolder) holder).defaultAccountText.setVisibility(View.GONE);

            // Text is cleared and the default-related controls hidden before filling, because a
            // reused holder still shows the previous account.
            String value = null;

            value = item.accountNumberMasked;
            if (value != null && value.length() > 0) {
                ((TransactionViewHolder) holder).bankAccountCardNumber.setText(value);
            }

            value = item.bankLogoUrl;
            if (value != null && value.length() > 0) {
                // Builds the logo URL from the stored value; when there is no logo, clear cancels
                // any pending load and empties the reused image view.
                String url = AppUtils.getBankImageUrl(value);
                Glide.with(context).load(url).into(((TransactionViewHolder) holder).bankAccountLogo);
            } else {
                Glide.with(context).clear(((TransactionViewHolder) holder).bankAccountLogo);
            }

            value = item.colourCode;
            if (value != null && value.length() > 0) {
                int res = AppUtils.getCreditCardBackground(value);
                ((TransactionViewHolder) holder).cardBgLayout.setBackgroundResource(res);
            } else {
                ((TransactionViewHolder) holder).cardBgLayout.setBackgroundResource(0);
            }

            value = item.optionAlias;
            if (value != null && value.length() > 0) {
                ((TransactionViewHolder) holder).bankAccountAliasData.setText(value);
            }

            // "Y" in any case marks the default account. The lambdas capture this bind's item, and
            // the listeners are replaced on each bind, so a reused view always reports its current
            // account.
            if ("Y".equalsIgnoreCase(item.isDefault)) {
                ((TransactionViewHolder) holder).makeUnDefaultView.setVisibility(View.VISIBLE);
                ((TransactionViewHolder) holder).makeUnDefaultView.setOnClickListener(v -> onItemClick(item, v));
                ((TransactionViewHolder) holder).makeUnDefaultAccountView.setVisibility(View.VISIBLE);
                ((TransactionViewHolder) holder).makeUnDefaultAccountView.setOnClickListener(v -> onActionClick(item, v));
            } else {
                ((TransactionViewHolder) holder).makeUnDefaultView.setVisibility(View.GONE);
                ((TransactionViewHolder) holder).makeDefaultSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChecked(item, buttonView, isChecked));
                ((TransactionViewHolder) holder).makeUnDefaultAccountView.setVisibility(View.GONE);
                ((TransactionViewHolder) holder).makeDefaultAccountSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onToggleChecked(item, buttonView, isChecked));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            binding = CreditCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            TransactionViewHolder cardHolder = new TransactionViewHolder(binding);
            // configure the card view size in holder
            IntTuple sizes = AppUtils.getCardViewSizeRatio18(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(sizes.first, sizes.second);
            params.setMarginEnd(sizes.third);
            params.setMarginStart(sizes.fourth);
            cardHolder.cardView.setLayoutParams(params);
            holder = cardHolder;

        } else {
            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ProgressViewHolder(footerBinding);
        }
        return holder;
    }
}
