/*
 * Adds, edits or deletes one career entry in a user's profile. onActivityCreated reads the user
 * and an optional career id, taking the host activity's intent extras before the fragment
 * arguments. It then finds the matching entry, wires the date pickers and fills the form. Saving
 * and deleting both first rewrite the in-memory user's career list, post a ProfileUpdatedEvent and
 * close the screen through goBack, then send the change to the server on a background task and
 * report the result with a toast. startDate, endDate and updatingStartDate are shared by the
 * picker listeners, validation and both upload paths.
 */
package com.elrelio.android.ui.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.core.bean.CareerBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.ui.fragment.DatePickerFragment;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.Calendar;

public class ProfileEditCareerFragment extends BaseSaveMenuItemFragment {

    // ================ UI ===================

    private TextView titleTextView;
    private Button fromButton;
    private Button toButton;
    private Button deleteButton;
    private CheckBox stillInPositionCheckBox;
    private EditText companyEditText;
    private EditText positionEditText;
    private EditText descriptionEditText;

    // ================ DATA ===================

    private UserBean userBean;
    /**
     * Null means a new entry is being created. It is set only when the career id matches an entry
     * in the user's list, and only then is the delete button shown and wired.
     */
    private CareerBean careerBean;

    /**
     * Null until the user picks a date or fillForm loads one. The picker listener always sets the
     * day to 1, so only year and month matter when dates are compared. endDate may stay null while
     * the still-in-position box is checked.
     */
    private Calendar startDate = null;
    private Calendar endDate = null;

    /**
     * Records which button the currently open picker writes to. As a Boolean it stays null until a
     * picker is first opened, and onSaveInstanceState skips it in that case.
     */
    private Boolean updatingStartDate;

    /**
     * Create a new instance of ProfileEditCareerFragment with user & career
     */
    public static ProfileEditCareerFragment newInstance(UserBean user, String careerId) {

        final ProfileEditCareerFragment profileEditCareerFragment = new ProfileEditCareerFragment();

        // These keys match the ones read in onActivityCreated, where intent extras with the same
        // names take precedence over these arguments.
        final Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", user);
        args.putString("extra_career_id", careerId);
        profileEditCareerFragment.setArguments(args);

        return profileEditCareerFragment;
    }

    // ======== CLASS METHODS ==========

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating without a parent drops the root's layout params from the XML, so MATCH_PARENT
        // in both directions is set explicitly on the next line.
        View root = inflater.inflate(R.layout.fragment_profile_edit_career, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Get UI Members
        titleTextView = (TextView) root.findViewById(R.id.listTitle_textView);
        fromButton = (Button) root.findViewById(R.id.from_button);
        toButton = (Button) root.findViewById(R.id.to_button);
        deleteButton = (Button) root.findViewById(R.id.delete_button);
        stillInPositionCheckBox = (CheckBox) root.findViewById(R.id.still_in_position_checkBox);

        companyEditText = (EditText) root.findViewById(R.id.company_editText);
        positionEditText = (EditText) root.findViewById(R.id.position_editText);
        descriptionEditText = (EditText) root.findViewById(R.id.description_editText);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Get data
        final Intent intent = getActivity().getIntent();

        // The activity's intent is checked first, and the fragment arguments are used only when
        // the extra is absent. The career id below follows the same order.
        userBean = intent.getParcelableExtra("extra_user_bean");
        if (userBean == null) {
            userBean = getArguments().getParcelable("extra_user_bean");
        }

        String careerId = intent.getStringExtra("extra_career_id");
        if (careerId == null) {
            careerId = getArguments().getString("extra_career_id");
        }

        // Check if it is modify situation
        if (careerId != null) {
            titleTextView.setText(context.getString(R.string.profile_edit_modify_professional_experience));
            // Linear search by id; the first match wins. If no entry matches, careerBean stays
            // null, so the delete button stays hidden and saving adds a new entry even though the
            // title reads as a modification.
            for (int i = 0; i < userBean.getCareer().size(); i++) {
                if (careerId.equals(userBean.getCareer().get(i).getCareerId())) {
                    careerBean = userBean.getCareer().get(i);
                    break;
                }
            }
        } else {
            titleTextView.setText(context.getString(R.string.profile_edit_add_professional_experience));
        }

        // Display delete button
        if (careerBean != null) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(context.getString(R.string.message_delete_career_confirm))
                            .setCancelable(false)
                            .setPositiveButton(getString(android.R.string.ok),
                                               new DialogInterface.OnClickListener() {
                                                   @Override
                                                   public void onClick(DialogInterface dialog, int id) {
                                                       // The dialog is dismissed before delete() runs,
                                                       // because delete() closes the screen through goBack.
                                                       dialog.cancel();
                                                       delete();
                                                   }
                                               })
                            .setNegativeButton(context.getString(android.R.string.no),
                                               new DialogInterface.OnClickListener() {
                                                   @Override
                                                   public void onClick(DialogInterface dialog, int id) {
                                                       dialog.cancel();
                                                   }
                                               }).show();
                }
            });
        }

        // Listeners are attached before fillForm, so when fillForm checks the box the
        // checked-change listener runs too. It applies the same disabled "today" state that
        // fillForm then sets directly.
        buildUIdatePickers();
        fillForm();

        // After recreation, the child fragment manager can restore an open DatePickerFragment
        // without its listener, so the listener is attached again here. If the saved state has no
        // flag, getBoolean returns false and the picker is tied to the end-date button.
        if (savedInstanceState != null) {
            updatingStartDate = savedInstanceState.getBoolean("updatingStartDate");
            DatePickerFragment datePickerFragment = (DatePickerFragment) getChildFragmentManager().findFragmentByTag("DatePickerFragment");
            if (datePickerFragment != null)
                datePickerFragment.setOnDateSetListener(getDateListener(updatingStartDate ? fromButton : toButton, updatingStartDate));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written only once a picker has been opened. Otherwise the restore path reads false by
        // default.
        if (updatingStartDate != null)
            outState.putBoolean("updatingStartDate", updatingStartDate);
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_edit_profile));
    }

    private void buildUIdatePickers() {

        stillInPositionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // While checked, the end button is disabled and shows "today". endDate keeps any
                // earlier value, but validation and upload ignore it while the box is checked.
                if (isChecked) {
                    toButton.setEnabled(false);
                    toButton.setText(context.getString(R.string.today));
                    Calendar.getInstance();
                } else {
                    toButton.setText(context.getString(R.string.profile_edit_end_date));
                    toButton.setEnabled(true);
                }
            }
        });

        fromButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDatePicker(true, fromButton);
            }
        });

        toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDatePicker(false, toButton);
            }
        });
    }

    private void initDatePicker(boolean updateStartDate, Button button) {

        // The target is stored before the dialog is shown so that onSaveInstanceState can persist
        // it if the screen is recreated while the picker is open.
        updatingStartDate = updateStartDate;
        Calendar date = updatingStartDate ? startDate : endDate;
        // The current value, which may still be null, is passed as the picker's initial date.
        DatePickerFragment dialog = DatePickerFragment.getInstance(false, date);
        dialog.setOnDateSetListener(getDateListener(button, updateStartDate));
        // This tag must match the lookup in onActivityCreated, or a restored picker would not get
        // its listener back.
        dialog.show(getChildFragmentManager(), "DatePickerFragment");

    }

    private DatePickerDialog.OnDateSetListener getDateListener(final Button button, final boolean updateStartDate) {

        return new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1 for display. For example, picking
                // March 2015 gives monthOfYear 2, so the label uses periodDate(2015, 3) while the
                // Calendar stores set(2015, 2, 1), since Calendar months are zero-based as well.
                button.setText(DateUtils.getInstance().periodDate(year, monthOfYear + 1));

                if (updateStartDate) {
                    // The Calendar is created on first pick. set() then replaces year, month and
                    // day, while the time-of-day fields keep the values from the moment it was
                    // created.
                    if (startDate == null) {
                        startDate = Calendar.getInstance();
                    }
                    startDate.set(year, monthOfYear, 1);
                } else {
                    if (endDate == null) {
                        endDate = Calendar.getInstance();
                    }
                    endDate.set(year, monthOfYear, 1);
                }
            }
        };
    }

    private void fillForm() {

        // Fill Form with existing values
        if (careerBean != null) {
            companyEditText.setText(careerBean.getCompanyName());
            positionEditText.setText(careerBean.getPosition());
            descriptionEditText.setText(careerBean.getDescription());

            startDate = careerBean.getBeginDate();
            fromButton.setText(DateUtils.getInstance().getDisplayMonthYear(careerBean.getBeginDate()));

            // A missing end date on an existing entry is shown as "still in position", with the
            // end button disabled.
            if (careerBean.getEndDate() == null) {
                stillInPositionCheckBox.setChecked(true);
                toButton.setEnabled(false);
                toButton.setText(context.getString(R.string.today));
            } else {
                stillInPositionCheckBox.setChecked(false);
                toButton.setEnabled(true);
                endDate = careerBean.getEndDate();
                toButton.setText(DateUtils.getInstance().getDisplayMonthYear(careerBean.getEndDate()));
            }
        }
    }

    @Override
    public void send() {
        // The local user bean is updated and the screen closed before the request starts, so the
        // profile already shows the change even if the server call later fails; a failure shows
        // an error toast and posts no second ProfileUpdatedEvent.
        goBack(false);

        // Field values are sent as strings, including still_in_position as "true" or "false". "to"
        // is left out entirely while the box is checked.
        AsyncTask<Void, Void, Boolean> pushCareer = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {

                final Bundle bundle = new Bundle();
                bundle.putString("company", companyEditText.getText().toString());
                bundle.putString("description", descriptionEditText.getText().toString());
                bundle.putString("position", positionEditText.getText().toString());
                bundle.putString("still_in_position", String.valueOf(stillInPositionCheckBox.isChecked()));
                bundle.putString("from", DateUtils.getInstance().getMonthYearApi(startDate));
                if (!stillInPositionCheckBox.isChecked()) {
                    bundle.putString("to", DateUtils.getInstance().getMonthYearApi(endDate));
                }
                try {

                    // An edit succeeds on the boolean returned by putCareer. A creation counts as
                    // successful when postCareer returns a non-empty string.
                    if (careerBean != null) {
                        // It's a modification
                        return ContentManager.getInstance(context).putCareer(careerBean.getCareerId(), bundle);
                    } else {
                        // It's a creation
                        return StringUtils.isNotEmpty(ContentManager.getInstance(context).postCareer(bundle));
                    }

                } catch (ApiException e) {
                    VLog.e("ELRELIO", "postCareer()", e);
                } catch (UnauthorizedException e) {
                    e.printStackTrace();
                } catch (NoInternetConnectionException e) {
                    e.printStackTrace();
                }

                // Every caught failure ends here, so onPostExecute sees false and reports it.
                return false;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // On success, a second ProfileUpdatedEvent (with true) follows the one goBack
                // already posted with the locally updated user.
                if (result) {
                    BusProvider.getInstance().post(new ProfileUpdatedEvent(true));
                    Toast.makeText(context, context.getString(R.string.edit_profile_save_change), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                }
            }
        };
        pushCareer.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void delete() {

        // The entry is removed from the local list and the screen closes before the server call.
        // This method is reached only from the delete button, which is wired only when careerBean
        // is non-null.
        goBack(true);

        AsyncTask<Void, Void, Boolean> pushCareer = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {

                try {
                    return ContentManager.getInstance(context).delete(careerBean.getCareerId(), null);
                } catch (ApiException e) {
                    VLog.e("ELRELIO", "postEducation()", e);
                } catch (UnauthorizedException e) {
                    e.printStackTrace();
                } catch (NoInternetConnectionException e) {
                    e.printStackTrace();
                }

                return false;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // Unlike send(), a successful delete posts no further ProfileUpdatedEvent and only
                // shows a toast.
                if (result) {
                    Toast.makeText(context, context.getString(R.string.edit_profile_save_change), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                }
            }
        };
        pushCareer.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public boolean allFieldsIsValid() {
        // Company and position must each be 3 to 100 characters inclusive. For example, a company
        // name "AB" of length 2 fails. A start date is always required, and an end date is
        // required unless the still-in-position box is checked.
        if (companyEditText.getText().toString().length() < 3 || companyEditText.getText().toString().length() > 100
                || positionEditText.getText().toString().length() < 3 || positionEditText.getText().toString().length() > 100
                || startDate == null || (endDate == null && !stillInPositionCheckBox.isChecked())) {
            Toast.makeText(context, context.getString(R.string.message_field_empty), Toast.LENGTH_SHORT).show();
            return false;
        } else if (startDate.after(stillInPositionCheckBox.isChecked() ? Calendar.getInstance() : endDate)) {
            Toast.makeText(context, context.getString(R.string.error_start_end_date), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    private void goBack(boolean isDelete) {

        // A new CareerBean is built from the current form rather than editing the existing object.
        // Both dates are converted with the same API month-year format used in the upload.
        CareerBean tmpCareerBean = new CareerBean();

        tmpCareerBean.setCompanyName(companyEditText.getText().toString());
        tmpCareerBean.setDescription(descriptionEditText.getText().toString());
        tmpCareerBean.setPosition(positionEditText.getText().toString());
        tmpCareerBean.setStillInPosition(stillInPositionCheckBox.isChecked());
        tmpCareerBean.setBeginDate(DateUtils.getInstance().getMonthYearApi(startDate));
        if (!stillInPositionCheckBox.isChecked()) {
            tmpCareerBean.setEndDate(DateUtils.getInstance().getMonthYearApi(endDate));
        } else {
            // An empty string, rather than a null, marks an open-ended entry in the local copy.
            tmpCareerBean.setEndDate("");
        }

        // New entries are appended without a career id, because none exists until the server
        // creates one.
        if (careerBean == null) {
            // It's a creation

            userBean.getCareer().add(tmpCareerBean);

        } else {
            // It's a modification
            tmpCareerBean.setCareerId(careerBean.getCareerId());
            // The original object is removed and the edited copy, which keeps the same id, is
            // appended at the end. An edited entry therefore moves to the end of the list. When
            // deleting, nothing is added back.
            userBean.getCareer().remove(careerBean);
            if (!isDelete) {
                userBean.getCareer().add(tmpCareerBean);
            }
        }

        // Listeners get the updated user before the screen closes.
        BusProvider.getInstance().post(new ProfileUpdatedEvent(userBean, false));

        // Close Popup
        if (Utils.isTablet(context)) {
            BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
        } else {
            getActivity().finish();
        }
    }


    @Override
    protected String getAnalyticsContext() {
        return null;
    }
}
