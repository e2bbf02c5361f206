/*
 * Supplies company suggestions for an autocomplete field. The base adapter calls launchQuery with
 * the typed text, which asks ContentManager for matching companies. getView then draws each result
 * as a single-choice text row showing the company name. A missing connection or an API error
 * produces an empty suggestion list rather than an exception.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.adapter.CommonAutoCompleteAdapter;
import com.elrelio.core.bean.request.onboarding.Company;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;

import java.util.ArrayList;

public class CompaniesAutoCompleteAdapter extends CommonAutoCompleteAdapter<Company> implements Filterable {

    private LayoutInflater inflater ;

    /**
     * The system layout inflater is fetched once here and reused by getView for every row.
     */
    public CompaniesAutoCompleteAdapter(Context context, int textViewResourceId){
        super(context, textViewResourceId);
        this.inflater = (LayoutInflater)(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public ArrayList<Company> launchQuery(String constraint) {
        //Default value will be an empty list if an exception is raised
        ArrayList<Company> cmpList;
        try {
            cmpList = ContentManager.getInstance(getContext()).autocompleteCompagnies(constraint);
        } catch (NoInternetConnectionException | ApiException e) {
            cmpList = new ArrayList<>();
        }

      return  cmpList;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final Company company = getItem(position);
        // A fresh row is inflated on every call and convertView is ignored, so rows are never
        // recycled.
        final TextView view = (TextView) this.inflater.inflate(R.layout.list_item_default_signle_choice, null) ;
        // Only the name is shown; the row layout's root must be a TextView for the cast above to
        // succeed.
        view.setText(company.getName());
        return view;
    }
}
