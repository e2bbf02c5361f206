/*
 * Describes a spoken language by id, display text and a SkillBean.Level, and parcels all three as
 * strings. On the way in the level goes through setLevel(String), so server text and text read
 * from a Parcel are mapped to a level the same way.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A language that a member speaks, with the level.
 */
public class SpokenLanguageBean implements Parcelable {

	private String languageId;
	private String language;
	private SkillBean.Level level;

	public SpokenLanguageBean() {
	}

	public SpokenLanguageBean(Parcel in) {
		readFromParcel(in);
	}

	public String getLanguageId() {
		return languageId;
	}

	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public SkillBean.Level getLevel() {
		return level;
	}

	/**
	 * Takes the level's name as the server writes it; any other text reads as NOT_DEFINED, as in
	 * SkillBean.
	 */
	public void setLevel(String level) {
		SkillBean.Level result = SkillBean.Level.NOT_DEFINED;
		// Level names are distinct, so at most one constant matches. Null or unknown text keeps
		// NOT_DEFINED; for example, null gives NOT_DEFINED rather than null.
		for (SkillBean.Level l : SkillBean.Level.values()) {
			if (l.name().equals(level)) {
				result = l;
			}
		}
		this.level = result;
	}

	public void setLevel(SkillBean.Level level) {
		this.level = level;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(languageId);
		dest.writeString(language);
		dest.writeString(level == null ? null : level.name());
	}

	public void readFromParcel(Parcel in) {
		languageId = in.readString();
		language = in.readString();
		// Because reading goes through setLevel, a level written as null comes back as
		// NOT_DEFINED, and an unknown name does not throw.
		setLevel(in.readString());
	}

	public static final Parcelable.Creator<SpokenLanguageBean> CREATOR = new Parcelable.Creator<SpokenLanguageBean>() {
		public SpokenLanguageBean createFromParcel(Parcel in) {
			return new SpokenLanguageBean(in);
		}

		public SpokenLanguageBean[] newArray(int size) {
			return new SpokenLanguageBean[size];
		}
	};

	@Override
	public String toString() {
		return "SpokenLanguageBean [languageId=" + languageId + ", language=" + language + ", level=" + level + "]";
	}
}
