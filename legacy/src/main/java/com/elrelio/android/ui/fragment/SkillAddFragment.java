/*
 * Header of a member's skill list that lets the viewer add a skill to their own profile or suggest
 * one to another member. onActivityCreated finds the user in the activity intent or the fragment
 * arguments, sets isMe by comparing ids with the local user, and lays out a collapsed label that
 * expands into an input box with a rotating cross icon. Submitting runs sendSkill on a background
 * task, which sorts the name against the user's current and suggested skills, posts it through
 * ContentManager when needed, and reports the result through toasts and bus events. Bus handlers
 * registered in onResume share userBean with that task, so deletions keep its duplicate checks
 * current.
 */
package com.elrelio.android.ui.fragment;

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
import com.elrelio.android.R;
import com.elrelio.android.event.SkillAddEvent;
import com.elrelio.android.event.SkillConfirmedEvent;
import com.elrelio.android.event.SkillDeletedEvent;
import com.elrelio.android.event.SkillListScrollToEvent;
import com.elrelio.android.event.SkillListStatusEvent;
import com.elrelio.core.bean.SkillActionState;
import com.elrelio.core.bean.SkillBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.ConflictException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.Iterator;

/**
 * Acts as its own click listener for the label, active view, cross and button, and as the text
 * watcher for the input box.
 */
public class SkillAddFragment extends Fragment implements View.OnClickListener, TextWatcher {

    /**
     * Intent extra key; when true, the input box starts expanded and focused without running the
     * rotation.
     */
    public static final String IS_EDIT_MODE_DEFAULT = "is_edit_mode_dfault";

    /**
     * Passed to postSkill with every request.
     */
    protected static String ANALYTICS_CONTEXT = "member_skills_list";

    private UserBean userBean;
    /**
     * While true the add button stays disabled even with text entered; see changeAddButton.
     */
    private boolean isLoading;
    private boolean isEditModeDefault;
    /**
     * True only when userBean was found and its id equals the local user's id; otherwise it stays
     * false and the fragment behaves as if suggesting.
     */
    private boolean isMe;

    private View activeView;
    private TextView unactiveTextView;
	private EditText addEditText;
	private Button addButton;
	private ImageView skillCrossActive;
    private TextView title;

    private Context context;
    /**
     * rorateToCancle turns the cross from 0 to -45 degrees and opens the keyboard when done;
     * rorateToAdd turns it back and clears the box when done.
     */
    private Animation rorateToCancle;
    private Animation rorateToAdd;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment system attaches the returned
        // view.
        final View root = inflater.inflate(R.layout.fragment_skills_header, null, false);

        title = (TextView)root.findViewById(R.id.title_textView);
        unactiveTextView = (TextView)root.findViewById(R.id.add_skill_unactive_text);
        activeView = root.findViewById(R.id.add_skill_active_view);
        addEditText = (EditText)root.findViewById(R.id.add_skill_active_text);
        addButton = (Button)root.findViewById(R.id.skill_add_btn);
        skillCrossActive = (ImageView) root.findViewById(R.id.skill_anim_cross_active);

        // Cached as the hosting activity and used later from bus handlers, animation callbacks and
        // the background task.
        this.context = getActivity();

        return root;
	}

	@Override
    public void onActivityCreated(final Bundle savedInstanceState) {

        // The intent extra wins; the fragment arguments are read only when the intent carries no
        // user.
        this.userBean = getActivity().getIntent().getParcelableExtra("extra_user_bean");

        if (this.userBean == null) {
            this.userBean = getArguments().getParcelable("extra_user_bean");
        }

        // Starts collapsed: the label shows and the input and button are hidden.
        unactiveTextView.setVisibility(View.VISIBLE);
        addEditText.setVisibility(View.INVISIBLE);
        addButton.setVisibility(View.INVISIBLE);
		
		if(this.userBean != null) {
            this.isMe = this.userBean.getId().equals(
                    ContentManager.getInstance(this.context).getLocalMe().getId());
        }
        // On tablets isLoading is not read here and stays false until a SkillListStatusEvent
        // arrives; on phones it defaults to true when the extra is missing.
        if (!Utils.isTablet(context)) {
            this.isLoading = getActivity().getIntent().getBooleanExtra("profile_is_loading", true);
        }
        isEditModeDefault = getActivity().getIntent().getBooleanExtra(IS_EDIT_MODE_DEFAULT, false);


        // Own profile shows the add prompt with no title; a member at distance above 1 gets the
        // whole active view hidden; distance exactly 1 gets the suggest prompt; any other distance
        // leaves the label's layout text.
        if (isMe) {
            title.setVisibility(View.GONE);
            unactiveTextView.setText(R.string.skill_list_add);
            addEditText.setHint(R.string.skill_list_add);
        } else if(userBean.getDistance() > 1) {
            title.setText(String.format(context.getString(R.string.skill_list_header_section),
                    userBean.getName()));
            activeView.setVisibility(View.GONE);
            addEditText.setVisibility(View.INVISIBLE);
            addButton.setVisibility(View.INVISIBLE);
        } else if(userBean.getDistance() == 1) {
            title.setText(String.format(context.getString(R.string.skill_list_header_section),
                    userBean.getName()));
            unactiveTextView.setText(R.string.skill_list_suggest);
            addEditText.setHint(R.string.skill_list_suggest);
        }

        // On tablets the title is hidden in every case, overriding the texts set above.
        if (Utils.isTablet(context)) {
            title.setVisibility(View.GONE);
        }

		unactiveTextView.setOnClickListener(this);
        activeView.setOnClickListener(this);
        skillCrossActive.setOnClickListener(this);
		addButton.setOnClickListener(this);
		addEditText.addTextChangedListener(this);
		// Starts disabled; afterTextChanged and SkillListStatusEvent re-enable it through
		// changeAddButton.
		addButton.setEnabled(false);
        // The animations must exist before any click can start them.
        initAnimation();

        // Expands directly, so the cross keeps its unrotated angle and the keyboard is not forced
        // open.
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
        // Registered on each resume; unregistration happens only in onDestroy.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        try {
            BusProvider.getInstance().unregister(this);
        } catch (final IllegalArgumentException e) {
            // This fragment may already be unregistered from the bus.
        }
        super.onDestroy();
    }

    @Subscribe
    public void onSkillDeleted(final SkillDeletedEvent event) {
        deleteSkill(event);
    }

    @Subscribe
    public void onSkillListUpdate(final SkillListStatusEvent event) {
        // After the loading flag changes, the button is rechecked against the text already typed,
        // so it becomes enabled as soon as loading ends with a non-empty box.
        this.isLoading = event.isLoading();

        title.setText(String.format(context.getString(R.string.skill_list_header_section),
                userBean.getName()));
        changeAddButton(addEditText.getEditableText());
    }

	private void initAnimation() {
        // Both rotations pivot on the icon's centre (0.5 of its own width and height), so it spins
        // in place; fill-after keeps the final angle once they finish.
        this.rorateToCancle = new RotateAnimation(0, -45f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        this.rorateToAdd = new RotateAnimation(-45f, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        this.rorateToCancle.setStartOffset(0);
        this.rorateToCancle.setDuration(400);
        this.rorateToCancle.setFillAfter(true);
        this.rorateToCancle.setFillEnabled(true);
        this.rorateToCancle.setInterpolator(new DecelerateInterpolator());
        this.rorateToCancle.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The keyboard opens only after the 400 ms rotation has finished.
                openKeyboard();
            }
        });

        this.rorateToAdd.setStartOffset(0);
        this.rorateToAdd.setDuration(250);
        this.rorateToAdd.setFillAfter(true);
        this.rorateToAdd.setFillEnabled(true);
        this.rorateToAdd.setInterpolator(new DecelerateInterpolator());
        this.rorateToAdd.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the keyboard and empties the box once the 250 ms rotation back has
                // finished.
                clearEditTextBox();
            }
        });
    }

    /**
     * Sorts the name into one SKILL_ACTION in order: own duplicate; for others, already suggested,
     * then already endorsed by the viewer; otherwise it posts. Example: suggesting "Java" to a
     * member who has "java" not endorsed by the viewer and not among suggestions falls to the
     * posting branch, where checkExsitingSkill matches, so the bean is marked CONFIRMING and
     * published first, postSkill is called with the existing flag true, and onPostExecute marks it
     * DONE_CONFIRM and posts SkillConfirmedEvent.
     */
    private void sendSkill(final String skillName) {
        final AsyncTask<Void, SkillBean, SkillBean> task = new AsyncTask<Void, SkillBean, SkillBean>() {

            // Written on the background thread and read afterwards on the UI thread in
            // onProgressUpdate and onPostExecute.
            private SKILL_ACTION skillAction;

            @Override
            protected SkillBean doInBackground(Void... params) {
                SkillBean skillBean = new SkillBean();
                skillBean.setOwnerUserId(userBean.getId());
                skillBean.setSkill(skillName);
                // In this first branch checkExsitingSkill also copies the matched skill's id into
                // skillBean.
                if (isMe && checkExsitingSkill(skillName, skillBean)) {
                    skillAction = SKILL_ACTION.ADD_EXISTING_SKILL;
                    publishProgress(skillBean);
                }  else if (!isMe && checkExsitingSuggestedSkill(skillName)) {
                    skillAction = SKILL_ACTION.SUGGEST_SUGGESTED_SKILL;
                    publishProgress(skillBean);
                } else if (!isMe && checkExsitingAndConfirmSkill(skillName)){
                    skillAction = SKILL_ACTION.SUGGEST_EXISTING_CONFIRM_SKILL;
                    publishProgress(skillBean);
                } else {
                    // Reached by the viewer's own new skills and by others' skills not yet
                    // suggested or endorsed; for isMe this check is always false because the first
                    // branch already failed it.
                    if (checkExsitingSkill(skillName, skillBean)) {
                        skillAction = SKILL_ACTION.SUGGEST_EXISTING_SKILL;
                        // Published before the network call so the list can scroll to the existing
                        // skill while the confirmation is sent.
                        skillBean.setSkillActionState(SkillActionState.CONFIRMING);
                        publishProgress(skillBean);
                    }
                    try {
                        final Bundle postParams = new Bundle();
                        // Every posted skill gets level NOT_DEFINED.
                        postParams.putString("level", "NOT_DEFINED");
                        postParams.putString("skill_name", skillName);
                        final String skillId = ContentManager
                                .getInstance(context)
                                .postSkill(userBean.getId(), postParams, ANALYTICS_CONTEXT,
                                        checkExsitingSkill(skillName, skillBean), isMe);
                        skillBean.setSkillId(skillId);
                        // When the name matches a current skill, this check also overwrites the id
                        // just set with that skill's existing id.
                        if (checkExsitingSkill(skillName, skillBean)) {
                            skillAction = SKILL_ACTION.SUGGEST_EXISTING_SKILL;
                        } else {
                            if (isMe) {
                                skillAction = SKILL_ACTION.ADD_NORMAL;
                            } else {
                                // Suggestions to others are flagged as waiting before they are
                                // added to the suggested list.
                                skillBean.setWaiting(true);
                                skillAction = SKILL_ACTION.SUGGEST_NORMAL;
                            }
                        }
                    } catch (final ApiException e) {
                        VLog.e("ELRELIO", "postSkill()", e);
                        // Any of the four failures returns null, which onPostExecute turns into
                        // the add or suggest error toast.
                        skillBean = null;
                    } catch (final UnauthorizedException e) {
                        e.printStackTrace();
                        skillBean = null;
                    } catch (final NoInternetConnectionException e) {
                        e.printStackTrace();
                        skillBean = null;
                    } catch (final ConflictException e) {
                        skillBean = null;
                    }
                }
                return skillBean;
            }

            @Override
            protected void onPostExecute(final SkillBean skillBean) {
                // Update UI with result
                VLog.d("ELRELIO", skillAction + "");
                // A null bean means the post failed; the classification-only branches always
                // return a bean.
                if (skillBean != null) {
                    if (skillAction == SKILL_ACTION.ADD_NORMAL) {
                        Toast.makeText(context,
                                context.getString(R.string.skills_added),
                                Toast.LENGTH_SHORT).show();
                        // The new skill is prepended at index 0 before listeners hear about it.
                        userBean.addSkill(skillBean, 0);
                        BusProvider.getInstance().post(new SkillAddEvent(skillBean));
                    } else if (skillAction == SKILL_ACTION.SUGGEST_NORMAL) {
                        // For suggestions the event is posted before the bean is prepended to the
                        // suggested list.
                        BusProvider.getInstance().post(new SkillAddEvent(skillBean));
                        userBean.addSuggestedSkills(skillBean, 0);
                    } else if (skillAction == SKILL_ACTION.ADD_EXISTING_SKILL) {
                        Toast.makeText(context,
                                context.getString(R.string.skill_list_add_existing_skill_pop_up),
                                Toast.LENGTH_SHORT).show();
                    } else if (skillAction == SKILL_ACTION.SUGGEST_SUGGESTED_SKILL) {
                        Toast.makeText(context,
                                    context.getString(R.string.skill_list_suggest_same_skill),
                                    Toast.LENGTH_SHORT).show();
                    } else if (skillAction == SKILL_ACTION.SUGGEST_EXISTING_SKILL) {
                        // The state moves from CONFIRMING, set before the post, to DONE_CONFIRM
                        // now that postSkill returned.
                        skillBean.setSkillActionState(SkillActionState.DONE_CONFIRM);
                        BusProvider.getInstance().post(new SkillConfirmedEvent(skillBean));
                        Toast.makeText(context,
                                String.format(
                                        context.getString(
                                                R.string.skill_list_suggest_existing_skill_pop_up),
                                        userBean.getName()),
                                Toast.LENGTH_SHORT).show();
                    } else if (skillAction == SKILL_ACTION.SUGGEST_EXISTING_CONFIRM_SKILL) {
                        Toast.makeText(context,
                                context.getString(R.string.skill_list_confirm_same_skill),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (isMe) {
                        Toast.makeText(context,
                                context.getString(R.string.skill_list_add_skill_error_message),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context,
                                context.getString(R.string.skill_list_suggest_skill_error_message),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            protected void onProgressUpdate(final SkillBean... progress) {
                // Duplicates only scroll the list to the matching skill; an existing skill being
                // confirmed scrolls with the extra true flag.
                if (progress != null) {
                    if (skillAction == SKILL_ACTION.ADD_EXISTING_SKILL ||
                        skillAction == SKILL_ACTION.SUGGEST_EXISTING_CONFIRM_SKILL ||
                        skillAction == SKILL_ACTION.SUGGEST_SUGGESTED_SKILL) {
                        BusProvider.getInstance().post(new SkillListScrollToEvent(progress[0]));
                    } else if (skillAction == SKILL_ACTION.SUGGEST_EXISTING_SKILL) {
                        BusProvider.getInstance().post(new SkillListScrollToEvent(progress[0], true));
                    }
                }
            }

        };
        // Run in parallel where the platform supports executors
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }


	private boolean allFieldsIsValid() {
		// The only check before sending is that the box is not empty according to StringUtils.
		return !StringUtils.isEmpty(addEditText.getText().toString());
	}

    private void changeEditStatus() {
        // The label's visibility is the single flag for the state: VISIBLE means collapsed, so
        // this toggles between collapsed and expanded.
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

    private void clearEditTextBox() {
		// Hides the keyboard for the input box's window.
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(addEditText.getWindowToken(), 0);
		addEditText.setText("");
    }

	private void openKeyboard() {
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggles rather than shows the keyboard, so the result depends on whether it is already
		// open; the box is emptied so each expansion starts blank.
		imm.toggleSoftInputFromWindow(addEditText.getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
		addEditText.setText("");
    }
    @Override
    public void onClick(final View v) {
        // activeView is registered as a listener but matches neither branch, so its clicks change
        // nothing here.
        if (v.getId() == unactiveTextView.getId() || v.getId() == skillCrossActive.getId()) {
            changeEditStatus();
            addEditText.requestFocus();
        } else if (v.getId() == addButton.getId()) {
            if (allFieldsIsValid()) {
                // The text is read before changeEditStatus collapses the box, because the collapse
                // starts rorateToAdd, whose end clears the box 250 ms later.
                sendSkill(addEditText.getText().toString());
                changeEditStatus();
            } else {
                Toast.makeText(getActivity(),
                        getString(R.string.message_field_empty), Toast.LENGTH_SHORT)
                        .show();
            }

        }
    }

    /**
     * Returns true when it consumed the press by collapsing an expanded input, false when already
     * collapsed; it does the same as the collapse branch of changeEditStatus.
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
    public void afterTextChanged(final Editable s) {
        changeAddButton(s);
    }

    private void changeAddButton(final Editable s) {
        // Example: text "a" with isLoading false enables the button; empty text, or any text while
        // loading, disables it.
        if(s.length() != 0 && !isLoading) {
			addButton.setEnabled(true);
		} else {
			addButton.setEnabled(false);
		}
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) { }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) { }
	
	/**
	 * Synchronized on the fragment, the same monitor as checkExsitingSkill, so this removal and
	 * that scan do not interleave; removing through the iterator lets the loop keep going and drop
	 * every skill with the deleted id.
	 */
	private synchronized void deleteSkill(final SkillDeletedEvent event) {
        if(event.getSkillBean() != null) {
         for(final Iterator<SkillBean> iter = userBean.getSkills().iterator(); iter.hasNext();) {
             final SkillBean skillBean = iter.next();
             if(skillBean.getSkillId().equals(event.getSkillBean().getSkillId())) {
                 iter.remove();
             }
         }
        }
    }

    /**
     * Case-insensitive; stops at the first match and copies that skill's id into skillBean as a
     * side effect, e.g. "JAVA" matches "java" and takes its id.
     */
    private synchronized boolean checkExsitingSkill(final String skill, final SkillBean skillBean) {
        for (int i = 0; i < userBean.getSkills().size(); i++) {
            if (userBean.getSkills().get(i).getSkill().equalsIgnoreCase(skill)) {
                skillBean.setSkillId(userBean.getSkills().get(i).getSkillId());
                return true;
            }
        }
        return false;
    }

    /**
     * True only when a case-insensitive match is also marked as recommended by the viewer.
     */
    private boolean checkExsitingAndConfirmSkill(final String skill) {
        for (int i = 0; i < userBean.getSkills().size(); i++) {
            if (userBean.getSkills().get(i).getSkill().equalsIgnoreCase(skill) &&
                    userBean.getSkills().get(i).isRecommendedByMe()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Case-insensitive search of the member's pending suggested skills only.
     */
    private boolean checkExsitingSuggestedSkill(final String skill) {
        for (int i = 0; i < userBean.getSuggestedSkills().size(); i++) {
            if (userBean.getSuggestedSkills().get(i).getSkill().equalsIgnoreCase(skill)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Outcome chosen by sendSkill on the background thread; ADD values apply to the viewer's own
     * profile and SUGGEST values to another member's.
     */
    private enum SKILL_ACTION {
        SUGGEST_NORMAL,
        SUGGEST_SUGGESTED_SKILL,
        SUGGEST_EXISTING_SKILL,
        SUGGEST_EXISTING_CONFIRM_SKILL,
        ADD_NORMAL,
        ADD_EXISTING_SKILL;
    }

}
