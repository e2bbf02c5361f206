/*
 * Shows the main options page by replacing whatever fragment fills the content container of the
 * view's activity with a new OptionsMainFragment.
 */
package com.elrelio.phoenix.android.modules.options.optionsContainer;

import androidx.fragment.app.FragmentTransaction;

import com.elrelio.android.R;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.options.optionsMain.OptionsMainFragment;

public class OptionsContainerRouter extends BaseRouter implements OptionsContainerContract.Router {

    @Override
    public void showMain(final OptionsContainerContract.View pView) {
        final FragmentTransaction transaction = getActivity(pView).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, new OptionsMainFragment());
        // commit schedules the transaction rather than running it at once.
        transaction.commit();
    }

}
