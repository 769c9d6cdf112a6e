/*
 * Shows a three-tab pager of merchant lists and tracks the customer's location, which it hands to
 * the category and add-merchant screens. onCreate inflates the layout, resets the
 * favourites-edited preference, builds the views and runs checkFirstTimeRun. That method may show
 * an intro dialog first, and only once location permission is present or has been answered does it
 * call requestLocation, setupPager and setupListeners. A location arrives either from the fused
 * provider's last known fix or, when AppUtils.isHmsAvailable is true, as a broadcast from a queued
 * job service that locationReceiver catches while the activity is resumed. Both paths write the
 * latitude and longitude fields and the same two preferences.
 */
package com.syrovex.digital.payApp.ui.activity.directPayment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.tabs.TabLayout;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.outlet.OutletSearchResponse;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.DirectPayNewBinding;
import com.syrovex.digital.payApp.request.MerchantPresenter;
import com.syrovex.digital.payApp.app.listener.MerchantListListener;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.SwipeDisabledViewPager;

public class DirectPayMainActivity extends BaseActivity implements SensitiveParams, MerchantListListener {
    /**
     * Prefix built from the runtime class's simple name and handed to MerchantPresenter in
     * onCreate.
     */
    private final String logTag = getClass().getSimpleName() + ": ";
    private DirectPayNewBinding binding;
    /**
     * Initial coordinates. getLatitude and getLongitude compare against these exact literals to
     * tell that no fix has arrived yet, so changing a value here means changing the matching
     * comparison as well.
     */
    private double latitude =6.927079;
    private double longitude =79.861244;
    private DirectPayPagerAdapter adapterViewPager;
    private FusedLocationProviderClient locationClient;
    public TabLayout tabLayout;
    public SwipeDisabledViewPager viewPager;
    private TextView titleView;
    private ImageButton categoryButton;
    private ImageButton merchantButton;
    private ImageButton backButton;
    private ImageButton addButton;

    /**
     * Registered for the "inten_hms_location_data" action in onResume and unregistered in onPause.
     * A missing extra reads as 0.0 and still overwrites the fields and the stored preferences.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            double lon = intent.getDoubleExtra("inten_hms_longitude", 0.0);
            double lat = intent.getDoubleExtra("inten_hms_latitude", 0.0);

            longitude = lon;
            latitude = lat;
            // Uses the same preference keys as onLocationReceived, so the last position is kept
            // whichever source delivered it.
            AppUtils.savePrefString(DirectPayMainActivity.this, "in_directpay_last_lat", String.valueOf(DirectPayMainActivity.this.latitude));
            AppUtils.savePrefString(DirectPayMainActivity.this, "in_directpay_last_long", String.valueOf(DirectPayMainActivity.this.longitude));
            Logger.log("I", "PermissionCheck Getting last known location");
            Logger.log("I", "PermissionCheck longitude: " + DirectPayMainActivity.this.longitude);
            Logger.log("I", "PermissionCheck latitude : " + DirectPayMainActivity.this.latitude);
        }
    };

    /**
     * The back and close buttons both end here. They return RESULT_OK with extras naming the close
     * action and the activity to load, which the calling screen reads.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setupListeners() {
        binding.searchInput.setOnClickListener(view -> onCategoryClicked(view));
        binding.navHeader.navBackButton.setOnClickListener(view -> onBackClicked(view));
        binding.navHeader.navCloseButton.setOnClickListener(view -> onCancelClicked(view));
        binding.navHeader.directPayAddButton.setOnClickListener(view -> onAddMerchantClicked(view));
        // This listener only logs the selected position. The actual page switch comes from the
        // ViewPagerOnTabSelectedListener that setupPager adds.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0) {
                    Logger.log("I", "DirectPayonTabSelected - position 0 selected");
                } else if (position == 1) {
                    Logger.log("I", "DirectPayonTabSelected - position 1 selected");
                } else if (position == 2) {
                    Logger.log("I", "DirectPayonTabSelected - position 2 selected");
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Do Nothing
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Do Nothing
            }
        });
    }

    private void onCategoryClicked(View view) {
        openCategory();
    }

    private void onBackClicked(View view) {
        finishWithResult();
    }

    private void onCancelClicked(View view) {
        finishWithResult();
    }

    private void onAddMerchantClicked(View view) {
        openAddMerchant();
    }

    /**
     * Success callback of getLastLocation. It is null when the provider has no cached fix, and
     * then the fields keep their previous values.
     */
    private void onLocationReceived(Location location) {
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            AppUtils.savePrefString(DirectPayMainActivity.this, "in_directpay_last_lat", String.valueOf(DirectPayMainActivity.this.latitude));
            AppUtils.savePrefString(DirectPayMainActivity.this, "in_directpay_last_long", String.valueOf(DirectPayMainActivity.this.longitude));
            Logger.log("I", "PermissionCheck Getting last known location");
            Logger.log("I", "PermissionCheck longitude: " + longitude);
            Logger.log("I", "PermissionCheck latitude : " + latitude);
        } else {
            Logger.log("I", "PermissionCheck Getting last known location is null");
        }
    }

    /**
     * Both launchers pass the current fields, which are still the initial coordinates if no fix
     * has arrived yet.
     */
    private void openAddMerchant() {
        Intent intent = new Intent(this, DirectPayAddMerchantActivity.class);
        intent.putExtra("directpay_cus_location_lat", latitude);
        intent.putExtra("directpay_cus_location_long", longitude);
        startActivity(intent);
    }

    private void openCategory() {
        Intent intent = new Intent(this, DirectPayCategoryActivity.class);
        intent.putExtra("directpay_cus_location_lat", latitude);
        intent.putExtra("directpay_cus_location_long", longitude);
        startActivity(intent);
    }

    /**
     * The header views are cached under the field names shown here. Of them, only the nav back and
     * add buttons stay visible; the close and back-close buttons are hidden.
     */
    private void bindViews() {
        titleView = binding.navHeader.titleText;
        tabLayout = binding.tabLayout;
        categoryButton = binding.navHeader.navBackButton;
        merchantButton = binding.navHeader.directPayAddButton;
        backButton = binding.navHeader.navCloseButton;
        addButton = binding.navHeader.navBackCloseButton;
        viewPager = binding.pager;

        titleView.setText(getString(R.string.direct_pay_version_two_title));

        backButton.setVisibility(View.INVISIBLE);
        addButton.setVisibility(View.INVISIBLE);
        categoryButton.setVisibility(View.VISIBLE);
        merchantButton.setVisibility(View.VISIBLE);

        adapterViewPager = new DirectPayPagerAdapter(getSupportFragmentManager());
        // Values are passed straight to the layout params, so they are pixels. See setTabMargins
        // for how they are distributed across the tabs.
        setTabMargins(tabLayout, 15, 25);
    }

    /**
     * Called only after the permission check passes or the permission dialog returns, so the pages
     * and their fragments do not exist before then.
     */
    private void setupPager() {
        viewPager.setAdapter(adapterViewPager);
        viewPager.setOffscreenPageLimit(0);
        // The two listeners link the pager and the tabs both ways: swiping updates the tab, and
        // tapping a tab moves the pager. Selecting tab 0 therefore shows the first page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        TabLayout.Tab startTab = tabLayout.getTabAt(0);
        startTab.select();
    }

    /**
     * Sets start/end margins where supported, otherwise left/right margins.
     */
    private void setMarginsCompat(ViewGroup.MarginLayoutParams marginLayoutParams, int marginStart, int marginEnd) {
        // Start/end margins exist from API 17 and follow right-to-left layout direction. Older
        // devices get fixed left/right margins instead.
        if (Build.VERSION.SDK_INT >= 17) {
            marginLayoutParams.setMarginStart(marginStart);
            marginLayoutParams.setMarginEnd(marginEnd);
        } else {
            marginLayoutParams.leftMargin = marginStart;
            marginLayoutParams.rightMargin = marginEnd;
        }
    }


    /**
     * The TabLayout's first child is the strip holding one view per tab. Each tab gets zero
     * minimum width and zero side padding, so its size comes from its content and the margins.
     * With three tabs, start=15 and end=25, tab 0 gets 15/25, tab 1 gets 25/25 and tab 2 gets
     * 25/15. A single tab takes only the first branch. Nothing changes if the first child is not a
     * ViewGroup.
     */
    public void setTabMargins(TabLayout tabLayout, int start, int end) {
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {

            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            int childCount = tabStripGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View tabView = tabStripGroup.getChildAt(i);
                //sets the tab minimum width as 0
                tabView.setMinimumWidth(0);
                //set the left and right padding as 0
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                    if (i == 0) {
                        setMarginsCompat(layoutParams, start, end);
                    } else if (i == childCount - 1) {
                        setMarginsCompat(layoutParams, end, start);
                    } else {
                        setMarginsCompat(layoutParams, end, end);
                    }


                }
            }
            tabLayout.requestLayout();
        }
    }

    /**
     * The binding must exist before bindViews. locationClient must be created before
     * checkFirstTimeRun, which can call requestLocation straight away.
     */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DirectPayNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppUtils.savePrefString(this, "in_directpay_fav_edited", YesNoFlag.N.toString());
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        // The presenter receives this activity as its listener and is not stored in a field here.
        new MerchantPresenter(this, logTag);
        bindViews();
        checkFirstTimeRun();
    }

    /**
     * Row-range callbacks required by the listener interface return null here, and
     * onMerchantsResponse ignores its argument.
     */
    @Override
    public java.lang.String getRowStart() {
        return null;
    }

    @Override
    public java.lang.String getRowEnd() {
        return null;
    }

    @Override
    public void onMerchantsResponse(OutletSearchResponse outlets) {
    }

    /**
     * The token and device id supplied to presenter requests are read from stored app preferences
     * on each call.
     */
    @Override
    public java.lang.String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public java.lang.String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Requires both coarse and fine permission, while requestLocation goes ahead with either one.
     */
    public boolean hasLocationPermission() {
        int PermissionGrantedCoarse = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int PermissionGrantedFine = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        return PermissionGrantedCoarse == PackageManager.PERMISSION_GRANTED && PermissionGrantedFine == PackageManager.PERMISSION_GRANTED;
    }

    public void requestLocationPermission() {
        // Request code 302 is matched in onRequestPermissionsResult. That method reads
        // grantResults[0] as coarse and grantResults[1] as fine, following the order of this
        // array.
        ActivityCompat.requestPermissions(this,new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 302);
    }

    /**
     * A non-empty stored value means the screen has run before. This method only reads the key and
     * never writes it. The intro dialog's callback ignores its index and checked arguments and
     * repeats the same permission branch.
     */
    private void checkFirstTimeRun() {
        String first = AppUtils.getStringPref(this, "directpay_first_time_run");
        if (first != null && first.length() > 0) {
            Logger.log("I", "DirectPay  Not first time run");
            boolean checkPermission = hasLocationPermission();
            if (checkPermission) {
                requestLocation();
                setupPager();
                setupListeners();
            } else {
                requestLocationPermission();
            }
        } else {
            Logger.log("I", "DirectPay first time run ");
            DialogFactory.showDirectPayIntroDialog(this, new IntBooleanListener() {
                @Override
                public void onValueChanged(int index, boolean isChecked) {
                    boolean checkPermission = hasLocationPermission();
                    if (checkPermission) {
                        requestLocation();
                        setupPager();
                        setupListeners();
                    } else {
                        requestLocationPermission();
                    }
                }
            });
        }
    }

    /**
     * Each call made while the field still equals the initial literal starts a new location
     * request. It returns the current value at once, because the update arrives asynchronously
     * later.
     */
    @Override
    public double getLatitude() {
        if (latitude == 6.927079) {
            requestLocation();
        }
        return latitude;
    }

    @Override
    public double getLongitude() {
        if (longitude == 79.861244) {
            requestLocation();
        }
        return longitude;
    }

    /**
     * Returns silently when neither permission is held.
     */
    private void requestLocation() {
        Logger.log("I", "HuaweiLocations checking");
        boolean hasFine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean hasCoarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!((hasFine || hasCoarse))) {
            Logger.log("I", "PermissionCheck - No Permission");
            return;
        }
        // The service class is loaded by name and queued with job id 2544. A failure such as
        // ClassNotFoundException is shown in an alert dialog. Its result only reaches
        // locationReceiver while the activity is between onResume and onPause.
        if (AppUtils.isHmsAvailable(this)) {
            try {
                Intent serviceIntent = new Intent(this, Class.forName("com.syrovex.digital.payApp.service.HmsLocationService"));
                JobIntentService.enqueueWork(this, Class.forName("com.syrovex.digital.payApp.service.HmsLocationService"), 2544, serviceIntent);
            } catch (Exception e) {
                showDialog(getString(R.string.alert), e.getMessage());
            }
            return;
        } else {
            locationClient.getLastLocation()

                    .addOnSuccessListener(this, location -> onLocationReceived(location));

        }


    }

    /**
     * Pairs with the registration in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (locationReceiver != null) { unregisterReceiver(locationReceiver); }
    }

    /**
     * Granted and denied both lead to requestLocation, setupPager and setupListeners; a denial
     * also shows a snackbar. When grantResults is empty, for example after a cancelled request,
     * none of these run and the pager stays unset.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 302:
                if (grantResults.length > 0) {
                    boolean PermissionGrantedCoarse = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    boolean PermissionGrantedFine = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
                    if (PermissionGrantedCoarse && PermissionGrantedFine) {
                        requestLocation();
                        Logger.log("I", "PermissionCheck - Permission granted");
                        setupPager();
                        setupListeners();
                    } else {
                        requestLocation();
                        setupPager();
                        setupListeners();
                        showSnackbar(getString(R.string.error_device_id_permission), 0);
                        Logger.log("I", "PermissionCheck - Permission not granted");
                    }

                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On Android 14 and later, with a target SDK that high, a receiver registered at runtime
        // must declare an export flag. RECEIVER_NOT_EXPORTED limits it to broadcasts from this
        // app.
        android.content.IntentFilter filter = new android.content.IntentFilter("inten_hms_location_data");
        if (locationReceiver != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE && getApplicationInfo().targetSdkVersion >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                registerReceiver(locationReceiver, filter, android.content.Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(locationReceiver, filter);
            }
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only the first time a position needs its fragment.
     * Position 0 gives NearbyFragment, 1 gives DirectPayNearbyFragment and any other position
     * gives FavoritesFragment. getCount of 3 keeps positions to 0–2.
     */
    public class DirectPayPagerAdapter extends FragmentPagerAdapter {
        DirectPayPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Logger.log("I", "DirectPayTab position:" + position);
            if (position == 0) {
                return new NearbyFragment();
            } else if (position == 1) {
                return new DirectPayNearbyFragment();
            } else {
                return new FavoritesFragment();
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }


}
