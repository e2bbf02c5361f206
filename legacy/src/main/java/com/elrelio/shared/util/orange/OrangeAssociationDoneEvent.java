package com.elrelio.shared.util.orange;

/**
 * This event signals that the association has been done, ie the associate call has succeeded
 * and the success content is shown to the user.
 */
public class OrangeAssociationDoneEvent {

}
