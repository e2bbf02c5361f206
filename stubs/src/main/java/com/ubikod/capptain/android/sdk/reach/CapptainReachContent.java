// Stand-in for the Capptain SDK's com.ubikod.capptain.android.sdk.reach.CapptainReachContent (a
// vendor jar that no registry serves).
package com.ubikod.capptain.android.sdk.reach;

/**
 * A campaign content (announcement, poll...) pushed by Capptain's servers, with its category.
 */
public abstract class CapptainReachContent {

    private final String id;
    private final String category;

    CapptainReachContent(String id, String category) {
        this.id = id;
        this.category = category;
    }

    /**
     * The campaign's id on Capptain's side. Not public, as in the SDK: callers read it through
     * reflection.
     */
    String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }
}
