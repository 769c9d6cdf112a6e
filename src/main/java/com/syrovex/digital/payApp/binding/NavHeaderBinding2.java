/*
 * Wraps an already-inflated navigation header view with typed fields for its buttons, image,
 * title, notification count widgets and GIF view. There is no inflate method: a caller passes a
 * view that already contains the header, and bind searches it and its descendants by id in a fixed
 * sequence. The first id not found stops the search and is named in a NullPointerException. When
 * every id is found, the private constructor fills the public final fields, so they are set once
 * and never change.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

import pl.droidsonroids.gif.GifImageView;

public final class NavHeaderBinding2 {
  @NonNull
  public final ImageButton btnNavBack;

  @NonNull
  public final ImageButton btnNavClose;

  @NonNull
  public final ImageButton btnNavMenu;

  @NonNull
  public final ImageView imgNavImage;

  @NonNull
  public final ImageButton btnStaySafe;

  @NonNull
  public final LinearLayout llNotificationContainer;

  @NonNull
  public final ConstraintLayout notificCountContainer;

  @NonNull
  public final TextView tvNavTitle;

  @NonNull
  public final GifImageView voucherGif;

  @NonNull
  public final TextView tvNavNotfyCount;

  private NavHeaderBinding2(@NonNull View rootView, @NonNull ImageButton btnNavBack,@NonNull ImageButton btnNavClose,
      @NonNull ImageButton btnNavMenu, @NonNull ImageButton imgBtnNotfy,
      @NonNull ImageView imgNavImage,@NonNull ImageButton btnStaySafe,
      @NonNull LinearLayout llNotificationContainer, @NonNull ConstraintLayout notificCountContainer,
      @NonNull TextView tvNavNotfyCount, @NonNull TextView tvNavTitle,@NonNull GifImageView voucherGif) {
    this.btnNavBack = btnNavBack;
    this.btnNavClose = btnNavClose;
    this.btnNavMenu = btnNavMenu;
    this.imgNavImage = imgNavImage;
    this.btnStaySafe = btnStaySafe;
    this.llNotificationContainer = llNotificationContainer;
    this.notificCountContainer = notificCountContainer;
    this.tvNavTitle = tvNavTitle;
    this.voucherGif = voucherGif;
    this.tvNavNotfyCount = tvNavNotfyCount;
  }

  @NonNull
  public static NavHeaderBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id must be assigned before each findViewById so that a break leaves it holding the id that
      // was not found.
      id = R.id.img_btn_nav_back;
      ImageButton btnNavBack = rootView.findViewById(id);
      if (btnNavBack == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_close;
      ImageButton btnNavClose = rootView.findViewById(id);
      if (btnNavClose == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_menu;
      ImageButton btnNavMenu = rootView.findViewById(id);
      if (btnNavMenu == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_notfy;
      // No field keeps this button, yet the bind still fails without it: a layout that drops this
      // id makes every call to NavHeaderBinding2.bind throw.
      ImageButton imgBtnNotfy = rootView.findViewById(id);
      if (imgBtnNotfy == null) {
        break missingId;
      }

      id = R.id.img_nav_image_view;
      ImageView imgNavImage = rootView.findViewById(id);
      if (imgNavImage == null) {
        break missingId;
      }

      id = R.id.imgbtn_stay_safe;
      ImageButton btnStaySafe = rootView.findViewById(id);
      if (btnStaySafe == null) {
        break missingId;
      }

      id = R.id.ll_notification_container;
      LinearLayout llNotificationContainer = rootView.findViewById(id);
      if (llNotificationContainer == null) {
        break missingId;
      }

      id = R.id.notific_count_container;
      ConstraintLayout notificCountContainer = rootView.findViewById(id);
      if (notificCountContainer == null) {
        break missingId;
      }

      id = R.id.tv_nav_notfy_count;
      TextView tvNavNotfyCount = rootView.findViewById(id);
      if (tvNavNotfyCount == null) {
        break missingId;
      }

      id = R.id.tv_nav_title;
      TextView tvNavTitle = rootView.findViewById(id);
      if (tvNavTitle == null) {
        break missingId;
      }
      id = R.id.voucher_gif;
      // findViewById is generic, so the assignment to GifImageView casts. If the view with this id
      // is not a GifImageView, ClassCastException is thrown here instead of the missing-id
      // message.
      GifImageView voucherGif = rootView.findViewById(id);
      if (voucherGif == null) {
        break missingId;
      }

      return new NavHeaderBinding2(rootView, btnNavBack, btnNavClose, btnNavMenu, imgBtnNotfy,
          imgNavImage, btnStaySafe, llNotificationContainer, notificCountContainer, tvNavNotfyCount
           , tvNavTitle ,voucherGif);
    }
    // Resolves the numeric id to its full resource name, for example the img_btn_nav_close entry
    // when only the back button was found, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
