/*
 * Shows suggested skills one at a time in a block on the dashboard. Two BlockSkillSuggestionView
 * pages in a ViewSwitcher take turns. When the shown suggestion is accepted or ignored, the head
 * of bean is removed, the next suggestion is loaded into the hidden page, and the switcher flips
 * to it. After the last suggestion, the block turns to its empty view, with a count of accepted
 * skills in the title when there was at least one. Clicks on the block open the skill tab when the
 * list is empty and the suggestion list otherwise.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewSwitcher;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.SkillBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.ui.fragment.block.BaseDashboardBlockPhoneFragment;
import com.elrelio.shared.ui.view.SkillActionButton;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.FontLoader;
import com.elrelio.shared.util.StartInternalActivity;

import java.util.ArrayList;

public class BlockSkillSuggestionFragment extends BaseDashboardBlockPhoneFragment<ArrayList<SkillBean>> implements SkillActionButton.SkillActionCallback {

    private BlockSkillSuggestionView skillSuggestionView1;
    private BlockSkillSuggestionView skillSuggestionView2;
    private ViewSwitcher viewSwitcher;
    /**
     * Counts accepts for this fragment instance and is not written to the saved instance state.
     */
    private int acceptedCount;
    
    @Override
    protected ArrayList<SkillBean> getData() {
        return new ArrayList<SkillBean>();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	EventLogger.onClickEvent(context, analyticsContext);
                // bean must be non-null here, since isDataEmpty calls isEmpty on it.
                if (isDataEmpty(bean)) {//default state : add skill
                    StartInternalActivity.skillTab(
                            context, 
                            ContentManager.getInstance(context).getLocalMe(),
                            analyticsContext);
                } else {//skill suggestions
                    StartInternalActivity.skillSuggestionList(context, analyticsContext);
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
    	analyticsContext = "dashboard_add_skills_block"; 
    	EventLogger.onAppearEvent(context, analyticsContext);
    }

    @Override
    protected void onEmptyButtonClick() {
    	EventLogger.onClickEvent(context, analyticsContext);
        StartInternalActivity.skillTab(
                context, 
                ContentManager.getInstance(context).getLocalMe(),
                analyticsContext);
    }

    @Override
    protected boolean isDataEmpty(ArrayList<SkillBean> bean) {
        return bean.isEmpty();
    }

    @Override
    protected void onGetDataFinished(ArrayList<SkillBean> result) {
    	analyticsContext = "dashboard_skills_suggestions_block"; 
    	EventLogger.onAppearEvent(context, analyticsContext);
    	// View1 is the switcher's first child, as added in init.
    	skillSuggestionView1.setSkillBean(result.get(0));
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_block_skill_suggestion, null);
        viewSwitcher = (ViewSwitcher)root.findViewById(R.id.portrait_switcher);
        // Both pages are only created here, and init adds them to the switcher, so init relies on
        // this method having run first.
        skillSuggestionView1 = new BlockSkillSuggestionView(getActivity());
        skillSuggestionView2 = new BlockSkillSuggestionView(getActivity());
        return root;
    }

    @Override
    public void onAcceptedOrIgnored(boolean accepted) {
    	EventLogger.onClickEvent(context, analyticsContext);
    	// Only accepts are counted, while ignores are just logged above.
    	if (accepted) acceptedCount++;
    	// Example: bean is [A, B] with child 0 shown. A is removed, B goes into view2, and
    	// showNext displays it. On the next call the size is 1, so the else branch runs.
    	if (bean.size() > 1) {
    		((ArrayList) bean).remove(0);
    		// The displayed child tells which page is visible, and the other page is loaded before
    		// the flip.
    		if (viewSwitcher.getDisplayedChild() == 0)
    		{
    			skillSuggestionView2.setSkillBean(bean.get(0));
    			viewSwitcher.showNext();
    		}
    		else
    		{
    			skillSuggestionView1.setSkillBean(bean.get(0));
        		viewSwitcher.showPrevious();
    		}
    		
    	} else {
    		// On the last suggestion the list is cleared and the block switches to its empty state
    		// by hand.
    		((ArrayList) bean).clear();
    		emptyView.setVisibility(View.VISIBLE);
    		contentView.setVisibility(View.GONE);
    		// With 0 accepts the title keeps its layout text. With 1 accept the singular string is
    		// used, and with 3 the plural string is formatted with 3.
    		if (acceptedCount > 0)
    		{
    			if (acceptedCount == 1)
    			{
    				emptyTitle1.setText(String.format(context.getString(R.string.dashboard_skill_suggestion_added_bloc_single), acceptedCount));
    			}
    			else
    			{
    				emptyTitle1.setText(String.format(
    					context.getString(R.string.dashboard_skill_suggestion_added_bloc), acceptedCount));
    			}
    		}
    		// Resets the analytics name to the add-skills block and logs its appearance.
    		onGetDataEmpty();
    	}
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }
        disableRequestAtStart = true;
        backgroundDrawable = context.getResources().getDrawable(R.drawable.bkg_dashboard_module_block);
        
    	// Child 0 is view1 and child 1 is view2, the order onAcceptedOrIgnored depends on.
    	viewSwitcher.addView(skillSuggestionView1);
    	viewSwitcher.addView(skillSuggestionView2);
    	skillSuggestionView1.setSkillActionCallback(this);
    	skillSuggestionView2.setSkillActionCallback(this);
    	
    	// Assumes emptyBlockTitle is already bound when init runs.
    	emptyBlockTitle.setTypeface(FontLoader.getInstance(context).getMuseoSans500());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList) bean);
    }
}
