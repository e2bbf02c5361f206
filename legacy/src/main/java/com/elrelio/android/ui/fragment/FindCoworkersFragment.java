/*
 * Lists the user's companies as tappable rows, each of which starts a company search, with the
 * career data loaded off the main thread. onCreateView binds the views. onActivityCreated stores
 * the context, wires the add-career button and starts the load. onPostExecute then adds one row
 * per career or shows the empty or error message. A career added through the edit screen comes
 * back through onActivityResult, which may append a row and hide the empty message. onResume and
 * createButton both read the context field that onActivityCreated sets, so they rely on it having
 * run first.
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
import com.elrelio.android.ui.phone.ProfileEditCareerActivity;
import com.elrelio.android.ui.phone.SearchListActivity;
import com.elrelio.core.bean.CareerBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;

import java.util.ArrayList;

public class FindCoworkersFragment extends Fragment {

	private static final String ANALYTICS_CONTEXT = "find_coworkers";
	
    /**
     * Request code that onActivityResult uses to recognise results coming back from the career
     * edit screen.
     */
    private static final int EDIT_REQUEST_CODE = 4159;

	private LinearLayout loading;
	
	private Context context;
	
	private LinearLayout rootContainer;
	
	private Button      addCareerButton;
	
	private TextView    emptyTextView;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Inflated without a parent, so layout params from the XML root are not applied here.
		final View root = inflater.inflate(R.layout.fragment_find_coworkers, null, false);
		
		final TextView listTitleTextView = (TextView)root.findViewById(R.id.listTitle_textView);
		// The title is the two strings joined by one space, the same pair FindFragment uses for
		// its companies row.
		listTitleTextView.setText(this.getString(R.string.find_your) + " " + this.getString(R.string.find_from_companies));
		
		this.loading = (LinearLayout)root.findViewById(R.id.loading);
		this.rootContainer = (LinearLayout)root.findViewById(R.id.root_container);
		this.addCareerButton = (Button)root.findViewById(R.id.add_career_button);
		this.emptyTextView = (TextView)root.findViewById(R.id.empty_message_key1);
		return root;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		this.context = this.getActivity();
		
		this.addCareerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The current local user is sent as the "extra_user_bean" extra, and the edited
                // user comes back to this fragment under EDIT_REQUEST_CODE.
                final Intent ite = new Intent(FindCoworkersFragment.this.getActivity(), ProfileEditCareerActivity.class);
                ite.putExtra("extra_user_bean", 
                        ContentManager.getInstance(FindCoworkersFragment.this.getActivity()).getLocalMe());
                FindCoworkersFragment.this.startActivityForResult(ite, EDIT_REQUEST_CODE);
            }
        });
		
		this.getCareer();
	}

	@Override
	public void onResume() {
		super.onResume();
		ActionBarManager.getInstance(this.context).setTitle(this.context.getString(R.string.titlebar_find_contacts));
	}
	
	private void getCareer() {
		final AsyncTask<Void, Void, ArrayList<CareerBean>> task = new AsyncTask<Void, Void, ArrayList<CareerBean>>() {
			
            @Override
            protected ArrayList<CareerBean> doInBackground(final Void... voids) {
                ArrayList<CareerBean> list = null;
                try {
                    final Bundle params = new Bundle();
                    // Asks getCareer for every entry through the "limit" parameter instead of a
                    // default count.
                    params.putString("limit", "all");
                    list = ContentManager.getInstance(FindCoworkersFragment.this.getActivity()).getCareer(params, true);
                } catch (final ApiException | UnauthorizedException | NoInternetConnectionException e) {
                    // a failed load leaves the list null and shows the connection error message
                }
                return list;
            }
            
            @Override
			protected void onPostExecute(final ArrayList<CareerBean> result) {
				FindCoworkersFragment.this.loading.setVisibility(View.GONE);
	            // A null result from a failed load and an empty list both fall through to the
	            // empty message, which a failed load replaces with the connection error.
	            if (result != null && result.size() > 0) {
	            	// Adds one row per career in list order, appended below any rows already in
	            	// the container.
	            	for (int i = 0; i < result.size(); i++) {
						FindCoworkersFragment.this.createButton(result.get(i));
					}
	            }
	            else {
	            	if (result == null) FindCoworkersFragment.this.emptyTextView.setText(R.string.error_connection_server);
	            	FindCoworkersFragment.this.emptyTextView.setVisibility(View.VISIBLE);
	            }
            }
		};
	    // executeOnExecutor exists only from API 11. On those versions the load runs on the shared
	    // thread pool, so it is not queued behind other serial tasks. Older versions fall back to
	    // execute.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	    } else {
	        task.execute();
	    }
	}
	
	private void createButton(final CareerBean careerBean) {
	    // Inflated with no parent, so the row takes its width and height from the LayoutParams
	    // passed to addView below.
	    final View findButtonView = LayoutInflater.from(this.context).inflate(R.layout.list_item_find_coworkers, null, false);
        final TextView titleTextView    = (TextView)findButtonView.findViewById(R.id.title_textView);
        titleTextView.setText(careerBean.getCompanyName());
        
        findButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent ite = new Intent(FindCoworkersFragment.this.getActivity(), SearchListActivity.class);
                // The search screen receives ACTION_SEARCH with the company name and the
                // "find_coworkers" analytics context as extras.
                ite.setAction(Intent.ACTION_SEARCH);
                ite.putExtra("extra_company", careerBean.getCompanyName());
                ite.putExtra("extra_context", ANALYTICS_CONTEXT);
                FindCoworkersFragment.this.context.startActivity(ite);
            }
        });
        this.rootContainer.addView(findButtonView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

	}

    @Override
    public void onActivityResult( final int requestCode, final int resultCode, final Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits and any other non-OK results are ignored, leaving the list as it was.
        if( resultCode != Activity.RESULT_OK ) {
            return;
        }

        switch (requestCode) {
            case EDIT_REQUEST_CODE:
                final UserBean userBean = data.getParcelableExtra("extra_user_bean");
                // A row is added only when the returned user has exactly one career. For example,
                // a user with no careers who adds one returns a list of size 1 and gets a row,
                // while a list of two or more appends nothing.
                if (userBean.getCareer() != null && userBean.getCareer().size() == 1) {
                    this.createButton(userBean.getCareer().get(0));
                    this.emptyTextView.setVisibility(View.GONE);
                }
                break;
        }
    }

}
