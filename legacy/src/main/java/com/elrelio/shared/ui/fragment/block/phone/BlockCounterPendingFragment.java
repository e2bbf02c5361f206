/*
 * Shows the first non-zero count in a fixed order: pending requests, then suggested skills, then
 * unread messages. The chosen count comes with its own icon, title and click target. When all are
 * zero, or the bean is null, it shows an expand-network prompt with no number that opens the
 * add-contacts page. Each call logs an appearance event and ends with show(animate).
 */
package com.elrelio.shared.ui.fragment.block.phone;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.DashBoardBean;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.UtilsOnClickListener;

/**
 * Fragment to compute and show the Pending Request counter block
 * 
 */
public class BlockCounterPendingFragment extends BlockCounterFragment {
    private static String ANALYTICS_CONTEXT = "dashboard_counter_block";

    @Override
    public void setDashboard(final DashBoardBean dashBoard, final boolean animate) {
        EventLogger.onAppearEvent(context, ANALYTICS_CONTEXT);
        if (dashBoard != null) {
            // The order is fixed, not random; for example 0 pending requests, 4 skills and 10
            // messages show the skills count of 4.
            if (dashBoard.getPendingRequestsCount() > 0) {
                setData(dashBoard.getPendingRequestsCount(), R.drawable.dashboard_circle_pending_request,
                        (dashBoard.getPendingRequestsCount() == 1 ? R.string.dashboard_counter_pending_requests_single : R.string.dashboard_counter_pending_requests));
                // Each branch builds only the listener it attaches, unlike the other counter
                // blocks, which build theirs up front.
                setOnClickListener(UtilsOnClickListener.pendingRequestsList(context, ANALYTICS_CONTEXT));
            } else if (dashBoard.getSuggestedSkillsCount() > 0) {
                setData(dashBoard.getSuggestedSkillsCount(), R.drawable.dashboard_circle_skills,
                        (dashBoard.getSuggestedSkillsCount() == 1 ? R.string.dashboard_counter_suggested_skills_sing : R.string.dashboard_counter_suggested_skills));
                setOnClickListener(UtilsOnClickListener.suggestedSkillsList(context, ANALYTICS_CONTEXT));
            } else if (dashBoard.getMessageCount() > 0) { // check if he has unread messages
                setData(dashBoard.getMessageCount(), R.drawable.dashboard_circle_unread_message,
                        (dashBoard.getMessageCount() == 1 ? R.string.dashboard_counter_unread_message_single : R.string.dashboard_counter_unread_message));
                setOnClickListener(UtilsOnClickListener.messageInboxList(context, ANALYTICS_CONTEXT));
            } else { // if not : open the add contacts page
                // A value of 0 hides the counter, leaving only the icon and the prompt title.
                setData(0, R.drawable.dashboard_circle_expand_network, R.string.dashboard_counter_expand_network);
                setOnClickListener(UtilsOnClickListener.addContactsPage(context, ANALYTICS_CONTEXT));
            }
        } else {
            setData(0, R.drawable.dashboard_circle_expand_network, R.string.dashboard_counter_expand_network);
            setOnClickListener(UtilsOnClickListener.addContactsPage(context, ANALYTICS_CONTEXT));
        }
        show(animate);
    }
}
