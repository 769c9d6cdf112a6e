/*
 * Binds the notification details layout, R.layout.activity_notification_details, to typed view
 * references. inflate creates the tree and passes it to bind. bind searches the required ids in
 * order and returns a binding, or throws with the name of the first id not found. It exposes a
 * more-info button, a back button, a promotion image, and detail and promo texts. The rectangle,
 * description, image and scroll containers must exist but are not stored.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class NotificationDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMoreInfo;

  /**
   * Holds the view found under img_btn_nav_back.
   */
  @NonNull
  public final ImageButton btnNavBack;

  /**
   * Holds the view found under iv_promotionimg.
   */
  @NonNull
  public final ImageView ivPromotionImg;

  @NonNull
  public final TextView tvDetailDesc;

  /**
   * Holds the view found under tv_promotext.
   */
  @NonNull
  public final TextView tvPromoText;

  private NotificationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMoreInfo, @NonNull ConstraintLayout constRectangle,
      @NonNull ImageButton btnNavBack, @NonNull ImageView ivPromotionImg,
      @NonNull LinearLayout layDesc, @NonNull ConstraintLayout layImg, @NonNull ScrollView svMain,
      @NonNull TextView tvDetailDesc, @NonNull TextView tvPromoText) {
    this.rootView = rootView;
    this.btnMoreInfo = btnMoreInfo;
    this.btnNavBack = btnNavBack;
    this.ivPromotionImg = ivPromotionImg;
    this.tvDetailDesc = tvDetailDesc;
    this.tvPromoText = tvPromoText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false gives layout params that match parent without adding the
    // view. addView does that only when attachToParent is set, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_notification_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_more_info;
      Button btnMoreInfo = rootView.findViewById(id);
      if (btnMoreInfo == null) {
        break missingId;
      }

      id = R.id.const_rectangle;
      ConstraintLayout constRectangle = rootView.findViewById(id);
      if (constRectangle == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_back;
      ImageButton imgBtnNavBack = rootView.findViewById(id);
      if (imgBtnNavBack == null) {
        break missingId;
      }

      id = R.id.iv_promotionimg;
      ImageView ivPromotionimg = rootView.findViewById(id);
      if (ivPromotionimg == null) {
        break missingId;
      }

      id = R.id.lay_desc;
      LinearLayout layDesc = rootView.findViewById(id);
      if (layDesc == null) {
        break missingId;
      }

      id = R.id.lay_img;
      ConstraintLayout layImg = rootView.findViewById(id);
      if (layImg == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_detail_desc;
      TextView tvDetailDesc = rootView.findViewById(id);
      if (tvDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_promotext;
      TextView tvPromotext = rootView.findViewById(id);
      if (tvPromotext == null) {
        break missingId;
      }

      // Runs after all nine lookups succeed. The cast throws ClassCastException if the root passed
      // in is not a ConstraintLayout.
      return new NotificationDetailsBinding((ConstraintLayout) rootView, btnMoreInfo, constRectangle,
          imgBtnNavBack, ivPromotionimg, layDesc, layImg, svMain, tvDetailDesc, tvPromotext);
    }
    // The full name, for example "com.syrovex.digital.payApp:id/btn_more_info", appears in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
