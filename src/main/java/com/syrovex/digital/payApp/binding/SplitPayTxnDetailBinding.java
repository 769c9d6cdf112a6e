/*
 * Gives typed access to the split-pay transaction detail screen, whose root is a ScrollView.
 * inflate builds the tree from R.layout.activity_split_pay_txn_detail and calls bind. bind looks
 * up each required child by id in a fixed order and fails on the first one absent, reporting it by
 * resource name. Once all are found, bind wraps the included header with NavHeaderBinding and
 * returns a holder whose public fields are final. Several public fields are filled from ids with a
 * txt_ prefix while the field names use tv.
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

/**
 * Binding class for {@link R.layout#activity_split_pay_txn_detail}.
 */
public final class SplitPayTxnDetailBinding {

  /**
   * ImageView found under R.id.img_txn.
   */
  @NonNull
  public final ImageView imgTxn;

  /**
   * Layout found under R.id.lin_lay_my_ref. Its sibling holders, such as lin_lay_pay_ref_note,
   * must exist for bind to succeed but are not exposed.
   */
  @NonNull
  public final LinearLayout linLayMyRef;

  /**
   * Holds R.id.lin_lay_pay_id, which is a separate id from lin_lay_pay_id1. bind requires both.
   */
  @NonNull
  public final LinearLayout linLayPayId;

  /**
   * Binding for the included header at R.id.nav_header, made during bind before relativeLayout is
   * looked up.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TextView tvAmount;

  /**
   * Typed as Button although its name and id start with tv, so callers get Button methods here.
   */
  @NonNull
  public final Button tvDownloadReceipt;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final TextView tvRequestedDatetime;

  @NonNull
  public final TextView tvToBankName;

  @NonNull
  public final TextView tvToName;

  @NonNull
  public final TextView tvTransferFee;

  @NonNull
  public final TextView tvTxnStatus;

  /**
   * Filled from R.id.txt_payment_option, not from an id named tv_payment_option.
   */
  @NonNull
  public final TextView tvPaymentOption;

  /**
   * Filled from R.id.txt_ref_no. It is distinct from tv_ref and tv_txn_detail_rp_ref_no, which are
   * other views.
   */
  @NonNull
  public final TextView tvRefNo;

  /**
   * Filled from R.id.txt_time.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Filled from R.id.txt_to. It is distinct from tv_to_name and tv_to_bank_name.
   */
  @NonNull
  public final TextView tvTo;

  /**
   * Only bind calls this, after every lookup returned non-null. Arguments follow bind's lookup
   * order, so adding a view means changing the parameter list and the call at the end of bind
   * together.
   */
  private SplitPayTxnDetailBinding(@NonNull ScrollView rootView, @NonNull LinearLayout bottomBar,
      @NonNull ConstraintLayout conLayBottom, @NonNull ImageView imgTxn,
      @NonNull LinearLayout linLayMyRef, @NonNull LinearLayout linLayPayId,
      @NonNull LinearLayout linLayPayId1, @NonNull LinearLayout linLayPayRefNote,
      @NonNull LinearLayout linLayTopNavBar, @NonNull LinearLayout linLayTxnDetailRpRef,
      @NonNull LinearLayout linearLayout4, @NonNull NavHeaderBinding navHeader,
      @NonNull RelativeLayout relativeLayout, @NonNull ConstraintLayout rlyBottomBar,
      @NonNull TextView tvAmount, @NonNull Button tvDownloadReceipt, @NonNull TextView tvLblRef,
      @NonNull TextView tvQrRef, @NonNull TextView tvRef, @NonNull TextView tvRequestedDatetime,
      @NonNull TextView tvToBankName, @NonNull TextView tvToName, @NonNull TextView tvTransferFee,
      @NonNull TextView tvTxnDetailRpRef, @NonNull TextView tvTxnDetailRpRefNo,
      @NonNull TextView tvTxnStatus, @NonNull TextView txtAuthCode, @NonNull TextView txtAuthName,
      @NonNull TextView txtConFee, @NonNull TextView txtMyRefName,
      @NonNull TextView txtPaymentOption, @NonNull TextView txtRefName, @NonNull TextView txtRefNo,
      @NonNull TextView txtTime, @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.imgTxn = imgTxn;
    this.linLayMyRef = linLayMyRef;
    this.linLayPayId = linLayPayId;
    this.navHeader = navHeader;
    this.tvAmount = tvAmount;
    this.tvDownloadReceipt = tvDownloadReceipt;
    this.tvRef = tvRef;
    this.tvRequestedDatetime = tvRequestedDatetime;
    this.tvToBankName = tvToBankName;
    this.tvToName = tvToName;
    this.tvTransferFee = tvTransferFee;
    this.tvTxnStatus = tvTxnStatus;
    // Maps the txt_ views onto the tv-named public fields, with txt_payment_option becoming
    // tvPaymentOption and so on for ref number, time and recipient.
    this.tvPaymentOption = txtPaymentOption;
    this.tvRefNo = txtRefNo;
    this.tvTime = txtTime;
    this.tvTo = txtTo;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public static SplitPayTxnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attach false leave the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitPayTxnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own ScrollView rather than parent. The manual
    // addView that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_split_pay_txn_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitPayTxnDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id holding that view's id, so the constructor is
    // skipped and the throw below names it. Lookups run top to bottom, so with bottom_bar and
    // txt_to both absent only bottom_bar is reported.
    missingId: {
      id = R.id.bottom_bar;
      // findViewById is generic, so each assignment here also casts. A view of another type at
      // this id throws ClassCastException on assignment, not the missing-view exception.
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.con_lay_bottom;
      ConstraintLayout conLayBottom = rootView.findViewById(id);
      if (conLayBottom == null) {
        break missingId;
      }

      id = R.id.img_txn;
      ImageView imgTxn = rootView.findViewById(id);
      if (imgTxn == null) {
        break missingId;
      }

      id = R.id.lin_lay_my_ref;
      LinearLayout linLayMyRef = rootView.findViewById(id);
      if (linLayMyRef == null) {
        break missingId;
      }

      id = R.id.lin_lay_pay_id;
      LinearLayout linLayPayId = rootView.findViewById(id);
      if (linLayPayId == null) {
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

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.nav_header;
      // Fetched as a plain View, then wrapped by NavHeaderBinding.bind, which resolves the
      // header's inner views.
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rly_bottom_bar;
      // Typed as ConstraintLayout despite the rly prefix, so the layout's view at
      // R.id.rly_bottom_bar must be one.
      ConstraintLayout rlyBottomBar = rootView.findViewById(id);
      if (rlyBottomBar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_download_receipt;
      // Assigned as a Button, so the layout's tv_download_receipt view must be a Button or a
      // subclass of it.
      Button tvDownloadReceipt = rootView.findViewById(id);
      if (tvDownloadReceipt == null) {
        break missingId;
      }

      id = R.id.tv_lbl_ref;
      TextView tvLblRef = rootView.findViewById(id);
      if (tvLblRef == null) {
        break missingId;
      }

      id = R.id.tv_qr_ref;
      TextView tvQrRef = rootView.findViewById(id);
      if (tvQrRef == null) {
        break missingId;
      }

      id = R.id.tv_ref;
      TextView tvRef = rootView.findViewById(id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tv_requested_datetime;
      TextView tvRequestedDatetime = rootView.findViewById(id);
      if (tvRequestedDatetime == null) {
        break missingId;
      }

      id = R.id.tv_to_bank_name;
      TextView tvToBankName = rootView.findViewById(id);
      if (tvToBankName == null) {
        break missingId;
      }

      id = R.id.tv_to_name;
      TextView tvToName = rootView.findViewById(id);
      if (tvToName == null) {
        break missingId;
      }

      id = R.id.tv_transfer_fee;
      TextView tvTransferFee = rootView.findViewById(id);
      if (tvTransferFee == null) {
        break missingId;
      }

      id = R.id.tv_txn_detail_rp_ref;
      TextView tvTxnDetailRpRef = rootView.findViewById(id);
      if (tvTxnDetailRpRef == null) {
        break missingId;
      }

      // tv_txn_detail_rp_ref_no and txt_ref_no are two separate ids, and both are required.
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

      id = R.id.txt_my_ref_name;
      TextView txtMyRefName = rootView.findViewById(id);
      if (txtMyRefName == null) {
        break missingId;
      }

      id = R.id.txt_payment_option;
      // Looked up late in the order but exposed publicly as tvPaymentOption.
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

      id = R.id.txt_to;
      TextView txtTo = rootView.findViewById(id);
      if (txtTo == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null. The ScrollView cast of the root comes last, so
      // a root of another type fails with ClassCastException only after all children are found.
      return new SplitPayTxnDetailBinding((ScrollView) rootView, bottomBar, conLayBottom, imgTxn,
          linLayMyRef, linLayPayId, linLayPayId1, linLayPayRefNote, linLayTopNavBar,
          linLayTxnDetailRpRef, linearLayout4, binding_navHeader, relativeLayout, rlyBottomBar,
          tvAmount, tvDownloadReceipt, tvLblRef, tvQrRef, tvRef, tvRequestedDatetime, tvToBankName,
          tvToName, tvTransferFee, tvTxnDetailRpRef, tvTxnDetailRpRefNo, tvTxnStatus, txtAuthCode,
          txtAuthName, txtConFee, txtMyRefName, txtPaymentOption, txtRefName, txtRefNo, txtTime,
          txtTo);
    }
    // Resources turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
