/*
 * Shows a title-less dialog with one tappable row for each Skype entry found in a user's contact
 * cards. newInstance stores the user in the arguments, and onCreate reads it back. onCreateView
 * saves the inflater, inflates the dialog layout, then walks every card and every entry on it.
 * Each matching entry is passed to displayButton, which relies on that saved inflater and appends
 * a row to the content layout.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.ContactCardBean;
import com.elrelio.shared.bean.ContactCardBean.Kind;
import com.elrelio.shared.bean.KeyValueBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.util.StartExternalActivity;

import java.util.ArrayList;

public class SkypeDialog extends DialogFragment{

	/**
	 * Profile userBean.
	 */
	private UserBean userBean;
	
	/**
	 * Set at the start of onCreateView, before any displayButton call uses it to inflate rows.
	 */
	private LayoutInflater inflater;
	
	/**
	 * Create a new instance of SkypeDialog. The user travels in the arguments, so a fragment
	 * rebuilt by the system gets it back.
	 * @param userBean
	 * 		the user bean
	 * @return the new instance
	 */
	public static SkypeDialog newInstance(UserBean userBean) {
		SkypeDialog fragment = new SkypeDialog();
		Bundle args = new Bundle();
		args.putParcelable("extra_user_bean", userBean);
		fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        userBean = getArguments().getParcelable("extra_user_bean");
		}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	this.inflater = inflater;
        View view =  inflater.inflate(R.layout.dialog_phone_call, container, false);
        LinearLayout content = ((LinearLayout) view.findViewById(R.id.content));
        ArrayList<ContactCardBean> cards = userBean.getContactCards();
        for (int i = 0; i < cards.size(); i++) {
        	ContactCardBean card = cards.get(i);
        	ArrayList<KeyValueBean> phones = card.getSkypeNames();
        	for (int j = 0; j < phones.size(); j++) {
        		// The key match is exact and case-sensitive, so a card with entries keyed "Skype"
        		// and "Other" gives one row.
        		if(phones.get(j).getKey().equals("Skype")){
        			displayButton(content, card.getKind(), phones.get(j).getValue());
        		}
        	}
        }
        return view;
        
    }
    
    private void displayButton(LinearLayout content, Kind kind, final String skypeName){
    	final Context context 		= getActivity();
    	// With a null parent, the row's root layout_ attributes are not applied until addView
    	// attaches it below.
    	View rootItem 				= inflater.inflate(R.layout.list_item_long_click_menu, null);
		ImageView menuItemImage 	= (ImageView) rootItem.findViewById(R.id.menu_longclick_icon);
		TextView menuItemText 		= (TextView) rootItem.findViewById(R.id.menu_longclick_text);
		menuItemImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_card_landine));
		switch (kind) {
		case BUSINESS:
			menuItemText.setText("Skype "+context.getString(R.string.phone_business_card)+ " : " + skypeName);
			break;
		case PERSO:
			menuItemText.setText("Skype "+context.getString(R.string.phone_personal_card)+ " : " + skypeName);
			break;
		// For any other kind, only the icon is set; the row text stays as the layout defines it.
		default:
			break;
		}
		rootItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is read on each tap, so when the resource is false the row does
				// nothing.
				if (context.getResources().getBoolean(R.bool.start_skype)) {
					StartExternalActivity.skype(getActivity(), skypeName);					
				}
			}
		});
		content.addView(rootItem);
    }

}
