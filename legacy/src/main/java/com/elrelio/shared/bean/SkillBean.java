/*
 * Holds one skill as an Android Parcelable: its name and id, a Level, a recommendation count with
 * the recommending users, the owner's user id, an action state and a waiting flag. writeToParcel
 * and readFromParcel must stay in lockstep: each handles the BaseBean fields first through super,
 * then this class's fields in one fixed order. compareTo sorts beans by recommendation count,
 * highest first. getId prefers the first recommender's id over the bean's own.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SkillBean extends BaseBean implements Parcelable, Comparable<SkillBean> {

    /**
     * Parcels as its ordinal alone, so reordering or inserting constants changes what
     * already-written parcels decode to. An ordinal outside values() makes createFromParcel throw
     * ArrayIndexOutOfBoundsException.
     */
    public enum Level implements Parcelable {
        NOT_DEFINED, BEGINNER, INTERMEDIATE, ADVANCED, EXPERT;

	@Override
	public int describeContents() {
	    return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    dest.writeInt(ordinal());
	}

	public static final Parcelable.Creator<Level> CREATOR = new Parcelable.Creator<Level>() {
	    @Override
	    public Level createFromParcel(Parcel source) {
		return Level.values()[source.readInt()];
	    }

	    @Override
	    public Level[] newArray(int size) {
		return new Level[size];
	    }
	};
    }

    public static final Parcelable.Creator<SkillBean> CREATOR = new Parcelable.Creator<SkillBean>() {

	@Override
	public SkillBean createFromParcel(Parcel in) {
	    return new SkillBean(in);
	}

	@Override
	public SkillBean[] newArray(int size) {
	    return new SkillBean[size];
	}
    };

    public static final String EXTRA_SKILL_ID = "extra_skill_id";
    public static final String EXTRA_SKILL_BEAN = "extra_skill_bean";
    public static final String EXTRA_IS_ME = "extra_is_me";

    private String skillId;
    private String skill;
    private Level level;
    private int recommendationCount;
    /**
     * Starts empty and must stay non-null, because getId, the recommender getters and
     * readFromParcel all use it directly.
     */
    private ArrayList<UserBean> recommenders = new ArrayList<UserBean>();
    private String ownerUserId;
    private boolean recommendedByMe;
    private SkillActionState skillActionState = SkillActionState.TO_CONFIRM;
    private boolean isWaiting;

    public SkillBean() {
    }

    public SkillBean(Parcel in) {
	readFromParcel(in);
    }

    /**
     * With at least one recommender, returns that first user's id instead of the bean's own
     * BaseBean id; with none, it falls back to super.
     */
    @Override
    public String getId() {
	if (!this.recommenders.isEmpty()) {
	    return this.recommenders.get(0).getId();
	}
	return super.getId();
    }

    public String getSkillId() {
	return this.skillId;
    }

    public void setSkillId(String id) {
	this.skillId = id;
    }

    public String getSkill() {
	return this.skill;
    }

    public void setSkill(String skill) {
	this.skill = skill;
    }

    public SkillActionState getSkillActionState() {
	return this.skillActionState;
    }

    public void setSkillActionState(SkillActionState skillActionState) {
	this.skillActionState = skillActionState;
    }

    public Level getLevel() {
	return this.level;
    }

    /**
     * Matches only the exact upper-case constant names. Anything else, including null or a
     * lower-case "expert", becomes NOT_DEFINED, so this overload never leaves level null.
     */
    public void setLevel(String level) {
	if ("NOT_DEFINED".equals(level)) {
	    this.level = Level.NOT_DEFINED;
	} else if ("BEGINNER".equals(level)) {
	    this.level = Level.BEGINNER;
	} else if ("INTERMEDIATE".equals(level)) {
	    this.level = Level.INTERMEDIATE;
	} else if ("ADVANCED".equals(level)) {
	    this.level = Level.ADVANCED;
	} else if ("EXPERT".equals(level)) {
	    this.level = Level.EXPERT;
	} else {
	    this.level = Level.NOT_DEFINED;
	}
    }

    public void setLevel(Level level) {
	this.level = level;
    }

    public int getRecommendationCount() {
	return this.recommendationCount;
    }

    public SkillBean setRecommendationCount(final int recommendationCount) {
	this.recommendationCount = recommendationCount;
	return this;
    }

    public ArrayList<UserBean> getRecommenders() {
	return this.recommenders;
    }

    public UserBean getFirstRecommender() {
	return (this.recommenders.isEmpty()) ? null : this.recommenders.get(0);
    }

    /**
     * Returns null unless at least two recommenders exist; with exactly one, getFirstRecommender
     * returns it and this returns null.
     */
    public UserBean getSecondRecommender() {
	return (this.recommenders.size() > 1) ? this.recommenders.get(1) : null;
    }

    public void setRecommenders(ArrayList<UserBean> recommenders) {
	this.recommenders = recommenders;
    }

    public void addRecommender(UserBean recommender) {
	this.recommenders.add(recommender);
    }

    public void addRecommender(UserBean recommender, int index) {
	this.recommenders.add(index, recommender);
    }

    public String getOwnerUserId() {
	return this.ownerUserId;
    }

    public void setOwnerUserId(String ownerUserId) {
	this.ownerUserId = ownerUserId;
    }

    public boolean isRecommendedByMe() {
	return this.recommendedByMe;
    }

    /**
     * Setting true also moves skillActionState to DONE_CONFIRM. Setting false leaves the state as
     * it was rather than restoring TO_CONFIRM.
     */
    public void setRecommendedByMe(boolean recommendedByMe) {
	if (recommendedByMe) {
	    this.skillActionState = SkillActionState.DONE_CONFIRM;
	}
	this.recommendedByMe = recommendedByMe;
    }

    public boolean isWaiting() {
	return this.isWaiting;
    }

    public SkillBean setWaiting(boolean isWaiting) {
	this.isWaiting = isWaiting;
	return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
	super.writeToParcel(dest, flags);
	dest.writeString(this.skillId);
	dest.writeString(this.skill);
	// writeParcelable records the class name before the Level's ordinal, which is why
	// readFromParcel passes Level's class loader.
	dest.writeParcelable(this.level, flags);
	dest.writeInt(this.recommendationCount);
	dest.writeTypedList(this.recommenders);
	dest.writeString(this.ownerUserId);
	dest.writeParcelable(this.skillActionState, flags);
	// Booleans travel as ints, 1 for true and 0 for false, and the reader treats any value other
	// than 1 as false.
	dest.writeInt(this.recommendedByMe ? 1 : 0);
	dest.writeInt(this.isWaiting ? 1 : 0);
    }

    @Override
    public void readFromParcel(Parcel in) {
	super.readFromParcel(in);
	this.skillId = in.readString();
	this.skill = in.readString();
	this.level = (Level) in.readParcelable(Level.class.getClassLoader());
	this.recommendationCount = in.readInt();
	// Reads into the list already held, so recommenders must be non-null here; each entry is
	// rebuilt by the UserBean creator.
	in.readTypedList(this.recommenders, UserBean.CREATOR);
	this.ownerUserId = in.readString();
	this.skillActionState = in.readParcelable(SkillActionState.class.getClassLoader());
	this.recommendedByMe = (in.readInt() == 1) ? true : false;
	this.isWaiting = (in.readInt() == 1) ? true : false;
    }

    @Override
    public int compareTo(SkillBean aSkillBean) {
	return (this.recommendationCount > aSkillBean.getRecommendationCount()) ? -1 : ((this.recommendationCount == aSkillBean
		.getRecommendationCount()) ? 0 : 1);
    }
}
