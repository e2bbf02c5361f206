/*
 * Onboarding step that asks which activity the member is in: student, job seeker, employee or
 * entrepreneur. AndroidAnnotations binds the title and picture views and routes each button click
 * to the matching @Click method. Each button logs an analytics event with its "Activity" value and
 * passes the next form fragment to managerButtons.validateChangeFragment. Students go to the
 * school form and the other three go to the company form. setManagerButtons must run before
 * onActivityCreated, since that step and every click use managerButtons.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.util.CommonOnBoarding;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.FontLoader;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "status_sign_up_fragment")
public class StatusSignupFragment extends Fragment implements CommonOnBoarding
{
    private OnBoardingFragment.ManagerButtons managerButtons;

    @ViewById
    TextView title;

    @ViewById
    ImageView userPicture;

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        final Context context = getActivity();

        // Previous and next are hidden because the choice buttons themselves move the flow on.
        updateWorkflowButton(managerButtons);

        final UserBean userBean = ContentManager.getInstance(context).getLocalMe();

        // The title joins the "let's begin" text and the status title built from the member's
        // first name, with a space between them.
        title.setText(context.getResources().getString(R.string.lets_begin)+" "+
                context.getResources()
                .getString(R.string.onboard_status_title, userBean.getFirstName()));

        title.setTypeface(FontLoader.getInstance(context).getOpenSansRegular());
        EventLoggerElrelio.onPageEvent(context, "onboard_activity");

        ImageManager.getInstance(context).loadImageResource(R.drawable.img_activity_circle, userPicture);
    }

    @Click
    void studentButton()
    {
        final Bundle param = new Bundle();
        param.putString("Activity", "student");
        EventLoggerElrelio.onActionEvent(getActivity(), "edited_onboard_activity", param);

        // The next step gets the same managerButtons so it can drive the shared workflow buttons.
        SchoolFormSignupFragment_ schoolFormSignupFragment = new SchoolFormSignupFragment_();
        schoolFormSignupFragment.setManagerButtons(managerButtons);
        managerButtons.validateChangeFragment(schoolFormSignupFragment);
    }

    @Click
    void searchButton()
    {
        final Bundle param = new Bundle();
        param.putString("Activity", "unemployed");
        EventLoggerElrelio.onActionEvent(getActivity(), "edited_onboard_activity", param);

        // A job seeker's company form shows an end date; the employee and entrepreneur choices
        // pass false.
        launchCompagnyForm(true);
    }

    @Click
    void inServiceButton()
    {
        final Bundle param = new Bundle();
        param.putString("Activity", "employee");
        EventLoggerElrelio.onActionEvent(getActivity(), "edited_onboard_activity", param);

        launchCompagnyForm(false);
    }

    @Click
    void contractorButton()
    {
        final Bundle param = new Bundle();
        param.putString("Activity", "entrepreneur");
        EventLoggerElrelio.onActionEvent(getActivity(), "edited_onboard_activity", param);

        launchCompagnyForm(false);
    }

    private void launchCompagnyForm(boolean showEndDate){
        Bundle args = new Bundle();
        // The company form reads this flag from its arguments.
        args.putBoolean("show_end_date", showEndDate);

        CompanyFormSignupFragment_ companyFormSignupFragment = new CompanyFormSignupFragment_();
        companyFormSignupFragment.setArguments(args);
        companyFormSignupFragment.setManagerButtons(managerButtons);
        managerButtons.validateChangeFragment(companyFormSignupFragment);
    }

    @Override
    public void setManagerButtons(OnBoardingFragment.ManagerButtons managerButtons)
    {
        this.managerButtons = managerButtons;
    }

    private void updateWorkflowButton(final OnBoardingFragment.ManagerButtons managerButtons) {
        managerButtons.displayPreviousButton(false);
        managerButtons.displayNextButton(false);
    }

    /**
     * Nothing is stored here, because the choice only decides which form comes next.
     */
    @Override
    public void saveScreen() {
        // Do nothing
    }

    @Override
    public boolean needLoader() {
        return false;
    }

    @Override
    public boolean allFieldsAreValid() {
        return false;
    }

    @Override
    public boolean needDecrementBackStackIndex() {
        return true;
    }

}
