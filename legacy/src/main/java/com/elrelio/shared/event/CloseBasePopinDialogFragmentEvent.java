/*
 * Carries an optional popin id string.
 */
package com.elrelio.shared.event;

public class CloseBasePopinDialogFragmentEvent {

    private String popinId;

    /**
     * Leaves popinId null until the setter assigns one.
     */
    public CloseBasePopinDialogFragmentEvent(){

    }

    public CloseBasePopinDialogFragmentEvent(String popinId){
        this.popinId = popinId;
    }

    public String getPopinId() {
        return popinId;
    }

    public void setPopinId(String popinId) {
        this.popinId = popinId;
    }
}
