/*
 * Fills a counter block from one of three job counts: saved job offers, saved job searches and
 * suggested jobs. When several are non-zero, one is picked at random with equal odds, and its
 * click listener opens the matching list. When all three are zero, or there is no dashboard bean,
 * a career-space prompt with no number is shown instead, and it opens the suggested-job list. Each
 * call logs an appearance event and ends by calling show(animate).
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.DashBoardBean;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.UtilsOnClickListener;

import java.util.Random;

/**
 * Fragment to compute and show the Messages counter block
 * 
 */
public class BlockCounterMsgFragment extends BlockCounterFragment {
    /**
     * Analytics context shared with the other counter blocks; it is passed to the appearance event
     * and to every click listener built here.
     */
    private static String ANALYTICS_CONTEXT = "dashboard_counter_block";

    @Override
    public void setDashboard(final DashBoardBean dashBoard, final boolean animate) {
        // Logged on every call, including the refill that onActivityCreated makes on recreation.
        EventLogger.onAppearEvent(context, ANALYTICS_CONTEXT);
        // All three listeners are built up front, even though only one of them gets attached to
        // the icon.
        final View.OnClickListener suggestedJobListClickListener = UtilsOnClickListener.suggestedJobList(context, ANALYTICS_CONTEXT);
        final View.OnClickListener savedJobOffersListClickListener = UtilsOnClickListener.savedJobOffersList(context, ANALYTICS_CONTEXT);
        final View.OnClickListener savedJobSearchesListClickListener = UtilsOnClickListener.savedJobSearchesList(context, ANALYTICS_CONTEXT);
        if (dashBoard != null) {
            // The chain covers each of the eight combinations of zero and non-zero sources; a
            // non-null bean must also return a non-null getJobsYouMayWant(), since isEmpty() is
            // called on it.
            if ((dashBoard.getSavedJobOffersCount() == 0) && (dashBoard.getSavedJobSearchesCount() == 0)
                    && dashBoard.getJobsYouMayWant().isEmpty()) {
                // A value of 0 hides the counter, so only the career-space icon and title appear.
                setData(0, R.drawable.dashboard_circle_career_space, R.string.dashboard_counter_career_space);
                setOnClickListener(suggestedJobListClickListener);
            } else if ((dashBoard.getSavedJobOffersCount() != 0) && (dashBoard.getSavedJobSearchesCount() != 0)
                    && !dashBoard.getJobsYouMayWant().isEmpty()) {
                // nextInt(3) yields 0, 1 or 2 with equal chance, so each of the three sources is
                // shown about one time in three.
                final int tmpInt = new Random().nextInt(3);
                if (tmpInt == 0) {
                    // The singular title is chosen only when the count is exactly 1, and this
                    // overload caps counts above 99 at "+99".
                    setData(dashBoard.getSavedJobOffersCount(), R.drawable.dashboard_circle_job_suggestion,
                            (dashBoard.getSavedJobOffersCount() == 1 ? R.string.dashboard_counter_saved_job_offers_single : R.string.dashboard_counter_saved_job_offers));
                    setOnClickListener(savedJobOffersListClickListener);
                } else if (tmpInt == 1) {
                    setData(dashBoard.getSavedJobSearchesCount(), R.drawable.dashboard_circle_job_suggestion,
                            (dashBoard.getSavedJobSearchesCount() == 1 ? R.string.dashboard_counter_saved_job_searches_single : R.string.dashboard_counter_saved_job_searches));
                    setOnClickListener(savedJobSearchesListClickListener);
                } else {
                    setData(dashBoard.getJobsYouMayWant().size(), R.drawable.dashboard_circle_job_suggestion,
                            (dashBoard.getJobsYouMayWant().size() == 1 ? R.string.dashboard_counter_suggested_jobs_single : R.string.dashboard_counter_suggested_jobs));
                    setOnClickListener(suggestedJobListClickListener);
                }
            } else if ((dashBoard.getSavedJobOffersCount() == 0) && (dashBoard.getSavedJobSearchesCount() != 0)
                    && !dashBoard.getJobsYouMayWant().isEmpty()) {
                // Offers are zero here, so the choice is a 50/50 pick between saved searches and
                // suggested jobs.
                if (new Random().nextInt(2) == 0) {
                    setData(dashBoard.getSavedJobSearchesCount(), R.drawable.dashboard_circle_job_suggestion,
                            (dashBoard.getSavedJobSearchesCount() == 1 ? R.string.dashboard_counter_saved_job_searches_single : R.string.dashboard_counter_saved_job_searches));
                    setOnClickListener(savedJobSearchesListClickListener);
                } else {
                    setData(dashBoard.getJobsYouMayWant().size(), R.drawable.dashboard_circle_job_suggestion,
                            (dashBoard.getJobsYouMayWant().size() == 1 ? R.string.dashboard_counter_suggested_jobs_single : R.string.dashboard_counter_suggested_jobs));
                    setOnClickListener(suggestedJobListClickListener);
                }
            } else if ((dashBoard.getSavedJobOffersCount() != 0) && (dashBoard.getSavedJobSearchesCount() == 0)
                    && !dashBoard.getJobsYouMayWant().isEmpty()) {
                // Saved searches are zero here, so the choice is a 50/50 pick between saved offers
                // and suggested jobs.
                if (new Random().nextInt(2) == 0) {
                    setData(dashBoard.getSavedJobOffersCount(), R.drawable.dashboard_circle_job_suggestion,
                            (dashBoard.getSavedJobOffersCount() == 1 ? R.string.dashboard_counter_saved_job_offers_single : R.string.dashboard_counter_saved_job_offers));
                    setOnClickListener(savedJobOffersListClickListener);
                } else {
                    setData(dashBoard.getJobsYouMayWant().size(), R.drawable.dashboard_circle_job_suggestion,
                            (dashBoard.getJobsYouMayWant().size() == 1 ? R.string.dashboard_counter_suggested_jobs_single : R.string.dashboard_counter_suggested_jobs));
                    setOnClickListener(suggestedJobListClickListener);
                }
            } else if ((dashBoard.getSavedJobOffersCount() != 0) && (dashBoard.getSavedJobSearchesCount() != 0)
                    && dashBoard.getJobsYouMayWant().isEmpty()) {
                // Suggestions are empty here, so the choice is a 50/50 pick between saved offers
                // and saved searches.
                if (new Random().nextInt(2) == 0) {
                    setData(dashBoard.getSavedJobOffersCount(), R.drawable.dashboard_circle_job_suggestion,
                            (dashBoard.getSavedJobOffersCount() == 1 ? R.string.dashboard_counter_saved_job_offers_single : R.string.dashboard_counter_saved_job_offers));
                    setOnClickListener(savedJobOffersListClickListener);
                } else {
                    setData(dashBoard.getSavedJobSearchesCount(), R.drawable.dashboard_circle_job_suggestion,
                            (dashBoard.getSavedJobSearchesCount() == 1 ? R.string.dashboard_counter_saved_job_searches_single : R.string.dashboard_counter_saved_job_searches));
                    setOnClickListener(savedJobSearchesListClickListener);
                }
            } else if (dashBoard.getSavedJobOffersCount() != 0) {
                setData(dashBoard.getSavedJobOffersCount(), R.drawable.dashboard_circle_job_suggestion,
                        (dashBoard.getSavedJobOffersCount() == 1 ? R.string.dashboard_counter_saved_job_offers_single : R.string.dashboard_counter_saved_job_offers));
                setOnClickListener(savedJobOffersListClickListener);
            } else if (dashBoard.getSavedJobSearchesCount() != 0) {
                setData(dashBoard.getSavedJobSearchesCount(), R.drawable.dashboard_circle_job_suggestion,
                        (dashBoard.getSavedJobSearchesCount() == 1 ? R.string.dashboard_counter_saved_job_searches_single : R.string.dashboard_counter_saved_job_searches));
                setOnClickListener(savedJobSearchesListClickListener);
            } else if (!dashBoard.getJobsYouMayWant().isEmpty()) {
                // Reached only when suggestions are the only non-empty source.
                setData(dashBoard.getJobsYouMayWant().size(), R.drawable.dashboard_circle_job_suggestion,
                        (dashBoard.getJobsYouMayWant().size() == 1 ? R.string.dashboard_counter_suggested_jobs_single : R.string.dashboard_counter_suggested_jobs));
                setOnClickListener(suggestedJobListClickListener);
            }
        } else {
            // With a missing bean, the block shows the same career-space fallback as when every
            // count is zero.
            setData(0, R.drawable.dashboard_circle_career_space, R.string.dashboard_counter_career_space);
            setOnClickListener(suggestedJobListClickListener);
        }
        // Reveals the block only after its data and listener are in place.
        show(animate);
    }
}
