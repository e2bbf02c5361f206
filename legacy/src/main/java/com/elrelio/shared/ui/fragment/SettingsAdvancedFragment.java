/*
 * Edits two stored preferences and offers a cache wipe. onCreateView only looks up the views, and
 * onActivityCreated then stores the context, fills the spinner, restores both controls from
 * SettingsManager and only after that attaches their listeners. The spinner position is stored as
 * the load-picture mode itself, so the order of the two labels must follow
 * LOAD_PICTURE_THREE_G_AND_WIFI (0) and LOAD_PICTURE_WIFI_ONLY (1). The checkbox shows the inverse
 * of the stored "never show exit" flag. Clearing the cache asks for confirmation, then stops
 * contact sync and deletes stored contacts, sync state and the image disk cache.
 */
package com.elrelio.shared.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.elrelio.shared.R;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContactsSyncManager;
import com.elrelio.shared.data.DBManager;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.data.SettingsManager;

public class SettingsAdvancedFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

	//=========================================================
    // Fields
    //=========================================================
	
	private Spinner loadpictureSpinner;
	private Button clearcacheButton;
	private CheckBox neverShowExitCheckbox;
	private Context context;
	/**
	 * These values double as spinner positions: position 0 is the first label and position 1 the
	 * second.
	 */
	public static final int LOAD_PICTURE_THREE_G_AND_WIFI = 0;
	public static final int LOAD_PICTURE_WIFI_ONLY = 1;
	//=========================================================
    // Life cycle
    //=========================================================
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_settings_advanced, null, false);
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		loadpictureSpinner = (Spinner) root.findViewById(R.id.loadpicture_spinner);
		clearcacheButton = (Button) root.findViewById(R.id.clearcache_button);
		neverShowExitCheckbox = (CheckBox) root.findViewById(R.id.exit_checkbox);		
		return root;
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		clearcacheButton.setOnClickListener(this);

		String[] loadPicturesItems = new String[] {context.getString(R.string.settings_load_pictures_three_g), context.getString(R.string.settings_load_pictures_wifi)}; //avec l'ordre des constantes
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, loadPicturesItems);
		adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		loadpictureSpinner.setAdapter(adapter);
		// The stored mode is used directly as an index into the two-item list, so it is expected
		// to be 0 or 1.
		loadpictureSpinner.setSelection(SettingsManager.getInstance(context).getLoadPictureMode());
		loadpictureSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The selected position is saved unchanged; picking the second label stores 1,
				// which is LOAD_PICTURE_WIFI_ONLY.
				SettingsManager.getInstance(context).setLoadPictureMode(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}

		});
		// Checked means the exit prompt is shown: a stored "never show exit" value of true leaves
		// the box unchecked.
		neverShowExitCheckbox.setChecked(!SettingsManager.getInstance(getActivity()).getNeverShowExit());
		// Attached after setChecked, because setChecked would otherwise call the listener and
		// write the restored value straight back.
		neverShowExitCheckbox.setOnCheckedChangeListener(this);
	  
	}

	@Override
	public void onResume() {
		super.onResume();
		ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_settings));
	}
	
	//=========================================================
    // Event Listener
    //=========================================================
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Stores the inverse of the box: checking it saves false, so the exit prompt keeps
		// showing.
		SettingsManager.getInstance(getActivity()).setNeverShowExit(!isChecked);	
	}

	@Override
	public void onClick(View v) {
		// Only the clear-cache button is registered with this listener, so no other id needs
		// handling.
		if(v.getId() == clearcacheButton.getId()){
			clearCache();
		}
	}
	
	private void clearCache(){
	    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	    // The dialog cannot be dismissed with back or an outside tap; the user must press one of
	    // the two buttons.
	    builder.setMessage(getString(R.string.settings_clear_cache_popup))
	           .setCancelable(false)
	           .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
	               public void onClick(final DialogInterface dialog, final int id) {
	                    // Contact sync is stopped before anything is deleted, so running sync
	                    // tasks are halted before the data they work on is removed.
	                    dialog.cancel();
	                    // TODO Put into a thread
	                    ContactsSyncManager.getInstance(context).stopAllTasks();
	                    // All deletions run synchronously inside the button callback: stored
	                    // contacts, then the last sync time, the contact list file and its name,
	                    // the missing index and the ready-to-display state, and last the image
	                    // disk cache.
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
	               public void onClick(final DialogInterface dialog, final int id) {
	                    // The negative button only closes the dialog and changes nothing.
	                    dialog.cancel();
	               }
	           })
	           .show();
	}
	
}
