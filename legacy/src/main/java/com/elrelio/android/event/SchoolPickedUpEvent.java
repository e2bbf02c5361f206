package com.elrelio.android.event;

/**
 * Event carrying the school name picked in the advanced search's school picker on tablets.
 */
public class SchoolPickedUpEvent {

    private String schoolName;

    public SchoolPickedUpEvent(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
