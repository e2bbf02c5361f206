/*
 * Shows the notification settings screen and keeps its nine checkboxes in step with
 * SettingsManager. onCreateView finds each box and makes this fragment its only change listener.
 * onActivityCreated loads every box from SettingsManager, and onCheckedChanged writes each later
 * toggle straight back, matching the button by view id. On every pause the current choices are
 * also pushed out: a list of topic keys goes to YNPClient under "prefs", and the opt-in flag goes
 * to CapptainAgent. The context field is assigned only in onActivityCreated, so onResume, onPause
 * and the listener depend on that step having run first.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ubikod.capptain.android.sdk.CapptainAgent;
import com.elrelio.shared.R;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.SettingsManager;

import fr.seldavia.ynp.androidlib.YNPClient;

import java.util.ArrayList;

public class SettingsNotificationsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned from getActivity() in onActivityCreated and null before that; every
     * SettingsManager, ActionBarManager and outside-service call in this class passes it.
     */
    private Context context;

    private CheckBox messageNotifCheckbox;
    private CheckBox contactRequestNotifCheckbox;
    private CheckBox contactRequestAccpetNotifCheckbox;
    private CheckBox skillConfirmNotifCheckbox;
    private CheckBox skillSuggestNotifCheckbox;
    /**
     * Of the six member-level boxes, this is the only one left out of the key list in onPause; its
     * state is sent to CapptainAgent as the "optin" flag instead.
     */
    private CheckBox capptainNotifCheckbox;
    /**
     * The last three boxes are app alert options; they are read and written through
     * SettingsManager but never reported in onPause.
     */
    private CheckBox ledCheckBox;
    private CheckBox vibrateCheckBox;
    private CheckBox ringtoneCheckBox;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Keeps this instance and its fields across a configuration change; the views are still
        // rebuilt, because onCreateView runs again and reassigns every checkbox field.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's own params are not applied; the next
        // line sets match-parent params in their place.
        View rootView = inflater.inflate(R.layout.fragment_settings_notifications, null, false);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        // Checboxes management
        contactRequestNotifCheckbox = (CheckBox) rootView.findViewById(R.id.notif_contact_request_checkbox);
        // All nine boxes share this fragment as listener, and onCheckedChanged tells them apart by
        // view id.
        contactRequestNotifCheckbox.setOnCheckedChangeListener(this);
        messageNotifCheckbox = (CheckBox) rootView.findViewById(R.id.notif_message_checkbox);
        messageNotifCheckbox.setOnCheckedChangeListener(this);
        contactRequestAccpetNotifCheckbox = (CheckBox) rootView.findViewById(R.id.notif_contact_request_accept_checkbox);
        contactRequestAccpetNotifCheckbox.setOnCheckedChangeListener(this);
        skillConfirmNotifCheckbox = (CheckBox) rootView.findViewById(R.id.notif_skill_confirmation_checkbox);
        skillConfirmNotifCheckbox.setOnCheckedChangeListener(this);
        skillSuggestNotifCheckbox = (CheckBox) rootView.findViewById(R.id.notif_skill_suggestion_checkbox);
        skillSuggestNotifCheckbox.setOnCheckedChangeListener(this);
        capptainNotifCheckbox = (CheckBox) rootView.findViewById(R.id.notif_capptain_checkbox);
        capptainNotifCheckbox.setOnCheckedChangeListener(this);

        ledCheckBox = (CheckBox) rootView.findViewById(R.id.led_checkbox);
        ledCheckBox.setOnCheckedChangeListener(this);
        vibrateCheckBox = (CheckBox) rootView.findViewById(R.id.vibrate_checkbox);
        vibrateCheckBox.setOnCheckedChangeListener(this);
        ringtoneCheckBox = (CheckBox) rootView.findViewById(R.id.ringtone_checkbox);
        ringtoneCheckBox.setOnCheckedChangeListener(this);

        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before the setChecked calls below, because a setChecked that changes a box's
        // state fires onCheckedChanged, which needs this context.
        context = getActivity();

        // The member settings
        messageNotifCheckbox.setChecked(SettingsManager.getInstance(context).hasNotificationMessage());
        contactRequestNotifCheckbox.setChecked(SettingsManager.getInstance(context).hasNotificationContactRequest());
        contactRequestAccpetNotifCheckbox.setChecked(SettingsManager.getInstance(context).hasNotificationContactRequestAccept());
        skillConfirmNotifCheckbox.setChecked(SettingsManager.getInstance(context).hasNotificationSkillConfirmation());
        skillSuggestNotifCheckbox.setChecked(SettingsManager.getInstance(context).hasNotificationSkillSuggestion());
        capptainNotifCheckbox.setChecked(SettingsManager.getInstance(context).hasNotificationCapptain());

        // App settings
        ledCheckBox.setChecked(SettingsManager.getInstance(context).isNotifAlertLed());
        // setChecked calls the listener only when the state actually changes; in that case the
        // listener stores back the same value just read, so loading never alters the stored
        // settings.
        vibrateCheckBox.setChecked(SettingsManager.getInstance(context).isNotifAlertVibrate());
        ringtoneCheckBox.setChecked(SettingsManager.getInstance(context).isNotifAlertRingtone());

    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_notifications));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Keys are added in a fixed order from the five message, contact and skill boxes; for
        // example, with only message and skill suggestion checked the list is ["message",
        // "skill_suggestion"].
        ArrayList<String> dks = new ArrayList<String>();
        if (messageNotifCheckbox.isChecked()) {
            dks.add("message");
        }
        if (contactRequestNotifCheckbox.isChecked()) {
            dks.add("contact_request");
        }
        if (contactRequestAccpetNotifCheckbox.isChecked()) {
            dks.add("accepted_dcr");
        }
        if (skillConfirmNotifCheckbox.isChecked()) {
            dks.add("skill_confirmation");
        }
        if (skillSuggestNotifCheckbox.isChecked()) {
            dks.add("skill_suggestion");
        }

        // With no box checked the list would be empty, so the single key "none" is sent instead;
        // the service therefore always receives at least one key.
        if (dks.size() == 0) {
            dks.add("none");
        }
        // Runs on every pause, so leaving the screen reports the current state whether or not
        // anything was changed.
        YNPClient.sendDiscriminatorKeys(context, "prefs", dks);

        Bundle b = new Bundle();
        b.putBoolean("optin", capptainNotifCheckbox.isChecked());
        CapptainAgent.getInstance(context).sendAppInfo(b);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Matching is by id, so each of the nine boxes needs a distinct id in the layout; if two
        // ids were equal, the first matching branch would win and the other box would never be
        // stored.
        if (buttonView.getId() == messageNotifCheckbox.getId()) {
            SettingsManager.getInstance(context).setNotificationMessage(isChecked);

        } else if (buttonView.getId() == contactRequestNotifCheckbox.getId()) {
            SettingsManager.getInstance(context).setNotificationContactRequest(isChecked);

        } else if (buttonView.getId() == contactRequestAccpetNotifCheckbox.getId()) {
            SettingsManager.getInstance(context).setNotificationContactRequestAccept(isChecked);

        } else if (buttonView.getId() == skillConfirmNotifCheckbox.getId()) {
            SettingsManager.getInstance(context).setNotificationSkillConfirmation(isChecked);

        } else if (buttonView.getId() == skillSuggestNotifCheckbox.getId()) {
            SettingsManager.getInstance(context).setNotificationSkillSuggestion(isChecked);

        } else if (buttonView.getId() == capptainNotifCheckbox.getId()) {
            SettingsManager.getInstance(context).setNotificationCapptain(isChecked);

        } else if (buttonView.getId() == vibrateCheckBox.getId()) {
            SettingsManager.getInstance(context).setNotifAlertVibrate(isChecked);

        } else if (buttonView.getId() == ledCheckBox.getId()) {
            SettingsManager.getInstance(context).setNotifAlertLed(isChecked);

        } else if (buttonView.getId() == ringtoneCheckBox.getId()) {
            SettingsManager.getInstance(context).setNotifAlertRingtone(isChecked);

        }

    }
}
