/*
 * Walks a signed-up customer through the full-account upgrade that starts from Home and checks the
 * request the backend stores. The Before method signs up and logs in, leaving a fresh Home for
 * each test. step2 repeats the start both tests share: occupation, date of birth, and an email
 * submitted with the Done action, so it is checked against the backend before any Next. photo
 * answers each photo chooser with a small in-memory bitmap. The main test then goes through steps
 * 3 to 7 and the closing dialog back to Home, and the other expects an email already on another
 * customer's record to be refused.
 */
package com.syrovex.digital.payApp.digitalOnboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;

import stubs.backend.BackendServer;

/** From Home's full-account card through the seven onboarding steps; the stand-in holds the request. */
@RunWith(RobolectricTestRunner.class)
public class KycUpgradeTest {
    /**
     * Set fresh in the Before method, so each test gets its own customer and Home screen.
     */
    private StandInCustomer customer;
    private Activity home;

    @Before
    public void home() {
        HomeRun.start();
        customer = StandInCustomer.signUp("Dilani");
        home = HomeRun.login(customer.mobile);
    }

    /** Step 1 from Home's card, then the email (checked with the stand-in) and the date of birth of step 2. */
    private Activity step2(String email) {
        PayRun.tap(home, "Open a full account");
        Activity step1 = AppRun.next();
        AppRun.type(step1, R.id.et_job, "Teacher");
        Activity step2 = HomeRun.open(step1, R.id.btn_next);
        AppRun.click(step2, R.id.img_btn_date_selection);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so 4 is May, and the request later reads 1990-05-17.
        picker.updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.type(step2, R.id.et_email, email);
        ((EditText) step2.findViewById(R.id.et_email)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Idles after the Done action so the email check has finished before the caller looks for
        // dialogs.
        AppRun.idle();
        return step2;
    }

    @Test
    public void upgradeRequestReachesTheStandIn() throws InterruptedException {
        Activity step2 = step2("dilani@example.com");
        // An unused email must leave no error dialog before the test moves on to step 3.
        HomeRun.awaitNoDialog();
        Activity step3 = HomeRun.open(step2, R.id.btn_next);
        AppRun.type(step3, R.id.et_permanent_address, "12 Lake Road, Kandy");
        // Ticking same-address makes the permanent address typed above the communication address
        // sent in the request.
        AppRun.click(step3, R.id.cb_same_address);
        Activity step4 = HomeRun.open(step3, R.id.btn_next);
        photo(step4, R.id.ll_nic_front);
        photo(step4, R.id.ll_nic_back);
        Activity step5 = HomeRun.open(step4, R.id.btn_next);
        Activity step6 = HomeRun.open(step5, R.id.tv_skip);
        photo(step6, R.id.ll_selfie);
        Activity crop = AppRun.next();
        // The crop screen's confirm button is found by its label, and the crop result is then
        // handed back to step 6.
        PayRun.tap(crop, crop.getString(R.string.btn_confirm));
        AppRun.returnResult(step6, crop);
        Activity confirm = AppRun.next();
        Activity step7 = HomeRun.open(confirm, R.id.btn_welcome_goto_coupon);
        HomeRun.tap(step7, R.id.btn_next);
        // Reading the account reference confirms the closing dialog is showing before its button
        // is pressed.
        HomeRun.dialogText(R.id.tv_acc_ref);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_biller_pay).performClick();
        Activity homeAfter = AppRun.next();
        assertEquals("ui.activity.home.HomeActivity", AppRun.screen(homeAfter));
        // once the stand-in has answered the new Home's calls, the full-account card is gone
        BackendServer.awaitQuiet(500, 10000);
        AppRun.idle();
        assertFalse(AppRun.texts(homeAfter).contains("Open a full account"));

        List<JsonObject> requests = BackendServer.accountRequests(customer.mobile);
        assertEquals(1, requests.size());
        JsonObject request = requests.get(0);
        // All six values are joined into one string, so a mismatch shows them together. The count
        // of 3 matches the three photo steps above: the two NIC sides and the selfie.
        assertEquals("Teacher dilani@example.com 1990-05-17 12 Lake Road, Kandy NIC 3", request.get("occupation").getAsString()
                + " " + request.get("email").getAsString() + " " + request.get("dateOfBirth").getAsString()
                + " " + request.get("communicationAddress").getAsString() + " " + request.get("personalIdType").getAsString()
                + " " + request.getAsJsonArray("documentStringList").size());
    }

    @Test
    public void emailTheStandInKnowsIsRefused() {
        // Another customer saves this email first, so the server already holds it when step 2
        // submits it.
        StandInCustomer.signUp("Other").call("customer/update/kyc", "email", "taken@example.com");
        Activity step2 = step2("taken@example.com");
        assertEquals(step2.getString(R.string.invalid_email_already_exists, "taken@example.com"),
                HomeRun.dialogText(R.id.tv_dialog_desc));
    }

    /** Answers the photo chooser the view opens with a camera shot. */
    private static void photo(Activity activity, int id) {
        HomeRun.tap(activity, id);
        HomeRun.grantPermissions(activity);
        Intent chooser = shadowOf(AppRun.app()).getNextStartedActivity();
        // The 64x48 bitmap is filled with a single colour and returned under the data extra, the
        // key a camera capture uses for its thumbnail.
        Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        shot.eraseColor(0xff3366cc);
        // The result is delivered to the activity for the chooser intent it started, as the
        // camera's answer would be.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        AppRun.idle();
    }
}
