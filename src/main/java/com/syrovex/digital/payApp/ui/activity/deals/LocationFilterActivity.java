/*
 * Lets the user choose one city to filter deals by, and reports the choice through a
 * "user_city_selection" broadcast limited to this app's package. onCreate reads the saved city
 * name and id from preferences. A non-empty saved id shows that city as a read-only tag and hides
 * the search field; an empty id builds the suggestion list instead. Each edit in the search field
 * goes to searchHelper, and city lists that arrive in onLocationsResponse replace cityNames and
 * cityInfos and rebuild the adapter. Confirm, clear and close then decide what is broadcast, saved
 * or returned before the screen finishes.
 */
package com.syrovex.digital.payApp.ui.activity.deals;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.deals.City;
import com.syrovex.digital.payApp.deals.CityListResponse;
import com.syrovex.digital.payApp.deals.Holder;
import com.syrovex.digital.payApp.binding.DealsFilterBinding;
import com.syrovex.digital.payApp.app.listener.SwitchView;
import com.syrovex.digital.payApp.request.SearchPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.CityArrayAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;

import mabbas007.tagsedittext.TagsEditText;

public class LocationFilterActivity extends BaseActivity implements SensitiveParams, SwitchView, ViewEventListener {

    /**
     * The class's simple name plus ": ", handed to SearchPresenter in onCreate.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    /**
     * Kept index-aligned with cityItems, so a tapped suggestion position can look up its cityId
     * here.
     */
    private ArrayList<City> cityInfos = new ArrayList<>();
    private ArrayList<Holder> cityItems = new ArrayList<>();
    private AutoCompleteTextView citySearchInput;
    private ImageButton clearButton, closeButton;
    private DealsFilterBinding binding;
    private TextWatcher searchTextWatcher;
    private SearchPresenter searchHelper;
    private TagsEditText selectedCityView;
    private ArrayList<String> cityNames;
    private CityArrayAdapter cityAdapter;
    /**
     * The default "selected_city_na" is replaced in onCreate from preferences before bindViews
     * reads it.
     */
    private String selectedCity, previousCity = "selected_city_na", previousCityId = "";
    private TextView titleView;
    /**
     * hasPreviousCity is true only while the saved city tag shown at startup has not been removed.
     * cityCleared is only ever set to true, so after one clear it stays true for the life of the
     * activity.
     */
    private boolean hasPreviousCity = false, cityCleared = false;
    private String selectedCityId;


    /**
     * After a clear in this visit, closing still tells listeners to drop the city. Otherwise the
     * screen finishes with RESULT_OK and extras naming a close action, and sends no broadcast.
     */
    private void closeScreen() {
        if (cityCleared) {
            Intent broadcastIntent = new Intent("user_city_selection");
            broadcastIntent.setPackage(getPackageName());
            broadcastIntent.putExtra("selected_city", "selected_city_clear_data");
            sendBroadcast(broadcastIntent);
            this.finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("ac_st_name", "ac_close");
            intent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
            setResult(RESULT_OK, intent);
            this.finish();
        }
    }

    /**
     * Returns the screen to an empty search field, forgets the in-memory choice and blanks both
     * stored preferences.
     */
    private void clearSelectedCity() {
        cityCleared = true;
        citySearchInput.setVisibility(View.VISIBLE);
        selectedCityView.setVisibility(View.INVISIBLE);
        // The watcher is detached while the field is emptied, so the reset does not send an empty
        // search to searchHelper. It is reattached right after.
        citySearchInput.removeTextChangedListener(searchTextWatcher);
        citySearchInput.setText("");
        selectedCityView.setTags("");
        citySearchInput.addTextChangedListener(searchTextWatcher);
        clearButton.setVisibility(View.INVISIBLE);
        selectedCity = null;
        selectedCityId = null;

        // With the stored id blank, the next onCreate takes the populateCityList branch in
        // bindViews instead of showing a tag.
        AppUtils.savePrefString(this, "selected_city_id", "");
        AppUtils.savePrefString(this, "selected_city", "");
        if (hasPreviousCity) {
            hasPreviousCity = false;
        }
    }

    /**
     * Picks one of three broadcasts and then finishes. For example, if the saved tag is still
     * shown and nothing was tapped, selectedCity is null and hasPreviousCity is true, so
     * "selected_city_na" goes out with an empty id.
     */
    private void confirmSelection() {
        if (selectedCity != null) {
            Intent myIntent = new Intent("user_city_selection");
            myIntent.setPackage(this.getPackageName());
            myIntent.putExtra("selected_city", selectedCity);
            myIntent.putExtra("selected_city_id", selectedCityId);
            this.sendBroadcast(myIntent);
            this.finish();
        } else if ((selectedCity == null) && hasPreviousCity) {
            Intent myIntent = new Intent("user_city_selection");
            myIntent.setPackage(this.getPackageName());
            myIntent.putExtra("selected_city", "selected_city_na");
            myIntent.putExtra("selected_city_id", "");
            this.sendBroadcast(myIntent);
            this.finish();
        } else {
            // Nothing is chosen and no saved city is shown, so the clear marker is sent without
            // any selected_city_id extra.
            Intent myIntent = new Intent("user_city_selection");
            myIntent.setPackage(this.getPackageName());
            myIntent.putExtra("selected_city", "selected_city_clear_data");
            this.sendBroadcast(myIntent);
            this.finish();
        }

    }

    /**
     * Must run after bindViews, because it uses citySearchInput and selectedCityView, which
     * bindViews assigns.
     */
    private void setupListeners() {
        binding.navHeader.navBackCloseButton.setOnClickListener(this::onBackCloseClick);
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClick);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClick);
        binding.btnDealsOkFilter.setOnClickListener(this::onConfirmClick);
        binding.btnFilterClear.setOnClickListener(this::onClearClick);
        // Picking a suggestion swaps the search field for a read-only tag showing the chosen city.
        // The position indexes both cityItems and cityInfos, so the two lists must hold the same
        // cities in the same order. onLocationsResponse fills both from one response list.
        citySearchInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.log("I", "SELECTEDCITY " + hasPreviousCity);
                parent.getItemAtPosition(position);
                // While the saved tag is still active, a tapped suggestion reuses the saved name
                // and id instead of the row at position.
                if (hasPreviousCity) {
                    selectedCityView.setText(previousCity);
                    selectedCity = previousCity;
                    selectedCityId = previousCityId;
                } else {
                    selectedCityView.setText(cityItems.get(position).getValue());
                    selectedCity = cityItems.get(position).getValue();
                    selectedCityId = cityInfos.get(position).cityId;
                }
                selectedCityView.setFocusable(false);
                citySearchInput.setVisibility(View.INVISIBLE);
                selectedCityView.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.VISIBLE);

                // The keyboard is hidden only when the input method reports it is accepting text.
                if (isImeAcceptingText()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(citySearchInput.getWindowToken(), 0);
                }
            }

        });


        // Stored in a field so clearSelectedCity can remove and re-add this exact instance.
        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change, deletions included, forwards the full current text of the field.
                searchHelper.search(editable);
            }
        };


        citySearchInput.addTextChangedListener(searchTextWatcher);
        selectedCityView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                charSequence.equals("");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the selected city tag is removed, show the search input again
                if (editable.length() > 0) {
                    Logger.log("I", "CHECKK  NO HiDE");
                } else {
                    Logger.log("I", "CHECKK  HiDE");
                    // Once the tag is emptied, later suggestion taps use the tapped row rather
                    // than the saved city.
                    hasPreviousCity = false;
                    citySearchInput.setVisibility(View.VISIBLE);
                    selectedCityView.setVisibility(View.INVISIBLE);
                }


            }
        });
    }

    private boolean isImeAcceptingText() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        return imm.isAcceptingText();
    }

    private void onBackCloseClick(View v) {
        closeScreen();
    }

    private void onBackClick(View v) {
        closeScreen();
    }

    private void onCloseClick(View v) {
        closeScreen();
    }

    private void onConfirmClick(View v) {
        confirmSelection();
    }

    private void onClearClick(View v) {
        clearSelectedCity();

    }

    /**
     * Wraps each name in a Holder with the same arrow drawable and installs a brand-new
     * CityArrayAdapter. cityAdapter stays null until the first call. When bindViews calls this
     * from onCreate, cityNames is still empty, so the adapter starts with no rows.
     */
    private void populateCityList() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cityNames);

        cityItems.clear();
        for (int i = 0; i < cityNames.size(); i++) {
            Holder holder = new Holder(cityNames.get(i), R.drawable.ic_arrow_diag_dark);
            cityItems.add(holder);
        }
        cityAdapter = new CityArrayAdapter(this, R.layout.city_search_row, cityItems);
        citySearchInput.setAdapter(cityAdapter);
    }

    private void bindViews() {
        clearButton = binding.btnFilterClear;
        selectedCityView = binding.tagsEditText;
        citySearchInput = binding.actvLocations;
        closeButton = binding.navHeader.navCloseButton;
        titleView = binding.navHeader.titleText;
        titleView.setText(getResources().getString(R.string.deals_location_filter_title));

        closeButton.setVisibility(View.GONE);

        Logger.log("I","Previous Id "+previousCityId);
        Logger.log("I","Previous City "+previousCity);

        // A null saved id skips both branches, leaving the layout's default visibility and no
        // adapter.
        if (previousCityId != null) {
            if (!previousCityId.equals("")) {
                citySearchInput.setVisibility(View.GONE);
                selectedCityView.setVisibility(View.VISIBLE);
                selectedCityView.setTags(previousCity);
                selectedCityView.setFocusable(false);
                hasPreviousCity = true;
                Logger.log("I", "CHECKPREIVOUSCITY inside");
            } else {
                Logger.log("I", "CHECKPREIVOUSCITY outSide");
                populateCityList();
            }
        }
    }


    @Override
    public String getAuthToken() {
        // Values supplied for the SensitiveParams contract, both read through AppUtils.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(LocationFilterActivity.this);
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    /**
     * The order matters. Preferences are read before bindViews, which branches on them, and
     * bindViews runs before setupListeners, which needs the views it assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DealsFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        cityNames = new ArrayList<>();
        searchHelper = new SearchPresenter(this, logTag);

        previousCity = AppUtils.getStringPref(this, "selected_city");
        previousCityId = AppUtils.getStringPref(this, "selected_city_id");

        bindViews();
        setupListeners();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Any exception while reading the response, such as a null nested field, is caught and shown
     * as a generic alert.
     */
    @Override
    public void onLocationsResponse(CityListResponse response) {
        try {
            BaseResponse responseData = response.response;
            String status = responseData.status;
            String message = responseData.message;
            String responseCode = responseData.responseCode;
            ErrorResponse errorResponse = responseData.errorResponse;

            // The comparison ignores case. A login error code opens the session timeout screen,
            // and any other code shows the server's message.
            if ("00".equalsIgnoreCase(responseCode)) {
                Logger.log("I", "Filter response status " + response.response.status);
                // removeAll on the list itself empties it, so the new response replaces the old
                // cities instead of being appended.
                cityNames.removeAll(cityNames);
                cityInfos.removeAll(cityInfos);
                ArrayList<String> cityNamesTemp = new ArrayList<>();
                for (int i = 0; i < response.response.cityList.size(); i++) {
                    cityNamesTemp.add(response.response.cityList.get(i).name);
                }

                cityNames.addAll(cityNamesTemp);
                // Both lists are filled from the same cityList in the same order, which keeps
                // positions aligned. For example, a response with cities A and B gives cityNames
                // [A, B] and two Holders, so tapping row 1 selects B together with B's cityId.
                cityInfos.addAll(response.response.cityList);

                Logger.log("I", "City list size " + cityInfos.size());
                populateCityList();
                // This notifies the adapter that populateCityList has just created.
                cityAdapter.notifyDataSetChanged();
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                this.showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * This and the following overrides are left empty. The screen only acts on
     * onLocationsResponse.
     */
    @Override
    public void onSelected(Object data) {

    }

    @Override
    public void onTouchAction(View view, MotionEvent event, String direction) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onRemoved(Object data) {

    }

    @Override
    public void onUpdated(Object data, String user) {

    }
}
