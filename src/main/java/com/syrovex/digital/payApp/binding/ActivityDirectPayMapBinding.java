/*
 * Wraps the direct-pay map layout, rooted in a ConstraintLayout, and gives callers a confirm
 * button, the EditText under et_hidden_address and the navigation header binding. bind looks up
 * eight child views by ID, including the map container, the marker image and the marker text. It
 * throws on the first absent one, so all eight must exist in the layout for construction to
 * succeed. inflate loads R.layout.activity_direct_pay_map and defers to bind.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

@SuppressWarnings("all")
public final class ActivityDirectPayMapBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText hiddenAddress;

  @NonNull
  public final NavHeaderBinding navHeader;

  private ActivityDirectPayMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull ConstraintLayout dealsMapContainer,
      @NonNull FrameLayout containerGoogle, @NonNull EditText hiddenAddress,
      @NonNull ImageView imageMarker, @NonNull LinearLayout locationMarker,
      @NonNull TextView locationMarkerText, @NonNull NavHeaderBinding navHeader) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.hiddenAddress = hiddenAddress;
    this.navHeader = navHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectPayMapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups follow the order below with the header last. A layout missing both
    // btn_confirm_location and navHeader reports btn_confirm_location.
    missingId: {
      id = R.id.btn_confirm_location;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.con_lay_deals_map_container;
      ConstraintLayout dealsMapContainer = rootView.findViewById(id);
      if (dealsMapContainer == null) {
        break missingId;
      }

      id = R.id.container_google;
      FrameLayout containerGoogle = rootView.findViewById(id);
      if (containerGoogle == null) {
        break missingId;
      }

      id = R.id.et_hidden_address;
      EditText hiddenAddress = rootView.findViewById(id);
      if (hiddenAddress == null) {
        break missingId;
      }

      id = R.id.imageMarker;
      ImageView imageMarker = rootView.findViewById(id);
      if (imageMarker == null) {
        break missingId;
      }

      id = R.id.locationMarker;
      LinearLayout locationMarker = rootView.findViewById(id);
      if (locationMarker == null) {
        break missingId;
      }

      id = R.id.locationMarkertext;
      TextView locationMarkerText = rootView.findViewById(id);
      if (locationMarkerText == null) {
        break missingId;
      }

      // Here the header is found under R.id.navHeader, not R.id.nav_header. The header view in
      // this layout must carry that exact ID for bind to succeed.
      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      // The root is cast only after all eight lookups succeed, so a root of another type throws
      // ClassCastException at this point.
      return new ActivityDirectPayMapBinding((ConstraintLayout) rootView, confirmButton,
          dealsMapContainer, containerGoogle, hiddenAddress, imageMarker, locationMarker,
          locationMarkerText, binding_navHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityDirectPayMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectPayMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params. The root is added manually afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_direct_pay_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
