/*
 * Shows the tablet message list pane, switching among inbox, sent and unread lists. The user picks
 * a list from a single-choice dialog opened by tapping the title. The active position indexes the
 * parallel tag and title arrays and the dialog items alike, so a dialog choice maps straight to a
 * list. Each list is a child fragment in the container under its tag and receives the dual-pane
 * listener. Only the active position is saved, and on restore the listener is set again on the
 * list the child manager supplies.
 */
package com.elrelio.shared.ui.tablet;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CheckedKeyValueBean;
import com.elrelio.shared.ui.fragment.MessageNewFragment;
import com.elrelio.shared.ui.fragment.MessagesInboxFragment;
import com.elrelio.shared.ui.fragment.MessagesInboxUnreadFragment;
import com.elrelio.shared.ui.fragment.MessagesOutboxFragment;
import com.elrelio.shared.ui.fragment.SingleChoiceDialogFragment;
import com.elrelio.shared.ui.tablet.popin.MessageNewPopinFragment;

import java.util.ArrayList;

/**
 * Fragment represents a DualPaneInterface implementation for displaying messages. List of messages on the left pane and
 * one message detail on the right pane.
 * 
 */
public class MessageListTabletFragment extends Fragment implements IDualPaneItemFragment, View.OnClickListener, SingleChoiceDialogFragment.SingleChoiceDialogFragmentListener {
    private static final String STATE_ACTIVE_POSITION = "MessageListTabletFragment.activePosition";

    private FrameLayout containerFrameLayout;
    /**
     * Set in onActivityCreated; reloadList and initFilterPicker read it, so both must run after
     * that.
     */
    private Context context;
    private ImageButton newMessageImageButton;
    private Fragment currentFragmentList;
    private int mActivePosition = 0;
    /**
     * tags, titles, the switch in reloadList and the dialog items share positions 0 to 2: 0 is
     * inbox, 1 is sent and 2 is unread.
     */
    private String[] tags = { "tag_inbox", "tag_outbox", "tag_unread" };
    private int[] titles = { R.string.message_inbox_header, R.string.message_sent_header, R.string.message_unread_header };

    private TextView titleTextView;
    protected OnDualPaneItemSelectedListener onDualPaneItemSelectedListener;

    public MessageListTabletFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.fragment_message_list, null);
        containerFrameLayout = (FrameLayout) rootView.findViewById(R.id.list_container);
        titleTextView = (TextView) rootView.findViewById(R.id.title);
        newMessageImageButton = (ImageButton) rootView.findViewById(R.id.new_message_ImageButton);

        newMessageImageButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // The listener is not part of saved state, so the restored list gets it again here. The
        // title is also set here, because reloadList sets it only when it creates a new list.
        if (savedInstanceState != null) {
            // Restore last state for active position.
            mActivePosition = savedInstanceState.getInt(STATE_ACTIVE_POSITION);

            titleTextView.setText(context.getString(titles[mActivePosition]));
            titleTextView.setOnClickListener(this);

            currentFragmentList = getChildFragmentManager().findFragmentByTag(tags[mActivePosition]);
            if (currentFragmentList != null)
            ((IDualPaneItemFragment) currentFragmentList).setOnDualPaneItemSelectedListener(onDualPaneItemSelectedListener);
        }
        // On a restore this finds the list just looked up and does nothing more; on a fresh start
        // it creates the inbox list.
        reloadList();
    }

    private void reloadList() {
        // A list already present under the active tag is left as it is, so picking the filter
        // already shown changes nothing.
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
            ((IDualPaneItemFragment) currentFragmentList).setOnDualPaneItemSelectedListener(onDualPaneItemSelectedListener);

            titleTextView.setText(context.getString(titles[mActivePosition]));
            titleTextView.setOnClickListener(this);

            // replace removes the list shown before. Going from 0 to 1 therefore swaps the inbox
            // for a new outbox list, and returning to 0 later builds a new inbox.
            getChildFragmentManager().beginTransaction().replace(containerFrameLayout.getId(), currentFragmentList, tags[mActivePosition])
                    .commit();
        }

    }

    private ArrayList<CheckedKeyValueBean> initFilterPicker() {

        ArrayList<CheckedKeyValueBean> sortOptionItems = new ArrayList<CheckedKeyValueBean>();

        // Items follow the order of titles and the active one is checked, so the index the dialog
        // returns is a valid position.
        for (int i = 0; i < titles.length; i++) {
            if (i == mActivePosition) {
                sortOptionItems.add(new CheckedKeyValueBean("", context.getString(titles[i]), true));
            } else {
                sortOptionItems.add(new CheckedKeyValueBean("", context.getString(titles[i])));
            }
        }

        return sortOptionItems;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Serialize active position.
        outState.putInt(STATE_ACTIVE_POSITION, mActivePosition);
    }

    @Override
    public void setOnDualPaneItemSelectedListener(OnDualPaneItemSelectedListener onDualPaneItemSelectedListener) {
        this.onDualPaneItemSelectedListener = onDualPaneItemSelectedListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == titleTextView.getId()) {
            SingleChoiceDialogFragment.showSingleChoiceDialog(getActivity(), initFilterPicker(), this);
        } else if (v.getId() == newMessageImageButton.getId()) {
            // The popin wraps a new-message form built with no arguments and is shown in the child
            // fragment manager under the tag "dialog".
            MessageNewPopinFragment newFragment = new MessageNewPopinFragment(MessageNewFragment.newInstance(null, null));
            newFragment.show(getChildFragmentManager(), "dialog");
        }
    }

    @Override
    public void onSingleChoiceItemClick(String tag, View view, int which, long id) {
        // Only the chosen index is used; the tag, view and id are ignored.
        mActivePosition = which;

        reloadList();

    }

}
