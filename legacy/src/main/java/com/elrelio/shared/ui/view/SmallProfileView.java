package com.elrelio.shared.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.shared.ui.fragment.ProfileFragment;
import com.elrelio.shared.ui.phone.ProfileActivity;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.Utils;

/**
 * Small profile view for a profile.
 * 
 */
public class SmallProfileView extends RelativeLayout implements View.OnClickListener {
	
	/**
	 * Top view.
	 */
	private View view;
	
	/**
	 * Name text view.
	 */
	private TextView nameTextView;
	
	/**
	 * Headline text view.
	 */
	private TextView headlineTextView;
	
	/**
	 * Picture image view.
	 */
	private ImageView pictureImageView;
	
	
	/**
	 * The completion score views are optional: lookups return null when the layout lacks them, so
	 * every use checks for null.
	 */
	private RelativeLayout completionScoreLayout;
	private TextView completionScoreTextView;
	private ProgressBar completionScoreProgressBar;

	/**
	 * Context.
	 */
	private Context context;
	
	/**
	 * User bean.
	 */
	private UserBean userBean;
	
	/**
	 * Current activity.
	 */
	private FragmentActivity currentActivity;
	
	/**
	 * Passed to the profile screen when the view is clicked.
	 */
	private String analyticsContext;
	
	/**
	 * Simple constructor to use when creating a view from code.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 */
	public SmallProfileView(Context context) {
		super(context);
		initView(context, R.layout.item_small_profile);
	}
	
	public SmallProfileView(Context context, int layoutResId) {
		super(context);
		initView(context, layoutResId);
	}
	
	/**
	 * Constructor that is called when inflating a view from XML. This is called
	 * when a view is being constructed from an XML file, supplying attributes
	 * that were specified in the XML file. This version uses a default style of
	 * 0, so the only attribute values applied are those in the Context's Theme
	 * and the given AttributeSet.
	 * 
	 * <p>
	 * The method onFinishInflate() will be called after all children have been
	 * added.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 * 
	 * @see #View(Context, AttributeSet, int)
	 */
    public SmallProfileView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, R.layout.item_small_profile);
	}

    /**
	 * Perform inflation from XML and apply a class-specific base style. This
	 * constructor of View allows subclasses to use their own base style when
	 * they are inflating. For example, a Button class's constructor would call
	 * this version of the super class constructor and supply
	 * <code>R.attr.buttonStyle</code> for <var>defStyle</var>; this allows the
	 * theme's button style to modify all of the base view attributes (in
	 * particular its background) as well as the Button class's attributes.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 * @param defStyle
	 *            The default style to apply to this view. If 0, no style will
	 *            be applied (beyond what is included in the theme). This may
	 *            either be an attribute resource, whose value will be retrieved
	 *            from the current theme, or an explicit style resource.
	 * 
	 * @see #View(Context, AttributeSet)
	 */
	public SmallProfileView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, R.layout.item_small_profile);
	}
	
	/**
	 * Initiate the view.
	 * 
	 * @param context
	 * 			the context
	 * @param layoutResId
	 * 			the layout for this view
	 */
	private void initView(Context context, int layoutResId) {
		this.context	= context;
		// Inflates the layout into this view, so the ids below are searched in that layout.
		view 			= inflate(context, layoutResId, this);
		
        nameTextView			= (TextView) view.findViewById(R.id.fullname);
        headlineTextView		= (TextView) view.findViewById(R.id.headline);
        pictureImageView		= (ImageView) view.findViewById(R.id.picture);
        completionScoreLayout	= (RelativeLayout) view.findViewById(R.id.completion_score_layout);
        completionScoreTextView	= (TextView) view.findViewById(R.id.completion_score_textView);
        completionScoreProgressBar	= (ProgressBar) view.findViewById(R.id.completion_score_progressBar);
        // If the layout has no root id, the view is left without a click listener.
        try {
            view.findViewById(R.id.root).setOnClickListener(this);
        } catch (NullPointerException e) {}
	}
	
	/**
	 * Return the user bean represented by this view.
	 * 
	 * @return the user
	 */
	public UserBean getUserBean() {
		return userBean;
	}
	
	/**
	 * Set the user bean represented by this view.
	 * 
	 * @param user
	 * 			the user to set
	 */
	public void setUserBean(UserBean user) {
		this.userBean = user;
		// The user must be non-null; name, headline and picture are always set, while score views
		// are set only if present.
		nameTextView.setText(user.getName());
		headlineTextView.setText(user.getHeadline());
		if (completionScoreTextView != null) {
			// The score is formatted with a percent sign, e.g. 75 gives "75%".
			completionScoreTextView.setText(String.format(context.getString(R.string.jobs_apply_profile_completion), user.getProfileCompletionScore()+"%"));
		}
		if (completionScoreProgressBar != null) {
			completionScoreProgressBar.setProgress(user.getProfileCompletionScore());
		}
		ImageManager.getInstance(context).load(user, pictureImageView);
	}
	
	/**
	 * Show the completion score layout or not.
	 * 
	 * @param hasToApply
	 * 		true if the completion score may be shown, false otherwise
	 * @param currentCompletionScoreProfile 
	 * 		the user completion score
	 */
	public void showCompletionScore(boolean hasToApply, int currentCompletionScoreProfile) {
		if (completionScoreLayout != null) {
			// Shows the layout only when applying with a score below 100; it is never hidden here,
			// so a previous VISIBLE stays.
			if (hasToApply && currentCompletionScoreProfile < 100) {
				completionScoreLayout.setVisibility(View.VISIBLE);
			}
		}
	}


	@Override
	public void onClick(View v) {
		// Clicks do nothing until a user with a non-empty id has been set.
		if (userBean != null) {
			if (userBean.getId() != null && !userBean.getId().equals("")) {
				if (Utils.isTablet(context)) {
					// On tablets the profile opens as a slide in the current activity, so
					// setCurrentActivity must be called first; otherwise the click is ignored.
					if (currentActivity != null) {
						// Closes any open popin dialog before adding the profile slide.
						BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
						new BaseContainerSlidingFragment<ProfileFragment>(ProfileFragment.newInstance(userBean, analyticsContext))
							.addSlide(currentActivity);
					}	
				} else {
					
			        // On phones the profile opens as its own activity, receiving the user bean and
			        // the analytics context as extras.
			        Intent intent = new Intent(context, ProfileActivity.class);
			        intent.putExtra("extra_user_bean", userBean);
			        intent.putExtra("extra_context", analyticsContext);
			        context.startActivity(intent);
				}
			}
		}
	}
	
	/**
	 * Set the current activity.
	 * 
	 * @param activity
	 * 		the current activity
	 */
	public void setCurrentActivity(FragmentActivity activity) {
		currentActivity = activity;
	}
	
	public void setAnalyticsContext(String context) {
		this.analyticsContext = context;
	}
}
