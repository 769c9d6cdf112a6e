/*
 * Hosts a two-tab pager (deals, coupons) and serves location and context to its fragments through
 * the coupon listener interface. onCreate builds the pager and tab listener only when both
 * location permissions are held. Otherwise it asks for them, and onRequestPermissionsResult runs
 * the same setup once they are granted. Location comes either from a job-intent service, whose
 * answer arrives as a broadcast the receiver handles between onResume and onPause, or from the
 * fused provider's last known location. Tab changes are rebroadcast as an index, and results with
 * request code 311 can close this screen and pass the close request to its caller.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.coupon.CouponListResponse;
import com.syrovex.digital.payApp.api.coupon.CouponPack;
import com.syrovex.digital.payApp.deals.DealLikeResponse;
import com.syrovex.digital.payApp.deals.DealListResponse;
import com.syrovex.digital.payApp.deals.FilterTag;
import com.syrovex.digital.payApp.binding.ActivityDealsAndCouponsBinding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;
import com.syrovex.digital.payApp.request.ConfigRequester;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class DealsAndCouponsActivity extends BaseActivity implements CouponActionListener, SensitiveParams {

    private final String logTag = getClass().getSimpleName() + ": ";

    private FusedLocationProviderClient fusedLocationClient;

    private ActivityDealsAndCouponsBinding binding;

   
    public TabLayout tabLayout;
    
    public ViewPager viewPager;
    
    private TabPagerAdapter pagerAdapter;

    /**
     * These starting coordinates stay in use until a location arrives; getLatitude and
     * getLongitude compare against these exact values to decide whether to fetch again, so the two
     * places must be changed together.
     */
    private double longitude = 79.861244;
    private double latitude = 6.927079;
    /**
     * Set when selectTab runs before permission is granted; onRequestPermissionsResult then
     * selects tab 1 once and clears the flag.
     */
    private boolean pendingTabSelect = false;
    ImageButton backButton, myCouponsButton;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I","onActivityResult +++++++++ " + logTag);
        Logger.log("I","requestCode :" + requestCode);
        Logger.log("I","resultCode  :" + resultCode);

        // Only a RESULT_OK result for request 311 that carries data is acted on. If its target
        // activity is neither this screen nor the home-wallet tag, this screen finishes and hands
        // a close result with the same target to the activity that started it.
        if (requestCode == 311) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String statusName = data.getStringExtra("ac_st_name");
                    String loadActivity = data.getStringExtra("ac_load_activity");
                    Logger.log("I","loadActivity:" + loadActivity);
                    Logger.log("I","statusName  :" + statusName);

                    if(!"ac_deals_coupon_activity".equalsIgnoreCase(loadActivity)
                            && !"ac_hold_home_wallet_reload_activity".equalsIgnoreCase(loadActivity))
                    {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("ac_st_name", "ac_close");
                        resultIntent.putExtra("ac_load_activity",loadActivity);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * As the task root there is no caller to return to, so home is started directly. Otherwise the
     * caller gets a close result tagged with the home-wallet target, which is one of the two
     * targets onActivityResult treats as stopping the close chain.
     */
    private void exitToHome()
    {
        if (isTaskRoot()) {
            Intent homeIntent = new Intent(this, HomeActivity.class);
            startActivity(homeIntent);
            finish();

        } else {

            Intent resultIntent = new Intent();
            resultIntent.putExtra("ac_st_name", "ac_close");
            resultIntent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    private void openMyCoupons() {
        Logger.log("I","MyCoupons my Coupons Clidked");
        Intent nextActivity = new Intent(DealsAndCouponsActivity.this, ClaimedCouponsActivity.class);
        startActivity(nextActivity);
    }

    private void setupTabListener() {
        // This listener is added on top of the pager-sync listener from setupViewPager. Positions
        // 0 and 1 broadcast their index as the string "0" or "1" under action
        // deal_and_coupons_tab; any other position sends nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                Logger.log("I", "DealsAndCoupons Tab selected :" + tabPosition);
                if (tabPosition == 0) {
                    Intent intent = new Intent("deal_and_coupons_tab");
                    intent.putExtra("deal_and_coupons_tab_changed","0");
                    sendBroadcast(intent);
                } else if (tabPosition == 1) {
                    Intent intent = new Intent("deal_and_coupons_tab");
                    intent.putExtra("deal_and_coupons_tab_changed","1");
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    private void bindViews() {
        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;

        NavHeaderBinding navHeaderBinding = binding.navHeader;
        // The local backButton is the nav back button, while the field backButton holds the close
        // button; setupViewPager hides the field, that is, the close button. Back and close both
        // end in exitToHome.
        ImageButton backButton = navHeaderBinding.navBackButton;
        this.backButton = navHeaderBinding.navCloseButton;
        TextView titleText = navHeaderBinding.titleText;
        this.myCouponsButton = navHeaderBinding.myCouponsButton;

        backButton.setOnClickListener(v -> onBackClick(v));
        binding.navHeader.navCloseButton.setOnClickListener(v -> onCloseClick(v));
        binding.navHeader.myCouponsButton.setOnClickListener(v -> onMyCouponsClick(v));

    }

    private void onBackClick(View v) {
        exitToHome();
    }

    private void onCloseClick(View v) {
        exitToHome();
    }

    private void onMyCouponsClick(View v) {
        openMyCoupons();
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void openDealDetails(String address, String contact, String hours) {}

    @Override
    public void onCouponClicked(CouponPack couponPack) {}

    public String getCustomerId() {
        return AppUtils.getJwtToken(this);
    }

    public String getCustomerName() {return AppUtils.getRegCustomerId(this);}

    /**
     * fetchLocation answers asynchronously, so the call that triggers it still returns the default
     * value; later calls see the new value once a location has arrived.
     */
    @Override
    public double getLatitude() {
        if (latitude == 6.927079) fetchLocation();
        return latitude;
    }

    @Override
    public double getLongitude() {
        if (longitude == 79.861244) fetchLocation();
        return longitude;
    }

    /**
     * The listener callbacks from here down have empty bodies in this activity; getLastPosition
     * always reports 0.
     */
    @Override
    public void showDealList(DealListResponse dealItem) {}

    @Override
    public void showDealsList(DealListResponse dealItem) {}

    @Override
    public void showDeals(DealListResponse dealItem) {}

    @Override
    public void showAllDeals(DealListResponse dealItem) {}

    @Override
    public void onDealListResponse(DealListResponse dealItem) {}

    @Override
    public void onCouponsLoaded(CouponListResponse couponListResponse) {}

    @Override
    public void onCouponsListResponse(CouponListResponse couponListResponse) {}

    @Override
    public void onDealClicked(int responseCode, String message) {}

    @Override
    public void showNoSearchResults() {}

    @Override
    public void showDealsList() {}

    @Override
    public void showCouponSearchResults(CouponListResponse couponListResponse) {}

    @Override
    public void onFilterTagClicked(int adapterPosition, FilterTag filterTag) {}

    @Override
    public int getLastPosition() {return 0;}

    @Override
    public void onDealLikeResult(DealLikeResponse couponPack, int likeCount, String dealId) {}

    @Override
    public void onDealLiked(int responseCode, String message) {}

    @Override
    public void onCouponSearchResults(CouponListResponse couponListResponse) {}

    /**
     * A null last location, such as when the provider has none cached, leaves the current
     * coordinates unchanged and only logs them.
     */
    private void onLocationReceived(Location location) {
        if (location != null) {
            this.longitude = location.getLongitude();
            this.latitude = location.getLatitude();
            Logger.log("I","Getting last known location -> lat " + latitude + " long " + longitude);
            Logger.log("I","longitude: " + longitude);
            Logger.log("I","latitude : " + latitude);
        } else {
            Logger.log("I","Getting last known location is null");
            Logger.log("I","Using default values lat " + latitude + " long " + longitude);
        }
    }

    /**
     * Missing extras default to 0.0 and overwrite both fields; since 0.0 differs from the starting
     * values, the getters then stop requesting new fetches.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            final double longitude = intent.getDoubleExtra("inten_hms_longitude",0.0);
            final double latitude = intent.getDoubleExtra("inten_hms_latitude",0.0);

            DealsAndCouponsActivity.this.longitude = longitude;
            DealsAndCouponsActivity.this.latitude = latitude;

            Logger.log("I", "Hms Logitude: " + longitude + "\n Latitude: " + latitude);
        }
    };

    /**
     * Request code 302 is the code onRequestPermissionsResult matches before reading the grant
     * results.
     */
    private void requestLocationPermissions() {
        androidx.core.app.ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                302
        );
    }

    public boolean hasLocationPermission() {
        int c = androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.ACCESS_COARSE_LOCATION);
        int f = androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.ACCESS_FINE_LOCATION);
        // Both permissions must be granted; coarse alone returns false and sends the caller down
        // the request path.
        return c == PackageManager.PERMISSION_GRANTED && f == PackageManager.PERMISSION_GRANTED;
    }

    private void setupViewPager() {
        // The page count comes from the tabs defined in the layout. The two listeners below keep
        // the pager and the tab strip in step in both directions.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        myCouponsButton.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
    }

    /**
     * getItem returns null for any position past 1, so this adapter relies on the layout defining
     * at most two tabs.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        int tabCount;

        TabPagerAdapter(FragmentManager fm, int numTabs) {
            super(fm);
            this.tabCount = numTabs;
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new DealsFragment();
            } else if (position==1){
                return new CouponsFragment();
            }
            return null;
        }
    }

    public void hideMyCouponsButton() {
        myCouponsButton.setVisibility(View.GONE);
    }

    public void showMyCouponsButton() {
        myCouponsButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDealsAndCouponsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Gson gson = new Gson();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // The fused client is created before any fetchLocation call, because the non-HMS branch of
        // fetchLocation uses it.
        bindViews();

        if (hasLocationPermission()) {
            Logger.log("I","Getting last known location -Permission granted");
            fetchLocation();
            setupViewPager();
            setupTabListener();
        } else {
            Logger.log("I","Getting last known location -Permission not granted");
            requestLocationPermissions();
        }

        ConfigRequester requester = new ConfigRequester(this, this, logTag);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // Any extras bundle opens the screen on tab 1 (coupons); the tab-name extra plays no part
        // in that choice.
        if (bundle != null) {
            String tabName = bundle.getString("coupons_selected_tab");
            selectTab(1);

        }
    }

    /**
     * With permission, the 10 ms post lets the switch run after the current message, so the tab
     * strip and pager move together. Without permission, the pager does not exist yet, so the
     * selection is deferred through pendingTabSelect until permission is granted.
     */
    void selectTab(final int tabIndex) {
        if (hasLocationPermission()) {
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabLayout.setScrollPosition(tabIndex, 0f, true);
                    viewPager.setCurrentItem(tabIndex);
                }
            }, 10);
        } else {
            Logger.log("I","Getting last known location -Permission not granted");
            requestLocationPermissions();
            pendingTabSelect = true;
        }
    }

    /**
     * On devices where HMS is available, the service class is loaded by name and enqueued with job
     * id 2544; its answer comes back through locationReceiver. Any exception from the lookup or
     * the enqueue is shown in an alert dialog. Other devices read the fused provider's last known
     * location.
     */
    public void fetchLocation() {
        if (AppUtils.isHmsAvailable(DealsAndCouponsActivity.this)) {
            // Call service to get latitude and longitude.
            try {
                Intent locationIntent = new Intent(DealsAndCouponsActivity.this, Class.forName("com.syrovex.digital.payApp.service.HmsLocationService"));
                JobIntentService.enqueueWork(this, Class.forName("com.syrovex.digital.payApp.service.HmsLocationService"), 2544, locationIntent);
            } catch (Exception e) {
                showDialog(getString(R.string.alert), e.getMessage());
            }
        } else {
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, this::onLocationReceived);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (locationReceiver != null) {
            // This unregister pairs with the registration in onResume, so the receiver only
            // listens while the screen is in the foreground.
            unregisterReceiver(locationReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 302 with a non-empty result is handled, and both permissions must come back
        // granted. On success this runs the same setup as onCreate's granted path and then any
        // deferred tab switch; a denial shows a long snackbar instead.
        if (requestCode == 302 && grantResults.length > 0) {
            boolean granted0 = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean granted1 = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (granted0 && granted1) {
                fetchLocation();
                setupViewPager();
                setupTabListener();
                if (pendingTabSelect) {
                    selectTab(1);
                    pendingTabSelect = false;
                }
            } else {
                showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isConnected()) {
            refreshData();
        }
        final IntentFilter filter = new IntentFilter("inten_hms_location_data");
        if (locationReceiver != null) {
            // When both the device and the target SDK are Android 14 or later, the platform
            // requires an export flag, and NOT_EXPORTED limits the receiver to broadcasts from
            // this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                registerReceiver(locationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(locationReceiver, filter);
            }
        }
    }
}
