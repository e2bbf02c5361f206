/*
 * Holds one mail-style message (subject, body, sender, recipients, attachments, a link and status
 * flags) and carries it between Android components as a Parcel. setMessage keeps a one-line copy
 * of the body in step with the body. The three compose-mode setters share reset(), so at most one
 * of reply-to-all, forward and share-article is on at a time. writeToParcel and readFromParcel
 * must list the superclass state and then each field in the same order, since the Parcel holds no
 * field names.
 */
package com.elrelio.shared.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MessageBean extends BaseBean implements Parcelable{
	
	public static final String ACTION_FRAGMENT_FLAG = "flag";
	public static final String EXTRA_MESSAGE_BEAN = "extra_message_bean";
	public static final String EXTRA_MESSAGE_READ = "extra_message_read";
	public static final String EXTRA_MESSAGE_DELETED = "extra_message_deleted";
	public static final String EXTRA_MESSAGE_ID = "extra_message_id";
	
	/**
	 * Each of these booleans is parcelled as an int, 1 for true and 0 for false, and read back by
	 * comparing with 1; isNewMessage and the three compose modes are also cleared by reset().
	 */
	private boolean isRead, isdeleted, isOutboxMessage, isNewMessage, replyToAll, forward, shareArticle, isVmail;
	private String subject;
	private String message;
	private String inlineMessage;
	private String link;
	private UserBean sender;
	private ArrayList<UserBean> recipients;
	private ArrayList<UserBean> attachments;
	
	/**
	 * Only attachments starts as an empty list; recipients stays null until setRecipients or
	 * readFromParcel assigns it.
	 */
	public MessageBean(){
		attachments = new ArrayList<UserBean>();
	}

	public boolean isRead() {
		return isRead;
	}

	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}
	
	public boolean isOutboxMessage() {
		return isOutboxMessage;
	}
	
	public void setOutboxMessage(boolean isSent) {
		this.isOutboxMessage = isSent;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getMessage() {
		return message;
	}

	public String getInlineMessage() {
		return inlineMessage;
	}

	/**
	 * The body must be non-null here, since replace is called on it directly; inlineMessage swaps
	 * each newline for a space, so "Hi\nall" becomes "Hi all".
	 */
	public void setMessage(String message) {
		this.message = message;
		inlineMessage = message.replace('\n', ' ');
	}

	public UserBean getSender() {
		return sender;
	}

	public void setSender(UserBean from) {
		this.sender = from;
	}

	public ArrayList<UserBean> getRecipients() {
		return recipients;
	}

	public void setRecipients(ArrayList<UserBean> recipients) {
		this.recipients = recipients;
	}
	
	public boolean isReplyToAll() {
		return replyToAll;
	}

	public void setReplyToAll(boolean replyToAll) {
		// Calling reset() before the assignment keeps the compose modes exclusive: after
		// setForward(true) then setReplyToAll(true), forward is false and replyToAll is true.
		// Passing false clears every mode and isNewMessage.
		reset();
		this.replyToAll = replyToAll;
	}

	public boolean isForward() {
		return forward;
	}

	public void setForward(boolean forward) {
		reset();
		this.forward = forward;
	}
	
	public boolean isShareArticle() {
		return shareArticle;
	}

	public void setShareArticle(boolean shareArticle) {
		reset();
		this.shareArticle = shareArticle;
	}

	public boolean isDeleted() {
		return isdeleted;
	}

	public void setDeleted(boolean isdeleted) {
		this.isdeleted = isdeleted;
	}

	public boolean isNewMessage() {
		return isNewMessage;
	}

	public void setNewMessage(boolean isNewMessage) {
		this.isNewMessage = isNewMessage;
	}

	public ArrayList<UserBean> getAttachments() {
		return attachments;
	}

	public void setAttachments(ArrayList<UserBean> attachments) {
		this.attachments = attachments;
	}

	public boolean isVmail() {
		return isVmail;
	}

	public void setVmail(boolean isVmail) {
		this.isVmail = isVmail;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	/**
	 * Clears isNewMessage along with all three compose modes, so choosing any mode also marks the
	 * message as not new.
	 */
	private void reset(){
		isNewMessage = false;
		replyToAll = forward = shareArticle = false;
	}
	/**
	 * Used by CREATOR; unlike the no-argument constructor it relies on readFromParcel to create
	 * both lists.
	 */
	public MessageBean(Parcel in){
		readFromParcel(in);		
	}
	
	public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
		public MessageBean createFromParcel(Parcel in){
			return new MessageBean(in);			
		}
		public MessageBean[] newArray(int size){
			return new MessageBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(this.isRead ? 1 : 0);
		dest.writeInt(this.isdeleted ? 1 : 0);
		dest.writeInt(this.isOutboxMessage ? 1 : 0);
		dest.writeString(this.subject);
		dest.writeString(this.message);
		// writeParcelable stores the sender's class with it, so readFromParcel needs a class
		// loader to rebuild it; the lists use writeTypedList and are read back with
		// UserBean.CREATOR.
		dest.writeParcelable(this.sender, flags);
		dest.writeTypedList(this.recipients);
		dest.writeInt(this.replyToAll ? 1 : 0);
		dest.writeInt(this.forward ? 1 : 0);
		dest.writeInt(this.shareArticle ? 1 : 0);
		dest.writeTypedList(this.attachments);
		dest.writeInt(this.isNewMessage ? 1 : 0);
		dest.writeInt(this.isVmail ? 1 : 0);
		dest.writeString(this.link);
	}

	/**
	 * inlineMessage is not parcelled, so it is rebuilt here from the message text.
	 */
	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
		this.isRead = in.readInt() == 1;
		this.isdeleted = in.readInt() == 1;
		this.isOutboxMessage = in.readInt() == 1;
		this.subject = in.readString();
		this.message = in.readString();
		// A null body from the Parcel leaves inlineMessage null instead of reaching replace the
		// way setMessage does.
		this.inlineMessage = message == null ? null : message.replace('\n', ' ');
		this.sender = in.readParcelable(UserBean.class.getClassLoader());
		// Fresh lists are created before each read, so any lists held before the read are
		// replaced, not appended to.
		this.recipients = new ArrayList<UserBean>();
		in.readTypedList(recipients, UserBean.CREATOR);
		this.replyToAll = in.readInt() == 1;
		this.forward = in.readInt() == 1;
		this.shareArticle = in.readInt() == 1;
		this.attachments = new ArrayList<UserBean>();
		in.readTypedList(attachments, UserBean.CREATOR);
		this.isNewMessage = in.readInt() == 1;
		this.isVmail = in.readInt() == 1;
		this.link = in.readString();
	}
	
}
