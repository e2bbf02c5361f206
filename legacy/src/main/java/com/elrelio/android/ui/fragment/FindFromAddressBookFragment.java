/*
 * Shows the people from the device address book as a sectioned list: contacts the server reports
 * as members to add, then local contacts to invite, or a page of suggested users when the address
 * book is empty or nothing survives filtering. getData runs the load: it copies the stored address
 * book contacts, waiting while the application reports the address book service still running,
 * then posts them to the user search API and builds the rows with section header beans.
 * onGetDataFinished then hands the section counts to the adapter. While scrolling, a floating
 * header slides in and shows the add or invite section for the top visible row, with changePostion
 * as the boundary. Otto bus events update one user's add state in place, and the counts and
 * boundary survive instance state saving.
 */
package com.elrelio.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gson.JsonSyntaxException;
import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.FindContactsAddressBookAdapter;
import com.elrelio.android.ui.ElrelioApplication;
import com.elrelio.android.ui.phone.ProfileEditActivity;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.FindContactSectionViewBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.bean.request.search.SearchUserResponse;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.AddContactButtonChangeEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.beanutils.UserBeanUtils;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

/**
 * List of potential contacts from local address book.<br/>
 * - If local address book is not empty, get a {@link SearchUserResponse} containing
 * the Elrelio members to add and the contacts to invite<br/>
 * - Else if address book is empty, we are getting a list of suggested {@link UserBean} from the API<br/>
 */
public class FindFromAddressBookFragment extends BaseListFragment implements View.OnClickListener {

    /**
     * Bundle key for membersElrelioCount, written in onSaveInstanceState and read back in
     * onActivityCreated.
     */
    private static final String MEMBERS_ELRELIO = "members_elrelio";

    /**
     * Bundle key for membersLocalCount, saved and restored the same way.
     */
    private static final String MEMBERS_LOCAL = "members_local";

    /**
     * Bundle key for changePostion, so the floating header still switches sections at the right
     * row after recreation.
     */
    private static final String CHANGE_POSITION = "change_position";

    /**
     * Local address book contacts who are using Elrelio
     */
    private int membersElrelioCount;

    /**
     * Local address book contacts who are not using Elrelio
     */
    private int membersLocalCount;

    /**
     * List of contact receiving by local Address Book and not receiving by the
     * Elrelio API
     */
    private ArrayList<UserBean> localContacts = new ArrayList<UserBean>();

    /**
     * List of contacts on Elrelio with local address book
     */
    private ArrayList<BaseBean> membersOnElrelio = new ArrayList<BaseBean>();

    /**
     * Section header button to add or invite all contacts of the section
     */
    private Button headerActionButton;

    /**
     * Header of each part of the list sections
     */
    private TextView headerFindTitle;

    /**
     * Collapsable view above the list containing the current section title and action
     */
    private View sildeableSectionHeader;

    /**
     * Fades the floating section header out while moving it up by its own height; built in
     * initMiniProfileAnimation and played by slideUp.
     */
    private AnimationSet slideUpAnimation;

    /**
     * Reverse of slideUpAnimation, played by slideDown when the floating header appears.
     */
    private AnimationSet slideDownAnimation;

    /**
     * The same adapter instance returned from initAdapter, kept with its concrete type so the
     * floating header can read its add-all and invite-all states and use it as the button
     * listener.
     */
    private FindContactsAddressBookAdapter adapt;

    /**
     * List index of the INVITE section header; filterLocalContactWithServiceResponse sets it and
     * onScroll compares the first visible position against it.
     */
    private int changePostion;

    /**
     * Address book loading view; init reads its text view, so onCreateView must have run first.
     */
    private View addressbookLoadingView;

    /**
     * Set on each getData call from the activity's application context and read by
     * checkAddressBookCompletion to see whether the address book service is still running.
     */
    private ElrelioApplication application;

    /**
     * Becomes true whenever findPotentialContacts runs and nothing in this class sets it back, so
     * once suggestions have loaded, onScroll no longer shows the floating header.
     */
    private boolean isSuggestionList;

    /**
     * Cleared in onDestroy and set again in onResume; the wait loop in checkAddressBookCompletion
     * stops as soon as it is false, so the wait does not outlive the fragment.
     */
    private boolean fragmentLaunched = true;

    /*------------------------------------------------------------
    	OVERRIDE FOR LAYOUT
    ------------------------------------------------------------*/
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Logs the page view under the "address_book" analytics context each time the activity is
        // created.
        logPageEvent();
        // Only the two counts and the section boundary are restored; the contact lists themselves
        // are not saved.
        if (savedInstanceState != null) {
            membersElrelioCount = savedInstanceState.getInt(MEMBERS_ELRELIO);
            membersLocalCount = savedInstanceState.getInt(MEMBERS_LOCAL);
            changePostion = savedInstanceState.getInt(CHANGE_POSITION);
            // Pushes the restored counts to the adapter if it already exists; updateFields does
            // nothing while it is null.
            this.updateFields();
        }
    }

    public void logPageEvent() {
        EventLoggerElrelio.onPageEvent(context, getAnalyticsContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is built first because rootView and loadingView used below are expected to
        // be set by it.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Replace the default loading view with the address book one
        rootView.removeView(loadingView);
        addressbookLoadingView = inflater.inflate(R.layout.item_loading_addressbook_view, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rootView.addView(addressbookLoadingView, params);
        // Points the inherited loadingView field at the new view, so later uses of that field
        // refer to it instead of the removed default one.
        loadingView = addressbookLoadingView;

        sildeableSectionHeader = inflater.inflate(R.layout.list_item_header_find_addressbook, null, false);
        RelativeLayout.LayoutParams paramsSildeableSectionHeader = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.addView(sildeableSectionHeader, paramsSildeableSectionHeader);
        // Starts hidden; onScroll slides it in only once the list has scrolled past its first
        // rows.
        sildeableSectionHeader.setVisibility(View.GONE);
        // These two views are rewritten by setAddSectionHeader and setInviteSectionHeader as the
        // top visible section changes.
        headerFindTitle = (TextView) sildeableSectionHeader.findViewById(R.id.title_find_textView);
        headerActionButton = (Button) sildeableSectionHeader.findViewById(R.id.action_button);

        return root;
    }

    @Override
    public void onDestroy() {
        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered, for example if onResume never ran; that case is ignored.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // Nothing to do
        }
        // Also ends any wait loop still running in checkAddressBookCompletion.
        fragmentLaunched = false;
        super.onDestroy();
    }

    @Subscribe
    public void onAddContactButtonChange(AddContactButtonChangeEvent event) {
        // To avoid a complete networking request, manually search contacts in the current list
        // and change the add state contact
        for (int i = 0; i < itemsList.size(); i++) {
            userBean = (UserBean) itemsList.get(i);
            // Matches on user id; only the first matching row is updated, then the adapter is
            // redrawn and the loop stops.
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
        // Registration here pairs with the unregister in onDestroy, so bus events keep arriving
        // from the first resume until destruction.
        BusProvider.getInstance().register(this);
        adapter.notifyDataSetChanged();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_find_contacts));
        // Allows checkAddressBookCompletion to wait for the address book service again.
        fragmentLaunched = true;
    }

    @Override
    protected void init() {
        // Header shown while the address book gives no results, stored in the inherited headerView
        // fields; updateFields removes it from the list once either section has contacts.
        View v = View.inflate(context, R.layout.list_item_header_find_addressbook_empty, null);
        headerViewContainer = (LinearLayout) v.findViewById(R.id.container);
        headerView = v;
        ((TextView) addressbookLoadingView.findViewById(R.id.loading_textView)).setTypeface(FontLoader.getInstance(context).getMuseo());
        ((TextView) addressbookLoadingView.findViewById(R.id.loading_textView)).setTypeface(FontLoader.getInstance(context).getMuseo());
        // Empty-result view for this screen; its feature button is handled by onClick, which opens
        // profile editing.
        emptyResultNoDataView = getActivity().getLayoutInflater().inflate(R.layout.list_item_empty_addressbook, null, false);
        ((TextView) emptyResultNoDataView.findViewById(R.id.title_textView1)).setTypeface(FontLoader.getInstance(context).getMuseo());
        emptyResultNoDataView.findViewById(R.id.featureButton).setOnClickListener(this);
        // Builds both header animations before any scroll callback can call slideDown or slideUp.
        initMiniProfileAnimation();
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        // Returns null, so this list supplies no long-click menu factory.
        return null;
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // Wraps the inherited itemsList, and the same instance is kept in adapt for the floating
        // header.
        adapt = new FindContactsAddressBookAdapter(getActivity(), this.itemsList);
        adapt.setAnalyticsContext(getAnalyticsContext());
        return adapt;
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
        // Used when data are from the addressbook, working for the first page of results
        ArrayList<? extends BaseBean> results;
        // Without an attached activity there is no application to query, so an empty list is
        // returned and no state changes.
        if (getActivity() == null) {
            results = new ArrayList<BaseBean>();
        } else {
            // TODO manage mode
            hasMoreData = false;
            application = (ElrelioApplication) getActivity().getApplicationContext();
            // Contacts are replaced on each load.
            localContacts.clear();
            localContacts.addAll(ContentManager.getInstance(context).getAddressBookContacts());

            // Does the addressbook Service finished his work ?
            checkAddressBookCompletion();

            // Still empty here means nothing was stored even after waiting for the service, so
            // suggested users replace the address book result.
            if (this.localContacts.isEmpty()) {
                VLog.w("ELRELIO", "findPotentialContacts");
                // No members in the adress book, ask for Suggestion's search
                results = findPotentialContacts();
            } else {
                VLog.w("ELRELIO", "findContactsOnElrelio");
                // Find potential contacts in the address book
                SearchUserResponse<UserBean> searchUserResponse = findContactsOnElrelio(localContacts);
                // A null response means the search failed; findContactsOnElrelio has already set
                // the result type and hasMoreData, and an empty list is returned.
                if (searchUserResponse != null) {
                    // Any successful response resets the type to NO_DATA, so an empty final list
                    // shows the no-data state.
                    expectionType = ResultType.NO_DATA;
                    // Cleared first so members from a previous load are not listed twice.
                    membersOnElrelio.clear();
                    if (CollectionUtils.isNotEmpty(searchUserResponse.getElrelioAddableContacts())) {
                        membersOnElrelio.addAll(searchUserResponse.getElrelioAddableContacts());
                    }

                    ArrayList<UserBean> nonElrelioInvitableContacts = searchUserResponse.getNonElrelioInvitableContacts();
                    // A missing invitable list is treated as empty, so the filter below keeps no
                    // local contacts and only members can be shown.
                    if (nonElrelioInvitableContacts == null) {
                        nonElrelioInvitableContacts = new ArrayList<UserBean>();
                    }

                    // Builds the final rows and also sets both section counts and changePostion.
                    results = filterLocalContactWithServiceResponse(nonElrelioInvitableContacts);

                } else {
                    results = new ArrayList<UserBean>();
                }

            }
        }

        return results;
    }

    private void checkAddressBookCompletion() {
        // Only when the first read returned nothing does this poll every 200 ms while the
        // application reports the address book service running and the fragment is alive, then
        // read the stored contacts again.
        if (CollectionUtils.isEmpty(localContacts)) {
            // Loop while the service doesn't returned anything
            while (application.isAddressBookRunning() && fragmentLaunched) {
                try {
                    // Sleeping blocks whichever thread runs getData for as long as the service
                    // keeps running.
                    Thread.sleep(200);
                    VLog.d("AddressbookService", "Wait for service response");
                } catch (InterruptedException ex) {
                }
            }
            // localContacts is still empty at this point, so addAll yields exactly the contacts
            // stored now.
            localContacts.addAll(ContentManager.getInstance(context).getAddressBookContacts());
        }
    }

    /**
     * Keeps only local contacts whose first mail equals a mail in the server's invitable list,
     * then lays out the rows. Example: server mails A and B, local contacts with mails A, C and
     * none give one invite row, for A. A contact with no mail maps to the empty string, so it
     * passes only when some server contact also has no mail.
     */
    private ArrayList<? extends BaseBean> filterLocalContactWithServiceResponse(ArrayList<UserBean> elrelioInvitableContacts) {
        // The final elrelioInvitableContacts, filter from helpers and local
        // addressbook

        // Mail selector
        Function<UserBean, String> fromMail = new Function<UserBean, String>() {
            public String apply(UserBean input) {
                // Mapping a null or empty mail to "" keeps nulls out of the set, which
                // ImmutableSet.copyOf would reject.
                return TextUtils.isEmpty(input.getMail1()) ? "" : input.getMail1();
            }
        };

        // Filter clause
        Predicate<UserBean> filterCompany = Predicates.compose(Predicates
                .in(ImmutableSet.copyOf(Iterables.transform(elrelioInvitableContacts, fromMail))), fromMail);

        // Merge with the local addressbook & the elrelio's helper
        ArrayList<UserBean> elrelioInvitableContactsMerged = Lists.newArrayList(Collections2.filter(this.localContacts, filterCompany));

        // Section header beans and users share one list, in the order the adapter shows them.
        ArrayList<BaseBean> results = new ArrayList<BaseBean>();
        // changePostion is the list index of the INVITE section header. It stays 1 when there are
        // no Elrelio members. With 3 members: ADD header at 0, members at 1..3, INVITE header at 4,
        // so changePostion = 3 + 1 = 4.
        changePostion = 1;
        if (!membersOnElrelio.isEmpty()) {
            // Number used in the ADD floating header title.
            membersElrelioCount = (membersOnElrelio.size());
            // Add header "Contacts on Elrelio");
            results.add(new FindContactSectionViewBean(FindContactSectionViewBean.Type.ADD));
            results.addAll(membersOnElrelio);
            changePostion = membersOnElrelio.size() + 1;
        }

        // The INVITE header appears only when at least one local contact passed the filter.
        if (!elrelioInvitableContactsMerged.isEmpty()) {
            // Add header "Potential contacts");
            results.add(new FindContactSectionViewBean(FindContactSectionViewBean.Type.INVITE));
            // Collections2.filter keeps the source order, so invite rows follow the order of
            // localContacts, not of the server list.
            results.addAll(elrelioInvitableContactsMerged);
        }

        // Counts only the contacts shown in the invite section.
        membersLocalCount = (elrelioInvitableContactsMerged.size());

        // Empty means neither section has rows, so suggestions are loaded instead; that call also
        // marks the list as a suggestion list.
        if (results.isEmpty()) {
            VLog.d("ELRELIO", "if member and local are all filtered, get suggestion");
            results = (ArrayList<BaseBean>) findPotentialContacts();
        }

        return results;
    }

    /**
     * Posts a request body built from all local contacts; each failure sets a result type and
     * clears hasMoreData, and the method then returns null.
     */
    private SearchUserResponse<UserBean> findContactsOnElrelio(ArrayList<UserBean> localContacts) {
        SearchUserResponse<UserBean> searchUserResponse;
        try {
            searchUserResponse = ContentManager.getInstance(context).postUserSearchFromAddressBook(
                    UserBeanUtils.getRequestBodyFromContactList(localContacts));
            // An empty addable list is not a failure: the response is still returned so invitable
            // contacts can be shown, but the no-data text is prepared.
            if (CollectionUtils.isEmpty(searchUserResponse.getElrelioAddableContacts())) {
                VLog.w("ELRELIO", "No data for ContactsOnElrelio");
                expectionType = ResultType.NO_DATA;
                hasMoreData = false;
                emptyString = getEmptyResultString();
            }
        } catch (ApiException|JsonSyntaxException ex) {
            VLog.e("ELRELIO", "findContactsOnElrelio "+ex.getMessage());
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
            searchUserResponse = null;
        } catch (UnauthorizedException ex) {
            emptyString = disconnectedString;
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;
            searchUserResponse = null;
        } catch (NoInternetConnectionException ex) {
            emptyString = context.getString(R.string.error_no_connection);
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
            searchUserResponse = null;
        }

        return searchUserResponse;

    }

    /**
     * @return the suggested contacts, or an empty ArrayList if none could be loaded
     */
    private ArrayList<? extends BaseBean> findPotentialContacts() {
        isSuggestionList = true;
        // Suggestions are paged, so more pages are allowed until a request reports otherwise.
        hasMoreData = true;

        // Request with parameters to get suggested Elrelio contacts
        Bundle params = new Bundle();
        // Uses the inherited LIMIT and page fields, so the current page value chooses which
        // suggestion page is requested.
        params.putString("limit", String.valueOf(LIMIT));
        params.putString("page", String.valueOf(page));
        params.putString("order", "RANDOM");
        params.putString("user_detail", "partial");

        try {
            return ContentManager.getInstance(context).getPotentialContacts(params, null);
        } catch (NoMoreDataException ex) {
            VLog.w("ELRELIO", "No more data for potential contacts");
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            // The last page still carries its items in the exception, so they are returned instead
            // of an empty list.
            return ex.getData();
        } catch (NoDataException ex) {
            VLog.w("ELRELIO", "No data for potential contacts");
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
            emptyString = getEmptyResultString();
        } catch (ApiException ex) {
            VLog.e("ELRELIO", "getPotentialContacts "+ex.getMessage());
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;

        } catch (UnauthorizedException ex) {
            emptyString = disconnectedString;
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;

        } catch (NoInternetConnectionException ex) {
            emptyString = context.getString(R.string.error_no_connection);
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
        }
        // Reached only after the no-data, API, unauthorized or no-connection cases, each of which
        // has already set the result type and cleared hasMoreData.
        return new ArrayList<BaseBean>();
    }

    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> items) {
        // Runs after each load to hand the new counts to the adapter.
        updateFields();
    }

    private void updateFields() {
        if (adapter != null) {
        	
            ((FindContactsAddressBookAdapter)adapter).setMemberCount(membersElrelioCount);
            ((FindContactsAddressBookAdapter)adapter).setLocalCount(membersLocalCount);

            // Logged on every call, including the one made when state is restored.
            EventLoggerElrelio.onPageEvent(context, "address_book_results_list");

            // Once either section has contacts, the empty-address-book header is taken out of the
            // list; with both counts zero it stays.
            if ((membersElrelioCount != 0) || (membersLocalCount != 0)) {
                this.listView.removeHeaderView(headerView);
            }

        }

    }

    @Override
    protected String getAnalyticsContext() {
        // The same context is used for the page event and is passed to the adapter in initAdapter.
        return "address_book";
    }

    @Override
    protected String getEmptyResultString() {
        return context.getString(R.string.result_empty_address_book);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only user rows open a profile; section headers are ignored. The row id is used as the
        // index into itemsList.
        if (adapter.getItemViewType((int) id) == FindContactsAddressBookAdapter.TYPE_USER_BEAN) {
            startProfileActivity((UserBean) itemsList.get((int) id));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the feature button on the empty view is given this listener, so a tap there opens
        // profile editing for the locally stored current user.
        Intent intent = new Intent(getActivity(), ProfileEditActivity.class);
        intent.putExtra("extra_user_bean", ContentManager.getInstance(getActivity()).getLocalMe());
        startActivity(intent);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // Suggestion lists have no sections, so the floating header is never shown for them.
        if (!isSuggestionList) {
            // At first visible position 0 or 1 the floating header slides away; further down it
            // slides in.
            if (firstVisibleItem > 1) {
                this.slideDown(sildeableSectionHeader);
                // Example with 3 members, changePostion 4: first visible positions 2 to 4 show the
                // ADD header, 5 and above the INVITE header. With no members changePostion is 1,
                // so every position above 1 shows INVITE.
                if (firstVisibleItem > changePostion) {
                    setInviteSectionHeader();
                } else {
                    setAddSectionHeader();
                }
            } else {
                this.slideUp(sildeableSectionHeader);
            }
        }

    }

    /**
     * Set the header section contents for "add" section
     */
    private void setAddSectionHeader() {
        // Singular text only for exactly one contact; zero and larger counts use the plural text.
        if (membersElrelioCount == 1) {
            headerFindTitle.setText(membersElrelioCount + " " + context.getString(R.string.addressbook_one_contact_add));
        } else {
            headerFindTitle.setText(membersElrelioCount + " " + context.getString(R.string.addressbook_contacts_add));
        }

        headerActionButton.setText(R.string.addressbook_btn_add_all);
        headerActionButton.setEnabled(adapt.isAddAllEnable());
        headerActionButton.setOnClickListener(adapt);
        // The adapter handles the tap; the tag is a section bean of the same type as the in-list
        // ADD header.
        headerActionButton.setTag(new FindContactSectionViewBean(FindContactSectionViewBean.Type.ADD));

    }

    /**
     * Set the header section contents for "invite" section
     */
    private void setInviteSectionHeader() {
        if (membersLocalCount == 1) {
            headerFindTitle.setText(membersLocalCount + " " + context.getString(R.string.addressbook_one_contact_invite));
        } else {
            headerFindTitle.setText(membersLocalCount + " " + context.getString(R.string.addressbook_contacts_invite));
        }

        headerActionButton.setText(R.string.addressbook_btn_invite_all);
        headerActionButton.setEnabled(adapt.isInviteAllEnable());
        headerActionButton.setOnClickListener(adapt);
        // Same pattern as the add header, with an INVITE section bean as tag.
        headerActionButton.setTag(new FindContactSectionViewBean(FindContactSectionViewBean.Type.INVITE));
    }

    /**
     * Prepare the animation for sections headers
     */
    public void initMiniProfileAnimation() {
        // /// Slide down
        slideDownAnimation = new AnimationSet(true);
        // Moves from one own height above to its resting place, so the header drops in from the
        // top while fading in over 300 ms.
        Animation slideDownTransAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);

        slideDownTransAnimation.setDuration(300);
        Animation slideDownAlphAnimation = new AlphaAnimation(0, 1);
        slideDownAlphAnimation.setDuration(300);

        slideDownAnimation.addAnimation(slideDownTransAnimation);
        slideDownAnimation.addAnimation(slideDownAlphAnimation);

        // /// Slide Up
        slideUpAnimation = new AnimationSet(true);
        // Ends one own height above while fading out, the reverse of the slide down.
        Animation slideUpTransAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        slideUpTransAnimation.setDuration(300);
        Animation slideUpAlphAnimation = new AlphaAnimation(1, 0);
        slideUpAlphAnimation.setDuration(300);

        slideUpAnimation.addAnimation(slideUpTransAnimation);
        slideUpAnimation.addAnimation(slideUpAlphAnimation);
    }

    public void slideDown(View view2Slide) {
        // Checking visibility first means repeated scroll callbacks start the animation only once
        // per appearance.
        if (view2Slide.getVisibility() == View.GONE) {
            view2Slide.setVisibility(View.VISIBLE);
            view2Slide.startAnimation(slideDownAnimation);
        }
    }

    public void slideUp(View view2Slide) {
        // Likewise, hiding runs only when the header is currently visible.
        if (view2Slide.getVisibility() == View.VISIBLE) {
            view2Slide.startAnimation(slideUpAnimation);
            view2Slide.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These three values are what onActivityCreated reads back under the same keys.
        outState.putInt(MEMBERS_ELRELIO, membersElrelioCount);

        outState.putInt(MEMBERS_LOCAL, membersLocalCount);

        outState.putInt(CHANGE_POSITION, changePostion);
    }

}
