package com.elrelio.core.bean.request.search;

import java.util.List;

/**
 * Body of a member search by address book: the contacts to look up (e-mail, names and phones).
 */
public class SearchUserRequest {

	private List<ContactToImport> contacts;

	public List<ContactToImport> getContacts() {
		return contacts;
	}

	public void setContacts(List<ContactToImport> contacts) {
		this.contacts = contacts;
	}

	/**
	 * One contact of the address book.
	 */
	public class ContactToImport {

		private String email;
		private String firstName;
		private String lastName;
		private List<String> phones;

		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public String getFirstName() {
			return firstName;
		}

		public void setFirstName(String firstName) {
			this.firstName = firstName;
		}

		public String getLastName() {
			return lastName;
		}

		public void setLastName(String lastName) {
			this.lastName = lastName;
		}

		public List<String> getPhones() {
			return phones;
		}

		public void setPhones(List<String> phones) {
			this.phones = phones;
		}
	}
}
