package com.syrovex.digital.payApp.billerReload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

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

/**
 * Job P8: reload a mobile number. Home -> Mobile reload (BillerReloadStep1: typed number and
 * amount, or a package from BillerReloadStep3) -> BillerSelectWallet -> PIN -> PaySuccess, and the wallet pays the amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ReloadMobileTest {

    /** Home -> Mobile reload, past the first-use note; the screen that takes the number. */
    private static Activity reloadScreen(String mobile) {
        HomeRun.start();
        StandInCustomer.signUp(mobile, "Nimal");
        Activity reload = HomeRun.open(HomeRun.login(mobile), R.id.btn_mobile_reload);
        BillsRun.tapInDialog(R.id.btn_ok);
        return reload;
    }

    @Test
    public void reloadsATypedNumberFromTheWallet() {
        Activity reload = reloadScreen("0771000801");
        AppRun.type(reload, R.id.et_mobile_num, "711234567");
        AppRun.type(reload, R.id.et_enter_amount, "150");
        Activity wallet = HomeRun.open(reload, R.id.btn_next);
        AppRun.await("the payment options", () -> AppRun.texts(wallet).contains("Wallet"));
        BillsRun.enterPin(wallet, StandInCustomer.PIN);

        assertEquals("ui.activity.billers.PaySuccessActivity", AppRun.screen(AppRun.next()));
        assertEquals(25000 - 150, BillsRun.walletBalance(), 0.001);
    }

    @Test
    public void reloadsAPackage() {
        Activity reload = reloadScreen("0771000803");
        AppRun.type(reload, R.id.et_mobile_num, "711234567");
        Activity packages = HomeRun.open(reload, R.id.tv_packages);
        PayRun.tap(packages, "299.00");
        AppRun.returnResult(reload, packages);
        Activity wallet = HomeRun.open(reload, R.id.btn_next);
        AppRun.await("the payment options", () -> AppRun.texts(wallet).contains("Wallet"));
        BillsRun.enterPin(wallet, StandInCustomer.PIN);

        assertEquals("ui.activity.billers.PaySuccessActivity", AppRun.screen(AppRun.next()));
        assertEquals(25000 - 299, BillsRun.walletBalance(), 0.001);
    }

    @Test
    public void aNumberNoOperatorTakesIsMarkedInvalid() {
        Activity reload = reloadScreen("0771000802");
        reload.findViewById(R.id.et_mobile_num).requestFocus();
        AppRun.type(reload, R.id.et_mobile_num, "791234567");

        assertEquals(View.VISIBLE, reload.findViewById(R.id.tv_invalid_number).getVisibility());
        assertFalse(reload.findViewById(R.id.cl_payee_type).getVisibility() == View.VISIBLE);
        AppRun.type(reload, R.id.et_mobile_num, "761234567");
        assertTrue(reload.findViewById(R.id.cl_payee_type).getVisibility() == View.VISIBLE);
    }
}
