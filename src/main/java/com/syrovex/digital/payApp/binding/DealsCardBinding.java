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

import com.syrovex.digital.payApp.R;

/**
 * Binds row_deals_card_all_deals, rooted at a CardView. The list, empty and show-all sections must
 * all be present, whichever one is shown.
 */
public final class DealsCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final ConstraintLayout showAllLayout;

  /**
   * The same object as the root, so dealsCard and getRoot() return the same view.
   */
  @NonNull
  public final CardView dealsCard;

  @NonNull
  public final ImageView vendorLogo;

  @NonNull
  public final ImageView imgViewDelasImage;

  @NonNull
  public final TextView distanceText;

  /**
   * Typed as Button despite its prefix. The view at tv_deal_like_count must be a Button or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button likeCountButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView vendorNameText;

  @NonNull
  public final ImageView emptyImage;

  private DealsCardBinding(@NonNull CardView rootView, @NonNull CardView cardDealsImage,
      @NonNull ConstraintLayout emptyLayout, @NonNull ConstraintLayout listLayout,
      @NonNull ConstraintLayout showAllLayout, @NonNull CardView dealsCard,
      @NonNull ImageView vendorLogo, @NonNull ImageView emptyImage,
      @NonNull ImageView imgViewDelasImage, @NonNull ImageView imgViewShowAll,
      @NonNull LinearLayout linLayDealLine, @NonNull TextView distanceText,
      @NonNull Button likeCountButton, @NonNull TextView tvDealsEmptyTitle,
      @NonNull TextView emptyText, @NonNull TextView vendorNameText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.listLayout = listLayout;
    this.showAllLayout = showAllLayout;
    this.dealsCard = dealsCard;
    this.vendorLogo = vendorLogo;
    this.imgViewDelasImage = imgViewDelasImage;
    this.distanceText = distanceText;
    this.likeCountButton = likeCountButton;
    this.emptyText = emptyText;
    this.vendorNameText = vendorNameText;
    this.emptyImage = emptyImage;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so bind gets the row itself; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.row_deals_card_all_deals, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that failed.
    missingId: {
      id = R.id.card_deals_image;
      CardView cardDealsImage = rootView.findViewById(id);
      if (cardDealsImage == null) {
        break missingId;
      }

      id = R.id.con_lay_deals_empty;
      ConstraintLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.con_lay_deals_list;
      ConstraintLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.con_lay_deals_show_all;
      ConstraintLayout showAllLayout = rootView.findViewById(id);
      if (showAllLayout == null) {
        break missingId;
      }

      // The root stands in for dealsCard, so it is never reported missing. A non-CardView root throws
      // ClassCastException here, before the remaining IDs are checked.
      CardView dealsCard = (CardView) rootView;

      id = R.id.img_vendor_logo;
      ImageView vendorLogo = rootView.findViewById(id);
      if (vendorLogo == null) {
        break missingId;
      }

      id = R.id.img_view_deals_empty;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.img_view_delas_image;
      ImageView imgViewDelasImage = rootView.findViewById(id);
      if (imgViewDelasImage == null) {
        break missingId;
      }

      id = R.id.img_view_show_all;
      ImageView imgViewShowAll = rootView.findViewById(id);
      if (imgViewShowAll == null) {
        break missingId;
      }

      id = R.id.lin_lay_deal_line;
      LinearLayout linLayDealLine = rootView.findViewById(id);
      if (linLayDealLine == null) {
        break missingId;
      }

      id = R.id.tv_deal_distance;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tv_deal_like_count;
      Button likeCountButton = rootView.findViewById(id);
      if (likeCountButton == null) {
        break missingId;
      }

      id = R.id.tv_deals_empty_title;
      TextView tvDealsEmptyTitle = rootView.findViewById(id);
      if (tvDealsEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_deals_empty_txt;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_deals_vendor_name;
      TextView vendorNameText = rootView.findViewById(id);
      if (vendorNameText == null) {
        break missingId;
      }

      return new DealsCardBinding((CardView) rootView, cardDealsImage, emptyLayout,
          listLayout, showAllLayout, dealsCard, vendorLogo, emptyImage,
          imgViewDelasImage, imgViewShowAll, linLayDealLine, distanceText, likeCountButton,
          tvDealsEmptyTitle, emptyText, vendorNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
