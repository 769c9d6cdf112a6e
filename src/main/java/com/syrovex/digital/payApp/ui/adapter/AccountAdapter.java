/*
 * Shows beneficiary bank accounts as cards in a RecyclerView, with a null list entry standing for
 * a loading row. The caller passes the list at construction and must call setLayoutManager before
 * the scroll callback from attachLoadMoreListener runs, because that callback reads the layout
 * manager. When scrolling nears the end, the listener's onCancelled is called once, and isLoading
 * stays true until setLoaded is called. Tapping a card reports the account to the listener, tagged
 * with the OWN_CASA target name.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.transfer.BeneficiaryAccount;
import com.syrovex.digital.payApp.binding.CreditCardBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.util.AccountTarget;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.IntTuple;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.h.holder.TransactionViewHolder;

import java.util.ArrayList;

/**
 * The type Account adapter.
 */
public class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {
    /**
     * Values written by the scroll callback: visibleCount is the number of attached child views,
     * firstVisibleItem holds the total item count and lastVisibleItem holds the first visible
     * position.
     */
    int lastVisibleItem, visibleCount, firstVisibleItem;
    private final Context context;

    private LinearLayoutManager layoutManager;
    /**
     * This is the caller's own list, not a copy.
     */
    private ArrayList<BeneficiaryAccount> items;
    private CreditCardBinding accountBinding;
    private ProgressLayoutBinding loadingBinding;
    private ViewEventListener listener;

    /**
     * Stops the load-more signal from firing again during a load; only setLoaded resets it.
     */
    private boolean isLoading = false;
    /**
     * Extra positions of slack that still count as near the end.
     */
    private int threshold = 1;


    /**
     * Instantiates a new Account adapter.
     *
     * @param context  the context
     * @param listener the listener
     * @param items    the items
     */
    public AccountAdapter(Context context, ViewEventListener listener, ArrayList<BeneficiaryAccount> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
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
     * Reset loading.
     */
    public void setLoaded(){
        // The owner calls this after new items arrive, so the next scroll near the end can signal
        // again.
        this.isLoading=false;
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
                visibleCount= recyclerView.getChildCount();
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Signals when the items left after the visible ones are at most the first visible
                // position plus threshold. Example: 10 items, 4 attached views and first visible
                // position 5 give 10 - 4 = 6 and 5 + 1 = 6, so 6 <= 6 signals.
                if (!isLoading && firstVisibleItem - visibleCount <=
                        lastVisibleItem + threshold) {
                    if (listener != null) {
                        listener.onCancelled();
                    }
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
        // A null entry marks the loading row (type 0), and any real account is type 1.
        if (items.get(position) == null) {

            return 0;

        } else {

            return 1;

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof TransactionViewHolder) {
            // Views are recycled, so the texts, background and clickable view are reset before the
            // item's values are applied; an empty account number or alias leaves its text blank.
            final BeneficiaryAccount thisItem = items.get(i);
            ((TransactionViewHolder) holder).defaultAccountText.setText("");
            ((TransactionViewHolder) holder).bankAccountCardNumber.setText("");
            ((TransactionViewHolder) holder).bankAccountAliasData.setText("");
            ((TransactionViewHolder) holder).cardBgLayout.setBackgroundColor(context.getColor(R.color.cardColor_4));

            ((TransactionViewHolder) holder).clickableAccountView.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(thisItem.accountNumber)) {
                ((TransactionViewHolder) holder).bankAccountCardNumber.setText(thisItem.accountNumber);
            }
            if (!TextUtils.isEmpty(thisItem.optionAlias)) {
                ((TransactionViewHolder) holder).bankAccountAliasData.setText(thisItem.optionAlias);
            }

            // An account without a bank keeps the URL empty; otherwise AppUtils builds the URL
            // from the bank's logo path.
            String bankLogoURL="";
            if(thisItem.bank!=null){
                bankLogoURL=AppUtils.getBankImageUrl(thisItem.bank.bankLogoUrl);
            }

            Logger.log("I", "bankLogoURL: " + bankLogoURL);
            Glide.with(context).load(bankLogoURL).into(((TransactionViewHolder) holder).trailingImage);

            // Set an OnClickListener for the footer view of the item
            ((TransactionViewHolder) holder).clickableAccountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item bound in this call is reported, with the OWN_CASA target name as
                    // the event tag.
                    listener.onUpdated(thisItem, AccountTarget.OWN_CASA.name());
                }
            });

        }
    }

    // Inflates the item view based on the view type, and returns the corresponding view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 1 inflates a card and any other type inflates the loading row.
        if (viewType == 1) {
            // Inflate the credit card layout and create a new view holder
            accountBinding =
                    CreditCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            holder = new TransactionViewHolder(accountBinding);

            // Set the size and margins of the card view
            IntTuple intTuple = AppUtils.getCardViewSizeRatio18(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(intTuple.first,intTuple.second);
            layoutParams.setMarginEnd(intTuple.third);
            layoutParams.setMarginStart(intTuple.fourth);
            // LayoutParams margins are in pixels, so this is 20 raw pixels whatever the screen
            // density.
            layoutParams.bottomMargin = 20;
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT ;

            ((TransactionViewHolder) holder).cardView.setLayoutParams(layoutParams);

        } else {
            loadingBinding =
                    ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent, false);
            holder = new ProgressViewHolder(loadingBinding);
        }
        return holder;
    }

}
