/*
 * Gives typed access to the views of the activity_deals_info layout, so callers can reach them
 * without looking up ids themselves. A caller either inflates the layout through one of the
 * inflate methods, which pass the new root to bind, or passes an already inflated root straight to
 * bind. bind looks up every required id in a fixed order and builds the binding only when all are
 * found. If any is absent, it throws with the first absent id. The instance keeps the root plus
 * the twelve views exposed as public fields.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

public final class DealsInfoBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a root of any other type fails with a
   * ClassCastException, and only after every lookup has succeeded.
   */
  private final ConstraintLayout rootView;

  public final Button btnDealLikeCount;

  public final ImageButton imgBtnDealShare;

  public final ImageButton imgBtnNavBack;

  public final ImageView imgVendorLogo;

  public final ImageView imgViewDealCover;

  /**
   * Holds the view found under rv_branch_list; nothing in this class sets an adapter or layout
   * manager on it.
   */
  public final RecyclerView rvBranchList;

  public final TextView tvDealDescription;

  public final TextView tvDealDistance;

  public final TextView tvDealInfoTitle;

  public final TextView tvDealsInfoBranchListTitle;

  public final TextView tvDealsVendorAddr;

  public final TextView tvDealsVendorName;

  /**
   * Receives every view bind found, including the two cards, two linear layouts and the scroll
   * view, but keeps only the root and the views exposed as fields. The others cannot be reached
   * from the binding, yet bind still requires them to exist.
   */
  private DealsInfoBinding(ConstraintLayout rootView, Button btnDealLikeCount,
      CardView cardDealsImage, CardView cardDealsInfoMain,
      ImageButton imgBtnDealShare, ImageButton imgBtnNavBack,
      ImageView imgVendorLogo, ImageView imgViewDealCover,
      LinearLayout layoutBranchList, LinearLayout layoutDealLine,
      RecyclerView rvBranchList, ScrollView svMain,
      TextView tvDealDescription, TextView tvDealDistance,
      TextView tvDealInfoTitle, TextView tvDealsInfoBranchListTitle,
      TextView tvDealsVendorAddr, TextView tvDealsVendorName) {
    this.rootView = rootView;
    this.btnDealLikeCount = btnDealLikeCount;
    this.imgBtnDealShare = imgBtnDealShare;
    this.imgBtnNavBack = imgBtnNavBack;
    this.imgVendorLogo = imgVendorLogo;
    this.imgViewDealCover = imgViewDealCover;
    this.rvBranchList = rvBranchList;
    this.tvDealDescription = tvDealDescription;
    this.tvDealDistance = tvDealDistance;
    this.tvDealInfoTitle = tvDealInfoTitle;
    this.tvDealsInfoBranchListTitle = tvDealsInfoBranchListTitle;
    this.tvDealsVendorAddr = tvDealsVendorAddr;
    this.tvDealsVendorName = tvDealsVendorName;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place getRoot() itself.
   */
  public static DealsInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DealsInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params. Attaching is done by hand
    // below, and passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_deals_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants, in the order written. All lookups
   * must return non-null before the constructor runs.
   */
  public static DealsInfoBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that lookup's id, so
    // the code after the block knows which view was missing. A full run returns from inside the
    // block and never reaches the throw.
    missingId: {
      id = R.id.btn_deal_like_count;
      Button btnDealLikeCount = rootView.findViewById(id);
      if (btnDealLikeCount == null) {
        break missingId;
      }

      id = R.id.card_deals_image;
      CardView cardDealsImage = rootView.findViewById(id);
      if (cardDealsImage == null) {
        break missingId;
      }

      id = R.id.card_deals_info_main;
      CardView cardDealsInfoMain = rootView.findViewById(id);
      if (cardDealsInfoMain == null) {
        break missingId;
      }

      id = R.id.img_btn_deal_share;
      ImageButton imgBtnDealShare = rootView.findViewById(id);
      if (imgBtnDealShare == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_back;
      ImageButton imgBtnNavBack = rootView.findViewById(id);
      if (imgBtnNavBack == null) {
        break missingId;
      }

      id = R.id.img_vendor_logo;
      ImageView imgVendorLogo = rootView.findViewById(id);
      if (imgVendorLogo == null) {
        break missingId;
      }

      id = R.id.img_view_deal_cover;
      ImageView imgViewDealCover = rootView.findViewById(id);
      if (imgViewDealCover == null) {
        break missingId;
      }

      id = R.id.lin_lay_branch_list;
      LinearLayout layoutBranchList = rootView.findViewById(id);
      if (layoutBranchList == null) {
        break missingId;
      }

      id = R.id.lin_lay_deal_line;
      LinearLayout layoutDealLine = rootView.findViewById(id);
      if (layoutDealLine == null) {
        break missingId;
      }

      id = R.id.rv_branch_list;
      RecyclerView rvBranchList = rootView.findViewById(id);
      if (rvBranchList == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_deal_description;
      TextView tvDealDescription = rootView.findViewById(id);
      if (tvDealDescription == null) {
        break missingId;
      }

      id = R.id.tv_deal_distance;
      TextView tvDealDistance = rootView.findViewById(id);
      if (tvDealDistance == null) {
        break missingId;
      }

      id = R.id.tv_deal_info_title;
      TextView tvDealInfoTitle = rootView.findViewById(id);
      if (tvDealInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_deals_info_branch_list_title;
      TextView tvDealsInfoBranchListTitle = rootView.findViewById(id);
      if (tvDealsInfoBranchListTitle == null) {
        break missingId;
      }

      id = R.id.tv_deals_vendor_addr;
      TextView tvDealsVendorAddr = rootView.findViewById(id);
      if (tvDealsVendorAddr == null) {
        break missingId;
      }

      id = R.id.tv_deals_vendor_name;
      TextView tvDealsVendorName = rootView.findViewById(id);
      if (tvDealsVendorName == null) {
        break missingId;
      }

      return new DealsInfoBinding((ConstraintLayout) rootView, btnDealLikeCount, cardDealsImage,
          cardDealsInfoMain, imgBtnDealShare, imgBtnNavBack, imgVendorLogo, imgViewDealCover,
          layoutBranchList, layoutDealLine, rvBranchList, svMain, tvDealDescription, tvDealDistance,
          tvDealInfoTitle, tvDealsInfoBranchListTitle, tvDealsVendorAddr, tvDealsVendorName);
    }
    // Turns the numeric id into its resource name in package:type/entry form for the message. For
    // example, a layout that has every earlier view but lacks tv_deal_distance reports that entry.
    // Only the first missing id in lookup order is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
