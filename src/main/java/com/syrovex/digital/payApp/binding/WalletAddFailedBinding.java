/*
 * Binds the activity_wallet_money_add_failed layout, rooted at a ScrollView, and exposes four of
 * its views: the OK button and the views with ids txt_fail2, txt_link_try and txt_time. inflate
 * creates the tree and defers to bind. bind resolves seventeen ids in a fixed order, and all of
 * them must exist, including those with no public field, or it throws naming the first that is
 * absent. The cast to ScrollView happens only after every lookup succeeds.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class WalletAddFailedBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Found at btn_ok.
   */
  @NonNull
  public final Button okButton;

  /**
   * From the view with id txt_fail2.
   */
  @NonNull
  public final TextView fail2Text;

  /**
   * From the view with id txt_link_try.
   */
  @NonNull
  public final TextView linkTryText;

  /**
   * From the view with id txt_time.
   */
  @NonNull
  public final TextView timeText;

  /**
   * Receives the root and all seventeen looked-up views but keeps only the root and four of the
   * views.
   */
  private WalletAddFailedBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull ConstraintLayout clDiscount, @NonNull ImageView imgFail,
      @NonNull LinearLayout linLayContent, @NonNull LinearLayout linLayStatusRpRef,
      @NonNull TextView tvDialogRpRef, @NonNull TextView tvDialogRpRefNo,
      @NonNull TextView tvDiscountInfo, @NonNull TextView tvOriginalAmt,
      @NonNull TextView txtConFee, @NonNull TextView txtFail, @NonNull TextView txtFail2,
      @NonNull TextView txtLink, @NonNull TextView txtLinkTry, @NonNull TextView txtReason,
      @NonNull TextView txtSuccess2, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.okButton = btnOk;
    this.fail2Text = txtFail2;
    this.linkTryText = txtLinkTry;
    this.timeText = txtTime;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletAddFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletAddFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater create layout params matching parent while the attach
    // step below stays explicit. Setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_money_add_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletAddFailedBinding bind(@NonNull View rootView) {
    // The labelled block lets each missing view leave through one break while id keeps the failing
    // lookup. For example, if tv_discount_info is missing after seven successful lookups, the
    // message names tv_discount_info.
    int id;
    // The block can only end by returning the new binding, so falling out of it always means a
    // lookup returned null.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl_discount;
      ConstraintLayout clDiscount = rootView.findViewById(id);
      if (clDiscount == null) {
        break missingId;
      }

      id = R.id.img_fail;
      ImageView imgFail = rootView.findViewById(id);
      if (imgFail == null) {
        break missingId;
      }

      id = R.id.lin_lay_content;
      LinearLayout linLayContent = rootView.findViewById(id);
      if (linLayContent == null) {
        break missingId;
      }

      id = R.id.lin_lay_status_rp_ref;
      LinearLayout linLayStatusRpRef = rootView.findViewById(id);
      if (linLayStatusRpRef == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rp_ref;
      TextView tvDialogRpRef = rootView.findViewById(id);
      if (tvDialogRpRef == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rp_ref_no;
      TextView tvDialogRpRefNo = rootView.findViewById(id);
      if (tvDialogRpRefNo == null) {
        break missingId;
      }

      id = R.id.tv_discount_info;
      TextView tvDiscountInfo = rootView.findViewById(id);
      if (tvDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tv_original_amt;
      TextView tvOriginalAmt = rootView.findViewById(id);
      if (tvOriginalAmt == null) {
        break missingId;
      }

      id = R.id.txt_con_fee;
      TextView txtConFee = rootView.findViewById(id);
      if (txtConFee == null) {
        break missingId;
      }

      id = R.id.txt_fail;
      TextView txtFail = rootView.findViewById(id);
      if (txtFail == null) {
        break missingId;
      }

      id = R.id.txt_fail2;
      TextView txtFail2 = rootView.findViewById(id);
      if (txtFail2 == null) {
        break missingId;
      }

      id = R.id.txt_link;
      TextView txtLink = rootView.findViewById(id);
      if (txtLink == null) {
        break missingId;
      }

      id = R.id.txt_link_try;
      TextView txtLinkTry = rootView.findViewById(id);
      if (txtLinkTry == null) {
        break missingId;
      }

      id = R.id.txt_reason;
      TextView txtReason = rootView.findViewById(id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txt_success2;
      TextView txtSuccess2 = rootView.findViewById(id);
      if (txtSuccess2 == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all seventeen lookups succeed, and a root of
      // another type throws ClassCastException here.
      return new WalletAddFailedBinding((ScrollView) rootView, btnOk, clDiscount, imgFail,
          linLayContent, linLayStatusRpRef, tvDialogRpRef, tvDialogRpRefNo, tvDiscountInfo,
          tvOriginalAmt, txtConFee, txtFail, txtFail2, txtLink, txtLinkTry, txtReason, txtSuccess2,
          txtTime);
    }
    // getResourceName resolves the numeric id to its package:id/name form, which is then appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
