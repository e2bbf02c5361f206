/*
 * Shows a mixed list of job offers and hiring-company entries, one entry per row in portrait and
 * up to two per row in landscape. Rows map onto the parent's flat _items list through the
 * orientation captured in the constructor: getCount reports rows, getItem gives a row's left item,
 * and getSecondaryItem gives its right item unless that item is a hiring company. The overridden
 * job offer builder adds the right-hand card, and the hiring builder makes the whole row
 * clickable. Each clickable view is tagged with its bean, and onClick picks which panel to open
 * from the tag's type.
 */
package com.elrelio.shared.adapter.tablet;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.JobSuggestionListAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.HiringCompanyBean;
import com.elrelio.shared.bean.JobOfferBean;
import com.elrelio.shared.ui.fragment.JobHiringCompanyListFragment;
import com.elrelio.shared.ui.fragment.JobOfferFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;

import java.util.ArrayList;

public class JobSuggestionListTabletAdapter extends JobSuggestionListAdapter implements OnClickListener {

    protected int orientation = Configuration.ORIENTATION_PORTRAIT;

    public JobSuggestionListTabletAdapter(Context context, ArrayList<BaseBean> items) {
        super(context, items);
        // Read once from the context's configuration at construction.
        orientation = getContext().getResources().getConfiguration().orientation;
    }

    @Override
    public JobOfferBean getItem(int position) {
        // Casts the row's left item to JobOfferBean, so it is meant for rows whose left item is a
        // job offer, as in createViewJobOffer.
        return (JobOfferBean) getItemTwoColumns(position);
    }

    @Override
    public int getCount() {
        return getCountTwoColumns();
    }

    @Override
    protected View createViewJobOffer(JobOfferBean job, View row, int position) {
        row = super.createViewJobOffer(job, row, position);
        
        // Relies on the parent storing the holder from getHolder as the row's tag.
        JobOfferRowViewHolderTablet holder = (JobOfferRowViewHolderTablet) row.getTag();
        
        // set Tag for the View
        if (holder.viewLeft == null) {
            holder.viewLeft = row.findViewById(R.id.job_container_left);
        }
        // Tagged on every bind because a recycled row may stand for another offer.
        holder.viewLeft.setTag(getItem(position));
        holder.viewLeft.setOnClickListener(this);
        
        
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // populate the second row
            if (holder.jobPictureSecondary == null) {
                // All right-card views are found in one pass, so a null jobPictureSecondary means
                // this row view has not done it yet.
                holder.jobPictureSecondary = (ImageView) row.findViewById(R.id.job_pictureSecondary);
                holder.jobTitleSecondary = (TextView) row.findViewById(R.id.job_titleSecondary);
                holder.jobCompanySecondary = (TextView) row.findViewById(R.id.job_companySecondary);
                holder.jobContractTypeSecondary = (TextView) row.findViewById(R.id.job_typeSecondary);
                holder.jobLocationSecondary = (TextView) row.findViewById(R.id.job_locationSecondary);
                holder.viewRight = row.findViewById(R.id.job_container_right);
            }
            
            // Null both past the end of the list and when index 2n+1 is a hiring company.
            JobOfferBean jobOfferBeanSecondary = (JobOfferBean) getSecondaryItem(position);
            if (jobOfferBeanSecondary == null) {
                // Hides the right slot on the last row when the count is odd, or when it holds a
                // hiring company, which has no job offer fields to show; the layout width is kept.
                holder.viewRight.setVisibility(View.INVISIBLE);
            } else {
                holder.viewRight.setVisibility(View.VISIBLE);
                holder.viewRight.setTag(jobOfferBeanSecondary);
                holder.viewRight.setOnClickListener(this);
                
                // Uses the parent's binder on the secondary views.
                setJobOffer(jobOfferBeanSecondary, holder.jobPictureSecondary, holder.jobTitleSecondary, holder.jobCompanySecondary, holder.jobLocationSecondary, holder.jobContractTypeSecondary);
            }
            
        }
        
        return row;
    }

    @Override
    protected View createViewHiring(HiringCompanyBean hiringCompanyBean, View row) {
        row = super.createViewHiring(hiringCompanyBean, row);
        // The whole hiring row carries its bean as a tag so onClick can recognise it by type.
        row.setTag(hiringCompanyBean);
        row.setOnClickListener(this);
        return row;
    }

    @Override
    protected JobOfferRowViewHolder getHolder() {
        return new JobOfferRowViewHolderTablet();
    }

    /**
     * Portrait maps row n to item n; landscape maps it to item 2n, so row 2 gets item 4.
     */
    protected BaseBean getItemTwoColumns(int position) {
        BaseBean itemBean = null;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            itemBean = _items.get(position);
        } else {
            itemBean = _items.get(position*2);
        }
        return itemBean;
    }
    
    protected BaseBean getSecondaryItem(int position) {
        BaseBean secondItemBean = null;
        // For [offer, hiring, offer] in landscape, row 0 gets item 0 on the left and null on the
        // right, because item 1 is a hiring company.
        if (position*2+1 < _items.size() && !(_items.get(position*2+1) instanceof HiringCompanyBean)) {
            secondItemBean = _items.get(position*2+1);
        }
        return secondItemBean;
    }

    protected int getCountTwoColumns() {
        int realSize = _items.size();
        
        // Counts every entry, hiring companies included, then rounds pairs up in landscape: 5
        // entries give 3 rows.
        return (orientation == Configuration.ORIENTATION_PORTRAIT) ? realSize : (realSize % 2 == 1 ? realSize / 2 + 1 : realSize / 2);
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() instanceof HiringCompanyBean) {
            JobHiringCompanyListFragment f = new JobHiringCompanyListFragment();
            Bundle b = new Bundle();
            // The hiring bean goes into the fragment's arguments under its extra key, so it
            // travels as a Parcelable.
            b.putParcelable(HiringCompanyBean.EXTRA_HIRING_COMPANY_BEAN, (HiringCompanyBean) view.getTag());
            f.setArguments(b);
            
            // The context must be a FragmentActivity for the cast to succeed.
            new BaseContainerSlidingFragment<JobHiringCompanyListFragment>(f).addSlide((FragmentActivity) getContext());
        } else if (view.getTag() instanceof JobOfferBean) {
            // Job offer tags open the offer panel; a tag of any other type leads to no action.
            new BaseContainerSlidingFragment<JobOfferFragment>(JobOfferFragment.newInstance((JobOfferBean) view.getTag())).addSlide((FragmentActivity) getContext());
        }
    }

    
    /**
     * 
     * JobOfferRow Holder
     *
     */
    protected static class JobOfferRowViewHolderTablet extends JobOfferRowViewHolder {
        /**
         * Right card views and the two clickable containers, cached for the life of the row view.
         */
        ImageView jobPictureSecondary;
        TextView jobTitleSecondary;
        TextView jobCompanySecondary;
        TextView jobLocationSecondary;
        TextView jobContractTypeSecondary;
        View     viewLeft;
        View     viewRight;
    } 
}
