/*
 * RecyclerView adapter that draws the member's languages held by the presenter and sends row
 * actions back to it. It keeps no list of its own: the item count and each bound bean come from
 * the presenter on demand, so the presenter's list must be current before notifications are sent.
 * Each row shows the capitalised name and a level label. An edit button opens a level dialog, and
 * a delete button removes the language.
 */
package com.elrelio.phoenix.android.modules.languages.languageCreation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.LanguageBean;
import com.elrelio.phoenix.android.modules.languages.LanguageLevelDialog;

public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.LanguageHolder> {

    // PROPERTIES
    public final Context mContext;
    public final LanguageCreationContract.Presenter mPresenter;


    // CONSTRUCTOR
    public LanguagesAdapter(final Context context, final LanguageCreationContract.Presenter presenter) {
        mPresenter = presenter;
        mContext = context;
    }

    public LanguagesAdapter.LanguageHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_skills_languages_list_language, parent, false);
        return new LanguageHolder(itemView);
    }

    public void onBindViewHolder(final LanguageHolder holder, final int position) {
        final LanguageBean languageBean = mPresenter.getLanguages().get(position);

        // Upper-cases only the first character, so "english" becomes "English"; the rest of the
        // name stays as stored.
        final String name = languageBean.getName().substring(0, 1).toUpperCase() + languageBean.getName().substring(1);
        holder.mLanguage.setText(name);
        // Levels 1 to 5 each pick their own label; any other level sets no text on the row.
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

        // The listeners capture the bean rather than the position, because positions shift when
        // languages are added or removed; the current index is looked up at click time.
        holder.mEditButton.setOnClickListener(view -> showLevelDialog(languageBean));
        holder.mDelete.setOnClickListener(view -> removeLanguage(languageBean));
    }


    @Override
    public int getItemCount() {
        return mPresenter.getLanguagesCount();
    }


    public class LanguageHolder extends RecyclerView.ViewHolder {

        public TextView mLanguage;

        public TextView mLevel;

        public ImageView mEditButton;

        public ImageView mDelete;

        public LanguageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * methods
     */
    private void removeLanguage(final LanguageBean languageBean) {
        final int position = mPresenter.getLanguages().indexOf(languageBean);
        // The presenter removes the item first, so getItemCount already reflects the removal when
        // notifyItemRemoved runs.
        mPresenter.removeLanguage(position);
        notifyItemRemoved(position);
    }

    private void showLevelDialog(final LanguageBean languageBean) {
        final LanguageLevelDialog dialog = new LanguageLevelDialog(mContext, languageBean, mPresenter);
        // The dialog gets the bean and the presenter. This listener only rebinds that bean's row
        // so the new level label shows.
        dialog.addOnSelectionChangeListener(level -> {
            int position = mPresenter.getLanguages().indexOf(languageBean);
            notifyItemChanged(position);
        });
        dialog.show();
    }
}
