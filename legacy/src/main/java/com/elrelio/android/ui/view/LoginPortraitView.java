/*
 * A vertical block showing one portrait: a picture, a caption and a name. initView inflates the
 * layout and caches the three children, and setData fills them from resource ids.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.android.R;

public class LoginPortraitView extends LinearLayout{
    protected Context context;
    protected View v;
    protected ImageView picture;
    protected TextView text;
    protected TextView name;
    
    public LoginPortraitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    public LoginPortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    
    public LoginPortraitView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Every constructor calls this after super, so the cached children exist before setData is
     * called.
     */
    protected void initView(Context context){
        this.context = context;
        v = inflate(context, R.layout.item_login_portrait, this);
        this.picture = (ImageView) v.findViewById(R.id.portrait_image);
        this.text = (TextView) v.findViewById(R.id.portrait_text);
        this.name = (TextView) v.findViewById(R.id.portrait_name);
    }
    
    /**
     * All three arguments are resource ids; the caption string is parsed as HTML markup, while the
     * name is shown as plain text.
     */
    public void setData(int pictureRes, int textRes, int nameRes){
        picture.setImageResource(pictureRes);
        text.setText(Html.fromHtml(context.getString(textRes)));
        name.setText(context.getString(nameRes));
    }
}
