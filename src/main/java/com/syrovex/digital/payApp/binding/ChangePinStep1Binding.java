/*
 * Gives typed access to the views of the activity_change_pin_step1 layout. inflate builds the view
 * tree and passes it to bind, which looks up each required id in a fixed order. If any id is
 * absent, bind throws a NullPointerException naming the first one; otherwise it returns one
 * immutable binding. The header view is wrapped by NavHeaderBinding.bind, so callers get a nested
 * binding rather than a raw view, and getRoot gives the view to display.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class ChangePinStep1Binding {
  private final ConstraintLayout rootView;

  public final Button btnForgotPin;

  public final Button btnNext;

  /**
   * Filled from the view with id editTextPin1. The field's spelling differs from that id and from
   * the other three digit fields.
   */
  public final EditText pinDigi1;

  public final EditText pinDigit2;

  public final EditText pinDigit3;

  public final EditText pinDigit4;

  public final NavHeaderBinding navHeader;

  public final EditText pinHiddenEditText;

  /**
   * Receives every view bind found but keeps only the root and the eight views stored as public
   * fields. The containers, hint row, scroll view and title are checked for presence in bind and
   * then not retained.
   */
  private ChangePinStep1Binding(ConstraintLayout rootView, Button btnForgotPin,
      Button btnNext, ConstraintLayout constLayContentPin,
      ConstraintLayout constLayOnboardBottom, ConstraintLayout constLayOnboardTop,
      EditText editTextPin1, EditText editTextPin2, EditText editTextPin3,
      EditText editTextPin4, LinearLayout linLayPinHint,
      NavHeaderBinding navHeader, EditText pinHiddenEditText,
      ScrollView svMain, TextView textTitle) {
    this.rootView = rootView;
    this.btnForgotPin = btnForgotPin;
    this.btnNext = btnNext;
    this.pinDigi1 = editTextPin1;
    this.pinDigit2 = editTextPin2;
    this.pinDigit3 = editTextPin3;
    this.pinDigit4 = editTextPin4;
    this.navHeader = navHeader;
    this.pinHiddenEditText = pinHiddenEditText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChangePinStep1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChangePinStep1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from the parent while leaving it detached, so the addView below does the attaching. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_change_pin_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is assigned to a local of a fixed widget type. A view that has the
   * right id but a different class fails with ClassCastException at that assignment, not with the
   * missing-view error.
   */
  public static ChangePinStep1Binding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_fogot_pin;
      Button btnForgotPin = rootView.findViewById(id);
      if (btnForgotPin == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.const_lay_contentPIN;
      ConstraintLayout constLayContentPin = rootView.findViewById(id);
      if (constLayContentPin == null) {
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
      // The nested binding is built as soon as the header is found, so an exception from
      // NavHeaderBinding.bind surfaces before the later ids are checked.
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

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ChangePinStep1Binding((ConstraintLayout) rootView, btnForgotPin, btnNext,
          constLayContentPin, constLayOnboardBottom, constLayOnboardTop, editTextPin1, editTextPin2,
          editTextPin3, editTextPin4, linLayPinHint, binding_navHeader, pinHiddenEditText, svMain,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
