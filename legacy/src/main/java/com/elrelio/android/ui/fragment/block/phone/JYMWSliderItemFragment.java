/*
 * One page of the job suggestion slider, showing a job offer's title, company, location, contract
 * type and company logo. newInstance puts the offer and the analytics context into the arguments.
 * onCreate reads the context, onCreateView looks up the views, and init, which needs those views,
 * reads the offer and fills them in. A click logs an event and opens the offer, either as a
 * sliding panel on tablets or as a separate screen on phones. A click on the last item switches to
 * the jobs tab.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.JobOfferFragment;
import com.elrelio.android.ui.fragment.slider.BaseSliderItemFragment;
import com.elrelio.android.ui.tablet.NavigationFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.bean.LocationBean;
import com.elrelio.core.event.SwitchTabEvent;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

@SuppressWarnings("unused")
public class JYMWSliderItemFragment extends BaseSliderItemFragment {

    private ImageView jobPicture;
    private TextView jobTitle;
    private TextView jobCompany;
    private TextView jobContractType;
    private TextView jobLocation;
    private JobOfferBean jobOfferBean;
    private String analyticsContext;

    /**
     * The offer is stored under "extra_job_offer_bean" and the context under "extra_context", the
     * keys that init and onCreate read.
     */
    public static JYMWSliderItemFragment newInstance(BaseBean baseBean, String analyticsContext) {
        JYMWSliderItemFragment sliderItemFragment = new JYMWSliderItemFragment();

        Bundle args = new Bundle();
        args.putParcelable("extra_job_offer_bean", baseBean);
        args.putString("extra_context", analyticsContext);
        sliderItemFragment.setArguments(args);

        return sliderItemFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analyticsContext = getArguments() != null ? getArguments().getString("extra_context") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_pager_item_jymw, container, false);

        jobPicture = (ImageView) v.findViewById(R.id.job_picture);
        jobTitle = (TextView) v.findViewById(R.id.job_title);
        jobCompany = (TextView) v.findViewById(R.id.job_company_name);
        jobContractType = (TextView) v.findViewById(R.id.job_type);
        jobLocation = (TextView) v.findViewById(R.id.job_location);

        return v;
    }

    @Override
    public void init() {
        // The arguments must carry a job offer that has a company, because its name and logo are
        // read below without a null check.
        jobOfferBean = getArguments() != null ? (JobOfferBean) getArguments().getParcelable("extra_job_offer_bean") : null;

        jobTitle.setText(jobOfferBean.getName());
        jobCompany.setText(jobOfferBean.getCompanyBean().getName());

        // The view is hidden first, so an offer without a usable location shows no location row.
        jobLocation.setVisibility(View.GONE);
        if (jobOfferBean.getLocationBeans() != null
                && jobOfferBean.getLocationBeans().size() > 0) {
            // Area is preferred over country, and only the first location is shown. A null or empty
            // area falls back to the country.
            if (!StringUtils.isEmpty(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getArea())) {
                jobLocation.setVisibility(View.VISIBLE);
                jobLocation.setText(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getArea());
            } else if (!"".equals(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getCountry())) {
                jobLocation.setVisibility(View.VISIBLE);
                jobLocation.setText(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getCountry());
            }
        }

        // The contract type is shown only when it is not empty, and otherwise it stays hidden.
        jobContractType.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(jobOfferBean.getContractType())) {
            jobContractType.setVisibility(View.VISIBLE);
            jobContractType.setText(jobOfferBean.getContractType());
        }

        // ic_default_company_sq is passed to the image loader along with the company logo and the
        // target view.
        ImageManager.getInstance(context).loadSimple(jobOfferBean.getCompanyBean().getLogo(), jobPicture, R.drawable.ic_default_company_sq);
    }


    @Override
    public void onSliderItemClick() {

        EventLoggerElrelio.onClickEvent(context, analyticsContext);
        // On tablets the offer opens in a JobOfferFragment slid over the current activity, and on
        // phones LaunchScreens opens it as its own screen. Both paths use the offer loaded by
        // init.
        if (Utils.isTablet(context)) {
            BaseContainerSlidingFragment jobOffer = new BaseContainerSlidingFragment<>(JobOfferFragment.newInstance(jobOfferBean));
            jobOffer.addSlide(getActivity());
        } else {
            LaunchScreens.jobOffer(context, jobOfferBean, analyticsContext);
        }
    }


    @Override
    public void onSliderLastItemClick() {
        // The event bus switches the navigation to the jobs tab.
        BusProvider.getInstance().post(new SwitchTabEvent(NavigationFragment.JOBS_TAB_POSITION));
    }

    @Override
    public BaseBean getBean() {
        // Null until init has run.
        return jobOfferBean;
    }

}
