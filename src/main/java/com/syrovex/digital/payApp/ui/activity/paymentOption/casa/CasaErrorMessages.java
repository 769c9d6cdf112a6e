/*
 * Turns an identity SDK error code into the text shown to the user. For some codes it also removes
 * the default identity on the passed CertManager before returning. Every branch puts the code in
 * the message. Code 201 is the only one with its own wording; all others return the same generic
 * sentence.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption.casa;

import identity.cert.CertManager;

public class CasaErrorMessages {

    /**
     * Branches are tested top to bottom by equality and the first match returns, so each code is
     * handled once. The result is never null, and any int, including zero or a negative value,
     * gets a message.
     */
    public static String getErrorMessage(int code, CertManager casaSDK) {

        // Codes 102 to 107 only return the generic text and leave the identity in place.
        if (code == 102) {

            return "Sorry, an error occurred while processing your request. (Error: " + code + ")";

        } else if (code == 103) {

            return "Sorry, an error occurred while processing your request. (Error: " + code + ")";

        } else if (code == 104) {

            return "Sorry, an error occurred while processing your request. (Error: " + code + ")";

        } else if (code == 105) {

            return "Sorry, an error occurred while processing your request. (Error: " + code + ")";

        } else if (code == 106) {

            return "Sorry, an error occurred while processing your request. (Error: " + code + ")";

        } else if (code == 107) {

            return "Sorry, an error occurred while processing your request. (Error: " + code + ")";

        } else if (code == 200) {

            // Codes 200, 201, 300, 301, 302, 303 and 305 also call removeDefaultIdentity() on the
            // passed object when it is not null. A null object skips the call and still returns the
            // text.
            if (casaSDK != null) {
                casaSDK.removeDefaultIdentity();
            }
            return "Sorry, an error occurred while processing your request. (Error: " + code + ")";

        } else if (code == 201) {

            if (casaSDK != null) {
                casaSDK.removeDefaultIdentity();
            }
            // 201 differs from 200 only in its text, which points the user to the issuing bank;
            // both clear the identity.
            return "Sorry! There seems to be an issue in adding your bank account to Solo, Please contact your issuing bank (Error: " + code + ")";

        } else if (code == 203) {

            // 203 returns the generic text without touching the identity, unlike 200 and 201.
            return "Sorry, an error occurred while processing your request. (Error: " + code + ")";

        } else if (code == 300) {

            if (casaSDK != null) {
                casaSDK.removeDefaultIdentity();
            }

            return "Sorry, an error occurred while processing your request. (Error: " + code + ")";

        } else if (code == 301) {

            if (casaSDK != null) {
                casaSDK.removeDefaultIdentity();
            }

            return "Sorry, an error occurred while processing your request. (Error: " + code + ")";

        } else if (code == 302) {

            if (casaSDK != null) {
                casaSDK.removeDefaultIdentity();
            }

            return "Sorry, an error occurred while processing your request. (Error: " + code + ")";

        } else if (code == 303) {

            if (casaSDK != null) {
                casaSDK.removeDefaultIdentity();
            }

            return "Sorry, an error occurred while processing your request. (Error: " + code + ")";

        } else if (code == 305) {

            if (casaSDK != null) {
                casaSDK.removeDefaultIdentity();
            }

            return "Sorry, an error occurred while processing your request. (Error: " + code + ")";

        } else if (code == 2102) {

            // The 2100 to 2106 band is tested out of numeric order and has no branch for 2105,
            // which therefore reaches the final return. Every branch here and the final return
            // yield the same generic text, so the order does not change the result.
            return "Sorry, an error occurred while processing your request. (Error: " + code + ")";

        } else if (code == 2103) {

            return "Sorry, an error occurred while processing your request. (Error: " + code + ")";

        } else if (code == 2100) {

            return "Sorry, an error occurred while processing your request. (Error: " + code + ")";

        } else if (code == 2101) {

            return "Sorry, an error occurred while processing your request. (Error: " + code + ")";

        } else if (code == 2106) {

            return "Sorry, an error occurred while processing your request. (Error: " + code + ")";

        } else if (code == 2104) {

            return "Sorry, an error occurred while processing your request. (Error: " + code + ")";

        }
        // Unlisted codes such as 204 or 304 end here with the generic text and no
        // removeDefaultIdentity() call.
        return "Sorry, an error occurred while processing your request. (Error: " + code + ")";
    }
}
