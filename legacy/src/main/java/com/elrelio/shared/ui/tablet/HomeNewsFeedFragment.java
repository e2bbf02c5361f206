/*
 * Hosts the tablet home news feed, adding a feed for the local user as a child fragment. When
 * first created in landscape, a smart news block is added beside it. The fragment also gives its
 * own action bar view the newsfeed menu and title.
 */
package com.elrelio.shared.ui.tablet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.shared.R;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.ui.fragment.NewsFeedFragment;
import com.elrelio.shared.ui.fragment.block.tablet.BlockSmartNewsFragment;
import com.elrelio.shared.ui.tablet.actionbar.CustomActionBarMenuHomeNewsfeed;
import com.elrelio.shared.ui.view.CustomActionBarView;
import com.elrelio.shared.util.Utils;

public class HomeNewsFeedFragment extends Fragment {

    private CustomActionBarView customActionBarView;

    public HomeNewsFeedFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_news_feed, null);
        // Null if the layout lacks that view; onActivityCreated checks before use.
        customActionBarView = (CustomActionBarView) root.findViewById(R.id.custom_action_bar_view);
        return root ;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Child fragments are added only on a fresh creation; after a restore the child fragment
        // manager already holds them.
        if(savedInstanceState == null){
            NewsFeedFragment newsFeedFragment = NewsFeedFragment.newInstance(ContentManager.getInstance(getActivity()).getLocalMe(), false,null);
            // added smart news in land mode for tablet
            if(Utils.isLandscape(getActivity())){
                // Both children go into one transaction so they appear together. Orientation is
                // checked only on a fresh creation, so a restored instance keeps whichever
                // children it first had.
                BlockSmartNewsFragment smartNewsSliderFragment = BlockSmartNewsFragment.newInstance(true);
                getChildFragmentManager().beginTransaction()
                        .add(R.id.newsfeed_layout, newsFeedFragment)
                        .add(R.id.smartnews_layout, smartNewsSliderFragment)
                        .commit();
            }
            else{
                getChildFragmentManager().beginTransaction()
                        .add(R.id.newsfeed_layout, newsFeedFragment)
                        .commit();
            }
        }

        if (customActionBarView != null) {
            // The menu is set on every creation, restored or not, because the view is rebuilt each
            // time.
            customActionBarView.setMenu(
                    new CustomActionBarMenuHomeNewsfeed(getActivity()),
                    getActivity().getString(R.string.titlebar_newsfeed));
        }
        
        // The superclass call comes last, after the children are queued and the menu is set.
        super .onActivityCreated(savedInstanceState);
    }
}
