/*
 * Notification preferences screen with ten checkboxes: six per-type notification switches, an
 * opt-in for CapptainAgent notifications, and LED, vibrate and ringtone alert options.
 * onActivityCreated loads each stored value into its box, and every later toggle is written
 * straight to SettingsManager by onCheckedChanged. On each pause, in the production environment,
 * the six per-type choices are sent to YNPClient as discriminator keys under "prefs". The opt-in
 * state is sent to CapptainAgent on every pause, whatever the environment.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ubikod.capptain.android.sdk.CapptainAgent;
import com.elrelio.android.R;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.Constants;

import fr.seldavia.ynp.androidlib.YNPClient;

import java.util.ArrayList;

public class SettingsNotificationsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

	private CheckBox ledCheckBox;
	private CheckBox vibrateCheckBox;
	private CheckBox ringtoneCheckBox;
	private CheckBox capptainNotifCheckbox;
	
	private CheckBox messageNotifCheckbox;
	private CheckBox contactRequestNotifCheckbox;
	private CheckBox contactRequestAccpetNotifCheckbox;
	private CheckBox skillConfirmNotifCheckbox;
	private CheckBox skillSuggestNotifCheckbox;
	private CheckBox visitNotifCheckbox;

	private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance survives activity recreation, but onCreateView and onActivityCreated still
        // run again, so views and checkbox states are rebuilt each time.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_settings_notifications, null, false);
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// Listeners are attached before onActivityCreated loads the stored states, so each
		// setChecked whose value differs from the layout default calls onCheckedChanged and writes
		// that same value back.
		contactRequestNotifCheckbox = (CheckBox) root.findViewById(R.id.notif_contact_request_checkbox);
		contactRequestNotifCheckbox.setOnCheckedChangeListener(this);
		
		messageNotifCheckbox = (CheckBox) root.findViewById(R.id.notif_message_checkbox);
		messageNotifCheckbox.setOnCheckedChangeListener(this);
		
		contactRequestAccpetNotifCheckbox = (CheckBox) root.findViewById(R.id.notif_contact_request_accept_checkbox);
		contactRequestAccpetNotifCheckbox.setOnCheckedChangeListener(this);
		
		skillConfirmNotifCheckbox = (CheckBox) root.findViewById(R.id.notif_skill_confirmation_checkbox);
		skillConfirmNotifCheckbox.setOnCheckedChangeListener(this);
		
		skillSuggestNotifCheckbox = (CheckBox) root.findViewById(R.id.notif_skill_suggestion_checkbox);
		skillSuggestNotifCheckbox.setOnCheckedChangeListener(this);
		
		visitNotifCheckbox = (CheckBox) root.findViewById(R.id.notif_visit_checkbox);
		visitNotifCheckbox.setOnCheckedChangeListener(this);
		
		capptainNotifCheckbox = (CheckBox) root.findViewById(R.id.notif_capptain_checkbox);
		capptainNotifCheckbox.setOnCheckedChangeListener(this);
		
		ledCheckBox = (CheckBox) root.findViewById(R.id.led_checkbox);
		ledCheckBox.setOnCheckedChangeListener(this);
	
		vibrateCheckBox = (CheckBox) root.findViewById(R.id.vibrate_checkbox);
		vibrateCheckBox.setOnCheckedChangeListener(this);
		
		ringtoneCheckBox = (CheckBox) root.findViewById(R.id.ringtone_checkbox);
		ringtoneCheckBox.setOnCheckedChangeListener(this);

		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// This must come before the setChecked calls below, because they can call
		// onCheckedChanged, which reads context.
		context = getActivity();

		//elrelio notifications
		messageNotifCheckbox.setChecked(SettingsManager.getInstance(context).hasNotificationMessage());
		contactRequestNotifCheckbox.setChecked(SettingsManager.getInstance(context).hasNotificationContactRequest());
		contactRequestAccpetNotifCheckbox.setChecked(SettingsManager.getInstance(context).hasNotificationContactRequestAccept());
		skillConfirmNotifCheckbox.setChecked(SettingsManager.getInstance(context).hasNotificationSkillConfirmation());
		skillSuggestNotifCheckbox.setChecked(SettingsManager.getInstance(context).hasNotificationSkillSuggestion());
		visitNotifCheckbox.setChecked(SettingsManager.getInstance(context).hasNotificationVisit());
		
		//capptain notifications and alert settings
		capptainNotifCheckbox.setChecked(SettingsManager.getInstance(context).hasNotificationCapptain());
		ledCheckBox.setChecked(SettingsManager.getInstance(context).isNotifAlertLed());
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
		
		/* Send the enabled notification types as YNP discriminator keys (var "prefs"):
		 * message, contact_request, accepted_dcr, skill_confirmation, visit, skill_suggestion,
		 * or "none" when all are off
		 */
		if(SettingsManager.getInstance(context).getEnvironment() == Constants.ENVIRONMENT_PROD) {
			// Key upload happens only in the production environment; other environments skip it
			// but still send the opt-in below.
			final ArrayList<String> discriminatorKeys =  new ArrayList<String>();			
			
			// The order of these checks sets the list order; for example, with only message and
			// visit checked the list sent is ["message", "visit"].
			if(messageNotifCheckbox.isChecked()) {
				discriminatorKeys.add("message");
			}
			if(contactRequestNotifCheckbox.isChecked()) {
				discriminatorKeys.add("contact_request");
			}
			if(contactRequestAccpetNotifCheckbox.isChecked()) {
				discriminatorKeys.add("accepted_dcr");
			}
			if(skillConfirmNotifCheckbox.isChecked()) {
				discriminatorKeys.add("skill_confirmation");
			}
			if(visitNotifCheckbox.isChecked()) {
				discriminatorKeys.add("visit");
			}
			if(skillSuggestNotifCheckbox.isChecked()) {
				discriminatorKeys.add("skill_suggestion");
			}
	       
	        if(discriminatorKeys.size() == 0) {
	        	discriminatorKeys.add("none");
	        }            
	        
	        // The keys come from the checkbox states rather than from SettingsManager; the two
	        // match because every toggle is written through immediately.
	        YNPClient.sendDiscriminatorKeys(context, "prefs", discriminatorKeys);
		}
		
		//Capptain notifications
		final Bundle appInfo = new Bundle();
		// Sent as a boolean under "optin" on every pause, so unchanged settings are sent again as
		// well.
		appInfo.putBoolean("optin", capptainNotifCheckbox.isChecked());
		CapptainAgent.getInstance(context).sendAppInfo(appInfo);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Each checkbox id maps to exactly one SettingsManager setter; an id that matches none of
		// them is ignored.
		if (buttonView.getId() == messageNotifCheckbox.getId()) {
			SettingsManager.getInstance(context).setNotificationMessage(isChecked);
		}
		else if (buttonView.getId() == contactRequestNotifCheckbox.getId()) {
			SettingsManager.getInstance(context).setNotificationContactRequest(isChecked);
		}
		else if (buttonView.getId() == contactRequestAccpetNotifCheckbox.getId()) {
			SettingsManager.getInstance(context).setNotificationContactRequestAccept(isChecked);
		}
		else if (buttonView.getId() == skillConfirmNotifCheckbox.getId()) {
			SettingsManager.getInstance(context).setNotificationSkillConfirmation(isChecked);
		}
		else if (buttonView.getId() == skillSuggestNotifCheckbox.getId()) {
			SettingsManager.getInstance(context).setNotificationSkillSuggestion(isChecked);
		}
		else if (buttonView.getId() == visitNotifCheckbox.getId()) {
			SettingsManager.getInstance(context).setNotificationVisit(isChecked);
		}
		else if (buttonView.getId() == capptainNotifCheckbox.getId()) {
			SettingsManager.getInstance(context).setNotificationCapptain(isChecked);
		}
		else if (buttonView.getId() == vibrateCheckBox.getId()) {
			SettingsManager.getInstance(context).setNotifAlertVibrate(isChecked);
		}
		else if (buttonView.getId() == ledCheckBox.getId()) {
			SettingsManager.getInstance(context).setNotifAlertLed(isChecked);
		}
		else if (buttonView.getId() == ringtoneCheckBox.getId()) {
			SettingsManager.getInstance(context).setNotifAlertRingtone(isChecked);
		}
	}
}
