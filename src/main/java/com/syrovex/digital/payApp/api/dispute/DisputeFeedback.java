/*
 * One comment in a dispute's feedback thread: its text, the kind of author, and its creation time
 * as a string.
 */
package com.syrovex.digital.payApp.api.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisputeFeedback {
    @Expose
    @SerializedName("comment")
    public String comment;

    @Expose
    @SerializedName("commentByType")
    public String commentByType;

    @Expose
    @SerializedName("createdDatetime")
    public String createdDatetime;

}
