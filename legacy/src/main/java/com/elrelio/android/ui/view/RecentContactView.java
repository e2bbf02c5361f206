/*
 * Shows a user's picture from a layout inflated into this LinearLayout. Every constructor runs
 * initView to find the picture view, and setUserBean stores the bean and asks the shared
 * ImageManager to load it into that view.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrelio.android.R;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.image.ImageManager;

public class RecentContactView extends LinearLayout  {

    protected View v ;

    protected ImageView picture;

    protected UserBean userBean ;

    protected Context context ;

    /**
     * Set only by the (Context, boolean) constructor and false otherwise; setUserBean reads it to
     * choose loadRoundedBorderGrey over loadRounded.
     */
    protected boolean border;

    public RecentContactView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public RecentContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecentContactView(Context context) {
        super(context);
        initView(context);
    }

    public RecentContactView(Context context,boolean border) {
        super(context);
        this.border = border;
        initView(context);
    }

    protected void initView(Context c){
        this.context = c;
        // Passing this as the root attaches the layout as children of this view, so
        // item_recent_contact must contain an R.id.picture view for the lookup below.
        this.v = inflate(c, R.layout.item_recent_contact, this);
        picture = (ImageView)v.findViewById(R.id.picture);
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
        // The bean is passed on unchanged, so what a null bean does is left to ImageManager.
        if(border){
            ImageManager.getInstance(context).loadRoundedBorderGrey(userBean, picture);
        } else {
            ImageManager.getInstance(context).loadRounded(userBean, picture);
        }
    }
}
