package com.syrovex.digital.payApp.payOnId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.payOnId.PayOnIdConfirmTxnActivity;
import com.syrovex.digital.payApp.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import testsupport.AppRun;
import testsupport.DealsRun;
import testsupport.DeviceContacts;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;
import testsupport.WalletRun;

/** Send money for cash pick-up, and manage a Pay on ID transfer. */
@RunWith(RobolectricTestRunner.class)
public class PayOnIdTest {

    @Before
    public void start() {
        HomeRun.start();
    }

    /** Home -> Cash to mobile -> mobile -> amount -> PIN -> success -> receipt; the wallet pays the amount. */
    @Test
    public void sendForCashPickUp() {
        StandInCustomer me = StandInCustomer.signUp("Amara");
        double before = balance(me);
        Activity amount = toAmountScreen(toMobileScreen(me), "771234567");
        AppRun.type(amount, R.id.et_amount, "1500");
        AppRun.type(amount, R.id.et_ref, "lunch");
        Activity confirm = HomeRun.open(amount, R.id.btn_next);
        String oldPin = BackendServer.lastOtp("0771234567");
        PayRun.pin(confirm, StandInCustomer.PIN);
        Activity success = AppRun.next();
        assertEquals("ui.activity.payOnId.PayOnIdTxnSuccessActivity", AppRun.screen(success));

        assertEquals(before - 1500, balance(me), 0.001);
        JsonObject sent = BackendServer.held(me.mobile, "payOnId").get(0);
        assertEquals("PENDING", sent.get("payOnIdTransactionStatus").getAsString());
        assertEquals("lunch", sent.get("customerReference").getAsString());
        // issued before the success answer; each issue is a new string, so an equal PIN still counts
        assertNotSame("a new pick-up PIN went to the receiver", oldPin, BackendServer.lastOtp("0771234567"));

        Activity receipt = HomeRun.open(success, R.id.buttonDownload);
        assertEquals("ui.activity.payOnId.GenerateReceiptActivity", AppRun.screen(receipt));
        AppRun.grantPermissions(receipt);
        assertTrue(AppRun.texts(receipt).contains("1,500.00"));
    }

    /** The confirm screen shows the gross amount (net plus fee) as the gross and the net amount as the net. */
    @Test
    public void confirmShowsGrossAndNetAmounts() {
        Activity confirm = AppRun.launch(new Intent(AppRun.app(), PayOnIdConfirmTxnActivity.class).putExtra("inent_pay_on_id_txn_response",
                "{\"transactionInfo\":{\"grossAmount\":\"105.00\",\"transferFee\":\"5.00\",\"netAmount\":\"100.00\"}}"));
        assertEquals("LKR 105.00", ((TextView) confirm.findViewById(R.id.tv_gross_amount)).getText().toString());
        assertEquals("LKR 100.00", ((TextView) confirm.findViewById(R.id.tv_net_amount)).getText().toString());
    }

    /** A transfer approved by fingerprint (swipe, then the biometric prompt) reaches the success screen. */
    @Test
    public void fingerprintApprovalReachesTheSuccessScreen() {
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        Activity amount = toAmountScreen(toMobileScreen(me), "771234567");
        AppRun.type(amount, R.id.et_amount, "700");
        AppRun.type(amount, R.id.et_ref, "rent");
        Activity confirm = HomeRun.open(amount, R.id.btn_next);
        Shadow.<ShadowBiometricManager>extract(AppRun.app().getSystemService(BiometricManager.class)).setCanAuthenticate(true);
        AppUtils.setBiometricLoginPayFlags(AppRun.app(), "Y", "N", "Y");
        AppUtils.saveBaToken(AppRun.app(), WalletRun.call("biometric/enable", "biometricType", "PAYMENT", "pin", StandInCustomer.PIN,
                "pinType", "PIN").get("biometricToken").getAsString());
        DealsRun.swipe(confirm, R.id.swipe_btn);
        Activity prompt = AppRun.next();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        AppRun.idle();
        AppRun.returnResult(confirm, prompt);
        assertEquals("ui.activity.payOnId.PayOnIdTxnSuccessActivity", AppRun.screen(AppRun.next()));
    }

    /** A number the stand-in refuses shows the inline error; the own number and one from the phone book are taken; an amount over the limit keeps Next off. */
    @Test
    public void mobileAndLimitChecks() {
        StandInCustomer me = StandInCustomer.signUp("Chathura");
        Activity mobile = toMobileScreen(me);
        AppRun.type(mobile, R.id.et_mobile_num, "000000000");
        PayRun.later();
        AppRun.click(mobile, R.id.btn_next);
        AppRun.await("the invalid-number error", () -> mobile.findViewById(R.id.textinput_error).getVisibility() == View.VISIBLE);

        // the own-number control fills the customer's own number from the stand-in, and a second tap clears it
        TextView field = mobile.findViewById(R.id.et_mobile_num);
        AppRun.type(mobile, R.id.et_mobile_num, "");
        PayRun.later();
        AppRun.click(mobile, R.id.view_mine);
        AppRun.await("the own number", () -> field.getText().toString().equals(me.mobile.substring(1)));
        PayRun.later();
        AppRun.click(mobile, R.id.view_mine);
        assertEquals("", field.getText().toString());

        // a number picked from the phone book, saved in either form, fills the field once the stand-in has validated it
        DeviceContacts.install("Kamal Perera", "071 444 6622", "Nila Silva", "+94 76 555 0188");
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        assertEquals("765550188", pick(mobile, "Nila Silva"));
        assertEquals("714446622", pick(mobile, "Kamal Perera"));
        PayRun.later();
        Activity amount = HomeRun.open(mobile, R.id.btn_next);
        AppRun.type(amount, R.id.et_ref, "gift");
        AppRun.type(amount, R.id.et_amount, "60000");
        assertFalse(AppRun.canClick(amount, R.id.btn_next));
        AppRun.type(amount, R.id.et_amount, "600");
        assertTrue(AppRun.canClick(amount, R.id.btn_next));
    }

    /** A sent transfer from the history: view it and its receipt, resend the PIN, then cancel it and get the money back. */
    @Test
    public void manageTransfer() {
        StandInCustomer me = StandInCustomer.signUp("Dilani");
        double before = balance(me);
        String id = me.call("digital/layer/payonid/initiate/transfer", "mobileNumber", "+94771234569", "netAmount", "2000",
                "customerReference", "school").getAsJsonObject("transactionInfo").get("payOnIdTransactionsId").getAsString();
        me.call("digital/layer/payonid/proceed/transfer", "payOnIdTransactionsId", id, "pin", StandInCustomer.PIN);

        Activity history = HomeRun.open(HomeRun.login(me.mobile), R.id.btn_cash_to_mobile);
        PayRun.later();
        PayRun.tap(history, "school");
        Activity detail = AppRun.next();
        assertTrue(AppRun.texts(detail).contains("LKR 2,000.00"));
        Activity receipt = HomeRun.open(detail, R.id.tv_download_receipt);
        AppRun.grantPermissions(receipt);
        assertTrue(AppRun.texts(receipt).contains("2,000.00"));
        receipt.finish();

        String pickUpPin = BackendServer.lastOtp("0771234569");
        Activity resend = menu(detail, "Resend One Time PIN");
        PayRun.pin(resend, StandInCustomer.PIN);
        Activity resent = AppRun.next();
        assertEquals("ui.activity.payOnId.PayOnIdTxnSuccessActivity", AppRun.screen(resent));
        assertNotSame("the PIN went again", pickUpPin, BackendServer.lastOtp("0771234569"));
        resent.finish();
        resend.finish();

        menu(detail, "Cancel");
        PayRun.tapDialog(R.id.btn_decline);
        Activity pin = AppRun.next();
        PayRun.pin(pin, StandInCustomer.PIN);
        Activity cancelled = AppRun.next();
        assertEquals("ui.activity.payOnId.PayOnIdCancelSuccessActivity", AppRun.screen(cancelled));
        assertEquals("CANCELLED", BackendServer.held(me.mobile, "payOnId").get(0).get("payOnIdTransactionStatus").getAsString());
        assertEquals(before, balance(me), 0.001);
    }

    /** The history filtered to a period (today to today) lists each transfer once. */
    @Test
    public void periodFilterListsEachTransferOnce() throws InterruptedException {
        StandInCustomer me = StandInCustomer.signUp("Ruwan");
        for (String reference : new String[] {"school", "rent"}) {
            String id = me.call("digital/layer/payonid/initiate/transfer", "mobileNumber", "+94771234569", "netAmount", "300",
                    "customerReference", reference).getAsJsonObject("transactionInfo").get("payOnIdTransactionsId").getAsString();
            me.call("digital/layer/payonid/proceed/transfer", "payOnIdTransactionsId", id, "pin", StandInCustomer.PIN);
        }
        Activity history = HomeRun.open(HomeRun.login(me.mobile), R.id.btn_cash_to_mobile);
        AppRun.await("both transfers", () -> AppRun.texts(history).contains("school") && AppRun.texts(history).contains("rent"));

        PayRun.later();
        AppRun.click(history, R.id.img_btn_nav_menu_top);
        Dialog period = ShadowDialog.getLatestDialog();
        for (int field : new int[] {R.id.et_year1, R.id.et_year2}) {
            period.findViewById(field).performClick();
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppRun.idle();
        }
        period.findViewById(R.id.btn_ok).performClick();
        BackendServer.awaitQuiet(500, 10000);
        AppRun.await("the filtered list", () -> AppRun.texts(history).contains("rent"));
        String shown = AppRun.texts(history);
        assertEquals(shown, 1, shown.split("school", -1).length - 1);
        assertEquals(shown, 1, shown.split("rent", -1).length - 1);
    }

    private static double balance(StandInCustomer me) {
        return BackendServer.held(me.mobile, "wallet").get(0).get("availableBalance").getAsDouble();
    }

    private static Activity toMobileScreen(StandInCustomer me) {
        Activity history = HomeRun.open(HomeRun.login(me.mobile), R.id.btn_cash_to_mobile);
        // With no transfers yet the history asks once to get started, or opens the mobile screen itself.
        PayRun.later();
        AppRun.closeDialog();
        if (shadowOf(AppRun.app()).peekNextStartedActivity() == null) {
            AppRun.click(history, R.id.floatingActionButton);
        }
        return AppRun.next();
    }

    /** Clears the mobile field, picks the contact from the phone book and returns what the field then shows. */
    private static String pick(Activity mobile, String contact) {
        AppRun.type(mobile, R.id.et_mobile_num, "");
        Activity book = HomeRun.open(mobile, R.id.iv_get_current_address);
        PayRun.tap(book, contact);
        AppRun.await("the number picked", book::isFinishing);
        AppRun.returnResult(mobile, book);
        return ((TextView) mobile.findViewById(R.id.et_mobile_num)).getText().toString();
    }

    private static Activity toAmountScreen(Activity mobile, String number) {
        AppRun.type(mobile, R.id.et_mobile_num, number);
        PayRun.later();
        return HomeRun.open(mobile, R.id.btn_next);
    }

    /** Picks the entry in the screen's menu; returns the screen it opens, if it opens one. */
    private static Activity menu(Activity screen, String entry) {
        PayRun.menu(screen, R.id.img_btn_nav_menu_right, entry);
        return "Cancel".equals(entry) ? null : AppRun.next();
    }
}
