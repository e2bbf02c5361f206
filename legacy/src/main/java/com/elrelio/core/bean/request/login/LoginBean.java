package com.elrelio.core.bean.request.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Login bean
 */
public class LoginBean implements Parcelable {

    // ------------------------------------------
    // Getters / Setters
    // ------------------------------------------

    /**
     * getTokenID
     *
     * @return tokenID
     */
    public String getTokenID() {
        return mTokenID;
    }

    /**
     * setTokenID
     *
     * @param tokenID tokenID
     */
    public void setTokenID(String tokenID) {
        mTokenID = tokenID;
    }

    /**
     * getMemberID
     *
     * @return memberID
     */
    public String getMemberID() {
        return mMemberID;
    }

    /**
     * setMemberID
     *
     * @param memberID memberID
     */
    public void setMemberID(String memberID) {
        mMemberID = memberID;
    }

    /**
     * getGraphID
     *
     * @return graphID
     */
    public String getGraphID() {
        return mGraphID;
    }

    /**
     * setGraphID
     *
     * @param graphID graphID
     */
    public void setGraphID(String graphID) {
        mGraphID = graphID;
    }

    /**
     * getNickname
     *
     * @return nickname
     */
    public String getNickname() {
        return mNickname;
    }

    /**
     * setNickname
     *
     * @param nickname nickname
     */
    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    /**
     * getLanguage
     *
     * @return language
     */
    public String getLanguage() {
        return mLanguage;
    }

    /**
     * setLanguage
     *
     * @param language language
     */
    public void setLanguage(String language) {
        mLanguage = language;
    }

    /**
     * getGender
     *
     * @return gender
     */
    public String getGender() {
        return mGender;
    }

    /**
     * setGender
     *
     * @param gender gender
     */
    public void setGender(String gender) {
        mGender = gender;
    }

    /**
     * getAge
     *
     * @return age
     */
    public int getAge() {
        return mAge;
    }

    /**
     * setAge
     *
     * @param age age
     */
    public void setAge(int age) {
        mAge = age;
    }

    // ------------------------------------------
    // Implements Parcelable
    // ------------------------------------------

    /**
     * describeContents
     *
     * @return describeContents
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flags are reported.
        return 0;
    }

    /**
     * writeToParcel
     *
     * @param dest  dest
     * @param flags flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor must read back
        // identically; adding, removing or reordering a field here requires the same change there,
        // or every later value is misread.
        dest.writeString(mTokenID);
        dest.writeString(mMemberID);
        dest.writeString(mGraphID);
        dest.writeString(mNickname);
        dest.writeString(mLanguage);
        dest.writeString(mGender);
        // Age is a primitive int, so an absent value travels as 0 and cannot be told apart from a
        // real age of 0.
        dest.writeInt(mAge);
    }

    /**
     * LoginBean
     */
    public LoginBean() {
    }

    /**
     * LoginBean
     *
     * @param in in
     */
    private LoginBean(Parcel in) {
        // Reads mirror writeToParcel one for one: token, member, graph, nickname, language,
        // gender, then age.
        mTokenID = in.readString();
        mMemberID = in.readString();
        mGraphID = in.readString();
        mNickname = in.readString();
        mLanguage = in.readString();
        mGender = in.readString();
        mAge = in.readInt();
    }

    /**
     * Implements Parcelable.creator
     */
    public static final Parcelable.Creator<LoginBean> CREATOR = new Parcelable.Creator<LoginBean>() {
        /**
         * createFromParcel
         *
         * @param source source
         * @return LoginBean
         */
        public LoginBean createFromParcel(Parcel source) {
            // Delegates to the private constructor, which is the only path that rebuilds a bean
            // from a Parcel.
            return new LoginBean(source);
        }

        /**
         * newArray
         *
         * @param size size
         * @return LoginBean[]
         */
        public LoginBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new LoginBean[size];
        }
    };

    // ------------------------------------------
    // Attributes
    // ------------------------------------------

    @SerializedName("tokenID")
    private String mTokenID;
    /**
     * The JSON keys differ from the field names because of the m prefix; renaming a field is safe,
     * changing a key breaks parsing.
     */
    @SerializedName("memberID")
    private String mMemberID;
    @SerializedName("graphID")
    private String mGraphID;
    @SerializedName("nickname")
    private String mNickname;
    @SerializedName("language")
    private String mLanguage;
    @SerializedName("gender")
    private String mGender;
    @SerializedName("age")
    private int mAge;
}
