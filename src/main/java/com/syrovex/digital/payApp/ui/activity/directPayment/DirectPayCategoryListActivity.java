/*
 * Shows a searchable list of outlet categories loaded through BusinessCategoryPresenter and
 * returns the one the user taps to the calling activity. onCreate builds the presenter, binds
 * views and listeners, then starts the load. The reply arrives in
 * showCategories(OutletCategoryResponse), which fills the categories list and hands it to the
 * list-drawing overload. Each edit of the search field filters that same list and redraws it. A
 * row tap reaches onCategorySelected, which serialises the category to JSON and finishes, while
 * the back button finishes with a close result instead.
 */
package com.syrovex.digital.payApp.ui.activity.directPayment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ActivityDirectPayAddMerchantCategoryListBinding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.merchant.TableDataResponse;
import com.syrovex.digital.payApp.outlet.OutletCategory;
import com.syrovex.digital.payApp.outlet.OutletCategoryResponse;
import com.syrovex.digital.payApp.app.listener.BusinessCategoryView;
import com.syrovex.digital.payApp.request.BusinessCategoryPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.CategoryListAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class DirectPayCategoryListActivity extends BaseActivity implements SensitiveParams, BusinessCategoryView {

    private final String logTag = this.getClass().getSimpleName() + ": ";
    private TextView titleView;
    private ImageButton closeButton;
    private ImageButton addButton;
    private RecyclerView recyclerView;
    private TextInputEditText searchInput;
    private ActivityDirectPayAddMerchantCategoryListBinding binding;
    private CategoryListAdapter adapter;
    /**
     * Holds the full list from the last successful load; filtering reads it but never changes it,
     * so clearing the search field brings every category back.
     */
    private List<OutletCategory> categories;
    private BusinessCategoryPresenter presenter;

    private List<OutletCategory> allCategories = new ArrayList<>();

    /**
     * Case-insensitive substring match on each category name, tried against every loaded item. An
     * empty query matches all of them, so the full list is shown. For example, "ca" keeps "Cafe"
     * and "Local Cars" but drops "Bakery".
     */
    private void filterCategories(String query) {

        List<OutletCategory> tempList = new ArrayList<>();

        for (OutletCategory item : categories) {
            if (item.name.toLowerCase().contains(query.toLowerCase())) {
                tempList.add(item);
            }
        }

        showCategories(tempList);
    }

    /**
     * Reports a close with RESULT_OK plus two marker extras rather than RESULT_CANCELED, so the
     * caller tells a close from a selection by the extras and result code.
     */
    private void finishWithCancel() {

        Intent inMerchantListPage = new Intent();

        inMerchantListPage.putExtra("ac_st_name", "ac_close");
        inMerchantListPage.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");

        setResult(RESULT_OK, inMerchantListPage);
        finish();

    }


    /**
     * The category travels as a Gson JSON string under in_directpay_category_result with result
     * code 25, so the caller has to parse it back into an OutletCategory.
     */
    private void returnSelectedCategory(OutletCategory selCat) {

        Intent inMerchantListPage = new Intent();

        inMerchantListPage.putExtra("in_directpay_category_result", new Gson().toJson(selCat));

        setResult(25, inMerchantListPage);
        finish();

    }

    private void bindListeners() {
        binding.navHeader.navBackButton.setOnClickListener(this::onCloseClicked);

        // Filtering runs after every edit, deletions included, so each keystroke rebuilds the
        // shown list from the loaded categories.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString();
                filterCategories(input);
            }
        });
    }

    private void onCloseClicked(View view) {
        finishWithCancel();
    }


    /**
     * Builds a new layout manager and adapter on every call, so each filter pass replaces the
     * whole adapter. The adapter gets this activity as its callback, which is how a tap reaches
     * onCategorySelected.
     */
    private void showCategories(List<OutletCategory> catList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setStackFromEnd(false);

        recyclerView.setLayoutManager(layoutManager);

        adapter = new CategoryListAdapter(catList, this, this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void bindViews() {

        NavHeaderBinding navBinder = binding.navHeader;

        titleView = navBinder.titleText;
        closeButton = navBinder.navBackButton;
        // The header's close button is held as addButton and hidden along with the add button,
        // leaving only back and the title visible.
        addButton = navBinder.navCloseButton;
        ImageButton imageView = navBinder.directPayAddButton;

        recyclerView = binding.recycleView;
        searchInput = binding.etSearchCat;

        titleView.setText(getString(R.string.direct_pay_add_merchant_category_list_title));

        addButton.setVisibility(View.INVISIBLE);
        imageView.setVisibility((View.INVISIBLE));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDirectPayAddMerchantCategoryListBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        presenter = new BusinessCategoryPresenter(this, logTag);

        // The list has to exist before the load starts and before any search edit, because the
        // response handler clears and refills it and filterCategories iterates it.
        categories = new ArrayList<>();
        bindViews();
        bindListeners();

        presenter.loadOutletCategoryList();
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }


    @Override
    public void onBasicDataResponse(TableDataResponse response) {
    }

    @Override
    public void showCategories(OutletCategoryResponse response) {
        // The dialog is dismissed first; a null response does nothing else and leaves the list as
        // it was.
        dismissDialog();

        if (response != null) {
            try {
                String status = response.response.status;
                String message = response.response.message;
                String responseCode = response.response.responseCode;

                // On success the list is replaced rather than appended. A login error code opens
                // the session-timeout screen, and any other status shows the server message. A
                // missing nested field throws inside the try and ends in the generic error dialog.
                if ("success".equalsIgnoreCase(status)) {
                    categories.clear();
                    categories.addAll(response.response.outletCategoryList);
                    allCategories.addAll(response.response.outletCategoryList);
                    showCategories(categories);
                }  else if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);

                } else {
                    showDialog(getString(R.string.alert), message);
                }
            } catch (Exception e) {
                Logger.log("I", "Error " + e);
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
            }
        }
    }


    @Override
    public void onCategorySelected(OutletCategory category) {

        // A null category is ignored and the screen stays open.
        if (category != null) {
            returnSelectedCategory(category);
        }
    }
}
