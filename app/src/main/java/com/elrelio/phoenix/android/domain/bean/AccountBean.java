/*
 * Holds one account's credentials, names, picture, tokens, uuid and premium flag, and carries them
 * between Android components as a Parcelable. The parcel constructor must read fields in exactly
 * the order writeToParcel writes them: eight strings, then one byte for the three-state premium
 * flag. The constants name the account type key, the two token types and the three AccountMode
 * values, which are plain ints.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrelio.phoenix.android.utils.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AccountBean implements Parcelable {

    public static final String TAG = AccountBean.class.getSimpleName();

    public static final String KEY_LOCAL_HOST = "LOCAL_HOST";

    public static final String KEY_ACCOUNT_TYPE = "ACCOUNT_TYPE";
    public static final String TOKEN_TYPE_LOGIN = "LOGIN";
    public static final String TOKEN_TYPE_AUTH = "AUTH";

    /**
     * Source-retained, so only lint checks that ints passed as AccountMode are 0, 1 or 2; at
     * runtime any int is accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ACCOUNT_PROD, ACCOUNT_DEMO, ACCOUNT_LOCAL})
    public @interface AccountMode {
    }

    public static final int ACCOUNT_PROD = 0;
    public static final int ACCOUNT_DEMO = 1;
    public static final int ACCOUNT_LOCAL = 2;

    public String mEmail;
    public String mPassword;
    public String mFirstName;
    public String mLastName;
    public String mPicture;
    public String mLoginToken;
    public String mAuthToken;
    public String mUuid;
    public Boolean mPremium;

    /**
     * Reads back what writeToParcel wrote; swapping any two reads would silently put, for example,
     * the password into the email field.
     */
    public AccountBean(final Parcel in) {
        new Logger().debug(TAG, "Read parcel "+TAG);
        mEmail = in.readString();
        mPassword = in.readString();
        mFirstName = in.readString();
        mLastName = in.readString();
        mPicture = in.readString();
        mLoginToken = in.readString();
        mAuthToken = in.readString();
        mUuid = in.readString();

        // 0 = null, 1 = true, 2 = false
        byte premiumFlag = in.readByte();
        // Example: byte 1 gives true and byte 2 gives false; any other non-zero byte also gives
        // false, because only 1 compares equal.
        mPremium = premiumFlag == 0 ? null : premiumFlag == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        new Logger().debug(TAG, "Write parcel "+TAG);
        dest.writeString(mEmail);
        dest.writeString(mPassword);
        dest.writeString(mFirstName);
        dest.writeString(mLastName);
        dest.writeString(mPicture);
        dest.writeString(mLoginToken);
        dest.writeString(mAuthToken);
        dest.writeString(mUuid);
        // One byte keeps null apart from false, which a plain boolean write would lose; these
        // codes must match the reader in the parcel constructor.
        dest.writeByte((byte) (mPremium == null ? 0 : mPremium ? 1 : 2));
    }

    /**
     * Android calls this to rebuild accounts, or arrays of them, from a parcel, for example when
     * one travels inside an Intent or Bundle.
     */
    public static final Creator<AccountBean> CREATOR = new Creator<AccountBean>() {
        @Override
        public AccountBean createFromParcel(final Parcel in) {
            return new AccountBean(in);
        }

        @Override
        public AccountBean[] newArray(final int size) {
            return new AccountBean[size];
        }
    };


    /**
     * NonNull here is only a lint hint; the arguments are stored as given with no check. Premium
     * may be null to mean unknown.
     */
    public AccountBean(
            @NonNull final String email,
            @NonNull final String password,
            @NonNull final String firstName,
            @NonNull final String lastName,
            @NonNull final String picture,
            @NonNull final String loginToken,
            @NonNull final String authToken,
            @NonNull final String uuid,
            @Nullable final Boolean premium) {

        mEmail = email;
        mPassword = password;
        mFirstName = firstName;
        mLastName = lastName;
        mPicture = picture;
        mLoginToken = loginToken;
        mAuthToken = authToken;
        mUuid = uuid;
        mPremium = premium;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getPicture() {
        return mPicture;
    }

    public String getLoginToken() {
        return mLoginToken;
    }

    @NonNull
    public String getAuthToken() {
        return mAuthToken;
    }

    public String getUuid() {
        return mUuid;
    }

    /**
     * Turns unknown into false, so callers cannot tell a null flag from a false one through this
     * getter.
     */
    public Boolean isPremium() {
        return mPremium == null ? false : mPremium;
    }
}
