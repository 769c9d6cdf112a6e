/*
 * Holds references to the views of the activity_register_step4_1 layout, whose root must be a
 * ConstraintLayout. Both inflate methods lead to bind, which checks each required id in a fixed
 * order and throws on the first one that is absent, naming it. The view with id ll_progress is not
 * typed directly; it is passed to ProgressLayoutBinding.bind, which runs in the middle of the
 * sequence before the remaining ids are checked. Only the root and the public fields are kept on
 * the instance.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;

public final class RegisterStep4Binding {
  /**
   * The object bind received, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final ImageView ivNicBack;

  @NonNull
  public final ImageView ivNicFront;

  @NonNull
  public final ImageView ivPassport;

  @NonNull
  public final LinearLayout llNicDes;

  @NonNull
  public final LinearLayout llNicMain;

  @NonNull
  public final LinearLayout llPassportDes;

  @NonNull
  public final LinearLayout llPassportMain;

  @NonNull
  public final TextView tvStepprLeft;

  @NonNull
  public final TextView tvStepprRight;

  /**
   * Private, so only bind creates instances. It receives the nested ProgressLayoutBinding and
   * every looked-up view but stores just the root and the public fields.
   */
  private RegisterStep4Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnSkip,
      @NonNull FloatingActionButton fabBack, @NonNull FloatingActionButton fabNext,
      @NonNull ImageView ivNicBack, @NonNull ImageView ivNicFront, @NonNull ImageView ivPassport,
      @NonNull LinearLayout llNicDes, @NonNull LinearLayout llNicFront,
      @NonNull LinearLayout llNicMain, @NonNull LinearLayout llPassportDes,
      @NonNull LinearLayout llPassportMain, @NonNull ProgressLayoutBinding progress,
      @NonNull ProgressBar progressBarOnBoarding, @NonNull RelativeLayout rlyLayCardOnboard,
      @NonNull ScrollView svMain, @NonNull TextView textTitle, @NonNull TextView tvStepprLeft,
      @NonNull TextView tvStepprRight) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.fabBack = fabBack;
    this.fabNext = fabNext;
    this.ivNicBack = ivNicBack;
    this.ivNicFront = ivNicFront;
    this.ivPassport = ivPassport;
    this.llNicDes = llNicDes;
    this.llNicMain = llNicMain;
    this.llPassportDes = llPassportDes;
    this.llPassportMain = llPassportMain;
    this.tvStepprLeft = tvStepprLeft;
    this.tvStepprRight = tvStepprRight;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root has no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the call returns the
    // inflated root. If attachToParent is true, a non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.activity_register_step4_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterStep4Binding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a null result breaks to the throw with id
    // naming the failing view. For example, if fab_next is missing, the fab_back check has already
    // passed and fab_next is the id reported.
    missingId: {
      // The field is btnSkip but the id looked up is btn_skp; any rename must keep this pairing
      // between the field and the id.
      id = R.id.btn_skp;
      Button btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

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

      id = R.id.iv_nic_back;
      ImageView ivNicBack = rootView.findViewById(id);
      if (ivNicBack == null) {
        break missingId;
      }

      id = R.id.iv_nic_front;
      ImageView ivNicFront = rootView.findViewById(id);
      if (ivNicFront == null) {
        break missingId;
      }

      id = R.id.iv_passport;
      ImageView ivPassport = rootView.findViewById(id);
      if (ivPassport == null) {
        break missingId;
      }

      id = R.id.ll_nic_des;
      LinearLayout llNicDes = rootView.findViewById(id);
      if (llNicDes == null) {
        break missingId;
      }

      id = R.id.ll_nic_front;
      LinearLayout llNicFront = rootView.findViewById(id);
      if (llNicFront == null) {
        break missingId;
      }

      id = R.id.ll_nic_main;
      LinearLayout llNicMain = rootView.findViewById(id);
      if (llNicMain == null) {
        break missingId;
      }

      id = R.id.ll_passport_des;
      LinearLayout llPassportDes = rootView.findViewById(id);
      if (llPassportDes == null) {
        break missingId;
      }

      id = R.id.ll_passport_main;
      LinearLayout llPassportMain = rootView.findViewById(id);
      if (llPassportMain == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      // Looked up as a plain View because its children are handled by ProgressLayoutBinding. If
      // that nested bind throws, its exception propagates from here before any later id is
      // checked.
      View llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }
      ProgressLayoutBinding progress = ProgressLayoutBinding.bind(llProgress);

      // progress_bar_on_boarding, rly_lay_card_onboard, sv_main and textTitle must be present for
      // bind to succeed, although no public field exposes them.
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

      // Reached only after all lookups succeed. The cast requires the layout's root view to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new RegisterStep4Binding((ConstraintLayout) rootView, btnSkip, fabBack, fabNext,
          ivNicBack, ivNicFront, ivPassport, llNicDes, llNicFront, llNicMain, llPassportDes,
          llPassportMain, progress, progressBarOnBoarding, rlyLayCardOnboard, svMain, textTitle,
          tvStepprLeft, tvStepprRight);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
