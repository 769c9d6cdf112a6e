/*
 * Lets the user pick a phone number from the device contacts and hands it back to the calling
 * activity once the server has validated it. onCreate binds the layout, builds the
 * TransferRequester and calls initViews, which wires the close button and search box and starts
 * loadContacts. Contacts are read on a single background thread, deduplicated by number, sorted by
 * name and posted back to the main thread into contacts, after which onContactsLoaded copies them
 * into filteredContacts and attaches the adapter. Search text rebuilds filteredContacts in place.
 * Tapping a row reaches onUpdated, which sends the digits for validation, and onMobileValidated
 * then returns a number as the result or shows an error.
 */
package com.syrovex.digital.payApp.ui.activity.payOnId;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.PoiSelectAFriendBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.app.listener.DeviceInfoProvider;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.model.txn.MobileNumberResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionsListResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PhoneBookData;
import com.syrovex.digital.payApp.model.txn.PinSubmitResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinVerifyResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.SelectableMobileListResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransferLimitResponseEnvelope;
import com.syrovex.digital.payApp.request.TransferRequester;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.ContactAdapter2;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PayOnIdPhoneBookActivity extends BaseActivity implements SensitiveParams, DeviceInfoProvider, ViewEventListener {
    /**
     * Class simple name plus ": ", passed to the TransferRequester and printed in
     * onActivityResult.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    private PoiSelectAFriendBinding binding;
    /**
     * Deduplicated, name-sorted list of every contact number; it is filled only through
     * mainHandler, so it is touched only on the UI thread.
     */
    private List<PhoneBookData> contacts;
    /**
     * Handed to the adapter in setupRecyclerView, so searches clear and refill this same list
     * rather than assigning a new one.
     */
    private List<PhoneBookData> filteredContacts;
    private ContactAdapter2 adapter;
    /**
     * elapsedRealtime of the last accepted tap; starting at 0 lets the first tap through once the
     * device has been up more than two seconds.
     */
    private long lastClickTime = 0;
    private TransferRequester presenter;

    @Override
    public void onPayOnIdTransactionResponse(PayOnIdTransactionResponseEnvelope responseData) {

    }

    @Override
    public void onPayOnIdTxns(PayOnIdTransactionsListResponseEnvelope responseData) {

    }

    @Override
    public void showPayOnIdTxnList(PayOnIdTransactionsListResponseEnvelope responseData) {

    }

    @Override
    public void onModifyPayOnIdResponse(PayOnIdTransactionInfoResponseEnvelope responseData) {

    }

    @Override
    public void showPayOnIdResult(PinSubmitResponseEnvelope responseData) {

    }

    @Override
    public void onPayOnIdResendOtpResponse(PinVerifyResponseEnvelope envelope) {

    }

    @Override
    public void onPayOnIdTxnResponse(TransactionInfoResponseEnvelope responseData) {

    }

    @Override
    public void onSelectableMobileListResponse(SelectableMobileListResponseEnvelope responseData) {

    }

    @Override
    public void onTransferLimits(TransferLimitResponseEnvelope responseData) {

    }

    @Override
    public void onFlaggedMobileValidated(MobileNumberResponseEnvelope envelope) {

    }

    /**
     * Dismisses the progress dialog first. Code "00" with non-empty data returns the server's
     * data, not the tapped string, as the result. A login error code opens the session-timeout
     * screen, and any other code shows the server message. An exception, such as a null envelope
     * or response, logs and shows a generic alert.
     */
    @Override
    public void onMobileValidated(MobileNumberResponseEnvelope envelope) {
        dismissDialog();

        try {
            BaseResponse base = envelope.response;

            final String message = base.message;
            final String responseCode = base.responseCode;


            if ("00".equalsIgnoreCase(responseCode)) {
                if (!TextUtils.isEmpty(envelope.response.data)) {
                    returnSelectedNumber(envelope.response.data);
                } else {
                    showError(getString(R.string.invalid_no));
                }
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(PayOnIdPhoneBookActivity.this, null);
            } else {
                showError(message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);

            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * One worker thread keeps contact reads off the UI thread and serial; onDestroy shuts it down.
     * mainHandler carries results back to the UI thread.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Case-insensitive substring match on name or number. The stored number keeps its spaces and
     * punctuation, so query "55" matches "0555 123" but "0555123" does not.
     */
    private void filterContacts(String query) {
        filteredContacts.clear();

        String lowerCaseQuery = query.toLowerCase();

        // A whitespace-only query restores the full list, but a non-empty query is not trimmed, so
        // "ann " must match its trailing space literally.
        if (lowerCaseQuery.trim().length() == 0) {
            filteredContacts.addAll(contacts);
        } else {

            List<PhoneBookData> searchResults = new ArrayList<>();

            for (PhoneBookData row : contacts) {

                String lowerCaseName = row.getName().toLowerCase();
                String lowerNo = row.getNo().toLowerCase();

                if (lowerCaseName.contains(lowerCaseQuery) || lowerNo.contains(lowerCaseQuery)) {
                    searchResults.add(row);
                }
            }
            filteredContacts.addAll(searchResults);
        }
        // The adapter exists only once contacts have been loaded
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the progress view and queues readContacts on the worker thread; loadContacts returns
     * at once.
     */
    private void loadContacts() {
        Logger.log("I", "Get Contacts CALLED!");
        hideProgress();

        executor.execute(() -> {
            readContacts();
        });
    }

    /**
     * For each contact whose HAS_PHONE_NUMBER is above zero, a second query fetches its rows from
     * the Phone table by CONTACT_ID. Each non-blank number becomes its own PhoneBookData, so a
     * contact with two numbers gives two entries with the same name.
     */
    private void readContacts() {
        List<PhoneBookData> list = new ArrayList<>();

        try {
            ContentResolver cr = getContentResolver();
            Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

            // A null or empty cursor skips the loop entirely.
            if ((cursor != null ? cursor.getCount() : 0) > 0) {
                while (cursor.moveToNext()) {
                    // The per-row try lets one bad row be logged and skipped without ending the
                    // whole read.
                    try {
                        String id = cursor.getString(cursor.getColumnIndex(
                                ContactsContract.Contacts._ID));
                        String name = cursor.getString(cursor.getColumnIndex(
                                ContactsContract.Contacts.DISPLAY_NAME));

                        if (cursor.getInt(cursor.getColumnIndex(
                                ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                            Cursor pCur = cr.query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                    new String[]{id}, null);

                            if (pCur != null) {
                                while (pCur.moveToNext()) {
                                    String phoneNo = pCur.getString(pCur.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.NUMBER));

                                    if (phoneNo != null && phoneNo.trim().length() > 0) {
                                        Logger.log("I", "Name         : " + name);
                                        Logger.log("I", "Phone number : " + phoneNo);

                                        PhoneBookData data = new PhoneBookData();
                                        data.setName(name);
                                        data.setNo(phoneNo);
                                        list.add(data);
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

            if (list.size() > 0) {
                // Deduplication orders by number, so the name sort must come after it.
                List<PhoneBookData> uniqueContacts = removeDuplicates(list);
                sortContacts(uniqueContacts, 0);

                // The merge is posted rather than done here so contacts is only changed on the UI
                // thread; being posted first on the same handler, it runs before onContactsLoaded.
                mainHandler.post(() -> contacts.addAll(uniqueContacts));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Update the UI on the main thread
        mainHandler.post(() -> {
            if (binding != null) {
                onContactsLoaded();
            }
        });
    }

    private void onCloseClicked(View view) {
        PayOnIdPhoneBookActivity.this.finish();
    }

    /**
     * With no contacts no adapter is created and the list stays empty.
     */
    private void onContactsLoaded() {
        dismissDialog();

        if (contacts != null && contacts.size() > 0) {
            filteredContacts.addAll(contacts);

            setupRecyclerView();
        }
    }

    /**
     * The chosen number goes back under "ac_mob_number" with RESULT_OK, and the activity finishes.
     */
    private void returnSelectedNumber(String number) {
        Intent intent = new Intent();
        intent.putExtra("ac_mob_number", number);
        PayOnIdPhoneBookActivity.this.setResult(RESULT_OK, intent);
        PayOnIdPhoneBookActivity.this.finish();
    }

    /**
     * filterContacts changes filteredContacts and then notifies this adapter; this activity is
     * also passed in as the event listener whose onUpdated receives taps.
     */
    private void setupRecyclerView() {
        adapter = new ContactAdapter2(this, filteredContacts, this);

        binding.recyclerViewData.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerViewData.setLayoutManager(mLayoutManager);
        binding.recyclerViewData.scrollToPosition(0);
        binding.recyclerViewData.setVerticalScrollBarEnabled(false);
        binding.recyclerViewData.setHorizontalScrollBarEnabled(false);

        binding.recyclerViewData.setAdapter(adapter);
    }

    /**
     * Taps within 2000 ms of the last accepted one are dropped. The timestamp is updated before
     * the tag check, so any event restarts the window. Only "POIPHONEBOOK" events are handled:
     * every non-digit is stripped, e.g. "+1 (555) 010-9999" becomes "15550109999", and the answer
     * arrives in onMobileValidated.
     */
    @Override
    public void onUpdated(Object object, String viewTag) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();

        if(object != null && "POIPHONEBOOK".equalsIgnoreCase(viewTag)) {
            // For this tag the event object is expected to be the number string; anything else
            // would fail the cast.
            String no = (String) object;
            no = no.replaceAll("[^0-9]", "");

            presenter.validateMobileNumber("N", no);
        }
    }

    @Override
    public void onSelected(Object object) {

    }

    @Override
    public void onRemoved(Object object) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onTouchAction(View view, MotionEvent event, String viewTag) {

    }

    /**
     * These request parameters have no value on this screen and return null.
     */
    @Override
    public String getWalletType() {
        return null;
    }

    @Override
    public String getPin() {
        return null;
    }

    @Override
    public String getFromDate() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getRemarks() {
        return null;
    }

    @Override
    public BigDecimal getAmount() {
        return null;
    }

    @Override
    public String getToDate() {
        return null;
    }

    @Override
    public String getTransactionsId() {
        return null;
    }

    public String getHint() {
        return null;
    }

    /**
     * The activity itself serves as the context for requests.
     */
    @Override
    public Context getContext() {
        return this;
    }

    private void initViews() {
        binding.navBar.navCloseButton.setOnClickListener(this::onCloseClicked);
        // INVISIBLE hides the right button while keeping its space in the bar.
        binding.navBar.navMenuRightButton.setVisibility(View.INVISIBLE);
        binding.navBar.titleText.setText(getString(R.string.contacts));

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filter the contact list when text changes
                filterContacts(newText);
                return false;
            }
        });

        // Both lists must exist before loadContacts runs, since the search listener and the posted
        // merge use them.
        contacts = new ArrayList<>();
        filteredContacts = new ArrayList<>();

        loadContacts();
    }

    private void showError(String message) {
        DialogFactory.showWarningDialog(this, message, getString(R.string.pay_on_id_error_sorry));
    }

    /**
     * Type 0 sorts by name ascending, any other value descending. String.compareTo is
     * case-sensitive, so "Zoe" sorts before "adam".
     */
    private void sortContacts(List<PhoneBookData> list, final int type) {
        Collections.sort(list, new Comparator<PhoneBookData>() {
            public int compare(PhoneBookData o1, PhoneBookData o2) {
                if (type == 0) {
                    return o1.getName().compareTo(o2.getName());
                }
                return o2.getName().compareTo(o1.getName());
            }
        });
    }

    /**
     * The TreeSet treats numbers equal ignoring case as duplicates and keeps the first one met,
     * since add never replaces an existing element. Raw strings are compared, so "0555 123" and
     * "0555123" are both kept. The returned list is ordered by number.
     */
    public List<PhoneBookData> removeDuplicates(List<PhoneBookData> list) {
        Set<PhoneBookData> set = new TreeSet<>(new Comparator<PhoneBookData>() {
            @Override
            public int compare(PhoneBookData o1, PhoneBookData o2) {
                return o1.getNo().compareToIgnoreCase(o2.getNo());
            }
        });

        set.addAll(list);

        return new ArrayList<>(set);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be set before initViews, which reads its views.
        binding = PoiSelectAFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        presenter = new TransferRequester(this, logTag);

        initViews();
    }

    /**
     * Only request 311 with RESULT_OK and data is handled. An "ac_close" status is passed on to
     * this activity's caller together with the "ac_load_activity" value, and this activity then
     * finishes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {

            String status = data.getStringExtra("ac_st_name");

            String loadActivity = data.getStringExtra("ac_load_activity");

            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            Logger.log("I", "status  :" + status);
            Logger.log("I", "loadActivity  :" + loadActivity);

            if ("ac_close".equalsIgnoreCase(status)) {
                /// close activity
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                intent.putExtra("ac_load_activity", loadActivity);
                setResult(RESULT_OK, intent);

                PayOnIdPhoneBookActivity.this.finish();
            }
        }
    }

    @Override
    public String getAuthToken() {
        // The JWT and registered customer id stored through AppUtils supply the auth token and
        // device id for requests.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the binding makes a still-pending UI post skip onContactsLoaded; shutdownNow
        // then attempts to interrupt a running read.
        binding = null;
        executor.shutdownNow();
    }
}
