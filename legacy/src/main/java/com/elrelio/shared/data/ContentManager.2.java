package com.elrelio.shared.data;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.APIResponseBean;
import com.elrelio.shared.bean.AddContactState;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.bean.InviteResponse;
import com.elrelio.shared.bean.LocationBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.ContactsListHiddenException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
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
	
	
	public ArrayList<UserBean> getQuickSearchUsers(Bundle params,Bundle headers)
			throws NoMoreDataException, ApiException,
			UnauthorizedException, NoInternetConnectionException, NoDataException {


		SessionManager.getInstance(context).checkSession();

        APIResponseBean response = APIManager.getInstance(context).request("/search/users", APIManager.Method.GET, params, headers, SettingsManager.getInstance(context).getMeTokenId()); 
		ArrayList<UserBean> list = new ArrayList<UserBean>();

		try {
            if(response.isNetworkError()){
                throw new ApiException(response.getResponse());
            }else if(response.getResponseCode() == 401){
				throw new UnauthorizedException();
			}

            JSONObject jsonObject = new JSONObject(response.getResponse());
            parseCounter(jsonObject);
            if(jsonObject.isNull("data")||jsonObject.getJSONArray("data").length()==0){
                throw new NoDataException();
            }
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {			
				JSONObject json = jsonArray.getJSONObject(i);				
				UserBean userBean = parseUser(json);				
				// Results with distance 1 are dropped, so the returned list can be shorter than
				// "data" and even empty without NoDataException being thrown.
				if(userBean.getDistance()!=1)
					list.add(userBean);
			}
			// An empty "next" link marks the last page; the parsed list travels inside
			// NoMoreDataException instead of being returned, so callers must take the final page
			// from the exception.
			if("".equals(jsonObject.getJSONObject("paging").getString("next"))){
				throw new NoMoreDataException(list);
			}						
		} catch (JSONException e) {
			// A JSONException whose message contains APIManager.UNTERMINATED_ERROR is treated as a
			// cut-off download and reported as a lost connection; any other parse failure becomes
			// ApiException. getMessage() is dereferenced directly, so a JSONException with a null
			// message throws NullPointerException here.
			if(e.getMessage().contains(APIManager.UNTERMINATED_ERROR)){
				Log.e("ELRELIO", "JSONException ",e,context);
				throw new NoInternetConnectionException();
			}else
				throw new ApiException(e.getMessage());			
		}
		return list;
		
	}
	
	public ArrayList<CompanyBean> getQuickSearchCompanies(Bundle params,Bundle headers)
			throws NoMoreDataException, ApiException,
			UnauthorizedException, NoInternetConnectionException, NoDataException {

        SessionManager.getInstance(context).checkSession();
        APIResponseBean response = APIManager.getInstance(context).request("/search/companies", APIManager.Method.GET, params, headers, SettingsManager.getInstance(context).getMeTokenId());
		ArrayList<CompanyBean> list = new ArrayList<CompanyBean>();
		try {
            if(response.isNetworkError()){
                throw new ApiException(response.getResponse());
            }else if(response.getResponseCode() == 401){
				throw new UnauthorizedException();
			}
			JSONObject jsonObject = new JSONObject(response.getResponse());
            parseCounter(jsonObject);
            // Absent, null or empty "data" is reported as NoDataException before any page check,
            // so an empty last page never reaches NoMoreDataException.
            if(jsonObject.isNull("data")||jsonObject.getJSONArray("data").length()==0){
                throw new NoDataException();
            }
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				list.add(parseCompany(null,jsonArray.getJSONObject(i)));
			}
			if("".equals(jsonObject.getJSONObject("paging").getString("next"))){
				throw new NoMoreDataException(list);
			}				
			
		} catch (JSONException e) {
			if(e.getMessage().contains(APIManager.UNTERMINATED_ERROR)){
				Log.e("ELRELIO", "JSONException ",e,context);
				throw new NoInternetConnectionException();
			}else
				throw new ApiException(e.getMessage());			
		}
		return list;
		
	}
	
	public ArrayList<UserBean> getContacts(String id,Bundle params,Bundle headers,AsyncTask<Void, Integer, String> asyncTask)
			throws ApiException, UnauthorizedException,
			NoInternetConnectionException, NoMoreDataException, NoDataException, ContactsListHiddenException{

		ArrayList<UserBean> list = new ArrayList<UserBean>();

		// With no token stored, no request is made and an empty list is returned instead of an
		// exception.
		if(SettingsManager.getInstance(context).getMeTokenId() != null){
			// The session is checked only when another member's contacts are requested; the
			// caller's own list skips it.
			if(id!=null)
				SessionManager.getInstance(context).checkSession();		
			// A null id requests the caller's own contact list; otherwise the given member's list
			// is requested.
			APIResponseBean response = APIManager.getInstance(context).request(id!=null?"/"+id+"/contacts":"/contacts", APIManager.Method.GET, params, headers, SettingsManager.getInstance(context).getMeTokenId());
			try {

				if(response.isNetworkError()){
					throw new ApiException(response.getResponse());
				}else if(response.getResponseCode() == 401){
					throw new UnauthorizedException();
				}else if(response.getResponseCode() == 403){
					throw new ContactsListHiddenException();
				}else{
					JSONObject jsonObject = new JSONObject(response.getResponse());
					parseCounter(jsonObject);
					
					// Sync bookkeeping is written only for the caller's own list (id == null) and
					// only while the task is still running, so a cancelled sync never records a
					// new updated_time or file count.
					if(id==null && asyncTask !=null && !asyncTask.isCancelled()){
						if(!jsonObject.isNull("updated_time")){
							SettingsManager.getInstance(context).setLastContactsSyncTime(jsonObject.getString("updated_time"));
							Log.d("ELRELIO", "updated_time:"+jsonObject.getString("updated_time"),context);
						}
						if(!jsonObject.isNull("contacts_lists_file")){
							SettingsManager.getInstance(context).setContactListFile(jsonObject.getInt("contacts_lists_file"));
							if(SettingsManager.getInstance(context).getContactsMissingIndex()==null){
								// The array length comes from the stored contacts_lists_file
								// count; a count of 0 makes arr[0] throw
								// ArrayIndexOutOfBoundsException, which the JSONException handler
								// does not catch. Index 0 is seeded with 2 only when no
								// missing-index array is stored yet, so an existing array is never
								// reset by a later page.
								int[] arr = new int[SettingsManager.getInstance(context).getContactListFile()];
								arr[0]=2;
								SettingsManager.getInstance(context).setContactsMissingIndex(arr);
							}	 											
						}else{
							if(SettingsManager.getInstance(context).getContactListFile()==0){
								SettingsManager.getInstance(context).setContactListFile(1);
		 					}
						}
						if(!jsonObject.isNull("contacts_lists_filename")){
							SettingsManager.getInstance(context).setContactListFileName(jsonObject.getString("contacts_lists_filename"));
							Log.d("ELRELIO", "contacts_lists_filename:"+jsonObject.getString("contacts_lists_filename"),context);
 						}
					}
					
					// getJSONArray runs before the emptiness check below, so a null or absent
					// "data" throws JSONException and surfaces as ApiException rather than
					// NoDataException. The NoDataException branch is reached only for an empty
					// array.
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						list.add(parseUser(json));
					}
					if(jsonObject.isNull("data")||jsonObject.getJSONArray("data").length()==0){
						throw new NoDataException();
					}
					if("".equals(jsonObject.getJSONObject("paging").getString("next"))){
						throw new NoMoreDataException(list);
					}
				}
			

			} catch (JSONException e) {
				if(e.getMessage().contains(APIManager.UNTERMINATED_ERROR)){
					Log.e("ELRELIO", "JSONException ",e,context);
					throw new NoInternetConnectionException();
				}else
					throw new ApiException(e.getMessage());			
			}
		}
		return list;
	}
	
	public ArrayList<LocationBean> getCountriesRef() throws JSONException{
		
		// The country reference is read from a bundled raw resource, not from the network.
		// Top-level entries are continents whose nested "area" entries are the countries. Only
		// countries are added to the result; the continent bean is built but never added.
		String responseString = APIManager.getInstance(context).convertStreamToString(context.getResources().openRawResource(R.raw.planet));
		ArrayList<LocationBean> countries = new ArrayList<LocationBean>();
		JSONObject jsonObject = new JSONObject(responseString);
		
		LocationBean locationBean;
		
		JSONObject locationJSONObject;
		JSONArray continentJSONArray = jsonObject.optJSONArray("area");
		JSONArray contryJSONArray;

		
		
		if(continentJSONArray!=null){
			for(int i=0;i<continentJSONArray.length();i++){			
				locationJSONObject = continentJSONArray.getJSONObject(i);			
				locationBean = new LocationBean();
				locationBean.setCountryCode(locationJSONObject.getString("code"));
				locationBean.setLatitude(locationJSONObject.getJSONObject("center").getString("lat"));
				locationBean.setLongitude(locationJSONObject.getJSONObject("center").getString("lng"));				
				contryJSONArray = locationJSONObject.optJSONArray("area");	

				if(contryJSONArray !=null){
					for(int j=0;j<contryJSONArray.length();j++){	
						locationJSONObject = contryJSONArray.getJSONObject(j);
						// Countries without a center or a code are skipped. Continents have no
						// such guard, so a continent missing either one throws JSONException to
						// the caller.
						if(!locationJSONObject.isNull("center") && !locationJSONObject.isNull("code")){
							locationBean = new LocationBean();
							locationBean.setCountryCode(locationJSONObject.getString("code"));
							locationBean.setLatitude(locationJSONObject.getJSONObject("center").getString("lat"));
							locationBean.setLongitude(locationJSONObject.getJSONObject("center").getString("lng"));
							countries.add(locationBean);
						}
					}
				}
			}
		}
		
		return countries;
		
	}
	
	public ArrayList<UserBean> getUpdatedContacts(Bundle params,Bundle headers,AsyncTask<Void, Void, String> asyncTask)
			throws ApiException, UnauthorizedException,
			NoInternetConnectionException, NoMoreDataException, NoDataException{

		ArrayList<UserBean> list = new ArrayList<UserBean>();
		
		if(SettingsManager.getInstance(context).getMeTokenId() != null){
			APIResponseBean response = APIManager.getInstance(context).request("/updated_contacts", APIManager.Method.GET, params, headers, SettingsManager.getInstance(context).getMeTokenId());
			try {
				if(response.isNetworkError()){
					throw new ApiException(response.getResponse());
				}else if(response.getResponseCode() == 401){
					throw new UnauthorizedException();
				}else{			
					JSONObject jsonObject = new JSONObject(response.getResponse());
					parseCounter(jsonObject);
					if(!jsonObject.isNull("updated_time")){						
						if (asyncTask!= null && !asyncTask.isCancelled()){
							SettingsManager.getInstance(context).setLastContactsSyncTime(jsonObject.getString("updated_time"));
							Log.d("ELRELIO", "updated_time:"+jsonObject.getString("updated_time"),context);
 						}
					}
					
					// getString throws JSONException when "type" is absent, so a response without
					// "type" ends as ApiException. A CONFLICT type is raised before "data" is
					// read, and updated_time has already been saved by then.
					if(jsonObject.getString("type").equals("CONFLICT"))
						throw new ApiException(jsonObject.getString("type"));
					if(jsonObject.isNull("data")||jsonObject.getJSONArray("data").length()==0)
						throw new NoDataException();
					
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						list.add(parseUser(json));
					}
					if("".equals(jsonObject.getJSONObject("paging").getString("next"))){
						throw new NoMoreDataException(list);
					}						
				}

			} catch (JSONException e) {
				if(e.getMessage().contains(APIManager.UNTERMINATED_ERROR)){
					Log.e("ELRELIO", "JSONException ",e,context);
					throw new NoInternetConnectionException();
				}else
					throw new ApiException(e.getMessage());			
			}
		}
		return list;
	}
	
	public ArrayList<UserBean> getMutualContacts(String id,Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException, NoMoreDataException, NoDataException, ContactsListHiddenException{
		
		SessionManager.getInstance(context).checkSession();
		
		APIResponseBean response = APIManager.getInstance(context).request("/"+id+"/mutual_contacts", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());
        ArrayList<UserBean> list = new  ArrayList<UserBean>();
		try {
	
            if(response.isNetworkError()){
                throw new ApiException(response.getResponse());
            }else if(response.getResponseCode() == 401){
				throw new UnauthorizedException();
			}else if(response.getResponseCode() == 403){
				throw new ContactsListHiddenException();
			}
			
			JSONObject jsonObject = new JSONObject(response.getResponse());
            parseCounter(jsonObject);
            if(jsonObject.isNull("data")||jsonObject.getJSONArray("data").length()==0){
                throw new NoDataException();
            }
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json = jsonArray.getJSONObject(i);
				UserBean userBean = parseUser(json);
				// Every mutual contact is marked distance 1 whatever the server sent.
				userBean.setDistance(1);
				list.add(userBean);
			}
			if("".equals(jsonObject.getJSONObject("paging").getString("next"))){
				throw new NoMoreDataException(list);
			}
            // The list is returned inside the try block, so this method ends either here or
            // through an exception.
            return list;
		} catch (JSONException e) {
			if(e.getMessage().contains(APIManager.UNTERMINATED_ERROR)){
				Log.e("ELRELIO", "JSONException ",e,context);
				throw new NoInternetConnectionException();
			}else
				throw new ApiException(e.getMessage());			
		}
	}
	
	/**
	 * Builds invitation candidates from device contacts that have an email address. Rows are kept
	 * only when they have both a mail and a name and the name differs from the mail. The local
	 * user's own entry is excluded.
	 */
	public ArrayList<UserBean> getAddressBookContacts()
	{
		
		Uri uri = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
		String[] projection = new String[]
				{
		        	"contact_id",
		            "display_name",		               
		            "data1",
		            "photo_id",                
		        };
		
		
		String sortOrder = "display_name COLLATE LOCALIZED ASC";
		// The cursor is used without a null check, so a null result from the resolver throws
		// NullPointerException at getCount().
		Cursor cursor = context.getContentResolver().query(uri, projection,null, null, sortOrder);
		

		ArrayList<UserBean> addressBook;
		UserBean addressBookBean;
		
		if(cursor.getCount() == 0){
			addressBook = new ArrayList<UserBean>();
		}else{
			addressBook = new ArrayList<UserBean>();
			if (cursor.moveToFirst()) {
	            do {
	            	// Column indexes follow the projection order: 0 contact_id, 1 display_name, 2
	            	// data1 (the email address), 3 photo_id.
	            	if(!StringUtils.isEmpty(cursor.getString(2))){ // check valid mail
		            	if(!StringUtils.isEmpty(cursor.getString(1))){   // check valid name
		            		if(!cursor.getString(1).equals(cursor.getString(2))){	            			//avoid name = mail	            			
			            		addressBookBean = new UserBean();
			            		addressBookBean.setId(String.valueOf(cursor.getInt(0)));
			            		addressBookBean.setName(cursor.getString(1));
			            		addressBookBean.setMail1(cursor.getString(2));
			            		// Any non-null photo_id counts as having a picture; the stored URI
			            		// points at the contact itself, built from the same id. For
			            		// example, id 42 becomes the Contacts content URI with /42
			            		// appended.
			            		addressBookBean.setHasPicture(cursor.getString(3)!=null);
				            	addressBookBean.setAddressBookBean(true);	
				            	addressBookBean.setPictureLarge(String.valueOf(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(addressBookBean.getId()))));
				            	// Distance 5 tags these entries as address-book contacts.
				            	addressBookBean.setDistance(5);

				            	// getInstance and getLocalMe are called once per row.
				            	if(!addressBookBean.compareByMailAndName(ContentManager.getInstance(context).getLocalMe())){
				            		addressBook.add(addressBookBean);
				            	}   
		            		}
		            	}
	            	}
	            } while (cursor.moveToNext());
	        }			
			
			ArrayList<String> mailList = DBManager.getInstance(context).getInvitationsSent();
						
			// Matching is exact string equality on the mail, so a difference in case is not
			// treated as already invited. The check is O(contacts × sent invitations).
			for(int i=0;i<addressBook.size();i++){
				for(int j=0;j<mailList.size();j++){
					if(addressBook.get(i).getMail1().equals(mailList.get(j))){
						addressBook.get(i).setAddContactState(AddContactState.ALREADY_SEND);
					}
				}
			}
			
		}
		cursor.close();
		return addressBook;
		
	}
	
	public boolean confirmContactRequest(String requestId,Bundle params,Bundle headers,String onPageEvent)
			throws ApiException, UnauthorizedException,
			NoInternetConnectionException {
		
		APIResponseBean response = APIManager.getInstance(context).request("/"+requestId, APIManager.Method.PUT, params, headers, SettingsManager.getInstance(context).getMeTokenId());
		try { 
            if(response.isNetworkError()){
                throw new ApiException(response.getResponse());
            }else if(response.getResponseCode() == 401){
				throw new UnauthorizedException();
			}else if(response.getResponseCode() == 201 ||response.getResponseCode() == 200){
				JSONObject jsonObject = new JSONObject(response.getResponse());
				parseCounter(jsonObject);
				EventLogger.onActionEvent(context,"accepted_dcr",onPageEvent);
				return true;
			}else
            throw new ApiException(response.getResponse());

		} catch (JSONException e) {					
			if(e.getMessage().contains(APIManager.UNTERMINATED_ERROR)){
				Log.e("ELRELIO", "JSONException ",e,context);
				throw new NoInternetConnectionException();
			}else
				throw new ApiException(e.getMessage());			
		}
				
	}
	
	public boolean deleteContactRequest(String requestId,Bundle params,Bundle headers,String onPageEvent)
			throws ApiException, UnauthorizedException,
			NoInternetConnectionException {
		
		APIResponseBean response = APIManager.getInstance(context).request("/"+requestId, APIManager.Method.DELETE, params, headers, SettingsManager.getInstance(context).getMeTokenId());
		try {
            if(response.isNetworkError()){
                throw new ApiException(response.getResponse());
            }else if(response.getResponseCode() == 401){
				throw new UnauthorizedException();
			}else if(response.getResponseCode() == 201 ||response.getResponseCode() == 200){
				JSONObject jsonObject = new JSONObject(response.getResponse());
				parseCounter(jsonObject);
				EventLogger.onActionEvent(context,"ignored_dcr",onPageEvent);
				return true;
			}else
                throw new ApiException(response.getResponse());


		} catch (JSONException e) {			
			if(e.getMessage().contains(APIManager.UNTERMINATED_ERROR)){
				Log.e("ELRELIO", "JSONException ",e,context);
				throw new NoInternetConnectionException();
			}else
				throw new ApiException(e.getMessage());
							
		}		
	}
	
	public ArrayList<InviteResponse> addContact(Bundle params,Bundle headers,String onPageEvent,int nbInvit, boolean isMail)
			throws ApiException, UnauthorizedException,
			NoInternetConnectionException {
		SessionManager.getInstance(context).checkSession();
        // auto_resolution is always forced to "true", overwriting any value the caller put in
        // params.
        params.putString("auto_resolution",""+true);
		APIResponseBean response = APIManager.getInstance(context).request("/me/contacts", APIManager.Method.POST, params, headers, SettingsManager.getInstance(context).getMeTokenId());
        ArrayList<InviteResponse> list = new ArrayList<InviteResponse>();
        InviteResponse bean;
		try {
			if(response.isNetworkError()){
                throw new ApiException(response.getResponse());
            }else if(response.getResponseCode() == 401){
				throw new UnauthorizedException();
			}
			
			JSONObject jsonObject = new JSONObject(response.getResponse());
            parseCounter(jsonObject);
			// One analytics event is logged per invitation counted by nbInvit. This happens before
			// "beans" is parsed, so the events are logged even if parsing fails afterwards.
			for(int i=0;i<nbInvit;i++){
				if(!isMail)
					EventLogger.onActionEvent(context,"sent_dcr",onPageEvent);
				else 
					EventLogger.onActionEvent(context,"sent_invitation",onPageEvent);
			}
									
			JSONArray jsonArray = jsonObject.getJSONArray("beans");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json = jsonArray.getJSONObject(i);
				bean = new InviteResponse();
				bean.setType(json.optString("type"));
				bean.setKey(json.optString("key"));
				bean.setId(json.optString("id"));
				// optJSONArray returns null when "message" is missing, so a bean without it throws
				// NullPointerException here, not a JSONException.
				bean.setMessage(json.optJSONArray("message").optString(0));	
				list.add(bean);
			}
								

		} catch (JSONException e) {
			if(e.getMessage().contains(APIManager.UNTERMINATED_ERROR)){
				Log.e("ELRELIO", "JSONException ",e,context);
				throw new NoInternetConnectionException();
			}else
				throw new ApiException(e.getMessage());			
		}
		return list;
	}
	
	public boolean deleteContact(Bundle params)
			throws ApiException, UnauthorizedException,
			NoInternetConnectionException {

		SessionManager.getInstance(context).checkSession();
		APIResponseBean response = APIManager.getInstance(context).request("/me/contacts", APIManager.Method.DELETE, params, null, SettingsManager.getInstance(context).getMeTokenId());
		try {
            if(response.isNetworkError()){
                throw new ApiException(response.getResponse());
            }else if(response.getResponseCode() == 401){
				throw new UnauthorizedException();
			}else if(response.getResponseCode() == 400){
				return true;
			}else if(response.getResponseCode() == 201 ||response.getResponseCode() == 200){
				JSONObject jsonObject = new JSONObject(response.getResponse());
				parseCounter(jsonObject);
				EventLogger.onActionEvent(context,"deleted_contact");
				return true;
			}else
                throw new ApiException(response.getResponse());

		} catch (JSONException e) {
			if(e.getMessage().contains(APIManager.UNTERMINATED_ERROR)){
				Log.e("ELRELIO", "JSONException ",e,context);
				throw new NoInternetConnectionException();
			}else
				throw new ApiException(e.getMessage());
										
		}
	}

}
