/*
 * Holds a content type with ID, name and description. ExpCardCatContentType nests it, so it
 * reaches a card two levels down.
 */
package com.syrovex.digital.payApp.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpCardContentType {

  @SerializedName("expCrdContentTypeId")
  @Expose
  public String expCrdContentTypeId;
  @SerializedName("name")
  @Expose
  public String name;
  @SerializedName("description")
  @Expose
  public String description;
}
