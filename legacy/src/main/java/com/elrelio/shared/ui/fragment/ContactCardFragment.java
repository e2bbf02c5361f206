/*
 * Shows one contact card of a user: it takes the card at `index` from the user's card list,
 * inflates a card layout, and fills in the name, headline, picture and address. It then adds one
 * clickable row per email, phone, website, IM and custom field, and each row opens an outside
 * action through StartExternalActivity. onCreateView must run first, because it sets the container
 * and the layout params every row shares. onActivityCreated then reads the user bean from the
 * activity Intent or the fragment arguments and builds the card. The index survives recreation
 * only through the saved instance state.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.ContactCardBean;
import com.elrelio.shared.bean.KeyValueBean;
import com.elrelio.shared.bean.PhoneBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.util.StartExternalActivity;

import java.util.ArrayList;

public class ContactCardFragment extends Fragment {

	/**
	 * Parent for the inflated card view, which displayCard adds once on each onActivityCreated.
	 */
	private LinearLayout contentLinearLayout;

	/**
	 * Position of the card in the user's card list; it comes from the constructor or saved state
	 * and is 0 otherwise.
	 */
	private int index;

	private Context context;

	private UserBean userBean;

	/**
	 * A single LayoutParams object set on every row built by the display methods: full width, wrap
	 * height, 5 px top and bottom margin. It is created in onCreateView, so rows can only be built
	 * after that call.
	 */
	private LinearLayout.LayoutParams marginBottom;

	/**
	 * Constructor
	 */
	public ContactCardFragment() {}

	/**
	 * Constructor
	 * @param index
	 */
	public ContactCardFragment(int index) {
		// The index is kept only in this field, not in the arguments. onSaveInstanceState writes
		// it so that an instance recreated through the no-argument constructor can read it back.
		this.index = index;
	} 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.marginBottom = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		marginBottom.setMargins(0, 5, 0, 5);

		// Inflated without a parent, so the layout's root params are ignored; the fragment
		// framework attaches the returned view.
		View root = inflater.inflate(R.layout.fragment_contact_cards, null, false);
		this.contentLinearLayout = (LinearLayout)root.findViewById(R.id.content);
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// With no saved state the constructor's index stays; if the key is absent, the current
		// field value is the default.
		if(savedInstanceState != null){
			this.index = savedInstanceState.getInt("extra_card_index", index);
		}

		// Cached so the display methods and click listeners can reach resources.
		this.context = getActivity();

		contentLinearLayout.setPadding(
				context.getResources().getDimensionPixelSize(R.dimen.card_padding_icon), 
				context.getResources().getDimensionPixelSize(R.dimen.card_padding_icon), 
				context.getResources().getDimensionPixelSize(R.dimen.card_padding_icon), 
				context.getResources().getDimensionPixelSize(R.dimen.card_padding_icon)
				);

		// The activity Intent wins: the fragment arguments are read only when the Intent carries
		// no user bean.
		this.userBean = (UserBean) getActivity().getIntent().getParcelableExtra("extra_user_bean");
		if(userBean == null){
			userBean = (UserBean) getArguments().getParcelable("extra_user_bean");
		}

		displayCard();
	}

	private void displayCard() {

		// `index` must lie within the card list, or get throws IndexOutOfBoundsException.
		final ContactCardBean contactCardBean = userBean.getContactCards().get(index);

		View cardView = getActivity().getLayoutInflater().inflate(R.layout.item_contact_card, null, false);

		TextView nameTextView 	= (TextView)cardView.findViewById(R.id.name_textView);
		TextView headlineTextView = (TextView)cardView.findViewById(R.id.headline_textView);
		LinearLayout emailsLinearLayout 	= (LinearLayout)cardView.findViewById(R.id.emails_linearLayout);
		TextView addressTextView  = (TextView)cardView.findViewById(R.id.address_textView);
		LinearLayout phonesLinearLayout 	= (LinearLayout)cardView.findViewById(R.id.phones_linearLayout);
		LinearLayout websitesLinearLayout = (LinearLayout)cardView.findViewById(R.id.websites_linearLayout);
		ImageView profilePictureImageView = (ImageView)cardView.findViewById(R.id.picture_imageView);

		// The name always comes from the user bean, whichever card is shown.
		nameTextView.setText(userBean.getFirstName()+" "+userBean.getLastName());

		// Business cards show the user's headline; every other kind shows the card's own title.
		if(contactCardBean.getKind() == ContactCardBean.Kind.BUSINESS){
			headlineTextView.setText(userBean.getHeadline());
		}
		else{
			headlineTextView.setText(contactCardBean.getTitle());
		}

		displayProfilePicture(profilePictureImageView);
		displayAddress(addressTextView, contactCardBean);
		displayMails(contactCardBean.getEmails(), emailsLinearLayout);
		displayPhones(contactCardBean.getPhones(), phonesLinearLayout);
		displayWebsites(contactCardBean.getWebsites(), websitesLinearLayout);
		// IMs and then custom fields are appended to the websites layout, so they appear after the
		// websites in the same column.
		displayCustomFields(contactCardBean.getIms(), websitesLinearLayout);
		displayCustomFields(contactCardBean.getCustomFields(), websitesLinearLayout);

		// The card is attached only after all of its rows are built.
		this.contentLinearLayout.addView(cardView);
	}

	private void displayProfilePicture(ImageView profilePictureImageView) {
		ImageManager.getInstance(context).load(userBean, profilePictureImageView);	
	}

	/**
	 * Display the address
	 * @param addressTextView
	 * @param contactCardBean
	 */
	private void displayAddress(TextView addressTextView, final ContactCardBean contactCardBean) {
		// Builds up to three lines: street, "zip city", country. For example "1 Rue X", "75001",
		// "Paris", "France" gives "1 Rue X\n75001 Paris\nFrance". With an empty zip and city the
		// middle part is a lone space with no line break, giving "1 Rue X\n France".
		String address = contactCardBean.getAddress();
		if(!"".equals(contactCardBean.getAddress())){
			address += "\n";
		}
		address += contactCardBean.getZipCode()+" ";
		address += contactCardBean.getCity();
		if(!"".equals(contactCardBean.getZipCode()) || !"".equals(contactCardBean.getCity())){
			address += "\n";
		}
		address += contactCardBean.getCountry();

		addressTextView.setText(address);
		addressTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The maps query joins the four parts with "%20", the URL-encoded space, and drops
				// the line breaks, e.g. "1 Rue X%2075001%20Paris%20France".
				String address = contactCardBean.getAddress()+"%20"+contactCardBean.getZipCode()+"%20"+contactCardBean.getCity()+"%20"+contactCardBean.getCountry();
				StartExternalActivity.maps(getActivity(), address);
			}
		});
	}

	/**
	 * Display all the mails
	 * @param emails
	 * @param content
	 */
	private void displayMails(ArrayList<String> emails, LinearLayout content){
		// One row per email, in list order; an empty list adds nothing.
		for(int i = 0 ; i < emails.size() ; ++i){
			// Final so the anonymous click listener can capture it.
			final String mail = emails.get(i);

			TextView mailTextView = new TextView(context);
			mailTextView.setLayoutParams(marginBottom);
			// The padding values are raw pixels, not scaled by screen density.
			mailTextView.setPadding(13, 5, 13, 5);
			mailTextView.setText(mail);
			mailTextView.setGravity(Gravity.CENTER_VERTICAL);
			mailTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.simple_spinner_background));
			mailTextView.setTextColor(context.getResources().getColor(R.color.list_item_name));
			mailTextView.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.card_padding_icon));
			mailTextView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_card_mail), null, null, null);
			mailTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					StartExternalActivity.mail(getActivity(), mail);
				}
			});
			content.addView(mailTextView);
		}
	}

	/**
	 * Display all the phone numbers
	 * @param phones
	 * @param content
	 */
	private void displayPhones(ArrayList<PhoneBean> phones, LinearLayout content){

		for(int i = 0 ; i < phones.size() ; ++i){
			final PhoneBean phoneBean = phones.get(i);

			TextView phoneTextView = new TextView(context);
			phoneTextView.setLayoutParams(marginBottom);
			phoneTextView.setPadding(13, 5, 13, 5);
			phoneTextView.setGravity(Gravity.CENTER_VERTICAL);
			phoneTextView.setText(phoneBean.getNumber());
			phoneTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.simple_spinner_background));
			phoneTextView.setTextColor(context.getResources().getColor(R.color.list_item_name));
			phoneTextView.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.card_padding_icon));

			Drawable icon;
			// LANDLINE and every type other than MOBILE get the landline icon.
			switch (phoneBean.getType()) {
			case LANDLINE:
				icon = context.getResources().getDrawable(R.drawable.ic_card_landine);
				break;
			case MOBILE:
				icon = context.getResources().getDrawable(R.drawable.ic_card_mobile);
				break;
			default:
				icon = context.getResources().getDrawable(R.drawable.ic_card_landine);
				break;
			}
			phoneTextView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
			phoneTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Dials exactly the number shown in the row.
					StartExternalActivity.phone(getActivity(), phoneBean.getNumber());
				}
			});
			content.addView(phoneTextView);
		}
	}

	/**
	 * Display all the websites
	 * @param websites
	 * @param content
	 */
	private void displayWebsites(ArrayList<String> websites, LinearLayout content){
		for(int i = 0 ; i < websites.size() ; ++i){
			final String website = websites.get(i);

			TextView webTextView = new TextView(context);
			webTextView.setLayoutParams(marginBottom);
			webTextView.setPadding(13, 5, 13, 5);
			webTextView.setGravity(Gravity.CENTER_VERTICAL);
			webTextView.setText(website);
			webTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.simple_spinner_background));
			webTextView.setTextColor(context.getResources().getColor(R.color.list_item_name));
			webTextView.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.card_padding_icon));
			webTextView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_card_web), null, null, null);
			webTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					StartExternalActivity.browser(getActivity(), website);
				}
			});
			content.addView(webTextView);
		}
	}

	/**
	 * Display all custom fields
	 * @param fields
	 * @param content
	 */
	private void displayCustomFields(ArrayList<KeyValueBean> fields, LinearLayout content){
		for(int i = 0 ; i < fields.size() ; ++i){
			final KeyValueBean field = fields.get(i);

			TextView tv = new TextView(context);
			tv.setLayoutParams(marginBottom);
			tv.setPadding(13, 5, 13, 5);
			tv.setGravity(Gravity.CENTER_VERTICAL);
			// The row text is "key : value", e.g. "Skype : someone".
			tv.setText(field.getKey()+" : "+field.getValue());
			tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.simple_spinner_background));
			tv.setTextColor(context.getResources().getColor(R.color.list_item_name));
			tv.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.card_padding_icon));
			tv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_card_im), null, null, null);

			// The key is matched exactly and case-sensitively against six labels. A field with any
			// other key still gets a row, but clicking it does nothing.
			if(("Skype").equals(field.getKey())) {
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The boolean resource gates Skype, so a build that sets it false leaves
						// the row inert.
						if( context.getResources().getBoolean(R.bool.start_skype) )
						{
							StartExternalActivity.skype(getActivity(), field.getValue());
						}
					}
				});
			} else if(("GTalk").equals(field.getKey())) {
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						StartExternalActivity.gtalk(getActivity(), field.getValue());
					}
				});
			} else if(("Yahoo! IM").equals(field.getKey())) {
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						StartExternalActivity.yahoo(getActivity(), field.getValue());
					}
				});
			} else if(("ICQ").equals(field.getKey())) {
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						StartExternalActivity.icq(getActivity(), field.getValue());
					}
				});
			} else if(("AIM").equals(field.getKey())) {
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						StartExternalActivity.aim(getActivity(), field.getValue());
					}
				});
			} else if(("MSN").equals(field.getKey())) {
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						StartExternalActivity.msn(getActivity(), field.getValue());
					}
				});
			}
			// The row is added whether or not a listener was set.
			content.addView(tv);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the index so that onActivityCreated can restore the same card after recreation.
		outState.putInt("extra_card_index", index);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
