/*
 * Lists one button per school in the current user's education, loaded by an AsyncTask once the
 * activity is created. Tapping a button opens a search for that school, and the add-education
 * button opens the education editor for a result. When the editor returns OK with a non-empty
 * education list, the buttons tracked in schoolButtons are removed and rebuilt from it. The
 * loading view hides when the load ends, and an empty message shows if it returned nothing or
 * failed.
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
import com.elrelio.shared.bean.EducationBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.ProfileEditEducationActivity;
import com.elrelio.shared.ui.phone.SearchListActivity;

import java.util.ArrayList;

public class FindSchoolFriendsFragment extends Fragment {
    /**
     * Request code that onActivityResult matches to recognise a return from the education editor.
     */
    private static final int EDIT_REQUEST_CODE = 4159;

    private Context context;
    private LinearLayout loading;
    private LinearLayout rootContainer;
    private Button addEducationButton;
    private static final String ANALYTICS_CONTEXT = "find_schoolmates";
    private TextView emptyTextView;
    /**
     * Holds every school button created, so a rebuild can remove exactly those views from the
     * container.
     */
    private final ArrayList<View> schoolButtons = new ArrayList<View>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_find_schoolmates, null, false);
        TextView listTitleTextView = (TextView) root.findViewById(R.id.listTitle_textView);
        listTitleTextView.setText(new StringBuilder().append(getString(R.string.find_your)).append(" ").append(getString(R.string.find_from_schools)).toString());
        loading = (LinearLayout) root.findViewById(R.id.loading);
        rootContainer = (LinearLayout) root.findViewById(R.id.root_container);
        addEducationButton = (Button) root.findViewById(R.id.add_education_button);
        emptyTextView = (TextView) root.findViewById(R.id.empty_message_key1);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // context is first set here, and onResume and createButton depend on it, so they rely on
        // this having run.
        context = getActivity();

        addEducationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ite = new Intent(getActivity(), ProfileEditEducationActivity.class);
                ite.putExtra("extra_user_bean", ContentManager.getInstance(getActivity()).getLocalMe());
                startActivityForResult(ite,EDIT_REQUEST_CODE);
            }
        });

        // The load starts after the button listener is attached, so the editor can be opened while
        // schools are still loading.
        getEducation();
    }

    @Override
    public void onResume() {
        super.onResume();

        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_find_contacts));
    }

    /**
     * Each API, unauthorized and no-internet failure is swallowed and leaves the result null,
     * which onPostExecute shows as the empty message.
     */
    private void getEducation() {
        AsyncTask<Void, Void, ArrayList<EducationBean>> task = new AsyncTask<Void, Void, ArrayList<EducationBean>>() {
            @Override
            protected ArrayList<EducationBean> doInBackground(Void... voids) {
                ArrayList<EducationBean> list = null;

                try {
                    Bundle params = new Bundle();
                    params.putString("limit", "all");
                    list = ContentManager.getInstance(getActivity()).getEducation(params, true);
                } catch (ApiException e) {}
                catch (UnauthorizedException e) {}
                catch (NoInternetConnectionException e) {}
                return list;
            }

            @Override
            protected void onPostExecute(ArrayList<EducationBean> result) {
                // Runs on the main thread, so the views can be changed here.
                loading.setVisibility(View.GONE);

                if (result != null && result.size() > 0) {
                    for (int i = 0; i<result.size(); i++) {
                        createButton(result.get(i));
                    }
                } else {
                    emptyTextView.setVisibility(View.VISIBLE);
                }
            }
        };
        // On Honeycomb and later, the default execute runs tasks one at a time on a shared queue,
        // so the thread pool is used to start at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * Inflates a row, titles it with the school name and adds it to the container. Clicking it
     * starts a search activity with ACTION_SEARCH, the school name and the analytics context as
     * extras.
     */
    private void createButton(final EducationBean educationBean) {
        View findButtonView = LayoutInflater.from(context).inflate(R.layout.list_item_find_coworkers, null, false);

        TextView titleTextView = (TextView) findButtonView.findViewById(R.id.title_textView);
        titleTextView.setText(educationBean.getSchoolName());

        findButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ite = new Intent(getActivity(), SearchListActivity.class);
                ite.setAction(Intent.ACTION_SEARCH);
                ite.putExtra("extra_school", educationBean.getSchoolName());
                ite.putExtra("extra_context", ANALYTICS_CONTEXT);
                context.startActivity(ite);
            }
        });

        rootContainer.addView(findButtonView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Recorded so onActivityResult can remove it before rebuilding.
        schoolButtons.add(findButtonView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result is handled, and the returned intent is then expected to carry the
        // edited user.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case EDIT_REQUEST_CODE: {
                    // If the returned education list is null or empty, the current buttons and
                    // empty message are left as they are.
                    UserBean userBean = data.getParcelableExtra("extra_user_bean");

                    // The school buttons are rebuilt from the education returned by the edit, so
                    // existing buttons are not duplicated.
                    if (userBean.getEducation() != null && userBean.getEducation().size() > 0) {
                        for (View button : schoolButtons) {
                            rootContainer.removeView(button);
                        }
                        schoolButtons.clear();
                        for (int i = 0; i < userBean.getEducation().size(); i++) {
                            createButton(userBean.getEducation().get(i));
                        }
                        // There is at least one button now, so the empty message is hidden.
                        emptyTextView.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        }
    }
}
