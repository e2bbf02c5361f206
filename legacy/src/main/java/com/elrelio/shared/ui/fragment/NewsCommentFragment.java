/*
 * Hosts the comment screen. It logs a page event that names the previous screen, and sets the
 * action bar title on resume. In onCreateView it puts a comment list fragment and a comment input
 * fragment into two containers of its layout, using its child fragment manager. Both children
 * receive the same arguments bundle, so they read the same "extra_article_bean" news item when the
 * activity intent carries none.
 */
package com.elrelio.shared.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.util.EventLogger;

public class NewsCommentFragment extends Fragment {

	private static String ANALYTICS_CONTEXT = "news_comment";

	/**
	 * Stores the news item and the previous analytics context in the arguments, where the children
	 * and onActivityCreated look when the intent lacks them.
	 */
	public static NewsCommentFragment newInstance(NewsBean newsBean, String prevContext) {
		NewsCommentFragment f = new NewsCommentFragment();
		Bundle args = new Bundle();
		args.putString("extra_context", prevContext);
		args.putParcelable("extra_article_bean", newsBean);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// As in the children, an intent extra takes priority over the arguments.
		String analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
		if (analyticsPrevContext == null) {
			analyticsPrevContext = getArguments().getString("extra_context");
		}
		EventLogger.onPageEvent(getActivity(), ANALYTICS_CONTEXT, analyticsPrevContext);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_news_comments, null, false);

		Bundle arguments;

		if (getArguments() == null) {
			arguments = new Bundle();
		} else {
			arguments = getArguments();
		}
		// One Bundle object goes to both children; when this fragment has arguments, the flag is
		// added to its own bundle too.
		arguments.putBoolean("shouldYouCreateAChildFragment", true);
		Fragment commentDetailsFrag = new NewsCommentDetailFragment();
		commentDetailsFrag.setArguments(arguments);
		Fragment commentAddFrag = new NewsCommentAddFragment();
		commentAddFrag.setArguments(arguments);
		// The child manager attaches the children to this fragment.
		FragmentManager fragmentManager = getChildFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.fragment_feed_comment_detail, commentDetailsFrag);
		fragmentTransaction.replace(R.id.fragment_feed_add_comment, commentAddFrag);
		// commit() is asynchronous, so the children are attached after this method returns, not
		// during it.
		fragmentTransaction.commit();

		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		ActionBarManager.getInstance(getActivity()).setTitle(getActivity().getString(R.string.titlebar_comments));
	}

}
