/*
 * Binds one wallet menu row: a ConstraintLayout root with an image, a linear layout and a name
 * label. inflate creates the row detached, attaches it only when asked, and passes the row root to
 * bind. bind resolves the three children by id, building the holder only when all of them exist
 * and otherwise throwing with the first missing id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class WalletMenuItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectionImage;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final TextView selectionNameText;

  private WalletMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectionImage, @NonNull LinearLayout linLaySend,
      @NonNull TextView tvSelectionName) {
    this.rootView = rootView;
    this.selectionImage = ivSelectionImage;
    this.sendLayout = linLaySend;
    this.selectionNameText = tvSelectionName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row itself, so bind's cast to ConstraintLayout
    // applies to the row and not to the parent.
    View root = inflater.inflate(R.layout.row_wallet_menu_item_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletMenuItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      // The lookups run in this order, so with both iv_selection_image and tv_selection_name
      // absent, the error names iv_selection_image.
      id = R.id.iv_selection_image;
      ImageView ivSelectionImage = rootView.findViewById(id);
      if (ivSelectionImage == null) {
        break missingId;
      }

      id = R.id.lin_lay_send;
      LinearLayout linLaySend = rootView.findViewById(id);
      if (linLaySend == null) {
        break missingId;
      }

      id = R.id.tv_selection_name;
      TextView tvSelectionName = rootView.findViewById(id);
      if (tvSelectionName == null) {
        break missingId;
      }

      // The cast is reached only after all three children are found, and it throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new WalletMenuItemBinding((ConstraintLayout) rootView, ivSelectionImage, linLaySend,
          tvSelectionName);
    }
    // id holds the lookup that broke out of the block, and getResourceName turns it into readable
    // text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
