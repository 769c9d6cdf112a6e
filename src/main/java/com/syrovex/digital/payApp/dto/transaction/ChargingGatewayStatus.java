/*
 * A status record for a charging gateway, parsed by Gson. The Java field statusId reads the JSON
 * key "chargingGatewayStatusId", so renaming the field leaves the wire name unchanged.
 */
package com.syrovex.digital.payApp.dto.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class    ChargingGatewayStatus {
    @Expose
    @SerializedName("chargingGatewayStatusId")
    public String statusId;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("description")
    public String description;
}
