/*
 * Converts three dimension resources to pixel sizes through one shared instance that holds the
 * application context. Each getter looks its value up on first use and keeps it in a field, so
 * later calls skip the resource lookup.
 */
package com.elrelio.core.util;

import android.content.Context;

import com.elrelio.core.R;

public class DimensionPixelUtils {

    private static DimensionPixelUtils instance;
    private Context context;
    private int listContactPictureHeight;
    private int generalPadding;
    private int generalPaddingHalf;

    /**
     * Only the first caller's application context is kept; contexts passed on later calls are
     * ignored.
     */
    public static DimensionPixelUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DimensionPixelUtils(context.getApplicationContext());
        }
        return instance;
    }

    private DimensionPixelUtils(Context context) {
        // Holds the application context from getInstance, so the singleton does not keep an
        // activity alive.
        this.context = context;
    }
    
    public int getListContactPictureHeight() {
        // Zero means "not loaded yet", so a dimension that resolves to 0 px is looked up again on
        // every call.
        if (listContactPictureHeight == 0) {
            listContactPictureHeight = context.getResources()
                    .getDimensionPixelSize(R.dimen.contact_list_picture_width_height);
        }
        return listContactPictureHeight;
    }

    public int getGeneralPadding() {
        if (generalPadding == 0) {
            generalPadding = context.getResources()
                    .getDimensionPixelSize(R.dimen.general_padding);
        }
        return generalPadding;
    }

    public int getGeneralPaddingHalf() {
        if (generalPaddingHalf == 0) {
            generalPaddingHalf = context.getResources()
                    .getDimensionPixelSize(R.dimen.general_padding_half);
        }
        return generalPaddingHalf;
    }
}
