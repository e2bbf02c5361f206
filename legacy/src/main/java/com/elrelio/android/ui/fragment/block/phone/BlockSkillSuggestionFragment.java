/*
 * A dashboard block that offers suggested skills one at a time and lets the user accept or ignore
 * each in turn. Two BlockSkillSuggestionView instances sit in a ViewSwitcher, and each accept or
 * ignore comes back through onAcceptedOrIgnored. That method drops the head of the list, loads the
 * next skill into the hidden view and flips to it. When the list runs out, the block switches to
 * its empty view and shows how many suggestions were accepted. onCreateView must run before init,
 * because init adds the two views to the switcher and sets this fragment as their callback.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewSwitcher;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.ui.view.SkillActionButton;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.SkillBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.util.FontLoader;

import java.util.ArrayList;

public class BlockSkillSuggestionFragment extends BaseDashboardBlockFragment<ArrayList<SkillBean>> implements SkillActionButton.SkillActionCallback {

    private ViewSwitcher viewSwitcher;
    private BlockSkillSuggestionView skillSuggestionView1;
    private BlockSkillSuggestionView skillSuggestionView2;
    /**
     * Counts accepts since this instance was created. It is not saved with the state, so it starts
     * again at zero after a restore.
     */
    private int acceptedCount;

    public static BlockSkillSuggestionFragment newInstance(ArrayList<SkillBean> bean) {
        BlockSkillSuggestionFragment f = new BlockSkillSuggestionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(TAG_BLOCK_BEAN, bean);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected ArrayList<SkillBean> getData() {
        return new ArrayList<SkillBean>();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                // With no suggestions left, the click leads to the user's own skills screen;
                // otherwise it leads to the full suggestion list.
                if (isDataEmpty(bean)) {
                    LaunchScreens.skillTab(context, ContentManager.getInstance(context).getLocalMe(), analyticsContext);
                } else {
                    LaunchScreens.skillSuggestionList(context, analyticsContext);
                }
            }
        };
    }

    @Override
    protected void onGetDataFailed() {

    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_skill_suggestion;
    }

    @Override
    protected void onGetDataEmpty() {
        // The last step of onAcceptedOrIgnored also calls this, so the empty state logs under the
        // same context whether it was reached by loading or by working through the list.
        analyticsContext = "dashboard_add_skills_block";
        EventLoggerElrelio.onAppearEvent(context, analyticsContext);
    }

    @Override
    protected void onEmptyButtonClick() {
        EventLoggerElrelio.onClickEvent(context, analyticsContext);
        LaunchScreens.skillTab(context, ContentManager.getInstance(context).getLocalMe(), analyticsContext);
    }

    @Override
    protected boolean isDataEmpty(ArrayList<SkillBean> bean) {
        return bean.isEmpty();
    }

    @Override
    protected void onGetDataFinished(ArrayList<SkillBean> bean) {
        analyticsContext = "dashboard_skills_suggestions_block";
        EventLoggerElrelio.onAppearEvent(context, analyticsContext);
        // Only the head of the list is shown at first, in the first view; the second view gets a
        // skill only when the user acts. The list must not be empty here.
        skillSuggestionView1.setSkillBean(bean.get(0));// One skill only
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_block_skill_suggestion, null);
        viewSwitcher = (ViewSwitcher) root.findViewById(R.id.portrait_switcher);
        // Both views are created here but are not added to the switcher until init.
        skillSuggestionView1 = new BlockSkillSuggestionView(getActivity());
        skillSuggestionView2 = new BlockSkillSuggestionView(getActivity());
        return root;
    }

    @Override
    public void onAcceptedOrIgnored(boolean accepted) {
        EventLoggerElrelio.onClickEvent(context, analyticsContext);
        if (accepted) {
            acceptedCount++;
        }
        // Example with three skills: the first action removes skill 0 and shows the new head in
        // view 2 (child 0 to 1). The second removes the next skill and shows the new head back in
        // view 1. The third finds one skill left and goes to the empty state.
        if (bean.size() > 1) {
            bean.remove(0);
            if (viewSwitcher.getDisplayedChild() == 0) {
                skillSuggestionView2.setSkillBean(bean.get(0));
                viewSwitcher.showNext();
            } else {
                skillSuggestionView1.setSkillBean(bean.get(0));
                viewSwitcher.showPrevious();
            }
        } else {
            // We've reached the end of the list
            bean.clear();
            // The list has just been cleared, so isDataEmpty now holds and the block click leads
            // to the skills screen. The empty and content views are switched here directly rather
            // than through a new load.
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            // With no accepts, the empty title keeps its layout text. One accept uses the singular
            // string and more use the plural, each formatted with the count.
            if (acceptedCount > 0) {
                if (acceptedCount == 1) {
                    emptyTitle1.setText(String.format(context.getString(R.string.dashboard_skill_suggestion_added_bloc_single), acceptedCount));
                } else {
                    emptyTitle1.setText(String.format(context.getString(R.string.dashboard_skill_suggestion_added_bloc), acceptedCount));
                }
            }
            // Logs the appearance again under the add-skills analytics context.
            onGetDataEmpty();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState == null && getArguments() != null) {
            bean = getArguments().getParcelableArrayList(TAG_BLOCK_BEAN);
        } else {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }
        disableRequestAtStart = true;
        backgroundDrawable = context.getResources().getDrawable(R.drawable.bkg_dashboard_module_block);
        // Child 0 is view 1 and child 1 is view 2, the order onAcceptedOrIgnored relies on when it
        // reads getDisplayedChild.
        viewSwitcher.addView(skillSuggestionView1);
        viewSwitcher.addView(skillSuggestionView2);
        skillSuggestionView1.setSkillActionCallback(this);
        skillSuggestionView2.setSkillActionCallback(this);
        emptyBlockTitle.setTypeface(FontLoader.getInstance(context).getMuseoSans500());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves what is left of the list, so after a restore the block resumes from the current
        // head.
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, bean);
    }

}
