/*
 * Gives typed access to the views of one row_transfer_my_payee card: a nickname, a
 * bank-name-and-account text and a clickable overlay. Only the three-argument inflate with a
 * non-null parent exists, matching use as a list row. bind checks an arrow icon and two inner
 * layouts as well, and casts the root itself to CardView partway through the lookups. Any missing
 * ID makes bind throw a NullPointerException naming it.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.syrovex.digital.payApp.R;

public final class TransferMyPayeeItemBinding {
  /**
   * The card at the top of the row; bind passes this same object to the constructor twice, as
   * rootView and as root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvBankNameAndAccNo;

  @NonNull
  public final TextView tvNicName;

  @NonNull
  public final View viewClickable;

  private TransferMyPayeeItemBinding(@NonNull CardView rootView, @NonNull ImageView arrowRight,
      @NonNull CardView root, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout7, @NonNull TextView tvBankNameAndAccNo,
      @NonNull TextView tvNicName, @NonNull View viewClickable) {
    this.rootView = rootView;
    this.tvBankNameAndAccNo = tvBankNameAndAccNo;
    this.tvNicName = tvNicName;
    this.viewClickable = viewClickable;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferMyPayeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams; attachment is left to addView or to the caller's
    // container.
    View root = inflater.inflate(R.layout.row_transfer_my_payee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferMyPayeeItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the lookup with its ID.
    int id;
    // A break skips the return and leaves id at the failed ID for the throw after the block.
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      // The root is not looked up by ID; it is cast to CardView. A non-card root throws
      // ClassCastException here, after arrow_right was found but before the later IDs are checked.
      CardView root = (CardView) rootView;

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.tv_bank_name_and_acc_no;
      TextView tvBankNameAndAccNo = rootView.findViewById(id);
      if (tvBankNameAndAccNo == null) {
        break missingId;
      }

      id = R.id.tv_nic_name;
      TextView tvNicName = rootView.findViewById(id);
      if (tvNicName == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      View viewClickable = rootView.findViewById(id);
      if (viewClickable == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new TransferMyPayeeItemBinding(root, arrowRight, root, linearLayout1,
          linearLayout7, tvBankNameAndAccNo, tvNicName, viewClickable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
