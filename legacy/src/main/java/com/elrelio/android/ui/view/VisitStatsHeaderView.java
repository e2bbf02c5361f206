/*
 * A header that shows total visits, new visits and their percentage change from a VisitsBean. init
 * inflates the layout, finds the four text views and remembers the new-visits label's original
 * text. setData fills the views on each call, swapping between that original label and a singular
 * string. Evolution values are capped to a range of plus or minus 99 percent for display.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.VisitsBean;

public class VisitStatsHeaderView extends LinearLayout {

    // //////////////////////////////////////////////////////
    // FIELDS
    // //////////////////////////////////////////////////////

    private Context context;

    private View v;

    protected TextView totalVisits;
    protected TextView newVisits;
    protected TextView evolutionVisits;
    protected TextView newVisitsLabel;

    /**
     * Captured once after inflation, because setData may overwrite the label and must be able to
     * put it back.
     */
    private CharSequence defaultNewVisitsLabel;

    // //////////////////////////////////////////////////////
    // LIFECYCLE
    // //////////////////////////////////////////////////////

    public VisitStatsHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, R.layout.view_new_visit_header);
    }

    public VisitStatsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, R.layout.view_new_visit_header);
    }

    public VisitStatsHeaderView(Context context) {
        super(context);
        init(context, R.layout.view_new_visit_header);
    }

    private void init(Context context, int layout) {
        this.context = context;
        v = View.inflate(context, layout, this);

        totalVisits = (TextView) v.findViewById(R.id.count_total_visit);
        newVisits = (TextView) v.findViewById(R.id.count_new_visit);
        evolutionVisits = (TextView) v.findViewById(R.id.count_evolution_visit);
        newVisitsLabel = (TextView) v.findViewById(R.id.new_visits_label);
        defaultNewVisitsLabel = newVisitsLabel.getText();
    }

    /**
     * Zero counts show "-" rather than "0". The label switches to the singular form when there is
     * one new visit, and back to the layout's text otherwise.
     */
    public void setData(final VisitsBean visitsBean) {
        // Concatenating with "" turns the int count into text.
        totalVisits.setText(visitsBean.getTotalCount() == 0 ? "-" : "" + visitsBean.getTotalCount());
        newVisits.setText(visitsBean.getCountSinceLastCall() == 0 ? "-" : "" + visitsBean.getCountSinceLastCall());
        if (visitsBean.getCountSinceLastCall() == 1) {
            newVisitsLabel.setText(context.getString(R.string.dashboard_counter_last_visits_single));
        } else {
            newVisitsLabel.setText(defaultNewVisitsLabel);
        }
        evolutionVisits.setText(getEvolutionString(visitsBean.getEvolution()));
    }

    /**
     * A value of 0 shows "-", anything above 99 shows "+99%" and below -99 shows "-99%". Other
     * values keep their own sign, so 42 gives "42%" and -5 gives "-5%".
     */
    private String getEvolutionString(int value) {
        return (value == 0 ? "-" : value > 99 ? "+99%" : (value < -99 ? "-99%"  : value + "%"));
    }
}
