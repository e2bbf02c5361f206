/*
 * Touch listener that holds one boolean. onTouch passes the flag, the view and each event to
 * ProfileActivity._lambda$enableAndDisableTabLayout$1, then returns that same flag. The value set
 * at construction therefore decides every touch result.
 */
package com.elrelio.phoenix.android.modules.profile;

import android.view.MotionEvent;
import android.view.View;

public final class _$$Lambda$ProfileActivity$T1hbfPIitXOpUBr67P_rZZ_000s implements View.OnTouchListener {
    // returned from onTouch: true swallows the touch events
    private final boolean consumeTouch;

    public _$$Lambda$ProfileActivity$T1hbfPIitXOpUBr67P_rZZ_000s(boolean consumeTouch) {
        this.consumeTouch = consumeTouch;
    }

    @Override
    public final boolean onTouch(View view, final MotionEvent event) {
        ProfileActivity._lambda$enableAndDisableTabLayout$1(this.consumeTouch, view, event);
        return this.consumeTouch;
    }
}
