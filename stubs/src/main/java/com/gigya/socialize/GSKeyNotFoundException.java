// Stand-in for Gigya's com.gigya.socialize.GSKeyNotFoundException (the old Gigya Socialize SDK,
// which no registry serves).
package com.gigya.socialize;

/**
 * A GSObject or GSArray has no value under the key or index asked for.
 */
public class GSKeyNotFoundException extends Exception {

    public GSKeyNotFoundException(String message) {
        super(message);
    }
}
