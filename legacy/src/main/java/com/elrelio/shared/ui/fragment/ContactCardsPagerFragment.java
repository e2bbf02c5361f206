/*
 * Shows a user's contact cards as tabs in a ViewPager, one ContactCardFragment per card.
 * onActivityCreated reads the user bean from the Intent or the arguments and checks the
 * "extra_contact_cards" flag. Depending on it, it either builds the pager at once from the cards
 * already in the bean, or fetches them on an AsyncTask and builds the pager when they arrive. The
 * adapter reads the cards from the shared userBean field, so they must be stored there before it
 * is created. A failed or empty fetch hides the pager and shows an empty message instead.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.ContactCardBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.Utils;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class ContactCardsPagerFragment extends Fragment{

	private View root;

	private UserBean userBean;

	private LinearLayout loadingView;

	/**
	 * The View pager
	 */
	private ViewPager pager;

	private RelativeLayout containerLayout;

	/**
	 * Pagers titles indicator
	 */
	private TabPageIndicator indicator;

	private Context context;

	/**
	 * Create a new instance
	 * @param userBean The bean we want to display the contact cards of
	 * @return A new instance of the fragment
	 */
	public static ContactCardsPagerFragment newInstance(UserBean userBean) {
		// Only the user bean is stored, so onActivityCreated falls back to the Intent's flag,
		// which defaults to true (no fetch).
		ContactCardsPagerFragment f = new ContactCardsPagerFragment();

		Bundle args = new Bundle();
		args.putParcelable("extra_user_bean", userBean);
		f.setArguments(args);

		return f;
	}

	/**
	 * Create a new instance
	 * @param userBean The bean we want to display the contact cards of
	 * @param requestContactCards Set to false to request the cards, true to use the cards already in the user bean
	 * @return A new instance of the fragment
	 */
	public static ContactCardsPagerFragment newInstance(UserBean userBean, boolean requestContactCards) {
		// The flag is stored as given. onActivityCreated fetches only when it is false and uses
		// the bean's own cards when it is true.
		ContactCardsPagerFragment f = new ContactCardsPagerFragment();

		Bundle args = new Bundle();
		args.putParcelable("extra_user_bean", userBean);
		args.putBoolean("extra_contact_cards", requestContactCards);
		f.setArguments(args);

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.root = inflater.inflate(R.layout.fragment_profile_contacts_cards, null, false);
		// Inflated without a parent, so fill-parent params are set here by hand.
		this.root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		this.containerLayout = (RelativeLayout) root.findViewById(R.id.root);

		FrameLayout pagerContainer = (FrameLayout) root.findViewById(R.id.viewpager_container);
		// The pager is created in code and given a generated id. FragmentPagerAdapter places and
		// tags its page fragments by the container's id, so the pager needs an id unique in the
		// hierarchy.
		this.pager = new ViewPager(getActivity());
		this.pager.setId(Utils.generateViewId());
		pagerContainer.addView(pager);

		this.indicator = (TabPageIndicator)this.root.findViewById(R.id.indicator);

		this.loadingView = (LinearLayout) root.findViewById(R.id.loading);
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Intent intent = getActivity().getIntent();
		this.context = getActivity();
		this.userBean = (UserBean) intent.getParcelableExtra("extra_user_bean");
		if(this.userBean == null){
			this.userBean = (UserBean) getArguments().getParcelable("extra_user_bean");
		}

		boolean requestCards;
		// The arguments decide only when they contain the key; otherwise the Intent extra decides,
		// defaulting to true.
		if(getArguments() != null && getArguments().containsKey("extra_contact_cards")){
			requestCards = getArguments().getBoolean("extra_contact_cards", true);
		}
		else{
			requestCards = intent.getBooleanExtra("extra_contact_cards", true);
		}

		// The loading view stays visible until onPostExecute replaces it.
		if(!requestCards){
			requestData(userBean.getId());
		}
		else{
			this.pager.setVisibility(View.VISIBLE);
			this.indicator.setVisibility(View.VISIBLE);
			this.loadingView.setVisibility(View.GONE);

			// Uses the child fragment manager because the pages are nested inside this fragment.
			MessagesPagerAdapter adapter = new MessagesPagerAdapter(getChildFragmentManager());
			this.pager.setAdapter(adapter);
			this.indicator.setViewPager(pager);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Set on every resume, so the title is restored when the user returns here.
		ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_visit_cards));
	}

	/**
	 * Request contact cards
	 * @param profileId The profile ID
	 */
	private void requestData(final String profileId){
		AsyncTask<Void, Void, ArrayList<ContactCardBean>> task = new AsyncTask<Void, Void, ArrayList<ContactCardBean>>(){

			@Override
			protected ArrayList<ContactCardBean> doInBackground(Void... args) {
				// Stays null on any of the three caught exceptions, and only ApiException is
				// logged; onPostExecute treats null the same as an empty list.
				ArrayList<ContactCardBean> res = null;
				Bundle params = new Bundle();
				params.putString("user_detail", "full");
				try {
					res = ContentManager.getInstance(context).getContactCards(profileId, params);
				} catch (ApiException e) {
					Log.e("ELRELIO", "getProfile", e, context);
				} catch (UnauthorizedException e) {
					//No errors
				} catch (NoInternetConnectionException e) {
					//No errors
				}
				return res;
			}

			@Override
			protected void onPostExecute(ArrayList<ContactCardBean> cards) {
				// Runs on the UI thread and does nothing once the fragment is detached, because
				// getActivity then returns null.
				if(getActivity() != null){
					if(cards != null && cards.size() != 0){
						pager.setVisibility(View.VISIBLE);
						indicator.setVisibility(View.VISIBLE);
						loadingView.setVisibility(View.GONE);

						// Must come before the adapter is created, since its constructor reads the
						// cards from userBean.
						userBean.setContactCards(cards);

						MessagesPagerAdapter adapter = new MessagesPagerAdapter(getChildFragmentManager());
						pager.setAdapter(adapter);
						indicator.setViewPager(pager);
					}
					else{
						loadingView.setVisibility(View.GONE);
						indicator.setVisibility(View.GONE);
						pager.setVisibility(View.GONE);

						LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						// The root is null, so the attach flag has no effect and the layout params
						// are set on the next line.
						View emptyView = inflater.inflate(R.layout.list_item_empty_key, null, true);
						emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
						TextView textView = (TextView) emptyView.findViewById(R.id.empty_message_key1);
						textView.setText(context.getString(R.string.error_no_visiting_cards));
						containerLayout.addView(emptyView);
					}
				}
			}
		};
		// From API 11, the thread pool executor runs this fetch alongside other AsyncTasks instead
		// of queuing it behind them.
		if(Build.VERSION.SDK_INT >= 11){
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		else{
			task.execute();
		}
	}

	/**
	 * The contact cards pager adapter
	 */
	private class MessagesPagerAdapter extends FragmentPagerAdapter {

		/**
		 * Its length is the page count; entry i labels the fragment at fragments index i.
		 */
		private String[] titles;

		private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

		/**
		 * Constructor
		 * @param fm Fragment manager
		 */
		public MessagesPagerAdapter(FragmentManager fm) {
			super(fm);

			// The bean must already hold a non-null card list here.
			ArrayList<ContactCardBean> contactCardBeans = userBean.getContactCards();

			this.titles = new String[contactCardBeans.size()];

			for(int i = 0 ; i < contactCardBeans.size() ; ++i){
				// PERSO and BUSINESS use localized short labels; any other kind uses its enum
				// name. All titles are uppercased.
				if(contactCardBeans.get(i).getKind() == ContactCardBean.Kind.PERSO){
					this.titles[i] = context.getString(R.string.contact_personal_card_short).toUpperCase();
				}
				else if(contactCardBeans.get(i).getKind() == ContactCardBean.Kind.BUSINESS){
					this.titles[i] = context.getString(R.string.contact_business_card_short).toUpperCase();
				}
				else{
					this.titles[i] = contactCardBeans.get(i).getKind().name().toUpperCase();
				}
				
				Bundle args = new Bundle();
				args.putParcelable("extra_user_bean", userBean);

				// Every page fragment is built up front, one per card. Each gets the same user
				// bean in its arguments and its own position as index.
				ContactCardFragment f = new ContactCardFragment(i);
				f.setArguments(args);
				fragments.add(f);
			}
		}

		@Override
		public String getPageTitle(int position) {
			return this.titles[position];
		}

		@Override
		public Fragment getItem(int position) {
			return this.fragments.get(position);
		}

		@Override
		public int getCount() {
			// Equals the number of cards; zero cards gives an empty pager.
			return this.titles.length;
		}
	}
}
