/*
 * Wraps the views of the add-card step-one layout in one object, so callers reach the next button,
 * the card number input and two nested bindings by field. Callers get an instance from one of the
 * inflate methods, which build the view tree and hand it to bind, or they call bind directly on a
 * tree they already have. bind looks up each required id in a fixed order and either builds the
 * binding or throws. All fields are final and set once, so a binding always refers to the tree it
 * was built from.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class AddCardStep1Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final CardDetailsBinding tempCard;

  private AddCardStep1Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextInputEditText etCrdNum,
      @NonNull NavHeaderBinding navHeader, @NonNull RelativeLayout rlCard,
      @NonNull ScrollView svMain, @NonNull CardDetailsBinding tempCardView,
      @NonNull TextInputLayout textInputCard, @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.nextButton = btnNext;
    this.cardNumberInput = etCrdNum;
    this.navHeader = navHeader;
    this.tempCard = tempCardView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from a parent for its layout_
    // attributes, and the returned tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCardStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the tree itself; here parent only supplies LayoutParams, and
    // attaching is done below so one path serves both cases. If attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_card_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCardStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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
      // The nested binding is built as soon as its view is found, so anything
      // NavHeaderBinding.bind throws surfaces before any later id is checked.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.rl_card;
      RelativeLayout rlCard = rootView.findViewById(id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.temp_card_view;
      View tempCardView = rootView.findViewById(id);
      if (tempCardView == null) {
        break missingId;
      }
      CardDetailsBinding binding_tempCardView = CardDetailsBinding.bind(tempCardView);

      id = R.id.textInputCard;
      TextInputLayout textInputCard = rootView.findViewById(id);
      if (textInputCard == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returns a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new AddCardStep1Binding((ConstraintLayout) rootView, btnNext, constLayOnboardBottom,
          constLayOnboardTop, etCrdNum, binding_navHeader, rlCard, svMain, binding_tempCardView,
          textInputCard, tvCardTitle);
    }
    // Reached only through a break, with id holding the first unresolved id. For a tree that lacks
    // btn_next, the message ends in '<package>:id/btn_next'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
