/*
 * Calls the backend directly to set up a customer at Home with a linked account, two top-ups from
 * it and that account as default. It then checks the wallet's account details screen: the branch,
 * both top-up references in the transactions list, the credit line in the statement tab, and that
 * the make-default switch moves the default to the wallet. The setup runs before openWallet so the
 * screen loads data that already exists. Between steps the awaits pump the main thread and queued
 * work, because each part of the screen fills in only after its network reply.
 */
package com.syrovex.digital.payApp.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.tabs.TabLayout;
import com.syrovex.digital.payApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;
import testsupport.WalletRun;

/** The wallet account's transactions and statement, and making it the default. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WalletAccountTest {

    @Test
    public void showsTransactionsAndStatementAndMakesDefault() {
        Activity home = WalletRun.startAtHome("0771000027");
        // The returned id is the new payment option's, used as fromPaymentOptionId for both
        // top-ups.
        String account = WalletRun.addAccount("Salary account", "100200300", true);
        // Each top-up returns a topupTransaction whose txnReference is the text the transactions
        // list shows; keeping both references lets the check prove two separate rows.
        String reference = WalletRun.call("digital/layer/topup/transfer", "fromPaymentOptionId", account,
                "amount", "1234.00", "reference", "Rent", "pin", StandInCustomer.PIN, "pinType", "PIN")
                .getAsJsonObject("topupTransaction").get("txnReference").getAsString();
        String second = WalletRun.call("digital/layer/topup/transfer", "fromPaymentOptionId", account,
                "amount", "500.00", "reference", "Water", "pin", StandInCustomer.PIN, "pinType", "PIN")
                .getAsJsonObject("topupTransaction").get("txnReference").getAsString();
        // Making the account the default first means the wallet does not start as default, so the
        // switch at the end has something to change.
        WalletRun.call("payment/option/set/default", "customerPaymentOptionId", account);

        Activity wallet = WalletRun.openWallet(home);
        // The card stays hidden until the wallet data arrives, so it cannot be tapped before then.
        AppRun.await("the wallet card", () -> wallet.findViewById(R.id.solo_max).getVisibility() == View.VISIBLE);
        Activity details = HomeRun.open(wallet, R.id.rly_lay_solo_max_card);
        assertEquals("ui.activity.maxWallet.MaxWalletAccountDetailsActivity", AppRun.screen(details));
        AppRun.await("the wallet's branch", () -> AppRun.texts(details).contains("Colombo Main-001"));
        PayRun.later();
        // both top-ups are rows the list lays out
        AppRun.await("the top-ups in the transactions", () -> AppRun.texts(details.findViewById(R.id.recycler_view_credit_card)).contains(reference)
                && AppRun.texts(details.findViewById(R.id.recycler_view_credit_card)).contains(second));

        ((TabLayout) details.findViewById(R.id.tabLayout)).getTabAt(1).select();
        PayRun.later();
        AppRun.await("the top-up in the statement", () -> AppRun.texts(details.findViewById(R.id.rv_statement)).contains("1234.00 Cr"));

        // Looked up inside solo_max_card, so the switch is the wallet card's own.
        CompoundButton makeDefault = details.findViewById(R.id.solo_max_card).findViewById(R.id.option_make_default_account);
        makeDefault.setChecked(true);
        // Success is judged by the backend: the option named Wallet must report isDefault Y, not
        // just a checked switch.
        AppRun.await("the wallet to become default", () -> "Y".equals(WalletRun.option("Wallet").get("isDefault").getAsString()));
        // The switch must still be checked after the backend has applied the change.
        assertTrue(makeDefault.isChecked());
    }
}
