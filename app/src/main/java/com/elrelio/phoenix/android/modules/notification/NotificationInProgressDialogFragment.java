/*
 * Shows a small dialog telling the user a notification is still in progress. Back and outside
 * touches cancel it, and its window is given a transparent background and the full screen width. A
 * click on its button reaches onOkClicked through the companion binding class, which dismisses it.
 * The Unbinder from ButterKnife.bind is stored in onCreateView and released in onDestroyView, so
 * the click listener does not outlive the view.
 */
package com.elrelio.phoenix.android.modules.notification;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elrelio.phoenix.android.R;

public class NotificationInProgressDialogFragment extends AppCompatDialogFragment {
    public static final String TAG = NotificationInProgressDialogFragment.class.getSimpleName();

    public Unbinder mUnbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_notification_in_progress, container);
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        // Attaches the button click to onOkClicked; the returned Unbinder must be released in
        // onDestroyView.
        this.mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Done here rather than in onCreateView so the dialog window already exists: full width,
        // height wrapping the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void onOkClicked() {
        this.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the button listener and the target reference; a second unbind would throw.
        mUnbinder.unbind();
    }
}
