/*
 * Holds one career position of a member, with company details, dates and recommendations, and
 * sends it through a Parcel after the BaseBean fields. Dates arrive as strings and are turned into
 * Calendar values by DateUtils; in the parcel they travel as millisecond longs. writeToParcel and
 * readFromParcel list the same fields in the same order, so a new field has to go into both at the
 * same position.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.shared.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class CareerBean extends BaseBean implements Parcelable {

  public static final String EXTRA_CAREER_ID = "extra_career_id";
  private String careerId;
  private String position;
  private String description;
  private String companyName;
  private String companySize;
  private String companyDepartement;
  private String companyDepartementId;
  private String companyIndustry;
  private String companyIndustryId;
  private String status;
  private boolean isStillInPosition;
  private Calendar endDate;
  private Calendar beginDate;
  /**
   * Not written to the parcel, so a bean rebuilt from a Parcel starts with this empty list.
   */
  private ArrayList<RecommendationBean> recommendations = new ArrayList<RecommendationBean>();
  /**
   * Parcelled as a nested Parcelable read with CompanyBean's class loader; null is allowed and
   * comes back as null.
   */
  private CompanyBean companyBean;

  public CareerBean() {
  }

  public CareerBean(final Parcel in) {
    this.readFromParcel(in);
  }

  public String getCareerId() {
    return this.careerId;
  }

  public void setCareerId(final String careerId) {
    this.careerId = careerId;
  }

  public String getPosition() {
    return this.position;
  }

  public void setPosition(final String position) {
    this.position = position;
  }

  public String getDescription() {
    return this.description;
  }

  public void setDescription(final String description) {
    this.description = description;
  }

  public String getCompanyName() {
    return this.companyName;
  }

  public void setCompanyName(final String companyName) {
    this.companyName = companyName;
  }

  public String getCompanySize() {
    return this.companySize;
  }

  public void setCompanySize(final String companySize) {
    this.companySize = companySize;
  }

  public String getCompanyDepartement() {
    return this.companyDepartement;
  }

  public void setCompanyDepartement(final String companyDepartement) {
    this.companyDepartement = companyDepartement;
  }

  public String getCompanyDepartementId() {
    return this.companyDepartementId;
  }

  public void setCompanyDepartementId(final String companyDepartementId) {
    this.companyDepartementId = companyDepartementId;
  }

  public String getCompanyIndustry() {
    return this.companyIndustry;
  }

  public void setCompanyIndustry(final String companyIndustry) {
    this.companyIndustry = companyIndustry;
  }

  public String getCompanyIndustryId() {
    return this.companyIndustryId;
  }

  public void setCompanyIndustryId(final String companyIndustryId) {
    this.companyIndustryId = companyIndustryId;
  }

  public String getStatus() {
    return this.status;
  }

  public void setStatus(final String status) {
    this.status = status;
  }

  public boolean isStillInPosition() {
    return this.isStillInPosition;
  }

  public void setStillInPosition(final boolean isStillInPosition) {
    this.isStillInPosition = isStillInPosition;
  }

  public ArrayList<RecommendationBean> getRecommendations() {
    return this.recommendations;
  }

  public void setRecommendations(final ArrayList<RecommendationBean> recommendations) {
    this.recommendations = recommendations;
  }

  public CompanyBean getCompany() {
    return this.companyBean;
  }

  public void setCompany(final CompanyBean companyBean) {
    this.companyBean = companyBean;
  }

  public static final Parcelable.Creator<CareerBean> CREATOR = new Parcelable.Creator<CareerBean>() {
    @Override
    public CareerBean createFromParcel(final Parcel in) {
      return new CareerBean(in);
    }

    @Override
    public CareerBean[] newArray(final int size) {
      return new CareerBean[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  public Calendar getEndDate() {
    return this.endDate;
  }

  /**
   * The string is converted by DateUtils.createDate at set time; getEndDate returns that Calendar,
   * not the original string.
   */
  public void setEndDate(final String endDate) {
    this.endDate = DateUtils.getInstance().createDate(endDate);
  }

  public Calendar getBeginDate() {
    return this.beginDate;
  }

  /**
   * Same conversion as setEndDate, done once here rather than on each read.
   */
  public void setBeginDate(final String beginDate) {
    this.beginDate = DateUtils.getInstance().createDate(beginDate);
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.careerId);
    dest.writeString(this.position);
    dest.writeString(this.description);
    dest.writeString(this.companyName);
    dest.writeString(this.companySize);
    dest.writeString(this.companyDepartement);
    dest.writeString(this.companyDepartementId);
    dest.writeString(this.companyIndustry);
    dest.writeString(this.companyIndustryId);
    dest.writeString(this.status);
    // Stored as 1 or 0 and read back as true only for 1.
    dest.writeInt(this.isStillInPosition ? 1 : 0);
    dest.writeParcelable(this.companyBean, flags);

    // A missing date is written as 0 so the reader always finds two longs after the company, begin
    // first and then end; on read, createDateByMillis receives that 0 and decides what it becomes.
    if (this.beginDate != null) {
      dest.writeLong(this.beginDate.getTimeInMillis());
    } else {
      dest.writeLong(0);
    }

    if (this.endDate != null) {
      dest.writeLong(this.endDate.getTimeInMillis());
    } else {
      dest.writeLong(0);
    }
  }

  @Override
  public void readFromParcel(final Parcel in) {
    super.readFromParcel(in);
    this.careerId = in.readString();
    this.position = in.readString();
    this.description = in.readString();
    this.companyName = in.readString();
    this.companySize = in.readString();
    this.companyDepartement = in.readString();
    this.companyDepartementId = in.readString();
    this.companyIndustry = in.readString();
    this.companyIndustryId = in.readString();
    this.status = in.readString();
    this.isStillInPosition = in.readInt() == 1;
    this.companyBean = in.readParcelable(CompanyBean.class.getClassLoader());
    // Must follow the write order: begin date and then end date, one long each.
    this.beginDate = DateUtils.getInstance().createDateByMillis(in.readLong());
    this.endDate = DateUtils.getInstance().createDateByMillis(in.readLong());
  }
}
