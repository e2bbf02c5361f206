/*
 * A card for one suggested skill, showing its name, a line naming who recommended it, an accept
 * button and an ignore button. setSkillBean fills the card and passes the current callback to the
 * accept button. Tapping ignore starts deletion of the suggestion in the background and at once
 * tells the callback that nothing was accepted. deleteSuggestedSkill calls ContentManager.delete
 * on a worker thread and, only when it succeeds, logs a rejection event and posts
 * ProfileUpdatedEvent on the bus.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.SkillBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.ProfileUpdatedEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.view.SkillActionButton;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.Log;

public class BlockSkillSuggestionView extends LinearLayout implements View.OnClickListener {

	protected Context context;
	protected SkillBean skillBean;
	protected View v;
	protected TextView skillName;
	protected TextView description;
	protected SkillActionButton skillActionButton;
	protected Button ignoreButton;
	/**
	 * setSkillBean hands the current value to the accept button, so it must be set before
	 * setSkillBean for that button to use it.
	 */
	private SkillActionButton.SkillActionCallback skillActionCallback;

	public BlockSkillSuggestionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public BlockSkillSuggestionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public BlockSkillSuggestionView(Context context) {
		super(context);
		initView(context);
	}

	protected void initView(Context context) {
		this.context = context;

		// Inflating with this as the root attaches the layout's children to this LinearLayout.
		v = View.inflate(context, R.layout.item_skill_suggestion_view, this);
		skillName = (TextView) v.findViewById(R.id.skillName);
		description = (TextView) v.findViewById(R.id.description);
		skillActionButton = (SkillActionButton) v.findViewById(R.id.skill_action_button);
		ignoreButton = (Button) v.findViewById(R.id.skill_ignore_button);
		ignoreButton.setOnClickListener(this);
	}

	/**
	 * skillBean and its recommender list must be non-null, because both are dereferenced without
	 * checks.
	 */
	public void setSkillBean(SkillBean skillBean) {
		this.skillBean = skillBean;
		skillName.setText(skillBean.getSkill());
		// With no recommenders, the description names Elrelio in place of a person.
		if (!skillBean.getRecommenders().isEmpty()) {
			description.setText(String.format(context.getString(R.string.dashboard_skill_suggestion_bloc_text), skillBean.getFirstRecommender().getName()));
		} else {
			description.setText(String.format(context.getString(R.string.dashboard_skill_suggestion_bloc_text), "Elrelio"));
		}
		skillActionButton.refreshState(skillBean);
		// The tag carries the bean on the button itself.
		skillActionButton.setTag(skillBean);
		skillActionButton.setAnalyticsContext("dashboard_skills_suggestions_block");
		skillActionButton.setSkillActionCallback(skillActionCallback);
	}

	@Override
	public void onClick(View v) {
		// The callback fires right away without waiting for the deletion, so the card moves on
		// whether or not the delete succeeds.
		deleteSuggestedSkill(context, skillBean, "dashboard_skills_suggestions_block");
		if (skillActionCallback != null) {
			skillActionCallback.onAcceptedOrIgnored(false);
		}
	}

	public void setSkillActionCallback(SkillActionButton.SkillActionCallback skillActionCallback) {
		this.skillActionCallback = skillActionCallback;
	}

	public static void deleteSuggestedSkill(final Context context, final SkillBean skillBean, final String analyticsContext) {
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

			@Override
			protected Boolean doInBackground(Void... arg0) {
				// Returns true only when delete throws none of the three caught exceptions, and
				// each of those ends in false.
				try {
					ContentManager.getInstance(context).delete(skillBean.getSkillId(), null);
					return true;
				} catch (ApiException e) {
					Log.e("ELRELIO", "deleteSuggestedSkill()", e, context);
				} catch (UnauthorizedException e) {
					e.printStackTrace();
				} catch (NoInternetConnectionException e) {
					e.printStackTrace();
				}
				return false;
			}
			
			@Override
			protected void onPostExecute(Boolean result)
			{
				// Runs on the UI thread after doInBackground. A false result skips both the event
				// log and the bus post.
				if (result)
				{
					EventLogger.onActionEvent(context, "rejected_skill suggestion", analyticsContext);
					BusProvider.getInstance().post(new ProfileUpdatedEvent());
				}
			}
		};
		// From API 11, AsyncTask.execute runs tasks one after another, so the thread pool executor
		// lets several deletions run at once. Below 11, execute is used.
		if (Build.VERSION.SDK_INT >= 11) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}
	}

}
