/*
 * Renders one career update in the slider and picks its content by type: a headline change, a new
 * job or a career update. The first user of the update supplies the picture, name and
 * gender-dependent texts. Except for headline updates, the position, company and update time come
 * from that user's first career entry. The bean and analytics context go through the arguments
 * into onCreate, onCreateView binds the views and init fills them. Tapping the item opens the
 * first user's profile; for new jobs a separate fake view opens a prefilled congratulation
 * message.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.slider.BaseSliderItemFragment;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.CareerBean;
import com.elrelio.core.bean.CareerUpdateBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.DateUtils;

public class CareerUpdateSliderItemFragment extends BaseSliderItemFragment {

    /**
     * Read from arguments in onCreate; its type decides which branch init takes.
     */
    private CareerUpdateBean careerUpdateBean;
    private String analyticsContext;

    private ImageView picture;
    private ImageView picture1;
    private ImageView picture2;
    private ImageView picture3;
    private TextView count;
    private ImageView icon;
    private TextView name;
    private TextView msg;
    private TextView title1;
    private TextView title2;
    private TextView viewAllTextView;
    private View viewAllFakeView;
    private TextView updateTime;

    /**
     * Accepts any BaseBean; onCreate casts it back to CareerUpdateBean.
     */
    public static CareerUpdateSliderItemFragment newInstance(BaseBean baseBean, String analyticsContext) {
        CareerUpdateSliderItemFragment f = new CareerUpdateSliderItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_career_update_bean", baseBean);
        args.putString("extra_context", analyticsContext);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // init null-checks viewAllTextView before each use, unlike the other views found here.
        View root = inflater.inflate(R.layout.fragment_pager_item_update_job, container, false);
        picture = (ImageView) root.findViewById(R.id.picture);
        picture1 = (ImageView) root.findViewById(R.id.picture1);
        picture2 = (ImageView) root.findViewById(R.id.picture2);
        picture3 = (ImageView) root.findViewById(R.id.picture3);
        count = (TextView) root.findViewById(R.id.count);
        name = (TextView) root.findViewById(R.id.fullname);
        msg = (TextView) root.findViewById(R.id.msg);
        title1 = (TextView) root.findViewById(R.id.title1);
        title2 = (TextView) root.findViewById(R.id.title2);
        icon = (ImageView) root.findViewById(R.id.icon);
        viewAllTextView = (TextView) root.findViewById(R.id.view_all);
        viewAllFakeView = root.findViewById(R.id.fake_view);
        updateTime =  (TextView) root.findViewById(R.id.update_time);
        return root;
    }

    @Override
    public void init() {
        // The headline update (type 2) needs no career entry; without one it is the only type shown
        if (careerUpdateBean.getType() == CareerUpdateBean.TYPE_UPDATE_HEADLINE || careerUpdateBean.getUserBeans().isEmpty() || (careerUpdateBean.getUserBeans().get(0).getCareer().isEmpty())) {
            // Within this branch only a headline update with at least one user fills any views. A
            // new-job or career update whose first user has an empty career list, or any update
            // with no users, leaves the views as inflated.
            if(careerUpdateBean.getType() == CareerUpdateBean.TYPE_UPDATE_HEADLINE && !careerUpdateBean.getUserBeans().isEmpty()){
                ImageManager.getInstance(context).loadRounded(careerUpdateBean.getUserBeans().get(0), picture);
                name.setText(careerUpdateBean.getUserBeans().get(0).getName());
                // The time comes from the update itself; the other types take it from the first
                // career entry.
                updateTime.setText(DateUtils.getInstance().formatDate(context, careerUpdateBean.getLastUpdate()));
                if (viewAllTextView != null) {
                    // Gender "F" selects the feminine strings; any other value selects the
                    // masculine ones, and the same test picks the message below.
                    viewAllTextView.setText(careerUpdateBean.getUserBeans().get(0).getGender().equals("F") ?context.getString(R.string.dashboard_newsfeed_update_profile_action_f) : context.getString(R.string.dashboard_newsfeed_update_profile_action_m));
                }
                if (careerUpdateBean.getUserBeans().get(0).getGender().equals("F")) {
                    msg.setText(R.string.dashboard_updated_headline_f);
                } else {
                    msg.setText(R.string.dashboard_updated_headline_m);
                }
                icon.setImageResource(R.drawable.circle_edit_job);
                // The headline may wrap to two lines in the default typeface; the other types
                // leave title1's styling from the layout unchanged.
                title1.setText(careerUpdateBean.getUserBeans().get(0).getHeadline());
                title1.setMaxLines(2);
                title1.setSingleLine(false);
                title1.setTypeface(Typeface.DEFAULT);

            }
        }
        else if (careerUpdateBean.getType() == CareerUpdateBean.TYPE_NEW_JOB) {
            // Reached only when the first user has at least one career entry, so get(0) on the
            // career list finds an element.
            ImageManager.getInstance(context).loadRounded(careerUpdateBean.getUserBeans().get(0), picture);
            name.setText(careerUpdateBean.getUserBeans().get(0).getName());
            updateTime.setText(DateUtils.getInstance().formatDate(context, careerUpdateBean.getUserBeans().get(0).getCareer().get(0).getLastUpdate()));
            if (viewAllTextView != null) {
                viewAllTextView.setText(careerUpdateBean.getUserBeans().get(0).getGender().equals("F") ? context.getString(R.string.congratulation_f) : context.getString(R.string.congratulation_m));
            }
            msg.setText(context.getString(R.string.dashboard_career_updates_new_job));
            icon.setImageResource(R.drawable.circle_new_job);
            title1.setText(careerUpdateBean.getUserBeans().get(0).getCareer().get(0).getPosition());
            title2.setText(careerUpdateBean.getUserBeans().get(0).getCareer().get(0).getCompanyName());
            // Only new-job updates wire the fake view. A tap logs a click and opens a new message
            // to the first user, with the congratulation subject and a body formatted with the
            // local user's name.
            viewAllFakeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventLoggerElrelio.onClickEvent(context, analyticsContext);
                    LaunchScreens.newMessage(context, careerUpdateBean.getUserBeans().get(0),
                            context.getString(R.string.congratulation_subject),
                            String.format(context.getString(R.string.congratulation_msg), ContentManager.getInstance(context).getLocalMe().getName()), "dashboard");
                }
            });
        } else if (careerUpdateBean.getType() == CareerUpdateBean.TYPE_UPDATE_CAREER) {
            // Same fields as a new job, but with career-update action and message strings and no
            // congratulation handler on the fake view.
            ImageManager.getInstance(context).loadRounded(careerUpdateBean.getUserBeans().get(0), picture);
            name.setText(careerUpdateBean.getUserBeans().get(0).getName());
            updateTime.setText(DateUtils.getInstance().formatDate(context, careerUpdateBean.getUserBeans().get(0).getCareer().get(0).getLastUpdate()));
            if (viewAllTextView != null) {
                viewAllTextView.setText(careerUpdateBean.getUserBeans().get(0).getGender().equals("F") ? context.getString(R.string.dashboard_newsfeed_career_update_action_f) : context.getString(R.string.dashboard_newsfeed_career_update_action_m));
            }
            if (careerUpdateBean.getUserBeans().get(0).getGender().equals("F")) {
                msg.setText(context.getString(R.string.dashboard_career_updates_exp_update_f));
            } else {
                msg.setText(context.getString(R.string.dashboard_career_updates_exp_update_m));
            }
            icon.setImageResource(R.drawable.circle_edit_job);
            title1.setText(careerUpdateBean.getUserBeans().get(0).getCareer().get(0).getPosition());
            title2.setText(careerUpdateBean.getUserBeans().get(0).getCareer().get(0).getCompanyName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields stay null when there are no arguments.
        careerUpdateBean = getArguments() != null ? (CareerUpdateBean) getArguments().getParcelable("extra_career_update_bean") : null;
        analyticsContext = getArguments() != null ? getArguments().getString("extra_context") : null;
    }

    @Override
    public void onSliderItemClick() {
        EventLoggerElrelio.onClickEvent(context, analyticsContext);
        // An item tap always opens the profile of the update's first user, whatever the update
        // type.
        LaunchScreens.profile(context, careerUpdateBean.getUserBeans().get(0), analyticsContext);
    }

    @Override
    public void onSliderLastItemClick() {
    }

    @Override
    public BaseBean getBean() {
        // Returns the bean read in onCreate.
        return careerUpdateBean;
    }
}
