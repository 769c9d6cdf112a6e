/*
 * Binds the views of the activity_rm_cancel_success layout, whose top element is a ScrollView, to
 * typed final fields. inflate creates the tree and hands the root to bind. bind checks 15 IDs in a
 * fixed order, throws a NullPointerException naming the first one missing, and otherwise builds
 * the binding. Only seven views get public fields, and the ScrollView itself is reached through
 * getRoot.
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

public final class RmCancelSuccessBinding {
  /**
   * Typed as ScrollView rather than ConstraintLayout, so getRoot returns a ScrollView and bind
   * casts to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView toNameText;

  @NonNull
  public final TextView toNumberText;

  @NonNull
  public final TextView txnStatusText;

  /**
   * Refers to txt_success2, not txt_success; the two are distinct IDs and both must exist for bind
   * to succeed.
   */
  @NonNull
  public final TextView successText2;

  @NonNull
  public final TextView timeText;

  /**
   * Parameters follow bind's lookup order. Only okButton, successImage, toNameText, toNumberText,
   * txnStatusText, successText2 and timeText are stored, though bind requires every ID passed
   * here.
   */
  private RmCancelSuccessBinding(@NonNull ScrollView rootView, @NonNull Button okButton,
      @NonNull ConstraintLayout clDiscount, @NonNull ImageView successImage,
      @NonNull LinearLayout linLayContent, @NonNull TextView discountInfoText,
      @NonNull TextView loyaltyPointsText, @NonNull TextView originalAmtText,
      @NonNull TextView toNameText, @NonNull TextView toNumberText,
      @NonNull TextView txnStatusText, @NonNull TextView conFeeText, @NonNull TextView successText,
      @NonNull TextView successText2, @NonNull TextView timeText, @NonNull TextView toText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.successImage = successImage;
    this.toNameText = toNameText;
    this.toNumberText = toNumberText;
    this.txnStatusText = txnStatusText;
    this.successText2 = successText2;
    this.timeText = timeText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RmCancelSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, since addView is called on
   * it without a check.
   */
  @NonNull
  public static RmCancelSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the ScrollView itself; parent, if
    // given, only provides layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_rm_cancel_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so when it throws, the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static RmCancelSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; the thrown error names its ID.
    int id;
    // After a break, id names the lookup that failed. With tv_to_name and txt_time both absent,
    // tv_to_name is checked first and is the one reported.
    missingId: {
      id = R.id.btn_ok;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.cl_discount;
      ConstraintLayout clDiscount = rootView.findViewById(id);
      if (clDiscount == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView successImage = rootView.findViewById(id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.lin_lay_content;
      LinearLayout linLayContent = rootView.findViewById(id);
      if (linLayContent == null) {
        break missingId;
      }

      id = R.id.tv_discount_info;
      TextView discountInfoText = rootView.findViewById(id);
      if (discountInfoText == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_points;
      TextView loyaltyPointsText = rootView.findViewById(id);
      if (loyaltyPointsText == null) {
        break missingId;
      }

      id = R.id.tv_original_amt;
      TextView originalAmtText = rootView.findViewById(id);
      if (originalAmtText == null) {
        break missingId;
      }

      id = R.id.tv_to_name;
      TextView toNameText = rootView.findViewById(id);
      if (toNameText == null) {
        break missingId;
      }

      id = R.id.tv_to_number;
      TextView toNumberText = rootView.findViewById(id);
      if (toNumberText == null) {
        break missingId;
      }

      id = R.id.tv_txn_status;
      TextView txnStatusText = rootView.findViewById(id);
      if (txnStatusText == null) {
        break missingId;
      }

      id = R.id.txt_con_fee;
      TextView conFeeText = rootView.findViewById(id);
      if (conFeeText == null) {
        break missingId;
      }

      id = R.id.txt_success;
      TextView successText = rootView.findViewById(id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.txt_success2;
      TextView successText2 = rootView.findViewById(id);
      if (successText2 == null) {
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

      // Reached only when all 15 lookups return views; a root that is not a ScrollView then fails
      // this cast with ClassCastException rather than the missing-view error.
      return new RmCancelSuccessBinding((ScrollView) rootView, okButton, clDiscount, successImage,
          linLayContent, discountInfoText, loyaltyPointsText, originalAmtText, toNameText,
          toNumberText, txnStatusText, conFeeText, successText, successText2, timeText, toText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
