package com.elrelio.shared.data;
import android.content.Context;
import android.os.Bundle;
import com.elrelio.shared.bean.APIResponseBean;
import com.elrelio.shared.bean.CareerBean;
import com.elrelio.shared.bean.CheckedKeyValueBean;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.bean.CompanyDepartmentBean;
import com.elrelio.shared.bean.DashBoardBean;
import com.elrelio.shared.bean.EducationBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.bean.NewsfeedBean;
import com.elrelio.shared.bean.SchoolBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.bean.VisitBean;
import com.elrelio.shared.bean.VisitsBean;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StringUtils;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentManager {

    private Context context;

    /**
     * *******************************************
     * VISITS
     * ********************************************
     */

    public VisitsBean getVisits(Bundle params)
            throws NoMoreDataException, ApiException, UnauthorizedException,
            NoInternetConnectionException, NoDataException {
        // The session is checked before every request so the call uses the current token id.
        SessionManager.getInstance(this.context).checkSession();
        APIResponseBean response = APIManager.getInstance(this.context).request(
                "/visits", APIManager.Method.GET, params, null,
                SettingsManager.getInstance(this.context).getMeTokenId());

        VisitsBean visitsBean = new VisitsBean();

        try {
            // throwing an exception if any problem occurred during the request
            // with Elrelio API
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            } else if (!(response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response
                    .getResponseCode() == HttpURLConnection.HTTP_OK)) {
                EventLogger.onErrorEvent(this.context, "get_visits",
                        response.getResponse(), response.getResponseCode());
                throw new ApiException(response.getResponse());
            }

            // building Json Object with result of the request
            JSONObject jsonObject = new JSONObject(response.getResponse());

            parseCounter(jsonObject);

            // throwing an exception if no data
            if (jsonObject.isNull("data")
                    || jsonObject.getJSONArray("data").length() == 0) {
                throw new NoDataException();
            }

            // count_string is parsed as a plain integer, so a formatted value such as "1,200" or a
            // missing key makes this throw; NumberFormatException is not caught here and escapes
            // the method unchanged.
            int totalCount = Integer.parseInt(jsonObject
                    .getString("count_string"));
            visitsBean.setTotalCount(totalCount);

            // optInt yields 0 when the key is absent, so a response without count_since_last_call
            // reads as no new visits.
            int countSinceLastCall = jsonObject.optInt("count_since_last_call");
            visitsBean.setCountSinceLastCall(countSinceLastCall);

            // building data
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            ArrayList<VisitBean> list = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);

                // VisitBean === each visit ======> array named "data"
                VisitBean bean = new VisitBean();
                bean.setLastUpdate(json.getString("last_visit_date"));
                bean.setViewCount(json.getInt("view_count"));
                bean.setHeadline(json.optString("headline"));
                // Visits default to not anonymous when the flag is missing.
                bean.setAnonymous(json.optBoolean("is_anonymous", false));

                // visitor object of each visit, named "visitor"
                JSONObject jsonVisitor = json.getJSONObject("visitor");
                bean.setId(jsonVisitor.optString("id"));
                bean.setDistance(jsonVisitor.optInt("distance"));
                bean.setName(jsonVisitor.getString("name"));
                bean.setFirstName(jsonVisitor.optString("first_name"));
                bean.setLastName(jsonVisitor.optString("last_name"));
                bean.setPictureLarge(jsonVisitor.optString("picture_large"));
                bean.setGender(jsonVisitor.optString("gender"));
                bean.setHasPicture(jsonVisitor.optBoolean("has_picture"));
                // adding to list
                list.add(bean);
            }

            // creating List<VisitBean> and embedding in VisitsBean
            visitsBean.setVisits(list);

            // checking next
            JSONObject jsonObjectPaging = jsonObject.getJSONObject("paging");
            // An empty "next" means the last page: the page just parsed travels inside
            // NoMoreDataException with both counts, so callers must read the data from the
            // exception rather than from a return value. A missing "next" key throws JSONException
            // instead and ends as ApiException.
            if ("".equals(jsonObjectPaging.getString("next"))) {
                throw new NoMoreDataException(list, totalCount,
                        countSinceLastCall);
            }

            return visitsBean;
        } catch (JSONException e) {
            // A JSON parse cut short by a dropped connection surfaces as an unterminated-input
            // message; that case is reported as lost connectivity, and every other parse failure
            // becomes an ApiException carrying the parser message.
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, this.context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * *******************************************
     * HOMEPAGE (DASHBOARD)
     * ********************************************
     */

    public DashBoardBean getDashBoardCache(Bundle params)
            throws NoInternetConnectionException,
            UnauthorizedException, ApiException {
        // Returns the last stored dashboard response, or null when nothing was cached yet; a
        // cached body that no longer parses throws ApiException.
        String response = DBManager.getInstance(this.context)
                .getQueryCache("/user/dashboard");
        DashBoardBean beans = null;
        if (response != null) {
            beans = parseDashBoard(response);
        }
        return beans;
    }

    /**
     * The response is parsed before it is cached, so a body that fails parsing throws and never
     * replaces the previous cache entry. The parsed bean is discarded; callers read it back
     * through getDashBoardCache.
     */
    public void getDashBoard(Bundle params)
            throws NoInternetConnectionException,
            UnauthorizedException, ApiException {
        SessionManager.getInstance(this.context).checkSession();
        APIResponseBean response = APIManager.getInstance(this.context).request(
                "/user/dashboard", APIManager.Method.POST, params, null,
                SettingsManager.getInstance(this.context).getMeTokenId());
        if (response.isNetworkError()) {
            Log.e("ELRELIO", "getDashBoard isNetworkError", this.context);
            throw new ApiException(response.getResponse());
        } else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            Log.e("ELRELIO", "getDashBoard HttpURLConnection.HTTP_UNAUTHORIZED",
                    this.context);
            throw new UnauthorizedException();
        } else if (response.getResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
            Log.e("ELRELIO", "getDashBoard HttpURLConnection.HTTP_BAD_REQUEST",
                    this.context);
            throw new ApiException(response.getResponse());
        } else if (response.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
            Log.e("ELRELIO", "getDashBoard HttpURLConnection.HTTP_NOT_FOUND",
                    this.context);
            throw new ApiException(response.getResponse());
        }

        parseDashBoard(response.getResponse());
        DBManager.getInstance(this.context).insertQueryCache("/user/dashboard",
                response.getResponse());
    }

    /**
     * Every section is optional: a missing key leaves that field of the bean unset, while a
     * present key holding a non-object value throws JSONException, logged and rethrown as
     * ApiException.
     */
    public DashBoardBean parseDashBoard(String response)
            throws NoInternetConnectionException,
            UnauthorizedException, ApiException {
        DashBoardBean dashBoardBean = new DashBoardBean();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("counts")) {
                JSONObject jsonObjectCount = jsonObject.getJSONObject("counts");
                parseDashboardCounts(jsonObjectCount, dashBoardBean);
            }

            if (jsonObject.has("potentialContacts")) {
                JSONObject jsonObjectPortentialContacts = jsonObject
                        .getJSONObject("potentialContacts");
                dashBoardBean
                        .setPotentialContacts(parseDashboardUserList(jsonObjectPortentialContacts));

                // More potential contacts exist only when paging.next is non-empty; without a
                // paging object the flag keeps its default.
                if (jsonObject.getJSONObject("potentialContacts").has("paging"))
                    dashBoardBean
                            .setPotentialContactsHasMoreData(!StringUtils
                                    .isEmpty(jsonObject
                                            .getJSONObject("potentialContacts")
                                            .getJSONObject("paging")
                                            .optString("next")));
            }

            if (jsonObject.has("recentContacts")) {
                JSONObject jsonObjectRecentContacts = jsonObject
                        .getJSONObject("recentContacts");
                dashBoardBean
                        .setRecentContacts(parseDashboardUserList(jsonObjectRecentContacts));
            }

            if (jsonObject.has("recentVisits")) {
                JSONObject jsonObjectRecentContacts = jsonObject
                        .getJSONObject("recentVisits");
                dashBoardBean
                        .setRecentVisits(parseDashboardUserList(jsonObjectRecentContacts));
            }

            if (jsonObject.has("jobsYouMayWant")) {
                JSONObject jsonObjectJYMW = jsonObject
                        .getJSONObject("jobsYouMayWant");
                dashBoardBean.setJobsYouMayWant(parseDashboardJYMW(jsonObjectJYMW));
            }

            if (jsonObject.has("companiesYouMayWantToFollow")) {
                // Hiring companies below reuse this same parser.
                JSONObject jsonObjectCYMWFollow = jsonObject
                        .getJSONObject("companiesYouMayWantToFollow");
                dashBoardBean
                        .setCompanyYouMayWant(parseDashboardCYMW(jsonObjectCYMWFollow));
            }

            if (jsonObject.has("suggestedSkills")) {
                JSONObject jsonObjectSuggestedSkill = jsonObject
                        .getJSONObject("suggestedSkills");
                dashBoardBean
                        .setSuggestedSkills(parseDashboardSuggestedSkill(jsonObjectSuggestedSkill));
            }

            if (jsonObject.has("smartNews")) {
                JSONObject jsonObjectSmartNews = jsonObject
                        .getJSONObject("smartNews");
                dashBoardBean.setSmartnews(parseDashboardSmartNews(jsonObjectSmartNews));
            }

            if (jsonObject.has("formerColleagues")) {
                JSONObject jsonObjectformerColleagues = jsonObject
                        .getJSONObject("formerColleagues");
                dashBoardBean
                        .setFormerColleagues(parseformerColleagues(jsonObjectformerColleagues));
            }

            if (jsonObject.has("formerSchoolmates")) {
                JSONObject jsonObjectformerSchoolmates = jsonObject
                        .getJSONObject("formerSchoolmates");
                dashBoardBean
                        .setFormerSchoolMates(parseformerSchoolmates(jsonObjectformerSchoolmates));
            }

            if (jsonObject.has("funFacts")) {
                JSONObject jsonObjectFunFacts = jsonObject
                        .getJSONObject("funFacts");
                dashBoardBean
                        .setFunFacts(parseDashboardFunFact(jsonObjectFunFacts));
            }

            if (jsonObject.has("careerUpdates")) {
                JSONObject jsonObjectCareerUpdates = jsonObject
                        .getJSONObject("careerUpdates");
                dashBoardBean
                        .setCareerUpdates(parseDashboardCareerUpdate(jsonObjectCareerUpdates));
            }

            if (jsonObject.has("hiringCompanies")) {
                JSONObject jsonObjectCYMW = jsonObject
                        .getJSONObject("hiringCompanies");
                dashBoardBean
                        .setHiringCompany(parseDashboardCYMW(jsonObjectCYMW));
            }

            if (jsonObject.has("homeNewsfeed")) {
                JSONObject jsonObjectOtherNetworkUpdate = jsonObject
                        .getJSONObject("homeNewsfeed");
                dashBoardBean
                        .setOtherNetworkUpdate(parseDashboardOtherNetworkUpdate(jsonObjectOtherNetworkUpdate));
            }

            // New connections share the newsfeed parser used for homeNewsfeed.
            if (jsonObject.has("newConnections")) {
                JSONObject jsonObjectOtherNetworkUpdate = jsonObject
                        .getJSONObject("newConnections");
                dashBoardBean.setNewConnections(parseDashboardOtherNetworkUpdate(jsonObjectOtherNetworkUpdate));
            }

        } catch (JSONException e) {
            Log.e("ELRELIO", "parseDashBoard", e, this.context);
            throw new ApiException(e.getMessage());
        }
        return dashBoardBean;
    }

    /**
     * *******************************************
     * ME CAREER
     * ********************************************
     */
    public ArrayList<CareerBean> getCareer(Bundle params, boolean isMine)
            throws ApiException, UnauthorizedException,
            NoInternetConnectionException {
        SessionManager.getInstance(this.context).checkSession();
        APIResponseBean response = APIManager.getInstance(this.context).request(
                "/me/career", APIManager.Method.GET, params, null,
                SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<CareerBean> list = new ArrayList<>();
        try {
            // throwing an exception if any problem occurred during the request
            // with Elrelio API
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }

            // building Json Object with result of the request
            JSONObject jsonObject = new JSONObject(response.getResponse());

            parseCounter(jsonObject);

            // building Json array with content of data in the JSO
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            // For the user's own career, entries are de-duplicated by company name and the first
            // occurrence keeps its list position. HashMap.put returns the previous value, so a
            // non-null result means the name was already seen; the map still ends up holding the
            // last bean per name, which only the list ignores.
            HashMap<String, CareerBean> deduplicator = null;
            if (isMine) {
                deduplicator = new HashMap<>();
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // CareerBean === each career ====> object of array
                // encapsulated under "data"
                CareerBean bean = parseCareer(json);
                // Other profiles keep every entry, duplicates included.
                if (isMine) {
                    if (deduplicator.put(bean.getCompanyName(), bean) == null) {
                        // we put it in the list only if it was not already
                        list.add(bean);
                    }
                } else {
                    list.add(bean);
                }
            }

            return list;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, this.context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * *******************************************
     * COMPANY DEPARTMENTS LIST
     * ********************************************
     */
    public ArrayList<CompanyDepartmentBean> getCompanyDepartments(
            Bundle params) throws ApiException, UnauthorizedException,
            NoInternetConnectionException {
        SessionManager.getInstance(this.context).checkSession();
        APIResponseBean response = APIManager.getInstance(this.context).request(
                "/companydepartment/list", APIManager.Method.GET, params, null,
                SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<CompanyDepartmentBean> list = new ArrayList<>();

        try {
            // throwing an exception if any problem occurred during the request
            // with Elrelio API
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }

            // building Json Object with result of the request
            JSONObject jsonObject = new JSONObject(response.getResponse());

            parseCounter(jsonObject);

            // building Json array with content of data in the JSO
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // id and name are required in every entry; a missing one fails the whole list.
                CompanyDepartmentBean bean = new CompanyDepartmentBean(
                        json.getString("id"), json.getString("name"));
                // adding to list
                list.add(bean);
            }

            return list;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, this.context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * *******************************************
     * COMPANY INDUSTRIES LIST
     * ********************************************
     */
    public ArrayList<CheckedKeyValueBean> getCompanyIndustries(Bundle params)
            throws ApiException, UnauthorizedException,
            NoInternetConnectionException {
        SessionManager.getInstance(this.context).checkSession();
        APIResponseBean response = APIManager.getInstance(this.context).request(
                "/companyindustry/list", APIManager.Method.GET, params, null,
                SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<CheckedKeyValueBean> list = new ArrayList<>();

        try {
            // throwing an exception if any problem occurred during the request
            // with Elrelio API
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }

            // building Json Object with result of the request
            JSONObject jsonObject = new JSONObject(response.getResponse());

            parseCounter(jsonObject);

            // building Json array with content of data in the JSO
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                CheckedKeyValueBean bean = new CheckedKeyValueBean(
                        json.getString("id"), json.getString("name"));
                // adding to list
                list.add(bean);
            }

            return list;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, this.context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }


    /**
     * *******************************************
     * ME EDUCATION
     * ********************************************
     */
    public ArrayList<EducationBean> getEducation(Bundle params, boolean isMine)
            throws ApiException, UnauthorizedException,
            NoInternetConnectionException {
        SessionManager.getInstance(this.context).checkSession();
        APIResponseBean response = APIManager.getInstance(this.context).request(
                "/me/education", APIManager.Method.GET, params, null,
                SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<EducationBean> list = new ArrayList<>();
        try {
            // throwing an exception if any problem occurred during the request
            // with Elrelio API
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }

            // building Json Object with result of the request
            JSONObject jsonObject = new JSONObject(response.getResponse());

            parseCounter(jsonObject);

            // building Json array with content of data in the JSO
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // Same rule as career: on the user's own profile, the first education per school name
            // is kept and later ones dropped.
            HashMap<String, EducationBean> deduplicator = null;

            if (isMine) {
                deduplicator = new HashMap<>();
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // EducationBean === each education ====> object of array
                // encapsulated under "data"
                EducationBean bean = parseEducation(json);

                if (isMine) {
                    if (deduplicator.put(bean.getSchoolName(), bean) == null) {
                        // we put it in the list only if it was not already
                        list.add(bean);
                    }
                } else {
                    list.add(bean);
                }

            }

            return list;
        } catch (JSONException e) {

            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, this.context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * *******************************************
     * SCHOOL ORGANIZATION
     * ********************************************
     */

    public ArrayList<SchoolBean> getSchoolOrganizations(Bundle params)
            throws ApiException, UnauthorizedException,
            NoInternetConnectionException {
        SessionManager.getInstance(this.context).checkSession();
        APIResponseBean response = APIManager.getInstance(this.context).request(
                "/search/schoolorganization", APIManager.Method.GET, params,
                null,
                SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<SchoolBean> list = new ArrayList<>();
        try {
            // throwing an exception if any problem occurred during the request
            // with Elrelio API
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }

            // building Json Object with result of the request
            JSONObject jsonObject = new JSONObject(response.getResponse());

            parseCounter(jsonObject);

            // building Json array with content of data in the JSO
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(parseSchool(jsonArray.getJSONObject(i)));
            }

            return list;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, this.context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * *******************************************
     * SCHOOLS
     * ********************************************
     */

    public ArrayList<SchoolBean> getSchools(String schoolOrganizationId,
                                            Bundle params) throws ApiException, UnauthorizedException,
            NoInternetConnectionException {
        SessionManager.getInstance(this.context).checkSession();
        // The organization id is used as the first path segment as given; it is not encoded.
        APIResponseBean response = APIManager.getInstance(this.context).request(
                "/" + schoolOrganizationId + "/schools",
                APIManager.Method.GET, params, null,
                SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<SchoolBean> list = new ArrayList<>();

        try {
            // throwing an exception if any problem occurred during the request
            // with Elrelio API
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }

            // building Json Object with result of the request
            JSONObject jsonObject = new JSONObject(response.getResponse());

            parseCounter(jsonObject);

            // building Json array with content of data in the JSO
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(parseSchool(jsonArray.getJSONObject(i)));
            }

            return list;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, this.context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * *******************************************
     * COMPANY PROFILE
     * ********************************************
     */
    public CompanyBean getCompanyProfile(CompanyBean companyBean, Bundle params)
            throws ApiException, UnauthorizedException,
            NoInternetConnectionException, JSONException {
        SessionManager.getInstance(this.context).checkSession();
        APIResponseBean response = APIManager.getInstance(this.context).request(
                "/company_index", APIManager.Method.GET, params, null,
                SettingsManager.getInstance(this.context).getMeTokenId());

        if (response.isNetworkError()) { // can not connect to the internet
            throw new ApiException(response.getResponse());
        } else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            throw new UnauthorizedException();
        }

        // building Json Object with result of the request
        JSONObject jsonObject = new JSONObject(response.getResponse());

        parseCounter(jsonObject);

        // The response must contain data.profile, data.statuses.data and data.live_newsfeed.data;
        // any missing level throws JSONException. The passed bean is filled in place and returned.
        JSONObject jsonProfileObject = jsonObject.getJSONObject("data")
                .getJSONObject("profile");

        parseCompany(companyBean, jsonProfileObject);

        JSONArray jsonNewsArray = jsonObject.getJSONObject("data")
                .getJSONObject("statuses").getJSONArray("data");

        // Only the first status is kept as the company's news item; an empty array leaves the
        // bean's news unset.
        if (jsonNewsArray.length() != 0) {
            JSONObject jsonNewsBean = jsonNewsArray.getJSONObject(0);
            NewsBean newsBean = parseCompanyStatusesItem(jsonNewsBean);

            companyBean.setNewsBean(newsBean);
        }

        JSONArray jsonNewsfeedArray = jsonObject.getJSONObject("data")
                .getJSONObject("live_newsfeed").getJSONArray("data");

        // All live newsfeed items are accumulated into one NewsfeedBean in array order.
        NewsfeedBean newsfeedsBean = new NewsfeedBean();

        for (int i = 0; i < jsonNewsfeedArray.length(); i++) {
            JSONObject jsonLiveNewsBean = jsonNewsfeedArray.getJSONObject(i);
            parseLiveNewsItem(jsonLiveNewsBean, newsfeedsBean);
        }

        companyBean.setLiveNewsBean(newsfeedsBean);

        return companyBean;
    }

    /**
     * *******************************************
     * COMPANY EMPLOYEES LIST
     * ********************************************
     */
    public ArrayList<UserBean> getCompanyContacts(String companyId,
                                                  Bundle params) throws NoMoreDataException, ApiException,
            UnauthorizedException, NoInternetConnectionException,
            NoDataException {
        SessionManager.getInstance(this.context).checkSession();
        // The company id forms the first path segment of the employees endpoint.
        APIResponseBean response = APIManager.getInstance(this.context).request(
                "/" + companyId + "/employees", APIManager.Method.GET, params,
                null,
                SettingsManager.getInstance(this.context).getMeTokenId());
        ArrayList<UserBean> list = new ArrayList<>();

        try {
            // throwing an exception if any problem occurred during the request
            // with Elrelio API
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }

            // building Json Object with result of the request
            JSONObject jsonObject = new JSONObject(response.getResponse());
            parseCounter(jsonObject);
            // throwing an exception if no data
            if (jsonObject.isNull("data")
                    || jsonObject.getJSONArray("data").length() == 0) {
                throw new NoDataException();
            }

            // building data
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                UserBean userBean = parseUser(json);
                // adding to list
                list.add(userBean);
            }

            // checking next data if any
            JSONObject jsonObjectPaging = jsonObject.getJSONObject("paging");
            // Last page: the parsed employees are delivered through NoMoreDataException, not
            // returned.
            if ("".equals(jsonObjectPaging.getString("next"))) {
                throw new NoMoreDataException(list);
            }

            return list;
        } catch (JSONException e) {
            throw new ApiException(e.getMessage());
        }
    }
}
