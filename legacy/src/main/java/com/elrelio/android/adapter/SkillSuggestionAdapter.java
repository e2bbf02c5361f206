/*
 * Shows suggested skills, each with its recommender(s), an accept button and an ignore control
 * that dismisses the row. getView binds each bean into a row built from the layout id given to the
 * constructor, reusing a holder kept in the row's tag. Tapping ignore deletes the suggestion
 * through BlockSkillSuggestionView and fades the row. After a delay it removes the bean from the
 * shared list and messages a handler, which calls notifyDataSetChanged. analyticsContext should be
 * set before rows bind so the buttons and the delete call receive it.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.block.phone.BlockSkillSuggestionView;
import com.elrelio.android.ui.view.SkillActionButton;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.SkillBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class SkillSuggestionAdapter extends ArrayAdapter<BaseBean> implements View.OnClickListener{

    /**
     * Any layout id may be passed in, so views looked up from it can be absent.
     */
    private int _layoutResourceid;
    private LayoutInflater _inflater;
    private ArrayList<BaseBean> _items;
    /**
     * Static, so each new adapter overwrites the text that every instance shows.
     */
    private static String itemSuggestString = "";

    private Context context;
    private String analyticsContext;

    private static class SuggestedSkillRowViewHolder {
        ImageView recommenderPic;
        SkillActionButton acceptSkillButton;
        TextView recommenderFullname;
        TextView skillName;
        TextView recommendTextView;
        TextView ignoreButton;
    }

    public SkillSuggestionAdapter(Context context, int layoutResourceID, ArrayList<BaseBean> items) {
        super(context, layoutResourceID, items);
        this.context = context;
        this._layoutResourceid = layoutResourceID;
        this._inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this._items = items;

        itemSuggestString = context.getString(R.string.skill_list_item_suggest);
    }
    
    @Override
    public SkillBean getItem(int position) {
        // The cast is unchecked; every entry of items must be a SkillBean.
        return (SkillBean) _items.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = null;
        // Get the data item for this position
        SkillBean skillBean = getItem(position);
        // A null entry yields a null view and only a log line.
        if (skillBean == null) {
            VLog.d("ELRELIO", "Could not find element at position " + position);
        } else {
            SuggestedSkillRowViewHolder holder;
            // *********************************************************************************
            // Initialize the holder with references to the resources
            // *********************************************************************************
            if (convertView == null) {
                holder = new SuggestedSkillRowViewHolder();
                // Inflated without a parent, from the layout id passed to the constructor.
                convertView = _inflater.inflate(_layoutResourceid, null);
                holder.recommenderPic = (ImageView) convertView.findViewById(R.id.picture);
                holder.acceptSkillButton = (SkillActionButton) convertView.findViewById(R.id.skill_action_button);
                holder.recommenderFullname = (TextView) convertView.findViewById(R.id.fullname);
                holder.recommendTextView = (TextView) convertView.findViewById(R.id.newstext);
                holder.skillName = (TextView) convertView.findViewById(R.id.skillName);
                holder.ignoreButton = (TextView) convertView.findViewById(R.id.skill_ignore_button);
                convertView.setTag(holder);
            } else {
                holder = (SuggestedSkillRowViewHolder) convertView.getTag();
            }

            // *********************************************************************************
            // Bind Data to the ListView
            // *********************************************************************************
            if (skillBean.getRecommendationCount() > 1) {
                // With two or more recommendations, the first two names are joined, e.g.
                // recommenders A and B show "A & B"; otherwise only the first is named, so every
                // bean needs a first recommender.
                holder.recommenderFullname.setText(skillBean.getFirstRecommender().getName() + " & " + skillBean.getSecondRecommender().getName());
            } else {
                holder.recommenderFullname.setText(skillBean.getFirstRecommender().getName());
            }
            holder.recommendTextView.setText(itemSuggestString);
            holder.skillName.setText(skillBean.getSkill());
            // The null checks allow layouts without an accept or ignore control, since
            // findViewById returns null for ids the layout lacks.
            if (holder.acceptSkillButton != null) {
                holder.acceptSkillButton.refreshState(skillBean);
                holder.acceptSkillButton.setAnalyticsContext(analyticsContext);
                holder.acceptSkillButton.setTag(skillBean);
            }
            if (holder.ignoreButton != null) {
                holder.ignoreButton.setOnClickListener(this);
                // The tag stores the bound item; onClick later removes that item from _items.
                holder.ignoreButton.setTag(skillBean);
            }

        	// *********************************************************************************
            // Display the picture
            // *********************************************************************************
        	if (skillBean.getFirstRecommender().getId().equals("elrelio_user_id")) {
        		// The recommender whose id is elrelio_user_id gets a built-in drawable on a
        		// transparent background instead of a loaded photo; both branches set the
        		// background, so a recycled row does not keep the other branch's look.
        		holder.recommenderPic.setBackgroundResource(R.drawable.bkg_list_item_transparent);
            	holder.recommenderPic.setImageResource(R.drawable.img_elrelio_suggest);
        	}else{
                holder.recommenderPic.setBackgroundResource(R.drawable.border_picture);
                ImageManager.getInstance(context).load(skillBean.getFirstRecommender(), holder.recommenderPic, true);
        	}
            view = convertView;
        }
        return view;
    }

    @Override
    public void onClick(View v) {
    	// Only the ignore control registers this listener, so the tag holds that row's SkillBean.
    	VLog.w("ELRELIO", "onClick()");
        // The item is read from the tag when the click happens and removed by identity later.
        final SkillBean skillBean = (SkillBean) v.getTag();

        // The suggestion is deleted right away; only the removal from the local list waits for the
        // animation.
        BlockSkillSuggestionView.deleteSuggestedSkill(context, skillBean, analyticsContext);
        // Walks three parents up from the ignore control, so the control must sit exactly three
        // levels below the row root for the whole row to fade.
        View row = (View) v.getParent().getParent().getParent();
        // Each dismissed row plays its own animation, so a second dismissal does not restart the
        // first row's fade.
        row.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_fade_out));

	    // The 450 ms delay lets the fade-out play before the item is removed.
	    handler.postDelayed(new Runnable() {
            @Override
            public void run() {
		    	// Runs on the handler's thread after the 450 ms delay and removes the bean from
		    	// the list that getItem reads.
		    	_items.remove(skillBean);
            	// The empty message reaches handleMessage, which refreshes the list after the
            	// removal.
            	handler.sendEmptyMessage(0);
            }
        }, 450);
    }

    /**
     * Created with the no-argument Handler constructor in a field initializer, so it binds to the
     * looper of the thread that builds the adapter; that thread needs a looper, and list refreshes
     * run on it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	notifyDataSetChanged();
        }
   };

    /**
     * Stored and passed to each accept button on its next bind and to the delete call; it is null
     * until set.
     */
    public void setAnalyticsContext(final String analyticsContext) {
        this.analyticsContext = analyticsContext;
    }
}
