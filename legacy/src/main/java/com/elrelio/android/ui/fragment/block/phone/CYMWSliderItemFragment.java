/*
 * Renders one suggested company inside the slider. newInstance puts the bean and analytics context
 * into arguments, onCreate reads them back, onCreateView finds the views and init fills them.
 * Sponsored companies (AdsCompanyBean) get a sponsored label and a workforce count, send view and
 * impression tracking on each init and send a click tracking call on tap. From onResume until
 * onDestroy the fragment listens on the event bus for follow changes, so its button matches a
 * follow made elsewhere.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.event.CompanyFollowChangeEvent;
import com.elrelio.android.ui.fragment.slider.BaseSliderItemFragment;
import com.elrelio.android.ui.view.FollowCompanyButton;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.AdsCompanyBean;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.data.NativeAdsManager;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;

public class CYMWSliderItemFragment extends BaseSliderItemFragment {

    /**
     * Read from arguments in onCreate; when it is an AdsCompanyBean, init and the click handler
     * take the sponsored paths.
     */
    private CompanyBean companyBean;
    private String analyticsContext;

    private TextView sponsoredView;
    private TextView companyName;
    private TextView companyEmployeeCount;
    private TextView companyLocation;
    private ImageView companyLogo;
    private FollowCompanyButton followCompanyButton;

    /**
     * Accepts any BaseBean, but onCreate casts it to CompanyBean, so only company beans or their
     * subclasses fit.
     */
    public static CYMWSliderItemFragment newInstance(BaseBean baseBean, String analyticsContext) {
        CYMWSliderItemFragment f = new CYMWSliderItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_new_company_bean", baseBean);
        args.putString("extra_context", analyticsContext);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Views are only looked up here; init fills them afterwards, so it has to run after this.
        View root = inflater.inflate(R.layout.fragment_pager_item_cymw, container, false);
        companyName = (TextView) root.findViewById(R.id.hiring_company_name);
        companyEmployeeCount = (TextView) root.findViewById(R.id.hiring_company_employee_number);
        companyLogo = (ImageView) root.findViewById(R.id.hiring_company_picture);
        companyLocation = (TextView) root.findViewById(R.id.hiring_company_location);
        followCompanyButton = (FollowCompanyButton) root.findViewById(R.id.company_follow_Button);
        sponsoredView = (TextView) root.findViewById(R.id.sponsored_view);
        return root;
    }

    @Override
    public void init() {
        companyName.setText(companyBean.getName());
        // Sponsored entries format their workforce value into the employees string, with none of
        // the singular/plural choice used for regular companies.
        if (companyBean instanceof AdsCompanyBean) {
            sponsoredView.setVisibility(View.VISIBLE);
            companyEmployeeCount.setText(String.format(context.getString(R.string.company_employees_string), ((AdsCompanyBean) companyBean).getWorkforce()));
        } else {
            // A count of 1 uses the singular string and 5 gives the plural string formatted with
            // 5. A count of 0 or below hides the text but keeps its space (INVISIBLE, not GONE).
            if (companyBean.getEmployeeCount() == 1) {
                companyEmployeeCount.setText(String.format(context.getString(R.string.company_employee), companyBean.getEmployeeCount()));
            } else if (companyBean.getEmployeeCount() > 1) {
                companyEmployeeCount.setText(String.format(context.getString(R.string.company_employees), companyBean.getEmployeeCount()));
            } else {
                companyEmployeeCount.setVisibility(View.INVISIBLE);
            }
        }


        // Without a location the view keeps its layout state; an empty city hides it but keeps its
        // space.
        if (companyBean != null && companyBean.getLocation() != null) {
            if (StringUtils.isEmpty(companyBean.getLocation().getCity())) {
                companyLocation.setVisibility(View.INVISIBLE);
            } else {
                companyLocation.setVisibility(View.VISIBLE);
                companyLocation.setText(companyBean.getLocation().getCity());
            }
        }

        // The button gets the analytics context and this bean as its tag before refreshState draws
        // the follow state from the bean.
        followCompanyButton.setAnalyticsContext(analyticsContext);
        followCompanyButton.setTag(companyBean);
        followCompanyButton.refreshState(companyBean);

        ImageManager.getInstance(context).loadSimple(companyBean.getLogo(), companyLogo, R.drawable.ic_default_company_sq);
        // The count and impression URLs are both sent each time init runs.
        if (companyBean instanceof AdsCompanyBean){
            NativeAdsManager.trackAdsViewedOrClicked(context, ((AdsCompanyBean) companyBean).getCountURL());
            NativeAdsManager.trackAdsViewedOrClicked(context, ((AdsCompanyBean) companyBean).getImpURL());
        }
    }

    @Subscribe
    public void onCompanyFollowChange(CompanyFollowChangeEvent event) {
        if (companyBean.getId().equals(event.getCompanyBean().getId())) {
            companyBean.setIsFollowed(event.getCompanyBean().isFollowed());
            followCompanyButton.refreshState(event.getCompanyBean());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields stay null when there are no arguments.
        companyBean = getArguments() != null ? (CompanyBean) getArguments().getParcelable("extra_new_company_bean") : null;
        analyticsContext = getArguments() != null ? getArguments().getString("extra_context") : null;
    }

    @Override
    public void onSliderItemClick() {
        // Sponsored items send the click-count URL before the regular click event is logged and
        // the company screen opens.
        if (companyBean instanceof AdsCompanyBean){
            NativeAdsManager.trackAdsViewedOrClicked(context, ((AdsCompanyBean) companyBean).getClickCountURL());
        }
        EventLoggerElrelio.onClickEvent(context, analyticsContext);
        // The logo view is passed to the company screen launcher along with the bean.
        LaunchScreens.company(getActivity(), companyBean, companyLogo, analyticsContext);
    }

    @Override
    public void onSliderLastItemClick() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on resume but removal only in onDestroy, so follow events still
        // arrive while the fragment is paused.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // The event bus throws IllegalArgumentException when unregistering an object it does not
        // hold, for example when the fragment is destroyed before its first resume; that exception
        // is ignored.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
        }
        super.onDestroy();
    }

    @Override
    public BaseBean getBean() {
        return companyBean;
    }
}
