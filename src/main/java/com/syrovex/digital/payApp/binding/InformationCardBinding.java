/*
 * Binds the views of the information_card layout, whose root is a MaterialCardView, to typed
 * fields. inflate builds the tree from that layout and passes its root to bind, which looks up
 * each required child by id and stops at the first absent one with a NullPointerException naming
 * it. No single-argument inflate exists, so every caller of inflate supplies a parent argument,
 * possibly null.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.R;

public final class InformationCardBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout bgLay;

  /**
   * Found under the id button3.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView imgViewBirthday;

  /**
   * Set to the root view itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvMainText;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final View viewClickable;

  @NonNull
  public final ImageView imgNoContent;

  /**
   * imgNoContent must exist for bind to succeed.
   */
  private InformationCardBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout bgLay,
      @NonNull Button actionButton, @NonNull ImageView imgNoContent,
      @NonNull ImageView imgViewBirthday, @NonNull MaterialCardView cardView,
      @NonNull TextView tvLoading, @NonNull TextView tvMainText, @NonNull TextView tvSubText,
      @NonNull View viewClickable) {
    // Parameters are positional, and their order differs from the field order. imgNoContent is the
    // fourth argument in the call from bind but is assigned last, so adding a view means matching
    // the argument list in both places.
    this.rootView = rootView;
    this.bgLay = bgLay;
    this.actionButton = actionButton;
    this.imgViewBirthday = imgViewBirthday;
    this.cardView = cardView;
    this.tvLoading = tvLoading;
    this.tvMainText = tvMainText;
    this.tvSubText = tvSubText;
    this.viewClickable = viewClickable;
    this.imgNoContent = imgNoContent;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflater returns the card itself for bind. The parent only
    // supplies layout params, and addView attaches afterwards when asked.
    View root = inflater.inflate(R.layout.information_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bg_lay;
      ConstraintLayout bgLay = rootView.findViewById(id);
      if (bgLay == null) {
        break missingId;
      }

      id = R.id.button3;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.img_no_content;
      ImageView imgNoContent = rootView.findViewById(id);
      if (imgNoContent == null) {
        break missingId;
      }

      id = R.id.img_View_birthday;
      ImageView imgViewBirthday = rootView.findViewById(id);
      if (imgViewBirthday == null) {
        break missingId;
      }

      // The root needs no lookup, and id is left unchanged here. If the root is not a
      // MaterialCardView, the cast throws ClassCastException at this point, before tv_loading and
      // the later ids are checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_mainText;
      TextView tvMainText = rootView.findViewById(id);
      if (tvMainText == null) {
        break missingId;
      }

      id = R.id.tv_subText;
      TextView tvSubText = rootView.findViewById(id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      View viewClickable = rootView.findViewById(id);
      if (viewClickable == null) {
        break missingId;
      }

      return new InformationCardBinding((MaterialCardView) rootView, bgLay, actionButton,
          imgNoContent, imgViewBirthday, cardView, tvLoading, tvMainText, tvSubText, viewClickable);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null. For
    // example, a layout lacking tv_subText yields a message ending in id/tv_subText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
