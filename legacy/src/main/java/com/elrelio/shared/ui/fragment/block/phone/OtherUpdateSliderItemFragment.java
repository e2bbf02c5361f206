/*
 * Builds one slider page for a news feed update about another user. newInstance packs the bean and
 * analytics context into the arguments, and onCreate unpacks them. onCreateView inflates one of
 * nine layouts, chosen from the news type and then the type id, and binds every view field. init
 * fills the views and click listeners, testing the same conditions in the same order, so a layout
 * and the code that fills it must change together. findViewById returns null for ids absent from
 * the inflated layout, so init must only touch fields that exist in the chosen layout.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.ArticleBean;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.ui.fragment.block.BaseSliderItemFragment;
import com.elrelio.shared.ui.view.AddContactButton;
import com.elrelio.shared.ui.view.FollowCompanyButton;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.StartInternalActivity;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.UtilsOnClickListener;

public class OtherUpdateSliderItemFragment extends BaseSliderItemFragment {

    /**
     * Update shown on this page, read from the arguments in onCreate. Every branch of onCreateView
     * and init reads it, so it must be set before the view is built.
     */
    private NewsBean newsBean;

    /**
     * Passed to every click listener and button set up here, and logged with the page click.
     */
    private String analyticsContext;

    private ImageView picture;
    private TextView name;
    private TextView msg;

    private ImageView newContactPicture1;
    private TextView newContactName1;
    private TextView newContactHeadline;
    private AddContactButton addContactButton;
    private TextView alreadyInContactLayout;

    /**
     * Extra pictures used by the two-contact and many-contact layouts; newContactCount shows how
     * many recipients are not pictured.
     */
    private ImageView newContactPicture2;
    private ImageView newContactPicture3;
    private TextView newContactName2;
    private TextView newContactCount;

    private TextView contentTitle1;

    private ImageView updatePicture;
    private ImageView updatePictureLarge;
    private TextView updateTime;

    //follow_company
    private ImageView followCompanyPicture1;
    private TextView followCompanyName;
    private TextView followCompanySize;
    private FollowCompanyButton followCompanyButton;

    /**
     * contentLayout is the main tappable area; viewAllFakeLayout and viewAllTextView form the
     * action row under it.
     */
    private View contentLayout;
    private View viewAllFakeLayout;
    private TextView viewAllTextView;

    /**
     * Stores the bean under extra_article_bean and the context under extra_context, the keys
     * onCreate reads back. onCreate casts the bean to NewsBean, so a NewsBean must be passed here.
     */
    public static OtherUpdateSliderItemFragment newInstance(BaseBean baseBean, String analyticsContext) {
        OtherUpdateSliderItemFragment fragment = new OtherUpdateSliderItemFragment();

        Bundle args = new Bundle();
        args.putParcelable("extra_article_bean", baseBean);
        args.putString("extra_context", analyticsContext);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Types 0 and 4 use the single-contact layout, type 1 the two-contact one, and types 2 and 3
     * the many-contact one. Any other type is matched against six type id strings. An id matching
     * none of them leaves root null, which is returned with no views bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        //init ui
        View root = null;

        // layout is chosen by news type first, then by the update type id
        if (this.newsBean.getType() == 0 || this.newsBean.getType() == 4) {
            root = getViewNewContactOneOne(inflater, container);

        } else if (this.newsBean.getType() == 1) {
            root = getViewNewContactOneTwo(inflater, container);

        } else if (this.newsBean.getType() == 2 || this.newsBean.getType() == 3) {
            root = getViewNewContactOneMore(inflater, container);

        } else {

            if (this.newsBean.getTypeId().equals("IkIfaqlxjOrIAEjtfmexkAArdw")) {
                root = getViewUpdateAmendments(inflater, container);

            } else if (this.newsBean.getTypeId().equals("elvIfxjayEhzxantxtgtErncpO")) {
                root = getViewPostStatus(inflater, container);

            } else if (this.newsBean.getTypeId().equals("yjOzvtIAljjhOxciAvgpuykaqg")) {
                root = getViewUpdatePicture(inflater, container);

            } else if (this.newsBean.getTypeId().equals("vxjsIscrclcgfxIeVcrcVprtfw")) {
                root = getViewUpdateEducation(inflater, container);

            } else if (this.newsBean.getTypeId().equals("bajplofoaeckDfpdrAtxpIDuOc")) {
                root = getViewUpdateFollowCompany(inflater, container);

            } else if (this.newsBean.getTypeId().equals("mfEffEjuxqnbmtvxdDcDuVjnmk")) {
                root = getViewUpdateSkill(inflater, container);
            }
        }

        // Lookups run only when a layout was inflated. Each field whose id is missing from that
        // layout stays null.
        if (root == null) {
            root = null;
        } else {
            //init ui
            picture = (ImageView) root.findViewById(R.id.picture);
            name = (TextView) root.findViewById(R.id.fullname);
            msg = (TextView) root.findViewById(R.id.msg);

            newContactPicture1 = (ImageView) root.findViewById(R.id.picture1);
            newContactName1 = (TextView) root.findViewById(R.id.fullname1);
            newContactHeadline = (TextView) root.findViewById(R.id.headline1);
            addContactButton = (AddContactButton) root.findViewById(R.id.add_to_contacts_Button);
            alreadyInContactLayout = (TextView) root.findViewById(R.id.already_in_contact);

            newContactName2 = (TextView) root.findViewById(R.id.fullname2);
            newContactPicture2 = (ImageView) root.findViewById(R.id.picture2);

            newContactPicture3 = (ImageView) root.findViewById(R.id.picture3);
            newContactCount = (TextView) root.findViewById(R.id.count);

            contentTitle1 = (TextView) root.findViewById(R.id.title1);

            // Uses the same id as newContactPicture1, so both fields refer to the same view in
            // whichever layout contains it.
            updatePicture = (ImageView) root.findViewById(R.id.picture1);
            updatePictureLarge = (ImageView) root.findViewById(R.id.pictureLarge);

            updateTime = (TextView) root.findViewById(R.id.update_time);

            //follow_company
            followCompanyPicture1 = (ImageView) root.findViewById(R.id.company_picture_1);
            followCompanyName = (TextView) root.findViewById(R.id.companyName);
            followCompanySize = (TextView) root.findViewById(R.id.companySize);
            followCompanyButton = (FollowCompanyButton) root.findViewById(R.id.follow_company_Button);

            contentLayout = root.findViewById(R.id.content_layout);
            viewAllFakeLayout = root.findViewById(R.id.fake_view);
            viewAllTextView = (TextView) root.findViewById(R.id.view_all);
        }

        return root;
    }

    /**
     * Builds all five listeners from the bean up front, whether or not the chosen branch uses
     * them. Then sets the sender picture, name and time shared by every layout before filling the
     * branch-specific views. It reads fields bound in onCreateView, so it must run after that
     * method.
     */
    @Override
    public void init() {
        //init listener
        View.OnClickListener contactsPlusClickListener = UtilsOnClickListener.contactsPlus(context, this.newsBean, analyticsContext);
        View.OnClickListener profileNewsFeedOnClickListener = UtilsOnClickListener.profileNewsFeed(context, this.newsBean.getFromUserBeanFirst(), analyticsContext);
        View.OnClickListener companyOnClickListener = UtilsOnClickListener.company(context, this.newsBean.getCompanyBean(), analyticsContext);
        View.OnClickListener skillListOnClickListener = UtilsOnClickListener.skillList(context, this.newsBean.getFromUserBeanFirst(), analyticsContext);
        View.OnClickListener articleOnClickListener = UtilsOnClickListener.article(context, this.newsBean, analyticsContext);

        //init ui
        ImageManager.getInstance(context).loadRounded(this.newsBean.getFromUserBeanFirst(), picture);
        name.setText(this.newsBean.getFromUserBeans().get(0).getName());

        // The null check covers layouts that have no update_time view.
        if (updateTime != null) {
            updateTime.setText(DateUtils.getInstance().formatDate(context, this.newsBean.getLastUpdate()));
        }

        // The single-contact case also needs a non-empty recipient list. Type 0 or 4 with no
        // recipients fails the type 1 and type 2/3 tests as well, and ends in the type id branch.
        if ((this.newsBean.getType() == 0 || this.newsBean.getType() == 4) && !this.newsBean.getToUserBeans().isEmpty()) {

            msg.setText(context.getString(R.string.newsfeed_new_contact));

            ImageManager.getInstance(context).loadRounded(this.newsBean.getToUserBeans().get(0), newContactPicture1);
            newContactName1.setText(this.newsBean.getToUserBeans().get(0).getName());

            newContactHeadline.setText(this.newsBean.getToUserBeans().get(0).getHeadline());
            setAddContactButton(this.newsBean.getToUserBeans().get(0), addContactButton, alreadyInContactLayout);

            // Tapping the content opens the first recipient's profile.
            contentLayout.setOnClickListener(UtilsOnClickListener.profile(context, this.newsBean.getToUserBeans().get(0), analyticsContext));

        } else if (this.newsBean.getType() == 1) {

            // The message is formatted with the recipient count. Names and pictures are filled
            // only when there are exactly two recipients.
            msg.setText(String.format(context.getString(R.string.newsfeed_several_new_contacts), this.newsBean.getToUserBeans().size()));

            if (this.newsBean.getToUserBeans().size() == 2) {
                ImageManager.getInstance(context).loadRounded(this.newsBean.getToUserBeans().get(0), newContactPicture1);
                ImageManager.getInstance(context).loadRounded(this.newsBean.getToUserBeans().get(1), newContactPicture2);
                newContactName1.setText(this.newsBean.getToUserBeans().get(0).getName());
                newContactName2.setText(this.newsBean.getToUserBeans().get(1).getName());

            }
            contentLayout.setOnClickListener(contactsPlusClickListener);
            viewAllFakeLayout.setOnClickListener(contactsPlusClickListener);

        } else if (this.newsBean.getType() == 2 || this.newsBean.getType() == 3) {

            msg.setText(String.format(context.getString(R.string.newsfeed_several_new_contacts), this.newsBean.getToUserBeans().size()));

            // With exactly three recipients all three pictures are filled and the count is hidden.
            // Otherwise the first three are pictured and the count holds the rest; for example,
            // five recipients give "+2".
            if (this.newsBean.getToUserBeans().size() == 3) {
                ImageManager.getInstance(context).loadRounded(this.newsBean.getToUserBeans().get(0), newContactPicture1);
                ImageManager.getInstance(context).loadRounded(this.newsBean.getToUserBeans().get(1), newContactPicture2);
                ImageManager.getInstance(context).loadRounded(this.newsBean.getToUserBeans().get(2), newContactPicture3);

                newContactCount.setVisibility(View.GONE);

            } else {
                ImageManager.getInstance(context).loadRounded(this.newsBean.getToUserBeans().get(0), newContactPicture1);
                ImageManager.getInstance(context).loadRounded(this.newsBean.getToUserBeans().get(1), newContactPicture2);
                ImageManager.getInstance(context).loadRounded(this.newsBean.getToUserBeans().get(2), newContactPicture3);
                newContactCount.setText("+" + (this.newsBean.getToUserBeans().size() - 3));
            }
            contentLayout.setOnClickListener(contactsPlusClickListener);
            viewAllFakeLayout.setOnClickListener(contactsPlusClickListener);

        } else {
            // These six id branches mirror those in onCreateView, so each one fills views from the
            // layout inflated for it. A gender of "F" picks the feminine string and any other
            // value picks the masculine one.
            if (this.newsBean.getTypeId().equals("IkIfaqlxjOrIAEjtfmexkAArdw")) {
                msg.setText((this.newsBean.getFromUserBeanFirst().getGender().equals("F")) ? context.getString(R.string.dashboard_newsfeed_bloc_profile_update_f) :
                        context.getString(R.string.dashboard_newsfeed_bloc_profile_update_m));
                contentTitle1.setText(this.newsBean.getMessage());

                viewAllTextView.setText((this.newsBean.getFromUserBeanFirst().getGender().equals("F")) ? context.getString(R.string.dashboard_newsfeed_update_profile_action_f) :
                        context.getString(R.string.dashboard_newsfeed_update_profile_action_m));

            } else if (this.newsBean.getTypeId().equals("elvIfxjayEhzxantxtgtErncpO")) {
                msg.setText(context.getString(R.string.newsfeed_posted_status));
                // The message is rendered into contentTitle1, and the returned string is treated
                // as a link. When it is non-empty it is stored on the bean as an ArticleBean and
                // taps go to the article listener. Otherwise taps open the sender's news feed.
                String url = StringUtils.getSpannedString(contentTitle1, this.newsBean.getMessage(), context);
                if (!StringUtils.isEmpty(url)) {
                    this.newsBean.setArticleBean(new ArticleBean("", url, ""));
                    contentLayout.setOnClickListener(articleOnClickListener);
                } else {
                    contentLayout.setOnClickListener(profileNewsFeedOnClickListener);
                }

                viewAllTextView.setText((this.newsBean.getFromUserBeanFirst().getGender().equals("F")) ? context.getString(R.string.dashboard_newsfeed_post_status_action_f) :
                        context.getString(R.string.dashboard_newsfeed_post_status_action_m));
                viewAllFakeLayout.setOnClickListener(profileNewsFeedOnClickListener);

            } else if (this.newsBean.getTypeId().equals("yjOzvtIAljjhOxciAvgpuykaqg")) {
                msg.setText((this.newsBean.getFromUserBeanFirst().getGender().equals("F")) ? context.getString(R.string.dashboard_newsfeed_bloc_updated_profile_picture_f) :
                        context.getString(R.string.dashboard_newsfeed_bloc_updated_profile_picture_m));
                // The small view gets a rounded copy of the sender's picture and the large view a
                // blurred copy.
                ImageManager.getInstance(context).loadRounded(this.newsBean.getFromUserBeanFirst(), updatePicture);

                ImageManager.getInstance(context).loadBlur(this.newsBean.getFromUserBeanFirst(), updatePictureLarge);

                viewAllTextView.setText((this.newsBean.getFromUserBeanFirst().getGender().equals("F")) ? context.getString(R.string.dashboard_newsfeed_update_profile_action_f) :
                        context.getString(R.string.dashboard_newsfeed_update_profile_action_m));

            } else if (this.newsBean.getTypeId().equals("vxjsIscrclcgfxIeVcrcVprtfw")) {
                msg.setText(context.getString(R.string.newsfeed_new_education));
                contentTitle1.setText(this.newsBean.getMessage());

                viewAllTextView.setText((this.newsBean.getFromUserBeanFirst().getGender().equals("F")) ? context.getString(R.string.dashboard_newsfeed_education_update_action_f) :
                        context.getString(R.string.dashboard_newsfeed_education_update_action_m));


            } else if (this.newsBean.getTypeId().equals("bajplofoaeckDfpdrAtxpIDuOc")) {
                msg.setText(context.getString(R.string.newsfeed_company_follow));
                ImageManager.getInstance(context).loadSimple(this.newsBean.getCompanyBean().getLogoUrl(), followCompanyPicture1, R.drawable.ic_default_company);

                followCompanyName.setText(this.newsBean.getCompanyBean().getName());

                // A size of 1 uses the singular string and any size above 1 the plural one; for
                // example, 250 is formatted into company_employees. A size of 0 or below hides the
                // line.
                if (this.newsBean.getCompanyBean().getSize() == 1) {
                    followCompanySize.setText(String.format(context.getString(R.string.company_employee), this.newsBean.getCompanyBean().getSize()));
                } else if (this.newsBean.getCompanyBean().getSize() > 1) {
                    followCompanySize.setText(String.format(context.getString(R.string.company_employees), this.newsBean.getCompanyBean().getSize()));
                } else {
                    followCompanySize.setVisibility(View.GONE);
                }

                // When the location and its city are present, the city is appended after the size
                // text with a comma.
                if (this.newsBean.getCompanyBean().getLocation() != null && !StringUtils.isEmpty(this.newsBean.getCompanyBean().getLocation().getCity())) {
                    followCompanySize.append(", " + this.newsBean.getCompanyBean().getLocation().getCity());
                }

                // The tag and the state refresh both take the company bean, so the button acts on
                // and shows that company.
                followCompanyButton.setTag(this.newsBean.getCompanyBean());
                followCompanyButton.refreshState(this.newsBean.getCompanyBean());
                followCompanyButton.setAnalyticsContext(analyticsContext);

                contentLayout.setOnClickListener(companyOnClickListener);


            } else if (this.newsBean.getTypeId().equals("mfEffEjuxqnbmtvxdDcDuVjnmk")) {
                msg.setText(context.getString(R.string.newsfeed_new_skill));
                contentTitle1.setText(this.newsBean.getMessage());

                viewAllTextView.setText((this.newsBean.getFromUserBeanFirst().getGender().equals("F")) ? context.getString(R.string.dashboard_newsfeed_skills_added_action_f) :
                        context.getString(R.string.dashboard_newsfeed_skills_added_action_m));
                // For skills, both the action row and the content open the sender's skill list.
                viewAllFakeLayout.setOnClickListener(skillListOnClickListener);

                contentLayout.setOnClickListener(skillListOnClickListener);
            }
        }
    }

    /**
     * Reads back the two values newInstance stored; with no arguments both fields stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.newsBean = getArguments() != null ? (NewsBean) getArguments().getParcelable("extra_article_bean") : null;
        this.analyticsContext = getArguments() != null ? getArguments().getString("extra_context") : null;
    }

    /**
     * Logs the click under the analytics context, then opens the sender's profile.
     */
    @Override
    public void onSliderItemClick() {
        EventLogger.onClickEvent(context, analyticsContext);
        StartInternalActivity.profile(context, newsBean.getFromUserBeanFirst(), analyticsContext);
    }

    @Override
    public void onSliderLastItemClick() {

    }

    /**
     * Each helper inflates its layout with attachToRoot false, so the returned view is the layout
     * root rather than the container.
     */
    private View getViewNewContactOneOne(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_pager_item_other_update_new_contact_one_one, container, false);

        return root;
    }

    private View getViewNewContactOneTwo(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_pager_item_other_update_new_contact_one_two, container, false);

        return root;
    }

    private View getViewNewContactOneMore(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_pager_item_other_update_new_contact_one_more, container, false);

        return root;
    }

    private View getViewUpdateAmendments(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_pager_item_update_amendments, container, false);

        return root;
    }

    private View getViewPostStatus(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_pager_item_status_update, container, false);

        return root;
    }

    private View getViewUpdatePicture(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_pager_item_update_new_picture, container, false);

        return root;
    }

    private View getViewUpdateEducation(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_pager_item_update_education, container, false);

        return root;
    }

    private View getViewUpdateFollowCompany(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_pager_item_update_follow_company, container, false);

        return root;
    }

    private View getViewUpdateSkill(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_pager_item_update_skill, container, false);

        return root;
    }

    /**
     * Resets the button and sets its analytics context first. A distance above 1 shows the button,
     * tags it with the user and refreshes its state. A distance of 0 makes it INVISIBLE, so its
     * space stays reserved. Any other distance, such as 1, shows the already-in-contact label and
     * removes the button from the layout. The label may be null and is checked before each use.
     */
    protected void setAddContactButton(UserBean user, AddContactButton addContactButton, TextView alreadyInContactLayout) {

        addContactButton.initStatus();
        addContactButton.setAnalyticsContext(analyticsContext);

        if (user.getDistance() > 1) {
            if (alreadyInContactLayout != null) {
                alreadyInContactLayout.setVisibility(View.GONE);
            }
            addContactButton.setVisibility(View.VISIBLE);

            if (addContactButton != null) {
                addContactButton.setTag(user);
                addContactButton.refreshState(user);
            }

        } else if (user.getDistance() == 0) {

            if (alreadyInContactLayout != null) {
                alreadyInContactLayout.setVisibility(View.GONE);
            }
            addContactButton.setVisibility(View.INVISIBLE);

        } else {
            if (alreadyInContactLayout != null) {
                alreadyInContactLayout.setVisibility(View.VISIBLE);
            }
            addContactButton.setVisibility(View.GONE);
        }
    }


}
