/*
 * Caps a field at maxLength characters by rejecting oversized edits in filter. It keeps the last
 * text from afterTextChanged, so isValid and isComplete both mean an exact length match.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption.creditCard;

import android.text.Editable;
import android.text.Spanned;

class LengthValidator implements CardInputValidator {

    public int maxLength;
    private String text;

    public LengthValidator(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        text = s.toString();
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Example with maxLength 3: dest "12" plus inserted "34" gives 2 - 0 + 2 = 4, so the edit
        // is dropped; deletions (end 0) always pass.
        if(end > 0 && dest.length() - (dend - dstart) + end > maxLength) {
            return "";
        }

        // Null accepts the source unchanged.
        return null;
    }

    @Override
    public boolean isValid() {
        // text stays null until the first afterTextChanged, so a fresh field is invalid.
        return text != null && text.length() == maxLength;
    }

    @Override
    public boolean isComplete() {
        return isValid();
    }
}
