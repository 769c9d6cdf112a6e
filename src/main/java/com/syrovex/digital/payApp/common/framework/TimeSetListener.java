/*
 * Turns the picked hour and minute into an "HH:mm:ss" string in the target field. It then enables
 * the button only when the second field has text and the spinner selection differs, ignoring case,
 * from the default option string; otherwise it disables the button.
 */
package com.syrovex.digital.payApp.common.framework;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.syrovex.digital.payApp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final TimePickerClickListener t;

    TimeSetListener(TimePickerClickListener t) {
        this.t = t;
    }
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute)
    {
        // A fresh Calendar is used, so its date part is today's, but only the time appears in the
        // output.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        // Seconds are set to zero together with hour and minute. For example,
        // 14:05 picked at 09:30:42 gives "14:05:00".
        String dateFormatted = new SimpleDateFormat("HH:mm:ss").format(cal.getTime());
        t.target.setText(dateFormatted);

        if(t.secondText.getText().toString().length()>0  && !t.spinner.getSelectedItem().toString().equalsIgnoreCase(t.context.getString(R.string.bill_reminder_option_dialog_default))){
            ButtonStyles.styleLoginButtonEnabled(t.button,t.context);
        }else{
            ButtonStyles.styleButtonDisabled(t.button,t.context);
        }

    }
}
