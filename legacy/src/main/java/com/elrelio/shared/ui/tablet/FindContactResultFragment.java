/*
 * Shows the detail panel for the find-contact menu entry currently chosen in a dual pane, all
 * inside one content area. The menu bean's type picks the child fragment: a search list for types
 * 1 and 2, an address book view for 3, a find-by-email view for 4, and a shared empty-profile view
 * for 5 and 6. Each panel is kept under its own tag in the parent's fragment manager. Switching
 * entries hides the other panels and shows the chosen one, reusing any panel found under its tag
 * instead of creating another. The tags are saved with the instance state, so a recreated fragment
 * can bind its fields to the restored panels again.
 */
package com.elrelio.shared.ui.tablet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.FindContactMenuBean;
import com.elrelio.shared.ui.fragment.FindByEmailFragment;
import com.elrelio.shared.ui.fragment.FindFromAddressBookFragment;

/**
 * FragmentView that display selected menu related with selected menu item
 */
public class FindContactResultFragment extends Fragment implements OnDualPaneDetailChangedListener {

    /**
     * Panel fields start null. They are filled when setContentView finds or creates a panel, or
     * when a restored instance looks panels up by tag. The hide helpers skip any panel that is
     * still null.
     */
    private SearchListTabletFragment searchListFragment;
    private FindContactMenuBean findContactMenuBean;
    /**
     * Tags embed the creation time of this instance; they are kept in the saved state, so a
     * recreated fragment finds the children added under the previous instance's tags.
     */
    private String TAG_SEARCH_LIST = System.currentTimeMillis()+ "_tag_search_list";
    private String TAG_ADDRESS_BOOK = System.currentTimeMillis()+"_tag_address_book";
    private String TAG_BY_MAIL = System.currentTimeMillis()+"_tag_by_mail";
    private String TAG_PROFILE_EMPTY = System.currentTimeMillis()+"_tag_profile_empty";
    private ProfileEmptyTabletFragment profileEmptyTabletFragment;
    private FindByEmailFragment findByEmailFragment;
    private FindFromAddressBookFragment findFromAddressBookFragment;

    public FindContactResultFragment() {

    }
    /**
     * Puts the menu bean in the arguments, where onActivityCreated reads it back under the same
     * key. An instance made through the bare constructor has no arguments for that read.
     */
    public static FindContactResultFragment newInstance(FindContactMenuBean findContactMenuBean) {
        FindContactResultFragment fragment = new FindContactResultFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_find_contact_menu_bean", findContactMenuBean);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_find_contact_result, null, false);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bean is read again from the arguments on every creation. After a restore it is
        // therefore the bean first passed to newInstance, not the last one given through
        // OnDualPaneDetailChanged.
        findContactMenuBean = (FindContactMenuBean) getArguments().getParcelable("extra_find_contact_menu_bean");
        // On a fresh start the panel for the initial bean is built. On a restore the fragment
        // manager already holds the panels with their visibility, so only the saved tags are read
        // and the fields bound to them. Any field stays null if that panel was never created.
        if(savedInstanceState == null){
            setContentView();
        } else {
            TAG_SEARCH_LIST = savedInstanceState.getString("tag_search_list");
            TAG_ADDRESS_BOOK = savedInstanceState.getString("tag_address_book");
            TAG_BY_MAIL = savedInstanceState.getString("tag_by_mail");
            TAG_PROFILE_EMPTY = savedInstanceState.getString("tag_profile_empty");
            searchListFragment = (SearchListTabletFragment)getFragmentManager().findFragmentByTag(TAG_SEARCH_LIST);
            findFromAddressBookFragment = (FindFromAddressBookFragment) getFragmentManager().findFragmentByTag(TAG_ADDRESS_BOOK);
            findByEmailFragment = (FindByEmailFragment)getFragmentManager().findFragmentByTag(TAG_BY_MAIL);
            profileEmptyTabletFragment = (ProfileEmptyTabletFragment)getFragmentManager().findFragmentByTag(TAG_PROFILE_EMPTY);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onActivityCreated. Without them, a restored
        // instance would generate new time-based tags and lose track of its existing panels.
        outState.putString("tag_search_list", TAG_SEARCH_LIST);
        outState.putString("tag_address_book", TAG_ADDRESS_BOOK);
        outState.putString("tag_by_mail", TAG_BY_MAIL);
        outState.putString("tag_profile_empty", TAG_PROFILE_EMPTY);
    }

    private void setContentView() {
        // Adds and shows go into this one transaction, committed at the end. Each hide helper
        // commits its own separate transaction. For a type outside 1 to 6 nothing is hidden or
        // shown, and the transaction commits empty.
        FragmentTransaction activeTransaction = getFragmentManager().beginTransaction();

        // Types 5 and 6 share one empty-profile panel and differ only in its content type. For
        // example, going from 5 to 6 finds the panel under TAG_PROFILE_EMPTY, shows it and calls
        // setViewContent with TYPE_EDUCATION rather than adding a second panel.
        if(findContactMenuBean.getType() == 5) {
            hideByEmailFragment();
            hideAddressBookFragment();
            hideSearchListFragment();

            profileEmptyTabletFragment = (ProfileEmptyTabletFragment)getFragmentManager().findFragmentByTag(TAG_PROFILE_EMPTY);
            if(profileEmptyTabletFragment == null ){
                profileEmptyTabletFragment = ProfileEmptyTabletFragment.newInstance(ProfileEmptyTabletFragment.TYPE_CAREER);
                activeTransaction.add(R.id.content_layout, profileEmptyTabletFragment, TAG_PROFILE_EMPTY);
            }
            else{
                activeTransaction.show(profileEmptyTabletFragment);
                profileEmptyTabletFragment.setViewContent(ProfileEmptyTabletFragment.TYPE_CAREER);
            }

        }
        else if(findContactMenuBean.getType() == 6){
            hideByEmailFragment();
            hideAddressBookFragment();
            hideSearchListFragment();
            profileEmptyTabletFragment = (ProfileEmptyTabletFragment)getFragmentManager().findFragmentByTag(TAG_PROFILE_EMPTY);
            if(profileEmptyTabletFragment == null ){
                profileEmptyTabletFragment = ProfileEmptyTabletFragment.newInstance(ProfileEmptyTabletFragment.TYPE_EDUCATION);
                activeTransaction.add(R.id.content_layout,profileEmptyTabletFragment, TAG_PROFILE_EMPTY);
            }
            else{
                activeTransaction.show(profileEmptyTabletFragment);
                profileEmptyTabletFragment.setViewContent(ProfileEmptyTabletFragment.TYPE_EDUCATION);
            }

        }
        // The earlier chain only matches 5 or 6, so at most one branch in the whole method adds or
        // shows a panel.
        if(findContactMenuBean.getType() == 1
                || findContactMenuBean.getType() == 2) {
            hideByEmailFragment();
            hideAddressBookFragment();
            hideProfileEmptyFragment();

            searchListFragment = (SearchListTabletFragment)getFragmentManager().findFragmentByTag(TAG_SEARCH_LIST);
            if(searchListFragment == null ){
                searchListFragment = SearchListTabletFragment.newInstance(findContactMenuBean);
                activeTransaction.add(R.id.content_layout, searchListFragment, TAG_SEARCH_LIST);
            }
            else{
                activeTransaction.show(searchListFragment);
                // Types 1 and 2 share the search list. It is retitled for the new bean only when
                // its stored type differs, so selecting the same entry again just shows it.
                if(searchListFragment.getFindContactMenuBean().getType() != findContactMenuBean.getType()){
                    searchListFragment.setTitleFliterTextView(findContactMenuBean);
                }
            }
        }

        else if(findContactMenuBean.getType() == 4){
            hideSearchListFragment();
            hideAddressBookFragment();
            hideProfileEmptyFragment();
            findByEmailFragment = (FindByEmailFragment)getFragmentManager().findFragmentByTag(TAG_BY_MAIL);
            if(findByEmailFragment == null){
                findByEmailFragment = new FindByEmailFragment();
                activeTransaction.add(R.id.content_layout,findByEmailFragment, TAG_BY_MAIL);
            }
            else{
                // The email and address book panels take no bean, so showing them again keeps
                // whatever state they already had.
                activeTransaction.show(findByEmailFragment);
            }
        }
        else if(findContactMenuBean.getType() == 3){
            hideByEmailFragment();
            hideSearchListFragment();
            hideProfileEmptyFragment();

            findFromAddressBookFragment = (FindFromAddressBookFragment) getFragmentManager().findFragmentByTag(TAG_ADDRESS_BOOK);
            if(findFromAddressBookFragment == null ){
                findFromAddressBookFragment = new FindFromAddressBookFragment();
                activeTransaction.add(R.id.content_layout, findFromAddressBookFragment, TAG_ADDRESS_BOOK);
            }
            else{
                activeTransaction.show(findFromAddressBookFragment);
            }
        }
        activeTransaction.commit();
    }


    /**
     * Does nothing when this panel was never created; otherwise commits the hide at once in its
     * own transaction.
     */
    private void hideSearchListFragment() {
        if(searchListFragment != null){
            getFragmentManager().beginTransaction().hide(searchListFragment).commit();
        }
    }

    private void hideByEmailFragment() {
        if(findByEmailFragment != null){
            getFragmentManager().beginTransaction().hide(findByEmailFragment).commit();
        }
    }
    private void hideAddressBookFragment() {
        if(findFromAddressBookFragment != null){
            getFragmentManager().beginTransaction().hide(findFromAddressBookFragment).commit();
        }
    }
    private void hideProfileEmptyFragment() {
        if(profileEmptyTabletFragment != null){
            getFragmentManager().beginTransaction().hide(profileEmptyTabletFragment).commit();
        }
    }

    /**
     * Called when another menu entry is chosen. The new bean replaces the current one and the
     * panels switch immediately, which is why setContentView looks panels up by tag.
     */
    @Override
    public void OnDualPaneDetailChanged(BaseBean item) {
        findContactMenuBean = (FindContactMenuBean)item;
        setContentView();
    }
}
