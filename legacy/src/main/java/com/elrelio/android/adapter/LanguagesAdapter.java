package com.elrelio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.LanguageBean;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

/**
 * Language list that can be filtered by name prefix; filtering swaps the items list while keeping
 * a snapshot of the full list.
 */
public class LanguagesAdapter extends ArrayAdapter<LanguageBean> implements Filterable  {

    private int layoutResourceid;
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<LanguageBean> items;
    private ArrayList<LanguageBean> originalItems; 
    

    public LanguagesAdapter(Context context, int resourceId, ArrayList<LanguageBean> objects) {
        super(context, resourceId, objects);

        this.context = context;
        layoutResourceid = resourceId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = objects;
    }

    /**
     * Replaces the list getCount and getView read, but not the list held by the ArrayAdapter
     * superclass; notifies observers and clears originalItems so the next filter takes its
     * snapshot from the new list.
     */
    public void setItems(ArrayList<LanguageBean> items){
    	this.items = items;
    	this.originalItems = null;
    	notifyDataSetChanged();
    }
    
    @Override
    public LanguageBean getItem(int position) {
        LanguageBean item = null;
        try {
            // A position out of range yields null rather than an exception, and getView then
            // returns a null view.
            item = items.get(position);
        } catch (IndexOutOfBoundsException e) {
        }

        return item;
    }
    
    @Override
    public int getCount() {
        // Counts the current, possibly filtered, list rather than the list held by the superclass.
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        LanguageBean item = getItem(position);

        if (item == null) {
	        VLog.d("ELRELIO", "Could not find element at position " + position);
        } else {
	        RowViewHolder holder;
	
	        if (convertView == null) {
	            holder = new RowViewHolder();
	            convertView = inflater.inflate(layoutResourceid, null);
	
	            holder.languageName = (TextView) convertView.findViewById(R.id.language_textView);
	
	            convertView.setTag(holder);
	        } else {
	            holder = (RowViewHolder) convertView.getTag();
	        }
	
	        holder.languageName.setText(item.getName());
	
	        view = convertView;
	
        }
        
        return view;
    }



	/* (non-Javadoc)
	 * @see android.widget.Filterable#getFilter()
	 */
	@Override
	public Filter getFilter() {
		Filter filter = new Filter() {
			
			@SuppressWarnings("unchecked")
			@Override
	        protected void publishResults(CharSequence constraint, FilterResults results) {
				// From here on getCount and getItem read the filtered list.
				items = (ArrayList<LanguageBean>) results.values; // has the filtered values
				
				notifyDataSetChanged();  // notifies the data with new filtered values
	            
	        }
			
			@Override
	        protected FilterResults performFiltering(CharSequence constraint) {
	            FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
	            ArrayList<LanguageBean> filteredArrList = new ArrayList<LanguageBean>();
	
	            // The snapshot is taken on the first filter run after the adapter is built or
	            // setItems is called, so it holds the list as it stood then.
	            if (originalItems == null) {
	                originalItems = new ArrayList<LanguageBean>(items); // saves the original data in originalItems
	            }
	
	            /********
	             * 
	             *  If constraint(CharSequence that is received) is null returns the originalItems(Original) values
	             *  else does the Filtering and returns filteredArrList(Filtered) 
	             *  
	             ********/
	            if (constraint == null || constraint.length() == 0) {
	
	                // set the Original result to return  
	                results.count = originalItems.size();
	                // An empty or null constraint restores the full snapshot.
	                results.values = originalItems;
	            } else {
	                // Both sides are lower-cased, so the match ignores case; for example "fr"
	                // matches "French".
	                constraint = constraint.toString().toLowerCase();
	                for (int i = 0; i < originalItems.size(); i++) {
	                    LanguageBean data = originalItems.get(i);
	                    if (data.getName().toLowerCase().startsWith(constraint.toString()))  {
	                        filteredArrList.add(data);
	                    }
	                }
	                // set the Filtered result to return
	                results.count = filteredArrList.size();
	                results.values = filteredArrList;
	            }
	            return results;
	        }
	    };
	    return filter;
	}
	
    public class RowViewHolder {
        TextView languageName;
    }
    
}
