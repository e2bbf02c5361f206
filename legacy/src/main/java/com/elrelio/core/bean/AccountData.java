package com.elrelio.core.bean;

import android.accounts.AuthenticatorDescription;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * A device account shown in the account picker: its name, its type and the label and icon
 * of that type (from the authenticator that owns it).
 */
public class AccountData {

	private String name;
	private String type;
	private String typeLabel;
	private Drawable icon;

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getTypeLabel() {
		return typeLabel;
	}

	public Drawable getIcon() {
		return icon;
	}

	public AccountData(Context context, String name, AuthenticatorDescription description) {
		this.name = name;
		if (description != null) {
			this.type = description.type;
			final PackageManager pm = context.getPackageManager();
			if (description.labelId != 0) {
				final CharSequence label = pm.getText(description.packageName, description.labelId, null);
				this.typeLabel = label == null ? null : label.toString();
			}
			if (description.iconId != 0) {
				this.icon = pm.getDrawable(description.packageName, description.iconId, null);
			}
		}
	}

	@Override
	public String toString() {
		return "AccountData [name=" + name + ", type=" + type + ", typeLabel=" + typeLabel + ", icon=" + icon + "]";
	}
}
