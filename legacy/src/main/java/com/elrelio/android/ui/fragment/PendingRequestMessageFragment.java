/*
 * Shows a screen where the user writes a message to send along with accepting one pending contact
 * request, then sends the acceptance. The user bean comes from the fragment arguments when
 * available, otherwise from the hosting activity's intent, under the key "extra_user_bean" in both
 * cases. onActivityCreated reads the bean and fills the header line. Choosing the send menu item
 * runs sendConfirm, then the activity returns RESULT_OK and finishes. sendConfirm uses the context
 * and bean set in onActivityCreated, so it must not run before that callback.
 */
package com.elrelio.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.android.ui.view.AddContactButton;

public class PendingRequestMessageFragment extends Fragment {

	private UserBean userBean;
	private Context context;
	private TextView acceptFromTextView;
	private EditText messageEditText;

	private static final String ANALYTICS_CONTEXT = "pending_request_message";

    @Override
	public void onCreate(Bundle savedInstanceState) {
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    	// The view is inflated with no parent, so fill-parent layout params are set by hand.
    	View view = inflater.inflate(R.layout.fragment_pending_request_message, null, false);
    	view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    	
		acceptFromTextView = (TextView) view.findViewById(R.id.accept_from_textView);
		messageEditText = (EditText) view.findViewById(R.id.message_editText);

    	return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		// The application context is kept for the action bar manager lookup and for the button
		// built in sendConfirm.
		context = getActivity().getApplicationContext();
		Intent data = getActivity().getIntent();
		 	
		// Arguments from newInstance take precedence over the activity intent.
		if (getArguments() != null){
			userBean = (UserBean) getArguments().getParcelable("extra_user_bean");
		}else{
			 userBean = data.getParcelableExtra("extra_user_bean");
		}
		 
		if (userBean != null){
			 acceptFromTextView.setText(String.format(getString(R.string.request_accept_from), userBean.getName()));
		}
	}
    
    @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    	// When the action bar manager asks to hide action items, no send item exists and this
    	// screen cannot send.
    	if (!ActionBarManager.getInstance(context).isHideActionItem()) {
    		inflater.inflate(R.menu.message_new, menu);
    	}

    	super.onCreateOptionsMenu(menu, inflater);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	
    	// The result is set and the activity finished on the same selection, right after
    	// sendConfirm returns.
    	if (item.getItemId() == R.id.menu_send) {
    		sendConfirm();
    		this.getActivity().setResult(Activity.RESULT_OK);
        	this.getActivity().finish();
    	}
    	
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Marks the bean's request as confirmed with the typed message, then builds an
	 * AddContactButton in code and calls its click handler with itself as the clicked view. It
	 * needs a non-null userBean whose request bean is set.
	 */
	public void sendConfirm(){
		final AddContactButton confirmContactButton = new AddContactButton(context);
		
		userBean.getRequestBean().setConfirm(true);
		userBean.getRequestBean().setMessage(messageEditText.getText().toString());
		// The bean is attached both as the tag and through refreshState before the click is
		// triggered.
		confirmContactButton.setTag(userBean);

		confirmContactButton.setAnalyticsContext(ANALYTICS_CONTEXT);
		confirmContactButton.refreshState(userBean);

		confirmContactButton.onClick(confirmContactButton);
		
	}
	

	/**
	 * Stores the bean under the same key that onActivityCreated checks first.
	 */
	public static PendingRequestMessageFragment newInstance(UserBean userBean) {
    	PendingRequestMessageFragment pendingRequestMessageFragment = new PendingRequestMessageFragment();
		Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", userBean);
        pendingRequestMessageFragment.setArguments(args);
        return pendingRequestMessageFragment;
    }
}
