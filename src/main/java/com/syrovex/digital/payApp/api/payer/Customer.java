/*
 * Holds customer profile data that Gson reads from and writes to JSON, with each field bound to a
 * wire key by @SerializedName. PersonalIdType and Language are read from their own nested JSON
 * objects. Besides identity fields, it carries app session values, image metadata and
 * split-payment flags, all public and mutable with no validation.
 */
package com.syrovex.digital.payApp.api.payer;

import android.net.Uri;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Customer {

    @SerializedName("customerId")
    @Expose
    public String customerId;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("phone1")
    @Expose
    public String phone1;

    @SerializedName("firstName")
    @Expose
    public String firstName;

    @SerializedName("lastName")
    @Expose
    public String lastName;

    @SerializedName("dateOfBirth")
    @Expose
    public String dateOfBirth;

    @SerializedName("gender")
    @Expose
    public String gender;

    @SerializedName("personalId")
    @Expose
    public String personalId;

    /**
     * Read from a nested JSON object, not a string, so an absent key leaves it null and callers
     * must check before dereferencing it.
     */
    @SerializedName("personalIdType")
    @Expose
    public PersonalIdType personalIdType;

    @SerializedName("payId")
    @Expose
    public String payId;

    @SerializedName("uuid")
    @Expose
    public String uuid;

    @SerializedName("profilePicture")
    @Expose
    public String profilePicture;

    @SerializedName("mainImageType")
    @Expose
    public String mainImageType;

    @SerializedName("mainImageName")
    @Expose
    public String mainImageName;

    @SerializedName("language")
    @Expose
    public Language language;

    /**
     * The wire key keeps its "is" prefix while the field drops it. The value stays a string, so
     * code compares text rather than testing a boolean.
     */
    @SerializedName("isOldAppAccessRevoked")
    @Expose
    public String oldAppAccessRevoked;

    @SerializedName("appLocale")
    @Expose
    public String appLocale;

    @SerializedName("appToken")
    @Expose
    public String appToken;

    @SerializedName("appDeviceId")
    @Expose
    public String appDeviceId;

    /**
     * This is a primitive, so a missing or null "isInitiator" key leaves false, never null. The
     * same holds for selected, splitBuEqual and splitPayAmountEditable below.
     */
    @Expose
    @SerializedName("isInitiator")
    public boolean initiator;

    @Expose
    @SerializedName("payeeTypeId")
    public String payeeTypeId;

    @Expose
    @SerializedName("photoUri")
    public Uri photoUri;

    /**
     * Gson builds Customer through its implicit no-arg constructor, so this initializer runs. A
     * payload without this key therefore gives -1, which differs from a real count of 0.
     */
    @Expose
    @SerializedName("infoMsgDisplayCount")
    public int infoMsgDisplayCount = -1;

    @Expose
    @SerializedName("myBillerTabStatus")
    public String myBillerTabStatus;

    @Expose
    @SerializedName("payBillerState")
    public String payBillerState;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("cif")
    public String cif;

    /**
     * A missing key leaves 0.
     */
    @Expose
    @SerializedName("customerWalletAccountCount")
    public long customerWalletAccountCount;

    @Expose
    @SerializedName("isSelected")
    public boolean selected;

    @Expose
    @SerializedName("isSplitBuEqual")
    public boolean splitBuEqual;

    @Expose
    @SerializedName("splitPayAmountEditable")
    public boolean splitPayAmountEditable;

    @Expose
    @SerializedName("splitPayAmount")
    public String splitPayAmount;

    /**
     * Prints the fields from customerId through appDeviceId, skipping oldAppAccessRevoked, and
     * never prints any field declared after appDeviceId. personalIdType prints through
     * PersonalIdType.toString, and a null nested object prints as null.
     */
    @Override
    public String toString() {
        return "Customer{" +
                "customerId='" + customerId + '\'' +
                ", email='" + email + '\'' +
                ", phone1='" + phone1 + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", gender='" + gender + '\'' +
                ", personalId='" + personalId + '\'' +
                ", personalIdType=" + personalIdType +
                ", payId='" + payId + '\'' +
                ", uuid='" + uuid + '\'' +
                ", profilePicture='" + profilePicture + '\'' +
                ", mainImageType='" + mainImageType + '\'' +
                ", mainImageName='" + mainImageName + '\'' +
                ", language=" + language +
                ", appLocale='" + appLocale + '\'' +
                ", appToken='" + appToken + '\'' +
                ", appDeviceId='" + appDeviceId + '\'' +
                '}';
    }
}
