/*
 * Collects the views of the activity_aum_step6 layout into one holder, so callers reach them
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree
 * from the layout and pass its root to bind. bind looks up every required id in a fixed order,
 * wraps the nav header view in its own NavHeaderBinding, and only then calls the private
 * constructor. If any id is absent, bind throws a NullPointerException naming the first missing
 * one, so a partly filled holder is never returned.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps the same view
 * references for its whole life; instances come only from inflate or bind.
 */
public final class ActivityAumStep6Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton downloadButton;

  @NonNull
  public final FloatingActionButton shareButton;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView aumIdText;

  @NonNull
  public final TextView createdDateText;

  @NonNull
  public final TextView dialogRpRefNoText;

  @NonNull
  public final TextView merchantDetailsText;

  private ActivityAumStep6Binding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabDownload, @NonNull FloatingActionButton fabShare,
      @NonNull ImageView ivAumQr, @NonNull NavHeaderBinding navHeader,
      @NonNull TextView textSubTitle, @NonNull TextView textTitle, @NonNull TextView tvAumId,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvDialogRpRef,
      @NonNull TextView tvDialogRpRefNo, @NonNull TextView tvMerchantDetails) {
    this.rootView = rootView;
    this.downloadButton = fabDownload;
    this.shareButton = fabShare;
    this.qrImage = ivAumQr;
    this.navHeader = navHeader;
    this.subTitleText = textSubTitle;
    this.titleText = textTitle;
    this.aumIdText = tvAumId;
    this.createdDateText = tvCreatedDate;
    this.dialogRpRefNoText = tvDialogRpRefNo;
    this.merchantDetailsText = tvMerchantDetails;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAumStep6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAumStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the inflater returns the
    // layout's own root rather than the parent, and the parent only supplies layout parameters;
    // attaching is done by the explicit addView, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_aum_step6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAumStep6Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned just before each lookup, so at a break it holds the id that was just not
    // found; reordering the lookups changes which id is reported when several are missing.
    missingId: {
      id = R.id.fabDownload;
      FloatingActionButton fabDownload = rootView.findViewById(id);
      if (fabDownload == null) {
        break missingId;
      }

      id = R.id.fabShare;
      FloatingActionButton fabShare = rootView.findViewById(id);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.iv_aum_qr;
      ImageView ivAumQr = rootView.findViewById(id);
      if (ivAumQr == null) {
        break missingId;
      }

      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The header is bound only after its view is found; anything NavHeaderBinding.bind throws
      // leaves this method unchanged, before the later ids are checked.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.textSubTitle;
      TextView textSubTitle = rootView.findViewById(id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_aum_id;
      TextView tvAumId = rootView.findViewById(id);
      if (tvAumId == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      TextView tvCreatedDate = rootView.findViewById(id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rp_ref;
      TextView tvDialogRpRef = rootView.findViewById(id);
      if (tvDialogRpRef == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rp_ref_no;
      TextView tvDialogRpRefNo = rootView.findViewById(id);
      if (tvDialogRpRefNo == null) {
        break missingId;
      }

      id = R.id.tv_merchant_details;
      TextView tvMerchantDetails = rootView.findViewById(id);
      if (tvMerchantDetails == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass, so a root of another
      // type throws ClassCastException here rather than the missing-view error.
      return new ActivityAumStep6Binding((ConstraintLayout) rootView, fabDownload, fabShare,
          ivAumQr, binding_navHeader, textSubTitle, textTitle, tvAumId, tvCreatedDate,
          tvDialogRpRef, tvDialogRpRefNo, tvMerchantDetails);
    }
    // Reached only through a break. getResourceName returns the full name in package:type/entry
    // form, so a missing fabShare gives a message ending in ":id/fabShare".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
