/*
 * Lists Google accounts, each with a checkbox, and keeps a separate list of the accounts the user
 * has checked. onAccountsUpdated rebuilds the shown list from the system accounts, keeping only
 * "com.google" accounts. Each of these is wrapped in an AccountData together with its
 * authenticator description. getView binds a recycled row and stores the row position in the
 * checkbox tag. onClick reads that position back to add the item at that position to the selection
 * or remove it. The displayed list is the same object the ArrayAdapter superclass holds, so it is
 * always changed in place.
 */
package com.elrelio.core.adapter;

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

import com.elrelio.core.R;
import com.elrelio.core.bean.AccountData;

import java.util.ArrayList;

public class AccountAdapter extends ArrayAdapter<AccountData> implements View.OnClickListener, OnAccountsUpdateListener {

    private LayoutInflater _inflater;

    /**
     * Per-instance account list, the same list handed to the ArrayAdapter superclass; setAccounts
     * refills it in place.
     */
    private ArrayList<AccountData> mAccounts;
    /**
     * Compared with contains and remove, so whether a row shows as checked depends on AccountData
     * equality.
     */
    private ArrayList<AccountData> mSelectedAccounts = new ArrayList<AccountData>();

    public AccountAdapter(Context context) {
        // Creates one empty list and passes it to both the superclass and mAccounts, so both refer
        // to the same object.
        this(context, new ArrayList<AccountData>());
    }

    private AccountAdapter(Context context, ArrayList<AccountData> accounts) {
        super(context, R.layout.account_entry, accounts);
        mAccounts = accounts;
        _inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final AccountRowViewHolder viewHolder;

        View theView = view;
        if (theView == null) {
            viewHolder = new AccountRowViewHolder();
            theView = _inflater.inflate(R.layout.account_entry, parent, false);
            viewHolder.icon = (ImageView) theView.findViewById(R.id.accountIcon);
            viewHolder.accountName = (TextView) theView.findViewById(R.id.firstAccountLine);
            viewHolder.accountType = (TextView) theView.findViewById(R.id.secondAccountLine);
            viewHolder.checkBox = (CheckBox) theView.findViewById(R.id.checkBox1);
            theView.setTag(viewHolder);

        } else {
            viewHolder = (AccountRowViewHolder) theView.getTag();
        }

        // Set again on every bind, because a recycled row's checkbox still holds the tag of the
        // position it showed before.
        viewHolder.checkBox.setOnClickListener(this);
        viewHolder.checkBox.setTag(position);

        final AccountData item = getItem(position);
        // The checked state comes from mSelectedAccounts, not from the recycled view, so a reused
        // row does not keep the previous row's tick.
        viewHolder.checkBox.setChecked(mSelectedAccounts.contains(item));

        viewHolder.accountName.setText(item.getName());
        viewHolder.accountType.setText(item.getTypeLabel());

        Drawable icon = item.getIcon();
        // Fallback when AccountData provides no icon.
        if (icon == null) {
            icon = getContext().getResources()
                    .getDrawable(android.R.drawable.ic_menu_search);
        }
        viewHolder.icon.setImageDrawable(icon);

        return theView;
    }

    @Override
    public void onClick(View v) {

        // The tag is the Integer position set in getView, so toString followed by parseInt gives
        // back the index into mAccounts.
        final int accountId = Integer.parseInt(v.getTag().toString());

        if(((CheckBox) v).isChecked()){
            // Adds the item without checking whether it is already present, so the selection grows
            // by one on each check.
            mSelectedAccounts.add(mAccounts.get(accountId));
        }else{
            mSelectedAccounts.remove(mAccounts.get(accountId));
        }

    }

    @Override
    public void onAccountsUpdated(Account[] accounts) {
        // Only the displayed list is cleared here; mSelectedAccounts is left as it is.
        mAccounts.clear();
        final AuthenticatorDescription descriptor[] = AccountManager.get(getContext())
                .getAuthenticatorTypes();

        for (int i = 0; i < accounts.length; i++) {
            final String systemAccountType = accounts[i].type;

            //Filter all account but Google account
            if ("com.google".equals(systemAccountType)) {
                // Google accounts are only added when the device has a matching authenticator;
                // otherwise the lookup below throws.
                final AuthenticatorDescription ad = getAuthenticatorDescription(systemAccountType,
                        descriptor);
                final AccountData accountData = new AccountData(getContext(), accounts[i].name, ad);
                mAccounts.add(accountData);
            }
        }

        notifyDataSetChanged();

    }

    /**
     * Returns the first description whose type matches, using a linear scan of the array from
     * AccountManager.getAuthenticatorTypes.
     */
    private static AuthenticatorDescription getAuthenticatorDescription(String type,
            AuthenticatorDescription[] dictionary) {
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

    public void setAccounts(ArrayList<AccountData> accountsArrayList) {
        // Copies first so that passing this adapter's own list (from getAccounts) still works:
        // without the copy, clear would empty the argument before addAll could read it.
        final ArrayList<AccountData> copy = new ArrayList<AccountData>(accountsArrayList);
        mAccounts.clear();
        mAccounts.addAll(copy);
        notifyDataSetChanged();
    }

    public ArrayList<AccountData> getSelectedAccounts() {
        return mSelectedAccounts;
    }

    public void setSelectedAccounts(ArrayList<AccountData> selectedAccounts) {
        // Keeps the caller's list itself, so later checkbox clicks add to and remove from that
        // same list.
        this.mSelectedAccounts = selectedAccounts;
    }

    public void cleanSelectedAccounts() {
        mSelectedAccounts.clear();
    }

    public void printSelectedAccounts() {
        // Logs the type and type label of each selected account under the "ELRELIO" tag.
        for (int i = 0; i < mSelectedAccounts.size(); i++) {
            Log.d("ELRELIO",
                    "select: " + mSelectedAccounts.get(i).getType() + " / "
                            + mSelectedAccounts.get(i).getTypeLabel());
        }
    }

    private static class AccountRowViewHolder {
        ImageView icon;
        TextView accountName;
        TextView accountType;
        CheckBox checkBox;
    }
}
