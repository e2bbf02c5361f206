/*
 * Hosts the skill detail screen: a header fragment and a detail fragment placed in two slots of
 * its own layout, with the list slot positioned below the header slot. On first creation it
 * forwards its arguments, plus a creation flag, to both children; after a recreation it adds no
 * new children. onResume sets the action bar title from whose profile is shown.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.SkillBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;

public class SkillDetailContainerFragment extends Fragment {

    private UserBean userBean;
    private Context context;
    private boolean isMe;
    private LinearLayout skillListLayout;
    private LinearLayout skillAddLayout;

    /**
     * Packs the user and skill beans under the keys that onActivityCreated reads and then forwards
     * to both children.
     */
    public static SkillDetailContainerFragment newInstance(UserBean userBean, SkillBean skillBean) {
        SkillDetailContainerFragment f = new SkillDetailContainerFragment();

        Bundle args = new Bundle();
        args.putParcelable("extra_skill_bean", skillBean);
        args.putParcelable("extra_user_bean", userBean);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;

        root = inflater.inflate(R.layout.fragment_skills_detail_container, null, false);
        skillListLayout = (LinearLayout) root.findViewById(R.id.fragment_skill_list);
        skillAddLayout = (LinearLayout) root.findViewById(R.id.fragment_skill_add);

        // The layout ids are kept: the children live in the child fragment manager, which looks
        // their slots up in this fragment's own view only, so several containers cannot clash.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) skillListLayout.getLayoutParams();
        // The cast requires the list slot to sit in a RelativeLayout; the BELOW rule keeps the
        // list under the header.
        lp.addRule(RelativeLayout.BELOW, skillAddLayout.getId());

        skillListLayout.setLayoutParams(lp);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();

        if (getArguments() != null)
            userBean = getArguments().getParcelable("extra_user_bean");
        if (userBean != null) {
            // isMe decides only the title chosen in onResume.
            isMe = userBean.getId().equals(ContentManager.getInstance(getActivity()).getLocalMe().getId());
        }


        // Are we here for the first time?
        if (savedInstanceState == null) {

            // Both children share this one Bundle, and the flag below is written into the
            // container's own arguments as well.
            Bundle args;
            if (getArguments() != null) {
                args = getArguments();
            } else {
                args = new Bundle();
            }

            args.putBoolean("shouldYouCreateAChildFragment", true);

            Fragment detailsFragment = new SkillDetailFragment();
            detailsFragment.setArguments(args);

            Fragment detailHeadFragment = new SkillDetailHeaderFragment();
            detailHeadFragment.setArguments(args);

            // The child fragment manager is used, so the children live and go with this container.
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            fm.beginTransaction();
            // replace clears whatever the slot already holds before adding the new child.
            ft.replace(skillListLayout.getId(), detailsFragment);
            ft.replace(skillAddLayout.getId(), detailHeadFragment);
            ft.commit();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set actionBar title
        if (isMe)
            ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_my_skills));
        else
            ActionBarManager.getInstance(context).setTitle(String.format(context.getString(R.string.titlebar_skills_list), userBean.getName()));
    }


}
