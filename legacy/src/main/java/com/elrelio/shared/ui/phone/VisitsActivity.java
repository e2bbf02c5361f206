/*
 * Shows a VisitsListFragment as its single pane and rebroadcasts every activity result on the
 * shared event bus.
 */
package com.elrelio.shared.ui.phone;

import com.elrelio.android.ui.phone.BaseSinglePaneActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elrelio.core.event.OnActivityResultEvent;
import com.elrelio.shared.ui.fragment.VisitsListFragment;
import com.elrelio.core.util.BusProvider;
import com.elrelio.shared.util.Log;

public class VisitsActivity extends BaseSinglePaneActivity
{
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment onCreatePane()
    {
        return new VisitsListFragment();
    }

    @Override
    protected void init()
    {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.d("ELRELIO", this.getClass()+".onActivityResult requestCode = " + requestCode, this);
        // Posting an OnActivityResultEvent lets bus subscribers receive results that Android
        // delivers to this activity. The superclass call still follows, so normal dispatch is
        // kept.
        BusProvider.getInstance().post(new OnActivityResultEvent(requestCode, resultCode, data));
        super.onActivityResult(requestCode, resultCode, data);
    }
}
