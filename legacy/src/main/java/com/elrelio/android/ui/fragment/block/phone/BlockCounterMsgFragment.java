/*
 * Fills the saved-jobs counter tile by choosing one of three counts from the dashboard bean: saved
 * job offers, saved job searches or suggested jobs. setDashboard logs an appear event and builds
 * all three click listeners before deciding. When two or three counts are non-zero, it picks among
 * them at random with java.util.Random. When exactly one is non-zero, it shows that one. When none
 * are, or the bean is null, it shows a career-space prompt with no number. Each choice pairs the
 * count with a singular or plural title and the listener for the matching list, and the tile is
 * then revealed through show.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.util.UtilsOnClickListener;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.DashBoardBean;

import java.util.Random;

/**
 * Timeline card that display suggested jobs, suggested jobs you saved or saved job searches
 */
public class BlockCounterMsgFragment extends BlockCounterFragment {

    /**
     * Analytics label shared by the appear event and by every click listener built below.
     */
    private static String ANALYTICS_CONTEXT = "dashboard_counter_block";

    @Override
    public void setDashboard(DashBoardBean dashBoardBean, boolean animation) {

        // Plural and singular title resources reused across the branches below.
        int savedJobSearchesRes = R.string.dashboard_counter_saved_job_searches;
        int savedJobOffersRes = R.string.dashboard_counter_saved_job_offers;
        int savedJobOffersSingleRes = R.string.dashboard_counter_saved_job_offers_single;

        // Logged on every setDashboard call, including the first one from onActivityCreated.
        EventLoggerElrelio.onAppearEvent(context, ANALYTICS_CONTEXT);

        // Built before branching, so each branch only attaches one of the three.
        View.OnClickListener suggestedJobListClickListener = UtilsOnClickListener.suggestedJobList(context, ANALYTICS_CONTEXT);
        View.OnClickListener savedJobOffersListClickListener = UtilsOnClickListener.savedJobOffersList(context, ANALYTICS_CONTEXT);
        View.OnClickListener savedJobSearchesListClickListener = UtilsOnClickListener.savedJobSearchesList(context, ANALYTICS_CONTEXT);

        if (dashBoardBean != null) {
            // No counts at all: the tile shows a prompt with zero, which leaves the counter
            // hidden, and opens the suggested job list on click.
            if (  dashBoardBean.getSavedJobOffersCount() == 0
               && dashBoardBean.getSavedJobSearchesCount() == 0
               && dashBoardBean.getJobsYouMayWant().isEmpty()
            ) {
                setData(0,
                        R.drawable.dashboard_circle_career_space,
                        R.string.dashboard_counter_career_space);
                setOnClickListener(suggestedJobListClickListener);
            } else if (  dashBoardBean.getSavedJobOffersCount()    != 0
                      && dashBoardBean.getSavedJobSearchesCount()  != 0
                      && !dashBoardBean.getJobsYouMayWant().isEmpty()) {
                // All three counts are non-zero: nextInt(3) yields 0, 1 or 2 with equal chance,
                // choosing offers, searches or suggested jobs. For example, 5 offers, 2 searches
                // and 1 suggestion each show about a third of the time.
                int choice = new Random().nextInt(3);

                if (choice == 0) {
                    // The title is plural unless there is exactly one offer; a count of 120 shows
                    // as +99 through the int overload.
                    setData(dashBoardBean.getSavedJobOffersCount(),
                            R.drawable.dashboard_circle_job_suggestion,
                            dashBoardBean.getSavedJobOffersCount() !=1?
                                    savedJobOffersRes:
                                    savedJobOffersSingleRes);
                    setOnClickListener(savedJobOffersListClickListener);
                } else if (choice == 1) {
                    setData(dashBoardBean.getSavedJobSearchesCount(),
                            R.drawable.dashboard_circle_job_suggestion,
                            dashBoardBean.getSavedJobSearchesCount() ==1 ?
                                    R.string.dashboard_counter_saved_job_searches_single:
                                    savedJobSearchesRes);
                    setOnClickListener(savedJobSearchesListClickListener);
                } else {
                    // The number of suggested jobs is the size of the list, not a stored count.
                    setData(dashBoardBean.getJobsYouMayWant().size(),
                            R.drawable.dashboard_circle_job_suggestion,
                            dashBoardBean.getJobsYouMayWant().size()  == 1?
                                    R.string.dashboard_counter_suggested_jobs_single:
                                    R.string.dashboard_counter_suggested_jobs);
                    setOnClickListener(suggestedJobListClickListener);
                }
            } else if (dashBoardBean.getSavedJobOffersCount() == 0
                    && dashBoardBean.getSavedJobSearchesCount() != 0
                    && !dashBoardBean.getJobsYouMayWant().isEmpty()) {
                // No saved offers: a coin flip between saved searches and suggested jobs.
                int choice = new Random().nextInt(2);
                if (choice == 0) {
                    setData(dashBoardBean.getSavedJobSearchesCount(),
                            R.drawable.dashboard_circle_job_suggestion,
                            dashBoardBean.getSavedJobSearchesCount() ==1 ?
                                    R.string.dashboard_counter_saved_job_searches_single:
                                    savedJobSearchesRes);
                    setOnClickListener(savedJobSearchesListClickListener);
                } else {
                    setData(dashBoardBean.getJobsYouMayWant().size(),
                            R.drawable.dashboard_circle_job_suggestion,
                            dashBoardBean.getJobsYouMayWant().size()  == 1?
                                    R.string.dashboard_counter_suggested_jobs_single:
                                    R.string.dashboard_counter_suggested_jobs);
                    setOnClickListener(suggestedJobListClickListener);
                }
            } else if (dashBoardBean.getSavedJobOffersCount() != 0
                    && dashBoardBean.getSavedJobSearchesCount() == 0
                    && !dashBoardBean.getJobsYouMayWant().isEmpty()) {
                // No saved searches: a coin flip between saved offers and suggested jobs.
                int choice = new Random().nextInt(2);
                if (choice == 0) {
                    setData(dashBoardBean.getSavedJobOffersCount(),
                            R.drawable.dashboard_circle_job_suggestion,
                            dashBoardBean.getSavedJobOffersCount() !=1?
                                    savedJobOffersRes:
                                    savedJobOffersSingleRes);
                    setOnClickListener(savedJobOffersListClickListener);
                } else {
                    setData(dashBoardBean.getJobsYouMayWant().size(),
                            R.drawable.dashboard_circle_job_suggestion,
                            dashBoardBean.getJobsYouMayWant().size()  == 1?
                                    R.string.dashboard_counter_suggested_jobs_single:
                                    R.string.dashboard_counter_suggested_jobs);
                    setOnClickListener(suggestedJobListClickListener);
                }
            } else if (dashBoardBean.getSavedJobOffersCount()    != 0
                    && dashBoardBean.getSavedJobSearchesCount()  != 0
                    && dashBoardBean.getJobsYouMayWant().isEmpty()
                    ) {
                // No suggested jobs: a coin flip between saved offers and saved searches.
                int choice = new Random().nextInt(2);
                if (choice == 0) {
                    setData(dashBoardBean.getSavedJobOffersCount(),
                            R.drawable.dashboard_circle_job_suggestion,
                            dashBoardBean.getSavedJobOffersCount() !=1?
                                    savedJobOffersRes:
                                    savedJobOffersSingleRes);
                    setOnClickListener(savedJobOffersListClickListener);
                } else {
                    setData(dashBoardBean.getSavedJobSearchesCount(),
                            R.drawable.dashboard_circle_job_suggestion,
                            dashBoardBean.getSavedJobSearchesCount() ==1 ?
                                    R.string.dashboard_counter_saved_job_searches_single:
                                    savedJobSearchesRes);
                    setOnClickListener(savedJobSearchesListClickListener);
                }
            } else if (dashBoardBean.getSavedJobOffersCount() != 0) {
                setData(dashBoardBean.getSavedJobOffersCount(),
                        R.drawable.dashboard_circle_job_suggestion,
                        dashBoardBean.getSavedJobOffersCount() !=1?
                                savedJobOffersRes:
                                savedJobOffersSingleRes);
                setOnClickListener(savedJobOffersListClickListener);
            } else if (dashBoardBean.getSavedJobSearchesCount() != 0){
                setData(dashBoardBean.getSavedJobSearchesCount(),
                        R.drawable.dashboard_circle_job_suggestion,
                        dashBoardBean.getSavedJobSearchesCount() ==1 ?
                                R.string.dashboard_counter_saved_job_searches_single:
                                savedJobSearchesRes);
                setOnClickListener(savedJobSearchesListClickListener);
            } else if (!dashBoardBean.getJobsYouMayWant().isEmpty()) {
                setData(dashBoardBean.getJobsYouMayWant().size(),
                        R.drawable.dashboard_circle_job_suggestion,
                        dashBoardBean.getJobsYouMayWant().size()  == 1?
                                R.string.dashboard_counter_suggested_jobs_single:
                                R.string.dashboard_counter_suggested_jobs);
                setOnClickListener(suggestedJobListClickListener);
            }
        } else {
            // A null bean gets the same career-space prompt as a bean whose counts are all zero.
            setData(0, R.drawable.dashboard_circle_career_space, R.string.dashboard_counter_career_space);
            setOnClickListener(suggestedJobListClickListener);
        }

        // Animates only when the caller asks; the first fill from onActivityCreated passes false.
        show(animation);
    }

}
