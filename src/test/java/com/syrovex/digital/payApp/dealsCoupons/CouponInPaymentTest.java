package com.syrovex.digital.payApp.dealsCoupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.qrPayment.QrPayTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        AppRun.await("the merchant's coupons", () -> coupons.getChildCount() > 0);
        PayRun.later();
        tapCard(coupons.getChildAt(0));
        AppRun.returnResult(wallet, select);
        BillsRun.enterPin(wallet, StandInCustomer.PIN);
        Activity result = AppRun.next();

        assertEquals(AppRun.texts(result), "ui.activity.qrPayment.PaySuccessfulActivity", AppRun.screen(result));
        JsonObject paid = QrPayTest.lastPayment(customer.mobile);
        assertEquals(coupon, paid.get("couponId").getAsString());
        assertEquals(25000 - 500 - 4500, BillsRun.walletBalance(), 0.001);
        assertEquals("REDEEMED", BackendServer.held(customer.mobile, "coupons").get(0).get("couponStatus").getAsString());
    }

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
