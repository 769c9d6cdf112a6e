/*
 * Lists outlet categories in a two-column grid and sends the user to
 * DirectPayCategorySearchActivity, either by tapping a category or by typing text and closing the
 * keyboard. onCreate asks BusinessCategoryPresenter for the list. The reply arrives in
 * showCategories(OutletCategoryResponse), which refills the categories list and builds the grid
 * from it. The header's add button opens DirectPayAddMerchantActivity with this screen's launch
 * coordinates, and back or close leave through returnToWallet.
 */
package com.syrovex.digital.payApp.ui.activity.directPayment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.common.framework.GridSpacingItemDecoration;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.merchant.TableDataResponse;
import com.syrovex.digital.payApp.outlet.OutletCategory;
import com.syrovex.digital.payApp.outlet.OutletCategoryResponse;
import com.syrovex.digital.payApp.binding.TopCategoriesBinding;
import com.syrovex.digital.payApp.request.BusinessCategoryPresenter;
import com.syrovex.digital.payApp.app.listener.BusinessCategoryView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.CategoryAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class DirectPayCategoryActivity extends BaseActivity implements SensitiveParams, BusinessCategoryView {

    // View Components
    private TextView titleView;
    private ImageButton searchIcon;
    private ImageButton backButton;


    private EditText searchField;
    private ImageButton clearButton;

    private RecyclerView categoryList;

    // Binding
    private TopCategoriesBinding binding;

    // Properties
    private double latitude;
    /**
     * Launch coordinates; this screen only forwards them to the add-merchant form.
     */
    private double longitude;

    // Presenters
    private BusinessCategoryPresenter presenter;

    // data
    private List<OutletCategory> categories;

    // Adapter
    private CategoryAdapter adapter;

    // Log
    private final String logTag = this.getClass().getSimpleName() + ": ";

    // Operations


    private int dpToPx(int dp) {
        // Converts density-independent pixels to pixels with the display density and rounds: 10 dp
        // is 20 px at density 2.0, and at density 0.75 it is 7.5, rounded to 8.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * Sets RESULT_OK with the close and target-screen extras for a caller that started this screen
     * for a result, then finishes.
     */
    private void returnToWallet() {
        // Navigate to hold home wallet reload activity
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ac_st_name", "ac_close");
        returnIntent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void bindListeners() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClicked);
        binding.navHeader.directPayAddButton.setOnClickListener(this::onAddMerchantClicked);
        binding.clearSearchButton.setOnClickListener(this::onClearClicked);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the search field holds text.
                if (editable.toString().length() > 0)
                    clearButton.setVisibility(View.VISIBLE);
                else
                    clearButton.setVisibility(View.INVISIBLE);

            }
        });

        //Listening for keyboards ONCLOSE
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // Closing the keyboard is the search trigger: non-empty text opens the search
                // screen in text-search mode. The field is then emptied, which also hides the
                // clear button, so a later keyboard close with nothing typed opens nothing.
                if (!isOpen) {
                    Logger.log("I", "onKeyBoard Close fired");

                    String searchValueTxt = searchField.getText().toString();
                    // Call list activity with search value
                    if (searchValueTxt != null && searchValueTxt.length() > 0) {
                        Intent nextPage = new Intent(DirectPayCategoryActivity.this, DirectPayCategorySearchActivity.class);
                        nextPage.putExtra("directpay_search_cat_method", "directpay_search_cat_txt_search");
                        nextPage.putExtra("directpay_search_cat_txt_search_value", searchValueTxt);
                        startActivity(nextPage);

                        searchField.setText("");

                    }

                }
            }
        });
    }

    private void onBackClicked(View view) {
        returnToWallet();
    }

    private void onCloseClicked(View view) {
        returnToWallet();
    }

    private void onAddMerchantClicked(View view) {
        openAddMerchantScreen();
    }

    private void onClearClicked(View view) {
        searchField.setText("");
    }

    /**
     * This screen is not finished, so leaving the form returns here.
     */
    private void openAddMerchantScreen() {
        Intent nextPage = new Intent(this, DirectPayAddMerchantActivity.class);
        nextPage.putExtra("directpay_cus_location_lat", this.latitude);
        nextPage.putExtra("directpay_cus_location_long", this.longitude);
        startActivity(nextPage);
    }

    /**
     * Builds the grid with two columns, 10 dp of spacing converted to pixels and no edge spacing,
     * then attaches a new CategoryAdapter over the given list. setHasFixedSize tells RecyclerView
     * that its own size does not depend on the adapter's contents.
     */
    private void showCategories(List<OutletCategory> categoryList) {

        final int numOfColumns = 2;
        final int spacing = 10;
        final boolean includeEdge = false;

        GridLayoutManager categoriesLayoutManager = new GridLayoutManager(this, numOfColumns);
        this.categoryList.setLayoutManager(categoriesLayoutManager);
        this.categoryList.addItemDecoration(new GridSpacingItemDecoration(numOfColumns, dpToPx(spacing), includeEdge));
        this.categoryList.setItemAnimator(new DefaultItemAnimator());

        adapter = new CategoryAdapter(categoryList, this, this);
        this.categoryList.setHasFixedSize(true);
        this.categoryList.setLayoutManager(categoriesLayoutManager);
        this.categoryList.setAdapter(adapter);
    }

    /**
     * The header's close button is hidden and its add button is shown; the grid's nested scrolling
     * is turned off.
     */
    private void initViews() {
        // Toolbar
        titleView = binding.navHeader.titleText;
        searchIcon = binding.navHeader.navCloseButton;
        backButton = binding.navHeader.directPayAddButton;

        categoryList = binding.merchantsList;
        searchField = binding.merchantSearchInput;
        clearButton = binding.clearSearchButton;
        titleView.setText(getString(R.string.direct_pay_merchant_category_title));
        searchIcon.setVisibility(View.INVISIBLE);
        backButton.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.INVISIBLE);

        Logger.log("I", "DirectPay TAB NearBy Initial");

        categoryList.setNestedScrollingEnabled(false);
    }

    /**
     * Interface Implementation of calling Presenter
     **/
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

        // Every reply closes the progress dialog first; a null reply then does nothing else.
        dismissDialog();

        if (response != null) {

            try {

                BaseResponse base = response.response;
                String status = base.status;
                String message = base.message;
                String errorCode = base.responseCode;

                // A case-insensitive "success" status refills and redraws the grid. Otherwise a
                // login error code opens the session-timeout screen, and any other code shows the
                // server's message in an alert.
                if ("success".equalsIgnoreCase(status)) {

                    // The list is cleared before refilling. If outletCategoryList is null, addAll
                    // throws after the clear, leaving the list empty and showing the unknown-error
                    // alert.
                    categories.clear();

                    // Getting category list result
                    categories.addAll(response.response.outletCategoryList);

                    showCategories(categories);
                }else {

                    if (AppUtils.isLoginErrorCode(errorCode)) {
                        AppUtils.openSessionTimeOutScreen(this, null);
                    } else {
                        showDialog(getString(R.string.alert), message);
                    }
                }
            } catch (Exception E) {
                // Any other exception while reading the reply, such as a null inner response,
                // shows the generic unknown-error alert.
                Logger.log("I", "Error " + E);
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
            }
        }
    }

    @Override
    public void onBasicDataResponse(TableDataResponse locations) {

    }

    @Override
    public void onCategorySelected(OutletCategory selectedCategory) {

        // Opens the search screen in click mode with the category's id and name; a null category
        // is only logged.
        if (selectedCategory != null) {

            try {

                String categoryName = selectedCategory.name;
                Intent nextPage = new Intent(this, DirectPayCategorySearchActivity.class);
                nextPage.putExtra("directpay_search_cat_method", "directpay_search_cat_onclick");
                nextPage.putExtra("directpay_search_cat_id", selectedCategory.outletCategoryId);
                nextPage.putExtra("directpay_search_cat_name", categoryName);
                startActivity(nextPage);

            } catch (Exception err) {
                Logger.log("I", "ERROR: " + err.getMessage());
            }
        } else {
            Logger.log("I", "SELECTED MERCHANT : NULL");
        }
    }

    /**
     * Activity Lifecycle
     **/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TopCategoriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // Coordinates are read only when the intent has extras; the literal defaults apply
            // only when extras exist without these keys.
            latitude = intent.getDoubleExtra("directpay_cus_location_lat", 6.927079);
            longitude = intent.getDoubleExtra("directpay_cus_location_long", 79.861244);
        }

        presenter = new BusinessCategoryPresenter(this, logTag);
        // The list must exist before loading starts, because the reply handler clears and refills
        // it.
        categories = new ArrayList<>();

        initViews();
        bindListeners();

        // Loading starts last, once the views and listeners are ready for the reply.
        presenter.loadOutletCategoryList();
    }
}
