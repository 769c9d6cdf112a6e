/*
 * Shows a searchable list of Customer rows, each with name, phone, initial and an optional photo,
 * and reports taps through StoreClickListener. setStores fills allStores, the full set, and
 * displayedStores, what is on screen. The Filter searches allStores and puts its result in place
 * of displayedStores. Null entries render as a progress row. The scroll listener only sets the
 * loading flag.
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

import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.binding.RowTransferContactListBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.ButtonTextViewHolder;
import com.syrovex.digital.payApp.h.holder.ButtonViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StoreSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams , Filterable {

    private RowTransferContactListBinding storeBinding;
    private ProgressLayoutBinding loadingBinding;
    /**
     * After an empty query the filter publishes allStores itself, so displayedStores can become
     * the very same list object as allStores.
     */
    private ArrayList<Customer> allStores, displayedStores;
    private boolean loading = false;
    /**
     * Smaller than in the deal adapters: the check below fires when the first visible position is
     * within one item of the count minus the attached children.
     */
    private int visibleThreshold = 1;
    int lastVisibleItem, firstVisibleItem, visibleCount;
    private final Context context;
    private StoreClickListener listener;
    private LinearLayoutManager layoutManager;


    public StoreSearchAdapter(Context c, StoreClickListener listener) {
        this.context = c;
        this.listener = listener;
        this.allStores = new ArrayList<Customer>();
        this.displayedStores = new ArrayList<Customer>();
    }

    public void setStores(List<Customer> serviceProviders) {
        allStores.clear();
        allStores.addAll(serviceProviders);
        displayedStores.clear();
        displayedStores.addAll(serviceProviders);
        notifyDataSetChanged();
        Logger.log("I", "------------->>>>");
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        this.layoutManager = manager;
    }

    public void addLoadMoreListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleCount = recyclerView.getChildCount();
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // Example: with 20 items, 8 attached children and first visible position 11, 20 -
                // 8 <= 11 + 1 holds and loading is set.
                if (!loading && (firstVisibleItem - visibleCount <= (lastVisibleItem + visibleThreshold))) {
                    loading = true;
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // displayedStores is never null here. It starts empty, and the filter always publishes
        // either allStores or a new list.
        return displayedStores.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The view types are the reverse of the deal adapters: a non-null entry is 1 (customer
        // row) and a null entry is 0 (progress row).
        return displayedStores.get(position) != null ? 1 : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // charSequence must be non-null, because toString is called on it directly.
                String charString = charSequence.toString();
                ArrayList<Customer> result;
                if (charString.isEmpty()) {
                    result = allStores;
                } else {
                    ArrayList<Customer> filteredList = new ArrayList<>();
                    for (Customer s : allStores) {

                        // Non-digits are stripped, so a digit query matches however the number is
                        // formatted. For example, "(555) 010-2000" becomes "5550102000" and
                        // matches "501". phone1 and firstName must be non-null.
                        String phone = s.phone1.replaceAll("[^\\d]", "");
                        // filter by name or by the digits of the phone number
                        if (s.firstName.toLowerCase().contains(charSequence.toString().toLowerCase()) || phone.contains(charSequence.toString().toLowerCase())) {
                            filteredList.add(s);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                // count is left unset, because publishResults reads only values.
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                displayedStores = (ArrayList<Customer>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ButtonTextViewHolder) {
            final Customer customer = displayedStores.get(position);
            ((ButtonTextViewHolder) holder).nameText.setText(customer.firstName);
            ((ButtonTextViewHolder) holder).phoneText.setText(customer.phone1);
            ((ButtonTextViewHolder) holder).initialText.setText(customer.firstName.substring(0, 1));
            ((ButtonTextViewHolder) holder).clickableView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleStoreClick(customer, v);
                }
            });

            Uri image  = customer.photoUri;
            // When there is no photo, no load is started and iconImage keeps whatever it showed
            // before.
            if(null != image){
                RequestCreator req = Picasso.with(context).load(image);
                // If the load fails, Picasso shows the drawable with this resource id.
                req.error(2131231145);
                req.into(((ButtonViewHolder) holder).iconImage);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type other than 1 gets a progress row.
        if (viewType == 1) {
            storeBinding = RowTransferContactListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ButtonTextViewHolder(storeBinding);
        }
        loadingBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProgressViewHolder(loadingBinding);
    }

    private void handleStoreClick(Customer model, View v) {
        if (null != listener)
            listener.onStoreClick(model);
    }

    public interface StoreClickListener {
        void onStoreClick(Object obj);
    }


}
