/*
 * Shows a premium promotion block whose content depends on whether the user is premium, a flag
 * passed to newInstance and kept across recreation in the saved state. refreshDatas picks one of
 * two premium variants or one of three non-premium variants at random. It fills the title,
 * optional subtitle, icon and background, and records an analytics context string. That string is
 * shared state: the click listener reads it for logging and, for premium users, to choose between
 * the advanced search form and the visits list, while non-premium users always go to the
 * subscription screen. The data callbacks carry no real data; onGetDataFinished just redraws from
 * bean.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.ui.phone.SettingsSubscribeActivity;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.FontLoader;

import java.util.Random;

public class BlockPremiumFragment extends BaseDashboardBlockFragment<Boolean> {

    /**
     * Set by refreshDatas to the variant on screen; the click listener depends on it, so a click
     * before any refresh sees null.
     */
    private String analyticsContext;
    private ImageView icPremium;
    private ImageView backgroundPremium;
    private TextView elrelioPremium;
    private TextView moreInfos;
    private TextView title;
    private TextView text;

    /**
     * Stores the flag under TAG_BLOCK_BEAN, where init reads it on a fresh start.
     */
    public static BlockPremiumFragment newInstance(final boolean isPremium) {
        final BlockPremiumFragment fragment = new BlockPremiumFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean(TAG_BLOCK_BEAN, isPremium);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onCreateView(final LayoutInflater inflater, final Bundle savedInstanceState) {
        // The view references kept here are the ones refreshDatas and init write to.
        final View inflate =
                inflater.inflate(R.layout.fragment_block_premium, null);

        title = (TextView) inflate.findViewById(R.id.titlePremium);
        text = (TextView) inflate.findViewById(R.id.textPremium);
        icPremium = (ImageView) inflate.findViewById(R.id.icPremium);
        backgroundPremium = (ImageView) inflate.findViewById(R.id.backgroundPremium);
        elrelioPremium = (TextView) inflate.findViewById(R.id.elrelioPremium);
        moreInfos = (TextView) inflate.findViewById(R.id.moreInfos);

        return inflate;
    }

    @Override
    protected boolean isDataEmpty(Boolean bean) {
        // Always false, whatever the flag holds.
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A fresh start reads the flag from the arguments. After recreation it reads the saved
        // state, where Bundle.getBoolean yields false if onSaveInstanceState skipped a null flag.
        if (savedInstanceState == null && getArguments() != null){
            bean = getArguments().getBoolean(TAG_BLOCK_BEAN);
        } else {
            bean = savedInstanceState.getBoolean(TAG_BLOCK_BEAN);
        }
        disableRequestAtStart = true;
        backgroundDrawable = context.getResources().getDrawable(R.drawable.bkg_dashboard_module_block);
        // Sets the elrelioPremium font, so the views from onCreateView must exist before init runs.
        elrelioPremium.setTypeface(FontLoader.getInstance(context).getMuseo());
    }

    @Override
    protected Boolean getData() {
        // The returned value is ignored by onGetDataFinished, which draws from bean.
        return false;
    }

    @Override
    protected void onGetDataFinished(Boolean result) {
        refreshDatas();
    }

    public void refreshDatas(){
        // These are starting values only: every case of both switches overwrites the icon,
        // background, title and analytics context, while textValue may stay null.
        int resIdIc = 0;
        int resIdBackground = 0;
        String titleValue = null;
        String textValue = null;

        // Without a context no string can be loaded, so the method then does nothing.
        if (context != null) {
            if (bean!=null && bean) {
                // nextInt(2) yields 0 or 1 with equal chance; for example, 1 picks the advanced
                // search variant, which sets no subtitle, so the text view is hidden below.
                switch (new Random().nextInt(2)) {
                    case 0:
                        resIdIc = R.drawable.ic_premium_visitb;
                        resIdBackground = R.drawable.bkg_visitb;
                        titleValue = context.getString(R.string.dashboard_premium_bloc_advanced_visits_text);
                        textValue = context.getString(R.string.dashboard_premium_bloc_visits_subtitle);
                        analyticsContext = "dashboard_premium_visits_block";
                        break;
                    case 1:
                        resIdIc = R.drawable.ic_premium_search_dashboard;
                        resIdBackground = R.drawable.bkg_search;
                        titleValue = context.getString(R.string.dashboard_premium_bloc_advanced_search_text);
                        analyticsContext = "dashboard_premium_advanced_search_block";
                        break;
                    default:
                        resIdIc = R.drawable.ic_premium_search_dashboard;
                        resIdBackground = R.drawable.bkg_search;
                        titleValue = context.getString(R.string.dashboard_premium_bloc_advanced_search_text);
                        analyticsContext = "dashboard_premium_advanced_search_block";
                        break;
                }
                // Premium variants use the second title string and hide the more-info label.
                elrelioPremium.setText(context.getResources().getString(R.string.dashboard_premium_bloc_title_2));
                moreInfos.setVisibility(View.GONE);
            } else {
                // nextInt(3) yields 0, 1 or 2; for example, 1 shows the message icon and
                // background and sets analyticsContext to "dashboard_message_non_premium_block",
                // so a later click logs that context and opens the subscription screen.
                switch (new Random().nextInt(3)) {
                    case 0:
                        resIdIc = R.drawable.ic_premium_visit;
                        resIdBackground = R.drawable.bkg_visit;
                        titleValue = context.getString(R.string.dashboard_non_premium_bloc_visits_title);
                        textValue = context.getString(R.string.dashboard_non_premium_bloc_visits_subtitle);
                        analyticsContext = "dashboard_visits_non_premium_block";
                        break;
                    case 1:
                        resIdIc = R.drawable.ic_premium_message;
                        resIdBackground = R.drawable.bkg_message;
                        titleValue = context.getString(R.string.dashboard_non_premium_bloc_message_title);
                        textValue = context.getString(R.string.dashboard_non_premium_bloc_message_subtitle);
                        analyticsContext = "dashboard_message_non_premium_block";
                        break;
                    case 2:
                        resIdIc = R.drawable.ic_premium_job;
                        resIdBackground = R.drawable.bkg_job;
                        titleValue = context.getString(R.string.dashboard_non_premium_bloc_jobseeker_title);
                        textValue = context.getString(R.string.dashboard_non_premium_bloc_jobseeker_subtitle);
                        analyticsContext = "dashboard_jobseeker_non_premium_block";
                        break;
                    default:
                        resIdIc = R.drawable.ic_premium_job;
                        resIdBackground = R.drawable.bkg_job;
                        titleValue = context.getString(R.string.dashboard_non_premium_bloc_jobseeker_title);
                        textValue = context.getString(R.string.dashboard_non_premium_bloc_jobseeker_subtitle);
                        analyticsContext = "dashboard_jobseeker_non_premium_block";
                        break;
                }
            }

            //Analytics
            com.elrelio.android.util.analytics.EventLoggerElrelio.onAppearEvent(context, analyticsContext);
            //Analytics
            title.setText(titleValue);
            // TextUtils.isEmpty treats null and "" alike, so the advanced search variant hides the
            // subtitle view.
            if (!TextUtils.isEmpty(textValue)) {
                text.setText(textValue);
                text.setVisibility(View.VISIBLE);
            } else {
                text.setVisibility(View.GONE);
            }
            icPremium.setImageResource(resIdIc);
            // The background goes through ImageManager, while the icon is set directly on its
            // ImageView.
            ImageManager.getInstance(context).loadImageResource(resIdBackground, backgroundPremium);
        }
    }

    @Override
    protected void onGetDataFailed() {

    }

    @Override
    protected void onGetDataEmpty() {
        //NOP
    }

    @Override
    protected void onEmptyButtonClick() {
        //NOP
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                //Analytics
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                //Analytics
                if (bean) {
                    // Premium clicks are routed by the analytics context string: only the advanced
                    // search variant opens the search form, and the visits variant opens the
                    // visits list.
                    if (TextUtils.equals("dashboard_premium_advanced_search_block", analyticsContext)){
                        LaunchScreens.advanceSearchForm(context, analyticsContext);
                    } else {
                        LaunchScreens.visitsListActivity(context, analyticsContext);
                    }
                } else {
                    // Non-premium users go to the subscription screen, which receives the
                    // variant's context as extra_context.
                    final Intent intent = new Intent(context, SettingsSubscribeActivity.class);
                    intent.putExtra("extra_context", analyticsContext);
                    context.startActivity(intent);
                }
            }
        };
    }

    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null flag is not saved, and init then restores it as false.
        if (bean != null){
            outState.putBoolean(TAG_BLOCK_BEAN, bean);
        }
    }
}
