/*
 * Lists business categories loaded by a presenter and returns the one the user picks to the
 * calling screen. onCreate creates the presenter and the list storage, binds the views with the
 * search field hidden, then calls loadBusinessTypes. Results come back through either
 * showCategories(OutletCategoryResponse) or onBasicDataResponse. Both refill allCategories and
 * rebuild the list adapter. A pick returns the category as JSON with result code 36, while the
 * back button returns RESULT_OK with close markers, so callers tell the two apart by result code.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.rbm;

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
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.outlet.OutletCategory;
import com.syrovex.digital.payApp.outlet.OutletCategoryResponse;
import com.syrovex.digital.payApp.merchant.DataItem;
import com.syrovex.digital.payApp.merchant.TableDataResponse;
import com.syrovex.digital.payApp.app.listener.BusinessCategoryView;
import com.syrovex.digital.payApp.request.BusinessCategoryPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.CategoryListAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class RbmTypeOfBusinessListActivity extends BaseActivity implements SensitiveParams, BusinessCategoryView {

    private ActivityDirectPayAddMerchantCategoryListBinding binding;

    /**
     * Class-name prefix handed to the presenter when it is created.
     */
    private final String tag = getClass().getSimpleName() + ": ";
    private RecyclerView recyclerView;
    private ImageButton clearButton;
    private ImageButton searchButton;
    private TextInputEditText searchInput;
    private CategoryListAdapter adapter;
    private TextView titleView;
    /**
     * Created in onCreate before the first load is requested, because both response callbacks add
     * to it. It is cleared on each successful response and is the only list that filtering reads.
     */
    private List<OutletCategory> allCategories;
    /**
     * Appended to on each successful response, but unlike allCategories it is not cleared first.
     */
    private List<OutletCategory> originalCategories = new ArrayList<>();
    private BusinessCategoryPresenter presenter;

    /**
     * Case-insensitive substring match over allCategories; for example keyword "ret" keeps
     * "Retail" but not "Food". An empty keyword keeps every entry because contains("") is true.
     * allCategories itself is never narrowed, so clearing the text brings back the full list.
     */
    private void filterCategories(String keyword) {
        List<OutletCategory> filteredList = new ArrayList<>();

        for (OutletCategory model : allCategories) {
            if (model.name.toLowerCase().contains(keyword.toLowerCase())) {
                filteredList.add(model);
            }
        }

        showCategories(filteredList);
    }

    private void returnWithoutSelection() {
        Intent intent = new Intent();
        // Close markers the caller reads from the result intent; this path sets no category extra.
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    private void returnSelection(OutletCategory category) {
        Intent intent = new Intent();
        // The whole category is serialized with Gson, so the caller must parse
        // "in_directpay_category_result" back into an OutletCategory.
        String categoryJson = new Gson().toJson(category);
        intent.putExtra("in_directpay_category_result", categoryJson);
        setResult(36, intent);
        finish();
    }

    private void setupSearch() {
        binding.navHeader.navBackButton.setOnClickListener(this::onCloseClicked);
        // Refilters after every edit. The field is set to GONE in bindViews, so this only runs
        // once something shows or fills it.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterCategories(s.toString());
            }
        });
    }

    private void onCloseClicked(View v) {
        returnWithoutSelection();
    }

    /**
     * Builds a fresh layout manager and a fresh adapter on every call instead of updating the
     * existing adapter, so each filter or response replaces the whole list view.
     */
    private void showCategories(List<OutletCategory> mList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CategoryListAdapter(mList, this, this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each DataItem becomes an OutletCategory with only its name set, so a category picked after
     * this path comes back carrying just the name. It appends to allCategories (the caller clears
     * it first), then copies the whole list into originalCategories.
     */
    private void loadCategoriesFromResponse(ArrayList<DataItem> items) {
        for (int i = 0; i < items.size(); i++) {
            String id = items.get(i).id;
            String name = items.get(i).name;
            String description = items.get(i).description;

            OutletCategory category = new OutletCategory();
            category.name = name;

            allCategories.add(category);
        }
        originalCategories.addAll(allCategories);
    }

    private void bindViews() {
        titleView = binding.navHeader.titleText;
        clearButton = binding.navHeader.navCloseButton;
        searchButton = binding.navHeader.directPayAddButton;
        recyclerView = binding.recycleView;
        searchInput = binding.etSearchCat;

        titleView.setText(getString(R.string.rbm_business_category_title));
        // The header's close and add buttons and the search field are hidden, which leaves the
        // back button and the list.
        clearButton.setVisibility(View.INVISIBLE);
        searchButton.setVisibility(View.INVISIBLE);
        searchInput.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDirectPayAddMerchantCategoryListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The presenter gets this activity as its BusinessCategoryView, and its answers arrive
        // through the callback methods below.
        presenter = new BusinessCategoryPresenter(this, tag);
        allCategories = new ArrayList<>();

        bindViews();
        setupSearch();
        presenter.loadBusinessTypes();
    }

    /**
     * Credentials the view interface asks for: the stored JWT and, as the device id, the
     * registered customer id.
     */
    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public void showCategories(OutletCategoryResponse response) {
        dismissDialog();
        if (response != null) {
            try {
                String status = response.response.status;
                String message = response.response.message;
                String responseCode = response.response.responseCode;
                ErrorResponse errorResponse = response.response.errorResponse;

                if ("success".equalsIgnoreCase(status)) {
                    allCategories.clear();

                    allCategories.addAll(response.response.outletCategoryList);
                    originalCategories.addAll(response.response.outletCategoryList);
                    showCategories(allCategories);
                } else {
                    if (AppUtils.isLoginErrorCode(responseCode)) {
                        AppUtils.openSessionTimeOutScreen(this, null);
                    } else {
                        showDialog(getString(R.string.alert), message);
                    }
                }
            } catch (Exception ex) {
                Logger.log("I", "Error " + ex);
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
            }
        }
    }

    @Override
    public void onCategorySelected(OutletCategory category) {
        if (category != null) {
            returnSelection(category);
        }
    }

    @Override
    public void onBasicDataResponse(TableDataResponse response) {
        dismissDialog();
        if (response != null) {
            try {
                String status = response.response.status;
                String message = response.response.message;
                String responseCode = response.response.responseCode;
                ErrorResponse errorResponse = response.response.errorResponse;
                if ("success".equalsIgnoreCase(status)) {
                    allCategories.clear();
                    ArrayList<DataItem> items = response.response.dataDtoList;
                    if (items != null && items.size() > 0) {
                        loadCategoriesFromResponse(response.response.dataDtoList);
                        showCategories(allCategories);
                    }
                } else {
                    if (AppUtils.isLoginErrorCode(responseCode)) {
                        AppUtils.openSessionTimeOutScreen(this, null);
                    } else {
                        showDialog(getString(R.string.alert), message);
                    }
                }
            } catch (Exception ex) {
                Logger.log("I", "Error " + ex);
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
            }
        }
    }
}
