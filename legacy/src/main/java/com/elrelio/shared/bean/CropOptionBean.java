/*
 * Groups a title, an icon and an Intent as three public fields with no behaviour.
 */
package com.elrelio.shared.bean;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class CropOptionBean {

	public CharSequence title;
    public Drawable icon;
    public Intent appIntent;

}
