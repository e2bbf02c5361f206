/*
 * Shows a list dialog and reports the tapped item to other components by posting an event on the
 * shared bus instead of calling a listener. getInstance keeps the items in a field and puts only
 * the title in the arguments. onCreate detects a recreated instance that has lost its items and
 * closes it without showing anything.
 */
package com.elrelio.core.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ArrayAdapter;

import com.elrelio.core.event.ItemSelectedListViewPopinEvent;
import com.elrelio.core.util.BusProvider;

import java.util.ArrayList;

/**
 * A dialog that lists items (by their toString) under a title; the item picked is posted on the bus
 * as an ItemSelectedListViewPopinEvent. The items are not saved: a recreated dialog closes itself.
 */
public class ListViewPopinFragment<T> extends DialogFragment {

    private static final String ARG_TITLE = "arg_title";

    /**
     * Held only in memory, so this field is null when the system recreates the fragment.
     */
    private ArrayList<T> items;

    public static <T> ListViewPopinFragment<T> getInstance(ArrayList<T> items, String title) {
        final ListViewPopinFragment<T> fragment = new ListViewPopinFragment<T>();
        fragment.items = items;
        final Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the field gets an empty list, so the adapter never receives null.
        // setShowsDialog(false) keeps the dialog from showing, and the fragment is then dismissed;
        // allowing state loss lets the dismiss happen during restore.
        if (items == null) {
            items = new ArrayList<T>();
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (getArguments() != null) {
            builder.setTitle(getArguments().getString(ARG_TITLE));
        }
        // simple_list_item_1 shows each item's toString in a single text row.
        final ArrayAdapter<T> adapter = new ArrayAdapter<T>(getActivity(), android.R.layout.simple_list_item_1, items);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // "which" indexes the same list that backs the adapter, so it names the tapped
                // item.
                BusProvider.getInstance().post(new ItemSelectedListViewPopinEvent<T>(items.get(which)));
                dismiss();
            }
        });
        return builder.create();
    }
}
