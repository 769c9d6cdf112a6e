/*
 * Binds the failed-transfer screen, whose root is a ScrollView, to typed views. inflate builds
 * R.layout.activity_rm_transfer_unsuccess and passes the root to bind. bind resolves eighteen ids
 * one after another and exits at the first that returns null. Only a complete set reaches the
 * constructor. The fields give callers direct access to the button and text views without further
 * lookups.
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

import com.syrovex.digital.payApp.R;

public final class RmTransferUnsuccessBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the Button found under R.id.btn_ok.
   */
  @NonNull
  public final Button okButton;

  /**
   * Holds the TextView found under R.id.tv_error_des.
   */
  @NonNull
  public final TextView errorDescription;

  /**
   * Holds the TextView found under R.id.tv_from_name.
   */
  @NonNull
  public final TextView fromName;

  /**
   * Holds the TextView found under R.id.tv_qr_ref.
   */
  @NonNull
  public final TextView qrReference;

  /**
   * Holds the TextView found under R.id.tvToMobile.
   */
  @NonNull
  public final TextView toMobile;

  /**
   * Holds the TextView found under R.id.tvTransferFee.
   */
  @NonNull
  public final TextView transferFee;

  /**
   * Holds the TextView found under R.id.txt_link.
   */
  @NonNull
  public final TextView link;

  /**
   * Holds the TextView found under R.id.txt_success2.
   */
  @NonNull
  public final TextView successTextTwo;

  /**
   * Holds the TextView found under R.id.txt_time.
   */
  @NonNull
  public final TextView time;

  /**
   * Parameters follow bind's lookup order, from btn_ok through txt_to, and all arrive already
   * checked non-null.
   */
  private RmTransferUnsuccessBinding(@NonNull ScrollView rootView, @NonNull Button btn_ok,
      @NonNull ImageView imgFail, @NonNull LinearLayout linLayPayRefNote,
      @NonNull LinearLayout linLayStatusRpRef, @NonNull LinearLayout linearLayout4,
      @NonNull TextView tvDialogRpRef, @NonNull TextView tvDialogRpRefNo,
      @NonNull TextView tvErrorDes, @NonNull TextView tvFromName, @NonNull TextView tvQrRef,
      @NonNull TextView tvToMobile, @NonNull TextView tvTransferFee,
      @NonNull TextView txtConFee, @NonNull TextView txtLink, @NonNull TextView txtSuccess,
      @NonNull TextView txtSuccess2, @NonNull TextView txtTime, @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.okButton = btn_ok;
    this.errorDescription = tvErrorDes;
    this.fromName = tvFromName;
    this.qrReference = tvQrRef;
    this.toMobile = tvToMobile;
    this.transferFee = tvTransferFee;
    this.link = txtLink;
    this.successTextTwo = txtSuccess2;
    this.time = txtTime;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RmTransferUnsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmTransferUnsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the ScrollView root itself; any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_rm_transfer_unsuccess, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the add happens before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmTransferUnsuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // findViewById searches rootView and all its descendants, so each id may sit at any depth
    // under the ScrollView. Ids mix snake case and camel case and must match the layout exactly.
    // Example: if only txt_to is missing, seventeen lookups pass and id ends as R.id.txt_to.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }
      id = R.id.img_fail;
      ImageView imgFail = rootView.findViewById(R.id.img_fail);
      if (imgFail == null) {
        break missingId;
      }
      id = R.id.lin_lay_pay_ref_note;
      LinearLayout linLayPayRefNote = rootView.findViewById(R.id.lin_lay_pay_ref_note);
      if (linLayPayRefNote == null) {
        break missingId;
      }
      id = R.id.lin_lay_status_rp_ref;
      LinearLayout linLayStatusRpRef = rootView.findViewById(R.id.lin_lay_status_rp_ref);
      if (linLayStatusRpRef == null) {
        break missingId;
      }
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(R.id.linearLayout4);
      if (linearLayout4 == null) {
        break missingId;
      }
      id = R.id.tv_dialog_rp_ref;
      TextView tvDialogRpRef = rootView.findViewById(R.id.tv_dialog_rp_ref);
      if (tvDialogRpRef == null) {
        break missingId;
      }
      id = R.id.tv_dialog_rp_ref_no;
      TextView tvDialogRpRefNo = rootView.findViewById(R.id.tv_dialog_rp_ref_no);
      if (tvDialogRpRefNo == null) {
        break missingId;
      }
      id = R.id.tv_error_des;
      TextView tvErrorDes = rootView.findViewById(R.id.tv_error_des);
      if (tvErrorDes == null) {
        break missingId;
      }
      id = R.id.tv_from_name;
      TextView tvFromName = rootView.findViewById(R.id.tv_from_name);
      if (tvFromName == null) {
        break missingId;
      }
      id = R.id.tv_qr_ref;
      TextView tvQrRef = rootView.findViewById(R.id.tv_qr_ref);
      if (tvQrRef == null) {
        break missingId;
      }
      id = R.id.tvToMobile;
      // Camel-case id, unlike most of its neighbours; a rename in the layout must be mirrored
      // here.
      TextView tvToMobile = rootView.findViewById(R.id.tvToMobile);
      if (tvToMobile == null) {
        break missingId;
      }
      id = R.id.tvTransferFee;
      TextView tvTransferFee = rootView.findViewById(R.id.tvTransferFee);
      if (tvTransferFee == null) {
        break missingId;
      }
      id = R.id.txt_con_fee;
      TextView txtConFee = rootView.findViewById(R.id.txt_con_fee);
      if (txtConFee == null) {
        break missingId;
      }
      id = R.id.txt_link;
      TextView txtLink = rootView.findViewById(R.id.txt_link);
      if (txtLink == null) {
        break missingId;
      }
      id = R.id.txt_success;
      TextView txtSuccess = rootView.findViewById(R.id.txt_success);
      if (txtSuccess == null) {
        break missingId;
      }
      id = R.id.txt_success2;
      TextView txtSuccess2 = rootView.findViewById(R.id.txt_success2);
      if (txtSuccess2 == null) {
        break missingId;
      }
      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(R.id.txt_time);
      if (txtTime == null) {
        break missingId;
      }
      id = R.id.txt_to;
      TextView txtTo = rootView.findViewById(R.id.txt_to);
      if (txtTo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, and only once all eighteen ids
      // have resolved.
      return new RmTransferUnsuccessBinding((ScrollView) rootView, btnOk, imgFail, linLayPayRefNote,
          linLayStatusRpRef, linearLayout4, tvDialogRpRef, tvDialogRpRefNo, tvErrorDes, tvFromName,
          tvQrRef, tvToMobile, tvTransferFee, txtConFee, txtLink, txtSuccess, txtSuccess2, txtTime,
          txtTo);
    }
    // getResourceName maps the id to a package:type/entry string so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
