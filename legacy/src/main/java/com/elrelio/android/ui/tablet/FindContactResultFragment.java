/*
 * Shows the detail pane for the find-contact menu by adding or showing one child fragment in
 * content_layout, chosen by the bean's type, and hiding the others. The children are a
 * profile-empty notice for types 5 and 6, a search filter list for types 1 and 2, a by-e-mail form
 * for type 4 and an address book list for type 3. Each is looked up by its tag before a new one is
 * created. The bean comes from the arguments set in newInstance and is replaced on each
 * OnDualPaneDetailChanged call, which re-runs setContentView; the tags are saved and restored so
 * the children can be found after re-creation.
 */
package com.elrelio.android.ui.tablet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.FindByEmailFragment;
import com.elrelio.android.ui.fragment.FindFromAddressBookFragment;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.FindContactMenuBean;

public class FindContactResultFragment extends Fragment implements
		OnDualPaneDetailChangedListener {

	/**
	 * Tags carry a per-instance timestamp, so children from another instance are never matched.
	 * The tags are kept in the saved state, so existing children are found again after re-creation.
	 */
	private String TAG_SEARCH_LIST = System.currentTimeMillis()
			+ "_tag_search_list";
	private String TAG_ADDRESS_BOOK = System.currentTimeMillis()
			+ "_tag_address_book";
	private String TAG_BY_MAIL = System.currentTimeMillis()
			+ "_tag_by_mail";
	private String TAG_PROFILE_EMPTY = System.currentTimeMillis()
			+ "_tag_profile_empty";

	/**
	 * References to the children; each is set when first created or found by tag and stays null
	 * until then, which the hide helpers check.
	 */
	private ProfileEmptyTabletFragment profileEmptyTabletFragment;
	private FindByEmailFragment findByEmailFragment;
	private SearchFilterListFragment searchFilterListFragment;
	private FindFromAddressBookFragment findFromAddressBookFragment;

	/**
	 * The type of this bean picks the child to show; see the type list above setContentView.
	 */
	private FindContactMenuBean findContactMenuBean;

	public static FindContactResultFragment newInstance(
			FindContactMenuBean findContactMenuBean) {
		FindContactResultFragment fragment = new FindContactResultFragment();

		final Bundle bundle = new Bundle();
		bundle.putParcelable("extra_find_contact_menu_bean",
				findContactMenuBean);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_find_contact_result, null,
				false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// getArguments is assumed non-null here, as newInstance always sets it.
		findContactMenuBean = (FindContactMenuBean) getArguments()
				.getParcelable("extra_find_contact_menu_bean");

		// On a fresh start the child is chosen from the bean; on re-creation the fragment manager
		// already holds the children, so only the saved tags and references are restored and
		// nothing is shown or hidden.
		if (savedInstanceState == null) {
			setContentView();
		} else {
			TAG_SEARCH_LIST = savedInstanceState.getString("tag_search_list");
			TAG_ADDRESS_BOOK = savedInstanceState.getString("tag_address_book");
			TAG_BY_MAIL = savedInstanceState.getString("tag_by_mail");
			TAG_PROFILE_EMPTY = savedInstanceState.getString("tag_profile_empty");
			searchFilterListFragment = (SearchFilterListFragment) getFragmentManager()
					.findFragmentByTag(TAG_SEARCH_LIST);
			findFromAddressBookFragment = (FindFromAddressBookFragment) getFragmentManager()
					.findFragmentByTag(TAG_ADDRESS_BOOK);
			findByEmailFragment = (FindByEmailFragment) getFragmentManager()
					.findFragmentByTag(TAG_BY_MAIL);
			profileEmptyTabletFragment = (ProfileEmptyTabletFragment) getFragmentManager()
					.findFragmentByTag(TAG_PROFILE_EMPTY);
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("tag_search_list", TAG_SEARCH_LIST);
		outState.putString("tag_address_book", TAG_ADDRESS_BOOK);
		outState.putString("tag_by_mail", TAG_BY_MAIL);
		outState.putString("tag_profile_empty", TAG_PROFILE_EMPTY);
	}

	// types: 1 company, 2 school, 3 address book, 4 e-mail,
	// 5 empty career profile, 6 empty education profile
	private void setContentView() {

		// Adds and shows go into this one transaction, while each hide helper commits its own
		// separate transaction before this one commits.
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();

		// Types 5 and 6 reuse the single profile-empty child under one tag, switching its content
		// to career or education when it already exists.
		if (findContactMenuBean.getType() == 5) {
			hideByEmailFragment();
			hideAddressBookFragment();
			hideSearchListFragment();
			profileEmptyTabletFragment = (ProfileEmptyTabletFragment) getFragmentManager()
					.findFragmentByTag(TAG_PROFILE_EMPTY);
			if (profileEmptyTabletFragment == null) {
				profileEmptyTabletFragment = ProfileEmptyTabletFragment
						.newInstance(ProfileEmptyTabletFragment.TYPE_CAREER);
				transaction.add(R.id.content_layout,
						profileEmptyTabletFragment, TAG_PROFILE_EMPTY);
			} else {
				transaction.show(profileEmptyTabletFragment);
				profileEmptyTabletFragment
						.setViewContent(ProfileEmptyTabletFragment.TYPE_CAREER);
			}

		} else if (findContactMenuBean.getType() == 6) {
			hideByEmailFragment();
			hideAddressBookFragment();
			hideSearchListFragment();
			profileEmptyTabletFragment = (ProfileEmptyTabletFragment) getFragmentManager()
					.findFragmentByTag(TAG_PROFILE_EMPTY);
			if (profileEmptyTabletFragment == null) {
				profileEmptyTabletFragment = ProfileEmptyTabletFragment
						.newInstance(ProfileEmptyTabletFragment.TYPE_EDUCATION);
				transaction.add(R.id.content_layout,
						profileEmptyTabletFragment, TAG_PROFILE_EMPTY);
			} else {
				transaction.show(profileEmptyTabletFragment);
				profileEmptyTabletFragment
						.setViewContent(ProfileEmptyTabletFragment.TYPE_EDUCATION);
			}
		}

		// Separate from the chain above: for types 5 and 6 none of these branches match, and for
		// an unknown type nothing is added, so the transaction may commit empty.
		if (findContactMenuBean.getType() == 1
				|| findContactMenuBean.getType() == 2) {
			hideByEmailFragment();
			hideAddressBookFragment();
			hideProfileEmptyFragment();
			// One search list serves both companies and schools.
			searchFilterListFragment = (SearchFilterListFragment) getFragmentManager()
					.findFragmentByTag(TAG_SEARCH_LIST);

			if (searchFilterListFragment == null) {
				searchFilterListFragment = SearchFilterListFragment
						.newInstance(findContactMenuBean);
				transaction.add(R.id.content_layout, searchFilterListFragment,
						TAG_SEARCH_LIST);
			} else {
				transaction.show(searchFilterListFragment);
				// Switching between company (1) and school (2) updates the existing list's filter
				// title instead of creating a new list; the same type leaves it unchanged.
				if (searchFilterListFragment.getFindContactMenuBean().getType() != findContactMenuBean
						.getType()) {
					searchFilterListFragment
							.setTitleFliterTextView(findContactMenuBean);
				}
			}
		} else if (findContactMenuBean.getType() == 4) {
			hideSearchListFragment();
			hideAddressBookFragment();
			hideProfileEmptyFragment();

			findByEmailFragment = (FindByEmailFragment) getFragmentManager()
					.findFragmentByTag(TAG_BY_MAIL);
			if (findByEmailFragment == null) {
				findByEmailFragment = new FindByEmailFragment();
				transaction.add(R.id.content_layout, findByEmailFragment,
						TAG_BY_MAIL);
			} else {
				transaction.show(findByEmailFragment);
			}

		} else if (findContactMenuBean.getType() == 3) {
			hideByEmailFragment();
			hideSearchListFragment();
			hideProfileEmptyFragment();

			findFromAddressBookFragment = (FindFromAddressBookFragment) getFragmentManager()
					.findFragmentByTag(TAG_ADDRESS_BOOK);
			if (findFromAddressBookFragment == null) {
				findFromAddressBookFragment = new FindFromAddressBookFragment();
				transaction.add(R.id.content_layout,
						findFromAddressBookFragment, TAG_ADDRESS_BOOK);
			} else {
				transaction.show(findFromAddressBookFragment);
			}
		}

		transaction.commit();

	};

	/**
	 * Each hide helper commits its own transaction and does nothing while its child reference is
	 * null.
	 */
	private void hideSearchListFragment() {
		if (searchFilterListFragment != null) {
			getFragmentManager().beginTransaction().hide(searchFilterListFragment)
					.commit();
		}
	};

	private void hideByEmailFragment() {
		if (findByEmailFragment != null) {
			getFragmentManager().beginTransaction().hide(findByEmailFragment)
					.commit();
		}
	}

	private void hideAddressBookFragment() {
		if (findFromAddressBookFragment != null) {
			getFragmentManager().beginTransaction()
					.hide(findFromAddressBookFragment).commit();
		}
	};

	private void hideProfileEmptyFragment() {
		if (profileEmptyTabletFragment != null) {
			getFragmentManager().beginTransaction()
					.hide(profileEmptyTabletFragment).commit();
		}
	}

	/**
	 * Casts the bean, so any bean other than a FindContactMenuBean throws ClassCastException here,
	 * then swaps the visible child for the new type.
	 */
	@Override
	public void OnDualPaneDetailChanged(BaseBean bean) {
		findContactMenuBean = (FindContactMenuBean) bean;
		setContentView();
	}
}
