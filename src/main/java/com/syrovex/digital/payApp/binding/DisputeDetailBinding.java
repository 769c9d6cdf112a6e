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

/**
 * Typed handles to R.layout.activity_dispute__detail, with a ScrollView root. cardUserImage and
 * linLayContent must be present but are not kept as fields.
 */
public final class DisputeDetailBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView userImage;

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

  /**
   * Many TextView parameters share one type, so the order must match the arguments in bind. A swap
   * compiles and silently binds the wrong views.
   */
  private DisputeDetailBinding(@NonNull ScrollView rootView, @NonNull CardView cardUserImage,
      @NonNull ImageView userImage, @NonNull NavHeaderBinding includedSection,
      @NonNull LinearLayout linLayContent, @NonNull TextView amountText,
      @NonNull TextView createdDateText, @NonNull TextView disputeCategoryText,
      @NonNull TextView merchantNameText, @NonNull TextView remarkText,
      @NonNull TextView statusClosedText, @NonNull TextView statusPendingText,
      @NonNull TextView successText, @NonNull TextView txnReferenceText,
      @NonNull TextView viewResponseText, @NonNull TextView waitingForResponseText) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.includedSection = includedSection;
    this.amountText = amountText;
    this.createdDateText = createdDateText;
    this.disputeCategoryText = disputeCategoryText;
    this.merchantNameText = merchantNameText;
    this.remarkText = remarkText;
    this.statusClosedText = statusClosedText;
    this.statusPendingText = statusPendingText;
    this.successText = successText;
    this.txnReferenceText = txnReferenceText;
    this.viewResponseText = viewResponseText;
    this.waitingForResponseText = waitingForResponseText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisputeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters until something
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisputeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. With attach false, inflate returns the layout
    // root that bind casts to ScrollView. attachToParent true needs a non-null parent.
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
    // id is updated before every lookup, so a break reports the first absent view in this order,
    // starting with card_user_image.
    missingId: {
      id = R.id.card_user_image;
      CardView cardUserImage = rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      id = R.id.img_user_image;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.include2;
      // The include is found by its own id, includedSection, and wrapped by NavHeaderBinding.bind. The
      // field keeps that name.
      View includedSection = rootView.findViewById(id);
      if (includedSection == null) {
        break missingId;
      }
      NavHeaderBinding binding_include2 = NavHeaderBinding.bind(includedSection);

      id = R.id.lin_lay_content;
      LinearLayout linLayContent = rootView.findViewById(id);
      if (linLayContent == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      TextView createdDateText = rootView.findViewById(id);
      if (createdDateText == null) {
        break missingId;
      }

      id = R.id.tv_dispute_cat;
      TextView disputeCategoryText = rootView.findViewById(id);
      if (disputeCategoryText == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView merchantNameText = rootView.findViewById(id);
      if (merchantNameText == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tv_status_closed;
      TextView statusClosedText = rootView.findViewById(id);
      if (statusClosedText == null) {
        break missingId;
      }

      id = R.id.tv_status_pending;
      TextView statusPendingText = rootView.findViewById(id);
      if (statusPendingText == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView successText = rootView.findViewById(id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.tv_txn_reference;
      TextView txnReferenceText = rootView.findViewById(id);
      if (txnReferenceText == null) {
        break missingId;
      }

      id = R.id.tv_view_response;
      TextView viewResponseText = rootView.findViewById(id);
      if (viewResponseText == null) {
        break missingId;
      }

      id = R.id.tv_waiting_for_response;
      TextView waitingForResponseText = rootView.findViewById(id);
      if (waitingForResponseText == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ScrollView, instead of the
      // missing-view error.
      return new DisputeDetailBinding((ScrollView) rootView, cardUserImage, userImage,
          binding_include2, linLayContent, amountText, createdDateText, disputeCategoryText, merchantNameText,
          remarkText, statusClosedText, statusPendingText, successText, txnReferenceText, viewResponseText,
          waitingForResponseText);
    }
    // Only a break reaches here. The message names the view by resource name, for example ending
    // in id/card_user_image when the card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
