/*
 * Lists loyalty point transactions, shows null entries as a progress footer, and asks for more
 * data as scrolling nears the end. The constructor keeps the caller's list reference, so the
 * caller's changes appear after it notifies the adapter. Once the scroll listener calls
 * onLoadMore, it makes no further calls until resetLoading clears the loading flag. Call
 * setLayoutManager before the first scroll event.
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

public class LoyaltyPointsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {


    private Activity activity;
    /**
     * The caller's list, kept as is. Null is allowed and counts as zero items.
     */
    private List<PointTransaction> points;
    /**
     * firstVisibleItem holds the total item count and lastVisibleItem holds the last visible
     * position; both are set only in the scroll callback.
     */
    private int lastVisibleItem, firstVisibleItem;
    private int threshold = 5;
    private boolean loading;
    private OnLoadMoreListener loadMoreListener;
    private LinearLayoutManager layoutManager;


    // CONSTRUCTOR

    public LoyaltyPointsAdapter(Activity activity, List<PointTransaction> points) {
        this.activity = activity;
        this.points = points;
    }


    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }


    /**
     * Reopens the load-more trigger. Without this call, onLoadMore fires only once.
     */
    public void resetLoading() {
        this.loading = false;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void addScrollListener(RecyclerView rv) {

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // Example: with 20 items and threshold 5, last visible position 15 gives 20 <= 20
                // and fires the call, while 14 gives 20 <= 19 and does not. The flag is set even
                // when no listener is registered.
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // request more points once the end of the list comes near
                if (!loading && (firstVisibleItem <= lastVisibleItem + threshold)) {
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                    loading = true;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (points == null) ? 0 : points.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Non-null entries are type 0 (transaction row) and null entries are type 1 (progress
        // footer). This is the reverse of the numbering in AccountSelectAdapter.
        return (points.get(position) != null) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        if (i == 0) {
            return new ThreeTextHolder(RowLoyaltyPointsListItemBinding
                    .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));

        } else if (i == 1) {
            return new ProgressViewHolder(ProgressLayoutBinding
                    .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }
        // Returns null for any type other than 0 or 1.
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ThreeTextHolder) {

            PointTransaction transaction = points.get(position);

            // The three fields are cleared first because holders are reused. A null entry skips
            // all of this, so its row keeps the old text.
            if (transaction != null) {
                ((ThreeTextHolder) holder).titleView.setText("");
                ((ThreeTextHolder) holder).pointsView.setText("");
                ((ThreeTextHolder) holder).dateView.setText("");

                if (!TextUtils.isEmpty(transaction.merchantName)) {
                    ((ThreeTextHolder) holder).titleView.setText(transaction.merchantName);
                }

                if (!TextUtils.isEmpty(transaction.points)) {
                    String message = "";
                    // The type is compared to the VOID and MANUAL_DEBIT enum names ignoring case,
                    // so "void" counts. Any other type, including null, takes the green earned
                    // branch.
                    if (VoucherEvent.VOID.name().equalsIgnoreCase(transaction.type)
                            || VoucherEvent.MANUAL_DEBIT.name().equalsIgnoreCase(transaction.type)) {
                        // The points string is the format argument of the void_points resource,
                        // and its colour is set to red.
                        message = String.format(activity.getString(R.string.void_points), transaction.points);
                        ((ThreeTextHolder) holder).pointsView.setTextColor(activity.getColor(R.color.colorLoyaltyRed));
                        ((ThreeTextHolder) holder).pointsView.setText(message);

                    } else {
                        // The same points string goes into earned_points, and its colour is set to
                        // green.
                        message = String.format(activity.getString(R.string.earned_points), transaction.points);
                        ((ThreeTextHolder) holder).pointsView.setTextColor(activity.getColor(R.color.ColorLoyaltyGreen));
                        ((ThreeTextHolder) holder).pointsView.setText(message);
                    }

                }

                // The date is written into dateView, and the points message goes into pointsView.
                if (!TextUtils.isEmpty(transaction.date)) {
                    ((ThreeTextHolder) holder).dateView.setText(transaction.date);
                }

            }

        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback that asks the owner for more data. PointsHistoryAdapter reuses it.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
