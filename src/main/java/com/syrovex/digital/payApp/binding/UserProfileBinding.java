/*
 * Checks an already inflated profile view for six required children and exposes the edit button,
 * user image, picture card and name text as fields. The ConstraintLayout child and the pay-id
 * LinearLayout are only required to exist. The root must be a ConstraintLayout for construction to
 * succeed.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class UserProfileBinding {
  @NonNull
  public final Button btnEditProfile;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final CardView picCard;

  @NonNull
  public final TextView userName;

  /**
   * Four of the seven arguments are stored; rootView, constraintLayout and rlyLayPayId are not
   * kept.
   */
  private UserProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEditProfile,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView userImage,
      @NonNull CardView picCard, @NonNull LinearLayout rlyLayPayId, @NonNull TextView userName) {
    this.btnEditProfile = btnEditProfile;
    this.userImage = userImage;
    this.picCard = picCard;
    this.userName = userName;
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_edit_profile;
      Button btnEditProfile = (Button) rootView.findViewById(id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.img_user_image;
      ImageView userImage = (ImageView) rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // img_view_pic is cast to CardView, so the layout must declare that id on a CardView or a
      // subclass, or the cast throws ClassCastException.
      id = R.id.img_view_pic;
      CardView picCard = (CardView) rootView.findViewById(id);
      if (picCard == null) {
        break missingId;
      }

      // rly_lay_pay_id is cast to LinearLayout, so the element with that id must be a LinearLayout
      // or a subclass.
      id = R.id.rly_lay_pay_id;
      LinearLayout rlyLayPayId = (LinearLayout) rootView.findViewById(id);
      if (rlyLayPayId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new UserProfileBinding((ConstraintLayout) rootView, btnEditProfile, constraintLayout,
          userImage, picCard, rlyLayPayId, userName);
    }
    // Example: if btn_edit_profile resolves but constraintLayout does not, the message names the
    // constraintLayout id, and the image and name lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
