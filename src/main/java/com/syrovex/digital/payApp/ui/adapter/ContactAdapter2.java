/*
 * Shows phone-book contacts as rows with a name, an initial badge and a number, and passes the
 * number of a tapped row to the shared listener. The list is held by reference, so the owner must
 * send its own notify call after changing it. getItemViewType returns 1 for every position, so
 * onCreateViewHolder inflates the contact row layout and onBindViewHolder hands each holder to
 * bindContact.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.model.txn.PhoneBookData;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.EmptyViewHolder;
import com.syrovex.digital.payApp.h.holder.UpdatableItemViewHolder;

import java.util.List;

public class ContactAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private final ViewEventListener listener;
    /**
     * Held by reference from the constructor and may be null, in which case getItemCount reports
     * zero.
     */
    private List<PhoneBookData> contacts;

    public ContactAdapter2(Context context, List<PhoneBookData> contacts, ViewEventListener listener) {
        this.context = context;
        this.listener = listener;
        this.contacts = contacts;
    }

    /**
     * A row with no number does nothing when tapped; otherwise the number goes to onUpdated with
     * "POIPHONEBOOK" as the second argument.
     */
    private void onContactClick(PhoneBookData contact, View view) {
        if (!TextUtils.isEmpty(contact.getNo())) {
            listener.onUpdated(contact.getNo(), "POIPHONEBOOK");
        }
    }

    private void bindContact(UpdatableItemViewHolder holder, int position) {
        if (null == holder) {
            Logger.log("I", "holder is null");
            return;
        }
        final PhoneBookData contact = contacts.get(position);
        // Rows are recycled, so all three text fields are cleared first; otherwise a contact
        // missing a name or number would show the previous contact's text.
        holder.dateText.setText("");
        holder.userImageText.setText("");
        holder.itemNameText.setText("");

        String name = contact.getName();
        if (!TextUtils.isEmpty(name)) {
            holder.itemNameText.setText(contact.getName());
            // After the isEmpty check the length is at least 1, so this always holds; the badge
            // shows the first character, for example "Zoe" gives "Z".
            if (name.length() > 0) {
                String first_char = String.valueOf(name.charAt(0));
                holder.userImageText.setText(first_char);
            }
        }
        if (!TextUtils.isEmpty(contact.getNo())) {
            holder.dateText.setText(contact.getNo());
        }
        // The click listener captures this row's contact and replaces any listener left from an
        // earlier row in the same holder.
        holder.updateButton.setOnClickListener(view -> onContactClick(contact, view));
    }

    @Override
    public int getItemCount() {
        if (contacts == null) {
            return 0;
        }
        return contacts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is a contact row of type 1.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (null == holder) {
            Logger.log("I", "holder is null");
            return;
        }
        if (holder instanceof EmptyViewHolder) {
            Logger.log("I", "holder is progress");
            return;
        }
        if (holder instanceof UpdatableItemViewHolder) {
            bindContact((UpdatableItemViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.row_poi_contact_list, parent, false);
            holder = new UpdatableItemViewHolder(view);
        } else if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.lay_progress, parent, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }
}
