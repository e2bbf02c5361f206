/*
 * Renders one suggested company as a pager page: its name, employee count, city, logo and a follow
 * button. Clicking the page opens the company screen. onCreate reads the company and analytics
 * context from the arguments, onCreateView binds the views, and init fills them, so init depends
 * on both having run. From onResume until onDestroy the fragment listens on the shared Otto bus
 * for follow changes and mirrors any that concern its own company.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.event.CompanyFollowChangeEvent;
import com.elrelio.shared.ui.fragment.block.BaseSliderItemFragment;
import com.elrelio.shared.ui.view.FollowCompanyButton;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.StartInternalActivity;
import com.elrelio.shared.util.StringUtils;

public class CYMWSliderItemFragment extends BaseSliderItemFragment {

    /**
     * Parcelable copy taken from the arguments. Follow-change events update its following flag in
     * place.
     */
    private CompanyBean companyBean;
    private TextView companyName, companyEmployeeCount;
	private TextView companyLocation;
    private ImageView companyLogo;
	private FollowCompanyButton followCompanyButton;
    private String analyticsContext;

    /**
     * Accepts a BaseBean, but onCreate reads it back as a CompanyBean, so the bean passed in must
     * be a CompanyBean.
     */
    public static CYMWSliderItemFragment newInstance(BaseBean companyBean, String analyticsContext) {
        CYMWSliderItemFragment f = new CYMWSliderItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_company_bean", companyBean);
        args.putString("extra_context", analyticsContext);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_pager_item_cymw, container, false);

        companyName = (TextView) view.findViewById(R.id.hiring_company_name);
        companyEmployeeCount = (TextView) view.findViewById(R.id.hiring_company_employee_number);
        companyLogo = (ImageView) view.findViewById(R.id.hiring_company_picture);
		companyLocation = (TextView) view.findViewById(R.id.hiring_company_location);
		followCompanyButton = (FollowCompanyButton) view.findViewById(R.id.company_follow_Button);

        return view;
    }

    @Override
    public void init() {
        companyName.setText(companyBean.getName());

        // The count is made visible first and hidden again only when the size is zero or less. A
        // size of 1 picks the singular string, and a size of, say, 250 picks the plural one; each
        // is formatted with the number.
        companyEmployeeCount.setVisibility(View.VISIBLE);

        if (companyBean.getSize() == 1) {
            companyEmployeeCount.setText(String.format(context.getString(R.string.company_employee), companyBean.getSize()));
        } else if (companyBean.getSize() > 1) {
            companyEmployeeCount.setText(String.format(context.getString(R.string.company_employees), companyBean.getSize()));
        } else {
            companyEmployeeCount.setVisibility(View.INVISIBLE);
        }

		// A missing location or a blank city hides the field. INVISIBLE keeps the field's space,
		// so the layout does not shift between pages.
		if (companyBean == null || companyBean.getLocation() == null || StringUtils.isEmpty(companyBean.getLocation().getCity())) {
			companyLocation.setVisibility(View.INVISIBLE);
		}
		else {
			companyLocation.setVisibility(View.VISIBLE);
			companyLocation.setText(companyBean.getLocation().getCity());
		}

		// The button gets the analytics context and the bean as its tag before refreshState draws
		// the current follow state.
		followCompanyButton.setAnalyticsContext(analyticsContext);
		followCompanyButton.setTag(companyBean);
		followCompanyButton.refreshState(companyBean);

        ImageManager.getInstance(context).loadSimple(companyBean.getLogoUrl(), companyLogo, R.drawable.ic_default_company_sq);
    }

	@Subscribe
	public void onCompanyFollowChange(CompanyFollowChangeEvent event) {
		// Companies are matched by id because the event carries its own bean instance. The local
		// copy takes the new flag, so a later init, which refreshes from companyBean, shows the
		// same state.
		if(companyBean.getId().equals(event.getCompanyBean().getId())) {
			companyBean.setFollowing(event.getCompanyBean().isFollowing());
			followCompanyButton.refreshState(event.getCompanyBean());
		}
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        companyBean = getArguments() != null ? getArguments().<CompanyBean>getParcelable("extra_company_bean") : null;
        analyticsContext = getArguments() != null ? getArguments().getString("extra_context") : null;
    }

    @Override
    public void onSliderItemClick() {
        // Logs the click under the analytics context before opening the company screen for this
        // bean.
        EventLogger.onClickEvent(context, analyticsContext);
        StartInternalActivity.company(this.getActivity(), companyBean, analyticsContext);
    }

    @Override
    public void onSliderLastItemClick() {
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }


    @Override
    public void onDestroy() {
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException iae) {
            // Bus was already unregistered, do nothing.
        }
        super.onDestroy();
    }
}
