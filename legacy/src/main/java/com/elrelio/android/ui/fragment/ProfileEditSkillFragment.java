/*
 * Adds one skill to a user profile optimistically. send rejects a name already in the list,
 * ignoring case, with a toast. Otherwise it starts an AsyncTask that posts the skill through
 * ContentManager with level NOT_DEFINED, and goBack then appends a SkillBean, posts the updated
 * bean and closes the editor without waiting. If the post fails for any reason but a conflict, the
 * task removes the first entry with exactly that name and posts the bean again. The bean's skill
 * list is changed only by goBack and by the task's onPostExecute.
 */
package com.elrelio.android.ui.fragment;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.core.bean.SkillBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.ConflictException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

public class ProfileEditSkillFragment extends BaseSaveMenuItemFragment {

    private UserBean userBean;
    private EditText bodyEditText;

    public static ProfileEditSkillFragment newInstance(UserBean userBean) {
        final ProfileEditSkillFragment result = new ProfileEditSkillFragment();
        final Bundle extras = new Bundle();
        extras.putParcelable("extra_user_bean", userBean);
        result.setArguments(extras);
        return result;
    }

    public ProfileEditSkillFragment() {}

    ///////////////////////////////////////////////////////////////////////////
    // onHandle Activity Life Cycle
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so fill-parent layout params are set on the root by hand.
        View view = inflater.inflate(R.layout.fragment_profile_edit_skill, null, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        bodyEditText = (EditText)view.findViewById(R.id.body_editText);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userBean = getActivity().getIntent().getParcelableExtra("extra_user_bean");
        if (userBean == null) {
            // Fallback to the bundle written by newInstance under the same key.
            userBean = getArguments().getParcelable("extra_user_bean");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_edit_profile));
    }

    ///////////////////////////////////////////////////////////////////////////
    // onHandle Action
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void send() {
        // Case-insensitive duplicate check: with "Java" already listed, typing "java" shows the
        // toast and no request is sent, though goBack below still closes the editor.
        if (checkExsitingSkill(bodyEditText.getText().toString())){
            Toast.makeText(context, context.getString(R.string.skill_list_add_existing_skill_pop_up), Toast.LENGTH_SHORT).show();
        } else {

            // Captured at send time so onPostExecute can find the entry goBack adds by this exact
            // name.
            final String skillName = bodyEditText.getText().toString();
            AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {
                // A conflict means the profile already holds the skill, so it stays in the list.
                private boolean conflict;

                @Override
                protected Boolean doInBackground(Void... params) {
                    boolean result;
                    try {
                        Bundle request = new Bundle();
                        // Skills added here are posted with the NOT_DEFINED level; the name is
                        // read from the field again inside the task.
                        request.putString("level", "NOT_DEFINED");
                        request.putString("skill_name", bodyEditText.getText().toString());

                        // getAnalyticsContext returns null here, so null is passed as the
                        // analytics context.
                        ContentManager.getInstance(context).postSkill(userBean.getId(),request, getAnalyticsContext(),false, true);
                        result = true;
                    } catch (final ApiException e) {
                        VLog.e("ELRELIO", "postMessage()", e);
                        result = false;
                    } catch (final UnauthorizedException e) {
                        e.printStackTrace();
                        result = false;
                    } catch (final NoInternetConnectionException e) {
                        e.printStackTrace();
                        result = false;
                    } catch (final ConflictException e) {
                        conflict = true;
                        result = false;
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(Boolean result) {
                    // On success only a confirmation toast is shown; the entry goBack added stays.
                    if (result) {
                        Toast.makeText(context, context.getString(R.string.edit_profile_save_change), Toast.LENGTH_SHORT).show();
                    } else if (!conflict) {
                        // Rollback: the first entry whose name equals skillName exactly is removed
                        // and the bean posted again. For example, if posting "Kotlin" fails, the
                        // "Kotlin" entry goBack added is dropped; an entry spelled "kotlin" would
                        // not match.
                        for (int i = 0; i < userBean.getSkills().size(); i++) {
                            if (userBean.getSkills().get(i).getSkill().equals(skillName)) {
                                userBean.getSkills().remove(i);
                                BusProvider.getInstance().post(new ProfileUpdatedEvent(userBean, false));
                                break;
                            }
                        }
                    }
                }

            };

            // From Honeycomb on, execute() runs tasks one at a time on a single thread, so the
            // pool executor is chosen explicitly; older versions use execute().
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                asyncTask.execute();
            }
        }
        // Runs straight after the task is started, without waiting for it, so the local list is
        // updated at once; if the server later fails to save the skill it is removed again.
        goBack();

    }
    ///////////////////////////////////////////////////////////////////////////
    // Validator
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public boolean allFieldsIsValid() {
        // Only a lower bound: any non-empty text passes, with no maximum length.
        return bodyEditText.getText().toString().length() >= 1;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Helpers
    ///////////////////////////////////////////////////////////////////////////

    private boolean checkExsitingSkill(String skill) {
        // Linear scan that returns on the first case-insensitive match; an empty list gives false.
        for (int i =0; i < userBean.getSkills().size(); i++){
            if (userBean.getSkills().get(i).getSkill().equalsIgnoreCase(skill)) {
                return true;
            }
        }
        return false;
    }
    private void goBack() {
        // When send found a duplicate, this check skips the add but the editor is still closed
        // below.
        if (!checkExsitingSkill(bodyEditText.getText().toString())) {
            final SkillBean tmpSkillBean = new SkillBean();
            tmpSkillBean.setSkill(bodyEditText.getText().toString());
            // The new SkillBean has only its name set and is appended to the bean's own list in
            // place.
            userBean.getSkills().add(tmpSkillBean);
            BusProvider.getInstance().post(new ProfileUpdatedEvent(userBean, false));
        }
        // Tablets close the editor by posting a close event; otherwise the hosting activity is
        // finished.
        if (Utils.isTablet(context)) {
            BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
        } else {
            getActivity().finish();
        }
    }

    @Override
    protected String getAnalyticsContext() {
        // Null, and send passes this value to postSkill as the analytics context.
        return null;
    }

}
