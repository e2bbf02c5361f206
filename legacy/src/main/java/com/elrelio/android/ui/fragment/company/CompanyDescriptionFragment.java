/*
 * Shows a company's description, web site, city, employee count and birth year from a CompanyBean
 * passed as an argument. showCompany runs once the views are bound and fills each TextView through
 * setText, which hides any row whose text is empty. onResume sets the action bar title to the
 * company name, and onActivityCreated logs a page event.
 */
package com.elrelio.android.ui.fragment.company;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.util.ElrelioUtils;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.util.common.StringUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * A company's whole description, with its web site, city, size and year of birth when known.
 */
@EFragment(R.layout.fragment_company_description)
public class CompanyDescriptionFragment extends Fragment {

    /**
     * If the bean is null, showCompany fills nothing, the views stay as the layout defines them,
     * and the title is not changed.
     */
    @FragmentArg("extra_new_company_bean")
    CompanyBean mCompanyBean;

    @ViewById(R.id.company_description)
    TextView mDescription;

    @ViewById(R.id.company_website)
    TextView mWebsite;

    @ViewById(R.id.company_address)
    TextView mAddress;

    @ViewById(R.id.company_employees)
    TextView mEmployees;

    @ViewById(R.id.company_birthdate)
    TextView mBirthdate;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventLoggerElrelio.onPageEvent(getActivity(), "company_description_screen");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCompanyBean != null) {
            ActionBarManager.getInstance(getActivity()).setTitle(mCompanyBean.getName());
        }
    }

    @AfterViews
    void showCompany() {
        if (mCompanyBean == null) {
            return;
        }
        setText(mDescription, mCompanyBean.getDescription());
        setText(mWebsite, mCompanyBean.getWebsite());
        // A company with no location passes null, which hides the address row.
        setText(mAddress, mCompanyBean.getLocation() != null ? mCompanyBean.getLocation().getCity() : null);
        // A count of zero or less hides the row; otherwise the rounded count is put into the
        // formatted employees string.
        setText(mEmployees, mCompanyBean.getEmployeeCount() > 0
                ? String.format(getString(R.string.company_employees_string), ElrelioUtils.roundEmployeesCount(mCompanyBean.getEmployeeCount())) : null);
        // A value of 0 hides the row, and any other value is shown as a plain number, so 1998
        // shows as "1998".
        setText(mBirthdate, mCompanyBean.getBirthdate() != 0 ? String.valueOf(mCompanyBean.getBirthdate()) : null);
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // The text is always set, and the view is then hidden whenever StringUtils.isEmpty judges
        // the text empty, so an absent field leaves no blank line.
        view.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
