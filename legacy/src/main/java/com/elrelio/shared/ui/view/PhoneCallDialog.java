/*
 * Builds a dialog without a title that lists one tappable row per phone number of a user. The rows
 * follow every contact card in card order, then each card's phones in phone order. newInstance
 * passes the user through the fragment arguments and onCreate reads it back, before onCreateView
 * walks the cards and adds the rows. Tapping a row hands that row's number to
 * StartExternalActivity.phone.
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
import com.elrelio.shared.bean.PhoneBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.util.StartExternalActivity;

import java.util.ArrayList;

public class PhoneCallDialog extends DialogFragment{

	private UserBean userBean;

	/**
	 * Set in onCreateView and reused by displayButton, so displayButton must only run after
	 * onCreateView has stored it.
	 */
	private LayoutInflater inflater;
	
	/**
	 * The user travels in the arguments, so a fragment rebuilt by the system gets it back.
	 */
	public static PhoneCallDialog newInstance(UserBean userBean) {
		PhoneCallDialog f = new PhoneCallDialog();
		Bundle args = new Bundle();
		args.putParcelable("extra_user_bean", userBean);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Theme 0 keeps the default dialog theme for the no-title style.
	    setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	    // The key must match the one newInstance writes.
	    userBean = getArguments().getParcelable("extra_user_bean");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		View v = inflater.inflate(R.layout.dialog_phone_call, container, false);
		
		LinearLayout linearLayout = (LinearLayout)v.findViewById(R.id.content);
		
		// A user with no cards, or whose cards have no phones, yields a content layout with no
		// rows.
		ArrayList<ContactCardBean> contactCards = userBean.getContactCards();
		
		for(int i = 0; i < contactCards.size(); i++){
			
			ContactCardBean card = contactCards.get(i);
			
			ArrayList<PhoneBean> phones = card.getPhones();
			
			for(int j = 0; j < phones.size(); j++){
				PhoneBean phoneBean = phones.get(j);
				
				displayButton(linearLayout, card.getKind(), phoneBean.getType(), phoneBean.getNumber());
			}
			
		}
		
		return v;
	}

	private void displayButton(LinearLayout v, ContactCardBean.Kind kind, PhoneBean.Type type, final String number) {
		
		final Context context = getActivity();
		
		// Inflating with a null parent means the row's root layout attributes from XML are not
		// applied. addView below then gives the row the parent's default layout parameters.
		View rootItem = inflater.inflate(R.layout.list_item_long_click_menu, null);
			
		ImageView iconImageView = (ImageView)rootItem.findViewById(R.id.menu_longclick_icon);
		TextView textView = (TextView)rootItem.findViewById(R.id.menu_longclick_text);
		
		
		// The phone type picks the icon and the label template, and the card kind fills the
		// template with the business or personal label. For example, a business mobile reads as
		// the mobile template formatted with the business-card string. Type or kind values other
		// than those listed leave the row's icon or text as inflated.
		switch(type){
			case LANDLINE:
				
				iconImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_card_landine));
				
				switch(kind){
					case BUSINESS:
						textView.setText(String.format(context.getString(R.string.phone_type_landline), context.getString(R.string.phone_business_card)));
						break;
						
					case PERSO:
						textView.setText(String.format(context.getString(R.string.phone_type_landline), context.getString(R.string.phone_personal_card)));
						break;
				}
				
				break;
				
			case MOBILE:
				
				iconImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_card_mobile));
				
				switch(kind){
					case BUSINESS:
						textView.setText(String.format(context.getString(R.string.phone_type_mobile), context.getString(R.string.phone_business_card)));
						break;
						
					case PERSO:
						textView.setText(String.format(context.getString(R.string.phone_type_mobile), context.getString(R.string.phone_personal_card)));
						break;
				}
				
				break;
				
		}
		
		rootItem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The activity is looked up at click time, and the number is the one captured for
				// this row.
				StartExternalActivity.phone(getActivity(), number);
			}
		});
		
		v.addView(rootItem);
		
	}

}
