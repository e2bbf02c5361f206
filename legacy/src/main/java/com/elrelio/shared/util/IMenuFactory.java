/*
 * Contract for building long-press menus: createMenuItems lists the entries for a bean, and
 * createMenuItemsListener supplies an item click listener given the view, the AlertDialog and the
 * same bean. The constants are menu action ids grouped by range: contacts 1 to 11, messages 21 to
 * 27, pending requests 41 to 43, photos 61 and 62, jobs 71 and 72.
 */
package com.elrelio.shared.util;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.LongClickMenuBean;

import java.util.ArrayList;

public interface IMenuFactory {

    // Type of menus
    public static final long PHOTO_CAMERA = 62L;
    /**
     * All ids in this list are distinct, so a click handler can tell actions apart by id alone; a
     * new id must not reuse an existing value.
     */
    public static final long PHOTO_GALLERY = 61L;
    public static final long MSG_REPLY = 21L;
    public static final long MSG_REPLY_ALL = 22L;
    public static final long MSG_DETAIL = 23L;
    public static final long MSG_FORWARD = 24L;
    public static final long MSG_DELETE = 25L;
    public static final long MSG_MARK_UNREAD = 26L;
    public static final long MSG_MARK_READ = 27L;
    public static final long CONTACT_CALL = 1L;
    public static final long CONTACT_ASK_NUMBER = 2L;
    public static final long CONTACT_SKYPE = 3L;
    public static final long CONTACT_ASK_SKYPE = 4L;
    public static final long CONTACT_SEND_MSG = 5L;
    public static final long CONTACT_SAVE = 6L;
    public static final long CONTACT_CARDS = 7L;
    public static final long CONTACT_FORWARD_PROFIEL = 8L;
    public static final long CONTACT_VIEW_PROFILE = 9L;
    public static final long CONTACT_ADD = 10L;
    public static final long CONTACT_DELETE = 11L;
    public static final long PENDING_REQUEST_ACCEPT = 41L;
    public static final long PENDING_REQUEST_DETAIL = 43L;
    public static final long PENDING_REQUEST_IGNORE = 42L;
    public static final long JOB_OFFER_DELETE = 71L;
    public static final long JOB_SAVE_SEARCH_DELETE = 72L;

    ArrayList<LongClickMenuBean> createMenuItems(BaseBean object);

    AdapterView.OnItemClickListener createMenuItemsListener(View view, AlertDialog alertDialog, BaseBean object);
}
