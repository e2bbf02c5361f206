package com.elrelio.shared.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import com.elrelio.shared.bean.APIResponseBean;
import com.elrelio.shared.bean.CareerUpdateBean;
import com.elrelio.shared.bean.CheckedKeyValueBean;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.bean.CountTypeBean;
import com.elrelio.shared.bean.DashBoardBean;
import com.elrelio.shared.bean.FunFactBean;
import com.elrelio.shared.bean.JobOfferBean;
import com.elrelio.shared.bean.JobSavedSearchBean;
import com.elrelio.shared.bean.KeyValueBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.bean.OtherUpdateBean;
import com.elrelio.shared.bean.SkillActionState;
import com.elrelio.shared.bean.SkillBean;
import com.elrelio.shared.bean.SkillUpdateBean;
import com.elrelio.shared.bean.StatsBean;
import com.elrelio.shared.bean.StatsDataBean;
import com.elrelio.shared.bean.StatsSerieBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.event.UpdateCounterEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StringUtils;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns API JSON into beans. Optional blocks are skipped when null, while required keys throw
 * JSONException.
 */
public class ContentManager {


    private Context context;

    /**
     * Builds a job offer. "offerId" is required; every other field is optional. Each location is
     * parsed with geocodingNeeded passed through.
     */
    public JobOfferBean parseJobOffer(JSONObject jsonObject, boolean geocodingNeeded) throws ApiException, NoInternetConnectionException, JSONException {

        JobOfferBean jobOfferBean = new JobOfferBean();
        jobOfferBean.setId(jsonObject.getString("offerId"));
        jobOfferBean.setName(jsonObject.optString("title"));

        if (!jsonObject.isNull("recruiter")) {
            jobOfferBean.setRecruiter(parseUser(jsonObject.getJSONObject("recruiter")));
        }

        if (!jsonObject.isNull("company")) {
            jobOfferBean.setCompanyBean(parseCompany(null, jsonObject.getJSONObject("company")));
        }

        if (!jsonObject.isNull("contractType")) {
            jobOfferBean.setContractType(jsonObject.getJSONObject("contractType").optString("label"));
        }

        if (!jsonObject.isNull("locations")) {
            JSONArray jsonArray = jsonObject.getJSONArray("locations");
            for (int i = 0; i < jsonArray.length(); i++) {
                jobOfferBean.addLocationBean(parseLocation(jsonArray.getJSONObject(i), geocodingNeeded));
            }
        }

        // Dates are set only when non-empty, so an absent date leaves the bean's default rather
        // than an empty string.
        if (!StringUtils.isEmpty(jsonObject.optString("startDate")))
            jobOfferBean.setStartDate(jsonObject.optString("startDate"));
        if (!StringUtils.isEmpty(jsonObject.optString("endDate")))
            jobOfferBean.setEndDate(jsonObject.optString("endDate"));
        jobOfferBean.setSalary(jsonObject.optString("salary"));
        jobOfferBean.setDescription(jsonObject.optString("body"));
        jobOfferBean.setLink(jsonObject.optString("link"));
        jobOfferBean.setLinkToExternalJobOffer(jsonObject.optString("linkToExternalJobOffer"));
        // Booleans are read as strings. Any value other than "true" (ignoring case), including a
        // missing key, gives false.
        jobOfferBean.setSaved(Boolean.parseBoolean(jsonObject.optString("isSaved")));
        jobOfferBean.setApplied(Boolean.parseBoolean(jsonObject.optString("isApplied")));

        if (!jsonObject.isNull("studyLevel")) {
            jobOfferBean.setStudyLevel(jsonObject.getJSONObject("studyLevel").optString("label"));
        }

        if (!jsonObject.isNull("experienceLevel")) {
            jobOfferBean.setExpLevel(jsonObject.getJSONObject("experienceLevel").optString("label"));
        }

        return jobOfferBean;

    }

    /**
     * "id" and "label" are required. Each optional filter is stored in the bundle under the same
     * key as in the JSON, so absent filters leave no bundle entry.
     */
    public JobSavedSearchBean parseJobSavedSearch(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {

        JobSavedSearchBean jobSavedSearchBean = new JobSavedSearchBean();
        jobSavedSearchBean.setId(jsonObject.getString("id"));
        jobSavedSearchBean.setLabel(jsonObject.getString("label"));

        Bundle bundle = new Bundle();
        if (!jsonObject.isNull("companyName")) {
            bundle.putString("companyName", jsonObject.getString("companyName"));
        }
        if (!jsonObject.isNull("keywords")) {
            bundle.putParcelableArrayList("keywords", parseJobSearchParam(jsonObject.getJSONArray("keywords")));
        }

        if (!jsonObject.isNull("experienceLevelIDs")) {
            bundle.putParcelableArrayList("experienceLevelIDs", parseJobSearchParam(jsonObject.getJSONArray("experienceLevelIDs")));
        }

        if (!jsonObject.isNull("categoryIDs")) {
            bundle.putParcelableArrayList("categoryIDs", parseJobSearchParam(jsonObject.getJSONArray("categoryIDs")));
        }

        if (!jsonObject.isNull("countyIDs")) {
            bundle.putParcelableArrayList("countyIDs", parseJobSearchParam(jsonObject.getJSONArray("countyIDs")));
        }

        if (!jsonObject.isNull("contractTypeIDs")) {
            bundle.putParcelableArrayList("contractTypeIDs", parseJobSearchParam(jsonObject.getJSONArray("contractTypeIDs")));
        }

        if (!jsonObject.isNull("country")) {
            // The country arrives as a bare id, so it is wrapped as a key with an empty value.
            bundle.putParcelable("country", new KeyValueBean(jsonObject.getString("country"), ""));
        }

        jobSavedSearchBean.setBundle(bundle);
        return jobSavedSearchBean;
    }

    /**
     * Parse json response to StatsBean
     *
     * @param response : API response holding the stats json ("series" and "data" arrays)
     * @return StatsBean
     */
    public StatsBean parseStats(APIResponseBean response) throws ApiException, NoInternetConnectionException, NoDataException {

        StatsBean statsBean = new StatsBean();
        int i;

        try {

            // The body is parsed before the error checks, so a network error whose body is not
            // JSON surfaces as an ApiException carrying the parse message, not the response text.
            JSONObject jsonObject = new JSONObject(response.getResponse());

            if (response.isNetworkError())
                throw new ApiException(response.getResponse());

            // HTTP 412 means "no stats available" and is reported as NoDataException rather than
            // as a parse failure.
            if (response.getResponseCode() == 412)
                throw new NoDataException();

            JSONArray serieJsonArray = jsonObject.getJSONArray("series");

            ArrayList<StatsSerieBean> succeeders = new ArrayList<StatsSerieBean>();
            for (i = 0; i < serieJsonArray.length(); i++) {
                StatsSerieBean statsSerieBean = new StatsSerieBean();
                statsSerieBean.setId(serieJsonArray.getJSONObject(i).getString("id"));
                statsSerieBean.setName(serieJsonArray.getJSONObject(i).getString("name"));
                statsSerieBean.setUnit(serieJsonArray.getJSONObject(i).getString("unit"));
                statsSerieBean.setMinY(serieJsonArray.getJSONObject(i).getInt("min_y"));
                statsSerieBean.setMaxY(serieJsonArray.getJSONObject(i).getInt("max_y"));
                succeeders.add(statsSerieBean);
            }
            statsBean.setSeries(succeeders);

            JSONArray dataJsonArray = jsonObject.getJSONArray("data");
            ArrayList<StatsDataBean> data = new ArrayList<StatsDataBean>();
            for (i = 0; i < dataJsonArray.length(); i++) {
                StatsDataBean statsDataBean = new StatsDataBean();
                // Every data row must hold one value per series id, or getString throws and the
                // whole call fails with ApiException. With series "views" and "clicks", a row
                // {"key":"w1","views":"3","clicks":"1"} gives the pairs views=3 and clicks=1, in
                // series order.
                for (int y = 0; y < succeeders.size(); y++) {
                    String keySuccededkey = succeeders.get(y).getId();
                    String statsKeyValue = dataJsonArray.getJSONObject(i).getString(keySuccededkey);
                    statsDataBean.addKeyValues(new KeyValueBean(keySuccededkey, statsKeyValue));
                }
                statsDataBean.setKey(dataJsonArray.getJSONObject(i).getString("key"));
                data.add(statsDataBean);
            }

            statsBean.setData(data);
        } catch (JSONException e) {
            throw new ApiException(e.getMessage());
        }

        return statsBean;
    }

    /**
     * Parse json response for user label used for JobreferenceData
     * The json expected : {"id":"","label":""}
     *
     * @param jsonObject
     * @return the user label
     */
    public CheckedKeyValueBean parseCheckedKeyValueBean(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        return new CheckedKeyValueBean(jsonObject.getString("id"), jsonObject.getString("label"));
    }

    /**
     * Each array element becomes a key with an empty value. An empty array gives an empty list.
     */
    private ArrayList<KeyValueBean> parseJobSearchParam(JSONArray jsonArray) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<KeyValueBean> beans = new ArrayList<KeyValueBean>();
        for (int i = 0; i < jsonArray.length(); i++) {
            beans.add(new KeyValueBean(jsonArray.getString(i), ""));
        }
        return beans;
    }

    /**
     * Parse json response for JobreferenceData
     * The json expected : {"labels": [
     * {"id":"","label":""},
     * {"id":"","label":""},
     * ]}
     *
     * @param jsonObject
     * @return the user labels
     */
    public ArrayList<CheckedKeyValueBean> parseJobRefrenceData(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {

        JSONArray jsonArray = jsonObject.optJSONArray("labels");
        ArrayList<CheckedKeyValueBean> beans = new ArrayList<CheckedKeyValueBean>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                beans.add(this.parseCheckedKeyValueBean(jsonArray.getJSONObject(i)));
            }
            return beans;
        } else {
            return beans;
        }
    }

    /**
     * Fills the given bean in place. Missing counters are set to 0 through optInt and not left
     * unchanged.
     */
    public void parseDashboardCounts(JSONObject jsonObject, DashBoardBean bean) throws ApiException, NoInternetConnectionException, JSONException {

        bean.setMessageCount(jsonObject.optInt("messageCount"));
        bean.setRecruiterMessageCount(jsonObject.optInt("recruiterMessageCount"));
        bean.setPendingRequestsCount(jsonObject.optInt("pendingRequestsCount"));
        bean.setSkillsCount(jsonObject.optInt("skillsCount"));
        bean.setVisitsCount(jsonObject.optInt("visitsCount"));
        bean.setVisitsEvolution(jsonObject.optInt("visitsEvolution"));
        bean.setVisitsTotalCount(jsonObject.optInt("visitsTotalCount"));
        bean.setSavedJobOffersCount(jsonObject.optInt("savedJobOffersCount"));
        bean.setSavedJobSearchesCount(jsonObject.optInt("savedJobSearchesCount"));
        bean.setSuggestedSkillsCount(jsonObject.optInt("suggestedSkillsCount"));

    }

    /**
     * A missing or empty "data" array returns an empty list. The dashboard parsers below follow
     * the same rule.
     */
    public ArrayList<UserBean> parseDashboardUserList(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<UserBean> beans = new ArrayList<UserBean>();
        if (!jsonObject.has("data") || jsonObject.getJSONArray("data").length() == 0)
            return beans;
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            beans.add(parseUser(jsonArray.getJSONObject(i)));
        }
        return beans;
    }

    public ArrayList<JobOfferBean> parseDashboardJYMW(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<JobOfferBean> beans = new ArrayList<JobOfferBean>();
        if (!jsonObject.has("data") || jsonObject.getJSONArray("data").length() == 0)
            return beans;
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            beans.add(parseJobOffer(jsonArray.getJSONObject(i)));
        }

        return beans;
    }

    public ArrayList<NewsBean> parseDashboardOtherNetworkUpdate(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<NewsBean> beans = new ArrayList<NewsBean>();
        if (!jsonObject.has("data") || jsonObject.getJSONArray("data").length() == 0)
            return beans;
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            // No extra context is passed for the newsfeed item, so null is given as the second
            // argument.
            beans.add(parseNewsfeedItem(jsonArray.getJSONObject(i), null));
        }
        return beans;
    }

    public ArrayList<CompanyBean> parseDashboardCYMW(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<CompanyBean> beans = new ArrayList<CompanyBean>();
        if (!jsonObject.has("data") || jsonObject.getJSONArray("data").length() == 0)
            return beans;
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            beans.add(parseCompany(null, jsonArray.getJSONObject(i)));
        }
        return beans;
    }

    public ArrayList<SkillBean> parseDashboardSuggestedSkill(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<SkillBean> beans = new ArrayList<SkillBean>();
        if (!jsonObject.has("data") || jsonObject.getJSONArray("data").length() == 0)
            return beans;
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            // Suggested skills always start in the TO_ACCEPT state, whatever the parsed data says.
            SkillBean bean = parseSkill(jsonArray.getJSONObject(i));
            bean.setSkillActionState(SkillActionState.TO_ACCEPT);
            beans.add(bean);
        }
        return beans;
    }

    public ArrayList<NewsBean> parseDashboardSmartNews(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<NewsBean> beans = new ArrayList<NewsBean>();
        if (!jsonObject.has("data") || jsonObject.getJSONArray("data").length() == 0)
            return beans;
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            beans.add(parseSmartNews(jsonArray.getJSONObject(i)));
        }
        return beans;
    }

    public ArrayList<FunFactBean> parseDashboardFunFact(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<FunFactBean> funFactBeans = new ArrayList<FunFactBean>();

        if (!jsonObject.has("data") || jsonObject.getJSONArray("data").length() == 0)
            return funFactBeans;

        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each fact is an HTML string. The H1 text becomes the first value and the H2 text the
            // second.
            funFactBeans.add(new FunFactBean(StringUtils.getStringFromHTMLTag(jsonArray.getString(i), "<H1>", "</H1>"),
                                             StringUtils.getStringFromHTMLTag(jsonArray.getString(i), "<H2>", "</H2>")));
        }


        return funFactBeans;
    }

    public ArrayList<CareerUpdateBean> parseDashboardCareerUpdate(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<CareerUpdateBean> beans = new ArrayList<CareerUpdateBean>();
        if (!jsonObject.has("data") || jsonObject.getJSONArray("data").length() == 0)
            return beans;
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            CareerUpdateBean bean = new CareerUpdateBean();
            // "users" is required on every item, even when it is empty.
            JSONArray jsonArrayUser = jsonArray.getJSONObject(i).getJSONArray("users");
            for (int j = 0; j < jsonArrayUser.length(); j++) {
                UserBean user = parseUser(jsonArrayUser.getJSONObject(j));
                // Users in career updates are always marked as distance 1.
                user.setDistance(1);
                bean.addUserBeans(user);
            }
            bean.setId(jsonArray.getJSONObject(i).getString("id"));
            bean.setType(jsonArray.getJSONObject(i).getString("categoryID"));
            // "updated_time" is optional here and uses a snake_case key, unlike "updatedTime" in
            // the other update parsers, where it is required.
            bean.setLastUpdate(jsonArray.getJSONObject(i).optString("updated_time"));

            beans.add(bean);
        }

        return beans;
    }

    public ArrayList<SkillUpdateBean> parseDashboardSkillsUpdate(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<SkillUpdateBean> beans = new ArrayList<SkillUpdateBean>();
        if (!jsonObject.has("data") || jsonObject.getJSONArray("data").length() == 0)
            return beans;
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            SkillUpdateBean bean = new SkillUpdateBean();
            JSONArray jsonArrayUser = jsonArray.getJSONObject(i).getJSONArray("users");
            for (int j = 0; j < jsonArrayUser.length(); j++) {
                bean.addUserBeans(parseUser(jsonArrayUser.getJSONObject(j)));
            }
            bean.setId(jsonArray.getJSONObject(i).getString("id"));
            bean.setType(jsonArray.getJSONObject(i).getString("categoryID"));
            bean.setUpdatedTime(jsonArray.getJSONObject(i).getString("updatedTime"));
            beans.add(bean);
        }
        return beans;
    }

    /**
     * "users" is required and "companies" is optional. When there are several companies, each one
     * overwrites the last, so only the final company is kept.
     */
    public ArrayList<OtherUpdateBean> parseDashboardOtherUpdate(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<OtherUpdateBean> beans = new ArrayList<OtherUpdateBean>();
        if (!jsonObject.has("data") || jsonObject.getJSONArray("data").length() == 0)
            return beans;
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            OtherUpdateBean bean = new OtherUpdateBean();
            JSONObject otherUpdateJsonObject = jsonArray.getJSONObject(i);

            // users
            JSONArray jsonArrayUser = otherUpdateJsonObject.getJSONArray("users");
            for (int j = 0; j < jsonArrayUser.length(); j++) {
                bean.addUserBeans(parseUser(jsonArrayUser.getJSONObject(j)));
            }

            // companies
            if (!otherUpdateJsonObject.isNull("companies")) {
                JSONArray jsonArrayCompanies = otherUpdateJsonObject.getJSONArray("companies");
                for (int j = 0; j < jsonArrayCompanies.length(); j++) {
                    bean.setCompanyBean(parseCompany(null, jsonArrayCompanies.getJSONObject(j)));
                }
            }

            bean.setId(jsonArray.getJSONObject(i).getString("id"));
            bean.setType(jsonArray.getJSONObject(i).getString("categoryID"));
            bean.setUpdatedTime(jsonArray.getJSONObject(i).getString("updatedTime"));

            beans.add(bean);
        }

        return beans;
    }

    public CountTypeBean parseformerColleagues(JSONObject jsonObject) {
        int count = jsonObject.optInt("count");
        // The count is decremented by one: a "count" of 5 becomes 4. A missing "count" reads as 0
        // and yields -1.
        count--;
        // Type 1 marks a former-colleagues count; parseformerSchoolmates uses type 2 for the same
        // shape.
        return new CountTypeBean(count, jsonObject.optString("companyName")).setType(1);
    }

    public CountTypeBean parseformerSchoolmates(JSONObject jsonObject) {
        int count = jsonObject.optInt("count");
        // Same off-by-one as parseformerColleagues: 5 becomes 4, and a missing count becomes -1.
        count--;
        return new CountTypeBean(count, jsonObject.optString("schoolName")).setType(2);
    }

    /**
     * Returns null when the package lookup fails.
     */
    public String getAppVersionName() {
        String versionName = null;
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    public void parseCounter(JSONObject responseJsonObject) {

        // This does nothing when "counts" is absent, so responses without counters leave the
        // shared counters and listeners untouched.
        if (responseJsonObject.has("counts")) {
            try {
                JSONObject counters = responseJsonObject.getJSONObject("counts");
                DashBoardCounterManager.getInstance().setMessagesCount(counters.optInt("message_count"));
                DashBoardCounterManager.getInstance().setPendingRequestsCount(counters.optInt("pending_requests_count"));
                DashBoardCounterManager.getInstance().setVisitsCount(counters.optInt("visits_count"));
                DashBoardCounterManager.getInstance().setSkillsCount(counters.optInt("skills_count"));
                // The event is posted only after all four counters are set, so listeners never see
                // a partly updated state.
                BusProvider.getInstanceThreadEnforcer().post(new UpdateCounterEvent());
            } catch (JSONException e) {
                // Parse and bus-thread errors are logged and swallowed, so a bad counter block
                // never fails the surrounding response handling.
                Log.e("ELRELIO", "parseCounter", e, context);
            } catch (IllegalStateException e) {
                Log.e("ELRELIO", "parseCounter", e, context);
            }
        }
    }

    /**
     * Builds a fixed placeholder user with a constant id and no picture.
     */
    public UserBean getElrelioAsUser() {
        UserBean userBean = new UserBean();
        userBean.setId("elrelio_user_id");
        userBean.setName("Elrelio");
        userBean.setHasPicture(false);
        return userBean;
    }
}
