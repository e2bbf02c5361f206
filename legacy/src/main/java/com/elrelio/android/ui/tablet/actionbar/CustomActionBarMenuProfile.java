/*
 * Builds the action-bar items for a user profile and handles taps on them by item id.
 * createMenuItems picks one of three lists from the stored user: the own-profile list when isMe is
 * set, the contact list when the user's distance is 1, and the member list otherwise. The listener
 * from createMenuListener maps each id to a screen. On tablets it opens a sliding panel or popin,
 * and on phones it starts an activity. Messaging is open only to premium users or direct contacts;
 * anyone else gets an upsell dialog instead.
 */
package com.elrelio.android.ui.tablet.actionbar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.ContactCardsPagerFragment;
import com.elrelio.android.ui.fragment.MessageNewFragment;
import com.elrelio.android.ui.fragment.SettingsFragment;
import com.elrelio.android.ui.fragment.SettingsSubscribeFragment;
import com.elrelio.android.ui.phone.ContactCardActivity;
import com.elrelio.android.ui.phone.MessageNewActivity;
import com.elrelio.android.ui.tablet.popin.MessageNewPopinFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.android.ui.view.PhoneCallDialog;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.adapter.AccountAdapter;
import com.elrelio.core.bean.CustomActionBarMenuBean;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.bean.PhoneBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContactsSaveManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.ui.tablet.actionbar.BaseCustomActionBarMenu;
import com.elrelio.core.util.common.StartExternalActivity;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

public class CustomActionBarMenuProfile extends BaseCustomActionBarMenu {
    /**
     * Profile the menu is built for; when it is null, as with the one-argument constructor,
     * createMenuItems returns null.
     */
    private UserBean userBean;
    /**
     * Selects the own-profile menu before any distance check is made.
     */
    private boolean isMe;
    /**
     * Used only when the save item (id 6) is tapped, where it is handed to
     * ContactsSaveManager.show.
     */
    private AccountAdapter accountAdapter;
    private String analyticsPrevContext;
    /**
     * Receives the click for the add-contact item (id 1); the menu forwards the tap to it rather
     * than adding the contact itself.
     */
    private AddContactButton addContactButton;

    public CustomActionBarMenuProfile(FragmentActivity context) {
        super(context);
    }

    public CustomActionBarMenuProfile(UserBean bean, FragmentActivity context, boolean isMe, AccountAdapter accountAdapter, AddContactButton addContactButton) {
        super(context);
        this.userBean = bean;
        this.isMe = isMe;
        this.accountAdapter = accountAdapter;
        this.addContactButton = addContactButton;
    }

    @Override
    public ArrayList<CustomActionBarMenuBean> createMenuItems() {
        // Example: isMe false and distance 2 gives the member list of add contact, mail and
        // forward items; distance 1 gives the contact list; isMe true wins whatever the distance
        // is.
        return userBean != null ? (isMe ? getMenuMe() : (userBean.getDistance() == 1 ? getMenuContact() : getMenuMember())) : null;
    }

    @Override
    public View.OnClickListener createMenuListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids match those set on the items in the three getMenu methods; an id with no
                // branch here does nothing when tapped.
                if (v.getId() == 1) {
                    // The tapped item is disabled before the click is forwarded, and nothing here
                    // enables it again, so it cannot trigger a second add.
                    v.setEnabled(false);
                    addContactButton.onClick(addContactButton);
                } else if (v.getId() == 2) {
                    // Tablets stack the card pager as a sliding panel; phones start
                    // ContactCardActivity with the user under "extra_user_bean".
                    if (Utils.isTablet(context)) {
                        new BaseContainerSlidingFragment<>(ContactCardsPagerFragment.newInstance(userBean)).addSlide(context);
                    } else {
                        Intent intent = new Intent(context, ContactCardActivity.class);
                        intent.putExtra("extra_user_bean", userBean);
                        context.startActivity(intent);
                    }
                } else if (v.getId() == 3) {
                    if (Utils.isTablet(context)) {
                        // Passes the user as the first argument and no message bean, unlike id 4,
                        // which passes a message bean whose sender is the user.
                        MessageNewPopinFragment newFragment = new MessageNewPopinFragment(MessageNewFragment.newInstance(userBean, null, analyticsPrevContext));
                        newFragment.show(context.getSupportFragmentManager(), "dialog");
                    } else {
                        Intent intent = new Intent(context, MessageNewActivity.class);
                        intent.putExtra("extra_user_bean", userBean);
                        context.startActivity(intent);
                    }
                } else if (v.getId() == 4) {
                    // Premium users may message anyone, while non-premium users may message only
                    // users at distance 1.
                    boolean iCanSendMessage = false;
                    if (SettingsManager.getInstance(context).getMeIsPremium()) {
                        iCanSendMessage = true;
                    } else if (userBean.getDistance() == 1) {
                        iCanSendMessage = true;
                    }
                    if (iCanSendMessage) {
                        // A fresh message whose sender is the profile user; the phone path hands
                        // it over under "extra_message_bean".
                        MessageBean messageBean = new MessageBean();
                        messageBean.setSender(userBean);
                        if (Utils.isTablet(context)) {
                            MessageNewPopinFragment newFragment = new MessageNewPopinFragment(MessageNewFragment.newInstance(null, messageBean, analyticsPrevContext));
                            newFragment.show(context.getSupportFragmentManager(), "dialog");
                        } else {
                            Intent intent = new Intent(context, MessageNewActivity.class);
                            intent.putExtra("extra_message_bean", messageBean);
                            context.startActivity(intent);
                        }
                    } else {
                        // Logs that the upsell dialog was shown; each of its two buttons logs its
                        // own event before closing it.
                        EventLoggerElrelio.onActionEvent(context, "viewed_message_limitation_premium_popup");

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // The popup text is a format string that takes the user's name.
                        builder.setMessage(String.format(context.getString(R.string.message_premium_popup), userBean.getName()))
                                .setPositiveButton(context.getString(R.string.visits_not_premium_more), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        EventLoggerElrelio.onActionEvent(context, "clicked_yes_message_limitation_premium_popup");
                                        dialog.cancel();

                                        // After the dialog closes, opens the subscription screen
                                        // as a sliding panel and passes the current analytics
                                        // context to it.
                                        new BaseContainerSlidingFragment<>(SettingsSubscribeFragment.newInstance(getAnalyticsPrevContext())).addSlide(context);
                                    }
                                })
                                .setNegativeButton(context.getString(R.string.rater_never), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        EventLoggerElrelio.onActionEvent(context, "clicked_no_message_limitation_premium_popup");
                                        dialog.cancel();
                                    }
                                });
                        builder.create().show();
                    }
                } else if (v.getId() == 5) {
                    // With no phones the tap does nothing.
                    if (userBean.hasPhones()) {
                        // Exactly one number is dialled straight away; two or more open
                        // PhoneCallDialog so the user can pick one.
                        if (userBean.getAllPhonesList().size() == 1) {
                            StartExternalActivity.phone(context, ((PhoneBean) userBean.getAllPhonesList().get(0)).getNumber());
                        } else {
                            FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
                            // Any fragment already shown under the "dialog" tag is removed in the
                            // same transaction, and the back-stack entry lets back pop the new
                            // dialog.
                            Fragment prev = context.getSupportFragmentManager().findFragmentByTag("dialog");
                            if (prev != null) {
                                ft.remove(prev);
                            }
                            ft.addToBackStack(null);

                            PhoneCallDialog.newInstance(userBean).show(ft, "dialog");
                        }
                    }
                } else if (v.getId() == 6) {
                    ContactsSaveManager.show(context, null, userBean, accountAdapter, false);
                } else if (v.getId() == 14) {
                    // Id 14 opens settings on this menu; other menus use 14 for other actions,
                    // which works because each menu builds its own listener.
                    new BaseContainerSlidingFragment<>(new SettingsFragment()).addSlide(context);
                }
            }
        };
    }

    /**
     * Own profile: settings (14), cards (2) and forward (3) icons, each built with an empty label.
     */
    private ArrayList<CustomActionBarMenuBean> getMenuMe() {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

        items.add(new CustomActionBarMenuBean("", R.drawable.ic_action_settings, 14).setType(CustomActionBarMenuBean.Type.TYPE_ICON));
        items.add(new CustomActionBarMenuBean("", R.drawable.ic_action_cards, 2).setType(CustomActionBarMenuBean.Type.TYPE_ICON));
        items.add(new CustomActionBarMenuBean("", R.drawable.ic_action_forward, 3).setType(CustomActionBarMenuBean.Type.TYPE_ICON));
        return items;
    }

    /**
     * Non-contact member: add contact (1), message (4) and forward (3); it has no call, cards or
     * save items.
     */
    private ArrayList<CustomActionBarMenuBean> getMenuMember() {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

        items.add(new CustomActionBarMenuBean(R.drawable.ic_action_add_contact, 1).setType(CustomActionBarMenuBean.Type.TYPE_ICON));
        items.add(new CustomActionBarMenuBean(R.drawable.ic_action_mail, 4).setType(CustomActionBarMenuBean.Type.TYPE_ICON));
        items.add(new CustomActionBarMenuBean(R.drawable.ic_action_forward, 3).setType(CustomActionBarMenuBean.Type.TYPE_ICON));
        return items;
    }

    /**
     * Direct contact: call, then message, then the optional save and cards items, then forward.
     * Example: two contact cards with the export flag on gives call, mail, save, cards, forward;
     * an empty card list gives call, mail, forward.
     */
    private ArrayList<CustomActionBarMenuBean> getMenuContact() {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

        if (userBean.hasPhones()) {
            items.add(new CustomActionBarMenuBean(R.drawable.ic_action_call, 5).setType(CustomActionBarMenuBean.Type.TYPE_ICON));
        } else {
            items.add(new CustomActionBarMenuBean(R.drawable.ic_action_call, 5).setType(CustomActionBarMenuBean.Type.TYPE_ICON));
        }

        items.add(new CustomActionBarMenuBean(R.drawable.ic_action_mail, 4).setType(CustomActionBarMenuBean.Type.TYPE_ICON));

        // The cards and save items need a card list that is both non-null and non-empty.
        if (userBean.getContactCards() != null) {
            if ((userBean.getContactCards() == null) || (userBean.getContactCards().size() != 0)) {
                //export last contact
                if (context != null && context.getResources().getBoolean(R.bool.export_one_contact_to_addressbook)) {
                    items.add(new CustomActionBarMenuBean(R.drawable.ic_card_mobile_save, 6).setType(CustomActionBarMenuBean.Type.TYPE_ICON));
                }
                items.add(new CustomActionBarMenuBean(R.drawable.ic_action_cards, 2).setType(CustomActionBarMenuBean.Type.TYPE_ICON));
            }
        }
        // Forward comes last in each of the three lists.
        items.add(new CustomActionBarMenuBean(R.drawable.ic_action_forward, 3).setType(CustomActionBarMenuBean.Type.TYPE_ICON));
        return items;
    }

    public String getAnalyticsPrevContext() {
        return analyticsPrevContext;
    }

    /**
     * The listener reads this value only at tap time, so it has to be set before the user taps the
     * message or upsell items.
     */
    public void setAnalyticsPrevContext(String analyticsPrevContext) {
        this.analyticsPrevContext = analyticsPrevContext;
    }

}
