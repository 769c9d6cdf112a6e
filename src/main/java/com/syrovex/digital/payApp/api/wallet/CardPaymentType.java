/*
 * Describes a card's payment type as nested in a card record; Gson fills each string from its
 * matching key and leaves missing ones null.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardPaymentType {

    @SerializedName("cardPaymentTypeId")
    @Expose
    public String cardPaymentTypeId;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("description")
    @Expose
    public String description;

}
