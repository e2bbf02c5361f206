/*
 * Hosts a skills list and a skill-add form as child fragments stacked in one layout. On first
 * creation it gives both children the same copy of its own arguments and tags the add fragment
 * with its class name. After a restore it looks that fragment up by the tag again, so back presses
 * can still be forwarded to it. Selecting this fragment's tab logs a page event under
 * `analyticsContext`.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.android.R;
import com.elrelio.android.util.analytics.EventLoggerElrelio;

public class SkillsListContainerFragment extends Fragment implements AbsTabsFragment.OnPageSelectedChangeListener {

    /**
     * The page name of this instance; setAnalyticsContext changes it for this instance only.
     */
    private String analyticsContext = "member_skills_list";

    private SkillAddFragment skillAddFrag;

    private Context context;

    /**
     * The bundle is stored as-is, and `onActivityCreated` copies it for the children.
     */
    public static SkillsListContainerFragment newInstance(final android.os.Bundle args) {
        final SkillsListContainerFragment f = new SkillsListContainerFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_skills_list_container, null, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // On a restore the child fragment manager recreates the children itself, so adding them
        // again would stack duplicates; only the reference to the add fragment is recovered.
        if (savedInstanceState == null) {
            final FragmentManager fragmentManager = getChildFragmentManager();

            // A new `Bundle` receives every entry of the arguments, or stays empty when there are
            // none; both children are given this same bundle object.
            final Bundle arguments = new Bundle();
            if (getArguments() != null) {
                arguments.putAll(getArguments());
            }
                                    
            final Fragment skillListFrag = new SkillsListFragment();
            skillListFrag.setArguments(arguments);
            
            skillAddFrag = new SkillAddFragment();
            skillAddFrag.setArguments(arguments);

            // The class-name tag is what the restore branch passes to `findFragmentByTag`.
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_skill_list, skillListFrag)
                    .replace(R.id.fragment_skill_add, skillAddFrag,
                            SkillAddFragment.class.getName()).commit();

        } else {
            skillAddFrag = (SkillAddFragment) getChildFragmentManager()
                    .findFragmentByTag(SkillAddFragment.class.getName());
        }
    }

    @Override
    public void onPageSelected() {
        // Uses the `context` captured in `onActivityCreated`.
        EventLoggerElrelio.onPageEvent(context, analyticsContext);
    }

    public boolean onBackPressed() {
        // Returns false when there is no add fragment; otherwise the add fragment's own answer is
        // returned.
        return skillAddFrag != null ? skillAddFrag.onBackPressed() : false;
    }

    public void setAnalyticsContext(final String analyticsContext) {
        this.analyticsContext = analyticsContext;
    }

}
