/*
 * Collects the activity_transfer_select_account layout into a holder. Its typed fields cover the
 * next button, the amount and reference inputs with their icons, the source and destination
 * account cards, the nav header, and the tvLkr and tvTransferLimit labels. inflate builds the tree
 * and passes its root to bind. bind looks up every required id in order, wraps the three included
 * sections in their own binding classes as each is found, and constructs the holder only when
 * nothing is missing. A missing id makes bind throw a NullPointerException naming the first absent
 * view, and the root must be a ConstraintLayout for the final cast.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class ActivityTransferSelectAccountBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final EditText myRefInput;

  @NonNull
  public final EditText receiverRefInput;

  @NonNull
  public final ImageView myRefIcon;

  @NonNull
  public final ImageView receiverRefIcon;

  /**
   * Bound by BankAccountCardBinding from lay_from_acc, the same class used for soloMaxWallet on
   * the rm step 3 screen.
   */
  @NonNull
  public final BankAccountCardBinding fromAccount;

  /**
   * Bound by AccountCardBinding3, not the BankAccountCardBinding2 used for transferTo on the rm
   * step 3 screen, so the two transferTo fields have different types.
   */
  @NonNull
  public final AccountCardBinding3 transferTo;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TextView lkrText;

  @NonNull
  public final TextView transferLimitText;

  /**
   * Only bind calls this constructor, after every lookup has returned a view.
   */
  private ActivityTransferSelectAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull ConstraintLayout conLayAmountContainer,
      @NonNull ConstraintLayout constLayOnboardBottom, @NonNull ConstraintLayout constLayOnboardTop,
      @NonNull EditText etAmount, @NonNull EditText etMyRef, @NonNull EditText etReceiverRef,
      @NonNull ImageView ivMyRef, @NonNull ImageView ivReceiverRef,
      @NonNull BankAccountCardBinding layFromAcc, @NonNull AccountCardBinding3 layTransferTo,
      @NonNull NavHeaderBinding navHeader, @NonNull ScrollView svMain, @NonNull TextView tvLkr,
      @NonNull TextView tvTransferLimit, @NonNull TextInputLayout txtInpLayMobileNum,
      @NonNull TextInputLayout txtInpLayReceiverRef, @NonNull TextInputLayout txtInpLayRef) {
    this.rootView = rootView;
    this.nextButton = btnNext;
    this.amountInput = etAmount;
    this.myRefInput = etMyRef;
    this.receiverRefInput = etReceiverRef;
    this.myRefIcon = ivMyRef;
    this.receiverRefIcon = ivReceiverRef;
    this.fromAccount = layFromAcc;
    this.transferTo = layTransferTo;
    this.navHeader = navHeader;
    this.lkrText = tvLkr;
    this.transferLimitText = tvTransferLimit;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller attaches getRoot() or sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_transfer_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferSelectAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id names mix styles (etAmount, et_my_ref, layTransferTo, txtInpLay_ref). Each must match
    // the id in the layout exactly, or its lookup returns null and bind throws.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // The three ConstraintLayout containers have no field but must still exist; if any is
      // absent, binding stops here.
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

      id = R.id.etAmount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_my_ref;
      EditText etMyRef = rootView.findViewById(id);
      if (etMyRef == null) {
        break missingId;
      }

      id = R.id.et_receiver_ref;
      EditText etReceiverRef = rootView.findViewById(id);
      if (etReceiverRef == null) {
        break missingId;
      }

      id = R.id.iv_my_ref;
      ImageView ivMyRef = rootView.findViewById(id);
      if (ivMyRef == null) {
        break missingId;
      }

      id = R.id.iv_receiver_ref;
      ImageView ivReceiverRef = rootView.findViewById(id);
      if (ivReceiverRef == null) {
        break missingId;
      }

      id = R.id.lay_from_acc;
      View layFromAcc = rootView.findViewById(id);
      if (layFromAcc == null) {
        break missingId;
      }
      // Each included card is bound immediately after its view is found, so an exception from its
      // bind call surfaces before the later ids are checked.
      BankAccountCardBinding binding_layFromAcc = BankAccountCardBinding.bind(layFromAcc);

      id = R.id.layTransferTo;
      View layTransferTo = rootView.findViewById(id);
      if (layTransferTo == null) {
        break missingId;
      }
      AccountCardBinding3 binding_layTransferTo = AccountCardBinding3.bind(layTransferTo);

      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tvLkr;
      TextView tvLkr = rootView.findViewById(id);
      if (tvLkr == null) {
        break missingId;
      }

      id = R.id.tvTransferLimit;
      TextView tvTransferLimit = rootView.findViewById(id);
      if (tvTransferLimit == null) {
        break missingId;
      }

      // The three TextInputLayout wrappers are required in this order; the first one missing is
      // the id reported.
      id = R.id.txtInpLay_mobile_num;
      TextInputLayout txtInpLayMobileNum = rootView.findViewById(id);
      if (txtInpLayMobileNum == null) {
        break missingId;
      }

      id = R.id.txtInpLay_receiver_ref;
      TextInputLayout txtInpLayReceiverRef = rootView.findViewById(id);
      if (txtInpLayReceiverRef == null) {
        break missingId;
      }

      id = R.id.txtInpLay_ref;
      TextInputLayout txtInpLayRef = rootView.findViewById(id);
      if (txtInpLayRef == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup passes; another root type
      // throws ClassCastException here.
      return new ActivityTransferSelectAccountBinding((ConstraintLayout) rootView, btnNext,
          conLayAmountContainer, constLayOnboardBottom, constLayOnboardTop, etAmount, etMyRef,
          etReceiverRef, ivMyRef, ivReceiverRef, binding_layFromAcc, binding_layTransferTo,
          binding_navHeader, svMain, tvLkr, tvTransferLimit, txtInpLayMobileNum,
          txtInpLayReceiverRef, txtInpLayRef);
    }
    // Reached only through a break; the message carries the full package:type/entry name, for
    // example ending in ":id/tvLkr" when that label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
