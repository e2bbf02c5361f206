/*
 * Runs a two-tab pager screen. onCreate sets the layout, binds the views and injects the
 * presenter, then builds the analytics screen record, attaches the pager adapter and calls
 * initTabLayout. initTabLayout gives each tab a styled text view. The inner listener then swaps
 * each tab's text color as the selection changes. Each onResume reports the screen to the
 * presenter, and the bound back control leads to backToSuggestionFragment.
 */
package com.elrelio.phoenix.android.modules.dcr.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class DcrActivity extends BaseActivity implements DcrContract.View {

    @Inject public DcrContract.Presenter mPresenter;

    @BindView(R.id.dcr_view_pager) public ViewPager mDcrPager;
    @BindView(R.id.dcr_tab_layout) public TabLayout mTabLayout;

    public CurrentScreen mCurrentScreen;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dcr);

        // Binding has to come after setContentView because the views are looked up in the inflated
        // layout. Injection has to finish before onResume, which uses mPresenter.
        ButterKnife.bind(this);
        AndroidInjection.inject(this);

        // The screen record is built once and reused on every resume.
        mCurrentScreen = new CurrentScreen(this,getString(R.string.analytics_dcr),null);

        final DcrAdapter dcrAdapter = new DcrAdapter(getSupportFragmentManager());

        if(mDcrPager != null) {
            mDcrPager.setAdapter(dcrAdapter);
            // A limit of 2 keeps up to two pages alive on each side of the current one. With two
            // tabs, both pages stay in memory while the user switches.
            mDcrPager.setOffscreenPageLimit(2);
        }
        initTabLayout();
    }

    private void initTabLayout() {

        final TypedValue typedValue = new TypedValue();
        // getFloat reads the raw float bits, so this resource has to be stored as a float value,
        // not as a dimension with units.
        getResources().getValue(R.dimen.general_letter_spacing, typedValue, true);
        final float letterSpacing = typedValue.getFloat();

        if(mTabLayout != null) {
            // setupWithViewPager rebuilds the tabs from the adapter's pages. getTabAt(0) and
            // getTabAt(1) therefore need the adapter to supply at least two pages.
            mTabLayout.setupWithViewPager(mDcrPager);

            final Typeface lato = Typeface.createFromAsset(getAssets(),"fonts/SourceSansPro-SemiBold.ttf");

            final TextView tabOne = new TextView(this);
            mTabLayout.getTabAt(0).setCustomView(tabOne);
            tabOne.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tabOne.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tabOne.setGravity(Gravity.CENTER);
            // The plain setTextSize(float) call takes the value in sp.
            tabOne.setTextSize(16);
            tabOne.setTypeface(lato, Typeface.NORMAL);
            tabOne.setLetterSpacing(letterSpacing);
            // Tab one starts in the selected color and tab two starts in the unselected color,
            // which match the colors the listener applies later.
            tabOne.setTextColor(getResources().getColor(R.color.vision));
            tabOne.setText(R.string.network_dcr_pending_dcr_tab_title_label);

            final TextView tabTwo = new TextView(this);
            mTabLayout.getTabAt(1).setCustomView(tabTwo);
            tabTwo.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tabTwo.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tabTwo.setGravity(Gravity.CENTER);
            tabTwo.setTextSize(16);
            tabTwo.setTypeface(lato, Typeface.NORMAL);
            tabTwo.setLetterSpacing(letterSpacing);
            tabTwo.setText(R.string.network_dcr_sent_dcr_tab_title_label);
            tabTwo.setTextColor(getResources().getColor(R.color.jiren));

            // The listener is added only after both custom views are set, because it casts each
            // tab's custom view to TextView.
            mTabLayout.addOnTabSelectedListener(new DcrTabSelectedListener());
        }
    }

    /**
     * The back control's click handler in the view binding calls this method.
     */
    public void backToSuggestionFragment() {
        onBackPressed();
    }

    /**
     * On selection the text becomes vision, and on unselection it becomes jiren. Reselecting a tab
     * changes nothing.
     */
    public class DcrTabSelectedListener implements TabLayout.OnTabSelectedListener {

        private DcrTabSelectedListener() {
        }

        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.vision));
        }

        @Override
        public void onTabUnselected(final TabLayout.Tab tab) {
            ((TextView)tab.getCustomView()).setTextColor(getResources().getColor(R.color.jiren));
        }

        @Override
        public void onTabReselected(final TabLayout.Tab tab) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from another screen reports this screen to
        // analytics again.
        mPresenter.onViewAppeared(mCurrentScreen);
    }
}
