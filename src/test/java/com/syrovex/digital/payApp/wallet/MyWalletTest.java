/*
 * Tests the wallet screen and card activation under Robolectric, with the screen height set to
 * 2000dp. Each test starts at home with its own mobile number and adds a "Travel card" through
 * WalletRun. The tests then check backend state (isDefault, status) and the wallet list's view
 * state. The de/re-activate test returns results back through each closed screen, so the wallet
 * list reflects the new status, and cardDisabled reads the first card's overlay.
 */
package com.syrovex.digital.payApp.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.WalletRun;

/** The wallet screen (options, default), and deactivating and reactivating a card behind the PIN pad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyWalletTest {

    @Test
    public void listsOptionsAndMakesWalletDefault() {
        Activity home = WalletRun.startAtHome("0771000023");
        String card = WalletRun.addCard("Travel card", true);
        // The card is made default first, so the wallet itself is not default and its make-default
        // toggle is visible.
        WalletRun.call("payment/option/set/default", "customerPaymentOptionId", card);

        Activity wallet = WalletRun.openWallet(home);
        assertEquals("ui.activity.wallet.MyWallet", AppRun.screen(wallet));
        AppRun.await("the wallet card", () -> wallet.findViewById(R.id.solo_max).getVisibility() == View.VISIBLE);
        assertTrue(AppRun.texts(wallet), AppRun.texts(wallet).contains("Travel card"));

        // The toggle is looked up inside the wallet card view, because option_make_default_account
        // is inside solo_max_card.
        CompoundButton makeDefault = wallet.findViewById(R.id.solo_max_card).findViewById(R.id.option_make_default_account);
        assertEquals(View.VISIBLE, makeDefault.getVisibility());
        makeDefault.setChecked(true);
        // Once the backend marks the wallet "Y", the toggle hides and the card drops to "N", so
        // only one option stays default.
        AppRun.await("the wallet to become default", () -> "Y".equals(WalletRun.option("Wallet").get("isDefault").getAsString()));
        AppRun.await("the default label", () -> makeDefault.getVisibility() == View.GONE);
        assertEquals("N", WalletRun.option("Travel card").get("isDefault").getAsString());
    }

    @Test
    public void deactivatesAndReactivatesCardBehindPinPad() {
        Activity home = WalletRun.startAtHome("0771000024");
        WalletRun.addCard("Travel card", true);
        Activity wallet = WalletRun.openWallet(home);
        // Opens the details for the first card in the list, the one just added.
        WalletRun.tapItem(wallet, R.id.recycler_view_credit_card, 0);
        Activity details = AppRun.next();
        assertEquals("ui.activity.wallet.MyWalletDetails", AppRun.screen(details));

        HomeRun.tap(details, R.id.img_btn_nav_menu_right);
        WalletRun.chooseMenuItem("De-Activate Card");
        Activity pad = AppRun.next();
        assertEquals("ui.activity.pin.PinPadActivity", AppRun.screen(pad));
        // PIN entry goes through the pad started from the details screen; success then leads to
        // the update-successful screen.
        WalletRun.enterPin(details, pad);
        Activity done = AppRun.next();
        assertEquals("ui.activity.paymentOption.UpdatePaymentOptionSuccessfulActivity", AppRun.screen(done));
        assertEquals("INACTIVE", WalletRun.status("Travel card"));

        HomeRun.tap(done, R.id.btn_ok);
        // Results are returned from done to details and then to the wallet, so the list shows the
        // new status.
        AppRun.returnResult(details, done);
        AppRun.returnResult(wallet, details);
        // Boolean.TRUE.equals treats a null result, from a list with no card laid out, as not yet
        // inactive, so the wait keeps polling.
        AppRun.await("the card shown as inactive", () -> Boolean.TRUE.equals(cardDisabled(wallet)));

        WalletRun.tapItem(wallet, R.id.recycler_view_credit_card, 0);
        Activity again = AppRun.next();
        HomeRun.tap(again, R.id.img_btn_nav_menu_right);
        WalletRun.chooseMenuItem("Re-Activate Card");
        // The same steps as deactivation, with the PIN pad passed straight from AppRun.next.
        WalletRun.enterPin(again, AppRun.next());
        Activity reactivated = AppRun.next();
        assertEquals("ui.activity.paymentOption.UpdatePaymentOptionSuccessfulActivity", AppRun.screen(reactivated));
        assertEquals("ACTIVE", WalletRun.status("Travel card"));

        HomeRun.tap(reactivated, R.id.btn_ok);
        AppRun.returnResult(again, reactivated);
        AppRun.returnResult(wallet, again);
        // FALSE is required rather than just not TRUE, so a list with no card laid out does not
        // pass.
        AppRun.await("the card shown as active", () -> Boolean.FALSE.equals(cardDisabled(wallet)));
    }

    /** Whether the first card in the wallet list shows the inactive overlay; null while the list has no card. */
    private static Boolean cardDisabled(Activity wallet) {
        // findViewByPosition returns null while position 0 is not laid out, and that null is
        // passed on to the callers.
        View card = ((RecyclerView) wallet.findViewById(R.id.recycler_view_credit_card)).getLayoutManager().findViewByPosition(0);
        return card == null ? null : card.findViewById(R.id.rly_card_disable_account).isShown();
    }

    @Test
    public void wrongPinLeavesCardActive() {
        Activity home = WalletRun.startAtHome("0771000028");
        WalletRun.addCard("Travel card", true);
        Activity wallet = WalletRun.openWallet(home);
        WalletRun.tapItem(wallet, R.id.recycler_view_credit_card, 0);
        Activity details = AppRun.next();
        HomeRun.tap(details, R.id.img_btn_nav_menu_right);
        WalletRun.chooseMenuItem("De-Activate Card");
        Activity pad = AppRun.next();
        // 9999 is entered as the wrong PIN, and the test waits for a dialog to be showing.
        PayRun.pin(pad, "9999");
        AppRun.await("the wrong-PIN message", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        // The pad stays open after the rejection, and the backend still reports the card as
        // ACTIVE.
        assertFalse(pad.isFinishing());
        assertEquals("ACTIVE", WalletRun.status("Travel card"));
    }
}
