/*
 * Represents one experience card as parsed from JSON. It gathers display text, colours and images,
 * a nested ApplicationLink for what the card opens, its category, subcategory and content type
 * objects, scheduling and priority values, three customer-profile booleans and an OutletInfo. Most
 * values, including isActive, priority and the start and expiry times, are kept as raw Strings, so
 * callers must parse or compare them as text. ExperienceCardListResponse delivers these cards in a
 * list.
 */
package com.syrovex.digital.payApp.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.outlet.OutletInfo;

public class ExperienceCard {

  @SerializedName("experienceCardId")
  @Expose
  public String experienceCardId;
  @SerializedName("title")
  @Expose
  public String title;
  @SerializedName("description")
  @Expose
  public String description;
  @SerializedName("greeting")
  @Expose
  public String greeting;
  @SerializedName("backgroundColor")
  @Expose
  public String backgroundColor;
  @SerializedName("image")
  @Expose
  public String image;
  @SerializedName("applicationLink")
  @Expose
  public ApplicationLink applicationLink;
  @SerializedName("expCrdCatLayoutId")
  @Expose
  public String expCrdCatLayoutId;
  @SerializedName("expCrdCatContentType")
  @Expose
  public ExpCardCatContentType expCrdCatContentType;
  @SerializedName("isActive")
  @Expose
  public String isActive;
  @SerializedName("expCrdCategory")
  @Expose
  public ExpCardCategory expCrdCategory;
  @SerializedName("expCardSubCategory")
  @Expose
  public ExpCardSubCategory expCardSubCategory;
  @SerializedName("name")
  @Expose
  public String name;
  @SerializedName("startDatetime")
  @Expose
  public String startDatetime;
  @SerializedName("expiryDatetime")
  @Expose
  public String expiryDatetime;
  @SerializedName("isAddActionBtn")
  @Expose
  public String isAddActionBtn;
  @SerializedName("actionBtnLabel")
  @Expose
  public String actionBtnLabel;
  @SerializedName("detailImage")
  @Expose
  public String detailImage;
  @SerializedName("detailTitle")
  @Expose
  public String detailTitle;
  @SerializedName("detailDescription")
  @Expose
  public String detailDescription;
  /**
   * priority is a String, so sorting on it directly orders by text: "10" comes before "9".
   */
  @SerializedName("priority")
  @Expose
  public String priority;
  /**
   * These three flags are primitive booleans, so a reply without the key reads as false rather
   * than null.
   */
  @SerializedName("isCustomerEmailEmpty")
  @Expose
  public boolean isCustomerEmailEmpty;
  @SerializedName("isCustomerDOBEmpty")
  @Expose
  public boolean isCustomerDOBEmpty;
  @SerializedName("isCustomerGenderEmpty")
  @Expose
  public boolean isCustomerGenderEmpty;
  @SerializedName("outlet")
  @Expose
  public OutletInfo outlet;

  /**
   * Builds a debug string labelled "ExperienceCardList{" that lists every field except outlet.
   * String fields are quoted, so a null title prints as title='null'. Nested objects print through
   * Object's default toString because none of their classes override it.
   */
  @Override
  public String toString() {
    return "ExperienceCardList{" +
        "experienceCardId='" + experienceCardId + '\'' +
        ", title='" + title + '\'' +
        ", description='" + description + '\'' +
        ", greeting='" + greeting + '\'' +
        ", backgroundColor='" + backgroundColor + '\'' +
        ", image='" + image + '\'' +
        ", applicationLink=" + applicationLink +
        ", expCrdCatLayoutId='" + expCrdCatLayoutId + '\'' +
        ", expCrdCatContentType=" + expCrdCatContentType +
        ", isActive='" + isActive + '\'' +
        ", expCrdCategory=" + expCrdCategory +
        ", expCardSubCategory=" + expCardSubCategory +
        ", name='" + name + '\'' +
        ", startDatetime='" + startDatetime + '\'' +
        ", expiryDatetime='" + expiryDatetime + '\'' +
        ", isAddActionBtn='" + isAddActionBtn + '\'' +
        ", actionBtnLabel='" + actionBtnLabel + '\'' +
        ", detailImage='" + detailImage + '\'' +
        ", detailTitle='" + detailTitle + '\'' +
        ", detailDescription='" + detailDescription + '\'' +
        ", priority='" + priority + '\'' +
        ", isCustomerEmailEmpty=" + isCustomerEmailEmpty +
        ", isCustomerDOBEmpty=" + isCustomerDOBEmpty +
        ", isCustomerGenderEmpty=" + isCustomerGenderEmpty +
        '}';
  }
}
