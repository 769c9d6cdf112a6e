/*
 * Drives linking a bank account end to end and checks what BackendServer and the wallet hold
 * afterwards. A CertServer is started once before the class's tests and stopped after all of them,
 * so both tests share its certificate state. openColour walks from Home through the bank list, the
 * consent, the account number and the nickname screens, and returns the colour screen. The first
 * test finishes with OTP verification. The second revokes the device certificate before submitting
 * and expects a refusal.
 */
package com.syrovex.digital.payApp.paymentOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syrovex.digital.payApp.R;

import app.solrolix.sdk.KeyStoreHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;
import stubs.certserver.CertServer;
import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.WalletRun;

/**
 * Link a bank account: bank, consent signed with the device certificate (enrolled against
 * the certificate stand-in with the challenge the backend hands out), account number, name, colour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AddCasaTest {
    private static CertServer certServer;

    @BeforeClass
    public static void startCertServer() throws Exception {
        certServer = WalletRun.startCertServer();
    }

    @AfterClass
    public static void stopCertServer() {
        WalletRun.stopCertServer(certServer);
    }

    /** Home -> wallet -> add a bank account: the bank, the consent (signed), the account number and name, then the colour screen. */
    private static Activity openColour(String mobile) {
        Activity home = WalletRun.startAtHome(mobile);
        Activity wallet = WalletRun.openWallet(home);
        Activity options = HomeRun.open(wallet, R.id.floatingActionButton);
        // Waits until the bank option is visible on the options screen before tapping it.
        AppRun.await("the bank account option", () -> options.findViewById(R.id.btn_method_bank).isShown());
        Activity banks = HomeRun.open(options, R.id.btn_method_bank);
        // Picks the bank at position 0 of the grid; AppRun.next then returns the consent screen
        // that this starts.
        WalletRun.tapItem(banks, R.id.grid_view_bank, 0);
        Activity consent = AppRun.next();
        assertEquals("ui.activity.paymentOption.casa.AddCasaConsentActivity", AppRun.screen(consent));

        Activity accountNo = HomeRun.open(consent, R.id.btn_accept);
        assertEquals("ui.activity.paymentOption.casa.AddCasaAccountNoActivity", AppRun.screen(accountNo));
        // The account number screen and the nickname screen both use the field id et_crd_num.
        AppRun.type(accountNo, R.id.et_crd_num, "100200300");
        Activity name = HomeRun.open(accountNo, R.id.btn_next);
        AppRun.type(name, R.id.et_crd_num, "Salary account");
        // Next on the nickname screen opens the colour screen that both tests continue from.
        return HomeRun.open(name, R.id.btn_next);
    }

    @Test
    public void linksAccountWithSignedConsent() {
        Activity colour = openColour("0771000036");
        HomeRun.tap(colour, R.id.btn_color_2);
        Activity verify = HomeRun.open(colour, R.id.btn_next);
        assertEquals("ui.activity.paymentOption.VerifyCardActivity", AppRun.screen(verify));
        // Before the OTP is entered, the option is already saved with a pending approvalCode.
        // Entering the OTP that BackendServer last issued for this mobile approves it: status
        // becomes ACTIVE and approvalCode is removed.
        assertTrue(WalletRun.option("Salary account").has("approvalCode"));
        HomeRun.typeDigits(verify, R.id.pin_hidden_edit_text, BackendServer.lastOtp("0771000036"));
        Activity done = AppRun.next();
        assertEquals("ui.activity.paymentOption.AddCardSuccessfulActivity", AppRun.screen(done));
        assertEquals("ACTIVE", WalletRun.status("Salary account"));
        assertFalse(WalletRun.option("Salary account").has("approvalCode"));
    }

    @Test
    public void consentSignedWithARevokedCertificateIsRefused() {
        Activity colour = openColour("0771000272");
        // the device's certificate is revoked after it signed the consent
        certServer.setState(KeyStoreHelper.getInstance().getIdentity("PAYAPP").getCertificate().getSerialNumber().toString(16), "R");
        HomeRun.tap(colour, R.id.btn_color_2);
        HomeRun.tap(colour, R.id.btn_next);
        assertTrue(AppRun.awaitDialog().contains("The consent could not be verified"));
        // A refused consent leaves no option saved under the nickname.
        assertNull(WalletRun.option("Salary account"));
    }
}
