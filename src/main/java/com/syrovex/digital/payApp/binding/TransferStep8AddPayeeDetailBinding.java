/*
 * Binds the add-payee detail step of the transfer flow, activity_transfer_step8_add_payee_detail,
 * to an object exposing a confirm button, a header binding and seven text views for payee details.
 * inflate builds the tree and forwards its root to bind. bind looks up twelve ids in order, turns
 * the navHeader view into a NavHeaderBinding, and throws with the first absent id. Otherwise it
 * hands the results to the constructor, which keeps them under renamed fields.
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

import com.syrovex.digital.payApp.R;

public final class TransferStep8AddPayeeDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds btn_next under a different name.
   */
  @NonNull
  public final Button transferButton;

  /**
   * Holds the NavHeaderBinding built from the navHeader view.
   */
  @NonNull
  public final NavHeaderBinding toolbar;

  /**
   * Holds tv_acc_name; accountNumberText below holds tv_acc_no.
   */
  @NonNull
  public final TextView payeeNameText;

  @NonNull
  public final TextView accountNumberText;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final TextView emailAddress;

  @NonNull
  public final TextView mobileNumberText;

  /**
   * Holds tv_nic_name.
   */
  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView remarksText;

  /**
   * Seven TextView parameters run in a row, so their order must match bind's call exactly: a swap
   * compiles but shows, for example, the bank name where the account number belongs.
   */
  private TransferStep8AddPayeeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull NavHeaderBinding navHeader,
      @NonNull ScrollView svMain, @NonNull TextView accName, @NonNull TextView accNo,
      @NonNull TextView bankName, @NonNull TextView emailAddress, @NonNull TextView mobileNo,
      @NonNull TextView nicName, @NonNull TextView remarksText) {
    this.rootView = rootView;
    this.transferButton = btnNext;
    this.toolbar = navHeader;
    this.payeeNameText = accName;
    this.accountNumberText = accNo;
    this.bankNameText = bankName;
    this.emailAddress = emailAddress;
    this.mobileNumberText = mobileNo;
    this.nickNameText = nicName;
    this.remarksText = remarksText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferStep8AddPayeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferStep8AddPayeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind needs; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_transfer_step8_add_payee_detail, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferStep8AddPayeeDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break leaves id at the failed lookup. Example: if only tv_mobiel_no is absent, the nine
    // lookups before it pass, and the exception names that id.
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

      id = R.id.navHeader;
      // Checked before the nested bind so its absence reports navHeader; failures inside
      // NavHeaderBinding.bind propagate from that call.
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

      id = R.id.tv_acc_name;
      TextView accName = rootView.findViewById(id);
      if (accName == null) {
        break missingId;
      }

      id = R.id.tv_acc_no;
      TextView accNo = rootView.findViewById(id);
      if (accNo == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.tv_email_addredd;
      TextView emailAddress = rootView.findViewById(id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.tv_mobiel_no;
      TextView mobileNo = rootView.findViewById(id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.tv_nic_name;
      TextView nicName = rootView.findViewById(id);
      if (nicName == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView remarksText = rootView.findViewById(id);
      if (remarksText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; rootView must be a ConstraintLayout for the
      // cast.
      return new TransferStep8AddPayeeDetailBinding((ConstraintLayout) rootView, btnNext,
          constLayOnboardBottom, constLayOnboardTop, binding_navHeader, svMain, accName, accNo,
          bankName, emailAddress, mobileNo, nicName, remarksText);
    }
    // Resolves the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
