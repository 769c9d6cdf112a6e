/*
 * Binds an existing view tree for a wallet-type terms section and exposes a button, the clStep1
 * layout, an image and two text views. The class has no inflate method and no getRoot, so callers
 * inflate the layout themselves, pass its root to bind and keep their own reference to that root.
 * bind checks seven child ids in a fixed order and throws a NullPointerException naming the first
 * one that is missing.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class WalletTypeTermsBinding {
  @NonNull
  public final Button btnWelcomeGotoCoupon;

  /**
   * Found by id under the passed root, so it can be the root itself if that root carries the
   * clStep1 id.
   */
  @NonNull
  public final ConstraintLayout clStep1;

  @NonNull
  public final ImageView ivWalletType;

  @NonNull
  public final TextView tvConsent2;

  @NonNull
  public final TextView tvTermsTitle2;

  /**
   * The root and the card and scroll views are accepted but not stored; only the five public
   * fields are kept.
   */
  private WalletTypeTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnWelcomeGotoCoupon, @NonNull CardView cardBmtTc2,
      @NonNull ConstraintLayout clStep1, @NonNull ImageView ivWalletType,
      @NonNull ScrollView linLayTerms2, @NonNull TextView tvConsent2,
      @NonNull TextView tvTermsTitle2) {
    this.btnWelcomeGotoCoupon = btnWelcomeGotoCoupon;
    this.clStep1 = clStep1;
    this.ivWalletType = ivWalletType;
    this.tvConsent2 = tvConsent2;
    this.tvTermsTitle2 = tvTermsTitle2;
  }

  @NonNull
  public static WalletTypeTermsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_welcome_goto_coupon;
      // The button is checked first, so it is the id reported whenever it is missing.
      Button btnWelcomeGotoCoupon = rootView.findViewById(id);
      if (btnWelcomeGotoCoupon == null) {
        break missingId;
      }

      id = R.id.card_bmt_tc2;
      CardView cardBmtTc2 = rootView.findViewById(id);
      if (cardBmtTc2 == null) {
        break missingId;
      }

      id = R.id.clStep1;
      ConstraintLayout clStep1 = rootView.findViewById(id);
      if (clStep1 == null) {
        break missingId;
      }

      id = R.id.iv_wallet_type;
      ImageView ivWalletType = rootView.findViewById(id);
      if (ivWalletType == null) {
        break missingId;
      }

      id = R.id.lin_lay_terms2;
      // Bound as a ScrollView; if the layout gives lin_lay_terms2 another view type, this
      // assignment throws ClassCastException.
      ScrollView linLayTerms2 = rootView.findViewById(id);
      if (linLayTerms2 == null) {
        break missingId;
      }

      id = R.id.tv_consent2;
      TextView tvConsent2 = rootView.findViewById(id);
      if (tvConsent2 == null) {
        break missingId;
      }

      id = R.id.tv_terms_title2;
      TextView tvTermsTitle2 = rootView.findViewById(id);
      if (tvTermsTitle2 == null) {
        break missingId;
      }

      // Even though the root is not kept, this cast still runs, so a root that is not a
      // ConstraintLayout makes bind throw ClassCastException.
      return new WalletTypeTermsBinding((ConstraintLayout) rootView, btnWelcomeGotoCoupon,
          cardBmtTc2, clStep1, ivWalletType, linLayTerms2, tvConsent2, tvTermsTitle2);
    }
    // For example, a missing tv_consent2 gives a message ending in a name of the form
    // package:id/tv_consent2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
