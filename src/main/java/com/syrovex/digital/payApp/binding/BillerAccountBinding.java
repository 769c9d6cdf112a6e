/*
 * Binds the views of a layout whose root is a ConstraintLayout and exposes them as typed fields.
 * Only bind is offered here, so the caller must inflate the layout first. bind looks up seventeen
 * IDs in a fixed order and throws naming the first one not found. Several public field names
 * differ from the IDs they hold, so the comments on the fields give the ID behind each one. The
 * root is exposed through cardContainer rather than a getRoot method.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class BillerAccountBinding {
  /**
   * Holds the input with ID et_amount.
   */
  @NonNull
  public final TextInputEditText cardDetailInput;

  /**
   * Holds the input with ID et_card_number.
   */
  @NonNull
  public final TextInputEditText cardAliasInput;

  /**
   * Holds the input with ID et_mybillers_acc_name.
   */
  @NonNull
  public final TextInputEditText cardNumberInput;

  /**
   * Holds the image with ID imageView4.
   */
  @NonNull
  public final ImageView bankIcon;

  /**
   * Nested binding over the view included under ID in_nav.
   */
  @NonNull
  public final NavHeaderBinding cardHeader;

  @NonNull
  public final LinearLayout layAmountView;

  /**
   * Holds the layout with ID ln_bank_name.
   */
  @NonNull
  public final LinearLayout bankSection;

  /**
   * The root view itself, because bind passes the cast root as rootLayout. This is the only way
   * the class exposes the root.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView tvEtAmtHint;

  @NonNull
  public final TextView tvTextTwo;

  /**
   * Typed only as View, so any widget class under view_amount_click passes the lookup.
   */
  @NonNull
  public final View viewAmountClick;

  /**
   * Holds the layout with ID ln_bank_name2.
   */
  @NonNull
  public final LinearLayout bankDivider;

  /**
   * Holds the text with ID tv_bank_name.
   */
  @NonNull
  public final TextView bankNameText;

  /**
   * Holds the layout with ID ln_wrapper.
   */
  @NonNull
  public final LinearLayout bankInfoLayout;

  /**
   * Holds the text with ID tv_text_one.
   */
  @NonNull
  public final TextView settlementTitle;

  /**
   * rootView and rootLayout always receive the same object, and only rootLayout is kept. btnAdd and
   * both input layouts are required but not stored.
   */
  private BillerAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etCardNumber,
      @NonNull TextInputEditText etMybillersAccName, @NonNull ImageView imageView4,
      @NonNull NavHeaderBinding inNav, @NonNull LinearLayout layAmountView,
      @NonNull LinearLayout lnBankName, @NonNull LinearLayout lnBankName2,
      @NonNull LinearLayout lnWrapper, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvBankName, @NonNull TextView tvEtAmtHint,
      @NonNull TextView tvTextOne, @NonNull TextView tvTextTwo,
      @NonNull TextInputLayout txtInpLayAmountLay, @NonNull TextInputLayout txtInpLayCardNumber,
      @NonNull View viewAmountClick) {
    this.cardDetailInput = etAmount;
    this.cardAliasInput = etCardNumber;
    this.cardNumberInput = etMybillersAccName;
    this.bankIcon = imageView4;
    this.cardHeader = inNav;
    this.layAmountView = layAmountView;
    this.bankSection = lnBankName;
    this.cardContainer = rootLayout;
    this.tvEtAmtHint = tvEtAmtHint;
    this.tvTextTwo = tvTextTwo;
    this.viewAmountClick = viewAmountClick;
    this.bankDivider = lnBankName2;
    this.bankNameText = tvBankName;
    this.bankInfoLayout = lnWrapper;
    this.settlementTitle = tvTextOne;
  }

  @NonNull
  public static BillerAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A missing view breaks out with id still set to the ID just tried, so the message names the
    // first absent view in this order. For example, with btn_add present but et_amount absent, it
    // names et_amount.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_amount;
      TextInputEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      TextInputEditText etCardNumber = rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_mybillers_acc_name;
      TextInputEditText etMybillersAccName = rootView.findViewById(id);
      if (etMybillersAccName == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.in_nav;
      View inNav = rootView.findViewById(id);
      if (inNav == null) {
        break missingId;
      }
      // The header view found under in_nav is wrapped by NavHeaderBinding.bind before the lookups
      // continue.
      NavHeaderBinding binding_inNav = NavHeaderBinding.bind(inNav);

      id = R.id.lay_amount_view;
      LinearLayout layAmountView = rootView.findViewById(id);
      if (layAmountView == null) {
        break missingId;
      }

      id = R.id.ln_bank_name;
      LinearLayout lnBankName = rootView.findViewById(id);
      if (lnBankName == null) {
        break missingId;
      }

      id = R.id.ln_bank_name2;
      LinearLayout lnBankName2 = rootView.findViewById(id);
      if (lnBankName2 == null) {
        break missingId;
      }

      id = R.id.ln_wrapper;
      LinearLayout lnWrapper = rootView.findViewById(id);
      if (lnWrapper == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a ConstraintLayout therefore
      // throws ClassCastException only after the first ten lookups pass, and a view missing among
      // those ten is reported first.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_et_amt_hint;
      TextView tvEtAmtHint = rootView.findViewById(id);
      if (tvEtAmtHint == null) {
        break missingId;
      }

      id = R.id.tv_text_one;
      TextView tvTextOne = rootView.findViewById(id);
      if (tvTextOne == null) {
        break missingId;
      }

      id = R.id.tv_text_two;
      TextView tvTextTwo = rootView.findViewById(id);
      if (tvTextTwo == null) {
        break missingId;
      }

      id = R.id.txtInpLay_amount_lay;
      TextInputLayout txtInpLayAmountLay = rootView.findViewById(id);
      if (txtInpLayAmountLay == null) {
        break missingId;
      }

      id = R.id.txtInpLay_card_number;
      TextInputLayout txtInpLayCardNumber = rootView.findViewById(id);
      if (txtInpLayCardNumber == null) {
        break missingId;
      }

      id = R.id.view_amount_click;
      View viewAmountClick = rootView.findViewById(id);
      if (viewAmountClick == null) {
        break missingId;
      }

      // The first and twelfth arguments are the same root object.
      return new BillerAccountBinding((ConstraintLayout) rootView, btnAdd, etAmount, etCardNumber,
          etMybillersAccName, imageView4, binding_inNav, layAmountView, lnBankName, lnBankName2,
          lnWrapper, rootView2, tvBankName, tvEtAmtHint, tvTextOne, tvTextTwo, txtInpLayAmountLay,
          txtInpLayCardNumber, viewAmountClick);
    }
    // Builds the exception message from the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
