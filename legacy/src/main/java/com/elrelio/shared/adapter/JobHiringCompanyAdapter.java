/*
 * Shows company beans as list rows with name, employee count, city and logo. getView takes the
 * bean from the list passed in, then either reuses a recycled row through the holder stored in its
 * tag or inflates a new one. setCompany then fills the holder's views. getHolder and setCompany
 * are protected so subclasses can supply an extended holder or change how a row is filled.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StringUtils;

import java.util.ArrayList;

public class JobHiringCompanyAdapter extends ArrayAdapter<BaseBean> {

    public static class CompanyViewHolder {

        TextView  companyName;
        TextView  companyEmployeeCount;
        ImageView companyLogo;
        TextView  companyLocation;

        protected CompanyViewHolder() {}

    }

    /**
     * The same list given to the superclass; getItem reads it directly and casts each element to
     * CompanyBean.
     */
    protected ArrayList<BaseBean> itemsList;
    protected String              analyticsContext;
    private LayoutInflater inflater;
    private int            layoutId;

    public JobHiringCompanyAdapter(Context context, int layoutId, ArrayList<BaseBean> items) {
        super(context, layoutId, items);
        this.layoutId = layoutId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemsList = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompanyBean companyBean = getItem(position);
        // A null element yields a null view and a log line, while an index outside the list throws
        // from the list itself.
        if (companyBean == null) {
            Log.d("ELRELIO", "Could not find element at position " + position, getContext());
            return null;
        } else {
            return createCompany(companyBean, convertView);
        }
    }

    @Override
    public CompanyBean getItem(int position) {
        return (CompanyBean) itemsList.get(position);
    }

    private View createCompany(CompanyBean bean, View convertView) {
        CompanyViewHolder holder;

        if (convertView == null) {
            holder = getHolder();

            // Inflated with no parent, so layout parameters set on the layout's root are not
            // applied.
            convertView = inflater.inflate(layoutId, null);

            holder.companyName = (TextView) convertView.findViewById(R.id.hiring_company_name);
            holder.companyEmployeeCount = (TextView) convertView.findViewById(R.id.hiring_company_employee_number);
            holder.companyLogo = (ImageView) convertView.findViewById(R.id.hiring_company_picture);
            holder.companyLocation = ((TextView) convertView.findViewById(R.id.hiring_company_location));

            convertView.setTag(holder);
        } else {
            holder = (CompanyViewHolder) convertView.getTag();
        }

        setCompany(bean, holder.companyLogo, holder.companyName, holder.companyEmployeeCount, holder.companyLocation);

        return convertView;
    }

    protected void setCompany(CompanyBean companyBean, ImageView companyLogo, TextView companyName,
                              TextView employeeCount, TextView companyLocation) {
        companyName.setText(companyBean.getName());
        employeeCount.setVisibility(View.VISIBLE);
        // A size of 1 uses the singular string and a size above 1 the plural, both formatted with
        // the size, so 12 goes into company_employees. A size of 0 or less hides the count but
        // keeps its space. Visibility is reset first because rows are recycled.
        if (companyBean.getSize() == 1) {
            employeeCount.setText(String.format(getContext().getString(R.string.company_employee), companyBean.getSize()));
        } else if (companyBean.getSize() > 1) {
            employeeCount.setText(String.format(getContext().getString(R.string.company_employees), companyBean.getSize()));
        } else {
            employeeCount.setVisibility(View.INVISIBLE);
        }

        // getLocation must not be null, and an empty city hides the field.
        if (StringUtils.isEmpty(companyBean.getLocation().getCity())) {
            companyLocation.setVisibility(View.INVISIBLE);
        } else {
            companyLocation.setVisibility(View.VISIBLE);
            companyLocation.setText(companyBean.getLocation().getCity());
        }

        // R.drawable.ic_default_company_sq is passed as the default image for the logo.
        ImageManager.getInstance(getContext()).loadSimple(companyBean.getLogoUrl(), companyLogo, R.drawable.ic_default_company_sq);
    }

    protected CompanyViewHolder getHolder() {
        return new CompanyViewHolder();
    }

    public void setAnalyticsContext(String analyticsContext) {
        this.analyticsContext = analyticsContext;
    }

}
