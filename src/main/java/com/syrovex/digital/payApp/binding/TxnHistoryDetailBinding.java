/*
 * Binds the views of the activity_txn_history_detail layout, whose root is a ScrollView, to typed
 * fields. inflate builds the tree and passes its root to bind. bind finds each required view under
 * that root, builds a NavHeaderBinding from nav_header, and throws NullPointerException naming the
 * first id it cannot find. Most public fields have names that differ from their resource ids, and
 * the constructor assigns each argument to its field, so the id behind a field is read from the
 * constructor mapping rather than from the field name.
 */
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

public final class TxnHistoryDetailBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Set from the CardView with id card_user_image.
   */
  @NonNull
  public final CardView merchantInfoLayout;

  /**
   * Set from img_fail.
   */
  @NonNull
  public final ImageView statusIcon;

  /**
   * Set from img_user_image.
   */
  @NonNull
  public final ImageView merchantLogo;

  /**
   * Set from layout_discount.
   */
  @NonNull
  public final ConstraintLayout discountLayout;

  /**
   * Set from lin_lay_cashback.
   */
  @NonNull
  public final LinearLayout cashbackInfoLayout;

  /**
   * Set from lin_lay_my_ref.
   */
  @NonNull
  public final LinearLayout merchantRefLayout;

  /**
   * Set from lin_lay_pay_ref_note.
   */
  @NonNull
  public final LinearLayout noteLayout;

  /**
   * Set from lin_lay_request_date.
   */
  @NonNull
  public final LinearLayout requestDateLayout;

  /**
   * Set from lin_lay_txn_detail_rp_ref.
   */
  @NonNull
  public final LinearLayout referenceLayout;

  /**
   * The NavHeaderBinding built from the nav_header view, not the view itself.
   */
  @NonNull
  public final NavHeaderBinding toolbar;

  @NonNull
  public final TextView tvAccNo;

  /**
   * Set from tv_biller_no.
   */
  @NonNull
  public final TextView receiverBankText;

  /**
   * Set from tv_cashback_amt.
   */
  @NonNull
  public final TextView cashbackMessage2Text;

  /**
   * Set from tv_cashback_txt.
   */
  @NonNull
  public final TextView cashbackMessageText;

  /**
   * Set from tv_con_fee; this is a different view from convenienceFeeText, which comes from
   * txt_con_fee.
   */
  @NonNull
  public final TextView feeText;

  /**
   * Set from tv_discount_info.
   */
  @NonNull
  public final TextView discountText;

  /**
   * A Button found under tv_download_receipt, so the layout must declare that id on a Button or a
   * subclass of it.
   */
  @NonNull
  public final Button receiptButton;

  /**
   * Set from tv_loyalty_points.
   */
  @NonNull
  public final TextView pointsText;

  /**
   * Set from tv_merchant_name.
   */
  @NonNull
  public final TextView merchantTitle;

  /**
   * Set from tv_original_amt.
   */
  @NonNull
  public final TextView originalAmountText;

  /**
   * Set from tv_qr_ref.
   */
  @NonNull
  public final TextView qrRef;

  /**
   * Set from tv_txn_detail_rp_ref_no, while referenceLabel comes from tv_txn_detail_rp_ref.
   */
  @NonNull
  public final TextView referenceText;

  /**
   * Set from txt_auth_code.
   */
  @NonNull
  public final TextView authCodeText;

  /**
   * Set from txt_auth_name.
   */
  @NonNull
  public final TextView authCodeLabel;

  /**
   * Set from txt_con_fee.
   */
  @NonNull
  public final TextView convenienceFeeText;

  /**
   * Set from txt_my_ref_name.
   */
  @NonNull
  public final TextView noteText;

  /**
   * Set from txt_my_ref_no.
   */
  @NonNull
  public final TextView merchantRefText;

  /**
   * Set from txt_payment_option.
   */
  @NonNull
  public final TextView paidUsingText;

  /**
   * Set from txt_ref_name.
   */
  @NonNull
  public final TextView txnRefLabel;

  /**
   * Set from txt_ref_no.
   */
  @NonNull
  public final TextView txnRefText;

  /**
   * Set from txt_requested_date.
   */
  @NonNull
  public final TextView requestDateText;

  /**
   * Set from txt_requested_date_h.
   */
  @NonNull
  public final TextView requestDateLabel;

  /**
   * Set from txt_solo_max.
   */
  @NonNull
  public final TextView counterpartyLabel;

  /**
   * Set from txt_solo_max_ref_no.
   */
  @NonNull
  public final TextView counterpartyName;

  /**
   * Set from txt_success.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Set from txt_success2.
   */
  @NonNull
  public final TextView extraInfoText;

  /**
   * Set from txt_time.
   */
  @NonNull
  public final TextView dateText;

  /**
   * Set from txt_to.
   */
  @NonNull
  public final TextView counterpartyDetail;

  /**
   * Set from tv_txn_detail_rp_ref.
   */
  @NonNull
  public final TextView referenceLabel;

  /**
   * Set from tv_amount.
   */
  @NonNull
  public final TextView amountText;

  /**
   * Argument order must match the call in bind exactly. Nearly all arguments are TextView, so two
   * swapped arguments still compile and tie a field to the wrong view. The last two,
   * counterpartyDetail and amountText, follow txtTime, matching the last two lookups in bind.
   */
  private TxnHistoryDetailBinding(@NonNull ScrollView rootView, @NonNull LinearLayout bottomBar,
      @NonNull CardView cardUserImage, @NonNull ConstraintLayout conLayBottom,
      @NonNull ImageView imgFail, @NonNull ImageView imgUserImage,
      @NonNull ConstraintLayout layoutDiscount, @NonNull LinearLayout linLayCashback,
      @NonNull LinearLayout linLayMyRef, @NonNull LinearLayout linLayPayId,
      @NonNull LinearLayout linLayPayId1, @NonNull LinearLayout linLayRefNote,
      @NonNull LinearLayout linLayRequestDate, @NonNull LinearLayout linLayTopNavBar,
      @NonNull LinearLayout linLayTxnDetailRpRef, @NonNull LinearLayout linearLayout4,
      @NonNull NavHeaderBinding navHeader, @NonNull TextView tvAccNo,
      @NonNull TextView tvBillerNo, @NonNull TextView tvCashbackAmt,
      @NonNull TextView tvCashbackInfo, @NonNull TextView tvCashbackTxt,
      @NonNull TextView tvConFee, @NonNull TextView tvDiscountInfo,
      @NonNull Button tvDownloadReceipt, @NonNull TextView loyaltyPoints,
      @NonNull TextView merchantName, @NonNull TextView originalAmt, @NonNull TextView qrRef,
      @NonNull TextView txnDetailRpRef, @NonNull TextView txnDetailRpRefNo,
      @NonNull TextView txtAuthCode, @NonNull TextView txtAuthName, @NonNull TextView txtConFee,
      @NonNull TextView txtMyRefName, @NonNull TextView txtMyRefNo,
      @NonNull TextView txtPaymentOption, @NonNull TextView txtRefName, @NonNull TextView txtRefNo,
      @NonNull TextView txtRequestedDate, @NonNull TextView txtRequestedDateH,
      @NonNull TextView txtSoloMax, @NonNull TextView txtSoloMaxRefNo, @NonNull TextView txtSuccess,
      @NonNull TextView txtSuccess2, @NonNull TextView txtTime, @NonNull TextView counterpartyDetail, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.merchantInfoLayout = cardUserImage;
    this.statusIcon = imgFail;
    this.merchantLogo = imgUserImage;
    this.discountLayout = layoutDiscount;
    this.cashbackInfoLayout = linLayCashback;
    this.merchantRefLayout = linLayMyRef;
    this.noteLayout = linLayRefNote;
    this.requestDateLayout = linLayRequestDate;
    this.referenceLayout = linLayTxnDetailRpRef;
    this.toolbar = navHeader;
    this.tvAccNo = tvAccNo;
    this.receiverBankText = tvBillerNo;
    this.cashbackMessage2Text = tvCashbackAmt;
    this.cashbackMessageText = tvCashbackTxt;
    this.feeText = tvConFee;
    this.discountText = tvDiscountInfo;
    this.receiptButton = tvDownloadReceipt;
    this.pointsText = loyaltyPoints;
    this.merchantTitle = merchantName;
    this.originalAmountText = originalAmt;
    this.qrRef = qrRef;
    this.referenceText = txnDetailRpRefNo;
    this.authCodeText = txtAuthCode;
    this.authCodeLabel = txtAuthName;
    this.convenienceFeeText = txtConFee;
    this.noteText = txtMyRefName;
    this.merchantRefText = txtMyRefNo;
    this.paidUsingText = txtPaymentOption;
    this.txnRefLabel = txtRefName;
    this.txnRefText = txtRefNo;
    this.requestDateText = txtRequestedDate;
    this.requestDateLabel = txtRequestedDateH;
    this.counterpartyLabel = txtSoloMax;
    this.counterpartyName = txtSoloMaxRefNo;
    this.statusText = txtSuccess;
    this.extraInfoText = txtSuccess2;
    this.dateText = txtTime;
    this.counterpartyDetail = counterpartyDetail;
    this.referenceLabel = txnDetailRpRef;
    this.amountText = amountText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TxnHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxnHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflater returns the ScrollView root itself for bind. The
    // parent only supplies layout params, and addView attaches afterwards when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_txn_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxnHistoryDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each assignment from findViewById is a generic cast to the local's type. A view found under
    // a listed id but of another class therefore throws ClassCastException instead of taking the
    // missing-view path.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.card_user_image;
      CardView cardUserImage = rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      id = R.id.con_lay_bottom;
      ConstraintLayout conLayBottom = rootView.findViewById(id);
      if (conLayBottom == null) {
        break missingId;
      }

      id = R.id.img_fail;
      ImageView imgFail = rootView.findViewById(id);
      if (imgFail == null) {
        break missingId;
      }

      id = R.id.img_user_image;
      ImageView imgUserImage = rootView.findViewById(id);
      if (imgUserImage == null) {
        break missingId;
      }

      id = R.id.layout_discount;
      ConstraintLayout layoutDiscount = rootView.findViewById(id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.lin_lay_cashback;
      LinearLayout linLayCashback = rootView.findViewById(id);
      if (linLayCashback == null) {
        break missingId;
      }

      id = R.id.lin_lay_my_ref;
      LinearLayout linLayMyRef = rootView.findViewById(id);
      if (linLayMyRef == null) {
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
      LinearLayout linLayRefNote = rootView.findViewById(id);
      if (linLayRefNote == null) {
        break missingId;
      }

      id = R.id.lin_lay_request_date;
      LinearLayout linLayRequestDate = rootView.findViewById(id);
      if (linLayRequestDate == null) {
        break missingId;
      }

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.lin_lay_txn_detail_rp_ref;
      LinearLayout linLayTxnDetailRpRef = rootView.findViewById(id);
      if (linLayTxnDetailRpRef == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // Built right after nav_header is found, so if NavHeaderBinding.bind throws, tv_acc_no and
      // the later ids are never checked.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.tv_acc_no;
      TextView tvAccNo = rootView.findViewById(id);
      if (tvAccNo == null) {
        break missingId;
      }

      id = R.id.tv_biller_no;
      TextView tvBillerNo = rootView.findViewById(id);
      if (tvBillerNo == null) {
        break missingId;
      }

      id = R.id.tv_cashback_amt;
      TextView tvCashbackAmt = rootView.findViewById(id);
      if (tvCashbackAmt == null) {
        break missingId;
      }

      id = R.id.tv_cashback_info;
      TextView tvCashbackInfo = rootView.findViewById(id);
      if (tvCashbackInfo == null) {
        break missingId;
      }

      id = R.id.tv_cashback_txt;
      TextView tvCashbackTxt = rootView.findViewById(id);
      if (tvCashbackTxt == null) {
        break missingId;
      }

      id = R.id.tv_con_fee;
      TextView tvConFee = rootView.findViewById(id);
      if (tvConFee == null) {
        break missingId;
      }

      id = R.id.tv_discount_info;
      TextView tvDiscountInfo = rootView.findViewById(id);
      if (tvDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tv_download_receipt;
      Button tvDownloadReceipt = rootView.findViewById(id);
      if (tvDownloadReceipt == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_points;
      TextView loyaltyPoints = rootView.findViewById(id);
      if (loyaltyPoints == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView merchantName = rootView.findViewById(id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.tv_original_amt;
      TextView originalAmt = rootView.findViewById(id);
      if (originalAmt == null) {
        break missingId;
      }

      id = R.id.tv_qr_ref;
      TextView qrRef = rootView.findViewById(id);
      if (qrRef == null) {
        break missingId;
      }

      id = R.id.tv_txn_detail_rp_ref;
      TextView txnDetailRpRef = rootView.findViewById(id);
      if (txnDetailRpRef == null) {
        break missingId;
      }

      id = R.id.tv_txn_detail_rp_ref_no;
      TextView txnDetailRpRefNo = rootView.findViewById(id);
      if (txnDetailRpRefNo == null) {
        break missingId;
      }

      id = R.id.txt_auth_code;
      TextView txtAuthCode = rootView.findViewById(id);
      if (txtAuthCode == null) {
        break missingId;
      }

      id = R.id.txt_auth_name;
      TextView txtAuthName = rootView.findViewById(id);
      if (txtAuthName == null) {
        break missingId;
      }

      id = R.id.txt_con_fee;
      TextView txtConFee = rootView.findViewById(id);
      if (txtConFee == null) {
        break missingId;
      }

      id = R.id.txt_my_ref_name;
      TextView txtMyRefName = rootView.findViewById(id);
      if (txtMyRefName == null) {
        break missingId;
      }

      id = R.id.txt_my_ref_no;
      TextView txtMyRefNo = rootView.findViewById(id);
      if (txtMyRefNo == null) {
        break missingId;
      }

      id = R.id.txt_payment_option;
      TextView txtPaymentOption = rootView.findViewById(id);
      if (txtPaymentOption == null) {
        break missingId;
      }

      id = R.id.txt_ref_name;
      TextView txtRefName = rootView.findViewById(id);
      if (txtRefName == null) {
        break missingId;
      }

      id = R.id.txt_ref_no;
      TextView txtRefNo = rootView.findViewById(id);
      if (txtRefNo == null) {
        break missingId;
      }

      id = R.id.txt_requested_date;
      TextView txtRequestedDate = rootView.findViewById(id);
      if (txtRequestedDate == null) {
        break missingId;
      }

      id = R.id.txt_requested_date_h;
      TextView txtRequestedDateH = rootView.findViewById(id);
      if (txtRequestedDateH == null) {
        break missingId;
      }

      id = R.id.txt_solo_max;
      TextView txtSoloMax = rootView.findViewById(id);
      if (txtSoloMax == null) {
        break missingId;
      }

      id = R.id.txt_solo_max_ref_no;
      TextView txtSoloMaxRefNo = rootView.findViewById(id);
      if (txtSoloMaxRefNo == null) {
        break missingId;
      }

      id = R.id.txt_success;
      TextView txtSuccess = rootView.findViewById(id);
      if (txtSuccess == null) {
        break missingId;
      }

      id = R.id.txt_success2;
      TextView txtSuccess2 = rootView.findViewById(id);
      if (txtSuccess2 == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_to;
      TextView counterpartyDetail = rootView.findViewById(id);
      if (counterpartyDetail == null) {
        break missingId;
      }

      // tv_amount is checked last, so its absence is reported only when every earlier id is
      // present.
      id = R.id.tv_amount;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a ScrollView.
      return new TxnHistoryDetailBinding((ScrollView) rootView, bottomBar, cardUserImage,
          conLayBottom, imgFail, imgUserImage, layoutDiscount, linLayCashback, linLayMyRef,
          linLayPayId, linLayPayId1, linLayRefNote, linLayRequestDate, linLayTopNavBar,
          linLayTxnDetailRpRef, linearLayout4, binding_navHeader, tvAccNo, tvBillerNo, tvCashbackAmt,
          tvCashbackInfo, tvCashbackTxt, tvConFee, tvDiscountInfo, tvDownloadReceipt, loyaltyPoints,
          merchantName, originalAmt, qrRef, txnDetailRpRef, txnDetailRpRefNo, txtAuthCode,
          txtAuthName, txtConFee, txtMyRefName, txtMyRefNo, txtPaymentOption, txtRefName, txtRefNo,
          txtRequestedDate, txtRequestedDateH, txtSoloMax, txtSoloMaxRefNo, txtSuccess, txtSuccess2,
          txtTime, counterpartyDetail, amountText);
    }
    // id still holds the id whose lookup failed. For example, a layout without txt_to reports a
    // name ending in id/txt_to, because counterpartyDetail is looked up under that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
