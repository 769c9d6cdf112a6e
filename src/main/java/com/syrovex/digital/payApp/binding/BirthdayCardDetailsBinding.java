/*
 * Gives typed access to the views of the birthday_card_details layout. inflate builds that layout
 * and hands its root to bind. bind looks up every required child id under the root in a fixed
 * order and throws an exception naming the first one that is absent. Because the constructor is
 * private and only bind calls it, an instance exists only after all lookups have succeeded.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class BirthdayCardDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton navBackButton;

  @NonNull
  public final ImageView noContentGreeting;

  @NonNull
  public final ImageView noContentInformation;

  @NonNull
  public final ImageView birthdayImage;

  @NonNull
  public final ConstraintLayout ganuDenuSample;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvMainText;

  @NonNull
  public final TextView tvMainText1;

  @NonNull
  public final TextView tvSubText1;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Reached only from bind after every lookup succeeded, so each field it assigns refers to a view
   * that was present under the root.
   */
  private BirthdayCardDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton navBackButton, @NonNull ImageView noContentGreeting,
      @NonNull ImageView noContentInformation, @NonNull ImageView birthdayImage,
      @NonNull ConstraintLayout ganuDenuSample, @NonNull ScrollView svTextbox,
      @NonNull TextView tvLoading, @NonNull TextView tvMainText, @NonNull TextView tvMainText1,
      @NonNull TextView tvSubText1, @NonNull TextView tvSubText3, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.navBackButton = navBackButton;
    this.noContentGreeting = noContentGreeting;
    this.noContentInformation = noContentInformation;
    this.birthdayImage = birthdayImage;
    this.ganuDenuSample = ganuDenuSample;
    this.tvLoading = tvLoading;
    this.tvMainText = tvMainText;
    this.tvMainText1 = tvMainText1;
    this.tvSubText1 = tvSubText1;
    this.tvSubTitle = tvSubTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into layout params and
   * the view is left unattached for the caller to place.
   */
  @NonNull
  public static BirthdayCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthdayCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so LayoutInflater can create the root's layout
    // params from the parent, while attaching happens in the check below.
    View root = inflater.inflate(R.layout.birthday_card_details, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // view is added before bind, so a failing bind still leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdayCardDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing id;
    // falling through to the return means every view was found.
    missingId: {
      id = R.id.img_btn_nav_back;
      ImageButton navBackButton = rootView.findViewById(id);
      if (navBackButton == null) {
        break missingId;
      }

      id = R.id.img_no_content_greeting;
      ImageView noContentGreeting = rootView.findViewById(id);
      if (noContentGreeting == null) {
        break missingId;
      }

      id = R.id.img_no_content_information;
      ImageView noContentInformation = rootView.findViewById(id);
      if (noContentInformation == null) {
        break missingId;
      }

      id = R.id.img_View_birthday;
      ImageView birthdayImage = rootView.findViewById(id);
      if (birthdayImage == null) {
        break missingId;
      }

      id = R.id.img_View_ganu_denu_sample;
      ConstraintLayout ganuDenuSample = rootView.findViewById(id);
      if (ganuDenuSample == null) {
        break missingId;
      }

      id = R.id.sv_textbox;
      ScrollView svTextbox = rootView.findViewById(id);
      if (svTextbox == null) {
        break missingId;
      }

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

      id = R.id.tv_mainText1;
      TextView tvMainText1 = rootView.findViewById(id);
      if (tvMainText1 == null) {
        break missingId;
      }

      id = R.id.tv_SubText1;
      TextView tvSubText1 = rootView.findViewById(id);
      if (tvSubText1 == null) {
        break missingId;
      }

      id = R.id.tv_SubText3;
      TextView tvSubText3 = rootView.findViewById(id);
      if (tvSubText3 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout; it only runs
      // once all children were found.
      return new BirthdayCardDetailsBinding((ConstraintLayout) rootView, navBackButton,
          noContentGreeting, noContentInformation, birthdayImage, ganuDenuSample, svTextbox,
          tvLoading, tvMainText, tvMainText1, tvSubText1, tvSubText3, tvSubTitle);
    }
    // For example, if tv_loading is the first missing id, getResourceName gives its full name,
    // such as <package>:id/tv_loading, and the exception reads "Missing required view with ID: "
    // followed by it; ids later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
