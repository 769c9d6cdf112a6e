/*
 * Covers claiming coupons through the UI and checks each outcome against the customer's claimed
 * list and transaction history, read back with StandInCustomer.call. The free path runs from
 * details to the PIN pad and then the success screen. The paid path, built by paidCouponWallet,
 * runs from details to the wallet screen, where the purchase needs a swipe and then a PIN. claimed
 * counts the customer's claimed coupons, so the failure test can show that wrong PINs and refusals
 * leave that count unchanged.
 */
package com.syrovex.digital.payApp.dealsCoupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.ClaimedCouponsActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.CouponDetailsActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.claimCoupon.ClaimCouponFailureActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.claimCoupon.ClaimCouponSelectWalletActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.claimCoupon.ClaimCouponSuccessActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.claimCoupon.ClaimFreeCouponPinEnterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;
import testsupport.BillsRun;
import testsupport.DealsRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;
import testsupport.WalletRun;

/**
 * Deals -> Coupons -> a free coupon's details -> PIN -> claimed, and listed under the claimed
 * coupons; a paid coupon is bought from the wallet (swipe and PIN) for the price its
 * screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimCouponTest {

    @Test
    public void freeCouponIsClaimedWithThePin() {
        HomeRun.start();
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        // Index 1 opens the coupons side of the deals screen, where the free coupon is listed.
        Activity deals = DealsRun.open(me, 1);
        PayRun.tap(deals, "Free coupon");
        Activity details = AppRun.next();
        assertTrue(details instanceof CouponDetailsActivity);
        AppRun.await("the coupon's details", () -> AppRun.texts(details).contains("One cappuccino"));

        HomeRun.tap(details, R.id.btn_buy_coupon);
        Activity pin = AppRun.next();
        assertTrue(pin instanceof ClaimFreeCouponPinEnterActivity);
        // The correct PIN submits the claim, so the next started activity should be the success
        // screen.
        PayRun.pin(pin, StandInCustomer.PIN);
        Activity success = AppRun.next();
        assertTrue(success instanceof ClaimCouponSuccessActivity);
        // The claim is confirmed on the server: exactly one claimed coupon, from pack CP1.
        JsonArray claimed = me.call("loyalty/coupon/claimed/list").getAsJsonArray("couponList");
        assertEquals(1, claimed.size());
        assertEquals("CP1", claimed.get(0).getAsJsonObject().get("couponPackId").getAsString());

        // On the success screen, the view with id txt_con_fee is the one that leads to the claimed
        // coupons list.
        HomeRun.tap(success, R.id.txt_con_fee);
        Activity mine = AppRun.next();
        assertTrue(mine instanceof ClaimedCouponsActivity);
        PayRun.later();
        // The claimed coupon's row shows the pack's end date, which is the text the await matches.
        AppRun.await("the claimed coupon, valid to the pack's end", () -> AppRun.texts(mine).contains("2027-12-31"));
    }

    /** Deals -> Coupons -> the paid coupon's details -> buy: its wallet screen, showing the price. */
    private static Activity paidCouponWallet(StandInCustomer me) {
        // Needs more than one item, so that position 1, the paid coupon, exists before it is
        // scrolled to and tapped.
        Activity deals = DealsRun.open(me, 1);
        RecyclerView coupons = deals.findViewById(R.id.rv_all_coupons);
        AppRun.await("the coupons", () -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() > 1);
        // Scrolling first makes row 1 a bound child view that tapItem can click.
        coupons.scrollToPosition(1);
        AppRun.idle();
        WalletRun.tapItem(deals, R.id.rv_all_coupons, 1);
        Activity details = AppRun.next();
        AppRun.await("the paid coupon", () -> AppRun.texts(details).contains("500 off a 5000 bill"));
        HomeRun.tap(details, R.id.btn_buy_coupon);
        Activity wallet = AppRun.next();
        assertTrue(wallet instanceof ClaimCouponSelectWalletActivity);
        AppRun.await("the wallets", () -> wallet.findViewById(R.id.swipe_btn).isShown()); // shown once the wallet list arrives
        // The price is checked here, before any swipe, so every test that uses this helper
        // verifies it.
        assertTrue(AppRun.texts(wallet).contains("LKR 500.00"));
        return wallet;
    }

    /**
     * Counts the customer's claimed coupons on the server, so tests can show that a refused or
     * failed claim adds none.
     */
    private static int claimed(StandInCustomer me) {
        return me.call("loyalty/coupon/claimed/list").getAsJsonArray("couponList").size();
    }

    @Test
    public void paidCouponIsBoughtFromTheWallet() {
        HomeRun.start();
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        Activity wallet = paidCouponWallet(me);
        // The swipe confirms the purchase and brings up PIN entry on the same activity, so the PIN
        // goes to wallet rather than to a new screen.
        DealsRun.swipe(wallet, R.id.swipe_btn);
        PayRun.pin(wallet, StandInCustomer.PIN);
        Activity success = AppRun.next();
        assertTrue(success instanceof ClaimCouponSuccessActivity);
        // get(0) is the paid coupon because this fresh customer has claimed nothing else.
        assertEquals("CP2", me.call("loyalty/coupon/claimed/list").getAsJsonArray("couponList").get(0).getAsJsonObject()
                .get("couponPackId").getAsString());
        // The newest transaction is taken as the first in the history, and its amount must match
        // the 500 shown on the wallet screen.
        JsonObject paid = me.call("transaction/history").getAsJsonArray("transactions").get(0).getAsJsonObject();
        assertEquals("COUPON", paid.get("transactionType").getAsString());
        assertEquals("500.00", paid.get("amount").getAsString());
    }

    /**
     * A wrong PIN shows the tries left and claims nothing, on the free coupon's PIN pad and on the
     * paid one's; a claim the stand-in refuses (claimed meanwhile elsewhere, too little money) ends
     * on the failure screen with its message.
     */
    @Test
    public void aWrongPinOrARefusalClaimsNothing() {
        HomeRun.start();
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        PayRun.tap(DealsRun.open(me, 1), "Free coupon");
        Activity details = AppRun.next();
        AppRun.await("the coupon's details", () -> AppRun.texts(details).contains("One cappuccino"));
        Activity pin = HomeRun.open(details, R.id.btn_buy_coupon);
        PayRun.pin(pin, "9999");
        // One wrong PIN leads the attempts dialog to report 2 tries left, using the
        // login_incorrect_txt3 format.
        assertEquals(pin.getString(R.string.login_incorrect_txt3, "2"), HomeRun.dialogText(R.id.tv_attempt_count));
        AppRun.closeDialog();
        assertEquals(0, claimed(me));
        // Claims CP1 through the API while the PIN pad is still open, so the next correct PIN on
        // that pad is refused as already claimed.
        me.call("loyalty/coupon/buy/free", "couponPackId", "CP1", "pin", StandInCustomer.PIN);
        PayRun.pin(pin, StandInCustomer.PIN);
        Activity refused = AppRun.next();
        assertTrue(refused instanceof ClaimCouponFailureActivity);
        assertTrue(AppRun.texts(refused).contains("You have already claimed this coupon"));
        // The count is still 1: the API claim counts, and the refused one adds nothing.
        assertEquals(1, claimed(me));

        // Spends 24800 over the counter, which leaves 200 in the wallet, below the paid coupon's
        // 500 price.
        me.call("pay/otc", "merchantId", "M1", "amount", "24800", "pin", StandInCustomer.PIN);
        Activity wallet = paidCouponWallet(me);
        DealsRun.swipe(wallet, R.id.swipe_btn);
        PayRun.pin(wallet, "9999");
        // On this PIN pad too, one wrong PIN reports 2 tries left.
        assertEquals(wallet.getString(R.string.login_incorrect_txt3, "2"), HomeRun.dialogText(R.id.tv_attempt_count));
        AppRun.closeDialog();
        PayRun.pin(wallet, StandInCustomer.PIN);
        Activity failed = AppRun.next();
        assertTrue(failed instanceof ClaimCouponFailureActivity);
        assertTrue(AppRun.texts(failed).contains("Insufficient balance"));
        assertEquals(1, claimed(me));
        // The balance is 200, exactly what the counter payment left, so the refused purchase took
        // nothing.
        assertEquals(200, BillsRun.walletBalance(), 0.001);
    }
}
