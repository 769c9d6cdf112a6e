/*
 * Binds the views of the row_deals_card_all_deals layout. This is a CardView holding a deal's
 * image, vendor logo and name, distance and a like-count button, plus separate empty-state and
 * show-all sections. inflate takes a LayoutInflater and an optional parent, then hands the
 * inflated root to bind. bind verifies fourteen child IDs and reuses the root itself as the deal
 * card. The private constructor runs only when every lookup succeeds, and it stores the found
 * views as public fields next to the private root.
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

import com.syrovex.digital.payApp.R;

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
   * This is the same object that getRoot returns: bind casts the root instead of looking up a
   * child.
   */
  @NonNull
  public final CardView dealsCard;

  @NonNull
  public final ImageView vendorLogo;

  /**
   * Holds the view with ID img_view_delas_image, the deal's main image.
   */
  @NonNull
  public final ImageView imgViewDelasImage;

  @NonNull
  public final TextView distanceText;

  /**
   * Although its ID starts with tv_, the like count is a Button. The assignment after findViewById
   * fails with ClassCastException if the layout declares another view type under that ID.
   */
  @NonNull
  public final Button likeCountButton;

  /**
   * Holds the view with ID tv_deals_empty_txt, not the empty-state title.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView vendorNameText;

  /**
   * Holds the view with ID img_view_deals_empty, shown in the empty-state section.
   */
  @NonNull
  public final ImageView emptyImage;

  private DealsCardBinding(@NonNull CardView rootView, @NonNull CardView cardDealsImage,
      @NonNull ConstraintLayout conLayDealsEmpty, @NonNull ConstraintLayout conLayDealsList,
      @NonNull ConstraintLayout conLayDealsShowAll, @NonNull CardView deal,
      @NonNull ImageView imgVendorLogo, @NonNull ImageView imgViewDealsEmpty,
      @NonNull ImageView imgViewDelasImage, @NonNull ImageView imgViewShowAll,
      @NonNull LinearLayout linLayDealLine, @NonNull TextView tvDealDistance,
      @NonNull Button tvDealLikeCount, @NonNull TextView tvDealsEmptyTitle,
      @NonNull TextView tvDealsEmptyTxt, @NonNull TextView tvDealsVendorName) {
    this.rootView = rootView;
    this.emptyLayout = conLayDealsEmpty;
    this.listLayout = conLayDealsList;
    this.showAllLayout = conLayDealsShowAll;
    this.dealsCard = deal;
    this.vendorLogo = imgVendorLogo;
    this.imgViewDelasImage = imgViewDelasImage;
    this.distanceText = tvDealDistance;
    this.likeCountButton = tvDealLikeCount;
    this.emptyText = tvDealsEmptyTxt;
    this.vendorNameText = tvDealsVendorName;
    this.emptyImage = imgViewDealsEmpty;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * This class offers only this three-argument inflate, so callers always state the parent and
   * whether to attach.
   */
  @NonNull
  public static DealsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that a non-null parent only supplies layout parameters. Attaching
    // is done separately below, and the inflated card itself is still what gets bound.
    View root = inflater.inflate(R.layout.row_deals_card_all_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup, so a break out of this labelled block leaves id naming
    // the first view found missing.
    missingId: {
      id = R.id.card_deals_image;
      CardView cardDealsImage = rootView.findViewById(id);
      if (cardDealsImage == null) {
        break missingId;
      }

      id = R.id.con_lay_deals_empty;
      ConstraintLayout conLayDealsEmpty = rootView.findViewById(id);
      if (conLayDealsEmpty == null) {
        break missingId;
      }

      id = R.id.con_lay_deals_list;
      ConstraintLayout conLayDealsList = rootView.findViewById(id);
      if (conLayDealsList == null) {
        break missingId;
      }

      id = R.id.con_lay_deals_show_all;
      ConstraintLayout conLayDealsShowAll = rootView.findViewById(id);
      if (conLayDealsShowAll == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root of another type throws ClassCastException
      // before img_vendor_logo and the later IDs are checked.
      CardView deal = (CardView) rootView;

      id = R.id.img_vendor_logo;
      ImageView imgVendorLogo = rootView.findViewById(id);
      if (imgVendorLogo == null) {
        break missingId;
      }

      id = R.id.img_view_deals_empty;
      ImageView imgViewDealsEmpty = rootView.findViewById(id);
      if (imgViewDealsEmpty == null) {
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
      TextView tvDealDistance = rootView.findViewById(id);
      if (tvDealDistance == null) {
        break missingId;
      }

      id = R.id.tv_deal_like_count;
      Button tvDealLikeCount = rootView.findViewById(id);
      if (tvDealLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_deals_empty_title;
      TextView tvDealsEmptyTitle = rootView.findViewById(id);
      if (tvDealsEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_deals_empty_txt;
      TextView tvDealsEmptyTxt = rootView.findViewById(id);
      if (tvDealsEmptyTxt == null) {
        break missingId;
      }

      id = R.id.tv_deals_vendor_name;
      TextView tvDealsVendorName = rootView.findViewById(id);
      if (tvDealsVendorName == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the deal argument, so
      // dealsCard and getRoot return the same card.
      return new DealsCardBinding((CardView) rootView, cardDealsImage, conLayDealsEmpty,
          conLayDealsList, conLayDealsShowAll, deal, imgVendorLogo, imgViewDealsEmpty,
          imgViewDelasImage, imgViewShowAll, linLayDealLine, tvDealDistance, tvDealLikeCount,
          tvDealsEmptyTitle, tvDealsEmptyTxt, tvDealsVendorName);
    }
    // For example, if both tv_deal_distance and tv_deals_vendor_name are missing, tv_deal_distance
    // is checked first, so the message names only it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
