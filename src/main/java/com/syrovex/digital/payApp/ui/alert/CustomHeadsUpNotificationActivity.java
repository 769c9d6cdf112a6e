/*
 * Shows a heads-up alert screen that closes itself. The close button and a timer posted in
 * onCreate both end in dismiss, which finishes the activity, and the back key is ignored, so those
 * two paths are the only way it closes.
 */
package com.syrovex.digital.payApp.ui.alert;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class CustomHeadsUpNotificationActivity extends BaseActivity implements SensitiveParams {

    /**
     * Created with the activity on the UI thread, so the delayed close posted from onCreate runs
     * back on that thread.
     */
    final Handler handler = new Handler();

    @Override
    public void onBackPressed() {

    }

    void dismiss() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custom_dialog_rm_notification);

        ImageButton imgBtnNavClose = findViewById(R.id.img_btn_nav_close);

        imgBtnNavClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Close this activity, not logout the session.
                dismiss();
            }
        });

        // Dismiss automatically after five seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 5000);
    }

}
