/*
 * Dashboard block with no data of its own: it shows two fixed images and, on click, logs an event
 * and opens LaunchScreens.jobSpace. newInstance stores an empty string as the block bean,
 * isDataEmpty always reports data present, and getData returns null. init restores the bean from
 * the arguments on first creation, or from the saved state after recreation, and
 * onSaveInstanceState writes it back under the same key.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.image.ImageManager;

public class BlockF2FDiscoveryFragment extends BaseDashboardBlockFragment<String> {

    public static BlockF2FDiscoveryFragment newInstance(){
        BlockF2FDiscoveryFragment blockF2FDiscoveryFragment = new BlockF2FDiscoveryFragment();

        Bundle b = new Bundle();
        // The block bean is a String, so an empty string under TAG_BLOCK_BEAN gives init something
        // to read on first creation.
        b.putString(TAG_BLOCK_BEAN, "");
        blockF2FDiscoveryFragment.setArguments(b);
        return blockF2FDiscoveryFragment;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_block_f2f_discovery, null);
        ImageView backgroundView = (ImageView) view.findViewById(R.id.bkgF2F);
        ImageView picture = (ImageView) view.findViewById(R.id.f2f_imageview);

        // Both images are fixed drawables loaded through ImageManager into the two views found
        // above.
        ImageManager.getInstance(context).loadImageResource(R.drawable.bkg_f2f_welcome_slider,backgroundView);
        ImageManager.getInstance(context).loadImageResource(R.drawable.item1_f2f_slider,picture);

        return view;
    }

    @Override
    protected boolean isDataEmpty(String bean) {
        // Never display empty block
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // First creation reads the bean from the arguments set in newInstance; a recreated
        // fragment reads the value that onSaveInstanceState stored.
        if (savedInstanceState == null && getArguments() != null) {
            bean = getArguments().getString(TAG_BLOCK_BEAN);
        } else {
            bean = savedInstanceState.getString(TAG_BLOCK_BEAN);
        }

        // Sets the base class flag disableRequestAtStart; getData here returns null in any case.
        disableRequestAtStart = true;

        // Background drawable for the block, resolved through context.
        backgroundDrawable = context.getResources().getDrawable(R.drawable.bkg_dashboard_module_block);

    }

    @Override
    protected String getData() {
        return null;
    }

    @Override
    protected void onGetDataFinished(String object) {
        // The appear event is logged from this callback rather than from onCreateView.
        EventLoggerElrelio.onAppearEvent(context, "dashboard_f2f_discovery_block");
    }

    @Override
    protected void onGetDataFailed() {
        // Nothing to do
    }

    @Override
    protected void onGetDataEmpty() {
        // Nothing to do
    }

    @Override
    protected void onEmptyButtonClick() {
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        // A new listener is built on each call; clicks log the same label as the appear event and
        // open the job space with the argument 1.
        return new View.OnClickListener(){
            @Override
            public void onClick(View view){
                EventLoggerElrelio.onClickEvent(context, "dashboard_f2f_discovery_block");
                LaunchScreens.jobSpace(context, 1, "dashboard_f2f_discovery_block");
            }
        };
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the bean under the key that init reads on recreation.
        outState.putString(TAG_BLOCK_BEAN, bean);
    }
}
