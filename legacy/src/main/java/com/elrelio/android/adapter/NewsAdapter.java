/*
 * Renders a mixed feed of NewsBean items, in which each item's type picks one row builder. Each
 * builder inflates its layout once, keeps the looked-up views in a holder stored as the view's
 * tag, and rebinds that holder when the row is recycled. The header (name, caption, picture) is
 * filled by setBaseContents for rows posted by a user and by setCompanyBaseContents for company
 * statuses; article bodies go through displayArticle, and company posts through
 * displayCompanyStatuses. Clicks are routed through listener fields shared by all rows: each reads
 * its target from the clicked view's tag, then adds a sliding fragment to currentActivity on
 * tablets or starts an activity on phones. The label strings are loaded from resources in the
 * constructor, and setCurrentActivity and setAnalyticsContext supply the state the click paths
 * read.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.AddFragment;
import com.elrelio.android.ui.fragment.ContactsListDirectDisplayFragment;
import com.elrelio.android.ui.fragment.NewsArticleViewFragment;
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.ui.fragment.SkillDetailContainerFragment;
import com.elrelio.android.ui.fragment.SkillsTabFragment;
import com.elrelio.android.ui.phone.AddActivity;
import com.elrelio.android.ui.phone.NewsArticleActivity;
import com.elrelio.android.ui.phone.NewsContactPlusActivity;
import com.elrelio.android.ui.phone.ProfileActivity;
import com.elrelio.android.ui.phone.SkillsDetailActivity;
import com.elrelio.android.ui.phone.SkillsTabActivity;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.ArticleBean;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.bean.SkillBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class NewsAdapter extends ArrayAdapter<BaseBean> {

    /**
     * These labels are static yet reassigned from the given context in every constructor call, so
     * all adapters share the values of the most recently built one; before the first construction
     * they are empty strings.
     */
    private static String TYPE_NEW_CONTACT_ONE_STRING = "";
    private static String TYPE_NEW_CONTACT_TWO_STRING = "";
    private static String TYPE_NEW_CONTACT_THREE_STRING = "";
    private static String TYPE_NEW_CONTACT_PLUS_STRING = "";
    private static String TYPE_NEW_CONTACT_MUTUAL_STRING = "";
    private static String TYPE_PREMIUM_STRING = "";
    private static String TYPE_ACTION_ARTICLE_VIEW_STRING = "";
    private static String TYPE_ACTION_ARTICLE_COMMENT_STRING = "";
    private static String TYPE_STATUS_STRING = "";
    private static String TYPE_PROFILE_PRESENTATION_M_STRING = "";
    private static String TYPE_PROFILE_PRESENTATION_F_STRING = "";
    private static String TYPE_PROFILE_EDUCATION_STRING = "";
    private static String TYPE_PROFILE_CAREER_STRING = "";
    private static String TYPE_PROFILE_ADD_SKILL_STRING = "";
    private static String TYPE_PROFILE_ADD_LANGUAGE_STRING = "";
    private static String TYPE_ALSO_VIEW_STRING = "";
    private static String TYPE_ALSO_COMMENT_STRING = "";
    private static String TYPE_PLURAL_ALSO_VIEW_STRING = "";
    private static String TYPE_PLURAL_ALSO_COMMENT_STRING = "";
    private static String TYPE_PLUS_ALSO_VIEW_STRING = "";
    private static String TYPE_PLUS_ALSO_COMMENT_STRING = "";
    private static String TYPE_COMPANY_FOLLOW = "";
    /**
     * Text colour for the URL spans in status rows, read once in the constructor.
     */
    private int color;
    // Set up our context specific variables
    private LayoutInflater inflater;
    /**
     * This is the same list handed to the superclass; getItem, getCount and the close listener all
     * work on it, so removing an item here changes the feed after notifyDataSetChanged.
     */
    private ArrayList<BaseBean> itemsList;
    /**
     * Every tablet click path passes this to addSlide, so it has to be set through
     * setCurrentActivity before such a click; until then it is null.
     */
    private FragmentActivity currentActivity;
    /**
     * Forwarded to the company, article, profile and skills screens; it stays null until
     * setAnalyticsContext is called.
     */
    protected String analyticsContext;

    /**
     * Acts only on phones, and only when the tag holds a company; on tablets this click does
     * nothing.
     */
    private OnClickListener startCompanyOnClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            // A row with no company tag yields null here and is ignored; any tag of another type
            // would make the cast throw.
            if ((CompanyBean) v.getTag() != null && !Utils.isTablet(getContext())) {
                LaunchScreens.company(getContext(), (CompanyBean) v.getTag(), analyticsContext);
            }
        }
    };
    private OnClickListener startArticleOnClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The tag is the row's NewsBean, set by displayArticle, displayCompanyStatuses or the
            // URL branch of createNewsStatus.
            final NewsBean newsBean = (NewsBean) v.getTag();
            //Copy only what the article screen needs
            final NewsBean articleNewsBean = new NewsBean();
            articleNewsBean.setFeedId(newsBean.getFeedId());
            articleNewsBean.setType(newsBean.getType());
            articleNewsBean.setArticleBean(newsBean.getArticleBean());
            if (Utils.isTablet(getContext())) {
                new BaseContainerSlidingFragment<NewsArticleViewFragment>(NewsArticleViewFragment
                        .newInstance(articleNewsBean)).addSlide(currentActivity);
            } else {
                // On phones the copy goes in as an extra together with the analytics context.
                final Intent ite = new Intent(NewsAdapter.this.getContext(), NewsArticleActivity.class);
                ite.putExtra("extra_article_bean", articleNewsBean);
                ite.putExtra("extra_context", analyticsContext);
                NewsAdapter.this.getContext().startActivity(ite);
            }
        }
    };
    /**
     * The tag is a recipient UserBean, set on the contact blocks or on the mutual contact's name.
     */
    private OnClickListener startProfileToOnClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            // startProfileActivity ignores a user with a null or empty id, so such a click does
            // nothing.
            final UserBean userBean = (UserBean) v.getTag();
            startProfileActivity(userBean);
        }
    };
    /**
     * The tag is the first sender, and only skill-add presentation rows attach this listener.
     */
    private OnClickListener startSkillListOnClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            final UserBean userBean = (UserBean) v.getTag();
            startSkillListActivity(userBean);
        }
    };
    /**
     * Needs no tag; it opens the add screen, on tablets with 0 as its argument.
     */
    private OnClickListener startFindContactsOnClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (Utils.isTablet(getContext())) {
                new BaseContainerSlidingFragment<AddFragment>(AddFragment.newInstance(0)).addSlide(currentActivity);
            } else {
                final Intent ite = new Intent(NewsAdapter.this.getContext(), AddActivity.class);
                NewsAdapter.this.getContext().startActivity(ite);
            }
        }
    };
    /**
     * The item at index 0 is removed whatever it is, so this hides the prompt row only when that
     * row heads the list; false is stored in the setMeShowNewsfeedLess25 setting before the list
     * is refreshed.
     */
    private OnClickListener closeLessThan25OnClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            itemsList.remove(0);
            SettingsManager.getInstance(NewsAdapter.this.getContext()).setMeShowNewsfeedLess25(false);
            notifyDataSetChanged();
        }
    };

    /**
     * The whole NewsBean is the tag, so every recipient in getToUserBeans reaches the full list.
     */
    private OnClickListener startContactPlusOnClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            final NewsBean newsBean = (NewsBean) v.getTag();
            if (Utils.isTablet(getContext())) {
                // The tablet title is the new_contacts_list template filled with the first
                // sender's name.
                final String title = String.format(getContext().getString(R.string.new_contacts_list),
                        newsBean.getFromUserBeanFirst().getName());

                new BaseContainerSlidingFragment<ContactsListDirectDisplayFragment>(
                        ContactsListDirectDisplayFragment.newInstance(newsBean.getToUserBeans(), title))
                        .addSlide(currentActivity);
            } else {
                final Intent ite = new Intent(NewsAdapter.this.getContext(), NewsContactPlusActivity.class);
                // On phones the whole bean goes in as an extra, under the same key the article
                // screen uses.
                ite.putExtra("extra_article_bean", newsBean);
                NewsAdapter.this.getContext().startActivity(ite);
            }
        }
    };

    /**
     * rowLayoutId only reaches the superclass; each row type inflates its own fixed layout.
     */
    public NewsAdapter(final Context context, final int rowLayoutId, final ArrayList<BaseBean> arrayList) {
        super(context, rowLayoutId, arrayList);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsList = arrayList;

        TYPE_NEW_CONTACT_ONE_STRING = context.getString(R.string.newsfeed_new_contact);
        // The two- and three-contact captions are formatted here with 2 and 3, while the plus
        // caption stays a template and gets its real count in createNewsNewContactsPlus.
        TYPE_NEW_CONTACT_TWO_STRING = String.format(context.getString(R.string.newsfeed_several_new_contacts), 2);
        TYPE_NEW_CONTACT_THREE_STRING = String.format(context.getString(R.string.newsfeed_several_new_contacts), 3);
        TYPE_NEW_CONTACT_PLUS_STRING = context.getString(R.string.newsfeed_several_new_contacts);
        TYPE_NEW_CONTACT_MUTUAL_STRING = context.getString(R.string.newsfeed_mutual_new_contacts);
        TYPE_PREMIUM_STRING = context.getString(R.string.newsfeed_premium);
        TYPE_ACTION_ARTICLE_VIEW_STRING = context.getString(R.string.newsfeed_viewed_article);
        TYPE_ACTION_ARTICLE_COMMENT_STRING = context.getString(R.string.newsfeed_commented_article);
        TYPE_STATUS_STRING = context.getString(R.string.newsfeed_posted_status);
        TYPE_PROFILE_PRESENTATION_M_STRING = context.getString(R.string.newsfeed_update_introduction_gender_m);
        TYPE_PROFILE_PRESENTATION_F_STRING = context.getString(R.string.newsfeed_update_introduction_gender_f);
        TYPE_ALSO_VIEW_STRING = context.getString(R.string.newsfeed_one_also_viewed_article);
        TYPE_ALSO_COMMENT_STRING = context.getString(R.string.newsfeed_one_also_commented_article);
        TYPE_PLURAL_ALSO_VIEW_STRING = context.getString(R.string.newsfeed_also_viewed_article);
        TYPE_PLURAL_ALSO_COMMENT_STRING = context.getString(R.string.newsfeed_also_commented_article);
        // The plus captions are the profile_contacts_count template, a space, and the plural
        // also-viewed or also-commented text; setPlusAlsoAction fills in the count later.
        TYPE_PLUS_ALSO_VIEW_STRING = context.getString(R.string.profile_contacts_count) + " "
                + TYPE_PLURAL_ALSO_VIEW_STRING;
        TYPE_PLUS_ALSO_COMMENT_STRING = context.getString(R.string.profile_contacts_count) + " "
                + TYPE_PLURAL_ALSO_COMMENT_STRING;
        TYPE_PROFILE_EDUCATION_STRING = context.getString(R.string.newsfeed_new_education);
        TYPE_PROFILE_CAREER_STRING = context.getString(R.string.newsfeed_new_career);
        TYPE_COMPANY_FOLLOW = context.getString(R.string.newsfeed_company_follow);
        TYPE_PROFILE_ADD_SKILL_STRING = context.getString(R.string.newsfeed_new_skill);
        TYPE_PROFILE_ADD_LANGUAGE_STRING = context.getString(R.string.newsfeed_new_language);
        // Resolved through ContextCompat, so one call works on every API level.
        color = ContextCompat.getColor(context, R.color.list_item_name);
    }

    /**
     * Every item must be a NewsBean, or this cast throws.
     */
    @Override
    public NewsBean getItem(int index) {
        return (NewsBean) this.itemsList.get(index);
    }

    /**
     * ListView requires a value from 0 up to getViewTypeCount() minus 1. Since it recycles a view
     * only into a row of the same type, each builder can cast convertView's tag to its own holder
     * class.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    /**
     * One view type per entry of NEWS_VIEW_TYPES, which has to cover every value getType can
     * return.
     */
    @Override
    public int getViewTypeCount() {
        return NewsBean.NEWS_VIEW_TYPES.length;
    }

    /**
     * Counts itemsList directly, so a removal by the close listener shows up in the count.
     */
    @Override
    public int getCount() {
        return itemsList.size();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View view = null;
        final NewsBean bean = getItem(i);
        if (bean == null) {
            VLog.d("ELRELIO", "Could not find element at position " + i);
        } else {
            // A type matching none of these cases leaves view null, and null is returned.
            switch (getItemViewType(i)) {
                case NewsBean.TYPE_NEW_CONTACT_ONE:
                    view = createNewsNewContactsOne(bean, convertView);
                    break;
                case NewsBean.TYPE_NEW_CONTACT_TWO:
                    view = createNewsNewContactsTwo(bean, convertView);
                    break;
                case NewsBean.TYPE_NEW_CONTACT_THREE:
                    view = createNewsNewContactsThree(bean, convertView);
                    break;
                case NewsBean.TYPE_NEW_CONTACT_PLUS:
                    view = createNewsNewContactsPlus(bean, convertView);
                    break;
                case NewsBean.TYPE_NEW_CONTACT_MUTUAL:
                    view = createNewsNewContactsMutual(bean, convertView);
                    break;
                case NewsBean.TYPE_ACTION_ARTICLE:
                    view = createNewsArticle(bean, convertView);
                    break;
                case NewsBean.TYPE_STATUS:
                    view = createNewsStatus(bean, convertView);
                    break;
                case NewsBean.TYPE_PREMIUM:
                    view = createNewsPremuim(bean, convertView);
                    break;
                case NewsBean.TYPE_PROFILE_PRESENTATION: // Multiple type
                    view = createNewsPresentation(bean, convertView);
                    break;
                case NewsBean.TYPE_LESS_THAN_25:
                    view = createLessThan25(bean, convertView);
                    break;
                case NewsBean.TYPE_COMPANY_FOLLOW:
                    view = createNewsCompanyFollow(bean, convertView);
                    break;
                case NewsBean.TYPE_COMPANY_STATUSES:
                    view = createNewsCompanyStatuses(bean, convertView);
                    break;
                default:
                    break;
            }
        }
        return view;
    }

    /**
     * Company status row: the header comes from the posting company, and the body is shown by
     * displayCompanyStatuses.
     */
    private View createNewsCompanyStatuses(final NewsBean bean, final View convertView) {
        View view;
        NewsCompanyStatusViewHolder holder;
        if (convertView == null) {
            holder = new NewsCompanyStatusViewHolder();
            view = inflater.inflate(R.layout.list_item_news_company_news, null);
            holder.newsFeedContactPicture = (ImageView) view.findViewById(R.id.picture);
            holder.fullname = (TextView) view.findViewById(R.id.fullname);
            holder.newsText = (TextView) view.findViewById(R.id.newstext);
            holder.articleLayout = (LinearLayout) view.findViewById(R.id.news_statuses_article_layout);
            holder.statusesLayout = (LinearLayout) view.findViewById(R.id.news_statuses_layout);
            holder.articleMsg = (TextView) view.findViewById(R.id.company_news_message);
            holder.articlePicture = (ImageView) view.findViewById(R.id.news_article_picture);
            holder.articleTitle = (TextView) view.findViewById(R.id.news_article_title);
            holder.articleDec = (TextView) view.findViewById(R.id.news_article_dec);
            // Line limits are set once at inflation and stay on the views when the row is
            // recycled.
            holder.articleTitle.setMaxLines(3);
            holder.articleDec.setMaxLines(4);
            holder.likeCount = (TextView) view.findViewById(R.id.like_count);
            holder.commentCount = (TextView) view.findViewById(R.id.comment_count);
            holder.msgLine = view.findViewById(R.id.msg_line);
            holder.commentlikeLine = view.findViewById(R.id.comment_like_line);
            holder.commentlikeLayout = (LinearLayout) view.findViewById(R.id.comment_like_LinearLayout);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NewsCompanyStatusViewHolder) convertView.getTag();
        }
        // The caption is the same posted-status text that user status rows use.
        setCompanyBaseContents(holder, bean, TYPE_STATUS_STRING);
        displayCompanyStatuses(holder, bean);
        return view;
    }

    /**
     * Display Company Statuses
     *
     * @param holder
     * @param newsBean
     */
    private void displayCompanyStatuses(NewsCompanyStatusViewHolder holder, NewsBean newsBean) {
        // With an article, the message, the article block and the counters are all shown or hidden
        // on its contents; without one, only the message can show.
        final ArticleBean articleBean = newsBean.getArticleBean();
        if (articleBean != null) {
            holder.statusesLayout.setVisibility(View.VISIBLE);
            // Each view's visibility is set in both branches, so a recycled row never keeps the
            // previous post's state.
            if (!StringUtils.isEmpty(newsBean.getMessage())) {
                holder.msgLine.setVisibility(View.VISIBLE);
                holder.articleMsg.setVisibility(View.VISIBLE);
                holder.articleMsg.setText(newsBean.getMessage());
            } else {
                holder.msgLine.setVisibility(View.GONE);
                holder.articleMsg.setVisibility(View.GONE);
            }
            holder.articleDec.setText(articleBean.getDescription());
            holder.articleLayout.setVisibility(View.VISIBLE);
            // The whole status block is clickable and opens the article through the bean in its
            // tag.
            holder.statusesLayout.setTag(newsBean);
            holder.statusesLayout.setOnClickListener(startArticleOnClickListener);
            if (StringUtils.isEmpty(articleBean.getTitle())) {
                holder.articleTitle.setVisibility(View.GONE);
            } else {
                holder.articleTitle.setVisibility(View.VISIBLE);
                holder.articleTitle.setText(articleBean.getTitle());
            }
            if (StringUtils.isEmpty(articleBean.getPictureUrl())) {
                holder.articlePicture.setVisibility(View.GONE);
            } else {
                holder.articlePicture.setVisibility(View.VISIBLE);
                ImageManager.getInstance(getContext()).loadSimple(articleBean.getPictureUrl(), holder.articlePicture,
                        R.drawable.icn_default_news);
            }

            // This overrides the separator choice made from the message above. For example, a post
            // with a message but an article whose title, picture and description are all empty
            // ends with the separator hidden.
            if (StringUtils.isEmpty(articleBean.getTitle()) && StringUtils.isEmpty(articleBean.getPictureUrl())
                    && StringUtils.isEmpty(articleBean.getDescription())) {
                holder.msgLine.setVisibility(View.GONE);
            } else {
                holder.msgLine.setVisibility(View.VISIBLE);
            }
            // When both counters are zero the counter area is hidden. Otherwise its separator line
            // appears only if the article has a title, description or picture, and the counter
            // area is always shown.
            if (articleBean.getLikesCountInt() == 0 && articleBean.getCommentsCountInt() == 0) {
                // Each optional view is checked for null, so a layout lacking one of them is still
                // bound.
                if (holder.commentlikeLine != null) {
                    holder.commentlikeLine.setVisibility(View.GONE);
                }
                if (holder.commentlikeLayout != null) {
                    holder.commentlikeLayout.setVisibility(View.GONE);
                }
            } else {
                if (StringUtils.isEmpty(articleBean.getTitle()) && StringUtils.isEmpty(articleBean.getDescription())
                        && StringUtils.isEmpty(articleBean.getPictureUrl())) {
                    if (holder.commentlikeLine != null) {
                        holder.commentlikeLine.setVisibility(View.GONE);
                    }
                } else {
                    if (holder.commentlikeLine != null) {
                        holder.commentlikeLine.setVisibility(View.VISIBLE);
                    }
                }
                if (holder.commentlikeLayout != null) {
                    holder.commentlikeLayout.setVisibility(View.VISIBLE);
                }
                if (holder.likeCount != null) {
                    // getLikesCount and getCommentsCount supply the text, while the zero test
                    // above used their Int variants.
                    holder.likeCount.setText(articleBean.getLikesCount());
                }
                if (holder.commentCount != null) {
                    holder.commentCount.setText(articleBean.getCommentsCount());
                }
            }
        } else {
            // No article: the click listener is removed so a recycled row stops opening the
            // previous post's article, and the message is shown alone with its separators hidden.
            holder.articleLayout.setVisibility(View.GONE);
            holder.statusesLayout.setOnClickListener(null);
            holder.msgLine.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(newsBean.getMessage())) {
                holder.articleMsg.setVisibility(View.VISIBLE);
                holder.articleMsg.setText(newsBean.getMessage());
            } else {
                holder.articleMsg.setVisibility(View.GONE);
            }
            if (holder.commentlikeLine != null) {
                holder.commentlikeLine.setVisibility(View.GONE);
            }
            if (holder.commentlikeLayout != null) {
                holder.commentlikeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Follow row: the header comes from the sending user, and the company card is filled by
     * displayCompany.
     */
    private View createNewsCompanyFollow(final NewsBean bean, final View convertView) {
        View view;
        NewsCompanyFollowViewHolder holder;
        if (convertView == null) {
            holder = new NewsCompanyFollowViewHolder();
            view = inflater.inflate(R.layout.list_item_news_company_follow, null);
            holder.containerLayout = (RelativeLayout) view.findViewById(R.id.company_follow_layout);
            holder.newsFeedContactPicture = (ImageView) view.findViewById(R.id.picture);
            holder.fullname = (TextView) view.findViewById(R.id.fullname);
            holder.newsText = (TextView) view.findViewById(R.id.newstext);
            holder.logo = (ImageView) view.findViewById(R.id.company_imageView);
            holder.companyName = (TextView) view.findViewById(R.id.company_name);
            holder.companyIndrustry = (TextView) view.findViewById(R.id.company_industry_textView);
            holder.companySize = (TextView) view.findViewById(R.id.company_size_textView);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NewsCompanyFollowViewHolder) convertView.getTag();
        }
        setBaseContents(holder, bean, TYPE_COMPANY_FOLLOW);
        displayCompany(holder, bean);
        return view;
    }

    /**
     * User status row: a message with an attached titled article, or a plain message whose URL
     * words are coloured and make the block clickable.
     */
    private View createNewsStatus(final NewsBean bean, final View convertView) {
        View view;
        NewsStatusViewHolder holder;
        if (convertView == null) {
            holder = new NewsStatusViewHolder();
            view = inflater.inflate(R.layout.list_item_news_status, null);
            holder.newsFeedContactPicture = (ImageView) view.findViewById(R.id.picture);
            holder.fullname = (TextView) view.findViewById(R.id.fullname);
            holder.newsText = (TextView) view.findViewById(R.id.newstext);
            holder.statusMessage = (TextView) view.findViewById(R.id.news_status);
            // In status rows the tagged, clickable block is the whole status layout, not the
            // sub-layout that holds the article preview.
            holder.articleLayout = (LinearLayout) view.findViewById(R.id.news_status_layout);
            holder.subArticleLayout = (LinearLayout) view.findViewById(R.id.news_status_article_layout);
            holder.articlePicture = (ImageView) view.findViewById(R.id.news_article_picture);
            holder.articleTitle = (TextView) view.findViewById(R.id.news_article_title);
            holder.articleDec = (TextView) view.findViewById(R.id.news_article_dec);
            holder.articleTitle.setMaxLines(3);
            holder.articleDec.setMaxLines(4);
            view.setTag(holder);
        } else {
            view = convertView;
            // likeCount, commentCount and the other counter fields are never looked up for this
            // holder, so they stay null and displayArticle's null checks skip them.
            holder = (NewsStatusViewHolder) convertView.getTag();
        }
        setBaseContents(holder, bean, TYPE_STATUS_STRING);
        // The listener is cleared first, because it is only put back when the article branch or a
        // URL word needs it; otherwise a recycled row would keep the earlier target.
        holder.articleLayout.setOnClickListener(null);
        // The article branch needs a non-empty title; it shows the plain message above the article
        // preview, without counters.
        if (bean.getArticleBean() != null && !StringUtils.isEmpty(bean.getArticleBean().getTitle())) {
            holder.statusMessage.setText(bean.getMessage());
            holder.subArticleLayout.setVisibility(View.VISIBLE);
            displayArticle(holder, bean, false);
        } else {
            // Highlight URLs in the message and make the row open them as an article
            final String[] words = bean.getMessage().split(" ");
            // The message must be non-null here, and only single spaces separate the words.
            final SpannableString text = new SpannableString(bean.getMessage());
            // Each word's own position: the lengths of the words and single spaces before it.
            int offset = 0;
            // Spans are placed at each word's start in the original message. For example, with
            // words of 3 and 10 characters the second starts at offset 4, and its span covers 4 to
            // 14.
            for (int i = 0; i < words.length; i++) {
                if (StringUtils.isUrl(words[i])) {
                    text.setSpan(new ForegroundColorSpan(color), offset, offset
                            + words[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Each URL word overwrites the article on the bean held in the list, so with
                    // several URLs the last one is what the click opens.
                    bean.setArticleBean(new ArticleBean("", words[i], ""));
                    holder.articleLayout.setTag(bean);
                    holder.articleLayout.setOnClickListener(startArticleOnClickListener);
                }
                // The +1 accounts for the separating space; two spaces in a row give an empty
                // word, which still adds 1 and keeps later offsets aligned.
                offset += words[i].length() + 1;
            }
            holder.statusMessage.setText(text);
            // The article preview is hidden, because here the link is shown only through the
            // coloured text and the row click.
            holder.subArticleLayout.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Single new contact: getToUserBeans must hold at least one user.
     */
    private View createNewsNewContactsOne(final NewsBean bean, final View convertView) {
        View view;
        NewsContactOneViewHolder holder;
        if (convertView == null) {
            holder = new NewsContactOneViewHolder();
            view = inflater.inflate(R.layout.item_new_contact_one, null);
            holder.newsFeedContactPicture = (ImageView) view.findViewById(R.id.picture);
            holder.fullname = (TextView) view.findViewById(R.id.fullname);
            holder.newsText = (TextView) view.findViewById(R.id.newstext);
            holder.newContactLayout1 = (RelativeLayout) view.findViewById(R.id.new_contact_view1);
            holder.newContactPicture = (ImageView) view.findViewById(R.id.sub_picture);
            holder.newContactFullname = (TextView) view.findViewById(R.id.sub_fullname);
            holder.newContactHeadline = (TextView) view.findViewById(R.id.sub_headline);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NewsContactOneViewHolder) convertView.getTag();
        }
        setBaseContents(holder, bean, TYPE_NEW_CONTACT_ONE_STRING);
        final UserBean toUserBean = bean.getToUserBeans().get(0);
        holder.newContactFullname.setText(toUserBean.getName());
        holder.newContactHeadline.setText(toUserBean.getHeadline());
        setContactPicture(toUserBean, holder.newContactPicture);
        holder.newContactLayout1.setTag(toUserBean);
        // Only the contact block opens the recipient's profile; the header is not clickable here.
        holder.newContactLayout1.setOnClickListener(startProfileToOnClickListener);

        return view;
    }

    /**
     * Two new contacts: getToUserBeans must hold at least two users, read at indexes 0 and 1.
     */
    private View createNewsNewContactsTwo(final NewsBean bean, final View convertView) {
        View view;
        NewsContactTwoViewHolder holder;
        if (convertView == null) {
            holder = new NewsContactTwoViewHolder();
            view = inflater.inflate(R.layout.item_new_contact_two, null);
            holder.newsFeedContactPicture = (ImageView) view.findViewById(R.id.picture);
            holder.fullname = (TextView) view.findViewById(R.id.fullname);
            holder.newsText = (TextView) view.findViewById(R.id.newstext);
            holder.newContactLayout1 = (RelativeLayout) view.findViewById(R.id.new_contact_view1);
            // Both contact blocks reuse the same child ids, so each child is looked up inside its
            // own block and not from the row root.
            holder.newContactPicture1 = (ImageView) holder.newContactLayout1.findViewById(R.id.sub_picture);
            holder.newContactFullname1 = (TextView) holder.newContactLayout1.findViewById(R.id.sub_fullname);
            holder.newContactHeadline1 = (TextView) holder.newContactLayout1.findViewById(R.id.sub_headline);
            holder.newContactLayout2 = (RelativeLayout) view.findViewById(R.id.new_contact_view2);
            holder.newContactPicture2 = (ImageView) holder.newContactLayout2.findViewById(R.id.sub_picture);
            holder.newContactFullname2 = (TextView) holder.newContactLayout2.findViewById(R.id.sub_fullname);
            holder.newContactHeadline2 = (TextView) holder.newContactLayout2.findViewById(R.id.sub_headline);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NewsContactTwoViewHolder) convertView.getTag();
        }
        setBaseContents(holder, bean, TYPE_NEW_CONTACT_TWO_STRING);
        final UserBean toUserBean1 = bean.getToUserBeans().get(0);
        holder.newContactFullname1.setText(toUserBean1.getName());
        holder.newContactHeadline1.setText(toUserBean1.getHeadline());
        setContactPicture(toUserBean1, holder.newContactPicture1);
        final UserBean toUserBean2 = bean.getToUserBeans().get(1);
        holder.newContactFullname2.setText(toUserBean2.getName());
        holder.newContactHeadline2.setText(toUserBean2.getHeadline());
        setContactPicture(toUserBean2, holder.newContactPicture2);
        holder.newContactLayout1.setTag(toUserBean1);
        holder.newContactLayout1.setOnClickListener(startProfileToOnClickListener);
        holder.newContactLayout2.setTag(toUserBean2);
        holder.newContactLayout2.setOnClickListener(startProfileToOnClickListener);

        return view;
    }

    /**
     * Three new contacts: getToUserBeans must hold at least three users, one per block at indexes
     * 0 to 2.
     */
    private View createNewsNewContactsThree(final NewsBean bean, final View convertView) {
        View view;
        NewsContactThreeViewHolder holder;
        if (convertView == null) {
            holder = new NewsContactThreeViewHolder();
            view = inflater.inflate(R.layout.item_new_contact_three, null);
            holder.newsFeedContactPicture = (ImageView) view.findViewById(R.id.picture);
            holder.fullname = (TextView) view.findViewById(R.id.fullname);
            holder.newsText = (TextView) view.findViewById(R.id.newstext);
            holder.newContactLayout1 = (RelativeLayout) view.findViewById(R.id.new_contact_view1);
            holder.newContactPicture1 = (ImageView) holder.newContactLayout1.findViewById(R.id.sub_picture);
            holder.newContactFullname1 = (TextView) holder.newContactLayout1.findViewById(R.id.sub_fullname);
            holder.newContactHeadline1 = (TextView) holder.newContactLayout1.findViewById(R.id.sub_headline);
            holder.newContactLayout2 = (RelativeLayout) view.findViewById(R.id.new_contact_view2);
            holder.newContactPicture2 = (ImageView) holder.newContactLayout2.findViewById(R.id.sub_picture);
            holder.newContactFullname2 = (TextView) holder.newContactLayout2.findViewById(R.id.sub_fullname);
            holder.newContactHeadline2 = (TextView) holder.newContactLayout2.findViewById(R.id.sub_headline);
            view.setTag(holder);
            holder.newContactLayout3 = (RelativeLayout) view.findViewById(R.id.new_contact_view3);
            holder.newContactPicture3 = (ImageView) holder.newContactLayout3.findViewById(R.id.sub_picture);
            holder.newContactFullname3 = (TextView) holder.newContactLayout3.findViewById(R.id.sub_fullname);
            holder.newContactHeadline3 = (TextView) holder.newContactLayout3.findViewById(R.id.sub_headline);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NewsContactThreeViewHolder) convertView.getTag();
        }
        setBaseContents(holder, bean, TYPE_NEW_CONTACT_THREE_STRING);
        final UserBean toUserBean1 = bean.getToUserBeans().get(0);
        holder.newContactFullname1.setText(toUserBean1.getName());
        holder.newContactHeadline1.setText(toUserBean1.getHeadline());
        setContactPicture(toUserBean1, holder.newContactPicture1);
        final UserBean toUserBean2 = bean.getToUserBeans().get(1);
        holder.newContactFullname2.setText(toUserBean2.getName());
        holder.newContactHeadline2.setText(toUserBean2.getHeadline());
        setContactPicture(toUserBean2, holder.newContactPicture2);
        final UserBean toUserBean3 = bean.getToUserBeans().get(2);
        holder.newContactFullname3.setText(toUserBean3.getName());
        holder.newContactHeadline3.setText(toUserBean3.getHeadline());
        setContactPicture(toUserBean3, holder.newContactPicture3);
        holder.newContactLayout1.setTag(toUserBean1);
        holder.newContactLayout1.setOnClickListener(startProfileToOnClickListener);
        holder.newContactLayout2.setTag(toUserBean2);
        holder.newContactLayout2.setOnClickListener(startProfileToOnClickListener);
        holder.newContactLayout3.setTag(toUserBean3);
        holder.newContactLayout3.setOnClickListener(startProfileToOnClickListener);

        return view;
    }

    /**
     * Many new contacts: up to five thumbnails, with the whole row opening the complete list.
     */
    private View createNewsNewContactsPlus(final NewsBean bean, final View convertView) {
        View view;
        NewsContactPlusViewHolder holder;
        if (convertView == null) {
            holder = new NewsContactPlusViewHolder();
            view = inflater.inflate(R.layout.item_new_contact_plus, null);
            holder.newsFeedContactPicture = (ImageView) view.findViewById(R.id.picture);
            holder.fullname = (TextView) view.findViewById(R.id.fullname);
            holder.newsText = (TextView) view.findViewById(R.id.newstext);
            holder.containerLayout = (RelativeLayout) view.findViewById(R.id.new_contact_plus_container);
            holder.newContactPicture1 = (ImageView) view.findViewById(R.id.new_contact_image_1);
            holder.newContactPicture2 = (ImageView) view.findViewById(R.id.new_contact_image_2);
            holder.newContactPicture3 = (ImageView) view.findViewById(R.id.new_contact_image_3);
            holder.newContactPicture4 = (ImageView) view.findViewById(R.id.new_contact_image_4);
            holder.newContactPicture5 = (ImageView) view.findViewById(R.id.new_contact_image_5);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NewsContactPlusViewHolder) convertView.getTag();
        }
        // The template is filled with the real count, for example 7 for seven new contacts.
        setBaseContents(holder, bean, String.format(TYPE_NEW_CONTACT_PLUS_STRING, bean.getToUserBeans().size()));
        final ImageView[] views = {holder.newContactPicture1, holder.newContactPicture2, holder.newContactPicture3,
                holder.newContactPicture4, holder.newContactPicture5};
        final ArrayList<UserBean> newContacts = bean.getToUserBeans();
        // Exactly four contacts hide the fifth slot; any other count shows it again, which undoes
        // the hiding when a recycled row moves to a larger group.
        if (newContacts.size() == 4) {
            holder.newContactPicture5.setVisibility(View.GONE);
        } else {
            holder.newContactPicture5.setVisibility(View.VISIBLE);
        }
        // At most five pictures are loaded: seven contacts fill indexes 0 to 4, and four contacts
        // fill 0 to 3.
        if (newContacts.size() > 5) {
            for (int i = 0; i < 5; i++) {
                setContactPicture(newContacts.get(i), views[i]);
            }
        } else {
            for (int i = 0; i < newContacts.size(); i++) {
                setContactPicture(newContacts.get(i), views[i]);
            }
        }
        // The whole bean is tagged so the listener can list every recipient.
        holder.containerLayout.setTag(bean);
        holder.containerLayout.setOnClickListener(startContactPlusOnClickListener);

        return view;
    }

    /**
     * Mutual contact row: the sender sits in the first picture and name slots, the recipient in
     * the second.
     */
    private View createNewsNewContactsMutual(final NewsBean bean, final View convertView) {
        View view;
        NewsContactMutualViewHolder holder;
        if (convertView == null) {
            holder = new NewsContactMutualViewHolder();
            view = inflater.inflate(R.layout.list_item_news_contact_mutual, null);
            holder.newsFeedContactPicture = (ImageView) view.findViewById(R.id.picture1);
            holder.fullname = (TextView) view.findViewById(R.id.fullname1);
            holder.newsText = (TextView) view.findViewById(R.id.newstext);
            holder.newContactPicture = (ImageView) view.findViewById(R.id.picture2);
            holder.newContactFullname = (TextView) view.findViewById(R.id.fullname2);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NewsContactMutualViewHolder) convertView.getTag();
        }
        setBaseContents(holder, bean, TYPE_NEW_CONTACT_MUTUAL_STRING);
        // getToUserBeans must hold at least one user.
        final UserBean toUserBean = bean.getToUserBeans().get(0);
        holder.newContactFullname.setText(toUserBean.getName());
        setContactPicture(toUserBean, holder.newContactPicture);
        // Only the recipient's name is clickable.
        holder.newContactFullname.setTag(toUserBean);
        holder.newContactFullname.setOnClickListener(startProfileToOnClickListener);

        return view;
    }

    /**
     * Article action row; its header caption depends on the type id, and its body is shown with
     * counters.
     */
    private View createNewsArticle(final NewsBean bean, final View convertView) {
        View view;
        NewsArticleViewHolder holder;
        if (convertView == null) {
            holder = new NewsArticleViewHolder();
            view = inflater.inflate(R.layout.list_item_news_article_action, null);
            holder.newsFeedContactPicture = (ImageView) view.findViewById(R.id.picture);
            holder.fullname = (TextView) view.findViewById(R.id.fullname);
            holder.newsText = (TextView) view.findViewById(R.id.newstext);
            holder.articleLayout = (LinearLayout) view.findViewById(R.id.news_article_layout);
            holder.articlePicture = (ImageView) view.findViewById(R.id.news_article_picture);
            holder.articleTitle = (TextView) view.findViewById(R.id.news_article_title);
            holder.articleDec = (TextView) view.findViewById(R.id.news_article_dec);
            holder.articleTitle.setMaxLines(3);
            holder.articleDec.setMaxLines(4);
            holder.likeCount = (TextView) view.findViewById(R.id.like_count);
            holder.commentCount = (TextView) view.findViewById(R.id.comment_count);
            holder.commentlikeLine = view.findViewById(R.id.comment_like_line);
            holder.commentlikeLayout = (LinearLayout) view.findViewById(R.id.comment_like_LinearLayout);
            holder.mutualArticleActionView = (TextView) view.findViewById(R.id.mutual_article_action);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NewsArticleViewHolder) convertView.getTag();
        }
        // A type id equal to this fixed string picks the commented caption, and any other id the
        // viewed caption; setAlsoAction and setPlusAlsoAction compare against the same string.
        if (bean.getTypeId().equals("sbmVsfapIVyOOqfOoqyeemOkkO")) {
            setBaseContents(holder, bean, TYPE_ACTION_ARTICLE_COMMENT_STRING);
        } else {
            setBaseContents(holder, bean, TYPE_ACTION_ARTICLE_VIEW_STRING);
        }
        // The counters are shown in this row type.
        displayArticle(holder, bean, true);

        return view;
    }

    /**
     * Profile change row; one of five fixed type ids chooses the caption, and the message is shown
     * beneath it.
     */
    private View createNewsPresentation(final NewsBean bean, final View convertView) {
        View view;
        NewsContactPresentationViewHolder holder;
        if (convertView == null) {
            holder = new NewsContactPresentationViewHolder();
            view = inflater.inflate(R.layout.list_item_news_profile_amendments, null);
            holder.newsFeedContactPicture = (ImageView) view.findViewById(R.id.picture);
            holder.fullname = (TextView) view.findViewById(R.id.fullname);
            holder.newsText = (TextView) view.findViewById(R.id.newstext);
            holder.containerLayout = (LinearLayout) view.findViewById(R.id.news_profile_presentation_container);
            holder.presentation = (TextView) view.findViewById(R.id.news_profile_presentation);
            holder.presentation.setMaxLines(4);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NewsContactPresentationViewHolder) convertView.getTag();
        }
        // Cleared on every bind, because only the skill-add id sets a listener again.
        holder.containerLayout.setOnClickListener(null);
        if (bean.getTypeId().equals("vxjsIscrclcgfxIeVcrcVprtfw")) {
            setBaseContents(holder, bean, TYPE_PROFILE_EDUCATION_STRING);
        } else if (bean.getTypeId().equals("gqfowobpvVvAqwepnrjtnuAoyw")) {
            setBaseContents(holder, bean, TYPE_PROFILE_CAREER_STRING);
        } else if (bean.getTypeId().equals("mfEffEjuxqnbmtvxdDcDuVjnmk")) {
            setBaseContents(holder, bean, TYPE_PROFILE_ADD_SKILL_STRING);
            // The first sender is the tag, so a click opens that user's skill list.
            holder.containerLayout.setTag(bean.getFromUserBeanFirst());
            holder.containerLayout.setOnClickListener(startSkillListOnClickListener);
        } else if (bean.getTypeId().equals("beAOxVxmnkIwDnktxjeqVtEgco")) {
            setBaseContents(holder, bean, TYPE_PROFILE_ADD_LANGUAGE_STRING);
        } else if (bean.getTypeId().equals("IkIfaqlxjOrIAEjtfmexkAArdw")) {
            // The sender's gender must be non-null; "F" picks the female caption, and any other
            // value the male one.
            if (bean.getFromUserBeanFirst().getGender().equals("F")) {
                setBaseContents(holder, bean, TYPE_PROFILE_PRESENTATION_F_STRING);
            } else {
                setBaseContents(holder, bean, TYPE_PROFILE_PRESENTATION_M_STRING);
            }
        }
        // The message is shown whichever id matched.
        holder.presentation.setText(bean.getMessage());
        return view;
    }

    /**
     * Prompt row with a close button and a button that opens the add screen; the bean is not read.
     */
    private View createLessThan25(final NewsBean bean, final View convertView) {
        View view;
        NewsRowViewHolderLess holder;
        if (convertView == null) {
            holder = new NewsRowViewHolderLess();
            view = inflater.inflate(R.layout.list_item_newsfeed_25_key_btn, null);
            holder.closeButton = (ImageButton) view.findViewById(R.id.closeButton);
            holder.featureButton = (Button) view.findViewById(R.id.featureButton);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NewsRowViewHolderLess) convertView.getTag();
        }
        // Listeners are re-attached on every bind, and both are shared fields that need no tag.
        holder.closeButton.setOnClickListener(closeLessThan25OnClickListener);
        holder.featureButton.setOnClickListener(startFindContactsOnClickListener);
        return view;
    }

    /**
     * Premium row: only the header is bound.
     */
    private View createNewsPremuim(final NewsBean bean, final View convertView) {
        View view;
        NewsPremuimHolder holder;
        if (convertView == null) {
            holder = new NewsPremuimHolder();
            view = inflater.inflate(R.layout.list_item_news_premium, null);
            holder.newsFeedContactPicture = (ImageView) view.findViewById(R.id.picture);
            holder.fullname = (TextView) view.findViewById(R.id.fullname);
            holder.newsText = (TextView) view.findViewById(R.id.newstext);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NewsPremuimHolder) convertView.getTag();
        }
        setBaseContents(holder, bean, TYPE_PREMIUM_STRING);
        return view;
    }

    // Set the header of a row posted by a company
    private void setCompanyBaseContents(NewsBaseRowViewHolder holder, NewsBean newsBean, String string) {
        // The company must be non-null; its logo falls back to the square company placeholder.
        holder.fullname.setText(newsBean.getFromCompanyBean().getName());
        holder.newsText.setText(string);
        ImageManager.getInstance(getContext()).loadSimple(newsBean.getFromCompanyBean().getLogo(),
                holder.newsFeedContactPicture, R.drawable.ic_default_company_sq);
    }

    // Set the header of a row posted by a user
    private void setBaseContents(NewsBaseRowViewHolder holder, NewsBean newsBean, String string) {
        // The first sender must be non-null; its UserBean is handed to ImageManager.load, which
        // picks the picture.
        holder.fullname.setText(newsBean.getFromUserBeanFirst().getName());
        holder.newsText.setText(string);
        ImageManager.getInstance(getContext()).load(newsBean.getFromUserBeanFirst(), holder.newsFeedContactPicture,
                true);

    }

    /**
     * Display Company.
     *
     * @param holder
     * @param newsBean
     */
    private void displayCompany(NewsCompanyFollowViewHolder holder, NewsBean newsBean) {

        // With a null company nothing in the card is rebound, so a recycled row keeps its previous
        // contents.
        final CompanyBean companyBean = newsBean.getCompanyBean();
        if (companyBean != null) {
            holder.companyName.setText(companyBean.getName());
            holder.companyIndrustry.setText(companyBean.getIndustry());
            // The count chooses the template and is passed twice. For example, 1 uses
            // company_employee, 250 uses company_employees with 250, and 0 or a negative value
            // leaves the size blank.
            if (companyBean.getEmployeeCount() == 1) {
                holder.companySize.setText(String.format(getContext().getString(R.string.company_employee),
                        companyBean.getEmployeeCount(), companyBean.getEmployeeCount()));
            } else if (companyBean.getEmployeeCount() > 1) {
                holder.companySize.setText(String.format(getContext().getString(R.string.company_employees),
                        companyBean.getEmployeeCount(), companyBean.getEmployeeCount()));
            } else {
                holder.companySize.setText("");
            }
            ImageManager.getInstance(getContext()).loadSimple(companyBean.getLogo(), holder.logo,
                    R.drawable.ic_default_company);
            // The company is the tag, which startCompanyOnClickListener opens on phones.
            holder.containerLayout.setTag(companyBean);
            holder.containerLayout.setOnClickListener(startCompanyOnClickListener);
        }
    }

    /**
     * Fills the article preview, the counters when displayCommentLikes is true, and the
     * other-senders line when the holder has one; it needs holders whose article views are
     * assigned.
     */
    private void displayArticle(NewsArticleViewHolder holder, NewsBean newsBean, boolean displayCommentLikes) {

        // Nothing is rebound when the article is null.
        final ArticleBean articleBean = newsBean.getArticleBean();
        if (articleBean != null) {
            holder.articleTitle.setText(articleBean.getTitle());
            holder.articleDec.setText(articleBean.getDescription());
            // The NewsBean is the tag, and startArticleOnClickListener copies its article fields
            // from it.
            holder.articleLayout.setTag(newsBean);
            holder.articleLayout.setOnClickListener(startArticleOnClickListener);

            // An empty picture URL hides the image; otherwise it is shown and loaded, with the
            // news placeholder as fallback.
            if (StringUtils.isEmpty(articleBean.getPictureUrl())) {
                holder.articlePicture.setVisibility(View.GONE);
            } else {
                holder.articlePicture.setVisibility(View.VISIBLE);
                ImageManager.getInstance(getContext()).loadSimple(articleBean.getPictureUrl(), holder.articlePicture,
                        R.drawable.icn_default_news);
            }
            if (displayCommentLikes) {
                // Both counters at zero hide the counter area; otherwise the line, the area and
                // both numbers are shown.
                if (articleBean.getLikesCountInt() == 0 && articleBean.getCommentsCountInt() == 0) {
                    if (holder.commentlikeLine != null) {
                        holder.commentlikeLine.setVisibility(View.GONE);
                    }
                    if (holder.commentlikeLayout != null) {
                        holder.commentlikeLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (holder.commentlikeLine != null) {
                        holder.commentlikeLine.setVisibility(View.VISIBLE);
                    }
                    if (holder.commentlikeLayout != null) {
                        holder.commentlikeLayout.setVisibility(View.VISIBLE);
                    }
                    if (holder.likeCount != null) {
                        holder.likeCount.setText(articleBean.getLikesCount());
                    }
                    if (holder.commentCount != null) {
                        holder.commentCount.setText(articleBean.getCommentsCount());
                    }
                }
            }
            // Sender 0 is already named in the header, so this line lists the others; more than
            // one sender shows it, and exactly one hides it.
            if (holder.mutualArticleActionView != null && newsBean.getFromUserBeans().size() > 1) {
                holder.mutualArticleActionView.setVisibility(View.VISIBLE);
                // Two to four senders are named. For example, three senders give the names at
                // indexes 1 and 2 joined by a comma, with the plural text.
                if (newsBean.getFromUserBeans().size() < 5) {
                    if (newsBean.getFromUserBeans().size() == 2) {
                        setAlsoAction(newsBean.getFromUserBeans().get(1).getName(), newsBean.getTypeId(),
                                holder.mutualArticleActionView, false);
                    } else if (newsBean.getFromUserBeans().size() == 3) {
                        setAlsoAction(newsBean.getFromUserBeans().get(1).getName() + ", "
                                + newsBean.getFromUserBeans().get(2).getName(), newsBean.getTypeId(),
                                holder.mutualArticleActionView, true);
                    } else if (newsBean.getFromUserBeans().size() == 4) {
                        setAlsoAction(newsBean.getFromUserBeans().get(1).getName() + ", "
                                + newsBean.getFromUserBeans().get(2).getName() + ", "
                                + newsBean.getFromUserBeans().get(3).getName(), newsBean.getTypeId(),
                                holder.mutualArticleActionView, true);
                    }
                } else {
                    // Five or more senders give a count instead of names; for example, six senders
                    // pass 5.
                    setPlusAlsoAction(newsBean.getFromUserBeans().size() - 1, newsBean.getTypeId(),
                            holder.mutualArticleActionView);
                }
            } else if (holder.mutualArticleActionView != null && newsBean.getFromUserBeans().size() == 1) {
                holder.mutualArticleActionView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the count template by type id; an id matching neither fixed string leaves the text as
     * it was.
     */
    private void setPlusAlsoAction(int number, String typeId, TextView mutualArticleActionView) {
        if (typeId.equals("dvAhdetpuEzOnqspEpblgfVqqk")) {
            mutualArticleActionView.setText(String.format(TYPE_PLUS_ALSO_VIEW_STRING, number));
        } else if (typeId.equals("sbmVsfapIVyOOqfOoqyeemOkkO")) {
            mutualArticleActionView.setText(String.format(TYPE_PLUS_ALSO_COMMENT_STRING, number));
        }
    }

    /**
     * Appends a space and the singular or plural text to the names; as with setPlusAlsoAction,
     * other type ids leave the text unchanged.
     */
    private void setAlsoAction(String names, String typeId, TextView mutualArticleActionView, boolean plural) {
        if (typeId.equals("dvAhdetpuEzOnqspEpblgfVqqk")) {
            mutualArticleActionView.setText(names + " "
                    + (plural ? TYPE_PLURAL_ALSO_VIEW_STRING : TYPE_ALSO_VIEW_STRING));
        } else if (typeId.equals("sbmVsfapIVyOOqfOoqyeemOkkO")) {
            mutualArticleActionView.setText(names + " "
                    + (plural ? TYPE_PLURAL_ALSO_COMMENT_STRING : TYPE_ALSO_COMMENT_STRING));
        }
    }

    /**
     * Tablets slide in SkillsTabFragment with the user and the analytics context; phones start
     * SkillsTabActivity with the user only.
     */
    private void startSkillListActivity(final UserBean user) {
        if (Utils.isTablet(getContext())) {
            new BaseContainerSlidingFragment<SkillsTabFragment>(SkillsTabFragment.newInstance(user, -1, true,
                    analyticsContext)).addSlide(currentActivity);
        } else {
            final Intent ite = new Intent(getContext(), SkillsTabActivity.class);
            ite.putExtra("extra_user_bean", user);
            getContext().startActivity(ite);
        }
    }

    /**
     * Opens only for a non-null skill with a non-empty id and at least one recommendation;
     * otherwise it does nothing.
     */
    public void startSkillsDetailActivity(final SkillBean skillBean) {
        if ((skillBean != null) && !StringUtils.isEmpty(skillBean.getSkillId())
                && (skillBean.getRecommendationCount() > 0)) {
            if (Utils.isTablet(getContext())) {
                new BaseContainerSlidingFragment<SkillDetailContainerFragment>(SkillDetailContainerFragment
                        .newInstance(null, skillBean)).addSlide(currentActivity);
            } else {
                final Intent ite = new Intent(getContext(), SkillsDetailActivity.class);
                ite.putExtra("extra_skill_bean", skillBean);
                getContext().startActivity(ite);
            }
        }
    }

    /**
     * Start profile activity.
     *
     * @param userBean the user bean
     */
    private void startProfileActivity(UserBean userBean) {
        // A null user, or one with a null or empty id, opens nothing.
        if (userBean != null && userBean.getId() != null && !userBean.getId().equals("")) {
            if (Utils.isTablet(getContext())) {
                new BaseContainerSlidingFragment<ProfileFragment>(ProfileFragment
                        .newInstance(userBean, analyticsContext)).addSlide(currentActivity);
            } else {
                final Intent ite = new Intent(getContext(), ProfileActivity.class);
                ite.putExtra("extra_user_bean", userBean);
                ite.putExtra("extra_context", analyticsContext);
                getContext().startActivity(ite);
            }
        }
    }

    /**
     * Contact pictures load the same way as header pictures, from the UserBean.
     */
    private void setContactPicture(final UserBean userBean, final ImageView imageView) {
        ImageManager.getInstance(getContext()).load(userBean, imageView, true);
    }

    /**
     * Read when a click happens, not when a row is bound, so a change applies to rows already on
     * screen.
     */
    public void setAnalyticsContext(String analyticsContext) {
        this.analyticsContext = analyticsContext;
    }

    /**
     * The header views that setBaseContents and setCompanyBaseContents fill; every holder here but
     * NewsRowViewHolderLess extends it.
     */
    private static class NewsBaseRowViewHolder {
        ImageView newsFeedContactPicture;
        TextView fullname;
        TextView newsText;
    }

    private static class NewsContactOneViewHolder extends NewsBaseRowViewHolder {
        RelativeLayout newContactLayout1;
        ImageView newContactPicture;
        TextView newContactFullname;
        TextView newContactHeadline;
    }

    private static class NewsContactTwoViewHolder extends NewsBaseRowViewHolder {
        RelativeLayout newContactLayout1;
        ImageView newContactPicture1;
        TextView newContactFullname1;
        TextView newContactHeadline1;
        RelativeLayout newContactLayout2;
        ImageView newContactPicture2;
        TextView newContactFullname2;
        TextView newContactHeadline2;
    }

    private static class NewsContactThreeViewHolder extends NewsBaseRowViewHolder {
        RelativeLayout newContactLayout1;
        ImageView newContactPicture1;
        TextView newContactFullname1;
        TextView newContactHeadline1;
        RelativeLayout newContactLayout2;
        ImageView newContactPicture2;
        TextView newContactFullname2;
        TextView newContactHeadline2;
        RelativeLayout newContactLayout3;
        ImageView newContactPicture3;
        TextView newContactFullname3;
        TextView newContactHeadline3;
    }

    private static class NewsContactPlusViewHolder extends NewsBaseRowViewHolder {
        RelativeLayout containerLayout;
        ImageView newContactPicture1;
        ImageView newContactPicture2;
        ImageView newContactPicture3;
        ImageView newContactPicture4;
        ImageView newContactPicture5;
    }

    private static class NewsContactMutualViewHolder extends NewsBaseRowViewHolder {
        ImageView newContactPicture;
        TextView newContactFullname;
    }

    /**
     * Article rows fill every field; other subclasses leave some fields null, and displayArticle
     * checks the optional ones.
     */
    private static class NewsArticleViewHolder extends NewsBaseRowViewHolder {
        LinearLayout articleLayout;
        ImageView articlePicture;
        TextView articleTitle;
        TextView articleDec;
        TextView likeCount;
        TextView commentCount;
        View commentlikeLine;
        LinearLayout commentlikeLayout;
        TextView mutualArticleActionView;
    }

    private static class NewsContactPresentationViewHolder extends NewsBaseRowViewHolder {
        LinearLayout containerLayout;
        TextView presentation;
    }

    /**
     * The prompt row has no header, so this holder does not extend the base holder.
     */
    private static class NewsRowViewHolderLess {
        ImageButton closeButton;
        Button featureButton;
    }

    private static class NewsPremuimHolder extends NewsBaseRowViewHolder {
    }

    /**
     * Extends the article holder so displayArticle can take it; its counter and mutual fields stay
     * null in status rows.
     */
    private static class NewsStatusViewHolder extends NewsArticleViewHolder {
        TextView statusMessage;
        LinearLayout subArticleLayout;
    }

    private static class NewsCompanyFollowViewHolder extends NewsBaseRowViewHolder {
        RelativeLayout containerLayout;
        ImageView logo;
        TextView companyName;
        TextView companyIndrustry;
        TextView companySize;
    }

    /**
     * Its fields hide the same-named fields of NewsArticleViewHolder; code typed as this class,
     * such as displayCompanyStatuses, uses these, while the inherited ones stay null.
     */
    private static class NewsCompanyStatusViewHolder extends NewsArticleViewHolder {
        LinearLayout articleLayout;
        LinearLayout statusesLayout;
        TextView articleMsg;
        TextView articleTitle;
        TextView articleDec;
        ImageView articlePicture;
        TextView likeCount;
        TextView commentCount;
        View commentlikeLine;
        LinearLayout commentlikeLayout;
        View msgLine;
    }

    public FragmentActivity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Must be called before any tablet click, because the sliding fragments are added to this
     * activity.
     */
    public void setCurrentActivity(FragmentActivity currentActivity) {
        this.currentActivity = currentActivity;
    }
}
