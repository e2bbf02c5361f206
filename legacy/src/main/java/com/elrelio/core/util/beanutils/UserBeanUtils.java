/*
 * Builds the JSON body of a contact-search request from a list of user beans.
 * getRequestBodyFromContactList maps each UserBean to a ContactToImport, using getPhones to turn
 * its phone beans into number strings without spaces. It then serializes the whole request with a
 * Gson made from GsonUtils' string adapter.
 */
package com.elrelio.core.util.beanutils;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elrelio.core.bean.PhoneBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.bean.request.search.SearchUserRequest;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class UserBeanUtils {

    private UserBeanUtils() {}

	public static String getRequestBodyFromContactList(ArrayList<UserBean> contacts) {
		SearchUserRequest searchUserRequest = new SearchUserRequest();
		
		// Lists.transform returns a lazy view, so apply runs when Gson walks the contacts inside
		// toJson, not here. Any exception thrown while reading a bean therefore surfaces at
		// serialization.
		searchUserRequest.setContacts(Lists.transform(contacts, new Function<UserBean, SearchUserRequest.ContactToImport>() {
            @Override
            public SearchUserRequest.ContactToImport apply(final UserBean input) {
				// ContactToImport is an inner class, so each instance needs an enclosing
				// SearchUserRequest. A fresh one is made for every contact.
				SearchUserRequest.ContactToImport contactToImport = (new SearchUserRequest()).new ContactToImport();
				contactToImport.setEmail(input.getMail1());
				contactToImport.setFirstName(input.getFirstName());
				contactToImport.setLastName(input.getLastName());
				// Contacts with no phones leave the phones field unset instead of getting an empty
				// list.
				if (CollectionUtils.isNotEmpty(input.getAllPhonesList())) {
					contactToImport.setPhones(UserBeanUtils.getPhones(input.getAllPhonesList()));
				}
				return contactToImport;
            }
        }));
		
		GsonBuilder gsonBuilder = GsonUtils.getStringAdapter();
		Gson gson = gsonBuilder.create();
		
		return gson.toJson(searchUserRequest);
	}

	public static List<String> getPhones(ArrayList<PhoneBean> allPhonesList) {
		return Lists.transform(allPhonesList, new Function<PhoneBean, String>() {
            @Override
            public String apply(final PhoneBean input) {
                // A null number becomes an empty string rather than being dropped, so the result
                // has as many entries as the input. For example, "06 12 34" becomes "061234"; only
                // plain spaces are removed.
                return input.getNumber() != null ? input.getNumber().replaceAll(" ", "") : "";
            }
        });
	}

}
