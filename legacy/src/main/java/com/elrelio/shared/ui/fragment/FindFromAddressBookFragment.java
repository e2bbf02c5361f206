/*
 * Builds the find-contacts-from-address-book list. getData reads the device contacts, posts their
 * emails to a user search, and filterContacts splits the results into two sections, each led by a
 * FindContactSectionViewBean: an add section of members found and an invite section of remaining
 * local contacts. When the address book is empty, or filtering leaves nothing, it falls back to
 * one page of ten random potential contacts. onGetDataFinished passes the two section sizes to the
 * adapter, and onScroll uses changePostion from filterContacts to choose the title of a floating
 * section header. Errors set expectionType, emptyString and hasMoreData, fields not declared here.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.FindContactsAddressBookAdapter;
import com.elrelio.shared.bean.AddContactState;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.FindContactSectionViewBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.AddContactButtonChangeEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.ProfileEditActivity;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.FontLoader;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.ResultType;

import java.util.ArrayList;
import java.util.Iterator;

public class FindFromAddressBookFragment extends BaseListFragment implements View.OnClickListener {
    /**
     * Members returned by the email search. filterContacts removes connected ones from this list
     * in place, so after a load it holds exactly the add-section rows, and its size feeds the
     * header title and the adapter count.
     */
    private ArrayList<BaseBean> membersOnElrelio;
    private FindContactsAddressBookAdapter adapt;
    private View addressbookLoadingView;
    /**
     * Device contacts. filterContacts removes matched and already-invited entries in place,
     * leaving exactly the invite-section rows.
     */
    private ArrayList<UserBean> localContacts;
    /**
     * Set by findPotentialContacts; while true, onScroll never touches the floating header.
     */
    private boolean isSuggestionList;
    private AnimationSet slideDownAnimation;
    private AnimationSet slideUpAnimation;
    /**
     * List position compared with firstVisibleItem in onScroll. It is members.size() + 1 when
     * there are members (3 members give 4) and 1 otherwise.
     */
    private int changePostion;
    private TextView headerFindTitle;
    private Button headerActionButton;
    /**
     * Floating copy of the section header, laid over the list and kept GONE until scrolling passes
     * the top rows.
     */
    private View sildeableSectionHeader;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        EventLogger.onPageEvent(context, "address_book");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootViewTmp = super.onCreateView(inflater, container, savedInstanceState);

        // overrides loading view
        rootView.removeView(loadingView);

        // The address-book loading view fills the root and is centred. It is assigned to
        // loadingView so later uses of that field refer to this view instead of the removed one.
        addressbookLoadingView = inflater.inflate(R.layout.item_loading_addressbook_view, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        rootView.addView(addressbookLoadingView, params);
        loadingView = addressbookLoadingView;

        // Added last to the RelativeLayout so it draws above earlier children. It starts GONE so
        // that slideDown's visibility check lets the first slide run.
        sildeableSectionHeader = inflater.inflate(R.layout.list_item_header_find_addressbook, null, false);
        RelativeLayout.LayoutParams paramsSildeableSectionHeader = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rootView.addView(sildeableSectionHeader, paramsSildeableSectionHeader);
        sildeableSectionHeader.setVisibility(View.GONE);

        headerFindTitle = (TextView) sildeableSectionHeader.findViewById(R.id.title_find_textView);

        headerActionButton = (Button) sildeableSectionHeader.findViewById(R.id.action_button);

        return rootViewTmp;
    }

    @Override
    public void onDestroy() {
        // Registration happens in onResume, so the fragment can reach here unregistered; Otto
        // reports that with IllegalArgumentException, which is ignored.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
        }

        super.onDestroy();
    }

    /**
     * Copies the add-contact state carried by the event onto the matching row and redraws the
     * list. userBean is a field not declared here.
     */
    @Subscribe
    public void onAddContactButtonChange(AddContactButtonChangeEvent event) {
        // Section header beans are skipped; only user beans are matched against the event.
        for (int i = 0; i < itemsList.size(); i++) {
            if (!(itemsList.get(i) instanceof UserBean)) {
                continue;
            }
            userBean = (UserBean) itemsList.get(i);

            // Ids are compared with equals, and the loop stops at the first match, so only the
            // first row with that id is updated.
            if (userBean.getId().equals(event.getUserBean().getId())) {
                userBean.setAddContactState(event.getUserBean().getAddContactState());
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onDestroy, so events are received from each resume until
        // the fragment is destroyed.
        BusProvider.getInstance().register(this);

        // Redraws rows so add-contact states changed while paused are shown.
        adapter.notifyDataSetChanged();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_find_contacts));
    }

    @Override
    protected void init() {
        // Sets up the list header, fonts and empty-result view. It also allocates the two contact
        // lists, which getData clears and refills, and builds the header animations that slideDown
        // and slideUp replay.
        View v = View.inflate(context, R.layout.list_item_header_find_addressbook_empty, null);
        headerViewContainer = (LinearLayout) v.findViewById(R.id.container);
        headerView = v;

        ((TextView) addressbookLoadingView.findViewById(R.id.loading_textView)).setTypeface(FontLoader.getInstance(context).getMuseo());

        ((TextView) addressbookLoadingView.findViewById(R.id.loading_textView)).setTypeface(FontLoader.getInstance(context).getMuseo());

        // Its feature button is the only view that uses this fragment's onClick, which opens
        // profile editing.
        emptyResultNoDataView = getActivity().getLayoutInflater().inflate(R.layout.list_item_empty_addressbook, null, false);
        ((TextView) emptyResultNoDataView.findViewById(R.id.title_textView1)).setTypeface(FontLoader.getInstance(context).getMuseo());

        ((Button) emptyResultNoDataView.findViewById(R.id.featureButton)).setOnClickListener(this);

        localContacts = new ArrayList<>();
        membersOnElrelio = new ArrayList<>();

        initMiniProfileAnimation();
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return null;
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // A typed reference to the adapter is kept because the floating header asks it whether
        // add-all or invite-all is enabled and uses it as the button's click listener.
        adapt = new FindContactsAddressBookAdapter(getActivity(), itemsList);
        adapt.setAnalyticsContext(getAnalyticsContext());
        return adapt;
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
        ArrayList<? extends BaseBean> list;

        // Paging is off by default; only findPotentialContacts turns it on again, until one of its
        // exceptions turns it off.
        hasMoreData = false;

        // get local contacts
        localContacts.clear();
        // Both lists are refilled on every load because filterContacts trims them in place.
        membersOnElrelio.clear();
        localContacts.addAll(ContentManager.getInstance(context).getAddressBookContacts());

        // check if address book is empty
        if (localContacts.isEmpty()) {
            Log.w("ELRELIO", "findPotentialContacts", context);
            list = findPotentialContacts();
        } else {
            // try to find members contacts on Elrelio
            Log.w("ELRELIO", "findContactsOnElrelio", context);
            ArrayList<? extends BaseBean> tmp = findContactsOnElrelio(localContacts);

            // Null comes back only after an API, unauthorized or no-internet failure. The list is
            // then empty, and the result type set by the search stays in place.
            if (tmp != null) {
                // Set before filtering, replacing a NO_MORE_DATA from the search, so an empty
                // final list is reported as no data.
                expectionType = ResultType.NO_DATA;
                membersOnElrelio.addAll(tmp);

                list = filterContacts(localContacts, membersOnElrelio);

            } else {
                list = new ArrayList<>();
            }

        }

        return list;
    }

    /**
     * Sends every contact's email in one comma-joined parameter and asks for partial user details.
     * It returns the members found, a partial list on NoMoreDataException, an empty list on
     * NoDataException, or null on the other failures.
     */
    private ArrayList<? extends BaseBean> findContactsOnElrelio(ArrayList<UserBean> beans) {
        ArrayList<? extends BaseBean> list = null;
        Bundle params = new Bundle();

        // getData only calls this with a non-empty list, but an empty one simply omits the emails
        // parameter.
        if (!beans.isEmpty()) {
            params.putString("emails", buildEmailsString(beans));
        }
        params.putString("user_detail", "partial");
        // The list is built whole with paging off, so one page holds as many results as emails
        // are sent: every member found is listed, not only the first ten.
        params.putString("limit", String.valueOf(beans.size()));
        params.putString("page", String.valueOf(page));
        params.putString("connection", "outgoing_contact_requests");

        try {
            params.putString("language", "all");

            list = ContentManager.getInstance(context).postUserSearch(params, null);
        } catch (NoMoreDataException e) {
            Log.w("ELRELIO", "No more data for ContactsOnElrelio", context);

            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            list = e.getData();
        } catch (NoDataException e) {
            Log.w("ELRELIO", "No data for ContactsOnElrelio", context);

            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
            emptyString = getEmptyResultString();
            list = new ArrayList<>();
        } catch (ApiException e) {
            Log.e("ELRELIO", "findContactsOnElrelio " + e.getMessage(), context);

            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
        } catch (UnauthorizedException e) {
            emptyString = disconnectedString;
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;
        } catch (NoInternetConnectionException e) {
            emptyString = context.getString(R.string.error_no_connection);
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
        }

        return list;
    }

    /**
     * Requests one page of ten random users with partial details, using the shared page counter.
     * Each failure returns an empty list after setting the result type and, for no data,
     * unauthorized and no internet, the empty message.
     */
    private ArrayList<? extends BaseBean> findPotentialContacts() {
        // Marks the screen as a suggestion list, so the floating section header is not used.
        isSuggestionList = true;
        hasMoreData = true;
        Bundle params = new Bundle();
        params.putString("limit", String.valueOf(10));
        params.putString("page", String.valueOf(page));
        params.putString("order", "RANDOM");
        params.putString("user_detail", "partial");

        try {
            return ContentManager.getInstance(context).getPotentialContacts(params, null);
        } catch (NoMoreDataException e) {
            Log.w("ELRELIO", "No more data for potential contacts", context);

            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;

            return e.getData();

        } catch (NoDataException e) {
            Log.w("ELRELIO", "No data for potential contacts", context);

            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
            emptyString = getEmptyResultString();

        } catch (ApiException e) {
            Log.e("ELRELIO", "getPotentialContacts " + e.getMessage(), context);

            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
        } catch (UnauthorizedException e) {
            emptyString = disconnectedString;
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;

        } catch (NoInternetConnectionException e) {
            emptyString = context.getString(R.string.error_no_connection);
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
        }

        return new ArrayList<>();
    }

    /**
     * Trims both lists in place and assembles the rows. Take locals [Ann m1, Ann m2, Bob] and one
     * member that compareByMailAndName matches with the first Ann. Both Ann entries are removed,
     * the second because its name equals nameCurr, and Bob stays. nameCurr carries the last
     * removed name across members, and namePrev the value it had after the previous member.
     */
    private ArrayList<? extends BaseBean> filterContacts(
            ArrayList<UserBean> localBeans, ArrayList<BaseBean> members) {
        Log.d("ELRELIO", "filterContacts", context);

        ArrayList<BaseBean> results = new ArrayList<>();

        String namePrev = null;
        String nameCurr = null;
        Iterator<BaseBean> iteratorMember = members.iterator();
        while (iteratorMember.hasNext()) {
            UserBean memberBean = (UserBean) iteratorMember.next();

            Iterator<UserBean> iterator = localBeans.iterator();

            while (iterator.hasNext()) {
                UserBean userBean = iterator.next();

                // filter by member and local
                if (userBean.compareByMailAndName(memberBean) || userBean.getName().equals(nameCurr) || userBean.getName().equals(namePrev)) {
                    nameCurr = userBean.getName();
                    iterator.remove();
                }
            }

            namePrev = nameCurr;

            // filter all conected user
            if (memberBean.getDistance() == 1) {
                iteratorMember.remove();
            }
        }

        // drop local contacts that were already invited
        Iterator<UserBean> iteLocal = localBeans.iterator();
        while (iteLocal.hasNext()) {
            UserBean userBean = (UserBean) iteLocal.next();
            if (userBean.getAddContactState() == AddContactState.ALREADY_SEND) {
                iteLocal.remove();
            }
        }

        // Resulting layout: ADD header at 0, members at 1 to n, then the INVITE header and the
        // locals. For example, 3 members give changePostion 4.
        changePostion = 1;
        if (!members.isEmpty()) {
            // add ADD_CONTACT header
            results.add(new FindContactSectionViewBean(FindContactSectionViewBean.Type.ADD));
            // add all remaining members into list
            results.addAll(members);
            changePostion = members.size() + 1;
        }

        // Locals are only listed if any survive matching and the already-invited check.
        if (!localBeans.isEmpty()) {
            // add INVITE_CONTACT header
            results.add(new FindContactSectionViewBean(FindContactSectionViewBean.Type.INVITE));

            // add all remaining local contacts into list
            results.addAll(localBeans);
        }

        // if member and local are all filtered, get suggestions instead
        if (results.isEmpty()) {
            Log.d("ELRELIO", "if member and local are all filtered, get suggestion", context);
            // Reaching here means both lists are empty, so onGetDataFinished passes zero counts
            // alongside the suggestions.
            results = (ArrayList<BaseBean>) findPotentialContacts();
        }

        return results;
    }

    /**
     * Joins each contact's getMail1 with commas and no trailing separator: mails m1 and m2 give
     * "m1,m2". An empty list gives an empty string.
     */
    private String buildEmailsString(ArrayList<UserBean> beans) {
        StringBuilder emails = new StringBuilder();
        boolean isFirst = true;

        for (int i = 0; i < beans.size(); i++) {
            if (!isFirst) {
                emails.append(",");
            } else {
                isFirst = false;
            }
            emails.append(beans.get(i).getMail1());
        }

        return emails.toString();
    }

    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
        // The counts are taken after filterContacts trimmed the lists, so they match the section
        // sizes shown.
        if (adapter != null) {
            ((FindContactsAddressBookAdapter) adapter).setMemberCount(membersOnElrelio.size());
            ((FindContactsAddressBookAdapter) adapter).setLocalCount(localContacts.size());
        }
    }

    @Override
    protected String getAnalyticsContext() {
        return "address_book";
    }

    @Override
    protected String getEmptyResultString() {
        return context.getString(R.string.result_empty_address_book);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // id serves both to read the view type and to index itemsList. Only rows of view type 1
        // open a profile, and that row is cast to UserBean.
        if (adapter.getItemViewType((int) id) == 1) {
            startProfileActivity((UserBean) itemsList.get((int) id));
        }
    }

    @Override
    public void onClick(View v) {
        // Opens profile editing for the locally stored current user.
        Intent ite = new Intent(getActivity(), ProfileEditActivity.class);
        ite.putExtra("extra_user_bean", ContentManager.getInstance(getActivity()).getLocalMe());
        startActivity(ite);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // Suggestion lists have no sections, so the floating header is left alone.
        if (!isSuggestionList) {
            // The header shows once the first visible row is past 1, and hides at rows 0 and 1.
            // With changePostion 4, a first visible row of 5 gets the invite title and 3 gets the
            // add title.
            if (firstVisibleItem > 1) {
                slideDown(sildeableSectionHeader);

                if (firstVisibleItem > changePostion) {
                    setInviteSectionHeader();
                } else {
                    setAddSectionHeader();
                }
            } else {
                slideUp(sildeableSectionHeader);
            }
        }
    }

    /**
     * The title is the member count, a space and a singular or plural label. The button is wired
     * to the adapter and tagged with an ADD section bean, like the bean heading that section.
     */
    private void setAddSectionHeader() {
        if (membersOnElrelio.size() == 1) {
            headerFindTitle.setText(new StringBuilder().append(membersOnElrelio.size()).append(" ").append(context.getString(R.string.addressbook_one_contact_add)).toString());
        } else {
            headerFindTitle.setText(new StringBuilder().append(membersOnElrelio.size()).append(" ").append(context.getString(R.string.addressbook_contacts_add)).toString());
        }

        headerActionButton.setText(R.string.addressbook_btn_add_all);
        headerActionButton.setEnabled(adapt.isAddAllEnable());
        headerActionButton.setOnClickListener(adapt);
        headerActionButton.setTag(new FindContactSectionViewBean(FindContactSectionViewBean.Type.ADD));
    }

    /**
     * Same as setAddSectionHeader, but it counts local contacts and tags the button with an INVITE
     * section bean.
     */
    private void setInviteSectionHeader() {
        if (localContacts.size() == 1) {
            headerFindTitle.setText(new StringBuilder().append(localContacts.size()).append(" ").append(context.getString(R.string.addressbook_one_contact_invite)).toString());
        } else {
            headerFindTitle.setText(new StringBuilder().append(localContacts.size()).append(" ").append(context.getString(R.string.addressbook_contacts_invite)).toString());
        }
        headerActionButton.setText(R.string.addressbook_btn_invite_all);
        headerActionButton.setEnabled(adapt.isInviteAllEnable());
        headerActionButton.setOnClickListener(adapt);
        headerActionButton.setTag(new FindContactSectionViewBean(FindContactSectionViewBean.Type.INVITE));
    }

    /**
     * Slide-down moves from one view height above into place while fading in; slide-up does the
     * reverse. Each lasts 300 ms, and both sets are reused on every scroll.
     */
    public void initMiniProfileAnimation() {
        slideDownAnimation = new AnimationSet(true);
        Animation translateDown = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0F);
        translateDown.setDuration(300);

        Animation alphaDown = new AlphaAnimation(0.0F, 1.0F);
        alphaDown.setDuration(300);

        slideDownAnimation.addAnimation(translateDown);
        slideDownAnimation.addAnimation(alphaDown);

        slideUpAnimation = new AnimationSet(true);
        Animation translateUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, -1.0F);
        translateUp.setDuration(300);

        Animation alphaUp = new AlphaAnimation(1.0F, 0.0F);
        alphaUp.setDuration(300);

        slideUpAnimation.addAnimation(translateUp);
        slideUpAnimation.addAnimation(alphaUp);
    }

    /**
     * The visibility check makes repeated scroll callbacks no-ops while the header is already
     * shown.
     */
    public void slideDown(View view2Slide) {
        if (view2Slide.getVisibility() == View.GONE) {
            view2Slide.setVisibility(View.VISIBLE);
            view2Slide.startAnimation(slideDownAnimation);
        }
    }

    /**
     * The view is set GONE right after its animation starts, which makes the next slideUp a no-op
     * until slideDown shows it again.
     */
    public void slideUp(View view2Slide) {
        if (view2Slide.getVisibility() == View.VISIBLE) {
            view2Slide.startAnimation(slideUpAnimation);
            view2Slide.setVisibility(View.GONE);
        }
    }
}
