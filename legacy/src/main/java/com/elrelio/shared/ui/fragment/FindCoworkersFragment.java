/*
 * Loads the current user's career entries in the background and shows one row per company, and
 * tapping a row opens a search activity for that company name. onCreateView looks up the views,
 * then onActivityCreated stores the activity as context, wires the add-career button and starts
 * the load, so the view fields must exist before any load or row creation. When the load finishes,
 * the loading view is hidden and rootContainer gets one row per entry, or the empty message
 * appears. Returning from the career editor with exactly one career entry appends a row for it and
 * hides the empty message.
 */
package com.elrelio.shared.ui.fragment;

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

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CareerBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.ProfileEditCareerActivity;
import com.elrelio.shared.ui.phone.SearchListActivity;

import java.util.ArrayList;

public class FindCoworkersFragment extends Fragment {

    /**
     * Class constants and fields
     */
    private static final int EDIT_REQUEST_CODE = 4159;
    /**
     * Sent to the search activity under the "extra_context" key.
     */
    private static final String ANALYTICS_CONTEXT = "find_coworkers";

    private TextView emptyTextView;
    private LinearLayout loading, rootContainer;
    private Button addCareerButton;
    /**
     * Set in onActivityCreated; onResume and createButton read it and need that step to have run.
     */
    private Context context;

    /**
     * Constructor
     */
    public FindCoworkersFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // view.
        View root = inflater.inflate(R.layout.fragment_find_coworkers, null, false);
        TextView listTitleTextView = (TextView) root.findViewById(R.id.listTitle_textView);

        // The heading is two string resources joined by a single space.
        String title = getString(R.string.find_your) + " " + getString(R.string.find_from_companies);
        listTitleTextView.setText(title);

        loading = (LinearLayout) root.findViewById(R.id.loading);
        rootContainer = (LinearLayout) root.findViewById(R.id.root_container);
        addCareerButton = (Button) root.findViewById(R.id.add_career_button);
        emptyTextView = (TextView) root.findViewById(R.id.empty_message_key1);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        addCareerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProfileEditCareerActivity.class);
                // Sends the locally stored current user under "extra_user_bean", the same key
                // onActivityResult reads back.
                intent.putExtra("extra_user_bean", ContentManager.getInstance(
                        getActivity()).getLocalMe());
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with EDIT_REQUEST_CODE.
                startActivityForResult(intent, EDIT_REQUEST_CODE);
            }
        });
        // Called after context and the listener are set, since the result handler needs the view
        // fields filled in.
        getCareer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the action bar title on each resume, because another screen may have changed it.
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_find_contacts));
    }

    /**
     * Loads the career entries and creates a button for each one
     */
    private void getCareer() {
        AsyncTask<Void, Void, ArrayList<CareerBean>> task = new AsyncTask<Void, Void, ArrayList<CareerBean>>() {
            @Override
            protected ArrayList<CareerBean> doInBackground(Void... voids) {
                ArrayList<CareerBean> list = null;
                try {
                    Bundle params = new Bundle();
                    // "all" asks for every entry in one request, with no paging.
                    params.putString("limit", "all");
                    list = ContentManager.getInstance(getActivity()).getCareer(params, true);
                } catch (ApiException e) {} catch (UnauthorizedException e) {} catch (NoInternetConnectionException e) {}

                // Any of the three caught exceptions leaves list null, which onPostExecute shows
                // as a server connection error.
                return list;
            }

            @Override
            protected void onPostExecute(ArrayList<CareerBean> result) {
                // Runs on the UI thread, and the loading view is hidden whether the load worked or
                // not.
                loading.setVisibility(View.GONE);
                // A null result (failed load) shows the connection error and an empty one "no
                // career"; each entry otherwise gets one button, appended in list order.
                if (result != null && result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        createButton(result.get(i));
                    }
                } else {
                    // there is no career data, so show empty message
                    if (result == null) emptyTextView.setText(R.string.error_connection_server);
                    // For an empty list the text keeps whatever the layout sets; only a null
                    // result swaps in the connection error.
                    emptyTextView.setVisibility(View.VISIBLE);
                }

            }
        };

        // From API 11 on, plain execute() runs tasks one at a time on a shared serial executor, so
        // the thread-pool executor keeps this load from waiting behind other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            task.execute(new Void[0]);
        }

    }

    /**
     * Create a button for a career element
     * @param careerBean
     */
    private void createButton(final CareerBean careerBean) {
        // Each call inflates a new row, so calling it twice for one entry shows two rows.
        View findButtonView = LayoutInflater.from(context).inflate(R.layout.list_item_find_coworkers, null,
                false);
        TextView titleTextView = (TextView) findButtonView.findViewById(R.id.title_textView);
        // The company name is both the row label and the search term passed on click.
        titleTextView.setText(careerBean.getCompanyName());

        findButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchListActivity.class);
                intent.setAction(Intent.ACTION_SEARCH);
                intent.putExtra("extra_company", careerBean.getCompanyName());
                intent.putExtra("extra_context", ANALYTICS_CONTEXT);
                // Started through the activity context rather than the fragment, so no fragment
                // startActivity override applies.
                context.startActivity(intent);
            }

        });
        // Appended at the end of rootContainer at full width, so rows keep the order createButton
        // is called in.
        rootContainer.addView(findButtonView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled edit changes nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case EDIT_REQUEST_CODE:
                        UserBean userBean = data.getParcelableExtra("extra_user_bean");
                        // Only a returned user with exactly one career entry adds a row; with zero
                        // or two or more, the list stays as it is. For example, a user who had no
                        // careers and adds their first gets size 1, so that company's row is
                        // appended and the empty message is hidden.
                        if(userBean.getCareer() != null && userBean.getCareer().size() == 1) {
                            // a single career entry: add a button for it
                            createButton(userBean.getCareer().get(0));
                            emptyTextView.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

}
