/*
 * Saves the current job search under a name the user types. The query JSON is read from the
 * activity intent, or else from the fragment arguments, and the name is added to it as "label"
 * before ContentManager.postJobSearch sends it from an AsyncTask. The keyboard Done action calls
 * send only after allFieldsIsValid accepts a non-empty name. On success the fragment posts
 * JobSearchSavedEvent and closes itself: through a popin-close event on tablets, or by finishing
 * the activity on phones.
 */
package com.elrelio.android.ui.fragment;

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

import com.elrelio.android.R;
import com.elrelio.android.event.JobSearchSavedEvent;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.ConflictException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JobSearchSaveFragment extends BaseSaveMenuItemFragment
        implements TextView.OnEditorActionListener {

    /**
     * The search to save; onActivityCreated sets it, preferring the intent extra over the
     * arguments.
     */
    private String queryJson;
    private EditText nameEditText;

    /**
     * Instance factory
     */
    public static JobSearchSaveFragment newInstance(final String queryJson) {
        final JobSearchSaveFragment f = new JobSearchSaveFragment();

        final Bundle args = new Bundle();
        args.putString(JobSearchResultListFragment.EXTRA_JOB_SEARCH_QUERY_JSON, queryJson);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View root = inflater.inflate(R.layout.fragment_job_search_save, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        nameEditText = (EditText) root.findViewById(R.id.job_search_save_name);
        nameEditText.setOnEditorActionListener(this);
        return root;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The intent is checked first and the arguments only when the intent lacks the extra, the
        // reverse of the result list's order.
        queryJson = getActivity().getIntent().getStringExtra(JobSearchResultListFragment.EXTRA_JOB_SEARCH_QUERY_JSON);

        if (null == queryJson) {
            if (null != getArguments()) {
                queryJson = getArguments().getString(JobSearchResultListFragment.EXTRA_JOB_SEARCH_QUERY_JSON);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_job_search));
    }

    private void hideKeyboard(final View v) {
        try {
            // Any exception while hiding the keyboard is ignored, so it cannot stop a save.
            final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (final Exception e) {
            // nothing to do
        }
    }

    // ------------------------------------------------------
    // BaseSaveMenuItemFragment implementation
    // ------------------------------------------------------

    @Override
    public void send() {
        // No name check happens here; onEditorAction checks before calling.
        hideKeyboard(nameEditText);

        saveSearch(queryJson);
    }

    @Override
    public boolean allFieldsIsValid() {
        return !StringUtils.isEmpty(nameEditText.getText().toString());
    }

    @Override
    protected String getAnalyticsContext() {
        return "";
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        boolean handled = false;

        // Only the Done action is consumed; it returns true even when the name is empty and
        // actionNotValid runs.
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

    // ------------------------------------------------------
    // Private Methods
    // ------------------------------------------------------

    private void saveSearch(final String queryJson) {
        // onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker. The
        // save item shows SENDING until the result comes back, and every failure maps to a
        // ResultType.
        final AsyncTask<Void, Void, ResultType> task
                = new AsyncTask<Void, Void, ResultType>() {

            @Override
            protected void onPreExecute() {
                changeStateCustomSaveMenuItem(CustomSaveItemState.SENDING);
            }

            @Override
            protected ResultType doInBackground(final Void... arg0) {
                // A missing query fails as API_ERROR without any network call.
                if (StringUtils.isEmpty(queryJson)) {
                    return ResultType.API_ERROR;
                }
                try {
                    // The typed name joins the stored query as "label"; for example the name
                    // "Android" adds "label":"Android" next to the existing criteria.
                    final JSONObject jsonObject = new JSONObject(queryJson);
                    //add search name
                    jsonObject.put("label", nameEditText.getText().toString());

                    ContentManager.getInstance(context)
                            .postJobSearch(jsonObject.toString());

                } catch (ApiException e) {
                    return ResultType.API_ERROR;
                } catch (final UnauthorizedException e) {
                    return ResultType.UNAUTHORIZED;
                } catch (final NoInternetConnectionException e) {
                    return ResultType.NO_INTERNET;
                } catch (final JSONException e) {
                    return ResultType.API_ERROR;
                } catch (final ConflictException e) {
                    return ResultType.CONFLICT;
                }

                // INIT serves as the success marker checked in onPostExecute.
                return ResultType.INIT;
            }

            @Override
            protected void onPostExecute(final ResultType result) {
                // On failure the save item goes back to DEFAULT so the user can try again.
                // CONFLICT gets the jobs_save_search_max message, and every other failure gets the
                // generic not-sent one.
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
                        Toast.makeText(context, context.getString(R.string.jobs_save_search_max),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, context.getString(R.string.jobs_search_save_not_sent),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        // From Honeycomb on, execute() runs tasks one at a time, so the thread pool lets this save
        // run alongside other tasks; older versions already run execute() in parallel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }
}
