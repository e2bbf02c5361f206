/*
 * Feeds a pull-to-refresh gallery of news cards and keeps a placeholder entry at the front while a
 * refresh header is shown. addHeaderLoadingView inserts a blank BaseBean at index 0 and records
 * that index in a LoadItem. getItemViewType sends that index to the gallery's own header view, and
 * drawing it starts the gallery refresh. removeHeaderLoadingView takes the placeholder out again,
 * and getRealItemCount leaves it out of the count.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.library.pulltorefreshgallery.internal.LoadItem;
import com.elrelio.library.pulltorefreshgallery.sample.adapter.IPTRAdapter;
import com.elrelio.library.pulltorefreshgallery.view.PTROneStopGallery;
import com.elrelio.library.pulltorefreshgallery.widget.VDGallery;
import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.util.StringUtils;

import java.util.ArrayList;

public class SmartNewsAdapter extends ArrayAdapter<BaseBean> implements IPTRAdapter{
	
	protected static final int TYPE_ITEM = 0; //—— 普通Item项 ——//
	protected static final int IMAGE_LIMIT = 10;
	protected LayoutInflater _inflater;
	protected int _layoutResourceId; //—— 布局文件ID ——//
	protected Context mContext;
	protected ArrayList<BaseBean> items;
	
	
	protected static final int TYPE_HEADER_LOAD = 1; // 刷新
	/**
	 * Two view types: news cards and the refresh header.
	 */
	protected static int TYPE_MAX_COUNT = TYPE_HEADER_LOAD + 1;
	protected LoadItem mHeaderLoadingView;
	protected PTROneStopGallery gallery;
	
	
	
	public SmartNewsAdapter(Context c, PTROneStopGallery gallery, int layoutResourceId, ArrayList<BaseBean> items) {
		super(c, layoutResourceId, items);
		this.items = items;
		mContext = c;
		_layoutResourceId = layoutResourceId;
		this.gallery = gallery;
		
		_inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		mHeaderLoadingView = new LoadItem();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public NewsBean getItem(int position) {
		// Every position except the header's must hold a NewsBean; getView sends the header index
		// elsewhere before this cast is reached.
		return (NewsBean)items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

    // override de la méthode getView pour appeler getItemViewType
    // et ainsi pouvoir retourner la vue depuis la méthode getView
    @Override
    public int getItemViewType(int position) {
    	int type = TYPE_ITEM;
		// The LoadItem's index marks the placeholder position, and -1 means no header is present.
		if (mHeaderLoadingView.getIndex() == position) {
			type = TYPE_HEADER_LOAD;
		}

        return type;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_MAX_COUNT;
    }
	
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        int type = getItemViewType(position);

        switch (type) {

        case TYPE_ITEM:

            view = createItemView(position, convertView, parent);
            break;

        case TYPE_HEADER_LOAD:

            // No break follows: this case falls into default, which returns this header view after
            // it is marked refreshing and the gallery refresh starts.
            convertView = gallery.getHeaderLoadingView();

            gallery.getHeaderLoadingView().refreshing();

            gallery.refresh();

        default:

            view = convertView;
        }

        return view;
    }
    

	@Override
	public void addHeaderLoadingView() {
		BaseBean headerItem = new BaseBean();
		
		// Shifts every news item down by one, so positions now count the header.
		items.add(0, headerItem);
	
		// Records position 0 as the header so that getItemViewType recognises it.
		mHeaderLoadingView.reSet(0, TYPE_HEADER_LOAD);
		
		notifyDataSetChanged();

	}

	@Override
	public void removeHeaderLoadingView() {
		if (mHeaderLoadingView.getIndex() != -1) {
			// Removes the entry at the recorded index before clearing it.
			items.remove(mHeaderLoadingView.getIndex());
			mHeaderLoadingView.clear();
			notifyDataSetChanged();
		}
	}
	
	public void cleanLoadingView() {
		removeHeaderLoadingView();
	}
	

	public View createItemView(int position, View convertView, ViewGroup parent){
		SmartNewsRowViewHolder viewHolder = null;
		
		if (convertView == null) {
			
			viewHolder = new SmartNewsRowViewHolder();
			convertView = _inflater.inflate(_layoutResourceId, parent, false);
			viewHolder.picture = (ImageView)convertView.findViewById(R.id.picture);
			viewHolder.title = (TextView)convertView.findViewById(R.id.title);
			viewHolder.text = (TextView)convertView.findViewById(R.id.smart_news_text);
			// Description text is capped at three lines.
			viewHolder.text.setMaxLines(3);
			
			convertView.setTag(viewHolder);
			
		} else {
			viewHolder = (SmartNewsRowViewHolder)convertView.getTag();
		}
		
		viewHolder.title.setText(getItem(position).getArticleBean().getTitle());
		viewHolder.text.setText(getItem(position).getArticleBean().getDescription());
		// Visibility is reset on each bind because a recycled card may have hidden the picture; it
		// is hidden again when the article has no picture URL.
		viewHolder.picture.setVisibility(View.VISIBLE);

		if (!StringUtils.isEmpty(getItem(position).getArticleBean().getPictureUrl())){
			ImageManager.getInstance(mContext).loadSimple(getItem(position).getArticleBean().getPictureUrl(), viewHolder.picture);
		} else {
			viewHolder.picture.setVisibility(View.GONE);
		}
		
		// Each card is 88% of the screen width and as tall as the gallery. On a 1080 px wide
		// screen that is (int) 950.4 = 950 px.
		int width = (int) (0.88* mContext.getResources().getDisplayMetrics().widthPixels);
		convertView.setLayoutParams(new VDGallery.LayoutParams(width, gallery.getHeight()));

		return convertView;
	}
	
	/**
	 * Subtracts the placeholder when a header is present: 6 entries with a header give 5 news
	 * items.
	 */
	public int getRealItemCount(){
		int loadingCount = 0;
		if (mHeaderLoadingView.getIndex() != -1)
			loadingCount ++;

		return getCount() - loadingCount;
	}

	
	protected class SmartNewsRowViewHolder {
		ImageView picture;
		TextView title;
		TextView text;
	}

	public LoadItem getHeaderLoadingView() {
		return this.mHeaderLoadingView;
	}

}
