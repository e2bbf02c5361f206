/*
 * Shows suggested contacts in a horizontally scrolling gallery and pages in more as the user
 * reaches its end. getData fetches one page of LIMIT users, processResultBean appends it to bean
 * (the same list the adapter wraps), and onGetDataFinished uses the page size to decide whether a
 * loading footer stays. The load-more listener advances page and calls requestData, with
 * isGettingData keeping to one request at a time until onGetDataFinished clears it. onCreateView
 * must run before init, because init wires up the gallery views it finds. Bus events update a
 * shown contact's add-contact state. Taps open a profile slide, and long presses open a menu built
 * by menuFactory.
 */
package com.elrelio.shared.ui.fragment.block.tablet;

import com.elrelio.android.ui.fragment.block.tablet.BlockFindContactsFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.squareup.otto.Subscribe;
import com.elrelio.library.pulltorefreshgallery.view.PTROneStopGallery;
import com.elrelio.library.pulltorefreshgallery.view.PullToRefreshBase;
import com.elrelio.library.pulltorefreshgallery.widget.VDAdapterView;
import com.elrelio.shared.R;
import com.elrelio.core.adapter.LongClickItemAdapter;
import com.elrelio.shared.adapter.PotentialContactsAdapter;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.AddContactButtonChangeEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.android.ui.fragment.AddFragment;
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.ui.phone.MessageNewActivity;
import com.elrelio.android.ui.phone.ProfileActivity;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.util.BusProvider;
import com.elrelio.android.util.ContactMenuFactory;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.shared.util.Log;
import com.elrelio.core.exception.ResultType;

import java.util.ArrayList;

public class BlockContactSuggestionFragment extends BaseDashboardBlockFragment<ArrayList<BaseBean>>
        implements VDAdapterView.OnItemClickListener, VDAdapterView.OnItemLongClickListener, View.OnClickListener, View.OnTouchListener {
    /**
     * Built in init around the bean list itself, so appending to bean followed by
     * notifyDataSetChanged is enough to show new users.
     */
    private PotentialContactsAdapter adapter;

    private PTROneStopGallery gallery;
    private LinearLayout galleryView;
    private View root;

    /**
     * Page size sent with each request; a page shorter than this marks the end of the data.
     */
    protected static final int LIMIT = 10;

    /**
     * Filled from the activity intent's "extra_context" only if setAnalyticsContext has not
     * already set it before init.
     */
    protected String analyticsPrevContext;

    protected IMenuFactory menuFactory;

    /**
     * isGettingData is set before each load-more request and cleared only in onGetDataFinished.
     */
    protected boolean isGettingData = false, hasMoreData = true;
    /**
     * First page is 1; only the load-more listener increments it.
     */
    protected int page = 1;

    protected AlertDialog longClickAlertDialog;

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_suggestion;
    }

    @Override
    protected boolean isDataEmpty(ArrayList<BaseBean> result) {
        return result.isEmpty();
    }

    @Override
    protected void onGetDataEmpty() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

        if (analyticsPrevContext == null)
            analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");

        // A saved or preset list is kept; otherwise an empty one is created so the adapter always
        // has a list to wrap.
        if (bean == null)
            bean = new ArrayList<BaseBean>();

        this.adapter = new PotentialContactsAdapter(getActivity(), gallery, R.layout.list_item_member_suggestion_gallery, (ArrayList<BaseBean>)this.bean);
        adapter.setAnalyticsContext(getAnalyticsContext());

        gallery.setDisableScrollingWhileRefreshing(false);
        gallery.getRefreshableView().setAdapter(this.adapter);
        gallery.getRefreshableView().setOnItemClickListener(this);
        gallery.getRefreshableView().setClickScrollToChildEnable(false);
        gallery.getRefreshableView().setOnItemLongClickListener(this);
        gallery.getRefreshableView().setOnTouchListener(this);
        // Pull-to-refresh is off; the gallery is used only for its load-more callback.
        gallery.setPullToRefreshEnabled(false);

        menuFactory = new ContactMenuFactory((ActionBarActivity) getActivity(), getAnalyticsContext());

        gallery.setOnLoadMoreListener(new PullToRefreshBase.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A new page is asked for only while more data is expected and no request is in
                // flight. Once hasMoreData is false, reaching the end just removes the loading
                // footer.
                if (hasMoreData) {
                    if (!isGettingData) {
                        isGettingData = true;
                        page++;
                        requestData();
                    }
                } else {
                    adapter.removeFooterLoadingView(true);
                }
            }
        });
    }

    @Override
    protected void onEmptyButtonClick() {

    }

    @Override
    protected void processResultBean(ArrayList<BaseBean> result, boolean cleanAll) {
        ((ArrayList<BaseBean>)this.bean).addAll(result);
    }

    @Override
    protected void onGetDataFinished(ArrayList<BaseBean> result) {

        // Example: a page of 7 users is under LIMIT 10, so hasMoreData becomes false and the
        // footer is not added back. A full page of 10 keeps it true.
        if (result.size() < LIMIT) {
            hasMoreData = false;
        }

        // The footer is removed first and added back only while more pages are expected, so the
        // final page ends without a loading footer.
        this.adapter.removeFooterLoadingView(true);

        if (hasMoreData) {
            this.adapter.addFooterLoadingView(true);
        }

        this.gallery.onRefreshComplete();
        galleryView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        // Load-more requests stay blocked until this line runs.
        isGettingData = false;

    }

    @Override
    protected void onGetDataFailed() {

    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseContainerSlidingFragment<AddFragment> fragment = new BaseContainerSlidingFragment<AddFragment>(AddFragment.newInstance(2));
                fragment.addSlide(getActivity());
            }
        };
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final Bundle savedInstanceState) {
        // gallery and galleryView are found here and used later by init and onGetDataFinished.
        root = inflater.inflate(R.layout.fragment_block_contact_suggestion_gallery, null);
        gallery = (PTROneStopGallery)root.findViewById(R.id.gallery);
        galleryView = (LinearLayout)root.findViewById(R.id.galleryview);
        return root;
    }

    @Override
    public void onResume(){
        super.onResume();

        BusProvider.getInstance().register(this);
        // Redraws the gallery so state changed while the fragment was paused, such as contact
        // states from bus events, is shown.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy(){
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e){}

        super.onDestroy();
    }

    @Subscribe
    public void onAddContactButtonChange(AddContactButtonChangeEvent event) {

        for (int i = 0; i < bean.size(); i++){
            // Every element of bean is cast to UserBean here.
            UserBean user = (UserBean) bean.get(i);

            // Matches by id, copies the event's add-contact state and delete-suggestion flag onto
            // the shown user, then stops at the first match.
            if (user.getId().equals(event.getUserBean().getId())){
                user.setAddContactState(event.getUserBean().getAddContactState());
                user.setShowDeleteSuggestionButton(event.getUserBean().isShowDeleteSuggestionButton());
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    protected ArrayList<? extends BaseBean> getData1(){
        // Reset to true at the start of every fetch; each exception branch clears it, so any
        // failure ends paging.
        hasMoreData = true;
        final Bundle params = new Bundle();
        params.putString("limit", String.valueOf(LIMIT));
        params.putString("page", String.valueOf(page));
        params.putString("order", "RANDOM");
        params.putString("user_detail", "partial");

        try {
            return ContentManager.getInstance(context).getPotentialContacts(params, null);
        } catch (NoMoreDataException e) {
            Log.w("ELRELIO", "No more data for potential contacts", context);
            hasMoreData = false;
            expectionType = ResultType.NO_MORE_DATA;
            // The exception still carries a last partial page, which is returned and appended like
            // a normal result.
            return (ArrayList<UserBean>) e.getData();
        } catch (NoDataException e) {
            Log.w("ELRELIO", "No data for potential contacts", context);
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
        } catch (ApiException e) {
            Log.e("ELRELIO", "getPotentialContacts " + e.getMessage(), context);
            hasMoreData = false;
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            hasMoreData = false;
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e) {
            hasMoreData = false;
            expectionType = ResultType.NO_INTERNET;
        }
        return new ArrayList<UserBean>();
    }

    @Override
    protected ArrayList<BaseBean> getData() {
        // Raw cast bridging the wildcard list returned by getData1 to the declared element type.
        return (ArrayList) getData1();
    }

    @Override
    public void onItemClick(VDAdapterView<?> parent, View view, int position,
                            long id) {
        // The row id, not the position, is used as the index into bean.
        new BaseContainerSlidingFragment<ProfileFragment>(ProfileFragment.newInstance(((UserBean)bean.get((int)id)))).addSlide(getActivity());
    }

    public void startProfileActivity(UserBean user) {
        // Nothing is started for a user without an id.
        if (user.getId() != null) {
            Intent profileIntent = new Intent(getActivity(), ProfileActivity.class);
            profileIntent.putExtra("extra_user_bean", user);
            profileIntent.putExtra("extra_context", getAnalyticsContext());
            startActivity(profileIntent);
        }
    }

    protected String getAnalyticsContext(){
        // The same string goes to the adapter, the menu factory and profile intents; this class
        // always returns an empty string.
        return "";
    }

    public void setAnalyticsContext(String context){
        // Sets analyticsPrevContext, not the value getAnalyticsContext returns. If called before
        // init, init keeps it instead of reading the intent extra.
        this.analyticsPrevContext = context;
    }

    /**
     * Long click on a gallery item
     */
    @Override
    public boolean onItemLongClick(VDAdapterView<?> parent, View view,
                                   int position, long id) {

        AlertDialog.Builder builderAlertDialog = new AlertDialog.Builder(getActivity());

        LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ListView longClickListView = (ListView) mInflater.inflate(R.layout.dialog_longclick, null);

        // Menu items are built for the long-pressed user, again using id as the index into bean.
        LongClickItemAdapter longClickAdapter = new LongClickItemAdapter(getActivity(), R.layout.list_item_long_click_menu, menuFactory.createMenuItems(bean.get((int) id)));
        longClickListView.setAdapter(longClickAdapter);

        // The dialog is kept in a field; its item listener is attached after show and receives the
        // dialog so a chosen action can work with it.
        longClickAlertDialog = builderAlertDialog.create();
        longClickAlertDialog.setView(longClickListView, 0, 0, 0, 0);
        longClickAlertDialog.show();

        longClickListView.setOnItemClickListener(menuFactory.createMenuItemsListener(view, longClickAlertDialog, bean.get((int) id)));
        return false;
    }

    /**
     * Show the message activity with a message and a profile if specified or not
     * @param message
     * @param profile
     */
    public void startMessageNewActivity(MessageBean message, UserBean profile) {
        Intent messageIntent = new Intent(getActivity(), MessageNewActivity.class);
        if (message != null){
            // A message passed in always has reply-to-all turned off before it goes into the
            // intent.
            message.setReplyToAll(false);
            messageIntent.putExtra("extra_message_bean", message);
        }

        if (profile != null){
            messageIntent.putExtra("extra_user_bean", profile);
        }

        startActivity(messageIntent);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Refreshes the adapter on touch when it reports a layer to remove. Returning false lets
        // the gallery handle the touch as usual.
        if (adapter != null && adapter.isNeedRemoveLayer()) {
            adapter.notifyDataSetChanged();
        }
        return false;
    }
}
