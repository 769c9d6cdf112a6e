/*
 * One bank branch, as carried in BranchResponse and AccountInfo, with id, name and code bound to
 * their JSON keys.
 */
package com.syrovex.digital.payApp.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankBranch {
    @Expose
    @SerializedName("bankBranchId")
    public String bankBranchId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("branchCode")
    public String branchCode;


    /**
     * Leaves all three fields null for later assignment.
     */
    public BankBranch() {
    }

    public BankBranch(String bankBranchId, String name, String branchCode) {
        this.bankBranchId = bankBranchId;
        this.name = name;
        this.branchCode = branchCode;
    }


}
