package com.elrelio.phoenix.android.modules.home;

import com.elrelio.phoenix.android.modules.core.BaseFragment;

/**
 * Base of the five home tabs (newsfeed, jobs, companies, network, conversations): HomeActivity
 * asks each of them to reload when a new intent arrives.
 */
public abstract class HomeFragment extends BaseFragment {

    /**
     * Reloads the tab's content from the start.
     */
    public abstract void refresh();
}
