/*
 * Gives typed access to the views of the activity_kyc_onboarding_step3 layout. Inflating creates
 * the tree and passes its root to bind, which looks up fourteen required children in a fixed order
 * and throws a NullPointerException naming the first missing one. Otherwise it builds the binding,
 * which keeps as public fields the next button, two checkboxes, the email, job and two address
 * inputs, and the nested header binding. The two linear layouts, scroll view, input wrappers and
 * stepper count text are looked up only to confirm they exist.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class KycOnboardingStep3Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppCompatCheckBox cbWelcomeConfirmNicPp;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etJob;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TextInputEditText etPermanentAddress;

  @NonNull
  public final TextInputEditText etCommunicationAddress;

  @NonNull
  public final AppCompatCheckBox cbSameAddress;

  /**
   * Fifteen parameters, nine stored counting the root; the three address-related arguments come
   * last, in the same order bind looks them up. Swapping same-typed arguments such as
   * etPermanentAddress and etCommunicationAddress would still compile but would put each view in
   * the other's field.
   */
  private KycOnboardingStep3Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull AppCompatCheckBox cbWelcomeConfirmNicPp, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etJob, @NonNull LinearLayout linLayFrom,
      @NonNull LinearLayout linLayTopNavBar, @NonNull NavHeaderBinding navHeader,
      @NonNull ScrollView svMain, @NonNull TextInputLayout tilJob, @NonNull TextInputLayout tilName,
      @NonNull TextView tvStepperCount, @NonNull TextInputEditText etPermanentAddress, @NonNull TextInputEditText etCommunicationAddress, @NonNull AppCompatCheckBox cbSameAddress) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbWelcomeConfirmNicPp = cbWelcomeConfirmNicPp;
    this.etEmail = etEmail;
    this.etJob = etJob;
    this.navHeader = navHeader;
    this.etPermanentAddress = etPermanentAddress;
    this.etCommunicationAddress = etCommunicationAddress;
    this.cbSameAddress = cbSameAddress;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycOnboardingStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycOnboardingStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent can supply layout params; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_kyc_onboarding_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycOnboardingStep3Binding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_welcome_confirm_nic_pp;
      AppCompatCheckBox cbWelcomeConfirmNicPp = rootView.findViewById(id);
      if (cbWelcomeConfirmNicPp == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_job;
      TextInputEditText etJob = rootView.findViewById(id);
      if (etJob == null) {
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
      // The found view is wrapped by NavHeaderBinding.bind, and that binding, not the raw view, is
      // stored as navHeader.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.til_job;
      TextInputLayout tilJob = rootView.findViewById(id);
      if (tilJob == null) {
        break missingId;
      }

      // til_name must exist although the binding keeps no reference to it.
      id = R.id.til_name;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tv_stepper_count;
      TextView tvStepperCount = rootView.findViewById(id);
      if (tvStepperCount == null) {
        break missingId;
      }

      // These three lookups run last, so a layout that has every other view but lacks the address
      // fields reports et_permanent_address as missing.
      id = R.id.et_permanent_address;
      TextInputEditText etPermanentAddress = rootView.findViewById(id);
      if (etPermanentAddress == null) {
        break missingId;
      }

      id = R.id.et_communication_address;
      TextInputEditText etCommunicationAddress = rootView.findViewById(id);
      if (etCommunicationAddress == null) {
        break missingId;
      }

      id = R.id.cb_same_address;
      AppCompatCheckBox cbSameAddress = rootView.findViewById(id);
      if (cbSameAddress == null) {
        break missingId;
      }

      return new KycOnboardingStep3Binding((ConstraintLayout) rootView, btnNext,
          cbWelcomeConfirmNicPp, etEmail, etJob, linLayFrom, linLayTopNavBar, binding_navHeader,
          svMain, tilJob, tilName, tvStepperCount, etPermanentAddress, etCommunicationAddress, cbSameAddress);
    }
    // id holds the ID of the lookup that broke out, so the message names exactly one view even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
