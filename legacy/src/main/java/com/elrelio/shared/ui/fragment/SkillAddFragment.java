/*
 * Drives the header above a user's skill list, which is a tappable prompt that turns into a text
 * field with an add button, used to add a skill to one's own profile or suggest one to another
 * user. Tapping the prompt or the cross swaps the views and rotates the cross, and the end of each
 * rotation opens or closes the keyboard. The add button runs sendSkill, which checks the user
 * bean's local skill lists on a background thread, may post the skill through ContentManager, and
 * reports the outcome with toasts and bus events. The fragment registers on the bus in onResume;
 * deletion events keep the local skill list current and loading events keep the button's enabled
 * state current.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.bean.SkillActionState;
import com.elrelio.shared.bean.SkillBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.SkillAddEvent;
import com.elrelio.shared.event.SkillConfirmedEvent;
import com.elrelio.shared.event.SkillDeletedEvent;
import com.elrelio.shared.event.SkillListScrollToEvent;
import com.elrelio.shared.event.SkillListStatusEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.ConflictException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

import java.util.Iterator;

public class SkillAddFragment extends Fragment implements View.OnClickListener,
        TextWatcher {

    /**
     * Key of a boolean intent extra; when it is true, onActivityCreated opens the text field at
     * once instead of showing the prompt.
     */
    public static final String IS_EDIT_MODE_DEFAULT = "is_edit_mode_dfault";
    /**
     * Context string handed to postSkill with every add or suggest request.
     */
    protected static String ANALYTICS_CONTEXT = "member_skills_list";
    private ImageView skillCrossActive;
    private Context context;
    private EditText addEditText;
    private TextView unactiveTextView;
    private Button addButton;
    private View activeView;
    /**
     * True only when userBean's id equals the local user's id; it stays false when no user bean
     * was found.
     */
    private boolean isMe;
    private Animation rorateToAdd;
    private Animation rorateToCancle;
    private boolean isEditModeDefault;
    private TextView title;
    private UserBean userBean;
    /**
     * While true the add button stays disabled whatever is typed; it comes from the intent on
     * phones and from each SkillListStatusEvent.
     */
    private boolean isLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root;
        root = inflater.inflate(R.layout.fragment_skills_header, null, false);
        title = (TextView) root.findViewById(R.id.title_textView);
        unactiveTextView = (TextView) root.findViewById(R.id.add_skill_unactive_text);
        activeView = root.findViewById(R.id.add_skill_active_view);
        addEditText = (EditText) root.findViewById(R.id.add_skill_active_text);
        addButton = (Button) root.findViewById(R.id.skill_add_btn);
        skillCrossActive = (ImageView) root.findViewById(R.id.skill_anim_cross_active);
        // Cached so that the background task, the animation listeners and the bus callbacks can
        // use it after view creation.
        context = getActivity();
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Get intent extras
        userBean = getActivity().getIntent().getParcelableExtra("extra_user_bean");

        if (userBean == null) {
            userBean = getArguments().getParcelable("extra_user_bean");

        }

        // Starts collapsed: prompt visible, field and button hidden but still laid out, so
        // toggling does not shift the layout.
        unactiveTextView.setVisibility(View.VISIBLE);
        addEditText.setVisibility(View.INVISIBLE);
        addButton.setVisibility(View.INVISIBLE);

        if (userBean != null) {
            isMe = userBean.getId().equals(ContentManager.getInstance(context).getLocalMe().getId());
        }

        // On phones a missing extra defaults to true, so the button stays disabled until a
        // SkillListStatusEvent reports that loading is over; on tablets isLoading starts false.
        if (!Utils.isTablet(context)) {
            isLoading = getActivity().getIntent().getBooleanExtra("profile_is_loading", true);
        }

        isEditModeDefault = getActivity().getIntent().getBooleanExtra(IS_EDIT_MODE_DEFAULT, false);

        // Three cases: on one's own profile the title is hidden and the "add" wording is used; at
        // a distance greater than 1 the whole active view is hidden, so nothing can be entered; at
        // distance 1 the wording switches to "suggest". Any other distance keeps the inflated
        // texts.
        if (isMe) {
            title.setVisibility(View.GONE);
            unactiveTextView.setText(R.string.skill_list_add);
            addEditText.setHint(R.string.skill_list_add);
        } else {
            if (userBean.getDistance() > 1) {
                title.setText(String.format(context.getString(R.string.skill_list_header_section),
                        userBean.getName()));
                activeView.setVisibility(View.GONE);
                addEditText.setVisibility(View.INVISIBLE);
                addButton.setVisibility(View.INVISIBLE);
            } else if (userBean.getDistance() == 1) {
                title.setText(String.format(context.getString(R.string.skill_list_header_section),
                        userBean.getName()));
                unactiveTextView.setText(R.string.skill_list_suggest);
                addEditText.setHint(R.string.skill_list_suggest);
            }
        }

        // On tablets the title is always hidden, even when a branch above has set its text.
        if (Utils.isTablet(context)) {
            title.setVisibility(View.GONE);
        }
        unactiveTextView.setOnClickListener(this);
        activeView.setOnClickListener(this);
        skillCrossActive.setOnClickListener(this);
        addButton.setOnClickListener(this);
        addEditText.addTextChangedListener(this);

        // The button starts disabled; only afterTextChanged and onSkillListUpdate can enable it,
        // through changeAddButton.
        addButton.setEnabled(false);

        // The animations must exist before any click, because changeEditStatus and onBackPressed
        // start them.
        initAnimation();
        // Opens the field without running rorateToCancle, so the cross is not rotated and the
        // keyboard is not forced open by an animation end.
        if (isEditModeDefault) {
            unactiveTextView.setVisibility(View.INVISIBLE);
            addEditText.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
            addEditText.requestFocus();
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        try {
            // The catch covers the case where the fragment is destroyed without onResume having
            // registered it.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // Not registered on the bus
        }
        super.onDestroy();
    }

    @Subscribe
    public void onSkillDeleted(SkillDeletedEvent event) {
        deleteSkill(event);
    }

    /**
     * Rewrites the title with the user's name and recomputes the button state from the text
     * currently typed.
     */
    @Subscribe
    public void onSkillListUpdate(SkillListStatusEvent event) {
        isLoading = event.isLoading();
        title.setText(String.format(context.getString(R.string.skill_list_header_section),
                userBean.getName()));
        changeAddButton(addEditText.getEditableText());

    }

    /**
     * Both rotations turn the cross about its own centre: to cancel from 0 to -45 degrees over 400
     * ms, back to add from -45 to 0 over 250 ms; fillAfter keeps the cross at the end angle
     * between runs.
     */
    private void initAnimation() {
        rorateToCancle = new RotateAnimation(0, -45, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rorateToAdd = new RotateAnimation(-45, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rorateToCancle.setStartOffset(0);
        rorateToCancle.setDuration(400);
        rorateToCancle.setFillAfter(true);
        rorateToCancle.setFillEnabled(true);
        rorateToCancle.setInterpolator(new DecelerateInterpolator());
        rorateToCancle.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The keyboard is forced open only after the cross has finished turning to its
                // cancel angle.
                openKeyboard();
            }
        });

        rorateToAdd.setStartOffset(0);
        rorateToAdd.setDuration(250);
        rorateToAdd.setFillAfter(true);
        rorateToAdd.setFillEnabled(true);
        rorateToAdd.setInterpolator(new DecelerateInterpolator());
        rorateToAdd.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the keyboard and clearing the text wait until the cross is back at its
                // add angle.
                clearEditTextBox();
            }
        });
    }

    /**
     * Decides the action in doInBackground, publishes early results so the list can scroll, then
     * reports the outcome on the UI thread in onPostExecute. For example, suggesting "java" to
     * another user who already has "Java" without one's own recommendation gives
     * SUGGEST_EXISTING_SKILL.
     */
    private void sendSkill(final String skillName) {

        AsyncTask<Void, SkillBean, SkillBean> task = new AsyncTask<Void, SkillBean, SkillBean>() {
            // Written on the background thread and read by onProgressUpdate and onPostExecute;
            // AsyncTask orders these calls after the writes that precede publishProgress and the
            // return.
            private SKILL_ACTION skillAction;

            @Override
            protected SkillBean doInBackground(Void... voids) {
                SkillBean skillBean = new SkillBean();
                skillBean.setOwnerUserId(userBean.getId());
                skillBean.setSkill(skillName);
                // On one's own profile, a name already on the list (case-insensitive) makes no
                // network call; the bean takes the existing skill's id so the list can scroll to
                // it.
                if (isMe && checkExsitingSkill(skillName, skillBean)) {
                    skillAction = SKILL_ACTION.ADD_EXISTING_SKILL;
                    publishProgress(skillBean);
                } else {
                    // On another user's profile, a name already suggested or already recommended
                    // by the viewer ends the task at once with only a scroll and a toast.
                    if (!isMe) {
                        if (checkExsitingSuggestedSkill(skillName)) {
                            skillAction = SKILL_ACTION.SUGGEST_SUGGESTED_SKILL;
                            publishProgress(skillBean);
                            return skillBean;
                        } else if (checkExsitingAndConfirmSkill(skillName)) {
                            skillAction = SKILL_ACTION.SUGGEST_EXISTING_CONFIRM_SKILL;
                            publishProgress(skillBean);
                            return skillBean;
                        }
                    }
                    // The skill is present but not yet confirmed by the viewer: the bean is marked
                    // CONFIRMING and published before the network call, so the list scrolls to it
                    // with the extra flag.
                    if (checkExsitingSkill(skillName, skillBean)) {
                        skillAction = SKILL_ACTION.SUGGEST_EXISTING_SKILL;
                        skillBean.setSkillActionState(SkillActionState.CONFIRMING);
                        publishProgress(skillBean);
                    }
                    // Any of the four caught exceptions nulls the result, so onPostExecute shows
                    // the add or suggest error toast; skillAction may still hold
                    // SUGGEST_EXISTING_SKILL from above, but it is not read on that path except in
                    // the log.
                    try {

                        Bundle params = new Bundle();

                        params.putString("level", "NOT_DEFINED");
                        params.putString("skill_name", skillName);
                        // The fourth argument tells postSkill whether the name is already on the
                        // user's list; the returned id replaces any id copied by
                        // checkExsitingSkill.
                        skillBean.setSkillId(ContentManager.getInstance(context).postSkill(
                                userBean.getId(), params, ANALYTICS_CONTEXT,
                                checkExsitingSkill(skillName, skillBean),
                                isMe));
                        // The list is checked again after the call, so a skill removed by a
                        // deletion event in the meantime is treated as new.
                        if (checkExsitingSkill(skillName, skillBean)) {
                            skillAction = SKILL_ACTION.SUGGEST_EXISTING_SKILL;
                        } else if (isMe) {
                            skillAction = SKILL_ACTION.ADD_NORMAL;
                        } else {
                            // A suggestion to another user is marked waiting before it is posted
                            // to the list.
                            skillBean.setWaiting(true);
                            skillAction = SKILL_ACTION.SUGGEST_NORMAL;
                        }
                    } catch (ApiException e) {
                        Log.e("ELRELIO", "postSkill()", e, context);
                        skillBean = null;
                    } catch (UnauthorizedException e) {
                        e.printStackTrace();
                        skillBean = null;
                    } catch (NoInternetConnectionException e) {
                        e.printStackTrace();
                        skillBean = null;
                    } catch (ConflictException e) {
                        skillBean = null;
                    }
                }
                return skillBean;
            }

            @Override
            protected void onPostExecute(SkillBean result) {
                Log.d("ELRELIO", "" + skillAction, context);
                // Only ADD_NORMAL and SUGGEST_NORMAL insert the bean at index 0 of the user's
                // skills or suggested skills and post SkillAddEvent. SUGGEST_EXISTING_SKILL marks
                // the bean DONE_CONFIRM and posts SkillConfirmedEvent. The other actions only show
                // a toast.
                if (result != null) {
                    if (skillAction == SKILL_ACTION.ADD_NORMAL) {

                        Toast.makeText(context, context.getString(R.string.skills_added),
                                Toast.LENGTH_SHORT).show();

                        userBean.addSkill(result, 0);
                        BusProvider.getInstance().post(new SkillAddEvent(result));

                    } else if (skillAction == SKILL_ACTION.SUGGEST_NORMAL) {
                        BusProvider.getInstance().post(new SkillAddEvent(result));
                        userBean.addSuggestedSkills(result, 0);
                    } else if (skillAction == SKILL_ACTION.ADD_EXISTING_SKILL) {

                        Toast.makeText(context,
                                context.getString(R.string.skill_list_add_existing_skill_pop_up),
                                Toast.LENGTH_SHORT)
                                .show();
                    } else if (skillAction == SKILL_ACTION.SUGGEST_SUGGESTED_SKILL) {
                        Toast.makeText(context,
                                context.getString(R.string.skill_list_suggest_same_skill),
                                Toast.LENGTH_SHORT).show();
                    } else if (skillAction == SKILL_ACTION.SUGGEST_EXISTING_SKILL) {
                        result.setSkillActionState(SkillActionState.DONE_CONFIRM);
                        BusProvider.getInstance().post(new SkillConfirmedEvent(result));
                        Toast.makeText(
                                context,
                                String.format(
                                        context.getString(R.string.skill_list_suggest_existing_skill_pop_up),
                                        userBean.getName()), Toast.LENGTH_SHORT).show();
                    } else if (skillAction == SKILL_ACTION.SUGGEST_EXISTING_CONFIRM_SKILL) {
                        Toast.makeText(context,
                                context.getString(R.string.skill_list_confirm_same_skill),
                                Toast.LENGTH_SHORT).show();

                    }
                } else {

                    // The error wording depends only on whose profile this is, not on which
                    // exception occurred.
                    if (isMe) {
                        Toast.makeText(context,
                                context.getString(R.string.skill_list_add_skill_error_message),
                                Toast.LENGTH_SHORT)
                                .show();
                    } else {

                        Toast.makeText(context,
                                context.getString(R.string.skill_list_suggest_skill_error_message),
                                Toast.LENGTH_SHORT)
                                .show();
                    }

                }
            }

            @Override
            protected void onProgressUpdate(SkillBean... values) {
                // Only the early-published actions scroll the list; SUGGEST_EXISTING_SKILL also
                // passes true with the bean.
                if (values != null) {
                    if (skillAction == SKILL_ACTION.ADD_EXISTING_SKILL ||
                            skillAction == SKILL_ACTION.SUGGEST_EXISTING_CONFIRM_SKILL ||
                            skillAction == SKILL_ACTION.SUGGEST_SUGGESTED_SKILL) {
                        BusProvider.getInstance().post(new SkillListScrollToEvent(values[0]));
                    } else if (skillAction == SKILL_ACTION.SUGGEST_EXISTING_SKILL) {
                        BusProvider.getInstance().post(new SkillListScrollToEvent(
                                values[0], true));
                    }
                }
            }

        };

        // From Honeycomb onward the thread pool is used so this task does not wait behind other
        // AsyncTasks on the default serial executor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }

    }

    private boolean allFieldsIsValid() {
        return !(StringUtils.isEmpty(addEditText.getText().toString()));
    }

    /**
     * The prompt's visibility alone decides the direction: visible means open the field, otherwise
     * collapse it.
     */
    private void changeEditStatus() {
        if (unactiveTextView.getVisibility() == View.VISIBLE) {
            addEditText.requestFocus();
            skillCrossActive.startAnimation(rorateToCancle);
            unactiveTextView.setVisibility(View.INVISIBLE);
            addEditText.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
        } else {
            skillCrossActive.startAnimation(rorateToAdd);
            unactiveTextView.setVisibility(View.VISIBLE);
            addEditText.setVisibility(View.INVISIBLE);
            addButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the keyboard and empties the field, so the next opening starts blank.
     */
    private void clearEditTextBox() {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(addEditText.getWindowToken(),
                0);
        addEditText.setText("");
    }

    /**
     * Forces the keyboard up for the field and empties it, so the entry starts blank.
     */
    private void openKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(
                addEditText.getWindowToken(),
                InputMethodManager.SHOW_FORCED, 0);
        addEditText.setText("");
    }

    @Override
    public void onClick(View v) {
        // The prompt and the cross both toggle the mode; requesting focus again after the toggle
        // keeps the field focused when it opens.
        if (v.getId() == unactiveTextView.getId() || v.getId() == skillCrossActive.getId()) {
            changeEditStatus();
            addEditText.requestFocus();
        } else if (v.getId() == addButton.getId()) {
            if (allFieldsIsValid()) {
                // The text is read before changeEditStatus, because the return rotation's end
                // clears the field.
                sendSkill(addEditText.getText().toString());
                changeEditStatus();
            } else {
                Toast.makeText(getActivity(), getString(R.string.message_field_empty),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true when the back press only collapsed an open field; false means the field was
     * already closed and the caller should handle the press.
     */
    public boolean onBackPressed() {

        if (unactiveTextView.getVisibility() == View.INVISIBLE) {
            skillCrossActive.startAnimation(rorateToAdd);
            addEditText.setVisibility(View.INVISIBLE);
            addButton.setVisibility(View.INVISIBLE);
            unactiveTextView.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        changeAddButton(s);
    }

    /**
     * Enabled only for non-empty text while the list is not loading; for example, "Java" typed
     * while isLoading is true stays disabled until a status event reports that loading is over.
     */
    private void changeAddButton(Editable s) {
        if (s.length() == 0 || isLoading) {
            addButton.setEnabled(false);
        } else {
            addButton.setEnabled(true);
        }
    }

    /**
     * Synchronized with checkExsitingSkill, which runs on the task's thread. The iterator removes
     * every skill whose id matches, and an event without a bean is ignored.
     */
    private synchronized void deleteSkill(SkillDeletedEvent event) {
        if (event.getSkillBean() != null) {
            Iterator<SkillBean> iter = userBean.getSkills().iterator();
            while (iter.hasNext()) {
                SkillBean skillBean = iter.next();
                if (skillBean.getSkillId().equals(
                        event.getSkillBean().getSkillId())) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * Case-insensitive match on the name; the first match's id is copied into skillBean, and with
     * no match the bean's id is left unchanged.
     */
    private synchronized boolean checkExsitingSkill(String skill, SkillBean skillBean) {
        boolean exsitingSkill = false;
        for (int i = 0; i < userBean.getSkills().size(); i++) {
            if (userBean.getSkills().get(i).getSkill().equalsIgnoreCase(skill)) {
                skillBean.setSkillId(userBean.getSkills().get(i).getSkillId());
                exsitingSkill = true;
                break;
            }
        }
        return exsitingSkill;

    }

    /**
     * Matches only a skill with the same name (case-insensitive) that the viewer has already
     * recommended.
     */
    private boolean checkExsitingAndConfirmSkill(String skill) {
        boolean exsitingSkill = false;
        for (int i = 0; i < userBean.getSkills().size(); i++) {
            if (userBean.getSkills().get(i).getSkill().equalsIgnoreCase(skill)
                    && userBean.getSkills().get(i).isRecommendedByMe()) {
                exsitingSkill = true;
                break;
            }
        }
        return exsitingSkill;
    }

    /**
     * Searches the user's suggested skills rather than the confirmed list.
     */
    private boolean checkExsitingSuggestedSkill(String skill) {
        boolean exsitingSkill = false;
        for (int i = 0; i < userBean.getSuggestedSkills().size(); i++) {
            if (userBean.getSuggestedSkills().get(i).getSkill().equalsIgnoreCase(skill)) {
                exsitingSkill = true;
                break;
            }
        }
        return exsitingSkill;
    }

    /**
     * SUGGEST_ values are used on another user's profile and ADD_ values on one's own.
     */
    private enum SKILL_ACTION {
        SUGGEST_NORMAL,
        SUGGEST_SUGGESTED_SKILL,
        SUGGEST_EXISTING_SKILL,
        SUGGEST_EXISTING_CONFIRM_SKILL,
        ADD_NORMAL,
        ADD_EXISTING_SKILL
    }
}
