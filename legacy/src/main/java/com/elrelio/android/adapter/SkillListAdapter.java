/*
 * Renders a user's skills as list rows in two layouts, picked per row by whether the skill has any
 * recommendations, and opens a skill's details when its row is tapped. getView asks
 * getItemViewType for the row type and hands off to one of two builders, and each builder reuses a
 * view holder stored in the row's tag. Two adapter-wide facts decide whether confirm controls
 * appear: whether the shown user is the local user, and that user's distance. The "be the first"
 * arrow depends on updateTheFirstNoRecommenderPosition having run after the list changes, and the
 * tablet detail path depends on setActivity.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.SkillDetailContainerFragment;
import com.elrelio.android.ui.phone.SkillsDetailActivity;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.ui.view.SkillActionSmallButton;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.SkillBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class SkillListAdapter extends ArrayAdapter<BaseBean> implements View.OnClickListener {

    /**
     * Row type ids returned by getItemViewType; TYPE_COUNT must equal the number of distinct ids
     * so ListView keeps a separate recycle pool for each layout.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_NOBODY = 1;
    public static final int TYPE_COUNT = 2;

    private LayoutInflater _inflater;

    /**
     * Index of the first row with no recommendations that is not waiting; it is -1 until
     * updateTheFirstNoRecommenderPosition finds one, and while it is -1 no row shows the
     * be-the-first arrow.
     */
    private int firstNoRecommenderPosition = -1;
    /**
     * The same list handed to the superclass; getItem casts its entries to SkillBean, so every
     * entry must be one.
     */
    private ArrayList<BaseBean> _items;
    private UserBean _userBean;
    /**
     * True when the displayed user is the local user; it stays false when the constructor gets a
     * null user.
     */
    private boolean _isMe;

    /**
     * Localized texts are held in static fields, so each new adapter overwrites the values that
     * every instance reads.
     */
    private static String description = "";
    private static String description_one = "";
    private static String description_no_body = "";
    private static String description_be_the_first= "";
    private static String description_waiting = "";
    private FragmentActivity activity;

    private Context context;

    public SkillListAdapter(Context context, int layoutResourceID,
                            ArrayList<BaseBean> items, UserBean userBean) {
        super(context, layoutResourceID, items);
        this.context = context;
        this._inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this._items = items;

        this._userBean = userBean;
        if (userBean != null) {
            // Compares the shown user's id with the local user's id from ContentManager to decide
            // whether this is the viewer's own list.
            _isMe = userBean.getId().equals(ContentManager.getInstance(context).getLocalMe().getId());
        }

        description = context.getString(R.string.skill_list_confirm_dec);
        description_one = context.getString(R.string.skill_list_confirm_one);
        description_no_body = context.getString(R.string.skill_list_confirm_dec_no);
        description_be_the_first = context.getString(R.string.skill_list_confirm_be_the_first);
        description_waiting = context.getString(R.string.skill_list_confirm_waiting);
    }

    @Override
    public SkillBean getItem(int position) {
        // The cast is unchecked; an entry that is not a SkillBean throws ClassCastException here.
        return (SkillBean) _items.get(position);
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // A count of zero selects the nobody layout and any other count selects the normal one,
        // e.g. count 0 gives TYPE_NOBODY (1) and count 4 gives TYPE_NORMAL (0).
        return  (getItem(position).getRecommendationCount() == 0) ? TYPE_NOBODY : TYPE_NORMAL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        SkillBean skillBean = getItem(position);
        // A null entry yields a null view; the miss is only logged.
        if (skillBean == null) {
            VLog.d("ELRELIO", "Could not find element at position " + position);
        } else {
            // The type computed here matches the one ListView used to pick convertView, so a
            // recycled view's tag holds the holder for this same layout.
            int type = getItemViewType(position);
            if (type == TYPE_NORMAL) {
                view = createViewNormal(skillBean, convertView);
            } else {
                view = createViewNobody(skillBean, convertView, position);
            }
        }
        return view;
    }

    private View createViewNormal(SkillBean skillBean, View convertView) {
        SkillRowViewHolder holder;
        // *********************************************************************************
        // Initialize the holder with references to the resources
        // *********************************************************************************
        if (convertView == null) {
            holder = new SkillRowViewHolder();
            // Inflated with no parent, so the XML root's layout params are not resolved against
            // the list here.
            convertView = _inflater.inflate(R.layout.list_item_skill, null);
            holder.skillName = (TextView) convertView.findViewById(R.id.skillName);
            holder.comfirmSkillButton = (SkillActionSmallButton) convertView.findViewById(R.id.confirmSkillButton);
            holder.recommender1 = (ImageView) convertView.findViewById(R.id.recommender1);
            holder.recommender2 =(ImageView) convertView.findViewById(R.id.recommender2);
            holder.recommender3 =(ImageView) convertView.findViewById(R.id.recommender3);
            holder.decText = (TextView) convertView.findViewById(R.id.decText);
            holder.skillContainerView = convertView.findViewById(R.id.skill_container);
            // The holder is kept on the row so recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (SkillRowViewHolder) convertView.getTag();
        }

        // *********************************************************************************
        // Bind Data to the ListView
        // *********************************************************************************
        holder.skillName.setText(skillBean.getSkill());

        // Exactly one recommendation uses the singular text; any other count fills the plural
        // template, e.g. a count of 4 formats description with 4. Count 0 never reaches this
        // builder.
        if(skillBean.getRecommendationCount() == 1) {
            holder.decText.setText(description_one);
        } else {
            holder.decText.setText(String.format(description,
                    skillBean.getRecommendationCount()));
        }

        // Shows one, two or three avatar slots by count, capped at three. A slot with no matching
        // entry in the recommenders list is hidden.
        if (skillBean.getRecommendationCount() == 1) { // FIRST RECOMMEND
            setRecommenderVisibility(holder.recommender1, skillBean.getRecommenders().size() > 0);
            setRecommenderVisibility(holder.recommender2 , false);
            setRecommenderVisibility(holder.recommender3, false);
            if (skillBean.getRecommenders().size() > 0) {
                ImageManager.getInstance(context).load(skillBean.getRecommenders().get(0), holder.recommender1, true);
            }
        } else if (skillBean.getRecommendationCount() == 2) { // SECOND RECOMMEND
            setRecommenderVisibility(holder.recommender1, skillBean.getRecommenders().size() > 0);
            setRecommenderVisibility(holder.recommender2, skillBean.getRecommenders().size() > 1);
            setRecommenderVisibility(holder.recommender3, false);
            if (skillBean.getRecommenders().size() > 0) {
                ImageManager.getInstance(context).load(skillBean.getRecommenders().get(0), holder.recommender1, true);
            }
            if (skillBean.getRecommenders().size() > 1) {
                ImageManager.getInstance(context).load(skillBean.getRecommenders().get(1), holder.recommender2, true);
            }
        } else if (skillBean.getRecommendationCount() > 2) { // MORE RECOMMEND
            // For example, a count of 5 with two recommenders shows and loads slots one and two,
            // and slot three is invisible.
            setRecommenderVisibility(holder.recommender1, skillBean.getRecommenders().size() > 0);
            setRecommenderVisibility(holder.recommender2, skillBean.getRecommenders().size() > 1);
            setRecommenderVisibility(holder.recommender3, skillBean.getRecommenders().size() > 2);
            if (skillBean.getRecommenders().size() > 0) {
                ImageManager.getInstance(context).load(skillBean.getRecommenders().get(0), holder.recommender1, true);
            }
            if (skillBean.getRecommenders().size() > 1) {
                ImageManager.getInstance(context).load(skillBean.getRecommenders().get(1), holder.recommender2, true);
            }
            if (skillBean.getRecommenders().size() > 2) {
                ImageManager.getInstance(context).load(skillBean.getRecommenders().get(2), holder.recommender3, true);
            }
        }

        // The container carries the bean so onClick can read it back from the clicked view.
        holder.skillContainerView.setTag(skillBean);
        holder.skillContainerView.setOnClickListener(this);

        // The confirm button is hidden on the viewer's own list and for users at a distance above
        // 1; both inputs are adapter-wide, so every row of one adapter takes the same branch.
        if(_isMe || _userBean.getDistance() > 1) {
            holder.comfirmSkillButton.setVisibility(View.GONE);
        } else {
            // refreshState sets the button from this row's bean, and the tag ties the button to
            // that bean.
            holder.comfirmSkillButton.refreshState(skillBean);
            holder.comfirmSkillButton.setTag(skillBean);
        }

        return convertView;
    }

    /**
     * The position is used only to compare against firstNoRecommenderPosition.
     */
    private View createViewNobody(SkillBean skillBean, View convertView, int position) {
        SkillRowViewHolder holder;
        // *********************************************************************************
        // Initialize the holder with references to the resources
        // *********************************************************************************
        if (convertView == null) {
            holder = new SkillRowViewHolder();
            convertView = _inflater.inflate(R.layout.list_item_skill_nobody, null);
            holder.skillName = (TextView) convertView.findViewById(R.id.skillName);
            holder.comfirmSkillButton = (SkillActionSmallButton) convertView.findViewById(R.id.confirmSkillButton);
            holder.decText = (TextView) convertView.findViewById(R.id.decText);
            holder.beTheFitstArrow = (ImageView) convertView.findViewById(R.id.arrow_be_the_first);
            holder.skillContainerView = convertView.findViewById(R.id.skill_container);
            holder.arrow = convertView.findViewById(R.id.arrow);
            convertView.setTag(holder);
        } else {
            holder = (SkillRowViewHolder) convertView.getTag();
        }

        // *********************************************************************************
        // Bind Data to the ListView
        // *********************************************************************************
        holder.skillName.setText(skillBean.getSkill());
        // Resets the three toggled views first, because a recycled row may still carry the
        // visibility set for a different skill.
        holder.beTheFitstArrow.setVisibility(View.INVISIBLE);
        holder.comfirmSkillButton.setVisibility(View.VISIBLE);
        holder.arrow.setVisibility(View.INVISIBLE);

        // On the viewer's own list or beyond distance 1, the row shows the no-recommendation text
        // with no button; only the owner also sees the arrow view.
        if(_isMe || _userBean.getDistance() > 1) {
            holder.decText.setText(description_no_body);
            holder.beTheFitstArrow.setVisibility(View.INVISIBLE);
            holder.comfirmSkillButton.setVisibility(View.INVISIBLE);

            if (_isMe) {
                holder.arrow.setVisibility(View.VISIBLE);
            }
        } else {
            // A waiting skill shows the waiting text and hides the button;
            // startSkillsDetailActivity also ignores waiting skills.
            if(skillBean.isWaiting()) {
                holder.decText.setText(description_waiting);
                holder.comfirmSkillButton.setVisibility(View.INVISIBLE);
            } else {
                holder.decText.setText(description_be_the_first);
                holder.comfirmSkillButton.refreshState(skillBean);
                holder.comfirmSkillButton.setTag(skillBean);

                // Only the first eligible row gets the arrow; while firstNoRecommenderPosition is
                // -1, no row matches.
                if(position == firstNoRecommenderPosition) {
                    holder.beTheFitstArrow.setVisibility(View.VISIBLE);
                } else {
                    holder.beTheFitstArrow.setVisibility(View.INVISIBLE);
                }
            }
        }

        holder.skillContainerView.setTag(skillBean);
        holder.skillContainerView.setOnClickListener(this);

        // Repeats the adapter-wide check: in the hidden case it hides the arrow and button again,
        // and otherwise it refreshes the button's state and tag once more.
        if(_isMe || _userBean.getDistance() > 1) {
            holder.beTheFitstArrow.setVisibility(View.INVISIBLE);
            holder.comfirmSkillButton.setVisibility(View.INVISIBLE);
        } else {
            holder.comfirmSkillButton.refreshState(skillBean);
            holder.comfirmSkillButton.setTag(skillBean);
        }
        return convertView;
    }

    /**
     * INVISIBLE rather than GONE keeps each avatar slot's space, so the row layout does not shift
     * with the count.
     */
    private void setRecommenderVisibility(ImageView view, boolean isVisiable) {
        if (isVisiable) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only the fields of the inflated layout get filled: normal rows leave beTheFitstArrow and
     * arrow null, and nobody rows leave the three recommender slots null.
     */
    private static class SkillRowViewHolder {
        TextView skillName;
        ImageView recommender1;
        ImageView recommender2;
        ImageView recommender3;
        TextView decText;
        SkillActionSmallButton comfirmSkillButton;
        ImageView beTheFitstArrow;
        View arrow;
        View skillContainerView;
    }

    @Override
    public void onClick(View v) {
        // Both builders set the container's tag to the row's SkillBean, and that container is the
        // view registered with this listener.
        SkillBean bean = (SkillBean) v.getTag();
        startSkillsDetailActivity(bean);
    }

    public void updateTheFirstNoRecommenderPosition() {
        // *********************************************************************************
        // Update the position of no recommender
        // *********************************************************************************
        for(int i=0; i< _items.size(); i++){
            if(getItem(i).getRecommendationCount() == 0 && (!getItem(i).isWaiting())) {
                firstNoRecommenderPosition = i;
                break;
            }
        }
    }

    public void startSkillsDetailActivity(SkillBean skillBean) {
        // A null bean, an empty skill id or a waiting skill opens nothing.
        if (skillBean == null || StringUtils.isEmpty(skillBean.getSkillId()) || skillBean.isWaiting()) {
            return;
        }

        // The sliding-fragment path needs both a tablet and an activity from setActivity; without
        // that activity, a tablet falls back to the detail activity.
        if (Utils.isTablet(context) && activity != null) {
            final SkillDetailContainerFragment container = SkillDetailContainerFragment.newInstance(_userBean, skillBean);
            final BaseContainerSlidingFragment<SkillDetailContainerFragment> slide = new BaseContainerSlidingFragment<>(container);
            slide.addSlide(activity);
        } else {
            final Intent ite = new Intent(context, SkillsDetailActivity.class);
            // The extras use the keys extra_skill_bean and extra_user_bean, which the detail
            // screen must read back under the same names.
            ite.putExtra("extra_skill_bean", skillBean);
            ite.putExtra("extra_user_bean", _userBean);
            context.startActivity(ite);
        }
    }


    /**
     * Enables the tablet sliding-fragment path in startSkillsDetailActivity.
     */
    public void setActivity(final FragmentActivity  activity) {
        this.activity = activity;
    }
}
