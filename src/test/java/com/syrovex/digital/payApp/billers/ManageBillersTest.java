/*
 * Drives editing and deleting a saved biller through ViewBiller's menu and checks the backend's
 * payee list afterwards. viewBiller is shared with BillRemindersTest and PayBillTest: it adds the
 * payee through the backend before login, opens My billers, dismisses the dialog there and opens
 * the biller.
 */
package com.syrovex.digital.payApp.billers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.syrovex.digital.payApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AppRun;
import testsupport.BillsRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;
import testsupport.WalletRun;

/**
 * Manage a saved biller. Home -> Billers -> My billers -> the biller (ViewBiller) -> menu
 * Edit (EditBillerDetails, new alias) or Delete (confirm), and the stand-in keeps the change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ManageBillersTest {

    /** A customer with one saved biller "Home power", on its ViewBiller screen. */
    static Activity viewBiller(StandInCustomer customer) {
        // The biller is added through the backend before login, so My billers lists it when it
        // opens.
        customer.call("payee/add", "payeeTypeId", "101", "payeeAccountNo", "0123456789", "payeeAlias", "Home power");
        Activity billers = HomeRun.open(HomeRun.login(customer.mobile), R.id.btn_billers);
        ((TabLayout) billers.findViewById(R.id.tabLayout_billers)).getTabAt(1).select();
        AppRun.idle();
        BillsRun.tapInDialog(R.id.btn_ok);
        PayRun.tap(billers, "Home power");
        return AppRun.next();
    }

    private static String savedAlias() {
        // The customer has a single saved biller, so entry 0 is the one that was edited.
        return WalletRun.call("payee/list").getAsJsonArray("customerPayees").get(0).getAsJsonObject().get("payeeAlias").getAsString();
    }

    @Test
    public void editsTheAlias() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("0771000601", "Nimal");
        Activity view = viewBiller(customer);
        AppRun.click(view, R.id.img_btn_nav_menu_right);
        BillsRun.tapMenuItem(view.getString(R.string.billers_view_biller_edit));
        Activity edit = AppRun.next();
        AppRun.type(edit, R.id.et_mybillers_acc_name, "Office power");
        AppRun.click(edit, R.id.btn_ok);
        Activity done = AppRun.next();

        assertEquals("ui.activity.billers.BillerSuccessActivity", AppRun.screen(done));
        assertEquals("Office power", savedAlias());
    }

    @Test
    public void deletesTheBiller() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("0771000602", "Nimal");
        Activity view = viewBiller(customer);
        AppRun.click(view, R.id.img_btn_nav_menu_right);
        BillsRun.tapMenuItem(view.getString(R.string.billers_view_biller_delete));
        BillsRun.tapInDialog(R.id.btn_billers_delete);
        // The deletion is confirmed only by waiting until the backend's payee list is empty; the
        // screen reached is not checked.
        AppRun.await("the biller deleted", () -> WalletRun.call("payee/list").getAsJsonArray("customerPayees").size() == 0);
    }
}
