/*
 * Compound menu entry with an icon, a counter badge and a selection indicator. XML attributes seed
 * the icon, the badge text and the indicator colour. ElrelioMenuDrawer then drives the entry
 * through setSelection and updateNotif.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.android.R;

public class ElrelioMenuDrawerItem extends RelativeLayout {

    private TextView notifTextView;

    private ImageView iconImageView;

    private View indicator;

    private View v;

    /**
     * Skips initAttrs, so the icon, badge and indicator colour keep whatever the inflated layout
     * defines.
     */
    public ElrelioMenuDrawerItem(final Context context) {
        super(context);
        this.initView(context);
    }

    public ElrelioMenuDrawerItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
        this.initAttrs(attrs);
    }

    public ElrelioMenuDrawerItem(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
        this.initAttrs(attrs);
    }

    private void initView(final Context context) {
        v = View.inflate(context, R.layout.item_menu_drawer, this);

        notifTextView = (TextView) v.findViewById(R.id.notif);
        iconImageView = (ImageView) v.findViewById(R.id.icon);

        indicator = v.findViewById(R.id.indicator);
    }

    /**
     * The TypedArray is recycled once the attributes are read.
     */
    private void initAttrs(final AttributeSet attrs) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HomeItem);

        // In a layout editor preview no attribute is applied, but the array is still recycled
        // below.
        if (!v.isInEditMode()) {
            // HomeItem attribute indices: 0 icon, 2 notification text, 3 indicator color
            iconImageView.setBackgroundDrawable(a.getDrawable(R.styleable.HomeItem_home_item_icon));

            updateNotif(a.getString(R.styleable.HomeItem_home_item_notif));

            // With no colour attribute set, 0 is used, a fully transparent colour.
            indicator.setBackgroundColor(a.getColor(R.styleable.HomeItem_home_item_indicator_color, 0));
        }
        a.recycle();
    }

    public void setSelection(final boolean selected) {
        if (selected) {
            indicator.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the indicator's space in the layout, so selecting an item does not
            // shift its content.
            indicator.setVisibility(INVISIBLE);
        }
    }

    /**
     * A value of 0 hides the badge, 150 shows "+99" and 7 shows "7". Negative values are shown as
     * they are.
     */
    public void updateNotif(final int value) {
        if (value == 0) {
            notifTextView.setVisibility(INVISIBLE);
        } else if (value > 99) {
            notifTextView.setText("+99");
            notifTextView.setVisibility(VISIBLE);
        } else {
            notifTextView.setText(String.valueOf(value));
            notifTextView.setVisibility(VISIBLE);
        }
    }

    public void updateNotif(final String value) {
        // Only the exact string "0" hides the badge; any other text, such as "00", is shown
        // unchanged.
        if ("0".equals(value)) {
            notifTextView.setVisibility(INVISIBLE);
        } else {
            notifTextView.setText(value);
            notifTextView.setVisibility(VISIBLE);
        }
    }
}
