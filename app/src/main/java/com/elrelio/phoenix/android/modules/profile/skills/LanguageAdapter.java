/*
 * Feeds a RecyclerView with one row per language held by the profile presenter, reading the list
 * from the presenter on every count and bind rather than keeping a copy. Each row shows the
 * capitalised language name and a label chosen from the numeric level. Rows become clickable into
 * the language editor only when the presenter reports the profile as the viewer's own.
 */
package com.elrelio.phoenix.android.modules.profile.skills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.LanguageBean;
import com.elrelio.phoenix.android.modules.profile.ProfileContract;
import com.elrelio.phoenix.android.utils.StringUtils;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    public final ProfileContract.Presenter mPresenter;
    public final SkillsFragment mFragment;

    public LanguageAdapter(SkillsFragment fragment, ProfileContract.Presenter presenter) {
        mFragment = fragment;
        mPresenter = presenter;
    }

    @Override
    public LanguageAdapter.LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final Context context = parent.getContext();
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because the RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_profile_skills_language, parent, false);

        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LanguageAdapter.LanguageViewHolder holder, int position) {

        final LanguageBean languageBean = mPresenter.getLanguages().get(position);

        holder.mName.setText(StringUtils.capitalize(languageBean.getName()));
        // Levels 1 to 5 map to their own labels; any other value matches no case and leaves mLevel
        // showing whatever text it already had.
        switch (languageBean.getLevel()) {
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

        }

        if (mPresenter.isMe()) {
            holder.itemView.setOnClickListener(v -> mPresenter.editLanguages(mFragment));
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the presenter's list size, so a change to that list needs a notify
        // call before the view catches up.
        return mPresenter.getLanguages().size();
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        public TextView mName;
        @BindView(R.id.level)
        public TextView mLevel;

        private LanguageViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }
}
