package com.elrelio.phoenix.android.profile;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.elrelio.phoenix.android.AppRun;

import org.robolectric.shadows.ShadowDialog;

/** Answers the dialogs that the profile's edit screens show over their window. */
final class Dialogs {

    private Dialogs() {
    }

    /** Picks this date in the date picker that is shown. */
    static void pickDate(AppRun run, int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.settle();
    }

    /** Confirms the alert that is shown (its positive button). */
    static void confirm(AppRun run) {
        answer(run, DialogInterface.BUTTON_POSITIVE);
    }

    /** Clicks this button of the alert that is shown. */
    static void answer(AppRun run, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) dialog).getButton(button).performClick();
        run.settle();
    }
}
