/*
 * Holds one implicitly public static final array of twelve field names. Implementing classes such
 * as DateFormatter can read it without qualification.
 */
package com.syrovex.digital.payApp.util;

public interface SensitiveParams {

    String[] sensitiveFieldNames = {"password", "pin", "confirmPassword", "newPassword",
            "payeeAccountNo", "fromAccountNo", "toAccountNo", "accountNumber", "customerCreditCardNo",
            "cardNo", "newPin", "confirmPin"};

}
