/*
 * Shows a dialog with a list of checkable key/value items, a title and a "select all" box.
 * setItems must be called before the dialog is shown: it keeps the caller's list and builds
 * copies, and the dialog edits only the copies. Pressing OK writes each copy's checked state back
 * to the caller's item at the same index. It then passes the checked copies to the listener
 * together with the fragment's tag. The two static helpers create, fill and show the dialog, with
 * or without a listener and a custom tag.
 */
package com.elrelio.core.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.elrelio.core.R;
import com.elrelio.core.adapter.MultiChoiceDialogAdapter;
import com.elrelio.core.bean.CheckedKeyValueBean;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class MultiChoiceDialogFragment extends DialogFragment {

	/**
	 * The caller's list, changed only when OK is pressed.
	 */
	private ArrayList<CheckedKeyValueBean> items;
	/**
	 * The copies the dialog works on; null until setItems runs, which is what onCreateDialog
	 * checks for.
	 */
	private ArrayList<CheckedKeyValueBean> itemsClone;
	/**
	 * Gets the checked copies when OK is pressed; it is created empty in setItems.
	 */
	private ArrayList<CheckedKeyValueBean> selectedItems;
	private ListView listView;
	private int titleId;
	private MultiChoiceDialogAdapter adapter;
	private TextView titleTextView;
	private CheckBox checkBoxAll;
	private MultiChoiceDialogFragmentListener listener;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The items are set only by the screen that opens the dialog: rebuilt by the system (after
		// a rotation), the dialog has none and closes.
		if (itemsClone == null) {
			dismiss();
			return super.onCreateDialog(savedInstanceState);
		}
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View root = inflater.inflate(R.layout.fragment_multi_choice_dialog, null);
		listView = (ListView) root.findViewById(R.id.listView);
		titleTextView = (TextView) root.findViewById(R.id.textView1);
		checkBoxAll = (CheckBox) root.findViewById(R.id.checkBoxAll);
		// The box starts checked only if every item is already checked. An empty list counts as
		// all checked.
		checkBoxAll.setChecked(isAllChecked());
		titleTextView.setText(titleId);
		adapter = new MultiChoiceDialogAdapter(getActivity(), R.layout.list_item_default_multi_choice, itemsClone);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Toggles the tapped item, then re-checks the box: unchecking one of three checked
				// items clears "select all".
				itemsClone.get(position).setChecked(!itemsClone.get(position).isChecked());
				checkBoxAll.setChecked(isAllChecked());
				adapter.notifyDataSetChanged();
			}
		});
		
		checkBoxAll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When OnClickListener runs, the box already holds its new state, so that state is
				// applied to every item.
				if (checkBoxAll.isChecked())
					for (int i=0; i < itemsClone.size(); i++) {
						itemsClone.get(i).setChecked(true);
					}
				else
					for (int i=0; i < itemsClone.size(); i++) {
						itemsClone.get(i).setChecked(false);
					}
				adapter.notifyDataSetChanged();
				}
		});
		
		return new AlertDialog.Builder(getActivity()).setView(root)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						for (int i=0; i < itemsClone.size(); i++) {
							// The lists match index by index because setItems copies items in
							// order.
							items.get(i).setChecked(itemsClone.get(i).isChecked());
							if (itemsClone.get(i).isChecked())
								selectedItems.add(itemsClone.get(i));
						}
						if (listener !=null) {
							// getTag is the tag given to show: "Dialog" from the short helper, or
							// the caller's tag from the long one.
							listener.onPositiveButtonClick(getTag(), selectedItems);
						}
					}
				}).setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
					// Closing changes nothing, since only the copies were edited.
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).create();
	}

	public ArrayList<CheckedKeyValueBean> getItems() {
		return items;
	}

	public void setItems(ArrayList<CheckedKeyValueBean> items) {
		this.items = items;
		// Each call starts fresh lists, so an earlier selection is dropped.
		itemsClone = new ArrayList<CheckedKeyValueBean>();
		selectedItems = new ArrayList<CheckedKeyValueBean>();
		for (int i=0; i < items.size(); i++) {
			// Edits in the dialog land on these results of copy() and reach items only through the
			// OK handler.
			this.itemsClone.add(items.get(i).copy());
		}
	}

	private boolean isAllChecked() {
		boolean allChecked = true;
		for (int i=0; i < itemsClone.size(); i++) {
			if (!itemsClone.get(i).isChecked()) {
				allChecked = false;
				break;
			}
		}
		return allChecked;
	}

	public void setTitle(int titleId) {
		this.titleId = titleId;
	}
	
	public interface MultiChoiceDialogFragmentListener {
		public void onPositiveButtonClick(String tag, ArrayList<CheckedKeyValueBean> selectedItems);
	}

	public void setListener(MultiChoiceDialogFragmentListener listener) {
		this.listener = listener;
	}
	
	public static void showMultiChoiceDialog(final FragmentActivity activity, final ArrayList<CheckedKeyValueBean> items, final int titleId) {
		final MultiChoiceDialogFragment multiChoiceDialogFragment = new MultiChoiceDialogFragment();
		multiChoiceDialogFragment.setItems(items);
		multiChoiceDialogFragment.setTitle(titleId);
		// No listener is set, so OK only updates the checked flags of the caller's items.
		multiChoiceDialogFragment.show(activity.getSupportFragmentManager(), "Dialog");
	}

	public static void showMultiChoiceDialog(final FragmentActivity activity, final ArrayList<CheckedKeyValueBean> items, final int titleId, final MultiChoiceDialogFragmentListener listener, final String tag) {
		final MultiChoiceDialogFragment multiChoiceDialogFragment = new MultiChoiceDialogFragment();
		multiChoiceDialogFragment.setItems(items);
		multiChoiceDialogFragment.setTitle(titleId);
		multiChoiceDialogFragment.setListener(listener);
		// The caller's tag comes back in onPositiveButtonClick, so one listener can tell several
		// dialogs apart.
		multiChoiceDialogFragment.show(activity.getSupportFragmentManager(), tag);
	}
}
