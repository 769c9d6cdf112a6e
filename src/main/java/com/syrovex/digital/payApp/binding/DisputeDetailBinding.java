/*
 * Binds the dispute detail layout, rooted at a ScrollView, and exposes the user image, a nested
 * header binding and eleven text views covering amount, date, category, merchant, remark, status,
 * reference and response. The inflate methods create the tree and pass it to bind. bind resolves
 * fifteen ids in a fixed order and builds the binding only if all are present. A card view and a
 * content layout must also exist for bind to succeed. bind sets no text or visibility on any view,
 * so callers fill every field after binding.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.syrovex.digital.payApp.R;

public final class DisputeDetailBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView userImage;

  /**
   * Built from the view with id include2, not nav_header as in the other bindings here.
   */
  @NonNull
  public final NavHeaderBinding includedSection;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView createdDateText;

  @NonNull
  public final TextView disputeCategoryText;

  @NonNull
  public final TextView merchantNameText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView statusClosedText;

  @NonNull
  public final TextView statusPendingText;

  @NonNull
  public final TextView successText;

  @NonNull
  public final TextView txnReferenceText;

  @NonNull
  public final TextView viewResponseText;

  @NonNull
  public final TextView waitingForResponseText;

  private DisputeDetailBinding(@NonNull ScrollView rootView, @NonNull CardView cardUserImage,
      @NonNull ImageView imgUserImage, @NonNull NavHeaderBinding include2,
      @NonNull LinearLayout linLayContent, @NonNull TextView tvAmount,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvDisputeCat,
      @NonNull TextView tvMerchantName, @NonNull TextView tvRemark,
      @NonNull TextView tvStatusClosed, @NonNull TextView tvStatusPending,
      @NonNull TextView tvSuccess, @NonNull TextView tvTxnReference,
      @NonNull TextView tvViewResponse, @NonNull TextView tvWaitingForResponse) {
    this.rootView = rootView;
    this.userImage = imgUserImage;
    this.includedSection = include2;
    this.amountText = tvAmount;
    this.createdDateText = tvCreatedDate;
    this.disputeCategoryText = tvDisputeCat;
    this.merchantNameText = tvMerchantName;
    this.remarkText = tvRemark;
    this.statusClosedText = tvStatusClosed;
    this.statusPendingText = tvStatusPending;
    this.successText = tvSuccess;
    this.txnReferenceText = tvTxnReference;
    this.viewResponseText = tvViewResponse;
    this.waitingForResponseText = tvWaitingForResponse;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisputeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from a parent, and the returned tree
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisputeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, so parent only lends LayoutParams; adding happens here
    // instead. This needs a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_dispute__detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisputeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups start with card_user_image and img_user_image, so an absent image is reported
      // before any problem with the header or a text view.
      id = R.id.card_user_image;
      CardView cardUserImage = rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      id = R.id.img_user_image;
      ImageView imgUserImage = rootView.findViewById(id);
      if (imgUserImage == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = rootView.findViewById(id);
      if (include2 == null) {
        break missingId;
      }
      // NavHeaderBinding.bind runs before tv_amount and the rest are checked, so any exception it
      // throws comes first.
      NavHeaderBinding binding_include2 = NavHeaderBinding.bind(include2);

      id = R.id.lin_lay_content;
      LinearLayout linLayContent = rootView.findViewById(id);
      if (linLayContent == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      TextView tvCreatedDate = rootView.findViewById(id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_dispute_cat;
      TextView tvDisputeCat = rootView.findViewById(id);
      if (tvDisputeCat == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status_closed;
      TextView tvStatusClosed = rootView.findViewById(id);
      if (tvStatusClosed == null) {
        break missingId;
      }

      id = R.id.tv_status_pending;
      TextView tvStatusPending = rootView.findViewById(id);
      if (tvStatusPending == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_txn_reference;
      TextView tvTxnReference = rootView.findViewById(id);
      if (tvTxnReference == null) {
        break missingId;
      }

      id = R.id.tv_view_response;
      TextView tvViewResponse = rootView.findViewById(id);
      if (tvViewResponse == null) {
        break missingId;
      }

      id = R.id.tv_waiting_for_response;
      TextView tvWaitingForResponse = rootView.findViewById(id);
      if (tvWaitingForResponse == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast needs a ScrollView root, or it
      // throws ClassCastException.
      return new DisputeDetailBinding((ScrollView) rootView, cardUserImage, imgUserImage,
          binding_include2, linLayContent, tvAmount, tvCreatedDate, tvDisputeCat, tvMerchantName,
          tvRemark, tvStatusClosed, tvStatusPending, tvSuccess, tvTxnReference, tvViewResponse,
          tvWaitingForResponse);
    }
    // id still holds the value of the lookup that broke out. If only tv_remark is absent, the
    // message ends in '<package>:id/tv_remark'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
