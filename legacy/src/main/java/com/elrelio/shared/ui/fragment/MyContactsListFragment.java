/*
 * Shows the user's synced contacts and drives a contact sync, switching the list between a loading
 * view, a retry view and a no-data view as the sync progresses. init starts a sync if none is
 * running and builds those views. While the fragment is resumed it is registered on the event bus:
 * progress events update the count label, and the sync-done event stores its result and reloads
 * the list. getData returns contacts only once settings mark them ready to display, and otherwise
 * reports a syncing or error state that onGetDataFinished turns into a retry view. The retry
 * button either logs the user out or restarts the sync.
 */
package com.elrelio.shared.ui.fragment;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.AccountAdapter;
import com.elrelio.shared.adapter.ContactsAdapterWithSectionIndexer;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.APIManager;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContactsSyncManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.DBManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.event.ContactDeleteEvent;
import com.elrelio.shared.event.ContactSyncDoneEvent;
import com.elrelio.shared.event.ContactSyncProgressEvent;
import com.elrelio.shared.ui.BaseActivity;
import com.elrelio.shared.ui.phone.AddActivity;
import com.elrelio.shared.ui.phone.ProfileEditActivity;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.ContactMenuFactory;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class MyContactsListFragment extends BaseListFragment implements View.OnClickListener {

   /**
    * Count label inside the loading view. It is reassigned whenever that view is re-inflated on
    * retry, so progress updates always reach the view on screen.
    */
   private TextView countTextView;

   /**
    * Stays true until a sync-done event arrives, and onGetDataFinished only swaps in the
    * no-connection retry view once it is false. A retry sets it back to true so the new sync is
    * awaited.
    */
   private boolean needToSync = true;

   /**
    * Last sync-done event. Its result string chooses the error message in getData and
    * onGetDataFinished, and it is cleared on retry; while it is null, no message is chosen.
    */
   private ContactSyncDoneEvent syncResult;

   /**
    * The previous page name is stored under "extra_context" and read back in onActivityCreated for
    * the page event.
    */
   public static MyContactsListFragment newInstance(String prevContext) {
      MyContactsListFragment fragment = new MyContactsListFragment();
      Bundle args = new Bundle();
      args.putString("extra_context", prevContext);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      setHasOptionsMenu(true);
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      String analyticsPrevContext = null;
      // Arguments are absent when the fragment is built without newInstance, and the page event
      // then gets a null previous context.
      if (getArguments() != null) {
         analyticsPrevContext = getArguments().getString("extra_context");
      }
      EventLogger.onPageEvent(context, ANALYTICS_CONTEXT, analyticsPrevContext);
   }

   @Override
   public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
      // The menu, including its search item, is only inflated when the action bar is not hiding
      // action items.
      if (!ActionBarManager.getInstance(context).isHideActionItem()) {
         inflater.inflate(R.menu.contacts_list, menu);
      }
      super.onCreateOptionsMenu(menu, inflater);
   }

   @Override
   public boolean onOptionsItemSelected(android.view.MenuItem item) {
      if (item.getItemId() == R.id.menu_search) {
         // Search is handed to the host activity, and the super result is still returned.
         getActivity().onSearchRequested();
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   protected IMenuFactory initLongClickMenuFactory() {
      // The long-click menu shares this fragment's account adapter and offers contact deletion.
      return new ContactMenuFactory((ActionBarActivity)getActivity(), getAnalyticsContext())
                                    .setAccountAdapter(accountAdapter)
                                    .setDeleteContact(true);
   }

   @Override
   protected void init() {
      // A new sync starts only when none is running, so reopening the list doesn't start a second
      // sync.
      if (!ContactsSyncManager.getInstance(context).isSyncing()) {
         ContactsSyncManager.getInstance(context).startSync();
      }
      isFastScrollEnabled = true;

      isLongClickable = true;
      mode = RefreshMode.REFRESH_ALL;

      emptyResultErrorView = inflater.inflate(R.layout.list_item_empty_my_contacts_loading, null, false);
      countTextView = (TextView)emptyResultErrorView.findViewById(R.id.contacts_count_textView);
      // A null event is enough because the handler ignores its argument and reads both counts from
      // the managers, so the label is filled before any progress event arrives.
      onContactSyncProgress(null);

      emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_my_contacts, null, false);
      // Both feature buttons on the no-data view are handled in onClick: the first adds a contact
      // and the second edits the user's own profile.
      emptyResultNoDataView.findViewById(R.id.feature_button_1).setOnClickListener(this);
      emptyResultNoDataView.findViewById(R.id.feature_button_2).setOnClickListener(this);
   
      // Registered as an accounts listener in onResume and removed in onPause.
      accountAdapter = new AccountAdapter(context);

   }

   @Override
   public void onResume() {
      super.onResume();
      // Bus events are only delivered between onResume and onPause, so syncs that finish while
      // paused are not seen until the next reload.
      BusProvider.getInstance().register(this);
      if(accountAdapter != null) {
         // The true flag makes AccountManager call the adapter at once with the current accounts,
         // as well as on later changes.
         AccountManager.get(context).addOnAccountsUpdatedListener(accountAdapter, null, true);
      }
      ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_my_contacts));
   }

   @Override
   public void onPause() {
      try {
         // Otto throws IllegalArgumentException when the object isn't registered, and that case is
         // ignored here.
         BusProvider.getInstance().unregister(this);
      } catch (IllegalArgumentException e) {
      }
      if(accountAdapter != null) {
         AccountManager.get(context).removeOnAccountsUpdatedListener(accountAdapter);
      }
      super.onPause();
   }

   @Subscribe
   public void onContactSyncDone(ContactSyncDoneEvent event) {
      // The flag and the result are stored before reloading, so getData and onGetDataFinished see
      // the finished sync.
      needToSync = false;
      syncResult = event;
      requestData(mode);
   }

   @Subscribe
   public void onContactSyncProgress(ContactSyncProgressEvent event) {
      if (countTextView != null) {
         // The progress string is filled with the sync manager's running count and the count from
         // getMeContactCount in settings.
         countTextView.setText(String.format(context.getString(R.string.contacts_count_progress),
               ContactsSyncManager.getInstance(context).getContactsCountProgress(),
               SettingsManager.getInstance(context).getMeContactCount()));
      }
   }

   @Subscribe
   public void onContactDelete(ContactDeleteEvent event) {
      // Removal matches the event's bean through UserBean.equals.
      itemsList.remove(event.getUserBean());
      // The no-data view is shown only for the no-data, init or no-more-data result types, so
      // error and syncing states keep their own view.
      if (itemsList.isEmpty() && emptyResultNoDataView != null && itemsList.isEmpty() && (expectionType == ResultType.NO_DATA || expectionType == ResultType.INIT || expectionType == ResultType.NO_MORE_DATA)) {
         listView.setEmptyView(emptyResultNoDataView);
      }
      adapter.notifyDataSetChanged();
   }
   
   @Override
   protected ArrayAdapter<? extends BaseBean> initAdapter() {
      // The adapter is backed by itemsList itself, so removals followed by notifyDataSetChanged
      // show up in the list.
      ContactsAdapterWithSectionIndexer contactsAdapter = new ContactsAdapterWithSectionIndexer(context, R.layout.list_item_member_section_indexer, itemsList);
      contactsAdapter.setSherlockFragmentListener(this);
      return contactsAdapter;
   }

   @Override
   protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
      ArrayList<UserBean> list;

      boolean readyDisplay = SettingsManager.getInstance(context).getContactsReadyDisplay();
      if (!readyDisplay) {
         if (ContactsSyncManager.getInstance(context).isSyncing()) {
            expectionType = ResultType.SYNCING;
            hasMoreData = false;
            list = new ArrayList<UserBean>();
         } else {
            expectionType = ResultType.SYNC_ERROR;
            // When no sync-done event has arrived yet, or its result matches none of the three
            // errors, emptyString keeps its previous value.
            if (syncResult != null && syncResult.getResult().equals(APIManager.CONNECTION_ERROR)) {
               emptyString = context.getString(R.string.error_connection_server);
            } else if (syncResult != null && syncResult.getResult().equals(APIManager.AUTH_ERROR)) {
               emptyString = disconnectedString;
               expectionType = ResultType.UNAUTHORIZED;
            } else if (syncResult != null && syncResult.getResult().equals(APIManager.NO_INTERNET_CONNECTION_ERROR)) {
               emptyString = context.getString(R.string.error_no_connection);
            }
            hasMoreData = false;
            list = new ArrayList<UserBean>();
         }
      } else {
         list = DBManager.getInstance(context).getContacts();
         hasMoreData = false;
         if (list.isEmpty()) {
            expectionType = ResultType.NO_DATA;
            list = new ArrayList<UserBean>();
         }
      }

      return list;
   }

   /**
    * The messenger button opens the same menu as a long click on the row.
    */
   public void onMessengerButtonClick(AdapterView<?> parent, View view, int position, long id) {
      onItemLongClick(parent, view, position, id);
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if (!Utils.isTablet(context)) {
         // The row id is used as the index into itemsList. Phones open a profile activity and
         // tablets slide in a ProfileFragment.
         startProfileActivity((UserBean)itemsList.get((int)id));
      } else {
         new BaseContainerSlidingFragment<ProfileFragment>(ProfileFragment.newInstance((UserBean)itemsList.get((int)id))).addSlide(getActivity());
      }
   }

   @Override
   protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
      // Once the sync is done and nothing is listed, the footer and loading views are dropped. For
      // a no-internet result, a retry view is inflated whose button leads to onClick.
      if (itemsList.isEmpty() && !needToSync) {
         listView.getRefreshableView().removeFooterView(footerView);
         listView.getRefreshableView().removeFooterView(emptyResultErrorView);
         if(syncResult != null && syncResult.getResult().equals(APIManager.NO_INTERNET_CONNECTION_ERROR)) {
            emptyResultErrorView = inflater.inflate(R.layout.list_item_empty_retry, null, false);
            emptyString = context.getString(R.string.error_no_connection);
            ((Button)emptyResultErrorView.findViewById(R.id.retryButton)).setOnClickListener(this);
         }
      }
      // A sync error always gets a freshly inflated retry view showing emptyString.
      if (expectionType == ResultType.SYNC_ERROR) {
         listView.getRefreshableView().removeFooterView(footerView);
         listView.getRefreshableView().removeFooterView(emptyResultErrorView);
         
         emptyResultErrorView = inflater.inflate(R.layout.list_item_empty_retry, null, false);
         retryButton = (Button)emptyResultErrorView.findViewById(R.id.retryButton);
         if (emptyResultErrorView.findViewById(R.id.retryTextview) != null) {
            ((TextView)emptyResultErrorView.findViewById(R.id.retryTextview)).setText(emptyString);
         }
         // When the message is the disconnected text, the button gets the disconnected retry
         // label, which makes onClick log out rather than resync.
         if (retryButton != null && emptyString.equals(disconnectedString)) {
            retryButton.setText(context.getString(R.string.error_retry_disconnected));
         }

         if (retryButton != null) retryButton.setOnClickListener(this);
      }
   }

   @Override
   protected String getAnalyticsContext() {
      return ANALYTICS_CONTEXT;
   }

   /**
    * Page name sent with the page event and to the long-click menu factory.
    */
   private static String ANALYTICS_CONTEXT = "my_contacts";

   @Override
   protected String getEmptyResultString() {
      return null;
   }

   @Override
   public void onClick(View v) {
      // Clicks are dispatched by view id, covering the two feature buttons of the no-data view and
      // the retry button.
      if (v.getId() == R.id.feature_button_1) {
         if (Utils.isTablet(context)) {
            new BaseContainerSlidingFragment<AddFragment>(AddFragment.newInstance(0)).addSlide(getActivity());
         } else {
            Intent intent = new Intent(context, AddActivity.class);
            startActivity(intent);
         }
      } else if (v.getId() == R.id.feature_button_2) {
         if (Utils.isTablet(context)) {
            new BaseContainerSlidingFragment<ProfileEditFragment>(ProfileEditFragment.newInstance(ContentManager.getInstance(context).getLocalMe())).addSlide(getActivity());
         } else {
            Intent intent = new Intent(getActivity(), ProfileEditActivity.class);
            intent.putExtra("extra_user_bean", ContentManager.getInstance(getActivity()).getLocalMe());
            startActivity(intent);
         }
      } else if (v.getId() == R.id.retryButton && emptyResultErrorView != null) {     
         TextView messageTextView = (TextView)emptyResultErrorView.findViewById(R.id.retryTextview);
         // A message equal to the disconnected text means the sync failed on authorization, so the
         // retry logs out instead of resyncing.
         if (messageTextView != null && messageTextView.getText().equals(disconnectedString)) {
            if (getActivity() != null) ((BaseActivity)getActivity()).logout();
         } else {
            // The retry view is replaced by a new loading footer, and its count label is refreshed
            // at once.
            listView.getRefreshableView().removeFooterView(footerView);
            listView.getRefreshableView().removeFooterView(emptyResultErrorView);
            
            emptyResultErrorView = inflater.inflate(R.layout.list_item_empty_my_contacts_loading, null, false);
            countTextView = (TextView)emptyResultErrorView.findViewById(R.id.contacts_count_textView);
            listView.getRefreshableView().addFooterView(emptyResultErrorView, null, false);
            onContactSyncProgress(null);
            
            // The sync state is reset before the sync starts, so the reload waits for the new done
            // event rather than showing the old error.
            needToSync = true;
            syncResult = null;
            ContactsSyncManager.getInstance(context).startSync();
            requestData(mode);
         } 
      } 
   }

}
