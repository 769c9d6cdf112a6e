/*
 * Tests giving a claimed coupon to a phone contact and checks each customer's claimed list to see
 * where the coupon ends up. contacts prepares every test the same way: it claims pack CP1 through
 * the API, grants contact access, opens My coupons, taps the coupon and opens the contact list
 * with the send button. DeviceContacts.install puts name and number pairs into the device contacts
 * before that list loads. A gift is confirmed with a swipe and then a PIN on the same screen,
 * after which the status screen names the recipient.
 */
package com.syrovex.digital.payApp.dealsCoupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.CouponTransferContactListActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.CouponTransferStatusActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.CounponTransferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;
import testsupport.DealsRun;
import testsupport.DeviceContacts;
import testsupport.HomeRun;
import testsupport.PayRun;
import testsupport.StandInCustomer;

/**
 * A claimed coupon is given to a contact who is a customer; it leaves the giver's coupons and
 * reaches theirs. One given to a number that is no customer's is held for it until it signs up. The
 * customer's own number is refused and the coupon stays, as it does for wrong PINs, the third of
 * which blocks the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class GiveCouponTest {

    private static Activity contacts(StandInCustomer me) {
        // Claimed through the API rather than the UI, so each test starts with exactly one claimed
        // coupon.
        me.call("loyalty/coupon/buy/free", "couponPackId", "CP1", "pin", StandInCustomer.PIN);
        // Granted before the contact list opens, because that list reads the device contacts.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity mine = HomeRun.open(DealsRun.open(me, 1), R.id.img_btn_my_coupons);
        // The claimed coupon's row is found by the pack end date shown on it.
        PayRun.tap(mine, "2027-12-31");
        Activity coupon = AppRun.next();
        Activity list = HomeRun.open(coupon, R.id.btn_coupon_send);
        assertTrue(list instanceof CouponTransferContactListActivity);
        return list;
    }

    @Test
    public void couponIsGivenToAContact() {
        HomeRun.start();
        StandInCustomer friend = StandInCustomer.signUp("Kamal");
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        // Two contacts are installed: Kamal's number belongs to a signed-up customer, and the
        // other number does not.
        DeviceContacts.install("Kamal Perera", friend.mobile, "Sunil Silva", "0779990001");
        Activity list = contacts(me);
        PayRun.tap(list, "Kamal Perera");
        Activity give = AppRun.next();
        assertTrue(give instanceof CounponTransferActivity);
        DealsRun.swipe(give, R.id.swipe_btn);
        PayRun.pin(give, StandInCustomer.PIN);
        Activity status = AppRun.next();
        assertTrue(status instanceof CouponTransferStatusActivity);
        assertEquals("The coupon was sent to Kamal Perera", ((TextView) status.findViewById(R.id.tv_success_message)).getText().toString());
        // The giver's count drops from 1 to 0 and Kamal's rises from 0 to 1.
        assertEquals(0, me.call("loyalty/coupon/claimed/list").getAsJsonArray("couponList").size());
        assertEquals(1, friend.call("loyalty/coupon/claimed/list").getAsJsonArray("couponList").size());
    }

    @Test
    public void aNumberThatIsNoCustomerGetsTheCouponWhenItSignsUp() {
        HomeRun.start();
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        DeviceContacts.install("Sunil Silva", "0779990001");
        Activity list = contacts(me);
        PayRun.tap(list, "Sunil Silva");
        Activity give = AppRun.next();
        DealsRun.swipe(give, R.id.swipe_btn);
        PayRun.pin(give, StandInCustomer.PIN);
        Activity status = AppRun.next();
        assertEquals("The coupon was sent to Sunil Silva", ((TextView) status.findViewById(R.id.tv_success_message)).getText().toString());
        // The giver loses the coupon at once, even though no customer has that number yet.
        assertEquals(0, me.call("loyalty/coupon/claimed/list").getAsJsonArray("couponList").size());
        // Signing up with that exact number is what brings the held coupon into the new customer's
        // list.
        StandInCustomer sunil = StandInCustomer.signUp("0779990001", "Sunil");
        assertEquals(1, sunil.call("loyalty/coupon/claimed/list").getAsJsonArray("couponList").size());
    }

    @Test
    public void ownNumberOrAWrongPinGivesNothing() {
        HomeRun.start();
        StandInCustomer friend = StandInCustomer.signUp("Kamal");
        StandInCustomer me = StandInCustomer.signUp("Nimal");
        // The second contact has the customer's own number under a different name, so the refusal
        // must depend on the number, not the name.
        DeviceContacts.install("Kamal Perera", friend.mobile, "Amal (me)", me.mobile);
        Activity list = contacts(me);
        PayRun.tap(list, "Amal (me)");
        // The same-user error appears in a dialog on the list, and no transfer screen opens.
        AppRun.awaitDialog(list.getString(R.string.error_same_user));
        AppRun.closeDialog();
        // each contact's row fills the list: Kamal's is the second
        ((RecyclerView) list.findViewById(R.id.recycler_view_data)).scrollToPosition(1);
        AppRun.idle();
        PayRun.tap(list, "Kamal Perera");
        Activity give = AppRun.next();
        DealsRun.swipe(give, R.id.swipe_btn);
        PayRun.pin(give, "9999");
        // Wrong PINs count down the tries left, 2 and then 1, through login_incorrect_txt3.
        assertEquals(give.getString(R.string.login_incorrect_txt3, "2"), HomeRun.dialogText(R.id.tv_attempt_count));
        AppRun.closeDialog();
        PayRun.pin(give, "9999");
        assertEquals(give.getString(R.string.login_incorrect_txt3, "1"), HomeRun.dialogText(R.id.tv_attempt_count));
        AppRun.closeDialog();
        // the third wrong PIN blocks the wallet
        PayRun.pin(give, "9999");
        AppRun.awaitDialog(give.getString(R.string.wallet_block_txt1));
        // After the block dialog, nothing has moved: the giver still holds one coupon and Kamal
        // none.
        assertEquals(1, me.call("loyalty/coupon/claimed/list").getAsJsonArray("couponList").size());
        assertEquals(0, friend.call("loyalty/coupon/claimed/list").getAsJsonArray("couponList").size());
    }
}
