package com.elrelio.shared.data;
import android.content.Context;
import android.os.Bundle;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.APIResponseBean;
import com.elrelio.shared.bean.ArticleBean;
import com.elrelio.shared.bean.CareerBean;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.bean.ContactCardBean;
import com.elrelio.shared.bean.KeyValueBean;
import com.elrelio.shared.bean.MessageBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.bean.NewsfeedBean;
import com.elrelio.shared.bean.PhoneBean;
import com.elrelio.shared.bean.RecommendationBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.ConflictException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StringUtils;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentManager {
	private Context context;
	
	public boolean forwardProfile(final String profileId, Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException {
		SessionManager.getInstance(context).checkSession();
		final String url = "/"+profileId+"/forward";
		final APIResponseBean response = APIManager.getInstance(context).request(url, APIManager.Method.POST, params, null, (SettingsManager.getInstance(context).getMeTokenId()));
		try {
			if (response.isNetworkError()){
				throw new ApiException(response.getResponse());
			} else {
				if (response.getResponseCode()==401) {
					throw new UnauthorizedException(); 
				} else if (response.getResponseCode()==201 || response.getResponseCode()==200) {
					final JSONObject jsonObject = new JSONObject(response.getResponse());
					parseCounter(jsonObject);
					return true;
				} else {
					throw new ApiException(response.getResponse());
				}
			}
		} catch (final JSONException e) {
			// A truncated body surfaces as an "unterminated" JSON parse error, so it is reported
			// as lost connectivity rather than a bad API reply.
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}
	
	public boolean saveJobOffer(final String jobId) throws ApiException, UnauthorizedException, NoInternetConnectionException{
		SessionManager.getInstance(context).checkSession();
		final String url = "/user/"+(SettingsManager.getInstance(context).getMeGraphId())+"/jobs/saved/"+jobId;
		final APIResponseBean response = APIManager.getInstance(context).request(url, APIManager.Method.POST, null, null, (SettingsManager.getInstance(context).getMeTokenId()));
		try {
			// Unlike the other requests, network errors and 401 are not checked here; any
			// non-200/201 status, including those, ends in ApiException with the raw body.
			if (response.getResponseCode()==201 || response.getResponseCode()==200) {
				final JSONObject jsonObject = new JSONObject(response.getResponse());
				parseCounter(jsonObject);
				return true;
			} else {
				throw new ApiException(response.getResponse());
			}
		} catch (final JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}
	
	public boolean postJobSearch(String jobSearch) throws ApiException, UnauthorizedException, NoInternetConnectionException, ConflictException{
		SessionManager.getInstance(context).checkSession();
		final String url = "/user/"+(SettingsManager.getInstance(context).getMeGraphId())+"/jobs/savedSearch/";
		// This overload sends jobSearch as the request body; the two flags are passed as true and
		// false.
		final APIResponseBean response = APIManager.getInstance(context).request(url, APIManager.Method.POST, null, null, (SettingsManager.getInstance(context).getMeTokenId()), true, false, jobSearch);
		try {
			if(response.isNetworkError()){
				throw new ApiException(response.getResponse());
			} else if(response.getResponseCode()==401){
				throw new UnauthorizedException();
			} else if(response.getResponseCode()==403){
				// A 403 from this endpoint is mapped to ConflictException, not to an authorization
				// failure.
				throw new ConflictException(response.getResponse());
			} else {
				// Any status other than 401 and 403 falls through to parsing, so an error body
				// that is not JSON surfaces as ApiException from the catch below.
				final JSONObject jsonObject = new JSONObject(response.getResponse());
				parseCounter(jsonObject);
				EventLogger.onActionEvent(context, "saved_job_search");
				return true;
			}
		} catch (final JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}
	
	public boolean deleteSavedJobOffer(final String jobId) throws ApiException, UnauthorizedException, NoInternetConnectionException {
		SessionManager.getInstance(context).checkSession();
		final String url = "/user/"+(SettingsManager.getInstance(context).getMeGraphId())+"/jobs/saved/"+jobId;
		final APIResponseBean response = APIManager.getInstance(context).request(url, APIManager.Method.DELETE, null, null, (SettingsManager.getInstance(context).getMeTokenId()));
		try {
			if(response.isNetworkError()){
				throw new ApiException(response.getResponse());
			} else if(response.getResponseCode()==401){
				throw new UnauthorizedException();
			} else if (response.getResponseCode()==400) {
				// a 400 response is treated as success
			} else if (response.getResponseCode()==201 || response.getResponseCode()==200) {
				final JSONObject jsonObject = new JSONObject(response.getResponse());
				// A 400 skips parsing, so no counter update happens; only 200/201 bodies are read
				// as JSON.
				parseCounter(jsonObject);
			} else {
				throw new ApiException(response.getResponse());
			}
			return true;
		} catch (final JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}
	
	public MessageBean parseMessage(JSONObject json) throws ApiException, NoInternetConnectionException{
		MessageBean bean = new MessageBean();
		try {
			bean.setId(json.getString("id"));
			// A missing or null "read" counts as read, so only an explicit false marks a message
			// unread.
			if(!json.isNull("read")){
				bean.setRead(json.getBoolean("read"));
			}else{
				bean.setRead(true);
			}
			bean.setSubject(json.getString("subject"));
			bean.setMessage(json.getString("message"));
			bean.setLastUpdate(json.getString("updated_time"));
			bean.setLink(json.getString("link"));
			bean.setVmail(json.optBoolean("vmail"));
			
			if (json.has("from")){
				JSONObject userJson = json.getJSONObject("from");
				UserBean userBean = parseUser(userJson);
				bean.setSender(userBean);
				// Outbox detection compares the sender id with the signed-in user's graph id;
				// parseUser must yield a non-null id or this throws.
				if(userBean.getId().equals(SettingsManager.getInstance(context).getMeGraphId())){
					bean.setOutboxMessage(true);
				} else {
					bean.setOutboxMessage(false);
				}
			}else{
				UserBean userBean = new UserBean();
				userBean.setName(context.getString(R.string.error_member_deleted));
				bean.setSender(userBean);
			}
		
			JSONArray recipientsJSONArray = json.getJSONArray("to");
			ArrayList<UserBean> recipients = new ArrayList<UserBean>();
			for(int i=0; i< recipientsJSONArray.length() ; i++){
				// A non-object recipient entry stands for a deleted member and still takes a slot,
				// so recipient count matches the JSON array length.
				JSONObject recipientJson = recipientsJSONArray.optJSONObject(i);
				if(recipientJson!=null){
					recipients.add(parseUser(recipientJson));
				}else{
					UserBean recipientsBean = new UserBean();
					recipientsBean.setName(context.getString(R.string.error_member_deleted));
					recipients.add(recipientsBean);
				}
			}
			bean.setRecipients(recipients);
			if(json.has("attachment")){
				JSONArray attachmentJSONArray = json.getJSONArray("attachment");
				ArrayList<UserBean> attachments = new ArrayList<UserBean>();
				for(int i=0; i< attachmentJSONArray.length() ; i++){
					// Unlike recipients, non-object attachment entries are dropped.
					JSONObject attachmentJson = attachmentJSONArray.optJSONObject(i);
					if(attachmentJson!=null){
						attachments.add(parseUser(attachmentJson));
					}
				}
				bean.setAttachments(attachments);
			}
			return bean;
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}

	public ArticleBean parseArticle(JSONObject json) {
		final ArticleBean articleBean = new ArticleBean();
		articleBean.setId(json.optString("id"));
		articleBean.setTitle(json.optString("title"));
		articleBean.setDescription(json.optString("description"));
		
		// Link and picture fall back through alternative keys; the first present key wins even if
		// its value is empty.
		if (json.has("real_link")) {
			articleBean.setRealLink(json.optString("real_link"));
		} else if (json.has("link")) {
			articleBean.setRealLink(json.optString("link"));
		}
		if (json.has("real_picture")) {
			articleBean.setPictureUrl(json.optString("real_picture"));
		} else if (json.has("thumbnail_url")) {
			articleBean.setPictureUrl(json.optString("thumbnail_url"));
		} else if (json.has("pictureUrl")) {
			articleBean.setPictureUrl(json.optString("pictureUrl"));
		}
		// The snake_case count wins; camelCase is the fallback, and 0 if both are absent.
		articleBean.setCommentsCount(json.optInt("comment_count", json.optInt("commentCount")));
		articleBean.setLikesCount(json.optInt("like_count", json.optInt("likeCount")));
		articleBean.setUpdatedTime(json.optString("creation_date"));
		return articleBean;
	}

	public NewsBean parseSmartNews(final JSONObject json) throws ApiException {
		final NewsBean nbean = new NewsBean();
		final ArticleBean articleBean = parseArticle(json);
		nbean.setFeedId(articleBean.getId());
		nbean.setType("dvAhdetpuEzOnqspEpblgfVqqk");
		nbean.setArticleBean(articleBean);
		return nbean;
	}

	public NewsBean parseCompanyStatusesItem(final JSONObject json) throws ApiException {
		final NewsBean bean = new NewsBean();
		try {
			if (json.has("media_content")) {
				final JSONObject mediaObject = json.getJSONObject("media_content");
				final ArticleBean articleBean = parseArticle(mediaObject);
				// Id and counts from the status itself override those parsed from the media
				// object.
				articleBean.setId(json.optString("id"));
				articleBean.setCommentsCount(json.optInt("comment_count"));
				articleBean.setLikesCount(json.optInt("like_count"));
				bean.setArticleBean(articleBean);
			}
			// When both a top-level and an "on" media_content exist, the "on" article replaces the
			// first.
			if (json.has("on") && json.getJSONObject("on").has("media_content")) {
				final JSONObject mediaObject = json.getJSONObject("on").getJSONObject("media_content");
				final ArticleBean articleBean = parseArticle(mediaObject);
				articleBean.setId(json.getJSONObject("on").optString("id"));
				articleBean.setCommentsCount(json.getJSONObject("on").optInt("nb_comments"));
				articleBean.setLikesCount(json.getJSONObject("on").optInt("nb_likes"));
				bean.setArticleBean(articleBean);
			}
			bean.setFeedId(json.getString("id"));
			bean.setLastUpdate(json.optString("updated_time"));
			bean.setMessage(json.optString("message"));
			return bean;
		} catch (final JSONException e) {
			Log.e("ELRELIO", "parseCompanyStatusesItem JSONException ", e, context);
			throw new ApiException(e.getMessage());
		}
	}
	
	/**
	 * Both branches parse the same way; fromBean is only attached as the sender when non-null.
	 */
	public NewsBean parseCompanyStatusesItem(final JSONObject json, final CompanyBean fromBean) throws ApiException, NoInternetConnectionException {
		final NewsBean bean;
		if (fromBean != null) {
			bean = parseCompanyStatusesItem(json);
			bean.addFromUserBean(fromBean);
		} else {
			bean = parseCompanyStatusesItem(json);
		}
		return bean;
	}
	
	/**
	 * Fields from "on" and "position" are optional; the bean is added to the feed even when none
	 * are present, but a JSON error aborts before adding.
	 */
	public void parseLiveNewsItem(JSONObject json, NewsfeedBean newsfeedsBean) throws ApiException {
		final NewsBean bean = new NewsBean();
		final UserBean userBean = new UserBean();
		try {
			if (json.has("on")) {
				final JSONObject onObject = json.getJSONObject("on");
				userBean.setId(onObject.optString("id"));
				userBean.setName(onObject.optString("name"));
				userBean.setPictureLarge(onObject.optString("picture_large"));
				bean.addFromUserBean(userBean);
				if (onObject.has("position")) {
					bean.setMessage(onObject.getJSONObject("position").optString("position"));
				}
			}
			if(!json.isNull("category")){
				bean.setType(json.getJSONObject("category").getString("id"));
			}
			String updatedTime = json.optString("updated_time");
			bean.setLastUpdate(updatedTime);
		} catch (JSONException e) {
			throw new ApiException(e.getMessage());
		}
		newsfeedsBean.addNewsBean(bean);
	}

	public NewsBean parseNewsfeedItem(JSONObject json, NewsfeedBean newsfeedsBean) throws ApiException,
			NoInternetConnectionException {
		NewsBean bean = new NewsBean();
		try {
			String typeId = "";
			// typeId stays empty when "category" is missing or null, so such items take the
			// generic branch.
			if(!json.isNull("category")){
				typeId = json.getJSONObject("category").getString("id");
			}
			bean.setType(typeId);
			
			if (bean.getTypeId().equals("OncacgbnnOikhohwpluvAksydg")) {
				// The company-status branch returns a newly parsed bean, discarding the one whose
				// type was just set, so the type is set again below.
				bean = parseCompanyStatusesItem(json);
				if (json.has("company")) {
					final JSONObject companyJson = json.getJSONObject("company");
					bean.setType(typeId);
					bean.setFeedId(json.optString("id"));
					final CompanyBean companyBean = new CompanyBean();
					companyBean.setId(companyJson.optString("id"));
					companyBean.setName(companyJson.optString("name"));
					companyBean.setLogoUrl(companyJson.optString("logo"));
					bean.addFromUserBean(companyBean);
					// In this branch the bean is added to the feed here, and only when "company"
					// exists; parseNewsItem adds the returned bean again, so such items are added
					// twice through that path.
					if (newsfeedsBean != null) {
						newsfeedsBean.addNewsBean(bean);
					}
				}
			} else {
				JSONArray fromArray = json.getJSONArray("from");
				// An item needs at least one sender; an empty "from" array is rejected.
				if (fromArray.length() == 0) {
					throw new ApiException("\"from\" is null");
				}
				for(int i=0; i< fromArray.length() ; i++){
					JSONObject fromJson = fromArray.getJSONObject(i);
					UserBean userBean = parseUser(fromJson);
					bean.addFromUserBean(userBean);
				}
	
				if(json.has("to")){
					JSONArray toArray = json.getJSONArray("to");
					if(toArray.length()!=0){
						for(int i=0; i< toArray.length() ; i++){
							JSONObject toJson = toArray.getJSONObject(i);
							UserBean userBean = parseUser(toJson);
							bean.addToUserBean(userBean);
						}
					} else {
						bean.addToUserBean(new UserBean());
					}
				}
				
				bean.setFeedId(json.getString("id"));
				bean.setMessage(json.optString("message"));
				if (json.has("on")) {
					final JSONObject onObject = json.getJSONObject("on");
					// "on" with type COMPANY becomes a company; any other "on" is read as an
					// article.
					if (onObject.optString("type").equals("COMPANY")) {
						bean.setCompanyBean(parseCompany(null, onObject));
					} else {
						bean.setArticleBean(parseArticle(onObject));
					}
				}
	
				// Type is reassigned after parsing in case earlier setters changed it.
				bean.setType(typeId);
				bean.setLastUpdate(json.getString("updated_time"));
			}
			return bean;
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}

	public void parseNewsItem(JSONObject json, NewsfeedBean newsfeedsBean) throws ApiException,
			NoInternetConnectionException {
		// parseNewsfeedItem may already have added company-status items to the feed, so this path
		// adds them a second time.
		newsfeedsBean.addNewsBean(parseNewsfeedItem(json, newsfeedsBean));
	}
	
	public ContactCardBean parseContactCardItem(JSONObject json) throws ApiException, NoInternetConnectionException{
		ContactCardBean bean = new ContactCardBean();
		try {
			// A "kind" other than BUSINESS or PERSO leaves the kind unset; a missing "kind"
			// throws.
			if (json.getString("kind").equals("BUSINESS"))
				bean.setKind(ContactCardBean.Kind.BUSINESS);
			if (json.getString("kind").equals("PERSO"))
				bean.setKind(ContactCardBean.Kind.PERSO);

			bean.setName(json.optString("name"));
			bean.setTitle(json.optString("headline"));
			bean.setAddress(json.optString("address"));
			bean.setCity(json.optString("city"));
			bean.setZipCode(json.optString("zipcode"));
			bean.setCountry(json.optString("country"));
			bean.setRegion(json.optString("region"));
			bean.setCountryCode(json.optString("country_code"));
			
			final JSONArray jArrayMails = json.optJSONArray("emails");
			if (jArrayMails != null) {
				for (int i = 0; i < jArrayMails.length(); i++) {
					bean.getEmails().add(jArrayMails.getString(i));
				}
			}

			final JSONArray jArrayWeb = json.optJSONArray("websites");
			if (jArrayWeb != null) {
				for (int i = 0; i < jArrayWeb.length(); i++) {
					bean.getWebsites().add(jArrayWeb.getString(i));
				}
			}

			final JSONArray jArrayPhone = json.optJSONArray("phones");
			if (jArrayPhone != null) {
				for (int i = 0; i < jArrayPhone.length(); i++) {
					final JSONObject phoneObject = jArrayPhone.getJSONObject(i);
					final PhoneBean phoneBean = new PhoneBean();
					if (phoneObject.getString("type").equals("MOBILE"))
						phoneBean.setType(PhoneBean.Type.MOBILE);
					if (phoneObject.getString("type").equals("LANDLINE"))
						phoneBean.setType(PhoneBean.Type.LANDLINE);
					if (phoneObject.getString("type").equals("FAX"))
						phoneBean.setType(PhoneBean.Type.FAX);
					// A "dialing" of the literal "+null" is dropped, so the number is not prefixed
					// with it; e.g. dialing "+33" and number "612" give "+33612".
					phoneBean.setNumber(
							(phoneObject.getString("dialing").equals("+null")?"":phoneObject.getString("dialing"))+
							phoneObject.getString("number")
					);
					bean.getPhones().add(phoneBean);
				}
			}

			final JSONArray jArrayIms = json.optJSONArray("ims");
			if (jArrayIms != null) {
				for (int i = 0; i < jArrayIms.length(); i++) {
					final JSONObject imsObject = jArrayIms.getJSONObject(i);
					bean.getIms().add(new KeyValueBean(imsObject.optString("type"), imsObject.optString("value")));
				}
			}

			final JSONArray jArrayCustomFields = json.optJSONArray("custom_fields");
			if (jArrayCustomFields != null) {
				for (int i = 0; i < jArrayCustomFields.length(); i++) {
					final JSONObject customFieldObject = jArrayCustomFields.getJSONObject(i);
					bean.getCustomFields().add(new KeyValueBean(customFieldObject.optString("key"), customFieldObject.optString("value")));
				}
			}
			return bean;
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}
	
	public CareerBean parseCareer(JSONObject json) throws ApiException, NoInternetConnectionException{
		CareerBean bean = new CareerBean();
		try {
			bean.setCareerId(json.optString("id"));
			bean.setPosition(json.optString("position"));
			bean.setDescription(json.optString("description"));
			bean.setLastUpdate(json.optString("updatedTime"));
			
			// Snake_case date keys take precedence over the short forms; an empty value counts as
			// absent.
			if(!StringUtils.isEmpty(json.optString("begin_date"))){
				bean.setBeginDate(json.optString("begin_date"));
			}else if (!StringUtils.isEmpty(json.optString("begin"))){
				bean.setBeginDate(json.optString("begin"));
			}
			
			if(!StringUtils.isEmpty(json.optString("end_date"))){
				bean.setEndDate(json.optString("end_date"));
			}else if (!StringUtils.isEmpty(json.optString("end"))){
				bean.setEndDate(json.optString("end"));
			}
			
			bean.setCompanyName(json.optString("company_name", json.optString("companyName")));
			if(json.optJSONObject("company_department")!= null){
				bean.setCompanyDepartement(json.getJSONObject("company_department").getString("name"));
				bean.setCompanyDepartementId(json.getJSONObject("company_department").getString("id"));
			}
			if(json.optJSONObject("company_industry")!= null){
				bean.setCompanyIndustry(json.getJSONObject("company_industry").getString("name"));
				bean.setCompanyIndustryId(json.getJSONObject("company_industry").getString("id"));
			}
			// Still-in-position relies only on "end" being a JSON object; an "end" string or
			// "end_date" does not clear it.
			if(json.optJSONObject("end") == null){
				bean.setStillInPosition(true);
			}else{
				bean.setStillInPosition(false);
			}
			//parse recommendations
			if(json.optJSONArray("recommendations") != null){
				JSONArray recoJSONArray = json.getJSONArray("recommendations");
				for(int i = 0 ; i < recoJSONArray.length() ; i++){
					JSONObject recotJSON = recoJSONArray.getJSONObject(i);
					RecommendationBean recommendationBean = new RecommendationBean();
					// Each recommendation needs "from" and "content"; one missing field fails the
					// whole career parse.
					recommendationBean.setFrom(parseUser(recotJSON.getJSONObject("from")));
					recommendationBean.setContent(recotJSON.getString("content"));
					bean.getRecommendations().add(recommendationBean);
				}
			}
			if(!json.isNull("company")){
				bean.setCompany(parseCompany(null, json.getJSONObject("company")));
			}
			return bean;
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}
}
