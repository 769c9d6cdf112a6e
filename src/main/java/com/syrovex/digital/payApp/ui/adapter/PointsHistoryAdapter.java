/*
 * Lists point history entries as a date range with a points amount, and shows null entries as a
 * progress footer, loading more as scrolling nears the end. It keeps the caller's list reference
 * and uses LoyaltyPointsAdapter.OnLoadMoreListener as its callback type. Once onLoadMore fires,
 * the loading flag blocks further calls until setLoaded is called. Call setLayoutManager before
 * any scrolling.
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
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.h.holder.ThreeTextHolder;

import java.util.List;

public class PointsHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private Activity activity;
    /**
     * The caller's list, kept as is. Null counts as zero items.
     */
    private List<PointTransaction> points;
    /**
     * firstVisibleItem holds the total item count and lastVisibleItem holds the last visible
     * position.
     */
    private int lastVisibleItem, firstVisibleItem;
    private int threshold = 5;
    private boolean loading;
    private LoyaltyPointsAdapter.OnLoadMoreListener loadMoreListener;
    private LinearLayoutManager layoutManager;


    // CONSTRUCTOR

    public PointsHistoryAdapter(Activity activity, List<PointTransaction> points) {
        this.activity = activity;
        this.points = points;
    }


    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }


    /**
     * Clears the loading flag so the next scroll near the end can call onLoadMore again.
     */
    public void setLoaded() {
        this.loading = false;
    }

    public void setLoadMoreListener(LoyaltyPointsAdapter.OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void addScrollListener(RecyclerView rv) {

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // Example: with 10 items, the call fires once position 5 is visible, because 10 <=
                // 5 + 5. A list of five or fewer items fires on the first scroll event.
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // request more entries once the end of the list comes near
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
        // Non-null entries are type 0 (history row) and null entries are type 1 (footer).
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
        // Any other view type gives null.
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ThreeTextHolder) {

            // A null entry is skipped, so its reused holder keeps the old text.
            PointTransaction transaction = points.get(position);

            // dateView is hidden for every entry, and the other two fields are cleared because
            // holders are reused.
            if (transaction != null) {
                ((ThreeTextHolder) holder).titleView.setText("");
                ((ThreeTextHolder) holder).pointsView.setText("");
                ((ThreeTextHolder) holder).dateView.setVisibility(View.GONE);



                if (!TextUtils.isEmpty(transaction.points)) {
                    // Every entry uses void_points in red, whatever its type. The points string is
                    // the format argument.
                    String message = String.format(activity.getString(R.string.void_points), transaction.points);
                    ((ThreeTextHolder) holder).pointsView.setTextColor(activity.getColor(R.color.colorLoyaltyRed));
                    ((ThreeTextHolder) holder).pointsView.setText(message);

                }

                // The range is written only when both dates are non-empty, for example "01/02 -
                // 28/02". Otherwise the title stays cleared.
                if (!TextUtils.isEmpty(transaction.fromDate) && !TextUtils.isEmpty(transaction.toDate)) {
                    String date = transaction.fromDate + " - " + transaction.toDate;
                    ((ThreeTextHolder) holder).titleView.setText(date);
                }

            }

        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        }
    }


}
