/*
 * Builds a compose screen for one message and sends it to the server. newInstance packs the beans,
 * analytics context and optional layout into arguments; onCreateView inflates the layout and wires
 * the recipient AutoCompleteTextView to a contacts cursor; onActivityCreated prefills recipients,
 * subject and body from the MessageBean or UserBean, preferring the activity's intent extras over
 * the arguments. Recipients live only as tagged TextViews inside the FlowLayout, and
 * createRecipientList rebuilds them from those views whenever they are validated, sent or saved.
 * Sending checks allFieldsIsValid, closes the screen, then posts off the main thread and reports
 * the result with a toast and a bus event.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.CursorAdapter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.android.event.MessageChangeAddEvent;
import com.elrelio.android.ui.view.SmallProfileView;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.ui.view.FlowLayout;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

/**
 * <br/>This fragment shows a ui to compose a message.<br/>
 * If <code>messageBean</code> isn't null, the recipients, subject and body are prefilled from it.
 * Sending makes a REST call with the subject, body and recipients. <br/><br/>
 */
public class MessageNewFragment extends Fragment implements TextView.OnEditorActionListener, AdapterView.OnItemClickListener {
	/**
	 * Page name reported to EventLoggerElrelio in onCreate, paired with the caller's context from
	 * the "extra_context" argument.
	 */
	private static final String ANALYTICS_CONTEXT = "edit_message";

    private static final String BUNDLE_STATE_RECIPIENTS = "bundle_state_recipients";

    /**
     * Argument key for an optional layout resource; onCreateView uses it only when the key is
     * present, else fragment_message_new.
     */
    private static final String LAYOUT_RES = "layout_res";
    /**
     * A single LayoutParams instance shared by every view added to the recipients FlowLayout, both
     * the recipient chips and the "+" button.
     */
    private FlowLayout.LayoutParams flowLP = new FlowLayout.LayoutParams(5, 5);
    
    private LinearLayout messageRootLinearLayout;
    private FlowLayout recipientsFlowLayout;
    
    /**
     * Filled in onActivityCreated; when non-null it drives the prefill of recipients, subject and
     * body, and its id is sent as "reply_to".
     */
    private MessageBean messageBean;
    /**
     * When non-null the screen shares that user's profile: subject and body are replaced, a
     * profile card is appended, and sending goes through forwardProfile instead of postMessage.
     */
    private UserBean userBean;
    
    /**
     * The "+" chip built in code; it has no tag, which is how createRecipientList tells it apart
     * from recipient chips.
     */
    private TextView addRecipientButton;
    private AutoCompleteTextView recipientsAutoCompleteTextView;   
    private ContactsCursorAdapter cursorAdapter;

    private EditText subjectEditText;
    private EditText bodyEditText;
    
    /**
     * Kept from onCreateView so ContactsCursorAdapter.newView can inflate suggestion rows.
     */
    private LayoutInflater inflater;
    /**
     * Set from getActivity() in onActivityCreated; used by the later callbacks for strings,
     * colours and toasts.
     */
    private Context context;

    /**
     * Stores the beans and the previous analytics context as arguments; onActivityCreated reads
     * the beans back only when the intent has no matching extras.
     */
    public static MessageNewFragment newInstance(UserBean userBean, MessageBean messageBean, String prevAnalyticsContext) {
        final MessageNewFragment f = new MessageNewFragment();

        Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", userBean);
        args.putParcelable("extra_message_bean", messageBean);
        args.putString("extra_context", prevAnalyticsContext);
        f.setArguments(args);

        return f;
    }

    /**
     * @param layoutRes : Once of {@link R.layout}
     */
    public static MessageNewFragment newInstance(UserBean userBean, MessageBean messageBean, String prevAnalyticsContext, int layoutRes) {
        // Same as the other factory plus a layout resource under LAYOUT_RES, which replaces
        // fragment_message_new in onCreateView.
        final MessageNewFragment f = new MessageNewFragment();

        Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", userBean);
        args.putParcelable("extra_message_bean", messageBean);
        args.putInt(LAYOUT_RES, layoutRes);
        args.putString("extra_context", prevAnalyticsContext);
        f.setArguments(args);

        return f;
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called, which is where the
        // send action lives.
        this.setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);

        String prevAnalyticsContext = null;
        if (getArguments() != null) {
        	prevAnalyticsContext = getArguments().getString("extra_context", null);
        }

        // Logs the page view with the caller's context from the "extra_context" argument; the
        // value stays null when there are no arguments.
        EventLoggerElrelio.onPageEvent(context, ANALYTICS_CONTEXT, prevAnalyticsContext);
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    this.inflater = inflater;
        int res = R.layout.fragment_message_new;
        // The custom layout must still hold every view id looked up below, or the casts and later
        // calls fail.
        if (getArguments() != null && getArguments().containsKey(LAYOUT_RES)) {
            res = getArguments().getInt(LAYOUT_RES);
        }

        // Inflated without a parent, so the MATCH_PARENT params are set by hand on the next line.
        View root = inflater.inflate(res, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Find Views
        recipientsFlowLayout = (FlowLayout) root.findViewById(R.id.to_linearLayout);
        subjectEditText = (EditText) root.findViewById(R.id.subject_editText);
        bodyEditText = (EditText) root.findViewById(R.id.body_editText);
        messageRootLinearLayout = (LinearLayout) root.findViewById(R.id.message_root_linearLayout);

        // Create CursorAdapter to display contacts in the autocompletetextView
        Cursor cursor = DBManager.getInstance(getActivity()).getContactsCursor("");
        cursorAdapter = new ContactsCursorAdapter(getActivity(), cursor);
 
        // Create the add recipient button    
        addRecipientButton = new TextView(getActivity());
        addRecipientButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addRecipientButton.setText("+");
        addRecipientButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.holo_white));
        addRecipientButton.setPadding(18, 10, 18, 10);
        addRecipientButton.setBackgroundResource(R.drawable.kumquat_orange_button);
        addRecipientButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tapping "+" swaps the chip for the text field and focuses it so the user can
                // type another recipient.
                addRecipientButton.setVisibility(View.GONE);
                recipientsAutoCompleteTextView.setVisibility(View.VISIBLE);
                recipientsAutoCompleteTextView.requestFocus();
            }
        });
        
        // Create the autocomplete textview for create recipients
        recipientsAutoCompleteTextView = (AutoCompleteTextView) root.findViewById(R.id.to_editText);
        
        recipientsAutoCompleteTextView.setAdapter(cursorAdapter);
        // Suggestions appear from the second typed character; onEditorAction uses the same
        // two-character minimum.
        recipientsAutoCompleteTextView.setThreshold(2);        
        recipientsAutoCompleteTextView.setOnEditorActionListener(this);
        recipientsAutoCompleteTextView.setOnItemClickListener(this);

        return root;
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();

        Intent intent = getActivity().getIntent();
        
        // Intent extras win over fragment arguments, so a bean passed to the hosting activity
        // overrides the one given to newInstance.
        messageBean = intent.getParcelableExtra("extra_message_bean");
        if(messageBean == null){
        	messageBean = (MessageBean) getArguments().getParcelable("extra_message_bean");
        }
        
        userBean = intent.getParcelableExtra("extra_user_bean");
        if(userBean == null){
        	userBean = (UserBean) getArguments().getParcelable("extra_user_bean");
        }

        final String signature = context.getString(R.string.message_signature);

        // Prefill runs only on first creation; on recreation the recipients come back from the
        // saved bundle further down, so no chip is added twice.
        if ((messageBean != null) && savedInstanceState == null) {
            // Three cases: an outbox message that is not a forward copies all its recipients, a
            // forward adds none, and any other message replies to its sender.
            if (messageBean.isOutboxMessage() || messageBean.isForward()) {
                if (messageBean.isOutboxMessage() && !messageBean.isForward()) {
                    // If the messageBean is an outbox Message, show all recipients from messageBean
                    if (messageBean.getRecipients() != null) {
                        for (int i = 0; i < messageBean.getRecipients().size(); i++) {
                            createRecipientButton(messageBean.getRecipients().get(i).getId(),
                                    messageBean.getRecipients().get(i).getName());
                        }
                    }
                }
            } else {
                // If the messageBean is an inbox Message, show only a recipient from messageBean
                if (messageBean.getSender() != null) {
                    createRecipientButton(messageBean.getSender().getId(), messageBean.getSender().getName());
                }

                //If the messageBean is a replyToAll message, add all recipients
                if (messageBean.isReplyToAll()) {
                    // Reply-to-all adds every original recipient except the entry whose id equals
                    // the signed-in user's graph id, so the user does not write to themself.
                    for (int i = 0; i < messageBean.getRecipients().size(); i++) {
                        if (!messageBean.getRecipients().get(i).getId().equals(SettingsManager.getInstance(getActivity()).getMeGraphId())) {
                            createRecipientButton(messageBean.getRecipients().get(i).getId(),
                                    messageBean.getRecipients().get(i).getName());
                        }
                    }
                }
            }

            // With at least one recipient the text field is hidden and the "+" chip is appended
            // after the recipients; with none the text field stays visible.
            if (createRecipientList().size() > 0) {
                recipientsAutoCompleteTextView.setVisibility(View.GONE);
                recipientsFlowLayout.addView(addRecipientButton, flowLP);
            }

            // If the messageBean isn't null, set the subject
            if (messageBean.getSubject() != null) {
                String subject;

                // If message is an Article share, not modified the subject and focus automatically the body
                if (messageBean.isShareArticle() || messageBean.isNewMessage()) {
                    subject = messageBean.getSubject();
                } else {
                    if (messageBean.isForward()) {
                        subject = context.getString(R.string.message_forward) + messageBean.getSubject();
                    } else {
                        subject = context.getString(R.string.message_reply) + messageBean.getSubject();
                    }
                }
                
                subjectEditText.setText(subject);
                bodyEditText.requestFocus();
            }

            // The signature is always appended; replies and forwards also put the original text
            // below blank lines and a dashed separator so the user writes above it.
            if (!StringUtils.isEmpty(messageBean.getMessage())) {
                String message;

                // If message is an Article share, not modified the body and focus automatically the body
                if (messageBean.isShareArticle() || messageBean.isNewMessage()) {
                    message = messageBean.getMessage() + signature;
                } else {
                    message = "\n\n\n-------------------------\n"
                            + messageBean.getMessage()
                            + signature;
                }

                bodyEditText.requestFocus();
                bodyEditText.setText(message);
            } else {
                bodyEditText.setText(signature);
            }

            // Runs after the body focus requests above, so forwards and article shares end with
            // focus on the recipient field.
            if (messageBean.isForward() || messageBean.isShareArticle()) {
                recipientsAutoCompleteTextView.requestFocus();
            }
        } else {
            //message == null : the message is a messageBean new, set the body with signature tag
            bodyEditText.setText(signature);
        }

        // A profile share overwrites the subject and body set above, building both from the shared
        // user's name and the signed-in user's name plus signature.
        if (userBean != null && savedInstanceState == null) {
            VLog.d("ELRELIO", "forward profile " + userBean.getName());

            subjectEditText.setText(String.format(context.getString(R.string.profile_share_subject), userBean.getName()));

            String me = ContentManager.getInstance(getActivity()).getLocalMe().getName() + signature;
            bodyEditText.setText(String.format(context.getString(R.string.profile_share_body), userBean.getName(), me));
        }

        // Not guarded by savedInstanceState because the profile card is a view built in code and
        // has to be added again after recreation.
        if (userBean != null) {
            createSmallProfile();
        }
        
        // Rebuilds the chips saved in onSaveInstanceState; the "+" chip is not re-added here, so
        // the text field keeps its layout visibility.
        if (savedInstanceState != null) {
            ArrayList<UserBean> recipients = savedInstanceState.getParcelableArrayList(BUNDLE_STATE_RECIPIENTS);

            if (recipients != null) {
                for (int i = 0; i < recipients.size(); i++) {
                    UserBean user = recipients.get(i);
                    createRecipientButton(user.getId(), user.getName());
                }
            }
        }
	}
	
	@Override
    public void onResume() {
        super.onResume();

        // Show the header title
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_write_message));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // changeCursor closes the previous cursor, which releases the contacts query when the
        // views go away.
        cursorAdapter.changeCursor(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Recipient chips are created in code, so they are saved as a UserBean list and rebuilt in
        // onActivityCreated.
        outState.putParcelableArrayList(BUNDLE_STATE_RECIPIENTS, createRecipientList());
    }
    
    /** --------------------------------------------------------
     * 	Listeners of AutoCompleteTextView recipients suggestions
	 * Listener for the Input of recipients
     * @see android.widget.TextView.OnEditorActionListener#onEditorAction(android.widget.TextView, int, android.view.KeyEvent)
     * -------------------------------------------------------- */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to the keyboard's Done action or to an Enter key press, counting only the
        // key-down event so one press adds one recipient.
        if ((actionId == EditorInfo.IME_ACTION_DONE)
                || (event != null
                && (event.getAction() == KeyEvent.ACTION_DOWN)
                && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {

            // Needs at least two characters, matching the suggestion threshold; with no matching
            // contacts the typed text is simply cleared.
            if (recipientsAutoCompleteTextView.getText().length() > 1) {
                if (cursorAdapter.getCount() > 0) {
                    // Builds a fresh view for the first suggestion row to read the id stored as
                    // its tag in bindView and the displayed name.
                    TextView tv = (TextView) cursorAdapter.getDropDownView(0, null, null)
                        .findViewById(R.id.name_textView);

                    createRecipientButton(tv.getTag().toString(), tv.getText().toString());
                } else {
                    recipientsAutoCompleteTextView.setText("");
                }
            }
        }
        
        // Returning false lets the default editor action still run after a recipient is added.
        return false;
 	}
	
	/**
     * Create a recipients Button & Add it on the flowlayout
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Falls back to building the row view at that position when the widget passes none, so the
        // tag and name can still be read.
        if (view == null) {
            view = cursorAdapter.getDropDownView(position, null, null);
        }

        // The name TextView carries the contact id as its tag, set in
        // ContactsCursorAdapter.bindView.
        TextView tv = (TextView) view.findViewById(R.id.name_textView);
        createRecipientButton(tv.getTag().toString(), tv.getText().toString());
    }
    
    /*--------------------	MENU / SEND MESSAGE ----------------------	*/
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The send item is only inflated when the ActionBarManager is not hiding action items.
        if (!ActionBarManager.getInstance(context).isHideActionItem()) {
            inflater.inflate(R.menu.message_new, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_send) {
			// Invalid fields show a toast and leave the screen open; nothing is sent.
			if (allFieldsIsValid()) {
				sendMessage();
			} else {
				Toast.makeText(context, context.getString(R.string.message_field_empty), Toast.LENGTH_SHORT).show();
			}
		}
		
	    return super.onOptionsItemSelected(item);
	}
    
    public void sendMessage() {
        // The screen closes before the send starts, so a failed send is told by an error toast
        // alone. The task still reads the EditTexts after the close.
        close();

        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                boolean result = false;
                // Request fields: subject, message and a comma-terminated recipient id string,
                // with "reply_to" added when a MessageBean is present.
                final Bundle param = new Bundle();
                param.putString("subject", subjectEditText.getText().toString());
                param.putString("message", bodyEditText.getText().toString());
                param.putString("recipients", createRecipientString());

                if (messageBean != null) {
                    param.putString("reply_to", messageBean.getId());
                }

                // For a profile share the same recipient string is also sent as "to".
                if (userBean != null) {
                    param.putString("to", createRecipientString());
                }

                try {

                    // forwardProfile is used whenever a UserBean is set, even if a MessageBean is
                    // present too; otherwise postMessage.
                    if (userBean != null) {
                        result = ContentManager.getInstance(getActivity()).forwardProfile(userBean.getId(), param);
                    } else {
                        result = ContentManager.getInstance(getActivity()).postMessage(param);
                    }
                } catch (ApiException e) {
                    VLog.e("ELRELIO", "postMessage()", e);
                } catch (UnauthorizedException e) {
                    e.printStackTrace();
                } catch (NoInternetConnectionException e) {
                    e.printStackTrace();
                }

                return result;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // On success the MessageChangeAddEvent is posted on the bus before the success
                // toast is shown.
                if (result) {
                    BusProvider.getInstance().post(new MessageChangeAddEvent());

                    Toast.makeText(context, context.getString(R.string.message_sent_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                }
            }
        };

        // From Honeycomb on, the thread pool executor lets this send run alongside other
        // AsyncTasks instead of queuing behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }
    
    private void close(){
    	// On tablets the screen is a popin dialog closed through a bus event; on phones the
    	// hosting activity is finished.
    	if (Utils.isTablet(context)) {
			BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
		} else {
			getActivity().finish();
		}
    }
   
    /**
     * Create a TextView of a recipient and add it on the recipients flowlayout
     */
    private void createRecipientButton(final String id, final String name) {
        VLog.d("ELRELIO", "createRecipientButton(" + id + ", " + name + ")");
        // Each recipient becomes a chip showing the name with a delete icon on its right.
        TextView textView = new TextView(getActivity());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_delete_recipients), null);
        textView.setCompoundDrawablePadding(10);
        textView.setPadding(10, 10, 10, 10);
        textView.setText(name);
        textView.setTextColor(ContextCompat.getColor(context, R.color.btn_message_recipient_text));
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.btn_message_recipient_remove_bkg));

        // The tag holds the recipient id; createRecipientList and createRecipientString read it
        // back, and a tag is what marks a view as a recipient.
        textView.setTag(id);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a chip removes it, which alone drops that recipient from what is saved
                // and sent.
                recipientsFlowLayout.removeView(v);
            }
        });

        recipientsFlowLayout.addView(textView, flowLP);
        // Clears the typed query once a recipient is chosen so the next one can be entered.
        recipientsAutoCompleteTextView.setText("");
    }
    
    private void createSmallProfile() {
		// Shrink the body editText to its content height
		bodyEditText.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ));
		
		// Set the user profile view
		SmallProfileView smallProfileView = new SmallProfileView(getActivity(), R.layout.item_member_attachment);
		
		// The profile card fills the width with general_padding margins on the left, right and
		// bottom, and is appended after the existing children of the root layout.
		LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT );
		parms.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.general_padding);
		parms.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.general_padding);
		parms.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.general_padding);
		smallProfileView.setLayoutParams(parms);
		smallProfileView.setUserBean(userBean);
		// Not clickable, so the card only displays the shared profile.
		smallProfileView.setClickable(false);
		messageRootLinearLayout.addView(smallProfileView);
	}
    
    /**
     * Return a list of the recipients shown in the flowlayout
     */
    private ArrayList<UserBean> createRecipientList() {
        ArrayList<UserBean> recipients = new ArrayList<UserBean>();
        // The FlowLayout's children are the only record of recipients, so the list is rebuilt from
        // them on each call, in display order.
        int recipientCount = recipientsFlowLayout.getChildCount();
        
        for (int i = 0; i < recipientCount; i++ ){
        	if (recipientsFlowLayout.getChildAt(i) instanceof TextView) {
		        TextView recipientButton = (TextView) recipientsFlowLayout.getChildAt(i);
		        
		        // The add recipient button has no tag and is skipped
		        if (recipientButton.getTag() != null) {
		            UserBean user = new UserBean();
		            user.setId(recipientButton.getTag().toString());
		            user.setName(recipientButton.getText().toString());
		            recipients.add(user);
		        }
        	}
        }
        
        return recipients;
    }
    
    public boolean allFieldsIsValid() {
    	boolean valid = false;
    	
    	// Valid means a subject of 3 to 255 characters, a body of 1 to 16000 and at least one
    	// recipient; a subject "Hi" (2 characters) fails even with a body and recipients.
    	if (subjectEditText.getText().toString().length() >= 3 
    			&& subjectEditText.getText().toString().length() <= 255 
	    		&& bodyEditText.getText().toString().length() >= 1 
	    		&& bodyEditText.getText().toString().length() <= 16000
	    		&& createRecipientString().length() > 0) {
    		valid = true;
    	}
    	
    	return valid;
    }

    /**
     * Create a String of a list of recipients for the api data recipients: each id followed by a comma
     */
    private String createRecipientString() {
        // Each id is followed by a comma, e.g. ids "a" and "b" give "a,b,"; with no recipients the
        // result is empty, which allFieldsIsValid rejects.
        String recipientString = "";
        ArrayList<UserBean> recipients = createRecipientList();

        for (int i = 0; i < recipients.size(); i++) {
            recipientString += recipients.get(i).getId() + ",";
        }

        return recipientString;
    }

    /**
     * Feeds contact rows to the recipient AutoCompleteTextView and keeps each contact's id on the
     * row's name view.
     */
    class ContactsCursorAdapter extends CursorAdapter {
         public ContactsCursorAdapter(Context context, Cursor c) {
             super(context, c);
         }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            // Find fields to populate in inflated template
            TextView nameTextView = (TextView) view.findViewById(R.id.name_textView);
            TextView headlineTextView = (TextView) view.findViewById(R.id.headline_textView);

            // Column 4 fills the headline, columns 2 and 3 are joined with a space for the name,
            // and column 1 becomes the name view's tag.
            headlineTextView.setText(cursor.getString(4));
            nameTextView.setText(cursor.getString(2) + " " + cursor.getString(3));
            nameTextView.setTag(cursor.getString(1));
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            // Uses the fragment's inflater field, so rows can only be created after onCreateView
            // has set it.
            return inflater.inflate(R.layout.list_item_contact, parent, false);
        }

        @Override
        public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        	// Re-queries the contacts table with the typed text on a background thread; a null
        	// constraint is passed on as null.
        	return DBManager.getInstance(getActivity()).getContactsCursor(
                    constraint == null ? null : constraint.toString());
        }

        @Override
        public CharSequence convertToString(Cursor cursor) {
            // Column 2 is the text put into the field when a suggestion is picked.
            return cursor.getString(2);
        }
    }
}
