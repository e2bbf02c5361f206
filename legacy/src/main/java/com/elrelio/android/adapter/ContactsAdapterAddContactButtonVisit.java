/*
 * Renders visitor rows on top of the add-contact adapter, adding a visit date and adapting the
 * picture and add button to whether the current user is premium, as read from SettingsManager. The
 * parent's getView builds or recycles the row and holder first. This class then looks up the date
 * view and sizes the picture once per holder, or on every call while forceRefresh is set.
 * Non-premium users get the non-premium visit date format and never see the add button. Premium
 * users see the full date and the button for distance above 1.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.VisitBean;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.Constants;
import com.elrelio.core.util.common.DateUtils;

import java.util.ArrayList;

public class ContactsAdapterAddContactButtonVisit extends ContactsAdapterAddContactButton {

    /**
     * When true, every getView call redoes the lookup and picture sizing, so existing holders pick
     * up a change in premium status.
     */
    private boolean forceRefresh = false;
    /**
     * This field hides the parent's field of the same name; setAnalyticsContext below keeps the
     * two in step.
     */
    private String analyticsContext;
    private DisplayMetrics metrics;
    private int screenSize;
    private boolean isNeedCropSquareContactPicture;

    public ContactsAdapterAddContactButtonVisit(Context context, int resource, ArrayList<BaseBean> objects, DisplayMetrics metrics, int screenSize) {
        super(context, resource, objects);

        this.metrics = metrics;
        this.screenSize = screenSize;

        // Cached for the isNeedCropSquareContactPicture override and recomputed by
        // setForceRefresh.
        isNeedCropSquareContactPicture = !SettingsManager.getInstance(context).getMeIsPremium();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        ContactRowViewHolderNewVisit h = (ContactRowViewHolderNewVisit) v.getTag(R.id.tag_convertView);

        if (h.visitDate == null || forceRefresh) {
            h.visitDate = (TextView) v.findViewById(R.id.date);

            if(!SettingsManager.getInstance(context).getMeIsPremium()){

                //Notes about shape of the visitor picture. (heterogeneous rules by device)
                //SGS or equivalent => device dpi : 320 or more
                //Other device with 4,5 or more => device size 3 or 4
                int sizeInDip = 50;
                // For example, a 320 dpi phone, or any device with screenSize 3, gets 58 dip,
                // while a 240 dpi device with screenSize 2 keeps 50 dip.
                if (metrics.densityDpi >= 320 || screenSize >= 3) {
                    sizeInDip = 58;
                }
                // Converts dip to pixels with the device's own metrics; for example, 58 dip at
                // density 2.0 becomes 116 px, used for both sides to give a square, centre-cropped
                // picture.
                int theHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeInDip, context.getResources().getDisplayMetrics());
                h.picture.getLayoutParams().height = theHeight;
                h.picture.getLayoutParams().width  = theHeight;
                h.picture.setScaleType(ImageView.ScaleType.CENTER_CROP);

            } else{
                // Premium rows use the fixed constant size, and the scale type is not changed on
                // this path.
                h.picture.getLayoutParams().height = Constants.CONTACT_IMAGE_HEIGHT;
                h.picture.getLayoutParams().width  = Constants.CONTACT_IMAGE_WIDTH;
            }
        }

        final VisitBean element = (VisitBean) getItem(position);

        if (SettingsManager.getInstance(context).getMeIsPremium()) {
            h.visitDate.setText(DateUtils.getInstance().formatDate(context, element.getLastUpdate()));

            // The button is only ever shown here; for distance 0 or 1 it keeps the GONE visibility
            // the parent already set.
            if (h.addToContacts != null) {
                if(element.getDistance() > 1){
                    h.addToContacts.setVisibility(View.VISIBLE);
                }
            }
        } else {
            h.visitDate.setText(DateUtils.getInstance().formatVisitsDateForNonPremiumUser(context, element.getLastUpdate()));

            if (h.addToContacts != null) {
                // This overrides the parent, which would have shown the button for distances above
                // 1.
                h.addToContacts.setVisibility(View.GONE);
            }
        }

        // Headline and name are rewritten from the bean's display rules, replacing whatever the
        // base row set.
        h.headline.setText(element.getDisplayRuleHeadline(context));
        h.fullname.setText(element.getDisplayRuleName(context));

        return v;
    }

    @Override
    protected ContactRowViewHolder getHolder() {
        return new ContactRowViewHolderNewVisit();
    }

    @Override
    public void setAnalyticsContext(String analyticsContext) {
        super.setAnalyticsContext(analyticsContext);
        this.analyticsContext = analyticsContext;
    }

    public void setForceRefresh(boolean value) {
        // Premium status is reread so that the crop flag matches the next rebinding.
        this.forceRefresh = value;
        isNeedCropSquareContactPicture = !SettingsManager.getInstance(context).getMeIsPremium();
    }

    private class ContactRowViewHolderNewVisit extends _ContactRowViewHolder {
        TextView visitDate;
    }

    @Override
    protected boolean isNeedCropSquareContactPicture() {
        return isNeedCropSquareContactPicture;
    }
}
