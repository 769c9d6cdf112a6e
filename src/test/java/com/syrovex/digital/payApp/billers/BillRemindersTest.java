/*
 * Drives bill reminders in Robolectric: setting, editing and deleting one from ViewBiller, and
 * paying a bill from a due reminder's notification. Each customer first gets one saved biller
 * through ManageBillersTest.viewBiller, so payee() reads that biller as the first and only entry
 * of the backend's payee list. fillReminder fills the add and edit forms in the same way, and only
 * the frequency position changes between calls.
 */
package com.syrovex.digital.payApp.billers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AppRun;
import testsupport.BillsRun;
import testsupport.HomeRun;
import testsupport.StandInCustomer;
import testsupport.WalletRun;

/**
 * Bill reminders. ViewBiller -> "Add bill reminder" (AddBillReminder: frequency, date,
 * time) -> set; ViewBiller's menu edits or deletes it; the stand-in keeps the reminder. A due
 * reminder's notification opens ViewBiller, which pays the bill.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BillRemindersTest {

    private static JsonObject payee() {
        // Each test's customer has only the biller added by viewBiller, so entry 0 is that biller.
        return WalletRun.call("payee/list").getAsJsonArray("customerPayees").get(0).getAsJsonObject();
    }

    /** Picks the frequency at this position, today's date and the current time, then OK. */
    private static void fillReminder(Activity reminder, int frequency) {
        ((Spinner) reminder.findViewById(R.id.spinner)).setSelection(frequency);
        // The main thread is idled after the spinner change, and only then are the date and time
        // pickers opened and accepted as they stand.
        AppRun.idle();
        AppRun.click(reminder, R.id.et_remind_date);
        BillsRun.acceptPicker();
        AppRun.click(reminder, R.id.et_remind_time);
        BillsRun.acceptPicker();
        AppRun.click(reminder, R.id.btn_ok);
    }

    @Test
    public void setsEditsAndDeletesAReminder() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("0771000701", "Nimal");
        Activity view = ManageBillersTest.viewBiller(customer);
        Activity reminder = HomeRun.open(view, R.id.tv_add_bill_reminder);
        // OK stays disabled until the form is filled.
        assertFalse(AppRun.canClick(reminder, R.id.btn_ok));
        fillReminder(reminder, 1);
        BillsRun.tapInDialog(R.id.btn_welcome_start);
        AppRun.await("the reminder screen closed", reminder::isFinishing);
        // The closed reminder screen's result is handed to ViewBiller, and then the backend is
        // read.
        AppRun.returnResult(view, reminder);
        // Position 1 is saved first and then edited to position 3; the test checks only that the
        // two stored frequency values differ, not what they are.
        String daily = payee().getAsJsonObject("customerBillReminderDto").get("frequency").getAsString();

        AppRun.click(view, R.id.img_btn_nav_menu_right);
        BillsRun.tapMenuItem(view.getString(R.string.bill_reminder_view_edit));
        Activity edit = AppRun.next();
        fillReminder(edit, 3);
        BillsRun.tapInDialog(R.id.btn_welcome_start);
        AppRun.await("the edit screen closed", edit::isFinishing);
        AppRun.returnResult(view, edit);
        String monthly = payee().getAsJsonObject("customerBillReminderDto").get("frequency").getAsString();
        assertFalse(daily.equals(monthly));

        AppRun.click(view, R.id.img_btn_nav_menu_right);
        BillsRun.tapMenuItem(view.getString(R.string.bill_reminder_view_delete));
        BillsRun.tapInDialog(R.id.btn_confirm_yes);
        // Deletion is complete once isBillReminder reads "N", and then the customerBillReminderDto
        // object must be gone from the payee.
        AppRun.await("the reminder deleted", () -> "N".equals(payee().get("isBillReminder").getAsString()));
        assertEquals(false, payee().has("customerBillReminderDto"));
    }

    @Test
    public void paysFromTheReminderNotification() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("0771000702", "Nimal");
        Activity view = ManageBillersTest.viewBiller(customer);
        Activity reminder = HomeRun.open(view, R.id.tv_add_bill_reminder);
        fillReminder(reminder, 1);
        BillsRun.tapInDialog(R.id.btn_welcome_start);

        // The reminder was set for today at the current time, so its notification, titled "Bill
        // reminder", can be opened right away.
        Activity due = BillsRun.openNotification("Bill reminder");
        assertEquals("ui.activity.billers.ViewBillerActivity", AppRun.screen(due));
        AppRun.type(due, R.id.et_mybillers_acc_name, "640");
        BillsRun.keyboardClosed(due);
        Activity wallet = HomeRun.open(due, R.id.btn_ok);
        AppRun.await("the payment options", () -> AppRun.texts(wallet).contains("Wallet"));
        BillsRun.enterPin(wallet, StandInCustomer.PIN);

        assertEquals("ui.activity.billers.PaySuccessActivity", AppRun.screen(AppRun.next()));
        // The 640 paid leaves 25000 - 640 = 24360.
        assertEquals(25000 - 640, BillsRun.walletBalance(), 0.001);
    }
}
