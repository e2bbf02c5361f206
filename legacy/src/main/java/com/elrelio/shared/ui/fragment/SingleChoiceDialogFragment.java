/*
 * Shows a list dialog in which tapping an item makes it the only checked one, closes the dialog
 * and reports the tap to an optional listener along with the fragment's tag. Callers set the
 * items, title, listener and initial position through setters, usually via the static
 * showSingleChoiceDialog helpers, before show. onCreateDialog then builds the dialog from those
 * fields. Only the items are written to saved state, so after recreation the title, listener and
 * initial position fall back to their defaults. Check state is changed in place on the list
 * elements, which until recreation are those of the list the caller passed in.
 */
package com.elrelio.shared.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.SingleChoiceDialogAdapter;
import com.elrelio.shared.bean.CheckedKeyValueBean;
import com.elrelio.shared.ui.view.CustomDialogBuilder;

import java.util.ArrayList;

public class SingleChoiceDialogFragment extends DialogFragment {

    /**
     * Bundle key under which the items are saved in onSaveInstanceState and read back in
     * onCreateDialog.
     */
    private final String TAG_ITEMS = "tag_items";
    private SingleChoiceDialogAdapter adapter;
    private SingleChoiceDialogFragmentListener listener;
    private ArrayList<CheckedKeyValueBean> items;
    /**
     * List position scrolled into view when the dialog opens; it is not marked as checked, and it
     * stays 0 unless set.
     */
    private int seletedItem;
    /**
     * 0 means no title, and onCreateDialog then skips setTitle.
     */
    private int titleId = 0;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Closes the dialog whenever state is saved; the items are still stored, so a recreated
        // dialog gets its list back.
        getDialog().dismiss();
        outState.putParcelableArrayList(TAG_ITEMS, items);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On first creation this bundle is null and items come from setItems; after recreation the
        // saved list replaces them.
        if (savedInstanceState != null) {
            items = savedInstanceState.getParcelableArrayList(TAG_ITEMS);
        }

        CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());

        // The adapter shares the items list, so the check flags changed in the click handler show
        // up after notifyDataSetChanged.
        this.adapter = new SingleChoiceDialogAdapter(getActivity(), R.layout.list_item_default_signle_choice, items);

        if(titleId != 0){
            builder.setTitle(titleId);
        }

        builder.setCustomView(R.layout.dialog_longclick, getActivity());

        // The dialog_longclick layout root is cast to ListView, so that layout's root view must be
        // a ListView.
        ListView listView = (ListView)builder.getCustomView();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Example: with three items and a tap on position 1, item 1 becomes checked and
                // cleanAllChecked then unchecks items 0 and 2.
                items.get(position).setChecked(true);
                cleanAllChecked(position);
                adapter.notifyDataSetChanged();

                // The dialog is dismissed before the listener runs; getTag() returns the tag given
                // to show, "Dialog" or the caller's dialogTag.
                getDialog().dismiss();

                if(listener != null){
                    listener.onSingleChoiceItemClick(getTag(), view, position, id);
                }
            }
        });

        listView.setSelection(seletedItem);

        return builder.create();
    }

    /**
     * Unchecks every item except the one at the given position.
     * @param except position of the item to leave untouched
     */
    private void cleanAllChecked(int except){
        // Does nothing on an empty list; every element except the one at except is set to
        // unchecked.
        for(int i = 0; i < this.items.size(); i++){
            if(i != except){
                this.items.get(i).setChecked(false);
            }
        }
    }

    public ArrayList<CheckedKeyValueBean> getItems() {
        return items;
    }

    /**
     * Stores the reference, so the caller's list sees the check changes.
     */
    public void setItems(ArrayList<CheckedKeyValueBean> items) {
        this.items = items;
    }

    public void setTitle(int titleId) {
        this.titleId = titleId;
    }

    public void setSingleChoiceDialogFragmentListener(SingleChoiceDialogFragmentListener listener) {
        this.listener = listener;
    }

    public void setSeletedItem(int seletedItem) {
        this.seletedItem = seletedItem;
    }

    public interface SingleChoiceDialogFragmentListener {
        public void onSingleChoiceItemClick(String tag, View view, int position, long id);
    }

    /**
     * Shows a single choice dialog with the given items and listener.
     */
    public static void showSingleChoiceDialog(FragmentActivity activity, ArrayList<CheckedKeyValueBean> items, SingleChoiceDialogFragmentListener listener){

        // Leaves titleId at 0, so there is no title, and uses position 0 and the tag "Dialog".
        final SingleChoiceDialogFragment singleChoiceDialogFragment = new SingleChoiceDialogFragment();
        singleChoiceDialogFragment.setItems(items);
        singleChoiceDialogFragment.setSingleChoiceDialogFragmentListener(listener);
        singleChoiceDialogFragment.show(activity.getSupportFragmentManager(), "Dialog");
    }

    /**
     * Shows a single choice dialog with the given items and title.
     */
    public static void showSingleChoiceDialog(FragmentActivity activity, ArrayList<CheckedKeyValueBean> items, int titleId){

        // No listener is set, so a tap only updates the check flags and closes the dialog.
        final SingleChoiceDialogFragment singleChoiceDialogFragment = new SingleChoiceDialogFragment();
        singleChoiceDialogFragment.setItems(items);
        singleChoiceDialogFragment.setTitle(titleId);
        singleChoiceDialogFragment.show(activity.getSupportFragmentManager(), "Dialog");
    }

    /**
     * Shows a single choice dialog with the given items, title, listener, initial selection and fragment tag.
     */
    public static void showSingleChoiceDialog(FragmentActivity activity, ArrayList<CheckedKeyValueBean> items, int titleId, SingleChoiceDialogFragmentListener listener, int seletedItem, String dialogTag){

        // The only helper that lets the caller choose the fragment tag, which the listener later
        // receives as its tag argument.
        final SingleChoiceDialogFragment singleChoiceDialogFragment = new SingleChoiceDialogFragment();
        singleChoiceDialogFragment.setItems(items);
        singleChoiceDialogFragment.setTitle(titleId);
        singleChoiceDialogFragment.setSingleChoiceDialogFragmentListener(listener);
        singleChoiceDialogFragment.setSeletedItem(seletedItem);
        singleChoiceDialogFragment.show(activity.getSupportFragmentManager(), dialogTag);
    }
}
