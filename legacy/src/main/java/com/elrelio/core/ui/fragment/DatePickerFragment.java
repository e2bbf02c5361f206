/*
 * Shows the platform date picker and forwards the chosen date to a listener set by the host.
 * getInstance puts the options in the fragment arguments so they survive recreation.
 * onCreateDialog reads them back to set the initial date and, when asked, to hide the day column.
 * The year, month and day are forwarded unchanged, and the month is zero-based as in Calendar.
 */
package com.elrelio.core.ui.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import java.util.Calendar;

/**
 * A date picker dialog that opens on the given date (today when none). With monthAndYearOnly the
 * day field is hidden. The listener is not kept across recreation: the host sets it again on the
 * fragment that it finds by tag.
 */
public class DatePickerFragment extends DialogFragment {

    private static final String ARG_MONTH_AND_YEAR_ONLY = "arg_month_and_year_only";
    private static final String ARG_DATE = "arg_date";

    /**
     * This field is not in the arguments, so it is null after recreation until the host sets it
     * again. A date picked before then is dropped.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener;

    public static DatePickerFragment getInstance(boolean monthAndYearOnly, Calendar date) {
        final DatePickerFragment fragment = new DatePickerFragment();
        final Bundle args = new Bundle();
        args.putBoolean(ARG_MONTH_AND_YEAR_ONLY, monthAndYearOnly);
        // A null date leaves the key absent, and onCreateDialog then falls back to the current
        // date.
        if (date != null) {
            args.putSerializable(ARG_DATE, date);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar date = getArguments() != null ? (Calendar) getArguments().getSerializable(ARG_DATE) : null;
        if (date == null) {
            date = Calendar.getInstance();
        }
        // A wrapper reads the field at click time, so a listener set after the dialog is built
        // still receives the date.
        final DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                if (onDateSetListener != null) {
                    onDateSetListener.onDateSet(view, year, month, dayOfMonth);
                }
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

        if (getArguments() != null && getArguments().getBoolean(ARG_MONTH_AND_YEAR_ONLY)) {
            // Looks up the platform's internal "day" view id. When that id or the view is not
            // found, the day column simply stays visible.
            final int dayId = getResources().getIdentifier("day", "id", "android");
            if (dayId != 0) {
                final View day = dialog.getDatePicker().findViewById(dayId);
                if (day != null) {
                    day.setVisibility(View.GONE);
                }
            }
        }
        return dialog;
    }
}
