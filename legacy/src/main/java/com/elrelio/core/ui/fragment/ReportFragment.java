/*
 * Contact-support form: a subject, which can be prefilled from the arguments, and a message body,
 * sent from the action-bar send item. A send first checks that both fields are at least 3
 * characters long. It then closes the screen and posts the report in the background, along with
 * the member's token, mail and name and the device and app details. The outcome is shown as a
 * toast using the activity context captured earlier. That context is set in onActivityCreated,
 * which onResume, the menu and close() all rely on.
 */
package com.elrelio.core.ui.fragment;

import android.content.Context;
import android.os.AsyncTask;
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

import com.elrelio.core.R;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SessionManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.Utils;

public class ReportFragment extends Fragment {

    /**
     * Argument key whose string, when present, prefills the subject.
     */
    public final static String OBJECT_VALUE = "object_value";

    private EditText bodyEditText, subjectEditText;
    private Context context;

    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the layout's own root params are ignored, and match-parent
        // params are set just below instead.
        View root = inflater.inflate(R.layout.fragment_report, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        subjectEditText = (EditText) root.findViewById(R.id.subject_editText);

        // Only the subject can be prefilled, and any text already there is replaced.
        if ( getArguments() != null && getArguments().containsKey(OBJECT_VALUE) )
             subjectEditText.setText(getArguments().getString(OBJECT_VALUE));

        bodyEditText = (EditText) root.findViewById(R.id.body_editText);


        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // Focus goes to the body, because the subject is often already filled in from the
        // arguments.
        bodyEditText.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is reset on every resume, because other screens share the same action bar.
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_member_support));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // When the manager hides action items, the send item is not added, and the menu then
        // offers no way to send.
        if (!ActionBarManager.getInstance(context).isHideActionItem())
            inflater.inflate(R.menu.status_post, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_send) {
            if (allFieldsAreValid())
                sendMessage();
            else
                Toast.makeText(getActivity(), getString(R.string.message_field_empty), Toast.LENGTH_SHORT).show();

        }

        // The super result is returned even after handling menu_send, so the activity's own
        // handling is not skipped.
        return super.onOptionsItemSelected(item);
    }


    public void sendMessage() {
        // The screen closes before the request starts. The background task still reads the text
        // from the two fields and reports the result as a toast afterwards.
        close();
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                Boolean isCompleted = false;
                Bundle params = new Bundle();

                // The sender's identity and contact come from the stored settings, not from the
                // form.
                params.putString("tokenID", SettingsManager.getInstance(context).getMeTokenId());
                params.putString("subject", subjectEditText.getText().toString());
                params.putString("message", bodyEditText.getText().toString());
                params.putString("sender", SettingsManager.getInstance(context).getMeMail());
                // Joined with a single space; an empty first name gives a leading space.
                params.putString("fullname", SettingsManager.getInstance(context).getMeFirstName()+" "+SettingsManager.getInstance(context).getMeLastName());
                params.putString("extra", SessionManager.getInstance(context).getDeviceInfo());
                params.putString("appVersion", SessionManager.getInstance(context).getAppVersionName());
                params.putString("appName", context.getResources().getString(R.string.version_manager_app_name));
                params.putString("platform", context.getResources().getString(R.string.version_manager_plateform));


                try {
                    // Stays false when any of the three caught exceptions is thrown. The stack
                    // trace is printed and the user sees the server-error toast.
                    isCompleted = ContentManager.getInstance(getActivity()).postReport(params);
                } catch (ApiException e) {
                    e.printStackTrace();
                } catch (UnauthorizedException e) {
                    e.printStackTrace();
                } catch (NoInternetConnectionException e) {
                    e.printStackTrace();
                }

                return isCompleted;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (result) {
                    Toast.makeText(context, context.getString(R.string.message_sent_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                }

            }

        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void close() {
        Utils.hideKeyboard(bodyEditText, context);

        if (Utils.isTablet(context)) {
            BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
        } else {
            // On a phone the form is a whole activity, so finishing it closes the form.
            getActivity().finish();
        }
    }

    public boolean allFieldsAreValid() {
        // Lengths count untrimmed characters, so "ab " passes with 3.
        return  bodyEditText.getText().toString().length() >= 3  &&
                subjectEditText.getText().toString().length() >= 3;
    }

}
