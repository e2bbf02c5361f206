/*
 * Fills the network counter tile by showing the first non-zero count in a fixed order: pending
 * requests, then suggested skills, then unread messages. Each count comes with its own icon, a
 * singular title when it equals one, and a click listener for the matching list. When all three
 * counts are zero, or the bean is null, the tile shows an expand-network prompt with no number
 * that opens the add-contacts page on click. The tile is then revealed through show.
 */
package com.elrelio.android.ui.fragment.block.phone;

import com.elrelio.android.R;
import com.elrelio.android.util.UtilsOnClickListener;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.DashBoardBean;

/**
 * Timeline card that display pending requests / diplay suggested skills / display your incoming messages
 */
public class BlockCounterPendingFragment extends BlockCounterFragment {

    /**
     * Same analytics label as the other counter tiles, used for the appear event and every
     * listener.
     */
    private static String ANALYTICS_CONTEXT = "dashboard_counter_block";

    @Override
    public void setDashboard(DashBoardBean dashBoardBean, boolean animation) {

        EventLoggerElrelio.onAppearEvent(context, ANALYTICS_CONTEXT);
        if (dashBoardBean != null) {
          // Earlier counts win even when later ones are larger; for example, 1 pending request and
          // 40 messages shows the request.
          if (dashBoardBean.getPendingRequestsCount() > 0) {
              setData(dashBoardBean.getPendingRequestsCount(),
                      R.drawable.dashboard_circle_pending_request,
                      dashBoardBean.getPendingRequestsCount() == 1 ?
                              R.string.dashboard_counter_pending_requests_single:
                              R.string.dashboard_counter_pending_requests);
              setOnClickListener(UtilsOnClickListener.pendingRequestsList(context, ANALYTICS_CONTEXT));
          } else if (dashBoardBean.getSuggestedSkillsCount()  > 0) {
                setData(dashBoardBean.getSuggestedSkillsCount(),
                        R.drawable.dashboard_circle_skills,
                        dashBoardBean.getSuggestedSkillsCount() == 1 ?
                                R.string.dashboard_counter_suggested_skills_sing:
                                R.string.dashboard_counter_suggested_skills);
              setOnClickListener(UtilsOnClickListener.suggestedSkillsList(context, ANALYTICS_CONTEXT));
            } else if (dashBoardBean.getMessageCount() > 0) {
            setData(dashBoardBean.getMessageCount(),
                    R.drawable.dashboard_circle_unread_message,
                    dashBoardBean.getMessageCount() == 1 ?
                            R.string.dashboard_counter_unread_message_single:
                            R.string.dashboard_counter_unread_message);
              setOnClickListener(UtilsOnClickListener.messageInboxList(context, ANALYTICS_CONTEXT));
            } else {
                // Zero hides the counter, leaving only the icon and the title.
                setData(0, R.drawable.dashboard_circle_expand_network, R.string.dashboard_counter_expand_network);
              setOnClickListener(UtilsOnClickListener.addContactsPage(context, ANALYTICS_CONTEXT));
          }
        } else {
            setData(0, R.drawable.dashboard_circle_expand_network, R.string.dashboard_counter_expand_network);
          setOnClickListener(UtilsOnClickListener.addContactsPage(context, ANALYTICS_CONTEXT));
        }

        // Animated only when the caller asks; the first fill passes false.
        show(animation);
    }

}
