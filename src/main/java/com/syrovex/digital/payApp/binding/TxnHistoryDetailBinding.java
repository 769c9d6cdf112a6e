package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

/**
 * Typed handles to the views of activity_txn_history_detail, whose root is a ScrollView. Every
 * field is set once in bind and never reassigned, so a binding stays tied to the view tree it was
 * built from. Inflating the layout again gives a new binding rather than updating this one.
 */
public final class TxnHistoryDetailBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView merchantInfoLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView merchantLogo;

  @NonNull
  public final ConstraintLayout discountLayout;

  @NonNull
  public final LinearLayout cashbackInfoLayout;

  @NonNull
  public final LinearLayout merchantRefLayout;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final LinearLayout requestDateLayout;

  @NonNull
  public final LinearLayout referenceLayout;

  /**
   * This is a nested binding for an included layout, not a View. Reach the header's own views
   * through it.
   */
  @NonNull
  public final NavHeaderBinding toolbar;

  @NonNull
  public final TextView tvAccNo;

  @NonNull
  public final TextView receiverBankText;

  @NonNull
  public final TextView cashbackMessage2Text;

  @NonNull
  public final TextView cashbackMessageText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView discountText;

  /**
   * The type is Button despite the tv prefix. The layout must give this id a Button or a subclass,
   * or the assignment in bind fails.
   */
  @NonNull
  public final Button receiptButton;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView merchantTitle;

  @NonNull
  public final TextView originalAmountText;

  @NonNull
  public final TextView qrRef;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView authCodeText;

  @NonNull
  public final TextView authCodeLabel;

  @NonNull
  public final TextView convenienceFeeText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView merchantRefText;

  @NonNull
  public final TextView paidUsingText;

  @NonNull
  public final TextView txnRefLabel;

  @NonNull
  public final TextView txnRefText;

  @NonNull
  public final TextView requestDateText;

  @NonNull
  public final TextView requestDateLabel;

  @NonNull
  public final TextView counterpartyLabel;

  @NonNull
  public final TextView counterpartyName;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView extraInfoText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView counterpartyDetail;

  @NonNull
  public final TextView referenceLabel;

  @NonNull
  public final TextView amountText;

  /**
   * Takes every view that bind checks. That includes bottomBar, conLayBottom, linLayPayId,
   * linLayPayId1, linLayTopNavBar, linearLayout4, tvCashbackInfo and referenceLabel, which are not
   * kept in fields. They are still required: removing any of those ids from the layout makes bind
   * throw. The constructor is private, so instances come only from bind after all checks pass.
   */
  private TxnHistoryDetailBinding(@NonNull ScrollView rootView, @NonNull LinearLayout bottomBar,
      @NonNull CardView merchantInfoLayout, @NonNull ConstraintLayout conLayBottom,
      @NonNull ImageView statusIcon, @NonNull ImageView merchantLogo,
      @NonNull ConstraintLayout discountLayout, @NonNull LinearLayout cashbackInfoLayout,
      @NonNull LinearLayout merchantRefLayout, @NonNull LinearLayout linLayPayId,
      @NonNull LinearLayout linLayPayId1, @NonNull LinearLayout noteLayout,
      @NonNull LinearLayout requestDateLayout, @NonNull LinearLayout linLayTopNavBar,
      @NonNull LinearLayout referenceLayout, @NonNull LinearLayout linearLayout4,
      @NonNull NavHeaderBinding toolbar, @NonNull TextView tvAccNo,
      @NonNull TextView receiverBankText, @NonNull TextView cashbackMessage2Text,
      @NonNull TextView tvCashbackInfo, @NonNull TextView cashbackMessageText,
      @NonNull TextView feeText, @NonNull TextView discountText,
      @NonNull Button receiptButton, @NonNull TextView pointsText,
      @NonNull TextView merchantTitle, @NonNull TextView originalAmountText, @NonNull TextView qrRef,
      @NonNull TextView referenceLabel, @NonNull TextView referenceText,
      @NonNull TextView authCodeText, @NonNull TextView authCodeLabel, @NonNull TextView convenienceFeeText,
      @NonNull TextView noteText, @NonNull TextView merchantRefText,
      @NonNull TextView paidUsingText, @NonNull TextView txnRefLabel, @NonNull TextView txnRefText,
      @NonNull TextView requestDateText, @NonNull TextView requestDateLabel,
      @NonNull TextView counterpartyLabel, @NonNull TextView counterpartyName, @NonNull TextView statusText,
      @NonNull TextView extraInfoText, @NonNull TextView dateText, @NonNull TextView counterpartyDetail, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.merchantInfoLayout = merchantInfoLayout;
    this.statusIcon = statusIcon;
    this.merchantLogo = merchantLogo;
    this.discountLayout = discountLayout;
    this.cashbackInfoLayout = cashbackInfoLayout;
    this.merchantRefLayout = merchantRefLayout;
    this.noteLayout = noteLayout;
    this.requestDateLayout = requestDateLayout;
    this.referenceLayout = referenceLayout;
    this.toolbar = toolbar;
    this.tvAccNo = tvAccNo;
    this.receiverBankText = receiverBankText;
    this.cashbackMessage2Text = cashbackMessage2Text;
    this.cashbackMessageText = cashbackMessageText;
    this.feeText = feeText;
    this.discountText = discountText;
    this.receiptButton = receiptButton;
    this.pointsText = pointsText;
    this.merchantTitle = merchantTitle;
    this.originalAmountText = originalAmountText;
    this.qrRef = qrRef;
    this.referenceText = referenceText;
    this.authCodeText = authCodeText;
    this.authCodeLabel = authCodeLabel;
    this.convenienceFeeText = convenienceFeeText;
    this.noteText = noteText;
    this.merchantRefText = merchantRefText;
    this.paidUsingText = paidUsingText;
    this.txnRefLabel = txnRefLabel;
    this.txnRefText = txnRefText;
    this.requestDateText = requestDateText;
    this.requestDateLabel = requestDateLabel;
    this.counterpartyLabel = counterpartyLabel;
    this.counterpartyName = counterpartyName;
    this.statusText = statusText;
    this.extraInfoText = extraInfoText;
    this.dateText = dateText;
    this.counterpartyDetail = counterpartyDetail;
    this.referenceLabel = referenceLabel;
    this.amountText = amountText;
  }

  /**
   * Returns the same ScrollView that was passed to bind. Attach it, or set it as content, to show
   * the bound views.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes have no container to build params from
   * and are dropped. The caller attaches the root itself.
   */
  @NonNull
  public static TxnHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxnHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach set to false lets the inflater build layout params from
    // it. Attaching separately means bind always gets the layout root; an attaching inflate
    // returns the parent instead.
    View root = inflater.inflate(R.layout.activity_txn_history_detail, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxnHistoryDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this labelled block. That skips the constructor call and falls
    // to the throw below. Only a pass in which every view is found returns a binding.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed.
      // Assigning it after the lookup would report the previous view instead.
      id = R.id.bottom_bar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.card_user_image;
      CardView merchantInfoLayout = rootView.findViewById(id);
      if (merchantInfoLayout == null) {
        break missingId;
      }

      id = R.id.con_lay_bottom;
      ConstraintLayout conLayBottom = rootView.findViewById(id);
      if (conLayBottom == null) {
        break missingId;
      }

      id = R.id.img_fail;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.img_user_image;
      ImageView merchantLogo = rootView.findViewById(id);
      if (merchantLogo == null) {
        break missingId;
      }

      id = R.id.layout_discount;
      ConstraintLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.lin_lay_cashback;
      LinearLayout cashbackInfoLayout = rootView.findViewById(id);
      if (cashbackInfoLayout == null) {
        break missingId;
      }

      id = R.id.lin_lay_my_ref;
      LinearLayout merchantRefLayout = rootView.findViewById(id);
      if (merchantRefLayout == null) {
        break missingId;
      }

      id = R.id.lin_lay_pay_id;
      LinearLayout linLayPayId = rootView.findViewById(id);
      if (linLayPayId == null) {
        break missingId;
      }

      id = R.id.lin_lay_pay_id1;
      LinearLayout linLayPayId1 = rootView.findViewById(id);
      if (linLayPayId1 == null) {
        break missingId;
      }

      id = R.id.lin_lay_pay_ref_note;
      LinearLayout noteLayout = rootView.findViewById(id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.lin_lay_request_date;
      LinearLayout requestDateLayout = rootView.findViewById(id);
      if (requestDateLayout == null) {
        break missingId;
      }

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.lin_lay_txn_detail_rp_ref;
      LinearLayout referenceLayout = rootView.findViewById(id);
      if (referenceLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.nav_header;
      // The include is found by the id on its include tag. NavHeaderBinding.bind runs only once
      // that root exists. Anything it throws propagates before the later ids here are checked.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(toolbar);

      id = R.id.tv_acc_no;
      TextView tvAccNo = rootView.findViewById(id);
      if (tvAccNo == null) {
        break missingId;
      }

      id = R.id.tv_biller_no;
      TextView receiverBankText = rootView.findViewById(id);
      if (receiverBankText == null) {
        break missingId;
      }

      id = R.id.tv_cashback_amt;
      TextView cashbackMessage2Text = rootView.findViewById(id);
      if (cashbackMessage2Text == null) {
        break missingId;
      }

      id = R.id.tv_cashback_info;
      TextView tvCashbackInfo = rootView.findViewById(id);
      if (tvCashbackInfo == null) {
        break missingId;
      }

      id = R.id.tv_cashback_txt;
      TextView cashbackMessageText = rootView.findViewById(id);
      if (cashbackMessageText == null) {
        break missingId;
      }

      id = R.id.tv_con_fee;
      TextView feeText = rootView.findViewById(id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.tv_discount_info;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tv_download_receipt;
      Button receiptButton = rootView.findViewById(id);
      if (receiptButton == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_points;
      TextView pointsText = rootView.findViewById(id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView merchantTitle = rootView.findViewById(id);
      if (merchantTitle == null) {
        break missingId;
      }

      id = R.id.tv_original_amt;
      TextView originalAmountText = rootView.findViewById(id);
      if (originalAmountText == null) {
        break missingId;
      }

      id = R.id.tv_qr_ref;
      TextView qrRef = rootView.findViewById(id);
      if (qrRef == null) {
        break missingId;
      }

      id = R.id.tv_txn_detail_rp_ref;
      TextView referenceLabel = rootView.findViewById(id);
      if (referenceLabel == null) {
        break missingId;
      }

      id = R.id.tv_txn_detail_rp_ref_no;
      TextView referenceText = rootView.findViewById(id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.txt_auth_code;
      TextView authCodeText = rootView.findViewById(id);
      if (authCodeText == null) {
        break missingId;
      }

      id = R.id.txt_auth_name;
      TextView authCodeLabel = rootView.findViewById(id);
      if (authCodeLabel == null) {
        break missingId;
      }

      id = R.id.txt_con_fee;
      TextView convenienceFeeText = rootView.findViewById(id);
      if (convenienceFeeText == null) {
        break missingId;
      }

      id = R.id.txt_my_ref_name;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.txt_my_ref_no;
      TextView merchantRefText = rootView.findViewById(id);
      if (merchantRefText == null) {
        break missingId;
      }

      id = R.id.txt_payment_option;
      TextView paidUsingText = rootView.findViewById(id);
      if (paidUsingText == null) {
        break missingId;
      }

      id = R.id.txt_ref_name;
      TextView txnRefLabel = rootView.findViewById(id);
      if (txnRefLabel == null) {
        break missingId;
      }

      id = R.id.txt_ref_no;
      TextView txnRefText = rootView.findViewById(id);
      if (txnRefText == null) {
        break missingId;
      }

      id = R.id.txt_requested_date;
      TextView requestDateText = rootView.findViewById(id);
      if (requestDateText == null) {
        break missingId;
      }

      id = R.id.txt_requested_date_h;
      TextView requestDateLabel = rootView.findViewById(id);
      if (requestDateLabel == null) {
        break missingId;
      }

      id = R.id.txt_solo_max;
      TextView counterpartyLabel = rootView.findViewById(id);
      if (counterpartyLabel == null) {
        break missingId;
      }

      id = R.id.txt_solo_max_ref_no;
      TextView counterpartyName = rootView.findViewById(id);
      if (counterpartyName == null) {
        break missingId;
      }

      id = R.id.txt_success;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.txt_success2;
      TextView extraInfoText = rootView.findViewById(id);
      if (extraInfoText == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.txt_to;
      TextView counterpartyDetail = rootView.findViewById(id);
      if (counterpartyDetail == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      // The root is cast only after every id has been found. A root of another type therefore
      // fails with ClassCastException, not with the missing-view message.
      return new TxnHistoryDetailBinding((ScrollView) rootView, bottomBar, merchantInfoLayout,
          conLayBottom, statusIcon, merchantLogo, discountLayout, cashbackInfoLayout, merchantRefLayout,
          linLayPayId, linLayPayId1, noteLayout, requestDateLayout, linLayTopNavBar,
          referenceLayout, linearLayout4, binding_navHeader, tvAccNo, receiverBankText, cashbackMessage2Text,
          tvCashbackInfo, cashbackMessageText, feeText, discountText, receiptButton, pointsText,
          merchantTitle, originalAmountText, qrRef, referenceLabel, referenceText, authCodeText,
          authCodeLabel, convenienceFeeText, noteText, merchantRefText, paidUsingText, txnRefLabel, txnRefText,
          requestDateText, requestDateLabel, counterpartyLabel, counterpartyName, statusText, extraInfoText,
          dateText, counterpartyDetail, amountText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g. one ending in
    // id/txt_to, so the message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
