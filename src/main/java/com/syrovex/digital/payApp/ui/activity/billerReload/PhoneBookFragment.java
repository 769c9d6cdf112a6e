/*
 * Shows phone book contacts supplied by the host BillerReloadStep2Activity, filters them through
 * the adapter as the user types, and checks a tapped contact's number against the host's
 * payee-type patterns. onCreateView binds the views and shows only the empty view. Each time the
 * tab becomes visible, a delayed task copies the host's contacts into phoneBookEntries, builds a
 * new adapter and shows the list. onContactClick rewrites the number, assigns the payeeTypeId of
 * the first matching pattern and passes the contact to the host, or shows a warning when no
 * pattern matches. The FilterView server callbacks do nothing here.
 */
package com.syrovex.digital.payApp.ui.activity.billerReload;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.billerpayee.BillDetailListResponse;
import com.syrovex.digital.payApp.billerpayee.BillerDetailResponse;
import com.syrovex.digital.payApp.billerpayee.BillerPackageListResponse;
import com.syrovex.digital.payApp.billerpayee.PayeeType;
import com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.FilterView;
import com.syrovex.digital.payApp.request.HistoryRequest;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.ContactAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class PhoneBookFragment extends BaseFragment implements SensitiveParams, FilterView, ContactAdapter.ContactClickListener {

    private SearchView searchView;
    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    private ScrollView contentScroll;
    private ContactAdapter adapter;
    /**
     * Refilled from the host on every click, so it follows the host's current payee type data.
     */
    private ArrayList<PayeeType> billerRegexes;
    /**
     * The 1000 ms debounce in onContactClick measures from this time. Starting at 0 lets the first
     * click through once the device has been up for more than a second.
     */
    private long lastClickTime = 0;
    private final String logTag = getClass().getSimpleName() + ": ";
    /**
     * Refilled in place each time the tab is shown, then handed to the new adapter through
     * setContacts.
     */
    private List<Customer> phoneBookEntries = new ArrayList<>();

    /**
     * Used at creation, so only the empty view is visible until contacts have been loaded.
     */
    private void showEmptyState() {
        searchView.setVisibility(View.GONE);
        contentScroll.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void setupSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering is left entirely to the adapter's filter, so the backing list is never
                // modified here. Until the tab is first shown there is no adapter, yet a recreated
                // screen restores the search text and so calls this.
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });
    }

    /**
     * Creates a new adapter on every call and attaches its load-more listener to the recycler. The
     * contacts are set last, after the adapter is installed.
     */
    private void setupList() {
        LinearLayoutManager llmanager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        llmanager.setStackFromEnd(false);
        recyclerView.setLayoutManager(llmanager);
        adapter = new ContactAdapter(getActivity(), this);
        adapter.setLayoutManager(llmanager);
        adapter.addLoadMoreListener(recyclerView);
        recyclerView.scrollToPosition(0);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setContacts(phoneBookEntries);
    }

    private void setupViews() {
        showEmptyState();

        setupSearch();

    }

    private void showContentState() {
        searchView.setVisibility(View.VISIBLE);
        contentScroll.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    public String getSessionId() {
        return AppUtils.getJwtToken(getActivity());
    }

    public String getUserId() {
        return AppUtils.getRegCustomerId(getActivity());
    }

    @Override
    public void onContactClick(Object item) {
        if (item != null) {
            // Preventing multiple clicks, using threshold of 1 second
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            boolean isNumberExistInCons = false;
            Customer contact = (Customer) item;
            // Drops the first three characters of phone1 and puts "0" in front. Example: "abc1234"
            // becomes "01234". phone1 must have at least three characters.
            String phoneNumber = "0" + contact.phone1.substring(3);
            Logger.log("I", "SoloFriendsList Name " + contact.firstName + " selected");

            billerRegexes.clear();
            billerRegexes.addAll(((BillerReloadStep2Activity) getActivity()).getPayeeTypeData().regexList);

            // The first pattern that matches wins; its payeeTypeId is written onto the contact and
            // the loop stops.
            for (int p = 0; p < billerRegexes.size(); p++) {
                if (AppUtils.matchesPattern(billerRegexes.get(p).regex, phoneNumber)) {
                    isNumberExistInCons = true;
                    Logger.log("I", "ReloadBiller valid regex");
                    contact.payeeTypeId = billerRegexes.get(p).payeeTypeId;
                    break;
                } else {
                    Logger.log("I", "ReloadBiller invalid regex");
                }
            }


            // Only a number that matches a pattern is passed to the host; otherwise a warning
            // dialog is shown.
            if (isNumberExistInCons) {
                ((BillerReloadStep2Activity) getActivity()).onContactSelected(contact);
            }else{
                DialogFactory.showWarningDialog(getActivity(), getActivity().getResources().getString(R.string.biller_reload_invalide_number_pop), getString(R.string.str_sorry));
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_reload_biller_contacts, container, false);
        new HistoryRequest(this, logTag);
        searchView = layout.findViewById(R.id.searchView2);
        recyclerView = layout.findViewById(R.id.recycler_view_data);
        emptyView = layout.findViewById(R.id.ll_no_items_found_view);
        contentScroll = layout.findViewById(R.id.sv_recylerview_container);
        // Created here, so onContactClick relies on onCreateView having run first.
        billerRegexes = new ArrayList<>();
        setupViews();

        return layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // When shown, the contacts are copied from the host after 200 ms and the list is
            // rebuilt with a new adapter each time, unless the fragment has left its activity
            // by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The task fires 200 ms later, by which time the fragment may have left its
                    // activity; in that case nothing happens.
                    if (getActivity() == null) {
                        return;
                    }
                    Logger.log("I", "ReloadBiller phoneBokk tab showing");
                    phoneBookEntries.clear();
                    phoneBookEntries.addAll(((BillerReloadStep2Activity) getActivity()).getPhoneBookContacts());
                    Logger.log("I", "ReloadBiller phoneBokk size " + phoneBookEntries.size());
                    setupList();
                    showContentState();
                }
            }, 200);

        } else {
            // When the tab is hidden, any progress indicator this fragment showed is dismissed.
            dismissProgress();
        }
    }

    /**
     * This tab takes its data from the host activity, so none of these FilterView callbacks do
     * anything.
     */
    @Override
    public void showMyReloadBillers(BillDetailListResponse serverResponse) {

    }

    @Override
    public void showMoreMyReloadBillers(BillDetailListResponse serverResponse) {

    }

    @Override
    public void showReloadRegexList(PayeeTypeListResponse serverResponse) {

    }

    @Override
    public void showReloadPackages(BillerPackageListResponse serverResponse) {

    }

    @Override
    public void showReloadBillerDetail(BillerDetailResponse serverResponse) {

    }
}
