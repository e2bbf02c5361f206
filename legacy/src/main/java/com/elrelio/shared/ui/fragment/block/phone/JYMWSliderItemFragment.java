/*
 * Shows one job offer as a slider page. The factory puts the offer and an analytics context into
 * the arguments. onCreate reads the context, and onCreateView inflates the card and caches its
 * views. init then reads the offer back and fills the title, company, location, contract type and
 * company logo, so it has to run after onCreateView. Tapping the page logs a click and opens the
 * offer, while tapping the last item posts a tab switch instead.
 */
package com.elrelio.shared.ui.fragment.block.phone;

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
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.StartInternalActivity;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

public class JYMWSliderItemFragment extends BaseSliderItemFragment {
	/**
	 * Read from the arguments in init, then passed on when the page is clicked.
	 */
	private JobOfferBean jobOfferBean;
	private TextView jobTitle, jobCompany, jobContractType, jobLocation;
	private ImageView jobPicture;
	private String analyticsContext;

	/***********************************************************************************************
	 * Constructor
	***********************************************************************************************/
	public JYMWSliderItemFragment() {
		super();
	}
	
	/**
	 * Factory method for this fragment class. Constructs a new fragment for the given job offer.
	 */
	public static JYMWSliderItemFragment newInstance(final BaseBean bean, final String analyticsContext) {
		final JYMWSliderItemFragment fragment = new JYMWSliderItemFragment();
		final Bundle args = new Bundle();
		// onCreate and init read back these exact keys, so renaming a key on one side only leaves
		// the matching field null.
		args.putParcelable("extra_job_offer_bean", bean);
		args.putString("extra_context", analyticsContext);
		fragment.setArguments(args);
		return fragment;
	}
	
	/***********************************************************************************************
	 * Activity life cycle
	***********************************************************************************************/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the context stays null and is passed as is to the event logger and the
		// launchers.
		analyticsContext = getArguments() != null ? getArguments().getString("extra_context") : null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		final View root = inflater.inflate(R.layout.fragment_pager_item_jymw, container, false);
		
		jobPicture = (ImageView) root.findViewById(R.id.job_picture);
		jobTitle = (TextView) root.findViewById(R.id.job_title);
		jobCompany = (TextView) root.findViewById(R.id.job_company_name);
		jobContractType = (TextView) root.findViewById(R.id.job_type);
		jobLocation = (TextView) root.findViewById(R.id.job_location);
		
		return root;
	}
	
	@Override
	public void init() {
		jobOfferBean = (getArguments() != null)
					 ? (JobOfferBean)getArguments().getParcelable("extra_job_offer_bean")
					 : null;

		jobTitle.setText(jobOfferBean.getName());
		jobCompany.setText(jobOfferBean.getCompanyBean().getName());

		/* Set the location */
		jobLocation.setVisibility(View.GONE);
		// Only the first location is used. A non-empty area wins; otherwise the country is shown,
		// e.g. an empty area with country "France" shows "France". The country test rejects only
		// an empty string, so a null country still makes the view visible.
		if(jobOfferBean.getLocationBeans() != null && jobOfferBean.getLocationBeans().size() > 0) {
			// A null or empty area falls back to the country.
			if(!StringUtils.isEmpty(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getArea())) {
				jobLocation.setVisibility(View.VISIBLE);
				jobLocation.setText(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getArea());
			} else if(!"".equals(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getCountry())) {
				jobLocation.setVisibility(View.VISIBLE);
				jobLocation.setText(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getCountry());
			}
		}

		/* Set the contract type */
		jobContractType.setVisibility(View.GONE);
		if(!StringUtils.isEmpty(jobOfferBean.getContractType())) {
			jobContractType.setVisibility(View.VISIBLE);
			jobContractType.setText(jobOfferBean.getContractType());
		}
		
		// Loads the company logo into the picture view and passes ic_default_company_sq as the
		// default image.
		ImageManager.getInstance(context).loadSimple(
				jobOfferBean.getCompanyBean().getLogoUrl(),
				jobPicture,
				R.drawable.ic_default_company_sq);
	}
	
	/***********************************************************************************************
	 * For the PageAdapter
	***********************************************************************************************/
	@Override
	public void onSliderItemClick() {
		EventLogger.onClickEvent(context, analyticsContext);
		
		// On tablets the offer opens as a JobOfferFragment that slides in over the current
		// activity. On phones a separate screen starts with the same analytics context.
		if (Utils.isTablet(context))
			new BaseContainerSlidingFragment<JobOfferFragment>(
					JobOfferFragment.newInstance(jobOfferBean))
					.addSlide(getActivity());
		else
			StartInternalActivity.jobOffer(context, jobOfferBean, analyticsContext);
	}
	
	@Override
	public void onSliderLastItemClick() {
		// Posts a SwitchTabEvent with index 2 on the shared bus and logs no click, unlike
		// onSliderItemClick.
		BusProvider.getInstance().post(new SwitchTabEvent(2));
	}
}
