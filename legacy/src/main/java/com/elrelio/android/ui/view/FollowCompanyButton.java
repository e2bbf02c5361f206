/*
 * Shows a follow/unfollow button for a company and toggles the follow on the server when tapped.
 * The CompanyBean must be attached as this view's tag, and refreshState draws the bean's
 * AddContactState. A tap in the ASK, FAILED or DONE state moves the bean to IN_PROGRESS, posts a
 * CompanyFollowChangeEvent and redraws. It then posts or deletes the follow in the background. On
 * success it flips isFollowed and returns to ASK, and on failure it sets FAILED. Either way it
 * posts the event again and redraws.
 */
package com.elrelio.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.event.CompanyFollowChangeEvent;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.AddContactState;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.ui.view.LoaderDarkSmall;
import com.elrelio.core.util.BusProvider;

/**
 * Button used to follow or unfollow a company
 */
public class FollowCompanyButton extends LinearLayout implements View.OnClickListener {

    ////////////////////////////////////////////////// SUB ELEMENTS //////////////////////////////////////////////////

    private View  v;
    /**
     * Loaded once in initView. Followed companies get the grey drawable (unfollow look), others
     * the orange one.
     */
    private Drawable bkgButtonFollow;
    private Drawable bkgButtonUnFollow;
    private LoaderDarkSmall progressBar;
    private ImageView imageView;
    private TextView textView;

    ////////////////////////////////////////////////// PRIVATES ELEMENTS ////////////////////////////////////////////////

    private Context context;
    /**
     * Optional tag sent with click analytics and with the follow request. It stays null until
     * setAnalyticsContext is called, which also skips the click event.
     */
    private String analyticsContext;

	@SuppressWarnings("UnusedDeclaration")
	public FollowCompanyButton(final Context context) {
        super(context);
        initView(context);
    }

	@SuppressWarnings("UnusedDeclaration")
	public FollowCompanyButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @SuppressWarnings("UnusedDeclaration")
	public FollowCompanyButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(final Context context) {
        this.context = context;
        this.v = inflate(context, R.layout.button_follow_company, this);
        textView = (TextView) v.findViewById(R.id.textView);
        this.progressBar = (LoaderDarkSmall) v.findViewById(R.id.progressBar);
        imageView = (ImageView) v.findViewById(R.id.imageView);

        try {
            bkgButtonUnFollow = context.getResources().getDrawable(R.drawable.kumquat_grey_button);
            bkgButtonFollow = context.getResources().getDrawable(R.drawable.kumquat_orange_button);
        } catch (OutOfMemoryError e) {

        }
        // Until refreshState runs, the button shows the follow background.
        v.setBackgroundDrawable(bkgButtonFollow);
        this.setOnClickListener(this);
    }

    /**
     * A null bean leaves the view unchanged. There is no DONE branch, so a DONE bean also leaves
     * the view as it was.
     */
    @SuppressLint("NewApi")
	public void refreshState(final CompanyBean companyBean) {
        if (companyBean != null) {
            switch (companyBean.getAddContactState()) {
                case ASK:
                    // ASK shows the follow or unfollow label from isFollowed, grey with default
                    // text when already followed, orange with white text otherwise.
                    setFollow(textView, companyBean.isFollowed());
                    progressBar.setVisibility(GONE);
                    imageView.setVisibility(GONE);
                    if (companyBean.isFollowed()) {
                        v.setBackgroundDrawable(bkgButtonUnFollow);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.default_text));
                    } else {
                        v.setBackgroundDrawable(bkgButtonFollow);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.holo_white));
                    }
                    this.setClickable(true);
                    break;
                case IN_PROGRESS:
                    // IN_PROGRESS shows the spinner and turns off clicks, so a second tap cannot
                    // start a parallel request.
                    textView.setText(context.getString(R.string.add_to_contact_in_progress));
                    progressBar.setVisibility(VISIBLE);
                    imageView.setVisibility(GONE);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.btn_request_processing_done));
                    v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.kumquat_grey_button));
                    this.setClickable(false);
                    break;
                case FAILED:
                    textView.setText(context.getString(R.string.add_to_contact_failed));
                    textView.setTextColor(ContextCompat.getColor(context, R.color.holo_white));
                    progressBar.setVisibility(GONE);
                    v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.kumquat_red_button));
                    imageView.setVisibility(GONE);
                    this.setClickable(true);
                    break;
                case ALREADY_SEND:
                    textView.setText(context.getString(R.string.add_to_contact_already_send));
                    progressBar.setVisibility(GONE);
                    imageView.setVisibility(GONE);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.btn_request_processing_done));
                    // ALREADY_SEND drops the background entirely and turns off clicks.
                    v.setBackgroundDrawable(null);
                    this.setClickable(false);
                    break;
            }
        }
    }

    /**
     * The clicked view is this button, because the listener is set only on this view, so its tag
     * must hold a CompanyBean. With no tag the tap only logs analytics.
     */
    @SuppressLint("NewApi")
	public void onClick(final View v) {
        if (analyticsContext != null){
            EventLoggerElrelio.onClickEvent(context, this.analyticsContext);
        }
        final CompanyBean companyBean = (CompanyBean) v.getTag();
        if (companyBean != null &&
                (companyBean.getAddContactState() == AddContactState.ASK || companyBean.getAddContactState() == AddContactState.FAILED || companyBean.getAddContactState() == AddContactState.DONE)) {
            // The state is set, broadcast and drawn before the request starts, so other views
            // showing the same bean also show progress.
            companyBean.setAddContactState(AddContactState.IN_PROGRESS);
			BusProvider.getInstance().post(new CompanyFollowChangeEvent(companyBean));
            refreshState(companyBean);
            // Processing asynchronous operation
            final AsyncTask<Void, Void, Boolean> async = new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... params) {
                    try {

                        // Picks the call from the state before the tap: not followed posts a
                        // follow, followed deletes it using the local user's graph id.
                        if (!companyBean.isFollowed()) {
                            ContentManager.getInstance(FollowCompanyButton.this.context).postFollowCompany(companyBean.getId(), analyticsContext);
                        }
                        else {
                            ContentManager.getInstance(FollowCompanyButton.this.context).deleteFollowCompany(companyBean.getId(), SettingsManager.getInstance(FollowCompanyButton.this.context).getMeGraphId());
                        }
                    } catch (final ApiException e) {
                        // Each of the three handled exceptions marks the bean FAILED and returns
                        // false. onPostExecute sets FAILED again on the UI thread.
                        companyBean.setAddContactState(AddContactState.FAILED);
                        return false;
                    } catch (final UnauthorizedException e) {
                        companyBean.setAddContactState(AddContactState.FAILED);
                        return false;
                    } catch (final NoInternetConnectionException e) {
                        companyBean.setAddContactState(AddContactState.FAILED);
                        return false;
                    }
                    return true;
                }

                @Override
                protected void onPostExecute(final Boolean result) {
                    if (result) {
                        // isFollowed flips only after the server call succeeds. Example: a
                        // followed company whose delete succeeds becomes unfollowed and shows the
                        // follow label.
                        companyBean.setIsFollowed(!companyBean.isFollowed());
                        companyBean.setAddContactState(AddContactState.ASK);
                    } else {
                        companyBean.setAddContactState(AddContactState.FAILED);
                    }
                    BusProvider.getInstance().post(new CompanyFollowChangeEvent(companyBean));
                    refreshState(companyBean);
                }
            };
            // executeOnExecutor exists only from Honeycomb on. Older systems fall back to execute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                async.execute();
            }
        }
    }

    private void setFollow(TextView textView, boolean isFollowing){
        if (isFollowing){
            textView.setText(R.string.company_button_unfollow);
        }
        else{
            textView.setText(R.string.company_button_follow);
        }
    }

    /**
     * Ignores a pressed state while the parent is pressed, so tapping a list row does not also
     * highlight this button.
     */
    @Override
    public void setPressed(final boolean pressed) {
        if (pressed && getParent() instanceof View && ((View) getParent()).isPressed()) {
            return;
        }
        super.setPressed(pressed);
    }

    public void setAnalyticsContext(final String analyticsContext) {
        this.analyticsContext = analyticsContext;
    }
}
