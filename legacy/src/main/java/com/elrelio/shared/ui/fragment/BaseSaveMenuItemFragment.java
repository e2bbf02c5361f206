/*
 * Provides an abstract base fragment that puts a save item into the action bar and switches it
 * between a save label, a sending state with spinner, and hidden. onActivityCreated stores the
 * activity as context and requests an options menu. onCreateOptionsMenu then inflates the save
 * view unless ActionBarManager says to hide action items. A click on that view calls the
 * subclass's allFieldsIsValid, then send or actionNotValid. On tablets the save view is not
 * attached to the action bar; state changes instead reach a CustomActionBarView that a subclass
 * locates with findCustomActionBarView.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.shared.R;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.ui.tablet.actionbar.BaseCustomActionBarMenu;
import com.elrelio.shared.ui.view.CustomActionBarView;
import com.elrelio.shared.util.Utils;

public abstract class BaseSaveMenuItemFragment extends BillingFragment {
    protected enum CustomSaveItemState {
        DEFAULT, SENDING, GONE
    };

    protected Context context;

    private TextView saveActionBarTextView;
    private ProgressBar sendingActionBarSpinner;
    private TextView sendingActionBarTextView;

    protected CustomActionBarView customActionBarView;

    /**
     * Returns early until onActivityCreated has set context. On phones the three views must
     * already be inflated by inflateCustomSaveMenuItem, so calling this when the item was hidden
     * would dereference null fields.
     */
    protected void changeStateCustomSaveMenuItem(CustomSaveItemState itemState) {
        if (context == null) {
            return;
        }
        if (!Utils.isTablet(context)) {
            switch (itemState) {
                case DEFAULT:
                    saveActionBarTextView.setVisibility(View.VISIBLE);
                    sendingActionBarSpinner.setVisibility(View.GONE);
                    sendingActionBarTextView.setVisibility(View.GONE);
                    break;
                case SENDING:
                    saveActionBarTextView.setVisibility(View.GONE);
                    sendingActionBarSpinner.setVisibility(View.VISIBLE);
                    sendingActionBarTextView.setVisibility(View.VISIBLE);
                    break;
                case GONE:
                    saveActionBarTextView.setVisibility(View.GONE);
                    sendingActionBarSpinner.setVisibility(View.GONE);
                    sendingActionBarTextView.setVisibility(View.GONE);
                    break;
            }
        }
        // GONE matches neither branch, so the custom bar view keeps whatever state it had.
        if (itemState == CustomSaveItemState.SENDING) {
            setCustomActionBarViewLoading();
        } else if (itemState == CustomSaveItemState.DEFAULT) {
            setCustomActionBarViewDefault();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Until this runs, context is null, so changeStateCustomSaveMenuItem does nothing and the
        // tablet checks below cannot run.
        this.context = getActivity();
        setHasOptionsMenu(true);
    }

    /**
     * Returns no view, so a subclass that shows content must override this.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (!ActionBarManager.getInstance(this.context).isHideActionItem()) {
            inflateCustomSaveMenuItem();
        } else {
            // When the item is hidden on a phone, custom display is switched off so a save view
            // set earlier stops showing.
            if (!Utils.isTablet(context)) {
                ((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(false);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void inflateCustomSaveMenuItem() {
        View customNav = LayoutInflater.from(getActivity()).inflate(R.layout.actionbar_item_save_loading, null);

        saveActionBarTextView = (TextView) customNav.findViewById(R.id.save_textView);
        // The layout's label is upper-cased, as setCustomSaveMenuItemDefaultText also does.
        saveActionBarTextView.setText(saveActionBarTextView.getText().toString().toUpperCase());
        sendingActionBarTextView = (TextView) customNav.findViewById(R.id.sending_textView);
        sendingActionBarSpinner = (ProgressBar) customNav.findViewById(R.id.progressBar);

        // DEFAULT shows the save label and hides the spinner and sending text; it also calls
        // refreshItems on customActionBarView when one was found.
        changeStateCustomSaveMenuItem(CustomSaveItemState.DEFAULT);

        customNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allFieldsIsValid()) {
                    send();
                } else {
                    actionNotValid();
                }
            }
        });

        // On tablets the view is still inflated and its fields set, but it is never attached; the
        // tablet path uses customActionBarView instead.
        if (context != null && !Utils.isTablet(context)) {
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);

            ((ActionBarActivity) getActivity()).getSupportActionBar().setCustomView(customNav, layoutParams);
            ((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
        }
    }

    /**
     * Needs the save view inflated first; the text is upper-cased, so "save" shows as "SAVE".
     */
    protected void setCustomSaveMenuItemDefaultText(String text) {
        saveActionBarTextView.setText(text.toUpperCase());
    }

    protected void setCustomSaveMenuItemDefaultIcon(int iconId) {
        // The icon goes on the left; the zeros mean no drawable on the other three sides.
        saveActionBarTextView.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
    }

    protected void setCustomSaveMenuItemSendingText(String text) {
        sendingActionBarTextView.setText(text);
    }

    public abstract void send();

    public abstract boolean allFieldsIsValid();

    /**
     * Called from the save click when allFieldsIsValid returns false; it shows a short toast and
     * needs context to be set.
     */
    public void actionNotValid() {
        Toast.makeText(context, context.getString(R.string.message_field_empty), Toast.LENGTH_SHORT).show();
    }

    protected void findCustomActionBarView(View view) {
        customActionBarView = (CustomActionBarView) view.findViewById(R.id.custom_action_bar_view);

        // On phones the in-layout bar is hidden because the action bar's custom view is used. The
        // field stays set, so later loading and refresh calls still reach the hidden view.
        if (!Utils.isTablet(getActivity())) {
            if (customActionBarView != null) {
                customActionBarView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This and the two helpers below do nothing when findCustomActionBarView found no view or was
     * never called.
     */
    protected void setCustomActionBarView(BaseCustomActionBarMenu menu, String title) {
        if (customActionBarView != null) {
            customActionBarView.setMenu(menu, title);
        }
    }

    protected void setCustomActionBarViewLoading() {
        if (customActionBarView != null) {
            customActionBarView.setLoading();
        }
    }

    protected void setCustomActionBarViewDefault() {
        if (customActionBarView != null) {
            customActionBarView.refreshItems();
        }
    }

}
