/*
 * Shows saved billers as cards, with a progress row for each null entry, and asks for more data
 * when scrolling nears the end. The list passed to the constructor is kept and read in place, not
 * copied. setLayoutManager must run before the first scroll event reaches the listener added by
 * setRecyclerView. After a request fires, loadingMore blocks more requests until setLoaded, and
 * the same listener also receives card taps through onUpdated.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.MyBillerListItemBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.customerpayee.CustomerPayee;
import com.syrovex.digital.payApp.h.holder.ImageTextHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.List;

public class BillerListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {


    /**
     * How many items past the last visible position still count as near the end.
     */
    private int loadMoreThreshold = 5;

    /**
     * Refreshed on each scroll event; firstVisibleItem holds the total item count, not a position.
     */
    private int firstVisibleItem,lastVisibleItem;

    private Activity activity;

    /**
     * True from a fired request until setLoaded; while true, scrolling sends nothing.
     */
    private boolean loadingMore;

    private List<CustomerPayee> billers;

    private ViewEventListener loadMoreListener;


    private GridLayoutManager layoutManager;

    /**
     * Each onCreateViewHolder overwrites these, so they hold only the latest item and footer
     * bindings.
     */
    private MyBillerListItemBinding billerBinding;
    private ProgressLayoutBinding footerBinding;

    public BillerListAdapter2(Activity activity, ViewEventListener loadMoreListener, List<CustomerPayee> billers) {
        this.activity = activity;
       this.loadMoreListener = loadMoreListener;
        this.billers = billers;
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Call this after each page arrives, or no further load request will be sent.
     */
    public void setLoaded() {
        loadingMore = false;
    }

    public void setLoadMoreListener(ViewEventListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                if (!loadingMore) {
                    // Example: with 20 items and position 15 last visible, 20 <= 15 + 5 holds and
                    // a request fires; at position 14, 20 <= 19 fails. With no visible row the
                    // position is -1, so a list of four or fewer items fires at once.
                    if (firstVisibleItem <= lastVisibleItem + loadMoreThreshold) {
                        if (loadMoreListener != null) {
                            // The load request goes out as the listener's onCancelled call.
                            loadMoreListener.onCancelled();
                            Logger.log("I","MYBILLERS_LOADMORE");
                        }
                        // Set even without a listener, so later scrolls stay quiet until
                        // setLoaded.
                        loadingMore = true;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return billers == null ? 0 : billers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // null entries show the progress footer
        return billers.get(position) != null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 are the only ones getItemViewType returns, so the null return is not
        // reached.
        if (viewType == 0) {
            billerBinding =
                    MyBillerListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ImageTextHolder(billerBinding);
        }else if(viewType == 1) {
            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ProgressViewHolder(footerBinding);
        }

        return null;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ImageTextHolder) {
            final CustomerPayee payee = billers.get(position);
            if (payee != null) {
                String itemTitle = payee.payeeAlias;

                ((ImageTextHolder) holder).titleView.setText(itemTitle);
                ((ImageTextHolder) holder).titleView.setEllipsize(TextUtils.TruncateAt.END);
                String payeeAccount = payee.payeeAccountNo;
                ((ImageTextHolder) holder).subtitleView.setText(payeeAccount);

                // The logo URL is built from serviceProviderLogo. With both caches off, each bind
                // fetches it again, and a failed load shows ic_merchant_default. An exception
                // while starting the load is only logged.
                try {
                    Logger.log("I", " showing copupon image");
                    String serviceImage = payee.serviceProviderLogo;
                    String billerImage = AppUtils.getBillerTypeImageUrl(serviceImage);
                    // The application context ties the load to the application's lifecycle, so
                    // leaving the activity does not cancel it.
                    Glide.with(activity.getApplicationContext())
                            .load(billerImage)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .error(R.drawable.ic_merchant_default)
                            .into(((ImageTextHolder) holder).iconView);
                }catch (Exception e){
                    Logger.log("E","ERROR "+e.getMessage());
                }

                // The badge shows only when isBillReminder equals "Y" ignoring case, so "y" shows
                // it too. Anything else, including null, empty or an exception, makes it
                // INVISIBLE, which keeps its space.
                try {
                    String isBillpayReminderEnabled = payee.isBillReminder;
                    if(!TextUtils.isEmpty(isBillpayReminderEnabled)){
                        if(YesNoFlag.Y.name().equalsIgnoreCase(isBillpayReminderEnabled)){
                            ((ImageTextHolder) holder).imageView.setVisibility(View.VISIBLE);
                        }else{
                            ((ImageTextHolder) holder).imageView.setVisibility(View.INVISIBLE);
                        }
                    }else{
                        ((ImageTextHolder) holder).imageView.setVisibility(View.INVISIBLE);
                    }
                }catch (Exception e){
                    ((ImageTextHolder) holder).imageView.setVisibility(View.INVISIBLE);
                    Logger.log("E","ERROR "+e.getMessage());
                }

            }

            ((ImageTextHolder) holder).containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(loadMoreListener != null){
                        // payee and position are the ones captured at this bind, and position is
                        // sent as a string, for example "3".
                        loadMoreListener.onUpdated(payee,String.valueOf(position) );
                    }
                }
            });
        } else if (holder instanceof ProgressViewHolder) {

            ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        }
    }

}
