/*
 * Support form with a subject and a body. The Send menu item checks that both fields have at least
 * 3 characters, closes the screen, then posts the report on a background AsyncTask and shows a
 * toast with the result. The request carries the user's token, mail and name from SettingsManager
 * plus device and app details from SessionManager and resources. context is set only in
 * onActivityCreated and is then used by onResume, the options menu and the task.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.elrelio.shared.R;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.SessionManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.Utils;

public class ReportFragment extends Fragment {

    public static final int MAX_COUNT_CHAR = 140;

    private EditText bodyEditText;

    private EditText subjectEditText;

    /**
     * The hosting activity, captured in onActivityCreated; null before that callback.
     */
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Needed so onCreateOptionsMenu is called and the Send item appears.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so XML layout params are not applied; explicit MATCH_PARENT
        // params are set next instead.
        View root = inflater.inflate(R.layout.fragment_report, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        subjectEditText = (EditText) root.findViewById(R.id.subject_editText);
        bodyEditText = (EditText) root.findViewById(R.id.body_editText);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        // Opens the form with the cursor in the body field.
        bodyEditText.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_member_support));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The status_post menu, which holds menu_send, is added only when ActionBarManager is not
        // hiding action items.
        if (!ActionBarManager.getInstance(context).isHideActionItem()) {
            inflater.inflate(R.menu.status_post, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_send) {
            if (allFieldsIsValid()) {
                sendMessage();
            } else {
                Toast.makeText(getActivity(), getString(R.string.message_field_empty), Toast.LENGTH_SHORT).show();
            }
        }
        // Always passes the item on to super and returns its result, including after a send.
        return super.onOptionsItemSelected(item);
    }

    public void sendMessage() {

        // Closes the screen first. The request then runs and reads the field text in
        // doInBackground through the EditText references the fields still hold.
        close();

        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                // Stays false if any listed exception is thrown, so the failure toast appears
                // instead of the success one.
                Boolean success = false;

                // Request parameters: token, subject, body, sender mail, full name, device info,
                // app version, and app name and platform taken from string resources.
                Bundle postParams = new Bundle();
                postParams.putString("tokenID", SettingsManager.getInstance(context).getMeTokenId());
                postParams.putString("subject", subjectEditText.getText().toString());
                postParams.putString("message", bodyEditText.getText().toString());
                postParams.putString("sender", SettingsManager.getInstance(context).getMeMail());
                // First and last name are joined by one space; "Ann" and "Lee" give "Ann Lee".
                postParams.putString("fullname", SettingsManager.getInstance(context).getMeFirstName() + " " + SettingsManager.getInstance(context).getMeLastName());
                postParams.putString("extra", SessionManager.getInstance(context).getDeviceInfo());
                postParams.putString("appVersion", SessionManager.getInstance(context).getAppVersionName());
                postParams.putString("appName", context.getResources().getString(R.string.version_manager_app_name));
                postParams.putString("platform", context.getResources().getString(R.string.version_manager_plateform));

                try {
                    // postReport's boolean becomes the result; ApiException, UnauthorizedException
                    // and NoInternetConnectionException are only printed, leaving success false.
                    success = ContentManager.getInstance(getActivity()).postReport(postParams);
                } catch (ApiException e) {
                    e.printStackTrace();
                } catch (UnauthorizedException e) {
                    e.printStackTrace();
                } catch (NoInternetConnectionException e) {
                    e.printStackTrace();
                }

                return success;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // Runs on the main thread, choosing the success or error toast from the background
                // result.
                if (result) {
                    Toast.makeText(context, context.getString(R.string.message_sent_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                }

            }
        };

        // From Honeycomb on, AsyncTask.execute runs tasks one at a time, so the thread pool
        // executor is asked for explicitly; older versions already run execute() in parallel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    private void close() {
        // On tablets the form is closed by posting CloseBasePopinDialogFragmentEvent on the bus;
        // on phones the activity is finished.
        if (Utils.isTablet(context)) {
            BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
        } else {
            getActivity().finish();
        }
    }

    public boolean allFieldsIsValid() {
        // Both fields need at least 3 characters, and spaces count. A body of "Hi" fails, while
        // "Hey" passes.
        return bodyEditText.getText().toString().length() >= 3 && subjectEditText.getText().toString().length() >= 3;
    }
}
