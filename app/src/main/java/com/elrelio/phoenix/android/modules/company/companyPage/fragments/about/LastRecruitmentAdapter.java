/*
 * Lists the company's latest recruitments. Each row shows the person's avatar, full name, headline
 * and a since line, and a tap opens that person's profile. The row count and each row are read
 * straight from the presenter's about data on every call. The adapter holds no copy, so it
 * reflects whatever the presenter has when asked. The context is used to build the since text from
 * resources.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.about;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.RecruitmentBean;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyContract;
import com.elrelio.phoenix.android.utils.DurationUtils;

public class LastRecruitmentAdapter extends RecyclerView.Adapter<LastRecruitmentAdapter.MemberHolder> {

  public final Context mContext;
  public final CompanyContract.Presenter mPresenter;

  public LastRecruitmentAdapter(Context context, CompanyContract.Presenter presenter) {
    mContext = context;
    mPresenter = presenter;
  }

  @Override
  public MemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_company_last_recruitment, parent, false);
    return new MemberHolder(view);
  }

  @Override
  public void onBindViewHolder(MemberHolder holder, int position) {
    final RecruitmentBean recruitment = mPresenter.getCompanyAbout().getRecruitments().getList().get(position);
    // The avatar string is parsed into a Uri here, while the other adapters pass their URL
    // straight to setImageURI.
    holder.mAvatarUrl.setImageURI(Uri.parse(recruitment.getAvatarUrl()));
    holder.mName.setText(recruitment.getFullName());
    holder.mHeadline.setText(recruitment.getHeadline());
    // A null or zero time clears the "since" text, since holders are reused.
    if (recruitment.getTime() != null && recruitment.getTime() != 0) {
      // DurationUtils turns the recruitment time into a day label, which is placed into the
      // company_recruitment_time string resource.
      holder.mRecruitedSince.setText(mContext.getResources().getString( R.string.company_recruitment_time , DurationUtils.convertTimeStampToFullDay(mContext, recruitment.getTime())));
    } else {
      holder.mRecruitedSince.setText("");
    }
    // The handler captures this row's recruitment, so a tap opens the profile of the person bound
    // here.
    holder.itemView.setOnClickListener(v -> mPresenter.goToProfile(recruitment.getUuid()));
  }

  @Override
  public int getItemCount() {
    // Unlike SubsidiaryAdapter, this count has no null checks. The about data and its recruitments
    // must be loaded before the RecyclerView asks for a count.
    return mPresenter.getCompanyAbout().getRecruitments().getList().size();
  }


  public class MemberHolder extends RecyclerView.ViewHolder {

    // Bound by LastRecruitmentAdapter$MemberHolder_ViewBinding
    public SimpleDraweeView mAvatarUrl;

    public TextView mName;

    public TextView mHeadline;

    public TextView mRecruitedSince;

    private MemberHolder(View itemView) {
      super(itemView);
      // Binding in the constructor sets all four views before onBindViewHolder fills them.
      ButterKnife.bind(this, itemView);
    }
  }
}
