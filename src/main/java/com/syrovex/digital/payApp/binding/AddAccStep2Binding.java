/*
 * Holds typed references to the views of the activity_add_acc_step2 layout, so callers reach them
 * as fields instead of looking them up again. Either inflate method creates the view tree and
 * passes its root to bind, which finds every required child by ID and throws, naming the missing
 * ID, if any child is absent. Only the button, the card-number field, the header binding and the
 * two preview views are kept as public fields; the other looked-up views are only checked for
 * presence.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class AddAccStep2Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextInputEditText etCardNumber;

  @NonNull
  public final NavHeaderBinding navHeader;

  /**
   * Despite its prefix this is an ImageView, matching the type looked up under
   * tv_bank_img_preview.
   */
  @NonNull
  public final ImageView tvBankImgPreview;

  @NonNull
  public final TextView tvBankNamePreview;

  /**
   * Receives eleven views but stores six, counting the root; the two constraint layouts, scroll
   * view, input layout and title view are passed in only so bind can prove they exist.
   */
  private AddAccStep2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextInputEditText etCardNumber,
      @NonNull NavHeaderBinding navHeader, @NonNull ScrollView svMain,
      @NonNull TextInputLayout textInputAcc, @NonNull ImageView tvBankImgPreview,
      @NonNull TextView tvBankNamePreview, @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etCardNumber = etCardNumber;
    this.navHeader = navHeader;
    this.tvBankImgPreview = tvBankImgPreview;
    this.tvBankNamePreview = tvBankNamePreview;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAccStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAccStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent can still supply
    // layout params while the add below is done by hand; with attachToParent true the parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_add_acc_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAccStep2Binding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and id always holds the last one tried, so the first
      // absent view is the one reported; if btn_next exists but const_lay_onboard_bottom does not,
      // the error names const_lay_onboard_bottom.
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_bottom;
      ConstraintLayout constLayOnboardBottom = rootView.findViewById(id);
      if (constLayOnboardBottom == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_top;
      ConstraintLayout constLayOnboardTop = rootView.findViewById(id);
      if (constLayOnboardTop == null) {
        break missingId;
      }

      id = R.id.et_crd_num;
      TextInputEditText etCardNumber = rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The found header view is handed to NavHeaderBinding.bind, and the resulting binding, not
      // the raw view, is what gets stored.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textInputAcc;
      TextInputLayout textInputAcc = rootView.findViewById(id);
      if (textInputAcc == null) {
        break missingId;
      }

      id = R.id.tv_bank_img_preview;
      ImageView tvBankImgPreview = rootView.findViewById(id);
      if (tvBankImgPreview == null) {
        break missingId;
      }

      id = R.id.tv_bank_name_preview;
      TextView tvBankNamePreview = rootView.findViewById(id);
      if (tvBankNamePreview == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      return new AddAccStep2Binding((ConstraintLayout) rootView, btnNext, constLayOnboardBottom,
          constLayOnboardTop, etCardNumber, binding_navHeader, svMain, textInputAcc,
          tvBankImgPreview, tvBankNamePreview, tvCardTitle);
    }
    // Turns the numeric ID into its resource name for the message; this is reached only through a
    // break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
