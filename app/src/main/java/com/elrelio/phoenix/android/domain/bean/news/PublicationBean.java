/*
 * Models a feed publication that pairs an actor (a member or a company, tagged by an actor type
 * string) with object payloads such as a job offer, member, experience, skill, nested publication,
 * status text, link, image with its aspect ratio, video or review. The constructor fixes only
 * ownership, the actor type and the social fields it hands to StandardNewsBean. Actor and object
 * beans are attached afterwards through setters. Parceling writes the parent's fields first and
 * then this class's in a fixed sequence, and the Parcel constructor reads them back in that same
 * sequence, so the two must change together.
 */
package com.elrelio.phoenix.android.domain.bean.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.ExperienceBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.bean.UserReviewBean;
import com.elrelio.phoenix.android.utils.Logger;

public class PublicationBean
        extends StandardNewsBean
        implements Parcelable {
    public static final String TAG = PublicationBean.class.getSimpleName();

    // Owner
    public final boolean mOwner;

    // Actor
    public final String mActorType;
    public UserBean mActorMember;
    public CompanyBean mActorCompany;

    // Object
    public JobOfferBean mObjectJob;
    public UserBean mObjectMember;
    public ExperienceBean mObjectExperience;
    public SkillBean mObjectSkill;
    public StandardNewsBean mObjectPublication;
    public String mObjectStatus;
    public LinkBean mObjectLink;
    public String mObjectImage;
    /**
     * Stays 0f unless setObjectImageAR is called; it belongs to mObjectImage, not to the video.
     */
    public float mAr; // Aspect ratio
    public VideoBean mObjectVideo;
    /**
     * Not a constructor argument; it is filled only through setObjectReview.
     */
    public UserReviewBean mObjectReview;

    /**
     * Every actor and object field, status, image, ratio and review starts unset (null or 0f) and
     * is filled by the setters below.
     */
    public PublicationBean(final String newsType,
                           final String newsSubType,
                           final String actorType,
                           final String objectType,
                           final int comments,
                           final long date,
                           final String id,
                           final boolean liked,
                           final int likes,
                           final String verb,
                           final boolean isOwner) {
        // The parent takes id first, comments before likes before liked, and date after verb, so
        // the arguments are reordered here rather than passed in signature order.
        super(newsType,
                newsSubType,
                id,
                comments,
                likes,
                liked,
                verb,
                date,
                objectType);
        mOwner = isOwner;
        mActorType = actorType;
    }

    // Parcelable

    public PublicationBean(final Parcel in) {
        // Parent fields sit at the start of the parcel because writeToParcel calls
        // super.writeToParcel before writing anything of its own.
        super(in);

        new Logger().debug(TAG, "Read parcel " + TAG);

        // Owner
        mOwner = in.readByte() != 0;

        // Actor
        mActorType = in.readString();
        // readParcelable rebuilds each nested bean from the class name that writeParcelable
        // stored, using the given class loader to find it; a bean written as null comes back as
        // null.
        mActorMember = in.readParcelable(UserBean.class.getClassLoader());
        mActorCompany = in.readParcelable(CompanyBean.class.getClassLoader());

        // Object
        mObjectJob = in.readParcelable(JobOfferBean.class.getClassLoader());
        mObjectMember = in.readParcelable(UserBean.class.getClassLoader());
        mObjectExperience = in.readParcelable(ExperienceBean.class.getClassLoader());
        mObjectSkill = in.readParcelable(SkillBean.class.getClassLoader());
        // The stored class name decides the concrete type, so a nested PublicationBean is restored
        // as one even though StandardNewsBean's loader is passed.
        mObjectPublication = in.readParcelable(StandardNewsBean.class.getClassLoader());
        mObjectStatus = in.readString();
        // Image is read before link here, matching writeToParcel, although the fields are declared
        // with link first.
        mObjectImage = in.readString();
        mObjectLink = in.readParcelable(LinkBean.class.getClassLoader());
        mObjectVideo = in.readParcelable(VideoBean.class.getClassLoader());
        // The aspect ratio follows the video in the parcel rather than the image it describes;
        // moving it on only one side would shift every later value, including the review.
        mAr = in.readFloat();
        mObjectReview = in.readParcelable(UserReviewBean.class.getClassLoader());
    }

    /**
     * True when the constructor received true, or when the parcel byte was nonzero.
     */
    public boolean isOwner() {
        return this.mOwner;
    }

    public void setActorMember(final UserBean actor) {

        mActorMember = actor;
    }

    public void setActorCompany(final CompanyBean actor) {

        mActorCompany = actor;
    }

    public void setObjectJob(final JobOfferBean entity) {

        mObjectJob = entity;
    }

    public void setObjectMember(final UserBean entity) {

        mObjectMember = entity;
    }

    public void setObjectExperience(final ExperienceBean entity) {

        mObjectExperience = entity;
    }

    public void setObjectSkill(final SkillBean entity) {

        mObjectSkill = entity;
    }

    public String getActorType() {

        return mActorType;
    }

    public void setObjectPublication(final StandardNewsBean publication) {

        mObjectPublication = publication;
    }

    public void setObjectStatus(final String status) {

        mObjectStatus = status;
    }

    public void setObjectLink(final LinkBean link) {

        mObjectLink = link;
    }

    public void setObjectImage(final String image) {

        mObjectImage = image;
    }

    public void setObjectVideo(final VideoBean video) {

        mObjectVideo = video;
    }

    public UserBean getActorMember() {

        return mActorMember;
    }

    public CompanyBean getActorCompany() {

        return mActorCompany;
    }

    public JobOfferBean getObjectJob() {

        return mObjectJob;
    }

    public UserBean getObjectMember() {

        return mObjectMember;
    }

    public ExperienceBean getObjectExperience() {

        return mObjectExperience;
    }

    public SkillBean getObjectSkill() {

        return mObjectSkill;
    }

    public StandardNewsBean getObjectPublication() {

        return mObjectPublication;
    }

    public String getObjectStatus() {

        return mObjectStatus;
    }

    public LinkBean getObjectLink() {

        return mObjectLink;
    }

    public String getObjectImage() {

        return mObjectImage;
    }

    public VideoBean getObjectVideo() {

        return mObjectVideo;
    }

    // Parcelable

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first so that super(in) in the Parcel constructor finds the parent's fields at
        // the start.
        super.writeToParcel(dest, flags);

        new Logger().debug(TAG, "Write parcel " + TAG);

        // Owner
        dest.writeByte((byte) (mOwner ? 1 : 0));

        // Actor
        dest.writeString(mActorType);
        dest.writeParcelable(mActorMember, flags);
        dest.writeParcelable(mActorCompany, flags);

        // Object
        dest.writeParcelable(mObjectJob, flags);
        dest.writeParcelable(mObjectMember, flags);
        dest.writeParcelable(mObjectExperience, flags);
        dest.writeParcelable(mObjectSkill, flags);
        dest.writeParcelable(mObjectPublication, flags);
        dest.writeString(mObjectStatus);
        dest.writeString(mObjectImage);
        dest.writeParcelable(mObjectLink, flags);
        dest.writeParcelable(mObjectVideo, flags);
        // Each write here pairs with the read at the same position in the Parcel constructor.
        dest.writeFloat(mAr);
        dest.writeParcelable(mObjectReview, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * Android finds this static CREATOR to unparcel the class; newArray serves typed array
     * unparceling.
     */
    public static final Parcelable.Creator<PublicationBean> CREATOR
            = new Parcelable.Creator<PublicationBean>() {
        @Override
        public PublicationBean createFromParcel(final Parcel source) {

            return new PublicationBean(source);
        }
        @Override
        public PublicationBean[] newArray(final int size) {

            return new PublicationBean[size];
        }
    };

    /**
     * Kept apart from the ratio VideoBean carries for its own preview image.
     */
    public void setObjectImageAR (float ar) { mAr = ar; }
    public float getObjectImageAR () { return mAr; }


    public void setObjectReview(final UserReviewBean objectReview) {
        mObjectReview = objectReview;
    }

    public UserReviewBean getObjectReview() {
        return mObjectReview;
    }
}
