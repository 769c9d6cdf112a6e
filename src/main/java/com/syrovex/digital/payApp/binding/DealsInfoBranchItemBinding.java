/*
 * Binds one branch row of the deals info list, inflated from row_deals_info_branch_list_item, to
 * typed fields for its outlet container, two images, distance button and vendor name. Only the
 * three-argument inflate exists here, so callers always pass the parent and the attach flag
 * explicitly. bind checks seven ids in order and throws on the first missing one, and the root
 * must be a CardView.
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

public final class DealsInfoBranchItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout outlet;

  @NonNull
  public final ImageView vendorLogo;

  @NonNull
  public final ImageView branchCardImage;

  @NonNull
  public final Button vendorDistance;

  @NonNull
  public final TextView vendorName;

  private DealsInfoBranchItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardDealsInfoVendorLogo, @NonNull ConstraintLayout clOutletView,
      @NonNull ImageView imgVendorLogo, @NonNull ImageView imgViewBranchCardImage,
      @NonNull LinearLayout linLayDealLine, @NonNull Button tvDealsVendorDistance,
      @NonNull TextView tvDealsVendorName) {
    this.rootView = rootView;
    this.outlet = clOutletView;
    this.vendorLogo = imgVendorLogo;
    this.branchCardImage = imgViewBranchCardImage;
    // vendorDistance is typed as a Button even though its id starts with tv_, because bind casts
    // that view to Button; setting its text still works because Button extends TextView.
    this.vendorDistance = tvDealsVendorDistance;
    this.vendorName = tvDealsVendorName;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsInfoBranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, so the parent only supplies layout params; when attachToParent
    // is true the row is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_deals_info_branch_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsInfoBranchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The card around the vendor logo is looked up first, so a layout that lacks it fails on
      // this id before any of the other six are checked.
      id = R.id.card_deals_info_vendor_logo;
      CardView cardDealsInfoVendorLogo = (CardView) rootView.findViewById(id);
      if (cardDealsInfoVendorLogo == null) {
        break missingId;
      }

      id = R.id.cl_outlet_view;
      ConstraintLayout clOutletView = (ConstraintLayout) rootView.findViewById(id);
      if (clOutletView == null) {
        break missingId;
      }

      id = R.id.img_vendor_logo;
      ImageView imgVendorLogo = (ImageView) rootView.findViewById(id);
      if (imgVendorLogo == null) {
        break missingId;
      }

      id = R.id.img_view_branch_card_image;
      ImageView imgViewBranchCardImage = (ImageView) rootView.findViewById(id);
      if (imgViewBranchCardImage == null) {
        break missingId;
      }

      id = R.id.lin_lay_deal_line;
      LinearLayout linLayDealLine = (LinearLayout) rootView.findViewById(id);
      if (linLayDealLine == null) {
        break missingId;
      }

      id = R.id.tv_deals_vendor_distance;
      Button tvDealsVendorDistance = (Button) rootView.findViewById(id);
      if (tvDealsVendorDistance == null) {
        break missingId;
      }

      id = R.id.tv_deals_vendor_name;
      TextView tvDealsVendorName = (TextView) rootView.findViewById(id);
      if (tvDealsVendorName == null) {
        break missingId;
      }

      // The root view itself is cast to CardView, which is the type getRoot returns.
      return new DealsInfoBranchItemBinding((CardView) rootView, cardDealsInfoVendorLogo,
          clOutletView, imgVendorLogo, imgViewBranchCardImage, linLayDealLine, tvDealsVendorDistance,
          tvDealsVendorName);
    }
    // The message gets the full resource name, e.g. "com.syrovex.digital.payApp:id/img_vendor_logo",
    // not the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
