/*
 * Reformats an EditText's amount text after each edit. afterTextChanged detaches itself, applies
 * the leading-zero and leading-point rules, strips commas and runs formatCurrency. A second
 * detached pass then cuts the fraction to two digits. The loop in formatCurrency prepends an empty
 * string every three digits, so the integer digits come back unchanged, and "1,234" ends as
 * "1234".
 */
package com.syrovex.digital.payApp.common.framework;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.StringTokenizer;

public class CurrencyInputWatcher implements TextWatcher {


    private EditText editText;
    private static String TAG = "CurrencyTextWatcher: ";

    public CurrencyInputWatcher(EditText editText){

        this.editText=editText;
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
            // Removing the watcher first keeps each setText below from re-entering
            // afterTextChanged.
            editText.removeTextChangedListener(this);
            String str = editText.getText().toString();
            if (!str.equals("")) {


                // All three prefix checks test the text read before any of them ran, so ".5"
                // becomes "0." and both "05" and "0.004" become empty.
                if(str.startsWith(".")){
                    editText.setText("0.");
                }
                if(str.startsWith("0") && !str.startsWith("0.")){
                    editText.setText("");
                }
                if(str.startsWith("0.00")){
                    editText.setText("");
                }



                str = editText.getText().toString().replaceAll(",", "");
                Logger.log("I",TAG+"str: "+str);
                String decimalFormattedStr = formatCurrency(str);
                Logger.log("I",TAG+"decimalFormattedStr: "+str);
                editText.setText(decimalFormattedStr);
                editText.setSelection(editText.getText().toString().length());
            }
            editText.addTextChangedListener(this);
        } catch (Exception e) {
            // Any failure lands here, such as formatCurrency reaching charAt on the empty text
            // left by the checks above; re-adding the watcher keeps it attached.
            e.printStackTrace();
            editText.addTextChangedListener(this);
        }

        editText.removeTextChangedListener(this);
        String s=editText.getText().toString();
        // Trims to two fraction digits only when there are three or more: in "12.345" the point is
        // at index 2 and 5 <= 5, giving "12.34".
        if(s.contains(".")&&s.charAt(s.length()-1)!='.'){
            //show only two decimal points
            if(s.indexOf(".")+3<=s.length()-1) {
                String formatted = s.substring(0, s.indexOf(".") + 3);
                Logger.log("I", TAG + "formatted: " + formatted);
                editText.setText(formatted);
                editText.setSelection(formatted.length());
            }

        }
        editText.addTextChangedListener(this);

    }
    private static String formatCurrency(String str)
    {
        Logger.log("I",TAG+"FormattedString: "+str);
        String decimalPart="";
        // Only the first two point-separated tokens are kept, so "1.2.3" becomes "1.2". A lone
        // trailing point gives one token and is handled by the check below.
        StringTokenizer stringTokenizer=new StringTokenizer(str,".");
        int total=stringTokenizer.countTokens();
        if(total>1){
            str=stringTokenizer.nextToken();
            decimalPart=stringTokenizer.nextToken();

        }

        int count=0;
        int i=str.length() - 1;
        int lastIndex=str.length() - 1;
        String temp="";
        if(str.charAt(lastIndex)=='.'){
            i=lastIndex-1;
            temp=".";
        }

        for (;i >= 0; i--)
        {
            if (count == 3)
            {
                temp = "" +temp;
                count = 0;

            }
            char digit=str.charAt(i);
            temp =digit+temp ;
            count++;
        }

        if(decimalPart.length()>0)
            return temp + "."+decimalPart;
        else
            return temp;
    }
}
