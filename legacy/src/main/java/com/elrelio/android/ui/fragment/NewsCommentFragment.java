/*
 * Hosts the comment screen for one news item: the comment list and the comment input as two child
 * fragments in one layout. It logs a page event whose previous context comes from the intent, or
 * from the arguments that newInstance sets. On each resume it sets the action bar title.
 * onCreateView hands one argument bundle to both children, so each can read the news bean under
 * "extra_article_bean".
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.android.R;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.data.ActionBarManager;

public class NewsCommentFragment extends Fragment {
    /**
     * Analytics.
     */
    private static String ANALYTICS_CONTEXT = "news_comment";

    /**
     * Instantiates a new news comment fragment.
     *
     * @param newsBean the news bean
     * @param prevContext the previous analytics context
     */
    public static NewsCommentFragment newInstance(final NewsBean newsBean, String prevContext) {
        final NewsCommentFragment f = new NewsCommentFragment();
        final Bundle args = new Bundle();
        args.putString("extra_context", prevContext);
        args.putParcelable("extra_article_bean", newsBean);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Analytics Elrelio
        String analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
        // The intent extra takes precedence; the arguments supply the context when the intent has
        // none.
        if (analyticsPrevContext == null) {
            analyticsPrevContext = getArguments().getString("extra_context");
        }
        EventLoggerElrelio.onPageEvent(getActivity(), ANALYTICS_CONTEXT, analyticsPrevContext);
    }

    /*
    * (non-Javadoc)
    *
    * @see android.support.v4.app.Fragment#onCreateView(android
    * .view.LayoutInflater, android.view.ViewGroup,
    * android.os.Bundle)
    */
    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(
                R.layout.fragment_news_comments, null, false);

        Bundle arguments;
        // Without arguments a fresh bundle is used, so the children then hold only the flag and
        // must find the news bean in the intent.
        if (getArguments() == null) {
            arguments = new Bundle();
        } else {
            arguments = getArguments();
        }
        arguments.putBoolean("shouldYouCreateAChildFragment", true);
        
        Fragment commentDetailsFrag = new NewsCommentDetailFragment();
        // Both children receive this same bundle, so both see the same news bean.
        commentDetailsFrag.setArguments(arguments);

        Fragment commentAddFrag = new NewsCommentAddFragment();
        commentAddFrag.setArguments(arguments);

        // Uses the child manager, so the children are attached to this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentManager.beginTransaction();

        // Each replace puts a child into its container, and one commit applies both.
        // NewsCommentAddFragment finds the list by R.id.fragment_feed_comment_detail, so that
        // container id must stay.
        fragmentTransaction.replace(R.id.fragment_feed_comment_detail, commentDetailsFrag);
        fragmentTransaction.replace(R.id.fragment_feed_add_comment, commentAddFrag);
        fragmentTransaction.commit();

        return root;
    }

    @Override
    public void onResume() {
        // The title is set on every resume, so returning from another screen restores the comments
        // title.
        super.onResume();

        // Change Actionbar title
        ActionBarManager.getInstance(getActivity())
                .setTitle(getActivity().getString(R.string.titlebar_comments));
    }
}
