/*
 * A dispute category as the server returns it, filled by Gson from a JSON object. It is used both
 * in the category list and nested inside dispute summaries and details.
 */
package com.syrovex.digital.payApp.api.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisputeCategory {

    /**
     * The JSON key "id" maps to categoryId and "name" maps to categoryName, so renaming these Java
     * fields leaves the wire format unchanged.
     */
    @Expose
    @SerializedName("id")
    public int categoryId;

    @Expose
    @SerializedName("name")
    public String categoryName;

    @Expose
    @SerializedName("description")
    public String description;

    /**
     * This is a plain int id, read alongside the nested merchantInitiateType object; nothing here
     * checks that the two agree.
     */
    @Expose
    @SerializedName("initTypeDisputeCategoryId")
    public int initTypeDisputeCategoryId;

    @Expose
    @SerializedName("merchantInitiateType")
    public MerchantInitiateType merchantInitiateType;

    public DisputeCategory(int categoryId, String categoryName, String description, int initTypeDisputeCategoryId, MerchantInitiateType merchantInitiateType) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.description = description;
        this.initTypeDisputeCategoryId = initTypeDisputeCategoryId;
        this.merchantInitiateType = merchantInitiateType;
    }


}
