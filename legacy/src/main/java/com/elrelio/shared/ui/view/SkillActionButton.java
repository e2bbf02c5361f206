/*
 * Provides a button that shows the current add, confirm, accept or delete step of a skill and runs
 * the matching server call when tapped. Callers pass a SkillActionState to refreshState, which
 * stores it and picks one of the setState methods to set the label, spinner, tick icon, text
 * color, background and whether the button can be clicked. onClick reads the SkillBean from the
 * view tag and uses the last stored state to start a background task. Each task writes progress,
 * done or failed states into the bean and passes the bean back to refreshState on the UI thread.
 * Successful calls post events on the shared bus, and the accept and confirm paths may also notify
 * a SkillActionCallback.
 */
package com.elrelio.shared.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.SkillActionState;
import com.elrelio.shared.bean.SkillBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.event.ProfileUpdatedEvent;
import com.elrelio.shared.event.SkillAddEvent;
import com.elrelio.shared.event.SkillConfirmedEvent;
import com.elrelio.shared.event.SkillDeletedEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.ConflictException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.Utils;

public class SkillActionButton extends LinearLayout implements View.OnClickListener {

    /**
     * Kept from construction and used for every string, color and drawable lookup and for the
     * ContentManager and SettingsManager singletons.
     */
    protected Context context;
    /**
     * inflate with this as root attaches the layout and returns the root, so v is this button
     * itself and backgrounds set on v apply to the whole button.
     */
    protected View v;

    protected TextView textView;
    protected ElrelioSpinnerButton progressBar;
    protected ImageView imageView;

    /**
     * Loaded once in initView and reused as the idle background by initStatus and the primary
     * TO_ADD and TO_DELETE looks; stays null if loading ran out of memory.
     */
    protected Drawable bkgButton;
    /**
     * Set only through refreshState; selects the grey background instead of bkgButton in the
     * TO_ADD and TO_DELETE looks, and in TO_ACCEPT, which reuses TO_ADD.
     */
    private boolean isSecondaryButton;

    /**
     * Optional; it is called only after a successful accept (true) or confirm (false), never after
     * add or delete.
     */
    private SkillActionCallback skillActionCallback;
    /**
     * The last state given to refreshState, and what onClick branches on; until the first
     * refreshState it is null, which matches no branch, so clicks start nothing.
     */
    private SkillActionState skillActionState;
    /**
     * When non-null it is logged on each click and passed along to the ContentManager calls.
     */
    protected String analyticsContext;

    public SkillActionButton(Context context) {
        super(context);
        initView(context);
    }

    public SkillActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SkillActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Shared by all three constructors so the button is set up the same way whether built in code
     * or from XML.
     */
    protected void initView(Context context) {
        this.context = context;
        v = inflate(context, R.layout.button_skill_action, this);
        textView = (TextView) v.findViewById(R.id.textView);
        progressBar = (ElrelioSpinnerButton) v.findViewById(R.id.progressBar);
        imageView = (ImageView) v.findViewById(R.id.imageView);
        // An OutOfMemoryError here is swallowed, leaving bkgButton null, so the next line clears
        // the background instead of crashing.
        try {
            bkgButton = context.getResources().getDrawable(R.drawable.bkg_btn_yellow);

        } catch (OutOfMemoryError err) {

        }
        v.setBackgroundDrawable(bkgButton);

        // The button listens to itself, so the view handed to onClick is this button and its tag
        // is what gets read.
        setOnClickListener(this);
    }

    // ------------------------------------------
    // INTERFACE TO USE
    // ------------------------------------------

    public void refreshState(SkillActionState state) {
        // Callers that omit the flag always get the primary look.
        refreshState(state, false);
    }

    public void refreshState(SkillActionState skillActionState, boolean isSecondaryButton) {
        // pass the skill state to the button and set button visibility and
        // attribute
        this.skillActionState = skillActionState;
        this.isSecondaryButton = isSecondaryButton;
        // The state must not be null, since switching on a null enum throws NullPointerException.
        // TO_ states are idle and clickable, the -ING states show the spinner and block clicks,
        // DONE_ states and ALREADY_ADD show a tick and block clicks, and FAILED_ states turn red
        // but stay clickable so the same action can be retried.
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

            case CONFIRMING:
                setStateConfirming();
                break;
            case DELETEING:
                setStateDeleting();
                break;
            case ADDING:
                setStateAdding();
                break;
            case ACCEPTING:
                setStateAccepting();
                break;

            case DONE_CONFIRM:
                setStateDoneConfirm();
                break;
            case DONE_DELETE:
                setStateDoneDelete();
                break;
            case DONE_ADD:
                setStateDoneAdd();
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
            default:
                break;
        }
    }

    /**
     * A null bean is ignored and the button keeps its current look. The background tasks refresh
     * through this overload, so each refresh after a task also resets isSecondaryButton to false.
     */
    public void refreshState(SkillBean skillBean) {
        if (skillBean != null) {
            refreshState(skillBean.getSkillActionState());
        }
    }

    public void refreshState(SkillBean skillBean, boolean isSecondaryButton) {
        if (skillBean != null) {
            refreshState(skillBean.getSkillActionState(), isSecondaryButton);
        }
    }

    // ------------------------------------------
    // INTERNAL PROCESSING
    // ------------------------------------------

    protected void setStateToConfirm() {
        // The confirm look has no secondary variant; initStatus always restores bkgButton and the
        // initial text color.
        textView.setText(context.getString(R.string.skill_btn_confirm));
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        initStatus();
        setClickable(true);
    }

    protected void setStateToAccept() {
        // Reuses the add look so that accept follows isSecondaryButton too, then replaces only the
        // label.
        setStateToAdd();
        textView.setText(context.getString(R.string.skill_btn_accept));
    }

    /**
     * The same in-progress look is used while deleting and adding. Blocking clicks keeps a second
     * tap from starting another task while this one runs.
     */
    protected void setStateConfirming() {
        textView.setText(context.getString(R.string.skill_btn_in_progress));
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        textView.setTextColor(context.getResources().getColor(R.color.btn_request_processing_done));

        v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bgk_failure_success));
        setClickable(false);
    }

    protected void setStateDoneConfirm() {
        textView.setText(context.getString(R.string.skill_btn_confirm_done));
        progressBar.setVisibility(View.GONE);
        // The tick is set as the ImageView's background rather than its image content.
        imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_btn_action_done));
        imageView.setVisibility(View.VISIBLE);
        textView.setTextColor(context.getResources().getColor(R.color.btn_request_processing_done));

        v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bgk_failure_success));
        setClickable(false);
    }

    protected void setStateToDelete() {
        textView.setText(context.getString(R.string.skill_btn_delete));
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        // Secondary buttons get the grey background, and primary ones get the shared bkgButton.
        if (isSecondaryButton) {
            v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bkg_btn_grey));
        } else {
            v.setBackgroundDrawable(bkgButton);
        }
        textView.setTextColor(context.getResources().getColor(R.color.btn_request_init));
        setClickable(true);
    }

    protected void setStateDeleting() {
        textView.setText(context.getString(R.string.skill_btn_in_progress));
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        textView.setTextColor(context.getResources().getColor(R.color.btn_request_processing_done));
        v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bgk_failure_success));
        setClickable(false);

    }

    protected void setStateDoneDelete() {
        textView.setText(context.getString(R.string.skill_btn_delete_done));
        progressBar.setVisibility(View.GONE);
        imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_btn_action_done));
        imageView.setVisibility(View.VISIBLE);
        textView.setTextColor(context.getResources().getColor(R.color.btn_request_processing_done));

        v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bgk_failure_success));
        setClickable(false);
    }

    protected void setStateToAdd() {
        textView.setText(context.getString(R.string.skill_btn_add));
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        if (isSecondaryButton) {
            v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bkg_btn_grey));
        } else {
            v.setBackgroundDrawable(bkgButton);
        }
        textView.setTextColor(context.getResources().getColor(R.color.btn_request_init));
        setClickable(true);
    }

    protected void setStateAdding() {
        // Unlike confirming and deleting, the adding label comes from the
        // add_to_contact_in_progress string.
        textView.setText(context.getString(R.string.add_to_contact_in_progress));
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        textView.setTextColor(context.getResources().getColor(R.color.btn_request_processing_done));
        v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bgk_failure_success));
        setClickable(false);
    }

    protected void setStateDoneAdd() {

        textView.setText(context.getString(R.string.skill_btn_add_done));
        progressBar.setVisibility(View.GONE);
        imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_btn_action_done));
        imageView.setVisibility(View.VISIBLE);
        textView.setTextColor(context.getResources().getColor(R.color.btn_request_processing_done));
        v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bgk_failure_success));
        setClickable(false);
    }

    /**
     * Clickable on purpose: onClick maps FAILED_CONFIRM back to the confirm action, so a tap
     * retries it.
     */
    protected void setStateFailedConfirm() {
        textView.setText(context.getString(R.string.skill_btn_failure));
        textView.setTextColor(context.getResources().getColor(R.color.btn_request_failed));
        progressBar.setVisibility(View.GONE);
        v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bkg_btn_red));
        imageView.setVisibility(View.GONE);
        setClickable(true);
    }

    protected void setStateFailedDelete() {
        textView.setText(context.getString(R.string.skill_btn_failure));
        textView.setTextColor(context.getResources().getColor(R.color.btn_request_failed));
        progressBar.setVisibility(View.GONE);
        v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bkg_btn_red));
        imageView.setVisibility(View.GONE);
        setClickable(true);
    }

    /**
     * The failed add, delete and confirm looks are identical, so only the stored state tells
     * onClick which action to retry.
     */
    protected void setStateFailedAdd() {
        textView.setText(context.getString(R.string.skill_btn_failure));
        textView.setTextColor(context.getResources().getColor(R.color.btn_request_failed));
        progressBar.setVisibility(View.GONE);

        v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bkg_btn_red));

        imageView.setVisibility(View.GONE);
        setClickable(true);
    }

    protected void setStateAccepting() {
        // Accepting, done-accept and failed-accept all reuse the matching add looks.
        setStateAdding();
    }

    protected void setStateDoneAccept() {
        setStateDoneAdd();
    }

    protected void setStateFailedAccept() {
        setStateFailedAdd();
    }

    /**
     * Looks like a finished add with its own label and cannot be clicked; processAddSkill sets it
     * when the server reports a conflict.
     */
    protected void setStateAlreadyAdd() {
        textView.setText(context.getString(R.string.skill_btn_already_added));
        progressBar.setVisibility(View.GONE);
        imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_btn_action_done));
        imageView.setVisibility(View.VISIBLE);
        textView.setTextColor(context.getResources().getColor(R.color.btn_request_processing_done));

        v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bgk_failure_success));
        setClickable(false);
    }

    // ------------------------------------------
    // INTERNAL ACTIONS
    // ------------------------------------------

    @Override
    public void onClick(View view) {
        if (analyticsContext != null) {
            EventLogger.onClickEvent(context, analyticsContext);
        }

        // The caller must set the tag to a SkillBean; with no tag, a click only logs analytics and
        // starts nothing.
        final SkillBean skillBean = (SkillBean) view.getTag();
        if (skillBean != null) {
            Log.d("ELRELIO", "onClick", context);
            // the action depends on the state last passed to refreshState
            if (skillActionState == SkillActionState.TO_ADD || skillActionState == SkillActionState.FAILED_ADD) {
                processAddSkill(skillBean);
            } else if (skillActionState == SkillActionState.TO_CONFIRM
                    || skillActionState == SkillActionState.FAILED_CONFIRM) {
                processConfirmSkill(skillBean);
            } else if (skillActionState == SkillActionState.TO_DELETE
                    || skillActionState == SkillActionState.FAILED_DELETE) {
                // Delete is the only action that asks for confirmation first; the task starts only
                // from the dialog's positive button.
                deleteConfirmDialog(skillBean);
            } else if (skillActionState == SkillActionState.TO_ACCEPT
                    || skillActionState == SkillActionState.FAILED_ACCEPT) {
                processAcceptSkill(skillBean);
            }
        }
    }

    private void processAddSkill(final SkillBean skill) {
        Log.d("ELRELIO", "processAddSkill", context);
        // onPreExecute and onPostExecute run on the UI thread, and doInBackground does the network
        // call. The result is a graph id, and null means failure.
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                // display loader
                skill.setSkillActionState(SkillActionState.ADDING);
                // Switching to ADDING makes the button non-clickable before the request starts.
                refreshState(skill);
            }

            @Override
            protected String doInBackground(Void... params) {
                String graphId = null;
                try {
                    Bundle bundle = new Bundle();
                    // The same two bundle keys are sent by processConfirmSkill, with the level
                    // always NOT_DEFINED.
                    bundle.putString("level", "NOT_DEFINED");
                    bundle.putString("skill_name", skill.getSkill());

                    // Adding posts under the current user's graph id, while confirming posts under
                    // the skill owner's id; the first boolean is false here and true in
                    // processConfirmSkill.
                    graphId = ContentManager.getInstance(context).postSkill(
                            SettingsManager.getInstance(context).getMeGraphId(), bundle, analyticsContext, false, true);

                } catch (ApiException e) {
                    Log.e("ELRELIO", "postSkill()", e, context);
                    skill.setSkillActionState(SkillActionState.FAILED_ADD);
                    return null;
                } catch (UnauthorizedException e) {
                    skill.setSkillActionState(SkillActionState.FAILED_ADD);
                    return null;
                } catch (NoInternetConnectionException e) {
                    skill.setSkillActionState(SkillActionState.FAILED_ADD);
                    return null;
                } catch (ConflictException e) {
                    // postSkill threw before graphId was assigned, so null is returned below and
                    // onPostExecute skips the success steps, leaving the ALREADY_ADD look.
                    skill.setSkillActionState(SkillActionState.ALREADY_ADD);
                }
                return graphId;
            }

            @Override
            protected void onPostExecute(String result) {
                // Only a non-null id counts as success; every failure path has already written its
                // state into the bean in doInBackground.
                if (result != null) {
                    skill.setOwnerUserId(SettingsManager.getInstance(context).getMeGraphId());
                    BusProvider.getInstance().post(new ProfileUpdatedEvent());
                    // The bean's owner is set to the current user before the events are posted, so
                    // listeners receive the updated bean.
                    BusProvider.getInstance().post(new SkillAddEvent(skill));
                    // set to done
                    skill.setSkillActionState(SkillActionState.DONE_ADD);

                }
                // Runs on both outcomes, showing DONE_ADD, FAILED_ADD or ALREADY_ADD from the
                // bean.
                refreshState(skill);

            }
        };
        // From Honeycomb on, plain execute() runs tasks one at a time, so the thread pool lets
        // several buttons' requests run at once; older versions fall back to execute().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    private void processAcceptSkill(final SkillBean skill) {
        Log.d("ELRELIO", "processAcceptSkill", context);
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                // display loader
                skill.setSkillActionState(SkillActionState.ADDING);
                // Uses ADDING, not ACCEPTING; both render the same in-progress look.
                refreshState(skill);
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                Boolean result = false;
                try {
                    Log.d("ELRELIO", "SkillActionButton.processAcceptSkill analyticsContext = " + analyticsContext,
                            context);
                    // The server's boolean answer is the result, and only TRUE counts as accepted.
                    result = ContentManager.getInstance(context).putSuggestedSkill(skill.getSkillId(), analyticsContext);

                } catch (ApiException e) {
                    Log.e("ELRELIO", "postSkill()", e, context);
                } catch (UnauthorizedException | NoInternetConnectionException e) {
                    // result is still false, so the check below sets FAILED_ACCEPT.
                } catch (ConflictException e) {
                    // A conflict counts as accepted: true is returned, so onPostExecute runs the
                    // success steps and replaces DONE_ACCEPT with DONE_ADD.
                    skill.setSkillActionState(SkillActionState.DONE_ACCEPT);
                    return true;
                }
                // A thrown failure or a false or null result all end in FAILED_ACCEPT.
                if (!Boolean.TRUE.equals(result)) {
                    skill.setSkillActionState(SkillActionState.FAILED_ACCEPT);
                }
                return result;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // Success repeats the add steps (owner, profile and add events, DONE_ADD) and then
                // reports acceptance to the callback.
                if (result) {

                    skill.setOwnerUserId(SettingsManager.getInstance(context).getMeGraphId());
                    BusProvider.getInstance().post(new ProfileUpdatedEvent());
                    BusProvider.getInstance().post(new SkillAddEvent(skill));
                    // set to done
                    skill.setSkillActionState(SkillActionState.DONE_ADD);

                    if (skillActionCallback != null) {
                        skillActionCallback.onAcceptedOrIgnored(true);
                    }
                }
                // On failure, the FAILED_ACCEPT written in doInBackground is what gets shown.
                refreshState(skill);

            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    private void processConfirmSkill(final SkillBean skill) {
        Log.d("ELRELIO", "processConfirmSkill", context);
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                // display loader
                skill.setSkillActionState(SkillActionState.CONFIRMING);
                refreshState(skill);
            }

            @Override
            protected String doInBackground(Void... params) {
                String graphId = null;
                try {

                    Bundle bundle = new Bundle();
                    bundle.putString("level", "NOT_DEFINED");
                    bundle.putString("skill_name", skill.getSkill());

                    // Posts under the skill owner's id, since a confirmation is added to another
                    // user's skill.
                    graphId = ContentManager.getInstance(context).postSkill(skill.getOwnerUserId(), bundle,
                            analyticsContext, true, true);

                } catch (ApiException e) {
                    Log.e("ELRELIO", "postSkill()", e, context);
                    skill.setSkillActionState(SkillActionState.FAILED_CONFIRM);
                    return null;
                } catch (UnauthorizedException e) {
                    skill.setSkillActionState(SkillActionState.FAILED_CONFIRM);
                    return null;
                } catch (NoInternetConnectionException e) {
                    skill.setSkillActionState(SkillActionState.FAILED_CONFIRM);
                    return null;
                } catch (ConflictException e) {
                    skill.setSkillActionState(SkillActionState.FAILED_CONFIRM);
                    // The empty string is non-null, so onPostExecute treats a conflict as success
                    // and replaces FAILED_CONFIRM with DONE_CONFIRM.
                    return "";
                }
                return graphId;
            }

            @Override
            protected void onPostExecute(String result) {
                if (result != null) {
                    // Marks the bean as recommended by the current user before posting, so
                    // SkillConfirmedEvent listeners see the flag.
                    skill.setRecommendedByMe(true);
                    BusProvider.getInstance().post(new SkillConfirmedEvent(skill));
                    skill.setSkillActionState(SkillActionState.DONE_CONFIRM);

                    if (skillActionCallback != null) {
                        // False here, where the accept path passes true, lets the callback tell
                        // the two outcomes apart.
                        skillActionCallback.onAcceptedOrIgnored(false);
                    }
                }

                // For the null results from the other failures, this shows the FAILED_CONFIRM set
                // in doInBackground.
                refreshState(skill);
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    private void deleteConfirmDialog(final SkillBean skill) {
        // Built on the stored context, so it needs an Activity context to be shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.skill_delete_confirm_msg)).setCancelable(true)
                .setPositiveButton(context.getString(android.R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only the positive button starts the delete task.
                        processDeleteSkill(skill);
                    }
                }).setNegativeButton(context.getString(android.R.string.no), new DialogInterface.OnClickListener() {
                    // Choosing no, or cancelling, does nothing, so the stored state stays
                    // TO_DELETE and the button can be tapped again.
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void processDeleteSkill(final SkillBean skill) {
        Log.d("ELRELIO", "processDeleteSkill", context);
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected void onPreExecute() {
                // display loader
                skill.setSkillActionState(SkillActionState.DELETEING);
                refreshState(skill);
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                Boolean result = false;
                try {

                    // Success means only that no exception was thrown; the return value of delete
                    // is not used.
                    ContentManager.getInstance(context).delete(skill.getSkillId(), null);
                    // Set only after the call returns, so any exception leaves the task to return
                    // false.
                    result = true;

                } catch (ApiException e) {
                    Log.e("ELRELIO", "processDeleteSkill()", e, context);
                    skill.setSkillActionState(SkillActionState.FAILED_DELETE);
                    return false;
                } catch (UnauthorizedException e) {
                    skill.setSkillActionState(SkillActionState.FAILED_DELETE);
                    return false;
                } catch (NoInternetConnectionException e) {
                    skill.setSkillActionState(SkillActionState.FAILED_DELETE);
                    return false;
                }
                return result;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // On true the event is logged, DONE_DELETE is shown and SkillDeletedEvent is
                // posted, in that order.
                if (result) {
                    EventLogger.onActionEvent(context, "edited_profile_skill");
                    // set to done
                    skill.setSkillActionState(SkillActionState.DONE_DELETE);
                    refreshState(skill);
                    BusProvider.getInstance().post(new SkillDeletedEvent(skill));
                    // On phones, a successful delete also closes the hosting screen when the
                    // view's context is an Activity; on tablets the screen stays open.
                    if (!Utils.isTablet(context) && getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                } else {
                    // doInBackground has already set FAILED_DELETE, so this shows the red retry
                    // look.
                    refreshState(skill);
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
     * Overridden so that pressing a list row or other parent does not also highlight this button.
     */
    @Override
    public void setPressed(boolean pressed) {
        // do not take the pressed state while the parent view is pressed
        if (!pressed || !(getParent() instanceof View) || !((View) getParent()).isPressed()) {
            super.setPressed(pressed);
        }
    }

    /**
     * Reset to init status background and text color
     */
    public void initStatus() {
        // Ignores isSecondaryButton and always restores the primary background, which may be null
        // if initView ran out of memory.
        v.setBackgroundDrawable(bkgButton);
        textView.setTextColor(context.getResources().getColor(R.color.btn_request_init));
    }

    public void setSkillActionCallback(SkillActionCallback callback) {
        // Stored as given; null turns the callback off, since both call sites check for null.
        skillActionCallback = callback;
    }

    public void setAnalyticsContext(String analyticsContext) {
        // Read on each click and by every later task, so it should be set before the button is
        // used.
        this.analyticsContext = analyticsContext;
    }

    /**
     * Notified on the UI thread from onPostExecute, with true after an accept and false after a
     * confirm.
     */
    public interface SkillActionCallback {
        void onAcceptedOrIgnored(boolean isAccepted);

    }
}
