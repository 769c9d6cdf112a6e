/*
 * Describes what a card links to: an ID, androidLink and uuid, plus three nested objects,
 * PushActionType, ClickableType and ActionTypeSubCategory, each parsed from its own JSON object.
 * ExperienceCard carries it under "applicationLink".
 */
package com.syrovex.digital.payApp.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplicationLink {

  @SerializedName("applicationLinkId")
  @Expose
  public String applicationLinkId;
  @SerializedName("androidLink")
  @Expose
  public String androidLink;
  @SerializedName("uuid")
  @Expose
  public String uuid;
  @SerializedName("pushActionType")
  @Expose
  public PushActionType pushActionType;
  @SerializedName("clickableType")
  @Expose
  public ClickableType clickableType;
  @SerializedName("androidSubCategory")
  @Expose
  public ActionTypeSubCategory androidSubCategory;
}
