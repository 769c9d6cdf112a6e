/*
 * Opens the dispute form from a paid transaction's details and checks two things. Sending a
 * comment creates one dispute at BackendServer with the chosen category and text, and the detail
 * screen then opens. The OK button is clickable only while the comment is non-empty. The @Before
 * method pays, waits for the payment's reference in history, opens its details, picks "Open a
 * dispute" from the overflow popup and selects a category. It leaves the form dialog in the field
 * that both tests use.
 */
package com.syrovex.digital.payApp.dispute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Spinner;
import android.widget.TextView;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.dispute.DisputeDetailActivity;
import com.syrovex.digital.payApp.ui.activity.history.TxnHistoryDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.ListRows;
import testsupport.PayRun;
import testsupport.StandInCustomer;

/**
 * From a QR payment's details (Home -> history -> the payment) the customer opens a
 * dispute with a category and a comment; the stand-in holds it and the dispute's detail opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RaiseDisputeTest {
    private StandInCustomer me;
    private Activity details;
    /**
     * The dispute dialog, taken once the latest dialog contains the remark field; both tests type
     * into it and read its OK button.
     */
    private Dialog form;

    @Before
    public void openTheDisputeForm() {
        HomeRun.start();
        me = StandInCustomer.signUp("Nimal");
        me.call("pay/otc", "merchantId", "M1", "amount", "800", "pin", StandInCustomer.PIN);
        // The reference comes from the history API, so the test can wait for that exact text on
        // screen and tap the row labelled "Ref no: " followed by it.
        String ref = me.call("transaction/history").getAsJsonArray("transactionList").get(0).getAsJsonObject()
                .get("txnReference").getAsString();
        Activity history = HomeRun.open(HomeRun.home(me), R.id.btn_transaction);
        AppRun.await("the payment", () -> AppRun.texts(history).contains(ref));
        ListRows.tap(history.findViewById(R.id.recycler_view_history), "Ref no: " + ref, R.id.view_clickable);
        details = AppRun.next();
        assertTrue(details instanceof TxnHistoryDetailsActivity);

        AppRun.click(details, R.id.img_btn_nav_menu_right);
        // The overflow menu opens as a popup window, not a dialog, so it is reached through the
        // application shadow's latest popup.
        PayRun.find(shadowOf(AppRun.app()).getLatestPopupWindow().getContentView(), "Open a dispute").performClick();
        // Requiring the remark field skips any earlier latest dialog that lacks it.
        AppRun.await("the dispute form", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_remark) != null);
        form = ShadowDialog.getLatestDialog();
        ((Spinner) form.findViewById(R.id.spinner_filter)).setSelection(2);
        AppRun.idle();
    }

    /**
     * Reads the customer's disputes straight from BackendServer, whatever the screens show.
     */
    private JsonArray disputesAtStandIn() {
        return me.call("digital/layer/transaction/dispute/request/list").getAsJsonArray("customerDisputeRequestList");
    }

    @Test
    public void disputeIsRaisedAndItsDetailOpens() {
        ((TextView) form.findViewById(R.id.et_remark)).setText("Charged but the shop says unpaid");
        AppRun.idle();
        form.findViewById(R.id.btn_ok).performClick();
        // Waits for exactly one dispute; a second submission would keep the count from ever being
        // 1.
        AppRun.await("the dispute at the stand-in", () -> disputesAtStandIn().size() == 1);
        JsonObject dispute = disputesAtStandIn().get(0).getAsJsonObject();
        assertEquals("Charged twice", dispute.getAsJsonObject("initTypeDisputeCategory").get("name").getAsString());
        assertEquals("Charged but the shop says unpaid", dispute.get("remark").getAsString());

        // After sending, a newer dialog with the status link becomes the latest one, and tapping
        // that link opens the dispute's detail.
        AppRun.await("the raised notice", () -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_View_Status) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_View_Status).performClick();
        Activity detail = AppRun.next();
        assertTrue(detail instanceof DisputeDetailActivity);
        String shown = AppRun.texts(detail);
        assertTrue(shown, shown.contains("Green Grocer") && shown.contains("Charged twice"));
    }

    @Test
    public void emptyCommentCannotBeSent() {
        // The button is checked empty, then filled, then empty again, with an idle after each text
        // change. The final size check confirms that none of these states sent anything.
        assertFalse(form.findViewById(R.id.btn_ok).isClickable());
        ((TextView) form.findViewById(R.id.et_remark)).setText("Wrong amount");
        AppRun.idle();
        assertTrue(form.findViewById(R.id.btn_ok).isClickable());
        ((TextView) form.findViewById(R.id.et_remark)).setText("");
        AppRun.idle();
        assertFalse(form.findViewById(R.id.btn_ok).isClickable());
        assertEquals(0, disputesAtStandIn().size());
    }
}
