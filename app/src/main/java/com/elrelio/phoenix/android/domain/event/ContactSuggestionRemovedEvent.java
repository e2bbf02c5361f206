package com.elrelio.phoenix.android.domain.event;

/**
 * Posted after a member was removed from the contact suggestions.
 */
public class ContactSuggestionRemovedEvent {

    public final String mContactId;

    public ContactSuggestionRemovedEvent(final String contactId) {
        mContactId = contactId;
    }

    public String getContactId() {
        return mContactId;
    }
}
