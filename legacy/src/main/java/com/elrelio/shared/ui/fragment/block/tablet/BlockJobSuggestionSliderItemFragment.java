/*
 * One page of the job-suggestion slider: a job card or the closing last-item page. The bean
 * factory stores the offer under extra_job_offer_bean, onCreate reads it back, onCreateView binds
 * the card views, and init fills in title, company, location, contract type and logo. Tapping a
 * card opens the offer as a new slide; tapping the last page posts a tab switch on the shared bus.
 */
package com.elrelio.shared.ui.fragment.block.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.JobOfferBean;
import com.elrelio.shared.bean.LocationBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.event.SwitchTabEvent;
import com.elrelio.shared.ui.fragment.JobOfferFragment;
import com.elrelio.shared.ui.fragment.block.BaseSliderItemFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.StringUtils;

public class BlockJobSuggestionSliderItemFragment extends BaseSliderItemFragment
{
    ImageView jobPicture;
    TextView jobTitle;
    TextView jobCompany;
    TextView jobLocation;
    TextView jobContractType;

    private JobOfferBean jobOfferBean;

    public static BlockJobSuggestionSliderItemFragment newInstance(final BaseBean baseBean)
    {
        final BlockJobSuggestionSliderItemFragment f = new BlockJobSuggestionSliderItemFragment();

        final Bundle args = new Bundle();
        args.putParcelable("extra_job_offer_bean", baseBean);
        f.setArguments(args);

        return f;
    }

    public static BlockJobSuggestionSliderItemFragment newInstance(final boolean isLastItem)
    {
        final BlockJobSuggestionSliderItemFragment f = new BlockJobSuggestionSliderItemFragment();

        final Bundle args = new Bundle();
        // Only the flag is stored, so jobOfferBean stays null for this instance.
        args.putBoolean("is_last_item", isLastItem);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        View rootView =  inflater.inflate(R.layout.item_job_suggestion_slider, container,false);

        this.jobPicture = (ImageView) rootView.findViewById(R.id.job_picture);
        this.jobTitle = (TextView) rootView.findViewById(R.id.job_title);
        this.jobCompany = (TextView) rootView.findViewById(R.id.job_company);
        this.jobContractType = (TextView) rootView.findViewById(R.id.job_type);
        this.jobLocation = (TextView) rootView.findViewById(R.id.job_location);

        return rootView;
    }

    @Override
    public void init()
    {
        // Needs jobOfferBean from the bean factory and a non-null company bean.
        jobTitle.setText(jobOfferBean.getName());
        jobCompany.setText(jobOfferBean.getCompanyBean().getName());

        // Hidden first, so it stays gone when there is no location or neither field qualifies.
        jobLocation.setVisibility(View.GONE);
        // Only the first location is shown, even when the offer lists several.
        if (jobOfferBean.getLocationBeans() != null
                && jobOfferBean.getLocationBeans().size() > 0)
        {
            // Area is preferred over country. A null or empty area falls back to the country.
            if (!StringUtils.isEmpty(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getArea()))
            {
                jobLocation.setVisibility(View.VISIBLE);
                jobLocation.setText(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getArea());
            }
            else if (!"".equals(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getCountry()))
            {
                jobLocation.setVisibility(View.VISIBLE);
                jobLocation.setText(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getCountry());
            }
        }

        // Same hide-first pattern: the contract type appears only when it is non-empty.
        jobContractType.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(jobOfferBean.getContractType()))
        {
            jobContractType.setVisibility(View.VISIBLE);
            jobContractType.setText(jobOfferBean.getContractType());
        }

        // The company logo stands in for the job picture, with ic_default_company_sq as the
        // default image.
        ImageManager.getInstance(context).loadSimple(jobOfferBean.getCompanyBean().getLogoUrl(), jobPicture, R.drawable.ic_default_company_sq);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Null without arguments or when only the last-item flag was stored.
        jobOfferBean = getArguments() != null ? (JobOfferBean) getArguments().getParcelable("extra_job_offer_bean") : null;
    }

    @Override
    public void onSliderItemClick()
    {
        // Opens the full job offer as a new slide.
        new BaseContainerSlidingFragment<>(JobOfferFragment.newInstance(jobOfferBean)).addSlide(getActivity());
    }

    @Override
    public int lastItemLayoutRes()
    {
        return R.layout.item_job_suggestion_slider_end;
    }

    @Override
    public void onSliderLastItemClick()
    {
        // Posts SwitchTabEvent with index 2 on the shared bus instead of opening a slide.
        BusProvider.getInstance().post(new SwitchTabEvent(2));
    }
}
