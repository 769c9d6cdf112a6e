/*
 * Connects the activity_kyc_onboarding_step7 layout to code. inflate builds the view tree and
 * passes its root to bind. bind looks up nine ids in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it returns a binding that
 * holds the root, the next button, the user image and a nested NavHeaderBinding. The other six
 * views must be present for bind to succeed, but no field keeps them.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class KycOnboardingStep7Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final NavHeaderBinding navHeader;

  private KycOnboardingStep7Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull CardView cardUserImage, @NonNull ImageView imgUser, @NonNull LinearLayout linLayCount,
      @NonNull LinearLayout linLayFrom, @NonNull LinearLayout linLayTopNavBar,
      @NonNull NavHeaderBinding navHeader, @NonNull ScrollView svMain,
      @NonNull TextView tvStepperCount) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgUser = imgUser;
    this.navHeader = navHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycOnboardingStep7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycOnboardingStep7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false rather than attachToParent so that inflate returns the layout's own root
    // instead of parent. The parent, when given, still supplies layout params, and the root is
    // attached by hand below.
    View root = inflater.inflate(R.layout.activity_kyc_onboarding_step7, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycOnboardingStep7Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    // Lookups run in the order below and stop at the first miss. If both img_user and
    // tv_stepper_count were absent, only img_user would be named.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_user_image;
      CardView cardUserImage = rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.lin_lay_count;
      LinearLayout linLayCount = rootView.findViewById(id);
      if (linLayCount == null) {
        break missingId;
      }

      id = R.id.lin_lay_from;
      LinearLayout linLayFrom = rootView.findViewById(id);
      if (linLayFrom == null) {
        break missingId;
      }

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The found header view goes to NavHeaderBinding.bind, so the navHeader field holds that
      // nested binding rather than the raw view.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_stepper_count;
      TextView tvStepperCount = rootView.findViewById(id);
      if (tvStepperCount == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-id error.
      return new KycOnboardingStep7Binding((ConstraintLayout) rootView, btnNext, cardUserImage,
          imgUser, linLayCount, linLayFrom, linLayTopNavBar, binding_navHeader, svMain,
          tvStepperCount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/btn_next, so the message shows which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
