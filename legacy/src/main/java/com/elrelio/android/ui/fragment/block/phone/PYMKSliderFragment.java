/*
 * Shows a paged slider of suggested contacts that loads more pages on demand and, when no
 * suggestions come back, turns into a prompt to complete the profile. newInstance supplies the
 * first page through the fragment arguments. Later pages come from getData, which reads the page
 * counter the base class keeps. analyticsContext is both the logged event name and the switch that
 * decides where a tap on the block goes, so onGetDataFinished and onGetDataEmpty each set it
 * before rebinding the click listener. A contact-delete event from the bus removes the matching
 * card and can trigger the next page fetch.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.android.adapter.PYMKPagerAdapter;
import com.elrelio.android.event.PYMKContactDeleteEvent;
import com.elrelio.android.ui.fragment.ProfileEditFragment;
import com.elrelio.android.ui.fragment.slider.BaseSliderUnLimitedFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.UtilsOnClickListener;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

public class PYMKSliderFragment extends BaseSliderUnLimitedFragment<UserBean> {

    /**
     * Packs the already-fetched first page and the has-more flag into the arguments. init reads
     * the list back under TAG_BLOCK_BEAN when the fragment starts without saved state.
     */
    public static PYMKSliderFragment newInstance(ArrayList<UserBean> userBeanList, boolean hasMoreData) {
        PYMKSliderFragment fragment = new PYMKSliderFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean(TAG_HAS_MORE_DATA, hasMoreData);
        bundle.putParcelableArrayList(TAG_BLOCK_BEAN, userBeanList);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected ArrayList<UserBean> getData() {
        // Requests ten random suggestions with partial user details for the current page. The page
        // value is read from the inherited counter at call time.
        Bundle userRequestBody = new Bundle();
        userRequestBody.putString("limit", String.valueOf(10));
        userRequestBody.putString("page", String.valueOf(page));
        userRequestBody.putString("order", "RANDOM");
        userRequestBody.putString("user_detail", "partial");


        // Each failure records its ResultType in expectionType and falls through to an empty list.
        // The exception is NoMoreDataException, whose carried list is returned as the final,
        // possibly short, page.
        try {
            return ContentManager.getInstance(context).getPotentialContacts(userRequestBody, null);
        } catch (final ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (final UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (final NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (final NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            return (ArrayList<UserBean>) e.getData();
        } catch (final NoDataException e) {
            expectionType = ResultType.NO_DATA;
        }
        return new ArrayList<UserBean>();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
       // analyticsContext doubles as the mode here. The slider tag sends taps to the
       // suggested-contacts page, and any other value, such as the profile-completion tag set in
       // onGetDataEmpty, sends them to profile editing.
       return "dashboard_pymk_slider".equals(analyticsContext) ? UtilsOnClickListener.suggestedContactsPage(context, analyticsContext)
                : UtilsOnClickListener.profileEdit(context, analyticsContext);
    }

    @Override
    protected void onGetDataFailed() {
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
        // Reset here because an earlier empty result may have switched the tag to profile
        // completion. The listener is rebuilt after the reset so it picks the suggested-contacts
        // target.
        analyticsContext = "dashboard_pymk_slider";
        EventLoggerElrelio.onAppearEvent(context, analyticsContext);
        rootView.setOnClickListener(getBlockActionListener());
    }

    @Override
    protected void onGetDataEmpty() {
        super.onGetDataEmpty();
        // Switching the tag before rebinding makes getBlockActionListener return the profile-edit
        // listener, and the appearance is logged under the profile-completion name.
        analyticsContext = "dashboard_profile_completion_block";
        EventLoggerElrelio.onAppearEvent(context, analyticsContext);
        rootView.setOnClickListener(getBlockActionListener());
    }

    @Override
    protected void onEmptyButtonClick() {
        // Logged under whatever tag is current. Tablets get the profile editor as a sliding panel
        // over the activity, while phones open it as its own screen; both use the locally stored
        // user.
        EventLoggerElrelio.onClickEvent(context, analyticsContext);
        if (Utils.isTablet(context)){
            new BaseContainerSlidingFragment<>(ProfileEditFragment.newInstance(ContentManager.getInstance(context).getLocalMe())).addSlide(getActivity());
        } else {
            LaunchScreens.profileEdit(context, ContentManager.getInstance(context).getLocalMe(), analyticsContext);
        }
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        // A fresh fragment takes its list from the arguments, while a recreated one prefers the
        // saved state, which holds the list after any deletions.
        if (savedInstanceState == null && getArguments() != null) {
            bean = getArguments().getParcelableArrayList(TAG_BLOCK_BEAN);
        } else if (savedInstanceState != null) {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }
        super.init(savedInstanceState);
        // These flags and the typeface are set only after super.init has run with the list already
        // in place.
        analyticsContext = "dashboard_pymk_slider";
        disableRequestAtStart = true;
        withoutBackground = true;
        emptyBlockTitle.setTypeface(FontLoader.getInstance(context).getMuseoSans500());
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        // Saves the live list, so cards removed by delete events stay removed after recreation.
        bundle.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList<UserBean>) bean);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(contactDeleteListener);
    }

    @Override
    public void onDestroy() {
        // The bus throws IllegalArgumentException when asked to unregister an object it does not
        // hold, as when the fragment is destroyed without ever having resumed. The exception is
        // swallowed.
        try {
            BusProvider.getInstance().unregister(contactDeleteListener);
        } catch (IllegalArgumentException e) {
        }
        super.onDestroy();
    }

    /** Otto finds only the methods that the registered object's own class declares: BlockPYMKSliderFragment listens through this. */
    private final Object contactDeleteListener = new Object() {
        @Subscribe
        public void onContactDeleted(PYMKContactDeleteEvent contactDeleteEvent) {
            PYMKSliderFragment.this.onContactDeleted(contactDeleteEvent);
        }
    };

    public void onContactDeleted(PYMKContactDeleteEvent contactDeleteEvent) {
        // Removes at most one card, the first whose id matches the deleted user. With no match the
        // list is unchanged, but the adapter is still refreshed.
        for (int i = 0; i < bean.size(); i++) {
            if (bean.get(i).getId().equals(contactDeleteEvent.getUserBean().getId())) {
                ((ArrayList<UserBean>)bean).remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged(true);

        // If the visible page is now the last one, the next page is fetched right away. Example:
        // with ten cards, the user on index 8 and card 9 deleted, the count becomes 9, so 8 == 9 -
        // 1 and requestDataNext runs when no load is running and more data exists.
        if (pager.getCurrentItem() == adapter.getCount() - 1 && !isLoading && adapter.isHasMoreData()) {
            requestDataNext();
        }
    }
}
