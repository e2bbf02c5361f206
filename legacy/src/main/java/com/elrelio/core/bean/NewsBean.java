/*
 * Represents one news-feed entry: the users it comes from and refers to, an optional article,
 * company, job offer or following company, a message, and a category id. setType(String) maps that
 * category id to an integer view type. The string constants are category ids, matched exactly in
 * setType and also joined into two comma-separated lists; the int constants are view-type codes
 * gathered in NEWS_VIEW_TYPES. getId and isHasPicture answer for the first from-user, so that list
 * must hold a user before they are called. Parcelling builds on BaseBean, and the Parcel
 * constructor reads fields in the exact order writeToParcel writes them.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NewsBean extends BaseBean implements Parcelable {

    public static final String EXTRA_NEWS_BEAN = "extra_article_bean";
    public static final String NewsBean = "extra_news_bean";

    public static final String ID_NEWS_CATEGORIES_STATUS             = "elvIfxjayEhzxantxtgtErncpO";
    public static final String ID_NEWS_CATEGORIES_STATUS_LINK        = "member-publish-status_link";
    public static final String ID_NEWS_CATEGORIES_NEW_CONTACT        = "zqgEIgyIizabkboEtVhOomjeqc";
    /**
     * Adding a suffix to the new-contact id gives a distinct id, so setType's equals checks never
     * confuse the mutual case with a plain new-contact entry.
     */
    public static final String ID_NEWS_CATEGORIES_ME_MUTUAL          = ID_NEWS_CATEGORIES_NEW_CONTACT + "_me_mutual";
    public static final String ID_NEWS_CATEGORIES_SCHOOL_INFO        = "vxjsIscrclcgfxIeVcrcVprtfw";
    public static final String ID_NEWS_CATEGORIES_ARTICLE_VIEW       = "dvAhdetpuEzOnqspEpblgfVqqk";
    public static final String ID_NEWS_CATEGORIES_ARTICLE_COMMENTS   = "sbmVsfapIVyOOqfOoqyeemOkkO";
    public static final String ID_NEWS_CATEGORIES_PROFILE_AMENDMENTS = "IkIfaqlxjOrIAEjtfmexkAArdw";
    public static final String ID_NEWS_CATEGORIES_SUBSCRIPTION       = "erkkskDgEbxsqttctukcizfils";
    public static final String ID_NEWS_CATEGORIES_NEW_PHOTO          = "yjOzvtIAljjhOxciAvgpuykaqg";
    public static final String ID_NEWS_CATEGORIES_POSITION_INFO      = "gqfowobpvVvAqwepnrjtnuAoyw";
    public static final String ID_NEWS_CATEGORIES_ADD_SKILL          = "mfEffEjuxqnbmtvxdDcDuVjnmk";
    public static final String ID_NEWS_CATEGORIES_ADD_LANGUAGE   = "beAOxVxmnkIwDnktxjeqVtEgco";
    public static final String ID_NEWS_CATEGORIES_COMPANY_STATUSES = "OncacgbnnOikhohwpluvAksydg";
    public static final String ID_NEWS_CATEGORIES_COMPANY_FOLLOW = "bajplofoaeckDfpdrAtxpIDuOc";
    public static final String ID_NEWS_CATEGORIES_COMPANY_LIVE_POSITION = "anogyxsEvgbfIsdnqclsvwuOxtfDuyhgmvrIayrhdycoktbqisok";
    public static final String ID_NEWS_CATEGORIES_COMPANY_JOB_OFFER     = "urEvwplnqarunofqsrbesajbIkk";

    // for dashboard
    public static final String ID_CATAGORIES_DASHBOARD     = "zqgEIgyIizabkboEtVhOomjeqc," + //ID_NEWS_CATEGORIES_NEW_CONTACT
            "IkIfaqlxjOrIAEjtfmexkAArdw," + //ID_NEWS_CATEGORIES_PROFILE_AMENDMENTS
            "elvIfxjayEhzxantxtgtErncpO," + //ID_NEWS_CATEGORIES_STATUS
            "vxjsIscrclcgfxIeVcrcVprtfw," + //ID_NEWS_CATEGORIES_SCHOOL_INFO
            "bajplofoaeckDfpdrAtxpIDuOc," + //ID_NEWS_CATEGORIES_COMPANY_FOLLOW
            "yjOzvtIAljjhOxciAvgpuykaqg," + //ID_NEWS_CATEGORIES_NEW_PHOTO
            "mfEffEjuxqnbmtvxdDcDuVjnmk";   //ID_NEWS_CATEGORIES_ADD_SKILL

    /**
     * The same literal, comma-joined form for twelve ids: every ID_NEWS_CATEGORIES_ constant
     * except STATUS_LINK, ME_MUTUAL, NEW_PHOTO, COMPANY_LIVE_POSITION and COMPANY_JOB_OFFER.
     * Unlike the dashboard list, it leaves out NEW_PHOTO.
     */
    public static final String ID_CATAGORIES_ALL           = "elvIfxjayEhzxantxtgtErncpO," +
            "IkIfaqlxjOrIAEjtfmexkAArdw," +
            "zqgEIgyIizabkboEtVhOomjeqc," +
            "erkkskDgEbxsqttctukcizfils," +
            "dvAhdetpuEzOnqspEpblgfVqqk," +
            "sbmVsfapIVyOOqfOoqyeemOkkO," +
            "vxjsIscrclcgfxIeVcrcVprtfw," +
            "gqfowobpvVvAqwepnrjtnuAoyw," +
            "OncacgbnnOikhohwpluvAksydg," +
            "bajplofoaeckDfpdrAtxpIDuOc," +
            "mfEffEjuxqnbmtvxdDcDuVjnmk," +
            "beAOxVxmnkIwDnktxjeqVtEgco";


    /**
     * View-type codes run from 0 to 11 with no gaps; mType starts at -1, outside that range.
     */
    public static final int TYPE_NEW_CONTACT_ONE   = 0;
    public static final int TYPE_NEW_CONTACT_TWO   = 1;
    public static final int TYPE_NEW_CONTACT_THREE = 2;
    public static final int TYPE_NEW_CONTACT_PLUS  = 3;
    public static final int TYPE_NEW_CONTACT_MUTUAL = 4;
    public static final int TYPE_ACTION_ARTICLE = 5;
    public static final int TYPE_STATUS = 6;
    public static final int TYPE_PREMIUM = 7;
    public static final int TYPE_PROFILE_PRESENTATION = 8;
    public static final int TYPE_LESS_THAN_25 = 9;
    public static final int TYPE_COMPANY_FOLLOW = 10;
    public static final int TYPE_COMPANY_STATUSES = 11;

    /**
     * Lists each of the twelve codes once, but not in numeric order. Index 7 holds
     * TYPE_PROFILE_PRESENTATION (8) and index 8 holds TYPE_PREMIUM (7), so a position in this
     * array is not always the code itself.
     */
    public static final int[] NEWS_VIEW_TYPES = { TYPE_NEW_CONTACT_ONE, TYPE_NEW_CONTACT_TWO
                                            , TYPE_NEW_CONTACT_THREE, TYPE_NEW_CONTACT_PLUS
                                            , TYPE_NEW_CONTACT_MUTUAL, TYPE_ACTION_ARTICLE
                                            , TYPE_STATUS, TYPE_PROFILE_PRESENTATION
                                            , TYPE_PREMIUM, TYPE_LESS_THAN_25
                                            , TYPE_COMPANY_FOLLOW, TYPE_COMPANY_STATUSES};

    private String mFeedId;
    private String mLabel;
    private String mMessage;
    /**
     * -1 means no view type has been chosen yet; setType(String) leaves it unchanged when no
     * branch matches.
     */
    private int    mType = -1;
    private String mTypeId;

    private ArrayList<UserBean> mFromUserBeans = new ArrayList<UserBean>();
    private ArrayList<UserBean> mToUserBeans = new ArrayList<UserBean>();

    private ArticleBean mArticleBean;
    private CompanyBean mCompanyBean;
    private JobOfferBean mJobOfferBean;

    private boolean mIsPicDownloaded;

    /* Company Follow */
    private CompanyBean mFromCompanyBean;

    public NewsBean() {
        super();
    }

    protected NewsBean(Parcel in) {
        // super(in) reads BaseBean's part first, matching super.writeToParcel at the start of
        // writeToParcel. Each read below mirrors one write at the same position and of the same
        // kind.
        super(in);
        this.mFeedId = in.readString();
        this.mLabel = in.readString();
        this.mMessage = in.readString();
        this.mType = in.readInt();
        this.mTypeId = in.readString();
        // createTypedArrayList builds new lists, replacing the empty ones from the field
        // initialisers.
        this.mFromUserBeans = in.createTypedArrayList(UserBean.CREATOR);
        this.mToUserBeans = in.createTypedArrayList(UserBean.CREATOR);
        this.mArticleBean = in.readParcelable(ArticleBean.class.getClassLoader());
        this.mCompanyBean = in.readParcelable(CompanyBean.class.getClassLoader());
        this.mJobOfferBean = in.readParcelable(JobOfferBean.class.getClassLoader());
        // The picture flag travels as one byte, and any non-zero value reads as true.
        this.mIsPicDownloaded = in.readByte() != 0;
        this.mFromCompanyBean = in.readParcelable(CompanyBean.class.getClassLoader());
    }

    @Override
    public String getId() {
        // Delegates to the first from-user, so an empty list throws IndexOutOfBoundsException
        // here; getFromUserBeanFirst returns null in that case instead.
        return this.mFromUserBeans.get(0).getId();
    }

    @Override
    public boolean isHasPicture() {
        // Depends on the first from-user in the same way as getId.
        return this.mFromUserBeans.get(0).isHasPicture();
    }

    public String getFeedId() {
        return mFeedId;
    }

    public void setFeedId(String feedId) {
        this.mFeedId = feedId;
    }

    public UserBean getFromUserBeanFirst() {
        return this.mFromUserBeans.isEmpty() ? null : this.mFromUserBeans.get(0);
    }

    public ArrayList<UserBean> getFromUserBeans() {
        return mFromUserBeans;
    }

    public void setFromUserBeans(ArrayList<UserBean> fromUserBeans) {
        this.mFromUserBeans = fromUserBeans;
    }

    public void addFromUserBean(UserBean fromUserBean) {
        this.mFromUserBeans.add(fromUserBean);
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public int getType() {
        return mType;
    }

    public String getTypeId() {
        return mTypeId;
    }

    public void setTypeId(String typeId) {
        mTypeId = typeId;
    }

    /**
     * Stores the raw id first, then chooses the view type by exact string comparison. A null or
     * unknown id matches no branch and leaves mType as it was. So do the STATUS_LINK, NEW_PHOTO,
     * COMPANY_LIVE_POSITION and COMPANY_JOB_OFFER ids.
     */
    public void setType(String typeID) {
        this.setTypeId(typeID);
        // This case counts the to-users already present, so addToUserBean or setToUserBean must
        // run before this call. One user gives TYPE_NEW_CONTACT_ONE (0), three give
        // TYPE_NEW_CONTACT_THREE (2) and five give TYPE_NEW_CONTACT_PLUS (3). An empty list leaves
        // mType unchanged.
        if (ID_NEWS_CATEGORIES_NEW_CONTACT.equals(typeID)) {
            if (mToUserBeans.size() == 1) {
                this.mType = TYPE_NEW_CONTACT_ONE;
            } else if (mToUserBeans.size() == 2) {
                this.mType = TYPE_NEW_CONTACT_TWO;
            } else if (mToUserBeans.size() == 3) {
                this.mType = TYPE_NEW_CONTACT_THREE;
            } else if (mToUserBeans.size() > 3) {
                this.mType = TYPE_NEW_CONTACT_PLUS;
            }
        } else if (ID_NEWS_CATEGORIES_ME_MUTUAL.equals(typeID)) {
            this.mType = TYPE_NEW_CONTACT_MUTUAL;
        } else if (ID_NEWS_CATEGORIES_SUBSCRIPTION.equals(typeID)) {
            this.mType = TYPE_PREMIUM;
        } else if (ID_NEWS_CATEGORIES_ARTICLE_COMMENTS.equals(typeID) || ID_NEWS_CATEGORIES_ARTICLE_VIEW.equals(typeID)) {
            this.mType = TYPE_ACTION_ARTICLE;
        } else if (ID_NEWS_CATEGORIES_STATUS.equals(typeID)) {
            this.mType = TYPE_STATUS;
        } else if (ID_NEWS_CATEGORIES_PROFILE_AMENDMENTS.equals(typeID)
                || ID_NEWS_CATEGORIES_SCHOOL_INFO.equals(typeID)
                || ID_NEWS_CATEGORIES_POSITION_INFO.equals(typeID)
                || ID_NEWS_CATEGORIES_ADD_SKILL.equals(typeID)
                || ID_NEWS_CATEGORIES_ADD_LANGUAGE.equals(typeID)) {
            this.mType = TYPE_PROFILE_PRESENTATION;
        } else if (ID_NEWS_CATEGORIES_COMPANY_FOLLOW.equals(typeID)) {
            this.mType = TYPE_COMPANY_FOLLOW;
        } else if (ID_NEWS_CATEGORIES_COMPANY_STATUSES.equals(typeID)) {
            this.mType = TYPE_COMPANY_STATUSES;
        }
    }

    /**
     * Sets the view type directly without touching mTypeId, so after this call the two can
     * disagree.
     */
    public void setType(int typeID) {
        this.mType = typeID;
    }

    public ArrayList<UserBean> getToUserBeans() {
        return mToUserBeans;
    }

    public void addToUserBean(UserBean toUserBean) {
        this.mToUserBeans.add(toUserBean);
    }

    /**
     * Replaces the list itself, and a later setType(String) counts the size of the new list.
     */
    public void setToUserBean(ArrayList<UserBean> toUserBeans) {
        this.mToUserBeans = toUserBeans;
    }

    public ArticleBean getArticleBean() {
        return mArticleBean;
    }

    public void setArticleBean(ArticleBean articleBean) {
        this.mArticleBean = articleBean;
    }

    public boolean isPicDownloaded() {
        return mIsPicDownloaded;
    }

    public void setPicDownloaded(boolean isPicDownloaded) {
        this.mIsPicDownloaded = isPicDownloaded;
    }

    public CompanyBean getCompanyBean() {
        return mCompanyBean;
    }

    public void setCompanyBean(CompanyBean companyBean) {
        this.mCompanyBean = companyBean;
    }

    public JobOfferBean getJobOfferBean() {
        return mJobOfferBean;
    }

    public void setJobOfferBean(JobOfferBean jobOfferBean) {
        this.mJobOfferBean = jobOfferBean;
    }

    public CompanyBean getFromCompanyBean() {
        return mFromCompanyBean;
    }

    public void setFromCompanyBean(CompanyBean companyBean) {
        this.mFromCompanyBean = companyBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mFeedId);
        dest.writeString(this.mLabel);
        dest.writeString(this.mMessage);
        dest.writeInt(this.mType);
        dest.writeString(this.mTypeId);
        dest.writeTypedList(this.mFromUserBeans);
        dest.writeTypedList(this.mToUserBeans);
        // Nested beans go through writeParcelable, which also accepts null, and the constructor
        // rebuilds each one with its own class's loader.
        dest.writeParcelable(this.mArticleBean, 0);
        dest.writeParcelable(this.mCompanyBean, 0);
        dest.writeParcelable(this.mJobOfferBean, 0);
        dest.writeByte(this.mIsPicDownloaded ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mFromCompanyBean, 0);
    }

    public static final Creator<NewsBean> CREATOR = new Creator<NewsBean>() {
        @Override
        public NewsBean createFromParcel(Parcel source) {
            return new NewsBean(source);
        }

        @Override
        public NewsBean[] newArray(int size) {
            return new NewsBean[size];
        }
    };
}
