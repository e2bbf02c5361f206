/*
 * Shows one home-screen entry: an icon, a title and a notification badge, inflated from a single
 * layout. When the view is built from XML, the icon, title and initial badge value come from the
 * HomeItem styleable attributes. Callers then update the badge through either updateNotif
 * overload.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.shared.R;

public class HomeItemView extends RelativeLayout {

    private View v;

    private TextView notifTextView;

    private TextView titleTextView;

    private ImageView iconImageView;

    /**
     * The code-only constructor reads no attributes, so the title, icon and badge stay as the
     * layout defines them until the view is updated.
     */
    public HomeItemView(Context context) {
        super(context);
        initView(context);
    }

    public HomeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        initAttrs(attrs);
    }

    public HomeItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);

        initAttrs(attrs);
    }

    private void initView(Context context) {
        this.v = View.inflate(context, R.layout.item_home, this);

        this.notifTextView = (TextView)this.v.findViewById(R.id.notif);
        this.titleTextView = (TextView)this.v.findViewById(R.id.title);
        this.iconImageView = (ImageView)this.v.findViewById(R.id.icon);
    }

    private void initAttrs(AttributeSet attrs) {
        // The attribute indices used below follow the order of the HomeItem styleable.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HomeItem);

        // Attributes are skipped in the layout editor preview.
        if (!this.v.isInEditMode()) {
            // attribute indices: 0 = icon, 1 = title, 2 = notification count
            this.titleTextView.setText(typedArray.getString(1));
            this.iconImageView.setBackgroundDrawable(typedArray.getDrawable(0));
            // If the badge attribute is missing, getString returns null, which is not "0", so the
            // badge is made visible with no text.
            updateNotif(typedArray.getString(2));
        }
        // The array is recycled in edit mode as well, since it was obtained before that check.
        typedArray.recycle();
    }

    public void updateNotif(int value) {
        // INVISIBLE keeps the badge's space in the layout, so the title does not shift when the
        // count drops to zero. A value of 3 shows "3".
        if (value == 0) {
            this.notifTextView.setVisibility(View.INVISIBLE);
        } else {
            this.notifTextView.setText(String.valueOf(value));
            this.notifTextView.setVisibility(View.VISIBLE);
        }
    }

    public void updateNotif(String value) {
        // Only the exact string "0" hides the badge; "00" or an empty string is shown as it is.
        if ("0".equals(value)) {
            this.notifTextView.setVisibility(View.INVISIBLE);
        } else {
            this.notifTextView.setText(value);
            this.notifTextView.setVisibility(View.VISIBLE);
        }
    }

}
