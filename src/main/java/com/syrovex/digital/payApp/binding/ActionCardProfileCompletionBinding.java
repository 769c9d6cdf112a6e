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

/**
 * Holds the views of action_card_profile_completion. cardView and getRoot() return the same
 * MaterialCardView.
 */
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
   * noContentImage is required by bind but kept in no field. noContentImage and imgViewBirthday are
   * both ImageViews, and the four TextViews share a type too, so swapping any of them in the call
   * from bind would compile but bind the wrong view.
   */
  private ActionCardProfileCompletionBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout backgroundLayout, @NonNull Button actionButton, @NonNull ImageView noContentImage,
      @NonNull ImageView imgViewBirthday, @NonNull MaterialCardView cardView,
      @NonNull TextView dobText, @NonNull TextView emailText, @NonNull TextView genderText,
      @NonNull TextView mainText, @NonNull View clickableView) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.actionButton = actionButton;
    this.imgViewBirthday = imgViewBirthday;
    this.cardView = cardView;
    this.dobText = dobText;
    this.emailText = emailText;
    this.genderText = genderText;
    this.mainText = mainText;
    this.clickableView = clickableView;
    this.noContentImage = noContentImage;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardProfileCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params for that parent while
    // attachToRoot stays false. If attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.action_card_profile_completion, parent, false);
    if (attachToParent) {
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
      ConstraintLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.button3;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.img_no_content;
      ImageView noContentImage = rootView.findViewById(id);
      if (noContentImage == null) {
        break missingId;
      }

      // The id is spelled img_View_birthday with a capital V. Resource ids are case-sensitive, so
      // it must match the layout exactly.
      id = R.id.img_View_birthday;
      ImageView imgViewBirthday = rootView.findViewById(id);
      if (imgViewBirthday == null) {
        break missingId;
      }

      // This is the root itself, not a lookup. A root that is not a MaterialCardView throws
      // ClassCastException here, before the remaining ids are checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.tv_dob;
      TextView dobText = rootView.findViewById(id);
      if (dobText == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView genderText = rootView.findViewById(id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.tv_mainText;
      TextView mainText = rootView.findViewById(id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      View clickableView = rootView.findViewById(id);
      if (clickableView == null) {
        break missingId;
      }

      return new ActionCardProfileCompletionBinding((MaterialCardView) rootView, backgroundLayout, actionButton,
          noContentImage, imgViewBirthday, cardView, dobText, emailText, genderText, mainText,
          clickableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
