/*
 * Gives typed access to the views of the content_deals_filter_list layout: a location autocomplete
 * field, a tag-entry field, OK and clear buttons, and a header. inflate builds the tree and passes
 * it to bind, which checks seven IDs in order and wraps the header view in a NavHeaderBinding. The
 * object is created only when all seven are present; otherwise bind throws a NullPointerException
 * with the resource name of the first missing ID. The root must be a ConstraintLayout.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

import mabbas007.tagsedittext.TagsEditText;

public final class DealsFilterBinding {
  /**
   * bind casts the view it receives to ConstraintLayout when it builds the object, after every
   * lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvLocations;

  @NonNull
  public final Button btnDealsOkFilter;

  @NonNull
  public final ImageButton btnFilterClear;

  @NonNull
  public final NavHeaderBinding navHeader;

  /**
   * Tag-entry widget from the mabbas007 TagsEditText library, found under the ID tagsEditText.
   */
  @NonNull
  public final TagsEditText tagsEditText;

  private DealsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvLocations, @NonNull Button btnDealsOkFilter,
      @NonNull ImageButton btnFilterClear, @NonNull ConstraintLayout conLaySearchBar,
      @NonNull FrameLayout frameLayFilterContainer, @NonNull NavHeaderBinding navHeader,
      @NonNull TagsEditText tagsEditText) {
    this.rootView = rootView;
    this.actvLocations = actvLocations;
    this.btnDealsOkFilter = btnDealsOkFilter;
    this.btnFilterClear = btnFilterClear;
    this.navHeader = navHeader;
    this.tagsEditText = tagsEditText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attachment happens through addView, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_deals_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsFilterBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the lookup with its ID.
    int id;
    // A break leaves the block without reaching the return, with id still holding the ID that
    // failed, so the throw below reports that ID.
    missingId: {
      id = R.id.actv_locations;
      AutoCompleteTextView actvLocations = rootView.findViewById(id);
      if (actvLocations == null) {
        break missingId;
      }

      id = R.id.btn_deals_ok_filter;
      Button btnDealsOkFilter = rootView.findViewById(id);
      if (btnDealsOkFilter == null) {
        break missingId;
      }

      id = R.id.btn_filter_clear;
      ImageButton btnFilterClear = rootView.findViewById(id);
      if (btnFilterClear == null) {
        break missingId;
      }

      id = R.id.con_lay_search_bar;
      ConstraintLayout conLaySearchBar = rootView.findViewById(id);
      if (conLaySearchBar == null) {
        break missingId;
      }

      id = R.id.frame_lay_filter_container;
      FrameLayout frameLayFilterContainer = rootView.findViewById(id);
      if (frameLayFilterContainer == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // Bound before tagsEditText is looked up; if this call throws, the tagsEditText check is
      // never reached.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.tagsEditText;
      TagsEditText tagsEditText = rootView.findViewById(id);
      if (tagsEditText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; rootView is cast to ConstraintLayout here.
      return new DealsFilterBinding((ConstraintLayout) rootView, actvLocations, btnDealsOkFilter,
          btnFilterClear, conLaySearchBar, frameLayFilterContainer, binding_navHeader, tagsEditText
          );
    }
    // If the header view itself is missing, the message names nav_header. For a missing
    // actv_locations it reads "Missing required view with ID:
    // com.syrovex.digital.payApp:id/actv_locations".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
