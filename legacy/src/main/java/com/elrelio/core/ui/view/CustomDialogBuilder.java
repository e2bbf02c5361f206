package com.elrelio.core.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrelio.core.util.common.Utils;

/**
 * Dialog builder with a title view that callers can style and a content view inflated from a
 * layout, both reachable before the dialog is created.
 */
public class CustomDialogBuilder extends AlertDialog.Builder {

    private final TextView titleTextView;
    private View customView;

    public CustomDialogBuilder(Context context) {
        super(context);
        titleTextView = new TextView(context);
        final int padding = Utils.convertDpToPx(context, 16);
        titleTextView.setPadding(padding, padding, padding, padding / 2);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleTextView.setVisibility(View.GONE);
        setCustomTitle(titleTextView);
    }

    @Override
    public CustomDialogBuilder setTitle(int titleId) {
        titleTextView.setText(titleId);
        titleTextView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Inflates the layout (with the given context) as the content of the dialog.
     */
    public CustomDialogBuilder setCustomView(int layoutResId, Context context) {
        customView = LayoutInflater.from(context).inflate(layoutResId, null);
        setView(customView);
        return this;
    }

    public View getCustomView() {
        return customView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }
}
