/*
 * Uses the same four JSON keys as ActionType (actionTypeId, name, hasSubCategory and description)
 * but is a separate class; ApplicationLink nests it under "pushActionType".
 */
package com.syrovex.digital.payApp.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushActionType {

  @SerializedName("actionTypeId")
  @Expose
  public String actionTypeId;
  @SerializedName("name")
  @Expose
  public String name;
  @SerializedName("hasSubCategory")
  @Expose
  public String hasSubCategory;
  @SerializedName("description")
  @Expose
  public String description;
}
