/*
 * A profile menu row with a title, an optional icon, a notification badge and a counter. initView
 * inflates the layout and caches the children. When XML attributes are present, initAttrs applies
 * the title, icon, counter colour and starting badge and counter values. The update methods let
 * callers change the badge and the counter later, with "0" or 0 hiding them.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.android.R;

public class ProfileItemView extends RelativeLayout {

    private TextView counterTextView;
    private ImageView iconImageView;
    private View v;
    private TextView titleTextView;
    private TextView notifTextView;

    // _____________________________________________________________________________________________
    public ProfileItemView(final Context context) {
        super(context);
        initView(context);
    }

    /**
     * Only the constructors that take attributes apply them; the plain constructor leaves the
     * title, icon and values as set in the layout.
     */
    public ProfileItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(attrs, context);
    }

    public ProfileItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        initAttrs(attrs, context);
    }

    private void initView(final Context context) {
        v = inflate(context, R.layout.item_profile_menu, this);
        this.notifTextView = (TextView) v.findViewById(R.id.notif);
        this.titleTextView = (TextView) v.findViewById(R.id.title);
        this.iconImageView = (ImageView) v.findViewById(R.id.icon);
        this.counterTextView = (TextView) v.findViewById(R.id.counter);
    }

    private void initAttrs(final AttributeSet attrs, Context context) {
        // In the layout editor preview the styled attributes are not applied.
        if (v.isInEditMode()){ return;}

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProfileItem);

        titleTextView.setText(a.getString(R.styleable.ProfileItem_profile_item_title));

        Drawable backgroundDrawable = a.getDrawable(R.styleable.ProfileItem_profile_item_icon);
        // A row without an icon attribute hides the icon entirely.
        if (backgroundDrawable == null){
            iconImageView.setVisibility(GONE);
        }
        else{
            iconImageView.setBackgroundDrawable(backgroundDrawable);
        }

        // The counter text is black when no colour attribute is given.
        counterTextView.setTextColor(a.getColor(R.styleable.ProfileItem_profile_item_counter_color, android.graphics.Color.BLACK));

        this.updateNotif(a.getString(R.styleable.ProfileItem_profile_item_notif));
        this.updateCounter(a.getString(R.styleable.ProfileItem_profile_item_counter));
        // Recycled only after every attribute has been read.
        a.recycle();
    }

    // _____________________________________________________________________________________________
    public void updateNotif(int notif) {
        if (notif == 0) {
            notifTextView.setVisibility(INVISIBLE);
        } else {
            notifTextView.setText(String.valueOf(notif));
            notifTextView.setVisibility(VISIBLE);
        }
    }

    /**
     * Only the exact string "0" hides the badge; any other value, null included, is shown as
     * given.
     */
    public void updateNotif(String notif) {
        if ("0".equals(notif)) {
            notifTextView.setVisibility(INVISIBLE);
        } else {
            notifTextView.setText(notif);
            notifTextView.setVisibility(VISIBLE);
        }
    }

    // _____________________________________________________________________________________________
    public void updateCounter(int counter) {
        if (counter == 0) {
            counterTextView.setVisibility(INVISIBLE);
        } else {
            setCounter(counter);
        }
    }

    public void updateCounter(String counter) {
        // No counter (a layout without the counter attribute) is hidden like "0".
        if (counter == null || "0".equals(counter)) {
            counterTextView.setVisibility(INVISIBLE);
        } else {
            // Any other text must parse as an integer; non-numeric text throws here.
            setCounter(Integer.valueOf(counter));
        }
    }

    /**
     * Caps the display at four characters: 1200 shows "999+", while 999 shows "999"; negative
     * numbers are shown as they are.
     */
    private void setCounter(final int counter) {
        if (counter > 999) {
            counterTextView.setText("999+");
        } else {
            counterTextView.setText(String.valueOf(counter));
        }
        counterTextView.setVisibility(VISIBLE);
    }
}
