/*
 * Offers the user an account association screen: a pager of premium slides, a promotional line, a
 * terms link and activate or cancel buttons. Views are bound in onCreateView and configured in
 * onActivityCreated, which picks one slide or three from premium status and eligibility and then
 * reads two boolean extras from the host activity's intent. Activate opens
 * OrangeAssociationResultActivity and finishes the host; cancel clears the association wish in
 * OrangeSettingsManager, logs an event and finishes. When FORCE_MOBILE_AUTH is set, a background
 * mobile authentication runs first with the content hidden behind the loading view, and any
 * failure shows a toast and closes the host activity.
 */
package com.elrelio.shared.util.orange;

import com.elrelio.orange.OrangeSettingsManager;
import com.elrelio.orange.OrangeUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.shared.R;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.ConflictException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.shared.ui.fragment.PremiumSliderAssociationItemFragment;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.util.common.Utils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class OrangeAssociationFragment extends Fragment implements View.OnClickListener {

    ////////// STATIC DATA //////////

    public static final String IS_WELCOME = "is_welcome";
    /**
     * Both keys name boolean extras on the host activity's intent, not fragment arguments; a
     * missing extra reads as false.
     */
    public static final String FORCE_MOBILE_AUTH = "force_mobile_auth";

    ////////// ATTRIBUTES //////////

    /**
     * context
     */
    private Activity context;

    // views
    private LinearLayout contentLayout, loadingView;
    /**
     * onClick tells these two apart by view id, so their ids in the layout must differ.
     */
    private Button activateButton, cancelButton;
    /**
     * Created in code rather than inflated, and added to the viewpager_container frame in
     * onCreateView.
     */
    private ViewPager pager;
    private CirclePageIndicator indicator;
    private TextView welcomeTextView;
    private TextView cguTextView;
    private TextView promotionalMessageTextView;

    // actions variables
    private boolean isWelcome;
    private boolean forceMobileAuth;

    ////////// LIFECYCLE //////////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null parent the XML root's layout_ attributes are ignored, so the next line sets
        // MATCH_PARENT params by hand.
        View root = inflater.inflate(R.layout.orange_fragment_associate_account, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        this.contentLayout = (LinearLayout) root.findViewById(R.id.content);
        this.loadingView = (LinearLayout) root.findViewById(R.id.loading);
        this.activateButton = (Button) root.findViewById(R.id.activate_button);
        this.cancelButton = (Button) root.findViewById(R.id.cancel_button);

        FrameLayout pagerContainer = (FrameLayout) root.findViewById(R.id.viewpager_container);
        pager = new ViewPager(getActivity());
        // FragmentPagerAdapter tags its page fragments with the pager's id, so the code-built
        // pager needs a generated id before an adapter is set.
        pager.setId(Utils.generateViewId());
        pagerContainer.addView(pager);

        this.indicator = (CirclePageIndicator) root.findViewById(R.id.indicator);
        this.cguTextView = (TextView) root.findViewById(R.id.orange_association_cgu);

        activateButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        this.welcomeTextView = (TextView) root.findViewById(R.id.orange_association_welcome);
        promotionalMessageTextView = (TextView) root.findViewById(R.id.promotional_message);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only assigned here; onClick and the mobile-auth task both read this field.
        this.context = getActivity();

        EventLogger.onPageEvent(context, "orange_association");

        // set the font
        welcomeTextView.setTypeface(FontLoader.getInstance(context).getMuseo());

        // setup viewpager - premium slider or single orange premium slide, depending on premium status and eligibility
        if (!SettingsManager.getInstance(context).getMeIsPremium() && !OrangeSettingsManager.getInstance(context).getEligibility().equals("NONE")) {

            // premium slider
            PremiumInfoPagerAdapter adapter = new PremiumInfoPagerAdapter(getActivity().getSupportFragmentManager(), 3);
            // Three slides only when the user is not premium and eligibility differs from NONE; a
            // premium user, or one with eligibility NONE, takes the else branch and gets the
            // single slide.
            pager.setAdapter(adapter);
            indicator.setVisibility(View.VISIBLE);
            indicator.setViewPager(pager);
            // A color int of 0 is fully transparent, so unselected dots show only their white
            // stroke while the current one is filled white.
            indicator.setPageColor(0);
            indicator.setFillColor(Color.WHITE);
            indicator.setStrokeColor(Color.WHITE);

            // text
            if (OrangeSettingsManager.getInstance(context).getEligibility().equals("FREE_PREMIUM")) {
                // FREE_PREMIUM gets the promotional text; any other eligibility that reached this
                // branch gets the cheaper-premium text.
                promotionalMessageTextView.setText(Html.fromHtml(context.getString(R.string.orange_association_promotional_message)));
            } else {
                promotionalMessageTextView.setText(Html.fromHtml(context.getString(R.string.orange_association_premium_cheap)));
            }

        } else {
            // single orange premium slide
            PremiumInfoPagerAdapter adapter = new PremiumInfoPagerAdapter(getActivity().getSupportFragmentManager(), 1);
            // With a single page there is nothing to page through, so the indicator is hidden.
            pager.setAdapter(adapter);
            indicator.setVisibility(View.GONE);
            promotionalMessageTextView.setText(Html.fromHtml(context.getString(R.string.orange_association_premium_message)));
        }

        // build CGU message
        String cgu = context.getString(R.string.orange_association_cgu_1);
        // The anchor only makes the second string render as a link; taps are handled by the click
        // listener on the whole view, which opens the terms screen.
        cgu += " <a href=\"#\">";
        cgu += context.getString(R.string.orange_association_cgu_2);
        cgu += "</a>";

        cguTextView.setText(Html.fromHtml(cgu, null, null));
        cguTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrangeUtils.startCGU(getActivity());
            }
        });

        // retrieve parameters from intent

        isWelcome = getActivity().getIntent().getBooleanExtra(IS_WELCOME, false);
        // The welcome text is only ever shown here; when the extra is false its visibility is left
        // as the layout sets it.
        if (isWelcome) {
            welcomeTextView.setVisibility(View.VISIBLE);
        }

        forceMobileAuth = getActivity().getIntent().getBooleanExtra(FORCE_MOBILE_AUTH, false);
        if (forceMobileAuth) {
            // Runs last, after the pager and texts are set up, so the content it hides and later
            // reveals is already complete.
            forceMobileAuth();
        }
    }

    ////////// ACTIONS //////////

    @Override
    public void onClick(View v) {
        // Compares ids rather than view references; any other view is ignored.
        if (v.getId() == activateButton.getId()) {
            startActivity(new Intent(context, OrangeAssociationResultActivity.class));
            // Finishing the host keeps it off the back stack, so leaving the result screen does
            // not return here.
            context.finish();
        } else if (v.getId() == cancelButton.getId()) {
            // Same steps as the host activity's onBackPressed, so both ways out leave the wish
            // cleared.
            OrangeSettingsManager.getInstance(context).setAssociationWanted(false);
            EventLogger.onActionEvent(context, "orange_association_canceled");
            context.finish();
        }
    }

    /**
     * Hides the content behind the loading view, runs OrangeUtils.mobileAuth off the main thread,
     * then either reveals the content or reports the error and closes the host activity.
     */
    private void forceMobileAuth() {
        AsyncTask<Void, Void, ResultType> task = new AsyncTask<Void, Void, ResultType>() {

            @Override
            protected void onPreExecute() {
                loadingView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            protected ResultType doInBackground(Void... voids) {
                try {
                    // Only these three exception types are mapped; a normal return means the
                    // authentication succeeded.
                    OrangeUtils.mobileAuth(context);
                } catch (NoInternetConnectionException e) {
                    return ResultType.NO_INTERNET;
                } catch (ApiException e) {
                    return ResultType.API_ERROR;
                } catch (ConflictException e) {
                    return ResultType.CONFLICT;
                }
                // INIT is used here as the success marker, not as an initial state.
                return ResultType.INIT;
            }

            @Override
            protected void onPostExecute(ResultType result) {
                // Success swaps the loading view back to the content; every failure shows a toast
                // first and then finishes the activity, so the loading view is never shown with no
                // way out.
                if (result == ResultType.INIT) {
                    loadingView.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                } else {
                    if (result == ResultType.API_ERROR) {
                        Toast.makeText(context, context.getString(R.string.orange_mobile_auth_error), Toast.LENGTH_SHORT).show();
                    } else if (result == ResultType.NO_INTERNET) {
                        Toast.makeText(context, context.getString(R.string.error_no_connection), Toast.LENGTH_SHORT).show();
                    } else if (result == ResultType.CONFLICT) {
                        Toast.makeText(context, context.getString(R.string.orange_association_conflict_error), Toast.LENGTH_SHORT).show();
                    }
                    // The fragment may have been detached while the task ran, in which case
                    // getActivity() returns null and there is nothing left to finish.
                    if (OrangeAssociationFragment.this.getActivity() != null) {
                        OrangeAssociationFragment.this.getActivity().finish();
                    }
                }
            }
        };

        // From API 11 plain execute() runs tasks one after another on a shared serial executor;
        // the thread pool lets this call start without waiting behind other AsyncTasks.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    ////////// INNER CLASSES //////////

    private class PremiumInfoPagerAdapter extends FragmentPagerAdapter {

        /**
         * Returned by getCount(); onActivityCreated only passes 1 or 3, and the constructor builds
         * exactly that many slides for those two values.
         */
        private final int mSize;
        /**
         * Built once in the constructor; getItem hands out these instances by position.
         */
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();

        public PremiumInfoPagerAdapter(FragmentManager fm, int size) {
            super(fm);
            mSize = size;

            if (mSize == 1) {
                fragments.add(PremiumSliderAssociationItemFragment.newInstance(PremiumSliderAssociationItemFragment.FLAG_SLIDE_ORANGE_PREMIUM));
            } else if (mSize == 3) {
                fragments.add(PremiumSliderAssociationItemFragment.newInstance(PremiumSliderAssociationItemFragment.FLAG_SLIDE_1));
                fragments.add(PremiumSliderAssociationItemFragment.newInstance(PremiumSliderAssociationItemFragment.FLAG_SLIDE_2));
                fragments.add(PremiumSliderAssociationItemFragment.newInstance(PremiumSliderAssociationItemFragment.FLAG_SLIDE_3));
            }
        }

        @Override
        public String getPageTitle(int position) {
            // The pages are untitled, so an empty string is returned for every position.
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter only calls getItem when no fragment with that page's tag is
            // already attached, so restored pages keep their earlier instances.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return mSize;
        }

    }
}
