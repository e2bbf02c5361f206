/*
 * Shows a debug log file and lets the user share it. The screen is built in code: a send button
 * and a read-only text box are added to the layout's container, and the file named by the activity
 * intent's "filename" extra is read from the "debug" folder through FileManager. The filename
 * field links loading to onClick, which shares the same file as a file URI through an ACTION_SEND
 * chooser. The button is only added once filename has been set, so a click cannot come before it.
 */
package com.elrelio.android.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrelio.android.R;
import com.elrelio.core.data.FileManager;

public class LogFileFragment extends Fragment implements View.OnClickListener {

	private LinearLayout linearLayout;
	private String filename;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.activity_singlepane_empty, null, false);

		linearLayout = (LinearLayout) root.findViewById(R.id.root_container);

		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Button sendBtn = new Button(getActivity());
		sendBtn.setText("Send logfile");
		sendBtn.setGravity(Gravity.CENTER);
		sendBtn.setPadding(0,10,0,10);
		sendBtn.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		sendBtn.setOnClickListener(this);
		linearLayout.addView(sendBtn);

		// Disabled and not focusable, so the log text can be shown and scrolled but not edited.
		EditText textView = new EditText(getActivity());
		textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		textView.setEnabled(false);
		textView.setClickable(false);
		textView.setFocusable(false);
		linearLayout.addView(textView);

		filename = getActivity().getIntent().getStringExtra("filename");
		String text = FileManager.readFile(getActivity(), "debug", filename);

		textView.setText(text);

		// Actionbar
		if(getActivity() != null) {
			ActivityCompat.invalidateOptionsMenu(getActivity());
		}
	}

	@Override
	public void onClick(View arg0) {
		// The path is built from FileManager.EXT_PATH plus the same "debug" folder and filename
		// used for reading, so the shared file is the one on screen.
		String filepath = "file://" + FileManager.EXT_PATH + "/debug/" + filename;

		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(filepath));
		emailIntent.setType("text/plain");
		startActivity(Intent.createChooser(emailIntent, "Send logfile"));

	}

}
