// Stand-in for the month-year date picker library's com.elrelio.library.mydatepicker
// MonthYearDatePickerDialog (the library is not in the sources and no registry serves it).
package com.elrelio.library.mydatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A dialog that picks a month and a year, with no day. It opens on the month (1 to 12) and year
 * it is given; confirming hands the shown month and year to the listener, cancelling hands
 * nothing. Years run from 1900 to the current one.
 */
public class MonthYearDatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface OnDateSetListener {
        /**
         * @param monthOfYear 1 for January to 12 for December
         */
        void onDateSet(int year, int monthOfYear);
    }

    private static final int MIN_YEAR = 1900;

    private final OnDateSetListener listener;
    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;

    public MonthYearDatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear) {
        super(context);
        this.listener = listener;

        int maxYear = Math.max(Calendar.getInstance().get(Calendar.YEAR), year);

        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(Math.min(12, Math.max(1, monthOfYear)));

        yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setValue(Math.min(maxYear, Math.max(MIN_YEAR, year)));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(monthPicker);
        layout.addView(yearPicker);
        setView(layout);

        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (OnClickListener) null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && listener != null) {
            listener.onDateSet(yearPicker.getValue(), monthPicker.getValue());
        }
    }
}
