/*
 * Fills the profile-visits tile from the dashboard bean with one of four things: the recent visits
 * count, the visits evolution as a percentage, the total visits, or a prompt to edit the profile.
 * setDashboard logs an appear event, builds the visits and profile-edit listeners, then branches
 * on the visits count and the evolution. When both are positive, it picks between them at random.
 * Percentages go through the text overload of setData, counts through the int overloads, and the
 * tile is finally revealed through show.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.util.UtilsOnClickListener;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.DashBoardBean;

import java.util.Random;

/**
 * Timeline card that display the number of visits your profile
 */
public class BlockCounterVisitsFragment extends BlockCounterFragment {

    private static String ANALYTICS_CONTEXT = "dashboard_counter_block";

    @Override
    public void setDashboard(DashBoardBean dashBoardBean, boolean animation) {

        View.OnClickListener visitsOnClickListener;
        View.OnClickListener profileEditOnClickListener;

        EventLoggerElrelio.onAppearEvent(context, ANALYTICS_CONTEXT);

        visitsOnClickListener = UtilsOnClickListener.visitsNewList(context, ANALYTICS_CONTEXT);
        profileEditOnClickListener = UtilsOnClickListener.profileEdit(context, ANALYTICS_CONTEXT);

        // Context is needed here as well as a bean, because titles are resolved through
        // context.getString before setData is called.
        if (dashBoardBean != null && context != null) {
            if (dashBoardBean.getVisitsCount() > 0) {
                if (dashBoardBean.getVisitsEvolution() > 0) {
                    // nextInt(10) returns a value from 0 to 9 uniformly; the test below reserves 0
                    // to 6 for the count and 7 to 9 for the evolution.
                    int visitsDisplayType = new Random().nextInt(10);

                    // Shows the visit count 7 times out of 10, otherwise the visits evolution
                    if (visitsDisplayType <= 6) {
                        setData(dashBoardBean.getVisitsCount(),
                                R.drawable.dashboard_circle_view,
                                dashBoardBean.getVisitsCount() == 1 ?
                                        context.getString(R.string.dashboard_counter_last_visits_single):
                                        context.getString(R.string.dashboard_counter_last_visits));
                        setOnClickListener(visitsOnClickListener);
                    } else {
                        // The evolution is capped for display: 150 is written back as 99 and shown
                        // as ">99%", while 42 shows as "+42%". The write changes the passed bean
                        // itself.
                        if (dashBoardBean.getVisitsEvolution() >= 100) {
                            dashBoardBean.setVisitsEvolution(99);
                            setData(">" + dashBoardBean.getVisitsEvolution() + "%",
                                    R.drawable.dashboard_circle_view,
                                    context.getString(R.string.dashboard_counter_new_visits));
                        } else {
                            setData("+" + dashBoardBean.getVisitsEvolution() + "%",
                                    R.drawable.dashboard_circle_view,
                                    context.getString(R.string.dashboard_counter_new_visits));
                        }
                        setOnClickListener(visitsOnClickListener);
                    }
                } else {
                    // There are visits but no positive evolution, so the count is shown every
                    // time.
                    setData(dashBoardBean.getVisitsCount(),
                            R.drawable.dashboard_circle_view,
                            dashBoardBean.getVisitsCount() == 1 ?
                                    context.getString(R.string.dashboard_counter_last_visits_single):
                                    context.getString(R.string.dashboard_counter_last_visits));
                    setOnClickListener(visitsOnClickListener);
                }
            } else {
                // No recent visits: a positive evolution is still shown, with the same cap at 99.
                if (dashBoardBean.getVisitsEvolution() > 0) {
                    if (dashBoardBean.getVisitsEvolution() >= 100) {
                        dashBoardBean.setVisitsEvolution(99);
                        setData(">" + dashBoardBean.getVisitsEvolution() + "%",
                                R.drawable.dashboard_circle_view,
                                context.getString(R.string.dashboard_counter_new_visits));
                    } else {
                        setData("+" + dashBoardBean.getVisitsEvolution() + "%",
                                R.drawable.dashboard_circle_view,
                                context.getString(R.string.dashboard_counter_new_visits));
                    }
                    setOnClickListener(visitsOnClickListener);
                } else {
                    if (dashBoardBean.getVisitsTotalCount() > 0) {
                        // Total visits use limitted false, so 1234 shows in full instead of +99.
                        setData(dashBoardBean.getVisitsTotalCount(),
                                R.drawable.dashboard_circle_view,
                                context.getString(R.string.dashboard_counter_total_visits),
                                false);
                        setOnClickListener(visitsOnClickListener);
                    } else {
                        // No visits of any kind: the tile prompts the user to complete the profile
                        // and opens profile editing on click.
                        setData(0, R.drawable.dashboard_circle_complete_profile, R.string.dashboard_edit_profile);
                        setOnClickListener(profileEditOnClickListener);
                    }
                }
            }
        } else {
            // Also reached when context is null; in that case this resource-id overload changes
            // nothing, and only the listener is set.
            setData(0, R.drawable.dashboard_circle_complete_profile, R.string.dashboard_edit_profile);
            setOnClickListener(profileEditOnClickListener);
        }
        show(animation);
    }

}
