/*
 * Binds the bill reminder add screen: inflate builds the view tree from
 * R.layout.activity_bill_reminder_add and hands it to bind. bind looks up each required child by
 * id and returns a binding with typed references, or throws if any is absent. Callers take the
 * tree from getRoot and reach the amount, date and time fields, the spinner, the biller name, the
 * logo and the OK button through the public fields. bind checks every id in its list, but only the
 * root, the eight public views and the header binding are kept afterwards.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class BillReminderAddBinding {
  /**
   * The top of the inflated tree. bind casts the view it is given to ConstraintLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etRemindAmount;

  @NonNull
  public final EditText etRemindDate;

  @NonNull
  public final EditText etRemindTime;

  @NonNull
  public final ImageView imgVendorLogo;

  /**
   * Wraps the view found under id nav_header. It is built by handing that view to
   * NavHeaderBinding.bind, not the screen's root.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvBillerName;

  /**
   * Takes every view bind found, but stores only the root and the views exposed as fields. The
   * others are passed because bind requires each of them to exist before it builds the object.
   */
  private BillReminderAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout billerSettlementView, @NonNull Button btnOk,
      @NonNull CardView cardBillerImage, @NonNull EditText etRemindAmount,
      @NonNull EditText etRemindDate, @NonNull EditText etRemindTime,
      @NonNull ImageView imgVendorLogo, @NonNull LinearLayout linLayTopNavBar,
      @NonNull LinearLayout llBillReminderContainer, @NonNull LinearLayout llDateContainer,
      @NonNull NavHeaderBinding navHeader, @NonNull Spinner spinner, @NonNull ScrollView svMain,
      @NonNull TextView tvBillerName, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etRemindAmount = etRemindAmount;
    this.etRemindDate = etRemindDate;
    this.etRemindTime = etRemindTime;
    this.imgVendorLogo = imgVendorLogo;
    this.navHeader = navHeader;
    this.spinner = spinner;
    this.tvBillerName = tvBillerName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillReminderAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to create layout params from, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillReminderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params suited to parent without
    // attaching the view. addView attaches it only when asked. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bill_reminder_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillReminderAddBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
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

      id = R.id.et_remind_amount;
      EditText etRemindAmount = rootView.findViewById(id);
      if (etRemindAmount == null) {
        break missingId;
      }

      id = R.id.et_remind_date;
      EditText etRemindDate = rootView.findViewById(id);
      if (etRemindDate == null) {
        break missingId;
      }

      id = R.id.et_remind_time;
      EditText etRemindTime = rootView.findViewById(id);
      if (etRemindTime == null) {
        break missingId;
      }

      id = R.id.img_vendor_logo;
      ImageView imgVendorLogo = rootView.findViewById(id);
      if (imgVendorLogo == null) {
        break missingId;
      }

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.ll_bill_reminder_container;
      LinearLayout llBillReminderContainer = rootView.findViewById(id);
      if (llBillReminderContainer == null) {
        break missingId;
      }

      id = R.id.ll_date_container;
      LinearLayout llDateContainer = rootView.findViewById(id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.nav_header;
      // The header is found as a plain View and its own children are resolved by
      // NavHeaderBinding.bind. If nav_header is absent, bind stops here before that call.
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_biller_name;
      TextView tvBillerName = rootView.findViewById(id);
      if (tvBillerName == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title_4;
      TextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      // This cast runs only after every id was found. A root that is not a ConstraintLayout then
      // throws ClassCastException instead of the missing-view exception.
      return new BillReminderAddBinding((ConstraintLayout) rootView, billerSettlementView, btnOk,
          cardBillerImage, etRemindAmount, etRemindDate, etRemindTime, imgVendorLogo,
          linLayTopNavBar, llBillReminderContainer, llDateContainer, binding_navHeader, spinner,
          svMain, tvBillerName, tvTitle1, tvTitle2, tvTitle3, tvTitle4);
    }
    // getResourceName gives the full name, for example "com.syrovex.digital.payApp:id/spinner", so the
    // message names exactly which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
