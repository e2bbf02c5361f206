/*
 * Holds the one Fragment passed to the constructor and returns that same instance from fragment(),
 * which carries the PerFragment scope annotation.
 */
package com.elrelio.phoenix.android.dagger.modules;

import androidx.fragment.app.Fragment;

import com.elrelio.phoenix.android.dagger.scope.PerFragment;

public class FragmentModule{

    public final Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    @PerFragment
    public Fragment fragment() {
        return mFragment;
    }
}
