/*
 * Builds a title-less dialog that lists the Skype names found on a user's contact cards as one row
 * per name, and opens Skype for a row when it is tapped. The user is passed through the fragment
 * arguments by newInstance and read back in onCreate. onCreateView walks every card and every
 * key/value entry, and hands each Skype entry to displayButton. displayButton fills in a row, sets
 * its click action and appends it to the content layout.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.ContactCardBean;
import com.elrelio.core.bean.KeyValueBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.util.common.StartExternalActivity;

import java.util.ArrayList;

public class SkypeDialog extends DialogFragment {

    /**
     * Read from the arguments in onCreate; onCreateView dereferences it, so the dialog must be
     * built through newInstance.
     */
    private UserBean userBean;
    /**
     * Kept from onCreateView so that displayButton, which runs only from that loop, can inflate
     * rows.
     */
    private LayoutInflater inflater;

    public static SkypeDialog newInstance(UserBean userBean) {
        final SkypeDialog fragment = new SkypeDialog();

        final Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", userBean);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // getArguments() returns null unless setArguments was called, so any other way of building
        // the fragment fails here.
        userBean = getArguments().getParcelable("extra_user_bean");

    }

    @Override
    public View onCreateView(LayoutInflater i_inflater, ViewGroup container, Bundle savedInstanceState) {

        inflater = i_inflater;

        View v = inflater.inflate(R.layout.dialog_phone_call, container, false);
        LinearLayout content = (LinearLayout) v.findViewById(R.id.content);

        ArrayList<ContactCardBean> contactCards = userBean.getContactCards();

        for (int index = 0; index < contactCards.size(); index++) {
            ContactCardBean card = contactCards.get(index);
            ArrayList<KeyValueBean> skypeNames = card.getSkypeNames();
            for (int i = 0; i < skypeNames.size(); i++) {
                // Only entries whose key is exactly "Skype" get a row, and the match is
                // case-sensitive. A card with two such entries gets two rows, and a card with none
                // adds nothing.
                if (skypeNames.get(i).getKey().equals("Skype")) {
                    displayButton(content, card.getKind(), skypeNames.get(i).getValue());
                }
            }

        }

        return v;
    }

    /**
     * Inflates one menu row, labels it with the card kind and the Skype name, and appends it to
     * the given layout in the order the loop visits the entries.
     */
    private void displayButton(LinearLayout i_layout, ContactCardBean.Kind kindCard, final String skypeName) {

        final Context context = getActivity();

        View menuItem = inflater.inflate(R.layout.list_item_long_click_menu, null);
        ImageView i_icon = (ImageView) menuItem.findViewById(R.id.menu_longclick_icon);
        TextView i_text = (TextView) menuItem.findViewById(R.id.menu_longclick_text);

        i_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_card_landine));

        // Any kind other than BUSINESS or PERSO hits default and keeps whatever text the row
        // layout provides.
        switch (kindCard) {
            default:
                break;

            case BUSINESS:
                i_text.setText("Skype " + context.getString(R.string.phone_business_card) + " : " + skypeName);
                break;

            case PERSO:
                i_text.setText("Skype " + context.getString(R.string.phone_personal_card) + " : " + skypeName);
                break;
        }

        menuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resource flag gates the launch, so when it is false the row is shown but
                // tapping it does nothing.
                if (context.getResources().getBoolean(R.bool.start_skype)) {
					StartExternalActivity.skype(getActivity(), skypeName);
				}
            }
        });

        i_layout.addView(menuItem);
    }
}
