/*
 * Writes the picked date into the target field using the click listener's format. It then enables
 * the button only when the second field has text and the spinner's selection differs, ignoring
 * case, from the default option string; otherwise it styles the button disabled.
 */
package com.syrovex.digital.payApp.common.framework;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.syrovex.digital.payApp.R;

import java.util.Calendar;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final DatePickerClickListener t;

    DateSetListener(DatePickerClickListener t) {
        this.t = t;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day_of_month)
    {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day_of_month);
        String replacedAmount = t.dateFormat.format(cal.getTime());
        t.target.setText(replacedAmount);
        if(t.secondText.getText().toString().length()>0 && !t.spinner.getSelectedItem().toString().equalsIgnoreCase(t.context.getString(R.string.bill_reminder_option_dialog_default))){
            ButtonStyles.styleLoginButtonEnabled(t.button,t.context);
        }else{
            ButtonStyles.styleButtonDisabled(t.button,t.context);
        }
    }
}
