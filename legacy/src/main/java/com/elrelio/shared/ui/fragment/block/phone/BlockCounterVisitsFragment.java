/*
 * Fills a counter block with visit information, trying in order: recent visits and visit growth
 * together, recent visits alone, growth alone, then the total visit count. When none of these is
 * positive, or the bean is null, it shows an edit-profile prompt with no number. When both recent
 * visits and growth are positive, a random draw picks which one is shown.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.DashBoardBean;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.UtilsOnClickListener;

import java.util.Random;

/**
 * Fragment to compute and show the Visits counter block
 * 
 */
public class BlockCounterVisitsFragment extends BlockCounterFragment {
    private static String ANALYTICS_CONTEXT = "dashboard_counter_block";

    @Override
    public void setDashboard(final DashBoardBean dashBoard, final boolean animate) {
        EventLogger.onAppearEvent(context, ANALYTICS_CONTEXT);
        final View.OnClickListener visitsOnClickListener = UtilsOnClickListener.visitsList(context, ANALYTICS_CONTEXT);
        final View.OnClickListener profileEditOnClickListener = UtilsOnClickListener.profileEdit(context, ANALYTICS_CONTEXT);
        if (dashBoard != null) {
            if ((dashBoard.getVisitsCount() > 0) && (dashBoard.getVisitsEvolution() > 0)) {
                // nextInt(10) yields 0 to 9, so values 0 to 6 show the visit count about 7 times
                // in 10, and 7 to 9 show the growth percentage about 3 times in 10.
                if (new Random().nextInt(10) <= 6) {
                    // The title is passed as a String, which still goes through the capped
                    // overload, so 250 visits display as "+99".
                    setData(dashBoard.getVisitsCount(), R.drawable.dashboard_circle_view,
                            (dashBoard.getVisitsCount() == 1 ? context.getString(R.string.dashboard_counter_last_visits_single) : context.getString(R.string.dashboard_counter_last_visits)));
                    setOnClickListener(visitsOnClickListener);
                } else {
                    // Growth of 100 or more is written back into the bean as 99 and shown as
                    // ">99%"; for example growth 42 shows "+42%". Because of the write-back, later
                    // readers of this same bean object see 99.
                    if (dashBoard.getVisitsEvolution() >= 100) {
                        dashBoard.setVisitsEvolution(99);
                        setData(">" + dashBoard.getVisitsEvolution() + "%", R.drawable.dashboard_circle_view,
                                context.getString(R.string.dashboard_counter_new_visits));
                    } else {
                        setData("+" + dashBoard.getVisitsEvolution() + "%", R.drawable.dashboard_circle_view,
                                context.getString(R.string.dashboard_counter_new_visits));
                    }
                    setOnClickListener(visitsOnClickListener);
                }
            } else if (dashBoard.getVisitsCount() > 0) {
                setData(dashBoard.getVisitsCount(), R.drawable.dashboard_circle_view,
                        (dashBoard.getVisitsCount() == 1 ? context.getString(R.string.dashboard_counter_last_visits_single) : context.getString(R.string.dashboard_counter_last_visits)));
                setOnClickListener(visitsOnClickListener);
            } else if (dashBoard.getVisitsEvolution() > 0) {
                // Same clamp and formatting as in the random branch, used when there are no recent
                // visits.
                if (dashBoard.getVisitsEvolution() >= 100) {
                    dashBoard.setVisitsEvolution(99);
                    setData(">" + dashBoard.getVisitsEvolution() + "%", R.drawable.dashboard_circle_view,
                            context.getString(R.string.dashboard_counter_new_visits));
                } else {
                    setData("+" + dashBoard.getVisitsEvolution() + "%", R.drawable.dashboard_circle_view,
                            context.getString(R.string.dashboard_counter_new_visits));
                }
                setOnClickListener(visitsOnClickListener);
            } else if (dashBoard.getVisitsTotalCount() > 0) {
                // limit false shows the full total, so 1234 displays as "1234" rather than "+99".
                setData(dashBoard.getVisitsTotalCount(), R.drawable.dashboard_circle_view,
                        context.getString(R.string.dashboard_counter_total_visits), false);
                setOnClickListener(visitsOnClickListener);
            } else {
                // A value of 0 hides the counter, and the click opens profile editing.
                setData(0, R.drawable.dashboard_circle_complete_profile, R.string.dashboard_edit_profile);
                setOnClickListener(profileEditOnClickListener);
            }
        } else {
            setData(0, R.drawable.dashboard_circle_complete_profile, R.string.dashboard_edit_profile);
            setOnClickListener(profileEditOnClickListener);
        }
        show(animate);
    }
}
