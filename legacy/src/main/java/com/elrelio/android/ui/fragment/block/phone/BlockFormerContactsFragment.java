/*
 * Shows a dashboard block with a count of former coworkers or classmates linked to a company or
 * school name carried by a CountTypeBean. A count of zero marks the data as empty: getEmptyViewRes
 * supplies the empty layout, and onEmptyButtonClick opens profile editing. Otherwise the block
 * shows the count and a singular or plural description. analyticsContext switches between these
 * two cases and is read again by both click handlers, so the events logged on a tap match the view
 * shown.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.ui.phone.SearchListActivity;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.CountTypeBean;
import com.elrelio.core.data.ContentManager;

public class BlockFormerContactsFragment extends BaseDashboardBlockFragment<CountTypeBean> {

    public static BlockFormerContactsFragment newInstance(final CountTypeBean beans) {
        final BlockFormerContactsFragment f = new BlockFormerContactsFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable(TAG_BLOCK_BEAN, beans);
        f.setArguments(bundle);
        return f;
    }

    private TextView count;
    private TextView description;

    @Override
    protected View onCreateView(final LayoutInflater inflater, final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_block_former_contacts, null);

        count = (TextView) root.findViewById(R.id.count);
        description = (TextView) root.findViewById(R.id.description);

        return root;
    }

    @Override
    protected void onGetDataFinished(final CountTypeBean result) {
        // Set here and reused by the block click listener, so a tap is logged under the same name
        // as this appear event.
        analyticsContext = "dashboard_find_your_contacts_block";
        EventLoggerElrelio.onAppearEvent(context, analyticsContext);

        // Concatenating with an empty string turns the count into text, so 12 becomes "12".
        count.setText(""+result.getCount());

        // Type 1: former coworkers, type 2: former classmates
        if (result.getType() == CountTypeBean.TYPE_CAREER) {
            // Exactly one contact picks the singular string and any other count, such as 4, picks
            // the plural one; either way the name fills the format placeholder. A type matching
            // neither constant leaves the description unchanged.
            if (result.getCount() == 1) {
                description.setText(String.format(context.getString(R.string.dashboard_previous_coworkers_title_one), result.getName()));
            } else {
                description.setText(String.format(context.getString(R.string.dashboard_previous_coworkers_title), result.getName()));
            }
        } else if (result.getType() == CountTypeBean.TYPE_EDUCATION) {
            if (result.getCount() == 1) {
                description.setText(String.format(context.getString(R.string.dashboard_previous_classmates_title_one), result.getName()));
            } else {
                description.setText(String.format(context.getString(R.string.dashboard_previous_classmates_title), result.getName()));
            }
        }
    }

    @Override
    protected CountTypeBean getData() {
        return null;
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);

                // While the empty view is visible a tap only logs the click; the profile edit
                // action belongs to onEmptyButtonClick instead.
                if (emptyView.getVisibility() != View.VISIBLE) {

                    final Intent ite = new Intent(getActivity(), SearchListActivity.class);

                    ite.setAction(Intent.ACTION_SEARCH);
                    // Any type other than career, not only education, is sent as a school filter.
                    if (bean.getType() == CountTypeBean.TYPE_CAREER) {
                        ite.putExtra("extra_company", bean.getName());
                    } else {
                        ite.putExtra("extra_school", bean.getName());
                    }

                    ite.putExtra("extra_context", analyticsContext);

                    context.startActivity(ite);
                }
            }
        };
    }

    @Override
    protected void onGetDataFailed() {

    }

    @Override
    protected boolean isDataEmpty(CountTypeBean bean) {
        // Only a count of zero marks the block empty; a non-zero count of any type is treated as
        // data.
        return bean.getCount() == 0;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_former_contact;
    }

    @Override
    protected void onGetDataEmpty() {
        // Switches the analytics name to the profile-completion one, which onEmptyButtonClick then
        // uses for its click event too.
        analyticsContext = "dashboard_profile_completion_block";
        EventLoggerElrelio.onAppearEvent(context, analyticsContext);

    }

    @Override
    protected void onEmptyButtonClick() {

        EventLoggerElrelio.onClickEvent(context, analyticsContext);
        // Opens profile editing for the locally stored current user, tagged with the same
        // analytics name.
        LaunchScreens.profileEdit(context, ContentManager.getInstance(context).getLocalMe(), analyticsContext);

    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        // Arguments on first creation, saved state afterwards, under the key that
        // onSaveInstanceState writes.
        if (savedInstanceState == null && getArguments() != null) {
            bean = getArguments().getParcelable(TAG_BLOCK_BEAN);
        } else {
            bean = savedInstanceState.getParcelable(TAG_BLOCK_BEAN);
        }

        disableRequestAtStart = true;

        backgroundDrawable = context.getResources().getDrawable(R.drawable.bkg_dashboard_module_block);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(TAG_BLOCK_BEAN, bean);
    }
}
