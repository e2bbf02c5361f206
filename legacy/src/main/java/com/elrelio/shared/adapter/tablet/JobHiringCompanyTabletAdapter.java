/*
 * Lays a list of companies out one per row in portrait and two per row in landscape, over the same
 * flat item list the parent adapter holds. The orientation read in the constructor drives the
 * layout: getCount reports rows rather than items, getItem maps a row to its left-hand company,
 * and getSecondaryItem gives the right-hand one. getView lets the parent build and bind the row,
 * then fills the right-hand slot itself and tags both halves with their beans. onClick reads that
 * tag back and opens the company page in a sliding container, so the tagging in getView has to
 * happen before any tap.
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
import com.elrelio.shared.adapter.JobHiringCompanyAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.ui.fragment.CompanyPageFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;

import java.util.ArrayList;

/**
 * 
 * Custom JobHiringCompanyTabletAdapter that handles the 2 column display
 * 
 */
public class JobHiringCompanyTabletAdapter extends JobHiringCompanyAdapter implements OnClickListener {
    
    /**
     * Configuration orientation, read once in the constructor from the context's current
     * configuration; any value other than portrait makes the item and count methods work in pairs.
     */
    protected int orientation = Configuration.ORIENTATION_PORTRAIT;

    public JobHiringCompanyTabletAdapter(Context context, int layoutResourceId, ArrayList<BaseBean> items) {
        super(context, layoutResourceId, items);
        orientation = getContext().getResources().getConfiguration().orientation;
    }

    @Override
    public CompanyBean getItem(int position) {
        return (CompanyBean) getItemTwoColumns(position);
    }

    @Override
    public int getCount() {
        return getCountTwoColumns();
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        
        // The cast only holds when the parent has stored the holder created by getHolder below as
        // the row's tag; a recycled convertView keeps the same holder, so views found once are
        // reused.
        CompanyViewHolderTablet holder = (CompanyViewHolderTablet) row.getTag();
        
        // set Tag for the View
        if (holder.viewLeft == null) {
            holder.viewLeft = row.findViewById(R.id.view_left);
        }
        // Retagged on every call because a recycled row may now show a different company; onClick
        // reads this tag.
        holder.viewLeft.setTag(getItem(position));
        holder.viewLeft.setOnClickListener(this);
        
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // populate the second row
            if (holder.companyLogoSecondary == null) {
                // All five secondary views are found together, so a null logo is enough to tell
                // that none has been looked up yet for this row view.
                holder.companyNameSecondary = (TextView) row.findViewById(R.id.hiring_company_nameSecondary);
                holder.companyEmployeeCountSecondary = (TextView) row.findViewById(R.id.hiring_company_employee_numberSecondary);
                holder.companyLogoSecondary = (ImageView) row.findViewById(R.id.hiring_company_pictureSecondary);
                holder.companyLocationSecondary = (TextView) row.findViewById(R.id.hiring_company_locationSecondary);
                holder.viewRight = row.findViewById(R.id.view_right);
            }
            
            // With five companies, row 2 asks for index 5, which is past the end, so it gets null.
            CompanyBean companyBeanSecondary = (CompanyBean) getSecondaryItem(position);
            if (companyBeanSecondary == null) {
                // INVISIBLE rather than GONE keeps the right half's space in the layout; the
                // VISIBLE branch must reset it because rows are recycled.
                holder.viewRight.setVisibility(View.INVISIBLE);
            } else {
                holder.viewRight.setVisibility(View.VISIBLE);
                holder.viewRight.setTag(companyBeanSecondary);
                holder.viewRight.setOnClickListener(this);
                
                setCompany(companyBeanSecondary, holder.companyLogoSecondary, holder.companyNameSecondary, holder.companyEmployeeCountSecondary, holder.companyLocationSecondary);
            }
        }
        
        return row;
    }
    
    @Override
    protected CompanyViewHolder getHolder() {
        return new CompanyViewHolderTablet();
    }
    
    @Override
    public void onClick(View view) {
        // The context must be a FragmentActivity or the cast throws ClassCastException;
        // analyticsContext comes from the parent adapter.
        new BaseContainerSlidingFragment<CompanyPageFragment>(CompanyPageFragment.newInstance((CompanyBean) view.getTag(), analyticsContext)).addSlide((FragmentActivity) getContext());
    }
    
    /**
     * Landscape row n starts at item 2n, so row 2 shows item 4 on the left; portrait maps rows to
     * items one to one.
     */
    protected BaseBean getItemTwoColumns(int position) {
        BaseBean itemBean = null;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            itemBean = itemsList.get(position);
        } else {
            itemBean = itemsList.get(position*2);
        }
        return itemBean;
    }
    
    /**
     * The right-hand item of landscape row n is item 2n+1, or null when that index is past the
     * end; only the landscape branch of getView calls this.
     */
    protected BaseBean getSecondaryItem(int position) {
        BaseBean secondItemBean = null;
        if (position*2+1 < itemsList.size()) {
            secondItemBean = itemsList.get(position*2+1);
        }
        return secondItemBean;
    }
    
    protected int getCountTwoColumns() {
        int realSize = itemsList.size();
        
        // Landscape rounds up so an odd last item still gets a row: 5 items give 5/2+1 = 3 rows, 4
        // give 2, and an empty list gives 0 in either orientation.
        return (orientation == Configuration.ORIENTATION_PORTRAIT) ? realSize : (realSize % 2 == 1 ? realSize / 2 + 1 : realSize / 2);
    }
    
    
    
    /**
     * 
     * HOLDER AREA
     * 
     */
    private static class CompanyViewHolderTablet extends CompanyViewHolder {
        /**
         * Extra views for the right-hand company plus both clickable halves, found lazily in
         * getView and kept with the row for reuse.
         */
        TextView companyNameSecondary;
        TextView companyEmployeeCountSecondary;
        ImageView companyLogoSecondary;
        TextView companyLocationSecondary;
        View viewLeft;
        View viewRight;
    }

}
