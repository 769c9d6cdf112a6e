/*
 * Links a card category to a content type. It holds its own ID, the category ID as a String, and
 * the full ExpCardContentType object nested under "expCrdContentType".
 */
package com.syrovex.digital.payApp.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpCardCatContentType {

  @SerializedName("expCrdCatContentTypeId")
  @Expose
  public String expCrdCatContentTypeId;
  @SerializedName("expCrdCategoryId")
  @Expose
  public String expCrdCategoryId;
  @SerializedName("expCrdContentType")
  @Expose
  public ExpCardContentType expCrdContentType;
}
