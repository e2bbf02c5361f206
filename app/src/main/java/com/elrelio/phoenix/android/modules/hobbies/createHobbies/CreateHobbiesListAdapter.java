/*
 * Shows the presenter's hobby list in a RecyclerView without keeping its own copy: the item count
 * and row text are read from the presenter on every call, and a row's delete icon asks the
 * presenter to remove that entry before redrawing the whole list.
 */
package com.elrelio.phoenix.android.modules.hobbies.createHobbies;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;

public class CreateHobbiesListAdapter extends RecyclerView.Adapter<CreateHobbiesListAdapter.HobbiesViewHolder> {

    public CreateHobbiesContract.Presenter mPresenter;

    public CreateHobbiesListAdapter(CreateHobbiesContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @NonNull
    @Override
    public HobbiesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_hobbies_list, parent, false);
        return new HobbiesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HobbiesViewHolder holder, final int position) {
        // Upper-cases only the first character, so "chess club" shows as "Chess club"; an empty
        // name makes substring(0, 1) throw.
        String hobbyName = mPresenter.getItems().get(position).substring(0, 1).toUpperCase() + mPresenter.getItems().get(position).substring(1);
        holder.mHobbiesName.setText(hobbyName);
        holder.mHobbyDelete.setOnClickListener(v -> removeHobby(position));
    }

    private void removeHobby(int position) {
        mPresenter.removeHobby(position);
        // Redrawing every row, not just removing one, rebinds the remaining rows so each delete
        // listener captures its new position; after deleting row 0, the old row 1 is bound again
        // as position 0.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mPresenter.getItems().size();
    }


    public class HobbiesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hobbies_name)
        public TextView mHobbiesName;

        @BindView(R.id.hobbies_delete)
        public ImageView mHobbyDelete;

        private HobbiesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
