package com.syrovex.digital.payApp.ui.activity.paymentOption.creditCard;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads a card expiry typed as "MM/yy".
 */
public class ExpiryDateParser {

    /**
     * Returns the date, or null when the text is not a full, valid "MM/yy".
     */
    public static Date parse(String text) {
        if (text == null || text.length() != 5) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("MM/yy", Locale.ENGLISH);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (Exception ex) {
            return null;
        }
    }
}
