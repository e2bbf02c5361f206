package com.elrelio.android.ui.fragment.slider;

import android.os.Bundle;

import com.elrelio.android.adapter.ProfileSliderPagerAdapter;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.exception.ResultType;

import java.util.ArrayList;

/**
 * Slider over the user's own contacts, read from the local database in one pass with no paging.
 */
public class MyContactsProfileSliderFragment extends BaseProfileSliderFragment {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Set after super.init so that this value overrides whatever the base sets, and loading
        // begins immediately.
        disableRequestAtStart = false;
    }

    @Override
    protected ArrayList<UserBean> getData() {
        ArrayList<UserBean> data = DBManager.getInstance(context).getContacts();
        // The whole list is read at once, so no further page is ever requested.
        hasMoreData = false;

        // An empty database result is reported as NO_DATA.
        if (data.isEmpty()) {
            expectionType = ResultType.NO_DATA;
            data = new ArrayList<UserBean>();
        }

        return data;
    }

    @Override
    public boolean getDefaultHasMoreData() {
        return false;
    }

    @Override
    protected void onGetDataFinished(ArrayList<UserBean> data) {
        // The pages subscribe to the selection event only once the pager lays them out, so the
        // report is posted behind the layout that the new items ask for. The report that init posts
        // may come after it too; the page counts one visit.
        pager.post(new Runnable() {
            @Override
            public void run() {
                selectCurrentItem();
            }
        });

        // Guards against a saved position that lies beyond the loaded list.
        if(currentItem < bean.size() ) {
            ((ProfileSliderPagerAdapter) adapter).setCurrentUserBean(bean.get(currentItem));
        }

        super.onGetDataFinished(data);
    }

}
