/*
 * Reads the signed-in member's stored company and school JSON from SettingsManager and uses Gson
 * to pull one name from each, returning an empty string when nothing parses.
 */
package com.elrelio.android.util;

import android.content.Context;

import com.google.gson.Gson;
import com.elrelio.core.bean.CareerBean;
import com.elrelio.core.bean.EducationBean;
import com.elrelio.core.data.SettingsManager;

public class OnBoardingUtils {

    private OnBoardingUtils() {
    }

    public static String getCompanyName(final Context context) {
        String companyName = "";

        final String currentCompany = SettingsManager.getInstance(context).getMeCompanyInformations();
        final Gson gson = new Gson();
        // Gson returns null when no JSON is stored, and in that case the default empty name is
        // returned.
        final CareerBean careerBean = gson.fromJson(currentCompany, CareerBean.class);
        if (careerBean != null) {
            companyName = careerBean.getCompany().getName();
        }

        return companyName;
    }

    public static String getSchoolName(final Context context) {
        String schoolName = "";

        final String currentSchool = SettingsManager.getInstance(context).getMeSchoolInformations();
        final Gson gson = new Gson();
        // Follows the same pattern as getCompanyName, reading the name straight from the bean
        // without a nested company object.
        final EducationBean educationBean = gson.fromJson(currentSchool, EducationBean.class);
        if (educationBean != null) {
            schoolName = educationBean.getSchoolName();
        }

        return schoolName;
    }
}
