/*
 * RecyclerView adapter for the sector list that reads rows straight from the presenter's
 * getSectorList each time a row is bound or counted. A loading flag switches it between five blank
 * placeholder rows and the real list. A row is checked when its id equals the id of the sector
 * given at construction, and tapping a real row passes that sector to the presenter.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany.companySectors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.SectorBean;

public class CompanySectorAdapter extends RecyclerView.Adapter<CompanySectorAdapter.SectorViewHolder> {

  public final CompanySectorContract.Presenter mPresenter;
  public SectorBean mSectorBean;
  /**
   * False by default, so a new adapter reads the presenter's list until setLoading(true) is
   * called.
   */
  public boolean mIsLoading;

  public CompanySectorAdapter(CompanySectorContract.Presenter presenter, SectorBean sectorBean) {
    mPresenter = presenter;
    mSectorBean = sectorBean;
  }

  // Methode permettant de créer les nouvelles vues (appelé par le layout manager)
  @androidx.annotation.NonNull
  @Override
  public SectorViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
    // Création d'une nouvelle vue
    Context context = parent.getContext();
    View v = LayoutInflater.from(context)
        .inflate(R.layout.item_activity_department, parent, false);
    return new SectorViewHolder(v);
  }

  // Remplace le contenu d'une vue (invoqué par le layout manager)
  @Override
  public void onBindViewHolder(@androidx.annotation.NonNull SectorViewHolder vh, int position) {
    // - Récupération du département dans la liste
    // - Remplacement du contenu de la vue avec cet élément
    if (mIsLoading) {
      // Placeholder row: blank text on a colored background, no click and no check mark. Each
      // field is reset because a recycled holder may still carry values from a real row.
      vh.mLabel.setText("");
      vh.mLabel.setBackgroundResource(R.color.loki);
      vh.itemView.setOnClickListener(null);
      vh.mCheck.setVisibility(View.GONE);
    } else {
      // Clears the placeholder background that a recycled holder may still have.
      vh.mLabel.setBackgroundColor(Color.TRANSPARENT);
      vh.mLabel.setText(mPresenter.getSectorList().get(position).getLabel());
      // The click looks the sector up again at tap time, using the position captured when the row
      // was bound.
      vh.itemView.setOnClickListener(view -> mPresenter.sendDepartment(mPresenter.getSectorList().get(position)));
      if (mSectorBean.getId().equals(mPresenter.getSectorList().get(position).getId())) {
        vh.mCheck.setVisibility(View.VISIBLE);
      } else {
        vh.mCheck.setVisibility(View.GONE);
      }
    }
  }

  // Retourne la taille du dataset (invoqué par le layout manager)
  @Override
  public int getItemCount() {
    if (mIsLoading) {
      // Fixed count of placeholder rows while loading, whatever the size of the real list.
      return 5;
    }
    return mPresenter.getSectorList().size();
  }

  public void setLoading(boolean isLoading) {
    mIsLoading = isLoading;
    // Redraws everything, since both the row count and each row's look depend on the flag.
    notifyDataSetChanged();
  }

  public class SectorViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.sector_label)
    public TextView mLabel;
    @BindView(R.id.sector_check)
    public ImageView mCheck;

    public SectorViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
    }
  }
}
