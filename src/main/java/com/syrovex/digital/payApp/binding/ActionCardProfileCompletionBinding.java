/*
 * Wraps a profile-completion card whose root is a MaterialCardView and holds typed references to
 * its background layout, button, two images, four text views and a clickable overlay view, so
 * callers skip repeated lookups. inflate builds the tree from the layout resource and passes its
 * root to bind. bind looks up each required child by id in a fixed order, then either builds the
 * holder or throws, naming the first id it could not find. Once built, the holder keeps these
 * references and never checks the tree again.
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

public final class ActionCardProfileCompletionBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imgViewBirthday;

  @NonNull
  public final TextView dobText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final View clickableView;

  @NonNull
  public final ImageView noContentImage;

  /**
   * imgNoContent and imgViewBirthday are
   * both ImageViews, and the four TextViews share a type too, so swapping any of them in the call
   * from bind would compile but bind the wrong view.
   */
  private ActionCardProfileCompletionBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout bgLay, @NonNull Button button3, @NonNull ImageView imgNoContent,
      @NonNull ImageView imgViewBirthday, @NonNull MaterialCardView cardView,
      @NonNull TextView tvDob, @NonNull TextView tvEmail, @NonNull TextView tvGender,
      @NonNull TextView tvMainText, @NonNull View viewClickable) {
    this.rootView = rootView;
    this.backgroundLayout = bgLay;
    this.actionButton = button3;
    this.imgViewBirthday = imgViewBirthday;
    this.cardView = cardView;
    this.dobText = tvDob;
    this.emailText = tvEmail;
    this.genderText = tvGender;
    this.mainText = tvMainText;
    this.clickableView = viewClickable;
    this.noContentImage = imgNoContent;
  }

  @NonNull
  public MaterialCardView getRoot() {
    // This is the same object that cardView holds, because bind casts the root itself to serve as
    // the card.
    return rootView;
  }

  @NonNull
  public static ActionCardProfileCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand afterwards. Inflating with
    // attach true would return the parent, and bind would then search the parent instead of the
    // card.
    View root = inflater.inflate(R.layout.action_card_profile_completion, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCardProfileCompletionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.bg_lay;
      // findViewById searches rootView and all of its descendants. Each child is looked up once
      // here and then cached in a final field.
      ConstraintLayout bgLay = rootView.findViewById(id);
      if (bgLay == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = rootView.findViewById(id);
      if (button3 == null) {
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

      // The card is the root itself, so there is no id to check. The cast throws
      // ClassCastException if the layout's root is not a MaterialCardView, and in that case the
      // text-view lookups never run.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.tv_dob;
      TextView tvDob = rootView.findViewById(id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_mainText;
      TextView tvMainText = rootView.findViewById(id);
      if (tvMainText == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      View viewClickable = rootView.findViewById(id);
      if (viewClickable == null) {
        break missingId;
      }

      return new ActionCardProfileCompletionBinding((MaterialCardView) rootView, bgLay, button3,
          imgNoContent, imgViewBirthday, cardView, tvDob, tvEmail, tvGender, tvMainText,
          viewClickable);
    }
    // getResourceName turns the numeric id into its package:type/name form, so an absent tv_email
    // is reported as com.syrovex.digital.payApp:id/tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException raised at bind time, so a layout mismatch
    // shows up at once rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
