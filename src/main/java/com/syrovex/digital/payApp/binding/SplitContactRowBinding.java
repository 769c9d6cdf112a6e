/*
 * Binds the views of the row_splitbill_split_contact_list layout, whose root is a
 * ConstraintLayout. Only the three-argument inflate exists, so every caller supplies a parent
 * choice and an attach flag. inflate then calls bind, which checks fourteen IDs in order and
 * throws naming the first one absent. Afterwards it exposes the mobile input, several text views
 * and the root.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class SplitContactRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText mobileNumberInput;

  /**
   * A TextView, even though its ID is img_user_image.
   */
  @NonNull
  public final TextView userImage;

  /**
   * The root itself, the same object as rootView, so this field and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the text with ID textinput_error.
   */
  @NonNull
  public final TextView errorText;

  /**
   * Holds the text with ID tv_date.
   */
  @NonNull
  public final TextView dateText;

  /**
   * Holds the text with ID tv_et_amt_lkr.
   */
  @NonNull
  public final TextView amountLkrText;

  /**
   * Holds the text with ID tv_itemName.
   */
  @NonNull
  public final TextView itemNameText;

  private SplitContactRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardUserImage, @NonNull EditText etMobileNum,
      @NonNull TextView imgUserImage, @NonNull ConstraintLayout rowSplitbillSplitContactList,
      @NonNull TextView textinputError, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvEtAmtLkr, @NonNull TextView tvItemName,
      @NonNull TextView tvStatusDeclined, @NonNull TextView tvStatusExpired,
      @NonNull TextView tvStatusMoneySent, @NonNull TextView tvStatusPending,
      @NonNull TextInputLayout txtInpLayMobileNum, @NonNull View viewClickable) {
    this.rootView = rootView;
    this.mobileNumberInput = etMobileNum;
    this.userImage = imgUserImage;
    this.contentLayout = rowSplitbillSplitContactList;
    this.errorText = textinputError;
    this.dateText = tvDate;
    this.amountLkrText = tvEtAmtLkr;
    this.itemNameText = tvItemName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitContactRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can make layout params from it, and the row is added
    // by hand when attachToParent is set. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.row_splitbill_split_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitContactRowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves id at the ID just tried. For example, with card_user_image and
    // et_mobile_num found but img_user_image missing, the message names img_user_image.
    missingId: {
      id = R.id.card_user_image;
      CardView cardUserImage = rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      id = R.id.et_mobile_num;
      EditText etMobileNum = rootView.findViewById(id);
      if (etMobileNum == null) {
        break missingId;
      }

      id = R.id.img_user_image;
      TextView imgUserImage = rootView.findViewById(id);
      if (imgUserImage == null) {
        break missingId;
      }

      // The root is cast here after three lookups. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, unless one of those first three lookups was already
      // missing.
      ConstraintLayout rowSplitbillSplitContactList = (ConstraintLayout) rootView;

      id = R.id.textinput_error;
      TextView textinputError = rootView.findViewById(id);
      if (textinputError == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_et_amt_lkr;
      TextView tvEtAmtLkr = rootView.findViewById(id);
      if (tvEtAmtLkr == null) {
        break missingId;
      }

      id = R.id.tv_itemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_status_Declined;
      TextView tvStatusDeclined = rootView.findViewById(id);
      if (tvStatusDeclined == null) {
        break missingId;
      }

      id = R.id.tv_status_Expired;
      TextView tvStatusExpired = rootView.findViewById(id);
      if (tvStatusExpired == null) {
        break missingId;
      }

      id = R.id.tv_status_Money_Sent;
      TextView tvStatusMoneySent = rootView.findViewById(id);
      if (tvStatusMoneySent == null) {
        break missingId;
      }

      id = R.id.tv_status_pending;
      TextView tvStatusPending = rootView.findViewById(id);
      if (tvStatusPending == null) {
        break missingId;
      }

      id = R.id.txtInpLay_mobile_num;
      TextInputLayout txtInpLayMobileNum = rootView.findViewById(id);
      if (txtInpLayMobileNum == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      View viewClickable = rootView.findViewById(id);
      if (viewClickable == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rowSplitbillSplitContactList, and both refer
      // to the same object.
      return new SplitContactRowBinding((ConstraintLayout) rootView, cardUserImage, etMobileNum,
          imgUserImage, rowSplitbillSplitContactList, textinputError, tvAmount, tvDate, tvEtAmtLkr,
          tvItemName, tvStatusDeclined, tvStatusExpired, tvStatusMoneySent, tvStatusPending,
          txtInpLayMobileNum, viewClickable);
    }
    // Builds the exception message from the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
