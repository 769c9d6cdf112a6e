/*
 * Tracks a card expiry typed as a month, a slash and a year, at most five characters. filter
 * reshapes each edit before it lands. It pads a leading 2-9 with 0, adds the slash at offset 2 and
 * rejects bad months or over-long text. The watcher zeroes month and year before each change and
 * re-fills them from ExpiryDateParser afterwards. isValid then compares those fields against
 * today's date.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption.creditCard;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.Date;

class ExpiryDateValidator implements CardInputValidator {

    public int month;
    public int year;

    private boolean filled;

    public ExpiryDateValidator(int month, int year) {
        this.month = month;
        this.year = year;

        // Completeness comes from the raw arguments before normalising, so (5, 27) gives filled
        // true and year 2027, while a zero year becomes 2000 but stays unfilled.
        filled = month > 0 && year > 0;
        if (year < 2000)
            this.year = 2000 + year;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Zeroing first means a failed parse in afterTextChanged leaves month 0, so isValid
        // returns false.
        month = 0;
        year = 0;
        filled = false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        filled = s.length() >= 5;
        Date date = ExpiryDateParser.parse(s.toString());
        if(date == null) {
            return;
        }
        // Date months are zero-based and years count from 1900, so a parsed year of 127 ends up as
        // 2027.
        month = date.getMonth() + 1;
        year = date.getYear();
        if(year < 1900)
            year = 1900 + year;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence sourceText = new SpannableStringBuilder(source);

        // Assume pure single digit entered like '4', becomes '04/'
        if(dstart == 0 && sourceText.length() > 0 && '1' < sourceText.charAt(0) && sourceText.charAt(0) <= '9') {
            ((SpannableStringBuilder) sourceText).insert(0, "0");
            end++;
        }

        // Insert the separator after the month digits
        if(dstart - (dend - dstart) <= 2 && (dstart + end - (dend - dstart)) >= 2) {
            int index = 2 - dstart;
            // A '/' already at that position is kept rather than doubled.
            if(index == end || (0 <= index && index < end && sourceText.charAt(index) != '/')) {
                ((SpannableStringBuilder) sourceText).insert(index, "/");
                end++;
            }
        }

        // The whole prospective field text is built so the month rules below judge the result, not
        // only the typed characters.
        String resultText = new SpannableStringBuilder(dest).replace(dstart, dend, sourceText, start, end).toString();

        // When user type the first month digit
        if(resultText.length() >= 1) {
            if(resultText.charAt(0) < '0' || resultText.charAt(0) > '1' ) {
                return "";
            }
        }

        // When user type the second month digit
            if(resultText.length() >= 2) {
                // A month starting with 1 may only be followed by 0-2, and "00" is refused.
                if(resultText.charAt(0) != '0' && resultText.charAt(1) > '2') {
                    return "";
                }

                if(resultText.charAt(0) == '0' && resultText.charAt(1) == '0') {
                    return "";
                }
            }

        if(resultText.length() > 5) {
            return "";
        }

        // Returning the possibly padded source makes the inserted '0' and '/' part of the edit.
        return sourceText;
    }

    @Override
    public boolean isValid() {

        if(month < 1 || month > 12) {
            return false;
        }

        Date today = new Date();
        // Years more than 15 past the current year are rejected.
        if(year > today.getYear() + 1900 + 15) {
            return false;
        }

        // Example in June of year Y: 05/Y is false, 06/Y is true, any month of Y+1 is true.
        return (year > today.getYear() + 1900) || (year == today.getYear() + 1900 && month >= today.getMonth() + 1);
    }


    @Override
    public boolean isComplete() {
        return filled;
    }
}
