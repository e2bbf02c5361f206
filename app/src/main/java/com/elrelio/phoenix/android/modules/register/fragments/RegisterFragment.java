/*
 * Base for registration step fragments: each subclass says how to enable its next button, and on
 * activity creation the RegisterActivity header is hidden. It also offers a layout listener that
 * hides a next button while the soft keyboard takes up the screen.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.elrelio.phoenix.android.modules.core.BaseFragment;
import com.elrelio.phoenix.android.modules.register.RegisterActivity;

public abstract class RegisterFragment extends BaseFragment {

    public abstract void enableNextButton();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((RegisterActivity) getActivity()).setHeader(View.INVISIBLE, 0);
    }

    public void hideNextBtnOnKeyboardOpens(final View parentView, final View nextBtnView) {
        // Runs on each global layout pass, so the button follows the keyboard as it opens and
        // closes.
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {

            if (parentView != null) {
                Rect r = new Rect();
                parentView.getWindowVisibleDisplayFrame(r);
                final int screenHeight = parentView.getRootView().getHeight();

                // height covered by the soft keyboard
                int keypadHeight = screenHeight - r.bottom;

                // The keyboard counts as open above 15% of the root height: with a 2000 px root
                // and a visible frame ending at 1200, 800 > 300 hides the button, while a 100 px
                // navigation bar alone (bottom at 1900) stays under the threshold and keeps it
                // shown.
                if (keypadHeight > screenHeight * 0.15) {
                    nextBtnView.setVisibility(View.INVISIBLE);
                } else {
                    nextBtnView.setVisibility(View.VISIBLE);
                }
            }

        });
    }

}
