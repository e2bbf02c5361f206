/*
 * Shows a dialog for choosing a language level from 1 to 5 with radio buttons, writing each choice
 * straight into the given LanguageBean. The constructor checks the button for the current level.
 * On every change it updates the bean, and if a listener was added through
 * addOnSelectionChangeListener, it reports the level and marks the presenter as modified. The
 * dismiss label reports the current level to any listener and cancels the dialog. A listener
 * therefore has to be set before show for either path to notify anyone.
 */
package com.elrelio.phoenix.android.modules.languages;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.LanguageBean;
import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationContract;

public class LanguageLevelDialog {

    public interface OnLevelChangedListener {
        void onLevelChanged(final int level);
    }

    public final AlertDialog mDialog;

    public final LanguageCreationContract.Presenter mPresenter;

    public OnLevelChangedListener mListener;

    public LanguageLevelDialog(
            final Context context,
            final LanguageBean languageBean,
            final LanguageCreationContract.Presenter presenter
    ) {
        final AlertDialog.Builder builder =  new AlertDialog.Builder(context);
        mPresenter = presenter;
        final View view = View.inflate(context, R.layout.dialog_language_level, null);

        final RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.language_ragio_group);
        final TextView dismiss = (TextView) view.findViewById(R.id.language_dismiss);

        // A level outside 1 to 5 checks no button, so the group opens with nothing selected.
        switch (languageBean.getLevel()) {

            case 5: radioGroup.check(R.id.native_language);
                break;
            case 4: radioGroup.check(R.id.bilingual);
                break;
            case 3: radioGroup.check(R.id.current);
                break;
            case 2: radioGroup.check(R.id.intermediate);
                break;
            case 1: radioGroup.check(R.id.beginner);
                break;
            default:
                break;
        }

        // The bean is changed on every check change, even without a listener; an unknown id leaves
        // the level as it was.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {

            switch (checkedId) {

                case R.id.native_language:  languageBean.setLevel(5);
                    break;
                case R.id.bilingual:        languageBean.setLevel(4);
                    break;
                case R.id.current:          languageBean.setLevel(3);
                    break;
                case R.id.intermediate:     languageBean.setLevel(2);
                    break;
                case R.id.beginner:         languageBean.setLevel(1);
                    break;
                default:
                    break;
            }

            // setHasModified and levelUpdated run only when a listener is set, and only after the
            // listener has been told.
            if (mListener != null) {
                mListener.onLevelChanged(languageBean.getLevel());
                mPresenter.setHasModified(true);
                mPresenter.levelUpdated();
            }
        });

        builder.setView(view);
        // Built before the dismiss handler is attached, because that handler's lambda reads this
        // final field.
        mDialog = builder.create();

        dismiss.setOnClickListener(view1 -> {
            if (mListener != null) {
                mListener.onLevelChanged(languageBean.getLevel());
            }
            // Cancelling closes the dialog and keeps whatever level the bean already holds.
            mDialog.cancel();
        });
    }


    public void show() {
        mDialog.show();
    }

    public void addOnSelectionChangeListener(final OnLevelChangedListener listener) {
        // Keeps a single listener, so a later call replaces the earlier one.
        mListener = listener;
    }
}
