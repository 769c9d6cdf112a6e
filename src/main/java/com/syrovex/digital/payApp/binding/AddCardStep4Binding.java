/*
 * Connects the views of the activity_add_card_step4 layout to typed fields. inflate builds the
 * view tree from that layout and hands its root to bind. bind looks up each required child by id
 * in a fixed order and either constructs the binding or throws, naming the first id it could not
 * find. Callers then reach the five color buttons, the next button and the two nested bindings
 * through final fields, and the root through getRoot. Lookups happen only once, in bind, so the
 * fields stay tied to the views that were present at that moment.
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

/**
 * The fields are assigned only in the private constructor, which only bind calls, so a rebuilt or
 * replaced view tree needs a new binding.
 */
public final class AddCardStep4Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton colorButton1;

  @NonNull
  public final ImageButton colorButton2;

  @NonNull
  public final ImageButton colorButton3;

  @NonNull
  public final ImageButton colorButton4;

  @NonNull
  public final ImageButton colorButton5;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final CardDetailsBinding tempCardView;

  /**
   * bind passes every view it checked, including the layouts, scroll view and title text. Only the
   * arguments assigned below stay reachable through this object; the rest are reached only through
   * the view tree.
   */
  private AddCardStep4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton colorButton1, @NonNull ImageButton colorButton2,
      @NonNull ImageButton colorButton3, @NonNull ImageButton colorButton4,
      @NonNull ImageButton colorButton5, @NonNull Button nextButton,
      @NonNull ConstraintLayout constLayOnboardBottom, @NonNull ConstraintLayout constLayOnboardTop,
      @NonNull NavHeaderBinding navHeader, @NonNull RelativeLayout rlCard,
      @NonNull ScrollView svMain, @NonNull CardDetailsBinding tempCardView,
      @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.colorButton1 = colorButton1;
    this.colorButton2 = colorButton2;
    this.colorButton3 = colorButton3;
    this.colorButton4 = colorButton4;
    this.colorButton5 = colorButton5;
    this.nextButton = nextButton;
    this.navHeader = navHeader;
    this.tempCardView = tempCardView;
  }

  /**
   * Returns the exact ConstraintLayout that bind received, which is the top of the tree holding
   * every field's view.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static AddCardStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCardStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. false keeps
    // the root detached, so attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_add_card_step4, parent, false);
    // A true attachToParent with a null parent fails at addView, so the nullable parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id must resolve within rootView or its descendants. rootView itself must be a
   * ConstraintLayout, or the final cast throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static AddCardStep4Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_color_1;
      ImageButton colorButton1 = (ImageButton) rootView.findViewById(id);
      if (colorButton1 == null) {
        break missingId;
      }

      id = R.id.btn_color_2;
      ImageButton colorButton2 = (ImageButton) rootView.findViewById(id);
      if (colorButton2 == null) {
        break missingId;
      }

      id = R.id.btn_color_3;
      ImageButton colorButton3 = (ImageButton) rootView.findViewById(id);
      if (colorButton3 == null) {
        break missingId;
      }

      id = R.id.btn_color_4;
      ImageButton colorButton4 = (ImageButton) rootView.findViewById(id);
      if (colorButton4 == null) {
        break missingId;
      }

      id = R.id.btn_color_5;
      ImageButton colorButton5 = (ImageButton) rootView.findViewById(id);
      if (colorButton5 == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button nextButton = (Button) rootView.findViewById(id);
      if (nextButton == null) {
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

      // The included header is found as a plain View and is handed to NavHeaderBinding.bind, so
      // any exception raised there also propagates out of this method.
      id = R.id.nav_header;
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

      // Like the header, the card preview is an included view that is wrapped by
      // CardDetailsBinding.bind rather than kept as a raw View.
      id = R.id.temp_card_view;
      View tempCardView = rootView.findViewById(id);
      if (tempCardView == null) {
        break missingId;
      }
      CardDetailsBinding binding_tempCardView = CardDetailsBinding.bind(tempCardView);

      id = R.id.tv_card_title;
      TextView tvCardTitle = (TextView) rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      return new AddCardStep4Binding((ConstraintLayout) rootView, colorButton1, colorButton2,
          colorButton3, colorButton4, colorButton5, nextButton, constLayOnboardBottom,
          constLayOnboardTop, binding_navHeader, rlCard, svMain, binding_tempCardView, tvCardTitle);
    }
    // Example: if btn_color_1 and btn_color_2 resolve but btn_color_3 does not, id still holds
    // R.id.btn_color_3 here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
