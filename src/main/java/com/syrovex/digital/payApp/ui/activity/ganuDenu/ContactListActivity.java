/*
 * Lets the user pick a recipient from the phone's contacts. Once READ_CONTACTS is held or granted,
 * ContactLoadTask reads every contact phone number off the main thread and sorts the entries by
 * name. On the main thread it drops repeated numbers and hands the shared contacts list to
 * SearchResultAdapter, which the search box filters as the user types. A tapped contact's number,
 * with "+94" in front, goes to MobileNumberPresenter.registerMsisdn. The reply in onMsisdnChecked
 * opens GanuDenuSelectWalletActivity for an active user or a non-user, and carries the discount
 * details from the launching intent. A close result from that screen is passed back to this
 * screen's caller.
 */
package com.syrovex.digital.payApp.ui.activity.ganuDenu;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.binding.SelectFriendBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.LoadingDialog;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.ListView;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse;
import com.syrovex.digital.payApp.voucher.model.CustomerProfile;
import com.syrovex.digital.payApp.voucher.model.MerchantDiscountResponse;
import com.syrovex.digital.payApp.voucher.model.MerchantListResponse;
import com.syrovex.digital.payApp.voucher.model.VoucherListResponse;
import com.syrovex.digital.payApp.request.MobileNumberPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.SearchResultAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.UserStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ContactListActivity extends BaseActivity implements SensitiveParams, SearchResultAdapter.ItemClickListener, ListView {

    /**
     * Handed to MobileNumberPresenter in onCreate, and also used in the result log line.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    // ViewBinding
    private SelectFriendBinding binding;
    // Widget references
    private ImageButton menuLeftButton;
    private TextView headerText;
    private RecyclerView contactRecycler;
    private SearchView searchView;

    /**
     * This same list instance is given to the adapter in setupRecyclerView. onPostExecute refills
     * it in place and then passes it to the adapter again.
     */
    private ArrayList<Customer> contacts = new ArrayList<>();
    private SearchResultAdapter contactAdapter;
    private MobileNumberPresenter presenter;

    /**
     * Set in onItemClick just before the lookup and read back in onMsisdnChecked. A later tap
     * overwrites them.
     */
    private String selectedPhone;
    private String selectedName;
    /**
     * Taken from the launching intent and forwarded unchanged, so it may be null.
     */
    private String discountDetails;
    /**
     * Time of the last accepted tap on the elapsedRealtime clock. Rejected taps do not move it.
     */
    private long lastClickTime = 0L;

    @Override
    public void showVoucherRecords(VoucherListResponse result) {
    }

    @Override
    public void showDiscountDetail(MerchantDiscountResponse result) {
    }

    @Override
    public void showSellableDiscounts(MerchantListResponse result) {
    }

    @Override
    public void showSellableDiscountsForMerchant(MerchantListResponse result, String category) {
    }

    @Override
    public void showSameUserError() {
        showDialog(getString(R.string.alert), getString(R.string.error_same_user));
    }

    @Override
    public void onMsisdnChecked(CustomerInfoResponse data) {

        // The dialog is dismissed before parsing, so any outcome, including a thrown exception,
        // closes it.
        dismissDialog();

        try {
            BaseResponse base = data.response;

            String status = base.status;
            String message = base.message;
            String code = base.responseCode;

            // The availability status is compared to the enum constant names, ignoring case.
            // ACTIVE_USER opens the wallet screen with the solo flag true, and NOT_A_USER opens it
            // with false. A null profile or any other status shows the search-friend dialog
            // instead.
            if ("success".equalsIgnoreCase(status)) {
                CustomerProfile customer = data.response.customerInfo;
                if (customer != null && UserStatus.ACTIVE_USER.name()
                        .equalsIgnoreCase(customer.availabilityStatus)) {
                    // The server profile's phone and name are replaced with the tapped contact's
                    // values before the profile is serialised to JSON for the next screen.
                    customer.phone1 = selectedPhone;
                    customer.contactName = selectedName;

                    Intent intent = new Intent(this, GanuDenuSelectWalletActivity.class);
                    intent.putExtra("int_selable_discount_details", discountDetails);
                    intent.putExtra("int_customer_info", new Gson().toJson(customer));
                    intent.putExtra("int_is_solo_customer", true);
                    // Request code 311 is matched in onActivityResult.
                    startActivityForResult(intent, 311);

                } else if (customer != null && UserStatus.NOT_A_USER.name()
                        .equalsIgnoreCase(customer.availabilityStatus)) {
                    customer.phone1 = selectedPhone;
                    customer.contactName = selectedName;

                    Intent intent = new Intent(this, GanuDenuSelectWalletActivity.class);
                    intent.putExtra("int_selable_discount_details", discountDetails);
                    intent.putExtra("int_customer_info", new Gson().toJson(customer));
                    intent.putExtra("int_is_solo_customer", false);
                    startActivityForResult(intent, 311);

                } else {
                    showContactPermissionDialog();
                }

            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }

        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getMerchantDiscountId() {
        return null;
    }

    @Override
    public String getAuthToken() {
        // This screen authenticates with the stored JWT, and sends the device id below alongside
        // it.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getDeviceId(this);
    }

    @Override
    public void onItemClick(Object item) {
        if (item != null) {
            // ignore repeated taps within one second
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            Customer contact = (Customer) item;
            // selectedPhone and selectedName must be set before the request, because onMsisdnChecked
            // copies them into the profile. "+94" is prefixed to whatever toLocalNumber returns.
            selectedPhone = "+94" + presenter.toLocalNumber(contact.phone1);
            selectedName = contact.firstName;
            presenter.registerMsisdn(selectedPhone);
        }
    }

    /**
     * Checked against the application context each time it is called, so a permission granted in
     * settings is seen on the next load.
     */
    public boolean hasContactsPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_CONTACTS) == PermissionChecker.PERMISSION_GRANTED;
    }

    private void startContactLoad() {
        // A new task is created per load, because one AsyncTask instance can be executed only
        // once.
        ContactLoadTask loadContacts = new ContactLoadTask();
        loadContacts.execute();
    }

    private void loadContactsIfPermitted() {
        // When permission is missing, loading is left to onRequestPermissionsResult after the user
        // answers.
        if (hasContactsPermission()) {
            startContactLoad();
        } else {
            requestContactsPermission();
        }
    }

    private void bindClickListeners() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClick);
        binding.navHeader.navBackCloseButton.setOnClickListener(this::onCloseClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void requestContactsPermission() {
        // Request code 303 is the one onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                303);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,
                false);
        // With stack-from-end off and the scroll to position 0, the list starts at its first,
        // alphabetically lowest entry.
        layoutManager.setStackFromEnd(false);
        contactRecycler.setLayoutManager(layoutManager);
        contactAdapter = new SearchResultAdapter(this, this);
        contactAdapter.setLayoutManager(layoutManager);
        contactAdapter.attachLoadMoreListener(contactRecycler);
        contactRecycler.scrollToPosition(0);
        contactRecycler.setVerticalScrollBarEnabled(false);
        contactRecycler.setHorizontalScrollBarEnabled(false);
        contactRecycler.setAdapter(contactAdapter);
        // At this point the list is still empty. The adapter shows contacts only after
        // ContactLoadTask fills it.
        contactAdapter.setItems(contacts);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        discountDetails = getIntent().getStringExtra("int_selable_discount_details");
        presenter = new MobileNumberPresenter(this, logTag);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * The header's close button is hidden but keeps its space. Its listener, like back's, only
     * finishes the screen.
     */
    private void initViews() {
        NavHeaderBinding navHeader = binding.navHeader;
        menuLeftButton = navHeader.navBackCloseButton;
        headerText = navHeader.titleText;
        contactRecycler = binding.rvContacts;
        searchView = binding.searchView;

        bindClickListeners();


        menuLeftButton.setVisibility(View.INVISIBLE);
        headerText.setText(getString(R.string.str_select_friend));

        // The adapter must exist before loading starts, because onPostExecute calls
        // contactAdapter.setItems.
        setupRecyclerView();
        loadContactsIfPermitted();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke runs the adapter's filter. Returning false leaves SearchView's
                // own default handling in place.
                contactAdapter.getFilter().filter(s);
                return false;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 303) {

            // An empty result array, as when the request is interrupted, starts no load and shows
            // no message. A denial shows the error_device_id_permission text as a snackbar.
            if (grantResults.length > 0) {
                boolean isContactAccess = grantResults[0] == PermissionChecker.PERMISSION_GRANTED;
                if (isContactAccess) {
                    startContactLoad();
                } else {
                    showSnackbar(getString(R.string.error_device_id_permission), 0);
                }
            }
        }
    }

    private void showContactPermissionDialog() {

        IntBooleanListener intBooleanListener = new IntBooleanListener() {
            @Override
            public void onValueChanged(int buttonId, boolean state) {

            }
        };

        DialogFactory.showSearchFriendDialog(this, intBooleanListener);
    }

    public Uri getContactPhotoUri(long contactId) {
        // Appends the contact id to the contacts URI and then the photo directory. Each loaded
        // entry gets this URI whether or not the contact has a photo.
        Uri contactPhotoUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                contactId);
        return Uri.withAppendedPath(contactPhotoUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Mode 0 sorts ascending by firstName and any other value sorts descending. compareTo is
     * case-sensitive, so "Zed" sorts before "amy".
     */
    private void sortContacts(final List<Customer> contactList, final int sortMode) {
        Collections.sort(contactList, new Comparator<Customer>() {
            public int compare(Customer v1, Customer v2) {
                if (sortMode == 0) {
                    return v1.firstName.compareTo(v2.firstName);
                } else {
                    return v2.firstName.compareTo(v1.firstName);
                }
            }
        });
    }

    /**
     * The set orders entries by phone1, and survivors keep the input order. A newcomer whose
     * phone1 equals, ignoring case, an entry already in the set is dropped, and the entry already
     * in the set stays. Runs on the main thread from onPostExecute.
     */
    public List<Customer> removeDuplicateContacts(List<Customer> contactsList) {
        // Because the input arrives sorted by name, the entry kept for each repeated number is the
        // first one in name order.
        Set<Customer> treeSet = new TreeSet<>(new Comparator<Customer>() {
            @Override
            public int compare(Customer o1, Customer o2) {
                if (o1.phone1.equalsIgnoreCase(o2.phone1)) {
                    return 0; //duplicate return 0
                } else {
                    return o1.phone1.compareToIgnoreCase(o2.phone1);
                }
            }
        });
        List<Customer> result = new ArrayList<>();
        for (Customer contact : contactsList) {
            // add returns false for a number already in the set, and such an entry is left out of
            // the result.
            if (treeSet.add(contact)) {
                result.add(contact);
            }
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 311 && resultCode == RESULT_OK
                && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);

            String actionStatus = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            boolean showList = data.getBooleanExtra("int_show_sent_list", false);

            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + actionStatus);
            Logger.log("I", "showSentList:" + showList);

            // Any other status leaves this screen open. On close, the target screen and the
            // show-sent-list flag are passed on unchanged.
            if ("ac_close".equalsIgnoreCase(actionStatus)) {
                Intent backIntent = new Intent();
                backIntent.putExtra("ac_st_name", "ac_close");
                backIntent.putExtra("ac_load_activity", loadActivity);
                backIntent.putExtra("int_show_sent_list", showList);
                setResult(RESULT_OK, backIntent);
                finish();
            }
        }
    }

    /**
     * An inner class, so it can reach getContentResolver, the adapter and the contacts list.
     * doInBackground runs on a worker thread, while onPreExecute and onPostExecute run on the main
     * thread.
     */
    private class ContactLoadTask extends AsyncTask<String, String, List<Customer>> {

        private LoadingDialog progressDialog;

        @Override
        protected void onPreExecute() {
            // The dialog goes up before the query and comes down in onPostExecute.
            progressDialog = LoadingDialog.show(ContactListActivity.this, "",
                    "Please Wait....", true);
        }

        @Override
        protected List<Customer> doInBackground(String... strings) {
            List<Customer> list = new ArrayList<>();

            try {
                ContentResolver cr = getContentResolver();
                // A null cursor counts as zero rows, so the task returns an empty list.
                Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
                int count = cursor != null ? cursor.getCount() : 0;

                if (count > 0) {
                    while (cursor.moveToNext()) {

                        // Each contact row has its own try block. A bad row is logged and skipped,
                        // and the rest still load.
                        try {
                            String id = cursor.getString(
                                    cursor.getColumnIndex(ContactsContract.Contacts._ID));
                            String name = cursor.getString(
                                    cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                            // The phone table is queried only for contacts flagged as having a
                            // number, matching CONTACT_ID to this row's id.
                            if (cursor.getInt(cursor.getColumnIndex(
                                    ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                                Cursor pCur = cr.query(
                                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                        new String[]{id}, null);

                                if (pCur != null) {
                                    while (pCur.moveToNext()) {
                                        String phoneNo = pCur.getString(pCur.getColumnIndex(
                                                ContactsContract.CommonDataKinds.Phone.NUMBER));
                                        // Blank numbers are skipped and spaces are removed, while
                                        // other characters stay, so "077 123 4567" becomes
                                        // "0771234567". Each number becomes its own entry, so a
                                        // contact with two numbers appears twice before
                                        // de-duplication.
                                        if (phoneNo != null && phoneNo.trim().length() > 0) {
                                            Logger.log("I", "Name         : " + name);
                                            Logger.log("I", "Phone number : " + phoneNo);
                                            Customer contact = new Customer();
                                            contact.firstName = name;
                                            contact.phone1 = phoneNo.replace(" ", "");
                                            // A non-numeric id would throw here and be caught by
                                            // the per-row handler above.
                                            contact.photoUri = getContactPhotoUri(Long.valueOf(id));
                                            list.add(contact);
                                        }
                                    }
                                    pCur.close();
                                }
                            }
                            Logger.log("I", "----------------------------------");
                        } catch (Exception e) {
                            Logger.log("I", "Error " + e);
                        }
                    }
                }

                if (cursor != null) {
                    cursor.close();
                }

                // Sorting happens on the worker thread. If an exception escapes to the outer
                // catch, the rows collected so far are returned unsorted.
                sortContacts(list, 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return list;
        }

        @Override
        protected void onProgressUpdate(String... text) {
        }

        @Override
        protected void onPostExecute(List<Customer> list) {
            progressDialog.dismiss();

            // An empty result leaves the earlier contacts and the adapter as they were.
            if (list != null && list.size() > 0) {
                // De-duplication runs here on the main thread, after the worker has sorted the
                // list.
                List<Customer> tmpList = removeDuplicateContacts(list);
                contacts.clear();
                contacts.addAll(tmpList);
                contactAdapter.setItems(contacts);
            }
        }
    }
}
