/*
 * Shows a horizontal slider of suggested companies built from a list of CompanyBean passed in
 * through the arguments. The two newInstance methods put that list, and either a title, icon and
 * analytics context or a more-data flag, into the arguments. init takes the list from saved state
 * or the arguments, sets the base-class flags and applies title and icon before calling
 * super.init. getData, called by the base class, asks for another page of ten companies the user
 * does not follow. onSaveInstanceState writes the list back under the key init reads.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.android.adapter.CYMWPagerAdapter;
import com.elrelio.android.ui.fragment.slider.BaseSliderUnLimitedFragment;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;

import java.util.ArrayList;

public class CYMWSliderFragment extends BaseSliderUnLimitedFragment<CompanyBean> {
    /**
     * Argument keys for the optional title and icon; only the first newInstance sets them, and
     * init reads them back.
     */
    protected static String TAG_TITLE = "tag_title";
    protected static String TAG_ICON = "tag_icon";

    /**
     * The analytics context goes under "extra_context", which init copies into analyticsContext;
     * TAG_HAS_MORE_DATA is left unset here.
     */
    public static CYMWSliderFragment newInstance(ArrayList<CompanyBean> beans, String title, int icon, String analyticsContext) {
        CYMWSliderFragment f = new CYMWSliderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_context", analyticsContext);
        bundle.putParcelableArrayList(TAG_BLOCK_BEAN, beans);
        bundle.putString(TAG_TITLE, title);
        bundle.putInt(TAG_ICON, icon);
        f.setArguments(bundle);
        return f;
    }

    /**
     * No title, icon or analytics context is stored, so init skips setTitle because TAG_TITLE is
     * absent, and the missing icon reads as 0, which skips setIcon.
     */
    public static CYMWSliderFragment newInstance(ArrayList<CompanyBean> beans, boolean hasMoreData) {
        CYMWSliderFragment f = new CYMWSliderFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(TAG_HAS_MORE_DATA, hasMoreData);
        bundle.putParcelableArrayList(TAG_BLOCK_BEAN, beans);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected ArrayList<CompanyBean> getData() {
        Bundle params = new Bundle();
        params.putString("limit", String.valueOf(10));
        params.putString("page", String.valueOf(page));
        params.putString("filter", "not_followed");
        try {
            return ContentManager.getInstance(context).getSuggestedCompanies(params);
        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            return (ArrayList<CompanyBean>) e.getData();
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
        }
        return new ArrayList<CompanyBean>();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        // This slider has no block-level action.
        return null;
    }

    @Override
    protected void onGetDataFinished(ArrayList<CompanyBean> beans) {
        super.onGetDataFinished(beans);
        // An appear event is logged with the analytics context each time a load finishes, after
        // the base class has handled the beans.
        EventLoggerElrelio.onAppearEvent(context, analyticsContext);
    }

    @Override
    protected void onGetDataFailed() {
    }

    @Override
    public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fragmentManager) {
        // The shared bean field is cast to the list type the adapter expects.
        return new CYMWPagerAdapter(fragmentManager, (ArrayList<CompanyBean>) bean, analyticsContext);
    }

    @Override
    public int getSliderFragmentLayoutRes() {
        return R.layout.fragment_block_company_you_may_want;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_company_suggestion;
    }

    @Override
    protected void onGetDataEmpty() {
        super.onGetDataEmpty();
    }

    @Override
    protected void onEmptyButtonClick() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A restored fragment takes the list from saved state; a fresh one takes it from its
        // arguments.
        if (savedInstanceState == null && getArguments() != null) {
            bean = getArguments().getParcelableArrayList(TAG_BLOCK_BEAN);
        } else {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }
        // Both flags are set before super.init at the end of this method, so the base class sees
        // them: the list arrives with the arguments, so no request is made at start.
        disableRequestAtStart = true;
        withoutBackground = true;

        if (getArguments() != null) {
            analyticsContext = getArguments().getString("extra_context");
            if (getArguments().containsKey(TAG_TITLE)) {
                setTitle(getArguments().getString(TAG_TITLE));
            }

            // A missing TAG_ICON reads as 0, so 0 means no icon.
            if (getArguments().getInt(TAG_ICON) != 0) {
                setIcon(getArguments().getInt(TAG_ICON));
            }

        }
        super.init(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current list under TAG_BLOCK_BEAN, the key init checks when state is
        // restored.
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList<CompanyBean>) bean);
    }

    public void setTitle(String title) {
        // titleView comes from the base class and is dereferenced here, so it must already exist
        // when init calls this.
        titleView.setText(title);
    }

    public void setIcon(int icon) {
        // Puts the drawable resource to the left of the title at its intrinsic size; 0 for the
        // other three sides means no drawable there.
        titleView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }

}
