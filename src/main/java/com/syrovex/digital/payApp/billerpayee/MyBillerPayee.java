/*
 * Holds a payee's phone number, name, amount and payee type id, a flag for whether it is one of
 * the customer's saved billers, and a MyBiller record; the flag is a primitive, so it reads false
 * when the key is absent.
 */
package com.syrovex.digital.payApp.billerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * My biller payee entity
 * */

public class MyBillerPayee {

    @Expose
    @SerializedName("phoneNumber")
    public String phoneNumber;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("amount")
    public String amount;

    @Expose
    @SerializedName("payeeTypeId")
    public String payeeTypeId;

    @Expose
    @SerializedName("isMyBiller")
    public boolean isMyBiller;

    @Expose
    @SerializedName("myBillerDetail")
    public MyBiller myBillerDetail;
}
