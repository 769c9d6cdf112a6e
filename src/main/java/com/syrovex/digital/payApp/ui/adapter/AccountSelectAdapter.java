/*
 * Shows customers as a checkable list that can be searched by first name or phone digits. It keeps
 * two lists: the full list, which lines up index for index with a checked-flags array, and the
 * list that is actually shown. setItems fills both lists and takes the caller's flags array.
 * getFilter replaces the shown list. Ticking a box updates every customer that shares the row's
 * phone digits and then passes the full list to OnItemsChangedListener. Call setLayoutManager
 * before any scrolling, because the scroll callback reads the layout manager.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ContactListItemBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.ButtonViewHolder;
import com.syrovex.digital.payApp.h.holder.CheckBoxViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AccountSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SensitiveParams, Filterable {

    private final Context context;
    /**
     * Full, unfiltered customer list. Its indexes match checkedStates, so the tick handler walks
     * this list rather than the shown one.
     */
    private ArrayList<Customer> items;
    /**
     * The list the RecyclerView displays. getItemCount, getItemViewType and onBindViewHolder all
     * read positions from it, so a bound position is not an index into items.
     */
    private ArrayList<Customer> filteredItems;
    private boolean loading = false;
    private OnItemsChangedListener listener;
    private int threshold = 1;
    /**
     * Written only by the scroll callback. visibleItemCount holds the child view count,
     * firstVisibleItem holds the total item count, and lastCompletelyVisibleItem holds the first
     * visible position.
     */
    int visibleItemCount, firstVisibleItem, lastCompletelyVisibleItem;
    private LinearLayoutManager layoutManager;
    /**
     * The caller's array, kept as the same object, so writes made by the tick handler show up in
     * it. It must be at least as long as items, or the handler throws
     * ArrayIndexOutOfBoundsException.
     */
    private Boolean[] checkedStates;

    /**
     * Only the most recently inflated binding is kept here. Each holder keeps its own binding.
     */
    private ContactListItemBinding itemBinding;
    private ProgressLayoutBinding footerBinding;


    // CONSTRUCTOR
    public AccountSelectAdapter(Context context, OnItemsChangedListener listener) {
        this.context = context;
        this.items = new ArrayList<>();
        this.filteredItems = new ArrayList<>();
        this.listener = listener;
    }


    /**
     * Copies itemList into both lists, so later changes the caller makes to itemList do not reach
     * the adapter. Rebuilding filteredItems also drops any active filter.
     */
    public void setItems(List<Customer> itemList, Boolean[] states) {
        items.clear();
        items.addAll(itemList);
        checkedStates = states;

        filteredItems.clear();
        filteredItems.addAll(itemList);

        notifyDataSetChanged();
        Logger.log("I", "------------->>>>");
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void addScrollListener(RecyclerView rv) {

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: with 20 items, 8 children and the first visible item at position 11, 20
                // - 8 = 12 <= 11 + 1, so loading turns true. Nothing in this class sets it back to
                // false.
                visibleItemCount = recyclerView.getChildCount();
                firstVisibleItem = layoutManager.getItemCount();
                lastCompletelyVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // only marks the list as loading; no further page is requested here
                if (!loading) {
                    if ((firstVisibleItem - visibleItemCount) <= (lastCompletelyVisibleItem + threshold)) {
                        loading = true;
                    }
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A non-null entry gives type 1, a checkbox row. A null entry gives type 0, a progress row
        // with nothing bound to it.
        return (filteredItems.get(position) != null) ? 1 : 0;
    }

    @Override
    public Filter getFilter() {
        // Filter runs performFiltering on a worker thread and publishResults on the UI thread, so
        // the list swap happens on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                ArrayList<Customer> result;
                // An empty query returns the items list itself, not a copy. After publishing,
                // filteredItems and items are then the same list object.
                if (charSequence.toString().isEmpty()) {
                    result = items;
                } else {
                    ArrayList<Customer> filteredList = new ArrayList<>();
                    for (Customer row : items) {

                        //strip the contact of all non digits first.
                        String temp = row.phone1.replaceAll("[^\\d]", "");
                        // The name match is a case-insensitive substring, so "ann" matches
                        // "Joanna". The phone match uses digits only, so "(077) 123-4567" becomes
                        // "0771234567" and matches "0771". The query is not stripped, so a query
                        // like "077 1" matches no phone.
                        if (row.firstName.toLowerCase().contains(charSequence.toString().toLowerCase())
                                ||
                                temp.contains(charSequence.toString().toLowerCase())) {

                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The filtered list is assigned here on the UI thread, then the list rebinds.
                filteredItems = (ArrayList<Customer>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Type 1 (a non-null customer) gets a checkbox row. Every other type gets the progress
        // footer.
        if (i == 1) {
            itemBinding = ContactListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new CheckBoxViewHolder(itemBinding);

        }
        footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ProgressViewHolder(footerBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CheckBoxViewHolder) {
            // Keeps RecyclerView from reusing this holder for another position, so its
            // checked-change listener stays tied to this customer.
            holder.setIsRecyclable(false);

            // The title is the first character of firstName, so an empty name throws
            // StringIndexOutOfBoundsException. The box shows customer.selected, not checkedStates.
            final Customer customer = filteredItems.get(position);

            ((CheckBoxViewHolder) holder).subtitleText.setText(customer.firstName);
            ((CheckBoxViewHolder) holder).dateText.setText(customer.phone1);
            ((CheckBoxViewHolder) holder).titleText.setText(customer.firstName.substring(0, 1));
            ((CheckBoxViewHolder) holder).checkBox.setChecked(customer.selected);
            ((CheckBoxViewHolder) holder).checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    customer.selected = isChecked;
                    // apply the state to every entry with the same phone number
                    String phone1 = customer.phone1.replaceAll("[^\\d]", "");
                    // Matches on identity or on equal digit strings. An empty digit string matches
                    // only the customer itself, so customers with no phone digits do not toggle
                    // together. Example: "077-1234567" and "0771234567" toggle as a pair.
                    String temp = "";
                    for (int k = 0; k < items.size(); k++) {
                        temp = items.get(k).phone1.replaceAll("[^\\d]", "");
                        if (items.get(k) == customer || (!phone1.isEmpty() && phone1.equals(temp))) {
                            items.get(k).selected = isChecked;
                            // k indexes items, so the flag lands at the customer's position in the
                            // full list, not the shown one.
                            checkedStates[k] = isChecked;
                        }
                    }

                    if (listener != null) {
                        // Passes the whole items list, with every entry's selected flag already
                        // updated.
                        listener.onItemsChanged(items);
                    }
                }
            });

            Uri thumbnail = customer.photoUri;
            // With no photo URI, no request is made and the image view is left as it is. The user
            // drawable appears only when a load fails.
            if (thumbnail != null) {
                RequestCreator request = Picasso.with(context).load(thumbnail);
                request.error(R.drawable.user);
                request.into(((ButtonViewHolder) holder).iconImage);
            }
        }
    }


    public interface OnItemsChangedListener {
        void onItemsChanged(ArrayList<Customer> selectedItems);
    }

}
