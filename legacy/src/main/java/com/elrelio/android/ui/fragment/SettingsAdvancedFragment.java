/*
 * Shows two advanced settings: a checkbox that controls whether the exit popup is shown, and a
 * button that, after confirmation, wipes the locally synced contact data and the image disk cache.
 * Views are looked up in onCreateView. The checkbox state and the listeners are set in
 * onActivityCreated, once the activity is attached. The checkbox gets its stored value before its
 * listener is attached.
 */
package com.elrelio.android.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elrelio.android.R;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContactsSyncManager;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.image.ImageManager;

public class SettingsAdvancedFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

	private CheckBox showExitCheckbox;
	private Button clearcacheButton;	

	private Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_settings_advanced, null, false);
		// The layout is inflated without a parent, so its XML layout params are dropped and
		// fill-parent params are set here instead.
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		clearcacheButton = (Button) root.findViewById(R.id.clearcache_button);
		showExitCheckbox = (CheckBox) root.findViewById(R.id.exit_checkbox);

		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Kept for onResume and for the dialog's OK callback, which reach the singletons through
		// it after this method has run.
		context = getActivity();

		clearcacheButton.setOnClickListener(this);

		@SuppressWarnings("unused")
		String[] pictureOption = new String[] {context.getString(R.string.settings_load_pictures_three_g),context.getString(R.string.settings_load_pictures_wifi)};
		// the checkbox shows the exit popup, so it is the inverse of the "never show exit" setting
		showExitCheckbox.setChecked(!SettingsManager.getInstance(getActivity()).getNeverShowExit());
		// The listener is attached after setChecked, so loading the stored value does not call
		// onCheckedChanged and write the same value back.
		showExitCheckbox.setOnCheckedChangeListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_settings));
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checked means "show the exit popup", so the stored "never show" value is the negation;
		// for example, unchecking stores true.
		SettingsManager.getInstance(getActivity()).setNeverShowExit(!isChecked);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == clearcacheButton.getId()) {
			clearCache();
		}
	}
	
	private void clearCache(){
		// The dialog cannot be dismissed by back or by an outside tap, so only the OK or No button
		// closes it, and only OK starts the wipe.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getString(R.string.settings_clear_cache_popup))
		.setCancelable(false)
		.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				// Sync tasks are stopped before anything is deleted. The calls that follow clear
				// the stored contacts, then the sync bookkeeping held by SettingsManager (last
				// sync time, contact list file and its name, missing index, ready-display state),
				// then the image disk cache.
				ContactsSyncManager.getInstance(context).stopAllTasks();
				DBManager.getInstance(getActivity()).deleteAllContacts();
				SettingsManager.getInstance(context).deleteLastContactsSyncTime();				
				SettingsManager.getInstance(context).deleteContactListFile();
				SettingsManager.getInstance(context).deleteContactListFileName();
				SettingsManager.getInstance(context).deleteContactsMissingIndex();
				SettingsManager.getInstance(context).deleteContactsReadyDisplay();
				ImageManager.getInstance(context).clearDiskCache();
			}
		})
		.setNegativeButton(getString(android.R.string.no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		}).show();
	}
}
