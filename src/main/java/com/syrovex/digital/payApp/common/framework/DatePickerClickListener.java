/*
 * Opens a date picker on click and hands the result to a DateSetListener built around this object,
 * which reads back its format, target field, second field, spinner, button and context. The dialog
 * is built on today's date and moved to the stored year, month and day after show. Past days are
 * blocked by a minimum date set to the current moment.
 */
package com.syrovex.digital.payApp.common.framework;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener
{
    final EditText target;
    final EditText secondText;
    final SimpleDateFormat dateFormat;
    final Context context;
    final Spinner spinner;
    final Button button;
    final int day;
    final int month;
    final int year;

    DatePickerClickListener(Context context,SimpleDateFormat dateFormat, EditText target, EditText secondText, Spinner spinner, Button button, int year,int month, int day)
    {
        this.context = context;
        this.dateFormat = dateFormat;
        this.target = target;
        this.secondText = secondText;
        this.spinner = spinner;
        this.button = button;
        this.year = year;
        this.month = month;
        this.day = day;

    }
    @Override
    public void onClick(View view)
    {
        Calendar cal = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DateSetListener(this), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
        // month follows Calendar's zero-based numbering, so 0 is January.
        datePickerDialog.updateDate(year, month, day);
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
    }
}
