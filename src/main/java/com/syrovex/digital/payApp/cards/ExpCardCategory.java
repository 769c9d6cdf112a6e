/*
 * Holds an experience card category parsed from JSON: type, ID, name and description, all as
 * Strings. ExperienceCard nests it under "expCrdCategory".
 */
package com.syrovex.digital.payApp.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpCardCategory {
    @Expose
    @SerializedName("type")
    public String type;


  @SerializedName("experienceCardCategoryId")
  @Expose
  public String experienceCardCategoryId;
  @SerializedName("name")
  @Expose
  public String name;
  @SerializedName("description")
  @Expose
  public String description;
}
