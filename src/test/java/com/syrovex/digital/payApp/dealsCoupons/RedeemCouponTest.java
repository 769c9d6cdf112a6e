package com.syrovex.digital.payApp.dealsCoupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.ClaimedCouponDetailsActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.ClaimedCouponsActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon.CouponRedeemFailActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon.CouponRedeemSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import testsupport.AppRun;
import testsupport.DealsRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;

/**
 * Deals -> Coupons -> My coupons -> a claimed coupon shows its QR and waits at the counter;
 * once the merchant redeems it the screen moves on to the redeemed screen; once the stand-in refuses
 * the status (the coupon is no longer the customer's) it moves on to the failure screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemCouponTest {

    @Test
    public void claimedCouponIsRedeemedAtTheMerchant() {
        HomeRun.start();
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        String code = me.call("loyalty/coupon/buy/free", "couponPackId", "CP1", "pin", StandInCustomer.PIN)
                .getAsJsonObject("coupon").get("couponCode").getAsString();
        Activity mine = HomeRun.open(DealsRun.open(me, 1), R.id.img_btn_my_coupons);
        assertTrue(mine instanceof ClaimedCouponsActivity);
        PayRun.tap(mine, "2027-12-31");

        Activity coupon = AppRun.next();
        assertTrue(coupon instanceof ClaimedCouponDetailsActivity);
        PayRun.later();
        PayRun.later();
        AppRun.await("the coupon's code under its QR", () -> AppRun.texts(coupon).contains(code));
        assertEquals(null, shadowOf(AppRun.app()).peekNextStartedActivity());

        assertTrue(BackendServer.redeemCoupon(code));
        // the screen asks the stand-in for the coupon's status every 5 s
        AppRun.await("the status poll to see the redemption", () -> {
            PayRun.later();
            return shadowOf(AppRun.app()).peekNextStartedActivity() != null;
        });
        Activity redeemed = AppRun.next();
        assertTrue(redeemed instanceof CouponRedeemSuccessActivity);
        assertTrue(AppRun.texts(redeemed).contains("Coupon redeemed successfully"));
        // the merchant the coupon was redeemed at is named
        assertTrue(AppRun.texts(redeemed).contains("Bean Cafe"));
    }

    @Test
    public void aCouponGivenAwayMeanwhileFailsToRedeem() {
        HomeRun.start();
        StandInCustomer friend = StandInCustomer.signUp("Kamal");
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        String id = me.call("loyalty/coupon/buy/free", "couponPackId", "CP1", "pin", StandInCustomer.PIN)
                .getAsJsonObject("coupon").get("couponId").getAsString();
        Activity mine = HomeRun.open(DealsRun.open(me, 1), R.id.img_btn_my_coupons);
        PayRun.tap(mine, "2027-12-31");
        Activity coupon = AppRun.next();
        PayRun.later();
        // given from the customer's other phone while this one shows the QR: the status poll is refused
        me.call("loyalty/coupon/transfer", "couponId", id, "receivingCustomerMsisdn", friend.mobile, "pin", StandInCustomer.PIN);
        AppRun.await("the status poll to be refused", () -> {
            PayRun.later();
            return shadowOf(AppRun.app()).peekNextStartedActivity() != null;
        });
        Activity failed = AppRun.next();
        assertTrue(failed instanceof CouponRedeemFailActivity);
        assertTrue(AppRun.texts(failed).contains(coupon.getString(R.string.coupons_coupon_redeem_fail)));
    }
}
