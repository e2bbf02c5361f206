/*
 * Binds a user's skill list into rows with two layouts. Skills with at least one recommendation
 * show a count text and up to three recommender pictures. Skills with none show a prompt chosen by
 * whose profile it is and by the skill's waiting state. getItemViewType picks the layout, so
 * recycled rows only return to the matching builder, and each builder reuses its child views
 * through a holder kept in the row's tag. Both builders tag the row container with its SkillBean
 * and send clicks to onClick, which opens the skill's detail as a sliding fragment on tablets or
 * as an activity otherwise.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.SkillBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.ui.fragment.SkillDetailContainerFragment;
import com.elrelio.shared.ui.phone.SkillsDetailActivity;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.ui.view.SkillActionSmallButton;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class SkillListAdapter extends ArrayAdapter<BaseBean> implements View.OnClickListener {

	
	private LayoutInflater _inflater;
	private UserBean _userBean;
	private ArrayList<BaseBean> _items;
	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_NOBODY = 1;
	/**
	 * These row strings are static and reloaded from resources by every constructor, so all
	 * instances share the texts loaded last.
	 */
	private static String description = "";
	private static String description_one = "";
	private static String description_no_body = "";
	private static String description_be_the_first = "";
	private static String description_waiting = "";
	/**
	 * Index of the first skill with no recommendations that is not waiting, or -1 until
	 * updateTheFirstNoRecommenderPosition finds one; only that row shows the be-the-first arrow.
	 */
	private int firstNoRecommenderPosition = -1;
	private Context context;
	/**
	 * True when the listed user is the local user. It is set once in the constructor and stays
	 * false when userBean is null; it is one of the two conditions that hide the confirm button.
	 */
	private boolean _isMe;
	private FragmentActivity activity;
	
	public static final int TYPE_COUNT = 2;
	
	public SkillListAdapter(Context context, int layoutResourceId, ArrayList<BaseBean> items, UserBean userBean) {
		super(context, layoutResourceId, items);
		this.context = context;
		_inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_items = items;
		_userBean = userBean;
		// Compares ids with the locally stored user to tell whether this list belongs to the
		// viewer.
		if (userBean!=null)
			_isMe = userBean.getId().equals(ContentManager.getInstance(context).getLocalMe().getId());
		
		description = context.getString(R.string.skill_list_confirm_dec);
		description_one = context.getString(R.string.skill_list_confirm_one);
		description_no_body = context.getString(R.string.skill_list_confirm_dec_no);
		description_be_the_first = context.getString(R.string.skill_list_confirm_be_the_first);
		description_waiting = context.getString(R.string.skill_list_confirm_waiting);
	}
	
	
	
	/**
	 * Only the tablet path of startSkillsDetailActivity uses this; without it, tablets also start
	 * SkillsDetailActivity.
	 */
	public void setActivity(FragmentActivity activity) {
		this.activity = activity;
	}



	@Override
	public SkillBean getItem(int position) {
		// Every item must be a SkillBean; any other BaseBean fails this cast, here and in every
		// method that calls getItem.
		return (SkillBean)_items.get(position);
	}

	@Override
	public int getViewTypeCount() {
		return TYPE_COUNT;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Skills with zero recommendations use the nobody layout (type 1) and all others the
		// normal layout (type 0). This matches TYPE_COUNT of 2, so ListView recycles a row only
		// within its own layout.
		return (getItem(position).getRecommendationCount()==0)?TYPE_NOBODY:TYPE_NORMAL;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SkillBean skillBean = getItem(position);
		// A null item is logged and produces a null view instead of a row.
		if (skillBean == null)
			Log.d("ELRELIO", "Could not find element at position " + position, context);
		else {
			View row = null;
            switch (getItemViewType(position)){
            	case TYPE_NORMAL:
            		row = createViewNormal(skillBean, convertView);
            		break;
            	case TYPE_NOBODY:
            		row = createViewNobody(skillBean, convertView, position);
            		break;
            }
            return row;
		}
		return null;
	}





	private View createViewNormal(SkillBean skillBean, View convertView){
		SkillRowViewHolder viewHolder = null;
		// Child views are looked up only when a new row is inflated; a recycled row brings its
		// holder back through the tag.
		if (convertView == null) {
			viewHolder = new SkillRowViewHolder();
			convertView = _inflater.inflate(R.layout.list_item_skill, null);
			
			viewHolder.skillName = (TextView) convertView.findViewById(R.id.skillName);
			viewHolder.comfirmSkillButton = (SkillActionSmallButton) convertView.findViewById(R.id.confirmSkillButton);
			viewHolder.recommender1 = (ImageView)convertView.findViewById(R.id.recommender1);
			viewHolder.recommender2 = (ImageView)convertView.findViewById(R.id.recommender2);
			viewHolder.recommender3 = (ImageView)convertView.findViewById(R.id.recommender3);
			viewHolder.decText = (TextView) convertView.findViewById(R.id.decText);
			viewHolder.skillContainerView = convertView.findViewById(R.id.skill_container);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SkillRowViewHolder)convertView.getTag();
		}
		
		viewHolder.skillName.setText(skillBean.getSkill());

		// Set description text
		if (skillBean.getRecommendationCount() == 1)
			viewHolder.decText.setText(description_one);
		else
			viewHolder.decText.setText(String.format(description, skillBean.getRecommendationCount()));
		
		// Shows up to three recommender slots from the count, but loads pictures only when the
		// list holds enough entries. With a count of 2 and one recommender, both slots stay
		// visible and none is reloaded, so recycled images can remain.
		if (skillBean.getRecommendationCount() == 1){
			// Show 1 recommender
			setRecommenderVisibility(viewHolder.recommender1,true);
			setRecommenderVisibility(viewHolder.recommender2, false);
			setRecommenderVisibility(viewHolder.recommender3, false);

			if (skillBean.getRecommenders().size() > 0)
				ImageManager.getInstance(context).load((UserBean) skillBean.getRecommenders().get(0), viewHolder.recommender1, true);

		}else if (skillBean.getRecommendationCount() == 2){
			// Show 2 recommenders
			setRecommenderVisibility(viewHolder.recommender1,true);
			setRecommenderVisibility(viewHolder.recommender2, true);
			setRecommenderVisibility(viewHolder.recommender3, false);
			
			if (skillBean.getRecommenders().size() > 1) {
				ImageManager.getInstance(context).load((UserBean) skillBean.getRecommenders().get(0), viewHolder.recommender1, true);
				ImageManager.getInstance(context).load((UserBean) skillBean.getRecommenders().get(1), viewHolder.recommender2, true);
			}
		}else if (skillBean.getRecommendationCount() > 2){
			// With a count above 2, slot visibility follows the loaded list rather than the count.
			// A count of 7 with 3 loaded recommenders shows all three slots; with 1 loaded, only
			// the first slot shows.
			int shown = skillBean.getRecommenders().size();
			setRecommenderVisibility(viewHolder.recommender1, shown > 0);
			setRecommenderVisibility(viewHolder.recommender2, shown > 1);
			setRecommenderVisibility(viewHolder.recommender3, shown > 2);
			// Show up to 3 recommenders
			if (shown > 0)
				ImageManager.getInstance(context).load((UserBean) skillBean.getRecommenders().get(0), viewHolder.recommender1, true);
			if (shown > 1)
				ImageManager.getInstance(context).load((UserBean) skillBean.getRecommenders().get(1), viewHolder.recommender2, true);
			if (shown > 2)
				ImageManager.getInstance(context).load((UserBean) skillBean.getRecommenders().get(2), viewHolder.recommender3, true);
		}
		
        // The container carries its SkillBean so onClick can open the right skill from the clicked
        // view alone.
        viewHolder.skillContainerView.setTag(skillBean);
        viewHolder.skillContainerView.setOnClickListener(this);

        // Set the "Confirm skill" button
		if (_isMe || _userBean.getDistance()>1){
			// Viewing one's own skills, or a user more than one step away, hides the confirm
			// button. Otherwise the button is refreshed for this skill and tagged with it.
			viewHolder.comfirmSkillButton.setVisibility(View.GONE);
		}else{
			viewHolder.comfirmSkillButton.refreshState(skillBean);
	        viewHolder.comfirmSkillButton.setTag(skillBean);
		}
		
		return convertView;
	}
	
	
	/**
	 * Builds rows for skills with no recommendations; position is used only to compare with
	 * firstNoRecommenderPosition.
	 */
	private View createViewNobody(SkillBean skillBean, View convertView, int position){
		SkillRowViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new SkillRowViewHolder();
			convertView = _inflater.inflate(R.layout.list_item_skill_nobody, null);
			
			viewHolder.skillName = (TextView) convertView.findViewById(R.id.skillName);
			viewHolder.comfirmSkillButton = (SkillActionSmallButton) convertView.findViewById(R.id.confirmSkillButton);
			viewHolder.decText = (TextView) convertView.findViewById(R.id.decText);
			viewHolder.beTheFitstArrow = (ImageView) convertView.findViewById(R.id.arrow_be_the_first);
			viewHolder.skillContainerView = convertView.findViewById(R.id.skill_container);
			viewHolder.arrow = convertView.findViewById(R.id.arrow);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SkillRowViewHolder)convertView.getTag();
		}
		
		viewHolder.skillName.setText(skillBean.getSkill());
		// Resets both arrows and the button first, because a recycled row may still carry another
		// skill's visibility.
		viewHolder.beTheFitstArrow.setVisibility(View.INVISIBLE);
		viewHolder.comfirmSkillButton.setVisibility(View.VISIBLE);
		viewHolder.arrow.setVisibility(View.INVISIBLE);
		// On one's own profile or for a distance above 1, the row shows the no-body text and hides
		// the button; only the owner sees the side arrow.
		if (_isMe || _userBean.getDistance()>1){
			viewHolder.decText.setText(description_no_body);
	        viewHolder.beTheFitstArrow.setVisibility(View.INVISIBLE);
			viewHolder.comfirmSkillButton.setVisibility(View.INVISIBLE);
			if (_isMe)
				viewHolder.arrow.setVisibility(View.VISIBLE);
		}else{
			// A waiting skill shows the waiting text with no button. Any other skill invites the
			// viewer to be the first, and only the cached row shows the arrow.
			if(skillBean.isWaiting()){
		        viewHolder.decText.setText(description_waiting);
				viewHolder.comfirmSkillButton.setVisibility(View.INVISIBLE);
			}else{
				viewHolder.decText.setText(description_be_the_first);
				viewHolder.comfirmSkillButton.refreshState(skillBean);
		        viewHolder.comfirmSkillButton.setTag(skillBean);
		        if (position==firstNoRecommenderPosition)
		        	viewHolder.beTheFitstArrow.setVisibility(View.VISIBLE);
				else
					viewHolder.beTheFitstArrow.setVisibility(View.INVISIBLE);
			}
		}
		
        viewHolder.skillContainerView.setTag(skillBean);
        viewHolder.skillContainerView.setOnClickListener(this);
        
        // Set the "Confirm skill" button
		if (_isMe || _userBean.getDistance()>1){
			viewHolder.beTheFitstArrow.setVisibility(View.INVISIBLE);
			viewHolder.comfirmSkillButton.setVisibility(View.INVISIBLE);
		}else{
			viewHolder.comfirmSkillButton.refreshState(skillBean);
	        viewHolder.comfirmSkillButton.setTag(skillBean);
		}
		
		return convertView;
	}

	/**
	 * Holds the child views of either layout. Views that the inflated layout lacks stay null, so
	 * each builder touches only its own.
	 */
	private static class SkillRowViewHolder {
		TextView skillName;
		TextView decText;
		ImageView recommender1;
		ImageView recommender2;
		ImageView recommender3;
		SkillActionSmallButton comfirmSkillButton;
		ImageView beTheFitstArrow;
		View skillContainerView;
		View arrow;
    }
	

	/**
	 * Hidden slots use INVISIBLE rather than GONE, so they keep their space and the row does not
	 * shift.
	 */
	private void setRecommenderVisibility(ImageView imageView, boolean isVisiable){
		if(isVisiable)
			imageView.setVisibility(View.VISIBLE);
		else
			imageView.setVisibility(View.INVISIBLE);
	}



	@Override
	public void onClick(View v) {
        // The tag is the SkillBean set on the row container during binding.
        SkillBean bean = (SkillBean) v.getTag();
        startSkillsDetailActivity(bean);
	}
	
	/**
	 * Scans from the top for the first skill with zero recommendations that is not waiting, and
	 * stops there; if none matches, the previous value stays. getView reads only the cached index,
	 * so call this after the items change and before the list redraws.
	 */
	public void updateTheFirstNoRecommenderPosition(){
		for(int i=0;i<_items.size();i++){
        	if(getItem(i).getRecommendationCount()==0 && !getItem(i).isWaiting()){
        		firstNoRecommenderPosition = i;
        		break;
        	}
        }
	}

    public void startSkillsDetailActivity(SkillBean skillBean) {
        // Does nothing for a null skill, an empty skill id or a waiting skill.
        if (skillBean != null && !StringUtils.isEmpty(skillBean.getSkillId()) && !skillBean.isWaiting()) {
        	if (Utils.isTablet(context) && activity != null){
        		// On a tablet with an activity set, the detail opens as a slide holding both the
        		// skill and the listed user.
        		new BaseContainerSlidingFragment<>(SkillDetailContainerFragment.newInstance(_userBean, skillBean)).addSlide(activity);
        	}else{
        		// Otherwise both beans go to SkillsDetailActivity as intent extras under fixed
        		// keys.
        		Intent ite = new Intent(context, SkillsDetailActivity.class);
                ite.putExtra("extra_skill_bean", skillBean);
                ite.putExtra("extra_user_bean", _userBean);
                context.startActivity(ite);
        	}
        }
    }
}
