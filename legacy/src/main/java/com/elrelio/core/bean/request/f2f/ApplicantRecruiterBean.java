/*
 * Holds one registration entry and writes it to a Parcel after the fields of BaseBean, reading it
 * back in the same order. The type field lets one list mix real entries, which default to
 * TYPE_ITEM, with placeholder rows built through the int constructor. The nested member is
 * parcelled as its own Parcelable object.
 */
package com.elrelio.core.bean.request.f2f;

import android.os.Parcel;
import android.os.Parcelable;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;

/**
 * A member registered to a face-to-face, as a candidate or a recruiter, with what the
 * registration says (message, county, level or contract type, salary). The type tells a real entry
 * from the placeholder rows shown when a list is empty.
 */
public class ApplicantRecruiterBean extends BaseBean implements Parcelable {

	public static final int TYPE_ITEM = 0;
	public static final int TYPE_EMPTY_CANDIDATE = 1;
	public static final int TYPE_EMPTY_RECRUITER = 2;

	/**
	 * Defaults to a real entry; the Parcel constructor overwrites it with the parcelled value.
	 */
	private int type = TYPE_ITEM;
	private UserBean member;
	private String message;
	private String county;
	private String level;
	private String contractType;
	private String salary;
	private boolean isAnonymous;

	public ApplicantRecruiterBean() {
	}

	/**
	 * Builds a placeholder row; every other field stays null or false.
	 */
	public ApplicantRecruiterBean(int type) {
		this.type = type;
	}

	/**
	 * Delegates to readFromParcel so the field order is defined in one place.
	 */
	public ApplicantRecruiterBean(Parcel in) {
		readFromParcel(in);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public UserBean getMember() {
		return member;
	}

	public void setMember(UserBean member) {
		this.member = member;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getSalary() {
		return salary;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public boolean isAnonymous() {
		return isAnonymous;
	}

	public void setAnonymous(boolean isAnonymous) {
		this.isAnonymous = isAnonymous;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// BaseBean's fields go first because readFromParcel calls super before reading its own
		// fields; the two methods must keep the same order.
		super.writeToParcel(dest, flags);
		dest.writeInt(type);
		// A null member is written as null and read back as null.
		dest.writeParcelable(member, flags);
		dest.writeString(message);
		dest.writeString(county);
		dest.writeString(level);
		dest.writeString(contractType);
		dest.writeString(salary);
		// Stored as 1 or 0; readFromParcel treats any value other than 1 as false.
		dest.writeInt(isAnonymous ? 1 : 0);
	}

	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
		type = in.readInt();
		// UserBean's class loader is passed so the parcelled member class can be found when it is
		// rebuilt.
		member = in.readParcelable(UserBean.class.getClassLoader());
		message = in.readString();
		county = in.readString();
		level = in.readString();
		contractType = in.readString();
		salary = in.readString();
		isAnonymous = in.readInt() == 1;
	}

	public static final Parcelable.Creator<ApplicantRecruiterBean> CREATOR = new Parcelable.Creator<ApplicantRecruiterBean>() {
		public ApplicantRecruiterBean createFromParcel(Parcel in) {
			return new ApplicantRecruiterBean(in);
		}

		public ApplicantRecruiterBean[] newArray(int size) {
			return new ApplicantRecruiterBean[size];
		}
	};

	@Override
	public String toString() {
		// Includes the member through its own toString.
		return "ApplicantRecruiterBean [type=" + type + ", member=" + member + ", message=" + message + ", county=" + county + ", level=" + level + ", contractType=" + contractType + ", salary=" + salary + ", isAnonymous=" + isAnonymous + "]";
	}
}
