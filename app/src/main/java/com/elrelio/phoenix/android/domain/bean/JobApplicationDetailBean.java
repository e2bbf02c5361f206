package com.elrelio.phoenix.android.domain.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the id returned for a job application; it is read from "id".
 */
public class JobApplicationDetailBean {

    @SerializedName("id")
    public String mJobApplicationId;

    /**
     * Returns the applicationId of the JobOffer
     * 
     * @return applicationId of the JobOffer
     */
    public String getJobApplicationId() {
        return mJobApplicationId;
    }
}
