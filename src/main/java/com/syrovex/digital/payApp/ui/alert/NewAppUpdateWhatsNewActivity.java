/*
 * Shows release notes for a newer version and offers an update. onCreate parses the
 * int_app_version_list extra as JSON into an AppVersionInfo with Gson, puts its version number in
 * the header and joins each feature detail into the body. The update button opens the store
 * listing and the close button just finishes, while back is ignored.
 */
package com.syrovex.digital.payApp.ui.alert;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dto.AppVersionInfo;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class NewAppUpdateWhatsNewActivity extends BaseActivity implements SensitiveParams, View.OnClickListener {

    private AppVersionInfo appVersionInfo;

    @Override
    public void onBackPressed() {
        // Do Nothing
    }

    private void openPlayStore() {
        try {
            // Tries the store app through the market scheme first and falls back to the web
            // listing when no activity handles it; the screen closes either way.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.syrovex.digital.payApp")));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.syrovex.digital.payApp")));
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_nav_back_close:
                finish();
                break;
            case R.id.btn_update:
                openPlayStore();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_time_to_updatde_whats_new);

        String appVersionInfoData = getIntent().getStringExtra("int_app_version_list");
        appVersionInfo = new Gson().fromJson(appVersionInfoData, AppVersionInfo.class);

        Button btnUpdate = findViewById(R.id.btn_update);

        ImageButton imgBtnNavClose = findViewById(R.id.img_btn_nav_back_close);

        TextView tvWhatsNewHeader = findViewById(R.id.tv_whats_new_header);
        TextView tvWhatsNewDetails = findViewById(R.id.tv_whats_new_details);

        tvWhatsNewHeader.setText("What’s New in v" + appVersionInfo.versionNumber);
        tvWhatsNewDetails.setText("");

        // Details are joined with a blank line between them: details A, B and C become A, blank
        // line, B, blank line, C. The first detail replaces the builder rather than being
        // appended, so no separator leads the text; a null or empty list leaves the body empty.
        StringBuilder whatsNewDetails = new StringBuilder();

        if (appVersionInfo.featureDetails != null) {
            for (int i = 0; i < appVersionInfo.featureDetails.size(); i++) {
                if (i == 0) {
                    whatsNewDetails = new StringBuilder(appVersionInfo.featureDetails.get(i).detail);
                } else {
                    whatsNewDetails.append("\n\n").append(appVersionInfo.featureDetails.get(i).detail);
                }
            }
        }
        tvWhatsNewDetails.setText(whatsNewDetails);

        btnUpdate.setOnClickListener(this);
        imgBtnNavClose.setOnClickListener(this);
    }
}
