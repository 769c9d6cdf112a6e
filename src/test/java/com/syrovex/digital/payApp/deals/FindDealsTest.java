/*
 * Drives the deals screens end to end under Robolectric and checks what the UI lists against data
 * read back through StandInCustomer calls. Each test first starts the app with HomeRun.start and
 * signs up a fresh customer. It then waits with AppRun.await for lists that fill after a screen
 * opens, running delayed work with PayRun.later. The first test fakes a GPS fix and follows a deal
 * from the nearby row to its details and map. The second searches by keyword, and the third picks
 * a city in the location filter and expects the deals list to follow it.
 */
package com.syrovex.digital.payApp.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.deals.AllDealsActivity;
import com.syrovex.digital.payApp.ui.activity.deals.DealDetailsActivity;
import com.syrovex.digital.payApp.ui.activity.deals.DealLocatorActivity;
import com.syrovex.digital.payApp.ui.activity.deals.LocationFilterActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.DealsAndCouponsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;
import testsupport.DealsRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;
import testsupport.WalletRun;

/**
 * Home -> drawer -> Deals lists the deals near the customer, and the featured list only the
 * featured ones; a deal's details show its outlet, a like is kept by the stand-in and counted, and
 * the outlet opens on the map. A keyword search lists only the deals it matches, and the location
 * filter those of the city picked.
 */
@RunWith(RobolectricTestRunner.class)
public class FindDealsTest {

    @Test
    public void dealIsFoundLikedAndLocated() {
        HomeRun.start();
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        // Both location permissions are granted before the fix is simulated and before the deals
        // screen opens, which is the order the nearby-row assertions depend on.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // the device is in Kandy: the nearby row lists the deal there, not Colombo's
        Location kandy = new Location(LocationManager.GPS_PROVIDER);
        kandy.setLatitude(7.2906);
        kandy.setLongitude(80.6337);
        kandy.setTime(System.currentTimeMillis());
        // The fix goes through the shadow LocationManager, so it is the position the app reads
        // when the deals screen asks for one.
        shadowOf((LocationManager) AppRun.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(kandy);
        Activity deals = HomeRun.open(HomeRun.home(me), R.id.btn_deals);
        assertTrue(deals instanceof DealsAndCouponsActivity);
        // Runs delayed work once before polling, because the nearby list fills only after the
        // screen has opened.
        PayRun.later();
        RecyclerView nearby = deals.findViewById(R.id.rv_nearby_deals);
        AppRun.await("the deals nearby", () -> AppRun.texts(nearby).contains("Bean Cafe Kandy"));
        // This absence check comes after the positive await, because an empty list would pass it
        // on its own.
        assertFalse(AppRun.texts(nearby).contains("Green Grocer"));
        // the full featured list, as the featured row's "more" entry opens it, leaves the cafe's deal out
        Activity featured = AppRun.launch(new Intent(deals, AllDealsActivity.class).putExtra("user_latitude", "7.2906")
                .putExtra("user_longitude", "80.6337").putExtra("search_type", "featured"));
        // The featured list gets the same coordinates as string extras, with search_type set to
        // featured. The await waits until a featured deal appears, so the absence check below sees
        // a filled list.
        AppRun.await("the featured deals", () -> AppRun.texts(featured).contains("Page Books Galle"));
        assertFalse(AppRun.texts(featured).contains("Bean Cafe"));
        // Finished so it no longer stays open while the test goes back to the deals screen's list.
        featured.finish();
        PayRun.tap(deals, "Bean Cafe Kandy");

        // AppRun.next takes the activity that the tap on the deal started.
        Activity detail = AppRun.next();
        assertTrue(detail instanceof DealDetailsActivity);
        AppRun.await("the deal", () -> AppRun.texts(detail).contains("20% off any coffee before noon"));
        assertEquals("Bean Cafe Kandy", ((TextView) detail.findViewById(R.id.tv_deals_vendor_name)).getText().toString());

        // The like count label is also the like button, so after the tap its text is expected to
        // read 1 for this fresh customer.
        HomeRun.tap(detail, R.id.btn_deal_like_count);
        PayRun.later();
        AppRun.await("the like counted", () -> "1".equals(((TextView) detail.findViewById(R.id.btn_deal_like_count)).getText().toString()));
        // Reads the deal back through the customer's own API call, so the like is confirmed on the
        // server as well as on the screen.
        JsonObject deal = me.call("deal/get/details", "dealId", "D1").getAsJsonObject("deal");
        assertEquals("true", deal.get("liked").getAsString());
        assertEquals("1", deal.get("likeCount").getAsString());

        // Tapping the first outlet row opens the map, and its intent extras carry that outlet's
        // latitude and name.
        WalletRun.tapItem(detail, R.id.rv_branch_list, 0);
        Activity map = AppRun.next();
        assertTrue(map instanceof DealLocatorActivity);
        assertEquals("7.2906", map.getIntent().getStringExtra("selected_deal_latitude"));
        assertEquals("Bean Cafe Kandy", map.getIntent().getStringExtra("selected_deal_name"));
    }

    @Test
    public void searchFindsDealsByKeyword() {
        HomeRun.start();
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        // DealsRun.open gets 0 here, while the coupon tests pass 1 to reach the coupons list.
        Activity deals = DealsRun.open(me, 0);
        EditText search = deals.findViewById(R.id.et_deals_search);
        search.setText("books");
        // Calling the editor action directly does what the keyboard's search key would do, and it
        // starts the keyword query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        PayRun.later();
        RecyclerView found = deals.findViewById(R.id.rv_all_deals);
        // Waits only for a non-empty adapter, so the exact count of 1 is asserted after the
        // results have arrived.
        AppRun.await("the search results", () -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        // the results list sits below the fold of the pager: lay it out on a screen of its own to read it
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Without a measure and layout the RecyclerView binds no rows, and AppRun.texts would find
        // none of the result's text.
        found.layout(0, 0, 1080, 1920);
        assertEquals(1, found.getAdapter().getItemCount());
        assertTrue(AppRun.texts(found).contains("Page Books Galle"));
    }

    @Test
    public void cityFilterShowsThatCitysDeals() {
        HomeRun.start();
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        Activity deals = DealsRun.open(me, 0);
        // Opens the location filter from the deals screen's location button and expects that
        // activity.
        Activity filter = HomeRun.open(deals, R.id.img_btn_deals_search_location);
        assertTrue(filter instanceof LocationFilterActivity);
        // Typing the prefix "Gal" asks for city suggestions, and the first match is expected to be
        // Galle.
        AppRun.type(filter, R.id.actv_locations, "Gal");
        PayRun.later();
        AutoCompleteTextView cities = filter.findViewById(R.id.actv_locations);
        AppRun.await("the cities found", () -> cities.getAdapter() != null && cities.getAdapter().getCount() > 0);
        // picking the first suggestion in the drop-down
        ListView dropDown = new ListView(filter);
        // A throwaway ListView holds the same adapter, so the click listener gets a parent it can
        // read the picked item from.
        dropDown.setAdapter(cities.getAdapter());
        // Calls the listener directly with position 0, because no real drop-down is shown to tap.
        cities.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        AppRun.idle();
        HomeRun.tap(filter, R.id.btn_deals_ok_filter);
        PayRun.later();
        // All three conditions are polled together, so the wait ends only once the list has been
        // replaced, not merely when Galle's deal appears.
        AppRun.await("Galle's deals", () -> AppRun.texts(deals).contains("Explore deals in Galle")
                && AppRun.texts(deals).contains("Page Books Galle") && !AppRun.texts(deals).contains("Bean Cafe Kandy"));
        assertFalse(AppRun.texts(deals).contains("Bean Cafe Kandy"));
    }
}
