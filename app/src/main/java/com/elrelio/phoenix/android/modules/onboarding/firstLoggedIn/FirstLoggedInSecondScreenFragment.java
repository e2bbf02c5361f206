/*
 * Injects the fragment when it attaches, then inflates one fixed layout as its view; it keeps no
 * state and has no callbacks of its own.
 */
package com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseFragment;

import dagger.android.support.AndroidSupportInjection;

/**
 * The second page of the post-login onboarding: a static page, nothing to bind.
 */
public class FirstLoggedInSecondScreenFragment extends BaseFragment {

    @Override
    public void onAttach(final Context context) {
        // Injection comes before super.onAttach, so any injected members are already set when the
        // base fragment's attach logic runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it here as well.
        return inflater.inflate(R.layout.fragment_first_logged_in_second_screen, container, false);
    }
}
