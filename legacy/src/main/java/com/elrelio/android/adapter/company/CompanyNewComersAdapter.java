/*
 * Lists employees recently recruited by a company, one row per bean showing picture, name,
 * headline and city, and opens the tapped person's profile. createItemViewHolder inflates a
 * contact row and ViewHolderNewComers caches its four views. bindItemViewHolder fills them from
 * the bean at the bound position. onItemClick looks the bean up again and passes it to
 * LaunchScreens.profile with an empty string as the third argument.
 */
package com.elrelio.android.adapter.company;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.android.R;
import com.elrelio.android.adapter.BaseRecyclerViewAdapter;
import com.elrelio.android.bean.CompanyRecruitedEmployeesBean;
import com.elrelio.android.ui.fragment.BaseRecyclerViewFragment;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.image.FrescoManager;
import com.elrelio.core.util.common.StringUtils;

import java.util.ArrayList;

public class CompanyNewComersAdapter extends BaseRecyclerViewAdapter<CompanyRecruitedEmployeesBean> {

    public CompanyNewComersAdapter(ArrayList<CompanyRecruitedEmployeesBean> dataSet, final BaseRecyclerViewFragment.RecycleViewCallBack callback, Context context) {
        super(dataSet, callback, context);
    }

    @Override
    public ViewHolderBase createItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.company_information_contacts_listitem, viewGroup, false);
        return new ViewHolderNewComers(view);
    }

    @Override
    public void bindItemViewHolder(ViewHolderBase viewHolderBase, int position) {

        ViewHolderNewComers profileViewHolder = (ViewHolderNewComers) viewHolderBase;
        CompanyRecruitedEmployeesBean companyRecruitedEmployeesBean = mDataSet.get(position);

        // The large picture is requested on every bind whatever the URL holds, so each recycled
        // row starts a new load for its current person.
        FrescoManager.getInstance().loadImageFromUrl(profileViewHolder.mProfilePicture, companyRecruitedEmployeesBean.getPictureLarge());
        profileViewHolder.mName.setText(companyRecruitedEmployeesBean.getName());
        profileViewHolder.mHeadLine.setText(companyRecruitedEmployeesBean.getHeadline());

        // An empty city hides the location view. VISIBLE is set again explicitly in the other
        // branch because a recycled holder may still be GONE from an earlier person without a
        // city.
        if(StringUtils.isNotEmpty(companyRecruitedEmployeesBean.getLocation().getCity())){
            profileViewHolder.mLocation.setVisibility(View.VISIBLE);
            profileViewHolder.mLocation.setText(companyRecruitedEmployeesBean.getLocation().getCity());
        }else{
            profileViewHolder.mLocation.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder) {
        // The position is read from the holder at click time rather than captured at bind, so the
        // bean matches the row even after items have shifted.
        CompanyRecruitedEmployeesBean companyRecruitedEmployeesBean = mDataSet.get(viewHolder.getAdapterPosition());

        LaunchScreens.profile(mContext, companyRecruitedEmployeesBean,"");
    }

    private static class ViewHolderNewComers extends ViewHolderBase {

        private SimpleDraweeView mProfilePicture;
        private TextView mName;
        private TextView mHeadLine;
        private TextView mLocation;

        public ViewHolderNewComers(View view) {
            super(view);
            this.mProfilePicture = (SimpleDraweeView) view.findViewById(R.id.profile_picture);
            this.mName = (TextView) view.findViewById(R.id.name);
            this.mHeadLine = (TextView) view.findViewById(R.id.headline);
            this.mLocation = (TextView) view.findViewById(R.id.location);
        }
    }
}
