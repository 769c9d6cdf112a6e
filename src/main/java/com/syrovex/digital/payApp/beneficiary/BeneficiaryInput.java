/*
 * Carries the details for a new beneficiary as a flat JSON object, with one public field per key.
 * Unlike the request classes in this package, it has no "request" wrapper and no customer id.
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryInput {
    @SerializedName("transferType")
    @Expose
    public String transferType;
    @SerializedName("accountNumber")
    @Expose
    public String accountNumber;
    @SerializedName("accountName")
    @Expose
    public String accountName;
    /**
     * The key is "nickname" in lower case, while BeneficiaryDetails reads the same value back
     * under "nickName".
     */
    @SerializedName("nickname")
    @Expose
    public String nickname;
    @SerializedName("mobileNumber")
    @Expose
    public String mobileNumber;
    @SerializedName("email")
    @Expose
    public String email;
    /**
     * This is a String here, while BeneficiaryDetails holds bankId as an int, so an int id must be
     * converted, for example 7 becomes "7".
     */
    @SerializedName("bankId")
    @Expose
    public String bankId;

    /**
     * Each argument is assigned to the field in the same position with no checks, so null values
     * stay null.
     */
    public BeneficiaryInput(String transferType,
                            String accountNumber,
                            String accountName,
                            String nickname,
                            String mobileNumber,
                            String email,
                            String bankId) {
        this.transferType = transferType;
        this.accountNumber = accountNumber;
        this.accountName = accountName;
        this.nickname = nickname;
        this.mobileNumber = mobileNumber;
        this.email = email;
        this.bankId = bankId;
    }
}
