/*
 * Binds the KYC onboarding retake screen, whose root is a LinearLayout rather than a
 * ConstraintLayout. Inflate creates the tree from the layout resource. Bind looks up the decline
 * and coupon buttons, the user image card, the back button and the user image, throwing on the
 * first id missing. The buttons and image are exposed as final public fields, and getRoot returns
 * the LinearLayout.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.syrovex.digital.payApp.R;

public final class KycOnboardingStep6RetakeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final Button couponButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView userImage;

  /**
   * btnDecline becomes declineButton, btnWelcomeGotoCoupon becomes couponButton, imgBtnNavBack
   * becomes backButton and imgUser becomes userImage; order matches the call in bind.
   */
  private KycOnboardingStep6RetakeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDecline, @NonNull Button btnWelcomeGotoCoupon,
      @NonNull CardView cardUserImage, @NonNull ImageButton imgBtnNavBack,
      @NonNull ImageView imgUser) {
    this.rootView = rootView;
    this.declineButton = btnDecline;
    this.couponButton = btnWelcomeGotoCoupon;
    this.backButton = imgBtnNavBack;
    this.userImage = imgUser;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycOnboardingStep6RetakeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root has no parent-derived layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycOnboardingStep6RetakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; attaching is done manually
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kyc_onboarding_step6_retake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycOnboardingStep6RetakeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    // Setting id before each lookup means a break leaves it pointing at the absent view, which the
    // throw then names.
    missingId: {
      id = R.id.btn_decline;
      Button btnDecline = rootView.findViewById(id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btn_welcome_goto_coupon;
      Button btnWelcomeGotoCoupon = rootView.findViewById(id);
      if (btnWelcomeGotoCoupon == null) {
        break missingId;
      }

      id = R.id.card_user_image;
      CardView cardUserImage = rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_back;
      ImageButton imgBtnNavBack = rootView.findViewById(id);
      if (imgBtnNavBack == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      // Casts to LinearLayout; a root of another type throws ClassCastException instead of the
      // missing-view exception.
      return new KycOnboardingStep6RetakeBinding((LinearLayout) rootView, btnDecline,
          btnWelcomeGotoCoupon, cardUserImage, imgBtnNavBack, imgUser);
    }
    // The missing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
