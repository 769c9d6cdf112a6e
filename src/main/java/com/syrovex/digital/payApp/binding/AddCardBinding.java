/*
 * Binds the views of an add-card screen rooted at a ConstraintLayout: the amount and card-number
 * inputs, the bank name and icon, a currency text, an amount click area and an included navigation
 * header. bind checks fifteen child IDs in a fixed order and binds the included header through
 * NavHeaderBinding.bind. It then hands every result to the private constructor, which keeps a
 * subset as public fields. Because the whole ID list is checked, removing any of these IDs from
 * the layout makes bind throw, whether or not that view is exposed as a field.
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

public final class AddCardBinding {
  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final NavHeaderBinding navBar;

  @NonNull
  public final LinearLayout bankInfoLayout;

  /**
   * Refers to the root view itself, not to a child found by ID.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView bankNameText;

  /**
   * Holds the view with ID tv_et_amt_hint.
   */
  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final View viewAmountClick;

  /**
   * Holds the view with ID tv_text_one.
   */
  @NonNull
  public final TextView linkedCardNotice;

  private AddCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etCardNumber,
      @NonNull ImageView imageView4, @NonNull NavHeaderBinding inNav,
      @NonNull LinearLayout layAmountView, @NonNull LinearLayout lnBankName,
      @NonNull LinearLayout lnWrapper, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvBankName, @NonNull TextView tvEtAmtHint, @NonNull TextView tvTextOne,
      @NonNull TextView tvTextTwo, @NonNull TextInputLayout txtInpLayAmountLay,
      @NonNull TextInputLayout txtInpLayCardNumber, @NonNull View viewAmountClick) {
    this.amountInput = etAmount;
    this.cardNumberInput = etCardNumber;
    this.bankIcon = imageView4;
    this.navBar = inNav;
    this.bankInfoLayout = lnBankName;
    this.rootLayout = rootLayout;
    this.bankNameText = tvBankName;
    this.currencyText = tvEtAmtHint;
    this.textTwo = tvTextTwo;
    this.viewAmountClick = viewAmountClick;
    this.linkedCardNotice = tvTextOne;
  }

  @NonNull
  public static AddCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any lookup that returns null breaks out of this block with id still set to that lookup's ID,
    // so the code after the block knows which view was missing.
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
      // The included header is bound only after its container was found, and the constructor
      // receives this NavHeaderBinding rather than the raw View.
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

      id = R.id.ln_wrapper;
      LinearLayout lnWrapper = rootView.findViewById(id);
      if (lnWrapper == null) {
        break missingId;
      }

      // The cast sits in the middle of the lookups. A root of another type therefore throws
      // ClassCastException before tv_bank_name and the later IDs are checked, and the message
      // names no view.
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

      // The root is cast a second time here for the private root parameter, so the root and
      // rootLayout refer to the same object.
      return new AddCardBinding((ConstraintLayout) rootView, btnAdd, etAmount, etCardNumber,
          imageView4, binding_inNav, layAmountView, lnBankName, lnWrapper, rootView2, tvBankName,
          tvEtAmtHint, tvTextOne, tvTextTwo, txtInpLayAmountLay, txtInpLayCardNumber,
          viewAmountClick);
    }
    // For example, if et_card_number is absent, id still equals R.id.et_card_number here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
