/*
 * Binds company beans to list rows. getView fetches the bean at a position, and createCompany
 * either inflates the constructor's layout and caches its four child views in a CompanyViewHolder
 * kept as the row's tag, or reuses a recycled row and its tag. setCompany then fills in the name,
 * employee count, city and logo. setCompany and getHolder are protected so a subclass can change
 * how a row is bound or which holder it gets.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class JobHiringCompanyAdapter extends ArrayAdapter<BaseBean> {
    /**
     * This is the same list handed to the ArrayAdapter superclass. getItem reads it directly and
     * casts each entry to CompanyBean, so every element must be a CompanyBean.
     */
    protected ArrayList<BaseBean> itemsList;
    private int layoutId;
    private LayoutInflater inflater;
    protected String analyticsContext;

    public JobHiringCompanyAdapter(
            final Context context,
            final int textViewResourceId,
            final ArrayList<BaseBean> companies) {
        super(context, textViewResourceId, companies);

        this.layoutId = textViewResourceId;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsList = companies;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final CompanyBean company = getItem(position);

        View view = null;

        // A null entry is only logged, and view is returned as it stands.
        if (company == null) {
            VLog.d("ELRELIO", "Could not find element at position " + position);
        } else {
            view = createCompany(company, convertView);
        }

        return view;
    }

    @Override
    public CompanyBean getItem(final int position) {
        return (CompanyBean) itemsList.get(position);
    }

    private View createCompany(final CompanyBean company, final View convertView) {
        View view = convertView;

        CompanyViewHolder holder;

        // No recycled row, so the layout is inflated and the child views are looked up once and
        // kept in the holder, which lets later binds skip findViewById.
        if (view == null) {
            holder = getHolder();

            view = inflater.inflate(layoutId, null);

            holder.companyName = (TextView) view.findViewById(R.id.hiring_company_name);

            holder.companyEmployeeCount = (TextView) view.findViewById(R.id.hiring_company_employee_number);

            holder.companyLogo = (ImageView)view.findViewById(R.id.hiring_company_picture);

            holder.companyLocation = (TextView) view.findViewById(R.id.hiring_company_location);

            view.setTag(holder);
        } else {
            // A recycled row's tag was set to a CompanyViewHolder when it was first inflated.
            holder = (CompanyViewHolder) view.getTag();
        }
        setCompany(company, holder.companyLogo, holder.companyName, holder.companyEmployeeCount, holder.companyLocation);
        return view;
    }

    protected void setCompany(final CompanyBean company,
                              final ImageView companyLogo,
                              final TextView companyName,
                              final TextView companyEmployeeCount,
                              final TextView companyLocation) {

            companyName.setText(company.getName());

            // Visibility is reset first because a recycled row may have been hidden by an earlier
            // company. Example: a count of 1 uses company_employee, a count of 3 uses
            // company_employees with 3 formatted in, and 0 or a negative count hides the view
            // while INVISIBLE keeps its space.
            companyEmployeeCount.setVisibility(View.VISIBLE);
            if (company.getEmployeeCount() == 1) {
                companyEmployeeCount.setText(String.format(getContext().getString(R.string.company_employee), company.getEmployeeCount()));
            } else if (company.getEmployeeCount() > 1) {
                companyEmployeeCount.setText(String.format(getContext().getString(R.string.company_employees), company.getEmployeeCount()));
            } else {
                companyEmployeeCount.setVisibility(View.INVISIBLE);
            }

            // getLocation() is dereferenced without a check, so every company bound here needs a
            // non-null location. An empty city hides the field but keeps its space.
            if (StringUtils.isEmpty(company.getLocation().getCity())){
                companyLocation.setVisibility(View.INVISIBLE);
            } else {
                companyLocation.setVisibility(View.VISIBLE);
                companyLocation.setText(company.getLocation().getCity());
            }

            // Loads the logo into the ImageView, passing ic_default_company_sq as the drawable
            // resource.
            ImageManager.getInstance(getContext()).loadSimple(company.getLogo(), companyLogo, R.drawable.ic_default_company_sq);

    }

    /**
     * Factory hook so a subclass can return a subclass of CompanyViewHolder, whose constructor is
     * protected.
     */
    protected CompanyViewHolder getHolder() {
        return new CompanyViewHolder();
    }

    public static class CompanyViewHolder {
        ImageView companyLogo;
        TextView companyName;
        TextView companyEmployeeCount;
        TextView companyLocation;

        protected CompanyViewHolder() {
        }
    }

    /**
     * Stored in the protected analyticsContext field, where subclasses can read it.
     */
    public void setAnalyticsContext(final String analyticsContext){
        this.analyticsContext = analyticsContext;
    }
}
