/*
 * Plain holder of a title, an icon and an Intent, with public fields and no behaviour.
 */
package com.elrelio.core.bean;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class CropOptionBean {
	public CharSequence title;
	public Drawable icon;
	public Intent appIntent;
}
