/*
 * Holds a workflow state record with an id, name and description, nested in BillerCategory and
 * PayeeType.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkflowStatus {
    @Expose
    @SerializedName("workflowStatusId")
    public String workflowStatusId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;
}
