/*
 * A single Robolectric test earns and spends loyalty points through two direct payments, then
 * opens Loyalty from Home and checks the lines and the total on the Earned tab and the contents of
 * the next two tabs. Points come to one per whole 100 paid: 1500 earns 15, 405 earns 4, and
 * spending 5 leaves 15 + 4 − 5 = 14.
 */
package com.syrovex.digital.payApp.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.loyalty.LoyaltyMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;

/**
 * Payments earn points (one for each 100 paid) and a payment can spend them; Home -> drawer
 * -> Loyalty shows the balance, and the Earned, Redeemed and Expired tabs list each kind.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyPointsTest {

    @Test
    public void earnedRedeemedAndExpiredPointsAreListed() {
        HomeRun.start();
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        me.call("pay/otc", "merchantId", "M1", "amount", "1500", "pin", StandInCustomer.PIN);
        // pointAmount 5 spends five points on this payment, which the Redeemed tab lists as -5.00.
        me.call("pay/otc", "merchantId", "M2", "amount", "405", "pointAmount", "5", "pin", StandInCustomer.PIN);

        Activity loyalty = HomeRun.open(HomeRun.home(me), R.id.btn_loyalty);
        assertTrue(loyalty instanceof LoyaltyMainActivity);
        PayRun.later();
        AppRun.await("the earned points", () -> AppRun.texts(loyalty).contains("+15.00 points earned"));
        assertTrue(AppRun.texts(loyalty).contains("+4.00 points earned"));
        assertEquals("14.00", ((TextView) loyalty.findViewById(R.id.tv_total_points)).getText().toString());

        TabLayout tabs = loyalty.findViewById(R.id.tabLayout);
        // Tabs are picked by position: 1 is Redeemed and 2 is Expired.
        tabs.getTabAt(1).select();
        PayRun.later();
        AppRun.await("the redeemed points", () -> AppRun.texts(loyalty).contains("-5.00 points"));
        tabs.getTabAt(2).select();
        PayRun.later();
        // Nothing has expired, so the Expired tab shows its empty-list text.
        AppRun.await("no expired points", () -> AppRun.texts(loyalty).contains("Points that expire will show here"));
    }
}
