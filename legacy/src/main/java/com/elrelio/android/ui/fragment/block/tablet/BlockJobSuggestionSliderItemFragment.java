/*
 * Renders one suggested-job card inside a tablet slider block, following the same lifecycle as the
 * other slider items. A factory stores either a job offer or a last-item flag, and onCreate
 * restores the offer. onCreateView binds five views, and init fills them from the offer and its
 * company. Tapping a card opens that offer's detail as a slide. The trailing card does not open a
 * slide; it posts an event asking for a switch to the jobs tab.
 */
package com.elrelio.android.ui.fragment.block.tablet;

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
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.event.SwitchTabEvent;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;

public class BlockJobSuggestionSliderItemFragment extends BaseSliderItemFragment {

    /**
     * Constants
     */
    private static final String EXTRA_JOB_BEAN = "extra_job_offer_bean";

    /**
     * Fields
     */
    private JobOfferBean jobOfferBean;

    /**
     * Bound in onCreateView and filled in init.
     */
    ImageView jobPicture;
    TextView jobTitle;
    TextView jobCompany;
    TextView jobContractType;
    TextView jobLocation;

    /**
     * The offer is stored as a Parcelable and cast back to JobOfferBean in onCreate, so a
     * JobOfferBean must be passed here.
     */
    public static BlockJobSuggestionSliderItemFragment newInstance(BaseBean jobOfferBean) {
        BlockJobSuggestionSliderItemFragment fragment = new BlockJobSuggestionSliderItemFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_JOB_BEAN, jobOfferBean);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Trailing-card factory; it stores no offer, so jobOfferBean stays null for this instance.
     */
    public static BlockJobSuggestionSliderItemFragment newInstance(boolean isLast) {
        BlockJobSuggestionSliderItemFragment fragment = new BlockJobSuggestionSliderItemFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("is_last_item", isLast);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.item_job_suggestion_slider, container, false);
        jobPicture = (ImageView) view.findViewById(R.id.job_picture);
        jobTitle = (TextView) view.findViewById(R.id.job_title);
        jobCompany = (TextView) view.findViewById(R.id.job_company);
        jobContractType = (TextView) view.findViewById(R.id.job_type);
        jobLocation = (TextView) view.findViewById(R.id.job_location);
        return view;
    }

    @Override
    public void init() {

        jobTitle.setText(jobOfferBean.getName());

        // The company name comes from the nested company bean rather than from the offer itself.
        jobCompany.setText(jobOfferBean.getCompanyBean().getName());

        // Hidden first so the location shows only if a branch below sets it. GONE removes the
        // view's space, unlike the INVISIBLE used in the company card.
        jobLocation.setVisibility(View.GONE);
        if (jobOfferBean.getLocationBeans() != null && jobOfferBean.getLocationBeans().size() > 0) {
            // Only the first location is used; the area wins over the country. A null or empty
            // area falls back to the country.
            if (!StringUtils.isEmpty(jobOfferBean.getLocationBeans().get(0).getArea())) {
                jobLocation.setVisibility(View.VISIBLE);
                jobLocation.setText(jobOfferBean.getLocationBeans().get(0).getArea());
            } else if (!"".equals(jobOfferBean.getLocationBeans().get(0).getCountry())) {
                jobLocation.setVisibility(View.VISIBLE);
                jobLocation.setText(jobOfferBean.getLocationBeans().get(0).getCountry());
            }
        }

        // Same reset-then-show pattern: an empty contract type leaves the view GONE.
        jobContractType.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(jobOfferBean.getContractType())) {
            jobContractType.setVisibility(View.VISIBLE);
            jobContractType.setText(jobOfferBean.getContractType());
        }

        // The card's picture is the company logo, with the default square company drawable passed
        // as the third argument.
        ImageManager.getInstance(context).loadSimple(jobOfferBean.getCompanyBean().getLogo(), jobPicture, R.drawable.ic_default_company_sq);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jobOfferBean = getArguments() != null ? (JobOfferBean) getArguments().getParcelable(EXTRA_JOB_BEAN) : null;
    }

    @Override
    public void onSliderItemClick() {
        // Opens the detail of this card's own offer as a new slide on the host activity.
        new BaseContainerSlidingFragment<JobOfferFragment>(JobOfferFragment.newInstance(jobOfferBean)).addSlide(getActivity());
    }

    @Override
    public int lastItemLayoutRes() {
        return R.layout.item_job_suggestion_slider_end;
    }

    @Override
    public void onSliderLastItemClick() {
        // Posts a SwitchTabEvent carrying the jobs tab position on the shared bus, leaving the tab
        // change to whatever handles that event.
        BusProvider.getInstance().post(new SwitchTabEvent(NavigationFragment.JOBS_TAB_POSITION));
    }
}
