/*
 * Binds and releases the four views of a language row for LanguagesAdapter.LanguageHolder. The
 * constructor finds each view by id in the row layout and assigns it to the holder's public field.
 * findRequiredViewAsType fails when an id is missing or has another type, and its message names
 * the field.
 */
package com.elrelio.phoenix.android.modules.languages.languageCreation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class LanguagesAdapter$LanguageHolder_ViewBinding implements Unbinder {

    public LanguagesAdapter.LanguageHolder target;


    public LanguagesAdapter$LanguageHolder_ViewBinding(final LanguagesAdapter.LanguageHolder target, final View source) {
        this.target = target;

        target.mLanguage = Utils.findRequiredViewAsType(source, R.id.language, "field 'mLanguage'", TextView.class);
        target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
        target.mEditButton = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditButton'", ImageView.class);
        target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        final LanguagesAdapter.LanguageHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind hits the null check above
        // and throws.
        this.target = null;

        target.mLanguage = null;
        target.mLevel = null;
        target.mEditButton = null;
        target.mDelete = null;
    }
}
