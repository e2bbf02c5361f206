/*
 * Lists the schools in the user's education history as tappable rows, each of which opens
 * SearchListActivity to search for people from that school. onActivityCreated attaches the
 * add-education listener and starts a background fetch of all education entries. Rows are appended
 * to rootContainer by createButton and tracked in schoolRows. When the education editor returns
 * RESULT_OK, the tracked rows are replaced by rows built from the returned user's entries.
 */
package com.elrelio.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.elrelio.android.R;
import com.elrelio.android.ui.phone.ProfileEditEducationActivity;
import com.elrelio.android.ui.phone.SearchListActivity;
import com.elrelio.core.bean.EducationBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;

import java.util.ArrayList;

public class FindSchoolFriendsFragment extends Fragment {

    /**
     * Sent as extra_context to SearchListActivity with each school search.
     */
    private static final String ANALYTICS_CONTEXT = "find_schoolmates";
    /**
     * Ties the education editor's result back to onActivityResult; any other request code is
     * ignored there.
     */
    private static final int EDIT_REQUEST_CODE = 4159;
    private TextView emptyTextView;

    private Context context;

    private Button addEducationButton;
    private LinearLayout rootContainer;
    private LinearLayout loading;
    /**
     * Holds only the rows createButton added, so they can be removed without touching other
     * children of rootContainer.
     */
    private final ArrayList<View> schoolRows = new ArrayList<View>();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_find_schoolmates, null, false);
        final TextView listTitleTextView = (TextView) root.findViewById(R.id.listTitle_textView);
        // The list title is two string resources joined by a space.
        listTitleTextView.setText(getString(R.string.find_your) + " " + getString(R.string.find_from_schools));

        this.loading = (LinearLayout) root.findViewById(R.id.loading);
        this.rootContainer = (LinearLayout) root.findViewById(R.id.root_container);
        this.addEducationButton = (Button) root.findViewById(R.id.add_education_button);
        this.emptyTextView = (TextView) root.findViewById(R.id.empty_message_key1);

        return root;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        addEducationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The editor receives the locally stored user, so it opens with the current
                // education entries.
                final Intent ite = new Intent(getActivity(), ProfileEditEducationActivity.class);
                final UserBean userBean = ContentManager.getInstance(getActivity()).getLocalMe();
                ite.putExtra("extra_user_bean", userBean);
                startActivityForResult(ite, EDIT_REQUEST_CODE);
            }
        });

        // Called after context is set, because createButton inflates rows with it.
        getEducation();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_find_contacts));
    }

    private void getEducation() {

        final AsyncTask<Void, Void, ArrayList<EducationBean>> task = new AsyncTask<Void, Void, ArrayList<EducationBean>>() {
            @Override
            protected ArrayList<EducationBean> doInBackground(final Void... voids) {

                ArrayList<EducationBean> educationBeans = null;

                try {
                    final Bundle parameters = new Bundle();
                    parameters.putString("limit", "all");
                    // "all" asks for every education entry rather than one page.
                    educationBeans = ContentManager.getInstance(getActivity()).getEducation(parameters, true);
                } catch (final ApiException | UnauthorizedException | NoInternetConnectionException e) {
                }
                // A failed request leaves educationBeans null, which onPostExecute handles like an
                // empty list by showing the empty message.
                return educationBeans;
            }

            @Override
            protected void onPostExecute(final ArrayList<EducationBean> result) {
                // The loading view is hidden on success, on an empty list and on failure alike.
                loading.setVisibility(View.GONE);
                if (result != null && result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        createButton(result.get(i));
                    }
                } else {
                    emptyTextView.setVisibility(View.VISIBLE);
                }
            }
        };

        // On Honeycomb and later the task runs on the thread pool; older versions use plain
        // execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    private void createButton(final EducationBean educationBean) {
        // Each school gets a row from the list_item_find_coworkers layout, added at full width
        // below the existing children.
        final View findButtonView = LayoutInflater.from(context).inflate(R.layout.list_item_find_coworkers, null, false);
        final TextView titleTextView = (TextView) findButtonView.findViewById(R.id.title_textView);
        titleTextView.setText(educationBean.getSchoolName());
        findButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent ite = new Intent(getActivity(), SearchListActivity.class);
                // The search is sent as ACTION_SEARCH with the school name as its only criterion.
                ite.setAction(Intent.ACTION_SEARCH);
                ite.putExtra("extra_school", educationBean.getSchoolName());
                ite.putExtra("extra_context", ANALYTICS_CONTEXT);
                context.startActivity(ite);
            }
        });

        rootContainer.addView(findButtonView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        schoolRows.add(findButtonView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled edit leaves the current rows as they are.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case EDIT_REQUEST_CODE:
                    final UserBean userBean = data.getParcelableExtra("extra_user_bean");
                    // The rows are rebuilt from the returned user's education entries.
                    // A null extra would throw here.
                    if (userBean.getEducation() != null && userBean.getEducation().size() > 0) {
                        // Removing the old rows first keeps a school from appearing twice after
                        // the rebuild.
                        for (final View row : schoolRows) {
                            rootContainer.removeView(row);
                        }
                        schoolRows.clear();
                        for (final EducationBean educationBean : userBean.getEducation()) {
                            createButton(educationBean);
                        }
                        // Rows now exist, so the empty message shown after an empty first fetch is
                        // hidden; a returned user with no education leaves rows and message
                        // unchanged.
                        emptyTextView.setVisibility(View.GONE);
                    }
                    break;

            }
        }
    }
}
