/*
 * Wraps the activity_voucher_payment_unsuccess layout, whose root must be a ScrollView. bind looks
 * up ten views by ID in a fixed order and throws on the first absent one, naming it. If all are
 * found, it casts the root and builds the binding, which keeps nine views under their own names.
 * lin_lay_content only has to exist.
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

public final class ActivityVoucherPaymentUnsuccessBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSendInfo;

  @NonNull
  public final TextView txtFail2;

  @NonNull
  public final TextView txtHeaderMsg;

  @NonNull
  public final TextView txtLink;

  @NonNull
  public final TextView txtMainMsg;

  @NonNull
  public final View viewLine;

  /**
   * linLayContent is required by bind but not assigned to any field, so it cannot be reached
   * through the binding.
   */
  private ActivityVoucherPaymentUnsuccessBinding(@NonNull ScrollView rootView,
      @NonNull Button btnOk, @NonNull ImageView imgSuccess, @NonNull LinearLayout linLayContent,
      @NonNull TextView tvAmount, @NonNull TextView tvSendInfo, @NonNull TextView txtFail2,
      @NonNull TextView txtHeaderMsg, @NonNull TextView txtLink, @NonNull TextView txtMainMsg,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgSuccess = imgSuccess;
    this.tvAmount = tvAmount;
    this.tvSendInfo = tvSendInfo;
    this.txtFail2 = txtFail2;
    this.txtHeaderMsg = txtHeaderMsg;
    this.txtLink = txtLink;
    this.txtMainMsg = txtMainMsg;
    this.viewLine = viewLine;
  }

  @NonNull
  public ScrollView getRoot() {
    // The ScrollView that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityVoucherPaymentUnsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherPaymentUnsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that parent only shapes the layout params. Attaching happens
    // below, and a null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_voucher_payment_unsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherPaymentUnsuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block with id left on the missing
    // view. For example, if txt_link is absent, the seven lookups before it succeed and the
    // exception names txt_link.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      // lin_lay_content must exist for bind to succeed, though the binding keeps no reference to
      // it.
      id = R.id.lin_lay_content;
      LinearLayout linLayContent = rootView.findViewById(id);
      if (linLayContent == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_send_info;
      TextView tvSendInfo = rootView.findViewById(id);
      if (tvSendInfo == null) {
        break missingId;
      }

      id = R.id.txt_fail2;
      TextView txtFail2 = rootView.findViewById(id);
      if (txtFail2 == null) {
        break missingId;
      }

      id = R.id.txt_header_msg;
      TextView txtHeaderMsg = rootView.findViewById(id);
      if (txtHeaderMsg == null) {
        break missingId;
      }

      id = R.id.txt_link;
      TextView txtLink = rootView.findViewById(id);
      if (txtLink == null) {
        break missingId;
      }

      id = R.id.txt_main_msg;
      TextView txtMainMsg = rootView.findViewById(id);
      if (txtMainMsg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every lookup succeeds, so a missing ID is reported
      // before a wrong root type would raise ClassCastException.
      return new ActivityVoucherPaymentUnsuccessBinding((ScrollView) rootView, btnOk, imgSuccess,
          linLayContent, tvAmount, tvSendInfo, txtFail2, txtHeaderMsg, txtLink, txtMainMsg,
          viewLine);
    }
    // Reached only through a break. The resource name of id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
