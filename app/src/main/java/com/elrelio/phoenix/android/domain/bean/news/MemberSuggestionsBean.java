/*
 * A suggestion block that holds a list of users by reference. Only the inherited type and category
 * are written to a Parcel, not the list.
 */
package com.elrelio.phoenix.android.domain.bean.news;

import com.elrelio.phoenix.android.domain.bean.UserBean;

import java.util.ArrayList;

public class MemberSuggestionsBean extends NewsBean {

    public final ArrayList<UserBean> mMembers;

    public MemberSuggestionsBean(String type, String category, ArrayList<UserBean> members) {
        super(type, category);

        mMembers = members;
    }

    public ArrayList<UserBean> getMembers() {
        return mMembers;
    }

}
