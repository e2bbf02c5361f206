/*
 * Shows company photo thumbnails, and a tapped thumbnail opens in full screen through the
 * presenter. Unlike the address adapter, it keeps no list of its own. The row count and each row
 * are read from the presenter's photo list on every call, so the rows always match what the
 * presenter currently holds.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.about;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.CompanyPhotoBean;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyContract;

public class CompanyPhotoAdapter extends RecyclerView.Adapter<CompanyPhotoAdapter.CompanyPhotoViewHolder> {
  public final CompanyContract.Presenter mPresenter;

  public CompanyPhotoAdapter(CompanyContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public CompanyPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_company_photo, parent, false);
    return new CompanyPhotoViewHolder(view);
  }

  @Override
  public void onBindViewHolder(CompanyPhotoViewHolder holder, int position) {
    final CompanyPhotoBean photo = mPresenter.getCompanyPhotos().get(position);
    holder.mPhoto.setImageURI(photo.getThumbnail());
    // The position is read when the tap happens, not at bind time, so it follows moves made after
    // the row was bound.
    holder.mPhoto.setOnClickListener(view -> mPresenter.zoomToFullscreen(holder.getAdapterPosition()));
  }

  @Override
  public int getItemCount() {
    // A null photo list counts as zero rows. onBindViewHolder is only reached for positions below
    // this count.
    return mPresenter.getCompanyPhotos() == null ? 0 : mPresenter.getCompanyPhotos().size();
  }

  public class CompanyPhotoViewHolder extends RecyclerView.ViewHolder {
      // Bound by CompanyPhotoAdapter$CompanyPhotoViewHolder_ViewBinding
      public SimpleDraweeView mPhoto;

      private CompanyPhotoViewHolder(View itemView) {
          super(itemView);
        // The image view must be bound here before onBindViewHolder sets its image and click
        // handler.
        ButterKnife.bind(this, itemView);
      }
  }
}
