/*
 * Collects a new merchant's name, category, address and contact number and hands them to
 * AddMerchantPresenter through the MerchantFormView getters. Every field's text watcher runs
 * updateSubmitState, which copies the typed values into stored fields and enables submit only when
 * all four are filled. The category and the picked location come back from child screens through
 * onActivityResult. The address can also be filled by reverse geocoding, either with the platform
 * Geocoder or, under HMS, with ReverseGeocodeService calling back into logEvent. The presenter's
 * reply arrives in onOutletRegistered, which routes to the success, session-timeout or fail
 * screen.
 */
package com.syrovex.digital.payApp.ui.activity.directPayment;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;
import com.syrovex.digital.payApp.binding.DirectPayAddMerchantBinding;
import com.syrovex.digital.payApp.outlet.OutletCategory;
import com.syrovex.digital.payApp.request.AddMerchantPresenter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.app.listener.MerchantFormView;
import com.syrovex.digital.payApp.app.listener.Tracker;
import com.syrovex.digital.payApp.service.ReverseGeocodeService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Locale;

public class DirectPayAddMerchantActivity extends BaseActivity implements SensitiveParams, MerchantFormView, Tracker {

    /**
     * Request codes that onActivityResult uses to tell a category pick apart from a location pick.
     */
    private static final int REQ_PICK_CATEGORY = 25;
    private static final int REQ_PICK_LOCATION = 26;
    // Views Binding
    private DirectPayAddMerchantBinding binding;

    // View Control Components
    private TextView titleView;
    private ImageButton backButton;
    private ImageButton closeButton;

    private TextInputEditText merchantNameField;
    private TextInputEditText categoryField;
    private TextInputEditText addressField;
    private EditText contactNumberField;
    private Button submitButton;

    // Presenter
    private AddMerchantPresenter presenter;

    // Data
    private OutletCategory selectedCategory; // from category list activity
    /**
     * Id of the category last picked on the category screen; updateSubmitState copies it into
     * selectedCategoryId, which is the value the presenter reads.
     */
    private String categoryId; // from merchant category
    /**
     * merchantName, address and contactNumber hold the values last copied from the form by
     * updateSubmitState; the presenter reads them through the getters, never from the views.
     */
    private String merchantName; // from merchant form
    private String address; // from merchant form
    private String contactNumber; // from merchant form
    private String selectedCategoryId; // from category list activity

    /**
     * Coordinates reported to the presenter; onCreate starts them equal to the launch coordinates,
     * and a location pick replaces them.
     */
    private double selectedLatitude;
    private double selectedLongitude;

    private String categoryName;

    /**
     * Coordinates this screen was launched with, used for reverse geocoding and forwarded
     * unchanged to the locator, success and fail screens; they stay 0.0 when the launch intent has
     * no extras.
     */
    private double latitude;
    private double longitude;

    // Log
    private final String logTag = this.getClass().getSimpleName() + ": ";


    /**
     * The presenter pulls the form values back through this activity's getters, so it sends
     * whatever updateSubmitState last stored rather than the live view text.
     */
    private void submitMerchant() {
        presenter.submitMerchant();
    }

    /**
     * Reads the field's current text behind the three-character "+94" prefix and accepts it once
     * the whole string reaches 12 characters, so 9 typed characters are needed: "123456789" gives
     * length 12 and enables the button, while 8 characters give 11 and disable it.
     * updateSubmitState restyles the button right after, so its final state comes from the full
     * form check.
     */
    private boolean validateContactNumber(CharSequence cs) {

        boolean validated = false;

        String ph = "+94" + contactNumberField.getText().toString();

        if (ph.length() == 0) {
            ButtonStyles.styleButtonDisabled((submitButton), this);
        } else if (ph.length() < 12) {
            ButtonStyles.styleButtonDisabled((submitButton), this);
        } else {
            ButtonStyles.styleLoginButtonEnabled(submitButton, this);
            validated = true;
        }

        return validated;
    }

    /**
     * Fills the address field from the launch coordinates rather than the picked ones. Without
     * HMS, the platform Geocoder is asked for one result and only its first address line is used;
     * an empty result leaves the field as it was, and any exception is only logged. With HMS, the
     * lookup goes to ReverseGeocodeService, and the address arrives later through logEvent.
     */
    private void reverseGeocodeLocation() throws UnsupportedEncodingException {

        if (!AppUtils.isHmsAvailable(this)) {
            Address getAddressDetails;
            List<Address> geoCodeList;
            try {
                // GoogleAPI for address
                geoCodeList = new Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1);

                // The geocoder can find nothing for a point; checking the size keeps get(0) from
                // throwing.
                if (geoCodeList.size() > 0) {
                    getAddressDetails = geoCodeList.get(0); // Geocode Address result
                    String displayAddress = getAddressDetails.getAddressLine(0);
                    String cityName = getAddressDetails.getLocality();
                    String state = getAddressDetails.getAdminArea();
                    String country = getAddressDetails.getCountryName();
                    String postalCode = getAddressDetails.getPostalCode();
                    String addressName = getAddressDetails.getFeatureName();
                    // Setting the text fires the address watcher, so the stored address and the
                    // submit state follow.
                    addressField.setText(displayAddress);

                }

            } catch (Exception exception) {
                Logger.log("I", "Error " + exception);
            }

        } else {
            //Huawei Geocode Service
            Intent intent = new Intent(this, ReverseGeocodeService.class);
            // This activity is passed as the callback, so the service's result lands in logEvent.
            ReverseGeocodeService.start(this, intent, this, this.longitude, this.latitude);
        }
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

    /**
     * Opens the map picker that suits the platform, seeded with the launch coordinates; the pick
     * comes back to onActivityResult under REQ_PICK_LOCATION.
     */
    private void openOutletLocator() {

        if (AppUtils.isHmsAvailable(this)) {

            //HUAWEI code - MAP
            try {
                // The HMS locator class is looked up by name at run time; if it cannot be found,
                // the error is logged and no screen opens.
                Intent nextPage = new Intent(this, Class.forName("com.syrovex.digital.payApp.ui.activity.directPayment.DirectPayHuaweiOutletLocatorActivity"));
                nextPage.putExtra("directpay_cus_location_lat", this.latitude);
                nextPage.putExtra("directpay_cus_location_long", this.longitude);
                startActivityForResult(nextPage, REQ_PICK_LOCATION);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                Logger.log("I", "Huawei Error: (ClassNotFoundException) " + e.getMessage());
            }

        } else {
            // GOOGLE CODE - MAP
            Intent nextPage = new Intent(this, DirectPayOutletLocatorActivity.class);
            nextPage.putExtra("directpay_cus_location_lat", this.latitude);
            nextPage.putExtra("directpay_cus_location_long", this.longitude);
            startActivityForResult(nextPage, REQ_PICK_LOCATION);
        }
    }

    /**
     * Must run after initViews, because the watchers use the field references that initViews
     * assigns. Each field's watcher runs the same full check, so an edit to any one field
     * re-evaluates all four.
     */
    private void bindListeners() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClicked);
        binding.etOutletCategory.setOnClickListener(this::onCategoryClicked);
        binding.flSelectOutletLocation.setOnClickListener(this::onLocatorClicked);
        binding.ivGetCurrentAddress.setOnClickListener(this::onGeocodeClicked);
        binding.tvSelectOutletLocation.setOnClickListener(this::onMapClicked);
        binding.btnNext.setOnClickListener(this::onSubmitClicked);

        merchantNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitState();
            }
        });

        categoryField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitState();
            }
        });

        addressField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
        contactNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });

        // The hint is blanked while the number field has focus and restored from resources when
        // focus leaves.
        contactNumberField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    contactNumberField.setHint("");
                } else {
                    contactNumberField.setHint(getResources().getString(R.string.direct_pay_add_merchant_contact_no_hint));
                }
            }
        });
    }

    /**
     * Walks the fields in order (name, category, address, number), storing each non-empty value
     * and moving on only when the previous field was filled; validated becomes true only if the
     * number also passes validateContactNumber. For example, with a name and a category but an
     * empty address, merchantName and selectedCategoryId are updated, address and contactNumber
     * keep their old values, and the button is styled disabled.
     */
    private void updateSubmitState() {
        boolean validated = false;
        boolean enableSubmit;

        // Merchant Name
        String merchantNameText = merchantNameField.getText().toString();
        if (merchantNameText != null && merchantNameText.length() > 0) {
            // Category Name
            String categoryText = categoryField.getText().toString();
            merchantName = merchantNameText;
            if (categoryText != null && categoryText.length() > 0) {
                selectedCategoryId = categoryId; // selected category id

                // Address
                String addressText = addressField.getText().toString();
                if (addressText != null && addressText.length() > 0) {
                    address = addressText;

                    // Contact Number
                    String contactText = contactNumberField.getText().toString();
                    if (contactText != null && contactText.length() > 0 && validateContactNumber(contactText)) {
                        contactNumber = contactText;
                        validated = true;
                    }
                }
            }
        }

        enableSubmit = validated;

        // Keep the stored values in step with an empty form
        if (TextUtils.isEmpty(merchantNameText)) {
            String categoryText = categoryField.getText().toString();
            merchantName = merchantNameText;
            if (TextUtils.isEmpty(categoryText)) {
                selectedCategoryId = categoryId;
                String addressText = addressField.getText().toString();
                if (TextUtils.isEmpty(addressText)) {
                    address = addressText;
                    String contactText = contactNumberField.getText().toString();
                    if (TextUtils.isEmpty(contactText)) {
                        contactNumber = contactText;
                    }
                }
            }
        }

        // This styling comes last, so it overrides the one validateContactNumber applied during
        // the check.
        if (enableSubmit) {
            ButtonStyles.styleLoginButtonEnabled(submitButton, this);
        } else {
            ButtonStyles.styleButtonDisabled((submitButton), this);
        }
    }

    /**
     * Back and close both leave through returnToWallet, discarding the form.
     */
    private void onBackClicked(View view) {
        returnToWallet();
    }

    private void onCloseClicked(View view) {
        returnToWallet();
    }

    private void onCategoryClicked(View view) {
        openCategoryList();
    }

    private void onLocatorClicked(View view) {
        openOutletLocator();
    }

    /**
     * The checked exception is only printed; the address field keeps its text.
     */
    private void onGeocodeClicked(View view) {
        try {
            reverseGeocodeLocation();
        } catch (UnsupportedEncodingException exception) {
            exception.printStackTrace();
        }
    }

    private void onMapClicked(View view) {
        openOutletLocator();
    }

    private void onSubmitClicked(View view) {
        submitMerchant();
    }

    private void openCategoryList() {
        Intent nextPage = new Intent(this, DirectPayCategoryListActivity.class);
        startActivityForResult(nextPage, REQ_PICK_CATEGORY);
    }

    /**
     * Caches the views from the binding and starts with submit styled disabled, since the form
     * begins empty; both header buttons are hidden, leaving only the title.
     */
    private void initViews() {
        titleView = binding.navHeader.titleText;
        backButton = binding.navHeader.navCloseButton;
        closeButton = binding.navHeader.directPayAddButton;

        merchantNameField = binding.etMerchantName;
        categoryField = binding.etOutletCategory;
        addressField = binding.etLocationAddress;
        contactNumberField = binding.etMobileNum;
        submitButton = binding.btnNext;


        titleView.setText(getString(R.string.direct_pay_add_merchant_title));
        backButton.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.INVISIBLE);

        ButtonStyles.styleButtonDisabled(submitButton, this);
    }

    /**
     * The fail screen opens on top without finishing this one, so leaving it returns to the form
     * with the entered values still there.
     */
    private void openFailScreen() {
        Intent nextPage = new Intent(this, DirectPayAddMerchantFailActivity.class);
        nextPage.putExtra("directpay_cus_location_lat", this.latitude);
        nextPage.putExtra("directpay_cus_location_long", this.longitude);
        startActivity(nextPage);

    }

    /**
     * This form finishes behind the success screen, which can start a fresh form with the same
     * coordinates.
     */
    private void openSuccessScreen() {
        Intent nextPage = new Intent(this, DirectPayAddMerchantSuccessfullActivity.class);
        nextPage.putExtra("directpay_cus_location_lat", this.latitude);
        nextPage.putExtra("directpay_cus_location_long", this.longitude);
        startActivity(nextPage);
        finish();
    }


    /**
     * Interface Implementation of calling Presenter
     * Merchant Add & Pay module MerchantFormView
     **/
    // presenter calling this interface when response received
    @Override
    public void onOutletRegistered(AcknowledgementResponse response) {

        // The progress dialog is closed first. A case-insensitive "success" status then opens the
        // success screen, a login error code opens the session-timeout screen, and any other
        // status opens the fail screen.
        dismissDialog();

        try {

            BaseResponse base = response.response;
            String status = base.status;
            String errorCode = base.responseCode;

            if ("success".equalsIgnoreCase(status)) {
                openSuccessScreen();
            } else {

                if (AppUtils.isLoginErrorCode(errorCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    openFailScreen();
                }
            }
        } catch (Exception E) {

            // Any exception while reading the reply, such as a null response or null inner
            // response, is treated as a failure.
            openFailScreen();
        }
    }

    /**
     * Both credentials are read through AppUtils on each call, whenever the presenter asks.
     */
    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    //HUAWEI Geocode address
    @Override
    public void logEvent(String addressValue) {
        // ReverseGeocodeService delivers the resolved address here; setting the field fires its
        // watcher just as a typed edit would.
        addressField.setText(addressValue); // set address
    }

    /**
     * The getters return the copies stored by updateSubmitState and onActivityResult, not the
     * current view text.
     */
    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getCategoryId() {
        return selectedCategoryId;
    }

    @Override
    public String getMerchantName() {
        return merchantName;
    }

    @Override
    public double getLatitude() {
        return selectedLatitude;
    }

    @Override
    public double getLongitude() {
        return selectedLongitude;
    }

    @Override
    public String getMobileNo() {
        return contactNumber;
    }

    /**
     * Interface Implementation ends here
     **/

    /**
     * Activity Lifecycle
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == REQ_PICK_CATEGORY) {

            // Getting result from sub activity

            try {
                // If a child screen returns a null intent, getStringExtra throws, and the catch
                // blocks only log it, leaving the form unchanged.
                String categoryStringRes = intent.getStringExtra("in_directpay_category_result");
                if (categoryStringRes != null && categoryStringRes.length() > 0) {
                    // The category screen returns the chosen OutletCategory as JSON; the field and
                    // categoryId are set only when the parsed object has a non-empty name.
                    selectedCategory = new Gson().fromJson(categoryStringRes, OutletCategory.class);
                    if (selectedCategory != null) {
                        categoryName = selectedCategory.name;
                        if (categoryName != null && categoryName.length() > 0) {
                            categoryField.setText(categoryName);
                            categoryId = selectedCategory.outletCategoryId;
                        }
                    }
                }
            } catch (Exception exception) {
                Logger.log("I", "Error " + exception);
            }
        } else if (requestCode == REQ_PICK_LOCATION) {

            try {

                String selectedLocalionAddress = intent.getStringExtra("in_directpay_new_merchant_location_adrs");
                String selectedLocalionLong = intent.getStringExtra("in_directpay_new_merchant_location_long");
                String selectedLocalionLat = intent.getStringExtra("in_directpay_new_merchant_location_lat");

                Logger.log("I", "SelectedLocation Address" + selectedLocalionAddress);
                Logger.log("I", "SelectedLocation Lat/Long Lat=" + selectedLocalionLong + " Long=" + selectedLocalionLat);

                // All three extras must be present. The coordinate strings are parsed with
                // Double.valueOf after the address text is already set, so a malformed value
                // throws into the catch with the new address shown.
                if (selectedLocalionAddress != null && selectedLocalionLong != null && selectedLocalionLat != null) {
                    addressField.setText(selectedLocalionAddress);
                    selectedLatitude = Double.valueOf(selectedLocalionLong);
                    selectedLongitude = Double.valueOf(selectedLocalionLat);
                }

            } catch (Exception exception) {
                Logger.log("I", "Error " + exception);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DirectPayAddMerchantBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Launch coordinates are read only when the intent has extras; the literal defaults apply
        // only when extras exist without these keys. The picked coordinates start equal to them,
        // so submitting without using the map sends the launch point.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            latitude = intent.getDoubleExtra("directpay_cus_location_lat", 6.927079);
            longitude = intent.getDoubleExtra("directpay_cus_location_long", 79.861244);
            this.selectedLatitude = latitude;
            this.selectedLongitude = longitude;
        }

        // The presenter exists before the listeners are bound, so the submit handler always has
        // one to call.
        presenter = new AddMerchantPresenter(this, logTag);

        initViews();
        bindListeners();
    }

}
