/*
 * Holds a clickable type parsed from JSON, with ID, name and description all as Strings;
 * ApplicationLink nests it under "clickableType".
 */
package com.syrovex.digital.payApp.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClickableType {

  @SerializedName("clickableTypeId")
  @Expose
  public String clickableTypeId;
  @SerializedName("name")
  @Expose
  public String name;
  @SerializedName("description")
  @Expose
  public String description;
}
