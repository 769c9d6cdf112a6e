/*
 * Builds the JSON body {"request": {...}} with a customer id, uid, OS type and a list of option
 * names. EnableOptionsRequest has the same shape, with "enableOptionList" in place of
 * "disableOptionList".
 */
package com.syrovex.digital.payApp.c.a.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DisableOptionsRequest {

    @Expose
    @SerializedName("request")
    DisableOptionsRequest.DisableOptionsParams request;

    public DisableOptionsRequest(DisableOptionsRequest.DisableOptionsParams request) {
        this.request = request;
    }

    public static class DisableOptionsParams {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("uid")
        private String uid;

        @Expose
        @SerializedName("osType")
        private String osType;

        /**
         * Written as a JSON array of strings: an empty list gives [], while null drops the key
         * under Gson's default settings.
         */
        @Expose
        @SerializedName("disableOptionList")
        private ArrayList<String> disableOptionList;

        /**
         * The list is kept by reference, so changes the caller makes before serialization show up
         * in the JSON.
         */
        public DisableOptionsParams(String customerId, String uid, String osType, ArrayList<String> disableOptionList) {

            this.customerId = customerId;
            this.uid = uid;
            this.osType = osType;
            this.disableOptionList = disableOptionList;
        }
    }
}
