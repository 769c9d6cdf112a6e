/*
 * Describes a subcategory of an action type, with its ID, category name, code and description, and
 * the parent ActionType nested under "actionType". ApplicationLink carries one as
 * androidSubCategory.
 */
package com.syrovex.digital.payApp.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActionTypeSubCategory {

  @SerializedName("actionTypeSubCategoryId")
  @Expose
  public String actionTypeSubCategoryId;
  @SerializedName("categoryName")
  @Expose
  public String categoryName;
  @SerializedName("code")
  @Expose
  public String code;
  @SerializedName("description")
  @Expose
  public String description;
  @SerializedName("actionType")
  @Expose
  public ActionType actionType;
}
