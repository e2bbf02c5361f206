/*
 * Declares how a long-press menu is built for a bean: createMenuItems supplies the entries, and
 * createMenuItemsListener supplies the item-click handler, given a layout view, the AlertDialog
 * and the same bean. The long constants are action ids grouped by range: contacts 1-11, messages
 * 21-27, pending requests 41-43, photos 61-62, jobs 71-72 and F2F 81-82. As interface fields they
 * are implicitly public, static and final.
 */
package com.elrelio.core.util;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.LongClickMenuBean;

import java.util.ArrayList;

public interface IMenuFactory {
    
    // Photos
    static long PHOTO_GALLERY = 61;
    static long PHOTO_CAMERA = 62;
    
    // Contact
    static long CONTACT_CALL = 1;
    static long CONTACT_ASK_NUMBER = 2;
    static long CONTACT_SKYPE = 3;
    static long CONTACT_ASK_SKYPE = 4;
    static long CONTACT_SEND_MSG = 5;
    static long CONTACT_SAVE = 6;
    static long CONTACT_CARDS = 7;
    static long CONTACT_FORWARD_PROFIEL = 8;
    static long CONTACT_VIEW_PROFILE = 9;
    static long CONTACT_ADD = 10;
    static long CONTACT_DELETE = 11;
    
    // PendingRequest
    static long PENDING_REQUEST_ACCEPT = 41;
    static long PENDING_REQUEST_IGNORE = 42;
    static long PENDING_REQUEST_DETAIL = 43;
    
    // Message
    static long MSG_REPLY = 21;
    static long MSG_REPLY_ALL = 22;
    static long MSG_DETAIL = 23;
    static long MSG_FORWARD = 24;
    static long MSG_DELETE = 25;
    static long MSG_MARK_UNREAD = 26;
    static long MSG_MARK_READ = 27;

    // Job
    static long JOB_OFFER_DELETE = 71;
    static long JOB_SAVE_SEARCH_DELETE = 72;

    static long F2F_UNSUBSCRIBDE = 81;
    static long F2F_MODIFY = 82;

    public ArrayList<LongClickMenuBean> createMenuItems(BaseBean aBaseBean);
    public AdapterView.OnItemClickListener createMenuItemsListener(View longClickContentBaseLayout, AlertDialog alert, BaseBean aBaseBean);

}
