/*
 * Gson data holder for one filter tag as listed in DealListResponse, with a nested FilterTagType,
 * display text, image links, a priority and flags. The request classes carry a field with the same
 * name as filterTagId.
 */
package com.syrovex.digital.payApp.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterTag {
    @SerializedName("createdBy")
    @Expose
    public String createdBy;
    @SerializedName("version")
    @Expose
    public String version;
    @SerializedName("filterTagId")
    @Expose
    public String filterTagId;
    @SerializedName("tagName")
    @Expose
    public String tagName;
    @SerializedName("displayName")
    @Expose
    public String displayName;

    /**
     * Held as text, so sorting tags by priority needs a numeric parse, since text order puts "10"
     * before "2".
     */
    @SerializedName("priority")
    @Expose
    public String priority;
    @SerializedName("isActive")
    @Expose
    public String isActive;

    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("filterTagType")
    @Expose
    public FilterTagType filterTagType;
    @SerializedName("featureImage")
    @Expose
    public String featureImage;
    @SerializedName("filtertagImageUrl")
    @Expose
    public String filtertagImageUrl;
    /**
     * A flag supplied in the JSON; nothing in this class updates it when a tag is picked.
     */
    @SerializedName("isFilterTagSelected")
    @Expose
    public String isFilterTagSelected;

}
