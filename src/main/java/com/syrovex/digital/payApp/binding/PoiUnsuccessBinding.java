/*
 * Binds the failure result screen inflated from activity_poi_unsuccess, exposing the OK button,
 * reference row, fee, amount, time, recipient number, error message and link text as typed fields.
 * inflate builds the tree and passes it to bind. bind checks fifteen ids one after another, stops
 * at the first missing one and throws with its resource name; otherwise it hands all found views
 * to the private constructor. The root must be a ScrollView, which getRoot returns.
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

public final class PoiUnsuccessBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button okButton;

  /**
   * statusRpRef is the lin_lay_status_rp_ref view typed as LinearLayout rather than TextView, so
   * it has no setText; text for the reference number goes through dialogRpRefNo.
   */
  @NonNull
  public final LinearLayout statusRpRef;

  /**
   * conFee comes from tv_con_fee, not txt_con_fee; the layout has both ids and only the tv_ one
   * feeds this field, so text set here lands in the tv_con_fee view.
   */
  @NonNull
  public final TextView conFee;

  @NonNull
  public final TextView dialogRpRefNo;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView netAmount;

  @NonNull
  public final TextView time;

  /**
   * toNumber holds the txt_to_number view, which is distinct from the txt_to view checked earlier
   * in bind.
   */
  @NonNull
  public final TextView toNumber;

  private PoiUnsuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull ImageView imgFail, @NonNull LinearLayout linLayStatusRpRef,
      @NonNull LinearLayout linearLayout4, @NonNull TextView tvConFee,
      @NonNull TextView tvDialogRpRef, @NonNull TextView tvDialogRpRefNo,
      @NonNull TextView tvErrorMsg, @NonNull TextView txtConFee, @NonNull TextView txtLink,
      @NonNull TextView txtNetAmount, @NonNull TextView txtSuccess, @NonNull TextView txtTime,
      @NonNull TextView txtTo, @NonNull TextView txtToNumber) {
    this.rootView = rootView;
    this.okButton = btnOk;
    this.statusRpRef = linLayStatusRpRef;
    this.conFee = tvConFee;
    this.dialogRpRefNo = tvDialogRpRefNo;
    this.errorMsg = tvErrorMsg;
    this.linkText = txtLink;
    this.netAmount = txtNetAmount;
    this.time = txtTime;
    this.toNumber = txtToNumber;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiUnsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiUnsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a non-null parent only supplies layout params;
    // attachToParent true adds the view with addView, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_poi_unsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiUnsuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_fail;
      ImageView imgFail = (ImageView) rootView.findViewById(id);
      if (imgFail == null) {
        break missingId;
      }

      id = R.id.lin_lay_status_rp_ref;
      LinearLayout linLayStatusRpRef = (LinearLayout) rootView.findViewById(id);
      if (linLayStatusRpRef == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_con_fee;
      TextView tvConFee = (TextView) rootView.findViewById(id);
      if (tvConFee == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rp_ref;
      TextView tvDialogRpRef = (TextView) rootView.findViewById(id);
      if (tvDialogRpRef == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rp_ref_no;
      TextView tvDialogRpRefNo = (TextView) rootView.findViewById(id);
      if (tvDialogRpRefNo == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = (TextView) rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.txt_con_fee;
      TextView txtConFee = (TextView) rootView.findViewById(id);
      if (txtConFee == null) {
        break missingId;
      }

      id = R.id.txt_link;
      TextView txtLink = (TextView) rootView.findViewById(id);
      if (txtLink == null) {
        break missingId;
      }

      id = R.id.txt_net_amount;
      TextView txtNetAmount = (TextView) rootView.findViewById(id);
      if (txtNetAmount == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when both txt_success and txt_time are missing the
      // message names txt_success, and views after the first gap are never checked.
      id = R.id.txt_success;
      TextView txtSuccess = (TextView) rootView.findViewById(id);
      if (txtSuccess == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = (TextView) rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_to;
      TextView txtTo = (TextView) rootView.findViewById(id);
      if (txtTo == null) {
        break missingId;
      }

      id = R.id.txt_to_number;
      TextView txtToNumber = (TextView) rootView.findViewById(id);
      if (txtToNumber == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every lookup succeeds, so a wrong root type
      // shows up as a ClassCastException here, not as the missing-view message.
      return new PoiUnsuccessBinding((ScrollView) rootView, btnOk, imgFail, linLayStatusRpRef,
          linearLayout4, tvConFee, tvDialogRpRef, tvDialogRpRefNo, tvErrorMsg, txtConFee, txtLink,
          txtNetAmount, txtSuccess, txtTime, txtTo, txtToNumber);
    }
    // e.g. "Missing required view with ID: com.syrovex.digital.payApp:id/txt_to_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
