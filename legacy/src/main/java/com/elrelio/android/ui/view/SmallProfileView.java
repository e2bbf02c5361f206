/*
 * A reusable profile card that shows a user's name, headline and picture, plus an optional
 * profile-completion score. Every constructor runs initView, which inflates the layout into this
 * view and looks up the child views. Because the layout can be chosen, the score views may be
 * absent, and later code checks them for null. setUserBean fills the views. On a tap, onClick
 * opens the profile in one of two ways: on tablets it adds a slide to the activity set through
 * setCurrentActivity, and on other devices it starts ProfileActivity.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.ui.phone.ProfileActivity;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.Utils;

public class SmallProfileView extends RelativeLayout implements View.OnClickListener {

    private Context context;

    private View view;

    private TextView nameTextView;

    private TextView headlineTextView;

    private ImageView pictureImageView;

    private UserBean userBean;
    
    private RelativeLayout completionScoreLayout;
    
    private TextView completionScoreTextView;  
    
    private ProgressBar completionScoreProgressBar;  
    
    /**
     * Used only on the tablet path of onClick. If it is never set, taps on tablets do nothing.
     */
    private FragmentActivity currentActivity;
    
    /**
     * Passed on to the profile screen on both paths. It stays null until setAnalyticsContext is
     * called.
     */
    private String analyticsContext;
    
    public SmallProfileView(Context i_context) {
        super(i_context);
        initView(i_context, R.layout.item_small_profile);
    }

    /**
     * Lets a caller supply another layout. Any of its child IDs that are missing leave the
     * matching field null.
     */
    public SmallProfileView(Context i_context, int i_viewLayout) {
        super(i_context);
        initView(i_context, i_viewLayout);
    }

    public SmallProfileView(Context i_context, AttributeSet i_attributeSet) {
        super(i_context, i_attributeSet);
        initView(i_context, R.layout.item_small_profile);
    }

    public SmallProfileView(Context i_context, AttributeSet i_attributeSet, int i_defStyle) {
        super(i_context, i_attributeSet, i_defStyle);
        initView(i_context, R.layout.item_small_profile);
    }

    private void initView(Context i_context, int i_viewLayout) {
        context = i_context;
        // The third argument attaches the inflated layout to this view, so the returned view is
        // this view itself and the lookups below search its new children.
        view = View.inflate(context, i_viewLayout, this);

        nameTextView = (TextView) view.findViewById(R.id.fullname);

        headlineTextView = (TextView) view.findViewById(R.id.headline);
        pictureImageView = (ImageView) view.findViewById(R.id.picture);
        completionScoreLayout = (RelativeLayout) view.findViewById(R.id.completion_score_layout);
        completionScoreTextView = (TextView) view.findViewById(R.id.completion_score_textView);
        completionScoreProgressBar = (ProgressBar) view.findViewById(R.id.completion_score_progressBar);
        

        // Link the view
        try {
            view.findViewById(R.id.root).setOnClickListener(this);
        } catch (NullPointerException e) {
        }

    }

    public UserBean getUserBean() {
        return userBean;
    }
    
    public void setAnalyticsContext(String analyticsContext){
    	this.analyticsContext=analyticsContext;
    }

    /**
     * Must be called before the view is useful. The name and headline views are assumed to exist,
     * but the score views are optional.
     */
    public void setUserBean(UserBean i_userBean) {
        userBean = i_userBean;

        nameTextView.setText(userBean.getName());
        headlineTextView.setText(userBean.getHeadline());
        
        // The score gets a percent sign before being placed in the format string; for example, a
        // score of 80 becomes "80%".
        if(completionScoreTextView!=null)
        	completionScoreTextView.setText(String.format(context.getString(R.string.jobs_apply_profile_completion), 
        			userBean.getProfileCompletionScore()+"%"));
        if(completionScoreProgressBar!=null)
        	completionScoreProgressBar.setProgress(userBean.getProfileCompletionScore());
        
        ImageManager.getInstance(context).load(i_userBean, pictureImageView);
    }

    /**
     * Can only make the layout visible; it never hides it. It uses the value passed in, not the
     * user's stored score, so passing 100 or false leaves the current visibility as it is.
     */
    public void showCompletionScore(boolean IsVisible, int completionScoreValue) {
        if(completionScoreLayout!=null)
        	if(IsVisible && completionScoreValue<100)
        		completionScoreLayout.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onClick(View i_v) {
        // A tap does nothing until a user with a non-empty id has been set.
        if (userBean != null && userBean.getId() != null
                && !userBean.getId().equals("")) {
            Intent myIntent;

            if(Utils.isTablet(context)){
				if(currentActivity!=null){
					// The close event is posted first, so any open popin dialog is dismissed
					// before the profile slide is added.
					BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
					ProfileFragment frag = ProfileFragment.newInstance(userBean, analyticsContext);
					BaseContainerSlidingFragment<ProfileFragment> container = new BaseContainerSlidingFragment<ProfileFragment>(frag);
					container.addSlide(currentActivity);
				}
			} else {
	            myIntent = new Intent(context, ProfileActivity.class);
	            // The key matches the one SkypeDialog reads its user from.
	            myIntent.putExtra("extra_user_bean", userBean);
	            myIntent.putExtra("extra_context", analyticsContext);
	            context.startActivity(myIntent);
			}
        }
    }

	public void setCurrentActivity(FragmentActivity currentActivity) {
		this.currentActivity = currentActivity;
	}
}
