/*
 * Renders one career update as a pager page: the first user's rounded photo, name and time, plus a
 * message, icon and titles chosen by the update type. onCreate reads the update and analytics
 * context from the arguments, onCreateView binds the views, and init fills them, so init depends
 * on both. Type 0 uses the new-job wording with a congratulate action that opens a message to the
 * user. Type 1 uses the experience-update wording, and type 2 shows the user's headline. Clicking
 * the page opens the first user's profile.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.CareerBean;
import com.elrelio.shared.bean.CareerUpdateBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.ui.fragment.block.BaseSliderItemFragment;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.StartInternalActivity;

public class CareerUpdateSliderItemFragment extends BaseSliderItemFragment {
    private CareerUpdateBean careerUpdateBean;
    private ImageView picture, picture1, picture2, picture3, icon;
    private TextView count, name, msg,updateTime, title1, title2;
    /**
     * Touch target that carries the congratulate click for type 0 updates. viewAllTextView holds
     * its label and may be absent from the layout.
     */
    private View viewAllFakeView;
    private TextView viewAllTextView;
    private String analyticsContext;

    /**
     * Accepts any BaseBean, but onCreate reads it back as a CareerUpdateBean.
     */
    public static CareerUpdateSliderItemFragment newInstance(BaseBean careerUpdateBean, String analyticsContext) {
        CareerUpdateSliderItemFragment f = new CareerUpdateSliderItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_career_update_bean", careerUpdateBean);
        args.putString("extra_context", analyticsContext);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_pager_item_update_job, container, false);

        this.picture = (ImageView) view.findViewById(R.id.picture);
        this.picture1 = (ImageView) view.findViewById(R.id.picture1);
        this.picture2 = (ImageView) view.findViewById(R.id.picture2);
        this.picture3 = (ImageView) view.findViewById(R.id.picture3);
        this.count = (TextView) view.findViewById(R.id.count);
        this.name = (TextView) view.findViewById(R.id.fullname);
        this.msg = (TextView) view.findViewById(R.id.msg);
        this.title1 = (TextView) view.findViewById(R.id.title1);
        this.title2 = (TextView) view.findViewById(R.id.title2);
        this.icon = (ImageView) view.findViewById(R.id.icon);
        this.viewAllTextView = (TextView) view.findViewById(R.id.view_all);
        this.viewAllFakeView = view.findViewById(R.id.fake_view);
        this.updateTime = (TextView) view.findViewById(R.id.update_time);

        return view;
    }

    @Override
    public void init() {
        /*
             Update slider only if the first user of the bean has a career
             It can happen if the updater has no Career at all, just a profile
         */
        if (careerUpdateBean.getType() != 2 && !careerUpdateBean.getUserBeans().isEmpty() && !careerUpdateBean.getUserBeans().get(0).getCareer().isEmpty()) {


            ImageManager.getInstance(context).loadRounded(careerUpdateBean.getUserBeans().get(0), picture);
            this.name.setText(careerUpdateBean.getUserBeans().get(0).getName());
            // The time shown is the first career entry's last update, not the bean's own, which
            // only type 2 uses below.
            this.updateTime.setText(DateUtils.getInstance().formatDate(context, careerUpdateBean.getUserBeans().get(0).getCareer().get(0).getLastUpdate()));

            if (careerUpdateBean.getType() == 0) {
                // The label view is optional in the layout, hence the null check. Gender "F" picks
                // the female wording, and any other value picks the male wording.
                if (viewAllTextView != null) {
                    viewAllTextView.setText(careerUpdateBean.getUserBeans().get(0).getGender().equals("F") ? context.getString(R.string.congratulation_f) : context.getString(R.string.congratulation_m));
                }

                // Both titles come from career entry 0: the position in title1 and the company in
                // title2.
                this.msg.setText(context.getString(R.string.dashboard_career_updates_new_job));
                this.icon.setImageResource(R.drawable.circle_new_job);
                this.title1.setText(careerUpdateBean.getUserBeans().get(0).getCareer().get(0).getPosition());
                this.title2.setText(careerUpdateBean.getUserBeans().get(0).getCareer().get(0).getCompanyName());

                // Clicking the fake view logs the click and opens a new message to the first user.
                // The message has the congratulation subject and a body formatted with the local
                // user's name.
                this.viewAllFakeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventLogger.onClickEvent(context, analyticsContext);
                        StartInternalActivity.newMessage(context,
                                careerUpdateBean.getUserBeans().get(0),
                                context.getString(R.string.congratulation_subject),
                                String.format(context.getString(R.string.congratulation_msg),
                                ContentManager.getInstance(context).getLocalMe().getName()));
                    }
                });
            } else if (careerUpdateBean.getType() == 1) {
                if (viewAllTextView != null) {
                    viewAllTextView.setText(careerUpdateBean.getUserBeans().get(0).getGender().equals("F") ? context.getString(R.string.dashboard_newsfeed_career_update_action_f) : context.getString(R.string.dashboard_newsfeed_career_update_action_m));
                }

                if (careerUpdateBean.getUserBeans().get(0).getGender().equals("F")) {
                    this.msg.setText(context.getString(R.string.dashboard_career_updates_exp_update_f));
                } else {
                    this.msg.setText(context.getString(R.string.dashboard_career_updates_exp_update_m));
                }
                this.icon.setImageResource(R.drawable.circle_edit_job);
                this.title1.setText(careerUpdateBean.getUserBeans().get(0).getCareer().get(0).getPosition());
                this.title2.setText(careerUpdateBean.getUserBeans().get(0).getCareer().get(0).getCompanyName());
            }
        } else if (careerUpdateBean.getType() == 2 && !careerUpdateBean.getUserBeans().isEmpty()) {
            // update profile case
            ImageManager.getInstance(context).loadRounded(careerUpdateBean.getUserBeans().get(0), picture);
            // Reached for every type 2 with a user, career or not.
            this.name.setText(careerUpdateBean.getUserBeans().get(0).getName());
            // A profile update has no career entry to take a time from, so the bean's own last
            // update is shown.
            this.updateTime.setText(DateUtils.getInstance().formatDate(context, careerUpdateBean.getLastUpdate()));

            if (viewAllTextView != null) {
                viewAllTextView.setText(careerUpdateBean.getUserBeans().get(0).getGender().equals("F") ? context.getString(R.string.dashboard_newsfeed_update_profile_action_f) : context.getString(R.string.dashboard_newsfeed_update_profile_action_m));
            }

            if (careerUpdateBean.getUserBeans().get(0).getGender().equals("F")) {
                this.msg.setText(R.string.dashboard_updated_headline_f);
            } else {
                this.msg.setText(R.string.dashboard_updated_headline_m);
            }
            this.icon.setImageResource(R.drawable.circle_edit_job);
            // Only title1 is set here, with the headline. title2 is not touched for profile
            // updates.
            this.title1.setText(careerUpdateBean.getUserBeans().get(0).getHeadline());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the same keys that newInstance writes. The generic getParcelable result is assigned
        // to a CareerUpdateBean, so the stored bean must be one.
        careerUpdateBean = getArguments() != null ? getArguments().<CareerUpdateBean>getParcelable("extra_career_update_bean") : null;
        analyticsContext = getArguments() != null ? getArguments().getString("extra_context") : null;
    }

    @Override
    public void onSliderItemClick() {
        EventLogger.onClickEvent(context, analyticsContext);

        // Opens the profile of the first user, the same user that init displays.
        StartInternalActivity.profile(context, careerUpdateBean.getUserBeans().get(0), analyticsContext);
    }

    @Override
    public void onSliderLastItemClick() {
    }
}
