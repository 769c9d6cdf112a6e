/*
 * Connects the activity_register_step4_3 layout to code. inflate creates the tree, and bind
 * resolves ten ids in order, throwing on the first one missing. It then keeps five of the found
 * views plus the ConstraintLayout root. The kept fields have names that differ from their ids:
 * fab_back becomes btnBack, fab_next becomes btnNext, iv_selfie becomes imgSelfie, and
 * tv_steppr_left and tv_steppr_right become txtStepLeft and txtStepRight.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;

public final class RegisterStep43Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnBack;

  @NonNull
  public final FloatingActionButton btnNext;

  @NonNull
  public final ImageView imgSelfie;

  @NonNull
  public final TextView txtStepLeft;

  @NonNull
  public final TextView txtStepRight;

  /**
   * llProgress, progressBarOnBoarding, rlyLayCardOnboard, svMain and textTitle are accepted but
   * not assigned. Code that needs them must look them up again under getRoot().
   */
  private RegisterStep43Binding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabBack, @NonNull FloatingActionButton fabNext,
      @NonNull ImageView ivSelfie, @NonNull ProgressLayoutBinding llProgress,
      @NonNull ProgressBar progressBarOnBoarding, @NonNull RelativeLayout rlyLayCardOnboard,
      @NonNull ScrollView svMain, @NonNull TextView textTitle, @NonNull TextView tvStepprLeft,
      @NonNull TextView tvStepprRight) {
    this.rootView = rootView;
    this.btnBack = fabBack;
    this.btnNext = fabNext;
    this.imgSelfie = ivSelfie;
    this.txtStepLeft = tvStepprLeft;
    this.txtStepRight = tvStepprRight;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterStep43Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterStep43Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root rather than parent. Attachment is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_register_step4_3, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true, because addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterStep43Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    // The order below decides which id the exception names. For example, if fab_next and textTitle
    // are both absent, only fab_next is reported.
    missingId: {
      id = R.id.fab_back;
      FloatingActionButton fabBack = rootView.findViewById(id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.fab_next;
      FloatingActionButton fabNext = rootView.findViewById(id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.iv_selfie;
      ImageView ivSelfie = rootView.findViewById(id);
      if (ivSelfie == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      View llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }
      // ProgressLayoutBinding.bind runs only after ll_progress has been found. Any failure inside
      // it propagates from this call before the later ids are checked.
      ProgressLayoutBinding binding_llProgress = ProgressLayoutBinding.bind(llProgress);

      id = R.id.progress_bar_on_boarding;
      ProgressBar progressBarOnBoarding = rootView.findViewById(id);
      if (progressBarOnBoarding == null) {
        break missingId;
      }

      id = R.id.rly_lay_card_onboard;
      RelativeLayout rlyLayCardOnboard = rootView.findViewById(id);
      if (rlyLayCardOnboard == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_steppr_left;
      TextView tvStepprLeft = rootView.findViewById(id);
      if (tvStepprLeft == null) {
        break missingId;
      }

      id = R.id.tv_steppr_right;
      TextView tvStepprRight = rootView.findViewById(id);
      if (tvStepprRight == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after every lookup has passed. A root of another type
      // throws ClassCastException here.
      return new RegisterStep43Binding((ConstraintLayout) rootView, fabBack, fabNext, ivSelfie,
          binding_llProgress, progressBarOnBoarding, rlyLayCardOnboard, svMain, textTitle,
          tvStepprLeft, tvStepprRight);
    }
    // This turns the numeric id into its full resource name, for example one ending in
    // id/tv_steppr_right, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
