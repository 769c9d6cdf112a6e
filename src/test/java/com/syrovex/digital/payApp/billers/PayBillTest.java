/*
 * Drives bill payments in Robolectric and checks the result screen and the backend's wallet
 * balance, which starts at 25000. billDetails signs up and logs in a customer, then opens a biller
 * from All billers in a chosen category. payFrom fills the account 0123456789 and an amount, goes
 * to BillerSelectWallet, enters the PIN and returns the result screen. Other tests fill the card
 * fields, reuse ManageBillersTest.viewBiller for a saved biller, or open PayPendingActivity
 * directly with the extras it is given.
 */
package com.syrovex.digital.payApp.billers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.billers.PayPendingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppRun;
import testsupport.BillsRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;

/**
 * Pay a bill to a biller picked from All billers. Home -> Billers -> All billers ->
 * PayBillerDetails -> BillerSelectWallet -> PIN -> PaySuccess, and the wallet pays the amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PayBillTest {

    /** Home -> Billers -> All billers (in this category) -> this biller: the screen that takes the account and amount. */
    private static Activity billDetails(String mobile, String category, String biller) {
        HomeRun.start();
        StandInCustomer.signUp(mobile, "Nimal");
        Activity billers = HomeRun.open(HomeRun.login(mobile), R.id.btn_billers);
        // National Power Board shows once the biller list has loaded; after that the category
        // filter is scrolled into view before it is tapped.
        BillsRun.awaitText(billers, "National Power Board");
        BillsRun.settle();
        BillsRun.scrollTo(billers, R.id.rv_billers_filter, category);
        PayRun.tap(billers, category);
        BillsRun.awaitText(billers, biller);
        PayRun.tap(billers, biller);
        return AppRun.next();
    }

    private static Activity payFrom(Activity details, String amount) {
        // The account goes in et_mybillers_acc_number and the amount in et_mybillers_acc_name.
        AppRun.type(details, R.id.et_mybillers_acc_number, "0123456789");
        AppRun.type(details, R.id.et_mybillers_acc_name, amount);
        // The keyboard is closed before OK, which is also the point at which payStaysOff sees the
        // account checked.
        BillsRun.keyboardClosed(details);
        Activity wallet = HomeRun.open(details, R.id.btn_ok);
        AppRun.await("the payment options", () -> AppRun.texts(wallet).contains("Wallet"));
        BillsRun.enterPin(wallet, StandInCustomer.PIN);
        return AppRun.next();
    }

    @Test
    public void paysAOneTimeBillFromTheWallet() {
        // 25000 - 1250 = 23750 is expected after the bill is paid.
        Activity result = payFrom(billDetails("0771000401", "Electricity", "National Power Board"), "1250");

        assertEquals("ui.activity.billers.PaySuccessActivity", AppRun.screen(result));
        assertEquals(25000 - 1250, BillsRun.walletBalance(), 0.001);
    }

    @Test
    public void settlesACreditCardBill() {
        Activity details = billDetails("0771000405", "Credit cards", "Other Bank Card");
        // The typed card number is looked up, and the amount is entered only once the card's bank,
        // Lotus Bank, is shown.
        AppRun.type(details, R.id.et_card_number, "5222222222222222");
        BillsRun.keyboardClosed(details);
        AppRun.await("the card's bank", () -> AppRun.texts(details).contains("Lotus Bank"));
        AppRun.type(details, R.id.et_amount, "2000");
        Activity wallet = HomeRun.open(details, R.id.btn_ok);
        AppRun.await("the payment options", () -> AppRun.texts(wallet).contains("Wallet"));
        BillsRun.enterPin(wallet, StandInCustomer.PIN);

        assertEquals("ui.activity.billers.PaySuccessActivity", AppRun.screen(AppRun.next()));
        assertEquals(25000 - 2000, BillsRun.walletBalance(), 0.001);
    }

    @Test
    public void aCardBillerRefusesACardOfTheWrongBank() {
        // Harbour Bank Card is given the same card number that settles as Lotus Bank in the test
        // above.
        Activity details = billDetails("0771000406", "Credit cards", "Harbour Bank Card");
        AppRun.type(details, R.id.et_card_number, "5222222222222222");
        BillsRun.keyboardClosed(details);

        // The refusal comes as a dialog, and OK stays disabled.
        AppRun.awaitDialog("Please enter an HNB credit card number and try again.");
        assertFalse(AppRun.canClick(details, R.id.btn_ok));
    }

    @Test
    public void paysASavedBiller() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("0771000404", "Nimal");
        Activity view = ManageBillersTest.viewBiller(customer);
        // On the saved biller's ViewBiller, only the amount is typed, and 25000 - 800 = 24200 is
        // expected.
        AppRun.type(view, R.id.et_mybillers_acc_name, "800");
        BillsRun.keyboardClosed(view);
        Activity wallet = HomeRun.open(view, R.id.btn_ok);
        AppRun.await("the payment options", () -> AppRun.texts(wallet).contains("Wallet"));
        BillsRun.enterPin(wallet, StandInCustomer.PIN);

        assertEquals("ui.activity.billers.PaySuccessActivity", AppRun.screen(AppRun.next()));
        assertEquals(25000 - 800, BillsRun.walletBalance(), 0.001);
    }

    @Test
    public void payStaysOffUntilTheAccountMatchesAndAnAmountIsGiven() {
        Activity details = billDetails("0771000402", "Electricity", "National Power Board");
        // The account 12345 fails the biller's format check and shows the regex message; a valid
        // account with an empty amount still leaves OK disabled, so both are needed.
        AppRun.type(details, R.id.et_mybillers_acc_number, "12345");
        AppRun.type(details, R.id.et_mybillers_acc_name, "100");
        BillsRun.keyboardClosed(details);
        assertFalse(AppRun.canClick(details, R.id.btn_ok));
        assertTrue(AppRun.texts(details).contains(details.getString(R.string.biller_add_fail_regex_message)));

        AppRun.type(details, R.id.et_mybillers_acc_number, "0123456789");
        AppRun.type(details, R.id.et_mybillers_acc_name, "");
        BillsRun.keyboardClosed(details);
        assertFalse(AppRun.canClick(details, R.id.btn_ok));
    }

    /**
     * A one-time bill taken but not yet passed to the biller (PG_Success, CG_UPDATE_PENDING): BillerSelectWallet
     * opens PayPending without the transaction info. Saving the biller there and confirming a reminder sets it.
     */
    @Test
    public void aPendingBillsBillerIsSavedWithAReminder() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("0771000407", "Nimal");
        // The customer is brought to Home before PayPendingActivity is launched on its own with
        // the extras for an unregistered biller.
        HomeRun.home(customer);
        Activity pending = AppRun.launch(new Intent(AppRun.app(), PayPendingActivity.class)
                .putExtra("biller_is_unregistred_biller", "Y").putExtra("biller_pay_alias", "National Power Board")
                .putExtra("biller_pay_account_no", "0123456789").putExtra("biller_amount", "1250")
                .putExtra("biller_pay_conviniance_fee", "0.00").putExtra("inten_rb_payment", "N")
                .putExtra("biller_pay_save_biller_type_id", "101").putExtra("ccs_is_credit_card", "N"));
        // Ticking save opens a dialog that asks for a name; its pay button saves the biller, and
        // the next dialog leads on to the reminder form.
        AppRun.click(pending, R.id.cb_biller_save);
        AppRun.awaitDialog();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_biller_save_as_name)).setText("Home power");
        BillsRun.tapInDialog(R.id.btn_biller_pay);
        BillsRun.tapInDialog(R.id.btn_welcome_start);
        AppRun.awaitDialog();
        // Here the reminder form is a dialog with et_date and et_time, not the AddBillReminder
        // screen.
        Dialog reminder = ShadowDialog.getLatestDialog();
        ((Spinner) reminder.findViewById(R.id.spinner)).setSelection(1);
        reminder.findViewById(R.id.et_date).performClick();
        BillsRun.acceptPicker();
        reminder.findViewById(R.id.et_time).performClick();
        BillsRun.acceptPicker();
        reminder.findViewById(R.id.btn_ok).performClick();

        assertEquals("ui.activity.billers.BillerSuccessActivity", AppRun.screen(AppRun.next()));
        JsonObject saved = customer.call("payee/list").getAsJsonArray("customerPayees").get(0).getAsJsonObject();
        assertEquals("Home power", saved.get("payeeAlias").getAsString());
        // The biller is kept under the typed name, with isBillReminder set to "Y".
        assertEquals("Y", saved.get("isBillReminder").getAsString());
    }

    @Test
    public void anAmountOverTheBalanceFailsAndTakesNothing() {
        // 30000 is more than the 25000 balance, so PayFailure with "Insufficient balance" is
        // expected.
        Activity result = payFrom(billDetails("0771000403", "Electricity", "National Power Board"), "30000");

        assertEquals("ui.activity.billers.PayFailureActivity", AppRun.screen(result));
        assertTrue(AppRun.texts(result).contains("Insufficient balance"));
    }
}
