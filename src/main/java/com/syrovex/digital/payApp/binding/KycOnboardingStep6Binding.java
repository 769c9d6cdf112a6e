/*
 * Binds the activity_kyc_onboarding_step6 layout to typed fields for the next button, an image
 * view, the selfie container and the header binding. inflate builds the tree and calls bind, which
 * looks up nine ids in order and wraps nav_header with NavHeaderBinding.bind. bind throws
 * NullPointerException naming the first id that is absent. The count, from and top-bar containers,
 * the scroll view and the stepper count text must be present but are not kept.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class KycOnboardingStep6Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivInvisibleImage;

  @NonNull
  public final LinearLayout llSelfie;

  /**
   * Holds the result of NavHeaderBinding.bind for the view with id nav_header.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  /**
   * Receives all nine views plus the root. linLayCount, linLayFrom, linLayTopNavBar, svMain and
   * tvStepperCount are checked by bind but not stored.
   */
  private KycOnboardingStep6Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivInvisibleImage, @NonNull LinearLayout linLayCount,
      @NonNull LinearLayout linLayFrom, @NonNull LinearLayout linLayTopNavBar,
      @NonNull LinearLayout llSelfie, @NonNull NavHeaderBinding navHeader,
      @NonNull ScrollView svMain, @NonNull TextView tvStepperCount) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivInvisibleImage = ivInvisibleImage;
    this.llSelfie = llSelfie;
    this.navHeader = navHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycOnboardingStep6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycOnboardingStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true, the next step adds the
    // root to it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kyc_onboarding_step6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycOnboardingStep6Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path after this block, with id still set to the view
    // that failed.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_invisible_image;
      ImageView ivInvisibleImage = (ImageView) rootView.findViewById(id);
      if (ivInvisibleImage == null) {
        break missingId;
      }

      id = R.id.lin_lay_count;
      LinearLayout linLayCount = (LinearLayout) rootView.findViewById(id);
      if (linLayCount == null) {
        break missingId;
      }

      id = R.id.lin_lay_from;
      LinearLayout linLayFrom = (LinearLayout) rootView.findViewById(id);
      if (linLayFrom == null) {
        break missingId;
      }

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = (LinearLayout) rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.ll_selfie;
      LinearLayout llSelfie = (LinearLayout) rootView.findViewById(id);
      if (llSelfie == null) {
        break missingId;
      }

      id = R.id.nav_header;
      // Fetched as a plain View because it is an included layout, and wrapped only after the null
      // check.
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.sv_main;
      ScrollView svMain = (ScrollView) rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_stepper_count;
      TextView tvStepperCount = (TextView) rootView.findViewById(id);
      if (tvStepperCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups succeed.
      return new KycOnboardingStep6Binding((ConstraintLayout) rootView, btnNext, ivInvisibleImage,
          linLayCount, linLayFrom, linLayTopNavBar, llSelfie, binding_navHeader, svMain,
          tvStepperCount);
    }
    // For example, a missing selfie container gives Missing required view with ID:
    // com.syrovex.digital.payApp:id/ll_selfie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
