/*
 * Supplies the login labels and backgrounds that the base progress button asks for through these
 * overridden getters. The connect, connecting and connected states share the same yellow
 * background, so only the label changes between them. The strings are read through the context
 * inherited from the base class.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elrelio.shared.R;

public class LoginButton extends BaseProgressButton {

	public LoginButton(Context context) {
		super(context);
	}

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoginButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public String getTryString() {
		return context.getString(R.string.login_connect);
	}

	@Override
	public String getProgressString() {
		return context.getString(R.string.login_connecting);
	}

	@Override
	public String getDoneString() {
		return context.getString(R.string.login_connected);
	}

	/**
	 * No failure label is given, and the failed background is resource id zero, which is never a
	 * valid resource.
	 */
	@Override
	public String getFailedString() {
		return null;
	}
	
	@Override
	public int getTryBackground() {
		return R.drawable.bkg_btn_yellow;
	}

	@Override
	public int getProgressBackground() {
		return R.drawable.bkg_btn_yellow;
	}

	@Override
	public int getDoneBackground() {
		return R.drawable.bkg_btn_yellow;
	}

	@Override
	public int getFailedBackground() {
		return 0;
	}
	
	/**
	 * Both the done icon and the try icon are switched off, and the try icon id is zero.
	 */
	@Override
	public boolean isShowDoneIcon() {
		return false;
	}

	@Override
	public int getTryIcon() {
		return 0;
	}

	@Override
	public boolean isShowTryIcon() {
		return false;
	}
}
