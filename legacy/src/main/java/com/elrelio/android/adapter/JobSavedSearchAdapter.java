/*
 * Binds saved job searches to rows of the layout given to the constructor, each showing the
 * search's label and a delete button. getView inflates or recycles the row, keeps its two child
 * views in a SavedSearchRowViewHolder tag, and calls setSavedSearchView. That method attaches a
 * fresh listener from getOnClickListenerDelete, bound to that search.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.util.JobOfferMenuFactory;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.JobSavedSearchBean;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class JobSavedSearchAdapter extends ArrayAdapter<BaseBean> {

    private Context context;
    private int _layoutResourceid;
    private LayoutInflater _inflater;
    /**
     * Shared with the superclass; getItem casts each entry to JobSavedSearchBean.
     */
    protected ArrayList<BaseBean> _items;

    public JobSavedSearchAdapter(Context context, int layoutResourceId, final ArrayList<BaseBean> items) {
        super(context, layoutResourceId, items);
        this.context = context;
        this._layoutResourceid = layoutResourceId;
        this._inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this._items = items;
    }

    @Override
    public JobSavedSearchBean getItem(int position) {
        return (JobSavedSearchBean) _items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        final JobSavedSearchBean jobSavedSearchBean = getItem(position);

        if (jobSavedSearchBean == null) {
            VLog.d("ELRELIO", "Could not find element at position " + position);
        } else {
            SavedSearchRowViewHolder holder;

            // There is only one view type, so any recycled row carries a SavedSearchRowViewHolder
            // tag.
            if (convertView == null) {
                holder = getHolder();

                view = _inflater.inflate(_layoutResourceid, null);
                holder.jobSavedTitle = (TextView) view.findViewById(R.id.job_search_saved_title);
                holder.deleteButton = (ImageButton) view.findViewById(R.id.delete_button);
                view.setTag(holder);

            } else {
                view = convertView;
                holder = (SavedSearchRowViewHolder) view.getTag();
            }
            setSavedSearchView(jobSavedSearchBean, holder.jobSavedTitle, holder.deleteButton);
        }

        return view;
    }

    protected void setSavedSearchView(final JobSavedSearchBean savedSearchBean,
                                      final TextView jobSavedTitle,
                                      final ImageButton deleteButton) {

        jobSavedTitle.setText(savedSearchBean.getLabel());
        // A new listener is created on each bind, so a recycled button deletes the search now
        // shown rather than the one it was built for. The tag is set too, though this listener
        // uses its captured bean, not the tag.
        deleteButton.setOnClickListener(getOnClickListenerDelete(savedSearchBean));
        deleteButton.setTag(savedSearchBean);

    }

    /**
     * Protected hook for subclasses to supply a holder subclass; the holder's constructor is
     * protected.
     */
    protected SavedSearchRowViewHolder getHolder() {
        return new SavedSearchRowViewHolder();
    }

    public static class SavedSearchRowViewHolder {
        TextView jobSavedTitle;
        ImageButton deleteButton;

        protected SavedSearchRowViewHolder() {
        }
    }


    /**
     * The returned listener captures savedSearchBean and, on click, opens the delete dialog for it
     * through JobOfferMenuFactory with this adapter's context.
     */
    public View.OnClickListener getOnClickListenerDelete(final JobSavedSearchBean savedSearchBean) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JobOfferMenuFactory.deleteSaveJobSearchDialog(getContext(), savedSearchBean);
            }
        };
    }
}
