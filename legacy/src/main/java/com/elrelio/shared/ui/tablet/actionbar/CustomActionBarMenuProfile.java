/*
 * Builds the action bar for a user profile and dispatches its button clicks. createMenuItems picks
 * one of three icon sets: the viewer's own profile, a direct contact (distance 1), or any other
 * member. The listener maps each id to an action, usually split between a tablet path (sliding
 * panel or popin dialog) and a phone path (a new activity carrying the user bean as an extra).
 * Messaging a non-contact is gated on premium status, with an upsell dialog otherwise. The user
 * bean, the "is me" flag, the account adapter and the add-contact button are given at construction
 * and shared by both the menu and the listener.
 */
package com.elrelio.shared.ui.tablet.actionbar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.AccountAdapter;
import com.elrelio.shared.bean.CustomActionBarMenuBean;
import com.elrelio.shared.bean.MessageBean;
import com.elrelio.shared.bean.PhoneBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContactsSaveManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.ui.fragment.ContactCardsPagerFragment;
import com.elrelio.shared.ui.fragment.MessageNewFragment;
import com.elrelio.shared.ui.fragment.SettingsFragment;
import com.elrelio.shared.ui.fragment.SettingsSubscribeFragment;
import com.elrelio.shared.ui.phone.ContactCardActivity;
import com.elrelio.shared.ui.phone.MessageNewActivity;
import com.elrelio.shared.ui.tablet.popin.MessageNewPopinFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.ui.view.AddContactButton;
import com.elrelio.shared.ui.view.PhoneCallDialog;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.StartExternalActivity;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class CustomActionBarMenuProfile extends BaseCustomActionBarMenu {

    /**
     * Profile being shown; null when built with the context-only constructor.
     */
    private UserBean userBean;
    private boolean isMe;
    private AccountAdapter accountAdapter;
    private AddContactButton addContactButton;
    private String analyticsPrevContext;

    /**
     * Leaves every profile field null, so createMenuItems returns null for an instance built this
     * way.
     */
    public CustomActionBarMenuProfile(FragmentActivity context) {
        super(context);
    }

    public CustomActionBarMenuProfile(UserBean bean, FragmentActivity context, boolean isMe,
            AccountAdapter accountAdapter, AddContactButton addContactButton) {
        super(context);
        this.userBean = bean;
        this.isMe = isMe;
        this.accountAdapter = accountAdapter;
        this.addContactButton = addContactButton;
    }

    /**
     * Chooses the menu: own profile first, then distance 1 gives the contact menu, and any other
     * distance (e.g. 2 or 3) gives the member menu. Returns null rather than an empty list when no
     * user bean was given.
     */
    @Override
    public ArrayList<CustomActionBarMenuBean> createMenuItems() {
        ArrayList<CustomActionBarMenuBean> items = null;
        if (userBean != null) {
            if (isMe) {
                items = getMenuMe();
            } else {
                int distance = userBean.getDistance();
                if (distance == 1) {
                    items = getMenuContact();
                } else {
                    items = getMenuMember();
                }
            }
        }
        return items;
    }

    @Override
    public View.OnClickListener createMenuListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == 1) {
                    // Disables the pressed view before forwarding the click to the add-contact
                    // button, so it stops responding to further taps.
                    v.setEnabled(false);
                    addContactButton.onClick(addContactButton);
                } else if (v.getId() == 2) {
                    // Tablets open the contact cards as a sliding panel over the current screen,
                    // and phones start a separate activity.
                    if (Utils.isTablet(context)) {
                        new BaseContainerSlidingFragment<ContactCardsPagerFragment>(
                                ContactCardsPagerFragment.newInstance(userBean)).addSlide(context);
                    } else {
                        Intent i = new Intent(context, ContactCardActivity.class);
                        i.putExtra("extra_user_bean", userBean);
                        context.startActivity(i);
                    }
                } else if (v.getId() == 3) {
                    if (Utils.isTablet(context)) {
                        // On tablets the new-message screen is created with the user as recipient
                        // and no message, and is shown as a dialog tagged "dialog".
                        MessageNewPopinFragment newFragment = new MessageNewPopinFragment(
                                MessageNewFragment.newInstance(userBean, null));
                        newFragment.show(context.getSupportFragmentManager(), "dialog");
                    } else {
                        Intent i = new Intent(context, MessageNewActivity.class);
                        i.putExtra("extra_user_bean", userBean);
                        context.startActivity(i);
                    }
                } else if (v.getId() == 4) {
                    // Sending is allowed if the viewer is premium or the profile is a direct
                    // contact. For example, a non-premium viewer on a distance-2 profile falls
                    // through to the upsell dialog.
                    boolean iCanSendMessage = false;

                    if (SettingsManager.getInstance(context).getMeIsPremium()) {
                        iCanSendMessage = true;
                    } else if (userBean.getDistance() == 1) {
                        iCanSendMessage = true;
                    }

                    if (iCanSendMessage) {
                        // The profile's user is set as the sender of a fresh message bean, which
                        // is passed instead of the user bean, unlike the id-3 action.
                        MessageBean messageBean = new MessageBean();
                        messageBean.setSender(userBean);

                        if (Utils.isTablet(context)) {
                            MessageNewPopinFragment newFragment = new MessageNewPopinFragment(
                                    MessageNewFragment.newInstance(null, messageBean));
                            newFragment.show(context.getSupportFragmentManager(), "dialog");
                        } else {
                            Intent i = new Intent(context, MessageNewActivity.class);
                            i.putExtra("extra_message_bean", messageBean);
                            context.startActivity(i);
                        }
                    } else {
                        // Each outcome of the upsell dialog is logged separately: shown, accepted
                        // and declined.
                        EventLogger.onActionEvent(context, "viewed_message_limitation_premium_popup");
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage(String.format(
                                context.getString(R.string.message_premium_popup),
                                userBean.getName()))
                                .setPositiveButton(context.getString(R.string.visits_not_premium_more),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        EventLogger.onActionEvent(context,
                                                "clicked_yes_message_limitation_premium_popup");
                                        dialog.cancel();
                                        // Accepting opens the subscription settings slide, passing
                                        // along whatever analytics context was set on this menu
                                        // (null if the setter was never called).
                                        new BaseContainerSlidingFragment<SettingsSubscribeFragment>(
                                                SettingsSubscribeFragment
                                                        .newInstance(getAnalyticsPrevContext()))
                                                .addSlide(context);
                                    }
                                })
                                .setNegativeButton(context.getString(R.string.rater_never),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                EventLogger.onActionEvent(context,
                                                        "clicked_no_message_limitation_premium_popup");
                                                dialog.cancel();
                                            }
                                        });
                        // Create the AlertDialog object and show it
                        builder.create().show();
                    }

                } else if (v.getId() == 5) {
                    if (userBean.hasPhones()) {
                        // With exactly one number the dialer is started directly; with two or more
                        // a chooser dialog is shown. Nothing happens when the user has no phones.
                        if (userBean.getAllPhonesList().size() == 1) {
                            StartExternalActivity.phone(context, ((PhoneBean) userBean.getAllPhonesList().get(0))
                                    .getNumber());
                        } else {
                            // Display phones popup
                            FragmentTransaction ft = context.getSupportFragmentManager()
                                    .beginTransaction();
                            // Any fragment already tagged "dialog" is removed in the same
                            // transaction, so the new chooser replaces it instead of stacking.
                            Fragment prev = context.getSupportFragmentManager().findFragmentByTag(
                                    "dialog");
                            if (prev != null) {
                                ft.remove(prev);
                            }
                            // The transaction is put on the back stack, so pressing back undoes
                            // it.
                            ft.addToBackStack(null);

                            // Create and show the dialog.
                            PhoneCallDialog.newInstance(userBean).show(ft, "dialog");
                        }
                    }
                } else if (v.getId() == 6) {
                    // Opens the contact-saving flow for this user with the shared account adapter;
                    // the two literal arguments are passed as they stand.
                    ContactsSaveManager.show(context, null, userBean, accountAdapter, false);
                } else if (v.getId() == 14) {
                    new BaseContainerSlidingFragment<SettingsFragment>(
                            new SettingsFragment()).addSlide(context);
                }
            }
        };
    }

    /**
     * Own-profile menu: settings, contact cards and forward, as icons with empty titles.
     */
    private ArrayList<CustomActionBarMenuBean> getMenuMe() {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

        items.add(new CustomActionBarMenuBean(
                "",
                R.drawable.ic_action_settings,
                14)
                .setType(2));
        items.add(new CustomActionBarMenuBean(
                "",
                R.drawable.ic_action_cards,
                2)
                .setType(2));
        items.add(new CustomActionBarMenuBean(
                "",
                R.drawable.ic_action_forward,
                3)
                .setType(2));

        return items;
    }

    /**
     * Non-contact menu: add contact, message (premium-gated in the listener) and forward.
     */
    private ArrayList<CustomActionBarMenuBean> getMenuMember() {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

        items.add(new CustomActionBarMenuBean(
                R.drawable.ic_action_add_contact,
                1)
                .setType(2));
        items.add(new CustomActionBarMenuBean(
                R.drawable.ic_action_mail,
                4)
                .setType(2));
        items.add(new CustomActionBarMenuBean(
                R.drawable.ic_action_forward,
                3)
                .setType(2));

        return items;
    }

    /**
     * Contact menu: call, message, optionally save and cards, then forward; the call item is added
     * whichever branch runs.
     */
    private ArrayList<CustomActionBarMenuBean> getMenuContact() {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

        if (userBean.hasPhones()) {
            items.add(new CustomActionBarMenuBean(
                    R.drawable.ic_action_call,
                    5)
                    .setType(2));
        } else {
            items.add(new CustomActionBarMenuBean(
                    R.drawable.ic_action_call,
                    5)
                    .setType(2));
        }
        items.add(new CustomActionBarMenuBean(
                R.drawable.ic_action_mail,
                4)
                .setType(2));
        // The save and cards items are added only when the card list is non-null and non-empty.
        if (userBean.getContactCards() != null && (userBean.getContactCards() == null || userBean.getContactCards().size() != 0)) {
            // Save-to-address-book is added only when a context exists and the resource flag
            // enables it.
            if (context != null && context.getResources().getBoolean(R.bool.export_one_contact_to_addressbook)) {
                items.add(new CustomActionBarMenuBean(
                        R.drawable.ic_card_mobile_save,
                        6)
                        .setType(2));
            }
            items.add(new CustomActionBarMenuBean(
                    R.drawable.ic_action_cards,
                    2)
                    .setType(2));

        }
        items.add(new CustomActionBarMenuBean(
                R.drawable.ic_action_forward,
                3)
                .setType(2));

        return items;
    }

    /**
     * Context string handed to the subscription screen from the upsell dialog; it must be set
     * before that click to be non-null.
     */
    public String getAnalyticsPrevContext() {
        return analyticsPrevContext;
    }

    public void setAnalyticsPrevContext(String analyticsPrevContext) {
        this.analyticsPrevContext = analyticsPrevContext;
    }
}
