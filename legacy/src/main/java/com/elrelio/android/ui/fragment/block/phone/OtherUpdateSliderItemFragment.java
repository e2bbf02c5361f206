/*
 * Shows one news-feed entry as a slider card, choosing both its layout and its content from the
 * entry's type. newInstance puts the NewsBean and an analytics context into the fragment
 * arguments. onCreate reads them back, from the arguments or from saved state, and
 * onSaveInstanceState writes them under the same two keys. onCreateView inflates the layout for
 * the entry's type and looks up every view field in it, and init then fills those views and
 * attaches click listeners. onCreateView and init test the type in the same order, so each layout
 * is paired with one binding branch, and init relies on the fields that onCreateView found.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.slider.BaseSliderItemFragment;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.android.ui.view.FollowCompanyButton;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.UtilsOnClickListener;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.ArticleBean;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.bean.LocationBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.StringUtils;

import java.util.ArrayList;

/**
 * A slider item fragment whose whole state is the NewsBean and the analytics context; every view
 * field is looked up again on each onCreateView from whichever layout was inflated.
 */
public class OtherUpdateSliderItemFragment extends BaseSliderItemFragment {

    // ------------------------------------------------------
    // --- Slider variables

    private NewsBean newsBean;
    /**
     * Passed unchanged to the click listeners, buttons and screen launches built in this fragment,
     * and restored together with newsBean.
     */
    private String   analyticsContext;

    // ------------------------------------------------------
    // --- Views

    private TextView name;
    private TextView msg;
    private TextView updateTime;
    private TextView alreadyInContactLayout;
    private TextView likeTextView;
    private ImageView picture;
    private ImageView newContactPicture1;
    private TextView newContactName1;
    private TextView newContactHeadline;
    private AddContactButton addContactButton;

    private ImageView newContactPicture2;
    private ImageView newContactPicture3;
    private TextView newContactName2;
    private TextView newContactCount;

    private ImageView contentPicture;
    private ImageView contentPictureLarge;
    private View contentPictureBkg;
    private TextView contentTitle1;
    private TextView contentTitle2;

    private TextView followCompanyName;
    private TextView followCompanySize;
    private ImageView followCompanyPicture1;
    private FollowCompanyButton followCompanyButton;

    private View contentLayout;
    /**
     * Receives a click listener in several init branches, often the same one as contentLayout,
     * while viewAllTextView holds the label text for that row.
     */
    private View viewAllFakeLayout;
    private TextView viewAllTextView;
    private View actionView;
    private View shareView;
    private View likeView;
    private View commentView;

    // ------------------------------------------------------
    // --- Contructors

    public OtherUpdateSliderItemFragment () {
        //Empty constructor
    }

    /**
     * The bean is stored under "extra_article_bean" and onCreate casts it to NewsBean, so callers
     * must pass a NewsBean here although the parameter is typed as BaseBean.
     */
    public static OtherUpdateSliderItemFragment newInstance (final BaseBean baseBean, final String analyticsContext) {
        final OtherUpdateSliderItemFragment fragment = new OtherUpdateSliderItemFragment();
        final Bundle args = new Bundle();
        args.putParcelable("extra_article_bean", baseBean);
        args.putString("extra_context", analyticsContext);
        fragment.setArguments(args);

        return fragment;
    }

    // ------------------------------------------------------
    // --- Overrides

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Stays null when newsBean is null or when neither its type nor its type id matches a
        // branch; the fragment then returns no view and no field is looked up.
        View rootView = null;

        if (newsBean != null) {
            // The numeric types are tested first and the type ids after them, in the same order as
            // init. An entry whose type matches a contact case therefore gets a contact layout,
            // whatever its type id is.
            if (newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_ONE || newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_MUTUAL) {
                rootView = getViewNewContactOneOne(inflater,container);
            } else if (newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_THREE || newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_PLUS) {
                rootView = getViewNewContactOneMore(inflater,container);
            } else if (newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_TWO) {
                rootView = getViewNewContactOneTwo(inflater,container);
            } else if (newsBean.getTypeId().equals("IkIfaqlxjOrIAEjtfmexkAArdw")) {
                rootView = this.getViewUpdateAmendments(inflater,container);
            } else if (newsBean.getTypeId().equals("elvIfxjayEhzxantxtgtErncpO") || newsBean.getTypeId().equals("OncacgbnnOikhohwpluvAksydg")) {
                rootView = this.getViewPostStatus(inflater,container);
            } else if (newsBean.getTypeId().equals("yjOzvtIAljjhOxciAvgpuykaqg")) {
                rootView = getViewUpdatePicture(inflater,container);
            } else if (newsBean.getTypeId().equals("vxjsIscrclcgfxIeVcrcVprtfw")) {
                rootView = getViewUpdateEducation(inflater,container);
            } else if (newsBean.getTypeId().equals("bajplofoaeckDfpdrAtxpIDuOc")) {
                rootView = getViewUpdateFollowCompany(inflater,container);
            } else if (newsBean.getTypeId().equals("mfEffEjuxqnbmtvxdDcDuVjnmk")) {
                rootView = getViewUpdateSkill(inflater,container);
            } else if (newsBean.getTypeId().equals("urEvwplnqarunofqsrbesajbIkk")) {
                rootView = getViewPublishJobOffer(inflater,container);
            }

            // Every id is searched in the inflated layout, and ids that the layout lacks leave
            // their field null. init null-checks name and updateTime, and uses the other fields
            // only in the branch for the type that chose the layout.
            if (rootView != null) {
                picture = (ImageView) rootView.findViewById(R.id.picture);
                name = (TextView) rootView.findViewById(R.id.fullname);
                msg = (TextView) rootView.findViewById(R.id.msg);
                newContactPicture1 = (ImageView) rootView.findViewById(R.id.picture1);
                newContactName1 = (TextView) rootView.findViewById(R.id.fullname1);
                newContactHeadline = (TextView) rootView.findViewById(R.id.headline1);
                addContactButton = (AddContactButton) rootView.findViewById(R.id.add_to_contacts_Button);
                alreadyInContactLayout = (TextView) rootView.findViewById(R.id.already_in_contact);

                newContactName2 = (TextView) rootView.findViewById(R.id.fullname2);
                newContactPicture2 = (ImageView) rootView.findViewById(R.id.picture2);
                newContactPicture3 = (ImageView) rootView.findViewById(R.id.picture3);
                newContactCount = (TextView) rootView.findViewById(R.id.count);

                contentTitle1 = (TextView) rootView.findViewById(R.id.title1);
                contentTitle2 = (TextView) rootView.findViewById(R.id.title2);
                // Looked up by the same id as newContactPicture1, so both fields refer to one view
                // in whichever layout holds that id.
                contentPicture = (ImageView) rootView.findViewById(R.id.picture1);
                contentPictureLarge = (ImageView) rootView.findViewById(R.id.pictureLarge);
                contentPictureBkg = rootView.findViewById(R.id.picture_bkg);
                updateTime = (TextView) rootView.findViewById(R.id.update_time);

                followCompanyPicture1 = (ImageView) rootView.findViewById(R.id.company_picture_1);
                followCompanyName = (TextView) rootView.findViewById(R.id.companyName);
                followCompanySize = (TextView) rootView.findViewById(R.id.companySize);
                followCompanyButton = (FollowCompanyButton) rootView.findViewById(R.id.follow_company_Button);

                contentLayout = rootView.findViewById(R.id.content_layout);
                viewAllFakeLayout = rootView.findViewById(R.id.fake_view);
                viewAllTextView = (TextView)rootView.findViewById(R.id.view_all);
                actionView = rootView.findViewById(R.id.action_layout);
                shareView = rootView.findViewById(R.id.action_share);
                likeView = rootView.findViewById(R.id.action_like);
                commentView = rootView.findViewById(R.id.action_comment);
                // Same id as likeView, cast to TextView, so both fields refer to one view.
                likeTextView = (TextView)rootView.findViewById(R.id.action_like);
            }
        }

        return rootView;
    }

    /**
     * Binds newsBean into the view fields and attaches listeners. newsBean is dereferenced without
     * a check, so this needs a NewsBean restored by onCreate and a view built by onCreateView.
     */
    @Override
    public void init () {
        // create onClickListener
        final View.OnClickListener contactsPlusClickListener = UtilsOnClickListener.contactsPlus(this.context, this.newsBean, this.analyticsContext);
        // All listeners are built once, before the type branches, and each branch attaches only
        // the ones it needs; the others are left unused.
        final View.OnClickListener profileNewsFeedOnClickListener = UtilsOnClickListener.profileNewsFeed(this.context, this.newsBean.getFromUserBeanFirst(), this.analyticsContext);
        final View.OnClickListener companyOnClickListener = UtilsOnClickListener.company(this.context, this.newsBean.getCompanyBean(), this.followCompanyPicture1, this.analyticsContext);
        final View.OnClickListener skillListOnClickListener = UtilsOnClickListener.skillList(this.context, this.newsBean.getFromUserBeanFirst(), this.analyticsContext);
        final View.OnClickListener articleOnClickListener = UtilsOnClickListener.article(this.context, this.newsBean, this.analyticsContext);
        final View.OnClickListener jobOfferOnClickListener = UtilsOnClickListener.jobOffer(this.context, this.newsBean.getJobOfferBean(), this.analyticsContext);

        final UserBean fromUserBean = this.newsBean.getFromUserBeanFirst();
        final CompanyBean fromNewCompanyBean = this.newsBean.getFromCompanyBean();
        // The header shows the first sending user when one exists and otherwise the sending
        // company. With neither, the picture and the name keep what the layout gives them.
        if (fromUserBean != null) {
            ImageManager.getInstance(this.context).loadRounded(this.newsBean.getFromUserBeanFirst(), this.picture);
            if (this.name != null) {
                this.name.setText(this.newsBean.getFromUserBeanFirst().getName());
            }
        } else if (fromNewCompanyBean != null) {
            // A company logo gets a border background and a company placeholder drawable, where a
            // user gets a rounded picture.
            this.picture.setBackgroundResource(R.drawable.border_company_logo);
            ImageManager.getInstance(this.context).loadSimple(fromNewCompanyBean.getLogo(), this.picture, R.drawable.ic_default_company_new);
            if (this.name != null) {
                this.name.setText(fromNewCompanyBean.getName());
            }
        }

        if (this.updateTime != null) {
            this.updateTime.setText(DateUtils.getInstance().formatDate(this.context, this.newsBean.getLastUpdate()));
        }

        // The single-contact types also need at least one receiving user. With an empty list this
        // branch is skipped, and the type-id tests further down are tried instead.
        if ((newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_ONE || newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_MUTUAL) && !newsBean.getToUserBeans().isEmpty()) {
            msg.setText(context.getString(R.string.newsfeed_new_contact));
            ImageManager.getInstance(context).loadRounded(newsBean.getToUserBeans().get(0), newContactPicture1);
            newContactName1.setText(newsBean.getToUserBeans().get(0).getName());
            newContactHeadline.setText(newsBean.getToUserBeans().get(0).getHeadline());
            // The add button and the already-in-contact label are chosen from the user's distance;
            // see setAddContactButton.
            setAddContactButton(newsBean.getToUserBeans().get(0), addContactButton, alreadyInContactLayout);
            // Tapping the card opens the profile of the first receiving user, not of the sender
            // shown in the header.
            contentLayout.setOnClickListener(UtilsOnClickListener.profile(this.context, this.newsBean.getToUserBeans().get(0), this.analyticsContext));
        } else if (newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_TWO) {
            // The count comes from the list size; for example, 2 receiving users formats the
            // several-contacts string with 2.
            msg.setText(String.format(context.getString(R.string.newsfeed_several_new_contacts), newsBean.getToUserBeans().size()));
            // Pictures and names are filled only when exactly two users are present. With any
            // other count the message still shows that count, but the layout's picture and name
            // views keep their defaults.
            if (newsBean.getToUserBeans().size() == 2) {
                ImageManager.getInstance(context).loadRounded(newsBean.getToUserBeans().get(0), newContactPicture1);
                ImageManager.getInstance(context).loadRounded(newsBean.getToUserBeans().get(1), newContactPicture2);
                newContactName1.setText(newsBean.getToUserBeans().get(0).getName());
                newContactName2.setText(newsBean.getToUserBeans().get(1).getName());
            }
            // Both the card and the view-all row open the contacts listener built from the whole
            // newsBean.
            contentLayout.setOnClickListener(contactsPlusClickListener);
            viewAllFakeLayout.setOnClickListener(contactsPlusClickListener);
        } else if (newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_THREE || newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_PLUS) {
            msg.setText(String.format(context.getString(R.string.newsfeed_several_new_contacts), newsBean.getToUserBeans().size()));
            // Exactly three users fill three pictures and hide the counter. Any other count fills
            // the first three pictures and shows the number left over; for example, 7 users gives
            // "+4".
            if (newsBean.getToUserBeans().size() == 3) {
                ImageManager.getInstance(context).loadRounded(newsBean.getToUserBeans().get(0), newContactPicture1);
                ImageManager.getInstance(context).loadRounded(newsBean.getToUserBeans().get(1), newContactPicture2);
                ImageManager.getInstance(context).loadRounded(newsBean.getToUserBeans().get(2), newContactPicture3);
                newContactCount.setVisibility(View.GONE);
            } else {
                ImageManager.getInstance(context).loadRounded(newsBean.getToUserBeans().get(0), newContactPicture1);
                ImageManager.getInstance(context).loadRounded(newsBean.getToUserBeans().get(1), newContactPicture2);
                ImageManager.getInstance(context).loadRounded(newsBean.getToUserBeans().get(2), newContactPicture3);
                newContactCount.setText("+" + (newsBean.getToUserBeans().size() - 3));
            }
            contentLayout.setOnClickListener(contactsPlusClickListener);
            viewAllFakeLayout.setOnClickListener(contactsPlusClickListener);
        } else if (newsBean.getTypeId().equals("IkIfaqlxjOrIAEjtfmexkAArdw")) {
            // The gendered strings pick the feminine variant when the sender's gender is "F" and
            // the masculine variant for any other value. The same rule is used by every gendered
            // string below.
            msg.setText(newsBean.getFromUserBeanFirst().getGender().equals("F") ?
                        context.getString(R.string.dashboard_newsfeed_bloc_profile_update_f)
                        : context.getString(R.string.dashboard_newsfeed_bloc_profile_update_m));

            contentTitle1.setText(newsBean.getMessage());
            viewAllTextView.setText(newsBean.getFromUserBeanFirst().getGender().equals("F") ?
                    context.getString(R.string.dashboard_newsfeed_update_profile_action_f)
                    : context.getString(R.string.dashboard_newsfeed_update_profile_action_m));

        } else if (newsBean.getTypeId().equals("elvIfxjayEhzxantxtgtErncpO") || newsBean.getTypeId().equals("OncacgbnnOikhohwpluvAksydg")) {
            msg.setText(context.getString(R.string.newsfeed_posted_status));

            // The result is used twice below: to decide whether the article title replaces the
            // message, and, when there is no article, to build one to open.
            final String stripedSpan = StringUtils.getSpannedString(contentTitle1, newsBean.getMessage(), context);

            // getSpannedString returns the message's first link, null without one. The article
            // title replaces the message only when the message is that link alone.
            if (stripedSpan != null && stripedSpan.length() == newsBean.getMessage().length() && newsBean.getArticleBean() != null && !StringUtils.isEmpty(newsBean.getArticleBean().getTitle())) {
                contentTitle1.setText(newsBean.getArticleBean().getTitle());
            }
            // Its links keep the text spannable, which TextView does not end with an ellipsis after
            // several lines: a status longer than the card's lines is cut and ended here.
            contentTitle1.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    final Layout layout = contentTitle1.getLayout();
                    // This runs on every layout pass. After one cut the text fits in maxLines, so
                    // the next pass finds no overflow and leaves the text as it is.
                    if (layout != null && layout.getLineCount() > contentTitle1.getMaxLines()) {
                        // The kept text ends three characters before the end of the last allowed
                        // line, and then one ellipsis character is added. For example, with 3 max
                        // lines and a third line ending at offset 120, characters 0 to 116 are
                        // kept, followed by "…".
                        contentTitle1.setText(TextUtils.concat(contentTitle1.getText().subSequence(0, layout.getLineEnd(contentTitle1.getMaxLines() - 1) - 3), "\u2026"));
                    }
                }
            });

            // The second status type id sends the view-all row to the company; the other one sends
            // it to the author's news feed with a gendered label.
            if (newsBean.getTypeId().equals("OncacgbnnOikhohwpluvAksydg")) {
                viewAllTextView.setText(R.string.company_news_view_more);
                viewAllFakeLayout.setOnClickListener(companyOnClickListener);
            } else {
                viewAllTextView.setText(newsBean.getFromUserBeanFirst().getGender().equals("F") ?
                        context.getString(R.string.dashboard_newsfeed_post_status_action_f)
                        : context.getString(R.string.dashboard_newsfeed_post_status_action_m));
                viewAllFakeLayout.setOnClickListener(profileNewsFeedOnClickListener);
            }

            // When there is an article, its picture, if it has one, is loaded behind the title.
            // The title and the update time then switch to the light text colour, and the picture
            // background is shown; without a picture that background is hidden.
            if (newsBean.getArticleBean() != null) {
                if (!StringUtils.isEmpty(newsBean.getArticleBean().getPictureUrl())) {
                    ImageManager.getInstance(context).loadSimple(newsBean.getArticleBean().getPictureUrl(), contentPicture);
                    // Resource 0 removes the title's background so that the picture shows through
                    // behind it.
                    contentTitle1.setBackgroundResource(0);
                    contentTitle1.setTextColor(ContextCompat.getColor(context, R.color.default_text_light));
                    if (updateTime != null) {
                        updateTime.setTextColor(ContextCompat.getColor(context, R.color.default_text_light));
                    }
                    contentPictureBkg.setVisibility(View.VISIBLE);
                } else {
                    contentPictureBkg.setVisibility(View.GONE);
                }

                contentLayout.setOnClickListener(articleOnClickListener);

            } else {
                // Without an article, the title replaces its layout params with centred
                // RelativeLayout params that have half-padding on the left and right.
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                layoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.general_padding_half), 0, context.getResources().getDimensionPixelSize(R.dimen.general_padding_half), 0);
                contentTitle1.setLayoutParams(layoutParams);

                contentPictureBkg.setVisibility(View.GONE);
                // The card's target is chosen in this order: the article built from the link, then
                // the company for the second status type id, then the author's news feed.
                if (!StringUtils.isEmpty(stripedSpan)) {
                    // A message with a link gets an article to open. A placeholder ArticleBean
                    // is built from the link, so articleOnClickListener, which was created above
                    // with this same newsBean, can use it when clicked.
                    newsBean.setArticleBean(new ArticleBean("", stripedSpan, ""));
                    contentLayout.setOnClickListener(articleOnClickListener);
                } else  if (newsBean.getTypeId().equals("OncacgbnnOikhohwpluvAksydg")) {
                    contentLayout.setOnClickListener(companyOnClickListener);
                } else {
                    contentLayout.setOnClickListener(profileNewsFeedOnClickListener);
                }
            }

        } else if (newsBean.getTypeId().equals("yjOzvtIAljjhOxciAvgpuykaqg")) {
            msg.setText(newsBean.getFromUserBeanFirst().getGender().equals("F") ?
                        context.getString(R.string.dashboard_newsfeed_bloc_updated_profile_picture_f)
                        : context.getString(R.string.dashboard_newsfeed_bloc_updated_profile_picture_m));

            // The sender's picture is loaded twice: rounded into the small view and blurred into
            // the large one.
            ImageManager.getInstance(context).loadRounded(newsBean.getFromUserBeanFirst(), contentPicture);
            ImageManager.getInstance(this.context).loadBlur(newsBean.getFromUserBeanFirst(), contentPictureLarge);

            viewAllTextView.setText(newsBean.getFromUserBeanFirst().getGender().equals("F") ?
                    context.getString(R.string.dashboard_newsfeed_update_profile_action_f)
                    : context.getString(R.string.dashboard_newsfeed_update_profile_action_m));

        } else if (newsBean.getTypeId().equals("vxjsIscrclcgfxIeVcrcVprtfw")) {
            msg.setText(context.getString(R.string.newsfeed_new_education));
            contentTitle1.setText(newsBean.getMessage());

            viewAllTextView.setText(newsBean.getFromUserBeanFirst().getGender().equals("F") ? context.getString(R.string.dashboard_newsfeed_education_update_action_f)
                    : context.getString(R.string.dashboard_newsfeed_education_update_action_m));
        } else if (newsBean.getTypeId().equals("bajplofoaeckDfpdrAtxpIDuOc")) {
            msg.setText(context.getString(R.string.newsfeed_company_follow));

            // A missing logo falls back to ic_default_company here, not to the
            // ic_default_company_new drawable used for the header.
            ImageManager.getInstance(context).loadSimple(newsBean.getCompanyBean().getLogo(), followCompanyPicture1, R.drawable.ic_default_company);
            followCompanyName.setText(newsBean.getCompanyBean().getName());

            // The employee count picks the singular string for exactly 1 and the plural string
            // above 1. For 0 or a negative count the size line is hidden.
            if (newsBean.getCompanyBean().getEmployeeCount() == 1) {
                followCompanySize.setText(String.format(context.getString(R.string.company_employee), newsBean.getCompanyBean().getEmployeeCount()));
            } else if (newsBean.getCompanyBean().getEmployeeCount() > 1) {
                followCompanySize.setText(String.format(context.getString(R.string.company_employees), newsBean.getCompanyBean().getEmployeeCount()));
            } else {
                followCompanySize.setVisibility(View.GONE);
            }

            // When the company has a city, it is appended after the size text, separated by a
            // comma.
            if (newsBean.getCompanyBean().getLocation() != null && !StringUtils.isEmpty(newsBean.getCompanyBean().getLocation().getCity())) {
                followCompanySize.append(", " + newsBean.getCompanyBean().getLocation().getCity());
            }

            // The company is set as the button's tag and its state is refreshed from that company
            // before the analytics context is given.
            followCompanyButton.setTag(newsBean.getCompanyBean());
            followCompanyButton.refreshState(newsBean.getCompanyBean());
            followCompanyButton.setAnalyticsContext(analyticsContext);
            contentLayout.setOnClickListener(companyOnClickListener);
        } else if (newsBean.getTypeId().equals("mfEffEjuxqnbmtvxdDcDuVjnmk")) {
            msg.setText(context.getString(R.string.newsfeed_new_skill));
            contentTitle1.setText(newsBean.getMessage());

            viewAllTextView.setText(newsBean.getFromUserBeanFirst().getGender().equals("F") ? context.getString(R.string.dashboard_newsfeed_skills_added_action_f)
                    : context.getString(R.string.dashboard_newsfeed_skills_added_action_m));
            viewAllFakeLayout.setOnClickListener(skillListOnClickListener);
            contentLayout.setOnClickListener(skillListOnClickListener);
        }  else if (newsBean.getTypeId().equals("urEvwplnqarunofqsrbesajbIkk")) {
            msg.setText(R.string.company_published_a_job_offer);
            contentTitle1.setText(newsBean.getMessage());

            viewAllTextView.setText(R.string.view_all_job_offers);

            // Only the first location is shown: area and country joined by ", ", or whichever one
            // is non-empty, or an empty string when both are empty. With no locations,
            // contentTitle2 keeps its layout text.
            ArrayList<LocationBean> locationBeans = newsBean.getJobOfferBean().getLocationBeans();
            if (CollectionUtils.isNotEmpty(locationBeans)) {
                StringBuilder locations = new StringBuilder();
                if (StringUtils.isNotEmpty(locationBeans.get(0).getArea())) {
                    locations.append(locationBeans.get(0).getArea());
                    if (StringUtils.isNotEmpty(locationBeans.get(0).getCountry())) {
                        locations.append(", ");
                        locations.append(locationBeans.get(0).getCountry());
                    }
                } else if (StringUtils.isNotEmpty(locationBeans.get(0).getCountry())) {
                    locations.append(locationBeans.get(0).getCountry());
                }
                contentTitle2.setText(locations.toString());
            }

            // The view-all row opens every job offer of the sending company, looked up by its id,
            // while the card opens this one job offer.
            viewAllFakeLayout.setOnClickListener(UtilsOnClickListener.companyJobOffer(this.context, newsBean.getFromCompanyBean().getId(), this.analyticsContext));
            contentLayout.setOnClickListener(jobOfferOnClickListener);
        }

    }

    @Override
    public void onCreate (final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh creation reads what newInstance stored, and a recreation reads what
        // onSaveInstanceState wrote. Without arguments, both fields stay null and onCreateView
        // builds no view.
        if ( savedInstanceState == null ) {
            this.newsBean = this.getArguments() != null ? (NewsBean) this.getArguments().getParcelable("extra_article_bean") : null;
            this.analyticsContext = this.getArguments() != null ? this.getArguments().getString("extra_context") : null;
        } else {
            this.newsBean = (NewsBean) savedInstanceState.getParcelable("extra_article_bean");
            this.analyticsContext = savedInstanceState.getString("extra_context");
        }

    }

    @Override
    public void onSaveInstanceState (final Bundle outState) {
        super.onSaveInstanceState(outState);

        // The keys match the ones read in onCreate, so a recreated fragment finds the same bean
        // and context.
        outState.putParcelable("extra_article_bean", this.newsBean);
        outState.putString("extra_context", this.analyticsContext);
    }

    /**
     * Logs the click, then opens the first sending user's profile. When there are no sending users
     * it opens the sending company, passing the header picture; with neither, only the event is
     * logged.
     */
    @Override
    public void onSliderItemClick () {
        EventLoggerElrelio.onClickEvent(this.context, this.analyticsContext);
        if (CollectionUtils.isNotEmpty(this.newsBean.getFromUserBeans())) {
            LaunchScreens.profile(this.context, this.newsBean.getFromUserBeanFirst(), this.analyticsContext);
        } else if (this.newsBean.getFromCompanyBean() != null) {
            LaunchScreens.company(this.context, this.newsBean.getFromCompanyBean(), this.picture, this.analyticsContext);
        }
    }

    @Override
    public void onSliderLastItemClick () {
        //Nothing to do
    }

    // ------------------------------------------------------
    // --- private group

    private View getViewNewContactOneOne (LayoutInflater inflater, ViewGroup container) {
        // Each of these helpers inflates one layout without attaching it to the container, and
        // onCreateView returns the result as the fragment's view.
        return inflater.inflate(R.layout.fragment_pager_item_other_update_new_contact_one_one,container,false);
    }

    private View getViewNewContactOneTwo (LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_pager_item_other_update_new_contact_one_two,container,false);
    }

    private View getViewNewContactOneMore (LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_pager_item_other_update_new_contact_one_more,container,false);
    }

    private View getViewUpdateAmendments (LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_pager_item_update_amendments,container,false);
    }

    private View getViewPostStatus (LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_pager_item_status_update,container,false);
    }

    private View getViewUpdatePicture (LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_pager_item_update_new_picture,container,false);
    }

    private View getViewUpdateEducation (LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_pager_item_update_education,container,false);
    }

    private View getViewUpdateFollowCompany (LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_pager_item_update_follow_company,container,false);
    }

    private View getViewUpdateSkill (LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_pager_item_update_skill,container,false);
    }

    private View getViewPublishJobOffer (LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_pager_item_publish_job_offer,container,false);
    }

    /**
     * A distance above 1 shows the add button bound to the user and hides the label. A distance of
     * 0 makes the button invisible while it keeps its space, and hides the label. Any other value,
     * such as 1 or a negative number, shows the already-in-contact label and removes the button.
     */
    protected void setAddContactButton(final UserBean user, final AddContactButton addContactButton, final TextView alreadyInContactLayout) {
        addContactButton.setAnalyticsContext(this.analyticsContext);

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

    /**
     * Returns the NewsBean restored in onCreate, which is null when no arguments or saved state
     * supplied one.
     */
    @Override
    public BaseBean getBean() {
        return newsBean;
    }
}
