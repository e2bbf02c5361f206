/*
 * Shows one debug log file, named by the "filename" extra of the hosting activity's intent, as
 * read-only text, with a button that shares that file through the system chooser. The views are
 * created in code and added to the root container of a generic empty layout. onCreateView must
 * bind the container before onActivityCreated adds to it. onActivityCreated stores the file name
 * that onClick later turns into a file URI.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrelio.shared.R;
import com.elrelio.shared.data.FileManager;

public class LogFileFragment extends Fragment implements View.OnClickListener {
	private LinearLayout linearLayout;
	/**
	 * Set in onActivityCreated and read in onClick, so a click can only happen after it is set.
	 */
	private String filename;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {

		final View root = inflater.inflate(R.layout.activity_singlepane_empty,
				null, false);

		// Get LinearLayout View linearLayout
		linearLayout = (LinearLayout) root.findViewById(R.id.root_container);
		return root;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		final Button sendBtn = new Button(getActivity());
		sendBtn.setText("Send logfile");
		sendBtn.setGravity(Gravity.CENTER);
		sendBtn.setPadding(0, 10, 0, 10);
		sendBtn.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		sendBtn.setOnClickListener(this);

		linearLayout.addView(sendBtn);

		// The EditText is disabled, not clickable and not focusable, so it serves as a read-only
		// text area.
		final EditText textView = new EditText(getActivity());
		textView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		textView.setEnabled(false);
		textView.setClickable(false);
		textView.setFocusable(false);
		linearLayout.addView(textView);

		filename = getActivity().getIntent().getStringExtra("filename");

		// Reads the file from the "debug" folder; onClick builds its path from the same folder
		// name.
		final String text = FileManager.readFile(getActivity(), "debug",
				filename);
		textView.setText(text);

		// Asks the activity to rebuild its options menu.
		if (getActivity() != null)
			ActivityCompat.invalidateOptionsMenu(getActivity());

	}

	@Override
	public void onClick(final View v) {

		final String filepath = "file://" + FileManager.EXT_PATH + "/debug/"
				+ filename;

		final Intent emailIntent = new Intent(Intent.ACTION_SEND);
		// Starts the chosen app in a new task.
		emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(filepath));
		emailIntent.setType("text/plain");
		// Lets the user pick the app that receives the file.
		startActivity(Intent.createChooser(emailIntent, "Send logfile"));

	}

}
