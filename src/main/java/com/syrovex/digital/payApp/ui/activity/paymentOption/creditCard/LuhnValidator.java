/*
 * Checks a card number with the Luhn checksum after dropping every non-digit character.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption.creditCard;

public class LuhnValidator {

    private static String extractDigits(String numberStr) {
        StringBuffer sb = new StringBuffer();

        for (int i=0; i < numberStr.length(); i++) {

            char ch = numberStr.charAt(i);
            if (Character.isDigit(ch)) {
                sb.append(ch);
            }

        }

        return sb.toString();
    }

    public static boolean isValidLuhn(String cardNr) {

        String digits = extractDigits(cardNr);

        int len = digits.length();

        // odd flips before the first digit, so the rightmost digit is not doubled and every second
        // digit leftwards is.
        boolean odd = true;
        int sum = 0;

        for (int index = len - 1; index >= 0; index--) {
            odd = !odd;

            int digit = Integer.parseInt(digits.substring(index, index + 1));
            if (odd) {
                digit *= 2;
                if (digit > 9) {
                    // Subtracting 9 equals summing the product's digits: 8 doubles to 16, giving
                    // 7.
                    digit -= 9;
                }
            }
            sum += digit;
        }

        // Input with no digits sums to 0 and so passes.
        return (sum % 10) == 0;

    }

}
