/*
 * Formats an EditText amount with comma grouping and caps its integer part at eight digits.
 * afterTextChanged detaches itself, applies the same leading-zero rules as CurrencyInputWatcher
 * and regroups the comma-free text with formatDecimal. It then checks the digit count of the text
 * as it was before formatting and restores previousText when the limit is exceeded. A second
 * detached pass trims the fraction to two digits.
 */
package com.syrovex.digital.payApp.common.framework;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.StringTokenizer;

public class DecimalInputWatcher implements TextWatcher {


    private EditText editText;
    private static String TAG = "CurrencyTextWatcher: ";
    /**
     * Holds the last accepted text and starts empty. It is saved after each accepted edit and
     * written back when an edit goes over eight digits.
     */
    private String previousText = "";

    public DecimalInputWatcher(EditText editText) {

        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        try {
            // Detaching first stops the setText calls below from re-entering this method.
            editText.removeTextChangedListener(this);
            String str = editText.getText().toString();
            if (!str.equals("")) {
                // Each prefix check tests the text as it was before any of them ran, so "05" and
                // "0.001" clear the field and ".5" becomes "0.".
                if(str.startsWith(".")){
                    editText.setText("0.");
                }
                if(str.startsWith("0") && !str.startsWith("0.")){
                    editText.setText("");
                }
                if(str.startsWith("0.00")){
                    editText.setText("");
                }

                // Commas are stripped so grouping is rebuilt from scratch: "1,2345" becomes
                // "12345" and then "12,345".
                String plainStr = editText.getText().toString().replaceAll(",", "");
                Logger.log("I", TAG + "str: " + plainStr);
                String decimalFormattedStr = formatDecimal(plainStr);
                Logger.log("I", TAG + "decimalFormattedStr: " + decimalFormattedStr);
                editText.setText(decimalFormattedStr);
                editText.setSelection(editText.getText().toString().length());
                if (str.contains(".")) {
                    // an integer part of more than eight digits restores the previous text
                    String firstPart = str.split("\\.")[0];
                    firstPart = firstPart.replace(",", "");
                    if (8 < firstPart.length()) {
                        editText.setText(previousText);
                        editText.setSelection(editText.getText().toString().length());
                    } else if (10 == firstPart.length()) {
                        editText.setText(previousText);
                        editText.setSelection(editText.getText().toString().length());
                    } else {
                        previousText = editText.getText().toString();
                        editText.setText(decimalFormattedStr);
                        editText.setSelection(editText.getText().toString().length());
                    }
                } else {
                    // Without a point, more than eight digits reverts to the previous text with
                    // ".00" appended when it has no point.
                    int removeComma = str.replace(",", "").length();
                    // If nothing has been accepted yet, previousText is empty and the revert
                    // leaves ".00". Once "12,345,678" has been accepted, a ninth digit yields
                    // "12,345,678.00".
                    if (8 < removeComma) {
                        editText.setText(previousText.contains(".") ? previousText : previousText + ".00");
                        editText.setSelection(editText.getText().toString().length());
                    }

                    previousText = editText.getText().toString();
                }
            }
            editText.addTextChangedListener(this);
        } catch (Exception e) {
            // An empty field left by the prefix checks makes formatDecimal throw at charAt;
            // re-adding the watcher here keeps it attached.
            e.printStackTrace();
            editText.addTextChangedListener(this);
        }




        editText.removeTextChangedListener(this);
        String s=editText.getText().toString();
        // The same two-digit fraction cut applies: in "1,234.567" the point is at index 5 and 8 <=
        // 8, giving "1,234.56".
        if(s.contains(".")&&s.charAt(s.length()-1)!='.'){
            //show only two decimal points
            if(s.indexOf(".")+3<=s.length()-1) {
                String formatted = s.substring(0, s.indexOf(".")+3);
                Logger.log("I", TAG + "formatted: " + formatted);
                editText.setText(formatted);
                editText.setSelection(formatted.length());
            }

        }
        editText.addTextChangedListener(this);
    }


    private static String formatDecimal(String str) {
        Logger.log("I", TAG + "FormattedString: " + str);
        String decimalPart = "";
        StringTokenizer stringTokenizer = new StringTokenizer(str, ".");
        int total = stringTokenizer.countTokens();
        // More than one token splits the text into integer and fraction; tokens after the second
        // are dropped.
        if (total > 1) {
            str = stringTokenizer.nextToken();
            decimalPart = stringTokenizer.nextToken();
        }

        int count = 0;
        int i = str.length() - 1;
        int lastIndex = str.length() - 1;
        String temp = "";
        if (str.charAt(lastIndex) == '.') {
            i = lastIndex - 1;
            temp = ".";
        }

        // Walking right to left, a comma goes in before every fourth digit, so "1234567" gives
        // "1,234,567".
        for (; i >= 0; i--) {
            if (count == 3) {
                temp = "," + temp;
                count = 0;
            }
            char digit = str.charAt(i);
            temp = digit + temp;
            count++;
        }

        if (decimalPart.length() > 0)
            return temp + "." + decimalPart;
        else
            return temp;
    }
}
