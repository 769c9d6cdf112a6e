/*
 * Exposes the views of the activity_kyc_onboarding_step5 screen that callers act on: the next and
 * skip buttons, the proof preview image, the take-a-picture and billing proof layouts, and the
 * nested navigation header. inflate creates the view tree detached from its parent, optionally
 * adds it, and then passes the root to bind. bind looks up eleven ids in a fixed order and throws
 * on the first absent one. A returned binding therefore means every listed view was found and the
 * root is a ConstraintLayout.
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

@SuppressWarnings({"unused", "UnnecessaryLocalVariable", "ConstantConditions"})
public final class KycOnboardingStep5Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView proofPreview;

  @NonNull
  public final LinearLayout takePicLayout;

  @NonNull
  public final LinearLayout billingProofLayout;

  @NonNull
  public final NavHeaderBinding navHeader;

  // Bound from R.id.tv_skip. findViewById's generic result is assigned to a Button, so the layout
  // must declare a Button or a subclass at that id, or bind fails with ClassCastException.
  @NonNull
  public final Button skipButton;

  private KycOnboardingStep5Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView imgViewProofPrvw, @NonNull LinearLayout linLayCount,
      @NonNull LinearLayout linLayFrom, @NonNull LinearLayout linLayTakeAPic,
      @NonNull LinearLayout linLayTopNavBar, @NonNull LinearLayout llBillingProof,
      @NonNull NavHeaderBinding navHeader, @NonNull ScrollView svMain, @NonNull Button tvSkip,
      @NonNull TextView tvStepperCount) {
    this.rootView = rootView;
    this.nextButton = btnNext;
    this.proofPreview = imgViewProofPrvw;
    this.takePicLayout = linLayTakeAPic;
    this.billingProofLayout = llBillingProof;
    this.navHeader = navHeader;
    this.skipButton = tvSkip;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycOnboardingStep5Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycOnboardingStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can create matching layout params. Attaching happens
    // in the next step so that bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_kyc_onboarding_step5, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycOnboardingStep5Binding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Lookups run top to bottom and id is reassigned before each one, so at a break it names the
    // first missing view. For example, if lin_lay_count is absent, btn_next and
    // img_view_proof_prvw have already passed and the message names lin_lay_count.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img_view_proof_prvw;
      ImageView imgViewProofPrvw = rootView.findViewById(id);
      if (imgViewProofPrvw == null) {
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

      id = R.id.lin_lay_take_a_pic;
      LinearLayout linLayTakeAPic = rootView.findViewById(id);
      if (linLayTakeAPic == null) {
        break missingId;
      }

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.ll_billing_proof;
      LinearLayout llBillingProof = rootView.findViewById(id);
      if (llBillingProof == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The header view is wrapped in its own binding as soon as its presence is confirmed, before
      // sv_main is checked.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      Button tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_stepper_count;
      TextView tvStepperCount = rootView.findViewById(id);
      if (tvStepperCount == null) {
        break missingId;
      }

      return new KycOnboardingStep5Binding((ConstraintLayout) rootView, btnNext, imgViewProofPrvw,
          linLayCount, linLayFrom, linLayTakeAPic, linLayTopNavBar, llBillingProof,
          binding_navHeader, svMain, tvSkip, tvStepperCount);
    }
    // After a break, getResourceName gives the package:type/entry name of id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
