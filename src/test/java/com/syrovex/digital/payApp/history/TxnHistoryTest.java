/*
 * Robolectric tests of the transaction history screen, with PdfPages shadowing the PDF work a
 * receipt needs. The @Before method signs up two customers, makes me pay a fund request from
 * friend and a bill, reads both references back from the backend, opens history from Home and
 * waits for the bill's row. The fields billRef, requestRef and history are filled there and read
 * by both tests. filter drives the filter dialog and uses pickDate for the two dates; the tests
 * then check which references the list shows.
 */
package com.syrovex.digital.payApp.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Spinner;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.history.TxnHistoryActivity;
import com.syrovex.digital.payApp.ui.activity.history.TxnHistoryDetailsActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.requestMoney.GenerateRequestMoneyReceiptActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.ListRows;
import testsupport.PdfPages;
import testsupport.StandInCustomer;

/**
 * Home -> drawer -> transaction history lists what the customer paid (a bill, a friend's money
 * request), filters by type and dates, opens a transaction and shares its receipt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PdfPages.class)
public class TxnHistoryTest {
    /**
     * Reference of the BILL_PAYMENT row in me's history.
     */
    private String billRef;
    /**
     * Reference of the last non-bill row in me's history, which the later checks treat as the fund
     * request payment to friend.
     */
    private String requestRef;
    private Activity history;

    @Before
    public void customerWithPayments() {
        HomeRun.start();
        // as on a device, the public Download folder lies inside external storage (FileProvider's external-path)
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        StandInCustomer friend = StandInCustomer.signUp("Kamal");
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        // Friend asks me for 500; accepting with the PIN pays it, and the details screen later
        // shows it as "To Kamal Perera".
        String request = friend.call("request/fund/initiate", "receiverCustomerId", me.id, "amount", "500")
                .getAsJsonObject("fundRequestDto").get("customerFundRequestId").getAsString();
        me.call("request/fund/accept", "customerFundRequestId", request, "pin", StandInCustomer.PIN);
        // Bill payment of 1500 to payee type 101, listed under the biller's name in history.
        me.call("pay/bill", "payeeTypeId", "101", "payeeAccountNo", "0123456789", "amount", "1500", "pin", StandInCustomer.PIN);
        // Each row is sorted by its transactionType: the bill row sets billRef and any other row
        // overwrites requestRef.
        for (JsonElement e : me.call("transaction/history").getAsJsonArray("transactionList")) {
            JsonObject t = e.getAsJsonObject();
            if ("BILL_PAYMENT".equals(t.get("transactionType").getAsString())) {
                billRef = t.get("txnReference").getAsString();
            } else {
                requestRef = t.get("txnReference").getAsString();
            }
        }
        // History is opened only after both payments, so its first load already holds them.
        history = HomeRun.open(HomeRun.home(me), R.id.btn_transaction);
        assertTrue(history instanceof TxnHistoryActivity);
        AppRun.await("the history", () -> AppRun.texts(history).contains(billRef));
    }

    /** Opens the filter, picks the type at this position and, when given, the from/to day. */
    private void filter(int type, int[] from, int[] to) {
        // The right-down menu button opens the filter dialog, which the latest-dialog lookup then
        // returns.
        AppRun.click(history, R.id.img_btn_nav_menu_right_down);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner_filter)).setSelection(type);
        AppRun.idle();
        // From and to are set together: when from is null neither date is picked, and when from is
        // given to must be too.
        if (from != null) {
            pickDate(dialog.findViewById(R.id.et_year1), from);
            pickDate(dialog.findViewById(R.id.et_year2), to);
        }
        // The OK button must be clickable with the chosen values before it is pressed.
        assertTrue(dialog.findViewById(R.id.btn_ok).isClickable());
        dialog.findViewById(R.id.btn_ok).performClick();
        AppRun.idle();
    }

    /**
     * Taps a date field, sets the date picker it opens and confirms it with the positive button.
     */
    private static void pickDate(View field, int[] day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // day holds {year, month, day}, the month zero-based as DatePicker.updateDate and
        // Calendar.MONTH both count it.
        picker.updateDate(day[0], day[1], day[2]);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
    }

    @Test
    public void historyFiltersOpensAndSharesAReceipt() {
        assertTrue(AppRun.texts(history).contains(requestRef));
        // each row names the biller or the customer paid, and the amount charged
        assertTrue(AppRun.texts(history).contains("National Power Board\n"));
        assertTrue(AppRun.texts(history).contains("LKR 1,500.00"));
        // Spinner position 2 is the bill payment type: afterwards the request row goes and the
        // "Bill payments" label shows.
        filter(2, null, null);
        AppRun.await("the bill payments only", () -> !AppRun.texts(history).contains(requestRef));
        assertTrue(AppRun.texts(history).contains(billRef));
        assertTrue(AppRun.texts(history).contains("Bill payments"));
        // a bill payment's details offer its receipt but no share, which only some payments have
        ListRows.tap(history.findViewById(R.id.recycler_view_history), "Ref no: " + billRef, R.id.view_clickable);
        Activity bill = AppRun.next();
        AppRun.await("the bill's details", () -> AppRun.texts(bill).contains("LKR 1,500.00"));
        assertFalse(bill.findViewById(R.id.buttonShare).isShown());
        // Finishing the bill details leaves history in front again for the filter to be cleared.
        bill.finish();

        AppRun.click(history, R.id.img_btn_clear_filter);
        AppRun.await("all payments again", () -> AppRun.texts(history).contains(requestRef));
        ListRows.tap(history.findViewById(R.id.recycler_view_history), "Ref no: " + requestRef, R.id.view_clickable);
        Activity details = AppRun.next();
        assertTrue(details instanceof TxnHistoryDetailsActivity);
        assertTrue(AppRun.texts(details).contains("500.00"));
        assertTrue(AppRun.texts(details).contains("To\nKamal Perera"));

        // Share starts the receipt screen, which is read as the next activity once the media and
        // storage permissions are granted.
        AppRun.click(details, R.id.buttonShare);
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity receipt = AppRun.next();
        assertTrue(receipt instanceof GenerateRequestMoneyReceiptActivity);
        // The receipt screen finishes after it has written the PDF, and its result intent carries
        // the file path under "pdf_file_path".
        AppRun.await("the receipt file", receipt::isFinishing);
        String pdf = shadowOf(receipt).getResultIntent().getStringExtra("pdf_file_path");
        assertTrue(new File(pdf).length() > 0); // the receipt page was written
        // Handing the receipt's result back to details makes details start a chooser with the PDF.
        AppRun.returnResult(details, receipt);
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        // The shared stream's Uri must end with the file's name, so the chooser carries the file
        // written by the receipt screen.
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith(new File(pdf).getName()));
    }

    @Test
    public void dateRangeWithoutPaymentsShowsNone() {
        // Three days back, used as both from and to: if today is the 10th the range is the 7th to
        // the 7th, and the setup's payments, made today, fall outside it.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, -3);
        int[] before = {day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DATE)};
        // Type position 0 together with that one-day range.
        filter(0, before, before);
        AppRun.await("the empty history", () -> history.findViewById(R.id.lay_no_history).getVisibility() == View.VISIBLE);
        assertFalse(AppRun.texts(history).contains(billRef));
    }
}
