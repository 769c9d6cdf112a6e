/*
 * Maps the reply that lists a biller's packages: "response" holds a BaseResponse subclass whose
 * "billerPackageDtoList" array deserializes into BillerPackage objects.
 */
package com.syrovex.digital.payApp.billerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.List;

/**
 * Biller package list response
 * */

public class BillerPackageListResponse {

    @Expose
    @SerializedName("response")
    public BillerPackageListData response;

    public BillerPackageListResponse( BillerPackageListData response ) {
        this.response = response;
    }

    public static class BillerPackageListData extends BaseResponse {
        @Expose
        @SerializedName("billerPackageDtoList")
        public List<BillerPackage> billerPackageDtoList;

        /**
         * Forwards the four status values to BaseResponse and does not create the package list, so
         * the list stays null when built this way or when the reply omits the key.
         */
        public BillerPackageListData( String status , String statusCode , String message , ErrorResponse errorResponse ) {
            super(status , statusCode , message , errorResponse);
        }
    }
}
