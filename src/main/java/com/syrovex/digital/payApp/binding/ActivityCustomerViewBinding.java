/*
 * Gives typed access to the views of the activity_profile layout. The inflate overloads build the
 * view tree and pass its root to bind, which looks up 30 views by id in a fixed order. bind stops
 * at the first lookup that returns null and throws with that id's resource name. When all 30 are
 * present it passes them, with the root, to the private constructor, which keeps 22 of them as
 * public final fields. Nothing here sets text or images; callers fill the exposed views
 * themselves.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class ActivityCustomerViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field below is set from a successful findViewById in bind, so none is null on a
   * constructed binding.
   */
  @NonNull
  public final CardView cardUserImage;

  @NonNull
  public final ImageButton imgBtnNavClose;

  @NonNull
  public final ImageView imgUserImage;

  @NonNull
  public final LinearLayout linLayBmt;

  @NonNull
  public final LinearLayout linLayDob;

  @NonNull
  public final LinearLayout linLayEmail;

  @NonNull
  public final LinearLayout linLayFeatureRef;

  @NonNull
  public final LinearLayout linLayGender;

  @NonNull
  public final LinearLayout linLayName;

  @NonNull
  public final LinearLayout linLayNotification;

  @NonNull
  public final LinearLayout linLayPin;

  @NonNull
  public final LinearLayout linLayPw;

  @NonNull
  public final LinearLayout linLayRef;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final TextView tvProfileUserName;

  @NonNull
  public final TextView tvRefferal;

  @NonNull
  public final TextView tvUserDob;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserGender;

  @NonNull
  public final TextView tvUserName2;

  @NonNull
  public final TextView tvUserNicPassport;

  /**
   * tvUserNicPassportH is looked up from tv_user_nic_passport_h, the last id bind checks.
   */
  @NonNull
  public final TextView tvUserNicPassportH;

  /**
   * bind requires eight of these arguments but the constructor does not store them:
   * conLayProfileTop, constraintLayout, linLayDetails, linLayNic, linLayPrfileList, linLayInfo,
   * svMain and tvAddReferral. Exposing one of them needs a new field and an assignment here, not a
   * change to bind.
   */
  private ActivityCustomerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardUserImage, @NonNull ConstraintLayout conLayProfileTop,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageButton imgBtnNavClose,
      @NonNull ImageView imgUserImage, @NonNull LinearLayout linLayBmt,
      @NonNull LinearLayout linLayDetails, @NonNull LinearLayout linLayDob,
      @NonNull LinearLayout linLayEmail, @NonNull LinearLayout linLayFeatureRef,
      @NonNull LinearLayout linLayGender, @NonNull LinearLayout linLayName,
      @NonNull LinearLayout linLayNic, @NonNull LinearLayout linLayNotification,
      @NonNull LinearLayout linLayPin, @NonNull LinearLayout linLayPrfileList,
      @NonNull LinearLayout linLayPw, @NonNull LinearLayout linLayRef,
      @NonNull LinearLayout linLayInfo, @NonNull ScrollView svMain, @NonNull TextView tvAddReferral,
      @NonNull TextView tvContactInfo, @NonNull TextView tvProfileUserName,
      @NonNull TextView tvRefferal, @NonNull TextView tvUserDob, @NonNull TextView tvUserEmail,
      @NonNull TextView tvUserGender, @NonNull TextView tvUserName2,
      @NonNull TextView tvUserNicPassport, @NonNull TextView tvUserNicPassportH) {
    this.rootView = rootView;
    this.cardUserImage = cardUserImage;
    this.imgBtnNavClose = imgBtnNavClose;
    this.imgUserImage = imgUserImage;
    this.linLayBmt = linLayBmt;
    this.linLayDob = linLayDob;
    this.linLayEmail = linLayEmail;
    this.linLayFeatureRef = linLayFeatureRef;
    this.linLayGender = linLayGender;
    this.linLayName = linLayName;
    this.linLayNotification = linLayNotification;
    this.linLayPin = linLayPin;
    this.linLayPw = linLayPw;
    this.linLayRef = linLayRef;
    this.tvContactInfo = tvContactInfo;
    this.tvProfileUserName = tvProfileUserName;
    this.tvRefferal = tvRefferal;
    this.tvUserDob = tvUserDob;
    this.tvUserEmail = tvUserEmail;
    this.tvUserGender = tvUserGender;
    this.tvUserName2 = tvUserName2;
    this.tvUserNicPassport = tvUserNicPassport;
    this.tvUserNicPassportH = tvUserNicPassportH;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCustomerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_ attributes on the root are not turned into layout params and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the new root rather than the
    // parent, then attaches it separately when asked. A non-null parent is still used to build
    // layout params. attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and the first null wins. If both card_user_image and tv_user_dob
      // are missing, the message names card_user_image, so reordering these blocks changes which
      // id gets reported.
      id = R.id.card_user_image;
      // findViewById searches the root and its descendants. If a view with this id has a different
      // class, this cast throws ClassCastException instead of the missing-view exception.
      CardView cardUserImage = (CardView) rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      // The two ConstraintLayouts checked here only have to exist; neither reaches a field.
      id = R.id.con_lay_profile_top;
      ConstraintLayout conLayProfileTop = (ConstraintLayout) rootView.findViewById(id);
      if (conLayProfileTop == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_close;
      ImageButton imgBtnNavClose = (ImageButton) rootView.findViewById(id);
      if (imgBtnNavClose == null) {
        break missingId;
      }

      id = R.id.img_user_image;
      ImageView imgUserImage = (ImageView) rootView.findViewById(id);
      if (imgUserImage == null) {
        break missingId;
      }

      id = R.id.lin_lay_bmt;
      LinearLayout linLayBmt = (LinearLayout) rootView.findViewById(id);
      if (linLayBmt == null) {
        break missingId;
      }

      id = R.id.lin_lay_details;
      LinearLayout linLayDetails = (LinearLayout) rootView.findViewById(id);
      if (linLayDetails == null) {
        break missingId;
      }

      id = R.id.lin_lay_dob;
      LinearLayout linLayDob = (LinearLayout) rootView.findViewById(id);
      if (linLayDob == null) {
        break missingId;
      }

      id = R.id.lin_lay_email;
      LinearLayout linLayEmail = (LinearLayout) rootView.findViewById(id);
      if (linLayEmail == null) {
        break missingId;
      }

      id = R.id.lin_lay_feature_ref;
      LinearLayout linLayFeatureRef = (LinearLayout) rootView.findViewById(id);
      if (linLayFeatureRef == null) {
        break missingId;
      }

      id = R.id.lin_lay_gender;
      LinearLayout linLayGender = (LinearLayout) rootView.findViewById(id);
      if (linLayGender == null) {
        break missingId;
      }

      id = R.id.lin_lay_name;
      LinearLayout linLayName = (LinearLayout) rootView.findViewById(id);
      if (linLayName == null) {
        break missingId;
      }

      id = R.id.lin_lay_nic;
      LinearLayout linLayNic = (LinearLayout) rootView.findViewById(id);
      if (linLayNic == null) {
        break missingId;
      }

      id = R.id.lin_lay_notification;
      LinearLayout linLayNotification = (LinearLayout) rootView.findViewById(id);
      if (linLayNotification == null) {
        break missingId;
      }

      id = R.id.lin_lay_pin;
      LinearLayout linLayPin = (LinearLayout) rootView.findViewById(id);
      if (linLayPin == null) {
        break missingId;
      }

      id = R.id.lin_lay_prfile_list;
      LinearLayout linLayPrfileList = (LinearLayout) rootView.findViewById(id);
      if (linLayPrfileList == null) {
        break missingId;
      }

      id = R.id.lin_lay_pw;
      LinearLayout linLayPw = (LinearLayout) rootView.findViewById(id);
      if (linLayPw == null) {
        break missingId;
      }

      id = R.id.lin_lay_ref;
      LinearLayout linLayRef = (LinearLayout) rootView.findViewById(id);
      if (linLayRef == null) {
        break missingId;
      }

      // The view with id linearLayout5 is held in the local linLayInfo, which the constructor
      // receives but does not store.
      id = R.id.linearLayout5;
      LinearLayout linLayInfo = (LinearLayout) rootView.findViewById(id);
      if (linLayInfo == null) {
        break missingId;
      }

      // sv_main is required as well, though only its presence is checked.
      id = R.id.sv_main;
      ScrollView svMain = (ScrollView) rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      // tv_add_referral is likewise checked for presence only.
      id = R.id.tv_add_referral;
      TextView tvAddReferral = (TextView) rootView.findViewById(id);
      if (tvAddReferral == null) {
        break missingId;
      }

      id = R.id.tv_contact_info;
      TextView tvContactInfo = (TextView) rootView.findViewById(id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_profile_user_name;
      TextView tvProfileUserName = (TextView) rootView.findViewById(id);
      if (tvProfileUserName == null) {
        break missingId;
      }

      id = R.id.tv_refferal;
      TextView tvRefferal = (TextView) rootView.findViewById(id);
      if (tvRefferal == null) {
        break missingId;
      }

      id = R.id.tv_user_dob;
      TextView tvUserDob = (TextView) rootView.findViewById(id);
      if (tvUserDob == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      TextView tvUserEmail = (TextView) rootView.findViewById(id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_gender;
      TextView tvUserGender = (TextView) rootView.findViewById(id);
      if (tvUserGender == null) {
        break missingId;
      }

      // tvUserName2 comes from tv_user_name2; this binding makes no lookup of a plain
      // tv_user_name.
      id = R.id.tv_user_name2;
      TextView tvUserName2 = (TextView) rootView.findViewById(id);
      if (tvUserName2 == null) {
        break missingId;
      }

      id = R.id.tv_user_nic_passport;
      TextView tvUserNicPassport = (TextView) rootView.findViewById(id);
      if (tvUserNicPassport == null) {
        break missingId;
      }

      id = R.id.tv_user_nic_passport_h;
      TextView tvUserNicPassportH = (TextView) rootView.findViewById(id);
      if (tvUserNicPassportH == null) {
        break missingId;
      }

      // Arguments are positional and many neighbours share a type, such as the run of
      // LinearLayouts from linLayBmt to linLayInfo. Swapping two of them still compiles but binds
      // a field to the wrong view.
      return new ActivityCustomerViewBinding((ConstraintLayout) rootView, cardUserImage,
          conLayProfileTop, constraintLayout, imgBtnNavClose, imgUserImage, linLayBmt,
          linLayDetails, linLayDob, linLayEmail, linLayFeatureRef, linLayGender, linLayName,
          linLayNic, linLayNotification, linLayPin, linLayPrfileList, linLayPw, linLayRef,
          linLayInfo, svMain, tvAddReferral, tvContactInfo, tvProfileUserName, tvRefferal,
          tvUserDob, tvUserEmail, tvUserGender, tvUserName2, tvUserNicPassport, tvUserNicPassportH);
    }
    // This line is reached only through a break, so id holds the id of the lookup that returned
    // null. getResourceName gives that id in package:type/entry form; for R.id.sv_main the message
    // ends with the sv_main entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
