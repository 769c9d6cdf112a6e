/*
 * Name and description pair for a fund request's state, shared as the nested status of list items
 * and detail records.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundRequestStatus {
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("description")
    public String description;

    @Override
    public String toString() {
        // Plain concatenation, so null fields print as null; FundTransferDetail.toString embeds
        // this output as status=Status{name='…', description='…'}.
        return "Status{" +
                "name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
