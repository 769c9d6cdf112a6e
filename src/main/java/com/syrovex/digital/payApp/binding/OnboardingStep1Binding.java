/*
 * Binds the views of the activity_new_onboarding_step1 layout, whose root is a ScrollView. inflate
 * builds the tree and hands it to bind. bind looks up sixteen IDs in a fixed order, covering nav
 * bar buttons, notification views, welcome texts and a GifImageView, and throws naming the first
 * one absent. Apart from the root, only the start button, one image button, the notification
 * container and two text views become fields.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

import pl.droidsonroids.gif.GifImageView;

public final class OnboardingStep1Binding {
  /**
   * The top view of the layout, returned by getRoot. bind fills it by casting the view it was
   * given.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnStart;

  /**
   * Holds the image button with ID imgbtn_stay_safe_welcome.
   */
  @NonNull
  public final ImageButton imgbtnStaySafeWelcome;

  /**
   * Holds the layout with ID ll_notification_container_welcome.
   */
  @NonNull
  public final LinearLayout llNotificationContainerWelcome;

  @NonNull
  public final TextView tvNavTitleWelcome;

  /**
   * Holds the text with ID tv_user.
   */
  @NonNull
  public final TextView tvUser;

  /**
   * Takes all sixteen looked-up views plus the root, in bind's order. Only the root and five of
   * the views are assigned.
   */
  private OnboardingStep1Binding(@NonNull ScrollView rootView, @NonNull Button btnStart,
      @NonNull ImageButton imgBtnNavBack, @NonNull ImageButton imgBtnNavClose,
      @NonNull ImageButton imgbtnNavMenu, @NonNull ImageButton imgBtnNavNotfy,
      @NonNull ImageView imgNavImageView, @NonNull ImageButton imgbtnStaySafeWelcome,
      @NonNull ConstraintLayout layoutFirstTimeUser, @NonNull LinearLayout linLayFrom,
      @NonNull LinearLayout linLayTopNavBar, @NonNull LinearLayout llNotificationContainerWelcome,
      @NonNull ConstraintLayout notificCountContainerWelcome, @NonNull TextView tvNavNotfyCount,
      @NonNull TextView tvNavTitleWelcome, @NonNull TextView tvUser,
      @NonNull GifImageView voucherGifWelcome) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.imgbtnStaySafeWelcome = imgbtnStaySafeWelcome;
    this.llNotificationContainerWelcome = llNotificationContainerWelcome;
    this.tvNavTitleWelcome = tvNavTitleWelcome;
    this.tvUser = tvUser;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container supplies layout params for the XML
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, and attaching is done by hand afterwards.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_onboarding_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingStep1Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves id at the ID just tried. For example, if all four nav buttons are
    // found but img_nav_image_view is not, the thrown message names img_nav_image_view.
    missingId: {
      id = R.id.btn_start;
      // findViewById is generic, so each assignment casts the view it finds. A view of another
      // class under this ID throws ClassCastException rather than taking the missing-ID path.
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_back;
      ImageButton imgBtnNavBack = rootView.findViewById(id);
      if (imgBtnNavBack == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_close;
      ImageButton imgBtnNavClose = rootView.findViewById(id);
      if (imgBtnNavClose == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_menu;
      ImageButton imgbtnNavMenu = rootView.findViewById(id);
      if (imgbtnNavMenu == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_notfy;
      ImageButton imgBtnNavNotfy = rootView.findViewById(id);
      if (imgBtnNavNotfy == null) {
        break missingId;
      }

      id = R.id.img_nav_image_view;
      ImageView imgNavImageView = rootView.findViewById(id);
      if (imgNavImageView == null) {
        break missingId;
      }

      id = R.id.imgbtn_stay_safe_welcome;
      ImageButton imgbtnStaySafeWelcome = rootView.findViewById(id);
      if (imgbtnStaySafeWelcome == null) {
        break missingId;
      }

      id = R.id.layout_first_time_user;
      ConstraintLayout layoutFirstTimeUser = rootView.findViewById(id);
      if (layoutFirstTimeUser == null) {
        break missingId;
      }

      id = R.id.lin_lay_from;
      LinearLayout linLayFrom = rootView.findViewById(id);
      if (linLayFrom == null) {
        break missingId;
      }

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.ll_notification_container_welcome;
      LinearLayout llNotificationContainerWelcome = rootView.findViewById(id);
      if (llNotificationContainerWelcome == null) {
        break missingId;
      }

      id = R.id.notific_count_container_welcome;
      ConstraintLayout notificCountContainerWelcome = rootView.findViewById(id);
      if (notificCountContainerWelcome == null) {
        break missingId;
      }

      id = R.id.tv_nav_notfy_count;
      TextView tvNavNotfyCount = rootView.findViewById(id);
      if (tvNavNotfyCount == null) {
        break missingId;
      }

      id = R.id.tv_nav_title_welcome;
      TextView tvNavTitleWelcome = rootView.findViewById(id);
      if (tvNavTitleWelcome == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.voucher_gif_welcome;
      // The view under this ID must be a GifImageView from the pl.droidsonroids.gif library, or
      // the assignment's cast fails.
      GifImageView voucherGifWelcome = rootView.findViewById(id);
      if (voucherGifWelcome == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new OnboardingStep1Binding((ScrollView) rootView, btnStart, imgBtnNavBack,
          imgBtnNavClose, imgbtnNavMenu, imgBtnNavNotfy, imgNavImageView, imgbtnStaySafeWelcome,
          layoutFirstTimeUser, linLayFrom, linLayTopNavBar, llNotificationContainerWelcome,
          notificCountContainerWelcome, tvNavNotfyCount, tvNavTitleWelcome, tvUser,
          voucherGifWelcome);
    }
    // Builds the exception message from the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
