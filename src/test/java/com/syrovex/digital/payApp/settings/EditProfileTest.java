/*
 * Edits name, email, gender and date of birth from the profile, each on its own screen. On each
 * screen the input uses the id et_fog_password_old: a text field, a spinner, or a field that opens
 * a date picker. save taps update, waits for the backend's success dialog, confirms it and passes
 * the edit screen's result back to the profile, which is how the profile's texts get the new
 * values. @Before creates a fresh customer and profile screen for each test.
 */
package com.syrovex.digital.payApp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.Spinner;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.StandInCustomer;

/** Name, date of birth, email and gender are edited from the profile, which shows the stand-in's new values. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    /**
     * The screen every edit returns its result to and every text assertion reads.
     */
    private Activity profile;
    private StandInCustomer customer;

    @Before
    public void profile() {
        HomeRun.start();
        customer = StandInCustomer.signUp("Amal");
        profile = HomeRun.open(HomeRun.login(customer.mobile), R.id.imgBtn_nav_profile);
    }

    @Test
    public void editedDetailsShowOnTheProfile() {
        // Home opens the profile with the customer customer/view sends
        assertEquals("19" + customer.mobile.substring(2) + "12", text(R.id.tv_user_nic_passport));
        Activity name = HomeRun.open(profile, R.id.lin_lay_name);
        AppRun.type(name, R.id.et_fog_password_old, "Amal Silva");
        save(name, R.id.btn_udpate);

        Activity email = HomeRun.open(profile, R.id.lin_lay_email);
        AppRun.type(email, R.id.et_fog_password_old, "amal@example.com");
        save(email, R.id.btn_udpate);

        Activity gender = HomeRun.open(profile, R.id.lin_lay_gender);
        ((Spinner) gender.findViewById(R.id.et_fog_password_old)).setSelection(1);
        // Index 1 of the gender spinner is Male, as the last assertion shows; idle lets the
        // selection take effect before saving.
        AppRun.idle();
        save(gender, R.id.btn_update);

        Activity dob = HomeRun.open(profile, R.id.lin_lay_dob);
        AppRun.click(dob, R.id.et_fog_password_old);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May and the profile shows 05/17/1990.
        picker.updateDate(1990, 4, 17);
        // Only the positive button writes the picked date into the field before it is saved.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        save(dob, R.id.btn_udpate);

        assertEquals("Amal Silva", text(R.id.tv_profile_user_name));
        assertEquals("amal@example.com", text(R.id.tv_user_email));
        assertEquals("Male", text(R.id.tv_user_gender));
        assertEquals("05/17/1990", text(R.id.tv_user_dob));
    }

    @Test
    public void invalidEmailCannotBeSaved() {
        Activity email = HomeRun.open(profile, R.id.lin_lay_email);
        AppRun.type(email, R.id.et_fog_password_old, "amal@example");
        assertFalse(email.findViewById(R.id.btn_udpate).isClickable());
    }

    /** The name and referral screens hide the header's cancel (back) button and keep its close button, which closes them. */
    @Test
    public void nameScreenClosesFromTheHeader() {
        // Each screen is opened from the same profile and closed before the next one opens.
        for (int row : new int[] {R.id.lin_lay_name, R.id.lin_lay_ref}) {
            Activity screen = HomeRun.open(profile, row);
            assertFalse(screen.findViewById(R.id.img_btn_nav_back).isShown());
            assertTrue(screen.findViewById(R.id.img_btn_nav_close).isShown());
            AppRun.click(screen, R.id.img_btn_nav_close);
            // isFinishing is checked right after the click: the close button finishes the screen.
            assertTrue(screen.isFinishing());
        }
    }

    /** Saves, confirms the stand-in's success message, and hands the updated customer back to the profile. */
    private void save(Activity edit, int button) {
        HomeRun.tap(edit, button);
        // Waits for a dialog that has the go button and is showing, because right after the tap
        // getLatestDialog may still be null or an earlier dialog.
        AppRun.await("the stand-in's reply", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_profile_edit_go) != null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_profile_edit_go).performClick();
        AppRun.idle();
        // Delivers the edit screen's result to the profile, so the profile's texts take the
        // updated customer.
        AppRun.returnResult(profile, edit);
    }

    private String text(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }
}
