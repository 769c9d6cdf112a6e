/*
 * Gson-mapped record of one invited person, holding their name and an invitation status string as
 * received.
 */
package com.syrovex.digital.payApp.customerinvitee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Customer invitee entity
 * */

public class CustomerInvitee {
    @Expose
    @SerializedName("customerName")
    public String customerName;

    @Expose
    @SerializedName("status")
    public String status;
}
