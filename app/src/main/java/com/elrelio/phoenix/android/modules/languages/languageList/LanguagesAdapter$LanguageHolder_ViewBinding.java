/*
 * Binds the two text views of a language row to LanguageHolder's fields, and clears them again on
 * unbind.
 */
package com.elrelio.phoenix.android.modules.languages.languageList;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class LanguagesAdapter$LanguageHolder_ViewBinding implements Unbinder {
  public LanguagesAdapter.LanguageHolder target;

  public LanguagesAdapter$LanguageHolder_ViewBinding(LanguagesAdapter.LanguageHolder target,
      View source) {
    this.target = target;

    target.mLanguage = Utils.findRequiredViewAsType(source, R.id.language, "field 'mLanguage'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguagesAdapter.LanguageHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared once;
    // target is nulled before the fields so that check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLanguage = null;
    target.mLevel = null;
  }
}
