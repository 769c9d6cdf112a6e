/*
 * Gson-mapped holder for a list of PayeeType entries under "regexList". The no-argument
 * constructor starts it as an empty, non-null list, so callers can add entries without a null
 * check.
 */
package com.syrovex.digital.payApp.billerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Payee type regex list
 * */

public class RegexList {

    @Expose
    @SerializedName("regexList")
    public ArrayList<PayeeType> regexList;

    public RegexList () {
        regexList = new ArrayList<>();
    }
}
