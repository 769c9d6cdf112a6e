/*
 * Collects the input for a new split payment: amount, reference, a bill-upload flag with the bill
 * data, a split-method flag, two friend lists, an include-me flag, the account detail and a
 * creation time, which Gson reads or writes under the keys shown.
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.api.profile.AccountDetail;

import java.util.ArrayList;
import java.util.List;

public class CreateSplitPayRequest {
    @Expose
    @SerializedName("amount")
    public String amount;
    @Expose
    @SerializedName("myReferance")
    public String myReference;
    @Expose
    @SerializedName("isBillUploded")
    public boolean billUploaded;
    /**
     * The bill is held as one String under "billByteArray", paired with the billUploaded flag.
     * Nothing in this class keeps the two in step.
     */
    @Expose
    @SerializedName("billByteArray")
    public String billByteArray;
    @Expose
    @SerializedName("splitMethod")
    public boolean splitMethod;
    @Expose
    @SerializedName("soloFriendList")
    public List<Customer> soloFriendList;
    /**
     * The list starts empty and includeMe starts false, so code can add friends without a null
     * check. These initializers do run on parsed objects, because the class has the default no-arg
     * constructor that Gson uses.
     */
    @Expose
    @SerializedName("splitPayFriendsList")
    public ArrayList<Customer> splitPayFriends = new ArrayList<>();
    @Expose
    @SerializedName("isIncludeMe")
    public boolean includeMe = false;
    @Expose
    @SerializedName("accountDetailDto")
    public AccountDetail accountDetail;
    @Expose
    @SerializedName("createdDateTime")
    public String createdDateTime;


}
