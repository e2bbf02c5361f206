/*
 * Shows smart news articles in a tablet dashboard slider and mixes native ads into the list.
 * Articles come from getData into bean, while ads are requested only when the fragment is first
 * created and arrive through AdsRequestManager. Ads are merged in one of two places: in
 * processResultBean when the ad request has already finished by the time articles arrive, or in
 * onRequestEnd when ads finish while no load is running. In both cases insertAds places each ad at
 * its position in bean. The callback is registered between onResume and onPause, and the merged
 * list is saved under TAG_BLOCK_BEAN.
 */
package com.elrelio.android.ui.fragment.block.tablet;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.adapter.SmartNewsPagerAdapter;
import com.elrelio.android.data.AdsRequestManager;
import com.elrelio.android.ui.fragment.AddFragment;
import com.elrelio.android.ui.fragment.block.BaseSliderTabletFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.NativeAdsManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;

import java.util.ArrayList;

public class BlockSmartNewsFragment extends BaseSliderTabletFragment<NewsBean> implements AdsRequestManager.AdsRequestCallback {

    /**
     * This is set only on a fresh creation and is not saved, so a fragment restored from state
     * does not register again for ad callbacks.
     */
    private boolean adsRequested;


    @Override
	protected void init(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(TAG_BLOCK_BEAN)) {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }
        super.init(savedInstanceState);
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment restored from saved state neither requests ads nor registers for them.
        if (savedInstanceState == null) {
            adsRequested = true;
            AdsRequestManager.getInstance(context).registerDashBoardRequestCallback(this);
            AdsRequestManager.getInstance(context).requestSuggestedArticlesTablet();
        }
    }

    @Override
    protected void initOnCreate() {
        super.initOnCreate();
    }

    @Override
	protected ArrayList<NewsBean> getData() {
		try {
			return ContentManager.getInstance(context).getSmartNews(null);
		} catch (ApiException e) {
			 expectionType = ResultType.API_ERROR;
		} catch (UnauthorizedException e) {
			 expectionType = ResultType.UNAUTHORIZED;
		} catch (NoInternetConnectionException e) {
			 expectionType = ResultType.NO_INTERNET;
		} catch (NoMoreDataException e) {
			 expectionType = ResultType.NO_MORE_DATA;
			return (ArrayList<NewsBean>) e.getData();
		} catch (NoDataException e) {
			 expectionType = ResultType.NO_DATA;
		}
		
		return new ArrayList<>();
	}

	@Override
	protected View.OnClickListener getBlockActionListener() {
		// Returning null leaves the block without a click action.
		return null;
	}

	@Override
	protected void onGetDataFailed() {
       // Do nothing here
	}

	@Override
	public PagerAdapter initPagerAdapter(FragmentManager fm) {
        return new SmartNewsPagerAdapter(fm, (ArrayList<NewsBean>)bean);
	}
	
	@Override
	public int getSliderFragmentLayoutRes() {
		return R.layout.fragment_block_smart_news;
	}

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_smart_news;
    }

    @Override
    protected void onGetDataEmpty() {
        // Do nothing here
    }

    @Override
    protected void onEmptyButtonClick() {
        new BaseContainerSlidingFragment<>(AddFragment.newInstance(0))
            .addSlide(getActivity());
    }

    @Override
    protected void processResultBean(ArrayList<NewsBean> result, boolean allCleaned) {
        super.processResultBean(result, allCleaned);
        // If ads are still loading at this point, onRequestEnd merges them later.
        if(AdsRequestManager.getInstance(context).isSuggestedArticlesFinishedTablet()) {
            insertAds();
        }
    }

    @Override
    public void onRequestEnd() {
        // During a load the merge is left to processResultBean, which checks whether the ad
        // request has finished once the articles arrive.
        if(!isLoading) {
            insertAds();
            // After the merge, the base post-execute step runs again on the updated bean.
            processOnPostExecute();
        }
    }

    private void insertAds() {
        // Ads are sorted first and inserted in that order, so each position refers to the list
        // including the ads already placed.
        NativeAdsManager.getInstance(context).sortAds();
        ArrayList<NewsBean> suggestedArticleBeansTablet = NativeAdsManager.getInstance(context).getSuggestedArticleBeansTablet();
        for(int i = 0; i < suggestedArticleBeansTablet.size(); i++) {
            int location = suggestedArticleBeansTablet.get(i).getArticleBean().getPosition();
            // A position past the end appends. With 5 items, position 2 inserts at index 2 and
            // shifts the rest right, while position 9 appends as the sixth item. A position equal
            // to the size also appends, through add(location, ...).
            if(location > bean.size()) {
                bean.add(suggestedArticleBeansTablet.get(i));
            } else {
                bean.add(location, suggestedArticleBeansTablet.get(i));
            }
        }

        // When the load ended with neither INIT nor NO_MORE_DATA and the list is not empty, the
        // first item is appended again at the end and expectionType is reset to INIT, so a later
        // merge skips this step.
        if(expectionType!=ResultType.INIT && expectionType != ResultType.NO_MORE_DATA && !bean.isEmpty()) {
            bean.add(bean.get(0));
            expectionType = ResultType.INIT;
        }
    }

    @Override
	public void onSaveInstanceState(Bundle outState) {
		// This requires bean to be an ArrayList of parcelable beans at save time.
		outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList<? extends Parcelable>) bean);

		super.onSaveInstanceState(outState);
	}

    @Override
    public void onResume() {
        super.onResume();
        if (adsRequested) {
            AdsRequestManager.getInstance(context).registerDashBoardRequestCallback(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on every pause keeps ad callbacks from reaching a paused fragment.
        AdsRequestManager.getInstance(context).unRegisterDashBoardRequestCallback(this);
    }
}
