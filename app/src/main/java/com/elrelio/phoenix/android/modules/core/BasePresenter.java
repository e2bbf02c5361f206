package com.elrelio.phoenix.android.modules.core;

import android.os.Bundle;

import icepick.Icepick;

/**
 * Base of the presenters: saves and restores the presenter's @State fields with Icepick, so a
 * screen only has to forward its saved state.
 */
public abstract class BasePresenter implements BaseContract.Presenter {

    @Override
    public void onRestore(Bundle savedInstanceState) {
        // A null bundle (first creation) leaves the fields as they are.
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onSave(Bundle savedInstanceState) {
        Icepick.saveInstanceState(this, savedInstanceState);
    }
}
