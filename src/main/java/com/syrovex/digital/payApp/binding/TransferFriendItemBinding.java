/*
 * Binds a transfer-list friend row: a CardView holding an arrow image, name and number texts, two
 * LinearLayouts and a view with id view_clickable. inflate builds the row without attaching it,
 * optionally adds it to parent, then calls bind. bind checks each required id in turn and either
 * returns the binding or throws a NullPointerException naming the first id not found.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.syrovex.digital.payApp.R;

public final class TransferFriendItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linLayFriendInfo;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvFriendNumber;

  private TransferFriendItemBinding(@NonNull CardView rootView, @NonNull ImageView arrowRight,
      @NonNull CardView cardView, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linLayFriendInfo, @NonNull TextView tvFriendName,
      @NonNull TextView tvFriendNumber, @NonNull View viewClickable) {
    this.rootView = rootView;
    this.linLayFriendInfo = linLayFriendInfo;
    this.tvFriendName = tvFriendName;
    this.tvFriendNumber = tvFriendNumber;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then optionally calling addView keeps parent's LayoutParams, but
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_transfer_my_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferFriendItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      // This is the same object as rootView. The cast throws ClassCastException if the row's root
      // element is not a CardView, and it runs only after arrow_right was already found.
      CardView cardView = (CardView) rootView;

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // The field linLayFriendInfo is filled from the id linearLayout7, not from an id matching
      // its name, so a layout change must keep that id.
      id = R.id.linearLayout7;
      LinearLayout linLayFriendInfo = rootView.findViewById(id);
      if (linLayFriendInfo == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_friend_number;
      TextView tvFriendNumber = rootView.findViewById(id);
      if (tvFriendNumber == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      View viewClickable = rootView.findViewById(id);
      if (viewClickable == null) {
        break missingId;
      }

      return new TransferFriendItemBinding((CardView) rootView, arrowRight, cardView, linearLayout1,
          linLayFriendInfo, tvFriendName, tvFriendNumber, viewClickable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
