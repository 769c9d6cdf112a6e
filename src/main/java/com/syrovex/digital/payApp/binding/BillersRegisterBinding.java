/*
 * Wraps the biller registration screen built from R.layout.activity_billers_register. inflate
 * creates the views, optionally adds the root to a parent, then hands the root to bind. bind looks
 * up each required id in a fixed order and wraps the two included subtrees in BillerAccountBinding
 * and NavHeaderBinding. It then builds an immutable holder whose public final fields give callers
 * typed access. If any id is absent, bind stops at the first gap and throws a NullPointerException
 * naming that id's resource, so a layout edit that drops or renames one of these ids fails on the
 * first bind rather than on a later field use.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so it reflects the tree exactly as bind found it.
 */
public final class BillersRegisterBinding {
  /**
   * The view bind was given, cast to ConstraintLayout and returned by getRoot so the caller can
   * place the whole screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from id biller_settlement_view. Most field names here differ from the ids they come
   * from, so match fields to the layout through bind, not by name.
   */
  @NonNull
  public final ConstraintLayout accountSection;

  @NonNull
  public final Button btnSubmit;

  /**
   * Binding for the included subtree with id credit_card_settlemnet_view; the id is spelled that
   * way in R.id.
   */
  @NonNull
  public final BillerAccountBinding cardSection;

  /**
   * Filled from id et_mybillers_acc_name.
   */
  @NonNull
  public final TextInputEditText aliasInput;

  /**
   * Filled from id et_mybillers_acc_number.
   */
  @NonNull
  public final TextInputEditText accountNumberInput;

  /**
   * Filled from id img_vendor_logo.
   */
  @NonNull
  public final ImageView billerLogo;

  /**
   * Binding for the subtree under id nav_header.
   */
  @NonNull
  public final NavHeaderBinding header;

  @NonNull
  public final TextView billerAccNumberText;

  @NonNull
  public final TextView billerNameText;

  @NonNull
  public final TextInputLayout accountNameLayout;

  @NonNull
  public final TextInputLayout accountInputLayout;

  @NonNull
  public final TextView billerCategoryText;

  private BillersRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout billerSettlementView, @NonNull Button btnOk,
      @NonNull CardView cardBillerImage,
      @NonNull BillerAccountBinding creditCardSettlementView,
      @NonNull TextInputEditText accountNameEdit, @NonNull TextInputEditText accountNumberEdit,
      @NonNull ImageView vendorLogo, @NonNull LinearLayout linLayTopNavBar,
      @NonNull NavHeaderBinding navHeader, @NonNull TextView billerAccNumberText,
      @NonNull TextView billerNameText, @NonNull TextView tvAccountName,
      @NonNull TextInputLayout accountNameLayout, @NonNull TextInputLayout accountInputLayout, @NonNull TextView billerCategoryText) {
    this.rootView = rootView;
    this.accountSection = billerSettlementView;
    this.btnSubmit = btnOk;
    this.cardSection = creditCardSettlementView;
    this.aliasInput = accountNameEdit;
    this.accountNumberInput = accountNumberEdit;
    this.billerLogo = vendorLogo;
    this.header = navHeader;
    this.billerAccNumberText = billerAccNumberText;
    this.billerNameText = billerNameText;
    this.accountNameLayout = accountNameLayout;
    this.accountInputLayout = accountInputLayout;
    this.billerCategoryText = billerCategoryText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: there is no parent, so the root gets no layout params from one, and the
   * caller must attach it.
   */
  @NonNull
  public static BillersRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillersRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params from
    // parent without adding it; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_billers_register, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException. The
    // one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws while the root is already inside parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. The root itself must be a
   * ConstraintLayout, or the cast in the final constructor call throws ClassCastException after
   * every lookup has passed.
   */
  @NonNull
  public static BillersRegisterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw below, so reaching
    // the return means every view was found. The check order decides which id is reported: if both
    // btn_ok and tv_biller_category are missing, the message names btn_ok, because it is checked
    // earlier.
    missingId: {
      id = R.id.biller_settlement_view;
      ConstraintLayout billerSettlementView = rootView.findViewById(id);
      if (billerSettlementView == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.card_biller_image;
      CardView cardBillerImage = rootView.findViewById(id);
      if (cardBillerImage == null) {
        break missingId;
      }

      id = R.id.credit_card_settlemnet_view;
      View creditCardSettlemnetView = rootView.findViewById(id);
      if (creditCardSettlemnetView == null) {
        break missingId;
      }
      // The nested bind receives only the included subtree, and only once its root was found. A
      // missing include is therefore reported here by its own id.
      BillerAccountBinding creditCardSettlementView = BillerAccountBinding.bind(creditCardSettlemnetView);

      id = R.id.et_mybillers_acc_name;
      TextInputEditText accountNameEdit = rootView.findViewById(id);
      if (accountNameEdit == null) {
        break missingId;
      }

      id = R.id.et_mybillers_acc_number;
      TextInputEditText accountNumberEdit = rootView.findViewById(id);
      if (accountNumberEdit == null) {
        break missingId;
      }

      id = R.id.img_vendor_logo;
      ImageView vendorLogo = rootView.findViewById(id);
      if (vendorLogo == null) {
        break missingId;
      }

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // Same pattern as the account section: the header subtree is found first, then wrapped in
      // its own binding.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.tv_biller_acc_number;
      TextView billerAccNumberText = rootView.findViewById(id);
      if (billerAccNumberText == null) {
        break missingId;
      }

      id = R.id.tv_biller_name;
      TextView billerNameText = rootView.findViewById(id);
      if (billerNameText == null) {
        break missingId;
      }

      id = R.id.tv_mybillers_acc_name;
      TextView tvMybillersAccName = rootView.findViewById(id);
      if (tvMybillersAccName == null) {
        break missingId;
      }

      id = R.id.txtinput_mybillers_acc_name;
      TextInputLayout accountNameLayout = rootView.findViewById(id);
      if (accountNameLayout == null) {
        break missingId;
      }

      id = R.id.txtinput_mybillers_acc_number;
      TextInputLayout accountInputLayout = rootView.findViewById(id);
      if (accountInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_biller_category;
      TextView billerCategoryText = rootView.findViewById(id);
      if (billerCategoryText == null) {
        break missingId;
      }

      return new BillersRegisterBinding((ConstraintLayout) rootView, billerSettlementView, btnOk,
          cardBillerImage, creditCardSettlementView, accountNameEdit, accountNumberEdit, vendorLogo,
          linLayTopNavBar, binding_navHeader, billerAccNumberText, billerNameText, tvMybillersAccName,
          accountNameLayout, accountInputLayout, billerCategoryText);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/entry form, for example one ending in id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
