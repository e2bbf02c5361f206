/*
 * Holds one user's profile and passes it between Android components as a Parcelable. Most members
 * are plain getters and setters. A few getters build values lazily: the full name and the
 * location. Several helpers read phone numbers and Skype names from the contact card list or add
 * them to it, creating a card of the requested kind when none exists. writeToParcel and
 * readFromParcel must handle the same fields in the same order after the BaseBean part, and
 * VisitsBean appends its own fields after them. compareByMailAndName matches two users by either
 * mail address, then by name.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.shared.util.StringUtils;

import java.util.ArrayList;

public class UserBean extends BaseBean implements Parcelable {
	
	/**
	 * Gender is stored as the one-letter code; the long forms sit beside each code and are not
	 * read anywhere in this class.
	 */
	public static final String GENDER_M = "M";
	public static final String GENDER_M_LONG = "male";
	
	public static final String GENDER_F = "F";
	public static final String GENDER_F_LONG = "female";
	
	public static final String GENDER_UNKNOWN = "U";
	public static final String GENDER_UNKNOWN_LONG = "unknown";
	
	public static final String EXTRA_LOGIN = "extra_login";
	public static final String EXTRA_PASSWORD = "extra_password";
	
	public static final String EXTRA_USER_BEAN = "extra_user_bean";
	public static final String EXTRA_USER_BEAN_LIST = "extra_user_bean_list";
	public static final String ELRELIO_USER_ID = "elrelio_user_id";
	
	public static final String EXTRA_MAIL = "extra_mail";
	public static final String EXTRA_COMPANY = "extra_company";
	public static final String EXTRA_SCHOOL= "extra_school";
	
	public static final String EXTRA_CONTACT_CARDS = "extra_contact_cards";
	
	private String name;
	private int contactCount;
	/**
	 * A new bean counts as male until a setter or a parcel read overrides it.
	 */
	private String gender = GENDER_M;
	private String nickname;
	/**
	 * First and last name start as empty strings rather than null so getName can join them on a
	 * fresh bean; an unnamed bean therefore gets a name of a single space.
	 */
	private String firstName = "";
	private String lastName = "";
	private String headline;
	private int distance = 0;
	private String pictureLarge;
	private boolean isPremium;
	private int mutualContacts;
	private ArrayList<NewsBean> news;
	private boolean selected;
	/**
	 * These list fields start as empty lists because readFromParcel fills the existing instances
	 * with readTypedList instead of assigning new ones.
	 */
	private ArrayList<ContactCardBean> contactCards = new ArrayList<ContactCardBean>();
	private AddContactState addContactState = AddContactState.ASK;
	private ArrayList<CareerBean> career = new ArrayList<CareerBean>();
	private ArrayList<EducationBean> education = new ArrayList<EducationBean>();
	private ArrayList<SkillBean> skills = new ArrayList<SkillBean>();
	private ArrayList<SkillBean> suggestedSkills = new ArrayList<SkillBean>();
	private ArrayList<SpokenLanguageBean> spokenLanguages = new ArrayList<SpokenLanguageBean>();
	private ArrayList<UserBean> addedUsers = new ArrayList<UserBean>();
	private String introduction;
	private String interests;
	private boolean isDeleted;
	private boolean hasContactCards = true;
	private LocationBean location;
	private String pictureModificationDate;
	private String mail1;
	private String mail2;
	private boolean isAddressBookBean;
	private RequestBean requestBean;
	private String connectionUpdateTime;
	private String birthdate;
	private int birthYear;
	private boolean showDeleteSuggestionButton = true;
	private int profileCompletionScore;
	
	public UserBean() {
		super();
	}
	
	/**
	 * Calls super() and then readFromParcel, so the field initializers have already created the
	 * lists that readFromParcel fills; a subclass override of readFromParcel is the one that runs
	 * here.
	 */
	public UserBean(final Parcel in) {
        super();
        readFromParcel(in);
    }
	
	public UserBean(String id) {
		super();
		setId(id);
	}

	/**
	 * Builds the full name lazily as first name, a space and last name, and caches it in name; for
	 * example "Ana" and "Lee" give "Ana Lee". Later changes to first or last name do not show
	 * until setName(null) clears the cache. The result is null only when name is unset and either
	 * part is null, which a parcel read can produce.
	 */
	public String getName() {
		if (name == null){
			if(getFirstName()!=null && getLastName()!=null){
				name = getFirstName() + " " + getLastName() ;
			}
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

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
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

	public void setPictureLarge(String pictureLarge) {
		this.pictureLarge = pictureLarge;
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

	public void setNews(ArrayList<NewsBean> news) {
		this.news = news;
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

	public void setContactCards(ArrayList<ContactCardBean> contactCards) {
		this.contactCards = contactCards;
	}
	
	public ArrayList<CareerBean> getCareer(){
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
	
	/**
	 * Joins the skill texts with a comma and a space; for example two skills "Java" and "SQL" give
	 * "Java, SQL", and an empty list gives an empty string.
	 */
	public String getSkillsString(){
		StringBuffer stringBuffer = new StringBuffer();
		for (int i=0; i<skills.size(); i++){
			if (i>0){
				stringBuffer.append(", ");
			}
			stringBuffer.append(skills.get(i).getSkill());
		}
		return stringBuffer.toString();
	}

	/**
	 * Stamps the skill with this user's current id before adding it, so the id must be set first;
	 * the index overload inserts at that position and throws for an index below 0 or above size.
	 */
	public void addSkill(SkillBean skill) {
		skill.setOwnerUserId(getId());
		this.skills.add(skill);
	}

	public void addSkill(SkillBean skill, int index) {
		skill.setOwnerUserId(getId());
		this.skills.add(index,skill);
	}
	
	/**
	 * Replaces the contents of the existing list rather than the reference, so lists obtained
	 * earlier from getSkills see the change; the new skills keep whatever owner ids they already
	 * had.
	 */
	public void replaceSkill(ArrayList<SkillBean> tmpBeans){
		this.skills.clear();
		this.skills.addAll(tmpBeans);
	}
	
	public void replaceSuggestedSkill(ArrayList<SkillBean> skillBeans) {
		suggestedSkills.clear();
		suggestedSkills.addAll(skillBeans);
	}

	public ArrayList<SkillBean> getSuggestedSkills() {
		return suggestedSkills;
	}

	/**
	 * Stamps the suggested skill with the current user id the same way addSkill does, but appends
	 * it to the suggested list instead.
	 */
	public void addSuggestedSkills(SkillBean suggestedSkill) {
		suggestedSkill.setOwnerUserId(getId());
		this.suggestedSkills.add(suggestedSkill);
	}
	
	public void addSuggestedSkills(SkillBean suggestedSkill, int index) {
		suggestedSkill.setOwnerUserId(getId());
		this.suggestedSkills.add(index, suggestedSkill);
	}

	public ArrayList<SpokenLanguageBean> getSpokenLanguages() {
		return spokenLanguages;
	}
	
	/**
	 * Joins language names with a comma and a space, the same way getSkillsString joins skills.
	 */
	public String getSpokenLanguagesString(){
		StringBuffer stringBuffer = new StringBuffer();
		for (int i=0; i<spokenLanguages.size(); i++){
			if (i>0){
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

	/**
	 * Creates an empty LocationBean on first access so callers never get null; writeToParcel still
	 * writes the raw field, which stays null if this getter was never called.
	 */
	public LocationBean getLocation() {
		if (location == null){
			location = new LocationBean();
		}
		return location;
	}

	public void setLocation(LocationBean location) {
		this.location = location;
	}
	
	public String getPictureModificationDate() {
		return pictureModificationDate;
	}

	public void setPictureModificationDate(String pictureModificationDate) {
		this.pictureModificationDate = pictureModificationDate;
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
	
	public RequestBean getRequestBean() {
		return requestBean;
	}

	public void setRequestBean(RequestBean requestBean) {
		this.requestBean = requestBean;
	}
	
	/**
	 * Returns true at the first contact card that holds at least one phone, and false when there
	 * are no cards.
	 */
	public boolean hasPhones(){
		boolean hasPhones = false;
		for (int i=0; i<contactCards.size(); i++){
			if (contactCards.get(i).getPhones().size()>0){
				hasPhones = true;
				break;
			}
		}
		return hasPhones;
	}
	
	/**
	 * For each non-empty number, finds the last card of the given kind (the search does not stop
	 * at the first match) and appends a PhoneBean of the given type. If no card of that kind
	 * exists, it creates one and adds it to the list. Later numbers then find that new card, so
	 * {"1", "", "2"} with no matching card yields one card holding 1 and 2.
	 */
	public void setPhonesList(ContactCardBean.Kind kind, PhoneBean.Type type, String[] phones){
		for(int j=0; j<phones.length; j++){
			if (!phones[j].equals("")){
				int indexCardFound = -1;
				for (int i=0; i<contactCards.size(); i++){
					if (contactCards.get(i).getKind()==kind){
						indexCardFound = i;
					}
				}
				if (indexCardFound==-1){
					//ContactCardBean not found, create and add it
					ContactCardBean tmpBean = new ContactCardBean();
					tmpBean.setKind(kind);
					tmpBean.getPhones().add(new PhoneBean(type, phones[j]));
					contactCards.add(tmpBean);
				} else {
					//ContactCardBean found : add number to contactCard
					contactCards.get(indexCardFound).getPhones().add(new PhoneBean(type, phones[j]));
				}
			}
		}
	}
	
	/**
	 * Flattens every card's phones into a new list; the PhoneBean objects are the same ones the
	 * cards hold, so editing one edits the card.
	 */
	public ArrayList<PhoneBean> getAllPhonesList(){
		ArrayList<PhoneBean> phones = new ArrayList<PhoneBean>();
		//For all contactCards, take phone numbers and add it to list
		for (int i=0; i<contactCards.size(); i++){
			final ArrayList<PhoneBean> tmpPhones = contactCards.get(i).getPhones();
			for (int j=0; j<tmpPhones.size(); j++){
				phones.add(tmpPhones.get(j));
			}
		}
		return phones;
	}
	
	/**
	 * Joins the numbers of the given type from every card of the given kind with a bare comma and
	 * no space, unlike getSkillsString; isFirst keeps the comma off the first number, and no match
	 * gives an empty string.
	 */
	public String getPhonesList(ContactCardBean.Kind kind, PhoneBean.Type type){
		//Build string with numbers, filtered by kind & by type, return one string 
		StringBuilder result = new StringBuilder();
		ArrayList<PhoneBean> phones;
		boolean isFirst = true;
		for (int i=0; i<contactCards.size(); i++){
			final ContactCardBean contactCardBean = contactCards.get(i);
			if (contactCardBean.getKind()==kind){
				phones = contactCardBean.getPhones();
				for (int j=0; j<phones.size(); j++){
					final PhoneBean phoneBean = phones.get(j);
					if (phoneBean.getType()==type){
						if (isFirst){
							isFirst=false;
						} else {
							result.append(",");
						}
						result.append(phoneBean.getNumber());
					}
				}
			}
		}
		return result.toString();
	}
	
	/**
	 * Checks each card's getSkypeNames list and stops at the first non-empty one.
	 */
	public boolean hasSkypeNames(){
		boolean hasSkypeNames = false;
		for (int i=0; i<contactCards.size(); i++){
			if (contactCards.get(i).getSkypeNames().size()>0){
				hasSkypeNames = true;
				break;
			}
		}
		return hasSkypeNames;
	}
	
	/**
	 * Collects instant-messaging entries from every card whose key equals "Skype" exactly, case
	 * included; entries with other keys are ignored.
	 */
	public ArrayList<KeyValueBean> getAllSkypeNamesList(){
		ArrayList<KeyValueBean> skypeNames = new ArrayList<KeyValueBean>();
		//For all contactCards, take skype name and add it to list
		for (int i=0; i<contactCards.size(); i++){
			ArrayList<KeyValueBean> tmpSkypeNames = contactCards.get(i).getIms();
			for (int j=0; j<tmpSkypeNames.size(); j++){
				KeyValueBean tmpSkypeNameBean = tmpSkypeNames.get(j);
				if ("Skype".equals(tmpSkypeNameBean.getKey())) {
					skypeNames.add(tmpSkypeNameBean);
				}
			}
		}
		return skypeNames;
	}
	
	/**
	 * Filters the cards by kind, keeps only "Skype" entries, and joins their values with a bare
	 * comma; no match gives an empty string.
	 */
	public String getSkypeNamesList(ContactCardBean.Kind kind){
		StringBuilder skypeNames = new StringBuilder();
		ArrayList<KeyValueBean> tmpSkypeNames;
		KeyValueBean tmpSkypeNameBean;
		boolean isFirst = true;
		for (int i=0; i<contactCards.size(); i++){
			ContactCardBean contactCardBean = contactCards.get(i);
			if (contactCardBean.getKind()==kind){
				tmpSkypeNames = contactCardBean.getIms();
				for (int j=0; j<tmpSkypeNames.size(); j++){
					tmpSkypeNameBean = tmpSkypeNames.get(j);
					if ("Skype".equals(tmpSkypeNameBean.getKey())) {
						if (isFirst){
							isFirst=false;
						} else {
							skypeNames.append(",");
						}
						skypeNames.append(tmpSkypeNameBean.getValue());
					}
				}
			}	
		}
		return skypeNames.toString();
	}
	
	/**
	 * Mirrors setPhonesList: each non-empty name goes into the Ims list of the last card of that
	 * kind as a "Skype" KeyValueBean, and a card is created if none exists.
	 */
	public void setSkypeNamesList(ContactCardBean.Kind kind, String[] skypeNames){
		for(int j=0; j<skypeNames.length; j++){
			if (!skypeNames[j].equals("")){
				int indexCardFound = -1;
				for (int i=0; i<contactCards.size(); i++){
					if (contactCards.get(i).getKind()==kind){
						indexCardFound = i;
					}
				}
				if (indexCardFound==-1){
					//ContactCardBean not found, create it with the Skype name and add it
					ContactCardBean tmpBean = new ContactCardBean();
					tmpBean.setKind(kind);
					tmpBean.getIms().add(new KeyValueBean("Skype", skypeNames[j]));
					contactCards.add(tmpBean);
				} else {
					//ContactCardBean found : add skype name to contactCard
					contactCards.get(indexCardFound).getIms().add(new KeyValueBean("Skype", skypeNames[j]));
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
	 * Sets introduction and interests to empty strings rather than null, and clears career and
	 * education in place, so lists held by callers are emptied too; skills, languages and contact
	 * cards are kept.
	 */
	public void cleanProfileInfos() {
		introduction = "";
		career.clear();
		education.clear();
		interests = "";
	}

	public int getProfileCompletionScore() {
		return profileCompletionScore;
	}
	
	public void setProfileCompletionScore(int profileCompletionScore) {
		this.profileCompletionScore = profileCompletionScore;
	}
	
	public ArrayList<UserBean> getAddedUsers() {
		return addedUsers;
	}
	
	public void setAddedUsers(ArrayList<UserBean> addedUsers) {
		this.addedUsers = addedUsers;
	}
	
	/*
	 * Parcelable methods
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
    public void writeToParcel(final Parcel dest, final int flags){
		// The BaseBean fields go first; every field below must be read back by readFromParcel in
		// this exact order and with the same type, and VisitsBean writes its own fields after the
		// last one.
		super.writeToParcel(dest, flags);
        dest.writeString(name);
		dest.writeInt(contactCount);
		dest.writeString(gender);
		dest.writeString(nickname);
		dest.writeString(firstName);
		dest.writeString(lastName);
		dest.writeString(headline);
		dest.writeString(pictureLarge);
		dest.writeInt(distance);
		// Booleans are written as ints: 1 for true, 0 for false.
		dest.writeInt(isPremium?1:0);
		dest.writeInt(mutualContacts);
		// writeParcelable also accepts null, so an unset addContactState, location or requestBean
		// can be written.
		dest.writeParcelable(addContactState, flags);
		dest.writeTypedList(contactCards);
		dest.writeTypedList(career);
		dest.writeTypedList(education);
		dest.writeTypedList(skills);
		dest.writeTypedList(suggestedSkills);
		dest.writeTypedList(spokenLanguages);
		dest.writeTypedList(addedUsers);
		dest.writeString(introduction);
		dest.writeString(interests);
		dest.writeInt(isDeleted?1:0);
		dest.writeInt(hasContactCards?1:0);
		dest.writeParcelable(location, flags);
		dest.writeString(pictureModificationDate);
		dest.writeInt(showDeleteSuggestionButton?1:0);
		dest.writeInt(selected?1:0);
		dest.writeString(mail1);
		dest.writeString(mail2);
		dest.writeInt(isAddressBookBean?1:0);
		dest.writeParcelable(requestBean, flags);
		dest.writeString(birthdate);
		dest.writeInt(birthYear);
		dest.writeInt(profileCompletionScore);
		dest.writeString(connectionUpdateTime);
    }
	
	@Override
	public void readFromParcel(final Parcel in){
		// Reads fields in the same order writeToParcel wrote them; any change to one method must
		// be made to the other.
		super.readFromParcel(in);
	    name = in.readString();
	    contactCount = in.readInt();
	    gender = in.readString();
	    nickname = in.readString();
	    firstName = in.readString();
	    lastName = in.readString();
	    headline = in.readString();
	    pictureLarge = in.readString();
	    distance = in.readInt();
	    // Any stored value other than 1 reads back as false.
	    isPremium = in.readInt()==1;
	    mutualContacts = in.readInt();
	    // The class loader of each nested type is passed so its CREATOR can be found while
	    // unmarshalling.
	    addContactState = in.readParcelable(AddContactState.class.getClassLoader());
	    // These lists must be non-null at this point; through the Parcel constructor they are the
	    // fresh ones from the field initializers.
	    in.readTypedList(contactCards, ContactCardBean.CREATOR);
	    in.readTypedList(career, CareerBean.CREATOR);
	    in.readTypedList(education, EducationBean.CREATOR);
	    in.readTypedList(skills, SkillBean.CREATOR);
	    in.readTypedList(suggestedSkills, SkillBean.CREATOR);
	    in.readTypedList(spokenLanguages, SpokenLanguageBean.CREATOR);
	    // Nested users are rebuilt with UserBean.CREATOR, so they come back as plain UserBean
	    // objects.
	    in.readTypedList(addedUsers, UserBean.CREATOR);
	    introduction = in.readString();
	    interests = in.readString();
	    isDeleted = in.readInt()==1;
	    hasContactCards = in.readInt()==1;
	    location = in.readParcelable(LocationBean.class.getClassLoader());
	    pictureModificationDate = in.readString();
	    showDeleteSuggestionButton = in.readInt()==1;
	    selected = in.readInt()==1;
	    mail1 = in.readString();
	    mail2 = in.readString();
	    isAddressBookBean = in.readInt()==1;
	    requestBean = in.readParcelable(RequestBean.class.getClassLoader());
	    birthdate = in.readString();
	    birthYear = in.readInt();
	    profileCompletionScore = in.readInt();
	    connectionUpdateTime = in.readString();
	}

	/**
	 * Lets Android rebuild a UserBean from a parcel through the Parcel constructor; newArray only
	 * allocates the array.
	 */
	public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
		@Override
		public UserBean createFromParcel(final Parcel in) {
			return new UserBean(in);
		}

		@Override
		public UserBean[] newArray(final int size) {
			return new UserBean[size];
		}
    };
    
    @Override
	public String toString() {
		// Uses the raw name field rather than getName, so a name never computed prints as null;
		// pictureSmall always prints empty.
		String debug = "UserBean " +
				"[name=" + name + ", " +
				"contactCount=" + contactCount + ", " +
				"gender=" + gender + ", " +
				"nickname=" + nickname + ", " +
				"firstName=" + firstName + ", " +
				"lastName=" + lastName + ", " +
				"pictureSmall=" + "" + ", " +
				"headline=" + headline + ", " +
				"distance=" + distance + ", " +
				"isPremium=" + isPremium + "]";
		return debug;
	}

	public AddContactState getAddContactState() {
		return addContactState;
	}

	public void setAddContactState(AddContactState addContactState) {
		this.addContactState = addContactState;
	}
	
	/**
	 * Returns false for any object that is not a UserBean. Otherwise it returns true as soon as
	 * this user's mail1 or mail2, when non-empty, matches either address of obj ignoring case.
	 * Failing that, it compares full names ignoring case. equalsIgnoreCase yields false when the
	 * value on obj is null.
	 */
	public boolean compareByMailAndName(Object obj){
		boolean isEqual = false;
		if (obj instanceof UserBean){
			if (!StringUtils.isEmpty(this.mail1)){
				isEqual = isEqual || this.mail1.equalsIgnoreCase(((UserBean)obj).getMail1()) 
						|| this.mail1.equalsIgnoreCase(((UserBean)obj).getMail2());
				if (isEqual) return isEqual;
			}
			if (!StringUtils.isEmpty(this.mail2)){
				isEqual = isEqual || this.mail2.equalsIgnoreCase(((UserBean)obj).getMail1()) 
						|| this.mail2.equalsIgnoreCase(((UserBean)obj).getMail2());
				if (isEqual) return isEqual;
			}
			// getName may build and cache the name on both beans here.
			if (!StringUtils.isEmpty(getName())){
				isEqual = getName().equalsIgnoreCase(((UserBean)obj).getName());
				if (isEqual) return isEqual;
			}
		}
		return isEqual;
	}
}
