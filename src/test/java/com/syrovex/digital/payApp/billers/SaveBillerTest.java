/*
 * Drives saving a biller in Robolectric from My billers' "+" and checks what the backend stores,
 * read as the first entry of payee/list. addBillerDetails logs in, opens My billers and AddBiller,
 * taps the named biller and returns the details screen. Other tests cover the biller search count,
 * a reference the biller rejects, and a credit card whose bank must be found before a name can be
 * typed.
 */
package com.syrovex.digital.payApp.billers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AppRun;
import testsupport.BillsRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;
import testsupport.WalletRun;

/**
 * Save a biller. Home -> Billers -> My billers -> "+" -> AddBiller (pick the biller) ->
 * AddBillerDetails (account and alias; for a credit card, the card number, whose bank the stand-in
 * must know, and then a name) -> saved, and My billers lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SaveBillerTest {

    /** Home -> Billers -> My billers -> "+" -> the biller: the screen that takes the account. */
    private static Activity addBillerDetails(StandInCustomer customer, String biller) {
        Activity billers = HomeRun.open(HomeRun.login(customer.mobile), R.id.btn_billers);
        ((TabLayout) billers.findViewById(R.id.tabLayout_billers)).getTabAt(1).select();
        AppRun.idle();
        // fbtn_add_biiler opens AddBiller, where tapping a biller opens its details screen.
        Activity addBiller = HomeRun.open(billers, R.id.fbtn_add_biiler);
        PayRun.tap(addBiller, biller);
        return AppRun.next();
    }

    @Test
    public void savesABillerAndListsIt() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("0771000501", "Nimal");
        Activity details = addBillerDetails(customer, "City Lights Ltd");
        // On this screen the account goes in et_mybillers_acc_name and the alias in
        // et_mybillers_acc_number.
        AppRun.type(details, R.id.et_mybillers_acc_name, "12345678");
        AppRun.type(details, R.id.et_mybillers_acc_number, "Home lights");
        BillsRun.keyboardClosed(details);
        AppRun.click(details, R.id.btn_ok);
        // The dialog that follows saving is declined, and then My billers opens with its own
        // dialog to dismiss.
        BillsRun.tapInDialog(R.id.btn_decline);
        Activity myBillers = AppRun.next();
        BillsRun.tapInDialog(R.id.btn_ok);

        PayRun.tap(myBillers, "Home lights");
        JsonObject saved = WalletRun.call("payee/list").getAsJsonArray("customerPayees").get(0).getAsJsonObject();
        assertEquals("12345678", saved.get("payeeAccountNo").getAsString());
        assertEquals("Home lights", saved.get("payeeAlias").getAsString());
    }

    @Test
    public void aBillerSearchCountsTheBillersFound() {
        HomeRun.start();
        Activity billers = HomeRun.open(HomeRun.login(StandInCustomer.signUp("0771000504", "Nimal").mobile), R.id.btn_billers);
        ((TabLayout) billers.findViewById(R.id.tabLayout_billers)).getTabAt(1).select();
        AppRun.idle();
        Activity addBiller = HomeRun.open(billers, R.id.fbtn_add_biiler);
        // the whole list (seven billers) is in, and the next-page request its scrolling sent has come back
        RecyclerView list = addBiller.findViewById(R.id.rv_billers);
        AppRun.await("the billers", () -> AppRun.texts(addBiller).contains("City Lights Ltd"));
        PayRun.later();
        // The list is complete when it holds 7 billers.
        AppRun.await("the last page", () -> list.getAdapter().getItemCount() == 7);
        EditText search = addBiller.findViewById(R.id.et_add_billers_search);
        // The search is sent with the keyboard's Done action, and the field's text is rewritten to
        // show a count.
        search.setText("Board");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        PayRun.later();
        AppRun.await("the search answered", () -> search.getText().toString().startsWith("Board ("));
        // 2 of the 7 billers match "Board".
        assertEquals("Board (2 results)", search.getText().toString());
    }

    @Test
    public void aReferenceTheBillerRejectsIsNotSubmitted() {
        HomeRun.start();
        Activity details = addBillerDetails(StandInCustomer.signUp("0771000502", "Nimal"), "City Lights Ltd");
        // The same biller that took 12345678 above refuses 1234.
        AppRun.type(details, R.id.et_mybillers_acc_name, "1234");
        AppRun.type(details, R.id.et_mybillers_acc_number, "Home lights");
        BillsRun.keyboardClosed(details);

        assertFalse(AppRun.canClick(details, R.id.btn_ok));
        assertTrue(AppRun.texts(details).contains(details.getString(R.string.biller_add_fail_regex_message)));
    }

    @Test
    public void savesACreditCardOnceItsBankIsKnown() {
        HomeRun.start();
        Activity details = addBillerDetails(StandInCustomer.signUp("0771000503", "Nimal"), "Other Bank Card");
        // The card number field is the et_mybillers_acc_name inside credit_card_settlemnet_view,
        // and its text is set directly.
        TextView cardNo = details.findViewById(R.id.credit_card_settlemnet_view).findViewById(R.id.et_mybillers_acc_name);
        cardNo.setText("9999888877776666");
        BillsRun.keyboardClosed(details);
        // A card number whose bank is not found brings a dialog, and the name field et_card_number
        // stays unfocusable.
        assertTrue(AppRun.awaitDialog().contains("The card is not recognised"));
        AppRun.closeDialog();
        assertFalse(details.findViewById(R.id.et_card_number).isFocusable());

        cardNo.setText("5222221234567890");
        BillsRun.keyboardClosed(details);
        // Once the bank is found, et_card_number becomes focusable and takes the card's name.
        AppRun.await("the card's bank known", () -> details.findViewById(R.id.et_card_number).isFocusable());
        AppRun.type(details, R.id.et_card_number, "Lotus card");
        BillsRun.keyboardClosed(details);
        AppRun.click(details, R.id.btn_ok);
        BillsRun.tapInDialog(R.id.btn_decline);

        JsonObject saved = WalletRun.call("payee/list").getAsJsonArray("customerPayees").get(0).getAsJsonObject();
        // The saved card has payee type 902, the card number as its account and the typed name as
        // its alias.
        assertEquals("902", saved.get("payeeTypeId").getAsString());
        assertEquals("5222221234567890", saved.get("payeeAccountNo").getAsString());
        assertEquals("Lotus card", saved.get("payeeAlias").getAsString());
    }
}
