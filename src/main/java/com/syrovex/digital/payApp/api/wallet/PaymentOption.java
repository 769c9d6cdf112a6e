/*
 * Models one customer payment option as Gson reads it from several wallet replies. It holds
 * identity and display fields, status and type objects, a single card or bank account or lists of
 * them, and fee, discount, loyalty and wallet balance details. Any nested object absent from a
 * reply stays null, so callers check it before using it. Several flags such as isDefault and
 * isGuest are strings, while loyaltyEnabled and pointAvailable are primitive booleans that read
 * false when their key is missing.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.coupon.PayableCoupon;
import com.syrovex.digital.payApp.api.merchant.MerchantDiscount;
import com.syrovex.digital.payApp.dto.account.AccountBalance;

import java.util.ArrayList;

public class PaymentOption {
    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("merchantCode")
    public String merchantCode;

    @Expose
    @SerializedName("loyaltyEnabled")
    public boolean loyaltyEnabled;

    @Expose
    @SerializedName("instrumentName")
    public String instrumentName;


    @SerializedName("customerPaymentOptionId")
    @Expose
    public String customerPaymentOptionId;

    @SerializedName("optionAlias")
    @Expose
    public String optionAlias;

    @SerializedName("isDefault")
    @Expose
    public String isDefault;

    @SerializedName("customerId")
    @Expose
    public String customerId;

    @SerializedName("colourCode")
    @Expose
    public String colourCode;

    @SerializedName("isGuest")
    @Expose
    public String isGuest;

    @SerializedName("paymentOptionStatus")
    @Expose
    public PaymentOptionStatus paymentOptionStatus;

    @SerializedName("paymentOptionType")
    @Expose
    public PaymentOptionType paymentOptionType;

    @SerializedName("cusCreditDebitCard")
    @Expose
    public CardInfo cusCreditDebitCard;

    @SerializedName("customerCasaAccount")
    @Expose
    public CasaAccount customerCasaAccount;

    /**
     * The list fields are mapped apart from the single card and account fields above, so a reply
     * may fill one form, both, or neither.
     */
    @SerializedName("cusCreditDebitCards")
    @Expose
    public ArrayList<CardInfo> cusCreditDebitCards;

    @SerializedName("customerCasaAccounts")
    @Expose
    public ArrayList<CasaAccount> customerCasaAccounts;

    @SerializedName("merchantDiscount")
    @Expose
    public MerchantDiscount merchantDiscount;

    @SerializedName("bank")
    @Expose
    public BankSummary bank;

    /**
     * Fees and amounts arrive as strings, so arithmetic needs parsing first, and a missing key
     * leaves null rather than zero.
     */
    @SerializedName("convenienceFee")
    @Expose
    public String convenienceFee;

    @SerializedName("minTransactionAmount")
    @Expose
    public String minTransactionAmount;

    @SerializedName("pointAvailable")
    @Expose
    public boolean pointAvailable;

    @SerializedName("customerWallet")
    @Expose
    public AccountBalance customerWallet;

    @SerializedName("customerServiceFee")
    @Expose
    public String customerServiceFee;

    /**
     * metadata
     */
    public PayableCoupon optionMetadata;

    /** The merchant behind a loyalty option: its benefit type (e.g. CASHBACK) and whether it is flagged. */
    @SerializedName("merchantDetail")
    @Expose
    public MerchantDetail merchantDetail;

    public static class MerchantDetail {
        @SerializedName("type")
        public String type;

        @SerializedName("flagged")
        public boolean flagged;
    }

    /**
     * Prints identity, display, status, type, card, account and discount, but leaves out the fees,
     * loyalty, wallet and metadata fields. Nested objects print through their own toString, which
     * for CardInfo and CasaAccount is the JVM default.
     */
    @Override
    public String toString() {
        return "PaymentOption{" +
            "customerPaymentOptionId='" + customerPaymentOptionId + '\'' +
            ", optionAlias='" + optionAlias + '\'' +
            ", isDefault='" + isDefault + '\'' +
            ", customerId='" + customerId + '\'' +
            ", colourCode='" + colourCode + '\'' +
            ", isGuest='" + isGuest + '\'' +
            ", paymentOptionStatus=" + paymentOptionStatus +
            ", paymentOptionType=" + paymentOptionType +
            ", cusCreditDebitCard=" + cusCreditDebitCard +
            ", customerCasaAccount=" + customerCasaAccount +
            ", merchantDiscount=" + merchantDiscount +
            '}';
    }
}
