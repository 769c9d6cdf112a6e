/*
 * Shows customers with a name, phone number and photo, and narrows them by a search text through
 * getFilter. setItems copies the given customers into allItems, the full set, and filteredItems,
 * the set on screen. The filter runs performFiltering on a worker thread and publishResults on the
 * UI thread, which swaps in the result and redraws. Taps hand the Customer to the
 * ItemClickListener. setLayoutManager must come before the first scroll event reaches the listener
 * from attachLoadMoreListener.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.binding.GanuDenuFriendsBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.h.holder.ButtonViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams, Filterable {


    /**
     * Set once the scroll check below passes; while true, the check is skipped.
     */
    private boolean loadingMore = false;

    private int loadMoreThreshold = 1;

    /**
     * Receives the Customer typed as Object, so the listener has to cast it.
     */
    public interface ItemClickListener {
        void onItemClick(Object object);
    }

    /**
     * allItems keeps every customer from setItems; filteredItems is what the list shows and is
     * replaced by each filter result.
     */
    private ArrayList<Customer> allItems;
    private ArrayList<Customer> filteredItems;

    private final Context context;

    private ItemClickListener itemClickListener;

    private LinearLayoutManager layoutManager;

    /**
     * Overwritten by each onCreateViewHolder, so only the latest bindings are kept.
     */
    private GanuDenuFriendsBinding itemBinding;
    private ProgressLayoutBinding footerBinding;

    public SearchResultAdapter(Context context, ItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.allItems = new ArrayList<>();
        this.filteredItems = new ArrayList<>();

    }


    /**
     * Does nothing when no listener is set.
     */
    private void onItemClicked(Customer customer, View view){
        if(this.itemClickListener != null){
           this.itemClickListener.onItemClick(customer);
        }

    }

    /**
     * A null argument makes addAll throw after allItems is already cleared.
     */
    public void setItems(List<Customer> items) {
        this.allItems.clear();
        this.allItems.addAll(items);
        this.filteredItems.clear();
        this.filteredItems.addAll(items);
        notifyDataSetChanged();
        Logger.log("I","------------->>>>");
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Scratch values for the scroll check: visibleItemCount is the laid-out row count,
     * firstVisibleItem the total item count, and firstCompletelyVisibleItem the first visible
     * position.
     */
    int visibleItemCount, firstVisibleItem, firstCompletelyVisibleItem;
    public void attachLoadMoreListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled (RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = recyclerView.getChildCount();
                firstVisibleItem = layoutManager.getItemCount();
                firstCompletelyVisibleItem = layoutManager.findFirstVisibleItemPosition();

                if (!loadingMore) {
                    // Example: 20 items, 8 rows laid out and position 11 first visible give 20 - 8
                    // = 12 <= 11 + 1 = 12, so loadingMore is set; at position 10, 12 <= 11 fails.
                    if (firstVisibleItem - visibleItemCount <= firstCompletelyVisibleItem + loadMoreThreshold) {
                        if (itemClickListener != null) {
                        }
                        loadingMore = true;
                    }
                }

            }

        });
    }

    @Override
    public int getItemCount() {
        // Counts filteredItems, so a search that matches nothing shows an empty list.
        return filteredItems.size();
    }

    /**
     * Here 1 is a customer row and 0 the progress row, matching onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        // null entries show the progress footer
        return filteredItems.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any type other than 1 gets a progress row, so this never returns null.
        if (viewType == 1) {
            itemBinding = GanuDenuFriendsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ButtonViewHolder(itemBinding);
        }
        else {
            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ProgressViewHolder(footerBinding);
        }

        return holder;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                //If there's nothing to filter on, return the original data for your list
                ArrayList<Customer> result;
                // constraint must be non-null, because toString is called on it. An empty one
                // returns allItems itself rather than a copy, so after publishResults both fields
                // refer to the same list.
                if (constraint.toString().isEmpty())
                    result = allItems;
                else {
                    ArrayList<Customer> filteredList = new ArrayList<>();
                    for (Customer data : allItems) {

                        // Only the digits of phone1 are matched: "12-34 56" becomes "123456", so
                        // the search "2345" matches but "4 5" does not, because the search text
                        // keeps its space. Names match as a substring ignoring case, and both
                        // firstName and phone1 must be non-null.
                        String number = data.phone1.replaceAll("[^\\d]", "");
                        if (data.firstName.toLowerCase().contains(constraint.toString().toLowerCase()) || number.contains(constraint.toString().toLowerCase())) {
                            filteredList.add(data);


                        }

                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list shown is filteredItems, replaced here on the UI thread with results.
                filteredItems = (ArrayList<Customer>) results.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        // Progress rows are not bound here, so their views stay as inflated.
        if (holder instanceof ButtonViewHolder) {
            final Customer customer = filteredItems.get(position);


            ((ButtonViewHolder) holder).titleText.setText(customer.firstName);
            ((ButtonViewHolder) holder).subtitleText.setText(customer.phone1);
            ((ButtonViewHolder) holder).clickableView.setOnClickListener(view -> onItemClicked(customer,view));
            Uri uri = customer.photoUri;
            // With no photoUri no request is made, and the icon is cleared.
            if(uri != null){
                // A failed load shows the man drawable.
                RequestCreator request = Picasso.with(this.context).load(uri);
                request.error(R.drawable.man);
                request.into(((ButtonViewHolder) holder).iconImage);
            } else {
                // Cancelling first keeps a load started for a previous customer on this reused row
                // from filling the cleared icon.
                Picasso.with(this.context).cancelRequest(((ButtonViewHolder) holder).iconImage);
                ((ButtonViewHolder) holder).iconImage.setImageDrawable(null);
            }


        }
    }

}
