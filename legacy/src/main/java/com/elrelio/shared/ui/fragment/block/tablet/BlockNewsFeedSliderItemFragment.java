/*
 * Renders one news-feed entry as a tablet slider block, choosing a layout and a view holder from
 * the entry's numeric type and tapping through to a profile, company, article, contact list or
 * skill list slide. onCreate reads the NewsBean from the arguments, onCreateView inflates the
 * matching layout through getView and stores the typed holder in the holder field, and init then
 * loads the localized labels and the highlight colour before setViewContent fills that holder.
 * Each type has a create method that inflates and finds views, and a set method that fills text,
 * images, tags and click listeners. The static label strings are shared by all instances and are
 * rewritten on every init.
 */
package com.elrelio.shared.ui.fragment.block.tablet;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.ArticleBean;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.ui.fragment.CompanyPageFragment;
import com.elrelio.shared.ui.fragment.ContactsListDirectDisplayFragment;
import com.elrelio.shared.ui.fragment.NewsArticleViewFragment;
import com.elrelio.shared.ui.fragment.ProfileFragment;
import com.elrelio.shared.ui.fragment.SkillsTabFragment;
import com.elrelio.shared.ui.fragment.block.BaseSliderItemFragment;
import com.elrelio.shared.ui.tablet.HomeNewsFeedFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.StringUtils;

public class BlockNewsFeedSliderItemFragment extends BaseSliderItemFragment {

	/**
	 * Labels shown after the sender's name, empty until init loads them from resources; being
	 * static, every instance reads whatever the last init wrote. The trailing numbers are the
	 * getType values whose rows use each label.
	 */
	private static String TYPE_NEW_CONTACT_ONE_STRING = "", // 0
			TYPE_NEW_CONTACT_TWO_STRING = "", // 1
			TYPE_NEW_CONTACT_PLUS_STRING = "", // 2
			TYPE_NEW_CONTACT_MUTUAL_STRING = "", // 4
			TYPE_PREMIUM_STRING = "", // 7
			TYPE_ACTION_ARTICLE_VIEW_STRING = "", // 5
			TYPE_ACTION_ARTICLE_COMMENT_STRING = "", // 5
			TYPE_STATUS_STRING = "", // 6
			TYPE_PROFILE_PRESENTATION_M_STRING = "", // 8
			TYPE_PROFILE_PRESENTATION_F_STRING = "", // 8
			TYPE_PROFILE_EDUCATION_STRING = "", // 8
			TYPE_PROFILE_CAREER_STRING = "", // 8
			TYPE_PROFILE_ADD_SKILL_STRING = "", // 8
			TYPE_PROFILE_ADD_LANGUAGE_STRING = "", // 8
			TYPE_COMPANY_FOLLOW = ""; // 10

	/**
	 * Views common to every row type, found by each create method and filled by setBaseContents or
	 * setCompanyBaseContents.
	 */
	private static class NewsBaseRowViewHolder {
		ImageView newsFeedContactPicture;
		TextView fullname;
		TextView newsText;
	}

	/**
	 * Adds the article preview block, filled by displayArticle for type 5 rows.
	 */
	private static class NewsArticleViewHolder extends NewsBaseRowViewHolder {
		RelativeLayout articleLayout;
		TextView articleTitle;
		ImageView articlePicture;
	}

	/**
	 * Used for type 11 company status rows; it declares its own statusMessage and container, which
	 * createNewsCompanyStatuses fills alongside the base views.
	 */
	private static class NewsCompanyStatusViewHolder extends NewsArticleViewHolder {
		TextView statusMessage;
		RelativeLayout container;
	}

	/**
	 * Used for type 10 rows, where logo shows the followed company and containerLayout opens its
	 * page.
	 */
	private static class NewsCompanyFollowViewHolder extends NewsBaseRowViewHolder {
		ImageView logo;
		RelativeLayout containerLayout;
	}

	/**
	 * Used for type 6 status rows; createNewsStatus fills the base views plus its own
	 * statusMessage and container.
	 */
	private static class NewsStatusViewHolder extends NewsArticleViewHolder {
		TextView statusMessage;
		RelativeLayout container;
	}

	/**
	 * Type 0 row: one recipient picture, and a container that opens the sender's profile.
	 */
	private static class NewsContactOneViewHolder extends NewsBaseRowViewHolder {
		ImageView newContactPicture;
		RelativeLayout container;
	}

	/**
	 * Type 1 row: two recipient pictures, read from recipient indexes 0 and 1.
	 */
	private static class NewsContactTwoViewHolder extends NewsBaseRowViewHolder {
		ImageView newContactPicture1;
		ImageView newContactPicture2;
		RelativeLayout container;
	}

	/**
	 * Types 2 and 3: one recipient picture, and a TextView in the second slot that shows "+" and
	 * the recipient count.
	 */
	private static class NewsContactPlusViewHolder extends NewsBaseRowViewHolder {
		ImageView newContactPicture1;
		TextView newContactPicture2;
		RelativeLayout container;
	}

	/**
	 * Type 4 row: one recipient picture and no clickable container.
	 */
	private static class NewsContactMutualViewHolder extends NewsBaseRowViewHolder {
		ImageView newContactPicture;
	}

	/**
	 * Type 8 profile-change rows: subPicture shows an icon chosen by the type id, and
	 * containerLayout carries the sender as its tag.
	 */
	private static class NewsContactPresentationViewHolder extends NewsBaseRowViewHolder {
		RelativeLayout containerLayout;
		ImageView subPicture;
	}

	/**
	 * Type 7 row, whose containerLayout opens the sender's profile.
	 */
	private static class NewsPremiumHolder extends NewsBaseRowViewHolder {
		RelativeLayout containerLayout;
	}

	/**
	 * Read from the arguments in onCreate; it stays null for instances built with the boolean
	 * factory.
	 */
	private NewsBean newsBean;
	/**
	 * Set by whichever create method getView picked, so its runtime class matches
	 * newsBean.getType(); setViewContent relies on that when it casts.
	 */
	private NewsBaseRowViewHolder holder;
	/**
	 * Root of the layout most recently inflated by a create method, which onCreateView returns.
	 */
	private View convertView;
	/**
	 * Resolved in init before setViewContent runs, and used to colour URL words in status
	 * messages.
	 */
	private int color_2;

	/**
	 * Stores the bean under "extra_article_bean", the key onCreate reads back, casting it to
	 * NewsBean, so the bean passed here must be a NewsBean.
	 */
	public static BlockNewsFeedSliderItemFragment newInstance(BaseBean pBaseBean) {
		final BlockNewsFeedSliderItemFragment f = new BlockNewsFeedSliderItemFragment();
		Bundle args = new Bundle();
		args.putParcelable("extra_article_bean", pBaseBean);
		f.setArguments(args);
		return f;
	}

	/**
	 * Builds an instance that carries only the "is_last_item" flag and no bean.
	 */
	public static BlockNewsFeedSliderItemFragment newInstance(boolean pIsLastItem) {
		final BlockNewsFeedSliderItemFragment f = new BlockNewsFeedSliderItemFragment();
		Bundle args = new Bundle();
		args.putBoolean("is_last_item", pIsLastItem);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer) {
		// Inflates the layout for the bean's type and records its holder; returns null for a type
		// getView does not handle.
		return getView(newsBean, pInflater);
	}

	@Override
	public void init() {
		// Needs context and the holder built in onCreateView, because the last step casts holder
		// by type and writes into its views.
		TYPE_NEW_CONTACT_ONE_STRING = context.getString(R.string.newsfeed_new_contact);
		// The plural format is filled with a fixed 2 here, because type 1 rows always show exactly
		// two recipients.
		TYPE_NEW_CONTACT_TWO_STRING = String.format(context.getString(R.string.newsfeed_several_new_contacts), 2);
		// Kept as an unformatted pattern; setNewsNewContactsPlus fills in the real recipient
		// count.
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
		// Must come before setViewContent, since the status setters build their URL spans with
		// this colour.
		color_2 = context.getResources().getColor(R.color.list_item_name);
		// Runs last so that every label and the colour are ready before any row text is set.
		setViewContent(newsBean, holder);
	}

	private View getView(final NewsBean newsBean, LayoutInflater inflater) {
		View view = null;
		// Maps each feed type to a layout builder; types 2 and 3 share the plus layout, and any
		// other value, such as 9, leaves view null and holder unchanged.
		switch (newsBean.getType()) {
		case 0:
			view = createNewsNewContactsOne(newsBean, inflater);
			break;
		case 1:
			view = createNewsNewContactsTwo(newsBean, inflater);
			break;
		case 2:
			view = createNewsNewContactsPlus(newsBean, inflater);
			break;
		case 3:
			view = createNewsNewContactsPlus(newsBean, inflater);
			break;
		case 4:
			view = createNewsNewContactsMutual(newsBean, inflater);
			break;
		case 5:
			view = createNewsArticle(newsBean, inflater);
			break;
		case 6:
			view = createNewsStatus(newsBean, inflater);
			break;
		case 7:
			view = createNewsPremium(newsBean, inflater);
			break;
		case 8:
			view = createNewsPresentation(newsBean, inflater);
			break;
		case 10:
			view = createNewsCompanyFollow(newsBean, inflater);
			break;
		case 11:
			view = createNewsCompanyStatuses(newsBean, inflater);
			break;
		default:
			break;
		}
		return view;
	}

	private void setViewContent(NewsBean pNewsBean, NewsBaseRowViewHolder pNewsBaseRowViewHolder) {
		// Must list the same types as getView, because each cast assumes holder was built by the
		// matching create method; a type routed differently in the two switches would throw
		// ClassCastException.
		switch (pNewsBean.getType()) {
		case 0:
			setNewsNewContactsOne(pNewsBean, (NewsContactOneViewHolder) pNewsBaseRowViewHolder);
			break;
		case 1:
			setNewsNewContactsTwo(pNewsBean, (NewsContactTwoViewHolder) pNewsBaseRowViewHolder);
			break;
		case 2:
			setNewsNewContactsPlus(pNewsBean, (NewsContactPlusViewHolder) pNewsBaseRowViewHolder);
			break;
		case 3:
			setNewsNewContactsPlus(pNewsBean, (NewsContactPlusViewHolder) pNewsBaseRowViewHolder);
			break;
		case 4:
			setNewsNewContactsMutual(pNewsBean, (NewsContactMutualViewHolder) pNewsBaseRowViewHolder);
			break;
		case 5:
			setNewsArticle(pNewsBean, (NewsArticleViewHolder) pNewsBaseRowViewHolder);
			break;
		case 6:
			setNewsStatus(pNewsBean, (NewsStatusViewHolder) pNewsBaseRowViewHolder);
			break;
		case 7:
			setNewsPremium(pNewsBean, (NewsPremiumHolder) pNewsBaseRowViewHolder);
			break;
		case 8:
			setNewsPresentation(pNewsBean, (NewsContactPresentationViewHolder) pNewsBaseRowViewHolder);
			break;
		case 10:
			setNewsCompanyFollow(pNewsBean, (NewsCompanyFollowViewHolder) pNewsBaseRowViewHolder);
			break;
		case 11:
			setNewsCompanyStatuses(pNewsBean, (NewsCompanyStatusViewHolder) pNewsBaseRowViewHolder);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Null when there are no arguments or the key is absent, as with the boolean factory.
		newsBean = (getArguments() != null ? (NewsBean) getArguments().getParcelable("extra_article_bean") : null);
	}

	@Override
	public void onSliderItemClick() {
	}

	@Override
	public void onSliderLastItemClick() {
		// The end item opens the full home news feed as a new slide.
		new BaseContainerSlidingFragment<HomeNewsFeedFragment>(new HomeNewsFeedFragment()).addSlide(getActivity());
	}

	// ///////// BUILDERS ///////////////

	private View createNewsCompanyStatuses(NewsBean pNewsBean, LayoutInflater pInflater) {
		NewsCompanyStatusViewHolder newsCompanyStatusViewHolder = new NewsCompanyStatusViewHolder();
		holder = newsCompanyStatusViewHolder;
		// Inflated with no parent, so the root's layout_ attributes are not applied until a parent
		// adds the view.
		convertView = pInflater.inflate(R.layout.item_new_company_news_block, null);

		newsCompanyStatusViewHolder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
		newsCompanyStatusViewHolder.fullname = (TextView) convertView.findViewById(R.id.fullname);
		newsCompanyStatusViewHolder.newsText = (TextView) convertView.findViewById(R.id.newstext);
		newsCompanyStatusViewHolder.statusMessage = (TextView) convertView.findViewById(R.id.news_status);
		newsCompanyStatusViewHolder.container = (RelativeLayout) convertView.findViewById(R.id.container);

		return convertView;
	}

	private void setNewsCompanyStatuses(NewsBean pNewsBean, NewsCompanyStatusViewHolder pNewsBaseRowViewHolder) {
		// Company rows use the company variant so the sender's logo, not a rounded avatar, fills
		// the picture slot.
		setCompanyBaseContents(pNewsBaseRowViewHolder, pNewsBean, TYPE_STATUS_STRING);
		displayCompanyStatuses(pNewsBaseRowViewHolder, pNewsBean);
	}

	private void displayCompanyStatuses(NewsCompanyStatusViewHolder pNewsCompanyStatusViewHolder, NewsBean pNewsBean) {
		// Links are found only when there is no titled article; split(" ") yields empty strings
		// for repeated spaces, and each still adds 1 to offset, so the positions stay right.
		if (pNewsBean.getArticleBean() == null || StringUtils.isEmpty(pNewsBean.getArticleBean().getTitle())) {
			String[] words = pNewsBean.getMessage().split(" ");
			final SpannableString text = new SpannableString(pNewsBean.getMessage());
			// Each word's own position: the lengths of the words and single spaces before it.
			int offset = 0;
			for (int i = 0; i < words.length; i++) {
				if (StringUtils.isUrl(words[i])) {
					text.setSpan(new ForegroundColorSpan(color_2), offset,
							offset + words[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					// This replaces the bean's article each time a URL word is found, so the last
					// URL in the message is the one kept, and the check below then treats the row
					// as a link.
					pNewsBean.setArticleBean(new ArticleBean("", words[i], ""));
				}
				offset += words[i].length() + 1;
			}
			pNewsCompanyStatusViewHolder.statusMessage.setText(text);
		} else {
			pNewsCompanyStatusViewHolder.statusMessage.setText(pNewsBean.getMessage());
		}

		// A titled article or a URL found above makes the block open the article; otherwise it
		// opens the company page, with the company as the tag.
		if (pNewsBean.getArticleBean() != null) {
			pNewsCompanyStatusViewHolder.container.setTag(pNewsBean);
			pNewsCompanyStatusViewHolder.container.setOnClickListener(startArticleOnClickListener);
		} else {
			pNewsCompanyStatusViewHolder.container.setTag(pNewsBean.getCompanyBean());
			pNewsCompanyStatusViewHolder.container.setOnClickListener(startCompanyOnClickListener);
		}
	}

	private View createNewsCompanyFollow(NewsBean pNewsBean, LayoutInflater pInflater) {
		NewsCompanyFollowViewHolder newsCompanyFollowViewHolder = new NewsCompanyFollowViewHolder();
		holder = newsCompanyFollowViewHolder;

		convertView = pInflater.inflate(R.layout.item_new_company_follow_block, null);

		// The whole company_follow_layout is the tap target for the company page.
		newsCompanyFollowViewHolder.containerLayout = (RelativeLayout) convertView.findViewById(R.id.company_follow_layout);
		newsCompanyFollowViewHolder.logo = (ImageView) convertView.findViewById(R.id.company_imageView);
		newsCompanyFollowViewHolder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
		newsCompanyFollowViewHolder.fullname = (TextView) convertView.findViewById(R.id.fullname);
		newsCompanyFollowViewHolder.newsText = (TextView) convertView.findViewById(R.id.newstext);
		return convertView;
	}

	private void setNewsCompanyFollow(NewsBean pNewsBean, NewsCompanyFollowViewHolder pNewsCompanyFollowViewHolder) {
		setBaseContents(pNewsCompanyFollowViewHolder, pNewsBean, TYPE_COMPANY_FOLLOW);
		// Reads the field rather than the parameter; init passes that same field in, so both name
		// the same bean.
		final CompanyBean companyBean = newsBean.getCompanyBean();
		if (companyBean != null) {
			// Appends to the label already set by setBaseContents, so a label "follows" and the
			// name "Acme" show as "follows Acme".
			pNewsCompanyFollowViewHolder.newsText.setText(pNewsCompanyFollowViewHolder.newsText.getText() + " "
					+ companyBean.getName());
			// Falls back to ic_default_company while the logo loads or when it is missing.
			ImageManager.getInstance(context).loadSimple(companyBean.getLogoUrl(), pNewsCompanyFollowViewHolder.logo,
					R.drawable.ic_default_company);
			// Nothing is tagged or made clickable when the bean has no company.
			pNewsCompanyFollowViewHolder.containerLayout.setTag(companyBean);
			pNewsCompanyFollowViewHolder.containerLayout.setOnClickListener(startCompanyOnClickListener);
		}
	}

	private View createNewsStatus(NewsBean pNewsBean, LayoutInflater pInflater) {
		NewsStatusViewHolder newsStatusViewHolder = new NewsStatusViewHolder();
		holder = newsStatusViewHolder;

		convertView = pInflater.inflate(R.layout.item_new_status_block, null);
		newsStatusViewHolder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
		newsStatusViewHolder.fullname = (TextView) convertView.findViewById(R.id.fullname);
		newsStatusViewHolder.newsText = (TextView) convertView.findViewById(R.id.newstext);
		newsStatusViewHolder.statusMessage = (TextView) convertView.findViewById(R.id.news_status);
		newsStatusViewHolder.container = (RelativeLayout) convertView.findViewById(R.id.container);
		return convertView;
	}

	private void setNewsStatus(NewsBean pNewsBean, NewsStatusViewHolder pNewsBaseRowViewHolder) {
		setBaseContents(pNewsBaseRowViewHolder, pNewsBean, TYPE_STATUS_STRING);
		// Same URL scan as displayCompanyStatuses, with the same offset rule and the same
		// replacement of the article bean by the last URL found.
		if (pNewsBean.getArticleBean() == null || StringUtils.isEmpty(pNewsBean.getArticleBean().getTitle())) {
			String[] words = pNewsBean.getMessage().split(" ");
			final SpannableString text = new SpannableString(pNewsBean.getMessage());
			// Each word's own position: the lengths of the words and single spaces before it.
			int offset = 0;
			for (int i = 0; i < words.length; i++) {
				if (StringUtils.isUrl(words[i])) {
					text.setSpan(new ForegroundColorSpan(color_2), offset,
							offset + words[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					pNewsBean.setArticleBean(new ArticleBean("", words[i], ""));
				}
				offset += words[i].length() + 1;
			}
			pNewsBaseRowViewHolder.statusMessage.setText(text);
		} else {
			pNewsBaseRowViewHolder.statusMessage.setText(pNewsBean.getMessage());
		}
		// Without an article or URL the tap opens the sender's profile instead of a company page.
		if (pNewsBean.getArticleBean() != null) {
			pNewsBaseRowViewHolder.container.setTag(pNewsBean);
			pNewsBaseRowViewHolder.container.setOnClickListener(startArticleOnClickListener);
		} else {
			pNewsBaseRowViewHolder.container.setTag(pNewsBean.getFromUserBeanFirst());
			pNewsBaseRowViewHolder.container.setOnClickListener(startProfileOnClickListener);
		}
	}

	private View createNewsNewContactsOne(NewsBean pNewsBean, LayoutInflater pInflater) {
		NewsContactOneViewHolder newsContactOneViewHolder = new NewsContactOneViewHolder();
		holder = newsContactOneViewHolder;

		convertView = pInflater.inflate(R.layout.item_new_contact_one_block, null);
		newsContactOneViewHolder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
		newsContactOneViewHolder.fullname = (TextView) convertView.findViewById(R.id.fullname);
		newsContactOneViewHolder.newsText = (TextView) convertView.findViewById(R.id.newstext);
		newsContactOneViewHolder.newContactPicture = (ImageView) convertView.findViewById(R.id.sub_picture);
		newsContactOneViewHolder.container = (RelativeLayout) convertView.findViewById(R.id.container);
		return convertView;
	}

	private void setNewsNewContactsOne(NewsBean pNewsBean, NewsContactOneViewHolder pNewsBaseRowViewHolder) {
		setBaseContents(pNewsBaseRowViewHolder, pNewsBean, TYPE_NEW_CONTACT_ONE_STRING);
		// Guarded so an empty recipient list leaves the sub picture untouched rather than failing
		// on get(0).
		if (pNewsBean.getToUserBeans().size() > 0) {
			UserBean toUserBean = pNewsBean.getToUserBeans().get(0);
			setContactPicture(toUserBean, pNewsBaseRowViewHolder.newContactPicture);
		}
		// The tap opens the sender's profile, not the new contact's.
		pNewsBaseRowViewHolder.container.setTag(pNewsBean.getFromUserBeanFirst());
		pNewsBaseRowViewHolder.container.setOnClickListener(startProfileOnClickListener);
	}

	private View createNewsNewContactsTwo(NewsBean pNewsBean, LayoutInflater pInflater) {
		NewsContactTwoViewHolder newsContactTwoViewHolder = new NewsContactTwoViewHolder();
		holder = newsContactTwoViewHolder;

		convertView = pInflater.inflate(R.layout.item_new_contact_two_block, null);
		newsContactTwoViewHolder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
		newsContactTwoViewHolder.fullname = (TextView) convertView.findViewById(R.id.fullname);
		newsContactTwoViewHolder.newsText = (TextView) convertView.findViewById(R.id.newstext);
		newsContactTwoViewHolder.newContactPicture1 = (ImageView) convertView.findViewById(R.id.sub_picture_1);
		newsContactTwoViewHolder.newContactPicture2 = (ImageView) convertView.findViewById(R.id.sub_picture_2);
		newsContactTwoViewHolder.container = (RelativeLayout) convertView.findViewById(R.id.container);
		return convertView;
	}

	private void setNewsNewContactsTwo(NewsBean pNewsBean, NewsContactTwoViewHolder pNewsBaseRowViewHolder) {
		setBaseContents(pNewsBaseRowViewHolder, pNewsBean, TYPE_NEW_CONTACT_TWO_STRING);
		// Expects at least two recipients; get throws IndexOutOfBoundsException if the list is
		// shorter.
		UserBean toUserBean1 = pNewsBean.getToUserBeans().get(0);
		setContactPicture(toUserBean1, pNewsBaseRowViewHolder.newContactPicture1);

		UserBean toUserBean2 = pNewsBean.getToUserBeans().get(1);
		setContactPicture(toUserBean2, pNewsBaseRowViewHolder.newContactPicture2);
		pNewsBaseRowViewHolder.container.setTag(pNewsBean.getFromUserBeanFirst());
		pNewsBaseRowViewHolder.container.setOnClickListener(startProfileOnClickListener);
	}

	private View createNewsNewContactsPlus(NewsBean pNewsBean, LayoutInflater pInflater) {
		NewsContactPlusViewHolder newsContactPlusViewHolder = new NewsContactPlusViewHolder();
		holder = newsContactPlusViewHolder;

		convertView = pInflater.inflate(R.layout.item_new_contact_plus_block, null);
		newsContactPlusViewHolder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
		newsContactPlusViewHolder.fullname = (TextView) convertView.findViewById(R.id.fullname);
		newsContactPlusViewHolder.newsText = (TextView) convertView.findViewById(R.id.newstext);
		newsContactPlusViewHolder.newContactPicture1 = (ImageView) convertView.findViewById(R.id.sub_picture_1);
		newsContactPlusViewHolder.newContactPicture2 = (TextView) convertView.findViewById(R.id.sub_picture_2);
		newsContactPlusViewHolder.container = (RelativeLayout) convertView.findViewById(R.id.container);
		return convertView;
	}

	private void setNewsNewContactsPlus(NewsBean pNewsBean, NewsContactPlusViewHolder pNewsBaseRowViewHolder) {
		// The stored pattern is filled with the real count, so five recipients give the plural
		// label formatted with 5.
		setBaseContents(pNewsBaseRowViewHolder, pNewsBean,
				String.format(TYPE_NEW_CONTACT_PLUS_STRING, pNewsBean.getToUserBeans().size()));

		// Only the first recipient gets a picture; the rest are summarised by the count text.
		UserBean toUserBean1 = pNewsBean.getToUserBeans().get(0);
		setContactPicture(toUserBean1, pNewsBaseRowViewHolder.newContactPicture1);
		// Shows the full recipient count, the first one included, so three recipients read "+3".
		pNewsBaseRowViewHolder.newContactPicture2.setText("+" + pNewsBean.getToUserBeans().size());

		// The whole bean is the tag because the listener needs both the sender's name and the
		// recipient list.
		pNewsBaseRowViewHolder.container.setTag(pNewsBean);
		pNewsBaseRowViewHolder.container.setOnClickListener(startContactsPlusOnClickListener);
	}

	private View createNewsNewContactsMutual(NewsBean pNewsBean, LayoutInflater pInflater) {
		NewsContactMutualViewHolder newsContactMutualViewHolder = new NewsContactMutualViewHolder();
		holder = newsContactMutualViewHolder;

		convertView = pInflater.inflate(R.layout.item_news_contact_mutual_block, null);
		// This layout names its sender picture picture1 rather than picture.
		newsContactMutualViewHolder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture1);
		newsContactMutualViewHolder.fullname = (TextView) convertView.findViewById(R.id.fullname);
		newsContactMutualViewHolder.newsText = (TextView) convertView.findViewById(R.id.newstext);
		newsContactMutualViewHolder.newContactPicture = (ImageView) convertView.findViewById(R.id.sub_picture);
		return convertView;
	}

	private void setNewsNewContactsMutual(NewsBean pNewsBean, NewsContactMutualViewHolder pNewsBaseRowViewHolder) {
		setBaseContents(pNewsBaseRowViewHolder, pNewsBean, TYPE_NEW_CONTACT_MUTUAL_STRING);
		// Needs at least one recipient, and this row gets no tag and no click listener.
		UserBean toUserBean = pNewsBean.getToUserBeans().get(0);
		setContactPicture(toUserBean, pNewsBaseRowViewHolder.newContactPicture);
	}

	private View createNewsArticle(NewsBean pNewsBean, LayoutInflater pInflater) {
		NewsArticleViewHolder newsContactMutualViewHolder = new NewsArticleViewHolder();
		holder = newsContactMutualViewHolder;

		convertView = pInflater.inflate(R.layout.item_new_article_action_block, null);
		newsContactMutualViewHolder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
		newsContactMutualViewHolder.fullname = (TextView) convertView.findViewById(R.id.fullname);
		newsContactMutualViewHolder.newsText = (TextView) convertView.findViewById(R.id.newstext);
		newsContactMutualViewHolder.articleLayout = (RelativeLayout) convertView.findViewById(R.id.news_article_layout);
		newsContactMutualViewHolder.articlePicture = (ImageView) convertView.findViewById(R.id.news_article_picture);
		newsContactMutualViewHolder.articleTitle = (TextView) convertView.findViewById(R.id.news_article_title);
		return convertView;
	}

	private void setNewsArticle(NewsBean pNewsBean, NewsArticleViewHolder pNewsBaseRowViewHolder) {
		// A match on this fixed type id picks the comment label; every other id picks the view
		// label.
		if (pNewsBean.getTypeId().equals("sbmVsfapIVyOOqfOoqyeemOkkO"))
			setBaseContents(pNewsBaseRowViewHolder, pNewsBean, TYPE_ACTION_ARTICLE_COMMENT_STRING);
		else
			setBaseContents(pNewsBaseRowViewHolder, pNewsBean, TYPE_ACTION_ARTICLE_VIEW_STRING);
		// Fills the article preview and makes it open the article.
		displayArticle(pNewsBaseRowViewHolder, pNewsBean, true);
	}

	private View createNewsPresentation(NewsBean pNewsBean, LayoutInflater pInflater) {
		NewsContactPresentationViewHolder view = new BlockNewsFeedSliderItemFragment.NewsContactPresentationViewHolder();
		holder = view;

		convertView = pInflater.inflate(R.layout.item_new_profile_amendments_block, null);
		view.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
		view.subPicture = (ImageView) convertView.findViewById(R.id.sub_picture);
		view.fullname = (TextView) convertView.findViewById(R.id.fullname);
		view.newsText = (TextView) convertView.findViewById(R.id.newstext);
		view.containerLayout = (RelativeLayout) convertView.findViewById(R.id.news_profile_presentation_container);
		return convertView;
	}

	private void setNewsPresentation(NewsBean pNewsBean, NewsContactPresentationViewHolder pNewsBaseRowViewHolder) {
		// The tag is set before the type id is checked, so an id matching none of the branches
		// keeps the tag but gets no label, icon or listener.
		pNewsBaseRowViewHolder.containerLayout.setTag(pNewsBean.getFromUserBeanFirst());

		if (pNewsBean.getTypeId().equals("vxjsIscrclcgfxIeVcrcVprtfw")) {
			setBaseContents(pNewsBaseRowViewHolder, pNewsBean, TYPE_PROFILE_EDUCATION_STRING);
			pNewsBaseRowViewHolder.subPicture.setBackgroundResource(R.drawable.circle_white_grey_border);
			pNewsBaseRowViewHolder.subPicture.setImageResource(R.drawable.ic_news_block_school);
			pNewsBaseRowViewHolder.containerLayout.setOnClickListener(startProfileOnClickListener);
		} else if (pNewsBean.getTypeId().equals("gqfowobpvVvAqwepnrjtnuAoyw")) {
			setBaseContents(pNewsBaseRowViewHolder, pNewsBean, TYPE_PROFILE_CAREER_STRING);
			pNewsBaseRowViewHolder.subPicture.setBackgroundResource(R.drawable.circle_white_grey_border);
			pNewsBaseRowViewHolder.subPicture.setImageResource(R.drawable.ic_news_block_experience);
			pNewsBaseRowViewHolder.containerLayout.setOnClickListener(startProfileOnClickListener);
		} else if (pNewsBean.getTypeId().equals("mfEffEjuxqnbmtvxdDcDuVjnmk")) {
			setBaseContents(pNewsBaseRowViewHolder, pNewsBean, TYPE_PROFILE_ADD_SKILL_STRING);
			pNewsBaseRowViewHolder.subPicture.setBackgroundResource(R.drawable.circle_white_grey_border);
			pNewsBaseRowViewHolder.subPicture.setImageResource(R.drawable.ic_news_block_skills);
			// Skill rows open the sender's skill list rather than the profile.
			pNewsBaseRowViewHolder.containerLayout.setOnClickListener(startSkillListOnClickListener);
		} else if (pNewsBean.getTypeId().equals("beAOxVxmnkIwDnktxjeqVtEgco")) {
			setBaseContents(pNewsBaseRowViewHolder, pNewsBean, TYPE_PROFILE_ADD_LANGUAGE_STRING);
			pNewsBaseRowViewHolder.subPicture.setBackgroundResource(R.drawable.circle_white_grey_border);
			// Language rows reuse the skills icon but still open the profile.
			pNewsBaseRowViewHolder.subPicture.setImageResource(R.drawable.ic_news_block_skills);
			pNewsBaseRowViewHolder.containerLayout.setOnClickListener(startProfileOnClickListener);
		} else if (pNewsBean.getTypeId().equals("IkIfaqlxjOrIAEjtfmexkAArdw")) {
			// Only "F" picks the female label; any other gender value picks the male one.
			if (pNewsBean.getFromUserBeanFirst().getGender().equals("F"))
				setBaseContents(pNewsBaseRowViewHolder, pNewsBean, TYPE_PROFILE_PRESENTATION_F_STRING);
			else
				setBaseContents(pNewsBaseRowViewHolder, pNewsBean, TYPE_PROFILE_PRESENTATION_M_STRING);
			// Both background and drawable are cleared, because this change type shows no icon.
			pNewsBaseRowViewHolder.subPicture.setBackground(null);
			pNewsBaseRowViewHolder.subPicture.setImageDrawable(null);
			pNewsBaseRowViewHolder.containerLayout.setOnClickListener(startProfileOnClickListener);
		}
	}

	private View createNewsPremium(NewsBean pNewsBean, LayoutInflater pInflater) {
		final NewsPremiumHolder view = new BlockNewsFeedSliderItemFragment.NewsPremiumHolder();
		holder = view;

		convertView = pInflater.inflate(R.layout.item_new_premium_block, null);
		view.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
		view.fullname = (TextView) convertView.findViewById(R.id.fullname);
		view.newsText = (TextView) convertView.findViewById(R.id.newstext);
		view.containerLayout = (RelativeLayout) convertView.findViewById(R.id.news_profile_presentation_container);
		return convertView;
	}

	private void setNewsPremium(NewsBean pNewsBean, NewsPremiumHolder pNewsPremiumHolder) {
		setBaseContents(pNewsPremiumHolder, pNewsBean, TYPE_PREMIUM_STRING);
		pNewsPremiumHolder.containerLayout.setTag(pNewsBean.getFromUserBeanFirst());
		pNewsPremiumHolder.containerLayout.setOnClickListener(startProfileOnClickListener);
	}

	// ///////// UTILS ///////////////

	private void setCompanyBaseContents(final NewsBaseRowViewHolder pViewHolder, NewsBean pNewsBean, String label) {
		// The company name comes through the same first-sender accessor used for people.
		pViewHolder.fullname.setText(pNewsBean.getFromUserBeanFirst().getName());
		pViewHolder.newsText.setText(label);
		// Casts the first sender to CompanyBean, so type 11 rows need a company there or a
		// ClassCastException is thrown.
		ImageManager.getInstance(context).loadSimple((((CompanyBean) pNewsBean.getFromUserBeanFirst()).getLogoUrl()),
				pViewHolder.newsFeedContactPicture, R.drawable.ic_default_company_sq);
	}

	/**
	 * Shared by most setters: sender name, row label and the sender's rounded picture.
	 */
	private void setBaseContents(final NewsBaseRowViewHolder pViewHolder, NewsBean pNewsBean, String label) {
		pViewHolder.fullname.setText(pNewsBean.getFromUserBeanFirst().getName());
		pViewHolder.newsText.setText(label);
		// Skips the image load when the layout had no view with the expected id.
		if (pViewHolder.newsFeedContactPicture != null)
			ImageManager.getInstance(context).loadRounded(pNewsBean.getFromUserBeanFirst(),
					pViewHolder.newsFeedContactPicture);
	}

	/**
	 * Does nothing when the bean has no article, leaving the block as inflated.
	 */
	private void displayArticle(NewsArticleViewHolder pNewsArticleViewHolder, NewsBean pNewsBean, boolean withLikeLayout) {
		final ArticleBean articleBean = pNewsBean.getArticleBean();
		if (articleBean != null) {
			pNewsArticleViewHolder.articleTitle.setText(articleBean.getTitle());
			// The tag is the NewsBean, as startArticleOnClickListener expects.
			pNewsArticleViewHolder.articleLayout.setTag(pNewsBean);
			pNewsArticleViewHolder.articleLayout.setOnClickListener(startArticleOnClickListener);

			// An empty picture URL hides the image entirely; otherwise it is made visible again
			// and loaded with icn_default_news as the placeholder.
			if (StringUtils.isEmpty(articleBean.getPictureUrl())) {
				pNewsArticleViewHolder.articlePicture.setVisibility(View.GONE);
			} else {
				pNewsArticleViewHolder.articlePicture.setVisibility(View.VISIBLE);
				final ImageManager im = ImageManager.getInstance(context);
				im.loadSimple(articleBean.getPictureUrl(), pNewsArticleViewHolder.articlePicture,
						R.drawable.icn_default_news);
			}
		}
	}

	/**
	 * Expects a CompanyBean tag and opens that company's page as a new slide.
	 */
	private View.OnClickListener startCompanyOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			final CompanyBean companyBean = (CompanyBean) v.getTag();
			// A null tag makes the tap do nothing.
			if (companyBean != null) {
				new BaseContainerSlidingFragment<CompanyPageFragment>(CompanyPageFragment.newInstance(companyBean))
						.addSlide(getActivity());
			}
		}
	};

	private View.OnClickListener startArticleOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Expects a NewsBean tag; a tag of another type throws ClassCastException.
			final NewsBean newsBean = (NewsBean) v.getTag();
			// The article slide gets a new bean holding only the feed id, type and article, not
			// the senders, recipients or message.
			NewsBean tmpNewsBean = new NewsBean();
			tmpNewsBean.setFeedId(newsBean.getFeedId());
			tmpNewsBean.setType(newsBean.getType());
			tmpNewsBean.setArticleBean(newsBean.getArticleBean());

			new BaseContainerSlidingFragment<NewsArticleViewFragment>(NewsArticleViewFragment.newInstance(tmpNewsBean))
					.addSlide(getActivity());
		}
	};

	/**
	 * Expects a UserBean tag, the sender set by the row setters, and opens that profile.
	 */
	private View.OnClickListener startProfileOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			final UserBean userBean = (UserBean) v.getTag();
			new BaseContainerSlidingFragment<ProfileFragment>(ProfileFragment.newInstance(userBean))
					.addSlide(getActivity());
		}
	};

	/**
	 * Expects the whole NewsBean as its tag, as set by setNewsNewContactsPlus.
	 */
	private View.OnClickListener startContactsPlusOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			final NewsBean bean = (NewsBean) v.getTag();
			// The list title is the new_contacts_list pattern filled with the sender's name, and
			// the slide lists every recipient.
			String tmp = String.format(context.getString(R.string.new_contacts_list), bean.getFromUserBeanFirst()
					.getName());
			new BaseContainerSlidingFragment<ContactsListDirectDisplayFragment>(
					ContactsListDirectDisplayFragment.newInstance(bean.getToUserBeans(), tmp)).addSlide(getActivity());
		}
	};

	/**
	 * Expects the sender as a UserBean tag, as set for skill rows, and opens that user's skill
	 * list.
	 */
	private View.OnClickListener startSkillListOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			final UserBean userBean = (UserBean) v.getTag();
			new BaseContainerSlidingFragment<SkillsTabFragment>(SkillsTabFragment.newInstance(userBean,
					-1, true, null)).addSlide(getActivity());
		}
	};

	/**
	 * Loads the user's picture as a rounded image into the given view.
	 */
	private void setContactPicture(UserBean userBean, ImageView imageView) {
		final ImageManager im = ImageManager.getInstance(context);
		im.loadRounded(userBean, imageView);
	}

	@Override
	public int lastItemLayoutRes() {
		// Layout used for the end block that opens the full feed when tapped.
		return R.layout.item_news_feed_slider_end;
	}
}
