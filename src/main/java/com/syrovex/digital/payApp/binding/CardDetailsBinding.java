/*
 * Turns an already inflated card-details view tree into typed references. The caller supplies the
 * root. bind looks up each image, layout and text child by id in a fixed order and fails on the
 * first absent one. Otherwise it casts the root to RelativeLayout and returns a holder with final
 * public fields.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrovex.digital.payApp.R;

/**
 * Binding class for a card details view.
 */
public final class CardDetailsBinding {

  @NonNull
  public final ImageView imgMaster;

  @NonNull
  public final ImageView imgVisa;

  /**
   * findViewById also checks the root itself, so this is the root whenever the root carries
   * R.id.my_card_bg_lay.
   */
  @NonNull
  public final RelativeLayout myCardBgLay;

  /**
   * Each value view pairs with a separate title view, such as tv_card_alias and
   * tv_card_alias_title, and bind requires both ids.
   */
  @NonNull
  public final TextView tvCardAlias;

  @NonNull
  public final TextView tvCardAliasTitle;

  @NonNull
  public final TextView tvCardExpDate;

  @NonNull
  public final TextView tvCardExpDateTitle;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardNoTitle;

  private CardDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMaster,
      @NonNull ImageView imgVisa, @NonNull RelativeLayout myCardBgLay,
      @NonNull TextView tvCardAlias, @NonNull TextView tvCardAliasTitle,
      @NonNull TextView tvCardExpDate, @NonNull TextView tvCardExpDateTitle,
      @NonNull TextView tvCardNo, @NonNull TextView tvCardNoTitle) {
    this.imgMaster = imgMaster;
    this.imgVisa = imgVisa;
    this.myCardBgLay = myCardBgLay;
    this.tvCardAlias = tvCardAlias;
    this.tvCardAliasTitle = tvCardAliasTitle;
    this.tvCardExpDate = tvCardExpDate;
    this.tvCardExpDateTitle = tvCardExpDateTitle;
    this.tvCardNo = tvCardNo;
    this.tvCardNoTitle = tvCardNoTitle;
  }

  @NonNull
  public static CardDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id set to that view's id and skips the
    // constructor. Lookups run in this order, so if img_visa and tv_card_no are both absent, only
    // img_visa is reported.
    missingId: {
      id = R.id.img_master;
      // findViewById is generic, so a view at this id that is not an ImageView fails with
      // ClassCastException on assignment, not with the missing-view error.
      ImageView imgMaster = rootView.findViewById(id);
      if (imgMaster == null) {
        break missingId;
      }

      id = R.id.img_visa;
      ImageView imgVisa = rootView.findViewById(id);
      if (imgVisa == null) {
        break missingId;
      }

      id = R.id.my_card_bg_lay;
      RelativeLayout myCardBgLay = rootView.findViewById(id);
      if (myCardBgLay == null) {
        break missingId;
      }

      id = R.id.tv_card_alias;
      TextView tvCardAlias = rootView.findViewById(id);
      if (tvCardAlias == null) {
        break missingId;
      }

      id = R.id.tv_card_alias_title;
      TextView tvCardAliasTitle = rootView.findViewById(id);
      if (tvCardAliasTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_exp_date;
      TextView tvCardExpDate = rootView.findViewById(id);
      if (tvCardExpDate == null) {
        break missingId;
      }

      id = R.id.tv_card_exp_date_title;
      TextView tvCardExpDateTitle = rootView.findViewById(id);
      if (tvCardExpDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = rootView.findViewById(id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_card_no_title;
      TextView tvCardNoTitle = rootView.findViewById(id);
      if (tvCardNoTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after all lookups have succeeded, so a wrongly typed
      // root is only detected once every child is found.
      return new CardDetailsBinding((RelativeLayout) rootView, imgMaster, imgVisa, myCardBgLay,
          tvCardAlias, tvCardAliasTitle, tvCardExpDate, tvCardExpDateTitle, tvCardNo,
          tvCardNoTitle);
    }
    // Converts the failing numeric id into its resource name, so the exception message names the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
