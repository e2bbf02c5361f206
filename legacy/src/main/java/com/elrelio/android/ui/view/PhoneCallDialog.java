/*
 * A title-less dialog that lists one tappable row for each phone number of a user, and starts a
 * phone call to that number when a row is tapped. newInstance stores the user in the fragment
 * arguments and onCreate reads it back, so the user can be restored when the fragment is
 * recreated. onCreateView walks every contact card and every phone in it, and hands each one to
 * displayButton. displayButton inflates a row, picks its icon and label from the phone type and
 * card kind, and appends the row to the content layout.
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
import com.elrelio.core.bean.PhoneBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.util.common.StartExternalActivity;

import java.util.ArrayList;

public class PhoneCallDialog extends DialogFragment {

    private UserBean userBean;
    private LayoutInflater inflater;

    // ____________________________________________________________________________________________
    public static PhoneCallDialog newInstance(final UserBean userBean) {
        PhoneCallDialog dialogFragment = new PhoneCallDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_user_bean", userBean);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    // ____________________________________________________________________________________________
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        // The key must match the one written in newInstance.
        userBean = getArguments().getParcelable("extra_user_bean");
    }

    // ____________________________________________________________________________________________
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Kept so that displayButton, which is called only from this method, can inflate rows.
        this.inflater = inflater;

        View v = inflater.inflate(R.layout.dialog_phone_call, container, false);
        LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.content);

        // Rows are added in card order, then phone order within each card; a user with no phones
        // gets an empty content layout.
        ArrayList<ContactCardBean> contactCards = userBean.getContactCards();
        for (int i = 0; i < contactCards.size(); i++) {

            ContactCardBean contactCard = contactCards.get(i);

            ArrayList<PhoneBean> phonesInCard = contactCard.getPhones();
            for (int j = 0; j < phonesInCard.size(); j++) {
                final PhoneBean phoneBean = phonesInCard.get(j);

                displayButton(linearLayout, contactCard.getKind(), phoneBean.getType(), phoneBean.getNumber());

            }
        }

        return v;
    }


    /**
     * The label is the type format string filled with the card kind name. A phone type other than
     * MOBILE or LANDLINE gets no icon and no text, and a kind other than BUSINESS or PERSO gets an
     * icon but no text; either row is still added and still dials. A null type or kind throws in
     * the switch.
     */
    private void displayButton(final LinearLayout v, final ContactCardBean.Kind kind, final PhoneBean.Type type, final String number) {
        final Context context = getActivity();

        View rootItem = inflater.inflate(R.layout.list_item_long_click_menu, null);
        ImageView iconImageView = (ImageView) rootItem.findViewById(R.id.menu_longclick_icon);
        TextView textView = (TextView) rootItem.findViewById(R.id.menu_longclick_text);

        switch (type) {
            case MOBILE:
                iconImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_card_mobile));
                switch (kind) {
                    case BUSINESS:
                        textView.setText(String.format(context.getString(R.string.phone_type_mobile), context.getString(R.string.phone_business_card)));
                        break;
                    case PERSO:
                        textView.setText(String.format(context.getString(R.string.phone_type_mobile), context.getString(R.string.phone_personal_card)));
                        break;
                }
                break;
            case LANDLINE:
                iconImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_card_landine));

                switch (kind) {
                    case BUSINESS:
                        textView.setText(String.format(context.getString(R.string.phone_type_landline), context.getString(R.string.phone_business_card)));
                        break;
                    case PERSO:
                        textView.setText(String.format(context.getString(R.string.phone_type_landline), context.getString(R.string.phone_personal_card)));
                        break;
                }
                break;
        }

        // The activity is looked up at tap time, while the number is captured per row.
        rootItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                StartExternalActivity.phone(getActivity(), number);
            }
        });

        v.addView(rootItem);
    }
}
