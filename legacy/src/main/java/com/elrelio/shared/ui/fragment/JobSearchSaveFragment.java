/*
 * Collects a name for the current job search and saves the search under it. In onActivityCreated
 * the query JSON is taken from the activity intent, or from the newInstance arguments when the
 * intent has none. Pressing Done or calling send hides the keyboard and runs saveSearch, which
 * adds the name as "label" and posts the query off the main thread. On success it shows a toast,
 * posts JobSearchSavedEvent and closes the dialog on tablets or finishes the activity on phones.
 * On failure it resets the save menu item and shows a toast.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.shared.R;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.shared.event.JobSearchSavedEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.ConflictException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JobSearchSaveFragment extends BaseSaveMenuItemFragment implements TextView.OnEditorActionListener {

    private EditText nameEditText;

    private String queryJson;

    public static JobSearchSaveFragment newInstance(final String queryJson) {
        JobSearchSaveFragment f = new JobSearchSaveFragment();
        Bundle args = new Bundle();
        args.putString(JobSearchResultListFragment.EXTRA_JOB_SEARCH_QUERY_JSON, queryJson);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view built by super is not used; the root is inflated without a parent, so its
        // match-parent layout params are set by hand.
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_job_search_save, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        nameEditText = (EditText) root.findViewById(R.id.job_search_save_name);
        nameEditText.setOnEditorActionListener(this);
        return root;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The intent takes priority over the arguments here, the reverse of the order in
        // JobSearchResultListFragment.init.
        queryJson = getActivity().getIntent().getStringExtra(JobSearchResultListFragment.EXTRA_JOB_SEARCH_QUERY_JSON);
        if (queryJson == null && getArguments() != null) {
            queryJson = getArguments().getString(JobSearchResultListFragment.EXTRA_JOB_SEARCH_QUERY_JSON);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_job_search));
    }

    private void hideKeyboard(final View v) {
        // Any exception here is ignored, so a keyboard problem does not stop the save that
        // follows.
        try {
               final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
               imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

           } catch (Exception e) {
               // do nothing
           }
    }

    @Override
    public void send() {
        hideKeyboard(nameEditText);
        saveSearch(queryJson);
    }

    @Override
    public boolean allFieldsIsValid() {
        boolean isValid = true;
        if(StringUtils.isEmpty(nameEditText.getText().toString())){
            isValid = false;
        }
        return isValid;
    }

    @Override
    protected String getAnalyticsContext() {
        return "";
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (allFieldsIsValid()) {
                send();
            } else {
                actionNotValid();
            }
            handled = true;
        }
        return handled;
    }

    /**
     * The parameter shadows the field and receives the same value from send.
     */
    private void saveSearch(final String queryJson) {
        AsyncTask<Void, Void, ResultType> task = new AsyncTask<Void, Void, ResultType>() {

            @Override
            protected void onPreExecute() {
                // Runs on the main thread before the request and switches the save menu item to
                // its sending state.
                changeStateCustomSaveMenuItem(CustomSaveItemState.SENDING);
            }

            @Override
            protected ResultType doInBackground(final Void... params) {
                // An empty query fails as API_ERROR without a request. Otherwise the name is added
                // as "label": {"keywords":["nurse"]} named "Night shifts" is posted as
                // {"keywords":["nurse"],"label":"Night shifts"}. A JSON parse error is reported as
                // API_ERROR and a conflict as CONFLICT.
                if (!StringUtils.isEmpty(queryJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(queryJson);
                        jsonObject.put("label", nameEditText.getText().toString());
                        ContentManager.getInstance(context).postJobSearch(jsonObject.toString());
                    } catch (final ApiException e) {
                        return ResultType.API_ERROR;
                    } catch (UnauthorizedException e) {
                        return ResultType.UNAUTHORIZED;
                    } catch (NoInternetConnectionException e) {
                        return ResultType.NO_INTERNET;
                    } catch (JSONException e) {
                        return ResultType.API_ERROR;
                    } catch (ConflictException e) {
                        return ResultType.CONFLICT;
                    }
                } else {
                    return ResultType.API_ERROR;
                }

                // INIT marks success here, and onPostExecute checks for exactly this value.
                return ResultType.INIT;
            }

            @Override
            protected void onPostExecute(ResultType result) {
                // Success leaves the menu item in its sending state while the screen closes. Every
                // failure returns it to DEFAULT so the user can try again, with a separate message
                // for CONFLICT.
                if (result == ResultType.INIT) {
                    Toast.makeText(context, context.getString(R.string.jobs_search_save_sent), Toast.LENGTH_SHORT).show();
                    BusProvider.getInstance().post(new JobSearchSavedEvent());
                    if (Utils.isTablet(context)) {
                        BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
                    } else if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    changeStateCustomSaveMenuItem(CustomSaveItemState.DEFAULT);
                    if (result == ResultType.CONFLICT) {
                        Toast.makeText(context, context.getString(R.string.jobs_save_search_max), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, context.getString(R.string.jobs_search_save_not_sent), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        // From Honeycomb on, the thread pool executor lets this task run alongside other
        // AsyncTasks instead of queuing on the default serial executor; older versions use
        // execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }
}
