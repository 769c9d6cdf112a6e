/*
 * Holds a card subcategory's ID and name; its ID key is "actionTypeSubCategoryId", the same key
 * ActionTypeSubCategory uses.
 */
package com.syrovex.digital.payApp.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpCardSubCategory {

  @SerializedName("actionTypeSubCategoryId")
  @Expose
  public String actionTypeSubCategoryId;
  @SerializedName("name")
  @Expose
  public String name;
}
