/*
 * Changes the password through three screens, current, new and confirm, each using
 * et_fog_password_old as its input. It then logs out and checks that the old password is refused
 * and the new one logs in.
 */
package com.syrovex.digital.payApp.settings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syrovex.digital.payApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.StandInCustomer;

/** Change the login password from the profile; the next login takes only the new one. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Test
    public void nextLoginNeedsTheNewPassword() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("Sunil");
        Activity home = HomeRun.login(customer.mobile);
        Activity profile = HomeRun.open(home, R.id.imgBtn_nav_profile);

        Activity current = HomeRun.open(profile, R.id.lin_lay_pw);
        AppRun.type(current, R.id.et_fog_password_old, HomeRun.PASSWORD);
        Activity fresh = HomeRun.open(current, R.id.btn_next);
        AppRun.type(fresh, R.id.et_fog_password_old, "Better#456");
        Activity confirm = HomeRun.open(fresh, R.id.btn_next);
        AppRun.type(confirm, R.id.et_fog_password_old, "Better#456");
        Activity done = HomeRun.open(confirm, R.id.btn_next);
        assertEquals("ui.activity.settings.ChangePwdSuccessfulActivity", AppRun.screen(done));

        // Logged out, the old password is refused (one of the stand-in's five tries used), the new one logs in.
        Activity login = HomeRun.open(home, R.id.btn_log_out);
        AppRun.type(login, R.id.et_mobile, customer.mobile.substring(1));
        AppRun.type(login, R.id.et_password, HomeRun.PASSWORD);
        AppRun.click(login, R.id.btn_login);
        HomeRun.grantPermissions(login);
        // One wrong password leaves 4 tries, shown through the attempt-count resource formatted
        // with that number.
        assertEquals(login.getString(R.string.login_incorrect_txt3, "4"), HomeRun.dialogText(R.id.tv_attempt_count));
        AppRun.closeDialog();
        // logIn types the mobile and the new password on the same login screen and returns the
        // following activity, which must be Home.
        assertEquals("ui.activity.home.HomeActivity", AppRun.screen(HomeRun.logIn(login, customer.mobile, "Better#456")));
    }
}
