/*
 * Lists the user's payees page by page in a RecyclerView, opens a payee's details on tap, deletes
 * a payee by swipe and starts the add flow from the floating button. Requests go through
 * BillService, which is created in onCreate with this activity as its PayeeView; replies come back
 * through the on…/show… callbacks, and a delete reads its id from getBeneficiaryId. The list
 * payees is shared with the adapter, and a null at its end marks a page being fetched.
 * loadingMore, lastPageCount, page and pageSize carry paging state between the scroll listener and
 * the reply handlers.
 */
package com.syrovex.digital.payApp.ui.activity.payee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.TransferStep10Binding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.beneficiary.AccountLookupResponse;
import com.syrovex.digital.payApp.beneficiary.AddBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDetails;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDtoResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryListResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryTxnListResponse;
import com.syrovex.digital.payApp.beneficiary.GetBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.TransactionDetailResponse;
import com.syrovex.digital.payApp.beneficiary.UpdateBeneficiaryResponse;
import com.syrovex.digital.payApp.request.BillService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.OtherAccountListAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.app.listener.PayeeView;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import java.util.ArrayList;
import java.util.List;

public class ManagePayeesActivity extends BaseActivity implements SensitiveParams, PayeeView, ViewEventListener {
    /**
     * Used as a log prefix and handed to BillService when it is created.
     */
    private final String tag = getClass().getSimpleName() + ": ";

    TransferStep10Binding binding;

    private OtherAccountListAdapter adapter;

    /**
     * The adapter holds this same list, so every change here must be followed by an adapter notify
     * call; a trailing null entry is the loading placeholder.
     */
    private ArrayList<BeneficiaryDetails> payees;

    /**
     * Both values are sent as they are to loadPayeeList and loadMorePayees; advancePage and
     * stepBackPage move them together in steps of 21.
     */
    private int page = 0, pageSize = 20;

    /**
     * Time of the last accepted row tap, compared against in onUpdated's 2-second guard.
     */
    private long lastClickTime = 0;

    private BillService billService;

    /**
     * Set once a scroll asks for more, and cleared by removeLoadingItem or a filled page; while it
     * is true, scrolling requests nothing.
     */
    private boolean loadingMore = false;

    /**
     * Size of the latest page received; 0 makes onCancelled drop its placeholder instead of
     * fetching.
     */
    private int lastPageCount = 0;

    /**
     * Despite its name, firstVisibleItem holds the layout manager's total item count, set in
     * onScrolled.
     */
    private int firstVisibleItem, lastVisibleItem;

    /** The payee swiped away, whose delete is on its way (getBeneficiaryId sends its id). */
    private BeneficiaryDetails swipedPayee;

    private void openAddPayee() {
        Intent returnIntent = new Intent(this, AddNewPayeeActivity.class);
        startActivityForResult(returnIntent, 311);
    }

    /**
     * Expects the last element to be the null placeholder added by onCancelled; it removes that
     * element, then refreshes everything and allows the next load.
     */
    private void removeLoadingItem() {
        if (payees.size() > 0) {
            payees.remove(payees.size() - 1);
        }
        adapter.notifyItemRemoved(payees.size());
        adapter.notifyDataSetChanged();
        loadingMore = false;
    }

    /**
     * Reply handler for onPayeeListLoaded. On the first load payees is empty, so no placeholder is
     * removed before the page is added.
     */
    private void appendPayeePage(BeneficiaryListResponse.BeneficiaryListResult result) {
        if (result != null && result.beneficiaryDtoList != null && result.beneficiaryDtoList.size() > 0) {
            List<BeneficiaryDetails> temps = result.beneficiaryDtoList;
            lastPageCount = temps.size();

            if (payees.size() > 0) {
                payees.remove(payees.size() - 1);
                adapter.notifyItemRemoved(payees.size());
            }

            payees.addAll(temps);
            adapter.notifyDataSetChanged();
            loadingMore = false;
        } else {
            lastPageCount = 0;
            removeLoadingItem();
        }

        // Visibility follows only the latest page: a non-empty page shows the list, and an empty
        // page shows the no-data layout, even if earlier pages are still in payees.
        if (lastPageCount > 0) {
            binding.layDataContainer.setVisibility(View.VISIBLE);
            binding.layNoDataContainer.setVisibility(View.GONE);
        }

        if (lastPageCount == 0) {
            binding.layDataContainer.setVisibility(View.GONE);
            binding.layNoDataContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same list handling as appendPayeePage, used by onPayeeListRefreshed, but it leaves the data
     * and no-data layouts as they are.
     */
    private void replacePayeePage(BeneficiaryListResponse.BeneficiaryListResult result) {
        if (result != null && result.beneficiaryDtoList != null && result.beneficiaryDtoList.size() > 0) {
            List<BeneficiaryDetails> temps = result.beneficiaryDtoList;
            lastPageCount = temps.size();

            if (payees.size() > 0) {
                payees.remove(payees.size() - 1);
                adapter.notifyItemRemoved(payees.size());
            }

            payees.addAll(temps);
            adapter.notifyDataSetChanged();
            loadingMore = false;
        } else {
            lastPageCount = 0;
            removeLoadingItem();
        }
    }

    private void setupSwipeToDelete() {
        // No drag directions and only a left swipe, so rows can be swiped away but never
        // reordered.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView,
                                  @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                // The position is taken when the swipe happens and used later, once the dialog
                // answers.
                int position = viewHolder.getAdapterPosition();

                dismissDialog();
                DialogFactory.showDeleteConfirmDialog(ManagePayeesActivity.this, new IntBooleanListener() {
                    @Override
                    public void onValueChanged(int selectedItem, boolean isPositiveButton) {
                        // Choice 0 records the payee and asks BillService to remove it; any other
                        // choice redraws the list, which brings the swiped row back into place.
                        if (selectedItem == 0) {
                            if (payees != null && payees.size() > 0) {
                                // The swiped payee is deleted as PayeeDetails' "Remove Payee" does
                                swipedPayee = payees.get(position);
                                billService.removePayee();
                            }
                        } else {
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void onChildDraw(@NonNull Canvas c,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull RecyclerView.ViewHolder viewHolder,
                                     float dX, float dY, int actionState,
                                     boolean isCurrentlyActive) {

                // Paints the red background and trash icon behind the row as it is dragged by dX;
                // super then moves the row itself.
                RecyclerViewSwipeDecorator.Builder ruler = new RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX,
                        dY, actionState, isCurrentlyActive);

                ruler.addBackgroundColor(ContextCompat
                        .getColor(ManagePayeesActivity.this,
                                R.color.colorNotifyDeleteRed));

                ruler.addActionIcon(R.drawable.ic_trash_swipe);
                ruler.create().decorate();
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerViewHistory);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onAddClicked(View view) {
        openAddPayee();
    }

    private void openPayeeDetails(BeneficiaryDtoResponse.BeneficiaryDtoResult payee) {
        String details = new Gson().toJson(payee);
        Intent returnIntent = new Intent(this, PayeeDetailsActivity.class);
        returnIntent.putExtra("inten_payee_details_obj", details);
        startActivityForResult(returnIntent, 311);
    }

    /**
     * Runs after a successful delete or a close result. It empties the list, hides both layouts
     * until the reply arrives, puts paging back to page 0 / size 20 and requests the first page
     * again.
     */
    private void reloadPayees() {
        if (payees != null) {
            payees.clear();
        } else {
            payees = new ArrayList<>();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        binding.layDataContainer.setVisibility(View.GONE);
        binding.layNoDataContainer.setVisibility(View.GONE);

        resetPaging();

        billService.loadPayeeList(page, pageSize);
    }

    private void resetPaging() {
        page = 0;
        pageSize = 20;
    }

    private void setupRecyclerView() {
        binding.recyclerViewHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Triggers when the total count is within 5 of the last visible position. For
                // example, with 20 items, a last visible position of 15 gives 20 <= 20 and
                // fetches; 14 does not.
                firstVisibleItem = linearLayoutManager.getItemCount();
                lastVisibleItem  = linearLayoutManager.findLastVisibleItemPosition();

                if (!loadingMore && firstVisibleItem <= (lastVisibleItem + 5)) {
                    // onCancelled is the load-more step. loadingMore is set afterwards, so later
                    // scroll events do nothing until a reply handler clears it.
                    onCancelled();
                    loadingMore = true;
                }
            }
        });

        payees = new ArrayList<>();

        adapter = new OtherAccountListAdapter(this, this, payees);
        binding.recyclerViewHistory.setHasFixedSize(true);
        // This layout manager swallows index errors during layout, so list changes made while a
        // layout pass runs do not crash.
        binding.recyclerViewHistory.setLayoutManager(new WrapContentLinearLayoutManager(this, androidx.recyclerview.widget.RecyclerView.VERTICAL, false));
        binding.recyclerViewHistory.scrollToPosition(0);
        binding.recyclerViewHistory.setVerticalScrollBarEnabled(false);
        binding.recyclerViewHistory.setHorizontalScrollBarEnabled(false);
        binding.recyclerViewHistory.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerViewHistory.setAdapter(adapter);

        setupSwipeToDelete();
    }

    /**
     * IndexOutOfBoundsException thrown inside onLayoutChildren is caught and dropped, so that layout pass ends
     * without crashing.
     */
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {
        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                // Index errors raised during layout are swallowed
            }
        }
    }

    private void setupViews() {
        binding.navHeader.titleText.setText(getString(R.string.manage_payees));
        binding.navHeader.navMenuRightButton.setVisibility(View.INVISIBLE);
        binding.navHeader.navBackButton.setOnClickListener(view -> onBackClicked(view));

        binding.layDataContainer.setVisibility(View.GONE);
        binding.layNoDataContainer.setVisibility(View.GONE);
        binding.fabAction.setOnClickListener(view -> onAddClicked(view));

        // The first page is requested here with page 0 and size 20; the payees list and adapter
        // that its reply fills are created just after, in setupRecyclerView.
        billService.loadPayeeList(page, pageSize);

        resetPaging();
        setupRecyclerView();
    }

    /**
     * Moves to the next window. For example, 0/20 becomes 21/41, then 42/62.
     */
    private void advancePage() {
        page = pageSize + 1;
        pageSize += 20 + 1;
    }

    /**
     * Undoes advancePage so the failed page is requested again.
     */
    private void stepBackPage() {
        // At page 0 nothing changes. Otherwise, for example, 21/41 goes back to 0/20 and 42/62
        // goes back to 21/41, matching what advancePage produced.
        if (page > 0) {
            pageSize -= 20 + 1;
            page = pageSize - 20;
        }
    }

    @Override
    public void showPayeeDetails(BeneficiaryDtoResponse response) {
        dismissDialog();

        try {
            BaseResponse baseResponse = response.response;

            String message = baseResponse.message;
            String responseCode = baseResponse.responseCode;

            // "00" opens the details screen, a login error code leads to the session-timeout
            // screen, and any other code shows the server's message. A null response or null inner
            // response falls into the catch and shows the unknown-error alert.
            if ("00".equalsIgnoreCase(responseCode)) {
                openPayeeDetails(response.response);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }

        } catch (Exception ex) {
            Logger.log("I", "Error " + ex);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getAuthToken() {
        // Supplies BillService with the stored JWT for its requests.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        // Returns the registered customer id from AppUtils.
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public void onPayeeListLoaded(BeneficiaryListResponse response) {
        dismissDialog();

        try {
            BaseResponse baseResponse = response.response;

            String message = baseResponse.message;
            String responseCode = baseResponse.responseCode;

            if ("00".equalsIgnoreCase(responseCode)) {
                appendPayeePage(response.response);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }

        } catch (Exception ex) {
            Logger.log("I", "Error " + ex);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onPayeeListRefreshed(BeneficiaryListResponse response) {
        dismissDialog();

        try {
            BaseResponse baseResponse = response.response;

            String responseCode = baseResponse.responseCode;

            if ("00".equalsIgnoreCase(responseCode)) {
                // Only "00" adds items; this path never changes the data or no-data layouts.
                replacePayeePage(response.response);
            } else {
                // On a non-success code or a parsing failure, the trailing placeholder is removed,
                // no items are added and the next scroll asks for the same page again. Unlike the
                // other handlers, no alert is shown.
                stepBackPage();
                removeLoadingItem();
            }

        } catch (Exception ex) {
            Logger.log("I", "Error " + ex);
            stepBackPage();
            removeLoadingItem();
        }
    }

    @Override
    public void onCancelled() {
        // Does nothing while the list is empty, but the scroll listener still sets loadingMore to
        // true afterwards.
        if (payees.size() > 0) {
            // The null entry is the loading placeholder that the reply handlers later remove.
            payees.add(null);

            adapter.notifyItemInserted(payees.size() - 1);

            // With lastPageCount at 0, page and pageSize stay unchanged, and the placeholder is
            // removed at once without a request.
            if (lastPageCount > 0) {
                advancePage();
            }

            if (lastPageCount > 0) {
                // Fetch another page of payees
                billService.loadMorePayees(page, pageSize);
            } else {
                // Remove loading [null] item
                payees.remove(payees.size() - 1);
                adapter.notifyItemRemoved(payees.size());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 311) {
            if (resultCode == Activity.RESULT_OK && data != null) {

                String status = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");

                Logger.log("I", "onActivityResult +++++++++ " + tag);
                Logger.log("I", "requestCode :" + requestCode);
                Logger.log("I", "resultCode  :" + resultCode);
                Logger.log("I", "status  :" + status);
                Logger.log("I", "loadActivity  :" + loadActivity);

                if ("ac_close".equalsIgnoreCase(status)) {
                    // The payee-list target means this screen is the one to refresh. Any other
                    // target is passed up with "ac_close" and this screen finishes, so the flow
                    // unwinds further.
                    if ("ac_hold_payee_list_activity".equalsIgnoreCase(loadActivity)) {
                        reloadPayees();
                    } else {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("ac_st_name", "ac_close");
                        returnIntent.putExtra("ac_load_activity", loadActivity);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TransferStep10Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        billService = new BillService(this, tag);

        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onSelected(Object data) {

    }

    @Override
    public void onUpdated(Object data, String tag) {
        // Taps less than 2000 ms after the last accepted one are ignored, so one tap cannot fetch
        // the details twice.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        BeneficiaryDetails payee = (BeneficiaryDetails) data;
        if (payee != null) {
            int beneficiaryId = payee.beneficiaryId;
            // The reply arrives in showPayeeDetails, which opens PayeeDetailsActivity.
            billService.fetchPayeeDetails(beneficiaryId);
        }
    }

    @Override
    public void onRemoved(Object o) {

    }

    @Override
    public void onTouchAction(View v, MotionEvent e, String s) {

    }

    @Override
    public String getBeneficiaryId() {
        // Returns null until a swipe is confirmed; "" + turns the int id into a String.
        return swipedPayee == null ? null : "" + swipedPayee.beneficiaryId;
    }

    @Override
    public String getBeneficiaryName() {
        // This screen only deletes, so the id is the only payee field it supplies; this getter and
        // the ones after it return null.
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getNickName() {
        return null;
    }

    @Override
    public String getBankId() {
        return null;
    }

    @Override
    public String getPaymentType() {
        return null;
    }

    @Override
    public String getBeneficiaryAccount() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getPinType() {
        return null;
    }

    /** The delete's reply: the list is loaded again, or the message shows and the row comes back. */
    @Override
    public void onPayeeRemoved(GetBeneficiaryResponse response) {
        dismissDialog();
        try {
            String code = response.response.responseCode;
            if ("00".equalsIgnoreCase(code)) {
                // Success fetches the list again from page 0 instead of removing the row locally.
                reloadPayees();
            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                adapter.notifyDataSetChanged();
                showDialog(getString(R.string.alert), response.response.message);
            }
        } catch (Exception ex) {
            Logger.log("I", "Error " + ex);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onPayeeUpdated(UpdateBeneficiaryResponse response) {

    }

    @Override
    public void onAccountLookup(AccountLookupResponse response) {

    }

    @Override
    public void onAddPayeeResponse(AddBeneficiaryResponse response) {

    }

    @Override
    public void showPayeeTxnList(BeneficiaryTxnListResponse response) {

    }

    @Override
    public void onPayeeTxnList(BeneficiaryTxnListResponse response) {

    }

    @Override
    public void showPayeeTxnDetail(TransactionDetailResponse response) {

    }

    @Override
    public Context getContext() {
        // Gives BillService this activity as its Context.
        return this;
    }
}
