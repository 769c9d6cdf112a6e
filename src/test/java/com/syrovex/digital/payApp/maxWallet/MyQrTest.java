/*
 * Robolectric tests of My QR on a tall screen set by the qualifiers. The first test starts from a
 * customer with no profile: Home's My QR leads through the terms to the set-up, and the profile
 * held by the backend is then checked. The second test adds the profile by a backend call, so My
 * QR leads to the QR list, where a QR is created with an amount and then deleted. Both tests check
 * the screen reached and what BackendServer holds for the customer.
 */
package com.syrovex.digital.payApp.maxWallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;
import testsupport.WalletRun;

/**
 * Receive payments with my own QR. Home's My QR -> terms -> set up -> success; once set
 * up, My QR opens the list -> create a QR with an amount -> its details -> delete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MyQrTest {

    @Test
    public void setsUpMyQrFromHome() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("Nimal");
        Activity terms = HomeRun.open(HomeRun.login(customer.mobile), R.id.btn_myqr);
        Activity setup = HomeRun.open(terms, R.id.btn_accept);
        AppRun.type(setup, R.id.et_merchant_name, "Nimal Stores");
        // An address without a domain keeps Next disabled; a full address then enables it.
        AppRun.type(setup, R.id.et_email_address, "nimal@");
        assertFalse(AppRun.canClick(setup, R.id.btn_next));
        AppRun.type(setup, R.id.et_email_address, "nimal@example.com");
        Activity result = HomeRun.open(setup, R.id.btn_next);

        assertEquals("ui.activity.maxWallet.aum.AumSetupQrSuccessActivity", AppRun.screen(result));
        // The display name and email typed on the set-up screen come back from the backend's
        // profile.
        JsonObject profile = WalletRun.call("digital/layer/aum/get/aum").getAsJsonObject("aumProfile");
        assertEquals("Nimal Stores", profile.get("displayName").getAsString());
        assertEquals("nimal@example.com", profile.get("emailAddress").getAsString());
    }

    @Test
    public void createsAQrWithAnAmountAndDeletesIt() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("Nimal");
        // With a profile already held, Home's My QR opens the list rather than the terms.
        customer.call("digital/layer/aum/add/request", "displayName", "Nimal Stores", "emailAddress", "nimal@example.com");
        Activity home = HomeRun.login(customer.mobile);
        // Home picks the QR list or the set-up by the dashboard's reply: wait until it has one
        AppRun.await("the dashboard", () -> {
            try {
                // dashboardJson is read by reflection because it is private; a missing field turns
                // into an AssertionError, so the test fails at once rather than waiting out the
                // await.
                java.lang.reflect.Field dashboard = home.getClass().getDeclaredField("dashboardJson");
                dashboard.setAccessible(true);
                return dashboard.get(home) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        Activity list = HomeRun.open(home, R.id.btn_myqr);
        assertEquals("ui.activity.maxWallet.aum.AumQrListActivity", AppRun.screen(list));
        // A new profile has no QR codes, so the empty-list container shows.
        AppRun.await("the empty list", () -> list.findViewById(R.id.ll_no_data_container).getVisibility() == View.VISIBLE);
        Activity create = HomeRun.open(list, R.id.buttonCreateQR);
        AppRun.click(create, R.id.buttonCreateQR);
        // An amount of 5 keeps Next disabled; 1500 with a reference enables it.
        AppRun.type(create, R.id.et_mobile_num, "5");
        assertFalse(AppRun.canClick(create, R.id.btn_next));
        AppRun.type(create, R.id.et_mobile_num, "1500");
        AppRun.type(create, R.id.et_ref, "Table 4");
        Activity details = HomeRun.open(create, R.id.btn_next);

        assertEquals("ui.activity.maxWallet.aum.AumQrDetailsActivity", AppRun.screen(details));
        List<JsonObject> qrs = BackendServer.held(customer.mobile, "aumQr");
        assertEquals(1, qrs.size());
        // The backend holds the amount with two decimals, "1500.00".
        assertEquals("1500.00", qrs.get(0).get("amount").getAsString());
        // The screen's texts are the failure message, so a missing QR id shows what was on screen.
        assertTrue(AppRun.texts(details), AppRun.texts(details).contains(qrs.get(0).get("aumQrCodeId").getAsString()));

        // Every open dialog is dismissed first, so the latest dialog looked up next is the one the
        // delete menu opens.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        PayRun.later();
        PayRun.menu(details, R.id.img_btn_nav_menu_right, "Delete QR Code");
        AppRun.await("the delete dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_billers_delete) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_billers_delete).performClick();
        Activity deleted = AppRun.next();

        assertEquals("ui.activity.maxWallet.aum.AumQrDeleteSuccessActivity", AppRun.screen(deleted));
        // After the delete the backend holds no QR for the customer.
        assertTrue(BackendServer.held(customer.mobile, "aumQr").isEmpty());
    }
}
