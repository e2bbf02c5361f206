/*
 * Lists saved job searches one per row in portrait and two per row in landscape, over the parent's
 * flat _items list. The orientation read in the constructor switches getCount and getItem between
 * item indexes and row indexes, and decides whether getView fills the right-hand search. getView
 * tags each half with its JobSavedSearchBean and registers this adapter as its click listener.
 * onClick then posts a SwitchTabEvent with the tapped search on the shared event bus, leaving the
 * reaction to its subscribers.
 */
package com.elrelio.shared.adapter.tablet;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.JobSavedSearchAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.JobSavedSearchBean;
import com.elrelio.shared.event.SwitchTabEvent;
import com.elrelio.shared.ui.tablet.SearchMenuFragment;
import com.elrelio.shared.util.BusProvider;

import java.util.ArrayList;

public class JobSavedSearchTabletAdapter extends JobSavedSearchAdapter {
    
    protected int orientation = Configuration.ORIENTATION_PORTRAIT;

    public JobSavedSearchTabletAdapter(Context context, int layoutResourceId, ArrayList<BaseBean> items) {
        super(context, layoutResourceId, items);
        
        // Captured once from the context's configuration; portrait means one search per row,
        // anything else means pairs.
        orientation = getContext().getResources().getConfiguration().orientation;
    }

    @Override
    public JobSavedSearchBean getItem(int position) {
        return (JobSavedSearchBean) getItemTwoColumns(position);
    }
    
    @Override
    public int getCount() {
        return getCountTwoColumns();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);

        SavedSearchRowViewHolderTablet holder = (SavedSearchRowViewHolderTablet) row.getTag();
        
        // set Tag for the View
        if (holder.viewLeft == null) {
            holder.viewLeft = row.findViewById(R.id.view_left);
        }
        holder.viewLeft.setTag(getItem(position));
        // The class declares no OnClickListener itself, so the parent type must supply that
        // interface; the onClick below overrides its handler for both halves.
        holder.viewLeft.setOnClickListener(this);
        
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // populate the second row
            if (holder.jobSavedTitleSecondary == null) {
                // Each secondary view has its own null check, so each is looked up the first time
                // a landscape row needs it.
                holder.jobSavedTitleSecondary = (TextView) row.findViewById(R.id.job_search_saved_titleSecondary);
            }
            
            if (holder.deleteButtonSecondary == null) {
                holder.deleteButtonSecondary = (ImageButton) row.findViewById(R.id.delete_buttonSecondary);
            }
            
            if (holder.viewRight == null) {
                holder.viewRight = row.findViewById(R.id.view_right);
            }
            
            // For 3 searches, row 1 asks for index 3, which equals the size, so the right half is
            // hidden.
            JobSavedSearchBean jobSavedSearchBeanSecondary = (JobSavedSearchBean) getSecondaryItem(position);
            
            if (jobSavedSearchBeanSecondary == null) {
                // INVISIBLE keeps the right half's place; a recycled row that later gets a pair is
                // made VISIBLE again below.
                holder.viewRight.setVisibility(View.INVISIBLE);
            } else {
                holder.viewRight.setVisibility(View.VISIBLE);
                holder.viewRight.setTag(jobSavedSearchBeanSecondary);
                holder.viewRight.setOnClickListener(this);
                
                // Binds the title and delete button with the same parent helper used for the left
                // half.
                setSavedSearchView(jobSavedSearchBeanSecondary, holder.jobSavedTitleSecondary, holder.deleteButtonSecondary);
            }
            
        }
        
        return row;
    }
    
    @Override
    protected SavedSearchRowViewHolder getHolder() {
        return new SavedSearchRowViewHolderTablet();
    }

    /**
     * Left-hand search of a row: item n in portrait, item 2n in landscape.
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
        // Index 2n+1 belongs to the right half; past the end there is no partner and null is
        // returned.
        if (position*2+1 < _items.size()) {
            secondItemBean = _items.get(position*2+1);
        }
        return secondItemBean;
    }

    protected int getCountTwoColumns() {
        int realSize = _items.size();
        
        // Landscape counts pairs, rounded up: 3 searches give 3/2+1 = 2 rows, and an empty list
        // gives 0.
        return (orientation == Configuration.ORIENTATION_PORTRAIT) ? realSize : (realSize % 2 == 1 ? realSize / 2 + 1 : realSize / 2);
    }

    @Override
    public void onClick(View view) {
        // The tag is the bean that getView set on whichever half was tapped.
        JobSavedSearchBean jobSavedSearchBean = (JobSavedSearchBean) view.getTag();
        
        // Posting is all this adapter does; whatever handles SwitchTabEvent decides what happens
        // with the search.
        BusProvider.getInstance().post(new SwitchTabEvent(3, jobSavedSearchBean, SearchMenuFragment.TAGS[2]));
    }

    
    
    /**
     * 
     * HOLDER TABLET - handle the tablet display of the row (double column on landscape)
     *
     */
    protected static class SavedSearchRowViewHolderTablet extends JobSavedSearchAdapter.SavedSearchRowViewHolder {
        /**
         * Declared protected static, so subclasses can reach it and it holds no adapter reference;
         * the fields are filled lazily in getView.
         */
        TextView jobSavedTitleSecondary;
        ImageButton deleteButtonSecondary;
        View     viewLeft;
        View     viewRight;
    }


}
