/*
 * Shows received split-pay requests from a list passed to the constructor and kept by reference,
 * so the adapter reads the caller's list directly and the caller must notify it of changes. Null
 * elements become a progress row inflated from lay_progress. Each bind resets the row, fills the
 * requester name, a formatted date and an LKR amount, lets showSplitStatus reveal at most one
 * status view, and sends row clicks to the listener's onUpdated tagged "RECEIVED".
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.SpDetailItemBinding;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayReceived;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.h.holder.EmptyViewHolder;
import com.syrovex.digital.payApp.h.holder.NineTextHolder;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.SettlementStatus;

import java.util.ArrayList;

public class SplitPayAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private final ViewEventListener listener;
    private final ArrayList<SplitPayReceived> items;

    public SplitPayAdapter2(Context context, ViewEventListener listener, ArrayList<SplitPayReceived> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list; the null check in getItemViewType does not cover this call.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or element gives 0 (progress row); a real request gives 1.
        if (items == null || items.get(position) == null) {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            SpDetailItemBinding binding = SpDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new NineTextHolder(binding);
        }
        if (viewType == 0) {
            return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.lay_progress,parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int index) {
        if (holder == null) {
            Logger.log("I", "holder is null");
            return;
        }
        // Progress rows have nothing to bind, so they return before the item lookup and the casts
        // to NineTextHolder.
        if (holder instanceof EmptyViewHolder) {
            Logger.log("I", "holder is progress");
            return;
        }

        final SplitPayReceived item = items.get(index);

        // Reset first so that any empty field stays blank instead of showing the previous
        // request's value.
        resetHolder(holder);

        if (!TextUtils.isEmpty(item.requestorFirstName)) {
            ((NineTextHolder) holder).titleView.setText(item.requestorFirstName);
        }
        if (!TextUtils.isEmpty(item.requestedDateAndTime)) {
            String date = DateFormatter.toLongDayMonthYearTime(item.requestedDateAndTime);
            ((NineTextHolder) holder).dateView.setText(date);
        }
        if (!TextUtils.isEmpty(item.contributionAmount)) {
            // contributionAmount must parse as a double or parseDouble throws
            // NumberFormatException. Example: "1500" becomes 1500.0, is formatted to two decimals
            // by AppUtils, and gets the "LKR " prefix.
            double amount = Double.parseDouble(item.contributionAmount);
            String price = "LKR " + AppUtils.formatAmount(amount, 2, true);
            ((NineTextHolder) holder).priceView.setText(price);
        }

        // A missing status object leaves every status view hidden, as resetHolder set them.
        if (item.cusSplitPayReqStatus != null) {
            showSplitStatus(holder, item);
        }

        // add listener
        ((NineTextHolder) holder).clickableView.setOnClickListener(v -> onReceivedClick(item, v));
    }

    private void resetHolder(final RecyclerView.ViewHolder holder) {
        ((NineTextHolder) holder).titleView.setText("");
        ((NineTextHolder) holder).dateView.setText("");
        ((NineTextHolder) holder).priceView.setText("");
        ((NineTextHolder) holder).pendingView.setVisibility(View.GONE);
        ((NineTextHolder) holder).moneySentView.setVisibility(View.GONE);
        ((NineTextHolder) holder).declinedView.setVisibility(View.GONE);
        ((NineTextHolder) holder).expiredView.setVisibility(View.GONE);
        ((NineTextHolder) holder).cancelledView.setVisibility(View.GONE);
    }

    /**
     * Compares the status with enum names case-insensitively and makes at most one view visible.
     * PENDING and ACCEPTED share pendingView. A null or unknown status matches nothing and only
     * logs.
     */
    private void showSplitStatus(RecyclerView.ViewHolder holder, SplitPayReceived item) {
        if (SettlementStatus.PENDING.name().equalsIgnoreCase(item.cusSplitPayReqStatus.name)
                || SettlementStatus.ACCEPTED.name().equalsIgnoreCase(item.cusSplitPayReqStatus.name)) {
            ((NineTextHolder) holder).pendingView.setVisibility(View.VISIBLE);
        } else if (SettlementStatus.PAID.name().equalsIgnoreCase(item.cusSplitPayReqStatus.name)) {
            ((NineTextHolder) holder).moneySentView.setVisibility(View.VISIBLE);
        } else if (SettlementStatus.DECLINED.name().equalsIgnoreCase(item.cusSplitPayReqStatus.name)) {
            ((NineTextHolder) holder).declinedView.setVisibility(View.VISIBLE);
        } else if (SettlementStatus.EXPIRED.name().equalsIgnoreCase(item.cusSplitPayReqStatus.name)) {
            ((NineTextHolder) holder).expiredView.setVisibility(View.VISIBLE);
        } else if (SettlementStatus.CANCELLED.name().equalsIgnoreCase(item.cusSplitPayReqStatus.name)) {
            ((NineTextHolder) holder).cancelledView.setVisibility(View.VISIBLE);
        } else {
            Logger.log("I", "SplitPayStatus Unknown!");
        }
    }

    private void onReceivedClick(SplitPayReceived item, View view) {
        if (listener != null) {
            // The view argument is not used; only the item and the fixed "RECEIVED" tag reach the
            // listener.
            listener.onUpdated(item, "RECEIVED");
        }
    }
}
