/*
 * Runs the first step of the RBM form: it collects a name, business type, business category and
 * address, keeps the device or map-picked coordinates, and opens step two with the entered values.
 * Location comes either from a job service whose coordinates come back through a broadcast
 * receiver registered in onResume, or from the fused provider's last known fix. Picker screens for
 * category, type and map location return through onActivityResult, and each text change re-runs
 * the check that enables the Next button. Click listeners and text watchers are attached only
 * after the permission check in onCreate or onRequestPermissionsResult. The getters serve the form
 * values and the outcome arrives in onOutletRegistered.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.rbm;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;
import com.syrovex.digital.payApp.outlet.OutletCategory;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.ActivityGeneralMerchantStep1Binding;
import com.syrovex.digital.payApp.request.AddMerchantPresenter;
import com.syrovex.digital.payApp.app.listener.MerchantFormView;
import com.syrovex.digital.payApp.app.listener.Tracker;
import com.syrovex.digital.payApp.service.ReverseGeocodeService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.directPayment.DirectPayAddMerchantFailActivity;
import com.syrovex.digital.payApp.ui.activity.directPayment.DirectPayAddMerchantSuccessfullActivity;
import com.syrovex.digital.payApp.ui.activity.directPayment.DirectPayOutletLocatorActivity;

import java.util.List;
import java.util.Locale;

/**
 * Serves as the MerchantFormView whose getters expose the snapshot fields below, and as the
 * Tracker whose logEvent writes into the address field.
 */
public class RbmStep1Activity extends BaseActivity
        implements SensitiveParams, MerchantFormView, Tracker {

    private final String logTag = this.getClass().getSimpleName() + ": ";

    private ActivityGeneralMerchantStep1Binding binding;
    private FusedLocationProviderClient locationClient;

    /**
     * latitude and longitude are what getLatitude and getLongitude report. locationLat and
     * locationLong are the position passed to the outlet locator, the geocoder and the result
     * screens. Device fixes update both pairs, but a location picked on the map updates only the
     * first pair.
     */
    private double latitude;
    private double longitude;
    private double locationLat;
    private double locationLong;

    /**
     * Snapshots of the text fields, copied in by updateNextButtonState and read by openStep2 and
     * the getters. A field keeps its last copied value when a later check fails.
     */
    private String rbmName;
    private String rbmType;
    private String rbmCategory;
    private String rbmLocation;
    private String pendingCode;
    private String categoryId;

    /**
     * Filled from the JSON that the category and type list screens return. categoryIdValue is
     * copied into categoryId only when the button check passes the category field.
     */
    private OutletCategory selectedCategory;
    private String selectedName;
    private String categoryIdValue;

    private TextView titleView;
    private ImageButton backButton;
    private ImageButton secondaryButton;

    private TextInputEditText nameInput;
    private TextInputEditText categoryInput;
    private TextInputEditText addressInput;
    private TextInputEditText typeInput;

    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityGeneralMerchantStep1Binding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        // Coordinates stay at 0.0 when the intent has no extras at all. The literal defaults apply
        // only when extras exist but lack these keys.
        Intent i = this.getIntent();
        if (i.getExtras() != null) {
            latitude = i.getDoubleExtra("directpay_cus_location_lat", 6.9270790);
            longitude = i.getDoubleExtra("directpay_cus_location_long", 79.8612440);
            locationLat = latitude;
            locationLong = longitude;
        }

        new AddMerchantPresenter(this, logTag);

        initViews();

        // Requires both coarse and fine permission. Otherwise the system dialog is shown, and
        // listeners are bound only when its result arrives, so until then the inputs and buttons
        // do nothing.
        if (hasLocationPermission()) {
            requestLocation();
            bindListeners();
        } else {
            this.requestLocationPermission();
        }

    }

    /**
     * Walks the fields in the order name, type, category, address and copies each non-empty value
     * into its snapshot before checking the next. For example, name "Shop" with an empty type sets
     * rbmName to "Shop", leaves rbmType, rbmCategory and rbmLocation as they were, and disables
     * the button.
     */
    private void updateNextButtonState() {
        // Enabled only when name, type, category and location are all filled in
        boolean isEnabled = false;

        String name = nameInput.getText().toString();
        if (name != null && name.length() > 0) {
            rbmName = name;
            String type = typeInput.getText().toString();
            if (type != null && type.length() > 0) {
                rbmType = type;
                String cat = categoryInput.getText().toString();
                rbmCategory = cat;
                if (cat != null && cat.length() > 0) {
                    categoryId = categoryIdValue;
                    String location = addressInput.getText().toString();
                    if (location != null && location.length() > 0) {
                        rbmLocation = location;
                        isEnabled = true;
                    }
                }
            }
        }

        if (TextUtils.isEmpty(name)) {
            String referralCode = categoryInput.getText().toString();
            rbmName = name;
            if (TextUtils.isEmpty(referralCode)) {
                categoryId = categoryIdValue;
                String address = addressInput.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    rbmLocation = address;
                }
            }
        }

        // Only this flag decides the button style. The button's click listener stays attached
        // whether it looks enabled or not.
        if (isEnabled) {
            ButtonStyles.styleLoginButtonEnabled(nextButton, RbmStep1Activity.this);

        } else {
            ButtonStyles.styleButtonDisabled(nextButton, RbmStep1Activity.this);

        }
    }

    /**
     * Runs once per permission outcome. Setting text from code, such as picker results or the
     * geocoded address, also fires these watchers.
     */
    private void bindListeners() {
        binding.header.navCloseButton.setOnClickListener(this::onCloseClick);
        binding.header.navBackButton.setOnClickListener(this::onBackClick);
        binding.categoryInput.setOnClickListener(this::onBusinessCategoryClick);
        binding.typeInput.setOnClickListener(this::onTypeOfBusinessClick);
        binding.locatorLayout.setOnClickListener(this::onLocatorClick);
        // The current-location button reverse-geocodes locationLat and locationLong into the
        // address field.
        binding.currentLocationButton.setOnClickListener(this::onAddressLookupClick);
        binding.mapText.setOnClickListener(this::onMapClick);
        binding.nextButton.setOnClickListener(this::onNextClick);


        // The four watchers are identical; each runs the full button check after every edit.
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        categoryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        typeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });
    }

    private void onCloseClick(View v) {
        closeWithResult();
    }

    private void onBackClick(View v) {
        closeWithResult();
    }

    private void onBusinessCategoryClick(View v) {
        openBusinessCategoryList();
    }

    private void onTypeOfBusinessClick(View v) {
        openTypeOfBusinessList();
    }

    private void onLocatorClick(View v) {
        openOutletLocator();
    }

    private void onAddressLookupClick(View v) {
        lookupAddress();
    }

    private void onMapClick(View v) {
        openOutletLocator();
    }

    private void onNextClick(View v) {
        openStep2();
    }


    /**
     * Takes coordinates broadcast for the HMS location path. It is registered in onResume and
     * unregistered in onPause, so a broadcast sent while the activity is paused is not seen.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A broadcast without these extras sets both coordinates to 0.0.
            double longtude = intent.getDoubleExtra("inten_hms_longitude", 0.0);
            double lattitude = intent.getDoubleExtra("inten_hms_latitude", 0.0);

            longitude = longtude;
            latitude = lattitude;
            locationLat = latitude;
            locationLong = longitude;

            // Saves the fix as strings in preferences so other screens can read the last known
            // position.
            AppUtils.savePrefString(RbmStep1Activity.this, "in_directpay_last_lat", String.valueOf(latitude));
            AppUtils.savePrefString(RbmStep1Activity.this, "in_directpay_last_long", String.valueOf(longitude));

            Logger.log("I", "PermissionCheck Getting last known location");
            Logger.log("I", "PermissionCheck longitude: " + longitude);
            Logger.log("I", "PermissionCheck latitude : " + latitude);
            Logger.log("I", "Hms Logitude: " + longtude + "\n " + "Latitude: " + lattitude);


        }
    };

    /**
     * Accepts either fine or coarse permission, unlike hasLocationPermission, which needs both.
     * With neither, it only logs.
     */
    @SuppressLint("MissingPermission")
    private void requestLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // The HMS path enqueues the service by class name and receives its result
            // asynchronously through locationReceiver, not through a return value.
            if (AppUtils.isHmsAvailable(this)) {
                try {
                    Intent i = new Intent(this, Class.forName("com.syrovex.digital.payApp.service.HmsLocationService"));
                    // 2544 is the job ID that groups work for this service in JobIntentService.
                    // The same ID must be used for every enqueue of this service class.
                    JobIntentService.enqueueWork(this, Class.forName("com.syrovex.digital.payApp.service.HmsLocationService"), 2544, i);
                } catch (Exception e) {
                    // A missing class or a failed enqueue shows its message in an alert, and no
                    // location is requested.
                    showDialog(getString(R.string.alert), e.getMessage());
                }
            } else {
                // The last known fix can be null when the device has none cached.
                // onLocationReceived then leaves the coordinates unchanged.
                locationClient.getLastLocation()
                        .addOnSuccessListener(this, location -> onLocationReceived(location));
            }


        } else {
            Logger.log("I", "PermissionCheck - No Permission");

        }
    }

    /**
     * On success it updates both coordinate pairs and persists them, just as locationReceiver does
     * for the HMS path.
     */
    private void onLocationReceived(Location location) {
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            locationLat = latitude;
            locationLong = longitude;

            AppUtils.savePrefString(RbmStep1Activity.this, "in_directpay_last_lat", String.valueOf(latitude));
            AppUtils.savePrefString(RbmStep1Activity.this, "in_directpay_last_long", String.valueOf(longitude));

            Logger.log("I", "PermissionCheck Getting last known location");
            Logger.log("I", "PermissionCheck longitude: " + longitude);
            Logger.log("I", "PermissionCheck latitude : " + latitude);
        } else {
            Logger.log("I", "PermissionCheck Getting last known location is null");
        }
    }

    /////////////////////   ACTIONS //////////////////

    private void closeWithResult() {
        // Returns RESULT_OK with extras that tell the calling screen this flow was closed and
        // which activity to load next.
        Intent i = new Intent();
        i.putExtra("ac_st_name", "ac_close");
        i.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    private void openTypeOfBusinessList() {
        Intent intent = new Intent(this, RbmTypeOfBusinessListActivity.class);
        // Request code 36 routes the chosen item to the type field in onActivityResult.
        startActivityForResult(intent, 36);
    }

    private void openBusinessCategoryList() {
        Intent intent = new Intent(this, RbmBusinessCategoryListActivity.class);
        // Request code 35 routes the chosen item to the category field.
        startActivityForResult(intent, 35);
    }

    private void openOutletLocator() {
        // Both branches send the current locationLat and locationLong and use request code 26, so
        // the result is handled the same way.
        if (AppUtils.isHmsAvailable(this)) {
            Intent intent = null;
            try {
                // The HMS locator is loaded by name. If the class cannot be found, the stack trace
                // is printed and the method returns without opening anything.
                intent = new Intent(this, Class.forName("com.syrovex.digital.payApp.ui.activity.directPayment.DirectPayHuaweiOutletLocatorActivity"));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return;
            }
            intent.putExtra("directpay_cus_location_lat", locationLat);
            intent.putExtra("directpay_cus_location_long", locationLong);
            startActivityForResult(intent, 26);
        } else {
            Intent intent = new Intent(this, DirectPayOutletLocatorActivity.class);
            intent.putExtra("directpay_cus_location_lat", locationLat);
            intent.putExtra("directpay_cus_location_long", locationLong);
            startActivityForResult(intent, 26);
        }
    }

    private void lookupAddress() {
        if (!AppUtils.isHmsAvailable(this)) {
            try {
                Geocoder gcd = new Geocoder(this, Locale.getDefault());
                // Geocoder asks for at most one result and runs synchronously on the calling
                // thread. An IOException or a null list ends in the catch below.
                List<Address> addresses = gcd.getFromLocation(locationLat, locationLong, 1);
                if (addresses.size() > 0) {

                    // Only the first address line is used. The locality, area, country, postal
                    // code and feature name are read but not shown.
                    String address = addresses.get(0).getAddressLine(0);
                    String address1 = addresses.get(0).getLocality();
                    String city = addresses.get(0).getAdminArea();
                    String country = addresses.get(0).getCountryName();
                    String postalCode = addresses.get(0).getPostalCode();
                    String knownName = addresses.get(0).getFeatureName(); // Only if available else return NULL

                    // Setting the text fires the address watcher, so the Next button can become
                    // enabled without any typing.
                    addressInput.setText(address);
                    Logger.log("I", "CurrentAddress " + address);

                }

            } catch (Exception e) {
                Logger.log("I", "Error " + e);
            }
        } else {
            // On HMS devices, the lookup is handed to ReverseGeocodeService with longitude before
            // latitude, and this activity is passed as the third argument.
            Intent intent = new Intent(this, ReverseGeocodeService.class);
            ReverseGeocodeService.start(this, intent, this, locationLong, locationLat);
        }
    }

    /**
     * The extras carry the text of the four fields, not categoryId or the coordinates. Step two
     * reads the location under the same key spelling "rmb_location".
     */
    private void openStep2() {
        Intent intent = new Intent(this, RbmStep2Activity.class);
        intent.putExtra("rbm_name", rbmName);
        intent.putExtra("rbm_type", rbmType);
        intent.putExtra("rbm_cat", rbmCategory);
        intent.putExtra("rmb_location", rbmLocation);

        startActivity(intent);
    }

    /**
     * Caches the views from the binding. The header back button is hidden, so the close button is
     * the visible way out, and Next starts disabled until the watcher check passes.
     */
    private void initViews() {
        titleView = binding.header.titleText;
        backButton = binding.header.navBackButton;
        secondaryButton = binding.header.navMenuRightButton;

        nameInput = binding.nameInput;
        categoryInput = binding.categoryInput;
        addressInput = binding.addressInput;
        typeInput = binding.typeInput;

        nextButton = binding.nextButton;
        FrameLayout locatorLayout = binding.locatorLayout;

        titleView.setText(getString(R.string.rbm_title));
        backButton.setVisibility(View.INVISIBLE);
        secondaryButton.setVisibility(View.INVISIBLE);

        ButtonStyles.styleButtonDisabled(nextButton, this);
    }

    /**
     * Unlike openMerchantSuccess, this leaves the activity running, so the user comes back to the
     * filled form.
     */
    private void openMerchantFail() {

        Intent intent = new Intent(this, DirectPayAddMerchantFailActivity.class);
        intent.putExtra("directpay_cus_location_lat", locationLat);
        intent.putExtra("directpay_cus_location_long", locationLong);
        startActivity(intent);
    }

    private void openMerchantSuccess() {
        Intent intent = new Intent(this, DirectPayAddMerchantSuccessfullActivity.class);
        intent.putExtra("directpay_cus_location_lat", locationLat);
        intent.putExtra("directpay_cus_location_long", locationLong);
        startActivity(intent);

        // Finishing after a success removes this form from the back stack.
        finish();
    }


    /**
     * A cancelled picker can deliver null data. The getStringExtra call then throws, the exception
     * is only logged and no field changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 35) {
            try {
                String outletCategoryString = data.getStringExtra("in_directpay_category_result");
                if (outletCategoryString != null && outletCategoryString.length() > 0) {
                    Gson gson = new Gson();
                    selectedCategory = gson.fromJson(outletCategoryString, OutletCategory.class);
                    if (selectedCategory != null) {
                        selectedName = selectedCategory.name;
                        if (selectedName != null && selectedName.length() > 0) {
                            categoryInput.setText(selectedName);
                            // Request codes 35 and 36 both write categoryIdValue, so whichever
                            // list returned last decides the ID. For example, picking a category
                            // and then a type leaves the type's ID.
                            categoryIdValue = selectedCategory.outletCategoryId;
                        }
                    }
                }

            } catch (Exception e) {
                Logger.log("I", "Error " + e);
            }
        } else if (requestCode == 36) {
            try {
                String outletCategoryString = data.getStringExtra("in_directpay_category_result");
                if (outletCategoryString != null && outletCategoryString.length() > 0) {
                    Gson gson = new Gson();
                    selectedCategory = gson.fromJson(outletCategoryString, OutletCategory.class);
                    if (selectedCategory != null) {
                        selectedName = selectedCategory.name;
                        if (selectedName != null && selectedName.length() > 0) {
                            typeInput.setText(selectedName);
                            categoryIdValue = selectedCategory.outletCategoryId;
                        }
                    }
                }

            } catch (Exception e) {
                Logger.log("I", "Error " + e);
            }
        } else if (requestCode == 26) {

            try {
                // The map picker returns its coordinates as strings, which are parsed with
                // Double.valueOf below.
                String selectedMerchantAddress = data.getStringExtra("in_directpay_new_merchant_location_adrs");
                String selectedMerchantLong = data.getStringExtra("in_directpay_new_merchant_location_long");
                String selectedMerchantLat = data.getStringExtra("in_directpay_new_merchant_location_lat");
                Logger.log("I", "SelectedLocation Address" + selectedMerchantAddress);
                Logger.log("I", "SelectedLocation Lat/Long" + " Lat=" + selectedMerchantLong + " " + "Long=" + selectedMerchantLat);
                // All three extras must be present. The address text is set before parsing, so a
                // NumberFormatException leaves the new address with the old coordinates.
                if (selectedMerchantAddress != null && selectedMerchantLong != null && selectedMerchantLat != null) {
                    addressInput.setText(selectedMerchantAddress);
                    latitude = Double.valueOf(selectedMerchantLong);
                    longitude = Double.valueOf(selectedMerchantLat);
                }

            } catch (Exception e) {
                Logger.log("I", "Error " + e);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the registration in onResume, so the receiver is registered exactly while the
        // activity is resumed.
        if (locationReceiver != null) unregisterReceiver(locationReceiver);
    }

    @Override
    public void onOutletRegistered(AcknowledgementResponse response) {
        dismissDialog();
        try {
            String status = response.response.status;
            String message = response.response.message;
            String responseCode = response.response.responseCode;

            if ("success".equalsIgnoreCase(status)) {
                openMerchantSuccess();
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(RbmStep1Activity.this, null);
            } else {
                openMerchantFail();
            }


        } catch (Exception e) {
            openMerchantFail();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The filter matches only the action that locationReceiver expects for HMS coordinates.
        IntentFilter intentFilter = new IntentFilter("inten_hms_location_data");
        if (locationReceiver != null) {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) &&
                    getApplicationInfo().targetSdkVersion >= 34) {
                // Use the new method for Android 14 (SDK 34) and above
                this.registerReceiver(locationReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                // Use the older method for Android versions below 14
                this.registerReceiver(locationReceiver, intentFilter);
            }

        }
    }

    /**
     * The result array follows the order used in requestLocationPermission: index 0 is coarse and
     * index 1 is fine. Both branches request a location and bind the listeners. A denial only adds
     * the snackbar, and requestLocation then logs if no permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 302) {

            if (grantResults.length > 0) {
                boolean isCoarsePermissionAvailable = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean isFinePermissionAvailable = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (isCoarsePermissionAvailable && isFinePermissionAvailable) {

                    requestLocation();
                    Logger.log("I", "PermissionCheck - Permission granted");
                    bindListeners();
                } else {
                    requestLocation();

                    bindListeners();

                    showSnackbar(this.getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
                    Logger.log("I", "PermissionCheck - Permission not granted");
                }
            }
        }
    }

    /**
     * Request code 302 must match the check in onRequestPermissionsResult.
     */
    public void requestLocationPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 302);
    }

    /**
     * Uses the application context. Both permissions must be granted for this to return true.
     */
    public boolean hasLocationPermission() {
        final int permissionCoarseLocationCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        final int permissionFineLocationCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);

        return (permissionCoarseLocationCheck == PackageManager.PERMISSION_GRANTED) && (permissionFineLocationCheck == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Writes the given string into the address field, which also re-runs the Next button check
     * through the watcher.
     */
    @Override
    public void logEvent(String dbTableId) {
        addressInput.setText(dbTableId);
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
    public String getMerchantName() {
        return rbmName;
    }

    @Override
    public String getAddress() {
        return rbmLocation;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Returns the field set by device fixes and by the map picker result, not locationLat.
     */
    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public String getMobileNo() {
        return pendingCode;
    }
}
