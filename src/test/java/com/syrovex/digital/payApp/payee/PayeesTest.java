/*
 * Drives the payee screens under Robolectric: each test signs up a new StandInCustomer, logs in
 * through HomeRun and walks from one screen to the next with HomeRun.open and AppRun.next, then
 * checks both what the screens show and the "beneficiaries" records that BackendServer holds for
 * that mobile. HomeRun.start runs before every test. The add flow is shared through fillNewPayee.
 * Detail-screen menu entries go through menu, which returns the started screen, or null when the
 * entry opens only a dialog. Screens that return a result are handed back with
 * AppRun.returnResult, child to parent, before the parent is used again.
 */
package com.syrovex.digital.payApp.payee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;

/** Save a new payee, and manage payees (transfers made to a payee). */
@RunWith(RobolectricTestRunner.class)
public class PayeesTest {

    @Before
    public void start() {
        // Runs before each test, so every test starts from the state HomeRun.start sets up rather
        // than from an earlier test's screens.
        HomeRun.start();
    }

    /** Home -> Manage payees -> add: bank, account, name, nickname -> PIN -> success; the list shows it. */
    @Test
    public void savedPayeeIsListed() {
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        // The customer is created first and then logged in with its own mobile, so the held
        // records read later belong to this customer only.
        Activity payees = HomeRun.open(HomeRun.login(me.mobile), R.id.btn_manage_payee);
        Activity add = HomeRun.open(payees, R.id.floatingActionButton);
        fillNewPayee(add, "Kamal");
        Activity pin = HomeRun.open(add, R.id.btn_next);
        PayRun.pin(pin, StandInCustomer.PIN);
        Activity success = AppRun.next();
        assertEquals("ui.activity.payee.AddNewPayeeSuccessActivity", AppRun.screen(success));

        // The saved payee is checked in the backend's held records, not only on screen. Exactly
        // one record must exist, with the account number typed by fillNewPayee.
        List<JsonObject> saved = BackendServer.held(me.mobile, "beneficiaries");
        assertEquals(1, saved.size());
        assertEquals("2000123456", saved.get(0).get("accountNumber").getAsString());

        // The result is passed back one screen at a time, from success to PIN to add to the list.
        // The test then ends by tapping "Kamal" on the payees list.
        AppRun.click(success, R.id.btn_ok);
        AppRun.returnResult(pin, success);
        AppRun.returnResult(add, pin);
        AppRun.returnResult(payees, add);
        PayRun.tap(payees, "Kamal");
    }

    /**
     * HNB looks the account's name up; Add stays off until bank, account number and name are set; a
     * bad e-mail keeps it off; a wrong PIN saves nothing.
     */
    @Test
    public void newPayeeChecks() {
        StandInCustomer me = StandInCustomer.signUp("Sunil");
        Activity payees = HomeRun.open(HomeRun.login(me.mobile), R.id.btn_manage_payee);
        Activity add = HomeRun.open(payees, R.id.floatingActionButton);
        // Next starts disabled on an empty form.
        assertFalse(AppRun.canClick(add, R.id.btn_next));
        // at HNB the account's name is looked up once its number is typed
        StandInCustomer holder = StandInCustomer.signUp("Kasun");
        Activity banks = HomeRun.open(add, R.id.et_bank_name);
        PayRun.tap(banks, "HNB");
        AppRun.returnResult(add, banks);
        // Focus is put on the account field before typing and then moved to the nickname field.
        // The name look-up is awaited only after focus has left the account field.
        add.findViewById(R.id.et_acc_no).requestFocus();
        AppRun.type(add, R.id.et_acc_no, BackendServer.held(holder.mobile, "wallet").get(0).get("accountNumber").getAsString());
        add.findViewById(R.id.et_nickname).requestFocus();
        PayRun.later();
        AppRun.await("the account's name", () -> "Kasun Perera".equals(((TextView) add.findViewById(R.id.et_acc_name)).getText().toString()));
        // fillNewPayee then switches to the second bank and overwrites account, name and nickname,
        // so the later steps use that bank's data.
        fillNewPayee(add, "Kamal");
        AppRun.type(add, R.id.et_email, "not-an-email");
        assertFalse(AppRun.canClick(add, R.id.btn_next));
        // The e-mail is cleared again so that Next can open the PIN screen.
        AppRun.type(add, R.id.et_email, "");

        Activity pin = HomeRun.open(add, R.id.btn_next);
        // A wrong PIN is entered. After the dialog appears, no payee has been saved.
        PayRun.pin(pin, "9999");
        AppRun.awaitDialog("2");
        assertTrue(BackendServer.held(me.mobile, "beneficiaries").isEmpty());
    }

    /**
     * A saved payee with one transfer: details, its transfers and their detail, edit the nickname,
     * then remove it; another is swiped off the list and deleted.
     */
    @Test
    public void managePayee() {
        StandInCustomer me = StandInCustomer.signUp("Ruwan");
        // Both payees and the transfer are created by direct backend calls, so the UI part of the
        // test starts from a list that already holds data.
        JsonObject payee = me.call("digital/layer/beneficiary/add", "accountNumber", "3000555111", "accountName", "Saman Kumara",
                "nickname", "Saman", "bankId", "2", "pin", StandInCustomer.PIN).getAsJsonObject("beneficiary");
        String id = payee.get("beneficiaryId").getAsString();
        // A transfer takes two calls: initiate returns a transferId, and proceed confirms it with
        // the PIN.
        String transfer = me.call("digital/layer/transfer/initiate", "beneficiaryId", id, "amount", "750",
                "senderRemarks", "rent", "beneficiaryRemarks", "rent").get("transferId").getAsString();
        me.call("digital/layer/transfer/proceed", "transferId", transfer, "pin", StandInCustomer.PIN);
        me.call("digital/layer/beneficiary/add", "accountNumber", "3000555222", "accountName", "Nuwan Silva",
                "nickname", "Nuwan", "bankId", "2", "pin", StandInCustomer.PIN);

        Activity payees = HomeRun.open(HomeRun.login(me.mobile), R.id.btn_manage_payee);
        // Swiping "Nuwan" left and confirming the delete dialog removes it. The test waits until
        // the name is gone from the view tree and then expects one held record.
        PayRun.swipeLeft(payees, "Nuwan");
        PayRun.tapDialog(R.id.btn_billers_delete);
        AppRun.await("the swiped payee to go", () -> PayRun.find(payees.getWindow().getDecorView(), "Nuwan") == null);
        assertEquals(1, BackendServer.held(me.mobile, "beneficiaries").size());
        PayRun.tap(payees, "Saman");
        Activity details = AppRun.next();
        assertTrue(AppRun.texts(details).contains("3000555111"));

        Activity history = menu(details, "Transaction History");
        PayRun.tap(history, "LKR 750.00");
        Activity txn = AppRun.next();
        assertTrue(AppRun.texts(txn).contains("LKR 750.00"));
        // Both screens are finished so that details is in front again for the next menu entry.
        txn.finish();
        history.finish();

        Activity edit = menu(details, "Edit Payee");
        // Edit starts with Next disabled and enables it only after the nickname changes.
        assertFalse(AppRun.canClick(edit, R.id.btn_next));
        AppRun.type(edit, R.id.et_nickname, "Saman K");
        Activity edited = HomeRun.open(edit, R.id.btn_next);
        assertEquals("ui.activity.payee.EditPayeeSuccessActivity", AppRun.screen(edited));
        // The held record stores the edited name under "nickName".
        assertEquals("Saman K", BackendServer.held(me.mobile, "beneficiaries").get(0).get("nickName").getAsString());

        // "Remove Payee" opens a confirmation dialog, not a screen, so menu returns null here.
        menu(details, "Remove Payee");
        PayRun.tapDialog(R.id.btn_remove);
        Activity removed = AppRun.next();
        assertEquals("ui.activity.payee.RemovePayeeSuccessActivity", AppRun.screen(removed));
        assertTrue(BackendServer.held(me.mobile, "beneficiaries").isEmpty());
    }

    /** Picks the second bank (no name look-up there) and types account, name and nickname. */
    private static void fillNewPayee(Activity add, String nickname) {
        Activity banks = HomeRun.open(add, R.id.et_bank_name);
        PayRun.tap(banks, "Lotus Bank PLC");
        AppRun.returnResult(add, banks);
        AppRun.type(add, R.id.et_acc_no, "2000123456");
        AppRun.type(add, R.id.et_acc_name, "Kamal Silva");
        AppRun.type(add, R.id.et_nickname, nickname);
    }

    /** Picks the entry in the screen's menu; returns the screen it opens, if it opens one. */
    private static Activity menu(Activity screen, String entry) {
        PayRun.menu(screen, R.id.img_btn_nav_menu_right, entry);
        // Only "Remove Payee" returns null. Any other entry returns the next started screen, for
        // example the edit screen for "Edit Payee".
        return "Remove Payee".equals(entry) ? null : AppRun.next();
    }
}
