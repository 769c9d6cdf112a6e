/*
 * Shows a RecyclerView of loyalty point transactions with merchant, points and date, and asks for
 * the next page when the user scrolls near the end. setLayoutManager must be called before the
 * listener from addLoadMoreScrollListener fires, because that listener reads its counts from the
 * manager. A page request sets loading, which blocks further requests until the caller calls
 * setLoaded after adding rows.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.binding.RowLoyaltyPointsListItemBinding;
import com.syrovex.digital.payApp.dto.points.PointTransaction;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.VoucherEvent;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.h.holder.ThreeTextHolder;

import java.util.List;

/**
 * Loyalty point history. Null entries become progress rows, whose bar shows when bound.
 */
public class PointsHistoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

	private Activity activity;
	private List<PointTransaction> points;

	private LoyaltyPointsAdapter.OnLoadMoreListener pagingCallback;

	/**
	 * threshold is how many rows past the last visible one may remain before another page is
	 * requested.
	 */
	private int threshold = 5, lastVisibleItem, totalItemCount;
	private boolean loading;
	private LinearLayoutManager layoutManager;

	public PointsHistoryAdapter2(Activity activity, List<PointTransaction> points) {
		this.activity = activity;
		this.points = points;
	}

	public void setLayoutManager(LinearLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	public void setLoaded() {
		this.loading = false;
	}

	public void setPagingCallback( LoyaltyPointsAdapter.OnLoadMoreListener pagingCallback) {
		this.pagingCallback = pagingCallback;
	}

	public void addLoadMoreScrollListener(RecyclerView list) {
		list.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				
				totalItemCount = layoutManager.getItemCount();
				lastVisibleItem = layoutManager.findLastVisibleItemPosition();
				
				// Example with threshold 5: 20 rows and the last visible row at position 15 gives
				// 20 <= 20, so one page is requested; at position 14 nothing happens.
				if(!loading && totalItemCount <= (lastVisibleItem + threshold)) {
					if(pagingCallback != null) {
						pagingCallback.onLoadMore();
					}

					// loading is set even when no callback is registered, and only setLoaded
					// clears it, so no further request is made until then.
					loading = true;
				}
			}
		});
	}
	
	@Override
	public int getItemCount() {
		return points == null ? 0 : points.size();
	}

	@Override
	public int getItemViewType(int position) {
		return points.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
	}
	
	private static final int VIEW_TYPE_ITEM = 0;
	private static final int VIEW_TYPE_LOADING = 1;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(holder instanceof ThreeTextHolder) {
			PointTransaction point = points.get(position);
			if(point != null) {
				ThreeTextHolder txnHolder = (ThreeTextHolder) holder;
				// Texts are cleared first because holders are reused; any field that is empty in
				// this transaction stays blank instead of showing the prior row's value.
				txnHolder.titleView.setText("");
				txnHolder.pointsView.setText("");
				txnHolder.dateView.setText("");
				
				if(!TextUtils.isEmpty(point.merchantName)) {
					txnHolder.titleView.setText(point.merchantName);
				}
	
				if(!TextUtils.isEmpty(point.points)) {
					// The type is compared case-insensitively with VoucherEvent.VOID: a match uses
					// the earned_points format in green, and any other type, null included, uses
					// void_points in red. In both cases point.points fills the format's
					// placeholder.
					if (VoucherEvent.VOID.name().equalsIgnoreCase(point.type)){
						String earned = String.format(activity.getString(R.string.earned_points), point.points);
						txnHolder.pointsView.setTextColor(activity.getColor(R.color.ColorLoyaltyGreen));
						txnHolder.pointsView.setText(earned);
					} else {
						String earned = String.format(activity.getString(R.string.void_points), point.points);
						txnHolder.pointsView.setTextColor(activity.getColor(R.color.colorLoyaltyRed));
						txnHolder.pointsView.setText(earned);
					}

				}
				
				if(!TextUtils.isEmpty(point.date)) {
					txnHolder.dateView.setText(point.date);
				}
			}
		} else if(holder instanceof ProgressViewHolder) {
			ProgressViewHolder progHolder = (ProgressViewHolder) holder;
			progHolder.progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// getItemViewType only yields these two types, so the null branch is not reached through
		// it.
		if(viewType == VIEW_TYPE_ITEM) 
			return new ThreeTextHolder(RowLoyaltyPointsListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
		else if(viewType == VIEW_TYPE_LOADING)
			return new ProgressViewHolder(ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
		else
			return null;
	}
}
