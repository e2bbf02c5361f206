/*
 * Models a user skill with its level, recommendation count, recommenders, owner and UI action
 * state, and parcels all of it after the BaseBean fields. Level is a nested enum that can be set
 * from a string. compareTo ranks skills by recommendation count. setRecommendedByMe also moves the
 * action state to DONE_CONFIRM.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SkillBean extends BaseBean implements Parcelable, Comparable<SkillBean> {
	
	public static final String EXTRA_SKILL_BEAN = "extra_skill_bean";
	public static final String EXTRA_IS_ME = "extra_is_me";
    public static final String EXTRA_SKILL_ID = "extra_skill_id";
	
	private String skillId;
	private String name;
	private Level level;
	private int recommendationCount;
	private ArrayList<UserBean> recommenders;
	private String ownerUserId;
    private SkillActionState skillActionState;
    private boolean recommendedByMe;
    private boolean isWaiting;
	
	/**
	 * A new bean starts in TO_CONFIRM; the parcel constructor instead takes the state stored in
	 * the parcel.
	 */
	public SkillBean(){
		super();
		skillActionState = SkillActionState.TO_CONFIRM;
		recommenders = new ArrayList<UserBean>();
	}
	
	public SkillBean(Parcel parcel){
		super();
		recommenders = new ArrayList<UserBean>();
		readFromParcel(parcel);
	}
	
	@Override
	public String getId() {
		if(!recommenders.isEmpty())
			return recommenders.get(0).getId();
		return super.getId();
	}

	public String getSkillId() {
		return skillId;
	}
	
	public void setSkillId(String id) {
		this.skillId = id;
	}
	
	public String getSkill() {
		return name;
	}
	
	public void setSkill(String skill) {
		this.name = skill;
	}
	
	public SkillActionState getSkillActionState() {
		return skillActionState;
	}

	public void setSkillActionState(SkillActionState skillActionState) {
		this.skillActionState = skillActionState;
	}

	public Level getLevel() {
		return level;
	}
	
	/**
	 * Matching is on exact, case-sensitive enum names, so "EXPERT" gives EXPERT while "expert",
	 * null or any unknown text gives NOT_DEFINED.
	 */
	public void setLevel(String level) {
		if (Level.NOT_DEFINED.name().equals(level)) {
			this.level = Level.NOT_DEFINED;
		} else if (Level.BEGINNER.name().equals(level)) {
			this.level = Level.BEGINNER;
		} else if (Level.INTERMEDIATE.name().equals(level)) {
			this.level = Level.INTERMEDIATE;
		} else if(Level.ADVANCED.name().equals(level)) {
			this.level = Level.ADVANCED;
		} else if(Level.EXPERT.name().equals(level)) {
			this.level = Level.EXPERT;
		} else {
			this.level = Level.NOT_DEFINED;
		}
	}
	
	public void setLevel(Level level) {
		this.level = level;
	}
	
	public int getRecommendationCount() {
		return recommendationCount;
	}
	
	public SkillBean setRecommendationCount(int recommendationCount) {
		this.recommendationCount = recommendationCount;
		return this;
	}
	
	public ArrayList<UserBean> getRecommenders() {
		return recommenders;
	}
	
	public UserBean getFirstRecommender(){
		return !recommenders.isEmpty() ? recommenders.get(0) : null;
	}
	
	public UserBean getSecondRecommender(){
		return recommenders.size() > 1 ? recommenders.get(1) : null;
	}
	
	/**
	 * This replaces the list reference; a null list makes getId and the recommender getters throw.
	 */
	public void setRecommenders(ArrayList<UserBean> recommenders){
		this.recommenders = recommenders;
	}
	
	public void addRecommender(UserBean recommender){
		recommenders.add(recommender);
	}
	
	/**
	 * index must be from 0 to the current size, or ArrayList.add throws IndexOutOfBoundsException.
	 */
	public void addRecommender(UserBean recommender, int index){
		recommenders.add(index, recommender);
	}

	public String getOwnerUserId() {
		return ownerUserId;
	}

	public void setOwnerUserId(String ownerUserId) {
		this.ownerUserId = ownerUserId;
	}
	
	public boolean isRecommendedByMe() {
		return recommendedByMe;
	}

	public void setRecommendedByMe(boolean recommendedByMe) {
		// Passing true forces the state to DONE_CONFIRM; passing false leaves the current state
		// unchanged.
		if(recommendedByMe)
    		skillActionState = SkillActionState.DONE_CONFIRM;
		
		this.recommendedByMe = recommendedByMe;
	}
	
	public boolean isWaiting() {
		return isWaiting;
	}

	public SkillBean setWaiting(boolean isWaiting) {
		this.isWaiting = isWaiting;
		return this;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
        dest.writeString(this.skillId);
        dest.writeString(this.name);
        // A null level is written as -1 and turned back into null in readFromParcel. Other levels
        // are stored by ordinal, so reordering the Level constants changes what stored parcels
        // mean.
        dest.writeInt(level == null ? -1 : this.level.ordinal());
        dest.writeInt(this.recommendationCount);
        dest.writeTypedList(recommenders);
        dest.writeString(this.ownerUserId);
        dest.writeParcelable(skillActionState,flags);
        dest.writeInt(recommendedByMe ? 1 : 0);
        dest.writeInt(isWaiting ? 1 : 0);
	}
	
	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
		skillId = in.readString();
		name = in.readString();
		int tmpLevel = in.readInt();
        level = tmpLevel == -1 ? null : Level.values()[tmpLevel];
		recommendationCount = in.readInt();
		in.readTypedList(recommenders, UserBean.CREATOR);
		ownerUserId = in.readString();
		// The state comes back through SkillActionState's CREATOR, which maps a stored ordinal to
		// values()[ordinal].
		skillActionState = in.readParcelable(SkillActionState.class.getClassLoader());
		recommendedByMe = in.readInt() == 1;
		isWaiting = in.readInt() == 1;
	}
	
	/** CREATOR pour créer l'objet à partir du Bundle+Parcel **/
	public static final Parcelable.Creator<SkillBean> CREATOR = new Parcelable.Creator<SkillBean>() {
		public SkillBean createFromParcel(Parcel in) {
			return new SkillBean(in);
		}

		public SkillBean[] newArray(int size) {
			return new SkillBean[size];
		}
	};
	
	/**
	 * Each level parcels itself as its ordinal and is restored from values()[ordinal], so the
	 * constant order is part of the format.
	 */
	public enum Level implements Parcelable{
		NOT_DEFINED, BEGINNER, INTERMEDIATE, ADVANCED, EXPERT;
		
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.ordinal());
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

	@Override
	public int compareTo(SkillBean another) {
		return recommendationCount > another.getRecommendationCount() ? -1 
				: recommendationCount == another.getRecommendationCount() ? 0 
						: 1;
	}
	
}
