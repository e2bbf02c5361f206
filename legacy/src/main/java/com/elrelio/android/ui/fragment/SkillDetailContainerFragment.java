/*
 * Hosts one skill's detail screen by nesting a detail fragment and a header fragment as children
 * and setting the action bar title. newInstance stores the user and skill in the arguments;
 * onActivityCreated reads the user, sets isMe by comparing ids with the local user, and adds both
 * children on first creation only. Both children receive the same arguments bundle, flagged with
 * shouldYouCreateAChildFragment. onResume titles the bar either as the viewer's own skills or with
 * the member's name.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.android.R;
import com.elrelio.core.bean.SkillBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;

public class SkillDetailContainerFragment extends Fragment {

    private Context context;
    private UserBean userBean;
    private boolean isMe;

    /**
     * Stores both beans under the keys the children read from their shared arguments.
     */
    public static SkillDetailContainerFragment newInstance(final UserBean userBean,
            final SkillBean skillBean) {
        final SkillDetailContainerFragment f = new SkillDetailContainerFragment();

        final Bundle args = new Bundle();
        args.putParcelable("extra_skill_bean", skillBean);
        args.putParcelable("extra_user_bean", userBean);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,final ViewGroup container,final Bundle savedInstanceState) {
        // The layout provides the two containers that the children fill.
        return inflater.inflate(R.layout.fragment_skills_detail_container, null, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = getActivity();

        if (getArguments() != null) {
            this.userBean = getArguments().getParcelable("extra_user_bean");
        }

        if (this.userBean != null) {
            this.isMe = this.userBean.getId().equals(
                    ContentManager.getInstance(getActivity())
                            .getLocalMe()
                            .getId());
        }

        // On recreation the child fragment manager restores the children itself, so this
        // transaction runs only when there is no saved state.
        if (savedInstanceState == null) {
            final Bundle arguments;
            if (getArguments() != null) {
                arguments = getArguments();
            } else {
                arguments = new Bundle();
            }
            // The same bundle object goes to both children, so each sees the user, the skill and
            // this flag; when arguments exist, this fragment's own arguments gain the flag too.
            arguments.putBoolean("shouldYouCreateAChildFragment", true);

            final Fragment skillDetailFrag = new SkillDetailFragment();
            skillDetailFrag.setArguments(arguments);
            final Fragment skillDetailHeaderFrag = new SkillDetailHeaderFragment();
            skillDetailHeaderFrag.setArguments(arguments);

            final FragmentManager fragmentManager = getChildFragmentManager();
            final FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            fragmentManager.beginTransaction();
            // Both replacements go into one transaction and are committed together.
            fragmentTransaction.replace(R.id.fragment_skill_list, skillDetailFrag);
            fragmentTransaction.replace(R.id.fragment_skill_add, skillDetailHeaderFrag);
            fragmentTransaction.commit();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // isMe stays false when no user argument was given, so the member-name title is used.
        if (this.isMe) {
            ActionBarManager.getInstance(context)
                    .setTitle(context.getString(R.string.titlebar_my_skills));
        } else {
            ActionBarManager
                    .getInstance(context)
                    .setTitle(
                            String.format(
                                    context.getString(R.string.titlebar_skills_list),
                                    userBean.getName()));
        }
    }
}
