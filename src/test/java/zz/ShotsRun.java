package zz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.syrovex.digital.payApp.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testsupport.AppRun;
import testsupport.HomeRun;
import testsupport.StandInCustomer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xxhdpi")
public class ShotsRun {
    static void shot(Activity a, String name) throws Exception {
        AppRun.idle();
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/shot-" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void shots() throws Exception {
        HomeRun.start();
        StandInCustomer c = StandInCustomer.signUp("Nimal");
        AppRun.launch("Splash");
        Activity login = AppRun.next();
        shot(login, "login");
        Activity home = HomeRun.logIn(login, c.mobile, HomeRun.PASSWORD);
        AppRun.idle();
        shot(home, "home");
        HomeRun.drawerTexts(home);
        shot(home, "drawer");
        Activity profile = HomeRun.open(home, R.id.imgBtn_nav_profile);
        shot(profile, "profile");
    }
}
