/*
 * Dashboard block that shows how many people are linked to a past company or school and, when
 * tapped, opens a search for them. Its methods are hooks overridden from
 * BaseDashboardBlockPhoneFragment. The inherited bean field holds the CountTypeBean: init restores
 * it, onSaveInstanceState stores it, and the click listener reads its type and name.
 * analyticsContext is set when the content or the empty state appears, and the matching click
 * handler then logs under that same key.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CountTypeBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.ui.fragment.block.BaseDashboardBlockPhoneFragment;
import com.elrelio.shared.ui.phone.SearchListActivity;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.StartInternalActivity;

/**
 * The fragment controller of the "FormerContacts" dashboard block
 *
 */
public class BlockFormerContactsFragment extends BaseDashboardBlockPhoneFragment<CountTypeBean> {

    /*
        ----- MEMBERS -----
     */
    private TextView count;
    private TextView description;

    /*
        ----- CALLBACKS -----
     */

    @Override
    protected View onCreateView(final LayoutInflater inflater, final Bundle savedInstanceState) {
        // Inflated without a parent; the two text views are kept so that onGetDataFinished can
        // fill them.
        final View v = inflater.inflate(R.layout.fragment_block_former_contacts, null);
        count = (TextView) v.findViewById(R.id.count);
        description = (TextView) v.findViewById(R.id.description);
        return v;
    }

    @Override
    protected CountTypeBean getData() {
        // Supplies no data of its own and always returns null.
        return null;
    }

    @Override
    protected void onGetDataFinished(final CountTypeBean result) {
        // Set before the appear event so that the later click in getBlockActionListener logs under
        // the same key.
        analyticsContext = "dashboard_find_your_contacts_block";
        EventLogger.onAppearEvent(context, analyticsContext);

        // Concatenating with "" turns the int count into text, e.g. 3 becomes "3".
        count.setText("" + result.getCount());

        // type 1: former coworkers, type 2: former classmates
        if (result.getType() == 1) {
            // A count of exactly 1 picks the singular string; any other count uses the plural one.
            // The name fills the format placeholder. A type other than 1 or 2 leaves the
            // description unchanged.
            if (result.getCount() == 1) {
                description.setText(String.format(context.getString(R.string.dashboard_previous_coworkers_title_one), result.getName()));
            } else {
                description.setText(String.format(context.getString(R.string.dashboard_previous_coworkers_title), result.getName()));
            }
        } else if (result.getType() == 2) {
            // Same singular and plural choice for classmates, using the school strings.
            if (result.getCount() == 1) {
                description.setText(String.format(context.getString(R.string.dashboard_previous_classmates_title_one), result.getName()));
            } else {
                description.setText(String.format(context.getString(R.string.dashboard_previous_classmates_title), result.getName()));
            }

        }
    }

    /**
     * A failed load changes nothing in this block.
     */
    @Override
    protected void onGetDataFailed() {
        // Do nothing
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLogger.onClickEvent(context, analyticsContext);
                // Taps open the search only while the empty view is hidden; in the empty state the
                // tap is logged and nothing else happens.
                if (emptyView.getVisibility() != View.VISIBLE) {
                    final Intent ite = new Intent(getActivity(), SearchListActivity.class);
                    ite.setAction(Intent.ACTION_SEARCH);
                    // Type 1 sends the name as a company; every other type, including 2, sends it
                    // as a school.
                    if (bean.getType() == 1) {
                        ite.putExtra("extra_company", bean.getName());
                    } else {
                        ite.putExtra("extra_school", bean.getName());
                    }
                    // Passes the analytics key so the search screen receives where it was opened
                    // from.
                    ite.putExtra("extra_context", analyticsContext);

                    context.startActivity(ite);
                }
            }
        };
    }

    /*
        ----- OVERRIDDEN METHODS -----
     */

    @Override
    protected boolean isDataEmpty(final CountTypeBean result) {
        // Only a count of exactly 0 counts as empty.
        return (result.getCount() == 0) ? true : false;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_former_contact;
    }

    @Override
    protected void onGetDataEmpty() {
        // The empty state logs under its own key, which onEmptyButtonClick then reuses for its
        // click event.
        analyticsContext = "dashboard_profile_completion_block";
        EventLogger.onAppearEvent(context, analyticsContext);
    }

    @Override
    protected void onEmptyButtonClick() {
        EventLogger.onClickEvent(context, analyticsContext);
        // Opens profile editing for the local user, as fetched from ContentManager.
        StartInternalActivity.profileEdit(context, ContentManager.getInstance(context).getLocalMe(), analyticsContext);
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Uses the same key that onSaveInstanceState writes to, so the bean survives
            // recreation.
            bean = savedInstanceState.getParcelable(TAG_BLOCK_BEAN);
        }
        disableRequestAtStart = true;
        backgroundDrawable = context.getResources().getDrawable(R.drawable.bkg_dashboard_module_block);

    }

    /*
        ----- SAVE STATE -----
     */

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);

		// Must use TAG_BLOCK_BEAN to match the read in init.
		outState.putParcelable(TAG_BLOCK_BEAN, bean);
	}
}
