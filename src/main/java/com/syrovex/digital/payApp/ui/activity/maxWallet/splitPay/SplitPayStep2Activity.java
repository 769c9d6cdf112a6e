/*
 * Lets the user pick which registered friends share a split payment. The request object arrives
 * and leaves as Gson JSON under the "split_pay_data" extra. onCreate decodes the request and
 * starts the contacts path: if READ_CONTACTS is already granted it syncs at once, otherwise it
 * asks and syncs once the permission is granted. The friend list UI is built only when
 * onFriendListLoaded receives a non-empty list. Ticking friends feeds onItemsChanged, which copies
 * the selection into the request and shows Next; Next asks whether the initiator is included, sets
 * includeMe and opens step 3 with the re-encoded request.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.api.profile.FriendListResponse;
import com.syrovex.digital.payApp.splitpay.CreateSplitPayRequest;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.binding.SplitbillSelectFriendBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.BaseView;
import com.syrovex.digital.payApp.app.listener.TaskView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.AccountSelectAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.ContactBookUploader;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class SplitPayStep2Activity extends BaseActivity implements SensitiveParams, AccountSelectAdapter.OnItemsChangedListener, BaseView, TaskView {

    private SearchView searchView;
    private RecyclerView recyclerView;
    private TextView titleView;
    private ImageButton closeButton;
    /**
     * Request decoded in onCreate; onItemsChanged overwrites its splitPayFriends and
     * proceedToStep3 sets includeMe on it before re-encoding it.
     */
    private CreateSplitPayRequest splitData;

    private final String logTag = this.getClass().getSimpleName() + ": ";
    private SplitbillSelectFriendBinding binding;
    private AccountSelectAdapter adapter;
    /**
     * Friends from the last non-empty friend list, refilled in place with clear then addAll just
     * before the views are bound.
     */
    private List<Customer> soloFriends = new ArrayList<>();
    /**
     * Friends whose selected flag was set at the last onItemsChanged call; rebuilt from scratch on
     * every call.
     */
    private List<Customer> selectedContacts = new ArrayList<>();

    /**
     * With the permission already held the sync runs straight away; otherwise the sync waits for a
     * grant in onRequestPermissionsResult.
     */
    private void checkContactPermission() {
        if (hasContactPermission())
            syncContacts();
        else
            requestContactPermission();
    }

    private void bindClicks() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClick);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClick);
        binding.btnNext.setOnClickListener(this::onNextClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * proceedToStep3 does not read its argument, so null is passed.
     */
    private void onNextClick(View v) {
        proceedToStep3(null);
    }

    private void logSelectedContacts() {
        Logger.log("I", "SplitPaySelectedContacts -------------START--------------------");
        for (int x = 0; x < selectedContacts.size(); x++) {
            Logger.log("I", "SplitPaySelectedContacts " + selectedContacts.get(x).phone1);
        }
        Logger.log("I", "SplitPaySelectedContacts -------------END--------------------");
    }

    /**
     * Requests the {@link android.Manifest.permission#READ_CONTACTS} permission.
     */
    private void requestContactPermission() {
        // Contact permissions have not been granted.
        int resultId = 303;
        // The request code 303 must match the one checked in onRequestPermissionsResult, or a
        // grant would never lead to a contact sync.
        String[] permission = new String[]{Manifest.permission.READ_CONTACTS};
        ActivityCompat.requestPermissions(SplitPayStep2Activity.this, permission, resultId);
    }

    /**
     * Creates a fresh AccountSelectAdapter on every call, so a repeated friend-list load replaces
     * the adapter rather than adding a second one.
     */
    private void setupRecycler() {
        LinearLayoutManager layout = new LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false);

        layout.setStackFromEnd(false);

        recyclerView.setLayoutManager(layout);

        adapter = new AccountSelectAdapter(this, this);
        adapter.setLayoutManager(layout);

        adapter.addScrollListener(recyclerView);

        recyclerView.scrollToPosition(0);

        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        // Up to 1000 row views are cached, so lists up to that size keep their bound rows instead
        // of rebinding them while scrolling.
        recyclerView.setItemViewCacheSize(1000);
        recyclerView.setHasFixedSize(true);

        // Prevents recycler from blanking
        recyclerView.setItemAnimator(null);

        recyclerView.setAdapter(adapter);

        // One flag per friend, all FALSE and sized to soloFriends, so every friend starts
        // unselected.
        Boolean[] values = new Boolean[soloFriends.size()];

        for (int x = 0; x < values.length; x++) {
            values[x] = Boolean.FALSE;
        }

        adapter.setItems(soloFriends, values);
    }

    /**
     * Runs only from onFriendListLoaded after a non-empty list arrives, so until then the screen
     * has no list, search handling or click handlers.
     */
    private void bindViews() {
        NavHeaderBinding navBinding = binding.navHeader;

        closeButton = navBinding.navCloseButton;
        titleView = navBinding.titleText;
        recyclerView = binding.dataRecycler;
        searchView = binding.searchView;

        bindClicks();

        // The close button is hidden; back already finishes the screen, which is all close would
        // do.
        closeButton.setVisibility(View.INVISIBLE);
        titleView.setText(getString(R.string.split_pay_step_2_title));

        setupRecycler();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke re-filters the adapter's list; returning false leaves the
                // SearchView's own handling in place.
                adapter.getFilter().filter(s);

                return false;
            }
        });

        // Next starts disabled and hidden and stays so until onItemsChanged sees at least one
        // selected friend.
        ButtonStyles.styleButtonDisabled(binding.btnNext, this);
        binding.btnNext.setVisibility(View.GONE);
    }

    @Override
    public void onFriendListLoaded(FriendListResponse friendListResponse) {
        List<Customer> soloFriendList = friendListResponse.soloFriendList;
        dismissDialog();

        // An empty list shows an alert and leaves the screen unbound, with no list or Next button.
        if (soloFriendList.size() > 0) {
            Logger.log("I", "SoloRegisteredFriends -------------START--------------\n\n");
            for (int i = 0; i < soloFriendList.size(); i++) {
                Logger.log("I", "SoloRegisteredFriends Name-" + soloFriendList.get(i).firstName + " phone-" + soloFriendList.get(i).phone1);
            }
            Logger.log("I", "SoloRegisteredFriends -------------END--------------\n\n");

            soloFriends.clear();
            soloFriends.addAll(soloFriendList);
            bindViews();
        } else {
            showDialog(getString(R.string.alert), "No Solo registered friends");
        }
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    public boolean hasContactPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * hideProgress is called right after syncContacts() returns.
     */
    public void syncContacts() {
        ContactBookUploader contactBookUpload = new ContactBookUploader(this, this, logTag, true);
        contactBookUpload.syncContacts();

        hideProgress();
    }

    /**
     * Rebuilds the selection from the adapter's full list on each change, so its order follows the
     * adapter's order. With one or more friends selected, Next is enabled and the request's
     * friends are replaced by the selection. With none selected, Next is hidden and the request's
     * friends list is left as it was.
     */
    @Override
    public void onItemsChanged(ArrayList<Customer> friends) {
        selectedContacts.clear();

        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).selected)
                selectedContacts.add(friends.get(i));
        }

        if (selectedContacts.size() > 0) {
            ButtonStyles.styleLoginButtonEnabled(binding.btnNext, this);
            binding.btnNext.setVisibility(View.VISIBLE);

            splitData.splitPayFriends.clear();
            splitData.splitPayFriends.addAll(selectedContacts);
        } else {
            ButtonStyles.styleButtonDisabled(binding.btnNext, this);
            binding.btnNext.setVisibility(View.GONE);
        }

        logSelectedContacts();
    }

    /**
     * The dialog's id 0 sets includeMe true and id 1 sets it false; any other id does nothing.
     * Either choice re-encodes the whole request, so step 3 receives the selected friends and
     * includeMe together.
     */
    public void proceedToStep3(Object extra) {
        DialogFactory.showSplitBillIncludeDialog(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int id, boolean content) {
                if (id == 0) {
                    splitData.includeMe = true;
                    Intent contactsIntent = new Intent(SplitPayStep2Activity.this, SplitPayStep3Activity.class);
                    contactsIntent.putExtra("split_pay_data", new Gson().toJson(splitData));
                    startActivity(contactsIntent);
                }

                if (1 == id) {
                    splitData.includeMe = false;
                    Intent contactsIntent = new Intent(SplitPayStep2Activity.this, SplitPayStep3Activity.class);
                    contactsIntent.putExtra("split_pay_data", new Gson().toJson(splitData));
                    startActivity(contactsIntent);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplitbillSelectFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();

        // The request arrives as JSON under the same key this screen uses when it passes the
        // request on to step 3.
        String splitDataJson = intent.getStringExtra("split_pay_data");

        splitData = new Gson().fromJson(splitDataJson, CreateSplitPayRequest.class);

        binding.btnNext.setVisibility(View.GONE);
        
        checkContactPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request 303 is handled. An empty result array, as happens when the permission
        // prompt is interrupted, falls through with nothing done.
        if (requestCode == 303) {
            if (grantResults.length > 0) {
                boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (granted) {
                    syncContacts();
                } else {
                    showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
                }

                return;
            }
        }
    }
}
