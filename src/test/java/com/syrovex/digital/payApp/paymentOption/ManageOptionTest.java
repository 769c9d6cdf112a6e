/*
 * Exercises two flows on payment options that already exist: re-signing the consent of an
 * unverified bank account and then renaming it, and deleting an unapproved card behind the PIN
 * pad. Options are seeded through WalletRun.addAccount and addCard with false, so each test starts
 * from a pending option. A CertServer is started once for the class and stopped after it.
 */
package com.syrovex.digital.payApp.paymentOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.syrovex.digital.payApp.R;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.certserver.CertServer;
import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.WalletRun;

/** Manage a saved option: re-sign an account's consent, rename a card, delete a pending card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ManageOptionTest {
    private static CertServer certServer;

    @BeforeClass
    public static void startCertServer() throws Exception {
        certServer = WalletRun.startCertServer();
    }

    @AfterClass
    public static void stopCertServer() {
        WalletRun.stopCertServer(certServer);
    }

    @Test
    public void signsConsentAgainThenRenames() {
        Activity home = WalletRun.startAtHome("0771000037");
        // Seeded with false, so tapping the account opens VerifyCasaConsentActivity rather than
        // the details screen.
        WalletRun.addAccount("Salary account", "100200300", false);
        Activity wallet = WalletRun.openWallet(home);
        WalletRun.tapItem(wallet, R.id.recycler_view_bank_accounts, 0);
        Activity consent = AppRun.next();
        assertEquals("ui.activity.paymentOption.casa.VerifyCasaConsentActivity", AppRun.screen(consent));
        Activity done = HomeRun.open(consent, R.id.btn_accept);
        assertEquals("ui.activity.paymentOption.AddCardSuccessfulActivity", AppRun.screen(done));
        assertEquals("ACTIVE", WalletRun.status("Salary account"));

        HomeRun.tap(done, R.id.btn_ok);
        // Results are handed back by hand, innermost first: success screen to consent, then
        // consent to wallet. The await then confirms the unverified label is gone before the
        // account is tapped again.
        AppRun.returnResult(consent, done);
        AppRun.returnResult(wallet, consent);
        AppRun.await("the account shown as verified", () -> !wallet.findViewById(R.id.tv_un_verified_bank).isShown());
        WalletRun.tapItem(wallet, R.id.recycler_view_bank_accounts, 0);
        Activity details = AppRun.next();
        HomeRun.tap(details, R.id.img_btn_nav_menu_right);
        // The menu item is chosen by its visible text, so it has to match the menu label exactly.
        WalletRun.chooseMenuItem("Update Nickname");
        Activity rename = AppRun.next();
        AppRun.type(rename, R.id.et_crd_num, "Savings");
        Activity renamed = HomeRun.open(rename, R.id.btn_next);
        assertEquals("ui.activity.paymentOption.UpdatePaymentOptionSuccessfulActivity", AppRun.screen(renamed));
        // Looking the status up under the new nickname shows that the rename kept the option
        // ACTIVE.
        assertEquals("ACTIVE", WalletRun.status("Savings"));
    }

    @Test
    public void deletesPendingCardBehindPinPad() {
        Activity home = WalletRun.startAtHome("0771000038");
        // An unapproved card opens VerifyCardActivity when tapped, and that screen's menu offers
        // Delete.
        WalletRun.addCard("Travel card", false);
        Activity wallet = WalletRun.openWallet(home);
        WalletRun.tapItem(wallet, R.id.recycler_view_credit_card, 0);
        Activity verify = AppRun.next();
        assertEquals("ui.activity.paymentOption.VerifyCardActivity", AppRun.screen(verify));
        HomeRun.tap(verify, R.id.img_btn_nav_menu_right);
        WalletRun.chooseMenuItem("Delete");
        Activity pad = AppRun.next();
        // enterPin is given both the verify screen and the pad, so the pad's result reaches the
        // verify screen, which then performs the deletion.
        WalletRun.enterPin(verify, pad);
        Activity done = AppRun.next();
        assertEquals("ui.activity.paymentOption.UpdatePaymentOptionSuccessfulActivity", AppRun.screen(done));
        assertNull(WalletRun.option("Travel card"));
    }
}
