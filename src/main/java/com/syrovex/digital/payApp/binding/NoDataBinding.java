/*
 * Binds an empty-state view tree and exposes its default and search images, its title and its two
 * message lines so a caller can set their content. bind looks up seven ids in a fixed order, stops
 * at the first missing one and throws with that id's resource name. Only when all seven are found
 * is the root cast to ConstraintLayout and the object built. There is no inflate and no getRoot,
 * so the caller keeps its own reference to the root it passed in.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class NoDataBinding {
  /**
   * Bound from R.id.img_view_nodata_default.
   */
  @NonNull
  public final ImageView nodataImage;

  /**
   * Bound from R.id.img_view_search_default.
   */
  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final TextView noDataTitle;

  @NonNull
  public final TextView nodataMessageLine1;

  @NonNull
  public final TextView nodataMessageLine2;

  private NoDataBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout conLayImageWrapper,
      @NonNull ImageView imgViewDealsEmpty, @NonNull ImageView imgViewNodataDefault,
      @NonNull ImageView imgViewSearchDefault, @NonNull TextView noDataTitle,
      @NonNull TextView nodataMessageLine1, @NonNull TextView nodataMessageLine2) {
    this.nodataImage = imgViewNodataDefault;
    this.searchImage = imgViewSearchDefault;
    this.noDataTitle = noDataTitle;
    this.nodataMessageLine1 = nodataMessageLine1;
    this.nodataMessageLine2 = nodataMessageLine2;
  }

  @NonNull
  public static NoDataBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // For example, if con_lay_image_wrapper and img_view_deals_empty are present but
    // img_view_nodata_default is not, id equals R.id.img_view_nodata_default at the break and that
    // name appears in the message. The checks after it never run.
    missingId: {
      id = R.id.con_lay_image_wrapper;
      ConstraintLayout conLayImageWrapper = rootView.findViewById(id);
      if (conLayImageWrapper == null) {
        break missingId;
      }

      id = R.id.img_view_deals_empty;
      ImageView imgViewDealsEmpty = rootView.findViewById(id);
      if (imgViewDealsEmpty == null) {
        break missingId;
      }

      id = R.id.img_view_nodata_default;
      ImageView imgViewNodataDefault = rootView.findViewById(id);
      if (imgViewNodataDefault == null) {
        break missingId;
      }

      id = R.id.img_view_search_default;
      ImageView imgViewSearchDefault = rootView.findViewById(id);
      if (imgViewSearchDefault == null) {
        break missingId;
      }

      id = R.id.no_data_title;
      TextView noDataTitle = rootView.findViewById(id);
      if (noDataTitle == null) {
        break missingId;
      }

      id = R.id.nodata_message_line1;
      TextView nodataMessageLine1 = rootView.findViewById(id);
      if (nodataMessageLine1 == null) {
        break missingId;
      }

      id = R.id.nodata_message_line2;
      TextView nodataMessageLine2 = rootView.findViewById(id);
      if (nodataMessageLine2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after every lookup has passed, so a wrong
      // root type surfaces as ClassCastException rather than as a missing-view message.
      return new NoDataBinding((ConstraintLayout) rootView, conLayImageWrapper, imgViewDealsEmpty,
          imgViewNodataDefault, imgViewSearchDefault, noDataTitle, nodataMessageLine1,
          nodataMessageLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
