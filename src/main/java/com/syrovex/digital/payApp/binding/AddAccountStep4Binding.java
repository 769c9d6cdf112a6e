/*
 * Wraps the view tree of the activity_add_acc_step4 layout and exposes its next button, its
 * account name input and its nested navigation header as typed fields. Callers either call
 * inflate, which inflates the layout and then hands the root to bind, or call bind on a view they
 * already hold. bind looks up each required id in a fixed order and stops at the first one that is
 * absent, so a binding object exists only when every lookup succeeded.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

@SuppressWarnings({"unused", "UnnecessaryLocalVariable", "ConstantConditions"})
public final class AddAccountStep4Binding {
  // Root of the bound tree, returned by getRoot. bind casts it to ConstraintLayout, so the
  // layout's root element must be one or a subclass.
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextInputEditText accountNameInput;

  // Holds the binding built from the nav_header view rather than the raw view, so callers reach
  // the header's children through it.
  @NonNull
  public final NavHeaderBinding navHeader;

  private AddAccountStep4Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout constLayOnboardBottom, @NonNull ConstraintLayout constLayOnboardTop,
      @NonNull TextInputEditText etCrdNum, @NonNull NavHeaderBinding navHeader,
      @NonNull ScrollView svMain, @NonNull TextInputLayout textInputAcc,
      @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.nextButton = btnNext;
    // The et_crd_num input is exposed under the name accountNameInput.
    this.accountNameInput = etCrdNum;
    this.navHeader = navHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAccountStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no layout params to inherit and nothing to attach to, so this
    // inflates the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAccountStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the parent's type
    // without adding the view, and makes inflate return the new root, which bind needs. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_add_acc_step4, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAccountStep4Binding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // id always holds the last id looked up, so a failed lookup reports exactly that view. For
    // example, if btn_next is found but const_lay_onboard_bottom is not, the message names
    // const_lay_onboard_bottom and the later ids are never checked.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_bottom;
      ConstraintLayout constLayOnboardBottom = rootView.findViewById(id);
      if (constLayOnboardBottom == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_top;
      ConstraintLayout constLayOnboardTop = rootView.findViewById(id);
      if (constLayOnboardTop == null) {
        break missingId;
      }

      id = R.id.et_crd_num;
      TextInputEditText etCrdNum = rootView.findViewById(id);
      if (etCrdNum == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The header view is wrapped here as soon as its presence is confirmed, before the remaining
      // lookups run.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textInputAcc;
      TextInputLayout textInputAcc = rootView.findViewById(id);
      if (textInputAcc == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      return new AddAccountStep4Binding((ConstraintLayout) rootView, btnNext, constLayOnboardBottom,
          constLayOnboardTop, etCrdNum, binding_navHeader, svMain, textInputAcc, tvCardTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
