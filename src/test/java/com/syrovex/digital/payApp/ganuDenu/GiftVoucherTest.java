/*
 * Robolectric tests that walk the gift voucher flow through the app's screens and then check the
 * result by calling the backend directly as the other customer. Each test calls HomeRun.start and
 * signs up its own customers before any screen opens. The contacts helper is shared by the buy and
 * failure tests: it walks from Home to the first voucher of the second merchant, checks its value
 * and opens the contact picker. The tab and page helpers are used by the listing test: tab selects
 * a named tab of the Ganu Denu screen, and page reads the texts of the fragment the pager
 * currently shows.
 */
package com.syrovex.digital.payApp.ganuDenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.ganuDenu.GanuDenuClaimFailureActivity;
import com.syrovex.digital.payApp.ui.activity.ganuDenu.GanuDenuClaimSuccessfulActivity;
import com.syrovex.digital.payApp.ui.activity.ganuDenu.GanuDenuDetailsActivity;
import com.syrovex.digital.payApp.ui.activity.ganuDenu.GanuDenuMainActivity;
import com.syrovex.digital.payApp.ui.activity.ganuDenu.GanuDenuSelectWalletActivity;
import com.syrovex.digital.payApp.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;
import testsupport.DealsRun;
import testsupport.DeviceContacts;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;
import testsupport.WalletRun;

import stubs.backend.BackendServer;

/**
 * Home -> drawer -> Ganu Denu -> a merchant's gift voucher -> a contact -> wallet -> swipe and
 * PIN -> bought for them. The Sent tab lists it for the giver, the Received tab for the
 * receiver, whose details offer no buying.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftVoucherTest {

    /** Home -> drawer -> Ganu Denu -> Bean Cafe's 1000 voucher -> its contact list. */
    private static Activity contacts(StandInCustomer me) {
        // Granted before any screen opens, so the contact picker reached at the end of this walk
        // already has READ_CONTACTS.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity gifts = HomeRun.open(HomeRun.home(me), R.id.btn_ganudenu);
        assertTrue(gifts instanceof GanuDenuMainActivity);
        PayRun.later();
        PayRun.later();
        AppRun.await("the merchants", () -> gifts.findViewById(R.id.recycler_view_merchant) != null); // its tab comes with the voucher list
        RecyclerView merchants = gifts.findViewById(R.id.recycler_view_merchant);
        // Scrolling first makes the second row get laid out before tapItem taps index 1, the
        // merchant the javadoc names.
        merchants.scrollToPosition(1);
        AppRun.idle();
        WalletRun.tapItem(gifts, R.id.recycler_view_merchant, 1);
        PayRun.later();
        // Index 0 is the first voucher of the chosen merchant; its details screen is the next
        // activity.
        WalletRun.tapItem(gifts, R.id.recycler_view_data, 0);
        Activity details = AppRun.next();
        PayRun.later();
        // Checking the value here makes sure the right voucher was opened before the contact
        // picker is reached.
        assertTrue(AppRun.texts(details).contains("Voucher value LKR 1,000.00"));
        // btn_udpate is the details screen's buy button, which the Received test expects to be
        // hidden for a received voucher.
        Activity contacts = HomeRun.open(details, R.id.btn_udpate);
        PayRun.later();
        return contacts;
    }

    @Test
    public void voucherIsBoughtForAContact() throws InterruptedException {
        HomeRun.start();
        StandInCustomer friend = StandInCustomer.signUp("Kamal");
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        // The device contact maps the name "Kamal Perera" to friend's mobile, so tapping that name
        // makes friend the receiver.
        DeviceContacts.install("Kamal Perera", friend.mobile);
        Activity contacts = contacts(me);
        PayRun.tap(contacts, "Kamal Perera");
        Activity wallet = AppRun.next();
        PayRun.later();
        assertTrue(wallet instanceof GanuDenuSelectWalletActivity);
        AppRun.await("the wallets", () -> wallet.findViewById(R.id.swipe_btn).isShown()); // shown once the wallet list arrives
        DealsRun.swipe(wallet, R.id.swipe_btn);
        PayRun.pin(wallet, StandInCustomer.PIN + "2"); // a key pressed after the PIN claims nothing more
        Activity done = AppRun.next();
        assertTrue(done instanceof GanuDenuClaimSuccessfulActivity);
        assertTrue(AppRun.texts(done).contains("The voucher was sent to Kamal Perera"));
        // Waits for the backend to settle before friend's records are read, so the claim made
        // through the screens is already held.
        BackendServer.awaitQuiet(500, 10000);
        // Read as friend with type RECEIVED: exactly one voucher must be there, for discount MD1
        // and with me as its sender.
        JsonArray all = friend.call("sellable/discount/filter/records", "type", "RECEIVED")
                .getAsJsonArray("customerDiscountVoucherList");
        assertEquals(1, all.size());
        JsonObject got = all.get(0).getAsJsonObject();
        assertEquals("MD1", got.get("merchantDiscountId").getAsString());
        assertEquals(me.id, got.get("senderId").getAsString());
    }

    /** Picks the tab with this name; the Ganu Denu feature the stand-in turns on gives the Gift tab first. */
    private static void tab(Activity gifts, String name) {
        // Used by the listing test after the tab layout appears; a name that matches no tab
        // selects nothing and fails nothing, and the later await is what catches it.
        TabLayout tabs = gifts.findViewById(R.id.tabLayout);
        AppRun.await("the tabs", tabs::isShown); // set up once the voucher list arrives
        // The Ganu Denu feature yields three tabs, Gift being the first of them.
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals is used because getText returns a CharSequence rather than a String.
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        PayRun.later();
    }

    /** The texts of the page the pager shows. */
    private static String page(Activity gifts) {
        // FragmentPagerAdapter tags each page it adds as "android:switcher:<pager id>:<position>",
        // so the tag built from the current item finds the shown fragment.
        ViewPager pager = gifts.findViewById(R.id.container);
        Fragment shown = ((FragmentActivity) gifts).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + pager.getCurrentItem());
        // An empty string, rather than a failure, while the fragment or its view is not yet
        // created lets the callers' await keep polling.
        return shown == null || shown.getView() == null ? "" : AppRun.texts(shown.getView());
    }

    @Test
    public void sentAndReceivedVouchersAreListed() {
        HomeRun.start();
        StandInCustomer friend = StandInCustomer.signUp("Kamal");
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        // The voucher is claimed by a direct backend call, for MD2 and friend's mobile, so only
        // the listings are driven through the screens.
        me.call("sellable/discount/claim", "merchantDiscountId", "MD2", "receivingCustomerMsisdn", friend.mobile,
                "pin", StandInCustomer.PIN);
        Activity home = HomeRun.home(me);
        // Waits until Home has stored the dashboard's features, since the tab helper expects the
        // tabs the Ganu Denu feature gives.
        AppRun.await("the dashboard's features", () -> AppUtils.isGanuDenuEnabled(home));
        Activity gifts = HomeRun.open(home, R.id.btn_ganudenu);
        PayRun.later();
        tab(gifts, "Sent");
        PayRun.later();
        AppRun.await("the sent voucher", () -> page(gifts).contains("Sent to Kamal Perera"));

        // Second half: friend opens Ganu Denu from their own Home to find the same voucher under
        // Received.
        Activity theirs = HomeRun.open(HomeRun.home(friend), R.id.btn_ganudenu);
        PayRun.later();
        tab(theirs, "Received");
        PayRun.later();
        AppRun.await("the received voucher", () -> page(theirs).contains("Sent by Nimal Perera"));
        PayRun.tap(theirs, "Sent by Nimal Perera");
        Activity details = AppRun.next();
        assertTrue(details instanceof GanuDenuDetailsActivity);
        PayRun.later();
        assertTrue(AppRun.texts(details).contains("Voucher value LKR 2,500.00"));
        // btn_udpate is the buy button the buying test taps on a voucher's details.
        assertFalse("a received voucher is not bought again", details.findViewById(R.id.btn_udpate).isShown());
    }

    /** The customer's own number, a wrong PIN, or too little money (the failure screen) send nothing. */
    @Test
    public void ownNumberAWrongPinOrTooLittleMoneySendsNothing() {
        HomeRun.start();
        StandInCustomer friend = StandInCustomer.signUp("Kamal");
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        // A new wallet starts with LKR 25000.00 (as HomeDashboardTest checks), so paying 24800
        // leaves 200, below the 1,000 voucher, and the correct PIN later ends on the failure
        // screen.
        me.call("pay/otc", "merchantId", "M1", "amount", "24800", "pin", StandInCustomer.PIN);
        // Two device contacts, the second of them carrying the customer's own mobile under another
        // name.
        DeviceContacts.install("Kamal Perera", friend.mobile, "Amal (me)", me.mobile);
        Activity contacts = contacts(me);
        PayRun.tap(contacts, "Amal (me)");
        // Picking one's own number shows the error_same_user dialog and opens no wallet screen.
        AppRun.awaitDialog(contacts.getString(R.string.error_same_user));
        AppRun.closeDialog();
        // each contact's row fills the list: Kamal's is the second
        ((RecyclerView) contacts.findViewById(R.id.recycler_view_data)).scrollToPosition(1);
        AppRun.idle();
        PayRun.tap(contacts, "Kamal Perera");
        Activity wallet = AppRun.next();
        AppRun.await("the wallets", () -> wallet.findViewById(R.id.swipe_btn).isShown()); // shown once the wallet list arrives
        DealsRun.swipe(wallet, R.id.swipe_btn);
        // A wrong PIN yields a dialog whose attempt count text is login_incorrect_txt3 formatted
        // with "2".
        PayRun.pin(wallet, "9999");
        assertEquals(wallet.getString(R.string.login_incorrect_txt3, "2"), HomeRun.dialogText(R.id.tv_attempt_count));
        AppRun.closeDialog();
        // The correct PIN gets past the PIN check, and only then does the balance make the claim
        // fail.
        PayRun.pin(wallet, StandInCustomer.PIN);
        Activity failed = AppRun.next();
        assertTrue(failed instanceof GanuDenuClaimFailureActivity);
        assertTrue(AppRun.texts(failed).contains("Insufficient balance"));
        // Friend's RECEIVED list stays empty after all three tries.
        assertEquals(0, friend.call("sellable/discount/filter/records", "type", "RECEIVED")
                .getAsJsonArray("customerDiscountVoucherList").size());
    }
}
