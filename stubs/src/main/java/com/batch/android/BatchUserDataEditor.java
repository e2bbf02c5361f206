// Stand-in for the Batch push SDK's com.batch.android.BatchUserDataEditor (batch-sdk, which no
// registry serves).
package com.batch.android;

/**
 * Edits what Batch knows of the user. Saved changes would go to Batch's servers; here they stay
 * in the editor.
 */
public class BatchUserDataEditor {

    private String identifier;

    BatchUserDataEditor() {
    }

    public BatchUserDataEditor setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public void save() {
    }
}
