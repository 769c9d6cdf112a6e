/*
 * Checks PinPadActivity as an approval screen that returns a result. It is launched with a
 * pin_service_name extra and finishes with RESULT_OK and an intent carrying the code, the service
 * name and the kind of approval. @Before signs up and logs in a fresh customer for each test.
 * Results are read from Robolectric's shadow of the finished pad.
 */
package com.syrovex.digital.payApp.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;
import testsupport.WalletRun;

/** A screen asks for approval by PIN (checked by the stand-in) or by biometrics, and gets it as its result. */
@RunWith(RobolectricTestRunner.class)
public class ApproveWithPinTest {
    private Activity home;

    @Before
    public void loggedIn() {
        HomeRun.start();
        home = HomeRun.login(StandInCustomer.signUp("Chamara").mobile);
    }

    /** The PIN pad as the wallet details screen opens it to delete a payment option. */
    private static Activity pinPad() {
        // Started by class name with the same service name, payment_option_delete, that the
        // deletion flow uses.
        Intent intent = new Intent().setClassName(AppRun.app(), "com.syrovex.digital.payApp.ui.activity.pin.PinPadActivity");
        intent.putExtra("pin_service_name", "payment_option_delete");
        return AppRun.launch(intent);
    }

    @Test
    public void pinTheStandInAcceptsIsReturned() {
        Activity pad = pinPad();
        PayRun.pin(pad, StandInCustomer.PIN);
        // The result intent is read only once the pad is finishing.
        AppRun.await("the pad to return", pad::isFinishing);
        Intent result = shadowOf(pad).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        // The three extras are joined into one string so that a mismatch shows all of them: the
        // PIN, the service name, then PIN as the approval type.
        assertEquals(StandInCustomer.PIN + " payment_option_delete PIN", result.getStringExtra("inten_pin_code") + " "
                + result.getStringExtra("pin_service_name") + " " + result.getStringExtra("int_ba_pin_type"));
    }

    @Test
    public void wrongPinShowsTheAttemptsLeft() {
        Activity pad = pinPad();
        PayRun.pin(pad, "9999");
        // One wrong PIN leaves "2" attempts. The dialog text must equal
        // R.string.login_incorrect_txt3 formatted with that count.
        assertEquals(pad.getString(R.string.login_incorrect_txt3, "2"), HomeRun.dialogText(R.id.tv_attempt_count));
    }

    /** A card's deletion approved by fingerprint: the pad returns the biometric token, which the stand-in accepts. */
    @Test
    public void biometricApprovalReturnsTheBiometricToken() {
        // The device reports that it can authenticate biometrically. The app's biometric flags and
        // saved token are set before the wallet is opened, so Delete leads from the pad to
        // BiometricAuthActivity.
        ShadowBiometricManager enrolled = Shadow.extract(AppRun.app().getSystemService(BiometricManager.class));
        enrolled.setCanAuthenticate(true);
        AppUtils.setBiometricLoginPayFlags(AppRun.app(), "Y", "N", "Y");
        // in the app's session: its login on this new device ended the sign-up session
        String token = WalletRun.call("biometric/enable", "biometricType", "PAYMENT", "pin", StandInCustomer.PIN,
                "pinType", "PIN").get("biometricToken").getAsString();
        // The token saved here is the value the pad is expected to return in place of a PIN.
        AppUtils.saveBaToken(AppRun.app(), token);
        WalletRun.addCard("Travel card", false);
        Activity wallet = WalletRun.openWallet(home);
        WalletRun.tapItem(wallet, R.id.recycler_view_credit_card, 0);
        Activity verify = AppRun.next();
        HomeRun.tap(verify, R.id.img_btn_nav_menu_right);
        WalletRun.chooseMenuItem("Delete");
        Activity pad = AppRun.next();
        // Two screens start in order, the pad and then the biometric prompt, so AppRun.next is
        // called twice.
        Activity prompt = AppRun.next();
        assertEquals("ui.activity.biometric.BiometricAuthActivity", AppRun.screen(prompt));
        // A successful authentication is simulated, pending work is run by idle, and the prompt's
        // result is then fed back into the pad.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        AppRun.idle();
        AppRun.returnResult(pad, prompt);
        Intent result = shadowOf(pad).getResultIntent();
        // With biometrics, inten_pin_code carries the token and the approval type is BIOMETRIC_ID.
        assertEquals(token + " BIOMETRIC_ID", result.getStringExtra("inten_pin_code") + " " + result.getStringExtra("int_ba_pin_type"));
        // Passing the pad's result to the verify screen carries out the deletion, after which the
        // card is gone.
        AppRun.returnResult(verify, pad);
        assertEquals("ui.activity.paymentOption.UpdatePaymentOptionSuccessfulActivity", AppRun.screen(AppRun.next()));
        assertNull(WalletRun.option("Travel card"));
    }
}
