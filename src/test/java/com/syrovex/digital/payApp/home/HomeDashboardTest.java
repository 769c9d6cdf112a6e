/*
 * A single Robolectric test logs a new customer in through HomeRun and checks what Home shows and
 * keeps: the balance, the wallet details reply, the unread count, the drawer name, the
 * keep-me-logged-in days and the payment options. It then clicks each of Home's entries in turn
 * and compares the activity each one starts with the expected one. The text helper reads the shown
 * text of a TextView by id.
 */
package com.syrovex.digital.payApp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.c.a.wallet.CustomerIdRequest;
import com.syrovex.digital.payApp.c.a.wallet.WalletDetailResponse;
import com.syrovex.digital.payApp.util.AppUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.StandInCustomer;

/**
 * Home after login shows the stand-in's balance, payment options and unread count and keeps
 * the customer's settings; each entry opens its screen (the profile, once customer/view answers:
 * EditProfileTest).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    @Test
    public void loginReachesHomeWithBalanceCountAndEntries() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("Nimal");
        Activity home = HomeRun.login(customer.mobile);
        assertEquals("ui.activity.home.HomeActivity", AppRun.screen(home));

        // A new wallet holds the stand-in's opening balance (reference.json).
        AppRun.click(home, R.id.ib_Amount_visible);
        // The balance appears only after the visibility button is clicked.
        AppRun.await("the stand-in's balance", () -> text(home, R.id.tv_amount).equals("LKR 25000.00"));
        // The wallet-detail request Home's background work makes hands its reply to the upload view.
        WalletDetailResponse[] detail = new WalletDetailResponse[1];
        // The same request Home makes, built from the JWT token and registered customer ID that
        // Home has stored, so it also checks that both were saved at login.
        new PaymentApiClient().fetchMaxActDetails(SoloClientFactory.createDefaultService().create(APIInterface.class),
                AppUtils.getJwtToken(home), new CustomerIdRequest(new CustomerIdRequest.Request(AppUtils.getRegCustomerId(home))),
                home, reply -> detail[0] = reply);
        AppRun.await("the wallet details", () -> detail[0] != null);
        assertEquals("success", detail[0].response.status);
        // The stand-in greets a new customer with one unread notification.
        AppRun.await("the unread count", () -> text(home, R.id.tv_nav_notfy_count2).equals("1"));
        // The bottom bar's menu entry opens the drawer, whose header shows the customer's name.
        assertTrue(HomeRun.drawerTexts(home).contains("Nimal"));
        // customer/general's keep-me-logged-in days are kept for the login screens' hint
        AppRun.await("the keep-me-logged-in days", () -> AppUtils.getKeepMeSessionTime(home).equals("30"));
        // The stand-in's one payment option: the new wallet.
        RecyclerView options = home.findViewById(R.id.recycler_view_pay_option);
        AppRun.await("the wallet among the payment options", () -> AppRun.texts(options).contains("Wallet"));
        assertEquals(1, options.getAdapter().getItemCount());

        // Each entry maps a Home view id to the class it must start, written without the
        // ui.activity package prefix; two pairs of buttons share one target screen.
        Map<Integer, String> entries = new LinkedHashMap<>();
        entries.put(R.id.btn_wallet_new, "wallet.MyWallet");
        entries.put(R.id.btn_transaction, "history.TxnHistoryActivity");
        entries.put(R.id.btn_loyalty, "loyalty.LoyaltyMainActivity");
        entries.put(R.id.btn_referrals, "referral.ReferralShareActivity");
        entries.put(R.id.btn_reach_Us, "settings.ReachUsActivity");
        entries.put(R.id.btn_manage_payee, "payee.ManagePayeesActivity");
        entries.put(R.id.btn_my_dispute, "dispute.MyDisputesActivity");
        entries.put(R.id.btn_mobile_reload, "billerReload.BillerReloadStep1Activity");
        entries.put(R.id.btn_send_money, "maxWallet.sendMoney.SendMoneyStep1Activity");
        entries.put(R.id.btn_billers, "billers.BillersAndMyBillersActivity");
        entries.put(R.id.btn_deals, "dealsCoupons.DealsAndCouponsActivity");
        entries.put(R.id.btn_direct_pay, "directPayment.DirectPayMainActivity");
        entries.put(R.id.btn_ganudenu, "ganuDenu.GanuDenuMainActivity");
        entries.put(R.id.imgBtn_nav_reach, "settings.ReachUsActivity");
        entries.put(R.id.tv_nav_notfy_count2, "notificattion.NotificationsActivity");
        entries.put(R.id.fab, "qrPayment.ScanQrCodeActivity");
        entries.put(R.id.btn_send, "maxWallet.sendMoney.SendMoneyStep1Activity");
        entries.put(R.id.btn_myqr, "maxWallet.aum.AumTermsAndConditionsActivity");
        Map<Integer, String> opened = new LinkedHashMap<>();
        // getNextStartedActivity takes the intent off the queue, so each click's intent is read
        // before the next click; a click that starts nothing records null, and the map comparison
        // then fails showing both maps.
        for (int id : entries.keySet()) {
            AppRun.click(home, id);
            Intent started = shadowOf(home).getNextStartedActivity();
            opened.put(id, started == null ? null : started.getComponent().getClassName()
                    .replace("com.syrovex.digital.payApp.ui.activity.", ""));
        }
        assertEquals(entries, opened);
    }

    /**
     * Casts to TextView, so the id given must name a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
