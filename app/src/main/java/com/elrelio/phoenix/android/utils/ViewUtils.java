package com.elrelio.phoenix.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.method.KeyListener;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Static view helpers: keyboard handling, dp conversion and edit-text locking.
 */
public class ViewUtils {

    /**
     * This method is used to hide the keyboard if user clicks out of the keyboard.
     * <p/>
     * Set up touch listener for non-text box views to hide keyboard.
     *
     * @param view     to setup listener on
     * @param activity to setup listener on
     */
    public static void setupUI(View view, final Activity activity) {
        // EditTexts keep their own touch handling so tapping them still brings up the keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                hideSoftKeyboard(activity);
                // Returns false so the touch still reaches the view.
                return false;
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView, activity);
            }
        }
    }

    /**
     * Hide the softKeyboard.
     */
    public static void hideSoftKeyboard(final Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing is hidden when no view has focus.
        if (activity.getCurrentFocus() != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Uses system display metrics, not the app's resource configuration.
     */
    public static int getPixelFromDp(float dpSize) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpSize,
                Resources.getSystem().getDisplayMetrics());
    }

    public static void showAutocompleteError(final TextInputLayout layout, final String errorMessage) {
        layout.setErrorEnabled(true);
        layout.setError(errorMessage);
    }

    public static void hideAutocompleteError(final TextInputLayout layout) {
        layout.setErrorEnabled(false);
    }

    public static void setEditTextNotEditable(EditText editText) {
        // The view tag keeps the original KeyListener; it is saved only once so repeated calls do
        // not replace it with null.
        if (null == editText.getTag()) {
            editText.setTag(editText.getKeyListener());
        }
        editText.setKeyListener(null);
    }

    public static void setEditTextEditable(EditText editText) {
        // The tag must have been set by setEditTextNotEditable; any other tag object makes this
        // cast fail.
        editText.setKeyListener((KeyListener) editText.getTag());
    }
}
