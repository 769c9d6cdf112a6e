package com.syrovex.digital.payApp.directPayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.qrPayment.QrPayTest;
import com.syrovex.digital.payApp.ui.activity.directPayment.FavoritesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ActivityReflector;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import testsupport.AppRun;
import testsupport.BillsRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;

/**
 * Pay a merchant in the app. Home -> Direct Pay -> a nearby merchant -> EnterAmount ->
 * SelectWallet -> PIN -> PaySuccess; the merchant screen's star adds a favourite, the Favourites
 * tab lists only favourites, and a favourite opens with its star on, which removes it; the search
 * bar's categories (DirectPayCategory -> DirectPayCategorySearch) find a merchant by its category
 * or its name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DirectPayTest {

    private StandInCustomer customer;
    private Activity main;

    /** Home -> Direct Pay -> the outlet's row: its amount screen. */
    private Activity merchant(String outlet) {
        HomeRun.start();
        customer = StandInCustomer.signUp("Nimal");
        PayRun.tap(main = directPay(customer.mobile), outlet);
        return AppRun.next();
    }

    /** Login -> Home -> Direct Pay, past the first visit's intro (four cards). */
    static Activity directPay(String mobile) {
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = HomeRun.open(HomeRun.login(mobile), R.id.btn_direct_pay);
        for (int button : new int[] {R.id.btn_accept1, R.id.fab_next2, R.id.fab_next3, R.id.fab_next4}) {
            tapInDialog(button);
        }
        PayRun.later();
        return main;
    }

    /** Taps the button in the showing dialog that has it. */
    static void tapInDialog(int id) {
        PayRun.later();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                dialog.findViewById(id).performClick();
                AppRun.idle();
                return;
            }
        }
        throw new AssertionError("no dialog shows the button");
    }

    /** Selects the Favourites tab and waits until its list shows the outlet (and no "none yet" note); returns the tab's view. */
    static View favouriteListed(Activity main, String outlet) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        PayRun.later();
        View[] favourites = new View[1];
        AppRun.await("the favourite listed", () -> (favourites[0] = ((FragmentActivity) main).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof FavoritesFragment).findFirst().get().getView()) != null
                && AppRun.texts(favourites[0]).contains(outlet));
        String shown = AppRun.texts(favourites[0]);
        assertFalse(shown, shown.contains(main.getString(R.string.direct_pay_favorites_nodata_title)));
        return favourites[0];
    }

    @Test
    public void paysANearbyMerchant() {
        Activity amount = merchant("Green Grocer Colombo 3");
        assertFalse(AppRun.canClick(amount, R.id.btn_next));
        AppRun.type(amount, R.id.et_amount, "980");
        Activity wallet = HomeRun.open(amount, R.id.btn_next);
        Activity result = QrPayTest.payWithPin(wallet);

        assertEquals(AppRun.texts(result), "ui.activity.directPayment.PaySuccessActivity", AppRun.screen(result));
        assertEquals(25000 - 980, BillsRun.walletBalance(), 0.001);
        JsonObject paid = QrPayTest.lastPayment(customer.mobile);
        assertEquals("M1", paid.get("merchantId").getAsString());
        assertEquals(BackendServer.held(customer.mobile, "wallet").get(0).get("customerPaymentOptionId"),
                paid.get("customerPaymentOptionId"));
    }

    @Test
    public void aKeyPressedAfterThePinPaysOnce() throws InterruptedException {
        Activity amount = merchant("Green Grocer Colombo 3");
        AppRun.type(amount, R.id.et_amount, "980");
        Activity wallet = HomeRun.open(amount, R.id.btn_next);
        AppRun.await("the payment options", () -> AppRun.texts(wallet).contains("Wallet"));
        BillsRun.enterPin(wallet, StandInCustomer.PIN + "2");
        assertEquals("ui.activity.directPayment.PaySuccessActivity", AppRun.screen(AppRun.next()));
        BackendServer.awaitQuiet(500, 10000);
        assertEquals(25000 - 980, BillsRun.walletBalance(), 0.001);
    }

    @Test
    public void theWebsiteLinkOpensASiteGivenWithoutAScheme() {
        // Page Books gives its website as "www.pagebooks.lk"
        Activity amount = merchant("Page Books Galle");
        HomeRun.tap(amount, R.id.tv_more_link);
        Intent site = shadowOf(amount).getNextStartedActivity();
        assertNotNull("the website link opens nothing", site);
        assertEquals(Intent.ACTION_VIEW + " http://www.pagebooks.lk", site.getAction() + " " + site.getData());
    }

    @Test
    public void theStarAddsAndRemovesAFavourite() {
        HomeRun.start();
        customer = StandInCustomer.signUp("Nimal");
        main = directPay(customer.mobile);
        // with none yet, the Favourites tab says so; back on the first tab the outlet is opened
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.getTabAt(2).select();
        BillsRun.awaitText(main, main.getString(R.string.direct_pay_favorites_nodata_title));
        tabs.getTabAt(0).select();
        PayRun.later();
        PayRun.tap(main, "Bean Cafe Kandy");
        Activity amount = AppRun.next();
        HomeRun.tap(amount, R.id.img_btn_nav_close);
        // the app has taken the reply: the star now removes
        AppRun.awaitDialog(amount.getString(R.string.direct_pay_merchant_add_fav_success));
        AppRun.closeDialog();
        assertEquals(1, BackendServer.held(customer.mobile, "favourites").size());
        assertEquals("102", BackendServer.held(customer.mobile, "favourites").get(0).get("referenceId").getAsString());
        // Direct Pay pauses under the amount screen and resumes when it closes, as on a device (its shown tab takes the
        // favourites-edited flag); its Favourites tab then lists the outlet
        reflector(ActivityReflector.class, main).performPause();
        reflector(ActivityReflector.class, main).performResume(false, "back");
        View favourites = favouriteListed(main, "Bean Cafe Kandy");

        // opened again from the Favourites tab, the favourite has its star on: the star removes it
        amount.finish();
        View row = PayRun.find(favourites, "Bean Cafe Kandy");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity again = AppRun.next();
        HomeRun.tap(again, R.id.img_btn_nav_close);
        AppRun.awaitDialog(again.getString(R.string.direct_pay_merchant_remove_fav_success));
        assertTrue(BackendServer.held(customer.mobile, "favourites").isEmpty());
    }

    @Test
    public void findsAMerchantByItsCategoryNameOrFavourite() {
        HomeRun.start();
        customer = StandInCustomer.signUp("Nimal");
        customer.call("favourite/add", "referenceId", "102");
        Activity main = directPay(customer.mobile);
        // the Favourites tab lists the customer's favourite alone
        assertFalse(AppRun.texts(favouriteListed(main, "Bean Cafe Kandy")).contains("Green Grocer"));

        Activity categories = HomeRun.open(main, R.id.et_search_dp_merchant);
        AppRun.type(categories, R.id.et_search_dp_merchant, "cafe");
        BillsRun.keyboardClosed(categories);
        Activity byName = AppRun.next();
        BillsRun.awaitText(byName, "Bean Cafe Kandy");
        assertFalse(AppRun.texts(byName).contains("Green Grocer"));

        PayRun.tap(categories, "Books");
        Activity books = AppRun.next();
        BillsRun.awaitText(books, "Page Books Galle");
        assertFalse(AppRun.texts(books).contains("Bean Cafe"));
        PayRun.tap(books, "Page Books Galle");
        Activity amount = AppRun.next();
        assertEquals("ui.activity.directPayment.EnterAmountActivity", AppRun.screen(amount));
        assertTrue(AppRun.texts(amount).contains("Page Books"));
    }
}
