/*
 * Ties the views of the activity_add_acc_step5 layout to typed fields so callers can reach them
 * without looking them up again. A caller either calls inflate, which creates the view tree and
 * then calls bind, or passes an existing root straight to bind. bind looks up thirteen ids in a
 * fixed order, stops at the first one that is absent and throws with that id's resource name. It
 * keeps five colour image buttons, the next button, and nested bindings for the header and the
 * card preview as fields. The other views only have to exist.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class AddAccountStep5Binding {
  /**
   * Root of the layout. bind casts the view it is given to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnColor1;

  @NonNull
  public final ImageButton btnColor2;

  @NonNull
  public final ImageButton btnColor3;

  @NonNull
  public final ImageButton btnColor4;

  @NonNull
  public final ImageButton btnColor5;

  @NonNull
  public final Button btnNext;

  /**
   * Not found directly: bind finds the view with id nav_header and stores what
   * NavHeaderBinding.bind returns for it.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  /**
   * Holds the result of AccountCardBinding2.bind for the included view with id temp_card_view.
   */
  @NonNull
  public final AccountCardBinding2 tempCardView;

  /**
   * Takes every view bind found, but stores only those exposed as fields. constLayOnboardBottom,
   * constLayOnboardTop, rlCard, svMain and tvCardTitle are checked for presence and then let go.
   */
  private AddAccountStep5Binding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnColor1,
      @NonNull ImageButton btnColor2, @NonNull ImageButton btnColor3,
      @NonNull ImageButton btnColor4, @NonNull ImageButton btnColor5, @NonNull Button btnNext,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull NavHeaderBinding navHeader,
      @NonNull RelativeLayout rlCard, @NonNull ScrollView svMain,
      @NonNull AccountCardBinding2 tempCardView, @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.btnColor1 = btnColor1;
    this.btnColor2 = btnColor2;
    this.btnColor3 = btnColor3;
    this.btnColor4 = btnColor4;
    this.btnColor5 = btnColor5;
    this.btnNext = btnNext;
    this.navHeader = navHeader;
    this.tempCardView = tempCardView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAccountStep5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAccountStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent set to true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_acc_step5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAccountStep5Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing.
    int id;
    // Labeled block. A failed lookup breaks out to the error path after it, and the only normal
    // way out is the return, so reaching the code after the block always means a required view was
    // absent.
    missingId: {
      id = R.id.btn_color_1;
      ImageButton btnColor1 = (ImageButton) rootView.findViewById(id);
      if (btnColor1 == null) {
        break missingId;
      }

      id = R.id.btn_color_2;
      ImageButton btnColor2 = (ImageButton) rootView.findViewById(id);
      if (btnColor2 == null) {
        break missingId;
      }

      id = R.id.btn_color_3;
      ImageButton btnColor3 = (ImageButton) rootView.findViewById(id);
      if (btnColor3 == null) {
        break missingId;
      }

      id = R.id.btn_color_4;
      ImageButton btnColor4 = (ImageButton) rootView.findViewById(id);
      if (btnColor4 == null) {
        break missingId;
      }

      id = R.id.btn_color_5;
      ImageButton btnColor5 = (ImageButton) rootView.findViewById(id);
      if (btnColor5 == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_bottom;
      ConstraintLayout constLayOnboardBottom = (ConstraintLayout) rootView.findViewById(id);
      if (constLayOnboardBottom == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_top;
      ConstraintLayout constLayOnboardTop = (ConstraintLayout) rootView.findViewById(id);
      if (constLayOnboardTop == null) {
        break missingId;
      }

      id = R.id.nav_header;
      // An included layout, fetched as a plain View and wrapped only after the null check passes.
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.rl_card;
      RelativeLayout rlCard = (RelativeLayout) rootView.findViewById(id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = (ScrollView) rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.temp_card_view;
      View tempCardView = rootView.findViewById(id);
      if (tempCardView == null) {
        break missingId;
      }
      AccountCardBinding2 binding_tempCardView = AccountCardBinding2.bind(tempCardView);

      id = R.id.tv_card_title;
      TextView tvCardTitle = (TextView) rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root of another type throws
      // ClassCastException here instead of the missing-view message.
      return new AddAccountStep5Binding((ConstraintLayout) rootView, btnColor1, btnColor2,
          btnColor3, btnColor4, btnColor5, btnNext, constLayOnboardBottom, constLayOnboardTop,
          binding_navHeader, rlCard, svMain, binding_tempCardView, tvCardTitle);
    }
    // getResourceName turns the int id into its full name. If the third colour button were absent,
    // the message would read Missing required view with ID:
    // com.syrovex.digital.payApp:id/btn_color_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
