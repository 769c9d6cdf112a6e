/*
 * Wraps the view tree of the activity_forgot_pin_step1 layout. inflate builds the tree and passes
 * its root to bind. bind looks up sixteen views by ID, stops at the first one that is absent and
 * throws, and otherwise keeps eleven of them in public final fields. The remaining five lookups
 * (three ConstraintLayouts, the pin hint LinearLayout and the ScrollView) only have to exist. The
 * nav_header view gets its own NavHeaderBinding. Field names differ from the IDs they hold, so
 * check the constructor for each mapping before renaming anything in the layout.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class ActivityForgotPinStep1Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final EditText etOtp1;

  @NonNull
  public final EditText etOtp2;

  @NonNull
  public final EditText etOtp3;

  @NonNull
  public final EditText etOtp4;

  @NonNull
  public final NavHeaderBinding header;

  @NonNull
  public final EditText etOtp5;

  @NonNull
  public final TextView txtCustomerNo;

  @NonNull
  public final TextView txtResendCount;

  @NonNull
  public final TextView txtResendHint;

  /**
   * Receives every looked-up view in lookup order. constContentPin, constOnboardBottom,
   * constOnboardTop, linLayPinHint and svMain are accepted but never assigned, so the binding
   * keeps no reference to them.
   */
  private ActivityForgotPinStep1Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull Button buttonResend, @NonNull ConstraintLayout constContentPin,
      @NonNull ConstraintLayout constOnboardBottom, @NonNull ConstraintLayout constOnboardTop,
      @NonNull EditText editTextPin1, @NonNull EditText editTextPin2, @NonNull EditText editTextPin3,
      @NonNull EditText editTextPin4, @NonNull LinearLayout linLayPinHint,
      @NonNull NavHeaderBinding navHeader, @NonNull EditText pinHiddenEditText,
      @NonNull ScrollView svMain, @NonNull TextView textTitle, @NonNull TextView tvResendCounting,
      @NonNull TextView tvResendTxt) {
    this.rootView = rootView;
    // btnSubmit holds the view found under btn_next, and txtCustomerNo below holds textTitle, so
    // code that uses these fields depends on those IDs and not on the field names.
    this.btnSubmit = btnNext;
    this.btnResend = buttonResend;
    this.etOtp1 = editTextPin1;
    this.etOtp2 = editTextPin2;
    this.etOtp3 = editTextPin3;
    this.etOtp4 = editTextPin4;
    this.header = navHeader;
    // etOtp5 is the view under pin_hidden_edit_text, not one of the editTextPin IDs that fill
    // etOtp1 to etOtp4.
    this.etOtp5 = pinHiddenEditText;
    this.txtCustomerNo = textTitle;
    this.txtResendCount = tvResendCounting;
    this.txtResendHint = tvResendTxt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityForgotPinStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPinStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater can still use parent to build the root's
    // layout params while attaching is done explicitly below. If attachToParent is true and parent
    // is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_forgot_pin_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPinStep1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that was not
    // found. For example, if editTextPin3 is absent, the eight lookups before it succeed, id is
    // R.id.editTextPin3, and the code after the block reports that name.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.buttonResend;
      Button buttonResend = rootView.findViewById(id);
      if (buttonResend == null) {
        break missingId;
      }

      id = R.id.const_lay_contentPIN;
      ConstraintLayout constContentPin = rootView.findViewById(id);
      if (constContentPin == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_bottom;
      ConstraintLayout constOnboardBottom = rootView.findViewById(id);
      if (constOnboardBottom == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_top;
      ConstraintLayout constOnboardTop = rootView.findViewById(id);
      if (constOnboardTop == null) {
        break missingId;
      }

      id = R.id.editTextPin1;
      EditText editTextPin1 = rootView.findViewById(id);
      if (editTextPin1 == null) {
        break missingId;
      }

      id = R.id.editTextPin2;
      EditText editTextPin2 = rootView.findViewById(id);
      if (editTextPin2 == null) {
        break missingId;
      }

      id = R.id.editTextPin3;
      EditText editTextPin3 = rootView.findViewById(id);
      if (editTextPin3 == null) {
        break missingId;
      }

      id = R.id.editTextPin4;
      EditText editTextPin4 = rootView.findViewById(id);
      if (editTextPin4 == null) {
        break missingId;
      }

      id = R.id.lin_lay_pin_hint;
      LinearLayout linLayPinHint = rootView.findViewById(id);
      if (linLayPinHint == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // Runs only after nav_header is found. Anything NavHeaderBinding.bind throws leaves this
      // method uncaught.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.pin_hidden_edit_text;
      EditText pinHiddenEditText = rootView.findViewById(id);
      if (pinHiddenEditText == null) {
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

      id = R.id.tvResendCounting;
      TextView tvResendCounting = rootView.findViewById(id);
      if (tvResendCounting == null) {
        break missingId;
      }

      id = R.id.tvResendTxt;
      TextView tvResendTxt = rootView.findViewById(id);
      if (tvResendTxt == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout. Because it runs after
      // all the lookups, a missing ID is reported before a wrong root type would raise
      // ClassCastException.
      return new ActivityForgotPinStep1Binding((ConstraintLayout) rootView, btnNext, buttonResend,
          constContentPin, constOnboardBottom, constOnboardTop, editTextPin1, editTextPin2,
          editTextPin3, editTextPin4, linLayPinHint, binding_navHeader, pinHiddenEditText, svMain,
          textTitle, tvResendCounting, tvResendTxt);
    }
    // Turns the numeric ID into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
