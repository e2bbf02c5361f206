/*
 * Describes an edit to one education or career entry: the bean, an int mRangToUpdate, and adding
 * and delete flags. Each constructor fills only one of the two beans and leaves the other null, so
 * a reader can tell the kind of entry by which getter returns non-null.
 */
package com.elrelio.core.event;

import com.elrelio.core.bean.CareerBean;
import com.elrelio.core.bean.EducationBean;

public class SignupProfileEditEvent {
	private EducationBean mEducationBean;
	private CareerBean mCareerBean;
	/**
	 * Copied from the range argument of every constructor, unchanged.
	 */
	private int mRangToUpdate;
	private boolean mAddingMode;
	/**
	 * Only the four-argument education constructor sets it; the career and three-argument forms
	 * leave it false.
	 */
	private boolean mDeleteMode;

	public SignupProfileEditEvent(EducationBean educationBean, int range, boolean isAdding) {
		mEducationBean = educationBean;
		mRangToUpdate = range;
		mAddingMode = isAdding;
	}

	public SignupProfileEditEvent(CareerBean careerBean, int range, boolean isAdding) {
		mCareerBean = careerBean;
		mRangToUpdate = range;
		mAddingMode = isAdding;
	}

	public SignupProfileEditEvent(EducationBean educationBean, int range, boolean isAdding, boolean isDelete) {
		mEducationBean = educationBean;
		mRangToUpdate = range;
		mAddingMode = isAdding;
		mDeleteMode = isDelete;
	}

	public EducationBean getEducationBean() {
		return mEducationBean;
	}

	public CareerBean getCareerBean() {
		return mCareerBean;
	}

	public int getRangToUpdate() {
		return mRangToUpdate;
	}

	public boolean isAddingMode() {
		return mAddingMode;
	}

	public boolean isDeleteMode() {
		return mDeleteMode;
	}
}
