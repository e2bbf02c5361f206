/*
 * Describes a notification that groups several senders: senders are added or removed by name, and
 * it yields the title plus short and long text.
 */
package com.elrelio.core.notification;

public interface NotificationStack {
    public void addSender(String memberName, String memberId);

    public CharSequence getShortContent();

    public CharSequence getLongContent();

    public CharSequence buildSenderString();

    public CharSequence getTitle();

    public void removeSender(String memberName);

    public boolean isStackNotificationShowing();

    boolean isEligibleToShow(int id);
}
