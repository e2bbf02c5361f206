/*
 * First onboarding choice screen with three buttons. The fragment is itself the click listener and
 * opens a different next-step activity for each button, with a slide from the right. Tapping
 * career opens the current-career screen, unemployed opens the career screen, and education opens
 * the current-education screen. It logs a page event once its activity exists.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.ui.phone.OnBoardCareerActivity;
import com.elrelio.shared.ui.phone.OnBoardCurrentCareerActivity;
import com.elrelio.shared.ui.phone.OnBoardCurrentEducationActivity;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.util.FontLoader;

public class OnBoardChooseFragment extends Fragment implements View.OnClickListener {

	private Context context;

	protected TextView titleTextView;

	private Button careerButton;
	private Button unemployedButton;
	private Button educationButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Re-use the fragment if possible
		setRetainInstance(true);

		// setRetainInstance is called before super.onCreate, so the instance and its fields
		// survive activity re-creation while the views are rebuilt in onCreateView.
		super.onCreate(savedInstanceState);

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Inflated with no parent, so the root gets no layout params until the next line sets
		// match-parent.
		View root = inflater.inflate(R.layout.fragment_onboard_choose, null, false);
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		titleTextView = (TextView) root.findViewById(R.id.title_textView);
		careerButton = (Button) root.findViewById(R.id.career_button);
		careerButton.setOnClickListener(this);
		unemployedButton = (Button) root.findViewById(R.id.unemployed_button);
		unemployedButton.setOnClickListener(this);
		educationButton = (Button) root.findViewById(R.id.education_button);
		educationButton.setOnClickListener(this);
				
		return root;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The only place context is assigned; the font and the analytics event below both need it.
		context = getActivity();
		
		titleTextView.setTypeface(FontLoader.getInstance(context).getMuseo());
		
		EventLogger.onPageEvent(context, "onboard_activity");
	}

	@Override
	public void onClick(View v) {

		// Matches by view id rather than by reference; clicks from any other view are ignored.
		if (v.getId() == careerButton.getId()) {

            // Each branch does nothing if the fragment is detached and does not finish the
            // activity, so Back returns to this choice.
            if (getActivity() != null) {
                getActivity().startActivity(new Intent(getActivity(), OnBoardCurrentCareerActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

		} else if (v.getId() == unemployedButton.getId()) {

            if (getActivity() != null) {
                getActivity().startActivity(new Intent(getActivity(), OnBoardCareerActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

		} else if (v.getId() == educationButton.getId()) {

            if (getActivity() != null) {
                getActivity().startActivity(new Intent(getActivity(), OnBoardCurrentEducationActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
		}
	}
}
