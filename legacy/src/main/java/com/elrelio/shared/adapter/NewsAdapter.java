/*
 * Builds the rows of a news feed list from a list of NewsBean entries. getView reads each entry's
 * integer type and passes it to one of twelve row builders. Each builder inflates its layout once,
 * caches the child views in a holder stored as the view's tag, and refills that holder on every
 * call, so recycled views are redrawn too. Most builders fill a shared header (name, caption,
 * picture) through setBaseContents, then their own body; article rows go through displayArticle or
 * displayCompanyStatuses. Click listeners read the bean tagged on the tapped view and open a
 * sliding fragment on tablets or an activity on phones, using currentActivity and analyticsContext
 * from the setters.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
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

import com.elrelio.shared.R;
import com.elrelio.shared.bean.ArticleBean;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.bean.SkillBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.ui.fragment.AddFragment;
import com.elrelio.shared.ui.fragment.CompanyPageFragment;
import com.elrelio.shared.ui.fragment.ContactsListDirectDisplayFragment;
import com.elrelio.shared.ui.fragment.NewsArticleViewFragment;
import com.elrelio.shared.ui.fragment.ProfileFragment;
import com.elrelio.shared.ui.fragment.SkillDetailContainerFragment;
import com.elrelio.shared.ui.fragment.SkillsTabFragment;
import com.elrelio.shared.ui.phone.AddActivity;
import com.elrelio.shared.ui.phone.CompanyPageActivity;
import com.elrelio.shared.ui.phone.NewsArticleActivity;
import com.elrelio.shared.ui.phone.NewsContactPlusActivity;
import com.elrelio.shared.ui.phone.ProfileActivity;
import com.elrelio.shared.ui.phone.SkillsDetailActivity;
import com.elrelio.shared.ui.phone.SkillsTabActivity;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

/**
 * News feed adapter.
 */
public class NewsAdapter extends ArrayAdapter<BaseBean> {

	/**
	 * Caption texts for the row headers. They start empty, and every constructor call reloads them
	 * from its context's resources. Being static, they are shared by all instances and hold the
	 * values from the most recently built adapter.
	 */
	private static String TYPE_NEW_CONTACT_ONE_STRING = "";
	private static String TYPE_NEW_CONTACT_TWO_STRING = "";
	private static String TYPE_NEW_CONTACT_THREE_STRING = "";
	/**
	 * Unlike the two- and three-contact captions, this keeps its format placeholder unfilled;
	 * createNewsNewContactsPlus fills it with the real contact count on each bind.
	 */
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
	/**
	 * These two are the contacts-count format followed by the plural "also" text, so
	 * setPlusAlsoAction only has to fill in the number.
	 */
	private static String TYPE_PLUS_ALSO_VIEW_STRING = "";
	private static String TYPE_PLUS_ALSO_COMMENT_STRING = "";
	private static String TYPE_COMPANY_FOLLOW = "";

	/**
	 * Obtained from the context's LAYOUT_INFLATER_SERVICE in the constructor and used by every row
	 * builder to inflate its layout.
	 */
	private LayoutInflater inflater;
	/**
	 * The same list that is passed to the ArrayAdapter superclass. getCount and getItem read it
	 * directly, and the close listener removes from it before notifying the list.
	 */
	private ArrayList<BaseBean> itemsList;
	/**
	 * Only the tablet paths use this, as the target of addSlide. It stays null until
	 * setCurrentActivity is called.
	 */
	private FragmentActivity currentActivity;
	/**
	 * Passed as an extra or fragment argument to most screens opened from the feed; it stays null
	 * until setAnalyticsContext is called.
	 */
	protected String analyticsContext;

	/**
	 * Foreground colour given to URL words inside status messages; read from
	 * R.color.list_item_name once per adapter.
	 */
	private int color_2;

	/**
	 * Stores the inflater and the item list, then resolves every caption and the link colour up
	 * front, so getView does no resource lookups for captions.
	 */
	public NewsAdapter(Context context, int textViewResourceId, ArrayList<BaseBean> items) {
		super(context, textViewResourceId, items);

		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemsList = items;

		TYPE_NEW_CONTACT_ONE_STRING = context.getString(R.string.newsfeed_new_contact);
		// The several-contacts format is filled here with fixed counts of 2 and 3, because the
		// two- and three-contact rows always show exactly that many people.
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
		TYPE_PLURAL_ALSO_VIEW_STRING =  context.getString(R.string.newsfeed_also_viewed_article);
		TYPE_PLURAL_ALSO_COMMENT_STRING =  context.getString(R.string.newsfeed_also_commented_article);
		// Concatenates the contacts-count format, a space and the plural "also viewed" text. The
		// result still has the count placeholder for String.format later.
		TYPE_PLUS_ALSO_VIEW_STRING =  context.getString(R.string.profile_contacts_count)+" "+TYPE_PLURAL_ALSO_VIEW_STRING;
		TYPE_PLUS_ALSO_COMMENT_STRING =   context.getString(R.string.profile_contacts_count)+" "+TYPE_PLURAL_ALSO_COMMENT_STRING;
		TYPE_PROFILE_EDUCATION_STRING = context.getString(R.string.newsfeed_new_education);
		TYPE_PROFILE_CAREER_STRING = context.getString(R.string.newsfeed_new_career);
		TYPE_COMPANY_FOLLOW = context.getString(R.string.newsfeed_company_follow);
		
		TYPE_PROFILE_ADD_SKILL_STRING = context.getString(R.string.newsfeed_new_skill);
		TYPE_PROFILE_ADD_LANGUAGE_STRING = context.getString(R.string.newsfeed_new_language);

		// Resolved once here and reused for every status row built by this adapter.
		this.color_2 = context.getResources().getColor(R.color.list_item_name);
	}

	/**
	 * Casts the stored BaseBean to NewsBean, so every element of the list must be a NewsBean or
	 * this throws ClassCastException. An out-of-range position throws IndexOutOfBoundsException.
	 */
	public NewsBean getItem(int position) {
		return (NewsBean) itemsList.get(position);
	}

	@Override
	public int getItemViewType(int position) {
		// The bean's own type number is the view type. ListView only hands back a convertView that
		// was built for the same view type, which is why each builder can cast the recycled view's
		// tag to its own holder class.
		return getItem(position).getType();
	}

	@Override
	public int getViewTypeCount() {
		// Must cover every value getType can return: ListView needs view types from 0 up to this
		// count minus one.
		return NewsBean.NEWS_VIEW_TYPES.length;
	}

	@Override
	public int getCount() {
		return itemsList.size();
	}

	/**
	 * Style of the row to display.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Remains null when the bean is null or its type matches no case in the switch, and that
		// null is what getView returns.
		View vw = null;

		NewsBean bean = getItem(position);
		if (bean == null) {
			Log.d("ELRELIO", "Could not find element at position " + position, getContext());
		} else {
			// Each case number selects a builder. For example, type 3 goes to
			// createNewsNewContactsPlus and type 9 to the closable less-than-25-contacts prompt.
			switch (getItemViewType(position)) {
			case 0:
				vw = createNewsNewContactsOne(bean, convertView);
				break;
			case 1:
				vw = createNewsNewContactsTwo(bean, convertView);
				break;
			case 2:
				vw = createNewsNewContactsThree(bean, convertView);
				break;
			case 3:
				vw = createNewsNewContactsPlus(bean, convertView);
				break;
			case 4:
				vw = createNewsNewContactsMutual(bean, convertView);
				break;
			case 5:
				vw = createNewsArticle(bean, convertView);
				break;
			case 6:
				vw = createNewsStatus(bean, convertView);
				break;
			case 7:
				vw = createNewsPremuim(bean, convertView);
				break;
			case 8:
				vw = createNewsPresentation(bean, convertView);
				break;
			case 9:
				vw = createLessThan25(bean, convertView);
				break;
			case 10:
				vw = createNewsCompanyFollow(bean, convertView);
				break;
			case 11:
				vw = createNewsCompanyStatuses(bean, convertView);
				break;
			default:
				break;
			}
		}

		return vw;
	}

	/**
	 * Builds a company status row. The header comes from setCompanyBaseContents, which shows the
	 * company's logo URL rather than a user picture. The body is then filled by
	 * displayCompanyStatuses.
	 */
	private View createNewsCompanyStatuses(NewsBean bean, View convertView) {
		NewsCompanyStatusViewHolder holder;

		if (convertView == null) {
			holder = new NewsCompanyStatusViewHolder();
			convertView = inflater.inflate(R.layout.list_item_news_company_news, null);

			/* BEGIN NEWS BASE CONTENTS */
			holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
			holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
			holder.newsText = (TextView) convertView.findViewById(R.id.newstext);
			/* END NEWS BASE CONTENTS */

			/* BEGIN NEWS ARTICLE CONTENTS */
			holder.articleLayout = (LinearLayout) convertView.findViewById(R.id.news_statuses_article_layout);
			// This and articleLayout are assigned to the fields that NewsCompanyStatusViewHolder
			// itself declares, and displayCompanyStatuses reads them through that type.
			holder.statusesLayout = (LinearLayout) convertView.findViewById(R.id.news_statuses_layout);

			holder.articleMsg = (TextView) convertView.findViewById(R.id.company_news_message);
			holder.articlePicture = (ImageView) convertView.findViewById(R.id.news_article_picture);
			holder.articleTitle = (TextView) convertView.findViewById(R.id.news_article_title);
			holder.articleDec = (TextView) convertView.findViewById(R.id.news_article_dec);

			// The line limits are set only when the row is first inflated; they stay on the view
			// when it is recycled, so binding never needs to repeat them.
			holder.articleTitle.setMaxLines(3);
			holder.articleDec.setMaxLines(4);
			/* END NEWS ARTICLE CONTENTS */

			holder.likeCount = (TextView) convertView.findViewById(R.id.like_count);
			holder.commentCount = (TextView) convertView.findViewById(R.id.comment_count);

			holder.msgLine = convertView.findViewById(R.id.msg_line);
			holder.commentlikeLine = (View) convertView.findViewById(R.id.comment_like_line);
			holder.commentlikeLayout = (LinearLayout) convertView.findViewById(R.id.comment_like_LinearLayout);

			// The holder is stored as the tag so that a later call with this view as convertView
			// can skip every findViewById lookup.
			convertView.setTag(holder);
		} else {
			holder = (NewsCompanyStatusViewHolder) convertView.getTag();
		}

		/* BEGIN NEWS BASE CONTENTS */
		setCompanyBaseContents(holder, bean, TYPE_STATUS_STRING);
		/* END NEWS BASE CONTENTS */

		displayCompanyStatuses(holder, bean);

		return convertView;
	}

	/**
	 * Sets every visibility it controls in both branches, because a recycled view still carries
	 * the previous row's state. With an article, the row shows the optional message, the article
	 * block and, if any count is non-zero, the like and comment counts. Without one, only the
	 * message can appear.
	 */
	private void displayCompanyStatuses(NewsCompanyStatusViewHolder holder, NewsBean newsBean) {
		ArticleBean articleBean = newsBean.getArticleBean();

		if (articleBean != null) {

			holder.statusesLayout.setVisibility(View.VISIBLE);

			// The message line's visibility is decided here from the message, but the check on the
			// article fields below overrides it. In this branch its final state depends only on
			// the article's title, picture and description.
			if(!StringUtils.isEmpty(newsBean.getMessage())){
				holder.msgLine.setVisibility(View.VISIBLE);
				holder.articleMsg.setVisibility(View.VISIBLE);
				holder.articleMsg.setText(newsBean.getMessage());
			}else{
				holder.msgLine.setVisibility(View.GONE);
				holder.articleMsg.setVisibility(View.GONE);
			}

			// The description is set even when it is empty; only the title and picture are hidden
			// when empty.
			holder.articleDec.setText(articleBean.getDescription());

			holder.articleLayout.setVisibility(View.VISIBLE);
			// The whole statuses block carries the news bean, so a tap anywhere on it opens the
			// article through startArticleOnClickListener.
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
				ImageManager.getInstance(getContext()).loadSimple(articleBean.getPictureUrl(),
						holder.articlePicture, R.drawable.icn_default_news);
			}
			
			// Example: an article with empty title, picture URL and description hides msgLine,
			// even when a message was shown just above.
			if (StringUtils.isEmpty(articleBean.getTitle())
					&& StringUtils.isEmpty(articleBean.getPictureUrl())
					&& StringUtils.isEmpty(articleBean.getDescription())) {
				holder.msgLine.setVisibility(View.GONE);
			}else{
				holder.msgLine.setVisibility(View.VISIBLE);
			}

			// Visibility is decided from the integer counts, while the text views show the String
			// forms. Example: 0 likes and 2 comments shows the layout with both counts; 0 and 0
			// hides it.
			if (articleBean.getLikesCountInt() == 0 && articleBean.getCommentsCountInt() == 0) {
				if (holder.commentlikeLine != null)
					holder.commentlikeLine.setVisibility(View.GONE);
				if (holder.commentlikeLayout != null)
					holder.commentlikeLayout.setVisibility(View.GONE);
			} else {
				// With counts but no article content, the separator line above the counts is
				// hidden while the counts layout stays visible.
				if (StringUtils.isEmpty(articleBean.getTitle())
						&& StringUtils.isEmpty(articleBean.getDescription())
						&& StringUtils.isEmpty(articleBean.getPictureUrl())) {
					if (holder.commentlikeLine != null)
						holder.commentlikeLine.setVisibility(View.GONE);
				}else{
					if (holder.commentlikeLine != null)
						holder.commentlikeLine.setVisibility(View.VISIBLE);
				}
				if (holder.commentlikeLayout != null)
					holder.commentlikeLayout.setVisibility(View.VISIBLE);
				if (holder.likeCount != null)
					holder.likeCount.setText(articleBean.getLikesCount());
				if (holder.commentCount != null)
					holder.commentCount.setText(articleBean.getCommentsCount());
			}

		} else {
			// Without an article, the article block and separator are hidden and the like/comment
			// area is cleared, so a recycled row shows at most the message text.
			holder.articleLayout.setVisibility(View.GONE);
			holder.msgLine.setVisibility(View.GONE);

			if(!StringUtils.isEmpty(newsBean.getMessage())){
				holder.articleMsg.setVisibility(View.VISIBLE);
				holder.articleMsg.setText(newsBean.getMessage());
			}else{
				holder.articleMsg.setVisibility(View.GONE);
			}
			if (holder.commentlikeLine != null)
				holder.commentlikeLine.setVisibility(View.GONE);
			if (holder.commentlikeLayout != null)
				holder.commentlikeLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Builds a row for following a company: the standard user header with the follow caption, then
	 * the company card filled by displayCompany. The card's container becomes clickable only when
	 * the bean has a company.
	 */
	private View createNewsCompanyFollow(NewsBean bean, View convertView) {
		NewsCompanyFollowViewHolder holder;

		if (convertView == null) {
			holder = new NewsCompanyFollowViewHolder();

			convertView = inflater.inflate(R.layout.list_item_news_company_follow, null);
			holder.containerLayout = (RelativeLayout) convertView.findViewById(R.id.company_follow_layout);

			/* BEGIN NEWS BASE CONTENTS */
			holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
			holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
			holder.newsText = (TextView) convertView.findViewById(R.id.newstext);
			/* END NEWS BASE CONTENTS */

			/* BEGIN NEW COMPANY CONTENTS */
			holder.logo = (ImageView) convertView.findViewById(R.id.company_imageView);
			holder.companyName = (TextView) convertView.findViewById(R.id.company_name);
			holder.companyIndrustry = (TextView) convertView.findViewById(R.id.company_industry_textView);
			holder.companySize = (TextView) convertView.findViewById(R.id.company_size_textView);
			/* END NEW COMPANY CONTENTS */

			convertView.setTag(holder);
		} else {
			holder = (NewsCompanyFollowViewHolder) convertView.getTag();
		}

		/* BEGIN NEWS BASE CONTENTS */
		setBaseContents(holder, bean, TYPE_COMPANY_FOLLOW);
		/* END NEWS BASE CONTENTS */

		displayCompany(holder, bean);

		return convertView;
	}

	/**
	 * Builds a status row. A message with no article, or with an article that has no title, is
	 * shown as text with URL words coloured. Otherwise the message is shown above an article
	 * preview.
	 */
	private View createNewsStatus(NewsBean bean, View convertView) {
		NewsStatusViewHolder holder;

		if (convertView == null) {
			holder = new NewsStatusViewHolder();
			convertView = inflater.inflate(R.layout.list_item_news_status, null);

			/* BEGIN NEWS BASE CONTENTS */
			holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
			holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
			holder.newsText = (TextView) convertView.findViewById(R.id.newstext);
			/* END NEWS BASE CONTENTS */

			/* BEGIN NEWS STATUS CONTENTS */
			holder.statusMessage = (TextView) convertView.findViewById(R.id.news_status);
			/* END NEWS STATUS CONTENTS */

			/* BEGIN NEWS ARTICLE CONTENTS */
			holder.articleLayout = (LinearLayout) convertView.findViewById(R.id.news_status_layout);
			holder.subArticleLayout = (LinearLayout) convertView.findViewById(R.id.news_status_article_layout);
			holder.articlePicture = (ImageView) convertView.findViewById(R.id.news_article_picture);
			holder.articleTitle = (TextView) convertView.findViewById(R.id.news_article_title);
			holder.articleDec = (TextView) convertView.findViewById(R.id.news_article_dec);

			holder.articleTitle.setMaxLines(3);
			holder.articleDec.setMaxLines(4);
			/* END NEWS ARTICLE CONTENTS */

			convertView.setTag(holder);
		} else {
			holder = (NewsStatusViewHolder) convertView.getTag();
		}

		/* BEGIN NEWS BASE CONTENTS */
		setBaseContents(holder, bean, TYPE_STATUS_STRING);
		/* END NEWS BASE CONTENTS */

		holder.articleLayout.setOnClickListener(null);

		// The click listener on the status block was cleared just before this test. A recycled row
		// therefore only opens an article when this bind finds a URL word or displayArticle sets
		// the listener again.
		if (bean.getArticleBean() == null || StringUtils.isEmpty(bean.getArticleBean().getTitle())) {
			// Requires a non-null message. Splitting on single spaces keeps the empty strings
			// between repeated spaces; each counts as length 0 plus one space, so the offsets
			// still match. Example: "go  LINK" gives "go", "" and "LINK", and LINK starts at
			// 2+1+0+1 = 4.
			String[] words = bean.getMessage().split(" ");
			SpannableString text1 = new SpannableString(bean.getMessage());
			int offset = 0;

			for (int i = 0; i < words.length; i++) {
				// Example: in "read LINK now", where StringUtils.isUrl accepts the six-character
				// LINK, the offset is 4+1 = 5 and the span covers characters 5 to 11.
				if (StringUtils.isUrl(words[i])) {
					// The span starts at the word's own position in the message, found by adding
					// up the lengths of the words and single spaces before it.
					text1.setSpan(new ForegroundColorSpan(color_2),
							offset, (offset + words[i].length()),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

					// Replaces the bean's article with one built from the URL word. This changes
					// the bean held in the list, and the listener then opens that article. When
					// several words are URLs, each pass overwrites the article, so the last one is
					// opened.
					bean.setArticleBean(new ArticleBean("", words[i], ""));
					holder.articleLayout.setTag(bean);
					holder.articleLayout.setOnClickListener(startArticleOnClickListener);
				}
				// Each word advances the offset by its length plus the single space the split
				// removed, whether or not it was a URL.
				offset += words[i].length() + 1;
			}

			// The SpannableString keeps the original message text, so only the colour spans are
			// added.
			holder.statusMessage.setText(text1);
			// Hidden on every text-only bind, because a recycled view may still show a previous
			// row's article preview.
			holder.subArticleLayout.setVisibility(View.GONE);
		} else {
			// The article is shown below the message here. The message text is not scanned for
			// URLs in this branch.
			holder.statusMessage.setText(bean.getMessage());
			holder.subArticleLayout.setVisibility(View.VISIBLE);
			// Passing false skips the like/comment area. This holder never looks up those views or
			// the mutual-action view, so they stay null and displayArticle leaves them alone.
			displayArticle(holder, bean, false);
		}

		return convertView;
	}

	/**
	 * Load content for a unique new (Type New Contact One)
	 */
	private View createNewsNewContactsOne(NewsBean bean, View convertView) {
		// Builds a row for a single new contact: the author in the header, then the contact's
		// name, headline and picture. Needs at least one entry in getToUserBeans.
		NewsContactOneViewHolder holder;

		if (convertView == null) {
			holder = new NewsContactOneViewHolder();
			convertView = inflater.inflate(R.layout.item_new_contact_one, null);

			/* BEGIN NEWS BASE CONTENTS */
			holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
			holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
			holder.newsText = (TextView) convertView.findViewById(R.id.newstext);
			/* END NEWS BASE CONTENTS */

			/* BEGIN NEW CONTACT CONTENTS */
			holder.newContactLayout1 = (RelativeLayout) convertView.findViewById(R.id.new_contact_view1);
			holder.newContactPicture = (ImageView) convertView.findViewById(R.id.sub_picture);
			holder.newContactFullname = (TextView) convertView.findViewById(R.id.sub_fullname);
			holder.newContactHeadline = (TextView) convertView.findViewById(R.id.sub_headline);
			/* END NEW CONTACT CONTENTS */

			convertView.setTag(holder);
		} else {
			holder = (NewsContactOneViewHolder) convertView.getTag();
		}

		/* BEGIN NEWS BASE CONTENTS */
		setBaseContents(holder, bean, TYPE_NEW_CONTACT_ONE_STRING);
		/* END NEWS BASE CONTENTS */

		UserBean toUserBean = bean.getToUserBeans().get(0);
		// The new contact is always the first entry of getToUserBeans; the author comes from the
		// from-user list through setBaseContents.
		holder.newContactFullname.setText(toUserBean.getName());
		holder.newContactHeadline.setText(toUserBean.getHeadline());
		setContactPicture(toUserBean, holder.newContactPicture);

		// The contact block is tagged with that user, so tapping it opens their profile through
		// startProfileToOnClickListener.
		holder.newContactLayout1.setTag(toUserBean);
		holder.newContactLayout1.setOnClickListener(startProfileToOnClickListener);

		return convertView;
	}

	/**
	 * Load content for two new contacts. (Type New Contact Two)
	 */
	private View createNewsNewContactsTwo(NewsBean bean, View convertView) {
		// Same as the one-contact row, but for two contacts; needs at least two entries in
		// getToUserBeans.
		NewsContactTwoViewHolder holder;

		if (convertView == null) {
			holder = new NewsContactTwoViewHolder();
			convertView = inflater.inflate(R.layout.item_new_contact_two, null);

			/* BEGIN NEWS BASE CONTENTS */
			holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
			holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
			holder.newsText = (TextView) convertView.findViewById(R.id.newstext);
			/* END NEWS BASE CONTENTS */

			/* BEGIN NEW CONTACTS CONTENTS */
			holder.newContactLayout1 = (RelativeLayout) convertView.findViewById(R.id.new_contact_view1);
			// The child views are looked up inside each contact container because both containers
			// use the same child ids. A lookup on the whole row would return the first container's
			// views both times.
			holder.newContactPicture1 = (ImageView) holder.newContactLayout1.findViewById(R.id.sub_picture);
			holder.newContactFullname1 = (TextView) holder.newContactLayout1.findViewById(R.id.sub_fullname);
			holder.newContactHeadline1 = (TextView) holder.newContactLayout1.findViewById(R.id.sub_headline);

			holder.newContactLayout2 = (RelativeLayout) convertView.findViewById(R.id.new_contact_view2);
			holder.newContactPicture2 = (ImageView) holder.newContactLayout2.findViewById(R.id.sub_picture);
			holder.newContactFullname2 = (TextView) holder.newContactLayout2.findViewById(R.id.sub_fullname);
			holder.newContactHeadline2 = (TextView) holder.newContactLayout2.findViewById(R.id.sub_headline);
			/* END NEW CONTACTS CONTENTS */

			convertView.setTag(holder);
		} else {
			holder = (NewsContactTwoViewHolder) convertView.getTag();
		}

		/* BEGIN NEWS BASE CONTENTS */
		setBaseContents(holder, bean, TYPE_NEW_CONTACT_TWO_STRING);
		/* END NEWS BASE CONTENTS */

		UserBean toUserBean1 = bean.getToUserBeans().get(0);
		// Entries 0 and 1 fill the two blocks in list order, and each block is later tagged with
		// its own user for the profile click.
		holder.newContactFullname1.setText(toUserBean1.getName());
		holder.newContactHeadline1.setText(toUserBean1.getHeadline());
		setContactPicture(toUserBean1, holder.newContactPicture1);

		UserBean toUserBean2 = bean.getToUserBeans().get(1);
		holder.newContactFullname2.setText(toUserBean2.getName());
		holder.newContactHeadline2.setText(toUserBean2.getHeadline());
		setContactPicture(toUserBean2, holder.newContactPicture2);

		holder.newContactLayout1.setTag(toUserBean1);
		holder.newContactLayout1.setOnClickListener(startProfileToOnClickListener);

		holder.newContactLayout2.setTag(toUserBean2);
		holder.newContactLayout2.setOnClickListener(startProfileToOnClickListener);

		return convertView;
	}

	/**
	 * Load content for three new contacts. (Type New Contact Three)
	 */
	private View createNewsNewContactsThree(NewsBean bean, View convertView) {
		// Same pattern for three contacts; needs at least three entries in getToUserBeans, which
		// are drawn in list order.
		NewsContactThreeViewHolder holder;

		if (convertView == null) {
			holder = new NewsContactThreeViewHolder();
			convertView = inflater.inflate(R.layout.item_new_contact_three, null);

			/* BEGIN NEWS BASE CONTENTS */
			holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
			holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
			holder.newsText = (TextView) convertView.findViewById(R.id.newstext);
			/* END NEWS BASE CONTENTS */

			/* BEGIN NEW CONTACTS CONTENTS */
			holder.newContactLayout1 = (RelativeLayout) convertView.findViewById(R.id.new_contact_view1);
			holder.newContactPicture1 = (ImageView) holder.newContactLayout1.findViewById(R.id.sub_picture);
			holder.newContactFullname1 = (TextView) holder.newContactLayout1.findViewById(R.id.sub_fullname);
			holder.newContactHeadline1 = (TextView) holder.newContactLayout1.findViewById(R.id.sub_headline);

			holder.newContactLayout2 = (RelativeLayout) convertView.findViewById(R.id.new_contact_view2);
			holder.newContactPicture2 = (ImageView) holder.newContactLayout2.findViewById(R.id.sub_picture);
			holder.newContactFullname2 = (TextView) holder.newContactLayout2.findViewById(R.id.sub_fullname);
			holder.newContactHeadline2 = (TextView) holder.newContactLayout2.findViewById(R.id.sub_headline);
			// The holder is already the tag here, before the third container is looked up. The
			// later setTag stores the same object again, so the tag ends up the same either way.
			convertView.setTag(holder);

			holder.newContactLayout3 = (RelativeLayout) convertView.findViewById(R.id.new_contact_view3);
			holder.newContactPicture3 = (ImageView) holder.newContactLayout3.findViewById(R.id.sub_picture);
			holder.newContactFullname3 = (TextView) holder.newContactLayout3.findViewById(R.id.sub_fullname);
			holder.newContactHeadline3 = (TextView) holder.newContactLayout3.findViewById(R.id.sub_headline);
			/* END NEW CONTACTS CONTENTS */

			convertView.setTag(holder);
		} else {
			holder = (NewsContactThreeViewHolder) convertView.getTag();
		}

		/* BEGIN NEWS BASE CONTENTS */
		setBaseContents(holder, bean, TYPE_NEW_CONTACT_THREE_STRING);
		/* END NEWS BASE CONTENTS */

		UserBean toUserBean1 = bean.getToUserBeans().get(0);
		// Each of the three blocks gets the name, headline and picture of the entry at the same
		// index, 0 to 2.
		holder.newContactFullname1.setText(toUserBean1.getName());
		holder.newContactHeadline1.setText(toUserBean1.getHeadline());
		setContactPicture(toUserBean1, holder.newContactPicture1);

		UserBean toUserBean2 = bean.getToUserBeans().get(1);
		holder.newContactFullname2.setText(toUserBean2.getName());
		holder.newContactHeadline2.setText(toUserBean2.getHeadline());
		setContactPicture(toUserBean2, holder.newContactPicture2);

		UserBean toUserBean3 = bean.getToUserBeans().get(2);
		holder.newContactFullname3.setText(toUserBean3.getName());
		holder.newContactHeadline3.setText(toUserBean3.getHeadline());
		setContactPicture(toUserBean3, holder.newContactPicture3);

		holder.newContactLayout1.setTag(toUserBean1);
		holder.newContactLayout1.setOnClickListener(startProfileToOnClickListener);

		holder.newContactLayout2.setTag(toUserBean2);
		holder.newContactLayout2.setOnClickListener(startProfileToOnClickListener);

		holder.newContactLayout3.setTag(toUserBean3);
		holder.newContactLayout3.setOnClickListener(startProfileToOnClickListener);

		return convertView;
	}

	/**
	 * Load content for four or more new contacts, showing up to five
	 * pictures. (Type New Contact Plus)
	 */
	private View createNewsNewContactsPlus(NewsBean bean, View convertView) {
		// Builds a row for many new contacts: the header caption carries the total count, up to
		// five pictures are drawn, and the whole container opens the full list.
		NewsContactPlusViewHolder holder;

		if (convertView == null) {
			holder = new NewsContactPlusViewHolder();
			convertView = inflater.inflate(R.layout.item_new_contact_plus, null);

			/* BEGIN NEWS BASE CONTENTS */
			holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
			holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
			holder.newsText = (TextView) convertView.findViewById(R.id.newstext);
			/* END NEWS BASE CONTENTS */

			/* BEGIN NEW CONTACTS CONTENTS */
			holder.containerLayout = (RelativeLayout) convertView.findViewById(R.id.new_contact_plus_container);
			holder.newContactPicture1 = (ImageView) convertView.findViewById(R.id.new_contact_image_1);
			holder.newContactPicture2 = (ImageView) convertView.findViewById(R.id.new_contact_image_2);
			holder.newContactPicture3 = (ImageView) convertView.findViewById(R.id.new_contact_image_3);
			holder.newContactPicture4 = (ImageView) convertView.findViewById(R.id.new_contact_image_4);
			holder.newContactPicture5 = (ImageView) convertView.findViewById(R.id.new_contact_image_5);
			/* END NEW CONTACTS CONTENTS */

			convertView.setTag(holder);
		} else {
			holder = (NewsContactPlusViewHolder) convertView.getTag();
		}

		// The caption shows the full count, not the number of pictures drawn. Example: 7 contacts
		// gives the several-contacts text formatted with 7.
		String firstContactTitle = String.format(TYPE_NEW_CONTACT_PLUS_STRING, bean.getToUserBeans().size());
		/* BEGIN NEWS BASE CONTENTS */
		setBaseContents(holder, bean, firstContactTitle);
		/* END NEWS BASE CONTENTS */

		ImageView[] views = new ImageView[] { holder.newContactPicture1, holder.newContactPicture2,
				holder.newContactPicture3, holder.newContactPicture4, holder.newContactPicture5 };

		// The views array above puts the five picture slots in order, so entry i of this list is
		// drawn into slot i.
		ArrayList<UserBean> toUserBeans = bean.getToUserBeans();

		// Exactly four contacts hide the fifth picture slot; any other count shows it.
		if (toUserBeans.size() == 4) {
			holder.newContactPicture5.setVisibility(View.GONE);
		} else {
			holder.newContactPicture5.setVisibility(View.VISIBLE);
		}

		// Above five contacts, only the first five are drawn. At five or fewer, every contact is
		// drawn, since the slot array has room for five.
		if (toUserBeans.size() > 5) {
			for (int i = 0; i < 5; i++) {
				setContactPicture(toUserBeans.get(i), views[i]);
			}
		} else {
			for (int i = 0; i < toUserBeans.size(); i++) {
				setContactPicture(toUserBeans.get(i), views[i]);
			}
		}

		// The container is tagged with the whole news bean rather than a user, because the
		// listener needs the full to-user list and the author's name.
		holder.containerLayout.setTag(bean);
		holder.containerLayout.setOnClickListener(startContactPlusOnClickListener);

		return convertView;
	}

	/**
	 * Load content for a mutual new contact. (Type New Contact Mutual)
	 */
	private View createNewsNewContactsMutual(NewsBean bean, View convertView) {
		// Builds a row for a mutual connection: the author uses the picture1/fullname1 views as
		// the header, and the first to-user is shown as the second person.
		NewsContactMutualViewHolder holder;

		if (convertView == null) {
			holder = new NewsContactMutualViewHolder();
			convertView = inflater.inflate(R.layout.list_item_news_contact_mutual, null);

			/* BEGIN FIRST CONTACTS CONTENTS */
			holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture1);
			holder.fullname = (TextView) convertView.findViewById(R.id.fullname1);
			holder.newsText = (TextView) convertView.findViewById(R.id.newstext);
			/* END FIRST CONTACTS CONTENTS */

			/* BEGIN SECOND CONTACT CONTENTS */
			holder.newContactPicture = (ImageView) convertView.findViewById(R.id.picture2);
			holder.newContactFullname = (TextView) convertView.findViewById(R.id.fullname2);
			/* END SECOND CONTACT CONTENTS */

			convertView.setTag(holder);
		} else {
			holder = (NewsContactMutualViewHolder) convertView.getTag();
		}

		/* BEGIN FIRST CONTACTS CONTENTS */
		setBaseContents(holder, bean, TYPE_NEW_CONTACT_MUTUAL_STRING);
		/* END FIRST CONTACTS CONTENTS */

		/* BEGIN SECOND CONTACT CONTENTS */
		UserBean toUserBean = bean.getToUserBeans().get(0);
		// Only this name text is tagged and clickable; the second picture gets no listener.
		holder.newContactFullname.setText(toUserBean.getName());
		setContactPicture(toUserBean, holder.newContactPicture);

		holder.newContactFullname.setTag(toUserBean);
		holder.newContactFullname.setOnClickListener(startProfileToOnClickListener);
		/* END SECOND CONTACT CONTENTS */

		return convertView;
	}

	private OnClickListener startCompanyOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag is expected to be a CompanyBean set by displayCompany. A view without a tag
			// does nothing.
			if ((CompanyBean) v.getTag() != null) {

				// On tablets, the company page is pushed as a sliding fragment onto
				// currentActivity. On phones, CompanyPageActivity is started with the bean and the
				// analytics context as extras.
				if (Utils.isTablet(getContext())) {
					BaseContainerSlidingFragment<?> container = new BaseContainerSlidingFragment<CompanyPageFragment>(
							CompanyPageFragment.newInstance((CompanyBean) v.getTag(),
									analyticsContext));
					container.addSlide(currentActivity);
				} else {
					Intent intent = new Intent(getContext(), CompanyPageActivity.class);
					intent.putExtra("extra_company_bean", (CompanyBean) v.getTag());
					intent.putExtra("extra_context", analyticsContext);
					getContext().startActivity(intent);
				}
			}
		}
	};

	/**
	 * Builds a row for an article that someone viewed or commented on. It has the header, the
	 * article preview, the like/comment counts and the text naming other people who did the same.
	 */
	private View createNewsArticle(NewsBean bean, View convertView) {
		NewsArticleViewHolder holder;

		if (convertView == null) {
			holder = new NewsArticleViewHolder();
			convertView = inflater.inflate(R.layout.list_item_news_article_action, null);

			/* BEGIN NEWS BASE CONTENTS */
			holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
			holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
			holder.newsText = (TextView) convertView.findViewById(R.id.newstext);
			/* END NEWS BASE CONTENTS */

			/* BEGIN NEWS ARTICLE CONTENTS */
			holder.articleLayout = (LinearLayout) convertView.findViewById(R.id.news_article_layout);
			holder.articlePicture = (ImageView) convertView.findViewById(R.id.news_article_picture);
			holder.articleTitle = (TextView) convertView.findViewById(R.id.news_article_title);
			holder.articleDec = (TextView) convertView.findViewById(R.id.news_article_dec);

			holder.articleTitle.setMaxLines(3);
			holder.articleDec.setMaxLines(4);
			/* END NEWS ARTICLE CONTENTS */

			holder.likeCount = (TextView) convertView.findViewById(R.id.like_count);
			holder.commentCount = (TextView) convertView.findViewById(R.id.comment_count);

			holder.commentlikeLine = (View) convertView.findViewById(R.id.comment_like_line);
			holder.commentlikeLayout = (LinearLayout) convertView.findViewById(R.id.comment_like_LinearLayout);

			holder.mutualArticleActionView = (TextView) convertView.findViewById(R.id.mutual_article_action);

			convertView.setTag(holder);
		} else {
			holder = (NewsArticleViewHolder) convertView.getTag();
		}

		/* BEGIN NEWS BASE CONTENTS */
		if (bean.getTypeId().equals("sbmVsfapIVyOOqfOoqyeemOkkO")) {
			// Chosen by comparing the type id with a fixed identifier, the same one that
			// setAlsoAction and setPlusAlsoAction use for comment wording. Any other id gets the
			// viewed caption.
			setBaseContents(holder, bean, TYPE_ACTION_ARTICLE_COMMENT_STRING);
		} else {
			setBaseContents(holder, bean, TYPE_ACTION_ARTICLE_VIEW_STRING);
		}
		/* END NEWS BASE CONTENTS */

		displayArticle(holder, bean, true);

		// displayArticle was called with true, so this row also updates its like/comment area and
		// the mutual-action text.
		return convertView;
	}

	/**
	 * Builds a profile-update row for education, career, a new skill, a new language or the
	 * introduction text. The caption is chosen from the type id, and the message is shown below
	 * it.
	 */
	private View createNewsPresentation(NewsBean bean, View convertView) {

		NewsContactPresentationViewHolder holder;

		if (convertView == null) {
			holder = new NewsContactPresentationViewHolder();

			convertView = inflater.inflate(R.layout.list_item_news_profile_amendments, null);

			/* BEGIN NEWS BASE CONTENTS */
			holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
			holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
			holder.newsText = (TextView) convertView.findViewById(R.id.newstext);
			/* END NEWS BASE CONTENTS */

			holder.containerLayout = (LinearLayout) convertView.findViewById(R.id.news_profile_presentation_container);
			holder.presentation = (TextView) convertView.findViewById(R.id.news_profile_presentation);
			holder.presentation.setMaxLines(4);

			convertView.setTag(holder);
		} else {
			holder = (NewsContactPresentationViewHolder) convertView.getTag();
		}

		// Cleared on every bind because only the skill variant sets a listener; otherwise a
		// recycled view would keep opening the skill list.
		holder.containerLayout.setOnClickListener(null);

		// Five fixed identifiers are compared in turn. If the id matches none of them,
		// setBaseContents is not called and the header keeps whatever the view showed before.
		if (bean.getTypeId().equals("vxjsIscrclcgfxIeVcrcVprtfw")) {
			setBaseContents(holder, bean, TYPE_PROFILE_EDUCATION_STRING);
		} else if (bean.getTypeId().equals("gqfowobpvVvAqwepnrjtnuAoyw")) {
			setBaseContents(holder, bean, TYPE_PROFILE_CAREER_STRING);
		} else if (bean.getTypeId().equals("mfEffEjuxqnbmtvxdDcDuVjnmk")) {
			setBaseContents(holder, bean, TYPE_PROFILE_ADD_SKILL_STRING);
			// The author, the first from-user, is stored as the tag, so tapping opens that
			// person's skill list.
			holder.containerLayout.setTag(bean.getFromUserBeanFirst());
			holder.containerLayout.setOnClickListener(startSkillListOnClickListener);
		} else if (bean.getTypeId().equals("beAOxVxmnkIwDnktxjeqVtEgco")) {
			setBaseContents(holder, bean, TYPE_PROFILE_ADD_LANGUAGE_STRING);
		} else if (bean.getTypeId().equals("IkIfaqlxjOrIAEjtfmexkAArdw")) {
			// Requires a non-null gender. Exactly "F" selects the female caption; any other value
			// selects the male one.
			if (bean.getFromUserBeanFirst().getGender().equals("F"))
				setBaseContents(holder, bean, TYPE_PROFILE_PRESENTATION_F_STRING);
			else
				setBaseContents(holder, bean, TYPE_PROFILE_PRESENTATION_M_STRING);
		}

		// The message is shown for every variant, including one whose type id matched none of the
		// cases.
		holder.presentation.setText(bean.getMessage());

		return convertView;
	}

	// Close button in the list for less than 25 contacts
	private OnClickListener closeLessThan25OnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Always removes position 0, so it relies on the less-than-25 prompt being the first
			// item of the list. The stored setting turns the prompt off, and notifyDataSetChanged
			// redraws the list without it.
			NewsAdapter.this.itemsList.remove(0);

			SettingsManager.getInstance(getContext()).setMeShowNewsfeedLess25(false);
			notifyDataSetChanged();
		}
	};

	// Feature button in the list for less than 25 contacts: opens the add contacts screen
	private OnClickListener startFindContactsOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Opens the add-contacts screen: an AddFragment slide on tablets, or AddActivity on
			// phones. No extras or analytics context are passed.
			if (Utils.isTablet(getContext())) {
				BaseContainerSlidingFragment<?> container = new BaseContainerSlidingFragment<AddFragment>(
						AddFragment.newInstance(0));
				container.addSlide(currentActivity);
			} else {
				Intent intent = new Intent(getContext(), AddActivity.class);
				getContext().startActivity(intent);
			}

		}
	};

	// Opens the article of the tagged news
	private OnClickListener startArticleOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Requires the tag to be a non-null NewsBean. A new bean gets only the feed id, type
			// and article, so the opened screen receives just those three fields and not the
			// author or contact lists.
			NewsBean newsBean = (NewsBean) v.getTag();
			NewsBean tmpNewsBean = new NewsBean();
			tmpNewsBean.setFeedId(newsBean.getFeedId());
			tmpNewsBean.setType(newsBean.getType());
			tmpNewsBean.setArticleBean(newsBean.getArticleBean());

			if (Utils.isTablet(getContext())) {
				BaseContainerSlidingFragment<?> container = new BaseContainerSlidingFragment<NewsArticleViewFragment>(
						NewsArticleViewFragment.newInstance(tmpNewsBean));
				container.addSlide(currentActivity);
			} else {
				Intent intent = new Intent(getContext(), NewsArticleActivity.class);
				intent.putExtra("extra_article_bean", tmpNewsBean);
				intent.putExtra("extra_context", analyticsContext);
				getContext().startActivity(intent);
			}
		}
	};

	/**
	 * Builds the closable prompt for users with fewer than 25 contacts; the bean is not read. Both
	 * listeners are set again on every bind, which is cheap because they are shared instances.
	 */
	private View createLessThan25(NewsBean bean, View convertView) {
		NewsRowViewHolderLess holder;

		if (convertView == null) {
			holder = new NewsRowViewHolderLess();

			convertView = inflater.inflate(R.layout.list_item_newsfeed_25_key_btn, null);

			/* BEGIN NEWS MISC CONTENTS */
			holder.closeButton = (ImageButton) convertView.findViewById(R.id.closeButton);
			holder.featureButton = (Button) convertView.findViewById(R.id.featureButton);
			/* END NEWS MISC CONTENTS */

			convertView.setTag(holder);
		} else {
			holder = (NewsRowViewHolderLess) convertView.getTag();
		}

		holder.closeButton.setOnClickListener(closeLessThan25OnClickListener);
		holder.featureButton.setOnClickListener(startFindContactsOnClickListener);

		return convertView;
	}

	/**
	 * Builds a header-only row with the premium caption; its holder adds nothing to the base
	 * holder.
	 */
	private View createNewsPremuim(NewsBean bean, View convertView) {

		NewsPremuimHolder holder;

		if (convertView == null) {
			holder = new NewsPremuimHolder();
			convertView = inflater.inflate(R.layout.list_item_news_premium, null);

			/* BEGIN NEWS BASE CONTENTS */
			holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
			holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
			holder.newsText = (TextView) convertView.findViewById(R.id.newstext);
			/* END NEWS BASE CONTENTS */

			convertView.setTag(holder);
		} else {
			holder = (NewsPremuimHolder) convertView.getTag();
		}

		/* BEGIN NEWS BASE CONTENTS */
		setBaseContents(holder, bean, TYPE_PREMIUM_STRING);
		/* END NEWS BASE CONTENTS */

		return convertView;
	}

	/**
	 * Casts the first from-user to CompanyBean, so company status rows must have a company as
	 * their first from entry. The logo is loaded by URL with the square company placeholder,
	 * unlike setBaseContents, which passes the whole bean to the image manager.
	 */
	private void setCompanyBaseContents(NewsBaseRowViewHolder holder, NewsBean newsBean, String firstContactTitle) {
		holder.fullname.setText(newsBean.getFromUserBeanFirst().getName());
		holder.newsText.setText(firstContactTitle);

		ImageManager.getInstance(getContext()).loadSimple(((CompanyBean) newsBean.getFromUserBeanFirst()).getLogoUrl(),holder.newsFeedContactPicture, R.drawable.ic_default_company_sq);
	}

	/**
	 * Fills the header shared by most rows: the first from-user's name, the given caption and that
	 * user's picture. The first from-user must exist.
	 */
	private void setBaseContents(NewsBaseRowViewHolder holder, NewsBean newsBean, String firstContactTitle) {
		holder.fullname.setText(newsBean.getFromUserBeanFirst().getName());
		holder.newsText.setText(firstContactTitle);
		ImageManager.getInstance(getContext()).load(
				newsBean.getFromUserBeanFirst(), holder.newsFeedContactPicture, true);
	}

	/**
	 * Load company data to view.
	 */
	private void displayCompany(NewsCompanyFollowViewHolder holder, NewsBean newsBean) {

		// When the bean has no company, nothing on the card is updated.
		CompanyBean companyBean = newsBean.getCompanyBean();

		if (companyBean != null) {

			holder.companyName.setText(companyBean.getName());
			holder.companyIndrustry.setText(companyBean.getIndustry());

			// The employee count chooses the resource: 1 uses the singular text, above 1 the
			// plural, and 0 or less gives an empty line. Both formats receive the size twice.
			// Example: 250 formats company_employees with (250, 250).
			if (companyBean.getSize() == 1) {
				holder.companySize.setText(String.format(getContext().getString(R.string.company_employee),
						companyBean.getSize(), companyBean.getSize()));
			} else if (companyBean.getSize() > 1) {
				holder.companySize.setText(String.format(getContext().getString(R.string.company_employees),
						companyBean.getSize(), companyBean.getSize()));
			} else {
				holder.companySize.setText("");
			}

			ImageManager.getInstance(getContext()).loadSimple(companyBean.getLogoUrl(), holder.logo,
					R.drawable.ic_default_company);

			holder.containerLayout.setTag(companyBean);
			holder.containerLayout.setOnClickListener(startCompanyOnClickListener);
		}

	}

	/**
	 * Load article data to view.
	 */
	private void displayArticle(NewsArticleViewHolder holder, NewsBean newsBean, boolean withLikeLayout) {
		// Does nothing when the news has no article. Otherwise it fills the title, description and
		// picture, and makes the article block open the article. It optionally shows counts, then
		// sets the mutual-action text when the view exists.
		ArticleBean articleBean = newsBean.getArticleBean();
		
		if (articleBean != null) {
			holder.articleTitle.setText(articleBean.getTitle());
			holder.articleDec.setText(articleBean.getDescription());
			holder.articleLayout.setTag(newsBean);
			holder.articleLayout.setOnClickListener(startArticleOnClickListener);

			if (StringUtils.isEmpty(articleBean.getPictureUrl())) {
				holder.articlePicture.setVisibility(View.GONE);
			} else {
				holder.articlePicture.setVisibility(View.VISIBLE);
				ImageManager.getInstance(getContext()).loadSimple(articleBean.getPictureUrl(),
						holder.articlePicture, R.drawable.icn_default_news);
			}
			
			if (withLikeLayout) {
				if (articleBean.getLikesCountInt() == 0 && articleBean.getCommentsCountInt() == 0) {
					if (holder.commentlikeLine != null)
						holder.commentlikeLine.setVisibility(View.GONE);
					if (holder.commentlikeLayout != null)
						holder.commentlikeLayout.setVisibility(View.GONE);
				} else {
					if (holder.commentlikeLine != null)
						holder.commentlikeLine.setVisibility(View.VISIBLE);

					if (holder.commentlikeLayout != null)
						holder.commentlikeLayout.setVisibility(View.VISIBLE);
					if (holder.likeCount != null)
						holder.likeCount.setText(articleBean.getLikesCount());
					if (holder.commentCount != null)
						holder.commentCount.setText(articleBean.getCommentsCount());
				}
			}
			
			// The first from-user is already named in the header, so only the others are listed.
			// Example: three from-users A, B and C give "B, C" with the plural text. Six
			// from-users give the count format filled with 5.
			if (holder.mutualArticleActionView != null && newsBean.getFromUserBeans().size() > 1) {
				holder.mutualArticleActionView.setVisibility(View.VISIBLE);
				if (newsBean.getFromUserBeans().size() < 5) {
					if (newsBean.getFromUserBeans().size() == 2) {
						setAlsoAction(newsBean.getFromUserBeans().get(1).getName(), newsBean.getTypeId(), holder.mutualArticleActionView, false);
					} else if (newsBean.getFromUserBeans().size() == 3) {
						setAlsoAction(newsBean.getFromUserBeans().get(1).getName() + ", " + newsBean.getFromUserBeans().get(2).getName(), newsBean.getTypeId(), holder.mutualArticleActionView, true);
					} else if (newsBean.getFromUserBeans().size() == 4) {
						setAlsoAction(newsBean.getFromUserBeans().get(1).getName() + ", " + newsBean.getFromUserBeans().get(2).getName() + ", " + newsBean.getFromUserBeans().get(3).getName(), newsBean.getTypeId(), holder.mutualArticleActionView, true);
					}
				} else {
					// From five from-users up, a count replaces names, passing the size minus one
					// for the author.
					setPlusAlsoAction(newsBean.getFromUserBeans().size() - 1, newsBean.getTypeId(), holder.mutualArticleActionView);
				}
			} else if (holder.mutualArticleActionView != null && newsBean.getFromUserBeans().size() == 1) {
				holder.mutualArticleActionView.setVisibility(View.GONE);
			} 
		}
	}
	
	/**
	 * Sets text only for the two fixed viewed and commented identifiers. For any other id, the
	 * view keeps its previous text while being visible.
	 */
	private void setPlusAlsoAction(int size, String typeId, TextView mutualArticleActionView) {
		if (typeId.equals("dvAhdetpuEzOnqspEpblgfVqqk")) {
			mutualArticleActionView.setText(String.format(TYPE_PLUS_ALSO_VIEW_STRING, size));
		} else if (typeId.equals("sbmVsfapIVyOOqfOoqyeemOkkO")) {
			mutualArticleActionView.setText(String.format(TYPE_PLUS_ALSO_COMMENT_STRING, size));
		}
		
	}

	/**
	 * isPlural is false only when exactly one other person is named; it selects the singular or
	 * plural wording. The name and the wording are joined with a space.
	 */
	private void setAlsoAction(String name, String typeId, TextView mutualArticleActionView, boolean isPlural) {

		if (typeId.equals("dvAhdetpuEzOnqspEpblgfVqqk")) {
			mutualArticleActionView.setText(name + " " + (isPlural ? TYPE_PLURAL_ALSO_VIEW_STRING : TYPE_ALSO_VIEW_STRING));
		} else if (typeId.equals("sbmVsfapIVyOOqfOoqyeemOkkO")) {
			mutualArticleActionView.setText(name + " " + (isPlural ? TYPE_PLURAL_ALSO_COMMENT_STRING : TYPE_ALSO_COMMENT_STRING));
		}

	}
	
	/**
	 * Opens the given user's skill list: a SkillsTabFragment slide on tablets, which also gets the
	 * analytics context, or SkillsTabActivity on phones with only the user as an extra.
	 */
	private void startSkillListActivity(UserBean userBean){
		if (Utils.isTablet(getContext())) {
			BaseContainerSlidingFragment<?> container = new BaseContainerSlidingFragment<SkillsTabFragment>(
					SkillsTabFragment.newInstance(userBean, -1, true, analyticsContext));
			container.addSlide(currentActivity);
		} else {
			Intent intent = new Intent(getContext(), SkillsTabActivity.class);
			intent.putExtra("extra_user_bean", userBean);
			getContext().startActivity(intent);
		}
	}

	/**
	 * Opens a skill's detail screen only when the skill exists, has a non-empty id and has at
	 * least one recommendation; otherwise the call does nothing.
	 */
	public void startSkillsDetailActivity(SkillBean skillBean) {

		if (skillBean != null && !StringUtils.isEmpty(skillBean.getSkillId()) && skillBean.getRecommendationCount() > 0) {

			if (Utils.isTablet(getContext())) {
				BaseContainerSlidingFragment<?> container = new BaseContainerSlidingFragment<SkillDetailContainerFragment>(
						SkillDetailContainerFragment.newInstance(null, skillBean));
				container.addSlide(currentActivity);
			} else {
				Intent intent = new Intent(getContext(), SkillsDetailActivity.class);
				intent.putExtra("extra_skill_bean", skillBean);
				getContext().startActivity(intent);
			}
		}
	}

	// Opens the profile of the given user
	private void startProfileActivity(UserBean userBean) {
		// A null user or a null or empty id opens nothing. On phones, the user and the analytics
		// context go to ProfileActivity as extras.
		if (userBean != null && userBean.getId() != null && !userBean.getId().equals("")) {
			if (Utils.isTablet(getContext())) {
				BaseContainerSlidingFragment<?> container = new BaseContainerSlidingFragment<ProfileFragment>(
						ProfileFragment.newInstance(userBean, analyticsContext));
				container.addSlide(currentActivity);
			} else {
				Intent intent = new Intent(getContext(), ProfileActivity.class);
				intent.putExtra("extra_user_bean", userBean);
				intent.putExtra("extra_context", analyticsContext);
				getContext().startActivity(intent);
			}
		}
	}

	// Opens the profile of the tagged contact
	private OnClickListener startProfileToOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag is the UserBean set by one of the contact row builders; startProfileActivity
			// handles a missing tag by doing nothing.
			UserBean userBean = (UserBean) v.getTag();

			startProfileActivity(userBean);
		}
	};
	
	/**
	 * Opens the skill list of the user stored as the tag, which createNewsPresentation sets only
	 * for the new-skill variant.
	 */
	private OnClickListener startSkillListOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			UserBean userBean = (UserBean) v.getTag();

			startSkillListActivity(userBean);
		}
	};

	private OnClickListener startContactPlusOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag is the news bean set by createNewsNewContactsPlus.
			NewsBean newsBean = (NewsBean) v.getTag();

			if (Utils.isTablet(getContext())) {
				// On tablets, the list title is formatted with the author's name, and the to-user
				// list is shown directly. On phones, the whole news bean is sent to
				// NewsContactPlusActivity.
				String tmp = String.format(getContext().getString(R.string.new_contacts_list), newsBean.getFromUserBeanFirst().getName());
				BaseContainerSlidingFragment<?> container = new BaseContainerSlidingFragment<ContactsListDirectDisplayFragment>(
						ContactsListDirectDisplayFragment.newInstance(newsBean.getToUserBeans(), tmp));
				container.addSlide(currentActivity);
			} else {
				Intent intent = new Intent(getContext(), NewsContactPlusActivity.class);
				intent.putExtra("extra_article_bean", newsBean);
				getContext().startActivity(intent);
			}
		}
	};

	/**
	 * Load contact picture in view.
	 */
	private void setContactPicture(UserBean userBean, ImageView imageView) {
		// Shared by all contact rows so that every contact picture is loaded with the same
		// options.
		ImageManager.getInstance(getContext()).load(userBean, imageView, true);
	}

	/**
	 * The three header views filled by setBaseContents and setCompanyBaseContents; every holder
	 * except the less-than-25 one extends this.
	 */
	private static class NewsBaseRowViewHolder {
		ImageView newsFeedContactPicture;
		TextView fullname;
		TextView newsText;
	}

	/**
	 * Used by article and status rows. The like/comment and mutual-action fields stay null in
	 * layouts that never look them up, which is why displayArticle tests them for null.
	 */
	private static class NewsArticleViewHolder extends
			NewsBaseRowViewHolder {

		TextView mutualArticleActionView;
		LinearLayout articleLayout;
		ImageView articlePicture;
		TextView articleTitle;
		TextView articleDec;
		TextView likeCount;
		TextView commentCount;

		View commentlikeLine;
		LinearLayout commentlikeLayout;
	}

	private static class NewsContactOneViewHolder extends
			NewsBaseRowViewHolder {
		RelativeLayout newContactLayout1;
		ImageView newContactPicture;
		TextView newContactFullname;
		TextView newContactHeadline;
	}

	private static class NewsContactTwoViewHolder extends
			NewsBaseRowViewHolder {
		RelativeLayout newContactLayout1;
		RelativeLayout newContactLayout2;
		ImageView newContactPicture1;
		TextView newContactFullname1;
		TextView newContactHeadline1;
		ImageView newContactPicture2;
		TextView newContactFullname2;
		TextView newContactHeadline2;
	}

	private static class NewsContactThreeViewHolder extends
			NewsBaseRowViewHolder {
		RelativeLayout newContactLayout1;
		RelativeLayout newContactLayout2;
		RelativeLayout newContactLayout3;
		ImageView newContactPicture1;
		TextView newContactFullname1;
		TextView newContactHeadline1;
		ImageView newContactPicture2;
		TextView newContactFullname2;
		TextView newContactHeadline2;
		ImageView newContactPicture3;
		TextView newContactFullname3;
		TextView newContactHeadline3;
	}

	private static class NewsContactPlusViewHolder extends
			NewsBaseRowViewHolder {
		RelativeLayout containerLayout;
		ImageView newContactPicture1;
		ImageView newContactPicture2;
		ImageView newContactPicture3;
		ImageView newContactPicture4;
		ImageView newContactPicture5;
	}

	private static class NewsContactMutualViewHolder extends
			NewsBaseRowViewHolder {
		ImageView newContactPicture;
		TextView newContactFullname;
	}

	private static class NewsContactPresentationViewHolder extends
			NewsBaseRowViewHolder {
		LinearLayout containerLayout;
		TextView presentation;
	}

	/**
	 * Needs no fields of its own because the premium row shows only the header.
	 */
	private static class NewsPremuimHolder extends
			NewsBaseRowViewHolder {

	}

	/**
	 * Does not extend the base holder, because the prompt row has no author header, only its two
	 * buttons.
	 */
	private static class NewsRowViewHolderLess {
		ImageButton closeButton;
		Button featureButton;
	}

	/**
	 * containerLayout is the whole company card; displayCompany tags it with the company and makes
	 * it clickable.
	 */
	private static class NewsCompanyFollowViewHolder extends
			NewsBaseRowViewHolder {
		RelativeLayout containerLayout;

		ImageView logo;
		TextView companyName;
		TextView companyIndrustry;
		TextView companySize;

	}

	/**
	 * Adds the status text and the nested article block that createNewsStatus shows or hides. Its
	 * inherited articleLayout holds the whole status block.
	 */
	private static class NewsStatusViewHolder extends
			NewsArticleViewHolder {
		TextView statusMessage;
		LinearLayout subArticleLayout;
	}

	/**
	 * Holder for company status rows; articleMsg shows the company's message text above the
	 * article.
	 */
	private static class NewsCompanyStatusViewHolder extends
			NewsArticleViewHolder {
		TextView articleMsg;

		/**
		 * This field hides the inherited articleLayout of the same name. Code that reaches this
		 * holder as a NewsArticleViewHolder reads the inherited field, which this row never sets.
		 */
		LinearLayout articleLayout;
		LinearLayout statusesLayout;
		View msgLine;

	}

	/**
	 * Read when a screen is opened, so a value set after binding still applies to later clicks.
	 */
	public void setAnalyticsContext(String analyticsContext) {
		this.analyticsContext = analyticsContext;
	}

	public FragmentActivity getCurrentActivity() {
		return currentActivity;
	}

	/**
	 * Target activity for tablet slides; it must be set before a tap on a tablet reaches addSlide.
	 */
	public void setCurrentActivity(FragmentActivity currentActivity) {
		this.currentActivity = currentActivity;
	}
}
