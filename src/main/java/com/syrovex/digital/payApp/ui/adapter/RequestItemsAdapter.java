/*
 * Lists sent split-pay requests with their reference, formatted request time, LKR amount and a
 * status icon, and passes the tapped SentSplitPaySummary to ItemActionListener. The adapter shares
 * the list given to its constructor, so removeItem also removes from the caller's list. Null
 * entries get a lay_progress row that binding leaves untouched; all other entries are filled by
 * bindRequestRow.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.splitpay.SentSplitPaySummary;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.SettlementStatus;
import com.syrovex.digital.payApp.h.holder.EmptyViewHolder;
import com.syrovex.digital.payApp.h.holder.TransactionItemHolder;

import java.util.ArrayList;

public class RequestItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

	/**
	 * Callback for a tapped row; the item passed is that row's SentSplitPaySummary.
	 */
	public interface ItemActionListener {
		void onItemSelected(Object item);
	}

	private final Context context;
	private final ItemActionListener actionListener;
	private final ArrayList<SentSplitPaySummary> items;

	public RequestItemsAdapter(Context context, ItemActionListener actionListener,ArrayList<SentSplitPaySummary> items) {
		this.context = context;
		this.actionListener = actionListener;
		this.items=items;
	}

	/**
	 * The view parameter is not passed on, and a null listener makes taps do nothing.
	 */
	private void onRowClicked(Object item, View view) {
		if(this.actionListener != null) {
			this.actionListener.onItemSelected(item);
		}
	}

	private void bindRequestRow(TransactionItemHolder holder, int position) {
		SentSplitPaySummary transaction = items.get(position);

		// All texts and status views are reset before filling because TransactionItemHolder
		// instances are recycled between rows.
		holder.amountText.setText("");
		holder.dateText.setText("");
		holder.titleText.setText("");

		if(!TextUtils.isEmpty(transaction.reference)) {
			holder.titleText.setText(transaction.reference);
		}
		if (transaction.requestedDateTime!=null&&transaction.requestedDateTime.length()>0){
			holder.dateText.setText(DateFormatter.toDayMonthYearTime(transaction.requestedDateTime));
		}

		if(!TextUtils.isEmpty(transaction.grossAmount)) {
			// grossAmount must parse as a double or parseDouble throws; for example "1500" goes
			// through AppUtils.formatAmount with 2 and true as arguments and is then prefixed with
			// "LKR ".
			String amount = "LKR " + AppUtils.formatAmount(Double.parseDouble(transaction.grossAmount),2,true);
			holder.amountText.setText(amount);
		}

		holder.pendingIcon.setVisibility(View.GONE);
		holder.cancelIcon.setVisibility(View.GONE);
		holder.rejectIcon.setVisibility(View.GONE);
		holder.expiredIcon.setVisibility(View.GONE);
		holder.paidIcon.setVisibility(View.GONE);
		holder.completedIcon.setVisibility(View.GONE);

		holder.statusText.setVisibility(View.GONE);

		// With a null status every icon and the status text stay hidden. The name is matched
		// case-insensitively: ACCEPTED shares the pending icon, COMPLETED also sets its label
		// text, and an unrecognised name is shown as plain text.
		if (transaction.requestStatus != null) {
			String name = transaction.requestStatus.name;

			if (SettlementStatus.PENDING.name().equalsIgnoreCase(name)) {
				holder.pendingIcon.setVisibility(View.VISIBLE);

			} else if (SettlementStatus.CANCELLED.name().equalsIgnoreCase(name)) {
				holder.cancelIcon.setVisibility(View.VISIBLE);

			} else if (SettlementStatus.COMPLETED.name().equalsIgnoreCase(name)) {
				holder.completedIcon.setText(context.getResources().getString(R.string.biller_reload_req_completed));
				holder.completedIcon.setVisibility(View.VISIBLE);

			} else if (SettlementStatus.DECLINED.name().equalsIgnoreCase(name)) {
				holder.rejectIcon.setVisibility(View.VISIBLE);

			} else if (SettlementStatus.ACCEPTED.name().equalsIgnoreCase(name)) {
				holder.pendingIcon.setVisibility(View.VISIBLE);

			} else if (SettlementStatus.EXPIRED.name().equalsIgnoreCase(name)) {
				holder.expiredIcon.setVisibility(View.VISIBLE);

			} else if (SettlementStatus.PAID.name().equalsIgnoreCase(name)) {
				holder.paidIcon.setVisibility(View.VISIBLE);
			} else {
				holder.statusText.setText(name);
				holder.statusText.setVisibility(View.VISIBLE);
			}
		}

		// The listener captures the bound transaction object rather than the position.
		holder.clickableView.setOnClickListener((view) -> {
			onRowClicked(transaction, view);
		});
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public int getItemViewType(int position) {
		return this.items.get(position) != null ? VIEW_TYPE_SPLIT_PAY : VIEW_TYPE_LOADING;
	}
	
	/**
	 * getItemViewType and onCreateViewHolder both use these two values; any other value gets no
	 * holder.
	 */
	private static final int VIEW_TYPE_SPLIT_PAY = 1;
	private static final int VIEW_TYPE_LOADING = 0;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(holder == null) {
			Logger.log("I", "holder is null");
		} else if(holder instanceof EmptyViewHolder) {
			Logger.log("I", "holder is progress");
		} else if(holder instanceof TransactionItemHolder) {
			bindRequestRow((TransactionItemHolder) holder, position);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if(viewType == VIEW_TYPE_SPLIT_PAY) {
			View view = LayoutInflater.from(context).inflate(R.layout.row_rm_detail_items, parent, false);
			return new TransactionItemHolder(view);
		} else if(viewType == VIEW_TYPE_LOADING) {
			View view = LayoutInflater.from(context).inflate(R.layout.lay_progress, parent, false);
			return new EmptyViewHolder(view);
		} else {
			return null;
		}
	}

	/**
	 * Removes the entry from the shared list and notifies the removal, then marks rows from
	 * position onward as changed so their contents are rebound. Position must be in range or
	 * ArrayList.remove throws.
	 */
	public void removeItem(int position) {
		this.items.remove(position);
		notifyItemRemoved(position);
		notifyItemRangeChanged(position, this.items.size());
	}
}
