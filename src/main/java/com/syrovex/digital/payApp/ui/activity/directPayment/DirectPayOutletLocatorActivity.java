/*
 * Lets the user choose a merchant outlet position on a map and returns its address and coordinate
 * strings to the caller. onCreate reads the starting coordinates from the intent, requests the map
 * asynchronously and caches views. initViews then hides the address field, styles the confirm
 * button disabled and resolves an address for the starting point. Address text comes from the
 * platform Geocoder, from ReverseGeocodeService calling back through logEvent, or from the
 * camera-idle handler through applyAddress. Each source writes merchantAddress and the two
 * coordinate strings that returnSelectedLocation sends back. The confirm button's style follows
 * whether the address field is empty, which camera movement clears and geocoding fills again.
 */
package com.syrovex.digital.payApp.ui.activity.directPayment;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.ActivityDirectPayMapBinding;
import com.syrovex.digital.payApp.app.listener.Tracker;
import com.syrovex.digital.payApp.app.listener.BaseView;
import com.syrovex.digital.payApp.service.ReverseGeocodeService;

import java.util.List;
import java.util.Locale;

public class DirectPayOutletLocatorActivity extends BaseActivity implements SensitiveParams, BaseView, ViewEventListener, OnMapReadyCallback, Tracker {
    private final String logTag = getClass().getSimpleName() + ": ";
    private ActivityDirectPayMapBinding binding;
    private GoogleMap map;
    private Button confirmButton;
    private double latitude, longitude;
    private ImageButton locationIcon;
    private EditText addressInput;
    private TextView titleView;
    /**
     * Shared state between the address sources and returnSelectedLocation. All three stay null
     * until one lookup has stored a result.
     */
    private String merchantAddress, merchantLongitudeText, merchantLatitudeText;

    /**
     * Returns RESULT_OK with only the close marker and no location extras.
     */
    private void finishWithoutResult() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Uses result code 26 instead of RESULT_OK, so the caller can tell a confirmed selection apart
     * from a plain close.
     */
    private void returnSelectedLocation() {
        Intent intent = new Intent();
        intent.putExtra("in_directpay_new_merchant_location_adrs", merchantAddress);
        intent.putExtra("in_directpay_new_merchant_location_long", merchantLongitudeText);
        intent.putExtra("in_directpay_new_merchant_location_lat", merchantLatitudeText);
        setResult(26, intent);

        finish();
    }

    private void setupListeners() {
        binding.navHeader.navBackButton.setOnClickListener(view -> onBackClicked(view));
        binding.navHeader.navCloseButton.setOnClickListener(view -> onCancelClicked(view));
        confirmButton.setOnClickListener(view -> onConfirmClicked(view));

        // Any text change restyles the button: empty text gives the disabled style, anything else
        // the enabled style. Because onCameraMoveStarted clears the field, dragging the map shows
        // the disabled style until a new address is set.
        addressInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do Nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do Nothing
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                if (addressInput.getText().toString().length() == 0) {
                    ButtonStyles.styleButtonDisabled(confirmButton, DirectPayOutletLocatorActivity.this);
                } else {
                    ButtonStyles.styleLoginButtonEnabled(confirmButton, DirectPayOutletLocatorActivity.this);
                }
            }
        });
    }

    private void onBackClicked(View view) {
        finishWithoutResult();
    }

    private void onCancelClicked(View view) {
        finishWithoutResult();
    }

    private void onConfirmClicked(View view) {
        returnSelectedLocation();
    }

    /**
     * Without the mobile services check passing, the platform Geocoder runs synchronously on the
     * calling thread and asks for at most one result, and any exception is only logged. Otherwise
     * ReverseGeocodeService is started with this activity as its Tracker, passing longitude then
     * latitude, and its answer comes back through logEvent.
     */
    private void resolveAddress() {
        if (!AppUtils.isHmsAvailable(this)) {
            try {
                Geocoder geocoder;
                List<Address> addresses;
                geocoder = new Geocoder(this, Locale.getDefault());
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses.size() > 0) {
                    String address = addresses.get(0).getAddressLine(0);
                    String city = addresses.get(0).getLocality();
                    String state = addresses.get(0).getAdminArea();
                    String country = addresses.get(0).getCountryName();
                    String postalCode = addresses.get(0).getPostalCode();
                    String knownName = addresses.get(0).getFeatureName();
                    this.merchantAddress = address;
                    this.merchantLongitudeText = String.valueOf(latitude);
                    this.merchantLatitudeText = String.valueOf(longitude);
                    addressInput.setText(address);
                }
            } catch (Exception e) {
                Logger.log("I", "Error " + e);
            }

        } else {
            ReverseGeocodeService.start(this, new Intent(this, ReverseGeocodeService.class), this, longitude, latitude);
        }
    }

    /**
     * The address field is GONE but still receives text, so its watcher keeps driving the button
     * style.
     */
    private void initViews() {
        titleView.setText(getString(R.string.direct_pay_add_merchant_outlet_locator_title));
        locationIcon.setVisibility(View.GONE);
        addressInput.setVisibility(View.GONE);
        ButtonStyles.styleButtonDisabled(confirmButton, this);
        setupListeners();
        resolveAddress();

    }
    /**
     * The field shows address.toString(), while the returned address is getAddressLine(0), so the
     * displayed and returned text differ. setText is posted with runOnUiThread because this can
     * run from a geocoder callback.
     */
    private void applyAddress(android.location.Address address, double lng, double lat) {
        String addr = address.toString();
        Logger.log("I", "New Merchant Location " + addr);
        runOnUiThread(() -> addressInput.setText(addr));
        merchantAddress = address.getAddressLine(0);
        merchantLongitudeText = String.valueOf(lng);
        merchantLatitudeText = String.valueOf(lat);
    }
    /**
     * Tracker callback used by ReverseGeocodeService. The field update is posted to the UI thread
     * so the callback may arrive from any thread.
     */
    @Override
    public void logEvent(String data) {
        final String address = data;
        this.merchantAddress = address;
        this.merchantLongitudeText = String.valueOf(latitude);
        this.merchantLatitudeText = String.valueOf(longitude);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addressInput.setText(address);
            }
        });
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDirectPayMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The layout must contain a SupportMapFragment with id map. onMapReady runs later on the
        // main thread, after the extras below have been read.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);
        Intent intent=getIntent();
        if(intent.getExtras()!=null){
            // Defaults apply only when an extras bundle exists but lacks the key. With no extras
            // at all, both fields stay 0.0.
            latitude=intent.getDoubleExtra("directpay_cus_location_lat",6.927079);
            longitude=intent.getDoubleExtra("directpay_cus_location_long",79.861244);
        }


        ActivityDirectPayMapBinding viewBinder = binding;
        titleView = viewBinder.navHeader.titleText;
        locationIcon = viewBinder.navHeader.navCloseButton;
        confirmButton = viewBinder.confirmButton;
        addressInput = viewBinder.hiddenAddress;

        initViews();
    }

    /**
     * Centres the camera on the starting coordinates at zoom 13 and turns off the location button,
     * compass and toolbar. Each move start clears the address, and each idle reverse-geocodes the
     * camera target.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        Logger.log("I", "SelectedLocation Lat/Long MAP Lat="+latitude + " Long="+longitude);
        LatLng customerLocation = new LatLng(latitude, longitude);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(customerLocation, 13));
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                addressInput.setText("");
            }
        });
        map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            // Applies the first address found for the fixed fallback coordinates, together with
            // those coordinates. An empty list leaves everything unchanged.
            private void applyFallback(double fallbackLng, double fallbackLat, java.util.List<android.location.Address> addresses) {
                if (addresses.size() > 0) {
                    applyAddress(addresses.get(0), fallbackLng, fallbackLat);
                }
            }

            // Used by the asynchronous path. An empty result triggers a second lookup at the fixed
            // fallback point, and otherwise the first address is applied with the camera values.
            private void resolveCameraAddress(Geocoder geocoder, double originalLng, double originalLat, double lng, double lat, java.util.List<android.location.Address> addresses) {
                if (addresses.size() == 0) {
                    geocoder.getFromLocation(originalLng, originalLat, 1, list -> {
                        applyFallback(originalLng, originalLat, list);
                    });
                    return;
                }
                applyAddress(addresses.get(0), lng, lat);
            }

            @Override
            public void onCameraIdle() {
                double lng = map.getCameraPosition().target.latitude;
                double lat = map.getCameraPosition().target.longitude;
                Geocoder geocoder;
                java.util.List<Address> addresses;

                geocoder = new Geocoder(DirectPayOutletLocatorActivity.this);
                try {
                    // From API 33 the listener overload delivers results asynchronously. Older
                    // versions use the blocking overload on the main thread, falling back to the
                    // fixed point when nothing is found.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        geocoder.getFromLocation(lng, lat, 1, list -> {
                            resolveCameraAddress(geocoder, 6.927079, 79.861244, lng, lat, list);
                        });
                    } else {
                        addresses = geocoder.getFromLocation(lng, lat, 1);
                        if (addresses.size() == 0) {
                            double fallbackLng = 6.927079;
                            double fallbackLat = 79.861244;
                            addresses = geocoder.getFromLocation(fallbackLng, fallbackLat, 1);
                            if (addresses.size() > 0) {
                                applyAddress(addresses.get(0), fallbackLng, fallbackLat);
                            }
                        } else {
                            addresses = geocoder.getFromLocation(lng, lat, 1);
                            applyAddress(addresses.get(0), lng, lat);
                        }
                    }
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Callbacks required by ViewEventListener are not acted on in this activity.
     */
    @Override
    public void onSelected(java.lang.Object data) {

    }

    @Override
    public void onTouchAction(android.view.View view, android.view.MotionEvent event, java.lang.String data) {

    }

    @Override
    public void onCancelled() {
// Intentionally left empty.
    }

    @Override
    public void onRemoved(java.lang.Object item) {

    }

    @Override
    public void onUpdated(java.lang.Object item, java.lang.String data) {

    }
}
