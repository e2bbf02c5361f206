/*
 * Feeds the languages list RecyclerView from the presenter, which owns the data. getItemCount and
 * onBindViewHolder both read the list through the presenter, so the adapter keeps no copy, and the
 * activity must call notifyDataSetChanged after the presenter's list changes. Each row shows the
 * language name with its first letter capitalized and a label for its level.
 */
package com.elrelio.phoenix.android.modules.languages.languageList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.LanguageBean;

public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.LanguageHolder> {

    public final LanguagesListContract.Presenter mPresenter;

    public LanguagesAdapter(LanguagesListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_languages_list, parent, false);
        return new LanguageHolder(view);
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        LanguageBean currentLanguage = mPresenter.getLanguages().get(position);
        // Upper-cases only the first character and keeps the rest, so "english" becomes "English".
        // The name must be non-empty or substring(0, 1) throws.
        String languageName = currentLanguage.getName().substring(0, 1).toUpperCase() + currentLanguage.getName().substring(1);
        holder.mLanguage.setText(languageName);
        int currentLevel = currentLanguage.getLevel();
        // Levels 1 to 5 map to string resources, and any other value sets no text.
        switch (currentLevel) {
            case 1:
                holder.mLevel.setText(R.string.profile_skills_language_level_1_label);
                break;
            case 2:
                holder.mLevel.setText(R.string.profile_skills_language_level_2_label);
                break;
            case 3:
                holder.mLevel.setText(R.string.profile_skills_language_level_3_label);
                break;
            case 4:
                holder.mLevel.setText(R.string.profile_skills_language_level_4_label);
                break;
            case 5:
                holder.mLevel.setText(R.string.profile_skills_language_level_5_label);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 while the presenter has no list yet, so no row is bound before data arrives.
        return mPresenter.getLanguagesCount();
    }

    public class LanguageHolder extends RecyclerView.ViewHolder {

        public TextView mLanguage;

        public TextView mLevel;

        public LanguageHolder(View itemView) {
            super(itemView);
            // Fills mLanguage and mLevel from the inflated row so they are set before
            // onBindViewHolder uses the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
