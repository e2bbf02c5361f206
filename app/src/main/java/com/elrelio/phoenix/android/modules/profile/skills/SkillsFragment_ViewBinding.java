package com.elrelio.phoenix.android.modules.profile.skills;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

/**
 * Binds the skills page's lists, fallback and headers, and its add and see-more click handlers.
 */
public class SkillsFragment_ViewBinding implements Unbinder {
  public SkillsFragment target;

  public View view_add_new_skill;

  public View view_see_more_button;

  public View view_add_language;

  public View view_fall_back_add_skill;

  public View view_fall_back_add_language;

  @UiThread
  public SkillsFragment_ViewBinding(final SkillsFragment target, View source) {
    this.target = target;

    View view;
    target.mSkillRv = Utils.findRequiredViewAsType(source, R.id.skills, "field 'mSkillRv'", RecyclerView.class);
    target.mLanguageRv = Utils.findRequiredViewAsType(source, R.id.languages, "field 'mLanguageRv'", RecyclerView.class);
    target.mSkillFallback = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mSkillFallback'", ConstraintLayout.class);
    target.mSeeMoreSkills = Utils.findRequiredView(source, R.id.see_more, "field 'mSeeMoreSkills'");
    target.mLanguageLayout = Utils.findRequiredView(source, R.id.language_layout, "field 'mLanguageLayout'");
    target.mSkillLayoutDisplay = Utils.findRequiredViewAsType(source, R.id.skill_layout_display, "field 'mSkillLayoutDisplay'", LinearLayout.class);
    target.mFallbackHeader = Utils.findRequiredViewAsType(source, R.id.fall_back_header, "field 'mFallbackHeader'", TextView.class);
    target.mFallbackSubHeader = Utils.findRequiredViewAsType(source, R.id.fall_back_header_sub, "field 'mFallbackSubHeader'", TextView.class);
    target.mSkillLanguageTv = Utils.findRequiredViewAsType(source, R.id.skill_language_tv, "field 'mSkillLanguageTv'", TextView.class);
    target.mSkillTv = Utils.findRequiredViewAsType(source, R.id.skill_tv, "field 'mSkillTv'", TextView.class);
    target.mAddSkillIcon = Utils.findRequiredViewAsType(source, R.id.add_skill_icon, "field 'mAddSkillIcon'", ImageView.class);
    target.mAddLanguageIcon = Utils.findRequiredViewAsType(source, R.id.add_language_icon, "field 'mAddLanguageIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_new_skill, "method 'onAddSkillClicked'");
    view_add_new_skill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSkillClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.see_more_button, "method 'onSeeMoreSkillsClicked'");
    view_see_more_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeMoreSkillsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_language, "method 'onAddLanguageClicked'");
    view_add_language = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddLanguageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fall_back_add_skill, "method 'addSkills'");
    target.mFallbackAddSkill = Utils.castView(view, R.id.fall_back_add_skill, "field 'mFallbackAddSkill'", TextView.class);
    view_fall_back_add_skill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSkills();
      }
    });
    view = Utils.findRequiredView(source, R.id.fall_back_add_language, "method 'addLanguages'");
    target.mFallbackAddLanguage = Utils.castView(view, R.id.fall_back_add_language, "field 'mFallbackAddLanguage'", TextView.class);
    view_fall_back_add_language = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addLanguages();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkillRv = null;
    target.mLanguageRv = null;
    target.mSkillFallback = null;
    target.mSeeMoreSkills = null;
    target.mLanguageLayout = null;
    target.mSkillLayoutDisplay = null;
    target.mFallbackHeader = null;
    target.mFallbackSubHeader = null;
    target.mSkillLanguageTv = null;
    target.mSkillTv = null;
    target.mAddSkillIcon = null;
    target.mAddLanguageIcon = null;
    target.mFallbackAddSkill = null;
    target.mFallbackAddLanguage = null;

    view_add_new_skill.setOnClickListener(null);
    view_add_new_skill = null;
    view_see_more_button.setOnClickListener(null);
    view_see_more_button = null;
    view_add_language.setOnClickListener(null);
    view_add_language = null;
    view_fall_back_add_skill.setOnClickListener(null);
    view_fall_back_add_skill = null;
    view_fall_back_add_language.setOnClickListener(null);
    view_fall_back_add_language = null;
  }
}
