/*
 * Stateless marker class with no fields; only its type carries meaning.
 */
package com.elrelio.android.event;

public class JobSearchSavedEvent {
    public JobSearchSavedEvent() {
    }
}
