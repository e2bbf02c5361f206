/*
 * Base for form-style fragments whose action bar shows a custom Save item instead of a menu entry.
 * onActivityCreated stores the context and enables the options menu, and onCreateOptionsMenu then
 * inflates the save view into the support action bar unless ActionBarManager asks to hide action
 * items. Tapping the item calls send when allFieldsIsValid is true and actionNotValid otherwise.
 * changeStateCustomSaveMenuItem switches the item between its label, a sending spinner with text,
 * and hidden, and the two last methods handle an in-layout action bar used on tablets.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.ui.tablet.actionbar.BaseCustomActionBarMenu;
import com.elrelio.core.ui.view.CustomActionBarView;
import com.elrelio.core.util.common.Utils;

/**
 * Fragment class which customizes the menu item with "Save" text
 *
 */
public abstract class BaseSaveMenuItemFragment extends BillingFragment {

    /**
     * Null until onActivityCreated. changeStateCustomSaveMenuItem and actionNotValid depend on it.
     */
    protected Context context;

    protected CustomActionBarView customActionBarView;

    /**
     * These three views stay null until inflateCustomSaveMenuItem runs, and the setters below
     * assume they are set.
     */
    private ProgressBar sendingActionBarSpinner;

    private TextView saveActionBarTextView;

    private TextView sendingActionBarTextView;


    /**
     * Set the state of MenuItem
     */
    protected enum CustomSaveItemState {
        /**
         * DEFAULT shows the save label, SENDING the spinner and sending text, GONE neither.
         */
        DEFAULT,
        SENDING,
        GONE
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        // Set this Fragment has an ActionBar to populate
        this.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base supplies no view. Subclasses return their own layout.
        return null;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        if (!ActionBarManager.getInstance(context).isHideActionItem()) {
            this.inflateCustomSaveMenuItem();
        } else {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(false);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Inflates our custom actionbar item by button
     */
    protected void inflateCustomSaveMenuItem() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View customNav = inflater.inflate(R.layout.actionbar_item_save_loading, null);

        saveActionBarTextView = (TextView) customNav.findViewById(R.id.save_textView);

        // The label from the layout is shown in upper case. setCustomSaveMenuItemDefaultText keeps
        // the same rule.
        saveActionBarTextView.setText(saveActionBarTextView.getText().toString().toUpperCase());

        sendingActionBarTextView = (TextView) customNav.findViewById(R.id.sending_textView);
        sendingActionBarSpinner = (ProgressBar) customNav.findViewById(R.id.progressBar);

        // Every newly inflated item starts in DEFAULT.
        this.changeStateCustomSaveMenuItem(CustomSaveItemState.DEFAULT);

        customNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (allFieldsIsValid()) {
                    send();
                } else {
                    actionNotValid();
                }
            }
        });

        // Without a context the views are still bound, but the item is not placed in the action
        // bar.
        if (context != null) {
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setCustomView(customNav, layout);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
        }
    }


    protected void changeStateCustomSaveMenuItem(final CustomSaveItemState customSaveItemState) {
        // Does nothing before the item is inflated or before onActivityCreated.
        if (context != null && saveActionBarTextView != null) {
            switch (customSaveItemState) {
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
    }

    protected void setCustomSaveMenuItemDefaultText(String text) {
        // Requires inflateCustomSaveMenuItem to have run and text to be non-null.
        saveActionBarTextView.setText(text.toUpperCase());
    }

    protected void setCustomSaveMenuItemDefaultIcon(int resourceId) {
        // Puts the drawable left of the label. The zeros leave the other sides without a drawable.
        saveActionBarTextView.setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0);
    }

    protected void setCustomSaveMenuItemSendingText(String text) {
        // Unlike the default text, this one is shown as given, without upper-casing.
        sendingActionBarTextView.setText(text);
    }

    /**
     * Finds the in-layout action bar of a tablet layout; on a phone it stays hidden, the save item
     * sitting in the support action bar instead.
     */
    protected void findCustomActionBarView(View view) {
        customActionBarView = (CustomActionBarView) view.findViewById(R.id.custom_action_bar_view);

        if (!Utils.isTablet(getActivity()) && customActionBarView != null) {
            customActionBarView.setVisibility(View.GONE);
        }
    }

    protected void setCustomActionBarView(BaseCustomActionBarMenu menu, String title) {
        // Does nothing when the layout has no custom_action_bar_view.
        if (customActionBarView != null) {
            customActionBarView.setMenu(menu, title);
        }
    }

    /**
     * Checked on each tap of the save item, before send.
     */
    public abstract boolean allFieldsIsValid ();

    /**
     * Called only after allFieldsIsValid returns true.
     */
    public abstract void send ();

    public void actionNotValid() {
        // Default reaction to invalid fields, a short toast. It needs context, so it works only
        // after onActivityCreated.
        Toast.makeText(context, context.getString(R.string.message_field_empty), Toast.LENGTH_SHORT).show();
    }

}
