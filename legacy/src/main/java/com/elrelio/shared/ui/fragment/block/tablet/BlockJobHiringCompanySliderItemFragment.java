/*
 * One page of the hiring-company slider: either a company card or the closing last-item page. A
 * factory stores the company bean or the last-item flag in the arguments, onCreate reads the bean
 * back, onCreateView binds the card views, and init fills them. A click on a card opens that
 * company's page as a new slide; a click on the last page opens the full list of hiring companies.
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
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.ui.fragment.CompanyPageFragment;
import com.elrelio.shared.ui.fragment.JobHiringCompanyListFragment;
import com.elrelio.shared.ui.fragment.block.BaseSliderItemFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.StringUtils;

public class BlockJobHiringCompanySliderItemFragment  extends BaseSliderItemFragment
{
    TextView companyName;
    TextView companyEmployeeCount;
    ImageView companyLogo;
    TextView companyLocation;

    private CompanyBean companyBean;

    public static BlockJobHiringCompanySliderItemFragment newInstance(final BaseBean baseBean)
    {
        final BlockJobHiringCompanySliderItemFragment f = new BlockJobHiringCompanySliderItemFragment();

        final Bundle args = new Bundle();
        // The bean goes under extra_company_bean, the key onCreate reads.
        args.putParcelable("extra_company_bean", baseBean);
        f.setArguments(args);

        return f;
    }

    public static BlockJobHiringCompanySliderItemFragment newInstance(final boolean isLastItem)
    {
        final BlockJobHiringCompanySliderItemFragment f = new BlockJobHiringCompanySliderItemFragment();

        final Bundle args = new Bundle();
        // Only the flag is stored, so companyBean stays null for this instance.
        args.putBoolean("is_last_item", isLastItem);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        View rootView = inflater.inflate(R.layout.item_job_hiring_company_slider, container,false);
        this.companyName = (TextView) rootView.findViewById(R.id.hiring_company_name);
        this.companyEmployeeCount = (TextView) rootView.findViewById(R.id.hiring_company_employee_number);
        this.companyLogo = (ImageView) rootView.findViewById(R.id.hiring_company_picture);
        this.companyLocation = (TextView) rootView.findViewById(R.id.hiring_company_location);
        return rootView;
    }

    @Override
    public void init()
    {
        // Needs companyBean set through the bean factory, and its location must be non-null for
        // the city lookup below.
        companyName.setText(companyBean.getName());

        companyEmployeeCount.setVisibility(View.VISIBLE);
        // Size 1 uses the singular string; size 12, for example, formats the plural string with
        // 12; 0 or a negative size hides the count while keeping its space.
        if (companyBean.getSize() == 1)
        {
            companyEmployeeCount.setText(String.format(context.getString(R.string.company_employee), companyBean.getSize()));
        }
        else if (companyBean.getSize() > 1)
        {
            companyEmployeeCount.setText(String.format(context.getString(R.string.company_employees), companyBean.getSize()));
        }
        else
        {
            companyEmployeeCount.setVisibility(View.INVISIBLE);
        }

        // An empty city hides the location but keeps its space.
        if (StringUtils.isEmpty(companyBean.getLocation().getCity()))
        {
            companyLocation.setVisibility(View.INVISIBLE);
        }
        else
        {
            companyLocation.setVisibility(View.VISIBLE);
            companyLocation.setText(companyBean.getLocation().getCity());
        }

        // ic_default_company_sq is passed as the default image for the logo.
        ImageManager.getInstance(context).loadSimple(companyBean.getLogoUrl(), companyLogo, R.drawable.ic_default_company_sq);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Null when there are no arguments or when the bean key is absent, as for the last-item
        // instance.
        companyBean = getArguments() != null ? (CompanyBean) getArguments().getParcelable("extra_company_bean") : null;
    }

    @Override
    public int lastItemLayoutRes()
    {
        return R.layout.item_job_hiring_company_slider_end;
    }

    @Override
    public void onSliderItemClick()
    {
        // Opens the company page as a new slide over the current activity.
        new BaseContainerSlidingFragment<>(CompanyPageFragment.newInstance(companyBean)).addSlide(getActivity());
    }

    @Override
    public void onSliderLastItemClick()
    {
        new BaseContainerSlidingFragment<> (new JobHiringCompanyListFragment()).addSlide(getActivity());
    }
}
