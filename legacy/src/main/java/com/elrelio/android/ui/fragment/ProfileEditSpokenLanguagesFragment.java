/*
 * Lets the user add, change or delete one spoken language with a level. onActivityCreated finds
 * the user bean and an optional language id, looks up the matching entry and fills the form,
 * showing the delete button only for an existing entry. send and delete first capture the values
 * they need and then call goBack. goBack rewrites the bean's language list, posts it on the bus
 * and closes the screen. The server call then runs in an AsyncTask and reports its outcome by
 * toast. userBean must be set before either runs, since goBack dereferences it.
 */
package com.elrelio.android.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.core.bean.SkillBean;
import com.elrelio.core.bean.SpokenLanguageBean;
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
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

/**
 * Screen for adding a spoken language to the member's profile, or changing or deleting one (its id
 * under "extra_spoken_lang_id"); like the career editor, the local bean is updated and the screen
 * closed before the server request is sent.
 */
public class ProfileEditSpokenLanguagesFragment extends BaseSaveMenuItemFragment {

    private EditText languageEditText;
    private Spinner levelSpinner;
    /**
     * Visible and wired to delete only when an existing entry is being edited.
     */
    private Button deleteButton;

    private UserBean userBean;
    /**
     * Null means a new language is being added. It is set only when the given id matches one of
     * userBean's languages, and it is never reassigned afterward.
     */
    private SpokenLanguageBean spokenLanguageBean;

    /**
     * The keys are those that ProfileEditFragment puts in the activity intent; a null language id
     * means a new language.
     */
    public static ProfileEditSpokenLanguagesFragment newInstance(UserBean userBean, String spokenLanguageId) {
        // For example, newInstance(user, null) opens an empty form for adding a language, because
        // onActivityCreated then finds no entry.
        final ProfileEditSpokenLanguagesFragment result = new ProfileEditSpokenLanguagesFragment();
        final Bundle extras = new Bundle();
        extras.putParcelable("extra_user_bean", userBean);
        extras.putString("extra_spoken_lang_id", spokenLanguageId);
        result.setArguments(extras);
        return result;
    }

    /**
     * Android needs a public no-argument constructor to recreate fragments. The arguments set by
     * newInstance survive that recreation.
     */
    public ProfileEditSpokenLanguagesFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_edit_spoken_languages, null, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        languageEditText = (EditText) view.findViewById(R.id.language_editText);
        levelSpinner = (Spinner) view.findViewById(R.id.level_spinner);
        deleteButton = (Button) view.findViewById(R.id.delete_button);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The activity intent is read first, the fragment arguments are the fallback (tablet popin).
        final Intent intent = getActivity().getIntent();
        userBean = intent.getParcelableExtra("extra_user_bean");
        if (userBean == null) {
            userBean = getArguments().getParcelable("extra_user_bean");
        }
        // The id uses the same intent-first fallback. A null on both sides means a new language.
        String spokenLanguageId = intent.getStringExtra("extra_spoken_lang_id");
        if (spokenLanguageId == null && getArguments() != null) {
            spokenLanguageId = getArguments().getString("extra_spoken_lang_id");
        }

        // The adapter lists every Level in declaration order, so each level's ordinal equals its
        // spinner position, which the setSelection call below relies on.
        levelSpinner.setAdapter(new ArrayAdapter<SkillBean.Level>(context, android.R.layout.simple_spinner_dropdown_item, SkillBean.Level.values()));

        // The id is matched against getLanguageId, which needs a non-null userBean here. With no
        // match, spokenLanguageBean stays null and the screen acts as a creation: the delete
        // button is hidden and saving adds a new entry.
        if (spokenLanguageId != null) {
            for (SpokenLanguageBean bean : userBean.getSpokenLanguages()) {
                if (spokenLanguageId.equals(bean.getLanguageId())) {
                    spokenLanguageBean = bean;
                    break;
                }
            }
        }

        if (spokenLanguageBean != null) {
            languageEditText.setText(spokenLanguageBean.getLanguage());
            if (spokenLanguageBean.getLevel() != null) {
                levelSpinner.setSelection(spokenLanguageBean.getLevel().ordinal());
            }
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete();
                }
            });
        } else {
            deleteButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_edit_profile));
    }

    @Override
    public void send() {
        // Read on the main thread, before the screen closes.
        final String language = languageEditText.getText().toString();
        // The cast holds because the adapter holds only Level values. level.name() below needs a
        // selected item, and allFieldsIsValid returns false when none is selected.
        final SkillBean.Level level = (SkillBean.Level) levelSpinner.getSelectedItem();
        final String spokenLanguageId = spokenLanguageBean != null ? spokenLanguageBean.getLanguageId() : null;

        // goBack runs before the request, so the bean and screen already reflect the edit even if
        // the server call later fails.
        goBack(false);

        AsyncTask<Void, Void, Boolean> pushLanguage = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                final Bundle bundle = new Bundle();
                bundle.putString("language", language);
                // The level travels as its enum constant name.
                bundle.putString("level", level.name());
                try {
                    // A modification returns the PUT result directly. A creation counts as
                    // successful when the returned string is non-empty.
                    if (spokenLanguageId != null) {
                        // It's a modification
                        return ContentManager.getInstance(context).putSpokenLanguage(spokenLanguageId, bundle);
                    } else {
                        // It's a creation
                        return StringUtils.isNotEmpty(ContentManager.getInstance(context).postSpokenLanguage(bundle));
                    }
                } catch (ApiException e) {
                    VLog.e("ELRELIO", "postSpokenLanguage()", e);
                } catch (UnauthorizedException e) {
                    e.printStackTrace();
                } catch (NoInternetConnectionException e) {
                    e.printStackTrace();
                } catch (ConflictException e) {
                    e.printStackTrace();
                }
                // Every caught exception falls through to false, which shows the server error
                // toast.
                return false;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (result) {
                    // On success a second ProfileUpdatedEvent is posted with true. This is
                    // separate from the one goBack posts with the bean and false.
                    BusProvider.getInstance().post(new ProfileUpdatedEvent(true));
                    Toast.makeText(context, context.getString(R.string.edit_profile_save_change), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                }
            }
        };
        pushLanguage.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void delete() {
        // Reachable only from the delete button, which is wired only when spokenLanguageBean was
        // found, so it is non-null here.
        final String spokenLanguageId = spokenLanguageBean.getLanguageId();

        goBack(true);

        AsyncTask<Void, Void, Boolean> deleteLanguage = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    // The deletion is addressed by the language id alone, with null as the second
                    // argument.
                    return ContentManager.getInstance(context).delete(spokenLanguageId, null);
                } catch (ApiException e) {
                    VLog.e("ELRELIO", "deleteSpokenLanguage()", e);
                } catch (UnauthorizedException e) {
                    e.printStackTrace();
                } catch (NoInternetConnectionException e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // Unlike send, success here only shows a toast, because goBack(true) already
                // posted the bean without the entry.
                if (result) {
                    Toast.makeText(context, context.getString(R.string.edit_profile_save_change), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                }
            }
        };
        deleteLanguage.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public boolean allFieldsIsValid() {
        // Trimming makes a whitespace-only entry such as "  " count as empty (length 0), so it
        // fails with the empty-field toast.
        if (languageEditText.getText().toString().trim().length() < 1 || levelSpinner.getSelectedItem() == null) {
            Toast.makeText(context, context.getString(R.string.message_field_empty), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void goBack(boolean isDelete) {
        // The form is copied into a fresh bean. When deleting, the copy is built but never added.
        SpokenLanguageBean tmpSpokenLanguageBean = new SpokenLanguageBean();
        tmpSpokenLanguageBean.setLanguage(languageEditText.getText().toString());
        tmpSpokenLanguageBean.setLevel((SkillBean.Level) levelSpinner.getSelectedItem());

        if (spokenLanguageBean == null) {
            // It's a creation
            userBean.getSpokenLanguages().add(tmpSpokenLanguageBean);
        } else {
            // It's a modification
            tmpSpokenLanguageBean.setLanguageId(spokenLanguageBean.getLanguageId());
            // The matched entry is removed and, unless deleting, replaced by the copy carrying the
            // same language id, so later edits can still find it by id.
            userBean.getSpokenLanguages().remove(spokenLanguageBean);
            if (!isDelete) {
                userBean.getSpokenLanguages().add(tmpSpokenLanguageBean);
            }
        }

        // Listeners receive the changed bean before the screen closes.
        BusProvider.getInstance().post(new ProfileUpdatedEvent(userBean, false));

        // Close Popup
        if (Utils.isTablet(context)) {
            // On tablets the screen is a popin closed through the bus event. Otherwise the hosting
            // activity is finished.
            BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
        } else {
            getActivity().finish();
        }
    }

    @Override
    protected String getAnalyticsContext() {
        return null;
    }

}
