/*
 * Shows companies with name, industry, logo and a follow button, recycling rows through a view
 * holder stored as each row's tag. Items are held as BaseBean, but getItem casts each one to
 * CompanyBean, so every element must be a company. Each bind pushes the current company and
 * analytics context into the follow button. setAnalyticsContext should therefore be called before
 * rows are drawn, because rows bound earlier keep the old value until they are rebound.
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
import com.elrelio.android.ui.view.FollowCompanyButton;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class CompanyAdapter extends ArrayAdapter<BaseBean> {

    protected String analyticsContext;
    private int layoutId;
    private LayoutInflater inflater;
    /**
     * getItem below reads from this reference directly instead of through ArrayAdapter's own
     * getItem.
     */
    private ArrayList<BaseBean> itemsList;

    public CompanyAdapter(Context context, int resource, ArrayList<BaseBean> objects) {
        super(context, resource, (ArrayList<BaseBean>) objects);
        layoutId = resource;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemsList = objects;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CompanyBean element = getItem(position);
        if (element == null) {
            VLog.d("ELRELIO", "Could not find element at position " + position);
            // This branch is reached only when the stored entry itself is null; an out-of-range
            // position throws from the list instead.
            return null;
        }
        return createCompany(element, convertView);
    }

    @Override
    public CompanyBean getItem(int position) {
        return (CompanyBean) itemsList.get(position);
    }

    private View createCompany(CompanyBean company, View convertView) {
        CompanyViewHolder h;
        // A new row has its child views looked up once and kept in the holder tag. Recycled rows
        // reuse that holder, so every convertView must come from layoutId.
        if (convertView == null) {
            h = new CompanyViewHolder();
            convertView = inflater.inflate(layoutId, null);

            h.companyName = (TextView) convertView.findViewById(R.id.company_name);
            h.companyIndustry = (TextView) convertView.findViewById(R.id.company_industry);
            h.companyLogo = (ImageView) convertView.findViewById(R.id.picture);
            h.followCompanyButton = (FollowCompanyButton) convertView.findViewById(R.id.company_follow_Button);

            convertView.setTag(h);

        } else {
            h = (CompanyViewHolder) convertView.getTag();
        }

        h.companyName.setText(company.getName());
        h.companyIndustry.setText(company.getIndustry());

        // Tag, analytics context and state are rebound on every call because a recycled button
        // still carries the previous row's company.
        h.followCompanyButton.setTag(company);
        h.followCompanyButton.setAnalyticsContext(analyticsContext);
        h.followCompanyButton.refreshState(company);

        // The logo goes into the recycled ImageView, and ImageManager also receives the default
        // company drawable.
        ImageManager.getInstance(getContext()).loadSimple(company.getLogo(), h.companyLogo,
                R.drawable.ic_default_company_sq);

        return convertView;
    }

    public void setAnalyticsContext(String analyticsContext) {
        this.analyticsContext = analyticsContext;
    }

    private static class CompanyViewHolder {
        TextView companyIndustry;
        TextView companyName;
        ImageView companyLogo;
        FollowCompanyButton followCompanyButton;
    }
}
