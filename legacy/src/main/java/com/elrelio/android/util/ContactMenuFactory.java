/*
 * Builds the long-press menu for a user row and carries out the chosen entry. createMenuItems
 * picks one of three item lists from the user's pending request and distance, and gives each item
 * a numeric id. The listener from createMenuItemsListener maps those same ids back to actions:
 * dialing, Skype, composing messages, opening profile or card screens, adding, answering requests
 * and deleting. Screens open as sliding fragments or popins on tablets and as activities on
 * phones. setDeleteContact must be called before createMenuItems to show the delete entry, and
 * setAccountAdapter must be called before a click for export to do anything.
 */
package com.elrelio.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.android.event.ContactDeleteEvent;
import com.elrelio.android.ui.fragment.ContactCardsPagerFragment;
import com.elrelio.android.ui.fragment.MessageNewFragment;
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.ui.phone.ContactCardActivity;
import com.elrelio.android.ui.phone.MessageNewActivity;
import com.elrelio.android.ui.phone.PendingRequestDetailsActivity;
import com.elrelio.android.ui.phone.ProfileActivity;
import com.elrelio.android.ui.tablet.popin.MessageNewPopinFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.android.ui.view.PhoneCallDialog;
import com.elrelio.android.ui.view.SkypeDialog;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.adapter.AccountAdapter;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.KeyValueBean;
import com.elrelio.core.bean.LongClickMenuBean;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.bean.PhoneBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContactsSaveManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.StartExternalActivity;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class ContactMenuFactory implements IMenuFactory {

    /**
     * Defaults to false, so direct contacts get no delete entry (id 11) unless
     * setDeleteContact(true) was called before the menu was built.
     */
    private boolean isDeleteContact;

    /**
     * Only the export action (id 6) reads this; while it is null, choosing that entry just closes
     * the menu.
     */
    private AccountAdapter accountAdapter;

    /**
     * Forwarded as the "extra_context" extra or fragment argument to profile and message screens.
     */
    private String analyticsContext;

    /**
     * An AppCompatActivity rather than a plain Context, because the dialog and popin paths need
     * getSupportFragmentManager.
     */
    private AppCompatActivity context;

    public ContactMenuFactory(final AppCompatActivity context, final String analyticsContext) {
        this.analyticsContext = analyticsContext;
        this.context = context;
    }

    @Override
    public AdapterView.OnItemClickListener createMenuItemsListener(final View viewLongClick, final AlertDialog longClickAlertDialog, BaseBean bean) {
        // The bean is cast without a check, so a bean that is not a UserBean throws
        // ClassCastException.
        final UserBean userBean = (UserBean) bean;
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The menu is closed first, so it does not stay on screen above the dialog, popin
                // or activity that each branch opens.
                longClickAlertDialog.dismiss();
                // ids match those given to the menu items built below
                if (id == 1L) {
                    // With exactly one phone it dials that number at once; with zero or several it
                    // defers to startCallContactDialog, which shows nothing when there are no
                    // phones.
                    if (userBean.getAllPhonesList().size() == 1) {
                        StartExternalActivity.phone(context, ((PhoneBean) userBean.getAllPhonesList().get(0)).getNumber());
                    } else {
                        startCallContactDialog(userBean);
                    }
                } else if (id == 2L) {
                    askPhoneNumber(userBean);
                } else if (id == 3L) {
                    if (userBean.getAllSkypeNamesList().size() == 1) {
                        // With a single Skype name, Skype only starts when the start_skype
                        // resource flag is true; otherwise the click only dismisses the menu.
                        if (context.getResources().getBoolean(R.bool.start_skype)) {
                            StartExternalActivity.skype(context, ((KeyValueBean) userBean.getAllSkypeNamesList().get(0)).getValue());
                        }
                    } else {
                        startSkypeDialog(userBean);
                    }
                } else if (id == 4L) {
                    askSkypeNumber(userBean);
                } else if (id == 5L) {
                    // The user is set as the sender of a new empty message, and no user bean is
                    // passed to the compose screen.
                    final MessageBean messageBean = new MessageBean();
                    messageBean.setSender(userBean);
                    startMessageNewActivity(messageBean, null, analyticsContext);
                } else if (id == 6L) {
                    if (accountAdapter != null) {
                        ContactsSaveManager.show(context, null, userBean, accountAdapter, true);
                    }
                } else if (id == 7L) {
                    startBusinessCardActivity(userBean);
                } else if (id == 8L) {
                    // Here the user itself goes in as the userBean argument with no message,
                    // unlike id 5.
                    startMessageNewActivity(null, userBean, analyticsContext);
                } else if (id == 9L) {
                    startProfileActivity(userBean);
                } else if (id == 10L) {
                    // The add action reuses the AddContactButton inside the long-pressed row, so
                    // that row must contain add_to_contacts_Button.
                    final AddContactButton addContactButton = (AddContactButton) viewLongClick.findViewById(R.id.add_to_contacts_Button);
                    addContactButton.onClick(addContactButton);
                } else if (id == 11L) {
                    deleteContact(userBean);
                } else if (id == 41L) {
                    final AddContactButton addContactButton = (AddContactButton) viewLongClick.findViewById(R.id.add_to_contacts_Button);
                    // Accepting is confirm=true with ignore=false; declining (id 42) is
                    // confirm=true with ignore=true. Both need a non-null request bean, which
                    // holds for the pending-request menu that offers these ids.
                    userBean.getRequestBean().setConfirm(true);
                    userBean.getRequestBean().setIgnore(false);
                    addContactButton.onClick(addContactButton);
                } else if (id == 42L) {
                    final AddContactButton addContactButton = (AddContactButton) viewLongClick.findViewById(R.id.add_to_contacts_Button);
                    userBean.getRequestBean().setConfirm(true);
                    userBean.getRequestBean().setIgnore(true);
                    addContactButton.onClick(addContactButton);
                } else if (id == 43L) {
                    startRequestDetailActivity(userBean);
                }
            }
        };
    }

    @Override
    public ArrayList<LongClickMenuBean> createMenuItems(BaseBean bean) {
        // A pending request wins over distance. Otherwise distance 1 gives the direct-contact
        // menu; 0, 2 or more give the member menu; and a negative distance passes the first check
        // but fails ==1, falling through to return null.
        final UserBean userBean = (UserBean) bean;
        if (userBean.getRequestBean() != null) {
            return getPendingRequestLongClickMenuItem();
        } else if (userBean.getDistance() <= 1 && userBean.getDistance() != 0) {
            if (userBean.getDistance() == 1) {
                return getMyContactLongClickMenuItem(userBean);
            }
        } else {
            return getMemberLongClickMenuItem();
        }
        // Reached only for a negative distance, so callers must handle a null list.
        return null;
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public ContactMenuFactory setAccountAdapter(AccountAdapter accountAdapter) {
        this.accountAdapter = accountAdapter;
        return this;
    }

    /**
     * Returns this for chaining; it only affects menus built after the call.
     */
    public ContactMenuFactory setDeleteContact(boolean isDeleteContact) {
        this.isDeleteContact = isDeleteContact;
        return this;
    }

    //******************************************
    //*** UTILS *** UTILS *** UTILS *** UTILS **
    //******************************************
    protected ArrayList<LongClickMenuBean> getMemberLongClickMenuItem() {
        // Menu for a member who is not a direct contact: add (10), message (5), forward profile
        // (8), view profile (9).
        final ArrayList<LongClickMenuBean> items = new ArrayList<>();
        items.add(new LongClickMenuBean(context.getString(R.string.add), R.drawable.ic_action_add_contact_dark, 10L));
        items.add(new LongClickMenuBean(context.getString(R.string.menu_send_message), R.drawable.ic_action_mail_dark, 5L));
        items.add(new LongClickMenuBean(context.getString(R.string.menu_forward_profile), R.drawable.ic_action_forward_dark, 8L));
        items.add(new LongClickMenuBean(context.getString(R.string.menu_view_profile), R.drawable.ic_action_person_dark, 9L));
        return items;
    }

    /**
     * Each call builds a fresh list whose order is the display order. Each channel gets either a
     * direct action or an "ask for" action. A user with no phones and two Skype names yields 2, 3,
     * 5, optionally 6, 7, 8, 9 and optionally 11.
     */
    protected ArrayList<LongClickMenuBean> getMyContactLongClickMenuItem(final UserBean user) {
        final ArrayList<LongClickMenuBean> menuBean = new ArrayList<>();
        // Call directly (1) when the user has phones, otherwise offer to ask for a number (2).
        if (user.hasPhones()) {
            menuBean.add(new LongClickMenuBean(context.getString(R.string.menu_call_contact), R.drawable.ic_action_call_dark, 1L));
        } else {
            menuBean.add(new LongClickMenuBean(context.getString(R.string.call_ask_for_number), R.drawable.ic_action_call_dark, 2L));
        }
        if (user.hasSkypeNames()) {
            // A single Skype name is shown in the label, for example "Skype : name"; several names
            // show just "Skype" and the click opens the chooser dialog.
            if (user.getAllSkypeNamesList().size() == 1) {
                menuBean.add(new LongClickMenuBean("Skype : " + ((KeyValueBean) user.getAllSkypeNamesList().get(0)).getValue(), R.drawable.ic_action_skype_dark,
                        3L));
            } else {
                menuBean.add(new LongClickMenuBean("Skype", R.drawable.ic_action_skype_dark,
                        3L));
            }
        } else {
            menuBean.add(new LongClickMenuBean(context.getString(R.string.call_ask_for_skype), R.drawable.ic_action_skype_dark, 4L));
        }
        menuBean.add(new LongClickMenuBean(context.getString(R.string.menu_send_message), R.drawable.ic_action_mail_dark, 5L));
        // The export entry appears only when this resource flag is true; the click still needs
        // accountAdapter to be set.
        if (context.getResources().getBoolean(R.bool.export_one_contact_to_addressbook)) {
            menuBean.add(new LongClickMenuBean(context.getString(R.string.add_to_phone_contacts), R.drawable.ic_card_mobile_save_dark, 6L));
        }
        menuBean.add(new LongClickMenuBean(context.getString(R.string.menu_cards), R.drawable.ic_action_cards_dark, 7L));
        menuBean.add(new LongClickMenuBean(context.getString(R.string.menu_forward_profile), R.drawable.ic_action_forward_dark, 8L));
        menuBean.add(new LongClickMenuBean(context.getString(R.string.menu_view_profile), R.drawable.ic_action_person_dark, 9L));
        // The delete entry needs setDeleteContact(true) before this list is built.
        if (isDeleteContact) {
            menuBean.add(new LongClickMenuBean(context.getString(R.string.menu_delete_contact), R.drawable.ic_action_delete_dark, 11L));
        }
        return menuBean;
    }

    protected ArrayList<LongClickMenuBean> getPendingRequestLongClickMenuItem() {
        // Menu for a pending request: accept (41), decline (42), view profile (9), request details
        // (43).
        final ArrayList<LongClickMenuBean> items = new ArrayList<>();
        items.add(new LongClickMenuBean(context.getString(R.string.confirm_to_contact_ask), R.drawable.ic_action_done_dark, 41L));
        items.add(new LongClickMenuBean(context.getString(R.string.request_decline), R.drawable.ic_action_delete_dark, 42L));
        items.add(new LongClickMenuBean(context.getString(R.string.menu_view_profile), R.drawable.ic_action_person_dark, 9L));
        items.add(new LongClickMenuBean(context.getString(R.string.request_see_details), R.drawable.ic_action_see_details_dark, 43L));
        return items;
    }

    public void startProfileActivity(UserBean userBean) {
        // Does nothing for a null user or an empty id, so no profile screen opens without an id.
        if (userBean != null && !StringUtils.isEmpty(userBean.getId())) {
            if (Utils.isTablet(context)) {
                final ProfileFragment profileFragment = ProfileFragment.newInstance(userBean, analyticsContext);
                // On tablets the profile slides in as a fragment inside the current activity
                // instead of starting a new one.
                final BaseContainerSlidingFragment<ProfileFragment> slide = new BaseContainerSlidingFragment<ProfileFragment>(profileFragment);
                slide.addSlide(context);
            } else {
                final Intent ite = new Intent(context, ProfileActivity.class);
                ite.putExtra("extra_user_bean", userBean);
                ite.putExtra("extra_context", analyticsContext);
                context.startActivity(ite);
            }
        }
    }

    /**
     * The analyticsContext parameter shadows the field; callers in this class pass the field
     * itself.
     */
    public void startMessageNewActivity(MessageBean messageBean, UserBean userBean, String analyticsContext) {
        if (Utils.isTablet(context)) {
            // On tablets both beans are handed to the fragment even when null, whereas the phone
            // path adds only the non-null extras.
            final MessageNewPopinFragment newFragment = new MessageNewPopinFragment(MessageNewFragment.newInstance(userBean, messageBean, analyticsContext));
            newFragment.show(context.getSupportFragmentManager(), "dialog");
        } else {
            final Intent ite = new Intent(context, MessageNewActivity.class);
            if (messageBean != null) {
                ite.putExtra("extra_message_bean", messageBean);
            }
            if (userBean != null) {
                ite.putExtra("extra_user_bean", userBean);
            }
            ite.putExtra("extra_context", analyticsContext);
            context.startActivity(ite);
        }
    }

    public void startCallContactDialog(UserBean userBean) {
        // Without phones nothing is shown.
        if (userBean.hasPhones()) {
            final FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
            // Any fragment already tagged "dialog" (the Skype chooser or this one) is removed in
            // the same transaction, so only one chooser is on screen. addToBackStack lets Back
            // undo the transaction.
            final Fragment prev = context.getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            final PhoneCallDialog newFragment = PhoneCallDialog.newInstance(userBean);
            newFragment.show(ft, "dialog");
        }
    }

    /**
     * Logs "ask_phone", then opens the compose screen with a request message to the user.
     */
    public void askPhoneNumber(UserBean bean) {

        EventLoggerElrelio.onActionEvent(context, "ask_phone");

        final MessageBean messageBean = new MessageBean();
        messageBean.setSender(bean);
        messageBean.setShareArticle(true);
        messageBean.setSubject(context.getString(R.string.ask_phone_number_message_title));
        // The body format gets two arguments: the contact's first name, then the local user's name
        // from ContentManager, which must have a local profile.
        messageBean.setMessage(String.format(context.getString(R.string.ask_phone_number_message_body), bean.getFirstName(), ContentManager.getInstance(context).getLocalMe().getName()));
        startMessageNewActivity(messageBean, null, analyticsContext);
    }

    public void askSkypeNumber(UserBean bean) {
        // Same flow as askPhoneNumber under the "ask_skype" event. It reuses the phone-number
        // subject string, and only the body resource differs.
        EventLoggerElrelio.onActionEvent(context, "ask_skype");
        final MessageBean messageBean = new MessageBean();
        messageBean.setSender(bean);
        messageBean.setShareArticle(true);
        messageBean.setSubject(context.getString(R.string.ask_phone_number_message_title));
        messageBean.setMessage(String.format(context.getString(R.string.ask_skype_message_body), bean.getFirstName(), ContentManager.getInstance(context).getLocalMe().getName()));
        startMessageNewActivity(messageBean, null, analyticsContext);
    }

    public void startBusinessCardActivity(UserBean userBean) {
        if (Utils.isTablet(context)) {
            // The false flag is passed on both device types, as a fragment argument and as the
            // "extra_contact_cards" extra.
            final BaseContainerSlidingFragment<ContactCardsPagerFragment> slide = new BaseContainerSlidingFragment<ContactCardsPagerFragment>(ContactCardsPagerFragment.newInstance(userBean, false));
            slide.addSlide(context);
        } else {
            final Intent intent = new Intent(context, ContactCardActivity.class);
            intent.putExtra("extra_user_bean", userBean);
            intent.putExtra("extra_contact_cards", false);
            context.startActivity(intent);
        }
    }

    public void startSkypeDialog(UserBean userBean) {
        // Mirrors startCallContactDialog for Skype names. It shares the "dialog" tag so it
        // replaces a phone chooser that is already open.
        if (userBean.hasSkypeNames()) {
            final FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
            final Fragment prev = context.getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            final SkypeDialog newFragment = SkypeDialog.newInstance(userBean);
            newFragment.show(ft, "dialog");
        }
    }

    private void startRequestDetailActivity(UserBean bean) {
        // Starts the activity on both phones and tablets; this path has no tablet branch.
        Intent ite = new Intent(context, PendingRequestDetailsActivity.class);
        ite.putExtra("extra_user_bean", bean);
        context.startActivity(ite);
    }

    public void deleteContact(final UserBean userBean) {
        // Asks for confirmation before anything is sent. "No", Back and touching outside the
        // dialog all close it without deleting.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.contact_delete_confirm_msg))
                .setCancelable(true)
                .setPositiveButton(context.getString(android.R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The "deleting" toast appears right away, because the request runs in the
                        // background and its result arrives later.
                        Toast.makeText(context, context.getString(R.string.contact_delete_deleting), Toast.LENGTH_LONG).show();
                        deleteContactSend(context, userBean);
                    }
                })
                .setNegativeButton(context.getString(android.R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * The context parameter shadows the activity field, with the same value as passed from
     * deleteContact.
     */
    private void deleteContactSend(final Context context, final UserBean userBean) {
        final AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    final Bundle params = new Bundle();
                    params.putString("id", userBean.getId());
                    // The result comes straight from ContentManager.deleteContact with the user's
                    // id under the "id" key.
                    return ContentManager.getInstance(context).deleteContact(params);
                } catch (ApiException e) {
                    // Any of the three caught exceptions ends with false, so the user sees the
                    // failure toast.
                    VLog.e("ELRELIO", "deleteContact()", e);
                    return false;
                } catch (UnauthorizedException e) {
                    e.printStackTrace();
                } catch (NoInternetConnectionException e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // Runs on the UI thread. Only a true result shows success and posts the delete
                // event; false shows the failure toast.
                if (result) {
                    Toast.makeText(context, context.getString(R.string.contact_delete_success), Toast.LENGTH_LONG).show();
                    notifyDeleteContact(userBean);
                } else {
                    Toast.makeText(context, context.getString(R.string.contact_delete_failure), Toast.LENGTH_LONG).show();
                }
            }
        };
        // From Honeycomb on, execute() uses a serial executor, so the thread pool keeps this
        // request from queuing behind other AsyncTasks. On older versions execute() already runs
        // tasks in parallel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }


    private void notifyDeleteContact(final UserBean userBean){
        // Subscribers on the shared bus receive the deleted user. This runs only after the server
        // reports success.
        BusProvider.getInstance().post(new ContactDeleteEvent(userBean));
    }
}
