/*
 * Holds a profile's skills and languages, parsed from the JSON keys "skills" and "languages".
 */
package com.elrelio.phoenix.android.domain.bean;

import com.google.gson.annotations.SerializedName;

public class AbilitiesBean {

    @SerializedName("skills")
    public ListBean<SkillBean> mSkills;

    @SerializedName("languages")
    public ListBean<LanguageBean> mLanguages;

    /**
     * Both lists start empty, so a JSON reply that lacks either key still leaves a non-null list.
     */
    public AbilitiesBean() {
        mSkills = new ListBean<>();
        mLanguages = new ListBean<>();
    }

    public ListBean<SkillBean> getSkills() {
        return mSkills;
    }

    public ListBean<LanguageBean> getLanguages() {
        return mLanguages;
    }

}
