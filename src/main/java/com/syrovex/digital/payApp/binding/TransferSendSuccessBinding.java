/*
 * Binds the transfer success screen, whose root is a ScrollView. inflate inflates
 * activity_transfer_send_success, optionally adds it to a parent, and calls bind. bind looks up
 * nineteen child ids in a fixed order and passes them to the private constructor. A missing id
 * stops bind with a NullPointerException naming it; otherwise the holder exposes the buttons,
 * checkbox, reference layout and text views as final fields, and the root through getRoot.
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
import androidx.appcompat.widget.AppCompatCheckBox;

import com.syrovex.digital.payApp.R;

public final class TransferSendSuccessBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final AppCompatCheckBox confirmAgeCheckBox;

  @NonNull
  public final LinearLayout statusRpRefLayout;

  @NonNull
  public final TextView dialogRpRefNoText;

  @NonNull
  public final TextView qrRefText;

  @NonNull
  public final TextView senderNameText;

  @NonNull
  public final TextView conFeeText;

  @NonNull
  public final TextView successText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView toNumberText;

  /**
   * Parameters follow bind's lookup order. The field successText holds the view with id
   * txt_success2, while the view with id txt_success arrives as successTitleText.
   */
  private TransferSendSuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnAddMoney,
      @NonNull Button btnOk, @NonNull Button btnDownload, @NonNull Button btnShare,
      @NonNull AppCompatCheckBox confirmAgeCheckBox, @NonNull ImageView imgFail,
      @NonNull LinearLayout payRefNoteLayout, @NonNull LinearLayout statusRpRefLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView dialogRpRefText,
      @NonNull TextView dialogRpRefNoText, @NonNull TextView qrRefText,
      @NonNull TextView senderNameText, @NonNull TextView conFeeText,
      @NonNull TextView successTitleText, @NonNull TextView successText, @NonNull TextView timeText,
      @NonNull TextView toText, @NonNull TextView toNumberText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.confirmAgeCheckBox = confirmAgeCheckBox;
    this.statusRpRefLayout = statusRpRefLayout;
    this.dialogRpRefNoText = dialogRpRefNoText;
    this.qrRefText = qrRefText;
    this.senderNameText = senderNameText;
    this.conFeeText = conFeeText;
    this.successText = successText;
    this.timeText = timeText;
    this.toNumberText = toNumberText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller adds the returned root to a container
   * or displays it.
   */
  @NonNull
  public static TransferSendSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since true makes addView run on it.
   */
  @NonNull
  public static TransferSendSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root, which must be a ScrollView,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_transfer_send_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All nineteen ids must resolve for a binding to be returned; the first absent one, in the order
   * below, is the one reported.
   */
  @NonNull
  public static TransferSendSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // btn_add_money is checked first, so a layout missing it reports that id before any other.
      id = R.id.btn_add_money;
      Button btnAddMoney = rootView.findViewById(id);
      if (btnAddMoney == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      Button btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      // Found only within rootView, so this buttonShare is separate from the one NavHeaderBinding
      // looks up inside a header view.
      id = R.id.buttonShare;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cb_welcome_confirm_age;
      AppCompatCheckBox confirmAgeCheckBox = rootView.findViewById(id);
      if (confirmAgeCheckBox == null) {
        break missingId;
      }

      id = R.id.img_fail;
      ImageView imgFail = rootView.findViewById(id);
      if (imgFail == null) {
        break missingId;
      }

      id = R.id.lin_lay_pay_ref_note;
      LinearLayout payRefNoteLayout = rootView.findViewById(id);
      if (payRefNoteLayout == null) {
        break missingId;
      }

      id = R.id.lin_lay_status_rp_ref;
      LinearLayout statusRpRefLayout = rootView.findViewById(id);
      if (statusRpRefLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rp_ref;
      TextView dialogRpRefText = rootView.findViewById(id);
      if (dialogRpRefText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rp_ref_no;
      TextView dialogRpRefNoText = rootView.findViewById(id);
      if (dialogRpRefNoText == null) {
        break missingId;
      }

      id = R.id.tv_qr_ref;
      TextView qrRefText = rootView.findViewById(id);
      if (qrRefText == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView senderNameText = rootView.findViewById(id);
      if (senderNameText == null) {
        break missingId;
      }

      id = R.id.txt_con_fee;
      TextView conFeeText = rootView.findViewById(id);
      if (conFeeText == null) {
        break missingId;
      }

      id = R.id.txt_success;
      TextView successTitleText = rootView.findViewById(id);
      if (successTitleText == null) {
        break missingId;
      }

      id = R.id.txt_success2;
      TextView successText = rootView.findViewById(id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.txt_to;
      TextView toText = rootView.findViewById(id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.txt_to_number;
      TextView toNumberText = rootView.findViewById(id);
      if (toNumberText == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every lookup succeeds, so a root of another type fails
      // here with ClassCastException rather than the missing-view message.
      return new TransferSendSuccessBinding((ScrollView) rootView, btnAddMoney, btnOk, btnDownload,
          btnShare, confirmAgeCheckBox, imgFail, payRefNoteLayout, statusRpRefLayout, contentLayout,
          dialogRpRefText, dialogRpRefNoText, qrRefText, senderNameText, conFeeText,
          successTitleText, successText, timeText, toText, toNumberText);
    }
    // id still holds the lookup that failed, and getResourceName turns it into package:id/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
