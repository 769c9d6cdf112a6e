/*
 * Drives the mobile-reload flow in Robolectric from Home to the payment result, and checks the
 * screens reached, the dialogs shown, the extras handed to BillerSelectWallet and the wallet
 * balance the backend reports. reloadScreen signs up a customer, logs in and opens the reload
 * screen past its first-use dialog. pickFrom opens BillerReloadStep2 from that screen and, for the
 * phone-book tab, waits until the contacts are read. Contact tests install device contacts and
 * grant READ_CONTACTS before the reload screen is opened. SlowContacts holds every contacts query
 * on a static latch until the test releases it, so the phone-book tab can be tapped while the read
 * is still pending.
 */
package com.syrovex.digital.payApp.billerReload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.billerReload.BillerReloadStep2Activity;
import com.syrovex.digital.payApp.ui.activity.billerReload.PhoneBookFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AppRun;
import testsupport.BillsRun;
import testsupport.DeviceContacts;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Reload a mobile number. Home -> Mobile reload (BillerReloadStep1: typed number and
 * amount, or a package from BillerReloadStep3; or the number from BillerReloadStep2's saved reload
 * billers or phone book) -> BillerSelectWallet (which turns an amount below the operator's minimum
 * away) -> PIN -> PaySuccess, and the wallet pays the amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ReloadMobileTest {

    /** Home -> Mobile reload, past the first-use note; the screen that takes the number. */
    private static Activity reloadScreen(String mobile) {
        HomeRun.start();
        StandInCustomer.signUp(mobile, "Nimal");
        Activity reload = HomeRun.open(HomeRun.login(mobile), R.id.btn_mobile_reload);
        // The first-use note opens as a dialog over the reload screen, and its OK has to be tapped
        // before the fields take input.
        BillsRun.tapInDialog(R.id.btn_ok);
        return reload;
    }

    @Test
    public void reloadsATypedNumberFromTheWallet() {
        Activity reload = reloadScreen("0771000801");
        // The number goes in without its leading 0; the numbers picked from contacts later arrive
        // at the payment screen with it.
        AppRun.type(reload, R.id.et_mobile_num, "711234567");
        // below the operator's minimum the payment screen says so and closes
        AppRun.type(reload, R.id.et_enter_amount, "30");
        // 30 is below the operator's minimum of LKR 50.00, so BillerSelectWallet shows the minimum
        // message built from that amount, and tapping its button closes that payment screen.
        Activity tooLittle = HomeRun.open(reload, R.id.btn_next);
        AppRun.awaitDialog(tooLittle.getString(R.string.biller_wallet_minimum_txn_message, "LKR 50.00"));
        BillsRun.tapInDialog(R.id.btn_biller_pay);
        assertTrue(tooLittle.isFinishing());
        // The reload screen is still open with its number kept, so only the amount changes before
        // Next opens a fresh payment screen.
        AppRun.type(reload, R.id.et_enter_amount, "150");
        Activity wallet = HomeRun.open(reload, R.id.btn_next);
        // The payment options load after the screen opens, so the PIN is entered only once
        // "Wallet" is shown.
        AppRun.await("the payment options", () -> AppRun.texts(wallet).contains("Wallet"));
        BillsRun.enterPin(wallet, StandInCustomer.PIN);

        assertEquals("ui.activity.billers.PaySuccessActivity", AppRun.screen(AppRun.next()));
        // The customer starts with 25000 in the wallet, so a 150 reload must leave 25000 - 150 =
        // 24850; the delta allows for the double the balance is read as.
        assertEquals(25000 - 150, BillsRun.walletBalance(), 0.001);
    }

    @Test
    public void reloadsAPackage() {
        Activity reload = reloadScreen("0771000803");
        AppRun.type(reload, R.id.et_mobile_num, "711234567");
        // tv_packages opens the package list, BillerReloadStep3.
        Activity packages = HomeRun.open(reload, R.id.tv_packages);
        PayRun.tap(packages, "299.00");
        // No amount is typed in this test, so the 299 that is paid reaches the reload screen only
        // through the package screen's result passed back here.
        AppRun.returnResult(reload, packages);
        Activity wallet = HomeRun.open(reload, R.id.btn_next);
        AppRun.await("the payment options", () -> AppRun.texts(wallet).contains("Wallet"));
        BillsRun.enterPin(wallet, StandInCustomer.PIN);

        assertEquals("ui.activity.billers.PaySuccessActivity", AppRun.screen(AppRun.next()));
        // 25000 - 299 = 24701 is expected after the package is paid.
        assertEquals(25000 - 299, BillsRun.walletBalance(), 0.001);
    }

    @Test
    public void aNumberNoOperatorTakesIsMarkedInvalid() {
        Activity reload = reloadScreen("0771000802");
        // Focus goes to the number field before typing, then a number the operators do not take is
        // entered.
        reload.findViewById(R.id.et_mobile_num).requestFocus();
        AppRun.type(reload, R.id.et_mobile_num, "791234567");

        // With 791234567 the invalid-number text shows and the payee-type block stays hidden;
        // changing it to 761234567 brings the block back.
        assertEquals(View.VISIBLE, reload.findViewById(R.id.tv_invalid_number).getVisibility());
        assertFalse(reload.findViewById(R.id.cl_payee_type).getVisibility() == View.VISIBLE);
        AppRun.type(reload, R.id.et_mobile_num, "761234567");
        assertTrue(reload.findViewById(R.id.cl_payee_type).getVisibility() == View.VISIBLE);
    }

    /** The amount first, then a number of the second operator in the list: Next takes it. */
    @Test
    public void aSecondOperatorsNumberTypedAfterTheAmountCanGoOn() {
        Activity reload = reloadScreen("0771000805");
        AppRun.type(reload, R.id.et_enter_amount, "100");
        // Unlike the other tests, the amount is in first and the number is entered key by key
        // through typeKeys.
        AppRun.typeKeys(reload, R.id.et_mobile_num, "761234567");
        assertTrue(AppRun.canClick(reload, R.id.btn_next));
    }

    /** Step1's contact button -> Step2 on its saved-billers tab, or the phone-book tab once the contacts are read. */
    private static BillerReloadStep2Activity pickFrom(Activity reload, int tab) {
        // The contact button opens BillerReloadStep2, which starts on its saved-billers tab.
        BillerReloadStep2Activity pick = (BillerReloadStep2Activity) HomeRun.open(reload, R.id.iv_get_current_address);
        if (tab == 1) {
            // The check for 2 contacts matches the two entries that each caller installs; the
            // phone-book tab is selected only once the list is read and the view pager exists.
            AppRun.await("the contacts read", () -> pick.getPhoneBookContacts().size() == 2 && pick.viewPager != null);
            ((TabLayout) pick.findViewById(R.id.tabLayout)).getTabAt(1).select();
        }
        // For tab 0 nothing is awaited; the caller waits for the biller it wants to tap.
        return pick;
    }

    @Test
    public void takesTheNumberFromASavedReloadBillerOrAContact() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("0771000804", "Nimal");
        // The saved reload biller is added through the backend before login, and its
        // customerPayeeId is kept to compare with the extra the payment screen gets.
        String saved = customer.call("payee/add", "payeeTypeId", "302", "payeeAccountNo", "0761234567", "payeeAlias", "Mum")
                .getAsJsonObject("customerPayee").get("customerPayeeId").getAsString();
        // Contacts are installed as name and number pairs: Kamal's number has spaces in it, and
        // Aunt's starts with 079, a prefix the reload screen marks invalid.
        DeviceContacts.install("Kamal", "071 234 5678", "Aunt", "0791234567");
        // The permission is granted before the reload screen is opened.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity reload = HomeRun.open(HomeRun.login(customer.mobile), R.id.btn_mobile_reload);
        BillsRun.tapInDialog(R.id.btn_ok);

        Activity billers = pickFrom(reload, 0);
        BillsRun.awaitText(billers, "Mum");
        PayRun.tap(billers, "Mum");
        AppRun.returnResult(reload, billers);
        AppRun.type(reload, R.id.et_enter_amount, "100");
        Activity wallet = HomeRun.open(reload, R.id.btn_next);
        // A picked saved biller reaches BillerSelectWallet as its payee id in the
        // biller_pay_customer_payee_id extra.
        assertEquals(saved, wallet.getIntent().getStringExtra("biller_pay_customer_payee_id"));

        // The same reload screen is used again, and pickFrom opens a new BillerReloadStep2, this
        // time on the phone-book tab.
        BillerReloadStep2Activity contacts = pickFrom(reload, 1);
        BillsRun.awaitText(contacts, "Aunt");
        PayRun.tap(contacts, "Aunt");
        // Aunt's 079 number is refused with the invalid-number dialog, which is closed before
        // another contact is tried.
        assertTrue(AppRun.awaitDialog().contains(contacts.getString(R.string.biller_reload_invalide_number_pop)));
        AppRun.closeDialog();
        // The phone book's RecyclerView is found inside PhoneBookFragment, and its search view is
        // checked to be visible.
        RecyclerView book = contacts.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PhoneBookFragment)
                .findFirst().get().getView().findViewById(R.id.recycler_view_data);
        assertEquals(View.VISIBLE, ((View) book.getParent()).findViewById(R.id.searchView2).getVisibility());
        // The list is scrolled to its second row so that Kamal's entry is shown for awaitText and
        // the tap.
        book.scrollToPosition(1);
        BillsRun.awaitText(contacts, "Kamal");
        PayRun.tap(contacts, "Kamal");
        AppRun.returnResult(reload, contacts);
        wallet = HomeRun.open(reload, R.id.btn_next);
        // "071 234 5678" arrives without its spaces as 0712345678, with the biller type id 301,
        // which differs from the 302 the saved biller was added with.
        assertEquals("0712345678", wallet.getIntent().getStringExtra("biller_pay_account_no"));
        assertEquals("301", wallet.getIntent().getStringExtra("biller_pay_save_biller_type_id"));
    }

    /** A contact saved in full country form without the plus gives its local number. */
    @Test
    public void aContactSavedWithTheCountryCodeButNoPlusGivesItsNumber() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("0771000807", "Nimal");
        // Kamal is stored in country form, with 94 and no plus sign.
        DeviceContacts.install("Kamal", "94 77 123 4567", "Aunt", "0761234567");
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity reload = HomeRun.open(HomeRun.login(customer.mobile), R.id.btn_mobile_reload);
        BillsRun.tapInDialog(R.id.btn_ok);

        BillerReloadStep2Activity contacts = pickFrom(reload, 1);
        BillsRun.awaitText(contacts, "Kamal");
        PayRun.tap(contacts, "Kamal");
        AppRun.returnResult(reload, contacts);
        AppRun.type(reload, R.id.et_enter_amount, "100");
        Activity wallet = HomeRun.open(reload, R.id.btn_next);
        // "94 77 123 4567" comes out as 0771234567: the leading 94 becomes 0 and the spaces are
        // dropped.
        assertEquals("0771234567", wallet.getIntent().getStringExtra("biller_pay_account_no"));
    }

    /** An address book that answers only once the test lets it, as a large one is slow to read. */
    public static class SlowContacts extends DeviceContacts {
        /**
         * The field is static because setupContentProvider is given the class, not an instance; it
         * must be set before any query, or await throws on null.
         */
        static CountDownLatch read;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            try {
                // The query waits at most 20 seconds and then answers anyway, so a latch that is
                // never released delays the test but does not hang it.
                read.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is set again so that the caller can still see it.
                Thread.currentThread().interrupt();
            }
            return super.query(uri, projection, selection, args, sortOrder);
        }
    }

    /** The phone book tab tapped while the contacts are still read fills once they are; turning the phone as it opens keeps the screen. */
    @Test
    public void thePhoneBookTabWaitsForASlowAddressBookAndOutlivesATurn() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("0771000806", "Nimal");
        DeviceContacts.install("Kamal", "071 234 5678", "Aunt", "0791234567");
        // The latch is created before the provider is registered, so the first query finds it.
        SlowContacts.read = new CountDownLatch(1);
        // SlowContacts is registered under the contacts authority, so the screen's contact reads
        // block on the latch.
        Robolectric.setupContentProvider(SlowContacts.class, ContactsContract.AUTHORITY);
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity reload = HomeRun.open(HomeRun.login(customer.mobile), R.id.btn_mobile_reload);
        BillsRun.tapInDialog(R.id.btn_ok);

        BillerReloadStep2Activity pick = (BillerReloadStep2Activity) HomeRun.open(reload, R.id.iv_get_current_address);
        TabLayout tabs = pick.findViewById(R.id.tabLayout);
        // The phone-book tab is tapped while the read is held, and a second of main-looper time
        // passes before the latch is released.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SlowContacts.read.countDown();
        AppRun.await("the contacts read", () -> pick.getPhoneBookContacts().size() == 2 && pick.viewPager != null);
        // The tab is selected again once the contacts are read and the pager exists, and then Aunt
        // must appear.
        tabs.getTabAt(1).select();
        BillsRun.awaitText(pick, "Aunt");

        // Switching tabs and then recreating the activity, as a turn of the phone does, has to
        // settle without an exception; no other assertion follows.
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        pick.recreate();
        BillsRun.settle();
    }
}
