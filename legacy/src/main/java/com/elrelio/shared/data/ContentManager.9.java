package com.elrelio.shared.data;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import com.elrelio.shared.bean.AddContactState;
import com.elrelio.shared.bean.CareerBean;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.bean.ContactCardBean;
import com.elrelio.shared.bean.EducationBean;
import com.elrelio.shared.bean.JobOfferBean;
import com.elrelio.shared.bean.LocationBean;
import com.elrelio.shared.bean.RequestBean;
import com.elrelio.shared.bean.SchoolBean;
import com.elrelio.shared.bean.SkillActionState;
import com.elrelio.shared.bean.SkillBean;
import com.elrelio.shared.bean.SpokenLanguageBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentManager {

    private Context context;

    /**
     * Parses an Education object (of user)
     *
     * Result contains :
     * <ul>
     *  <li>id</li>
     *  <li>begin date</li>
     *  <li>end date</li>
     *  <li>degree (e.g. "Engineer")</li>
     *  <li>subject (e.g. "Computer Sciences")</li>
     *  <li>school name</li>
     *  <li>school department</li>
     *  <li>comment</li>
     * </ul>
     * @param jsonObject Education object
     * @return EducationBean object
     */
    public EducationBean parseEducation(JSONObject jsonObject) throws ApiException, NoInternetConnectionException {
        EducationBean education = new EducationBean();

        try {
            education.setEducationId(jsonObject.optString("id"));
            // "begin_date" wins over "begin"; if both are empty the begin date is left unset
            // rather than set to an empty string. The end date follows the same rule.
            if (!StringUtils.isEmpty(jsonObject.optString("begin_date"))) {
                education.setBeginDate(jsonObject.optString("begin_date"));
            } else if (!StringUtils.isEmpty(jsonObject.optString("begin"))) {
                education.setBeginDate(jsonObject.optString("begin"));
            }
            if (!StringUtils.isEmpty(jsonObject.optString("end_date"))) {
                education.setEndDate(jsonObject.optString("end_date"));
            } else if (!StringUtils.isEmpty(jsonObject.optString("end"))) {
                education.setEndDate(jsonObject.optString("end"));
            }
            education.setDegree(jsonObject.optString("degree"));
            education.setSubject(jsonObject.optString("subject"));

            // Unlike the optional fields, a missing "school" object throws JSONException here and
            // fails the whole education, which reaches the caller as ApiException or
            // NoInternetConnectionException.
            education.setSchoolName(jsonObject.getJSONObject("school").optString("name"));
            education.setSchoolDepartment(jsonObject.getJSONObject("school").optString("field_of_expertise"));
            education.setComment(jsonObject.optString("comment"));

            // Null end date means user still in training
            if (jsonObject.optJSONObject("end") == null) {
                education.setStillInTraining(true);
            } else {
                education.setStillInTraining(false);
            }

        }catch (JSONException ex) {
            // Truncated JSON with the APIManager.UNTERMINATED_ERROR message is taken as a cut-off
            // download, so it becomes NoInternetConnectionException; any other JSON error becomes
            // ApiException carrying the parser message.
            if (ex.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", ex, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(ex.getMessage());
        }

        return education;
    }

    /**
     * Parses a business company (of user)
     *
     * Result contains :
     * <ul>
     *  <li>id</li>
     *  <li>name</li>
     *  <li>website</li>
     *  <li>industry (e.g. High tech)</li>
     *  <li>phone</li>
     *  <li>size (number of employee)</li>
     *  <li>location</li>
     *  <li>logo (URL to an image)</li>
     *  <li>description (public description of the company)</li>
     *  <li>twitter_account (twitter ID)</li>
     *  <li>follower_count (number of Elrelio Follower)</li>
     *  <li>isFollowed (true if i'm following this business on elrelio)</li>
     *  <li>employees (this chart contains employees who are on Elrelio)</li>
     *  <li>related_companies (this chart contains all related companies of this company)</li>
     *  <li>stats (average age, average experience, percent of men and women)</li>
     * </ul>
     * @param pCompany Company to fill, or null to create a new one
     * @param jsonObject Business company object
     * @return CompanyBean object
     */
    public CompanyBean parseCompany(CompanyBean pCompany, JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        CompanyBean company = null;
        if(pCompany == null){
            company = new CompanyBean();
        }else{
            company = pCompany;
        }
        // "id" wins; "companyProfileId" is the fallback and optString gives "" when neither is
        // present, so getId() below is never null.
        company.setId(jsonObject.optString("id",jsonObject.optString("companyProfileId")));
        // The id "0020" is cleared to an empty string, so callers see such a company as having no
        // id.
        if(company.getId().equals("0020"))
            company.setId("");
        company.setName(jsonObject.optString("name"));
        company.setWebsite(jsonObject.optString("website_url"));
        company.setIndustry(jsonObject.optString("industry"));
        // A non-null "sector" object overrides the plain "industry" string read just above, so the
        // order of these two assignments matters.
        if(!jsonObject.isNull("sector")){
            company.setIndustry(jsonObject.getJSONObject("sector").optString("label"));
        }
        company.setPhone(jsonObject.optString("phone"));
        if(jsonObject.has("location")){
            company.setLocation(parseLocation(jsonObject.optJSONObject("location")));
        }
        // Size falls back "employee_count", then "nbEmployees", then "employeeCount", and ends at
        // 0 when none is an int.
        company.setSize(jsonObject.optInt("employee_count",
                jsonObject.optInt("nbEmployees",
                        jsonObject.optInt("employeeCount"))));
        company.setWorkforce(jsonObject.optString("workforce"));
        company.setLogoUrl(jsonObject.optString("logo",jsonObject.optString("logoUrl")));
        company.setDescription(jsonObject.optString("description"));
        company.setHasPofile(jsonObject.optBoolean("is_company_profile"));
        company.setTwitterAccount(jsonObject.optString("twitter_account"));
        company.setFollowerCount(jsonObject.optInt("follower_count"));
        company.setFollowing(jsonObject.optBoolean("is_followed",jsonObject.optBoolean("isFollowed")));

        // Each connection entry is an object with "key" and "value"; an entry without a string
        // "key" throws JSONException, which this method passes on unwrapped to the caller.
        if (!jsonObject.isNull("connections")) {
            JSONArray jsonArray = jsonObject.getJSONArray("connections");
            JSONObject tmpJSonObject;
            JSONArray tmpJSonArray;
            for (int i = 0; i < jsonArray.length() ; i++) {
				tmpJSonObject = jsonArray.getJSONObject(i);

				if ("employees".equals(tmpJSonObject.getString("key"))) {
					JSONObject tmpJSonObject2 = tmpJSonObject.getJSONObject("value");
					if (!tmpJSonObject2.isNull("count")) {
						// Mutual contacts are read only when "count" is present; otherwise both
						// values keep whatever the bean held, which matters when an existing
						// pCompany is being refilled.
						company.setMemberCount(tmpJSonObject2.getInt("count"));
                        company.setMutualContacts(tmpJSonObject2.optInt("nb_contacts_employees"));
					}
					// Members are appended with addMember, so refilling an existing pCompany adds
					// to its members instead of replacing them.
					if (!tmpJSonObject2.isNull("data") && tmpJSonObject2.getJSONArray("data").length() != 0) {
						tmpJSonArray = tmpJSonObject2.getJSONArray("data");
						for (int j = 0; j < tmpJSonArray.length(); j++) {
							company.addMember(parseUser(tmpJSonArray.getJSONObject(j)));
						}
					}
				}
                if ("related_companies".equals(tmpJSonObject.getString("key"))) {
					JSONObject tmpJSonObject2 = tmpJSonObject.getJSONObject("value");
					if (!tmpJSonObject2.isNull("data")) {
						tmpJSonArray = tmpJSonObject2.getJSONArray("data");
						for (int j = 0; j < tmpJSonArray.length(); j++) {
							// Related companies are parsed recursively with a fresh bean; a
							// related company that itself lists related companies is parsed all
							// the way down.
							company.addRelatedCompanies(parseCompany(null,tmpJSonArray.getJSONObject(j)));
						}
					}
				}
                if ("stats".equals(tmpJSonObject.getString("key"))) {
					JSONObject tmpJSonObject2 = tmpJSonObject.getJSONObject("value");
                    company.setAverageAge(tmpJSonObject2.optInt("average_age"));
                    company.setAverageExperience(tmpJSonObject2.optInt("average_experience"));
                    company.setPercentMen(tmpJSonObject2.optInt("percent_men"));
                    company.setPercentWomen(tmpJSonObject2.optInt("percent_women"));
				}

            }
        }
        return company;
    }

    /**
     * Parses an user
     * @param jsonObject The representation of the user as JSON data given by the API
     * @return A UserBean object
     */
    public UserBean parseUser(JSONObject jsonObject) throws ApiException, NoInternetConnectionException {
        UserBean user = new UserBean();

        try {
            user.setId(jsonObject.optString("id"));
            user.setName(jsonObject.optString("name"));
            user.setMail1(jsonObject.optString("email1"));
            user.setMail2(jsonObject.optString("email2"));
            user.setContactCount(jsonObject.optInt("contact_count"));
            user.setNickname(jsonObject.optString("nickname"));
            user.setInterests(jsonObject.optString("interests"));
            user.setIntroduction(jsonObject.optString("introduction"));
            user.setFirstName(jsonObject.optString("first_name"));
            user.setLastName(jsonObject.optString("last_name"));
            user.setLastUpdate(jsonObject.optString("updated_time"));
            user.setHasPicture(jsonObject.optBoolean("has_picture"));
            user.setHeadline(jsonObject.optString("headline"));
            user.setPictureLarge(jsonObject.optString("picture_large", jsonObject.optString("pictureLarge")));
            // Distance defaults to 2 when absent, so a user without a distance is never treated as
            // a direct contact.
            user.setDistance(jsonObject.optInt("distance", 2));
            user.setPremium(jsonObject.optBoolean("is_premium"));
            user.setDeleted(jsonObject.optBoolean("deleted"));
            user.setPictureModificationDate(jsonObject.optString("picture_modification_date"));
            user.setGender(jsonObject.optString("gender"));
            user.setBirthdate(jsonObject.optString("birthdate"));
            user.setBirthYear(jsonObject.optInt("birth_year"));
            // -1 marks a missing completion score, so it can be told apart from a real score of 0.
            user.setProfileCompletionScore(jsonObject.optInt("profile_completion_score", -1));
            user.setConnectionUpdateTime(jsonObject.optString("connection_updated_time"));
            // Add-contact state is decided in order: distance 1 gives DIRECT_CONTACT, a non-empty
            // pending_request_id overrides it with ALREADY_SEND, and the outgoing or incoming
            // request connections below can override both; the last match wins.
            if(user.getDistance() == 1){
                user.setAddContactState(AddContactState.DIRECT_CONTACT);
            }
            if(!StringUtils.isEmpty(jsonObject.optString("pending_request_id"))){
                user.setAddContactState(AddContactState.ALREADY_SEND);
            }

            if (!jsonObject.isNull("location")) {
                user.setLocation(parseLocation(jsonObject.getJSONObject("location")));
            }

            if (!jsonObject.isNull("connections")) {
                JSONArray connectionsCJSONArray = jsonObject.getJSONArray("connections");
                JSONObject connectionJSONObject;

                for (int i = 0; i < connectionsCJSONArray.length(); ++i) {
                    connectionJSONObject = connectionsCJSONArray.getJSONObject(i);

                    // Mutal contacts
                    if ("mutual_contacts".equals(connectionJSONObject.getString("key"))) {
                        if (!connectionJSONObject.getJSONObject("value").isNull("count")) {
                            user.setMutualContacts(connectionJSONObject.getJSONObject("value").getInt("count"));
                        } else {
                            // -1 marks a mutual-contacts entry present without a count, separate
                            // from 0.
                            user.setMutualContacts(-1);
                        }
                    }

                    // Contact cards
                    if ("contact_cards".equals(connectionJSONObject.getString("key"))) {
                        if (!connectionJSONObject.getJSONObject("value").isNull("data")) {
                            JSONArray tmpJSonArray = connectionJSONObject.getJSONObject("value").getJSONArray("data");
                            ArrayList<ContactCardBean> contactCards = new ArrayList<ContactCardBean>();
                            for (int j = 0; j < tmpJSonArray.length(); j++) {
                                contactCards.add(parseContactCardItem(tmpJSonArray.getJSONObject(j)));
                            }
                            // Only an empty list clears hasContactCards; a non-empty list leaves
                            // the flag as the bean already had it.
                            if (contactCards.size() == 0) {
                                user.setHasContactCards(false);
                            }
                            user.setContactCards(contactCards);
                        }
                    }

                    // Career
                    if ("career".equals(connectionJSONObject.getString("key"))) {
                        if (!connectionJSONObject.getJSONObject("value").isNull("data")) {
                            JSONArray tmpJSonArray = connectionJSONObject.getJSONObject("value").getJSONArray("data");
                            ArrayList<CareerBean> career = new ArrayList<CareerBean>();
                            for (int j = 0; j < tmpJSonArray.length(); j++) {
                                career.add(parseCareer(tmpJSonArray.getJSONObject(j)));
                            }
                            user.setCareer(career);
                        }
                    }

                    // Education
                    if ("education".equals(connectionJSONObject.getString("key"))) {
                        if (!connectionJSONObject.getJSONObject("value").isNull("data")) {
                            JSONArray tmpJSonArray = connectionJSONObject.getJSONObject("value").getJSONArray("data");
                            ArrayList<EducationBean> education = new ArrayList<EducationBean>();
                            for (int j = 0; j < tmpJSonArray.length(); j++) {
                                education.add(parseEducation(tmpJSonArray.getJSONObject(j)));
                            }
                            user.setEducation(education);
                        }
                    }

                    // Skills
                    if ("skills".equals(connectionJSONObject.getString("key"))) {
                        if (!connectionJSONObject.getJSONObject("value").isNull("data")) {
                            JSONArray tmpJSonArray = connectionJSONObject.getJSONObject("value").getJSONArray("data");
                            for (int j = 0; j < tmpJSonArray.length(); j++) {
                                user.addSkill(parseSkill(tmpJSonArray.getJSONObject(j)));
                            }
                        }
                    }

                    // Suggested skills
                    if ("suggested_skills".equals(connectionJSONObject.getString("key"))) {
                        if (!connectionJSONObject.getJSONObject("value").isNull("data")) {
                            JSONArray tmpJSonArray = connectionJSONObject.getJSONObject("value").getJSONArray("data");
                            for (int j = 0; j < tmpJSonArray.length(); j++) {
                                // isMe is true only when this user's id equals the stored "me"
                                // graph id, which decides how each suggested skill is marked.
                                user.addSuggestedSkills(parseSuggestedSkill(tmpJSonArray.getJSONObject(j), user.getId().equals(SettingsManager.getInstance(context).getMeGraphId())));
                            }
                        }
                    }

                    // Languages
                    if ("spoken_languages".equals(connectionJSONObject.getString("key"))) {
                        if (!connectionJSONObject.getJSONObject("value").isNull("data")) {
                            JSONArray tmpJSonArray = connectionJSONObject.getJSONObject("value").getJSONArray("data");
                            ArrayList<SpokenLanguageBean> languages = new ArrayList<SpokenLanguageBean>();
                            for (int j = 0; j < tmpJSonArray.length(); j++) {
                                languages.add(parseSpokenLanguage(tmpJSonArray.getJSONObject(j)));
                            }
                            user.setSpokenLanguages(languages);
                        }
                    }
                    if ("outgoing_contact_requests".equals(connectionJSONObject.getString("key"))) {
                        if (connectionJSONObject.getJSONObject("value").optInt("count") != 0) {
                            user.setAddContactState(AddContactState.ALREADY_SEND);
                        }
                    }
                    if ("incoming_contact_requests".equals(connectionJSONObject.getString("key"))) {
                        if (connectionJSONObject.getJSONObject("value").optInt("count") != 0) {
                            RequestBean request = new RequestBean();
                            // A non-zero count is trusted to mean "data" holds at least one entry;
                            // only the first request id is kept, and an empty or missing "data"
                            // throws JSONException.
                            request.setId(connectionJSONObject.getJSONObject("value").getJSONArray("data").getJSONObject(0).getString("id"));
                            user.setRequestBean(request);
                            user.setAddContactState(AddContactState.TO_CONFIRM);
                        }
                    }
                }
            }

            // Top-level "careers" and "educations" are read after the connections, so when both
            // forms are present these lists replace the ones set from connections.
            if (!jsonObject.isNull("careers")) {
                JSONArray tmpJSonArray = jsonObject.getJSONArray("careers");
                ArrayList<CareerBean> career = new ArrayList<CareerBean>();
                for (int j = 0; j < tmpJSonArray.length(); j++) {
                    career.add(parseCareer(tmpJSonArray.getJSONObject(j)));
                }
                user.setCareer(career);
            }

            if (!jsonObject.isNull("educations")) {
                JSONArray tmpJSonArray = jsonObject.getJSONArray("educations");
                ArrayList<EducationBean> education = new ArrayList<EducationBean>();
                for (int j = 0; j < tmpJSonArray.length(); j++) {
                    education.add(parseEducation(tmpJSonArray.getJSONObject(j)));
                }
                user.setEducation(education);
            }

            if (!jsonObject.isNull("addedUsers")){
                JSONArray addedUsersJSONArray =jsonObject.getJSONArray("addedUsers");
                ArrayList<UserBean> addedUsers = new ArrayList<UserBean>();

                for (int j = 0; j < addedUsersJSONArray.length(); j++) {
                    addedUsers.add(parseUser(addedUsersJSONArray.getJSONObject(j)));
                }
                user.setAddedUsers(addedUsers);
            }
            // New skills are added with addSkill on top of any skills from the "skills"
            // connection, not in place of them.
            if (!jsonObject.isNull("newSkills")){
                JSONArray skillJSONArray =jsonObject.getJSONArray("newSkills");

                for (int j = 0; j < skillJSONArray.length(); j++) {
                    user.addSkill(parseSkill(skillJSONArray.getJSONObject(j)));
                }
            }

        } catch (JSONException ex) {
            if (ex.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", ex, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(ex.getMessage());
        } catch (NoInternetConnectionException ex) {
            throw new NoInternetConnectionException();
        }

        return user;
    }

    /**
     * Parses a business school (of user)
     *
     * Result contains :
     * <ul>
     *  <li>id</li>
     *  <li>name (e.g. HEC)</li>
     *  <li>field of expertise (e.g. "Business")</li>
     *  <li>location</li>
     *  <li>member_count (number of Elrelio members in this school)</li>
     * </ul>
     *
     * @param jsonObject Business school object
     * @return SchoolBean object
     */
    public SchoolBean parseSchool(JSONObject jsonObject) throws ApiException, NoInternetConnectionException {
        SchoolBean school = new SchoolBean();
        try {

            school.setId(jsonObject.optString("id"));
            school.setSchoolName(jsonObject.optString("name"));
            school.setFieldOfExpertise(jsonObject.optString("field_of_expertise"));
            // A missing "location" object throws here, so a school without one fails to parse as a
            // whole.
            school.setLocation(parseLocation(jsonObject.getJSONObject("location")));
            school.setMemberCount(jsonObject.optInt("member_count"));
        }catch (JSONException ex) {
            if (ex.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", ex, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(ex.getMessage());
        }


        return school;
    }

    /**
     * Parses a skill (of user), with its recommenders.
     * @param jsonObject Skill object
     * @return A SkillBean object
     */
    public SkillBean parseSkill(JSONObject jsonObject) throws NoInternetConnectionException, ApiException {
        SkillBean bean = new SkillBean();

        bean.setSkillId(jsonObject.optString("id"));
        bean.setSkill(jsonObject.optString("skill"));
        bean.setLevel(jsonObject.optString("level"));
        bean.setRecommendationCount(jsonObject.optInt("nb_recommendation"));
        bean.setRecommendedByMe(jsonObject.optBoolean("recommended_by_me"));

        try {
            if (!jsonObject.isNull("connections")) {
                JSONArray connectionsCJSONArray = jsonObject.getJSONArray("connections");
                JSONObject connectionJSONObject;

                for (int i = 0; i < connectionsCJSONArray.length(); ++i) {
                    connectionJSONObject = connectionsCJSONArray.getJSONObject(i);

                    // jsonArray of references
                    if ("recommenders".equals(connectionJSONObject.getString("key"))) {

                        JSONArray recommendersJsonArray = connectionJSONObject.getJSONObject("value").getJSONArray("data");

                        for (int j = 0; j < recommendersJsonArray.length(); j++) {
                            UserBean tmpBean = parseUser(recommendersJsonArray.getJSONObject(j));
                            // When the current user is among the recommenders they are inserted at
                            // index 0 so they show first; the rest keep their order after that.
                            if(tmpBean.getId().equals(SettingsManager.getInstance(context).getMeGraphId())){
                                // If the user itself is in the list, put it first
                                bean.addRecommender(parseUser(recommendersJsonArray.getJSONObject(j)), 0);
                            }else{
                                bean.addRecommender(parseUser(recommendersJsonArray.getJSONObject(j)));
                            }
                        }
                    }
                }
            }

            // Recommenders may also come as a top-level "recommenders" array; when both forms
            // exist their users are appended after the ones from connections.
            if (!jsonObject.has("recommenders")) {
                return bean;
            }

            // jsonArray of references
            JSONArray recommendersJsonArray = jsonObject.getJSONArray("recommenders");

            for (int i = 0; i < recommendersJsonArray.length(); i++) {
                bean.addRecommender(parseUser(recommendersJsonArray.getJSONObject(i)));
            }
        }catch (JSONException ex) {
            if (ex.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", ex, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(ex.getMessage());
        }

        return bean;
    }

    /**
     * Parses a suggested skill of an user
     *
     * For another user the skill is marked as waiting with no recommendation;
     * for me its skill action state is TO_ACCEPT.
     * @param jsonObject Suggested skill object
     * @param isMe true if the skill belongs to the current user
     * @return A SkillBean object
     */
    public SkillBean parseSuggestedSkill(JSONObject jsonObject, boolean isMe) throws NoInternetConnectionException, ApiException {
        SkillBean bean = new SkillBean();

        bean.setSkillId(jsonObject.optString("id"));
        bean.setSkill(jsonObject.optString("skill"));
        bean.setLevel(jsonObject.optString("level"));
        bean.setRecommendationCount(jsonObject.optInt("nb_recommendation"));

        try {
            // Recommenders of a suggested skill are listed in "recommended_by"
            if(bean.getRecommendationCount() > 0){
                JSONArray recommendersJsonArray = jsonObject.getJSONArray("recommended_by");

                for (int j = 0; j < recommendersJsonArray.length(); j++) {
                    bean.setHasPicture(true);
                    bean.addRecommender(parseUser(recommendersJsonArray.getJSONObject(j)));
                }

            }else{
                // With no recommendation a placeholder user from getElrelioAsUser stands in, so the
                // recommender list is never empty for a suggested skill.
                bean.setHasPicture(false);
                // Add a recommendation with a fake user Elrelio
                bean.addRecommender(getElrelioAsUser());
            }
        } catch (JSONException ex) {
            if (ex.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", ex, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(ex.getMessage());
        }

        // For another user the recommendation count parsed above is reset to 0 after the
        // recommenders were added, so the count and the list size can differ.
        if(!isMe){
            // Another user's suggested skill waits to be accepted
            bean.setWaiting(true)
                    .setRecommendationCount(0);
        }else{
            bean.setSkillActionState(SkillActionState.TO_ACCEPT);
        }


        return bean;
    }

    /**
     * Parses a spoken language (of user)
     *
     * @param jsonObject Spoken language object
     * @return SpokenLanguageBean object
     */
    public SpokenLanguageBean parseSpokenLanguage(JSONObject jsonObject) {
        SpokenLanguageBean bean = new SpokenLanguageBean();

        bean.setLanguageId(jsonObject.optString("id"));
        bean.setLanguage(jsonObject.optString("language"));
        bean.setLevel(jsonObject.optString("level"));

        return bean;
    }

    /**
     * Parses a locationBean
     *
     * @param jsonObject LocationBean object
     * @return LocationBean object
     */
    public LocationBean parseLocation(JSONObject jsonObject) {

        return parseLocation(jsonObject, false);
    }

    /**
     * @param jsonObject JSONOBject used
     * @param geocodingNeeded boolean
     * @return LocationBean
     */
    public LocationBean parseLocation(JSONObject jsonObject, boolean geocodingNeeded) {
        // Every field comes from optString, so absent fields are empty strings, never null; the
        // geocoding check below depends on that.
        LocationBean location = new LocationBean();

        location.setCity(jsonObject.optString("city"));
        location.setAddress(jsonObject.optString("address"));
        location.setZipcode(jsonObject.optString("zipcode"));
        location.setCountry(jsonObject.optString("country"));
        location.setCountryCode(jsonObject.optString("country_code", jsonObject.optString("countryCode")));
        location.setArea(jsonObject.optString("area"));
        location.setTimezone(jsonObject.optString("timezone"));
        location.setLatitude(jsonObject.optString("latitude"));
        location.setLongitude(jsonObject.optString("longitude"));

        // Little trick used to retrieve GPS coordinates if needed and if absent
        if (geocodingNeeded) {
            // Geocoding runs only when both coordinates are missing; a location with just one of
            // them is kept as parsed.
            if (location.getLatitude().equals("") && location.getLongitude().equals("")) {
                // Geocoder does network or disk I/O and may block, so callers asking for geocoding
                // should not be on the UI thread.
                Geocoder coder = new Geocoder(context, Locale.getDefault());
                List<Address> addresses;
                // Parts are joined with single spaces in address, zipcode, city, area, country
                // order; empty parts still leave their spaces, e.g. only city "Paris" gives "
                // Paris  ".
                StringBuffer locationName = new StringBuffer();
                locationName.append(location.getAddress());
                locationName.append(" ");
                locationName.append(location.getZipcode());
                locationName.append(" ");
                locationName.append(location.getCity());
                locationName.append(" ");
                locationName.append(location.getArea());
                locationName.append(" ");
                locationName.append(location.getCountry());
                try {
                    // At most one result is asked for and only the first is used; coordinates are
                    // stored as strings from String.valueOf(double).
                    addresses = coder.getFromLocationName(locationName.toString(), 1);
                    if (addresses != null && addresses.size() > 0) {
                        location.setLatitude(String.valueOf(addresses.get(0).getLatitude()));
                        location.setLongitude(String.valueOf(addresses.get(0).getLongitude()));
                    }
                } catch (IOException e) {
                    Log.e("ELRELIO", "Geocoding failed", e, context);
                }
            }
        }
        return location;
    }

    /**
     * Parses a JobOfferBean
     *
     * @param jsonObject JobOfferBean object
     * @return JobOfferBean object
     */
    public JobOfferBean parseJobOffer(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {

        // Shorthand that calls the two-argument parseJobOffer with false.
        return parseJobOffer(jsonObject, false);
    }
}
