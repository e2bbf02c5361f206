/*
 * Holds one article or ad entry and moves it between components through a Parcel. The constructors
 * seed title, link and description, setters fill in the rest, and writeToParcel and readFromParcel
 * must keep the same field order. It keeps its own id and parcels none of the fields inherited
 * from BaseBean, so lastUpdate, hasPicture and isLoadingItem come back at their defaults after
 * unparcelling.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleBean extends BaseBean implements Parcelable {

  public static final String EXTRA_ARTICLE_BEAN = "extra_article_bean";
  // Own id, separate from the one inherited from BaseBean
  private String id;
  private String title;
  private String description;
  private String updatedTime;
  private int commentsCount;
  private int likesCount;
  private String realLink;
  private String impURL;
  private String countURL;
  private String clickCountURL;
  private String pictureUrl;
  private boolean isAds;
  private int position;

  /**
   * Title and description start as empty strings here; the other constructors leave whichever of
   * the two they do not set as null.
   */
  public ArticleBean() {
    this.title = "";
    this.description = "";
  }

  public ArticleBean(final String title, final String realLink, final String dec) {
    this.title = title;
    this.realLink = realLink;
    this.description = dec;
  }

  /**
   * Only the link is set, so title and description stay null until their setters are called.
   */
  public ArticleBean(final String url) {
    this.realLink = url;
  }

  public ArticleBean(final Parcel parcel) {
    this.readFromParcel(parcel);
  }

  /**
   * Overrides BaseBean so reads and writes go to this class's own id field; the inherited id keeps
   * its initial empty string.
   */
  @Override
  public String getId() {
    return this.id;
  }

  @Override
  public void setId(final String id) {
    this.id = id;
  }

  public String getTitle() {
    return this.title;
  }

  public void setTitle(final String title) {
    this.title = title;
  }

  public String getDescription() {
    return this.description;
  }

  public void setDescription(final String description) {
    this.description = description;
  }

  public String getUpdatedTime() {
    return this.updatedTime;
  }

  public void setUpdatedTime(final String updatedTime) {
    this.updatedTime = updatedTime;
  }

  public int getCommentsCountInt() {
    return this.commentsCount;
  }

  /**
   * Turns the count into text by string concatenation, for example 12 becomes "12";
   * getCommentsCountInt returns the raw number.
   */
  public String getCommentsCount() {
    return this.commentsCount + "";
  }

  public void setCommentsCount(final int commentsCount) {
    this.commentsCount = commentsCount;
  }

  public int getLikesCountInt() {
    return this.likesCount;
  }

  public String getLikesCount() {
    return this.likesCount + "";
  }

  public void setLikesCount(final int likesCount) {
    this.likesCount = likesCount;
  }

  public String getRealLink() {
    return this.realLink;
  }

  public void setRealLink(final String realLink) {
    this.realLink = realLink;
  }

  public String getPictureUrl() {
    return this.pictureUrl;
  }

  public void setPictureUrl(final String pictureUrl) {
    this.pictureUrl = pictureUrl;
  }

  public static final Creator<ArticleBean> CREATOR = new Creator<ArticleBean>() {
    @Override
    public ArticleBean createFromParcel(final Parcel in) {
      return new ArticleBean(in);
    }

    @Override
    public ArticleBean[] newArray(final int size) {
      return new ArticleBean[size];
    }
  };

  public String getCountURL() {
    return this.countURL;
  }

  public void setCountURL(final String countURL) {
    this.countURL = countURL;
  }

  public String getClickCountURL() {
    return this.clickCountURL;
  }

  public void setClickCountURL(final String clickCountURL) {
    this.clickCountURL = clickCountURL;
  }

  public boolean isAds() {
    return this.isAds;
  }

  public void setAds(final boolean isAds) {
    this.isAds = isAds;
  }

  public int getPosition() {
    return this.position;
  }

  public void setPosition(final int position) {
    this.position = position;
  }

  public String getImpURL() {
    return this.impURL;
  }

  public void setImpURL(final String impURL) {
    this.impURL = impURL;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes in a fixed order (id, title, description, updatedTime, the two counts, realLink,
   * pictureUrl, impURL, countURL, clickCountURL, isAds, position) that readFromParcel replays one
   * by one; pictureUrl comes before impURL here rather than in declaration order, and any change
   * has to be made in both methods.
   */
  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(this.id);
    dest.writeString(this.title);
    dest.writeString(this.description);
    dest.writeString(updatedTime);
    dest.writeInt(this.commentsCount);
    dest.writeInt(this.likesCount);
    dest.writeString(this.realLink);
    dest.writeString(this.pictureUrl);
    dest.writeString(this.impURL);
    dest.writeString(this.countURL);
    dest.writeString(this.clickCountURL);
    // Parcel has no plain boolean write here, so the flag is stored as 1 or 0 and read back as
    // true only when it equals 1.
    dest.writeInt(this.isAds ? 1 : 0);
    dest.writeInt(position);
  }

  /**
   * Does not call the BaseBean version, matching writeToParcel, which writes no inherited fields.
   */
  @Override
  public void readFromParcel(final Parcel in) {
    this.id = in.readString();
    this.title = in.readString();
    this.description = in.readString();
    this.updatedTime = in.readString();
    this.commentsCount = in.readInt();
    this.likesCount = in.readInt();
    this.realLink = in.readString();
    this.pictureUrl = in.readString();
    this.impURL = in.readString();
    this.countURL = in.readString();
    this.clickCountURL = in.readString();
    this.isAds = in.readInt() == 1;
    this.position = in.readInt();
  }

}
