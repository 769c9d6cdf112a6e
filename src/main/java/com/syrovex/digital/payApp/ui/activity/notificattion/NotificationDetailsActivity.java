/*
 * Shows one notification's details from a JSON template passed in the intent under
 * "bdl_notification_template". onCreate clears the texts, parses the template with Gson, and fills
 * the title, description and image. The More Info button appears only when the template carries a
 * non-empty web link, and tapping it opens that link through an ACTION_VIEW intent.
 */
package com.syrovex.digital.payApp.ui.activity.notificattion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.notification.NotificationTemplate;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.NotificationDetailsBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

public class NotificationDetailsActivity extends BaseActivity implements SensitiveParams {

    private final String logTag = this.getClass().getSimpleName() + ": ";

    private NotificationDetailsBinding binding;

    // detail views
    private ImageView promotionImage;
    private TextView promoText;
    private TextView detailDesc;
    private Button moreInfoButton;

    /**
     * Set from the template in onCreate and read by openWebLink; it stays null when no template is
     * parsed, which keeps the button hidden.
     */
    private String webLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NotificationDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();

        // Hidden by default so a template without a link never offers the button.
        moreInfoButton.setVisibility(View.GONE);

        // Cleared before parsing so fields absent from the template show empty rather than any
        // text from the layout.
        promoText.setText("");
        detailDesc.setText("");

        String templateStr = getIntent().getStringExtra("bdl_notification_template");


        Gson gson = new Gson();
        NotificationTemplate template = gson.fromJson(templateStr, NotificationTemplate.class);

        // If parsing yields null, the screen keeps its empty texts, loads no image and leaves the
        // button hidden.
        if (template != null) {
            String detail_title = template.detailTitle;

            if (detail_title != null) {
                if (detail_title.length() > 0) {
                    promoText.setText(detail_title);
                }
            }

            String detail_desc = template.detailDescription;

            if (detail_desc != null) {
                if (detail_desc.length() > 0) {
                    detailDesc.setText(detail_desc);
                }
            }

            String image_url = template.detailImage;

            // The raw image value goes through AppUtils before Glide loads it, and the resulting
            // URL is logged.
            image_url = AppUtils.getDetailImageUrl(image_url);

            Logger.log("I", "NotificationDetail image " + image_url);

            Glide.with(NotificationDetailsActivity.this).load(image_url).into(promotionImage);

            webLink = template.moreInfoWebLink;

            if (webLink != null) {
                if (webLink.length() > 0) {
                    moreInfoButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    private void openWebLink() {
        if (webLink != null) {
            if (webLink.length() > 0) {

                if (!webLink.startsWith("http://") && !webLink.startsWith("https://")) {
                    webLink = "http://" + webLink;
                }

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webLink));
                startActivity(browserIntent);
            }
        }
    }

    private void setListeners() {
        binding.btnNavBack.setOnClickListener(this::onNavBackClicked);
        binding.btnMoreInfo.setOnClickListener(this::onMoreInfoClicked);
    }

    private void initViews() {
        moreInfoButton = binding.btnMoreInfo;
        promotionImage = binding.ivPromotionImg;
        promoText = binding.tvPromoText;
        detailDesc = binding.tvDetailDesc;

        setListeners();
    }

    private void onNavBackClicked(View view) {
        finish();
    }

    private void onMoreInfoClicked(View view) {
        openWebLink();
    }
}
