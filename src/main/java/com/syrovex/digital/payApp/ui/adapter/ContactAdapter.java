/*
 * Shows a searchable list of customer contacts in a RecyclerView, with a progress footer type for
 * null entries. setContacts fills both the full list and the shown list, and getFilter narrows the
 * shown list by first name or phone digits. The item count, each view type and each bind read only
 * the shown list. Tapping a row hands its Customer to the ContactClickListener.
 * addLoadMoreListener watches scrolling and sets a one-shot flag near the end of the list, so
 * setLayoutManager must be called before the first scroll event because the listener reads the
 * layout manager.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.binding.RowBillerReloadContactBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.ImageTextViewHolder;
import com.syrovex.digital.payApp.view.holder.ImageViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams, Filterable {

    /**
     * Full list as last given to setContacts; filtering always searches this one.
     */
    private ArrayList<Customer> contacts;
    /**
     * List the RecyclerView actually shows; getFilter replaces it, so the positions passed to bind
     * refer to this list and not to contacts.
     */
    private ArrayList<Customer> filteredContacts;
    /**
     * These hold only the bindings most recently inflated in onCreateViewHolder; each new row or
     * footer overwrites them.
     */
    private RowBillerReloadContactBinding contactBinding;
    private ProgressLayoutBinding footerBinding;
    private final Context context;
    private ContactClickListener listener;
    private LinearLayoutManager layoutManager;
    /**
     * Set by the scroll listener and never cleared in this class, so the near-end check fires at
     * most once per adapter.
     */
    private boolean loadRequested = false;
    private int prefetchThreshold = 1;
    /**
     * Package-visible values rewritten on every scroll event by the listener from
     * addLoadMoreListener.
     */
    int visibleItemCount;
    int firstVisibleItem;
    int lastVisibleItem;

    public interface ContactClickListener {
        void onContactClick(Object r);
    }

    public ContactAdapter(Context context, ContactClickListener listener) {

        this.context = context;
        this.listener = listener;
        contacts = new ArrayList<>();
        filteredContacts = new ArrayList<>();
    }

    /**
     * rowView is not read; with a null listener the tap does nothing.
     */
    private void onContactRowClicked(Customer customerDetail, View rowView) {

        if (listener != null) {
            listener.onContactClick(customerDetail);
        }

    }

    /**
     * The same input goes into both lists, so any earlier filter result is dropped and the whole
     * list shows again.
     */
    public void setContacts(List<Customer> customerDetails) {

        contacts.clear();
        contacts.addAll(customerDetails);

        filteredContacts.clear();
        filteredContacts.addAll(customerDetails);

        notifyDataSetChanged();
        Logger.log("I", "------------->>>>");
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void addLoadMoreListener(RecyclerView recyclerView) {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // firstVisibleItem receives the total item count and lastVisibleItem the first
                // visible position. Example: 20 items, 8 attached children and first visible
                // position 11 give 20 - 8 = 12 <= 11 + 1 = 12, so the flag is set.
                visibleItemCount = recyclerView.getChildCount();
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // Only marks the load as requested; no further page is fetched here
                if (!loadRequested && (firstVisibleItem - visibleItemCount) <= (lastVisibleItem + prefetchThreshold)) {
                    loadRequested = true;
                }
            }

        });
    }

    @Override
    public int getItemCount() {

        return filteredContacts.size();
    }

    @Override
    public int getItemViewType(int position) {

        // A non-null entry uses type 1, the contact row; a null entry uses type 0, the progress
        // footer.
        return filteredContacts.get(position) != null ? 1 : 0;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // performFiltering runs on a worker thread of the Filter, so it only reads
                // contacts and builds a result for publishResults.
                String filterText = constraint.toString();
                ArrayList<Customer> resultList;
                if (filterText.isEmpty()) {
                    // An empty query returns the contacts list object itself, not a copy, so
                    // filteredContacts then refers to the same list as contacts.
                    resultList = contacts;
                } else {
                    ArrayList<Customer> filteredList = new ArrayList<>();
                    for (Customer contact : contacts) {
                        // Non-digits are stripped only from the stored number, not from the query.
                        // For example, '077-123 4567' becomes '0771234567', which matches '1234'
                        // but not '123 4'. Name matching ignores case.
                        String phoneNumber = contact.phone1.replaceAll("[^\\d]", "");
                        if (contact.firstName.toLowerCase().contains(constraint.toString().toLowerCase())
                                || phoneNumber.contains(constraint.toString().toLowerCase())) {
                            filteredList.add(contact);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // The new list is assigned here on the main thread, then the list redraws.
                filteredContacts = (ArrayList<Customer>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ImageTextViewHolder) {

            // The icon is hidden and the first letter of the first name is shown in its place. A
            // photo load only starts when photoUri is set, with ic_default_pic on error.
            Customer contact = filteredContacts.get(position);
            ((ImageTextViewHolder) holder).iconImage.setVisibility(View.GONE);
            ((ImageTextViewHolder) holder).nameText.setText(contact.firstName);
            ((ImageTextViewHolder) holder).numberText.setText(contact.phone1);
            ((ImageTextViewHolder) holder).initialText.setText(contact.firstName.substring(0, 1));
            ((ImageTextViewHolder) holder).initialText.setVisibility(View.VISIBLE);

            ((ImageTextViewHolder) holder).clickableView.setOnClickListener(view -> onContactRowClicked(contact, view));

            if (contact.photoUri != null) {
                RequestCreator imageRequest = Picasso.with(context).load(contact.photoUri);
                imageRequest.error(R.drawable.ic_default_pic);
                imageRequest.into(((ImageViewHolder) holder).imageView);

            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        // Type 1 comes from getItemViewType for a non-null contact; any other type gets the
        // progress footer.
        if (viewType == 1) {

            contactBinding = RowBillerReloadContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ImageTextViewHolder(contactBinding);
        } else {
            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ProgressViewHolder(footerBinding);
        }
        return holder;
    }


}
