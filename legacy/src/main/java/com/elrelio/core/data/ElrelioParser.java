/*
 * Converts JSON objects from the server API into the app's bean objects: users with their careers,
 * education, skills and contact cards, plus companies, locations, messages, news-feed items, job
 * offers, saved searches, statistics and the dashboard blocks. parseUser is the hub of the file.
 * parseSkill, parseSuggestedSkill, parseMessage, parseNewsfeedItem, parseJobOffer and several
 * dashboard list parsers call it, and it calls parseCareer, parseEducation, parseSkill and others
 * in turn, so a failure deep in a nested object aborts the whole outer parse. Parsers with their
 * own try/catch turn a JSONException whose message contains APIManager.UNTERMINATED_ERROR into
 * NoInternetConnectionException and any other into ApiException. The company, job and dashboard
 * parsers declare JSONException and let it escape. SettingsManager supplies the current user's id;
 * the count parsers write to SettingsManager, DashBoardCounterManager and the event bus, and
 * location parsing can call the Android Geocoder.
 */
package com.elrelio.core.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;

import com.elrelio.core.R;
import com.elrelio.core.bean.APIResponseBean;
import com.elrelio.core.bean.AddContactState;
import com.elrelio.core.bean.ArticleBean;
import com.elrelio.core.bean.CareerBean;
import com.elrelio.core.bean.CareerUpdateBean;
import com.elrelio.core.bean.CheckedKeyValueBean;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.bean.ContactCardBean;
import com.elrelio.core.bean.CountTypeBean;
import com.elrelio.core.bean.DashBoardBean;
import com.elrelio.core.bean.EducationBean;
import com.elrelio.core.bean.FunFactBean;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.bean.JobSavedSearchBean;
import com.elrelio.core.bean.KeyValueBean;
import com.elrelio.core.bean.LocationBean;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.bean.NewsfeedBean;
import com.elrelio.core.bean.OtherUpdateBean;
import com.elrelio.core.bean.PhoneBean;
import com.elrelio.core.bean.RequestBean;
import com.elrelio.core.bean.SchoolBean;
import com.elrelio.core.bean.SkillActionState;
import com.elrelio.core.bean.SkillBean;
import com.elrelio.core.bean.SkillUpdateBean;
import com.elrelio.core.bean.SpokenLanguageBean;
import com.elrelio.core.bean.StatsBean;
import com.elrelio.core.bean.StatsDataBean;
import com.elrelio.core.bean.StatsSerieBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.event.UpdateCounterEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so each result is built fresh from the JSON passed in;
 * the only state touched is in the settings and counter singletons that a few methods read or
 * write.
 */
public class ElrelioParser {

    /**
     * Builds a UserBean from a user object. Scalar keys are read with opt getters, so a missing
     * key yields "", 0 or false. Nested blocks under "connections", "careers", "educations" and
     * "newSkills" go through the sibling parsers, which can call back into this method for
     * recommenders. Any JSON error in that tree comes out as NoInternetConnectionException or
     * ApiException.
     */
    public static UserBean parseUser(Context context, JSONObject userJSONObject) throws ApiException, NoInternetConnectionException {
        UserBean userBean = new UserBean();
        try {
            userBean.setId(userJSONObject.optString("id"));

            userBean.setName(userJSONObject.optString("name"));
            userBean.setMail1(userJSONObject.optString("email1"));
            userBean.setMail2(userJSONObject.optString("email2"));
            userBean.setContactCount(userJSONObject.optInt("contact_count"));
            userBean.setNickname(userJSONObject.optString("nickname"));
            userBean.setInterests(userJSONObject.optString("interests"));
            userBean.setIntroduction(userJSONObject.optString("introduction"));
            userBean.setFirstName(userJSONObject.optString("first_name"));
            userBean.setLastName(userJSONObject.optString("last_name"));
            userBean.setLastUpdate(userJSONObject.optString("updated_time"));
            userBean.setHasPicture(userJSONObject.optBoolean("has_picture"));
            userBean.setHeadline(userJSONObject.optString("headline"));
            userBean.setPictureHd(userJSONObject.optString("picture_hd"));

            // The snake_case key wins; "pictureLarge" is read only when "picture_large" is absent,
            // so both payload shapes fill the same field.
            userBean.setPictureLarge(userJSONObject.optString("picture_large", userJSONObject.optString("pictureLarge")));

            // A missing distance gives 2, which keeps the DIRECT_CONTACT check below false; only
            // an explicit distance of 1 marks a direct contact.
            userBean.setDistance(userJSONObject.optInt("distance", 2)); // default value 2

            userBean.setPremium(userJSONObject.optBoolean("is_premium"));
            userBean.setDeleted(userJSONObject.optBoolean("deleted"));
            userBean.setGender(userJSONObject.optString("gender"));
            userBean.setBirthdate(userJSONObject.optString("birthdate"));
            userBean.setBirthYear(userJSONObject.optInt("birth_year"));
            // Defaults to -1 when the key is absent, so "no score sent" stays distinct from a real
            // score of 0.
            userBean.setProfileCompletionScore(userJSONObject.optInt("profile_completion_score", -1));

            userBean.setConnectionUpdateTime(userJSONObject.optString("connection_updated_time"));

            // The contact state is set in several steps and the last match wins. Distance 1 gives
            // DIRECT_CONTACT, a non-empty pending_request_id then overrides it with ALREADY_SEND,
            // and the outgoing and incoming request entries inside "connections" can override
            // both. For example, distance 1 plus an incoming request with count 2 ends as
            // TO_CONFIRM.
            if (userBean.getDistance() == 1) {
                userBean.setAddContactState(AddContactState.DIRECT_CONTACT);
            }

            if (!StringUtils.isEmpty(userJSONObject.optString("pending_request_id"))) {
                userBean.setAddContactState(AddContactState.ALREADY_SEND);
            }

            // isNull is true both for an absent key and for JSON null, so getJSONObject only runs
            // on a present value; a present value that is not an object still throws and ends as
            // ApiException.
            if (!userJSONObject.isNull("location")) {
                userBean.setLocation(parseLocation(context, userJSONObject.getJSONObject("location")));
            }
            // A top-level "city" overrides the city taken from "location", or creates a
            // LocationBean holding only the city when no location was given.
            if (StringUtils.isNotEmpty(userJSONObject.optString("city"))) {
                LocationBean locationBean = userBean.getLocation();
                if (locationBean == null) {
                    locationBean = new LocationBean();
                }
                // getString cannot fail here because optString just returned a non-empty value for
                // the same key.
                locationBean.setCity(userJSONObject.getString("city"));
                userBean.setLocation(locationBean);
            }

            // Each connection entry is matched on its "key" string. An entry without "key", or a
            // matched entry without a "value" object, makes getString or getJSONObject throw.
            // Entries with unknown keys are ignored.
            if (!userJSONObject.isNull("connections")) {
                JSONArray connectionsJSONArray = userJSONObject.getJSONArray("connections");

                for (int i = 0; i < connectionsJSONArray.length(); i++) {
                    JSONObject connectionJSONObject = connectionsJSONArray.getJSONObject(i);
                    if ("mutual_contacts".equals(connectionJSONObject.getString("key"))) {
                        // A null or missing count stores -1 rather than 0, so "unknown" stays
                        // distinct from "no mutual contacts".
                        if (!connectionJSONObject.getJSONObject("value").isNull("count")) {
                            userBean.setMutualContacts(connectionJSONObject.getJSONObject("value").getInt("count"));
                        } else {
                            userBean.setMutualContacts(-1);
                        }
                    }

                    // Entries whose "value" has a null or missing "data" are skipped. Each card
                    // goes through parseContactCardItem, whose errors abort the whole user.
                    if ("contact_cards".equals(connectionJSONObject.getString("key")) && !connectionJSONObject.getJSONObject("value").isNull("data")) {
                        JSONArray jArray = connectionJSONObject.getJSONObject("value").getJSONArray("data");

                        ArrayList<ContactCardBean> contactCardsBean = new ArrayList<>();
                        for (int j = 0; j < jArray.length(); j++) {
                            contactCardsBean.add(ElrelioParser.parseContactCardItem(context, jArray.getJSONObject(j)));
                        }
                        // hasContactCards is only ever set to false, and only for an empty list; a
                        // non-empty list leaves whatever UserBean already holds.
                        if (contactCardsBean.size() == 0) {
                            userBean.setHasContactCards(false);
                        }
                        userBean.setContactCards(contactCardsBean);
                    }

                    if ("career".equals(connectionJSONObject.getString("key")) && !connectionJSONObject.getJSONObject("value").isNull("data")) {
                        JSONArray jArray = connectionJSONObject.getJSONObject("value").getJSONArray("data");

                        ArrayList<CareerBean> careerBeans = new ArrayList<>();
                        for (int j = 0; j < jArray.length(); j++) {
                            careerBeans.add(ElrelioParser.parseCareer(context, jArray.getJSONObject(j)));
                        }

                        // A career or education list set here can be replaced by the top-level
                        // "careers" or "educations" arrays, which are read after this loop.
                        userBean.setCareer(careerBeans);
                    }

                    if ("education".equals(connectionJSONObject.getString("key")) && !connectionJSONObject.getJSONObject("value").isNull("data")) {
                        JSONArray jArray = connectionJSONObject.getJSONObject("value").getJSONArray("data");

                        ArrayList<EducationBean> educationBeans = new ArrayList<>();

                        for (int j = 0; j < jArray.length(); j++) {
                            educationBeans.add(ElrelioParser.parseEducation(context, jArray.getJSONObject(j)));
                        }

                        userBean.setEducation(educationBeans);
                    }

                    if ("skills".equals(connectionJSONObject.getString("key")) && !connectionJSONObject.getJSONObject("value").isNull("data")) {
                        JSONArray jArray = connectionJSONObject.getJSONObject("value").getJSONArray("data");

                        // Skills are appended through addSkill, so skills from this entry and from
                        // "newSkills" below accumulate on the same bean.
                        for (int j = 0; j < jArray.length(); j++) {
                            userBean.addSkill(ElrelioParser.parseSkill(context, jArray.getJSONObject(j)));
                        }
                    }

                    if ("suggested_skills".equals(connectionJSONObject.getString("key")) && !connectionJSONObject.getJSONObject("value").isNull("data")) {
                        JSONArray jArray = connectionJSONObject.getJSONObject("value").getJSONArray("data");

                        for (int j = 0; j < jArray.length(); j++) {
                            // isMe is true when this user's id equals the stored current-user id.
                            // That makes parseSuggestedSkill mark the skill TO_ACCEPT instead of
                            // waiting. The comparison is repeated for every item.
                            userBean.addSuggestedSkills(ElrelioParser.parseSuggestedSkill(context, jArray.getJSONObject(j), userBean.getId().equals(SettingsManager.getInstance(context).getMeGraphId())));
                        }
                    }

                    if ("spoken_languages".equals(connectionJSONObject.getString("key")) && !connectionJSONObject.getJSONObject("value").isNull("data")) {
                        JSONArray jArray = connectionJSONObject.getJSONObject("value").getJSONArray("data");

                        ArrayList<SpokenLanguageBean> spokenLanguageBeans = new ArrayList<>();
                        for (int j = 0; j < jArray.length(); j++) {
                            spokenLanguageBeans.add(ElrelioParser.parseSpokenLanguage(jArray.getJSONObject(j)));
                        }
                        userBean.setSpokenLanguages(spokenLanguageBeans);
                    }

                    // Any non-zero count marks the request as already sent. optInt gives 0 for a
                    // missing count, which leaves the state alone.
                    if ("outgoing_contact_requests".equals(connectionJSONObject.getString("key")) && (connectionJSONObject.getJSONObject("value").optInt("count") != 0)) {
                        userBean.setAddContactState(AddContactState.ALREADY_SEND);
                    }

                    if ("incoming_contact_requests".equals(connectionJSONObject.getString("key")) && (connectionJSONObject.getJSONObject("value").optInt("count") != 0)) {
                        RequestBean requestBean = new RequestBean();
                        // Only the first element of "data" is read for the request id, so a
                        // non-zero count with an empty or missing data array throws JSONException,
                        // reported as ApiException.
                        requestBean.setId(connectionJSONObject.getJSONObject("value").getJSONArray("data").getJSONObject(0).getString("id"));
                        userBean.setRequestBean(requestBean);
                        userBean.setAddContactState(AddContactState.TO_CONFIRM);
                    }
                }
            }

            // This runs after the connections loop, so a top-level "careers" array replaces a
            // career list taken from connections.
            if (!userJSONObject.isNull("careers")) {
                JSONArray jArray = userJSONObject.getJSONArray("careers");
                ArrayList<CareerBean> careerBeans = new ArrayList<>();
                for (int j = 0; j < jArray.length(); j++) {
                    careerBeans.add(ElrelioParser.parseCareer(context, jArray.getJSONObject(j)));
                }

                userBean.setCareer(careerBeans);
            }

            // Same replacement rule as careers: these education entries override any read from the
            // connections entry.
            if (!userJSONObject.isNull("educations")) {
                JSONArray jArray = userJSONObject.getJSONArray("educations");
                ArrayList<EducationBean> educationBeans = new ArrayList<>();
                for (int j = 0; j < jArray.length(); j++) {
                    educationBeans.add(ElrelioParser.parseEducation(context, jArray.getJSONObject(j)));
                }
                userBean.setEducation(educationBeans);
            }

            // Unlike careers, these skills are added on top of any from the connections "skills"
            // entry.
            if (!userJSONObject.isNull("newSkills")) {
                JSONArray jArray = userJSONObject.getJSONArray("newSkills");

                for (int j = 0; j < jArray.length(); j++) {
                    userBean.addSkill(ElrelioParser.parseSkill(context, jArray.getJSONObject(j)));
                }
            }

            return userBean;

        } catch (JSONException e) {
            // A message containing APIManager.UNTERMINATED_ERROR is treated as a truncated
            // response and reported as no connection. Any other JSON error becomes an ApiException
            // carrying the message.
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        } catch (NoInternetConnectionException e) {
            // Nested parsers throw this for truncated JSON. A fresh instance of the same type is
            // rethrown, so the original stack trace is not kept.
            throw new NoInternetConnectionException();
        }
    }


    /**
     * Convenience form that never geocodes.
     */
    public static LocationBean parseLocation(Context context, JSONObject locationJSONObject) {
        return parseLocation(context, locationJSONObject, false);
    }


    /**
     * Copies the address fields as strings, using alternate key names when the primary key is
     * absent. Geocoding is tried only when it is requested, a Context is given, and both latitude
     * and longitude came back as empty strings. Present coordinates are never overwritten.
     */
    public static LocationBean parseLocation(Context context, JSONObject locationJSONObject, boolean needGeocoding) {
        LocationBean locationBean = new LocationBean();
        locationBean.setCity(locationJSONObject.optString("city"));

        // "address" falls back to "address1", "country_code" to "countryCode", and "area" to
        // "county"; each fallback is read only when the primary key is missing.
        locationBean.setAddress(locationJSONObject.optString("address", locationJSONObject.optString("address1")));
        locationBean.setZipcode(locationJSONObject.optString("zipcode"));
        locationBean.setCountry(locationJSONObject.optString("country"));

        locationBean.setCountryCode(locationJSONObject.optString("country_code", locationJSONObject.optString("countryCode")));
        locationBean.setArea(locationJSONObject.optString("area", locationJSONObject.optString("county")));

        locationBean.setTimezone(locationJSONObject.optString("timezone"));

        locationBean.setLatitude(locationJSONObject.optString("latitude"));
        locationBean.setLongitude(locationJSONObject.optString("longitude"));

        // A null Context disables geocoding whatever the flag says. Coordinates that are present,
        // even if only one of the two, also skip the lookup.
        if (needGeocoding && context != null && locationBean.getLatitude().equals("") && locationBean.getLongitude().equals("")) {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // The query joins address, zipcode, city, area and country with single spaces, and
            // empty parts still add their separator. For example, with only city "Lyon" set, the
            // query is "  Lyon  ".
            StringBuffer searchString = new StringBuffer();
            searchString.append(locationBean.getAddress());
            searchString.append(" ");
            searchString.append(locationBean.getZipcode());
            searchString.append(" ");
            searchString.append(locationBean.getCity());
            searchString.append(" ");
            searchString.append(locationBean.getArea());
            searchString.append(" ");
            searchString.append(locationBean.getCountry());

            try {
                // At most one result is requested. An empty or null list leaves the coordinates
                // empty.
                List<Address> addressList = geocoder.getFromLocationName(searchString.toString(), 1);
                if (addressList != null && addressList.size() > 0) {
                    locationBean.setLatitude(String.valueOf(addressList.get(0).getLatitude()));
                    locationBean.setLongitude(String.valueOf(addressList.get(0).getLongitude()));
                }

            } catch (IOException e) {
                // A geocoder I/O failure is logged and dropped, so the bean is still returned,
                // without coordinates.
                VLog.e("ELRELIO", "Geocoding failed", e);
            }
        }
        return locationBean;
    }


    /**
     * Builds a contact card. "kind" is required, and each phone entry requires "type", "dialing"
     * and "number"; a missing one throws and is mapped the same way as in parseUser. Emails,
     * websites, phones, IMs and custom fields are each optional arrays, appended to the lists
     * returned by the bean's getters.
     */
    public static ContactCardBean parseContactCardItem(Context context, JSONObject contactCardJSONObject) throws ApiException, NoInternetConnectionException {
        ContactCardBean contactCardBean = new ContactCardBean();
        try {
            // A kind other than BUSINESS or PERSO leaves the kind unset.
            if (contactCardJSONObject.getString("kind").equals("BUSINESS")) {
                contactCardBean.setKind(ContactCardBean.Kind.BUSINESS);
            }
            if (contactCardJSONObject.getString("kind").equals("PERSO")) {
                contactCardBean.setKind(ContactCardBean.Kind.PERSO);
            }
            contactCardBean.setName(contactCardJSONObject.optString("name"));
            contactCardBean.setTitle(contactCardJSONObject.optString("headline"));
            contactCardBean.setAddress(contactCardJSONObject.optString("address"));
            contactCardBean.setCity(contactCardJSONObject.optString("city"));
            contactCardBean.setZipCode(contactCardJSONObject.optString("zipcode"));
            contactCardBean.setCountry(contactCardJSONObject.optString("country"));
            contactCardBean.setRegion(contactCardJSONObject.optString("region"));
            contactCardBean.setCountryCode(contactCardJSONObject.optString("country_code"));

            // optJSONArray returns null for a missing key or a non-array value, so either case
            // simply adds no emails.
            JSONArray jArrayMails = contactCardJSONObject.optJSONArray("emails");

            if (jArrayMails != null) {
                for (int i = 0; i < jArrayMails.length(); i++) {
                    contactCardBean.getEmails().add(jArrayMails.getString(i));
                }
            }

            JSONArray jArrayWeb = contactCardJSONObject.optJSONArray("websites");
            if (jArrayWeb != null) {
                for (int i = 0; i < jArrayWeb.length(); i++) {
                    contactCardBean.getWebsites().add(jArrayWeb.getString(i));
                }
            }

            JSONArray jArrayPhone = contactCardJSONObject.optJSONArray("phones");
            if (jArrayPhone != null) {
                for (int i = 0; i < jArrayPhone.length(); i++) {
                    JSONObject phoneObject = jArrayPhone.getJSONObject(i);

                    PhoneBean phoneBean = new PhoneBean();
                    // A phone type other than MOBILE, LANDLINE or FAX leaves the type unset, but
                    // the phone is still added.
                    if (phoneObject.getString("type").equals("MOBILE")) {
                        phoneBean.setType(PhoneBean.Type.MOBILE);
                    }
                    if (phoneObject.getString("type").equals("LANDLINE")) {
                        phoneBean.setType(PhoneBean.Type.LANDLINE);
                    }
                    if (phoneObject.getString("type").equals("FAX")) {
                        phoneBean.setType(PhoneBean.Type.FAX);
                    }
                    // The dialing prefix is prepended unless it is the literal "+null". For
                    // example, dialing "+1" with number "5550100" gives "+15550100", while "+null"
                    // with "5550100" gives "5550100".
                    phoneBean.setNumber((!phoneObject.getString("dialing").equals("+null") ? phoneObject.getString("dialing") : "") + phoneObject.getString("number"));

                    contactCardBean.getPhones().add(phoneBean);
                }
            }

            JSONArray jArrayIms = contactCardJSONObject.optJSONArray("ims");
            if (jArrayIms != null) {
                for (int i = 0; i < jArrayIms.length(); i++) {
                    JSONObject imsObject = jArrayIms.getJSONObject(i);
                    // IM and custom-field entries become key/value pairs, and a missing part
                    // becomes "". A non-object element makes getJSONObject throw.
                    contactCardBean.getIms().add(new KeyValueBean(imsObject.optString("type"), imsObject.optString("value")));
                }
            }

            JSONArray jArrayCustomFields = contactCardJSONObject.optJSONArray("custom_fields");
            if (jArrayCustomFields != null) {
                for (int i = 0; i < jArrayCustomFields.length(); i++) {
                    JSONObject customFieldObject = jArrayCustomFields.getJSONObject(i);
                    contactCardBean.getCustomFields().add(new KeyValueBean(customFieldObject.optString("key"), customFieldObject.optString("value")));
                }
            }

            return contactCardBean;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {

                VLog.e("ELRELIO", "JSONException ", e);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }


    /**
     * Builds a career entry. Dates prefer the "_date" keys and fall back to the short keys, and an
     * empty string counts as missing. Company details are parsed only when a non-null "company" is
     * present.
     */
    public static CareerBean parseCareer(Context context, JSONObject careerJSONObject) throws ApiException, NoInternetConnectionException {
        CareerBean careerBean = new CareerBean();
        try {
            careerBean.setCareerId(careerJSONObject.optString("id"));
            careerBean.setPosition(careerJSONObject.optString("position"));
            careerBean.setDescription(careerJSONObject.optString("description"));

            careerBean.setLastUpdate(careerJSONObject.optString("updatedTime"));

            // If neither key has a value, the begin date is not set at all and the bean keeps its
            // default.
            if (!StringUtils.isEmpty(careerJSONObject.optString("begin_date"))) {
                careerBean.setBeginDate(careerJSONObject.optString("begin_date"));
            } else if (!StringUtils.isEmpty(careerJSONObject.optString("begin"))) {
                careerBean.setBeginDate(careerJSONObject.optString("begin"));
            }

            if (!StringUtils.isEmpty(careerJSONObject.optString("end_date"))) {
                careerBean.setEndDate(careerJSONObject.optString("end_date"));
            } else if (!StringUtils.isEmpty(careerJSONObject.optString("end"))) {
                careerBean.setEndDate(careerJSONObject.optString("end"));
            }

            // company_name wins over companyName; if both are absent the name is "".
            careerBean.setCompanyName(careerJSONObject.optString("company_name", careerJSONObject.optString("companyName")));

            if (careerJSONObject.optJSONObject("end") == null) {
                careerBean.setStillInPosition(true);
            } else {
                careerBean.setStillInPosition(false);
            }

            // parseCompany does not catch JSONException itself, so a company value of the wrong
            // type is caught here and reported like the other errors.
            if (!careerJSONObject.isNull("company")) {
                careerBean.setCompany(parseCompany(context, careerJSONObject.getJSONObject("company")));
            }
            return careerBean;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Builds a company from several payload shapes using fallback chains. Unlike the other parsers
     * it does not catch JSONException, so a "sector" or "location" value of the wrong type throws
     * straight to the caller.
     */
    public static CompanyBean parseCompany(Context context, JSONObject companyJSONObject) throws ApiException, NoInternetConnectionException, JSONException {
        CompanyBean companyBean = new CompanyBean();

        // Key precedence is id, then companyProfileId, then companyId; each later key is used only
        // when the earlier ones are absent.
        companyBean.setId(companyJSONObject.optString("id", companyJSONObject.optString("companyProfileId", companyJSONObject.optString("companyId"))));
        // The check runs after the fallback chain, so this value is blanked whichever of the three
        // keys supplied it.
        if (companyBean.getId().equals("0020")) {
            companyBean.setId("");
        }
        companyBean.setName(companyJSONObject.optString("name", companyJSONObject.optString("companyName")));
        companyBean.setWebsite(companyJSONObject.optString("website_url"));
        companyBean.setIndustry(companyJSONObject.optString("industry"));
        // A present "sector" object overrides "industry" with its label; a sector without a label
        // gives "".
        if (!companyJSONObject.isNull("sector")) {
            companyBean.setIndustry(companyJSONObject.getJSONObject("sector").optString("label"));
        }

        // isNull() is true for a missing key and for a JSON null, so parseLocation only gets a
        // present value.
        if (!companyJSONObject.isNull("location")) {
            // A non-object location yields null from optJSONObject and reaches parseLocation as
            // null.
            companyBean.setLocation(parseLocation(context, companyJSONObject.optJSONObject("location")));
        }
        // Precedence is employee_count, then nbEmployees, then employeeCount; if all are missing
        // the count is 0.
        companyBean.setEmployeeCount(companyJSONObject.optInt("employee_count", companyJSONObject.optInt("nbEmployees", companyJSONObject.optInt("employeeCount"))));

        // Logo precedence is logo, then logoUrl, then picture.
        companyBean.setLogo(companyJSONObject.optString("logo", companyJSONObject.optString("logoUrl", companyJSONObject.optString("picture"))));

        companyBean.setDescription(companyJSONObject.optString("description"));

        companyBean.setIsCompanyProfile(companyJSONObject.optBoolean("is_company_profile"));
        companyBean.setTwitterAccount(companyJSONObject.optString("twitter_account"));
        // is_followed wins when present; otherwise isFollowed is used, defaulting to false.
        companyBean.setIsFollowed(companyJSONObject.optBoolean("is_followed", companyJSONObject.optBoolean("isFollowed")));

        return companyBean;
    }


    /**
     * Builds an education entry with the same date-key fallback as parseCareer. "school" is
     * required: a missing school object throws and is reported as ApiException.
     */
    public static EducationBean parseEducation(Context context, JSONObject educationJSONObject) throws ApiException, NoInternetConnectionException {
        EducationBean educationBean = new EducationBean();
        try {
            educationBean.setEducationId(educationJSONObject.optString("id"));
            if (!StringUtils.isEmpty(educationJSONObject.optString("begin_date"))) {
                educationBean.setBeginDate(educationJSONObject.optString("begin_date"));
            } else if (!StringUtils.isEmpty(educationJSONObject.optString("begin"))) {
                educationBean.setBeginDate(educationJSONObject.optString("begin"));
            }
            if (!StringUtils.isEmpty(educationJSONObject.optString("end_date"))) {
                educationBean.setEndDate(educationJSONObject.optString("end_date"));
            } else if (!StringUtils.isEmpty(educationJSONObject.optString("end"))) {
                educationBean.setEndDate(educationJSONObject.optString("end"));
            }

            educationBean.setDegree(educationJSONObject.optString("degree"));
            educationBean.setSubject(educationJSONObject.optString("subject"));
            // The department comes from field_of_expertise. Both name and department are "" when
            // absent from the school object.
            educationBean.setSchoolName(educationJSONObject.getJSONObject("school").optString("name"));
            educationBean.setSchoolDepartment(educationJSONObject.getJSONObject("school").optString("field_of_expertise"));
            educationBean.setComment(educationJSONObject.optString("comment"));
            if (educationJSONObject.optJSONObject("end") == null) {
                educationBean.setStillInTraining(true);
            } else {
                educationBean.setStillInTraining(false);
            }
            return educationBean;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Builds a skill whose recommenders come from a "connections" entry keyed "recommenders", a
     * top-level "recommenders" array, or both. Each recommender is a full parseUser result, so its
     * errors propagate.
     */
    public static SkillBean parseSkill(Context context, JSONObject skillJSONObject) throws NoInternetConnectionException, ApiException {
        SkillBean skillBean = new SkillBean();
        skillBean.setSkillId(skillJSONObject.optString("id"));
        skillBean.setSkill(skillJSONObject.optString("skill"));
        skillBean.setLevel(skillJSONObject.optString("level"));
        skillBean.setRecommendationCount(skillJSONObject.optInt("nb_recommendation"));
        skillBean.setRecommendedByMe(skillJSONObject.optBoolean("recommended_by_me"));
        try {

            if (!skillJSONObject.isNull("connections")) {
                JSONArray connectionsJSONArray = skillJSONObject.getJSONArray("connections");

                for (int j = 0; j < connectionsJSONArray.length(); j++) {
                    JSONObject connectionJSONObject = connectionsJSONArray.getJSONObject(j);
                    // A matched entry must hold "value" with a "data" array; otherwise the whole
                    // skill fails with ApiException.
                    if ("recommenders".equals(connectionJSONObject.getString("key"))) {
                        JSONArray recommendersJsonArray = connectionJSONObject.getJSONObject("value").getJSONArray("data");

                        for (int k = 0; k < recommendersJsonArray.length(); k++) {
                            UserBean recommender = ElrelioParser.parseUser(context, recommendersJsonArray.getJSONObject(k));
                            // The current user's entry is added through the addRecommender
                            // overload with a 0 argument; all other users go through the plain
                            // overload.
                            if (recommender.getId().equals(SettingsManager.getInstance(context).getMeGraphId())) {
                                skillBean.addRecommender(ElrelioParser.parseUser(context, recommendersJsonArray.getJSONObject(k)), 0);
                            } else {
                                skillBean.addRecommender(ElrelioParser.parseUser(context, recommendersJsonArray.getJSONObject(k)));
                            }

                        }
                    }
                }
            }
            // This uses has() rather than isNull(), so a JSON null here fails getJSONArray and
            // becomes ApiException.
            if (skillJSONObject.has("recommenders")) {
                JSONArray recommendersJsonArray = skillJSONObject.getJSONArray("recommenders");
                for (int i = 0; i < recommendersJsonArray.length(); i++) {
                    skillBean.addRecommender(ElrelioParser.parseUser(context, recommendersJsonArray.getJSONObject(i)));
                }
            }
            return skillBean;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Builds a suggested skill. After the recommenders are read, isMe decides the state: for
     * another user's profile the skill is marked waiting with its count reset to 0, and for the
     * current user it becomes TO_ACCEPT.
     */
    public static SkillBean parseSuggestedSkill(Context context, JSONObject suggestedSkillJSONObject, boolean isMe) throws NoInternetConnectionException, ApiException {
        SkillBean skillBean = new SkillBean();
        skillBean.setSkillId(suggestedSkillJSONObject.optString("id"));
        skillBean.setSkill(suggestedSkillJSONObject.optString("skill"));
        skillBean.setLevel(suggestedSkillJSONObject.optString("level"));
        skillBean.setRecommendationCount(suggestedSkillJSONObject.optInt("nb_recommendation"));

        try {
            // A count above 0 requires a "recommended_by" array. Otherwise a built-in "Elrelio"
            // user stands in as the only recommender.
            if (skillBean.getRecommendationCount() > 0) {
                JSONArray recommendersJsonArray = suggestedSkillJSONObject.getJSONArray("recommended_by");
                for (int i = 0; i < recommendersJsonArray.length(); i++) {
                    // hasPicture becomes true only when the array has at least one entry. With a
                    // count above 0 but an empty array it stays at the bean's default.
                    skillBean.setHasPicture(true);
                    skillBean.addRecommender(ElrelioParser.parseUser(context, recommendersJsonArray.getJSONObject(i)));
                }
            } else {
                skillBean.setHasPicture(false);
                // Add Elrelio as Recommender
                skillBean.addRecommender(ElrelioParser.getElrelioAsUser());
            }

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }

        // The count is zeroed after the recommenders were loaded, so for another user's profile
        // the list can hold names while the count reads 0.
        if (!isMe) {
            skillBean.setWaiting(true).setRecommendationCount(0);
        } else {
            skillBean.setSkillActionState(SkillActionState.TO_ACCEPT);
        }

        return skillBean;
    }

    /**
     * Plain copy of three string fields; missing keys give "" and nothing throws.
     */
    public static SpokenLanguageBean parseSpokenLanguage(JSONObject spokenLanguagesJSONObject) {
        SpokenLanguageBean spokenLanguageBean = new SpokenLanguageBean();
        spokenLanguageBean.setLanguageId(spokenLanguagesJSONObject.optString("id"));
        spokenLanguageBean.setLanguage(spokenLanguagesJSONObject.optString("language"));
        spokenLanguageBean.setLevel(spokenLanguagesJSONObject.optString("level"));
        return spokenLanguageBean;
    }

    /**
     * Builds a message. id, subject, message, updated_time, link and the "to" array are required,
     * while "read", "vmail", "from" and "attachment" are optional. The sender and recipients go
     * through parseUser.
     */
    public static MessageBean parseMessage(Context context, JSONObject messageJSONObject) throws ApiException, NoInternetConnectionException {
        MessageBean messageBean = new MessageBean();
        try {
            messageBean.setId(messageJSONObject.getString("id"));

            // A missing or null "read" counts as read, so a message with no flag is never shown as
            // unread.
            if (!messageJSONObject.isNull("read")) {
                messageBean.setRead(messageJSONObject.getBoolean("read"));
            } else {
                messageBean.setRead(true);
            }

            messageBean.setSubject(messageJSONObject.getString("subject"));
            messageBean.setMessage(messageJSONObject.getString("message"));

            messageBean.setLastUpdate(messageJSONObject.getString("updated_time"));

            messageBean.setLink(messageJSONObject.getString("link"));
            messageBean.setVmail(messageJSONObject.optBoolean("vmail"));

            if (messageJSONObject.has("from")) {
                JSONObject userJson = messageJSONObject.getJSONObject("from");
                UserBean userBean = parseUser(context, userJson);
                messageBean.setSender(userBean);

                // A message is marked outbox when the sender id matches the stored current-user
                // id.
                if (userBean.getId().equals(SettingsManager.getInstance(context).getMeGraphId())) {
                    messageBean.setOutboxMessage(true);
                } else {
                    messageBean.setOutboxMessage(false);
                }

            } else {
                //case where the sender has been deleted
                UserBean userBean = new UserBean();
                // A missing sender is replaced by a placeholder user named with the localized
                // deleted-member string, so this path needs a non-null Context.
                userBean.setName(context.getString(R.string.error_member_deleted));
                messageBean.setSender(userBean);
            }

            // The recipient list is built in array order, and each deleted entry keeps its slot as
            // a placeholder.
            JSONArray recipientsJSONArray = messageJSONObject.getJSONArray("to");
            ArrayList<UserBean> recipients = new ArrayList<>();
            for (int i = 0; i < recipientsJSONArray.length(); i++) {
                JSONObject recipientJson = recipientsJSONArray.optJSONObject(i); // can be null if deleted
                if (recipientJson != null) {
                    recipients.add(parseUser(context, recipientJson));
                } else {
                    //case where the recipient has been deleted
                    UserBean deletedUser = new UserBean();
                    deletedUser.setName(context.getString(R.string.error_member_deleted));
                    recipients.add(deletedUser);
                }
            }
            messageBean.setRecipients(recipients);

            // Unlike recipients, attachment entries that are not objects are skipped with no
            // placeholder, so the list can be shorter than the array.
            if (messageJSONObject.has("attachment")) {
                JSONArray attachmentJSONArray = messageJSONObject.getJSONArray("attachment");
                ArrayList<UserBean> attachments = new ArrayList<>();
                for (int i = 0; i < attachmentJSONArray.length(); i++) {
                    JSONObject attachmentJson = attachmentJSONArray.optJSONObject(i);
                    if (attachmentJson != null) {
                        attachments.add(parseUser(context, attachmentJson));
                    }
                }
                messageBean.setAttachments(attachments);
            }

            return messageBean;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Builds an article from several payload shapes. Nothing here throws, and each missing field
     * becomes "" or 0 or stays unset.
     */
    public static ArticleBean parseArticle(JSONObject articleJSONObject) {
        ArticleBean articleBean = new ArticleBean();

        articleBean.setId(articleJSONObject.optString("id"));
        articleBean.setTitle(articleJSONObject.optString("title"));
        articleBean.setDescription(articleJSONObject.optString("description"));

        // has() picks the first key present, so real_link wins over link even when real_link is an
        // empty string.
        if (articleJSONObject.has("real_link")) {
            articleBean.setRealLink(articleJSONObject.optString("real_link"));
        } else if (articleJSONObject.has("link")) {
            articleBean.setRealLink(articleJSONObject.optString("link"));
        }

        // Picture precedence is real_picture, then thumbnail_url, then pictureUrl; if none is
        // present the URL is left unset.
        if (articleJSONObject.has("real_picture")) {
            articleBean.setPictureUrl(articleJSONObject.optString("real_picture"));
        } else if (articleJSONObject.has("thumbnail_url")) {
            articleBean.setPictureUrl(articleJSONObject.optString("thumbnail_url"));
        } else if (articleJSONObject.has("pictureUrl")) {
            articleBean.setPictureUrl(articleJSONObject.optString("pictureUrl"));
        }

        // The snake_case counts win, the camelCase keys are the fallback, and 0 is the last
        // default.
        articleBean.setCommentsCount(articleJSONObject.optInt("comment_count", articleJSONObject.optInt("commentCount")));
        articleBean.setLikesCount(articleJSONObject.optInt("like_count", articleJSONObject.optInt("likeCount")));

        // The update time is taken from "creation_date".
        articleBean.setUpdatedTime(articleJSONObject.optString("creation_date"));
        return articleBean;
    }

    /**
     * Wraps an article as a news item tagged with a fixed type id string. The feed id is the
     * article id, so it is "" when the article has no id.
     */
    public static NewsBean parseSmartNews(JSONObject smartNewsJSONObject) throws ApiException {
        NewsBean nbean = new NewsBean();
        ArticleBean articleBean = parseArticle(smartNewsJSONObject);
        nbean.setFeedId(articleBean.getId());
        nbean.setType("dvAhdetpuEzOnqspEpblgfVqqk");
        nbean.setArticleBean(articleBean);

        return nbean;
    }

    /**
     * Builds a company status item. An article can come from top-level "media_content" or from the
     * "on" object; when both exist, the "on" version is set second and replaces the first. "id" is
     * required, and JSON errors here always become ApiException, with no no-connection mapping.
     */
    public static NewsBean parseCompanyStatusesItem(Context context, JSONObject companyStatusesJSONObject) throws ApiException {
        NewsBean companyStatus = new NewsBean();
        try {
            if (companyStatusesJSONObject.has("media_content")) {
                JSONObject jsonObject = companyStatusesJSONObject.getJSONObject("media_content");
                ArticleBean articleBean = parseArticle(jsonObject);
                // The media object supplies the content, but the id and counts come from the
                // wrapping status and override what parseArticle read.
                articleBean.setId(companyStatusesJSONObject.optString("id"));
                articleBean.setCommentsCount(companyStatusesJSONObject.optInt("comment_count"));
                articleBean.setLikesCount(companyStatusesJSONObject.optInt("like_count"));
                companyStatus.setArticleBean(articleBean);
            }
            if (companyStatusesJSONObject.has("on")) {
                if (companyStatusesJSONObject.getJSONObject("on").has("media_content")) {
                    JSONObject jsonObject = companyStatusesJSONObject.getJSONObject("on").getJSONObject("media_content");
                    ArticleBean articleBean = parseArticle(jsonObject);
                    articleBean.setId(companyStatusesJSONObject.getJSONObject("on").optString("id"));
                    // Inside "on", the counts use the nb_comments and nb_likes keys, and the id is
                    // the "on" object's own id.
                    articleBean.setCommentsCount(companyStatusesJSONObject.getJSONObject("on").optInt("nb_comments"));
                    articleBean.setLikesCount(companyStatusesJSONObject.getJSONObject("on").optInt("nb_likes"));
                    companyStatus.setArticleBean(articleBean);
                } else {
                    // Without media_content, the "on" object itself is read as the article.
                    companyStatus.setArticleBean(parseArticle(companyStatusesJSONObject.getJSONObject("on")));
                }
            }
            companyStatus.setFeedId(companyStatusesJSONObject.getString("id"));
            companyStatus.setLastUpdate(companyStatusesJSONObject.optString("updated_time"));
            companyStatus.setMessage(companyStatusesJSONObject.optString("message"));
        } catch (JSONException e) {
            VLog.e("ELRELIO", "parseCompanyStatusesItem JSONException ", e);
            throw new ApiException(e.getMessage());
        }
        return companyStatus;
    }

    /**
     * Both branches parse the item the same way. A non-null company is only attached afterwards,
     * as the source company.
     */
    public static NewsBean parseCompanyStatusesItem(Context context, JSONObject companyStatusesJSONObject, CompanyBean fromCompanyBean) throws ApiException, NoInternetConnectionException {
        NewsBean companyStatus;
        if (fromCompanyBean != null) {
            companyStatus = parseCompanyStatusesItem(context, companyStatusesJSONObject);
            companyStatus.setFromCompanyBean(fromCompanyBean);
        } else {
            companyStatus = parseCompanyStatusesItem(context, companyStatusesJSONObject);
        }
        return companyStatus;
    }

    /**
     * Builds a live-news item and appends it to the given feed. The user comes from the "on"
     * object's id, name and picture_large, and the message from a nested "position" object. On a
     * JSON error an ApiException is thrown before anything is appended.
     */
    public static void parseLiveNewsItem(JSONObject onJSONObject, NewsfeedBean mNewsfeedsBean) throws ApiException {
        NewsBean newsBean = new NewsBean();
        UserBean userBean = new UserBean();
        try {
            if (onJSONObject.has("on")) {
                JSONObject jsonObject = onJSONObject.getJSONObject("on");
                userBean.setId(jsonObject.optString("id"));
                userBean.setName(jsonObject.optString("name"));
                userBean.setPictureLarge(jsonObject.optString("picture_large"));
                newsBean.addFromUserBean(userBean);

                if (jsonObject.has("position")) {
                    // "position" is itself an object, and its own "position" string becomes the
                    // message.
                    jsonObject = jsonObject.getJSONObject("position");
                    newsBean.setMessage(jsonObject.optString("position"));
                }
            }
            if (!onJSONObject.isNull("category")) {
                // A category without an "id" string throws and aborts the item.
                newsBean.setType(onJSONObject.getJSONObject("category").getString("id"));
            }
            newsBean.setLastUpdate(onJSONObject.optString("updated_time"));
        } catch (JSONException e) {
            throw new ApiException(e.getMessage());
        }
        mNewsfeedsBean.addNewsBean(newsBean);
    }

    /**
     * Builds one feed item and chooses a parsing path from the category id. One id goes through
     * parseCompanyStatusesItem; every other id reads senders, recipients and the "on" target here.
     * The feed argument is used only on the company-status path.
     */
    public static NewsBean parseNewsfeedItem(Context context, JSONObject newsJSONObject, NewsfeedBean mNewsfeedsBean) throws ApiException, NoInternetConnectionException {
        NewsBean newsBean = new NewsBean();
        try {
            // Stays "" when the category is missing or null, which matches neither special id.
            String categoryId = "";
            if (!newsJSONObject.isNull("category")) {
                categoryId = newsJSONObject.getJSONObject("category").getString("id");
            }
            newsBean.setType(categoryId);

            if (newsBean.getTypeId().equals("OncacgbnnOikhohwpluvAksydg")) {
                // The status parser returns a new bean and the one built above is discarded, so
                // the type is set again right after.
                newsBean = ElrelioParser.parseCompanyStatusesItem(context, newsJSONObject);
                newsBean.setType(categoryId);
                // The feed id comes from "id" here ("" if absent), while the other path uses
                // "newsId".
                newsBean.setFeedId(newsJSONObject.optString("id"));
                if (newsJSONObject.has("company")) {
                    CompanyBean companyBean = parseCompany(context, newsJSONObject.getJSONObject("company"));
                    newsBean.setFromCompanyBean(companyBean);
                    newsBean.setCompanyBean(companyBean);
                    // Callers that append the result themselves should pass a null feed, as
                    // parseNewsItem does, so the item is not added twice.
                    if (mNewsfeedsBean != null) {
                        mNewsfeedsBean.addNewsBean(newsBean);
                    }
                }
            } else {
                // Only this category attaches a company from a top-level "company" object; for
                // other categories that key is ignored.
                if (newsBean.getTypeId().equals("urEvwplnqarunofqsrbesajbIkk") && newsJSONObject.has("company")) {
                    CompanyBean companyBean = parseCompany(context, newsJSONObject.getJSONObject("company"));
                    newsBean.setFromCompanyBean(companyBean);
                    newsBean.setCompanyBean(companyBean);
                }
                if (newsJSONObject.has("from")) {
                    JSONArray jArray = newsJSONObject.getJSONArray("from");
                    // An empty "from" array is rejected with ApiException. Since that is not a
                    // JSONException, it passes straight out of the catch below, unlogged.
                    if (jArray.length() == 0) {
                        throw new ApiException("\"from\" is null");
                    }
                    for (int i = 0; i < jArray.length(); i++) {
                        newsBean.addFromUserBean(parseUser(context, jArray.getJSONObject(i)));
                    }
                }
                if (newsJSONObject.has("to")) {
                    JSONArray toJsonArray = newsJSONObject.getJSONArray("to");
                    // An empty "to" array still adds one blank UserBean, so the recipient list is
                    // never empty when the key exists.
                    if (toJsonArray.length() == 0) {
                        newsBean.addToUserBean(new UserBean());
                    } else {
                        for (int i = 0; i < toJsonArray.length(); i++) {
                            newsBean.addToUserBean(parseUser(context, toJsonArray.getJSONObject(i)));
                        }
                    }
                }
                // A missing newsId or message gives "", not an error.
                newsBean.setFeedId(newsJSONObject.optString("newsId"));
                newsBean.setMessage(newsJSONObject.optString("message"));

                if (newsJSONObject.has("on")) {
                    JSONObject onObject = newsJSONObject.getJSONObject("on");
                    // The target's "type" selects the bean: COMPANY and JOB get their own parsers,
                    // and any other value, or a missing type, is read as an article.
                    if (onObject.optString("type").equals("COMPANY")) {
                        newsBean.setCompanyBean(parseCompany(context, onObject));
                    } else if (onObject.optString("type").equals("JOB")) {
                        newsBean.setJobOfferBean(parseJobOfferDashboard(onObject));
                    } else {
                        newsBean.setArticleBean(parseArticle(onObject));
                    }
                }
                // updated_time is required on this path; without it the item throws and becomes
                // ApiException.
                newsBean.setType(categoryId);
                newsBean.setLastUpdate(newsJSONObject.getString("updated_time"));
            }
        } catch (JSONException e) {
            VLog.e("ELRELIO", "JSONException ", e);
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }

        return newsBean;
    }


    /**
     * Appends the parsed item to the feed. A null feed is passed to parseNewsfeedItem so the item
     * is added only once.
     */
    public static void parseNewsItem(Context context, JSONObject newsJSONObject, NewsfeedBean mNewsfeedsBean) throws ApiException, NoInternetConnectionException {
        mNewsfeedsBean.addNewsBean(parseNewsfeedItem(context, newsJSONObject, null));
    }


    /**
     * Builds a school. "location" is required and never geocoded; a missing one throws and is
     * mapped the same way as in parseUser.
     */
    public static SchoolBean parseSchool(Context context, JSONObject schoolJSONObject) throws ApiException, NoInternetConnectionException {
        SchoolBean schoolBean = new SchoolBean();
        try {
            schoolBean.setId(schoolJSONObject.optString("id"));
            schoolBean.setName(schoolJSONObject.optString("name"));
            schoolBean.setFieldOfExpertise(schoolJSONObject.optString("field_of_expertise"));
            schoolBean.setLocation(parseLocation(context, schoolJSONObject.getJSONObject("location")));
            schoolBean.setMemberCount(schoolJSONObject.optInt("member_count"));

            return schoolBean;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Lighter job offer shape used inside feed items. "id" is required, the link comes from
     * "real_link", and an optional single "location" is parsed without geocoding. JSON errors
     * propagate to the caller unchanged.
     */
    public static JobOfferBean parseJobOfferDashboard(JSONObject jobOfferJSONObject) throws ApiException, NoInternetConnectionException, JSONException {
        JobOfferBean jobOfferBean = new JobOfferBean();
        jobOfferBean.setId(jobOfferJSONObject.getString("id"));
        jobOfferBean.setName(jobOfferJSONObject.optString("title"));
        jobOfferBean.setDescription(jobOfferJSONObject.optString("description"));
        jobOfferBean.setLink(jobOfferJSONObject.optString("real_link"));
        // has() lets a JSON null through to getJSONObject, which then throws.
        if(jobOfferJSONObject.has("location")){
            jobOfferBean.addLocationBean(parseLocation(null,jobOfferJSONObject.getJSONObject("location")));
        }
        return jobOfferBean;
    }

    /**
     * Convenience form without geocoding.
     */
    public static JobOfferBean parseJobOffer(Context context, JSONObject jobOfferJSONObject) throws ApiException, NoInternetConnectionException, JSONException {
        return parseJobOffer(context, jobOfferJSONObject, false);
    }

    /**
     * Full job offer shape. "offerId" is required, and the recruiter, company and lookup fields
     * are read only when present and non-null. JSON errors escape to the caller, except those that
     * parseUser maps itself.
     */
    public static JobOfferBean parseJobOffer(Context context, JSONObject jobOfferJSONObject, boolean needGeocoding) throws ApiException, NoInternetConnectionException, JSONException {
        JobOfferBean jobOfferBean = new JobOfferBean();

        jobOfferBean.setId(jobOfferJSONObject.getString("offerId"));
        jobOfferBean.setName(jobOfferJSONObject.optString("title"));

        if (!jobOfferJSONObject.isNull("recruiter")) {
            jobOfferBean.setRecruiter(parseUser(context, jobOfferJSONObject.getJSONObject("recruiter")));
        }
        if (!jobOfferJSONObject.isNull("company")) {
            jobOfferBean.setCompanyBean(parseCompany(context, jobOfferJSONObject.getJSONObject("company")));
        }
        if (!jobOfferJSONObject.isNull("contractType")) {
            // contractType, studyLevel and experienceLevel are objects whose "label" is kept;
            // their ids are not.
            jobOfferBean.setContractType(jobOfferJSONObject.getJSONObject("contractType").optString("label"));
        }

        // With needGeocoding true, the Geocoder is called once for each location that lacks
        // coordinates.
        if (!jobOfferJSONObject.isNull("locations")) {
            JSONArray jArray = jobOfferJSONObject.getJSONArray("locations");
            for (int i = 0; i < jArray.length(); i++) {
                jobOfferBean.addLocationBean(parseLocation(context, jArray.getJSONObject(i), needGeocoding));
            }
        }
        // Empty start or end dates leave the bean's defaults instead of storing "".
        if (!StringUtils.isEmpty(jobOfferJSONObject.optString("startDate"))) {
            jobOfferBean.setStartDate(jobOfferJSONObject.optString("startDate"));
        }
        if (!StringUtils.isEmpty(jobOfferJSONObject.optString("endDate"))) {
            jobOfferBean.setEndDate(jobOfferJSONObject.optString("endDate"));
        }
        jobOfferBean.setSalary(jobOfferJSONObject.optString("salary"));
        jobOfferBean.setDescription(jobOfferJSONObject.optString("body"));
        jobOfferBean.setLink(jobOfferJSONObject.optString("link"));
        jobOfferBean.setLinkToExternalJobOffer(jobOfferJSONObject.optString("linkToExternalJobOffer"));
        // The flags are read as strings, so both JSON true and the string "true" in any case give
        // true; anything else, including an absent key, gives false.
        jobOfferBean.setSaved(Boolean.parseBoolean(jobOfferJSONObject.optString("isSaved")));
        jobOfferBean.setApplied(Boolean.parseBoolean(jobOfferJSONObject.optString("isApplied")));
        if (!jobOfferJSONObject.isNull("studyLevel")) {
            jobOfferBean.setStudyLevel(jobOfferJSONObject.getJSONObject("studyLevel").optString("label"));
        }
        if (!jobOfferJSONObject.isNull("experienceLevel")) {
            jobOfferBean.setExpLevel(jobOfferJSONObject.getJSONObject("experienceLevel").optString("label"));
        }


        return jobOfferBean;
    }

    /**
     * Turns a saved job search into a Bundle whose keys match the JSON keys. "id" and "label" are
     * required; each criterion is stored only when present and non-null.
     */
    public static JobSavedSearchBean parseJobSavedSearch(JSONObject jobSavedSearchJSONObject) throws ApiException, NoInternetConnectionException, JSONException {
        JobSavedSearchBean bean = new JobSavedSearchBean();
        bean.setId(jobSavedSearchJSONObject.getString("id"));
        bean.setLabel(jobSavedSearchJSONObject.getString("label"));
        Bundle bundle = new Bundle();
        if (!jobSavedSearchJSONObject.isNull("companyName")) {
            bundle.putString("companyName", jobSavedSearchJSONObject.getString("companyName"));
        }
        if (!jobSavedSearchJSONObject.isNull("keywords")) {
            // Each ID array becomes a list of KeyValueBean with the id as key and an empty value;
            // labels are not resolved here.
            bundle.putParcelableArrayList("keywords", parseJobSearchParam(jobSavedSearchJSONObject.getJSONArray("keywords")));
        }
        if (!jobSavedSearchJSONObject.isNull("experienceLevelIDs")) {
            bundle.putParcelableArrayList("experienceLevelIDs", parseJobSearchParam(jobSavedSearchJSONObject.getJSONArray("experienceLevelIDs")));
        }
        if (!jobSavedSearchJSONObject.isNull("categoryIDs")) {
            bundle.putParcelableArrayList("categoryIDs", parseJobSearchParam(jobSavedSearchJSONObject.getJSONArray("categoryIDs")));
        }
        if (!jobSavedSearchJSONObject.isNull("countyIDs")) {
            bundle.putParcelableArrayList("countyIDs", parseJobSearchParam(jobSavedSearchJSONObject.getJSONArray("countyIDs")));
        }
        if (!jobSavedSearchJSONObject.isNull("contractTypeIDs")) {
            bundle.putParcelableArrayList("contractTypeIDs", parseJobSearchParam(jobSavedSearchJSONObject.getJSONArray("contractTypeIDs")));

        }
        if (!jobSavedSearchJSONObject.isNull("country")) {
            // The country is stored as a single KeyValueBean with an empty value, not as a list.
            bundle.putParcelable("country", new KeyValueBean(jobSavedSearchJSONObject.getString("country"), ""));
        }

        bean.setBundle(bundle);
        return bean;
    }

    /**
     * Parses a stats series or data response. The error checks run before the body is parsed as
     * JSON, so a non-JSON error body still gives the real error.
     */
    public static StatsBean parseStats(APIResponseBean response) throws ApiException, NoInternetConnectionException, NoDataException {
        StatsBean stats = new StatsBean();
        try {
            // A network error reports the raw response text as the ApiException message.
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            // HTTP 412 is read as "no data" and surfaces as NoDataException before any parsing.
            if (response.getResponseCode() == 412) {
                throw new NoDataException();
            }

            // A body that is not JSON throws here and becomes ApiException.
            JSONObject statsJSONObject = new JSONObject(response.getResponse());

            // Every series field is required; a missing one, or a non-integer min_y or max_y,
            // throws and becomes ApiException.
            JSONArray jArray = statsJSONObject.getJSONArray("series");
            ArrayList<StatsSerieBean> series = new ArrayList<>();
            for (int i = 0; i < jArray.length(); i++) {
                StatsSerieBean serie = new StatsSerieBean();
                serie.setId(jArray.getJSONObject(i).getString("id"));
                serie.setName(jArray.getJSONObject(i).getString("name"));
                serie.setUnit(jArray.getJSONObject(i).getString("unit"));
                serie.setMinY(jArray.getJSONObject(i).getInt("min_y"));
                serie.setMaxY(jArray.getJSONObject(i).getInt("max_y"));
                series.add(serie);
            }

            stats.setSeries(series);

            jArray = statsJSONObject.getJSONArray("data");
            ArrayList<StatsDataBean> data = new ArrayList<>();
            // Each data row is read once per series, keeping the value stored under that series id
            // as a string. For series ids "a" and "b" and a row {"key":"w1","a":3,"b":5}, the row
            // gives pairs (a,"3") and (b,"5") with key "w1". A row missing any series id fails the
            // whole parse.
            for (int i = 0; i < jArray.length(); i++) {
                StatsDataBean statsData = new StatsDataBean();
                for (int j = 0; j < series.size(); j++) {
                    String serieid = series.get(j).getId();
                    String serieData = jArray.getJSONObject(i).getString(serieid);
                    statsData.addKeyValues(new KeyValueBean(serieid, serieData));
                }
                statsData.setKey(jArray.getJSONObject(i).getString("key"));
                data.add(statsData);
            }
            stats.setData(data);
            return stats;
        } catch (JSONException e) {
            // There is no no-connection mapping here; every JSON error becomes an ApiException.
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Both "id" and "label" are required; a missing one throws JSONException to the caller.
     */
    public static CheckedKeyValueBean parseCheckedKeyValueBean(JSONObject jobSearchParamJSONObject) throws ApiException, NoInternetConnectionException, JSONException {
        return new CheckedKeyValueBean(jobSearchParamJSONObject.getString("id"), jobSearchParamJSONObject.getString("label"));
    }

    /**
     * Each element is read as a string, so numeric ids are converted to their text form.
     */
    private static ArrayList<KeyValueBean> parseJobSearchParam(JSONArray jobSearchParamArrayJSONObject) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<KeyValueBean> beans = new ArrayList<>();

        for (int i = 0; i < jobSearchParamArrayJSONObject.length(); i++) {
            KeyValueBean bean = new KeyValueBean(jobSearchParamArrayJSONObject.getString(i), "");
            beans.add(bean);
        }
        return beans;
    }


    /**
     * Reads the "labels" array. A missing or non-array value gives an empty list, but an element
     * without id or label throws.
     */
    public static ArrayList<CheckedKeyValueBean> parseJobRefrenceData(JSONObject jobRefrenceDataJSONObject) throws ApiException, NoInternetConnectionException, JSONException {
        JSONArray jsonArray = jobRefrenceDataJSONObject.optJSONArray("labels");
        ArrayList<CheckedKeyValueBean> beans = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                CheckedKeyValueBean checkedKeyValueBean = parseCheckedKeyValueBean(jsonArray.getJSONObject(i));
                beans.add(checkedKeyValueBean);
            }
        }
        return beans;
    }

    /**
     * Same as parseJobRefrenceData but reads the "list" array.
     */
    public static ArrayList<CheckedKeyValueBean> parseF2FRefrenceData(JSONObject jobRefrenceDataJSONObject) throws ApiException, NoInternetConnectionException, JSONException {
        JSONArray jsonArray = jobRefrenceDataJSONObject.optJSONArray("list");
        ArrayList<CheckedKeyValueBean> beans = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                CheckedKeyValueBean checkedKeyValueBean = parseCheckedKeyValueBean(jsonArray.getJSONObject(i));
                beans.add(checkedKeyValueBean);
            }
        }
        return beans;
    }

    /**
     * Fills the dashboard counts, each 0 when absent, then stores the pending-request, visit and
     * message counts in SettingsManager. The settings writes come last because they read the
     * values back from the bean.
     */
    public static void parseDashboardCounts(Context context, JSONObject dashboardLoadCountsJSONObject, DashBoardBean bean) throws ApiException, NoInternetConnectionException, JSONException {

        bean.setMessageCount(dashboardLoadCountsJSONObject.optInt("messageCount"));

        bean.setRecruiterMessageCount(dashboardLoadCountsJSONObject.optInt("recruiterMessageCount"));

        bean.setPendingRequestsCount(dashboardLoadCountsJSONObject.optInt("pendingRequestsCount"));

        bean.setSkillsCount(dashboardLoadCountsJSONObject.optInt("skillsCount"));

        bean.setVisitsCount(dashboardLoadCountsJSONObject.optInt("visitsCount"));

        bean.setVisitsEvolution(dashboardLoadCountsJSONObject.optInt("visitsEvolution"));

        bean.setVisitsTotalCount(dashboardLoadCountsJSONObject.optInt("visitsTotalCount"));

        bean.setSavedJobOffersCount(dashboardLoadCountsJSONObject.optInt("savedJobOffersCount"));

        bean.setSavedJobSearchesCount(dashboardLoadCountsJSONObject.optInt("savedJobSearchesCount"));

        bean.setSuggestedSkillsCount(dashboardLoadCountsJSONObject.optInt("suggestedSkillsCount"));

        SettingsManager settingsManager = SettingsManager.getInstance(context);
        settingsManager.setMePendingRequestsCount(bean.getPendingRequestsCount());
        settingsManager.setMeVisitsCount(bean.getVisitsCount());
        settingsManager.setMeMessagesCount(bean.getMessageCount());
    }


    /**
     * The dashboard list parsers share one shape. No "data" key or an empty array gives an empty
     * list; otherwise each element is parsed in order. A "data" value that is not an array throws
     * JSONException to the caller.
     */
    public static ArrayList<UserBean> parseDashboardUserList(Context context, JSONObject dashboardLoadJSONObject) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<UserBean> beans = new ArrayList<>();
        if (dashboardLoadJSONObject.has("data")) {
            if (dashboardLoadJSONObject.getJSONArray("data").length() == 0) {
                return beans;
            }
            JSONArray jsonArray = dashboardLoadJSONObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                UserBean bean = parseUser(context, jsonArray.getJSONObject(i));
                beans.add(bean);
            }
        }
        return beans;

    }


    /**
     * Same shape; each element is a full job offer, parsed without geocoding.
     */
    public static ArrayList<JobOfferBean> parseDashboardJYMW(Context context, JSONObject dashboardLoadJSONObject) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<JobOfferBean> beans = new ArrayList<>();
        if (dashboardLoadJSONObject.has("data")) {
            if (dashboardLoadJSONObject.getJSONArray("data").length() == 0) {
                return beans;
            }
            JSONArray jsonArray = dashboardLoadJSONObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JobOfferBean bean = parseJobOffer(context, jsonArray.getJSONObject(i));
                beans.add(bean);
            }
        }
        return beans;
    }


    /**
     * Same shape; items are passed with a null feed, so parseNewsfeedItem appends nothing itself.
     */
    public static ArrayList<NewsBean> parseDashboardOtherNetworkUpdate(Context context, JSONObject dashboardLoadJSONObject) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<NewsBean> beans = new ArrayList<>();
        if (dashboardLoadJSONObject.has("data")) {
            if (dashboardLoadJSONObject.getJSONArray("data").length() == 0) {
                return beans;
            }
            JSONArray jsonArray = dashboardLoadJSONObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                NewsBean bean = parseNewsfeedItem(context, jsonArray.getJSONObject(i), null);
                beans.add(bean);
            }
        }
        return beans;
    }


    /**
     * Same shape; each element is a company object.
     */
    public static ArrayList<CompanyBean> parseDashboardCYMW(Context context, JSONObject dashboardLoadJSONObject) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<CompanyBean> beans = new ArrayList<>();
        if (dashboardLoadJSONObject.has("data")) {
            if (dashboardLoadJSONObject.getJSONArray("data").length() == 0) {
                return beans;
            }
            JSONArray jsonArray = dashboardLoadJSONObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                CompanyBean bean = parseCompany(context, jsonArray.getJSONObject(i));
                beans.add(bean);
            }
        }
        return beans;
    }


    /**
     * Same shape; each skill is set to TO_ACCEPT after parsing, overriding whatever parseSkill
     * left.
     */
    public static ArrayList<SkillBean> parseDashboardSuggestedSkill(Context context, JSONObject dashboardLoadJSONObject) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<SkillBean> beans = new ArrayList<>();
        if (dashboardLoadJSONObject.has("data")) {
            if (dashboardLoadJSONObject.getJSONArray("data").length() == 0) {
                return beans;
            }
            JSONArray jsonArray = dashboardLoadJSONObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                SkillBean bean = parseSkill(context, jsonArray.getJSONObject(i));
                bean.setSkillActionState(SkillActionState.TO_ACCEPT);
                beans.add(bean);
            }
        }

        return beans;
    }


    /**
     * Same shape using parseSmartNews. A missing article field never throws here, but a non-object
     * element does.
     */
    public static ArrayList<NewsBean> parseDashboardSmartNews(JSONObject dashboardLoadJSONObject) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<NewsBean> beans = new ArrayList<>();
        if (dashboardLoadJSONObject.has("data")) {
            if (dashboardLoadJSONObject.getJSONArray("data").length() == 0) {
                return beans;
            }
            JSONArray jsonArray = dashboardLoadJSONObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                NewsBean bean = parseSmartNews(jsonArray.getJSONObject(i));
                beans.add(bean);
            }
        }

        return beans;
    }


    /**
     * Each element is a markup string. Its H1 text becomes the first FunFactBean value and its H2
     * text the second, both extracted by StringUtils.
     */
    public static ArrayList<FunFactBean> parseDashboardFunFact(JSONObject dashboardLoadJSONObject) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<FunFactBean> funFactBeans = new ArrayList<>();
        if (dashboardLoadJSONObject.has("data")) {
            if (dashboardLoadJSONObject.getJSONArray("data").length() == 0) {
                return funFactBeans;
            }

            JSONArray jsonArray = dashboardLoadJSONObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                funFactBeans.add(new FunFactBean(StringUtils.getStringFromHTMLTag(jsonArray.getString(i), "<H1>", "</H1>"), StringUtils.getStringFromHTMLTag(jsonArray.getString(i), "<H2>", "</H2>")));
            }
        }

        return funFactBeans;
    }


    /**
     * Each update needs "users", "id" and "categoryID"; updated_time is optional.
     */
    public static ArrayList<CareerUpdateBean> parseDashboardCareerUpdate(Context context, JSONObject dashboardLoadJSONObject) throws ApiException, NoInternetConnectionException, JSONException {

        ArrayList<CareerUpdateBean> beans = new ArrayList<>();
        if (dashboardLoadJSONObject.has("data")) {
            if (dashboardLoadJSONObject.getJSONArray("data").length() == 0) {
                return beans;
            }
            JSONArray jsonArray = dashboardLoadJSONObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                CareerUpdateBean bean = new CareerUpdateBean();
                JSONArray jsonArrayUser = jsonArray.getJSONObject(i).getJSONArray("users");
                for (int j = 0; j < jsonArrayUser.length(); j++) {
                    UserBean user = parseUser(context, jsonArrayUser.getJSONObject(j));
                    // Distance is forced to 1 after parsing. This overrides the distance from JSON
                    // but not the contact state that parseUser already derived from it.
                    user.setDistance(1); // For Career Updates
                    bean.addUserBeans(user);
                }
                bean.setId(jsonArray.getJSONObject(i).getString("id"));
                bean.setType(jsonArray.getJSONObject(i).getString("categoryID"));
                bean.setLastUpdate(jsonArray.getJSONObject(i).optString("updated_time"));
                beans.add(bean);
            }
        }

        return beans;
    }


    /**
     * Unlike career updates, "updatedTime" is required here, and the users' distances are left as
     * parsed.
     */
    public static ArrayList<SkillUpdateBean> parseDashboardSkillsUpdate(Context context, JSONObject dashboardLoadJSONObject) throws ApiException, NoInternetConnectionException, JSONException {

        ArrayList<SkillUpdateBean> beans = new ArrayList<>();
        if (dashboardLoadJSONObject.has("data")) {
            if (dashboardLoadJSONObject.getJSONArray("data").length() == 0) {
                return beans;
            }
            JSONArray jsonArray = dashboardLoadJSONObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                SkillUpdateBean bean = new SkillUpdateBean();
                JSONArray jsonArrayUser = jsonArray.getJSONObject(i).getJSONArray("users");
                for (int j = 0; j < jsonArrayUser.length(); j++) {
                    bean.addUserBeans(parseUser(context, jsonArrayUser.getJSONObject(j)));
                }

                bean.setId(jsonArray.getJSONObject(i).getString("id"));
                bean.setType(jsonArray.getJSONObject(i).getString("categoryID"));
                bean.setUpdatedTime(jsonArray.getJSONObject(i).getString("updatedTime"));

                beans.add(bean);
            }
        }

        return beans;
    }


    /**
     * Same shape as the other update parsers, with an optional "companies" array read for each
     * item.
     */
    public static ArrayList<OtherUpdateBean> parseDashboardOtherUpdate(Context context, JSONObject dashboardLoadJSONObject) throws ApiException, NoInternetConnectionException, JSONException {

        ArrayList<OtherUpdateBean> beans = new ArrayList<>();
        if (dashboardLoadJSONObject.has("data")) {
            if (dashboardLoadJSONObject.getJSONArray("data").length() == 0) {
                return beans;
            }
            JSONArray jsonArray = dashboardLoadJSONObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                OtherUpdateBean bean = new OtherUpdateBean();
                JSONObject otherUpdateJsonObject = jsonArray.getJSONObject(i);
                JSONArray jsonArrayUser = otherUpdateJsonObject.getJSONArray("users");
                for (int j = 0; j < jsonArrayUser.length(); j++) {
                    bean.addUserBeans(parseUser(context, jsonArrayUser.getJSONObject(j)));
                }
                if (!otherUpdateJsonObject.isNull("companies")) {
                    JSONArray jsonArrayCompanies = otherUpdateJsonObject.getJSONArray("companies");
                    // setCompanyBean is called for each element, so with several companies the
                    // last one is kept.
                    for (int j = 0; j < jsonArrayCompanies.length(); j++) {
                        bean.setCompanyBean(parseCompany(context, jsonArrayCompanies.getJSONObject(j)));
                    }
                }

                bean.setId(jsonArray.getJSONObject(i).getString("id"));
                bean.setType(jsonArray.getJSONObject(i).getString("categoryID"));
                bean.setUpdatedTime(jsonArray.getJSONObject(i).getString("updatedTime"));

                beans.add(bean);
            }
        }
        return beans;

    }


    /**
     * The count is decremented before use, so a count of 5 gives 4 and a missing count gives -1.
     * TYPE_CAREER marks former colleagues.
     */
    public static CountTypeBean parseformerColleagues(JSONObject formerColleaguesJsonObject) {
        int count = formerColleaguesJsonObject.optInt("count");
        return new CountTypeBean(--count,
                formerColleaguesJsonObject.optString("companyName")).setType(CountTypeBean.TYPE_CAREER);
    }

    /**
     * Same decrement as above. TYPE_EDUCATION marks former schoolmates.
     */
    public static CountTypeBean parseformerSchoolmates(JSONObject formerSchoolmatesJsonObject) {
        int count = formerSchoolmatesJsonObject.optInt("count");
        return new CountTypeBean(--count,
                formerSchoolmatesJsonObject.optString("schoolName")).setType(CountTypeBean.TYPE_EDUCATION);
    }


    /**
     * Returns the app's versionName from PackageManager. If the package lookup fails it prints the
     * stack trace and returns null.
     */
    public static String getAppVersionName(Context context) {
        String versionName = null;

        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }


    /**
     * When "counts" exists, copies four counters into the DashBoardCounterManager singleton, each
     * 0 when absent. It then posts an UpdateCounterEvent on the bus from BusProvider, only after
     * all four are set.
     */
    public static void parseCounter(JSONObject responseJsonObject) {

        if (responseJsonObject.has("counts")) {
            try {
                // A non-object "counts" value or an IllegalStateException from posting is caught
                // and ignored, so a bad counter block never fails the caller.
                JSONObject counters = responseJsonObject.getJSONObject("counts");
                DashBoardCounterManager.getInstance().setMessagesCount(counters.optInt("message_count"));
                DashBoardCounterManager.getInstance().setPendingRequestsCount(counters.optInt("pending_requests_count"));
                DashBoardCounterManager.getInstance().setVisitsCount(counters.optInt("visits_count"));
                DashBoardCounterManager.getInstance().setSkillsCount(counters.optInt("skills_count"));
                BusProvider.getInstanceThreadEnforcer().post(new UpdateCounterEvent());
            } catch (JSONException | IllegalStateException e) {
            }
        }
    }

    /**
     * Placeholder "Elrelio" user with a fixed id and no picture, used as the recommender for
     * suggested skills that have no recommenders.
     */
    public static UserBean getElrelioAsUser() {
        UserBean ret = new UserBean();
        ret.setId("elrelio_user_id");
        ret.setName("Elrelio");
        ret.setHasPicture(false);
        return ret;
    }

}
