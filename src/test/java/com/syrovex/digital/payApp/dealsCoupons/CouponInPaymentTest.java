/*
 * Checks how a claimed coupon feeds into a QR payment and how the coupon and voucher picker
 * survives being recreated. The first test buys pack CP2 through the API and scans a QR, then
 * enters an amount and opens the picker from the wallet screen. It taps the first coupon card,
 * hands the picker's result back to the wallet screen and confirms with the PIN.
 * QrPayTest.lastPayment and BackendServer then show which coupon was used and that it is now
 * redeemed. The second test builds the picker straight from intent extras and inspects its
 * fragments after recreate.
 */
package com.syrovex.digital.payApp.dealsCoupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.qrPayment.QrPayTest;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon.ClaimedCouponFragment;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon.LoyaltyPointsFragment;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon.SelectCouponVoucherActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon.SellableVoucherFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;
import testsupport.AppRun;
import testsupport.BillsRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;

/**
 * A claimed coupon used in a payment (here a scanned QR): the wallet screen's voucher
 * button -> SelectCouponVoucher (the coupon, or the loyalty points) -> the coupon -> PIN; the coupon's
 * value comes off what is paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CouponInPaymentTest {

    @Test
    public void aCouponLowersWhatTheWalletPays() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("Nimal");
        // "Grocery 500 off" of Green Grocer, bought for 500 from the wallet
        String coupon = customer.call("loyalty/coupon/buy", "couponPackId", "CP2", "pin", StandInCustomer.PIN)
                .getAsJsonObject("coupon").get("couponId").getAsString();
        // QrPayTest.scan feeds the QR content in, and the next activity is the amount entry
        // screen.
        QrPayTest.scan(customer, "QR-O1-GG");
        Activity amount = AppRun.next();
        AppRun.type(amount, R.id.et_amt, "5000");
        Activity wallet = HomeRun.open(amount, R.id.btn_next);
        AppRun.await("the payment options", () -> AppRun.texts(wallet).contains("Wallet"));
        Activity select = HomeRun.open(wallet, R.id.btn_select_voucher);
        // the coupon's purchase earned points, and the merchant takes them: they are offered too
        assertTrue(AppRun.texts(select).contains(select.getString(R.string.rewards)));
        // the coupon's card shows its image only: tap the first card
        RecyclerView coupons = select.findViewById(R.id.rv_all_coupons);
        // Waits for laid-out children rather than adapter items, because tapCard needs a real view
        // to click.
        AppRun.await("the merchant's coupons", () -> coupons.getChildCount() > 0);
        PayRun.later();
        // The card's click listener may sit on an inner view, so tapCard searches the card for it.
        tapCard(coupons.getChildAt(0));
        // Delivers the picker's result to the wallet screen, which carries the chosen coupon back
        // into the payment.
        AppRun.returnResult(wallet, select);
        BillsRun.enterPin(wallet, StandInCustomer.PIN);
        Activity result = AppRun.next();

        // The result screen's texts are used as the failure message, so a wrong screen shows what
        // it displayed.
        assertEquals(AppRun.texts(result), "ui.activity.qrPayment.PaySuccessfulActivity", AppRun.screen(result));
        JsonObject paid = QrPayTest.lastPayment(customer.mobile);
        assertEquals(coupon, paid.get("couponId").getAsString());
        // 25000 - 500 - 4500 = 20000: the coupon cost 500, and the 5000 bill less the coupon's 500
        // off took 4500 more.
        assertEquals(25000 - 500 - 4500, BillsRun.walletBalance(), 0.001);
        // BackendServer.held reads the customer's stored coupons directly, and the only one must
        // now be REDEEMED.
        assertEquals("REDEEMED", BackendServer.held(customer.mobile, "coupons").get(0).get("couponStatus").getAsString());
    }

    /** Turning the screen makes the picker's tabs again from their saved state; each keeps the merchant, amount and points. */
    @Test
    public void thePickerKeepsItsTabsWhenTheScreenTurns() {
        HomeRun.start();
        // The customer is set up in the app first, because the picker is built straight from an
        // intent rather than reached through Home.
        StandInCustomer.signUp("Nimal").useInApp();
        // The picker gets a merchant, amount and outlet, all three tabs enabled and a points range
        // of 0 to 150. The extra keys, inten_ prefix included, must match the ones the picker
        // reads.
        Intent intent = new Intent(AppRun.app(), SelectCouponVoucherActivity.class).putExtra("inten_merchant_id", "M1")
                .putExtra("inten_amount", "5000").putExtra("inten_outlet_id", "O1").putExtra("inten_is_coupon_available", true)
                .putExtra("inten_is_voucher_available", true).putExtra("inten_is_loyalty_points_available", true)
                .putExtra("inten_min_loyalty_points", "0").putExtra("inten_max_loyalty_points", "150");
        ActivityController<SelectCouponVoucherActivity> picker = Robolectric.buildActivity(SelectCouponVoucherActivity.class, intent).setup();
        // Moves to the second tab before recreating, so state is restored away from the default
        // page.
        picker.get().viewPager.setCurrentItem(1);
        AppRun.idle();
        // recreate destroys the activity and rebuilds it from its saved state, as a rotation does.
        picker.recreate();
        AppRun.idle();
        List<Fragment> tabs = picker.get().getSupportFragmentManager().getFragments();
        ClaimedCouponFragment coupons = (ClaimedCouponFragment) tabs.stream().filter(f -> f instanceof ClaimedCouponFragment).findFirst().get();
        // The three values are joined into one string, so a single assertion shows all of them.
        assertEquals("M1 5000 O1", coupons.getMerchantId() + " " + coupons.getAmount() + " " + coupons.getOutletId());
        SellableVoucherFragment vouchers = (SellableVoucherFragment) tabs.stream().filter(f -> f instanceof SellableVoucherFragment).findFirst().get();
        assertEquals("M1 5000", vouchers.getStartDate() + " " + vouchers.getEndDate());
        Fragment points = tabs.stream().filter(f -> f instanceof LoyaltyPointsFragment).findFirst().get();
        // The points tab's texts double as the failure message.
        assertTrue(AppRun.texts(points.getView()), AppRun.texts(points.getView()).contains("4,850.00"));
    }

    /**
     * Searches depth-first for a view with click listeners. The first one found is clicked and
     * idled, and returning true stops the search. Otherwise each child of a ViewGroup is tried in
     * order. A leaf, or a group where nothing has a listener, returns false.
     */
    private static boolean tapCard(View view) {
        if (view.hasOnClickListeners()) {
            view.performClick();
            AppRun.idle();
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapCard(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
