/*
 * Shows a dispute's feedback thread in a RecyclerView, one row per DisputeFeedback from the list
 * the caller passes in. getItemViewType sends non-null entries to a DisputeMessageBinding row and
 * null entries to a progress row, and onCreateViewHolder builds the matching holder.
 * onBindViewHolder resets the recycled row through clearHolder, then fills either the customer
 * half or the admin half of the same layout, depending on who wrote the comment. scrollToTop uses
 * the RecyclerView kept from the constructor.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dispute.DisputeFeedback;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.binding.DisputeMessageBinding;
import com.syrovex.digital.payApp.h.holder.ConstraintTextViewHolder;
import com.syrovex.digital.payApp.h.holder.EmptyViewHolder;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;

public class CustomerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private final ArrayList<DisputeFeedback> feedbackItems;

    /**
     * Kept only so scrollToTop can scroll the list; set once by the constructor.
     */
    private RecyclerView recyclerView;

    public CustomerListAdapter(Context context, ArrayList<DisputeFeedback> feedbackItems, LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        this.context = context;
        this.feedbackItems = feedbackItems;

        this.recyclerView = recyclerView;

    }

    /**
     * Rows are recycled, so both halves are hidden and all four texts blanked before each bind;
     * without this a row could keep the other side's layout, or an earlier message and date when
     * the new item has no comment or datetime.
     */
    private void clearHolder(@NonNull RecyclerView.ViewHolder holder) {
        ConstraintTextViewHolder holder1 = ((ConstraintTextViewHolder) holder);
        holder1.adminLayout.setVisibility(View.GONE);
        holder1.customerLayout.setVisibility(View.GONE);

        holder1.messageText.setText("");
        holder1.supporterDateText.setText("");
        holder1.replyMessageText.setText("");
        holder1.replyDateText.setText("");
    }

    @Override
    public int getItemCount() {
        return this.feedbackItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry in the list maps to type 0, which onCreateViewHolder turns into a progress
        // row; any real item maps to type 1.
        if (this.feedbackItems != null && this.feedbackItems.get(position) != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int wldPosition) {
        if (holder == null) {
            Logger.log("I", "holder is null");
            return;
        }

        // Progress rows carry no data, so binding stops here.
        if (holder instanceof EmptyViewHolder) {
            Logger.log("I", "holder is progress");
            return;
        }

        DisputeFeedback feedback = this.feedbackItems.get(wldPosition);

        clearHolder(holder);

        // The check ignores case and is false for a null type, so "customer" or "Customer" opens
        // the customer half with the reply texts, while any other value, null included, falls to
        // the admin half.
        if ("CUSTOMER".equalsIgnoreCase(feedback.commentByType)) {
            ConstraintTextViewHolder holder1 = ((ConstraintTextViewHolder) holder);
            holder1.customerLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(feedback.comment)) {
                holder1.replyMessageText.setText(feedback.comment);
            }

            // An empty or missing datetime leaves the date blank from clearHolder; otherwise
            // DateFormatter.toDayMonthTime turns the raw string into the shown text.
            if (!TextUtils.isEmpty(feedback.createdDatetime)) {
                String tmpDate = DateFormatter.toDayMonthTime(feedback.createdDatetime);
                holder1.replyDateText.setText(tmpDate);
            }

        } else {
            ConstraintTextViewHolder holder1 = ((ConstraintTextViewHolder) holder);
            holder1.adminLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(feedback.comment)) {
                holder1.messageText.setText(feedback.comment);
            }

            if (!TextUtils.isEmpty(feedback.createdDatetime)) {
                String tmpDate = DateFormatter.toDayMonthTime(feedback.createdDatetime);
                holder1.supporterDateText.setText(tmpDate);
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            final DisputeMessageBinding itemsBinding = DisputeMessageBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return new ConstraintTextViewHolder(itemsBinding);
        }
        if (viewType == 0) {
            View progressView = LayoutInflater.from(context).inflate(R.layout.lay_progress, parent, false);
            return new EmptyViewHolder(progressView);
        }
        return null;
    }

    /**
     * Does nothing when the list is null or empty, so a scroll to position 0 is only requested
     * when that row exists.
     */
    public void scrollToTop() {
        if (this.feedbackItems != null && this.feedbackItems.size() > 0) {
            this.recyclerView.smoothScrollToPosition(0);
        }
    }

}
