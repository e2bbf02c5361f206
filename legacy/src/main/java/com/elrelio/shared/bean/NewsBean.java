/*
 * Models one news-feed entry: feed id, label, message, update time, the users who acted, the users
 * acted on, and an optional article or company, all parcelled for passing between Android
 * components. setType(String) maps a category id onto one of the TYPE_ codes that picks how the
 * entry is shown, and for the new-contact category it also counts the target users already in
 * toUserBeans. getId and isHasPicture answer for the entry by delegating to the first acting user.
 * writeToParcel and readFromParcel must keep the same field order.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NewsBean extends BaseBean implements Parcelable {

	public static final String EXTRA_NEWS_BEAN = "extra_article_bean";

	/**
	 * Comma-separated lists of category ids; each element equals one of the single
	 * ID_NEWS_CATEGORIES_ constants below.
	 */
	public static final String ID_CATAGORIES_ALL = "elvIfxjayEhzxantxtgtErncpO,IkIfaqlxjOrIAEjtfmexkAArdw,zqgEIgyIizabkboEtVhOomjeqc,erkkskDgEbxsqttctukcizfils,dvAhdetpuEzOnqspEpblgfVqqk,sbmVsfapIVyOOqfOoqyeemOkkO,vxjsIscrclcgfxIeVcrcVprtfw,gqfowobpvVvAqwepnrjtnuAoyw,OncacgbnnOikhohwpluvAksydg,bajplofoaeckDfpdrAtxpIDuOc,mfEffEjuxqnbmtvxdDcDuVjnmk,beAOxVxmnkIwDnktxjeqVtEgco";
	public static final String ID_CATAGORIES_DASHBOARD = "zqgEIgyIizabkboEtVhOomjeqc,IkIfaqlxjOrIAEjtfmexkAArdw,elvIfxjayEhzxantxtgtErncpO,vxjsIscrclcgfxIeVcrcVprtfw,bajplofoaeckDfpdrAtxpIDuOc,yjOzvtIAljjhOxciAvgpuykaqg,mfEffEjuxqnbmtvxdDcDuVjnmk";
	
	public static final String ID_NEWS_CATEGORIES_STATUS =
			"elvIfxjayEhzxantxtgtErncpO";
	public static final String ID_NEWS_CATEGORIES_PROFILE_AMENDMENTS =
			"IkIfaqlxjOrIAEjtfmexkAArdw";
	public static final String ID_NEWS_CATEGORIES_NEW_CONTACT =
			"zqgEIgyIizabkboEtVhOomjeqc";
	/**
	 * Differs from ID_NEWS_CATEGORIES_NEW_CONTACT only by its suffix; setType compares whole
	 * strings with equals, so the two never match each other.
	 */
	public static final String ID_NEWS_CATEGORIES_ME_MUTUAL =
			"zqgEIgyIizabkboEtVhOomjeqc_me_mutual";
	public static final String ID_NEWS_CATEGORIES_SUBSCRIPTION =
			"erkkskDgEbxsqttctukcizfils";
	public static final String ID_NEWS_CATEGORIES_ARTICLE_COMMENTS =
			"sbmVsfapIVyOOqfOoqyeemOkkO";
	public static final String ID_NEWS_CATEGORIES_ARTICLE_VIEW =
			"dvAhdetpuEzOnqspEpblgfVqqk";
	public static final String ID_NEWS_CATEGORIES_SCHOOL_INFO =
			"vxjsIscrclcgfxIeVcrcVprtfw";
	public static final String ID_NEWS_CATEGORIES_POSITION_INFO =
			"gqfowobpvVvAqwepnrjtnuAoyw";
	public static final String ID_NEWS_CATEGORIES_COMPANY_STATUSES =
			"OncacgbnnOikhohwpluvAksydg";
	public static final String ID_NEWS_CATEGORIES_COMPANY_FOLLOW =
			"bajplofoaeckDfpdrAtxpIDuOc";
	public static final String ID_NEWS_CATEGORIES_COMPANY_LIVE_POSITION =
			"anogyxsEvgbfIsdnqclsvwuOxtfDuyhgmvrIayrhdycoktbqisok";
	public static final String ID_NEWS_CATEGORIES_ADD_SKILL =
			"mfEffEjuxqnbmtvxdDcDuVjnmk";
	public static final String ID_NEWS_CATEGORIES_ADD_LANGUAGE =
			"beAOxVxmnkIwDnktxjeqVtEgco";
	public static final String ID_NEWS_CATEGORIES_NEW_PHOTO =
			"yjOzvtIAljjhOxciAvgpuykaqg";
	
	/**
	 * View type codes stored in type; they run from 0 to 11 with no gaps.
	 */
	public static final  int TYPE_NEW_CONTACT_ONE = 0;
	public static final  int TYPE_NEW_CONTACT_TWO = 1;
	public static final  int TYPE_NEW_CONTACT_THREE = 2;
	public static final  int TYPE_NEW_CONTACT_PLUS = 3;
	
	public static final  int TYPE_NEW_CONTACT_MUTUAL = 4;
	public static final  int TYPE_ACTION_ARTICLE = 5;
	public static final  int TYPE_STATUS = 6;
	public static final  int TYPE_PREMIUM = 7;
	public static final  int TYPE_PROFILE_PRESENTATION = 8;
	public static final  int TYPE_LESS_THAN_25 = 9;
	public static final  int TYPE_COMPANY_FOLLOW = 10;
	public static final  int TYPE_COMPANY_STATUSES = 11;
	
	/**
	 * Lists each of the twelve TYPE_ codes once, with TYPE_PROFILE_PRESENTATION (8) placed before
	 * TYPE_PREMIUM (7).
	 */
	public static final int [] NEWS_VIEW_TYPES = {
		0, 1,2,3,4,5,6,8,7,9,10,11
	};
	
	public static final String NewsBean = "extra_news_bean";
	
	private String feedId, label;
	private String lastUpdate;
	private String message;
	/**
	 * -1 marks an entry whose category has not been mapped; setType(String) leaves it there for
	 * ids it does not recognise.
	 */
	private int type = -1;
	private String typeId;
	private boolean isPicDownloaded;
	/**
	 * Both lists start empty and non-null, which readFromParcel relies on when it reads into them.
	 */
	private ArrayList<UserBean> fromUserBeans = new ArrayList<UserBean>();
	private ArrayList<UserBean> toUserBeans = new ArrayList<UserBean>();
	private ArticleBean articleBean;
	private CompanyBean companyBean;
	
	public NewsBean() {	}

	public NewsBean(Parcel in) {
		super();
		readFromParcel(in);
	}
	
	/**
	 * Requires at least one acting user: get(0) on an empty fromUserBeans throws
	 * IndexOutOfBoundsException, whereas getFromUserBeanFirst returns null.
	 */
	@Override
	public String getId() {
		return fromUserBeans.get(0).getId();
	}
	
	@Override
	public boolean isHasPicture() {
		return fromUserBeans.get(0).isHasPicture();
	}

	public String getFeedId() {
		return feedId;
	}

	public void setFeedId(String feedId) {
		this.feedId = feedId;
	}

	public UserBean getFromUserBeanFirst() {
		
		return fromUserBeans.isEmpty()?null:fromUserBeans.get(0);
	}
	
	public ArrayList<UserBean> getFromUserBeans() {
		return fromUserBeans;
	}

	public void setFromUserBeans(ArrayList<UserBean> fromUserBeans) {
		this.fromUserBeans = fromUserBeans;
	}
	public void addFromUserBean(UserBean fromUserBeans) {
		this.fromUserBeans.add(fromUserBeans);
	}
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String getLastUpdate() {
		return lastUpdate;
	}

	@Override
	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public int getType() {
		return type;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	/**
	 * typeId is stored first whatever the id. Then type is chosen by comparing the constants with
	 * equals against the id, so a null id only sets typeId.
	 */
	public void setType(String typeID) {
			setTypeId(typeID);
		// For new contacts the size of toUserBeans decides the layout, so targets must be added
		// before this call: 2 targets give TYPE_NEW_CONTACT_TWO (1), 5 give TYPE_NEW_CONTACT_PLUS
		// (3), and an empty list leaves type unchanged.
		if(ID_NEWS_CATEGORIES_NEW_CONTACT.equals(typeID)){
			if(toUserBeans.size() == 1)
				type = TYPE_NEW_CONTACT_ONE;
			else if(toUserBeans.size() == 2)
				type = TYPE_NEW_CONTACT_TWO;
			else if(toUserBeans.size() == 3)
				type = TYPE_NEW_CONTACT_THREE;
			else if(toUserBeans.size() > 3)
				type = TYPE_NEW_CONTACT_PLUS;
		}else if(ID_NEWS_CATEGORIES_ME_MUTUAL.equals(typeID)){
			type = TYPE_NEW_CONTACT_MUTUAL;
		}else if(ID_NEWS_CATEGORIES_SUBSCRIPTION.equals(typeID)){
			type = TYPE_PREMIUM;
		}
		else if(ID_NEWS_CATEGORIES_ARTICLE_COMMENTS.equals(typeID)||ID_NEWS_CATEGORIES_ARTICLE_VIEW.equals(typeID)){
			type = TYPE_ACTION_ARTICLE;
		}else if(ID_NEWS_CATEGORIES_STATUS.equals(typeID)){
			type = TYPE_STATUS;
		}else if(ID_NEWS_CATEGORIES_PROFILE_AMENDMENTS.equals(typeID)
				||ID_NEWS_CATEGORIES_SCHOOL_INFO.equals(typeID)
				||ID_NEWS_CATEGORIES_POSITION_INFO.equals(typeID)
				||ID_NEWS_CATEGORIES_ADD_SKILL.equals(typeID)
				||ID_NEWS_CATEGORIES_ADD_LANGUAGE.equals(typeID)){
			type = TYPE_PROFILE_PRESENTATION;
		}else if(ID_NEWS_CATEGORIES_COMPANY_FOLLOW.equals(typeID)){
			type = TYPE_COMPANY_FOLLOW;
		}else if(ID_NEWS_CATEGORIES_COMPANY_STATUSES.equals(typeID)){
			type = TYPE_COMPANY_STATUSES;
		}
	}

	/**
	 * Sets the code directly without touching typeId, so the two can disagree after this call.
	 */
	public void setType(int typeID) {
		type = typeID;
	}

	public ArrayList<UserBean> getToUserBeans() {
		return toUserBeans;
	}

	public void addToUserBean(UserBean toUserBean) {
		this.toUserBeans.add(toUserBean) ;
	}
	/**
	 * Replaces the list; a later setType(String) counts the new list's size.
	 */
	public void setToUserBean(ArrayList<UserBean> toUserBeans) {
		this.toUserBeans  = toUserBeans  ;
	}

	public ArticleBean getArticleBean() {
		return articleBean;
	}

	public void setArticleBean(ArticleBean articleBean) {
		this.articleBean = articleBean;
	}

	public boolean isPicDownloaded() {
		return isPicDownloaded;
	}

	public void setPicDownloaded(boolean isPicDownloaded) {
		this.isPicDownloaded = isPicDownloaded;
	}

	public static final Creator<NewsBean> CREATOR = new Creator<NewsBean>() {
		
		@Override
		public NewsBean[] newArray(int size) {
			return new NewsBean[size];
		}
		
		@Override
		public NewsBean createFromParcel(Parcel in) {
			return new NewsBean(in);
		}
	};

	public CompanyBean getCompanyBean() {
		return companyBean;
	}
	
	public void setCompanyBean(CompanyBean companyBean) {
		this.companyBean = companyBean;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order here must match readFromParcel exactly. type is written already resolved, so
		// reading it back does not call setType again.
		super.writeToParcel(dest, flags);
		dest.writeString(feedId);
		dest.writeString(label);
		dest.writeString(message);
		dest.writeString(lastUpdate);
		dest.writeInt(type);
		dest.writeString(typeId);
		dest.writeInt(isPicDownloaded?1:0);
		dest.writeTypedList(fromUserBeans);
		dest.writeTypedList(toUserBeans);
		dest.writeParcelable(articleBean, flags);
		dest.writeParcelable(companyBean, flags);
	}

	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
		feedId = in.readString();
		label = in.readString();
		message = in.readString();
		lastUpdate = in.readString();
		type = in.readInt();
		typeId = in.readString();
		isPicDownloaded = in.readInt()==1;
		// Reads into the lists made by the field initializers, which run after super() and before
		// readFromParcel in the Parcel constructor.
		in.readTypedList(fromUserBeans, UserBean.CREATOR);
		in.readTypedList(toUserBeans, UserBean.CREATOR);
		// Article and company may be null; writeParcelable records that and readParcelable then
		// returns null, otherwise each class's loader rebuilds the stored object.
		articleBean = in.readParcelable(ArticleBean.class.getClassLoader());
		companyBean = in.readParcelable(CompanyBean.class.getClassLoader());
	}
}
