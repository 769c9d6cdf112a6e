/*
 * Holds one action type as parsed from JSON: its ID, name, hasSubCategory flag as text, and
 * description. ActionTypeSubCategory nests it under "actionType".
 */
package com.syrovex.digital.payApp.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActionType {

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
