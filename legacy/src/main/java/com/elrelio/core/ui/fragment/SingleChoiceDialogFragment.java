/*
 * Shows a list of checkable key-value items in a custom dialog and lets the user pick exactly one.
 * The static show helpers build a new instance, configure it through setters and then show it;
 * setSeletedItem must come after setItems because it indexes into the list. A click checks the
 * tapped item, unchecks the rest, dismisses the dialog and passes the position to the listener
 * along with the fragment's tag. Only the item list is written to the saved state.
 */
package com.elrelio.core.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elrelio.core.R;
import com.elrelio.core.adapter.SingleChoiceDialogAdapter;
import com.elrelio.core.bean.CheckedKeyValueBean;
import com.elrelio.core.ui.view.CustomDialogBuilder;
import com.elrelio.core.util.FontLoader;

import java.util.ArrayList;

public class SingleChoiceDialogFragment extends DialogFragment {

    private final String TAG_ITEMS = "tag_items";
    private SingleChoiceDialogFragmentListener listener;
    /**
     * A value of 0 means no title is set on the builder.
     */
    private int titleId = 0;
    /**
     * Position the list scrolls to when it opens; it defaults to 0.
     */
    private int seletedItem;
    private ArrayList<CheckedKeyValueBean> items;
    private SingleChoiceDialogAdapter adapter;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is stored under TAG_ITEMS so that onCreateDialog can read it back when the
        // fragment is recreated.
        getDialog().dismiss();
        outState.putParcelableArrayList(TAG_ITEMS, items);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // On recreation the list comes from the bundle, replacing whatever setItems stored.
            items = savedInstanceState.getParcelableArrayList(TAG_ITEMS);

        }
        CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());

        adapter = new SingleChoiceDialogAdapter(getActivity(), R.layout.list_item_default_signle_choice, items);

        if (titleId != 0) {
            builder.setTitle(titleId);
        }

        builder.setCustomView(R.layout.dialog_longclick, getActivity());
        builder.getTitleTextView().setTypeface(FontLoader.getInstance(getActivity()).getOpenSansRegular());
        // The root of the inflated custom view is cast to ListView, so that layout must have a
        // ListView at its root or a ClassCastException follows.
        ListView listView = (ListView) builder.getCustomView();
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped row is checked before cleanAllChecked skips that same position, so
                // exactly one item stays checked. For example, a click at 2 in a list of 4
                // unchecks 0, 1 and 3.
                items.get(i).setChecked(true);
                cleanAllChecked(i);
                adapter.notifyDataSetChanged();
                getDialog().dismiss();

                if (listener != null) {
                    listener.onSingleChoiceItemClick(getTag(), view, i, l);
                }

            }
        });

        // This only scrolls to the position; the checked state comes from the items themselves.
        listView.setSelection(seletedItem);

        return builder.create();
    }

    /**
     * Passing -1 matches no index, so every item is unchecked.
     */
    private void cleanAllChecked(int exceptedposition){
        for(int i =0 ; i<items.size() ; i++){
            if( i != exceptedposition){ // Uncheck every item except the one at the given position
                items.get(i).setChecked(false);
            }
        }
    }

    public ArrayList<CheckedKeyValueBean> getItems() {
        return items;
    }

    public void setItems(ArrayList<CheckedKeyValueBean> items) {
        this.items = items;
    }

    public void setTitle(int title) {
        this.titleId = title;
    }

    public void setSingleChoiceDialogFragmentListener(SingleChoiceDialogFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Items must already be set and the position must lie in 0 to size-1, otherwise get throws.
     */
    public void setSeletedItem(int seletedItem) {
        cleanAllChecked(-1);
        this.seletedItem = seletedItem;
        items.get(seletedItem).setChecked(true);
    }

    /**
     * The dialog has no title and the tag "Dialog", and the list opens at position 0.
     */
    public static void showSingleChoiceDialog(FragmentActivity activity, ArrayList<CheckedKeyValueBean> items, SingleChoiceDialogFragmentListener listener) {
        SingleChoiceDialogFragment singleChoiceDialogFragment = new SingleChoiceDialogFragment();
        singleChoiceDialogFragment.setItems(items);
        singleChoiceDialogFragment.setSingleChoiceDialogFragmentListener(listener);
        singleChoiceDialogFragment.show(activity.getSupportFragmentManager(), "Dialog");
    }

    /**
     * Without a listener, a click only updates the checked flags and dismisses the dialog.
     */
    public static void showSingleChoiceDialog(FragmentActivity activity, ArrayList<CheckedKeyValueBean> items, int titleId) {
        SingleChoiceDialogFragment singleChoiceDialogFragment = new SingleChoiceDialogFragment();
        singleChoiceDialogFragment.setItems(items);
        singleChoiceDialogFragment.setTitle(titleId);
        singleChoiceDialogFragment.show(activity.getSupportFragmentManager(), "Dialog");
    }

    /**
     * The given tag comes back to the listener through getTag, which tells apart several dialogs
     * that share one listener.
     */
    public static void showSingleChoiceDialog(FragmentActivity activity, ArrayList<CheckedKeyValueBean> items, int titleId, SingleChoiceDialogFragmentListener listener, int seletedItem, String tag) {
        SingleChoiceDialogFragment singleChoiceDialogFragment = new SingleChoiceDialogFragment();
        singleChoiceDialogFragment.setItems(items);
        singleChoiceDialogFragment.setTitle(titleId);
        singleChoiceDialogFragment.setSingleChoiceDialogFragmentListener(listener);
        singleChoiceDialogFragment.setSeletedItem(seletedItem);
        singleChoiceDialogFragment.show(activity.getSupportFragmentManager(), tag);
    }

    public interface SingleChoiceDialogFragmentListener {
        public void onSingleChoiceItemClick(String tag, View view, int i, long l);
    }
}
