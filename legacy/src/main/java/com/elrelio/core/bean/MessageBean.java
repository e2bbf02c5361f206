/*
 * Carries one mail-style message: read, deleted and outbox flags, subject and body, sender,
 * recipient and attachment lists, a link, and flags for how a reply is being composed. The four
 * compose-mode setters share reset(), so turning one mode on clears the others. It extends
 * BaseBean and is Parcelable. writeToParcel writes BaseBean's data first and then its own fields.
 * readFromParcel, used by the Parcel constructor and CREATOR, reads them back in the same order.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MessageBean extends BaseBean implements Parcelable {

	public static final String EXTRA_MESSAGE_ID = "extra_message_id"; 
	public static final String EXTRA_MESSAGE_BEAN = "extra_message_bean"; 
	public static final String EXTRA_MESSAGE_READ = "extra_message_read"; 
	public static final String EXTRA_MESSAGE_DELETED = "extra_message_deleted";
	public static final String ACTION_FRAGMENT_FLAG = "flag";
	
	private boolean isRead;				// flag message read
	private boolean isdeleted;			// flag message deleted
	private boolean isOutboxMessage;	// flag message sent
	private String subject;
	private String message;
	/**
	 * Copy of the message with newlines turned into spaces, for single-line display; it is
	 * updated through setMessage and when read from a parcel.
	 */
	private String inlineMessage;
	private UserBean sender;
	private ArrayList <UserBean> recipients;
	private boolean replyToAll;
	private boolean forward;
	private boolean shareArticle;
	private boolean isNewMessage;
	private boolean isVmail;
	private String link;
	
	private ArrayList <UserBean> attachments;

	public MessageBean() {
		super();
		// Only attachments starts as an empty list here; recipients stays null until setRecipients
		// or readFromParcel assigns one.
		attachments = new ArrayList<UserBean>();
	}
	
	public MessageBean(Parcel source) {
		super();
		// super() builds an empty base, and readFromParcel then fills both the base part and this
		// class's fields from the parcel.
		readFromParcel(source);
	}

	public boolean isRead() {
		return isRead;
	}

	public void setRead(boolean isread) {
		this.isRead = isread;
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

	public void setMessage(String message) {
		this.message = message;
		// message must be non-null here because replace is called on it directly; readFromParcel
		// instead maps a null body to a null inline copy.
		this.inlineMessage = message.replace('\n', ' ');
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
		// reset() runs before the assignment, so setForward(true) followed by setReplyToAll(true)
		// leaves only replyToAll true. Passing false to any of these four setters clears all four
		// modes.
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
		reset();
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
	 * Through the setters, at most one compose mode is true at a time. readFromParcel assigns the
	 * modes directly, so it restores whatever combination was written.
	 */
	private void reset() {
		this.isNewMessage= false;
		this.replyToAll= false;
		this.forward= false;
		this.shareArticle= false;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Booleans travel as ints 1 or 0, and readFromParcel treats only 1 as true.
		dest.writeInt(this.isRead ? 1 : 0);
		dest.writeInt(this.isdeleted ? 1 : 0);
		dest.writeInt(this.isOutboxMessage ? 1 : 0);
		dest.writeString(this.subject);
		dest.writeString(this.message);
		dest.writeParcelable(this.sender,flags);
		// The order of these writes is the wire format: each must be matched by a read of the same
		// kind at the same position in readFromParcel.
		dest.writeTypedList(this.recipients);
		dest.writeInt(this.replyToAll ? 1 : 0);
		dest.writeInt(this.forward ? 1 : 0);
		dest.writeInt(this.shareArticle ? 1 : 0);
		dest.writeTypedList(this.attachments);
		dest.writeInt(this.isNewMessage ? 1 : 0);
		dest.writeInt(this.isVmail ? 1 : 0);
		dest.writeString(this.link);
	}

	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
		this.isRead = in.readInt() == 1? true : false;
		this.isdeleted = in.readInt() == 1? true : false;
		this.isOutboxMessage = in.readInt() == 1? true : false;
		this.subject = in.readString();
		this.message = in.readString();
		this.inlineMessage = this.message == null ? null : this.message.replace('\n', ' ');
		// The sender is rebuilt with UserBean's class loader. Both lists are created fresh before
		// readTypedList fills them, so neither comes back null.
		this.sender = in.readParcelable(UserBean.class.getClassLoader());
		this.recipients = new ArrayList<UserBean>();
		in.readTypedList(this.recipients,UserBean.CREATOR);
		this.replyToAll = in.readInt() == 1? true : false;
		this.forward = in.readInt() == 1? true : false;
		this.shareArticle = in.readInt() == 1? true : false;
		this.attachments = new ArrayList<UserBean>();
		in.readTypedList(this.attachments,UserBean.CREATOR);
		this.isNewMessage = in.readInt() == 1? true : false;
		this.isVmail = in.readInt() == 1? true : false;
		this.link = in.readString();
	}

	public static final Parcelable.Creator <MessageBean> CREATOR
    = new Parcelable.Creator <MessageBean>() {

		@Override
		public MessageBean createFromParcel(Parcel in) {
			return new MessageBean(in);
		}

		@Override
		public MessageBean[] newArray(int size) {
			return new MessageBean[size];
		}
	};	
}
