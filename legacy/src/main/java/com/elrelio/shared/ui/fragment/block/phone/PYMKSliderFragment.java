/*
 * Loads pages of suggested contacts for a paged slider and reacts when the list comes back empty
 * or shrinks. getData asks ContentManager for ten randomly ordered users per page and turns each
 * failure into expectionType. onGetDataFinished and onGetDataEmpty set analyticsContext, which
 * then decides both the block's click action and the analytics event. A bus subscription, live
 * from onResume to onDestroy, removes deleted users from bean and can trigger the next page load.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.shared.adapter.PYMKPagerAdapter;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.PYMKContactDeleteEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.fragment.block.BaseSliderUnLimitedFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.FontLoader;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.StartInternalActivity;
import com.elrelio.shared.util.UtilsOnClickListener;

import java.util.ArrayList;

public class PYMKSliderFragment extends BaseSliderUnLimitedFragment<UserBean> {

    @Override
    protected ArrayList<UserBean> getData() {
        final Bundle params = new Bundle();
        // Each request asks for ten users from the page held in the inherited page field.
        params.putString("limit", String.valueOf(10));
        params.putString("page", String.valueOf(page));
        params.putString("order", "RANDOM");
        params.putString("user_detail", "partial");

        // Every failure records its ResultType and falls through to an empty list, except
        // NoMoreDataException, which still carries a last partial page that is returned.
        try {
            return ContentManager.getInstance(context).getPotentialContacts(params, null);
        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            return (ArrayList<UserBean>) e.getData();
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
        }
        return new ArrayList<UserBean>();
    }

    @Override
    protected void onGetDataFailed() {

    }

    @Override
    protected View.OnClickListener getBlockActionListener() {

        // The result depends on analyticsContext, so this must be called after onGetDataFinished
        // or onGetDataEmpty has set it: suggested contacts when data loaded, profile editing
        // otherwise.
        return "dashboard_pymk_slider".equals(analyticsContext) ?
                UtilsOnClickListener.suggestedContactsPage(context, analyticsContext) :
                UtilsOnClickListener.profileEdit(context, analyticsContext);
    }

    @Override
    public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fm) {
        return new PYMKPagerAdapter(fm, (ArrayList<UserBean>) bean);
    }

    @Override
    public int getSliderFragmentLayoutRes() {
        return R.layout.fragment_block_contact_suggestion_unlimited;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_pymk;
    }

    @Override
    protected void onGetDataFinished(ArrayList<UserBean> result) {
        super.onGetDataFinished(result);
        analyticsContext = "dashboard_pymk_slider";
        EventLogger.onAppearEvent(context, analyticsContext);
        rootView.setOnClickListener(getBlockActionListener());
    }

    @Override
    protected void onGetDataEmpty() {
        super.onGetDataEmpty();
        // An empty result switches the block to profile completion, so later clicks and logged
        // events use that context.
        analyticsContext = "dashboard_profile_completion_block";
        EventLogger.onAppearEvent(context, analyticsContext);
        rootView.setOnClickListener(getBlockActionListener());
    }

    @Override
    protected void onEmptyButtonClick() {
        EventLogger.onClickEvent(context, analyticsContext);
        StartInternalActivity.profileEdit(context, ContentManager.getInstance(context).getLocalMe(), analyticsContext);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The saved list is put back into bean before super.init runs, so whatever the base init
        // does with bean sees the restored users.
        if (savedInstanceState != null){
            this.bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }
        super.init(savedInstanceState);

        // Starts in the slider context; it is changed only once a load reports data or emptiness.
        this.analyticsContext = "dashboard_pymk_slider";
        disableRequestAtStart = true;
        this.withoutBackground = true;
        emptyBlockTitle.setTypeface(FontLoader.getInstance(context).getMuseoSans500());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same list under the same key that init reads back.
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList<UserBean>) bean);
    }

    @Override
    public void onResume(){
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy(){
        try {
            // Otto throws IllegalArgumentException when unregistering an object that is not
            // registered; that case is ignored so onDestroy always reaches super.onDestroy.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e){}

        super.onDestroy();
    }

    @Subscribe
    public void onContactDeleted(PYMKContactDeleteEvent event){

        // Only the first user whose id matches the deleted one is removed.
        for (int i = 0; i < bean.size(); i++){
            UserBean user = bean.get(i);

            if (user.getId().equals(event.getUserBean().getId())){
                ((ArrayList<UserBean>) bean).remove(i);
                break;
            }
        }

        adapter.notifyDataSetChanged();
        // After a removal, if the pager now rests on the last item, another page is fetched when
        // no load is running and the adapter expects more data. Example: ten users with the pager
        // on index 8; one is deleted, so nine remain and count-1 is 8, which triggers
        // requestDataNext.
        if (pager.getCurrentItem() ==  adapter.getCount()-1 && !isLoading && adapter.isHasMoreData())
            requestDataNext();
    }
}
