/*
 * Builds one card of a tablet news-feed slider from a NewsBean passed in the fragment arguments,
 * choosing a layout and binding code by the bean's type. onCreate reads the bean. onCreateView
 * goes through getView to a create method that inflates that type's layout, fills a matching
 * view-holder subclass and stores it in the shared holder field. init then loads the label strings
 * and highlight color and calls setViewContent, which switches on the type again and casts that
 * holder back to the subclass the create method made. Bind methods fill the sender header,
 * type-specific pictures, text or article preview, and attach click listeners that read a bean
 * from the tapped view's tag and open another screen as a new slide.
 */
package com.elrelio.android.ui.fragment.block.tablet;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.ContactsListDirectDisplayFragment;
import com.elrelio.android.ui.fragment.NewsArticleViewFragment;
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.ui.fragment.SkillsTabFragment;
import com.elrelio.android.ui.fragment.slider.BaseSliderItemFragment;
import com.elrelio.android.ui.tablet.HomeNewsFeedFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.bean.ArticleBean;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.StringUtils;

public class BlockNewsFeedSliderItemFragment extends BaseSliderItemFragment {

    /**
     * Label strings are static, so all instances share them. They stay empty until init fills them
     * from resources, and every init call rewrites all of them from the current context.
     */
    private static String TYPE_NEW_CONTACT_ONE_STRING = "";
    private static String TYPE_NEW_CONTACT_TWO_STRING = "";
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
    private static String TYPE_COMPANY_FOLLOW = "";

    /**
     * Highlight color for URL words in status messages. It stays zero until init reads it, so
     * binding must come after that read.
     */
    private int color;

    /**
     * Root of the most recently inflated card. Each create method replaces it and returns it to
     * onCreateView.
     */
    private View convertView;

    /**
     * Bean shown by this card, read in onCreate. It is null when the fragment came from the
     * boolean factory or has no arguments.
     */
    private NewsBean newsBean;

    /**
     * Stores the bean under the key onCreate reads. onCreate casts it to NewsBean, so a BaseBean
     * of any other class here throws a ClassCastException there.
     */
    public static BlockNewsFeedSliderItemFragment newInstance(BaseBean baseBean){
        BlockNewsFeedSliderItemFragment f = new BlockNewsFeedSliderItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_article_bean", baseBean);
        f.setArguments(args);
        return f;
    }

    /**
     * Builds the trailing item. Only the flag goes into the arguments, so onCreate leaves newsBean
     * null, and this class never reads the flag key.
     */
    public static BlockNewsFeedSliderItemFragment newInstance(boolean isLastItem){
        BlockNewsFeedSliderItemFragment f = new BlockNewsFeedSliderItemFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_last_item", isLastItem);
        f.setArguments(args);
        return f;
    }

    /*----------------------
            create view
    ------------------------*/
    private NewsBaseRowViewHolder holder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
       // For a type that getView does not list, this returns null and no holder is set.
       return getView(newsBean, inflater);
    }

    /*----------------------
              init
    ------------------------*/
    @Override
    public void init() {
        // Labels and color are loaded before setViewContent because the bind methods use both.
        // holder must already exist from onCreateView, or the bind methods reach into a null
        // holder.
        TYPE_NEW_CONTACT_ONE_STRING = context.getString(R.string.newsfeed_new_contact);
        // The two-contacts label is formatted here once with the fixed count 2. The plus label
        // below stays a raw format string and gets its real count at bind time.
        TYPE_NEW_CONTACT_TWO_STRING = String.format(context.getString(R.string.newsfeed_several_new_contacts), 2);
        TYPE_NEW_CONTACT_PLUS_STRING = context.getString(R.string.newsfeed_several_new_contacts);
        TYPE_NEW_CONTACT_MUTUAL_STRING = context.getString(R.string.newsfeed_mutual_new_contacts);
        TYPE_PREMIUM_STRING = context.getString(R.string.newsfeed_premium);
        TYPE_ACTION_ARTICLE_VIEW_STRING = context.getString(R.string.newsfeed_viewed_article);
        TYPE_ACTION_ARTICLE_COMMENT_STRING = context.getString(R.string.newsfeed_commented_article);
        TYPE_STATUS_STRING = context.getString(R.string.newsfeed_posted_status);
        TYPE_PROFILE_PRESENTATION_M_STRING = context.getString(R.string.newsfeed_update_introduction_gender_m);
        TYPE_PROFILE_PRESENTATION_F_STRING = context.getString(R.string.newsfeed_update_introduction_gender_f);
        TYPE_PROFILE_EDUCATION_STRING = context.getString(R.string.newsfeed_new_education);
        TYPE_PROFILE_CAREER_STRING = context.getString(R.string.newsfeed_new_career);
        TYPE_COMPANY_FOLLOW = context.getString(R.string.newsfeed_company_follow);
        TYPE_PROFILE_ADD_SKILL_STRING = context.getString(R.string.newsfeed_new_skill);
        TYPE_PROFILE_ADD_LANGUAGE_STRING = context.getString(R.string.newsfeed_new_language);

        this.color = ContextCompat.getColor(context, R.color.list_item_name);

        setViewContent(newsBean, holder);
    }

    /**
     * Maps each bean type to the create method that inflates its layout. THREE and PLUS share one
     * layout and holder, and any other type returns null.
     */
    private View getView(NewsBean bean, LayoutInflater inflater) {
        // getType is called directly, so bean must be non-null here.
        switch (bean.getType()) {
            case NewsBean.TYPE_NEW_CONTACT_ONE:
                return createNewsNewContactsOne(bean, inflater);
            case NewsBean.TYPE_NEW_CONTACT_TWO:
                return createNewsNewContactsTwo(bean, inflater);
            case NewsBean.TYPE_NEW_CONTACT_THREE:
                return createNewsNewContactsPlus(bean, inflater);
            case NewsBean.TYPE_NEW_CONTACT_PLUS:
                return createNewsNewContactsPlus(bean, inflater);
            case NewsBean.TYPE_NEW_CONTACT_MUTUAL:
                return createNewsNewContactsMutual(bean, inflater);
            case NewsBean.TYPE_ACTION_ARTICLE:
                return createNewsArticle(bean, inflater);
            case NewsBean.TYPE_STATUS:
                return createNewsStatus(bean, inflater);
            case NewsBean.TYPE_PREMIUM:
                return createNewsPremium(bean, inflater);
            case NewsBean.TYPE_PROFILE_PRESENTATION:
                return createNewsPresentation(bean, inflater);
            case NewsBean.TYPE_COMPANY_FOLLOW:
                return createNewsCompanyFollow(bean, inflater);
            case NewsBean.TYPE_COMPANY_STATUSES:
                return createNewsCompanyStatuses(bean, inflater);
            default:
                break;
        }
        return null;
    }

    /**
     * Mirrors getView case by case. Each cast targets the holder class the matching create method
     * stored, so both switches must keep the same type-to-holder pairs or a ClassCastException
     * follows. An unlisted type binds nothing.
     */
    private void setViewContent(NewsBean bean, NewsBaseRowViewHolder holder){
        switch (bean.getType()) {
            case NewsBean.TYPE_NEW_CONTACT_ONE:
                setNewsNewContactsOne(bean, (NewsContactOneViewHolder) holder);
                break;
            case NewsBean.TYPE_NEW_CONTACT_TWO:
                setNewsNewContactsTwo(bean, (NewsContactTwoViewHolder)holder);
                break;
            case NewsBean.TYPE_NEW_CONTACT_THREE:
                setNewsNewContactsPlus(bean, (NewsContactPlusViewHolder)holder);
                break;
            case NewsBean.TYPE_NEW_CONTACT_PLUS:
                setNewsNewContactsPlus(bean, (NewsContactPlusViewHolder)holder);
                break;
            case NewsBean.TYPE_NEW_CONTACT_MUTUAL:
                setNewsNewContactsMutual(bean, (NewsContactMutualViewHolder) holder);
                break;
            case NewsBean.TYPE_ACTION_ARTICLE:
                setNewsArticle(bean, (NewsArticleViewHolder)holder);
                break;
            case NewsBean.TYPE_STATUS:
                setNewsStatus(bean, (NewsStatusViewHolder)holder);
                break;
            case NewsBean.TYPE_PREMIUM:
                setNewsPremium(bean, (NewsPremiumHolder)holder);
                break;
            case NewsBean.TYPE_PROFILE_PRESENTATION:
                setNewsPresentation(bean, (NewsContactPresentationViewHolder)holder);
                break;
            case NewsBean.TYPE_COMPANY_FOLLOW:
                setNewsCompanyFollow(bean, (NewsCompanyFollowViewHolder)holder);
                break;
            case NewsBean.TYPE_COMPANY_STATUSES:
                setNewsCompanyStatuses(bean, (NewsCompanyStatusViewHolder)holder);
                break;
            default:
                break;
        }
    }

    @Override
    public int lastItemLayoutRes(){
        // Layout the base slider uses for its trailing item in place of a news card.
        return R.layout.item_news_feed_slider_end;
    }

    /**
     * A card tap does nothing here. Taps are handled by the listeners each bind method attaches to
     * inner views.
     */
    @Override
    public void onSliderItemClick() {

    }

    @Override
    public void onSliderLastItemClick() {
        // Tapping the trailing item opens the full home news feed as a new slide on the hosting
        // activity.
        new BaseContainerSlidingFragment<>(
                new HomeNewsFeedFragment()).addSlide(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires that the arguments came from the BaseBean factory holding a NewsBean.
        newsBean = getArguments() != null ? (NewsBean) getArguments().getParcelable("extra_article_bean") : null;
    }

    /*----------------------------------------
      status up to date at a company page
     -------------------------------------------*/
    private View createNewsCompanyStatuses(NewsBean bean, LayoutInflater inflater) {
        // Uses the status holder shape: picture, name, text, status line and a container that
        // later gets the tap listener.
        NewsCompanyStatusViewHolder holder = new NewsCompanyStatusViewHolder();
        this.holder = holder;

        // Inflated with a null root, so the root layout_ attributes in the XML are not applied to
        // the returned view.
        convertView = inflater.inflate(R.layout.item_new_company_news_block, null);
        holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);

        holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
        holder.newsText = (TextView) convertView.findViewById(R.id.newstext);
        holder.statusMessage = (TextView) convertView.findViewById(R.id.news_status);

        holder.container = (RelativeLayout) convertView.findViewById(R.id.container);

        return convertView;
    }

    private void setNewsCompanyStatuses(NewsBean bean, NewsCompanyStatusViewHolder holder) {
        // The header names the posting company rather than a user, and reuses the user status
        // label.
        setCompanyBaseContents(holder, bean, TYPE_STATUS_STRING);
        displayCompanyStatuses(holder, bean);
    }

    private void displayCompanyStatuses(NewsCompanyStatusViewHolder holder, NewsBean bean) {
        // A status whose article has a non-empty title shows its message as plain text. A null
        // article or an empty title falls through to the URL scan.
        if(bean.getArticleBean() != null && !StringUtils.isEmpty(bean.getArticleBean().getTitle())) {
            //if statues have an article
            holder.statusMessage.setText(bean.getMessage());
        } else {
            // Splitting on single spaces keeps an empty string for each extra space, and each one
            // still advances offset by one, so word positions line up with the original message.
            // getMessage must be non-null.
            String words[] = bean.getMessage().split(" ");
            SpannableString text = new SpannableString(bean.getMessage());
            // Each word's own position: the lengths of the words and single spaces before it.
            int offset = 0;
            //transform url in the sentence to a link
            for(int i = 0; i < words.length; i++) {
                // isUrl judges each whole word, so a URL joined to punctuation is tested together
                // with it.
                if(StringUtils.isUrl(words[i])) {
                    // Example: for "read X now" where X is an 11-character URL word, offsets run
                    // 0, 5, 17, so the span covers characters 5 to 15 and leaves out the following
                    // space.
                    text.setSpan(new ForegroundColorSpan(color), offset,
                            offset + words[i].length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //transform the newsBean to an article bean type
                    bean.setArticleBean(new ArticleBean("", words[i], ""));
                }
                // Each URL word also replaced the bean's article above, so with several URLs the
                // last one decides the tap target below.
                offset += words[i].length() + 1;
            }
            // The span only colors the URL word. Taps on it go to the container listener set
            // below.
            holder.statusMessage.setText(text);
        }

        //if there is no article on the status,
        //the status takes you to the company
        if(bean.getArticleBean() != null) {
            // Any article, including one just built from a URL, sends taps to the article screen
            // with the whole bean as the tag. Without one, the tag is the company bean for the
            // company listener.
            holder.container.setTag(bean);
            holder.container.setOnClickListener(startArticleOnClickListener);
        } else {
            holder.container.setTag(bean.getCompanyBean());
            holder.container.setOnClickListener(startCompanyOnClickListener);
        }
    }

    /**
     * Same shape as an article card plus a status line and tap container. The article fields stay
     * unset because the create method never looks them up.
     */
    private static class NewsCompanyStatusViewHolder extends NewsArticleViewHolder {
        RelativeLayout container;
        TextView statusMessage;
    }

    private View.OnClickListener startCompanyOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast needs a CompanyBean or null in the tag, which is what both company bind
            // paths set.
            CompanyBean companyBean = (CompanyBean) v.getTag();
            if(companyBean != null) {
            }
        }
    };

    /*----------------------------------------
      company followed
     -------------------------------------------*/
    private View createNewsCompanyFollow(NewsBean bean, LayoutInflater inflater) {
        NewsCompanyFollowViewHolder holder = new NewsCompanyFollowViewHolder();
        this.holder = holder;

        convertView = inflater.inflate(R.layout.item_new_company_follow_block, null);
        // The whole follow block is the tap target and later receives the company tag.
        holder.containerLayout = (RelativeLayout) convertView.findViewById(R.id.company_follow_layout);

        holder.logo = (ImageView) convertView.findViewById(R.id.company_imageView);
        holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);

        holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
        holder.newsText = (TextView) convertView.findViewById(R.id.newstext);

        return convertView;
    }

    private void setNewsCompanyFollow(NewsBean bean, NewsCompanyFollowViewHolder holder) {
        // User header with the follow label. The company name is appended to that label text
        // below.
        setBaseContents(holder, bean, TYPE_COMPANY_FOLLOW);

        // Reads the fragment's newsBean field rather than the bean argument. init passes that same
        // field, so both refer to one object. With no company, the card keeps only the label and
        // gets no tap listener.
        final CompanyBean companyBean = newsBean.getCompanyBean();
        if(companyBean != null) {
            //news contents
            //append company name after the subject text
            holder.newsText.setText(holder.newsText.getText() + " " + companyBean.getName());

            //company logo
            ImageManager.getInstance(context).loadSimple(companyBean.getLogo(), holder.logo,
                    R.drawable.ic_default_company);

            //container tag holds the companyBean
            holder.containerLayout.setTag(companyBean);
            holder.containerLayout.setOnClickListener(startCompanyOnClickListener);
        }
    }

    /**
     * A follow card shows the company logo next to the sender picture, inside one tappable block.
     */
    private static class NewsCompanyFollowViewHolder extends NewsBaseRowViewHolder {
        ImageView logo;
        RelativeLayout containerLayout;
    }

    /*----------------------------------------
      status
     -------------------------------------------*/
    private View createNewsStatus(NewsBean bean, LayoutInflater inflater) {
        NewsStatusViewHolder holder = new NewsStatusViewHolder();
        this.holder = holder;

        convertView = inflater.inflate(R.layout.item_new_status_block, null);
        holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);

        holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
        holder.newsText = (TextView) convertView.findViewById(R.id.newstext);
        holder.statusMessage = (TextView) convertView.findViewById(R.id.news_status);

        holder.container = (RelativeLayout) convertView.findViewById(R.id.container);

        return convertView;
    }

    /**
     * Same URL scan as the company status path. Only the user header and the fallback tap target
     * differ.
     */
    private void setNewsStatus(NewsBean bean, NewsStatusViewHolder holder) {
        setBaseContents(holder, bean, TYPE_STATUS_STRING);

        // When no word is a URL, an existing untitled article stays in place, so that case still
        // opens the article screen below.
        if(bean.getArticleBean() != null && !StringUtils.isEmpty(bean.getArticleBean().getTitle())) {
            //if statues have an article
            holder.statusMessage.setText(bean.getMessage());
        } else {
            //if status is normal status message highlight any url in text message
            String words[] = bean.getMessage().split(" ");
            // The span text is the original message, so offsets computed from the split words
            // index straight into it.
            SpannableString text = new SpannableString(bean.getMessage());
            // Each word's own position: the lengths of the words and single spaces before it.
            int offset = 0;
            //transform url in the sentence to a link
            for(int i = 0; i < words.length; i++) {
                if(StringUtils.isUrl(words[i])) {
                    text.setSpan(new ForegroundColorSpan(color), offset,
                            offset + words[i].length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //transform the newsBean to an article bean type
                    bean.setArticleBean(new ArticleBean("", words[i], ""));
                }
                // Example: "a  b" splits into "a", "" and "b" with offsets 0, 2 and 3, so b keeps
                // its real index 3.
                offset += words[i].length() + 1;
            }
            holder.statusMessage.setText(text);
        }

        //if the is not an article on the status,
        //the status take you the the profile
        if(bean.getArticleBean() != null) {
            holder.container.setTag(bean);
            holder.container.setOnClickListener(startArticleOnClickListener);
        } else {
            // Without an article, the first sender becomes the tag, so the profile listener opens
            // that user.
            holder.container.setTag(bean.getFromUserBeanFirst());
            holder.container.setOnClickListener(startProfileOnClickListener);
        }
    }

    private static class NewsStatusViewHolder extends NewsArticleViewHolder {
        RelativeLayout container;
        TextView statusMessage;
    }

    /*------------------------------------------
      one contact added
     --------------------------------------------*/
    private View createNewsNewContactsOne(NewsBean bean, LayoutInflater inflater) {
        NewsContactOneViewHolder holder = new NewsContactOneViewHolder();
        this.holder = holder;

        convertView = inflater.inflate(R.layout.item_new_contact_one_block, null);
        holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);

        holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
        holder.newsText = (TextView) convertView.findViewById(R.id.newstext);
        // sub_picture holds the new contact's picture beside the sender's.
        holder.newContactPicture = (ImageView) convertView.findViewById(R.id.sub_picture);

        holder.container = (RelativeLayout) convertView.findViewById(R.id.container);

        return convertView;
    }

    private void setNewsNewContactsOne(NewsBean bean, NewsContactOneViewHolder holder) {
        setBaseContents(holder, bean, TYPE_NEW_CONTACT_ONE_STRING);

        // With no new contacts the sub picture is left as inflated, while the header and tap
        // target are still set.
        if(bean.getToUserBeans().size() > 0) {
            //user of the new contact
            UserBean toUserBean =  bean.getToUserBeans().get(0);
            //picture of the new contact
            setContactPicture(toUserBean, holder.newContactPicture);
        }

        // A tap opens the sender's profile, not the new contact's.
        holder.container.setTag(bean.getFromUserBeanFirst());
        holder.container.setOnClickListener(startProfileOnClickListener);
    }

    /*------------------------------------------
         two contacts added
      --------------------------------------------*/
    private View createNewsNewContactsTwo(NewsBean bean, LayoutInflater inflater) {
        NewsContactTwoViewHolder holder = new NewsContactTwoViewHolder();
        this.holder = holder;

        convertView = inflater.inflate(R.layout.item_new_contact_two_block, null);
        holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);

        holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
        holder.newsText = (TextView) convertView.findViewById(R.id.newstext);
        holder.newContactPicture1 = (ImageView) convertView.findViewById(R.id.sub_picture_1);
        holder.newContactPicture2 = (ImageView) convertView.findViewById(R.id.sub_picture_2);

        holder.container = (RelativeLayout) convertView.findViewById(R.id.container);

        return convertView;
    }

    private void setNewsNewContactsTwo(NewsBean bean, NewsContactTwoViewHolder holder){
        // Uses the label formatted with 2 in init, not the actual list size.
        setBaseContents(holder, bean, TYPE_NEW_CONTACT_TWO_STRING);

        // pictures of the two new contact
        UserBean toUserBean1 =  bean.getToUserBeans().get(0);
        // Indexes 0 and 1 are read without a size check, so this type needs at least two new
        // contacts, or get throws IndexOutOfBoundsException.
        setContactPicture(toUserBean1, holder.newContactPicture1);

        UserBean toUserBean2 =  bean.getToUserBeans().get(1);
        setContactPicture(toUserBean2, holder.newContactPicture2);

        holder.container.setTag(bean.getFromUserBeanFirst());
        holder.container.setOnClickListener(startProfileOnClickListener);
    }

    /*------------------------------------------
         three or more contacts added
      --------------------------------------------*/
    private View createNewsNewContactsPlus(NewsBean bean, LayoutInflater inflater) {
        NewsContactPlusViewHolder holder = new NewsContactPlusViewHolder();
        this.holder = holder;

        convertView = inflater.inflate(R.layout.item_new_contact_plus_block, null);
        holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);

        holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
        holder.newsText = (TextView) convertView.findViewById(R.id.newstext);
        holder.newContactPicture1 = (ImageView) convertView.findViewById(R.id.sub_picture_1);
        // The second slot is a TextView that shows a count badge rather than a picture.
        holder.newContactPicture2 = (TextView) convertView.findViewById(R.id.sub_picture_2);
        holder.container = (RelativeLayout) convertView.findViewById(R.id.container);

        return convertView;
    }

    private void setNewsNewContactsPlus(NewsBean bean, NewsContactPlusViewHolder holder) {
        // Formats the plus label with the list size at bind time. For five new contacts the label
        // gets 5.
        setBaseContents(holder, bean, String.format(TYPE_NEW_CONTACT_PLUS_STRING, bean.getToUserBeans().size()));

        // picture of the first new contact
        UserBean toUserBean1 =  bean.getToUserBeans().get(0);
        // Needs at least one new contact, because index 0 is read unguarded.
        setContactPicture(toUserBean1, holder.newContactPicture1);

        // The badge counts the whole list, including the contact whose picture is shown, so three
        // contacts give "+3" next to one picture.
        holder.newContactPicture2.setText("+" + bean.getToUserBeans().size());

        // The tag is the whole bean because the listener needs both the sender's name and the
        // contact list.
        holder.container.setTag(bean);
        holder.container.setOnClickListener(startContactsPlusOnClickListener);
    }

    private View.OnClickListener startContactsPlusOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens a contacts list of the bean's new contacts, titled by putting the first
            // sender's name into the list-title format string.
            NewsBean bean = (NewsBean) v.getTag();

            String title = String.format(context.getString(R.string.new_contacts_list),
                    bean.getFromUserBeanFirst().getName());
            new BaseContainerSlidingFragment<>(
                ContactsListDirectDisplayFragment.newInstance(bean.getToUserBeans(),
                        title)
                ).addSlide(getActivity());
        }
    };

    /*------------------------------------------
           mutual contacts added
    --------------------------------------------*/
    private View createNewsNewContactsMutual(NewsBean bean, LayoutInflater inflater) {
        NewsContactMutualViewHolder holder = new NewsContactMutualViewHolder();
        this.holder = holder;

        convertView = inflater.inflate(R.layout.item_news_contact_mutual_block, null);
        // This layout uses the id picture1 for the sender picture.
        holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture1);

        holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
        holder.newsText = (TextView) convertView.findViewById(R.id.newstext);
        holder.newContactPicture = (ImageView) convertView.findViewById(R.id.sub_picture);

        return convertView;
    }

    private void setNewsNewContactsMutual(NewsBean bean, NewsContactMutualViewHolder holder) {
        // This type has no container and gets no tap listener. It needs at least one contact, read
        // at index 0 unguarded.
        setBaseContents(holder, bean, TYPE_NEW_CONTACT_MUTUAL_STRING);

        //mutual contact
        UserBean toUserBean1 =  bean.getToUserBeans().get(0);
        setContactPicture(toUserBean1, holder.newContactPicture);
    }

    /*------------------------------------------
          perform an action on an article
     --------------------------------------------*/
    private View createNewsArticle(NewsBean bean, LayoutInflater inflater) {
        NewsArticleViewHolder holder = new NewsArticleViewHolder();
        this.holder = holder;

        convertView = inflater.inflate(R.layout.item_new_article_action_block, null);
        holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);

        holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
        holder.newsText = (TextView) convertView.findViewById(R.id.newstext);

        // articleLayout is the preview box and tap target that displayArticle fills.
        holder.articleLayout = (RelativeLayout) convertView.findViewById(R.id.news_article_layout);
        holder.articlePicture = (ImageView) convertView.findViewById(R.id.news_article_picture);
        holder.articleTitle = (TextView) convertView.findViewById(R.id.news_article_title);

        return convertView;
    }

    /**
     * Also the base of both status holders, which use its picture, name and text fields.
     */
    private static class NewsArticleViewHolder extends NewsBaseRowViewHolder {
        RelativeLayout articleLayout;
        ImageView articlePicture;
        TextView articleTitle;
    }

     private void setNewsArticle(NewsBean bean, NewsArticleViewHolder holder) {
         // The label choice rests only on typeId matching this fixed string. typeId must be
         // non-null, since equals is called on it.
         if(bean.getTypeId().equals(("sbmVsfapIVyOOqfOoqyeemOkkO"))){
             //if the action is a new comment
             setBaseContents(holder, bean, TYPE_ACTION_ARTICLE_COMMENT_STRING);
         } else {
             //if the action is just viewing article
             setBaseContents(holder, bean, TYPE_ACTION_ARTICLE_VIEW_STRING);
         }
         // The preview and its tap target come only from displayArticle. With no article bean, the
         // card shows just the header.
         displayArticle(holder, bean, true);
    }

    /*------------------------------------------
             change profile presentation
      --------------------------------------------*/
    private View createNewsPresentation(NewsBean bean, LayoutInflater inflater) {
        NewsContactPresentationViewHolder holder = new NewsContactPresentationViewHolder();
        this.holder = holder;

        // One layout serves every profile-change kind. The sub picture icon is chosen per kind at
        // bind time.
        convertView = inflater.inflate(R.layout.item_new_profile_amendments_block, null);
        holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
        holder.subPicture = (ImageView) convertView.findViewById(R.id.sub_picture);
        holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
        holder.newsText = (TextView) convertView.findViewById(R.id.newstext);

        holder.containerLayout = (RelativeLayout) convertView.findViewById(R.id.news_profile_presentation_container);

        return convertView;
    }

    private void setNewsPresentation(NewsBean bean, NewsContactPresentationViewHolder holder) {
        //container tag holds the user who updated the profile
        holder.containerLayout.setTag(bean.getFromUserBeanFirst());

        // The tag is set before branching, so every listener reads the same first sender. When
        // typeId matches none of the fixed strings, the tag is set but no label, icon or listener
        // is.
        if(bean.getTypeId().equals("vxjsIscrclcgfxIeVcrcVprtfw")){
            //if it is a new school
            setBaseContents(holder, bean, TYPE_PROFILE_EDUCATION_STRING);

            holder.subPicture.setBackgroundResource(R.drawable.circle_white_grey_border);
            holder.subPicture.setImageResource(R.drawable.ic_news_block_school);
            holder.containerLayout.setOnClickListener(startProfileOnClickListener);

        } else if(bean.getTypeId().equals("gqfowobpvVvAqwepnrjtnuAoyw")){
            //if it is a new job experience
            setBaseContents(holder, bean, TYPE_PROFILE_CAREER_STRING);

            holder.subPicture.setBackgroundResource(R.drawable.circle_white_grey_border);
            holder.subPicture.setImageResource(R.drawable.ic_news_block_experience);
            holder.containerLayout.setOnClickListener(startProfileOnClickListener);

        } else if(bean.getTypeId().equals("mfEffEjuxqnbmtvxdDcDuVjnmk")){
            //if it is a new skill
            setBaseContents(holder, bean, TYPE_PROFILE_ADD_SKILL_STRING);
            holder.subPicture.setBackgroundResource(R.drawable.circle_white_grey_border);
            holder.subPicture.setImageResource(R.drawable.ic_news_block_skills);
            // Only this kind opens the skills screen instead of the profile.
            holder.containerLayout.setOnClickListener(startSkillListOnClickListener);

        } else if(bean.getTypeId().equals("beAOxVxmnkIwDnktxjeqVtEgco")){
            //if it is a new language
            setBaseContents(holder, bean, TYPE_PROFILE_ADD_LANGUAGE_STRING);
            holder.subPicture.setBackgroundResource(R.drawable.circle_white_grey_border);
            // Shares the skills icon with the skill kind but opens the profile.
            holder.subPicture.setImageResource(R.drawable.ic_news_block_skills);
            holder.containerLayout.setOnClickListener(startProfileOnClickListener);

        } else if(bean.getTypeId().equals("IkIfaqlxjOrIAEjtfmexkAArdw")){
            //if profile
            if(bean.getFromUserBeanFirst().getGender().equals("F")) {
                // Any gender value other than exactly "F" gets the M label. getGender must be
                // non-null.
                setBaseContents(holder, bean, TYPE_PROFILE_PRESENTATION_F_STRING);
            } else {
                setBaseContents(holder, bean, TYPE_PROFILE_PRESENTATION_M_STRING);
            }

            // This kind shows no sub icon, so both the background and the image layers are
            // cleared.
            holder.subPicture.setBackground(null);
            holder.subPicture.setImageDrawable(null);
            holder.containerLayout.setOnClickListener(startProfileOnClickListener);
        }
    }

    private static class NewsContactPresentationViewHolder extends NewsBaseRowViewHolder {
        RelativeLayout containerLayout;
        ImageView subPicture;
    }

    /*------------------------------------------
         new premium membership
     --------------------------------------------*/
    private View createNewsPremium(NewsBean bean, LayoutInflater inflater) {
        NewsPremiumHolder holder = new NewsPremiumHolder();
        this.holder = holder;

        convertView = inflater.inflate(R.layout.item_new_premium_block, null);
        holder.newsFeedContactPicture = (ImageView)convertView.findViewById(R.id.picture);
        holder.fullname = (TextView)convertView.findViewById(R.id.fullname);
        holder.newsText = (TextView)convertView.findViewById(R.id.newstext);

        // Looks up the same container id as the presentation layout, and binds it to the sender's
        // profile.
        holder.containerLayout = (RelativeLayout) convertView.findViewById(R.id.news_profile_presentation_container);

        return convertView;
    }

    private void setNewsPremium(NewsBean bean, NewsPremiumHolder holder){
        // The premium card carries only the header and a profile tap target.
        setBaseContents(holder, bean, TYPE_PREMIUM_STRING);

        holder.containerLayout.setTag(bean.getFromUserBeanFirst());
        holder.containerLayout.setOnClickListener(startProfileOnClickListener);
    }

    private static class NewsPremiumHolder extends NewsBaseRowViewHolder {
        RelativeLayout containerLayout;
    }

    /*---------------------------
         base contents
    -----------------------------*/
    private void setCompanyBaseContents(NewsBaseRowViewHolder holder, NewsBean newsBean, String label) {
        //subject text
        holder.fullname.setText(newsBean.getFromCompanyBean().getName());
        // getFromCompanyBean must be non-null, because it supplies both the name above and the
        // logo below.
        holder.newsText.setText(label);

        ImageManager.getInstance(context).loadSimple(newsBean.getFromCompanyBean().getLogo(),
                holder.newsFeedContactPicture, R.drawable.ic_default_company_sq);
    }

    /**
     * Shared header for every user-sent card: the first sender's name, the given label, and a
     * rounded picture of that sender. getFromUserBeanFirst must be non-null.
     */
    private void setBaseContents(NewsBaseRowViewHolder holder, NewsBean newsBean, String label) {
        //subject text
        holder.fullname.setText(newsBean.getFromUserBeanFirst().getName());
        holder.newsText.setText(label);

        // findViewById returns null when a layout lacks the id, so the picture load is skipped in
        // that case rather than handed a null view.
        if (holder.newsFeedContactPicture != null) {
            ImageManager.getInstance(context).loadRounded(newsBean.getFromUserBeanFirst(), holder.newsFeedContactPicture);
        }
    }

    private void displayArticle(NewsArticleViewHolder holder, final NewsBean newsBean, boolean withLikeLayout) {
        final ArticleBean articleBean = newsBean.getArticleBean();

        // Without an article nothing is set, so the title and picture keep their inflated state.
        if(articleBean != null) {
            //article title
            holder.articleTitle.setText(articleBean.getTitle());

            //the tag holds the entire newsBean, read back on click
            holder.articleLayout.setTag(newsBean);
            holder.articleLayout.setOnClickListener(startArticleOnClickListener);

            // An empty picture URL hides the image with GONE. Otherwise the view is set visible
            // before the load starts.
            if(StringUtils.isEmpty(articleBean.getPictureUrl())) {
                //if no picture
                holder.articlePicture.setVisibility(View.GONE);
            } else {
                //article picture
                holder.articlePicture.setVisibility(View.VISIBLE);
                ImageManager.getInstance(context).loadSimple(articleBean.getPictureUrl(),
                    holder.articlePicture, R.drawable.icn_default_news);
            }
        }
    }

    private View.OnClickListener startArticleOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must be a NewsBean, which every article path sets.
            final NewsBean newsBean = (NewsBean) v.getTag();

            // Only feed id, type and article are copied into a fresh NewsBean, so the sender and
            // message are not passed to the article screen.
            final NewsBean articleNewsBean = new NewsBean();
            articleNewsBean.setFeedId(newsBean.getFeedId());
            articleNewsBean.setType(newsBean.getType());
            articleNewsBean.setArticleBean(newsBean.getArticleBean());

            new BaseContainerSlidingFragment<>(
                    NewsArticleViewFragment.newInstance(articleNewsBean)).addSlide(getActivity());

        }
    };

    private View.OnClickListener startProfileOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must be a UserBean. Each profile tap path sets the first sender there.
            UserBean userBean = (UserBean) v.getTag();

            new BaseContainerSlidingFragment<>(
                    ProfileFragment.newInstance(userBean)
                    ).addSlide(getActivity());
        }
    };

    private View.OnClickListener startSkillListOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the skills screen for the user read from the tag, which the skill branch of
            // setNewsPresentation sets.
            final UserBean userBean = (UserBean) v.getTag();
            new BaseContainerSlidingFragment<>(
                    SkillsTabFragment.newInstance(userBean, -1, true, null)
                    ).addSlide(getActivity());
        }
    };

    private void setContactPicture(UserBean userBean, ImageView imageView) {
        // New-contact pictures use the same rounded loader as sender pictures, so they look alike.
        ImageManager.getInstance(context).loadRounded(userBean, imageView);
    }

        /*-----------------------------------------------
                          holder classes
        -------------------------------------------------*/
    private static class NewsContactOneViewHolder extends NewsBaseRowViewHolder {
        RelativeLayout container;
        ImageView newContactPicture;
    }

    private static class NewsContactTwoViewHolder extends NewsBaseRowViewHolder {
        RelativeLayout container;
        ImageView newContactPicture1;
        ImageView newContactPicture2;
    }

    /**
     * newContactPicture2 is a TextView here because the plus layout shows a count badge in that
     * slot.
     */
    private static class NewsContactPlusViewHolder extends NewsBaseRowViewHolder {
        RelativeLayout container;
        ImageView newContactPicture1;
        TextView newContactPicture2;
    }

    /**
     * No container field, because mutual cards get no tap listener.
     */
    private static class NewsContactMutualViewHolder extends NewsBaseRowViewHolder {
        ImageView newContactPicture;
    }

    /**
     * Fields every card fills through setBaseContents or setCompanyBaseContents. Every other
     * holder extends this one.
     */
    private static class NewsBaseRowViewHolder {
        ImageView newsFeedContactPicture;
        TextView fullname;
        TextView newsText;
    }
}
