/*
 * Tablet message list pane: a spinner picks the inbox, sent or unread list, each shown as a child
 * fragment in a frame container, and a button opens a new-message popin. onCreateView only finds
 * the views. onActivityCreated restores the chosen position, rebinds the listener on a restored
 * child, then builds the spinner and calls reloadList. Each spinner selection writes
 * mActivePosition and calls reloadList, which reuses the child tagged for that position or creates
 * and commits a new one. The item-selected listener set from outside is handed to each list
 * fragment when it is created, and to the restored one after recreation.
 */
package com.elrelio.android.ui.tablet;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.MessageNewFragment;
import com.elrelio.android.ui.fragment.MessagesInboxFragment;
import com.elrelio.android.ui.fragment.MessagesInboxUnreadFragment;
import com.elrelio.android.ui.fragment.MessagesOutboxFragment;
import com.elrelio.android.ui.tablet.popin.MessageNewPopinFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageListTabletFragment extends Fragment implements IDualPaneItemFragment, View.OnClickListener, AdapterView.OnItemSelectedListener{

	// Modes
	private static final String STATE_ACTIVE_POSITION = "MessageListTabletFragment.activePosition";
	/**
	 * Index into tags and into the spinner entries: 0 inbox, 1 sent, 2 unread.
	 */
	private int mActivePosition = 0;
	// Spinner
	private Spinner spinner;
	// New Msg
	private ImageButton newMessageImageButton;
	/**
	 * Child fragment tags, in the same order as the spinner entries and the switch in reloadList;
	 * findFragmentByTag uses them to reuse a list instead of adding a second one.
	 */
	private String[] tags = { "tag_inbox", "tag_outbox", "tag_unread"};
	// Context

	protected OnDualPaneItemSelectedListener onDualPaneItemSelectedListener;
	/**
	 * Set in onActivityCreated and read by initSpinner, so the spinner can only be built after
	 * that point.
	 */
	private Context context;
	// Container
	private FrameLayout containerFrameLayout;

	// Frag
	private Fragment currentFragmentList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_message_list, null);

		containerFrameLayout = (FrameLayout) rootView.findViewById(R.id.list_container);
		spinner = (Spinner) rootView.findViewById(R.id.msg_spinner);
		newMessageImageButton = (ImageButton) rootView.findViewById(R.id.new_message_ImageButton);

		// Adding listener
		newMessageImageButton.setOnClickListener(this);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Must be set before initSpinner, which reads the header strings and builds the adapter
		// with it.
		context = getActivity();

		if (savedInstanceState != null) {
			// Restore last state for checked position.
			mActivePosition = savedInstanceState.getInt(STATE_ACTIVE_POSITION);

			// After recreation the child manager already holds the restored list under its tag,
			// but setter-assigned fields of a recreated fragment are empty, so the listener is set
			// on it again here.
			currentFragmentList = getChildFragmentManager().findFragmentByTag(tags[mActivePosition]);
					
			if(currentFragmentList != null){
				((IDualPaneItemFragment)currentFragmentList).setOnDualPaneItemSelectedListener(onDualPaneItemSelectedListener);
			}
		}
		
		// Init Spinner & Content
		initSpinner();

		reloadList();
		
	}
	
	/**
	 * Entry order must match tags and the switch in reloadList, because the selected position
	 * indexes both.
	 */
	private void initSpinner() {
		List<String> list = new ArrayList<String>();
		list.add(context.getString(R.string.message_inbox_header));
		list.add(context.getString(R.string.message_sent_header));
		list.add(context.getString(R.string.message_unread_header));
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,android.R.layout.simple_spinner_item, list);

		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);
		spinner.setOnItemSelectedListener(this);
	}

	/**
	 * Example: selecting sent gives position 1, so tag_outbox is looked up; if it is missing, a
	 * MessagesOutboxFragment is created, given the listener and placed with replace, which removes
	 * the list shown before. If a fragment with that tag is already attached, nothing is
	 * committed.
	 */
	private void reloadList() {
		currentFragmentList = getChildFragmentManager().findFragmentByTag(tags[mActivePosition]);

		if (currentFragmentList == null) {
			switch (mActivePosition) {
			case 0:
				currentFragmentList = new MessagesInboxFragment();
				break;

			case 1:
				currentFragmentList = new MessagesOutboxFragment();
				break;

			case 2:
				currentFragmentList = new MessagesInboxUnreadFragment();
				break;
			default:
				currentFragmentList = new MessagesInboxFragment();
				break;
			}
			
			// Attach listener
			((IDualPaneItemFragment) currentFragmentList).setOnDualPaneItemSelectedListener(onDualPaneItemSelectedListener);

			// commit is asynchronous, so the new child is attached on a later main-loop pass, not
			// before this method returns.
			getChildFragmentManager()
			.beginTransaction()
			.replace(containerFrameLayout.getId(), currentFragmentList, tags[mActivePosition])
			.commit();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onActivityCreated to find the restored child by its tag.
		outState.putInt(STATE_ACTIVE_POSITION, mActivePosition);
	}

	@Override
	public void setOnDualPaneItemSelectedListener(OnDualPaneItemSelectedListener listener) {
		// Only stored here; it reaches children in reloadList and onActivityCreated, so it must be
		// set before onActivityCreated for the first list to receive it.
		onDualPaneItemSelectedListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Only the new-message button registers this listener, so the id check matches that one
		// view; the popin wraps a MessageNewFragment from newInstance and is shown as a dialog in
		// the child manager.
		if(v.getId() == newMessageImageButton.getId()){
			// LAUNCH POPIN of newMessage			
			MessageNewPopinFragment newFragment = new MessageNewPopinFragment(MessageNewFragment.newInstance(null, null, "messages"));
				
			newFragment.show(getChildFragmentManager(), "dialog");
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The spinner position maps directly onto tags, so it is stored as is and reloadList swaps
		// the child.
		mActivePosition = position;
		reloadList();
	}

	/**
	 * Leaves the current list in place when the selection clears.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
