/*
 * Runs the account association in the background and shows its outcome: a loading view during the
 * call, then either the success content or a retry view with a message matched to the failure. The
 * association wish in OrangeSettingsManager decides whether onActivityCreated starts the call, and
 * it is cleared after every attempt whatever the result; retry sets it again before calling. On
 * success an OrangeAssociationDoneEvent is posted on the BusProvider bus for whichever subscribers
 * are registered.
 */
package com.elrelio.shared.util.orange;

import com.elrelio.orange.OrangeSettingsManager;
import com.elrelio.orange.OrangeUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.ConflictException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.exception.ResultType;

public class OrangeAssociationResultFragment extends Fragment implements View.OnClickListener {

    ////////// ATTRIBUTES //////////

    /**
     * context
     */
    private Context context;

    // views
    private View retryView;
    private View content;
    private LinearLayout loading;
    private Button retryButton, closeButton;
    private TextView retryTextView;

    ////////// LIFECYCLE //////////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so MATCH_PARENT params are set explicitly on the next line.
        View root = inflater.inflate(R.layout.orange_fragment_associate_account_result, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        this.content = root.findViewById(R.id.content);
        this.loading = (LinearLayout) root.findViewById(R.id.loading);
        // content, retryView and loading take turns being visible; only the task's callbacks
        // switch between them.
        this.retryView = root.findViewById(R.id.retry_view);
        this.retryButton = (Button) root.findViewById(R.id.retryButton);
        this.retryButton.setOnClickListener(this);
        this.closeButton = (Button) root.findViewById(R.id.close_button);
        this.closeButton.setOnClickListener(this);
        this.retryTextView = (TextView) root.findViewById(R.id.retryTextview);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();

        // Association starts as soon as the screen appears, with no confirmation step, unless a
        // completed attempt already cleared the wish before the screen was recreated.
        if (OrangeSettingsManager.getInstance(context).isAssociationWanted()) {
            associateAccount();
        }
    }

    ////////// ACTIONS //////////

    @Override
    public void onClick(View v) {
        if (v.getId() == closeButton.getId()) {
            getActivity().finish();
        } else if (v.getId() == retryButton.getId()) {
            // Sets the wish again so the flag reads true while this attempt runs, matching the
            // state an automatic start would have.
            OrangeSettingsManager.getInstance(context).setAssociationWanted(true);
            associateAccount();
        }
    }

    /**
     * Shows only the loading view, calls OrangeUtils.associateAccount off the main thread with the
     * stored ise2 value and user type, then shows success content or the retry view.
     */
    private void associateAccount() {
        AsyncTask<Void, Void, ResultType> task = new AsyncTask<Void, Void, ResultType>() {

            @Override
            protected void onPreExecute() {
                loading.setVisibility(View.VISIBLE);
                content.setVisibility(View.GONE);
                retryView.setVisibility(View.GONE);
            }

            @Override
            protected ResultType doInBackground(Void... voids) {
                try {
                    // Both values are read from settings at run time, so a retry uses whatever is
                    // stored then.
                    OrangeUtils.associateAccount(context, OrangeSettingsManager.getInstance(context).getIse2(), OrangeSettingsManager.getInstance(context).getOrangeUserType(), true);
                } catch (NoInternetConnectionException e) {
                    return ResultType.NO_INTERNET;
                } catch (ApiException e) {
                    return ResultType.API_ERROR;
                } catch (ConflictException e) {
                    return ResultType.CONFLICT;
                }
                // A normal return means the association succeeded; INIT is the success marker.
                return ResultType.INIT;
            }

            @Override
            protected void onPostExecute(ResultType result) {
                loading.setVisibility(View.GONE);
                // Cleared on every outcome before branching, so a recreated screen never repeats
                // the call on its own; only the retry button starts another attempt.
                OrangeSettingsManager.getInstance(context).setAssociationWanted(false);
                if (result == ResultType.INIT) {
                    content.setVisibility(View.VISIBLE);
                    retryView.setVisibility(View.GONE);
                    // post an event to signal that the user has successfully associated his account
                    BusProvider.getInstance().post(new OrangeAssociationDoneEvent());
                } else {
                    content.setVisibility(View.GONE);
                    retryView.setVisibility(View.VISIBLE);
                    // NO_INTERNET and CONFLICT get their own messages; API_ERROR and any other
                    // result fall through to the generic server-error text.
                    if (result == ResultType.NO_INTERNET) {
                        retryTextView.setText(context.getString(R.string.error_no_connection));
                    } else if (result == ResultType.CONFLICT) {
                        retryTextView.setText(context.getString(R.string.orange_association_conflict_error));
                    } else {
                        retryTextView.setText(context.getString(R.string.error_connection_server));
                    }
                }
            }
        };

        // The thread pool executor, available from API 11, keeps this call from waiting behind
        // other AsyncTasks on the default serial executor.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }
}
