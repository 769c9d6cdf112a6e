/*
 * Opens a 24-hour time picker on click, starting from the hour and minute of the calendar given at
 * construction. It passes itself to a TimeSetListener, which reads back its target, second field,
 * spinner, button and context. TimeSetListener does not write the picked time into this calendar.
 */
package com.syrovex.digital.payApp.common.framework;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Calendar;

class TimePickerClickListener implements View.OnClickListener {
    final EditText target;
    final EditText secondText;
    final Calendar calendar;
    final Context context;
    final Spinner spinner;
    final Button button;


    TimePickerClickListener(Calendar calendar, Context context, EditText target, EditText secondText, Spinner spinner, Button button)
    {
        this.calendar = calendar;
        this.context = context;
        this.target = target;
        this.secondText = secondText;
        this.spinner = spinner;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimeSetListener(this),hours , minutes, true);
        timePickerDialog.show();
    }
}
