/*
 * Reads a card from its JSON extra with Gson and fills the screen, preferring each detail field
 * over its summary one and loading the image with Glide. When the extra is missing or cannot be
 * parsed, the information placeholder is shown instead.
 */
package com.syrovex.digital.payApp.ui.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.binding.BirthdayCardDetailsBinding;
import com.syrovex.digital.payApp.cards.ExperienceCard;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

/**
 * Detail of a Home action card (greeting or information): its detail image, title and text.
 * Extra: int_exp_card (ExperienceCard JSON).
 */
public class ActionCardDetailActivity extends BaseActivity {
    private BirthdayCardDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BirthdayCardDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.navBackButton.setOnClickListener(v -> finish());
        // All three placeholders start hidden. Only noContentInformation is shown again, and only
        // when the card cannot be read.
        binding.ganuDenuSample.setVisibility(View.GONE);
        binding.noContentGreeting.setVisibility(View.GONE);
        binding.noContentInformation.setVisibility(View.GONE);

        ExperienceCard card = null;
        // A missing extra gives a null string, which Gson turns into a null card, and malformed
        // JSON throws and is caught. Both cases leave card null and take the placeholder path
        // below.
        try {
            card = new Gson().fromJson(getIntent().getStringExtra("int_exp_card"), ExperienceCard.class);
        } catch (Exception ex) {
            Logger.log("I", "Action card: " + ex);
        }
        if (card == null) {
            binding.noContentInformation.setVisibility(View.VISIBLE);
            binding.tvLoading.setVisibility(View.GONE);
            return;
        }
        // Each line takes its first field when non-empty and otherwise its fallback. For example,
        // an empty detailTitle with title "Hello" puts "Hello" in both tvMainText and tvMainText1.
        binding.tvSubTitle.setText(firstText(card.greeting, card.name));
        binding.tvMainText.setText(firstText(card.detailTitle, card.title));
        binding.tvMainText1.setText(firstText(card.title, ""));
        binding.tvSubText1.setText(firstText(card.detailDescription, card.description));
        String image = firstText(card.detailImage, card.image);
        // firstText never returns null, so this check is safe. An empty result skips Glide and
        // leaves the image view as the layout set it.
        if (image.length() > 0) {
            Glide.with(this).load(image).into(binding.birthdayImage);
        }
        binding.tvLoading.setVisibility(View.GONE);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, and a null fallback becomes "", so callers
     * always get a non-null string.
     */
    private String firstText(String value, String fallback) {
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return fallback == null ? "" : fallback;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
