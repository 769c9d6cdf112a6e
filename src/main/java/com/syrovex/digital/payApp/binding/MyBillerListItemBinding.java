/*
 * Builds typed references for a biller list row whose root is a CardView. inflate creates the row
 * from R.layout.row_my_biller_list_item and calls bind. bind checks the inner layout, both images
 * and both text views by id in order, and throws on the first one absent. The holder exposes the
 * row's views as final fields and the card through getRoot.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

/**
 * Binding class for {@link R.layout#row_my_biller_list_item}.
 */
public final class MyBillerListItemBinding {

  /**
   * Holds the view found under R.id.con_lay_my_billers_list, not the card root.
   */
  @NonNull
  public final ConstraintLayout myBillersList;

  @NonNull
  public final ImageView imgBillReminderIcon;

  @NonNull
  public final ImageView imgVendorLogo;

  @NonNull
  public final TextView tvBillerName;

  @NonNull
  public final TextView tvBillerNumber;

  /**
   * cardView is the same object as rootView, because bind casts the root once and then passes the
   * cast value twice.
   */
  private MyBillerListItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout myBillersList, @NonNull CardView cardView,
      @NonNull ImageView imgBillReminderIcon,
      @NonNull ImageView imgVendorLogo, @NonNull TextView tvBillerName,
      @NonNull TextView tvBillerNumber) {
    this.rootView = rootView;
    this.myBillersList = myBillersList;
    this.imgBillReminderIcon = imgBillReminderIcon;
    this.imgVendorLogo = imgVendorLogo;
    this.tvBillerName = tvBillerName;
    this.tvBillerNumber = tvBillerNumber;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  private final CardView rootView;

  @NonNull
  public static MyBillerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false but still passes parent so layout params come from it. The row is
    // added only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.row_my_biller_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBillerListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id set to that view's id, so the throw at the
    // end can name it. The order of lookups decides which id is reported when several are absent.
    missingId: {
      id = R.id.con_lay_my_billers_list;
      ConstraintLayout myBillersList = rootView.findViewById(id);
      if (myBillersList == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root that is not a CardView fails with
      // ClassCastException before img_bill_reminder_icon and the later ids are checked.
      CardView cardView = (CardView) rootView;

      id = R.id.img_bill_reminder_icon;
      ImageView imgBillReminderIcon = rootView.findViewById(id);
      if (imgBillReminderIcon == null) {
        break missingId;
      }

      id = R.id.img_vendor_logo;
      ImageView imgVendorLogo = rootView.findViewById(id);
      if (imgVendorLogo == null) {
        break missingId;
      }

      id = R.id.tv_biller_name;
      TextView tvBillerName = rootView.findViewById(id);
      if (tvBillerName == null) {
        break missingId;
      }

      id = R.id.tv_biller_number;
      TextView tvBillerNumber = rootView.findViewById(id);
      if (tvBillerNumber == null) {
        break missingId;
      }

      // Only reached once every lookup is non-null. The second cast of rootView yields the same
      // object as cardView.
      return new MyBillerListItemBinding((CardView) rootView, myBillersList, cardView,
          imgBillReminderIcon, imgVendorLogo, tvBillerName, tvBillerNumber);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
