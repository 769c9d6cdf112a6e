/*
 * Lists the contacts handed over by the caller, lets the user filter them with a search box, and
 * returns the chosen one. onCreate parses the JSON extra into a contact list, then initViews wires
 * the header, the list adapter and the search filter. Tapping a contact puts it back as JSON in a
 * result intent with RESULT_OK and closes the screen. The back and close buttons close it without
 * setting a result.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.sendMoney;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.binding.SelectFriendBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.BaseView;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.api.profile.FriendListResponse;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.StoreSearchAdapter;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class SendMoneySoloContactListActivity extends BaseActivity
        implements SensitiveParams, StoreSearchAdapter.StoreClickListener, BaseView {

    private final String logTag = getClass().getSimpleName() + ": ";
    private FriendListResponse contactListResponse;
    private RecyclerView contactList;
    private StoreSearchAdapter contactAdapter;
    private SearchView searchView;
    private TextView titleView;
    private ImageButton backButton;
    /**
     * Starts empty, but onCreate replaces it with the list parsed from the intent, and that list
     * is what the adapter receives.
     */
    private List<Customer> contacts = new ArrayList<>();
    private String selectedName;
    /**
     * Elapsed-realtime milliseconds of the last accepted tap. onStoreClick uses it to ignore taps
     * less than a second apart.
     */
    private long lastClickTime = 0;
    private SelectFriendBinding binding;

    /**
     * Finishing straight after setResult is what delivers the friend. The back and close paths
     * never call setResult, so in those cases the caller gets RESULT_CANCELED.
     */
    private void returnSelectedFriend(Customer mCstomer) {
        Gson gson = new Gson();
        Intent in = new Intent();
        in.putExtra("send_money_solo_friend_str", gson.toJson(mCstomer, Customer.class));

        setResult(RESULT_OK, in);

        finish();
    }

    private void setupClickListeners() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClick);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClick);
    }

    private void onBackClick(View view) {
        finish();
    }


    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Must run after initViews has bound contactList. This activity implements StoreClickListener,
     * so taps on rows are handled in onStoreClick below.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setStackFromEnd(false);
        this.contactList.setLayoutManager(layoutManager);

        contactAdapter = new StoreSearchAdapter(this, this);
        contactAdapter.setLayoutManager(layoutManager);

        contactAdapter.addLoadMoreListener(this.contactList);

        this.contactList.scrollToPosition(0);
        this.contactList.setVerticalScrollBarEnabled(false);
        this.contactList.setHorizontalScrollBarEnabled(false);

        this.contactList.setAdapter(contactAdapter);

        //Load api values to contact list
        this.contactAdapter.setStores(contacts);
    }

    /**
     * The backButton field is bound to the header's close button. That button is hidden with
     * INVISIBLE, so it keeps its layout space. setupRecyclerView runs only after the list view is
     * bound.
     */
    private void initViews() {

        NavHeaderBinding navBinding = binding.navHeader;
        ImageButton backButton = navBinding.navBackButton;
        this.backButton = navBinding.navCloseButton;
        titleView = navBinding.titleText;
        contactList = binding.rvContacts;
        searchView = binding.searchView;

        setupClickListeners();

        this.backButton.setVisibility(View.INVISIBLE);
        this.titleView.setText(getString(R.string.send_money_contact_select_title));

        setupRecyclerView();

        this.contactAdapter.setStores(contacts);

        // Each change of text re-filters the adapter with the full current query. Returning false
        // leaves the SearchView's default handling in place, and submitting adds nothing beyond
        // the filtering that typing has already done.
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                contactAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    /**
     * Null values are ignored. elapsedRealtime keeps counting regardless of wall-clock changes. A
     * tap within 1000 ms of the last accepted one returns early, so a double tap sends a single
     * result.
     */
    @Override
    public void onStoreClick(Object value) {
        if (value != null) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // The adapter is expected to pass Customer items; any other type would throw
            // ClassCastException here.
            Customer selectedCustomer = (Customer) value;
            String ftNo = selectedCustomer.phone1;
            selectedName = selectedCustomer.firstName;

            Logger.log("I", "SoloFriendsList Name " + selectedName + " selected");
            returnSelectedFriend(selectedCustomer);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = SelectFriendBinding.inflate(getLayoutInflater());
        final View view = binding.getRoot();
        setContentView(view);

        // The extra must hold FriendListResponse JSON. For a missing extra Gson returns null, and
        // reading soloFriendList then throws.
        String contactJson = getIntent().getStringExtra("send_money_solo_reg_list_data");
        Gson gson = new Gson();

        contacts.clear();

        contactListResponse = gson.fromJson(contactJson, FriendListResponse.class);

        contacts = contactListResponse.soloFriendList;

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding so the destroyed view tree is no longer reachable from this
        // activity.
        this.binding = null;
    }
}
