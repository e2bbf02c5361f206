/*
 * Lists the debug log files, newest first, with each file's name and last-modified time, and opens
 * the tapped one in LogFileActivity. The same "filename" extra key is read by LogFileFragment. The
 * files array is sorted in place, so a row position is also the array index used in onItemClick.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elrelio.shared.R;
import com.elrelio.core.data.FileManager;
import com.elrelio.shared.ui.phone.LogFileActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class LogFilesFragment extends Fragment implements AdapterView.OnItemClickListener {

	private LinearLayout linearLayout;
	/**
	 * Kept in the sorted order that the list rows show, so files[position] matches the row tapped.
	 */
	private File[] files;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View root = inflater.inflate(R.layout.activity_singlepane_empty,
				null, false);
		linearLayout = (LinearLayout) root.findViewById(R.id.root_container);
		return root;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// If this is null, the list stays empty and gets no adapter.
		files = FileManager.listFiles(getActivity(), "debug");

		final ListView listView = new ListView(getActivity());
		listView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		listView.setBackgroundColor(Color.WHITE);
		listView.setOnItemClickListener(this);
		linearLayout.addView(listView);

		if (files != null) {

			// Sorting the list view also sorts the backing files array
			final List<File> sortedList = Arrays.asList(files);
			// Because this sorts the backing array, onItemClick can index files directly by
			// position.
			Collections.sort(sortedList, new FileDateComparator());

			final String[] rowTexts = new String[sortedList.size()];

			// Each row shows the file name, a line break, then the modification time in the
			// locale's format.
			for (int i = 0; i < sortedList.size(); i++)
				rowTexts[i] = sortedList.get(i).getName()
						+ "\n"
						+ new Date(sortedList.get(i).lastModified())
								.toLocaleString();

			final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1, rowTexts);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View v,
			final int position, final long id) {
		final Intent intent = new Intent(getActivity(), LogFileActivity.class);
		// Only the name is passed; the receiving screen resolves it inside the debug folder.
		intent.putExtra("filename", files[position].getName());
		startActivity(intent);
	}

	/**
	 * Sorts newest first: if o1 was modified at 2000 and o2 at 1000, it returns -1 and o1 comes
	 * first. It compares the values instead of subtracting them, so a large long difference cannot
	 * overflow an int.
	 */
	public class FileDateComparator implements Comparator<File> {
		@Override
		public int compare(final File o1, final File o2) {
			return o1.lastModified() > o2.lastModified() ? -1
					: o1.lastModified() < o2.lastModified() ? 1 : 0;
		}
	}
}
