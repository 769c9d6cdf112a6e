/*
 * Drives the app from Home to a new Solo MAX wallet under Robolectric against the stub backend:
 * the options screen, the wallet OTP, terms, a branch choice and the intro tour back to Home. Both
 * tests share openOtpScreen, which returns only once the backend has issued the wallet OTP, so
 * typeOtp can type that code or avoid it. Afterwards the wallet helper asks the backend for the
 * customer's payment options, so each test checks what was actually created as well as the screens
 * shown. Each test uses its own mobile number, which keeps the two tests' OTPs and wallets apart.
 */
package com.syrovex.digital.payApp.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.syrovex.digital.payApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;
import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.WalletRun;

/** Open a Solo MAX wallet: OTP, terms, branch, the intro tour, then Home; the wallet is listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OpenWalletTest {

    /** The customer's wallet of this kind in the stand-in, or null. */
    private static com.google.gson.JsonObject wallet(String type) {
        // Scans every payment option listed for the customer and returns the first whose
        // walletType equals the type; options without a walletType are skipped rather than failing
        // on getAsString.
        for (JsonElement e : WalletRun.call("payment/option/list").getAsJsonArray("paymentOptions")) {
            JsonElement t = e.getAsJsonObject().get("walletType");
            if (t != null && type.equals(t.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // A null result means no option of that type exists, which the wrong-OTP test relies on.
        return null;
    }

    /**
     * Callers may type the OTP only after this returns, since it waits until the wallet OTP has
     * been issued.
     */
    private static Activity openOtpScreen(String mobile) {
        Activity home = WalletRun.startAtHome(mobile);
        Activity wallet = WalletRun.openWallet(home);
        Activity options = HomeRun.open(wallet, R.id.floatingActionButton);
        AppRun.await("the Solo MAX option", () -> options.findViewById(R.id.btn_method_create_solo_max).isShown());
        // The login step has already issued an OTP to this number, so it is recorded here to tell
        // it apart from the wallet OTP that follows.
        String loginOtp = BackendServer.lastOtp(mobile);
        Activity otp = HomeRun.open(options, R.id.btn_method_create_solo_max);
        assertEquals("ui.activity.wallet.CreateWalletOtpConfirmActivity", AppRun.screen(otp));
        // the screen asks for its OTP as it opens: wait until the stand-in has issued it
        AppRun.await("the wallet OTP", () -> BackendServer.lastOtp(mobile) != null
                && !BackendServer.lastOtp(mobile).equals(loginOtp));
        return otp;
    }

    private static void typeOtp(Activity otp, String code) {
        HomeRun.typeDigits(otp, R.id.pin_hidden_edit_text, code);
    }

    @Test
    public void opensSoloMaxWallet() {
        Activity otp = openOtpScreen("0771000025");
        // Types exactly the code the backend issued last, which openOtpScreen has ensured is the
        // wallet OTP and not the login one.
        typeOtp(otp, BackendServer.lastOtp("0771000025"));
        Activity terms = AppRun.next();
        assertEquals("ui.activity.wallet.WalletTermsAndConditionsActivity", AppRun.screen(terms));
        HomeRun.tap(terms, R.id.btn_accept);
        AppRun.awaitDialog("Select branch");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.Spinner branches = dialog.findViewById(R.id.spinner_filter);
        // Position 2 must be Kandy City, and the final assertion expects the wallet to be stored
        // with bankBranchId 12, so this pick is what ties those two checks together.
        assertEquals("Kandy City", ((com.syrovex.digital.payApp.account.BankBranch) branches.getItemAtPosition(2)).name);
        branches.setSelection(2);
        // Lets the selection's listener run before OK is clicked, so the dialog acts on the chosen
        // branch.
        AppRun.idle();
        dialog.findViewById(R.id.btn_ok).performClick();
        AppRun.idle();
        Activity tour = AppRun.next();
        assertEquals("ui.activity.wallet.JoyRideHomeMainActivity", AppRun.screen(tour));
        assertEquals("ui.activity.home.HomeActivity", AppRun.screen(HomeRun.open(tour, R.id.tvSkip)));
        // Checked through the backend, so the test proves that the branch reached the created
        // wallet.
        assertEquals("12", wallet("SOLO_MAX_WALLET").get("bankBranchId").getAsString());
    }

    @Test
    public void wrongOtpKeepsScreenAndOpensNoWallet() {
        Activity otp = openOtpScreen("0771000026");
        // Picks whichever of two codes differs from the issued one, so the typed code is always
        // wrong: if the backend issued 0000 the test types 1111, otherwise it types 0000.
        String wrong = BackendServer.lastOtp("0771000026").equals("0000") ? "1111" : "0000";
        typeOtp(otp, wrong);
        AppRun.await("the wrong-OTP message", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The attempt-count text must be the string resource formatted with 2.
        assertEquals(otp.getString(R.string.login_incorrect_txt3, "2"), HomeRun.dialogText(R.id.tv_attempt_count));
        // No screen was started after the failed code, so the app stayed on the OTP screen.
        assertEquals(null, org.robolectric.Shadows.shadowOf(AppRun.app()).getNextStartedActivity());
        assertEquals(null, wallet("SOLO_MAX_WALLET"));
    }
}
