/*
 * Shows one action button for a skill (add, confirm, delete or accept) and runs the matching
 * server call. Callers set the SkillBean as the view's tag and call refreshState with the bean's
 * state. onClick reads the stored state and the tag to pick one of four AsyncTask flows. Each flow
 * puts an in-progress state on the bean in onPreExecute and makes the ContentManager call in the
 * background, recording a failure state on the bean if the call throws. Back on the UI thread it
 * records the done state on success and calls refreshState again, so the look follows the bean.
 * Success also posts events on the BusProvider bus and may notify the SkillActionCallback.
 */
package com.elrelio.android.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.event.SkillAddEvent;
import com.elrelio.android.event.SkillConfirmedEvent;
import com.elrelio.android.event.SkillDeletedEvent;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.SkillActionState;
import com.elrelio.core.bean.SkillBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.ConflictException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.ui.view.LoaderDarkSmall;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

/**
 * Each look is set by a protected setState* method that subclasses override; it decides text,
 * colors, background, spinner and clickability, and here only the TO_* and FAILED_* looks leave
 * the button clickable.
 */
public class SkillActionButton extends LinearLayout implements View.OnClickListener {

    /**
     * Log tag for every VLog call in this class.
     */
    private static final String ELRELIO = "ELRELIO";

    /**
     * Root returned by inflate; because the layout is inflated into this view, it is the button
     * itself, whose background the state methods swap.
     */
    protected View v;
    protected Context context;
    protected TextView textView;
    protected LoaderDarkSmall progressBar;
    protected ImageView imageView;

    /**
     * Last state passed to refreshState; onClick branches on it, so while it is null no click
     * starts a flow.
     */
    private SkillActionState skillActionState;
    /**
     * Default background; it stays null if loading it ran out of memory, and then the states that
     * use it show no background.
     */
    protected Drawable bkgButton;
    /**
     * When true, TO_ADD and TO_DELETE use the grey background instead of bkgButton; the
     * one-argument SkillBean overload of refreshState resets it to false.
     */
    private boolean isSecondaryButton;
    /**
     * Passed to analytics and to the ContentManager calls; the click log is skipped while it is
     * null.
     */
    protected String analyticsContext;

    /**
     * Optional listener told after a successful accept (true) or confirm (false); the add and
     * delete flows do not call it.
     */
    private SkillActionCallback skillActionCallback;

    public SkillActionButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    public SkillActionButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public SkillActionButton(final Context context) {
        super(context);

        initView(context);
    }

    /**
     * Shared by all constructors; subclasses override it and must call super first, because it
     * inflates the layout and finds the child views that every state method uses.
     */
    protected void initView(final Context context) {
        this.context = context;

        v = inflate(context, R.layout.button_skill_action, this);
        textView = (TextView) v.findViewById(R.id.textView);
        progressBar = (LoaderDarkSmall) v.findViewById(R.id.progressBar);
        imageView = (ImageView) v.findViewById(R.id.imageView);

        // Loaded once so the TO_* states can restore it without reloading the resource.
        try {
            bkgButton = context.getResources().getDrawable(R.drawable.kumquat_orange_button);
        } catch (OutOfMemoryError e) {
            //Do nothing
        }
        v.setBackgroundDrawable(bkgButton);
        ((LinearLayout) v).setGravity(Gravity.CENTER);
        // The button listens to its own clicks; onClick is the entry point to every server flow.
        setOnClickListener(this);
    }

    /**
     * Uses the primary look; see the two-argument form.
     */
    public void refreshState(final SkillActionState skillActionState) {
        refreshState(skillActionState, false);
    }

    /**
     * Stores the state and flag, then applies the matching look; a state with no case changes
     * nothing, and a null state throws NullPointerException from the switch.
     */
    public void refreshState(final SkillActionState skillActionState, final boolean isSecondaryButton) {
        this.skillActionState = skillActionState;
        this.isSecondaryButton = isSecondaryButton;

        switch (skillActionState) {
            case TO_ADD:
                setStateToAdd();
                break;
            case TO_CONFIRM:
                setStateToConfirm();
                break;
            case TO_DELETE:
                setStateToDelete();
                break;
            case TO_ACCEPT:
                setStateToAccept();
                break;
            case ADDING:
                setStateAdding();
                break;
            case CONFIRMING:
                setStateConfirming();
                break;
            case DELETEING:
                setStateDeleting();
                break;
            case ACCEPTING:
                setStateAccepting();
                break;
            case DONE_ADD:
                setStateDoneAdd();
                break;
            case DONE_CONFIRM:
                setStateDoneConfirm();
                break;
            case DONE_DELETE:
                setStateDoneDelete();
                break;
            case DONE_ACCEPT:
                setStateDoneAccept();
                break;
            case FAILED_CONFIRM:
                setStateFailedConfirm();
                break;
            case FAILED_DELETE:
                setStateFailedDelete();
                break;
            case FAILED_ADD:
                setStateFailedAdd();
                break;
            case FAILED_ACCEPT:
                setStateFailedAccept();
                break;
            case ALREADY_ADD:
                setStateAlreadyAdd();
                break;
            default:
        }
    }

    /**
     * A null bean is ignored; the flag is reset to false, so a secondary button takes the primary
     * look whenever the async flows refresh through this overload.
     */
    public void refreshState(final SkillBean skillBean) {
        if (skillBean != null) {
            refreshState(skillBean.getSkillActionState(), false);
        }
    }

    /**
     * A null bean is ignored, keeping the current look and flag.
     */
    public void refreshState(final SkillBean skillBean, final boolean isSecondaryButton) {
        if (skillBean != null) {
            refreshState(skillBean.getSkillActionState(), isSecondaryButton);
        }
    }

    /**
     * Background and text color come from initStatus, so a subclass can change just that part.
     */
    protected void setStateToConfirm() {
        textView.setText(this.context.getString(R.string.skill_btn_confirm));
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);

        initStatus();

        this.setClickable(true);
    }

    /**
     * Reuses the add look, including its secondary handling, and swaps only the label.
     */
    protected void setStateToAccept() {
        setStateToAdd();
        textView.setText(this.context.getString(R.string.skill_btn_accept));
    }

    /**
     * Grey, spinner shown and unclickable while a confirm request runs; the deleting and adding
     * looks follow the same pattern.
     */
    protected void setStateConfirming() {
        textView.setText(this.context.getString(R.string.skill_btn_in_progress));
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.btn_request_processing_done));
        v.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.kumquat_grey_button));

        this.setClickable(false);
    }

    /**
     * No background, so the button reads as plain text once confirmed.
     */
    protected void setStateDoneConfirm() {
        textView.setText(this.context.getString(R.string.skill_btn_confirm_done));
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.default_text));
        v.setBackgroundDrawable(null);

        this.setClickable(false);
    }

    /**
     * Unlike TO_ADD, the text color stays default_text on both backgrounds.
     */
    protected void setStateToDelete() {
        textView.setText(this.context.getString(R.string.skill_btn_delete));
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        if (isSecondaryButton) {
            v.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.kumquat_grey_button));
        } else {
            v.setBackgroundDrawable(bkgButton);
        }
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.default_text));

        this.setClickable(true);
    }

    protected void setStateDeleting() {
        textView.setText(this.context.getString(R.string.skill_btn_in_progress));
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.btn_request_processing_done));
        v.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.kumquat_grey_button));

        this.setClickable(false);
    }

    /**
     * Final look after a delete; processDeleteSkill may then finish the Activity.
     */
    protected void setStateDoneDelete() {
        textView.setText(this.context.getString(R.string.skill_btn_delete_done));
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.btn_request_processing_done));
        v.setBackgroundDrawable(null);

        this.setClickable(false);
    }

    /**
     * Secondary buttons get the grey background and default text; primary ones get bkgButton and
     * white text.
     */
    protected void setStateToAdd() {
        textView.setText(this.context.getString(R.string.skill_btn_add));
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        if (isSecondaryButton) {
            v.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.kumquat_grey_button));
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.default_text));
        } else {
            v.setBackgroundDrawable(bkgButton);
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.holo_white));
        }

        this.setClickable(true);
    }

    /**
     * Also used for ACCEPTING, and processAcceptSkill sets ADDING directly, so accepting looks the
     * same as adding.
     */
    protected void setStateAdding() {
        textView.setText(this.context.getString(R.string.add_to_contact_in_progress));
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.btn_request_processing_done));
        v.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.kumquat_grey_button));

        this.setClickable(false);
    }

    protected void setStateDoneAdd() {
        textView.setText(this.context.getString(R.string.skill_btn_add_done));
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.btn_request_processing_done));
        v.setBackgroundDrawable(null);

        this.setClickable(false);
    }

    /**
     * Red and clickable so that a click retries: onClick sends FAILED_CONFIRM back to
     * processConfirmSkill.
     */
    protected void setStateFailedConfirm() {
        textView.setText(this.context.getString(R.string.skill_btn_failure));
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.btn_request_failed));
        progressBar.setVisibility(View.GONE);
        v.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.kumquat_red_button));
        imageView.setVisibility(View.GONE);

        this.setClickable(true);
    }

    /**
     * A click on FAILED_DELETE opens the delete dialog again.
     */
    protected void setStateFailedDelete() {
        textView.setText(this.context.getString(R.string.skill_btn_failure));
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.btn_request_failed));
        progressBar.setVisibility(View.GONE);
        v.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.kumquat_red_button));
        imageView.setVisibility(View.GONE);

        this.setClickable(true);
    }

    /**
     * Also the look for FAILED_ACCEPT, whose click reruns processAcceptSkill.
     */
    protected void setStateFailedAdd() {
        textView.setText(this.context.getString(R.string.skill_btn_failure));
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.btn_request_failed));
        progressBar.setVisibility(View.GONE);
        v.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.kumquat_red_button));
        imageView.setVisibility(View.GONE);

        this.setClickable(true);
    }

    /**
     * The three accept states share the add looks, so changing those changes these.
     */
    protected void setStateAccepting() {
        setStateAdding();
    }

    protected void setStateDoneAccept() {
        setStateDoneAdd();
    }

    protected void setStateFailedAccept() {
        setStateFailedAdd();
    }

    /**
     * Shown when postSkill reports a conflict during add; not clickable, since there is nothing
     * left to do.
     */
    protected void setStateAlreadyAdd() {
        textView.setText(this.context.getString(R.string.skill_btn_already_added));
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.btn_request_processing_done));
        v.setBackgroundDrawable(null);

        this.setClickable(false);
    }

    /**
     * The parameter hides the field v; it is the clicked button, and a click with no SkillBean tag
     * does nothing beyond the analytics log.
     */
    @Override
    public void onClick(final View v) {
        if (analyticsContext != null) {
            EventLoggerElrelio.onClickEvent(context, analyticsContext);
        }

        final SkillBean skillBean = (SkillBean) v.getTag();
        if (skillBean != null) {
            VLog.d(ELRELIO, "onClick");
            // Each pair is a ready state and its failure state, so a failed action retries the
            // same flow; in-progress, done and already-added states match no branch and do
            // nothing.
            if (skillActionState == SkillActionState.TO_ADD
                    || skillActionState == SkillActionState.FAILED_ADD) {
                processAddSkill(skillBean);
            } else if (skillActionState == SkillActionState.TO_CONFIRM
                    || skillActionState == SkillActionState.FAILED_CONFIRM) {
                processConfirmSkill(skillBean);
            } else if (skillActionState == SkillActionState.TO_DELETE
                    || skillActionState == SkillActionState.FAILED_DELETE) {
                deleteConfirmDialog(skillBean);
            } else if (skillActionState == SkillActionState.TO_ACCEPT
                    || skillActionState == SkillActionState.FAILED_ACCEPT) {
                processAcceptSkill(skillBean);
            }
        }
    }

    /**
     * The new skill is posted under the current user's graph id, with the level fixed to
     * NOT_DEFINED.
     */
    private void processAddSkill(final SkillBean skillBean) {
        VLog.d(ELRELIO, "processAddSkill");

        final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                // Set on the UI thread before the request starts, so the button turns grey and
                // unclickable and a second click cannot start another request.
                skillBean.setSkillActionState(SkillActionState.ADDING);
                refreshState(skillBean);
            }

            @Override
            protected String doInBackground(final Void... params) {
                // null stays the failure signal for onPostExecute; each catch only records which
                // failure look to show.
                String result = null;
                try {
                    final Bundle apiParams = new Bundle();
                    apiParams.putString("level", "NOT_DEFINED");
                    apiParams.putString("skill_name", skillBean.getSkill());

                    result = ContentManager.getInstance(context).postSkill(SettingsManager.getInstance(context).getMeGraphId(),
                            apiParams, analyticsContext, false, true);

                } catch (ApiException e) {
                    VLog.e(ELRELIO, "postSkill()", e);
                    skillBean.setSkillActionState(SkillActionState.FAILED_ADD);

                } catch (UnauthorizedException | NoInternetConnectionException e) {
                    skillBean.setSkillActionState(SkillActionState.FAILED_ADD);

                } catch (ConflictException e) {
                    // A conflict shows ALREADY_ADD instead of a failure the user could retry.
                    skillBean.setSkillActionState(SkillActionState.ALREADY_ADD);
                }
                return result;
            }

            @Override
            protected void onPostExecute(final String result) {
                // Only a non-null response counts as success: the bean gets the current user as
                // owner, listeners receive ProfileUpdatedEvent and SkillAddEvent, and the look
                // moves to DONE_ADD; otherwise the state set in the background is shown.
                if (result != null) {
                    skillBean.setOwnerUserId(SettingsManager.getInstance(context).getMeGraphId());
                    BusProvider.getInstance().post(new ProfileUpdatedEvent());
                    BusProvider.getInstance().post(new SkillAddEvent(skillBean));
                    skillBean.setSkillActionState(SkillActionState.DONE_ADD);
                }
                refreshState(skillBean);
            }
        };

        // From Honeycomb on, execute() runs tasks one at a time on a shared serial executor; the
        // thread pool lets several button tasks run at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * Accepts a suggested skill by its id while showing the adding look.
     */
    private void processAcceptSkill(final SkillBean skillBean) {
        VLog.d(ELRELIO, "processAcceptSkill");

        final AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected void onPreExecute() {
                skillBean.setSkillActionState(SkillActionState.ADDING);
                refreshState(skillBean);
            }

            @Override
            protected Boolean doInBackground(final Void... params) {
                // Stays false, meaning failure, unless the server call returns true or a conflict
                // occurs.
                Boolean result = false;
                try {
                    VLog.d(ELRELIO, "SkillActionButton.processAcceptSkill analyticsContext = " + analyticsContext);
                    result = ContentManager.getInstance(context)
                            .putSuggestedSkill(skillBean.getSkillId(), analyticsContext);

                } catch (ApiException e) {
                    VLog.e(ELRELIO, "postSkill()", e);
                    skillBean.setSkillActionState(SkillActionState.FAILED_ACCEPT);

                } catch (UnauthorizedException | NoInternetConnectionException e) {
                    skillBean.setSkillActionState(SkillActionState.FAILED_ACCEPT);

                } catch (ConflictException e) {
                    // A conflict counts as an accepted skill, so result becomes true and the
                    // success path runs.
                    skillBean.setSkillActionState(SkillActionState.DONE_ACCEPT);
                    result = true;
                }
                return result;
            }

            @Override
            protected void onPostExecute(final Boolean result) {
                // On success the final state is DONE_ADD, replacing the DONE_ACCEPT set on a
                // conflict; both states use the same look.
                if (result) {
                    skillBean.setOwnerUserId(SettingsManager.getInstance(context).getMeGraphId());
                    BusProvider.getInstance().post(new ProfileUpdatedEvent());
                    BusProvider.getInstance().post(new SkillAddEvent(skillBean));
                    skillBean.setSkillActionState(SkillActionState.DONE_ADD);
                    // true tells the callback that the suggestion was accepted.
                    if (skillActionCallback != null) {
                        skillActionCallback.onAcceptedOrIgnored(true);
                    }
                }
                refreshState(skillBean);
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * Confirms another user's skill: the post goes to the skill owner's id rather than the current
     * user's.
     */
    private void processConfirmSkill(final SkillBean skillBean) {
        VLog.d(ELRELIO, "processConfirmSkill");

        final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                skillBean.setSkillActionState(SkillActionState.CONFIRMING);
                refreshState(skillBean);
            }

            @Override
            protected String doInBackground(final Void... params) {
                String result = null;
                try {
                    final Bundle apiParams = new Bundle();
                    apiParams.putString("level", "NOT_DEFINED");
                    apiParams.putString("skill_name", skillBean.getSkill());

                    result = ContentManager.getInstance(context).postSkill(skillBean.getOwnerUserId(),
                            apiParams, analyticsContext, true, true);

                } catch (ApiException e) {
                    VLog.e(ELRELIO, "postSkill()", e);
                    skillBean.setSkillActionState(SkillActionState.FAILED_CONFIRM);

                } catch (UnauthorizedException | NoInternetConnectionException e) {
                    skillBean.setSkillActionState(SkillActionState.FAILED_CONFIRM);

                } catch (ConflictException e) {
                    // A conflict sets FAILED_CONFIRM but also gives a non-null result, so
                    // onPostExecute still takes the success path and replaces it with
                    // DONE_CONFIRM.
                    skillBean.setSkillActionState(SkillActionState.FAILED_CONFIRM);
                    result = "";
                }
                return result;
            }

            @Override
            protected void onPostExecute(final String result) {
                // Success marks the bean as recommended by the current user, posts
                // SkillConfirmedEvent and passes false to the callback.
                if (result != null) {
                    skillBean.setRecommendedByMe(true);
                    BusProvider.getInstance().post(new SkillConfirmedEvent(skillBean));
                    skillBean.setSkillActionState(SkillActionState.DONE_CONFIRM);
                    if (skillActionCallback != null) {
                        skillActionCallback.onAcceptedOrIgnored(false);
                    }
                }
                refreshState(skillBean);
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * The delete runs only after a tap on yes; no or cancel just closes the dialog and leaves the
     * state at TO_DELETE or FAILED_DELETE.
     */
    private void deleteConfirmDialog(final SkillBean skillBean) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setMessage(this.context.getString(R.string.skill_delete_confirm_msg)).setCancelable(true)
                .setPositiveButton(this.context.getString(android.R.string.yes), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        processDeleteSkill(skillBean);
                    }
                })
                .setNegativeButton(this.context.getString(android.R.string.no), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The result is true only if delete returns without throwing one of the caught exceptions.
     */
    private void processDeleteSkill(final SkillBean skillBean) {
        VLog.d(ELRELIO, "processDeleteSkill");

        final AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected void onPreExecute() {
                skillBean.setSkillActionState(SkillActionState.DELETEING);
                refreshState(skillBean);
            }

            @Override
            protected Boolean doInBackground(final Void... params) {
                boolean result = false;
                try {
                    ContentManager.getInstance(context).delete(skillBean.getSkillId(), null);
                    result = true;
                } catch (ApiException e) {
                    VLog.e(ELRELIO, "processDeleteSkill()", e);
                    skillBean.setSkillActionState(SkillActionState.FAILED_DELETE);

                } catch (UnauthorizedException | NoInternetConnectionException e) {
                    skillBean.setSkillActionState(SkillActionState.FAILED_DELETE);

                }
                return result;
            }

            @Override
            protected void onPostExecute(final Boolean result) {
                // Success logs the edit, shows DONE_DELETE and posts SkillDeletedEvent; on phones
                // the hosting Activity is then closed, while tablets keep it open.
                if (result) {
                    EventLoggerElrelio.onActionEvent(context, "edited_profile_skill");
                    skillBean.setSkillActionState(SkillActionState.DONE_DELETE);
                    refreshState(skillBean);
                    BusProvider.getInstance().post(new SkillDeletedEvent(skillBean));
                    if (!Utils.isTablet(context)) {
                        if (getContext() instanceof Activity) ((Activity) getContext()).finish();
                    }
                } else {
                    // Shows the FAILED_DELETE look set in the background.
                    refreshState(skillBean);
                }
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * A ViewGroup passes its pressed state down to its children; this skips a press that comes
     * with a pressed parent, so tapping a surrounding row does not highlight the button, while an
     * unpress still goes through.
     */
    @Override
    public void setPressed(final boolean pressed) {
        if (pressed && (getParent() instanceof View) && ((View) getParent()).isPressed()) {
            return;
        }

        super.setPressed(pressed);
    }

    /**
     * Restores the default background and white text; the small subclass keeps only the background
     * part.
     */
    public void initStatus() {
        v.setBackgroundDrawable(bkgButton);
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.holo_white));
    }

    public void setSkillActionCallback(final SkillActionCallback skillActionCallback) {
        this.skillActionCallback = skillActionCallback;
    }

    /**
     * Must be set before clicks so that both the click log and the server calls carry it.
     */
    public void setAnalyticsContext(final String analyticsContext) {
        this.analyticsContext = analyticsContext;
    }

    /**
     * Receives true after an accept and false after a confirm.
     */
    public interface SkillActionCallback {
        void onAcceptedOrIgnored(boolean isAccepted);
    }
}
