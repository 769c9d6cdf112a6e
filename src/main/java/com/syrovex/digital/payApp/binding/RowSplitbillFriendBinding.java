/*
 * Binds the row_splitbill_friend layout and exposes the user-image text, the content layout, an
 * error text, and the amount, converted-amount, date and item-name texts. Callers use the
 * three-argument inflate, which builds the row and passes it to bind, or they call bind on an
 * existing row. bind checks each child by ID and treats the root itself as the content container.
 * It builds the instance only after every check passes, and it also requires five status texts, a
 * mobile-number text and a clickable view that it does not expose.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class RowSplitbillFriendBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userImageText;

  /**
   * This is the root view itself, not a separate child. bind casts the root instead of looking it
   * up, so contentLayout and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  /**
   * Holds the TextView with ID tv_et_amt_lkr.
   */
  @NonNull
  public final TextView convertedAmountText;

  @NonNull
  public final TextView itemNameText;

  /**
   * The card, the status texts, the mobile-number text and the clickable view are demanded by bind
   * but not stored. Removing any of them from the layout still breaks binding.
   */
  private RowSplitbillFriendBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardUserImage,
      @NonNull TextView imgUserImage, @NonNull ConstraintLayout mainContainer,
      @NonNull TextView textinputError, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvEtAmtLkr, @NonNull TextView tvItemName, @NonNull TextView tvStatusCanceled,
      @NonNull TextView tvStatusDeclined, @NonNull TextView tvStatusExpired,
      @NonNull TextView tvStatusMoneySent, @NonNull TextView tvStatusPending,
      @NonNull TextView txtInpLayMobileNum, @NonNull View viewClickable) {
    this.rootView = rootView;
    this.userImageText = imgUserImage;
    this.contentLayout = mainContainer;
    this.errorText = textinputError;
    this.amountText = tvAmount;
    this.dateText = tvDate;
    this.convertedAmountText = tvEtAmtLkr;
    this.itemNameText = tvItemName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSplitbillFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout parameters while addView does the attaching. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.row_splitbill_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSplitbillFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.card_user_image;
      CardView cardUserImage = rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      id = R.id.img_user_image;
      TextView imgUserImage = rootView.findViewById(id);
      if (imgUserImage == null) {
        break missingId;
      }

      // Because this cast runs midway through the checks, a root of another type throws
      // ClassCastException here. That happens after card_user_image and img_user_image are checked
      // but before textinput_error, and it replaces the missing-view message.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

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

      id = R.id.tv_status_canceled;
      TextView tvStatusCanceled = rootView.findViewById(id);
      if (tvStatusCanceled == null) {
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

      // Looked up as a TextView; if the view under this ID has another type, the generic
      // findViewById assignment throws ClassCastException.
      id = R.id.txtInpLay_mobile_num;
      TextView txtInpLayMobileNum = rootView.findViewById(id);
      if (txtInpLayMobileNum == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      View viewClickable = rootView.findViewById(id);
      if (viewClickable == null) {
        break missingId;
      }

      // The same root is cast again and passed both as rootView and as mainContainer.
      return new RowSplitbillFriendBinding((ConstraintLayout) rootView, cardUserImage, imgUserImage,
          mainContainer, textinputError, tvAmount, tvDate, tvEtAmtLkr, tvItemName, tvStatusCanceled,
          tvStatusDeclined, tvStatusExpired, tvStatusMoneySent, tvStatusPending, txtInpLayMobileNum,
          viewClickable);
    }
    // For a row missing tv_status_pending, every earlier lookup succeeds and the message names
    // that ID. Later views such as view_clickable are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
