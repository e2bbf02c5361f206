/*
 * Shows suggested skills, each row giving the recommenders' names, a suggestion text, the skill,
 * an accept button and an ignore button. getView binds rows through a cached holder, and the
 * adapter itself handles ignore clicks. A click deletes the suggestion, fades the row out, then
 * after 450 ms removes the item from the list and refreshes through the handler.
 * setAnalyticsContext should come before binding, since buttons and deletions read the value at
 * that moment.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.SkillBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.ui.fragment.block.phone.BlockSkillSuggestionView;
import com.elrelio.shared.ui.view.SkillActionButton;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;

public class SkillSuggestionAdapter extends ArrayAdapter<BaseBean> implements View.OnClickListener{
	
	private Context context;
	private LayoutInflater _inflater;
	private int _layoutResourceid;
	private ArrayList<BaseBean> _items;
    private String analyticsContext;
    /**
     * Static, so every instance uses the string loaded by the most recent constructor.
     */
    private static String itemSuggestString = "";
	
	public SkillSuggestionAdapter(Context context, int layoutResourceId, ArrayList<BaseBean> items) {
		super(context, layoutResourceId, items);
		this.context = context;
		_layoutResourceid = layoutResourceId;
		_inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_items = items;
		
		itemSuggestString = context.getString(R.string.skill_list_item_suggest);
	}

	@Override
	public SkillBean getItem(int position) {
		// Items must be SkillBeans, or this cast fails.
		return (SkillBean)_items.get(position);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SkillBean skillBean = getItem(position);
		if (skillBean == null)
			Log.d("ELRELIO", "Could not find element at position " + position, context);
		else {
			// Binding needs a non-null first recommender. With a count above 1 the name line joins
			// the first two names, so Lee and Kim give "Lee & Kim"; otherwise only the first name
			// shows.
			SuggestedSkillRowViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new SuggestedSkillRowViewHolder();
				convertView = _inflater.inflate(_layoutResourceid, null);
				viewHolder.recommenderPic = (ImageView)convertView.findViewById(R.id.picture);
				viewHolder.acceptSkillButton = (SkillActionButton) convertView.findViewById(R.id.skill_action_button);
				viewHolder.recommenderFullname = (TextView)convertView.findViewById(R.id.fullname);
				viewHolder.recommendTextView = (TextView)convertView.findViewById(R.id.newstext);
				viewHolder.skillName = (TextView)convertView.findViewById(R.id.skillName);
				viewHolder.ignoreButton = (Button)convertView.findViewById(R.id.skill_ignore_button);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (SuggestedSkillRowViewHolder)convertView.getTag();
			}
			
			// Set the two first recommenders fullname
			if(skillBean.getRecommendationCount() > 1)
				viewHolder.recommenderFullname.setText(skillBean.getFirstRecommender().getName() + " & " + skillBean.getSecondRecommender().getName());
			else
				viewHolder.recommenderFullname.setText(skillBean.getFirstRecommender().getName());
			
			// Set the suggestion text
			viewHolder.recommendTextView.setText(itemSuggestString);
			viewHolder.skillName.setText(skillBean.getSkill());
			
	        // Either button may be missing from the given layout, so both are null-checked.
	        if (viewHolder.acceptSkillButton != null) {
	        	viewHolder.acceptSkillButton.refreshState(skillBean);
	        	viewHolder.acceptSkillButton.setAnalyticsContext(analyticsContext);
	        	viewHolder.acceptSkillButton.setTag(skillBean);
	        }
	        if(viewHolder.ignoreButton!=null){
	        	viewHolder.ignoreButton.setOnClickListener(this);
	        	// The ignore button keeps its row position, which onClick reads back.
	        	viewHolder.ignoreButton.setTag(position);
	        }
	        
	        // A first recommender with this fixed id gets the built-in suggestion picture instead
	        // of a loaded one. Both branches set the background because rows are recycled.
	        if (skillBean.getFirstRecommender().getId().equals("elrelio_user_id")){
	        	viewHolder.recommenderPic.setBackgroundResource(R.drawable.bkg_list_item_transparent);
	        	viewHolder.recommenderPic.setImageResource(R.drawable.img_elrelio_suggest);
	        }else{
	        	viewHolder.recommenderPic.setBackgroundResource(R.drawable.border_picture);
	        	ImageManager.getInstance(context).load(skillBean.getFirstRecommender(), viewHolder.recommenderPic, true);
	        }
			
			return convertView;
		}
		return null;
	}
	
	
	private static class SuggestedSkillRowViewHolder {
		ImageView recommenderPic;
		TextView recommenderFullname;
		TextView recommendTextView;
		SkillActionButton acceptSkillButton;
		Button ignoreButton;
		TextView skillName;
	}

	@Override
	public void onClick(View v) {
		Log.w("ELRELIO", "onClick()", context);
		
		// The position was stored when the row was bound. The item it names is captured now and
		// removed by identity after the delay.
		final int position = (Integer)v.getTag();
		final SkillBean item = getItem(position);
		BlockSkillSuggestionView.deleteSuggestedSkill(context, item, analyticsContext);
		// Climbs three parents from the ignore button to reach the row, so this depends on the row
		// layout's nesting.
		final View itemView = ((View)v.getParent().getParent().getParent());
		// Each dismissed row plays its own animation, so a second dismissal does not restart the
		// first row's fade.
		itemView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_fade_out));
		
		// After 450 ms the captured item is removed from the list backing this adapter, and then a
		// message asks the handler to refresh the list.
		handler.postDelayed(new Runnable(){
			@Override
			public void run() {
				_items.remove(item);
				handler.sendEmptyMessage(0);
			}
		}, 450);
		
	}
	
	public void setAnalyticsContext(String analyticsContext) {
        this.analyticsContext = analyticsContext;
    }
	
	
	
	
	
	/**
	 * Built with the no-argument constructor during adapter construction, so it uses the
	 * constructing thread's looper; the delayed removal and notifyDataSetChanged run on that
	 * thread.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			SkillSuggestionAdapter.this.notifyDataSetChanged();
		}
		
	};

}
