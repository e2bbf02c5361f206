/*
 * Generic holder for a contact search result: a datetime string and two lists that share the
 * element type T. It only keeps the references passed to its setters, and the getters hand back
 * those same lists, so changes made through a returned list show in this object.
 */
package com.elrelio.core.bean.request.search;

import java.util.ArrayList;

/**
 * Search user response
 */
public class SearchUserResponse<T> {

    // ------------------------------------------
    // Getters / Setters
    // ------------------------------------------

    /**
     * getDatetime
     *
     * @return datetime
     */
    public String getDatetime() {
        return datetime;
    }

    /**
     * setDatetime
     *
     * @param datetime datetime
     */
    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public ArrayList<T> getNonElrelioInvitableContacts() {
        return nonElrelioInvitableContacts;
    }

    public void setNonElrelioInvitableContacts(ArrayList<T> nonElrelioInvitableContacts) {
        this.nonElrelioInvitableContacts = nonElrelioInvitableContacts;
    }

    public ArrayList<T> getElrelioAddableContacts() {
        return elrelioAddableContacts;
    }

    public void setElrelioAddableContacts(ArrayList<T> elrelioAddableContacts) {
        this.elrelioAddableContacts = elrelioAddableContacts;
    }

    // ------------------------------------------
    // Attributes
    // ------------------------------------------

    /**
     * datetime
     */
    private String datetime;

    /**
     * Both lists stay null until set, so callers must check for null before iterating.
     */
    private ArrayList<T> nonElrelioInvitableContacts;

    private ArrayList<T> elrelioAddableContacts;

}
