/*
 * Holds one user's profile as a mutable bean that is passed between Android components as a
 * Parcelable and filled from JSON through Gson field annotations. Phone and Skype helpers work
 * inside the contactCards list: they find the card of a given kind, append to it or create it, and
 * flatten or join values across cards. writeToParcel and readFromParcel must keep the same field
 * order, and each calls the superclass first. Most list fields start as empty lists, and getName
 * and getLocation fill themselves in lazily.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.elrelio.core.util.common.StringUtils;

import java.util.ArrayList;

/**
 * User bean.
 */
public class UserBean extends BaseBean implements Parcelable {

	public static final String EXTRA_USER_BEAN = "extra_user_bean";
	public static final String EXTRA_USER_BEAN_LIST = "extra_user_bean_list";
	public static final String EXTRA_CONTACT_CARDS = "extra_contact_cards";

    private String name;
	private int    contactCount;
    /**
     * Defaults to GENDER_M, so isWoman returns false until a gender is set; readFromParcel
     * overwrites this default with whatever was written, which may be null.
     */
    private String gender = "M";
	private String nickname;
	/**
	 * Both names start as empty strings, so getName on a fresh bean builds "" + " " + "" and
	 * returns a single space rather than null.
	 */
	private String firstName = "";
	private String lastName = "";
    private String headline;
	/**
	 * Gson reads the JSON key "picture_large" into this field; fields without the annotation use
	 * their own names as keys.
	 */
	@SerializedName("picture_large")
	private String pictureLarge;
	private String pictureHd;
	/**
	 * Defaults to 2; VisitBean's display rules shorten names and headlines when distance is above
	 * 1, so an unset distance counts as distant.
	 */
	private int    distance = 2;
	private boolean isPremium;
	protected int mutualContacts;
	/**
	 * news has no initial list and is not written to the parcel, nor is memberId, so both are null
	 * after a parcel round trip.
	 */
	private ArrayList<NewsBean> news;
	private boolean selected;
	/**
	 * Field initialisers run before a constructor body, so these lists already exist when the
	 * Parcel constructor calls readFromParcel, which reads into the existing instances. A list
	 * replaced with null through its setter breaks that and the add, clear and join helpers.
	 */
	private ArrayList<ContactCardBean> contactCards = new ArrayList<ContactCardBean>();
	protected AddContactState addContactState = AddContactState.ASK;
	private ArrayList<CareerBean> career = new ArrayList<CareerBean>();
	private ArrayList<EducationBean> education = new ArrayList<EducationBean>();
	private ArrayList<SkillBean> skills = new ArrayList<SkillBean>();
	private ArrayList<SkillBean> suggestedSkills = new ArrayList<SkillBean>();
	private ArrayList<SpokenLanguageBean> spokenLanguages = new ArrayList<SpokenLanguageBean>();
	private ArrayList<UserBean> commonContacts = new ArrayList<UserBean>();
	private String introduction;
	private String interests;
	/**
	 * Starts as true and is only a stored flag; hasPhones and hasSkypeNames look at the cards
	 * themselves.
	 */
	private boolean hasContactCards = true;
	private boolean isDeleted;
	protected LocationBean location;
	private boolean showDeleteSuggestionButton = true;
	private RequestBean requestBean;
	private boolean isAddressBookBean;
	@SerializedName("email")
	private String mail1;
	private String mail2;
	private String memberId;
	private String birthdate;
	private int    birthYear;
	private int    profileCompletionScore;
	private String connectionUpdateTime;
    private String mPunchline;
	
	public static final String ELRELIO_USER_ID = "elrelio_user_id";
	
	public static final String EXTRA_MAIL = "extra_mail";
	public static final String EXTRA_LOGIN = "extra_login";
	public static final String EXTRA_PASSWORD = "extra_password";
	public static final String EXTRA_SCHOOL = "extra_school";
	public static final String EXTRA_COMPANY = "extra_company";

	public static final String GENDER_M = "M";
	public static final String GENDER_M_LONG = "male";
	public static final String GENDER_F = "F";
	public static final String GENDER_F_LONG = "female";
	public static final String GENDER_UNKNOWN = "U";
	public static final String GENDER_UNKNOWN_LONG = "unknown";

	public UserBean() {
	}
	
	public UserBean(String newId) {
		super();
		setId(newId);
	}

	/**
	 * The implicit super() call and the field initialisers run first, then readFromParcel
	 * overwrites every parcelled field.
	 */
	public UserBean(Parcel in) {
		readFromParcel(in);
	}

	public String getName() {
        // Builds the name only when it is still null and both parts are non-null, then caches it,
        // so later first or last name changes do not update it. For example, "Ana" and "" give
        // "Ana ", and a null part leaves the result null.
        if (name == null && getFirstName() != null && getLastName() != null) {
            name = getFirstName() + " " + getLastName();
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

	public int getContactCount() {
		return contactCount;
	}

	public void setContactCount(int contactCount) {
		this.contactCount = contactCount;
	}

	/**
	 * Get gender: M for male, F for female
	 */
	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public boolean isWoman() {
		// TextUtils.equals treats null as unequal, and only the short code "F" matches; "female"
		// returns false.
		return TextUtils.equals(this.gender, GENDER_F);
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

	public String getHeadline() {
		return headline;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public int getDistance() {
		return distance;
	}

	public String getPictureLarge() {
		return pictureLarge;
	}

	public void setPictureLarge(String pictureSmall) {
		this.pictureLarge = pictureSmall;
	}

	public String getPictureHd() {
		return pictureHd;
	}

	public void setPictureHd(String pictureHdUrl) {
		this.pictureHd = pictureHdUrl;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public boolean isPremium() {
		return isPremium;
	}

	public void setPremium(boolean isPremium) {
		this.isPremium = isPremium;
	}

	public int getMutualContacts() {
		return mutualContacts;
	}

	public void setMutualContacts(int mutualContacts) {
		this.mutualContacts = mutualContacts;
	}

	public ArrayList<NewsBean> getNews() {
		return news;
	}

	public void setNews(final ArrayList<NewsBean> newsList) {
		this.news = newsList;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public ArrayList<ContactCardBean> getContactCards() {
		return contactCards;
	}

	public void setContactCards(final ArrayList<ContactCardBean> contactCards) {
		this.contactCards = contactCards;
	}

	public void setSkills(final ArrayList<SkillBean> skillsList) {
		this.skills = skillsList;
	}

	public ArrayList<CareerBean> getCareer() {
		return career;
	}

	public void setCareer(ArrayList<CareerBean> career) {
		this.career = career;
	}

	public ArrayList<EducationBean> getEducation() {
		return education;
	}

	public void setEducation(ArrayList<EducationBean> education) {
		this.education = education;
	}

	public ArrayList<SkillBean> getSkills() {
		return skills;
	}

	public String getSkillsString() {
		// Joins skill texts with ", ", for example "Java, SQL". An empty list gives "".
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < skills.size(); i++) {
			if (i > 0) {
				stringBuffer.append(", ");
			}
			stringBuffer.append(skills.get(i).getSkill());
		}
		return stringBuffer.toString();
	}

	public void addSkill(SkillBean skill) {
		// Stamps the skill with this bean's id at the time of the call, so the id should be set
		// first; a later id change is not copied into skills already added.
		skill.setOwnerUserId(getId());
		skills.add(skill);
	}

	public void addSkill(SkillBean skill, int index) {
		skill.setOwnerUserId(getId());
		// index must lie between 0 and the list size, otherwise ArrayList throws
		// IndexOutOfBoundsException.
		skills.add(index, skill);
	}

	public void replaceSkill(ArrayList<SkillBean> skillBeans) {
		// Copies into the existing list instead of adopting the argument. Unlike addSkill, it
		// leaves owner ids as they are.
		skills.clear();
		skills.addAll(skillBeans);
	}

	public void replaceSuggestedSkill(ArrayList<SkillBean> skillBeans) {
		suggestedSkills.clear();
		suggestedSkills.addAll(skillBeans);
	}

	public ArrayList<SkillBean> getSuggestedSkills() {
		return suggestedSkills;
	}

	public void addSuggestedSkills(SkillBean suggestedSkill) {
		suggestedSkill.setOwnerUserId(getId());
		suggestedSkills.add(suggestedSkill);
	}

	public void addSuggestedSkills(SkillBean suggestedSkill, int index) {
		suggestedSkill.setOwnerUserId(getId());
		suggestedSkills.add(index, suggestedSkill);
	}

	public ArrayList<SpokenLanguageBean> getSpokenLanguages() {
		return spokenLanguages;
	}

	/**
	 * Same joining as getSkillsString: languages separated by ", ", and "" when there are none.
	 */
	public String getSpokenLanguagesString() {
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < spokenLanguages.size(); i++) {
			if (i > 0) {
				stringBuffer.append(", ");
			}
			stringBuffer.append(spokenLanguages.get(i).getLanguage());
		}
		return stringBuffer.toString();
	}

	public void setSpokenLanguages(ArrayList<SpokenLanguageBean> spokenLanguages) {
		this.spokenLanguages = spokenLanguages;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getInterets() {
		return interests;
	}

	public void setInterests(String interests) {
		this.interests = interests;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public boolean isHasContactCards() {
		return hasContactCards;
	}

	public void setHasContactCards(boolean hasContactCards) {
		this.hasContactCards = hasContactCards;
	}

	public LocationBean getLocation() {
		// Creates an empty LocationBean on first access so callers never get null. writeToParcel
		// still writes the raw field, which may be null.
		if (null == location) {
			location = new LocationBean();
		}
		return location;
	}

	public void setLocation(LocationBean location) {
		this.location = location;
	}

	public String getMail1() {
		return mail1;
	}

	public void setMail1(String mail) {
		this.mail1 = mail;
	}
	
	public String getMail2() {
		return mail2;
	}

	public void setMail2(String mail) {
		this.mail2 = mail;
	}

	public boolean isAddressBookBean() {
		return isAddressBookBean;
	}

	public void setAddressBookBean(boolean isAddressBookBean) {
		this.isAddressBookBean = isAddressBookBean;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

    public RequestBean getRequestBean() {
    	return requestBean;
    }

    public void setRequestBean(RequestBean requestBean) {
    	this.requestBean = requestBean;
    }

	public boolean hasPhones() {
		// Returns true at the first card with at least one phone; with no cards it returns false.
		boolean p = false;
		for (int i = 0; i < contactCards.size(); i++) {
			if (contactCards.get(i).getPhones().size() > 0) {
				p = true;
				break;
			}
		}
		return p;
	}

	public void setPhonesList(ContactCardBean.Kind kind,
			PhoneBean.Type phoneType, String[] value) {
		// Skips empty strings and passes each other value, in array order, to setPhoneList. A null
		// element throws NullPointerException at equals.
		for (int j = 0; j < value.length; j++) {
			if (!value[j].equals("")) {
				setPhoneList(kind, phoneType, value[j]);
			}
		}
	}

	public void setPhoneList(ContactCardBean.Kind kind,
			PhoneBean.Type phoneType, String value) {
		final ArrayList<ContactCardBean> array = contactCards;
		// The scan does not break, so when several cards share the kind, the last one found
		// receives the phone.
		int indexCardFound = -1;
		for (int i = 0; i < array.size(); i++) {
			if (array.get(i).getKind() == kind) {
				indexCardFound = i;
			}
		}
		// With no card of this kind, a new card holding just this phone is appended, and the next
		// value of the same kind is then added to that card.
		if (indexCardFound == -1) {
			ContactCardBean newCard = new ContactCardBean();
			newCard.setKind(kind);
			newCard.getPhones().add(
					new PhoneBean(phoneType, value));
			array.add(newCard);
		} else {
			array.get(indexCardFound).getPhones().add(
					new PhoneBean(phoneType, value));
		}
	}

	/**
	 * Returns a new list in card order, but it holds the same PhoneBean objects, so changing an
	 * element changes the card's phone.
	 */
	public ArrayList<PhoneBean> getAllPhonesList() {
		final ArrayList<ContactCardBean> array = contactCards;
		ArrayList<PhoneBean> phonesList = new ArrayList<PhoneBean>();
		for (int i = 0; i < array.size(); i++) {
			ArrayList<PhoneBean> phones = array.get(
					i).getPhones();
			for (int j = 0; j < phones.size(); j++) {
				phonesList.add(phones.get(j));
			}
		}
		return phonesList;
	}
	
	/**
	 * Returns the comma-separated numbers of the given type from the cards of the given kind.
	 */
	public String getPhonesList(ContactCardBean.Kind kind, final PhoneBean.Type phoneType) {
		final ArrayList<ContactCardBean> array = contactCards;
		StringBuilder phonesList = new StringBuilder();
		// isFirst puts a comma only between matches, so numbers "111" and "222" give "111,222"
		// with no space, and no match gives "".
		boolean isFirst = true;
		for (int i = 0; i < array.size(); i++) {
			ContactCardBean card = array.get(i);
			if (card.getKind() == kind) {
				final ArrayList<PhoneBean> phones = card.getPhones();
				for (int j = 0; j < phones.size(); j++) {
					final PhoneBean phone = phones.get(j);
					if (phone.getType() == phoneType) {
						if (isFirst) {
							isFirst = false;
						} else {
							phonesList.append(",");
						}
						phonesList.append(phone.getNumber());
					}
				}
			}
		}
		return phonesList.toString();
	}

	public boolean hasSkypeNames() {
		// Reads each card's getSkypeNames list, whereas getAllSkypeNamesList and setSkypeNamesList
		// read and write ims entries keyed "Skype".
		boolean sn = false;
		for (int i = 0; i < contactCards.size(); i++) {
			if (contactCards.get(i).getSkypeNames().size() > 0) {
				sn = true;
				break;
			}
		}
		return sn;
	}

	public ArrayList<KeyValueBean> getAllSkypeNamesList() {
		final ArrayList<ContactCardBean> array = contactCards;
		ArrayList<KeyValueBean> skypeList = new ArrayList<KeyValueBean>();
		for (int i = 0; i < array.size(); i++) {
			ArrayList<KeyValueBean> ims = array.get(
					i).getIms();
			for (int j = 0; j < ims.size(); j++) {
				final KeyValueBean im = ims.get(j);
				// The key match is exact and case-sensitive; calling equals on the literal also
				// copes with a null key.
				if ("Skype".equals(im.getKey())) {
					skypeList.add(im);
				}
			}
		}
		return skypeList;
	}
	
	public String getSkypeNamesList(ContactCardBean.Kind kind) {
		final ArrayList<ContactCardBean> array = contactCards;
		StringBuilder skypeList = new StringBuilder();
		boolean isFirst = true;
		for (int i = 0; i < array.size(); i++) {
			ContactCardBean card = array.get(i);
			if (card.getKind() == kind) {
				final ArrayList<KeyValueBean> ims = card.getIms();
				for (int j = 0; j < ims.size(); j++) {
					final KeyValueBean im = ims.get(j);
					// Uses the same card and key filters as getAllSkypeNamesList and the same
					// comma joining as getPhonesList.
					if ("Skype".equals(im.getKey())) {
						if (isFirst) {
							isFirst = false;
						} else {
							skypeList.append(",");
						}
						skypeList.append(im.getValue());
					}
				}
			}
		}
		return skypeList.toString();
	}

	public void setSkypeNamesList(ContactCardBean.Kind kind, String[] value) {
		// Repeats setPhoneList's find-or-create step for each non-empty value: the first value of
		// a new kind creates the card, and later values find it.
		for (int j = 0; j < value.length; j++) {
			if (!value[j].equals("")) {
				final ArrayList<ContactCardBean> array;
				array = contactCards;
				int indexCardFound = -1;
				for (int i = 0; i < array.size(); i++) {
					if (array.get(i).getKind() == kind) {
						indexCardFound = i;
					}
				}
				if (indexCardFound == -1) {
					ContactCardBean newCard = new ContactCardBean();
					newCard.setKind(kind);
					newCard.getIms().add(
							new KeyValueBean("Skype", value[j]));
					array.add(newCard);
				} else {
					array.get(indexCardFound).getIms().add(
							new KeyValueBean("Skype", value[j]));
				}
			}
		}
	}

	public String getConnectionUpdateTime() {
		return connectionUpdateTime;
	}

	public void setConnectionUpdateTime(String connectionUpdateTime) {
		this.connectionUpdateTime = connectionUpdateTime;
	}

	public String getBirthdate() {
		return birthdate;
	}

	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}

	public int getBirthYear() {
		return birthYear;
	}

	public void setBirthYear(int birthYear) {
		this.birthYear = birthYear;
	}

	public boolean isShowDeleteSuggestionButton() {
		return showDeleteSuggestionButton;
	}

	public void setShowDeleteSuggestionButton(boolean showDeleteSuggestionButton) {
		this.showDeleteSuggestionButton = showDeleteSuggestionButton;
	}

	/**
	 * Sets the two texts to "" rather than null and empties career and education in place. Skills,
	 * languages and contact cards are left unchanged.
	 */
	public void cleanProfileInfos() {
		introduction = "";
		career.clear();
		education.clear();
		interests = "";
	}

	/**
	 * @return the profileCompletionScore
	 */
	public int getProfileCompletionScore() {
		return profileCompletionScore;
	}

	/**
	 * @param profileCompletionScore
	 *            the profileCompletionScore to set
	 */
	public void setProfileCompletionScore(int profileCompletionScore) {
		this.profileCompletionScore = profileCompletionScore;
	}

	public ArrayList<UserBean> getCommonContacts() {
		return commonContacts;
	}

	public void setCommonContacts(ArrayList<UserBean> commonContacts) {
		this.commonContacts = commonContacts;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass part goes first, and every write below must match a read at the same
		// position in readFromParcel. Booleans are written as 1 or 0.
		super.writeToParcel(dest, flags);
		dest.writeString(name);
		dest.writeInt(contactCount);
		dest.writeString(gender);
		dest.writeString(nickname);
		dest.writeString(firstName);
		dest.writeString(lastName);
		dest.writeString(headline);
		dest.writeString(pictureLarge);
		dest.writeString(pictureHd);
		dest.writeInt(distance);
		dest.writeInt(isPremium ? 1 : 0);
		dest.writeInt(mutualContacts);
		// writeParcelable accepts null, and the matching readParcelable then returns null.
		dest.writeParcelable(addContactState, flags);
		dest.writeTypedList(contactCards);
		dest.writeTypedList(career);
		dest.writeTypedList(education);
		dest.writeTypedList(skills);
		dest.writeTypedList(suggestedSkills);
		dest.writeTypedList(spokenLanguages);
		// Each common contact is written through its own writeToParcel, so this recursion goes as
		// deep as the contact graph.
		dest.writeTypedList(commonContacts);
		dest.writeString(introduction);
		dest.writeString(interests);
		dest.writeInt(isDeleted ? 1 : 0);
		dest.writeInt(hasContactCards ? 1 : 0);
		dest.writeParcelable(location, flags);
		dest.writeInt(showDeleteSuggestionButton ? 1 : 0);
		dest.writeInt(selected ? 1 : 0);
		dest.writeString(mail1);
		dest.writeString(mail2);
		dest.writeInt(isAddressBookBean ? 1 : 0);
		dest.writeParcelable(requestBean, flags);
		dest.writeString(birthdate);
		dest.writeInt(birthYear);
		dest.writeInt(profileCompletionScore);
		dest.writeString(connectionUpdateTime);
		dest.writeString(mPunchline);
	}
	
	@Override
	public void readFromParcel(Parcel in) {
		// Mirrors writeToParcel one call at a time; adding, removing or reordering a field here
		// without doing the same there shifts every later read.
		super.readFromParcel(in);
		name = in.readString();
		contactCount = in.readInt();
		gender = in.readString();
		nickname = in.readString();
		firstName = in.readString();
		lastName = in.readString();
		headline = in.readString();
		pictureLarge = in.readString();
		pictureHd = in.readString();
		distance = in.readInt();
		// Any stored int other than 1 reads back as false.
		isPremium = in.readInt() == 1;
		mutualContacts = in.readInt();
		addContactState = in.readParcelable(AddContactState.class.getClassLoader());
		// readTypedList fills the list instance created by the field initialiser instead of
		// assigning a new one.
		in.readTypedList(contactCards, ContactCardBean.CREATOR);
		in.readTypedList(career, CareerBean.CREATOR);
		in.readTypedList(education, EducationBean.CREATOR);
		in.readTypedList(skills, SkillBean.CREATOR);
		in.readTypedList(suggestedSkills, SkillBean.CREATOR);
		in.readTypedList(spokenLanguages, SpokenLanguageBean.CREATOR);
		in.readTypedList(commonContacts, UserBean.CREATOR);
		introduction = in.readString();
		interests = in.readString();
		isDeleted = in.readInt() == 1;
		hasContactCards = in.readInt() == 1;
		location = in.readParcelable(LocationBean.class.getClassLoader());
		showDeleteSuggestionButton = in.readInt() == 1;
		selected = in.readInt() == 1;
		mail1 = in.readString();
		mail2 = in.readString();
		isAddressBookBean = in.readInt() == 1;
		requestBean = in.readParcelable(RequestBean.class.getClassLoader());
		birthdate = in.readString();
		birthYear = in.readInt();
		profileCompletionScore = in.readInt();
		connectionUpdateTime = in.readString();
		mPunchline = in.readString();
	}

	/**
	 * Lets Parcel and typed-list reads rebuild instances; nested common contacts are read through
	 * it.
	 */
	public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
		public UserBean createFromParcel(Parcel in) {
			return new UserBean(in);
		}

		public UserBean[] newArray(int size) {
			return new UserBean[size];
		}
	};

	@Override
	public String toString() {
		// Reports only names, gender, headline, distance and the premium flag; lists, mails and
		// location are left out.
		return "UserBean [name=" + name + ", contactCount=" + contactCount
				+ ", gender=" + gender + ", nickname=" + nickname
				+ ", firstName=" + firstName + ", lastName=" + lastName
				+ ", pictureSmall=, headline=" + headline
				+ ", distance=" + distance + ", isPremium=" + isPremium + "]";
	}

	public AddContactState getAddContactState() {
		return addContactState;
	}

	public void setAddContactState(AddContactState addContactState) {
		this.addContactState = addContactState;
	}
	
	/**
	 * Returns true if the given object is a UserBean sharing one of the mails
	 * (mail1/mail2) or the name, ignoring case.
	 */
	public boolean compareByMailAndName(Object object) {
		
		// A null argument fails instanceof too, so it returns false.
		if(!(object instanceof UserBean)) {
			return false;
		}
		
		// This bean's mail1 is compared, ignoring case, with both of the other bean's mails; a
		// mail that StringUtils.isEmpty reports as empty is skipped.
		if (!StringUtils.isEmpty(mail1) 
				&& (mail1.equalsIgnoreCase(((UserBean)object).getMail1()) || mail1.equalsIgnoreCase(((UserBean)object).getMail2())))
		{
			return true;
		}
		
		if (!StringUtils.isEmpty(mail2) && (mail2.equalsIgnoreCase(((UserBean)object).getMail1()) || 
				mail2.equalsIgnoreCase(((UserBean)object).getMail2())))
		{
			return true;
		}

		// Reads this side's name field directly, so no lazy name is built here, while the other
		// side goes through getName and may build one. A null name here skips the name check.
		if(!StringUtils.isEmpty(name) && (name.equalsIgnoreCase(((UserBean)object).getName()))){
			return true;
		}
		
		return false;
	}
	
	public String getPunchline() {
		return mPunchline;
	}

	public void setPunchline(String punchline) {
		mPunchline = punchline;
	}
}
