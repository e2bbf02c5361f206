/*
 * A follow/unfollow button for the company bean stored in this view's tag. refreshState maps the
 * bean's AddContactState and following flag to text, colours, background, spinner, icon and
 * clickability. A click marks the bean IN_PROGRESS, posts a CompanyFollowChangeEvent, and redraws.
 * It then runs a background request that follows or unfollows depending on the current flag. Back
 * on the main thread, the result flips the flag and returns the bean to ASK, or marks it FAILED.
 * Either way it posts the event again and redraws. The bean is shared and changed in place, so
 * other views holding it see the same state.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.AddContactState;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.event.CompanyFollowChangeEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;

public class FollowCompanyButton extends LinearLayout implements View.OnClickListener {

    private Context context;
    
    private View v;
    
    private TextView textView;
    
    private ElrelioSpinnerButton progressBar;
    
    private ImageView imageView;

    private Drawable bkgButtonUnFollow;

    private Drawable bkgButtonFollow;
    
    /**
     * This value is optional. When set, it is logged on each click and sent along with follow
     * requests.
     */
    private String analyticsContext;

    public FollowCompanyButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        initView(context);
    }

    public FollowCompanyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        initView(context);
    }

    public FollowCompanyButton(Context context) {
        super(context);
        
        initView(context);
    }
    
    protected void initView(Context context) {
        this.context = context;
        this.v = View.inflate(context, R.layout.button_follow_company, this);
        this.textView = (TextView)this.v.findViewById(R.id.textView);
        this.progressBar = (ElrelioSpinnerButton)this.v.findViewById(R.id.progressBar);
        this.imageView = (ImageView)this.v.findViewById(R.id.imageView);

        // If loading runs out of memory, both drawables stay null and the button is drawn with no
        // background.
        try {
            bkgButtonUnFollow =  context.getResources().getDrawable(R.drawable.bkg_btn_grey);
            bkgButtonFollow = context.getResources().getDrawable(R.drawable.bkg_btn_yellow);
        } catch (java.lang.OutOfMemoryError memory) {
            //ignored
        }

        v.setBackgroundDrawable(bkgButtonFollow);

        // The listener is set on this view, so the v passed to onClick is this button and the bean
        // is read from its tag.
        setOnClickListener(this);
    }
    
    /**
     * A null bean leaves the view unchanged. States with no case here, such as DONE, also leave
     * the current look as it was.
     */
    public void refreshState(CompanyBean companyBean) {
	    if (companyBean != null) {
	        switch (companyBean.getAddContactState()) {
	        
	        case ASK:
	            setFollow(this.textView, companyBean.isFollowing());
	            this.progressBar.setVisibility(View.GONE);
	            this.imageView.setVisibility(View.GONE);

                // A followed company shows the grey unfollow style; one that is not followed shows
                // the yellow follow style.
                if (companyBean.isFollowing()) {
                    v.setBackgroundDrawable(bkgButtonUnFollow);
                } else {
                    v.setBackgroundDrawable(bkgButtonFollow);
                }

	            this.textView.setTextColor(context.getResources().getColor(R.color.btn_request_init));
	            setClickable(true);
	            break;
	        // This is a finished state: it shows a done icon and ignores clicks.
	        case ALREADY_SEND:
	            this.textView.setText(context.getString(R.string.add_to_contact_already_send));
	            this.progressBar.setVisibility(View.GONE);
	            this.imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_btn_action_done));
	            this.imageView.setVisibility(View.VISIBLE);
	            this.textView.setTextColor(context.getResources().getColor(R.color.btn_request_processing_done));
	            v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bgk_failure_success));
	            setClickable(false);
	            break;
	        // Clicks are disabled while the request runs, so a second tap cannot start another
	        // one.
	        case IN_PROGRESS:
	            this.textView.setText(context.getString(R.string.add_to_contact_in_progress));
	            this.progressBar.setVisibility(View.VISIBLE);
	            this.imageView.setVisibility(View.GONE);
	            this.textView.setTextColor(context.getResources().getColor(R.color.btn_request_processing_done));
	            v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bgk_failure_success));
	            setClickable(false);
	            break;
	        // The bean stays clickable so the user can retry; the following flag is unchanged, so
	        // the retry sends the same request again.
	        case FAILED:
	            this.textView.setText(context.getString(R.string.add_to_contact_failed));
	            this.textView.setTextColor(context.getResources().getColor(R.color.btn_request_failed));
	            this.progressBar.setVisibility(View.GONE);
	            v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bkg_btn_red));
	            this.imageView.setVisibility(View.GONE);
	            setClickable(true);
	            break;
	        }
	    }
    }
    
    @Override
    public void onClick(View v) {
    	if(analyticsContext!= null) {
            EventLogger.onClickEvent(context, analyticsContext);
        }
    	
        final CompanyBean companyBean = (CompanyBean)v.getTag();
        // Only ASK, FAILED and DONE start a request; taps while IN_PROGRESS or ALREADY_SEND do
        // nothing.
        if (companyBean != null && (companyBean.getAddContactState() == AddContactState.ASK || companyBean.getAddContactState() == AddContactState.FAILED || companyBean.getAddContactState() == AddContactState.DONE)) {
            companyBean.setAddContactState(AddContactState.IN_PROGRESS);
            
            // The event is posted before the request so other views showing this bean can switch
            // to the in-progress look at once.
            BusProvider.getInstance().post(new CompanyFollowChangeEvent(companyBean));
               
            refreshState(companyBean);
            
            AsyncTask<Void, Void, Boolean> task = new AsyncTask< Void, Void, Boolean>() {

                @Override
                protected Boolean doInBackground(Void... params) {
                    try {
                        // The direction is read from the flag as it stands now. If following is
                        // false, the request follows the company and sends the analytics context;
                        // otherwise it unfollows using the user's own graph id.
                        if (!companyBean.isFollowing()) {
                            ContentManager.getInstance(context).postFollowCompany(companyBean.getId(), analyticsContext);
                        } else {
                            ContentManager.getInstance(context).deleteFollowCompany(companyBean.getId(), SettingsManager.getInstance(context).getMeGraphId());
                        }
                        return true;
                    } catch (ApiException  |  UnauthorizedException | NoInternetConnectionException e) {
                        // Only these three exceptions are turned into a false result; FAILED is
                        // set again in onPostExecute.
                        companyBean.setAddContactState(AddContactState.FAILED);
                        return false;
                    }
                }
                
                @Override
                protected void onPostExecute(Boolean result) {
                    // Following is flipped only on success. For example, following=false followed
                    // by a successful postFollowCompany gives following=true and ASK, so the
                    // button now reads unfollow on a grey background.
                    if (result) {
                        companyBean.setFollowing(!companyBean.isFollowing());
                        companyBean.setAddContactState(AddContactState.ASK);
                    } else {
                        companyBean.setAddContactState(AddContactState.FAILED);
                    }
                    
                    BusProvider.getInstance().post(new CompanyFollowChangeEvent(companyBean));
                    refreshState(companyBean);
                }
            };
            
            // From API 11 on, execute() runs tasks one at a time on a serial executor. The thread
            // pool is asked for explicitly so this request does not wait behind other AsyncTasks.
            if (Build.VERSION.SDK_INT >= 11) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                task.execute();
            }
        }
    }
    
    private void setFollow(TextView following, boolean isFollowing) {
        if(isFollowing) {
            following.setText(R.string.company_button_unfollow);
        } else {
            following.setText(R.string.company_button_follow);
        }
    }
    
    @Override
    public void setPressed(boolean pressed) {
    	// A press is ignored while the parent is already pressed, so tapping the surrounding row
    	// does not also highlight this button.
    	if (!pressed || !(getParent() instanceof View) || !((View) getParent()).isPressed()) {
    		super.setPressed(pressed);
    	}
    }

	public void setAnalyticsContext(String analyticsContext) {
		this.analyticsContext = analyticsContext;
	}
    
    
}
