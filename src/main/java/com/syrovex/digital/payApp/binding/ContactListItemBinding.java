/*
 * Binds one contact row from R.layout.row_splitbill_contact_list. inflate creates the row and bind
 * resolves six ids in a fixed order, throwing for the first one it does not find. The checkbox,
 * the TextView at img_user_image, the date and the name are exposed as fields for the caller to
 * fill. The card and its wrapper layout must exist but are not kept.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class ContactListItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  /**
   * Declared as a TextView, so the assignment in bind casts the view at img_user_image to
   * TextView; another widget type there makes that assignment throw ClassCastException.
   */
  @NonNull
  public final TextView imgUserImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItemName;

  private ContactListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardUserImage, @NonNull AppCompatCheckBox cbSelect,
      @NonNull ConstraintLayout contactImgWrp, @NonNull TextView imgUserImage,
      @NonNull TextView tvDate, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.imgUserImage = imgUserImage;
    this.tvDate = tvDate;
    this.tvItemName = tvItemName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class has only the three-argument form, so callers always name a parent and say whether
   * to attach; with attachToParent true the parent must be non-null, because addView is called on
   * it.
   */
  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_splitbill_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_user_image;
      CardView cardUserImage = rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      id = R.id.cb_select;
      AppCompatCheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.contact_img_wrp;
      ConstraintLayout contactImgWrp = rootView.findViewById(id);
      if (contactImgWrp == null) {
        break missingId;
      }

      id = R.id.img_user_image;
      TextView imgUserImage = rootView.findViewById(id);
      if (imgUserImage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_itemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ContactListItemBinding((ConstraintLayout) rootView, cardUserImage, cbSelect,
          contactImgWrp, imgUserImage, tvDate, tvItemName);
    }
    // This line is reached only through a break, so id holds the first missing id in lookup order;
    // getResourceName renders it as package:type/entry, for example ending in id/tv_date when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
