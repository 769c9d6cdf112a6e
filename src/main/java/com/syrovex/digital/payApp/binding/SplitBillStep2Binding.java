/*
 * Binds the second bill-splitting step's layout, activity_splitbill_step2, to an object exposing
 * its buttons, age-confirmation checkbox, mobile number input, participant list, amount and
 * remaining-amount labels, and a nested header binding. inflate builds the tree and gives its root
 * to bind. bind resolves twenty-four ids in a fixed order and throws at the first absent one. For
 * the navHeader view it first creates a NavHeaderBinding, then passes everything to the private
 * constructor, which keeps the root and fourteen views as final fields.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class SplitBillStep2Binding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds btn_next; btnAddAnother below holds buttonAddAnother.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnAddAnother;

  /**
   * Holds the cb_welcome_confirm_age checkbox.
   */
  @NonNull
  public final AppCompatCheckBox cbConfirmAge;

  @NonNull
  public final EditText etMobileNum;

  /**
   * Holds ll_include_me_container.
   */
  @NonNull
  public final LinearLayout includeMeContainer;

  /**
   * Holds the binding object that NavHeaderBinding.bind returned for the navHeader view, not the
   * view itself.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  /**
   * Holds textinput_error, typed here as a plain TextView.
   */
  @NonNull
  public final TextView textInputError;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvInitiatorInfo;

  @NonNull
  public final TextView tvLkr;

  /**
   * Holds tv_remaining_amout; the next field holds tv_remaining_amout_hidden.
   */
  @NonNull
  public final TextView tvRemainingAmount;

  @NonNull
  public final TextView tvRemainingAmountHidden;

  @NonNull
  public final TextView tvRemainingTitle;

  /**
   * Parameters follow bind's lookup order. btnNext and btnAddAnother are adjacent Buttons and many
   * TextViews follow each other, so an argument swap compiles and binds the wrong view.
   */
  private SplitBillStep2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnAddAnother, @NonNull CardView cardUserImage,
      @NonNull AppCompatCheckBox cbConfirmAge, @NonNull ConstraintLayout conLayAmountContainer,
      @NonNull ConstraintLayout constLayOnboardBottom, @NonNull ConstraintLayout constLayOnboardTop,
      @NonNull EditText etMobileNum, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout includeMeContainer, @NonNull NavHeaderBinding navHeader,
      @NonNull RecyclerView recyclerViewHistory, @NonNull ScrollView svMain,
      @NonNull TextView textInputError, @NonNull TextView tvAmount,
      @NonNull TextView tvIncludeMeAmount, @NonNull TextView tvInitiatorInfo,
      @NonNull TextView tvItemName, @NonNull TextView tvLkr, @NonNull TextView tvRemainingAmount,
      @NonNull TextView tvRemainingAmountHidden, @NonNull TextView tvRemainingTitle,
      @NonNull TextInputLayout txtInpLayMobileNum, @NonNull View viewClickable) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnAddAnother = btnAddAnother;
    this.cbConfirmAge = cbConfirmAge;
    this.etMobileNum = etMobileNum;
    this.includeMeContainer = includeMeContainer;
    this.navHeader = navHeader;
    this.recyclerViewHistory = recyclerViewHistory;
    this.textInputError = textInputError;
    this.tvAmount = tvAmount;
    this.tvInitiatorInfo = tvInitiatorInfo;
    this.tvLkr = tvLkr;
    this.tvRemainingAmount = tvRemainingAmount;
    this.tvRemainingAmountHidden = tvRemainingAmountHidden;
    this.tvRemainingTitle = tvRemainingTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitBillStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitBillStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is what bind casts and
    // searches.
    View root = inflater.inflate(R.layout.activity_splitbill_step2, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every id below, or bind throws.
   */
  @NonNull
  public static SplitBillStep2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break leaves id at the failed lookup. Example: if only tv_lkr is absent, the nineteen
    // lookups before it pass, and the exception names tv_lkr.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.buttonAddAnother;
      Button btnAddAnother = rootView.findViewById(id);
      if (btnAddAnother == null) {
        break missingId;
      }

      id = R.id.card_user_image;
      CardView cardUserImage = rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      id = R.id.cb_welcome_confirm_age;
      AppCompatCheckBox cbConfirmAge = rootView.findViewById(id);
      if (cbConfirmAge == null) {
        break missingId;
      }

      id = R.id.con_lay_amount_container;
      ConstraintLayout conLayAmountContainer = rootView.findViewById(id);
      if (conLayAmountContainer == null) {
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

      id = R.id.et_mobile_num;
      EditText etMobileNum = rootView.findViewById(id);
      if (etMobileNum == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.ll_include_me_container;
      LinearLayout includeMeContainer = rootView.findViewById(id);
      if (includeMeContainer == null) {
        break missingId;
      }

      id = R.id.navHeader;
      // The null check comes first, so an absent navHeader reports its own id. Errors raised
      // inside NavHeaderBinding.bind are not caught by this block.
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.recycler_view_history;
      // Assigned to RecyclerView, so a view with this id of another class throws
      // ClassCastException instead of the missing-view message.
      RecyclerView recyclerViewHistory = rootView.findViewById(id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textinput_error;
      TextView textInputError = rootView.findViewById(id);
      if (textInputError == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_include_me_amount;
      TextView tvIncludeMeAmount = rootView.findViewById(id);
      if (tvIncludeMeAmount == null) {
        break missingId;
      }

      id = R.id.tv_initiator_info;
      TextView tvInitiatorInfo = rootView.findViewById(id);
      if (tvInitiatorInfo == null) {
        break missingId;
      }

      id = R.id.tv_itemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_lkr;
      TextView tvLkr = rootView.findViewById(id);
      if (tvLkr == null) {
        break missingId;
      }

      id = R.id.tv_remaining_amout;
      TextView tvRemainingAmount = rootView.findViewById(id);
      if (tvRemainingAmount == null) {
        break missingId;
      }

      id = R.id.tv_remaining_amout_hidden;
      TextView tvRemainingAmountHidden = rootView.findViewById(id);
      if (tvRemainingAmountHidden == null) {
        break missingId;
      }

      id = R.id.tv_remaining_title;
      TextView tvRemainingTitle = rootView.findViewById(id);
      if (tvRemainingTitle == null) {
        break missingId;
      }

      id = R.id.txtInpLay_mobile_num;
      TextInputLayout txtInpLayMobileNum = rootView.findViewById(id);
      if (txtInpLayMobileNum == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      // Typed as View, so a view of any class with this id passes the check.
      View viewClickable = rootView.findViewById(id);
      if (viewClickable == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new SplitBillStep2Binding((ConstraintLayout) rootView, btnNext, btnAddAnother,
          cardUserImage, cbConfirmAge, conLayAmountContainer, constLayOnboardBottom,
          constLayOnboardTop, etMobileNum, linearLayout8, includeMeContainer, binding_navHeader,
          recyclerViewHistory, svMain, textInputError, tvAmount, tvIncludeMeAmount, tvInitiatorInfo,
          tvItemName, tvLkr, tvRemainingAmount, tvRemainingAmountHidden, tvRemainingTitle,
          txtInpLayMobileNum, viewClickable);
    }
    // Builds a package:type/entry name from the failed id; an id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
