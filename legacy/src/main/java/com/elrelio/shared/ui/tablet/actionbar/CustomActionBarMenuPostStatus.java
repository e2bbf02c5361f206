/*
 * Builds the single text action the post-status screen's action bar shows, and handles its click.
 * The click checks the held PostStatusFragment's fields, sends the message, and then closes the
 * fragment's activity. Nothing happens when validation fails.
 */
package com.elrelio.shared.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CustomActionBarMenuBean;
import com.elrelio.shared.ui.fragment.PostStatusFragment;

import java.util.ArrayList;

public class CustomActionBarMenuPostStatus extends BaseCustomActionBarMenu {

    /**
     * Screen whose fields are checked and whose message is sent on click; set once in the
     * constructor.
     */
    private PostStatusFragment fragment;

    public CustomActionBarMenuPostStatus(FragmentActivity context, PostStatusFragment fragment) {
        super(context);

        this.fragment = fragment;
    }

    @Override
    public ArrayList<CustomActionBarMenuBean> createMenuItems() {
        return getMenu();
    }

    @Override
    public View.OnClickListener createMenuListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 22 is the same id the send item below is built with, so only that item triggers
                // sending.
                if (v.getId() == 22) {

                    if (fragment.allFieldsIsValid()) {
                        // Sending comes before finish() so the message is dispatched while the
                        // fragment is still attached to its activity.
                        fragment.sendMessage();
                        fragment.getActivity().finish();
                    }
                }
            }
        };
    }

    private ArrayList<CustomActionBarMenuBean> getMenu() {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

        // The only entry, labelled with the localized "send" string; the list always holds exactly
        // one item.
        items.add(new CustomActionBarMenuBean(
                context.getString(R.string.send),
                22)
                .setType(3));

        return items;
    }

}
