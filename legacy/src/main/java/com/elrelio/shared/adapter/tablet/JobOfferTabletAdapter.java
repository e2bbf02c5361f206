/*
 * Shows job offers one per row in portrait and two side by side in landscape, mapping list rows
 * onto the flat _items list inherited from the parent adapter. The orientation captured at
 * construction controls getCount and getItem, and whether getView fills the right-hand card; in
 * landscape, row n holds items 2n and 2n+1. getView lets the parent inflate and bind the left
 * card, then tags each card with its JobOfferBean. onClick uses that tag to open the job offer in
 * a sliding container on top of the hosting activity.
 */
package com.elrelio.shared.adapter.tablet;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.JobOfferAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.JobOfferBean;
import com.elrelio.shared.ui.fragment.JobOfferFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;

import java.util.ArrayList;

public class JobOfferTabletAdapter extends JobOfferAdapter implements OnClickListener {

    /**
     * Read once in the constructor; portrait keeps one item per row, while any other value pairs
     * items.
     */
    protected int orientation = Configuration.ORIENTATION_PORTRAIT;

    public JobOfferTabletAdapter(Context context, int layoutResourceId, ArrayList<BaseBean> items) {
        super(context, layoutResourceId, items);

        orientation = getContext().getResources().getConfiguration().orientation;
    }

    @Override
    public JobOfferBean getItem(int position) {
        return (JobOfferBean) getItemTwoColumns(position);
    }
    
    @Override
    public int getCount() {
        return getCountTwoColumns();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);

        // Works only because getHolder returns JobOfferRowViewHolderTablet and the parent keeps
        // that holder as the row's tag; the secondary fields stay null until first needed.
        JobOfferRowViewHolderTablet holder = (JobOfferRowViewHolderTablet) row.getTag();
        
        // set Tag for the View
        if (holder.viewLeft == null) {
            holder.viewLeft = row.findViewById(R.id.job_container_left);
        }
        // Reset on each bind, since convertView may be a recycled row that showed another offer.
        holder.viewLeft.setTag(getItem(position));
        holder.viewLeft.setOnClickListener(this);
        
        
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // populate the second row
            if (holder.jobPictureSecondary == null) {
                // Found together in one block, so testing jobPictureSecondary alone tells whether
                // the landscape views were already looked up.
                holder.jobPictureSecondary = (ImageView) row.findViewById(R.id.job_pictureSecondary);
                holder.jobTitleSecondary = (TextView) row.findViewById(R.id.job_titleSecondary);
                holder.jobCompanySecondary = (TextView) row.findViewById(R.id.job_companySecondary);
                holder.jobContractTypeSecondary = (TextView) row.findViewById(R.id.job_typeSecondary);
                holder.jobLocationSecondary = (TextView) row.findViewById(R.id.job_locationSecondary);
                holder.viewRight = row.findViewById(R.id.job_container_right);
            }
            
            // With 7 offers, row 3 asks for index 7, which is not below 7, so the last row shows
            // only its left card.
            JobOfferBean jobOfferBeanSecondary = (JobOfferBean) getSecondaryItem(position);
            if (jobOfferBeanSecondary == null) {
                // Keeps the right card's space so the left card keeps its width on the last row;
                // the VISIBLE branch undoes this when the row is recycled for a full pair.
                holder.viewRight.setVisibility(View.INVISIBLE);
            } else {
                holder.viewRight.setVisibility(View.VISIBLE);
                holder.viewRight.setTag(jobOfferBeanSecondary);
                holder.viewRight.setOnClickListener(this);
                
                // Same binder the parent uses for the left card, here given the secondary views.
                setJobOfferView(jobOfferBeanSecondary, holder.jobPictureSecondary, holder.jobTitleSecondary, holder.jobCompanySecondary, holder.jobLocationSecondary, holder.jobContractTypeSecondary);
            }
            
        }
        
        return row;
    }

    /**
     * Portrait: row n is item n. Landscape: row n's left card is item 2n, so row 3 is item 6.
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
    
    /**
     * Returns null rather than reading past the list for the missing partner of an odd last item.
     */
    protected BaseBean getSecondaryItem(int position) {
        BaseBean secondItemBean = null;
        if (position*2+1 < _items.size()) {
            secondItemBean = _items.get(position*2+1);
        }
        return secondItemBean;
    }

    protected int getCountTwoColumns() {
        int realSize = _items.size();
        
        // Rounds up in landscape: 7 offers give 7/2+1 = 4 rows, 6 give 3, and none give 0.
        return (orientation == Configuration.ORIENTATION_PORTRAIT) ? realSize : (realSize % 2 == 1 ? realSize / 2 + 1 : realSize / 2);
    }
    
    @Override
    protected JobOfferRowViewHolder getHolder() {
        return new JobOfferRowViewHolderTablet();
    }
    
    
    @Override
    public void onClick(View view) {
        // The tag is the JobOfferBean that getView set on the tapped card; the context must be a
        // FragmentActivity or the cast fails.
        new BaseContainerSlidingFragment<JobOfferFragment>(JobOfferFragment.newInstance((JobOfferBean) view.getTag())).addSlide((FragmentActivity) getContext());
    }
    
    
    
    
    
    /**
     * 
     * HOLDER TABLET - handle the tablet display of the row (double column on landscape)
     *
     */
    private static class JobOfferRowViewHolderTablet extends JobOfferRowViewHolder {
        /**
         * Right card views and both clickable containers, looked up lazily and reused with the
         * recycled row.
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
