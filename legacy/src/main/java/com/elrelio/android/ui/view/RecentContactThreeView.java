/*
 * A row of three rounded avatar images for three users. The constructor flags choose between two
 * inflated layouts and between two rounded loading styles. setUserBean stores the users and asks
 * the shared ImageManager to load each one into its own image view.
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

public class RecentContactThreeView extends LinearLayout {
    protected Context context;
    protected UserBean userBean1;
    protected UserBean userBean2;
    protected UserBean userBean3;
    /**
     * Both flags can be set only through the four-argument constructor; the other constructors
     * leave them false, which means no border and the default layout.
     */
    protected boolean border;
    protected boolean sameSize;
    protected View v;
    protected ImageView picture1;
    protected ImageView picture2;
    protected ImageView picture3;

    public RecentContactThreeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public RecentContactThreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecentContactThreeView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The flags are assigned before initView, because initView reads sameSize to pick the layout.
     */
    public RecentContactThreeView(Context context, boolean border, boolean sameSize){
        super(context);
        this.border = border;
        this.sameSize = sameSize;
        initView(context);
    }

    protected void initView(Context context) {
        this.context = context;
        if(sameSize) {
            this.v = inflate(context, R.layout.item_recent_contact_three_samesize, this);
        } else {
            this.v = inflate(context, R.layout.item_recent_contact_three, this);
        }
        this.picture1 = (ImageView) v.findViewById(R.id.picture1);
        this.picture2 = (ImageView) v.findViewById(R.id.picture2);
        this.picture3 = (ImageView) v.findViewById(R.id.picture3);
    }

    /**
     * The first user goes to picture1, the second to picture2 and the third to picture3, using the
     * grey-border style when border is true.
     */
    public void setUserBean(UserBean userBean1, UserBean userBean2, UserBean userBean3) {
        this.userBean1 = userBean1;
        this.userBean2 = userBean2;
        this.userBean3 = userBean3;
        if(border){
            ImageManager.getInstance(context).loadRoundedBorderGrey(userBean1, picture1);
            ImageManager.getInstance(context).loadRoundedBorderGrey(userBean2, picture2);
            ImageManager.getInstance(context).loadRoundedBorderGrey(userBean3, picture3);
        } else {
            ImageManager.getInstance(context).loadRounded(userBean1, picture1);
            ImageManager.getInstance(context).loadRounded(userBean2, picture2);
            ImageManager.getInstance(context).loadRounded(userBean3, picture3);
        }
    }
}
