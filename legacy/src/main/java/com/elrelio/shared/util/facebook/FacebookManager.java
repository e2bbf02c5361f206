package com.elrelio.shared.util.facebook;

import android.content.Context;

import com.facebook.model.GraphUser;
import com.elrelio.core.bean.CareerBean;
import com.elrelio.core.bean.EducationBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service to retrieve what's in the user's Facebook Account
 *
 */
public class FacebookManager {
    /**
     * Tag to use to give the facebook bean to the next activity
     */
    public static final String EXTRA_FB_USER_BEAN = "extra_fb_user_bean";

    ////////// INNER DATA //////////

    /**
     * instance
     */
    private static FacebookManager instance;

    private Context context;

    /**
     * Facebook user bean
     */
    private UserBean facebookUserBean;

    ////////// SINGLETON //////////

    private FacebookManager(Context context) {
        this.context = context;
    }

    public static FacebookManager getInstance(Context context) {
        if (instance == null) {
            // The application context is stored rather than the caller's, so the singleton does
            // not keep an activity alive; only the first caller's context is ever used.
            instance = new FacebookManager(context.getApplicationContext());
        }
        return instance;
    }

    ////////// METHODS //////////

    /**
     * Parse the facebook user information to fill an UserBean
     * @param fbUser the Facebook user
     * @return filled UserBean
     */
    public UserBean createFacebookUserBean(GraphUser fbUser) {
        // A null user leaves the stored bean untouched and returns the previous one, which may
        // itself be null.
        if (fbUser != null) {
            EventLogger.onActionEvent(context, "clicked_signup_facebook");

            UserBean userBean = new UserBean();
            userBean.setFirstName(fbUser.getFirstName());
            userBean.setLastName(fbUser.getLastName());

            // All information are not available in GraphUser object, so we have to get it from the inner JSONObject
            JSONObject jsonObject = fbUser.getInnerJSONObject();

            // The raw Graph response is logged under the extra tag, so it includes the email and
            // profile fields.
            Log.d(EXTRA_FB_USER_BEAN, jsonObject.toString(), context);

            // RETRIEVE EMAIL

            userBean.setMail1(jsonObject.optString("email"));

            // RETRIEVE EDUCATION

            if (!jsonObject.isNull("education")) {
                // Education and career lists are only set when the key is present, so getEducation
                // or getCareer may return whatever UserBean defaults to.
                ArrayList<EducationBean> educationBeans = new ArrayList<EducationBean>();

                try {
                    JSONArray educationJsonArray = jsonObject.getJSONArray("education");

                    for (int i = 0; i < educationJsonArray.length(); i++) {
                        EducationBean educationBean = new EducationBean();

                        JSONObject educationJson = educationJsonArray.getJSONObject(i);

                        if (!educationJson.isNull("school")) {
                            // optString returns an empty string rather than null when "name" is
                            // missing.
                            educationBean.setSchoolName(educationJson.getJSONObject("school").optString("name"));
                        }
                        if (!educationJson.isNull("year")) {
                            educationBean.setEndDate(educationJson.getJSONObject("year").optString("name"));
                        }
                        educationBeans.add(educationBean);
                    }
                    // Sorting relies on EducationBean's own ordering; getLatestEducation assumes
                    // that order puts the latest entry first.
                    Collections.sort(educationBeans);
                    userBean.setEducation(educationBeans);
                } catch (JSONException e) {
                    // A malformed entry abandons the whole list: nothing already parsed is set on
                    // the bean.
                    Log.d("ELRELIO", e.getMessage(), context);
                }
            }

            // RETRIEVE JOBS

            if (!jsonObject.isNull("work")) {
                ArrayList<CareerBean> career = new ArrayList<CareerBean>();

                try {
                    JSONArray workJsonArray = jsonObject.getJSONArray("work");
                    for (int i = 0; i < workJsonArray.length(); i++) {
                        CareerBean careerBean = new CareerBean();

                        JSONObject workJson = workJsonArray.getJSONObject(i);
                        if (!workJson.isNull("employer")) {
                            careerBean.setCompanyName(workJson.getJSONObject("employer").optString("name"));
                        }
                        if (!workJson.isNull("position")) {
                            careerBean.setPosition(workJson.getJSONObject("position").optString("name"));
                        }

                        careerBean.setBeginDate(workJson.optString("start_date"));
                        careerBean.setEndDate(workJson.optString("end_date"));
                        career.add(careerBean);
                    }
                    // Unlike education, career is stored in Facebook's order, so getLatestJob
                    // returns whatever entry came first.
                    userBean.setCareer(career);
                } catch (JSONException e) {
                    Log.d("ELRELIO", e.getMessage(), context);
                }
            }

            // Each successful call replaces the previous bean, so clears made earlier are lost.
            facebookUserBean = userBean;
        }
        return facebookUserBean;
    }

    /**
     * Return if the facebook account has been retrieved
     * @return true if it as been retrieved, false else
     */
    public boolean hasFacebookUserBean() {
        return facebookUserBean != null;
    }

    /**
     * Return if the facebook account has a job or not
     * @return the truth of the statement
     */
    public boolean hasLatestJob() {
        // Relies on getCareer never being null once a bean exists; a profile with no "work" key
        // depends on UserBean's default.
        return hasFacebookUserBean() && !facebookUserBean.getCareer().isEmpty();
    }

    /**
     * Return if the facebook account has an education or not
     * @return the truth of the statement
     */
    public boolean hasLatestEducation() {
        return hasFacebookUserBean() && !facebookUserBean.getEducation().isEmpty();
    }

    /**
     * Callers must check hasLatestJob first; with no bean or an empty list this throws.
     */
    public CareerBean getLatestJob() {
        return facebookUserBean.getCareer().get(0);
    }

    /**
     * Callers must check hasLatestEducation first; otherwise this throws on a missing bean or
     * empty list.
     */
    public EducationBean getLatestEducation() {
        return facebookUserBean.getEducation().get(0);
    }

    /**
     * Return the facebook user details
     * @return the user
     */
    public UserBean getFacebookUserBean() {
        return facebookUserBean;
    }

    public void clearFacebookEducation() {
        if (hasFacebookUserBean()) {
            facebookUserBean.getEducation().clear();
        }
    }

    public void clearFacebookJob() {
        if (hasFacebookUserBean()) {
            facebookUserBean.getCareer().clear();
        }
    }
}
