/*
 * Binds the views of the activity_splitpay_success_default layout, a ScrollView tree, to typed
 * fields. These cover the amount, sender, reference, time, status and payment option texts, an
 * image, several containers, and two nested bindings for the nav_header and pin_pad views. inflate
 * creates the tree and passes its root to bind. bind resolves thirty-three ids in a fixed order
 * and throws on the first one that is missing. The private constructor runs only after every
 * lookup succeeds, so each public field of an instance is non-null, and getRoot hands back the
 * ScrollView for the caller to place on screen.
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

public final class SplitpaySuccessBinding2 {
  /**
   * The ScrollView at the top of the inflated tree; bind casts its argument to this type, so
   * binding a tree with any other root type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgFail;

  @NonNull
  public final LinearLayout linLayPayId;

  @NonNull
  public final LinearLayout llRootContainer;

  /**
   * Created by NavHeaderBinding.bind from the nav_header view, and only after that view was found
   * under this root, so it wraps a view of this same tree.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  /**
   * Follows the same pattern as navHeader, for the pin_pad view; changes made through it show in
   * this screen's tree.
   */
  @NonNull
  public final PinPadBinding pinPad;

  @NonNull
  public final RelativeLayout relDrag;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvAcceptedState;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFromName;

  @NonNull
  public final TextView tvFromNumber;

  @NonNull
  public final TextView tvQrRef;

  @NonNull
  public final TextView tvTxnStatus;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtMyRefNo;

  @NonNull
  public final TextView txtPaymentOption;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so instances come only from bind. It receives all thirty-three resolved views in
   * bind's lookup order, including the Button for tv_download_receipt and the ConstraintLayout for
   * con_lay_bottom. Many neighbouring parameters share the TextView type, so swapping two of them
   * here or in bind's call still compiles but binds fields to the wrong views.
   */
  private SplitpaySuccessBinding2(@NonNull ScrollView rootView, @NonNull LinearLayout bottomBar,
      @NonNull ConstraintLayout conLayBottom, @NonNull ImageView imgFail,
      @NonNull LinearLayout linLayMyRef, @NonNull LinearLayout linLayPayId,
      @NonNull LinearLayout linLayPayId1, @NonNull LinearLayout linLayPayRefNote,
      @NonNull LinearLayout linLayTopNavBar, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout llRootContainer, @NonNull NavHeaderBinding navHeader,
      @NonNull PinPadBinding pinPad, @NonNull RelativeLayout relDrag,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlyBottomBar,
      @NonNull TextView tvAcceptedState, @NonNull TextView tvAmount, @NonNull TextView tvConFee,
      @NonNull Button tvDownloadReceipt, @NonNull TextView tvFromName,
      @NonNull TextView tvFromNumber, @NonNull TextView tvQrRef, @NonNull TextView tvTxnStatus,
      @NonNull TextView txtAuthCode, @NonNull TextView txtAuthName, @NonNull TextView txtConFee,
      @NonNull TextView txtFrom, @NonNull TextView txtMyRefName, @NonNull TextView txtMyRefNo,
      @NonNull TextView txtPaymentOption, @NonNull TextView txtRefName,
      @NonNull TextView txtRefNo, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imgFail = imgFail;
    this.linLayPayId = linLayPayId;
    this.llRootContainer = llRootContainer;
    this.navHeader = navHeader;
    this.pinPad = pinPad;
    this.relDrag = relDrag;
    this.relativeLayout = relativeLayout;
    this.tvAcceptedState = tvAcceptedState;
    this.tvAmount = tvAmount;
    this.tvFromName = tvFromName;
    this.tvFromNumber = tvFromNumber;
    this.tvQrRef = tvQrRef;
    this.tvTxnStatus = tvTxnStatus;
    this.txtFrom = txtFrom;
    this.txtMyRefNo = txtMyRefNo;
    this.txtPaymentOption = txtPaymentOption;
    this.txtRefNo = txtRefNo;
    this.txtTime = txtTime;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, no layout parameters come from a parent and nothing is attached; the caller
   * adds the returned root itself.
   */
  @NonNull
  public static SplitpaySuccessBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new tree on each call. When attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static SplitpaySuccessBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new ScrollView rather than parent; bind
    // needs that root to search in and to cast.
    View root = inflater.inflate(R.layout.activity_splitpay_success_default, parent, false);
    // Attaching by hand after inflation keeps the returned root unchanged while still adding it to
    // parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id checked here is required, even those no field exposes; removing any of these views
   * from the layout makes bind throw.
   */
  @NonNull
  public static SplitpaySuccessBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id still set to the id that failed, and the code after the
    // block reports it. For example, if both img_fail and tv_amount are missing, the message names
    // img_fail, because it is looked up earlier.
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

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_root_container;
      LinearLayout llRootContainer = rootView.findViewById(id);
      if (llRootContainer == null) {
        break missingId;
      }

      id = R.id.nav_header;
      // nav_header is fetched as a plain View and passed to NavHeaderBinding.bind only after the
      // null check, so that call is never given null; any exception it throws leaves this bind
      // unchanged and uncaught.
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.pin_pad;
      // pin_pad is handled like nav_header: it is found, checked for null, then wrapped by its own
      // binding before the next lookup.
      View pinPad = rootView.findViewById(id);
      if (pinPad == null) {
        break missingId;
      }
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

      id = R.id.tv_accepted_state;
      TextView tvAcceptedState = rootView.findViewById(id);
      if (tvAcceptedState == null) {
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
      // Assigning to Button inserts an implicit cast on findViewById's generic result, so a view
      // of another type under this id throws ClassCastException here rather than producing null.
      Button tvDownloadReceipt = rootView.findViewById(id);
      if (tvDownloadReceipt == null) {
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

      // Reached only when all thirty-three lookups returned non-null; the ScrollView cast is the
      // last check left, and the argument order must match the constructor exactly.
      return new SplitpaySuccessBinding2((ScrollView) rootView, bottomBar, conLayBottom, imgFail,
          linLayMyRef, linLayPayId, linLayPayId1, linLayPayRefNote, linLayTopNavBar, linearLayout4,
          llRootContainer, binding_navHeader, binding_pinPad, relDrag, relativeLayout, rlyBottomBar,
          tvAcceptedState, tvAmount, tvConFee, tvDownloadReceipt, tvFromName, tvFromNumber,
          tvQrRef, tvTxnStatus, txtAuthCode, txtAuthName, txtConFee, txtFrom, txtMyRefName,
          txtMyRefNo, txtPaymentOption, txtRefName, txtRefNo, txtTime);
    }
    // Converts the int id left by the failed lookup into its resource name, so the message reads
    // as package:id/txt_time when txt_time is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever holding a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
