/*
 * Shows a loading dialog that cannot be cancelled, built from the dialog_loading layout.
 * onCreateDialog builds the view first; onResume then sizes the window to a 100 dp square, finds
 * the animation view and starts a rotation on it. onPause pauses the Lottie animation on that
 * view.
 */
package com.elrelio.phoenix.android.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelio.phoenix.android.R;

public class LoadingDialogFragment extends AppCompatDialogFragment {

    public LottieAnimationView mAnimationTarget;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches cannot close the dialog, so it closes only through
        // dismiss.
        setCancelable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 100 dp converted to pixels, used as both the width and the height of the window.
        final int size = ViewUtils.getPixelFromDp(100);
        getDialog().getWindow().setLayout(size, size);
        mAnimationTarget = (LottieAnimationView) getDialog().findViewById(R.id.animation);
        final Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.rotation);
        mAnimationTarget.startAnimation(rotation);
    }

    @Override
    public void onPause() {
        super.onPause();
        mAnimationTarget.pauseAnimation();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View view = View.inflate(getContext(), R.layout.dialog_loading, null);
        builder.setView(view);

        return builder.create();
    }

    @Override
    public void dismiss() {
        // The dialog is dismissed only while resumed; a call in any other state does nothing.
        // dismissAllowingStateLoss avoids the exception for a dismiss after state is saved.
        if (isResumed()) {
            dismissAllowingStateLoss();
        }
    }
}
