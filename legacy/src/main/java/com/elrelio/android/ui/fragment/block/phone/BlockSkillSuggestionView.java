/*
 * A card for one suggested skill, with its name, a line naming the first recommender, an action
 * button and an ignore button. setSkillBean fills the card and passes the stored callback on to
 * the action button. Ignoring starts a background delete of the suggestion and at once reports
 * onAcceptedOrIgnored(false) to that same callback. deleteSuggestedSkill is static, so it can be
 * called without a card.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.view.SkillActionButton;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.SkillBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.VLog;

public class BlockSkillSuggestionView extends LinearLayout implements View.OnClickListener {

    protected Context context;
    protected View v;
    protected TextView skillName;
    protected TextView description;
    protected SkillActionButton skillActionButton;
    protected Button ignoreButton;
    protected SkillBean skillBean;
    /**
     * Receives accept and ignore results. It may be null, in which case ignoring only deletes.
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
        // Inflates with this view as the parent, so the layout's children are attached directly to
        // this LinearLayout.
        v = View.inflate(context, R.layout.item_skill_suggestion_view, this);
        skillName = (TextView) v.findViewById(R.id.skillName);
        description = (TextView) v.findViewById(R.id.description);
        skillActionButton = (SkillActionButton) v.findViewById(R.id.skill_action_button);
        ignoreButton = (Button) v.findViewById(R.id.skill_ignore_button);
        ignoreButton.setOnClickListener(this);
    }

    public void setSkillBean(SkillBean skillBean) {
        this.skillBean = skillBean;
        skillName.setText(skillBean.getSkill());
        // The text names the first recommender when there is one, and otherwise a fixed name.
        if (!skillBean.getRecommenders().isEmpty()) {
            description.setText(String.format(context.getString(R.string.dashboard_skill_suggestion_bloc_text), skillBean
                    .getFirstRecommender().getName()));
        } else {
            description.setText(String.format(context.getString(R.string.dashboard_skill_suggestion_bloc_text),
                    "Nexlink"));
        }
        // The button is refreshed from this skill and given the callback held at this moment.
        // setSkillActionCallback must therefore be called before setSkillBean for the button to
        // report back.
        skillActionButton.refreshState(skillBean);
        skillActionButton.setTag(skillBean);
        skillActionButton.setAnalyticsContext("dashboard_skills_suggestions_block");
        skillActionButton.setSkillActionCallback(skillActionCallback);
    }

    @Override
    public void onClick(View v) {
        // The callback is told at once, without waiting for the delete to succeed, so the list
        // moves on even if the request fails.
        deleteSuggestedSkill(context, skillBean, "dashboard_skills_suggestions_block");
        if (skillActionCallback != null) {
            skillActionCallback.onAcceptedOrIgnored(false);
        }
    }

    public void setSkillActionCallback(SkillActionButton.SkillActionCallback skillActionCallback) {
        this.skillActionCallback = skillActionCallback;
    }

    /**
     * Runs the delete on a background thread. Only when it returns without one of the three caught
     * exceptions does it log the rejection and post ProfileUpdatedEvent on the bus from the main
     * thread.
     */
    public static void deleteSuggestedSkill(final Context context, final SkillBean skillBean, final String analyticsContext) {
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                boolean isSuccess = false;
                try {
                    ContentManager.getInstance(context).delete(skillBean.getSkillId(), null);
                    isSuccess = true;
                } catch (ApiException e) {
                    VLog.e("NEXLINK", "deleteSuggestedSkill()", e);
                } catch (UnauthorizedException e) {
                    e.printStackTrace();
                } catch (NoInternetConnectionException e) {
                    e.printStackTrace();
                }
                return isSuccess;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (result) {
                    EventLoggerElrelio.onActionEvent(context, "rejected_skill suggestion", analyticsContext);
                    BusProvider.getInstance().post(new ProfileUpdatedEvent());
                }
            }
        };
        // From Honeycomb on, plain execute runs tasks one after another, so the thread pool is
        // named to let this delete run alongside other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

}
