/*
 * Plain data holder for a user profile from a social provider: names, contact and image addresses,
 * provider identifiers, three login flags, city, birth date parts, and education and work lists.
 * It has no logic, since each getter returns its field and each setter overwrites it without
 * validation or copying. Unset fields keep Java defaults: 0 for lastLoginTime, false for the
 * booleans, and null for the strings, the Integer birth parts and both lists.
 */
package com.elrelio.core.bean.request.social;

import java.util.ArrayList;

/**
 * Social user
 */
public class SocialUser {

    // ------------------------------------------
    // Getters / Setters
    // ------------------------------------------

    public int getLastLoginTime() {
        // Returns 0 when never set, and callers cannot tell that apart from a stored 0.
        return lastLoginTime;
    }

    /**
     * Accepts any int, including negative values, and nothing checks the range.
     */
    public void setLastLoginTime(int lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * Kept apart from email; the two fields are set independently and nothing here keeps them in
     * step.
     */
    public String getProxiedEmail() {
        return proxiedEmail;
    }

    public void setProxiedEmail(String proxiedEmail) {
        this.proxiedEmail = proxiedEmail;
    }

    /**
     * isAllowsLogin
     *
     * @return allowsLogin
     */
    public boolean isAllowsLogin() {
        // False until setAllowsLogin(true) is called, because the primitive field defaults to
        // false.
        return allowsLogin;
    }

    /**
     * setAllowsLogin
     *
     * @param allowsLogin allowsLogin
     */
    public void setAllowsLogin(boolean allowsLogin) {
        this.allowsLogin = allowsLogin;
    }

    /**
     * getNickname
     *
     * @return nickname
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * setNickname
     *
     * @param nickname nickname
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * getPhotoURL
     *
     * @return photoURL
     */
    public String getPhotoURL() {
        return photoURL;
    }

    /**
     * setPhotoURL
     *
     * @param photoURL photoURL
     */
    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    /**
     * getEmail
     *
     * @return email
     */
    public String getEmail() {
        return email;
    }

    /**
     * setEmail
     *
     * @param email email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * getGender
     *
     * @return gender
     */
    public String getGender() {
        return gender;
    }

    /**
     * setGender
     *
     * @param gender gender
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * getThumbnailURL
     *
     * @return thumbnailURL
     */
    public String getThumbnailURL() {
        return thumbnailURL;
    }

    /**
     * setThumbnailURL
     *
     * @param thumbnailURL thumbnailURL
     */
    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    /**
     * getFirstName
     *
     * @return firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * setFirstName
     *
     * @param firstName firstName
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * isExpiredSession
     *
     * @return isExpiredSession
     */
    public boolean isExpiredSession() {
        // Reports only what the last setExpiredSession call stored; this class does not compare
        // lastLoginTime or any clock to decide expiry.
        return isExpiredSession;
    }

    /**
     * setExpiredSession
     *
     * @param isExpiredSession isExpiredSession
     */
    public void setExpiredSession(boolean isExpiredSession) {
        this.isExpiredSession = isExpiredSession;
    }

    /**
     * getLastName
     *
     * @return lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * setLastName
     *
     * @param lastName lastName
     */
    public void setLastName(String lastName) {
        // Stores null or empty names as given, with no trimming or checks.
        this.lastName = lastName;

    }

    /**
     * getProviderUID
     *
     * @return providerUID
     */
    public String getProviderUID() {
        return providerUID;
    }

    /**
     * setProviderUID
     *
     * @param providerUID providerUID
     */
    public void setProviderUID(String providerUID) {
        this.providerUID = providerUID;
    }

    /**
     * getProfileURL
     *
     * @return profileURL
     */
    public String getProfileURL() {
        return profileURL;
    }

    /**
     * setProfileURL
     *
     * @param profileURL profileURL
     */
    public void setProfileURL(String profileURL) {
        this.profileURL = profileURL;
    }

    /**
     * getProvider
     *
     * @return provider
     */
    public String getProvider() {
        return provider;
    }

    /**
     * setProvider
     *
     * @param provider provider
     */
    public void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * isLoginIdentity
     *
     * @return isLoginIdentity
     */
    public boolean isLoginIdentity() {
        // False by default like the other flags, and independent of allowsLogin; nothing here
        // keeps the two consistent.
        return isLoginIdentity;
    }

    /**
     * setLoginIdentity
     *
     * @param isLoginIdentity isLoginIdentity
     */
    public void setLoginIdentity(boolean isLoginIdentity) {
        this.isLoginIdentity = isLoginIdentity;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns an Integer that is null when unset, so unboxing it, as in int d = getBirthDay(),
     * then throws NullPointerException.
     */
    public Integer getBirthDay() {
        return birthDay;
    }

    /**
     * Nothing checks that day, month and year form a real date; day 31 with month 2 is stored as
     * is.
     */
    public void setBirthDay(Integer birthDay) {
        this.birthDay = birthDay;
    }

    public Integer getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(Integer birthMonth) {
        this.birthMonth = birthMonth;
    }

    /**
     * Each birth part is set on its own, so a year may be present while day and month stay null.
     */
    public Integer getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(Integer birthYear) {
        this.birthYear = birthYear;
    }

    /**
     * Returns the stored list itself, or null if never set, so adding to it changes this user's
     * data.
     */
    public ArrayList<SocialEducation> getEducation() {
        return education;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show here
     * too.
     */
    public void setEducation(ArrayList<SocialEducation> education) {
        this.education = education;
    }

    /**
     * Shares its list the same way as education: the live list, or null.
     */
    public ArrayList<SocialWork> getWork() {
        return work;
    }

    /**
     * Passing null clears the work list, and getWork then returns null rather than an empty list.
     */
    public void setWork(ArrayList<SocialWork> work) {
        this.work = work;
    }

    // ------------------------------------------
    // Attributes
    // ------------------------------------------

    /**
     * LastLoginTime
     */
    private int lastLoginTime;
    /**
     * ProxiedEmail
     */
    private String proxiedEmail;
    /**
     * AllowsLogin
     */
    private boolean allowsLogin;
    /**
     * Nickname
     */
    private String nickname;
    /**
     * PhotoURL
     */
    private String photoURL;
    /**
     * Email
     */
    private String email;
    /**
     * Gender
     */
    private String gender;
    /**
     * ThumbnailURL
     */
    private String thumbnailURL;
    /**
     * FirstName
     */
    private String firstName;
    /**
     * isExpiredSession
     */
    private boolean isExpiredSession;
    /**
     * LastName
     */
    private String lastName;
    /**
     * ProviderUID
     */
    private String providerUID;
    /**
     * ProfileURL
     */
    private String profileURL;
    /**
     * Provider
     */
    private String provider;
    /**
     * isLoginIdentity
     */
    private boolean isLoginIdentity;


    /**
     * City
     */
    private String city;
    /**
     * Birth day
     */
    private Integer birthDay;
    /**
     * Birth month
     */
    private Integer birthMonth;
    /**
     * Birth year
     */
    private Integer birthYear;
    /**
     * Social education
     */
    private ArrayList<SocialEducation> education;
    /**
     * Social work
     */
    private ArrayList<SocialWork> work;
}
