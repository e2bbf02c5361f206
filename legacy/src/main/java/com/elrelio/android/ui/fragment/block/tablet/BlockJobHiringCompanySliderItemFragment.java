/*
 * Renders one hiring-company card inside a tablet slider block. A factory packs either a company
 * bean or a last-item flag into the fragment arguments, and onCreate reads the company back.
 * onCreateView inflates the card and binds its views, and init then fills them, so init relies on
 * both of those having run first. lastItemLayoutRes and onSliderLastItemClick supply the trailing
 * card's layout and its action, which opens the full hiring-company list as a new slide.
 */
package com.elrelio.android.ui.fragment.block.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.JobHiringCompanyListFragment;
import com.elrelio.android.ui.fragment.slider.BaseSliderItemFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.StringUtils;

public class BlockJobHiringCompanySliderItemFragment extends BaseSliderItemFragment {

    /**
     * Constant
     */
    private static final String EXTRA_COMPANY_BEAN = "extra_new_company_bean";

    /**
     * Fields
     */
    private CompanyBean companyBean;

    /**
     * View references bound in onCreateView; they stay null until that has run, so init must come
     * after it.
     */
    TextView companyName;
    TextView companyEmployeeCount;
    ImageView companyLogo;
    TextView companyLocation;

    /**
     * Factory for a regular card. The bean goes into the arguments as a Parcelable, so it survives
     * fragment re-creation. onCreate casts it to CompanyBean, so a caller must pass a CompanyBean
     * despite the wider parameter type, or the cast fails.
     */
    public static BlockJobHiringCompanySliderItemFragment newInstance(BaseBean companyBean) {
        BlockJobHiringCompanySliderItemFragment fragment = new BlockJobHiringCompanySliderItemFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_COMPANY_BEAN, companyBean);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Factory for the trailing card: it stores only the "is_last_item" flag and no company, so
     * companyBean is null for this instance.
     */
    public static BlockJobHiringCompanySliderItemFragment newInstance(boolean isLast) {
        BlockJobHiringCompanySliderItemFragment fragment = new BlockJobHiringCompanySliderItemFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("is_last_item", isLast);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the container only supplies layout parameters; the caller
        // attaches the returned view.
        final View view = inflater.inflate(R.layout.item_job_hiring_company_slider, container, false);
        companyName = (TextView) view.findViewById(R.id.hiring_company_name);
        companyEmployeeCount = (TextView) view.findViewById(R.id.hiring_company_employee_number);
        companyLogo = (ImageView) view.findViewById(R.id.hiring_company_picture);
        companyLocation = (TextView) view.findViewById(R.id.hiring_company_location);
        return view;
    }

    @Override
    public void init() {

        companyName.setText(companyBean.getName());

        companyEmployeeCount.setVisibility(View.VISIBLE);
        // Singular or plural wording comes from the count: 1 uses company_employee, 12 uses
        // company_employees, and 0 or a negative count hides the text. INVISIBLE keeps the text's
        // space in the card layout.
        if (companyBean.getEmployeeCount() == 1) {
            companyEmployeeCount.setText(String.format(context.getString(R.string.company_employee), companyBean.getEmployeeCount()));
        } else if (companyBean.getEmployeeCount() > 1) {
            companyEmployeeCount.setText(String.format(context.getString(R.string.company_employees), companyBean.getEmployeeCount()));
        } else {
            companyEmployeeCount.setVisibility(View.INVISIBLE);
        }

        // An empty city hides the location but, as with the employee count, keeps its space in the
        // layout.
        if (StringUtils.isEmpty(companyBean.getLocation().getCity())) {
            companyLocation.setVisibility(View.INVISIBLE);
        } else {
            companyLocation.setVisibility(View.VISIBLE);
            companyLocation.setText(companyBean.getLocation().getCity());
        }

        // The logo is loaded through the shared ImageManager, with the default square company
        // drawable passed as the third argument.
        ImageManager.getInstance(context).loadSimple(companyBean.getLogo(), companyLogo, com.elrelio.android.R.drawable.ic_default_company_sq);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, or for a trailing card whose arguments lack this key, companyBean is
        // left null.
        companyBean = getArguments() != null ? (CompanyBean) getArguments().getParcelable(EXTRA_COMPANY_BEAN) : null;
    }

    @Override
    public void onSliderItemClick() {

    }

    @Override
    public int lastItemLayoutRes() {
        return R.layout.item_job_hiring_company_slider_end;
    }

    @Override
    public void onSliderLastItemClick() {
        // Wraps a fresh company list in a sliding container and adds it to the host activity as a
        // new slide.
        new BaseContainerSlidingFragment<JobHiringCompanyListFragment>(new JobHiringCompanyListFragment()).addSlide(getActivity());
    }
}
