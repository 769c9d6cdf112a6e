/*
 * One mobile number plus its 'isSelected' flag; a reply without that key leaves selected false.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectableMobileNumber {

    @Expose
    @SerializedName("mobileNumber")
    public String mobileNumber;

    @Expose
    @SerializedName("isSelected")
    public boolean selected;

}
