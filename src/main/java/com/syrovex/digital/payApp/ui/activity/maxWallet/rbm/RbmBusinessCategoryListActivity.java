/*
 * Shows a searchable list of outlet categories loaded through BusinessCategoryPresenter and
 * returns the one the user picks. onCreate binds views, attaches the back and search listeners,
 * then asks the presenter to load. Results arrive through the BusinessCategoryView callbacks
 * showCategories(OutletCategoryResponse) and onBasicDataResponse, which refill the shared
 * categories list and redraw it. Search filters that same list and redraws it. A selection returns
 * the category as JSON with result code 35, and back returns a close result.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.rbm;

import android.app.Activity;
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
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.app.listener.BusinessCategoryView;
import com.syrovex.digital.payApp.binding.ActivityDirectPayAddMerchantCategoryListBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.merchant.DataItem;
import com.syrovex.digital.payApp.merchant.TableDataResponse;
import com.syrovex.digital.payApp.outlet.OutletCategory;
import com.syrovex.digital.payApp.outlet.OutletCategoryResponse;
import com.syrovex.digital.payApp.request.BusinessCategoryPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.CategoryListAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class RbmBusinessCategoryListActivity extends BaseActivity implements SensitiveParams, BusinessCategoryView {

    private final String tag = this.getClass().getSimpleName() + ": ";
    private TextView titleView;
    private ImageButton toolbarButton, addButton;
    private RecyclerView categoryList;
    private ActivityDirectPayAddMerchantCategoryListBinding binding;
    private BusinessCategoryPresenter presenter;
    /**
     * Holds the categories from the latest successful response; filterCategories searches this
     * list.
     */
    private List<OutletCategory> categories;
    private TextInputEditText searchEditText;
    private CategoryListAdapter adapter;
    /**
     * Both response handlers append to this list and nothing clears it, so repeated responses
     * accumulate here.
     */
    private List<OutletCategory> allCategories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDirectPayAddMerchantCategoryListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new BusinessCategoryPresenter(this, tag);
        categories = new ArrayList<>();
        bindViews();
        setupListeners();
        presenter.loadOutletCategories();
    }

    /**
     * Runs on every text change with a case-insensitive substring match on name, and an empty
     * query matches every item. For example, "FOO" matches a category named "Food" because both
     * sides are lowercased.
     */
    private void filterCategories(String query) {
        List<OutletCategory> filteredList = new ArrayList<>();
        for (OutletCategory category : categories) {
            if (category.name.toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(category);
            }
        }
        showCategories(filteredList);
    }

    private void returnCloseResult() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ac_st_name", "ac_close");
        returnIntent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    private void returnSelectedCategory(OutletCategory category) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("in_directpay_category_result", new Gson().toJson(category));
        // Result code 35 rather than RESULT_OK carries the selected category, serialized with Gson
        // under in_directpay_category_result.
        setResult(35, returnIntent);
        finish();
    }

    private void setupListeners() {
        binding.navHeader.navBackButton.setOnClickListener(view -> onCancelClicked(view));

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after each edit, so the list follows the current text.
                filterCategories(s.toString());
            }
        });
    }

    private void onCancelClicked(View view) {
        returnCloseResult();
    }

    /**
     * Each call builds a new layout manager and adapter over the given list instead of updating
     * the existing adapter.
     */
    private void showCategories(List<OutletCategory> categories) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setStackFromEnd(false);
        categoryList.setLayoutManager(layoutManager);
        adapter = new CategoryListAdapter(categories, this, this);
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(layoutManager);
        categoryList.setAdapter(adapter);
    }

    /**
     * Only the name of each DataItem is copied into a new OutletCategory. The items are appended
     * to categories, which the caller clears first.
     */
    private void addCategoriesFromResponse(ArrayList<DataItem> dataItems) {
        int size = dataItems.size();
        for (int i = 0; i < size; i++) {
            String categoryId = dataItems.get(i).id;
            String categoryName = dataItems.get(i).name;
            String categoryDescription = dataItems.get(i).description;
            OutletCategory outletCategory = new OutletCategory();
            outletCategory.name = categoryName;
            categories.add(outletCategory);
        }
        // Adds the whole of categories, not just the new items, to allCategories.
        allCategories.addAll(categories);
    }

    private void bindViews() {
        titleView = binding.navHeader.titleText;
        toolbarButton = binding.navHeader.navMenuTopButton;
        addButton = binding.navHeader.directPayAddButton;
        categoryList = binding.recycleView;
        searchEditText = binding.etSearchCat;
        titleView.setText(getString(R.string.direct_pay_add_merchant_category_list_title));
        toolbarButton.setVisibility(View.INVISIBLE);
        addButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public String getAuthToken() {
        // Returns the stored JWT from AppUtils for the BusinessCategoryView contract.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        // Returns the registered customer id from AppUtils.
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * API Callbacks
     */
    @Override
    public void showCategories(OutletCategoryResponse res) {
        // The progress dialog is dismissed first, whatever the response; a null response does
        // nothing else.
        dismissDialog();
        if (res != null) {
            try {
                BaseResponse data = res.response;
                String status = data.status;
                String message = data.message;
                String responseCode = data.responseCode;
                ErrorResponse error = data.errorResponse;
                // Status is compared case-insensitively with "success", and on success the list is
                // replaced, not merged.
                if ("success".equalsIgnoreCase(status)) {
                    categories.clear();
                    categories.addAll(res.response.outletCategoryList);
                    allCategories.addAll(res.response.outletCategoryList);
                    showCategories(categories);
                } else {
                    // A login error code opens the session timeout screen; any other failure shows
                    // the server message.
                    if (AppUtils.isLoginErrorCode(responseCode)) {
                        AppUtils.openSessionTimeOutScreen(this, null);
                    } else {
                        showDialog(getString(R.string.alert), message);
                    }
                }
            } catch (Exception e) {
                // Any exception while reading the response, such as a null response body, falls
                // back to a generic alert.
                Logger.log("I", "Error " + e);
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
            }

        }

    }

    @Override
    public void onCategorySelected(OutletCategory outletCategory) {
        // A null selection is ignored and the screen stays open.
        if (outletCategory != null) {
            returnSelectedCategory(outletCategory);
        }
    }

    @Override
    public void onBasicDataResponse(TableDataResponse res) {
        dismissDialog();
        if (res != null) {
            try {
                BaseResponse base = res.response;
                String status = base.status;
                String message = base.message;
                String responseCode = base.responseCode;
                ErrorResponse error = base.errorResponse;
                if ("success".equalsIgnoreCase(status)) {
                    categories.clear();
                    ArrayList<DataItem> dataItems = res.response.dataDtoList;
                    // On success with a null or empty dataDtoList, categories is cleared but the
                    // list on screen is not redrawn.
                    if (dataItems != null && dataItems.size() > 0) {
                        addCategoriesFromResponse(res.response.dataDtoList);
                        showCategories(categories);
                    }
                } else {
                    if (AppUtils.isLoginErrorCode(responseCode)) {
                        AppUtils.openSessionTimeOutScreen(this, null);
                    } else {
                        showDialog(getString(R.string.alert), message);
                    }
                }
            } catch (Exception e) {
                Logger.log("I", "Error " + e);
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
            }
        }
    }
}
