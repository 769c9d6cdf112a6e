/*
 * Describes one biller category as it arrives in a category list. Scalar fields stay as Strings,
 * and the status and workflow state are nested objects that Gson builds from their own JSON
 * objects.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillerCategory {
    @Expose
    @SerializedName("createdBy")
    public String createdBy;

    @Expose
    @SerializedName("createdDatetime")
    public String createdDatetime;

    @Expose
    @SerializedName("version")
    public String version;

    @Expose
    @SerializedName("billerCategoryId")
    public String billerCategoryId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("priority")
    public String priority;

    @Expose
    @SerializedName("categoryImage")
    public String categoryImage;

    /**
     * Gson reads this from a nested JSON object; it stays null when the key is absent.
     */
    @Expose
    @SerializedName("status")
    public BillerCategoryStatus status;

    @Expose
    @SerializedName("workflowStatus")
    public WorkflowStatus workflowStatus;

    @Expose
    @SerializedName("filtertagImageUrl")
    public String filtertagImageUrl;

    /**
     * Stored as text rather than boolean, so comparisons must match the exact string the server
     * sends.
     */
    @Expose
    @SerializedName("isFilterTagSelected")
    public String isFilterTagSelected;
}
