/*
 * Holds typed references to the views of a full-screen transaction result layout whose root is a
 * ConstraintLayout, including two nested bindings for a navigation header and a PIN pad. Either
 * inflate overload inflates the layout and passes its root to bind. bind resolves every required
 * id in a fixed order and turns the header and pad views into NavHeaderBinding and PinPadBinding
 * as it reaches them. If any id is absent, the search stops there and a NullPointerException names
 * it. Otherwise the constructor receives every looked-up view plus the root and assigns its public
 * final fields once.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class RmSuccessDefaultBinding {
  /**
   * Exposed only through getRoot; it is the very view bind received, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFail;

  @NonNull
  public final LinearLayout linReqMoneyRef;

  /**
   * Built in bind by handing the view found under nav_header to NavHeaderBinding.bind, so header
   * children are reached through this nested binding rather than directly.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  /**
   * Built the same way from the view found under pin_pad, via PinPadBinding.bind.
   */
  @NonNull
  public final PinPadBinding pinPad;

  @NonNull
  public final RelativeLayout relDrag;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvConFee;

  /**
   * Typed as Button although its id is tv_download_receipt, so the XML element with that id has to
   * be a Button or a subclass.
   */
  @NonNull
  public final Button btnDownloadReceipt;

  @NonNull
  public final TextView tvFromName;

  @NonNull
  public final TextView tvFromNumber;

  @NonNull
  public final TextView tvTxnDetailRpRefNo;

  @NonNull
  public final TextView tvTxnStatus;

  @NonNull
  public final TextView txCannotCancel;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtMyRefName;

  @NonNull
  public final TextView txtMyRefNo;

  @NonNull
  public final TextView txtPaymentOption;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView tvTxnDetailRpRef;

  @NonNull
  public final TextView txtAuthName;

  @NonNull
  public final TextView txtAuthCode;

  @NonNull
  public final TextView txtConFee;

  @NonNull
  public final TextView tvQrRef;

  /**
   * Argument order has to match the call at the end of bind exactly. Many parameters share the
   * type TextView or LinearLayout, so a swapped pair still compiles but wires a field to the wrong
   * view; txtAuthCode and txtAuthName, for example, sit next to each other in both lists.
   */
  private RmSuccessDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull ConstraintLayout conLayBottom,
      @NonNull ImageView imgFail,
      @NonNull LinearLayout linLayMyRef, @NonNull LinearLayout linLayPayId1,
      @NonNull LinearLayout linLayPayRefNote, @NonNull LinearLayout linLayTopNavBar,
      @NonNull LinearLayout linLayTxnDetailRpRef, @NonNull LinearLayout linReqMoneyRef,
      @NonNull LinearLayout linearLayout4, @NonNull NavHeaderBinding navHeader,
      @NonNull PinPadBinding pinPad, @NonNull RelativeLayout relDrag,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlyBottomBar,
      @NonNull ScrollView svMain, @NonNull TextView tvAmount, @NonNull TextView tvConFee,
      @NonNull Button btnDownloadReceipt, @NonNull TextView tvFromName,
      @NonNull TextView tvFromNumber, @NonNull TextView tvQrRef,
      @NonNull TextView tvTxnDetailRpRef, @NonNull TextView tvTxnDetailRpRefNo,
      @NonNull TextView tvTxnStatus,
      @NonNull TextView txCannotCancel, @NonNull TextView txtAuthCode,
      @NonNull TextView txtAuthName, @NonNull TextView txtConFee, @NonNull TextView txtFrom,
      @NonNull TextView txtMyRefName, @NonNull TextView txtMyRefNo,
      @NonNull TextView txtPaymentOption, @NonNull TextView txtRefName,
      @NonNull TextView txtRefNo, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imgFail = imgFail;
    this.linReqMoneyRef = linReqMoneyRef;
    this.navHeader = navHeader;
    this.pinPad = pinPad;
    this.relDrag = relDrag;
    this.relativeLayout = relativeLayout;
    this.tvAmount = tvAmount;
    this.tvConFee = tvConFee;
    this.btnDownloadReceipt = btnDownloadReceipt;
    this.tvFromName = tvFromName;
    this.tvFromNumber = tvFromNumber;
    this.tvTxnDetailRpRefNo = tvTxnDetailRpRefNo;
    this.tvTxnStatus = tvTxnStatus;
    this.txCannotCancel = txCannotCancel;
    this.txtFrom = txtFrom;
    this.txtMyRefName = txtMyRefName;
    this.txtMyRefNo = txtMyRefNo;
    this.txtPaymentOption = txtPaymentOption;
    this.txtRefNo = txtRefNo;
    this.txtTime = txtTime;
    this.tvTxnDetailRpRef = tvTxnDetailRpRef;
    this.txtAuthName = txtAuthName;
    this.txtAuthCode = txtAuthCode;
    this.txtConFee = txtConFee;
    this.tvQrRef = tvQrRef;
  }

  /**
   * Returns the inflated root, which is the view a caller attaches or shows; every bound child and
   * nested binding lives inside it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmSuccessDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from the root's
    // layout_ attributes. The view comes back detached, and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmSuccessDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view only on request; this needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rm_success_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmSuccessDefaultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break it still names the view that
      // failed. Because the lookups run in this order, only the first absent id is ever reported.
      id = R.id.bottom_bar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.con_lay_bottom;
      ConstraintLayout conLayBottom = rootView.findViewById(id);
      if (conLayBottom == null) {
        break missingId;
      }

      id = R.id.img_fail;
      ImageView imgFail = rootView.findViewById(id);
      if (imgFail == null) {
        break missingId;
      }

      id = R.id.lin_lay_my_ref;
      LinearLayout linLayMyRef = rootView.findViewById(id);
      if (linLayMyRef == null) {
        break missingId;
      }

      id = R.id.lin_lay_pay_id1;
      LinearLayout linLayPayId1 = rootView.findViewById(id);
      if (linLayPayId1 == null) {
        break missingId;
      }

      id = R.id.lin_lay_pay_ref_note;
      LinearLayout linLayPayRefNote = rootView.findViewById(id);
      if (linLayPayRefNote == null) {
        break missingId;
      }

      // The mixed case in lin_lay_Top_nav_bar has to match the layout exactly, since the generated
      // R field names are case-sensitive.
      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.lin_lay_txn_detail_rp_ref;
      LinearLayout linLayTxnDetailRpRef = rootView.findViewById(id);
      if (linLayTxnDetailRpRef == null) {
        break missingId;
      }

      id = R.id.lin_req_money_ref;
      LinearLayout linReqMoneyRef = rootView.findViewById(id);
      if (linReqMoneyRef == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.nav_header;
      // Found as a plain View. Its own children are checked by NavHeaderBinding.bind in the next
      // step, not by this method.
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind always gets a real view. Anything it
      // throws for its own children surfaces before pin_pad or any later id here is checked.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.pin_pad;
      View pinPad = rootView.findViewById(id);
      if (pinPad == null) {
        break missingId;
      }
      // Same nesting for the PIN pad: its binding is created mid-sequence, before the remaining
      // ids below are looked up.
      PinPadBinding binding_pinPad = PinPadBinding.bind(pinPad);

      id = R.id.rel_drag;
      RelativeLayout relDrag = rootView.findViewById(id);
      if (relDrag == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rly_bottom_bar;
      RelativeLayout rlyBottomBar = rootView.findViewById(id);
      if (rlyBottomBar == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_con_fee;
      TextView tvConFee = rootView.findViewById(id);
      if (tvConFee == null) {
        break missingId;
      }

      id = R.id.tv_download_receipt;
      // The assignment casts to Button, so a non-Button view with this id throws
      // ClassCastException here instead of taking the missing-id path.
      Button btnDownloadReceipt = rootView.findViewById(id);
      if (btnDownloadReceipt == null) {
        break missingId;
      }

      id = R.id.tv_from_name;
      TextView tvFromName = rootView.findViewById(id);
      if (tvFromName == null) {
        break missingId;
      }

      id = R.id.tv_from_number;
      TextView tvFromNumber = rootView.findViewById(id);
      if (tvFromNumber == null) {
        break missingId;
      }

      id = R.id.tv_qr_ref;
      TextView tvQrRef = rootView.findViewById(id);
      if (tvQrRef == null) {
        break missingId;
      }

      id = R.id.tv_txn_detail_rp_ref;
      TextView tvTxnDetailRpRef = rootView.findViewById(id);
      if (tvTxnDetailRpRef == null) {
        break missingId;
      }

      id = R.id.tv_txn_detail_rp_ref_no;
      TextView tvTxnDetailRpRefNo = rootView.findViewById(id);
      if (tvTxnDetailRpRefNo == null) {
        break missingId;
      }

      id = R.id.tv_txn_status;
      TextView tvTxnStatus = rootView.findViewById(id);
      if (tvTxnStatus == null) {
        break missingId;
      }

      id = R.id.tx_cannot_cancle;
      TextView txCannotCancel = rootView.findViewById(id);
      if (txCannotCancel == null) {
        break missingId;
      }

      id = R.id.txt_auth_code;
      TextView txtAuthCode = rootView.findViewById(id);
      if (txtAuthCode == null) {
        break missingId;
      }

      id = R.id.txt_auth_name;
      TextView txtAuthName = rootView.findViewById(id);
      if (txtAuthName == null) {
        break missingId;
      }

      id = R.id.txt_con_fee;
      TextView txtConFee = rootView.findViewById(id);
      if (txtConFee == null) {
        break missingId;
      }

      id = R.id.txt_from;
      TextView txtFrom = rootView.findViewById(id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txt_my_ref_name;
      TextView txtMyRefName = rootView.findViewById(id);
      if (txtMyRefName == null) {
        break missingId;
      }

      id = R.id.txt_my_ref_no;
      TextView txtMyRefNo = rootView.findViewById(id);
      if (txtMyRefNo == null) {
        break missingId;
      }

      id = R.id.txt_payment_option;
      TextView txtPaymentOption = rootView.findViewById(id);
      if (txtPaymentOption == null) {
        break missingId;
      }

      id = R.id.txt_ref_name;
      TextView txtRefName = rootView.findViewById(id);
      if (txtRefName == null) {
        break missingId;
      }

      id = R.id.txt_ref_no;
      TextView txtRefNo = rootView.findViewById(id);
      if (txtRefNo == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child was found, so a layout with another
      // root type passes all the lookups and then throws ClassCastException here.
      return new RmSuccessDefaultBinding((ConstraintLayout) rootView, bottomBar, conLayBottom,
          imgFail, linLayMyRef, linLayPayId1, linLayPayRefNote, linLayTopNavBar,
          linLayTxnDetailRpRef, linReqMoneyRef, linearLayout4, binding_navHeader, binding_pinPad,
          relDrag, relativeLayout, rlyBottomBar, svMain, tvAmount, tvConFee, btnDownloadReceipt,
          tvFromName, tvFromNumber, tvQrRef, tvTxnDetailRpRef, tvTxnDetailRpRefNo, tvTxnStatus,
          txCannotCancel, txtAuthCode, txtAuthName, txtConFee, txtFrom, txtMyRefName, txtMyRefNo,
          txtPaymentOption, txtRefName, txtRefNo, txtTime);
    }
    // getResourceName gives the full "package:type/entry" name, e.g.
    // "com.syrovex.digital.payApp:id/tv_amount" when tv_amount was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding. Fixing
    // one missing id can expose the next one in the sequence.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
