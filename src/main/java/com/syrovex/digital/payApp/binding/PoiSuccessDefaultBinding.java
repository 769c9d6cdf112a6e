/*
 * Gives typed access to the views of the activity_poi_success_default layout, whose root is a
 * ScrollView. inflate builds the layout and passes its root to bind. bind checks the required
 * child ids one at a time in a fixed order and wraps the nav_header include in a NavHeaderBinding;
 * only then does it build the instance through the private constructor. Any absent id stops the
 * lookups and raises a NullPointerException that names it, so every view field of a returned
 * binding refers to a view that was found.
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

public final class PoiSuccessDefaultBinding {
  /**
   * Held as the root of the layout; getRoot returns it so the caller can put the whole screen in
   * place.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Assigned from the view found under R.id.img_fail, so code that sets the status image acts on
   * that view.
   */
  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout linLayMyRef;

  @NonNull
  public final LinearLayout linLayPayId;

  /**
   * A nested binding built by NavHeaderBinding.bind from the view found under R.id.nav_header, not
   * a plain view.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvConFee;

  @NonNull
  public final Button tvDownloadReceipt;

  @NonNull
  public final TextView tvToNumber;

  @NonNull
  public final TextView tvTxnStatus;

  @NonNull
  public final TextView txtMyRefNo;

  @NonNull
  public final TextView txtPaymentOption;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView tvQrRef;

  @NonNull
  public final TextView tvTxnDetailRpRef;

  @NonNull
  public final TextView txtAuthCode;

  @NonNull
  public final TextView tvTxnDetailRpRefNo;

  /**
   * Takes every view bind resolved, in bind's order; imgFail is stored as imgStatus, and the other
   * public fields keep their argument names.
   */
  private PoiSuccessDefaultBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bottomBar, @NonNull ConstraintLayout conLayBottom,
      @NonNull ImageView imgFail, @NonNull LinearLayout linLayMyRef,
      @NonNull LinearLayout linLayPayId, @NonNull LinearLayout linLayPayId1,
      @NonNull LinearLayout linLayPayRefNote, @NonNull LinearLayout linLayTopNavBar,
      @NonNull LinearLayout linLayTxnDetailRpRef, @NonNull LinearLayout linearLayout4,
      @NonNull NavHeaderBinding navHeader, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rlyBottomBar, @NonNull TextView tvAmount,
      @NonNull TextView tvConFee, @NonNull Button tvDownloadReceipt, @NonNull TextView tvQrRef,
      @NonNull TextView tvToNumber, @NonNull TextView tvTxnDetailRpRef,
      @NonNull TextView tvTxnDetailRpRefNo, @NonNull TextView tvTxnStatus,
      @NonNull TextView txtAuthCode, @NonNull TextView txtAuthName, @NonNull TextView txtConFee,
      @NonNull TextView txtMyRefName, @NonNull TextView txtMyRefNo,
      @NonNull TextView txtPaymentOption, @NonNull TextView txtRefName, @NonNull TextView txtRefNo,
      @NonNull TextView txtTime, @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.imgStatus = imgFail;
    this.linLayMyRef = linLayMyRef;
    this.linLayPayId = linLayPayId;
    this.navHeader = navHeader;
    this.tvAmount = tvAmount;
    this.tvConFee = tvConFee;
    this.tvDownloadReceipt = tvDownloadReceipt;
    this.tvToNumber = tvToNumber;
    this.tvTxnStatus = tvTxnStatus;
    this.txtMyRefNo = txtMyRefNo;
    this.txtPaymentOption = txtPaymentOption;
    this.txtRefNo = txtRefNo;
    this.txtTime = txtTime;
    this.tvQrRef = tvQrRef;
    this.tvTxnDetailRpRef = tvTxnDetailRpRef;
    this.txtAuthCode = txtAuthCode;
    this.tvTxnDetailRpRefNo = tvTxnDetailRpRefNo;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes yield no layout params and the view
   * is not attached; the caller places getRoot().
   */
  @NonNull
  public static PoiSuccessDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiSuccessDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets LayoutInflater create layout params for the
    // root that fit the parent, while adding it is left to the check below.
    View root = inflater.inflate(R.layout.activity_poi_success_default, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it; the
    // root is added before bind, so if bind throws, the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required ids in the order written; findViewById searches rootView and its
   * descendants, and if an id occurs more than once there, the first match it reaches is the one
   * kept.
   */
  @NonNull
  public static PoiSuccessDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the failing id,
    // skipping the return; control reaches the constructor call only when all lookups pass.
    missingId: {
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
      // Looked up as a plain View because it is the root of an included layout; the nested binding
      // is built from it before the next id is checked.
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // Any exception thrown by NavHeaderBinding.bind leaves this method directly rather than
      // through the missing-id message below, and the remaining ids are then not checked.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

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
      // The lookup result is assigned to a Button, so the view under this id must be a Button or a
      // subclass, or the implicit cast throws ClassCastException.
      Button tvDownloadReceipt = rootView.findViewById(id);
      if (tvDownloadReceipt == null) {
        break missingId;
      }

      id = R.id.tv_qr_ref;
      TextView tvQrRef = rootView.findViewById(id);
      if (tvQrRef == null) {
        break missingId;
      }

      id = R.id.tv_to_number;
      TextView tvToNumber = rootView.findViewById(id);
      if (tvToNumber == null) {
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

      id = R.id.txt_to;
      TextView txtTo = rootView.findViewById(id);
      if (txtTo == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new PoiSuccessDefaultBinding((ScrollView) rootView, bottomBar, conLayBottom, imgFail,
          linLayMyRef, linLayPayId, linLayPayId1, linLayPayRefNote, linLayTopNavBar,
          linLayTxnDetailRpRef, linearLayout4, binding_navHeader, relativeLayout, rlyBottomBar,
          tvAmount, tvConFee, tvDownloadReceipt, tvQrRef, tvToNumber, tvTxnDetailRpRef,
          tvTxnDetailRpRefNo, tvTxnStatus, txtAuthCode, txtAuthName, txtConFee, txtMyRefName,
          txtMyRefNo, txtPaymentOption, txtRefName, txtRefNo, txtTime, txtTo);
    }
    // For example, with tv_qr_ref the first missing id, getResourceName returns its full name,
    // such as <package>:id/tv_qr_ref, and the exception message is "Missing required view with ID:
    // " followed by it; any later missing ids go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
