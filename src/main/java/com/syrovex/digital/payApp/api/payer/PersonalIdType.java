/*
 * Personal ID type that Gson maps from the nested "personalIdType" object in Customer, with three
 * plain string fields.
 */
package com.syrovex.digital.payApp.api.payer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalIdType {

    @SerializedName("personalIdTypeId")
    @Expose
    public String personalIdTypeId;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("description")
    @Expose
    public String description;

    /**
     * Called when Customer.toString prints personalIdType. A null field shows as
     * personalIdTypeId='null', with the quotes kept.
     */
    @Override
    public String toString() {
        return "PersonalIdType{" +
                "personalIdTypeId='" + personalIdTypeId + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
