/*
 * Hosts the advanced search form fragment in a single-pane activity. It keeps a reference to the
 * fragment so back presses can be offered to the form first, and it relays activity results to bus
 * subscribers.
 */
package com.elrelio.shared.ui.phone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elrelio.shared.event.OnActivityResultEvent;
import com.elrelio.shared.ui.fragment.AdvancedSearchFormFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.Log;

public class AdvancedSearchFormActivity extends BaseSinglePaneActivity {

    private AdvancedSearchFormFragment advancedSearchFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {

    }

    @Override
    protected Fragment onCreatePane() {
        // The reference is kept so that onBackPressed reaches the same instance this pane returns.
        advancedSearchFragment = new AdvancedSearchFormFragment();
        return advancedSearchFragment;
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }
    
    
    @Override
    public void onBackPressed() {
        // A true return from the fragment means it consumed the press, and only false falls
        // through to the default back action. Until the fragment has been created, back does
        // nothing.
        if (advancedSearchFragment != null) {
            boolean clearText = advancedSearchFragment.onBackPressed();
            if (!clearText) {
                super.onBackPressed();
            }
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("ELRELIO", getClass() + ".onActivityResult requestCode = " + requestCode, this);
        // The request code and the result code are both passed on to subscribers through the
        // event.
        BusProvider.getInstance().post(new OnActivityResultEvent(requestCode, resultCode, data));
        super.onActivityResult(requestCode, resultCode, data);
    }

}
