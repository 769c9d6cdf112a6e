/*
 * Holds the amount and reminder id that CustomerPayee reads from its nested
 * "customerPayeeNotificDto" object.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerPayeeNotification {
    @Expose
    @SerializedName("amount")
    public String amount;

    @Expose
    @SerializedName("customerBillReminderId")
    public String customerBillReminderId;
}
