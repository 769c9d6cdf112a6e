package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.syrovex.digital.payApp.R;

/** The deals, coupons and gift screens: the Deals and Coupons tabs from Home, and the swipe-to-pay button. */
public final class DealsRun {
    private DealsRun() {
    }

    /** Home -> drawer -> Deals, with location allowed, on the tab given (0 deals, 1 coupons). */
    public static Activity open(StandInCustomer me, int tab) {
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity deals = HomeRun.open(HomeRun.home(me), R.id.btn_deals);
        PayRun.later();
        ((TabLayout) deals.findViewById(R.id.tablayout_deals_and_coupons)).getTabAt(tab).select();
        PayRun.later();
        return deals;
    }

    /** Drags the swipe button with this id from its left end to its right end, as a finger does. */
    public static void swipe(Activity activity, int id) {
        // the pay screens show the button once their wallet list has come
        AppRun.await("the swipe button", () -> activity.findViewById(id).isShown());
        PayRun.later();
        View button = activity.findViewById(id);
        long t = SystemClock.uptimeMillis();
        float y = button.getHeight() / 2f;
        float[] xs = {0, button.getWidth() / 2f, button.getWidth()};
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        for (float x : xs) {
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, button.getWidth(), y, 0));
        AppRun.idle();
    }
}
