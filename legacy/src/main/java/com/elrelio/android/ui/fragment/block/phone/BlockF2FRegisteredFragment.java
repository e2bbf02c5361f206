/*
 * Shows a dashboard block for a user registered in a face-to-face event, built from the
 * FaceToFaceBean passed to newInstance. init reads the bean from the arguments on first creation
 * and from saved state afterwards, and onSaveInstanceState writes it back under the same key so
 * the two stay in step. onGetDataFinished fills the same views in one of two ways, a ranking view
 * or a count of interested members, and records the choice in showGetOnTop. That flag later picks
 * the analytics event in showEvent and the origin tag sent when the block is tapped.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.ui.view.RecentContactThreeView;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.request.f2f.ApplicantRecruiterBean;
import com.elrelio.core.bean.request.f2f.FaceToFaceBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.CollectionUtils;

import java.util.ArrayList;
import java.util.Random;

public class BlockF2FRegisteredFragment extends BaseDashboardBlockFragment<FaceToFaceBean> {

    private ImageView bkgF2F;
    private TextView number;
    private TextView f2fName;
    private TextView footerTextView;
    private LinearLayout contactsPictures;

    /**
     * Set on each onGetDataFinished call and read by showEvent and the click listener, so the
     * logged event and the origin tag sent on tap match the view on screen.
     */
    private boolean showGetOnTop;


    /**
     * Packs the bean under TAG_BLOCK_BEAN so init can read it back when the framework creates the
     * fragment from its arguments.
     */
    public static BlockF2FRegisteredFragment newInstance(final FaceToFaceBean data) {

        final BlockF2FRegisteredFragment fragment = new BlockF2FRegisteredFragment();

        final Bundle bundleArguments = new Bundle();
        bundleArguments.putParcelable(TAG_BLOCK_BEAN, data);
        fragment.setArguments(bundleArguments);

        return fragment;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        View vRootView = inflater.inflate(R.layout.fragment_block_f2f_registered, null);

        bkgF2F = (ImageView) vRootView.findViewById(R.id.bkgF2F);
        number = (TextView) vRootView.findViewById(R.id.number);
        f2fName = (TextView) vRootView.findViewById(R.id.f2f_name);
        footerTextView = (TextView) vRootView.findViewById(R.id.footer_textview);
        contactsPictures = (LinearLayout) vRootView.findViewById(R.id.contactsPictures);

        return vRootView;
    }

    @Override
    protected boolean isDataEmpty(FaceToFaceBean bean) {
        return bean == null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // On first creation the bean comes from the arguments; on recreation it comes from the
        // state written by onSaveInstanceState.
        if (savedInstanceState == null && getArguments() != null) {
            bean = getArguments().getParcelable(TAG_BLOCK_BEAN);
        } else {
            bean = savedInstanceState.getParcelable(TAG_BLOCK_BEAN);
        }

        disableRequestAtStart = true;

        backgroundDrawable = context.getResources().getDrawable(R.drawable.bkg_dashboard_module_block);
        ImageManager.getInstance(context).loadImageResource(R.drawable.bkg_f2f_welcome_slider, bkgF2F);
    }

    @Override
    protected FaceToFaceBean getData() {
        return bean;
    }

    @Override
    protected void onGetDataFinished(FaceToFaceBean result) {
        // Counts the opposite side: a recruiter sees how many applicants are interested, anyone
        // else sees how many recruiters are.
        int position = result.getSubscriptionDetails().getPosition();
        int nbMembersInteressed;
        if (result.isRecruiter()) {
            nbMembersInteressed = result.getNbApplicant();
        } else {
            nbMembersInteressed = result.getNbRecruiter();
        }

        // Clears any picture view from an earlier call so repeated calls never stack them;
        // manageContactsPictures makes the container visible again only when it adds a view.
        contactsPictures.removeAllViews();
        contactsPictures.setVisibility(View.GONE);

        // Ranking block instead of the member count when the user ranks low or few members are interested
        showGetOnTop =  new Random().nextBoolean() && result.isRecruiter() && position > 5
                        || result.isApplicant() && position > 10
                        || nbMembersInteressed < 3;

        // Because && binds before ||, the test above is three separate cases: a recruiter ranked
        // past 5 only on a coin flip, an applicant ranked past 10 always, and anyone with fewer
        // than 3 interested members. For example, a recruiter at position 7 with 4 interested
        // applicants sees the ranking about half the time, while an applicant at position 11
        // always does.
        if (showGetOnTop) {
            f2fName.setText(Html.fromHtml(context.getString(R.string.dashboard_f2f_ranking, result.getLabel())));
            number.setText(String.valueOf(position));
        } else {
            // The footer text is set only on this branch; the ranking branch leaves whatever the
            // layout or an earlier call put there.
            footerTextView.setText(context.getString(R.string.dashboard_f2f_count_footer));

            if(result.isRecruiter()) {
                f2fName.setText(Html.fromHtml(context.getString(R.string.dashboard_f2f_candidate_count, result.getLabel())));
                number.setText(String.valueOf(result.getNbApplicant()));
            } else {
                f2fName.setText(Html.fromHtml(context.getString(R.string.dashboard_f2f_recruiter_count, result.getLabel())));
                number.setText(String.valueOf(result.getNbRecruiter()));
            }

            // Pictures appear only with the count view; in the ranking view the container stays
            // hidden from the clearing step above.
            manageContactsPictures();
        }

        // The colour follows the combination shown: sky for an applicant's recruiter count and for
        // a recruiter's ranking, mint otherwise, so an applicant seeing the ranking gets mint.
        if (result.isApplicant() && ! showGetOnTop || result.isRecruiter() && showGetOnTop) {
            number.setTextColor(ContextCompat.getColor(context, R.color.sky));
        } else {
            number.setTextColor(ContextCompat.getColor(context, R.color.mint));
        }

        showEvent(result);
    }

    /**
     * Logs an appear event named after the chosen view, tagged "Applicant" when isApplicant is
     * true and "Recruiter" in every other case.
     */
    private void showEvent(final FaceToFaceBean result) {
        Bundle flurryParams = new Bundle();
        flurryParams.putString("registration_status", result.isApplicant() ? "Applicant" : "Recruiter");

        if (showGetOnTop) {
            EventLoggerElrelio.onAppearEvent(context, "dashboard_f2f_get_on_top_block", flurryParams);
        } else {
            EventLoggerElrelio.onAppearEvent(context, "dashboard_f2f_registration_count_block", flurryParams);
        }
    }

    /**
     * Takes the member list of the opposite side from the bean field, not from the result
     * argument. With at least three entries it shows the last three, the final entry first; with
     * fewer the container stays hidden.
     */
    private void manageContactsPictures() {
        ArrayList<ApplicantRecruiterBean> members = new ArrayList<>();
        if(bean.isRecruiter() && bean.getApplicants() != null) {
            members.addAll(bean.getApplicants().getData());
        } else if(bean.isApplicant() && bean.getRecruiters() != null) {
            members.addAll(bean.getRecruiters().getData());
        }

        int membersSize = members.size();
        if(CollectionUtils.isNotEmpty(members) && membersSize >= 3) {
            RecentContactThreeView recentContactThreeView = new RecentContactThreeView(context,false,true);

            recentContactThreeView.setUserBean(
                    members.get(membersSize - 1).getMember(),
                    members.get(membersSize - 2).getMember(),
                    members.get(membersSize - 3).getMember());

            contactsPictures.addView(recentContactThreeView);
            contactsPictures.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onGetDataFailed() {

    }

    @Override
    protected void onGetDataEmpty() {

    }

    @Override
    protected void onEmptyButtonClick() {
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String fromPage;
                // The origin tag reuses the name of the appear event logged in showEvent, so an
                // appearance and a later tap carry the same name.
                if (showGetOnTop) {
                    fromPage = "dashboard_f2f_get_on_top_block";
                } else {
                    fromPage = "dashboard_f2f_registration_count_block";
                }

                LaunchScreens.f2fRegistered(context, bean.getId(), fromPage);
            }
        };
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(TAG_BLOCK_BEAN, bean);
    }
}
