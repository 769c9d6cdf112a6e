/*
 * A single Robolectric test registers a business through two steps and checks the backend and Home
 * afterwards. It runs on a tall screen, with OutletLocatorMapTest's DeviceGeocoder shadowing
 * geocoding for the map step. Step one takes a name, two choices from picker screens and a map
 * location, where each picker's result is handed back to step one by the pick helper; step two
 * takes a name and an email. The test then checks that BackendServer holds one merchant request
 * with the name and address, and that Home shows the RBM entry as in progress.
 */
package com.syrovex.digital.payApp.maxWallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.directPayment.OutletLocatorMapTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;
import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;

/**
 * Register my business as a merchant. Home's menu -> RbmStep1 (type, category and
 * location pickers) -> RbmStep2 -> RbmSuccess, and the stand-in holds the request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp", shadows = OutletLocatorMapTest.DeviceGeocoder.class)
public class RegisterBusinessTest {

    /** Opens the picker behind the view, taps the row and hands its choice back. */
    private static void pick(Activity step1, int field, String row) {
        // The picker runs as its own activity: it finishes after the row is tapped, and only then
        // is its result handed back to step one.
        Activity picker = HomeRun.open(step1, field);
        PayRun.tap(picker, row);
        AppRun.await("the choice", picker::isFinishing);
        AppRun.returnResult(step1, picker);
    }

    @Test
    public void registersTheBusiness() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("Nimal");
        // Location permissions are granted before step one opens, ahead of the map step.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity step1 = HomeRun.open(HomeRun.login(customer.mobile), R.id.btn_rbm);
        AppRun.type(step1, R.id.et_merchant_name, "Nimal Stores");
        pick(step1, R.id.et_type_of_business, "Company");
        pick(step1, R.id.et_outlet_category, "Groceries");
        // Name, type and category are not enough: Next stays disabled until a location is chosen.
        assertFalse(AppRun.canClick(step1, R.id.btn_next));
        Activity map = HomeRun.open(step1, R.id.fl_select_outlet_location);
        // Confirms the map's location without moving it; the geocoded address, "12 Galle Road,
        // Colombo 03", ends up in the request.
        AppRun.click(map, R.id.btn_confirm_location);
        AppRun.returnResult(step1, map);

        Activity step2 = HomeRun.open(step1, R.id.btn_next);
        AppRun.type(step2, R.id.et_merchant_name, "Nimal Perera");
        // On step two et_location_address takes the email, and a value that is not an email keeps
        // Next disabled.
        AppRun.type(step2, R.id.et_location_address, "not-an-email");
        assertFalse(AppRun.canClick(step2, R.id.btn_next));
        AppRun.type(step2, R.id.et_location_address, "nimal@example.com");
        Activity result = HomeRun.open(step2, R.id.btn_next);

        assertEquals(AppRun.texts(result), "ui.activity.maxWallet.rbm.RbmSuccessActivity", AppRun.screen(result));
        List<JsonObject> requests = BackendServer.held(customer.mobile, "merchantRequests");
        assertEquals(1, requests.size());
        // assertEquals with true and the requests as the message prints the held request when the
        // text is missing.
        assertEquals(requests.toString(), true, requests.get(0).toString().contains("Nimal Stores"));
        assertEquals(requests.toString(), true, requests.get(0).toString().contains("12 Galle Road, Colombo 03"));
        // Home's menu then shows the request in progress in place of the RBM entry
        Activity home = HomeRun.home(customer);
        AppRun.await("the RBM entry in progress", () -> home.findViewById(R.id.btn_rbm_inactive).getVisibility() == View.VISIBLE);
        // The active RBM entry is gone, not only hidden.
        assertEquals(View.GONE, home.findViewById(R.id.btn_rbm).getVisibility());
    }
}
