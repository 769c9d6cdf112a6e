/*
 * Drives the suggest-a-merchant flow: Direct Pay's add button, the form's name field, a category
 * picker, a map picker and a mobile number, then the success screen. It then checks that
 * BackendServer holds exactly one suggestion carrying the name, the number and the geocoded
 * street. DirectPayTest.directPay handles login and the intro cards. OutletLocatorMapTest's
 * geocoder shadow makes the map's confirm return a fixed address.
 */
package com.syrovex.digital.payApp.directPayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;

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
 * Suggest a merchant that is not on the app. Direct Pay's add button -> the form
 * (category and location pickers, contact number) -> success, and the stand-in holds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp", shadows = OutletLocatorMapTest.DeviceGeocoder.class)
public class SuggestMerchantTest {

    @Test
    public void suggestsAMerchant() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("Nimal");
        Activity form = HomeRun.open(DirectPayTest.directPay(customer.mobile), R.id.img_btn_direct_pay_add);
        AppRun.type(form, R.id.et_merchant_name, "Corner Bakery");
        Activity categories = HomeRun.open(form, R.id.et_outlet_category);
        PayRun.tap(categories, "Food and drink");
        // The picker must be finishing before returnResult hands its result to the form; without
        // that step the form would still have no category.
        AppRun.await("the choice", categories::isFinishing);
        AppRun.returnResult(form, categories);
        Activity map = HomeRun.open(form, R.id.fl_select_outlet_location);
        AppRun.click(map, R.id.btn_confirm_location);
        AppRun.returnResult(form, map);
        AppRun.type(form, R.id.et_mobile_num, "7712");
        // A four-digit number must leave Next disabled; the nine-digit number typed next is what
        // enables it.
        assertFalse(AppRun.canClick(form, R.id.btn_next));
        AppRun.type(form, R.id.et_mobile_num, "771234567");
        Activity result = HomeRun.open(form, R.id.btn_next);

        assertEquals(AppRun.texts(result), "ui.activity.directPayment.DirectPayAddMerchantSuccessfullActivity", AppRun.screen(result));
        List<JsonObject> suggested = BackendServer.held(customer.mobile, "merchantSuggestions");
        assertEquals(1, suggested.size());
        String held = suggested.get(0).toString();
        // The held record is checked as one string, so the assertion does not depend on the names
        // of its fields.
        assertEquals(held, true, held.contains("Corner Bakery") && held.contains("771234567") && held.contains("12 Galle Road"));
    }
}
