/*
 * Shows the device's Google accounts as checkable rows and keeps a list of the ones the user
 * ticks. onAccountsUpdated rebuilds a static account list that the ArrayAdapter superclass
 * renders, and getView binds each row to it. A tap on a row's checkbox reaches onClick, which adds
 * that account to the per-instance selection or removes it. Callers read or replace both lists
 * through the getters and setters.
 */
package com.elrelio.shared.adapter;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.accounts.OnAccountsUpdateListener;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.AccountData;

import java.util.ArrayList;

/**
 * Acts both as the list adapter and as the click and account-change listener, so all of its state
 * lives in the two lists below.
 */
public class AccountAdapter extends ArrayAdapter<AccountData> implements
		View.OnClickListener, OnAccountsUpdateListener {
	/**
	 * Static, so every AccountAdapter instance renders and refills this one list.
	 */
	private static ArrayList<AccountData> mAccounts = new ArrayList<AccountData>();
	/**
	 * Per-instance selection. Membership is tested with contains and remove, so it follows
	 * AccountData's equality.
	 */
	private ArrayList<AccountData> mSelectedAccounts = new ArrayList<AccountData>();

	private static class AccountRowViewHolder {
		CheckBox checkBox;
		ImageView icon;
		TextView accountName;
		TextView accountType;
	}

	private LayoutInflater _inflater;

	public AccountAdapter(final Context context) {
		// Passing mAccounts hands ArrayAdapter the static list; a later setAccounts refills that
		// same list, so the superclass reads the new contents.
		super(context, R.layout.account_entry, mAccounts);
		_inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		AccountRowViewHolder holder;
		View retval = convertView;
		if (null == convertView) {
			holder = new AccountRowViewHolder();
			retval = _inflater.inflate(R.layout.account_entry, parent, false);
			holder.icon = (ImageView) retval.findViewById(R.id.accountIcon);
			holder.accountName = (TextView) retval
					.findViewById(R.id.firstAccountLine);
			holder.accountType = (TextView) retval
					.findViewById(R.id.secondAccountLine);
			holder.checkBox = (CheckBox) retval.findViewById(R.id.checkBox1);
			retval.setTag(holder);
		} else {
			holder = (AccountRowViewHolder) retval.getTag();
		}

		// The listener and position tag are set on every bind, because a recycled row's checkbox
		// may now stand for a different position.
		holder.checkBox.setOnClickListener(this);
		holder.checkBox.setTag(Integer.valueOf(position));

		final AccountData data = getItem(position);
		// The tick is recomputed from the selection on each bind, so a recycled row never keeps
		// the previous row's state.
		holder.checkBox.setChecked(mSelectedAccounts.contains(data));
		holder.accountName.setText(data.getName());
		holder.accountType.setText(data.getTypeLabel());

		Drawable icon = data.getIcon();
		// Accounts without their own icon fall back to a stock platform drawable.
		if (icon == null) {
			icon = getContext().getResources().getDrawable(android.R.drawable.ic_menu_search);
		}
		holder.icon.setImageDrawable(icon);

		return retval;
	}

	public void onClick(final View v) {
		// Reads back the Integer tag set in getView. It indexes mAccounts, the same list getItem
		// reads through the superclass.
		final int position = Integer.parseInt(v.getTag().toString());
		if (((CheckBox) v).isChecked()) {
			mSelectedAccounts.add(mAccounts.get(position));
		} else {
			mSelectedAccounts.remove(mAccounts.get(position));
		}
	}

	public void onAccountsUpdated(final Account[] accounts) {
		// Clearing first drops accounts that are no longer on the device.
		mAccounts.clear();

		// Get Authenticators
		AuthenticatorDescription[] accountTypes = AccountManager.get(
				getContext()).getAuthenticatorTypes();

		for (int i = 0; i < accounts.length; i++) {
			final String systemAccountType = accounts[i].type;

			// Only the "com.google" type is kept. For example, one Google account and one
			// other-type account produce a single row.
			if ("com.google".equals(systemAccountType)) {
				AuthenticatorDescription ad = getAuthenticatorDescription(
						systemAccountType, accountTypes);
				AccountData data = new AccountData(getContext(),
						accounts[i].name, ad);
				mAccounts.add(data);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Linear scan by type. With no match it throws RuntimeException out of onAccountsUpdated after
	 * mAccounts has been cleared and before notifyDataSetChanged runs.
	 */
	private static AuthenticatorDescription getAuthenticatorDescription(
			final String type, final AuthenticatorDescription[] dictionary) {
		for (int i = 0; i < dictionary.length; i++) {
			if (dictionary[i].type.equals(type)) {
				return dictionary[i];
			}
		}

		throw new RuntimeException("Unable to find matching authenticator");
	}

	public ArrayList<AccountData> getAccounts() {
		return mAccounts;
	}

	public void setAccounts(final ArrayList<AccountData> mAccounts) {
		// Identity check: if the caller passes the static list itself, clear() would empty the
		// source before addAll copied it.
		if (AccountAdapter.mAccounts != mAccounts) {
			AccountAdapter.mAccounts.clear();
			AccountAdapter.mAccounts.addAll(mAccounts);
		}
		notifyDataSetChanged();
	}

	public ArrayList<AccountData> getSelectedAccounts() {
		return mSelectedAccounts;
	}

	public void setSelectedAccounts(final ArrayList<AccountData> mSelectedAccounts) {
		// Stores the caller's list as given, so later checkbox clicks add to and remove from that
		// list.
		this.mSelectedAccounts = mSelectedAccounts;
	}

	public void cleanSelectedAccounts() {
		mSelectedAccounts.clear();
	}

	/**
	 * Print selected accounts
	 */
	public void printSelectedAccounts() {
		// Logs one line per selected account, with its type and type label.
		for (int i = 0; i < mSelectedAccounts.size(); i++) {
			Log.d("ELRELIO",
					"select: " + mSelectedAccounts.get(i).getType() + " / "
							+ mSelectedAccounts.get(i).getTypeLabel());
		}
	}
}
